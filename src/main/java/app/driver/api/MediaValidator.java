package app.driver.api;

import district.lookup.DistrictResponse;

/**
 * Singleton that casts to DistrictResponse, validates it through the repository, and returns it.
 */
public final class MediaValidator implements s.m.d {
    public static final MediaValidator INSTANCE = new MediaValidator();

    private MediaValidator() {
    }

    @Override
    public final Object a(Object obj) {
        DistrictResponse response = (DistrictResponse) obj;
        DriverRepository.validateDistrictResponse(response);
        return response;
    }
}
