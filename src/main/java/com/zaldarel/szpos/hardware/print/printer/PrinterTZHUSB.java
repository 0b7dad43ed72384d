/*
 * Drives one USB receipt printer through the PrinterInstance SDK, and accepts only two fixed
 * vendor/product id pairs. initial scans the attached devices and hands the first match to
 * connectUSB. That opens the SDK connection if Android already granted access; otherwise it
 * registers mUsbReceiver, asks for permission, and the permission broadcast calls connectUSB
 * again. myPrinter is the shared connection state: each print, align and cut method checks it for
 * null first, and destroy closes it and unregisters the receiver.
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

import com.printer.sdk.Barcode;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Single;

import java.util.Iterator;

public class PrinterTZHUSB extends PrintBase {
    private static final String TAG = "PrinterTZHUSB";
    private static final String ACTION_USB_PERMISSION = "com.zaldarel.ystpos.printer.USB_PERMISSION";

    private UsbManager mUsbManager; // USB通信机制
    private UsbDevice mUSBDevice;

    /**
     * Non-null only while an SDK instance is held; connectUSB sets it back to null when opening
     * fails or permission is missing, so null means not connected.
     */
    private PrinterInstance myPrinter;
    private String devicesName;
    private String devicesAddress;

    private String errorReason;

    @Override
    public Single<PrintCall> printText(String text) {
        // When there is no connection or the status is not ready, a failure PrintCall is emitted
        // as a value, not as an error, so subscribers always receive a result.
        return Single.create((emitter) -> {
            if (myPrinter == null || !getPrinterStatus()) {
                emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                return;
            }
            // Relays the base class's PrintCall as this Single's value once the ready check has
            // passed.
            super.printText(text).subscribe((call -> {
                emitter.onSuccess(call);
            }));
        });
    }


    @Override
    public void sendCutCmd() {
        // Without a connection the cut request is dropped with no feedback.
        if (myPrinter != null) {
            myPrinter.cutPaper(65, 50);
        }
    }

    @Override
    public boolean initial() {
        // Returns true at once if an instance already exists; otherwise it scans, and returns
        // false while a permission request is pending.
        return printConnStatus();
    }


    /**
     * Registered only by regUsbReceiver just before a permission request. On a granted result for
     * a matching printer it connects and unregisters itself, so destroy has to cope with it being
     * already unregistered.
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (ACTION_USB_PERMISSION.equals(action)) {
                    logger.info("接收到权限回调...");
                    // Locks on the receiver instance, so overlapping permission callbacks run one
                    // after another.
                    synchronized (this) {

                        try {
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                                if (null != usbDevice && usbDevice.equals(usbDevice)) {
                                    // 尝试连接
                                    if (isUsbPrinter(usbDevice)) {
                                        connectUSB(usbDevice);
                                        // The receiver is removed after connectUSB whether or not
                                        // the connection opened.
                                        context.unregisterReceiver(mUsbReceiver);
                                    }
                                }
                            } else { //用户不允许程序访问USB设备...
                                // A denied request leaves the receiver registered until destroy.
                                logger.error("usb授权被拒绝");
                            }
                        } catch (Exception e) {
                            logger.error("usb权限结果异常：", e);
                            e.printStackTrace();
                        }

                    }
                }
            } catch (Exception e) {
                logger.error("usb权限 mUsbReceiver 异常：", e);
                e.printStackTrace();
            }
        }
    };

    private void regUsbReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USB_PERMISSION);
        Utils.getContext().registerReceiver(mUsbReceiver, filter);
    }

    /**
     * 获取权限
     */
    private PendingIntent getPermissionIntent() {
        // UsbManager adds EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED to this broadcast, which is
        // how the receiver learns the device and the answer.
        return PendingIntent.getBroadcast(Utils.getContext(), 0, new Intent(ACTION_USB_PERMISSION), 0);
    }

    //获取USB服务，判断是否连接了打印机
    private boolean printConnStatus() {

        // Fetched lazily because destroy clears it.
        if (mUsbManager == null) {
            mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        }

        try {
            // An existing instance counts as connected without querying the device status.
            if (myPrinter != null) {
                return true;
            }
            // 检查打印机列表
            final Iterator<UsbDevice> devIter = mUsbManager.getDeviceList().values().iterator();
            while (devIter.hasNext()) {
                UsbDevice usbDevice = devIter.next();
                // Only the first matching device is tried and its connectUSB result is returned
                // directly, so a second matching printer is never reached.
                if (isUsbPrinter(usbDevice)) { //只找TZH打印机
                    logger.debug("printConnStatus: 找到打印机");
                    return connectUSB(usbDevice);
                }
            }
        } catch (Exception ex) {
            // Any exception during the scan is swallowed and the method returns false.
            ex.printStackTrace();
        }
        return false;
    }



    /**
     * 按VID、PID判断是否为支持的USB打印机
     */
    private boolean isUsbPrinter(UsbDevice dev) {
        if (dev == null) {
            return false;
        }
        int vid = dev.getVendorId();
        int pid = dev.getProductId();

        // Exactly these two id pairs are accepted; every other device is rejected.
        if ((vid == 1155 && pid == 22304) || (vid == 1659 && pid == 8965)) {
            return true;
        }
        return false;
    }


    /**
     * Any existing instance is closed first, so repeated calls do not leave two SDK connections
     * open.
     */
    private boolean connectUSB(UsbDevice usbDevice) {
        this.mUSBDevice = usbDevice;

        if (myPrinter != null) {
            myPrinter.closeConnection();
            myPrinter = null;
        }

        // The instance, name and address are set before the permission check, so name and address
        // stay filled even when no connection opens.
        myPrinter = PrinterInstance.getPrinterInstance(Utils.getContext(), mUSBDevice, null);
        devicesName = mUSBDevice.getDeviceName();
        // For vendor 1659 and product 8965 this gives "vid: 1659  pid: 8965".
        devicesAddress = "vid: " + mUSBDevice.getVendorId() + "  pid: " + mUSBDevice.getProductId();
        logger.info("connectUSB 开始连接：{}", devicesAddress);
        //如果有权限，直接获取连接
        if (mUsbManager.hasPermission(mUSBDevice)) {

            final boolean connectStatus = myPrinter.openConnection();

            if (connectStatus) {
                logger.info("connectUSB 连接成功");
                myPrinter.initPrinter();
                // alignChange later uses the same first argument with the caller's value.
                myPrinter.setPrinter(13, 0); //始终设置为居左
            } else {
                // A failed open drops the instance so later calls see no connection.
                myPrinter = null;
            }

            return connectStatus;
        } else {
            logger.error("printConnStatus: 没有权限，即将请求该设备权限...");
            // Cleared so that printing fails fast until the permission broadcast reconnects.
            myPrinter = null;
            //没有权限询问用户是否授予权限
            regUsbReceiver(); //获取结果
            mUsbManager.requestPermission(mUSBDevice, getPermissionIntent()); //请求权限
        }

        // Always false on the permission path; success arrives only through the broadcast or a
        // later initial.
        return false;
    }

    /**
     * Maps SDK status codes to messages. Code 0 gives null, meaning ready; -1 to -5 each have
     * their own text; a null printer or any other code gives the generic error. do/while(false)
     * lets each case break to the single return.
     */
    private String getPrinterStatusStr() {
        String statusStr = null;

        do {
            if (myPrinter == null) {
                statusStr = "打印机异常";
                break;
            }
            int currentStatus = myPrinter.getCurrentStatus();//获取当前打印机状态
            if (currentStatus == 0) {
                break;
            }
            if (currentStatus == -1) {
                statusStr = "接收数据失败";
                break;
            }
            if (currentStatus == -2) {
                statusStr = "打印机缺纸";
                break;
            }
            if (currentStatus == -3) {
                statusStr = "打印机纸将尽";
                break;
            }
            if (currentStatus == -4) {
                statusStr = "打印机开盖";
                break;
            }
            if (currentStatus == -5) {
                statusStr = "发送数据失败";
                break;
            }

            statusStr = "打印机异常";
        } while (false);

        return statusStr;
    }

    private boolean getPrinterStatus() {
        // Queries the device on every call; only status 0 counts as ready.
        return myPrinter != null && myPrinter.getCurrentStatus() == 0;
    }

    @Override
    public void destroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered or already removed itself, so that case is ignored.
        if (mUsbReceiver != null) {
            try {
                Utils.getContext().unregisterReceiver(mUsbReceiver); //反注册
            } catch (IllegalArgumentException e) {
                // 接收器未注册或已在权限回调中反注册
            }
        }
        if (myPrinter != null) {
            myPrinter.closeConnection();
            myPrinter = null;
        }

        // With the manager cleared, the next printConnStatus fetches it again.
        mUSBDevice = null;
        mUsbManager = null;

        errorReason = null;
        logger.info("tzh打印连接断开");
    }

    /**
     * 打二维码
     */
    @Override
    public void printQrcode(String qrCodeString, SimpleCallback callback) {
        try {
            if (myPrinter == null) {
                callback.call(false, "打印机未连接");
                return;
            }
            // Success is reported as soon as the SDK call returns without throwing; the device
            // status is not checked.
            myPrinter.drawQrCode(0, 0, qrCodeString, PrinterConstants.PRotate.Rotate_0, 0, 0);
            callback.call(true, null);
        } catch (Exception e) {
            logger.error("打印二维码异常", e);
            // On an exception the callback gets false with no message, unlike the not-connected
            // case.
            callback.call(false, null);
        }
    }

    /**
     * 打印条码
     */
    @Override
    public void printBarcode(String barcodeString, SimpleCallback callback) {
        try {
            if (myPrinter == null) {
                callback.call(false, "打印机未连接");
                return;
            }
            myPrinter.printBarCode(new Barcode((byte) 0x49, 2, 3, 6, barcodeString));
            callback.call(true, null);
        } catch (Exception e) {
            logger.error("打印条码异常", e);
            callback.call(false, null);
        }
    }

    /**
     * 打印文字
     */
    @Override
    public void printJustTxt(String justTxt, SimpleCallback callback) {
        try {
            if (myPrinter == null) {
                callback.call(false, "打印机未连接");
                return;
            }
            myPrinter.printText(justTxt);
            callback.call(true, null);
        } catch (Exception e) {
            logger.error("打印文字异常", e);
            callback.call(false, null);
        }
    }

    @Override
    public void printBmpPic(Bitmap bmp, SimpleCallback callback) {
        try {
            if (myPrinter == null) {
                callback.call(false, "打印机未连接");
                return;
            }
            myPrinter.drawGraphic(0, 0, bmp);
            callback.call(true, null);
        } catch (Exception e) {
            logger.error("打印图片异常", e);
            callback.call(false, null);
        }
    }


    @Override
    public void printCutPager(int line, SimpleCallback callback) {
        // Reports success even without a connection, because sendCutCmd returns nothing to check.
        sendCutCmd();
        if (callback != null) {
            callback.call(true, "已发送切纸命令");
        }
    }

    @Override
    public void alignChange(int align, SimpleCallback callback) {
        if (myPrinter == null) {
            if (callback != null) {
                callback.call(false, "打印机未连接");
            }
            return;
        }
        // Passes align unchanged to the same setting connectUSB uses to reset alignment on
        // connect.
        myPrinter.setPrinter(13, align);
        if (callback != null) {
            callback.call(true, null);
        }
    }

    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create((emitter) -> {
            // Always fails with code -1.
            emitter.onSuccess(new PrintCall(false, -1, "不支持钱箱"));
        });
    }

}
