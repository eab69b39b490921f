package app.driver.api;

import rx.functions.Func1;
import city.fare.CityFareResponse;

/**
 * Stateless singleton used as the map step for fetchFareEstimate. It casts the value to CityFareResponse
 * and returns it.
 */
public final class CityFareMapper implements Func1 {

    public static final CityFareMapper instance = new CityFareMapper();

    private CityFareMapper() {

    }

    @Override
    public Object call(Object v) {
        // Null survives the cast, so the check that follows turns a null body into a stream error
        // with the generic message.
        CityFareResponse body = (CityFareResponse) v;
        if (body == null) {
            throw new RuntimeException("Something went wrong!");
        }
        return body;
    }
}
