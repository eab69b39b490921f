/*
 * Gson envelope for a driver list call: Data maps to DriverDetails records and ResponseMessage
 * carries the server text. Status, ResponseCode and TotalCount are parsed but only shown by
 * toString.
 */
package app.remote.model.driver;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchAllDriverResponse {

	@SerializedName("Status")
	private boolean status;

	@SerializedName("ResponseCode")
	private int responseCode;

	@SerializedName("TotalCount")
	private int totalCount;

	@SerializedName("Data")
	private List<DriverDetails> data;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	/**
	 * Null when "Data" is missing, so callers must check before iterating.
	 */
	public List<DriverDetails> getData(){
		return data;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	@Override
 	public String toString(){
		return
			"FetchAllDriverResponseParser{" +
			"status = '" + status + '\'' +
			",responseCode = '" + responseCode + '\'' +
			",totalCount = '" + totalCount + '\'' +
			",data = '" + data + '\'' +
			",responseMessage = '" + responseMessage + '\'' +
			"}";
		}
}
