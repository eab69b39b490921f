/*
 * Carries a booking id, order id, contact details, status and reason as a JSON body built by Gson.
 * Callers set values only through the setters, and by default Gson omits any field left null from
 * the output.
 */
package app.driver.data.model.request.bookingstatus;

import com.google.gson.annotations.SerializedName;

public class BookingStatusRequest {
    @SerializedName("reason")
    private String reason;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("email")
    private String email;

    @SerializedName("status")
    private String status;

    /**
     * This key is all lower case, unlike the camel-case keys above it.
     */
    @SerializedName("bookingid")
    private String bookingId;

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
