/*
 * Integer constants for the PIN keyboard layout mode, stored by Ped.setPinKeyboardMode.
 */
package com.zalmevik.pos.ped;

public class Ped$KeyboardMode
{
    public final static int MODE_FIXED      = 0;
    public final static int MODE_RANDOM     = 1;
}
