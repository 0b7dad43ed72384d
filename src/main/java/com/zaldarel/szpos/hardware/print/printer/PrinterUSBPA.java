/*
 * Sends print jobs to a USB-attached printer as a PrintBase implementation, turning text, codes
 * and images into byte commands from PrintCmd and ESCUtil and writing them through a UsbDriver.
 * getReady must run first: it creates the manager and driver, registers a receiver for attach,
 * detach and permission broadcasts, and then tries to open a printer. The opened device is kept in
 * mUsbDev1, which both the connection scan and the receiver set and which the print methods write
 * to. printText checks connection and printer status before delegating, while the other print
 * methods write directly and report success to their callback even when the write throws.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.hardware.print.masung.PrintCmd;
import com.zaldarel.szpos.hardware.print.masung.UsbDriver;
import com.zaldarel.szpos.tool.QRCodeUtil;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public class PrinterUSBPA extends PrintBase {
    private static final String TAG = "PrinterUSBPA";
    /**
     * Custom broadcast action carried by the permission PendingIntent, so the receiver can tell a
     * permission answer apart from attach and detach events.
     */
    private final String actionUsb = "com.zaldarel.szpos.print.printer.USB_PERMISSION";
    /**
     * True once getReady has created the driver and registered the receiver; destroy clears it so
     * the next getReady repeats that setup.
     */
    private boolean init;

    private UsbManager mUsbManager;
    private UsbDriver mUsbDriver;
    /**
     * The printer currently opened; null until a connection scan or a permission or attach
     * broadcast opens one, and cleared again on detach or destroy.
     */
    private UsbDevice mUsbDev1;

    /**
     * Message from the last status check, written by printerUsable and checkStatus and handed to
     * the caller inside a failed PrintCall.
     */
    private String errorReason;

    public PrinterUSBPA() {
    }

    @Override
    public boolean initial() {
        // init is set once setup has run, whether or not a printer was actually opened.
        getReady();
        return init;
    }

    @Override
    public void destroy() {
        // Unregistering a receiver that was never registered throws, so that failure is ignored
        // and the reset below still runs.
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
        init = false;
    }

    @Override
    public void beforePrint() {
        setClean();
    }

    @Override
    public Single<PrintCall> printText(String str) {
        // getReady runs when printText is called, not when the Single is subscribed; the
        // subscription then checks the connection again.
        getReady();
        return new Single<PrintCall>() {
            @Override
            protected void subscribeActual(SingleObserver<? super PrintCall> observer) {
                boolean conn = printConnStatus();
                if (!conn) {
                    observer.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                    return;
                }
                // A printer is usable when its status maps to 0 in checkStatus, which includes
                // paper running low; otherwise the failure carries the reason text set during that
                // check.
                if (printerUsable()) {
                    // The parent's result is forwarded unchanged as this Single's value.
                    PrinterUSBPA.super.printText(str).subscribe((call) -> {
                        observer.onSuccess(call);
                    });
                } else {
                    observer.onSuccess(new PrintCall(false, -1, errorReason));
                }
            }
        };
    }

    @Override
    public void printQrcode(String code, SimpleCallback callback) {
        logger.debug("打印二维码，{}", code);
        try {
            // The QR image is 200 by 200 pixels.
            Bitmap bitmap = QRCodeUtil.createQRImage(code, 200, 200);
            Paint mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Style.FILL);
            mPaint.setColor(Color.BLACK);
            mPaint.setFakeBoldText(true);
            // Drawing the code onto a bitmap filled white gives it an opaque white background
            // before it is turned into printer bytes; only this copy is printed.
            Bitmap rectBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
            Canvas rectCanvas = new Canvas(rectBitmap);
            rectCanvas.drawColor(Color.WHITE);
            rectCanvas.drawBitmap(bitmap, 0, 0, mPaint);
            addBmp(bitmap);
            addBmp(rectBitmap);
            printBmpPic(rectBitmap, callback);
        } catch (Exception e) {
            logger.error("打印二维码异常", e);
            // A failure still reports true with no message, so the caller's print sequence carries
            // on.
            callback.call(true, null);
        }
    }

    @Override
    public void printBarcode(String code, SimpleCallback callback) {
        try {
            logger.debug("打印条码，{}", code);
            // The barcode is 400 by 100 pixels; a null result prints nothing but the callback
            // still reports success.
            Bitmap bitmap = QRCodeUtil.creatBarcode(code, 400, 100, true);
            if (bitmap != null) {
                addBmp(bitmap);
                printBmpPic(bitmap, callback);
            } else {
                callback.call(true, null);
            }
        } catch (Exception e) {
            logger.error("打印条码异常", e);
            callback.call(true, null);
        }
    }

    @Override
    public void printJustTxt(String text, SimpleCallback callback) {
        try {
            // Write errors are only logged, and the callback below reports success either way.
            byte[] b = PrintCmd.PrintString(text, 1);
            mUsbDriver.write(b, b.length, mUsbDev1);
        } catch (Exception e) {
            logger.error("打印文字异常", e);
        }
        callback.call(true, null);
    }

    @Override
    public void printBmpPic(Bitmap bmp, SimpleCallback callback) {
        // A null bitmap skips the write but the callback still reports success.
        if (bmp != null) {
            try {
                // Centering is requested before the image bytes are sent.
                alignCenter();
                byte[] send = ESCUtil.bitmapToBytes(bmp, false);
                mUsbDriver.write(send, send.length, mUsbDev1);
            } catch (Exception e) {
                logger.error("打印图片异常", e);
            }
        }
        callback.call(true, null);
    }

    @Override
    public void printCutPager(int feed, SimpleCallback callback) {
        try {
            // Feed and cut sit in separate try blocks, so a failed feed still sends the cut, and
            // the finally block reports once whatever happens; callback may be null.
            mUsbDriver.write(PrintCmd.PrintFeedline(feed), mUsbDev1);
        } catch (Exception e) {
            logger.error("走纸异常", e);
        }
        try {
            mUsbDriver.write(PrintCmd.PrintCutpaper(0), mUsbDev1);
        } catch (Exception e) {
            logger.error("切纸异常", e);
        } finally {
            if (callback != null) {
                callback.call(true, "已发送切纸命令");
            }
        }
    }

    @Override
    public void sendCutCmd() {
        // Feeds 5 lines before cutting, with no callback.
        printCutPager(5, null);
    }

    @Override
    public Single<PrintCall> openDrawer() {
        // Runs on subscription; the cash box command is written with a fixed length of 5 bytes,
        // and success is emitted whether or not the write threw.
        Single<PrintCall> single = Single.create(emitter -> {
            try {
                byte[] b = ESCUtil.openCashBox();
                mUsbDriver.write(b, 5, mUsbDev1);
            } catch (Exception e) {
            }
            emitter.onSuccess(new PrintCall(true, 0, "打开钱箱已经执行"));
        });
        return single;
    }

    public void getReady() {
        // Setup runs once per init cycle, so the receiver is registered once; the connection check
        // below runs on every call.
        if (!init) {
            getUsbDriverService();
            init = true;
        }
        printConnStatus();
    }

    /**
     * 获取USB驱动服务，实现接口向APP的回调。
     */
    private void getUsbDriverService() {
        mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        mUsbDriver = new UsbDriver(mUsbManager, Utils.getContext());
        // The driver gets the same permission intent the scan uses, so both routes answer through
        // the actionUsb broadcast.
        mUsbDriver.setPermissionIntent(getPermissionIntent());

        IntentFilter filter = new IntentFilter();
        filter.addAction(actionUsb);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Listening for attach and detach lets a printer plugged in later be opened or dropped
        // without another call to getReady.
        Utils.getContext().registerReceiver(mUsbReceiver, filter);
    }

    private PendingIntent getPermissionIntent() {
        // Broadcasts actionUsb when the user answers a USB permission request.
        return PendingIntent.getBroadcast(Utils.getContext(), 0, new Intent(actionUsb), 0);
    }

    /**
     * Opens a printer when one is attached or permission is granted and drops it on detach; each
     * branch checks isPrinter, so other USB devices leave mUsbDev1 alone.
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                    //监听到USB设备插入
                    if (mUsbDriver.usbAttached(intent)) {
                        UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (isPrinter(device) && mUsbDriver.openUsbDevice(device)) {
                            mUsbDev1 = device;
                        }
                    }
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                    //监听到USB设备拔出
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (isPrinter(device)) {
                        mUsbDriver.closeUsbDevice(device);
                        mUsbDev1 = null;
                    }
                } else if (actionUsb.equals(intent.getAction())) {
                    Printer.logger.info("接收到usb设备权限回调");
                    // Locks the receiver object itself while the granted device is opened.
                    synchronized (this) {
                        try {
                            UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                if (isPrinter(device) && mUsbDriver.openUsbDevice(device)) {
                                    mUsbDev1 = device;
                                }
                            } else {
                                // A refusal opens nothing and leaves mUsbDev1 as it was.
                                Printer.logger.error("usb设备授权被拒");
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

    /**
     * 判断USB设备是否打印机
     *
     * @param usbDevice USB设备
     * @return true代表是，false代表不是
     */
    public boolean isPrinter(UsbDevice usbDevice) {
        // A device counts as a printer if any of its interfaces has the USB printer class; null,
        // or an exception while reading interfaces, gives false.
        if (usbDevice == null) {
            return false;
        }
        try {
            for (int index = 0; index < usbDevice.getInterfaceCount(); index++) {
                if (UsbConstants.USB_CLASS_PRINTER == usbDevice.getInterface(index).getInterfaceClass()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private void sendCommonSetting(UsbDevice usbDevice) {
        try {
            // 设置旋转标志
            mUsbDriver.write(PrintCmd.SetRotate(0), usbDevice);
            // 设置下划线标志
            mUsbDriver.write(PrintCmd.SetUnderline(0), usbDevice);
            //设置行间距
            mUsbDriver.write(PrintCmd.SetLinespace(30), usbDevice);
        } catch (Exception e) {
        }
    }

    @Override
    public void alignChange(int alignment, SimpleCallback callback) {
        // Write errors are ignored and the optional callback reports success.
        try {
            mUsbDriver.write(PrintCmd.SetAlignment(alignment), mUsbDev1);
        } catch (Exception e) {
        }
        if (callback != null) {
            callback.call(true, null);
        }
    }

    /**
     * Returns true at once if the driver is already connected; otherwise it stops at the first
     * printer-class device in the list. Without permission it asks for it and returns false,
     * leaving the receiver to open the device when the grant arrives. With permission it opens the
     * device, stores it, sends the clean command and returns true; a failed attach check or open
     * returns false without trying further devices.
     */
    private boolean printConnStatus() {
        try {
            boolean connected = mUsbDriver.isConnected();
            if (!connected) {
                for (UsbDevice device : mUsbManager.getDeviceList().values()) {
                    if (isPrinter(device)) {
                        logger.info("找到usb打印机，厂家{},设备名{}", device.getManufacturerName(), device.getProductName());
                        if (!mUsbManager.hasPermission(device)) {
                            logger.info("没有usb打印机权限，即将请求");
                            mUsbManager.requestPermission(device, getPermissionIntent());
                            return false;
                        } else {
                            boolean attached = mUsbDriver.usbAttached(device);
                            if (attached) {
                                boolean open = mUsbDriver.openUsbDevice(device);
                                if (open) {
                                    mUsbDev1 = device;
                                    setClean();
                                    return true;
                                } else {
                                    logger.error("usb打印机打开失败");
                                }
                            }
                            return false;
                        }
                    }
                }
            } else {
                // 表示处于连接状态
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void setClean() {
        try {
            mUsbDriver.write(PrintCmd.SetClean());
        } catch (Exception e) {
        }
    }


    private int getPrinterStatus2(UsbDevice device) {
        // 读取状态
        byte[] buffer = new byte[1];
        byte[] send = sendCommand();

        int length = mUsbDriver.read(buffer, send, device);
        if (length > 0) {
            int status = checkStatus(buffer[0]);
            return status;
        }
        return -1;

    }

    public boolean printerUsable() {
        // Clears the previous reason, then needs an opened device; the status is mapped by
        // checkStatus, so for example 7 sets the paper-out text and gives false, while 8 (paper
        // nearly out) still gives true.
        errorReason = null;
        if (mUsbDev1 == null) {
            errorReason = "打印机未连接";
            return false;
        }
        int status = getPrinterStatus(mUsbDev1);
        boolean ok = checkStatus(status) == 0;
        return ok;
    }

    /**
     * Queries four status commands in order and returns the first nonzero result. A read that
     * returns nothing leaves status as it was: a failed first read returns -1, while if the first
     * maps to 0 and the second read fails, status stays 0 and the third is tried.
     */
    private int getPrinterStatus(UsbDevice usbDevice) {
        // 读打印机状态
        int status = -1;
        byte[] buffer = new byte[1];

        // 读取状态
        byte[] send1 = PrintCmd.GetStatus1();
        int returnValue = mUsbDriver.read(buffer, send1, usbDevice);
        if (returnValue > 0) {
            status = PrintCmd.CheckStatus1(buffer[0]);
        }
        if (status != 0) {
            return status;
        }

        byte[] buffer2 = new byte[1];
        // 读取状态
        byte[] send2 = PrintCmd.GetStatus2();
        int returnValue2 = mUsbDriver.read(buffer2, send2, usbDevice);
        if (returnValue2 > 0) {
            status = PrintCmd.CheckStatus2(buffer2[0]);
        }
        if (status != 0) {
            return status;
        }

        byte[] buffer3 = new byte[1];

        // 读取状态
        byte[] send3 = PrintCmd.GetStatus3();
        int returnValue3 = mUsbDriver.read(buffer3, send3, usbDevice);
        if (returnValue3 > 0) {
            status = PrintCmd.CheckStatus3(buffer3[0]);
        }
        if (status != 0) {
            return status;
        }

        byte[] buffer4 = new byte[1];
        // 读取状态
        byte[] send4 = PrintCmd.GetStatus4();
        int returnValue4 = mUsbDriver.read(buffer4, send4, usbDevice);
        if (returnValue4 > 0) {
            status = PrintCmd.CheckStatus4(buffer4[0]);
        }
        return status;
    }

    /**
     * Maps a status code to reason text; only 0 and 8 return 0, so paper running low does not
     * block printing, and any code not listed, such as -1 from a failed read, gets the generic
     * error and returns -1.
     */
    private int checkStatus(int status) {
        switch (status) {
            case 0:
                errorReason = "打印机正常";
                return 0;
            case 1:
                errorReason = "打印机未连接";
                break;
            case 3:
                errorReason = "打印头打开";
                break;
            case 4:
                errorReason = "切刀未复位";
                break;
            case 5:
                errorReason = "打印头过热";
                break;
            case 6:
                errorReason = "黑标错误";
                break;
            case 7:
                errorReason = "打印机缺纸";
                break;
            case 8:
                errorReason = "打印纸将尽";
                return 0;
            default:
                errorReason = "打印机发生异常";
                break;
        }
        return -1;
    }

    /**
     * 根据传过来的buffer，得到状态信息
     */
    public static int checkStatus(byte buffer) {
        if ((buffer & 0x00) == 0) {
            // 正常
            return 0;
        } else if ((buffer & 0x03) == 0x03) {
            // 未连接
            return 1;
        } else if ((buffer & 0x60) != 0x60) {
            // 发生异常
            return 2;
        } else {
            // 缺纸
            return 3;
        }
    }

    private byte[] sendCommand() {
        byte[] cmdArrary = {0x1D, 0x72, 0x01};
        return cmdArrary;
    }
}
