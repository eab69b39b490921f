/*
 * Gson model for a user profile keyed by upper-case server names. Contact, name and image fields
 * have getters, while vehicle type, vehicle model and segment are parsed but not readable here.
 */
package com.client.core.data.model.profile;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("MOBILE_NO")
    private String mobileNumber;

    @SerializedName("FIRST_NAME")
    private String firstName;

    @SerializedName("LAST_NAME")
    private String lastName;

    @SerializedName("E_MAIL")
    private String email;

    /**
     * The only camelCase key here; the mapping must match it exactly, or Gson leaves the field
     * null.
     */
    @SerializedName("userImage")
    private String userImage;

    @SerializedName("VEHICLETYPE")
    private String vehicleType;

    @SerializedName("VEHICLEMODEL")
    private String vehicleModel;

    @SerializedName("SEGMENT")
    private String segment;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getUserImage() {
        return userImage;
    }
}
