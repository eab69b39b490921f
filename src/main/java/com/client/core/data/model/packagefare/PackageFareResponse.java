/*
 * Gson envelope for the package fare list and a message; the boxed success flag is parsed but has
 * no getter.
 */
package com.client.core.data.model.packagefare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageFareResponse {

    @Expose
    @SerializedName("Success")
    private Boolean success;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("PackageFareList")
    private List<PackageFare> packageFareList = null;

    public String getMessage() {
        return message;
    }

    /**
     * Null when PackageFareList is absent from the JSON.
     */
    public List<PackageFare> getPackageFareList() {
        return packageFareList;
    }

}
