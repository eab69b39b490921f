/*
 * Gives activities shared helpers: a tracked progress dialog, a permission-style dialog, fragment
 * swapping into one container, and action bar controls. It also hides the soft keyboard when a
 * touch ends outside the focused text field. onCreate stores the activity in the protected
 * activity field, and showProgress uses that field as the dialog context. For that reason
 * subclasses must call super.onCreate before showing progress. The home item finishes the
 * activity, while navigate-up acts as a back press.
 */
package app.ui.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.utils.LogUtils;

/**
 * Base class for activities. Contains common helper methods.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Tag passed to LogUtils for the two error logs in this class.
     */
    private static final String TAG = LogUtils.getLogTag(BaseActivity.class);

    /**
     * Set to this in onCreate and null before it; it is the context for the progress dialog.
     */
    protected FragmentActivity activity;
    /**
     * The one progress dialog this activity tracks, or null when none is tracked.
     */
    private ProgressDialog progressDialog;

    /**
     * message1 goes onto a radio button chosen by requestCode, and the OK button closes the dialog
     * before calling listener with the clicked view.
     */
    public void showSmsPermissionDialog(String message1,
                                        String message2,
                                        final int requestCode,
                                        final View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.dialog_sms_permission, null);

        Button buttonOk = view.findViewById(R.id.btn_ok);
        RadioButton radioItem2 = view.findViewById(R.id.radioButton2);
        RadioButton radioItem1 = view.findViewById(R.id.radioButton);
        RadioButton radioItem3 = view.findViewById(R.id.radioButton3);

        ImageView imageView = view.findViewById(R.id.imageView);

        // Example: with requestCode 151, radio button 1 gets message1 and the maps icon, and
        // buttons 1 and 3 are made visible. With 141 or 121, button 2 gets the text instead. Any
        // other code leaves the layout's own texts and icon unchanged.
        if (requestCode == 141) {
            radioItem2.setText(message1);
            imageView.setImageResource(R.drawable.ic_gallery);
        } else if (requestCode == 121) {
            radioItem2.setText(message1);
            imageView.setImageResource(R.drawable.ic_phone_book);
        } else if (requestCode == 151) {
            radioItem1.setText(message1);
            imageView.setImageResource(R.drawable.ic_google_maps);
            radioItem1.setVisibility(View.VISIBLE);
            radioItem3.setVisibility(View.VISIBLE);
        }

        // Not cancelable, so the back key and outside touches do not close it, and only the OK
        // button dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                listener.onClick(view);
            }
        });

        dialog.show();
    }

    protected void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes repeated calls do nothing and lets showProgress start
            // fresh.
            progressDialog = null;
        }
    }

    /**
     * getCurrentFocus returns null when nothing has focus, so the resulting NullPointerException
     * is caught and logged instead of crashing.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException ne) {
            LogUtils.logError(TAG, "Exception in hideSoftInput", ne);
        }
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /*
     * Helper method to transition to a particular fragment
     * type.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean backStackEnabled) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_content, fragment);
        if (backStackEnabled) {
            ft.addToBackStack(tag);
        }
        ft.commit();
    }

    public void setHomeButtonEnabled(boolean isTrue) {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isTrue);
        }
    }

    /**
     * A dialog that is still showing is dismissed first, so only one is tracked at a time. The new
     * dialog is titled with the app name.
     */
    protected void showProgress(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            dismissProgress();
        }

        progressDialog = ProgressDialog.show(activity, getResources().getString(R.string.app_name), message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        try {
            // The focus is read before dispatch, because the touch itself may move focus to
            // another view.
            View view = getCurrentFocus();
            ret = super.dispatchTouchEvent(ev);
            if ((view instanceof EditText)) {
                View w = getCurrentFocus();
                int scrcoords[] = new int[2];
                if (w != null)
                    w.getLocationOnScreen(scrcoords);
                // Converts the raw screen touch into the parent's coordinates to compare with the
                // view's bounds. Example: a view at screen x 100 with left 20 and a raw x of 90
                // gives 90 + 20 - 100 = 10, which is below 20 and so outside.
                float x = ev.getRawX() + w.getLeft() - scrcoords[0];
                float y = ev.getRawY() + w.getTop() - scrcoords[1];

                // Hide the keyboard when a touch ends outside the focused text field
                if (ev.getAction() == MotionEvent.ACTION_UP &&
                        (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                    hideKeyboard();
                }
            }
        } catch (Exception e) {
            // Any failure, such as no focused view after dispatch, is logged. The result is
            // whatever super returned, or false if super threw.
            LogUtils.logError(TAG, "Exception in dispatchTouchEvent", e);
        }
        return ret;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item closes the activity outright rather than popping fragments.
            case android.R.id.home:
                finish();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed, so it pops the fragment back stack before it
        // finishes the activity.
        onBackPressed();

        return true;
    }
}
