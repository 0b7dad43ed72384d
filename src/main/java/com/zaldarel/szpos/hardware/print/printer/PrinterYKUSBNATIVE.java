/*
 * Offers the same printer operations as the USB variant, but connects through the UsbNativeAPI
 * transport, backed by a native library loaded when the class is initialized. A connection is
 * detected by getStatus() == 0 and opened on demand by initial() or printText(). After destroy()
 * clears the PrinterAPI reference, isConnect() reports false until connectPrinter() fetches the
 * singleton again. Print methods turn exceptions into code -1 and report success only for a return
 * code of 0.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;

import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.szsicod.print.escpos.PrinterAPI;
import com.szsicod.print.io.UsbNativeAPI;

import io.reactivex.rxjava3.core.Single;

public class PrinterYKUSBNATIVE extends PrintBase {


    private PrinterAPI printer;


    static {
        // Runs once, when the class is first initialized, so the usb1.0 library is loaded before
        // any instance can connect; if loading fails, the class cannot be used.
        logger.info("yk打印Native模式");
        System.loadLibrary("usb1.0");
    }

    public PrinterYKUSBNATIVE() {
        super();
        printer = PrinterAPI.getInstance();
    }

    private boolean connectPrinter() {
        // Restores the singleton that destroy() cleared, because isConnect() in this class does
        // not.
        if (printer == null) {
            printer = PrinterAPI.getInstance();
        }
        // Status 0 means connected; any other value is logged and returned as false.
        int status = printer.connect(new UsbNativeAPI()); // Connect for USB
        if (status != 0) {
            logger.info("yk打印连接失败");
            return false;
        } else {
            logger.info("yk打印连接成功");
            return true;
        }
    }


    /**
     * 检查连接状态
     */
    public boolean isConnect() {
        if (printer == null) {
            // A null reference, as destroy() leaves it, counts as disconnected without calling the
            // API.
            return false;
        }
        int code = printer.getStatus();
        return code == 0;
    }


    @Override
    public Single<PrintCall> printText(String printContent) {
        // Nothing runs until subscription. A failed connect is emitted through onSuccess as a
        // PrintCall with code -1, not as an error; otherwise PrintBase.printText supplies the
        // result.
        return Single.create(emitter -> {
            if (!isConnect()) {
                if (!connectPrinter()) {
                    emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                    return;
                }
            }
            super.printText(printContent).subscribe(emitter::onSuccess);
        });

    }

    @Override
    public void printQrcode(String content, SimpleCallback callback) {
        int code;
        try {
            // A call made after destroy() hits a null printer; the exception is caught like any
            // other and reported as failure.
            code = printer.printQRCode(content, content.length(), false);
        } catch (Exception e) {
            logger.error("yk打印二维码异常", e);
            code = -1;
        }
        callback.call(code == 0, null);
    }

    @Override
    public void printBarcode(String content, SimpleCallback callback) {
        int code;
        try {
            code = printer.printCode128(content);
        } catch (Exception e) {
            logger.error("yk打印条码异常", e);
            code = -1;
        }
        callback.call(code == 0, null);
    }


    @Override
    public void printJustTxt(String data, SimpleCallback callback) {
        int code;
        try {
            // Text is sent in GBK encoding; any exception is reported to the callback as false.
            code = printer.printString(data, "GBK", true);
        } catch (Exception e) {
            logger.error("yk打印文字异常", e);
            code = -1;
        }
        callback.call(code == 0, null);
    }

    @Override
    public void printBmpPic(Bitmap bitmap, SimpleCallback callback) {
        int code;
        try {
            byte[] bytes = ESCUtil.bitmapToBytes(bitmap, false);
            // The bitmap is converted to ESC bytes and written raw; a return of 0 means the write
            // succeeded.
            code = printer.writeIO(bytes, 0, bytes.length, bytes.length);
        } catch (Exception e) {
            logger.error("yk打印图片", e);
            code = -1;
        }
        callback.call(code == 0, null);
    }

    @Override
    public void printCutPager(int dpi, SimpleCallback callback) {
        //走纸
        try {
            // Feed and cut have separate tries, so one failing does not stop the other; the
            // callback still receives true.
            printer.printAndFeedLine(dpi);
        } catch (Exception e) {
            logger.error("yknative走纸异常", e);
        }
        //切纸
        try {
            printer.cutPaper(0,0);
        } catch (Exception e) {
            logger.error("yknative切纸异常", e);
        }
        if (callback != null) {
            callback.call(true, "已发送切纸命令");
        }
    }

    @Override
    public void sendCutCmd() {
        printCutPager(5, null);
    }

    @Override
    public void alignChange(int align, SimpleCallback callback) {
        try {
            printer.setAlignMode(align);
        } catch (Exception e) {
            logger.error("yknative设置对齐异常", e);
        }
        // The callback gets true even when setAlignMode threw, unlike the USB variant, which
        // reports false.
        if (callback != null) {
            callback.call(true, null);
        }
    }



    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            if (printer != null) {
                printer.sendOrder(ESCUtil.openCashBox());
            }
            // The success result is emitted whether or not the open order was sent.
            emitter.onSuccess(new PrintCall(true, 0, "钱箱已打开"));
        });
    }


    @Override
    public boolean initial() {
        if (isConnect()) {
            return true;
        }
        return connectPrinter();
    }

    @Override
    public void destroy() {
        // Disconnects only when the status reads 0, then drops the reference so isConnect()
        // returns false afterward.
        if (!isConnect()) {
            return;
        }
        printer.disconnect();
        printer = null;
        logger.info("yk打印连接断开");
    }




}
