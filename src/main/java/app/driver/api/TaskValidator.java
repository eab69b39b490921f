package app.driver.api;

import booking.previous.PreviousBookingResponse;

/**
 * Singleton that casts to PreviousBookingResponse, validates it through the repository, and
 * returns the same object.
 */
public final class TaskValidator implements s.m.d {
    public static final TaskValidator INSTANCE = new TaskValidator();

    private TaskValidator() {
    }

    @Override
    public final Object a(Object obj) {
        PreviousBookingResponse response = (PreviousBookingResponse) obj;
        DriverRepository.validatePreviousBookingResponse(response);
        return response;
    }
}
