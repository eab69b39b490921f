package app.driver.api;

import app.remote.model.driver.FetchAllDriverResponse;

/**
 * Singleton that casts to FetchAllDriverResponse and returns ApiMapper's validated result.
 */
public final class StatusValidator implements s.m.d {
    public static final StatusValidator INSTANCE = new StatusValidator();

    private StatusValidator() {
    }

    @Override
    public final Object a(Object obj) {
        return ApiMapper.validateAllDriverResponse((FetchAllDriverResponse) obj);
    }
}
