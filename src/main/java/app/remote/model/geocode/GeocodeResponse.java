/*
 * Gson envelope of a geocode reply; only the results list has a getter, and it is null if
 * "results" is absent.
 */
package app.remote.model.geocode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResponse {
    @SerializedName("results")
    private List<GeocodeResult> results;

    @SerializedName("status")
    private String status;

    public List<GeocodeResult> getResults() {
        return results;
    }
}
