package app.driver.api;

import rx.functions.Func1;
import app.driver.data.model.response.status.StatusResponse;

/**
 * Singleton that casts to the statuscheck StatusResponse, validates it through the repository, and
 * returns it.
 */
public final class CartValidator implements Func1 {
    public static final CartValidator INSTANCE = new CartValidator();

    private CartValidator() {
    }

    @Override
    public final Object call(Object obj) {
        StatusResponse response = (StatusResponse) obj;
        DriverRepository.validateStatusCheckResponse(response);
        return response;
    }
}
