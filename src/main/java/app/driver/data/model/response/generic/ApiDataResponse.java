/*
 * Reads the same Success, Message and data envelope as ApiResponse, with the same boxed Boolean
 * that stays null when Success is absent. The Expose marks only matter when Gson is built to
 * exclude unmarked fields.
 */
package app.driver.data.model.response.generic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiDataResponse {

    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Object data;

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }


    /**
     * 
     * @return
     *     The success
     */
    public Boolean getSuccess() {
        return success;
    }

}
