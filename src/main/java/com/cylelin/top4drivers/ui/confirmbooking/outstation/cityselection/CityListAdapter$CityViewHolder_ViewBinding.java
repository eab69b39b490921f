/*
 * Finds the row's CheckedTextView by the tv_state_city id and stores it in the holder's tvCityName
 * field. findRequiredViewAsType fails if that view is missing or has another type, and unbind does
 * nothing.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation.cityselection;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class CityListAdapter$CityViewHolder_ViewBinding implements Unbinder {
  public CityListAdapter$CityViewHolder_ViewBinding(CityListAdapter.CityViewHolder target,
      View source) {
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_state_city, "field 'tvCityName'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
  }
}
