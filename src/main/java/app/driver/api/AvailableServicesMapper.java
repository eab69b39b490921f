package app.driver.api;

import rx.functions.Func1;
import app.driver.data.model.response.generic.ApiDataResponse;

/**
 * Stateless singleton used as the map step for fetchAvailableServices. It casts the value to ApiDataResponse
 * and returns that same object.
 */
public final class AvailableServicesMapper implements Func1 {

    public static final AvailableServicesMapper instance = new AvailableServicesMapper();

    private AvailableServicesMapper() {

    }

    @Override
    public Object call(Object v) {
        // A null value passes this cast, but a value of any other type throws ClassCastException
        // here, before the null check.
        ApiDataResponse body = (ApiDataResponse) v;
        if (body == null) {
            throw new RuntimeException("Something went wrong!");
        }
        return body;
    }
}
