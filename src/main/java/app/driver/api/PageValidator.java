package app.driver.api;

import delete.response.DeleteResponse;

/**
 * Singleton that casts to DeleteResponse and returns ApiMapper's result.
 */
public final class PageValidator implements s.m.d {
    public static final PageValidator INSTANCE = new PageValidator();

    private PageValidator() {
    }

    @Override
    public final Object a(Object obj) {
        return ApiMapper.validateDeleteResponse((DeleteResponse) obj);
    }
}
