/*
 * Stateless Rx map function that casts to the ApiResponse of
 * app.driver.data.model.response.common, runs DriverRepository.validateApiResponse on it, and
 * emits that same object.
 */
package app.driver.api;

import rx.functions.Func1;
import app.driver.data.model.response.common.ApiResponse;

public final class CustomerRatingValidator implements Func1 {
    public static final CustomerRatingValidator INSTANCE = new CustomerRatingValidator();

    private CustomerRatingValidator() {
    }

    @Override
    public final Object call(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        DriverRepository.validateApiResponse(response);
        return response;
    }
}
