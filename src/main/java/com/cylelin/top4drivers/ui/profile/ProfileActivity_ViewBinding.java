/*
 * Binds ProfileActivity's fields to views by id. Plain fields are fetched with
 * findRequiredViewAsType. Five clickable views (back, profile image, edit icon, update FAB and
 * vehicle edit) get debouncing listeners. Each listener passes the clicked view to onViewClicked,
 * which switches on its id. Any missing id throws while binding, so the layout must hold every
 * one.
 */
package com.cylelin.top4drivers.ui.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylelin.top4drivers.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    // Reused for each clickable view. Each listener receives its view as p0 rather than reading
    // this variable, so later reassignment does not affect earlier listeners.
    View view;
    target.mFirstNameTxt = Utils.findRequiredViewAsType(source, R.id.first_name_txt, "field 'mFirstNameTxt'", EditText.class);
    target.mLastNameTxt = Utils.findRequiredViewAsType(source, R.id.last_name_txt, "field 'mLastNameTxt'", EditText.class);
    target.mEmailId = Utils.findRequiredViewAsType(source, R.id.email_id, "field 'mEmailId'", EditText.class);
    target.mMobileNo = Utils.findRequiredViewAsType(source, R.id.mobile_no, "field 'mMobileNo'", TextView.class);
    target.mVehicleModel = Utils.findRequiredViewAsType(source, R.id.vehicle_model, "field 'mVehicleModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the FAB sends one
    // update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The profile image is clickable in every mode; onViewClicked opens the picker only while the
    // FAB is visible.
    view = Utils.findRequiredView(source, R.id.profile_img, "field 'mProfileImg' and method 'onViewClicked'");
    target.mProfileImg = Utils.castView(view, R.id.profile_img, "field 'mProfileImg'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_edit_img, "field 'mProfileEdit' and method 'onViewClicked'");
    target.mProfileEdit = Utils.castView(view, R.id.profile_edit_img, "field 'mProfileEdit'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The FAB both triggers submission and, by its visibility, marks edit mode for the image
    // click.
    view = Utils.findRequiredView(source, R.id.profile_update_fab, "field 'mUpdateProfile' and method 'onViewClicked'");
    target.mUpdateProfile = Utils.castView(view, R.id.profile_update_fab, "field 'mUpdateProfile'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mobileLayout has no listener; onViewClicked only hides or shows it.
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_vehicle, "field 'editVehicle' and method 'onViewClicked'");
    target.editVehicle = Utils.castView(view, R.id.edit_vehicle, "field 'editVehicle'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtvehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'txtvehicle'", TextView.class);
  }

  /**
   * Releases nothing; bound fields and listeners stay on the target.
   */
  @Override
  public void unbind() {
  }
}
