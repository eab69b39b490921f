/*
 * Immutable holder that bundles a vehicle type response with a state response, so both can be
 * passed along as one object; the vehicle type here is the app.driver.vehicletypes class.
 */
package app.model;

import app.driver.vehicletypes.VehicleTypeResponse;
import state.lookup.StateResponse;

public class ResponsePair {

    private VehicleTypeResponse vehicleTypeResponse;
    private StateResponse stateResponse;

    public ResponsePair(VehicleTypeResponse vehicleTypeResponse, StateResponse stateResponse) {
        this.vehicleTypeResponse = vehicleTypeResponse;
        this.stateResponse = stateResponse;
    }

    public StateResponse getStateResponse() {
        return stateResponse;
    }

    public VehicleTypeResponse getVehicleTypeResponse() {
        return vehicleTypeResponse;
    }
}
