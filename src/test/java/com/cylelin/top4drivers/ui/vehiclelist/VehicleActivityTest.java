package com.cylelin.top4drivers.ui.vehiclelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.StartupTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7: choose a vehicle from the grouped list, with the search filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VehicleActivityTest extends StartupTestSupport {

    @Test
    public void listIsGroupedFilteredAndThePickIsReturned() {
        VehicleActivity v = Robolectric.buildActivity(VehicleActivity.class, VehicleActivity.createIntent(app, true, "")).setup().get();
        View list = v.findViewById(R.id.recyclerview);
        waitFor(() -> find(list, TextView.class, "Sedan") != null);
        assertNotNull(find(list, TextView.class, "Hatchback"));
        assertNotNull(find(list, RadioButton.class, "Maruti Swift"));

        ((EditText) v.findViewById(R.id.editText)).setText("city");
        waitFor(() -> find(list, RadioButton.class, "Maruti Swift") == null);
        RadioButton city = find(list, RadioButton.class, "Honda City");
        assertNull(find(list, TextView.class, "Hatchback"));
        click(city);

        assertTrue(v.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(v).getResultCode());
        Intent result = shadowOf(v).getResultIntent();
        assertEquals("Honda City", result.getStringExtra("veh_type"));
        assertEquals("Sedan", result.getStringExtra("veh_category"));
    }
}
