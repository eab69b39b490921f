/*
 * One entry in a description list. sno is parsed and defaults to 0 when absent, but only
 * description has a getter.
 */
package app.driver.data.model.response.description;

import com.google.gson.annotations.SerializedName;

public class DescriptionItem {

    @SerializedName("SNO")
    private int sno;

    @SerializedName("DESCRIPTION")
    private String description;

    public String getDescription() {
        return description;
    }
}
