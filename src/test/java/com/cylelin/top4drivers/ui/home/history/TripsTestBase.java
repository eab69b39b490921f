package com.cylelin.top4drivers.ui.home.history;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cylelin.top4drivers.app.AppController;

import com.cylelin.top4drivers.AppTestBase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.driver.data.model.request.booking.InsertBookingRequest;
import app.driver.data.model.request.bookingstatus.BookingStatusRequest;
import app.driver.data.model.response.trips.PastTrip;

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

    /** The booking as the history list would hand it to the detail screen. */
    protected PastTrip trip(String bookingId) {
        java.util.Map<String, Object> bk = server.booking(bookingId);
        PastTrip t = new PastTrip();
        t.setBookingNo(bookingId);
        t.setStatus((String) bk.get("BookingStatus"));
        t.setDriverCode((String) bk.get("DriverCode"));
        t.setPickupLat("13.0418");
        t.setPickupLon("80.2341");
        t.setPickupPlace("T. Nagar");
        t.setBookingType("In City");
        t.setNoOfDrivers("1");
        t.setTravelDateTime("10-01-2026 10:00 AM");
        return t;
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
