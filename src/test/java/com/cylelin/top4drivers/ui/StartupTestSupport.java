package com.cylelin.top4drivers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.cylelin.top4drivers.AppTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


/** Shared set-up of the start-up and account tests: the app, its preferences, and the steps they share. */
public abstract class StartupTestSupport extends AppTestBase {
    protected Application app;
    protected PreferenceStore prefs;

    @Before
    public void appAndPrefs() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppController.getInstance().getPrefs();
    }

    /** Lets the screen lay out, taps the view, then lets the main looper run what the tap posted. */
    protected static void click(View view) {
        // Idles first so layout has happened before the tap.
        idle();
        view.performClick();
        idle();
    }

    /** Waits for the app to open a screen of the given class and starts it with the app's intent. */
    protected <T extends Activity> T next(Class<T> cls) {
        // An array, so the lambda can keep the intent it polled.
        Intent[] started = new Intent[1];
        // Each poll takes the next started intent off the queue, so screens of other classes
        // opened first are consumed and dropped.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent() != null && started[0].getComponent().getClassName().equals(cls.getName()));
        // setup runs the activity through create, start and resume.
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    /**
     * Depth-first. Returns the first view of the type whose text matches exactly, or null.
     */
    protected static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && root instanceof TextView && ((TextView) root).getText().toString().equals(text))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** A photo in the gallery: a blue JPEG in the app's cache. */
    protected File galleryPhoto() throws IOException {
        File photo = new File(app.getCacheDir(), "gallery.jpg");
        // A 1200×900 solid blue image saved as JPEG at quality 90. The same file is overwritten on
        // every call.
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** Posts to the booking API as another device would, and returns the reply. */
    protected static JsonObject post(String endpoint, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/Booking/" + endpoint).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // A reply with status 400 or above makes getInputStream throw, which surfaces as a
            // RuntimeException.
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers a user with a full profile (photo included) on the server. */
    protected static void registerUser(String mobile, String firstName) {
        JsonObject b = new JsonObject();
        b.addProperty("mobileno", mobile);
        b.addProperty("firstname", firstName);
        b.addProperty("lastname", "Kumar");
        b.addProperty("emailid", firstName.toLowerCase() + "@example.com");
        b.addProperty("vehiclemodel", "Maruti Swift");
        b.addProperty("segment", "Hatchback");
        b.addProperty("vehicletype", "Manual");
        b.addProperty("userImage", "data:image/jpeg;base64,AAAA");
        // Fails the test unless the server reports Success as true.
        assertEquals(true, post("newuser_SignUp", b).get("Success").getAsBoolean());
    }

    /** Asks the server for an OTP for the number, as the sign-in screen does, and returns the code. */
    protected static String requestOtp(String mobile) {
        JsonObject b = new JsonObject();
        b.addProperty("mobileno", mobile);
        post("sendOTP", b);
        return server.otp(mobile);
    }

    /** What the server holds for the user, read back by signing in from another device. */
    protected static JsonObject serverUser(String mobile) {
        JsonObject b = new JsonObject();
        b.addProperty("mobileno", mobile);
        b.addProperty("OTP", requestOtp(mobile));
        JsonObject reply = post("verifyOTP", b);
        // When Data is missing, the failure message shows the whole reply.
        assertNotNull(reply.toString(), reply.get("Data"));
        return reply.getAsJsonObject("Data");
    }
}
