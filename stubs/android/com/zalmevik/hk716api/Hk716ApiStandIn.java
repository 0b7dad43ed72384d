/*
 * Stand-in for the HK716 device service (service app com.zalmevik.hk716api): the binder of
 * com.zalmevik.pos.aidl.hk716Api that hands out the stand-in printer.
 */
package com.zalmevik.hk716api;

import com.zalmevik.pos.aidl.Printer;
import com.zalmevik.pos.aidl.hk716Api;

public class Hk716ApiStandIn extends hk716Api.Stub {
    public final Hk716PrinterStandIn printer = new Hk716PrinterStandIn();

    @Override
    public Printer getPrinter() {
        return printer;
    }
}
