/*
 * Drives a printer obtained from AbcDeviceHelper through the IPrinter service interface. Content
 * is queued with addText, addBarCode, addQrCode and addImage, and it prints only when startPrint
 * is called. printText records the text length and connects if needed before handing off to the
 * base class. That length decides, through needSplit, whether the barcode, text and image methods
 * start printing at once or leave content queued. Every add path requires getStatus() to return 0;
 * otherwise it tries to reconnect and reports failure. printCutPager feeds, cuts and starts
 * printing whatever is queued.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.printer.abc.AbcDeviceHelper;
import com.zaldarel.szpos.tool.BmpTool;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.alleno.deviceservice.aidl.IPrinter;
import com.alleno.deviceservice.aidl.PrinterListener;

import io.reactivex.rxjava3.core.Single;

public class PrinterA8M72A5OLD extends PrintBase {
    /**
     * Service handle shared by every method; null means not connected. connectPrinter overwrites
     * it and destroy clears it.
     */
    private IPrinter printer;

    //    异常代码
    private final int ERROR_NONE = 0;   //无错误
    /**
     * These are codes passed to PrinterListener.onError. getErrorInfo names only some of them;
     * others, such as 244 or 238, get the generic message.
     */
    private final int ERROR_PAPERENDED = 240; //打印缺纸
    private final int ERROR_HARDERR = 242;  //硬错误
    private final int ERROR_OVERHEAT = 243; //过热错误
    private final int ERROR_BUFOVERFLOW = 245;  //打印数据缓冲区溢出
    private final int ERROR_LOWVOL = 225;   //电压保护
    private final int ERROR_PAPERENDING = 244;  //缺纸
    private final int ERROR_MOTORERR = 251;     //马达检测异常
    private final int ERROR_PENOFOUND = 252;    //打印机检测异常
    private final int ERROR_PAPERJAM = 238;     //卡纸
    private final int ERROR_NOBM = 246;         //打印黑标(定位标记)错误
    private final int ERROR_BUSY = 247;         //打印机繁忙
    private final int ERROR_BMBLACK = 248;      //找不到黑标
    private final int ERROR_WORKON = 230;       //系统忙
    private final int ERROR_LIFTHEAD = 224;     //打印头抬起错误
    private final int ERROR_CUTPOSITIONERR = 226;//切刀异常
    private final int ERROR_LOWTEMP = 227;      //低温错误
    private final int ERROR_REMOTE_EXCEPTION = 228; //DeviceService调用异常


    //    打印的字体值
    private final int FONT_SMALL = 0; //小号字符
    /**
     * Sent as the font entry of the text bundles in printBarcode and printJustTxt.
     */
    private final int FONT_NORMAL = 1;
    private final int FONT_LARGE = 2;    //大号字符

    //    字对齐方式的值
    private final int LEFT = 0;
    private final int CENTER = 1;
    private final int RIGHT = 2;

    private final int BARCODE_WIDTH = 2;    //条码打印的宽度
    /**
     * Alignment shared by the barcode and text bundles. It starts at 0 and changes only through
     * alignChange, so it carries over to later jobs until changed again. QR codes and images do
     * not use it.
     */
    private int ALIGN_VALUE = 0;        //打印内容的对齐方式

    /**
     * Set from the last text given to printText and read by needSplit. It keeps that value until
     * the next printText call, so every add call in between uses it.
     */
    private int strLength = 0;          //打印文字的长度，用于判断是否需要分页打印

    /**
     * Example: a 1200-character text gives true, so each add call also calls startPrint. A
     * 1000-character text gives false, and the content waits in the queue for a later startPrint.
     */
    private boolean needSplit() {
        //        当打印文字超过1000字，就需要分页打印
        return strLength > 1000;
    }

    @Override
    public void beforePrint() {
        // Fetches a fresh handle before every job, replacing the one held.
        connectPrinter();
    }

    @Override
    public void afterPrint() {

    }

    @Override
    public void destroy() {
        // Only drops the reference without calling the service; the next printText reconnects.
        printer = null;
        logger.info("打印连接断开");
    }

    @Override
    public boolean initial() {
        return connectPrinter();
    }

    @Override
    public Single<PrintCall> printText(String text) {
        // Set when printText is called, not when the returned Single is subscribed.
        strLength = text.length();
        return Single.create(emitter -> {
            // A connection failure ends the Single with a failed PrintCall carrying code -1, not
            // with an error signal.
            if (!isConnect()) {
                if (!connectPrinter()) {
                    emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                    return;
                }
            }
            // Passes only the success value of the base Single on to this emitter.
            super.printText(text).subscribe(printCall -> {
                emitter.onSuccess(printCall);
            });
        });
    }

    /**
     * Returns true when getPrinter does not throw and returned a printer, even with a non-zero
     * status. Only the log line depends on status 0.
     */
    private boolean connectPrinter() {
        try {
            // Each call overwrites the field, so a null result from the helper also marks this
            // instance as disconnected.
            printer = AbcDeviceHelper.getPrinter();
            if (printer != null && 0 == printer.getStatus()) {
                logger.info("打印机已正常连接");
            }
            return printer != null;
        } catch (Exception e) {
            logger.error("打印机连接异常", e);
            return false;
        }
    }

    /**
     * Checks only that a handle is held, not the printer status.
     */
    public boolean isConnect() {
        return printer != null;
    }

    /**
     * 打印二维码，打印信息为text
     */
    @Override
    public void printQrcode(String text, SimpleCallback callback) {
        // The callback receives false when the printer was not ready or a call threw.
        // When not ready, nothing is queued and only a reconnect is tried.
        try {
            // Any status other than 0, such as an out-of-paper code, skips queuing and goes to the
            // reconnect branch.
            if (printer != null && printer.getStatus() == 0) {
                Bundle bundle = new Bundle();
                // The fixed offset of 100 and height of 200 apply to every QR code, whatever the
                // text length.
                bundle.putInt("offset", 100);
                bundle.putInt("expectedHeight", 200);   //二维码高度
                //打印条码/二维码
                printer.addQrCode(bundle, text);
            } else {
                // Only retries the connection; this QR code is not queued again, and the caller is
                // told it failed.
                initial();
                callback.call(false, "打印机未就绪");
                return;
            }

        } catch (Exception e) {
            logger.error("打印二维码异常", e);
            callback.call(false, "打印二维码异常");
            return;
        }
        // Reached only after queuing. Nothing prints until a later startPrint, such as the one in
        // printCutPager.
        callback.call(true, null);
    }

    /**
     * 打印条形码，条形码数字为text
     */
    @Override
    public void printBarcode(String text, SimpleCallback callback) {
        try {
            if (printer != null && printer.getStatus() == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("align", ALIGN_VALUE);
                bundle.putInt("height", 70);
                // Every barcode uses height 70 and width 2, with the shared alignment.
                bundle.putInt("width", BARCODE_WIDTH);
                //打印条码/二维码
                printer.addBarCode(bundle, text);
                //        即将条形码的数据内容，打印到单据上
                Bundle bundle1 = new Bundle();
                //        普通字号
                bundle1.putInt("font", FONT_NORMAL);
                bundle1.putInt("align", ALIGN_VALUE);
                // The barcode digits are also queued as a normal-size text line after the barcode.
                printer.addText(bundle1, text);
                // For long jobs, printing starts here and only the listener answers the callback.
                // Short jobs fall through and report success straight away.
                if (needSplit()) {
                    //实例化打印线程
                    printer.startPrint(new PrinterListener.Stub() {
                        @Override
                        public void onFinish() throws RemoteException {
                            callback.call(true, "打印完成");
                        }

                        @Override
                        public void onError(int i) throws RemoteException {
                            logger.error("打印失败:{}", getErrorInfo(i));
                            callback.call(false, "打印失败");
                        }
                    });
                    // Skips the immediate success call so the callback is answered once, by the
                    // listener.
                    return;
                }
            } else {
                // The request is dropped after the reconnect attempt, so the caller must send it
                // again.
                initial();
                callback.call(false, "打印机未就绪");
                return;
            }

        } catch (Exception e) {
            logger.error("打印条码异常", e);
            callback.call(false, "打印条码异常");
            return;
        }
        callback.call(true, null);
    }

    /**
     * 打印text
     */
    @Override
    public void printJustTxt(String text, SimpleCallback callback) {
        try {
            if (printer != null && printer.getStatus() == 0) {
                Bundle bundle1 = new Bundle();
                //        普通字号
                bundle1.putInt("font", FONT_NORMAL);
                bundle1.putInt("align", ALIGN_VALUE);
                printer.addText(bundle1, text);
                // Same split rule as printBarcode: startPrint runs here only when the last
                // printText length is over 1000.
                if (needSplit()) {
                    //实例化打印线程
                    printer.startPrint(new PrinterListener.Stub() {
                        @Override
                        public void onFinish() throws RemoteException {
                            callback.call(true, "打印完成");
                        }

                        @Override
                        public void onError(int i) throws RemoteException {
                            logger.error("打印失败:{}", getErrorInfo(i));
                            callback.call(false, "打印失败");
                        }
                    });
                    return;
                }
            } else {
                initial();
                callback.call(false, "打印机未就绪");
                return;
            }

        } catch (Exception e) {
            logger.error("打印文字异常", e);
            callback.call(false, "打印文字异常");
            return;
        }
        // Success here means the text was queued, not that it was printed.
        callback.call(true, null);
    }

    /**
     * 打印图片，打印对象是图片
     */
    @Override
    public void printBmpPic(Bitmap originBmp, SimpleCallback callback) {
        // A null bitmap counts as success, and nothing is queued.
        if (originBmp == null) {
            callback.call(true, null);
            return;
        }
        try {
            if (printer != null && printer.getStatus() == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("offset", 0);
                // The bundle carries the bitmap's own pixel size alongside the bytes from
                // BmpTool.bmp2byte.
                bundle.putInt("width", originBmp.getWidth());
                bundle.putInt("height", originBmp.getHeight());
                printer.addImage(bundle, BmpTool.bmp2byte(originBmp));
                // Starts printing immediately only under the same length rule as the text methods.
                if (needSplit()) {
                    //实例化打印线程
                    printer.startPrint(new PrinterListener.Stub() {
                        @Override
                        public void onFinish() throws RemoteException {
                            callback.call(true, "打印完成");
                        }

                        @Override
                        public void onError(int i) throws RemoteException {
                            logger.error("打印失败:{}", getErrorInfo(i));
                            callback.call(false, "打印失败");
                        }
                    });
                    return;
                }
            } else {
                initial();
                callback.call(false, "打印机未就绪");
                return;
            }

        } catch (Exception e) {
            logger.error("打印图片", e);
            callback.call(false, "打印图片异常");
            return;
        }
        callback.call(true, null);
    }

    /**
     * 走纸，打印完成后切纸
     */
    @Override
    public void printCutPager(int spaceDot, SimpleCallback callback) {
        try {
            if (printer != null && printer.getStatus() == 0) {
                // Feed, cut and startPrint are issued in this order after the queued content, so
                // that content prints before the feed and cut.
                printer.feedLine(spaceDot);
                printer.cutPaper();
                //实例化打印线程
                printer.startPrint(new PrinterListener.Stub() {
                    @Override
                    public void onFinish() throws RemoteException {
                        logger.info("打印完成");
                    }

                    @Override
                    public void onError(int i) throws RemoteException {
                        logger.error("打印失败:{}", getErrorInfo(i));
                    }
                });

            } else {
                initial();
            }
        } catch (Exception e) {
            logger.error("切纸异常", e);
        }
        // When a callback is given, it always gets true, whatever happened above.
        if (callback != null)
            callback.call(true, "不支持切纸");

    }

    /**
     * 仅仅发送切纸指令
     */
    @Override
    public void sendCutCmd() {
        // Feeds 5 before cutting, with no callback.
        printCutPager(5, null);
    }

    /**
     * 设置打印居左、居中、居右
     */
    @Override
    public void alignChange(int align, SimpleCallback callback) {
        // Only stored; it takes effect on the next barcode or text queued.
        this.ALIGN_VALUE = align;
        if (callback != null)
            callback.call(true, null);
    }

    @Override
    public Single<PrintCall> openDrawer() {
        // Always succeeds with code 0 and sends nothing to the device.
        return Single.create(emitter -> {
            //A8无钱箱
            emitter.onSuccess(new PrintCall(true, 0, "无钱箱"));
        });
    }

    //    转换错误信息
    private String getErrorInfo(int errorCode) {
        // Example: 242 gives the hardware error text, while 244, 238 or 228 fall to the default
        // message.
        String desc = "";
        switch (errorCode) {
            case ERROR_NONE:
                desc = "正常";
                break;
            case ERROR_PAPERENDED:
                desc = "缺纸";
                break;
            case ERROR_LOWVOL:
                desc = "低压保护";
                break;
            case ERROR_MOTORERR:
                desc = "打印机芯故障";
                break;
            case ERROR_HARDERR:
                desc = "硬件错误";
                break;
            case ERROR_OVERHEAT:
                desc = "打印头过热";
                break;
            case ERROR_BUSY:
                desc = "打印机忙";
                break;
            default:
                desc = "打印异常，请检查";
                break;
        }
        return desc;
    }
}
