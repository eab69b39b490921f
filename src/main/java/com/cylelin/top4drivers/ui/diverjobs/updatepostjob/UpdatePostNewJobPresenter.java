/*
 * Drives the job edit screen. attachView stores the view and fetches the repository, and it must
 * run first because every other method dereferences both. loadJobDetails, loadMasterData and
 * loadCities fetch data using IDs from the screen. submitNewJob collects every form value from the
 * view, builds a JSON body and posts it. Each request is composed with
 * RxUtils.applyIoMainSchedulers(), and each non-null response goes to the one showResult(Object)
 * method, so the view must tell responses apart by type; errors and null responses go to
 * showError.
 */
package com.cylelin.top4drivers.ui.diverjobs.updatepostjob;

import com.google.gson.Gson;
import com.cylelin.top4drivers.app.AppController;
import com.cylelin.top4drivers.utils.DateUtils;
import com.cylelin.top4drivers.utils.RxUtils;

import app.ui.base.ListenerHolder;
import app.driver.api.RequirementRepository;
import app.driver.data.model.request.edit.EditRequestParser;
import app.driver.data.model.request.entity.EntityHolder;
import app.driver.data.model.request.city.FetchCityRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePostNewJobPresenter extends ListenerHolder<UpdatePostNewJobView> {
  UpdatePostNewJobView view;
  /**
   * Holds the last split selection; splitSelection writes holidays on every call, including when
   * it splits vehicles.
   */
  String[] holidays;
  String[] vehicles;

  private RequirementRepository repository;

  private JSONArray buildVehiclesJson() {
    JSONArray jsonArray = new JSONArray();
    // Example: "Car, Van" splits to "Car" and " Van"; the ID lookup trims each piece, but
    // Description keeps it as split.
    vehicles = splitSelection(view.getVehicles());
    // A first piece reading none selected, in any letter case, means no choice and gives an empty
    // array; an empty selection splits to one empty piece and still yields one entry.
    if (!vehicles[0].toUpperCase().equals("NONE SELECTED")) {
      try {
        for (int i = 0; i < vehicles.length; i++) {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("PreferedVehicle_Id", "0");
          jsonObject.put("VehicleId", view.getVehicleId(vehicles[i].trim()));
          jsonObject.put("Description", vehicles[i]);
          jsonObject.put("CreatedBy", "1");
          jsonObject.put("UpdatedBy", "1");
          jsonObject.put("Cust_ReqId", "0");
          jsonArray.put(jsonObject);
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }

    }
    return jsonArray;
  }

  private JSONArray buildHolidaysJson() {
    JSONArray jsonArray = new JSONArray();
    holidays = splitSelection(view.getHolidays());
    if (!holidays[0].toUpperCase().equals("NONE SELECTED")) {
      try {
        for (int i = 0; i < holidays.length; i++) {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("PreferedHoliday_Id", "0");
          jsonObject.put("CustID", "0");
          jsonObject.put("HolidayDescription", holidays[i]);
          jsonObject.put("CreatedBy", "1");
          jsonObject.put("UpdatedBy", "1");
          // HolidayID comes from DateUtils.getDayOfWeekNumber on the trimmed day name, while
          // HolidayDescription keeps the untrimmed piece.
          jsonObject.put("HolidayID", DateUtils.getDayOfWeekNumber(holidays[i].trim()));
          jsonArray.put(jsonObject);
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }

    }
    return jsonArray;
  }

  /**
   * Builds the body as {"Entity": {...}}. Any exception is caught here, including a
   * NullPointerException from splitting a null selection, and that leaves the outer object without
   * Entity.
   */
  private JSONObject buildRequestJson() {
    JSONObject jsonObject = new JSONObject();
    try {
      JSONObject jsonEntity = new JSONObject();

      jsonEntity.put("Cust_ReqId", view.getRequestId() + "");
      jsonEntity.put("CustomerId", "1");
      jsonEntity.put("Title", view.getJobTitle());
      jsonEntity.put("Description", "");
      jsonEntity.put("NoOfReq", view.getRequiredCount());
      jsonEntity.put("IsActive", "1");
      jsonEntity.put("FromSalary", view.getFromSalary());
      jsonEntity.put("ToSalary", view.getToSalary());
      jsonEntity.put("AddlnDescription", "");
      jsonEntity.put("Remarks", "");
      jsonEntity.put("AddlnRemarks", "");
      jsonEntity.put("CreatedBy", "1");
      jsonEntity.put("UpdatedBy", "1");
      // Vehicles are built before holidays, so after both calls holidays holds the holiday split.
      jsonEntity.put("_ListPreferedVehicle", buildVehiclesJson());
      jsonEntity.put("_ListPreferedHoliday", buildHolidaysJson());
      jsonEntity.put("WorkingFromTime", view.getWorkingFromTime());
      jsonEntity.put("WorkingToTime", view.getWorkingToTime());
      // isTemporary returns an int, so the entity carries a number here, not a boolean.
      jsonEntity.put("IsTemporary", view.isTemporary());
      jsonEntity.put("ValidityFrom", view.getValidityFrom());
      jsonEntity.put("ValidityTo", view.getValidityTo());
      jsonEntity.put("PreferedState", view.getStateId());
      jsonEntity.put("PreferedCity", view.getCityId());
      jsonEntity.put("MobileNo", AppController.getInstance().getPrefs().getUserMobileNo());


      jsonObject.put("Entity", jsonEntity);

    } catch (Exception e) {
      e.printStackTrace();
    }
    return jsonObject;
  }

  // Also stores the result in holidays.
  public String[] splitSelection(String selection) {
    // String.split drops trailing empty pieces, so "Car," gives one element, while a null
    // selection throws.
    String[] SplitText = selection.split(",");
    holidays = SplitText;
    return SplitText;
  }

  public void submitNewJob() {
    // hideLoading is called as the request starts, and showLoading is called once it ends, in both
    // the success and error paths.
    view.hideLoading();
    JSONObject jsonObject = buildRequestJson();
    String strigRequest = jsonObject.toString();
    // The JSON string is parsed back with Gson, so the repository receives a typed EntityHolder
    // built from the same keys.
    EntityHolder entityHolder = new Gson().fromJson(strigRequest, EntityHolder.class);

    repository.updateCustRequirement(entityHolder)
        .compose(RxUtils.applyIoMainSchedulers())
        .subscribe(response -> {
          // The callbacks run later, so the view is checked for null before use.
          if (view != null) {
            if (response != null) {
              view.showResult(response);
            } else {
              view.showError("Something went wrong!");
            }
            view.showLoading();
          }
        }, throwable -> {
          if (view != null) {
            view.showError(throwable.getMessage());
            view.showLoading();
          }
        });
  }

  public void loadJobDetails() {
    view.hideLoading();
    EditRequestParser editRequestParser = new EditRequestParser();
    editRequestParser.setCustReqId(view.getRequestId());

    repository.fetchCustomerReqById(editRequestParser)
        .compose(RxUtils.applyIoMainSchedulers())
        .subscribe(response -> {
          if (view != null) {
            if (response != null) {
              view.showResult(response);
            } else {
              view.showError("Something went wrong!");
            }
            view.showLoading();
          }
        }, throwable -> {
          if (view != null) {
            view.showError(throwable.getMessage());
            view.showLoading();
          }
        });
  }

  /**
   * Unlike the other loaders, this one does not call hideLoading first, yet it still calls
   * showLoading when done; cities are requested by the state master ID.
   */
  public void loadCities() {
    FetchCityRequest fetchCityRequest = new FetchCityRequest();
    fetchCityRequest.setMasterId(view.getStateMasterId());
    repository.fetchMasterById(fetchCityRequest)
        .compose(RxUtils.applyIoMainSchedulers())
        .subscribe(response -> {
          if (view != null) {
            if (response != null) {
              view.showResult(response);
            } else {
              view.showError("Something went wrong!");
            }
            view.showLoading();
          }
        }, throwable -> {
          if (view != null) {
            view.showError(throwable.getMessage());
            view.showLoading();
          }
        });
  }

  public void loadMasterData() {
    view.hideLoading();
    repository.fetchAllMasters()
        .compose(RxUtils.applyIoMainSchedulers())
        .subscribe(response -> {
          if (view != null) {
            if (response != null) {
              view.showResult(response);
            } else {
              view.showError("Something went wrong!");
            }
            view.showLoading();
          }
        }, throwable -> {
          if (view != null) {
            view.showError(throwable.getMessage());
            view.showLoading();
          }
        });
  }

  /**
   * Must be called before any other method; the repository is taken from AppController here, not
   * at construction.
   */
  public void attachView(UpdatePostNewJobView updatePostNewJobView) {
    this.view = updatePostNewJobView;
    this.repository = AppController.getInstance().getRequirementApi();
  }
}
