/*
 * Links one request code to its permission set for an activity. requestPermissions asks for the
 * set that belongs to the constructor's code. The activity must forward
 * onRequestPermissionsResult, which reports granted or denied to the callback only for that same
 * code. hasPermissions checks any code's set without asking.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the runtime permissions of one request code and reports the answer to its callback.
 * Request codes: 151 location, 121 contacts, 141 gallery (storage).
 */
public class PermissionHelper {

    private final int requestCode;
    private final Activity activity;
    private final PermissionCallback callback;

    public PermissionHelper(int requestCode, Activity activity, PermissionCallback callback) {
        this.requestCode = requestCode;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Any code other than 151 or 121 falls back to the storage permission.
     */
    private static String[] permissionsFor(int requestCode) {
        if (requestCode == 151) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        } else if (requestCode == 121) {
            return new String[]{Manifest.permission.READ_CONTACTS};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * This uses the parameter, not the stored code, so one helper can check another code's set; it
     * returns true only when every permission in that set is granted.
     */
    public boolean hasPermissions(int requestCode) {
        for (String permission : permissionsFor(requestCode)) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, permissionsFor(requestCode), requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other codes are ignored, so several helpers can listen on the same activity.
        if (requestCode != this.requestCode) {
            return;
        }
        // One denial is enough to report denied. For code 151, fine denied with coarse granted
        // still reports denied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionDenied();
                return;
            }
        }
        // An empty result array, as for an interrupted request, reports neither outcome.
        if (grantResults.length > 0) {
            callback.onPermissionGranted();
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
