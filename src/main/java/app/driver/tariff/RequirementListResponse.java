/*
 * Gson envelope whose "Data" array becomes a list of CustomerRequirement records. getData returns
 * that list and getResponseMessage the server text. The status, code and count fields appear only
 * in toString.
 */
package app.driver.tariff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing the customer's requirements; "Data" is an array of requirement records.
 */
public class RequirementListResponse {

	@SerializedName("TotalCount")
	private int totalCount;

	@SerializedName("ResponseCode")
	private int responseCode;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	/**
	 * Null when Data is missing or JSON null; an empty JSON array gives an empty list.
	 */
	@SerializedName("Data")
	private List<CustomerRequirement> data;

	@SerializedName("Status")
	private boolean status;

    public List<CustomerRequirement> getData() {
        return data;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
 	public String toString(){
		return 
			"MasterResponseParser{" + 
			"status = '" + status + '\'' + 
			",responseCode = '" + responseCode + '\'' +
			",totalCount = '" + totalCount + '\'' +
			",data = '" + data + '\'' +
			",responseMessage = '" + responseMessage + '\'' + 
			"}";
		}
}
