/*
 * Gson model for one entry of VehicleCategory's vehicleTypeList. It is Serializable so the
 * enclosing Serializable category can be serialized with its list.
 */
package app.driver.vehicletypes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverCategory implements Serializable{
	
	@SerializedName("driverCategoryName")
	private String categoryName;

	@SerializedName("driverCategoryId")
	private int categoryId;

	public String getCategoryName(){
		return categoryName;
	}
}
