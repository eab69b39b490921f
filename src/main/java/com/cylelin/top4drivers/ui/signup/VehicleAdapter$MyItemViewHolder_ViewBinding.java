/*
 * Wires the item row's radio button into its holder's field and sends its clicks to
 * onVehicleTypeSelected, which reports the vehicle at the holder's stored section and position.
 */
package com.cylelin.top4drivers.ui.signup;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class VehicleAdapter$MyItemViewHolder_ViewBinding implements Unbinder {
    public VehicleAdapter$MyItemViewHolder_ViewBinding(final VehicleAdapter.MyItemViewHolder target, View source) {
        View view = Utils.findRequiredView(source, R.id.ch_check, "field 'chCheck' and method 'onVehicleTypeSelected'");
        target.chCheck = Utils.castView(view, R.id.ch_check, "field 'chCheck'", RadioButton.class);
        // VehicleAdapter's bind later calls setOnClickListener on the same button, and a view
        // keeps one click listener, so this one is replaced once bind runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVehicleTypeSelected();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
