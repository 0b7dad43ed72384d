/*
 * Prints one receipt through SZPrinter.printStr for each driver family named in defPrinter, then
 * checks what arrived at that family's device. The receipt is a list of tagged lines for text, a
 * barcode, a QR code and a paper cut. Each family's attach lambda prepares its device and returns
 * a Supplier that reads back what was sent, either as GBK-decoded bytes or as a newline-joined
 * call journal. The loop attaches, sets defPrinter, creates the printer and waits for isAvailable,
 * reads the output once, then prints. A second test swaps the SUNMI service for one whose text
 * calls report failure and expects printStr to report false.
 */
package com.zaldarel.szpos.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.alleno.deviceservice.DeviceServiceStandIn;
import com.histonepos.npsdk.bind.HistoneStandIn;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterStandIn;
import com.szsicod.print.io.InterfaceAPI;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.hardware.print.printer.caysn.CaysnPrinter;
import com.zaldarel.szpos.tool.SZPrinter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import recieptservice.com.recieptservice.PrinterInterfaceStandIn;

/**
 * Each printer driver family, chosen by the defPrinter setting, prints a receipt (text, barcode,
 * QR code, cut) through SZPrinter into its stand-in device.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterDriversTest {
    /**
     * Byte-level families are decoded with GBK, so the Chinese receipt lines can be searched as
     * plain text.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * The assertions look for the store name, the item line and the QR payload. The barcode and
     * cut tags only have to pass through without making the print fail.
     */
    private static final List<String> RECEIPT = Arrays.asList(
            "<center>示例便利店",
            "<left>矿泉水 3.50",
            "合计:15.50",
            "<barCode>S0012026121500001</barCode>",
            "<QRCode>https://e.example/r/T42</QRCode>",
            "<paperCut>1</paperCut>");

    /** A driver family: the defPrinter value, how the device is attached, how its output is read. */
    private interface Family {
        /**
         * Called before defPrinter is set and the printer is created, so any device the driver
         * looks for on creation is already plugged in or bound. The returned Supplier is read
         * twice: once before printing and once after the callback.
         */
        Supplier<String> attach();
    }

    @Before
    public void setUp() throws Exception {
        DeviceRig.open();
    }

    @After
    public void tearDown() throws Exception {
        DeviceRig.close();
    }

    /**
     * Takes the stream's own monitor, the same one ByteArrayOutputStream's synchronized write
     * methods use, so the snapshot is taken between whole writes.
     */
    private static String gbk(ByteArrayOutputStream out) {
        synchronized (out) {
            return new String(out.toByteArray(), GBK);
        }
    }

    /**
     * The journal is copied under its monitor before joining, so entries added meanwhile can't
     * break the iteration. The result has one journal entry per line.
     */
    private static String join(List<String> journal) {
        synchronized (journal) {
            return String.join("\n", new ArrayList<>(journal));
        }
    }

    @Test
    public void everyDriverFamilyPrintsReceiptIntoItsDevice() throws Exception {
        // LinkedHashMap keeps insertion order, so the families run in the order listed and each
        // one leaves its state behind for the next.
        java.util.Map<String, Family> families = new java.util.LinkedHashMap<>();
        families.put("USB", () -> {
            DeviceRig.plugUsbPrinter();
            // The USB stream is taken lazily at the first output.get(). The loop makes that call
            // only after isAvailable, because drainUsb needs the printer that Printer.getPrinter
            // returns for this family.
            ByteArrayOutputStream[] sink = new ByteArrayOutputStream[1];
            return () -> {
                if (sink[0] == null) sink[0] = DeviceRig.drainUsb(Printer.getPrinter());
                return gbk(sink[0]);
            };
        });
        families.put("YKSERIALP", () -> {
            // Reset so bytes from an earlier print don't count toward this family.
            InterfaceAPI.received.reset();
            return () -> gbk(InterfaceAPI.received);
        });
        families.put("SUNMI", () -> {
            InnerPrinterManager.PRINTER.journal.clear();
            return () -> join(InnerPrinterManager.PRINTER.journal);
        });
        families.put("LIANDI", () -> {
            com.landicorp.android.eptapi.device.Printer.getInstance().journal.clear();
            return () -> join(com.landicorp.android.eptapi.device.Printer.getInstance().journal);
        });
        families.put("HISENSENP", () -> {
            // BRAND is set before the printer is created, so code that reads Build.BRAND during
            // creation sees HiStone.
            ReflectionHelpers.setStaticField(Build.class, "BRAND", "HiStone");
            HistoneStandIn.DEVICES.printer.journal.clear();
            return () -> join(HistoneStandIn.DEVICES.printer.journal);
        });
        families.put("CAYSN", () -> {
            CaysnPrinter.INSTANCE.journal.clear();
            return () -> join(CaysnPrinter.INSTANCE.journal);
        });
        families.put("A8M72A5", () -> {
            DeviceServiceStandIn service = new DeviceServiceStandIn();
            // The service object is registered for this exact intent and component, so a
            // bindService with an equal intent receives it, and its printer journal records the
            // calls.
            Intent intent = new Intent("com.alleno.device_service").setPackage("com.alleno.deviceservice");
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName("com.alleno.deviceservice", "DeviceService"), service);
            return () -> join(service.printer.journal);
        });
        families.put("HISENSEHI10", () -> {
            PrinterInterfaceStandIn service = new PrinterInterfaceStandIn();
            Intent intent = new Intent().setClassName("recieptservice.com.recieptservice",
                    "recieptservice.com.recieptservice.service.PrinterService");
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    intent, intent.getComponent(), service);
            return () -> join(service.journal);
        });
        families.put("bluetoothPrinter", () -> {
            // The MAC is stored as the latest printer, the adapter is enabled and the remote
            // device with that address gets a class, all before defPrinter selects this family.
            String mac = "00:11:22:33:44:55";
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
            android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
            shadowOf(adapter).setEnabled(true);
            // a printer is an imaging device (major class 0x0600)
            shadowOf(adapter.getRemoteDevice(mac)).setBluetoothClass(ReflectionHelpers.callConstructor(
                    android.bluetooth.BluetoothClass.class, ReflectionHelpers.ClassParameter.from(int.class, 0x0680)));
            com.zaldarel.szpos.hardware.print.printer.bluetooth.BLEPrinterUtil.setBLEMacLatest(mac);
            ByteArrayOutputStream[] sink = new ByteArrayOutputStream[1];
            return () -> {
                if (sink[0] == null) {
                    // bluetoothSocket is read by reflection only at the first output.get(), after
                    // isAvailable, so the connection exists. Its shadow's output sink is then
                    // drained into a buffer.
                    android.bluetooth.BluetoothSocket socket = ReflectionHelpers.getField(
                            com.zaldarel.szpos.hardware.print.printer.bluetooth.BLEPrinterUtil.getInstance(), "bluetoothSocket");
                    sink[0] = DeviceRig.drain(shadowOf(socket).getOutputStreamSink());
                }
                return gbk(sink[0]);
            };
        });
        families.put("CCL", () -> {
            // This family and the next two plug their USB device with explicit ids rather than the
            // no-argument plugUsbPrinter.
            DeviceRig.plugUsbPrinter(0x471, 0x55);
            com.gprinter.io.UsbPort.received.reset();
            return () -> gbk(com.gprinter.io.UsbPort.received);
        });
        families.put("MASUNG", () -> {
            DeviceRig.plugUsbPrinter(1305, 8211);
            com.zaldarel.szpos.hardware.print.masung.UsbDriver.received.reset();
            return () -> gbk(com.zaldarel.szpos.hardware.print.masung.UsbDriver.received);
        });
        families.put("TZHUSB", () -> {
            DeviceRig.plugUsbPrinter(1155, 22304);
            com.printer.sdk.PrinterInstance.journal.clear();
            return () -> join(com.printer.sdk.PrinterInstance.journal);
        });

        // The first output.get() comes before printing. It opens the lazily drained sinks before
        // any receipt bytes are written, so later reads hold only this receipt.
        for (java.util.Map.Entry<String, Family> family : families.entrySet()) {
            String name = family.getKey();
            Supplier<String> output = family.getValue().attach();
            DeviceRig.conf("defPrinter", name);
            Printer printer = Printer.getPrinter();
            DeviceRig.await(printer::isAvailable);
            output.get();
            // The callback stores printStr's ok flag; null means no answer yet, which is the
            // condition the await checks.
            AtomicReference<Boolean> result = new AtomicReference<>();
            SZPrinter.printStr(RECEIPT, false, (ok, msg) -> result.set(ok));
            DeviceRig.await(() -> result.get() != null);
            // Writes still in flight when the callback fires get 100 ms to reach the sink before
            // the final read.
            Thread.sleep(100);
            String printed = output.get();
            // Each message starts with the family name, so a failure points at the driver.
            assertEquals(name, Boolean.TRUE, result.get());
            assertTrue(name + ": " + printed, printed.contains("示例便利店") && printed.contains("矿泉水 3.50"));
            assertTrue(name + " QR code: " + printed, printed.contains("e.example/r/T42")
                    // drivers that draw the QR code themselves send it as a raster image (GS v 0)
                    || printed.contains("\u001Dv0"));
        }
    }

    /**
     * SUNMI is chosen, and once it is available its printerService field is replaced. The
     * replacement's printTextWithFont reports false through its callback, and printStr must then
     * hand false to its own callback.
     */
    @Test
    public void aReceiptThePrinterFailsToPrintIsReportedAsFailed() throws Exception {
        DeviceRig.conf("defPrinter", "SUNMI");
        Printer printer = Printer.getPrinter();
        DeviceRig.await(printer::isAvailable);
        // the printer runs out of paper: every text it is sent comes back unprinted
        ReflectionHelpers.setField(printer, "printerService", new SunmiPrinterStandIn() {
            @Override
            public void printTextWithFont(String text, String typeface, float fontSize, InnerResultCallback callback) throws android.os.RemoteException {
                callback.onRunResult(false);
            }
        });
        AtomicReference<Boolean> result = new AtomicReference<>();
        SZPrinter.printStr(RECEIPT, false, (ok, msg) -> result.set(ok));
        DeviceRig.await(() -> result.get() != null);
        assertEquals(Boolean.FALSE, result.get());
    }
}
