/*
 * Tests the OTP screen against the test server. Each test asks the server for a code, types it
 * digit by digit into the pin view, and follows where the screen goes. A registered number gets a
 * vehicle dialog, where picking a model goes through the vehicle list screen for a result.
 * Submitting that dialog needs a transmission choice, and then Home starts with the profile stored
 * in prefs and on the server. An unregistered number goes to sign-up. Resending a code and
 * entering a wrong one are checked through their toasts, with no screen started.
 */
package com.cylelin.top4drivers.ui.home.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.StartupTestSupport;
import com.cylelin.top4drivers.ui.home.HomeActivity;
import com.cylelin.top4drivers.ui.signup.SignUpActivity;
import com.cylelin.top4drivers.ui.vehiclelist.VehicleActivity;
import com.goodiebag.pinview.Pinview;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Verify the OTP; a known user chooses the vehicle, a new one signs up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OtpTest extends StartupTestSupport {

    /**
     * The mobile number reaches the screen only through newIntent's extras, and setup takes it
     * through resume.
     */
    private OtpActivity open(String mobile) {
        return Robolectric.buildActivity(OtpActivity.class, OtpActivity.newIntent(app, mobile)).setup().get();
    }

    /**
     * Each child of the pin view is an EditText for one digit, and the i-th character goes into
     * the i-th child. "4821" gives four setText calls, and the last one completes the pin.
     */
    private static void type(OtpActivity otp, String code) {
        Pinview pin = otp.findViewById(R.id.secondPinView);
        for (int i = 0; i < code.length(); i++)
            ((EditText) pin.getChildAt(i)).setText(code.substring(i, i + 1));
    }

    @Test
    public void knownUserChoosesVehicleAndGoesHome() {
        // The user is registered on the server first, so verification treats the number as known.
        registerUser(mobile, "Arun");
        OtpActivity otp = open(mobile);
        type(otp, requestOtp(mobile));
        // The OTP layout hides once the code is accepted, and the vehicle dialog is then the
        // latest dialog shown.
        waitFor(() -> otp.findViewById(R.id.layout_otp).getVisibility() == View.GONE);
        Dialog dialog = ShadowDialog.getLatestDialog();

        click(dialog.findViewById(R.id.tv_veh_category));
        // The model field starts the vehicle list for a result with request code 1234.
        ShadowActivity.IntentForResult pick = shadowOf(otp).getNextStartedActivityForResult();
        assertEquals(1234, pick.requestCode);
        VehicleActivity vehicles = Robolectric.buildActivity(VehicleActivity.class, pick.intent).setup().get();
        RadioButton[] city = new RadioButton[1];
        // A one-element array carries the found button out of the lambda, because the lambda can
        // only capture an effectively final variable.
        waitFor(() -> (city[0] = find(vehicles.findViewById(R.id.recyclerview), RadioButton.class, "Honda City")) != null);
        // Picking a model finishes the vehicle screen with a result.
        click(city[0]);
        assertTrue(vehicles.isFinishing());
        // Robolectric does not route results between activities, so the vehicle screen's result
        // intent is handed to the OTP screen by hand.
        shadowOf(otp).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(vehicles).getResultIntent());
        assertEquals("Honda City", ((TextView) dialog.findViewById(R.id.tv_veh_category)).getText().toString());

        // With a model but no transmission chosen, submit is refused with a toast.
        click(dialog.findViewById(R.id.btn_submit));
        assertEquals("Choose vehicle type...", toast());
        ((RadioButton) dialog.findViewById(R.id.rb_manual)).setChecked(true);
        click(dialog.findViewById(R.id.btn_submit));
        next(HomeActivity.class);
        assertEquals(mobile, prefs.getUserMobileNo());
        // Sedan was never typed; it comes from the picked model's category in the result.
        assertEquals("Sedan", prefs.getUserSegment());
        assertEquals("Honda City", prefs.getUserVehicleModel());
        assertEquals("Manual", prefs.getUserVehicleType());
        assertEquals("Arun", prefs.getUserFirstName());
        // The server record is checked as well, so the submit is known to have reached the server
        // and not just prefs.
        JsonObject user = serverUser(mobile);
        assertEquals("Honda City", user.get("VEHICLEMODEL").getAsString());
        assertEquals("Sedan", user.get("SEGMENT").getAsString());
        assertEquals("Manual", user.get("VEHICLETYPE").getAsString());
    }

    @Test
    public void newNumberGoesToSignUp() {
        // No registerUser call is made, so the server treats the number as new.
        OtpActivity otp = open(mobile);
        type(otp, requestOtp(mobile));
        SignUpActivity signUp = next(SignUpActivity.class);
        assertEquals(mobile, signUp.getIntent().getStringExtra("mobileno"));
        // Once it hands the number to sign-up, the OTP screen finishes.
        assertTrue(otp.isFinishing());
    }

    @Test
    public void resendSendsANewOtpAndAWrongOneShowsTheServersMessage() {
        // A code exists before the resend, so the resend replaces an existing one.
        requestOtp(mobile);
        OtpActivity otp = open(mobile);
        click(otp.findViewById(R.id.tv_resend));
        waitFor(() -> ("OTP sent to " + mobile).equals(toast()));

        // The wrong code is chosen to differ from the server's current code: 2222 if that code is
        // 1111, otherwise 1111.
        String wrong = server.otp(mobile).equals("1111") ? "2222" : "1111";
        type(otp, wrong);
        waitFor(() -> "Invalid OTP, please try again".equals(toast()));
        assertFalse(otp.isFinishing());
        // A wrong code starts no activity and leaves the OTP screen open.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
