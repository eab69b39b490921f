/*
 * Binds NoInternetActivity's btn_setttings view into btn_check and routes its debounced clicks to
 * onViewClicked, which opens system Settings.
 */
package com.cylelin.top4drivers.ui.nointernet;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class NoInternetActivity_ViewBinding implements Unbinder {
  public NoInternetActivity_ViewBinding(final NoInternetActivity target, View source) {
    View view;
    // Throws during binding if the layout lacks btn_setttings.
    view = Utils.findRequiredView(source, R.id.btn_setttings, "field 'btn_check' and method 'onViewClicked'");
    target.btn_check = Utils.castView(view, R.id.btn_setttings, "field 'btn_check'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Releases nothing; btn_check and its listener stay set.
   */
  @Override
  public void unbind() {
  }
}
