/*
 * Finds the add button in the inflated layout and stores it in mAddNewPostJob. Its clicks go to
 * the fragment's onClick through a debouncing listener that drops rapid repeat taps. The lookup
 * fails if the view is missing or is not a FloatingActionButton, and unbind does nothing.
 */
package com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.postrequirement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylelin.top4drivers.R;

public class PostRequirementFragment_ViewBinding implements Unbinder {

  public PostRequirementFragment_ViewBinding(PostRequirementFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.add_new_postjob, "field 'mAddNewPostJob' and method 'onClick'");
    target.mAddNewPostJob = Utils.castView(view, R.id.add_new_postjob,
        "field 'mAddNewPostJob'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
