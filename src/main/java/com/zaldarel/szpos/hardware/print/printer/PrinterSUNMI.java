/*
 * Drives a built-in receipt printer through SunmiPrinterService, which is bound asynchronously and
 * kept in printerService once the bind callback reports a connection. The text, image, code and
 * drawer methods check that field first. When it is null the caller gets a failure, and
 * checkPrinter starts polling that re-runs init until a service arrives. Picture lists print one
 * file at a time: each step finishes only when the service reports its run result, and a paper cut
 * follows the last one. Results reach callers through SimpleCallback, or as a Single of PrintCall
 * that reports failure as a value rather than as an error.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.text.TextUtils;

import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.tool.QRCodeUtil;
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

/*
  用于商米打印机相关支持
 */
public class PrinterSUNMI extends PrintBase {
    private static final String TAG = PrinterSUNMI.class.getSimpleName();
    /**
     * Set by the bind callback on connect and cleared on disconnect or destroy; isAvailable treats
     * any non-null value as usable.
     */
    protected SunmiPrinterService printerService;
    /**
     * Set when init schedules a bind, and cleared when the bind callback fires or binding throws;
     * checkPrinter skips re-binding while it is true.
     */
    protected boolean printerConnecting = false;
    /**
     * Font size passed with every printTextWithFont call in printJustTxt.
     */
    protected int fontSize = 24;

    /**
     * Sets the connecting flag at once, then binds on a timer tick one second later; the outcome
     * arrives later through innerPrinterCallback, not from this method.
     */
    protected void init() {
        printerConnecting = true;
        Observable.just("1").delay(1L, TimeUnit.SECONDS).subscribe(s -> {
            try {
                printerConnecting = true;
                // A false return is logged as no printer present; true only means the request was
                // sent, and printerService is set later in onConnected.
                if (!InnerPrinterManager.getInstance().bindService(Utils.getContext(), innerPrinterCallback)) {
                    logger.info("商米打印服务绑定失败，没有打印机");
                } else {
                    logger.info("商米打印服务绑定请求已发起，等待结果");
                }
            } catch (InnerPrinterException e) {
                // Clearing the flag here lets the next checkPrinter tick call init again.
                printerConnecting = false;
                logger.info("商米打印服务绑定异常：" + e.getMessage());
            }
        });
    }

    @Override
    public boolean initial() {
        // With a bound service it resets the printer via printerInit; otherwise it starts binding.
        // It returns true either way, so the result does not tell whether a printer is ready.
        if (isAvailable()) {
            try {
                printerService.printerInit(null);
            } catch (RemoteException ignored) {
            }
        } else
            init();
        return true;
    }

    @Override
    public void destroy() {
        try {
            logger.info("商米打印连接【主动】断开");
            // Nulling the field first makes isAvailable false at once; with no service bound, the
            // method does nothing.
            if (printerService != null) {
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
    public Single<PrintCall> printPicList(List<String> picList) {
        // The Single always succeeds: a failed or empty job comes back as a PrintCall with false
        // and -1, never as an error signal.
        return Single.create(emitter -> {
            if (picList != null && !picList.isEmpty()) {
                // concatMap subscribes to each item only after the previous one completes, so
                // images print in list order. Example: for [a, b, c], if b's run result is false,
                // c is never printed, the error branch reports failure and no cut is sent.
                Observable.fromArray(picList.toArray())
                        .concatMap(path -> printPicItem((String)path))
                        .subscribe(o -> {
                        }, e -> {
                            emitter.onSuccess(new PrintCall(false, -1, ExceptionHandle.handleException(e).message));
                            logger.info(e.getMessage());
                        }, () -> {
                            // The cut happens only after every image has finished; sendCutCmd
                            // feeds three lines first.
                            sendCutCmd();
                            emitter.onSuccess(new PrintCall(true, 0, "打印成功"));
                        });
            } else {
                emitter.onSuccess(new PrintCall(false, -1, "无需打印"));
            }
        });
    }

    /**
     * 打印二维码，需要指定大小和内容
     */
    @Override
    public void printQrcode(String text, final SimpleCallback callback) {
        try {
            // 6 and 2 are passed unchanged to printQRCode; the caller is answered only from
            // onRunResult, so a raised exception alone sends no reply.
            if (isAvailable())
                printerService.printQRCode(text, 6, 2, new InnerResultCallback() {
                    @Override
                    public void onRunResult(boolean isSuccess) {
                        logger.info("打印二维码执行：" + (isSuccess ? "成功" : "失败"));
                        if (isSuccess) callback.call(true, null);
                        else callback.call(false, "打印二维码内容失败");
                    }

                    @Override
                    public void onReturnString(String result) {
                    }

                    @Override
                    public void onRaiseException(int code, String msg) {
                    }

                    @Override
                    public void onPrintResult(int code, String msg) {
                    }
                });
            else {
                callback.call(false, "打印服务未连接");
                // Starts background polling that rebinds; this call still fails.
                checkPrinter();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callback.call(false, "打印二维码内容失败");
        }
    }

    /**
     * 打印条码
     */
    @Override
    public void printBarcode(String text, final SimpleCallback callback) {
        try {
            if (isAvailable()) {
                // A null bitmap from creatBarcode is reported as a failure without touching the
                // printer.
                Bitmap bitmap = QRCodeUtil.creatBarcode(text, 400, 100, true);
                if (bitmap != null) {
                    addBmp(bitmap);
                    printBmpPic(bitmap, callback);
                } else {
                    callback.call(false, "打印条码失败");
                }
            } else {
                callback.call(false, "打印服务未连接");
                checkPrinter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void printJustTxt(String content, SimpleCallback callback) {
        if (isAvailable()) {
            try {
                // The caller is answered once onRunResult fires; onRaiseException and
                // onReturnString only log.
                printerService.printTextWithFont(content, null, fontSize, new InnerResultCallback() {
                    @Override
                    public void onRunResult(boolean isSuccess) {
                        if (isSuccess) callback.call(true, null);
                        else callback.call(false, "打印失败");
                    }

                    @Override
                    public void onReturnString(String result) {
                        logger.info("打印执行结果：" + result);
                    }

                    @Override
                    public void onRaiseException(int code, String msg) {
                        logger.info("打印执行失败：code = " + code + ", msg = " + msg);
                    }

                    @Override
                    public void onPrintResult(int code, String msg) {
                    }
                });
            } catch (RemoteException e) {
                // A RemoteException from the call is treated like a lost connection: the caller
                // gets a failure and polling starts.
                callback.call(false, "打印失败，未连接打印机");
                checkPrinter();
            }
        } else {
            callback.call(false, "打印服务未连接");
            checkPrinter();
        }
    }

    @Override
    public void printBmpPic(Bitmap picPath, SimpleCallback callback) {
        try {
            printBmp(picPath, null, callback);
        } catch (Exception e) {
            callback.call(true, null);    //打印图像发生异常也算打印成功，只是这张图执行失败了
        }
    }

    /**
     * Shared by printBmpPic (callback only) and printPicItem (emitter only). Whichever of the two
     * is non-null is completed or failed when the service reports onRunResult, so the caller waits
     * for the printer rather than for this call to return.
     */
    private void printBmp(Bitmap picPath, ObservableEmitter<Object> emitter, SimpleCallback callback) throws Exception {
        addBmp(picPath);
        if (isAvailable()) {
            // A null bitmap, such as a file BitmapFactory could not decode, counts as done, so a
            // picture list moves on to its next item.
            if (picPath == null) {
                if (emitter != null) emitter.onComplete();
                if (callback != null) callback.call(true, null);
                return;
            }
            printerService.printBitmap(picPath, new InnerResultCallback() {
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
                public void onReturnString(String result) {
                }

                @Override
                public void onRaiseException(int code, String msg) {
                    logger.info("打印图片执行失败：code = " + code + ", msg = " + msg);
                }

                @Override
                public void onPrintResult(int code, String msg) {
                }
            });
        } else {
            // tryOnError keeps an already disposed subscriber from being sent an undeliverable
            // error.
            if (emitter != null) emitter.tryOnError(new Throwable("打印服务未连接"));
            if (callback != null) callback.call(false, "打印服务未连接");
            checkPrinter();
        }
    }

    /**
     * 走纸后切纸
     *
     * @param page 换行数
     */
    @Override
    public void printCutPager(int page, SimpleCallback callback) {
        // sent turns true only if cutPaper returns without throwing. A RemoteException in
        // printLine is logged there and does not stop the cut, while a null printerService throws
        // and leaves sent false.
        boolean sent = false;
        try {
            printLine(page);
            printerService.cutPaper(null);
            sent = true;
        } catch (Exception e) {
            logger.error("商米切纸异常", e);
        }finally {
            // This runs in finally, so the caller always gets a reply that says whether the
            // command was sent.
            if (callback != null)
                callback.call(sent, sent ? "已发送切纸命令" : "切纸失败");

        }
    }

    @Override
    public void sendCutCmd() {
        // Feeds three lines before cutting; unlike printCutPager, it reports nothing back and
        // catches only RemoteException.
        printLine(3);
        try {
            printerService.cutPaper(null);
        } catch (RemoteException e) {
            logger.error("商米切纸异常", e);
        }
    }

    @Override
    public void alignChange(int align, final SimpleCallback callback) {
        logger.debug("打印对齐{}",align);
        try {
            // The callback is answered with true whenever onRunResult fires; a thrown exception,
            // including one from a null printerService, gives false.
            printerService.setAlignment(align, new InnerResultCallback() {
                @Override
                public void onRunResult(boolean isSuccess) throws RemoteException {
                    if (callback != null)
                        callback.call(true,null);
                }

                @Override
                public void onReturnString(String result) throws RemoteException {}

                @Override
                public void onRaiseException(int code, String msg) throws RemoteException {}

                @Override
                public void onPrintResult(int code, String msg) throws RemoteException {}
            });
        }catch (Exception e){
            if (callback != null)
                callback.call(false, "设置对齐失败");
        }
    }

    @Override
    public Single<PrintCall> openDrawer() {
        // Both onRunResult and onRaiseException resolve the Single; a Single emitter ignores any
        // signal after the first, so only the earlier one reaches the subscriber.
        return Single.create(emitter -> {
            if (isAvailable()) {
                printerService.openDrawer(new InnerResultCallback() {
                    @Override
                    public void onRunResult(boolean isSuccess) throws RemoteException {
                        // getOpenDrawerTimes is read only for the log line.
                        logger.info("开钱箱命令:{}，已开次数:{}", isSuccess ? "已执行" : "执行失败", printerService.getOpenDrawerTimes());
                        if (isSuccess)
                            emitter.onSuccess(new PrintCall(true, 0, "钱箱已打开"));
                        else
                            emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败"));
                    }

                    @Override
                    public void onReturnString(String result) {
                    }

                    @Override
                    public void onRaiseException(int code, String msg) throws RemoteException {
                        logger.info("开钱箱异常:{}，已开次数:{}", msg, printerService.getOpenDrawerTimes());
                        emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败：" + msg));
                    }

                    @Override
                    public void onPrintResult(int code, String msg) {
                    }
                });
            } else {
                emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败，服务未连接"));
                checkPrinter();
            }
        });
    }

    /**
     * Receives bind results; onDisconnected rebinds at once via init, so a dropped service
     * reconnects without waiting for a print call.
     */
    private InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {
        @Override
        protected void onConnected(SunmiPrinterService service) {
            printerConnecting = false;  //尝试完成
            logger.info("商米打印连接成功");
            printerService = service;
            try {
                // hasPrinter is only logged; printerService stays set even when no printer is
                // reported, so isAvailable can be true without one.
                boolean printerConnected = InnerPrinterManager.getInstance().hasPrinter(service);
                logger.info("本机" + (printerConnected ? "有打印机" : "【没有】打印机"));
            } catch (InnerPrinterException e) {
            }
        }

        @Override
        protected void onDisconnected() {
            printerConnecting = false;
            logger.info("商米打印连接已经断开，即将自动重连");
            printerService = null;
            init();
        }
    };

    /**
     * Emits no items and only completes or fails, which is all concatMap needs to advance; an
     * empty path completes at once and is skipped.
     */
    private ObservableSource<?> printPicItem(String path) {
        return Observable.create(emitter -> {
            if (TextUtils.isEmpty(path)) {
                emitter.onComplete();
                return;
            }
            if (new File(path).exists()) {
                // printBmp gets the emitter, so this Observable completes later from the print
                // callback; closing the stream here does not wait for that.
                FileInputStream inputStream = new FileInputStream(path);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                printBmp(bitmap, emitter, null);
                inputStream.close();
            } else {
                emitter.tryOnError(new Throwable("打印失败，文件不存在"));
            }
        });
    }

    /**
     * Holds the one polling loop; each checkPrinter call disposes the previous one, so at most one
     * runs.
     */
    private Disposable disposableCheck;

    private void checkPrinter() {
        if (disposableCheck != null && !disposableCheck.isDisposed())
            disposableCheck.dispose();
        logger.info("正在检查打印机状态");
        // Ticks 1 s after start and every 2 s after that, stopping after the first tick on which
        // isAvailable is true; that tick still reaches the handler, which then does nothing.
        // Example: with no service and no bind in flight, tick 1 calls init, which waits another
        // second before binding.
        disposableCheck = Observable.interval(1L, 2L, TimeUnit.SECONDS).takeUntil(l -> { return isAvailable(); }).subscribeOn(Schedulers.io()).subscribe(l -> {
            logger.info("第 " + (l + 1) + " 次检查打印机状态：printerConnecting = " + printerConnecting);
            if (printerConnecting) logger.info("打印机连接中，正在等待结果..");
            else if (!isAvailable()) {
                logger.info("打印机已经断开，即将重连..");
                init();
            }
        }, e -> {
            logger.info("检查打印机状态时异常：" + e.getLocalizedMessage());
        });
    }

    /**
     * Zero or negative counts send nothing; only RemoteException is caught, so a null
     * printerService throws to the caller.
     */
    private void printLine(int line) {
        if (line > 0)
            try {
                printerService.lineWrap(line, null);
            } catch (RemoteException e) {
                logger.error("商米走纸异常", e);
            }
    }

}
