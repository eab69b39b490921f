/*
 * Gson envelope for a profile update, with a message, a success flag and the updated ProfileData
 * under the lowercase data key.
 */
package profile.update;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileResponse
{
	@SerializedName("Message")
	private String message;

	@SerializedName("data")
	private ProfileData data;

	@SerializedName("Success")
	private boolean success;

	public ProfileData getData()
	{
		return data;
	}

	public String getMessage()
	{
		return message;
	}

	public boolean isSuccess()
	{
		return success;
	}

	/**
	 * Prints the nested ProfileData through its own toString.
	 */
	@Override
	public String toString()
	{
		return "UpdateProfileResponse{" +
				"message = '" + message + '\'' +
				",data = '" + data + '\'' +
				",success = '" + success + '\'' +
				"}";
	}
}
