/*
 * Singleton map function for the app.driver StatusResponse, a different type from the core one
 * InsertBookingValidator casts to; it validates via DriverRepository.validateStatusCheckResponse
 * and emits the same object.
 */
package app.driver.api;

import rx.functions.Func1;
import app.driver.data.model.response.status.StatusResponse;

public final class StatusCheckValidator implements Func1 {
    public static final StatusCheckValidator INSTANCE = new StatusCheckValidator();

    private StatusCheckValidator() {
    }

    @Override
    public final Object call(Object obj) {
        StatusResponse response = (StatusResponse) obj;
        DriverRepository.validateStatusCheckResponse(response);
        return response;
    }
}
