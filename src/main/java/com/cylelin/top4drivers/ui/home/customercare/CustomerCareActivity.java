/*
 * Shows the support phone number and mail address fetched from the backend. Taps on either one
 * open the dialer or a mail app, using whatever text the view holds at that moment. The fetch runs
 * on the io scheduler and is delivered on the main thread. Errors are shown as a toast.
 */
package com.cylelin.top4drivers.ui.home.customercare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.BaseActivity;

/**
 * Customer care from the side menu: the support number and mail address; a tap on either opens the
 * dialer or the mail app.
 */
public class CustomerCareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_care);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        TextView txtCallSupport = findViewById(R.id.txt_call_support);
        TextView txtMailSupport = findViewById(R.id.txt_mail_support);
        // The text is read when the tap happens, not when the listener is set. A tap before the
        // reply arrives therefore dials the layout's own text, and a tap after it dials the
        // fetched number.
        txtCallSupport.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + txtCallSupport.getText()))));
        txtMailSupport.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + txtMailSupport.getText()))));
        AppController.getInstance().getBackendApi().fetchSupportInfo()
                .compose(RxUtils.applyIoMainSchedulers())
                .subscribe(response -> {
                    // If the data is null, both views keep the text they already had, so the tap
                    // handlers still build their URIs from that text.
                    if (response.getData() != null) {
                        txtCallSupport.setText(response.getData().getCallSupport());
                        txtMailSupport.setText(response.getData().getMailSupport());
                    }
                }, throwable -> DialogUtils.showToast(this, throwable.getMessage()));
    }
}
