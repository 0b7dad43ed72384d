/*
 * Drives a receipt printer reached through a bound Android device service by adding text, barcode,
 * QR and image entries to the remote printer. printText records the receipt length first. Above
 * 1000 characters, each element method starts the print at once and answers its callback from the
 * printer listener. Otherwise elements stay queued on the device, callbacks go through delayCall,
 * and sendCutCmd later feeds paper and prints the batch. beforePrint and initial bind the service,
 * and abcDeviceConn fills deviceService and printer, which every operation reads.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.printer.abc.AbcDeviceHelper;
import com.zaldarel.szpos.tool.BmpTool;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;
import com.alleno.deviceservice.aidl.IDeviceService;
import com.alleno.deviceservice.aidl.IPrinter;
import com.alleno.deviceservice.aidl.PrinterListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * A8M72A5 ABC打印机
 */
public class PrinterA8M72A5 extends PrintBase {
    /**
     * Module width sent under the "width" key for every barcode.
     */
    private final int BARCODE_WIDTH = 2;
    /**
     * Alignment sent with barcodes and text. alignChange replaces it; QR codes and images do not
     * use it.
     */
    private  int ALIGN_VALUE = 0;
    /**
     * Character count of the last receipt passed to printText; needSplit compares it with 1000.
     */
    private int strLength = 0;
    private IDeviceService deviceService;
    private IPrinter printer;
    /**
     * Chooses in delayCall between an immediate callback and one 50 ms later; it starts false.
     */
    private boolean delay = false;
    /**
     * Polling subscription created by checkPrinter; replaced on each new check and disposed by
     * afterPrint.
     */
    private Disposable printerCheckerTask;

    /**
     * Keeps the polling stream alive through takeWhile. It is set true when a check starts and
     * false when the check gives up.
     */
    private boolean running = false;

    /**
     * Example: a 1200-character receipt gives true, so every element prints as soon as it is
     * added. 1000 or fewer gives false, and elements wait for the cut.
     */
    private boolean needSplit() {
        return strLength > 1000;
    }

    /**
     * True once onServiceConnected has obtained a printer, until destroy or a disconnect clears
     * it.
     */
    public boolean isConnect() {
        return printer != null;
    }

    /**
     * Logs the device status first, but readiness here only means a printer reference is held; the
     * status value is not checked.
     */
    public boolean isReady() {
        printerStatus();
        try {
            return printer != null;
        } catch (Exception e) {
            return false;
        }
    }

    private void checkPrinter(SimpleCallback callback) {
        checkPrinter(0, callback);
    }

    /**
     * Reports success at once when the status is 0. Otherwise it polls every 100 ms after a 10 ms
     * start on the io scheduler. Example: if the status never turns 0, counts 0 to 20 only log,
     * and count 21 (about 2.1 s in) reports failure and clears running so the next tick ends the
     * stream.
     */
    private void checkPrinter(int retry, SimpleCallback callback) {
        logger.debug("开始检测打印机状态.....");
        running = true;
        if(printerReady()){
            logger.debug("检测打印机状态:正常，开始下一行");
            callback.call(true, "打印完成");
            return;
        }

        // Disposes a previous poll so only one stream can answer the callback.
        if (printerCheckerTask != null && !printerCheckerTask.isDisposed()){
            printerCheckerTask.dispose();
        }
        printerCheckerTask = Observable.interval(10, 100, TimeUnit.MILLISECONDS)
                .takeWhile((Long l) ->running)
                .subscribeOn(Schedulers.io())
                .subscribe((Long count) -> {
                    if(printerReady()){
                        logger.debug("第{}次检测打印机状态后:正常，开始下一行",count);
                        callback.call(true, "打印完成");
                        // Stops polling after success so the callback fires once.
                        if(!printerCheckerTask.isDisposed()){
                            printerCheckerTask.dispose();
                        }
                        return;
                    }

                    if (count > 20) {
                        callback.call(false, "打印状态异常");
                        running = false;
                        return;
                    }
                    logger.debug("延迟检测打印机状态,第{}次", count);
                });
    }

    @Override
    public Single<PrintCall> printText(String str) {
        // Recorded before the Single is built, so needSplit in the element methods sees this
        // length even if subscription happens later.
        strLength = str.length();
        return Single.create((emitter)->{
            // Without a printer reference nothing is sent to the device; the result carries code
            // -1.
            if(!isConnect()){
                emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                return;
            }
            logger.debug("开始打印，长度{}", str.length());
            // Forwards the base class's result unchanged.
            super.printText(str).subscribe((call)->{
                emitter.onSuccess(call);
            });
        });
    }

    /**
     * Adds a QR code with offset 100 and expectedHeight 200. If no printer is held, the service is
     * rebound and nothing is added; exceptions are only logged. Every path except a long receipt
     * ends in delayCall, which reports true with a null message even after a failure.
     */
    @Override
    public void printQrcode(String data, SimpleCallback callback){
        try {
            if(isReady()){
                Bundle bundle = new Bundle();
                bundle.putInt("offset", 100);
                bundle.putInt("expectedHeight", 200);
                printer.addQrCode(bundle, data);
                // 只有文本长度超过1000时才立即执行打印
                if(needSplit()){
                    // For long receipts the job starts now, and the callback is answered from the
                    // listener instead of delayCall. onError turns the code into text with
                    // getErrorInfo.
                    printer.startPrint(new PrinterListener.Stub() {
                        @Override
                        public void onFinish() {
                            callback.call(true, "打印完成");
                        }

                        @Override
                        public void onError(int error) {
                            String errorInfo = getErrorInfo(error);
                            logger.error("打印失败:{}",errorInfo);
                            callback.call(false, "打印失败，"+errorInfo);
                        }
                    });
                    // Returning skips delayCall so the callback is not answered twice.
                    return;
                }
            }else{
                // Only starts a rebind; this element is not retried.
                initial();
            }
        } catch (Exception e) {
            logger.error("打印二维码异常",e);
        }

        delayCall((aBoolean, str)->{
            callback.call(true, null);
        });
    }

    /**
     * Adds a barcode of height 70, then the same data as a normal-font text line, both with the
     * current alignment. Completion follows the same paths as printQrcode.
     */
    @Override
    public void printBarcode(String data, SimpleCallback callback){
        try {
            if(isReady()){
                Bundle bundle = new Bundle();
                bundle.putInt("align", ALIGN_VALUE);
                bundle.putInt("height", 70);
                bundle.putInt("width", BARCODE_WIDTH);
                printer.addBarCode(bundle, data);

                Bundle bundle1 = new Bundle();
                bundle1.putInt("font", FONT_NORMAL);
                bundle1.putInt("align", ALIGN_VALUE);
                printer.addText(bundle1, data);

                // 只有文本长度超过1000时才立即执行打印
                if(needSplit()){
                    printer.startPrint(new PrinterListener.Stub() {
                        @Override
                        public void onFinish() {
                            callback.call(true, "打印完成");
                        }

                        @Override
                        public void onError(int error) {
                            String errorInfo = getErrorInfo(error);
                            logger.error("打印失败:{}",errorInfo);
                            callback.call(false, "打印失败，"+errorInfo);
                        }
                    });
                    return;
                }
            }else{
                initial();
            }
        } catch (Exception e) {
            logger.error("打印条码异常",e);
        }

        delayCall((aBoolean, str)->{
            callback.call(true, null);
        });
    }

    /**
     * Adds one line of normal-font text with the current alignment; completion follows the same
     * paths as printQrcode.
     */
    @Override
    public void printJustTxt(String str, SimpleCallback callback){
        try {
            if(isReady()){
                Bundle bundle = new Bundle();
                bundle.putInt("font", FONT_NORMAL);
                bundle.putInt("align", ALIGN_VALUE);
                printer.addText(bundle, str);
                // 只有文本长度超过1000时才立即执行打印
                if(needSplit()){
                    printer.startPrint(new PrinterListener.Stub() {
                        @Override
                        public void onFinish() {
                            callback.call(true, "打印完成");
                        }

                        @Override
                        public void onError(int error) {
                            String errorInfo = getErrorInfo(error);
                            logger.error("打印失败:{}",errorInfo);
                            callback.call(false, "打印失败，"+errorInfo);
                        }
                    });
                    return;
                }
            }else{
                initial();
            }
        } catch (Exception e) {
            logger.error("打印文字异常",e);
        }

        delayCall((aBoolean, str1)->{
            callback.call(true, null);
        });
    }

    /**
     * Adds the bitmap as bytes from BmpTool.bmp2byte with offset 0 and its own width and height. A
     * null bitmap adds nothing and goes straight to delayCall.
     */
    @Override
    public void printBmpPic(Bitmap bitmap, SimpleCallback callback){
        if(bitmap != null) {
            try {
                if (isReady()) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("offset", 0);
                    bundle1.putInt("width", bitmap.getWidth());
                    bundle1.putInt("height", bitmap.getHeight());

                    printer.addImage(bundle1, BmpTool.bmp2byte(bitmap));
                    // 只有文本长度超过1000时才立即执行打印
                    if(needSplit()){
                        printer.startPrint(new PrinterListener.Stub() {
                            @Override
                            public void onFinish() {
                                callback.call(true, "打印完成");
                            }

                            @Override
                            public void onError(int error) {
                                String errorInfo = getErrorInfo(error);
                                logger.error("打印失败:{}",errorInfo);
                                callback.call(false, "打印失败，"+errorInfo);
                            }
                        });
                        return;
                    }
                } else {
                    initial();
                }
            } catch (Exception e) {
                logger.error("打印图片",e);
            }
        }
        delayCall((aBoolean, str)->{
            callback.call(true, null);
        });
    }

    /**
     * Sends nothing to the device. When given, the callback gets true with a "cut not supported"
     * message.
     */
    @Override
    public void printCutPager(int lineNum, SimpleCallback callback){
        if(callback!=null)
            callback.call(true, "不支持切纸");
    }

    /**
     * With delay false the callback runs immediately on the calling thread. When true, it runs
     * after 50 ms on the schedulers from RxUtils.schedulersTransformerSingle. Either way it
     * receives true and null.
     */
    private void delayCall(SimpleCallback callback){
        if(delay){
            Single.just(1).delay(50, TimeUnit.MILLISECONDS).compose(RxUtils.schedulersTransformerSingle()).subscribe((Object o)-> {
                callback.call(true, null);
            });
        }else {
            callback.call(true, null);
        }
    }

    /**
     * Ends a receipt by feeding 5 lines and printing whatever elements were queued on the device.
     */
    @Override
    public void sendCutCmd() {
        printAndCut(5, null);
    }

    /**
     * startPrint here prints every entry added since the last print. Its listener only logs, so a
     * failure never reaches the caller, and the callback, when given, gets true whatever happened.
     */
    private void printAndCut(int lineNum, SimpleCallback callback){
        try {
            if(isReady()){
                printer.feedLine(lineNum);
                printer.startPrint(new PrinterListener.Stub() {
                    @Override
                    public void onFinish() throws RemoteException {
                        logger.info("打印完成");
                    }

                    @Override
                    public void onError(int error) throws RemoteException {
                        logger.error("打印失败:{}",getErrorInfo(error));
                    }
                });
            }else{
                initial();
            }
        } catch (Exception e) {
            logger.error("切纸异常",e);
        }
        if(callback!=null)
            callback.call(true, "不支持切纸");
    }

    /**
     * Takes effect for barcodes and text added after this call.
     */
    @Override
    public void alignChange(int align, SimpleCallback callback) {
        ALIGN_VALUE = align;
        if(callback!=null)
            callback.call(true, null);
    }

    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create((sur)->{
            //无钱箱
            sur.onSuccess(new PrintCall(true, 0, "无钱箱"));
        });
    }

    /**
     * Binding is asynchronous; the printer reference appears only when onServiceConnected runs.
     */
    @Override
    public void beforePrint(){
        bindDeviceService();
    }
    @Override
    public void afterPrint(){
        // Stops a status poll still running after the receipt.
        if(printerCheckerTask != null && !printerCheckerTask.isDisposed()){
            printerCheckerTask.dispose();
        }
    }
    @Override
    public boolean initial(){
        bindDeviceService();
        return true;
    }
    @Override
    public void destroy(){
        // Clearing both references makes isConnect false, so printText fails fast until the
        // service connects again.
        deviceService = null;
        printer = null;
        logger.info("打印连接断开");
    }

    /**
     * Receives the device service binding; this is where deviceService and printer get filled.
     */
    private ServiceConnection abcDeviceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the references makes later operations rebind instead of calling a dead
            // binder.
            deviceService = null;
            printer = null;
            AbcDeviceHelper.reset();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            deviceService = IDeviceService.Stub.asInterface(service);
            try {
                // Each step has its own try, so a failure in device setup still lets the printer
                // lookup and the death link run.
                AbcDeviceHelper.initDevices(deviceService);
            } catch (Exception e) {
                logger.error("abc设备连接异常",e);
            }
            try {
                printer = AbcDeviceHelper.getPrinter();
                // Only logs the status; the result is not used.
                if(isReady()){
                    logger.info("打印机已正常连接");
                }
            } catch (Exception e) {
                logger.error("打印机连接异常",e);
            }
            try {
                // When the service process dies, only deviceService is cleared. bindDeviceService
                // still rebinds because it checks either reference for null. Rebinding is skipped
                // when BaseApp reports debug data.
                service.linkToDeath(() -> {
                    deviceService = null;
                    if(!BaseApp.getInstance().debugData()){
                        bindDeviceService();
                    }
                }, 0);
            } catch (Exception e) {
                logger.error("abc设备绑定异常",e);
            }
        }
    };

    /**
     * Binds only when either reference is missing, so repeated beforePrint calls add no bindings
     * while connected. Setting the package makes the intent explicit, and BIND_AUTO_CREATE starts
     * the service if needed.
     */
    public void bindDeviceService(){
        if (deviceService == null || printer == null) {
            logger.debug("开始绑定硬件服务");
            Intent intent = new Intent();
            intent.setAction("com.alleno.device_service");
            intent.setPackage("com.alleno.deviceservice");
            Utils.getContext().bindService(intent, abcDeviceConn, Service.BIND_AUTO_CREATE);
        }
    }
    /**
     * Only for logging; exceptions from the remote call are printed and ignored.
     */
    private void printerStatus(){
        try {
            if(printer != null){
                logger.debug("打印机状态：{}", printer.getStatus());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 0, the same value as ERROR_NONE, means ready. A missing printer or a remote exception
     * counts as not ready.
     */
    private boolean printerReady(){
        try {
            if(printer != null && printer.getStatus() == 0){
                return true;
            }
        } catch (Exception e) {}
        return false;
    }



    /**
     * Codes that the printer listener's onError passes to getErrorInfo.
     */
    private final int ERROR_NONE = 0;   //正常
    private final int ERROR_PAPERENDED = 240;   //纸尽
    private final int ERROR_HARDERR = 242;  //硬件错误
    private final int ERROR_OVERHEAT = 243; //过热
    private final int ERROR_BUFOVERFLOW = 245;  //缓冲区满
    private final int ERROR_LOWVOL = 225;   //电压过低
    private final int ERROR_PAPERENDING = 244;  //将要缺纸
    private final int ERROR_MOTORERR = 251; //机芯故障
    private final int ERROR_PENOFOUND = 252;    //纸张回到原来位置
    private final int ERROR_PAPERJAM = 238; //卡纸
    private final int ERROR_NOBM = 246; //没有黑标
    private final int ERROR_BUSY = 247; //打印忙
    private final int ERROR_BMBLACK = 248;  //黑标探测器检测到黑色信号
    private final int ERROR_WORKON = 230;   // 电源未关闭
    private final int ERROR_LIFTHEAD = 224; //打印头抬起
    private final int ERROR_CUTPOSITIONERR = 226;   //切纸刀不在原位
    private final int ERROR_LOWTEMP = 227;  //低温保护中
    private final int ERROR_REMOTE_EXCEPTION = 228; //服务异常

    /**
     * Turns a printer code into a message for logs and callbacks. For example, 238 gives the paper
     * jam text, and a code not listed, such as 1, gives the generic "print error, please check"
     * text.
     */
    private String getErrorInfo(int code){
        String errorInfo;
        switch (code){
            case ERROR_NONE:
                errorInfo="正常";
                break;
            case ERROR_MOTORERR:
                errorInfo="打印机芯故障";
                break;
            case ERROR_PAPERJAM:
                errorInfo="卡纸";
                break;
            case ERROR_CUTPOSITIONERR:
                errorInfo="切纸刀不在原位";
                break;
            case ERROR_HARDERR:
                errorInfo="硬件错误";
                break;
            case ERROR_PENOFOUND:
                errorInfo="纸张回到原来位置";
                break;
            case ERROR_LIFTHEAD:
                errorInfo="打印头抬起";
                break;
            case ERROR_PAPERENDED:
                errorInfo="缺纸";
                break;
            case ERROR_PAPERENDING:
                errorInfo="即将缺纸";
                break;
            case ERROR_OVERHEAT:
                errorInfo="打印头过热";
                break;
            case ERROR_LOWVOL:
                errorInfo="低压保护";
                break;
            case ERROR_WORKON:
                errorInfo="打印机电源处于打开状态";
                break;
            case ERROR_BMBLACK:
                errorInfo="黑标探测器检测到黑色信号";
                break;
            case ERROR_NOBM:
                errorInfo="没有找到黑标";
                break;
            case ERROR_BUFOVERFLOW:
                errorInfo="数据超出范围";
                break;
            case ERROR_BUSY:
                errorInfo="打印机忙";
                break;
            case ERROR_LOWTEMP:
                errorInfo="低温保护中";
                break;
            case ERROR_REMOTE_EXCEPTION:
                errorInfo="服务异常";
                break;
            default:
                errorInfo="打印异常，请检查";
                break;
        }
        return errorInfo;
    }
    /**
     * Font sizes for the "font" key; text and barcode captions use FONT_NORMAL.
     */
    private final int FONT_SMALL = 0;//小字体
    private final int FONT_NORMAL = 1;//正常字体
    private final int FONT_LARGE = 2;//大字体

    /**
     * Alignment codes for the "align" key; ALIGN_VALUE starts at 0, the LEFT value.
     */
    private final int LEFT = 0;//居左对齐
    private final int CENTER = 1;//居中对齐
    private final int RIGHT = 2;//居右对齐
}
