/*
 * Wires CancelBookingActivity's fields to its layout. It looks up each view by id in the given
 * root, checks its type and stores it in the matching field. Four clickable views, back, cancel,
 * live track and invoice mail, get a DebouncingOnClickListener that passes the tapped view to
 * onViewClicked, which tells them apart by id. The other views, report issue among them, only get
 * their fields set.
 */
package com.cylelin.top4drivers.ui.home.confirmbooking.cancelbooking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class CancelBookingActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required: ButterKnife throws if an id is missing from the layout or the view
     * has the wrong type, and the description string names the field in that error.
     */
    public CancelBookingActivity_ViewBinding(final CancelBookingActivity target, View source) {
        target.txtFavDriverCompleted = Utils.findRequiredViewAsType(source, R.id.txt_fav_driver_completed, "field 'txtFavDriverCompleted'", TextView.class);
        // One lookup serves both the field and the click listener; the view is kept in a local so
        // the listener can be attached after the cast.
        View view = Utils.findRequiredView(source, R.id.txt_mail_voice_completed, "field 'txtMailVoiceCompleted' and method 'onViewClicked'");
        target.txtMailVoiceCompleted = Utils.castView(view, R.id.txt_mail_voice_completed, "field 'txtMailVoiceCompleted'", TextView.class);
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap on a button does
        // not start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.footerTabsCompleted = Utils.findRequiredViewAsType(source, R.id.footer_tabs_completed, "field 'footerTabsCompleted'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onViewClicked'");
        target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_livetrack, "field 'txtLivetrack' and method 'onViewClicked'");
        target.txtLivetrack = Utils.castView(view, R.id.txt_livetrack, "field 'txtLivetrack'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The report issue view gets no listener here, so tapping it does nothing.
        target.txtReportIssue = Utils.findRequiredViewAsType(source, R.id.txt_report_issue, "field 'txtReportIssue'", TextView.class);
        target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayout'", CardView.class);
        target.txtTripid = Utils.findRequiredViewAsType(source, R.id.txt_tripid, "field 'txtTripid'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtBook = Utils.findRequiredViewAsType(source, R.id.txt_book, "field 'txtBook'", TextView.class);
        target.txtNumDriver = Utils.findRequiredViewAsType(source, R.id.txt_num_driver, "field 'txtNumDriver'", TextView.class);
        target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
        target.txtTripFare = Utils.findRequiredViewAsType(source, R.id.txt_trip_fare, "field 'txtTripFare'", TextView.class);
        target.mcompletedLayout = Utils.findRequiredViewAsType(source, R.id.mcompleted_layout, "field 'mcompletedLayout'", LinearLayout.class);
        target.scrollDetail = Utils.findRequiredViewAsType(source, R.id.scroll_detail, "field 'scrollDetail'", ScrollView.class);
        // The same local view variable is reused for the back button, after the cancel and live
        // track buttons used it.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgback' and method 'onViewClicked'");
        target.imgback = Utils.castView(view, R.id.img_back, "field 'imgback'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nothing is released; the activity's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
