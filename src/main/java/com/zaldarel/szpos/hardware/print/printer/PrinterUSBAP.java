/*
 * Drives a USB receipt printer through the shared USBPrinterController, but renders QR codes and
 * barcodes as bitmaps and prints them through printBmpPic, falling back to native QR and barcode
 * commands when rendering fails. initial() must run first to fetch the controller and register it
 * for USB detach broadcasts; until then the printer field is null. printText wraps the base
 * class's printing in a connect, print, close cycle. The remaining helpers each build one command,
 * send it, log failures and report success to their callback.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.usb.UsbManager;

import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.masung.PrintCmd;
import com.zaldarel.szpos.hardware.print.printer.usb.USBPrinterController;
import com.zaldarel.szpos.tool.QRCodeUtil;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * USB打印机，二维码和条码使用图片打印
 */
public class PrinterUSBAP extends PrintBase {

    private final static String TAG = "PrinterUSBAP";

    /**
     * Stays null until initial() runs; in the send helpers a null here throws a
     * NullPointerException that their catch blocks absorb, except in the QR fallback.
     */
    private USBPrinterController printer;

    private boolean init;

    @Override
    public boolean initial() {
        // 使用原生控制逻辑
        printer = USBPrinterController.getInstance();
        printer.getPrinterContext();
        IntentFilter miuFilter = new IntentFilter();
        miuFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // The controller itself is registered as the broadcast receiver, so it gets
        // ACTION_USB_DEVICE_DETACHED through the app context.
        Utils.getContext().registerReceiver(printer, miuFilter);
        init = true;
        return init;
    }

    @Override
    public void destroy() {
        init = false;
    }

    @Override
    public void beforePrint() {
        setClean();
    }

    /**
     * 连接打印机后打印内容，打印完成后关闭连接
     */
    @Override
    public Single<PrintCall> printText(final String printContents) {
        // subscribeActual runs on each subscription, so every subscriber triggers its own connect
        // attempt and its own print.
        return new Single<PrintCall>() {
            @Override
            protected void subscribeActual(SingleObserver<? super PrintCall> observer) {
                // 连接状态
                if (!printConnStatus()) {
                    // Failure is delivered through onSuccess with a false flag and code -1 rather
                    // than onError, so callers must inspect the PrintCall.
                    observer.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                    return;
                }
                // 尝试连接打印机
                printer.tryConnect((flag, msg) -> {
                    if (flag) {
                        // Printing starts only after tryConnect reports success; the result goes
                        // to the observer first and the connection is closed afterwards.
                        PrinterUSBAP.super.printText(printContents).subscribe(printCall -> {
                            observer.onSuccess(printCall);
                            if (printer != null) {
                                printer.close();
                            }
                        });
                    } else {
                        observer.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                    }
                });
            }
        };
    }

    private boolean printConnStatus() {
        if (printer == null) {
            logger.info("printConnStatus 打印机未连接");
            return false;
        }
        return true;
    }

    @Override
    public void printQrcode(String conent, SimpleCallback callback) {
        // 以图片方式打印二维码，失败时使用原生指令
        logger.debug("打印二维码，{}", conent);
        try {
            // Builds a 200x200 QR bitmap, then copies it onto a same-sized ARGB_8888 canvas filled
            // opaque white; both bitmaps are handed to addBmp, and qrimg is the one printed.
            Bitmap qrimg = QRCodeUtil.createQRImage(conent, 200, 200);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF000000); // 设置画笔颜色
            paint.setFakeBoldText(true); // 设置字体样式
            // 创建空白位图
            Bitmap baseBitmap = Bitmap.createBitmap(qrimg.getWidth(), qrimg.getHeight(), Bitmap.Config.ARGB_8888);
            // 在画布上绘制
            Canvas canvas = new Canvas(baseBitmap);
            // 画布背景为白色
            canvas.drawColor(0xFFFFFFFF);
            // 将原位图画在新空 白位图上
            canvas.drawBitmap(qrimg, 0, 0, paint);
            addBmp(qrimg);
            addBmp(baseBitmap);
            // printBmpPic centers, sends the image and calls the callback, so this path needs no
            // callback call of its own.
            printBmpPic(qrimg, callback);

        } catch (Exception e) {
            logger.error("打印二维码异常", e);
            // Reached when building the image throws; the native QR command is sent instead. An
            // exception from this fallback is not caught here, and the callback is then not
            // called.
            byte[] key = ESCUtil.getPrintQrCode(conent, 200);
            printer.sendByte(key);
            callback.call(true, null);
        }
    }

    @Override
    public void printBarcode(String barcode, SimpleCallback callback) {
        try {
            // 以图片方式打印条码，生成失败时使用原生指令
            logger.debug("打印条码，{}", barcode);
            // A 400x100 barcode bitmap; a null result falls back to the native barcode command.
            Bitmap codimg = QRCodeUtil.creatBarcode(barcode, 400, 100, true);
            if (codimg != null) {
                addBmp(codimg);
                printBmpPic(codimg, callback);
            } else {
                byte[] key = ESCUtil.getPrintBarCode128Large(barcode, 70);
                printer.sendByte(key);
                callback.call(true, null);
            }
        } catch (Exception e) {
            logger.error("打印条码异常", e);
            // An exception on either path is logged and the callback still receives true.
            callback.call(true, null);
        }
    }

    @Override
    public void printJustTxt(String txt, SimpleCallback callback) {
        // 使用原生打印文字
        try {
            byte[] msgByte = PrintCmd.PrintString(txt, 1);
            printer.sendByte(msgByte);
        } catch (Exception e) {
            logger.error("打印文字异常", e);
        }
        // Called with true whether or not building or sending the command failed; failures show up
        // only in the log.
        callback.call(true, null);
    }

    @Override
    public void printBmpPic(Bitmap bitmap, SimpleCallback callback) {
        // A null bitmap sends nothing, but the callback still receives true.
        if (bitmap != null) {
            try {
                alignCenter();
                byte[] imgBuf = ESCUtil.bitmapToBytes(bitmap, false);
                printer.sendByte(imgBuf);
            } catch (Exception e) {
                logger.error("打印图片异常", e);
            }
        }
        callback.call(true, null);
    }

    @Override
    public void printCutPager(int model, SimpleCallback callback) {
        // 走纸
        try {
            // Feed and cut sit in separate try blocks, so a failed feed still sends the cut
            // command; the callback is null-checked because sendCutCmd passes null.
            byte[] msgByte = PrintCmd.PrintFeedline(model);
            printer.sendByte(msgByte);
        } catch (Exception e) {
            logger.error("走纸异常", e);
        }
        // 切纸
        try {
            byte[] rsByte = PrintCmd.PrintCutpaper(0);
            printer.sendByte(rsByte);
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
        // Feeds with model 5, then cuts, with no callback.
        printCutPager(5, null);
    }

    /**
     * 打开钱箱有返回值
     */
    @Override
    public Single<PrintCall> openDrawer() {
        // 打开钱箱方法
        return Single.create(emitter -> {
            // Any exception from sending is swallowed, so the Single always emits success with
            // code 0 whether or not the command reached the printer.
            try {
                byte[] comm = ESCUtil.openCashBox();
                printer.sendByte(comm);
            } catch (Exception e) {
            }
            emitter.onSuccess(new PrintCall(true, 0, "打开钱箱已经执行"));
        });
    }

    @Override
    public void alignChange(int aline, SimpleCallback callback) {
        // 变更居中方式
        try {
            byte[] alignStyle = PrintCmd.SetAlignment(aline);
            printer.sendByte(alignStyle);
        } catch (Exception e) {
        }
        if (callback != null) {
            callback.call(true, null);
        }
    }

    private void setClean() {
        try {
            // Skipped when initial() has not run; send exceptions are ignored, so beforePrint
            // never throws from here.
            if (printer != null) {
                // 打印机恢复初始化方式
                printer.sendByte(ESCUtil.initPrinter());
            }
        } catch (Exception e) {
        }
    }

}
