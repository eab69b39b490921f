/*
 * Finds the reason row's CheckedTextView by id and stores it in the holder's txtReason field; it
 * throws if the row layout lacks that id or type.
 */
package com.cylelin.top4drivers.ui.home.confirmbooking.cancelbooking;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class CancelReasonAdapter$ReasonViewHolder_ViewBinding implements Unbinder {
    public CancelReasonAdapter$ReasonViewHolder_ViewBinding(CancelReasonAdapter.ReasonViewHolder target, View source) {
        target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", CheckedTextView.class);
    }

    @Override
    public void unbind() {
    }
}
