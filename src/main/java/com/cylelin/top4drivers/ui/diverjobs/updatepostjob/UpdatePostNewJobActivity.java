/*
 * Runs one job form for both creating and editing a job, using a presenter that answers through
 * showResult and reads the form through the getters. onCreate sets the defaults and starts the
 * master load. The master reply fills the state, holiday and vehicle lists. In edit mode the job
 * details are requested only after that, so the saved state can be found among the loaded states.
 * A cities reply fills the city spinner and then selects any city kept waiting by the edited job.
 * A successful update shows the reply message and closes the screen.
 */
package com.cylelin.top4drivers.ui.diverjobs.updatepostjob;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.driver.jobdetail.EditDriverJobResponse;
import app.driver.jobdetail.EditDriverJobData;
import app.driver.jobupdate.UpdatePostJobResponse;
import app.remote.model.city.CityItem;
import app.remote.model.city.CityListResponse;
import app.remote.model.state.MasterListResponse;
import app.remote.model.state.MasterItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.utils.DateUtils;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Form for a new job (no extras) or for editing one ("IS_EDIT" with "Cust_ReqId"). States,
 * holidays (TypeID 2) and vehicles (TypeID 3) come from the masters; cities from the chosen state.
 */
public class UpdatePostNewJobActivity extends BaseActivity implements UpdatePostNewJobView {

    @BindView(R.id.decrease_count) ImageView mDecreaseCount;
    @BindView(R.id.increase_count) ImageView mIncreaseCount;
    @BindView(R.id.driver_from_date) TextView mDriverFromDate;
    @BindView(R.id.driver_to_date) TextView mDriverToDate;
    @BindView(R.id.driver_from_time) TextView mDriverFromTime;
    @BindView(R.id.driver_to_time) TextView mDriverToTime;
    @BindView(R.id.job_title) EditText mDriverJobTitle;
    @BindView(R.id.driver_jobsreq_count) TextView mDriverJobReqCount;
    @BindView(R.id.salary_min) TextView mDriverSalaryFrom;
    @BindView(R.id.salary_max) TextView mDriverSalaryTo;
    @BindView(R.id.update_submit) Button mUpdeteSubmit;
    @BindView(R.id.text_holiday_list) TextView mHolidayTxt;
    @BindView(R.id.text_vehicle_list) TextView mVehicleTxt;
    @BindView(R.id.mRadioGroup) RadioGroup mRadiogb;
    @BindView(R.id.permanent) RadioButton permanent;
    @BindView(R.id.temporary) RadioButton temporary;
    @BindView(R.id.select_city) Spinner selectCity;
    @BindView(R.id.seek_select_salary) MultiSlider seekSelectSalary;
    @BindView(R.id.seek_bar_layout) LinearLayout seekBarLayout;
    @BindView(R.id.textView) TextView textView;
    @BindView(R.id.selectdate_layout) LinearLayout selectdateLayout;
    @BindView(R.id.validity_layout) LinearLayout mValidityLayout;
    @BindView(R.id.img_back) ImageView imgback;

    private UpdatePostNewJobPresenter presenter;
    private Spinner selectState;
    private boolean isEdit;
    /**
     * requestId is 0 without the extra. pendingCityId is the edited job's city until it is
     * selected, and 0 means none is waiting. loadedStateId is the last state whose cities were
     * requested, starting at 0.
     */
    private int requestId, pendingCityId, loadedStateId;
    /**
     * states share positions with the state spinner, and cities share positions with the city
     * spinner; holidays and vehicles feed the tick-list dialogs.
     */
    private List<MasterItem> states = new ArrayList<>();
    private List<MasterItem> holidays = new ArrayList<>();
    private List<MasterItem> vehicles = new ArrayList<>();
    private List<CityItem> cities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_post_new_job);
        ButterKnife.bind(this);
        selectState = findViewById(R.id.select_state);
        isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
        requestId = getIntent().getIntExtra("Cust_ReqId", 0);
        // Salaries range from 0 to 50000 in steps of 500.
        seekSelectSalary.setMax(50000);
        seekSelectSalary.setStep(500);
        // Thumb 0 drives the "from" label and thumb 1 drives the "to" label.
        seekSelectSalary.setOnThumbValueChangeListener((multiSlider, thumb, thumbIndex, value) ->
                (thumbIndex == 0 ? mDriverSalaryFrom : mDriverSalaryTo).setText(String.valueOf(value)));
        setSalary(5000, 15000);
        mDriverFromTime.setText("09:00");
        mDriverToTime.setText("18:00");
        mHolidayTxt.setText("None Selected");
        mVehicleTxt.setText("None Selected");
        // The validity dates are visible only for temporary jobs.
        mRadiogb.setOnCheckedChangeListener((group, checkedId) ->
                mValidityLayout.setVisibility(checkedId == R.id.temporary ? View.VISIBLE : View.GONE));
        presenter = new UpdatePostNewJobPresenter();
        presenter.attachView(this);
        presenter.loadMasterData();
    }

    private void setSalary(int from, int to) {
        seekSelectSalary.getThumb(1).setValue(to);
        seekSelectSalary.getThumb(0).setValue(from);
        // The labels are also written directly; getFromSalary and getToSalary read these labels,
        // not the slider.
        mDriverSalaryFrom.setText(String.valueOf(from));
        mDriverSalaryTo.setText(String.valueOf(to));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.decrease_count:
                // The count never drops below 1, so 2 becomes 1 and 1 stays 1. This relies on the
                // label always holding an integer.
                if (Integer.parseInt(getRequiredCount()) > 1)
                    mDriverJobReqCount.setText(String.valueOf(Integer.parseInt(getRequiredCount()) - 1));
                break;
            case R.id.increase_count:
                mDriverJobReqCount.setText(String.valueOf(Integer.parseInt(getRequiredCount()) + 1));
                break;
            case R.id.driver_from_time:
            case R.id.driver_to_time:
                // One picker serves both time fields and writes to the field that was tapped. The
                // hour from the callback runs 0 to 23, so 9:05 PM is written as "21:05". The
                // picker always opens at 9:00.
                new TimePickerDialog(this, (picker, hour, minute) ->
                        ((TextView) v).setText(String.format("%02d:%02d", hour, minute)), 9, 0, false).show();
                break;
            case R.id.driver_from_date:
            case R.id.driver_to_date:
                Calendar c = Calendar.getInstance();
                // The month from the callback is zero-based, so month index 2 is written as "03",
                // in day-month-year order.
                new DatePickerDialog(this, (picker, year, month, day) ->
                        ((TextView) v).setText(String.format("%02d-%02d-%04d", day, month + 1, year)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.text_holiday_list:
                showSelection(holidays, mHolidayTxt);
                break;
            case R.id.text_vehicle_list:
                showSelection(vehicles, mVehicleTxt);
                break;
            case R.id.update_submit:
                presenter.submitNewJob();
                break;
        }
    }

    /**
     * Ticks the names already in the text; OK writes the ticked names joined by "," or "None
     * Selected".
     */
    private void showSelection(List<MasterItem> masters, final TextView target) {
        final List<CheckableItem> items = new ArrayList<>();
        // Splitting the current text means the "None Selected" placeholder ticks only a master
        // with that exact description.
        List<String> selected = Arrays.asList(target.getText().toString().split(","));
        for (MasterItem master : masters) {
            // Items are matched by description, so masters that share a description are ticked
            // together.
            items.add(new CheckableItem(master.getDescription(), selected.contains(master.getDescription())));
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CheckableItemAdapter(items));
        new AlertDialog.Builder(this).setView(list).setPositiveButton("OK", (dialog, which) -> {
            StringBuilder text = new StringBuilder();
            for (CheckableItem item : items) {
                // A comma goes only between names, so ticking A and C gives "A,C"; Cancel leaves
                // the text as it was.
                if (item.isChecked()) text.append(text.length() > 0 ? "," : "").append(item.getName());
            }
            target.setText(text.length() > 0 ? text.toString() : "None Selected");
        }).setNegativeButton("Cancel", null).show();
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner may report the same state more than once; its cities are loaded once.
        if (parent.getId() == R.id.select_state && getStateId() != loadedStateId) {
            loadedStateId = getStateId();
            presenter.loadCities();
        }
    }

    @Override
    public void showResult(Object obj) {
        // Dispatch is by the reply's runtime type; a reply with null data matches no branch and is
        // ignored.
        if (obj instanceof MasterListResponse && ((MasterListResponse) obj).getData() != null) {
            List<String> names = new ArrayList<>();
            for (MasterItem item : ((MasterListResponse) obj).getData()) {
                // Items are added to the lists without clearing them first. Only TypeID 1 adds a
                // spinner name, which keeps states and the spinner in the same order; other
                // TypeIDs are dropped.
                if (item.getTypeId() == 2) holidays.add(item);
                else if (item.getTypeId() == 3) vehicles.add(item);
                else if (item.getTypeId() == 1) {
                    states.add(item);
                    names.add(item.getDescription());
                }
            }
            selectState.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
            // This runs after the states list is filled so that showJob can find the saved state's
            // position.
            if (isEdit) presenter.loadJobDetails();
        } else if (obj instanceof CityListResponse && ((CityListResponse) obj).getData() != null) {
            List<CityItem> reply = ((CityListResponse) obj).getData();
            // A late reply for a state no longer chosen (the first one, before the edited job's) is dropped.
            if (!reply.isEmpty() && reply.get(0).getRefId() != getStateId()) return;
            cities = reply;
            List<String> names = new ArrayList<>();
            for (CityItem item : cities) names.add(item.getDescription());
            selectCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
            selectPendingCity();
        } else if (obj instanceof EditDriverJobResponse && ((EditDriverJobResponse) obj).getData() != null) {
            showJob(((EditDriverJobResponse) obj).getData());
        } else if (obj instanceof UpdatePostJobResponse) {
            Toast.makeText(this, ((UpdatePostJobResponse) obj).getResponseMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void showJob(EditDriverJobData job) {
        mDriverJobTitle.setText(job.getTitle());
        mDriverJobReqCount.setText(String.valueOf(job.getNoOfReq()));
        setSalary(job.getFromSalary(), job.getToSalary());
        mDriverFromTime.setText(job.getWorkingFromTime());
        mDriverToTime.setText(job.getWorkingToTime());
        List<String> names = new ArrayList<>();
        for (int i = 0; job.getPreferedHolidays() != null && i < job.getPreferedHolidays().size(); i++)
            names.add(DateUtils.getDayName(job.getPreferedHolidays().get(i).getHolidayId()));
        // The day names ticks in the holiday dialog only where getDayName returns exactly a master
        // description.
        mHolidayTxt.setText(names.isEmpty() ? "None Selected" : TextUtils.join(",", names));
        names.clear();
        for (int i = 0; job.getPreferedVehicles() != null && i < job.getPreferedVehicles().size(); i++)
            names.add(job.getPreferedVehicles().get(i).getVehicleType());
        mVehicleTxt.setText(names.isEmpty() ? "None Selected" : TextUtils.join(",", names));
        (job.getTemporary() ? temporary : permanent).setChecked(true);
        mDriverFromDate.setText(job.getValidityFrom());
        mDriverToDate.setText(job.getValidityTo());
        // The city is stored first because its state's cities may arrive only after the state
        // below is selected.
        pendingCityId = job.getPreferedCity();
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).getMasterId() == job.getPreferedState()) selectState.setSelection(i);
        }
        // This covers the case where the cities for the saved state are already loaded.
        selectPendingCity();
    }

    /**
     * The edited job's city is chosen once the cities of its state have arrived.
     */
    private void selectPendingCity() {
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getMasterId() == pendingCityId) {
                selectCity.setSelection(i);
                // Clearing the id stops later city replies from overriding the user's own choice.
                pendingCityId = 0;
            }
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The presenter calls hideLoading when a request starts and showLoading when it ends.
     */
    @Override
    public void showLoading() {
        dismissProgress();
    }

    @Override
    public void hideLoading() {
        showProgress(getString(R.string.loading));
    }

    @Override
    public int getRequestId() {
        return requestId;
    }

    @Override
    public String getJobTitle() {
        return mDriverJobTitle.getText().toString().trim();
    }

    @Override
    public String getRequiredCount() {
        return mDriverJobReqCount.getText().toString();
    }

    @Override
    public String getFromSalary() {
        return mDriverSalaryFrom.getText().toString();
    }

    @Override
    public String getToSalary() {
        return mDriverSalaryTo.getText().toString();
    }

    @Override
    public String getVehicles() {
        return mVehicleTxt.getText().toString();
    }

    @Override
    public String getHolidays() {
        return mHolidayTxt.getText().toString();
    }

    @Override
    public int getVehicleId(String vehicleName) {
        for (MasterItem vehicle : vehicles) {
            if (vehicle.getDescription().equals(vehicleName)) return vehicle.getMasterId();
        }
        return 0;
    }

    @Override
    public String getWorkingFromTime() {
        return mDriverFromTime.getText().toString();
    }

    @Override
    public String getWorkingToTime() {
        return mDriverToTime.getText().toString();
    }

    @Override
    public int isTemporary() {
        // The presenter receives the flag as 1 for temporary and 0 for permanent.
        return temporary.isChecked() ? 1 : 0;
    }

    @Override
    public String getValidityFrom() {
        return mDriverFromDate.getText().toString();
    }

    @Override
    public String getValidityTo() {
        return mDriverToDate.getText().toString();
    }

    @Override
    public int getStateId() {
        // The spinner position indexes states, and the result is 0 while no states are loaded.
        return states.isEmpty() ? 0 : states.get(selectState.getSelectedItemPosition()).getMasterId();
    }

    @Override
    public int getCityId() {
        // The same position mapping applies to cities, with 0 returned before any cities arrive.
        return cities.isEmpty() ? 0 : cities.get(selectCity.getSelectedItemPosition()).getMasterId();
    }

    @Override
    public int getStateMasterId() {
        return getStateId();
    }
}
