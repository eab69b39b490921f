/*
 * Gson data holder for one preferred vehicle entry within DriverDetails. It is Serializable so the
 * enclosing driver record can be serialized, and only the vehicle type is exposed through a
 * getter.
 */
package app.remote.model.driver;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreferedVehicleItem implements Serializable{

	@SerializedName("DriverId")
	private int driverId;

	@SerializedName("PreferedVehicle_Id")
	private int preferedVehicleId;

	/**
	 * Typed Object so any JSON value, including null, parses here.
	 */
	@SerializedName("Description")
	private Object description;

	@SerializedName("Cust_ReqId")
	private Object custReqId;

	@SerializedName("VehicleType")
	private String vehicleType;

	@SerializedName("VehicleId")
	private int vehicleId;

	/**
	 * Returns the type label as sent; null if "VehicleType" is absent.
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
