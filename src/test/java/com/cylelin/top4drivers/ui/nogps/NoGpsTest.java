/*
 * Turns location off while Home is showing and checks that the no-GPS screen opens and can send
 * the user to location settings. That screen ignores back while location stays off and finishes on
 * its own once location is switched on again.
 */
package com.cylelin.top4drivers.ui.nogps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.StartupTestSupport;
import com.cylelin.top4drivers.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Switching location off on Home opens the no-GPS screen, which closes once it is back on. */
@RunWith(RobolectricTestRunner.class)
public class NoGpsTest extends StartupTestSupport {

    /**
     * Both the GPS and network providers are toggled together. A providers-changed broadcast is
     * then sent, and the looper is idled so that registered receivers run.
     */
    private void switchLocation(boolean on) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationOffShowsNoGpsUntilSwitchedOn() {
        prefs.setUserMobileNo("9876543210");
        // Location is on before Home is built, so Home starts normally.
        switchLocation(true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();

        switchLocation(false);
        home.pause().stop();
        NoGpsActivity noGps = next(NoGpsActivity.class);
        // The button opens the system location settings screen for a result.
        click(noGps.findViewById(R.id.button2));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(noGps).getNextStartedActivityForResult().intent.getAction());
        // While location is still off, back does not close the screen.
        noGps.onBackPressed();
        assertFalse(noGps.isFinishing());

        switchLocation(true);
        // Switching location back on is what finishes the screen.
        waitFor(noGps::isFinishing);
    }
}
