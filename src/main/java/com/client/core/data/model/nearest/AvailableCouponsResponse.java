package com.client.core.data.model.nearest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope for the available-coupons call; data is null when the JSON omits the key, not an
 * empty list.
 */
public class AvailableCouponsResponse {

    /**
     * The keys differ in case, "Message" and "Success" versus "data", and each must match the JSON
     * exactly.
     */
    @SerializedName("Message")
    private String message;

    /**
     * Lowercase "data" key, unlike "Data" in the driver and profile responses; Gson matching is
     * case-sensitive.
     */
    @SerializedName("data")
    private List<AvailableCoupon> data;

    /**
     * A missing "Success" gives false, which looks the same as a reported failure.
     */
    @SerializedName("Success")
    private boolean success;

    public List<AvailableCoupon> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return
                "GetAvailableResponse{" +
                        "message = '" + message + '\'' +
                        ",data = '" + data + '\'' +
                        ",success = '" + success + '\'' +
                        "}";
    }
}
