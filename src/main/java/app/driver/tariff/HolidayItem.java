/*
 * Maps the eight keys of a preferred-holiday JSON object to private fields, matching the jobdetail
 * HolidayItem field for field. getHolidayId is the single accessor, and toString prints every
 * field.
 */
package app.driver.tariff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable copy of the holiday entry, used inside CustomerRequirement.
 */
public class HolidayItem implements Serializable{

	@SerializedName("HolidayDescription")
	private String holidayDescription;

	@SerializedName("UpdatedBy")
	private int updatedBy;

	@SerializedName("CreatedBy")
	private int createdBy;

	@SerializedName("CustID")
	private int custId;

	/**
	 * Typed Object, so whatever runtime value Gson picks is written out when the entry is
	 * serialized along with its CustomerRequirement.
	 */
	@SerializedName("UpdatedDate")
	private Object updatedDate;

	@SerializedName("CreatedDate")
	private String createdDate;

	/**
	 * Stays 0 when HolidayID is absent, so 0 also means "no id".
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
