/*
 * Drives a printer through the SDKAPI singleton. connectPrinter gets the instance and calls
 * initPrinter, and records whether it succeeded in connected. Each print call stages content,
 * either text with fontSize and align or a bitmap with align, and then calls startPrint; the
 * callback reports success only when startPrint returns SUCCESS. alignChange only stores the
 * alignment in a field, which is applied to content staged later. QR codes and barcodes are
 * rendered to bitmaps locally before staging, and the cash drawer and explicit cuts are not
 * supported.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;

import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.printer.hisense.SDKAPI;
import com.zaldarel.szpos.tool.QRCodeUtil;
import com.zaldarel.szpos.tool.SimpleCallback;

import io.reactivex.rxjava3.core.Single;

/**
 * 打印处理
 */
public class PrinterHISENSEHI98 extends PrintBase {
    /**
     * Return code that initPrinter and startPrint give on success.
     */
    private final int SUCCESS = 0;
    private SDKAPI sdk = null;
    /**
     * Never changed in the shown code, so every text call passes size 1.
     */
    private int fontSize = 1;
    /**
     * Alignment passed with each staged text or bitmap; alignChange keeps it to 0, 1 or 2.
     */
    private int align = 0;
    private boolean connected = false;

    private boolean connectPrinter() {

        logger.info("海信打印开始连接");

        try {
            // The singleton is fetched once and reused; later calls only run initPrinter again.
            if (sdk == null)
                sdk = SDKAPI.getInstance();
            // connected follows only the latest initPrinter result, so a failed retry turns
            // isConnect false.
            connected = sdk.initPrinter() == SUCCESS;
            return connected;
        } catch (Exception e) {
            logger.error("hi98打印机连接失败", e);
            connected = false;
            return false;
        }
    }

    /**
     * 判断与打印机的链接状态
     *
     * @return
     */
    public boolean isConnect() {
        // Checks that the instance is held and that the last initPrinter succeeded.
        return sdk != null && connected;
    }


    /**
     * 打印队列
     *
     * @param text
     */
    @Override
    public Single<PrintCall> printText(String text) {
        return Single.create(emitter -> {
            if (!isConnect()) {
                emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                return;
            }
            super.printText(text).subscribe(call -> {
                emitter.onSuccess(call);
            });
        });
    }


    /**
     * 打印二维码
     *
     * @param content 二维码内容
     */
    @Override
    public void printQrcode(String content, final SimpleCallback callback) {
        try {
            if (isConnect()) {

                // The QR code is rendered here as a 240 by 240 bitmap. If rendering returns null,
                // the callback reports failure.
                Bitmap qrCodeBmp = QRCodeUtil.createQRImage(content, 240, 240);
                if (qrCodeBmp != null) {
                    // The stored alignment places the QR bitmap, and startPrint's return code
                    // decides what the callback receives.
                    sdk.setPrnBitmap(qrCodeBmp, align);
                    int ret = sdk.startPrint();
                    if (ret == SUCCESS)
                        callback.call(true, null);
                    else
                        callback.call(false, "打印二维码内容失败");
                } else
                    callback.call(false, "打印二维码内容失败");
            } else
                callback.call(false, "打印服务未连接");
        } catch (Exception e) {
            logger.error("打印二维码异常", e);
            callback.call(false, null);
        }
    }

    /**
     * 打印条形码
     *
     * @param barcode 内容
     */
    @Override
    public void printBarcode(String barcode, final SimpleCallback callback) {
        try {
            if (isConnect()) {

                // Rendered as a 250 by 70 bitmap. A null result reports failure to the callback.
                Bitmap bitmap = QRCodeUtil.creatBarcode(barcode, 250, 70, false);
                if (bitmap != null) {
                    addBmp(bitmap);
                    sdk.setPrnBitmap(bitmap, align);
                    int ret = sdk.startPrint();
                    if (ret == SUCCESS)
                        callback.call(true, null);
                    else
                        callback.call(false, "打印条码失败");
                } else
                    callback.call(false, "打印条码失败");
            } else
                callback.call(false, "打印服务未连接");
        } catch (Exception e) {
            logger.error("打印条码异常", e);
            callback.call(false, null);
        }
    }

    /**
     * 功能:打印文字
     *
     * @param text
     * @param callback
     */
    @Override
    public void printJustTxt(String text, final SimpleCallback callback) {
        try {
            if (isConnect()) {
                // Staging and printing are two steps: setPrnText queues the text and startPrint
                // outputs it, so the callback reflects only startPrint's code.
                sdk.setPrnText(text, fontSize, align);
                int ret = sdk.startPrint();
                if (ret == SUCCESS)
                    callback.call(true, null);
                else
                    callback.call(false, "打印文本失败");
            } else
                callback.call(false, "打印服务未连接");
        } catch (Exception e) {
            logger.error("打印文字异常", e);
            callback.call(false, null);
        }
    }

    /**
     * 功能:打印图片
     *
     * @param bitmap
     * @param callback
     */
    @Override
    public void printBmpPic(Bitmap bitmap, final SimpleCallback callback) {
        try {
            if (isConnect()) {
                // The caller's bitmap is printed as it is, with no local conversion.
                sdk.setPrnBitmap(bitmap, align);
                int ret = sdk.startPrint();
                if (ret == SUCCESS)
                    callback.call(true, null);
                else
                    callback.call(false, "打印图片失败");
            } else
                callback.call(false, "打印服务未连接");
        } catch (Exception e) {
            logger.error("打印图片异常", e);
            callback.call(false, null);
        }
    }

    /**
     * 功能:小票切纸
     *
     * @param distance
     * @param callback
     */
    @Override
    public void printCutPager(int distance, SimpleCallback callback) {
        // Always reports failure, because this path does not expose a separate cut.
        if (callback != null) callback.call(false, "不支持切纸");
    }

    @Override
    public void sendCutCmd() {
        try {
            if (isConnect()) {
                try {
                    // Feeds before cutting; the cut is still tried if the feed throws, and errors
                    // from both steps are ignored.
                    sdk.feedPaper(5, 0);
                } catch (Exception e) {

                } finally {
                    try {
                        sdk.cutPaper();
                    } catch (Exception e1) {

                    }
                }
            }

        } catch (Exception e) {
            logger.error("HisenseNp走切纸异常", e);
        }
    }

    @Override
    public boolean initial() {
        if (!isConnect()) {
            return connectPrinter();
        } else
            return true;
    }

    /**
     * 功能:设置对齐方式
     *
     * @param align    对齐方式
     * @param callback
     */
    @Override
    public void alignChange(int align, SimpleCallback callback) {
        try {
            // Values other than 0, 1 or 2 leave the stored alignment unchanged; for example, 3
            // keeps the previous value while the callback still gets true.
            switch (align) {
                case 0:
                    this.align = 0;
                    break;
                case 1:
                    this.align = 1;
                    break;
                case 2:
                    this.align = 2;
                    break;
            }
        } catch (Exception e) {

        } finally {
            if (callback != null) callback.call(true, null);
        }
    }

    /**
     * 打开连接打印机的钱箱
     */
    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            // Always fails, because no cash-drawer command exists on this path.
            emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败：不支持钱箱"));
        });
    }

    @Override
    public void destroy() {
        // Only sdk is cleared and connected keeps its value; isConnect still turns false because
        // sdk is null, so initial fetches the instance again and calls initPrinter.
        sdk = null;
        logger.info("海信打印连接断开");
    }
}
