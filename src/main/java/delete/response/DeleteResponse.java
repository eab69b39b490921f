/*
 * Gson envelope for a delete call, with a status, a response code, a total count and a message.
 * Its Data value here is a single boolean, not a list or an object.
 */
package delete.response;

import com.google.gson.annotations.SerializedName;

public class DeleteResponse
{

    @SerializedName("Status")
    private boolean status;

    @SerializedName("ResponseCode")
    private int responseCode;

    @SerializedName("TotalCount")
    private int totalCount;

    @SerializedName("Data")
    private boolean data;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * Returned as a plain int, so a response without ResponseCode reads as 0.
     */
    public int getResponseCode()
    {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
    public String toString() {
        return "DeleteResponseParser{" +
                "status = '" + status + '\'' +
                ",responseCode = '" + responseCode + '\'' +
                ",totalCount = '" + totalCount + '\'' +
                ",data = '" + data + '\'' +
                ",responseMessage = '" + responseMessage + '\'' +
                "}";
    }
}
