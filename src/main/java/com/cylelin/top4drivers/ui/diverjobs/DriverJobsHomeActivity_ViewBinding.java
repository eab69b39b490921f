/*
 * Binds the driver jobs home screen's header, drawer, tab and pager views into the activity's
 * fields, and sends taps on five of them to its onClick. Each required lookup throws
 * IllegalStateException with the field's description if the id is missing or the view has another
 * type. Clickable views are fetched untyped, cast into their field, then given a
 * DebouncingOnClickListener whose shared flag ignores further clicks until the main thread
 * re-enables them. unbind is empty, so the bindings persist.
 */
package com.cylelin.top4drivers.ui.diverjobs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cylelin.top4drivers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriverJobsHomeActivity_ViewBinding implements Unbinder {
  public DriverJobsHomeActivity_ViewBinding(DriverJobsHomeActivity target, View source) {
    // Holds each clickable view between its cast into the field and its listener registration.
    View view;
    target.mNavProfilename = Utils.findRequiredViewAsType(source, R.id.nav_profilename, "field 'mNavProfilename'", TextView.class);
    target.mNavProfileContact = Utils.findRequiredViewAsType(source, R.id.nav_profile_contact, "field 'mNavProfileContact'", TextView.class);
    // book_driver_txt only closes the drawer in onClick, but it still needs this listener to get
    // there.
    view = Utils.findRequiredView(source, R.id.book_driver_txt, "field 'bookDriverTxt' and method 'onClick'");
    target.bookDriverTxt = Utils.castView(view, R.id.book_driver_txt, "field 'bookDriverTxt'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_top_logo is bound as a TextView, so castView throws if the layout puts another view type
    // under that id.
    target.imgTopLogo = Utils.findRequiredViewAsType(source, R.id.img_top_logo, "field 'imgTopLogo'", TextView.class);
    // requirementTablayout and requirementPager are the same views the activity looks up again by
    // id in onCreate.
    target.requirementTablayout = Utils.findRequiredViewAsType(source, R.id.requirement_tablayout, "field 'requirementTablayout'", TabLayout.class);
    target.requirementPager = Utils.findRequiredViewAsType(source, R.id.requirement_pager, "field 'requirementPager'", ViewPager.class);
    target.navProfileImage = Utils.findRequiredViewAsType(source, R.id.nav_profile_image, "field 'navProfileImage'", CircleImageView.class);
    target.menuProfileEdit = Utils.findRequiredViewAsType(source, R.id.menu_profile_edit, "field 'menuProfileEdit'", ImageView.class);
    // The whole navigation header is a tap target, and onClick only closes the drawer for it.
    view = Utils.findRequiredView(source, R.id.nav_header_layout, "field 'navHeaderLayout' and method 'onClick'");
    target.navHeaderLayout = Utils.castView(view, R.id.nav_header_layout, "field 'navHeaderLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Logout goes through the same onClick as the other drawer items.
    view = Utils.findRequiredView(source, R.id.menu_logout, "field 'mLogout' and method 'onClick'");
    target.mLogout = Utils.castView(view, R.id.menu_logout, "field 'mLogout'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // diverDrawer is bound here, but the activity opens and closes its own findViewById reference
    // to the same view.
    target.diverDrawer = Utils.findRequiredViewAsType(source, R.id.diver_drawer, "field 'diverDrawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_home, "field 'menuHome' and method 'onClick'");
    target.menuHome = Utils.castView(view, R.id.menu_home, "field 'menuHome'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The slider button is handled in onClick by opening the drawer.
    view = Utils.findRequiredView(source, R.id.open_driver_slider, "field 'mDjOpenSlider' and method 'onClick'");
    target.mDjOpenSlider = Utils.castView(view, R.id.open_driver_slider, "field 'mDjOpenSlider'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Does nothing, so fields and listeners stay attached to the activity.
   */
  @Override
  public void unbind() {
  }
}
