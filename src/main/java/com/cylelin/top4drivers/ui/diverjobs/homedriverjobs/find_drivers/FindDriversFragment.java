/*
 * Screen that loads active drivers through FindDriversPresenter, lists them with
 * FindDriversAdapter and filters them by name as the user types. It opens either a detail screen
 * or the phone dialer for the chosen driver. The presenter is created and attached in onCreate and
 * detached in onDestroy, and it calls back into showLoading, hideLoading and showDrivers. The
 * handlers share two lists: drivers holds every fetched driver, and filteredDrivers holds the
 * matches of the latest search. Tap positions are looked up in filteredDrivers once it has at
 * least one entry, otherwise in drivers. Each data change builds a new adapter instead of updating
 * the old one.
 */
package com.cylelin.top4drivers.ui.diverjobs.homedriverjobs.find_drivers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.remote.model.driver.DriverDetails;
import app.remote.model.driver.FetchAllDriverResponse;
import app.remote.model.driver.PreferedVehicleItem;
import com.cylelin.top4drivers.utils.NetworkUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.diverjobs.ViewApplyDriverActivity;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.StringUtils;

import java.util.ArrayList;

public class FindDriversFragment extends BaseFragment
        implements FindDriversView, AdapterView.OnItemClickListener , TextWatcher, FindDriversAdapter.DriverCallListener {

    @BindView(R.id.mRecordText)
    TextView mRecordTV;

    /**
     * Null until the first text change; after that a new list is made on each keystroke.
     */
    private ArrayList<DriverDetails> filteredDrivers; // drivers matching the search text

    @BindView(R.id.driver_recycler_list)
    RecyclerView mDriverslist;

    /**
     * Position from the last tap on a call icon, read by dialDriver.
     */
    private int selectedPosition;

    @BindView(R.id.ed_search_driver)
    EditText edSearchDriver;

    private FindDriversAdapter adapter;
    /**
     * Filled by showDrivers and handed to the adapter without copying, so clearing it also empties
     * what a live adapter shows.
     */
    private ArrayList<DriverDetails> drivers = new ArrayList<>();


    private FindDriversPresenter presenter;


    /**
     * Reused scratch list for the tapped driver's preferred vehicles. It is cleared before each
     * fill so entries from an earlier tap don't carry over.
     */
    private ArrayList<PreferedVehicleItem> skills = new ArrayList<>();


    @Override
    public void showLoading() {
        showProgress(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showDrivers(Object data) {
        // Only a FetchAllDriverResponse is handled, and any other payload is ignored. A null data
        // list gives a short toast, and an empty one replaces the list with the no-data text.
        if (data instanceof FetchAllDriverResponse) {
            FetchAllDriverResponse response = (FetchAllDriverResponse) data;
            if (response.getData() != null) {
                drivers.clear();
                drivers.addAll(response.getData());

                if (drivers.size() > 0) {
                    mDriverslist.setLayoutManager(new LinearLayoutManager(getContext()));
                    adapter = new FindDriversAdapter(activity, drivers, this);
                    mDriverslist.setAdapter(adapter);
                    adapter.setItemClickListener(this);
                }
                else{
                    mDriverslist.setVisibility(View.GONE);
                    mRecordTV.setVisibility(View.VISIBLE);
                    mRecordTV.setText(getString(R.string.no_data));
                }
            } else {
                Toast.makeText(activity,"No Record Found",Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Attaching here, before the view exists, lets onViewCreated start the request
            // straight away.
            presenter = new FindDriversPresenter();
            presenter.attachView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The request started here is cancelled when the fragment goes, and its progress dialog with it.
     */
    @Override
    public void onDestroy() {
        presenter.detachView();
        hideLoading();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finddrivers, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Without a connection, the search box and the list are hidden, the no-internet text
            // is shown and no request starts. The search listener is added only when online.
            if (NetworkUtils.isConnected(activity)) {
                edSearchDriver.addTextChangedListener(this);
                // "1" goes into the request's active-status field.
                presenter.loadDrivers("1");
            } else {
                edSearchDriver.setVisibility(View.GONE);
                mDriverslist.setVisibility(View.GONE);
                mRecordTV.setVisibility(View.VISIBLE);
                mRecordTV.setText(getString(R.string.no_internet));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the driver at the tapped position and puts the whole object in the intent as
        // "Description". It then copies single fields into separate extras, including the vehicle
        // type of each preferred vehicle as a string list.
        Intent find_drivers = new Intent(getActivity(), ViewApplyDriverActivity.class);

        // Positions index filteredDrivers only when a search produced matches; with no search, or
        // with no match, they index drivers.
        find_drivers.putExtra("Description",(filteredDrivers != null && filteredDrivers.size() > 0) ? filteredDrivers.get(position):drivers.get(position));
        // Reading the extra back gives the driver just chosen, which is the source of the
        // single-value extras below.
        DriverDetails driver = (DriverDetails) find_drivers.getSerializableExtra("Description");
        skills.clear();
        skills.addAll(driver.getListPreferedVehicle());
        ArrayList<String> vehicleTypes = new ArrayList<>();
        for (PreferedVehicleItem skill : skills) vehicleTypes.add(skill.getVehicleType());
        find_drivers.putStringArrayListExtra("vehicleTypes", vehicleTypes);
        find_drivers.putExtra("drivername", driver.getDriverName());
        find_drivers.putExtra("driverExperience", driver.getExperience());
        find_drivers.putExtra("driverAddressOne", driver.getAddressDetails().getAddress1());
        find_drivers.putExtra("driverAddressTwo", driver.getAddressDetails().getAddress2());
        find_drivers.putExtra("driverAddressthree", driver.getAddressDetails().getAddress3());
        find_drivers.putExtra("driverEmail", driver.getAddressDetails().getEmailId());
        find_drivers.putExtra("drivernameMobile", driver.getAddressDetails().getMobileNumber());
        find_drivers.putExtra("driverAlternateNumber", driver.getAddressDetails().getAlternateNumber());
        find_drivers.putExtra("profileimage", driver.getDriverImage());
        find_drivers.putExtra("driverSalaryFrom", driver.getExpectSalaryFrom());
        find_drivers.putExtra("driverSalaryTo", driver.getExpectSalaryTo());
        startActivity(find_drivers);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Runs on each keystroke and builds a new list of the drivers whose lowercased name
        // contains the lowercased text, so "ra" matches both "Ravi" and "Kumar". An empty text
        // matches every driver, so clearing the box shows the full list again.
        filteredDrivers = new ArrayList<>();

        String text = s.toString().toLowerCase();
        filteredDrivers.clear();
        for (int i = 0; i < drivers.size(); i++) {
            String driversTitle = drivers.get(i).getDriverName().toLowerCase();
            if (driversTitle.contains(text) || drivers.get(i).getDriverName().toLowerCase().contains(text) || drivers.get(i).getDriverName().toLowerCase().contains(text)) {
                filteredDrivers.add(drivers.get(i));
            }
        }
        // A new adapter is set on each keystroke, bound to the new filtered list, with this
        // fragment handling both kinds of tap.
        mDriverslist.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FindDriversAdapter(activity, filteredDrivers, this);
        mDriverslist.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setItemClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCallClick(int ClickedItem) {
        // The position is stored before dialing because dialDriver reads it from the field.
        this.selectedPosition = ClickedItem;
        dialDriver();
    }

    private void dialDriver() {

        // The number comes from the same list the positions refer to; it is trimmed and prefixed
        // with "tel:".
        String number = "tel:" + ( (  filteredDrivers != null && filteredDrivers.size() > 0 ) ? filteredDrivers.get(selectedPosition).getAddressDetails().getMobileNumber().trim() : drivers.get(selectedPosition).getAddressDetails().getMobileNumber().trim());

        if (StringUtils.isNullOrBlank(number)) {
            DialogUtils.showToast(getContext(), "No mobile number provided to call");
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
