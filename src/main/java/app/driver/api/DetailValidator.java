package app.driver.api;

import rx.functions.Func1;
import app.driver.preferredvehicle.DriverJobResponse;

/**
 * Singleton that casts to DriverJobResponse and returns ApiMapper's validated result.
 */
public final class DetailValidator implements Func1 {
    public static final DetailValidator INSTANCE = new DetailValidator();

    private DetailValidator() {
    }

    @Override
    public final Object call(Object obj) {
        return ApiMapper.validateDriverJobResponse((DriverJobResponse) obj);
    }
}
