/*
 * One entry of the UpcomingTrip list, using the same keys and string fields as PastTrip but with
 * only getters, so Gson's reflection is the only way its values are set. It implements
 * Serializable, so the whole trip can be written with Java serialization.
 */
package app.driver.data.model.response.trips;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There is no declared serialVersionUID, so any change to the field set alters the computed one
 * and stops older serialized copies from reading back.
 */
public class UpcomingTrip implements Serializable {
    @SerializedName("DRIVER_CODE")
    private String driverCode;

    @SerializedName("PICKUPLON")
    private String pickupLon;

    @SerializedName("PICKUPTIME2")
    private String pickupTime;

    @SerializedName("DRIVER_NAME")
    private String driverName;

    @SerializedName("PHONE_NO")
    private String phoneNo;

    /**
     * Coordinates, fare, driver count and duration are all raw strings. Nothing here parses them,
     * so a caller turning them into numbers must handle null and malformed text.
     */
    @SerializedName("PICKUPLAT")
    private String pickupLat;

    @SerializedName("FARE")
    private String fare;

    @SerializedName("STATUS")
    private String status;

    @SerializedName("DROP_PLACE")
    private String dropPlace;

    @SerializedName("TRAVELDTTM")
    private String travelDateTime;

    @SerializedName("NOOFDRIVERS")
    private String noOfDrivers;

    @SerializedName("PICKUP_PLACE")
    private String pickupPlace;

    @SerializedName("BOOKING_NO")
    private String bookingNo;

    @SerializedName("BOOKING_TYPE")
    private String bookingType;

    @SerializedName("DURATION")
    private String duration;





    public String getBookingNo() {
        return bookingNo;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDropPlace() {
        return dropPlace;
    }

    public String getDuration() {
        return duration;
    }

    public String getFare() {
        return fare;
    }

    public String getNoOfDrivers() {
        return noOfDrivers;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPickupLat() {
        return pickupLat;
    }

    public String getPickupLon() {
        return pickupLon;
    }

    public String getPickupPlace() {
        return pickupPlace;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTravelDateTime() {
        return travelDateTime;
    }
}
