/*
 * Exercises the TeltaTo SDK over a Robolectric USB connection. connectedPrinter plugs a printer,
 * connects it with a main-looper Handler that records each MESSAGE_STATE_CHANGE arg1, and waits
 * for STATE_CONNECTED. sentToPrinter follows TeltaTo's static mServiceManager to the last link's
 * UsbDeviceConnection and returns its shadow's outgoing stream. The print tests read that stream
 * until the expected bytes appear or 5 s pass, idling the main looper between reads so messages
 * posted to it run. The shutdown test expects STATE_NONE as the last recorded state.
 */
package com.zaldarel.szpos.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import teltato.printer.TeltaTo;

/**
 * The TeltaTo printer SDK from its entry point (new TeltaTo, connect, printText) against a USB
 * printer: the state reaches the app's handler and the text reaches the printer.
 */
@RunWith(RobolectricTestRunner.class)
public class TeltaToTest {

    @Test
    public void connectsOverUsbAndPrintsText() throws Exception {
        List<Integer> states = new ArrayList<>();
        TeltaTo printer = connectedPrinter(states);

        // The stream is taken after connecting, when the link exists, and before printing.
        InputStream in = sentToPrinter();
        printer.printText("TELTATO RECEIPT 42\n", 0, 0, 0, false);
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        long end = System.currentTimeMillis() + 5000;
        // read is called only when bytes are available, so the loop never blocks on an empty pipe.
        // The 5000 ms deadline ends it if the text never arrives.
        while (System.currentTimeMillis() < end && !got.toString("US-ASCII").contains("TELTATO RECEIPT 42")) {
            shadowOf(Looper.getMainLooper()).idle();
            if (in.available() > 0) got.write(buf, 0, in.read(buf));
            else Thread.sleep(20);
        }
        assertTrue(new String(got.toByteArray(), StandardCharsets.US_ASCII),
                got.toString("US-ASCII").contains("TELTATO RECEIPT 42"));
    }

    @Test
    public void shutDownDisconnectsThePrinter() throws Exception {
        List<Integer> states = new ArrayList<>();
        TeltaTo printer = connectedPrinter(states);

        // Logging is off by default.
        printer.shutDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last recorded state counts, since connecting added earlier ones.
        assertEquals(states.toString(), TeltaTo.STATE_NONE, (int) states.get(states.size() - 1));
    }

    @Test
    public void bitmapOfExactlyOneBandIsPrinted() throws Exception {
        List<Integer> states = new ArrayList<>();
        TeltaTo printer = connectedPrinter(states);

        InputStream in = sentToPrinter();
        // 1662 rows, one byte wide: one raster band GS v 0 0, 1 byte wide, 0x067E rows.
        printer.printBitmap(Bitmap.createBitmap(8, 1662, Bitmap.Config.ARGB_8888), TeltaTo.ALIGNMENT_LEFT, 8, 0, false);
        // 0x01 0x00 is a width of one byte for the 8-pixel bitmap. 0x7e 0x06 is 1662 as low byte
        // then high byte.
        byte[] header = {0x1d, 0x76, 0x30, 0x00, 0x01, 0x00, 0x7e, 0x06};
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        // The band is larger than the pipe's buffer, so it is drained on another thread.
        Thread drain = new Thread(() -> {
            byte[] buf = new byte[4096];
            try {
                for (int n; (n = in.read(buf)) > 0; ) got.write(buf, 0, n);
            } catch (java.io.IOException e) {
                // the pipe closed
            }
        });
        // Daemon, so a read still blocked after the test can't keep the JVM alive.
        drain.setDaemon(true);
        drain.start();
        long end = System.currentTimeMillis() + 5000;
        // The reader thread fills got while this loop only idles the main looper and checks for
        // the header.
        while (System.currentTimeMillis() < end && indexOf(got.toByteArray(), header) < 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no band of 1662 rows sent", indexOf(got.toByteArray(), header) >= 0);
    }

    private static TeltaTo connectedPrinter(List<Integer> states) throws Exception {
        UsbDevice device = DeviceRig.plugUsbPrinter();
        // Returning true marks every message handled. Only state changes are recorded, in arrival
        // order.
        Handler app = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == TeltaTo.MESSAGE_STATE_CHANGE) states.add(msg.arg1);
            return true;
        });
        TeltaTo printer = new TeltaTo(RuntimeEnvironment.getApplication(), app, Looper.getMainLooper());
        printer.connect(device);
        // Connection state arrives through the main looper, so the await has to let it run before
        // STATE_CONNECTED appears.
        DeviceRig.await(() -> states.contains(TeltaTo.STATE_CONNECTED));
        assertTrue(states.toString(), states.contains(TeltaTo.STATE_CONNECTED));
        return printer;
    }

    /** What the app writes to the printer's USB connection. */
    private static InputStream sentToPrinter() {
        // mServiceManager is static, and its last link is the one from the most recent connect,
        // which is this test's.
        Object serviceManager = ReflectionHelpers.getStaticField(TeltaTo.class, "mServiceManager");
        Object link = ReflectionHelpers.getField(serviceManager, "last");
        UsbDeviceConnection connection = ReflectionHelpers.getField(link, "connection");
        return shadowOf(connection).getOutgoingDataStream();
    }

    /**
     * Brute-force search that returns the start of the first match or -1. An empty part matches at
     * 0.
     */
    private static int indexOf(byte[] data, byte[] part) {
        for (int i = 0; i + part.length <= data.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) j++;
            if (j == part.length) return i;
        }
        return -1;
    }
}
