package app.driver.api;

import rx.functions.Func1;
import app.driver.data.model.response.common.ApiResponse;

/**
 * Singleton that casts to the api-package ApiResponse, validates it, and returns the same
 * instance.
 */
public final class SearchValidator implements Func1 {
    public static final SearchValidator INSTANCE = new SearchValidator();

    private SearchValidator() {
    }

    @Override
    public final Object call(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        DriverRepository.validateApiResponse(response);
        return response;
    }
}
