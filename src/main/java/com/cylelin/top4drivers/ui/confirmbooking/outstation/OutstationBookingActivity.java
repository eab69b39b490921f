/*
 * Drives one outstation booking: it collects the pickup, a drop state and city, a date and time, a
 * vehicle category and model, a payment mode and an optional coupon, then either saves the booking
 * through OutstationBookingPresenter or hands a BookingRequest to BookForOthersActivity. onCreate
 * reads the intent extras, works out the first date and time with DateUtils, registers on the
 * event bus and opens the city picker at once; each later location, vehicle or city change asks
 * the presenter for fares again. Fares come back in one of two callbacks: a round-trip list shown
 * as a coverflow pager, whose page also marks one trip-duration flag, or a single one-way fare.
 * The fields selectedDate, selectedTime, selectedIndex, priceResponse, fareResponse and the
 * duration flags carry that state into both submit paths. A FlagHolder event on the bus finishes
 * the activity.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;
import android.widget.Toast;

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
import com.cylelin.top4drivers.ui.confirmbooking.incity.FlagHolder;
import com.cylelin.top4drivers.ui.confirmbooking.outstation.cityselection.CitySelectionActivity;
import com.cylelin.top4drivers.ui.confirmbooking.outstation.stateselection.StateSelectionActivity;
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
import com.client.core.data.model.nearest.AvailableCouponsResponse;
import com.client.core.data.model.nearest.AvailableCoupon;
import app.driver.data.model.response.fare.FareResponse;
import com.client.core.data.model.outstation.OutstationFareResponse;
import com.client.core.data.model.status.StatusResponse;
import app.driver.vehicletypes.VehicleCategory;
import app.settings.PlaceResult;
import app.model.Flag;
import app.model.ItemBatch;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Acts as the presenter's view and as the callback for the date and time pickers, the
 * HorizontalPicker and the plain click listener. Presenter results arrive through the
 * OutstationBookingView methods below.
 */
public class OutstationBookingActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener,
        DatePickerDialog.OnDateSetListener, OutstationBookingView, HorizontalPicker.OnItemSelected,
        HorizontalPicker.OnItemClicked, View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.src_dest_layout)
    LinearLayout srcDestLayout;
    @BindView(R.id.img_right_arow)
    ImageView imgrightarrow;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.select_car_type)
    RelativeLayout linearselction;
    @BindView(R.id.confirm_pickup_loc_txt)
    TextView confirmPickupLocTxt;
    @BindView(R.id.confirm_drop_loc_txt)
    TextView confirmDropLocTxt;
    @BindView(R.id.tv_select_city)
    TextView tvSelectDestinationCity;
    @BindView(R.id.tv_est_amount)
    TextView tvEstAmount;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.rv_coverflow)
    RelativeLayout rvCoverflow;
    @BindView(R.id.coverflow_page)
    PagerContainer coverflowPage;
    @BindView(R.id.txt_rate)
    LinearLayout txtrate;
    /**
     * Bound from the layout at first, then replaced in setupCoverflow by the ViewPager that lives
     * inside the PagerContainer.
     */
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.txt_currentdate)
    TextView txtCurrentdate;
    @BindView(R.id.txt_vehiclemodel)
    TextView txtvehiclemodel;
    @BindView(R.id.txt_vehicle)
    TextView txtVehicle;
    @BindView(R.id.txt_promocode)
    TextView txtPromocode;
    @BindView(R.id.txt_applied_coupon)
    TextView txtapplied;
    @BindView(R.id.rg_select_car_type)
    RadioGroup rgSelectCarType;
    @BindView(R.id.rel_coupon_list)
    RelativeLayout relcoupon;
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.txt_confirmbooking)
    TextView txtConfirmbooking;
    @BindView(R.id.tv_booking_title)
    TextView tvBookingTitle;

    /**
     * Views of the vehicle dialog. They stay null until createVehicleDialog runs and are found
     * again each time a new dialog is built.
     */
    private DiscreteScrollView vehicleScrollView;
    private RadioButton rbManual, rbAutomatic;
    private Button btnSubmit, btnCancel;
    private Dialog couponDialog;
    /**
     * Pager page the user is on. It indexes fareResponse's fare list when no one-way fare has been
     * stored.
     */
    int selectedIndex = 0;
    /**
     * One-way fare. Once set, both submit builders take its distance and total fare ahead of the
     * round-trip list. Nothing in this class resets it.
     */
    private FareResponse priceResponse;
    private TextView timeTextView;
    private PreferenceStore userSession;
    /**
     * Built when the activity is created, but it reads fareResponse only when the pager asks for
     * pages.
     */
    private FareSlidePagerAdapter pagerAdapter = new FareSlidePagerAdapter();
    /**
     * Duration flags named 1 to 12, the first one enabled. Pager page i enables flag i alone, so
     * getSelectedValue reports the page number plus one.
     */
    private Flag[] tripDurationItemsLong = new Flag[]{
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
            new Flag("12", false)};

    private Flag[] tripDurationItemsShort = new Flag[]{
            new Flag("1", true),
            new Flag("2", false),
            new Flag("3", false),
            new Flag("4", false),
            new Flag("5", false),
            new Flag("6", false)};

    /**
     * Request codes for the autocomplete results handled in onActivityResult.
     */
    private int pickupRequestCode = 1, dropRequestCode = 2;
    private OutstationBookingPresenter bookingPresenter;
    private OutstationFareResponse fareResponse;
    private List<CouponItem> couponList = new ArrayList<>();
    private MainThreadDispatcher eventBus;
    /**
     * Today in dateSlashFormat. onDateSet compares it with its own zero-padded dd/MM/yyyy string,
     * so the two only match when that format gives the same layout.
     */
    private String todayDate;
    private String currentDateText;
    /**
     * Travel date sent with the booking. onCreate and onTimeSet both store it with slashes.
     */
    private String selectedDate;
    private String selectedTime;
    /**
     * When true, the date picker opens on tomorrow and will not offer today.
     */
    private boolean isTomorrow = false;
    private List<VehicleCategory> vehicleList;

    /**
     * Drop state currently shown. The state picker overwrites it before a city is chosen.
     */
    private String stateId;
    private String stateName;
    private List<ItemBatch> vehicleCards = new ArrayList<>();
    private int selectedVehicleIndex;
    private boolean roundTrip;
    private String fromAddress;
    private String vehicleType;
    private String tripType;
    private String driverCategory;
    private String cityName;
    private String cityLat;
    private String cityLon;
    /**
     * Snapshot of the state at the moment a city was accepted, so a cancelled later pick can
     * restore a matching state and city pair.
     */
    private String cityStateId;
    private String cityStateName;

    /**
     * Rebinds the coverflow to the current fareResponse. The pager needs fareResponse set before
     * the adapter is attached, because getCount reads it. An offscreen limit of 15 keeps up to 15
     * pages on each side alive, so the scaled neighbours stay drawn.
     */
    private void setupCoverflow() {
        pager = coverflowPage.getViewPager();
        pager.setAdapter(pagerAdapter);
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(15);
        pager.setSelected(true);
        CoverFlow.Builder coverflow = new CoverFlow.Builder();
        coverflow.with(pager);
        coverflow.scale(0.1f);
        coverflow.pagerMargin(0.0f);
        coverflow.build();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedIndex = position;
                // The format string is "%s" followed by the fare, with the currency symbol as its
                // argument. With a symbol of Rp and a fare of 1500 it shows Rp1500.
                tvEstAmount.setText(String.format("%s" + fareResponse.getOutstationFareList().get(position).getTotalFare(), getString(R.string.rp_symbol)));
                // Every flag is turned off first and then the one at the page position is turned
                // on, so exactly one flag is enabled. Page 2 enables flag "3".
                int itemCount = tripDurationItemsLong.length;
                for (int i = 0; i < itemCount; i++) {
                    tripDurationItemsLong[i].setEnabled(false);
                }
                tripDurationItemsLong[position].setEnabled(true);
            }
        });
    }

    private void showDatePicker() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd;
        // Besides opening on tomorrow, now is moved forward one day so that setMinDate excludes
        // today. Calendar is lenient, so a day past the end of the month rolls over into the next
        // month.
        if (isTomorrow) {
            dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH) + 1);
            now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1);
        } else {
            dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        }
        dpd.setMinDate(now);
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setAccentColor("#2196F3");
        // The maximum is today's month with its day set 90 past now's day of month. Leniency
        // carries the overflow into later months, about three months ahead.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 90);
        dpd.setMaxDate(c);
        dpd.vibrate(false);
        dpd.show(getSupportFragmentManager(), "ChangeDate Picker");
    }

    /**
     * Turns each category into a card with an icon chosen by category id: ids 1 to 4 get their own
     * drawables and any other id falls back to the minivan icon. Cards keep the input order, so
     * card i matches vehicleList index i.
     */
    private List<ItemBatch> buildVehicleCards(List<VehicleCategory> vehicleList) {
        List<ItemBatch> data = new ArrayList<>();
        new ArrayList<>();
        for (int i = 0, size = vehicleList.size(); i < size; i++) {
            VehicleCategory category = vehicleList.get(i);
            ItemBatch itemBatch;
            if (category.getCategoryId() == 1) {
                itemBatch = new ItemBatch(R.drawable.ic_vehicle_hatch_back_new,
                        category.getCategoryId(),
                        category.getCategoryName(),
                        category.getDriverCategories());
            } else if (category.getCategoryId() == 2) {
                itemBatch = new ItemBatch(R.drawable.ic_vehicle_sedan_new,
                        category.getCategoryId(),
                        category.getCategoryName(),
                        category.getDriverCategories());
            } else if (category.getCategoryId() == 3) {
                itemBatch = new ItemBatch(R.drawable.ic_vehicle_suv_new,
                        category.getCategoryId(),
                        category.getCategoryName(),
                        category.getDriverCategories());
            } else if (category.getCategoryId() == 4) {
                itemBatch = new ItemBatch(R.drawable.ic_vehicle_luxury_new,
                        category.getCategoryId(),
                        category.getCategoryName(),
                        category.getDriverCategories());
            } else {
                itemBatch = new ItemBatch(R.drawable.ic_vehicle_minivan_new,
                        category.getCategoryId(),
                        category.getCategoryName(),
                        category.getDriverCategories());
            }
            data.add(itemBatch);
        }
        return data;
    }

    /**
     * Finds the first category whose name equals vehicleType, so the dialog carousel can open on
     * it. Returns 0 when the list is null, when no name matches, or when the matching entry is
     * first.
     */
    private int findSelectedVehicleIndex(List<VehicleCategory> vehicleList) {

        String currentVehCategory = vehicleType;
        if (vehicleList == null) return 0;
        for (int i = 0, size = vehicleList.size(); i < size; i++) {
            VehicleCategory vehicleCategory = vehicleList.get(i);
            if (vehicleCategory != null && !StringUtils.isNullOrBlank(vehicleCategory.getCategoryName())
                    && vehicleCategory.getCategoryName().equals(currentVehCategory)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Packs the booking context into extras whose keys onCreate reads back. The vehicle list
     * travels as a Serializable, so the caller must pass a Serializable List implementation such
     * as ArrayList, or the cast fails.
     */
    public static Intent createBookingIntent(Context context, boolean isRoundTrip, String pickUpLoc,
                                             String vehicleType,
                                             String tripType, String driverCategory,
                                             String stateId, String stateName,
                                             List<VehicleCategory> vehicleList) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("VEHICLE_LIST", (Serializable) vehicleList);
        return new Intent(context, OutstationBookingActivity.class)
                .putExtra("ISROUNDTRIP", isRoundTrip)
                .putExtra("FROM_ADDRESS", pickUpLoc)
                .putExtra("VEHICLE_TYPE", vehicleType)
                .putExtra("TRIP_TYPE", tripType)
                .putExtra("STATE_ID", stateId)
                .putExtra("STATE_NAME", stateName)
                .putExtra("DRIVER_CATEGORY", driverCategory)
                .putExtras(bundle);
    }

    /**
     * Saves the booking directly through the presenter, which answers in onBookingSaved. The
     * coupon code is whatever txtapplied shows, which is empty when no coupon is applied.
     */
    private void submitBookingRequest(String pickupLatLng, String dropLatLnt, String picupPlace,
                                      String dropPlace, String vehicleCategory, String tripType,
                                      String travelType, String paymentMode, String vehicleModel) {
        String customerName = userSession.getUserFirstName() + userSession.getUserLastName();
        bookingPresenter.saveBooking(userSession.getUserMobileNo(),
                customerName,
                userSession.getUserEmail(),
                selectedDate,
                selectedTime,
                pickupLatLng,
                dropLatLnt,
                picupPlace,
                dropPlace,
                "" + (priceResponse != null ? priceResponse.getData().getTotalTripKms() : ""),
                vehicleCategory,
                tripType,
                pagerAdapter.getSelectedValue(),
                "",
                "",
                "",
                travelType,
                (priceResponse != null ? priceResponse.getData().getTotalFare() :
                        fareResponse.getOutstationFareList().get(selectedIndex).getTotalFare()),
                paymentMode,
                "", txtapplied.getText().toString(), vehicleModel);
    }

    /**
     * Same inputs as submitBookingRequest, collected into a BookingRequest for
     * BookForOthersActivity. It also carries the chosen outstation city and state.
     */
    private BookingRequest buildBookingRequest(String pickupLatLng, String dropLatLnt, String picupPlace,
                                               String dropPlace, String vehicleCategory, String tripType,
                                               String travelType, String paymentMode, String vehicleModel) {
        BookingRequest request = new BookingRequest();
        request.setTravelDate(selectedDate);
        request.setTravelTime(selectedTime);
        request.setPickupLatLon(pickupLatLng);
        request.setDropLatLon(dropLatLnt);
        request.setPickupPlace(picupPlace);
        request.setDropPlace(dropPlace);
        request.setPickupKms("" + (priceResponse != null ? priceResponse.getData().getTotalTripKms() : ""));
        request.setVehicleType(vehicleModel);
        request.setVehicleCategory(vehicleCategory);
        request.setTripType(tripType);
        request.setNod(pagerAdapter.getSelectedValue());
        request.setNoh("");
        request.setFavDriverId("");
        request.setOutStCity(cityName);
        request.setOutStState(stateName);
        request.setTravelType(travelType);
        // The fare is turned into text and parsed back into a double. This throws
        // NumberFormatException if the server's value is not numeric.
        request.setTripAmount(Double.parseDouble("" + (priceResponse != null ? priceResponse.getData().getTotalFare() :
                fareResponse.getOutstationFareList().get(selectedIndex).getTotalFare())));
        request.setPaymentType(paymentMode);
        // Here the first and last names are joined with a space.
        String customerName = userSession.getUserFirstName() + " " + userSession.getUserLastName();
        request.setLoginName(customerName);
        request.setLoginPhoneNo(userSession.getUserMobileNo());
        request.setMailId(userSession.getUserEmail());
        request.setCouponCode(txtapplied.getText().toString());

        return request;
    }

    @Override
    public void onItemSelected(int position) {

    }

    /**
     * Rebuilds the carousel from scratch on each dialog build. The cards are cleared first, so
     * reopening the dialog never duplicates them. The carousel scrolls to the current category and
     * scales items between 0.8 and 1.15 around their bottom centre.
     */
    private void setupVehicleList(List<VehicleCategory> vehicleList) {
        vehicleScrollView.setSlideOnFling(true);
        vehicleCards.clear();
        if (vehicleList != null && vehicleList.size() > 0) {
            vehicleCards.addAll(buildVehicleCards(vehicleList));
        }
        selectedVehicleIndex = findSelectedVehicleIndex(vehicleList);
        carListAdapter = new CarListAdapter(this, 2);
        vehicleScrollView.setAdapter(carListAdapter);
        vehicleScrollView.scrollToPosition(selectedVehicleIndex);
        vehicleScrollView.setOverScrollEnabled(true);
        vehicleScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.15f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
        String character = "k";
        if (character.matches("%[a-zA-Z]%") || character.matches("[0-9]+")) {

        }
        carListAdapter.setItems(vehicleCards);
    }

    private CarListAdapter carListAdapter;

    /**
     * Builds a new vehicle dialog on every call and points the dialog fields at its views. Those
     * views must be found before setupVehicleList, which uses vehicleScrollView. vehicleType and
     * driverCategory must be non-null, since both are compared with equals.
     */
    private Dialog createVehicleDialog() {
        final Dialog vDialog = new Dialog(this, R.style.dialog);
        vDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vDialog.setCancelable(true);
        vDialog.setContentView(R.layout.dialog_vehiclecategory);
        vehicleScrollView = vDialog.findViewById(R.id.rv_discrete_scroll);
        rbManual = vDialog.findViewById(R.id.rb_manual);
        rbAutomatic = vDialog.findViewById(R.id.rb_automatic);
        btnSubmit = vDialog.findViewById(R.id.btn_submit);
        btnCancel = vDialog.findViewById(R.id.btn_cancel);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the model only when the category actually changes, because a model chosen
                // for the old category no longer fits. The submit paths then refuse until a new
                // model is picked.
                if (!vehicleType.equals(vehicleList.get(vehicleScrollView.getCurrentItem()).getCategoryName())) {
                    txtvehiclemodel.setText("");
                }
                vDialog.dismiss();
                // The category is the name at the carousel position and the transmission is the
                // checked radio button's label. The fare is then fetched again with the current
                // date and time.
                vehicleType = vehicleList.get(vehicleScrollView.getCurrentItem()).getCategoryName();
                driverCategory = rbManual.isChecked() ? rbManual.getText().toString() : rbAutomatic.getText().toString();
                bookingPresenter.fetchOutstationFare(selectedDate, selectedTime,
                        roundTrip ? "Round Trip" : "One Way", vehicleType);
                txtVehicle.setText(String.format("%s-%s", vehicleType, driverCategory));
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vDialog.dismiss();
            }
        });
        // Preselects the transmission from the stored label. Only the exact text "Automatic"
        // selects the automatic button; anything else selects manual.
        if (driverCategory.equals("Automatic")) {
            rbAutomatic.setChecked(true);
        } else {
            rbManual.setChecked(true);
        }
        setupVehicleList(vehicleList);
        return vDialog;
    }

    /**
     * Runs after a date is picked and opens the time picker at 30 minutes from now. dateTag is
     * zero-padded dd/MM/yyyy: a dayOfMonth of 5 and a monthOfYear of 2 give "05/03/" followed by
     * the year.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MINUTE, 30);
        TimePickerDialog tpd = TimePickerDialog.newInstance(this,
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
        tpd.setVersion(TimePickerDialog.Version.VERSION_2);
        tpd.setAccentColor("#2196F3");
        tpd.vibrate(false);
        int monthLocal = monthOfYear + 1;
        String dateTag = "" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "") + "/" +
                (monthLocal < 10 ? "0" + monthLocal : "" + monthLocal) + "/" + year;
        // Any time from midnight is allowed on a future day. For today, the earliest time allowed
        // is 30 minutes from now.
        if (!todayDate.equals(dateTag)) {
            tpd.setInitialSelection(0, 0);
            tpd.setMinTime(0, 0, 0);
        } else {
            tpd.setInitialSelection(now.getTime().getHours(), now.getTime().getMinutes());
            tpd.setMinTime(now.getTime().getHours(), now.getTime().getMinutes(), now.getTime().getSeconds());
        }

        // The dialog tag carries the picked date as unpadded day-month-year with a one-based
        // month, for example "5-3-" plus the year. onTimeSet reads the date back from this tag.
        tpd.show(getSupportFragmentManager(), "" + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
    }

    /**
     * Turns the date tag and the picked time into the date label and into selectedDate and
     * selectedTime. The label reads Today@ or Tomorrow@ when the padded date matches today or
     * tomorrow in dateDashFormat, and otherwise shows the month-name form of the date.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        Date tomorrowDate = null;
        Calendar tomorrowCalendar = Calendar.getInstance();
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);
        tomorrowDate = tomorrowCalendar.getTime();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(view.getTag().split("-")[0]));
        c.set(Calendar.MONTH, Integer.parseInt(view.getTag().split("-")[1]));
        c.set(Calendar.YEAR, Integer.parseInt(view.getTag().split("-")[1]));
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        String todayDate = AppConstants.dateDashFormat.format(new Date());
        Date date = null;
        try {
            // The tag plus an unpadded H:m time is parsed with dateTimeFormat. On ParseException
            // the stack trace is printed and date stays null.
            date = AppConstants.dateTimeFormat.parse(view.getTag() +
                    " " + hourOfDay + ":" + minute);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String time = AppConstants.timeAmPmFormat.format(date);
        String[] dateTags = view.getTag().split("-");
        // Pads day and month to two digits so the string can be compared with dateDashFormat
        // output. "5-3-" plus the year becomes "05-03-" plus the year.
        String pickedDate = (dateTags[0].length() == 1 ? "0" + dateTags[0] : dateTags[0]) + "-" +
                (dateTags[1].length() == 1 ? "0" + dateTags[1] : dateTags[1]) + "-" + dateTags[2];
        if (pickedDate.equals(todayDate)) {
            txtCurrentdate.setText("Today@" + time);
        } else if (pickedDate.equals(AppConstants.dateDashFormat.format(tomorrowDate))) {
            txtCurrentdate.setText("Tomorrow@" + time);
        } else {
            String dayMonth = AppConstants.monthNameFormat.format(date);
            txtCurrentdate.setText(dayMonth + "@" + time);
        }
        // Dashes become slashes to match the date format set in onCreate. The time is not padded,
        // so 9 hours and 5 minutes gives "9:5".
        selectedDate = pickedDate.replaceAll("-", "/");
        selectedTime = hourOfDay + ":" + minute;
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showLoading() {
        dismissProgress();
    }

    /**
     * Handles a round-trip fare list. Unsuccessful responses are ignored without a message. A
     * successful response with no list shows a toast and leaves the earlier fare state untouched.
     */
    @Override
    public void onRoundTripFaresLoaded(OutstationFareResponse response) {
        if (response.getSuccess()) {
            if (response.getOutstationFareList() == null) {
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                return;
            }
            rvCoverflow.setVisibility(View.VISIBLE);
            txtrate.setVisibility(View.VISIBLE);
            tvDays.setVisibility(View.VISIBLE);
            fareResponse = response;
            // The coverflow is set up again on every successful fare response, so it rebinds to
            // the new list. The pager starts again on its first page, and so does the selection.
            setupCoverflow();
            selectedIndex = 0;
            // Enabling only flag 0 keeps the duration flags in step with page 0, so
            // getSelectedValue returns "1" until another page is chosen.
            for (int i = 0; i < tripDurationItemsLong.length; i++) {
                tripDurationItemsLong[i].setEnabled(i == 0);
            }
            tvEstAmount.setText(String.format("%s" + fareResponse.getOutstationFareList().get(0).getTotalFare(), getString(R.string.rp_symbol)));
        }
    }

    /**
     * On success, a FlagHolder is posted on the bus. This activity is subscribed to it as well, so
     * setBookingSuccess also calls finish.
     */
    @Override
    public void onBookingSaved(StatusResponse response) {
        if (response.getSuccess()) {
            eventBus.post(new FlagHolder(true));
            finish();
        } else {
            DialogUtils.showToast(this, "Something went wrong");
        }
    }

    /**
     * Rebuilds couponList from the response and shows it in a dialog. An empty list returns
     * quietly after clearing the old coupons, while a null or failed response shows "No Coupon
     * Available".
     */
    @Override
    public void onCouponsLoaded(AvailableCouponsResponse response) {
        if (response != null && response.getSuccess() && response.getData() != null) {
            couponList.clear();
            if (response.getData().size() == 0) {
                return;
            }
            for (int i = 0; i < response.getData().size(); i++) {
                AvailableCoupon item = response.getData().get(i);
                couponList.add(new CouponItem(item.getCouponCode(), item.getCash(), item.getTime()));
            }
            DialogUtils.showCouponDialog(this, couponList, new ItemSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    // The chosen code goes into txtapplied, which both submit paths read. The
                    // label change makes the arrow click clear the coupon next time instead of
                    // loading coupons again.
                    txtapplied.setText(couponList.get(index).getCouponCode());
                    txtPromocode.setText("Coupon Applied");
                    imgrightarrow.setImageResource(R.drawable.ic_wrong);
                }
            });
        } else {
            DialogUtils.showAltToast(this, "No Coupon Available");
        }
    }

    /**
     * Shows the one-based position of the clicked picker item.
     */
    @Override
    public void onItemClicked(int index) {
        DialogUtils.showToast(this, "" + (index + 1));
    }

    @Override
    public void hideLoading() {
        showProgress("Loading");
    }

    /**
     * Handles a one-way fare. It hides the coverflow and the duration row and stores the response,
     * which from then on takes precedence in both submit builders. A response with null data
     * changes nothing.
     */
    @Override
    public void onOneWayFareLoaded(FareResponse priceResponse) {
        if (priceResponse.getData() != null) {
            rvCoverflow.setVisibility(View.GONE);
            txtrate.setVisibility(View.GONE);
            tvDays.setVisibility(View.GONE);
            this.priceResponse = priceResponse;
            tvEstAmount.setText(String.format("%s" + priceResponse.getData().getTotalFare(), getString(R.string.rp_symbol)));
        }
    }

    /**
     * The request codes are checked by separate ifs, one block per code. 1010 is the vehicle model
     * screen, 1231 the city picker, 1211 the state picker, and 1 and 2 are autocomplete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                driverCategory = bundle.getString("veh_category");
                txtvehiclemodel.setText(bundle.getString("veh_type"));
            }
        }
        // Result from the city picker. A cancel closes the activity while no drop city has been
        // set yet; once one is set, a cancel keeps it, with the state it was chosen in.
        if (requestCode == 1231) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String cityId = bundle.getString("CITY_ID");
                cityName = bundle.getString("CITY_NAME");
                cityLat = bundle.getString("CITY_LAT");
                cityLon = bundle.getString("CITY_LON");
                // Records which state this city belongs to, for the restore done when a later city
                // pick is cancelled.
                cityStateId = stateId;
                cityStateName = stateName;
                // When a city has no coordinates, the drop point is stored as "0","0" and no fare
                // is fetched. The drop label keeps showing the state only.
                if (StringUtils.isNullOrBlank(cityLon) || StringUtils.isNullOrBlank(cityLat)) {
                    Toast.makeText(activity, "Selected city not available", Toast.LENGTH_SHORT).show();
                    userSession.setDropLatitude("0");
                    userSession.setDropLongitude("0");
                } else {
                    userSession.setDropLatitude(cityLat);
                    userSession.setDropLongitude(cityLon);
                    if (!StringUtils.isNullOrBlank(cityName) && !StringUtils.isNullOrBlank(stateName)) {
                        confirmDropLocTxt.setText(stateName + " / " + cityName);
                    }
                    bookingPresenter.fetchOutstationFare(selectedDate, selectedTime,
                            roundTrip ? "Round Trip" : "One Way", vehicleType);
                }
            } else if (cityName == null) {
                finish();
            } else {
                stateId = cityStateId;
                stateName = cityStateName;
                confirmDropLocTxt.setText(stateName + " / " + cityName);
            }
        }
        if (requestCode == 1211) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                stateId = bundle.getString("STATE_ID");
                stateName = bundle.getString("STATE_NAME");
                // A blank state or name ends here. Both fields have already been overwritten with
                // the blank values.
                if (StringUtils.isNullOrBlank(stateId) || StringUtils.isNullOrBlank(stateName)) {
                    return;
                }
                // Shows the state alone, then opens the city picker for it at once. The drop
                // choice is completed by the 1231 result.
                confirmDropLocTxt.setText(stateName);
                Intent citySelectionIntent = CitySelectionActivity.createIntent(this, stateId);
                startActivityForResult(citySelectionIntent, 1231);
            }
        }
        // Pickup chosen by autocomplete. Bundle.getDouble returns 0.0 for a missing key, so a
        // missing coordinate is stored as "0.0". The pickup is saved to preferences as text before
        // fares are fetched again.
        if (requestCode == pickupRequestCode && resultCode == RESULT_OK && data.getExtras() != null) {
            confirmPickupLocTxt.setText(data.getExtras().getString("AUTOCOMPLETE_DATA"));
            Double lat = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LAT");
            Double lng = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LON");
            userSession.setIsFromAutocomplete(true);
            userSession.setPickupLatitude("" + lat);
            userSession.setPickupLongitude("" + lng);
            bookingPresenter.fetchOutstationFare(selectedDate, selectedTime,
                    roundTrip ? "Round Trip" : "One Way", vehicleType);
        } else if (requestCode == dropRequestCode && resultCode == RESULT_OK) {
            userSession.setIsFromAutocomplete(true);
            confirmDropLocTxt.setText(data.getExtras().getString("AUTOCOMPLETE_DATA"));
            Double lat = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LAT");
            String address = data.getExtras().getString("AUTOCOMPLETE_DATA");
            Double lng = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LON");
            userSession.setDropLatitude("" + lat);
            userSession.setDropLongitude("" + lng);
            bookingPresenter.fetchOutstationFare(selectedDate, selectedTime,
                    roundTrip ? "Round Trip" : "One Way", vehicleType);
        }
    }

    /**
     * Any non-null PlaceResult posted on the bus finishes this screen. The pickup row starts
     * AutoCompleteActivity with startActivity, not for a result.
     */
    @Subscribe
    public void onAutoCompleteSuccess(PlaceResult options) {
        if (options == null) {
            return;
        }
        finish();
    }

    /**
     * Click handler for the coupon dialog's buttons. Apply and cancel both just dismiss the
     * dialog, and the available-coupons entry requests the list again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_btn:
            case R.id.cancel_btn:
                couponDialog.dismiss();
                break;
            case R.id.mavailable_coupon:
                bookingPresenter.loadCoupons(userSession.getUserMobileNo());
                break;
        }
    }

    /**
     * One page per round-trip fare entry, each showing that entry's days text.
     */
    private class FareSlidePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Requires fareResponse to be set. The adapter is attached only in setupCoverflow,
            // after onRoundTripFaresLoaded has stored a non-null fare list.
            return fareResponse.getOutstationFareList().size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that every page is stale, so notifyDataSetChanged
            // rebuilds all pages instead of reusing old ones.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(OutstationBookingActivity.this);
            View view = mLayoutInflater.inflate(R.layout.item_layout, null);

            // The field is reassigned on every inflated page, so it holds whichever page was built
            // last. tripType must be non-null here because of toUpperCase.
            timeTextView = view.findViewById(R.id.mtext_time);
            switch (tripType.toUpperCase()) {
                case "OUTSTATION":
                    break;
                default:
                    break;
            }
            timeTextView.setText(fareResponse.getOutstationFareList().get(position).getDays());
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        /**
         * Returns the name of the last enabled flag in tripDurationItemsLong, the list that the
         * pager enables, for OUTSTATION and every other trip type alike.
         */
        public String getSelectedValue() {
            String selectedValue = "";
            switch (tripType.toUpperCase()) {
                case "OUTSTATION":
                    for (Flag flag : tripDurationItemsLong) {
                        if (flag.isEnabled()) {
                            selectedValue = flag.getName();
                        }
                    }
                    break;
                default:
                    for (Flag flag : tripDurationItemsLong) {
                        if (flag.isEnabled()) {
                            selectedValue = flag.getName();
                        }
                    }
                    break;
            }
            return selectedValue;
        }
    }

    /**
     * Reads the extras first, because tripType, vehicleType and driverCategory are used right
     * after. tripType must be present, or equalsIgnoreCase throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_outstation);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            roundTrip = getIntent().getExtras().getBoolean("ISROUNDTRIP");
            fromAddress = getIntent().getExtras().getString("FROM_ADDRESS");
            vehicleType = getIntent().getExtras().getString("VEHICLE_TYPE");
            tripType = getIntent().getExtras().getString("TRIP_TYPE");
            driverCategory = getIntent().getExtras().getString("DRIVER_CATEGORY");
            stateId = getIntent().getExtras().getString("STATE_ID");
            stateName = getIntent().getExtras().getString("STATE_NAME");
            getIntent().getExtras().getString("FROM_ADDRESS");
            getIntent().getExtras().getString("TO_ADDRESS");
            vehicleList = (List<VehicleCategory>)
                    getIntent().getExtras().getSerializable("VEHICLE_LIST");
        }

        todayDate = AppConstants.dateSlashFormat.format(new Date());
        // DateUtils shifts the start time forward, more so for OUTSTATION. If the shifted date is
        // still today the screen starts on today; otherwise it starts on the shifted date and the
        // date picker begins tomorrow.
        if (DateUtils.getShiftedDate(tripType.equalsIgnoreCase("OUTSTATION")).
                equals(AppConstants.dateSlashFormat.format(new Date()))) {
            isTomorrow = false;
            selectedDate = AppConstants.dateSlashFormat.format(new Date());
            currentDateText = String.format(Locale.getDefault(), "Today @%s", DateUtils.
                    getShiftedTime12h(tripType.equalsIgnoreCase("OUTSTATION")));
        } else {
            isTomorrow = true;
            selectedDate = DateUtils.getShiftedDate(tripType.equalsIgnoreCase("OUTSTATION"));
            currentDateText = String.format(Locale.getDefault(), "Tomorrow@%s", DateUtils.
                    getShiftedTime12h(tripType.equalsIgnoreCase("OUTSTATION")));
        }
        selectedTime = DateUtils.getShiftedTime24h(tripType.equalsIgnoreCase("OUTSTATION"));

        // Registers for FlagHolder and PlaceResult events. onDestroy unregisters the same bus.
        eventBus = AppController.getInstance().getBus();
        eventBus.register(this);

        bookingPresenter = new OutstationBookingPresenter();
        bookingPresenter.attachView(this);

        userSession = AppController.getInstance().getPrefs();
        // Prefills the model only when the stored user segment equals the passed category.
        // getUserSegment must not return null.
        txtvehiclemodel.setText(userSession.getUserSegment().equals(vehicleType) ?
                userSession.getUserVehicleModel() : "");
        tvBookingTitle.setText(String.format(Locale.getDefault(),
                "OUTSTATION - %s", roundTrip ? "ROUND TRIP" : "ONE WAY TRIP"));
        tvDays.setVisibility(View.GONE);
        confirmDropLocTxt.setVisibility(View.VISIBLE);
        confirmPickupLocTxt.setText(fromAddress);
        confirmDropLocTxt.setText(stateName);
        rvCoverflow.setVisibility(View.GONE);
        txtrate.setVisibility(View.GONE);
        txtCurrentdate.setText(currentDateText);
        txtVehicle.setText(String.format("%s-%s", vehicleType, driverCategory));
        // Opens the city picker for the passed state straight away. The first fare fetch waits for
        // its result.
        startActivityForResult(CitySelectionActivity.createIntent(this, stateId), 1231);
    }

    /**
     * The null check covers an activity destroyed before onCreate reached the bus setup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    /**
     * Checks that a model and a payment method are chosen, then builds a BookingRequest and passes
     * it to BookForOthersActivity as INSERT_ITEM without saving here. Card maps to "Online" and
     * cash to "Cash"; the drop place is sent as state-city.
     */
    @OnClick
    public void onViewClicked() {
        if (txtvehiclemodel.getText().toString().equals("")) {
            DialogUtils.showToast(this, "Please select vehicle model");
            return;
        }
        if (!rbCard.isChecked() && !rbCash.isChecked()) {
            DialogUtils.showToast(this, "Choose payment method");
            return;
        }
        BookingRequest bookRequest = buildBookingRequest(userSession.getPickupLatLng().latitude + "," +
                        userSession.getPickupLatLng().longitude,
                userSession.getDropLatLng().latitude + "," +
                        userSession.getDropLatLng().longitude,
                fromAddress, stateName + "-" + cityName, vehicleType,
                tripType, roundTrip ? "Round Trip" : "One Way",
                rbCard.isChecked() ? "Online" : "Cash", txtvehiclemodel.getText().toString());
        startActivity(new Intent(this, BookForOthersActivity.class).putExtra("INSERT_ITEM", bookRequest));
    }

    /**
     * Click dispatcher for the bound views. Most cases open a picker whose answer comes back
     * through onActivityResult or a presenter callback.
     */
    @OnClick({R.id.txt_promocode, R.id.confirm_pickup_loc_txt, R.id.img_back,
            R.id.tv_select_city, R.id.txt_confirmbooking, R.id.img_right_arow,
            R.id.txt_currentdate, R.id.select_car_type, R.id.rel_coupon_list,
            R.id.confirm_drop_loc_txt, R.id.txt_vehicle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                super.onBackPressed();
                break;
            case R.id.tv_select_city:
                Intent citySelectionIntent = CitySelectionActivity.createIntent(this, stateId);
                startActivityForResult(citySelectionIntent, 1231);
                break;
            // Tapping the drop text restarts the state-then-city chain through request 1211.
            case R.id.confirm_drop_loc_txt:
                Intent stateSelectionIntent = StateSelectionActivity.createIntent(this, true);
                startActivityForResult(stateSelectionIntent, 1211);
                break;
            case R.id.txt_currentdate:
                showDatePicker();
                break;
            // The arrow works as a toggle. While the label reads "Apply Coupon" it loads coupons;
            // otherwise it clears the applied code and restores the label and icon.
            case R.id.img_right_arow:
                if (txtPromocode.getText().toString().equals("Apply Coupon")) {
                    bookingPresenter.loadCoupons(userSession.getUserMobileNo());
                } else {
                    txtapplied.setText("");
                    txtPromocode.setText("Apply Coupon");
                    imgrightarrow.setImageResource(R.drawable.ic_right_arrow_angle);
                }
                break;
            case R.id.txt_promocode:
                bookingPresenter.loadCoupons(userSession.getUserMobileNo());
                break;
            case R.id.select_car_type:
                startActivityForResult(VehicleActivity.createIntent(this, false, vehicleType), 1010);
                break;
            case R.id.confirm_pickup_loc_txt:
                Bundle b = new Bundle();
                b.putInt(AppConstants.pickupTypeKey, AppConstants.defaultPickupType);
                b.putString(AppConstants.defaultMode, "");
                b.putBoolean("picktype", true);
                b.putBoolean(AppConstants.confirmKey, true);
                b.putString("TripType", tripType);
                startActivity(new Intent(activity, AutoCompleteActivity.class).putExtras(b));
                break;
            // Applies the same checks as the no-argument handler, then saves the booking directly
            // instead of opening BookForOthersActivity.
            case R.id.txt_confirmbooking:
                if (txtvehiclemodel.getText().toString().equals("")) {
                    DialogUtils.showToast(this, "Please select vehicle model");
                } else if (!rbCard.isChecked() && !rbCash.isChecked()) {
                    DialogUtils.showToast(this, "Choose payment method");
                } else {
                    submitBookingRequest(userSession.getPickupLatLng().latitude + "," +
                                    userSession.getPickupLatLng().longitude,
                            userSession.getDropLatLng().latitude + "," +
                                    userSession.getDropLatLng().longitude,
                            fromAddress, stateName + "-" + cityName, vehicleType,
                            tripType, roundTrip ? "Round Trip" : "One Way",
                            rbCard.isChecked() ? "Online" : "Cash", txtvehiclemodel.getText().toString());
                }
                break;
            // A new dialog is built each time and then animated to the current category's card.
            case R.id.txt_vehicle:
                createVehicleDialog().show();
                vehicleScrollView.smoothScrollToPosition(selectedVehicleIndex);
                break;
            case R.id.rel_coupon_list:
                bookingPresenter.loadCoupons(userSession.getUserMobileNo());
                break;
        }
    }

    /**
     * Any FlagHolder event closes the screen, whatever its value.
     */
    @Subscribe
    public void setBookingSuccess(FlagHolder flagHolder) {
        finish();
    }
}
