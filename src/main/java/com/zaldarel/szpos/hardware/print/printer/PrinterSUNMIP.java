/*
 * Drives a POS receipt printer through a SunmiPrinterService obtained by binding with
 * InnerPrinterManager, covering text, QR codes, barcodes, bitmaps, image files, paper feed and
 * cut, and the cash drawer. The bound service sits in one field, and isAvailable only tests it for
 * null. When a print call finds no service, it reports failure and starts checkPrinter, which
 * polls and calls init until a service arrives. Results go back either through a SimpleCallback or
 * as an RxJava Single of PrintCall. printPicList decodes and prints files one at a time, in list
 * order, then feeds and cuts.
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

public class PrinterSUNMIP extends PrintBase {

    private static final String TAG = "PrinterSUNMIP";
    /**
     * Null until onConnected delivers the service, and set back to null on disconnect or when
     * binding throws; every availability check depends on this field alone.
     */
    private SunmiPrinterService sunmiPrinterService;
    /**
     * Holds the one polling subscription from checkPrinter; the previous one is disposed before a
     * new one starts, so repeated failures never stack several pollers.
     */
    private Disposable disposableCheck;
    /**
     * Set true just before binding and cleared by onConnected, onDisconnected or a bind exception;
     * checkPrinter reads it so it does not start a second bind while one is pending.
     */
    protected boolean printerConnecting = false; //正在连接中
    /**
     * Font size handed to printTextWithFont by printJustTxt.
     */
    protected int fontSize = 24;

    /**
     * Binding is asynchronous: bindService returns at once, and the service only appears later in
     * onConnected. Because onDisconnected calls init again, a lost connection rebinds by itself.
     */
    protected void init() {
        // 【1】商米打印机初始化（连接打印机服务）。若连接成功，则会自动走 onConnected 方法
        printerConnecting = true;
        if (sunmiPrinterService == null) {
            logger.info("开始连接sunmi打印机");
            try {
                InnerPrinterManager.getInstance().bindService(Utils.getContext(), new InnerPrinterCallback() {
                    @Override
                    protected void onConnected(SunmiPrinterService service) {
                        sunmiPrinterService = service;
                        printerConnecting = false;
                        logger.info("商米打印连接成功");
                    }

                    @Override
                    protected void onDisconnected() {
                        sunmiPrinterService = null;
                        printerConnecting = false;
                        logger.info("商米打印连接已经断开，即将自动重连");
                        // The field is already null here, so this nested init passes the null
                        // check and really rebinds.
                        init();
                    }
                });
            } catch (Exception e) {
                // Clearing the flag lets a later checkPrinter tick see "not connecting, not
                // available" and try init again instead of waiting forever.
                logger.info("商米打印服务绑定异常：" + e.getMessage());
                printerConnecting = false;
                sunmiPrinterService = null;
            }
        }
    }

    @Override
    public boolean initial() {
        if (isAvailable()) {
            try {
                this.sunmiPrinterService.clearBuffer();
            } catch (RemoteException ignored) { }
        } else {
            init();
        }
        return true;
    }

    @Override
    public void destroy() {
        try {
            logger.info("商米打印连接【主动】断开");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAvailable() {
        return sunmiPrinterService != null;
    }

    //重写此方法，直接拦截
    @Override
    public Single<PrintCall> printPicList(List<String> imgFiles) {
        return Single.create(emitter -> {
            if (imgFiles == null || imgFiles.isEmpty()) {
                emitter.onSuccess(new PrintCall(false, -1, "无需打印"));
                return;
            }
            // toArray yields Object[], which is why each element is cast back to String.
            Observable.fromArray(imgFiles.toArray())
                    .concatMap(imgPic -> printPicItem((String) imgPic))
                    .subscribe(
                            o -> {
                                //不动
                            },
                            throwable -> {
                                // A failed file or print turns into a successful emission carrying
                                // false, so subscribers never receive onError from this Single.
                                emitter.onSuccess(new PrintCall(false, -1, ExceptionHandle.handleException(throwable).message));
                                logger.info(throwable.getMessage());
                            },
                            () -> {
                                sendCutCmd();
                                emitter.onSuccess(new PrintCall(true, 0, "打印成功"));
                            }
                    );
        });
    }

    /**
     * The callback is answered only from onRunResult; the exception and print-result hooks are
     * left empty.
     */
    @Override
    public void printQrcode(String qrCodeStr, SimpleCallback callback) {
        try {
            if (isAvailable()) {
                sunmiPrinterService.printQRCode(qrCodeStr, 6, 2, new InnerResultCallback() {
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
                    public void onPrintResult(int code, String msg) {
                    }
                });
            } else {
                // Reports failure right away but also starts background polling, so a later call
                // may succeed once the service has been rebound.
                callback.call(false, "打印服务未连接");
                checkPrinter();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callback.call(false, "打印失败，未连接打印机");
        }
    }

    /**
     * The string is printed as a barcode. Exception and print-result events are only logged; the
     * caller's callback comes from onRunResult.
     */
    @Override
    public void printBarcode(String qrCodeStr, SimpleCallback callback) {
        try {
            if (isAvailable()) {
                sunmiPrinterService.printBarCode(qrCodeStr, 8, 70, 2, 2, new InnerResultCallback() {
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
                        logger.error("打印条码异常：code={},msg={}",i,s);
                    }

                    @Override
                    public void onPrintResult(int code, String msg) {
                        logger.info("打印条码结果：code={},msg={}",code,msg);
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
    public void printJustTxt(String text, SimpleCallback callback) {
        if (isAvailable()) {
            try {
                // A null typeface leaves the font choice to the service; only the size comes from
                // fontSize.
                sunmiPrinterService.printTextWithFont(text, null, fontSize, new InnerResultCallback() {
                    @Override
                    public void onRunResult(boolean isSuccess) {
                        callback.call(true, null);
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
                    public void onPrintResult(int code, String msg) {
                    }
                });
            } catch (RemoteException e) {
                callback.call(false, "打印失败，未连接打印机");
                checkPrinter();
            }
        } else {
            callback.call(false, "打印服务未连接");
            checkPrinter();
        }
    }

    @Override
    public void printBmpPic(Bitmap bitmap, SimpleCallback callback) {
        try {
            // Passes no emitter, so only the callback hears the outcome of the print.
            printBmp(bitmap,null,callback);
        } catch (Exception e) {
            callback.call(true, null);
        }
    }

    /**
     * 打印图片
     * @param e          ：可为空
     * @throws Exception ：高层调用这里要有try
     */
    private void printBmp(Bitmap bitmap, ObservableEmitter<Object> e, SimpleCallback callback) throws Exception {
        addBmp(bitmap);
        if (isAvailable()) {
            if (bitmap == null) {
                callback.call(true, null);
                return;
            }
            sunmiPrinterService.printBitmap(bitmap, new InnerResultCallback() {
                @Override
                public void onRunResult(boolean isSuccess) {
                    logger.info("打印图片执行：" + (isSuccess ? "成功" : "失败"));
                    if (e != null) {
                        if (isSuccess) {
                            // Completing the emitter is what lets concatMap in printPicList move
                            // on to the next file.
                            e.onComplete();
                        } else {
                            e.tryOnError(new Throwable("打印失败"));
                        }
                    }
                    if (callback != null) {
                        if (isSuccess) {
                            callback.call(true, null);
                        } else {
                            callback.call(false, "打印失败");
                        }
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
                public void onPrintResult(int code, String msg) {
                }
            });
        } else {
            // Without a service only the emitter is told; a callback passed in is not called on
            // this branch.
            if (e != null) {
                e.tryOnError(new Throwable("打印服务未连接"));
            }
            checkPrinter();
        }
    }


    @Override
    public void printCutPager(int cutFlag,  SimpleCallback callback) {
        // Once the service is bound, the callback is called with true in the finally block, even if the cut throws. It
        // only means the command was sent.
        if (!isAvailable()) {
            if (callback != null) {
                callback.call(false, "打印服务未连接");
            }
            return;
        }
        try {
            // Feeds cutFlag lines before cutting; printLine skips zero or negative counts, so 0
            // cuts right at the current position.
            printLine(cutFlag);
            sunmiPrinterService.cutPaper(null);
        } catch (RemoteException e) {
            logger.error("商米切纸异常", e);
        }finally {
            if (callback != null){
                callback.call(true,"已发送切纸命令");
            }
        }
    }
    @Override
    public void sendCutCmd() {
        if (!isAvailable()) {
            return;
        }
        printLine(3);
        try {
            sunmiPrinterService.cutPaper(null);
        } catch (RemoteException e) {
            logger.error("商米切纸异常", e);
        }
    }

    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            if (isAvailable()) {
                sunmiPrinterService.openDrawer(new InnerResultCallback() {
                    @Override
                    public void onRunResult(boolean isSuccess) throws RemoteException {
                        logger.info("开钱箱命令:{}，已开次数:{}", isSuccess ? "已执行" : "执行失败", sunmiPrinterService.getOpenDrawerTimes());
                        if (isSuccess) {
                            emitter.onSuccess(new PrintCall(true, 0, "钱箱已打开"));
                        } else {
                            emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败"));
                        }
                    }

                    @Override
                    public void onReturnString(String s) throws RemoteException {
                    }

                    @Override
                    public void onRaiseException(int i, String s) throws RemoteException {
                        logger.info("开钱箱异常:{}，已开次数:{}", s, sunmiPrinterService.getOpenDrawerTimes());
                        // If onRunResult has already emitted, the Single emitter ignores this
                        // second onSuccess, so the first signal wins.
                        emitter.onSuccess(new PrintCall(false, -1, "打开钱箱失败：" + s));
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
     * 打印bmp图片
     */
    private ObservableSource<?> printPicItem(String path) {
        return Observable.create(e -> {
            if (TextUtils.isEmpty(path)) {
                e.onComplete();
                return;
            }
            if (new File(path).exists()) {
                FileInputStream fis = new FileInputStream(path);
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                printBmp(bitmap, e, null);
                // The stream is closed once printBmp returns, which is after the print is
                // submitted but possibly before its result callback.
                fis.close();
            }else {
                e.tryOnError(new Throwable("打印失败，文件不存在"));
            }
        });
    }

    /**
     * 检查打印机状态
     */
    private void checkPrinter() {
        if (disposableCheck != null && !disposableCheck.isDisposed()) {
            disposableCheck.dispose();
        }
        logger.info("正在检查打印机状态");
        disposableCheck = Observable
                .interval(1, 2, TimeUnit.SECONDS)
                .takeUntil(aLong -> { return isAvailable(); })
                .subscribeOn(Schedulers.io())
                .subscribe(
                        aLong -> {
                            logger.info("第 " + (aLong + 1) + " 次检查打印机状态：printerConnecting = " + printerConnecting);
                            // While a bind is pending, the tick only logs, to avoid calling
                            // bindService again on top of it.
                            if (printerConnecting) {
                                logger.info("打印机连接中，正在等待结果..");
                            } else if (!isAvailable()) {
                                logger.info("打印机已经断开，即将重连..");
                                init();
                            }
                        },
                        throwable -> {
                            logger.info("检查打印机状态时异常：" + throwable.getLocalizedMessage());
                        }
                );
    }

    private void printLine(int line) {
        // lineWrap feeds the given number of blank lines; zero or negative counts send nothing to
        // the service.
        if (line > 0) {
            try {
                sunmiPrinterService.lineWrap(line, null);
            } catch (RemoteException e) {
                logger.error("商米走纸异常", e);
            }
        }
    }

    @Override
    public void alignChange(int alignFlag, SimpleCallback callback) {
        logger.debug("打印对齐{}",alignFlag);
            try {
                sunmiPrinterService.setAlignment(alignFlag, new InnerResultCallback() {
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
}
