// Stand-in for the app's backend servers: the booking API (/api/), the requirement API (/AcmeApi/), Google's
// geocode, directions and static-map APIs (/maps/api/), the driver photos (/DriverApi/) and the store page (/store/).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * One small HTTP server that answers every endpoint of BookingApi, RequirementApi and GeocodeApi, plus the
 * directions, static map, driver photo and store page URLs. State is kept in memory; reference lists come from
 * the JSON files in backend/data.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    // The one tariff rule: HOUR_RATE per hour (In City, Package) or DAY_RATE per day (Outstation), plus KM_RATE
    // for every km beyond the HOUR_KMS or DAY_KMS each hour or day includes, plus the booking charge. Hourly and
    // daily lists are 1 to 12 hours and 1 to 6 days; a one-way trip is one hour or day plus its distance.
    private static final int HOUR_RATE = 150, HOUR_KMS = 10, DAY_RATE = 1200, DAY_KMS = 250, KM_RATE = 8,
            BOOKING_CHARGE = 25, CANCEL_CHARGE = 50;
    private static final double SERVICE_KM = 40, CITY_KMH = 20, STEP_KM = 0.5;

    private final JsonArray states = load("states").getAsJsonArray(), cities = load("cities").getAsJsonArray(),
            places = load("places").getAsJsonArray(), drivers = load("drivers").getAsJsonArray(),
            masters = load("masters").getAsJsonArray(), coupons = load("coupons").getAsJsonArray(),
            cancelReasons = load("cancelreasons").getAsJsonArray();
    private final JsonElement tripTypes = load("triptypes"), vehicles = load("vehicles"), terms = load("terms"),
            aboutUs = load("aboutus"), support = load("support");

    private final HttpServer http;
    private final ExecutorService executor;
    private String storeVersion = "9.2.4";
    private final Map<String, String> otps = new HashMap<>(), pendingOtps = new HashMap<>();
    private final Map<String, Map<String, String>> users = new HashMap<>();
    private final Set<String> sessions = new HashSet<>();
    private final Map<String, Map<String, Object>> bookings = new LinkedHashMap<>();
    private final Map<Integer, double[]> positions = new HashMap<>();
    private final Map<Integer, Map<String, Object>> jobs = new LinkedHashMap<>();
    private final Map<String, Integer> customers = new HashMap<>();
    private int nextBooking = 10001, nextOrder = 1, nextJob = 1, nextJobRow = 1;

    private BackendServer(int port) throws IOException {
        for (JsonElement d : drivers) positions.put(d.getAsJsonObject().get("DriverId").getAsInt(), latLon(d.getAsJsonObject()));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        if (args.length > 1) server.setStoreVersion(args[1]);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port() + "/ (store version "
                + server.storeVersion + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void pointSettingsHere() {
        String base = "http://127.0.0.1:" + port() + "/";
        System.setProperty("api.booking.url", base + "api/");
        System.setProperty("api.requirement.url", base + "AcmeApi/");
        System.setProperty("api.google.url", base);
        System.setProperty("api.photo.url", base + "DriverApi/");
        System.setProperty("maps.static.url", base + "maps/api/staticmap");
        System.setProperty("store.url", base + "store/apps/details?id=com.cylelin.top4drivers");
    }

    public synchronized void setStoreVersion(String v) {
        storeVersion = v;
    }

    /** The last OTP made for the number, as the SMS would show it. */
    public synchronized String otp(String mobile) {
        return otps.get(mobile);
    }

    /** Dispatch: gives a BOOKED booking the free active driver nearest to its pickup, and turns live-track on. */
    public synchronized Map<String, Object> assignDriver(String bookingId) {
        Map<String, Object> bk = bookingIn(bookingId, "BOOKED");
        double[] pickup = point(text(bk, "pickuplatlon"));
        JsonObject best = null;
        for (JsonElement e : drivers) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("IsActive").getAsBoolean() || busy(d.get("DriverId").getAsInt())) continue;
            if (best == null || km(positions.get(d.get("DriverId").getAsInt()), pickup)
                    < km(positions.get(best.get("DriverId").getAsInt()), pickup)) best = d;
        }
        if (best == null) throw new IllegalStateException("No free driver for booking " + bookingId);
        bk.put("DriverId", best.get("DriverId").getAsString());
        bk.put("DriverCode", best.get("DriverCode").getAsString());
        bk.put("DriverName", best.get("DriverName").getAsString());
        bk.put("DriverPhone", best.getAsJsonObject("_AddressDetails").get("Mobile_Number").getAsString());
        bk.put("BookingStatus", "ASSIGNED");
        bk.put("isLiveTrack", true);
        return new LinkedHashMap<>(bk);
    }

    /** Dispatch: the driver ends an ASSIGNED trip at the drop; the payment becomes pending. */
    public synchronized Map<String, Object> completeTrip(String bookingId) {
        Map<String, Object> bk = bookingIn(bookingId, "ASSIGNED");
        double[] drop = point(text(bk, "droplatlon"));
        if (drop != null) positions.put(Integer.parseInt(text(bk, "DriverId")), drop);
        bk.put("BookingStatus", "COMPLETED");
        bk.put("isLiveTrack", false);
        bk.put("isPaymentPending", true);
        return new LinkedHashMap<>(bk);
    }

    /** What the server holds for the booking (request fields plus status, driver and flags), or null. */
    public synchronized Map<String, Object> booking(String bookingId) {
        Map<String, Object> bk = bookings.get(bookingId);
        return bk == null ? null : new LinkedHashMap<>(bk);
    }

    public synchronized Map<String, Object> lastBooking(String mobile) {
        List<Map<String, Object>> list = bookingsOf(mobile);
        return list.isEmpty() ? null : new LinkedHashMap<>(list.get(0));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        int code = 200;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            JsonObject body = body(ex.getRequestBody().readAllBytes());
            synchronized (this) {
                out = route(path, query, body);
            }
            if (out == null) {
                code = 404;
                out = reply(false, "Not found: " + path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = reply(false, String.valueOf(e));
        }
        byte[] bytes;
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else if (out instanceof String) {
            bytes = ((String) out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Object route(String path, Map<String, String> q, JsonObject b) {
        if (path.startsWith("/api/Booking/")) return booking(path.substring("/api/Booking/".length()), b);
        if (path.startsWith("/AcmeApi/Services/")) return requirement(path.substring("/AcmeApi/Services/".length()), b);
        if (path.startsWith("/DriverApi/")) return driverPhoto(path.substring("/DriverApi/".length()));
        switch (path) {
            case "/maps/api/geocode/json": return geocode(q);
            case "/maps/api/directions/json": return directions(q);
            case "/maps/api/staticmap": return staticMap();
            case "/store/apps/details": return "com.cylelin.top4drivers".equals(q.get("id")) ? storePage() : null;
            default: return null;
        }
    }

    private Object booking(String name, JsonObject b) {
        switch (name) {
            case "sendOTP": return sendOtp(str(b, "mobileno"));
            case "verifyOTP": return verifyOtp(str(b, "mobileno"), str(b, "OTP"));
            case "newuser_SignUp": return signUp(b);
            case "updateprofile": return updateProfile(b);
            case "UpdateVehicleCategory": return updateVehicle(b);
            case "Logout": {
                String mobile = str(b, "mobileno");
                boolean was = sessions.remove(mobile);
                return reply(was, was ? "Logged out " + mobile : mobile + " is not logged in", "data", null);
            }
            case "GetStateNames": return reply(true, states.size() + " states", "data", states);
            case "fetchCityNames": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement c : cities) if (str(c.getAsJsonObject(), "SID").equals(str(b, "stateid"))) list.add(c);
                return reply(!list.isEmpty(), list.isEmpty() ? "No cities found for state " + str(b, "stateid")
                        : list.size() + " cities", "data", list);
            }
            case "GetTripandVehicleTypes": return reply(true, "", "Data", tripTypes);
            case "GetVehicleLists": return reply(true, "", "data", vehicles);
            case "GetTermsNConditions": return reply(true, "", "data", terms);
            case "AboutUS": return reply(true, "", "data", aboutUs);
            case "GetSupportDetails": return reply(true, "", "Data", support);
            case "availableTop4Services": return availableServices(b);
            case "getnearestdrivers": return nearestDrivers(b);
            case "fareDetails": return fareDetails(b);
            case "GetAvailableCoupons": return availableCoupons(str(b, "mobileno"));
            case "InsertBooking": return insertBooking(b);
            case "previousbooking": return previousBooking(str(b, "mobileno"));
            case "BookingHistory": return bookingHistory(b);
            case "cancelreason": return cancelReasons(b);
            case "cancelbooking": return cancelBooking(b);
            case "livetracking": return liveTracking(str(b, "driverid"));
            case "GenerateCheckSum": return checksum(b);
            case "putTransStatus": return transStatus(b);
            case "customerrating": return rating(b);
            case "mailinvoice": {
                Map<String, Object> bk = owned(str(b, "bookingno"), str(b, "mobileno"));
                if (bk == null) return reply(false, notFound(b, "bookingno", "mobileno"), "data", null);
                Map<String, String> user = users.get(text(bk, "Owner"));
                String to = user != null ? user.get("E_MAIL") : text(bk, "mailid");
                return reply(true, "Invoice for booking " + bk.get("BookingID") + " sent to " + to, "data", null);
            }
            default: return null;
        }
    }

    // ---------------------------------------------------------------- users

    private Object sendOtp(String mobile) {
        if (!mobile.matches("\\d{10}")) return reply(false, "Enter a valid 10 digit mobile number", "data", null);
        String code = String.valueOf(1000 + (int) (Math.random() * 9000));
        otps.put(mobile, code);
        pendingOtps.put(mobile, code);
        System.out.println("OTP " + mobile + " " + code);
        return reply(true, "OTP sent to " + mobile, "data", null);
    }

    private Object verifyOtp(String mobile, String otp) {
        if (!pendingOtps.containsKey(mobile)) return reply(false, "Request an OTP for " + mobile + " first", "Data", null);
        if (!pendingOtps.get(mobile).equals(otp)) return reply(false, "Invalid OTP, please try again", "Data", null);
        pendingOtps.remove(mobile);
        sessions.add(mobile);
        Map<String, String> user = users.get(mobile);
        return reply(true, user == null ? "OTP verified, please sign up" : "Welcome back " + user.get("FIRST_NAME"),
                "Data", user);
    }

    private Object signUp(JsonObject b) {
        String mobile = str(b, "mobileno");
        if (!mobile.matches("\\d{10}")) return reply(false, "Enter a valid 10 digit mobile number", "Data", null);
        if (str(b, "firstname").isEmpty() || !str(b, "emailid").contains("@"))
            return reply(false, "First name and a valid email are required", "Data", null);
        Map<String, String> user = new LinkedHashMap<>();
        user.put("MOBILE_NO", mobile);
        user.put("FIRST_NAME", str(b, "firstname"));
        user.put("LAST_NAME", str(b, "lastname"));
        user.put("E_MAIL", str(b, "emailid"));
        user.put("userImage", str(b, "userImage"));
        user.put("VEHICLETYPE", str(b, "vehicletype"));
        user.put("VEHICLEMODEL", str(b, "vehiclemodel"));
        user.put("SEGMENT", str(b, "segment"));
        users.put(mobile, user);
        sessions.add(mobile);
        return reply(true, "Welcome " + user.get("FIRST_NAME") + ", you are registered", "Data", user);
    }

    private Object updateProfile(JsonObject b) {
        Map<String, String> user = users.get(str(b, "mobileno"));
        if (user == null) return reply(false, "No user registered with " + str(b, "mobileno"), "data", null);
        String[][] keys = {{"firstname", "FIRST_NAME", "firstName"}, {"lastname", "LAST_NAME", "lastName"},
                {"email", "E_MAIL", "email"}, {"mobileno", "MOBILE_NO", "mobileNo"}, {"userImage", "userImage", "userImage"},
                {"vehiclemodel", "VEHICLEMODEL", "vehicleModel"}, {"vehicletype", "VEHICLETYPE", "vehicletype"},
                {"segment", "SEGMENT", "segment"}};
        Map<String, String> data = new LinkedHashMap<>();
        for (String[] k : keys) {
            if (!str(b, k[0]).isEmpty()) user.put(k[1], str(b, k[0]));
            data.put(k[2], user.get(k[1]));
        }
        return reply(true, "Profile updated", "data", data);
    }

    private Object updateVehicle(JsonObject b) {
        Map<String, String> user = users.get(str(b, "mobileno"));
        if (user == null) return reply(false, "No user registered with " + str(b, "mobileno"));
        user.put("VEHICLEMODEL", str(b, "vehiclemodel"));
        user.put("VEHICLETYPE", str(b, "vehicletype"));
        user.put("SEGMENT", str(b, "segment"));
        return reply(true, "Vehicle updated: " + str(b, "segment") + " " + str(b, "vehiclemodel") + " (" + str(b, "vehicletype") + ")");
    }

    // ---------------------------------------------------------------- places, drivers, fares

    private JsonObject nearest(JsonArray list, double[] p) {
        JsonObject best = null;
        for (JsonElement e : list)
            if (best == null || km(p, latLon(e.getAsJsonObject())) < km(p, latLon(best))) best = e.getAsJsonObject();
        return best;
    }

    /** The city within SERVICE_KM of the point, or null outside the service area. */
    private JsonObject serviceCity(double[] p) {
        JsonObject city = nearest(cities, p);
        return km(p, latLon(city)) <= SERVICE_KM ? city : null;
    }

    private Object availableServices(JsonObject b) {
        double[] pickup = point(str(b, "pickuplatlon")), drop = point(str(b, "droplatlon"));
        if (pickup == null) return reply(false, "Pickup location is required", "data", null);
        JsonObject city = serviceCity(pickup);
        if (city == null) return reply(false, "No service available at the pickup location", "data", null);
        if (drop != null && serviceCity(drop) == null) return reply(false, "No service available at the drop location", "data", null);
        return reply(true, "Service available in " + str(city, "DISTRICTNAME"), "data", str(city, "DISTRICTNAME"));
    }

    private Object nearestDrivers(JsonObject b) {
        double[] p = point(str(b, "lat") + "," + str(b, "lon"));
        if (p == null) return reply(false, "Pickup location is required", "data", new ArrayList<>());
        if (serviceCity(p) == null) return reply(false, "No service available at this location", "data", new ArrayList<>());
        double radius = str(b, "radiuskm").isEmpty() ? 10 : Double.parseDouble(str(b, "radiuskm"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : drivers) {
            JsonObject d = e.getAsJsonObject();
            int id = d.get("DriverId").getAsInt();
            double[] at = positions.get(id);
            double dist = km(at, p);
            if (!d.get("IsActive").getAsBoolean() || busy(id) || dist > radius) continue;
            if (!str(b, "vehicletype").isEmpty() && !mentions(d, "TRANSMISSION", str(b, "vehicletype"))) continue;
            if (!str(b, "segment").isEmpty() && !mentions(d, "_ListPreferedVehicle", str(b, "segment"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Origin_Addresses", address(at));
            row.put("Destination_Addresses", address(p));
            row.put("Distance", String.format("%.1f km", dist));
            row.put("Duration", String.valueOf(minutes(dist)));
            row.put("LAT", String.valueOf(at[0]));
            row.put("LON", String.valueOf(at[1]));
            rows.add(row);
        }
        rows.sort((x, y) -> Integer.parseInt((String) x.get("Duration")) - Integer.parseInt((String) y.get("Duration")));
        return reply(!rows.isEmpty(), rows.isEmpty() ? "No drivers available within " + str(b, "radiuskm") + " km"
                : rows.size() + " drivers nearby", "data", rows);
    }

    private Object fareDetails(JsonObject b) {
        String trip = str(b, "TripType");
        boolean round = str(b, "traveltype").equalsIgnoreCase("Round Trip");
        double[] pickup = point(str(b, "PickupLatLon")), drop = point(str(b, "DropLatlon"));
        Map<String, Object> r = reply(true, "");
        List<Map<String, Object>> inCity = new ArrayList<>(), outstation = new ArrayList<>(), packages = new ArrayList<>();
        r.put("Description", "");
        r.put("InCityList", inCity);
        r.put("OutstationFareList", outstation);
        r.put("PackageFareList", packages);
        r.put("Data", null);
        String error = pickup == null ? "Pickup location is required"
                : serviceCity(pickup) == null ? "No service available at the pickup location"
                : !round && !trip.equalsIgnoreCase("Package") && drop == null ? "Drop location is required" : null;
        if (error != null) {
            r.put("Success", false);
            r.put("Message", error);
        } else if (trip.equalsIgnoreCase("Package")) {
            for (int h = 1; h <= 12; h++) {
                Map<String, Object> fare = charges(h * HOUR_RATE);
                fare.put("PackageHours", String.valueOf(h));
                packages.add(fare);
            }
            r.put("Description", "Rs " + HOUR_RATE + " per hour + Rs " + BOOKING_CHARGE + " booking charge");
        } else if (round && trip.equalsIgnoreCase("In City")) {
            for (int h = 1; h <= 12; h++) inCity.add(Map.of("Hours", String.valueOf(h), "TotalFare", h * HOUR_RATE + BOOKING_CHARGE));
            r.put("Description", "Rs " + HOUR_RATE + " per hour + Rs " + BOOKING_CHARGE + " booking charge");
        } else if (round && trip.equalsIgnoreCase("Outstation")) {
            int days = str(b, "outstationdays").matches("\\d+") ? Integer.parseInt(str(b, "outstationdays")) : 0;
            for (int d = days > 0 ? days : 1; d <= (days > 0 ? days : 6); d++)
                outstation.add(Map.of("Days", String.valueOf(d), "TotalFare", d * DAY_RATE + BOOKING_CHARGE));
            r.put("Description", "Rs " + DAY_RATE + " per day (" + DAY_KMS + " km) + Rs " + BOOKING_CHARGE + " booking charge");
        } else if (trip.equalsIgnoreCase("In City") || trip.equalsIgnoreCase("Outstation")) {
            double dist = Math.round(km(pickup, drop) * 10) / 10.0;
            boolean city = trip.equalsIgnoreCase("In City");
            int minKms = city ? HOUR_KMS : DAY_KMS, minFare = city ? HOUR_RATE : DAY_RATE;
            double extraKms = Math.max(0, Math.round((dist - minKms) * 10) / 10.0);
            Map<String, Object> data = charges(minFare + Math.round(extraKms * KM_RATE));
            data.put("MinKMs", minKms);
            data.put("MinFare", minFare);
            data.put("ExtraKMs", extraKms);
            data.put("ExtraKMsFare", (double) Math.round(extraKms * KM_RATE));
            data.put("TotalTripKMs", dist);
            data.put("Description", dist + " km: Rs " + minFare + " for the first " + minKms + " km + Rs " + KM_RATE
                    + "/km beyond + Rs " + BOOKING_CHARGE + " booking charge");
            r.put("Data", data);
        } else {
            r.put("Success", false);
            r.put("Message", "Unknown trip type " + trip);
        }
        return r;
    }

    private static Map<String, Object> charges(double base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("BaseFare", base);
        for (String k : new String[]{"SurgePrice", "DemandCharge", "OuterAreaCharge", "AvailabilityCharge", "Discount"}) m.put(k, 0.0);
        m.put("BookingCharge", (double) BOOKING_CHARGE);
        m.put("CancelCharge", (double) CANCEL_CHARGE);
        m.put("TotalFare", base + BOOKING_CHARGE);
        return m;
    }

    private Object availableCoupons(String mobile) {
        List<Map<String, Object>> bookedBefore = bookingsOf(mobile);
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement e : coupons) {
            JsonObject c = e.getAsJsonObject();
            boolean used = false;
            for (Map<String, Object> bk : bookedBefore) used |= str(c, "CouponCode").equalsIgnoreCase(text(bk, "Couponcode"));
            if (used || (c.has("FIRSTRIDE") && !bookedBefore.isEmpty())) continue;
            list.add(Map.of("CouponCode", str(c, "CouponCode"), "Time", str(c, "Time"), "Cash", str(c, "Cash")));
        }
        return reply(!list.isEmpty(), list.isEmpty() ? "No coupons available for " + mobile : list.size() + " coupons available", "data", list);
    }

    // ---------------------------------------------------------------- bookings

    private Object insertBooking(JsonObject b) {
        String owner = !str(b, "LoginPhoneNo").isEmpty() ? str(b, "LoginPhoneNo") : str(b, "PhoneNo");
        double[] pickup = point(str(b, "pickuplatlon"));
        String error = !owner.matches("\\d{10}") ? "A valid 10 digit phone number is required"
                : str(b, "PhoneNo").isEmpty() ? "Contact phone number is required"
                : pickup == null ? "Pickup location is required"
                : serviceCity(pickup) == null ? "No service available at the pickup location"
                : str(b, "triptype").isEmpty() ? "Trip type is required"
                : str(b, "TravelDate").isEmpty() || str(b, "TravelTime").isEmpty() ? "Travel date and time are required"
                : !b.has("tripamt") || b.get("tripamt").getAsDouble() < 0 ? "Trip amount is required" : null;
        if (error != null) return reply(false, error, "data", null);
        @SuppressWarnings("unchecked")
        Map<String, Object> bk = new LinkedHashMap<>(GSON.fromJson(b, Map.class));
        String id = "TD" + nextBooking++;
        bk.put("BookingID", id);
        bk.put("Owner", owner);
        bk.put("BookingStatus", "BOOKED");
        bk.put("CreatedDate", now());
        bk.put("DriverId", "");
        bk.put("DriverName", "");
        bk.put("isLiveTrack", false);
        bk.put("isPaymentPending", false);
        bk.put("isRatingPending", false);
        bookings.put(id, bk);
        return reply(true, "Booking confirmed, your booking id is " + id, "data", id);
    }

    private Object previousBooking(String mobile) {
        List<Map<String, Object>> list = bookingsOf(mobile);
        Map<String, Object> bk = list.isEmpty() ? null : list.get(0);
        Map<String, Object> r = reply(bk != null, bk == null ? "No bookings found for " + mobile
                : "Booking " + bk.get("BookingID") + " is " + bk.get("BookingStatus"));
        r.put("isLiveTrack", bk != null && (Boolean) bk.get("isLiveTrack"));
        r.put("isRatingPending", bk != null && (Boolean) bk.get("isRatingPending"));
        r.put("isPaymentPending", bk != null && (Boolean) bk.get("isPaymentPending"));
        Map<String, Object> data = null;
        if (bk != null) {
            data = new LinkedHashMap<>();
            data.put("DriverName", bk.get("DriverName"));
            data.put("DriverId", bk.get("DriverId"));
            data.put("TripType", text(bk, "triptype"));
            data.put("PaymentType", text(bk, "paymenttype"));
            data.put("BookingID", bk.get("BookingID"));
            data.put("BookingAmount", amount(bk));
            data.put("BookingDataTime", text(bk, "TravelDate") + " " + text(bk, "TravelTime"));
            data.put("PickupLatLon", text(bk, "pickuplatlon"));
            data.put("BookingStatus", bk.get("BookingStatus"));
        }
        r.put("Data", data);
        return r;
    }

    private Object bookingHistory(JsonObject b) {
        List<Map<String, Object>> list = bookingsOf(str(b, "mobileno"));
        int skip = Math.max(0, integer(b.get("skipCount"), 0)), count = integer(b.get("totalCount"), 0);
        List<Map<String, Object>> page = list.subList(Math.min(skip, list.size()),
                count > 0 ? Math.min(list.size(), skip + count) : list.size());
        List<Map<String, String>> past = new ArrayList<>();
        for (Map<String, Object> bk : page) {
            double[] p = point(text(bk, "pickuplatlon"));
            Map<String, String> row = new LinkedHashMap<>();
            row.put("DRIVER_CODE", text(bk, "DriverCode"));
            row.put("PICKUPLON", p == null ? "" : String.valueOf(p[1]));
            row.put("PICKUPTIME2", text(bk, "TravelTime"));
            row.put("DRIVER_NAME", text(bk, "DriverName"));
            row.put("PHONE_NO", text(bk, "DriverPhone"));
            row.put("PICKUPLAT", p == null ? "" : String.valueOf(p[0]));
            row.put("FARE", amount(bk));
            row.put("STATUS", text(bk, "BookingStatus"));
            row.put("DROP_PLACE", text(bk, "DropPlace"));
            row.put("TRAVELDTTM", text(bk, "TravelDate") + " " + text(bk, "TravelTime"));
            row.put("NOOFDRIVERS", "1");
            row.put("PICKUP_PLACE", text(bk, "PickupPlace"));
            row.put("BOOKING_NO", text(bk, "BookingID"));
            row.put("BOOKING_TYPE", text(bk, "triptype"));
            row.put("DURATION", !text(bk, "NOH").isEmpty() ? text(bk, "NOH") + " Hours"
                    : !text(bk, "NOD").isEmpty() ? text(bk, "NOD") + " Days" : "");
            past.add(row);
        }
        Map<String, Object> r = reply(!list.isEmpty(), list.isEmpty() ? "No trips yet"
                : page.size() + " of " + list.size() + " trips");
        r.put("PastTrip", past);
        return r;
    }

    private Object cancelReasons(JsonObject b) {
        Map<String, Object> bk = owned(str(b, "bookingno"), str(b, "mobileno"));
        List<Map<String, String>> list = new ArrayList<>();
        if (bk == null) return reply(false, notFound(b, "bookingno", "mobileno"), "data", list);
        if (!cancellable(bk)) return reply(false, "Booking " + bk.get("BookingID") + " is " + bk.get("BookingStatus"), "data", list);
        for (JsonElement e : cancelReasons)
            if (str(e.getAsJsonObject(), "STATUS").isEmpty() || str(e.getAsJsonObject(), "STATUS").equals(bk.get("BookingStatus")))
                list.add(Map.of("REASON", str(e.getAsJsonObject(), "REASON")));
        return reply(true, list.size() + " reasons", "data", list);
    }

    private Object cancelBooking(JsonObject b) {
        Map<String, Object> bk = owned(str(b, "bookingno"), str(b, "mobileno"));
        if (bk == null) return reply(false, notFound(b, "bookingno", "mobileno"), "data", null);
        if (!cancellable(bk)) return reply(false, "Booking " + bk.get("BookingID") + " cannot be cancelled, it is "
                + bk.get("BookingStatus"), "data", null);
        if (str(b, "reason").isEmpty() && str(b, "comments").isEmpty()) return reply(false, "Select a reason to cancel", "data", null);
        bk.put("BookingStatus", "CANCELLED");
        bk.put("isLiveTrack", false);
        bk.put("CancelReason", str(b, "reason"));
        bk.put("CancelComments", str(b, "comments"));
        return reply(true, "Booking " + bk.get("BookingID") + " cancelled", "data", bk.get("BookingID"));
    }

    private Object liveTracking(String driverId) {
        for (Map<String, Object> bk : bookings.values()) {
            if (!"ASSIGNED".equals(bk.get("BookingStatus")) || !(driverId.equals(bk.get("DriverId")) || driverId.equals(bk.get("DriverCode"))))
                continue;
            int id = Integer.parseInt(text(bk, "DriverId"));
            double[] at = positions.get(id), pickup = point(text(bk, "pickuplatlon"));
            double dist = km(at, pickup), f = dist <= STEP_KM ? 1 : STEP_KM / dist;
            at = new double[]{at[0] + (pickup[0] - at[0]) * f, at[1] + (pickup[1] - at[1]) * f};
            positions.put(id, at);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("DriverCode", bk.get("DriverCode"));
            data.put("DriverName", bk.get("DriverName"));
            data.put("Driverphno", bk.get("DriverPhone"));
            data.put("LOC", String.format("%.6f,%.6f", at[0], at[1]));
            data.put("STATUS", bk.get("BookingStatus"));
            return reply(true, String.format("%.1f km from pickup", km(at, pickup)), "Data", data);
        }
        return reply(false, "No active trip for driver " + driverId, "Data", null);
    }

    private Object checksum(JsonObject b) {
        String mobile = str(b, "mobileNo"), amount = str(b, "txnAmount");
        if (mobile.isEmpty() || !amount.matches("\\d+(\\.\\d+)?") || Double.parseDouble(amount) <= 0)
            return reply(false, "Mobile number and a positive amount are required", "Data", null);
        String order = "ORD" + (100000 + nextOrder++);
        Map<String, String> p = new LinkedHashMap<>();
        p.put("CUST_ID", "CUST" + mobile);
        p.put("MOBILE_NO", mobile);
        p.put("CHANNEL_ID", "WAP");
        p.put("ORDER_ID", order);
        p.put("TXN_AMOUNT", String.format("%.2f", Double.parseDouble(amount)));
        p.put("CALLBACK_URL", "http://127.0.0.1:" + port() + "/api/Booking/paytmCallback?ORDER_ID=" + order);
        p.put("MID", "TOP4DR00000000000001");
        p.put("MERCHANTKEY", "");
        p.put("EMAIL", str(b, "email"));
        p.put("INDUSTRY_TYPE_ID", "Retail");
        p.put("WEBSITE", "APPSTAGING");
        p.put("PAYTMCHECKSUM", sha256(String.join("|", new TreeMap<>(p).values())));
        return reply(true, "Checksum generated for order " + order, "Data", p);
    }

    private Object transStatus(JsonObject b) {
        Map<String, Object> bk = owned(str(b, "bookingid"), str(b, "mobileNo"));
        if (bk == null) return reply(false, notFound(b, "bookingid", "mobileNo"), "data", null);
        if (!(Boolean) bk.get("isPaymentPending")) return reply(false, "No payment is pending for booking " + bk.get("BookingID"), "data", null);
        bk.put("PaymentStatus", str(b, "status"));
        bk.put("OrderId", str(b, "orderId"));
        bk.put("PaymentReason", str(b, "reason"));
        if (!str(b, "status").equals("TXN_SUCCESS"))
            return reply(false, "Payment " + str(b, "status") + " for booking " + bk.get("BookingID"), "data", null);
        bk.put("isPaymentPending", false);
        bk.put("isRatingPending", true);
        return reply(true, "Payment of Rs " + amount(bk) + " received for booking " + bk.get("BookingID"), "data", str(b, "orderId"));
    }

    private Object rating(JsonObject b) {
        Map<String, Object> bk = owned(str(b, "bookingno"), str(b, "mobileno"));
        if (bk == null) return reply(false, notFound(b, "bookingno", "mobileno"), "data", null);
        if (!(Boolean) bk.get("isRatingPending")) return reply(false, "Booking " + bk.get("BookingID") + ((Boolean) bk.get("isPaymentPending")
                ? " must be paid before rating" : " has no rating pending"), "data", null);
        if (!str(b, "ratingvalue").matches("[1-5](\\.0)?")) return reply(false, "Rating must be 1 to 5", "data", null);
        bk.put("Rating", str(b, "ratingvalue"));
        bk.put("RatingReason", str(b, "reason"));
        bk.put("isRatingPending", false);
        return reply(true, "Thanks for rating booking " + bk.get("BookingID"), "data", null);
    }

    private Map<String, Object> bookingIn(String bookingId, String status) {
        Map<String, Object> bk = bookings.get(bookingId);
        if (bk == null || !status.equals(bk.get("BookingStatus")))
            throw new IllegalStateException("Booking " + bookingId + " is " + (bk == null ? "unknown" : bk.get("BookingStatus")) + ", not " + status);
        return bk;
    }

    private Map<String, Object> owned(String bookingId, String mobile) {
        Map<String, Object> bk = bookings.get(bookingId);
        return bk != null && mobile.equals(bk.get("Owner")) ? bk : null;
    }

    private static String notFound(JsonObject b, String bookingKey, String mobileKey) {
        return "No booking " + str(b, bookingKey) + " for " + str(b, mobileKey);
    }

    /** The number's bookings, newest first. */
    private List<Map<String, Object>> bookingsOf(String mobile) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> bk : bookings.values()) if (mobile.equals(bk.get("Owner"))) list.add(0, bk);
        return list;
    }

    private static boolean cancellable(Map<String, Object> bk) {
        return "BOOKED".equals(bk.get("BookingStatus")) || "ASSIGNED".equals(bk.get("BookingStatus"));
    }

    private boolean busy(int driverId) {
        for (Map<String, Object> bk : bookings.values())
            if ("ASSIGNED".equals(bk.get("BookingStatus")) && String.valueOf(driverId).equals(bk.get("DriverId"))) return true;
        return false;
    }

    private static String amount(Map<String, Object> bk) {
        return bk.get("tripamt") == null ? "0" : String.valueOf(Math.round(((Number) bk.get("tripamt")).doubleValue()));
    }

    // ---------------------------------------------------------------- requirement API

    private Object requirement(String name, JsonObject b) {
        switch (name) {
            case "MastersMService.svc/FetchAllMasters": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> m : masters()) if (!m.get("TypeID").equals(4)) list.add(m);
                return envelope(true, list.size() + " masters", list);
            }
            case "MastersMService.svc/FetchMasterByMasterId": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> m : masters()) if (m.get("RefID") != null && m.get("RefID").equals(integer(b.get("MasterID"), 0))) list.add(m);
                return envelope(!list.isEmpty(), list.isEmpty() ? "No Records Found" : list.size() + " records", list);
            }
            case "CustomerRequireService.svc/FetchCustRequirementByCustId": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> job : jobs.values()) if (str(b, "MobileNo").equals(job.get("MobileNo"))) list.add(job);
                return envelope(!list.isEmpty(), list.isEmpty() ? "No Records Found" : list.size() + " requirements", list);
            }
            case "CustomerRequireService.svc/FetchCustomerReqById": {
                Map<String, Object> job = jobs.get(integer(b.get("Cust_ReqId"), 0));
                return envelope(job != null, job == null ? "Requirement " + str(b, "Cust_ReqId") + " not found" : "Requirement " + job.get("Title"), job);
            }
            case "CustomerRequireService.svc/DeleteCustomerReqBy_Id": {
                boolean gone = jobs.remove(integer(b.get("Cust_ReqId"), 0)) != null;
                return envelope(gone, "Requirement " + str(b, "Cust_ReqId") + (gone ? " deleted successfully" : " not found"), gone);
            }
            case "CustomerRequireService.svc/UpdateCustRequirement":
                return b.has("Entity") && b.get("Entity").isJsonObject() ? saveJob(b.getAsJsonObject("Entity"))
                        : envelope(false, "Entity is required", null);
            case "CustomerRequireService.svc/FetchApplyDriverByCustReqId": return applicants(integer(b.get("Cust_ReqId"), 0));
            case "DriverDetailsService.svc/FetchAllDriver": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement d : drivers) {
                    boolean active = d.getAsJsonObject().get("IsActive").getAsBoolean();
                    if (str(b, "ActiveStatus").equals(active ? "1" : "0") || !str(b, "ActiveStatus").matches("[01]")) list.add(d);
                }
                return envelope(!list.isEmpty(), list.isEmpty() ? "No Records Found" : list.size() + " drivers", list);
            }
            default: return null;
        }
    }

    private static Map<String, Object> envelope(boolean ok, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Status", ok);
        m.put("ResponseCode", ok ? 1 : 0);
        m.put("TotalCount", data instanceof List ? ((List<?>) data).size() : data == null ? 0 : 1);
        m.put("ResponseMessage", message);
        m.put("Data", data);
        return m;
    }

    /** States (TypeID 1) and cities (TypeID 4, RefID = the state's MasterID) from the data files, plus masters.json. */
    private List<Map<String, Object>> masters() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement s : states) list.add(master(1, 100 + integer(s.getAsJsonObject().get("ID"), 0), str(s.getAsJsonObject(), "STATE"), null));
        for (JsonElement m : masters)
            list.add(master(integer(m.getAsJsonObject().get("TypeID"), 0), integer(m.getAsJsonObject().get("MasterID"), 0), str(m.getAsJsonObject(), "Description"), null));
        for (JsonElement c : cities)
            list.add(master(4, 1000 + integer(c.getAsJsonObject().get("ID"), 0), str(c.getAsJsonObject(), "DISTRICTNAME"), 100 + integer(c.getAsJsonObject().get("SID"), 0)));
        return list;
    }

    private static Map<String, Object> master(int type, int id, String description, Integer refId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TypeID", type);
        m.put("MasterID", id);
        m.put("Description", description);
        m.put("RefID", refId);
        m.put("CreatedDate", "2021-01-01T00:00:00");
        for (String k : new String[]{"UpdatedBy", "CreatedBy", "AddlnDescription", "Remarks", "UpdatedDate", "AddlnRemarks"}) m.put(k, null);
        return m;
    }

    private String masterName(int id) {
        for (Map<String, Object> m : masters()) if (m.get("MasterID").equals(id)) return (String) m.get("Description");
        return "";
    }

    private Object saveJob(JsonObject e) {
        String mobile = str(e, "MobileNo");
        int id = integer(e.get("Cust_ReqId"), 0), from = integer(e.get("FromSalary"), 0), to = integer(e.get("ToSalary"), 0);
        Map<String, Object> job = id == 0 ? new LinkedHashMap<>() : jobs.get(id);
        String error = mobile.isEmpty() ? "MobileNo is required" : str(e, "Title").isEmpty() ? "Title is required"
                : job == null || (id != 0 && !mobile.equals(job.get("MobileNo"))) ? "Requirement " + id + " not found"
                : from > to ? "FromSalary cannot be above ToSalary" : integer(e.get("NoOfReq"), 0) < 1 ? "NoOfReq must be at least 1" : null;
        if (error != null) return envelope(false, error, null);
        if (id == 0) {
            id = nextJob++;
            customers.putIfAbsent(mobile, customers.size() + 1);
            job.put("Cust_ReqId", id);
            job.put("CustomerId", customers.get(mobile));
            job.put("CreatedBy", integer(e.get("CreatedBy"), 0));
            job.put("CreatedDate", now());
            job.put("UpdatedDate", null);
        } else {
            job.put("UpdatedDate", now());
        }
        for (String k : new String[]{"Title", "Description", "ValidityFrom", "ValidityTo", "WorkingFromTime", "WorkingToTime",
                "Remarks", "AddlnDescription", "AddlnRemarks", "MobileNo"}) job.put(k, str(e, k));
        for (String k : new String[]{"NoOfReq", "FromSalary", "ToSalary", "PreferedState", "PreferedCity", "UpdatedBy"})
            job.put(k, integer(e.get(k), 0));
        job.put("IsActive", integer(e.get("IsActive"), 1) == 1);
        job.put("IsTemporary", integer(e.get("IsTemporary"), 0) == 1);
        job.put("PreferedStateName", masterName((Integer) job.get("PreferedState")));
        job.put("PreferedCityName", masterName((Integer) job.get("PreferedCity")));
        List<Map<String, Object>> vehicleRows = new ArrayList<>(), holidayRows = new ArrayList<>();
        List<String> holidayNames = new ArrayList<>();
        for (JsonElement v : array(e, "_ListPreferedVehicle")) {
            JsonObject o = v.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            int vehicleId = integer(o.get("VehicleId"), 0);
            row.put("DriverId", 0);
            row.put("PreferedVehicle_Id", integer(o.get("PreferedVehicle_Id"), 0) > 0 ? integer(o.get("PreferedVehicle_Id"), 0) : nextJobRow++);
            row.put("Description", str(o, "Description"));
            row.put("Cust_ReqId", id);
            row.put("VehicleType", masterName(vehicleId).isEmpty() ? str(o, "Description") : masterName(vehicleId));
            row.put("VehicleId", vehicleId);
            vehicleRows.add(row);
        }
        for (JsonElement h : array(e, "_ListPreferedHoliday")) {
            JsonObject o = h.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("HolidayDescription", str(o, "HolidayDescription"));
            row.put("UpdatedBy", integer(o.get("UpdatedBy"), 0));
            row.put("CreatedBy", integer(o.get("CreatedBy"), 0));
            row.put("CustID", job.get("CustomerId"));
            row.put("UpdatedDate", null);
            row.put("CreatedDate", now());
            row.put("HolidayID", integer(o.get("HolidayID"), 0));
            row.put("PreferedHoliday_Id", integer(o.get("PreferedHoliday_Id"), 0) > 0 ? integer(o.get("PreferedHoliday_Id"), 0) : nextJobRow++);
            holidayRows.add(row);
            holidayNames.add(str(o, "HolidayDescription"));
        }
        job.put("Holiday", String.join(",", holidayNames));
        job.put("_ListPreferedVehicle", vehicleRows);
        job.put("_ListPreferedHoliday", holidayRows);
        boolean added = !jobs.containsKey(id);
        jobs.put(id, job);
        return envelope(true, "Requirement " + (added ? "posted" : "updated") + " successfully", job);
    }

    /** Active drivers whose preferred vehicles include one of the job's vehicles have applied to it. */
    private Object applicants(int jobId) {
        Map<String, Object> job = jobs.get(jobId);
        if (job == null) return envelope(false, "Requirement " + jobId + " not found", new ArrayList<>());
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : drivers) {
            JsonObject d = e.getAsJsonObject();
            boolean match = false;
            for (Object v : (List<?>) job.get("_ListPreferedVehicle"))
                for (JsonElement pv : d.getAsJsonArray("_ListPreferedVehicle"))
                    match |= pv.getAsJsonObject().get("VehicleId").getAsInt() == (Integer) ((Map<?, ?>) v).get("VehicleId");
            if (!match || !d.get("IsActive").getAsBoolean()) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Status", 1);
            row.put("DriverId", d.get("DriverId").getAsInt());
            row.put("Description", d.get("DriverName").getAsString() + " applied for " + job.get("Title"));
            row.put("Cust_ReqId", jobId);
            row.put("CRH_Id", jobId * 1000 + d.get("DriverId").getAsInt());
            row.put("ApplyDate", job.get("CreatedDate"));
            row.put("CreatedDate", job.get("CreatedDate"));
            row.put("Addlndescription", null);
            row.put("_DriverDetailsClass", d);
            list.add(row);
        }
        return envelope(!list.isEmpty(), list.isEmpty() ? "No drivers have applied yet" : list.size() + " drivers applied", list);
    }

    // ---------------------------------------------------------------- Google web APIs, photos, store page

    /** "Locality, City, State PIN, India" for the nearest place within 5 km, else "City, State, India"; null beyond 100 km. */
    private Map<String, Object> geocodeResult(double[] p) {
        JsonObject city = nearest(cities, p), place = nearest(places, p);
        if (km(p, latLon(city)) > 100) return null;
        if (km(p, latLon(place)) > 5) place = null;
        if (place != null) city = byId(cities, str(place, "CITY"));
        String state = str(byId(states, str(city, "SID")), "STATE");
        List<Map<String, Object>> parts = new ArrayList<>();
        if (place != null) parts.add(component(str(place, "NAME"), "sublocality", "sublocality_level_1", "political"));
        parts.add(component(str(city, "DISTRICTNAME"), "locality", "political"));
        parts.add(component(state, "administrative_area_level_1", "political"));
        parts.add(component("India", "country", "political"));
        if (place != null) parts.add(component(str(place, "PIN"), "postal_code"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("address_components", parts);
        r.put("formatted_address", (place != null ? str(place, "NAME") + ", " : "") + str(city, "DISTRICTNAME") + ", "
                + state + (place != null ? " " + str(place, "PIN") : "") + ", India");
        // In this stub location_type is always APPROXIMATE, and place_id is a made-up "place:"
        // string built from the coordinates. In Google's API location_type varies with precision,
        // and place IDs can be passed to its other APIs.
        r.put("geometry", Map.of("location", location(p), "location_type", "APPROXIMATE"));
        r.put("place_id", String.format("place:%.5f,%.5f", p[0], p[1]));
        r.put("types", List.of(place != null ? "sublocality" : "locality", "political"));
        return r;
    }

    private static Map<String, Object> component(String name, String... types) {
        return Map.of("long_name", name, "short_name", name.equals("India") ? "IN" : name, "types", List.of(types));
    }

    private String address(double[] p) {
        Map<String, Object> r = geocodeResult(p);
        return r == null ? String.format("%.5f,%.5f", p[0], p[1]) : (String) r.get("formatted_address");
    }

    private Object geocode(Map<String, String> q) {
        // Only reverse geocoding from latlng works in this stub; a request by address gets
        // INVALID_REQUEST, whereas the Google Geocoding API also geocodes addresses.
        double[] p = point(q.getOrDefault("latlng", ""));
        Map<String, Object> r = new LinkedHashMap<>();
        Map<String, Object> result = p == null ? null : geocodeResult(p);
        // Any non-empty key is accepted here, unlike Google, which also answers REQUEST_DENIED for
        // an invalid key.
        if (q.getOrDefault("key", "").isEmpty()) r.put("error_message", "You must use an API key to authenticate each request.");
        // This stub returns at most one result, built from its own city and place lists, and none
        // beyond 100 km of a listed city. Google's reverse geocoding returns several results of
        // differing precision for any location it has data for.
        r.put("results", result == null || q.getOrDefault("key", "").isEmpty() ? List.of() : List.of(result));
        r.put("status", q.getOrDefault("key", "").isEmpty() ? "REQUEST_DENIED" : p == null ? "INVALID_REQUEST" : result == null ? "ZERO_RESULTS" : "OK");
        return r;
    }

    /** A straight route between origin and destination, in four equal parts. */
    private Object directions(Map<String, String> q) {
        // Origin and destination must be lat,lng pairs in this stub, and travel mode and waypoints
        // are ignored. The Directions API also takes addresses and place IDs, which here end as
        // NOT_FOUND or ZERO_RESULTS.
        double[] from = point(q.getOrDefault("origin", "")), to = point(q.getOrDefault("destination", ""));
        Map<String, Object> r = new LinkedHashMap<>();
        if (from == null || to == null) {
            r.put("routes", List.of());
            r.put("status", from == null ? "NOT_FOUND" : "ZERO_RESULTS");
            return r;
        }
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i <= 4; i++) points.add(new double[]{from[0] + (to[0] - from[0]) * i / 4, from[1] + (to[1] - from[1]) * i / 4});
        // The route holds only overview_polyline, a straight line in four equal steps. The
        // Directions API follows roads and also returns legs, steps, distances, durations and
        // bounds, none of which exist here.
        r.put("routes", List.of(Map.of("overview_polyline", Map.of("points", polyline(points)))));
        r.put("status", "OK");
        return r;
    }

    private static Map<String, Object> location(double[] p) {
        return Map.of("lat", p[0], "lng", p[1]);
    }

    private static String polyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                for (; v >= 0x20; v >>= 5) sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    /** A plain map image, one solid colour. */
    private static Object staticMap() {
        // Every request gets the same 320x200 one-colour PNG, whatever size, center, zoom, markers
        // or path it asks for, unlike the Static Maps API, which draws the requested map.
        return png(320, 200, 0xE8E4DA);
    }

    /** A plain 96x96 photo for a photo file that a driver has; else 404. */
    private Object driverPhoto(String file) {
        for (JsonElement e : drivers)
            if (file.equals(str(e.getAsJsonObject(), "DriverImage"))) return png(96, 96, 0x7A8CA6);
        return null;
    }

    /** A PNG of one solid colour. */
    private static byte[] png(int w, int h, int color) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (color >> 16);
                    row[2 + x * 3] = (byte) (color >> 8);
                    row[3 + x * 3] = (byte) color;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The store's "Additional information" block; the fourth .hAyfc row holds the current version. */
    private String storePage() {
        String[][] rows = {{"Updated", "1 March 2024"}, {"Size", "14M"}, {"Installs", "10,000+"},
                {"Current Version", storeVersion}, {"Requires Android", "5.0 and up"}};
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><title>Top4Drivers</title></head><body>"
                + "<h1>Top4Drivers</h1><h2>Additional Information</h2><div class=\"IxB2fe\">");
        for (String[] r : rows)
            sb.append("<div class=\"hAyfc\"><div class=\"BgcNfc\">").append(r[0]).append("</div><span class=\"htlgb\">")
                    .append("<div class=\"IQ1z0d\"><span class=\"htlgb\">").append(r[1]).append("</span></div></span></div>");
        return sb.append("</div></body></html>").toString();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonElement load(String name) {
        try (InputStreamReader in = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend/data/" + name + ".json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject body(byte[] bytes) {
        try {
            JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    private static Map<String, Object> reply(boolean ok, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Success", ok);
        m.put("Message", message);
        return m;
    }

    private static Map<String, Object> reply(boolean ok, String message, String dataKey, Object data) {
        Map<String, Object> m = reply(ok, message);
        m.put(dataKey, data);
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static String text(Map<String, Object> m, String key) {
        return m.get(key) == null ? "" : String.valueOf(m.get(key)).trim();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** An int from a number, a numeric string or a boolean ("true" = 1); otherwise the default. */
    private static int integer(JsonElement e, int otherwise) {
        if (e == null || !e.isJsonPrimitive()) return otherwise;
        String s = e.getAsString().trim();
        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) return s.equalsIgnoreCase("true") ? 1 : 0;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException x) {
            return otherwise;
        }
    }

    /** "lat,lng" as two doubles; null when blank, unparsable or 0,0. */
    private static double[] point(String s) {
        String[] p = s.split(",");
        try {
            double[] r = {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
            return r[0] == 0 && r[1] == 0 ? null : r;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), "ID").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** Whether the driver's list under key (TRANSMISSION, _ListPreferedVehicle) names the value. */
    private static boolean mentions(JsonObject driver, String key, String value) {
        return driver.get(key).toString().contains("\"" + value + "\"");
    }

    private static double[] latLon(JsonObject o) {
        return new double[]{o.get("LAT").getAsDouble(), o.get("LON").getAsDouble()};
    }

    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private static int minutes(double km) {
        return Math.max(1, (int) Math.ceil(km / CITY_KMH * 60));
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
