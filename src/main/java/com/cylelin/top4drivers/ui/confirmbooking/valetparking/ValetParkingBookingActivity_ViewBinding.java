/*
 * Binds the valet parking booking screen's views into fields of the activity passed in, and wires
 * each clickable view to that activity's single onViewClicked handler. The constructor does all
 * the work in one pass. Each lookup goes through ButterKnife's Utils, which throws
 * IllegalStateException when the id is missing from source or the view has the wrong type; the
 * message includes the description string naming the field and handler. Every listed id must
 * therefore exist in the inflated layout before this runs. onViewClicked has to tell the views
 * apart by v.getId(), and unbind does nothing, so fields and listeners stay set after it is
 * called.
 */
package com.cylelin.top4drivers.ui.confirmbooking.valetparking;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class ValetParkingBookingActivity_ViewBinding implements Unbinder {
  public ValetParkingBookingActivity_ViewBinding(ValetParkingBookingActivity target, View source) {
    // Holds each clickable view between two steps: it is fetched untyped, cast into its field, and
    // then the same reference receives the click listener.
    View view;
    // Clickable views use the findRequiredView-then-castView pair because they need the raw view
    // for the listener; views that only need a field use findRequiredViewAsType, which finds and
    // casts in one call.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // DebouncingOnClickListener keeps one flag shared by every such listener. After one click, any
    // further click on any of these views is ignored until a runnable posted to the main thread
    // re-enables clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.tvBookingTitle = Utils.findRequiredViewAsType(source, R.id.tv_booking_title, "field 'tvBookingTitle'", TextView.class);
    // The pickup and drop location texts both forward to the same onViewClicked, which must choose
    // the action from the view id.
    view = Utils.findRequiredView(source, R.id.confirm_pickup_loc_txt, "field 'confirmPickupLocTxt' and method 'onViewClicked'");
    target.confirmPickupLocTxt = Utils.castView(view, R.id.confirm_pickup_loc_txt, "field 'confirmPickupLocTxt'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_drop_loc_txt, "field 'confirmDropLocTxt' and method 'onViewClicked'");
    target.confirmDropLocTxt = Utils.castView(view, R.id.confirm_drop_loc_txt, "field 'confirmDropLocTxt'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.srcDestLayout = Utils.findRequiredViewAsType(source, R.id.src_dest_layout, "field 'srcDestLayout'", LinearLayout.class);
    // The date, vehicle and promo code texts are tap targets as well as display fields, so each
    // gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.txt_currentdate, "field 'txtCurrentdate' and method 'onViewClicked'");
    target.txtCurrentdate = Utils.castView(view, R.id.txt_currentdate, "field 'txtCurrentdate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_vehicle, "field 'txtVehicle' and method 'onViewClicked'");
    target.txtVehicle = Utils.castView(view, R.id.txt_vehicle, "field 'txtVehicle'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_promocode, "field 'txtPromocode' and method 'onViewClicked'");
    target.txtPromocode = Utils.castView(view, R.id.txt_promocode, "field 'txtPromocode'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to scrollView the views are for display or input only and get no listener, so taps
    // on them, including rbCard and rbCash, never reach onViewClicked.
    target.tvEstAmount = Utils.findRequiredViewAsType(source, R.id.tv_est_amount, "field 'tvEstAmount'", TextView.class);
    target.etDriverCount = Utils.findRequiredViewAsType(source, R.id.et_driver_count, "field 'etDriverCount'", EditText.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.coverflowPage = Utils.findRequiredViewAsType(source, R.id.coverflow_page, "field 'coverflowPage'", PagerContainer.class);
    target.rvCoverflow = Utils.findRequiredViewAsType(source, R.id.rv_coverflow, "field 'rvCoverflow'", RelativeLayout.class);
    target.rbCard = Utils.findRequiredViewAsType(source, R.id.rb_card, "field 'rbCard'", RadioButton.class);
    target.rbCash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rbCash'", RadioButton.class);
    target.rgSelectCarType = Utils.findRequiredViewAsType(source, R.id.rg_select_car_type, "field 'rgSelectCarType'", RadioGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The confirm text, the coupon row, its right arrow and the car type selector are the
    // remaining tap targets, and all four share the same handler.
    view = Utils.findRequiredView(source, R.id.txt_confirmbooking, "field 'txtConfirmbooking' and method 'onViewClicked'");
    target.txtConfirmbooking = Utils.castView(view, R.id.txt_confirmbooking, "field 'txtConfirmbooking'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name relcoupon and the id rel_coupon_list differ, so a missing-view error shows
    // both the id name and the field description.
    view = Utils.findRequiredView(source, R.id.rel_coupon_list, "field 'relcoupon' and method 'onViewClicked'");
    target.relcoupon = Utils.castView(view, R.id.rel_coupon_list, "field 'relcoupon'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtapplied = Utils.findRequiredViewAsType(source, R.id.txt_applied_coupon, "field 'txtapplied'", TextView.class);
    // The id is spelled img_right_arow, and the layout must declare exactly that spelling or this
    // lookup throws.
    view = Utils.findRequiredView(source, R.id.img_right_arow, "field 'imgrightarrow' and method 'onViewClicked'");
    target.imgrightarrow = Utils.castView(view, R.id.img_right_arow, "field 'imgrightarrow'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_car_type, "field 'linearselction' and method 'onViewClicked'");
    target.linearselction = Utils.castView(view, R.id.select_car_type, "field 'linearselction'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last required lookup; if any earlier one threw, the target is left only partly
    // bound.
    target.txtvehiclemodel = Utils.findRequiredViewAsType(source, R.id.txt_vehiclemodel, "field 'txtvehiclemodel'", TextView.class);
  }

  /**
   * Empty, so unbinding leaves every bound field and click listener in place on the target.
   */
  @Override
  public void unbind() {
  }
}
