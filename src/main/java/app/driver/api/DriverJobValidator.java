package app.driver.api;

import rx.functions.Func1;
import app.driver.preferredvehicle.DriverJobResponse;

/**
 * Singleton that casts to DriverJobResponse and returns RequirementRepository's validated result.
 */
public final class DriverJobValidator implements Func1 {
    public static final DriverJobValidator INSTANCE = new DriverJobValidator();

    private DriverJobValidator() {
    }

    @Override
    public final Object call(Object obj) {
        // Used by fetchApplyDriverByCustReqId. A null response makes this call throw, which fails
        // the stream.
        return RequirementRepository.validateDriverJobResponse((DriverJobResponse) obj);
    }
}
