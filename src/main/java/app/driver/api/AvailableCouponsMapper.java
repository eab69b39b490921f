package app.driver.api;

import rx.functions.Func1;
import com.client.core.data.model.nearest.AvailableCouponsResponse;

/**
 * Stateless singleton used as the map step for fetchAvailableCoupons. It casts the value to
 * AvailableCouponsResponse and returns that same object.
 */
public final class AvailableCouponsMapper implements Func1 {

    public static final AvailableCouponsMapper instance = new AvailableCouponsMapper();

    private AvailableCouponsMapper() {

    }

    @Override
    public Object call(Object v) {
        // Casting null yields null without an exception, so the null check below is what rejects
        // an empty body.
        AvailableCouponsResponse body = (AvailableCouponsResponse) v;
        if (body == null) {
            throw new RuntimeException("Something went wrong!");
        }
        return body;
    }
}
