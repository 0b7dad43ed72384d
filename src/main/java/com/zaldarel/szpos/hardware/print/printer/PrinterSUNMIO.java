/*
 * Adapts a bound SunmiPrinterService, obtained through InnerPrinterManager, to the PrintBase
 * operations: text, QR codes, barcodes, bitmaps, paper feed and cut, and the cash drawer.
 * Connecting is asynchronous. init() requests a bind after a one-second delay, and
 * innerPrinterCallback later sets or clears printerService, which isAvailable() tests. When a
 * print call finds no service, checkPrinter() polls and calls init() again, using
 * printerConnecting so a pending bind is not repeated. printPicList reads image files one after
 * another through printPicItem and printBmp, then cuts the paper.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.text.TextUtils;

import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PrinterSUNMIO extends PrintBase {

    private static final String TAG = "PrinterSUNMIO";
    /**
     * Null until onConnected delivers the service, and null again after onDisconnected or
     * destroy(); isAvailable() is just a null test on this field.
     */
    protected SunmiPrinterService printerService;
    //标记是否正在连接打印机设备
    protected boolean printerConnecting = false;
    //首次加载字体大小
    protected int fontSize = 24;
    /**
     * Holds the current polling subscription from checkPrinter(); starting a new check disposes
     * this one first, so the new poll replaces the old one.
     */
    private Disposable disposableCheck;

    //打印机状态改变的回调接口
    private InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {
        @Override
        protected void onConnected(SunmiPrinterService service) {
            // Clearing the flag here lets a later checkPrinter() tick call init() again if the
            // service is lost afterwards.
            printerConnecting = false;
            logger.info("商米打印连接成功");
            printerService = service;
            try {
                // The hasPrinter result is only logged; the service is kept even when it reports
                // no printer or throws.
                boolean innerPrinter = InnerPrinterManager.getInstance().hasPrinter(service);
                logger.info("本机" + (innerPrinter ? "有打印机" : "【没有】打印机"));
            } catch (InnerPrinterException e) {
            }
        }

        @Override
        protected void onDisconnected() {
            // Dropping the service makes isAvailable() false right away, and init() schedules a
            // new bind without waiting for a print call to notice.
            printerConnecting = false;
            logger.info("商米打印连接已经断开，即将自动重连");
            printerService = null;
            init();
        }
    };

    /**
     * The flag is set before the one-second delay so that a checkPrinter() tick during the wait
     * only logs and does not start a second bind.
     */
    protected void init() {
        printerConnecting = true;
        // Observable.delay runs the subscriber on RxJava's computation scheduler, so the bind
        // request is made off the calling thread.
        Observable.just("1").delay(1, TimeUnit.SECONDS)
                .subscribe((s) -> {
                    try {
                        printerConnecting = true;
                        // A true result only means the request was sent; the service itself
                        // arrives later in innerPrinterCallback.onConnected.
                        boolean ret = InnerPrinterManager.getInstance().bindService(Utils.getContext(), innerPrinterCallback);
                        if (!ret) {
                            logger.info("商米打印服务绑定失败，没有打印机");
                        } else {
                            logger.info("商米打印服务绑定请求已发起，等待结果");
                        }
                    } catch (InnerPrinterException e) {
                        printerConnecting = false;
                        logger.info("商米打印服务绑定异常：" + e.getMessage());
                    }
                });
    }

    @Override
    public boolean initial() {
        // When connected, the printer is reset with printerInit; otherwise a bind is started. The
        // method returns true in both cases, so the result does not show whether a printer is
        // connected.
        if (isAvailable()) {
            try {
                printerService.printerInit(null);
            } catch (RemoteException e) {
            }
        } else {
            init();
        }
        return true;
    }

    @Override
    public void destroy() {
        // The service reference is cleared before unBindService, and unbinding happens only when a
        // service was held, so a second destroy() does nothing.
        try {
            logger.info("商米打印连接【主动】断开");
            if (null != printerService) {
                printerService = null;
                InnerPrinterManager.getInstance().unBindService(Utils.getContext(), innerPrinterCallback);
            }
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAvailable() {
        return printerService != null;
    }

    @Override
    public Single<PrintCall> printPicList(List<String> zplPrintData) {
        // concatMap prints one path at a time; the next file starts only after printBmp completes
        // the previous emitter from onRunResult. The first failure ends the chain with a failed
        // PrintCall and skips the remaining paths. For example, ["a.png", "", "b.png"] prints a
        // and b, because the empty path completes at once, then sends the cut and reports success.
        // A null or empty list reports "无需打印" without touching the printer.
        return Single.create((emitter) -> {
            if (zplPrintData != null && !zplPrintData.isEmpty()) {
                Observable.fromArray(zplPrintData.toArray(new String[0]))
                        .concatMap(path -> printPicItem(path))
                        .subscribe((v) -> {
                        }, e -> {
                            emitter.onSuccess(new PrintCall(false, -1, ExceptionHandle.handleException(e).message));
                            logger.info(e.getMessage());
                        }, () -> {
                            sendCutCmd();
                            emitter.onSuccess(new PrintCall(true, 0, "打印成功"));
                        });

            } else {
                emitter.onSuccess(new PrintCall(false, -1, "无需打印"));
            }
        });
    }

    @Override
    public void printQrcode(String code, SimpleCallback callback) {
        try {
            // When the service is missing or the call throws, the callback gets false; a missing
            // service also starts a reconnect check.
            if (isAvailable()) {
                // The outcome reaches the caller only through onRunResult; the other three
                // callbacks are ignored.
                printerService.printQRCode(code, 6, 2, new InnerResultCallback() {
                    @Override
                    public void onRunResult(boolean isSuccess) {
                        logger.info("打印二维码执行：" + (isSuccess ? "成功" : "失败"));
                        if (isSuccess) {
                            callback.call(true, null);
                        } else {
                            callback.call(false, "打印二维码内容失败");
                        }
                    }

                    @Override
                    public void onReturnString(String s) {
                    }

                    @Override
                    public void onRaiseException(int i, String s) {
                    }

                    @Override
                    public void onPrintResult(int i, String s) {
                    }
                });
            } else {
                callback.call(false, "打印服务未连接");
                checkPrinter();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callback.call(false, "打印失败，未连接打印机");
        }
    }

    @Override
    public void printBarcode(String code, SimpleCallback callback) {
        try {
            if (isAvailable()) {
                // Success or failure reaches the caller only from onRunResult; onRaiseException
                // and onPrintResult are only logged.
                printerService.printBarCode(code, 8, 70, 2, 2, new InnerResultCallback() {
                    @Override
                    public void onRunResult(boolean isSuccess) {
                        logger.info("打印一维码执行：" + (isSuccess ? "成功" : "失败"));
                        if (isSuccess) {
                            callback.call(true, null);
                        } else {
                            callback.call(false, "打印一维码内容失败");
                        }
                    }

                    @Override
                    public void onReturnString(String s) {

                    }

                    @Override
                    public void onRaiseException(int i, String s) {
                        logger.error("打印条码异常：code={},msg={}", i, s);
                    }

                    @Override
                    public void onPrintResult(int i, String s) {
                        logger.info("打印条码结果：code={},msg={}", i, s);
                    }
                });
            } else {
                callback.call(false, "打印服务未连接");
                checkPrinter();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.call(false, "打印失败，未连接打印机");
        }
    }

    @Override
    public void printJustTxt(String text, SimpleCallback callback) {
        if (isAvailable()) {
            try {
                // The text is printed at the fontSize field, which is 24 unless a subclass changes
                // it.
                printerService.printTextWithFont(text, null, fontSize, new InnerResultCallback() {
                    @Override
                    public void onRunResult(boolean isSuccess) {
                        callback.call(isSuccess, isSuccess ? null : "打印失败");
                    }

                    @Override
                    public void onReturnString(String s) {
                        logger.info("打印执行结果：" + s);
                    }

                    @Override
                    public void onRaiseException(int i, String s) {
                        logger.info("打印执行失败：code = " + i + ", msg = " + s);
                    }

                    @Override
                    public void onPrintResult(int i, String s) {

                    }
                });
            } catch (RemoteException e) {
                // A RemoteException is treated like a lost connection: the caller gets false and
                // polling for a reconnect starts.
                callback.call(false, "打印失败，未连接打印机");
                checkPrinter();
            }
        } else {
            callback.call(false, "打印服务未连接");
            checkPrinter();
        }
    }

    @Override
    public void printBmpPic(Bitmap map, SimpleCallback callback) {
        try {
            // A null emitter means printBmp reports only through the callback.
            printBmp(map, null, callback);
        } catch (Exception e) {
            callback.call(true, null);
        }
    }

    @Override
    public void printCutPager(int line, SimpleCallback callback) {
        // The callback, when given, is called from finally, so it fires exactly once with true
        // even when the feed or the cut throws.
        try {
            printLine(line);
            printerService.cutPaper(null);
        } catch (Exception e) {
            logger.error("商米切纸异常", e);
        } finally {
            if (callback != null) callback.call(true, "已发送切纸命令");
        }
    }

    @Override
    public void sendCutCmd() {
        // When not connected, the method returns silently; otherwise it feeds three lines through
        // printLine, then cuts.
        if (!isAvailable()) {
            return;
        }
        printLine(3);
        try {
            printerService.cutPaper(null);
        } catch (RemoteException e) {
            logger.error("商米切纸异常", e);
        }
    }


    @Override
    public Single<PrintCall> openDrawer() {
        // The Single is resolved by onRunResult or onRaiseException. Once the Single has its
        // result, any later onSuccess is ignored. getOpenDrawerTimes is read only for the log
        // line.
        return Single.create((emitter) -> {
            if (isAvailable()) {
                printerService.openDrawer(new InnerResultCallback() {
                    @Override
                    public void onRunResult(boolean b) throws RemoteException {
                        logger.info("开钱箱命令:{}，已开次数:{}", (b ? "已执行" : "执行失败"), printerService.getOpenDrawerTimes());
                        if (b) {
                            emitter.onSuccess(new PrintCall(true, 0, "钱箱已打开"));
                        } else {
                            emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败"));
                        }
                    }

                    @Override
                    public void onReturnString(String s) {

                    }

                    @Override
                    public void onRaiseException(int i, String s) throws RemoteException {
                        logger.info("开钱箱异常:{}，已开次数:{}", s, printerService.getOpenDrawerTimes());
                        emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败：" + s));
                    }

                    @Override
                    public void onPrintResult(int i, String s) {

                    }
                });
            } else {
                // Without a service, the caller gets a failed result at once, and a reconnect poll
                // starts in the background.
                emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败，服务未连接"));
                checkPrinter();
            }
        });
    }

    /**
     * Serves two callers: printPicItem passes an emitter and no callback, and printBmpPic passes a
     * callback and no emitter. addBmp runs first, before the connection or null check. A null
     * bitmap counts as success, so an image file BitmapFactory cannot decode is skipped in
     * printPicList rather than failing it. tryOnError is used so that an emitter that has already
     * ended does not raise an undeliverable error.
     */
    private void printBmp(Bitmap bitmap2, ObservableEmitter<Object> emitter, SimpleCallback callback) throws Exception {
        addBmp(bitmap2);
        if (isAvailable()) {
            if (bitmap2 == null) {
                if (emitter != null) emitter.onComplete();
                if (callback != null) callback.call(true, null);
                return;
            }
            printerService.printBitmap(bitmap2, new InnerResultCallback() {
                @Override
                public void onRunResult(boolean isSuccess) {
                    logger.info("打印图片执行：" + (isSuccess ? "成功" : "失败"));
                    if (emitter != null) {
                        if (isSuccess) emitter.onComplete();
                        else emitter.tryOnError(new Throwable("打印失败"));
                    }
                    if (callback != null) {
                        if (isSuccess) callback.call(true, null);
                        else callback.call(false, "打印失败");
                    }
                }

                @Override
                public void onReturnString(String s) {

                }

                @Override
                public void onRaiseException(int i, String s) {
                    logger.info("打印图片执行失败：code = " + i + ", msg = " + s);
                }

                @Override
                public void onPrintResult(int i, String s) {

                }
            });
        } else {
            if (emitter != null) emitter.tryOnError(new Throwable("打印失败，打印服务未连接"));
            checkPrinter();
        }
    }

    @Override
    public void alignChange(int way, SimpleCallback callback) {
        // way is passed unchanged to setAlignment; any exception here is swallowed.
        logger.debug("打印对齐{}", way);
        try {
            printerService.setAlignment(way, new InnerResultCallback() {
                @Override
                public void onRunResult(boolean isSuccess) throws RemoteException {
                    if (callback != null) {
                        callback.call(true, null);
                    }
                }

                @Override
                public void onReturnString(String result) throws RemoteException {

                }

                @Override
                public void onRaiseException(int code, String msg) throws RemoteException {

                }

                @Override
                public void onPrintResult(int code, String msg) throws RemoteException {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * An empty path completes at once and a missing file errors; either way printPicList moves on
     * or stops accordingly. An exception thrown by FileInputStream inside Observable.create is
     * sent to onError. The stream is closed after decodeStream has already read it, while
     * printBmp's result still arrives later through its callback.
     */
    private ObservableSource<?> printPicItem(String path) {
        return Observable.create((emitter) -> {
            if (TextUtils.isEmpty(path)) {
                emitter.onComplete();
                return;
            }
            if (new File(path).exists()) {
                FileInputStream inputStream = new FileInputStream(path);
                printBmp(BitmapFactory.decodeStream(inputStream), emitter, null);
                inputStream.close();
            } else {
                emitter.tryOnError(new Throwable("打印失败，文件不存在"));
            }
        });
    }

    /**
     * The first tick comes after 1 second and then every 2 seconds; tick values 0, 1, 2 are logged
     * as checks 1, 2, 3. takeUntil tests each tick after it is emitted, so the poll ends on the
     * first tick that sees a service. For example, while disconnected and not connecting, the tick
     * at 1 s calls init(). The tick at 3 s only logs that it is waiting. After onConnected sets
     * the service, the next tick ends the poll.
     */
    private void checkPrinter() {
        if (disposableCheck != null && !disposableCheck.isDisposed()) {
            disposableCheck.dispose();
        }
        logger.info("正在检查打印机状态");
        this.disposableCheck = Observable.interval(1, 2, TimeUnit.SECONDS)
                .takeUntil(a -> { return isAvailable(); })
                .subscribeOn(Schedulers.io())
                .subscribe((time) -> {
                    logger.info("第 " + (time + 1) + " 次检查打印机状态：printerConnecting = " + printerConnecting);
                    if (printerConnecting) {
                        logger.info("打印机连接中，正在等待结果..");
                    } else {
                        if (!isAvailable()) {
                            logger.info("打印机已经断开，即将重连..");
                            init();
                        }
                    }
                }, e -> {
                    logger.info("检查打印机状态时异常：" + e.getLocalizedMessage());
                });
    }

    /**
     * Zero or a negative count feeds nothing. A feed error is logged rather than thrown, so
     * callers still go on to send the cut.
     */
    private void printLine(int line) {
        if (0 < line) {
            try {
                printerService.lineWrap(line, null);
            } catch (RemoteException e) {
                logger.error("商米走纸异常", e);
            }
        }
    }
}
