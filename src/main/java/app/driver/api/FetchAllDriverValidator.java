/*
 * Maps the reply of RequirementRepository.fetchAllDrivers through validateAllDriverResponse, which
 * tests only for null, so a non-null driver list is emitted as the same instance.
 */
package app.driver.api;

import rx.functions.Func1;
import app.remote.model.driver.FetchAllDriverResponse;

/**
 * Singleton that casts to FetchAllDriverResponse and returns RequirementRepository's validated result.
 */
public final class FetchAllDriverValidator implements Func1 {
    public static final FetchAllDriverValidator INSTANCE = new FetchAllDriverValidator();

    private FetchAllDriverValidator() {
    }

    @Override
    public final Object call(Object obj) {
        return RequirementRepository.validateAllDriverResponse((FetchAllDriverResponse) obj);
    }
}
