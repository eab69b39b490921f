/*
 * Holds a driver's profile as returned by the server: name parts, mobile number, email, segment,
 * vehicle model and type, and an image value, all as strings.
 */
package driver.profile;

import com.google.gson.annotations.SerializedName;

public class DriverProfile
{
	@SerializedName("MOBILE_NO")
	private String mobileNo;

	@SerializedName("SEGMENT")
	private String segment;

	@SerializedName("VEHICLEMODEL")
	private String vehicleModel;

	@SerializedName("LAST_NAME")
	private String lastName;

	@SerializedName("E_MAIL")
	private String email;

	@SerializedName("VEHICLETYPE")
	private String vehicleType;

	@SerializedName("FIRST_NAME")
	private String firstName;

	/**
	 * The other keys are upper case with underscores, but this one is camel-case userImage. Gson
	 * matches keys case-sensitively, so each name must match the server's exact spelling.
	 */
	@SerializedName("userImage")
	private String userImage;

	public String getEmail()
	{
		return email;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public String getLastName()
	{
		return lastName;
	}

	public String getMobileNo()
	{
		return mobileNo;
	}

	public String getSegment()
	{
		return segment;
	}

	public String getVehicleModel()
	{
		return vehicleModel;
	}

	public String getVehicleType()
	{
		return vehicleType;
	}

	public String getUserImage()
	{
		return userImage;
	}
}
