/*
 * Types a number into the sign-in screen and taps next, with the choreographer paused for each
 * test. A valid number gets an OTP stored on the server and opens the OTP screen, and the sign-in
 * screen finishes. An empty number and a five-digit number are refused with their own toasts, and
 * no OTP is stored for the five-digit one. A hyphenated number gets its message only after a wait
 * and leaves the screen open with nothing started.
 */
package com.cylelin.top4drivers.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.StartupTestSupport;
import com.cylelin.top4drivers.ui.home.otp.OtpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Sign in with a mobile number. */
@RunWith(RobolectricTestRunner.class)
public class SigninTest extends StartupTestSupport {

    @Before
    public void framesWaitForTheClock() {
        // The sign-in button's progress arc turns for ever; unpaused, each frame would move the
        // clock on and keep the looper busy for ever.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Pausing is static state, so it is undone after each test to keep it from reaching other test
     * classes.
     */
    @After
    public void framesMoveTheClockAgain() {
        ShadowChoreographer.setPaused(false);
    }

    /**
     * Builds a new sign-in screen for each call and returns it, so the caller can check whether it
     * finished.
     */
    private SigninActivity signIn(String number) {
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        ((EditText) signin.findViewById(R.id.ed_mobile_number)).setText(number);
        click(signin.findViewById(R.id.login_fab_next));
        return signin;
    }

    @Test
    public void numberGetsAnOtpAndOpensTheOtpScreen() {
        SigninActivity signin = signIn(mobile);
        OtpActivity otp = next(OtpActivity.class);
        assertEquals(mobile, otp.getIntent().getStringExtra("mobileno"));
        assertTrue(signin.isFinishing());
        assertEquals("OTP sent to " + mobile, toast());
        // The server holds an OTP for the number, so the request really went out.
        assertNotNull(server.otp(mobile));
    }

    @Test
    public void shortOrRefusedNumberShowsTheMessage() {
        signIn("");
        assertEquals("Mobile number should not be empty!", toast());
        SigninActivity signin = signIn("98765");
        assertEquals("Enter valid mobile number!", toast());
        // No OTP exists for the short number, so the short number was refused before any request
        // was sent.
        assertNull(server.otp("98765"));

        signin = signIn("98765-4321");
        // This message arrives after the screen's request is answered, so the test waits for it
        // instead of reading the toast at once.
        waitFor(() -> "Enter a valid 10 digit mobile number".equals(toast()));
        assertFalse(signin.isFinishing());
        // A refused number starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
