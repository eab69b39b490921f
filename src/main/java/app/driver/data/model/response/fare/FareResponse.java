/*
 * Envelope for a fare reply that reads its FareDetails from the capitalised Data key. success
 * defaults to false and has no getter.
 */
package app.driver.data.model.response.fare;

import com.google.gson.annotations.SerializedName;

public class FareResponse {
    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private FareDetails data;

    @SerializedName("Success")
    private boolean success;

    public FareDetails getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
