/*
 * Firebase messaging service that turns each incoming message with a data payload into a local
 * notification, which opens HomeActivity when tapped. The notification text is the data map's
 * toString form. Any exception while building the notification is logged and swallowed. New tokens
 * are only logged here and are not stored.
 */
package com.cylelin.top4drivers.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.home.HomeActivity;
import com.cylelin.top4drivers.utils.LogUtils;

public class Top4MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage != null) {
            // Messages whose data map is empty, such as notification-only ones, produce nothing
            // here.
            if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
                try {
                    LogUtils.logDebug("FCM SupportingDetailsData", remoteMessage.getData().toString());
                    showNotification("Acme App", remoteMessage.getData().toString());

                } catch (Exception e) {
                    LogUtils.logDebug("Exception on FCM", e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("MyFirebaseMsgService", "Refreshed token");
    }

    private void showNotification(String title, String message) {
        // Masking keeps the low 28 bits, so the id is never negative. It serves as both the
        // PendingIntent request code and the notification id, so notifications posted at different
        // milliseconds do not replace one another.
        int id = (int) (System.currentTimeMillis() & 0xfffffff);
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes activities above an existing HomeActivity instead of stacking a new
        // copy on top.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent with those
        // of this intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, id,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = this.getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_top4);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(contentIntent);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification needs an existing channel. Creating a channel with an id
        // that already exists does not change it, so calling this each time does nothing after the
        // first call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(id, notificationBuilder.build());
    }
}
