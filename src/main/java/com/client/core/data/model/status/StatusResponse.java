/*
 * Gson envelope whose data is a plain String; only the message and the success flag, false when
 * missing, are readable.
 */
package com.client.core.data.model.status;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("data")
    private String data;

    @SerializedName("Success")
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }

}
