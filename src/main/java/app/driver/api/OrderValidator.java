package app.driver.api;

import driver.profile.DriverProfileResponse;

/**
 * Singleton that casts to DriverProfileResponse, validates it through the repository, and returns
 * the same object.
 */
public final class OrderValidator implements s.m.d {
    public static final OrderValidator INSTANCE = new OrderValidator();

    private OrderValidator() {
    }

    @Override
    public final Object a(Object obj) {
        DriverProfileResponse response = (DriverProfileResponse) obj;
        DriverRepository.validateDriverProfileResponse(response);
        return response;
    }
}
