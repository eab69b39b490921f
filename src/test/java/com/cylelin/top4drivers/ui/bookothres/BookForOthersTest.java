/*
 * Tests the screen for booking a driver on someone else's behalf, opened from the in-city and
 * packages booking screens. Each test builds the booking screen, picks a payment method, and taps
 * the row that starts the other-person screen. It then builds that screen from the recorded start
 * intent. The name and then the number are checked before anything is sent. The booking the server
 * records carries the other person's name and number together with the signed-in user's. A
 * contacts provider registered under the contacts authority lets the contact-picker path run end
 * to end.
 */
package com.cylelin.top4drivers.ui.bookothres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.confirmbooking.BookingTestSupport;
import com.cylelin.top4drivers.ui.confirmbooking.incity.InCityBookingActivity;
import com.cylelin.top4drivers.ui.confirmbooking.packages.PackagesBookingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Booking for someone else, from the in-city screen, typed in or picked from the contacts. */
@RunWith(RobolectricTestRunner.class)
public class BookForOthersTest extends BookingTestSupport {

    /** The phone's contacts: one person with a formatted number. */
    public static class Contacts extends ContentProvider {
        /**
         * Ignores the URI, projection, selection and sort order, and answers every query with the
         * same single row. So the picked contact 7 always resolves to Meena Raj and her number in
         * data1.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "data1"});
            c.addRow(new Object[]{7, "Meena Raj", "+91 98400-12345"});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The one-slot array hands the in-city screen back to the caller, which can then check that it
     * closes too. Waiting for ₹175 makes sure fares have loaded before the payment choice and the
     * tap.
     */
    private BookForOthersActivity openFromInCity(InCityBookingActivity[] inCity) {
        Intent intent = InCityBookingActivity.newIntent(AppController.getInstance(), true, "Anna Nagar, Chennai", "", "Sedan", "IN CITY", "Manual", vehicles());
        InCityBookingActivity a = Robolectric.buildActivity(InCityBookingActivity.class, intent).setup().get();
        waitFor(() -> text(a, R.id.tv_est_amount).equals("₹175"));
        ((RadioButton) a.findViewById(R.id.rb_card)).setChecked(true);
        // This row starts the other-person screen only once a payment method is chosen, which is
        // why the card is ticked first.
        click(a, R.id.rel_peronal);
        inCity[0] = a;
        return Robolectric.buildActivity(BookForOthersActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    @Test
    public void bookForSomeoneTypedIn() {
        InCityBookingActivity[] inCity = new InCityBookingActivity[1];
        BookForOthersActivity a = openFromInCity(inCity);
        click(a, R.id.btn_book);
        // Validation goes name first, then contact number. Each refused tap shows a toast and
        // books nothing.
        assertEquals("Please enter name", toast());
        ((EditText) a.findViewById(R.id.edt_name)).setText("Ravi Shankar");
        click(a, R.id.btn_book);
        assertEquals("Please enter contact no", toast());
        assertNull(lastBooking());
        ((EditText) a.findViewById(R.id.edt_contactNo)).setText("9123456780");
        click(a, R.id.btn_book);
        waitFor(a::isFinishing);
        // The booking screen underneath closes too.
        assertTrue(inCity[0].isFinishing());

        Map<String, Object> b = lastBooking();
        assertEquals("Ravi Shankar", b.get("CustomerName"));
        assertEquals("9123456780", b.get("PhoneNo"));
        // LoginName and LoginPhoneNo belong to the signed-in account, while CustomerName and
        // PhoneNo are what was typed here.
        assertEquals("Arun Kumar", b.get("LoginName"));
        assertEquals(mobile, b.get("LoginPhoneNo"));
        assertEquals("IN CITY", b.get("triptype"));
        // Choosing card is recorded as "Online".
        assertEquals("Online", b.get("paymenttype"));
        assertEquals(175.0, b.get("tripamt"));
    }

    @Test
    public void bookAOneWayPackageForSomeone() {
        // The drop coordinates are not in the intent, which carries only the drop place name. They
        // are set in the preferences before the screen is built.
        AppController.getInstance().getPrefs().setDropLatitude("12.9249");
        AppController.getInstance().getPrefs().setDropLongitude("80.1");
        Intent intent = InCityBookingActivity.newIntent(AppController.getInstance(), false, "Anna Nagar, Chennai", "Tambaram, Chennai", "Sedan", "PACKAGE", "Manual", vehicles());
        // The in-city intent, pointed at the packages screen, carries the PACKAGE trip type. With
        // roundTrip false it books triptype "HOURLY" and TravelType "One Way".
        PackagesBookingActivity p = Robolectric.buildActivity(PackagesBookingActivity.class, intent.setClass(AppController.getInstance(), PackagesBookingActivity.class)).setup().get();
        // On the packages screen this id is a ViewPager of fares, and a non-null adapter means the
        // fares have arrived.
        waitFor(() -> ((ViewPager) p.findViewById(R.id.tv_est_amount)).getAdapter() != null);
        ((RadioButton) p.findViewById(R.id.rb_cash)).setChecked(true);
        click(p, R.id.rel_peronal);
        BookForOthersActivity a = Robolectric.buildActivity(BookForOthersActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
        ((EditText) a.findViewById(R.id.edt_name)).setText("Ravi Shankar");
        ((EditText) a.findViewById(R.id.edt_contactNo)).setText("9123456780");
        // The button is tapped without idling the looper, so the progress dialog can be seen
        // before the server's reply is handled.
        a.findViewById(R.id.btn_book).performClick();
        // The progress shows until the server answers.
        assertTrue(dialog() instanceof ProgressDialog && dialog().isShowing());
        waitFor(a::isFinishing);
        assertFalse(dialog().isShowing());

        Map<String, Object> b = lastBooking();
        assertEquals("HOURLY", b.get("triptype"));
        assertEquals("One Way", b.get("TravelType"));
        // The drop is booked as the latitude and longitude from the preferences, joined by a
        // comma.
        assertEquals("12.9249,80.1", b.get("droplatlon"));
        assertEquals("Arun Kumar", b.get("LoginName"));
    }

    @Test
    public void bookForAContactPickedWithThePermission() {
        // The provider is registered before the screen opens so that the pick result resolves
        // against it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        BookForOthersActivity a = openFromInCity(new InCityBookingActivity[1]);
        click(a, R.id.img_contact);
        // Without the permission, the contact icon asks for it with request code 121. The grant is
        // then replayed by calling onRequestPermissionsResult with the same code.
        assertEquals(121, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        a.onRequestPermissionsResult(121, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked URI ends in 7, the _id of the provider's only row.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("Meena Raj", text(a, R.id.edt_name));
        // Only the digits of the contact's number are kept: "+91 98400-12345" becomes
        // "919840012345".
        assertEquals("919840012345", text(a, R.id.edt_contactNo));
        click(a, R.id.btn_book);
        waitFor(a::isFinishing);
        assertEquals("Meena Raj", lastBooking().get("CustomerName"));
        assertEquals("919840012345", lastBooking().get("PhoneNo"));
    }
}
