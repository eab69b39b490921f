package app.driver.api;

import rx.functions.Func1;
import city.fare.CityFareResponse;
import com.cylelin.top4drivers.utils.StringUtils;

/**
 * Stateless singleton used as the map step for fetchReport. It casts the value to CityFareResponse
 * and returns it.
 */
public final class StatusMapper implements Func1 {

    public static final StatusMapper instance = new StatusMapper();

    private StatusMapper() {

    }

    @Override
    public Object call(Object v) {
        CityFareResponse body = (CityFareResponse) v;
        if (body == null) {
            String message = (StringUtils.isNullOrBlank(body.getMessage())) ? "Something went wrong!" : body.getMessage();
            throw new RuntimeException(message);
        }
        return body;
    }
}
