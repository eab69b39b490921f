/*
 * Shows the tariff screen as a vertical list driven by TariffAdapter, with a back image that
 * behaves like the system back key.
 */
package com.cylelin.top4drivers.ui.home.tariff;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;

import app.ui.base.BaseActivity;

public class TariffActivity extends BaseActivity {
    @BindView(R.id.rv_tariff)
    RecyclerView rvTariff;
    @BindView(R.id.img_backtariff)
    ImageView imgBacktariff;
    TariffAdapter tariffAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tariff);
        ButterKnife.bind(this);
        // Vertical and not reversed, so the four tariff groups stack top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTariff.setLayoutManager(layoutManager);
        tariffAdapter = new TariffAdapter(this);
        rvTariff.setAdapter(tariffAdapter);
        // Requests a full bind right after the adapter is attached.
        tariffAdapter.refresh();
    }

    /**
     * Delegates to onBackPressed, so the image closes the screen exactly as the back key does.
     */
    @OnClick(R.id.img_backtariff)
    public void onViewClicked() {
        onBackPressed();
    }
}
