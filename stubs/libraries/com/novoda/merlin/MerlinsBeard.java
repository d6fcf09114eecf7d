// Stand-in for Novoda's Merlin library, which no registry here serves; written from this app's calls.
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers questions about the device's network from ConnectivityManager.
 */
public class MerlinsBeard {
    private final ConnectivityManager connectivityManager;

    MerlinsBeard(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public boolean isConnectedToWifi() {
        return isConnectedTo(ConnectivityManager.TYPE_WIFI);
    }

    public boolean isConnectedToMobileNetwork() {
        return isConnectedTo(ConnectivityManager.TYPE_MOBILE);
    }

    private boolean isConnectedTo(int type) {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected() && network.getType() == type;
    }

    /**
     * Calls back at once with whether the active network is connected.
     */
    public void hasInternetAccess(InternetAccessCallback callback) {
        // Unlike Merlin, which checks internet access with a background request, this stub answers
        // at once from the active network.
        callback.onResult(isConnected());
    }

    public interface InternetAccessCallback {
        void onResult(boolean hasAccess);
    }

    public static class Builder {
        public MerlinsBeard build(Context context) {
            return new MerlinsBeard(context);
        }
    }
}
