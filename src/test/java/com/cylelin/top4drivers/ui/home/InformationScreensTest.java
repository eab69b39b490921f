/*
 * Robolectric tests for the information screens of the side menu: tariff, terms, about us,
 * customer care and the emergency contact. Each test opens its activity directly, waits until the
 * server's content is bound, then checks the shown text, the intents each control starts, or the
 * saved preferences. Two local helpers are used: click from the base class, and texts, which
 * flattens a row's text for readable assertion messages.
 */
package com.cylelin.top4drivers.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.bookothres.BookForOthersTest;
import com.cylelin.top4drivers.ui.home.aboutus.AboutUsActivity;
import com.cylelin.top4drivers.ui.home.customercare.CustomerCareActivity;
import com.cylelin.top4drivers.ui.home.emergency.EmergencyActivity;
import com.cylelin.top4drivers.ui.home.history.TripsTestBase;
import com.cylelin.top4drivers.ui.home.tariff.TariffActivity;
import com.cylelin.top4drivers.ui.home.termsandcondtiton.TermsandCondtionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The side menu's information screens: tariff, terms, about us, customer care and the emergency contact. */
public class InformationScreensTest extends TripsTestBase {

    @Test
    public void tariffShowsFourChargeGroupsOfTwoRates() {
        TariffActivity a = Robolectric.buildActivity(TariffActivity.class).setup().get();
        // Idling lets the tariff data load and bind before the adapter is counted.
        idle();
        RecyclerView groups = a.findViewById(R.id.rv_tariff);
        assertEquals(4, groups.getAdapter().getItemCount());
        View first = groups.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView rates = first.findViewById(R.id.recycle_amt);
        // The nested list must lay out exactly two rate rows inside the first charge group.
        assertEquals(2, rates.getChildCount());
        // The flattened text is also the failure message, so a mismatch shows the whole row, for
        // example "Driver charges|Per hour|₹|Per hour|₹".
        assertTrue(texts(first), texts(first).startsWith("Driver charges|Per hour|₹|Per hour|₹"));
        click(a, R.id.img_backtariff);
        assertTrue(a.isFinishing());
    }

    @Test
    public void termsFromTheMenuListTheServersTerms() {
        // With the flag passed as true, the terms are listed without the agree button, as the next
        // checks expect.
        TermsandCondtionActivity a = Robolectric.buildActivity(TermsandCondtionActivity.class,
                TermsandCondtionActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_terms_condition);
        // The test waits for all six terms and for the first row to be bound before reading it.
        waitFor(() -> list.getAdapter().getItemCount() == 6 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, a.findViewById(R.id.btn_agree).getVisibility());
        assertEquals("Drivers are provided to drive the customer's own vehicle; the customer is responsible for the vehicle's insurance, registration and fitness.",
                text(list.findViewHolderForAdapterPosition(0).itemView, R.id.txt_terms_condition));
        assertTrue(text(list.findViewHolderForAdapterPosition(2).itemView, R.id.txt_terms_condition).startsWith("Fuel, tolls, parking"));
    }

    @Test
    public void aboutUsShowsTheServersParagraphs() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View screen = a.getWindow().getDecorView();
        // The paragraph is filled after a server reply, so the test waits for non-empty text.
        waitFor(() -> !text(screen, R.id.txt_about_us).isEmpty());
        String about = text(screen, R.id.txt_about_us);
        assertTrue(about, about.startsWith("Top4Drivers provides trained, verified drivers for your own car"));
        assertTrue(about, about.endsWith("connect customers with drivers for permanent jobs."));
        // The paragraphs are joined by blank lines, so splitting on "\n\n" gives three.
        assertEquals(3, about.split("\n\n").length);
    }

    @Test
    public void customerCareDialsTheNumberAndMailsTheAddress() {
        CustomerCareActivity a = Robolectric.buildActivity(CustomerCareActivity.class).setup().get();
        View screen = a.getWindow().getDecorView();
        waitFor(() -> !text(screen, R.id.txt_call_support).isEmpty());
        assertEquals("+91 44 4000 1234", text(screen, R.id.txt_call_support));
        assertEquals("support@top4drivers.example", text(screen, R.id.txt_mail_support));
        a.findViewById(R.id.txt_call_support).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // getSchemeSpecificPart drops the tel: scheme, leaving the number exactly as shown.
        assertEquals("+91 44 4000 1234", dial.getData().getSchemeSpecificPart());
        a.findViewById(R.id.txt_mail_support).performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent uses a mailto: URI for the shown address.
        assertEquals("mailto:support@top4drivers.example", mail.getData().toString());
    }

    @Test
    public void emergencyContactTypedInIsKeptAndAContactCanBePicked() {
        EmergencyActivity a = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        // With both fields empty, the name is the first field the screen complains about.
        click(a, R.id.btn_save_emergency);
        assertEquals("Please enter name", toast());
        ((EditText) a.findViewById(R.id.edt_emergency_name)).setText("Lakshmi");
        ((EditText) a.findViewById(R.id.edt_emergency_number)).setText("9840011122");
        click(a, R.id.btn_save_emergency);
        assertEquals("Emergency contact saved", toast());
        // A successful save finishes the screen and keeps the number in preferences.
        assertTrue(a.isFinishing());
        assertEquals("9840011122", AppController.getInstance().getPrefs().getEmergencyPersonNumber());

        // Registering the contacts provider under the Contacts authority lets the picked URI
        // resolve to a contact.
        Robolectric.setupContentProvider(BookForOthersTest.Contacts.class, ContactsContract.AUTHORITY);
        EmergencyActivity again = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        // A new screen preloads the saved name from preferences.
        assertEquals("Lakshmi", text(again.getWindow().getDecorView(), R.id.edt_emergency_name));
        click(again, R.id.txt_pick_contact);
        Intent pick = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result is a Contacts Data row URI, which the screen reads for name and number.
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7")));
        assertEquals("Meena Raj", text(again.getWindow().getDecorView(), R.id.edt_emergency_name));
        click(again, R.id.btn_save_emergency);
        // Saving after the pick replaces the stored number with the contact's number, formatted as
        // the provider returns it.
        assertEquals("+91 98400-12345", AppController.getInstance().getPrefs().getEmergencyPersonNumber());
    }

    /**
     * Depth-first, joins every non-empty TextView text under v with "|". Other non-group views add
     * nothing, and empty texts are skipped, so children "A", "" and "B" give "A|B".
     */
    private static String texts(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        if (!(v instanceof android.view.ViewGroup)) return "";
        StringBuilder s = new StringBuilder();
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            String t = texts(g.getChildAt(i));
            if (!t.isEmpty()) s.append(s.length() == 0 ? "" : "|").append(t);
        }
        return s.toString();
    }
}
