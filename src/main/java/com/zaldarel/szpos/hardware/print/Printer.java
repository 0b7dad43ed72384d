/*
 * Defines the receipt-printer driver contract and the shared behaviour that drivers inherit.
 * getPrinter picks a driver class from configuration or from the device's manufacturer and model,
 * and caches that one instance and its name in HardwareCons. printText parses a tagged print
 * string into items and prints them strictly one after another through the driver's primitives
 * (text, QR code, barcode, bitmap, cutter). HTML items are rendered to bitmaps through a dialog,
 * with a PNG file cache keyed by the HTML content. Generated bitmaps go into a static list and are
 * recycled after ten minutes. Around a job the order is beforePrint, the items, then on success
 * sendCutCmd, clearBmp and afterPrint.
 */
package com.zaldarel.szpos.hardware.print;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.dialog.ShotHtmDialog;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.hardware.print.PrinterContentResolver.PrintItem;
import com.zaldarel.szpos.hardware.print.printer.PrinterUnknown;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BmpTool;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ScreenShotTool;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.StringUtils;
import com.zaldarel.szpos.vo.BasePack;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 打印接口
 */

public interface Printer {

    String TAG = "ReceiptPrinter";
    /**
     * Interface fields are implicitly static and final, so every driver implementation logs
     * through this one logger named by TAG.
     */
    Logger logger = LoggerFactory.getLogger(TAG);
    /**
     * getPrinter strips this prefix from a configured name and adds it back, and the result must
     * match a class name in the printer package.
     */
    String namePrefix = "Printer";
    /**
     * As an interface field this is a single static list shared by every Printer instance; addBmp
     * appends to it and clearBmp scans it.
     */
    List<PicInfo> listBmp = new ArrayList<>();


    /**
     * 打印机初始化过程
     */
    boolean initial();

    /**
     * 生成的临时图片数据
     */
    default void addBmp(Bitmap bmp) {
        // Null bitmaps are ignored; the timestamp in milliseconds is what clearBmp's ten-minute
        // age check compares against.
        if (null != bmp) {
            try {
                listBmp.add(new PicInfo(System.currentTimeMillis(), bmp));
            } catch (Exception e) {
            }
        }
    }

    /**
     * 生成的临时图片数据，清理
     */
    default void clearBmp() {
        try {
            if (null != listBmp) {
                logger.debug("即将清理打印的图片{}张", listBmp.size());
                for (PicInfo obj : listBmp) {
                    if (null != obj) {
                        long now = System.currentTimeMillis();
                        // Only bitmaps older than 10 * 60 * 1000 = 600000 ms are recycled; one
                        // added five minutes earlier stays usable. Entries remain in the list, and
                        // the overload skips ones already recycled, so repeated passes do nothing
                        // more to them.
                        if (now - obj.getTime() > 10 * 60 * 1000) {
                            clearBmp(obj.getBmp());
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    default void clearBmp(Bitmap bmp) {
        try {
            // The isRecycled check keeps a bitmap from being recycled twice; any exception is
            // swallowed so cleanup never interrupts printing.
            if (null != bmp && !bmp.isRecycled()) {
                bmp.recycle();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取打印机名称
     */
    default String getName() {
        // Returns an empty string rather than null until getPrinter has stored a driver name.
        return HardwareCons.printerName == null ? "" : HardwareCons.printerName;
    }

    /**
     * 资源清理，切换打印机型号的时候会触发
     */
    void destroy();

    /**
     * 设置打印方向，居左
     */
    default void alignLeft() {
        // Alignment codes passed to alignChange are 0 for left, 1 for centre and 2 for right, with
        // no callback.
        alignChange(0, null);
    }

    /**
     * 设置打印方向，居中
     */
    default void alignCenter() {
        alignChange(1, null);
    }

    /**
     * 设置打印方向，居右
     */
    default void alignRight() {
        alignChange(2, null);
    }

    /**
     * 设置打印方向
     */
    void alignChange(int i, SimpleCallback callback);

    /**
     * 如果该打印机当前是可以使用的则为true
     */
    default boolean isAvailable() {
        // Drivers that can detect an unusable device may override this; by default it reports
        // available.
        return true;
    }

    /**
     * 打印二维码图片
     */
    void printQrcode(String code, SimpleCallback callback);

    /**
     * 打印Bar条码图片
     */
    void printBarcode(String code, SimpleCallback callback);

    /**
     * 打印一段静态文本
     */
    void printJustTxt(String str, SimpleCallback callback);

    /**
     * 根据此打印设备的具体情况，处理打印切纸操作
     */
    void sendCutCmd();

    /**
     * 打印抬刀
     *
     * @param lines
     */
    void printCutPager(int lines, SimpleCallback callback);

    /**
     * Empty HTML reports null at once. Otherwise the file name is the name-based UUID of the HTML
     * bytes with hyphens removed, so identical HTML always maps to the same cached PNG. A readable
     * cached file is reused. Otherwise a ShotHtmDialog renders the HTML at the given size and the
     * result is saved under that name. Every outcome ends in a single callback call, with null for
     * failure.
     */
    default void printHtmlShot(final String htmlCode, final int width, final int height, final ValueCallback<Bitmap> callback) {
        if (TextUtils.isEmpty(htmlCode)) {
            callback.onReceiveValue(null);
            return;
        }
        Observable.create(e -> {
            String uniqueno = null;
            try {
                //生成唯一编码
                uniqueno = (UUID.nameUUIDFromBytes(htmlCode.getBytes()).toString()).replaceAll("-", "");
                if (!TextUtils.isEmpty(uniqueno)) {
                    logger.debug("生成唯一编码：" + uniqueno);
                    // For example, the path becomes PATH_PRINT + "htm_" + 32 hex characters +
                    // ".png".
                    uniqueno = APPConstance.PATH.PATH_PRINT + "htm_" + uniqueno + ".png";
                    //判断当前的html截图是否存在
                    File imgfile = new File(uniqueno);
                    // A zero-length file, or one that fails to decode, falls through to
                    // regeneration instead of being used.
                    if (imgfile.exists() && imgfile.isFile() && imgfile.length() > 0) {
                        FileInputStream is = new FileInputStream(imgfile);
                        Bitmap mBitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        if (null != mBitmap) {
                            e.onNext(new BasePack(uniqueno, mBitmap));
                            e.onComplete();
                            return;
                        }
                    }
                } else {
                    // A null name means the rendered bitmap is still returned but not saved to the
                    // cache.
                    uniqueno = null;
                }
            } catch (Exception ex) {
                logger.warn("检查html截图是否存在时异常，{}", ex.getMessage());
            }
            // Sends the target path with no bitmap, which tells the subscriber to render; if the
            // exception happened before the path was built, the name is null and nothing is saved.
            e.onNext(new BasePack(uniqueno, null));
            e.onComplete();
        }).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    // In the BasePack, the name carries the cache file path and the data carries
                    // the decoded bitmap, if any.
                    BasePack<String, Bitmap> base = (BasePack<String, Bitmap>) o;
                    if (null != base.getData()) {
                        logger.info("该截图存在，直接使用");
                        callback.onReceiveValue(base.getData());
                    } else {
                        try {
                            logger.info("该截图不存在，即将开始生成:{}", htmlCode);
                            ShotHtmDialog dialog = new ShotHtmDialog(Utils.getBaseActivity(), false, false, false, (b, filePath) -> {
                                // The bitmap is saved only when rendering produced one and a path
                                // is known; the callback fires either way, possibly with null.
                                if (null != b && !TextUtils.isEmpty(base.getName())) {
                                    ScreenShotTool.getIns().saveBmp(b, base.getName(), false);
                                }
                                logger.info("截图已经生成");
                                callback.onReceiveValue(b);
                            });
                            dialog.setHtmlCode(htmlCode);
                            dialog.setWidth(width, height);
                            dialog.show();
                        } catch (Exception e) {
                            // Failures opening the dialog, and stream errors below, are reported
                            // as null so callers waiting on the callback still continue.
                            callback.onReceiveValue(null);
                        }
                    }
                }, throwable -> {
                    callback.onReceiveValue(null);
                });
    }

    /**
     * 根据打印数据解析格式，按顺序打印
     * <p>
     * 批量数据打印
     */
    default Single<PrintCall> printText(String printStr) {
        // Empty input succeeds with code 0 without touching the device: no beforePrint, cut or
        // afterPrint runs.
        if (TextUtils.isEmpty(printStr)) {
            return new Single<PrintCall>() {
                @Override
                protected void subscribeActual(SingleObserver<? super PrintCall> observer) {
                    observer.onSuccess(new PrintCall(true, 0, "打印完成"));
                }
            }.compose(RxUtils.schedulersTransformerSingle())
                    .compose(RxUtils.exceptionTransformerSingle());
        }
        return new Single<PrintCall>() {
            @Override
            protected void subscribeActual(SingleObserver<? super PrintCall> observer) {
                // Resets state before each job so alignment left over from an earlier job does not
                // carry into this one.
                beforePrint();
                alignLeft();
                List<PrintItem> list;
                SPUtils sp = SPUtils.getConfigInstance();
                // The HTML screenshot size is read from config once per job and used for every
                // HTML item in it.
                int ticketEQuponWidth = sp.getInt("PRT_RCPT_TICKET_ECOUPON_WIDTH");
                int ticketEQuponHeight = sp.getInt("PRT_RCPT_TICKET_ECOUPON_HEIGHT");
                //解析打印内容
                PrinterContentResolver pr = new PrinterContentResolver();
                // splitTag turns the tagged string into an ordered list of typed items; the order
                // here is the print order.
                list = pr.splitTag(printStr);
                logger.debug("要打印的数据解析完成后:{}", GsonUtil.toStr(list));
                //开启线程处理，实现打印操作，成功或者失败进行回调，获取线程处理完毕进行回调通知
                logger.info("开始打印");
                // concatMap subscribes to an item's Observable only after the previous one
                // completes. This keeps items strictly in order, and each case must end in
                // onComplete or onError or the chain waits.
                Observable.fromIterable(list)
                        .filter(o -> o != null)//
                        .concatMap(item -> new Observable<Boolean>() {//按顺序执行
                            @Override
                            protected void subscribeActual(Observer<? super Boolean> downstream) {
                                logger.debug("准备继续打印");
                                int code;
                                switch (item.getType()) {
                                    case text://打印纯文本
                                        try {
                                            // substring(0, 10) throws for values shorter than ten
                                            // characters; the catch keeps that log line from
                                            // stopping the print.
                                            logger.debug("开始打印，纯文本：{}", item.getValue().substring(0, 10));
                                        } catch (Exception e) {

                                        }
                                        alignLeft();
                                        // A failed text print becomes an error that ends the whole
                                        // sequence, so later items are skipped and the error
                                        // handler reports the job.
                                        printStr(item.getValue(), (b, msg) -> {
                                            if (b) {
                                                downstream.onComplete();
                                            } else {
                                                downstream.onError(new Throwable(msg));
                                            }
                                        });
                                        break;
                                    case qrCode://打印二维码
                                        logger.debug("开始打印，二维码：{}", item.getValue());
                                        alignCenter();
                                        printQrcode(item.getValue(), (b, msg) -> {
                                            if (b) {
                                                downstream.onComplete();
                                            } else {
                                                downstream.onError(new Throwable(msg));
                                            }
                                        });
                                        break;
                                    case barCode://打印条形码
                                        logger.debug("开始打印，条码：{}", item.getValue());
                                        alignCenter();
                                        printBarcode(item.getValue(), (b, msg) -> {
                                            if (b) {
                                                downstream.onComplete();
                                            } else {
                                                downstream.onError(new Throwable(msg));
                                            }
                                        });
                                        break;
                                    case htmlCode://打印html截图
                                        logger.debug("开始打印，html：{}", item.getValue());
                                        alignCenter();
                                        // HTML and base64 images never fail the job: a missing
                                        // bitmap or a failed bitmap print still completes and
                                        // moves on.
                                        printHtmlShot(item.getValue(), ticketEQuponWidth, ticketEQuponHeight, new ValueCallback<Bitmap>() {
                                            @Override
                                            public void onReceiveValue(Bitmap b) {
                                                if (null != b) {
                                                    // Registers the bitmap so a later clearBmp can
                                                    // recycle it once it is old enough.
                                                    addBmp(b);
                                                    printBmpPic(b, (res, msg) -> {
                                                        downstream.onComplete();
                                                    });
                                                } else {
                                                    downstream.onComplete();
                                                }
                                            }
                                        });
                                        break;
                                    case cut://打印切刀操作
                                        logger.debug("开始打印，切纸行数{}", item.getValue());
                                        // The line count defaults to 0; for example "3" gives 3,
                                        // while "-2" or "abc" give 0.
                                        code = 0;
                                        try {
                                            int tmpi = Integer.valueOf(item.getValue());
                                            if (tmpi >= 0) code = tmpi;
                                        } catch (Exception e) {

                                        } finally {
                                            // Waits two seconds after the cutter reports, whatever
                                            // its result, before the next item starts.
                                            printCutPager(code, (res, msg) -> Single.just(1).delay(2, TimeUnit.SECONDS)
                                                    .subscribe(integer -> downstream.onComplete()));
                                        }
                                        break;
                                    case size://设置打印字体大小
                                        //此标签不在这里处理
                                        break;
                                    // Alignment items have no effect here because each item type
                                    // sets its own alignment above.
                                    case align://对齐方式
                                        downstream.onComplete();
                                        break;
                                    case imgBase64://base64图片
                                        logger.debug("开始打印，base64图片");
                                        alignCenter();
                                        Bitmap b = BmpTool.base64ToBmp(item.getValue(), false);
                                        if (null != b) {
                                            addBmp(b);
                                            printBmpPic(b, (res, msg) -> {
                                                downstream.onComplete();
                                            });
                                        } else {
                                            downstream.onComplete();
                                        }
                                        break;
                                    // Unrecognised item types are skipped.
                                    default:
                                        downstream.onComplete();
                                        break;
                                }
                            }
                        })
                        .subscribe(o -> {
                        }, err -> {
                            // A message like "X" becomes "打印失败X", one already starting with that
                            // prefix is kept, and null becomes empty. A failed job reports
                            // success=false with code -1 and skips cut, clearBmp and afterPrint.
                            String msg = err.getMessage();
                            if (msg == null) {
                                msg = "";
                            } else if (!msg.startsWith("打印失败")) {
                                msg = "打印失败" + msg;
                            }
                            observer.onSuccess(new PrintCall(false, -1, msg));
                        }, () -> {
                            // On success the order is: cut, report the result, recycle old
                            // bitmaps, then the afterPrint hook.
                            sendCutCmd();
                            observer.onSuccess(new PrintCall(true, 0, "打印完成"));
                            clearBmp();
                            afterPrint();
                        });
            }
        }.compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle());
    }

    /**
     * 打印到指定行
     *
     * @param txtlist
     */
    Single<PrintCall> printLines(List<String> txtlist);

    /**
     * 打印一张图片
     *
     * @param data 是文件路径
     */
    Single<PrintCall> printPic(String data);

    /**
     * 打印多张图片
     *
     * @param files 是文件路径列表
     */
    Single<PrintCall> printPicList(List<String> files);

    /**
     * 打开钱箱，子类自行实现
     */
    default Single<PrintCall> openDrawer() {
        // Drivers with a cash drawer override this; the default reports failure with code -1.
        return Single.create(emitter -> {
            emitter.onSuccess(new PrintCall(false, -1, "打开失败，未适配钱箱"));
        });
    }

    /**
     * Text over 1000 characters is split with StringUtils.splitString; text of exactly 1000
     * characters still goes in one call.
     */
    default void printStr(String printStr, SimpleCallback call) {
        int maxSize = 1000;
        if (printStr.length() > maxSize) {
            List<String> lst = StringUtils.splitString(printStr, maxSize);
            if (null != lst && !lst.isEmpty()) {
                //海信的设备，每隔一秒分段打印
                if (null != HardwareCons.printerName && HardwareCons.printerName.contains("HISENSE")) {
                    boolean[] ok = {true};
                    Observable.zip(
                            Observable.fromIterable(lst),
                            Observable.interval(1000, TimeUnit.MILLISECONDS),
                            (item, interval) -> {
                                logger.debug("分段打印：{}", item);
                                printJustTxt(item, (b, msg) -> {
                                    ok[0] &= b;
                                });
                                return 0;
                            }
                    ).subscribe(integer -> {
                    }, error -> {
                    }, () -> {
                        logger.debug("分段打印结束");
                        call.call(ok[0], ok[0] ? "打印完成" : "打印失败");
                    });
                } else {
                    // Other drivers print the chunks through the recursive overload, each one only
                    // after the previous one succeeds.
                    printStr(lst, 0, call);
                }
            } else {
                // A split that yields nothing counts as success.
                call.call(true, "无需打印");
            }
        } else {
            printJustTxt(printStr, (b, msg) -> {
                // This passes on the result that printJustTxt reports.
                call.call(b, b ? "打印完成" : msg);
            });
        }
    }

    /**
     * 按顺序逐段打印
     *
     * @param lst
     * @param i
     * @param call
     */
    default void printStr(List<String> lst, int i, SimpleCallback call) {
        // Index i is the next chunk. The first failure stops the recursion and passes its message
        // on, and success is reported only after the last chunk; a null callback is tolerated.
        if (i < lst.size()) {
            printJustTxt(lst.get(i), (b, msg) -> {
                if (b) printStr(lst, i + 1, call);
                else if (null != call) call.call(false, msg);
            });
        } else {
            if (null != call) {
                call.call(true, "递归打印完毕");
            }
        }
    }

    /**
     * 获取驱动
     */
    static Printer getPrinter() {
        // The configured driver wins; device detection is used only when no configuration value is
        // set.
        String def = BaseApp.getInstance().getDevConfig().getConf("defPrinter");
        logger.debug("打印机型号(后台配置)：" + def);
        if (TextUtils.isEmpty(def)) {
            def = getGeneralDevice();
        }
        Printer ret;
        if (TextUtils.isEmpty(def)) {
            // With no name from either source, an existing cached driver is reused; otherwise a
            // PrinterUnknown is created and cached.
            if (HardwareCons.printer != null) return HardwareCons.printer;
            ret = new PrinterUnknown();
            HardwareCons.printer = ret;
        } else {
            // Normalisation example: "Printer-SunmiNew" loses hyphens, then the prefix, becomes
            // "SUNMINEW", is mapped to "SUNMI", and ends as "PrinterSUNMI".
            String printerName = def.replace("-", "");
            if (printerName.startsWith(namePrefix)) {
                printerName = printerName.substring(namePrefix.length()).toUpperCase();
            }
            if ("SUNMINEW".equalsIgnoreCase(printerName)) {
                printerName = "SUNMI";
            } else if ("bluetoothPrinter".equalsIgnoreCase(printerName)) {
                printerName = "bluetooth";
            } else if ("CCLTC822".equalsIgnoreCase(printerName)) {
                printerName = "CCL";
            }
            printerName = namePrefix + printerName.toUpperCase();
            logger.info("打印机型号(处理后)：" + printerName);
            logger.info("HardwareCons.printerName：" + HardwareCons.printerName);
            // The same normalised name reuses the cached instance without calling initial again.
            if (StrKit.equals(printerName, HardwareCons.printerName)) {
                ret = HardwareCons.printer;
            } else {
                //清理旧的设备
                if (HardwareCons.printer != null) {
                    // The old driver is destroyed and the cache cleared before the new class is
                    // created, so two drivers never hold the device at once.
                    HardwareCons.printer.destroy();
                    HardwareCons.printerName = null;
                    HardwareCons.printer = null;
                }
                //初始化新设备
                try {
                    // Reflection needs a class of exactly this name with an accessible no-arg
                    // constructor. Any thrown exception, including from initial, falls back to
                    // PrinterUnknown; the boolean that initial returns is not checked here.
                    ret = (Printer) Class.forName("com.zaldarel.szpos.hardware.print.printer." + printerName).newInstance();
                    ret.initial();
                } catch (Exception e) {
                    logger.error("处理打印机" + printerName + "失败：" + e.getMessage());
                    ret = new PrinterUnknown();
                }
                // The name is stored even after a fallback, so later calls with the same name
                // reuse the PrinterUnknown instead of trying again.
                HardwareCons.printerName = printerName;
                HardwareCons.printer = ret;
            }
        }
        return ret;
    }

    /**
     * Each list starts and ends with the "、" delimiter, so contains("、" + model + "、") matches
     * whole entries only; "G300" matches but "G30" does not.
     */
    static final String HISENSE_MODELS = "、HS6500A、HS5500、HS5510R、";
    static final String YK_MODELS = "、WINTEC_WT32815、G300、POS8812PRO、ZK-R321、";
    static final String YK_USB_MODELS = "、RK3368、RK3288、";
    static final String YK_SERIAL_MODELS = "、SED_RK3288、";
    static final String MASUNG_MODELS = "、G500、EJT-S521、";

    /**
     * The manufacturer check comes first, then the upper-cased model is tested against each list
     * in turn. It returns null when the manufacturer or model is empty or nothing matches.
     */
    static String getGeneralDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            if ("sunmi".equalsIgnoreCase(manufacturer)) {
                return "SUNMI";
            }
            String model = Build.MODEL;
            if (!TextUtils.isEmpty(model)) {
                if (YK_MODELS.contains("、" + model.toUpperCase() + "、")) {
                    return "YK";
                } else if (YK_USB_MODELS.contains("、" + model.toUpperCase() + "、")) {
                    //usb连接
                    return "YKUSB";
                } else if (YK_SERIAL_MODELS.contains("、" + model.toUpperCase() + "、")) {
                    //串口
                    return "YKSERIAL";
                } else if (MASUNG_MODELS.contains("、" + model.toUpperCase() + "、")) {
                    return "MASUNG";
                } else if (HISENSE_MODELS.contains("、" + model.toUpperCase() + "、")) {
                    //处理海信的设备
                    return "HISENSE";
                }
            }
        }
        return null;
    }

    enum PaperType {
        _58,
        _80,
    }

    enum Align {
        LEFT,
        RIGHT,
        CENTER
    }

    /**
     * Pairs a generated bitmap with its creation time in milliseconds for clearBmp's age check.
     */
    class PicInfo {
        long time;
        Bitmap bmp;

        public PicInfo(long time, Bitmap bmp) {
            this.time = time;
            this.bmp = bmp;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public Bitmap getBmp() {
            return bmp;
        }

        public void setBmp(Bitmap bmp) {
            this.bmp = bmp;
        }
    }

    /**
     * 打印之前
     */
    default void beforePrint() {

    }

    /**
     * 打印之后
     */
    default void afterPrint() {

    }

    int size = 1000;

    /**
     * printText waits for this callback before the next item, so implementations must always call
     * it, whatever the result.
     */
    void printBmpPic(Bitmap bmp, SimpleCallback callback);
}
