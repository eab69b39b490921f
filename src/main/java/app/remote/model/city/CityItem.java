/*
 * Gson data holder for one city entry of a list response. Gson fills the private fields from their
 * serialized keys, and callers read only the description, master ID and reference ID through
 * getters. toString renders every field for logging.
 */
package app.remote.model.city;

import com.google.gson.annotations.SerializedName;

public class CityItem{

	@SerializedName("TypeID")
	private int typeId;

	/**
	 * Typed Object, so Gson accepts any JSON value here, including null, without a type mismatch.
	 */
	@SerializedName("UpdatedBy")
	private Object updatedBy;

	@SerializedName("CreatedBy")
	private Object createdBy;

	@SerializedName("Description")
	private String description;

	@SerializedName("AddlnDescription")
	private Object addlnDescription;

	@SerializedName("Remarks")
	private Object remarks;

	@SerializedName("UpdatedDate")
	private Object updatedDate;

	@SerializedName("AddlnRemarks")
	private Object addlnRemarks;

	@SerializedName("CreatedDate")
	private String createdDate;

	@SerializedName("MasterID")
	private int masterId;

	/**
	 * Read by getRefId; a missing key leaves the int at 0.
	 */
	@SerializedName("RefID")
	private int refId;

	public String getDescription(){
		return description;
	}

	public int getMasterId() {
		return masterId;
	}

	public int getRefId() {
		return refId;
	}

	@Override
 	public String toString(){
		// The label reads "CityDataItem", not the class name.
		return 
			"CityDataItem{" + 
			"typeID = '" + typeId + '\'' + 
			",updatedBy = '" + updatedBy + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",description = '" + description + '\'' + 
			",addlnDescription = '" + addlnDescription + '\'' + 
			",remarks = '" + remarks + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",addlnRemarks = '" + addlnRemarks + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",masterID = '" + masterId + '\'' + 
			",refID = '" + refId + '\'' + 
			"}";
		}
}
