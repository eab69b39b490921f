/*
 * Event that NoInternetActivity posts with true once it sees connectivity return, just before
 * finishing itself.
 */
package com.cylelin.top4drivers.ui.nointernet;

public class NetworkStatusEvent {
  boolean connected;

  public NetworkStatusEvent(final boolean connected) {
    this.connected = connected;
  }

  public boolean getConnected() {
    return connected;
  }
}
