/*
 * Rx map singleton that casts to DistanceResponse, hands it to
 * DriverRepository.validateDistanceResponse, then emits the same instance; an input of another
 * type throws ClassCastException.
 */
package app.driver.api;

import rx.functions.Func1;
import com.client.core.data.model.distance.DistanceResponse;

public final class DistanceValidator implements Func1 {
    public static final DistanceValidator INSTANCE = new DistanceValidator();

    private DistanceValidator() {
    }

    @Override
    public final Object call(Object obj) {
        DistanceResponse response = (DistanceResponse) obj;
        DriverRepository.validateDistanceResponse(response);
        return response;
    }
}
