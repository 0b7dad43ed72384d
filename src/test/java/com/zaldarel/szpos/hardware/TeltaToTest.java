package com.zaldarel.szpos.hardware;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        UsbDevice device = DeviceRig.plugUsbPrinter();
        List<Integer> states = new ArrayList<>();
        Handler app = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == TeltaTo.MESSAGE_STATE_CHANGE) states.add(msg.arg1);
            return true;
        });
        TeltaTo printer = new TeltaTo(RuntimeEnvironment.getApplication(), app, Looper.getMainLooper());
        printer.connect(device);
        DeviceRig.await(() -> states.contains(TeltaTo.STATE_CONNECTED));
        assertTrue(states.toString(), states.contains(TeltaTo.STATE_CONNECTED));

        Object serviceManager = ReflectionHelpers.getStaticField(TeltaTo.class, "mServiceManager");
        Object link = ReflectionHelpers.getField(serviceManager, "last");
        UsbDeviceConnection connection = ReflectionHelpers.getField(link, "connection");
        InputStream in = shadowOf(connection).getOutgoingDataStream();
        printer.printText("TELTATO RECEIPT 42\n", 0, 0, 0, false);
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && !got.toString("US-ASCII").contains("TELTATO RECEIPT 42")) {
            shadowOf(Looper.getMainLooper()).idle();
            if (in.available() > 0) got.write(buf, 0, in.read(buf));
            else Thread.sleep(20);
        }
        assertTrue(new String(got.toByteArray(), StandardCharsets.US_ASCII),
                got.toString("US-ASCII").contains("TELTATO RECEIPT 42"));
    }
}
