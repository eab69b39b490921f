/*
 * Reads the common Success, Message and data envelope. Success is a boxed Boolean, so it is null
 * when the key is missing, and unboxing it then throws NullPointerException. The data field has no
 * getter.
 */
package app.driver.data.model.response.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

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
