/*
 * Finds each required view of a HomeActivity inside the source view by id, casts it to its widget
 * type and stores it in the matching activity field. Views that act as buttons also get a click
 * listener that forwards the click to the activity. The pickup and drop address fields go to
 * onViewClick, and the other clickable views go to onViewClicked. Every lookup is required, so the
 * source must already hold the inflated home layout. The library throws as soon as an id is
 * missing or its view has another type. unbind does nothing, so the fields and listeners stay set
 * after it is called.
 */
package com.cylelin.top4drivers.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.marozzi.roundbutton.RoundButton;
import com.cylelin.top4drivers.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * The single local view is reused. For each clickable widget, the field is assigned from it
     * before its listener is attached, and then the variable moves on to the next widget.
     */
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        View view;
        // The description string is used only in the exception message when the id is missing from
        // the source.
        view = Utils.findRequiredView(source, R.id.img_nav_menu, "field 'imgNavMenu' and method 'onViewClicked'");
        target.imgNavMenu = Utils.castView(view, R.id.img_nav_menu, "field 'imgNavMenu'", ImageView.class);
        // The debouncing listener lets a quick double tap reach the activity's handler only once,
        // and passes that view along as v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_gift_earn, "field 'imgGiftEarn' and method 'onViewClicked'");
        target.imgGiftEarn = Utils.castView(view, R.id.img_gift_earn, "field 'imgGiftEarn'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
        // The pickup field is cast to TextView rather than EditText. Its clicks go to onViewClick,
        // a separate handler from the toolbar icons' onViewClicked.
        view = Utils.findRequiredView(source, R.id.edt_home_pickup, "field 'edtHomePickup' and method 'onViewClick'");
        target.edtHomePickup = Utils.castView(view, R.id.edt_home_pickup, "field 'edtHomePickup'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.cardHomePickup = Utils.findRequiredViewAsType(source, R.id.card_home_pickup, "field 'cardHomePickup'", CardView.class);
        // The drop field is wired exactly like the pickup field: it is cast to TextView and its
        // clicks are forwarded to onViewClick.
        view = Utils.findRequiredView(source, R.id.edt_home_drop, "field 'edtHomeDrop' and method 'onViewClick'");
        target.edtHomeDrop = Utils.castView(view, R.id.edt_home_drop, "field 'edtHomeDrop'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.cardHomeDrop = Utils.findRequiredViewAsType(source, R.id.card_home_drop, "field 'cardHomeDrop'", CardView.class);
        // The current-location floating button shares onViewClicked with the toolbar icons, so
        // that handler tells them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.fab_current_loaction, "field 'fabCurrentLoaction' and method 'onViewClicked'");
        target.fabCurrentLoaction = Utils.castView(view, R.id.fab_current_loaction, "field 'fabCurrentLoaction'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, views without a listener are only looked up and stored. Their behaviour is
        // set up by the activity itself.
        target.edtEnterDriverCount = Utils.findRequiredViewAsType(source, R.id.edt_enter_driver_count, "field 'edtEnterDriverCount'", EditText.class);
        target.cardEnterDriverCount = Utils.findRequiredViewAsType(source, R.id.card_enter_driver_count, "field 'cardEnterDriverCount'", CardView.class);
        target.layoutTripSelect = Utils.findRequiredViewAsType(source, R.id.layout_trip_select, "field 'layoutTripSelect'", RelativeLayout.class);
        // The set-pickup button is a RoundButton from an outside library. A wrong widget type in
        // the layout throws at the cast.
        view = Utils.findRequiredView(source, R.id.btn_set_pickup, "field 'btnSetPickup' and method 'onViewClicked'");
        target.btnSetPickup = Utils.castView(view, R.id.btn_set_pickup, "field 'btnSetPickup'", RoundButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The schedule back icon is also forwarded to onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_back_schedule, "field 'imgBackSchedule' and method 'onViewClicked'");
        target.imgBackSchedule = Utils.castView(view, R.id.img_back_schedule, "field 'imgBackSchedule'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rgSelectCarType = Utils.findRequiredViewAsType(source, R.id.rg_select_car_type, "field 'rgSelectCarType'", RadioGroup.class);
        target.layoutBookSchedule = Utils.findRequiredViewAsType(source, R.id.layout_book_schedule, "field 'layoutBookSchedule'", LinearLayout.class);
        target.layoutCarSelectType = Utils.findRequiredViewAsType(source, R.id.layout_car_select_type, "field 'layoutCarSelectType'", LinearLayout.class);
        target.layoutMainToolbar = Utils.findRequiredViewAsType(source, R.id.layout_main_toolbar, "field 'layoutMainToolbar'", RelativeLayout.class);
        // The layout id toolbar_parent is bound to the field toolBarParentLayout, which is spelled
        // differently.
        target.toolBarParentLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_parent, "field 'toolBarParentLayout'", RelativeLayout.class);
        target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layoutLocation'", LinearLayout.class);
        target.pickupLinearLayout = Utils.findRequiredViewAsType(source, R.id.pickup_layout, "field 'pickupLinearLayout'", LinearLayout.class);
        target.pickupchild = Utils.findRequiredViewAsType(source, R.id.pickup_child, "field 'pickupchild'", LinearLayout.class);
        // The car selector is a DiscreteScrollView. The activity is expected to give it an adapter
        // after binding.
        target.dsvSelectCar = Utils.findRequiredViewAsType(source, R.id.dsv_select_car, "field 'dsvSelectCar'", DiscreteScrollView.class);
        target.tripRadioGroup =  Utils.findRequiredViewAsType(source, R.id.rg_select_trip, "field 'tripRadioGroup'", RadioGroup.class);
        target.imgRoot = Utils.findRequiredViewAsType(source, R.id.img_root, "field 'imgRoot'", ImageView.class);
        // The track and cancel floating buttons both forward to onViewClicked, the same as the
        // toolbar icons.
        view = Utils.findRequiredView(source, R.id.fab_track, "field 'fabTrack' and method 'onViewClicked'");
        target.fabTrack = Utils.castView(view, R.id.fab_track, "field 'fabTrack'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_cancel, "field 'fabCancel' and method 'onViewClicked'");
        target.fabCancel = Utils.castView(view, R.id.fab_cancel, "field 'fabCancel'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The minutes label is bound last. No listener is attached to it.
        target.tvMins=Utils.findRequiredViewAsType(source, R.id.tv_mins, "field 'tvMins'", TextView.class);
    }

    /**
     * Nothing is released here: the views stay referenced by the activity and their click
     * listeners stay attached.
     */
    @Override
    public void unbind() {
    }
}
