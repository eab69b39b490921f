/*
 * Gson envelope wrapping one DriverProfile under the Data key, with a message and a success flag
 * that reads false when its key is absent.
 */
package driver.profile;

import com.google.gson.annotations.SerializedName;

public class DriverProfileResponse
{
	@SerializedName("Message")
	private String message;
	@SerializedName("Data")
	private DriverProfile data;
	@SerializedName("Success")
	private boolean Success;

	public DriverProfile getData()
	{
		return data;
	}

	public String getMessage()
	{
		return message;
	}

	public boolean isSuccess()
	{
		return Success;
	}
}
