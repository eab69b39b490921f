/*
 * Vehicle type and category pair, filled by Gson from upper-case JSON keys or built directly
 * through the constructor.
 */
package app.remote.model.vehicle;

import com.google.gson.annotations.SerializedName;

public class VehicleType {

    @SerializedName("VEHICLE_TYPE")
    private String vehicleType;

    @SerializedName("VEHICLECATEGORY")
    private String vehicleCategory;

    /**
     * Stores both values as given; null is accepted.
     */
    public VehicleType(String vehicleType, String vehicleCategory) {
        this.vehicleType = vehicleType;
        this.vehicleCategory = vehicleCategory;
    }

    public String getVehicleCategory() {
        return vehicleCategory;
    }

    public String getVehicleType(){
        return vehicleType;
    }
}
