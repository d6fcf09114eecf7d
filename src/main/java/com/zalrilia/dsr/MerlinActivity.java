/*
 * Subclasses supply a Merlin through createMerlin, which runs during this onCreate, and then
 * attach their connect, disconnect and bind listeners through the register helpers. The Merlin is
 * bound in onResume and unbound in onPause, so network callbacks arrive only while the activity is
 * in the foreground.
 */
package com.zalrilia.dsr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.novoda.merlin.Bindable;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;

/**
 * Base of the activities that follow the network: holds the Merlin from createMerlin() and keeps
 * it bound while the activity is resumed.
 */
public abstract class MerlinActivity extends AppCompatActivity {
    protected Merlin merlin;

    /**
     * Called from onCreate right after super.onCreate. The register helpers use the result, so
     * they work only after a subclass has called super.onCreate.
     */
    protected abstract Merlin createMerlin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        merlin = createMerlin();
    }

    protected void registerConnectable(Connectable connectable) {
        merlin.registerConnectable(connectable);
    }

    protected void registerDisconnectable(Disconnectable disconnectable) {
        merlin.registerDisconnectable(disconnectable);
    }

    protected void registerBindable(Bindable bindable) {
        merlin.registerBindable(bindable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        merlin.bind();
    }

    @Override
    protected void onPause() {
        // Unbound before super.onPause, so no listener fires while the activity is pausing.
        merlin.unbind();
        super.onPause();
    }
}
