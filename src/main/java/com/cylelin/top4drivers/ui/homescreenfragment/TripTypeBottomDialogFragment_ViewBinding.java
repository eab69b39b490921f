/*
 * Fills the fragment's two radio buttons and their radio group from its inflated view;
 * ButterKnife.bind(fragment, view) calls this, and each lookup throws if an id is missing or its
 * view has another type.
 */
package com.cylelin.top4drivers.ui.homescreenfragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class TripTypeBottomDialogFragment_ViewBinding implements Unbinder {
  public TripTypeBottomDialogFragment_ViewBinding(TripTypeBottomDialogFragment target,
      View source) {
    target.rbRoundTrip = Utils.findRequiredViewAsType(source, R.id.rb_round_trip, "field 'rbRoundTrip'", RadioButton.class);
    target.rgSelectTripType = Utils.findRequiredViewAsType(source, R.id.rg_select_trip_type, "field 'rgSelectTripType'", RadioGroup.class);
    target.rbOneWay = Utils.findRequiredViewAsType(source, R.id.rb_one_way, "field 'rbOneWay'", RadioButton.class);
  }

  @Override
  public void unbind() {
  }
}
