/*
 * Keeps one shared Bluetooth printer connection for the app and turns receipt printing calls into
 * writes through a BluetoothPrinterHelper. A connection comes either from initPrinter, which takes
 * over a socket that is already open, or from initLastPrinter, which reconnects to the address
 * saved in SPUtils and posts BLE_CONNECTED or BLE_CONNECT_CHANGE through Messenger. The print,
 * align and cut methods all go through the current helper and catch every exception, with the
 * print methods reporting failure as false. closePrinter, also reached through setBleOpen(false),
 * tears the connection down and announces BLE_CONNECT_CHANGE on each call.
 */
package com.zaldarel.szpos.hardware.print.printer.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;
import android.util.Log;

import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class BLEPrinterUtil {
    private static final String TAG = "BLEPrinterUtil";


    /**
     * Shared instance, created by the first getInstance call and reused by every later one.
     */
    static BLEPrinterUtil instance;

    public static BLEPrinterUtil getInstance() {
        if (instance == null) {
            instance = new BLEPrinterUtil();
        }
        return instance;
    }

    /**
     * Set by setBleOpen and also set true after initLastPrinter connects successfully.
     */
    private boolean isBleOpen;

    private BluetoothSocket bluetoothSocket;
    private BluetoothPrinterHelper printerHelper;


    /**
     * Backs isConnect: set by initPrinter and by a successful initLastPrinter, cleared at the
     * start of closePrinter.
     */
    private boolean isBleConnected;

    /**
     * Public so other code can clear it; setBleOpen(true) sets it back to true each time.
     */
    public boolean bleConnectTip = true;


    /**
     * Takes over an already connected socket and its helper. The old ones are closed first, which
     * also clears isBleConnected and sends BLE_CONNECT_CHANGE; the flag is then set for the new
     * socket.
     */
    public void initPrinter(BluetoothSocket bluetoothSocket, BluetoothPrinterHelper printerHelper) {
        closePrinter();
        this.bluetoothSocket = bluetoothSocket;
        this.printerHelper = printerHelper;
        // Both the socket and the helper must be non-null for the printer to count as connected.
        isBleConnected = bluetoothSocket != null && printerHelper != null;
    }

    /**
     * Reconnects to the saved address in the background and reports the outcome through Messenger
     * rather than a return value.
     */
    public void initLastPrinter() {
        String lastMac = getBLEMacLatest();
        // A null or empty saved address returns at once, with no connect attempt and no Messenger
        // event.
        if (TextUtils.isEmpty(lastMac)) {
            Log.e(TAG, "蓝牙打印机上次没有连接过，跳过 ");
            return;
        }

        Log.d(TAG, "蓝牙打印机正在尝试连接上一次的设备.. ");
        // The source emits exactly one Boolean and then completes, so the subscriber handles
        // either true or false once per attempt.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            //获取蓝牙打印机
            BluetoothDevice remoteDevice = BluetoothUtil.getDefaultAdapter().getRemoteDevice(lastMac);

            if (remoteDevice != null) {
                Log.d(TAG, "蓝牙打印机正在连接：" + remoteDevice.getAddress());
                //判断是否为打印机设备（1536 为图像类设备）
                BluetoothClass bluetoothClass = remoteDevice.getBluetoothClass();
                // A device with no class, or with a major class other than 1536, is never
                // connected and ends in the false emission.
                if (bluetoothClass != null && bluetoothClass.getMajorDeviceClass() == 1536) {
                    // Assigns the field directly, so the result replaces whatever socket was
                    // stored before this attempt.
                    bluetoothSocket = BluetoothUtil.connectDevice(remoteDevice);

                    if (bluetoothSocket != null && bluetoothSocket.isConnected()) {
                        // Text goes out as GBK. initPos and initPrinter then send the same reset
                        // bytes, the first through the writer and the second as raw bytes.
                        printerHelper = new BluetoothPrinterHelper(bluetoothSocket.getOutputStream(), "GBK");
                        printerHelper.initPos();
                        printerHelper.initPrinter();

                        // Its boolean result is ignored, so a failure here still counts as a
                        // successful connection.
                        defaultTxtSize();

                        isBleOpen = true;
                        isBleConnected = true;
                        //连接成功，更新最新连接的地址
                        setBLEMacLatest(remoteDevice.getAddress());
                        //回调成功
                        emitter.onNext(true);
                        emitter.onComplete();
                        // The return keeps the false emission below from running after success.
                        return;
                    }
                }
            }
            //回调失败
            emitter.onNext(false);
            emitter.onComplete();
        })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(result -> {
                    if (result) {
                        //连接成功
                        Log.d(TAG, "蓝牙打印机连接成功");
                        Messenger.getDefault().sendNoMsg("BLE_CONNECTED");
                    } else {
                        //连接失败
                        Log.d(TAG, "蓝牙打印机连接失败");
                        // A failed attempt posts BLE_CONNECT_CHANGE, the same event closePrinter
                        // sends, not a separate failure event.
                        Messenger.getDefault().sendNoMsg("BLE_CONNECT_CHANGE");
                    }
                }, err -> {
                    // An error only logs here; no Messenger event is posted and isBleConnected
                    // keeps its previous value.
                    Log.e(TAG, "连接设备异常：" + err.getLocalizedMessage());
                });

    }

    /**
     * Cancels enlarged text and then restores the default line height; if the first step throws,
     * the second is skipped and false is returned.
     */
    public boolean defaultTxtSize() {
        try {
            printerHelper.zoomCancel();
            printerHelper.defaultLineHeight();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null or empty string returns false without writing; otherwise printText starts a new line
     * and then writes the text.
     */
    public boolean print(String strData) {
        if (TextUtils.isEmpty(strData)) {
            return false;
        }
        return printText(strData);
    }

    public boolean print(byte[] data) {
        try {
            printerHelper.print(data);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public boolean printQR(String qrString) {
        try {
            // ESCUtil builds the whole QR command, and the helper writes it raw in one flushed
            // write.
            byte[] bytes = ESCUtil.getPrintQrCode(qrString, 3, 0);
            printerHelper.print(bytes);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public boolean printBarcode(String barCode) {
        try {
            printerHelper.printBarcode(barCode);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public boolean printText(String prtText) {
        try {
            printerHelper.printTextNewLine(prtText);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    //左对齐
    public void alignLeft() {
        try {
            // Location codes follow the helper's printLocation: 0 for left, 1 for centre, 2 for
            // right.
            printerHelper.printLocation(0);
        } catch (Exception e) {

        }
    }

    //居中
    public void alignCenter() {
        try {
            printerHelper.printLocation(1);
        } catch (Exception e) {

        }
    }

    //右对齐
    public void alignRight() {
        try {
            printerHelper.printLocation(2);
        } catch (Exception e) {

        }
    }

    public void align(int align) {
        try {
            // The value is passed through unchecked.
            printerHelper.printLocation(align);
        } catch (Exception e) {

        }
    }

    /**
     * Writes the given number of newlines and then sends the cutter command.
     */
    public void feedAndCut(int lines) {
        try {
            printerHelper.feedAndCut(lines);
        } catch (Exception e) {

        }
    }

    public void cut() {
        try {
            printerHelper.cut();
        } catch (Exception e) {

        }
    }

    /**
     * Reports only the stored flag and does not check the socket itself.
     */
    public boolean isConnect() {
        return isBleConnected;
    }

    /**
     * Turning on re-enables the connect tip and starts a reconnect to the saved printer; turning
     * off closes the current connection.
     */
    public void setBleOpen(boolean bleOpen) {
        isBleOpen = bleOpen;
        Log.d(TAG, "蓝牙设备已经 " + (bleOpen ? "打开" : "关闭"));
        //如果该设置是有效的，那么进行后续操作，否则关闭打印机
        if (bleOpen) {
            //恢复弹出提示
            bleConnectTip = true;

            initLastPrinter();
        } else {
            closePrinter();
        }
    }


    /**
     * The flag is cleared before any closing, so isConnect reports false even when closing throws.
     */
    public void closePrinter() {
        Log.d(TAG, "蓝牙打印机正在断开.. ");
        isBleConnected = false;
        try {
            if (printerHelper != null) {
                printerHelper.closeIOAndSocket();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so the socket is still closed when closing the helper's streams fails.
            BluetoothUtil.disconnectDevice(bluetoothSocket);
        }

        //关闭蓝牙，出发推送
        Messenger.getDefault().sendNoMsg("BLE_CONNECT_CHANGE");
    }

    //蓝牙打印机自动重连
    private static final String SP_BLE_AUTO_CONNECT = "SP_BLE_AUTO_CONNECT"; //蓝牙打印机是否自动重连

    /**
     * Written only by setBLEMacConnecting.
     */
    private static final String SP_BLE_NOW_BLE_MAC = "SP_BLE_NOW_BLE_MAC"; //蓝牙打印机正在连接的蓝牙地址
    private static final String SP_BLE_LAST_BLE_MAC = "SP_BLE_LAST_BLE_MAC"; //蓝牙打印机上次连接的蓝牙地址
    private static final String SP_BLE_TEST_PRINT_COUNT = "SP_BLE_TEST_PRINT_COUNT";

    //获取蓝牙打印机是否自动重连
    public static boolean isBLEPrinterAutoConnect() {
        // Defaults to true when the value was never saved.
        return SPUtils.getInstance().getBoolean(SP_BLE_AUTO_CONNECT, true);
    }

    public void setBLEPrinterAutoConnect(boolean autoConnect) {
        SPUtils.getInstance().put(SP_BLE_AUTO_CONNECT, autoConnect);
    }

    //设置正在连接的设备地址
    public static void setBLEMacConnecting(String ble_mac) {
        // Also overwrites the last-connected address, so the next initLastPrinter targets this
        // device.
        SPUtils.getInstance().put(SP_BLE_NOW_BLE_MAC, ble_mac);
        //重新保存上次连接的设备
        setBLEMacLatest(ble_mac);
    }

    //获取正在连接的设备地址
    public static String getBLEMacConnecting() {
        return SPUtils.getInstance().getString(SP_BLE_NOW_BLE_MAC);
    }

    //设置上一次连接的设备地址
    public static void setBLEMacLatest(String ble_mac) {
        SPUtils.getInstance().put(SP_BLE_LAST_BLE_MAC, ble_mac);
    }

    //获取上一次连接的设备地址
    public static String getBLEMacLatest() {
        return SPUtils.getInstance().getString(SP_BLE_LAST_BLE_MAC);
    }


}
