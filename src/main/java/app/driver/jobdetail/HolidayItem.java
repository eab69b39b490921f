/*
 * Maps the eight keys of a preferred-holiday JSON object, found in EditDriverJobData's
 * _ListPreferedHoliday array. getHolidayId is the single accessor, and toString prints every
 * field.
 */
package app.driver.jobdetail;

import com.google.gson.annotations.SerializedName;

public class HolidayItem {

	@SerializedName("HolidayDescription")
	private String holidayDescription;

	@SerializedName("UpdatedBy")
	private int updatedBy;

	@SerializedName("CreatedBy")
	private int createdBy;

	@SerializedName("CustID")
	private int custId;

	/**
	 * Typed Object, so Gson stores whatever JSON type arrives, including null.
	 */
	@SerializedName("UpdatedDate")
	private Object updatedDate;

	@SerializedName("CreatedDate")
	private String createdDate;

	/**
	 * Stays 0 when HolidayID is absent, so 0 doubles as "no id".
	 */
	@SerializedName("HolidayID")
	private int holidayId;

	@SerializedName("PreferedHoliday_Id")
	private int preferedHolidayId;

    public int getHolidayId() {
        return holidayId;
    }


    @Override
 	public String toString(){
		return 
			"ListPreferedHolidayItem{" + 
			"holidayDescription = '" + holidayDescription + '\'' + 
			",updatedBy = '" + updatedBy + '\'' +
			",createdBy = '" + createdBy + '\'' +
			",custID = '" + custId + '\'' +
			",updatedDate = '" + updatedDate + '\'' +
			",createdDate = '" + createdDate + '\'' +
			",holidayID = '" + holidayId + '\'' +
			",preferedHoliday_Id = '" + preferedHolidayId + '\'' + 
			"}";
		}
}
