/*
 * Blocking screen shown while the device is offline: back presses are swallowed, and it closes
 * only when connectivity returns. The shared NetworkChangeReceiver is registered for connectivity
 * broadcasts between onResume and onPause. A connected NetworkEvent arriving through the app bus
 * makes the screen post NetworkStatusEvent(true) and finish. The button opens system Settings with
 * request code 0. On return, the screen finishes if NetworkUtils reports a connection.
 */
package com.cylelin.top4drivers.ui.nointernet;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.receiver.NetworkChangeReceiver;
import com.cylelin.top4drivers.utils.NetworkUtils;

import app.ui.base.BaseActivity;
import app.ui.base.MainThreadDispatcher;
import com.squareup.otto.Subscribe;

public class NoInternetActivity extends BaseActivity {

    @BindView(R.id.btn_setttings)
    Button btn_check;
    private NetworkChangeReceiver networkReceiver;
    private MainThreadDispatcher eventBus;

    /**
     * Disconnected events are ignored, so the screen stays until a connected one arrives.
     */
    @Subscribe
    public void onNetworkChanged(NetworkEvent event) {
        if (event.getConnected()) {
            eventBus.post(new NetworkStatusEvent(true));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is the one used by onViewClicked; other codes are ignored.
        if (requestCode == 0) {
            if (NetworkUtils.isConnected(this)) {
                finish();
            }
        }
    }

    /**
     * Left empty so back cannot dismiss the screen while offline.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nointernet);
        ButterKnife.bind(this);
        networkReceiver = AppController.getInstance().getNetworkReceiver();
        eventBus = AppController.getInstance().getBus();
        // The bus registration lasts from onCreate to onDestroy, so bus events still arrive while
        // paused, even though the receiver is off then.
        eventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; unregisterReceiver throws for a receiver that
        // is not registered.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @OnClick
    public void onViewClicked() {
        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
    }
}
