/*
 * Drives a USB receipt printer through PrinterAPI and rebuilds the connection on demand before
 * printText runs. Its barcode output differs: the barcode is drawn into a bitmap and sent as raw
 * image bytes instead of through a native barcode command. The other print, cut, alignment and
 * drawer methods each send one PrinterAPI call and report success only when that call returns 0,
 * except the cut, alignment and drawer paths, which always report true. destroy disconnects the
 * printer and sets the field to null.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;

import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.tool.DeviceUtils;
import com.zaldarel.szpos.tool.QRCodeUtil;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;
import com.szsicod.print.escpos.PrinterAPI;
import com.szsicod.print.io.USBAPI;
import com.szsicod.print.io.UsbNativeAPI;

import io.reactivex.rxjava3.core.Single;

public class PrinterYKP extends PrintBase {
    /**
     * Holds the PrinterAPI.getInstance() result until destroy sets it to null.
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

    /**
     * Only a connect result of 0 counts as success. On rooted devices each attempt uses UsbNativeAPI,
     * otherwise USBAPI.
     */
    private boolean connectPrinter() {
        boolean ret = printer.connect(DeviceUtils.isDeviceRooted() ? new UsbNativeAPI() : new USBAPI(Utils.getContext())) == 0;
        if (!ret) {
            logger.info("yk打印连接失败");
            return false;
        }
        logger.info("yk打印连接成功");
        return true;
    }

    public boolean isConnect() {
        // Any status other than 0 is treated as not connected.
        return printer.getStatus() == 0;
    }

    @Override
    public Single<PrintCall> printText(String allText) {
        // Runs on subscription. A failed reconnect gives a successful Single holding
        // PrintCall(false, -1, ...) instead of an error signal, so subscribers must check the
        // PrintCall.
        return Single.create(emitter -> {
            if (!isConnect() && !connectPrinter()) {
                emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                return;
            }
            // The inner PrintBase.printText result is forwarded as this Single's value.
            super.printText(allText).subscribe(emitter::onSuccess);
        });
    }

    @Override
    public void printQrcode(String text, SimpleCallback cb) {
        // -1 is the default so that a thrown exception reaches the callback as false.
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
            // The barcode is rendered as a 400 by 100 bitmap by QRCodeUtil.creatBarcode and then
            // converted to printer bytes. The call therefore needs no barcode support from the
            // printer firmware beyond raster images.
            Bitmap bitmap = QRCodeUtil.creatBarcode(text, 400, 100, true);
            byte[] command = ESCUtil.bitmapToBytes(bitmap, false);
            // The same bitmap is also passed to addBmp from PrintBase, after conversion and before
            // the write.
            addBmp(bitmap);
            int len = command.length;
            // Success means writeIO returned 0; an exception at any earlier step leaves ret at -1.
            ret = printer.writeIO(command, 0, len, len);
        } catch (Exception e) {
            logger.error("yk打印条码(图片方式)异常", e);
        }
        cb.call(ret == 0, null);
    }

    @Override
    public void printJustTxt(String text, SimpleCallback cb) {
        int ret = -1;
        try {
            // The string is encoded as GBK.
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
        // Feed and cut are tried independently so that a failed feed does not stop the cut
        // command.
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
        // Reports true whenever cb is given, because the results of the feed and cut calls are not
        // inspected.
        if (cb != null) {
            cb.call(true, "已发送切纸命令");
        }
    }

    @Override
    public void sendCutCmd() {
        // Feed value 5, no callback.
        printCutPager(5, null);
    }

    @Override
    public void alignChange(int align, SimpleCallback cb) {
        try {
            printer.setAlignMode(align);
        } catch (Exception e) {
            logger.error("yk设置对齐异常", e);
        }
        // Reports true even if setAlignMode threw.
        if (cb != null)
            cb.call(true, null);
    }

    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            // Skips the command when printer is null, but still emits a PrintCall with code 0.
            if (printer != null) {
                printer.sendOrder(ESCUtil.openCashBox());
            }
            emitter.onSuccess(new PrintCall(true, 0, "钱箱已打开"));
        });
    }


    @Override
    public boolean initial() {
        // Returns at once when the status is already 0; otherwise it tries one connect.
        if (isConnect()) {
            return true;
        }
        return connectPrinter();
    }

    @Override
    public void destroy() {
        // Does nothing unless the status is 0; after disconnect the printer field becomes null.
        if (!isConnect()) {
            return;
        }
        printer.disconnect();
        printer = null;
        logger.info("yk打印连接断开");
    }

}
