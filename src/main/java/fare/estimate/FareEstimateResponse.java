/*
 * Gson envelope wrapping one FareBreakdown under the Data key, with a message and a success flag.
 */
package fare.estimate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareEstimateResponse {

    @Expose
    @SerializedName("Success")
    private Boolean success;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Data")
    private FareBreakdown data;

    public FareBreakdown getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns a boxed Boolean, so it is null rather than false when Success is absent. Unboxing it
     * in a condition would then throw NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }
}
