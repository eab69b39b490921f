/*
 * Holds one state lookup entry: its numeric ID and its name from the STATE key.
 */
package state.lookup;

import com.google.gson.annotations.SerializedName;

public class State
{
	@SerializedName("STATE")
	private String state;

	@SerializedName("ID")
	private int id;

	public int getId()
	{
		return id;
	}

	public String getState()
	{
		return state;
	}
}
