package app.driver.api;

import rx.functions.Func1;
import app.remote.model.city.CityListResponse;

/**
 * Singleton that casts to CityListResponse and returns ApiMapper's result.
 */
public final class ProfileValidator implements Func1 {
    public static final ProfileValidator INSTANCE = new ProfileValidator();

    private ProfileValidator() {
    }

    @Override
    public final Object call(Object obj) {
        return ApiMapper.validateCityListResponse((CityListResponse) obj);
    }
}
