/*
 * Tests the place search that Home opens from its pickup box. Typing filters the suggestion list,
 * and tapping a row or confirming a map position finishes the search with a result. That result is
 * handed back to Home by hand, and Home then shows the place and stores its coordinates in the
 * preferences. A place outside the service area is refused with a toast and leaves the stored
 * pickup at zero. The helpers run in order: open the search, pick a place, then return the result.
 */
package com.cylelin.top4drivers.ui.autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.home.HomeActivity;
import com.cylelin.top4drivers.ui.home.HomeTestBase;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AutoCompleteTest extends HomeTestBase {
    /**
     * These are the coordinates expected in the preferences after Adyar is chosen. They are
     * compared to within 1e-6 degrees.
     */
    private static final LatLng ADYAR = new LatLng(13.0012, 80.2565);

    /** Taps the pickup box and opens the place search that Home asks for. */
    private AutoCompleteActivity openPickupSearch(HomeActivity home) {
        home.findViewById(R.id.edt_home_pickup).performClick();
        // Under Robolectric the tap only records the start intent. The search screen is built from
        // that same intent so it gets Home's extras.
        Intent search = nextActivity();
        assertEquals(AutoCompleteActivity.class.getName(), search.getComponent().getClassName());
        return Robolectric.buildActivity(AutoCompleteActivity.class, search).setup().get();
    }

    /**
     * Returns the place name in the row at the position, or null while no view holder is bound
     * there. This lets waitFor poll it until the list has refreshed.
     */
    private static String row(AutoCompleteActivity search, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) search.findViewById(R.id.autocomplete_recycler_view))
                .findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.place_name)).getText().toString();
    }

    private static void pick(AutoCompleteActivity search, String typed) {
        ((EditText) search.findViewById(R.id.et_autocomplete)).setText(typed);
        // Waits until the first row reads exactly what was typed, so the tap lands on the filtered
        // result and not on a leftover suggestion.
        waitFor(() -> typed.equals(row(search, 0)));
        ((RecyclerView) search.findViewById(R.id.autocomplete_recycler_view)).findViewHolderForAdapterPosition(0)
                .itemView.performClick();
        // Waiting for isFinishing makes sure the result code and intent are set before returnTo
        // reads them.
        waitFor(search::isFinishing);
    }

    private static void returnTo(HomeActivity home, AutoCompleteActivity search) {
        // Results are not passed between activities here. This hands Home the search's result code
        // and intent as onActivityResult would, with the search's own start intent as the request.
        shadowOf(home).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void searchedPlaceIsCheckedAndBecomesThePickup() {
        HomeActivity home = startHome();
        AutoCompleteActivity search = openPickupSearch(home);
        // Before anything is typed the list already shows suggestions, with T. Nagar first.
        // Waiting for it shows the screen has loaded before the query changes.
        waitFor(() -> "T. Nagar".equals(row(search, 0)));

        pick(search, "Adyar");
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        returnTo(home, search);
        // Only the start of the pickup text is checked, since the shown text may go on past the
        // place name.
        waitFor(() -> text(home, R.id.edt_home_pickup).startsWith("Adyar"));
        assertEquals(ADYAR.latitude, prefs.getPickupLatLng().latitude, 1e-6);
        assertEquals(ADYAR.longitude, prefs.getPickupLatLng().longitude, 1e-6);
    }

    @Test
    public void tappedPlaceComesBackThoughTheUserTypesOn() {
        AutoCompleteActivity search = openPickupSearch(startHome());
        EditText field = search.findViewById(R.id.et_autocomplete);
        field.setText("Adyar");
        waitFor(() -> "Adyar".equals(row(search, 0)));
        ((RecyclerView) search.findViewById(R.id.autocomplete_recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Text typed after the tap must not change the result: the tapped Adyar comes back even
        // though the field now reads Vellore.
        field.setText("Vellore");
        waitFor(search::isFinishing);
        assertEquals("Adyar", shadowOf(search).getResultIntent().getStringExtra("AUTOCOMPLETE_DATA"));
    }

    @Test
    public void placeChosenOnTheMapComesBackAsAUsablePickup() {
        HomeActivity home = startHome();
        AutoCompleteActivity search = openPickupSearch(home);
        search.findViewById(R.id.choose_from_map).performClick();
        assertTrue(search.findViewById(R.id.map_layout).isShown());
        // The map replaces the list. Panning centres it on Adyar, and idling the main looper runs
        // whatever the pan posted before confirm is tapped.
        pan(search, ADYAR);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        search.findViewById(R.id.confirm_dest).performClick();
        assertTrue(search.isFinishing());

        returnTo(home, search);
        waitFor(() -> Math.abs(prefs.getPickupLatLng().latitude - ADYAR.latitude) < 1e-6);
        // The text comes from the map position, so it carries the city as well: "Adyar, Chennai".
        waitFor(() -> text(home, R.id.edt_home_pickup).startsWith("Adyar, Chennai"));
        assertEquals("Set Pickup", text(home, R.id.btn_set_pickup));
    }

    @Test
    public void placeOutsideTheServiceAreaIsRefused() {
        HomeActivity home = startHome();
        AutoCompleteActivity search = openPickupSearch(home);
        // Vellore can still be picked in the search; it is refused only once Home handles the
        // result.
        pick(search, "Vellore");
        returnTo(home, search);
        assertEquals("No service available at the pickup location", toast());
        // A latitude still at 0 shows that no pickup was stored.
        assertEquals(0, prefs.getPickupLatLng().latitude, 0);
    }
}
