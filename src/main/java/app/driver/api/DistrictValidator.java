/*
 * Singleton map function: casts its input to DistrictResponse, checks it with
 * DriverRepository.validateDistrictResponse, and returns the same object unchanged.
 */
package app.driver.api;

import rx.functions.Func1;
import district.lookup.DistrictResponse;

public final class DistrictValidator implements Func1 {
    public static final DistrictValidator INSTANCE = new DistrictValidator();

    private DistrictValidator() {
    }

    @Override
    public final Object call(Object obj) {
        DistrictResponse response = (DistrictResponse) obj;
        DriverRepository.validateDistrictResponse(response);
        return response;
    }
}
