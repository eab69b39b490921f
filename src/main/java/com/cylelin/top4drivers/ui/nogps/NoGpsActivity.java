/*
 * Blocks the app while location is off and finishes once location is on again. That is detected in
 * one of two ways: a GpsState with enabled true posted on the app's bus, or a return from the
 * system location settings opened by the button while GpsUtils reports location enabled. The bus
 * registration spans onCreate to onDestroy. The app's GPS service receives provider-change
 * broadcasts only between onResume and onPause.
 */
package com.cylelin.top4drivers.ui.nogps;

import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.service.GpsLocationService;
import com.squareup.otto.Subscribe;

import app.ui.base.BaseActivity;
import app.ui.base.MainThreadDispatcher;
import shared.client.core.utils.GpsUtils;

/**
 * Shown while location is switched off; it closes itself once a GpsState(true) arrives or the
 * location settings return with location on.
 */
public class NoGpsActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, which has to run after setContentView so that the
     * view exists.
     */
    @BindView(R.id.button2)
    Button btn_turnon;
    private GpsLocationService gpsService;
    private MainThreadDispatcher eventBus;

    /**
     * Delivered only while this activity is registered on the bus, from onCreate to onDestroy. A
     * GpsState with enabled false is ignored.
     */
    @Subscribe
    public void onGpsStateChanged(GpsState gpsState) {
        if (gpsState.getEnabled()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used by onViewClicked. The location state is checked again
        // here because the user may leave the settings screen without switching location on.
        if (requestCode == 0) {
            if (GpsUtils.isGpsEnabled(this)) {
                finish();
            }
        }
    }

    /**
     * The empty body swallows the back press, so the screen can be left only through one of the
     * two finish paths.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nogps);
        ButterKnife.bind(this);
        gpsService = AppController.getInstance().getGpsService();
        eventBus = AppController.getInstance().getBus();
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
        // Balances the registration made in onResume. Android throws when a receiver that is not
        // registered is unregistered, so the two calls must stay paired.
        unregisterReceiver(gpsService);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(gpsService, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    @OnClick(R.id.button2)
    public void onViewClicked() {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
    }
}
