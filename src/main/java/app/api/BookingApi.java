/*
 * Declares the booking backend's HTTP calls as a Retrofit interface, so the only behaviour here is
 * in the annotations. Each method is bound to a relative path on the Retrofit instance's base URL.
 * A call serializes its argument as the request body, or as headers where marked, using that
 * instance's converter. Each call returns an RxJava 1 Observable that emits the parsed response.
 * Returning rx.Observable needs an RxJava call adapter on the Retrofit instance that builds this
 * interface, and with that adapter the request is made only on subscription.
 */
package app.api;

import rx.Observable;
import retrofit2.http.Body;
import app.driver.data.model.request.bookingstatus.BookingStatusRequest;
import app.driver.data.model.request.booking.InsertBookingRequest;
import app.driver.data.model.request.payment.PaymentRequest;
import app.driver.data.model.response.description.ListResponse;
import app.driver.data.model.response.trips.TripsResponse;
import response.basic.MessageResponse;
import cancel.reason.CancelReasonResponse;
import app.driver.data.model.response.paytm.PaytmResponse;
import city.fare.CityFareResponse;
import com.client.core.data.model.nearest.AvailableCouponsResponse;
import district.lookup.DistrictResponse;
import app.driver.data.model.response.fare.FareResponse;
import fare.estimate.FareEstimateResponse;
import com.client.core.data.model.common.ObjectResponse;
import com.client.core.data.model.driver.DriverResponse;
import com.client.core.data.model.generic.GenericResponse;
import com.client.core.data.model.distance.DistanceResponse;
import com.client.core.data.model.outstation.OutstationFareResponse;
import com.client.core.data.model.packagefare.PackageFareResponse;
import booking.previous.PreviousBookingResponse;
import profile.update.UpdateProfileResponse;
import app.driver.data.model.response.common.ApiResponse;
import app.driver.data.model.response.generic.ApiDataResponse;
import driver.profile.DriverProfileResponse;
import state.lookup.StateResponse;
import support.contact.SupportContactResponse;
import terms.list.TermsResponse;
import app.driver.data.model.response.status.StatusResponse;
import app.driver.vehicletypes.VehicleTypeResponse;
import com.client.core.data.model.profile.UserProfileResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Booking API
 */
public interface BookingApi {

    /**
     * The payment request object is the body, and the reply is parsed as a PaytmResponse.
     */
    @POST("Booking/GenerateCheckSum")
    Observable<PaytmResponse> generateCheckSum(@Body PaymentRequest body);

    @POST("Booking/customerrating")
    Observable<ApiResponse> submitCustomerRating(@Body Map<String, String> body);

    @POST("Booking/fetchCityNames")
    Observable<DistrictResponse> fetchCityNames(@Body Map<String, String> body);

    @POST("Booking/mailinvoice")
    Observable<ObjectResponse> mailInvoice(@Body Map<String, String> paramsMap);

    /**
     * GET with no parameters, so the request carries only the path.
     */
    @GET("Booking/GetStateNames")
    Observable<StateResponse> getStateNames();

    /**
     * Besides the body map, the caller supplies device type, device name, OS version, app version
     * and Content-Type, and each is sent as a header with that exact name. signUpNewUser and
     * sendOtp take the same five headers.
     */
    @POST("Booking/verifyOTP")
    Observable<UserProfileResponse> verifyOtp(
            @Body Map<String, String> body,
            @Header("deviceType") String deviceType,
            @Header("deviceName") String deviceName,
            @Header("osVersion") String osVersion,
            @Header("appVersion") String appVersion,
            @Header("Content-Type") String contentType);

    /**
     * Five methods POST to this same Booking/fareDetails path: getFareDetails,
     * getFareDetailsSummary, getFareEstimate, getFareBreakdown and getBookingFare. Each parses the
     * reply into a different response type, so the caller picks the model by which method it
     * calls.
     */
    @POST("Booking/fareDetails")
    Observable<OutstationFareResponse> getFareDetails(@Body Map<String, String> paramsObject);

    @POST("Booking/previousbooking")
    Observable<PreviousBookingResponse> getPreviousBookings(@Body Map<String, String> body);

    /**
     * Unlike most calls here, the body map holds Object values, so non-string entries are
     * serialized with their own types.
     */
    @POST("Booking/BookingHistory")
    Observable<TripsResponse> getBookingHistory(@Body Map<String, Object> paramsObject);

    @POST("Booking/GetAvailableCoupons")
    Observable<AvailableCouponsResponse> getAvailableCoupons(@Body Map<String, String> body);

    @POST("Booking/availableTop4Services")
    Observable<ApiDataResponse> getAvailableServices(@Body Map<String, String> body);

    /**
     * Fully qualified because the simple name VehicleTypeResponse is already imported from another
     * package for getTripAndVehicleTypes.
     */
    @GET("Booking/GetVehicleLists")
    Observable<app.remote.model.vehicle.VehicleTypeResponse> getVehicleLists();

    @POST("Booking/fareDetails")
    Observable<PackageFareResponse> getFareDetailsSummary(@Body Map<String, String> paramObject);

    @POST("Booking/updateprofile")
    Observable<UpdateProfileResponse> updateProfile(@Body Map<String, String> body);

    /**
     * Takes a typed request object instead of a map, so the body's fields are fixed by
     * BookingStatusRequest.
     */
    @POST("Booking/putTransStatus")
    Observable<StatusResponse> updateTransStatus(@Body BookingStatusRequest body);

    @POST("Booking/cancelreason")
    Observable<CancelReasonResponse> getCancelReasons(@Body Map<String, String> body);

    @POST("Booking/newuser_SignUp")
    Observable<DriverProfileResponse> signUpNewUser(@Body Map<String, String> body,
                                             @Header("deviceType") String deviceType,
                                             @Header("deviceName") String deviceName,
                                             @Header("osVersion") String osVersion,
                                             @Header("appVersion") String appVersion,
                                             @Header("Content-Type") String contentType);

    @GET("Booking/GetTripandVehicleTypes")
    Observable<VehicleTypeResponse> getTripAndVehicleTypes();

    @POST("Booking/fareDetails")
    Observable<CityFareResponse> getFareEstimate(@Body Map<String, String> paramsObject);

    @POST("Booking/livetracking")
    Observable<DriverResponse> getLiveTracking(@Body Map<String, String> paramsObject);

    @POST("Booking/Logout")
    Observable<GenericResponse> logout(@Body Map<String, String> paramsObject);

    @POST("Booking/fareDetails")
    Observable<FareEstimateResponse> getFareBreakdown(@Body Map<String, String> paramObject);

    @GET("Booking/AboutUS")
    Observable<ListResponse> getAboutUs();

    @POST("Booking/cancelbooking")
    Observable<MessageResponse> cancelBooking(@Body Map<String, String> body);

    @GET("Booking/GetSupportDetails")
    Observable<SupportContactResponse> getSupportDetails();

    /**
     * Qualified for the same reason: the imported ApiResponse belongs to another package.
     */
    @POST("Booking/UpdateVehicleCategory")
    Observable<app.remote.model.common.ApiResponse> updateVehicleCategory(@Body Map<String, String> body);

    /**
     * StatusResponse here is a different class from the imported one used by updateTransStatus,
     * hence the full name.
     */
    @POST("Booking/InsertBooking")
    Observable<com.client.core.data.model.status.StatusResponse> insertBooking(@Body InsertBookingRequest body);

    @POST("Booking/fareDetails")
    Observable<FareResponse> getBookingFare(@Body Map<String, String> paramObject);

    /**
     * Qualified because the imported GenericResponse, used by logout, is a different class.
     */
    @POST("Booking/sendOTP")
    Observable<response.generic.GenericResponse> sendOtp(@Body Map<String, String> body,
                                    @Header("deviceType") String deviceType,
                                    @Header("deviceName") String deviceName,
                                    @Header("osVersion") String osVersion,
                                    @Header("appVersion") String appVersion,
                                    @Header("Content-Type") String contentType);

    @POST("Booking/getnearestdrivers")
    Observable<DistanceResponse> getNearestDrivers(@Body Map<String, String> body);

    @GET("Booking/GetTermsNConditions")
    Observable<TermsResponse> getTermsAndConditions();
}
