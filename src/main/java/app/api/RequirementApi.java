/*
 * Declares Retrofit calls to the requirement, master-data and driver-detail services. Each call
 * POSTs to a path whose first segments name the service and operation. Each emits the parsed reply
 * as an RxJava 1 Observable.
 */
package app.api;

import rx.Observable;
import retrofit2.http.Body;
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
import app.remote.model.state.MasterListResponse;
import app.driver.tariff.RequirementListResponse;

import java.util.HashMap;

import retrofit2.http.POST;

public interface RequirementApi {

    /**
     * Requests are typed objects, with the body shape fixed by each request class;
     * fetchCustRequirementByCustId alone takes a map.
     */
    @POST("Services/CustomerRequireService.svc/FetchApplyDriverByCustReqId")
    Observable<DriverJobResponse> fetchApplyDriverByCustReqId(
            @Body FetchDriverJobRequest body);

    @POST("Services/MastersMService.svc/FetchAllMasters")
    Observable<MasterListResponse> fetchAllMasters();

    @POST("Services/MastersMService.svc/FetchMasterByMasterId")
    Observable<CityListResponse> fetchMasterById(
            @Body FetchCityRequest body);

    /**
     * The parameter is declared as HashMap rather than Map, so callers must pass a HashMap
     * instance.
     */
    @POST("Services/CustomerRequireService.svc/FetchCustRequirementByCustId")
    Observable<RequirementListResponse> fetchCustRequirementByCustId(
            @Body HashMap<String, String> body);

    @POST("Services/CustomerRequireService.svc/FetchCustomerReqById")
    Observable<EditDriverJobResponse> fetchCustomerReqById(
            @Body EditRequestParser body);

    /**
     * Despite being a delete, it is sent as a POST with the request object as its body, like every
     * other call here.
     */
    @POST("Services/CustomerRequireService.svc/DeleteCustomerReqBy_Id")
    Observable<DeleteResponse> deleteCustomerReq(
            @Body DeleteRequest body);

    @POST("Services/CustomerRequireService.svc/UpdateCustRequirement")
    Observable<UpdatePostJobResponse> updateCustRequirement(
            @Body EntityHolder body);

    @POST("Services/DriverDetailsService.svc/FetchAllDriver")
    Observable<FetchAllDriverResponse> fetchAllDrivers(
            @Body FetchAllDriverRequestParser body);

}
