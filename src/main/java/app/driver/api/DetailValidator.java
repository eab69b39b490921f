package app.driver.api;

import app.driver.preferredvehicle.DriverJobResponse;

/**
 * Singleton that casts to DriverJobResponse and returns ApiMapper's validated result.
 */
public final class DetailValidator implements s.m.d {
    public static final DetailValidator INSTANCE = new DetailValidator();

    private DetailValidator() {
    }

    @Override
    public final Object a(Object obj) {
        return ApiMapper.validateDriverJobResponse((DriverJobResponse) obj);
    }
}
