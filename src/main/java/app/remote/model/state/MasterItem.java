/*
 * Gson data holder for one entry of a master lookup list: callers read the description, master ID
 * and type ID, and toString prints all fields. It mirrors CityItem except that CreatedDate and
 * RefID are typed Object, so any JSON value parses there.
 */
package app.remote.model.state;

import com.google.gson.annotations.SerializedName;

public class MasterItem{

	@SerializedName("TypeID")
	private int typeId;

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
	private Object createdDate;

	/**
	 * MasterID and TypeID are ints, so a missing key reads as 0.
	 */
	@SerializedName("MasterID")
	private int masterId;

	@SerializedName("RefID")
	private Object refId;

	public String getDescription(){
		return description;
	}

	public int getMasterId() {
		return masterId;
	}

	public int getTypeId() {
		return typeId;
	}

	@Override
 	public String toString(){
		// The label reads "CityDataItem" rather than this class's name.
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
