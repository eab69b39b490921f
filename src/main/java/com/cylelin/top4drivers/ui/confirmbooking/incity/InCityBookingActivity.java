/*
 * Confirms an in-city driver booking: it reads the trip details packed by newIntent, asks
 * InCityBookingPresenter for fares, and lets the user change pickup date and time, locations,
 * vehicle category and model, coupon and payment method. It then either saves the booking through
 * the presenter or hands a BookingRequest to BookForOthersActivity. Fares come back through the
 * view callbacks. A round-trip fare list fills a coverflow pager of hour slots, and the selected
 * page drives selectedTimeIndex and the timeSlots flags. A one-way estimate is kept in
 * fareEstimate and takes precedence when the amount is sent. The screen registers on the app event
 * bus in onCreate, unregisters in onDestroy, and closes itself when a FlagHolder or a non-null
 * PlaceResult is posted.
 */
package com.cylelin.top4drivers.ui.confirmbooking.incity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppConstants;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.ui.autocomplete.AutoCompleteActivity;
import com.cylelin.top4drivers.ui.bookothres.BookForOthersActivity;
import com.cylelin.top4drivers.ui.confirmbooking.BookingRequest;
import com.cylelin.top4drivers.ui.confirmbooking.CouponItem;
import com.cylelin.top4drivers.ui.confirmbooking.ItemSelectListener;
import com.cylelin.top4drivers.ui.home.termsandcondtiton.CarListAdapter;
import com.cylelin.top4drivers.ui.vehiclelist.VehicleActivity;
import com.cylelin.top4drivers.utils.DateUtils;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.StringUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wefika.horizontalpicker.HorizontalPicker;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.ui.base.BaseActivity;
import app.ui.base.MainThreadDispatcher;
import city.fare.CityFareResponse;
import com.client.core.data.model.nearest.AvailableCouponsResponse;
import com.client.core.data.model.nearest.AvailableCoupon;
import fare.estimate.FareEstimateResponse;
import com.client.core.data.model.status.StatusResponse;
import app.driver.vehicletypes.VehicleCategory;
import app.settings.PlaceResult;
import app.model.Flag;
import app.model.ItemBatch;
import app.permission.PermissionHelper;
import com.squareup.otto.Subscribe;
import me.crosswall.lib.coverflow.CoverFlow;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Serves as the presenter's InCityBookingView and receives the picked date and then the picked
 * time from the two material pickers. It is also the permission callback for the PermissionHelper
 * built in onCreate. Its View.OnClickListener role covers the coupon dialog's apply and cancel
 * buttons.
 */
public class InCityBookingActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener,
        DatePickerDialog.OnDateSetListener, InCityBookingView, View.OnClickListener, PermissionHelper.PermissionCallback {

    /**
     * These are views of the vehicle dialog; showVehicleDialog looks them up again each time it
     * builds a new dialog, and they stay null until the dialog is first opened.
     */
    private RadioButton rb_manual, rb_automatic;
    private Button btn_submit, btn_cancel;
    private Dialog couponDialog;
    /**
     * Its text doubles as the coupon state: "Apply Coupon" means no coupon is applied, and the
     * arrow click in onViewClicked branches on that exact string.
     */
    @BindView(R.id.txt_promocode)
    TextView txtPromocode;
    @BindView(R.id.rv_coverflow)
    RelativeLayout rv_coverflow;
    @BindView(R.id.confirm_drop_loc_txt)
    TextView confirmDropLocTxt;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    @BindView(R.id.rg_select_car_type)
    RadioGroup rgSelectCarType;
    private PermissionHelper permissionHelper;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.txt_currentdate)
    TextView txtCurrentdate;
    /**
     * Holds the applied coupon code. Its text, which is empty when no coupon is applied, is sent
     * as the coupon in both submitBooking and buildBookingRequest.
     */
    @BindView(R.id.txt_applied_coupon)
    TextView txtapplied;
    private TextView timeText;

    /**
     * Holds the chosen vehicle model. An empty text blocks both booking paths with a toast, and
     * the vehicle dialog clears it when the user switches to a different category.
     */
    @BindView(R.id.txt_vehiclemodel)
    TextView txtvehiclemodel;
    @BindView(R.id.txt_confirmbooking)
    TextView txtConfirmbooking;
    @BindView(R.id.txt_vehicle)
    TextView txtVehicle;
    @BindView(R.id.txt_rate)
    LinearLayout txtrate;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.img_right_arow)
    ImageView imgrightarrow;

     @BindView(R.id.select_car_type)
    RelativeLayout linearselction;
    @BindView(R.id.confirm_pickup_loc_txt)
    TextView confirmPickupLocTxt;
    @BindView(R.id.rel_peronal)
    RelativeLayout relPeronal;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.picker_out)
    HorizontalPicker picker;
    @BindView(R.id.coverflow_page)
    PagerContainer coverflowPage;
    @BindView(R.id.tv_est_amount)
    TextView tvEstAmount;
    @BindView(R.id.rel_coupon_list)
    RelativeLayout relcoupon;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.src_dest_layout)
    LinearLayout srcDestLayout;
    @BindView(R.id.tv_booking_title)
    TextView tvBookingTitle;
    /**
     * Set once from the intent. It picks the travel type string "Round Trip" or "One Way" sent
     * with every fare request and booking, and decides whether a drop location is shown and sent.
     */
    private boolean roundTrip;
    private String fromAddress, toAddress;
    /**
     * Category name of the selected vehicle. It is compared with equals against VehicleCategory
     * names in findSelectedVehicleIndex and the vehicle dialog, and against the user's saved
     * segment in onCreate.
     */
    private String vehicleType;
    private String tripType;
    /**
     * Either the text of the chosen transmission radio button or the category returned by the
     * vehicle model screen. Only the exact value "Automatic" preselects the automatic button; any
     * other value preselects manual.
     */
    private String driverCategory;
    private PreferenceStore session;
    private InCityBookingPresenter presenter;
    /**
     * Created eagerly but only attached in setupCoverflow, because its count reads
     * timeSlotResponse.
     */
    private TimeSlotPagerAdapter pagerAdapter = new TimeSlotPagerAdapter();
    /**
     * Set only by a successful one-way response. While it is non-null, its total fare is sent
     * instead of the selected slot's fare.
     */
    private FareEstimateResponse fareEstimate;
    private MainThreadDispatcher eventBus;
    /**
     * Today's date in AppConstants.dateSlashFormat, taken once in onCreate. onDateSet compares its
     * zero-padded dd/mm/yyyy string against this value, so the two must produce the same pattern.
     */
    private String todayDate;
    /**
     * True when onCreate found that the earliest start falls on the next day; showDatePicker then
     * starts and limits the calendar from tomorrow.
     */
    private boolean isTomorrow;
    private String pickupDate;
    /**
     * pickupDate is day/month/year separated by slashes. pickupTime is a 24-hour hour:minute
     * string, and after onTimeSet both parts are unpadded, so 9 and 5 give "9:5".
     */
    private String pickupTime;
    /**
     * Reused across vehicle dialog openings; setupVehicleList clears and refills it.
     */
    private List<ItemBatch> vehicleItems = new ArrayList<>();
    private List<VehicleCategory> vehicleList;
    private DiscreteScrollView vehicleScroller;
    private CarListAdapter carListAdapter;
    private int selectedVehicleIndex;
    private Dialog vehicleDialog;
    /**
     * Latest round-trip fare list. Each entry is one hour slot with its hours text and total fare,
     * and its order matches the pager pages and the timeSlots flags.
     */
    private CityFareResponse timeSlotResponse;
    /**
     * Index into timeSlotResponse's in-city list. It is used for the amount only when fareEstimate
     * is null, and it is reset to 0 whenever fares reload.
     */
    private int selectedTimeIndex = 0;
    /**
     * Request codes that onActivityResult matches for pickup and drop place results.
     */
    private int pickupRequestCode = 1;
    private int dropRequestCode = 2;
    /**
     * One flag per hour slot, named "1" to "12". onPageSelected and onRoundTripFaresLoaded keep
     * exactly one flag enabled, and pager page i maps to flag i. getSelectedSlot reports the
     * enabled flag's name, so the default is "1".
     */
    private Flag[] timeSlots = {
            new Flag("1", true),
            new Flag("2", false),
            new Flag("3", false),
            new Flag("4", false),
            new Flag("5", false),
            new Flag("6", false),
            new Flag("7", false),
            new Flag("8", false),
            new Flag("9", false),
            new Flag("10", false),
            new Flag("11", false),
            new Flag("12", false)
    };

    /**
     * Attaches the slot adapter to the coverflow pager and listens for page changes. It runs on
     * every round-trip fare load, so the pages are rebuilt for the new list.
     */
    private void setupCoverflow() {
        // From here on the pager is the one held by coverflowPage, replacing the one ButterKnife
        // bound, so the adapter and listener go on the pager that is actually shown.
        pager = coverflowPage.getViewPager();
        pager.setAdapter(pagerAdapter);
        pager.setClipChildren(false);
        // Keeps up to 15 pages on each side of the current one alive, which is more than the
        // twelve timeSlots flags.
        pager.setOffscreenPageLimit(15);
        pager.setSelected(true);

        //Set up the coverflow
        CoverFlow.Builder coverFlow = new CoverFlow.Builder();

        coverFlow.with(pager);
        coverFlow.rotationY(0);
        coverFlow.scale(0.1f);
        coverFlow.pagerMargin(0);
        coverFlow.build();

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps three pieces of slot state in step: the index used for the amount, the
                // shown estimate, and the single enabled flag that getSelectedSlot reports. For
                // example, selecting page 2 shows the fare of list entry 2 and enables flag "3".
                selectedTimeIndex = position;
                // The fare is appended to the format string itself, so the result is the currency
                // symbol immediately followed by the fare. A fare of 450 becomes the symbol
                // followed directly by 450, with no space.
                tvEstAmount.setText(String.format("%s" + timeSlotResponse.getInCityList().get(position).getTotalFare(),
                        getString(R.string.rp_symbol)));
                for (Flag slot : timeSlots) {
                    slot.setEnabled(false);
                }
                timeSlots[position].setEnabled(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Opens the date picker on today, or on tomorrow when isTomorrow is set. The minimum date is
     * that start day and the maximum is roughly 90 days ahead.
     */
    private void showDatePicker() {

        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog;
        Calendar mCalendar = Calendar.getInstance();
        if (isTomorrow) {
            datePickerDialog =
                    com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                            this, mCalendar.get(Calendar.YEAR),
                            mCalendar.get(Calendar.MONTH),
                            mCalendar.get(Calendar.DAY_OF_MONTH) + 1
                    );
            // Calendar is lenient by default, so adding one to the last day of a month rolls into
            // the first day of the next month.
            mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
        } else {
            datePickerDialog =
                    com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                            this, mCalendar.get(Calendar.YEAR),
                            mCalendar.get(Calendar.MONTH),
                            mCalendar.get(Calendar.DAY_OF_MONTH));
        }

        datePickerDialog.setMinDate(mCalendar);
        datePickerDialog.setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setAccentColor("#2196F3");


        // max starts from now, and only its day field is set, to the start day plus 90; leniency
        // resolves the overflow. From day 10 of a month, the day becomes 100 of that month, which
        // Calendar turns into a date about three months later.
        Calendar max = Calendar.getInstance();
        max.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 90);
        datePickerDialog.setMaxDate(max);


        datePickerDialog.vibrate(false);

        datePickerDialog.show(getSupportFragmentManager(), "ChangeDate Picker");
    }

    /*Helpers*/

    private List<ItemBatch> toVehicleItems(List<VehicleCategory> categories) {
        List<ItemBatch> items = new ArrayList<>();
        List<String> batches = new ArrayList<>();

        int size = categories.size();

        for (int i = 0; i < size; i++) {
            VehicleCategory category = categories.get(i);
            // Maps each category to an ItemBatch in the same order, choosing the icon by category
            // id: 1 is hatchback, 2 sedan, 3 SUV, 4 luxury, and any other id gets the minivan
            // icon. The name and driver categories are carried over unchanged.
            items.add(category.getCategoryId() == 1 ?
                    new ItemBatch(R.drawable.ic_vehicle_hatch_back_new, category.getCategoryId(), category.getCategoryName(), category.getDriverCategories()) :
                    category.getCategoryId() == 2 ?
                            new ItemBatch(R.drawable.ic_vehicle_sedan_new, category.getCategoryId(), category.getCategoryName(), category.getDriverCategories()) :
                            category.getCategoryId() == 3 ?
                                    new ItemBatch(R.drawable.ic_vehicle_suv_new, category.getCategoryId(), category.getCategoryName(), category.getDriverCategories()) :
                                    category.getCategoryId() == 4 ?
                                            new ItemBatch(R.drawable.ic_vehicle_luxury_new, category.getCategoryId(), category.getCategoryName(), category.getDriverCategories()) :
                                            new ItemBatch(R.drawable.ic_vehicle_minivan_new, category.getCategoryId(), category.getCategoryName(), category.getDriverCategories())
            );
        }

        return items;
    }

    /**
     * Returns the position of the first category whose name equals vehicleType exactly,
     * case-sensitive, skipping null entries and blank names. A null list or no match gives 0, so
     * the scroller falls back to the first vehicle. With names Hatchback, Sedan, SUV and
     * vehicleType "Sedan", the result is 1.
     */
    private int findSelectedVehicleIndex(List<VehicleCategory> vehicles) {

        String selectedVehicle = vehicleType;

        if (vehicles == null) {
            return 0;
        }

        int size = vehicles.size();

        for (int i = 0; i < size; i++) {
            VehicleCategory category = vehicles.get(i);
            if (category != null && !StringUtils.isNullOrBlank(category.getCategoryName()) &&
                    category.getCategoryName().equals(selectedVehicle)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Every key written here is read back in onCreate under the same name. The category list goes
     * into a Bundle as Serializable, so the cast throws ClassCastException if the caller's List
     * implementation is not Serializable.
     */
    public static Intent newIntent(Context context, boolean isRoundTrip, String fromAddress, String toAddress, String vehicleType, String tripType, String driverCategory, List<VehicleCategory> vehicleCategories) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("VEHICLE_LIST", (Serializable) vehicleCategories);
        return new Intent(context, InCityBookingActivity.class)
                .putExtra("ISROUNDTRIP", isRoundTrip)
                .putExtra("FROM_ADDRESS", fromAddress)
                .putExtra("TO_ADDRESS", toAddress)
                .putExtra("VEHICLE_TYPE", vehicleType)
                .putExtra("TRIP_TYPE", tripType)
                .putExtra("DRIVER_CATEGORY", driverCategory)
                .putExtras(bundle);
    }


    /**
     * Sends the booking through the presenter, using the user's details from PreferenceStore and
     * the current pickupDate and pickupTime. The amount is the one-way estimate once one has
     * loaded, otherwise the fare of the selected slot. The hours come from the enabled timeSlots
     * flag and the coupon from txtapplied's text.
     */
    private void submitBooking(String pickupLatLon, String dropLatLon, String pickupLocation, String dropLocation,
                               String vehicleCategory, String tripType, String travelType, String paymentType, String vehicleModel) {

        // First and last names are concatenated directly here, whereas buildBookingRequest puts a
        // space between them.
        String username = session.getUserFirstName() + session.getUserLastName();
        // The literal "1" and the empty strings fill fixed positions of the presenter call for
        // every in-city booking.
        presenter.saveBooking(session.getUserMobileNo(), username, session.getUserEmail(), pickupDate, pickupTime,
                pickupLatLon, dropLatLon, pickupLocation, dropLocation, "", vehicleCategory, tripType,
                "1", "", "", "", travelType,
                fareEstimate != null ? fareEstimate.getData().getTotalFare() :
                        timeSlotResponse.getInCityList().get(selectedTimeIndex).getTotalFare(),
                paymentType, pagerAdapter.getSelectedSlot(), txtapplied.getText().toString(), vehicleModel);
    }

    /**
     * Filled by onCouponsLoaded. The coupon dialog's selected index is looked up in this list.
     */
    private List<CouponItem> coupons = new ArrayList<>();

    /**
     * Builds the same booking data as submitBooking, but as an object for BookForOthersActivity
     * instead of saving it. The parameter named vehicleType is stored as the vehicle category, and
     * vehicleModel as the vehicle type. The number of days is always "1", and the number of hours
     * is the selected slot, for example "3" after the third pager page.
     */
    private BookingRequest buildBookingRequest(String pickupLatlon, String dropLatlon,
                                               String pickupPlace, String dropPlace,
                                               String vehicleType, String tripType, String travelType,
                                               String paymentType, String vehicleModel) {

        BookingRequest bookingRequest = new BookingRequest();
        bookingRequest.setTravelDate(pickupDate);
        bookingRequest.setTravelTime(pickupTime);
        bookingRequest.setPickupLatLon(pickupLatlon);
        bookingRequest.setDropLatLon(dropLatlon);
        bookingRequest.setPickupPlace(pickupPlace);
        bookingRequest.setDropPlace(dropPlace);
        bookingRequest.setPickupKms("");
        bookingRequest.setVehicleType(vehicleModel);
        bookingRequest.setVehicleCategory(vehicleType);
        bookingRequest.setTripType(tripType);
        bookingRequest.setNod("1");
        bookingRequest.setNoh(pagerAdapter.getSelectedSlot());
        bookingRequest.setFavDriverId("");
        bookingRequest.setOutStCity("");
        bookingRequest.setOutStState("");
        bookingRequest.setTravelType(travelType);
        bookingRequest.setTripAmount(fareEstimate != null ? fareEstimate.getData().getTotalFare() :
                timeSlotResponse.getInCityList().get(selectedTimeIndex).getTotalFare());
        bookingRequest.setPaymentType(paymentType);

        bookingRequest.setLoginName(session.getUserFirstName()+" "+session.getUserLastName()); // active name
        bookingRequest.setLoginPhoneNo(session.getUserMobileNo());
        bookingRequest.setMailId(session.getUserEmail());
        bookingRequest.setCouponCode(txtapplied.getText().toString());

        return bookingRequest;
    }

    /**
     * Refills vehicleItems from the given categories and shows them in vehicleScroller, scrolled
     * to the entry matching vehicleType. vehicleScroller must already come from the dialog, which
     * is why showVehicleDialog calls this only after its lookups. A null or empty list leaves the
     * scroller empty at index 0.
     */
    private void setupVehicleList(List<VehicleCategory> list) {
        vehicleScroller.setSlideOnFling(true);
        // Cleared first because the same list is reused on every opening; without this, items
        // would pile up across openings.
        vehicleItems.clear();

        if (list != null && list.size() > 0) {
            vehicleItems.addAll(toVehicleItems(list));
        }

        selectedVehicleIndex = findSelectedVehicleIndex(list);
        carListAdapter = new CarListAdapter(this, 2);
        vehicleScroller.setAdapter(carListAdapter);
        vehicleScroller.scrollToPosition(selectedVehicleIndex);
        vehicleScroller.setOverScrollEnabled(true);
        vehicleScroller.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(1.15f)
                .setMaxScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());

        if ("k".matches("%[a-zA-Z]%")) {

        } else if ("k".matches("[0-9]+")) {
        }

        // The adapter receives vehicleItems, built from vehicleList in the same order, so the
        // scroller's current item can index vehicleList directly in the dialog's submit handler.
        carListAdapter.setItems(vehicleItems);
    }

    /*Private UI Methods*/

    private void showVehicleDialog() {

        // A new Dialog is built on every opening, and the view fields above are rebound to its
        // views.
        vehicleDialog = new Dialog(this, R.style.dialog);
        vehicleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vehicleDialog.setCancelable(true);
        vehicleDialog.setContentView(R.layout.dialog_vehiclecategory);

        vehicleScroller = vehicleDialog.findViewById(R.id.rv_discrete_scroll);
        rb_manual = vehicleDialog.findViewById(R.id.rb_manual);
        rb_automatic = vehicleDialog.findViewById(R.id.rb_automatic);
        btn_submit = vehicleDialog.findViewById(R.id.btn_submit);
        btn_cancel = vehicleDialog.findViewById(R.id.btn_cancel);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vehicleDialog.dismiss();
                // Changing the category clears the model text, so the user must pick a model for
                // the new category before booking; keeping the same category keeps the model.
                if (!vehicleType.equals(vehicleList.get(vehicleScroller.getCurrentItem()).getCategoryName())) {
                    txtvehiclemodel.setText("");
                }
                vehicleType = vehicleList.get(vehicleScroller.getCurrentItem()).getCategoryName();
                driverCategory = rb_manual.isChecked() ? rb_manual.getText().toString() : rb_automatic.getText().toString();
                // Refetches fares for the new category with the current date, time and travel
                // type; the presenter's reply updates the shown estimate.
                presenter.fetchInCityFare(pickupDate, pickupTime, roundTrip ? "Round Trip" : "One Way", vehicleType);
                txtVehicle.setText(String.format("%s-%s", vehicleType, driverCategory));

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vehicleDialog.dismiss();
            }
        });

        RadioButton selectedRb = driverCategory.equals("Automatic") ? rb_automatic : rb_manual;
        selectedRb.setChecked(true);
        setupVehicleList(vehicleList);
        vehicleDialog.show();

    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        final Calendar currentTime = Calendar.getInstance();
        // The default time is 30 minutes from now, which can roll into the next hour or the next
        // day.
        currentTime.add(Calendar.MINUTE, 30);
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                currentTime.get(Calendar.HOUR_OF_DAY),
                currentTime.get(Calendar.MINUTE),
                false
        );
        tpd.setVersion(TimePickerDialog.Version.VERSION_2);
        tpd.setAccentColor("#2196F3");
        tpd.vibrate(false);


        // monthOfYear is zero-based, so March arrives as 2 and becomes 3. Day and month are
        // zero-padded to match todayDate, so day 5 of March gives "05/03/" followed by the year.
        int month = monthOfYear + 1;

        String dd = dayOfMonth + "";

        if (dayOfMonth < 10)
            dd = "0" + dayOfMonth;

        String mm;

        mm = month + "";

        if (month < 10)
            mm = "0" + month;

        String yyyy = year + "";

        String pickedDate = dd + "/" + mm + "/" + yyyy;

        // picking today: times earlier than now + 30 minutes are not allowed
        if (!todayDate.equals(pickedDate)) {
            tpd.setInitialSelection(0, 0);
            tpd.setMinTime(0, 0, 0);
        } else {

            // Uses the now-plus-30-minutes time as both the initial selection and the minimum. The
            // deprecated Date getters read the same local time as the Calendar.
            tpd.setInitialSelection(currentTime.getTime().getHours(), currentTime.getTime().getMinutes());
            tpd.setMinTime(currentTime.getTime().getHours(), currentTime.getTime().getMinutes(), currentTime.getTime().getSeconds());
        }

        // The tag carries the date unpadded as day-month-year with a one-based month, for example
        // "5-3-" plus the year; onTimeSet splits it on '-'.
        tpd.show(getSupportFragmentManager(), dayOfMonth + "-" + month + "-" + year);
    }

    /**
     * Final step of choosing a date and time. It rebuilds the date from the picker tag, labels it
     * as Today, Tomorrow or a month-name date, and stores pickupDate and pickupTime for the next
     * fare request or booking.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        final Calendar tomorrowCalendar = Calendar.getInstance();
        // tomorrowDate is used to label a pick as "Tomorrow".
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrowDate = tomorrowCalendar.getTime();
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(view.getTag().split("-")[0]));
        c.set(Calendar.MONTH, Integer.parseInt(view.getTag().split("-")[1]));
        c.set(Calendar.YEAR, Integer.parseInt(view.getTag().split("-")[1]));
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);


        // Uses the dash format so it can be compared with dateComing, which is built with dashes
        // below.
        String today = AppConstants.dateDashFormat.format(new Date());

        java.util.Date pickedDateTime = null;


        try {
            // AppConstants.dateTimeFormat must accept the tag's day-month-year followed by
            // hour:minute. On a ParseException the stack trace is printed and pickedDateTime stays
            // null.
            pickedDateTime = AppConstants.dateTimeFormat.parse(view.getTag() + " " + hourOfDay + ":" + minute);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String timeSelected = AppConstants.timeAmPmFormat.format(pickedDateTime);

        // the dialog tag holds the chosen date as day-month-year
        String[] parts = view.getTag().split("-");

        String finalPartDay;
        String finalPartMonth;
        String finalPartYear = parts[2];

        // Day and month are padded to two digits so the string matches dateDashFormat output; the
        // tag "5-3-yyyy" becomes "05-03-yyyy".
        if (parts[0].length() == 1)
            finalPartDay = "0" + parts[0];
        else
            finalPartDay = parts[0];

        if (parts[1].length() == 1)
            finalPartMonth = "0" + parts[1];
        else
            finalPartMonth = parts[1];


        String dateComing = finalPartDay + "-" + finalPartMonth + "-" + finalPartYear;

        if (dateComing.equals(today)) {
            txtCurrentdate.setText("Today@" + timeSelected);
        } else if (dateComing.equals(AppConstants.dateDashFormat.format(tomorrowDate))) {
            txtCurrentdate.setText("Tomorrow@" + timeSelected);
        } else {
            String dayMonth = AppConstants.monthNameFormat.format(pickedDateTime);
            txtCurrentdate.setText(dayMonth + "@" + timeSelected);
        }

        // Stored with slashes, giving the same dd/mm/yyyy form that onCreate uses; pickupTime
        // stays unpadded.
        pickupDate = dateComing.replaceAll("-", "/");
        pickupTime = hourOfDay + ":" + minute;
    }

    @Override
    public void showLoading() {
        dismissProgress();
    }

    @Override
    public void hideLoading() {
        showProgress("Loading");
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onRoundTripFaresLoaded(CityFareResponse data) {
        // Stored before setupCoverflow runs, because the adapter's getCount and instantiateItem
        // read timeSlotResponse. The first entry's fare is shown because the rebuilt pager starts
        // on page 0.
        timeSlotResponse = data;
        tvEstAmount.setText(String.format("%s" + data.getInCityList().get(0).getTotalFare(),
                getString(R.string.rp_symbol)));
        setupCoverflow();
        // The rebuilt pager starts again on its first page, and so does the selected slot.
        selectedTimeIndex = 0;
        for (int i = 0; i < timeSlots.length; i++) {
            timeSlots[i].setEnabled(i == 0);
        }
    }

    @Override
    public void onOneWayFareLoaded(FareEstimateResponse response) {
        // A failed response keeps the previous fareEstimate and the previous estimate text.
        if (response.getSuccess()) {
            fareEstimate = response;
            tvEstAmount.setText(String.format("%s" + response.getData().getTotalFare(),
                    getString(R.string.rp_symbol)));
        }
    }

    @Override
    public void onBookingSaved(StatusResponse response) {
        // On success, posts FlagHolder(true) on the event bus so registered subscribers learn of
        // the booking, then closes this screen. A failed status leaves the screen open without a
        // message.
        if (response.getSuccess()) {
            eventBus.post(new FlagHolder(true));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the helper created in onCreate with request code 121 can report back
        // through onPermissionGranted or onPermissionDenied.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 1);

    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010: result of the vehicle model selection
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // VehicleActivity returns the driver category and the model name; the model text
                // is what both booking paths check and send.
                driverCategory = extras.getString("veh_category");
                txtvehiclemodel.setText(extras.getString("veh_type"));
            }
        }


        // Pickup result from the place search: shows the place, stores its coordinates in the
        // session, and refetches fares for the current date, time and vehicle.
        if (requestCode == pickupRequestCode && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {

                String locationPickup = data.getExtras().getString("AUTOCOMPLETE_DATA");

                confirmPickupLocTxt.setText(locationPickup);

                Double lat = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LAT");
                Double lng = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LON");

                session.setIsFromAutocomplete(true);
                session.setPickupLatitude(lat + "");
                session.setPickupLongitude(lng + "");

                // The drop latitude and longitude are overwritten with the pickup point as well; a
                // later drop result replaces them.
                session.setDropLatitude(lat + "");
                session.setDropLongitude(lng + "");

                // Reset to the first slot because a refetched round-trip list starts again on page
                // 0.
                selectedTimeIndex = 0;

                presenter.fetchInCityFare(pickupDate, pickupTime, roundTrip ? "Round Trip" : "One Way", vehicleType);
            }
        }
        // Drop result: only the drop coordinates and text change, then fares are refetched. The
        // travel type expression gives the same strings as the pickup branch, written negated.
        if (requestCode == dropRequestCode && resultCode == RESULT_OK) {
            session.setIsFromAutocomplete(true);
            String location = data.getExtras().getString("AUTOCOMPLETE_DATA");
            confirmDropLocTxt.setText(location);
            String locationV = data.getExtras().getString("AUTOCOMPLETE_DATA");

            Double lat = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LAT");
            Double lng = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LON");

            session.setDropLatitude(lat + "");
            session.setDropLongitude(lng + "");

            selectedTimeIndex = 0;

            presenter.fetchInCityFare(pickupDate, pickupTime, !roundTrip ? "One Way" : "Round Trip", vehicleType);
        }
    }

    @Subscribe
    public void setBookingSuccess(FlagHolder holder) {
        // Runs for any FlagHolder posted on the bus, whatever its value, including the one
        // onBookingSaved posts.
        finish();
    }

    @Subscribe
    public void onAutoCompleteSuccess(PlaceResult options) {
        // Any non-null PlaceResult posted on the bus while this screen is registered closes it.
        if (options != null) finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_in_city);

        // Order matters here: views are bound before any field touches them, and the presenter is
        // attached and session assigned before the first fetchInCityFare and before anything reads
        // the session.
        ButterKnife.bind(this);
        permissionHelper = new PermissionHelper(121, this, this);

        eventBus = AppController.getInstance().getBus();
        eventBus.register(this);

        if (getIntent().getExtras() != null) {
            roundTrip = getIntent().getExtras().getBoolean("ISROUNDTRIP");
            fromAddress = getIntent().getExtras().getString("FROM_ADDRESS");
            toAddress = getIntent().getExtras().getString("TO_ADDRESS");
            vehicleType = getIntent().getExtras().getString("VEHICLE_TYPE");
            tripType = getIntent().getExtras().getString("TRIP_TYPE");
            driverCategory = getIntent().getExtras().getString("DRIVER_CATEGORY");
            // Unchecked cast of the list packed by newIntent. Without extras, every one of these
            // fields stays null.
            vehicleList = (List<VehicleCategory>) getIntent().getExtras().getSerializable("VEHICLE_LIST");
        }

        presenter = new InCityBookingPresenter();
        presenter.attachView(this);

        session = AppController.getInstance().getPrefs();
        // Prefills the model only when the user's saved segment equals the incoming vehicle
        // category; otherwise the user must choose a model before booking.
        txtvehiclemodel.setText(session.getUserSegment().equals(vehicleType) ? session.getUserVehicleModel() : "");

        tvBookingTitle.setText(String.format(Locale.getDefault(), "IN CITY - %s",
                roundTrip ? "ROUND TRIP" : "ONE WAY TRIP"));


        todayDate = AppConstants.dateSlashFormat.format(new Date());

        String whenItGonnaStart;

        // DateUtils shifts the start differently for outstation trips. If the shifted date is
        // still today, the label reads Today; otherwise the start is treated as tomorrow, which
        // also makes showDatePicker begin on tomorrow.
        if (DateUtils.getShiftedDate(tripType.equalsIgnoreCase("OUTSTATION")).equals(AppConstants.dateSlashFormat.format(new Date()))) {
            isTomorrow = false;
            pickupDate = AppConstants.dateSlashFormat.format(new Date());
            whenItGonnaStart = String.format(Locale.getDefault(), "Today @%s", DateUtils.getShiftedTime12h(tripType.equalsIgnoreCase("OUTSTATION")));
        } else {
            isTomorrow = true;
            pickupDate = DateUtils.getShiftedDate(tripType.equalsIgnoreCase("OUTSTATION"));
            whenItGonnaStart = String.format(Locale.getDefault(), "Tomorrow@%s", DateUtils.getShiftedTime12h(tripType.equalsIgnoreCase("OUTSTATION")));
        }

        // The 24-hour form of the shifted time is stored for requests, while the label uses the
        // 12-hour form.
        pickupTime = DateUtils.getShiftedTime24h(tripType.equalsIgnoreCase("OUTSTATION"));
        String travelType = roundTrip ? "Round Trip" : "One Way";
        presenter.fetchInCityFare(pickupDate, pickupTime, travelType, vehicleType);
        // Round trips hide the drop field and keep the slot coverflow; one-way trips show both
        // addresses and hide the coverflow and the rate row.
        if (roundTrip) {
            confirmDropLocTxt.setVisibility(View.GONE);
            confirmPickupLocTxt.setText(fromAddress);

        } else {
            confirmDropLocTxt.setVisibility(View.VISIBLE);
            confirmPickupLocTxt.setText(fromAddress);
            confirmDropLocTxt.setText(toAddress);
            rv_coverflow.setVisibility(View.GONE);
            txtrate.setVisibility(View.GONE);

        }

        txtCurrentdate.setText(whenItGonnaStart);
        txtVehicle.setText(String.format("%s-%s", vehicleType, driverCategory));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // eventBus can be null if onCreate failed before it was assigned.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @OnClick({R.id.confirm_pickup_loc_txt, R.id.confirm_drop_loc_txt, R.id.select_car_type, R.id.txt_confirmbooking,
            R.id.txt_currentdate, R.id.txt_vehicle, R.id.img_back, R.id.rel_coupon_list, R.id.img_right_arow, R.id.txt_promocode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_pickup_loc_txt:
                // The pickup and drop searches differ only in pickup type, mode ("" versus "M")
                // and the picktype flag.
                Bundle bundle = new Bundle();
                bundle.putInt(AppConstants.pickupTypeKey, AppConstants.defaultPickupType);
                bundle.putString(AppConstants.defaultMode, "");
                bundle.putBoolean("picktype", true);
                bundle.putBoolean(AppConstants.confirmKey, true);
                bundle.putString("TripType", tripType);
                Intent pickupIntent = new Intent(activity, AutoCompleteActivity.class);
                pickupIntent.putExtras(bundle);
                startActivity(pickupIntent);
                break;
            case R.id.confirm_drop_loc_txt:
                Bundle dropBundle = new Bundle();
                dropBundle.putInt(AppConstants.pickupTypeKey, AppConstants.dropPickupType);
                dropBundle.putString(AppConstants.defaultMode, "M");
                dropBundle.putBoolean("picktype", false);
                dropBundle.putBoolean(AppConstants.confirmKey, true);
                dropBundle.putString("TripType", tripType);
                Intent dropIntent = new Intent(activity, AutoCompleteActivity.class);
                dropIntent.putExtras(dropBundle);
                startActivity(dropIntent);
                break;
            case R.id.select_car_type:
                // The chosen model comes back in onActivityResult under request code 1010.
                startActivityForResult(VehicleActivity.createIntent(this, false, vehicleType), 1010);
                break;
            case R.id.txt_confirmbooking:
                // A booking needs a vehicle model and one payment choice; a checked card button
                // sends "Online", otherwise "Cash". Pickup is sent as "latitude,longitude" from
                // the session, and the drop is empty for round trips.
                if (txtvehiclemodel.getText().toString().equals("")) {
                    DialogUtils.showToast(this, "Please select vehicle model");
                } else if (rbCard.isChecked() || rbCash.isChecked()) {
                    String travelType = roundTrip ? "Round Trip" : "One Way";
                    submitBooking(session.getPickupLatLng().latitude + "," + session.getPickupLatLng().longitude,
                            !roundTrip ? session.getDropLatLng().latitude + "," + session.getDropLatLng().longitude
                                    : "",
                            fromAddress, toAddress, vehicleType, tripType, travelType,
                            rbCard.isChecked() ? "Online" : "Cash", txtvehiclemodel.getText().toString());
                } else {
                    DialogUtils.showToast(this, "Choose payment method");
                }
                break;
            case R.id.txt_currentdate:
                showDatePicker();
                break;
            case R.id.txt_vehicle:
                showVehicleDialog();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_promocode:
                presenter.loadCoupons(session.getUserMobileNo());
                break;
            case R.id.rel_coupon_list:
                presenter.loadCoupons(session.getUserMobileNo());
                break;
            case R.id.img_right_arow:
                // The label text decides the action. With no coupon applied, the arrow loads
                // coupons; otherwise it removes the applied code and restores the label and the
                // arrow icon.
                if (txtPromocode.getText().toString().equals("Apply Coupon")){
                    presenter.loadCoupons(session.getUserMobileNo());
                }else {
                    txtapplied.setText("");
                    txtPromocode.setText("Apply Coupon");
                    imgrightarrow.setImageResource(R.drawable.ic_right_arrow_angle);
                }

                break;
        }
    }

    @Override
    public void onCouponsLoaded(AvailableCouponsResponse response) {
        // A null, unsuccessful or data-less response shows a toast and keeps the old list. An
        // empty list clears coupons and returns without opening a dialog.
        if (response == null ||
                (!response.getSuccess() || response.getData() == null)) {
            DialogUtils.showAltToast(this, "No Coupon Available");
            return;
        }

        coupons.clear();

        if (response.getData().size() == 0) {
            // don't proceed if size is zero
            return;
        } else {
            // Copies the code, cash and time of each coupon in order, so the dialog's index maps
            // straight into coupons.
            for (int i = 0; i < response.getData().size(); i++) {
                AvailableCoupon item = response.getData().get(i);
                coupons.add(new CouponItem(item.getCouponCode(), item.getCash(), item.getTime()));
            }
        }

        DialogUtils.showCouponDialog(this, coupons, new ItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                // Applying only sets the code text and the label; no fare is recalculated here,
                // and the code travels with the booking.
                CouponItem item = coupons.get(index);
                // show coupon code and apply it

                txtapplied.setText(item.getCouponCode());
                txtPromocode.setText("Coupon Applied");
                // The wrong icon signals that the next arrow click removes the coupon.
                imgrightarrow.setImageResource(R.drawable.ic_wrong);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_btn:
                couponDialog.dismiss();
                break;

            case R.id.cancel_btn:
                couponDialog.dismiss();
                break;
        }
    }

    @OnClick(R.id.rel_peronal)
    public void onViewClicked() {
        // Applies the same checks and values as the confirm-booking click, but packs the request
        // as "INSERT_ITEM" for BookForOthersActivity instead of saving it here.
        if (txtvehiclemodel.getText().toString().equals("")) {
            DialogUtils.showToast(this, "Please select vehicle model");
        } else if (rbCard.isChecked() || rbCash.isChecked()) {
            String travelType = roundTrip ? "Round Trip" : "One Way";
            BookingRequest request = buildBookingRequest(
                    session.getPickupLatLng().latitude + "," + session.getPickupLatLng().longitude,
                    !roundTrip ? session.getDropLatLng().latitude + "," + session.getDropLatLng().longitude
                            : "",
                    fromAddress, toAddress, vehicleType, tripType, travelType,
                    rbCard.isChecked() ? "Online" : "Cash", txtvehiclemodel.getText().toString());
            Intent mIntent = new Intent(this, BookForOthersActivity.class);
            mIntent.putExtra("INSERT_ITEM", request);
            startActivity(mIntent);
        } else {
            DialogUtils.showToast(this, "Choose payment method");
        }

    }

    /**
     * Pager adapter for the hour slots of timeSlotResponse; each page is a fresh item_layout
     * showing that entry's hours text.
     */
    private class TimeSlotPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The count depends on timeSlotResponse, so this adapter must only be attached after
            // onRoundTripFaresLoaded has set it.
            return timeSlotResponse.getInCityList().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page when the data set
            // changes, so old hour texts are not kept.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater mInflater = LayoutInflater.from(InCityBookingActivity.this);
            View mViewLayout = mInflater.inflate(R.layout.item_layout, null);
            // timeText ends up pointing at the last page instantiated, which is not necessarily
            // the selected page.
            timeText = mViewLayout.findViewById(R.id.mtext_time);
            timeText.setText(timeSlotResponse.getInCityList().get(position).getHours());
            container.addView(mViewLayout);

            return mViewLayout;
        }

        /**
         * Returns the name of the enabled flag, from "1" to "12", or the last one if several are
         * enabled, or an empty string if none is. After page 4 is selected, it returns "5".
         */
        public String getSelectedSlot() {
            String slot = "";
            for (Flag selected : timeSlots) {
                if (selected.isEnabled()) {
                    slot = selected.getName();
                }
            }
            return slot;
        }
    }

}
