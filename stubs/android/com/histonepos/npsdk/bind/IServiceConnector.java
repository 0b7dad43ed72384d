/*
 * Stand-in for the Histone (HiStone) npsdk system services (vendor SDK, not served on Maven
 * Central), with only the members HardwareCons, CashDrawerHISTONE, PrinterHISENSENP and
 * EscaleHISTONEAI call.
 */
package com.histonepos.npsdk.bind;

import com.histonepos.npsdk.api.IServiceManager;

public interface IServiceConnector {
    void onServiceConnected(IServiceManager serviceManager);

    void onServiceDisconnected();
}
