/*
 * Carries the payment parameters returned by the server, parsed by Gson from upper-case keys.
 * Every value, the amount included, is kept as the string received. The class has only getters, so
 * no value can change after parsing.
 */
package app.driver.data.model.response.paytm;

import com.google.gson.annotations.SerializedName;

public class PaytmParams {
    @SerializedName("CUST_ID")
    private String custId;

    @SerializedName("MOBILE_NO")
    private String mobileNo;

    @SerializedName("CHANNEL_ID")
    private String channelId;

    @SerializedName("ORDER_ID")
    private String orderId;

    /**
     * No parsing happens here, so the amount is returned exactly as the server formatted it, with
     * no floating-point rounding.
     */
    @SerializedName("TXN_AMOUNT")
    private String txnAmount;

    @SerializedName("CALLBACK_URL")
    private String callbackUrl;

    @SerializedName("MID")
    private String mid;

    @SerializedName("MERCHANTKEY")
    private String merchantKey;

    @SerializedName("PAYTMCHECKSUM")
    private String paytmChecksum;

    @SerializedName("EMAIL")
    private String email;

    @SerializedName("INDUSTRY_TYPE_ID")
    private String industryTypeId;

    @SerializedName("WEBSITE")
    private String website;

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCustId() {
        return custId;
    }

    public String getEmail() {
        return email;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public String getMid() {
        return mid;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the checksum as received; this class neither computes nor checks it.
     */
    public String getPaytmChecksum() {
        return paytmChecksum;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getWebsite() {
        return website;
    }
}
