/*
 * Gson envelope for a reply that wraps a single EditDriverJobData record under "Data". Callers
 * read the record through getData and the server text through getResponseMessage. The status, code
 * and count fields appear only in toString.
 */
package app.driver.jobdetail;

import com.google.gson.annotations.SerializedName;

public class EditDriverJobResponse {

    @SerializedName("TotalCount")
    private int totalCount;

    @SerializedName("ResponseCode")
    private int responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("Data")
    private EditDriverJobData data;

    @SerializedName("Status")
    private boolean status;

    /**
     * Returns null when the reply omits Data or sends it as JSON null.
     */
    public EditDriverJobData getData() {
        return data;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
    public String toString() {
        return
                "EditDriverJobResponse{" +
                        "status = '" + status + '\'' +
                        ",responseCode = '" + responseCode + '\'' +
                        ",totalCount = '" + totalCount + '\'' +
                        ",data = '" + data + '\'' +
                        ",responseMessage = '" + responseMessage + '\'' +
                        "}";
    }
}
