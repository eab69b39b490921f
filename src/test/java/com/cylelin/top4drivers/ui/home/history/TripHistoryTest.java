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

/** Side menu "My Trips": the past trips of the user, a tap opening the booking detail. */
public class TripHistoryTest extends TripsTestBase {

    @Test
    public void listsPastTripsAndOpensTheDetailWhichMailsTheInvoice() {
        String done = book();
        finishTrip(done, false);
        book(); // still upcoming: not a past trip

        BookingHistoryActivity a = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_past_trip);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.txt_no_data).getVisibility());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("COMPLETED", text(row, R.id.txt_trip_status));
        assertEquals("T. Nagar", text(row, R.id.txt_pickup_location));
        assertEquals("Adyar", text(row, R.id.txt_drop_location));

        row.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CancelBookingActivity.class.getName(), detail.getComponent().getClassName());
        CancelBookingActivity d = Robolectric.buildActivity(CancelBookingActivity.class, detail).setup().get();
        View screen = d.getWindow().getDecorView();
        assertEquals("Booking No : " + done, text(screen, R.id.txt_tripid));
        assertEquals("450", text(screen, R.id.txt_trip_fare));
        assertEquals(View.VISIBLE, d.findViewById(R.id.footer_tabs_completed).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.txt_cancel).getVisibility());

        d.findViewById(R.id.txt_mail_voice_completed).performClick();
        waitFor(() -> toast() != null);
        assertEquals("Invoice for booking " + done + " sent to rider@example.com", toast());
    }

    @Test
    public void showsNoDataWithoutPastTrips() {
        book();
        BookingHistoryActivity a = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.txt_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_past_trip)).getAdapter().getItemCount());
        assertTrue(a.findViewById(R.id.frame_content).isShown());
    }
}
