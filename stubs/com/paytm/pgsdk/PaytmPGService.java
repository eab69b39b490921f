// Stand-in for the Paytm payment SDK's PaytmPGService. No payment can be made here: every transaction
// is answered, on the main looper, through onTransactionResponse with the order's ORDERID and TXNAMOUNT
// and STATUS "TXN_FAILURE", RESPCODE "141" ("User has not completed transaction."), i.e. unpaid.
// No key, setting or start path changes that; only a test may call setTestOutcome to have the next
// answers carry its own values instead (merged over the unpaid answer), and reset it with null.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {
    private static final PaytmPGService PRODUCTION = new PaytmPGService();
    private static Bundle testOutcome;
    private PaytmOrder order;

    private PaytmPGService() {
    }

    public static PaytmPGService getProductionService() {
        return PRODUCTION;
    }

    // Test-only: the values the next transactions answer with (null: unpaid again).
    public static void setTestOutcome(Bundle outcome) {
        testOutcome = outcome;
    }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    /**
     * Context, hideHeader and sendAllChecksumResponseParamsToPG are ignored: no payment page
     * opens, unlike the SDK, which shows one.
     */
    public void startPaymentTransaction(Context context, boolean hideHeader,
            boolean sendAllChecksumResponseParamsToPG, PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        response.putString("ORDERID", order.getRequestParamMap().get("ORDER_ID"));
        response.putString("TXNAMOUNT", order.getRequestParamMap().get("TXN_AMOUNT"));
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPCODE", "141");
        response.putString("RESPMSG", "User has not completed transaction.");
        if (testOutcome != null) response.putAll(testOutcome);
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }
}
