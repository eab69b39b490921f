package app.driver.api;

import rx.functions.Func1;
import com.cylelin.top4drivers.utils.StringUtils;
import app.driver.data.model.response.trips.TripsResponse;

/**
 * Stateless singleton used as the map step for fetchPagedDrivers. It casts the value to
 * TripsResponse and returns that same object.
 */
public final class AddressMapper implements Func1 {

    public static final AddressMapper instance = new AddressMapper();

    private AddressMapper() {

    }

    @Override
    public Object call(Object v) {
        TripsResponse body = (TripsResponse) v;
        if (body == null) {
            String message = (StringUtils.isNullOrBlank(body.getMessage())) ? "Something went wrong!" : body.getMessage();
            throw new RuntimeException(message);
        }
        return body;
    }
}
