/*
 * Gson envelope for outstation fares, holding a boxed success flag, a message, a description with
 * no getter, and the fare list.
 */
package com.client.core.data.model.outstation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutstationFareResponse {

    @Expose
    @SerializedName("Success")
    private Boolean success;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Stays null when OutstationFareList is missing, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("OutstationFareList")
    private List<OutstationFare> outstationFareList = null;

    public List<OutstationFare> getOutstationFareList() {
        return outstationFareList;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Boxed Boolean; unboxing a null left by an absent key throws.
     */
    public Boolean getSuccess() {
        return success;
    }
}
