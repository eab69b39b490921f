package app.driver.api;

import rx.functions.Func1;
import app.remote.model.common.ApiResponse;

/**
 * Singleton that casts to the common ApiResponse, validates it, and returns the same instance.
 */
public final class ArticleValidator implements Func1 {
    public static final ArticleValidator INSTANCE = new ArticleValidator();

    private ArticleValidator() {
    }

    @Override
    public final Object call(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        DriverRepository.validateCommonApiResponse(response);
        return response;
    }
}
