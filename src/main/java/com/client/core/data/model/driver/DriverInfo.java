/*
 * Gson model for one driver's details; all five fields stay Strings exactly as sent, each with its
 * own getter.
 */
package com.client.core.data.model.driver;

import com.google.gson.annotations.SerializedName;

public class DriverInfo {
    @SerializedName("DriverCode")
    private String driverCode;

    @SerializedName("DriverName")
    private String driverName;

    /**
     * The key must match the server spelling Driverphno exactly, or Gson leaves this field null.
     */
    @SerializedName("Driverphno")
    private String driverPhone;

    /**
     * LOC arrives as unparsed text, and the same holds for STATUS below.
     */
    @SerializedName("LOC")
    private String location;

    @SerializedName("STATUS")
    private String status;

    public String getDriverCode() {
        return driverCode;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getLocation() {
        return location;
    }

    public String getStatus() {
        return status;
    }
}
