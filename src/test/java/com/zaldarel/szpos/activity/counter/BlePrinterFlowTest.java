/*
 * Runs the Bluetooth printer flow under Robolectric with a paused main looper. It starts the stub
 * POS server and edits its device config so the register's default printer is the Bluetooth one.
 * Two bonded devices are faked, and the RFCOMM socket of one of them writes into a recorder. The
 * test opens the cashier and long-presses print, catches the intent for the Bluetooth page and
 * builds that page itself. It then confirms the no-device dialog and expects the Bluetooth
 * settings intent, bonds both devices and resumes the page. Finally it picks the second listed
 * device, waits for the connection and reads the test page back as GBK text.
 */
package com.zaldarel.szpos.activity.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Parcel;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.activity.blePrinter.BleDeviceItemViewModel;
import com.zaldarel.szpos.activity.blePrinter.BlePrinterActivity;
import com.zaldarel.szpos.activity.blePrinter.BlePrinterViewModel;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.uniservice.SzPrtService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * On a register set to the Bluetooth printer, the counter's print button (long press)
 * opens the Bluetooth page; no printer is paired, so the page sends the user to pairing; back on
 * the page the paired printers are listed, one picked, connected by the printer service and marked
 * in the list, and the test page printed to it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BlePrinterFlowTest {

    /**
     * Address of the device whose socket output is recorded.
     */
    private static final String MAC = "00:11:22:33:86:01";

    /** The printer's end of the RFCOMM link: keeps what it is sent. */
    private static final class Received extends PipedOutputStream {
        /**
         * Writes land here instead of in a pipe, so no connected PipedInputStream is needed. The
         * methods are synchronized because text() is polled on the test thread while writes may
         * come from other threads.
         */
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        @Override
        public synchronized void write(int b) {
            bytes.write(b);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) {
            bytes.write(b, off, len);
        }

        synchronized String text() {
            // Decoded as GBK so the Chinese labels in the assertions match the recorded bytes.
            return new String(bytes.toByteArray(), Charset.forName("GBK"));
        }
    }

    @Test
    public void pairConnectAndPrintTestPage() throws Exception {
        StubServer.start(0);
        // Edits the stub's devConf rows in place before the cashier is opened, setting defPrinter
        // to bluetoothPrinter.
        for (JSONObject c : StubServer.get().data().table("devConf")) {
            if ("defPrinter".equals(c.getString("itemCode"))) c.put("itemValue", "bluetoothPrinter");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = printer(adapter, MAC, "BT-8601");
        BluetoothDevice other = printer(adapter, "00:11:22:33:86:02", "BT-8602");
        // Bytes written to this socket's output stream are kept by the recorder.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        Received received = new Received();
        shadowOf(socket).setOutputStream(received);

        CashierActivity cashier = CounterFlow.openCashier();
        // The printer service LoginActivity starts, run as the system would.
        Robolectric.buildService(SzPrtService.class).create().startCommand(0, 1);
        // A long press on print, not a click, is what is followed to the Bluetooth page.
        cashier.binding.titleBar.binding.print.performLongClick();
        Intent toPage = null;
        long end = System.currentTimeMillis() + 10_000;
        // Started activities are not launched by themselves. The loop idles in 100 ms slices and
        // drains every started intent, keeping the one for BlePrinterActivity, for at most 10 s.
        while (toPage == null && System.currentTimeMillis() < end) {
            CounterFlow.idle(100);
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && BlePrinterActivity.class.getName().equals(i.getComponent().getClassName())) toPage = i;
            }
        }
        // setup runs create, start and resume; the page's view model is then read from the
        // activity.
        ActivityController<BlePrinterActivity> c = Robolectric.buildActivity(BlePrinterActivity.class, toPage).setup();
        BlePrinterViewModel vm = (BlePrinterViewModel) c.get().viewModel;

        // Nothing paired: the page offers pairing in the system settings.
        java.lang.reflect.Field nd = BlePrinterActivity.class.getDeclaredField("noDeviceDialog");
        // The field is private, so it is read by reflection. It is read again on each poll because
        // it may be set only after idling.
        nd.setAccessible(true);
        CounterFlow.idleUntil("no paired printer dialog", 10_000, () -> {
            try {
                return nd.get(c.get()) != null && ((ConfirmDialog) nd.get(c.get())).isShowing();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ((ConfirmDialog) nd.get(c.get())).sureOnClickCommand.execute();
        Intent settings;
        // Drains started intents until the Bluetooth settings action turns up, skipping any
        // others.
        do {
            settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (settings != null && !"android.settings.BLUETOOTH_SETTINGS".equals(settings.getAction()));
        assertTrue("pairing settings opened", settings != null);
        // Both devices are bonded only after the dialog, as the user would pair them in settings.
        // The pause/resume cycle then lets the page list them.
        shadowOf(adapter).setBondedDevices(new java.util.HashSet<>(java.util.Arrays.asList(printer, other)));
        c.pause().resume();
        CounterFlow.idleUntil("printers listed", 10_000, () -> vm.list.size() == 2);

        // The second printer of the list is picked; the list marks it as the connected one.
        BleDeviceItemViewModel picked = vm.list.get(1);
        // Clicking the item starts the connection; the wait ends when the view model's isConnected
        // turns true.
        picked.itemOnClickCommand.execute();
        CounterFlow.idleUntil("printer connected", 15_000, vm.isConnected::get);
        // Only the picked item is marked connected; the other stays unmarked.
        assertTrue(picked.connected.get());
        assertFalse(vm.list.get(0).connected.get());
        vm.testPrintOnClickCommand.execute();
        // Polls until the page's address line naming the picked device's MAC arrives through the
        // socket.
        CounterFlow.idleUntil("test page printed", 15_000, () -> received.text().contains("打印机地址:" + picked.deviceMac));
        assertTrue(received.text().contains("打印机:" + picked.deviceName));
    }

    /**
     * Builds a named, bonded device whose Bluetooth class is read from a parcel holding the
     * imaging major class with 0x80 added.
     */
    private static BluetoothDevice printer(BluetoothAdapter adapter, String mac, String name) {
        BluetoothDevice d = adapter.getRemoteDevice(mac);
        shadowOf(d).setName(name);
        shadowOf(d).setBondState(BluetoothDevice.BOND_BONDED);
        Parcel p = Parcel.obtain();
        p.writeInt(BluetoothClass.Device.Major.IMAGING | 0x80);
        // Rewinds the parcel so createFromParcel reads the int just written.
        p.setDataPosition(0);
        shadowOf(d).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(p));
        // The parcel is only needed to build the class, so it is returned to the pool.
        p.recycle();
        return d;
    }
}
