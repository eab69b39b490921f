/*
 * Gson model for one preferred-vehicle entry inside EditDriverJobData. Unlike the same-named
 * classes in the tariff and preferredvehicle packages, it is neither Serializable nor Parcelable.
 * It keeps Description as a String and Cust_ReqId as an int.
 */
package app.driver.jobdetail;

import com.google.gson.annotations.SerializedName;

public class PreferedVehicleItem {

	@SerializedName("DriverId")
	private int driverId;

	@SerializedName("PreferedVehicle_Id")
	private int preferedVehicleId;

	@SerializedName("Description")
	private String description;

	@SerializedName("Cust_ReqId")
	private int custReqId;

	@SerializedName("VehicleType")
	private String vehicleType;

	@SerializedName("VehicleId")
	private int vehicleId;

    /**
     * This is the only accessor, and it returns null when VehicleType is absent.
     */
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
