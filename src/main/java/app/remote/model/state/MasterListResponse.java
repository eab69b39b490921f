package app.remote.model.state;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Master list wrapper; getData returns null when "Data" is absent, so callers must check before
 * use.
 */
public class MasterListResponse{

	/**
	 * This, ResponseCode and TotalCount have no getters and appear only in toString. Missing keys
	 * give false or 0.
	 */
	@SerializedName("Status")
	private boolean status;

	@SerializedName("ResponseCode")
	private int responseCode;

	@SerializedName("TotalCount")
	private int totalCount;

	/**
	 * Each item is mapped to MasterItem, whose RefID and CreatedDate are typed Object, unlike
	 * CityItem.
	 */
	@SerializedName("Data")
	private List<MasterItem> data;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	public List<MasterItem> getData(){
		return data;
	}

	/**
	 * This is null when "ResponseMessage" is missing.
	 */
	public String getResponseMessage() {
		return responseMessage;
	}

	@Override
 	public String toString(){
		return 
			"MasterListResponse{" + 
			"status = '" + status + '\'' + 
			",responseCode = '" + responseCode + '\'' + 
			",totalCount = '" + totalCount + '\'' + 
			",data = '" + data + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			"}";
		}
}
