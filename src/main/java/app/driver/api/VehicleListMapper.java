package app.driver.api;

import rx.functions.Func1;
import com.cylelin.top4drivers.utils.StringUtils;
import support.contact.SupportContactResponse;

/**
 * Stateless singleton used as the map step for fetchSupportInfo. It casts the value to
 * SupportContactResponse and returns that same object.
 */
public final class VehicleListMapper implements Func1 {

    public static final VehicleListMapper instance = new VehicleListMapper();

    private VehicleListMapper() {

    }

    @Override
    public Object call(Object v) {
        SupportContactResponse body = (SupportContactResponse) v;
        if (body == null) {
            String message = (StringUtils.isNullOrBlank(body.getMessage())) ? "Something went wrong!" : body.getMessage();
            throw new RuntimeException(message);
        }
        return body;
    }
}
