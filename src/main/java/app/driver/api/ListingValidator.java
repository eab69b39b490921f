package app.driver.api;

import app.driver.jobdetail.EditDriverJobResponse;

/**
 * Singleton that casts to EditDriverJobResponse and returns ApiMapper's validated result.
 */
public final class ListingValidator implements s.m.d {
    public static final ListingValidator INSTANCE = new ListingValidator();

    private ListingValidator() {
    }

    @Override
    public final Object a(Object obj) {
        return ApiMapper.validateEditDriverJobResponse((EditDriverJobResponse) obj);
    }
}
