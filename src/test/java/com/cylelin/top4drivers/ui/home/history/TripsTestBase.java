package com.cylelin.top4drivers.ui.home.history;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;

import com.cylelin.top4drivers.AppTestBase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.driver.data.model.request.bookingstatus.BookingStatusRequest;

/** A signed-in user with bookings of their own, and the steps that the trips screens' tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class TripsTestBase extends AppTestBase {

    @Before
    public void signIn() {
        super.signIn();
        // Trip detail's invoice toast names this address.
        AppController.getInstance().getPrefs().setUserEmail("rider@example.com");
    }

    /** Books a trip from T. Nagar to Adyar. */
    protected String book() {
        // The drop point, as coordinates and a label. The pickup is T. Nagar.
        return book("13.0012,80.2565", "Adyar");
    }

    /** Dispatch assigns a driver, the trip ends and, with paid, the fare is settled through putTransStatus as the payment screen sends it. */
    protected void finishTrip(String bookingId, boolean paid) {
        server.assignDriver(bookingId);
        server.completeTrip(bookingId);
        // An unpaid trip ends at completion, with no payment status sent.
        if (!paid) return;
        BookingStatusRequest r = new BookingStatusRequest();
        r.setBookingId(bookingId);
        r.setMobileNo(mobile);
        r.setOrderId("ORD1");
        // Sent the same way as a successful payment from the payment screen, with an empty reason.
        r.setStatus("TXN_SUCCESS");
        r.setReason("");
        // Blocks until the server answers, so callers see the fare settled.
        AppController.getInstance().getBackendApi().updateBookingStatus(r).toBlocking().first();
    }

    /** Opens My Trips and taps its first row, the user's newest booking: the detail screen it starts. */
    protected static Intent newestFromMyTrips() {
        BookingHistoryActivity a = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_past_trip);
        // Row 0 is the newest booking. It must be bound before it can be tapped.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Null if the tap started nothing.
        return shadowOf(a).getNextStartedActivity();
    }
}
