package com.cylelin.top4drivers.ui.home.history;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;

import com.cylelin.top4drivers.AppTestBase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.driver.data.model.request.booking.InsertBookingRequest;
import app.driver.data.model.request.bookingstatus.BookingStatusRequest;

/** Backend stand-in, a signed-in user with bookings of their own, and waiting helpers for the trips screens' tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class TripsTestBase extends AppTestBase {

    @Before
    public void signIn() {
        mobile = "9" + (100000000 + System.nanoTime() % 900000000);
        AppController.getInstance().getPrefs().setUserMobileNo(mobile);
        AppController.getInstance().getPrefs().setUserEmail("rider@example.com");
    }

    /** Books a 3-hour in-city trip from T. Nagar to Adyar (Rs 450) for the user, as the booking screens send it. */
    protected String book() {
        InsertBookingRequest r = new InsertBookingRequest();
        r.setLoginPhoneNo(mobile);
        r.setPhoneNo(mobile);
        r.setPickupLatLon("13.0418,80.2341");
        r.setPickupPlace("T. Nagar");
        r.setDropLatLon("13.0012,80.2565");
        r.setDropPlace("Adyar");
        r.setTripType("In City");
        r.setNoh("3");
        r.setTravelDate("10-01-2026");
        r.setTravelTime("10:00 AM");
        r.setTripAmount(450.0);
        r.setPaymentType("Paytm");
        r.setMailId("rider@example.com");
        AppController.getInstance().getBackendApi().fetchAddresses(r).toBlocking().first();
        return (String) server.lastBooking(mobile).get("BookingID");
    }

    /** Dispatch assigns a driver, the trip ends and, with paid, the fare is settled through putTransStatus as the payment screen sends it. */
    protected void finishTrip(String bookingId, boolean paid) {
        server.assignDriver(bookingId);
        server.completeTrip(bookingId);
        if (!paid) return;
        BookingStatusRequest r = new BookingStatusRequest();
        r.setBookingId(bookingId);
        r.setMobileNo(mobile);
        r.setOrderId("ORD1");
        r.setStatus("TXN_SUCCESS");
        r.setReason("");
        AppController.getInstance().getBackendApi().updateBookingStatus(r).toBlocking().first();
    }

    /** Opens My Trips and taps its first row, the user's newest booking: the detail screen it starts. */
    protected static Intent newestFromMyTrips() {
        BookingHistoryActivity a = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_past_trip);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
