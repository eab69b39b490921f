/*
 * Drives each booking screen (in-city, outstation with its state and city lists, hourly packages,
 * valet parking) through a user's choices, confirms, and checks the booking the server recorded
 * via lastBooking. Screens are built from the intents their callers would send. Results of child
 * screens are delivered by hand with receiveResult. Fares load asynchronously, so tests first wait
 * for a known amount. The pager index is the count minus one: in-city is ₹175 for one hour plus
 * ₹150 per extra hour, and outstation is ₹1225 for one day plus ₹1200 per extra day.
 */
package com.cylelin.top4drivers.ui.confirmbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.RadioButton;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.confirmbooking.incity.FlagHolder;
import com.cylelin.top4drivers.service.GetVehicleTypeService;
import com.cylelin.top4drivers.ui.confirmbooking.incity.InCityBookingActivity;
import com.cylelin.top4drivers.ui.confirmbooking.outstation.OutstationBookingActivity;
import com.cylelin.top4drivers.ui.confirmbooking.outstation.cityselection.CitySelectionActivity;
import com.cylelin.top4drivers.ui.confirmbooking.outstation.stateselection.StateSelectionActivity;
import com.cylelin.top4drivers.ui.confirmbooking.packages.PackagesBookingActivity;
import com.cylelin.top4drivers.ui.confirmbooking.valetparking.ValetParkingBookingActivity;
import com.cylelin.top4drivers.ui.vehiclelist.VehicleActivity;
import com.cylelin.top4drivers.app.AppController;
import com.squareup.otto.Subscribe;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Booking a driver, driven through the booking screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends BookingTestSupport {

    /**
     * Opens a round trip, IN CITY, Sedan, Manual, and returns once ₹175 (one hour) shows, so the
     * fares have loaded.
     */
    private InCityBookingActivity openInCity() {
        Intent intent = InCityBookingActivity.newIntent(AppController.getInstance(), true, "Anna Nagar, Chennai", "", "Sedan", "IN CITY", "Manual", vehicles());
        InCityBookingActivity a = Robolectric.buildActivity(InCityBookingActivity.class, intent).setup().get();
        waitFor(() -> text(a, R.id.tv_est_amount).equals("₹175"));
        return a;
    }

    @Test
    public void inCityBookingWithDateHoursVehicleModelAndPayment() {
        // Collects every FlagHolder posted on the app's bus. It is registered before the screen
        // opens, so no event is missed, and the test expects exactly one after the booking.
        List<Object> posted = new ArrayList<>();
        Object subscriber = new Object() {
            @Subscribe
            public void booked(FlagHolder flag) {
                posted.add(flag);
            }
        };
        AppController.getInstance().getBus().register(subscriber);
        InCityBookingActivity a = openInCity();
        assertEquals("IN CITY - ROUND TRIP", text(a, R.id.tv_booking_title));
        assertEquals("Honda City", text(a, R.id.txt_vehiclemodel));

        // Vehicle category SUV, Automatic; the model is cleared and chosen again on the vehicle screen.
        click(a, R.id.txt_vehicle);
        // In the vehicle dialog, scroll position 2 is the SUV category. With Automatic ticked, the
        // label reads "SUV-Automatic".
        Dialog vehicleDialog = dialog();
        ((DiscreteScrollView) vehicleDialog.findViewById(R.id.rv_discrete_scroll)).scrollToPosition(2);
        ((RadioButton) vehicleDialog.findViewById(R.id.rb_automatic)).setChecked(true);
        vehicleDialog.findViewById(R.id.btn_submit).performClick();
        // Changing the category loads the fares again and clears the vehicle model, which must
        // then be chosen on the vehicle screen.
        waitFor(() -> text(a, R.id.tv_est_amount).equals("₹175"));
        assertEquals("SUV-Automatic", text(a, R.id.txt_vehicle));
        assertEquals("", text(a, R.id.txt_vehiclemodel));
        click(a, R.id.select_car_type);
        // The vehicle screen is started for a result. Its veh_type extra becomes the shown model.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(VehicleActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("veh_category", "Automatic").putExtra("veh_type", "Toyota Innova"));
        assertEquals("Toyota Innova", text(a, R.id.txt_vehiclemodel));

        // Tomorrow at 10:30.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        click(a, R.id.txt_currentdate);
        DatePickerDialog dpd = (DatePickerDialog) a.getSupportFragmentManager().findFragmentByTag("ChangeDate Picker");
        // The day is selected on the picker and OK is tapped. After idling, the time picker that
        // OK opens is the last fragment added.
        dpd.onDayOfMonthSelected(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        dpd.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        TimePickerDialog tpd = (TimePickerDialog) a.getSupportFragmentManager().getFragments().get(a.getSupportFragmentManager().getFragments().size() - 1);
        ((RadialPickerLayout) tpd.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)).setTime(new Timepoint(10, 30));
        tpd.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        // The label shows a relative day with a 12-hour time. The booking records the date as
        // dd/MM/yyyy and the time as 24-hour "10:30".
        assertEquals("Tomorrow@10:30 AM", text(a, R.id.txt_currentdate));

        // Three hours on the coverflow, paid in cash.
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(2);
        // Page index 2 means three hours: 175 + 2 × 150 = 475.
        idle();
        assertEquals("₹475", text(a, R.id.tv_est_amount));
        ((RadioButton) a.findViewById(R.id.rb_cash)).setChecked(true);
        click(a, R.id.txt_confirmbooking);
        waitFor(a::isFinishing);

        Map<String, Object> b = lastBooking();
        assertEquals("IN CITY", b.get("triptype"));
        assertEquals("Round Trip", b.get("TravelType"));
        // The expected date is formatted from the same Calendar, so the test holds on any day.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(tomorrow.getTime()), b.get("TravelDate"));
        assertEquals("10:30", b.get("TravelTime"));
        assertEquals("3", b.get("NOH"));
        assertEquals(475.0, b.get("tripamt"));
        assertEquals("SUV", b.get("VehicleCategory"));
        assertEquals("Toyota Innova", b.get("VehicleType"));
        assertEquals("Cash", b.get("paymenttype"));
        assertEquals("Anna Nagar, Chennai", b.get("PickupPlace"));
        assertEquals("13.0827,80.2707", b.get("pickuplatlon"));
        // Exactly one FlagHolder was posted for the one booking.
        assertEquals(1, posted.size());
        AppController.getInstance().getBus().unregister(subscriber);
    }

    @Test
    public void inCityOneWayIsPricedByTheDistance() {
        AppController.getInstance().getPrefs().setDropLatitude("12.9249");
        AppController.getInstance().getPrefs().setDropLongitude("80.1");
        // roundTrip false, with a drop place name, makes a one-way trip. Its drop coordinates come
        // from the preferences set above.
        Intent intent = InCityBookingActivity.newIntent(AppController.getInstance(), false, "Anna Nagar, Chennai", "Tambaram, Chennai", "Sedan", "IN CITY", "Manual", vehicles());
        InCityBookingActivity a = Robolectric.buildActivity(InCityBookingActivity.class, intent).setup().get();
        waitFor(() -> text(a, R.id.tv_est_amount).startsWith("₹"));
        assertEquals("IN CITY - ONE WAY TRIP", text(a, R.id.tv_booking_title));
        // A one-way in-city trip has no hours coverflow. Its fare depends on the distance, so it
        // is only required to exceed ₹175.
        assertEquals(View.GONE, a.findViewById(R.id.rv_coverflow).getVisibility());
        // substring(1) drops the rupee sign before parsing.
        double shown = Double.parseDouble(text(a, R.id.tv_est_amount).substring(1));
        assertTrue(shown > 175);
        ((RadioButton) a.findViewById(R.id.rb_cash)).setChecked(true);
        click(a, R.id.txt_confirmbooking);
        waitFor(a::isFinishing);
        Map<String, Object> b = lastBooking();
        assertEquals("One Way", b.get("TravelType"));
        // The booked amount equals the shown amount exactly.
        assertEquals(shown, b.get("tripamt"));
        assertEquals("12.9249,80.1", b.get("droplatlon"));
        assertEquals("Tambaram, Chennai", b.get("DropPlace"));
    }

    @Test
    public void couponRowListsCouponsAndTheChosenCodeIsBooked() {
        InCityBookingActivity a = openInCity();
        // With no coupon applied, the coupon row opens the list dialog.
        click(a, R.id.rel_coupon_list);
        // Three coupons are listed; index 1 is TOP4DRIVE and, below, index 2 is SAFE50.
        chooseCoupon(3, 1);
        assertEquals("TOP4DRIVE", text(a, R.id.txt_applied_coupon));
        assertEquals("Coupon Applied", text(a, R.id.txt_promocode));
        // The arrow removes the applied coupon, and with none applied it lists them again.
        click(a, R.id.img_right_arow);
        assertEquals("", text(a, R.id.txt_applied_coupon));
        assertEquals("Apply Coupon", text(a, R.id.txt_promocode));
        // With the coupon removed, the same arrow now opens the list again.
        click(a, R.id.img_right_arow);
        chooseCoupon(3, 2);
        assertEquals("SAFE50", text(a, R.id.txt_applied_coupon));
        ((RadioButton) a.findViewById(R.id.rb_card)).setChecked(true);
        click(a, R.id.txt_confirmbooking);
        waitFor(a::isFinishing);
        assertEquals("SAFE50", lastBooking().get("Couponcode"));
        assertEquals("Online", lastBooking().get("paymenttype"));
    }

    /**
     * Waits for the dialog to show its list, then for the expected count and a bound holder at the
     * index, because the coupons fill in after the dialog opens.
     */
    private void chooseCoupon(int listed, int index) {
        waitFor(() -> dialog().isShowing() && dialog().findViewById(R.id.recycle_couponlist) != null);
        RecyclerView coupons = dialog().findViewById(R.id.recycle_couponlist);
        waitFor(() -> coupons.getAdapter().getItemCount() == listed && coupons.findViewHolderForAdapterPosition(index) != null);
        coupons.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    @Test
    public void outstationBookingToAChosenStateAndCityForSomeDays() {
        // Starting the vehicle-type service fills the service-states JSON in the preferences. The
        // state list reads it, so the test waits until it is not empty.
        Robolectric.buildService(GetVehicleTypeService.class).create().startCommand(0, 1);
        waitFor(() -> !AppController.getInstance().getPrefs().getServiceStatesJson().isEmpty());
        Intent home = InCityBookingActivity.newIntent(AppController.getInstance(), true, "Anna Nagar, Chennai", "", "Sedan", "OUTSTATION", "Manual", vehicles());
        StateSelectionActivity states = Robolectric.buildActivity(StateSelectionActivity.class, home.setClass(AppController.getInstance(), StateSelectionActivity.class)).setup().get();
        RecyclerView stateList = states.findViewById(R.id.recyclerview);
        ((EditText) states.findViewById(R.id.et_search_state)).setText("tamil");
        waitFor(() -> stateList.getAdapter().getItemCount() == 1 && stateList.findViewHolderForAdapterPosition(0) != null);
        stateList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(states.isFinishing());

        // Choosing the state finishes the list and starts the outstation screen, which at once
        // starts the city list for a result.
        OutstationBookingActivity os = Robolectric.buildActivity(OutstationBookingActivity.class, shadowOf(states).getNextStartedActivity()).setup().get();
        Intent citiesIntent = shadowOf(os).getNextStartedActivityForResult().intent;
        CitySelectionActivity cities = Robolectric.buildActivity(CitySelectionActivity.class, citiesIntent).setup().get();
        RecyclerView cityList = cities.findViewById(R.id.recyclerview);
        // The user's own city (Chennai) is not offered.
        waitFor(() -> cityList.getAdapter().getItemCount() == 3 && cityList.findViewHolderForAdapterPosition(1) != null);
        // Madurai is index 1 of the three cities offered.
        assertEquals("Madurai", text(cityList.findViewHolderForAdapterPosition(1).itemView, R.id.tv_state_city));
        cityList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(cities.isFinishing());
        shadowOf(os).receiveResult(citiesIntent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());

        // One day to Madurai costs ₹1225.
        waitFor(() -> text(os, R.id.tv_est_amount).equals("₹1225"));
        assertEquals("OUTSTATION - ROUND TRIP", text(os, R.id.tv_booking_title));
        assertEquals("Tamil Nadu / Madurai", text(os, R.id.confirm_drop_loc_txt));
        ((ViewPager) os.findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        // Page index 2 means three days: 1225 + 2 × 1200 = 3625, booked with NOD "3".
        assertEquals("₹3625", text(os, R.id.tv_est_amount));
        ((RadioButton) os.findViewById(R.id.rb_cash)).setChecked(true);
        click(os, R.id.txt_confirmbooking);
        waitFor(os::isFinishing);

        Map<String, Object> b = lastBooking();
        assertEquals("OUTSTATION", b.get("triptype"));
        assertEquals("3", b.get("NOD"));
        assertEquals(3625.0, b.get("tripamt"));
        // The screen shows "Tamil Nadu / Madurai", but the booking records the place joined by a
        // dash.
        assertEquals("Tamil Nadu-Madurai", b.get("DropPlace"));
        assertEquals("9.9252,78.1198", b.get("droplatlon"));
    }

    /**
     * Opens the outstation screen with state id "1" (Tamil Nadu). The city list it starts on
     * creation is answered with Madurai's name and coordinates.
     */
    private OutstationBookingActivity openOutstationToMadurai() {
        Intent intent = OutstationBookingActivity.createBookingIntent(AppController.getInstance(), true, "Anna Nagar, Chennai", "Sedan", "OUTSTATION", "Manual", "1", "Tamil Nadu", vehicles());
        OutstationBookingActivity os = Robolectric.buildActivity(OutstationBookingActivity.class, intent).setup().get();
        Intent madurai = new Intent().putExtra("CITY_NAME", "Madurai").putExtra("CITY_LAT", "9.9252").putExtra("CITY_LON", "78.1198");
        shadowOf(os).receiveResult(shadowOf(os).getNextStartedActivityForResult().intent, Activity.RESULT_OK, madurai);
        waitFor(() -> text(os, R.id.tv_est_amount).equals("₹1225"));
        return os;
    }

    @Test
    public void leavingTheCityListAgainKeepsTheChosenStateAndCity() {
        OutstationBookingActivity os = openOutstationToMadurai();
        click(os, R.id.confirm_drop_loc_txt);
        // Choosing Kerala starts the city list again. Cancelling that list must bring back the
        // earlier state and city.
        shadowOf(os).receiveResult(shadowOf(os).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("STATE_ID", "3").putExtra("STATE_NAME", "Kerala"));
        shadowOf(os).receiveResult(shadowOf(os).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        click(os, R.id.tv_select_city);
        Intent cities = shadowOf(os).getNextStartedActivityForResult().intent;
        // The city list is asked for with state id "1", so Kerala was dropped.
        assertEquals("1", cities.getStringExtra("stateId"));
        shadowOf(os).receiveResult(cities, Activity.RESULT_CANCELED, null);
        // Cancelling the city list leaves the outstation screen open.
        assertFalse(os.isFinishing());
        assertEquals("Tamil Nadu / Madurai", text(os, R.id.confirm_drop_loc_txt));
        ((RadioButton) os.findViewById(R.id.rb_cash)).setChecked(true);
        click(os, R.id.txt_confirmbooking);
        waitFor(os::isFinishing);
        assertEquals("Tamil Nadu-Madurai", lastBooking().get("DropPlace"));
    }

    @Test
    public void faresFetchedAgainAfterASwipeStartOnTheFirstPage() {
        OutstationBookingActivity os = openOutstationToMadurai();
        ((ViewPager) os.findViewById(R.id.pager)).setCurrentItem(3);
        idle();
        // Page index 3 means four days: 1225 + 3 × 1200 = 4825.
        assertEquals("₹4825", text(os, R.id.tv_est_amount));
        // Submitting the same category loads the fares again, and the pager returns to its first
        // page. The booking is then for one day at ₹1225, not four.
        chooseSedanAgain(os);
        waitFor(() -> text(os, R.id.tv_est_amount).equals("₹1225"));
        ((RadioButton) os.findViewById(R.id.rb_cash)).setChecked(true);
        click(os, R.id.txt_confirmbooking);
        waitFor(os::isFinishing);
        assertEquals("1", lastBooking().get("NOD"));
        assertEquals(1225.0, lastBooking().get("tripamt"));

        InCityBookingActivity a = openInCity();
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        // The same holds for in-city hours: after page 2 and a resubmit, the booking is for one
        // hour at ₹175.
        chooseSedanAgain(a);
        waitFor(() -> text(a, R.id.tv_est_amount).equals("₹175"));
        ((RadioButton) a.findViewById(R.id.rb_cash)).setChecked(true);
        click(a, R.id.txt_confirmbooking);
        waitFor(a::isFinishing);
        assertEquals("1", lastBooking().get("NOH"));
        assertEquals(175.0, lastBooking().get("tripamt"));
    }

    /** The vehicle dialog, submitted on the same category: the fares are fetched again. */
    private void chooseSedanAgain(Activity a) {
        // Position 1 in the vehicle carousel is the Sedan category these screens open with.
        click(a, R.id.txt_vehicle);
        ((DiscreteScrollView) dialog().findViewById(R.id.rv_discrete_scroll)).scrollToPosition(1);
        dialog().findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aCityListThatCannotLoadSaysSo() {
        // With no active network and the booking URL on port 1, the city screen cannot load its
        // list.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        System.setProperty("api.booking.url", "http://127.0.0.1:1/api/");
        CitySelectionActivity cities = Robolectric.buildActivity(CitySelectionActivity.class, CitySelectionActivity.createIntent(AppController.getInstance(), "1")).setup().get();
        // The unreachable address is in force only while the screen is built; the server's
        // settings are applied again right after.
        server.pointSettingsHere();
        waitFor(() -> "No Internet connection".equals(toast()));
        assertTrue(cities.findViewById(R.id.tv_no_data).isShown());
    }

    @Test
    public void hourlyPackageFaresBreakdownAndBooking() {
        Intent home = InCityBookingActivity.newIntent(AppController.getInstance(), true, "Anna Nagar, Chennai", "", "Sedan", "PACKAGE", "Manual", vehicles());
        PackagesBookingActivity a = Robolectric.buildActivity(PackagesBookingActivity.class, home.setClass(AppController.getInstance(), PackagesBookingActivity.class)).setup().get();
        // On the packages screen this id is the fares ViewPager; twelve packages are expected.
        ViewPager pager = a.findViewById(R.id.tv_est_amount);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 12);
        assertEquals("PACKAGES", text(a, R.id.tv_booking_title));
        pager.setCurrentItem(3);
        idle();
        View page = null;
        // Pages are fragments, so the test finds the page whose label is "4 Hours" to reach its
        // views.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getView() != null && text(f.getView(), R.id.txt_hours).equals("4 Hours")) page = f.getView();
        // The amount is the base fare plus the booking charge: 600 + 25 = 625, as the breakdown
        // below shows.
        assertEquals("₹625.0", text(page, R.id.txt_amount));
        // This icon on the page opens the fare breakdown dialog.
        page.findViewById(R.id.imageView3).performClick();
        idle();
        Dialog fare = dialog();
        assertEquals("600.0", text(fare, R.id.txt_basefare));
        assertEquals("25.0", text(fare, R.id.txt_booking_charge));
        assertEquals("₹ 625.0", text(fare, R.id.txt_total));
        fare.findViewById(R.id.btn_ok).performClick();
        assertFalse(fare.isShowing());

        ((RadioButton) a.findViewById(R.id.rb_cash)).setChecked(true);
        click(a, R.id.txt_confirmbooking);
        waitFor(a::isFinishing);
        Map<String, Object> b = lastBooking();
        assertEquals("HOURLY", b.get("triptype"));
        assertEquals("4", b.get("NOH"));
        // An hourly package is booked for one day.
        assertEquals("1", b.get("NOD"));
        assertEquals(625.0, b.get("tripamt"));
        assertEquals("Sedan", b.get("VehicleCategory"));
        assertEquals("Honda City", b.get("VehicleType"));
    }

    /** The packages screen as Home opens it, once its fare request has been answered. */
    private ActivityController<PackagesBookingActivity> openPackages(boolean roundTrip) {
        // For a one-way trip, Tambaram is passed as the drop place; a round trip has none.
        Intent home = InCityBookingActivity.newIntent(AppController.getInstance(), roundTrip, "Anna Nagar, Chennai", roundTrip ? "" : "Tambaram, Chennai", "Sedan", "PACKAGE", "Manual", vehicles());
        ActivityController<PackagesBookingActivity> c = Robolectric.buildActivity(PackagesBookingActivity.class, home.setClass(AppController.getInstance(), PackagesBookingActivity.class)).setup();
        waitFor(() -> ((ViewPager) c.get().findViewById(R.id.tv_est_amount)).getAdapter() != null);
        return c;
    }

    @Test
    public void oneWayPackageBooksItsDropAndThePackageShownAfterAFareReload() {
        AppController.getInstance().getPrefs().setDropLatitude("12.9249");
        AppController.getInstance().getPrefs().setDropLongitude("80.1");
        PackagesBookingActivity a = openPackages(false).get();
        ViewPager pager = a.findViewById(R.id.tv_est_amount);
        // The adapter is kept so a reload can be detected: a new adapter object means the fares
        // came back.
        Object fares = pager.getAdapter();
        pager.setCurrentItem(3);
        idle();
        // Submitting the vehicle again reloads the fares; the pager starts over at one hour.
        click(a, R.id.txt_vehicle);
        dialog().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> pager.getAdapter() != fares);
        ((RadioButton) a.findViewById(R.id.rb_cash)).setChecked(true);
        click(a, R.id.txt_confirmbooking);
        waitFor(a::isFinishing);
        Map<String, Object> b = lastBooking();
        // After the reload the booking is for one hour at ₹175, though page 3 was chosen before.
        assertEquals("1", b.get("NOH"));
        assertEquals(175.0, b.get("tripamt"));
        assertEquals("12.9249,80.1", b.get("droplatlon"));
        assertEquals("Tambaram, Chennai", b.get("DropPlace"));
    }

    @Test
    public void packageScreenRecreatedBySystemShowsItsPackagesAgain() {
        ActivityController<PackagesBookingActivity> c = openPackages(true);
        // recreate destroys and rebuilds the activity, which must then load its fares again and
        // show the one-hour page.
        c.recreate();
        waitFor(() -> ((ViewPager) c.get().findViewById(R.id.tv_est_amount)).getAdapter() != null);
        boolean oneHour = false;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments())
            oneHour |= f.getView() != null && text(f.getView(), R.id.txt_hours).equals("1 Hour");
        assertTrue(oneHour);
    }

    @Test
    public void packagesWithoutFaresAreNotBooked() {
        // Home opens packages without checking the pickup; outside the service area no fares come back.
        AppController.getInstance().getPrefs().setPickupLatitude("28.6139");
        AppController.getInstance().getPrefs().setPickupLongitude("77.2090");
        // openPackages waits only for an adapter. Here no fares arrive, so confirming shows a
        // toast and the other-person row starts nothing.
        PackagesBookingActivity a = openPackages(true).get();
        ((RadioButton) a.findViewById(R.id.rb_cash)).setChecked(true);
        click(a, R.id.txt_confirmbooking);
        assertEquals("Something went wrong", toast());
        click(a, R.id.rel_peronal);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        assertNull(lastBooking());
    }

    @Test
    public void valetParkingForSeveralDriversAndHours() {
        ValetParkingBookingActivity a = openValet();
        assertEquals("VALET PARKING", text(a, R.id.tv_booking_title));
        ViewPager hours = a.findViewById(R.id.pager);
        // Valet parking for IN CITY offers twelve hour pages; for OUTSTATION it offers six.
        assertEquals(12, hours.getAdapter().getCount());
        ((EditText) a.findViewById(R.id.et_driver_count)).setText("3");
        // Page index 4 is booked as NOH "5", and the typed driver count of 3 is booked as NOD.
        hours.setCurrentItem(4);
        ((RadioButton) a.findViewById(R.id.rb_cash)).setChecked(true);
        click(a, R.id.txt_confirmbooking);
        waitFor(a::isFinishing);
        Map<String, Object> b = lastBooking();
        assertEquals("3", b.get("NOD"));
        assertEquals("5", b.get("NOH"));
        // The valet booking carries an amount of 0.0.
        assertEquals(0.0, b.get("tripamt"));
        assertEquals("Sedan", b.get("VehicleCategory"));
        assertEquals("Honda City", b.get("VehicleType"));
    }

    private ValetParkingBookingActivity openValet() {
        Intent intent = ValetParkingBookingActivity.newIntent(AppController.getInstance(), true, "Anna Nagar, Chennai", "", "Sedan", "IN CITY", "Manual", vehicles());
        return Robolectric.buildActivity(ValetParkingBookingActivity.class, intent).setup().get();
    }

    @Test
    public void valetParkingOnAnOutstationTripFromAnotherPickup() {
        Intent intent = ValetParkingBookingActivity.newIntent(AppController.getInstance(), true, "Anna Nagar, Chennai", "", "Sedan", "OUTSTATION", "Manual", vehicles());
        ValetParkingBookingActivity a = Robolectric.buildActivity(ValetParkingBookingActivity.class, intent).setup().get();
        ViewPager hours = a.findViewById(R.id.pager);
        assertEquals(6, hours.getAdapter().getCount());
        hours.setCurrentItem(4);
        click(a, R.id.confirm_pickup_loc_txt);
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        // The place search result replaces the pickup. Its extras are an available flag, the place
        // name, and its latitude and longitude as doubles.
        shadowOf(a).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("available", true).putExtra("AUTOCOMPLETE_DATA", "Adyar, Chennai")
                .putExtra("AUTOCOMPLETE_DATA_LAT", 13.0012).putExtra("AUTOCOMPLETE_DATA_LON", 80.2565));
        ((EditText) a.findViewById(R.id.et_driver_count)).setText("2");
        ((RadioButton) a.findViewById(R.id.rb_cash)).setChecked(true);
        click(a, R.id.txt_confirmbooking);
        waitFor(a::isFinishing);
        Map<String, Object> b = lastBooking();
        assertEquals("5", b.get("NOH"));
        assertEquals("Adyar, Chennai", b.get("PickupPlace"));
        assertEquals("13.0012,80.2565", b.get("pickuplatlon"));
    }

    @Test
    public void confirmingIsRefusedUntilModelPaymentAndDriversAreGiven() {
        InCityBookingActivity a = openInCity();
        // Payment is checked first, both for confirming and for the other-person row.
        click(a, R.id.txt_confirmbooking);
        assertEquals("Choose payment method", toast());
        click(a, R.id.rel_peronal);
        assertEquals("Choose payment method", toast());
        ((RadioButton) a.findViewById(R.id.rb_cash)).setChecked(true);
        click(a, R.id.txt_vehicle);
        ((DiscreteScrollView) dialog().findViewById(R.id.rv_discrete_scroll)).scrollToPosition(0);
        dialog().findViewById(R.id.btn_submit).performClick();
        idle();
        click(a, R.id.txt_confirmbooking);
        assertEquals("Please select vehicle model", toast());

        ValetParkingBookingActivity v = openValet();
        ((RadioButton) v.findViewById(R.id.rb_cash)).setChecked(true);
        ((EditText) v.findViewById(R.id.et_driver_count)).setText("1");
        click(v, R.id.txt_confirmbooking);
        // Valet parking refuses fewer than two drivers.
        assertEquals("Enter atleast 2 drivers...", toast());
        assertFalse(a.isFinishing() || v.isFinishing());
        assertNull(lastBooking());
    }

    @Test
    public void aBookingTheServerRefusesKeepsTheScreenOpen() {
        // Valet parking asks for no fare first: a pickup outside the service area is refused only on booking.
        AppController.getInstance().getPrefs().setPickupLatitude("28.6139");
        AppController.getInstance().getPrefs().setPickupLongitude("77.2090");
        ValetParkingBookingActivity v = openValet();
        ((RadioButton) v.findViewById(R.id.rb_cash)).setChecked(true);
        ((EditText) v.findViewById(R.id.et_driver_count)).setText("2");
        click(v, R.id.txt_confirmbooking);
        // The refusal comes from the server's reply, so the toast is awaited instead of read at
        // once.
        waitFor(() -> "Something went wrong".equals(toast()));
        assertFalse(v.isFinishing());
        assertNull(lastBooking());
    }
}
