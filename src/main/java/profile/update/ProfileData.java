/*
 * Holds the profile values returned after an update: names, mobile number, email, segment, vehicle
 * model and type, and an image value.
 */
package profile.update;

import com.google.gson.annotations.SerializedName;

public class ProfileData
{
	/**
	 * This key is all lower case (vehicletype) while the others here are camel-case, and it
	 * differs from the VEHICLETYPE key in DriverProfile. Gson matches keys exactly, so each
	 * spelling must follow its own response.
	 */
	@SerializedName("vehicletype")
	private String vehicleType;

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("lastName")
	private String lastName;

	@SerializedName("userImage")
	private String userImage;

	@SerializedName("segment")
	private String segment;

	@SerializedName("vehicleModel")
	private String vehicleModel;

	@SerializedName("mobileNo")
	private String mobileNo;

	@SerializedName("email")
	private String email;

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

	public String getUserImage()
	{
		return userImage;
	}

	public String getVehicleModel()
	{
		return vehicleModel;
	}

	@Override
	public String toString()
	{
		// Prints with the label Data{...}, which BookingData also uses, so in logs only the field
		// list tells the two apart.
		return "Data{" +
				"vehicletype = '" + vehicleType + '\'' +
				",firstName = '" + firstName + '\'' +
				",lastName = '" + lastName + '\'' +
				",userImage = '" + userImage + '\'' +
				",segment = '" + segment + '\'' +
				",vehicleModel = '" + vehicleModel + '\'' +
				",mobileNo = '" + mobileNo + '\'' +
				",email = '" + email + '\'' +
				"}";
	}
}
