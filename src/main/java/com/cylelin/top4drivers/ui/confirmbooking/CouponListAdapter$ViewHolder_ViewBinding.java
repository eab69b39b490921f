/*
 * Fills a coupon row holder's two text fields from the row view by id; findRequiredViewAsType
 * throws if either id is missing or the view is not a TextView.
 */
package com.cylelin.top4drivers.ui.confirmbooking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder target, View source) {
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
