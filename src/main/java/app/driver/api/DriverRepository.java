package app.driver.api;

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
import app.driver.response.rating.ApiResponse;
import app.driver.data.model.response.description.ListResponse;
import app.driver.data.model.response.paytm.PaytmResponse;
import app.driver.data.model.response.generic.ApiDataResponse;
import app.driver.response.transaction.StatusResponse;
import app.driver.data.model.response.trips.TripsResponse;
import com.client.core.data.model.nearest.AvailableDriversResponse;
import com.client.core.data.model.packagefare.PackageFareResponse;
import com.client.core.data.model.driver.DriverResponse;
import com.client.core.data.model.common.ObjectResponse;
import com.client.core.data.model.distance.DistanceResponse;
import com.client.core.data.model.profile.UserProfileResponse;
import com.client.core.data.model.outstation.OutstationFareResponse;
import app.driver.data.model.response.fare.FareResponse;
import response.basic.MessageResponse;
import app.driver.response.otp.GenericResponse;
import app.driver.response.logout.LogoutResponse;
import profile.update.UpdateProfileResponse;
import app.driver.response.vehicle.VehicleUpdateResponse;
import app.driver.response.triptypes.VehicleTypeResponse;
import app.driver.response.vehicles.VehicleListResponse;
import app.driver.response.booking.InsertBookingResponse;
import support.contact.SupportContactResponse;
import state.lookup.StateResponse;
import terms.list.TermsResponse;
import java.util.HashMap;
import java.util.Map;

/**
 * Thin wrapper over BookingApi. Every call passes through RxUtils.applyErrorHandling() before its
 * mapper, and each mapper hands the response body back as it is.
 */
public class DriverRepository {

    private BookingApi apiClient;

    /**
     * The client is held for the repository's lifetime; every method below goes through it.
     */
    public DriverRepository(BookingApi apiClient) {
        this.apiClient = apiClient;
    }

    public s.c<MessageResponse> cancelBooking(String bookingno, String mobileno, String comments, String reason) {
        Map<String, String> options = new HashMap<>();
        options.put("bookingno", bookingno);
        options.put("mobileno", mobileno);
        options.put("reason", comments);
        options.put("comments", reason);
        return apiClient.cancelBooking(options)
                .a(RxUtils.applyErrorHandling())
                .g(BookingDetailMapper.instance);
    }

    /**
     * Sends stateid as the only key. A null stateid is placed in the map as is.
     */
    public s.c<DistrictResponse> getCitiesForState(String stateid) {
        Map<String, String> options = new HashMap<>();
        options.put("stateid", stateid);
        return apiClient.fetchCityNames(options)
                .a(RxUtils.applyErrorHandling())
                .g(MediaValidator.INSTANCE);
    }

    /**
     * Takes no arguments; the state list comes from getStateNames.
     */
    public s.c<StateResponse> fetchDashboard() {
        return apiClient.getStateNames()
                .a(RxUtils.applyErrorHandling())
                .g(CatalogValidator.INSTANCE);
    }

    /**
     * The content comes from getAboutUs.
     */
    public s.c<ListResponse> fetchHistory() {
        return apiClient.getAboutUs()
                .a(RxUtils.applyErrorHandling())
                .g(ContentValidator.INSTANCE);
    }

    /**
     * The caller's map is passed straight to getAvailableCoupons, so the caller must supply every
     * key the endpoint needs.
     */
    public s.c<AvailableDriversResponse> searchDrivers(HashMap<String, String> tripinput) {
        return apiClient.getAvailableCoupons(tripinput)
                .a(RxUtils.applyErrorHandling())
                .g(TripMapper.instance);
    }

    /**
     * Paging values go in as Integer objects, which is why the map is typed Object. For example,
     * skipCount 20 and totalCount 10 send "skipCount"=20 and "totalCount"=10.
     */
    public s.c<TripsResponse> fetchPagedDrivers(String mobileno, int skipCount, int totalCount) {
        Map<String, Object> options = new HashMap<>();
        options.put("mobileno", mobileno);
        options.put("skipCount", skipCount);
        options.put("totalCount", totalCount);
        return apiClient.getBookingHistory(options)
                .a(RxUtils.applyErrorHandling())
                .g(AddressMapper.instance);
    }

    /**
     * The map is forwarded to submitCustomerRating unchanged.
     */
    public s.c<ApiResponse> fetchRegistrationStatus(HashMap<String, String> tripinput) {
        return apiClient.submitCustomerRating(tripinput)
                .a(RxUtils.applyErrorHandling())
                .g(SearchValidator.INSTANCE);
    }

    /**
     * The bookingid argument is sent under the key "bookingno".
     */
    public s.c<CancelReasonResponse> fetchBookingDetails(String bookingid, String mobileno) {
        Map<String, String> options = new HashMap<>();
        options.put("bookingno", bookingid);
        options.put("mobileno", mobileno);
        return apiClient.getCancelReasons(options)
                .a(RxUtils.applyErrorHandling())
                .g(LinkValidator.INSTANCE);
    }

    public s.c<DriverProfileResponse> postJson(Map<String, String> data,
                                               String appVersion,
                                               String deviceId,
                                               String osVersion,
                                               String deviceName,
                                               String deviceToken
    ) {
        return apiClient.signUpNewUser(data, appVersion, deviceId,
                osVersion, deviceName, "application/json")
                .a(RxUtils.applyErrorHandling())
                .g(OrderValidator.INSTANCE);
    }

    /**
     * The driveid argument is sent under the key "driverid" to getLiveTracking.
     */
    public s.c<DriverResponse> getDriverProfile(String driveid) {
        Map<String, String> options = new HashMap<>();
        options.put("driverid", driveid);
        return apiClient.getLiveTracking(options)
                .a(RxUtils.applyErrorHandling())
                .g(DriverMapper.instance);
    }

    public s.c<UpdateProfileResponse> registerDriver(String driver_name,
                                                     String driver_id,
                                                     String driver_mobileno,
                                                     String device_id,
                                                     String driver_email,
                                                     String status,
                                                     String vehiclenumber,
                                                     String image_url) {
        Map<String, String> options = new HashMap<>(8);
        options.put("firstname", driver_name);
        options.put("lastname", driver_id);
        options.put("email", driver_mobileno);
        options.put("mobileno", device_id);
        options.put("vehiclemodel", driver_email);
        options.put("segment", status);
        options.put("vehicletype", vehiclenumber);
        options.put("userImage", image_url);
        return apiClient.updateProfile(options)
                .a(RxUtils.applyErrorHandling())
                .g(DriverRegisterMapper.instance);
    }

    /**
     * Sends only the mobile number, and calls logout.
     */
    public s.c<LogoutResponse> fetchDriverStatus(String mobileno) {
        Map<String, String> options = new HashMap<>();
        options.put("mobileno", mobileno);
        return apiClient.logout(options)
                .a(RxUtils.applyErrorHandling())
                .g(ValueValidator.INSTANCE);
    }

    /**
     * The map is sized for the four keys it holds. Key order is not significant, because HashMap
     * keeps no order.
     */
    public s.c<VehicleUpdateResponse> updateVehicleDetails(String mobileno,
                                                           String vehicletype,
                                                           String segment,
                                                           String vehiclemodel) {
        Map<String, String> options = new HashMap<>(4);
        options.put("mobileno", mobileno);
        options.put("vehiclemodel", vehiclemodel);
        options.put("vehicletype", vehicletype);
        options.put("segment", segment);

        return apiClient.updateVehicleCategory(options)
                .a(RxUtils.applyErrorHandling())
                .g(ArticleValidator.INSTANCE);
    }

    /**
     * Coordinates and radius are sent as strings, unparsed. distance goes under "radiuskm", so
     * callers pass a value in kilometres.
     */
    public s.c<DistanceResponse> searchNearbyVehicles(String latitude, String longitude, String distance,
                                                      String vehicletype, String segment) {
        Map<String, String> options = new HashMap<>();
        options.put("lat", latitude);
        options.put("lon", longitude);
        options.put("radiuskm", distance);
        options.put("vehicletype", vehicletype);
        options.put("segment", segment);
        return apiClient.getNearestDrivers(options)
                .a(RxUtils.applyErrorHandling())
                .g(MessageValidator.INSTANCE);
    }

    /**
     * appVersion, deviceId, osVersion and deviceName travel as separate arguments, not in the map.
     * The content type is always "application/json".
     */
    public s.c<UserProfileResponse> verifyOtp(String mobileno, String otp, String deviceToken, String appVersion,
                                              String deviceId, String osVersion, String deviceName) {
        Map<String, String> options = new HashMap<>();
        options.put("mobileno", mobileno);
        options.put("OTP", otp);
        options.put("devicetoken", deviceToken);
        return apiClient.verifyOtp(options, appVersion, deviceId, osVersion, deviceName, "application/json")
                .a(RxUtils.applyErrorHandling())
                .g(ShopValidator.INSTANCE);
    }

    /**
     * Only the mobile number goes in the map. Device details are passed as separate arguments.
     */
    public s.c<GenericResponse> sendOtp(String mobileno, String appVersion, String deviceId,
                                        String osVersion, String deviceName) {
        Map<String, String> options = new HashMap<>();
        options.put("mobileno", mobileno);
        return apiClient.sendOtp(options, appVersion, deviceId, osVersion, deviceName, "application/json")
                .a(RxUtils.applyErrorHandling())
                .g(InvoiceMapper.instance);
    }

    /**
     * The caller's map is forwarded to getBookingFare unchanged.
     */
    public s.c<FareResponse> fetchWallet(HashMap<String, String> tripId) {
        return apiClient.getBookingFare(tripId)
                .a(RxUtils.applyErrorHandling())
                .g(FeedValidator.INSTANCE);
    }

    /**
     * The caller's map is forwarded to getFareDetails unchanged.
     */
    public s.c<OutstationFareResponse> fetchOffers(HashMap<String, String> tripId) {
        return apiClient.getFareDetails(tripId)
                .a(RxUtils.applyErrorHandling())
                .g(GroupValidator.INSTANCE);
    }

    /**
     * The PaymentRequest object is sent as is to generateCheckSum.
     */
    public s.c<PaytmResponse> uploadImage(PaymentRequest tripId) {
        return apiClient.generateCheckSum(tripId)
                .a(RxUtils.applyErrorHandling())
                .g(SessionValidator.INSTANCE);
    }

    /**
     * The request object is sent as is to updateTransStatus.
     */
    public s.c<StatusResponse> uploadLicense(BookingStatusRequest licenseDetail) {
        return apiClient.updateTransStatus(licenseDetail)
                .a(RxUtils.applyErrorHandling())
                .g(CartValidator.INSTANCE);
    }

    /**
     * Sends the mobile number under "mobileno" to getPreviousBookings.
     */
    public s.c<PreviousBookingResponse> fetchNotifications(String mobno) {
        Map<String, String> options = new HashMap<>();
        options.put("mobileno", mobno);
        return apiClient.getPreviousBookings(options)
                .a(RxUtils.applyErrorHandling())
                .g(TaskValidator.INSTANCE);
    }

    /**
     * Takes no arguments; support details come from getSupportDetails.
     */
    public s.c<SupportContactResponse> fetchSupportInfo() {
        return apiClient.getSupportDetails()
                .a(RxUtils.applyErrorHandling())
                .g(VehicleListMapper.instance);
    }

    /**
     * Takes no arguments; calls getTermsAndConditions.
     */
    public s.c<TermsResponse> fetchTripStatus() {
        return apiClient.getTermsAndConditions()
                .a(RxUtils.applyErrorHandling())
                .g(ChannelValidator.INSTANCE);
    }

    /**
     * Takes no arguments; calls getTripAndVehicleTypes.
     */
    public s.c<VehicleTypeResponse> fetchTerms() {
        return apiClient.getTripAndVehicleTypes()
                .a(RxUtils.applyErrorHandling())
                .g(ProductValidator.INSTANCE);
    }

    /**
     * Takes no arguments; calls getVehicleLists.
     */
    public s.c<VehicleListResponse> fetchPolicies() {
        return apiClient.getVehicleLists()
                .a(RxUtils.applyErrorHandling())
                .g(NoteValidator.INSTANCE);
    }

    /**
     * The map is forwarded to getAvailableServices unchanged.
     */
    public s.c<ApiDataResponse> fetchRatings(HashMap<String, String> bookingid) {
        return apiClient.getAvailableServices(bookingid)
                .a(RxUtils.applyErrorHandling())
                .g(ProfileMapper.instance);
    }

    /**
     * The map is forwarded to getFareEstimate unchanged.
     */
    public s.c<CityFareResponse> fetchReport(HashMap<String, String> estimate) {
        return apiClient.getFareEstimate(estimate)
                .a(RxUtils.applyErrorHandling())
                .g(StatusMapper.instance);
    }

    /**
     * The map is forwarded to getFareBreakdown unchanged.
     */
    public s.c<FareEstimateResponse> fetchFeedback(HashMap<String, String> breakup) {
        return apiClient.getFareBreakdown(breakup)
                .a(RxUtils.applyErrorHandling())
                .g(HistoryValidator.INSTANCE);
    }

    /**
     * The map is forwarded to mailInvoice unchanged.
     */
    public s.c<ObjectResponse> fetchInvoices(HashMap<String, String> bookingId) {
        return apiClient.mailInvoice(bookingId)
                .a(RxUtils.applyErrorHandling())
                .g(SettingsMapper.instance);
    }

    /**
     * The map is forwarded to getFareDetailsSummary unchanged.
     */
    public s.c<PackageFareResponse> fetchPayments(HashMap<String, String> summary) {
        return apiClient.getFareDetailsSummary(summary)
                .a(RxUtils.applyErrorHandling())
                .g(SurveyValidator.INSTANCE);
    }

    /**
     * The booking request object is sent as is to insertBooking.
     */
    public s.c<InsertBookingResponse> fetchAddresses(InsertBookingRequest bookingData) {
        return apiClient.insertBooking(bookingData)
                .a(RxUtils.applyErrorHandling())
                .g(ReviewValidator.INSTANCE);
    }
}
