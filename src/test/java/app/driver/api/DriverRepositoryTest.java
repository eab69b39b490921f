/*
 * Runs the app's DriverRepository against an in-process HTTP server that answers every /api/
 * request with the status and body held in two fields, so each test sets those fields before
 * calling. Failures are read through error(), which blocks on the observable and unwraps the app's
 * HttpException. The tests pin how each reply maps to a result: a 200 body parses, a 404 body
 * becomes the message, a 500 stays a retrofit2.HttpException, and a body-less 204 gives "Something
 * went wrong!". They also check that an unresolvable host reads as a timeout and that a missing
 * connection is reported ahead of any server reply.
 */
package app.driver.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.cylelin.top4drivers.app.AppController;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

import app.error.HttpException;
import rx.Observable;

/** The app's own Retrofit client, RxUtils' error mapping and the validators, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class DriverRepositoryTest {
    private HttpServer server;
    private int status;
    private String body;

    @Before
    public void startServer() throws Exception {
        // Port 0 binds a free port. That port is published under the api.booking.url property,
        // which unknownHostIsReportedAsTimeout overwrites.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            // The status and body fields are read when a request arrives, not when the server
            // starts, so a test sets them just before calling the repository.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // For 204, a length of -1 tells HttpServer that no body follows, and the write below
            // is skipped to match.
            exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (status != 204) out.write(bytes);
            }
        });
        server.start();
        System.setProperty("api.booking.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Blocking turns a failure into a RuntimeException. When its cause is the app's HttpException,
     * that cause is returned; otherwise the exception itself is returned. A call that completes
     * without error fails the test.
     */
    private static Throwable error(Observable<?> call) {
        try {
            call.toBlocking().first();
        } catch (RuntimeException e) {
            return e.getCause() instanceof HttpException ? e.getCause() : e;
        }
        throw new AssertionError("no error");
    }

    private static DriverRepository repository() {
        return AppController.getInstance().getBackendApi();
    }

    @Test
    public void sendOtpParsesTheReply() {
        status = 200;
        body = "{\"Success\":true,\"Message\":\"OTP sent\",\"data\":null}";
        response.generic.GenericResponse reply = repository().sendOtp("9876543210", "R", "Pixel", "V_35", "43").toBlocking().first();
        assertTrue(reply.isSuccess());
        assertEquals("OTP sent", reply.getMessage());
    }

    @Test
    public void clientErrorBodyBecomesTheMessage() {
        status = 404;
        body = "Mobile number not found";
        // The plain-text body "Mobile number not found" comes back as the exception's message.
        Throwable e = error(repository().sendOtp("9876543210", "R", "Pixel", "V_35", "43"));
        assertTrue(e instanceof HttpException);
        assertEquals("Mobile number not found", e.getMessage());
    }

    @Test
    public void serverErrorPassesThroughAsIs() {
        status = 500;
        body = "boom";
        // A 500 is not mapped: the retrofit2 exception reaches error() unchanged.
        assertTrue(error(repository().fetchStateNames()) instanceof retrofit2.HttpException);
    }

    @Test
    public void missingBodyFailsTheValidator() {
        status = 204;
        body = "";
        assertEquals("Something went wrong!", error(repository().fetchStateNames()).getMessage());
    }

    @Test
    public void missingBodyFailsTheMappers() {
        status = 204;
        body = "";
        DriverRepository r = repository();
        HashMap<String, String> none = new HashMap<>();
        // The same empty 204 reply is fed to ten different calls. Each one must end in the generic
        // message instead of completing with a null body.
        for (Observable<?> call : Arrays.asList(r.fetchAvailableServices(none), r.mailInvoice(none), r.fetchFareEstimate(none),
                r.fetchAvailableCoupons(none), r.fetchSupportInfo(), r.cancelBooking("1", "9876543210", "Driver late", ""),
                r.fetchBookingHistory("9876543210", 0, 10), r.fetchLiveTracking("7"),
                r.updateProfile("Meena", "Raj", "m@example.com", "9876543210", "City", "Sedan", "Manual", ""),
                r.sendOtp("9876543210", "R", "Pixel", "V_35", "43")))
            assertEquals("Something went wrong!", error(call).getMessage());
    }

    @Test
    public void unknownHostIsReportedAsTimeout() {
        // The .invalid domain never resolves, and that lookup failure is reported as "Request
        // timed out".
        System.setProperty("api.booking.url", "http://host.invalid/api/");
        assertEquals("Request timed out", error(repository().fetchStateNames()).getMessage());
    }

    @Test
    public void noConnectionComesFirst() {
        ConnectivityManager cm = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity message is returned even though the server is
        // set to answer 404, so connectivity is checked before any request goes out.
        shadowOf(cm).setActiveNetworkInfo(null);
        status = 404;
        body = "Mobile number not found";
        assertEquals("No Internet connection", error(repository().sendOtp("9876543210", "R", "Pixel", "V_35", "43")).getMessage());
    }
}
