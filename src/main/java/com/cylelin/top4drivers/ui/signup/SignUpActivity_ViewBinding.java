/*
 * Connects SignUpActivity's fields to views found by id and attaches click handlers. The vehicle
 * label, the profile image and the next button all go to the same onViewClicked, and each passes
 * the clicked view so the switch can tell them apart by id.
 */
package com.cylelin.top4drivers.ui.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jorgecastilloprz.FABProgressCircle;
import com.cylelin.top4drivers.R;

public class SignUpActivity_ViewBinding implements Unbinder {
    public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
        target.edFirstName = Utils.findRequiredViewAsType(source, R.id.ed_first_name, "field 'edFirstName'", EditText.class);
        target.edLastName = Utils.findRequiredViewAsType(source, R.id.ed_last_name, "field 'edLastName'", EditText.class);
        target.edUserEmail = Utils.findRequiredViewAsType(source, R.id.ed_user_email, "field 'edUserEmail'", EditText.class);
        // This view is both a field and a click target, so it is found once and then cast for the
        // field.
        View view = Utils.findRequiredView(source, R.id.txt_select_vehicle, "field 'txtSelectVehicle' and method 'onViewClicked'");
        target.txtSelectVehicle = Utils.castView(view, R.id.txt_select_vehicle, "field 'txtSelectVehicle'", TextView.class);
        // The debouncing listener drops extra clicks in the same frame, so a double tap on the
        // label opens the vehicle picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutSignin = Utils.findRequiredViewAsType(source, R.id.layout_signin, "field 'layoutSignin'", LinearLayout.class);
        target.rbManual = Utils.findRequiredViewAsType(source, R.id.signup_rb_manuel, "field 'rbManual'", RadioButton.class);
        target.rbAutomatic = Utils.findRequiredViewAsType(source, R.id.signup_rb_automatic, "field 'rbAutomatic'", RadioButton.class);
        target.fabProgressBar = Utils.findRequiredViewAsType(source, R.id.fab_progressbar, "field 'fabProgressBar'", FABProgressCircle.class);
        // The profile image gets the same treatment, since tapping it opens the camera-or-gallery
        // dialog.
        View view2 = Utils.findRequiredView(source, R.id.img_profile, "field 'imgprofile' and method 'onViewClicked'");
        target.imgprofile = Utils.castView(view2, R.id.img_profile, "field 'imgprofile'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next button has no field, only a click handler, so it is looked up and wired without
        // a cast. A double tap on it sends one sign-up.
        Utils.findRequiredView(source, R.id.fab_next, "method 'onViewClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
