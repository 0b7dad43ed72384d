/*
 * Receives the IC search status: success, timeout, IC failure or -100 when stopped.
 */
package com.zalmevik.pos.cardreader;

public interface IcCardSearchCallback {
    void onSearchResult(int result);
}
