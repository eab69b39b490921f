package app.driver.api;

import rx.functions.Func1;
import app.remote.model.state.FetchStateResponse;

/**
 * Singleton that casts to FetchStateResponse and returns RequirementRepository's validated result.
 */
public final class FetchStateValidator implements Func1 {
    public static final FetchStateValidator INSTANCE = new FetchStateValidator();

    private FetchStateValidator() {
    }

    @Override
    public final Object call(Object obj) {
        return RequirementRepository.validateFetchStateResponse((FetchStateResponse) obj);
    }
}
