/*
 * Connects SigninActivity's annotated fields to views found by id in the given root, and sends
 * clicks on the next button to onFabClicked. ButterKnife.bind finds this class by its name.
 */
package com.cylelin.top4drivers.ui.signin;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jorgecastilloprz.FABProgressCircle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylelin.top4drivers.R;

public class SigninActivity_ViewBinding implements Unbinder {
    public SigninActivity_ViewBinding(final SigninActivity target, View source) {
        target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
        target.imgLoginsubmit = Utils.findRequiredViewAsType(source, R.id.img_loginsubmit, "field 'imgLoginsubmit'", FABProgressCircle.class);
        // The required-view lookups throw if the layout lacks the id, so a layout change fails at
        // bind time rather than on first use.
        View view = Utils.findRequiredView(source, R.id.login_fab_next, "field 'fabNext' and method 'onFabClicked'");
        target.fabNext = Utils.castView(view, R.id.login_fab_next, "field 'fabNext'", FloatingActionButton.class);
        // The debouncing listener drops extra clicks that arrive in the same frame, so a double
        // tap starts one login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFabClicked();
            }
        });
        target.edMobileNumber = Utils.findRequiredViewAsType(source, R.id.ed_mobile_number, "field 'edMobileNumber'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
