/*
 * Singleton map function for the app.driver.vehicletypes VehicleTypeResponse, not the remote-model
 * type VehicleListValidator casts to; it checks the response via
 * DriverRepository.validateDriverVehicleTypeResponse and emits it unchanged.
 */
package app.driver.api;

import rx.functions.Func1;
import app.driver.vehicletypes.VehicleTypeResponse;

public final class TripAndVehicleTypesValidator implements Func1 {
    public static final TripAndVehicleTypesValidator INSTANCE = new TripAndVehicleTypesValidator();

    private TripAndVehicleTypesValidator() {
    }

    @Override
    public final Object call(Object obj) {
        VehicleTypeResponse response = (VehicleTypeResponse) obj;
        DriverRepository.validateDriverVehicleTypeResponse(response);
        return response;
    }
}
