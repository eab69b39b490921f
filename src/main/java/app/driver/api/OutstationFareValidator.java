/*
 * Singleton Rx map function that casts to OutstationFareResponse, checks it with
 * DriverRepository.validateOutstationFareResponse, and emits the same instance; other input types
 * throw ClassCastException.
 */
package app.driver.api;

import rx.functions.Func1;
import com.client.core.data.model.outstation.OutstationFareResponse;

public final class OutstationFareValidator implements Func1 {
    public static final OutstationFareValidator INSTANCE = new OutstationFareValidator();

    private OutstationFareValidator() {
    }

    @Override
    public final Object call(Object obj) {
        OutstationFareResponse response = (OutstationFareResponse) obj;
        DriverRepository.validateOutstationFareResponse(response);
        return response;
    }
}
