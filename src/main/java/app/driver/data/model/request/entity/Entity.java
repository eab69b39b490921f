/*
 * Describes a record with a title, salary range, validity dates, working hours, preferred places
 * and audit fields, all keyed for Gson. It has no setters or getters, so its private fields can
 * only be filled or read through Gson's reflection, for example when an EntityHolder is parsed or
 * written.
 */
package app.driver.data.model.request.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Entity{

	@SerializedName("Description")
	private String description;

	@SerializedName("CreatedBy")
	private String createdBy;

	/**
	 * Cust_ReqId is a String here, whereas the other request bodies in this program declare it as
	 * an int.
	 */
	@SerializedName("Cust_ReqId")
	private String custReqId;

	@SerializedName("AddlnDescription")
	private String addlnDescription;

	@SerializedName("IsActive")
	private String isActive;

	@SerializedName("ToSalary")
	private String toSalary;

	@SerializedName("ValidityTo")
	private String validityTo;

	@SerializedName("Title")
	private String title;

	@SerializedName("PreferedCity")
	private String preferedCity;

	@SerializedName("CustomerId")
	private String customerId;

	@SerializedName("WorkingFromTime")
	private String workingFromTime;

	/**
	 * With Object as the element type, Gson turns each JSON object in these arrays into a map,
	 * each number into a Double and each string into a String.
	 */
	@SerializedName("_ListPreferedHoliday")
	private List<Object> preferedHolidayList;

	@SerializedName("_ListPreferedVehicle")
	private List<Object> preferedVehicleList;

	@SerializedName("IsTemporary")
	private String isTemporary;

	@SerializedName("PreferedState")
	private String preferedState;

	@SerializedName("UpdatedBy")
	private String updatedBy;

	@SerializedName("Remarks")
	private String remarks;

	@SerializedName("FromSalary")
	private String fromSalary;

	@SerializedName("AddlnRemarks")
	private String addlnRemarks;

	@SerializedName("NoOfReq")
	private String noOfReq;

	@SerializedName("WorkingToTime")
	private String workingToTime;

	@SerializedName("ValidityFrom")
	private String validityFrom;

	@SerializedName("MobileNo")
	private String mobileNo;

	/**
	 * Values print inside single quotes, so nulls show as 'null' and the two lists show their own
	 * toString text. mobileNo is not part of this text.
	 */
	@Override
 	public String toString(){
		return 
			"Entity{" + 
			"description = '" + description + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",cust_ReqId = '" + custReqId + '\'' +
			",addlnDescription = '" + addlnDescription + '\'' +
			",isActive = '" + isActive + '\'' + 
			",toSalary = '" + toSalary + '\'' + 
			",validityTo = '" + validityTo + '\'' + 
			",title = '" + title + '\'' + 
			",preferedCity = '" + preferedCity + '\'' + 
			",customerId = '" + customerId + '\'' +
			",workingFromTime = '" + workingFromTime + '\'' + 
			",_ListPreferedHoliday = '" + preferedHolidayList + '\'' + 
			",_ListPreferedVehicle = '" + preferedVehicleList + '\'' + 
			",isTemporary = '" + isTemporary + '\'' + 
			",preferedState = '" + preferedState + '\'' + 
			",updatedBy = '" + updatedBy + '\'' + 
			",remarks = '" + remarks + '\'' + 
			",fromSalary = '" + fromSalary + '\'' + 
			",addlnRemarks = '" + addlnRemarks + '\'' + 
			",noOfReq = '" + noOfReq + '\'' +
			",workingToTime = '" + workingToTime + '\'' + 
			",validityFrom = '" + validityFrom + '\'' + 
			"}";
		}
}
