/*
 * One entry of the PastTrip list as sent by the server, kept entirely as strings and marked
 * Serializable so the object can pass through Java serialization. Gson fills it from upper-case
 * keys. The setters also let code build or alter a trip by hand, such as its status and travel
 * time.
 */
package app.driver.data.model.response.trips;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. After fields are
 * added or changed, bytes written under the older shape fail to read back with
 * InvalidClassException.
 */
public class PastTrip implements Serializable {
    @SerializedName("DRIVER_CODE")
    private String driverCode;

    @SerializedName("PICKUPLON")
    private String pickupLon;

    @SerializedName("PICKUPTIME2")
    private String pickupTime;

    /**
     * driverName and phoneNo have setters but no getters here, so once stored they can only be
     * reached through serialization or reflection.
     */
    @SerializedName("DRIVER_NAME")
    private String driverName;

    @SerializedName("PHONE_NO")
    private String phoneNo;

    /**
     * Latitude and longitude arrive as strings. A caller that needs numbers must parse them, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    @SerializedName("PICKUPLAT")
    private String pickupLat;

    /**
     * Every field is a String, which is itself Serializable. A field of a non-serializable type
     * would make writing the object throw NotSerializableException.
     */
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


    /**
     * Setters store values as given, with no parsing or validation.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTravelDateTime(String travelDateTime) {
        this.travelDateTime = travelDateTime;
    }


    public String getBookingNo() {
        return bookingNo;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getDriverCode() {
        return driverCode;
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

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDropPlace(String dropPlace) {
        this.dropPlace = dropPlace;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setNoOfDrivers(String noOfDrivers) {
        this.noOfDrivers = noOfDrivers;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPickupLat(String pickupLat) {
        this.pickupLat = pickupLat;
    }

    public void setPickupLon(String pickupLon) {
        this.pickupLon = pickupLon;
    }

    public void setPickupPlace(String pickupPlace) {
        this.pickupPlace = pickupPlace;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }
}
