/*
 * Fare figures parsed from a server reply. minKms and minFare are ints, so Gson needs whole
 * numbers for them. Only the total fare and the total trip distance have getters, and each is 0.0
 * when missing.
 */
package app.driver.data.model.response.fare;

import com.google.gson.annotations.SerializedName;

public class FareDetails {
    @SerializedName("MinKMs")
    private int minKms;

    @SerializedName("TotalFare")
    private double totalFare;

    @SerializedName("ExtraKMs")
    private double extraKms;

    @SerializedName("ExtraKMsFare")
    private double extraKmsFare;

    @SerializedName("MinFare")
    private int minFare;

    @SerializedName("TotalTripKMs")
    private double totalTripKms;

    public double getTotalFare() {
        return totalFare;
    }

    public double getTotalTripKms() {
        return totalTripKms;
    }
}
