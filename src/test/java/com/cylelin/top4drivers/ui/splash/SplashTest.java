/*
 * Runs SplashActivity under Robolectric for each startup path: a first install that must ask for
 * location, repeated denials, a stored user, a newer store version, and no network. The app, prefs
 * and server fixtures come from StartupTestSupport; one test raises the server's store version and
 * puts it back in a finally block. The permission tests deny location first so that the
 * explanation dialog appears, then answer request code 151 by hand. Started services are only
 * recorded, so the first test runs GetVehicleTypeService itself before waiting for its JSON in
 * prefs.
 */
package com.cylelin.top4drivers.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.service.GetVehicleTypeService;
import com.cylelin.top4drivers.ui.StartupTestSupport;
import com.cylelin.top4drivers.ui.home.HomeActivity;
import com.cylelin.top4drivers.ui.nointernet.NoInternetActivity;
import com.cylelin.top4drivers.ui.signin.SigninActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The app start. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends StartupTestSupport {

    @Test
    public void newInstallAsksForLocationCachesTypesAndOpensSignIn() {
        // Denying both location permissions sends the splash down its asking path.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog explanation = ShadowDialog.getLatestDialog();
        assertEquals("Location used to scan and discover nearby drivers.",
                ((TextView) explanation.findViewById(R.id.radioButton)).getText().toString());
        click(explanation.findViewById(R.id.btn_ok));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Robolectric records permission requests but never calls back, so the test answers code
        // 151 itself. Granting in the shadow first makes later permission checks agree with the
        // results passed.
        assertEquals(151, request.requestCode);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(151, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The vehicle-type intent is picked out from any other services the splash started, and is
        // then used to run the service with start id 1.
        Intent service = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> GetVehicleTypeService.class.getName().equals(i.getComponent().getClassName()))
                .findFirst().orElseThrow(() -> new AssertionError("GetVehicleTypeService not started"));
        Robolectric.buildService(GetVehicleTypeService.class, service).create().startCommand(0, 1);
        next(SigninActivity.class);
        assertTrue(splash.isFinishing());
        // The fetch can finish in the background, so the test waits until prefs hold both the trip
        // types and the service states.
        waitFor(() -> prefs.getTripTypeJson().contains("TripTypes") && prefs.getServiceStatesJson().contains("Tamil Nadu"));
    }

    @Test
    public void denialAsksAgainUntilTheUserChoseNotToBeAsked() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // On the first pass the system would still show a rationale, so a denial must bring a new
        // request. On the second there is no rationale, since the user chose not to be asked, so
        // no request may follow.
        for (boolean systemStillAsks : new boolean[]{true, false}) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], systemStillAsks);
            // Clearing Robolectric's private lastRequestedPermission field means a null after the
            // callback shows that this pass asked nothing. This breaks if Robolectric renames that
            // field.
            ReflectionHelpers.setField(shadowOf(splash), "lastRequestedPermission", null);
            splash.onRequestPermissionsResult(151, asked, denied);
            assertEquals(systemStillAsks, shadowOf(splash).getLastRequestedPermission() != null);
        }
        assertFalse(splash.isFinishing());
    }

    @Test
    public void storedNumberOpensHome() {
        prefs.setUserMobileNo("9876543210");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] started = new Intent[1];
        // Started intents are drained until one names a component that is not a service, since the
        // splash may start services first; the one-slot array lets the lambda hand that intent
        // out.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent() != null && !started[0].getComponent().getClassName().contains("Service"));
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void newerStoreVersionShowsBlockingUpdateDialog() {
        // 9.3.0 is above the server's default 9.2.4; the finally block restores the default so
        // later tests see it.
        server.setStoreVersion("9.3.0");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("New Version Available", shadowOf(dialog).getTitle().toString());
            // The dialog cannot be cancelled, so back cannot dismiss it. Its positive button opens
            // the store for result with code 3030 while the splash stays open.
            assertFalse(shadowOf(dialog).isCancelable());
            click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            ShadowActivity.IntentForResult store = shadowOf(splash).getNextStartedActivityForResult();
            assertEquals(3030, store.requestCode);
            assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
            assertFalse(splash.isFinishing());
        } finally {
            server.setStoreVersion("9.2.4");
        }
    }

    @Test
    public void offlineShowsNoInternetUntilTheNetworkReturns() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A disconnected Wi-Fi NetworkInfo makes the device look offline; the previous one is kept
        // in online so it can be restored.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NoInternetActivity noInternet = next(NoInternetActivity.class);
        noInternet.onBackPressed();
        assertFalse(noInternet.isFinishing());

        shadowOf(cm).setActiveNetworkInfo(online);
        // The connectivity broadcast announces the restored network; the no-internet screen must
        // close in response, and startup must carry on to sign-in.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(noInternet::isFinishing);
        next(SigninActivity.class);
        assertTrue(splash.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
