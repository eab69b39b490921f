/*
 * Wraps a list of DescriptionItem under the lower-case data key. Gson matches keys by exact case,
 * and the list is null when the key is missing.
 */
package app.driver.data.model.response.description;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse {
    @SerializedName("Message")
    private String message;

    @SerializedName("data")
    private List<DescriptionItem> data;

    @SerializedName("Success")
    private boolean success;

    public List<DescriptionItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
