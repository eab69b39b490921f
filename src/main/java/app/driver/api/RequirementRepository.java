/*
 * Gives the customer-requirement, master-list and driver-job endpoints an Observable interface
 * over one RequirementApi. Every public method hands its argument straight to the same-named api
 * method, composes RxUtils.applyErrorHandling, then maps with a validator singleton. Validators
 * such as DeleteValidator call back into the static validate methods here, which, being
 * package-private, are reachable from those same-package validator classes. The repository keeps
 * no state besides the api reference, so its calls can be made in any order.
 */
package app.driver.api;

import rx.Observable;
import app.api.RequirementApi;
import app.driver.jobdetail.EditDriverJobResponse;
import app.driver.jobupdate.UpdatePostJobResponse;
import app.driver.preferredvehicle.DriverJobResponse;
import app.driver.data.model.request.driverlist.FetchAllDriverRequestParser;
import app.driver.data.model.request.city.FetchCityRequest;
import app.driver.data.model.request.delete.DeleteRequest;
import app.driver.data.model.request.driverjob.FetchDriverJobRequest;
import app.driver.data.model.request.edit.EditRequestParser;
import app.driver.data.model.request.entity.EntityHolder;
import app.driver.tariff.RequirementListResponse;
import app.remote.model.city.CityListResponse;
import app.remote.model.driver.FetchAllDriverResponse;
import app.remote.model.state.MasterListResponse;
import com.cylelin.top4drivers.utils.RxUtils;
import com.cylelin.top4drivers.utils.StringUtils;
import delete.response.DeleteResponse;
import java.util.HashMap;

/**
 * Wraps RequirementApi calls. Each call applies the shared error handling first, then maps the
 * result through a singleton validator for its response type. The validator must match the call's
 * response type, or the cast in its call method throws ClassCastException at runtime.
 */
public class RequirementRepository {
    /**
     * Set once in the constructor and read by every public method; it is package-private and not
     * final, so same-package code can replace it.
     */
    RequirementApi api;

    public RequirementRepository(RequirementApi api) {
        this.api = api;
    }

    /**
     * All eight static validate methods share this shape: they test only for null and return the
     * argument itself, so a non-null response passes whatever status or message it carries. This
     * one is reached through DeleteValidator from deleteCustomerReq.
     */
    static DeleteResponse validateDeleteResponse(DeleteResponse response) {
        if (response == null) {
            throw new RuntimeException(!StringUtils.isNullOrBlank(response.getResponseMessage()) ? response.getResponseMessage() : "Something went wrong!");
        }
        return response;
    }

    /**
     * Reached through EditDriverJobValidator from fetchCustomerReqById.
     */
    static EditDriverJobResponse validateEditDriverJobResponse(EditDriverJobResponse response) {
        if (response == null) {
            throw new RuntimeException(!StringUtils.isNullOrBlank(response.getResponseMessage()) ? response.getResponseMessage() : "Something went wrong!");
        }
        return response;
    }

    /**
     * Reached through CityListValidator from fetchMasterById, so master-by-id replies are checked
     * as city lists.
     */
    static CityListResponse validateCityListResponse(CityListResponse response) {
        if (response == null) {
            throw new RuntimeException(!StringUtils.isNullOrBlank(response.getResponseMessage()) ? response.getResponseMessage() : "Something went wrong!");
        }
        return response;
    }

    /**
     * Reached through RequirementListValidator from fetchCustRequirementByCustId.
     */
    static RequirementListResponse validateRequirementListResponse(RequirementListResponse response) {
        if (response == null) {
            throw new RuntimeException(!StringUtils.isNullOrBlank(response.getResponseMessage()) ? response.getResponseMessage() : "Something went wrong!");
        }
        return response;
    }

    static MasterListResponse validateMasterListResponse(MasterListResponse response) {
        if (response == null) {
            throw new RuntimeException(!StringUtils.isNullOrBlank(response.getResponseMessage()) ? response.getResponseMessage() : "Something went wrong!");
        }
        return response;
    }

    /**
     * Reached through DriverJobValidator from fetchApplyDriverByCustReqId.
     */
    static DriverJobResponse validateDriverJobResponse(DriverJobResponse response) {
        if (response == null) {
            throw new RuntimeException(!StringUtils.isNullOrBlank(response.getResponseMessage()) ? response.getResponseMessage() : "Something went wrong!");
        }
        return response;
    }

    /**
     * Reached through FetchAllDriverValidator from fetchAllDrivers, although its name drops the
     * Fetch prefix that the validator and the response type carry.
     */
    static FetchAllDriverResponse validateAllDriverResponse(FetchAllDriverResponse response) {
        if (response == null) {
            throw new RuntimeException(!StringUtils.isNullOrBlank(response.getResponseMessage()) ? response.getResponseMessage() : "Something went wrong!");
        }
        return response;
    }

    /**
     * Reached through UpdatePostJobValidator from updateCustRequirement.
     */
    static UpdatePostJobResponse validateUpdatePostJobResponse(UpdatePostJobResponse response) {
        if (response == null) {
            throw new RuntimeException(!StringUtils.isNullOrBlank(response.getResponseMessage()) ? response.getResponseMessage() : "Something went wrong!");
        }
        return response;
    }

    /**
     * Because compose precedes map, the RxUtils transformer wraps only the API stream; an
     * exception thrown inside DeleteValidator reaches subscribers without passing through it. The
     * validators implement raw Func1, so the compiler cannot tie a validator's output to the
     * declared Observable type.
     */
    public Observable<DeleteResponse> deleteCustomerReq(DeleteRequest request) {
        return api.deleteCustomerReq(request)
                .compose(RxUtils.applyErrorHandling())
                .map(DeleteValidator.INSTANCE);
    }

    /**
     * Fetches a customer requirement by id and validates it with EditDriverJobValidator.
     */
    public Observable<EditDriverJobResponse> fetchCustomerReqById(EditRequestParser request) {
        return api.fetchCustomerReqById(request)
                .compose(RxUtils.applyErrorHandling())
                .map(EditDriverJobValidator.INSTANCE);
    }

    /**
     * Pairs fetchMasterById with CityListValidator, which expects a CityListResponse.
     */
    public Observable<CityListResponse> fetchMasterById(FetchCityRequest request) {
        return api.fetchMasterById(request)
                .compose(RxUtils.applyErrorHandling())
                .map(CityListValidator.INSTANCE);
    }

    /**
     * The query map is forwarded to the api as given; nothing here reads or copies it.
     */
    public Observable<RequirementListResponse> fetchCustRequirementByCustId(HashMap<String, String> queries) {
        return api.fetchCustRequirementByCustId(queries)
                .compose(RxUtils.applyErrorHandling())
                .map(RequirementListValidator.INSTANCE);
    }

    /**
     * Takes no arguments and validates the result as a MasterListResponse through
     * MasterListValidator.
     */
    public Observable<MasterListResponse> fetchAllMasters() {
        return api.fetchAllMasters()
                .compose(RxUtils.applyErrorHandling())
                .map(MasterListValidator.INSTANCE);
    }

    /**
     * Validates the driver list through FetchAllDriverValidator.
     */
    public Observable<FetchAllDriverResponse> fetchAllDrivers(FetchAllDriverRequestParser params) {
        return api.fetchAllDrivers(params)
                .compose(RxUtils.applyErrorHandling())
                .map(FetchAllDriverValidator.INSTANCE);
    }

    /**
     * Validates the applied-driver result through DriverJobValidator, which expects a
     * DriverJobResponse.
     */
    public Observable<DriverJobResponse> fetchApplyDriverByCustReqId(FetchDriverJobRequest request) {
        return api.fetchApplyDriverByCustReqId(request)
                .compose(RxUtils.applyErrorHandling())
                .map(DriverJobValidator.INSTANCE);
    }

    /**
     * Sends the update and validates the reply through UpdatePostJobValidator.
     */
    public Observable<UpdatePostJobResponse> updateCustRequirement(EntityHolder request) {
        return api.updateCustRequirement(request)
                .compose(RxUtils.applyErrorHandling())
                .map(UpdatePostJobValidator.INSTANCE);
    }
}
