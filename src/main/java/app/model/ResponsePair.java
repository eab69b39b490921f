package app.model;

import app.driver.vehicletypes.VehicleTypeResponse;
import state.lookup.StateResponse;

/**
 * Holds one vehicle-type response and one state response as a pair.
 */
public class ResponsePair {

    private VehicleTypeResponse response;
    private StateResponse request;

    public ResponsePair(VehicleTypeResponse response, StateResponse request) {
        this.response = response;
        this.request = request;
    }

    /**
     * Returns the StateResponse passed as the second constructor argument.
     */
    public StateResponse getResponse() {
        return request;
    }

    /**
     * Returns the VehicleTypeResponse passed as the first constructor argument.
     */
    public VehicleTypeResponse getRequest() {
        return response;
    }
}
