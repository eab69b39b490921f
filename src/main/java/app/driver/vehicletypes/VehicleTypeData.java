/*
 * Data payload of VehicleTypeResponse holding the trip-type and vehicle-category lists. Either
 * getter returns null when its key is missing.
 */
package app.driver.vehicletypes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleTypeData {

    @SerializedName("TripTypes")
    private List<TripType> tripTypes;

    @SerializedName("VehicleTypes")
    private List<VehicleCategory> vehicleTypes;

    public List<TripType> getTripTypes() {
        return tripTypes;
    }

    public List<VehicleCategory> getVehicleTypes() {
        return vehicleTypes;
    }
}
