/*
 * Gson model for one outstation fare option: days as a String, and the total as a boxed Integer
 * that is null when absent.
 */
package com.client.core.data.model.outstation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutstationFare {
    @Expose
    @SerializedName("Days")
    private String days;
    @Expose
    @SerializedName("TotalFare")
    private Integer totalFare;

    public String getDays() {
        return days;
    }

    public Integer getTotalFare() {
        return totalFare;
    }
}
