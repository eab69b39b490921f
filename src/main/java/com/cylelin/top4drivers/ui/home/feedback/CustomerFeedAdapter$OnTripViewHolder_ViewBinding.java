/*
 * Finds the label and check box of one reason row by id inside the row's view and assigns them to
 * the holder's fields. ButterKnife's required-view helper throws if either id is absent from the
 * row layout or has another type.
 */
package com.cylelin.top4drivers.ui.home.feedback;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class CustomerFeedAdapter$OnTripViewHolder_ViewBinding implements Unbinder {
    public CustomerFeedAdapter$OnTripViewHolder_ViewBinding(CustomerFeedAdapter.OnTripViewHolder onTripViewHolder, View view) {
        onTripViewHolder.txtreason = Utils.findRequiredViewAsType(view, R.id.txtreason, "field 'txtreason'", TextView.class);
        onTripViewHolder.chkreason = Utils.findRequiredViewAsType(view, R.id.chkreason, "field 'chkreason'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
