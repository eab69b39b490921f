/*
 * Singleton map function that casts to DriverProfileResponse, runs
 * DriverRepository.validateDriverProfileResponse, and passes the same instance downstream whatever
 * that call returns.
 */
package app.driver.api;

import rx.functions.Func1;
import driver.profile.DriverProfileResponse;

public final class DriverProfileValidator implements Func1 {
    public static final DriverProfileValidator INSTANCE = new DriverProfileValidator();

    private DriverProfileValidator() {
    }

    @Override
    public final Object call(Object obj) {
        DriverProfileResponse response = (DriverProfileResponse) obj;
        DriverRepository.validateDriverProfileResponse(response);
        return response;
    }
}
