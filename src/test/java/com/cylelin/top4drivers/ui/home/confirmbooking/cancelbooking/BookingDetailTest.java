/*
 * Tests for the booking detail screen, CancelBookingActivity. It is opened either with the intent
 * that My Trips starts for the newest booking, or with one built by createIntent around that trip
 * after its status is changed. The checks cover which of cancel, live track and the footer each
 * status shows, and that cancelling needs a chosen reason and updates the server's record of the
 * booking.
 */
package com.cylelin.top4drivers.ui.home.confirmbooking.cancelbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.home.history.TripsTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.driver.data.model.response.trips.PastTrip;

/** The booking detail, opened from My Trips: what it offers by status, and cancelling with a reason. */
public class BookingDetailTest extends TripsTestBase {

    @Test
    public void cancelsABookingWithTheChosenReason() {
        String id = book();
        // A freshly booked trip offers cancel but not live tracking.
        CancelBookingActivity d = open(newestFromMyTrips());
        assertEquals(View.VISIBLE, d.findViewById(R.id.txt_cancel).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.txt_livetrack).getVisibility());

        d.findViewById(R.id.txt_cancel).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_cancel_reason) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.rv_cancel_reason);
        // Row 1 must be bound before the second reason can be clicked.
        waitFor(() -> reasons.findViewHolderForAdapterPosition(1) != null);

        dialog.findViewById(R.id.btn_ok).performClick(); // no reason chosen yet
        assertEquals("Select atleast one reason...", toast());
        assertTrue(dialog.isShowing());
        // The refused attempt leaves the dialog open and the server's booking unchanged.
        assertEquals("BOOKED", server.booking(id).get("BookingStatus"));

        View second = reasons.findViewHolderForAdapterPosition(1).itemView;
        String reason = text(second, R.id.txt_reason);
        // The click goes to the reason's text view inside the row.
        second.findViewById(R.id.txt_reason).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        // The screen finishes only after the cancel reply, so the toast is read after that wait.
        waitFor(d::isFinishing);
        assertEquals("Booking Cancelled", toast());
        assertEquals("CANCELLED", server.booking(id).get("BookingStatus"));
        assertEquals(reason, server.booking(id).get("CancelReason"));
    }

    @Test
    public void offersTheActionsOfEachStatus() {
        String id = book();
        // Assigning a driver makes live track appear next to cancel and hides the footer.
        server.assignDriver(id);
        Intent detail = newestFromMyTrips();
        CancelBookingActivity assigned = open(detail);
        assertEquals(View.VISIBLE, assigned.findViewById(R.id.txt_cancel).getVisibility());
        assertEquals(View.VISIBLE, assigned.findViewById(R.id.txt_livetrack).getVisibility());
        assertEquals(View.GONE, assigned.findViewById(R.id.footer_layout).getVisibility());

        PastTrip trip = (PastTrip) detail.getSerializableExtra("TRIP DETAILS");
        // The same PastTrip from the My Trips intent is changed and passed back in, so only its
        // status differs between screens.
        trip.setStatus("ONTRIP");
        CancelBookingActivity riding = open(CancelBookingActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), trip));
        assertEquals(View.GONE, riding.findViewById(R.id.txt_cancel).getVisibility());
        assertEquals(View.VISIBLE, riding.findViewById(R.id.txt_livetrack).getVisibility());

        trip.setStatus("CANCELLED");
        // A cancelled trip offers no action but keeps the screen open.
        CancelBookingActivity gone = open(CancelBookingActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), trip));
        assertEquals(View.GONE, gone.findViewById(R.id.txt_cancel).getVisibility());
        assertEquals(View.GONE, gone.findViewById(R.id.txt_livetrack).getVisibility());
        assertEquals(View.GONE, gone.findViewById(R.id.footer_layout).getVisibility());
        assertFalse(gone.isFinishing());

        // With no status, the screen still shows the address and offers cancel.
        trip.setStatus(null);
        CancelBookingActivity unknown = open(CancelBookingActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), trip));
        assertEquals("T. Nagar", text(unknown, R.id.txt_address));
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.txt_cancel).getVisibility());
    }

    private static CancelBookingActivity open(Intent detail) {
        CancelBookingActivity d = Robolectric.buildActivity(CancelBookingActivity.class, detail).setup().get();
        // Idling after setup lets the screen's posted work run before the caller checks views.
        idle();
        return d;
    }
}
