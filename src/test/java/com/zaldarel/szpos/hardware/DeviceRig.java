package com.zaldarel.szpos.hardware;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;

import com.zaldarel.mybatis.session.SqlSession;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.orm.TestDatabase;
import com.zaldarel.szpos.orm.db.DevConfDB;
import com.zaldarel.szpos.orm.mapper.DevConfMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.dbsvc.DatabaseServiceImpl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Opens the app's database with its full schema, fresh services and no cached device, and writes
 * the dev_conf settings that choose the devices, as the back office sync would.
 */
final class DeviceRig {
    private static final java.util.Map<String, Integer> confIds = new java.util.HashMap<>();

    private DeviceRig() {
    }

    static SqlSession open() throws Exception {
        SqlSession session = TestDatabase.open();
        new DatabaseServiceImpl().onCreate("1.0", null);
        ReflectionHelpers.setStaticField(Services.class, "instance", null);
        HardwareCons.printer = null;
        HardwareCons.printerName = null;
        HardwareCons.cardReader = null;
        HardwareCons.cardReaderName = null;
        HardwareCons.cashDrawer = null;
        HardwareCons.cashDrawerName = null;
        return session;
    }

    /**
     * Leaves no device configured or cached, so the app's teardown (HardwareCons.destroy from
     * onTerminate) and later tests in this JVM do not meet this test's devices.
     */
    static void close() throws Exception {
        com.zaldarel.szpos.AppLife.getInstance().getSqlSession().execute("DELETE FROM dev_conf");
        Services.getInstance().getDeviceService().reload();
        HardwareCons.printer = null;
        HardwareCons.printerName = null;
        HardwareCons.cardReader = null;
        HardwareCons.cardReaderName = null;
        HardwareCons.cashDrawer = null;
        HardwareCons.cashDrawerName = null;
        Class<?> scaleContext = Class.forName("com.zaldarel.szpos.hardware.escale.EscaleContext");
        ReflectionHelpers.setStaticField(scaleContext, "escaleBase", null);
        ReflectionHelpers.setStaticField(scaleContext, "name", null);
    }

    /** Sets dev_conf items (code, value, code, value...) and reloads the device configuration. */
    static void conf(String... codeValues) {
        List<DevConfDB> list = new ArrayList<>();
        for (int i = 0; i < codeValues.length; i += 2) {
            Integer id = confIds.computeIfAbsent(codeValues[i], c -> confIds.size() + 1);
            list.add(new DevConfDB().setConfId(id).setItemCode(codeValues[i]).setItemId("I" + id)
                    .setItemValue(codeValues[i + 1]));
        }
        com.zaldarel.szpos.AppLife.getInstance().getMapper(DevConfMapper.class).insertConf(list);
        Services.getInstance().getDeviceService().reload();
    }

    /** A USB printer (interface class 7, one bulk OUT endpoint) plugged in with permission granted. */
    static UsbDevice plugUsbPrinter() {
        return plugUsbPrinter(0x0416, 0x5011);
    }

    static UsbDevice plugUsbPrinter(int vendorId, int productId) {
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface itf = new UsbInterface(0, 0, "printer", 7, 1, 2);
        itf.setEndpoints(new Parcelable[]{out});
        UsbConfiguration cfg = new UsbConfiguration(1, "cfg", 0, 0);
        cfg.setInterfaces(new Parcelable[]{itf});
        UsbDevice device = ReflectionHelpers.callConstructor(UsbDevice.class,
                ClassParameter.from(String.class, "/dev/bus/usb/" + vendorId + "/" + productId),
                ClassParameter.from(int.class, vendorId), ClassParameter.from(int.class, productId),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, "Winbond"), ClassParameter.from(String.class, "POS58"),
                ClassParameter.from(String.class, "1.0"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[]{cfg}),
                ClassParameter.from(android.hardware.usb.IUsbSerialReader.class, new android.hardware.usb.IUsbSerialReader.Default()),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false));
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /**
     * Collects the bytes the USB printer driver in use sends through its connection (Robolectric
     * pipes them, so they are read as they come).
     */
    static java.io.ByteArrayOutputStream drainUsb(Object printer) {
        android.hardware.usb.UsbDeviceConnection c = ReflectionHelpers.getField(printer, "mUsbDeviceConnection");
        return drain(shadowOf(c).getOutgoingDataStream());
    }

    /** Collects what arrives on a stream that Robolectric pipes from a device link. */
    static java.io.ByteArrayOutputStream drain(java.io.InputStream in) {
        java.io.ByteArrayOutputStream sink = new java.io.ByteArrayOutputStream();
        Thread t = new Thread(() -> {
            byte[] buf = new byte[4096];
            while (true) {
                try {
                    int n = in.read(buf);
                    if (n > 0) sink.write(buf, 0, n);
                    else Thread.sleep(10);
                } catch (Exception e) {
                    try { Thread.sleep(10); } catch (InterruptedException ie) { return; }
                }
            }
        });
        t.setDaemon(true);
        t.start();
        return sink;
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets connections and callbacks posted to the main looper run. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.min(data.length, 48); i++) sb.append(String.format("%02X ", data[i]));
        return sb.toString();
    }

    static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
