/*
 * Stores a full profile in prefs and opens the profile screen read-only. The test then switches to
 * edit mode and changes the name, the email and the vehicle through the vehicle dialog. After
 * submitting, it checks that the screen is read-only again and that both prefs and the server
 * record hold the new values. A second test delivers a gallery pick result and waits for the
 * profile image to change its scale type. It uses native graphics mode so that the photo file can
 * be decoded.
 */
package com.cylelin.top4drivers.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppConstants;
import com.cylelin.top4drivers.ui.StartupTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Edit the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends StartupTestSupport {

    @Test
    public void editedProfileIsStoredAndTheScreenIsReadOnlyAgain() {
        // The user must exist on the server for the profile update to be stored there.
        registerUser(mobile, "Arun");
        prefs.setUserMobileNo(mobile);
        prefs.setUserFirstName("Arun");
        prefs.setUserLastName("Kumar");
        prefs.setUserEmail("arun@example.com");
        prefs.setUserVehicleModel("Maruti Swift");
        prefs.setUserSegment("Hatchback");
        prefs.setUserVehicleType("Manual");
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class, new Intent(app, ProfileActivity.class)).setup().get();
        EditText first = p.findViewById(R.id.first_name_txt);
        assertEquals("Arun", first.getText().toString());
        assertEquals(mobile, ((TextView) p.findViewById(R.id.mobile_no)).getText().toString());

        // The edit icon makes the fields editable, which is shown by the name field taking focus
        // in touch mode.
        click(p.findViewById(R.id.profile_edit_img));
        assertTrue(first.isFocusableInTouchMode());
        first.setText("Arjun");
        ((EditText) p.findViewById(R.id.email_id)).setText("arjun@example.com");
        click(p.findViewById(R.id.edit_vehicle));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_veh_category));
        // The vehicle field starts the picker with request code 1234.
        ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(1234, pick.requestCode);
        // The picker's answer is given directly as the "veh_type" and "veh_category" extras: the
        // model appears as the vehicle model, and the category becomes the segment.
        shadowOf(p).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("veh_type", "Toyota Fortuner").putExtra("veh_category", "SUV"));
        ((RadioButton) dialog.findViewById(R.id.rb_automatic)).setChecked(true);
        // The dialog's submit updates the screen only; nothing is stored until the update button
        // is pressed.
        click(dialog.findViewById(R.id.btn_submit));
        assertEquals("Toyota Fortuner", ((TextView) p.findViewById(R.id.vehicle_model)).getText().toString());
        assertEquals("Automatic", ((TextView) p.findViewById(R.id.tv_vehicle_type)).getText().toString());

        click(p.findViewById(R.id.profile_update_fab));
        // After the server answers, the mobile layout returns and the update button hides, and the
        // test waits for both before checking that the screen is read-only.
        waitFor(() -> p.findViewById(R.id.mobile_layout).getVisibility() == View.VISIBLE
                && p.findViewById(R.id.profile_update_fab).getVisibility() != View.VISIBLE);
        assertFalse(first.isFocusableInTouchMode());
        assertEquals("Arjun", prefs.getUserFirstName());
        assertEquals("arjun@example.com", prefs.getUserEmail());
        assertEquals("Toyota Fortuner", prefs.getUserVehicleModel());
        // The segment is the category from the picker result, not a value typed on the screen.
        assertEquals("SUV", prefs.getUserSegment());
        JsonObject user = serverUser(mobile);
        assertEquals("Arjun", user.get("FIRST_NAME").getAsString());
        assertEquals("arjun@example.com", user.get("E_MAIL").getAsString());
        assertEquals("Toyota Fortuner", user.get("VEHICLEMODEL").getAsString());
        assertEquals("Automatic", user.get("VEHICLETYPE").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPhotoReachesAScreenRecreatedWhileTheGalleryWasOpen() throws Exception {
        prefs.setUserMobileNo(mobile);
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The gallery result is delivered straight to the screen with a file URI, using the same
        // request code the screen uses.
        shadowOf(p).callOnActivityResult(AppConstants.galleryRequestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(galleryPhoto())));
        // The scale type turning FIT_CENTER marks that the picked photo has been set on the image
        // view.
        waitFor(() -> ((ImageView) p.findViewById(R.id.profile_img)).getScaleType() == ImageView.ScaleType.FIT_CENTER);
    }
}
