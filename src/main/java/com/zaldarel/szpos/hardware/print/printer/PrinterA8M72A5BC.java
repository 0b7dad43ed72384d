/*
 * Builds a receipt as a list of HTML-like markup strings and, at the cut, hands the joined text to
 * another app by starting an activity with a custom-scheme URI. printText empties the list before
 * the base class runs, and the element methods append to it and answer their callbacks at once.
 * sendCutCmd then encodes, sends and clears the list. Images and alignment are accepted but not
 * printed.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Single;

import java.util.LinkedList;

public class PrinterA8M72A5BC extends PrintBase {
    /**
     * Pending markup for the current receipt; reset by printText and after each send.
     */
    private LinkedList<String> strList = new LinkedList<>();


    @Override
    public Single<PrintCall> printText(String str) {
        return Single.create((emitter)->{
            logger.debug("开始打印，长度{}", str.length());
            // Clearing first drops leftovers from a receipt that was never cut.
            strList.clear();
            super.printText(str).subscribe((call)->{
                emitter.onSuccess(call);
            });
        });
    }

    @Override
    public void printQrcode(String data, SimpleCallback callback){
        strList.add("<center><qrCode>"+data+"</qrCode></center>");
        if(callback!=null)
            callback.call(true, null);
    }

    @Override
    public void printBarcode(String data, SimpleCallback callback){
        strList.add("<center><barCode>"+data+"</barCode></center>");
        if(callback!=null)
            callback.call(true, null);
    }

    @Override
    public void printJustTxt(String str, SimpleCallback callback){
        // Example: "Total\n12.00" becomes "Total<br>12.00".
        strList.add(str.replaceAll("\n", "<br>"));
        if(callback!=null)
            callback.call(true, null);
    }

    /**
     * Images are not added to strList, so they never appear; the callback still reports success.
     */
    @Override
    public void printBmpPic(Bitmap bitmap, SimpleCallback callback){
        if(callback!= null) {
            callback.call(true, null);
        }
    }

    @Override
    public void printCutPager(int lineNum, SimpleCallback callback){
        if(callback!=null)
            callback.call(true, "不支持切纸");
    }

    @Override
    public void sendCutCmd() {
        printAndCut(5, null);
    }

    private void printAndCut(int lineNum, SimpleCallback callback){
        try {
            // An empty list launches nothing.
            if(!strList.isEmpty()) {
                // Appends two line breaks after the content.
                strList.add("<br><br>");

                StringBuilder sb = new StringBuilder("");
                for (String s : strList) {
                    sb.append(s);
                }
                strList.clear();
                // Example: text "Hi" and QR "X" join as
                // "Hi<center><qrCode>X</qrCode></center><br><br>". This is URL-encoded into
                // PrintInfo so the markup characters survive the query string.
                String url = "sssoft://sssoft.uri.activity/payTrans?TxnType=116&PrintInfo=" + Uri.encode(sb.toString());
                logger.info("打印={}", url);
                Intent intent = new Intent("android.sssoft.schemeurl.activity");
                intent.setData(Uri.parse(url));
                // Needed because the activity may be started from a context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            logger.error("打印异常",e);
        }
        // When given, the callback gets true even if the launch threw.
        if(callback!=null)
            callback.call(true, "不支持切纸");
    }

    @Override
    public void alignChange(int align, SimpleCallback callback) {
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

    @Override
    public void beforePrint(){}
    @Override
    public void afterPrint(){}
    @Override
    public void destroy(){}
    @Override
    public boolean initial(){
        return true;
    }
}
