/*
 * Drives a receipt printer through PrinterAPI over the serial port /dev/ttyS1 at 38400 baud.
 * connectPrinter creates the SerialAPI once and reuses it, and fetches PrinterAPI again if destroy
 * has cleared it, so the printer can reconnect after destroy. isConnect treats a null printer as
 * disconnected. printText and initial connect on demand; the other print commands send directly
 * through the current printer.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;

import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.szsicod.print.escpos.PrinterAPI;
import com.szsicod.print.io.InterfaceAPI;
import com.szsicod.print.io.SerialAPI;

import io.reactivex.rxjava3.core.Single;

import java.io.File;

public class PrinterYKSERIAL extends PrintBase {

    /**
     * Set to null by destroy and filled again by connectPrinter.
     */
    private PrinterAPI printer = PrinterAPI.getInstance();
    /**
     * Serial transport created on the first connect and reused by every later connect.
     */
    private InterfaceAPI usbio = null;
    /**
     * Passed as the third SerialAPI argument; it is 0 here and not changed by the code shown.
     */
    private int serialFlag = 0;

    private boolean connectPrinter() {
        if (usbio == null) {
            // Fixed device path and baud rate: /dev/ttyS1 at 38400.
            usbio = new SerialAPI(new File("/dev/ttyS1"), 38400, serialFlag);
        }
        if (printer == null) {
            // Restores the printer after destroy has nulled it, so a reconnect can follow a
            // destroy.
            printer = PrinterAPI.getInstance();
        }
        // Only a result of 0 is success.
        if (printer.connect(usbio) == 0) {
            logger.info("yk打印连接成功");
            return true;
        } else {
            logger.info("yk打印连接失败");
            return false;
        }
    }

    public boolean isConnect() {
        // The null check lets status queries run safely after destroy.
        if (printer == null) return false;
        return printer.getStatus() == 0;
    }

    @Override
    public Single<PrintCall> printText(String allText) {
        return Single.create(emitter -> {
            // On subscription the printer connects only if not already connected. A failed connect
            // ends the Single with a failed PrintCall (code -1) instead of an error.
            if (!isConnect() && !connectPrinter()) {
                emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                return;
            }
            // Passes PrintBase.printText's result through unchanged.
            super.printText(allText).subscribe(emitter::onSuccess);
        });
    }

    @Override
    public void printQrcode(String text, SimpleCallback cb) {
        // The -1 default makes an exception report false through the callback.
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
            // Text is encoded as GBK.
            ret = printer.printString(text, "GBK", true);
        } catch (Exception e) {
            logger.error("yk打印文字异常", e);
        }
        cb.call(ret == 0, null);
    }

    @Override
    public void printBmpPic(Bitmap bmp, SimpleCallback cb) {
        try {
            byte[] command = ESCUtil.bitmapToBytes(bmp, false);
            int len = command.length;
            // The writeIO return value is not read.
            printer.writeIO(command, 0, len, len);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reports true even if conversion or writing threw, since the result is not kept.
        cb.call(true, null);
    }

    @Override
    public void printCutPager(int feed, SimpleCallback cb) {
        // Feed and cut are tried separately; the cut is attempted even if the feed throws.
        try {
            printer.printAndFeedLine(feed);
        } catch (Exception e) {
            logger.error("yk串口走纸异常", e);
        }
        try {
            printer.cutPaper(0, 0);
        } catch (Exception e) {
            logger.error("yk串口切纸异常", e);
        }
        if (cb != null) {
            cb.call(true, "已发送切纸命令");
        }
    }

    @Override
    public void sendCutCmd() {
        // Feed value 5 with no callback.
        printCutPager(5, null);
    }


    @Override
    public void alignChange(int align, SimpleCallback cb) {
        try {
            printer.setAlignMode(align);
        } catch (Exception e) {
            logger.error("yks设置对齐异常", e);
        }
        // The callback gets true regardless of whether setAlignMode threw.
        if (cb != null)
            cb.call(true, null);
    }


    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            // When printer is null no command is sent, but the Single still succeeds with code 0.
            if (printer != null) {
                printer.sendOrder(ESCUtil.openCashBox());
            }
            emitter.onSuccess(new PrintCall(true, 0, "钱箱已打开"));
        });
    }


    @Override
    public boolean initial() {
        // Reuses a status-0 connection; otherwise it goes through connectPrinter, which can
        // rebuild a cleared printer.
        if (isConnect()) {
            return true;
        }
        return connectPrinter();
    }

    @Override
    public void destroy() {
        // Only disconnects when the status is 0; nulling printer is what lets connectPrinter fetch
        // it again later.
        if (!isConnect()) {
            return;
        }
        printer.disconnect();
        printer = null;
        logger.info("yk打印连接断开");
    }
}
