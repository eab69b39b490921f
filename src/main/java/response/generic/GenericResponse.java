/*
 * Gson envelope with a message and a success flag. data is typed Object, so any JSON shape under
 * that key decodes without error.
 */
package response.generic;

import com.google.gson.annotations.SerializedName;

public class GenericResponse
{
    @SerializedName("Message")
    private String message;

    @SerializedName("data")
    private Object data;

    @SerializedName("Success")
    private boolean Success;

    public String getMessage()
    {
        return message;
    }

    public boolean isSuccess()
    {
        return Success;
    }
}
