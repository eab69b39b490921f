/*
 * Gson model for one distance result; every field, coordinates included, stays a String as sent,
 * and only duration, latitude and longitude are readable.
 */
package com.client.core.data.model.distance;

import com.google.gson.annotations.SerializedName;

public class DistanceElement {

    @SerializedName("Origin_Addresses")
    private String originAddresses;

    @SerializedName("Destination_Addresses")
    private String destinationAddresses;

    @SerializedName("Distance")
    private String distance;

    @SerializedName("Duration")
    private String duration;

    /**
     * LON fills longitude and LAT fills latitude; callers must parse both to numbers themselves.
     */
    @SerializedName("LON")
    private String longitude;

    @SerializedName("LAT")
    private String latitude;

    public String getDuration() {
        return duration;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

}
