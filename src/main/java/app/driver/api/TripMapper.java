package app.driver.api;

import rx.functions.Func1;
import com.cylelin.top4drivers.utils.StringUtils;
import com.client.core.data.model.nearest.AvailableDriversResponse;

/**
 * Stateless singleton used as the map step for searchDrivers. It casts the value to
 * AvailableDriversResponse and returns that same object.
 */
public final class TripMapper implements Func1 {

    public static final TripMapper instance = new TripMapper();

    private TripMapper() {

    }

    @Override
    public Object call(Object v) {
        AvailableDriversResponse body = (AvailableDriversResponse) v;
        if (body == null) {
            String message = (StringUtils.isNullOrBlank(body.getMessage())) ? "Something went wrong!" : body.getMessage();
            throw new RuntimeException(message);
        }
        return body;
    }
}
