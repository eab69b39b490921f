/*
 * Robolectric tests for the home map screen. They cover how the pickup follows the map, the
 * nearest-driver message for each car and driver category, where Set Pickup leads for each trip
 * type, the polling of an active booking, cancelling with a reason, the side menu and asking again
 * for location permission. Each test starts from HomeTestBase's signed-in state, with a GPS fix at
 * T. Nagar and cached trip types, then opens HomeActivity and waits with waitFor, because
 * addresses, driver times and booking status arrive asynchronously. Expected driver messages come
 * from the same backend API that the screen queries, so they follow the server's data. Started
 * screens are taken one at a time through nextActivity, and each call consumes the next started
 * intent in order.
 */
package com.cylelin.top4drivers.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.confirmbooking.incity.InCityBookingActivity;
import com.cylelin.top4drivers.ui.confirmbooking.outstation.OutstationBookingActivity;
import com.cylelin.top4drivers.ui.confirmbooking.outstation.stateselection.StateSelectionActivity;
import com.cylelin.top4drivers.ui.confirmbooking.packages.PackagesBookingActivity;
import com.cylelin.top4drivers.ui.confirmbooking.valetparking.ValetParkingBookingActivity;
import com.cylelin.top4drivers.ui.diverjobs.DriverJobsHomeActivity;
import com.cylelin.top4drivers.ui.home.aboutus.AboutUsActivity;
import com.cylelin.top4drivers.ui.home.customercare.CustomerCareActivity;
import com.cylelin.top4drivers.ui.home.emergency.EmergencyActivity;
import com.cylelin.top4drivers.ui.home.feedback.CustomerFeedbackActivity;
import com.cylelin.top4drivers.ui.home.history.BookingHistoryActivity;
import com.cylelin.top4drivers.ui.home.livetrack.LiveTrackActivity;
import com.cylelin.top4drivers.ui.home.payment.PaymentConformatonActivity;
import com.cylelin.top4drivers.ui.home.tariff.TariffActivity;
import com.cylelin.top4drivers.ui.home.termsandcondtiton.TermsandCondtionActivity;
import com.cylelin.top4drivers.ui.autocomplete.AutoCompleteActivity;
import com.cylelin.top4drivers.ui.profile.ProfileActivity;
import com.cylelin.top4drivers.ui.signin.SigninActivity;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import app.driver.data.model.response.trips.PastTrip;
import com.client.core.data.model.distance.DistanceElement;
import com.client.core.data.model.distance.DistanceResponse;

public class HomeTest extends HomeTestBase {

    @Test
    public void panningChecksServiceAreaShowsAndStoresThePickup() {
        // startHome returns only after the pickup address, the stored pickup and the minutes label
        // are all ready.
        HomeActivity home = startHome();
        assertEquals("T. Nagar, Chennai, Tamil Nadu 600017, India", text(home, R.id.edt_home_pickup));
        // The position the camera settles on is stored as the pickup, so it must match the GPS fix
        // to within a millionth of a degree.
        assertEquals(T_NAGAR.latitude, prefs.getPickupLatLng().latitude, 1e-6);

        // The camera move reaches the screen the same way a user's drag would.
        pan(home, new LatLng(13.0012, 80.2565));
        // The shown address and the stored pickup are awaited separately, since either may update
        // first.
        waitFor(() -> text(home, R.id.edt_home_pickup).startsWith("Adyar, Chennai"));
        waitFor(() -> Math.abs(prefs.getPickupLatLng().latitude - 13.0012) < 1e-6);
        long settled = System.currentTimeMillis() + 1000; // replies still on their way for Adyar land first
        waitFor(() -> System.currentTimeMillis() > settled);

        // Out at sea, far from every served city: the pickup is dropped and Set Pickup shows the server's reason.
        pan(home, new LatLng(15.5, 85.5));
        // A stored latitude of 0 is how the test sees that the out-of-area pickup was dropped.
        waitFor(() -> prefs.getPickupLatLng().latitude == 0);
        home.findViewById(R.id.btn_set_pickup).performClick();
        // The button only shows the server's message, so the next assertion finds no booking
        // screen started.
        assertEquals("No service available at the pickup location", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void carCarouselAsksForNearbyDriversOfTheChosenCar() {
        HomeActivity home = startHome();
        // Both expected messages are computed up front from the backend, for the same coordinates
        // the screen uses.
        String hatchback = nearest("Manual", "Hatchback"), sedan = nearest("Manual", "Sedan");
        // If both cars had the same nearest time, the wait after the click would pass even if the
        // click changed nothing.
        assertFalse(hatchback.equals(sedan));
        // The first expected message is Hatchback's, so the carousel must start on Hatchback, with
        // Sedan at position 1.
        waitFor(() -> text(home, R.id.tv_mins).equals(hatchback));

        RecyclerView cars = home.findViewById(R.id.dsv_select_car);
        // View holders exist only after layout, so the test waits for position 1 to be bound
        // before clicking it.
        waitFor(() -> cars.findViewHolderForAdapterPosition(1) != null);
        cars.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_container).performClick();
        waitFor(() -> text(home, R.id.tv_mins).equals(sedan));
        RadioGroup categories = home.findViewById(R.id.rg_select_car_type);
        // The category buttons follow the cached trip-type JSON in order: Manual, then Automatic.
        assertEquals("Manual", ((RadioButton) categories.getChildAt(0)).getText().toString());
        assertEquals("Automatic", ((RadioButton) categories.getChildAt(1)).getText().toString());
    }

    @Test
    public void savedDriverCategoryIsCheckedAndBooked() {
        // The server offers a third driver category; the user's saved one is in the middle.
        prefs.setTripTypeJson(prefs.getTripTypeJson().replaceFirst("(\\{\"driverCategoryName\":\"Automatic\",\"driverCategoryId\":2\\})",
                "$1,{\"driverCategoryName\":\"Electric\",\"driverCategoryId\":3}"));
        // After the regex rewrite the categories are Manual, Automatic and Electric. The saved
        // Automatic is therefore the middle button, not an end one.
        prefs.setUserSegment("Hatchback");
        prefs.setUserVehicleType("Automatic");
        HomeActivity home = homeWithPickup();
        // Child 1 being checked shows that the saved category name picks its button among three.
        assertTrue(((RadioButton) ((RadioGroup) home.findViewById(R.id.rg_select_car_type)).getChildAt(1)).isChecked());
        home.findViewById(R.id.btn_set_pickup).performClick();
        tripSheetChoice(home, R.id.rb_round_trip);
        // The booking screen gets the category by name in DRIVER_CATEGORY.
        assertEquals("Automatic", nextActivity().getStringExtra("DRIVER_CATEGORY"));
    }

    @Test
    public void setPickupBooksBeforeTheTripTypesAreLoaded() {
        // An empty cache acts as trip types that have not loaded yet. Round trip must still lead
        // to in-city booking.
        prefs.setTripTypeJson("");
        // homeWithPickup is used because the minutes label that startHome waits for may never show
        // here.
        HomeActivity home = homeWithPickup();
        home.findViewById(R.id.btn_set_pickup).performClick();
        tripSheetChoice(home, R.id.rb_round_trip);
        assertEquals(InCityBookingActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    /** Opens Home and waits for its pickup, whether or not drivers of the chosen car are near. */
    private HomeActivity homeWithPickup() {
        // Unlike startHome, this wait skips the minutes label, which may stay hidden when no
        // drivers are near.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> text(home, R.id.edt_home_pickup).endsWith("India") && prefs.getPickupLatLng().latitude != 0);
        return home;
    }

    @Test
    public void withoutAFixHomeShowsDriversAtTheLastPickup() {
        // The phone has no fix yet; the pickup is the one kept from the last session.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // The saved pickup equals T_NAGAR, the point nearest() queries, so the expected message
        // matches what the screen should ask for.
        prefs.setPickupLatitude("13.0418");
        prefs.setPickupLongitude("80.2341");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String hatchback = nearest("Manual", "Hatchback");
        waitFor(() -> text(home, R.id.tv_mins).equals(hatchback));
    }

    @Test
    public void locationDenialAsksAgainUntilTheUserChoseNotToBeAsked() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The loop runs twice. If the system still shows a rationale, Home must ask again; once
        // the user chose not to be asked, it must not.
        for (boolean systemStillAsks : new boolean[]{true, false}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], systemStillAsks);
            // Clearing the recorded request means the assertion sees only a request made by this
            // callback, not one made during setup.
            ReflectionHelpers.setField(shadowOf(home), "lastRequestedPermission", null);
            home.onRequestPermissionsResult(151, asked, denied);
            // A non-null last request means Home asked for the permission again.
            assertEquals(systemStillAsks, shadowOf(home).getLastRequestedPermission() != null);
        }
    }

    /** The message Home should show for the nearest driver that the server finds for this car and category. */
    private static String nearest(String category, String car) {
        // The request goes straight to the backend API and blocks until the first response
        // arrives.
        DistanceResponse r = AppController.getInstance().getBackendApi()
                .fetchNearestDrivers("13.0418", "80.2341", "10", category, car).toBlocking().first();
        int min = Integer.MAX_VALUE;
        // The smallest duration wins: durations "7", "4" and "12" give "Nearest driver is only 4
        // mins away..". With no data, min stays Integer.MAX_VALUE, and a non-numeric duration
        // throws NumberFormatException.
        for (DistanceElement e : r.getData()) min = Math.min(min, Integer.parseInt(e.getDuration()));
        return "Nearest driver is only " + min + " mins away..";
    }

    @Test
    public void setPickupOpensTheBookingScreenOfTheTripType() {
        HomeActivity home = startHome();
        // The pickup is read before any click so that each booking intent's FROM_ADDRESS can be
        // checked against it.
        String pickup = text(home, R.id.edt_home_pickup);

        home.findViewById(R.id.btn_set_pickup).performClick();
        // Round trip in the sheet leads to in-city booking with ISROUNDTRIP set.
        tripSheetChoice(home, R.id.rb_round_trip);
        Intent inCity = nextActivity();
        assertEquals(InCityBookingActivity.class.getName(), inCity.getComponent().getClassName());
        assertTrue(inCity.getBooleanExtra("ISROUNDTRIP", false));
        assertEquals(pickup, inCity.getStringExtra("FROM_ADDRESS"));
        assertEquals("IN CITY", inCity.getStringExtra("TRIP_TYPE"));

        tripType(home, "PACKAGE").performClick();
        // For a package trip, Set Pickup opens the packages screen directly, with no trip sheet to
        // answer.
        home.findViewById(R.id.btn_set_pickup).performClick();
        Intent packages = nextActivity();
        assertEquals(PackagesBookingActivity.class.getName(), packages.getComponent().getClassName());
        assertEquals("PACKAGE", packages.getStringExtra("TRIP_TYPE"));

        // Outstation asks for the destination state first, then opens the outstation booking screen.
        tripType(home, "OUTSTATION").performClick();
        home.findViewById(R.id.btn_set_pickup).performClick();
        tripSheetChoice(home, R.id.rb_one_way);
        Intent states = nextActivity();
        assertEquals(StateSelectionActivity.class.getName(), states.getComponent().getClassName());
        // The default of true makes this check show that the extra was explicitly set to false.
        assertFalse(states.getBooleanExtra("ISROUNDTRIP", true));
        // The picker is built from the intent Home sent, so the choice of state carries Home's
        // extras on to the outstation booking screen.
        StateSelectionActivity picker = Robolectric.buildActivity(StateSelectionActivity.class, states).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent outstation = nextActivity();
        assertEquals(OutstationBookingActivity.class.getName(), outstation.getComponent().getClassName());
        assertEquals("OUTSTATION", outstation.getStringExtra("TRIP_TYPE"));
        // FROM_ADDRESS survives the hop through state selection unchanged.
        assertEquals(pickup, outstation.getStringExtra("FROM_ADDRESS"));
    }

    /**
     * Finds a trip type by its visible label. An AssertionError names any label that is missing.
     */
    private static RadioButton tripType(HomeActivity home, String name) {
        RadioGroup trips = home.findViewById(R.id.rg_select_trip);
        for (int i = 0; i < trips.getChildCount(); i++)
            if (((RadioButton) trips.getChildAt(i)).getText().toString().equals(name)) return (RadioButton) trips.getChildAt(i);
        throw new AssertionError("no trip type " + name);
    }

    private static void tripSheetChoice(HomeActivity home, int choice) {
        // The sheet is a fragment tagged "trip_dialog". Both its presence and its inflated view
        // are awaited, since getView is null until the view is created.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("trip_dialog") != null
                && home.getSupportFragmentManager().findFragmentByTag("trip_dialog").getView() != null);
        home.getSupportFragmentManager().findFragmentByTag("trip_dialog").getView().findViewById(choice).performClick();
    }

    @Test
    public void oneWayInCityNeedsADropBeforeBooking() {
        HomeActivity home = startHome();
        home.findViewById(R.id.btn_set_pickup).performClick();
        tripSheetChoice(home, R.id.rb_one_way);
        // One way shows the drop card and at once opens the place search with picktype false.
        assertTrue(shown(home, R.id.card_home_drop));
        Intent dropSearch = nextActivity();
        assertEquals(AutoCompleteActivity.class.getName(), dropSearch.getComponent().getClassName());
        assertFalse(dropSearch.getBooleanExtra("picktype", true));

        // The user backs out of the drop search: Set Drop asks for a drop instead of booking.
        home.findViewById(R.id.btn_set_pickup).performClick();
        // With no drop chosen, the button asks for one, and the next assertion finds nothing
        // started.
        assertEquals("Enter Drop Location", toast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // A drop chosen in the search: Schedule opens the one-way booking with that drop.
        shadowOf(home).receiveResult(dropSearch, Activity.RESULT_OK, new Intent().putExtra("available", true)
                .putExtra("AUTOCOMPLETE_DATA", "Adyar, Chennai").putExtra("AUTOCOMPLETE_DATA_LAT", 13.0012).putExtra("AUTOCOMPLETE_DATA_LON", 80.2565));
        // The test idles so Home handles the result before the label and the drop field are
        // checked.
        idle();
        // Once a drop is set, the same button reads Schedule.
        assertEquals("Schedule", text(home, R.id.btn_set_pickup));
        String drop = text(home, R.id.edt_home_drop);
        assertTrue(drop.startsWith("Adyar"));

        // Another car chosen with the map on the drop: the pickup stays where it was.
        RecyclerView cars = home.findViewById(R.id.dsv_select_car);
        waitFor(() -> cars.findViewHolderForAdapterPosition(1) != null);
        cars.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_container).performClick();
        String sedan = nearest("Manual", "Sedan");
        waitFor(() -> text(home, R.id.tv_mins).equals(sedan));
        // Changing cars while the map is on the drop leaves the stored pickup at T. Nagar.
        assertEquals(T_NAGAR.latitude, prefs.getPickupLatLng().latitude, 1e-6);
        home.findViewById(R.id.btn_set_pickup).performClick();
        Intent oneWay = nextActivity();
        assertEquals(InCityBookingActivity.class.getName(), oneWay.getComponent().getClassName());
        assertFalse(oneWay.getBooleanExtra("ISROUNDTRIP", true));
        // The booking gets the drop exactly as Home showed it.
        assertEquals(drop, oneWay.getStringExtra("TO_ADDRESS"));
    }

    @Test
    public void bookingStatusIsPolledWhileHomeShows() {
        // book() makes a round trip from T. Nagar, and assignDriver gives it a driver before Home
        // opens.
        String booking = book();
        server.assignDriver(booking);
        HomeActivity home = startHome();
        // Both buttons appear only after a status poll sees the assigned booking.
        waitFor(() -> shown(home, R.id.fab_cancel) && shown(home, R.id.fab_track));

        home.findViewById(R.id.fab_track).performClick();
        Intent track = nextActivity();
        assertEquals(LiveTrackActivity.class.getName(), track.getComponent().getClassName());
        // The tracked trip is passed as a serialized PastTrip. Its pickup matches the coordinates
        // used in book().
        PastTrip trip = (PastTrip) track.getSerializableExtra("PASTTRIP");
        assertEquals("13.0418", trip.getPickupLat());
        assertEquals("80.2341", trip.getPickupLon());
        // The driver code must equal the DriverId recorded by the server for this booking.
        assertEquals(server.booking(booking).get("DriverId"), trip.getDriverCode());

        // The driver ends the trip: the next poll hides the buttons and asks for the payment.
        server.completeTrip(booking);
        // nextActivity waits for the poll that sees the completed trip and opens payment.
        Intent pay = nextActivity();
        assertEquals(PaymentConformatonActivity.class.getName(), pay.getComponent().getClassName());
        assertFalse(shown(home, R.id.fab_cancel) || shown(home, R.id.fab_track));

        // A successful payment is posted as the gateway would send it. A fresh Home should then
        // ask for feedback instead of payment.
        post("putTransStatus", "{\"bookingid\":\"" + booking + "\",\"mobileNo\":\"" + mobile
                + "\",\"status\":\"TXN_SUCCESS\",\"orderId\":\"O1\"}");
        startHome();
        Intent rate = nextActivity();
        assertEquals(CustomerFeedbackActivity.class.getName(), rate.getComponent().getClassName());
    }

    @Test
    public void cancelFromHomeWithTheChosenReason() {
        String booking = book();
        HomeActivity home = startHome();
        waitFor(() -> shown(home, R.id.fab_cancel));

        home.findViewById(R.id.fab_cancel).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_cancel_reason) != null);
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Pressing OK with no reason selected only shows a toast.
        reasons.findViewById(R.id.btn_ok).performClick();
        assertEquals("Select atleast one reason...", toast());

        RecyclerView list = reasons.findViewById(R.id.rv_cancel_reason);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The reason text is read before the click so it can be compared with the CancelReason the
        // server stored.
        String reason = ((android.widget.TextView) first.findViewById(R.id.txt_reason)).getText().toString();
        first.performClick();
        reasons.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "Booking Cancelled".equals(toast()));
        assertEquals("CANCELLED", server.booking(booking).get("BookingStatus"));
        assertEquals(reason, server.booking(booking).get("CancelReason"));
        // The cancel button disappears once the booking is no longer active.
        waitFor(() -> !shown(home, R.id.fab_cancel));
    }

    @Test
    public void sideMenuOpensEachScreenHeaderOpensProfileAndLogoutSignsOut() {
        HomeActivity home = startHome();
        RecyclerView menu = home.findViewById(R.id.recyclerview_menu);
        // Each index is a menu row. A null entry means that row opens no screen.
        List<Class<?>> screens = Arrays.asList(null, BookingHistoryActivity.class, EmergencyActivity.class,
                ValetParkingBookingActivity.class, DriverJobsHomeActivity.class, CustomerCareActivity.class,
                TermsandCondtionActivity.class, TariffActivity.class, AboutUsActivity.class);
        // The count check keeps the expected list and the menu from drifting apart.
        assertEquals(screens.size(), menu.getAdapter().getItemCount());
        for (int i = 0; i < screens.size(); i++) {
            int row = i;
            // Scrolling first lets off-screen rows be bound before they are clicked.
            menu.scrollToPosition(row);
            waitFor(() -> menu.findViewHolderForAdapterPosition(row) != null);
            menu.findViewHolderForAdapterPosition(row).itemView.performClick();
            // Each click's started intent is taken right away, so every row is checked against its
            // own screen.
            Intent opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (screens.get(i) == null) assertNull(opened);
            else assertEquals(screens.get(i).getName(), opened.getComponent().getClassName());
        }
        home.findViewById(R.id.img_profile).performClick();
        assertEquals(ProfileActivity.class.getName(), nextActivity().getComponent().getClassName());

        // Logging the number in on the server through OTP lets the final Logout check show that
        // the app's logout ended this login.
        post("sendOTP", "{\"mobileno\":\"" + mobile + "\"}");
        post("verifyOTP", "{\"mobileno\":\"" + mobile + "\",\"OTP\":\"" + server.otp(mobile) + "\"}");
        home.findViewById(R.id.img_logout).performClick();
        assertEquals(SigninActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Logout clears the stored mobile number, to either null or empty.
        assertTrue(prefs.getUserMobileNo() == null || prefs.getUserMobileNo().isEmpty());
        assertTrue(post("Logout", "{\"mobileno\":\"" + mobile + "\"}").contains("is not logged in"));
    }
}
