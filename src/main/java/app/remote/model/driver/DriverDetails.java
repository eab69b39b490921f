/*
 * Gson data holder for one driver record, received as an element of FetchAllDriverResponse.Data.
 * It nests AddressDetails and a list of PreferedVehicleItem, and all three implement Serializable
 * so a whole record can go through Java serialization. Callers read only the name, image,
 * experience, salary range, address and preferred vehicles through getters. The remaining fields
 * are parsed but appear only in toString.
 */
package app.remote.model.driver;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DriverDetails implements Serializable {

	@SerializedName("Experience")
	private String experience;

	/**
	 * Object-typed fields here take any JSON value, including null, without a Gson type error.
	 */
	@SerializedName("DeviceToken")
	private Object deviceToken;

	/**
	 * Boolean flags default to false when their key is missing.
	 */
	@SerializedName("IsLicenceVerified")
	private boolean isLicenceVerified;

	@SerializedName("AddlnRemarks")
	private Object addlnRemarks;

	@SerializedName("GovernmentIdProof_No")
	private String governmentIdProofNo;

	@SerializedName("CreatedDate")
	private String createdDate;

	@SerializedName("PoliceVerificationAttachment")
	private String policeVerificationAttachment;

	@SerializedName("_AddressDetails")
	private AddressDetails addressDetails;

	/**
	 * The elements are untyped, so Gson fills them with its generic maps, strings or numbers
	 * rather than a model class.
	 */
	@SerializedName("_ListPreferedLocation")
	private List<Object> listPreferedLocation;

	@SerializedName("Description")
	private String description;

	@SerializedName("UpdatedDate")
	private Object updatedDate;

	@SerializedName("UserRoleId")
	private int userRoleId;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("DriverName")
	private String driverName;

	/**
	 * Read by getListPreferedVehicle; null when the key is absent.
	 */
	@SerializedName("_ListPreferedVehicle")
	private List<PreferedVehicleItem> listPreferedVehicle;

	@SerializedName("AddressProofAttachment")
	private String addressProofAttachment;

	@SerializedName("UpdatedBy")
	private Object updatedBy;

	@SerializedName("Remarks")
	private Object remarks;

	@SerializedName("DriverImage")
	private String driverImage;

	@SerializedName("IsPoliceVerified")
	private boolean isPoliceVerified;

	/**
	 * The salary bounds are ints, so a missing key gives 0 and a fractional JSON number makes Gson
	 * fail to parse the record.
	 */
	@SerializedName("ExpectSalaryTo")
	private int expectSalaryTo;

	@SerializedName("DriverStatus")
	private int driverStatus;

	@SerializedName("AddressId")
	private int addressId;

	@SerializedName("Age")
	private int age;

	/**
	 * DOJ and DOR stay as raw strings; no date parsing happens here.
	 */
	@SerializedName("DOJ")
	private String doj;

	@SerializedName("LicenseAttachment")
	private String licenseAttachment;

	@SerializedName("CreatedBy")
	private Object createdBy;

	@SerializedName("DriverCode")
	private String driverCode;

	@SerializedName("AddlnDescription")
	private Object addlnDescription;

	@SerializedName("DOR")
	private String dor;

	@SerializedName("ExpectSalaryFrom")
	private int expectSalaryFrom;

	@SerializedName("IsAddressProofVerified")
	private boolean isAddressProofVerified;

	@SerializedName("DeviceType")
	private Object deviceType;

	@SerializedName("DriverId")
	private int driverId;

	public AddressDetails getAddressDetails(){
		return addressDetails;
	}

	public String getDriverImage() {
		return driverImage;
	}

	public String getDriverName() {return driverName; }

	/**
	 * The lower and upper bounds are returned separately; nothing here checks that From does not
	 * exceed To.
	 */
	public int getExpectSalaryFrom() {
		return expectSalaryFrom;
	}

	public int getExpectSalaryTo() {
		return expectSalaryTo;
	}

	public String getExperience() {return experience; }

	public List<PreferedVehicleItem> getListPreferedVehicle() {
		return listPreferedVehicle;
	}

	@Override
	public String toString() {
		// The output starts with "CityDataItem" and lists fields in a different order from the
		// declarations, ending with the nested address and the preferred location list.
		return "CityDataItem{" +
				"description = '" + description + '\'' +
				",updatedDate = '" + updatedDate + '\'' +
				",userRoleId = '" + userRoleId + '\'' +
				",isActive = '" + isActive + '\'' +
				",driverName = '" + driverName + '\'' +
				",_ListPreferedVehicle = '" + listPreferedVehicle + '\'' +
				",addressProofAttachment = '" + addressProofAttachment + '\'' +
				",updatedBy = '" + updatedBy + '\'' +
				",remarks = '" + remarks + '\'' +
				",driverImage = '" + driverImage + '\'' +
				",isPoliceVerified = '" + isPoliceVerified + '\'' +
				",expectSalaryTo = '" + expectSalaryTo + '\'' +
				",driverStatus = '" + driverStatus + '\'' +
				",addressId = '" + addressId + '\'' +
				",age = '" + age + '\'' +
				",dOJ = '" + doj + '\'' +
				",licenseAttachment = '" + licenseAttachment + '\'' +
				",createdBy = '" + createdBy + '\'' +
				",driverCode = '" + driverCode + '\'' +
				",addlnDescription = '" + addlnDescription + '\'' +
				",dOR = '" + dor + '\'' +
				",expectSalaryFrom = '" + expectSalaryFrom + '\'' +
				",isAddressProofVerified = '" + isAddressProofVerified + '\'' +
				",deviceType = '" + deviceType + '\'' +
				",driverId = '" + driverId + '\'' +
				",experience = '" + experience + '\'' +
				",deviceToken = '" + deviceToken + '\'' +
				",isLicenceVerified = '" + isLicenceVerified + '\'' +
				",addlnRemarks = '" + addlnRemarks + '\'' +
				",governmentIdProof_No = '" + governmentIdProofNo + '\'' +
				",createdDate = '" + createdDate + '\'' +
				",policeVerificationAttachment = '" + policeVerificationAttachment + '\'' +
				",_AddressDetails = '" + addressDetails + '\'' +
				",_ListPreferedLocation = '" + listPreferedLocation + '\'' +
				"}";
	}
}
