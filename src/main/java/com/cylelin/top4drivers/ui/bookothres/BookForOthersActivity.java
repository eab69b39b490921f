/*
 * Books a trip for someone else: it receives a prepared booking in the intent, takes the
 * passenger's name and phone number either typed in or picked from the contacts app, and submits
 * them through the presenter. onCreate binds the views, registers with the event bus, attaches the
 * presenter and reads the booking, and everything else depends on that. Contacts access goes
 * through PermissionHelper, and once it is granted the contact picker opens with request code 1,
 * whose reply fills the two fields. A successful insert posts FlagHolder(true) on the bus and
 * closes the screen, while a failed one shows a toast.
 */
package com.cylelin.top4drivers.ui.bookothres;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.confirmbooking.BookingRequest;
import com.cylelin.top4drivers.ui.confirmbooking.incity.FlagHolder;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.StringUtils;

import app.ui.base.BaseActivity;
import app.ui.base.MainThreadDispatcher;
import app.driver.data.model.request.booking.InsertBookingRequest;
import com.client.core.data.model.status.StatusResponse;
import app.permission.PermissionHelper;

public class BookForOthersActivity extends BaseActivity implements PermissionHelper.PermissionCallback, BookForOthersView {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_contactNo)
    EditText edtContactNo;
    @BindView(R.id.btn_book)
    Button btnBook;
    private BookingRequest bookingRequest;
    private PermissionHelper permissionHelper;
    private BookForOthersPresenter presenter;
    private MainThreadDispatcher eventBus;

    /**
     * Every trip detail is copied from the booking passed in, but the name and phone come straight
     * from the edit fields, so they reflect what is on screen when this is called.
     */
    private InsertBookingRequest buildInsertRequest(BookingRequest bookingRequest) {

        InsertBookingRequest request = new InsertBookingRequest();

        request.setCustomerName(edtName.getText().toString());
        request.setPhoneNo(edtContactNo.getText().toString());
        request.setTravelDate(bookingRequest.getTravelDate());
        request.setTravelTime(bookingRequest.getTravelTime());
        request.setPickupLatLon(bookingRequest.getPickupLatLon());
        request.setDropLatLon(bookingRequest.getDropLatLon());
        request.setPickupPlace(bookingRequest.getPickupPlace());
        request.setDropPlace(bookingRequest.getDropPlace());
        request.setPickupKms(bookingRequest.getPickupKms());
        request.setVehicleType(bookingRequest.getVehicleType());
        request.setVehicleCategory(bookingRequest.getVehicleCategory());
        request.setTripType(bookingRequest.getTripType());
        request.setNod(bookingRequest.getNod());
        request.setNoh(bookingRequest.getNoh());
        request.setFavDriverId(bookingRequest.getFavDriverId());
        request.setOutStCity(bookingRequest.getOutStCity());
        request.setOutStState(bookingRequest.getOutStState());
        request.setTravelType(bookingRequest.getTravelType());
        request.setTripAmount(bookingRequest.getTripAmount());
        request.setPaymentType(bookingRequest.getPaymentType());
        request.setLoginName(bookingRequest.getLoginName());
        request.setLoginPhoneNo(bookingRequest.getLoginPhoneNo());
        request.setMailId(bookingRequest.getMailId());
        request.setCouponCode(bookingRequest.getCouponCode());

        return request;
    }

    @Override
    public void showError(String message) {

    }

    /**
     * Here showLoading dismisses the progress dialog and hideLoading shows it; the presenter calls
     * hideLoading before the request and showLoading when it finishes, so the dialog stays up
     * while the call runs.
     */
    @Override
    public void showLoading() {
        dismissProgress();
    }

    @Override
    public void showBookingResult(StatusResponse result) {
        if (result.getSuccess()) {
            // The flag is posted before finish so that whichever subscriber listens on the bus
            // registered in onCreate learns the booking went through.
            eventBus.post(new FlagHolder(true));
            finish();
        } else
            DialogUtils.showToast(activity, "Something went wrong");
    }

    @Override
    public void onPermissionGranted() {
        // Request code 1 is what onActivityResult checks to recognise the picker's reply.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
    }

    @Override
    public void onPermissionDenied() {
    }

    @Override
    public void hideLoading() {
        showProgress("Loading");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker returns no data when it is cancelled
        if (requestCode == 1 && data != null) {

            Uri uri = data.getData();
            String name, contactNumber, email = "";
            String contactID = "";
            // The first query reads the picked contact's row, limited to contacts that have a
            // phone number; an empty cursor means the contact has none, and the method stops after
            // a toast.
            Cursor cursor = getApplicationContext().getContentResolver().query(uri, null, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "=1", null, null);
            if (cursor.moveToFirst()) {
                contactID = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            } else {
                DialogUtils.showToast(getApplicationContext(), "Mobile number not available in the contact");
                return;
            }
            // Phone numbers are looked up by the contact id from the first query; only the first
            // row is read, so a contact with several numbers yields whichever one the provider
            // returns first.
            Cursor phoneCursor = getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactID, null, null);
            phoneCursor.moveToFirst();

            contactNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            // stripSeparators drops spaces, dashes and brackets but keeps the plus sign, which the
            // next line removes, so "+1 555-0100" becomes "+15550100" and then "15550100".
            contactNumber = PhoneNumberUtils.stripSeparators(contactNumber);
            contactNumber = contactNumber.replace("+", "");

            // The email is looked up the same way and stays an empty string when the contact has
            // none.
            Cursor emailCursor = getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Email.DATA}, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactID, null, null);
            if (emailCursor.moveToFirst()) {
                email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            }

            // The name is taken from the first cursor, which is still positioned on the picked
            // contact's row.
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

            edtName.setText(name);
            edtContactNo.setText(contactNumber);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_others);
        // Binding must follow setContentView so the generated binding finds the views in the
        // inflated layout.
        ButterKnife.bind(this);
        eventBus = AppController.getInstance().getBus();
        // Paired with the unregister in onDestroy.
        eventBus.register(this);
        presenter = new BookForOthersPresenter();
        presenter.attachView(this);
        // 121 is the request code the helper matches when onRequestPermissionsResult forwards the
        // reply.
        permissionHelper = new PermissionHelper(121, this, this);

        // The book button writes into this booking, so the screen has to be started with a
        // BookingRequest under the "INSERT_ITEM" extra.
        if (getIntent().getExtras() != null)
            bookingRequest = (BookingRequest) getIntent().getExtras().getSerializable("INSERT_ITEM");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the helper decide whether to call onPermissionGranted or
        // onPermissionDenied.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.btn_book, R.id.img_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_book:

                // The checks run in order, so only the first blank field is reported, and nothing
                // is sent until both are filled.
                if (StringUtils.isNullOrBlank(edtName.getText().toString()))
                    Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show();
                else if (StringUtils.isNullOrBlank(edtContactNo.getText().toString()))
                    Toast.makeText(activity, "Please enter contact no", Toast.LENGTH_SHORT).show();
                else {
                    // The name and phone are also stored on the activity's own booking object
                    // before the insert request is built from it.
                    bookingRequest.setPhoneNo(edtContactNo.getText().toString());
                    bookingRequest.setCustomerName(edtName.getText().toString());
                    presenter.submitBooking(buildInsertRequest(bookingRequest));
                }

                break;

            case R.id.img_back:
                finish();
                return;

            case R.id.img_contact:
                // This only asks for permission; the picker itself opens from onPermissionGranted.
                permissionHelper.requestPermissions();
                break;
        }
    }
}
