/*
 * Static helpers over the default Android Bluetooth adapter: they check whether an adapter exists
 * and is on, list bonded devices with optional filtering by major device class, and open or close
 * RFCOMM sockets. connectDevice blocks until the connection finishes and returns null on failure,
 * posting a TIP_MSG through Messenger when the failure message mentions a timeout. BLEPrinterUtil
 * uses these helpers to reach its saved printer address and to close its socket.
 */
package com.zaldarel.szpos.hardware.print.printer.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.zaldarel.szpos.tool.bus.Messenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 蓝牙工具类
 */
public class BluetoothUtil {

    /**
     * Service UUID used for the RFCOMM socket; this value is the well-known Serial Port Profile
     * UUID.
     */
    private static final String MY_UUID = "00001101-0000-1000-8000-00805F9B34FB";

    //蓝牙适配器设备是否存在
    public static boolean isBluetoothEnable() {
        // Here "enable" means only that an adapter exists; the default adapter is null on hardware
        // without Bluetooth.
        return getDefaultAdapter() != null;
    }

    //蓝牙是否打开
    public static boolean isBluetoothOpen() {
        if (!isBluetoothEnable()) {
            return false;
        }
        return getDefaultAdapter().isEnabled();
    }

    //蓝牙适配器
    public static BluetoothAdapter getDefaultAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    //配对设备
    public static Set<BluetoothDevice> getBondedDevices() {
        return getDefaultAdapter().getBondedDevices();
    }

    //所有配对过的设备
    public static List<BluetoothDevice> getPairedDevices() {
        // Copies the bonded set into a new list in the set's iteration order, so callers can
        // change the list freely.
        List<BluetoothDevice> deviceList = new ArrayList<>();
        Set<BluetoothDevice> pairedDevices = getDefaultAdapter().getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                deviceList.add(device);
            }
        }
        return deviceList;
    }

    //所有配对过的蓝牙打印机设备（1536 为图像类设备）
    public static List<BluetoothDevice> getPairedPrinterDevices() {

        // Major class 1536 is the imaging class the comment above names for printers.
        return getSpecificDevice(1536);
    }

    /**
     * 获取配对设备中指定设备
     *
     * @param deviceType 设备类型。不同类型对应常量在{@link android.bluetooth.BluetoothClass.Device}, {@link android.bluetooth.BluetoothClass.Device.Major}
     * @return: 配对过的指定设备
     */
    public static List<BluetoothDevice> getSpecificDevice(int deviceType) {
        List<BluetoothDevice> deviceList = new ArrayList<>();

        List<BluetoothDevice> pairedDevices = getPairedDevices();
        for (BluetoothDevice device : pairedDevices) {
            // The check compares the major class alone, so only values from
            // BluetoothClass.Device.Major can match.
            if (device.getBluetoothClass().getMajorDeviceClass() == deviceType) {
                deviceList.add(device);
            }
        }
        return deviceList;
    }

    /**
     * 获取设备连接的socket
     *
     * @param device: 设备
     * @return: 设备socket，连接失败时为 null
     */
    public static BluetoothSocket connectDevice(BluetoothDevice device) {
        BluetoothSocket socket = null;
        try {
            socket = device.createRfcommSocketToServiceRecord(
                    UUID.fromString(MY_UUID));
            // Blocks the calling thread until the connection succeeds or throws.
            socket.connect();
            return socket;
        } catch (Exception e) {
            // The tip is sent only when the message contains "timeout" and does not contain the
            // phrase "closed or timeout".
            if (e.getMessage() != null && e.getMessage().contains("timeout") && !e.getMessage().contains("closed or timeout")) {
                Messenger.getDefault().send("蓝牙设备连接超时", "TIP_MSG");
            }
            e.printStackTrace();
            try {
                // Closes the partly opened socket; null is returned whether or not the close
                // succeeds.
                socket.close();
                return null;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    public static void disconnectDevice(BluetoothSocket socket) {
        // Null sockets and sockets that are not connected are left untouched, so repeated calls do
        // nothing.
        if (socket != null && socket.isConnected()) {
            try {
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
