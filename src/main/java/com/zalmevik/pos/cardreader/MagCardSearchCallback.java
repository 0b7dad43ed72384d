/*
 * Receives the swipe status and a MagCardResult, whose tracks are null when no read succeeded.
 */
package com.zalmevik.pos.cardreader;

public interface MagCardSearchCallback {
    void onSearchResult(int retCode, MagCardResult result);
}
