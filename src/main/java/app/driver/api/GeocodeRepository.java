/*
 * Turns a latitude and longitude into geocode results through GeocodeApi: the two strings are
 * joined as "lat,lng" (for example "12.9" and "77.6" become "12.9,77.6"), the shared RxUtils error
 * handling is composed, and empty answers are rejected.
 */
package app.driver.api;

import rx.Observable;
import app.api.GeocodeApi;
import app.remote.model.geocode.GeocodeResult;
import com.cylelin.top4drivers.utils.RxUtils;
import java.util.List;

public class GeocodeRepository {

    private GeocodeApi api;

    public GeocodeRepository(GeocodeApi api) {
        this.api = api;
    }

    public Observable<List<GeocodeResult>> geocodeLatLng(String lat, String lng, String key) {

        return api.geocodeLatLng(String.format("%s,%s", lat, lng), key)
                .compose(RxUtils.applyErrorHandling())
                .map(response -> {

                    // A null response, a null result list and an empty list all fail the stream
                    // with a RuntimeException, so subscribers receive only non-empty lists.
                    if (response == null || response.getResults() == null || response.getResults().size() == 0) {
                        throw new RuntimeException("Something went wrong!");
                    }

                    return response.getResults();
                });
    }
}
