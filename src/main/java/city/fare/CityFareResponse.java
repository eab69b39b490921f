/*
 * Gson envelope holding a success flag, a message, a description and an InCityList of CityFare
 * entries.
 */
package city.fare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityFareResponse
{
	@Expose
	@SerializedName("Success")
	private Boolean success;
	@Expose
	@SerializedName("Message")
	private String message;
	@Expose
	@SerializedName("Description")
	private String description;
	@Expose
	@SerializedName("InCityList")
	private List<CityFare> inCityList = null;

	public List<CityFare> getInCityList()
	{
		return inCityList;
	}

	public String getMessage()
	{
		return message;
	}
}
