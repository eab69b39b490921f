/*
 * Gson model for a generic reply envelope: a boxed success flag, a message, and an untyped data
 * field with no getter.
 */
package com.client.core.data.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectResponse {

    /**
     * A boxed Boolean, so it stays null when the key is absent.
     */
    @Expose
    @SerializedName("Success")
    private Boolean success;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("data")
    private Object data;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

}
