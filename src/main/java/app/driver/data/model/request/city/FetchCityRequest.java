/*
 * Wraps one integer under the MasterID key for Gson. Being a primitive, it defaults to 0, so the
 * key is always sent even if the setter is never called.
 */
package app.driver.data.model.request.city;

import com.google.gson.annotations.SerializedName;

public class FetchCityRequest {
    @SerializedName("MasterID")
    private int masterId;

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    @Override
    public String toString() {
        return "FetchCityRequest{" +
                "masterID = '" + masterId + '\'' +
                '}';
    }
}
