/*
 * Singleton map step for fetchSupportInfo that casts each value to SupportContactResponse and
 * returns it unchanged.
 */
package app.driver.api;

import rx.functions.Func1;
import support.contact.SupportContactResponse;

public final class SupportContactMapper implements Func1 {

    public static final SupportContactMapper instance = new SupportContactMapper();

    private SupportContactMapper() {

    }

    @Override
    public Object call(Object v) {
        SupportContactResponse body = (SupportContactResponse) v;
        // A null body becomes a RuntimeException, which map delivers to subscribers as onError.
        if (body == null) {
            throw new RuntimeException("Something went wrong!");
        }
        return body;
    }
}
