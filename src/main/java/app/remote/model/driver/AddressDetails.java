/*
 * Gson data holder for a driver's address and contact block, nested inside DriverDetails under
 * "_AddressDetails". It implements Serializable so that the enclosing DriverDetails can be
 * serialized whole. Getters expose only the address lines, phone numbers and email, and toString
 * prints every field.
 */
package app.remote.model.driver;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressDetails implements Serializable{

	@SerializedName("Address_Id")
	private int addressId;

	@SerializedName("Email_Id")
	private String emailId;

	@SerializedName("Alternate_Number")
	private String alternateNumber;

	@SerializedName("City")
	private String city;

	/**
	 * Typed Object, like the other audit fields Updated_Date and Created_By, so Gson accepts any
	 * JSON value for it, including null.
	 */
	@SerializedName("Updated_By")
	private Object updatedBy;

	@SerializedName("Address_1")
	private String address1;

	@SerializedName("Address_2")
	private String address2;

	@SerializedName("State")
	private String state;

	@SerializedName("Updated_Date")
	private Object updatedDate;

	/**
	 * Phone numbers and the zip code are held as strings, so leading zeros in a quoted value
	 * survive.
	 */
	@SerializedName("Mobile_Number")
	private String mobileNumber;

	@SerializedName("Country")
	private String country;

	@SerializedName("Address_3")
	private String address3;

	@SerializedName("Zip_Code")
	private String zipCode;

	@SerializedName("Created_By")
	private Object createdBy;

	@SerializedName("Fax")
	private String fax;

	@SerializedName("Created_Date")
	private String createdDate;

	/**
	 * Address lines one to three are returned exactly as parsed and are null when their key is
	 * missing.
	 */
	public String getAddress1(){
		return address1;
	}

	public String getAddress2(){
		return address2;
	}

	public String getAddress3(){
		return address3;
	}

	public String getAlternateNumber(){
		return alternateNumber;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	@Override
 	public String toString(){
		// Key names in this output follow the JSON underscores, such as address_Id, rather than
		// the Java field names.
		return 
			"AddressDetails{" + 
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
}
