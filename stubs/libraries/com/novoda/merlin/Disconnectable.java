// Stand-in for Novoda's Merlin library, which no registry here serves; written from this app's calls.
package com.novoda.merlin;

public interface Disconnectable {
    void onDisconnect();
}
