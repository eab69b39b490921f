/*
 * Gson model for one job record, carried in EditDriverJobResponse under "Data". Gson fills the
 * private fields by reflection using their SerializedName keys. The Java field names can change
 * freely, but each key string must match the server's JSON exactly, including case and leading
 * underscores. The nested vehicle and holiday arrays become lists of this package's
 * PreferedVehicleItem and HolidayItem. Callers read values through the getters, and fields without
 * a getter appear only in toString.
 */
package app.driver.jobdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditDriverJobData {

    @SerializedName("Description")
    private String description;

    /**
     * Declared Object so Gson accepts any JSON type here. It becomes null, a String, a Double, a
     * Boolean, a list or a map. Being private with no getter, it is read only by toString.
     */
    @SerializedName("UpdatedDate")
    private Object updatedDate;

    /**
     * With no import, the element type is app.driver.jobdetail.PreferedVehicleItem. A missing or
     * null key leaves this list null rather than empty, so check it before iterating.
     */
    @SerializedName("_ListPreferedVehicle")
    private List<PreferedVehicleItem> preferedVehicles;

    @SerializedName("IsTemporary")
    private boolean temporary;

    /**
     * Holds a numeric id; the readable name arrives separately under PreferedStateName.
     */
    @SerializedName("PreferedState")
    private int preferedState;

    @SerializedName("UpdatedBy")
    private int updatedBy;

    /**
     * The validity dates stay as raw strings with no parsing, so their format is whatever the
     * server sends.
     */
    @SerializedName("ValidityTo")
    private String validityTo;

    @SerializedName("IsActive")
    private boolean active;

    @SerializedName("Remarks")
    private String remarks;

    /**
     * Both salary bounds are int. An absent key gives 0, and a JSON value such as 1.5 fails Gson's
     * int parsing, which fails the whole response.
     */
    @SerializedName("FromSalary")
    private int fromSalary;

    @SerializedName("ValidityFrom")
    private String validityFrom;

    @SerializedName("PreferedStateName")
    private String preferedStateName;

    @SerializedName("CreatedBy")
    private int createdBy;

    @SerializedName("AddlnDescription")
    private String addlnDescription;

    @SerializedName("Cust_ReqId")
    private int custReqId;

    @SerializedName("ToSalary")
    private int toSalary;

    @SerializedName("Title")
    private String title;

    @SerializedName("PreferedCity")
    private int preferedCity;

    @SerializedName("CustomerId")
    private int customerId;

    @SerializedName("_ListPreferedHoliday")
    private List<HolidayItem> preferedHolidays;

    @SerializedName("WorkingFromTime")
    private String workingFromTime;

    /**
     * Typed Object for the same reason as updatedDate, so its runtime type depends on the JSON
     * value.
     */
    @SerializedName("Holiday")
    private Object holiday;

    @SerializedName("AddlnRemarks")
    private String addlnRemarks;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("PreferedCityName")
    private String preferedCityName;

    /**
     * Defaults to 0 when NoOfReq is absent, so a 0 cannot be told apart from a missing count.
     */
    @SerializedName("NoOfReq")
    private int noOfReq;

    @SerializedName("WorkingToTime")
    private String workingToTime;

    public int getFromSalary() {
        return fromSalary;
    }

    public List<HolidayItem> getPreferedHolidays() {
        return preferedHolidays;
    }

    public List<PreferedVehicleItem> getPreferedVehicles() {
        return preferedVehicles;
    }

    public int getNoOfReq() {
        return noOfReq;
    }

    public String getPreferedCityName(){
        return preferedCityName;
    }

    public String getPreferedStateName() {
        return preferedStateName;
    }

    public int getPreferedState() {
        return preferedState;
    }

    public int getPreferedCity() {
        return preferedCity;
    }

    public String getTitle() {
        return title;
    }

    public int getToSalary() {
        return toSalary;
    }

    public String getValidityFrom() {
        return validityFrom;
    }

    public String getValidityTo() {
        return validityTo;
    }

    public String getWorkingFromTime() {
        return workingFromTime;
    }

    public String getWorkingToTime() {
        return workingToTime;
    }

    /**
     * Returns false when IsTemporary is absent, which is Gson's default for a primitive boolean.
     */
    public boolean getTemporary(){
        return temporary;
    }
	
	@Override
 	public String toString(){
		// Log output begins with the literal prefix below, so search logs by that text. Null
		// fields print as null, and the lists print through their elements' toString.
		return 
			"LivetrackDataItem{" + 
			"description = '" + description + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",isActive = '" + active + '\'' +
			",validityTo = '" + validityTo + '\'' +
			",_ListPreferedVehicle = '" + preferedVehicles + '\'' + 
			",isTemporary = '" + temporary + '\'' +
			",preferedState = '" + preferedState + '\'' + 
			",updatedBy = '" + updatedBy + '\'' + 
			",remarks = '" + remarks + '\'' + 
			",fromSalary = '" + fromSalary + '\'' + 
			",validityFrom = '" + validityFrom + '\'' + 
			",preferedStateName = '" + preferedStateName + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",addlnDescription = '" + addlnDescription + '\'' + 
			",cust_ReqId = '" + custReqId + '\'' +
			",toSalary = '" + toSalary + '\'' +
			",title = '" + title + '\'' +
			",preferedCity = '" + preferedCity + '\'' + 
			",customerId = '" + customerId + '\'' +
			",workingFromTime = '" + workingFromTime + '\'' + 
			",_ListPreferedHoliday = '" + preferedHolidays + '\'' + 
			",holiday = '" + holiday + '\'' + 
			",addlnRemarks = '" + addlnRemarks + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",preferedCityName = '" + preferedCityName + '\'' + 
			",noOfReq = '" + noOfReq + '\'' + 
			",workingToTime = '" + workingToTime + '\'' + 
			"}";
		}
}
