/*
 * Binds OtpActivity's layout views to its fields by id and routes clicks on the next button and
 * the resend label to onViewClicked. A missing or mistyped view makes construction fail, and
 * unbind releases nothing.
 */
package com.cylelin.top4drivers.ui.home.otp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jorgecastilloprz.FABProgressCircle;
import com.goodiebag.pinview.Pinview;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylelin.top4drivers.R;

public class OtpActivity_ViewBinding implements Unbinder {
    public OtpActivity_ViewBinding(final OtpActivity target, View source) {
        target.layoutOtp = Utils.findRequiredViewAsType(source, R.id.layout_otp, "field 'layoutOtp'", LinearLayout.class);
        target.secondPinView = Utils.findRequiredViewAsType(source, R.id.secondPinView, "field 'secondPinView'", Pinview.class);
        target.imgLoginsubmit = Utils.findRequiredViewAsType(source, R.id.img_loginsubmit, "field 'imgLoginsubmit'", FABProgressCircle.class);
        View view;
        // One lookup serves both the field and the click listener, so the field and the clickable
        // view are the same object.
        view = Utils.findRequiredView(source, R.id.otp_fab_next, "field 'fabNext' and method 'onViewClicked'");
        target.fabNext = Utils.castView(view, R.id.otp_fab_next, "field 'fabNext'", FloatingActionButton.class);
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
        target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
