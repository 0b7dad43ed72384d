/*
 * Finds one USB printer through Android's UsbManager, opens it, claims its first interface and
 * writes raw bytes to a bulk OUT endpoint. The shared singleton holds the state in mUsbManager,
 * usbDevice, usbConn, usbInterface and epOut, and sendByte, close and the connect path lock the
 * instance around it. getPrinterContext must run first because it is the only place mUsbManager is
 * assigned. After that, tryConnect finds the device and either asks for permission or opens it on
 * a background thread, and sendByte reconnects up to three times when the endpoint is not ready. A
 * detach broadcast closes the connection and forgets the device.
 */
package com.zaldarel.szpos.hardware.print.printer.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通过usb连接打印机打印纯文本数据
 */
public class USBPrinterController extends BroadcastReceiver {
    public static Logger logger = LoggerFactory.getLogger("USBPrtCtrl");
    private static final String TAG = "USBPrtCtrl";
    /**
     * 国人的日期默认格式
     */
    public static final String FMT_YYYY_MM_DD_HH_MM2 = "yyyy-MM-dd HH:mm";
    /**
     * 一行的总数量
     */
    private static final int LINE_BYTE_SIZE = 48;
    // region 单例

    private static final USBPrinterController INSTANCE = new USBPrinterController();

    public static USBPrinterController getInstance() {
        return INSTANCE;
    }
    // endregion

    private UsbManager mUsbManager;
    private UsbDevice usbDevice;

    //打印机的端口
    private UsbEndpoint epOut;
    private UsbInterface usbInterface;
    //打印机的连接
    private UsbDeviceConnection usbConn;
    /**
     * A single worker thread, so tryConnect requests run one after another in submission order,
     * away from the caller's thread.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();


    public void getPrinterContext() {
        mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        getPrinter();
    }

    /**
     * 查找USB打印机
     */
    public void getPrinter() {
        logger.info("开始查询本机usb打印机");
        // Searches twice: first for any device with a printer-class interface, then by a product
        // name containing "printer" in any letter case.
        Collection<UsbDevice> values = mUsbManager.getDeviceList().values();

        for (UsbDevice usbDevice1 : values) {
            if (isPrinter(usbDevice1)) {
                usbDevice = usbDevice1;
                break;
            }
        }

        // The name search runs only when nothing is kept, so a device kept from an earlier call
        // stays if the first pass finds no printer-class device.
        if (usbDevice == null) {
            logger.warn("无类型为打印机的USB设备，开始按名称查找");
            for (UsbDevice usbDevice1 : values) {
                String productName = usbDevice1.getProductName();
                if (productName != null && !productName.isEmpty() && productName.toLowerCase(Locale.CHINA).contains("printer")) {
                    usbDevice = usbDevice1;
                    break;
                }
            }

            if (usbDevice == null)
                logger.info("无USB打印机");
        }

    }

    public void tryConnect(SimpleCallback callback) {
        // The callback receives the boolean result and null, and it runs on the executor thread.
        executor.execute(() -> {
            boolean connectResult = tryConnectSync();
            if (!connectResult)
                logger.error("连接usb打印机失败");

            if (callback != null)
                callback.call(connectResult, null);
        });
    }

    /**
     * 尝试连接
     */
    private boolean tryConnectSync() {
        synchronized (USBPrinterController.this) {
            try {
                logger.info("开始尝试连接usb打印机");
                if (usbDevice == null)
                    getPrinter();

                if (usbDevice == null) {
                    logger.error("连接失败，本机没有usb打印机");
                    return false;
                }

                // Without permission this only starts the system request and returns false; a
                // later tryConnect makes the connection once permission exists.
                if (!isHasPermission(usbDevice)) {
                    logger.info("打印机无权限，开始申请");
                    mUsbManager.requestPermission(usbDevice, getPermissionIntent());
                    return false;
                } else {
                    logger.info("打印机有权限，开始连接");
                }

                // getUsbConnection returns the connection even when no bulk OUT endpoint was found
                // or the claim failed, so true here does not by itself mean printerReady holds.
                if (getUsbConnection() == null) {
                    return false;
                }

                logger.info("打印机已建立连接");

                return true;
            } catch (Exception e) {
                logger.error("开始尝试连接usb打印机异常", e);
                return false;
            }
        }
    }

    /**
     * 获取连接，但不是业务连接
     */
    public UsbDeviceConnection getUsbConnection() {
        // Opens the connection once and then reuses it, but re-reads interface 0 and rescans its
        // endpoints on every call, keeping the first bulk OUT one. Exceptions are logged, and
        // whatever usbConn holds is returned.
        try {
            // 每次连接都需要提前确定端口
            if (usbDevice == null || usbDevice.getInterfaceCount() == 0) {
                logger.info("getInterfaceCount is 0");
                return null;
            }
            if (usbConn == null)
                usbConn = mUsbManager.openDevice(usbDevice);

            usbInterface = usbDevice.getInterface(0);
            if (usbInterface == null) {
                logger.info("getInterface(0) is null");
                return null;
            }

            if (usbInterface.getEndpointCount() == 0) {
                logger.info("getEndpointCount is null");
                return null;
            }

            logger.info("开始查找打印机..");
            //往打印机输出数据的口
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                UsbEndpoint ep = usbInterface.getEndpoint(i);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    epOut = ep;
                    break;
                }
            }

            // The true flag forces the claim, disconnecting a kernel driver bound to the interface
            // if necessary.
            if (usbConn.claimInterface(usbInterface, true)) {
                logger.info("打印机声明访问成功");
            } else {
                logger.info("打印机声明访问失败");
            }
        } catch (Exception ex) {
            logger.error("获取打印机链接异常", ex);
        }
        return usbConn;
    }

    //region 打印相关
    // region 单例连接
    /**
     * 打印各种业务数据，带连接
     * 异步调用该方法，则需要后续处理重试逻辑
     */
    public final synchronized void sendByte(byte[] bytes) {
        if (bytes == null)
            return;

        // printerReady checks the endpoint, interface and connection together, and each transfer
        // waits at most 10000 ms.
        if (printerReady()) {
            usbConn.bulkTransfer(epOut, bytes, bytes.length, 10000);
        } else {
            // When not ready, up to three attempts each rebuild the connection state and send once
            // ready; after the third failure the bytes are not sent and only a log line remains.
            if (retrySend(1, bytes))
                return;
            if (retrySend(2, bytes))
                return;

            if (retrySend(3, bytes))
                return;

            logger.info("打印机不正常，已经重试依然失败");
        }
    }

    /**
     * 重试
     *
     * @param retryPosition 第几次重试
     * @param bytes         字节
     */
    private boolean retrySend(int retryPosition, byte[] bytes) {
        // Null bytes count as success so that the caller stops retrying.
        if (bytes == null)
            return true;

        logger.info("打印重试{}", retryPosition);
        // Its return value is ignored; printerReady below decides whether to send.
        getUsbConnection();
        logger.info("重试时连接正常，开始发送数据{}", retryPosition);

        if (printerReady()) {
            usbConn.bulkTransfer(epOut, bytes, bytes.length, 10000);
            return true;
        }

        return false;
    }
    //endregion

    /**
     * 打印各种业务数据，但不带连接
     */
    private synchronized void sendByteDirectly(byte[] bytes) {
        UsbDeviceConnection usbDeviceConnection = getUsbConnection();
        if (null == usbDeviceConnection)
            return;

        // Claims the interface again before writing; if the claim fails, nothing is sent.
        if (usbDeviceConnection.claimInterface(usbInterface, true)) {
            usbDeviceConnection.bulkTransfer(epOut, bytes, bytes.length, 10000);
        }
    }

    public String printTwoData(String leftText, String rightText) {
        StringBuilder sb = new StringBuilder();
        // Lengths come from getBytes in the default charset, so a character that encodes to
        // several bytes takes several of the 48 columns.
        int leftTextLength = leftText.getBytes().length;
        int rightTextLength = rightText.getBytes().length;
        sb.append(leftText);

        // 计算两侧文字中间的空格
        int marginBetweenMiddleAndRight = LINE_BYTE_SIZE - leftTextLength - rightTextLength;

        for (int i = 0; i < marginBetweenMiddleAndRight; i++) {
            sb.append(" ");
        }

        sb.append(rightText);
        //换行
        //判定行数
        int byteLength = leftTextLength + rightTextLength;
        int lineCount = byteLength / LINE_BYTE_SIZE;
        int newLineLength = 0;
        // Pads only when the texts exceed one row and end mid-row: 50 bytes gives lineCount 1 and
        // remainder 2, so 46 spaces pad it to 96, while exactly 96 bytes has remainder 0 and gets
        // no padding.
        if (lineCount > 0 && byteLength % LINE_BYTE_SIZE > 0) {
            newLineLength = ((lineCount + 1) * LINE_BYTE_SIZE) - leftTextLength - rightTextLength;
        }

        for (int j = 0; j < newLineLength; j++) {
            sb.append(" ");
        }

        return sb.toString();
    }

    public String printThreeData(String leftText, String middleText, String rightText) {
        StringBuilder sb = new StringBuilder();

        int leftTextLenth = leftText.getBytes().length;
        int middleTextLenth = middleText.getBytes().length;
        int rightTextLenth = rightText.getBytes().length;

        sb.append(leftText);
        // 计算左侧文字和中间文字的空格
        int marginBetweenLeftAndMiddle = LINE_BYTE_SIZE - leftTextLenth - middleTextLenth - rightTextLenth;
        // Integer division splits the free space, so an odd margin loses one space: 10+6+5 bytes
        // leaves 27, giving 13 on each side and a 47-byte row.
        for (int i = 0; i < marginBetweenLeftAndMiddle / 2; i++) sb.append(" ");
        // 打印中间的文字
        sb.append(middleText);


        for (int i = 0; i < marginBetweenLeftAndMiddle / 2; i++)
            sb.append(" ");

        // 打印右侧
        sb.append(rightText);
        //换行
        //判定行数
        int byteLength = leftTextLenth + middleTextLenth + rightTextLenth;
        int lineCount = byteLength / LINE_BYTE_SIZE;
        int newLineLength = 0;
        // Same overflow padding as printTwoData, counted over all three texts.
        if (lineCount > 0 && byteLength % LINE_BYTE_SIZE > 0)
            newLineLength = ((lineCount + 1) * LINE_BYTE_SIZE) - leftTextLenth - middleTextLenth - rightTextLenth;
        for (int j = 0; j < newLineLength; j++) sb.append(" ");

        return sb.toString();
    }

    public static String date2String(Date date, String pattern) {
        String result;
        // Creates a new formatter on each call with the default locale; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        result = dateFormat.format(date);

        return result;
    }

    /**
     * 关闭连接
     */
    public final synchronized void close() {
        try {
            // Releases the interface before closing the connection, each in its own try so that a
            // failed release still closes. usbDevice is kept, so a later getUsbConnection reopens
            // the same device.
            if (usbConn != null) {
                logger.info("即将关闭打印机");
                try {
                    if (usbInterface != null) {
                        usbConn.releaseInterface(usbInterface);
                        usbInterface = null;
                    }
                } catch (Exception ex) {
                    logger.error("释放usb端口异常：", ex);
                }

                try {
                    usbConn.close();
                } catch (Exception ex) {
                    logger.error("关闭打印机conn异常：", ex);
                }
                usbConn = null;
            }

            // Clearing epOut makes printerReady false, so the next sendByte goes through the retry
            // path, which reconnects.
            epOut = null;
        } catch (Exception ex) {
            logger.error("断开usb打印机异常3", ex);
        }
    }
    // endregion

    //region 私有方法
    private boolean printerReady() {
        // close clears these fields and getUsbConnection sets them, so sending needs a successful
        // getUsbConnection since the last close.
        return epOut != null && usbInterface != null && usbConn != null;
    }

    private PendingIntent getPermissionIntent() {
        int intentFlags = 0;
        // The system delivers the answer to the permission request as a broadcast with this action
        // string.
        return PendingIntent.getBroadcast(Utils.getContext(), 0, new Intent("com.zaldarel.szpos.print.printer.USB_PERMISSION"), intentFlags);
    }

    //endregion

    //region 系统回调方法

    /**
     * 是否打印机
     */
    private boolean isPrinter(UsbDevice usbDevice) {
        if (usbDevice == null)
            return false;

        //如果虚拟机设备没有接口的话，后面执行getInterface(i)会报错
        try {
            // One interface of the printer class is enough, and the catch treats a device whose
            // interfaces cannot be read as not a printer.
            for (int j = 0; j < usbDevice.getInterfaceCount(); j++) {
                UsbInterface intf = usbDevice.getInterface(j);
                if (UsbConstants.USB_CLASS_PRINTER == intf.getInterfaceClass()) {
                    return true;
                }
            }
        } catch (Exception ex) {
            return false;
        }

        return false;
    }

    /**
     * 看是否有权限访问该打印机
     */
    public final synchronized boolean isHasPermission(UsbDevice usbDevice) {
        return mUsbManager.hasPermission(usbDevice);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A detach of the kept printer closes its connection and drops the device, so the next
        // connect searches again.
        if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(intent.getAction())) {
            logger.info("打印机连接断开---");
            UsbDevice detached = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // Locks the same monitor as sendByte and close, so a detach cannot close the
            // connection in the middle of a transfer; close re-enters the lock already held.
            synchronized (this) {
                // Only a detach of the kept device acts; other devices leaving, or an intent
                // without the device extra, change nothing.
                if (detached != null && detached.equals(usbDevice)) {
                    close();
                    usbDevice = null;
                }
            }
        }
    }
    //endregion
}
