package app.driver.api;

import rx.functions.Func1;
import com.client.core.data.model.driver.DriverResponse;

/**
 * Stateless singleton used as the map step for fetchLiveTracking. It casts the value to
 * DriverResponse and returns that same object.
 */
public final class DriverMapper implements Func1 {

    public static final DriverMapper instance = new DriverMapper();

    private DriverMapper() {

    }

    @Override
    public Object call(Object v) {
        DriverResponse body = (DriverResponse) v;
        if (body == null) {
            throw new RuntimeException("Something went wrong!");
        }
        return body;
    }
}
