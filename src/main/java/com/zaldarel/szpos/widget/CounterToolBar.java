/*
 * The cashier page header. It inflates its layout into itself once, fills the store, cashier,
 * terminal, serial number and sale-mode labels, and keeps the network, printer and unread-message
 * indicators up to date. Most clicks become Messenger broadcasts for other screens to handle.
 * Incoming Messenger messages, registered with this view as owner, update the binding or open
 * dialogs. The unread count, logo lookup and config writes run through RxUtils transformers before
 * their results reach the binding. The printer switch state is kept in SZPrinter. This view
 * toggles it, stores it as the printStatus config and reapplies it from config in onConfigChanged.
 * Tips go to an optional OnTipListener.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.data.vo.StoreVO;
import com.zaldarel.szpos.databinding.ViewCounterToolBarBinding;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.MsgDialog;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.FileUtils;
import com.zaldarel.szpos.tool.Utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * @description: 头部
 */
public class CounterToolBar extends BaseView {
    public ViewCounterToolBarBinding binding;
    /**
     * Flipped by the blink task, so while messages are unread it alternates rather than holding a
     * fixed true.
     */
    public ObservableBoolean gotNewMsg = new ObservableBoolean(false);
    private OnTipListener onTipListener;

    /**
     * Only this constructor calls init, and the other two chain to it.
     */
    public CounterToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        init();
    }

    public CounterToolBar(Context context) {
        this(context, null);
    }

    public CounterToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The null check makes repeated calls do nothing. Inflating with attach set to true adds the
     * root to this view, and setPage must precede the steps that read the binding.
     */
    public void init() {
        if (null != binding) return;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_counter_tool_bar, this, true);
        binding.setPage(this);
        initData();
        initClick();
        initListener();
        binding.setNetStatus(AppLife.getInstance().isNetConnected());
        binding.setPrinterEnable(SZPrinter.printerEnable());
    }

    public void setTipListener(OnTipListener onTipListener) {
        this.onTipListener = onTipListener;
    }

    private void initListener() {
        // Clearing earlier registrations first means repeated calls do not deliver each message
        // twice.
        Messenger.getDefault().unregister(this);
        // Any positive unread count starts the blink; zero or less stops it.
        Messenger.getDefault().register(this, "COUNT_NEW_MSG_RESULT", Integer.class, integer -> showMsgNotice(integer > 0));
        // The Boolean payload is ignored, and the state is read again from AppLife.
        Messenger.getDefault().register(this, "NET_STATUS", Boolean.class, o ->
                binding.setNetStatus(AppLife.getInstance().isNetConnected()));
        Messenger.getDefault().register(this, "SHOW_MSG_DIALOG", this::showMsg);
        Messenger.getDefault().register(this, "SWITCH_PRINTER_ENABLE", this::askChangePrinter);
        Messenger.getDefault().register(this, "REFRESH_PRINTER_ICO", () -> binding.setPrinterEnable(SZPrinter.printerEnable()));

        Messenger.getDefault().register(this, "DEAL_REFRESH_SERIAL_NO", this::setOrderNO);

        // Unlike the other printer handlers, this one uses the payload as the icon state instead
        // of asking SZPrinter.
        Messenger.getDefault().register(this, "BLE_PRINTER_STATUS", Boolean.class, status -> binding.setPrinterEnable(status));
        //蓝牙连接成功
        Messenger.getDefault().register(this, "BLE_CONNECTED", () -> {
            if (onTipListener != null) onTipListener.showTip(getStr(R.string.ble_printer_connected), APPConstance.NoticeIcon.SUC);
            //通知checkPrinter，判断一下是否可用
            checkPrinterEnable();
        });
        //蓝牙连接状态变化
        Messenger.getDefault().register(this, "BLE_CONNECT_CHANGE", this::checkPrinterEnable);
    }

    /**
     * 检测打印是否可用
     */
    private void checkPrinterEnable() {
        // Only broadcasts; this view changes its printer icon when REFRESH_PRINTER_ICO or
        // BLE_PRINTER_STATUS arrives.
        Messenger.getDefault().sendNoMsg("CHECK_PRINTER_STATS");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        binding.setSaleModel(getStr(R.string.sale));//销售模式
        // One try guards all the lookups, so if the cashier lookup throws, the terminal number,
        // serial number and store name stay unset.
        try {
            //收银员名称
            binding.setCashierName(SPUtils.getCasherVO(logger).getCashierCodeName());
            //机号
            binding.setPosCode(AppLife.getInstance().getPosNo());
            //流水号
            setOrderNO();
            //门店名称
            StoreVO store = AppLife.getInstance().getStoreInfo();
            if (null != store)
                //门店编号 - 名称
                binding.setStoreName(store.getOrgCode() + " - " + store.getOrgName());
        } catch (Exception ignore) {
        }

        //消息未读
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    Integer countUnReadNoitce = Services.getInstance().getStoreService().getCountUnReadNoitce();
                    // A null count counts as 0 and stops the notice. A failure clears the
                    // binding's gotMsg flag, not the gotNewMsg field.
                    emitter.onNext(null == countUnReadNoitce ? 0 : countUnReadNoitce);
                })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(integer -> showMsgNotice(integer > 0), e -> binding.setGotMsg(false));

        //打印机
        binding.setPrinterEnable(SZPrinter.printerEnable());
        //客显图标
        binding.setShowSecDisplay(APPConstance.isCusDisplay);

        //加载自定义logo
        loadDiyLogo();
    }

    /**
     * 加载自定义logo
     */
    private void loadDiyLogo() {
        // Emits the logo file only when a path is configured and the file exists; in every other
        // case it errors, and the error handler shows the bundled logo. Glide also falls back to
        // that drawable if loading fails.
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
                    String logoPath = Services.getInstance().getDeviceService().getDefaultLogo();
                    if (!TextUtils.isEmpty(logoPath)) {
                        File logoFile = null;
                        try {
                            logoFile = FileUtils.getPosFile(logoPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (null != logoFile && logoFile.exists()) {
                            emitter.onNext(logoFile);
                            emitter.onComplete();
                            return;
                        }
                    }
                    // tryOnError does not reach the global error handler if the stream is already
                    // disposed. The onComplete after it has no effect once the error has ended the
                    // stream.
                    emitter.tryOnError(new Throwable("加载默认logo"));
                    emitter.onComplete();
                }
        ).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(logoFile ->
                        GlideApp.with(Utils.getContext())
                                .load(logoFile)
                                .error(R.drawable.logo)
                                .into(binding.logo)
                        , e -> binding.logo.setImageResource(R.drawable.logo));
    }

    private Disposable newMsgAnimTask;

    /**
     * Any earlier blink is stopped first. The interval ticks every 500 ms on the io scheduler, and
     * each tick flips gotNewMsg, giving one on-off cycle per second. The first tick with go > 1000
     * is number 1001, about 500 s in. That tick calls this method again, which disposes the
     * current task and starts a fresh one, so the blink goes on until the notice is turned off or
     * showMsg stops it. An error restores the requested state.
     */
    private void showMsgNotice(boolean show) {
        stopTask(newMsgAnimTask);
        gotNewMsg.set(show);
        if (gotNewMsg.get()) {//有新消息，开始闪烁动画
            newMsgAnimTask = Observable.interval(1, 500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(go -> {
                                gotNewMsg.set(!gotNewMsg.get());
                                if (go > 1000) showMsgNotice(show);
                            },
                            e -> gotNewMsg.set(show));
        }
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        ViewTool.clickView(binding.home).subscribe(o -> Messenger.getDefault().sendNoMsg("CLOSE_CASHIER_PAGE"));
        ViewTool.clickView(binding.msg).subscribe(o -> showMsg());
        ViewTool.clickView(binding.net).subscribe(o -> Messenger.getDefault().sendNoMsg("NET_CHECK_CASHIER_PAGE"));
        ViewTool.clickView(binding.secDisplay).subscribe(o -> Messenger.getDefault().sendNoMsg("SEC_DISPLAY_FOR_CUS"));
        ViewTool.clickView(binding.print).subscribe(o -> Messenger.getDefault().sendNoMsg("CHANGE_PRINTER_STATS"));
        // A long press on the printer icon opens the Bluetooth settings instead of toggling.
        RxView.longClicks(binding.print).subscribe(o -> Messenger.getDefault().sendNoMsg("BLE_OPEN_SET_PAGE"));
        // The mulScreen flag is read only once, at init. When it is off, the self-help icon is
        // hidden and has no click handler.
        if (SPUtils.getInstance().getBoolean("mulScreen", false))
            ViewTool.clickView(binding.icoSelfHelp).subscribe(o -> Messenger.getDefault().sendNoMsg("SEC_DISPLAY_FOR_SELF"));
        else
            binding.icoSelfHelp.setVisibility(View.GONE);
    }

    /**
     * 询问是否禁用打印
     */
    private void askChangePrinter() {
        // Only disabling asks for confirmation; enabling takes effect at once.
        if (SZPrinter.printerEnable()) {
            new ConfirmDialog(getContext(), getStr(R.string.tip), getStr(R.string.ask_disable_printer), getStr(R.string.confirm), getStr(R.string.cancel), this::changePrinter).show();
        } else {
            changePrinter();
        }
    }

    /**
     * Toggles through SZPrinter, then reads the state back so that the icon, the tip and the
     * stored config all use that value.
     */
    private void changePrinter() {
        //打印开关
        SZPrinter.setPrinterEnable();
        boolean printerEnable = SZPrinter.printerEnable();
        binding.setPrinterEnable(printerEnable);
        //提示
        String defaultPrinterModel = getDevConfig().getConf("defPrinter");
        if (null != onTipListener) {//提示默认打印机
            // A missing defPrinter setting always gives the warning, whichever way the switch
            // went.
            if (TextUtils.isEmpty(defaultPrinterModel)) {//未配置小票机类型
                onTipListener.showTip(getStr(R.string.tip_set_printer_model), APPConstance.NoticeIcon.WARN);
            } else {//显示禁用或启用提示
                onTipListener.showTip(getStr(printerEnable ? R.string.tip_printer_enable
                        : R.string.tip_printer_disable), printerEnable ? APPConstance.NoticeIcon.SUC : APPConstance.NoticeIcon.WARN);
            }
        }
        //修改配置
        Observable.create(emitter -> {
                    // Stored as "Y" or "N" under printStatus; errors from the write are ignored.
                    Services.getInstance().getDeviceService().updateConf("printStatus", printerEnable ? "Y" : "N");
                    emitter.onNext(true);
                    emitter.onComplete();
                }
        ).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                }, e -> {
                });
    }

    /**
     * 展示消息对话框
     */
    private void showMsg() {
        // Stops the blink, so gotNewMsg keeps whatever value the last tick left.
        stopTask(newMsgAnimTask);
        new MsgDialog(getContext());
    }

    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        //按配置同步打印开关
        Observable.create(
                emitter -> {
                    DevConfVO conf = getDevConfig();
                    if (null != conf) {
                        boolean printEnable = conf.isTrue("printStatus");
                        SZPrinter.setPrinterEnable(printEnable);
                        binding.setPrinterEnable(printEnable);
                    }
                    emitter.onNext(true);
                    emitter.onComplete();
                }
        ).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe();
    }

    public void setOrderNO() {
        // Also run when DEAL_REFRESH_SERIAL_NO arrives.
        binding.setOrderNo(AppLife.getInstance().getOrderNo());
    }

    public void setSeller(SalerVO salerVO) {
        // A null seller clears the shopping guide label.
        if (null == salerVO) binding.setShoppingGuide(null);
        else binding.setShoppingGuide(salerVO.getSalerCodeName());
    }

    /**
     * clearUn counts only in return mode, while offline adds its suffix in either mode. For
     * example, onEdit = true, clearUn = true and offline = false gives the sales_return text
     * followed by exchange_plu.
     */
    public void setMode(boolean onEdit, boolean clearUn, boolean offline) {
        //退货或销售
        String saleModel = getStr(onEdit ? R.string.sales_return : R.string.sale);
        if (onEdit && clearUn) saleModel += getStr(R.string.exchange_plu);
        if (offline) saleModel += getStr(R.string.tip_give);

        binding.setSaleModel(saleModel);
    }

    public interface OnTipListener {
        void showTip(String tip, APPConstance.NoticeIcon icon);
    }
}
