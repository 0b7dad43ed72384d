/*
 * Drives a USB receipt printer through the Android USB host API. It finds an attached device with
 * a printer-class interface, asks for permission when needed, opens it through UsbDriver, and then
 * writes raw command bytes for text, codes, images, paper feed, cutting and the cash drawer.
 * getReady must run before anything else, because it creates the UsbManager, the driver and the
 * registered broadcast receiver that every other method relies on; destroy undoes this. Both the
 * receiver and printConnStatus set mUsbDev1, the device every write goes to, and a detach clears
 * it.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.hardware.print.masung.PrintCmd;
import com.zaldarel.szpos.hardware.print.masung.UsbDriver;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.Iterator;

public class PrinterUSBO extends PrintBase {
    /**
     * mUsbDev1 is the opened printer that all writes target; it is null until a connection
     * succeeds and again after a detach or destroy.
     */
    private static final String TAG = "PrinterUSBO";
    private UsbManager mUsbManager;
    private UsbDriver mUsbDriver;
    private UsbDevice mUsbDev1;
    /**
     * Custom broadcast action used both for the permission PendingIntent and in the receiver's
     * filter, so the permission result comes back to mUsbReceiver.
     */
    private final String actionUsb = "com.zaldarel.szpos.print.printer.USB_PERMISSION";
    /**
     * Guards getReady so the driver is built and the receiver registered only once between destroy
     * calls.
     */
    private boolean init;
    /**
     * Set by printerUsable and checkStatus(int); printText reads it to explain a failed PrintCall.
     */
    private String errorReason;

    public PrinterUSBO() {
    }

    @Override
    public boolean initial() {
        // Returns init, which is true once getReady has run even if no printer was found or
        // opened.
        getReady();
        return init;
    }

    @Override
    public void destroy() {
        // unregisterReceiver throws if the receiver was never registered (for example destroy
        // before initial), so the exception is swallowed.
        try {
            if (mUsbReceiver != null) {
                Utils.getContext().unregisterReceiver(mUsbReceiver);
            }
        } catch (Exception e) {

        }
        mUsbDriver = null;
        mUsbDev1 = null;
        errorReason = null;
        mUsbManager = null;
        // Resetting init makes the next getReady rebuild the manager and driver and register the
        // receiver again.
        init = false;
    }

    @Override
    public void beforePrint() {
        // Sends the clear-preview command before each print job.
        setClean();
    }

    public void getReady() {
        // printConnStatus still runs on every call, so each call retries the connection even after
        // init is set.
        if (!init) {
            getUsbDriverService();
            init = true;
        }
        printConnStatus();
    }

    /**
     * 初始化usbDrive
     */
    private void getUsbDriverService() {
        this.mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        this.mUsbDriver = new UsbDriver(mUsbManager, Utils.getContext());
        // The driver gets the same permission intent that printConnStatus uses, so any permission
        // request it makes is answered on actionUsb.
        this.mUsbDriver.setPermissionIntent(getPermissionIntent());

        IntentFilter filter = new IntentFilter();
        filter.addAction(actionUsb);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);

        // Registering attach and detach as well lets a printer plugged in later be opened without
        // another getReady call.
        Utils.getContext().registerReceiver(mUsbReceiver, filter);
    }

    private PendingIntent getPermissionIntent() {
        // 用intent来执行一个广播，向系统申请usb权限
        Intent intent = new Intent(actionUsb);
        // Request code 0 and flags 0: every call returns a broadcast for the same action, which
        // mUsbReceiver handles.
        return PendingIntent.getBroadcast(Utils.getContext(), 0, intent, 0);
    }

    /**
     * 获取连接成功的usb设备
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            try {
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                    // An attach is acted on only if the driver accepts the intent and the device
                    // reports a printer-class interface; mUsbDev1 changes only when the open
                    // succeeds.
                    if (mUsbDriver.usbAttached(intent)) {
                        UsbDevice tmpdev = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (isPrinter(tmpdev) && mUsbDriver.openUsbDevice(tmpdev)) {
                            mUsbDev1 = tmpdev;
                        }
                    }
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                    UsbDevice tmpdev = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A detach of any printer-class device closes it and clears mUsbDev1, so later
                    // writes have no target until a reconnect.
                    if (isPrinter(tmpdev)) {
                        mUsbDriver.closeUsbDevice(tmpdev);
                        mUsbDev1 = null;
                    }
                } else if (actionUsb.equals(intent.getAction())) {
                    Printer.logger.info("接收到usb设备权限回调");
                    // Locks the receiver object, not the printer, so permission results are
                    // serialized only among themselves.
                    synchronized (this) {
                        try {
                            UsbDevice tmpdev = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                            // The granted flag defaults to false, so a result without the extra
                            // counts as a denial and only logs an error.
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                if (isPrinter(tmpdev) && mUsbDriver.openUsbDevice(tmpdev)) {
                                    mUsbDev1 = tmpdev;
                                }
                            } else {
                                Printer.logger.error("usb设备授权被拒");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception ve) {
                ve.printStackTrace();
            }
        }
    };

    /**
     * 判断是否为打印机
     */
    public boolean isPrinter(UsbDevice dev) {
        try {
            // A null device, for example from an intent without EXTRA_DEVICE, is treated as not a
            // printer.
            if (dev == null) {
                return false;
            }
            // 接口类 7 为 USB 打印机类
            for (int i = 0; i < dev.getInterfaceCount(); i++) {
                if (7 == dev.getInterface(i).getInterfaceClass()) {
                    return true;
                }
            }
            return false;
        } catch (Exception ex) {
            // Any exception while reading interfaces also gives false rather than reaching the
            // caller.
            return false;
        }
    }

    @Override
    public Single<PrintCall> printText(String str) {
        // getReady runs at call time, while the connection and status checks below run again on
        // each subscription.
        getReady();
        return new Single<PrintCall>() {
            @Override
            protected void subscribeActual(SingleObserver<? super PrintCall> observer) {
                boolean conStatus = printConnStatus();
                if (!conStatus) {
                    // Failures are delivered through onSuccess with a false PrintCall and code -1,
                    // never through onError.
                    observer.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                } else {
                    if (printerUsable()) {
                        // Once connected and usable, the actual printing is delegated to PrintBase
                        // and its result is passed straight to the observer.
                        PrinterUSBO.super.printText(str).subscribe(call -> observer.onSuccess(call));
                    } else {
                        observer.onSuccess(new PrintCall(false, -1, PrinterUSBO.this.errorReason));
                    }
                }
            }
        };
    }

    @Override
    public void printQrcode(String qrcodeStr, SimpleCallback callback) {
        logger.debug("打印二维码，{}",qrcodeStr);
        try {
            byte[] data = ESCUtil.getPrintQrCode(qrcodeStr, 200);
            // The QR code bytes come from ESCUtil with size 200 and go to mUsbDev1; a write
            // exception is only logged.
            mUsbDriver.write(data, data.length, mUsbDev1);
        } catch (Exception e) {
            logger.error("打印二维码异常",e);
        }
        // The callback reports true whether or not the write threw.
        callback.call(true, null);
    }

    @Override
    public void printBarcode(String barcodeStr, SimpleCallback callback) {
        try {
            logger.debug("打印条码，{}",barcodeStr);
            // Builds a large Code128 barcode with height 70; as with the QR code, the callback
            // reports true after any failure.
            byte[] data = ESCUtil.getPrintBarCode128Large(barcodeStr, 70);
            mUsbDriver.write(data, data.length, mUsbDev1);
        } catch (Exception e) {
            logger.error("打印条码异常",e);
        }
        callback.call(true, null);
    }

    @Override
    public void printJustTxt(String str, SimpleCallback callback) {
        try {
            // Converts the text with PrintCmd.PrintString using mode 1 before writing it to the
            // current device.
            byte[] data = PrintCmd.PrintString(str, 1);
            mUsbDriver.write(data, data.length, mUsbDev1);
        } catch (Exception e) {
            logger.error("打印文字异常",e);
        }
        callback.call(true, null);
    }

    @Override
    public void printBmpPic(Bitmap bitmap, SimpleCallback callback) {
        // A null bitmap sends nothing, but the callback is still invoked with true.
        if (bitmap != null) {
            try {
                // Centers alignment before the image bytes so the picture is printed centered.
                alignCenter();
                byte[] data = ESCUtil.bitmapToBytes(bitmap, false);
                mUsbDriver.write(data, data.length, mUsbDev1);
            } catch (Exception e) {
                logger.error("打印图片异常",e);
            }
        }
        callback.call(true, null);
    }

    @Override
    public void printCutPager(int feed, SimpleCallback callback) {
        byte[] data;
        try {
            // Feed and cut are in separate try blocks, so a failed feed still lets the cut command
            // be attempted.
            data = PrintCmd.PrintFeedline(feed);
            mUsbDriver.write(data, mUsbDev1);
        } catch (Exception e) {
            logger.error("走纸异常",e);
        }
        try {
            data = PrintCmd.PrintCutpaper(0);
            mUsbDriver.write(data, mUsbDev1);
        } catch (Exception e) {
            logger.error("切纸异常",e);
        } finally {
            if(callback != null)
                callback.call(true,"已发送切纸命令");
        }
    }

    @Override
    public void sendCutCmd() {
        // Feeds 5 lines, then cuts, without a callback.
        printCutPager(5, null);
    }

    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            try {
                // Passes 5 as the byte count to write; any write failure is swallowed, so the
                // Single always emits a successful PrintCall.
                mUsbDriver.write(ESCUtil.openCashBox(), 5, mUsbDev1);
            } catch (Exception e) {}
            emitter.onSuccess(new PrintCall(true, 0, "打开钱箱已经执行"));
        });
    }

    /**
     * 发送通用打印设置（旋转、下划线、行距）
     */
    private void sendCommonSetting(UsbDevice mUsbDevice) {
        try {
            mUsbDriver.write(PrintCmd.SetRotate(0), mUsbDevice);
            mUsbDriver.write(PrintCmd.SetUnderline(0), mUsbDevice);
            mUsbDriver.write(PrintCmd.SetLinespace(30), mUsbDevice);
        } catch (Exception e) {
        }
    }

    @Override
    public void alignChange(int align, SimpleCallback callback) {
        try {
            // The align value is handed to PrintCmd.SetAlignment unchanged, and the callback is
            // optional.
            mUsbDriver.write(PrintCmd.SetAlignment(align), mUsbDev1);
        } catch (Exception e) {
        }
        if(callback != null)
            callback.call(true,null);
    }

    /**
     * 判断是否连接，如果没有连接，则建立连接
     */
    private boolean printConnStatus() {
        boolean isOK = false;
        try {
            UsbDevice device = null;
            // If the driver already reports a connection, the scan is skipped and the result is
            // true without touching mUsbDev1.
            if (!mUsbDriver.isConnected()) {
                // Only the first device in the manager's list that reports a printer-class
                // interface is used.
                Iterator<UsbDevice> deviceIterator = mUsbManager.getDeviceList().values().iterator();
                while (deviceIterator.hasNext()) {
                    UsbDevice candidate = deviceIterator.next();
                    if (isPrinter(candidate)) {
                        device = candidate;
                        logger.info("找到usb打印机，厂家{},设备名{}", device.getManufacturerName(), device.getProductName());
                        break;
                    }
                }
                // 判断此设备是否存在并连接
                // 若不存在或未连接则不执行
                if (device == null) {
                    return false;
                }
                if (!mUsbManager.hasPermission(device)) {
                    logger.info("没有usb打印机权限，即将请求");
                    // 没有权限询问用户是否授予权限
                    mUsbManager.requestPermission(device, getPermissionIntent());
                    return false;
                }
                isOK = mUsbDriver.usbAttached(device);
                if (!isOK) {
                    return false;
                }
                isOK = mUsbDriver.openUsbDevice(device);
                if (isOK) {
                    // The opened device becomes the write target, then the clear-preview command
                    // is sent.
                    this.mUsbDev1 = device;
                    // 发送消除预览标志
                    setClean();
                } else {
                    logger.error("usb打印机打开失败");
                }
            } else {
                isOK = true;
            }
        } catch (Exception e) {
            // Exceptions are printed and the current isOK value is returned, which is false unless
            // an earlier step had already set it.
            e.printStackTrace();
        }
        return isOK;
    }

    /**
     * Description: 消除预览
     *
     */
    private void setClean() {
        try {
            // This write names no device, unlike the other writes in this class, which pass
            // mUsbDev1.
            mUsbDriver.write(PrintCmd.SetClean());
        } catch (Exception e) {
        }
    }

    /**
     * Description：获取打印机状态
     *
     * @return int
     */
    private int getPrinterStatus(UsbDevice mUsbDevice) {
        // Runs the four status queries in order and stops at the first nonzero result. rel stays
        // unchanged when a read returns nothing, so a failed first read returns -1, while a failed
        // later read keeps the previous 0 and moves on.
        int rel = -1;
        {
            byte[] status = new byte[1];
            byte[] command = PrintCmd.GetStatus1();
            int nTmp = mUsbDriver.read(status, command, mUsbDevice);
            if (nTmp > 0) {
                rel = PrintCmd.CheckStatus1(status[0]);
            }
            if (rel != 0)
                return rel;
        }
        {
            byte[] status = new byte[1];
            byte[] command = PrintCmd.GetStatus2();
            int nTmp = mUsbDriver.read(status, command, mUsbDevice);
            if (nTmp > 0) {
                rel = PrintCmd.CheckStatus2(status[0]);
            }
            if (rel != 0)
                return rel;
        }
        {
            byte[] status = new byte[1];
            byte[] command = PrintCmd.GetStatus3();
            int nTmp = mUsbDriver.read(status, command, mUsbDevice);
            if (nTmp > 0) {
                rel = PrintCmd.CheckStatus3(status[0]);
            }
            if (rel != 0)
                return rel;
        }
        {
            byte[] status = new byte[1];
            byte[] command = PrintCmd.GetStatus4();
            int nTmp = mUsbDriver.read(status, command, mUsbDevice);
            if (nTmp > 0) {
                rel = PrintCmd.CheckStatus4(status[0]);
            }
        }

        // 0 only if every status check that got a reply reported 0.
        return rel;
    }

    private byte[] sendCommand() {
        byte[] command = new byte[3];
        command[0] = 0x1D;
        command[1] = 0x72;
        command[2] = 0x01;
        return command;
    }

    public boolean printerUsable() {
        this.errorReason = null;
        boolean usable = false;
        // Without an opened device, no status query is sent and the reason is set directly.
        if (this.mUsbDev1 == null) {
            this.errorReason = "打印机未连接";
        } else {
            // The int returned by getPrinterStatus selects checkStatus(int), which both maps it to
            // 0 or -1 and sets errorReason.
            usable = checkStatus(getPrinterStatus(this.mUsbDev1)) == 0;
        }
        return usable;
    }

    private int getPrinterStatus2(UsbDevice mUsbDevice) {
        int rel = -1;
        {
            byte[] status = new byte[1];
            byte[] command = sendCommand();
            int nTmp = mUsbDriver.read(status, command, mUsbDevice);
            if (nTmp > 0) {
                // status[0] is a byte, so Java picks the static checkStatus(byte) overload here
                // rather than the int one.
                rel = checkStatus(status[0]);
            }
        }
        return rel;
    }

    /**
     * Maps a status code to 0 (usable) or -1 and records a reason. Paper near end (8) still counts
     * as usable. Any unlisted code, including the -1 from a failed first read, sets the generic
     * error and gives -1.
     */
    private int checkStatus(int out) {
        switch (out) {
            case 0:
                errorReason = "打印机正常";
                return 0;
            case 1:
                errorReason = "打印机未连接";
                return -1;
            case 3:
                errorReason = "打印头打开";
                return -1;
            case 4:
                errorReason = "切刀未复位";
                return -1;
            case 5:
                errorReason = "打印头过热";
                return -1;
            case 6:
                errorReason = "黑标错误";
                return -1;
            case 7:
                errorReason = "打印机缺纸";
                return -1;
            case 8:
                errorReason = "打印纸将尽";
                return 0;
        }
        errorReason = "打印机发生异常";
        return -1;
    }

    public static int checkStatus(byte out) {

        if ((out & 0x00) == 0x00) {
            return 0;
        }
        if ((out & 0x03) == 0x03) {
            return 1;
        }
        if ((out & 0x60) != 0x60) {
            return 2;
        }
        return 3;
    }
}
