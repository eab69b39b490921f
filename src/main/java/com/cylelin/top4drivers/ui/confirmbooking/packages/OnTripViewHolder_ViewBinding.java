/*
 * Fills the three view fields of an OnTripViewHolder from its item view, and fails at once if an
 * id is missing or has the wrong type; unbind leaves the fields set.
 */
package com.cylelin.top4drivers.ui.confirmbooking.packages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class OnTripViewHolder_ViewBinding implements Unbinder {
    public OnTripViewHolder_ViewBinding(OnTripViewHolder target, View source) {

        // findRequiredViewAsType throws IllegalStateException, quoting the field name given here,
        // when source has no view with this id or the view is not a TextView.
        target.txtpackhours = Utils.findRequiredViewAsType(source,
                R.id.txt_hours, "field 'txtpackhours'", TextView.class);

        target.txtamout = Utils.findRequiredViewAsType(source,
                R.id.txt_amount, "field 'txtamout'", TextView.class);

        target.img_info = Utils.findRequiredViewAsType(source,
                R.id.imageView3, "field 'img_info'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
