/*
 * Wires a NoGpsActivity to its layout. It finds the required button2 view and stores it in
 * btn_turnon. Clicks on that button pass through a debouncing listener to the activity's
 * onViewClicked.
 */
package com.cylelin.top4drivers.ui.nogps;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class NoGpsActivity_ViewBinding implements Unbinder {
  public NoGpsActivity_ViewBinding(final NoGpsActivity target, View source) {
    View view;
    // findRequiredView throws if source has no button2, so the layout must contain it before
    // binding.
    view = Utils.findRequiredView(source, R.id.button2, "field 'btn_turnon' and method 'onViewClicked'");
    target.btn_turnon = Utils.castView(view, R.id.button2, "field 'btn_turnon'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Releases nothing; the button reference and its listener stay on the target.
   */
  @Override
  public void unbind() {
  }
}
