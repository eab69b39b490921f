/*
 * Reply envelope with Message, data and Success. success is a primitive, so a reply without
 * Success reads as false, and data is parsed but never returned.
 */
package app.driver.data.model.response.status;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @SerializedName("Message")
    private String message;

    @SerializedName("data")
    private Object data ;

    @SerializedName("Success")
    private boolean success;


    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }


}
