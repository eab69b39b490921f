/*
 * Assigns the five text views of one inflated past-trip row to the holder's fields, so that the
 * holder's bind step can write trip text into them.
 */
package com.cylelin.top4drivers.ui.home.history.pasttrip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

/**
 * Looks up each bound TextView by id in the row view; findRequiredViewAsType is given the field
 * name for its failure message.
 */
public class PastTripAdapter$PastTripViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup is by resource id inside the row view only. A missing id or a view of another
     * type makes the lookup throw, and the quoted field name goes into the message.
     */
    public PastTripAdapter$PastTripViewHolder_ViewBinding(PastTripAdapter.PastTripViewHolder pastTripViewHolder, View view) {
        pastTripViewHolder.txtTripType = Utils.findRequiredViewAsType(view, R.id.txt_trip_type, "field 'txtTripType'", TextView.class);
        pastTripViewHolder.txtTripDateTime = Utils.findRequiredViewAsType(view, R.id.txt_trip_date_time, "field 'txtTripDateTime'", TextView.class);
        pastTripViewHolder.txtPickupLocation = Utils.findRequiredViewAsType(view, R.id.txt_pickup_location, "field 'txtPickupLocation'", TextView.class);
        pastTripViewHolder.txtDropLocation = Utils.findRequiredViewAsType(view, R.id.txt_drop_location, "field 'txtDropLocation'", TextView.class);
        pastTripViewHolder.txtTripStatus = Utils.findRequiredViewAsType(view, R.id.txt_trip_status, "field 'txtTripStatus'", TextView.class);
    }

    /**
     * Nothing is released here, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
