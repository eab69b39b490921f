package com.cylelin.top4drivers.ui.home.livetrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.home.confirmbooking.cancelbooking.CancelBookingActivity;
import com.cylelin.top4drivers.ui.home.history.TripsTestBase;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Live tracking of an assigned driver, opened from the booking detail in My Trips. */
public class LiveTrackTest extends TripsTestBase {

    @Test
    public void showsTheDriverDrawsTheRouteAndFollowsEachFix() {
        String id = book();
        Map<String, Object> bk = server.assignDriver(id);
        CancelBookingActivity detail = Robolectric.buildActivity(CancelBookingActivity.class, newestFromMyTrips()).setup().get();
        detail.findViewById(R.id.txt_livetrack).performClick();
        Intent track = shadowOf(detail).getNextStartedActivity();
        LiveTrackActivity a = Robolectric.buildActivity(LiveTrackActivity.class, track).setup().get();

        List<Polyline> route = ReflectionHelpers.getField(a, "polylines");
        waitFor(() -> !route.isEmpty());
        assertEquals(bk.get("DriverName"), text(a.getWindow().getDecorView(), R.id.txt_drivername));
        assertEquals(bk.get("DriverCode"), text(a.getWindow().getDecorView(), R.id.txt_drivercode));
        Marker driver = ReflectionHelpers.getField(a, "driverMarker");
        LatLng first = driver.getPosition();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the next poll
        waitFor(() -> !first.equals(ReflectionHelpers.getField(a, "driverLatLng")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the marker's move
        LatLng second = ReflectionHelpers.getField(a, "driverLatLng");
        assertNotEquals(first, second);
        assertEquals(second.latitude, driver.getPosition().latitude, 1e-6);
        assertEquals(second.longitude, driver.getPosition().longitude, 1e-6);

        a.findViewById(R.id.txt_driver_no).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + bk.get("DriverPhone"), dial.getDataString());
        assertFalse(a.isFinishing());
    }
}
