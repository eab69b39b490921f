/*
 * Holds one booking's driver, trip, payment, amount, time, pickup and status values, all as
 * strings decoded by Gson. It implements Serializable so the whole object can be passed through
 * Java serialization.
 */
package booking.previous;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingData implements Serializable
{
	@SerializedName("DriverName")
	private String driverName;

	@SerializedName("DriverId")
	private String driverId;

	@SerializedName("TripType")
	private String tripType;

	@SerializedName("PaymentType")
	private String paymentType;

	@SerializedName("BookingID")
	private String bookingId;

	@SerializedName("BookingAmount")
	private String bookingAmount;

	/**
	 * The JSON key is spelled BookingDataTime and Gson matches keys exactly, so changing this key
	 * would stop the value from being filled. Only toString reads it.
	 */
	@SerializedName("BookingDataTime")
	private String bookingDateTime;

	/**
	 * The pickup position is kept as a single string and is not parsed into coordinates here.
	 */
	@SerializedName("PickupLatLon")
	private String pickupLatLon;

	@SerializedName("BookingStatus")
	private String bookingStatus;

	public String getBookingAmount()
	{
		return bookingAmount;
	}

	/**
	 * Returns the same bookingAmount value as getBookingAmount.
	 */
	public String getFare()
	{
		return bookingAmount;
	}

	public String getBookingId()
	{
		return bookingId;
	}

	public String getBookingStatus()
	{
		return bookingStatus;
	}

	public String getDriverId()
	{
		return driverId;
	}

	public String getDriverName()
	{
		return driverName;
	}

	public String getPaymentType()
	{
		return paymentType;
	}

	public String getPickupLatLon()
	{
		return pickupLatLon;
	}

	public String getTripType()
	{
		return tripType;
	}

	@Override
	public String toString()
	{
		return "Data{" +
				"driverId = '" + driverId + '\'' +
				",tripType = '" + tripType + '\'' +
				",driverName = '" + driverName + '\'' +
				",bookingID = '" + bookingId + '\'' +
				",paymentType = '" + paymentType + '\'' +
				",pickupLatLon = '" + pickupLatLon + '\'' +
				",bookingStatus = '" + bookingStatus + '\'' +
				",bookingDataTime = '" + bookingDateTime + '\'' +
				",bookingAmount = '" + bookingAmount + '\'' +
				"}";
	}
}
