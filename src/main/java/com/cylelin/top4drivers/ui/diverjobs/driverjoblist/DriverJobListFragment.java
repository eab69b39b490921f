/*
 * Loads the applicants for one job and shows them as a plain text list. onViewCreated builds a
 * request from the "Cust_ReqId" argument, shows a progress dialog and subscribes to the
 * requirement API. On success, showApplicants keeps the returned items and builds the row labels
 * in the same order. On failure, the error message is shown in a toast. Both paths dismiss the
 * progress dialog. A tap uses the row position to read back the matching item and passes its
 * details to ViewApplyDriverActivity as flat extras.
 */
package com.cylelin.top4drivers.ui.diverjobs.driverjoblist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.base.BaseFragment;
import app.driver.data.model.request.driverjob.FetchDriverJobRequest;
import app.driver.preferredvehicle.DriverDetails;
import app.driver.preferredvehicle.DriverJobDataItem;
import app.driver.preferredvehicle.DriverJobResponse;
import app.driver.preferredvehicle.PreferedVehicleItem;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.diverjobs.ViewApplyDriverActivity;
import com.cylelin.top4drivers.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the drivers who applied for the job passed as "Cust_ReqId"; a tap opens the applicant.
 */
public class DriverJobListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private ListView driverList;
    private TextView recordText;
    /**
     * Kept in the same order as the adapter's rows, so a list position is also an index here; it
     * stays empty until a non-empty reply arrives.
     */
    private List<DriverJobDataItem> applicants = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_job_list, container, false);
        driverList = view.findViewById(R.id.driver_job_list);
        recordText = view.findViewById(R.id.mRecordText);
        driverList.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FetchDriverJobRequest request = new FetchDriverJobRequest();
        // The argument must have been stored as an Integer under "Cust_ReqId".
        request.setCustReqId((Integer) getArguments().getSerializable("Cust_ReqId"));
        showProgress(getString(R.string.loading));
        // Both subscribe callbacks update views and close the progress dialog shown just before.
        AppController.getInstance().getRequirementApi().fetchApplyDriverByCustReqId(request).compose(RxUtils.applyIoMainSchedulers())
                .subscribe(this::showApplicants, throwable -> {
                    dismissProgress();
                    Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    private void showApplicants(DriverJobResponse response) {
        dismissProgress();
        // A null or empty list shows the no-data text and leaves any earlier adapter and applicant
        // list in place.
        if (response.getData() == null || response.getData().isEmpty()) {
            recordText.setVisibility(View.VISIBLE);
            recordText.setText(getString(R.string.no_data));
            return;
        }
        // This replaces the earlier list so that onItemClick indexes the rows currently shown.
        applicants = response.getData();
        List<String> names = new ArrayList<>();
        for (DriverJobDataItem applicant : applicants) {
            // Each row reads "name (experience)"; for example, name A with experience 2 gives "A
            // (2)".
            names.add(applicant.getDriverDetails().getDriverName() + " (" + applicant.getDriverDetails().getExperience() + ")");
        }
        driverList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions line up with applicants because the labels were built by walking this same
        // list in order.
        DriverDetails driver = applicants.get(position).getDriverDetails();
        Intent intent = new Intent(activity, ViewApplyDriverActivity.class);
        intent.putExtra("drivername", driver.getDriverName());
        intent.putExtra("driverExperience", driver.getExperience());
        // The address fields are copied one by one from the nested address details into separate
        // extras.
        intent.putExtra("driverAddressOne", driver.getAddressDetails().getAddress1());
        intent.putExtra("driverAddressTwo", driver.getAddressDetails().getAddress2());
        intent.putExtra("driverAddressthree", driver.getAddressDetails().getAddress3());
        intent.putExtra("driverEmail", driver.getAddressDetails().getEmailId());
        intent.putExtra("drivernameMobile", driver.getAddressDetails().getMobileNumber());
        intent.putExtra("driverAlternateNumber", driver.getAddressDetails().getAlternateNumber());
        intent.putExtra("profileimage", driver.getDriverImage());
        intent.putExtra("driverSalaryFrom", driver.getExpectSalaryFrom());
        intent.putExtra("driverSalaryTo", driver.getExpectSalaryTo());
        ArrayList<String> vehicleTypes = new ArrayList<>();
        // The preferred vehicles travel to the next screen only as a list of their type names.
        for (PreferedVehicleItem vehicle : driver.getListPreferedVehicle()) vehicleTypes.add(vehicle.getVehicleType());
        intent.putStringArrayListExtra("vehicleTypes", vehicleTypes);
        startActivity(intent);
    }
}
