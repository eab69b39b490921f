/*
 * Envelope that reads PaytmParams from the capitalised Data key. getData returns null when the key
 * is absent, and success has no getter.
 */
package app.driver.data.model.response.paytm;

import com.google.gson.annotations.SerializedName;

public class PaytmResponse {
    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private PaytmParams data;

    @SerializedName("Success")
    private boolean success;

    public PaytmParams getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
