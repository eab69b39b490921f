/*
 * Connects the three views that FindDriversFragment reads by field to their ids in the inflated
 * layout. Each lookup fails if its view is missing or of the wrong type. unbind does nothing, so
 * the fields keep their views.
 */
package com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.find_drivers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class FindDriversFragment_ViewBinding implements Unbinder {
  public FindDriversFragment_ViewBinding(FindDriversFragment target, View source) {
    target.mRecordTV = Utils.findRequiredViewAsType(source, R.id.mRecordText, "field 'mRecordTV'", TextView.class);
    target.mDriverslist = Utils.findRequiredViewAsType(source, R.id.driver_recycler_list, "field 'mDriverslist'", RecyclerView.class);
    target.edSearchDriver = Utils.findRequiredViewAsType(source, R.id.ed_search_driver, "field 'edSearchDriver'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
