/*
 * Drives a USB printer through the JNA-mapped CaysnPrinter native library, opening the device by a
 * fixed VID/PID string. The native handle in pointer holds the connection state. connectPrinter
 * opens the device once, resets it, sets multi-byte mode and its encoding, and registers a close
 * event that calls destroy when the device disconnects. Print methods check printer, pass the
 * handle to each native call, and log any exception and report it through the callback.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;

import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.printer.caysn.CaysnPrinter;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.sun.jna.Pointer;
import com.sun.jna.WString;

import io.reactivex.rxjava3.core.Single;

public class PrinterCAYSN extends PrintBase {
    private CaysnPrinter printer;
    /**
     * Only a device matching this VID/PID string is opened.
     */
    private final String usbName = "VID:0x4B43,PID:0x3830";
    /**
     * Pointer.NULL is null in JNA, so the null checks and the comparisons with Pointer.NULL in
     * this class test the same thing.
     */
    private Pointer pointer = Pointer.NULL;


    @Override
    public void destroy() {
        if (!isConnect()) {
            return;
        }
        // Both fields are reset together, so the next initial call opens the device again.
        if (pointer != Pointer.NULL && printer != null) {
            printer.CaysnPos_Close(pointer);
            pointer = Pointer.NULL;
            printer = null;
        }
        logger.info("开聪打印连接断开");
    }

    @Override
    public boolean initial() {
        if (isConnect())
            return true;
        else
            return connectPrinter();
    }

    @Override
    public Single<PrintCall> printText(String text) {
        return Single.create(emitter -> {
            if (!isConnect()) {
                if (!connectPrinter()) {
                    emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                    return;
                }
            }
            super.printText(text).subscribe(printCall -> {
                emitter.onSuccess(printCall);
            });
        });
    }

    private boolean connectPrinter() {
        // Opens only when no handle is held; otherwise it returns the current state without
        // reopening.
        if (pointer == null) {
            printer = CaysnPrinter.INSTANCE;
            pointer = printer.CaysnPos_OpenUsbVidPidStringA(usbName);
            //设置USB断开事件
            printer.CaysnPos_SetClosedEvent(pointer, pointer -> destroy(), Pointer.NULL);
            //重置打印机
            printer.CaysnPos_ResetPrinter(pointer);
            //设置多字节模式。
            printer.CaysnPos_SetMultiByteMode(pointer);
            //设置多字节模式中的字符编码。
            printer.CaysnPos_SetMultiByteEncoding(pointer, 1);
        }
        // Success is judged only by whether a handle is now held.
        logger.info("开聪打印连接" + (pointer == null ? "失败" : "成功"));
        return (pointer != null);
    }

    public boolean isConnect() {
        return pointer != null;
    }


    @Override
    public void printQrcode(String text, SimpleCallback callback) {
        try {
            // No reconnect is tried here, unlike printText; a missing printer just fails the
            // callback.
            if (printer == null) {
                callback.call(false, "打印机未连接");
                return;
            }
            //打印QrCodeW
            printer.CaysnPos_PrintQRCodeW(pointer, 0, 2, new WString(text));
            callback.call(true, null);
        } catch (Exception e) {
            logger.error("打印二维码异常", e);
            // On an exception, the callback gets false with a null message.
            callback.call(false, null);
        }
    }

    @Override
    public void printBarcode(String text, SimpleCallback callback) {
        try {
            if (printer == null) {
                callback.call(false, "打印机未连接");
                return;
            }
            printer.CaysnPos_PrintBarcodeW(pointer, 73, new WString(text));
            callback.call(true, null);
        } catch (Exception e) {
            logger.error("打印条码异常", e);
            callback.call(false, null);
        }
    }

    @Override
    public void printJustTxt(String text, SimpleCallback callback) {
        try {
            if (printer == null) {
                callback.call(false, "打印机未连接");
                return;
            }
            //设置文本放大倍数。
            printer.CaysnPos_SetTextScale(pointer, 0, 0);
            //打印UTF8文本。
            printer.CaysnPos_PrintTextInUTF8W(pointer, new WString(text));
            // Success means the native calls returned without throwing; their return values are
            // not checked.
            callback.call(true, null);
        } catch (Exception e) {
            logger.error("打印文字异常", e);
            callback.call(false, null);
        }
    }

    @Override
    public void printBmpPic(Bitmap originBmp, SimpleCallback callback) {
        try {
            callback.call(true, null);
        } catch (Exception e) {
            logger.error("打印图片异常", e);
            callback.call(false, null);
        }
    }

    @Override
    public void printCutPager(int spaceDot, SimpleCallback callback) {
        try {
            // Feeds spaceDot lines and then issues a half cut, only when printer is set.
            if (printer != null) {
                // 走纸
                printer.CaysnPos_FeedLine(pointer, spaceDot);
                //切纸
                printer.CaysnPos_HalfCutPaper(pointer);
            }
        } catch (Exception e) {
            logger.error("走切纸异常", e);
        } finally {
            // Runs in finally, so a given callback gets true even when printer is null or a native
            // call threw.
            if (callback != null)
                callback.call(true, "已发送切纸命令");
        }

    }

    /**
     * 仅仅发送切纸指令
     */
    @Override
    public void sendCutCmd() {
        // Uses a feed of 2, with no callback.
        printCutPager(2, null);
    }


    /**
     * 设置打印居左、居中、居右
     */
    @Override
    public void alignChange(int align, SimpleCallback callback) {
        // Without a printer, the alignment is not stored and takes no effect.
        if (printer == null) {
            if (callback != null)
                callback.call(false, "打印机未连接");
            return;
        }
        //设置对齐方式
        printer.CaysnPos_SetAlignment(pointer, align);
        if (callback != null)
            callback.call(true, null);

    }

    /**
     * 不支持钱箱
     */
    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            // Always fails with code -1; nothing is sent to the device.
            emitter.onSuccess(new PrintCall(false, -1, "不支持钱箱"));
        });
    }



}
