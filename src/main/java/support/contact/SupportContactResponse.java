/*
 * Gson envelope wrapping one SupportContact under the capitalized Data key, plus a message and a
 * success flag. Several other envelopes use a lowercase data key instead.
 */
package support.contact;

import com.google.gson.annotations.SerializedName;

public class SupportContactResponse
{
    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private SupportContact data;

    @SerializedName("Success")
    private boolean Success;

    public SupportContact getData()
    {
        return data;
    }

    public String getMessage()
    {
        return message;
    }

    public boolean isSuccess()
    {
        return Success;
    }
}
