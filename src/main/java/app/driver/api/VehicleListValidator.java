/*
 * Singleton map function that casts to the remote-model VehicleTypeResponse, validates it with
 * DriverRepository.validateVehicleTypeResponse, and passes the same instance downstream.
 */
package app.driver.api;

import rx.functions.Func1;
import app.remote.model.vehicle.VehicleTypeResponse;

public final class VehicleListValidator implements Func1 {
    public static final VehicleListValidator INSTANCE = new VehicleListValidator();

    private VehicleListValidator() {
    }

    @Override
    public final Object call(Object obj) {
        VehicleTypeResponse response = (VehicleTypeResponse) obj;
        DriverRepository.validateVehicleTypeResponse(response);
        return response;
    }
}
