/*
 * Opens VehicleActivity under Robolectric and checks its grouped vehicle list, its search filter
 * and the result it returns. The tall h1200dp screen gives the RecyclerView room to bind enough
 * rows for the find lookups to see each group and vehicle named. Group headers are TextViews and
 * vehicles are RadioButtons. A pick finishes the screen with the veh_type and veh_category extras
 * that SignUpTest feeds back to SignUpActivity.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.StartupTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Choose a vehicle from the grouped list, with the search filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VehicleActivityTest extends StartupTestSupport {

    @Test
    public void listIsGroupedFilteredAndThePickIsReturned() {
        VehicleActivity v = Robolectric.buildActivity(VehicleActivity.class, VehicleActivity.createIntent(app, true, "")).setup().get();
        View list = v.findViewById(R.id.recyclerview);
        // The list arrives asynchronously, so the test waits for the first group header before
        // checking anything.
        waitFor(() -> find(list, TextView.class, "Sedan") != null);
        assertNotNull(find(list, TextView.class, "Hatchback"));
        assertNotNull(find(list, RadioButton.class, "Maruti Swift"));

        ((EditText) v.findViewById(R.id.editText)).setText("city");
        waitFor(() -> find(list, RadioButton.class, "Maruti Swift") == null);
        RadioButton city = find(list, RadioButton.class, "Honda City");
        assertNull(find(list, TextView.class, "Hatchback"));
        click(city);

        // Clicking a vehicle finishes the screen with RESULT_OK, the vehicle name as veh_type and
        // its group header as veh_category.
        assertTrue(v.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(v).getResultCode());
        Intent result = shadowOf(v).getResultIntent();
        assertEquals("Honda City", result.getStringExtra("veh_type"));
        assertEquals("Sedan", result.getStringExtra("veh_category"));
    }

    @Test
    public void clearingASearchWithNoMatchShowsTheListAgain() {
        VehicleActivity v = Robolectric.buildActivity(VehicleActivity.class, VehicleActivity.createIntent(app, true, "")).setup().get();
        View list = v.findViewById(R.id.recyclerview);
        waitFor(() -> find(list, TextView.class, "Sedan") != null);
        EditText search = v.findViewById(R.id.editText);
        search.setText("zzz");
        // There is no wait here, so the empty view must show as soon as the text changes.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_no_data).getVisibility());
        search.setText("");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void aScreenClosedBeforeTheListArrivesHearsNothing() {
        ActivityController<VehicleActivity> closed = Robolectric.buildActivity(VehicleActivity.class, VehicleActivity.createIntent(app, true, "")).create().start().resume();
        closed.pause().stop().destroy();
        VehicleActivity v = Robolectric.buildActivity(VehicleActivity.class, VehicleActivity.createIntent(app, true, "")).setup().get();
        waitFor(() -> find(v.findViewById(R.id.recyclerview), TextView.class, "Sedan") != null);
        // The first screen is destroyed before its list loads. Its adapter still holding nothing
        // after the second screen's list arrived shows that the late response never reached it.
        assertEquals(0, ((RecyclerView) closed.get().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
