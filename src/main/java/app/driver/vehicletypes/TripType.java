/*
 * Holds one TripTypes entry. The key "triptype" must match in case, or tripType stays null.
 */
package app.driver.vehicletypes;

import com.google.gson.annotations.SerializedName;

public class TripType {

    @SerializedName("triptype")
    private String tripType;

    public String getTripType(){
        return tripType;
    }

}
