/*
 * Connects the view fields and handlers of AutoCompleteActivity to its layout. Each view is looked
 * up by id and cast to its field type, and binding fails at once with a message naming the field
 * if the id is missing or the type is wrong. Eight clickable views get debounced listeners that
 * all call the activity's single onClick. The search field gets a text watcher that forwards only
 * onTextChanged, and unbind releases nothing.
 */
package com.cylelin.top4drivers.ui.autocomplete;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

/**
 * Binds views and listeners for AutoCompleteActivity. Views bound with Utils.findRequiredView must exist in the
 * layout; a missing id fails during binding.
 */
public class AutoCompleteActivity_ViewBinding implements Unbinder {

    /**
     * Watcher added to the search field; it is the path by which edits reach the activity's
     * onTextChanged.
     */
    private TextWatcher searchTextWatcher;

    /**
     * Runs from ButterKnife.bind in onCreate after setContentView, so source already holds the
     * inflated layout and every field is assigned before onCreate goes on to use them.
     */
    public AutoCompleteActivity_ViewBinding(final AutoCompleteActivity target, View source) {
        View view;
        // Views with click handlers are found first as plain Views, so the same object gets both
        // the field and the listener; the description string goes into the exception message if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.back_btn_auto_complete, "field 'mBackBtnAutoComplete' and method 'onClick'");
        target.mBackBtnAutoComplete = Utils.castView(view, R.id.back_btn_auto_complete, "field 'mBackBtnAutoComplete'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable has
        // run, so a fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_autocomplete, "field 'mEtAutocomplete' and method 'onTextChanged'");
        target.mEtAutocomplete = Utils.castView(view, R.id.et_autocomplete, "field 'mEtAutocomplete'", AutoCompleteTextView.class);
        // beforeTextChanged and afterTextChanged are left empty here, so the activity's own
        // versions of those two methods are never called from this watcher.
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                target.onTextChanged(charSequence, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
        // Views without handlers use findRequiredViewAsType, which finds and casts in a single
        // step.
        target.mTxtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'mTxtHome'", TextView.class);
        target.mTxtwork = Utils.findRequiredViewAsType(source, R.id.txtwork, "field 'mTxtwork'", TextView.class);
        target.mAutocompleteRecyclerView = Utils.findRequiredViewAsType(source, R.id.autocomplete_recycler_view, "field 'mAutocompleteRecyclerView'", RecyclerView.class);
        target.mLinerHomeLayout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'mLinerHomeLayout'", LinearLayout.class);
        target.mLinerWorkLayout = Utils.findRequiredViewAsType(source, R.id.wrk_layout, "field 'mLinerWorkLayout'", LinearLayout.class);
        target.mMapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mMapLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.choose_from_map, "field 'mChooseFromMap' and method 'onClick'");
        target.mChooseFromMap = Utils.castView(view, R.id.choose_from_map, "field 'mChooseFromMap'", CardView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.currentlocation, "field 'mCurrentLocation' and method 'onClick'");
        target.mCurrentLocation = Utils.castView(view, R.id.currentlocation, "field 'mCurrentLocation'", CardView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'mListLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.confirm_dest, "field 'mConfirmDest' and method 'onClick'");
        target.mConfirmDest = Utils.castView(view, R.id.confirm_dest, "field 'mConfirmDest'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.medit_home, "field 'mEditHomeIV' and method 'onClick'");
        target.mEditHomeIV = Utils.castView(view, R.id.medit_home, "field 'mEditHomeIV'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.medit_work, "field 'mEditWorkIv' and method 'onClick'");
        target.mEditWorkIv = Utils.castView(view, R.id.medit_work, "field 'mEditWorkIv'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // mhome_layout and work_layout are wired like the other clickable views, but onClick has
        // no case for their ids.
        view = Utils.findRequiredView(source, R.id.mhome_layout, "field 'mHomeLayout' and method 'onClick'");
        target.mHomeLayout = Utils.castView(view, R.id.mhome_layout, "field 'mHomeLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_layout, "field 'mWorkLayout' and method 'onClick'");
        target.mWorkLayout = Utils.castView(view, R.id.work_layout, "field 'mWorkLayout'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears nothing: fields and listeners stay in place after the call.
     */
    @Override
    public void unbind() {
    }
}
