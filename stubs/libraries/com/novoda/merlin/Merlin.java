// Stand-in for Novoda's Merlin library, which no registry here serves; written from this app's calls.
package com.novoda.merlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * While bound, tells its callbacks the device's network status, read from ConnectivityManager:
 * Bindable the status on binding, then Connectable or Disconnectable of it and of every later
 * change. A callback registered while bound is told the current status at once.
 */
public class Merlin {
    private final Context context;
    private final MerlinsBeard merlinsBeard;
    private final Set<Connectable> connectables = new LinkedHashSet<>();
    private final Set<Disconnectable> disconnectables = new LinkedHashSet<>();
    private final Set<Bindable> bindables = new LinkedHashSet<>();
    private BroadcastReceiver receiver;

    Merlin(Context context) {
        this.context = context.getApplicationContext();
        merlinsBeard = new MerlinsBeard(context);
    }

    public void bind() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announce(merlinsBeard.isConnected());
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        boolean connected = merlinsBeard.isConnected();
        for (Bindable bindable : bindables) {
            bindable.onBind(new NetworkStatus(connected));
        }
        announce(connected);
    }

    public void unbind() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public void registerConnectable(Connectable connectable) {
        if (connectables.add(connectable) && receiver != null && merlinsBeard.isConnected()) {
            connectable.onConnect();
        }
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        if (disconnectables.add(disconnectable) && receiver != null && !merlinsBeard.isConnected()) {
            disconnectable.onDisconnect();
        }
    }

    public void registerBindable(Bindable bindable) {
        if (bindables.add(bindable) && receiver != null) {
            bindable.onBind(new NetworkStatus(merlinsBeard.isConnected()));
        }
    }

    private void announce(boolean connected) {
        if (connected) {
            for (Connectable connectable : connectables) {
                connectable.onConnect();
            }
        } else {
            for (Disconnectable disconnectable : disconnectables) {
                disconnectable.onDisconnect();
            }
        }
    }

    /**
     * Every kind of callback is always on here, so the with*Callbacks() calls only chain.
     */
    public static class Builder {
        public Builder withConnectableCallbacks() {
            return this;
        }

        public Builder withDisconnectableCallbacks() {
            return this;
        }

        public Builder withBindableCallbacks() {
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context);
        }
    }
}
