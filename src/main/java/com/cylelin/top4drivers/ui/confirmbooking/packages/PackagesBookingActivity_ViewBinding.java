/*
 * Binds the views of a PackagesBookingActivity to its fields and wires their clicks. Each view is
 * looked up once. Ten clickable views pass the tapped view to target.onViewClicked(View), while
 * rel_peronal calls the no-argument onViewClicked() and is not stored in a field. Any id that is
 * missing from source, or whose view has the wrong type, throws during binding, so the layout and
 * these ids must stay in step.
 */
package com.cylelin.top4drivers.ui.confirmbooking.packages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.utils.KKViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class PackagesBookingActivity_ViewBinding implements Unbinder {
    public PackagesBookingActivity_ViewBinding(final PackagesBookingActivity target, View source) {

        // The same local is reused for each clickable view, so each field assignment and its
        // listener must stay together before the next lookup overwrites it.
        View view;

        // The description string is used only in the exception thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        // castView checks the type of the view already found, so the same object gets both the
        // field and the listener.
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);

        // DebouncingOnClickListener drops a repeat click that arrives before the first has been
        // handled, so one tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View source) {
                // The tapped view is passed on, so a single onViewClicked(View) handles every
                // clickable view bound here.
                target.onViewClicked(source);
            }
        });

        // Views used only for layout or display, such as this one, are bound without a listener.
        target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);

        target.tvBookingTitle = Utils.findRequiredViewAsType(source, R.id.tv_booking_title, "field 'tvBookingTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.confirm_pickup_loc_txt, "field 'confirmPickupLocTxt' and method 'onViewClicked'");
        target.confirmPickupLocTxt = Utils.castView(view, R.id.confirm_pickup_loc_txt, "field 'confirmPickupLocTxt'", TextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        view = Utils.findRequiredView(source, R.id.confirm_drop_loc_txt, "field 'confirmDropLocTxt' and method 'onViewClicked'");
        target.confirmDropLocTxt = Utils.castView(view, R.id.confirm_drop_loc_txt, "field 'confirmDropLocTxt'", TextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        target.srcDestLayout = Utils.findRequiredViewAsType(source, R.id.src_dest_layout, "field 'srcDestLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.txt_currentdate, "field 'txtCurrentdate' and method 'onViewClicked'");
        target.txtCurrentdate = Utils.castView(view, R.id.txt_currentdate, "field 'txtCurrentdate'", TextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_vehicle, "field 'txtVehicle' and method 'onViewClicked'");
        target.txtVehicle = Utils.castView(view, R.id.txt_vehicle, "field 'txtVehicle'", TextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_promocode, "field 'txtPromocode' and method 'onViewClicked'");
        target.txtPromocode = Utils.castView(view, R.id.txt_promocode, "field 'txtPromocode'", TextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        // The pager is found under the id tv_est_amount, so that id in the layout must belong to a
        // KKViewPager or binding throws.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.tv_est_amount, "field 'mPager'", KKViewPager.class);

        // No listener is set here for rbCard or rbCash, nor for the radio group that follows.
        target.rbCard = Utils.findRequiredViewAsType(source, R.id.rb_card, "field 'rbCard'", RadioButton.class);

        target.rbCash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rbCash'", RadioButton.class);

        target.rgSelectCarType = Utils.findRequiredViewAsType(source, R.id.rg_select_car_type, "field 'rgSelectCarType'", RadioGroup.class);

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);

        view = Utils.findRequiredView(source, R.id.txt_confirmbooking, "field 'txtConfirmbooking' and method 'onViewClicked'");
        target.txtConfirmbooking = Utils.castView(view, R.id.txt_confirmbooking, "field 'txtConfirmbooking'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        // The indicator is only bound here; this class does not link it to mPager.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ScrollingPagerIndicator.class);

        // The coupon row and its arrow, img_right_arow, are bound separately, and each forwards
        // its own view to onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.rel_coupon_list, "field 'relcoupon' and method 'onViewClicked'");
        target.relcoupon = Utils.castView(view, R.id.rel_coupon_list, "field 'relcoupon'", RelativeLayout.class);

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        target.txtapplied = Utils.findRequiredViewAsType(source, R.id.txt_applied_coupon, "field 'txtapplied'", TextView.class);

        view = Utils.findRequiredView(source, R.id.img_right_arow, "field 'imgrightarrow' and method 'onViewClicked'");
        target.imgrightarrow = Utils.castView(view, R.id.img_right_arow, "field 'imgrightarrow'", ImageView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        // select_car_type is a RelativeLayout bound to linearselction, and castView throws if the
        // layout changes its type.
        view = Utils.findRequiredView(source, R.id.select_car_type, "field 'linearselction' and method 'onViewClicked'");
        target.linearselction = Utils.castView(view, R.id.select_car_type, "field 'linearselction'", RelativeLayout.class);

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        target.txtvehiclemodel = Utils.findRequiredViewAsType(source, R.id.txt_vehiclemodel, "field 'txtvehiclemodel'", TextView.class);

        // rel_peronal is looked up only to attach a click listener. It gets no field, and its
        // click calls the no-argument onViewClicked().
        view = Utils.findRequiredView(source, R.id.rel_peronal, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View source) {
                target.onViewClicked();
            }
        });
    }

    /**
     * unbind does nothing, so fields and listeners stay in place after it is called.
     */
    @Override
    public void unbind() {
    }
}
