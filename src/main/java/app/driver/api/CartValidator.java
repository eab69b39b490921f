package app.driver.api;

import app.remote.model.statuscheck.StatusResponse;

/**
 * Singleton that casts to the statuscheck StatusResponse, validates it through the repository, and
 * returns it.
 */
public final class CartValidator implements s.m.d {
    public static final CartValidator INSTANCE = new CartValidator();

    private CartValidator() {
    }

    @Override
    public final Object a(Object obj) {
        StatusResponse response = (StatusResponse) obj;
        DriverRepository.validateStatusCheckResponse(response);
        return response;
    }
}
