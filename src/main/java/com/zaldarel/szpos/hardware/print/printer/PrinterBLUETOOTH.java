/*
 * Forwards each print operation to the shared BLEPrinterUtil singleton and turns its boolean
 * results into SimpleCallback answers. When a send fails, the message depends on isConnect, which
 * tells a lost connection apart from a printer-side failure. initial reopens the last printer and
 * always reports true, while isAvailable reflects the live connection.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;

import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.printer.bluetooth.BLEPrinterUtil;
import com.zaldarel.szpos.tool.SimpleCallback;

import io.reactivex.rxjava3.core.Single;

public class PrinterBLUETOOTH extends PrintBase {


    @Override
    public void destroy() {
        logger.debug("开始断开蓝牙打印机");
        BLEPrinterUtil.getInstance().closePrinter();
    }

    @Override
    public boolean initial() {
        logger.debug("开始初始化蓝牙打印机");
        // The result of the reconnect is not checked; isAvailable reports the actual connection.
        BLEPrinterUtil.getInstance().initLastPrinter();
        return true;
    }

    @Override
    public void printQrcode(String text, SimpleCallback callback) {
        if (!BLEPrinterUtil.getInstance().printQR(text)) {
            // The connection is checked after the failed send, so a link that dropped during the
            // send is reported as not connected.
            callback.call(false, BLEPrinterUtil.getInstance().isConnect() ? "打印失败，请检查打印机" : "打印机未连接");
        } else {
            callback.call(true, null);
        }
    }

    @Override
    public void printBarcode(String text, SimpleCallback callback) {
        if (!BLEPrinterUtil.getInstance().printBarcode(text)) {
            callback.call(false, BLEPrinterUtil.getInstance().isConnect() ? "打印失败，请检查打印机" : "打印机未连接");
        } else {
            callback.call(true, null);
        }
    }

    @Override
    public void printJustTxt(String text, SimpleCallback callback) {
        if (!BLEPrinterUtil.getInstance().print(text)) {
            callback.call(false, BLEPrinterUtil.getInstance().isConnect() ? "打印失败，请检查打印机" : "打印机未连接");
        } else {
            callback.call(true, null);
        }
    }

    @Override
    public void printBmpPic(Bitmap originBmp, SimpleCallback callback) {
        // Every image is centered through alignCenter before its bytes are built. This method does
        // not restore the earlier alignment.
        alignCenter();
        byte[] data = ESCUtil.bitmapToBytes(originBmp, false);
        if (!BLEPrinterUtil.getInstance().print(data)) {
            callback.call(false, BLEPrinterUtil.getInstance().isConnect() ? "打印失败，请检查打印机" : "打印机未连接");
        } else {
            callback.call(true, null);
        }
    }

    @Override
    public void printCutPager(int spaceDot, SimpleCallback callback) {
        // The callback gets true as soon as the command is handed over; no result is checked.
        BLEPrinterUtil.getInstance().feedAndCut(spaceDot);
        if (callback != null)
            callback.call(true, "已发送切纸命令");
    }

    @Override
    public void sendCutCmd() {
        // Uses a feed of 2.
        BLEPrinterUtil.getInstance().feedAndCut(2);
    }

    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            // The print result is ignored, so the Single reports the drawer as opened even if the
            // send failed.
            BLEPrinterUtil.getInstance().print(ESCUtil.openCashBox());
            emitter.onSuccess(new PrintCall(true, 0, "钱箱已打开"));
        });
    }


    /**
     * 设置打印居左、居中、居右
     */
    @Override
    public void alignChange(int align, SimpleCallback callback) {
        BLEPrinterUtil.getInstance().align(align);
        if (callback != null)
            callback.call(true, null);
    }

    @Override
    public boolean isAvailable() {
        return BLEPrinterUtil.getInstance().isConnect();
    }



}
