/*
 * Holds support contact values decoded from the lowercase callsupport and mailsupport keys, both
 * kept as plain strings.
 */
package support.contact;

import com.google.gson.annotations.SerializedName;

public class SupportContact
{
    @SerializedName("callsupport")
    private String callSupport;
    @SerializedName("mailsupport")
    private String mailSupport;

    public String getCallSupport()
    {
        return callSupport;
    }

    public String getMailSupport() {
        return mailSupport;
    }
}
