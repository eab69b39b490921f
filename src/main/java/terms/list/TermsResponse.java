/*
 * Gson envelope for the terms list: a message, a success flag and Term entries under the lowercase
 * data key, which is null if absent.
 */
package terms.list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TermsResponse
{
    @SerializedName("Message")
    private String message;

    @SerializedName("data")
    private List<Term> data;

    @SerializedName("Success")
    private boolean Success;

    public List<Term> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
