/*
 * Drives a generic USB printer by writing raw byte commands built by ESCUtil to a bulk OUT
 * endpoint; a device counts as a printer when its first interface has class 7. initial fetches
 * UsbManager once, registers mUsbReceiver for attach, detach and permission broadcasts, and
 * connects the first printer found, asking for permission if needed. mUsbDeviceConnection is the
 * shared state: non-null means connected, detach and destroy clear it, and write sends every
 * command through it. When the QR, barcode, text or image methods find no connection they start
 * checkPrinter, which polls and calls initial until a connection appears.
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
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class PrinterUSB extends PrintBase {
    private static final String TAG = "PrinterUSB";
    /**
     * Timeout in milliseconds (100 s) for each bulk transfer in write.
     */
    private static final int TIME_OUT = 100000;
    /**
     * Must match both the receiver's filter and getPermissionIntent so permission results come
     * back to this receiver.
     */
    private final String actionUsb = "com.zaldarel.szpos.print.printer.USB_PERMISSION";

    private UsbManager mUsbManager;
    private UsbInterface usbInterface;
    /**
     * ep is only the loop variable of the endpoint search in connectUsbPrinter; printerEp keeps
     * the chosen bulk OUT endpoint that write uses.
     */
    private UsbEndpoint ep, printerEp;
    private UsbDeviceConnection mUsbDeviceConnection;

    private Disposable disposableCheck;

    /**
     * Set when tryConnectPrinter requests permission and cleared when the permission broadcast
     * arrives or on destroy; while it is set, checkPrinter waits instead of reconnecting.
     */
    protected boolean printerConnecting = false;

    public PrinterUSB() {
    }

    @Override
    public boolean initial() {
        // Returns true regardless of outcome; the connection may only appear later through the
        // permission broadcast.
        getUsbDriverService();
        tryConnectPrinter();
        return true;
    }


    @Override
    public void destroy() {
        logger.info("开始断开usb打印机");
        // Polling is stopped first so checkPrinter cannot call initial during teardown.
        if (disposableCheck != null && !disposableCheck.isDisposed()) {
            disposableCheck.dispose();
        }
        printerConnecting = false;
        if (mUsbDeviceConnection != null) {
            mUsbDeviceConnection.releaseInterface(usbInterface);
            mUsbDeviceConnection.close();
            mUsbDeviceConnection = null;
        }
        Utils.getContext().unregisterReceiver(mUsbReceiver);
        // With the manager null, the next initial registers the receiver again.
        mUsbManager = null;
    }

    @Override
    public void beforePrint() {
        // Resets formatting at the start of each print job.
        setClean(); //清除排版样式
    }


    @Override
    public void printQrcode(String qrCodeString, SimpleCallback callback) {
        if (isConnect()) {
            boolean ok = write(ESCUtil.getPrintQrCode(qrCodeString, 200));
            // ok is the result of the bulk transfer; a failed write is reported as a print
            // failure.
            callback.call(ok, ok ? null : "打印失败");
        } else {
            callback.call(false, "打印服务未连接");
            checkPrinter();
        }
    }

    @Override
    public void printBarcode(String barcodeString, SimpleCallback callback) {
        if (isConnect()) {
            boolean ok = true;
            // A null barcode writes nothing and still reports success.
            if (barcodeString != null) {
                ok = write(ESCUtil.getPrintBarCode128Large(barcodeString, 70)); //固定高70
            }
            callback.call(ok, ok ? null : "打印失败");
        } else {
            callback.call(false, "打印服务未连接");
            checkPrinter();
        }
    }


    @Override
    public void printJustTxt(String justTxt, SimpleCallback callback) {
        if (isAvailable()) {
            boolean ok = printStr(justTxt);
            callback.call(ok, ok ? null : "打印失败");
        } else {
            callback.call(false, "打印服务未连接");
            checkPrinter();
        }
    }

    @Override
    public void printBmpPic(Bitmap bmp, SimpleCallback callback) {
        // A null bitmap fails before the connection check and does not start polling.
        if (bmp == null) {
            callback.call(false, "图片打印失败");
            return;
        }
        if (isAvailable()) {
            try {
                boolean ok = write(ESCUtil.bitmapToBytes(bmp, false));
                callback.call(ok, ok ? null : "打印失败");
            } catch (Exception e) {
                callback.call(false, "打印失败，异常");
            }
        } else {
            callback.call(false, "打印服务未连接");
            checkPrinter();
        }
    }


    @Override
    public void printCutPager(int line, SimpleCallback callback) {
        // Writes blank lines and then the cut command; the results of both writes are ignored, and
        // the callback always reports success.
        feed(line);
        write(ESCUtil.cutter());
        if (callback != null) {
            callback.call(true, "已发送切纸命令");
        }
    }


    @Override
    public void sendCutCmd() {
        // Feed count 2 writes three newlines (see feed) before the cut.
        printCutPager(2, null);
    }


    private void getUsbDriverService() {
        logger.debug("开始检查usb打印机");
        // This guard keeps the receiver from being registered twice while the manager exists.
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

    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {


                String action = intent.getAction();
                // An attached printer only gets a permission request. If permission is already
                // held, nothing connects here; checkPrinter or a later initial has to do it.
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                    final UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (usbDevice == null) {
                        return;
                    }
                    if (isPrinter(usbDevice)) {
                        logger.warn("usb打印机已连接");
                        //检查权限
                        if (!mUsbManager.hasPermission(usbDevice)) {
                            mUsbManager.requestPermission(usbDevice, getPermissionIntent());
                        }
                    }
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                    logger.warn("usb设备已断开");
                    final UsbDevice detachedDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // Only a printer detach with an open connection closes it; isConnect is then
                    // false, and the next print call starts polling.
                    if (detachedDevice != null && isPrinter(detachedDevice) && mUsbDeviceConnection != null) {
                        mUsbDeviceConnection.releaseInterface(usbInterface);
                        mUsbDeviceConnection.close();
                        mUsbDeviceConnection = null;
                    }

                } else if (actionUsb.equals(action)) {
                    //权限申请结果
                    synchronized (this) {
                        // Cleared before the result is examined, so checkPrinter may reconnect
                        // after a grant or a denial.
                        printerConnecting = false;
                        try {
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                                if (isPrinter(usbDevice)) {
                                    logger.warn("打印机权限已经获取，准备连接");
                                    connectUsbPrinter(usbDevice);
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

    private PendingIntent getPermissionIntent() {
        return PendingIntent.getBroadcast(Utils.getContext(), 0, new Intent(actionUsb), 0);
    }


    private boolean isPrinter(UsbDevice usbDevice) {
        // Only interface 0 is examined; a device whose first interface has another class is not
        // treated as a printer.
        int usbClass = usbDevice.getInterface(0).getInterfaceClass();
        return 7 == usbClass;
    }


    /*
        检查尝试链接打印机
     */
    private boolean tryConnectPrinter() {
        boolean result = false;
        try {
            // Only the first printer in the device list is handled. After a permission request the
            // loop breaks and result stays false.
            final Iterator<UsbDevice> devIter = mUsbManager.getDeviceList().values().iterator();
            while (devIter.hasNext()) {
                UsbDevice usbDevice = devIter.next();
                if (null != usbDevice) {
                    if (isPrinter(usbDevice)) {
                        logger.info("找到打印机{},{}", usbDevice.getManufacturerName(), usbDevice.getProductName());
                        //检查权限
                        if (!mUsbManager.hasPermission(usbDevice)) {
                            logger.info("没有权限，即将请求该设备权限...");
                            printerConnecting = true;
                            mUsbManager.requestPermission(usbDevice, getPermissionIntent());
                        } else {
                            //如果有权限，直接连接
                            return connectUsbPrinter(usbDevice);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            logger.error("尝试链接打印机异常", e);
        }
        // Also false when no printer is present or an exception was logged.
        return result;
    }

    @Override
    public boolean isAvailable() {
        return isConnect();
    }

    /*
        检查打印机状态
     */
    private void checkPrinter() {
        // Any earlier poll is disposed so only one runs at a time.
        if (disposableCheck != null && !disposableCheck.isDisposed()) {
            disposableCheck.dispose();
        }
        logger.debug("正在检查打印机状态");
        // The first tick comes after one second and later ticks every two seconds, on a background
        // scheduler. takeUntil passes on the tick that sees a connection and then completes.
        disposableCheck = Observable.interval(1, 2, TimeUnit.SECONDS)
                .takeUntil(p -> { return isConnect(); })
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    // result is the zero-based tick count, so the log counts from 1.
                    logger.info("第{}次检查打印机状态：printerConnecting = {}", result + 1, printerConnecting);
                    if (printerConnecting) {
                        logger.info("打印机连接中，正在等待结果..");
                    } else if (!isConnect()) {
                        logger.info("打印机已经断开，即将重连..");
                        initial();
                    }
                }, error -> {
                    logger.error("检查打印机状态时异常", error);
                });

    }


    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create((emitter) -> {
            // Code 0 means the transfer succeeded, -1 that it failed.
            boolean ok = write(ESCUtil.openCashBox());
            emitter.onSuccess(new PrintCall(ok, ok ? 0 : -1, ok ? "钱箱已打开" : "打开钱箱失败"));

        });
    }

    /**
     * 写消息
     *
     * @param msg
     */
    private boolean write(final byte[] msg) {
        // On the failure path initial scans again and may request permission or reconnect, but
        // this write still returns false.
        if (isAvailable()) { //判断打印机是否已连接
            // bulkTransfer returns the number of bytes sent or a negative value, so zero or more
            // counts as success.
            return mUsbDeviceConnection.bulkTransfer(printerEp, msg, msg.length, TIME_OUT) >= 0;
        }
        logger.error("打印失败，未连接打印机");
        //尝试重连
        initial();
        return false;
    }

    //连接打印机
    private boolean connectUsbPrinter(UsbDevice mUsbDevice) {
        if (mUsbDevice != null) {
            //连接设备
            logger.warn("开始连接打印机:{}", mUsbDevice.getDeviceName());
            // Uses interface 0 and the first bulk OUT endpoint for which openDevice succeeds;
            // claimInterface is called with force set to true.
            usbInterface = mUsbDevice.getInterface(0);
            for (int index = 0; index < usbInterface.getEndpointCount(); ++index) {
                ep = usbInterface.getEndpoint(index);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                    printerEp = ep;
                    if (null != mUsbDeviceConnection) {
                        logger.info("打印机已连接");
                        mUsbDeviceConnection.claimInterface(usbInterface, true);
                        return true;
                    }
                }
            }
        } else {
            logger.warn("未发现可用的打印机");
        }
        // Reached on a null device, when there is no bulk OUT endpoint, or when openDevice fails.
        usbInterface = null;
        return false;
    }

    public boolean isConnect() {
        return mUsbDeviceConnection != null;
    }

    /**
     * 行空
     *
     * @param line
     */
    public void feed(int line) {
        // A line of 0 or 1 writes one newline; any n above 1 writes n+1, so 3 writes four.
        String eol = "\n";
        String label = eol;
        if (line > 1) {
            for (int i = 0; i < line; i++) {
                label = label + eol;
            }
        }
        printStr(label);
    }

    public void setTextSize(int size) {
        // The write results are discarded here and in bold.
        write(ESCUtil.setTextSize(size));
    }

    public void bold(boolean isBold) {
        if (isBold) {
            write(ESCUtil.boldOn());
        } else {
            write(ESCUtil.boldOff());
        }
    }

    private boolean printStr(String str) {
        byte[] strBytes = new byte[0];
        try {
            // Text is encoded as GBK. If encoding fails an empty array is written, which write
            // counts as success when connected.
            strBytes = str.getBytes("gbk");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return write(strBytes);
    }

    @Override
    public void alignChange(int align, SimpleCallback callback) {
        // align is passed straight to ESCUtil; the callback reports success even if the write
        // failed.
        write(ESCUtil.align(align));
        if (callback != null) {
            callback.call(true, null);
        }
    }

    private void setClean() {
        // When not connected, write calls initial instead of sending these bytes.
        write(ESCUtil.initPrinter());
    }
}
