/*
 * Gives fragments a tracked progress dialog that works like the activity version, with the host
 * activity as its context. The host is captured in onCreate, so showProgress must not run earlier.
 */
package app.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cylelin.top4drivers.R;

/**
 * Base class for fragments. Contains common methods.
 * <p/>
 */
public class BaseFragment extends Fragment {

    protected FragmentActivity activity;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    protected void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Same as dismissProgress, under the name that loading-state code calls.
     */
    protected void hideProgress() {
        dismissProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true);
        // The fragment is already attached when onCreate runs, so this holds the host activity.
        activity = getActivity();
    }

    protected void showProgress(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            dismissProgress();
        }
        progressDialog = ProgressDialog.show(activity, getResources().getString(R.string.app_name), message);
    }
}
