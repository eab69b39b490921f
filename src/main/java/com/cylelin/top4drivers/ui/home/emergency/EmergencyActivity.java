/*
 * Edits the emergency contact kept in PreferenceStore. The screen opens with the stored name and
 * number. The pick button starts the system phone-number picker, and the result fills in both
 * fields without saving them. Only the save button writes to the preferences. It first checks that
 * the name, and then the number, is not blank, stores both values trimmed, confirms with a toast
 * and closes the screen.
 */
package com.cylelin.top4drivers.ui.home.emergency;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.utils.DialogUtils;

import app.ui.base.BaseActivity;

/**
 * Emergency contact from the side menu: a name and number, typed or picked from the contacts, kept
 * in the preferences.
 */
public class EmergencyActivity extends BaseActivity {

    /**
     * Request code for the contact picker, checked in onActivityResult so that results of other
     * requests are ignored.
     */
    private static final int PICK_CONTACT = 121;
    /**
     * Fields rather than locals, because onActivityResult fills them after onCreate has returned.
     */
    private EditText edtName, edtNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        PreferenceStore prefs = AppController.getInstance().getPrefs();
        edtName = findViewById(R.id.edt_emergency_name);
        edtNumber = findViewById(R.id.edt_emergency_number);
        edtName.setText(prefs.getEmergencyPersonName());
        edtNumber.setText(prefs.getEmergencyPersonNumber());
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.txt_pick_contact).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT));
        // The name is checked before the number, so only one error toast shows at a time. Input of
        // only spaces trims to "" and is rejected, and nothing is saved until both checks pass.
        findViewById(R.id.btn_save_emergency).setOnClickListener(v -> {
            if (edtName.getText().toString().trim().isEmpty()) {
                DialogUtils.showToast(this, "Please enter name");
                return;
            }
            if (edtNumber.getText().toString().trim().isEmpty()) {
                DialogUtils.showToast(this, "Please enter contact no");
                return;
            }
            prefs.setEmergencyPersonName(edtName.getText().toString().trim());
            prefs.setEmergencyPersonNumber(edtNumber.getText().toString().trim());
            DialogUtils.showToast(this, "Emergency contact saved");
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result without a URI returns early, and
        // whatever is already typed stays as it is.
        if (requestCode != PICK_CONTACT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Try-with-resources closes the cursor on every path, and a null cursor from the query is
        // skipped without a close call. Only the name and number columns are requested.
        try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            // Only the first row is read. If the query returns no rows, both fields keep their
            // current text.
            if (cursor != null && cursor.moveToFirst()) {
                edtName.setText(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                edtNumber.setText(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
            }
        }
    }
}
