/*
 * Gson model for one vehicle category, whose nested DriverCategory entries come from the
 * "vehicleTypeList" key. It is Serializable, which requires every element in that list to be
 * Serializable as well.
 */
package app.driver.vehicletypes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehicleCategory implements Serializable{

    @SerializedName("vehicleTypeList")
    private List<DriverCategory> driverCategories;

	@SerializedName("vehicleCategoryName")
	private String categoryName;

	@SerializedName("vehicleCategoryId")
	private int categoryId;

	public int getCategoryId(){
		return categoryId;
	}

	public String getCategoryName(){
		return categoryName;
	}

    public List<DriverCategory> getDriverCategories() {
        return driverCategories;
    }
}
