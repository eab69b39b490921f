/*
 * Singleton Rx map function: casts to PreviousBookingResponse, validates it with
 * DriverRepository.validatePreviousBookingResponse, then emits the same instance regardless of
 * that call's return value.
 */
package app.driver.api;

import rx.functions.Func1;
import booking.previous.PreviousBookingResponse;

public final class PreviousBookingValidator implements Func1 {
    public static final PreviousBookingValidator INSTANCE = new PreviousBookingValidator();

    private PreviousBookingValidator() {
    }

    @Override
    public final Object call(Object obj) {
        PreviousBookingResponse response = (PreviousBookingResponse) obj;
        DriverRepository.validatePreviousBookingResponse(response);
        return response;
    }
}
