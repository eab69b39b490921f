/*
 * Preferred-vehicle entry that implements Android's Parcelable, so instances can be written into a
 * Parcel, for example inside an Intent or Bundle. Gson fills all six fields from JSON.
 * writeToParcel and the Parcel constructor move only four of them, in the fixed order driverId,
 * preferedVehicleId, vehicleType, vehicleId. CREATOR rebuilds instances from that same sequence.
 */
package app.driver.preferredvehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PreferedVehicleItem implements Parcelable {

	/**
	 * Android finds this public static field by the name CREATOR when it unparcels.
	 * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
	 * array of the requested size.
	 */
	public static final Creator<PreferedVehicleItem> CREATOR = new Creator<PreferedVehicleItem>() {
		@Override
		public PreferedVehicleItem createFromParcel(Parcel source) {
			return new PreferedVehicleItem(source);
		}

		@Override
		public PreferedVehicleItem[] newArray(int size) {
			return new PreferedVehicleItem[size];
		}
	};
	@SerializedName("DriverId")
	private int driverId;
	@SerializedName("PreferedVehicle_Id")
	private int preferedVehicleId;
	/**
	 * Both Object-typed fields accept any JSON value. After a parcel round trip they are null,
	 * because the constructor never sets them.
	 */
	@SerializedName("Description")
	private Object description;
	@SerializedName("Cust_ReqId")
	private Object custReqId;
	@SerializedName("VehicleType")
	private String vehicleType;
	@SerializedName("VehicleId")
	private int vehicleId;

	// description and custReqId are not part of the parcel
	protected PreferedVehicleItem(Parcel in) {
		// The reads must mirror writeToParcel exactly: int, int, string, int. Reading in another
		// order shifts every later value.
		driverId = in.readInt();
		preferedVehicleId = in.readInt();
		vehicleType = in.readString();
		vehicleId = in.readInt();
	}

	public String getVehicleType() {
		return vehicleType;
	}

	@Override
	public int describeContents() {
		// Returning 0 declares that the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public String toString() {
		return
				"ListPreferedVehicleItem{" +
						"driverId = '" + driverId + '\'' +
						",preferedVehicle_Id = '" + preferedVehicleId + '\'' +
						",description = '" + description + '\'' +
						",cust_ReqId = '" + custReqId + '\'' +
						",vehicleType = '" + vehicleType + '\'' +
						",vehicleId = '" + vehicleId + '\'' +
						"}";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null vehicleType is written as a null string and read back as null.
		dest.writeInt(driverId);
		dest.writeInt(preferedVehicleId);
		dest.writeString(vehicleType);
		dest.writeInt(vehicleId);
	}
}
