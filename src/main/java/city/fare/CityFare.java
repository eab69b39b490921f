/*
 * Holds one in-city fare entry: an hours value as text and a total fare as a boxed Integer, which
 * stays null when its key is absent.
 */
package city.fare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityFare
{
	@Expose
	@SerializedName("Hours")
	private String hours;
	@Expose
	@SerializedName("TotalFare")
	private Integer totalFare;

	public String getHours()
	{
		return hours;
	}

	public Integer getTotalFare()
	{
		return totalFare;
	}
}
