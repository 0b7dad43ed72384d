/*
 * Shared cache of the active scale driver and its model name, read by getEScale and getName.
 */
package com.zaldarel.szpos.hardware.escale;

class EscaleContext {
    static String name;
    static EscaleBase escaleBase;
}
