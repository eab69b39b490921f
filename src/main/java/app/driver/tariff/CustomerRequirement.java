/*
 * Gson model for one record in RequirementListResponse's Data list, using the same 27 JSON keys as
 * EditDriverJobData. With no imports, the nested list types resolve to this package's
 * PreferedVehicleItem and HolidayItem rather than the jobdetail classes of the same names. Callers
 * read it through getters. getCustReqId exposes the requirement id, while the state and city ids
 * have no getters here.
 */
package app.driver.tariff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One customer requirement (a posted driver job); Serializable so it can be passed along whole, which needs its nested
 * items to be Serializable too.
 */
public class CustomerRequirement implements Serializable{

	/**
	 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
	 * removing or retyping any field makes records serialized before the change fail to
	 * deserialize.
	 */
	@SerializedName("Description")
	private String description;

	/**
	 * Typed Object, so the runtime value Gson chooses (String, Double, list, map or null) is what
	 * Java serialization writes with the record.
	 */
	@SerializedName("UpdatedDate")
	private Object updatedDate;

	/**
	 * Gson builds an ArrayList here, which serializes together with its elements. The list is null
	 * when the key is absent.
	 */
	@SerializedName("_ListPreferedVehicle")
	private List<PreferedVehicleItem> preferedVehicles;

	@SerializedName("IsTemporary")
	private boolean temporary;

	@SerializedName("PreferedState")
	private int preferedState;

	@SerializedName("UpdatedBy")
	private int updatedBy;

	@SerializedName("ValidityTo")
	private String validityTo;

	@SerializedName("IsActive")
	private boolean active;

	@SerializedName("Remarks")
	private String remarks;

	/**
	 * An absent FromSalary or ToSalary gives 0. A fractional JSON number fails Gson's int parsing
	 * for the whole list response.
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

	/**
	 * The value returned by getCustReqId; it is 0 when Cust_ReqId is missing.
	 */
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

	/**
	 * Resolves to app.driver.tariff.HolidayItem and follows the same null-or-ArrayList rule as the
	 * vehicle list.
	 */
	@SerializedName("_ListPreferedHoliday")
	private List<HolidayItem> preferedHolidays;

	@SerializedName("WorkingFromTime")
	private String workingFromTime;

	@SerializedName("Holiday")
	private Object holiday;

	@SerializedName("AddlnRemarks")
	private String addlnRemarks;

	@SerializedName("CreatedDate")
	private String createdDate;

	/**
	 * Defaults to 0 when NoOfReq is absent.
	 */
	@SerializedName("NoOfReq")
	private int noOfReq;

    /**
     * Display text for the city; the numeric PreferedCity id has no getter in this class.
     */
    @SerializedName("PreferedCityName")
    private String preferedCityName;

	@SerializedName("WorkingToTime")
	private String workingToTime;

    public int getCustReqId() {
        return custReqId;
    }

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
     * Returns false when IsTemporary is absent.
     */
    public boolean getTemporary(){
        return temporary;
    }
	
	@Override
 	public String toString(){
		// Log output carries the literal prefix below rather than the class name. Nested items
		// print through the tariff item classes' toString.
		return 
			"TariffBranchDataItem{" + 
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
