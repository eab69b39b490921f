/*
 * Gson envelope for the vehicle-type reply. It uses the keys "Message" and "Success" rather than
 * the ResponseMessage and Status keys of the other response classes. getSuccess returns false when
 * Success is absent.
 */
package app.driver.vehicletypes;

import com.google.gson.annotations.SerializedName;

public class VehicleTypeResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private boolean success;

    @SerializedName("Data")
    private VehicleTypeData data;

    public VehicleTypeData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }
}
