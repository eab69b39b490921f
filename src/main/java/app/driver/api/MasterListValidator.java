package app.driver.api;

import rx.functions.Func1;
import app.remote.model.state.MasterListResponse;

/**
 * Singleton that casts to MasterListResponse and returns RequirementRepository's validated result.
 */
public final class MasterListValidator implements Func1 {
    public static final MasterListValidator INSTANCE = new MasterListValidator();

    private MasterListValidator() {
    }

    @Override
    public final Object call(Object obj) {
        // Used by fetchAllMasters. The value emitted downstream is what validateMasterListResponse
        // returns for the cast response.
        return RequirementRepository.validateMasterListResponse((MasterListResponse) obj);
    }
}
