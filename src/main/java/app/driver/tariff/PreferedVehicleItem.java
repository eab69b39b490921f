package app.driver.tariff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable vehicle entry for requirement records; description is Object here, not String.
 */
public class PreferedVehicleItem implements Serializable{

	@SerializedName("DriverId")
	private int driverId;

	@SerializedName("PreferedVehicle_Id")
	private int preferedVehicleId;

	/**
	 * Any JSON value is accepted; if it is not Serializable, serializing the requirement record fails.
	 */
	@SerializedName("Description")
	private Object description;

	@SerializedName("Cust_ReqId")
	private int custReqId;

	@SerializedName("VehicleType")
	private String vehicleType;

	@SerializedName("VehicleId")
	private int vehicleId;

    public String getVehicleType() {
        return vehicleType;
    }


    @Override
 	public String toString(){
		return 
			"ListPreferedVehicleItem{" + 
			"driverId = '" + driverId + '\'' + 
			",preferedVehicle_Id = '" + preferedVehicleId + '\'' +
			",description = '" + description + '\'' +
			",cust_ReqId = '" + custReqId + '\'' +
			",vehicleType = '" + vehicleType + '\'' +
			",vehicleId = '" + vehicleId + '\'' +
			"}";
		}
}
