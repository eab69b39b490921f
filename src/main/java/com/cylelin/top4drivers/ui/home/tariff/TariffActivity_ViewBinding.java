/*
 * Connects TariffActivity's list and back image to views found under the given root, and sends
 * back-image clicks to onViewClicked.
 */
package com.cylelin.top4drivers.ui.home.tariff;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class TariffActivity_ViewBinding implements Unbinder {
    public TariffActivity_ViewBinding(final TariffActivity target, View source) {
        target.rvTariff = Utils.findRequiredViewAsType(source, R.id.rv_tariff, "field 'rvTariff'", RecyclerView.class);
        View view;
        // The description string names both the field and the method, so a missing view is
        // reported for either use.
        view = Utils.findRequiredView(source, R.id.img_backtariff, "field 'imgBacktariff' and method 'onViewClicked'");
        target.imgBacktariff = Utils.castView(view, R.id.img_backtariff, "field 'imgBacktariff'", ImageView.class);
        // Debounced the same way as other ButterKnife click bindings, so rapid taps on the back
        // image collapse into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
