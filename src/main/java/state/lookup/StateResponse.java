/*
 * Gson envelope for a state lookup: a message, a success flag and a list of State entries under
 * the lowercase data key.
 */
package state.lookup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateResponse
{
	@SerializedName("Message")
	private String message;

	@SerializedName("data")
	private List<State> data;

	@SerializedName("Success")
	private boolean Success;

	public String getMessage()
	{
		return message;
	}

	public List<State> getData() {
		return data;
	}

	public boolean isSuccess()
	{
		return Success;
	}
}
