package com.lvrenyang.nzio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * NZBleIO from Open on a BLE address, through Robolectric's Bluetooth shadows standing in for the
 * printer: the GATT link comes up, discovery finds the printer's characteristic, written bytes
 * reach it in 20-byte packs, a notification is read back, and Close releases the GATT.
 */
@RunWith(RobolectricTestRunner.class)
public class NZBleIOTest {

    private static final String ADDR = "00:11:22:33:AA:BB";
    private final ExecutorService bg = Executors.newSingleThreadExecutor();
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private volatile BluetoothGatt gatt;
    private BluetoothGattCharacteristic ch;
    private BluetoothGattCallback ioCallback;

    /** Opens io on a stand-in printer that offers the service/characteristic NZBleIO looks for. */
    private void open(NZBleIO io) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDR);
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("e7810a71-73ae-499d-8c15-faa9aef0c3f2"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ch = new BluetoothGattCharacteristic(UUID.fromString("bef8d6c9-9c21-4c9e-b632-bd58c1009f9f"),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        ch.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(ch);
        shadowOf(device).setGattConnectionInterceptor(g -> {
            ShadowBluetoothGatt sg = shadowOf(g);
            sg.addDiscoverableService(service);
            sg.allowCharacteristicNotification(ch);
            BluetoothGattCallback app = ioCallback = sg.getGattCallback();
            // keeps every pack that reaches the characteristic, then hands the callback on
            sg.setGattCallback(new BluetoothGattCallback() {
                @Override public void onConnectionStateChange(BluetoothGatt g2, int s, int n) { app.onConnectionStateChange(g2, s, n); }
                @Override public void onServicesDiscovered(BluetoothGatt g2, int s) { app.onServicesDiscovered(g2, s); }
                @Override public void onCharacteristicWrite(BluetoothGatt g2, BluetoothGattCharacteristic c, int s) {
                    written.write(c.getValue(), 0, c.getValue().length);
                    app.onCharacteristicWrite(g2, c, s);
                }
            });
            gatt = g;
        });
        Future<Boolean> opened = bg.submit(() -> io.Open(ADDR));
        long end = System.currentTimeMillis() + 5000;
        while (gatt == null && System.currentTimeMillis() < end) Thread.sleep(5);
        Thread.sleep(200); // lets Open's connect thread store the GATT that connectGatt returned
        gatt.connect(); // the printer accepts the link: connected, then services discovered
        assertTrue(opened.get(5, TimeUnit.SECONDS));
        assertTrue(io.IsOpened() && io.IsConnected());
    }

    @Test
    public void opensWritesReadsAndCloses() throws Exception {
        NZBleIO io = new NZBleIO();
        open(io);

        byte[] text = new byte[45];
        for (int i = 0; i < text.length; i++) text[i] = (byte) ('A' + i % 26);
        assertEquals(45, (int) bg.submit(() -> io.Write(text, 0, text.length)).get(5, TimeUnit.SECONDS));
        assertEquals(2, io.WritePack(new byte[]{0x1B, 0x40}, 1000));
        assertArrayEquals(new byte[]{0x1B, 0x40}, shadowOf(gatt).getLatestWrittenBytes());
        byte[] all = written.toByteArray();
        assertEquals(47, all.length);
        for (int i = 0; i < 45; i++) assertEquals(text[i], all[i]);

        ch.setValue(new byte[]{0x12, 0x34}); // printer status notification
        ioCallback.onCharacteristicChanged(gatt, ch);
        byte[] rx = new byte[4];
        assertEquals(2, io.Read(rx, 1, 2, 100));
        assertEquals(0x34, rx[2]);

        io.Close();
        assertFalse(io.IsOpened());
        assertTrue(shadowOf(gatt).isClosed());
        assertEquals(-1, io.Write(text, 0, 1));
    }

    /** Open switches the printer's notifications on, so its status replies reach Read. */
    @Test
    public void openEnablesNotificationsOnThePrinter() throws Exception {
        NZBleIO io = new NZBleIO();
        open(io);
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt).getLatestWrittenBytes());
        io.Close();
    }

    /** A printer that rejects every write: WritePack times out with 0 and Write fails with -1, not endlessly. */
    @Test
    public void rejectedWritesFailWrite() throws Exception {
        NZBleIO io = new NZBleIO();
        open(io);
        shadowOf(gatt).setWriteCharacteristicResult(1);

        assertEquals(0, io.WritePack(new byte[]{0x0A}, 100));
        assertEquals(-1, (int) bg.submit(() -> io.Write(new byte[30], 0, 30)).get(5, TimeUnit.SECONDS));
        assertEquals(0, written.size());
        io.Close();
    }

    /** The link drops while a write waits for the printer's confirmation: WritePack fails with -1, not endlessly. */
    @Test
    public void linkDropEndsAPendingWrite() throws Exception {
        NZBleIO io = new NZBleIO();
        open(io);
        BluetoothGattCallback app = ioCallback;
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() { // no write confirmation ever comes
            @Override public void onConnectionStateChange(BluetoothGatt g2, int s, int n) { app.onConnectionStateChange(g2, s, n); }
        });
        Future<Integer> pack = bg.submit(() -> io.WritePack(new byte[]{0x0A}, 1000));
        Thread.sleep(200);
        gatt.disconnect(); // the link drops
        assertEquals(-1, (int) pack.get(5, TimeUnit.SECONDS));
        io.Close();
    }
}
