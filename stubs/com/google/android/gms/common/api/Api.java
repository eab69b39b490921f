// Stand-in for Play services' Api: a token naming an API for GoogleApiClient.Builder.addApi. The
// stand-in client serves every API it is given, so the token carries nothing.
package com.google.android.gms.common.api;

public final class Api<O> {
    public Api() {
    }
}
