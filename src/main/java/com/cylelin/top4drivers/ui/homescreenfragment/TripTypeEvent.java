/*
 * Event carrying the trip type chosen in the bottom sheet: true means round trip, false means one
 * way.
 */
package com.cylelin.top4drivers.ui.homescreenfragment;

public class TripTypeEvent {
    private boolean roundTrip;

    public TripTypeEvent(boolean roundTrip){
        this.roundTrip = roundTrip;
    }

    public boolean getRoundTrip(){
        return roundTrip;
    }
}
