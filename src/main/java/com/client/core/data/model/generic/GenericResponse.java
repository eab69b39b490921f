/*
 * Gson envelope exposing only the message; data and success are parsed but have no getters.
 */
package com.client.core.data.model.generic;

import com.google.gson.annotations.SerializedName;

public class GenericResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("data")
    private Object data;

    @SerializedName("Success")
    private boolean success;

    public String getMessage() {
        return message;
    }
}
