/*
 * Reply holding two trip lists, read from the singular keys UpcomingTrip and PastTrip. Either list
 * is null when its key is missing. Gson fills List fields with ArrayList, which keeps the object
 * Serializable along with its trips.
 */
package app.driver.data.model.response.trips;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TripsResponse implements Serializable{
    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private boolean success;

    @SerializedName("UpcomingTrip")
    private List<UpcomingTrip> upcomingTrips;

    @SerializedName("PastTrip")
    private List<PastTrip> pastTrips;

    public String getMessage() {
        return message;
    }

    public List<PastTrip> getPastTrips() {
        return pastTrips;
    }

    public List<UpcomingTrip> getUpcomingTrips() {
        return upcomingTrips;
    }
}
