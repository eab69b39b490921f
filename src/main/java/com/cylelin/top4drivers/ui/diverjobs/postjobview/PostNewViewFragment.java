/*
 * Shows the details of one posted job and lets the user open its driver list, edit it or delete
 * it. onViewCreated binds the views, creates a PostJobPresenter with this fragment as its view,
 * reads the CustomerRequirement from the host activity's intent and fills in each field. The
 * options menu sends delete through the presenter and edit to UpdatePostNewJobActivity, and the
 * presenter's callbacks drive the progress dialog and toasts.
 */
package com.cylelin.top4drivers.ui.diverjobs.postjobview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.ui.diverjobs.driverjoblist.DriverJobListFragment;
import com.cylelin.top4drivers.ui.diverjobs.updatepostjob.UpdatePostNewJobActivity;
import com.cylelin.top4drivers.utils.DateUtils;

import app.ui.base.BaseFragment;
import app.driver.tariff.CustomerRequirement;
import delete.response.DeleteResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PostNewViewFragment extends BaseFragment implements PostNewView {
  private PostJobPresenter presenter;
  private CustomerRequirement postJob;

  @BindView(R.id.valid_layout) LinearLayout validLayout;
  @BindView(R.id.job_title) TextView mJobtTxt;
  @BindView(R.id.driver_jobsreq_count) TextView mCountTxt;
  @BindView(R.id.select_state) TextView mStateTxt;
  @BindView(R.id.select_city) TextView mCityTxt;
  @BindView(R.id.msalary_txt) TextView mSalaryTxt;
  @BindView(R.id.mworking_txt) TextView mWorkingTxt;
  @BindView(R.id.mholiday_txt) TextView mHolidayTxt;
  @BindView(R.id.mVehicle_txt) TextView mVehicletxt;
  @BindView(R.id.mholiday_type) TextView mHolidayType;
  @BindView(R.id.mvalidty_txt) TextView mValidTxt;
  @BindView(R.id.mDriver_job_btn) Button mbuttonTxt;

  private String holidayText = "";
  private String vehicleText = "";
  /**
   * Both formatters are created once per fragment in the constructor and are used only by
   * formatTime.
   */
  private SimpleDateFormat dateParser;
  private SimpleDateFormat timeFormatter;

  public PostNewViewFragment() {
    // The stored time is 24-hour ("18:30"); it is shown in the 12-hour "hh" pattern with an AM/PM
    // marker ("06:30 PM").
    this.dateParser = new SimpleDateFormat("HH:mm");
    this.timeFormatter = new SimpleDateFormat("hh:mm a");
  }

  /**
   * Parses a 24-hour time and reformats it in 12-hour form; on a ParseException it prints the
   * trace and returns null, which the string concatenation in onViewCreated renders as "null". A
   * null argument is not caught, because DateFormat.parse throws NullPointerException for it.
   */
  public String formatTime(String time) {
    String fTime = null;
    try {
      fTime = this.timeFormatter.format(this.dateParser.parse(time));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return fTime;
  }

  @Override
  public void showError(String error) {
  }

  @Override
  public void showLoading() {
    // Called by the presenter after a delete response or error, so it closes the dialog that
    // hideLoading opened.
    dismissProgress();
  }

  @Override
  public void showResult(Object object) {
    // Only DeleteResponse results are handled; a response code of 1 shows the server message as a
    // toast, and any other code shows nothing.
    if (object instanceof DeleteResponse) {
      DeleteResponse deleteResponse = (DeleteResponse) object;
      if (object == null) {
        Toast.makeText(this.activity, "Unable to process your request", Toast.LENGTH_SHORT).show();
      } else if (deleteResponse.getResponseCode() == 1) {
        Toast.makeText(this.activity, deleteResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void hideLoading() {
    // Opened by the presenter just before the delete request starts.
    showProgress(getString(R.string.loading));
  }

  @OnClick(R.id.mDriver_job_btn) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.mDriver_job_btn:
        // The job and its id go to DriverJobListFragment under "Driver_list" and "Cust_ReqId"; the
        // cast requires the host to be PostJobViewActivity.
        if (this.postJob != null) {
          Bundle bundle = new Bundle();
          DriverJobListFragment driverJobListFragment = new DriverJobListFragment();
          bundle.putSerializable("Driver_list", this.postJob);
          bundle.putSerializable("Cust_ReqId", this.postJob.getCustReqId());
          driverJobListFragment.setArguments(bundle);
          ((PostJobViewActivity) this.activity).replaceFragment(driverJobListFragment, "", true);
          return;
        }
        Toast.makeText(this.activity, "No Records Found", Toast.LENGTH_SHORT).show();
        return;
      default:
        return;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not called
    // for the toolbar menu.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // The menu is inflated with the activity's inflater, not the one passed in.
    this.activity.getMenuInflater().inflate(R.menu.menu_pop_up, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_postnew, container, false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar home item finishes the activity, then the switch below still runs.
    if (item.getItemId() == android.R.id.home) {
      this.activity.finish();
    }
    switch (item.getItemId()) {
      case R.id.delete:
        deletePost();
        this.activity.finish();
        return true;
      case R.id.edit:
        Bundle mBundle = new Bundle();
        // UpdatePostNewJobActivity gets only the id and the IS_EDIT flag, not the whole
        // CustomerRequirement.
        mBundle.putInt("Cust_ReqId", this.postJob.getCustReqId());
        mBundle.putBoolean("IS_EDIT", true);
        startActivity(
            new Intent(this.activity, UpdatePostNewJobActivity.class).putExtras(mBundle));
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // Data comes from the host activity's intent, the same "list_post" extra the activity read,
    // not from fragment arguments.
    Intent intent = getActivity().getIntent();
    // A fresh presenter is created on each view creation and is bound before any menu item can
    // call deletePost.
    this.presenter = new PostJobPresenter();
    this.presenter.setView(this);
    this.postJob = (CustomerRequirement) intent.getExtras().getSerializable("list_post");
    this.mJobtTxt.setText(this.postJob.getTitle());
    this.mCountTxt.setText("" + this.postJob.getNoOfReq());
    this.mStateTxt.setText(this.postJob.getPreferedStateName());
    if (this.postJob.getPreferedCityName() == null
        || !this.postJob.getPreferedCityName().equals("")) {
      this.mCityTxt.setText(this.postJob.getPreferedCityName());
    } else {
      this.mCityTxt.setText("No City To Choose");
    }
    // For example, a range of 10000 to 15000 shows "₹ 10000 to ₹ 15000".
    this.mSalaryTxt.setText("₹ " + this.postJob.getFromSalary() + " to ₹ " + this.postJob.getToSalary());
    this.mWorkingTxt.setText(formatTime(this.postJob.getWorkingFromTime()) + " to " + formatTime(
        this.postJob.getWorkingToTime()));
    this.holidayText = "";
    this.vehicleText = "";
    // Holiday ids become day names via DateUtils and are joined by commas without spaces, so three
    // holidays give "A,B,C" in list order; an empty list leaves the text empty.
    for (int i = 0; i < this.postJob.getPreferedHolidays().size(); i++) {
      // holidayText and vehicleText are fields that keep their old value, so they are cleared
      // above before a second onViewCreated on the same fragment (back from the driver list).
      if (i != 0) {
        this.holidayText = this.holidayText + ",";
      }
      this.holidayText = this.holidayText + DateUtils.getDayName(this.postJob.getPreferedHolidays().get(i).getHolidayId());
    }
    this.mHolidayTxt.setText(this.holidayText);
    // Vehicle types are joined the same way, for example "X,Y" for two vehicles.
    for (int i = 0; i < this.postJob.getPreferedVehicles().size(); i++) {
      if (i != 0) {
        this.vehicleText = this.vehicleText + ",";
      }
      this.vehicleText = this.vehicleText + this.postJob.getPreferedVehicles().get(i).getVehicleType();
    }
    this.mVehicletxt.setText(this.vehicleText);
    // Temporary posts show the validity range; permanent ones hide that row.
    if (this.postJob.getTemporary()) {
      this.validLayout.setVisibility(View.VISIBLE);
      this.mValidTxt.setText(DateUtils.reformatInputDate(this.postJob.getValidityFrom()) + " to "
          + DateUtils.reformatInputDate(this.postJob.getValidityTo()));
      this.mHolidayType.setText("Temporary");
      // Returning here skips the permanent branch below, so a temporary job never sets "Permanent"
      // or hides the row.
      return;
    }
    this.mHolidayType.setText("Permanent");
    this.validLayout.setVisibility(View.GONE);
  }

  /**
   * The activity finishes right after a delete starts, so the progress dialog goes with it rather
   * than with the answer that arrives later.
   */
  @Override
  public void onDestroy() {
    dismissProgress();
    super.onDestroy();
  }

  public void deletePost() {
    // presenter is set only in onViewCreated, so calling this before the view exists throws a
    // NullPointerException.
    this.presenter.deletePostJob(this.postJob.getCustReqId());
  }
}
