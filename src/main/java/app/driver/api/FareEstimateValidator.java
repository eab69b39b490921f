/*
 * Singleton Rx map function: casts to FareEstimateResponse, validates it via
 * DriverRepository.validateFareEstimateResponse, and emits the original object, ignoring that
 * call's return value.
 */
package app.driver.api;

import rx.functions.Func1;
import fare.estimate.FareEstimateResponse;

public final class FareEstimateValidator implements Func1 {
    public static final FareEstimateValidator INSTANCE = new FareEstimateValidator();

    private FareEstimateValidator() {
    }

    @Override
    public final Object call(Object obj) {
        FareEstimateResponse response = (FareEstimateResponse) obj;
        DriverRepository.validateFareEstimateResponse(response);
        return response;
    }
}
