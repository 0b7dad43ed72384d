/*
 * Drives a receipt printer over USB. It finds a device whose first interface has the printer
 * class, gets user permission through a broadcast, opens the device and claims that interface,
 * then sends ESC/POS bytes through its bulk OUT endpoint. The print calls build bytes with
 * ESCUtil, pass them to write, and report the result through the callbacks. Connection state is
 * held in mUsbDeviceConnection, printerEp and usbInterface, and is shared by the caller's thread,
 * the broadcast receiver and a polling loop on the io scheduler. initial must run before printing
 * and before destroy, which releases the connection and unregisters the receiver.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.tool.QRCodeUtil;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

public class PrinterUSBP extends PrintBase {
    private static final String TAG = "PrinterUSBP";

    private UsbManager mUsbManager;
    /**
     * True only while a permission request is pending. tryConnectPrinter sets it, and the
     * permission broadcast or destroy clears it; while it is set, checkPrinter waits instead of
     * starting another attempt.
     */
    protected boolean printerConnecting = false;
    private UsbInterface usbInterface;
    private UsbDeviceConnection mUsbDeviceConnection;
    /**
     * Timeout in milliseconds for each bulkTransfer, so one write can block for up to 100 seconds.
     */
    private static final int TIME_OUT = 100000;
    private Disposable disposableCheck;
    /**
     * ep is only the loop variable of connectUsbPrinter; printerEp is the bulk OUT endpoint that
     * write sends to.
     */
    private UsbEndpoint ep, printerEp;

    /**
     * The same action is used for the permission PendingIntent and the receiver filter, so the
     * grant result comes back to mUsbReceiver.
     */
    private final String actionUsb = "com.zaldarel.szpos.print.printer.USB_PERMISSION";

    @Override
    public boolean initial() {
        // Connects at once if permission is already held; otherwise it asks for permission and
        // mUsbReceiver finishes the connection later. The true result does not mean a printer is
        // connected.
        getUsbDriverService();
        tryConnectPrinter();
        return true;
    }

    @Override
    public void destroy() {
        logger.info("开始断开usbp打印机");
        // Stops the reconnect polling first so it cannot call initial again on a printer that is
        // being torn down.
        if (null != disposableCheck && !disposableCheck.isDisposed()) {
            disposableCheck.dispose();
        }
        printerConnecting = false;
        if (null != mUsbDeviceConnection) {
            mUsbDeviceConnection.releaseInterface(usbInterface);
            mUsbDeviceConnection.close();
            mUsbDeviceConnection = null;
        }
        // Android throws IllegalArgumentException when the receiver is not registered, so destroy
        // must follow initial. Clearing mUsbManager lets the next initial register the receiver
        // again.
        Utils.getContext().unregisterReceiver(mUsbReceiver);
        mUsbManager = null;
    }

    @Override
    public void beforePrint() {
        // Sends the ESC/POS initialise command, which resets settings such as bold or text size
        // left over from the last job.
        setClean();
    }

    @Override
    public void printQrcode(String qrcode, SimpleCallback callback) {
        if (isConnect()) {
            boolean ok = write(ESCUtil.getPrintQrCode(qrcode, 200));
            callback.call(ok, ok ? null : "打印失败");
        } else {
            callback.call(false, "打印服务未连接");
            // Starts background polling, so a reconnect is attempted after the caller has been
            // told of the failure.
            checkPrinter();
        }
    }

    @Override
    public void printBarcode(String barcode, SimpleCallback callback) {
        if (isConnect()) {
            boolean ok = true;
            // A null barcode prints nothing and still reports success.
            if (barcode != null) {
                // Renders the barcode as a 400 by 100 image and prints it as a raster. If
                // rendering returns null, the printer's own Code128 command is used instead.
                Bitmap bitmap = QRCodeUtil.creatBarcode(barcode, 400, 100, true);
                if (bitmap != null) {
                    addBmp(bitmap);
                    ok = write(ESCUtil.bitmapToBytes(bitmap, false));
                } else {
                    ok = write(ESCUtil.getPrintBarCode128Large(barcode, 70));
                }
            }
            callback.call(ok, ok ? null : "打印失败");
        } else {
            callback.call(false, "打印服务未连接");
            checkPrinter();
        }
    }

    @Override
    public void printJustTxt(String content, SimpleCallback callback) {
        if (isAvailable()) {
            boolean ok = printStr(content);
            callback.call(ok, ok ? null : "打印失败");
        } else {
            callback.call(false,"打印服务未连接");
            checkPrinter();
        }
    }

    @Override
    public void printBmpPic(final Bitmap bmp, SimpleCallback callback) {
        if (null == bmp) {
            callback.call(false,"图片打印失败");
            return;
        }
        if (isAvailable()) {
            try {
                boolean ok = write(ESCUtil.bitmapToBytes(bmp, false));
                callback.call(ok, ok ? null : "打印失败");
            } catch (Exception e) {
                callback.call(false,"打印失败，异常");
            }
        } else {
            callback.call(false,"打印服务未连接");
            checkPrinter();
        }
    }

    @Override
    public void printCutPager(int line, SimpleCallback callback) {
        // From sendCutCmd, feed(2) sends three newlines before the cut. The callback always
        // reports true, because the results of these writes are not checked.
        feed(line);
        write(ESCUtil.cutter());
        if (callback != null) {
            callback.call(true, "已发送切纸命令");
        }
    }

    @Override
    public void sendCutCmd() {
        printCutPager(2, null);
    }

    private void getUsbDriverService() {
        logger.debug("开始检查usb打印机");
        // This guard stops the receiver from being registered twice when initial runs again,
        // including the calls made from write and checkPrinter.
        if (mUsbManager != null) {
            return;
        }
        mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(actionUsb);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        Utils.getContext().registerReceiver(mUsbReceiver, filter);
    }
    private PendingIntent getPermissionIntent() {
        return PendingIntent.getBroadcast(
                Utils.getContext(), 0
                , new Intent(actionUsb), 0);
    }


    /**
     * Checks only interface 0 against class 7, the USB printer class named in the constant
     * comment. A device with no interfaces throws here, and the callers' try blocks catch it.
     */
    private boolean isPrinter(UsbDevice mUsbDevice) {
        //UsbConstants.USB_CLASS_PRINTER
        return 7 == mUsbDevice.getInterface(0).getInterfaceClass();
    }

    private boolean tryConnectPrinter() {
        try {
            // Only the first printer in the device list is tried; the method returns on it whether
            // or not it connects.
            for (UsbDevice mUsbDevice : mUsbManager.getDeviceList().values()) {
                if (mUsbDevice != null && isPrinter(mUsbDevice)) {//判断设备是否为打印机
                    logger.debug("找到打印机{},{}", mUsbDevice.getManufacturerName(), mUsbDevice.getProductName());
                    if (!mUsbManager.hasPermission(mUsbDevice)) {
                        logger.debug("没有权限，即将请求该设备权限...");
                        // Marks the request as pending so checkPrinter waits for the broadcast
                        // instead of requesting permission again.
                        printerConnecting = true;
                        mUsbManager.requestPermission(mUsbDevice, getPermissionIntent());
                        return false;
                    } else {
                        return connectUsbPrinter(mUsbDevice);
                    }
                }
            }
        } catch (Exception e) {
            logger.error("尝试链接打印机异常", e);
        }
        return false;
    }

    private void checkPrinter() {
        if (null != disposableCheck && !disposableCheck.isDisposed()) {
            disposableCheck.dispose();
        }
        logger.debug("正在检查打印机状态");
        // Polls after 1 second and then every 2 seconds on the io scheduler. takeUntil ends the
        // stream once a tick sees a connection; that last tick is still delivered but does
        // nothing.
        disposableCheck = Observable.interval(1, 2, TimeUnit.SECONDS)
                .takeUntil(aLong -> { return isConnect(); })
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    logger.info("第{}次检查打印机状态：printerConnecting = {}", aLong + 1, printerConnecting);
                    if (printerConnecting) {
                        logger.info("打印机连接中，正在等待结果..");
                    } else if (!isConnect()) {
                        logger.info("打印机已经断开，即将重连..");
                        // initial runs the device scan again, which either connects directly or
                        // raises a new permission request.
                        initial();
                    }

                }, throwable -> {
                    logger.error("检查打印机状态时异常", throwable);
                });
    }

    @Override
    public Single<PrintCall> openDrawer() {
        // The write runs on whatever thread subscribes.
        return Single.create((SingleEmitter<PrintCall> emitter) -> {
            boolean ok = write(ESCUtil.openCashBox());
            emitter.onSuccess(new PrintCall(ok, ok ? 0 : -1, ok ? "钱箱已打开" : "打开钱箱失败"));
        });
    }

    private boolean write(byte[] data) {
        if (isAvailable()) {
            // bulkTransfer returns the number of bytes sent, or a negative value on failure. Any
            // non-negative count counts as success, including 0 for an empty array.
            return mUsbDeviceConnection.bulkTransfer(printerEp, data, data.length, TIME_OUT) >= 0;
        } else {
            logger.error("打印失败，未连接打印机");
            // A failed write starts a new scan, but the data for this write is not sent again.
            initial();
            return false;
        }
    }

    private boolean connectUsbPrinter(UsbDevice mUsbDevice) {
        if (mUsbDevice != null) {
            logger.warn("开始连接打印机:{}", mUsbDevice.getDeviceName());
            // Only interface 0 is used. The first bulk OUT endpoint on it for which openDevice
            // succeeds becomes printerEp.
            usbInterface = mUsbDevice.getInterface(0);
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                ep = usbInterface.getEndpoint(i);
                if ((ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK)
                        && (ep.getDirection() == UsbConstants.USB_DIR_OUT)) {
                    mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                    printerEp = ep;
                    if (null != mUsbDeviceConnection) {
                        logger.info("打印机已连接");
                        // With force set to true, the claim can detach a kernel driver that is
                        // bound to the interface.
                        mUsbDeviceConnection.claimInterface(usbInterface, true);
                        return true;
                    }
                }
            }
        } else {
            logger.warn("未发现可用的打印机");
        }
        // Reached when the device is null or no bulk OUT endpoint could be opened, so isConnect
        // stays false.
        usbInterface = null;
        return false;
    }


    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {//插入事件
                    // On attach, the code only asks for permission; the connection is made when
                    // the grant comes back under actionUsb.
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (device != null) {
                        if(isPrinter(device)){
                        logger.warn("usb打印机已连接");
                            if (!mUsbManager.hasPermission(device)) {
                                mUsbManager.requestPermission(device, getPermissionIntent());
                            }
                        }
                    }
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED
                        .equals(intent.getAction())) {//拔出事件
                    // On detach of a printer, the held connection is released and closed.
                    logger.warn("usb设备已断开");
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // The detach of any printer drops the current connection. isConnect then
                    // becomes false, and later writes start a new scan.
                    if (device != null && isPrinter(device) && null != mUsbDeviceConnection) {
                        mUsbDeviceConnection.releaseInterface(usbInterface);
                        mUsbDeviceConnection.close();
                        mUsbDeviceConnection = null;
                    }
                } else if (actionUsb.equals(intent.getAction())) {//获取权限后事件
                    synchronized (this) {
                        // Cleared before the result is checked, so polling carries on even when
                        // permission is denied.
                        printerConnecting = false;
                        try {
                            boolean permission = intent.getBooleanExtra(
                                    UsbManager.EXTRA_PERMISSION_GRANTED, false);
                            if (permission) {
                                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                                if (isPrinter(device)) {
                                    //已授权的设备是打印机，开始连接
                                    connectUsbPrinter(device);
                                }
                            } else {
                                logger.warn("打印机权限被拒绝");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public boolean isConnect() {
        return null != mUsbDeviceConnection;
    }

    /**
     * A lineCount of 0 or 1 sends one newline; larger values send lineCount + 1, so 3 gives four.
     */
    public void feed(int lineCount) {
        String string = "\n";
        if (lineCount > 1) {
            for (int i = 0; i < lineCount; i++) {
                string += "\n";
            }
        }
        printStr(string);
    }

    public void setTextSize(int size) {
        write(ESCUtil.setTextSize(size));
    }

    public void bold(boolean isBold) {
        if (isBold) {
            write(ESCUtil.boldOn());
        } else {
            write(ESCUtil.boldOff());
        }
    }

    private boolean printStr(String content) {
        byte[] bts = new byte[0];
        try {
            // Text is encoded as GBK. If that charset is missing, an empty array is sent, and
            // write still reports that as success when connected.
            bts = content.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return write(bts);
    }

    @Override
    public boolean isAvailable() {
        return isConnect();
    }

    @Override
    public void alignChange(int columnAlignLeft, SimpleCallback callback) {
        // The callback reports success without checking the result of the write.
        write(ESCUtil.align(columnAlignLeft));
        if(callback!=null){
            callback.call(true,null);
        }
    }

    private void setClean() {
        write(ESCUtil.initPrinter());
    }
}
