/*
 * Builds a payment request body of mobile number, email and amount. The amount is a string, so
 * Gson sends it quoted, and unset fields are left out.
 */
package app.driver.data.model.request.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest {
    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("email")
    private String email;

    @SerializedName("txnAmount")
    private String txnAmount;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }
}
