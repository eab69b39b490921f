/*
 * Gson envelope holding a message, a success flag and a list of cancellation reasons under the
 * lowercase data key. getData returns null if that key is absent.
 */
package cancel.reason;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelReasonResponse
{
    @SerializedName("Message")
    private String message;

    @SerializedName("data")
    private List<CancelReason> data;

    @SerializedName("Success")
    private boolean Success;

    public List<CancelReason> getData()
    {
        return data;
    }

    public String getMessage()
    {
        return message;
    }
}
