/*
 * Callbacks through which NetworkManager reports each tagged request's JSON response or failure.
 */
package com.elbetix.android.Network;

public interface NetworkManagerListener {
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType requestType);

    public void onNetworkResponseFailed(NetworkManager.RequestType requestType);
}
