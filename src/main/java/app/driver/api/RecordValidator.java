package app.driver.api;

import app.driver.jobupdate.UpdatePostJobResponse;

/**
 * Singleton that casts its argument to UpdatePostJobResponse and passes it to ApiMapper's
 * validator.
 */
public final class RecordValidator implements s.m.d {
    public static final RecordValidator INSTANCE = new RecordValidator();

    private RecordValidator() {
    }

    @Override
    public final Object a(Object obj) {
        return ApiMapper.validateUpdatePostJobResponse((UpdatePostJobResponse) obj);
    }
}
