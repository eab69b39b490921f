package com.cylelin.top4drivers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.AnimationHandler;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cylelin.top4drivers.app.AppController;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.driver.data.model.request.booking.InsertBookingRequest;
import backend.BackendServer;

/**
 * Base of the app's tests: the backend stand-in on a free port with the settings pointed at it, the
 * location permission granted as the user taps Allow, a fresh mobile number per test, and ways to
 * wait for the answers that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by every test of a class: started once before the first and stopped after the last.
     */
    protected static BackendServer server;
    protected String mobile;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        server.pointSettingsHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void allowLocation() {
        // ButterKnife's click debounce is a static flag re-enabled by a main-looper post; a test that
        // ends before that post runs would leave every later click ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // "9" plus a nine-digit number from 100000000 to 899999999. Example: a remainder of
        // 23456789 gives 9123456789. Each test gets a different ten-digit number.
        mobile = "9" + (100000000 + System.nanoTime() % 800000000);
        // Both location permissions are granted before every test, as if the user had already
        // tapped Allow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void pauseOpenScreens() {
        // Home polls the bookings on a timer while it is resumed: a screen left open by a test must
        // not answer on the looper of later tests.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            try {
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
            } catch (IllegalArgumentException e) {
                // a second Home left open shares the app's GPS receiver, already unregistered; its timer is stopped
            }
        }
        // Animations still running (a progress arc turns for ever) end with the test.
        ((ThreadLocal<?>) ReflectionHelpers.getStaticField(AnimationHandler.class, "sAnimatorHandler")).remove();
    }

    /** Stores the number as the app does once the user has signed in. */
    protected void signIn() {
        AppController.getInstance().getPrefs().setUserMobileNo(mobile);
    }

    /** Books a 3-hour in-city trip from T. Nagar (Rs 450) for the signed-in user, as the booking screens send it. */
    protected String book(String dropLatLon, String dropPlace) {
        InsertBookingRequest r = new InsertBookingRequest();
        r.setLoginPhoneNo(mobile);
        r.setPhoneNo(mobile);
        r.setPickupLatLon("13.0418,80.2341");
        r.setPickupPlace("T. Nagar");
        r.setDropLatLon(dropLatLon);
        r.setDropPlace(dropPlace);
        r.setTripType("In City");
        r.setNoh("3");
        r.setTravelDate("10-01-2026");
        r.setTravelTime("10:00 AM");
        r.setTripAmount(450.0);
        r.setPaymentType("Paytm");
        r.setMailId(AppController.getInstance().getPrefs().getUserEmail());
        AppController.getInstance().getBackendApi().insertBooking(r).toBlocking().first();
        return (String) server.lastBooking(mobile).get("BookingID");
    }

    protected static void idle() {
        // Runs the main-looper tasks due within the next 50 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds; the backend answers on io threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Allows up to 30 s of wall time. A condition that already holds returns after one idle
        // round.
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            // Fails the test once the deadline has passed.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper.
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the last toast, plain or styled. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A styled toast carries its own TextView; a plain one is read through ShadowToast. Null
        // when no toast was shown.
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
