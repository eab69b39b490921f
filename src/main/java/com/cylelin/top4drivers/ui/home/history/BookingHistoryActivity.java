package com.cylelin.top4drivers.ui.home.history;

import android.os.Bundle;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.home.history.pasttrip.PastTripFragment;

import app.ui.base.BaseActivity;

/**
 * "My Trips" from the side menu: a title bar over the past-trip list.
 */
public class BookingHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_history);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        // The past-trip list is put in on each onCreate under the tag "past_trip".
        replaceFragment(new PastTripFragment(), "past_trip", false);
    }
}
