// Stand-in for the legacy Play services Places API constants (play-services-places), which the
// autocomplete screen adds to its GoogleApiClient; the searches themselves go through the Places SDK
// stand-in (com.google.android.libraries.places).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {
    public static final Api<Void> GEO_DATA_API = new Api<>();
    public static final Api<Void> PLACE_DETECTION_API = new Api<>();

    private Places() {
    }
}
