package app.driver.api;

import app.remote.model.status.StatusResponse;

/**
 * Singleton that casts to the status-package StatusResponse, validates it through the repository,
 * and returns it.
 */
public final class ReviewValidator implements s.m.d {
    public static final ReviewValidator INSTANCE = new ReviewValidator();

    private ReviewValidator() {
    }

    @Override
    public final Object a(Object obj) {
        StatusResponse response = (StatusResponse) obj;
        DriverRepository.validateStatusResponse(response);
        return response;
    }
}
