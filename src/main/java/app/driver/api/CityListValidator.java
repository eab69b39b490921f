/*
 * Serves as the map step of RequirementRepository.fetchMasterById; the validate call it makes
 * returns the very instance it receives when that response is non-null.
 */
package app.driver.api;

import rx.functions.Func1;
import app.remote.model.city.CityListResponse;

/**
 * Singleton that casts to CityListResponse and returns RequirementRepository's result.
 */
public final class CityListValidator implements Func1 {
    public static final CityListValidator INSTANCE = new CityListValidator();

    private CityListValidator() {
    }

    @Override
    public final Object call(Object obj) {
        return RequirementRepository.validateCityListResponse((CityListResponse) obj);
    }
}
