/*
 * Prints through a bound remote service that exposes HS650Api and its Printer object.
 * connectPrinter picks the baud rate and serial port from the device model. connectService then
 * binds the service, waits for the binding, detects the paper width from the printer type and
 * initializes the printer. The printer field is set only after initialization succeeds, so
 * isConnect() being true means both steps are done. Each print call sends either library calls or
 * raw ESCUtil bytes to that Printer. onServiceDisconnected and destroy clear the shared handler
 * and printer, and the next printText or initial call reconnects.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.zalmevik.hs650service.aidl.HS650Api;
import com.zalmevik.hs650service.aidl.Printer;
import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Single;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PrinterHISENSE extends PrintBase {

    private HS650Api hs650ApiHandler = null;
    /**
     * These are reset on every connectPrinter call, so the paper width is detected again on each
     * reconnect.
     */
    private int baud, uPort, pDevice;
    private final int PRINTER_TYPE_58 = 0;
    private final int PRINTER_TYPE_80 = 1;
    private Printer printer;

    private boolean connectPrinter() {
        baud = 115200;
        pDevice = PRINTER_TYPE_58;
        uPort = 0;

        // 根据不同设备型号处理一些参数
        String model = Build.MODEL;
        // Models starting with HS55 use port 0 and those starting with HS65 use port 1; any other
        // model keeps the default port 0.
        if (!TextUtils.isEmpty(model)) {
            model = model.toUpperCase(Locale.US);
            if (model.startsWith("HS55")) {
                uPort = 0;
            } else if (model.startsWith("HS65")) {
                uPort = 1;
            }
        }
        logger.info("海信打印服务初始化：baud={}, com={}", baud, uPort);
        boolean ret = connectService();
        if (ret) {
            logger.debug("海信打印连接完成");
            return true;
        } else {
            logger.warn("海信打印连接失败");
            return false;
        }
    }

    /**
     * 连接服务
     *
     * @return true=已经连接
     */
    private boolean connectService() {
        // Returns true at once only when both the service handle and the initialized printer
        // exist; a bound service with no printer skips the bind and goes straight to
        // initialization.
        if (hs650ApiHandler == null || printer == null) {

            // 还没有与服务建立连接，启动连接
            if (hs650ApiHandler == null) {
                Intent intent = new Intent();
                logger.debug("开始连接打印机...");
                intent.setPackage("com.zalmevik.hs650api");
                // bindService only starts the binding; hs650ApiHandler is set later in
                // onServiceConnected, which is why the loop below polls for it.
                boolean bindResult = Utils.getContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);
                if (!bindResult) {
                    return false;
                }
            }

            // 还没打开打印机，开始连接
            if (printer == null) {
                // 等待服务连接
                for (int i = 0; i < 6; i++) {
                    if (hs650ApiHandler != null) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        logger.error("连接服务等待 6 秒，睡眠异常", e);
                    }
                }
                if (hs650ApiHandler == null) {
                    return false;
                }

                try {
                    Printer prn = hs650ApiHandler.getPrinter();
                    // 500 is passed to the service as the last argument of getPrnType; a null
                    // result is treated as no printer responding.
                    String strDevType = prn.getPrnType(baud, uPort, 500);// 设备类型
                    if (strDevType == null) {
                        logger.error("无法获取设备类型，请检查是否开机或固件版本");
                        return false;
                    }
                    logger.info("设备类型 strDevType={}", strDevType);
                    // Only a type string containing TPM80 switches to the 80 mm mode; anything
                    // else keeps the 58 mm default set in connectPrinter.
                    if (strDevType.contains("TPM80")) {
                        pDevice = PRINTER_TYPE_80;
                    }
                    prn.printerConfig(baud, uPort, false);// 打印机参数配置
                    int ret;
                    ret = prn.initPrinter(pDevice);
                    // initPrinter returns 0 on success; any other value leaves printer null, so
                    // isConnect stays false.
                    if (ret == 0) {
                        logger.debug("打印机初始化并配置成功");
                        printer = prn; // 赋值是成功标示
                        return true;
                    } else {
                        logger.error("打印机初始化失败，请确认打印机波特率");
                    }
                } catch (Exception e) {
                    logger.error("打印机配置失败", e);
                    e.printStackTrace();
                }
            }
            return false;
        }
        return true;
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            hs650ApiHandler = HS650Api.Stub.asInterface(service);
            if (hs650ApiHandler == null) {
                logger.error("海信打印服务启动失败");
                return;
            }
            logger.info("海信打印服务启动成功");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing both references makes isConnect false, so the next printText or initial
            // call binds and initializes again.
            hs650ApiHandler = null;
            printer = null;
            logger.info("海信打印服务已经断开");
        }
    };

    public boolean isConnect() {
        return hs650ApiHandler != null && printer != null;
    }

    @Override
    public Single<PrintCall> printText(String text) {
        return Single.create(emitter -> {
            // The reconnect happens inside Single.create, so its blocking wait runs on whichever
            // thread subscribes.
            if (!isConnect()) {
                if (!connectPrinter()) {
                    emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                    return;
                }
            }
            PrinterHISENSE.super.printText(text).subscribe(printCall -> emitter.onSuccess(printCall));
        });
    }

    /**
     * 打印二维码
     */
    @Override
    public void printQrcode(String text, SimpleCallback callback) {
        try {
            if (printer == null) {
                callback.call(false, "打印机未连接");
                return;
            }
            // The library call draws the QR code; 4 is its size argument.
            printer.printQR(text, 4);
            callback.call(true, null);
        } catch (Exception e) {
            logger.error("打印二维码异常", e);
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
            // Builds raw ESC/POS CODE128 bytes with 70 as the height argument and sends them
            // unchanged through printSend.
            byte[] bytes = ESCUtil.getPrintBarCode128Large(text, 70);
            printer.printSend(bytes, bytes.length);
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
            // Both extra arguments are passed as 0.
            printer.printTextStr(text, 0, 0);
            callback.call(true, null);
        } catch (Exception e) {
            logger.error("打印文字异常", e);
            callback.call(false, null);
        }
    }

    @Override
    public void printBmpPic(Bitmap bmp, SimpleCallback callback) {
        try {
            if (printer == null) {
                callback.call(false, "打印机未连接");
                return;
            }
            byte[] data = ESCUtil.bitmapToBytes(bmp, false);
            printer.printSend(data, data.length);
            callback.call(true, null);
        } catch (Exception e) {
            logger.error("打印图片异常", e);
            callback.call(false, null);
        }

    }

    /**
     * 发送切纸命令
     */
    @Override
    public void printCutPager(int feedlineDistance, SimpleCallback callback) {
        try {
            // A null printer throws here; the exception is logged, and the callback in finally
            // still reports true.
            printer.feedPaper(feedlineDistance, 0);
            printer.cutPaper();
        } catch (Exception e) {
            logger.error("切纸异常", e);
        } finally {
            if (callback != null) {
                callback.call(true, "已发送切纸命令");
            }
        }
    }

    /**
     * 发送切纸之前的命令，一般为走纸
     */
    @Override
    public void sendCutCmd() {
        if (printer == null) {
            return;
        }
        // The feed runs after a 500 ms delay on the schedulers supplied by RxUtils, so this method
        // returns before the paper moves. The subscription is not kept, so it cannot be cancelled.
        Single.just("1").delay(500, TimeUnit.MILLISECONDS).compose(RxUtils.schedulersTransformerSingle())
                .subscribe(o -> {
                    try {
                        // 海信58/80 走纸数 58=2 80=1;
                        if (pDevice == PRINTER_TYPE_58) {
                            printer.feedPaper(2, 0);
                        } else {
                            printer.feedPaper(1, 0);
                            printer.cutPaper();
                        }
                    } catch (Exception e) {
                        logger.error("Hisense走切纸异常", e);
                    }
                });
    }

    @Override
    public boolean initial() {
        if (isConnect()) {
            return true;
        }
        // Blocks for up to about 6 seconds while the service binding is awaited.
        return connectPrinter();
    }

    @Override
    public void alignChange(int aligntype, SimpleCallback callback) {
        try {
            if (printer == null) {
                // When no printer is connected the method returns without calling the callback,
                // unlike every other failure path here.
                return;
            }
            byte[] bytes = ESCUtil.align(aligntype);
            printer.printSend(bytes, bytes.length);
        } catch (Exception e) {
        }
        if (callback != null) {
            callback.call(true, null);
        }
    }

    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            // Checks availability through PrintBase's isAvailable() and then checks the
            // connection; it does not try to reconnect.
            if (isAvailable()) {
                if (isConnect()) {
                    byte[] bytes = ESCUtil.openCashBox();
                    printer.printSend(bytes, bytes.length);
                    emitter.onSuccess(new PrintCall(true, 0, "钱箱已打开"));
                } else {
                    emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                }
            } else {
                emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败，服务未连接"));
            }
        });
    }

    @Override
    public void destroy() {
        // Unbinding does not trigger onServiceDisconnected, so the fields are cleared here
        // directly.
        Utils.getContext().unbindService(conn);
        hs650ApiHandler = null;
        if (printer != null) {
            try {
                // A failed close is ignored so the printer reference is still cleared.
                printer.closePrinter();
            } catch (Exception e) {
            }
            printer = null;
        }
        logger.info("海信打印连接断开");
    }
}
