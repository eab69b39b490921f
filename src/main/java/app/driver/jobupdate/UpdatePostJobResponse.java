/*
 * Gson envelope for the reply to a job update, wrapping an EditData record under "Data". Callers
 * can read only getResponseMessage; the record and the status fields appear only through toString.
 */
package app.driver.jobupdate;

import com.google.gson.annotations.SerializedName;

public class UpdatePostJobResponse {

	@SerializedName("TotalCount")
	private int totalCount;

	@SerializedName("ResponseCode")
	private int responseCode;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	/**
	 * Has no getter; toString prints it through EditData.toString.
	 */
	@SerializedName("Data")
	private EditData data;

	@SerializedName("Status")
	private boolean status;

    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
 	public String toString(){
		return 
			"UpdatePostJobResponseParser{" + 
			"status = '" + status + '\'' + 
			",responseCode = '" + responseCode + '\'' + 
			",totalCount = '" + totalCount + '\'' + 
			",data = '" + data + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			"}";
		}
}
