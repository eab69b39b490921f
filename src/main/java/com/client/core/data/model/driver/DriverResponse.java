/*
 * Gson envelope holding one driver record under the capitalised Data key, plus a message and a
 * success flag.
 */
package com.client.core.data.model.driver;

import com.google.gson.annotations.SerializedName;

public class DriverResponse {
    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private DriverInfo data;

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("Success")
    private boolean success;

    public DriverInfo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }
}
