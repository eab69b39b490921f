/*
 * Gson envelope for a district lookup: a message, a success flag and a list of District entries
 * under the lowercase data key.
 */
package district.lookup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistrictResponse
{
	@SerializedName("Message")
	private String message;

	@SerializedName("data")
	private List<District> data;

	@SerializedName("Success")
	private boolean Success;

	public List<District> getData()
	{
		return data;
	}

	public String getMessage()
	{
		return message;
	}
}
