package com.cylelin.top4drivers.ui.home.history.pasttrip;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cylelin.top4drivers.R;

import app.ui.base.BaseFragment;

/**
 * Hosts the past-trip list and a no-data text; it is the adapter's click listener.
 */
public class PastTripFragment extends BaseFragment implements PastTripAdapter.OnTripClickListener {

  @BindView(R.id.rv_past_trip)
  RecyclerView rvPastTrip;

  @BindView(R.id.txt_no_data)
  TextView txtNoData;


}
