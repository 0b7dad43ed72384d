/*
 * Drives a receipt printer through PrinterAPI over USB and turns each print call into one
 * PrinterAPI command. The int result of each command becomes the success flag passed to a
 * SimpleCallback. printText and initial both call isConnect first and call connectPrinter only
 * when the status is not 0, so the connection is made lazily. The single commands (text, QR code,
 * barcode, bitmap, feed-and-cut, alignment) do not check the connection themselves. destroy
 * disconnects and sets the printer field to null.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;

import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.tool.DeviceUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;
import com.szsicod.print.escpos.PrinterAPI;
import com.szsicod.print.io.USBAPI;
import com.szsicod.print.io.UsbNativeAPI;

import io.reactivex.rxjava3.core.Single;

/**
 * PrintBase backed by PrinterAPI over USB. Each connect picks UsbNativeAPI on rooted devices and
 * USBAPI otherwise.
 */
public class PrinterYK extends PrintBase {
    /**
     * Starts as the object returned by PrinterAPI.getInstance(); destroy sets it to null.
     */
    private PrinterAPI printer = PrinterAPI.getInstance();

    // Load the native USB library only on rooted devices
    static {
        if (DeviceUtils.isDeviceRooted()) {
            logger.info("yk打印Native模式");
            System.loadLibrary("usb1.0");
        } else {
            logger.info("yk打印普通模式");
        }
    }

    private boolean connectPrinter() {
        boolean ret = printer.connect(DeviceUtils.isDeviceRooted() ? new UsbNativeAPI() : new USBAPI(Utils.getContext())) == 0;
        // Only a connect result of exactly 0 counts as connected; any other code is logged and
        // returns false.
        if (!ret) {
            logger.info("yk打印连接失败");
            return false;
        }
        logger.info("yk打印连接成功");
        return true;
    }

    public boolean isConnect() {
        // Status 0 is read as connected; every other status value counts as disconnected.
        return printer.getStatus() == 0;
    }

    @Override
    public Single<PrintCall> printText(String allText) {
        // The work runs when the Single is subscribed, not when printText is called. The &&
        // short-circuits, so connectPrinter runs only after the status check fails. If it also
        // fails, the Single still succeeds, but with a failed PrintCall carrying code -1.
        return Single.create(emitter -> {
            if (!isConnect() && !connectPrinter()) {
                emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                return;
            }
            // Once connected, the value from PrintBase.printText is passed on unchanged as this
            // Single's result.
            super.printText(allText).subscribe(emitter::onSuccess);
        });
    }

    @Override
    public void printQrcode(String text, SimpleCallback cb) {
        // ret starts at -1 so that an exception leaves it non-zero and the callback reports false;
        // the barcode, text and bitmap methods follow the same pattern.
        int ret = -1;
        try {
            ret = printer.printQRCode(text, text.length(), false);
        } catch (Exception e) {
            logger.error("yk打印二维码异常", e);
        }
        cb.call(ret == 0, null);
    }

    @Override
    public void printBarcode(String text, SimpleCallback cb) {
        int ret = -1;
        try {
            ret = printer.printCode128(text);
        } catch (Exception e) {
            logger.error("yk打印条码异常", e);
        }
        cb.call(ret == 0, null);
    }

    @Override
    public void printJustTxt(String text, SimpleCallback cb) {
        int ret = -1;
        try {
            // The text is sent encoded as GBK.
            ret = printer.printString(text, "GBK", true);
        } catch (Exception e) {
            logger.error("yk打印文字异常", e);
        }
        cb.call(ret == 0, null);
    }

    @Override
    public void printBmpPic(Bitmap bmp, SimpleCallback cb) {
        int ret = -1;
        try {
            // The bitmap is turned into a byte command and written raw, so success here means
            // writeIO returned 0.
            byte[] command = ESCUtil.bitmapToBytes(bmp, false);
            int len = command.length;
            ret = printer.writeIO(command, 0, len, len);
        } catch (Exception e) {
            logger.error("yk打印图片", e);
        }
        cb.call(ret == 0, null);
    }

    @Override
    public void printCutPager(int feed, SimpleCallback cb) {
        // Feed and cut are in separate try blocks, so the cut is still sent if the feed throws.
        // The callback reports true in every case, because neither result is checked.
        try {
            printer.printAndFeedLine(feed);
        } catch (Exception e) {
            logger.error("yk走纸异常", e);
        }
        try {
            printer.cutPaper(0, 0);
        } catch (Exception e) {
            logger.error("yk切纸异常", e);
        }
        if (cb != null) {
            cb.call(true, "已发送切纸命令");
        }
    }

    @Override
    public void sendCutCmd() {
        // Uses a feed value of 5 and no callback.
        printCutPager(5, null);
    }

    @Override
    public void alignChange(int align, SimpleCallback cb) {
        try {
            printer.setAlignMode(align);
        } catch (Exception e) {
            logger.error("yk设置对齐异常", e);
        }
        // The callback gets true even when setAlignMode threw, since the exception is only logged.
        if (cb != null)
            cb.call(true, null);
    }

    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            // The drawer command is skipped once destroy has cleared printer, yet the Single still
            // succeeds with code 0.
            if (printer != null) {
                printer.sendOrder(ESCUtil.openCashBox());
            }
            emitter.onSuccess(new PrintCall(true, 0, "钱箱已打开"));
        });
    }


    @Override
    public boolean initial() {
        // An existing status-0 connection is reused instead of connecting again.
        if (isConnect()) {
            return true;
        }
        return connectPrinter();
    }

    @Override
    public void destroy() {
        // Only a printer with status 0 is disconnected; otherwise the method returns and the field
        // is left as it is.
        if (!isConnect()) {
            return;
        }
        printer.disconnect();
        printer = null;
        logger.info("yk打印连接断开");
    }

}
