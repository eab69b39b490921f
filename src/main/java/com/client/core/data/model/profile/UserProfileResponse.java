/*
 * Gson envelope for a single profile under the capitalised Data key, with a message and a
 * primitive success flag that defaults to false.
 */
package com.client.core.data.model.profile;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private UserProfile data;

    @SerializedName("Success")
    private boolean success;

    /**
     * Null when Data is absent.
     */
    public UserProfile getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }

}
