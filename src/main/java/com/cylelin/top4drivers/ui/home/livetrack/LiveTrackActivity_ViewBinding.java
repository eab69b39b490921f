/*
 * Assigns the live-tracking screen's driver text views and three clickable views from the inflated
 * layout. It also routes clicks on the back arrow, the recenter button and the driver number to
 * the activity's single onViewClicked, which branches on view id. Each clickable view is found
 * once and then cast into its field, so the same instance both holds the field and carries the
 * listener. A missing or wrongly typed view fails the lookup, and the quoted text names the field
 * and method for the error.
 */
package com.cylelin.top4drivers.ui.home.livetrack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class LiveTrackActivity_ViewBinding implements Unbinder {
    public LiveTrackActivity_ViewBinding(LiveTrackActivity liveTrackActivity, View view) {
        liveTrackActivity.txtDrivername = Utils.findRequiredViewAsType(view, R.id.txt_drivername, "field 'txtDrivername'", TextView.class);
        liveTrackActivity.txtDrivercode = Utils.findRequiredViewAsType(view, R.id.txt_drivercode, "field 'txtDrivercode'", TextView.class);
        View driverNoView = Utils.findRequiredView(view, R.id.txt_driver_no, "field 'txtDriverNo' and method 'onViewClicked'");
        liveTrackActivity.txtDriverNo = Utils.castView(driverNoView, R.id.txt_driver_no, "field 'txtDriverNo'", TextView.class);
        // ButterKnife's DebouncingOnClickListener ignores repeated clicks in quick succession
        // before forwarding a click to doClick.
        driverNoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                liveTrackActivity.onViewClicked(view);
            }
        });
        View currentLocationView = Utils.findRequiredView(view, R.id.set_current_location, "field 'setCurrentLocation' and method 'onViewClicked'");
        liveTrackActivity.setCurrentLocation = Utils.castView(currentLocationView, R.id.set_current_location, "field 'setCurrentLocation'", ImageView.class);
        currentLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                liveTrackActivity.onViewClicked(view);
            }
        });
        View backView = Utils.findRequiredView(view, R.id.img_back, "field 'imgback' and method 'onViewClicked'");
        liveTrackActivity.imgback = Utils.castView(backView, R.id.img_back, "field 'imgback'", ImageView.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                liveTrackActivity.onViewClicked(view);
            }
        });
    }

    /**
     * Nothing is released, so the fields and listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
