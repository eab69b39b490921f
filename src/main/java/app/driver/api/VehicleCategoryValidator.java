/*
 * Singleton map function for the remote-model ApiResponse, not the one CustomerRatingValidator
 * casts to; it validates via DriverRepository.validateCommonApiResponse and emits the same object.
 */
package app.driver.api;

import rx.functions.Func1;
import app.remote.model.common.ApiResponse;

public final class VehicleCategoryValidator implements Func1 {
    public static final VehicleCategoryValidator INSTANCE = new VehicleCategoryValidator();

    private VehicleCategoryValidator() {
    }

    @Override
    public final Object call(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        DriverRepository.validateCommonApiResponse(response);
        return response;
    }
}
