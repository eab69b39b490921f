package app.driver.api;

import app.remote.model.api.ApiResponse;

/**
 * Singleton that casts to the api-package ApiResponse, validates it, and returns the same
 * instance.
 */
public final class SearchValidator implements s.m.d {
    public static final SearchValidator INSTANCE = new SearchValidator();

    private SearchValidator() {
    }

    @Override
    public final Object a(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        DriverRepository.validateApiResponse(response);
        return response;
    }
}
