/*
 * Books a trip, completes and pays it, then drives the rating screen for that booking and checks
 * what reaches the server. The booking fetched back through the backend API goes into the screen's
 * intent, so the screen shows the fare the server stored. The star count decides which reason list
 * the adapter shows. Ticked rows, the picked last row and the typed note together build the reason
 * string the server records. Server fields are read both after the refused submit and after the
 * accepted one, which proves that a refused submit writes nothing.
 */
package com.cylelin.top4drivers.ui.home.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.home.history.TripsTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import booking.previous.BookingData;

/** Rating the driver of a completed trip. */
public class FeedbackTest extends TripsTestBase {

    @Test
    public void sendsTheStarsTheReasonsAndTheNoteThenCloses() {
        String id = book();
        // With paid set to true, the booking also gets a TXN_SUCCESS status, as a settled fare
        // would.
        finishTrip(id, true);
        // toBlocking().first() waits for the first reply, so the booking data exists before the
        // activity is built.
        BookingData booking = AppController.getInstance().getBackendApi().fetchPreviousBookings(mobile).toBlocking().first().getData();
        CustomerFeedbackActivity a = Robolectric.buildActivity(CustomerFeedbackActivity.class,
                CustomerFeedbackActivity.createIntent(RuntimeEnvironment.getApplication(), booking)).setup().get();
        View screen = a.getWindow().getDecorView();
        // The fare comes from the server's booking record, not from anything typed on this screen.
        assertEquals("450", text(screen, R.id.txt_trip_amount));
        RecyclerView reasons = a.findViewById(R.id.recycle_reason);
        RatingBar stars = a.findViewById(R.id.rating_driver);
        EditText note = a.findViewById(R.id.edt_reasaon);

        // A submit with no stars must be refused first, before reasons or the note are looked at.
        a.findViewById(R.id.btn_submit_rating).performClick();
        assertEquals("Please select rating", toast());

        // Five stars load the list with positive wording, and the first row's text is what tells
        // the two lists apart.
        stars.setRating(5);
        waitFor(() -> reasons.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Driver was  familiar with routes", text(row(reasons, 0), R.id.txtreason));
        stars.setRating(2);
        // Waiting for a count of 8 and for the eighth row to be bound makes sure the two-star rows
        // have replaced the five-star ones and the last row can be clicked.
        waitFor(() -> reasons.getAdapter().getItemCount() == 8 && reasons.findViewHolderForAdapterPosition(7) != null);
        assertEquals("Driver was not Familiar with routes", text(row(reasons, 0), R.id.txtreason));
        // Ticking the second row's checkbox is what later shows up as "-1|0" for that reason in
        // the sent string.
        row(reasons, 1).findViewById(R.id.chkreason).performClick();
        row(reasons, 7).findViewById(R.id.txtreason).performClick(); // "My Reason is not Listed" asks for a note
        assertEquals(View.VISIBLE, note.getVisibility());

        // The last row is picked but the note is still empty, so the submit is refused and the
        // server booking still has no Rating.
        a.findViewById(R.id.btn_submit_rating).performClick();
        assertEquals("Please enter reason", toast());
        assertNull(server.booking(id).get("Rating"));

        note.setText("Took a long detour");
        // Idling the looper lets the text change settle before the click, so the screen reads the
        // typed note.
        idle();
        a.findViewById(R.id.btn_submit_rating).performClick();
        // The screen finishes only after the server accepts the rating, so the toast and the
        // server fields are read after this wait.
        waitFor(a::isFinishing);
        assertEquals("Rating Updated", toast());
        assertEquals("2", server.booking(id).get("Rating"));
        String sent = (String) server.booking(id).get("RatingReason");
        // Each row is sent as its text, a dash, then two flags joined by a bar, with rows
        // separated by commas: the unticked first row becomes "-0|1" and the ticked second row
        // becomes "-1|0".
        assertTrue(sent, sent.startsWith("Driver was not Familiar with routes-0|1,Driver was impolite and rude-1|0,"));
        // The last entry carries the typed note in place of the last row's text, flagged "-1|0" as
        // a chosen reason.
        assertTrue(sent, sent.endsWith(",Incorrect Billing-0|1,Took a long detour-1|0"));
        assertFalse((Boolean) server.booking(id).get("isRatingPending"));
    }

    /**
     * Returns the bound row view at a position. If that row is not laid out yet, the holder is
     * null and this throws, which is why every call follows a wait.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
