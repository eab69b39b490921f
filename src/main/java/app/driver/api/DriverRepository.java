/*
 * Wraps a BookingApi client so that each request method gathers its parameters, calls one client
 * method and returns the result through two steps in fixed order: RxUtils.applyErrorHandling()
 * through compose, then a singleton function given to map. Parameters are either put into a new
 * HashMap on each call under fixed wire keys, or a caller's map or request object is passed along
 * as given. The client set in the constructor is the only state, so calls share nothing else. The
 * static validate helpers at the end each come down to one null check that throws
 * RuntimeException.
 */
package app.driver.api;

import rx.Observable;
import app.api.BookingApi;
import booking.previous.PreviousBookingResponse;
import cancel.reason.CancelReasonResponse;
import city.fare.CityFareResponse;
import com.cylelin.top4drivers.utils.RxUtils;
import district.lookup.DistrictResponse;
import driver.profile.DriverProfileResponse;
import fare.estimate.FareEstimateResponse;
import app.driver.data.model.request.booking.InsertBookingRequest;
import app.driver.data.model.request.payment.PaymentRequest;
import app.driver.data.model.request.bookingstatus.BookingStatusRequest;
import app.driver.data.model.response.common.ApiResponse;
import app.driver.data.model.response.description.ListResponse;
import app.driver.data.model.response.paytm.PaytmResponse;
import app.driver.data.model.response.generic.ApiDataResponse;
import app.driver.data.model.response.status.StatusResponse;
import app.driver.data.model.response.trips.TripsResponse;
import com.client.core.data.model.nearest.AvailableCouponsResponse;
import com.client.core.data.model.packagefare.PackageFareResponse;
import com.client.core.data.model.driver.DriverResponse;
import com.client.core.data.model.common.ObjectResponse;
import com.client.core.data.model.distance.DistanceResponse;
import com.client.core.data.model.profile.UserProfileResponse;
import com.client.core.data.model.outstation.OutstationFareResponse;
import app.driver.data.model.response.fare.FareResponse;
import response.basic.MessageResponse;
import response.generic.GenericResponse;
import profile.update.UpdateProfileResponse;
import app.driver.vehicletypes.VehicleTypeResponse;
import support.contact.SupportContactResponse;
import state.lookup.StateResponse;
import terms.list.TermsResponse;
import java.util.HashMap;
import java.util.Map;

public class DriverRepository {

    /**
     * Read by every request method and reassigned by none.
     */
    private BookingApi apiClient;

    /**
     * There is no null check here, so a null client shows up as a NullPointerException on the
     * first request method call, not at construction.
     */
    public DriverRepository(BookingApi apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Each argument goes into a new map under a key matching its name; HashMap accepts null
     * values, so a null argument is stored as a null entry rather than rejected.
     */
    public Observable<MessageResponse> cancelBooking(String bookingno, String mobileno, String reason, String comments) {
        Map<String, String> options = new HashMap<>();
        options.put("bookingno", bookingno);
        options.put("mobileno", mobileno);
        options.put("reason", reason);
        options.put("comments", comments);
        // The mapper runs after RxUtils.applyErrorHandling(), so it sees only what that
        // transformer emits. Because CancelBookingMapper is a raw Func1, the
        // Observable<MessageResponse> element type is not type-checked and rests on the mapper's
        // cast.
        return apiClient.cancelBooking(options)
                .compose(RxUtils.applyErrorHandling())
                .map(CancelBookingMapper.instance);
    }

    public Observable<DistrictResponse> getCitiesForState(String stateid) {
        Map<String, String> options = new HashMap<>();
        options.put("stateid", stateid);
        return apiClient.fetchCityNames(options)
                .compose(RxUtils.applyErrorHandling())
                .map(DistrictValidator.INSTANCE);
    }

    public Observable<StateResponse> fetchStateNames() {
        return apiClient.getStateNames()
                .compose(RxUtils.applyErrorHandling())
                .map(StateValidator.INSTANCE);
    }

    public Observable<ListResponse> fetchAboutUs() {
        return apiClient.getAboutUs()
                .compose(RxUtils.applyErrorHandling())
                .map(DescriptionListValidator.INSTANCE);
    }

    /**
     * The caller's map is passed along as given; this method adds no keys and does not inspect it.
     * The same holds for each later method that takes a HashMap.
     */
    public Observable<AvailableCouponsResponse> fetchAvailableCoupons(HashMap<String, String> body) {
        return apiClient.getAvailableCoupons(body)
                .compose(RxUtils.applyErrorHandling())
                .map(AvailableCouponsMapper.instance);
    }

    /**
     * Values are Object because skipCount and totalCount are autoboxed to Integer; for example,
     * skipCount 20 and totalCount 10 go into the map as Integer 20 and Integer 10, not as strings.
     */
    public Observable<TripsResponse> fetchBookingHistory(String mobileno, int skipCount, int totalCount) {
        Map<String, Object> options = new HashMap<>();
        options.put("mobileno", mobileno);
        options.put("skipCount", skipCount);
        options.put("totalCount", totalCount);
        return apiClient.getBookingHistory(options)
                .compose(RxUtils.applyErrorHandling())
                .map(TripsMapper.instance);
    }

    public Observable<ApiResponse> submitCustomerRating(HashMap<String, String> body) {
        return apiClient.submitCustomerRating(body)
                .compose(RxUtils.applyErrorHandling())
                .map(CustomerRatingValidator.INSTANCE);
    }

    public Observable<CancelReasonResponse> fetchCancelReasons(String bookingid, String mobileno) {
        Map<String, String> options = new HashMap<>();
        // The bookingid argument is sent under the key "bookingno", the same key cancelBooking
        // uses.
        options.put("bookingno", bookingid);
        options.put("mobileno", mobileno);
        return apiClient.getCancelReasons(options)
                .compose(RxUtils.applyErrorHandling())
                .map(CancelReasonValidator.INSTANCE);
    }

    public Observable<DriverProfileResponse> signUpNewUser(Map<String, String> data,
                                               String deviceType,
                                               String deviceName,
                                               String osVersion,
                                               String appVersion,
                                               String deviceToken
    ) {
        // The map and device details go through unchanged, and the content type is fixed to
        // "application/json" whatever the caller passes.
        return apiClient.signUpNewUser(data, deviceType, deviceName,
                osVersion, appVersion, "application/json")
                .compose(RxUtils.applyErrorHandling())
                .map(DriverProfileValidator.INSTANCE);
    }

    /**
     * The driverId argument is sent under the key "driverid" to getLiveTracking.
     */
    public Observable<DriverResponse> fetchLiveTracking(String driverId) {
        Map<String, String> options = new HashMap<>();
        options.put("driverid", driverId);
        return apiClient.getLiveTracking(options)
                .compose(RxUtils.applyErrorHandling())
                .map(DriverMapper.instance);
    }

    public Observable<UpdateProfileResponse> updateProfile(String firstName,
                                                     String lastName,
                                                     String email,
                                                     String mobileNo,
                                                     String vehicleModel,
                                                     String segment,
                                                     String vehicleType,
                                                     String userImage) {
        // The 8 is only an initial capacity hint; HashMap grows as needed, so it does not cap how
        // many entries are put.
        Map<String, String> options = new HashMap<>(8);
        options.put("firstname", firstName);
        options.put("lastname", lastName);
        options.put("email", email);
        options.put("mobileno", mobileNo);
        options.put("vehiclemodel", vehicleModel);
        options.put("segment", segment);
        options.put("vehicletype", vehicleType);
        // This wire key is camel-case "userImage", while every other key in this map is
        // lower-case, so it has to be kept exactly as written.
        options.put("userImage", userImage);
        return apiClient.updateProfile(options)
                .compose(RxUtils.applyErrorHandling())
                .map(UpdateProfileMapper.instance);
    }

    /**
     * Returns the com.client.core GenericResponse, a different type from the
     * response.generic.GenericResponse that sendOtp returns.
     */
    public Observable<com.client.core.data.model.generic.GenericResponse> logout(String mobileno) {
        Map<String, String> options = new HashMap<>();
        options.put("mobileno", mobileno);
        return apiClient.logout(options)
                .compose(RxUtils.applyErrorHandling())
                .map(LogoutValidator.INSTANCE);
    }

    /**
     * Returns app.remote.model.common.ApiResponse, not the imported app.driver ApiResponse that
     * submitCustomerRating returns.
     */
    public Observable<app.remote.model.common.ApiResponse> updateVehicleDetails(String mobileno,
                                                           String vehicletype,
                                                           String segment,
                                                           String vehiclemodel) {
        Map<String, String> options = new HashMap<>(4);
        options.put("mobileno", mobileno);
        options.put("vehiclemodel", vehiclemodel);
        options.put("vehicletype", vehicletype);
        options.put("segment", segment);

        // Calls updateVehicleCategory; the four values are sent under lower-case keys that match
        // the parameter names.
        return apiClient.updateVehicleCategory(options)
                .compose(RxUtils.applyErrorHandling())
                .map(VehicleCategoryValidator.INSTANCE);
    }

    public Observable<DistanceResponse> fetchNearestDrivers(String latitude, String longitude, String distance,
                                                      String vehicletype, String segment) {
        Map<String, String> options = new HashMap<>();
        // Parameter names differ from wire keys: latitude goes as "lat", longitude as "lon" and
        // distance as "radiuskm". All three stay strings, so no parsing or range check happens
        // here.
        options.put("lat", latitude);
        options.put("lon", longitude);
        options.put("radiuskm", distance);
        options.put("vehicletype", vehicletype);
        options.put("segment", segment);
        return apiClient.getNearestDrivers(options)
                .compose(RxUtils.applyErrorHandling())
                .map(DistanceValidator.INSTANCE);
    }

    /**
     * deviceType, deviceName, osVersion and appVersion travel as separate arguments, not in the map.
     * The content type is always "application/json".
     */
    public Observable<UserProfileResponse> verifyOtp(String mobileno, String otp, String deviceToken, String deviceType,
                                              String deviceName, String osVersion, String appVersion) {
        Map<String, String> options = new HashMap<>();
        options.put("mobileno", mobileno);
        // This key is upper-case "OTP", unlike the lower-case keys next to it.
        options.put("OTP", otp);
        options.put("devicetoken", deviceToken);
        return apiClient.verifyOtp(options, deviceType, deviceName, osVersion, appVersion, "application/json")
                .compose(RxUtils.applyErrorHandling())
                .map(UserProfileValidator.INSTANCE);
    }

    public Observable<GenericResponse> sendOtp(String mobileno, String deviceType, String deviceName,
                                        String osVersion, String appVersion) {
        Map<String, String> options = new HashMap<>();
        options.put("mobileno", mobileno);
        // Only mobileno goes into the map; the device details travel as separate arguments with a
        // fixed "application/json" content type, in the same layout verifyOtp uses.
        return apiClient.sendOtp(options, deviceType, deviceName, osVersion, appVersion, "application/json")
                .compose(RxUtils.applyErrorHandling())
                .map(SendOtpMapper.instance);
    }

    public Observable<FareResponse> fetchBookingFare(HashMap<String, String> body) {
        return apiClient.getBookingFare(body)
                .compose(RxUtils.applyErrorHandling())
                .map(FareValidator.INSTANCE);
    }

    public Observable<OutstationFareResponse> fetchFareDetails(HashMap<String, String> body) {
        return apiClient.getFareDetails(body)
                .compose(RxUtils.applyErrorHandling())
                .map(OutstationFareValidator.INSTANCE);
    }

    /**
     * The PaymentRequest object goes straight to generateCheckSum; nothing is added to it here.
     */
    public Observable<PaytmResponse> generateCheckSum(PaymentRequest request) {
        return apiClient.generateCheckSum(request)
                .compose(RxUtils.applyErrorHandling())
                .map(PaytmValidator.INSTANCE);
    }

    /**
     * Calls updateTransStatus and returns the app.driver StatusResponse, not the com.client.core
     * StatusResponse that insertBooking returns.
     */
    public Observable<StatusResponse> updateBookingStatus(BookingStatusRequest request) {
        return apiClient.updateTransStatus(request)
                .compose(RxUtils.applyErrorHandling())
                .map(StatusCheckValidator.INSTANCE);
    }

    public Observable<PreviousBookingResponse> fetchPreviousBookings(String mobno) {
        Map<String, String> options = new HashMap<>();
        // The mobno argument is sent under the key "mobileno".
        options.put("mobileno", mobno);
        return apiClient.getPreviousBookings(options)
                .compose(RxUtils.applyErrorHandling())
                .map(PreviousBookingValidator.INSTANCE);
    }

    /**
     * Uses SupportContactMapper, which rejects only a null body and passes any other
     * SupportContactResponse through.
     */
    public Observable<SupportContactResponse> fetchSupportInfo() {
        return apiClient.getSupportDetails()
                .compose(RxUtils.applyErrorHandling())
                .map(SupportContactMapper.instance);
    }

    public Observable<TermsResponse> fetchTermsAndConditions() {
        return apiClient.getTermsAndConditions()
                .compose(RxUtils.applyErrorHandling())
                .map(TermsValidator.INSTANCE);
    }

    public Observable<VehicleTypeResponse> fetchTripAndVehicleTypes() {
        return apiClient.getTripAndVehicleTypes()
                .compose(RxUtils.applyErrorHandling())
                .map(TripAndVehicleTypesValidator.INSTANCE);
    }

    /**
     * Returns app.remote.model.vehicle.VehicleTypeResponse, while fetchTripAndVehicleTypes returns
     * app.driver.vehicletypes.VehicleTypeResponse; the two share only a simple name.
     */
    public Observable<app.remote.model.vehicle.VehicleTypeResponse> fetchVehicleLists() {
        return apiClient.getVehicleLists()
                .compose(RxUtils.applyErrorHandling())
                .map(VehicleListValidator.INSTANCE);
    }

    public Observable<ApiDataResponse> fetchAvailableServices(HashMap<String, String> body) {
        return apiClient.getAvailableServices(body)
                .compose(RxUtils.applyErrorHandling())
                .map(AvailableServicesMapper.instance);
    }

    /**
     * fetchFareEstimate, fetchFareBreakdown and fetchFareDetailsSummary each pass the caller's map
     * unchanged to a different client method and map to a different response type.
     */
    public Observable<CityFareResponse> fetchFareEstimate(HashMap<String, String> estimate) {
        return apiClient.getFareEstimate(estimate)
                .compose(RxUtils.applyErrorHandling())
                .map(CityFareMapper.instance);
    }

    public Observable<FareEstimateResponse> fetchFareBreakdown(HashMap<String, String> breakup) {
        return apiClient.getFareBreakdown(breakup)
                .compose(RxUtils.applyErrorHandling())
                .map(FareEstimateValidator.INSTANCE);
    }

    /**
     * MailInvoiceMapper casts to ObjectResponse, so a body of any other type fails with
     * ClassCastException inside map before its null check runs.
     */
    public Observable<ObjectResponse> mailInvoice(HashMap<String, String> body) {
        return apiClient.mailInvoice(body)
                .compose(RxUtils.applyErrorHandling())
                .map(MailInvoiceMapper.instance);
    }

    public Observable<PackageFareResponse> fetchFareDetailsSummary(HashMap<String, String> summary) {
        return apiClient.getFareDetailsSummary(summary)
                .compose(RxUtils.applyErrorHandling())
                .map(PackageFareValidator.INSTANCE);
    }

    /**
     * The InsertBookingRequest object is sent as given, and the result is the com.client.core
     * StatusResponse type.
     */
    public Observable<com.client.core.data.model.status.StatusResponse> insertBooking(InsertBookingRequest bookingData) {
        return apiClient.insertBooking(bookingData)
                .compose(RxUtils.applyErrorHandling())
                .map(InsertBookingValidator.INSTANCE);
    }

    /**
     * Checks used by the validators: a body that is missing fails the stream.
     */
    private static void requireBody(Object response) {
        // An exception thrown inside a map function is delivered by RxJava to the subscriber's
        // onError and ends the stream, so no null is ever emitted downstream.
        if (response == null) {
            throw new RuntimeException("Something went wrong!");
        }
    }

    /**
     * Each validate method below only runs the null check in requireBody; a non-null body passes
     * whatever its fields hold, so even a response object with every field unset is accepted.
     */
    static void validateCommonApiResponse(app.remote.model.common.ApiResponse response) {
        requireBody(response);
    }

    static void validateStatusCheckResponse(StatusResponse response) {
        requireBody(response);
    }

    static void validateStateResponse(StateResponse response) {
        requireBody(response);
    }

    static void validateTermsResponse(TermsResponse response) {
        requireBody(response);
    }

    static void validateListResponse(ListResponse response) {
        requireBody(response);
    }

    static void validateFareResponse(FareResponse response) {
        requireBody(response);
    }

    static void validateOutstationFareResponse(OutstationFareResponse response) {
        requireBody(response);
    }

    static void validateFareEstimateResponse(FareEstimateResponse response) {
        requireBody(response);
    }

    static void validateCancelReasonResponse(CancelReasonResponse response) {
        requireBody(response);
    }

    static void validateDistrictResponse(DistrictResponse response) {
        requireBody(response);
    }

    static void validateDistanceResponse(DistanceResponse response) {
        requireBody(response);
    }

    /**
     * Takes the app.remote.model.vehicle type; validateDriverVehicleTypeResponse covers the
     * app.driver.vehicletypes type of the same simple name.
     */
    static void validateVehicleTypeResponse(app.remote.model.vehicle.VehicleTypeResponse response) {
        requireBody(response);
    }

    static void validateDriverProfileResponse(DriverProfileResponse response) {
        requireBody(response);
    }

    static void validateDriverVehicleTypeResponse(VehicleTypeResponse response) {
        requireBody(response);
    }

    /**
     * Takes the com.client.core StatusResponse; validateStatusCheckResponse covers the app.driver
     * StatusResponse.
     */
    static void validateStatusResponse(com.client.core.data.model.status.StatusResponse response) {
        requireBody(response);
    }

    /**
     * Takes the imported app.driver ApiResponse; validateCommonApiResponse covers the
     * app.remote.model.common type.
     */
    static void validateApiResponse(ApiResponse response) {
        requireBody(response);
    }

    static void validatePaytmResponse(PaytmResponse response) {
        requireBody(response);
    }

    static void validateUserProfileResponse(UserProfileResponse response) {
        requireBody(response);
    }

    static void validatePackageFareResponse(PackageFareResponse response) {
        requireBody(response);
    }

    static void validatePreviousBookingResponse(PreviousBookingResponse response) {
        requireBody(response);
    }

    /**
     * Takes the com.client.core GenericResponse, the type logout returns, not the response.generic
     * one that sendOtp returns.
     */
    static void validateGenericResponse(com.client.core.data.model.generic.GenericResponse response) {
        requireBody(response);
    }
}
