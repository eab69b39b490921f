package app.driver.api;

import rx.functions.Func1;
import booking.previous.PreviousBookingResponse;

/**
 * Singleton that casts to PreviousBookingResponse, validates it through the repository, and
 * returns the same object.
 */
public final class TaskValidator implements Func1 {
    public static final TaskValidator INSTANCE = new TaskValidator();

    private TaskValidator() {
    }

    @Override
    public final Object call(Object obj) {
        PreviousBookingResponse response = (PreviousBookingResponse) obj;
        DriverRepository.validatePreviousBookingResponse(response);
        return response;
    }
}
