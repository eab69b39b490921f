package com.cylelin.top4drivers.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.nogps.GpsState;
import com.cylelin.top4drivers.ui.nogps.NoGpsActivity;

import shared.client.core.utils.GpsUtils;

/**
 * Posts a GpsState with the location switch on each location provider change, and opens
 * NoGpsActivity when location is off.
 */
public class GpsLocationService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean enabled = GpsUtils.isGpsEnabled(context);
        // This is posted whether location is on or off, so subscribers also see it return.
        // NEW_TASK is needed because a receiver context is not an Activity, and SINGLE_TOP avoids
        // stacking a second screen.
        AppController.getInstance().getBus().post(new GpsState(enabled));
        // Location switched off: the no-GPS screen asks the user to turn it back on.
        if (!enabled)
            context.startActivity(new Intent(context, NoGpsActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
