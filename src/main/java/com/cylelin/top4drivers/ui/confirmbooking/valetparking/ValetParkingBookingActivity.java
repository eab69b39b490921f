/*
 * Collects a valet-parking booking (pickup and drop addresses, date and time, a time slot, vehicle
 * type and model, driver count, payment method and an optional coupon) and passes it to
 * ValetParkingPresenter.confirmBooking. Trip settings arrive as intent extras built by newIntent
 * and are read in onCreate, which also seeds the default date and time from DateUtils. Child
 * screens report back through onActivityResult: picked locations are stored in the preference
 * store, and submitBooking later reads its coordinates from there. The date picker leads into the
 * time picker, and the chosen date travels in the time dialog's tag. A successful booking posts a
 * FlagHolder on the event bus and closes the screen.
 */
package com.cylelin.top4drivers.ui.confirmbooking.valetparking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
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
import com.cylelin.top4drivers.ui.confirmbooking.CouponItem;
import com.cylelin.top4drivers.ui.confirmbooking.ItemSelectListener;
import com.cylelin.top4drivers.ui.confirmbooking.incity.FlagHolder;
import com.cylelin.top4drivers.ui.home.termsandcondtiton.CarListAdapter;
import com.cylelin.top4drivers.ui.vehiclelist.VehicleActivity;
import com.cylelin.top4drivers.utils.DateUtils;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.StringUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.ui.base.BaseActivity;
import app.ui.base.MainThreadDispatcher;
import app.model.Flag;
import app.model.ItemBatch;
import com.client.core.data.model.status.StatusResponse;
import com.client.core.data.model.nearest.AvailableCouponsResponse;
import app.driver.vehicletypes.VehicleCategory;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.crosswall.lib.coverflow.core.PageItemClickListener;
import me.crosswall.lib.coverflow.core.PagerContainer;
import me.crosswall.lib.coverflow.CoverFlow;

/**
 * Acts as the presenter's view and as the listener for the date and time dialogs, the driver-count
 * field, the coupon button and the vehicle carousel; several of those callbacks are left empty.
 */
public class ValetParkingBookingActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, ValetParkingView, TextWatcher, View.OnClickListener,
        DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>, DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder> {
    @BindView(R.id.txt_confirmbooking)
    TextView txtConfirmbooking;
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.txt_currentdate)
    TextView txtCurrentdate;
    @BindView(R.id.coverflow_page)
    PagerContainer coverflowPage;
    @BindView(R.id.et_driver_count)
    EditText etDriverCount;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.select_car_type)
    RelativeLayout linearselction;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.rv_coverflow)
    RelativeLayout rvCoverflow;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.src_dest_layout)
    LinearLayout srcDestLayout;
    @BindView(R.id.txt_vehicle)
    TextView txtVehicle;
    @BindView(R.id.txt_promocode)
    TextView txtPromocode;
    @BindView(R.id.txt_vehiclemodel)
    TextView txtvehiclemodel;
    @BindView(R.id.txt_applied_coupon)
    TextView txtapplied;
    @BindView(R.id.img_right_arow)
    ImageView imgrightarrow;
    @BindView(R.id.confirm_pickup_loc_txt)
    TextView confirmPickupLocTxt;
    @BindView(R.id.confirm_drop_loc_txt)
    TextView confirmDropLocTxt;
    @BindView(R.id.rel_coupon_list)
    RelativeLayout relcoupon;
    @BindView(R.id.rg_select_car_type)
    RadioGroup rgSelectCarType;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Carousel inside the vehicle dialog. It is looked up again every time createVehicleDialog
     * builds a new dialog, so it always points at the most recently built dialog.
     */
    private DiscreteScrollView vehicleScroll;
    private CarListAdapter carAdapter;
    private Button submitButton;
    private Button cancelButton;
    private RadioButton rbAutomatic;
    private RadioButton rbManual;
    /**
     * Vehicle categories taken from the intent. A carousel position is used directly as an index
     * into this list, so the carousel items must keep the same order.
     */
    private List<VehicleCategory> vehicleList;
    private Dialog vehicleDialog;
    private TextView timeText;


    private ValetParkingPresenter valetPresenter;
    private MainThreadDispatcher eventBus;
    private PreferenceStore session;

    /**
     * Defaults are set in onCreate and replaced in onTimeSet. The date is day/month/year with
     * slashes; the time is hour:minute in 24-hour form without zero padding, for example 9:05 is
     * stored as "9:5".
     */
    private String selectedDate;
    private String selectedTime;

    private String currentDateText;
    /**
     * Today's date in dateSlashFormat. onDateSet compares its padded day/month/year string against
     * this value to decide whether the time picker must start from the current time.
     */
    private String today;

    private List<ItemBatch> vehicleItems = new ArrayList<>();
    private int selectedVehicleIndex;
    @BindView(R.id.tv_booking_title)
    TextView tvBookingTitle;
    @BindView(R.id.tv_est_amount)
    TextView tvEstAmount;


    /**
     * Outstation time slots. Only one flag is meant to be enabled at a time: the first starts
     * enabled and onPageSelected moves the mark. getSelectedTime reads the enabled flag's name as
     * the booked slot.
     */
    private Flag[] outstationTimeSlots = {new Flag("1", true), new Flag("2", false), new Flag("3", false), new Flag("4", false), new Flag("5", false), new Flag("6", false)};


    private String fromAddress, toAddress;
    private String vehicleType, tripType, driverCategory;
    private boolean isRoundTrip, isTomorrow;
    /**
     * Request codes for the location pickers. The vehicle screen uses 1010, so onActivityResult
     * can tell all three results apart.
     */
    private int pickupRequestCode = 1, dropRequestCode = 2;
    /**
     * Reused across coupon loads and cleared each time, so a position picked in the coupon dialog
     * indexes the same list the dialog was shown with.
     */
    private List<CouponItem> coupons = new ArrayList<>();


    /**
     * Extra keys must match those read in onCreate. The vehicle list is cast to Serializable, so
     * the list passed in must be of a serializable type such as ArrayList, or the cast throws.
     */
    public static Intent newIntent(Context context, boolean isRoundTrip, String fromAddress, String toAddress,
                                   String vehicletype, String tripType, String drivercategory, List<VehicleCategory> vehicleCategoryList) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("VEHICLE_LIST", (Serializable) vehicleCategoryList);

        return new Intent(context, ValetParkingBookingActivity.class)
                .putExtra("ISROUNDTRIP", isRoundTrip)
                .putExtra("FROM_ADDRESS", fromAddress)
                .putExtra("TO_ADDRESS", toAddress)
                .putExtra("VEHICLE_TYPE", vehicletype)
                .putExtra("TRIP_TYPE", tripType)
                .putExtra("DRIVER_CATEGORY", drivercategory)
                .putExtras(bundle);
    }

    /**
     * Gathers contact details from the preference store and the booking details from the form,
     * then calls the presenter. The bid amount is always zero, fields this screen does not collect
     * are sent as empty strings, and the promo code is whatever the coupon text view holds, which
     * is empty when no coupon is applied.
     */
    private void submitBooking(String pickupLatLng, String dropLatLng, String pickupAddress, String dropAddress, String vehicle,
                               String trip, String travelType, String paymentType, String vehicleModel) {
        String name = session.getUserFirstName() + session.getUserLastName();
        String mobileNumber = session.getUserMobileNo();
        String email = session.getUserEmail();
        String drivers = etDriverCount.getText().toString();
        double bidamount = Double.parseDouble("0");
        String promocode = txtapplied.getText().toString();

        // The time slot comes from the pager adapter's single enabled flag. selectedDate and
        // selectedTime are the onCreate defaults unless the user picked a time in onTimeSet.
        valetPresenter.confirmBooking(mobileNumber, name, email, selectedDate, selectedTime, pickupLatLng, dropLatLng, pickupAddress, dropAddress,
                "", vehicle, trip, drivers, "", "", "", travelType, bidamount, paymentType, pagerAdapter.getSelectedTime(), promocode, vehicleModel);
    }


    /**
     * Fills the carousel with one item per category and scrolls to the one whose name matches
     * vehicleType. A null or empty list leaves the carousel empty and the index at 0.
     */
    private void setupVehicleList(List<VehicleCategory> vehicleCategories) {
        vehicleScroll.setSlideOnFling(true);

        vehicleItems.clear();

        if (vehicleCategories != null && vehicleCategories.size() > 0)
            vehicleItems.addAll(buildVehicleItems(vehicleCategories));

        // The index found in the category list is valid in the item list because buildVehicleItems
        // produces exactly one item per category, in the same order.
        selectedVehicleIndex = findSelectedVehicleIndex(vehicleCategories);

        carAdapter = new CarListAdapter(this, 2);

        vehicleScroll.setAdapter(carAdapter);
        vehicleScroll.addScrollStateChangeListener(this);
        vehicleScroll.addOnItemChangedListener(this);
        vehicleScroll.scrollToPosition(selectedVehicleIndex);

        vehicleScroll.setOverScrollEnabled(true);

        // The centred item is drawn at 1.15 times its size and outer items shrink toward 0.8,
        // scaling from the bottom centre so the items stay on a common baseline.
        ScaleTransformer.Builder transformerBuilder = new ScaleTransformer.Builder();
        transformerBuilder.setMaxScale(1.15f);
        transformerBuilder.setMinScale(0.8f);
        transformerBuilder.setPivotX(Pivot.X.CENTER);
        transformerBuilder.setPivotY(Pivot.Y.BOTTOM);
        vehicleScroll.setItemTransformer(transformerBuilder.build());

        if (!"k".matches("%[a-zA-Z]%"))
            "k".matches("[0-9]+");

        carAdapter.setItems(vehicleItems);
    }

    /**
     * Returns the position of the first non-null category whose name equals vehicleType exactly
     * (case-sensitive). If there is no match, or the list is null, it returns 0 so the carousel
     * starts on the first item.
     */
    private int findSelectedVehicleIndex(List<VehicleCategory> vehicleCategories) {

        int selectedIndex = 0;

        String selectedType = vehicleType;


        if (vehicleCategories == null) return selectedIndex;

        int size = vehicleCategories.size();

        for (int i = 0; i < size; i++) {
            VehicleCategory vehicleCategory = vehicleCategories.get(i);

            if (vehicleCategory == null) continue;

            if (!StringUtils.isNullOrBlank(vehicleCategory.getCategoryName())) {

                if (vehicleCategory.getCategoryName().equals(selectedType)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        return selectedIndex;
    }

    /**
     * Maps each category to a carousel item, picking an icon by category id. Ids 1 to 4 get the
     * hatchback, sedan, SUV and luxury icons; every other id falls back to the minivan icon.
     */
    private List<ItemBatch> buildVehicleItems(List<VehicleCategory> categoryList) {

        List<ItemBatch> items = new ArrayList<>();

        int size = categoryList.size();

        for (int i = 0; i < size; i++) {

            VehicleCategory category = categoryList.get(i);

            ItemBatch batch;

            if (category.getCategoryId() == 1)
                batch = new ItemBatch(R.drawable.ic_vehicle_hatch_back_new, category.getCategoryId(), category.getCategoryName(), category.getDriverCategories());
            else if (category.getCategoryId() == 2)
                batch = new ItemBatch(R.drawable.ic_vehicle_sedan_new, category.getCategoryId(), category.getCategoryName(), category.getDriverCategories());
            else if (category.getCategoryId() == 3)
                batch = new ItemBatch(R.drawable.ic_vehicle_suv_new, category.getCategoryId(), category.getCategoryName(), category.getDriverCategories());
            else if (category.getCategoryId() == 4)
                batch = new ItemBatch(R.drawable.ic_vehicle_luxury_new, category.getCategoryId(), category.getCategoryName(), category.getDriverCategories());
            else batch = new ItemBatch(R.drawable.ic_vehicle_minivan_new, category.getCategoryId(), category.getCategoryName(), category.getDriverCategories());

            items.add(batch);
        }

        return items;
    }


    /**
     * Supplies one page per time slot for the coverflow pager. Which slot array is used depends on
     * tripType, compared case-insensitively against "OUTSTATION", so tripType must not be null
     * once the pager is attached.
     */
    private class TimeSlotPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            // Outstation trips show 6 slots and all other trips show 12.
            if (tripType.toUpperCase().equals("OUTSTATION"))
                return outstationTimeSlots.length;

            return timeSlots.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = LayoutInflater.from(ValetParkingBookingActivity.this).inflate(R.layout.item_layout, null);
            // The field is overwritten on every inflation, so afterwards it refers to the most
            // recently created page.
            timeText = view.findViewById(R.id.mtext_time);

            switch (tripType.toUpperCase()) {

                case "OUTSTATION":
                    timeText.setText(outstationTimeSlots[position].getName());
                    break;
                default:
                    timeText.setText(timeSlots[position].getName());

            }


            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Returning POSITION_NONE makes the pager rebuild every page whenever the data set
         * changes, so the labels follow the current slot array.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Returns the name of the last enabled flag in the active array. Because onPageSelected
         * leaves exactly one enabled, that is the slot on screen; it is "1" until the user swipes.
         */
        public String getSelectedTime() {
            String selectedTime = "";

            switch (tripType.toUpperCase()) {

                case "OUTSTATION":
                    for (Flag flag : outstationTimeSlots)
                        if (flag.isEnabled())
                            selectedTime = flag.getName();
                    break;
                default:
                    for (Flag flag : timeSlots)
                        if (flag.isEnabled())
                            selectedTime = flag.getName();
            }

            return selectedTime;
        }
    }

    /**
     * Replaces the bound pager with the one owned by the coverflow container, because the adapter
     * and the page transformer must be attached to that instance.
     */
    private void setupCoverflow() {
        pager = coverflowPage.getViewPager();
        pager.setAdapter(pagerAdapter);

        // Tapping a side page jumps to it, which fires onPageSelected and moves the enabled flag.
        coverflowPage.setPageItemClickListener(new PageItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                pager.setCurrentItem(position);
            }
        });


        pager.setClipChildren(true);
        // A limit of 25 is more than the largest slot count of 12, so every page stays alive and
        // the neighbouring covers keep rendering.
        pager.setOffscreenPageLimit(25);

        pager.setSelected(true);
        CoverFlow.Builder transformer = new CoverFlow.Builder();
        transformer.with(pager);
        transformer.scale(0.1f);
        transformer.pagerMargin(0.0f);
        transformer.build();

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Disables every entry in the slot list of the trip type, the one the pager shows, and
            // then enables the page that was selected. This leaves exactly one enabled entry for
            // getSelectedTime to pick up.
            @Override
            public void onPageSelected(int position) {
                Flag[] slots = tripType.toUpperCase().equals("OUTSTATION") ? outstationTimeSlots : timeSlots;
                int length = slots.length;

                for (int i = 0; i < length; i++)
                    slots[i].setEnabled(false);

                slots[position].setEnabled(true);
            }
        });
    }

    /**
     * Slots for trips that are not outstation. Like outstationTimeSlots, only the first flag
     * starts enabled.
     */
    private Flag[] timeSlots = {new Flag("1", true), new Flag("2", false), new Flag("3", false), new Flag("4", false), new Flag("5", false), new Flag("6", false),
            new Flag("7", false), new Flag("8", false), new Flag("9", false), new Flag("10", false), new Flag("11", false), new Flag("12", false)};

    /**
     * Created in the field initialiser so it exists before onCreate calls setupCoverflow and
     * before submitBooking reads the selected slot.
     */
    private TimeSlotPagerAdapter pagerAdapter = new TimeSlotPagerAdapter();

    /**
     * Opens the date picker. When the default booking time has already shifted to tomorrow, both
     * the initial selection and the minimum date move forward by one day.
     */
    private void showDatePicker() {

        final Calendar now = Calendar.getInstance();
        DatePickerDialog dpd;
        if (isTomorrow) {

            dpd = DatePickerDialog.newInstance(ValetParkingBookingActivity.this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH) + 1);
            // Calendar is lenient, so day-of-month plus one rolls into the next month; for example
            // day 31 of a 31-day month becomes day 1 of the next month. The minimum date then
            // excludes today.
            now.set(Calendar.DATE, now.get(Calendar.DAY_OF_MONTH) + 1);
        } else dpd = DatePickerDialog.newInstance(ValetParkingBookingActivity.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));


        dpd.setMinDate(now);

        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setAccentColor("#2196F3");


        // The maximum is a fresh calendar whose date is set to now's day-of-month plus 90. Lenient
        // Calendar rolls the overflow forward through the following months.
        Calendar thirty = Calendar.getInstance();
        thirty.set(Calendar.DATE, now.get(Calendar.DAY_OF_MONTH) + 90);

        dpd.setMaxDate(thirty);
        dpd.vibrate(false);
        dpd.show(getSupportFragmentManager(), "ChangeDate Picker");
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        Calendar now = Calendar.getInstance();

        // With the 30-minute lead, a call at 14:50 makes 15:20 both the initial selection and the
        // minimum time when the picked date is today.
        now.add(Calendar.MINUTE, 30);

        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);


        TimePickerDialog tpd = TimePickerDialog.newInstance(
                ValetParkingBookingActivity.this,
                hour,
                minute,
                false
        );
        tpd.setVersion(TimePickerDialog.Version.VERSION_2);
        tpd.setAccentColor("#2196F3");

        tpd.vibrate(false);

        // The picker reports months zero-based, so month index 2 becomes 3. With day 5 the values
        // are padded to "05" and "03" before building the string compared with today.
        monthOfYear++;

        String dayInString = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        String monthInString = monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear;

        String myDate = dayInString + "/" + monthInString + "/" + year;

        // This comparison assumes dateSlashFormat produces the same zero-padded day/month/year
        // layout as myDate.
        if (!today.equals(myDate)) {
            tpd.setInitialSelection(0, 0);
            tpd.setMinTime(0, 0, 0);
        } else {
            tpd.setInitialSelection(now.getTime().getHours(), now.getTime().getMinutes());
            tpd.setMinTime(now.getTime().getHours(), now.getTime().getMinutes(), now.getTime().getSeconds());
        }

        // the tag carries the picked date as day-month-year for onTimeSet
        tpd.show(getSupportFragmentManager(), dayOfMonth + "-" + monthOfYear + "-" + year);
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        Calendar nextDay = Calendar.getInstance();
        nextDay.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = nextDay.getTime();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt((view.getTag().split("-")[0])));
        c.set(Calendar.MONTH, Integer.parseInt(view.getTag().split("-")[1]));
        c.set(Calendar.YEAR, Integer.parseInt(view.getTag().split("-")[1]));
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        String todayText = AppConstants.dateDashFormat.format(new Date());


        Date pickedDateTime = null;
        try {
            // If parsing fails, pickedDateTime stays null and the format call below receives null.
            pickedDateTime = AppConstants.dateTimeFormat.parse(view.getTag() + " " + hourOfDay + ":" + minute);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String formattedTime = AppConstants.timeAmPmFormat.format(pickedDateTime);


        // Pads a single-digit day and month, so a tag of "5-3-<year>" becomes "05-03-<year>". That
        // string can then be compared with the dateDashFormat strings for today and tomorrow.
        String[] arr = view.getTag().split("-");
        String date = "";
        String month = "";
        if (arr[0].length() == 1) {
            date = "0" + arr[0];
        } else {
            date = arr[0];
        }
        if (arr[1].length() == 1) {
            month = "0" + arr[1];
        } else {
            month = arr[1];
        }
        String pickedDate = date + "-" + month + "-" + arr[2];


        if (pickedDate.equals(todayText)) {
            txtCurrentdate.setText("Today@" + formattedTime);
        } else {
            if (pickedDate.equals(AppConstants.dateDashFormat.format(tomorrow))) {
                txtCurrentdate.setText("Tomorrow@" + formattedTime);
            } else {
                String dayMonth = AppConstants.monthNameFormat.format(pickedDateTime);
                txtCurrentdate.setText(dayMonth + "@" + formattedTime);
            }
        }
        // The stored date uses slashes ("05/03/<year>"), matching the format onCreate uses for its
        // default.
        selectedDate = pickedDate.replaceAll("-", "/");
        selectedTime = hourOfDay + ":" + minute;


    }

    @Override
    public void showLoading() {

        dismissProgress();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void hideLoading() {

        showProgress("Loading");
    }

    @Override
    public void showBookingConfirmed(StatusResponse confirmedBooking) {
        if (confirmedBooking.getSuccess()) {
            eventBus.post(new FlagHolder(true));

            finish();
        } else DialogUtils.showToast(this, "Something went wrong");
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1010 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                driverCategory = extras.getString("veh_category");
                txtvehiclemodel.setText(extras.getString("veh_type"));


            }
        }

        if (requestCode == pickupRequestCode) {

            if (resultCode == RESULT_OK) {

                if (data.getExtras() != null) {

                    // The autocomplete screen marks whether the location is serviceable. If it is
                    // not, the pickup text is cleared so the pickup check in onViewClicked blocks
                    // booking, and AUTOCOMPLETE_DATA holds the message to show instead of an
                    // address.
                    boolean isSuccess = data.getExtras().getBoolean("available");

                    if (isSuccess) {

                        confirmPickupLocTxt.setText(data.getExtras().getString("AUTOCOMPLETE_DATA"));

                        Double latitude = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LAT");
                        Double longitude = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LON");
                        // Coordinates are written to the preference store as strings, and
                        // submitBooking later reads them back through getPickupLatLng.
                        session.setIsFromAutocomplete(true);
                        session.setPickupLatitude("" + latitude);
                        session.setPickupLongitude("" + longitude);
                    } else {

                        confirmPickupLocTxt.setText("");

                        String message = data.getExtras().getString("AUTOCOMPLETE_DATA");

                        DialogUtils.showToast(this, message);
                    }
                }
            }
        }

        if (requestCode == dropRequestCode) {

            // Unlike pickup, the drop result has no availability flag; any OK result is accepted
            // and stored.
            if (resultCode == RESULT_OK) {
                session.setIsFromAutocomplete(true);
                confirmDropLocTxt.setText(data.getExtras().getString("AUTOCOMPLETE_DATA"));

                String dropAddress = data.getExtras().getString("AUTOCOMPLETE_DATA");
                Double latitude = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LAT");
                Double longitude = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LON");

                session.setDropLatitude("" + latitude);
                session.setDropLongitude("" + longitude);

            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        if (StringUtils.isNullOrBlank(s.toString())) return;

        Integer.parseInt(s.toString());
    }


    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * A null response, a failed response or missing data shows a toast. An empty list clears the
     * old coupons and returns without showing the dialog or a toast.
     */
    @Override
    public void onCouponsLoaded(AvailableCouponsResponse response) {
        if (response == null || !response.getSuccess() || response.getData() == null) {
            DialogUtils.showAltToast(this, "No Coupon Available");
            return;
        }
        coupons.clear();
        if (response.getData().size() == 0)
            return;
        for (int i = 0; i < response.getData().size(); i++) {
            coupons.add(new CouponItem(
                    response.getData().get(i).getCouponCode(),
                    response.getData().get(i).getCash(),
                    response.getData().get(i).getTime()
            ));
        }
        DialogUtils.showCouponDialog(this, coupons, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The applied code in txtapplied is what submitBooking sends as the promo code.
                // The label and cross icon let the img_right_arow click remove it again.
                txtapplied.setText(coupons.get(position).getCouponCode());
                txtPromocode.setText("Coupon Applied");
                imgrightarrow.setImageResource(R.drawable.ic_wrong);
            }
        });

    }


    @Override
    public void onScrollStart(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onScroll(float scrollPosition, int currentIndex, int newIndex, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newCurrent) {

    }

    @Override
    public void onScrollEnd(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.apply_btn:
            case R.id.cancel_btn:
                vehicleDialog.dismiss();
                break;

            case R.id.mavailable_coupon:
                valetPresenter.loadCoupons(session.getUserMobileNo());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the trip extras before anything else, because tripType, vehicleType and
        // driverCategory are used below and by the pager and dialog; TRIP_TYPE must be present or
        // the tripType calls throw.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_booking_valet_parking);

        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            isRoundTrip = getIntent().getExtras().getBoolean("ISROUNDTRIP");
            fromAddress = getIntent().getExtras().getString("FROM_ADDRESS");
            toAddress = getIntent().getExtras().getString("TO_ADDRESS");
            vehicleType = getIntent().getExtras().getString("VEHICLE_TYPE");
            tripType = getIntent().getExtras().getString("TRIP_TYPE");
            driverCategory = getIntent().getExtras().getString("DRIVER_CATEGORY");
            vehicleList = (List<VehicleCategory>) getIntent().getExtras().getSerializable("VEHICLE_LIST");
        }

        eventBus = AppController.getInstance().getBus();
        eventBus.register(this);
        valetPresenter = new ValetParkingPresenter();
        valetPresenter.attachView(this);
        session = AppController.getInstance().getPrefs();
        // The user's saved vehicle model is filled in only when their stored segment equals the
        // requested vehicle type; otherwise the model is left blank and must be chosen before
        // booking.
        if (session.getUserSegment().equals(vehicleType))
            txtvehiclemodel.setText(session.getUserVehicleModel());
        else txtvehiclemodel.setText("");


        tvBookingTitle.setText("VALET PARKING");

        today = AppConstants.dateSlashFormat.format(new Date());


        // DateUtils gives the default booking date, with its shift depending on whether the trip
        // is outstation. If that date is no longer today, isTomorrow is set, which also moves the
        // date picker's minimum forward by one day.
        String shiftedDate = DateUtils.getShiftedDate(tripType.equalsIgnoreCase("OUTSTATION"));

        String todayDate = AppConstants.dateSlashFormat.format(new Date());

        if (shiftedDate.equals(todayDate)) {
            isTomorrow = false;
            selectedDate = AppConstants.dateSlashFormat.format(new Date());
            currentDateText = String.format(Locale.getDefault(), "Today @%s", DateUtils.getShiftedTime12h(tripType.equalsIgnoreCase("OUTSTATION")));
        } else {
            isTomorrow = true;
            selectedDate = DateUtils.getShiftedDate(tripType.equalsIgnoreCase("OUTSTATION"));
            currentDateText = String.format(Locale.getDefault(), "Tomorrow@%s", DateUtils.getShiftedTime12h(tripType.equalsIgnoreCase("OUTSTATION")));
        }


        selectedTime = DateUtils.getShiftedTime24h(tripType.equalsIgnoreCase("OUTSTATION"));


        // Round trips hide the drop field. Their drop coordinates are then sent as an empty string
        // in onViewClicked.
        if (isRoundTrip) {
            confirmDropLocTxt.setVisibility(View.GONE);
            confirmPickupLocTxt.setText(fromAddress);
        } else {
            confirmDropLocTxt.setVisibility(View.VISIBLE);
            confirmPickupLocTxt.setText(fromAddress);
            confirmDropLocTxt.setText(toAddress);

        }

        txtCurrentdate.setText(currentDateText);
        etDriverCount.addTextChangedListener(this);
        setupCoverflow();
        txtVehicle.setText(String.format("%s-%s", vehicleType, driverCategory));


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus stops delivering events to this closed
        // screen.
        if (eventBus != null) eventBus.unregister(this);
    }


    @OnClick({R.id.txt_confirmbooking, R.id.txt_currentdate, R.id.txt_vehicle, R.id.rel_coupon_list, R.id.img_back, R.id.select_car_type, R.id.txt_promocode, R.id.img_right_arow, R.id.confirm_pickup_loc_txt, R.id.confirm_drop_loc_txt})
    public void onViewClicked(View view) {
        Bundle bundle;
        Intent intent = null;
        int requestCode = 0;

        switch (view.getId()) {
            case R.id.img_back:

                super.onBackPressed();

                return;

            case R.id.txt_confirmbooking:

                String error = "";

                // Checks run in order and only the first failure is reported: model, then pickup,
                // then driver count present, then at least 2 drivers. Payment is checked only
                // after all of these pass.
                if (txtvehiclemodel.getText().toString().equals(""))
                    error = "Please select vehicle model";
                else if (StringUtils.isNullOrBlank(confirmPickupLocTxt.getText().toString()))
                    error = "Choose pickup location";
                else if (StringUtils.isNullOrBlank(etDriverCount.getText().toString()))
                    error = "Enter the number of drivers";
                else if (Integer.parseInt(etDriverCount.getText().toString()) < 2)
                    error = "Enter atleast 2 drivers...";

                if (StringUtils.isNullOrBlank(error)) {

                    if (!rbCard.isChecked() && !rbCash.isChecked()) {
                        error = "Choose payment method";
                        DialogUtils.showToast(this, error);
                        return;
                    }


                    // Pickup and drop coordinates come from the preference store, which
                    // onActivityResult updates when a location is picked.
                    String from = session.getPickupLatLng().latitude + "," + session.getPickupLatLng().longitude;
                    String to = !isRoundTrip ? session.getDropLatLng().latitude + "," + session.getDropLatLng().longitude : "";


                    // The travel type is derived only from the round-trip flag.
                    String travelType = !isRoundTrip ? "One Way" : "Round Trip";
                    // A checked card button is sent as "Online"; otherwise cash, which the check
                    // above guarantees is checked.
                    String paymentType = rbCard.isChecked() ? "Online" : "Cash";


                    submitBooking(from, to, confirmPickupLocTxt.getText().toString(), confirmDropLocTxt.getText().toString(), vehicleType, tripType, travelType, paymentType, txtvehiclemodel.getText().toString());

                    return;
                }

                DialogUtils.showToast(this, error);

                break;

            case R.id.txt_currentdate:
                showDatePicker();
                break;

            case R.id.txt_vehicle:


                createVehicleDialog().show();
                break;

            case R.id.confirm_pickup_loc_txt:
                bundle = new Bundle();


                bundle.putInt(AppConstants.pickupTypeKey, AppConstants.defaultPickupType);
                bundle.putString(AppConstants.defaultMode, "");
                bundle.putBoolean("picktype", true);
                bundle.putBoolean(AppConstants.confirmKey, false);
                bundle.putString("TripType", tripType);


                intent = new Intent(activity, AutoCompleteActivity.class)
                        .putExtras(bundle);

                requestCode = pickupRequestCode;
                break;

            case R.id.confirm_drop_loc_txt:
                bundle = new Bundle();
                bundle.putInt(AppConstants.pickupTypeKey, AppConstants.dropPickupType);
                bundle.putString(AppConstants.defaultMode, "M");
                bundle.putBoolean("picktype", false);
                bundle.putBoolean(AppConstants.confirmKey, false);
                bundle.putString("TripType", tripType);


                intent = new Intent(activity, AutoCompleteActivity.class)
                        .putExtras(bundle);

                requestCode = dropRequestCode;

                break;

            case R.id.rel_coupon_list:
            case R.id.txt_promocode:
                valetPresenter.loadCoupons(session.getUserMobileNo());
                break;

            case R.id.img_right_arow:
                // The label doubles as state: "Apply Coupon" means no coupon is applied, so the
                // arrow fetches coupons. Any other label means one is applied, so the arrow
                // removes it and restores the label and icon.
                if (txtPromocode.getText().toString().equals("Apply Coupon")) {
                    valetPresenter.loadCoupons(session.getUserMobileNo());
                } else {
                    txtapplied.setText("");
                    txtPromocode.setText("Apply Coupon");
                    imgrightarrow.setImageResource(R.drawable.ic_right_arrow_angle);

                }
                break;
            case R.id.select_car_type:
                intent = VehicleActivity.createIntent(this, false, vehicleType);
                requestCode = 1010;

        }

        if (intent != null) startActivityForResult(intent, requestCode);
    }

    /**
     * Builds a new vehicle dialog on every call and rebinds the carousel and radio fields to its
     * views, so the fields always refer to the dialog most recently shown.
     */
    private Dialog createVehicleDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.dialog_vehiclecategory);
        vehicleScroll = dialog.findViewById(R.id.rv_discrete_scroll);
        rbManual = dialog.findViewById(R.id.rb_manual);
        rbAutomatic = dialog.findViewById(R.id.rb_automatic);
        submitButton = dialog.findViewById(R.id.btn_submit);
        cancelButton = dialog.findViewById(R.id.btn_cancel);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();

                // Changing the vehicle type clears the chosen model, because a model belongs to
                // one type; the confirm check then requires a new model before booking.
                if (!vehicleType.equals(vehicleList.get(vehicleScroll.getCurrentItem()).getCategoryName())) {
                    txtvehiclemodel.setText("");
                }

                vehicleType = vehicleList.get(vehicleScroll.getCurrentItem()).getCategoryName();


                // The driver category is taken from the checked button's label, falling back to
                // automatic whenever manual is not checked.
                RadioButton radioButton = rbManual.isChecked() ? rbManual : rbAutomatic;
                driverCategory = radioButton.getText().toString();
                txtVehicle.setText(String.format("%s-%s", vehicleType, driverCategory));
            }

        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //Initially selected driver category
        RadioButton radioButton = driverCategory.equals("Automatic") ? rbAutomatic : rbManual;
        // Any driverCategory other than exactly "Automatic" pre-checks manual. driverCategory must
        // not be null here.
        radioButton.setChecked(true);


        // Fills the carousel only after the dialog's views have been looked up, because
        // setupVehicleList works on the newly bound vehicleScroll.
        setupVehicleList(vehicleList);

        return dialog;


    }
}
