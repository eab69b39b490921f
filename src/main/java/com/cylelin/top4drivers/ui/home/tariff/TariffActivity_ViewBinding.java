package com.cylelin.top4drivers.ui.home.tariff;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.cylelin.top4drivers.R;

public class TariffActivity_ViewBinding implements Unbinder {
    public TariffActivity_ViewBinding(final TariffActivity target, View source) {
        target.rvTariff = c.c(source, R.id.rv_tariff, "field 'rvTariff'", RecyclerView.class);
        View view;
        view = c.b(source, R.id.img_backtariff, "field 'imgBacktariff' and method 'onViewClicked'");
        target.imgBacktariff = c.a(view, R.id.img_backtariff, "field 'imgBacktariff'", ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onViewClicked();
            }
        });
    }
}
