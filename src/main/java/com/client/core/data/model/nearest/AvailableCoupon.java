package com.client.core.data.model.nearest;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the available-coupons list; every field stays a String as sent, so
 * callers parse time or cash themselves.
 */
public class AvailableCoupon {

    @SerializedName("CouponCode")
    private String couponCode;

    @SerializedName("Time")
    private String time;

    /**
     * Gson reads a JSON number here as its text, so 50 gives "50". Callers must still parse it.
     */
    @SerializedName("Cash")
    private String cash;

    public String getCash() {
        return cash;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getTime() {
        return time;
    }

    /**
     * Each field prints as "null" when its key was missing.
     */
    @Override
    public String toString() {
        return
                "NearestDriverDataItem{" +
                        "couponCode = '" + couponCode + '\'' +
                        ",time = '" + time + '\'' +
                        ",cash = '" + cash + '\'' +
                        "}";
    }
}
