/*
 * Gson mapping for one geocode match: the full formatted address plus the AddressComponent parts
 * that callers can scan by type. place_id is parsed but has no getter.
 */
package app.remote.model.geocode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResult {

    @SerializedName("address_components")
    private List<AddressComponent> addressComponents;

    @SerializedName("formatted_address")
    private String formattedAddress;

    @SerializedName("place_id")
    private String placeId;


    public List<AddressComponent> getAddressComponents() {
        return addressComponents;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
