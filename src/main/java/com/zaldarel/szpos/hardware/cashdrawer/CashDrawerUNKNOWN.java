/*
 * Fallback drawer with no setup or cleanup; it inherits the printer-based openDrawer.
 */
package com.zaldarel.szpos.hardware.cashdrawer;

public class CashDrawerUNKNOWN  implements CashDrawerBase{

    @Override
    public boolean initial() {
        return true;
    }

    @Override
    public void destroy() {

    }
}
