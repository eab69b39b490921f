/*
 * Singleton map function that casts to the core StatusResponse, not the app.driver status type
 * StatusCheckValidator uses, and checks it through DriverRepository.validateStatusResponse before
 * emitting it.
 */
package app.driver.api;

import rx.functions.Func1;
import com.client.core.data.model.status.StatusResponse;

public final class InsertBookingValidator implements Func1 {
    public static final InsertBookingValidator INSTANCE = new InsertBookingValidator();

    private InsertBookingValidator() {
    }

    @Override
    public final Object call(Object obj) {
        StatusResponse response = (StatusResponse) obj;
        DriverRepository.validateStatusResponse(response);
        return response;
    }
}
