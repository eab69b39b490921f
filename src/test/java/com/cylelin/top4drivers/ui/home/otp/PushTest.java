/*
 * Starts the messaging service with an intent that carries a "status" extra, as a push message
 * would. The posted notification is then read through the notification manager's shadow, including
 * its title, its text and the intent saved in its content PendingIntent. A second test runs the
 * token refresher and waits until prefs hold a non-empty device token.
 */
package com.cylelin.top4drivers.ui.home.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.client.core.helper.TokenRefresher;
import com.cylelin.top4drivers.service.Top4MessagingService;
import com.cylelin.top4drivers.ui.StartupTestSupport;
import com.cylelin.top4drivers.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message becomes a notification that opens Home; the device token is stored. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends StartupTestSupport {

    @Test
    public void pushMessageShowsNotificationThatOpensHome() {
        // The status text set here is expected to appear inside the notification text.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("status", "Driver assigned");
        // create followed by startCommand delivers the push intent to the service, using flags 0
        // and start id 1.
        Robolectric.buildService(Top4MessagingService.class, push).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for one push.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Acme App", shadowOf(n).getContentTitle().toString());
        assertTrue(shadowOf(n).getContentText().toString().contains("Driver assigned"));
        // The shadow returns the intent saved inside the PendingIntent, which is checked to target
        // Home.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void tokenRefresherStoresTheDeviceToken() {
        // The token is empty before the refresh, so the wait below proves the refresher wrote it.
        assertEquals("", prefs.getDeviceToken());
        new TokenRefresher().refreshToken();
        waitFor(() -> !prefs.getDeviceToken().isEmpty());
    }
}
