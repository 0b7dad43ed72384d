/*
 * Prints receipts through a service reached by binding an explicit component. The binder is kept
 * in service and wrapped as a PrinterInterface in printer. connectPrinter returns true as soon as
 * the bind is requested, and getPrinter fills printer later from onServiceConnected, so isConnect
 * stays false until that callback has run. The printing methods check isConnect and report through
 * a SimpleCallback or a Single of PrintCall, and printText does not try to connect. Cutting is not
 * supported, and sendCutCmd only feeds two lines.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.tool.SimpleCallback;

import io.reactivex.rxjava3.core.Single;

import recieptservice.com.recieptservice.PrinterInterface;

/**
 * 打印处理
 */
public class PrinterHISENSEHI10 extends PrintBase {

    /**
     * Wrapper built from service by getPrinter; non-null only while a binder is held.
     */
    private PrinterInterface printer = null;
    /**
     * Raw binder from the last onServiceConnected; getPrinter needs it before it can build the
     * interface.
     */
    private IBinder service = null;

    private boolean connectPrinter() {

        logger.info("海信打印开始连接");

        // When a binder is already held, only the interface is rebuilt and no new bind is made.
        if (service != null)
            return getPrinter();

        Intent intent = new Intent();
        intent.setClassName("recieptservice.com.recieptservice", "recieptservice.com.recieptservice.service.PrinterService");
        // The ServiceConnection is created inline and not kept in a field, so destroy cannot hand
        // it to unbindService.
        BaseApp.getInstance().bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder s) {
                logger.info("海信外设服务已连接");
                service = s;
                getPrinter();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Both service and printer are cleared, so the next connectPrinter binds again.
                service = null;
                printer = null;
                logger.info("海信外设服务已断开");
            }
        }, Context.BIND_AUTO_CREATE);

        // True here means only that binding was started, not that the printer is ready; callers
        // must check isConnect before printing.
        return true;
    }

    /**
     * Reuses an existing printer, otherwise wraps the held binder, and returns whether printer is
     * set afterwards.
     */
    private boolean getPrinter() {
        if (printer == null && service != null) {
            try {
                printer = PrinterInterface.Stub.asInterface(service);
            } catch (Exception e) {
                logger.error("海信打印服务初始化：失败 ", e);
                e.printStackTrace();
            }
        }
        if (printer == null) {
            logger.error("打印机未连接");
            return false;
        } else {
            logger.info("海信打印服务初始化：成功");
            return true;
        }
    }

    /**
     * 判断与打印机的链接状态
     *
     * @return
     */
    public boolean isConnect() {
        if (service == null || printer == null)
            return false;
        else
            return true;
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
                // No reconnect is tried here, so initial must have run and the service must have
                // connected before printing text.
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
            // Each callback method reports a missing connection with a message and an exception
            // with a null message.
            if (isConnect()) {
                printer.printQRCode(content, 4, 2);
                callback.call(true, null);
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

                printer.print128BarCode(barcode, 3, 70, 2);
                callback.call(true, null);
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
                printer.printText(text);
                callback.call(true, null);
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
                printer.printBitmap(bitmap);
                callback.call(true, null);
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
        // Always reports failure, because this printer path offers no cut command.
        if (callback != null) callback.call(false, "不支持切纸");
    }

    @Override
    public void sendCutCmd() {
        try {
            if (isConnect()) {
                // Only two blank lines are fed; no cut follows.
                printer.nextLine(2);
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
            // printer is not checked for null; any exception, including one from a missing
            // printer, is swallowed and the callback still gets true.
            printer.setAlignment(align);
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
            if (isAvailable()) {
                if (isConnect()) {
                    // The cash-drawer command is sent as raw ESC bytes from ESCUtil through
                    // printEpson.
                    printer.printEpson(ESCUtil.openCashBox());
                    emitter.onSuccess(new PrintCall(true, 0, "打开钱箱成功"));
                } else {
                    emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败，打印机未连接"));
                }
            } else {
                emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败，服务未连接"));
            }
        });
    }

    @Override
    public void destroy() {
        // Fields are cleared only when both were set; the service binding itself is left in place.
        if (!isConnect()) return;

        service = null;
        printer = null;
        logger.info("海信打印连接断开");
    }
}
