/*
 * Finds the row's CheckedTextView by the tv_state_city id, the same id city rows use, and stores
 * it in the holder's tvStateName field. The lookup fails if the view is missing or mistyped, and
 * unbind does nothing.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation.stateselection;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class StateListAdapter$StateViewHolder_ViewBinding implements Unbinder {
  public StateListAdapter$StateViewHolder_ViewBinding(StateListAdapter.StateViewHolder target,
      View source) {
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_state_city, "field 'tvStateName'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
  }
}
