package app.driver.api;

import rx.functions.Func1;
import app.driver.jobupdate.UpdatePostJobResponse;

/**
 * Singleton that casts its argument to UpdatePostJobResponse and passes it to RequirementRepository's
 * validator.
 */
public final class UpdatePostJobValidator implements Func1 {
    public static final UpdatePostJobValidator INSTANCE = new UpdatePostJobValidator();

    private UpdatePostJobValidator() {
    }

    @Override
    public final Object call(Object obj) {
        // The emitted value is whatever validateUpdatePostJobResponse returns, which for a
        // non-null response is the same object.
        return RequirementRepository.validateUpdatePostJobResponse((UpdatePostJobResponse) obj);
    }
}
