/*
 * Holds one string sent to the server under ActiveStatus. If setActiveStatus is never called, the
 * field stays null and Gson leaves the key out by default.
 */
package app.driver.data.model.request.driverlist;

import com.google.gson.annotations.SerializedName;

public class FetchAllDriverRequestParser {
    @SerializedName("ActiveStatus")
    private String activeStatus;

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    @Override
    public String toString() {
        return "FetchAllDriverRequestParser{" +
                "activeStatus = '" + activeStatus + '\'' +
                '}';
    }
}
