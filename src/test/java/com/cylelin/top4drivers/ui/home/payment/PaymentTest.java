/*
 * Completes a trip without paying and opens the payment confirmation screen with the booking
 * fetched back from the backend. The test pays twice. The first try has no test outcome on
 * PaytmPGService and is cancelled. The second has a success bundle. The server's payment fields
 * are checked after each try, and the successful one finishes the screen and opens the rating
 * screen for the same booking.
 */
package com.cylelin.top4drivers.ui.home.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.home.feedback.CustomerFeedbackActivity;
import com.cylelin.top4drivers.ui.home.history.TripsTestBase;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import booking.previous.BookingData;

/** Paying a completed trip's fare through Paytm: unpaid by default, paid only when the test says so. */
public class PaymentTest extends TripsTestBase {

    /**
     * The outcome is static state that outlives a test, so it is cleared after each test to keep
     * every test unpaid by default.
     */
    @After
    public void unpaidAgain() {
        PaytmPGService.setTestOutcome(null);
    }

    @Test
    public void anUnpaidTransactionLeavesThePaymentPendingAPaidOneOpensTheRating() {
        String id = book();
        finishTrip(id, false);
        BookingData booking = AppController.getInstance().getBackendApi().fetchPreviousBookings(mobile).toBlocking().first().getData();
        PaymentConformatonActivity a = Robolectric.buildActivity(PaymentConformatonActivity.class,
                PaymentConformatonActivity.newIntent(RuntimeEnvironment.getApplication(), booking)).setup().get();
        assertEquals(id, text(a.getWindow().getDecorView(), R.id.txt_trip_id_pay));
        // The booking id and the fare shown come from the server booking passed in the intent.
        assertEquals("450", text(a.getWindow().getDecorView(), R.id.txt_trip_fare_pay));

        // With no outcome set the transaction is cancelled, so the booking stays payment-pending
        // and the screen stays open.
        a.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Transaction Cancelled", toast());
        assertTrue((Boolean) server.booking(id).get("isPaymentPending"));
        assertFalse(a.isFinishing());

        Bundle paid = new Bundle();
        paid.putString("RESPCODE", "01");
        paid.putString("STATUS", "TXN_SUCCESS");
        // RESPCODE "01" together with STATUS TXN_SUCCESS is the outcome the screen accepts as
        // paid.
        PaytmPGService.setTestOutcome(paid);
        a.findViewById(R.id.btn_pay).performClick();
        // The paid status goes to the server first, so the test waits for the screen to finish
        // before checking fields.
        waitFor(a::isFinishing);
        assertEquals("Payment of Rs 450 received for booking " + id, toast());
        assertFalse((Boolean) server.booking(id).get("isPaymentPending"));
        assertEquals("TXN_SUCCESS", server.booking(id).get("PaymentStatus"));
        Intent rating = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerFeedbackActivity.class.getName(), rating.getComponent().getClassName());
        // The rating screen gets the same booking under the "PREVIOUS BOOKING DETAILS" extra.
        assertEquals(id, ((BookingData) rating.getSerializableExtra("PREVIOUS BOOKING DETAILS")).getBookingId());
    }
}
