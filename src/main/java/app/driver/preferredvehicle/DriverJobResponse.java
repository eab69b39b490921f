/*
 * Top-level Gson envelope for a driver-job list: a status flag, a response code, a total count, a
 * message and a Data array of DriverJobDataItem entries. The envelope is not Parcelable, but each
 * item is. getData returns null if the Data key is absent.
 */
package app.driver.preferredvehicle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverJobResponse
{
	@SerializedName("Status")
	private boolean status;

	@SerializedName("ResponseCode")
	private int responseCode;

	@SerializedName("TotalCount")
	private int totalCount;

	@SerializedName("Data")
	private List<DriverJobDataItem> data;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	public List<DriverJobDataItem> getData()
	{
		return data;
	}

	public String getResponseMessage()
	{
		return responseMessage;
	}

	@Override
	public String toString()
	{
		return "DriverJobResponse{" +
				"status = '" + status + '\'' +
				",responseCode = '" + responseCode + '\'' +
				",totalCount = '" + totalCount + '\'' +
				",driverjobdata = '" + data + '\'' +
				",responseMessage = '" + responseMessage + '\'' +
				"}";
	}
}
