/*
 * Gson model for one hourly package fare: the hours as text and nine charges as boxed Doubles that
 * stay null when missing. Because it is Serializable, an instance can be put into an Intent extra
 * or a Bundle.
 */
package com.client.core.data.model.packagefare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageFare implements Serializable {

    /**
     * The hours are text, not a number.
     */
    @Expose
    @SerializedName("PackageHours")
    private String packageHours;
    @Expose
    @SerializedName("BaseFare")
    private Double baseFare;
    /**
     * surgePrice, outerAreaCharge and availabilityCharge are parsed but have no getters here.
     */
    @Expose
    @SerializedName("SurgePrice")
    private Double surgePrice;
    @Expose
    @SerializedName("DemandCharge")
    private Double demandCharge;
    @Expose
    @SerializedName("OuterAreaCharge")
    private Double outerAreaCharge;
    @Expose
    @SerializedName("AvailabilityCharge")
    private Double availabilityCharge;
    @Expose
    @SerializedName("Discount")
    private Double discount;
    @Expose
    @SerializedName("BookingCharge")
    private Double bookingCharge;
    @Expose
    @SerializedName("CancelCharge")
    private Double cancelCharge;
    /**
     * Read as sent; nothing here sums the other charges to check this total.
     */
    @Expose
    @SerializedName("TotalFare")
    private Double totalFare;

    public Double getBaseFare() {
        return baseFare;
    }

    public Double getBookingCharge() {
        return bookingCharge;
    }

    public Double getCancelCharge() {
        return cancelCharge;
    }

    public Double getDemandCharge() {
        return demandCharge;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getPackageHours() {
        return packageHours;
    }

    /**
     * Null when TotalFare was absent; unboxing it to a double would throw.
     */
    public Double getTotalFare() {
        return totalFare;
    }
}
