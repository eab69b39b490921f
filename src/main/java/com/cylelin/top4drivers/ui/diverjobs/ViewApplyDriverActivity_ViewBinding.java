/*
 * Binds the driver details screen's views into the activity's fields, and routes taps on the back
 * arrow and both dial icons to its onClick. Each lookup is required: a missing id or a view of
 * another type throws IllegalStateException carrying the field description. The three clickable
 * views use DebouncingOnClickListener, whose flag is shared app-wide, so a second tap before the
 * main thread re-enables clicks is dropped. unbind is empty.
 */
package com.cylelin.top4drivers.ui.diverjobs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class ViewApplyDriverActivity_ViewBinding implements Unbinder {
  public ViewApplyDriverActivity_ViewBinding(ViewApplyDriverActivity target, View source) {
    // Reused across the three clickable views; each is fetched, cast into its field, and then
    // given the listener.
    View view;
    target.mDriverImage = Utils.findRequiredViewAsType(source, R.id.driver_profile_image, "field 'mDriverImage'", ImageView.class);
    // The main-number icon leads to the dial branch that uses driverMobile.
    view = Utils.findRequiredView(source, R.id.driver_main_mobile, "field 'mDriverMainMobile' and method 'onClick'");
    target.mDriverMainMobile = Utils.castView(view, R.id.driver_main_mobile, "field 'mDriverMainMobile'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The alternate icon leads to the dial branch that uses alternateNumber.
    view = Utils.findRequiredView(source, R.id.driver_alternate_mobile, "field 'mDriverAlternateMobile' and method 'onClick'");
    target.mDriverAlternateMobile = Utils.castView(view, R.id.driver_alternate_mobile, "field 'mDriverAlternateMobile'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here on only display values and get no listeners; onCreate fills them after
    // binding.
    target.mDriverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'mDriverName'", TextView.class);
    target.mDriverExperience = Utils.findRequiredViewAsType(source, R.id.driver_experience, "field 'mDriverExperience'", TextView.class);
    target.mDriverAddOne = Utils.findRequiredViewAsType(source, R.id.driver_addressone, "field 'mDriverAddOne'", TextView.class);
    target.mDriverAddTwo = Utils.findRequiredViewAsType(source, R.id.driver_addresstwo, "field 'mDriverAddTwo'", TextView.class);
    target.mDriverAddThree = Utils.findRequiredViewAsType(source, R.id.driver_addressthree, "field 'mDriverAddThree'", TextView.class);
    target.mDriverEmail = Utils.findRequiredViewAsType(source, R.id.driver_email, "field 'mDriverEmail'", TextView.class);
    target.mDriverMobile = Utils.findRequiredViewAsType(source, R.id.driver_mobilenumber, "field 'mDriverMobile'", TextView.class);
    target.mDriverAlternate = Utils.findRequiredViewAsType(source, R.id.driver_alternatenumber, "field 'mDriverAlternate'", TextView.class);
    target.mDriverSalaryRange = Utils.findRequiredViewAsType(source, R.id.driver_salaryrange, "field 'mDriverSalaryRange'", TextView.class);
    // The vehicle types list is filled by the activity from its "vehicleTypes" extra.
    target.mTypesOfVehicle = Utils.findRequiredViewAsType(source, R.id.types_of_vehicle, "field 'mTypesOfVehicle'", ListView.class);
    // The back arrow is bound last, and onClick treats a tap on it as a back press.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgback' and method 'onClick'");
    target.imgback = Utils.castView(view, R.id.img_back, "field 'imgback'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Empty, so the activity's fields and listeners are not cleared.
   */
  @Override
  public void unbind() {
  }
}
