/*
 * Holds one district with its ID, SID and name. Latitude and longitude arrive as strings and are
 * not converted here.
 */
package district.lookup;

import com.google.gson.annotations.SerializedName;

public class District
{
	@SerializedName("DISTRICTNAME")
	private String districtName;

	@SerializedName("ID")
	private int Id;

	@SerializedName("SID")
	private int Sid;

	@SerializedName("LAT")
	private String Lat;

	@SerializedName("LON")
	private String Lon;

	public String getDistrictName()
	{
		return districtName;
	}

	public int getId()
	{
		return Id;
	}

	public String getLat()
	{
		return Lat;
	}

	public String getLon()
	{
		return Lon;
	}
}
