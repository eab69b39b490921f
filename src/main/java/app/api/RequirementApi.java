package app.api;

import app.driver.data.model.request.delete.DeleteRequest;
import app.driver.data.model.request.edit.EditRequestParser;
import app.driver.data.model.request.entity.EntityHolder;
import app.driver.data.model.request.driverlist.FetchAllDriverRequestParser;
import app.driver.data.model.request.city.FetchCityRequest;
import app.driver.data.model.request.driverjob.FetchDriverJobRequest;
import app.remote.model.city.CityListResponse;
import delete.response.DeleteResponse;
import app.remote.model.driver.FetchAllDriverResponse;
import app.driver.jobdetail.EditDriverJobResponse;
import app.driver.jobupdate.UpdatePostJobResponse;
import app.driver.preferredvehicle.DriverJobResponse;
import app.remote.model.state.FetchStateResponse;
import app.driver.tariff.MasterResponse;

import java.util.HashMap;

import r.b0.l_2;

/**
 * Calls to the customer requirement, masters and driver services; each POSTs its argument as the
 * request body.
 */
public interface RequirementApi {

    @l_2("Services/CustomerRequireService.svc/FetchApplyDriverByCustReqId")
    s.c<DriverJobResponse> fetchApplyDriverByCustReqId(
            @r.b0.a FetchDriverJobRequest body);

    /**
     * Takes no body and returns the full master list.
     */
    @l_2("Services/MastersMService.svc/FetchAllMasters")
    s.c<FetchStateResponse> fetchAllMasters();

    /**
     * The request selects which master's entries, such as cities, are returned.
     */
    @l_2("Services/MastersMService.svc/FetchMasterByMasterId")
    s.c<CityListResponse> fetchMasterById(
            @r.b0.a FetchCityRequest body);

    /**
     * The body is a raw string map, so its keys must match what the service expects.
     */
    @l_2("Services/CustomerRequireService.svc/FetchCustRequirementByCustId")
    s.c<MasterResponse> fetchCustRequirementByCustId(
            @r.b0.a HashMap<String, String> body);

    @l_2("Services/CustomerRequireService.svc/FetchCustomerReqById")
    s.c<EditDriverJobResponse> fetchCustomerReqById(
            @r.b0.a EditRequestParser body);

    /**
     * Removes a customer requirement; the response reports the outcome.
     */
    @l_2("Services/CustomerRequireService.svc/DeleteCustomerReqBy_Id")
    s.c<DeleteResponse> deleteCustomerReq(
            @r.b0.a DeleteRequest body);

    @l_2("Services/CustomerRequireService.svc/UpdateCustRequirement")
    s.c<UpdatePostJobResponse> updateCustRequirement(
            @r.b0.a EntityHolder body);

    /**
     * Returns every driver matching the filters in the request parser.
     */
    @l_2("Services/DriverDetailsService.svc/FetchAllDriver")
    s.c<FetchAllDriverResponse> fetchAllDrivers(
            @r.b0.a FetchAllDriverRequestParser body);

}
