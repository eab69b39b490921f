package app.driver.api;

import rx.functions.Func1;
import app.driver.data.model.response.trips.TripsResponse;

/**
 * Stateless singleton used as the map step for fetchBookingHistory. It casts the value to
 * TripsResponse and returns that same object.
 */
public final class TripsMapper implements Func1 {

    public static final TripsMapper instance = new TripsMapper();

    private TripsMapper() {

    }

    @Override
    public Object call(Object v) {
        TripsResponse body = (TripsResponse) v;
        // Only null is rejected. A TripsResponse passes through to fetchBookingHistory subscribers
        // whatever its contents.
        if (body == null) {
            throw new RuntimeException("Something went wrong!");
        }
        return body;
    }
}
