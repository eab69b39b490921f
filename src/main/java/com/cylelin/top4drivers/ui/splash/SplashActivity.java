/*
 * Gates app start-up behind the location permission, a version check and a session check. onCreate
 * registers on the event bus and then either proceeds at once or shows a dialog whose click
 * requests the permission. A grant starts GetVehicleTypeService and the version check. The check
 * either blocks the user with an update dialog or, after 500 ms, routes to home or sign-in and
 * closes the splash. Without network the check waits behind NoInternetActivity, and a connected
 * NetworkStatusEvent arriving through the bus reruns it.
 */
package com.cylelin.top4drivers.ui.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.service.GetVehicleTypeService;
import com.cylelin.top4drivers.ui.home.HomeActivity;
import com.cylelin.top4drivers.ui.nointernet.NetworkStatusEvent;
import com.cylelin.top4drivers.ui.nointernet.NoInternetActivity;
import com.cylelin.top4drivers.ui.signin.SigninActivity;
import com.cylelin.top4drivers.utils.NetworkUtils;
import com.victor.loading.rotate.RotateLoading;

import app.ui.base.BaseActivity;
import app.ui.base.MainThreadDispatcher;
import com.client.core.helper.VersionCheckTask;
import app.permission.PermissionHelper;
import com.squareup.otto.Subscribe;

public class SplashActivity extends BaseActivity implements PermissionHelper.PermissionCallback {

    /**
     * Posted with a 500 ms delay after a version check that needs no update; each run starts the
     * next screen and finishes this one.
     */
    public Runnable navigateRunnable = new Runnable() {
        @Override
        public void run() {
            navigateToNextScreen();
        }
    };
    @BindView(R.id.rotateloading)
    RotateLoading progressBar;
    private PreferenceStore preferences;
    private boolean pendingNavigation = false;
    private MainThreadDispatcher eventBus;
    /**
     * Store address handed to VersionCheckTask; onCreate reads it from the store.url system
     * property and falls back to the Play listing of this package.
     */
    private String playStoreUrl;
    private int permissionRequestCode;

    private PermissionHelper permissionHelper;

    /**
     * A session counts only when the stored mobile number has at least nine characters: 98765432
     * (eight) leads to sign-in, 987654321 to home. preferences must already have been set by
     * startVersionCheck.
     */
    private void navigateToNextScreen() {
        Intent intent;

        // if user session exists, go to main screen else login
        if (preferences.getUserMobileNo() != null && !preferences.getUserMobileNo().equals("") && preferences.getUserMobileNo().length() >= 9) {
            intent = HomeActivity.newIntent(this);
        } else {
            intent = SigninActivity.getStartIntent(this);
        }

        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // land here.
        finish();
    }


    private void startVersionCheck() {
        // Assigned before the network test, so that a later navigation through the network-event
        // path finds it set.
        preferences = AppController.getInstance().getPrefs();
        progressBar.start();
        if (NetworkUtils.isNetworkAvailable(this)) {
            VersionCheckTask task = new VersionCheckTask(this, playStoreUrl, new VersionCheckTask.VersionCheckListener() {
                @Override
                public void onVersionResult(String latestVersionName, boolean isUpdateRequired) {

                    progressBar.stop();
                    if (isUpdateRequired) {
                        // The update dialog cannot be cancelled and its only button leaves for the
                        // store, so this branch never reaches navigation.
                        showUpdateDialog();
                    } else {
                        new Handler().postDelayed(navigateRunnable, 500);
                    }
                }
            });
            task.execute();

        } else {
            // With no network the splash stays open underneath; onNetworkStatusChanged resumes the
            // check when a connected event arrives.
            Intent intent = new Intent(SplashActivity.this, NoInternetActivity.class);
            startActivity(intent);
        }
    }

    private void showUpdateDialog() {
        new AlertDialog.Builder(this)
                .setTitle("New Version Available")
                .setMessage("Newer & upgraded version of Top4HireDrivers is available for download." +
                        "Please update the app from Android Store.")
                .setCancelable(false)
                .setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Opens the Play listing for this package; request code 3030 is matched in
                        // onActivityResult.
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.cylelin.top4drivers"));
                        startActivityForResult(intent, 3030);
                    }
                })
                .show();
    }

    @Override
    public void onPermissionGranted() {
        // Started before the version check, whatever the check's outcome.
        startService(new Intent(this, GetVehicleTypeService.class));
        startVersionCheck();
    }

    @Subscribe
    public void onNetworkStatusChanged( NetworkStatusEvent event) {
        // Only a connected event reruns the check; a disconnected one is ignored. This handler is
        // live from onCreate until onDestroy ends the bus registration.
        if (event.getConnected()) {
            VersionCheckTask task = new VersionCheckTask(this, playStoreUrl, new VersionCheckTask.VersionCheckListener() {
                @Override
                public void onVersionResult(String latestVersionName, boolean isUpdateRequired) {

                    progressBar.setVisibility(View.GONE);
                    if (isUpdateRequired) {
                        showUpdateDialog();
                    } else {
                        new Handler().postDelayed(navigateRunnable, 500);
                    }
                }
            });
            task.execute();
        }
    }

    @Override
    public void onPermissionDenied() {
        // A denial asks again immediately, so the flow cannot continue without the permission;
        // once the user chose not to be asked again, the system would deny at once, so it stops.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionHelper.requestPermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the store shows the dialog again, so the app stays blocked on this
        // screen.
        if (requestCode == 3030) {
            showUpdateDialog();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);
        eventBus = AppController.getInstance().getBus();
        eventBus.register(this);

        playStoreUrl = System.getProperty("store.url", "https://play.google.com/store/apps/details?id=" + "com.cylelin.top4drivers");
        // Request code 151 ties together the check, the request and the result forwarded by
        // onRequestPermissionsResult. This activity is passed to the helper as its permission
        // callback.
        permissionHelper = new PermissionHelper(151, this, this);
        if (permissionHelper.hasPermissions(151)) {
            onPermissionGranted();
        } else {
            showSmsPermissionDialog("Location used to scan and discover nearby drivers.", "", 151, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    permissionRequestCode = 151;
                    // Checked again on click, since the permission may have been granted while the
                    // dialog was open.
                    if (!permissionHelper.hasPermissions(151))
                        permissionHelper.requestPermissions();
                    else
                        onPermissionGranted();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so the helper can report back through the PermissionCallback methods above.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingNavigation) {
            new Handler().postDelayed(navigateRunnable, 500);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
