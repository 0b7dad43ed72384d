/*
 * Queues print jobs in memory and sends them to the device printer in one batch. Each print method
 * appends a PrtItem holding the current alignment, the item type and its value to printList.
 * Nothing reaches the printer until sendCutCmd adds a cut item and startPrint replays the list
 * inside a Printer.Progress step. The list is cleared when that job finishes or crashes.
 * Connection state lives in con and printer: initial sets them through DeviceService.login,
 * destroy clears them, and isConnect retries initial whenever they are unset.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.device.CashBox;
import com.landicorp.android.eptapi.device.Printer;
import com.landicorp.android.eptapi.utils.QrCode;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.PrintItemType;
import com.zaldarel.szpos.tool.BmpTool;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Single;

import java.util.LinkedList;

public class PrinterLIANDI extends PrintBase {

    private Printer printer;
    private Printer.Progress progress;
    /**
     * Pending items in insertion order, shared by the queueing methods and the print step; only
     * clear empties it.
     */
    private LinkedList<PrtItem> printList;
    /**
     * Copied into each PrtItem when it is queued, so a later alignChange does not alter items
     * already queued. For example, alignChange(1) followed by printJustTxt queues that text as
     * CENTER.
     */
    private Printer.Alignment alignment;
    /**
     * Becomes true only when login and getInstance both succeed in initial.
     */
    private boolean con = false;

    /**
     * The kind of value depends on type: a String for text, barCode and qrCode, a Bitmap for bmp,
     * and an Integer line count for cut; startPrint casts it accordingly.
     */
    private class PrtItem {
        private Printer.Alignment align;
        private PrintItemType type;
        private Object value;

        public PrtItem(Printer.Alignment align,PrintItemType type,Object value) {
            this.align = align;
            this.type = type;
            this.value = value;
        }

    }

    public PrinterLIANDI() {
        alignment = Printer.Alignment.LEFT;
        printList = new LinkedList<>();
    }


    /**
     * Always returns true, even when login throws, so callers must rely on con and printer for the
     * real state.
     */
    @Override
    public boolean initial() {
        try {
            logger.debug("开始连接ld打印机");
            DeviceService.login(Utils.getContext());
            printer = Printer.getInstance();
            con = true;
        } catch (Exception e) {
            logger.error("连接ld打印机异常", e);
        }
        return true;
    }

    @Override
    public void destroy() {
        logger.debug("开始断开ld打印机");
        // Once con is cleared, the next isConnect call logs in again through initial.
        con = false;
        DeviceService.logout();
        printer = null;
    }

    @Override
    public Single<PrintCall> printText(String text) {
        return Single.create(emitter -> {
            // A non-zero status emits a PrintCall with code -1 and the name from getDescribe; for
            // example, 240 gives "打印失败,ERROR_PAPERENDED". If the status cannot be read,
            // getPrinterStatus returns 0, and printing proceeds.
            int status = getPrinterStatus();
            if (status != 0){
                emitter.onSuccess(new PrintCall(false, -1,"打印失败,"+getDescribe(status)));
                return;
            }
            super.printText(text).subscribe(printCall -> emitter.onSuccess(printCall));
          });
    }

    @Override
    public void printQrcode(String text, SimpleCallback cb) {
        // The item is only queued here. If isConnect triggers a new login, it still returns the
        // state from before that retry, so the first call after a disconnect reports false.
        if (isConnect()){
            printList.add(new PrtItem(alignment, PrintItemType.qrCode,text));
            if (cb != null) {
                cb.call(true, null);
            }
        }else if (cb != null) {
            cb.call(false,"打印服务未连接");
        }
    }

    @Override
    public void printBarcode(String code, SimpleCallback cb) {
        if (isConnect()){
            printList.add(new PrtItem(alignment, PrintItemType.barCode,code));
            if (cb != null) {
                cb.call(true, null);
            }
        }else {
            cb.call(false,"打印服务未连接");
        }
    }

    @Override
    public void printJustTxt(String text, SimpleCallback cb) {
        // isAvailable is overridden to return isConnect, so this is the same check used for QR
        // codes and barcodes.
        if (isAvailable()){
            printList.add(new PrtItem(alignment, PrintItemType.text,text));
            if (cb != null) {
                cb.call(true, null);
            }
        }else {
            cb.call(false,"打印服务未连接");
        }

    }

    @Override
    public void printBmpPic(Bitmap bmp, SimpleCallback cb) {
        // A null bitmap is rejected before queuing; conversion to bytes happens only at print
        // time.
        if(bmp == null){
            cb.call(false,"图片打印失败");
            return;
        }

        if (isAvailable()){
            try {
                printList.add(new PrtItem(alignment, PrintItemType.bmp,bmp));
                if (cb != null) {
                    cb.call(true, null);
                }
            }catch (Exception e){
                cb.call(false,"打印失败，异常");
            }
        }else {
            cb.call(false,"打印服务未连接");
        }
    }

    @Override
    public void printCutPager(int lineNum, SimpleCallback cb) {
        // Queued without a connection check; lineNum is boxed and read back as an Integer in the
        // cut case.
        printList.add(new PrtItem(alignment, PrintItemType.cut,lineNum));
        if(cb != null) {
            cb.call(true,null);
        }
    }

    @Override
    public void sendCutCmd() {
        // This is the only path that sends the queue. The cut is appended last, so each batch ends
        // with a 2-line feed and a cut.
        printCutPager(2,null);
        startPrint();
    }

    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            try {
                // Exceptions are swallowed, so success is always emitted.
                CashBox cashBox = new CashBox("");
                cashBox.openBox();
            }catch (Exception e){
                // 开钱箱失败时忽略，仍返回已发送
            }
            emitter.onSuccess(new PrintCall(true, 0,"已经发送开钱箱命令"));
        });
    }


    private void startPrint() {
        // doPrint is empty; the printing work is the step added below.
        progress = new Printer.Progress() {
            @Override
            public void doPrint(Printer printer) throws Exception {

            }

            @Override
            public void onFinish(int i) {
                // Clearing after both finish and crash means a failed batch is not printed again
                // with the next one. The result code is only logged when it is non-zero.
                PrinterLIANDI.this.clear();
                if (i != 0) {
                    com.zaldarel.szpos.hardware.print.Printer.logger.error("打印失败{}", i);
                }
            }

            @Override
            public void onCrash() {
                PrinterLIANDI.this.clear();
            }
        };
        // The step reads printList when the device runs it, using each item's own alignment.
        progress.addStep(printer -> {
                // Format and auto-truncation are set once per batch, before any item is printed.
                printer.setPrintFormat(16384, 1);
                printer.setAutoTrunc(false);
                for (PrtItem it : printList) {
                    switch (it.type){
                        case text:
                            String s = (String) it.value;
                            // A newline is added only when missing: "abc" becomes "abc\n", while
                            // "abc\n" is printed unchanged.
                            printer.printText(it.align, s+(s.endsWith("\n") ? "" : "\n"));
                            break;
                        case barCode:
                            printer.printBarCode(it.align, (String) it.value);
                            break;
                        case qrCode:
                            printer.printQrCode(it.align,new QrCode((String) it.value, 0),200);
                            break;
                        case bmp:
                            byte[] image = BmpTool.bmp2byte((Bitmap) it.value);
                            printer.printImageNew(it.align,image);
                            break;
                        case cut:
                            // cut is the last case, so it needs no break.
                            printer.feedLine((Integer) it.value);
                            printer.cutPaper();
                    }
                }
        });
        try {
            // An exception from start is only printed to the stack trace and is not reported to
            // any caller.
            progress.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When disconnected, this calls initial to log in again but still returns false for the
     * current call.
     */
    public boolean isConnect() {
        boolean isShow = con && printer != null;
        if (!isShow) {
            initial();
        }
        return isShow;
    }

    private void clear(){
        printList.clear();
    }

    @Override
    public boolean isAvailable() {
        return isConnect();
    }

    @Override
    public void alignChange(int mode, SimpleCallback cb) {
        // Modes other than 0, 1 and 2 leave alignment unchanged, and the callback still receives
        // true.
        switch (mode){
            case 0:
                alignment = Printer.Alignment.LEFT;
                break;
            case 1:
                alignment = Printer.Alignment.CENTER;
                break;
            case 2:
                alignment = Printer.Alignment.RIGHT;
                break;
        }
        if (cb != null){
            cb.call(true,null);
        }
    }
    private int getPrinterStatus() {
        try {
            // This uses a fresh getInstance rather than the field, so it works even when printer
            // is null.
            Printer printer = Printer.getInstance();
            return printer.getStatus();
        } catch (Exception e) {
            // 获取状态失败时按正常处理
        }
        return 0;
    }

    private String getDescribe(int status) {
        // Maps a status code to a constant name; any code not listed gives "UNKNOWN ERROR".
        // printText calls this only for non-zero codes.
        switch (status) {
            case 0:
                return "ERROR_NONE";
            case 238:
                return "ERROR_PAPERJAM";
            case 240:
                return "ERROR_PAPERENDED";
            case 229:
                return "ERROR_COMMERR";
            case 230:
                return "ERROR_WORKON";
            case 251:
                return "ERROR_MOTORERR";
            case 252:
                return "ERROR_PENOFOUND";
            case 176:
                return "ERROR_CUTERROR";
            case 177:
                return "ERROR_OPENCOVER";
            case 178:
                return "ERROR_CUTCLEAN";
            case 179:
                return "ERROR_CUTFAULT";
            case 224:
                return "ERROR_LIFTHEAD";
            case 225:
                return "ERROR_LOWVOL";
            case 226:
                return "ERROR_CUTPOSITIONERR";
            case 227:
                return "ERROR_LOWTEMP";
            case 242:
                return "ERROR_HARDERR";
            case 243:
                return "ERROR_OVERHEAT";
            case 244:
                return "ERROR_PAPERENDING";
            case 245:
                return "ERROR_BUFOVERFLOW";
            case 246:
                return "ERROR_NOBM";
            case 247:
                return "ERROR_BUSY";
            case 248:
                return "ERROR_BMBLACK";
            default:
                return "UNKNOWN ERROR";
        }
    }

}
