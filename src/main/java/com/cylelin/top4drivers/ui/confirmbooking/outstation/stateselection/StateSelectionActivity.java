/*
 * Lets the user pick a state from a searchable list read from JSON stored in preferences, and then
 * acts in one of two modes. When isActivityResult is true, the pick goes back to the caller as
 * STATE_ID and STATE_NAME with RESULT_OK. Otherwise OutstationBookingActivity starts with the
 * booking details this screen received plus the chosen state. Either a row tap or the Done button
 * with a selection takes that exit and finishes. Typing filters the loaded list by name.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation.stateselection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.driver.vehicletypes.VehicleCategory;
import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.ui.confirmbooking.outstation.OutstationBookingActivity;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.StringUtils;

import com.google.gson.Gson;

import state.lookup.State;
import state.lookup.StateResponse;

import java.util.ArrayList;
import java.util.List;

public class StateSelectionActivity extends BaseActivity implements StateListAdapter.OnStateClickListener, TextWatcher {

    //region BIND VIEWS
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_search_state)
    EditText etSearchState;
    //endregion

    //region VARIABLES
    private StateListAdapter stateAdapter;
    private List<State> states;
    private State selectedState;
    /**
     * False unless the launch intent says otherwise; picks between returning a result and opening
     * the booking screen.
     */
    private boolean isActivityResult = false;

    //region From intent
    private boolean isRoundTrip;
    private String fromAddress;
    private String vehicleType;
    private String tripType;
    private String driverCategory;
    private List<VehicleCategory> vehicleList;
    //endregion

    //endregion

    //region ACTIVITY LIFE CYCLE


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_selection);
        ButterKnife.bind(this);
        /*GET INTENT*/
        if (this.getIntent().getExtras() != null) {
            isActivityResult = this.getIntent().getExtras().getBoolean("isActivityResult");

            // from Intent
            isRoundTrip = this.getIntent().getExtras().getBoolean("ISROUNDTRIP");
            fromAddress = this.getIntent().getExtras().getString("FROM_ADDRESS");
            vehicleType = this.getIntent().getExtras().getString("VEHICLE_TYPE");
            tripType = this.getIntent().getExtras().getString("TRIP_TYPE");
            driverCategory = this.getIntent().getExtras().getString("DRIVER_CATEGORY");
            // The cast checks only that the extra is a List; element types are not checked here.
            vehicleList = (List<VehicleCategory>) this.getIntent().getExtras().getSerializable("VEHICLE_LIST");


        }

        stateAdapter = new StateListAdapter(this, this);
        // States are read from stored JSON on the main thread, not fetched. When nothing usable is
        // stored, states is null and showStates shows the empty-state text.
        states = loadStates();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(null);
        recyclerview.setAdapter(stateAdapter);
        etSearchState.addTextChangedListener(this);
        showStates(states);
    }

    @OnClick({R.id.img_back, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (isActivityResult)
                    setResult(RESULT_CANCELED, new Intent());
                // In booking mode no result is set, so a result caller would get Android's default
                // RESULT_CANCELED.
                super.onBackPressed();
                break;
            case R.id.tv_done:
                // selectedState is set only by onStateClick, which already finishes the screen
                // when the state is not null.
                if (selectedState == null) {
                    DialogUtils.showToast(this, "Select State");
                    return;
                }

                // Booking mode passes the state id as a string and the state name; result mode
                // puts the same two values under STATE_ID and STATE_NAME.
                if (!isActivityResult)
                    startActivity(OutstationBookingActivity.createBookingIntent(this, isRoundTrip, fromAddress,
                            vehicleType, tripType, driverCategory, String.valueOf(selectedState.getId()), selectedState.getState(), vehicleList));
                else {
                    Intent intent = new Intent();
                    intent.putExtra("STATE_ID", String.valueOf(selectedState.getId()));
                    intent.putExtra("STATE_NAME", selectedState.getState());
                    setResult(RESULT_OK, intent);
                }

                // Runs in both modes, after startActivity or setResult.
                finish();
                break;
        }
    }

    //endregion

    //region UI METHODS UTIL METHODS


    private List<State> loadStates() {
        // Returns the parsed data only when it is non-empty. Absent or blank JSON, a null
        // response, null data and an empty list all give null.
        Gson gson = AppController.getInstance().getGson();
        PreferenceStore prefs = AppController.getInstance().getPrefs();
        String jsonString = prefs.getServiceStatesJson();
        if (!StringUtils.isNullOrBlank(jsonString)) {
            StateResponse response = gson.fromJson(jsonString, StateResponse.class);
            if (response != null && response.getData() != null && response.getData().size() > 0)
                return response.getData();
        }
        return null;
    }

    /**
     * Returns null for a null list. Otherwise it returns a new list, in input order, of states
     * whose lowercased names contain the lowercased query, skipping null entries and blank names.
     */
    private List<State> filterStates(List<State> states, String query) {
        if (states == null) return null;
        List<State> filteredList = new ArrayList<>();
        int size = states.size();
        State state;
        for (int i = 0; i < size; i++) {
            state = states.get(i);
            if (state == null || StringUtils.isNullOrBlank(state.getState())) continue;
            if (state.getState().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(state);
            }
        }
        return filteredList;
    }

    /**
     * Only isActivityResult is set, so the booking extras read in onCreate stay absent.
     */
    public static Intent createIntent(Context context, boolean isResult) {
        Intent intent = new Intent(context, StateSelectionActivity.class);
        intent.putExtra("isActivityResult", isResult);
        return intent;
    }

    /**
     * A non-empty list replaces the adapter rows. A null or empty one only hides the list and
     * shows the empty-state text, leaving the old rows in the adapter.
     */
    private void showStates(List<State> states) {
        if (states != null && states.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            stateAdapter.setStates(states);
        } else {
            recyclerview.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String searchText = s.toString();
        List<State> filteredList;
        // A blank query restores the full list; other text keeps states containing it in any case,
        // e.g. "ra" keeps "Kerala" and "Rajasthan".
        if (StringUtils.isNullOrBlank(searchText)) {
            filteredList = states;
        } else {
            filteredList = filterStates(states, searchText);
        }

        showStates(filteredList);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onStateClick(State state) {
        selectedState = state;
        // A null state is stored and otherwise ignored.
        if (state == null) return;
        // Same two-way exit as the Done button, using the tapped state.
        if (!isActivityResult)
            startActivity(OutstationBookingActivity.createBookingIntent(this, isRoundTrip, fromAddress,
                    vehicleType, tripType, driverCategory, String.valueOf(state.getId()), selectedState.getState(), vehicleList));
        else {
            Intent intent = new Intent();
            intent.putExtra("STATE_ID", String.valueOf(selectedState.getId()));
            intent.putExtra("STATE_NAME", selectedState.getState());
            setResult(RESULT_OK, intent);
        }
        finish();
    }


    //endregion
}
