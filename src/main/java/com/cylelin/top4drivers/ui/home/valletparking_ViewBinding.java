/*
 * Binds the six views of a valletparking activity to their fields by id, casting each one to
 * TextView or ImageView. Every one of them gets a debouncing click listener that forwards to the
 * activity's onViewClicked. The lookups are required, so a missing id or a view of the wrong type
 * throws while the constructor runs.
 */
package com.cylelin.top4drivers.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class valletparking_ViewBinding implements Unbinder {
    /**
     * The target is referred to by its fully qualified name. Every listener created here keeps a
     * reference to it.
     */
    public valletparking_ViewBinding(final com.cylelin.top4drivers.ui.home.valletparking target, View source) {
        View view;
        // The description string is used only in the error message when the view is absent.
        view = Utils.findRequiredView(source, R.id.txt_confirmbooking, "field 'txtConfirmbooking' and method 'onViewClicked'");
        target.txtConfirmbooking = Utils.castView(view, R.id.txt_confirmbooking, "field 'txtConfirmbooking'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_time, "field 'dateTime' and method 'onViewClicked'");
        target.dateTime = Utils.castView(view, R.id.date_time, "field 'dateTime'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hours_dec, "field 'hoursDec' and method 'onViewClicked'");
        target.hoursDec = Utils.castView(view, R.id.hours_dec, "field 'hoursDec'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hours_inc, "field 'hoursInc' and method 'onViewClicked'");
        target.hoursInc = Utils.castView(view, R.id.hours_inc, "field 'hoursInc'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The hours label is given a listener too, even though the activity's switch has no case
        // for its id.
        view = Utils.findRequiredView(source, R.id.hours_txt, "field 'hourstxt' and method 'onViewClicked'");
        target.hourstxt = Utils.castView(view, R.id.hours_txt, "field 'hourstxt'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back icon's clicks end in onBackPressed inside the activity's handler.
        view = Utils.findRequiredView(source, R.id.img_back_vallet, "field 'backvallet' and method 'onViewClicked'");
        target.backvallet = Utils.castView(view, R.id.img_back_vallet, "field 'backvallet'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nothing is cleared here: the fields and listeners stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
