/*
 * Gson envelope for a city list call: Data maps to a list of CityItem and ResponseMessage carries
 * the server text. Status, ResponseCode and TotalCount are parsed but only surface through
 * toString.
 */
package app.remote.model.city;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListResponse{

	@SerializedName("Status")
	private boolean status;

	@SerializedName("ResponseCode")
	private int responseCode;

	@SerializedName("TotalCount")
	private int totalCount;

	@SerializedName("Data")
	private List<CityItem> data;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	/**
	 * Null when "Data" is absent from the JSON, so check before iterating.
	 */
	public List<CityItem> getData(){
		return data;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	@Override
 	public String toString(){
		return 
			"FetchCityResponse{" + 
			"status = '" + status + '\'' + 
			",responseCode = '" + responseCode + '\'' + 
			",totalCount = '" + totalCount + '\'' + 
			",data = '" + data + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			"}";
		}
}
