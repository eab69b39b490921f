package app.driver.api;

import rx.functions.Func1;
import app.remote.model.driver.FetchAllDriverResponse;

/**
 * Singleton that casts to FetchAllDriverResponse and returns ApiMapper's validated result.
 */
public final class StatusValidator implements Func1 {
    public static final StatusValidator INSTANCE = new StatusValidator();

    private StatusValidator() {
    }

    @Override
    public final Object call(Object obj) {
        return ApiMapper.validateAllDriverResponse((FetchAllDriverResponse) obj);
    }
}
