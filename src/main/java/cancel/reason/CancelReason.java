/*
 * Holds the text of one cancellation reason, decoded by Gson from the REASON key.
 */
package cancel.reason;

import com.google.gson.annotations.SerializedName;

public class CancelReason
{

    @SerializedName("REASON")
    private String reason;

    public String getReason()
    {
        return reason;
    }
}
