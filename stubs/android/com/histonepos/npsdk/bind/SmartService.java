/*
 * Stand-in for the Histone (HiStone) npsdk system services (vendor SDK, not served on Maven
 * Central), with only the members HardwareCons, CashDrawerHISTONE, PrinterHISENSENP and
 * EscaleHISTONEAI call.
 */
package com.histonepos.npsdk.bind;

import android.content.Context;

/**
 * register connects to the in-process stand-in devices, {@link HistoneStandIn#DEVICES}.
 */
public class SmartService {
    private static final SmartService INSTANCE = new SmartService();
    private IServiceConnector connector;

    public static SmartService getInstance() {
        return INSTANCE;
    }

    public void register(Context context, IServiceConnector connector) {
        this.connector = connector;
        connector.onServiceConnected(HistoneStandIn.DEVICES);
    }

    public void unregister() {
        IServiceConnector c = connector;
        connector = null;
        if (c != null) c.onServiceDisconnected();
    }
}
