/*
 * Gson mapping for one part of a geocoded address: its long name and the list of type tags that
 * classify it, read through getters. short_name is parsed but has no getter.
 */
package app.remote.model.geocode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressComponent {

    @SerializedName("long_name")
    private String longName;

    @SerializedName("short_name")
    private String shortName;

    @SerializedName("types")
    private List<String> types;


    public String getLongName() {
        return longName;
    }

    public List<String> getTypes() {
        return types;
    }
}
