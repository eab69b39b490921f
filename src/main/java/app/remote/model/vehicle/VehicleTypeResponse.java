/*
 * Gson envelope for the vehicle type list. Unlike the other list responses, its list key is
 * lowercase "data", beside Message and Success.
 */
package app.remote.model.vehicle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleTypeResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("data")
    private List<VehicleType> data;

    @SerializedName("Success")
    private boolean success;

    public String getMessage() {
        return message;
    }

    /**
     * Null when "data" is missing.
     */
    public List<VehicleType> getData() {
        return data;
    }
}
