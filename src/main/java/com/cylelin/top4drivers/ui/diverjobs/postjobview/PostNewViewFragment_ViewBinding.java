/*
 * Connects each bound field of PostNewViewFragment to its view in the inflated layout and routes
 * clicks on the driver-job button to onClick; unbind reverses both. Each lookup fails if its id is
 * missing from the layout, so the layout must contain every id listed here.
 */
package com.cylelin.top4drivers.ui.diverjobs.postjobview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class PostNewViewFragment_ViewBinding implements Unbinder {
  private PostNewViewFragment target;
  /**
   * Kept so that unbind can remove the click listener after the target's button field has been
   * cleared.
   */
  private View driverJobButton;

  public PostNewViewFragment_ViewBinding(final PostNewViewFragment target, View source) {
    this.target = target;

    target.validLayout = Utils.findRequiredViewAsType(source, R.id.valid_layout, "field 'validLayout'", LinearLayout.class);
    target.mJobtTxt = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'mJobtTxt'", TextView.class);
    target.mCountTxt = Utils.findRequiredViewAsType(source, R.id.driver_jobsreq_count, "field 'mCountTxt'", TextView.class);
    target.mStateTxt = Utils.findRequiredViewAsType(source, R.id.select_state, "field 'mStateTxt'", TextView.class);
    target.mCityTxt = Utils.findRequiredViewAsType(source, R.id.select_city, "field 'mCityTxt'", TextView.class);
    target.mSalaryTxt = Utils.findRequiredViewAsType(source, R.id.msalary_txt, "field 'mSalaryTxt'", TextView.class);
    target.mWorkingTxt = Utils.findRequiredViewAsType(source, R.id.mworking_txt, "field 'mWorkingTxt'", TextView.class);
    target.mHolidayTxt = Utils.findRequiredViewAsType(source, R.id.mholiday_txt, "field 'mHolidayTxt'", TextView.class);
    target.mVehicletxt = Utils.findRequiredViewAsType(source, R.id.mVehicle_txt, "field 'mVehicletxt'", TextView.class);
    target.mHolidayType = Utils.findRequiredViewAsType(source, R.id.mholiday_type, "field 'mHolidayType'", TextView.class);
    target.mValidTxt = Utils.findRequiredViewAsType(source, R.id.mvalidty_txt, "field 'mValidTxt'", TextView.class);
    // The button is looked up once and used both for the field, through castView, and for the
    // click listener.
    View view =
        Utils.findRequiredView(source, R.id.mDriver_job_btn, "field 'mbuttonTxt' and method 'onClick'");
    target.mbuttonTxt = Utils.castView(view, R.id.mDriver_job_btn, "field 'mbuttonTxt'", Button.class);
    this.driverJobButton = view;
    // DebouncingOnClickListener filters quick repeated taps before forwarding; onClick receives
    // the button itself as v, which matches its switch on mDriver_job_btn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PostNewViewFragment target = this.target;
    // As in the activity binding, a second unbind throws because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.validLayout = null;
      target.mJobtTxt = null;
      target.mCountTxt = null;
      target.mStateTxt = null;
      target.mCityTxt = null;
      target.mSalaryTxt = null;
      target.mWorkingTxt = null;
      target.mHolidayTxt = null;
      target.mVehicletxt = null;
      target.mHolidayType = null;
      target.mValidTxt = null;
      target.mbuttonTxt = null;
      // Removing the listener stops the button from holding the fragment through the anonymous
      // listener, which captures target.
      this.driverJobButton.setOnClickListener(null);
      this.driverJobButton = null;
    }
  }
}
