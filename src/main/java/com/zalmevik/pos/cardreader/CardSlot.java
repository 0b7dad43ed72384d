/*
 * Declares no constants, so the enum has no values.
 */
package com.zalmevik.pos.cardreader;

public enum CardSlot {
    ;
}
