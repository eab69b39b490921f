package app.driver.api;

import rx.functions.Func1;
import com.client.core.data.model.common.ObjectResponse;

/**
 * Stateless singleton used as the map step for mailInvoice. It casts the value to ObjectResponse
 * and returns that same object.
 */
public final class MailInvoiceMapper implements Func1 {

    public static final MailInvoiceMapper instance = new MailInvoiceMapper();

    private MailInvoiceMapper() {

    }

    @Override
    public Object call(Object v) {
        ObjectResponse body = (ObjectResponse) v;
        // A null body becomes a stream error. ObjectResponse contents are not inspected, so any
        // non-null body passes.
        if (body == null) {
            throw new RuntimeException("Something went wrong!");
        }
        return body;
    }
}
