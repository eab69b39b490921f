/*
 * Event reporting whether network connectivity is present; NoInternetActivity acts only when it is
 * true.
 */
package com.cylelin.top4drivers.ui.nointernet;

public class NetworkEvent {

  boolean connected;

  public NetworkEvent(boolean connected) {
    this.connected = connected;
  }

  public boolean getConnected() {
    return connected;
  }
}
