/*
 * Routes receipt and text printing to the Printer device and reports the outcome through a
 * SimpleCallback with a success flag and a message. printReceipt checks the order, the print
 * switch and the printer. reprintOrder then loads the receipt lines from the receipt service
 * inside an Observable. Every path that reaches the printer ends in the four-argument printStr,
 * which checks the switch again and sends the lines to the printer. The print switch is a boolean
 * in the sysConfig store that defaults to on.
 */
package com.zaldarel.szpos.tool;

import android.text.TextUtils;
import android.util.Log;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.RxBusSubscriber;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @描述 打印机封装
 */

public class SZPrinter {
    /**
     * 打印交易小票
     *
     * @param order        订单
     * @param checkEnable  是否需要 检查打印开关
     * @param simpleCallback 返回结果
     */
    public static void printReceipt(OrderVO order, boolean checkEnable, SimpleCallback simpleCallback) {
        // Each failed check reports its reason through the callback and returns without printing.
        if (!order.isExist()) {
            simpleCallback.call(false, "没有查到该订单");
            return;
        }
        // With checkEnable false the switch in sysConfig is not consulted.
        if (checkEnable && !printerEnable()) {
            simpleCallback.call(false, "未启用打印功能");
            return;
        }
        if (Printer.getPrinter().isAvailable()) {
            // A non-empty value-added code asks the receipt service to include the value-added
            // receipt.
            reprintOrder(order.getOrderNo(), !TextUtils.isEmpty(order.getVasCode()), simpleCallback);
        } else {
            simpleCallback.call(false, "打印机未连接");
            // Also posts a PRINT_FAILED message with no payload on the default Messenger.
            Messenger.getDefault().sendNoMsg("PRINT_FAILED");
        }
    }


    /**
     * 根据订单号重新打印
     *
     * @param orderNo 订单号
     * @param printVas 是否需要打印增值小票
     * @param simpleCallback 返回结果
     */
    public static void reprintOrder(String orderNo,boolean printVas, SimpleCallback simpleCallback) {
        if (TextUtils.isEmpty(orderNo)) {
            simpleCallback.call(false, "请输入单号");
        } else {
            // The service call runs inside the Observable, and RxUtils.schedulersTransformer sets
            // its threads. A null result becomes an empty list, so the subscriber reports no
            // content instead of failing.
            Observable.create(emitter -> {
                List<String> lines = Services.getInstance().getReceiptesService().printReceipts(orderNo, true, printVas);
                if (lines == null) lines=new ArrayList<>();
                emitter.onNext(lines);
            })
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(o -> {
                        List<String> lines = ((List<String>) o);
                        if (lines.isEmpty()) {
                            simpleCallback.call(false, "没有小票内容");
                        } else {
                            // Lines loaded here skip the switch check, because checkEnable is
                            // passed as false.
                            printStr(lines, false, simpleCallback);
                        }
                    }, e -> {
                        // Errors from the service are logged with their stack trace and reported
                        // as a print exception.
                        BaseApp.getInstance().getLogger().error("打印小票异常", e);
                        simpleCallback.call(false, "打印小票异常");
                    });
        }
    }



    /**
     * 打印字符串
     *
     * @param content    字符串
     * @param simpleCallback 返回结果
     */
    public static void printStr(String content, SimpleCallback simpleCallback) {
        printStr(content, 1, false, simpleCallback);
    }

    /**
     * 打印字符串,多次打印，2s间隔
     *
     * @param content    字符串
     * @param times      打印多少次
     * @param simpleCallback 返回结果
     */
    public static void printStr(String content, int times, boolean checkEnable, SimpleCallback simpleCallback) {
        // A single string is wrapped in a one-element list so the list overloads handle repeats
        // and the switch check.
        if (TextUtils.isEmpty(content)) {
            simpleCallback.call(false, "内容为空，无需打印");
        } else {
            List<String> str = new ArrayList<>();
            str.add(content);
            printStr(str, times, checkEnable, simpleCallback);
        }
    }

    /**
     * 打印字符串集合，多次打印，2s间隔
     *
     * @param lines      要打印的内容集合
     * @param times      打印多少次
     * @param checkEnable 是否需要 检查打印开关
     * @param simpleCallback 返回结果
     */
    public static void printStr(List<String> lines, int times,boolean checkEnable, SimpleCallback simpleCallback) {
        if (lines == null || lines.isEmpty()) {
            simpleCallback.call(false, "内容为空，无需打印");
        } else {
            if (times > 1) {
                // intervalRange emits 1 up to times, the first at once and then every 2 seconds.
                // Only the emission equal to times gets the real callback; the others get a no-op.
                // For times 3, prints start at 0, 2 and 4 seconds and the caller hears only about
                // the third.
                Observable.intervalRange(1, times, 0, 2, TimeUnit.SECONDS).subscribe(new RxBusSubscriber<Long>() {
                    @Override
                    protected void onEvent(Long aLong) {
                        printStr(lines, checkEnable,times== aLong ? simpleCallback : (a, b) -> {
                        });
                    }

                });
            } else {
                printStr(lines, checkEnable,simpleCallback);
            }
        }
    }

    public static void printStr(List<String> lines,boolean checkEnable, SimpleCallback simpleCallback) {
        // Passes removeCacheFile true, so a disabled switch is reported as a failure.
        printStr(lines,checkEnable,true, simpleCallback);
    }


    /**
     * 打印字符串
     *
     * @param lines      要打印的内容集合
     * @param checkEnable 是否需要 检查打印开关
     * @param removeCacheFile 打印开关未启用时是否按失败返回，为false时按成功跳过
     * @param simpleCallback 返回结果
     */
    public static void printStr(List<String> lines, boolean checkEnable,boolean removeCacheFile, SimpleCallback simpleCallback) {
        if (checkEnable && !printerEnable()) {
            if (removeCacheFile)
                simpleCallback.call(false, "未启用打印功能");
            else
                simpleCallback.call(true, "未启用打印功能，跳过");
        } else {
            if (lines == null || lines.isEmpty()) {
                simpleCallback.call(false, "内容为空，无需打印");
            } else {
                /**
                 * 测试环境，打印文本内容
                 */
                if (BaseApp.getInstance().debugData()) {
                    // In debug data mode every line is also written to the log, and printing still
                    // goes ahead.
                    for (String line : lines) {
                        Log.d("打印内容", line);
                    }
                }
                Printer printer = Printer.getPrinter();
                if (printer.isAvailable()) {
                    // The callback runs when printLines emits its result; an empty failure message
                    // is replaced with a generic retry prompt.
                    printer.printLines(lines).subscribe(voidCall -> {
                        if (voidCall.isSuccess()) simpleCallback.call(true, null);
                        else
                            simpleCallback.call(false, TextUtils.isEmpty(voidCall.getMsg()) ? "打印失败，请重试" : voidCall.getMsg());
                    });
                } else {
                    simpleCallback.call(false, "打印机未连接");
                }
            }
        }
    }

    /**
     * 判断机器是否启用了打印功能
     *
     * @return 是否启用
     */
    public static boolean printerEnable() {
        // A missing key counts as enabled, so a device prints until the switch is turned off.
        return SPUtils.getConfigInstance().getBoolean("SP_PRINTER_ENABLE", true);
    }

    /**
     * 切换打印开关
     */
    public static void setPrinterEnable() {
        // Reads the current value and stores its opposite.
        setPrinterEnable(!printerEnable());
    }

    /**
     * 设置打印开启
     */
    public static void setPrinterEnable(boolean enable) {
        SPUtils.getConfigInstance().put("SP_PRINTER_ENABLE", enable);
    }
}
