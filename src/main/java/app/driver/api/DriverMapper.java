package app.driver.api;

import rx.functions.Func1;
import com.cylelin.top4drivers.utils.StringUtils;
import com.client.core.data.model.driver.DriverResponse;

/**
 * Stateless singleton used as the map step for getDriverProfile. It casts the value to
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
            String message = (StringUtils.isNullOrBlank(body.getMessage())) ? "Something went wrong!" : body.getMessage();
            throw new RuntimeException(message);
        }
        return body;
    }
}
