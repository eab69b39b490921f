/*
 * Holds one driver's job entry as decoded by Gson: request identifiers, status, dates and the
 * applicant's DriverDetails. It is carried between Android components as a Parcelable. The Parcel
 * constructor reads the eight parcelled fields in the order writeToParcel writes them. The four
 * Object-typed fields are not parcelled and come back as null.
 */
package app.driver.preferredvehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DriverJobDataItem implements Parcelable
{
	public static final Creator<DriverJobDataItem> CREATOR = new Creator<DriverJobDataItem>()
	{
		@Override
		public DriverJobDataItem createFromParcel(Parcel in)
		{
			return new DriverJobDataItem(in);
		}

		@Override
		public DriverJobDataItem[] newArray(int size)
		{
			return new DriverJobDataItem[size];
		}
	};
	@SerializedName("UpdatedBy")
	private Object updatedBy;
	@SerializedName("CreatedBy")
	private Object createdBy;
	@SerializedName("UpdatedDate")
	private Object updatedDate;
	@SerializedName("Addlndescription")
	private Object addlndescription;
	@SerializedName("Status")
	private int status;
	@SerializedName("DriverId")
	private int driverId;
	@SerializedName("Description")
	private String description;
	@SerializedName("Cust_ReqId")
	private int custReqId;
	@SerializedName("_DriverDetailsClass")
	private DriverDetails driverDetails;
	@SerializedName("CreatedDate")
	private String createdDate;
	@SerializedName("CRH_Id")
	private int crhId;
	@SerializedName("ApplyDate")
	private String applyDate;

	/**
	 * driverDetails is the fifth value. It is read with the DriverDetails class loader so that its
	 * CREATOR can be found, and through it the nested address and vehicle list.
	 */
	protected DriverJobDataItem(Parcel in)
	{
		status = in.readInt();
		driverId = in.readInt();
		description = in.readString();
		custReqId = in.readInt();
		driverDetails = in.readParcelable(DriverDetails.class.getClassLoader());
		createdDate = in.readString();
		crhId = in.readInt();
		applyDate = in.readString();
	}

	public DriverDetails getDriverDetails()
	{
		return driverDetails;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public String toString()
	{
		return "DriverJobDataItem{" +
				"status = '" + status + '\'' +
				",updatedBy = '" + updatedBy + '\'' +
				",driverId = '" + driverId + '\'' +
				",createdBy = '" + createdBy + '\'' +
				",description = '" + description + '\'' +
				",cust_ReqId = '" + custReqId + '\'' +
				",updatedDate = '" + updatedDate + '\'' +
				",_DriverDetailsClass = '" + driverDetails + '\'' +
				",createdDate = '" + createdDate + '\'' +
				",addlndescription = '" + addlndescription + '\'' +
				",cRH_Id = '" + crhId + '\'' +
				",applyDate = '" + applyDate + '\'' +
				"}";
	}

	/**
	 * Writes the nested DriverDetails in place, so its whole field sequence sits between custReqId
	 * and createdDate in the parcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(status);
		dest.writeInt(driverId);
		dest.writeString(description);
		dest.writeInt(custReqId);
		dest.writeParcelable(driverDetails, flags);
		dest.writeString(createdDate);
		dest.writeInt(crhId);
		dest.writeString(applyDate);
	}
}
