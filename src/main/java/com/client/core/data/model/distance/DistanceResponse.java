/*
 * Gson envelope for a list of distance elements, with a message and a primitive success flag that
 * reads false when the key is absent.
 */
package com.client.core.data.model.distance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistanceResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("data")
    private List<DistanceElement> data;

    @SerializedName("Success")
    private boolean success;

    public List<DistanceElement> getData() {
        return data;
    }

    /**
     * Returns the same field as getData, so both accessors see the same list.
     */
    public List<DistanceElement> getElements() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }

}
