/*
 * Implements PrintBase without touching any device: setup and availability both report true, but
 * each print, cut and align call fails with the errTip message, while sendCutCmd and destroy do
 * nothing.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;

import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.tool.SimpleCallback;

import io.reactivex.rxjava3.core.Single;

public class PrinterUnknown extends PrintBase {
    private final String errTip = "未适配打印机";

    @Override
    public boolean initial() {
        return true;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void sendCutCmd() {

    }

    @Override
    public boolean isAvailable() {
        // Reporting available lets callers go ahead, and the failure then shows up in each print
        // result.
        return true;
    }

    @Override
    public Single<PrintCall> printText(String content) {
        logger.debug(content);
        // The content is only logged; the Single emits a failed PrintCall with code -1.
        return Single.just(content).map((str) -> new PrintCall(false, -1, errTip));
    }

    @Override
    public void printQrcode(String code, SimpleCallback callback) {
        // The callback is optional; when given it receives false and errTip.
        if (callback != null) callback.call(false, errTip);
    }

    @Override
    public void printBarcode(String code, SimpleCallback callback) {
        if (callback != null) callback.call(false, errTip);

    }

    @Override
    public void printJustTxt(String text, SimpleCallback callback) {
        if (callback != null) callback.call(false, errTip);
    }

    @Override
    public void printBmpPic(Bitmap bitmap, SimpleCallback callback) {
        if (callback != null) callback.call(false, errTip);
    }

    @Override
    public void printCutPager(int line, SimpleCallback callback) {
        if (callback != null) callback.call(false, errTip);
    }

    @Override
    public void alignChange(int align, SimpleCallback callback) {
        if (callback != null) callback.call(false, errTip);
    }
}
