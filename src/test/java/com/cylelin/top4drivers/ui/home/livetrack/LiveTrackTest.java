/*
 * Opens live tracking for a booking and reads the activity's private fields (polylines,
 * driverMarker, driverLatLng) by reflection to follow route drawing, the driver marker and the
 * polling. Idling the main looper for set durations moves the screen's clock. In these tests, one
 * five-second step brings the next poll and a second one lets the marker reach the new fix. A fix
 * can also be fed straight through showDriverDetails for a driver the server does not know. The
 * last test destroys two screens at different points of their poll cycle and checks that no later
 * reply changes what they hold.
 */
package com.cylelin.top4drivers.ui.home.livetrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.client.core.data.model.driver.DriverResponse;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.home.confirmbooking.cancelbooking.CancelBookingActivity;
import com.cylelin.top4drivers.ui.home.history.TripsTestBase;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.driver.data.model.response.trips.PastTrip;

/** Live tracking of an assigned driver, opened from the booking detail in My Trips. */
public class LiveTrackTest extends TripsTestBase {

    @Test
    public void showsTheDriverDrawsTheRouteAndFollowsEachFix() {
        String id = book();
        Map<String, Object> bk = server.assignDriver(id);
        // The tracking screen is reached the way a user would reach it: the newest My Trips row,
        // then the detail screen, then the live-track link.
        CancelBookingActivity detail = Robolectric.buildActivity(CancelBookingActivity.class, newestFromMyTrips()).setup().get();
        detail.findViewById(R.id.txt_livetrack).performClick();
        Intent track = shadowOf(detail).getNextStartedActivity();
        // Robolectric records the started intent but does not launch it, so the activity is built
        // from that intent here.
        LiveTrackActivity a = Robolectric.buildActivity(LiveTrackActivity.class, track).setup().get();

        // The list is held by reference, so the wait below sees the route polylines added when the
        // route reply arrives.
        List<Polyline> route = ReflectionHelpers.getField(a, "polylines");
        waitFor(() -> !route.isEmpty());
        assertEquals(bk.get("DriverName"), text(a.getWindow().getDecorView(), R.id.txt_drivername));
        assertEquals(bk.get("DriverCode"), text(a.getWindow().getDecorView(), R.id.txt_drivercode));
        Marker driver = ReflectionHelpers.getField(a, "driverMarker");
        // The first fix's position is kept to compare against after the next poll.
        LatLng first = driver.getPosition();

        // Advancing the looper clock by five seconds runs the delayed poll; its reply is handled
        // later, which is why a wait follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the next poll
        // driverLatLng changes only when a reply with a new location is handled.
        waitFor(() -> !first.equals(ReflectionHelpers.getField(a, "driverLatLng")));
        // A second five-second step lets the marker finish moving, so its position can be compared
        // with the new fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the marker's move
        LatLng second = ReflectionHelpers.getField(a, "driverLatLng");
        assertNotEquals(first, second);
        // The coordinates are doubles, so they are compared with a 1e-6 tolerance rather than for
        // exact equality.
        assertEquals(second.latitude, driver.getPosition().latitude, 1e-6);
        assertEquals(second.longitude, driver.getPosition().longitude, 1e-6);

        // Tapping the driver number starts a dial intent with "tel:" followed by the driver phone
        // that the server stored for the booking, and the screen stays open.
        a.findViewById(R.id.txt_driver_no).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + bk.get("DriverPhone"), dial.getDataString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aFixAfterOneOfAnotherStatusPlacesTheDriverMarker() {
        book();
        // The trip is read from the "TRIP DETAILS" extra of the detail intent.
        PastTrip trip = (PastTrip) newestFromMyTrips().getSerializableExtra("TRIP DETAILS"); // no driver yet
        LiveTrackActivity a = Robolectric.buildActivity(LiveTrackActivity.class,
                LiveTrackActivity.createIntent(RuntimeEnvironment.getApplication(), trip)).setup().get();
        // An ARRIVED fix is followed by an ASSIGNED one at another point. After ten seconds of
        // looper time the marker exists and sits at the second fix's latitude of 13.0450.
        a.showDriverDetails(fix("ARRIVED", "13.0500,80.2400"));
        a.showDriverDetails(fix("ASSIGNED", "13.0450,80.2380"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Marker driver = ReflectionHelpers.getField(a, "driverMarker");
        assertNotNull(driver);
        assertEquals(13.0450, driver.getPosition().latitude, 1e-6);
    }

    @Test
    public void leavingTheScreenStopsThePolling() {
        // A driver is assigned, so each poll returns a fix.
        server.assignDriver(book());
        Intent track = LiveTrackActivity.createIntent(RuntimeEnvironment.getApplication(),
                (PastTrip) newestFromMyTrips().getSerializableExtra("TRIP DETAILS"));
        // tracking returns only after the first fix is stored, so this screen's next poll is
        // pending on the looper.
        ActivityController<LiveTrackActivity> waiting = tracking(track);
        waiting.pause().stop().destroy(); // its next poll was due in 5 s
        // A second screen is built from the same intent. Its poll is then sent by the five-second
        // step and the screen is destroyed before the reply returns.
        ActivityController<LiveTrackActivity> asking = tracking(track);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // its next poll goes out
        asking.pause().stop().destroy(); // before the answer is back
        // These are the objects each destroyed screen holds at this moment.
        LatLng waited = ReflectionHelpers.getField(waiting.get(), "driverLatLng");
        LatLng asked = ReflectionHelpers.getField(asking.get(), "driverLatLng");

        // One second of wall-clock time gives any reply still in flight on a background thread
        // time to arrive.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        // assertSame checks that the field still holds the very same object, so no fix was stored
        // after destroy.
        assertSame(waited, ReflectionHelpers.getField(waiting.get(), "driverLatLng"));
        assertSame(asked, ReflectionHelpers.getField(asking.get(), "driverLatLng"));
    }

    /** The live-track screen, once the driver's first fix is shown. */
    private static ActivityController<LiveTrackActivity> tracking(Intent track) {
        // setup runs the screen through create, start and resume, which starts its polling.
        ActivityController<LiveTrackActivity> c = Robolectric.buildActivity(LiveTrackActivity.class, track).setup();
        // The first fix arrives asynchronously, so the wait is on the field rather than on the
        // looper.
        waitFor(() -> ReflectionHelpers.getField(c.get(), "driverLatLng") != null);
        return c;
    }

    /** A live-tracking reply for an unknown driver, whose own polls the server answers with no data. */
    private static DriverResponse fix(String status, String location) {
        // The reply JSON is built by concatenation. location must be "lat,lng" text for LOC,
        // status goes into STATUS, and Gson maps the result to DriverResponse.
        return new Gson().fromJson("{\"Success\":true,\"Data\":{\"DriverCode\":\"DRV999\",\"DriverName\":\"Ravi\","
                + "\"Driverphno\":\"9840000000\",\"LOC\":\"" + location + "\",\"STATUS\":\"" + status + "\"}}", DriverResponse.class);
    }
}
