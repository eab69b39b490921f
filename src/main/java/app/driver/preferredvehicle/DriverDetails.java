/*
 * Holds one driver's profile as decoded by Gson, including verification flags, an expected salary
 * range, a list of preferred vehicles and a nested AddressDetails, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must list fields in the
 * same order, since the parcel is read by position. Booleans are sent as single bytes, the vehicle
 * list as a typed list and the address as a nested Parcelable. The eight Object-typed fields and
 * the preferred-location list are filled only by Gson and are not parcelled, so they are null in
 * any copy rebuilt from a parcel.
 */
package app.driver.preferredvehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverDetails implements Parcelable
{
	/**
	 * Rebuilds instances for Parcel.readParcelable, which DriverJobDataItem uses for its nested
	 * driver.
	 */
	public static final Creator<DriverDetails> CREATOR = new Creator<DriverDetails>()
	{
		@Override
		public DriverDetails createFromParcel(Parcel in)
		{
			return new DriverDetails(in);
		}

		@Override
		public DriverDetails[] newArray(int size)
		{
			return new DriverDetails[size];
		}
	};
	@SerializedName("DeviceToken")
	private Object deviceToken;
	@SerializedName("AddlnRemarks")
	private Object addlnRemarks;
	/**
	 * The element type is Object, so Gson builds generic maps, lists, strings, numbers or booleans
	 * for each entry. This list is never written to a parcel.
	 */
	@SerializedName("_ListPreferedLocation")
	private List<Object> listPreferedLocation;
	@SerializedName("UpdatedDate")
	private Object updatedDate;
	@SerializedName("UpdatedBy")
	private Object updatedBy;
	@SerializedName("Remarks")
	private Object remarks;
	@SerializedName("CreatedBy")
	private Object createdBy;
	@SerializedName("AddlnDescription")
	private Object addlnDescription;
	@SerializedName("DeviceType")
	private Object deviceType;
	@SerializedName("Description")
	private String description;
	@SerializedName("UserRoleId")
	private int userRoleId;
	@SerializedName("IsActive")
	private boolean isActive;
	@SerializedName("DriverName")
	private String driverName;
	/**
	 * Gson decodes this into PreferedVehicleItem elements, and it is parcelled with that type's
	 * CREATOR. It is null when the key is absent.
	 */
	@SerializedName("_ListPreferedVehicle")
	private List<PreferedVehicleItem> listPreferedVehicle;
	@SerializedName("AddressProofAttachment")
	private String addressProofAttachment;
	@SerializedName("DriverImage")
	private String driverImage;
	@SerializedName("IsPoliceVerified")
	private boolean isPoliceVerified;
	/**
	 * Together with ExpectSalaryFrom this forms a salary range. Both are plain ints, so a missing
	 * key decodes as 0.
	 */
	@SerializedName("ExpectSalaryTo")
	private int expectSalaryTo;
	@SerializedName("DriverStatus")
	private int driverStatus;
	@SerializedName("AddressId")
	private int addressId;
	@SerializedName("Age")
	private int age;
	@SerializedName("DOJ")
	private String doj;
	@SerializedName("LicenseAttachment")
	private String licenseAttachment;
	@SerializedName("DriverCode")
	private String driverCode;
	@SerializedName("DOR")
	private String dor;
	@SerializedName("ExpectSalaryFrom")
	private int expectSalaryFrom;
	@SerializedName("IsAddressProofVerified")
	private boolean isAddressProofVerified;
	@SerializedName("DriverId")
	private int driverId;
	@SerializedName("Experience")
	private String experience;
	@SerializedName("IsLicenceVerified")
	private boolean isLicenceVerified;
	@SerializedName("GovernmentIdProof_No")
	private String governmentIdProofNo;
	@SerializedName("CreatedDate")
	private String createdDate;
	@SerializedName("PoliceVerificationAttachment")
	private String policeVerificationAttachment;
	/**
	 * Gson decodes this nested address from the _AddressDetails object. It is parcelled through
	 * the writeToParcel method of AddressDetails.
	 */
	@SerializedName("_AddressDetails")
	private AddressDetails addressDetails;

	/**
	 * Each boolean comes back as readByte() != 0, matching the 1 or 0 byte written for it.
	 * createTypedArrayList returns null when a null list was written. readParcelable needs the
	 * AddressDetails class loader to find the CREATOR of the nested address, and it returns null
	 * if null was written.
	 */
	protected DriverDetails(Parcel in)
	{
		description = in.readString();
		userRoleId = in.readInt();
		isActive = in.readByte() != 0;
		driverName = in.readString();
		listPreferedVehicle = in.createTypedArrayList(PreferedVehicleItem.CREATOR);
		addressProofAttachment = in.readString();
		driverImage = in.readString();
		isPoliceVerified = in.readByte() != 0;
		expectSalaryTo = in.readInt();
		driverStatus = in.readInt();
		addressId = in.readInt();
		age = in.readInt();
		doj = in.readString();
		licenseAttachment = in.readString();
		driverCode = in.readString();
		dor = in.readString();
		expectSalaryFrom = in.readInt();
		isAddressProofVerified = in.readByte() != 0;
		driverId = in.readInt();
		experience = in.readString();
		isLicenceVerified = in.readByte() != 0;
		governmentIdProofNo = in.readString();
		createdDate = in.readString();
		policeVerificationAttachment = in.readString();
		addressDetails = in.readParcelable(AddressDetails.class.getClassLoader());
	}

	public AddressDetails getAddressDetails()
	{
		return addressDetails;
	}

	public String getDriverImage()
	{
		return driverImage;
	}

	public String getDriverName()
	{
		return driverName;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public int getExpectSalaryFrom()
	{
		return expectSalaryFrom;
	}

	public int getExpectSalaryTo()
	{
		return expectSalaryTo;
	}

	public String getExperience()
	{
		return experience;
	}

	public String getGovernmentIdProofNo()
	{
		return governmentIdProofNo;
	}

	public List<PreferedVehicleItem> getListPreferedVehicle()
	{
		return listPreferedVehicle;
	}

	public boolean isAddressProofVerified()
	{
		return isAddressProofVerified;
	}

	public boolean isLicenceVerified()
	{
		return isLicenceVerified;
	}

	public boolean isPoliceVerified()
	{
		return isPoliceVerified;
	}

	/**
	 * Labels the object DriverDetailsClass and prints every field. This includes the unparcelled
	 * ones, and the nested address and vehicle list through their own toString.
	 */
	@Override
	public String toString()
	{
		return "DriverDetailsClass{" +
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

	/**
	 * The order here is the contract that the Parcel constructor reads back. For example, isActive
	 * is the third value, after description and userRoleId, so a new field must be added at the
	 * same position in both methods. flags is passed on to the nested address.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(description);
		dest.writeInt(userRoleId);
		dest.writeByte((byte) (isActive ? 1 : 0));
		dest.writeString(driverName);
		dest.writeTypedList(listPreferedVehicle);
		dest.writeString(addressProofAttachment);
		dest.writeString(driverImage);
		dest.writeByte((byte) (isPoliceVerified ? 1 : 0));
		dest.writeInt(expectSalaryTo);
		dest.writeInt(driverStatus);
		dest.writeInt(addressId);
		dest.writeInt(age);
		dest.writeString(doj);
		dest.writeString(licenseAttachment);
		dest.writeString(driverCode);
		dest.writeString(dor);
		dest.writeInt(expectSalaryFrom);
		dest.writeByte((byte) (isAddressProofVerified ? 1 : 0));
		dest.writeInt(driverId);
		dest.writeString(experience);
		dest.writeByte((byte) (isLicenceVerified ? 1 : 0));
		dest.writeString(governmentIdProofNo);
		dest.writeString(createdDate);
		dest.writeString(policeVerificationAttachment);
		dest.writeParcelable(addressDetails, flags);
	}
}
