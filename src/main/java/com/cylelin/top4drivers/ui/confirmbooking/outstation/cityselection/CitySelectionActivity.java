/*
 * Lets the user pick a district of a given state from a searchable list and returns it to the
 * caller as an activity result. onCreate reads the state id, wires the adapter and the search box,
 * and asks CityPresenter to load districts. onCitiesLoaded keeps the loaded list minus the stored
 * city, and each text change filters that list by name. A row tap returns the district's id, name,
 * lat and lon with RESULT_OK, and the back icon closes with RESULT_CANCELED.
 */
package com.cylelin.top4drivers.ui.confirmbooking.outstation.cityselection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.app.PreferenceStore;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.StringUtils;

import district.lookup.District;

import java.util.ArrayList;
import java.util.List;

public class CitySelectionActivity extends BaseActivity implements CityListAdapter.OnCityClickListener, CityView, TextWatcher {

    //region BIND VIEWS
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.et_search_city)
    EditText etSearchCity;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.tv_done)
    TextView tvDone;
    //endregion

    //region VARIABLES
    private String stateId;
    private CityListAdapter cityAdapter;
    private CityPresenter cityPresenter;
    /**
     * Full list from the last load, after the stored city is removed. Search always filters this
     * list rather than the rows on screen, so deleting letters brings rows back.
     */
    private List<District> cities;
    private District selectedCity;
    private PreferenceStore prefs;
    private Dialog progressDialog;
    //endregion

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String searchText = s.toString();
        List<District> filteredList;
        // A blank query shows the full list; any other text keeps names containing it in any case,
        // e.g. "pur" keeps "Nagpur" and "Puri". Before the load finishes, cities is null and
        // showCities shows the empty-state text.
        if (StringUtils.isNullOrBlank(searchText)) {
            filteredList = cities;
        } else {
            filteredList = filterCities(cities, searchText);
        }
        showCities(filteredList);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCityClick(District city) {
        selectedCity = city;
        // A null district shows a prompt toast and leaves the screen open.
        if (city == null) {
            DialogUtils.showToast(this, "Select City");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("CITY_ID", selectedCity.getId());
        intent.putExtra("CITY_NAME",selectedCity.getDistrictName());
        intent.putExtra("CITY_LAT",selectedCity.getLat());
        intent.putExtra("CITY_LON",selectedCity.getLon());

        // The result is set before super.onBackPressed closes the screen, so the caller receives
        // it.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
    @BindView(R.id.img_back)
    ImageView imgBack;

    //region ACTIVITY LIFE CYCLE

    @OnClick({R.id.tv_done, R.id.img_back})
    public void onViewClicked(View view) {
        // Only the back icon is handled; a tap on tv_done matches no case and does nothing here.
        switch (view.getId()) {
            case R.id.img_back:
                setResult(RESULT_CANCELED, new Intent());
                super.onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_selection);
        ButterKnife.bind(this);
        /*GET INTENT*/
        if (this.getIntent().getExtras() != null) {
            stateId = this.getIntent().getExtras().getString("stateId");
        }
        prefs = AppController.getInstance().getPrefs();
        cityPresenter = new CityPresenter();
        // Must come before loadCities, which calls view.showLoading and uses the repository that
        // attachView sets.
        cityPresenter.attachView(this);
        cityAdapter = new CityListAdapter(this, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, the range rebind after a tap redraws the checks without change
        // animations.
        recyclerview.setItemAnimator(null);
        recyclerview.setAdapter(cityAdapter);
        // The watcher is added before loading starts, so typing during the load filters a null
        // list and shows the empty-state text.
        etSearchCity.addTextChangedListener(this);
        cityPresenter.loadCities(stateId);
    }
     //endregion

    //region UI METHODS UTIL METHODS

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // One dialog is created on first use and reused on later calls.
        if(progressDialog == null){
            progressDialog = DialogUtils.createProgressDialog(CitySelectionActivity.this);
        }
        progressDialog.show();
    }

    @Override
    public void showError(String error) {
        DialogUtils.showToast(this, error);
        // An error hides the list and shows the empty-state text.
        showCities(null);
    }


    /**
     * Returns null for a null list. Otherwise it returns a new list, in input order, of districts
     * whose names contain query when both are lowercased, skipping null entries and blank names.
     */
    private List<District> filterCities(List<District> cities, String query) {
        if (cities == null) return null;
        List<District> filteredList = new ArrayList<>();
        int size = cities.size();
        District district;
        for (int i = 0; i < size; i++) {
            district = cities.get(i);
            if (district == null || StringUtils.isNullOrBlank(district.getDistrictName()))
                continue;
            if (district.getDistrictName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(district);
            }
        }
        return filteredList;
    }

    /**
     * The pick comes back only through setResult, so only a caller that starts this intent for a
     * result reads it.
     */
    public static Intent createIntent(Context context, String stateId) {
        Intent intent = new Intent(context, CitySelectionActivity.class);
        intent.putExtra("stateId", stateId);
        return intent;
    }

    private void showCities(List<District> cities) {
        // A non-empty list replaces the adapter rows. A null or empty one only swaps visibility,
        // so the adapter keeps its previous rows behind the hidden list.
        if (cities != null && cities.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            cityAdapter.setCities(cities);
        } else {
            recyclerview.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCitiesLoaded(List<District> cities) {
        // A fresh list replaces any earlier one. The district whose name exactly equals the stored
        // city name is left out, so if prefs hold "Pune", the loaded "Pune" is dropped but "pune"
        // is kept.
        this.cities = new ArrayList<>();
        if (cities != null && cities.size() > 0) {
            int size = cities.size();
            for (int i = 0; i < size; i++) {
                District district = cities.get(i);
                if (!district.getDistrictName().equals(prefs.getCityName()))
                    this.cities.add(district);
            }
        }
        showCities(this.cities);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    //endregion
}
