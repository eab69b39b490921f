/*
 * Runs the driver jobs screens end to end under Robolectric against a backend reached over HTTP.
 * Each test signs in, opens the home activity and clicks through its two tabs, the new-job form,
 * the job view and the driver details screens. It checks what they show against data it fetches
 * straight from the backend with requirement(). Robolectric does not launch started activities, so
 * every step reads the next started Intent and builds that activity itself. The home field carries
 * the open home screen between steps, so openPostedJob reuses the one postJob opened.
 */
package com.cylelin.top4drivers.ui.diverjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.find_drivers.FindDriversFragment;
import com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.postrequirement.PostRequirementFragment;
import com.cylelin.top4drivers.ui.diverjobs.postjobview.PostJobViewActivity;
import com.cylelin.top4drivers.ui.diverjobs.updatepostjob.UpdatePostNewJobActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.cylelin.top4drivers.AppTestBase;

/** The driver jobs board, driven through its screens against the backend stand-in. */
public class DriverJobsTest extends AppTestBase {
    /**
     * Replaced on each openHome call; the tests pause, resume or destroy the screen through it
     * after the fact.
     */
    private ActivityController<DriverJobsHomeActivity> home;

    @Before
    public void signedIn() {
        signIn();
    }

    /** Lets ButterKnife's debounce re-enable clicks before the next test. */
    @After
    public void settle() {
        idle();
    }

    @Test
    public void homeShowsBothTabsAndLogoutClearsTheSession() {
        DriverJobsHomeActivity a = openHome();
        TabLayout tabs = a.findViewById(R.id.requirement_tablayout);
        assertEquals("Find Drivers", tabs.getTabAt(0).getText().toString());
        assertEquals("Post Requirements", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.requirement_pager)).getCurrentItem());
        assertTrue(fragment(a, PostRequirementFragment.class).isAdded());
        click(a, R.id.open_driver_slider);
        assertFalse(a.isFinishing());
        DrawerLayout drawer = a.findViewById(R.id.diver_drawer);
        // computeScroll moves the drawer's settle animation a step on each poll; without it the
        // drawer never counts as open.
        waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(GravityCompat.START); }); // the slide is not drawn here
        a.findViewById(R.id.menu_logout).performClick();
        assertTrue(a.isFinishing());
        // Logging out empties the stored mobile number, not just finishes the screen.
        assertEquals("", AppController.getInstance().getPrefs().getUserMobileNo());
        idle();
        DriverJobsHomeActivity again = openHome();
        // Opened after logout, a fresh home still finishes when its menu home entry is clicked.
        click(again, R.id.menu_home);
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutNetworkBothTabsSayNoInternet() {
        // Done before openHome, so the connectivity check each fragment makes on load already sees
        // no active network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DriverJobsHomeActivity a = openHome();
        View find = fragment(a, FindDriversFragment.class).getView(), post = fragment(a, PostRequirementFragment.class).getView();
        String noInternet = a.getString(R.string.no_internet);
        assertEquals(noInternet, text(find, R.id.mRecordText));
        assertFalse(find.findViewById(R.id.ed_search_driver).isShown());
        assertEquals(noInternet, text(post, R.id.mRecordText));
        assertFalse(post.findViewById(R.id.driver_recycler_postlist).isShown());
    }

    @Test
    public void leavingWhileTheListsLoadLeavesNoDialogAndDropsTheirAnswers() throws InterruptedException {
        RecyclerView drivers;
        synchronized (server) { // the server answers once the user has left
            drivers = fragment(openHome(), FindDriversFragment.class).getView().findViewById(R.id.driver_recycler_list);
            home.pause().stop().destroy();
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        // The wait lets the late answer arrive and idle() run its callback. An adapter still null
        // afterwards shows the destroyed screen dropped it.
        Thread.sleep(500);
        idle();
        assertNull(drivers.getAdapter());
    }

    @Test
    public void findDriversListsSearchesCallsAndOpensDetails() {
        DriverJobsHomeActivity a = openHome();
        View page = fragment(a, FindDriversFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.driver_recycler_list);
        // Asks the backend directly for the same driver list, so the expected row count does not
        // depend on the screen.
        JsonArray drivers = requirement("DriverDetailsService.svc/FetchAllDriver", "{\"ActiveStatus\":\"1\"}").getAsJsonArray("Data");
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == drivers.size());

        // The second driver is used, so the backend must return at least two. Typing the name in
        // upper case and expecting one row means the search ignores case.
        JsonObject driver = drivers.get(1).getAsJsonObject();
        String name = driver.get("DriverName").getAsString(), phone = driver.getAsJsonObject("_AddressDetails").get("Mobile_Number").getAsString();
        ((EditText) page.findViewById(R.id.ed_search_driver)).setText(name.toUpperCase());
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(name, text(row, R.id.driver_name));
        assertEquals(driver.get("Experience").getAsString() + " Year", text(row, R.id.driver_exp));
        // get() returns a JsonElement, whose toString gives its JSON form: a number such as 8000
        // prints as 8000, but a string value would print with quotes.
        assertEquals("₹ " + driver.get("ExpectSalaryFrom") + " - ₹ " + driver.get("ExpectSalaryTo"), text(row, R.id.salary_range));

        row.findViewById(R.id.call_driver).performClick();
        // The call button starts a dial Intent carrying a tel: URI with the driver's mobile
        // number.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());

        row.performClick();
        // Clicking the row starts the details activity; it is built from the captured Intent.
        ViewApplyDriverActivity d = Robolectric.buildActivity(ViewApplyDriverActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(name, text(d, R.id.driver_name));
        assertEquals(phone, text(d, R.id.driver_mobilenumber));
        // The details screen uses another salary format than the list row: "Rs 8000-12000" against
        // "₹ 8000 - ₹ 12000".
        assertEquals("Rs " + driver.get("ExpectSalaryFrom") + "-" + driver.get("ExpectSalaryTo"), text(d, R.id.driver_salaryrange));
        assertVehicleTypes(driver, d);
        d.findViewById(R.id.driver_main_mobile).performClick();
        assertEquals("tel:" + phone, shadowOf(d).getNextStartedActivity().getDataString());
    }

    @Test
    public void postedJobIsSavedAndListed() {
        postJob("Family driver");
        JsonArray jobs = jobsOnServer();
        assertEquals(1, jobs.size());
        JsonObject job = jobs.get(0).getAsJsonObject();
        assertEquals("Family driver", job.get("Title").getAsString());
        // postJob clicks increase_count once, and the backend stores 2 for the number of drivers.
        assertEquals(2, job.get("NoOfReq").getAsInt());
        assertEquals("Karnataka", job.get("PreferedStateName").getAsString());
        assertEquals("Mysuru", job.get("PreferedCityName").getAsString());
        assertEquals("Sedan", job.getAsJsonArray("_ListPreferedVehicle").get(0).getAsJsonObject().get("VehicleType").getAsString());
        // Ticking Sunday in the holiday dialog is stored as holiday id 1.
        assertEquals(1, job.getAsJsonArray("_ListPreferedHoliday").get(0).getAsJsonObject().get("HolidayID").getAsInt());

        // The home screen is cycled through pause and resume before its posted list is read.
        home.pause().resume();
        RecyclerView list = fragment(home.get(), PostRequirementFragment.class).getView().findViewById(R.id.driver_recycler_postlist);
        waitFor(() -> list.isShown() && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Family driver", text(row, R.id.job_title));
        assertEquals("Vacancy : 2", text(row, R.id.no_of_job_vacancies));
    }

    @Test
    public void postedJobIsShownAndEdited() {
        postJob("Family driver");
        PostJobViewActivity view = openPostedJob();
        assertEquals("Karnataka", text(view, R.id.select_state));
        assertEquals("Mysuru", text(view, R.id.select_city));
        assertEquals("Sedan", text(view, R.id.mVehicle_txt));
        assertEquals("Sunday", text(view, R.id.mholiday_txt));
        // postJob sets only the start time, 12:30; the 06:00 PM end time comes from the form
        // without any input from the test.
        assertEquals("12:30 PM to 06:00 PM", text(view, R.id.mworking_txt));
        assertEquals("Permanent", text(view, R.id.mholiday_type));

        shadowOf(view).clickMenuItem(R.id.edit);
        UpdatePostNewJobActivity edit = Robolectric.buildActivity(UpdatePostNewJobActivity.class,
                shadowOf(view).getNextStartedActivity()).setup().get();
        Spinner city = edit.findViewById(R.id.select_city);
        // The city spinner is filled only after the state's cities load, so the test waits for
        // Mysuru before checking the rest.
        waitFor(() -> "Mysuru".equals(city.getSelectedItem()));
        assertEquals("Karnataka", ((Spinner) edit.findViewById(R.id.select_state)).getSelectedItem());
        EditText title = edit.findViewById(R.id.job_title);
        assertEquals("Family driver", title.getText().toString());
        assertEquals("Sedan", text(edit, R.id.text_vehicle_list));
        title.setText("Night driver");
        edit.findViewById(R.id.update_submit).performClick();
        waitFor(edit::isFinishing);
        // Updating keeps a single job on the server, with the new title and the city left as it
        // was.
        JsonArray jobs = jobsOnServer();
        assertEquals(1, jobs.size());
        assertEquals("Night driver", jobs.get(0).getAsJsonObject().get("Title").getAsString());
        assertEquals("Mysuru", jobs.get(0).getAsJsonObject().get("PreferedCityName").getAsString());
    }

    @Test
    public void deletedJobLeavesTheServerAndTheList() {
        postJob("Family driver");
        PostJobViewActivity view = openPostedJob();
        synchronized (server) { // the answer comes once the finished screen is gone
            shadowOf(view).clickMenuItem(R.id.delete);
            // Deleting finishes the job view at once. It is destroyed while the server's lock is
            // still held, before the answer arrives.
            assertTrue(view.isFinishing());
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(view);
        }
        // The progress dialog the delete opened must already be hidden once the activity is
        // destroyed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        home.pause().resume();
        View page = fragment(home.get(), PostRequirementFragment.class).getView();
        // The empty-list message and the success toast both show only after the reloaded list
        // comes back empty.
        waitFor(() -> page.findViewById(R.id.mRecordText).isShown() && toast() != null && toast().endsWith("deleted successfully"));
        assertFalse(page.findViewById(R.id.driver_recycler_postlist).isShown());
        assertEquals(0, jobsOnServer().size());
    }

    @Test
    public void applicantsOfAJobAreListedAndOpened() {
        postJob("Family driver");
        // The id of the one job just posted is used to ask the backend who has applied to it.
        int id = jobsOnServer().get(0).getAsJsonObject().get("Cust_ReqId").getAsInt();
        JsonArray applied = requirement("CustomerRequireService.svc/FetchApplyDriverByCustReqId", "{\"Cust_ReqId\":" + id + "}").getAsJsonArray("Data");
        // The backend must report applicants even for a freshly posted job, or the rest of the
        // test has nothing to open.
        assertTrue(applied.size() > 0);
        PostJobViewActivity view = openPostedJob();
        view.findViewById(R.id.mDriver_job_btn).performClick();
        waitFor(() -> {
            // The list is looked up on each poll because it may only exist after the applicants
            // button is clicked.
            ListView list = view.findViewById(R.id.driver_job_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == applied.size();
        });
        ListView list = view.findViewById(R.id.driver_job_list);
        // Clicking position 0 opens the first applicant, the one whose details are read from the
        // backend below.
        list.performItemClick(null, 0, 0);
        Intent applicant = shadowOf(view).getNextStartedActivity();
        JsonObject driver = applied.get(0).getAsJsonObject().getAsJsonObject("_DriverDetailsClass");
        assertEquals(ViewApplyDriverActivity.class.getName(), applicant.getComponent().getClassName());
        ViewApplyDriverActivity d = Robolectric.buildActivity(ViewApplyDriverActivity.class, applicant).setup().get();
        assertEquals(driver.get("DriverName").getAsString(), text(d, R.id.driver_name));
        assertEquals(driver.getAsJsonObject("_AddressDetails").get("Mobile_Number").getAsString(), text(d, R.id.driver_mobilenumber));
        assertVehicleTypes(driver, d);

        // Going back from the applicant list must leave the job details it replaced showing again.
        view.onBackPressed();
        idle();
        assertEquals("Sunday", text(view, R.id.mholiday_txt));
        assertEquals("Sedan", text(view, R.id.mVehicle_txt));
    }

    // ------------------------------------------------------------------ steps

    private DriverJobsHomeActivity openHome() {
        home = Robolectric.buildActivity(DriverJobsHomeActivity.class).setup();
        idle();
        return home.get();
    }

    private UpdatePostNewJobActivity openNewJobForm() {
        DriverJobsHomeActivity a = openHome();
        ((TabLayout) a.findViewById(R.id.requirement_tablayout)).getTabAt(1).select();
        idle();
        fragment(a, PostRequirementFragment.class).getView().findViewById(R.id.add_new_postjob).performClick();
        // The add button only starts an Intent; the form is built from it on the next line.
        Intent next = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(UpdatePostNewJobActivity.class, next).setup().get();
    }

    /** Fills the new-job form as a user would: title, two drivers, Karnataka / Mysuru, Sedan, Sunday off, from 12:30. */
    private void postJob(String title) {
        UpdatePostNewJobActivity form = openNewJobForm();
        Spinner state = form.findViewById(R.id.select_state);
        Spinner city = form.findViewById(R.id.select_city);
        waitFor(() -> state.getCount() > 0 && city.getCount() > 0); // the first state's cities came
        ((EditText) form.findViewById(R.id.job_title)).setText(title);
        form.findViewById(R.id.increase_count).performClick();
        idle();
        // Every matching position is selected, so if Karnataka appeared twice the later one would
        // win.
        for (int i = 0; i < state.getCount(); i++) if ("Karnataka".equals(state.getItemAtPosition(i))) state.setSelection(i);
        // Karnataka's cities start with Bengaluru, so position 1 picks Mysuru, the city the tests
        // later expect.
        waitFor(() -> city.getCount() > 0 && "Bengaluru".equals(city.getItemAtPosition(0)));
        city.setSelection(1);
        tick(form, R.id.text_vehicle_list, "Sedan");
        tick(form, R.id.text_holiday_list, "Sunday");
        click(form, R.id.driver_from_time);
        // Clicking the start-time field opens a TimePickerDialog, read as the latest dialog. It is
        // set to 12:30 and confirmed with its positive button.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(12, 30);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // Only the ticked vehicle shows, so the text is exactly "Sedan".
        assertEquals("Sedan", text(form, R.id.text_vehicle_list));
        form.findViewById(R.id.update_submit).performClick();
        waitFor(form::isFinishing);
    }

    /**
     * Opens a multi-select dialog, finds the row whose label matches the name, ticks that row's
     * checkbox and confirms. The label's parent must hold the chkSelected view; a missing name
     * makes find return null and the step fail.
     */
    private void tick(Activity form, int field, String name) {
        form.findViewById(field).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View label = find(dialog.getWindow().getDecorView(), name);
        ((View) label.getParent()).findViewById(R.id.chkSelected).performClick();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private PostJobViewActivity openPostedJob() {
        // Opens a home only when none is open yet, so after postJob it reuses the same screen and
        // its controller.
        if (home == null) openHome();
        home.pause().resume();
        RecyclerView list = fragment(home.get(), PostRequirementFragment.class).getView().findViewById(R.id.driver_recycler_postlist);
        waitFor(() -> list.isShown() && list.findViewHolderForAdapterPosition(0) != null);
        // The first row is opened, which matches the single job the tests post.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        PostJobViewActivity view = Robolectric.buildActivity(PostJobViewActivity.class, next).setup().get();
        idle();
        return view;
    }

    // ------------------------------------------------------------------ helpers

    /** The driver's details list the vehicle types that the server holds for that driver. */
    private static void assertVehicleTypes(JsonObject driver, ViewApplyDriverActivity d) {
        ListView types = d.findViewById(R.id.types_of_vehicle);
        List<String> own = new ArrayList<>(), shown = new ArrayList<>();
        // The expected list keeps the server's order, so the same types shown in another order
        // also fail.
        for (JsonElement v : driver.getAsJsonArray("_ListPreferedVehicle")) own.add(v.getAsJsonObject().get("VehicleType").getAsString());
        for (int i = 0; i < types.getCount(); i++) shown.add((String) types.getItemAtPosition(i));
        // Without this check, a driver with no vehicle types and an empty list would pass.
        assertFalse(own.isEmpty());
        assertEquals(own, shown);
    }

    private JsonArray jobsOnServer() {
        // Jobs are looked up by the signed-in user's mobile number, the same account that posted
        // them.
        return requirement("CustomerRequireService.svc/FetchCustRequirementByCustId", "{\"MobileNo\":\"" + mobile + "\"}").getAsJsonArray("Data");
    }

    private static JsonObject requirement(String endpoint, String body) {
        try {
            // The property is put straight in front of "Services/", so its value must end with its
            // own path separator.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.requirement.url") + "Services/" + endpoint).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on an HTTP error status, and the body must be a JSON object or
            // parsing fails.
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            // Any failure, network or parsing, becomes an AssertionError, so the test fails
            // instead of erroring and callers need not declare checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first fragment of the given type in the manager's list; a missing fragment
        // fails the test at once.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View find(View root, String text) {
        // Searches depth first, parents before children, and returns the first TextView whose text
        // matches exactly, or null if none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

}
