/*
 * Gson envelope whose data key holds a plain string, next to a message and a success flag that is
 * false when its key is absent.
 */
package response.basic;

import com.google.gson.annotations.SerializedName;

public class MessageResponse
{
    @SerializedName("Message")
    private String message;

    @SerializedName("data")
    private String data;

    @SerializedName("Success")
    private boolean Success;

    public String getMessage()
    {
        return message;
    }

    public boolean isSuccess() {
        return Success;
    }
}
