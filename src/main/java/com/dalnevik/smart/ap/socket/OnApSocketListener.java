/*
 * Callbacks for one socket exchange: the connection is made, it fails with an int code, or it
 * succeeds with a MAC string.
 */
package com.dalnevik.smart.ap.socket;

public interface OnApSocketListener {

    void onSocketConnectSuccess();

    void onSocketFailed(int code);

    void onSocketSuccess(String mac);
}
