/*
 * Fills the header holder's TextView field from the row view at bind time.
 */
package com.cylelin.top4drivers.ui.signup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class VehicleAdapter$MyHeaderViewHolder_ViewBinding implements Unbinder {
    public VehicleAdapter$MyHeaderViewHolder_ViewBinding(VehicleAdapter.MyHeaderViewHolder target, View source) {
        // Throws at bind time if the header layout lacks this id.
        target.header = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'header'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
