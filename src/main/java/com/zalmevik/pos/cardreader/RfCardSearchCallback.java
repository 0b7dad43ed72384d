/*
 * Receives the contactless search status and the card kind, ACARD, BCARD or MCARD.
 */
package com.zalmevik.pos.cardreader;

public interface RfCardSearchCallback {
    void onSearchResult(int retCode, int cardtype);
}
