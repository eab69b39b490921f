/*
 * Holds the fields of a new booking for Gson to turn into a JSON request body, with each private
 * field written under the key in its SerializedName annotation. Callers fill it only through the
 * setters, since the class has no getters and no constructor arguments, and then pass the whole
 * object to the serializer. toString gives a readable dump of it for logging.
 */
package app.driver.data.model.request.booking;

import com.google.gson.annotations.SerializedName;

public class InsertBookingRequest {
    /**
     * Keys mix upper, lower and camel case, and Gson matches them exactly. Each annotation string
     * must stay as written even where it differs from the field name, as with nod here.
     */
    @SerializedName("NOD")
    private String nod;

    @SerializedName("triptype")
    private String tripType;

    @SerializedName("TravelType")
    private String travelType;

    /**
     * Each point's coordinates travel as one string rather than as separate numbers, so whatever
     * format the caller builds is sent unchanged.
     */
    @SerializedName("droplatlon")
    private String dropLatLon;

    @SerializedName("OutStCity")
    private String outStCity;

    @SerializedName("NOH")
    private String noh;

    @SerializedName("TravelDate")
    private String travelDate;

    @SerializedName("DropPlace")
    private String dropPlace;

    @SerializedName("VehicleType")
    private String vehicleType;

    @SerializedName("pickuplatlon")
    private String pickupLatLon;

    @SerializedName("favdriverid")
    private String favDriverId;

    @SerializedName("TravelTime")
    private String travelTime;

    /**
     * This is the only numeric field. It is a boxed Double, so a trip with no amount set stays
     * null. Gson leaves null fields out of its output unless the builder enables serializeNulls,
     * so an unset amount sends no tripamt key at all rather than 0.
     */
    @SerializedName("tripamt")
    private Double tripAmount;

    @SerializedName("PhoneNo")
    private String phoneNo;

    @SerializedName("PickupPlace")
    private String pickupPlace;

    @SerializedName("pickUpKMS")
    private String pickupKms;

    @SerializedName("mailid")
    private String mailId;

    @SerializedName("OutStState")
    private String outStState;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("VehicleCategory")
    private String vehicleCategory;

    @SerializedName("Couponcode")
    private String couponCode;

    @SerializedName("paymenttype")
    private String paymentType;

    @SerializedName("LoginPhoneNo")
    private String loginPhoneNo;

    @SerializedName("LoginName")
    private String loginName;

    /**
     * Each setter only stores its argument, with no trimming, validation or default. An empty
     * string is sent as an empty value, while null drops the key, as described for tripAmount.
     */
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

    /**
     * Setting 250.0 makes Gson write tripamt as the JSON number 250.0, not as a quoted string like
     * the other fields.
     */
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
     * Every value is wrapped in single quotes whatever its type, so an unset field shows as 'null'
     * and a tripAmount of 250.0 shows as tripamt = '250.0'. loginPhoneNo and loginName are not
     * part of this text.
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
                '}';
    }
}
