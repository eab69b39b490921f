/*
 * Connects PaymentConformatonActivity's annotated fields to views found under the given root,
 * casting each view to its declared type, and routes pay-button clicks to onClicked.
 */
package com.cylelin.top4drivers.ui.home.payment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.top4drivers.R;

public class PaymentConformatonActivity_ViewBinding implements Unbinder {
    public PaymentConformatonActivity_ViewBinding(final PaymentConformatonActivity target, View source) {
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type.
        target.txtTripIdPay = Utils.findRequiredViewAsType(source, R.id.txt_trip_id_pay, "field 'txtTripIdPay'", TextView.class);
        target.txtTripFarePay = Utils.findRequiredViewAsType(source, R.id.txt_trip_fare_pay, "field 'txtTripFarePay'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        // ButterKnife's debouncing listener drops taps that arrive before the previous click has
        // been handled, so a quick double tap makes one checksum request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.payLayoutBottom = Utils.findRequiredViewAsType(source, R.id.pay_layout_bottom, "field 'payLayoutBottom'", LinearLayout.class);
        target.txtTripPaymentType = Utils.findRequiredViewAsType(source, R.id.txt_trip_payment_type, "field 'txtTripPaymentType'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
