/*
 * Gson mapping for a generic reply with a Message text and a Success flag; absent keys yield null
 * and false.
 */
package app.remote.model.common;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private boolean success;

    public String getMessage(){
        return message;
    }

    public boolean isSuccess(){
        return success;
    }
}
