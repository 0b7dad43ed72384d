/*
 * Runs as a started foreground Android service that drives the Printer singleton in response to
 * Messenger topics. onStartCommand first checks for AppLife's SQL session. Unless the restart flag
 * is present, it then disposes old jobs and calls regListener, which maps each topic to one
 * handler: status checks, printer switching, reconnecting to the last paired Bluetooth device, and
 * init, destroy or restart of the printer. The Bluetooth paths branch on isBluePrinter, which
 * reads the "defPrinter" device setting. Init, destroy and restart jobs are kept in taskList so
 * stopAllTask and onDestroy can dispose them.
 */
package com.zaldarel.szpos.uniservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.hardware.print.printer.bluetooth.BLEPrinterUtil;
import com.zaldarel.szpos.hardware.print.printer.bluetooth.BluetoothUtil;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.vo.TipVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SzPrtService extends Service {
    /**
     * Passed to startForeground each time, so repeated calls update one notification rather than
     * posting new ones.
     */
    public static final int NOTICE_ID = 1541;
    /**
     * TAG is static, so it already holds its value when this instance field initializer runs, even
     * though it is declared later.
     */
    private Logger logger = LoggerFactory.getLogger(TAG);
    private static final String TAG = "SzPrtService";
    private final static String CHANNEL_ID = "szpos.ntf.printer.ble.service1751";
    /**
     * Only initPrinter, destroyPrinter and restartPrinter add to this list. Entries stay in it
     * after they are disposed.
     */
    private List<Disposable> taskList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Promotes the service to foreground on Android 8.0+ as early as possible, before any
        // start command is handled.
        createNotificationChannel();
        logger.debug("sz打印服务，正在初始化");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated on every start request, so the foreground notification is posted again each
        // time.
        createNotificationChannel();
        logger.info("sz打印服务，已启动...");
        // Without a SQL session the service does no printer work: it disposes stored jobs and
        // returns START_NOT_STICKY, so the system does not recreate it after a kill.
        if (AppLife.getInstance().getSqlSession() == null) {
            this.stopAllTask();
            return START_NOT_STICKY;
        }
        // 系统重启服务时 intent 可能为空
        Bundle bundle = intent == null ? null : intent.getExtras();
        //如果包含标志，则无需注册监听
        if (bundle != null && bundle.containsKey("RESTART_SYS_SYNC_SERVICE")) {

        } else {
            //默认规则，重复启动时，先停掉所有旧任务
            this.stopAllTask();
            //注册消息监听
            this.regListener();
        }

        // START_STICKY asks the system to recreate the service after a kill, which is why intent
        // may arrive as null above.
        return START_STICKY;
    }

    /**
     * 注册消息监听
     */
    private void regListener() {
        // Dropping earlier registrations first keeps a repeated start from registering each
        // handler twice.
        Messenger.getDefault().unregister(this);
        //注册蓝牙打印模块相关的监听
        Messenger.getDefault().register(this, "CONFIG_CHANGED", () -> {
            // A config change away from Bluetooth printing disposes any pending init, destroy or
            // restart job. Nothing happens while Bluetooth printing stays selected.
            if (!isBluePrinter()) {
                stopAllTask();
            }
        });
        Messenger.getDefault().register(this, "CHECK_PRINTER_STATS", () -> {
            checkPrinterEnable();
        });
        //切换打印机，初始化配置
        Messenger.getDefault().register(this, "CHANGE_PRINTER_STATS", () -> {
            //屏蔽交易打印之后，不处理打印机连接请求
            if (BaseApp.getInstance().isConfTrue("disableSaleUIPrint")) {

            } else {
                // Reached only when the "disableSaleUIPrint" setting is false. Otherwise the
                // switch request is ignored.
                changePrinter();
            }
        });

        Messenger.getDefault().register(this, "CONECT_LATEST_PRINTER", () -> {
            connectLatestDevice();
        });
        Messenger.getDefault().register(this, "BLE_PRINTER_INIT", () -> {
            initPrinter();
        });
        Messenger.getDefault().register(this, "BLE_PRINTER_DESTROY", () -> {
            destroyPrinter();
        });
        Messenger.getDefault().register(this, "PRINTER_SERVICE_RESTART", () -> {
            // Runs destroy and then initial in one job; see restartPrinter.
            restartPrinter();
        });
    }

    /**
     * 检测打印机是否可用
     */
    private void checkPrinterEnable() {
        //当前是否为蓝牙打印
        if (isBluePrinter()) {
            //未进行蓝牙授权，则提醒
            if (!SPUtils.getConfigInstance().getBoolean("BLE_AUTH_PASSED", false)) {
                // With Bluetooth printing and no recorded authorization, only an error tip is
                // shown and no BLE_PRINTER_STATUS reply is sent.
                this.autoTip(getApplicationContext().getString(R.string.tip_ble_auth_first), APPConstance.NoticeIcon.ERR);
                return;
            }
            //未初始化完成
            if (!Printer.getPrinter().isAvailable()) {
                // An authorized Bluetooth printer that is not yet available reports false without
                // consulting SZPrinter. All other cases fall through and report
                // SZPrinter.printerEnable().
                Messenger.getDefault().send(false, "BLE_PRINTER_STATUS");
                return;
            }
        }
        //检测打印机模块是否已启用
        Messenger.getDefault().send(SZPrinter.printerEnable(), "BLE_PRINTER_STATUS");
    }

    /**
     * 自动提示
     *
     * @param tip 提示内容
     */
    private void autoTip(String tip) {
        // Passes a null icon to the two-argument form.
        this.autoTip(tip, null);
    }

    /**
     * 自动提示
     *
     * @param tip  提示内容
     * @param icon 提示类型
     */
    private void autoTip(String tip, APPConstance.NoticeIcon icon) {
        TipVO tipVO = new TipVO(tip, icon);
        // Tips are not drawn here. They are published as a TipVO on SHOW_SELF_TIP for whichever
        // subscriber displays them.
        Messenger.getDefault().send(tipVO, "SHOW_SELF_TIP");
    }

    /**
     * 初始化打印机配置
     */
    private void changePrinter() {
        // Runs on the schedulers set by RxUtils.schedulersTransformer. The empty subscriber
        // callbacks drop any error that gets past exceptionTransformer, and this subscription is
        // not kept in taskList.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            // When no default printer model is set, the user is warned and nothing else happens.
            if (TextUtils.isEmpty(BaseApp.getInstance().getDevConfig().getConf("defPrinter"))) {
                this.autoTip(getApplicationContext().getString(R.string.tip_set_printer_model), APPConstance.NoticeIcon.WARN);
                emitter.onComplete();
                return;
            }
            //蓝牙打印机
            if (this.isBluePrinter() && !Printer.getPrinter().isAvailable()) {
                //判断蓝牙是否打开
                if (BluetoothUtil.isBluetoothOpen()) {
                    // A Bluetooth printer that is not yet available is connected to, or Bluetooth
                    // is asked to be opened, instead of being enabled. printStatus is left
                    // unchanged on this path.
                    this.connectLatestDevice();
                } else {
                    Messenger.getDefault().sendNoMsg("BLE_OPEN");
                }
                emitter.onComplete();
                return;
            }
            // Reached for any other printer, or for a Bluetooth one that is already available. The
            // module is enabled and its resulting state is broadcast, shown and saved: enable true
            // gives a SUC tip and printStatus "Y", false gives a WARN tip and "N".
            SZPrinter.setPrinterEnable();
            boolean enable = SZPrinter.printerEnable();
            Messenger.getDefault().send(enable, "BLE_PRINTER_STATUS");
            this.autoTip(getApplicationContext().getString(enable ? R.string.tip_printer_enable : R.string.tip_printer_disable), enable ? APPConstance.NoticeIcon.SUC : APPConstance.NoticeIcon.WARN);
            com.zaldarel.szpos.services.Services.getInstance().getDeviceService().updateConf("printStatus", enable ? "Y" : "N");
            emitter.onNext(true);
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(aBoolean -> {
                }, throwable -> {
                });
    }

    /**
     * 连接最近配对设备
     */
    private void connectLatestDevice() {
        //判断蓝牙是否打开
        if (!BluetoothUtil.isBluetoothEnable()) {
            // Does nothing when BluetoothUtil reports Bluetooth as not enabled, so no status is
            // sent.
            return;
        }
        logger.debug("正在扫描蓝牙打印机");
        //延时获取
        Maybe.create((MaybeEmitter<List<BluetoothDevice>> emitter) -> emitter.onSuccess(BluetoothUtil.getPairedPrinterDevices()))
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<BluetoothDevice> printers) -> {
                    // The paired list is fetched on the io scheduler at subscription. Its delivery
                    // is delayed 300 ms and then handled on the main thread.
                    logger.debug("已配对的打印设备有 {}", printers.size());
                    //已经配对的打印设备
                    if (printers.isEmpty()) {
                        // With no paired printers at all, the Bluetooth settings page is
                        // requested.
                        Messenger.getDefault().sendNoMsg("BLE_OPEN_SET_PAGE");
                    } else {
                        // The last-used MAC is compared with each paired device's address, and the
                        // first equal one triggers initPrinter. When nothing matches, no message
                        // is sent.
                        String latestMac = BLEPrinterUtil.getBLEMacLatest();
                        if (!TextUtils.isEmpty(latestMac)) {
                            for (BluetoothDevice printer : printers) {
                                //mac地址相同时，认为是同一个设备
                                if (latestMac.equals(printer.getAddress())) {
                                    //展示连接中
                                    this.autoTip(getApplicationContext().getString(R.string.ble_print_connecting), APPConstance.NoticeIcon.WARN);
                                    this.initPrinter();
                                    break;
                                }
                            }
                        } else {
                            // With no remembered MAC, status false is broadcast, the printer is
                            // marked disabled and the settings page is requested.
                            Messenger.getDefault().send(false, "BLE_PRINTER_STATUS");
                            SZPrinter.setPrinterEnable(false);
                            Messenger.getDefault().sendNoMsg("BLE_OPEN_SET_PAGE");
                        }
                    }
                }, throwable -> {
                    // Failures are only logged, and no status message is sent.
                    logger.error("检查已配对的蓝牙设备失败", throwable);
                });
    }

    /**
     * 打印机打开
     */
    private void initPrinter() {
        // Wrapping the call in an Observable moves the printer work onto the RxUtils schedulers.
        // The disposable is kept so stopAllTask can dispose it.
        this.addSubscribe(io.reactivex.rxjava3.core.Observable.create(emitter -> {
            Printer.getPrinter().initial();
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer()).subscribe());
    }

    /**
     * 打印机关闭
     */
    private void destroyPrinter() {
        this.addSubscribe(io.reactivex.rxjava3.core.Observable.create(emitter -> {
            Printer.getPrinter().destroy();
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer()).subscribe());
    }

    /**
     * 打印机重启
     */
    private void restartPrinter() {
        this.addSubscribe(io.reactivex.rxjava3.core.Observable.create(emitter -> {
            // Destroy and initial run in order within a single job.
            Printer.getPrinter().destroy();
            Printer.getPrinter().initial();
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer()).subscribe());
    }

    /**
     * 是否为蓝牙打印机
     *
     * @return 是否为蓝牙打印机
     */
    private boolean isBluePrinter() {
        // Compared ignoring case. A missing or different "defPrinter" value counts as not
        // Bluetooth.
        return "bluetoothPrinter".equalsIgnoreCase(BaseApp.getInstance().getDevConfig().getConf("defPrinter"));
    }

    /**
     * 加入任务管理
     *
     * @param disposable 任务
     */
    private void addSubscribe(Disposable disposable) {
        taskList.add(disposable);
    }

    /**
     * 指定任务停止
     *
     * @param disposable 指定
     */
    private void stopTask(Disposable disposable) {
        // Skips null and already disposed entries, so stopAllTask can run repeatedly over the same
        // list.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 全部任务停止
     */
    private void stopAllTask() {
        for (Disposable _task : taskList) {
            this.stopTask(_task);
        }
    }

    @Override
    public void onDestroy() {
        logger.debug("sz打印服务，已关闭");
        // Unregistering before disposing keeps new messages from starting jobs while the service
        // shuts down.
        Messenger.getDefault().unregister(this);
        //停止所有任务
        stopAllTask();
        // The stopForeground(true) call that follows removes the notification posted by
        // createNotificationChannel.
        super.onDestroy();
        //移除前台通知
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        logger.debug("sz打印服务，onBind()");
        // Returning null makes the service start-only, so clients cannot bind to it.
        return null;
    }

    /**
     * 配置通知栏服务
     */
    private void createNotificationChannel() {
        // Android 8.0 以上需要适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and newer require a channel before startForeground. IMPORTANCE_LOW keeps
            // the notification silent.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "打印服务", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("打印服务");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            // The notification is ongoing and not auto-cancelled, so it stays while the service
            // runs.
            builder.setSmallIcon(R.mipmap.ic_launcher_szpos)
                    .setContentTitle("打印服务")
                    .setContentText("正在运行")
                    .setAutoCancel(false)
                    .setOngoing(true);
            NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mManager.createNotificationChannel(notificationChannel);
            //点击通知跳转逻辑
            Intent nfIntent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 1, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            // Below Android 8.0 this block is skipped, so the service never calls startForeground
            // there.
            startForeground(NOTICE_ID, builder.build());
        }
    }
}
