/*
 * Shows a booking's id, fare and payment type, and takes payment for it through the Paytm SDK.
 * Pressing pay sends the displayed fare to PaymentPresenter for a checksum. showChecksum hands the
 * returned parameters to the SDK. A successful transaction response goes back to the presenter for
 * booking-status verification, and a successful verification opens the feedback screen. The
 * presenter reports back only through the PaymentView methods. The booking read in onCreate is
 * shared by the pay action, the transaction callback and the feedback intent.
 */
package com.cylelin.top4drivers.ui.home.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.home.feedback.CustomerFeedbackActivity;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.StringUtils;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;

import app.ui.base.BaseActivity;
import app.driver.data.model.response.paytm.PaytmParams;
import app.driver.data.model.response.paytm.PaytmResponse;
import booking.previous.BookingData;
import app.driver.data.model.response.status.StatusResponse;

public class PaymentConformatonActivity extends BaseActivity implements PaymentView {
    /**
     * Bound fields are filled by PaymentConformatonActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they are null before that call.
     */
    @BindView(R.id.txt_trip_id_pay)
    TextView txtTripIdPay;
    @BindView(R.id.txt_trip_fare_pay)
    TextView txtTripFarePay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.pay_layout_bottom)
    LinearLayout payLayoutBottom;
    @BindView(R.id.txt_trip_payment_type)
    TextView txtTripPaymentType;

    private PaymentPresenter presenter;
    /**
     * Created only by showLoading, which makes it once and reuses the field afterwards;
     * hideLoading dismisses it but leaves the field set.
     */
    private Dialog progressDialog;
    /**
     * Read from the intent extra in onCreate and left null when the intent has no extras, in which
     * case startPayment returns without a request and the ticket id sent after payment is "".
     */
    private BookingData bookingDetails;


    private void startPayment() {
        if(bookingDetails == null)
            return;

        // The amount requested is whatever the fare view shows: the booking fare, or "" when the
        // fare was null or blank.
        presenter.requestChecksum(txtTripFarePay.getText().toString());
    }

    public static Intent newIntent(Context context, BookingData previousItem) {
        // The extra key must match the key read back with getSerializableExtra in onCreate.
        return new Intent(context, PaymentConformatonActivity.class)
                .putExtra("PREVIOUS BOOKING DETAILS", previousItem);
    }

    /**
     * Copies every server-supplied field into the order map under the parameter names the SDK
     * reads, including the checksum produced by the presenter's backend call.
     */
    private void startPaytmTransaction(PaytmParams paytmParams) {
        PaytmPGService Service = PaytmPGService.getProductionService();

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("MID", paytmParams.getMid());
        paramMap.put("ORDER_ID", paytmParams.getOrderId());
        paramMap.put("CUST_ID", paytmParams.getCustId());
        paramMap.put("INDUSTRY_TYPE_ID", paytmParams.getIndustryTypeId());
        paramMap.put("CHANNEL_ID", paytmParams.getChannelId());
        paramMap.put("TXN_AMOUNT", paytmParams.getTxnAmount());
        paramMap.put("WEBSITE", paytmParams.getWebsite());
        paramMap.put("CALLBACK_URL", paytmParams.getCallbackUrl());
        paramMap.put("EMAIL", paytmParams.getEmail());
        paramMap.put("MOBILE_NO", paytmParams.getMobileNo());
        paramMap.put("CHECKSUMHASH", paytmParams.getPaytmChecksum());

        // Configures the service with this order before the transaction is started on the next
        // statement.
        Service.initialize(new PaytmOrder(paramMap), null);

        // Of these callbacks, only onTransactionResponse with a success code continues the flow;
        // the others only log or show a toast and leave this screen open.
        Service.startPaymentTransaction(this, true,true, new PaytmPaymentTransactionCallback() {
            @Override
            public void onBackPressedCancelTransaction() {
                Log.e("Back Press Cancel : ", "Cancelled");
            }

            @Override
            public void networkNotAvailable() {
                DialogUtils.showToast(PaymentConformatonActivity.this, "Please Check Your Internet");
            }

            @Override
            public void onErrorLoadingWebPage(int errorCode, String errorMessage, String failingUrl) {
                Log.e("Error Loading Web: ", StringUtils.nullToEmpty(errorMessage));
            }

            @Override
            public void onTransactionCancel(String error, Bundle bundle) {
                Log.e("LOG", "Payment Transaction Failed " + error);
            }

            @Override
            public void clientAuthenticationFailed(String errorMessage) {
                Log.e("Client Auth : ", StringUtils.nullToEmpty(errorMessage));
            }

            @Override
            public void onTransactionResponse(Bundle bundle) {
                Log.e("Response : ", bundle.toString());
                // If Transaction is a Success
                if(bundle.getString("RESPCODE").equals("01")) {
                    // Extracting data from bundle

                    String orderId = bundle.getString("ORDERID");
                    String amount = bundle.getString("TXNAMOUNT");
                    String paytmPaymentStatus = bundle.getString("STATUS");
                    Log.e("Paytm Order Id : ", orderId);
                    Log.e("Paytm Amount : ", amount);

                    // Falls back to "" when no booking was passed or its id is null or blank.
                    String ticketId = bookingDetails != null && !StringUtils.isNullOrBlank(bookingDetails.getBookingId())
                            ? bookingDetails.getBookingId() : "";
                    presenter.verifyPayment(orderId, paytmPaymentStatus, ticketId);

                } else if(bundle.getString("RESPCODE").equals("141")) {
                    Toast.makeText(PaymentConformatonActivity.this,"Transaction Cancelled", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PaymentConformatonActivity.this,"Payment Transaction Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void someUIErrorOccurred(String errorMessage) {
                Log.e("UI Error: ", StringUtils.nullToEmpty(errorMessage));
            }
        });
    }

    @Override
    public void showError(String error) {
        // A null or empty message is replaced by "Something went wrong"; the dialog's button
        // handler does nothing beyond closing it.
        DialogUtils.showOkMessageDialog(this, false, (error == null || error.isEmpty())
                ? "Something went wrong" : error, view -> {

        });
    }

    @Override
    public void hideLoading() {
        if(progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showBookingStatus(StatusResponse response) {
        // On success, shows the server message, opens feedback for the same booking and finishes,
        // so this screen is not left behind it; otherwise it stays open for another attempt.
        if (response != null && response.isSuccess()) {
            Toast.makeText(PaymentConformatonActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
            startActivity(CustomerFeedbackActivity.createIntent(this, bookingDetails));
            finish();
        } else {
            Toast.makeText(PaymentConformatonActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showChecksum(PaytmResponse response) {
        // A response without data shows the generic error instead of starting a transaction.
        if(response != null && response.getData() != null) {
            startPaytmTransaction(response.getData());
        } else {
            showError("Something went wrong");
        }
    }

    @Override
    public void showLoading() {
        if(progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(this);
            progressDialog.show();
        }
    }

    /**
     * Empty override, so the system back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Has no ids here; the binding class attaches it only to btn_pay, and the id check keeps other
     * views from starting a payment.
     */
    @OnClick
    public void onClicked(View view) {
        if (view.getId() == R.id.btn_pay) {
            startPayment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_conformation);
        ButterKnife.bind(this);
        // attachView must run before any click, because requestChecksum reads the view,
        // preferences and repository that it sets.
        presenter = new PaymentPresenter();
        presenter.attachView(this);
        // When extras exist, the booking extra is read and dereferenced; each text falls back to
        // "" when the value is null or blank.
        if (getIntent().getExtras() != null) {
            bookingDetails = (BookingData) getIntent()
                    .getSerializableExtra("PREVIOUS BOOKING DETAILS");
            txtTripIdPay.setText(!StringUtils.isNullOrBlank(bookingDetails.getBookingId())
                    ? bookingDetails.getBookingId() : "");
            txtTripFarePay.setText(!StringUtils.isNullOrBlank(bookingDetails.getFare())
                    ? bookingDetails.getFare() : "");
            txtTripPaymentType.setText(!StringUtils.isNullOrBlank(bookingDetails.getPaymentType())
                    ? bookingDetails.getPaymentType() : "");
        }
    }
}
