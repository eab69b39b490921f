/*
 * Gson model for the job record returned under "Data" in UpdatePostJobResponse. It uses the same
 * JSON keys as EditDriverJobData except PreferedStateName and PreferedCityName. Both nested lists
 * are declared with element type Object, so Gson builds their contents from generic JSON values
 * instead of typed items. The class has no getters, so its state is read only by toString. The
 * response's own toString calls that method.
 */
package app.driver.jobupdate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditData {

	@SerializedName("Description")
	private String description;

	@SerializedName("UpdatedDate")
	private Object updatedDate;

	/**
	 * With element type Object, each JSON object in this array becomes a string-keyed map and each
	 * number becomes a Double. Changing the element type to a typed class would therefore change
	 * what toString prints.
	 */
	@SerializedName("_ListPreferedVehicle")
	private List<Object> preferedVehicles;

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
	 * The salary bounds are ints: an absent key gives 0, and a fractional JSON number fails
	 * parsing.
	 */
	@SerializedName("FromSalary")
	private int fromSalary;

	@SerializedName("ValidityFrom")
	private String validityFrom;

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

	/**
	 * Built the same way as the vehicle list: generic maps, or null when the key is missing.
	 */
	@SerializedName("_ListPreferedHoliday")
	private List<Object> preferedHolidays;

	@SerializedName("WorkingFromTime")
	private String workingFromTime;

	@SerializedName("Holiday")
	private Object holiday;

	@SerializedName("AddlnRemarks")
	private String addlnRemarks;

	@SerializedName("CreatedDate")
	private String createdDate;

	@SerializedName("NoOfReq")
	private int noOfReq;

	@SerializedName("WorkingToTime")
	private String workingToTime;
	
	/**
	 * The output nests the two lists as printed maps, so each element shows its raw JSON keys.
	 */
	@Override
 	public String toString(){
		return 
			"EditData{" + 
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
			",noOfReq = '" + noOfReq + '\'' + 
			",workingToTime = '" + workingToTime + '\'' + 
			"}";
		}
}
