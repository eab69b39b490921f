/*
 * Forwards each connectivity broadcast to the app-wide bus as a NetworkEvent. The availability is
 * worked out at the moment of the broadcast, and no state is kept between broadcasts.
 */
package com.cylelin.top4drivers.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.nointernet.NetworkEvent;
import com.cylelin.top4drivers.utils.NetworkUtils;

/**
 * Posts a NetworkEvent with the current connectivity on each connectivity change.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppController.getInstance().getBus().post(new NetworkEvent(NetworkUtils.isNetworkAvailable(context)));
    }
}
