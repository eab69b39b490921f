/*
 * Maps the reply of RequirementRepository.fetchCustomerReqById; unlike the DriverRepository-based
 * validators, it emits the value the validate call returns, which for a non-null response is the
 * same instance.
 */
package app.driver.api;

import rx.functions.Func1;
import app.driver.jobdetail.EditDriverJobResponse;

/**
 * Singleton that casts to EditDriverJobResponse and returns RequirementRepository's validated result.
 */
public final class EditDriverJobValidator implements Func1 {
    public static final EditDriverJobValidator INSTANCE = new EditDriverJobValidator();

    private EditDriverJobValidator() {
    }

    @Override
    public final Object call(Object obj) {
        return RequirementRepository.validateEditDriverJobResponse((EditDriverJobResponse) obj);
    }
}
