package com.cylelin.top4drivers.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.nogps.GpsState;

import shared.client.core.utils.GpsUtils;

/**
 * Posts a GpsState with the location switch on each location provider change.
 */
public class GpsLocationService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppController.getInstance().getCloudSync().post(new GpsState(GpsUtils.isGpsEnabled(context)));
    }
}
