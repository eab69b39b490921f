/*
 * Finds the list, the empty-state text and the search box by id and assigns them to the activity's
 * fields, failing if any is missing or mistyped. tv_done and img_back get no field; each only gets
 * a debouncing click listener that passes the view to onViewClicked, which picks the action by id.
 * unbind does no work.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation.stateselection;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class StateSelectionActivity_ViewBinding implements Unbinder {
  public StateSelectionActivity_ViewBinding(StateSelectionActivity target, View source) {
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.etSearchState = Utils.findRequiredViewAsType(source, R.id.et_search_state, "field 'etSearchState'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
    // A rapid second tap on either debounced view is ignored until the main thread resets the
    // shared flag, so Done or back runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
