/*
 * Lists vehicle types in sticky-header sections, filters them by typed text and returns the tapped
 * type to the caller. onCreate reads the isFromSignUp and type extras, wires up the list and asks
 * VehiclePresenter to load. The grouped sections come back through onVehiclesLoaded, which keeps
 * all of them for sign-up, or else only the first section whose key contains the requested type.
 * Each keystroke filters the stored sections again through filterVehicles and showVehicles.
 * Tapping a vehicle ends the screen with RESULT_OK and the vehicle's category and type as extras.
 */
package com.cylelin.top4drivers.ui.vehiclelist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.cylelin.top4drivers.R;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.ui.signup.VehicleAdapter;
import com.cylelin.top4drivers.utils.DialogUtils;
import com.cylelin.top4drivers.utils.StringUtils;

import app.ui.base.BaseActivity;
import app.ui.base.MainThreadDispatcher;
import app.remote.model.vehicle.VehicleType;
import app.util.ItemGrouper;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class VehicleActivity extends BaseActivity implements VehicleView, VehicleAdapter.SelectionListener, TextWatcher {
  private VehiclePresenter presenter;
   private VehicleAdapter adapter;
  private StickyHeaderGridLayoutManager layoutManager;
   @BindView(R.id.recyclerview)
  RecyclerView recyclerview;

  @BindView(R.id.editText)
  EditText editText;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.tv_tool_title)
  TextView tvToolTitle;

  @BindView(R.id.tv_done)
  TextView tvDone;

  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  private VehicleType selectedVehicle;
  private Dialog progressDialog;
  private boolean isFromSignUp;
  private MainThreadDispatcher eventBus;
  private String vehicleType;
  /**
   * Sections kept from the load and used as the base list for every search. In sign-up mode,
   * showVehicles reorders this list in place the first time it is displayed.
   */
  private List<Pair<String, List<VehicleType>>> categories=new ArrayList<>();

  /**
   * Reports a cancelled result with an empty data intent; both back paths use it.
   */
  private void setCancelledResult() {
    Intent cancelledIntent = new Intent();
    setResult(RESULT_CANCELED, cancelledIntent);
  }

  /**
   * Within each section, keeps the vehicles whose type contains the query, ignoring case, copies
   * them into new VehicleType objects and regroups them with ItemGrouper. Any section with a null
   * or empty vehicle list makes the whole result null, which showVehicles shows as no data.
   * Example: the query "SE" matches the type "Sedan".
   */
  private List<Pair<String, List<VehicleType>>> filterVehicles(List<Pair<String, List<VehicleType>>> categories, final String query) {
    List<Pair<String, List<VehicleType>>> categs = new ArrayList<>();

    for (int j = 0, size1 = categories.size(); j < size1; j++) {
      Pair<String, List<VehicleType>> category = categories.get(j);
      List<VehicleType> filteredList = new ArrayList<>();
      List<VehicleType> vehicles = category.second;

      if (vehicles == null || vehicles.size() == 0) {
        return null;
      }

      for (int i = 0, size = vehicles.size(); i < size; i++) {
        VehicleType vehicle = vehicles.get(i);

        if (vehicle != null && !StringUtils.isNullOrBlank(vehicle.getVehicleType()) && vehicle.getVehicleType().toLowerCase().contains(query.toLowerCase())) {
          filteredList.add(new VehicleType(vehicle.getVehicleType(), vehicle.getVehicleCategory()));
        }
      }

      List<Pair<String, List<VehicleType>>> newCategs = ItemGrouper.groupByKey(filteredList);
      categs.addAll(newCategs);
    }
    return categs;
  }

  public static Intent createIntent(Context context, boolean isFromSignUp, String vehicleType) {
    return new Intent(context, VehicleActivity.class)
            .putExtra("isFromSignUp", isFromSignUp)
            .putExtra("type", vehicleType);
  }



  private void showVehicles(List<Pair<String, List<VehicleType>>> categories) {
    if (categories != null && categories.size() > 0) {
      List<Pair<String,List<VehicleType>>> categoryCopy=new ArrayList<>();
      recyclerview.setVisibility(View.VISIBLE);
      tvNoData.setVisibility(View.GONE);
      categoryCopy.addAll(categories);
      // from sign-up, the second and third sections swap places
      if(isFromSignUp) {
        // The copy preserves the original third section, which the first set overwrites. Sections
        // A, B, C, D become A, C, B, D; with two or fewer sections nothing moves.
        if (categories.size()>2) {
          categories.set(2, categories.get(1));
          categories.set(1, categoryCopy.get(2));
        }
      }
      adapter.setSections(categories);
    } else {
      recyclerview.setVisibility(View.GONE);
      tvNoData.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showError(String message) {
    // A null or empty message is replaced by a fixed text; the OK click does nothing more.
    DialogUtils.showOkMessageDialog(this, false, message == null || message.isEmpty() ? "Something went wrong" : message, new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });
  }

  @Override
  public void onVehicleChecked(VehicleType vehicle) {
    selectedVehicle = vehicle;
    // selectedVehicle is updated even for null, but a null choice leaves the screen open.
    if (vehicle == null) return;

    Intent data = new Intent();
    data.putExtra("veh_category", selectedVehicle.getVehicleCategory());
    data.putExtra("veh_type", selectedVehicle.getVehicleType());
    // The caller reads the choice back under veh_category and veh_type.
    setResult(RESULT_OK, data);
    finish();
  }

  @Override
  public void showLoading() {
    // Dismisses the progress dialog if it is showing; the presenter calls this once a load
    // finishes.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onVehiclesLoaded(List<Pair<String, List<VehicleType>>> categories) {
    if(!isFromSignUp) {
      for (int i = 0; i < categories.size(); i++) {
        // Substring match on the section key; with the default empty type, the first section
        // matches. If no section matches, the stored list stays empty and the no-data text shows.
        if (categories.get(i).first.contains(vehicleType)) {
          this.categories.add(categories.get(i));
          break;
        }
      }
      categories=this.categories;
    }else {
      this.categories=categories;
    }

    showVehicles(categories);
  }

  @Override
  public void onVehicleTypeSelected(VehicleType vehicleType) {

  }

  @Override
  public void hideLoading() {
    // Shows the progress dialog, creating it first if absent; the presenter calls this before
    // fetching.
    if (progressDialog == null)
      progressDialog = DialogUtils.createProgressDialog(this);

    progressDialog.show();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    setCancelledResult();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vehicle);
    ButterKnife.bind(this);
    eventBus = AppController.getInstance().getBus();
    eventBus.register(this);
    AppController.getInstance().getPrefs();
    if(getIntent().getExtras()!=null) {
      isFromSignUp = getIntent().getExtras().getBoolean("isFromSignUp",false);
      // Missing extras leave isFromSignUp false and vehicleType null; when extras are present, the
      // type defaults to an empty string.
      vehicleType = getIntent().getExtras().getString("type","");
    }
    presenter = new VehiclePresenter();
    presenter.attachView(this);
    progressDialog = DialogUtils.createProgressDialog(this);
    // One span, with getSpanSize returning 1 for every item, gives a single-column list.
    layoutManager = new StickyHeaderGridLayoutManager(1);
    layoutManager.setHeaderBottomOverlapMargin(10);
    layoutManager.setSpanSizeLookup(new StickyHeaderGridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int section, int position) {
        return 1;
      }
    });

    recyclerview.setLayoutManager(layoutManager);
    adapter = new VehicleAdapter(this, this);
    recyclerview.setAdapter(adapter);
    editText.addTextChangedListener(this);

    presenter.loadVehicles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @Override
  protected void onPause() {
    super.onPause();
    eventBus.unregister(this);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String searchQuery = s.toString();
    // A blank query restores the stored sections and the list without going back through
    // showVehicles, which would swap the stored sections again.
    if (StringUtils.isNullOrBlank(searchQuery)) {

      if (categories != null) {
        if (categories != null && categories.size() > 0) {
          recyclerview.setVisibility(View.VISIBLE);
          tvNoData.setVisibility(View.GONE);
          adapter.setSections(categories);
        }
      }

      return;
    }

    // A non-blank query filters the stored sections rather than the list on screen, so deleting
    // characters widens the results again.
    List<Pair<String, List<VehicleType>>> filteredCategories = filterVehicles(categories, s.toString());
    showVehicles(filteredCategories);


  }

  @OnClick({R.id.img_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      // Only the back image has a case; tv_done clicks also arrive here through the binding and
      // match none.
      case R.id.img_back:
        super.onBackPressed();
        setCancelledResult();
        break;
    }
  }
}
