package com.cylelin.top4drivers.ui.home.payment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.cylelin.top4drivers.R;

public class PaymentConformatonActivity_ViewBinding implements Unbinder {
    public PaymentConformatonActivity_ViewBinding(final PaymentConformatonActivity target, View source) {
        target.txtTripIdPay = c.c(source, R.id.txt_trip_id_pay, "field 'txtTripIdPay'", TextView.class);
        target.txtTripFarePay = c.c(source, R.id.txt_trip_fare_pay, "field 'txtTripFarePay'", TextView.class);
        View view;
        view = c.b(source, R.id.btn_pay, "field 'btnPay' and method 'onClicked'");
        target.btnPay = c.a(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClicked(p0);
            }
        });
        target.payLayoutBottom = c.c(source, R.id.pay_layout_bottom, "field 'payLayoutBottom'", LinearLayout.class);
        target.txtTripPaymentType = c.c(source, R.id.txt_trip_payment_type, "field 'txtTripPaymentType'", TextView.class);
    }
}
