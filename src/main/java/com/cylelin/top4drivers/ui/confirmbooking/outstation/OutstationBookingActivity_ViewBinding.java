/*
 * Binds the outstation booking screen's views to the activity's fields and sends their clicks to
 * the activity's handler. The constructor looks up each id once under source and casts it to the
 * field's widget type. A missing id or a wrong type throws at that point with the quoted
 * description in the message, so the layout and the fields must match. Clickable views get a
 * debouncing listener that calls back into target. unbind is empty, so nothing is released when it
 * runs.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Keeps no state of its own; all of its work happens in the constructor.
 */
public class OutstationBookingActivity_ViewBinding implements Unbinder {
  public OutstationBookingActivity_ViewBinding(final OutstationBookingActivity target, View source) {
    // Reused for each lookup that also gets a click listener; lookups that only need a field use
    // findRequiredViewAsType.
    View view;
    // The description string appears only in the exception thrown when the id is absent or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // target is final so the anonymous listener can reach it; the listener is attached to the same
    // view object that was just cast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared onViewClicked(View) handler can tell the clickable
        // views apart.
        target.onViewClicked(p0);
      }
    });
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.tvBookingTitle = Utils.findRequiredViewAsType(source, R.id.tv_booking_title, "field 'tvBookingTitle'", TextView.class);
    // The pickup and drop location texts are both fields and click targets, bound the same way as
    // img_back.
    view = Utils.findRequiredView(source,R.id.confirm_pickup_loc_txt, "field 'confirmPickupLocTxt' and method 'onViewClicked'");
    target.confirmPickupLocTxt = Utils.castView(view,R.id.confirm_pickup_loc_txt,"field 'confirmPickupLocTxt'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_drop_loc_txt, "field 'confirmDropLocTxt' and method 'onViewClicked'");
    target.confirmDropLocTxt = Utils.castView(view,R.id.confirm_drop_loc_txt,"field 'confirmDropLocTxt'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The city-selection text is stored in tvSelectDestinationCity and routes to the shared
    // handler.
    view = Utils.findRequiredView(source,R.id.tv_select_city,"field 'tvSelectDestinationCity' and method 'onViewClicked'");
    target.tvSelectDestinationCity =Utils.castView(view,R.id.tv_select_city,"field 'tvSelectDestinationCity'",TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srcDestLayout = Utils.findRequiredViewAsType(source, R.id.src_dest_layout, "field 'srcDestLayout'", LinearLayout.class);
    // The date, vehicle and promo code texts below follow the same cast-then-listen pattern.
    view = Utils.findRequiredView(source,R.id.txt_currentdate,"field 'txtCurrentdate' and method 'onViewClicked'");
    target.txtCurrentdate = Utils.castView(view,R.id.txt_currentdate, "field 'txtCurrentdate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.txt_vehicle, "field 'txtVehicle' and method 'onViewClicked'");
    target.txtVehicle = Utils.castView(view, R.id.txt_vehicle, "field 'txtVehicle'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.txt_promocode, "field 'txtPromocode' and method 'onViewClicked'");
    target.txtPromocode = Utils.castView(view,R.id.txt_promocode,"field 'txtPromocode'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEstAmount = Utils.findRequiredViewAsType(source, R.id.tv_est_amount, "field 'tvEstAmount'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.coverflowPage = Utils.findRequiredViewAsType(source,R.id.coverflow_page,"field 'coverflowPage'", PagerContainer.class);
    // The field is named rvCoverflow here; the in-city binding uses rv_coverflow, and each must
    // match its own activity's field name.
    target.rvCoverflow = Utils.findRequiredViewAsType(source, R.id.rv_coverflow, "field 'rvCoverflow'", RelativeLayout.class);
    target.rbCard = Utils.findRequiredViewAsType(source, R.id.rb_card, "field 'rbCard'", RadioButton.class);
    target.rbCash = Utils.findRequiredViewAsType(source,R.id.rb_cash,"field 'rbCash'",RadioButton.class);
    target.rgSelectCarType = Utils.findRequiredViewAsType(source,R.id.rg_select_car_type,"field 'rgSelectCarType'",RadioGroup.class);
    // The confirm-booking text routes to the same onViewClicked(View) handler as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.txt_confirmbooking, "field 'txtConfirmbooking' and method 'onViewClicked'");
    target.txtConfirmbooking = Utils.castView(view, R.id.txt_confirmbooking, "field 'txtConfirmbooking'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a LinearLayout, so the layout element with id txt_rate must be a LinearLayout or a
    // subclass, or castView throws.
    target.txtrate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txtrate'", LinearLayout.class);
    // tv_days is bound as a field only and gets no listener.
    target.tvDays = Utils.findRequiredViewAsType(source,R.id.tv_days, "field 'tvDays'", TextView.class);
    // The coupon row, the arrow image and the car-type selector below all route to the same
    // handler, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source,R.id.rel_coupon_list,"field 'relcoupon' and method 'onViewClicked'");
    target.relcoupon = Utils.castView(view,R.id.rel_coupon_list, "field 'relcoupon'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtapplied = Utils.findRequiredViewAsType(source,R.id.txt_applied_coupon,"field 'txtapplied'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right_arow, "field 'imgrightarrow' and method 'onViewClicked'");
    target.imgrightarrow =Utils.castView(view,R.id.img_right_arow, "field 'imgrightarrow'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id select_car_type is bound to the field linearselction as a RelativeLayout.
    view = Utils.findRequiredView(source,R.id.select_car_type,"field 'linearselction' and method 'onViewClicked'");
    target.linearselction =Utils.castView(view,R.id.select_car_type,"field 'linearselction'",RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtvehiclemodel =Utils.findRequiredViewAsType(source, R.id.txt_vehiclemodel, "field 'txtvehiclemodel'", TextView.class);
    // This lookup only attaches a listener: the personal-details row is not stored in any field,
    // but the id must still exist or this throws.
    view = Utils.findRequiredView(source, R.id.rel_peronal, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, so the activity must declare both
        // overloads for this class to compile.
        target.onViewClicked();
      }
    });
  }

  /**
   * Empty: the bound fields and the click listeners stay on target after unbind.
   */
  @Override
  public void unbind() {
  }
}
