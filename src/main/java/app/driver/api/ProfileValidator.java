package app.driver.api;

import app.remote.model.city.CityListResponse;

/**
 * Singleton that casts to CityListResponse and returns ApiMapper's result.
 */
public final class ProfileValidator implements s.m.d {
    public static final ProfileValidator INSTANCE = new ProfileValidator();

    private ProfileValidator() {
    }

    @Override
    public final Object a(Object obj) {
        return ApiMapper.validateCityListResponse((CityListResponse) obj);
    }
}
