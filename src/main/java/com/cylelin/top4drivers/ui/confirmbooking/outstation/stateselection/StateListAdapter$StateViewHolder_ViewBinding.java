package com.cylelin.top4drivers.ui.confirmbooking.outstation.stateselection;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

/**
 * Binds tvStateName to R.id.tv_state_city. The shared row layout must define that id as a
 * CheckedTextView.
 */
public class StateListAdapter$StateViewHolder_ViewBinding implements Unbinder {
  private StateListAdapter.StateViewHolder target;

  public StateListAdapter$StateViewHolder_ViewBinding(StateListAdapter.StateViewHolder target,
      View source) {
    this.target = target;
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_state_city, "field 'tvStateName'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    StateListAdapter.StateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvStateName = null;
  }
}
