/*
 * Drives a receipt printer reached through a bound peripheral service, whose printer interface
 * comes from HardwareCons.hisenseService.getService(0). Connecting may finish asynchronously
 * through a ServiceCallback, so initial can return before the printer field is set. The printer
 * field and ALIGN are shared by the print methods, which act only while isConnect holds. Each of
 * them wraps its commands in beginTranscation, endTranscation and commit, and reports through
 * SimpleCallback or a PrintCall.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.histonepos.npsdk.printer.IPrinterService;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.tool.SimpleCallback;

import io.reactivex.rxjava3.core.Single;

public class PrinterHISENSENP extends PrintBase {

    /**
     * Last mode given to alignChange, starting at 0; printJustTxt passes it to every addText call.
     */
    private int ALIGN= 0;
    /**
     * Stays null until getPrinter obtains the interface, and is set back to null when the service
     * disconnects.
     */
    private IPrinterService printer = null;

    /**
     * If the service is already bound, the result is whatever getPrinter returns. Otherwise a
     * callback is registered and true is returned at once, while printer is still null until
     * onConnected runs.
     */
    private boolean connectPrinter() {
        logger.info("海信打印开始连接");
        if (HardwareCons.hisenseService != null){
            return getPrinter();
        }else {
            HardwareCons.checkHisenseService(new HardwareCons.ServiceCallback() {
                @Override
                public void onConnected() {
                    Printer.logger.info("海信外设服务已连接");
                    // The result of getPrinter is ignored here; a failure only shows up in the
                    // log.
                    PrinterHISENSENP.this.getPrinter();
                }

                @Override
                public void onDisConnected() {
                    // Clearing printer makes isConnect false, so every print call reports "not
                    // connected" until the service connects again.
                    printer = null;
                    Printer.logger.info("海信外设服务已断开");
                }
            });
        }
        return true;
    }

    private boolean getPrinter(){
        // The interface is fetched only once; later calls reuse it but still send the width config
        // again.
        if (printer == null && HardwareCons.hisenseService != null) {
            try {
                printer = IPrinterService.Stub.asInterface(HardwareCons.hisenseService.getService(0));
            } catch (Exception e) {
                logger.error("海信打印服务初始化：失败 ",e);
                e.printStackTrace();
            }
        }
        if (printer == null){
            logger.error("打印机未连接");
            return false;
        }
        // The width config is sent on each successful call. A setConfig exception is swallowed,
        // and the method still logs success and returns true.
        Bundle bundle = new Bundle();
        bundle.putString("WIDTH_MODE","WIDTH_MODE_58");
        try {
            printer.setConfig(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            logger.info("海信打印服务初始化：成功");
        }
        return true;
    }


    /**
     * Both checks are needed, because the service can be bound before getPrinter has fetched the
     * printer interface.
     */
    public boolean isConnect() {
        return HardwareCons.hisenseService != null && printer != null;
    }

    @Override
    public Single<PrintCall> printText(String text) {
        // A failed check emits a PrintCall with code -1 rather than an error signal. Otherwise the
        // first result of the base printText is forwarded.
        return Single.create(emitter -> {
            if (!isConnect()){
                emitter.onSuccess(new PrintCall(false, -1,"连接打印机失败"));
                return;
            }
            super.printText(text).subscribe(printCall -> emitter.onSuccess(printCall));
        });
    }

    /**
     * 打印二维码
     */
    @Override
    public void printQrcode(String text, SimpleCallback cb) {
        try {
            if (isConnect()){
                // endTranscation's return value is what commit sends, so the begin, add, end,
                // commit order must hold.
                printer.beginTranscation();
                printer.addQRCode(text,5);
                printer.commit(printer.endTranscation());
                cb.call(true,null);
            }else {
                cb.call(false,"打印服务未连接");
            }
        }catch (RemoteException e){
            // A remote failure reports false with a null message, unlike the not-connected case,
            // which has one.
            logger.error("打印二维码异常",e);
            cb.call(false,null);
        }
    }

    /**
     * 打印条形码
     */
    @Override
    public void printBarcode(String code, SimpleCallback cb){
        try {
            if (isConnect()){
                printer.beginTranscation();
                printer.addBarcode(code);
                printer.commit(printer.endTranscation());
                cb.call(true,null);
            }else {
                cb.call(false,"打印服务未连接");
            }
        }catch (RemoteException e){
            logger.error("打印条码异常",e);
            cb.call(false,null);
        }
    }

    /**
     * 打印文字
     */
    @Override
    public void printJustTxt(String text, SimpleCallback cb) {
        try {
            if (isConnect()){
                // The text size is set before beginTranscation, outside the transaction.
                printer.addTextSizeNormal();
                printer.beginTranscation();
                // ALIGN is passed on each call, so the stored alignment applies even if setAlign
                // failed earlier.
                printer.addText(text, ALIGN);
                printer.commit(printer.endTranscation());
                cb.call(true,null);
            }else {
                cb.call(false,"打印服务未连接");
            }
        }catch (RemoteException e){
            logger.error("打印文字异常",e);
            cb.call(false,null);
        }
    }

    /**
     * 打印图片
     */
    @Override
    public void printBmpPic(Bitmap bitmap, SimpleCallback cb) {
        try {
            if (isConnect()){
                printer.beginTranscation();
                printer.addImage(bitmap);
                printer.commit(printer.endTranscation());
                cb.call(true,null);
            }else {
                cb.call(false,"打印服务未连接");
            }
        }catch (RemoteException e){
            logger.error("打印图片异常",e);
            cb.call(false,null);
        }
    }

    @Override
    public void printCutPager(int lineNum, SimpleCallback cb) {
        // Any exception is caught here. The finally block reports true to a non-null callback
        // whether or not the printer was connected or the cut succeeded.
        try {
            if (isConnect()){
                printer.beginTranscation();
                printer.addFeedLine(lineNum);
                printer.addCut();
                printer.commit(printer.endTranscation());
            }

        } catch (Exception e){
            logger.error("HisenseNp切纸异常", e);
        }finally {
            if(cb != null){
                cb.call(true,"已发送切纸命令");
            }
        }
    }

    @Override
    public void sendCutCmd() {
        // Feeds 2 lines and cuts, with no callback.
        printCutPager(2,null);
    }

    @Override
    public boolean initial() {
        // The boolean from connectPrinter can be true before an asynchronous connection finishes.
        if(isConnect()){
            return true;
        }

        return connectPrinter();
    }

    @Override
    public void alignChange(int mode,SimpleCallback cb) {
        // The mode is stored before the remote call, so later text uses it even when disconnected
        // or when setAlign throws; the callback always gets true.
        this.ALIGN = mode;
        try {
            if (isConnect()){
                printer.setAlign(mode);
            }
        }catch (RemoteException e){
            // 设置对齐失败时忽略，仍按本地对齐方式处理
        }
        if (cb != null){
            cb.call(true,null);
        }
    }

    @Override
    public Single<PrintCall> openDrawer() {

        return Single.create(emitter -> {
            // PrintBase's isAvailable is checked before isConnect. A RemoteException from
            // openCashBox escapes the lambda, and Single.create turns it into an error signal.
            if (isAvailable()){
                if (isConnect()){
                    printer.openCashBox();
                    emitter.onSuccess(new PrintCall(true,0,"已发送开钱箱命令"));
                }else {
                    emitter.onSuccess(new PrintCall(false,-1,"打开钱箱失败，打印机未连接"));
                }
            }else {
                emitter.onSuccess(new PrintCall(false,-1,"打开钱箱失败，服务未连接"));
            }
        });
    }

    @Override
    public void destroy() {
        // When connected this only logs; neither printer nor the service reference is cleared.
        if (!isConnect()){
            return;
        }

        logger.info("海信打印连接断开");
    }
}
