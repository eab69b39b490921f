/*
 * Creates three bookings in three different states and checks that My Trips lists them newest
 * first with their status labels. The test scrolls to the oldest row, which is the completed one,
 * and follows its tap into the booking detail screen. From there it checks the completed-trip
 * footer and the invoice mail action. A second test covers a user with no bookings, where the list
 * stays empty and the no-data view shows.
 */
package com.cylelin.top4drivers.ui.home.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.home.confirmbooking.cancelbooking.CancelBookingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Side menu "My Trips": the user's bookings, newest first, a tap opening the booking detail. */
public class TripHistoryTest extends TripsTestBase {

    @Test
    public void listsEveryTripAndOpensTheDetailWhichMailsTheInvoice() {
        String done = book();
        // The first booking is completed but left unpaid, so its row later reads COMPLETED.
        finishTrip(done, false);
        book();
        // The third booking, the newest, gets a driver, so it sits at position 0 as ASSIGNED. The
        // plain second booking sits at position 1 as BOOKED.
        server.assignDriver(book());

        BookingHistoryActivity a = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_past_trip);
        // The adapter fills asynchronously, so the test waits for all three items and for the
        // second row to be bound before reading statuses.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.GONE, a.findViewById(R.id.txt_no_data).getVisibility());
        assertEquals("ASSIGNED", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.txt_trip_status));
        assertEquals("BOOKED", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.txt_trip_status));
        // The oldest row may be off-screen, so the list is scrolled and the test waits until
        // position 2 has a bound holder.
        list.scrollToPosition(2);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("COMPLETED", text(row, R.id.txt_trip_status));
        assertEquals("T. Nagar", text(row, R.id.txt_pickup_location));
        assertEquals("Adyar", text(row, R.id.txt_drop_location));

        row.performClick();
        // A click in Robolectric only records the started intent. The detail screen is therefore
        // built from that intent by hand on the next lines.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CancelBookingActivity.class.getName(), detail.getComponent().getClassName());
        CancelBookingActivity d = Robolectric.buildActivity(CancelBookingActivity.class, detail).setup().get();
        View screen = d.getWindow().getDecorView();
        assertEquals("Booking No : " + done, text(screen, R.id.txt_tripid));
        assertEquals("450", text(screen, R.id.txt_trip_fare));
        // For a completed trip, the detail screen shows the completed footer and hides the cancel
        // action.
        assertEquals(View.VISIBLE, d.findViewById(R.id.footer_tabs_completed).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.txt_cancel).getVisibility());

        d.findViewById(R.id.txt_mail_voice_completed).performClick();
        // The invoice mail request is answered asynchronously, so the test waits for any toast
        // before checking its text, which names the booking and the user's email.
        waitFor(() -> toast() != null);
        assertEquals("Invoice for booking " + done + " sent to rider@example.com", toast());
    }

    @Test
    public void showsNoDataWithoutTrips() {
        // No booking is made, so the list reply is empty and the no-data view becomes visible.
        BookingHistoryActivity a = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.txt_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_past_trip)).getAdapter().getItemCount());
        assertTrue(a.findViewById(R.id.frame_content).isShown());
    }
}
