/*
 * Holds one address record decoded by Gson from JSON keys such as Address_1 or Zip_Code, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * work as a pair that must keep the same field order, because a Parcel is read back by position
 * with no field names. The Updated_By, Updated_Date and Created_By values are kept only for Gson
 * and toString. They are not written to the parcel, so a copy rebuilt from a parcel has them as
 * null.
 */
package app.driver.preferredvehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddressDetails implements Parcelable
{
    /**
     * Parcel.readParcelable and typed-list reads use this to rebuild instances. newArray only
     * creates an empty array of the requested size.
     */
    public static final Creator<AddressDetails> CREATOR = new Creator<AddressDetails>()
    {
        @Override
        public AddressDetails createFromParcel(Parcel in)
        {
            return new AddressDetails(in);
        }

        @Override
        public AddressDetails[] newArray(int size)
        {
            return new AddressDetails[size];
        }
    };
    /**
     * Declared as Object, so Gson accepts whatever JSON type the key holds, such as null, a string
     * or a number.
     */
    @SerializedName("Updated_By")
    private Object updatedBy;
    @SerializedName("Updated_Date")
    private Object updatedDate;
    @SerializedName("Created_By")
    private Object createdBy;
    @SerializedName("Address_Id")
    private int addressId;
    @SerializedName("Email_Id")
    private String emailId;
    @SerializedName("Alternate_Number")
    private String alternateNumber;
    @SerializedName("City")
    private String city;
    @SerializedName("Address_1")
    private String address1;
    @SerializedName("Address_2")
    private String address2;
    @SerializedName("State")
    private String state;
    @SerializedName("Mobile_Number")
    private String mobileNumber;
    @SerializedName("Country")
    private String country;
    @SerializedName("Address_3")
    private String address3;
    @SerializedName("Zip_Code")
    private String zipCode;
    @SerializedName("Fax")
    private String fax;
    @SerializedName("Created_Date")
    private String createdDate;

    /**
     * Reads fields in exactly the order writeToParcel writes them: one int, then twelve strings.
     * Adding, removing or swapping a read here without the same change in writeToParcel shifts
     * every later field onto the wrong value.
     */
    protected AddressDetails(Parcel in)
    {
        addressId = in.readInt();
        emailId = in.readString();
        alternateNumber = in.readString();
        city = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        state = in.readString();
        mobileNumber = in.readString();
        country = in.readString();
        address3 = in.readString();
        zipCode = in.readString();
        fax = in.readString();
        createdDate = in.readString();
    }

    public String getAddress1()
    {
        return address1;
    }

    public String getAddress2()
    {
        return address2;
    }

    public String getAddress3()
    {
        return address3;
    }

    /**
     * Zero means the parcelled data contains no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getAlternateNumber()
    {
        return alternateNumber;
    }

    public String getCity()
    {
        return city;
    }

    public String getEmailId()
    {
        return emailId;
    }

    public String getMobileNumber()
    {
        return mobileNumber;
    }

    public String getState()
    {
        return state;
    }

    /**
     * Prints all sixteen fields, including the three that are not parcelled, so a copy rebuilt
     * from a parcel shows those three as null.
     */
    @Override
    public String toString() {
        return "AddressDetails{" +
                "address_Id = '" + addressId + '\'' +
                ",email_Id = '" + emailId + '\'' +
                ",alternate_Number = '" + alternateNumber + '\'' +
                ",city = '" + city + '\'' +
                ",updated_By = '" + updatedBy + '\'' +
                ",address_1 = '" + address1 + '\'' +
                ",address_2 = '" + address2 + '\'' +
                ",state = '" + state + '\'' +
                ",updated_Date = '" + updatedDate + '\'' +
                ",mobile_Number = '" + mobileNumber + '\'' +
                ",country = '" + country + '\'' +
                ",address_3 = '" + address3 + '\'' +
                ",zip_Code = '" + zipCode + '\'' +
                ",created_By = '" + createdBy + '\'' +
                ",fax = '" + fax + '\'' +
                ",created_Date = '" + createdDate + '\'' +
                "}";
    }

    /**
     * Any of these strings may be null. Parcel.writeString records the null and readString returns
     * it as null, so keys missing from the JSON stay null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(addressId);
        dest.writeString(emailId);
        dest.writeString(alternateNumber);
        dest.writeString(city);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(this.state);
        dest.writeString(mobileNumber);
        dest.writeString(country);
        dest.writeString(address3);
        dest.writeString(zipCode);
        dest.writeString(fax);
        dest.writeString(createdDate);
    }
}
