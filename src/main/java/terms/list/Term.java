/*
 * Holds one terms entry: a serial number from SNO and its description text.
 */
package terms.list;

import com.google.gson.annotations.SerializedName;

public class Term
{
    @SerializedName("SNO")
    private int sno;

    @SerializedName("DESCRIPTION")
    private String description;

    public String getDescription() {
        return description;
    }
}
