/*
 * Runs the cashier screen: items go into a cart view, and after the check action a checkout
 * counter (binding.orderCheck) takes payment. Setup is staggered: initViewObservable runs initUI
 * and initToolBar after 300 ms, and the first onStart wires the child views and listeners after
 * 300 ms, then opens the card reader, cash drawer, scale and image reader after 1000 ms. Child
 * views and view models reach this activity through data-binding property callbacks and the
 * Messenger topics registered in initListener. The static APPConstance.isCartCounting flag,
 * AppCons.uniOrder and AppCons.bankCardPayParam carry checkout state between them. Actions from
 * buttons, keys and other screens pass through doAction(code, withAuth), which either runs them or
 * opens the authorization dialog, and end in the switch of doAction(action, authVO); bank card
 * payments and original-route refunds launch an external activity and come back through
 * onActivityResult into handleBankResult.
 */
package com.zaldarel.szpos.activity.counter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.PosApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.blePrinter.BlePrinterActivity;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AptOrderVO;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.databinding.ActivityCashierBinding;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.DownloadDataDialog;
import com.zaldarel.szpos.dialog.OptsDialog;
import com.zaldarel.szpos.dialog.PaidDealDialog;
import com.zaldarel.szpos.dialog.PluDiscSearchDialog;
import com.zaldarel.szpos.dialog.PriceTagDialog;
import com.zaldarel.szpos.dialog.RefundOriginalDialog;
import com.zaldarel.szpos.dialog.SelfLockDialog;
import com.zaldarel.szpos.dialog.TestConfirmDialog;
import com.zaldarel.szpos.dialog.TradeSearchDialog;
import com.zaldarel.szpos.dialog.VasDialog;
import com.zaldarel.szpos.dialog.VipScoreTradeQueryDialog;
import com.zaldarel.szpos.hardware.cardreader.CardReader;
import com.zaldarel.szpos.hardware.cashdrawer.CashDrawerBase;
import com.zaldarel.szpos.hardware.escale.EscaleBase;
import com.zaldarel.szpos.hardware.escale.EscaleValue;
import com.zaldarel.szpos.hardware.picReader.PicReaderBase;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.hardware.print.printer.bluetooth.BluetoothUtil;
import com.zaldarel.szpos.life.AppCons;
import com.zaldarel.szpos.selfhelp.SecDisplayManager;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.DeviceUtils;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZAudio;
import com.zaldarel.szpos.tool.StrPrivacyTool;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.databinding.ViewCartActionMoreBinding;
import com.zaldarel.szpos.tool.vo.CartFeeVO;
import com.zaldarel.szpos.utils.AppManager;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.NoticeListener;
import com.zaldarel.szpos.utils.anim.AnimTool;
import com.zaldarel.szpos.viewmodel.cart.CartActionViewModel;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.viewmodel.cashier.CashierViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.viewmodel.plu.PluViewModel;
import com.zaldarel.szpos.vo.BankCardPayParam;
import com.zaldarel.szpos.vo.OptsItemVO;
import com.zaldarel.szpos.vo.OrderRefundParamVO;
import com.zaldarel.szpos.vo.PicReadMarkVO;
import com.zaldarel.szpos.vo.PluAddToCartVO;
import com.zaldarel.szpos.vo.PrintDrawerVO;
import com.zaldarel.szpos.vo.SelfDataVO;
import com.zaldarel.szpos.vo.StatusVO;
import com.zaldarel.szpos.vo.TipVO;
import com.zaldarel.szpos.vo.bank.boc.BocBankShijiTradeResultVO;
import com.zaldarel.szpos.vo.core.CartPluVO;
import com.zaldarel.szpos.widget.EscaleView;
import com.zaldarel.szpos.widget.VipSignView;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 说明：收银页
 * <p>
 * 购物车录入商品，点击【结算】后展示收银台，可返回购物车或收款
 */

public class CashierActivity extends BaseActivity<ActivityCashierBinding, CashierViewModel>
{
    /**
     * A single provider scoped to this activity. initCartView, initCartActionView, initProductView
     * and getPayViewModel(false) fetch their view models from it, so those instances live as long
     * as the activity and are shared by every later lookup of the same class.
     */
    public ViewModelProvider modelProvider;
    /**
     * The original-route refund dialog that is currently open. showPaymentUI creates it and
     * showCounter sets it back to null. handleBankResult forwards a refund result only while it is
     * non-null, so clearing it too early makes the bank result get dropped with a warning.
     */
    private RefundOriginalDialog refundOriginalDialog;
    /**
     * Makes onStart run initView and initHardware once only. Without it, every return from another
     * activity would register the Messenger topics again and reopen the hardware.
     */
    private boolean viewInited = false;
    /**
     * Wall-clock millis of the last image recognition started from a scale reading. checkEscale
     * compares against it so that a reading starts at most one recognition per second while the
     * weight keeps changing.
     */
    private long latestAiReadTime = 0;

    /**
     * Callback added to the shared isCartCounting flag; removed in onDestroy.
     */
    private Observable.OnPropertyChangedCallback cartCountingCallback;

    /**
     * 键盘模式（themeUI为mkbui）
     */
    private boolean keypadMode;

    /**
     * The provider has to exist before the delayed view setup calls initCartView,
     * initCartActionView and initProductView, because each of them reads modelProvider.
     */
    @Override
    protected void initData()
    {
        modelProvider = new ViewModelProvider(this);
    }

    /**
     * Each entry into the cashier marks the device status as sale and drops the stored
     * keypadActionEnableReset flag. KeypadAction.ENABLE is static and pinyin mode turns it off in
     * initProductView, so it is switched back on here before the key bindings are reloaded.
     */
    @Override
    protected void initParam()
    {
        super.initParam();
        AppLife.getInstance().setDevStatus("sale");
        SPUtils.getCartInstance().remove("keypadActionEnableReset");
        KeypadAction.ENABLE = true;
        KeypadAction.loadKeyBind();
    }

    /**
     * Leaves assistant secondary-display self mode first, so the page starts in normal sale mode.
     * The layout work waits 300 ms and is held through viewModel.addSubscribe, so the pending
     * subscription belongs to the view model's subscriptions.
     */
    @Override
    protected void initViewObservable()
    {
        super.initViewObservable();

        //退出副屏辅助自助模式
        viewModel.exitAssSecSelfMode();

        //延迟300毫秒初始化UI
        viewModel.addSubscribe(
                Single.just(1)
                        .delay(300, TimeUnit.MILLISECONDS)
                        .compose(RxUtils.schedulersTransformerSingle())
                        .subscribe(o -> {
                            // initUI sets keypadMode, which later code reads when choosing where
                            // keys and focus go (onKeyDown, onKeyUp, onWindowFocusChanged) and
                            // whether initListener registers the keypad PLU input topic.
                            initUI();
                            // 初始化标题组件
                            initToolBar();
                        })
        );
    }

    /**
     * Runs only on the first start, guarded by viewInited. Views are wired after 300 ms and the
     * hardware after 1000 ms, so the scale and image reader callbacks write into views that are
     * already set up.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        if (!viewInited)
        {
            viewInited = true;
            initView();

            initHardware();
        }
    }

    /**
     * 初始化页面
     * <p>
     * 页面较复杂，延迟300毫秒渲染
     */
    private void initView()
    {
        // The order of steps matters. The cart, action, VIP and product components are initialised
        // before initListener, whose callbacks reach binding.cartView, binding.product and
        // binding.cartActionView. checkLastCart then restores a saved cart once those listeners
        // exist, and showAnim reveals the finished page.
        viewModel.addSubscribe(
                Single.just(1)
                        .delay(300, TimeUnit.MILLISECONDS)
                        .compose(RxUtils.schedulersTransformerSingle())
                        .subscribe(o -> {

                            // 初始化购物车组件
                            initCartView();

                            // 初始化购物车底部按钮组件
                            initCartActionView();

                            // 会员卡录入组件
                            initVipSignView();

                            // 初始化商品搜索组件
                            initProductView();

                            // 初始化监听
                            initListener();

                            // 显示上一购物车
                            checkLastCart();

                            // 刷新页面返回动画
                            showAnim();

                            // 注册离线监听
                            regDeviceOffline();
                        })
        );
    }

    /**
     * initHardware also runs from onConfigChanged, so after a configuration change the card reader
     * and cash drawer are initialised again, and the scale and image reader are opened or
     * destroyed according to the new flags.
     */
    private void initHardware()
    {
        viewModel.addSubscribe(
                Single.just(1)
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .compose(RxUtils.schedulersTransformerSingle())
                        .subscribe(o -> {
                            // 初始化刷卡
                            CardReader.getReader().initial();
                            // 初始化钱箱
                            CashDrawerBase.getCashDrawer().initial();
                            // 检测并打开电子秤
                            checkEscale();
                            // 检测并打开图像识别
                            checkAiReader();
                        })
        );
    }

    /**
     * escaleEnable is set by initUI from the dzcStatus config. When it is off, the scale is
     * destroyed and none of the watchers below are registered.
     */
    private void checkEscale()
    {
        if (viewModel.escaleEnable.get())
        {
            EscaleBase.getEScale().ready();
            // Every scale reading updates the weight panel. When image recognition is on
            // (aiReadPluEnable, set by checkAiReader), the reading also drives recognition: a net
            // weight that passes the MathUtil.mt test against zero starts a read, and any other
            // weight clears the recognised list once the reading is stable.
            EscaleBase.getEScale().watch(value -> {

                binding.escale.setWeightInfo(value);

                //开启了AI识别时，重量大于0则开始识别
                if (value != null && viewModel.aiReadPluEnable.get())
                {
                    // The double net weight goes through its string form into Calculate with
                    // argument 3 before the comparison and the read call.
                    BigDecimal weight = Calculate.create("" + value.getNetWeight()).bd(3);
                    if (MathUtil.mt(weight, BigDecimal.ZERO))
                    {
                        //距上次识别超过1秒，执行AI识别
                        long now = System.currentTimeMillis();
                        // Throttle example: readings arrive at t=0, 400 and 1200 ms. The first
                        // starts a read and stores 0. At 400 the gap of 400 is not over 1000, so
                        // it is skipped. At 1200 the gap of 1200 is over 1000, so a read starts
                        // and the stamp becomes 1200.
                        if (now - latestAiReadTime > 1_000)
                        {
                            latestAiReadTime = now;
                            logger.debug("秤重量变化，开始识别");
                            // The stable flag of the reading is passed along with the weight, so
                            // the reader gets readings that are still settling as well as stable
                            // ones.
                            PicReaderBase.getReader().read(weight, value.isStable());
                        }
                    }
                    else
                    {
                        //重量稳定且不大于0时，清空识别结果
                        if (value.isStable())
                        {
                            // Clearing waits for a stable reading, so a brief dip while goods are
                            // being moved does not wipe the recognised list.
                            binding.product.clearAiPluList();
                        }
                    }
                }
            });

            // Callbacks from the scale panel. showSetOpt opens the image-reader settings menu, tip
            // shows a warning, and add puts a weighed item in the cart and may send a recognition
            // mark.
            binding.escale.watch(new EscaleView.AddPluCallback()
            {
                @Override
                public void showSetOpt()
                {
                    // The menu and weighed adds are blocked while the checkout counter is shown.
                    // inChecking also pushes the checking state to the cart and product views.
                    if (inChecking()) return;

                    // Each option code below maps to exactly one case in the switch of the
                    // selection callback. A new entry needs a matching case, or picking it does
                    // nothing.
                    List<OptsItemVO> optsList = new ArrayList<>();

                    optsList.add(new OptsItemVO("商品增量同步", "syncPatch"));
                    optsList.add(new OptsItemVO("商品全量同步", "syncAll"));
                    optsList.add(new OptsItemVO("设置", "set"));
                    optsList.add(new OptsItemVO("学习", "study"));
                    optsList.add(new OptsItemVO("上传本机学习数据", "upload"));
                    optsList.add(new OptsItemVO("下载本机学习数据", "download"));

                    OptsDialog optsDialog = new OptsDialog(
                            CashierActivity.this,
                            getStr(R.string.ai_read_set),
                            optsList,
                            true,
                            (dialog, option) -> {
                                // The sync, upload and download cases report the reader's message
                                // through autoTipForView whether suc is true or false. The set and
                                // study cases only open the reader's own pages.
                                String optCode = option.getCode();
                                switch (optCode)
                                {
                                    case "syncPatch":
                                        PicReaderBase.getReader().syncPlu(false,
                                                (suc, msg) -> CashierActivity.this.autoTipForView(msg));
                                        break;
                                    case "syncAll":
                                        PicReaderBase.getReader().syncPlu(true,
                                                (suc, msg) -> CashierActivity.this.autoTipForView(msg));
                                        break;
                                    case "set":
                                        PicReaderBase.getReader().openSetPage();
                                        break;
                                    case "study":
                                        PicReaderBase.getReader().openStudyPage();
                                        break;
                                    case "upload":
                                        PicReaderBase.getReader().syncStudyData(true,
                                                (suc, msg) -> CashierActivity.this.autoTipForView(msg));
                                        break;
                                    case "download":
                                        PicReaderBase.getReader().syncStudyData(false,
                                                (suc, msg) -> CashierActivity.this.autoTipForView(msg));
                                        break;
                                }
                            }
                    );

                    // The option list is a local used only by this dialog, so it is emptied when
                    // the dialog closes.
                    optsDialog.setOnDismissListener(dialog -> optsList.clear());

                    optsDialog.show();
                }

                @Override
                public void tip(String msg)
                {
                    viewModel.autoTipForView(APPConstance.NoticeIcon.WARN, msg);
                }

                @Override
                public void add(PluAddToCartVO pluAddToCartVO)
                {
                    // The item goes into the cart first. The recognition mark afterwards is
                    // optional, and any exception while building it is caught and ignored, so a
                    // failed mark never undoes the add.
                    if (inChecking()) return;

                    binding.cartView.addPlu(pluAddToCartVO);

                    try
                    {
                        //开启AI识别时才走识别标记逻辑
                        if (viewModel.aiReadEnable())
                        {
                            PluSkuVO pluSkuVO = pluAddToCartVO.getDiscPluSkuVO().getPluSku();
                            //只有称重商品，才调用识别标记
                            if (pluSkuVO.isWeight() || pluSkuVO.isWeightPiece())
                            {
                                // The mark uses the scale's current reading rather than the cart
                                // line. When there is no reading or the net weight is zero or
                                // negative, the method returns with the item already in the cart
                                // and no mark sent.
                                EscaleValue escaleValue = EscaleBase.getEScale().getWeight();

                                if (escaleValue == null || escaleValue.getNetWeight() <= 0) return;

                                PicReadMarkVO markVO = new PicReadMarkVO();
                                markVO.setBarCode(pluSkuVO.getBarCode());
                                markVO.setPluCode(pluSkuVO.getPluCode());
                                // searchOrClick comes from the hardware preference
                                // PLU_FROM_AI_READ, which defaults to true when it has never been
                                // stored.
                                markVO.setSearchOrClick(SPUtils.getHardwareInstance().getBoolean("PLU_FROM_AI_READ", true));
                                markVO.setWeightPiece(pluSkuVO.isWeightPiece());
                                markVO.setPrice(Calculate.create(pluSkuVO.getPrice()).iv());
                                // The weight sent is the cart quantity multiplied by 1000 through
                                // Calculate, and the price is the SKU price, both passed through
                                // Calculate before being set on the mark.
                                markVO.setWeight(Calculate.create(pluAddToCartVO.getPluQty()).mul(1000).iv());
                                CashierActivity.this.logger.debug("======> AI识别标记商品");
                                PicReaderBase.getReader().aiMark(markVO);
                            }
                        }
                    }
                    catch (Exception ignore)
                    {
                    }
                }
            });
        }
        else
        {
            EscaleBase.getEScale().destroy();
        }
    }

    /**
     * Image recognition needs all-files access on Android 11 (API R) and later. Without it, only a
     * dialog with a link to the settings page is shown, aiReadPluEnable stays false, and the scale
     * callback never starts reads. The check runs again only when initHardware runs again.
     */
    private void checkAiReader()
    {
        if (viewModel.aiReadEnable())
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager())
            {
                new ConfirmDialog(this, null,
                        getString(R.string.tip_no_manage_file_auth_ai_reader),
                        getString(R.string.to_setting),
                        getString(R.string.refuse_ar_reader),
                        () -> startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))).show();
            }
            else
            {
                logger.debug("已获得访问所有文件的权限");
                // Turning this flag on is what lets the scale watcher in checkEscale start reads.
                viewModel.aiReadPluEnable.set(true);

                if (viewModel.escaleAddMode.get())
                {
                    // The recognition tab is added only in weigh-confirm mode (escaleAddMode, from
                    // the weighAffirm config).
                    binding.product.addAiReadTab();
                }

                // The result watcher is registered before ready() is called, and each result list
                // replaces what the product view shows.
                PicReaderBase.getReader().watch(pluList -> {
                    logger.debug("======> AI识别返回:{}", pluList);
                    binding.product.showAiPlu(pluList);
                });
                PicReaderBase.getReader().ready();
            }
        }
        else
        {
            // With recognition off, the reader is released so a reader opened earlier does not
            // keep running.
            PicReaderBase.getReader().destroy();
        }
    }

    /**
     * 初始化购物车页面UI<br>
     * 1. 是否开始电子秤<br>
     * 2. 购物车定义比例<br>
     */
    private void initUI()
    {
        try
        {
            // Reads the device configuration. Any exception is logged rather than thrown, and the
            // finally block still applies the default view state.
            DevConfVO confVO = BaseApp.getInstance().getDevConfig();

            //初始化秤
            viewModel.escaleEnable.set(confVO.isTrue("dzcStatus"));
            // With the scale on, the VIP bar height is set in a post, once the bar has layout
            // params: 55 dp in weigh-confirm mode, otherwise 40 dp, always at full width.
            viewModel.escaleAddMode.set(confVO.isTrue("weighAffirm"));
            if (viewModel.escaleEnable.get())
            {
                binding.lyVipBar.post(() -> {

                    ViewGroup.LayoutParams layoutParams = binding.lyVipBar.getLayoutParams();
                    layoutParams.height
                            =
                            AutoSizeUtils.dp2px(this,
                                    viewModel.escaleAddMode.get() ? 55 : 40
                            );
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    binding.lyVipBar.setLayoutParams(layoutParams);
                });
            }

            // The theme is copied to the config preferences as ui_version. The value mkbui,
            // matched without regard to case, switches on keypad mode.
            String uiVersion = confVO.getConf("themeUI");
            SPUtils.getConfigInstance().put("ui_version", uiVersion);
            keypadMode = "mkbui".equalsIgnoreCase(uiVersion);
            float leftWidth;
            if (keypadMode)
            {
                leftWidth = 1f;
                setUIGuideline(leftWidth);
                // In keypad mode the product search panel is hidden. It is posted through handler,
                // so the change is applied after the current layout pass.
                handler.post(() -> binding.product.setVisibility(View.GONE));
            }
            else
            {
                leftWidth = 0.52f;
                setUIGuideline(leftWidth);
            }
            //设置购物车占宽度
            LinearLayout.LayoutParams layoutCartParam = (LinearLayout.LayoutParams) binding.cartView.getLayoutParams();
            // The cart weight is 1 − 0.63 = 0.37 in keypad mode and 1 − 0.52 = 0.48 otherwise.
            layoutCartParam.weight = 1 - (keypadMode ? 0.63f : 0.52f);
            binding.cartView.setLayoutParams(layoutCartParam);
            //设置PLU和PAY占宽度
            LinearLayout.LayoutParams layoutPpParam = (LinearLayout.LayoutParams) binding.lyPluAndPay.getLayoutParams();
            // lyPluAndPay gets 0.63 in keypad mode and 0.52 otherwise. Against the cart weights
            // above, the two weights add up to 1 in both modes.
            layoutPpParam.weight = keypadMode ? 0.63f : leftWidth;
            binding.lyPluAndPay.setLayoutParams(layoutPpParam);

            int tmpVisiable = keypadMode ? View.GONE : View.VISIBLE;
            // In keypad mode the PLU and pay panel is hidden, so the 0.63 weight applies only to a
            // view that is gone.
            binding.lyPluAndPay.setVisibility(tmpVisiable);
        }
        catch (Exception e)
        {
            logger.error("初始化购物车页面UI异常", e);
        }
        finally
        {
            // Always runs, even if reading the configuration failed. In that case keypadMode keeps
            // its previous value, which is false on the first call.
            viewModel.showViewDef(keypadMode);
        }
    }

    /**
     * The guideline percent comes from escaleEnable and hideVipBar: 1 when the scale is on and the
     * VIP bar is hidden, 0.52 when the scale is on and the bar is shown, and 0 when the scale is
     * off. It is posted through handler, like the product panel change.
     */
    private void setUIGuideline(float val)
    {
        handler.post(() -> {
            // escaleEnable is read when the post runs, not when setUIGuideline is called.
            if (viewModel.escaleEnable.get())
            {
                if (viewModel.hideVipBar.get())
                {
                    binding.guidelineVipBar.setGuidelinePercent(1);
                }
                else
                {
                    binding.guidelineVipBar.setGuidelinePercent(0.52f);
                }
            }
            else
            {
                binding.guidelineVipBar.setGuidelinePercent(0);
            }
        });
    }

    //------------------------------VIEW初始化 1----------------------------

    private void initListener()
    {
        //初始化状态，终止结算
        APPConstance.isCartCounting.set(false);

        //apk安装
        upgradeInstaller();

        // EventBus，显示信息提示
        Messenger.getDefault().register(this, "SHOW_SELF_TIP", TipVO.class,
                vo -> viewModel.autoTipForView(vo.getMsg(), vo.getIco(), vo.isAutoDismiss())
        );

        // EventBus，开启蓝牙
        Messenger.getDefault().register(this, "BLE_OPEN", this::startBle);

        // The Bluetooth printer settings page opens only when the default printer configuration is
        // bluetoothPrinter. On other printers the topic is ignored.
        Messenger.getDefault().register(this, "BLE_OPEN_SET_PAGE", () -> {
            if (isBluePrinter())
            {
                startActivity(BlePrinterActivity.class);
            }
        });

        // EventBus，Token过期，返回首页
        Messenger.getDefault().register(this, "CLOSE_CASHIER_PAGE", this::backToHome);

        // EventBus，网络检测，文字提示，语音播报
        Messenger.getDefault().register(this, "NET_CHECK_CASHIER_PAGE", this::checkNetwork);

        // EventBus，Token错误提示语音
        Messenger.getDefault().register(this, "TOKEN_ERROR_AUDIO", SZAudio::error);

        // EventBus，提示信息
        Messenger.getDefault().register(this, "TIP_MSG", String.class, viewModel::showsTipToast);

        // EventBus，显示loading
        Messenger.getDefault().register(this, "LOADING_DIALOG", String.class, viewModel::showDialog);

        //====隐藏loading
        Messenger.getDefault().register(this, "LOADING_DIALOG_DISMISS", viewModel::dismissDialog);

        //===== 关闭收银页，返回首页
        Messenger.getDefault().register(this, "FINISH_CASHIER_ACTIVITY", () -> {
            // Unregisters every Messenger topic held by this activity before it opens HomeActivity
            // and finishes, so nothing more is delivered to the closing page. backToHome sends
            // this topic after the user confirms.
            Messenger.getDefault().unregister(this);
            startActivity(HomeActivity.class);
            finish();
        });


        // Depends on keypadMode as it stands when initListener runs. If initUI changes the mode
        // later, this registration is not added or removed.
        if (keypadMode)
        {
            Messenger.getDefault().register(this, "UI_KEYPAD_SHOW_PLU_INPUT_DIALOG", () -> {
                binding.product.showPluCodeInput();
            });
        }

        //========配置有变化
        Messenger.getDefault().register(this, "CONFIG_CHANGED", () ->
                viewModel.addSubscribe(Single.just(1)
                        .compose(RxUtils.schedulersTransformerSingle())
                        .subscribe(o -> onConfigChanged()
                        )));

        //==============隐藏结算页面时，刷新商品
        viewModel.cashierUc.hideCheckView.observe(this, v -> {
            // Each time the checkout view is hidden, the product list is queried again.
            binding.product.queryProduct();
        });

        //结算状态变化，清空商品输入
        cartCountingCallback = new Observable.OnPropertyChangedCallback()
        {
            // Fires on every change of the shared flag, both when checkout starts and when it
            // ends, and clears the product input each time. The callback is kept in a field
            // because the flag is static and outlives this activity, and onDestroy removes it.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                binding.product.clearInput();
            }
        };
        // Registered once, because initListener runs only from the first onStart.
        APPConstance.isCartCounting.addOnPropertyChangedCallback(cartCountingCallback);

        //销售模式变更
        viewModel.refundType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                saleModeChanged();
            }
        });
        // The cart view model's refundType, giveMode and exchangeMode are mirrored into this
        // activity's view model in initCartView. Each mirror change ends here, in saleModeChanged,
        // which refreshes the title.
        viewModel.giveMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                saleModeChanged();
            }
        });
        viewModel.exchangeMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                // Exchange mode is also pushed to the product view before the title is refreshed.
                binding.product.setExchangeMode(viewModel.exchangeMode.get());
                saleModeChanged();
            }
        });

        //营业员变化
        viewModel.focusSeller.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                // A seller change shows the new seller in the title bar and saves a GS log with
                // the seller code name, or with null when the seller is cleared.
                SalerVO tmpSeller = viewModel.focusSeller.get();
                binding.titleBar.setSeller(tmpSeller);

                LogVO logVO = new LogVO();
                logVO.setType("GS");
                // tmpSeller may be null here when the cart drops the seller.
                logVO.setAuthCardNo(tmpSeller == null ? null : tmpSeller.getSalerCodeName());
                viewModel.saveLog(logVO);
            }
        });

        //触发小计栏修改数量
        Messenger.getDefault().register(this, "CART_SHOW_QTY_EDIT_DIALOG", () -> doAction("modifyQuantity"));

        //====放结算单，检查完毕后显示
        viewModel.cashierUc.orderAfterCheck.observe(this, order -> {
            // A null order is ignored. Otherwise the order goes into the cart view, the cached
            // order preferences are cleared, and showPaymentUI opens the counter, or the refund
            // dialog when in original-route refund mode.
            if (order == null) return;

            //放入收银台
            binding.cartView.showOrderWhenCheck(order);

            //清除缓存的订单
            SPUtils.getOrderInstance().clear();

            //呼出支付ui
            showPaymentUI(order);
        });

        //===== VIP 变化，刷新页面 ====
        viewModel.vipVo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int i)
            {
                logger.debug("收银页：会员变化");
                // A VIP change is sent to the VIP bar, the cart and the product views, and closes
                // the VIP sign-in view. In assistant secondary-display mode it is also sent to the
                // secondary display.
                VipVO vip = viewModel.vipVo.get();
                binding.vipBar.notifyVip(vip);
                binding.cartView.notifyVip(vip);
                binding.product.notifyVip(vip);
                binding.vipSignView.dismiss();

                //副屏显示购物车
                if (viewModel.isAssSecSelfMode())
                {
                    setSecDisplayData(SelfDataVO.builder().isVipChange(true).vipVO(vip).build());
                }
            }
        });

        //======检查收银台工具权限 =================
        viewModel.cashierUc.actionBarVisibleAutoCheck.observe(this,
                v -> CashierActivity.this.checkActionViewVisible()
        );

        //交易中，控制功能按钮（绑定）
        viewModel.paying.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                // While paying, the cart action buttons are hidden and the counter is shown
                // through checkActionViewVisible(false). When paying ends, the reverse happens.
                CashierActivity.this.checkActionViewVisible(!viewModel.paying.get());

                // Other screens learn the new paying state through the PAYING topic.
                Messenger.getDefault().send(viewModel.paying.get(), "PAYING");
            }
        });

        //监听订单完成，隐藏结算页
        Messenger.getDefault().register(this, "ORDER_SUC_HIDE_COUNTER", () -> {
            // After an order succeeds, the counting flag is reset, the product view's VIP is
            // cleared, the counter is hidden, and the cart stops showing original quantities.
            APPConstance.isCartCounting.set(false);
            binding.product.notifyVip(null);
            logger.debug("showCounter设置为false 1");
            viewModel.showCounter.set(false);
            binding.cartView.showOriQty(false);
        });

        //监听 ORDER_DONE_START_NEXT 显示下一单
        Messenger.getDefault().register(this, "ORDER_DONE_START_NEXT", this::startNextOrder);

        //监听 ORDER_DONE_START_NEXT_WITH_CODE 扫码后显示下一单
        Messenger.getDefault().register(this, "ORDER_DONE_START_NEXT_WITH_CODE", String.class, code -> {
            // A code scanned on the order-done dialog first starts the next order. The code is
            // then re-sent on CHANGED_EDIT_KEYMODE, so the new order receives it after the cart
            // has been reset.
            logger.info("收到交易完扫码={}", code);
            startNextOrder();
            Messenger.getDefault().send(code, "CHANGED_EDIT_KEYMODE");
        });

        //监听网络检测结果
        Messenger.getDefault().register(this, "NET_CONNECT_CHECK_RESULT", StatusVO.class,
                (vo) -> runOnUiThread(() -> new TestConfirmDialog(this,
                        vo.isSuc(),
                        vo.getTitle(),
                        vo.getDesc(),
                        getStr(R.string.confirm),
                        null,
                        null
                ).show(this))
        );

        //监听动作其他界面传入
        Messenger.getDefault().register(this, "POP_ACTION_EVENT", KeyEvent.class, this::dispatchKeyEvent);

        // Both topics come from other screens. The tip is shown with the default icon of the
        // one-argument autoTipForView.
        Messenger.getDefault().register(this, "HIDE_SOFT_INPUT", () -> hideSoftInput(this));

        Messenger.getDefault().register(this, "SHOW_TIP", String.class, tip -> autoTipForView(tip));

        //======提示购物车加载完毕======
        Messenger.getDefault().register(this, "CART_LOADED", this::restoreChecking);

        //==================返回购物车=====================
        Messenger.getDefault().register(this, "BACK_TO_CART", this::backToCart);

        //打印并开钱箱
        Messenger.getDefault().register(this, "PRINT_OPEN_DRAWER", PrintDrawerVO.class, vo -> {
            // Ignored when the payload is null or the binding is gone, for example if the message
            // arrives while the page is closing.
            if (vo != null && binding != null)
                binding.cartActionView.print(vo.getPayList(), vo.getReceiptList(), vo.isIgnoreLocalClose());
        });

        // A scanned payment code in the cart is stored on the view model, the check audio is muted
        // for now, and the check action runs at once through the null-auth overload, with no
        // authorization step. If the check produces no order, the check case calls
        // removeAutoPayCode to drop the stored code again.
        Messenger.getDefault().register(this, "auto_pay_code", String.class, code -> {
            if (TextUtils.isEmpty(code)) return;
            logger.info("购物车扫付款码 {}", code);
            viewModel.autoCheckAndPayCode = code;
            viewModel.tempCloseCheckAudio();
            doAction("check", null);
        });

        //扫码获取商品
        Messenger.getDefault().register(this, "SCAN_CAMERA_FOR_PLU", String.class,
                (suc) -> startCameraScan(6688, suc)
        );

        //扫码获取付款码
        Messenger.getDefault().register(this, "SCAN_CAMERA_FOR_PAY", String.class,
                (suc) -> startCameraScan(1803, getStr(R.string.hint_scan_prefix) + suc)
        );

        //录入会员
        Messenger.getDefault().register(this, "SCAN_CAMERA_FOR_VIP_SIGN_VIEW", String.class,
                (suc) -> startCameraScan(1029, suc)
        );

        //录入会员卡
        Messenger.getDefault().register(this, "SCAN_CAMERA_FOR_CARD_SIGN",
                () -> startCameraScan(1538, getStr(R.string.hint_scan_vip_card))
        );
        // Each camera-scan topic passes its own scan type and prompt string to startCameraScan.
        Messenger.getDefault().register(this, "SCAN_CAMERA_FOR_CARD_BIND",
                () -> startCameraScan(APPConstance.CAMERA_SCAN_TYPE.SIGN_VIP_FOR_BIND, getStr(R.string.hint_scan_vip_card))
        );
        Messenger.getDefault().register(this, "SCAN_CAMERA_FOR_CARD_QUERY",
                () -> startCameraScan(APPConstance.CAMERA_SCAN_TYPE.SIGN_VIP_FOR_QUERY, getStr(R.string.hint_scan_vip_card))
        );

        //==================按单号退货=====================
        Messenger.getDefault().register(this, "REFUND_ORDER_PARAM", OrderRefundParamVO.class,
                (vo) -> binding.cartView.queryOrderAndRefund(vo.getRefundType(),
                        vo.getOrderNo(),
                        (suc, msg) -> {
                            // Looks up the order and starts a refund. On success the trade search
                            // panel is closed through SP_FRAGMENT_TRADE_SEARCH_CLOSE. On failure
                            // the message goes to TIP_TRADE_QUERY_MSG, so the search panel can
                            // show it.
                            if (suc)
                            {
                                Messenger.getDefault().sendNoMsg("SP_FRAGMENT_TRADE_SEARCH_CLOSE");
                            }
                            else
                            {
                                Messenger.getDefault().send(msg, "TIP_TRADE_QUERY_MSG");
                            }
                        }
                )
        );


        // Pre-order mode changes refresh the title the same way as the other sale modes.
        viewModel.preOrderMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                saleModeChanged();
            }
        });

        Messenger.getDefault().register(this, "USE_HARDWARE_BANK_CARD_PAY", this::bankCardPay);

        // The pre-order search panel is closed whether the resumed order arrived or not. A null
        // order only shows a retry error.
        Messenger.getDefault().register(this, "PRE_ORDER_RESUME", AptOrderVO.class, (vo) -> {
            Messenger.getDefault().sendNoMsg("SP_FRAGMENT_PRE_ORDER_SEARCH_CLOSE");
            if (vo != null)
            {
                binding.cartView.preOrderResume(vo, ActionName.PreOrderType.preOrderResume);
            }
            else
            {
                viewModel.autoTipForView(APPConstance.NoticeIcon.ERR, getStr(R.string.got_failed_retry));
            }
        });

        /**
         * 启动客显
         */

        Messenger.getDefault().register(this, "SEC_DISPLAY_FOR_CUS", () -> {

            // The customer display needs permission to draw over other apps. Without it, the
            // confirm action sets REQUEST_FLT_FOR_SEC_DISPLAY to true and opens the overlay
            // settings, and onActivityResult then starts the customer display once the permission
            // is found.
            if (DeviceUtils.checkFloatPermission(this))
            {
                PosApp.getInstance().startSecondDisplay();
            }
            else
            {
                new TestConfirmDialog(this,
                        getStr(R.string.permission_denied),
                        String.format(getStr(R.string.tip_pop_permission_required), getStr(R.string.sec_display_info)),
                        getStr(R.string.to_setting),
                        getStr(R.string.back_to_sale),
                        () -> {
                            // The flag records which screen to start once overlay permission comes
                            // back, because both secondary-display topics share one request code.
                            REQUEST_FLT_FOR_SEC_DISPLAY = true;
                            requestSettingCanDrawOverlays();
                        }
                ).show(this);
            }
        });

        Messenger.getDefault().register(this, "SEC_DISPLAY_FOR_SELF", () -> {
            // Self-checkout mode requires the viceScreenCasher config, no checkout in progress and
            // an empty cart. Only then is overlay permission checked. Each failed condition shows
            // its own tip and stops there.
            if (viewModel.isConfTrue("viceScreenCasher"))
            {
                if (this.inChecking())
                {
                    new ConfirmDialog(this, getStr(R.string.tip), getStr(R.string.self_help_disable_checking),
                            getStr(R.string.confirm), null
                    ).show();
                }
                else if (!binding.cartView.isListEmpty())
                {
                    new ConfirmDialog(this, getStr(R.string.tip), getStr(R.string.tip_refund_before_clear),
                            getStr(R.string.confirm), null
                    ).show();
                }
                else
                {
                    if (DeviceUtils.checkFloatPermission(this))
                    {
                        new ConfirmDialog(this, getStr(R.string.tip), getStr(R.string.tip_self_mode),
                                getStr(R.string.confirm),
                                getStr(R.string.cancel),
                                () -> showSelfPage()
                        ).show();

                    }
                    else
                    {
                        new TestConfirmDialog(this,
                                getStr(R.string.permission_denied),
                                String.format(getStr(R.string.tip_pop_permission_required), getStr(R.string.self_check)),
                                getStr(R.string.to_setting),
                                getStr(R.string.back_to_sale),
                                () -> {
                                    // false makes onActivityResult open showSelfPage instead of
                                    // the customer display after the overlay permission is
                                    // granted.
                                    REQUEST_FLT_FOR_SEC_DISPLAY = false;
                                    requestSettingCanDrawOverlays();
                                }
                        ).show(this);
                    }
                }
            }
            else
            {
                new ConfirmDialog(this, getStr(R.string.tip), getStr(R.string.tip_self_disable),
                        getStr(R.string.confirm), null
                ).show();
            }
        });

        /**
         * a. 助理副屏模式，收到副屏的修改数据
         * b. 接管模式，收到副屏数据
         */

        Messenger.getDefault().register(this, "SEC_SCREEN_DATA_TO_MAIN", SelfDataVO.class, this::showSecDisplayData);

        /**
         * a. 助理副屏模式，发送数据给副屏
         */

        Messenger.getDefault().register(this, "MAIN_SCREEN_DATA_TO_SEC", SelfDataVO.class, this::setSecDisplayData);

        /**
         * 副屏自助订单完成：显示订单完成
         */
        Messenger.getDefault().register(this, "SELF_ORDER_DEAL", () -> {
            logger.debug("主屏收到 SELF_ORDER_DEAL");
            // Acts only in assistant mode while the counter is shown. The main screen marks the
            // self order done, hides the counter, cancels the cart order, restores the action
            // buttons, and then shows the order-done dialog.
            if (viewModel.isAssSecSelfMode() && viewModel.showCounter.get())
            {
                logger.debug("主屏收到 SELF_ORDER_DEAL 2");
                // AppCons.selfOrder is read here and again for the order-done dialog below.
                binding.orderCheck.assSecDisplayDone(AppCons.selfOrder);
                viewModel.hideCounter();
                binding.cartView.doCancelOrder();

                //非支付中
                checkActionViewVisible();

                showOrderDeal(AppCons.selfOrder);
            }
        });

    }

    /**
     * Resets everything for the next order in a fixed sequence: clear the shared order, hide the
     * counter, end counting, reset refund state and reload the action buttons, renew the order
     * number in the title, check the service lifecycle, and start the cart's next order.
     */
    private void startNextOrder()
    {
        logger.debug("重置购物车，进入下一单");

        //清理现场，显示下一单
        AppCons.uniOrder = null;

        viewModel.showCounter.set(false);
        APPConstance.isCartCounting.set(false);
        // resetRefund runs before the cart starts its next order, so the new order does not begin
        // in refund mode.
        binding.cartView.resetRefund();
        binding.cartActionView.reloadActions();

        //重置标题的订单号
        binding.titleBar.setOrderNO();

        //检测授权、检查更新
        BaseApp.getInstance().checkServiceLife();

        //购物车进入下一单
        binding.cartView.startNextOrder();

        //清理垃圾
        System.gc();
    }

    /**
     * binding is checked because the mode callbacks can fire when no binding is attached.
     */
    private void saleModeChanged()
    {
        if (binding != null)
        {
            //更新标题
            binding.titleBar.setMode(viewModel.isRefundMode(), viewModel.exchangeMode.get(), viewModel.giveMode.get());
        }
    }

    /**
     * 显示客显
     */
    private void showCustomerDisplayPage()
    {
        //如果没有客显，则不显示客显部分
        if (!APPConstance.isCusDisplay) return;

        /**
         * 启动客显（非自助模式）
         */
        SecDisplayManager.init(this).start(this, false);
    }

    /**
     * Starts the secondary display in self mode and locks the main screen with SelfLockDialog.
     * assistOrder only mirrors the self cart. takeoverOrder copies the self cart to the main
     * screen, leaves self mode and sends totals back to the secondary display.
     * SELF_MAIN_SCREEN_FOCUS_DISABLE stops the main screen from scrolling while it is locked.
     */
    private void showSelfPage()
    {
        //显示副屏
        SecDisplayManager.init(this).start(this, true);
        //显示锁屏页面
        new SelfLockDialog(this,
                new SelfLockDialog.OptClickListener()
                {
                    @Override
                    public void assistOrder(SelfDataVO dataVO)
                    {
                        // Updates that carry no cart list are ignored.
                        if (dataVO.getCartList() == null) return;
                        showSecDisplayData(dataVO);
                    }

                    @Override
                    public void takeoverOrder(SelfDataVO dataVO)
                    {
                        try
                        {
                            logger.debug("-----------> 副屏订单转为人工订单:{}", GsonUtil.toStr(dataVO));
                            //副屏购物车添加
                            CashierActivity.this.showSecDisplayData(dataVO);
                            //退出副屏自助
                            SecDisplayManager.getInstance().exit();
                            //主屏发送数据到副屏
                            OrderVO order = dataVO.getOrderVO();
                            // With no order yet, the cart is counted again at 1.5 s and at 3 s.
                            // With an order, its pay info is sent to the secondary display at the
                            // same two times. Both are posted on the cart view, so they run on the
                            // UI thread after the self mode has been left.
                            if (order == null)
                            {
                                binding.cartView.postDelayed(
                                        () -> binding.cartView.countCart(),
                                        1_500);
                                binding.cartView.postDelayed(
                                        () -> binding.cartView.countCart(),
                                        3_000);
                            }
                            else
                            {
                                binding.cartView.postDelayed(
                                        () -> BaseApp.getSecDisplayService().sendPayInfo(order, false),
                                        1_500);
                                binding.cartView.postDelayed(
                                        () -> BaseApp.getSecDisplayService().sendPayInfo(order, false),
                                        3_000);
                            }
                        }
                        catch (Exception e)
                        {
                            logger.error("副屏订单转人工时异常", e);
                        }
                    }

                    @Override
                    public void exit()
                    {
                    }
                }
        ).show();

        //锁定主屏不可滚动
        Messenger.getDefault().sendNoMsg("SELF_MAIN_SCREEN_FOCUS_DISABLE");
    }

    /**
     * Chooses what onActivityResult does once overlay permission is granted: true starts the
     * customer display, false opens the self-checkout page. Each request path sets it just before
     * opening the settings page.
     */
    private boolean REQUEST_FLT_FOR_SEC_DISPLAY = true;

    /**
     * Request code matched in onActivityResult for the overlay permission settings page.
     */
    private final int REQUEST_DIALOG_PERMISSION = 18120;


    /**
     * From Android O the overlay settings intent is sent without a package URI. On M through N_MR1
     * it carries package:<this package>. Below M nothing is started, so no result ever arrives for
     * REQUEST_DIALOG_PERMISSION.
     */
    private void requestSettingCanDrawOverlays()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivityForResult(intent, REQUEST_DIALOG_PERMISSION);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_DIALOG_PERMISSION);
        }
    }

    /**
     * 刷新页面返回动画
     */
    private void showAnim()
    {
        //隐藏加载页面
        dismissDialog();

        // Turns off the hidden state and animates the scale, cart, action bar, PLU and pay panel
        // and VIP bar into view. The boolean arguments differ between views as passed to AnimTool.
        viewModel.hideView.set(false);
        //组件飞回来
        AnimTool.getIns().animAlphaFromY(true, binding.escale, 0, false);
        AnimTool.getIns().animAlphaFromY(true, binding.cartView, 0, false);
        AnimTool.getIns().animAlphaFromY(true, binding.cartActionView, 0, false);
        AnimTool.getIns().animAlphaFromX(true, binding.lyPluAndPay, 0, true);
        AnimTool.getIns().animAlphaFromY(true, binding.vipBar, 0, true);
    }

    /**
     * 初始化标题部分（标题栏）<br>
     */
    private void initToolBar()
    {
        // The title bar has its tips shown through this activity's autoTipForView.
        binding.titleBar.setTipListener((msg, icon) -> autoTipForView(msg, icon));
    }

    /**
     * 初始化会员录入组件<br>
     */
    private void initVipSignView()
    {
        //============显示会员录入界面================
        Messenger.getDefault().register(this, "VIP_SIGN_IN_VIEW_SHOW", () -> binding.vipSignView.post(() -> {
            // The show call is posted to the sign-in view. When the view closes,
            // onWindowFocusChanged(true) runs again to put focus back on the right input.
            binding.vipSignView.show(() -> this.onWindowFocusChanged(true));
        }));

        // The VIP bar is told to use the in-page sign-in view rather than a dialog.
        binding.vipBar.setUseViewNotDialog(true);

        //=============录入会员界面=====================

        //还没有注册会员，录入会员
        binding.vipSignView.init(true, false, new VipSignView.OnConfirmListener()
        {
            @Override
            public void doConfirm(VipSignView signPage, VipVO vip, boolean isSwipingCard)
            {
                //关闭录入会员
                signPage.dismiss();

                // A chosen VIP that is not yet flagged as swiping takes the isSwipingCard value of
                // this sign-in. A VIP already flagged keeps its flag.
                if (vip != null && !vip.isSwipingCard()) vip.setSwipingCard(isSwipingCard);
                binding.vipBar.notifyVip(vip);
                Messenger.getDefault().send(vip, "VIP_SELECTED");
            }

            @Override
            public void doCancel()
            {
                binding.product.focusEditInput();
            }
        });
    }

    /**
     * 初始化购物车组件<br>
     */
    private void initCartView()
    {
        // The cart view model is initialised with the app's isAbcp flag and the cart bottom
        // background on, before the cart view binds to it.
        CartViewModel cartViewModel = modelProvider.get(CartViewModel.class);
        // The flag comes from BaseApp at the time of initialisation.
        cartViewModel.init(BaseApp.getInstance().isAbcp());
        cartViewModel.cartBtmBg.set(true);

        binding.cartView.initView(this, cartViewModel);

        cartViewModel.setNoticeListener(noticeTipHelper);

        //=============设置小计金额===============
        cartViewModel.cartFeeInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                CartFeeVO cartFeeVO = cartViewModel.cartFeeInfo.get();
                // Keeps the action bar total equal to the cart's actual fee after every cart
                // recount.
                binding.cartActionView.setCartActualFee(cartFeeVO.getActualFee());
            }
        });

        //========监听购物车会员变更==========
        cartViewModel.focusVIP.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                // The cart view model owns the VIP. This activity only mirrors it, and its vipVo
                // callback in initListener spreads the change to the other views.
                viewModel.vipVo.set(cartViewModel.focusVIP.get());
            }
        });

        //===========设置导购==================
        cartViewModel.uc.setGuider.observe(this, v -> binding.cartView.guider(true));

        //触发操作模式变更
        cartViewModel.refundType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                // A refund mode change closes give mode, passes the new mode and refund order to
                // the product view and the mode to the action bar, and applies the product view's
                // pinyin state to the pinyin button again before mirroring the mode into
                // viewModel.refundType.
                binding.cartView.closeGiveMode();
                Consts.RefundTypeEnum rte = cartViewModel.refundType.get();
                binding.product.setRefundMode(rte, cartViewModel.focusRefundOrderVO.get());
                binding.cartActionView.setRefundMode(rte);
                binding.cartActionView.setPinYinBtn(binding.product.viewModel.pinyinModeOpen.get());

                // This mirror triggers saleModeChanged through the callback registered in
                // initListener.
                viewModel.refundType.set(rte);
            }
        });

        //营业员发生变化
        cartViewModel.focusSeller.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                // Mirrored into the activity view model so that its focusSeller callback updates
                // the title bar and writes the GS log.
                viewModel.focusSeller.set(cartViewModel.focusSeller.get());
            }
        });

        //===========购物车删除挂单授权==================
        cartViewModel.uc.delPauseOrderAuth.observe(this, v -> showAuthorizeDialog("removePauseOrder"));

        //===========赠送模式控制==================
        //赠送按钮变更
        cartViewModel.giveMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                boolean giveMode = cartViewModel.giveMode.get();
                // The give mode is both mirrored for the title and shown on the give button of the
                // action bar.
                viewModel.giveMode.set(giveMode);
                binding.cartActionView.setGiveBtn(giveMode);
            }
        });


        //换货模式变更
        cartViewModel.exchangeMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                viewModel.exchangeMode.set(cartViewModel.exchangeMode.get());
            }
        });

        //===========购物车按钮区域重置==================
        cartViewModel.uc.actionBtnReset.observe(this, v -> {
            // After a reset, the buttons are reset and the disabled set is loaded again, so
            // per-item restrictions left from an earlier item are cleared.
            binding.cartActionView.resetActions();
            binding.cartActionView.reloadDisableBtn();
        });

        //===========取消订单==================
        cartViewModel.uc.cancelOrder.observe(this, v -> viewModel.paying.set(false));

        //===========焦点商品变化==================
        cartViewModel.uc.focusItemChange.observe(this, v -> {

            if (binding.vipSignView.isShowing())
            {
                binding.vipSignView.dismiss();
            }

            //焦点商品可用功能变更
            viewModel.focusPluIsGift.set(false);
            // A focus change closes the VIP sign-in view and clears the gift flag first, so the
            // flags below are worked out fresh for the new item.
            CartPluVO focusCartItem = cartViewModel.focusItem.get();
            // With no focused item or no SKU, every action button is reset and the per-item limits
            // are skipped.
            if (focusCartItem == null || focusCartItem.getPluSkuVO() == null)
            {
                binding.cartActionView.resetActions();
            }
            else
            {
                // Quantity and price start enabled and discount starts disabled. Each rule below
                // can only narrow them.
                boolean qtyAble = true;
                boolean priceAble = true;
                boolean discAble = false;

                //赠品不能修改价格和折扣
                if ("03".equalsIgnoreCase(focusCartItem.getSaleType()))
                {
                    viewModel.focusPluIsGift.set(true);
                    priceAble = false;
                }

                //判断电子秤的数量修改权限
                PluSkuVO pluSkuVO = focusCartItem.getPluSkuVO();
                if (pluSkuVO != null)
                {
                    if (pluSkuVO.isWeight())
                    {
                        // Quantity is locked for weighed items when weight editing is disabled. It
                        // is also locked for non-piece weighed items whose scan code is longer
                        // than 8 characters and differs from both the PLU code and the barcode.
                        // For example, a 13-character scan code equal to neither code locks
                        // quantity, while scanning the PLU code itself leaves it editable.
                        if (!viewModel.weightEditQtyEnable.get()
                                || (!pluSkuVO.isWeightPiece() && (!TextUtils.isEmpty(focusCartItem.getScanCode()) && focusCartItem.getScanCode().length() > 8) && !focusCartItem.getScanCode().equalsIgnoreCase(pluSkuVO.getPluCode()) && !focusCartItem.getScanCode().equalsIgnoreCase(pluSkuVO.getBarCode()))
                        )
                        {
                            qtyAble = false;
                        }
                    }

                    //售价为空或为0时不能折扣
                    BigDecimal plusalePrice = focusCartItem.getSalePrice();
                    // Discount follows the price permission, but only when the sale price is
                    // non-null and not MathUtil.eq to zero. A gift therefore never gets discount,
                    // because its priceAble is false.
                    if (plusalePrice != null && !MathUtil.eq(plusalePrice, BigDecimal.ZERO))
                    {
                        discAble = priceAble;
                    }
                }
                else
                {
                    discAble = priceAble;
                }

                binding.cartActionView.setQtyBtnAfterScene(qtyAble);
                binding.cartActionView.setPriceBtnAfterScene(priceAble);
                binding.cartActionView.setDiscountBtnAfterScene(discAble);

                //退货模式，选中后可删除
                if (cartViewModel.isRefundWithCheckbox())
                {
                    //焦点商品是可退的
                    boolean focusAble = MathUtil.mt(focusCartItem.getQty(), BigDecimal.ZERO);
                    // In refund-with-checkbox mode, delete is enabled only when the focused
                    // quantity passes the MathUtil.mt test against zero.
                    binding.cartActionView.setDeleteBtnAfterScene(focusAble);
                }
            }
            // Runs in both branches, so the disabled set is reapplied after the scene flags
            // change.
            binding.cartActionView.reloadDisableBtn();
        });

        //监听触摸事件，如果是结算页面，检测焦点
        binding.cartView.setTouchDisallowListener((result, msg) -> {
            // During checkout, touching the cart hands focus back to the checkout view.
            if (inChecking())
            {
                binding.orderCheck.setFocusedView();
            }
        });
    }

    /**
     * 初始化购物车底部按钮区域视图
     */
    private void initCartActionView()
    {
        // Each button action is forwarded by its value string to the inherited one-argument
        // doAction. The pinyin and give buttons start off.
        CartActionViewModel actionViewModel = modelProvider.get(CartActionViewModel.class);

        //=============按钮初始化======================
        binding.cartActionView.initView(actionViewModel);
        actionViewModel.setNoticeListener(noticeTipHelper);
        actionViewModel.init(action -> {
            doAction(action.value);
        });
        actionViewModel.setPinYinBtn(false);
        actionViewModel.setGiveBtn(false);

        // Toggling showActionMore rebuilds or clears the more-actions panel through
        // lyActionMoreVisible.
        actionViewModel.showActionMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId)
            {
                lyActionMoreVisible(actionViewModel);
            }
        });
    }

    private void initProductView()
    {
        PluViewModel productViewModel = modelProvider.get(PluViewModel.class);
        productViewModel.setNoticeListener(noticeTipHelper);
        // The add callback handles every product chosen in the search view.
        binding.product.initView(productViewModel, (pluSkuVO, isFreeMode) -> {
            // PLU_ADD_TO_CART_DONE is sent before any check, so listeners hear about failed picks
            // as well.
            Messenger.getDefault().sendNoMsg("PLU_ADD_TO_CART_DONE");
            if (pluSkuVO == null || pluSkuVO.getPluSku() == null)
            {
                autoTipForView(getStr(R.string.got_failed_retry));
                return;
            }

            // Weighed, non-piece items that are not marked electronic-scale go to the scale panel
            // when the scale is on, and the panel adds them later through its add callback. Every
            // other item goes straight into the cart.
            PluSkuVO tmpPlu = pluSkuVO.getPluSku();
            //是否是称重商品
            if (viewModel.escaleEnable.get()
                    && tmpPlu.isWeight()
                    && !tmpPlu.isWeightPiece()
                    && !tmpPlu.isElectronicScale())
            {
                //秤重商品，显示秤重界面
                PluAddToCartVO cartVO = new PluAddToCartVO();
                cartVO.setDiscPluSkuVO(pluSkuVO);
                cartVO.setFreeMode(isFreeMode);
                // The free-mode choice is kept in the PluAddToCartVO, so it still applies when the
                // scale panel later adds the item.
                binding.escale.setPluInfo(cartVO);
            }
            else
            {
                binding.cartView.addPlu(pluSkuVO, isFreeMode);
            }
        });

        productViewModel.pinyinModeOpen.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback()
                {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId)
                    {
                        boolean pinyinMode = productViewModel.pinyinModeOpen.get();
                        binding.cartActionView.setPinYinBtn(pinyinMode);
                        // Pinyin mode disables keypad shortcut actions, so letter keys reach the
                        // pinyin input. initParam turns them back on when the page is entered
                        // again.
                        KeypadAction.ENABLE = !pinyinMode;
                    }
                });

        binding.product.setNoticeListener(noticeTipHelper);
    }


    /**
     * With withAuth false the action always goes to showAuthorizeDialog. With withAuth true, the
     * switches below decide whether it runs at once through the null-auth overload, is handled
     * here, is refused with a tip, or still needs authorization. The disabled check and the
     * corrected code apply in every case.
     */
    @Override
    public void doAction(String code, boolean withAuth)
    {
        super.doAction(code, withAuth);
        if (code == null) return;

        //结算中的单品折扣纠正为整单优惠
        String actionPreview = code;
        // Example: pluDisc pressed while the counter is shown becomes preferential. The disabled
        // check and the dispatch below then use preferential, which leads to
        // doAction("preferential", false) and so to showAuthorizeDialog("preferential"), and after
        // authorization to the whole-order discount.
        if ("pluDisc".equalsIgnoreCase(code) && inChecking())
        {
            actionPreview = "preferential";
            logger.debug("尝试执行的功能已经纠正为[{}]", actionPreview);
        }

        //校验功能可用
        if (binding.cartActionView.actionDisable(actionPreview))
        {
            logger.debug("当前商品该功能[{}]不可用", actionPreview);
            autoTipForView(APPConstance.NoticeIcon.WARN, getStr(R.string.tip_action_disable));
            return;
        }

        //使用纠正后的功能码
        code = actionPreview;
        logger.debug("尝试执行功能[{}]", code);

        //隐藏更多功能面板
        viewModel.hideActionMoreView();

        //需要预先检查时，按功能区分处理
        if (withAuth)
        {
            //结算中：整单优惠走授权，其他直接执行
            if (inChecking())
            {
                // During checkout only preferential needs authorization. Every other code runs at
                // once.
                switch (code)
                {
                    // 整单优惠
                    case "preferential":
                        // The false flag sends the call back through this method, past the
                        // switches, to showAuthorizeDialog.
                        doAction(code, false);
                        break;

                    // 其他操作
                    default:
                        // null selects the (String, AuthCardVO) overload, which runs the action
                        // without an authorizer.
                        doAction(code, null);
                        break;
                }
                return;
            }

            //非结算中，主动控制界面且执行操作
            switch (code)
            {
                // 这些功能直接执行
                case "viewNotice":
                // These codes run without authorization even outside checkout.
                case "printSwitch":
                case "shutdown":
                case "vip":
                case "pgdn":
                case "pgup":
                case "check":
                case "clear":
                case "enter":
                case "checkNetwork":
                    doAction(code, null);
                    return;


                // Calls this activity's onBackPressed, which is empty here, so the return action
                // does not close the page.
                case "return":
                    onBackPressed();
                    return;

                //退货：如果是退货模式，直接执行，否则需先清空购物车
                case "refund":
                    // In refund mode, pressing refund again runs at once. When not in refund mode,
                    // refund is only allowed on an empty cart and then needs authorization.
                    // Otherwise a tip asks the user to clear the cart first.
                    if (viewModel.isRefundMode())
                    {
                        doAction(code, null);
                        return;
                    }
                    else if (binding.cartView.isListEmpty())
                    {
                        // 购物车为空，进入退货
                    }
                    else
                    {
                        autoTipForView(getStr(R.string.tip_refund_before_clear));
                        return;
                    }
                    // An empty cart leaves the switch and continues to the authorization dialog.
                    break;

                case "removeGoods":
                    // Deleting from an empty cart is dropped silently. Otherwise it needs
                    // authorization.
                    if (binding.cartView.isListEmpty()) return;
                    break;

                case "home":
                    backToHome();
                    return;

                //拼音模式需要判断
                case "symboSell":
                    // Pinyin selling is refused unless the isSymboSell config is on.
                    if (!BaseApp.getInstance().isConfTrue("isSymboSell"))
                    {
                        autoTipForView(getStr(R.string.tip_py_not_allow), APPConstance.NoticeIcon.WARN);
                        return;
                    }
                    break;
                //修改小计：需要选中某个item才能执行验证
                case "modifyPrice":
                // These need a non-empty cart and a selected line. An empty cart shows a tip, and
                // no selection returns silently.
                case "modifyQuantity":
                case "pluDisc":
                    //购物车为空时提示先添加商品
                    if (binding.cartView.isListEmpty())
                    {
                        autoTipForView(getStr(R.string.tip_add_plu_first));
                        return;
                    }

                    //未选择购物车中任何商品
                    if (binding.cartView.getSelectedPlu() == null) return;
                    break;

                // cancelDeal skips the checks here and goes straight to authorization.
                case "cancelDeal":
                    //取消交易不做额外检查，直接走授权
                    doAction(code, false);
                    return;

            }
        }

        // Every case that breaks out of the switch, and any code not listed, reaches this point.
        logger.debug("该功能[{}]需要检查权限..", code);
        //除特定功能功能都需要授权
        showAuthorizeDialog(code);
    }

    /**
     * 执行动作：授权后
     *
     * @param action  动作码
     * @param authVO  授权信息
     */
    @Override
    public void doAction(final String action, final AuthCardVO authVO)
    {
        // An empty or null action does nothing. A code with no matching case below only updates
        // the auth card on the views.
        if (TextUtils.isEmpty(action)) return;

        if (action == null) return;

        if (authVO == null)
        {
            logger.info("开始执行事件:[{}]", action);
        }
        else
        {
            logger.info("开始执行事件:[{}]，授权人是:[{}]",
                    action, authVO.getAuthCasher().getCasherCode() + "_" + authVO.getAuthCasher().getCasherName()
            );
        }


        // The authorizer, or null, is set on the VIP bar, cart and action bar before each action
        // runs, so every action sees the authorization of this call and not one left from before.
        binding.vipBar.setAuthCard(authVO);
        binding.cartView.setAuthCard(authVO);
        binding.cartActionView.setAuthCard(authVO);
        // Each case hands the action to the view that owns it. Only check, skuPluDiscQuery and
        // removePauseOrder do more than one step here.
        switch (action)
        {
            case "viewNotice":
                //查看消息
                Messenger.getDefault().sendNoMsg("SHOW_MSG_DIALOG");
                break;

            case "pgup":
                //上翻页
                binding.cartView.pageScroll(true);
                break;

            case "pgdn":
                //下翻页
                binding.cartView.pageScroll(false);
                break;

            //-----------------------------------------------------
            case "overtypeReceipts":
                //小票重打
                binding.cartActionView.reprint();
                break;

            case "originalPrice":
                //原价
                binding.cartView.regularPrice();
                break;

            case "shopGuide":
                //导购
                binding.cartView.guider(false);
                break;

            case "picking":
                binding.cartView.picking(authVO);
                break;

            // Cancelling hands the order to the cart view. The cart view model's cancelOrder event
            // then ends the paying state.
            case "cancelDeal":
                //取消单据
                binding.cartView.cancelOrder();
                break;

            case "vipBusiness":
                //结算前进行会员业务办理
                binding.cartView.vipBusiness();
                break;

            // Price change and item discount are skipped for a focused gift line, using the flag
            // set in the focus-change observer.
            case "modifyPrice":
                //非赠品时才可以修改
                if (!viewModel.focusPluIsGift.get())
                {
                    //最终结算价格
                    binding.cartView.showSimpleEditDialog(ActionName.SimpleEditType.PRICE);
                }
                break;

            case "modifyQuantity":
                //修改通用数量
                binding.cartView.showSimpleEditDialog(ActionName.SimpleEditType.QTY);
                break;

            case "pluDisc":
                //非赠品折扣
                if (!viewModel.focusPluIsGift.get())
                {
                    binding.cartView.discount(authVO);
                }
                break;

            // Whole-order discount exists only on the checkout view, so outside checkout this case
            // does nothing.
            case "preferential":
                //检查整单折扣
                if (inChecking())
                {
                    binding.orderCheck.wholeDiscount(authVO);
                }
                break;

            case "removeGoods":
                //删除已选择商品(手动)
                binding.cartView.deleteSelected();
                break;

            case "removePauseOrder":
                //删除挂单
                AuthCardVO authCard = authVO == null ? AuthCardVO.builder().build() : authVO;
                Messenger.getDefault().send(authCard, "AUTH_DEL_PAUSE_ORDER");
                break;

            case "menuAccess":
                //挂单
                binding.cartView.pauseCart();
                break;

            case "refund":
                //开始退货/取消退货
                binding.cartView.refund();
                break;


            case "stockQuery":
                //库存查询
                binding.product.queryStock();
                break;
            case "queryProd":
                //商品查询
                binding.product.queryProd();
                break;

            // The check is refused while counting is already under way or while the product view
            // is still adding an item, so repeated presses cannot start two checks.
            case "check":
                //结算，检查订单并展示支付窗口
                if (APPConstance.isCartCounting.get())
                {
                    logger.info("点击结算，结算中忽略本次点击");
                    return;
                }

                // A pending product search would add an item after the order was built, so the
                // press is refused with a tip.
                if (binding.product.isLoading())
                {
                    autoTipForView(getStr(R.string.tip_plu_searching));
                    logger.info("点击结算，添加商品中忽略本次点击");
                    return;
                }

                //副屏自助模式，不检查订单，发送信息给副屏
                if (viewModel.isAssSecSelfMode())
                {
                    // In assistant mode the secondary display runs the check itself. The main
                    // screen only sends a toCheck request and does not set the counting flag.
                    setSecDisplayData(SelfDataVO.builder().toCheck(true).build());
                    return;
                }

                logger.info("点击结算，即将刷新订单");
                //开启刷新更新
                APPConstance.isCartCounting.set(true);

                // The counting flag is set before checkOrder, so any check press during the build
                // is ignored. A built order goes to viewModel.doCheck, and the checked result
                // comes back through cashierUc.orderAfterCheck into showPaymentUI.
                OrderVO order = binding.cartView.checkOrder();
                if (order != null)
                {
                    logger.info("结算订单成功 {}", order.getOrderNo());

                    logger.debug("----------------------------------");
                    logger.debug("----------------------------------");
                    logger.debug("----------------结算---------------");
                    // 订单总优惠信息
                    logger.debug("--------------优惠明细--------------");
                    logger.debug("订单总优惠金额：{}", order.getDiscFee());
                    // 订单商品的优惠信息
                    List<OrderPluSkuVO> skuVOS = order.getProductList();
                    // Debug log of the order discount total and of each line's discount entries,
                    // by type and amount.
                    for (int i = 0; i < skuVOS.size(); i++)
                    {
                        OrderPluSkuVO skuVO = skuVOS.get(i);
                        logger.debug("-------商品{}总优惠金额：{}", (i + 1), skuVO.getDiscFee());
                        List<OrderPluSkuDiscVO> skuDiscVOS = skuVO.getProductDiscList();
                        for (OrderPluSkuDiscVO skuDiscVO : skuDiscVOS)
                        {
                            logger.debug("----------------明细:类型{}，金额：{}", skuDiscVO.getDiscType(), skuDiscVO.getDiscFee());
                        }
                    }
                    logger.debug("----------------------------------");
                    logger.debug("----------------------------------");

                    //校验订单
                    viewModel.doCheck(order, binding.cartView.getTotalInfo());
                }
                else
                {
                    // When no order comes back, the counting flag is reset and any stored
                    // automatic payment code is dropped, so a later check does not pay with it.
                    logger.info("结算订单为空，忽略");
                    APPConstance.isCartCounting.set(false);
                    // Pairs with the auto_pay_code topic, which stores the code before it runs the
                    // check.
                    viewModel.removeAutoPayCode();
                }
                break;

            case "openCashbox":
                //开钱箱
                binding.cartActionView.openCashBox(authVO);
                break;

            case "priceTagPrint":
                //条码标签打印
                new PriceTagDialog(this).show();
                break;

            case "vipRegister":
                //录入会员
                Messenger.getDefault().sendNoMsg("VIP_SIGN_EDIT");
                break;

            //会员注册
            case "vipInsert":
                Messenger.getDefault().sendNoMsg("VIP_SIGN_UP");
                break;

            case "vipService":
                //会员服务
                binding.cartView.marketPlan(authVO);
                break;

            case "vip":
                //会员登录
                binding.cartView.vipSignIn();
                break;


            case "batchPluDisc":
                //整品折
                binding.cartView.batchPluDisc(authVO);
                break;

            case "brandCard":
                //品牌卡
                binding.cartView.brandCardDisc(authVO);
                break;

            case "giveGoods":
                //赠送模式
                binding.cartView.giveMode();
                break;


            case "groupBuySale":
                //团购销售
                binding.cartView.groupBuySale(authVO);
                break;

            case "aptOrder":
                binding.cartView.preOrder(this);
                break;

            case "skuPluDiscQuery":
                //优惠明细
                try
                {
                    // Saves the selected line's PLU code under discSearchCartSelectedPlu for the
                    // discount search dialog and writes a PP log. Failures are ignored.
                    CartPluVO cartPluVO = binding.cartView.getSelectedPlu();
                    if (cartPluVO != null)
                    {
                        SPUtils.getCartInstance().put(
                                "discSearchCartSelectedPlu",
                                cartPluVO.getPluSkuVO().getPluCode()
                        );
                    }
                    BaseApp.getInstance().saveLog("PP", authVO);
                }
                catch (Exception e)
                {
                }
                finally
                {
                    // In finally, so the dialog opens even when saving the PLU code or the log
                    // failed.
                    new PluDiscSearchDialog(this).show();
                }
                break;

            case "transactionQuery":
                //交易查询
                new TradeSearchDialog(this, binding.cartView.canQuickRefund()).show();
                break;

            case "symboSell":
                //拼音销售
                binding.product.showLetterPad();
                break;

            case "printSwitch":
                //打印开关
                Messenger.getDefault().sendNoMsg("SWITCH_PRINTER_ENABLE");
                break;

            case "pointFor":
                //积分兑换
                binding.cartActionView.vipScoreTrade(viewModel.vipVo.get());
                break;

            case "vipStoredValue":
                //会员储值充值
                binding.cartActionView.vipRecharge(viewModel.vipVo.get(), viewModel.focusSeller.get());
                break;

            case "pointQuery":
                //积分查询
                binding.cartActionView.pointQuery();
                break;

            case "balanceQuery":
                //会员卡余额查询
                binding.cartActionView.balanceQuery();
                break;

            case "rechargeQuery":
                //充值查询
                binding.cartActionView.rechargeQuery(viewModel.vipVo.get());
                break;

            case "pointExchangeQuery":
                //积分兑换查询
                new VipScoreTradeQueryDialog(this).show();
                break;

            case "vasItem":
                //增值服务
                new VasDialog(this, viewModel.vipVo.get(), authVO).show();
                break;

            case "downloadData":
                // The DD log records the authorizer. The dialog's completion callback sends
                // CONFIG_CHANGED, which runs onConfigChanged through the listener in initListener.
                BaseApp.getInstance().saveLog("DD", authVO);
                //数据下载
                new DownloadDataDialog(this, () -> Messenger.getDefault().sendNoMsg("CONFIG_CHANGED"));
                break;

            case "reprintGiveTicket":
                //赠单重打
                binding.cartActionView.reprintGiveTicket(this);
                break;

            // All three bank codes go to one handler, which receives the action code.
            case "bc-ys":
            case "icbc-jw":
            case "abc-chase":
                //银行业务
                binding.cartActionView.bankBusiness(action);
                break;

        }
    }

    /**
     * UI是否正在结算<br>
     */
    public boolean inChecking()
    {
        // Not a pure query: every call also pushes the checking state into the cart and product
        // views. Calling it therefore keeps those views in step.
        boolean checking = viewModel.inChecking();
        if (binding != null)
        {
            binding.cartView.setChecking(checking);
            binding.product.setChecking(checking);
        }

        // Comes from viewModel.inChecking, and the bound views only follow it.
        return checking;
    }

    /**
     * 恢复购物车，检查
     * <p>
     * 1. 如果存在上一个购物车信息，则设置到收银页面
     */
    private void checkLastCart()
    {
        // Waits 400 ms and then asks the cart view to read the saved cart. This subscription is
        // not added through viewModel.addSubscribe.
        Single.just("1")
                .delay(400, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformerSingle())
                .subscribe(o -> {

                    // After the saved cart is loaded, the paying flag is set from the view model's
                    // own state and the action buttons and counter are set to match.
                    binding.cartView.readLastCart((scuess, msg) -> {
                        //显示支付信息(收款与继续商品)
                        viewModel.paying.set(viewModel.isPaying());

                        //显示操作按钮
                        checkActionViewVisible();

                        viewModel.autoCheckActionBarVisible();
                    });
                });
    }

    /**
     * 检查操作界面是否可以，用来决定是购物车还是结算UI
     */
    private void checkActionViewVisible()
    {
        // The cart action bar is visible exactly when the counter is not shown.
        checkActionViewVisible(!inChecking());
    }

    /**
     * 检查操作界面是否可以
     *
     * @param visible 是否可见（购物车有效）
     */
    private void checkActionViewVisible(boolean visible)
    {
        // Outside original-route refund mode, showCounter is set to the opposite of visible. In
        // that mode the counter is left alone, because the refund dialog is used instead. The
        // action bar visibility is always set, and exceptions are only logged.
        try
        {
            //原路退不展示收银台
            if (viewModel.isRefundOriginal())
            {
                logger.debug("原路退不展示收银台");
            }
            else
            {
                logger.debug("showCounter设置为 8");
                // Example: checkActionViewVisible(false) while paying gives showCounter true and
                // hides the cart actions.
                viewModel.showCounter.set(!visible);
            }
            //购物车只显示可见
            binding.cartActionView.setVisible(visible);

        }
        catch (Exception e)
        {
            logger.warn("收银页面功能区显示隐藏异常", e);
        }
    }

    /**
     * 配置发生改变，刷新当前页面
     */
    @Override
    public void onConfigChanged()
    {
        // Runs initUI and the view refreshes first and initHardware last, so the hardware flags
        // and keypadMode come from the new configuration.
        super.onConfigChanged();

        initUI();

        viewModel.onConfigChanged();

        binding.product.onConfigChanged();

        binding.titleBar.onConfigChanged();

        binding.vipBar.onConfigChanged();

        Formatter.onConfigChanged();

        StrPrivacyTool.resetConfig();

        // initHardware starts a new 1 s delayed pass each time, so the readers are initialised
        // again and the watchers registered again.
        initHardware();
    }

    //-------------------------

    private void keyUpOrDown(int code)
    {
        // During checkout the key is wrapped in a synthetic ACTION_UP KeyEvent for the checkout
        // view. Otherwise only DPAD_UP and DPAD_DOWN move the cart selection, and other codes are
        // ignored.
        if (inChecking())
        {
            logger.debug("键盘上下键交给收银台");
            // The checkout view receives it as a key-up, even when a key-down triggered this call.
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_UP, code);
            binding.orderCheck.onKeyUp(code, keyEvent);
        }
        else
        {
            logger.debug("键盘上下键交给购物车");
            //移动购物车选中项
            if (code == KeyEvent.KEYCODE_DPAD_UP)
            {
                binding.cartView.onKeyUp();
            }
            else if (code == KeyEvent.KEYCODE_DPAD_DOWN)
            {
                binding.cartView.onKeyDown();
            }
        }
    }

    private void keyLeftOrRight(int code)
    {
        // Left and right are ignored outside checkout.
        if (inChecking())
        {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_UP, code);
            binding.orderCheck.onKeyUp(code, keyEvent);
        }
    }


    //-------------------------
    @Override
    public void keyUp()
    {
        // keyUpOrDown compares the code with KEYCODE_DPAD_UP and KEYCODE_DPAD_DOWN.
        super.keyUp();
        //KeyCode：  19
        keyUpOrDown(KeyEvent.KEYCODE_DPAD_UP);
    }

    @Override
    public void keyDown()
    {
        // Same path as keyUp, with the down key.
        super.keyDown();

        //KeyCode：  20
        keyUpOrDown(KeyEvent.KEYCODE_DPAD_DOWN);
    }


    @Override
    public void keyLeft()
    {
        super.keyLeft();
        // Left and right reach the checkout view only, through keyLeftOrRight.
        keyLeftOrRight(KeyEvent.KEYCODE_DPAD_LEFT);
    }

    @Override
    public void keyRight()
    {
        super.keyRight();
        keyLeftOrRight(KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    /**
     * The cart is paged only outside checkout.
     */
    @Override
    public void pageUp()
    {
        super.pageUp();
        if (!inChecking())
        {
            binding.cartView.pageScroll(true);
        }
    }

    @Override
    public void pageDown()
    {
        super.pageDown();
        if (!inChecking())
        {
            binding.cartView.pageScroll(false);
        }
    }

    /**
     * Exceptions are swallowed, so a back press never crashes the page.
     */
    @Override
    public void keyBack()
    {
        try
        {
            // During checkout, back goes to the checkout view's short-back handling. Outside
            // checkout it only closes the more-actions panel.
            if (inChecking())
            {
                //结算中，返回交给收银台处理
                binding.orderCheck.keyShortBackClick();
            }
            else
            {
                //其他页面，点击返回，取消快捷按钮面板
                viewModel.hideActionMoreView();
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Runs on both gain and loss of focus, because hasFocus is not read. During checkout focus is
     * left alone. Otherwise an open VIP sign-in view gets focus first, then the cart input in
     * keypad mode or the product input.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        if (inChecking())
        {
            return;
        }

        //注册会员录入完毕
        if (binding.vipSignView.isShowing())
        {
            binding.vipSignView.focusEditInput();
        }
        else
        {
            // keypadMode decides which input field gets keys and focus, here and in the key
            // handlers.
            if (keypadMode)
            {
                binding.cartView.focusEditInput();
            }
            else
            {
                binding.product.focusEditInput();
            }
        }

    }


    //----------------------------------收银页按键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Key-downs are routed in order: VIP sign-in view, checkout view, then the cart input in
        // keypad mode or the product input. Every path in the try block returns true, so the
        // system sees the key only when an exception passes it to super.
        try
        {
            // 清除快捷键操作
            cancelDelayCheckKeyShort();

            //会员录入界面显示中，交给会员录入处理
            if (binding.vipSignView.isShowing())
            {
                binding.vipSignView.onKeyDown(keyCode, event);
                return true;
            }

            //=========记录按键日志===========
            if (APPConstance.DEFAULT.LOG_KEY_ENVENT)
            {
                logger.info("收银区域接收到 onKeyDown {}={}", keyCode, KeypadAction.getKeyNameByAndroidCode(keyCode));
            }

            // During checkout the checkout view takes every key-down.
            if (inChecking())
            {
                binding.orderCheck.onKeyDown(keyCode, event);
                return true;
            }

            // The cart or product view decides what each key does.
            if (keypadMode)
            {
                binding.cartView.onKeyDown(keyCode, event);
            }
            else
            {
                binding.product.onKeyDown(keyCode, event);
            }
            // Returning true consumes the key, so default handling never runs here.
            return true;
        }
        catch (Exception e)
        {
            logger.error("收银页处理KeyDn异常", e);
            if (APPConstance.DEFAULT.LOG_KEY_ENVENT)
            {
                logger.info("收银区域接收到 onKeyDown {}={}，继续传递", keyCode, KeypadAction.getKeyNameByAndroidCode(keyCode));
            }
            // Only an exception lets the key reach the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Key-ups follow the same order as key-downs with two checks in front.
        // KeypadAction.ignoreLeftRight returning 3 goes home. When ignoreKeyShort is off, a key
        // bound to an action that MergeSameAction maps to return runs keyBack. Shortcut detection
        // runs only after the cart or product view has handled the key.
        try
        {
            // 清除快捷键操作
            cancelDelayCheckKeyShort();

            //会员录入界面显示中，交给会员录入处理
            if (binding.vipSignView.isShowing())
            {
                binding.vipSignView.onKeyUp(keyCode, event);
                return true;
            }

            //=========记录按键日志===========
            if (APPConstance.DEFAULT.LOG_KEY_ENVENT)
            {
                logger.info("收银区域接收到 onKeyUp {}={}", keyCode, KeypadAction.getKeyNameByAndroidCode(keyCode));
            }

            // Only the result 3 is acted on. Any other value lets the key go on.
            int ignoreInter = KeypadAction.ignoreLeftRight(keyCode);
            if (3 == ignoreInter)
            {
                //返回首页
                backToHome();
                return true;
            }
            else
            {
                if (!ignoreKeyShort)
                {
                    //绑定为返回的按键执行返回
                    String keyAction = KeypadAction.getKeyBindAction(keyCode);
                    // Key-bound return actions go through keyBack rather than onBackPressed.
                    if (!TextUtils.isEmpty(keyAction) && "return".equals(ActionName.MergeSameAction(keyAction)))
                    {
                        keyBack();
                        return true;
                    }
                }
            }

            // During checkout the key is passed on and shortcut detection is skipped.
            if (inChecking())
            {
                binding.orderCheck.onKeyUp(keyCode, event);
                return true;
            }

            if (keypadMode)
            {
                binding.cartView.onKeyUp(keyCode, event);
            }
            else
            {
                binding.product.onKeyUp(keyCode, event);
            }

            //==========检测按键是否是快捷键指令==========
            checkKeyIsShortAction(keyCode);

            // Every path in the try block consumes the key-up.
            return true;
        }
        catch (Exception e)
        {
            logger.error("收银页处理KeyUp异常", e);
            if (APPConstance.DEFAULT.LOG_KEY_ENVENT)
            {
                logger.info("收银区域接收到 onKeyUp {}={}，继续传递", keyCode, KeypadAction.getKeyNameByAndroidCode(keyCode));
            }
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onResume()
    {
        // Each resume closes every other activity, hides the soft keyboard, resets the privacy
        // settings, writes an IS log and initialises the printer again.
        super.onResume();
        //关闭其他页面
        AppManager.getAppManager().finishAllActivity(CashierActivity.this);
        //隐藏键盘
        hideSoftInput(this);
        //重置隐私配置
        StrPrivacyTool.resetConfig();
        //提交日志
        BaseApp.getInstance().saveLog("IS", null);
        //打印机
        Printer.getPrinter().initial();

        // The Bluetooth permission check is skipped while bleAuthing is set, which happens after
        // the user was sent to the app settings page.
        if (!bleAuthing)
        {
            checkBlePermission();
        }
    }

    /**
     * Left empty without calling super, so the system back action does not close the cashier. The
     * return action and bound keys use keyBack or backToHome instead.
     */
    @Override
    public void onBackPressed()
    {
    }

    /**
     * 回退到首页
     */
    private void backToHome()
    {
        //购物车为空时，确认后回退首页
        if (binding.cartView.isListEmpty())
        {
            // Leaving is offered only with an empty cart, and the confirm button sends
            // FINISH_CASHIER_ACTIVITY, whose handler unregisters the topics and opens the home
            // page. A cart with items shows a tip: cancel checkout first if checking, otherwise
            // save the cart first.
            new TestConfirmDialog(CashierActivity.this, getStr(R.string.tip), getStr(R.string.back_home),
                    getStr(R.string.confirm), getStr(R.string.back), () -> {
                // 关闭收银页
                Messenger.getDefault().sendNoMsg("FINISH_CASHIER_ACTIVITY");
            }).show(CashierActivity.this);
        }
        //结算中，提示先取消结算
        else if (inChecking())
        {
            // Checked only when the cart is not empty, so the empty-cart confirmation takes
            // priority.
            autoTipForView(getStr(R.string.tip_finish_cancel_first));
        }
        else
        {
            autoTipForView(getStr(R.string.tip_save_first));
        }
    }

    /**
     * 回到购物车
     */
    private void backToCart()
    {
        //结束结算
        APPConstance.isCartCounting.set(false);

        //副屏辅助自助模式
        if (viewModel.isAssSecSelfMode())
        {
            //回到副屏购物车
            if (viewModel.isSecSelfInPayPage())
            {
                // In assistant mode, when the secondary display is on its pay page it is told to
                // go back to its cart, and the main screen waits for the backToCart reply handled
                // in showSecDisplayData. Otherwise the secondary display is sent back to its cart
                // and the main screen resets itself at once.
                setSecDisplayData(SelfDataVO.builder().backToCart(true).build());
            }
            else
            {
                // The main screen input is cleared and the counter hidden here, because no reply
                // will come.
                SecDisplayManager.getInstance().backToSelfCart();

                //重置主屏
                binding.product.clearInput();
                logger.debug("showCounter设置为false 2");
                viewModel.showCounter.set(false);
            }
        }
        else
        {
            // In normal mode the cart is shown again first, and the input is cleared, the counter
            // hidden and original quantities shown only in its callback.
            binding.cartView.showCartWhenReshow((suc, msg) -> {
                //再次设置回购物车
                binding.product.clearInput();
                logger.debug("showCounter设置为false 3");
                viewModel.showCounter.set(false);
                binding.cartView.showOriQty(true);
            });
        }
    }

    @Override
    public void checkNetwork()
    {
        // The result comes back on NET_CONNECT_CHECK_RESULT, which initListener shows in a
        // TestConfirmDialog.
        autoTipForView(getStr(R.string.tip_net_checking));
        Messenger.getDefault().sendNoMsg("NET_CONNECT_CHECK");
    }

    @Override
    protected void onDestroy()
    {
        // The cart scene and training mode are reset before the base class tears down.
        BaseApp.getInstance().cartSceneChanged(null);
        AppLife.getInstance().setTrainMode(false);

        super.onDestroy();

        // After super.onDestroy, the secondary display service is put on holdingPage, and the card
        // reader, scale and image reader are released.
        BaseApp.getSecDisplayService().holdingPage();

        //释放刷卡、电子秤、图像识别
        CardReader.getReader().destroy();
        EscaleBase.getEScale().destroy();
        PicReaderBase.getReader().destroy();

        // The static counting flag outlives this activity, so the callback is removed and the
        // field set to null.
        if (cartCountingCallback != null)
        {
            APPConstance.isCartCounting.removeOnPropertyChangedCallback(cartCountingCallback);
            cartCountingCallback = null;
        }
    }

    @Override
    protected int initContentView(Bundle savedInstanceState)
    {
        return R.layout.activity_cashier;
    }

    @Override
    protected int initVariableId()
    {
        return 60;
    }

    //================================================================
    //================================================================
    //================================================================


    /**
     * 显示更多动作
     */
    private void lyActionMoreVisible(CartActionViewModel actionViewModel)
    {
        //重置面板
        binding.lyActionMoreContainer.removeAllViews();

        // The container is emptied on every toggle. Closing therefore leaves it empty, and opening
        // fills it with a newly inflated 3-column panel bound to the action view model.
        if (actionViewModel.showActionMore.get())
        {
            //展开面板
            ViewCartActionMoreBinding moreActionBinding =
                    ViewCartActionMoreBinding.inflate(LayoutInflater.from(CashierActivity.this));
            moreActionBinding.setViewModel(actionViewModel);
            //设置为3列
            moreActionBinding.recyclerView.setLayoutManager(new GridLayoutManager(CashierActivity.this, 3));

            View rootView = moreActionBinding.getRoot();
            // The panel root can take focus in touch mode.
            rootView.setFocusableInTouchMode(true);
            //右侧留白
            int paddingRight = SPUtils.getConfigInstance().getInt("ACTION_MORE_MARGIN_RIGHT");

            // Right padding comes from the ACTION_MORE_MARGIN_RIGHT config preference and is
            // applied to the container, not the panel.
            binding.lyActionMoreContainer.setPadding(0, 0, paddingRight, 0);
            binding.lyActionMoreContainer.addView(rootView);
        }
    }

    //提示与加载框回调
    public final NoticeListener noticeTipHelper = new NoticeListener()
    {
        @Override
        public void showTip(APPConstance.NoticeIcon noticeIcon, String msg)
        {
            // The icon and message are passed to autoTipForView in swapped order, message first.
            autoTipForView(msg, noticeIcon);
        }

        @Override
        public void showDialog(String msg)
        {
            // The cart, action and product view models all share this listener, so their loading
            // calls end in the in-page loader of showDialog and dismissDialog.
            viewModel.showDialog(msg);
        }

        @Override
        public void dismissDialog()
        {
            viewModel.dismissDialog();
        }
    };

    /**
     * 恢复结算页面，如果有未处理完成的单据，恢复
     */
    private void restoreChecking()
    {
        //检查当前挂起的订单
        final OrderVO unpaidOrder = BaseApp.getInstance().getPausedOrder();
        // Runs when the cart reports CART_LOADED. A paused order restores checkout only when the
        // cart still holds items, and the order is checked again first.
        if (unpaidOrder != null && !binding.cartView.isListEmpty())
        {
            //重新检查订单有效性
            viewModel.checkOrderWhenResolve(unpaidOrder, (suc, msg) -> {
                logger.debug("恢复订单检查结果{}", suc);
                if (suc)
                {
                    // A valid order goes straight to the payment UI.
                    showPaymentUI(unpaidOrder);
                }
                else
                {
                    // An invalid order is dropped everywhere: the current single-paid order, the
                    // cached order preferences and the cart order.
                    BaseApp.getInstance().orderSinglePaid(null);
                    SPUtils.getOrderInstance().clear();

                    //清理购物车
                    binding.cartView.doCancelOrder();
                }
            });
        }
        else
        {
            //清除缓存的订单
            SPUtils.getOrderInstance().clear();

            // With nothing to restore, PAYING false is broadcast and the counter is hidden
            // according to the current checking state.
            Messenger.getDefault().send(false, "PAYING");

            checkActionViewVisible();
        }
    }

    /**
     * 呼出结算界面
     */
    private void showPaymentUI(OrderVO orderVO)
    {
        // Set before the null check, so a null order also clears AppCons.uniOrder.
        // showSecDisplayData compares incoming orders against this reference.
        // AppCons.bankCardPayParam is cleared next, so no card parameter from an earlier payment
        // carries over.
        AppCons.uniOrder = orderVO;
        if (orderVO == null) return;
        //=====银行卡参数=======
        AppCons.bankCardPayParam = null;

        //原路退界面：原单不存在时提示不可退
        if (Consts.RefundTypeEnum.RORIGIN_REFUND == viewModel.refundType.get())
        {
            // Original-route refund needs the refund's source order. Without one, an error tip is
            // shown and no counter or dialog opens.
            OrderVO refOrder = binding.cartView.getFocusRefundOrderVO();

            if (refOrder == null)
            {
                autoTipForView(getStr(R.string.tip_order_none_cant_refund), APPConstance.NoticeIcon.ERR);
                return;
            }

            //显示原路退dialog
            super.dismissDialog(refundOriginalDialog);
            // Any earlier refund dialog is dismissed through the base dismissDialog before a new
            // one is made. The callbacks route the bank refund, the done dialog, continuing to the
            // normal counter, and closing back to the cart.
            refundOriginalDialog = new RefundOriginalDialog(this, orderVO,
                    refOrder,
                    new RefundOriginalDialog.OnConfirmListener()
                    {
                        @Override
                        public void doBankRefund(OrderVO refundOrder, OrderPayVO specPay)
                        {
                            //银行卡原路退
                            startBankRefundForOriRef(refundOrder, specPay);
                        }

                        @Override
                        public void onDeal(OrderVO dealOrder)
                        {
                            //显示交易完成
                            showOrderDeal(dealOrder);

                            logger.debug("开始播报");
                            SZAudio.playPaid(orderVO, false, true, orderVO.getDiscFee(), orderVO.getActualFee());
                        }

                        @Override
                        public void onContinue(OrderVO continueOrder)
                        {
                            // Continuing to the normal counter sets the counting flag again,
                            // because showCounter does not set it.
                            APPConstance.isCartCounting.set(true);
                            showCounter(continueOrder);
                        }

                        @Override
                        public void onDismiss()
                        {
                            // Closing the dialog returns to the cart, clears the card parameter
                            // and resets the refund pay view model, which ends the refund flow.
                            backToCart();
                            AppCons.bankCardPayParam = null;

                            //删除payModel
                            if (payAndRefViewModelForOriRef != null)
                            {
                                // reset is called before the reference is dropped.
                                payAndRefViewModelForOriRef.reset();
                                payAndRefViewModelForOriRef = null;
                            }
                        }

                        @Override
                        public void onErr(String msg)
                        {
                            autoTipForView(msg, APPConstance.NoticeIcon.ERR);
                        }

                    }
            );
            refundOriginalDialog.show();
        }
        else
        {
            showCounter(orderVO);
        }
    }

    private void showCounter(OrderVO orderVO)
    {
        // A null order is ignored. Otherwise showCounter clears refundOriginalDialog, so any later
        // original-refund bank result is ignored by handleBankResult.
        logger.info("展示收银台showCounter");
        if (orderVO == null) return;

        refundOriginalDialog = null;

        //自动刷脸，实付金额大于0时显示刷脸支付
        if (APPConstance.faceSignAuto && MathUtil.mt(orderVO.getActualFee(), BigDecimal.ZERO))
        {
            // When automatic face sign is on and the actual fee passes the MathUtil.mt test
            // against zero, ABCP_FACE_PREVIEW is stored and face pay is shown on the secondary
            // display after 500 ms.
            SPUtils.getOrderInstance().put("ABCP_FACE_PREVIEW", true);

            // This timer is not added through viewModel.addSubscribe.
            Single.timer(500, TimeUnit.MILLISECONDS)
                    .subscribe(aLong -> {
                        BaseApp.getSecDisplayService().showFacePay(false);
                    });
        }

        //副屏辅助自助模式，收款交给副屏处理，并隐藏结算按钮
        if (viewModel.isAssSecSelfMode())
        {
            // In assistant mode the secondary display takes the payment, so the main screen only
            // updates the action bar and does not send order info or record the order.
            logger.info("展示收银台:辅助模式");

            //屏蔽结算按钮
            checkActionViewVisible();
        }
        else
        {
            if (viewModel.isTakeOverSecSelfMode())
            {
                // In takeover mode the main screen takes over payment and sets paying. In normal
                // mode face login is hidden on the secondary display and any automatic payment
                // code is saved. Both modes then send the order to the secondary display and
                // record it as the current single-paid order.
                logger.info("展示收银台:接管模式");

                //副屏转主屏结算
                viewModel.setPaying(true);
            }
            else
            {
                // saveAutoPayCode runs only in normal mode.
                logger.info("展示收银台");
                //副屏：关闭人脸识别显示
                BaseApp.getSecDisplayService().hideFaceLogin();

                //保存自动付款码
                viewModel.saveAutoPayCode();
            }
            //发给副屏更新
            BaseApp.getSecDisplayService().sendOrderInfo(orderVO);

            //记录当前订单
            BaseApp.getInstance().orderSinglePaid(orderVO);
        }

        //显示支付收银台
        binding.orderCheck.setOrderVO(getPayViewModel(true), orderVO);
        // A fresh PayAndRefundViewModel is made for every counter. When the counter is already
        // shown, showOrderHideCounter is called instead of setting showCounter again.
        if (viewModel.showCounter.get())
        {
            viewModel.showOrderHideCounter();
        }
        else
        {
            //显示结算
            viewModel.showCounter.set(true);
        }
        //结算隐藏原数量
        binding.cartView.showOriQty(false);
    }

    /**
     * 订单完成页面
     */
    private void showOrderDeal(OrderVO orderVO)
    {
        logger.info("准备弹出交易完成 cashierActivity");
        // Closing the dialog starts the next order.
        PaidDealDialog payInfoDialog = new PaidDealDialog(this, orderVO);

        payInfoDialog.addListener(new PaidDealDialog.OnConfirmListener()
        {
            @Override
            public void onDismiss()
            {
                //清理现场，显示下一单
                startNextOrder();
            }

            // On a scan, the listener is removed before the dialog is dismissed. The
            // ORDER_DONE_START_NEXT_WITH_CODE handler then runs startNextOrder itself and passes
            // the code on.
            @Override
            public void onScanCode(String code)
            {
                //移除事件，关闭弹窗
                payInfoDialog.removeListenerAndDismiss();

                //扫码继续
                Messenger.getDefault().send(code, "ORDER_DONE_START_NEXT_WITH_CODE");
            }
        });
        // The dialog is shown after its listener is attached.
        payInfoDialog.show();
    }

    /**
     * 创建ViewModel
     *
     * @param isClone true=新建实例，false=从ViewModelProvider获取
     */
    private PayAndRefundViewModel getPayViewModel(boolean isClone)
    {
        // isClone true builds a new instance that the provider does not hold, so the caller owns
        // it and must reset it, as the original-refund code does with payAndRefViewModelForOriRef.
        // isClone false returns the provider's shared instance.
        PayAndRefundViewModel ins_payAndRefViewModel;

        if (isClone)
        {
            // Created from the application, not from this activity.
            ins_payAndRefViewModel = new PayAndRefundViewModel(BaseApp.getInstance());
        }
        else
        {
            // Fetched from the provider, so repeated calls return the same instance.
            ins_payAndRefViewModel = modelProvider.get(PayAndRefundViewModel.class);
        }

        //绑定权限验证
        ins_payAndRefViewModel.init(action -> doAction(action.value));

        return ins_payAndRefViewModel;
    }

    /**
     * 中行未知结果
     */
    private void bocBankPayUnknown(String msg, int reqCode)
    {
        logger.info("中行交易结果未知：询问是否查询");
        // A null message falls back to the standard unknown-result text. On confirm, the
        // latest-trade query URL from the view model is sent through an external intent, and the
        // result returns with reqCode into handleBankResult.
        String tmpMsg = msg == null ? getStr(R.string.tran_result_unknown_pda_abc_bank) : msg;
        new ConfirmDialog(this,
                getStr(R.string.tran_result_unknown),
                tmpMsg,
                getString(R.string.query),
                getString(R.string.back),
                false, false,
                new ConfirmDialog.OnConfirmListener()
                {
                    @Override
                    public void doConfirm()
                    {
                        try
                        {
                            //启动中行交易查询
                            Intent athIntent = new Intent("android.sssoft.schemeurl.activity");
                            String urlParam = viewModel.getQueryLatestTradeParamStr();
                            logger.info("开始中行交易查询，参数={}", urlParam);
                            athIntent.setData(Uri.parse(urlParam));
                            // When no installed activity can handle the intent, a notice is shown
                            // and the card parameter is cleared, ending the card flow.
                            if (athIntent.resolveActivity(getPackageManager()) == null)
                            {
                                showNoticeDialog(getStr(R.string.bank_no_server_desc));
                                AppCons.bankCardPayParam = null;
                                return;
                            }

                            // reqCode decides which branch of handleBankResult receives the query
                            // result.
                            startActivityForResult(athIntent, reqCode);
                        }
                        catch (Exception e)
                        {
                            logger.error("开始中行交易查询时异常", e);
                        }
                    }

                    @Override
                    public void doCancel()
                    {
                        logger.info("中行交易查询：用户点击取消");
                    }
                }
        ).show();
    }

    private void bocBankRefUnknown(int reqCode)
    {
        logger.info("中行原路退交易结果未知：询问是否查询");
        // The query result returns with request code BOC_TRADE_QUERY_ORI_REFUND to the original-refund branch.
        new ConfirmDialog(this,
                getStr(R.string.ref_result_unknown),
                getStr(R.string.ref_result_unknown_by_bank),
                getString(R.string.query),
                getString(R.string.back),
                true, false, new ConfirmDialog.OnConfirmListener()
        {
            @Override
            public void doConfirm()
            {
                try
                {
                    //启动中行交易查询
                    Intent athIntent = new Intent("android.sssoft.schemeurl.activity");
                    // The query uses the same latest-trade parameter string as bocBankPayUnknown.
                    String urlParam = viewModel.getQueryLatestTradeParamStr();
                    logger.info("开始中行退款结果查询，参数={}", urlParam);
                    athIntent.setData(Uri.parse(urlParam));
                    // With no handler installed, the card parameter is cleared just as in the pay
                    // path.
                    if (athIntent.resolveActivity(getPackageManager()) == null)
                    {
                        showNoticeDialog(getStr(R.string.bank_no_server_desc));
                        AppCons.bankCardPayParam = null;
                        return;
                    }

                    startActivityForResult(athIntent, reqCode);
                }
                catch (Exception e)
                {
                    logger.error("开始中行退款结果查询时异常", e);
                }
            }

            @Override
            public void doCancel()
            {
                logger.info("中行退款结果查询：用户点击取消");
            }
        }).show();
    }

    /**
     * Needs AppCons.bankCardPayParam to be set first. Without it a retry tip is shown. Only BOC
     * pay codes start anything: the URL built by the checkout view model is sent through an
     * external intent, and other pay codes do nothing.
     */
    private void bankCardPay()
    {
        try
        {
            //银行刷卡
            if (AppCons.bankCardPayParam == null)
            {
                // A missing parameter shows a retry warning and nothing is started.
                autoTipForView(APPConstance.NoticeIcon.WARN, getStr(R.string.got_failed_retry));
                return;
            }
            logger.info("开始银行刷卡交易，参数：{}", GsonUtil.toStr(AppCons.bankCardPayParam));
            // The pay code in the shared parameter picks the bank channel.
            if (APPConstance.isBocBankPosPay(AppCons.bankCardPayParam.getPaycode()))
            {
                Intent biniIntent = new Intent("android.sssoft.schemeurl.activity");
                // The pay URL comes from the checkout view's view model, so that view model must
                // already be bound.
                biniIntent.setData(Uri.parse(binding.orderCheck.viewModel.getBocBankPayParamStr()));
                if (biniIntent.resolveActivity(getPackageManager()) == null)
                {
                    showNoticeDialog(getStr(R.string.bank_no_server_desc));
                    AppCons.bankCardPayParam = null;
                    return;
                }

                // BOC_SWIPE_PAY is routed to the checkout branch of handleBankResult.
                startActivityForResult(biniIntent, APPConstance.BANK_PAY_REQUEST_CODE.BOC_SWIPE_PAY);
            }
        }
        catch (Exception e)
        {
            logger.error("开始中行刷卡支付时异常", e);
        }
    }

    /**
     * 检查是否是蓝牙打印
     */
    private boolean isBluePrinter()
    {
        // Reads defPrinter from the device configuration on every call, so a configuration change
        // takes effect at once.
        final String printerCode = BaseApp.getInstance().getDevConfig().getConf("defPrinter");
        return "bluetoothPrinter".equalsIgnoreCase(printerCode);
    }

    /**
     * Set to true when the user is sent to the app settings page for Bluetooth permissions. While
     * true, onResume skips checkBlePermission. startBleAuth sets it back to false.
     */
    private boolean bleAuthing = false;

    /**
     * 检测蓝牙权限
     */
    private void checkBlePermission()
    {
        // Runs only when the default printer is Bluetooth. On Android 12 (API S) and later, any
        // missing permission in BLE_PERMS stores BLE_AUTH_PASSED as false and offers to request
        // them. Otherwise BLE_AUTH_PASSED is stored as true.
        if (isBluePrinter())
        {
            // Before Android 12 the permissions are treated as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                logger.info("开始检查蓝牙权限...");
                //判断是否是拒绝状态
                if (isNegativedBlePerms())
                {
                    //未授权
                    SPUtils.getConfigInstance().put("BLE_AUTH_PASSED", false);
                    new ConfirmDialog(this,
                            null,
                            getString(R.string.tip_ble_notice),
                            getString(R.string.start_auth),
                            getString(R.string.refuse),
                            true, false,
                            new ConfirmDialog.OnConfirmListener()
                            {
                                @Override
                                public void doConfirm()
                                {
                                    startBleAuth();
                                }

                                @Override
                                public void doCancel()
                                {
                                }
                            }).show();
                }
                else
                {
                    // Every permission is already granted.
                    SPUtils.getConfigInstance().put("BLE_AUTH_PASSED", true);
                }
            }
            else
            {
                //默认授权
                logger.debug("版本<12，默认通过蓝牙权限");
                SPUtils.getConfigInstance().put("BLE_AUTH_PASSED", true);
            }
        }
    }

    /**
     * Request code matched in onActivityResult for the system request to turn Bluetooth on.
     */
    private final int REQUEST_ENABLE_BT = 1410;

    /**
     * 开启蓝牙
     *
     * @return true=已经打开
     */
    private boolean startBle()
    {
        // Returns true only when the adapter is already on. Otherwise it asks the system to turn
        // it on and returns false, and the outcome arrives later in onActivityResult under
        // REQUEST_ENABLE_BT.
        boolean suc = false;
        BluetoothAdapter bluetoothAdapter = BluetoothUtil.getDefaultAdapter();
        // Uses the adapter from BluetoothUtil.getDefaultAdapter.
        if (!bluetoothAdapter.isEnabled())
        {
            //开启蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_ENABLE_BT);//打开系统弹出对话框请求打开蓝牙
        }
        else
        {
            suc = true;
        }
        return suc;
    }

    private void startBleAuth()
    {
        // Requests every permission in BLE_PERMS. The subscriber gets a single granted-or-not
        // value. When it is false, a dialog can send the user to the app details settings page,
        // and bleAuthing is set so onResume does not ask again.
        bleAuthing = false;
        //授权
        new RxPermissions(this)
                .request(APPConstance.DEFAULT.BLE_PERMS)
                .subscribe(hasAuth -> {
                    // hasAuth covers all requested permissions together.
                    if (!hasAuth)
                    {
                        logger.error("缺少蓝牙权限");
                        //提示到授权页面去打开
                        new ConfirmDialog(this,
                                null,
                                getString(R.string.tip_no_auth_ble),
                                getString(R.string.to_setting),
                                getString(R.string.ignore),
                                true,
                                new ConfirmDialog.OnConfirmListener()
                                {
                                    @Override
                                    public void doConfirm()
                                    {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.parse("package:" + getPackageName()));
                                        startActivity(intent);
                                        // Set after the settings page is started, so the resume
                                        // when the user comes back skips the permission check.
                                        bleAuthing = true;
                                    }

                                    @Override
                                    public void doCancel()
                                    {
                                    }
                                }
                        ).show();
                    }
                    else
                    {
                        logger.debug("授权通过");
                    }
                });
    }

    /**
     * 蓝牙权限是否是拒绝的
     *
     * @return true=拒绝
     */
    private boolean isNegativedBlePerms()
    {
        // Returns true as soon as one permission in BLE_PERMS is not granted. Returns false when
        // all are granted or the list is empty.
        RxPermissions rxPermissions = new RxPermissions(this);
        for (String permission : APPConstance.DEFAULT.BLE_PERMS)
        {
            // One missing permission is enough to count as refused.
            if (!rxPermissions.isGranted(permission))
            {
                return true;
            }
        }
        // Reached only when every permission in BLE_PERMS is granted.
        return false;
    }

    @Override
    public void showDialog(Context context, String msg)
    {
        // Loading is shown in the page's own loadView and the showLoading flag rather than in a
        // separate dialog. The message text is set before the view is shown.
        viewModel.showLoading.set(true);
        binding.loadView.setText(msg);
        binding.loadView.show();
    }

    @Override
    public void dismissDialog(BaseDialog dialog)
    {
        // Hides the in-page loader, then lets the base class dismiss the given dialog. When no
        // checkout is counting, focus goes back to the product input in a post.
        viewModel.showLoading.set(false);
        binding.loadView.dismiss();
        super.dismissDialog(dialog);
        //关闭loading后，非结算中把焦点放回商品输入框
        if (!APPConstance.isCartCounting.get())
        {
            // Posted so the focus is requested after the dismiss has been handled.
            binding.product.post(() -> binding.product.focusEditInput());
        }
    }

    // =====================================
    //自助收银、接管、副屏显示数据
    // =====================================

    private void showSecDisplayData(SelfDataVO selfDataVO)
    {
        try
        {

            // Only takeover or assistant modes accept secondary display data, and null data is
            // ignored. The work is done on the UI thread, because these updates come from the
            // secondary display over Messenger.
            if (viewModel.isTakeOverSecSelfMode() || viewModel.isAssSecSelfMode())
            {
                // Returns before any UI work is scheduled.
                if (selfDataVO == null) return;
                // The checks run in a fixed order: order done, cancel, back to cart, result
                // string, paying state. The first one that matches handles the message and
                // returns. Only data with none of these flags updates the cart and possibly the
                // counter.
                runOnUiThread(() -> {
                    logger.debug("收到副屏自助信息：{}", GsonUtil.toStr(selfDataVO));

                    //交易完成
                    if (selfDataVO.isOrderDeal())
                    {
                        // Order done leaves assistant mode, hides the counter and cancels the cart
                        // order before the buttons are restored.
                        logger.debug("收到副屏自助信息：交易完成");
                        viewModel.exitAssSecSelfMode();
                        viewModel.hideCounter();
                        binding.cartView.doCancelOrder();

                        //非支付中
                        checkActionViewVisible();
                        return;
                    }

                    //交易取消
                    if (selfDataVO.isCancelOrder())
                    {
                        // Cancel does the same as order done but stays in assistant mode.
                        logger.debug("收到副屏自助信息：交易取消");
                        viewModel.hideCounter();
                        binding.cartView.doCancelOrder();
                        //非支付中
                        checkActionViewVisible();
                        return;
                    }

                    //返回购物车
                    if (selfDataVO.isBackToCart())
                    {
                        // The reply to the backToCart request sent by backToCart. The main screen
                        // resets only now.
                        logger.debug("收到副屏自助信息：返回购物车");

                        //重置主屏
                        binding.product.clearInput();
                        //隐藏支付界面
                        viewModel.hideCounter();
                        checkActionViewVisible();

                        return;
                    }


                    //副屏支付结果信息
                    if (selfDataVO.isShowResultStr())
                    {
                        // Only the result text is shown. The cart and counter are left unchanged.
                        binding.orderCheck.showSecPayResultStr(selfDataVO.getSecPayResultStr());
                        return;
                    }

                    //支付中
                    if (selfDataVO.getPaying() != null)
                    {
                        // The paying value controls the loading shown on the checkout view.
                        binding.orderCheck.showSecLoading(selfDataVO.getPaying());
                        return;
                    }

                    //先设置会员，再录入购物车
                    if (!viewModel.showCounter.get())
                    {
                        // The VIP is set only while the counter is hidden, so a VIP update during
                        // payment does not touch the cart.
                        binding.cartView.notifyVip(selfDataVO.getVipVO());
                    }
                    //重新设置购物车
                    binding.cartView.addPluFromSelfPlu(selfDataVO.getCartList());

                    //如果包含订单，直接放入结算中
                    if (selfDataVO.getOrderVO() != null)
                    {
                        //提交订单后，保存购物车商品列表
                        binding.cartView.saveCartListAfterSecSelfCheck();

                        //显示结算页面
                        final OrderVO order = selfDataVO.getOrderVO();
                        // Compared by reference with AppCons.uniOrder, which showPaymentUI sets. A
                        // different object opens or resets the counter, and the same object only
                        // updates the paid info.
                        if (order != AppCons.uniOrder)
                        {
                            logger.debug("副屏自助：切换到结算页面");
                            //订单不同，重置收银台，否则只更新支付信息
                            showCounter(order);
                        }
                        else
                        {
                            logger.debug("副屏自助：只更新支付记录即可");
                            binding.orderCheck.setPaidInfo(order);
                        }
                        //更新金额，表示正在用某个收款方式收款
                        PayModeVO payModeVO = selfDataVO.getPayment();
                        // A payment mode in the data shows which method the secondary display is
                        // collecting.
                        if (payModeVO != null) binding.orderCheck.showSecPayment(payModeVO);

                    }
                    else
                    {
                        logger.debug("副屏自助：设置购物车和会员");
                        logger.debug("showCounter设置为false 7");
                        // Data without an order means the secondary display is still in its cart,
                        // so the counter is hidden.
                        viewModel.showCounter.set(false);
                    }

                    if (selfDataVO.isShowResultStr())
                    {
                        binding.orderCheck.showSecPayResultStr(selfDataVO.getSecPayResultStr());
                    }
                });
            }
        }
        catch (Exception e)
        {
            logger.error("副屏自助：更新到主屏时异常", e);
        }
    }

    private void setSecDisplayData(SelfDataVO selfDataVO)
    {
        // Outside assistant mode nothing is sent, so callers may call this in any mode.
        if (viewModel.isAssSecSelfMode())
        {
            SecDisplayManager.getInstance().setSecSelfHelpDisplayData(selfDataVO);
        }
    }

    // =====================================
    //单据原路退信息
    // =====================================
    private PayAndRefundViewModel payAndRefViewModelForOriRef = null;

    /**
     * A missing payment record shows a retry tip. BOC pay codes start a bank refund, ABC pay codes
     * show a tip that this refund is not supported, and any other code is only logged.
     */
    private void startBankRefundForOriRef(OrderVO refundOrder, OrderPayVO refPayInfo)
    {
        // Without the payment record there is nothing to refund.
        if (refPayInfo == null)
        {
            autoTipForView(APPConstance.NoticeIcon.WARN, getStr(R.string.got_failed_retry));
            return;
        }
        //根据支付方式区别
        if (APPConstance.isBocBankPosPay(refPayInfo.getPayCode()))
        {
            try
            {
                //中行pos退款
                if (payAndRefViewModelForOriRef != null)
                {
                    // Any earlier refund view model is reset and dropped first, so only one refund
                    // is tracked at a time.
                    payAndRefViewModelForOriRef.reset();
                    payAndRefViewModelForOriRef = null;
                }

                // A fresh instance owned by this activity, marked with isPay false and holding the
                // refund order, so handleBankResult reads the refund order from it.
                payAndRefViewModelForOriRef = getPayViewModel(true);
                payAndRefViewModelForOriRef.setOrderVo(refundOrder);
                payAndRefViewModelForOriRef.isPay.set(false);

                Intent biniIntent = new Intent("android.sssoft.schemeurl.activity");
                // The shared card parameter is built for ORIGINAL_REFUND. Both payFee and
                // oriPayFee come from the payment's actual fee through Formatter.bdNoZero.
                AppCons.bankCardPayParam = BankCardPayParam.builder()
                        .actionType(BankCardPayParam.ActionType.ORIGINAL_REFUND)
                        .orderNo(refPayInfo.getOrderNo())
                        .payInfoForRefund(refPayInfo)
                        .paycode(refPayInfo.getPayCode())
                        .payFee(Formatter.bdNoZero(refPayInfo.getActualFee()))
                        .oriPayFee(Formatter.bdNoZero(refPayInfo.getActualFee()))
                        .build();
                logger.info("银行原路退事件参数：{}", GsonUtil.toStr(AppCons.bankCardPayParam));
                // The refund URL is built by the refund view model just created, after the shared
                // parameter is set.
                biniIntent.setData(Uri.parse(payAndRefViewModelForOriRef.getBocBankPayParamStr()));
                // With no handler installed, a notice is shown and the card parameter cleared. The
                // refund view model stays set until the dialog closes.
                if (biniIntent.resolveActivity(getPackageManager()) == null)
                {
                    showNoticeDialog(getStr(R.string.bank_no_server_desc));
                    AppCons.bankCardPayParam = null;
                    return;
                }

                // BOC_SWIPE_ORI_REFUND is routed to the original-refund branch of handleBankResult.
                startActivityForResult(biniIntent, APPConstance.BANK_PAY_REQUEST_CODE.BOC_SWIPE_ORI_REFUND);
            }
            catch (Exception e)
            {
                logger.error("开始中行刷卡原单退时异常", e);
            }
        }
        else if (APPConstance.isAbcBankPosPay(refPayInfo.getPayCode()))
        {
            // The tip is passed as a literal string here, not from resources.
            viewModel.autoTipForView("暂不支持农行原路退，请使用其他方式");
        }
        else
        {
            // A pay code outside both bank channels is only logged.
            logger.error("出错了，银行pos退款时，无法匹配应该打开哪个渠道的退款页面");
        }
    }

    //===========================

    private void handleBankResult(int requestCode, int resultCode, Intent data)
    {
        // BOC_SWIPE_PAY and BOC_TRADE_QUERY belong to checkout payments, the two ORI_REFUND codes to
        // original-route refunds; any other request code is ignored.
        if ((requestCode == APPConstance.BANK_PAY_REQUEST_CODE.BOC_SWIPE_PAY) || (requestCode == APPConstance.BANK_PAY_REQUEST_CODE.BOC_TRADE_QUERY))
        {
            // The pay branch needs the checkout view model. Without it the result is dropped with
            // a warning.
            logger.warn("银行返回结果，来自收银台");
            //支付相关
            if (binding.orderCheck.viewModel == null)
            {
                logger.warn("收银台页面不存在，忽略");
            }
            else
            {
                logger.info("交给收银台处理");
                // The pay or refund flag is read from AppCons.bankCardPayParam, and the order from
                // the checkout view.
                binding.orderCheck.viewModel.checkBocCardPayResult(
                        AppCons.bankCardPayParam.isPay(),
                        binding.orderCheck.getOrderVo(),
                        requestCode,
                        resultCode,
                        data,
                        new PayAndRefundViewModel.BankPayResultCallback()
                        {
                            // On success nothing more happens in this activity.
                            @Override
                            public void suc(BocBankShijiTradeResultVO bocBankShijiTradeResultVO)
                            {

                            }

                            @Override
                            public void unknown(String msg)
                            {
                                // An unknown result offers a query that returns with BOC_TRADE_QUERY to
                                // this branch.
                                bocBankPayUnknown(msg, APPConstance.BANK_PAY_REQUEST_CODE.BOC_TRADE_QUERY);
                            }

                            @Override
                            public void err(String msg)
                            {
                                // A failed payment shows the message and clears the card
                                // parameter, ending the card flow.
                                showNoticeDialog(getStr(R.string.pay_failed), msg);
                                AppCons.bankCardPayParam = null;
                            }
                        });
            }
        }
        else if ((requestCode == APPConstance.BANK_PAY_REQUEST_CODE.BOC_TRADE_QUERY_ORI_REFUND) || (requestCode == APPConstance.BANK_PAY_REQUEST_CODE.BOC_SWIPE_ORI_REFUND))
        {
            // The refund branch needs both the refund view model and the open refund dialog.
            // Without them the result is dropped.
            logger.warn("银行返回结果，来自原路退");
            //支付相关
            if (payAndRefViewModelForOriRef != null && refundOriginalDialog != null)
            {
                logger.info("交给原路退处理");
                // The refund order comes from the refund view model, not from the checkout view.
                payAndRefViewModelForOriRef.checkBocCardPayResult(
                        AppCons.bankCardPayParam.isPay(),
                        payAndRefViewModelForOriRef.getOrderVo(),
                        requestCode,
                        resultCode,
                        data,
                        new PayAndRefundViewModel.BankPayResultCallback()
                        {
                            @Override
                            public void suc(BocBankShijiTradeResultVO bocBankShijiTradeResultVO)
                            {
                                // A success with result data passes it to the dialog. A success
                                // without data is reported to the dialog as failed.
                                if (bocBankShijiTradeResultVO != null)
                                {
                                    refundOriginalDialog.bankRefundResultBOC(bocBankShijiTradeResultVO);
                                }
                                else
                                {
                                    refundOriginalDialog.bankRefundFailedBOC();
                                }
                                // Cleared after either outcome.
                                AppCons.bankCardPayParam = null;
                            }

                            @Override
                            public void unknown(String msg)
                            {
                                // An unknown refund result offers a query that returns with BOC_TRADE_QUERY_ORI_REFUND
                                // to this branch.
                                bocBankPayUnknown(msg, APPConstance.BANK_PAY_REQUEST_CODE.BOC_TRADE_QUERY_ORI_REFUND);
                            }

                            @Override
                            public void err(String msg)
                            {
                                // The card parameter is cleared after an error in every case.
                                if (refundOriginalDialog != null)
                                {
                                    refundOriginalDialog.bankRefundFailedBOC();
                                    AppCons.bankCardPayParam = null;
                                }
                                else
                                {
                                    logger.info("refundOriginalDialog is null");
                                    bocBankRefUnknown(APPConstance.BANK_PAY_REQUEST_CODE.BOC_TRADE_QUERY_ORI_REFUND);
                                }
                                AppCons.bankCardPayParam = null;
                            }
                        });
            }
            else
            {
                logger.warn("原路退页面不存在，忽略");
            }
        }
    }

    //-----------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The overlay permission result is judged by checking the permission again, not by
        // resultCode. REQUEST_FLT_FOR_SEC_DISPLAY then picks the customer display or the self
        // page.
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are checked in order: overlay permission, Bluetooth enable, then
        // everything else.
        if (requestCode == REQUEST_DIALOG_PERMISSION)
        {
            if (DeviceUtils.checkFloatPermission(this))
            {
                // The flag was set by whichever secondary-display topic opened the settings page.
                if (REQUEST_FLT_FOR_SEC_DISPLAY)
                {
                    logger.info("已经授权显示在其他应用上层，开始显示客显");
                    /**
                     * 启动客显
                     */
                    PosApp.getInstance().startSecondDisplay();
                }
                else
                {
                    logger.info("已经授权显示在其他应用上层，开始显示自助");
                    showSelfPage();
                }
            }
            else
            {
                logger.info("并未授权显示在其他应用上层权限");
            }
        }
        else if (requestCode == REQUEST_ENABLE_BT)
        {
            // Bluetooth on sends CONECT_LATEST_PRINTER to reconnect the printer. A refusal shows a
            // tip, and any other result code is ignored.
            if (resultCode == RESULT_OK)
            {
                logger.info("蓝牙已经打开");
                Messenger.getDefault().sendNoMsg("CONECT_LATEST_PRINTER");
            }
            else if (resultCode == RESULT_CANCELED)
            {
                // The tip is passed as a literal string here, not from resources.
                viewModel.autoTipForView("必须允许使用蓝牙，才能打印");
            }
        }
        else
        {
            // Any other request code goes to handleBankResult, which acts only on the four bank
            // request codes.
            handleBankResult(requestCode, resultCode, data);
        }
    }
}
