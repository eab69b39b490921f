/*
 * Singleton map step for sendOtp that casts each value to response.generic.GenericResponse and
 * returns the same object.
 */
package app.driver.api;

import rx.functions.Func1;
import response.generic.GenericResponse;

public final class SendOtpMapper implements Func1 {

    public static final SendOtpMapper instance = new SendOtpMapper();

    private SendOtpMapper() {

    }

    @Override
    public Object call(Object v) {
        // A value of another type fails here with ClassCastException, before the null check runs.
        GenericResponse body = (GenericResponse) v;
        if (body == null) {
            throw new RuntimeException("Something went wrong!");
        }
        return body;
    }
}
