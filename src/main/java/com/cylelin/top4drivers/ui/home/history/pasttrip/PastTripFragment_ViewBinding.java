/*
 * Looks up the fragment's list and empty-message views by id in its inflated layout and assigns
 * them to its fields. A missing or wrongly typed view makes the lookup fail, naming the field.
 * Unbinding releases nothing.
 */
package com.cylelin.top4drivers.ui.home.history.pasttrip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class PastTripFragment_ViewBinding implements Unbinder {
    public PastTripFragment_ViewBinding(PastTripFragment pastTripFragment, View view) {
        pastTripFragment.rvPastTrip = Utils.findRequiredViewAsType(view, R.id.rv_past_trip, "field 'rvPastTrip'", RecyclerView.class);
        pastTripFragment.txtNoData = Utils.findRequiredViewAsType(view, R.id.txt_no_data, "field 'txtNoData'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
