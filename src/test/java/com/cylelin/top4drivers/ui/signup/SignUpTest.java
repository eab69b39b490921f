/*
 * Drives SignUpActivity under Robolectric and checks what its form stores in prefs and in the
 * server's user record. The open and chooseVehicle helpers build the screen from its start intent
 * for a mobile number. They also answer its vehicle-picker request with a fixed pick. The main
 * test fills the form, makes the gallery pick intent resolvable, returns a photo file and presses
 * next. The others deliver a gallery result with no request, check the reported OS codename, and
 * step through the validation toasts one missing field at a time.
 */
package com.cylelin.top4drivers.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppConstants;
import com.cylelin.top4drivers.ui.StartupTestSupport;
import com.cylelin.top4drivers.ui.home.HomeActivity;
import com.cylelin.top4drivers.utils.CameraIntents;
import com.cylelin.top4drivers.utils.DeviceUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Sign up, with a photo picked from the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest extends StartupTestSupport {

    /**
     * setup() runs create, start, resume and visible, so the form's views exist when this returns.
     */
    private SignUpActivity open(String mobile) {
        return Robolectric.buildActivity(SignUpActivity.class, SignUpActivity.getStartIntent(app, mobile)).setup().get();
    }

    private static void fill(SignUpActivity s, int id, String text) {
        ((EditText) s.findViewById(id)).setText(text);
    }

    private static void chooseVehicle(SignUpActivity s, String type, String category) {
        click(s.findViewById(R.id.txt_select_vehicle));
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        // The vehicle field must start its picker for result with request code 1221. The reply
        // below answers that request with the veh_type and veh_category extras that
        // VehicleActivityTest shows VehicleActivity returning.
        assertEquals(1221, pick.requestCode);
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("veh_type", type).putExtra("veh_category", category));
    }

    @Test
    public void signUpWithGalleryPhotoStoresProfileAndGoesHome() throws Exception {
        SignUpActivity s = open(mobile);
        fill(s, R.id.ed_first_name, "Meena");
        fill(s, R.id.ed_last_name, "Raj");
        fill(s, R.id.ed_user_email, "meena@example.com");
        chooseVehicle(s, "Hyundai Creta", "SUV");
        // The field shows the type, not the category; the category surfaces only as SEGMENT on the
        // server.
        assertEquals("Hyundai Creta", ((TextView) s.findViewById(R.id.txt_select_vehicle)).getText().toString());
        ((RadioButton) s.findViewById(R.id.signup_rb_automatic)).setChecked(true);

        File photo = galleryPhoto();
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        // Robolectric's package manager resolves no activity for an intent until a ResolveInfo is
        // registered for it, so this fake gallery makes the pick intent resolvable.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(CameraIntents.getPickImageIntent(), gallery);
        click(s.findViewById(R.id.img_profile));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // FIT_XY on the profile image is the sign that the photo loaded; the wait allows for
        // loading that finishes after the result call returns.
        waitFor(() -> ((ImageView) s.findViewById(R.id.img_profile)).getScaleType() == ImageView.ScaleType.FIT_XY);

        click(s.findViewById(R.id.fab_next));
        next(HomeActivity.class);
        assertTrue(s.isFinishing());
        assertEquals(mobile, prefs.getUserMobileNo());
        assertEquals("Meena", prefs.getUserFirstName());
        assertEquals("Hyundai Creta", prefs.getUserVehicleModel());
        JsonObject user = serverUser(mobile);
        assertEquals("meena@example.com", user.get("E_MAIL").getAsString());
        assertEquals("SUV", user.get("SEGMENT").getAsString());
        assertEquals("Automatic", user.get("VEHICLETYPE").getAsString());
        // The server keeps the category as SEGMENT and the checked radio button as VEHICLETYPE.
        // /9j/ is how base64 begins any JPEG, whose bytes start FF D8 FF.
        assertTrue(user.get("userImage").getAsString().startsWith("data:image/jpeg;base64,/9j/"));
    }

    @Test
    public void galleryPhotoReachesAScreenRecreatedWhileTheGalleryWasOpen() throws Exception {
        SignUpActivity s = open(mobile);
        // The result arrives without this instance having asked for it, as for a screen rebuilt
        // while the gallery was open, so the photo must load from the request code alone.
        shadowOf(s).callOnActivityResult(AppConstants.galleryRequestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(galleryPhoto())));
        waitFor(() -> ((ImageView) s.findViewById(R.id.img_profile)).getScaleType() == ImageView.ScaleType.FIT_XY);
    }

    @Test
    public void sendsTheReleaseNameOfTheSdkLevel() {
        // VANILLA_ICE_CREAM is the codename of API level 35, so this holds only while Robolectric
        // runs the tests at that level.
        assertEquals("VANILLA_ICE_CREAM", DeviceUtils.getOsCodename());
    }

    @Test
    public void eachMissingFieldShowsItsMessage() {
        SignUpActivity s = open(mobile);
        // Each row is an input step and the toast that must follow. Fields stay filled between
        // steps, so each click stops at the next missing field; "abc" has no @ and gives the
        // invalid-email toast.
        String[][] steps = {{"", "Enter first Name"}, {"first", "Enter last Name"}, {"last", "Enter email"},
                {"email:abc", "Enter valid Email"}, {"email:abc@example.com", "Select the vehicle model"},
                {"vehicle", "Select the vehicle type"}};
        for (String[] step : steps) {
            if (step[0].equals("first")) fill(s, R.id.ed_first_name, "Meena");
            if (step[0].equals("last")) fill(s, R.id.ed_last_name, "Raj");
            if (step[0].startsWith("email:")) fill(s, R.id.ed_user_email, step[0].substring(6));
            if (step[0].equals("vehicle")) chooseVehicle(s, "Honda City", "Sedan");
            click(s.findViewById(R.id.fab_next));
            waitFor(() -> step[1].equals(toast()));
        }
        // The automatic radio button is never checked here, so even the last step fails validation
        // and the screen stays open.
        assertFalse(s.isFinishing());
    }
}
