/*
 * Asks Firebase Instance ID asynchronously for the current token and, on success, stores it as the
 * device token in the app's preferences.
 */
package com.client.core.helper;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.StringUtils;

public class TokenRefresher {

    public void refreshToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // On failure it only logs a warning and leaves any stored token unchanged.
                if (!task.isSuccessful()) {
                    Log.w("Refresh token", "getInstanceId failed", task.getException());
                    return;
                }

                // Get new Instance ID token
                String token = task.getResult().getToken();
                // Log and store
                Log.w("Refresh token", !StringUtils.isNullOrBlank(token) ? token : "");
                // Runs in the completion callback after refreshToken has already returned, so
                // callers cannot read the new token right after calling it.
                AppController.getInstance().getPrefs().setDeviceToken(token);
            }
        });
    }

}
