/*
 * Holds the parts of a fare estimate: base fare, surge, demand, outer-area, availability, booking
 * and cancel charges, discount and total.
 */
package fare.estimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareBreakdown {

	@Expose
	@SerializedName("BaseFare")
	private Double baseFare;
	@Expose
	@SerializedName("SurgePrice")
	private Double surgePrice;
	@Expose
	@SerializedName("DemandCharge")
	private Double demandCharge;
	@Expose
	@SerializedName("OuterAreaCharge")
	private Double outerAreaCharge;
	@Expose
	@SerializedName("AvailabilityCharge")
	private Double availabilityCharge;
	@Expose
	@SerializedName("Discount")
	private Double discount;
	@Expose
	@SerializedName("BookingCharge")
	private Double bookingCharge;
	@Expose
	@SerializedName("CancelCharge")
	private Double cancelCharge;
	@Expose
	@SerializedName("TotalFare")
	private Double totalFare;
	@Expose
	@SerializedName("Description")
	private Object description;

	/**
	 * Returns a boxed Double that is null when TotalFare is absent. Unboxing it into a double
	 * would then throw NullPointerException.
	 */
	public Double getTotalFare() {
		return totalFare;
	}
}
