/*
 * Singleton map step for cancelBooking that casts each value to MessageResponse and passes the
 * same object on.
 */
package app.driver.api;

import rx.functions.Func1;
import response.basic.MessageResponse;

public final class CancelBookingMapper implements Func1 {

    public static final CancelBookingMapper instance = new CancelBookingMapper();

    private CancelBookingMapper() {

    }

    @Override
    public Object call(Object v) {
        MessageResponse body = (MessageResponse) v;
        // Casting null succeeds in Java, so this check is what fails the stream on a missing body.
        if (body == null) {
            throw new RuntimeException("Something went wrong!");
        }
        return body;
    }
}
