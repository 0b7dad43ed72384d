/*
 * Drives a receipt printer through a bound Android service. connectPrinter sets fixed settings and
 * calls connectService, which binds the service, polls for the binder that the ServiceConnection
 * stores, then gets a Printer, sets its baud rate and initializes it. The handler and printer
 * fields are the shared state: isConnect needs both, the connection callbacks set or clear them,
 * and destroy unbinds and closes. Printing methods report through a SimpleCallback or a Single of
 * PrintCall, and printText and initial connect first when needed.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.zalmevik.pos.aidl.Printer;
import com.zalmevik.pos.aidl.hk716Api;
import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;

public class PrinterHISENSE716 extends PrintBase {

    /**
     * Binder interface stored by onServiceConnected and cleared on disconnect or destroy; non-null
     * means the service has connected, even if the printer has not been set up yet.
     */
    private hk716Api hk716ApiHandler = null;
    /**
     * Assigned only after initPrinter returns 0, so a non-null value means the printer was
     * configured and initialized.
     */
    private Printer printer;
    /**
     * These settings are overwritten on every connectPrinter call, so a value set elsewhere does
     * not last past the next connection attempt.
     */
    private int baud;
    private int pDevice;
    private int uPort;

    /**
     * Device types passed to initPrinter; sendCutCmd compares pDevice with them to choose between
     * feeding only, or feeding and cutting.
     */
    private final int PRINTER_TYPE_58 = 0;
    private final int PRINTER_TYPE_80 = 1;

    /**
     * 连接打印机
     *
     * @return
     */
    private boolean connectPrinter() {

        // With pDevice fixed to the 58 type here, sendCutCmd always takes its feed-only branch
        // after a connection made through this method.
        baud = 115200;
        pDevice = PRINTER_TYPE_58;
        uPort = 0;

        logger.info("海信打印服务初始化：baud={}, com={}", baud, uPort);

        if (connectService()) {
            logger.debug("海信打印连接完成");
            return true;
        } else {
            logger.warn("海信打印连接失败");
            return false;
        }
    }

    /**
     * Android runs these callbacks on the main thread; they are the only place in the shown code
     * that sets the handler from a live binder.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            hk716ApiHandler = null;
            printer = null;
            logger.info("海信打印服务已经断开");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface gives null for a null binder; that case is logged and the handler stays
            // null, so isConnect stays false.
            hk716ApiHandler = hk716Api.Stub.asInterface(service);
            if (hk716ApiHandler == null) {
                logger.error("海信打印服务启动失败");
                return;
            }
            logger.info("海信打印服务启动成功");
        }
    };

    private boolean connectService() {
        // A repeat call after a successful connection returns at once without binding again.
        if (hk716ApiHandler != null && printer != null) {
            return true;
        }

        // Binds only when no handler is held, so an already-connected service is reused and only
        // the printer setup below runs again.
        if (hk716ApiHandler == null) {
            Intent intent = new Intent();
            logger.info("开始连接打印机...");
            intent.setAction("com.zalmevik.pos.service.HK716Service");
            intent.setPackage("com.zalmevik.hk716api");
            // bindService returns false when the request cannot be made; the method then fails
            // without waiting.
            if (!Utils.getContext().bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                return false;
            }
        }

        if (printer != null) {
            return false;
        }

        // Checks the handler once per second for up to six tries, leaving as soon as the
        // connection callback has set it; if the binder never arrives, the method gives up after
        // about six seconds.
        for (int i = 0; i < 6; i++) {
            if (hk716ApiHandler != null)
                break;
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                logger.error("连接服务等待 6 秒，睡眠异常", e);
            }
        }

        if (hk716ApiHandler == null) {
            return false;
        } else {
            Printer tempPrinter;
            try {
                // The printer is configured on a local variable first and copied to the field only
                // after initPrinter returns 0, so a failed init leaves printer null and the next
                // call tries the setup again.
                tempPrinter = hk716ApiHandler.getPrinter();
                tempPrinter.printerConfig(baud, false);
                if (tempPrinter.initPrinter(pDevice) == 0) {
                    logger.debug("打印机初始化并配置成功");
                    printer = tempPrinter;
                    return true;
                } else {
                    logger.error("打印机初始化失败，请确认打印机波特率");
                    return false;
                }
            } catch (Exception e) {
                logger.error("打印机配置失败", e);
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 判断与打印机的链接状态
     *
     * @return
     */
    public boolean isConnect() {
        // Both the service binder and the initialized printer are required.
        if (hk716ApiHandler == null || printer == null)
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
        // The connection attempt runs inside the Single, so the polling wait in connectService
        // happens on whatever thread subscribes.
        return Single.create(emitter -> {
            if (!isConnect()) {
                if (!connectPrinter()) {
                    emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                    return;
                }
            }
            // Formatting is left to PrintBase.printText, and its single PrintCall result is passed
            // on unchanged.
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
            // Unlike printText, these callback methods do not try to reconnect; a missing printer
            // is reported with a message, and an exception is reported with a null message.
            if (printer == null) {
                callback.call(false, "打印机未连接");
                return;
            } else {
                printer.printQR(content, 4);
                callback.call(true, null);
            }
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
            if (printer == null) {
                callback.call(false, "打印机未连接");
                return;
            } else {

                // The ESC barcode command built by ESCUtil is sent as raw bytes together with its
                // length.
                byte[] bs = ESCUtil.getPrintBarCode128Large(barcode, 70);
                printer.printSend(bs, bs.length);
                callback.call(true, null);
            }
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
            if (printer == null) {
                callback.call(false, "打印机未连接");
                return;
            } else {
                printer.printTextStr(text, 0, 0);
                callback.call(true, null);
            }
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
            if (printer == null) {
                callback.call(false, "打印机未连接");
                return;
            } else {
                // The bitmap is turned into ESC raster bytes by ESCUtil and sent raw, as the
                // barcode is.
                byte[] bs = ESCUtil.bitmapToBytes(bitmap, false);
                printer.printSend(bs, bs.length);
                callback.call(true, null);
            }
        } catch (Exception e) {
            logger.error("打印图片异常", e);
            callback.call(false, null);
        }
    }

    /**
     * 功能:小票切纸
     *
     * @param distance 手动进纸的距离 实现走纸再切纸的功能
     * @param callback
     */
    @Override
    public void printCutPager(int distance, SimpleCallback callback) {
        // printer is not checked for null here, so a missing printer shows up as a caught
        // exception; in every case the finally block reports true to a non-null callback.
        try {
            printer.feedPaper(distance, 0);
            printer.cutPaper();
        } catch (Exception e) {
            logger.error("切纸异常", e);
        } finally {
            if (callback != null) callback.call(true, "已发送切纸命令");
        }
    }

    @Override
    public void sendCutCmd() {
        if (printer == null) return;
        // The feed or cut runs 500 ms later on the schedulers supplied by RxUtils, so the method
        // returns before anything is sent to the device.
        Single.just("1").delay(500, TimeUnit.MILLISECONDS).compose(RxUtils.schedulersTransformerSingle()).subscribe(o -> {
            try {
                if (pDevice == PRINTER_TYPE_58)
                    printer.feedPaper(2, 0);
                else {
                    printer.feedPaper(1, 0);
                    printer.cutPaper();
                }

            } catch (Exception e) {
                logger.error("Hisense走切纸异常", e);
            }
        });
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
            // With no printer the method returns before reaching the callback, so the callback is
            // not called; send errors are swallowed and the callback still gets true.
            if (printer == null) return;
            byte[] cmds = ESCUtil.align(align);
            printer.printSend(cmds, cmds.length);
        } catch (Exception e) {

        }
        if (callback != null) callback.call(true, null);
    }

    /**
     * 打开连接打印机的钱箱
     */
    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            // isAvailable comes from PrintBase; it is checked first so the service-level failure
            // message takes precedence over the printer-level one.
            if (isAvailable()) {
                if (isConnect()) {
                    // An exception thrown here inside Single.create reaches the subscriber as an
                    // error rather than as a failed PrintCall.
                    printer.printOpenCashBox();
                    emitter.onSuccess(new PrintCall(true, 0, "已发送开钱箱命令"));
                } else {
                    emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败，打印机未连接"));
                }
            } else {
                emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败，服务未连接"));
            }
        });
    }

    @Override
    public boolean initial() {
        // Reconnects only when isConnect is false, so repeated calls after a successful setup do
        // nothing.
        if (!isConnect()) {
            return connectPrinter();
        } else
            return true;
    }

    @Override
    public void destroy() {
        // The handler is cleared before the printer is closed, and closePrinter errors are ignored
        // so that printer is always reset to null.
        Utils.getContext().unbindService(conn);
        hk716ApiHandler = null;
        if (printer != null) {
            try {
                printer.closePrinter();
            } catch (Exception e) {
            }
            printer = null;
        }
        logger.info("海信打印连接断开");
    }
}
