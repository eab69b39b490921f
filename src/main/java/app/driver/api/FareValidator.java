/*
 * Singleton map function that casts to FareResponse, checks it through
 * DriverRepository.validateFareResponse, then returns the same object.
 */
package app.driver.api;

import rx.functions.Func1;
import app.driver.data.model.response.fare.FareResponse;

public final class FareValidator implements Func1 {
    public static final FareValidator INSTANCE = new FareValidator();

    private FareValidator() {
    }

    @Override
    public final Object call(Object obj) {
        FareResponse response = (FareResponse) obj;
        DriverRepository.validateFareResponse(response);
        return response;
    }
}
