/*
 * Listener notified with a version string when a sync completes.
 */
package com.zaldarel.szpos.services.sync;

public interface SyncListener {
    void onComplete(String version);
}
