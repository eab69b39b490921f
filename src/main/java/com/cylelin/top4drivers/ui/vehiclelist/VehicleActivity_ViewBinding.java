package com.cylelin.top4drivers.ui.vehiclelist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.cylelin.top4drivers.R;

public class VehicleActivity_ViewBinding implements Unbinder {
  /**
   * Binds views by id; tv_done and img_back both call onViewClicked.
   */
  public VehicleActivity_ViewBinding(final VehicleActivity target, View source) {
    target.recyclerview = c.c(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.editText = c.c(source, R.id.editText, "field 'editText'", EditText.class);
    target.toolbar = c.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolTitle = c.c(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
    View view;
    // tv_done is looked up as a plain View first so its click listener can be attached before the
    // typed field is assigned.
    view = c.b(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = c.a(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNoData = c.c(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // img_back gets only a click handler; no field holds it.
    view = c.b(source, R.id.img_back, "method 'onViewClicked'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
