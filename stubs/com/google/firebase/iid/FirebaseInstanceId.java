// Stand-in for Firebase's FirebaseInstanceId: the token is made on the device (a random UUID the first
// time) and kept in the app's SharedPreferences, so it stays the same until the app data is cleared. A
// new token is also handed to the app's messaging service (onNewToken), as Firebase does. The
// application comes from ActivityThread, as no FirebaseApp is set up.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        Application app = ActivityThread.currentApplication();
        SharedPreferences prefs = app.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
            ResolveInfo service = app.getPackageManager().resolveService(
                    new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
            if (service != null) {
                app.startService(new Intent("com.google.firebase.messaging.NEW_TOKEN")
                        .setClassName(app, service.serviceInfo.name).putExtra("token", token));
            }
        }
        String result = token;
        // Already complete when returned, whereas Firebase's task may complete later.
        return Tasks.forResult(() -> result);
    }
}
