package app.api;

import app.driver.data.model.request.bookingstatus.BookingStatusRequest;
import app.driver.data.model.request.booking.InsertBookingRequest;
import app.driver.data.model.request.payment.PaymentRequest;
import app.driver.data.model.response.description.ListResponse;
import app.driver.data.model.response.trips.TripsResponse;
import response.basic.MessageResponse;
import cancel.reason.CancelReasonResponse;
import app.driver.data.model.response.paytm.PaytmResponse;
import city.fare.CityFareResponse;
import app.client.common.remote.response.coupon.CouponResponse;
import district.lookup.DistrictResponse;
import app.driver.data.model.response.fare.FareResponse;
import fare.estimate.FareEstimateResponse;
import app.client.common.remote.response.insertbooking.InsertBookingResponse;
import com.client.core.data.model.common.ObjectResponse;
import com.client.core.data.model.driver.DriverResponse;
import app.client.common.remote.response.logout.GenericResponse;
import com.client.core.data.model.distance.DistanceResponse;
import com.client.core.data.model.outstation.OutstationFareResponse;
import com.client.core.data.model.packagefare.PackageFareResponse;
import booking.previous.PreviousBookingResponse;
import profile.update.UpdateProfileResponse;
import app.client.common.remote.response.rating.ApiResponse;
import app.client.common.remote.response.sendotp.SendOtpResponse;
import app.driver.data.model.response.generic.ApiDataResponse;
import driver.profile.DriverProfileResponse;
import state.lookup.StateResponse;
import support.contact.SupportContactResponse;
import terms.list.TermsResponse;
import app.client.common.remote.response.transstatus.StatusResponse;
import app.client.common.remote.response.vehiclecategory.VehicleCategoryResponse;
import app.client.common.remote.response.vehiclelist.VehicleListResponse;
import app.client.common.remote.response.vehicletype.VehicleTypeResponse;
import com.client.core.data.model.profile.UserProfileResponse;

import java.util.Map;

import r.b0.e;
import r.b0.h_2;
import r.b0.l_2;

/**
 * Booking API
 */
public interface BookingApi {

    /**
     * Requests a payment checksum for the given payment details before starting a transaction.
     */
    @l_2("Booking/GenerateCheckSum")
    s.c<PaytmResponse> generateCheckSum(@r.b0.a PaymentRequest body);

    @l_2("Booking/customerrating")
    s.c<ApiResponse> submitCustomerRating(@r.b0.a Map<String, String> body);

    @l_2("Booking/fetchCityNames")
    s.c<DistrictResponse> fetchCityNames(@r.b0.a Map<String, String> districtId);

    @l_2("Booking/mailinvoice")
    s.c<ObjectResponse> mailInvoice(@r.b0.a Map<String, String> paramsMap);

    @e("Booking/GetStateNames")
    s.c<StateResponse> getStateNames();

    /**
     * The device headers and Content-Type are passed by the caller on every call rather than set
     * once for the client.
     */
    @l_2("Booking/verifyOTP")
    s.c<UserProfileResponse> verifyOtp(
            @r.b0.a Map<String, String> body,
            @h_2("deviceType") String deviceType,
            @h_2("deviceName") String deviceName,
            @h_2("osVersion") String osVersion,
            @h_2("appVersion") String appVersion,
            @h_2("Content-Type") String contentType);

    /**
     * Several methods post to Booking/fareDetails with the same kind of map; they differ only in
     * the response type the body is read into, so the map's contents decide which shape comes
     * back.
     */
    @l_2("Booking/fareDetails")
    s.c<OutstationFareResponse> getFareDetails(@r.b0.a Map<String, String> paramsObject);

    @l_2("Booking/previousbooking")
    s.c<PreviousBookingResponse> getPreviousBookings(@r.b0.a Map<String, String> tripType);

    /**
     * Takes Object values, unlike the other string maps, so nested or numeric parameters can be
     * sent.
     */
    @l_2("Booking/BookingHistory")
    s.c<TripsResponse> getBookingHistory(@r.b0.a Map<String, Object> paramsObject);

    @l_2("Booking/GetAvailableCoupons")
    s.c<CouponResponse> getAvailableCoupons(@r.b0.a Map<String, String> body);

    @l_2("Booking/availableTop4Services")
    s.c<ApiDataResponse> getAvailableServices(@r.b0.a Map<String, String> body);

    /**
     * Lookups with no parameters use GET; everything else posts a body.
     */
    @e("Booking/GetVehicleLists")
    s.c<VehicleListResponse> getVehicleLists();

    @l_2("Booking/fareDetails")
    s.c<PackageFareResponse> getFareDetailsSummary(@r.b0.a Map<String, String> paramObject);

    @l_2("Booking/updateprofile")
    s.c<UpdateProfileResponse> updateProfile(@r.b0.a Map<String, String> body);

    /**
     * Sends a typed request instead of a map, so its fields are checked at compile time.
     */
    @l_2("Booking/putTransStatus")
    s.c<StatusResponse> updateTransStatus(@r.b0.a BookingStatusRequest body);

    @l_2("Booking/cancelreason")
    s.c<CancelReasonResponse> getCancelReasons(@r.b0.a Map<String, String> body);

    /**
     * Sign-up carries the same device headers as sendOtp and verifyOtp.
     */
    @l_2("Booking/newuser_SignUp")
    s.c<DriverProfileResponse> signUpNewUser(@r.b0.a Map<String, String> body,
                                             @h_2("deviceType") String deviceType,
                                             @h_2("deviceName") String deviceName,
                                             @h_2("osVersion") String osVersion,
                                             @h_2("appVersion") String appVersion,
                                             @h_2("Content-Type") String content_Type);

    @e("Booking/GetTripandVehicleTypes")
    s.c<VehicleTypeResponse> getTripAndVehicleTypes();

    @l_2("Booking/fareDetails")
    s.c<CityFareResponse> getFareEstimate(@r.b0.a Map<String, String> paramsObject);

    @l_2("Booking/livetracking")
    s.c<DriverResponse> getLiveTracking(@r.b0.a Map<String, String> paramsObject);

    @l_2("Booking/Logout")
    s.c<GenericResponse> logout(@r.b0.a Map<String, String> paramsObject);

    @l_2("Booking/fareDetails")
    s.c<FareEstimateResponse> getFareBreakdown(@r.b0.a Map<String, String> paramObject);

    @e("Booking/AboutUS")
    s.c<ListResponse> getAboutUs();

    @l_2("Booking/cancelbooking")
    s.c<MessageResponse> cancelBooking(@r.b0.a Map<String, String> body);

    @e("Booking/GetSupportDetails")
    s.c<SupportContactResponse> getSupportDetails();

    @l_2("Booking/UpdateVehicleCategory")
    s.c<VehicleCategoryResponse> updateVehicleCategory(@r.b0.a Map<String, String> body);

    /**
     * The booking is sent as a typed request and returns the inserted booking's response.
     */
    @l_2("Booking/InsertBooking")
    s.c<InsertBookingResponse> insertBooking(@r.b0.a InsertBookingRequest body);

    @l_2("Booking/fareDetails")
    s.c<FareResponse> getBookingFare(@r.b0.a Map<String, String> paramObject);

    /**
     * Sends the OTP that verifyOtp later checks; both send the same device headers.
     */
    @l_2("Booking/sendOTP")
    s.c<SendOtpResponse> sendOtp(@r.b0.a Map<String, String> body,
                                    @h_2("deviceType") String deviceType,
                                    @h_2("deviceName") String deviceName,
                                    @h_2("osVersion") String osVersion,
                                    @h_2("appVersion") String appVersion,
                                    @h_2("Content-Type") String content_Type);

    /**
     * The body supplies the pickup position; the response lists nearby drivers with distances.
     */
    @l_2("Booking/getnearestdrivers")
    s.c<DistanceResponse> getNearestDrivers(@r.b0.a Map<String, String> body);

    @e("Booking/GetTermsNConditions")
    s.c<TermsResponse> getTermsAndConditions();
}
