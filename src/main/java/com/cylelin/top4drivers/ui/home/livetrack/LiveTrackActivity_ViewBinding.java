package com.cylelin.top4drivers.ui.home.livetrack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

/**
 * Binds the driver fields and routes clicks on the number, locate and back views to onViewClicked.
 */
public class LiveTrackActivity_ViewBinding implements Unbinder {
    public LiveTrackActivity_ViewBinding(LiveTrackActivity liveTrackActivity, View view) {
        liveTrackActivity.txtDrivername = Utils.findRequiredViewAsType(view, R.id.txt_drivername, "field 'txtDrivername'", TextView.class);
        liveTrackActivity.txtDrivercode = Utils.findRequiredViewAsType(view, R.id.txt_drivercode, "field 'txtDrivercode'", TextView.class);
        // findRequiredView fails at bind time when the view is absent, so the layout must hold
        // txt_driver_no.
        View viewById = Utils.findRequiredView(view, R.id.txt_driver_no, "field 'txtDriverNo' and method 'onViewClicked'");
        liveTrackActivity.txtDriverNo = Utils.castView(viewById, R.id.txt_driver_no, "field 'txtDriverNo'", TextView.class);
        // DebouncingOnClickListener drops a second click arriving right after the first, so one
        // tap opens one dialer.
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                liveTrackActivity.onViewClicked(view);
            }
        });
        View viewById6 = Utils.findRequiredView(view, R.id.set_current_location, "field 'setCurrentLocation' and method 'onViewClicked'");
        liveTrackActivity.setCurrentLocation = Utils.castView(viewById6, R.id.set_current_location, "field 'setCurrentLocation'", ImageView.class);
        viewById6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                liveTrackActivity.onViewClicked(view);
            }
        });
        View viewById7 = Utils.findRequiredView(view, R.id.img_back, "field 'imgback' and method 'onViewClicked'");
        liveTrackActivity.imgback = Utils.castView(viewById7, R.id.img_back, "field 'imgback'", ImageView.class);
        viewById7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                liveTrackActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
