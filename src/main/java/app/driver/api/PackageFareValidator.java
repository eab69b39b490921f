/*
 * Singleton map function: casts to PackageFareResponse, validates it through
 * DriverRepository.validatePackageFareResponse, and passes the original object downstream,
 * ignoring any return value.
 */
package app.driver.api;

import rx.functions.Func1;
import com.client.core.data.model.packagefare.PackageFareResponse;

public final class PackageFareValidator implements Func1 {
    public static final PackageFareValidator INSTANCE = new PackageFareValidator();

    private PackageFareValidator() {
    }

    @Override
    public final Object call(Object obj) {
        PackageFareResponse response = (PackageFareResponse) obj;
        DriverRepository.validatePackageFareResponse(response);
        return response;
    }
}
