/*
 * Drives the screen where a rider books an hourly package: it reads trip details from the
 * launching intent, picks a default pickup date and time, and asks PackageBookingPresenter for
 * package fares, which fill a paging carousel. The user can then change the date and time through
 * chained date and time pickers, the vehicle through a dialog or a vehicle screen, the pickup and
 * drop places, the coupon and the payment mode, and most of these changes request the fares again.
 * Confirming validates the form and then either sends the booking through the presenter or packs
 * it into a BookingRequest for BookForOthersActivity. The activity is registered on the app's
 * event bus from onCreate to onDestroy and closes itself when a FlagHolder or PlaceResult event
 * arrives.
 */
package com.cylelin.top4drivers.ui.confirmbooking.packages;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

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
import com.cylelin.top4drivers.ui.home.termsandcondtiton.CarListAdapter;
import com.cylelin.top4drivers.ui.vehiclelist.VehicleActivity;
import com.cylelin.top4drivers.utils.DateUtils;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.KKViewPager;
import com.cylelin.top4drivers.utils.StringUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import com.client.core.data.model.packagefare.PackageFare;
import com.client.core.data.model.packagefare.PackageFareResponse;
import com.client.core.data.model.nearest.AvailableCouponsResponse;
import com.client.core.data.model.nearest.AvailableCoupon;
import com.client.core.data.model.status.StatusResponse;
import app.driver.vehicletypes.VehicleCategory;
import app.model.Flag;
import app.model.ItemBatch;
import app.settings.PlaceResult;
import app.ui.base.BaseActivity;
import app.ui.base.MainThreadDispatcher;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Acts as the presenter's view through PackageView and receives the picker callbacks itself, so
 * the pickers hand their results straight back to onDateSet and onTimeSet.
 */
public class PackagesBookingActivity extends BaseActivity implements
        TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, PackageView, View.OnClickListener {
    private CarListAdapter carAdapter;
    /**
     * Position in carItems of the category that matches vehicleType; the car dialog scrolls here
     * when it opens, and it falls back to 0 when nothing matches.
     */
    private int selectedCarIndex;
    private android.widget.RadioButton manualRadio;
    private android.widget.RadioButton automaticRadio;
    private android.widget.Button submitButton;
    private android.widget.Button cancelButton;
    private List<VehicleCategory> vehicleList;
    private String dateLabel;
    private String todayDate;
    @BindView(R.id.confirm_drop_loc_txt)
    TextView confirmDropLocTxt;
    @BindView(R.id.confirm_pickup_loc_txt)
    TextView confirmPickupLocTxt;
    /**
     * Slash-separated day, month and year, set in onCreate and again in onTimeSet, and sent with
     * every fare request and booking.
     */
    private String pickupDate;
    /**
     * Unpadded 24-hour "hour:minute" text; for example 9:05 is stored as "9:5" by onTimeSet.
     */
    private String pickupTime;
    private TextView timeText;
    /**
     * When true the drop field is hidden and an empty drop coordinate string is sent, so only the
     * pickup point matters for the booking.
     */
    private boolean isRoundTrip;
    private String fromAddress;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right_arow)
    ImageView imgrightarrow;
    @BindView(R.id.indicator)
    ScrollingPagerIndicator indicator;
    private String toAddress;
    private String vehicleType;
    private String travelType;
    @BindView(R.id.select_car_type)
    RelativeLayout linearselction;
    private String driverCategory;
    @BindView(R.id.tv_est_amount)
    KKViewPager mPager;
    private Dialog couponDialog;
    private PackageBookingPresenter bookingPresenter;
    private PreferenceStore userSession;
    /**
     * Last fare response that had a non-null list; currentIndex picks one entry of it at confirm
     * time, so it must be loaded before either confirm path runs.
     */
    private PackageFareResponse packageData;
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.rel_coupon_list)
    RelativeLayout relcoupon;
    @BindView(R.id.rg_select_car_type)
    RadioGroup rgSelectCarType;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    private PackagePagerAdapter pagerAdapter;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.src_dest_layout)
    LinearLayout srcDestLayout;
    @BindView(R.id.tv_booking_title)
    TextView tvBookingTitle;
    @BindView(R.id.txt_confirmbooking)
    TextView txtConfirmbooking;
    @BindView(R.id.txt_currentdate)
    TextView txtCurrentdate;
    @BindView(R.id.txt_promocode)
    TextView txtPromocode;
    @BindView(R.id.txt_vehicle)
    TextView txtVehicle;
    @BindView(R.id.txt_applied_coupon)
    TextView txtapplied;
    @BindView(R.id.txt_vehiclemodel)
    TextView txtvehiclemodel;
    private MainThreadDispatcher eventBus;
    private DiscreteScrollView carScroller;
    /**
     * Pager page read at confirm time; it indexes packageData's fare list, so the pager and that
     * list must come from the same response, which setupPager makes sure of.
     */
    private int currentIndex;
    /**
     * Twelve hourly choices and six outstation choices, each with only its first entry flagged;
     * BookingPagerAdapter chooses between the two lists by travelType.
     */
    private Flag[] hourlyPackages;
    private Flag[] outstationPackages;
    /**
     * Result codes that onActivityResult tests to tell a pickup place result from a drop place
     * result.
     */
    private int pickupRequestCode;
    private int dropRequestCode;
    private List<CouponItem> coupons;
    private List<ItemBatch> carItems;
    /**
     * Set in onCreate when the default pickup has moved past today; showDatePicker then uses
     * tomorrow as its earliest day.
     */
    private boolean isTomorrow;

    /**
     * Sets field defaults before onCreate runs; nothing here touches views or the intent.
     */
    public PackagesBookingActivity() {
        BookingPagerAdapter adapter = new BookingPagerAdapter();
        this.currentIndex = 0;
        this.hourlyPackages = new Flag[]{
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
        this.outstationPackages = new Flag[]{
                new Flag("1", true),
                new Flag("2", false),
                new Flag("3", false),
                new Flag("4", false),
                new Flag("5", false),
                new Flag("6", false)
        };
        this.pickupRequestCode = 1;
        this.dropRequestCode = 2;
        this.coupons = new ArrayList<>();
        this.carItems = new ArrayList<>();
        this.isTomorrow = false;
    }

    /**
     * Opens the date picker, and its result goes to onDateSet, which then opens the time picker,
     * so date and time are always chosen together.
     */
    private void showDatePicker() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = null;
        if (isTomorrow) {
            dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH) + 1);
            // The earliest selectable day is tomorrow
            now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1);
        } else
            dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH));
        // Past days cannot be chosen; when isTomorrow is set, now was moved forward a day, so
        // today is blocked too.
        dpd.setMinDate(now);
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setAccentColor("#2196F3");
        // The latest day is the minimum day-of-month plus 90, set on the current month; a lenient
        // Calendar moves the extra days into later months, so day 20 becomes day 110 and lands
        // about three months on.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 90);
        dpd.setMaxDate(maxDate);
        dpd.vibrate(false);
        dpd.show(getSupportFragmentManager(), "ChangeDate Picker");
    }

    /**
     * Makes one ItemBatch for each category, in order, so positions in the result match positions
     * in the input list and in vehicleList.
     */
    private List<ItemBatch> buildCarItems(List<VehicleCategory> categories) {
        List<ItemBatch> carList = new ArrayList<>();
        List<Integer> vehicles = new ArrayList<>();
        final int size = categories.size();
        for (int i = 0; i < size; i++) {
            VehicleCategory v = categories.get(i);
            // Category ids 1 to 4 each get their own drawable, and any other id, including 0 or 5,
            // gets the minivan drawable.
            ItemBatch item = v.getCategoryId() == 1 ? new ItemBatch(R.drawable.ic_vehicle_hatch_back_new, v.getCategoryId(), v.getCategoryName(), v.getDriverCategories()) :
                    v.getCategoryId() == 2 ? new ItemBatch(R.drawable.ic_vehicle_sedan_new, v.getCategoryId(), v.getCategoryName(), v.getDriverCategories()) :
                            v.getCategoryId() == 3 ? new ItemBatch(R.drawable.ic_vehicle_suv_new, v.getCategoryId(), v.getCategoryName(), v.getDriverCategories()) :
                                    v.getCategoryId() == 4 ? new ItemBatch(R.drawable.ic_vehicle_luxury_new, v.getCategoryId(), v.getCategoryName(), v.getDriverCategories()) :
                                            new ItemBatch(R.drawable.ic_vehicle_minivan_new, v.getCategoryId(), v.getCategoryName(), v.getDriverCategories());
            carList.add(item);
        }
        return carList;
    }

    /**
     * Returns the index of the first entry whose non-blank name equals vehicleType exactly, case
     * included; a null list, null entries, blank names and no match all give 0.
     */
    private int findSelectedCarIndex(List<VehicleCategory> categories) {
        final String type = vehicleType;
        if (categories == null) return 0;
        final int size = categories.size();
        for (int i = 0; i < size; i++) {
            VehicleCategory v = categories.get(i);
            if (v != null) {
                if (!StringUtils.isNullOrBlank(v.getCategoryName())) {
                    if (v.getCategoryName().equals(type)) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Called for each fare response, so every load replaces the pager's adapter and hooks the page
     * indicator to the new content.
     */
    private void setupPager(List<PackageFare> fareResponseList) {
        pagerAdapter = new PackagePagerAdapter(getSupportFragmentManager(), this, fareResponseList);
        mPager.setAdapter(pagerAdapter);
        mPager.setAnimationEnabled(true);
        mPager.setFadeEnabled(true);
        mPager.setFadeFactor(0.6f);
        indicator.attachToPager(mPager);
    }

    /**
     * Sends the booking straight to the presenter with the fare and package hours of the page the
     * caller stored in currentIndex; the customer name here is first and last name joined without
     * a space.
     */
    private void submitBookingRequest(String srclatlng, String destlatlng, String srcplace, String destplace,
                                      String vehicletype, String triptype, String traveltype, String paymentmode, String vehiclemodel) {
        // For example first name "Ann" and last name "Lee" give "AnnLee".
        String customername = userSession.getUserFirstName() + userSession.getUserLastName();
        bookingPresenter.confirmBooking(userSession.getUserMobileNo(),
                customername, userSession.getUserEmail(), pickupDate, pickupTime, srclatlng, destlatlng,
                srcplace, destplace, "",
                vehicletype, triptype, "1", ""
                , "0",
                "0", traveltype, Double.parseDouble("" + packageData.getPackageFareList().get(currentIndex).
                        getTotalFare()), paymentmode,
                packageData.getPackageFareList().get(currentIndex).getPackageHours(), txtapplied.getText().toString(), vehiclemodel);
    }

    /**
     * Builds the same booking data as submitBookingRequest but packs it into a BookingRequest for
     * the next screen instead of sending it; here the user's name goes in as the login name, with a
     * space between first and last name.
     */
    private BookingRequest buildBookingRequest(String srclatlng, String destlatlng, String srcplace, String destplace,
                                               String vehicletype, String triptype, String traveltype, String paymentmode, String vehiclemodel) {
        // Filled field by field for BookForOthersActivity, which takes it through the
        // "INSERT_ITEM" extra; the total fare is turned into text and parsed back into a double.
        BookingRequest bookingRequest = new BookingRequest();
        bookingRequest.setTravelDate(pickupDate);
        bookingRequest.setTravelTime(pickupTime);
        bookingRequest.setPickupLatLon(srclatlng);
        bookingRequest.setDropLatLon(destlatlng);
        bookingRequest.setPickupPlace(srcplace);
        bookingRequest.setDropPlace(destplace);
        bookingRequest.setPickupKms("");
        bookingRequest.setVehicleCategory(vehicletype);
        bookingRequest.setVehicleType(vehiclemodel);
        bookingRequest.setTripType(triptype);
        bookingRequest.setNod("1");
        bookingRequest.setNoh(packageData.getPackageFareList().get(currentIndex).getPackageHours());
        bookingRequest.setFavDriverId("");
        bookingRequest.setOutStCity("0");
        bookingRequest.setOutStState("0");
        bookingRequest.setTravelType(traveltype);
        bookingRequest.setTripAmount(Double.parseDouble("" + packageData.getPackageFareList().get(currentIndex).getTotalFare()));
        bookingRequest.setPaymentType(paymentmode);
        bookingRequest.setLoginName(userSession.getUserFirstName() + " " + userSession.getUserLastName());
        bookingRequest.setLoginPhoneNo(userSession.getUserMobileNo());
        bookingRequest.setMailId(userSession.getUserEmail());
        bookingRequest.setCouponCode(txtapplied.getText().toString());
        return bookingRequest;
    }

    /**
     * Fills the dialog's scroller from vehicleList; carScroller must already be set by
     * createVehicleDialog, which calls this last.
     */
    private void setupCarList(List<VehicleCategory> vehicleList) {
        carScroller.setSlideOnFling(true);
        // Cleared first so that opening the dialog again does not add the same cars twice; an
        // empty or null list leaves no items at all.
        carItems.clear();
        if (vehicleList != null) {
            if (vehicleList.size() > 0)
                carItems.addAll(buildCarItems(vehicleList));
        }
        // Found before the adapter is attached so the scroller can start on the current category
        // without animating.
        selectedCarIndex = findSelectedCarIndex(vehicleList);
        carAdapter = new CarListAdapter(this, 2);
        carScroller.setAdapter(carAdapter);
        carScroller.scrollToPosition(selectedCarIndex);
        carScroller.setOverScrollEnabled(true);
        carScroller.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.15f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());

        String regex1 = "%[a-zA-Z]%";
        String regex2 = "[0-9]+";
        String input = "k";

        boolean isLetter = input.matches(regex1);
        boolean isNumber = input.matches(regex2);

        // The items go to the adapter only after it is attached and styled, and the list handed
        // over is the shared carItems list.
        carAdapter.setItems(carItems);
    }

    /**
     * Creates a new dialog on every tap, and rebinds carScroller and the radio and button fields
     * to that dialog's views, so those fields always point at the latest dialog.
     */
    private Dialog createVehicleDialog() {
        final android.app.Dialog dialog = new android.app.Dialog(this, R.style.dialog);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_vehiclecategory);

        carScroller = dialog.findViewById(R.id.rv_discrete_scroll);
        manualRadio = dialog.findViewById(R.id.rb_manual);
        automaticRadio = dialog.findViewById(R.id.rb_automatic);

        submitButton = dialog.findViewById(R.id.btn_submit);
        cancelButton = dialog.findViewById(R.id.btn_cancel);

        // Submit reads the scroller's centred item, which works because carItems was built from
        // vehicleList in the same order.
        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                dialog.dismiss();
                // A different category clears the chosen vehicle model, which makes the confirm
                // checks ask for a model again; vehicleType must be non-null here because equals
                // is called on it.
                if (!vehicleType.equals(vehicleList.get(carScroller.getCurrentItem()).getCategoryName())) {
                    txtvehiclemodel.setText("");
                }
                vehicleType = vehicleList.get(carScroller.getCurrentItem()).getCategoryName();
                // The driver category becomes the label text of whichever radio is checked, and
                // manual is used when automatic is not checked.
                driverCategory = (manualRadio.isChecked() ? manualRadio : automaticRadio).getText().toString();
                // Fares are requested again for the new category with the pickup date and time
                // already chosen.
                bookingPresenter.loadPackageFares(pickupDate, pickupTime, vehicleType);
                txtVehicle.setText(String.format("%s-%s", vehicleType, driverCategory));
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                dialog.dismiss();
            }
        });

        // Needs driverCategory to be non-null; any value other than exactly "Automatic" checks the
        // manual option.
        if (driverCategory.equals("Automatic")) {
            automaticRadio.setChecked(true);
        } else {
            manualRadio.setChecked(true);
        }

        // The list is filled only after all dialog views are bound, since setupCarList uses
        // carScroller.
        setupCarList(vehicleList);
        return dialog;
    }

    /**
     * Opens the time picker once a date is picked; for today the earliest time is now plus 30
     * minutes, while any other day allows any time from midnight.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar mcurrentTime = Calendar.getInstance();
        // For example, at 10:40 the time picker starts at 11:10 and earlier times are blocked, but
        // only when the chosen day is today.
        mcurrentTime.add(Calendar.MINUTE, 30);
        TimePickerDialog tpd = TimePickerDialog.newInstance(this, mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), false);
        tpd.setVersion(TimePickerDialog.Version.VERSION_2);
        tpd.setAccentColor("#2196F3");
        tpd.vibrate(false);

        // The zero-padded date is used only to compare with todayDate; day 5 with month index 2
        // gives "05" and "03", since the picker counts months from 0.
        String dom = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        monthOfYear++;
        String mon = monthOfYear < 10 ? "0" + monthOfYear : monthOfYear + "";

        String date = dom + "/" + mon + "/" + year;

        // Today's limits apply only when this text equals todayDate exactly, so the two must be
        // built the same way.
        if (!todayDate.equals(date)) {
            tpd.setInitialSelection(0, 0);
            tpd.setMinTime(0, 0, 0);
        } else {
            tpd.setInitialSelection(mcurrentTime.getTime().getHours(), mcurrentTime.getTime().getMinutes());
            tpd.setMinTime(mcurrentTime.getTime().getHours(), mcurrentTime.getTime().getMinutes(),
                    mcurrentTime.getTime().getSeconds());
        }
        // The tag holds the unpadded date as day-month-year with the month counted from 1, for
        // example "5-3-" plus the year; onTimeSet reads the chosen day back from this tag.
        tpd.show(getSupportFragmentManager(), dayOfMonth + "-" + monthOfYear + "-" + year);
    }

    /**
     * Rebuilds the pickup from the picker's tag and the chosen time, shows it as Today, Tomorrow
     * or a month-name date with the time, and stores pickupDate and pickupTime for later fare
     * requests and bookings.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = cal.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(view.getTag().split("-")[0]));
        calendar.set(Calendar.MONTH, Integer.parseInt(view.getTag().split("-")[1]));
        calendar.set(Calendar.YEAR, Integer.parseInt(view.getTag().split("-")[1]));
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        Date currentDate = new Date();
        String today = AppConstants.dateDashFormat.format(currentDate);
        Date pickedDateTime = null;
        try {
            // Parses the tag with the chosen hour and minute to get the Date used for the 12-hour
            // time text and the month-name label.
            pickedDateTime = AppConstants.dateTimeFormat.parse(view.getTag() + " " + hourOfDay + ":" + minute);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedTime = AppConstants.timeAmPmFormat.format(pickedDateTime);
        String[] s = view.getTag().split("-");
        // Pads the day and month to two digits, so "5-3-" plus year becomes "05-03-" plus year, to
        // match the dash format of today and tomorrow.
        String date = s[0].length() == 1 ? "0" + s[0] : s[0];
        date = date + "-" + (s[1].length() == 1 ? "0" + s[1] : s[1]) + "-" + s[2];
        // Today is checked first, then tomorrow, which is today plus one day of the year, so a
        // year end is handled; any other day gets the month-name label.
        if (date.equals(today)) {
            txtCurrentdate.setText("Today" + "@" + formattedTime);
        } else if (date.equals(AppConstants.dateDashFormat.format(tomorrow))) {
            txtCurrentdate.setText("Tomorrow" + "@" + formattedTime);
        } else {
            String dayMonth = AppConstants.monthNameFormat.format(pickedDateTime);
            txtCurrentdate.setText(dayMonth+ "@" + formattedTime);
        }

        // Stored with slashes so it matches the form set in onCreate, for example "05/03/" plus
        // the year.
        pickupDate = date.replaceAll("-", "/");
        // Hour and minute are not padded, so 9 and 5 give "9:5".
        pickupTime = hourOfDay + ":" + minute;
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showLoading() {
        dismissProgress();
    }

    /**
     * When it succeeds, a FlagHolder is posted on the bus before this screen closes, so other
     * registered screens can react; on failure the screen stays open and shows a toast.
     */
    @Override
    public void onBookingCreated(StatusResponse response) {
        if (response.getSuccess()) {
            eventBus.post(new FlagHolder(true));
            this.finish();
        } else DialogUtils.showToast(this, "Something went wrong");
    }

    /**
     * Only a successful response with non-null data opens the coupon dialog; a successful empty
     * list clears the old coupons and returns with no message, while a null or failed response
     * shows a toast.
     */
    @Override
    public void onCouponsLoaded(AvailableCouponsResponse response) {
        if (response != null && response.getSuccess()
                && response.getData() != null) {
            coupons.clear();
            // The list is cleared before this check, so an empty answer also drops coupons from an
            // earlier load.
            if (response.getData().size() == 0) {
                return;
            }

            for (int i = 0; i < response.getData().size(); i++) {
                AvailableCoupon item = response.getData().get(i);
                coupons.add(new CouponItem(item.getCouponCode(), item.getCash(), item.getTime()));
            }

            // Picking a coupon puts its code in txtapplied, which both confirm paths send as the
            // coupon code, and the label change makes the arrow icon remove the coupon on its next
            // tap.
            DialogUtils.showCouponDialog(PackagesBookingActivity.this, coupons, new ItemSelectListener() {
                @Override
                public void onItemSelected(int i) {
                    txtapplied.setText(coupons.get(i).getCouponCode());
                    txtPromocode.setText("Coupon Applied");
                    imgrightarrow.setImageResource(R.drawable.ic_wrong);

                }
            });
        } else {
            DialogUtils.showAltToast(this, "No Coupon Available");
        }
    }

    @Override
    public void hideLoading() {
        showProgress("Loading");
    }

    /**
     * A response with a null fare list is ignored, and the pager and packageData keep the last
     * good fares.
     */
    @Override
    public void onFaresLoaded(final PackageFareResponse response) {
        if (response.getPackageFareList() != null) {
            packageData = response;
            setupPager(response.getPackageFareList());
        }
    }

    /**
     * Handles three results: the vehicle screen (1010) sets the driver category and model, while
     * the pickup and drop codes save coordinates to the session and load fares again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1010 is the code passed when the select_car_type row starts VehicleActivity; a cancelled
        // result or a result without extras changes nothing.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            Bundle b = data.getExtras();
            if (b != null) {
                driverCategory = b.getString("veh_category");
                txtvehiclemodel.setText(b.getString("veh_type"));
            }
        }

        if (requestCode == pickupRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data.getExtras() != null) {
                    confirmPickupLocTxt.setText(data.getExtras().getString("AUTOCOMPLETE_DATA"));
                    Double latitude = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LAT");
                    Double longitude = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LON");
                    userSession.setIsFromAutocomplete(true);
                    userSession.setPickupLatitude("" + latitude);
                    userSession.setPickupLongitude("" + longitude);
                    // A new pickup also sets the drop coordinates to the same point, so the drop
                    // follows the pickup until a drop result replaces it.
                    userSession.setDropLatitude("" + latitude);
                    userSession.setDropLongitude("" + longitude);
                    bookingPresenter.loadPackageFares(pickupDate, pickupTime, vehicleType);
                }
            }
        }


        // Unlike the pickup branch, this one reads data's extras without a null check, so a
        // successful drop result must carry them.
        if (requestCode == dropRequestCode) {
            if (resultCode == RESULT_OK) {
                userSession.setIsFromAutocomplete(true);
                confirmDropLocTxt.setText(data.getExtras().getString("AUTOCOMPLETE_DATA"));
                String dropAddress = data.getExtras().getString("AUTOCOMPLETE_DATA");
                Double latitude = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LAT");
                Double longitude = data.getExtras().getDouble("AUTOCOMPLETE_DATA_LON");
                userSession.setDropLatitude("" + latitude);
                userSession.setDropLongitude("" + longitude);
                bookingPresenter.loadPackageFares(pickupDate, pickupTime, vehicleType);
            }
        }
    }

    /**
     * Any non-null PlaceResult event closes this screen.
     */
    @Subscribe
    public void onAutoCompleteSuccess(PlaceResult options) {
        if (options != null) {
            this.finish();
        }
    }

    /**
     * Handles clicks routed to this listener: the available-coupon view loads coupons, and the
     * apply and cancel buttons close couponDialog, so couponDialog must be set before either is
     * tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mavailable_coupon:
                bookingPresenter.loadCoupons(userSession.getUserMobileNo());
                break;

            case R.id.apply_btn:
            case R.id.cancel_btn:
                couponDialog.dismiss();
                break;
        }
    }

    /**
     * Order matters: views are bound before any text is set, the trip extras are read before
     * travelType and vehicleType are used, and the first fare request goes out with the default
     * pickup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_packages);
        ButterKnife.bind(this);
        eventBus = AppController.getInstance().getBus();
        // Registered here and unregistered in onDestroy, so the @Subscribe methods get events only
        // while this activity exists.
        eventBus.register(this);
        if (getIntent().getExtras() != null) {
            isRoundTrip = getIntent().getExtras().getBoolean("ISROUNDTRIP");
            fromAddress = getIntent().getExtras().getString("FROM_ADDRESS");
            toAddress = getIntent().getExtras().getString("TO_ADDRESS");
            vehicleType = getIntent().getExtras().getString("VEHICLE_TYPE");
            travelType = getIntent().getExtras().getString("TRIP_TYPE");
            driverCategory = getIntent().getExtras().getString("DRIVER_CATEGORY");
            vehicleList = (List<VehicleCategory>) getIntent().getExtras().getSerializable("VEHICLE_LIST");
        }
        todayDate = AppConstants.dateSlashFormat.format(new Date());

        // Whether the trip is outstation picks the shift that DateUtils applies; if the shifted
        // date is still today the label says Today and isTomorrow stays false, otherwise the
        // shifted date is used with a Tomorrow label.
        if (DateUtils.getShiftedDate(travelType.equalsIgnoreCase("OUTSTATION")).equals(AppConstants.dateSlashFormat.format(new Date()))) {
            isTomorrow = false;
            pickupDate = AppConstants.dateSlashFormat.format(new Date());
            dateLabel = String.format(Locale.getDefault(), "Today @%s", DateUtils.getShiftedTime12h(travelType.equalsIgnoreCase("OUTSTATION")));
        } else {
            isTomorrow = true;
            pickupDate = DateUtils.getShiftedDate(travelType.equalsIgnoreCase("OUTSTATION"));
            dateLabel = String.format(Locale.getDefault(), "Tomorrow@%s", DateUtils.getShiftedTime12h(travelType.equalsIgnoreCase("OUTSTATION")));
        }
        // The 24-hour pickup time uses the same outstation flag as the date, so date and time come
        // from the same shift.
        pickupTime = DateUtils.getShiftedTime24h(travelType.equalsIgnoreCase("OUTSTATION"));
        bookingPresenter = new PackageBookingPresenter();
        bookingPresenter.attachView(this);
        // The presenter's view is attached before the first request so the fare callback can reach
        // this activity.
        bookingPresenter.loadPackageFares(pickupDate, pickupTime, vehicleType);

        userSession = AppController.getInstance().getPrefs();
        // The saved vehicle model is shown only when the user's stored segment equals the chosen
        // vehicle type; otherwise it stays empty and confirming asks for a model.
        txtvehiclemodel.setText(userSession.getUserSegment().equals(vehicleType) ?
                userSession.getUserVehicleModel() : "");
        tvBookingTitle.setText("PACKAGES");

        // The pickup address is always shown, and the drop address only for one-way trips.
        if (isRoundTrip) {
            confirmDropLocTxt.setVisibility(View.GONE);
            confirmPickupLocTxt.setText(fromAddress);
        } else {
            confirmDropLocTxt.setVisibility(View.VISIBLE);
            confirmPickupLocTxt.setText(fromAddress);
            confirmDropLocTxt.setText(toAddress);
        }
        txtCurrentdate.setText(dateLabel);
        txtVehicle.setText(String.format("%s-%s", vehicleType, driverCategory));
    }

    /**
     * The bus is unregistered only if onCreate got far enough to set it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventBus != null)
            eventBus.unregister(this);
    }

    /**
     * Checks run in this order: a vehicle model, loaded fares, then a payment choice; only after
     * all three pass is a BookingRequest built and handed to BookForOthersActivity instead of
     * being sent.
     */
    @OnClick
    public void onViewClicked() {
        currentIndex = mPager.getCurrentItem();
        final String vehiclemodel = txtvehiclemodel.getText().toString();
        // The model text must be exactly empty to fail here; a category change in the vehicle
        // dialog clears it.
        if (vehiclemodel.equals("")) {
            DialogUtils.showToast(this, "Please select vehicle model");
            return;
        }
        // Without loaded fares (the fare request failed) there is no package to book.
        if (packageData == null || packageData.getPackageFareList().isEmpty()) {
            DialogUtils.showToast(this, "Something went wrong");
            return;
        }
        // Card maps to payment mode "Online" and cash to "Cash"; with neither radio checked
        // nothing is built.
        if (rbCard.isChecked() || rbCash.isChecked()) {
            // Coordinates come from the session as "lat,lng" text, the drop is empty for round
            // trips, the trip type is always "HOURLY", and the travel type is "Round Trip" or "One
            // Way".
            BookingRequest bookingRequest = buildBookingRequest(userSession.getPickupLatLng().latitude + "," + userSession.getPickupLatLng().longitude,
                    !isRoundTrip ? userSession.getDropLatLng().latitude + "," + userSession.getDropLatLng().longitude : "",
                    fromAddress,
                    toAddress, vehicleType, "HOURLY", isRoundTrip ? "Round Trip" : "One Way",
                    rbCard.isChecked() ? "Online" : "Cash", txtvehiclemodel.getText().toString());
            startActivity(new Intent(PackagesBookingActivity.this, BookForOthersActivity.class).
                    putExtra("INSERT_ITEM", bookingRequest));
        } else {
            DialogUtils.showToast(this, "Choose payment method");
        }
    }

    /**
     * Routes taps on the bound views: place fields open the autocomplete screen, the date text
     * opens the pickers, the vehicle views open the vehicle screen or dialog, the coupon views
     * load or remove a coupon, and the confirm text sends the booking.
     */
    @OnClick
    public void onViewClicked(View view) {
        Bundle bundle;
        Intent intent = null;
        switch (view.getId()) {
            case R.id.confirm_pickup_loc_txt:

                bundle = new Bundle();
                bundle.putInt(AppConstants.pickupTypeKey, AppConstants.defaultPickupType);
                bundle.putString(AppConstants.defaultMode, "");
                bundle.putBoolean("picktype", true);
                bundle.putBoolean(AppConstants.confirmKey, true);
                bundle.putString("TripType", travelType);
                intent = new Intent(activity, AutoCompleteActivity.class).putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.confirm_drop_loc_txt:
                bundle = new Bundle();
                bundle.putInt(AppConstants.pickupTypeKey, AppConstants.dropPickupType);
                bundle.putString(AppConstants.defaultMode, "M");
                bundle.putBoolean("picktype", false);
                bundle.putBoolean(AppConstants.confirmKey, true);
                bundle.putString("TripType", travelType);
                intent = new Intent(activity, AutoCompleteActivity.class).putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.img_back:
                super.onBackPressed();
                break;
            case R.id.txt_currentdate:
                showDatePicker();
                break;
            case R.id.select_car_type:
                // Started for result with code 1010, which onActivityResult checks to read the
                // chosen driver category and model.
                startActivityForResult(VehicleActivity.createIntent(this, false, vehicleType), 1010);
                break;
            case R.id.txt_vehicle:
                final Dialog dialog = createVehicleDialog();
                dialog.show();
                // The scroll runs after show so the dialog's scroller is on screen; setupCarList
                // has already jumped to this index without animation.
                carScroller.smoothScrollToPosition(selectedCarIndex);
                break;
            case R.id.txt_promocode:
            case R.id.rel_coupon_list:
                bookingPresenter.loadCoupons(userSession.getUserMobileNo());
                break;
            case R.id.img_right_arow:
                // The promo label works as a toggle: "Apply Coupon" means no coupon is applied, so
                // a tap loads coupons; any other label clears the code and restores the arrow
                // icon.
                if (txtPromocode.getText().toString().equals("Apply Coupon")) {
                    bookingPresenter.loadCoupons(userSession.getUserMobileNo());
                } else {
                    txtapplied.setText("");
                    txtPromocode.setText("Apply Coupon");
                    imgrightarrow.setImageResource(R.drawable.ic_right_arrow_angle);
                }
                break;
            // Same checks as the no-argument handler, but a valid form goes straight to the
            // presenter through submitBookingRequest; onBookingCreated then posts the bus event
            // and closes the screen.
            case R.id.txt_confirmbooking:
                currentIndex = mPager.getCurrentItem();
                final String vehiclemodel = txtvehiclemodel.getText().toString();
                if (vehiclemodel.equals("")) {
                    DialogUtils.showToast(this, "Please select vehicle model");
                    return;
                }
                if (packageData == null || packageData.getPackageFareList().isEmpty()) {
                    DialogUtils.showToast(this, "Something went wrong");
                    return;
                }
                if (rbCard.isChecked() || rbCash.isChecked()) {
                    submitBookingRequest(userSession.getPickupLatLng().latitude + "," + userSession.getPickupLatLng().longitude,
                            !isRoundTrip ? userSession.getDropLatLng().latitude + "," + userSession.getDropLatLng().longitude : "",
                            fromAddress,
                            toAddress, vehicleType, "HOURLY", isRoundTrip ? "Round Trip" : "One Way",
                            rbCard.isChecked() ? "Online" : "Cash", txtvehiclemodel.getText().toString());
                } else {
                    DialogUtils.showToast(this, "Choose payment method");
                }
                break;
        }
    }

    /**
     * Closes the screen for any FlagHolder, whatever its flag, including the one this activity
     * posts itself in onBookingCreated.
     */
    @Subscribe
    public void setBookingSuccess(final FlagHolder holder) {
        this.finish();
    }

    /**
     * Pages the package-length labels, choosing the six outstation or twelve hourly flags by
     * travelType without regard to case.
     */
    private class BookingPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // travelType must be non-null here; any value other than "OUTSTATION" in any case
            // gives the twelve hourly pages.
            return travelType.toUpperCase().equals("OUTSTATION") ? outstationPackages.length : hourlyPackages.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page when the data changes, rather than
            // keeping old views.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(PackagesBookingActivity.this).inflate(R.layout.item_layout, null);
            // timeText ends up pointing at the page built most recently, not the page on screen.
            timeText = view.findViewById(R.id.mtext_time);
            final String type = travelType.toUpperCase();
            switch (type) {
                case "OUTSTATION":
                    timeText.setText(outstationPackages[position].getName());
                    break;
                default:
                    timeText.setText(hourlyPackages[position].getName());
                    break;
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }
    }
}
