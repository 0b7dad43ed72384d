/*
 * Stand-in for the HS650 device service (service app com.zalmevik.hs650api): the binder of
 * com.zalmevik.hs650service.aidl.HS650Api that hands out the stand-in printer.
 */
package com.zalmevik.hs650api;

import com.zalmevik.hs650service.aidl.HS650Api;
import com.zalmevik.hs650service.aidl.Printer;

public class Hs650ApiStandIn extends HS650Api.Stub {
    public final Hs650PrinterStandIn printer = new Hs650PrinterStandIn();

    @Override
    public Printer getPrinter() {
        return printer;
    }
}
