/*
 * Checks the print switch that SzPrtService runs over the Messenger bus. Each CHANGE_PRINTER_STATS
 * flips SZPrinter's enable flag, publishes the new state as BLE_PRINTER_STATUS and stores
 * printStatus as Y or N. CHECK_PRINTER_STATS publishes the current state without changing it.
 * setUp starts from printStatus Y with a USB printer, and tearDown re-enables SZPrinter, since
 * that flag is set through a static method.
 */
package com.zaldarel.szpos.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.uniservice.SzPrtService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The printer switch service: the print button's CHANGE_PRINTER_STATS message turns printing off
 * and on, stores printStatus, and CHECK_PRINTER_STATS reports the state back.
 */
@RunWith(RobolectricTestRunner.class)
public class SzPrtServiceTest {

    @Before
    public void setUp() throws Exception {
        DeviceRig.open();
        DeviceRig.conf("defPrinter", "USB", "printStatus", "Y");
        DeviceRig.plugUsbPrinter();
    }

    @After
    public void tearDown() throws Exception {
        SZPrinter.setPrinterEnable(true);
        DeviceRig.close();
    }

    /**
     * Read back through the device service's config, the same place the service stores the switch.
     */
    private static String printStatus() {
        return Services.getInstance().getDeviceService().getDevConf().getConf("printStatus");
    }

    @Test
    public void printButtonTurnsPrinterOffAndOnAndServiceReportsState() throws Exception {
        Robolectric.buildService(SzPrtService.class).create().startCommand(0, 1);
        List<Boolean> states = new CopyOnWriteArrayList<>();
        Object screen = new Object();
        // The list collects every published state in order. It is a CopyOnWriteArrayList because
        // delivery may come from another thread while the await reads it.
        Messenger.getDefault().register(screen, "BLE_PRINTER_STATUS", Boolean.class, states::add);
        assertTrue(SZPrinter.printerEnable());

        Messenger.getDefault().sendNoMsg("CHANGE_PRINTER_STATS");
        // the service reports the state first, then stores printStatus
        DeviceRig.await(() -> states.size() == 1 && "N".equals(printStatus()));
        assertFalse(SZPrinter.printerEnable());
        assertEquals("N", Services.getInstance().getDeviceService().getDevConf().getConf("printStatus"));

        Messenger.getDefault().sendNoMsg("CHECK_PRINTER_STATS");
        // The check publishes a second state without changing printStatus.
        DeviceRig.await(() -> states.size() == 2);

        Messenger.getDefault().sendNoMsg("CHANGE_PRINTER_STATS");
        DeviceRig.await(() -> states.size() == 3 && "Y".equals(printStatus()));
        assertTrue(SZPrinter.printerEnable());
        assertEquals("Y", Services.getInstance().getDeviceService().getDevConf().getConf("printStatus"));
        // The states are false from the first switch, false again from the check, and true from
        // the second switch.
        assertEquals("[false, false, true]", states.toString());
        // Unregistered so the closure over states doesn't outlive this test.
        Messenger.getDefault().unregister(screen);
    }
}
