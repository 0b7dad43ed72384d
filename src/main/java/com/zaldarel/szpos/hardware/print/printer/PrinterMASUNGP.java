/*
 * Drives a USB receipt printer matched by a fixed vendor and product ID, sending raw command bytes
 * through UsbDriver for the PrintBase operations: text, QR code, barcode, bitmap, feed and cut,
 * cash drawer and alignment. getReady builds the UsbManager and UsbDriver and registers a
 * broadcast receiver once, then on every call runs printConnStatus, which finds the device, asks
 * for permission if needed and opens it. The receiver and printConnStatus share mUsbDev1, the
 * device most writes and status reads target; attach and permission-granted broadcasts set it, and
 * detach clears it. printerUsable polls up to four status bytes and leaves a readable reason in
 * errorReason, which printText reports on failure. destroy unregisters the receiver and resets all
 * state, so the next getReady sets everything up again.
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
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.hardware.print.masung.PrintCmd;
import com.zaldarel.szpos.hardware.print.masung.UsbDriver;
import com.zaldarel.szpos.tool.QRCodeUtil;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.HashMap;
import java.util.Iterator;

public class PrinterMASUNGP extends PrintBase {

    private static final String TAG = "PrinterMASUNGP";

    /**
     * Both IDs must match before a device is opened or closed, here in the receiver and in
     * printConnStatus.
     */
    private static final int VENDORID = 1305;
    private static final int PID11 = 8211;

    /**
     * Set by the first getReady so the driver is built and the receiver registered only once;
     * destroy clears it.
     */
    private boolean init;

    /**
     * The opened printer, passed to writes and status reads; null until a matching device opens,
     * and again after detach or destroy, which printerUsable reports as not connected.
     */
    private UsbDevice mUsbDev1;
    private UsbDriver mUsbDriver;
    private UsbManager mUsbManager;

    /**
     * Action of the PendingIntent given to requestPermission and to UsbDriver; the receiver
     * filters on it to learn the user's answer to the permission dialog.
     */
    private final String actionUsb = "com.zaldarel.szpos.print.printer.USB_PERMISSION";

    /**
     * Handles attach, detach and permission broadcasts for the matching device, keeping mUsbDev1
     * in step with what is plugged in; every exception is caught and printed so the receiver
     * itself never throws.
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                    // 插入USB时获取权限
                    if (mUsbDriver.usbAttached(intent)) {
                        UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (dev != null) {
                            if (dev.getProductId() == PID11
                                    && dev.getVendorId() == VENDORID) // 这里可以根据实际情况设置需要访问的USB设备VID、PID
                            {
                                if (mUsbDriver.openUsbDevice(dev)) {
                                    if (dev.getProductId() == PID11)
                                        mUsbDev1 = dev;
                                }
                            }
                        }
                    }
                } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                    // USB被拔出
                    UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (dev != null) {
                        if (dev.getProductId() == PID11
                                && dev.getVendorId() == VENDORID) // 这里可以根据实际情况设置需要访问的USB设备VID、PID
                        {
                            mUsbDriver.closeUsbDevice(dev);
                            if (dev.getProductId() == PID11)
                                mUsbDev1 = null;

                        }
                    }
                } else if (actionUsb.equals(intent.getAction())) {
                    Printer.logger.debug("接收到权限回调...");

                    // 这一步需要根据实际情况进行调整，开始时你没权限访问USB设备时会出现弹出框让你确定
                    // 确定后你点击确定或取消都会发一个这个广播
                    synchronized (this) {
                        try {
                            UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                if (dev.getProductId() == PID11
                                        && dev.getVendorId() == VENDORID) // 这里可以根据实际情况设置需要访问的USB设备VID、PID
                                {
                                    if (mUsbDriver.openUsbDevice(dev)) {
                                        if (dev.getProductId() == PID11)
                                            mUsbDev1 = dev;
                                    }
                                }
                            } else {
                                Printer.logger.error("permission denied for device");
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


    @Override
    public boolean initial() {
        getReady();
        return init;
    }

    @Override
    public void destroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, for example if destroy runs before getReady; that exception is ignored here.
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
        // Clearing init makes the next getReady build a new driver and register the receiver
        // again.
        init = false;
    }

    @Override
    public void beforePrint() {
        // Sends the clear command so each job starts with an empty printer buffer.
        setClean();
    }

    @Override
    public Single<PrintCall> printText(final String content) {
        // Runs when printText is called; the connection check and the status poll run again when
        // the Single is subscribed.
        getReady();
        return new Single<PrintCall>() {

            @Override
            protected void subscribeActual(SingleObserver<? super PrintCall> observer) {
                // The connection is checked first, so an unplugged printer reports the fixed
                // connection message rather than a status reason.
                if (!printConnStatus()) {
                    observer.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                    return;
                }
                if (printerUsable()) {
                    // Delegates the actual printing to PrintBase and forwards its PrintCall to
                    // this observer.
                    PrinterMASUNGP.super.printText(content).subscribe(call -> observer.onSuccess(call));
                } else {
                    observer.onSuccess(new PrintCall(false, -1, errorReason));
                }
            }
        };
    }

    @Override
    public void printQrcode(String content, SimpleCallback callback) {

        logger.debug("打印二维码，{}",content);

        try {
            alignLeft();
            Bitmap qrBitmap = QRCodeUtil.createQRImage(content, 200, 200);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setFakeBoldText(true);
            // The canvas is 150 px wider than the QR image, and the QR is drawn at x = 150, so a
            // 200 x 200 code becomes a 350 x 200 bitmap with a white strip on its left.
            Bitmap btp = Bitmap.createBitmap(qrBitmap.getWidth() + 150, qrBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(btp);
            canvas.drawColor(Color.WHITE);

            canvas.drawBitmap(qrBitmap, 150, 0, paint);

            addBmp(qrBitmap);
            addBmp(btp);

            // printBmpPic reports through the callback itself, so the return keeps the callback
            // from being called a second time below.
            printBmpPic(btp, callback);
            return;

        } catch (Exception e) {
            logger.error("打印二维码异常", e);
        }
        // Runs only after an exception, so the caller gets the failure.
        callback.call(false, "打印二维码异常");
    }

    @Override
    public void printBarcode(String content, SimpleCallback callback) {
        try {
            logger.debug("打印条码，{}",content);
            // Builds a 400 x 100 barcode; when it comes back null nothing is printed and control
            // falls through to the success callback.
            Bitmap bm = QRCodeUtil.creatBarcode(content, 400, 100, true);
            if (bm != null) {
                addBmp(bm);
                printBmpPic(bm, callback);
                return;
            }
        } catch (Exception e) {
            logger.error("打印条码异常", e);
            callback.call(false, "打印条码异常");
            return;
        }
        callback.call(true, null);
    }

    @Override
    public void printJustTxt(String content, SimpleCallback callback) {
        try {
            byte[] data_text_content = PrintCmd.PrintString(content, 1);
            // The whole encoded string goes out in one write, with its length taken from the
            // encoded array.
            mUsbDriver.write(data_text_content, data_text_content.length, mUsbDev1); // 参数：发送的数据，数据长度，USB设备号
        } catch (Exception e){
            logger.error("打印文字异常",e);
        }
        callback.call(true, null);
    }

    @Override
    public void printBmpPic(Bitmap bmp, SimpleCallback callback) {
        try {
            if (bmp != null) {
                alignCenter();
                // Centering is sent before the raster bytes, so it applies to this image.
                byte[] data = ESCUtil.bitmapToBytes(bmp,false);
                mUsbDriver.write(data, data.length, mUsbDev1);

            }
        } catch (Exception e) {

        }
        callback.call(true, null);
    }

    @Override
    public void printCutPager(int line, SimpleCallback callback) {
        try{
            // Feed and cut are in separate try blocks, so the cut is still sent if the feed fails;
            // the finally calls a non-null callback once either way.
            mUsbDriver.write(PrintCmd.PrintFeedline(line), mUsbDev1);
        } catch (Exception e){
            logger.error("masung走纸异常", e);
        }
        try{
            mUsbDriver.write(PrintCmd.PrintCutpaper(0), mUsbDev1);
        } catch (Exception e){
            logger.error("masung切纸异常", e);
        }finally {

            if (callback != null) {

                callback.call(true, "已发送切纸命令");
            }
        }
    }

    /**
     * Feeds five lines and then cuts; the null callback means no result is reported.
     */
    @Override
    public void sendCutCmd() {
        // 走纸并切纸
        printCutPager(5, null);
    }

    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            try {
                // The length passed is fixed at 5 rather than taken from the array returned by
                // openCashBox.
                mUsbDriver.write(ESCUtil.openCashBox(), 5, mUsbDev1);
            } catch (Exception e) {
            }

            emitter.onSuccess(new PrintCall(true, 0, "打开钱箱已经执行"));

        });
    }

    @Override
    public void alignChange(int align,SimpleCallback callback) {
        try{
            // The alignment value is handed to SetAlignment unchanged.
            mUsbDriver.write(PrintCmd.SetAlignment(align), mUsbDev1);
        } catch (Exception e){

        }
        if(callback!=null){
            callback.call(true,null);
        }
    }


    /**
     * Setup runs only on the first call, but the connection check runs every time, so a printer
     * plugged in later can be found and opened here.
     */
    public void getReady() {
        if (!init) {
            getUsbDriverService();
            init = true;
        }
        printConnStatus();

    }

    // 获取USBMANAGER 和 UsbDriver
    private void getUsbDriverService() {
        mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);

        mUsbDriver = new UsbDriver(mUsbManager, Utils.getContext());
        // The driver gets the same permission intent used by printConnStatus, so both paths answer
        // through the actionUsb broadcast.
        mUsbDriver.setPermissionIntent(getPermissionIntent());

        IntentFilter filter = new IntentFilter();
        filter.addAction(actionUsb);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        Utils.getContext().registerReceiver(mUsbReceiver, filter);
    }

    private PendingIntent getPermissionIntent() {
        // Each call builds an Intent with the same action, so the system matches and returns an
        // equivalent PendingIntent for it.
        return PendingIntent.getBroadcast(Utils.getContext(), 0, new Intent(actionUsb), 0);
    }

    // 发送一些常用的设置指令
    private void sendCommonSetting(UsbDevice dev) {
        // Writes rotation off, underline off and a line spacing of 30 in that order; an exception
        // skips the remaining writes and is ignored.
        try {
            byte[] data_none_rotate = PrintCmd.SetRotate(0);

            byte[] data_DisUnderLine = PrintCmd.SetUnderline(0);

            byte[] data_lines_space = PrintCmd.SetLinespace(30); // 行距

            mUsbDriver.write(data_none_rotate, dev);

            mUsbDriver.write(data_DisUnderLine, dev);

            mUsbDriver.write(data_lines_space, dev);

        } catch (Exception e) {

        }

    }



    // 检测打印机连接情况
    private boolean printConnStatus() {
        // Returns true when the driver is already connected; otherwise scans the device list and
        // handles only the first device with both IDs, returning false on any exception.
        boolean ret = false;
        try {
            if (mUsbDriver.isConnected()) {
                ret = true;
            } else {
                HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();

                Iterator<UsbDevice> iterator = deviceList.values().iterator();

                while (iterator.hasNext()) {
                    UsbDevice umDevice = iterator.next();

                    if (umDevice.getProductId() == PID11 && umDevice.getVendorId() == VENDORID) {


                        try {
                            logger.info("printConnStatus: 找到打印机" + umDevice.getManufacturerName() + "," + umDevice.getProductName());
                        } catch (Exception e) {
                            logger.info("printConnStatus: 找到打印机");
                        }

                        // 系统存在设备，但是还没有权限
                        if (!mUsbManager.hasPermission(umDevice)) {
                            logger.info("printConnStatus: 没有权限，即将请求该设备权限...");
                            mUsbManager.requestPermission(umDevice, getPermissionIntent());

                            // Returns false at once; if the user grants access, the permission
                            // broadcast opens the device later.
                            return ret;
                        }

                        if (mUsbDriver.usbAttached(umDevice)) {

                            if (mUsbDriver.openUsbDevice(umDevice)) {

                                ret = true;

                                if (umDevice.getProductId() == PID11)
                                    mUsbDev1 = umDevice;

                                // The buffer is cleared right after opening, so leftover data is
                                // not printed with the next job.
                                setClean();
                            } else {
                                logger.error("printConnStatus: 打印驱动失败");
                            }

                        }
                        /**
                         * <pre>
                         * 找到打印机了，无论成功与否
                         * 处理完这个设备为止
                         * </pre>
                         */
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    // 清空打印缓存
    private void setClean() {
        try {
            byte[] data_clean = PrintCmd.SetClean();

            mUsbDriver.write(data_clean);

        } catch (Exception e) {

        }

    }

    /**
     * 发送状态指令获取打印机状态
     * <pre>
     * 返回值
     * -1 读取不到状态
     * 其他 checkStatus(byte) 的结果
     * </pre>
     */
    private int getPrinterStatus2(UsbDevice umDeivce2) {
        int ret = -1;

        byte[] data_status = new byte[1];
        byte[] statusCmd = sendCommand();
        // A positive count is taken to mean a status byte arrived; otherwise ret stays -1.
        int num = mUsbDriver.read(data_status, statusCmd, umDeivce2);

        if (num > 0) {

            ret = checkStatus(data_status[0]);
        }
        return ret;
    }

    /**
     * Written by printerUsable and checkStatus(int), read by printText for its failure message and
     * cleared by destroy.
     */
    private String errorReason;

    /**
     * 打印机是否可用
     */
    public boolean printerUsable() {
        // Cleared first so a reason from an earlier check never outlives this one.
        errorReason = null;

        if (mUsbDev1 == null) {
            errorReason = "打印机未连接";
            return false;
        }
        int status = getPrinterStatus(mUsbDev1);
        // Maps the raw code to 0 or -1 and sets the reason; for example 8 (paper nearly out) still
        // counts as usable, 7 (out of paper) does not, and -1 (no status read) falls to the
        // default and counts as unusable.
        int ret = checkStatus(status);
        return ret == 0;

    }

    /**
     * 获取打印机状态
     * <pre>
     * 返回值
     * -1 读取不到状态
     *  0 正常
     *  其他 PrintCmd.CheckStatus1~4 返回的异常状态
     * </pre>
     */
    private int getPrinterStatus(UsbDevice umDeivce2) {
        // Four queries run in order and stop at the first nonzero result; if no byte arrives for
        // the first, -1 is returned, but if a later read returns nothing, ret keeps the 0 from the
        // earlier check.
        int ret = -1;

        byte[] data_status = new byte[1];
        byte[] statusCmd1 = PrintCmd.GetStatus1();
        int num = mUsbDriver.read(data_status, statusCmd1, umDeivce2);
        if (num > 0) {
            ret = PrintCmd.CheckStatus1(data_status[0]);
        }
        if (ret != 0) {
            return ret;
        }

        byte[] data_status2 = new byte[1];
        byte[] statusCmd2 = PrintCmd.GetStatus2();
        int num2 = mUsbDriver.read(data_status2, statusCmd2, umDeivce2);
        if (num2 > 0) {
            ret = PrintCmd.CheckStatus2(data_status2[0]);
        }
        if (ret != 0) {
            return ret;
        }

        byte[] data_status3 = new byte[1];
        byte[] statusCmd3 = PrintCmd.GetStatus3();
        int num3 = mUsbDriver.read(data_status3, statusCmd3, umDeivce2);
        if (num3 > 0) {
            ret = PrintCmd.CheckStatus3(data_status3[0]);
        }
        if (ret != 0) {
            return ret;
        }

        byte[] data_status4 = new byte[1];
        byte[] statusCmd4 = PrintCmd.GetStatus4();
        int num4 = mUsbDriver.read(data_status4, statusCmd4, umDeivce2);
        if (num4 > 0) {
            ret = PrintCmd.CheckStatus4(data_status4[0]);
        }

        return ret;

    }

    /**
     * Only 0 and 8 count as usable; codes with no case, such as 2 or -1, get the generic reason
     * and return -1.
     */
    private int checkStatus(int ret) {
        switch (ret) {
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
            default:
                errorReason = "打印机发生异常";
                break;
        }
        return -1;
    }

    /**
     * 检查打印机状态字节
     * <pre>
     * 返回值：0、1、2、3
     * </pre>
     */
    public static int checkStatus(byte code) {
        if ((code & 0) == 0)
            return 0;
        else if ((code & 0b00000011) == 0b00000011)
            return 1;
        else if ((code & 0b01100000) != 0b01100000)
            return 2;
        else
            return 3;
    }

    /**
     * 发送打印机状态指令
     */
    private byte[] sendCommand() {
        // A new array is built on each call, so a caller changing the returned bytes cannot affect
        // the next call.
        byte[] status = {0x1D, 0x72, 0x01};
        return status;
    }

}
