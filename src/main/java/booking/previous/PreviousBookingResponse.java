/*
 * Gson envelope for the previous-booking call. It holds a success flag, a message, one BookingData
 * object, and three flags that tell whether live tracking, a rating or a payment is pending.
 */
package booking.previous;

import com.google.gson.annotations.SerializedName;

public class PreviousBookingResponse
{

	/**
	 * The JSON keys start with "is" while the field names do not. Gson matches on the
	 * SerializedName values, not on the field names.
	 */
	@SerializedName("isLiveTrack")
	private boolean liveTrack;

	@SerializedName("isRatingPending")
	private boolean ratingPending;

	@SerializedName("Message")
	private String message;

	@SerializedName("isPaymentPending")
	private boolean paymentPending;

	@SerializedName("Data")
	private BookingData data;

	@SerializedName("Success")
	private boolean success;

	public BookingData getData()
	{
		return data;
	}

	public boolean isLiveTrack()
	{
		return liveTrack;
	}

	public boolean isPaymentPending()
	{
		return paymentPending;
	}

	public boolean isRatingPending()
	{
		return ratingPending;
	}

	public boolean isSuccess()
	{
		return success;
	}

	@Override
	public String toString()
	{
		return "PreviousBookingResponse{" +
				"isLiveTrack = '" + liveTrack + '\'' +
				",isRatingPending = '" + ratingPending + '\'' +
				",message = '" + message + '\'' +
				",isPaymentPending = '" + paymentPending + '\'' +
				",data = '" + data + '\'' +
				",success = '" + success + '\'' +
				"}";
	}
}
