/*
 * Drives a USB receipt printer by turning each PrintBase request into command bytes from PrintCmd
 * or ESCUtil and writing them through a UsbDriver to the device held in mUsbDev1. getReady does
 * one-time setup: it creates the UsbManager and driver and registers mUsbReceiver. It then calls
 * printConnStatus on every call, which scans attached devices for the vendor/product pair,
 * requests permission if needed, opens the device and resets it. The receiver keeps mUsbDev1
 * current as attach, detach and permission-result broadcasts arrive. printText checks the
 * connection and the printer status before it hands off to the base class. The low-level print
 * methods absorb write exceptions and still report true to their callbacks. destroy unregisters
 * the receiver and clears all state, so the next getReady starts over.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.masung.PrintCmd;
import com.zaldarel.szpos.hardware.print.masung.UsbDriver;
import com.zaldarel.szpos.tool.QRCodeUtil;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Masung USB 打印机
 */
public class PrinterMASUNG extends PrintBase {

    /**
     * True once getUsbDriverService has run; destroy clears it so the manager, driver and receiver
     * are set up again.
     */
    private boolean init;
    private UsbManager mUsbManager;
    private UsbDriver mUsbDriver;
    /**
     * Target of every device-specific write. It is set only after a matching device opens
     * successfully (scan, attach or permission broadcast) and is nulled on detach or destroy;
     * while it is null, printerUsable reports not connected.
     */
    private UsbDevice mUsbDev1;
    /**
     * Used both as the action of the permission PendingIntent and as a receiver filter action, so
     * the system's permission answer is delivered to mUsbReceiver.
     */
    private final String actionUsb = "com.zaldarel.szpos.print.printer.USB_PERMISSION";
    /**
     * Last status text written by printerUsable or checkStatus(int); printText puts it into its
     * failure PrintCall.
     */
    private String errorReason;
    /**
     * A device is accepted only when both its vendor id and its product id match these constants,
     * in the scan and in every broadcast branch.
     */
    private static final int VENDOR_ID = 1305;
    private static final int PRODUCT_ID = 8211;
    private static final String TAG = "PrinterMASUNG";

    @Override
    public boolean initial() {
        // getReady discards printConnStatus's result, so this returns true once setup has
        // completed, whether or not a printer was actually opened.
        getReady();
        return init;
    }

    @Override
    public void destroy() {
        // unregisterReceiver throws if the receiver is not registered (for example, destroy before
        // initial, or destroy called twice); the catch absorbs that.
        try {
            if (mUsbReceiver != null) {
                Utils.getContext().unregisterReceiver(mUsbReceiver);
            }
        } catch (Exception e) {
            // ignore
        }
        // Clearing init makes the next getReady create a new manager and driver and register the
        // receiver again.
        mUsbDriver = null;
        mUsbDev1 = null;
        errorReason = null;
        mUsbManager = null;
        init = false;
    }

    @Override
    public void beforePrint() {
        // 打印前重置打印机
        setClean();
    }

    @Override
    public Single<PrintCall> printText(String printContent) {
        // This runs when printText is called, not on subscription, so setup and a connection scan
        // happen even if the Single is never subscribed; the checks inside subscribeActual repeat
        // on each subscription.
        getReady();
        return new Single<PrintCall>() {
            @Override
            protected void subscribeActual(@NonNull SingleObserver<? super PrintCall> observer) {
                // Three outcomes: no openable device gives a failure with code -1; a device with a
                // bad status gives a failure carrying errorReason; otherwise the base
                // implementation does the printing.
                boolean b = printConnStatus();
                if (b) {
                    if (printerUsable()) {
                        // The base class's PrintCall is forwarded unchanged to this observer once
                        // it succeeds.
                        PrinterMASUNG.super.printText(printContent).subscribe(new Consumer<PrintCall>() {
                            @Override
                            public void accept(PrintCall printCall) throws Throwable {
                                observer.onSuccess(printCall);
                            }
                        });
                    } else {
                        // errorReason here is the text set during printerUsable's status checks
                        // just above.
                        observer.onSuccess(new PrintCall(false, -1, errorReason));
                    }
                } else {
                    observer.onSuccess(new PrintCall(false, -1, "\u8fde\u63a5\u6253\u5370\u673a\u5931\u8d25"));
                }
            }
        };
    }

    @Override
    public void printQrcode(String qrcode, final SimpleCallback caller) {
        logger.debug("\u6253\u5370\u4e8c\u7ef4\u7801\uff0c{}", qrcode);

        // printBmpPic switches to center alignment before sending, so the QR image itself goes out
        // centered.
        this.alignLeft();

        // The QR code is rendered at 200x200 and copied onto a white 350x200 bitmap at x=150. The
        // left 150 pixels are left blank, which shifts the code right within the centered image.
        Bitmap bitmap = QRCodeUtil.createQRImage(qrcode, 200, 200);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(true);  //仿真加粗
        Bitmap bmpLogo = Bitmap.createBitmap(bitmap.getWidth() + 150, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpLogo);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 150, 0, paint);
        addBmp(bitmap);
        addBmp(bmpLogo);
        this.printBmpPic(bmpLogo, caller);
    }

    @Override
    public void printBarcode(String barcode, final SimpleCallback caller) {
        try {
            logger.debug("\u6253\u5370\u6761\u7801\uff0c{}", barcode);
            // If mUsbDriver is still null (getReady not yet run), the write throws and is
            // absorbed; the callback still receives true.
            byte[] bytes = PrintCmd.Print1Dbar(3, 70, 0, 2, 10, barcode);
            mUsbDriver.write(bytes, bytes.length, mUsbDev1);
        } catch (Exception e) {
            // ignore
        }
        caller.call(true, null);
    }


    @Override
    public void printJustTxt(String txt, final SimpleCallback caller) {
        try {
            // Same pattern as the barcode: the write is attempted once and the callback reports
            // true whatever happens.
            byte[] sendData = PrintCmd.PrintString(txt, 1);
            mUsbDriver.write(sendData, sendData.length, mUsbDev1);
        } catch (Exception e) {
            // ignore
        }
        caller.call(true, null);
    }

    @Override
    public void printBmpPic(Bitmap pic, final SimpleCallback caller) {
        // A null bitmap sends nothing but still reports success to the caller.
        if (pic != null) {
            try {
                this.alignCenter();
                byte[] bytes = ESCUtil.bitmapToBytes(pic, false);
                mUsbDriver.write(bytes, bytes.length, mUsbDev1);
            } catch (Exception e) {
                // ignore
            }
        }
        caller.call(true, null);
    }

    @Override
    public void printCutPager(int paperEnd, final SimpleCallback caller) {
        // Feed and cut are in separate try blocks, so a failed feed still attempts the cut. The
        // finally block reports to the caller even if the cut throws; caller may be null, as
        // sendCutCmd passes.
        try {
            byte[] bytes = PrintCmd.PrintFeedline(paperEnd);
            // This uses the write overload without an explicit length, unlike the text and image
            // writes.
            mUsbDriver.write(bytes, mUsbDev1);
        } catch (Exception e) {
            logger.error("masung\u8d70\u7eb8\u5f02\u5e38", e);
        }

        try {
            byte[] sendData = PrintCmd.PrintCutpaper(0);
            mUsbDriver.write(sendData, mUsbDev1);
        } catch (Exception e) {
            logger.error("masung\u5207\u7eb8\u5f02\u5e38", e);
        } finally {
            if (caller != null) {
                caller.call(true, "\u5df2\u53d1\u9001\u5207\u7eb8\u547d\u4ee4");
            }
        }
    }

    @Override
    public void sendCutCmd() {
        // Feeds with paperEnd 5 and cuts, with no callback; printCutPager's null check covers the
        // missing caller.
        printCutPager(5, null);
    }

    @Override
    public Single<PrintCall> openDrawer() {

        // Single.create defers the write until subscription. The emitter succeeds with code 0 even
        // when the write threw or no device is open.
        return Single.create(new SingleOnSubscribe<PrintCall>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<PrintCall> emitter) throws Throwable {
                try {
                    byte[] bytes = ESCUtil.openCashBox();
                    // Writes exactly the first 5 bytes of the cash-box command, not bytes.length.
                    mUsbDriver.write(bytes, 5, mUsbDev1);
                } catch (Exception ex) {
                    // ignore
                }
                emitter.onSuccess(new PrintCall(true, 0, "\u6253\u5f00\u94b1\u7bb1\u5df2\u7ecf\u6267\u884c"));
            }
        });
    }

    // 初始化驱动并检查连接
    public void getReady() {
        // Setup happens once per init cycle, but printConnStatus runs on every call. Each print
        // therefore re-checks the connection and may trigger a new permission request.
        if (!init) {
            getUsbDriverService();
            init = true;
        }
        printConnStatus();
    }

    private void getUsbDriverService() {
        // The manager and driver must exist before printConnStatus runs, because it dereferences
        // both.
        mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);

        mUsbDriver = new UsbDriver(mUsbManager, Utils.getContext());
        // The driver gets the same broadcast PendingIntent, so permission requests it makes itself
        // also come back through actionUsb.
        mUsbDriver.setPermissionIntent(getPermissionIntent());

        // Broadcast listen for new devices
        IntentFilter filter = new IntentFilter();
        // The custom action carries permission results; the two system actions report plug and
        // unplug events.
        filter.addAction(actionUsb);//自定义的广播
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        Utils.getContext().registerReceiver(mUsbReceiver, filter);
    }

    private PendingIntent getPermissionIntent() {
        // The system adds EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED to this intent when the user
        // answers, and the actionUsb branch of the receiver reads both.
        return PendingIntent.getBroadcast(Utils.getContext(), 0, new Intent(actionUsb), 0);
    }

    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();

                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                    // On attach, the driver must first accept the intent, then the ids must match,
                    // then the device must open. mUsbDev1 is replaced only when all three succeed.
                    if (mUsbDriver.usbAttached(intent)) {
                        UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (dev != null) {
                            if (dev.getProductId() == PRODUCT_ID && dev.getVendorId() == VENDOR_ID) {
                                if (mUsbDriver.openUsbDevice(dev)) {
                                    if (dev.getProductId() == PRODUCT_ID) {
                                        mUsbDev1 = dev;
                                    }
                                }
                            }
                        }
                    }

                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                    // On detach of a matching device, the driver closes it and mUsbDev1 is
                    // cleared. Later writes have no device until a rescan or a new attach opens
                    // one.
                    UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (dev != null) {
                        if (dev.getProductId() == PRODUCT_ID && dev.getVendorId() == VENDOR_ID) {
                            // 关闭打开的设备
                            mUsbDriver.closeUsbDevice(dev);
                            if (dev.getProductId() == PRODUCT_ID) {
                                mUsbDev1 = null;
                            }
                        }

                    }
                } else if (actionUsb.equals(action)) { //接收到自定义广播
                    logger.debug("\u63a5\u6536\u5230\u6743\u9650\u56de\u8c03...");
                    // Inside the anonymous class, this is the BroadcastReceiver instance, so the
                    // lock serializes permission callbacks against each other only.
                    synchronized (this) {
                        try {
                            // If the extra is absent, device is null; the id check then throws and
                            // the exception is only printed, leaving mUsbDev1 unchanged.
                            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                if (device.getProductId() == PRODUCT_ID && device.getVendorId() == VENDOR_ID) {
                                    if (mUsbDriver.openUsbDevice(device)) {
                                        if (device.getProductId() == PRODUCT_ID) {
                                            mUsbDev1 = device;
                                        }
                                    }
                                }
                            } else {
                                logger.error("permission denied for device");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void sendCommonSetting(UsbDevice dev) {
        try {
            byte[] rotatebyte = PrintCmd.SetRotate(0);
            mUsbDriver.write(rotatebyte, dev);

            byte[] lowebyte = PrintCmd.SetUnderline(0);
            mUsbDriver.write(lowebyte, dev);

            byte[] linespacebyte = PrintCmd.SetLinespace(30);/*设置行间距*/
            mUsbDriver.write(linespacebyte, dev);
        } catch (Exception e) {
            // ignore
        }

    }

    @Override
    public void alignChange(int align, final SimpleCallback caller) {
        try {
            // The align value goes straight to PrintCmd.SetAlignment; the callback is optional and
            // always gets true.
            byte[] bytes = PrintCmd.SetAlignment(align);
            mUsbDriver.write(bytes, mUsbDev1);
        } catch (Exception e) {
            // ignore
        }
        if (caller != null) {
            caller.call(true, null);
        }
    }

    /**
     * Returns true at once when the driver reports a connection. Otherwise it takes the first
     * attached device matching both ids. Without permission, it requests it and returns false, and
     * the receiver opens the device later when the user grants it. With no matching device, it
     * returns false.
     */
    private boolean printConnStatus() {
        boolean lret = false;
        try {
            if (!mUsbDriver.isConnected()) {
                HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
                Iterator<UsbDevice> iterator = deviceList.values().iterator();
                UsbDevice device;
                while (iterator.hasNext()) {
                    device = iterator.next();
                    if (device.getProductId() == PRODUCT_ID && device.getVendorId() == VENDOR_ID) {
                        try {
                            logger.info("printConnStatus: \u627e\u5230\u6253\u5370\u673a" + device.getManufacturerName() + "," + device.getProductName());
                        } catch (Exception ex) {
                            logger.info("printConnStatus: \u627e\u5230\u6253\u5370\u673a");
                        }
                        // 在请求权限之前判断下是否有该权限
                        if (!mUsbManager.hasPermission(device)) {
                            // 没有权限，询问用户是否授予权限
                            logger.info("printConnStatus: \u6ca1\u6709\u6743\u9650\uff0c\u5373\u5c06\u8bf7\u6c42\u8be5\u8bbe\u5907\u6743\u9650...");
                            mUsbManager.requestPermission(device, getPermissionIntent()); // 该代码执行后，系统弹窗询问用户是否给予权限
                            return lret;
                        }
                        // The driver may reject the device here, which also returns false without
                        // opening it.
                        if (!mUsbDriver.usbAttached(device)) {
                            return lret;
                        }
                        // On success the device becomes mUsbDev1 and is reset with setClean. The
                        // loop breaks after the first matching device whether or not it opened, so
                        // later matches are never tried.
                        lret = mUsbDriver.openUsbDevice(device);
                        if (lret) {
                            if (device.getProductId() == PRODUCT_ID) {
                                mUsbDev1 = device;
                                setClean();
                            }
                        } else {
                            logger.error("printConnStatus: \u6253\u5370\u9a71\u52a8\u5931\u8d25");
                        }
                        break;
                    }
                }
            } else {
                lret = true;
            }
        } catch (Exception e) {
            // Any exception, such as a null manager or driver before getReady, leaves lret false.
            e.printStackTrace();
        }
        return lret;
    }

    //重置打印机
    private void setClean() {
        try {
            // The reset is written without naming a device, unlike the other writes; beforePrint
            // calls this before each job.
            mUsbDriver.write(PrintCmd.SetClean());
        } catch (Exception e) {
            // ignore
        }
    }

    private int getPrinterStatus2(UsbDevice dev) {
        int ret = -1;
        byte[] bytes = new byte[1];
        // The query comes from sendCommand and one status byte is read back; ret stays -1 when
        // nothing is read.
        byte[] cmd = sendCommand();
        if (mUsbDriver.read(bytes, cmd, dev) > 0) {
            ret = checkStatus(bytes[0]);
        }
        return ret;
    }


    public boolean printerUsable() {
        boolean usable = false;
        // Clearing errorReason first means a stale reason from an earlier check never survives
        // this call.
        this.errorReason = null;
        if (mUsbDev1 == null) {
            this.errorReason = "\u6253\u5370\u673a\u672a\u8fde\u63a5";
            return false;
        }
        // checkStatus(int) turns the combined status into 0 (usable) or -1 and sets errorReason.
        // Codes 0 and 8 both count as usable, but code 8 leaves its own warning text in
        // errorReason.
        int status = getPrinterStatus(mUsbDev1);
        if (checkStatus(status) == 0) {
            usable = true;
        }
        return usable;
    }

    /**
     * Sends up to four status queries in order, each expecting one byte, and returns the first
     * non-zero CheckStatusN result. When a read returns nothing, ret keeps its previous value. For
     * example, a failed first read leaves -1, which is returned at once. If the first check gives
     * 0 and the second read fails, ret stays 0 and the third query is sent.
     */
    private int getPrinterStatus(UsbDevice dev) {
        int ret = -1;
        byte[] bytes = new byte[1];
        byte[] cmd = PrintCmd.GetStatus1();
        if (mUsbDriver.read(bytes, cmd, dev) > 0) {
            ret = PrintCmd.CheckStatus1(bytes[0]);
        }
        if (ret != 0) {
            return ret;
        }
        bytes = new byte[1];
        cmd = PrintCmd.GetStatus2();
        if (mUsbDriver.read(bytes, cmd, dev) > 0) {
            ret = PrintCmd.CheckStatus2(bytes[0]);
        }
        if (ret != 0) {
            return ret;
        }
        bytes = new byte[1];
        cmd = PrintCmd.GetStatus3();
        if (mUsbDriver.read(bytes, cmd, dev) > 0) {
            ret = PrintCmd.CheckStatus3(bytes[0]);
        }
        if (ret != 0) {
            return ret;
        }
        bytes = new byte[1];
        cmd = PrintCmd.GetStatus4();
        if (mUsbDriver.read(bytes, cmd, dev) > 0) {
            ret = PrintCmd.CheckStatus4(bytes[0]);
        }
        return ret;
    }


    /**
     * Only 0 and 8 return 0; every other value returns -1. Codes 2, -1 and any unlisted value take
     * the default text, so the -1 from a failed first read ends up with that default reason.
     */
    private int checkStatus(int status) {
        switch (status) {
            case 0:
                this.errorReason = "\u6253\u5370\u673a\u6b63\u5e38";
                return 0;
            case 1:
                this.errorReason = "\u6253\u5370\u673a\u672a\u8fde\u63a5";
                break;
            case 3:
                this.errorReason = "\u6253\u5370\u5934\u6253\u5f00";
                break;
            case 4:
                this.errorReason = "\u5207\u5200\u672a\u590d\u4f4d";
                break;
            case 5:
                this.errorReason = "\u6253\u5370\u5934\u8fc7\u70ed";
                break;
            case 6:
                this.errorReason = "\u9ed1\u6807\u9519\u8bef";
                break;
            case 7:
                this.errorReason = "\u6253\u5370\u673a\u7f3a\u7eb8";
                break;
            case 8:
                this.errorReason = "\u6253\u5370\u7eb8\u5c06\u5c3d";
                return 0;
            default:
                this.errorReason = "\u6253\u5370\u673a\u53d1\u751f\u5f02\u5e38";
                break;
        }
        return -1;
    }

    public static int checkStatus(byte status) {
        if ((status & (byte) 0x00) == 0x00) {
            return 0;
        }
        if ((status & (byte) 0x03) == 0x03) {
            return 1;
        }
        if ((status & (byte) 0x60) != 0x60) {
            return 2;
        }
        return 3;
    }

    /**
     * Builds a new three-byte array on each call, so a caller modifying it cannot affect later
     * queries.
     */
    private byte[] sendCommand() {
        byte[] bRet;
        bRet = new byte[]{0x1d, 0x72, 0x01};
        return bRet;
    }

}
