/*
 * Receives the single outcome of a CardCheckThread search, called on that thread.
 */
package com.zalmevik.pos.cardchecker;

import android.os.Bundle;

public interface TripleCarderListener {
    public void onCardSwiped(Bundle track);
    public void onCardPowerUp();
    public void onCardActivate();
    public void onTimeout();
    public void onError(int error);
}
