package app.remote.model.state;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * State list wrapper; getData returns null when "Data" is absent, so callers must check before
 * use.
 */
public class FetchStateResponse{

	@SerializedName("Status")
	private boolean status;

	@SerializedName("ResponseCode")
	private int responseCode;

	@SerializedName("TotalCount")
	private int totalCount;

	/**
	 * Each item is mapped to StateItem, whose RefID and CreatedDate are typed Object, unlike
	 * CityItem.
	 */
	@SerializedName("Data")
	private List<StateItem> data;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	public List<StateItem> getData(){
		return data;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	@Override
 	public String toString(){
		return 
			"FetchStateResponse{" + 
			"status = '" + status + '\'' + 
			",responseCode = '" + responseCode + '\'' + 
			",totalCount = '" + totalCount + '\'' + 
			",data = '" + data + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			"}";
		}
}
