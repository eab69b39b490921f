/*
 * Holds one trip booking, from places and coordinates to vehicle, payment and coupon details, as
 * plain fields with setters and getters. It is Serializable so it can travel in an Intent extra,
 * which is how BookForOthersActivity receives it under "INSERT_ITEM". Each field carries a Gson
 * @SerializedName that gives its JSON key. Nothing is checked or defaulted, so any field stays
 * null until it is set.
 */
package com.cylelin.top4drivers.ui.confirmbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingRequest implements Serializable {

    /**
     * Gson matches these keys exactly, and their casing varies ("PhoneNo", "mailid", "pickUpKMS"),
     * so a Java field can be renamed freely but editing one of these strings changes the key used
     * in JSON.
     */
    @SerializedName("PhoneNo")
    private String phoneNo;

    @SerializedName("TravelType")
    private String travelType;

    @SerializedName("Couponcode")
    private String couponCode;

    /**
     * NOD and NOH are kept as strings and copied on unchanged; nothing in this class parses them.
     */
    @SerializedName("NOD")
    private String nod;

    @SerializedName("triptype")
    private String tripType;

    @SerializedName("VehicleCategory")
    private String vehicleCategory;

    @SerializedName("NOH")
    private String noh;

    @SerializedName("mailid")
    private String mailId;

    /**
     * customerName, like phoneNo, has a setter but no getter here, so BookForOthersActivity builds
     * its insert request from the edit fields rather than from these two fields.
     */
    @SerializedName("CustomerName")
    private String customerName;

    /**
     * Each end's coordinates are held as a single string; the class never splits or checks it.
     */
    @SerializedName("droplatlon")
    private String dropLatLon;

    @SerializedName("VehicleType")
    private String vehicleType;

    @SerializedName("TravelTime")
    private String travelTime;

    @SerializedName("OutStCity")
    private String outStCity;

    @SerializedName("DropPlace")
    private String dropPlace;

    @SerializedName("favdriverid")
    private String favDriverId;

    @SerializedName("LoginName")
    private String loginName;

    @SerializedName("paymenttype")
    private String paymentType;

    @SerializedName("pickuplatlon")
    private String pickupLatLon;

    @SerializedName("PickupPlace")
    private String pickupPlace;

    @SerializedName("OutStState")
    private String outStState;

    @SerializedName("TravelDate")
    private String travelDate;

    /**
     * The only numeric field, and it is a boxed Double, so it can be null, and toString then
     * prints 'null'.
     */
    @SerializedName("tripamt")
    private Double tripAmount;

    @SerializedName("pickUpKMS")
    private String pickupKms;

    @SerializedName("LoginPhoneNo")
    private String loginPhoneNo;

    /**
     * Setters store the value as given, with no trimming, checks or copies.
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginPhoneNo(String loginPhoneNo) {
        this.loginPhoneNo = loginPhoneNo;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public void setNod(String nod) {
        this.nod = nod;
    }

    public void setNoh(String noh) {
        this.noh = noh;
    }

    public void setOutStCity(String outStCity) {
        this.outStCity = outStCity;
    }

    public void setOutStState(String outStState) {
        this.outStState = outStState;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPickupKms(String pickupKms) {
        this.pickupKms = pickupKms;
    }

    public void setPickupPlace(String pickupPlace) {
        this.pickupPlace = pickupPlace;
    }

    public void setPickupLatLon(String pickupLatLon) {
        this.pickupLatLon = pickupLatLon;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public void setTripAmount(Double tripAmount) {
        this.tripAmount = tripAmount;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setVehicleCategory(String vehicleCategory) {
        this.vehicleCategory = vehicleCategory;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Getters return the stored value as is, so callers have to allow for null.
     */
    public String getCouponCode() {
        return couponCode;
    }

    public String getDropPlace() {
        return dropPlace;
    }

    public String getDropLatLon() {
        return dropLatLon;
    }

    public String getFavDriverId() {
        return favDriverId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginPhoneNo() {
        return loginPhoneNo;
    }

    public String getMailId() {
        return mailId;
    }

    public String getNod() {
        return nod;
    }

    public String getNoh() {
        return noh;
    }

    public String getOutStCity() {
        return outStCity;
    }

    public String getOutStState() {
        return outStState;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPickupKms() {
        return pickupKms;
    }

    public String getPickupPlace() {
        return pickupPlace;
    }

    public String getPickupLatLon() {
        return pickupLatLon;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public String getTravelType() {
        return travelType;
    }

    public Double getTripAmount() {
        return tripAmount;
    }

    public String getTripType() {
        return tripType;
    }

    public String getVehicleCategory() {
        return vehicleCategory;
    }

    /**
     * Every value is wrapped in quotes, including null ones, which print as 'null', so the output
     * describes the state but is not JSON; the login name and login phone fields are not included.
     */
    @Override
    public String toString() {
        return "InsertBookingRequest{" +
                "nOD = '" + nod + '\'' +
                ",triptype = '" + tripType + '\'' +
                ",travelType = '" + travelType + '\'' +
                ",droplatlon = '" + dropLatLon + '\'' +
                ",outStCity = '" + outStCity + '\'' +
                ",nOH = '" + noh + '\'' +
                ",travelDate = '" + travelDate + '\'' +
                ",dropPlace = '" + dropPlace + '\'' +
                ",vehicleType = '" + vehicleType + '\'' +
                ",pickuplatlon = '" + pickupLatLon + '\'' +
                ",favdriverid = '" + favDriverId + '\'' +
                ",travelTime = '" + travelTime + '\'' +
                ",tripamt = '" + tripAmount + '\'' +
                ",phoneNo = '" + phoneNo + '\'' +
                ",pickupPlace = '" + pickupPlace + '\'' +
                ",pickUpKMS = '" + pickupKms + '\'' +
                ",mailid = '" + mailId + '\'' +
                ",outStState = '" + outStState + '\'' +
                ",customerName = '" + customerName + '\'' +
                ",vehicleCategory = '" + vehicleCategory + '\'' +
                ",couponcode = '" + couponCode + '\'' +
                ",paymenttype = '" + paymentType + '\'' +
                "}";
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDropPlace(String dropPlace) {
        this.dropPlace = dropPlace;
    }

    public void setDropLatLon(String dropLatLon) {
        this.dropLatLon = dropLatLon;
    }

    public void setFavDriverId(String favDriverId) {
        this.favDriverId = favDriverId;
    }
}
