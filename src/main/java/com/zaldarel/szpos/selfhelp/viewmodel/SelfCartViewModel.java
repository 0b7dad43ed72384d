/*
 * Drives the self-checkout cart screen. Scanned codes, bag taps and picker selections become
 * product lookups. Each result passes sale, quantity, weighing, zero-price and total-amount
 * checks, then either merges into a matching cart line or is appended to listCart as a new
 * SelfCartItemViewModel. Every list change ends in countCart, which recomputes cartFeeInfo, saves
 * the cart to the cart preferences and, in assisted secondary-screen mode, sends it to the main
 * screen. Quantity cuts, deletions and cancellation may first open an authorization dialog whose
 * pending action authCard later replays. Checkout builds an OrderVO from the cart, runs discount
 * calculation and publishes the result through uc.orderAfterCheck.
 */
package com.zaldarel.szpos.selfhelp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.google.gson.reflect.TypeToken;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.SystemVO;
import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.CartCounter;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.ResultCallback;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZAudio;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.VoConvert;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.zaldarel.szpos.tool.vo.CartFeeVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.PayCodeTool;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.CartFocusVO;
import com.zaldarel.szpos.vo.ConfirmInfoVo;
import com.zaldarel.szpos.vo.PluCodeQtyVO;
import com.zaldarel.szpos.vo.QueryPluResultVO;
import com.zaldarel.szpos.vo.SelfDataVO;
import com.zaldarel.szpos.vo.TipVO;
import com.zaldarel.szpos.vo.core.CartPluVO;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Cart screen view model; it passes itself into every SelfCartItemViewModel it creates, so each
 * cart line holds a reference back to this cart.
 */
public class SelfCartViewModel extends BaseViewModel {
    private static final String TAG = "SelfCartViewModel";

    /**
     * Set to an empty string at the start of every batch lookup, even one that is then rejected,
     * and set to null by reset.
     */
    public ObservableField<String> scanCode = new ObservableField<>("");// 扫码
    /**
     * Derived from MAX_COUNT_PRODUCT in initConfig. addPlu and sameItemQtyChange first test that
     * it is above zero, so a zero limit turns the per-line quantity cap off.
     */
    public ObservableField<BigDecimal> maxQty = new ObservableField<>();// 最大数量
    /**
     * A single CartFeeVO that countCart and reset mutate in place; because the reference never
     * changes, countCart must call notifyChange for bindings to see new totals.
     */
    public ObservableField<CartFeeVO> cartFeeInfo = new ObservableField<>(new CartFeeVO());// 购物车金额和数量信息
    public ObservableField<VipVO> vip = new ObservableField<>();// 会员
    /**
     * Set to null by countCart when the cart becomes empty; unSelectOtherItem replaces this field
     * with the focused item's own entity observable.
     */
    public ObservableField<CartPluVO> focusItem = new ObservableField<>();
    /**
     * Pending action code, one of "removeGoods", "cancelDeal" or "modifyQuantity", written by
     * showAuthDialog and dispatched by authCard; while it is null, authCard refuses every card.
     */
    public String authCardActionCode;// 待授权的操作
    /**
     * Line picked by askDeleteItem; doDeleteItem matches it by identity (==), not by content, and
     * clears it after removal, as does cancelDeleteItem.
     */
    public SelfCartItemViewModel cartItemForDelete = null;
    /* 当前显示商品的焦点商品 */
    public ObservableField<CartFocusVO> focusCartPlu = new ObservableField<>(new CartFocusVO());
    public ObservableBoolean showTypeView = new ObservableBoolean(false);// 是否展示输抬头 || 会员 || 更换支付码 || ......框
    public ObservableBoolean showAcPswView = new ObservableBoolean(false);// 是否展示授权卡密码框
    public ObservableBoolean showFaceSignOptView = new ObservableBoolean(false);// 是否展示人脸登录操作选项
    public ObservableBoolean showSelectorView = new ObservableBoolean(false);// 是否展示商品选择框
    public ObservableBoolean showNoneCodeBtn = new ObservableBoolean(false);// 是否展示下方无码按钮
    public ObservableBoolean pluQuerying = new ObservableBoolean(false);// 是否正在查询
    /**
     * Stays -1 until initConfig reads "loginVipMode" (default 1); needSignFirst treats only the
     * value 2 as "a member must sign in before scanning".
     */
    public ObservableInt vipSignType = new ObservableInt(-1);
    private boolean zeroPluSetPriceEnable = false;// 是否允许设置零元商品的价格
    public boolean weightEditQtyEnable = false;// 允许修改称重商品的数量
    private boolean autoPayCode = false;// 收到支付码是否直接识别
    public boolean faceSignEnable = false;// 人脸识别是否启用

    /**
     * Payment code scanned while autoPayCode is on. checkSuc passes it to
     * PayCodeTool.saveAutoPayCode instead of playing the checkout audio. Checkout errors and empty
     * carts set it back to null.
     */
    public String autoCheckAndPayCode;
    /**
     * Zero-priced product waiting for a price entered through the set-price view; both setPluPrice
     * overloads read it, and with no product pending they do nothing or show a retry tip.
     */
    public DiscPluSkuVO pluToSetPrice;// 正在添加空商品价格的商品
    /**
     * With editQty and editQtyBySubBtn, part of the state a "modifyQuantity" authorization replays
     * through authCard once a valid card arrives.
     */
    private SelfCartItemViewModel editQtyItem;// 正在修改数量的商品
    /* 正在设置数量的购物车商品 */
    private SelfCartItemViewModel qtyEditFocus;
    /**
     * Meaning depends on editQtyBySubBtn: a signed delta (such as -1) when true, an absolute new
     * quantity when false.
     */
    private BigDecimal editQty;// 编辑后的数量
    /**
     * Chooses the replay path in authCard: sameItemQtyAdd with a delta for the minus button, or
     * changeItemQty with an absolute value for the typed quantity.
     */
    private boolean editQtyBySubBtn;
    /**
     * True while refreshCart re-prices lines; checkClick refuses checkout until the refresh
     * completes or fails.
     */
    private boolean refreshing;
    /**
     * Re-entry guard for doCheck; the success, error and timeout paths all clear it.
     */
    public boolean calOrderInProgress;// 结算中标识
    public UIChangeObservable uc = new UIChangeObservable();
    // 购物车最大数量
    public int MAX_COUNT_PRODUCT = 0;
    // 购物车最大金额
    public int MAX_TOTAL_FEE_PRODUCT = 0;
    /**
     * Next line number given to a newly appended cart line. It starts at 1, grows only when a line
     * is appended rather than merged, and readLastCart restores it from the cached cart.
     */
    private int lineNo = 1;
    public final ObservableList<SelfCartItemViewModel> listCart = new ObservableArrayList<>();
    /**
     * Binds every list row to item_self_cart with the row view model as the "item" variable.
     */
    public final ItemBinding<SelfCartItemViewModel> itemBindingCart = ItemBinding.of(BR.item, R.layout.item_self_cart);
    public BindingCommand<Void> showPluCodeTypeClick = new BindingCommand<>(() -> {
        uc.showPluCodeType.call();// 1.通知展示扩展框
        showTypeView();// 2.设置扩展框是否展示（布局更新）
    });

    public BindingCommand<Void> showBagClick = new BindingCommand<>(() -> uc.showBagPop.call());
    /**
     * notifyChange forces observers to fire even when the flag is already true, since setting an
     * observable to its current value does not notify.
     */
    public BindingCommand<Void> showPluDialogClick = new BindingCommand<>(() -> {
        showSelectorView.set(true);
        showSelectorView.notifyChange();
    });

    /**
     * Timestamp of the last accepted checkout tap, used for the two-second debounce below.
     */
    private long lastCheckTime = 0;
    /**
     * Gates run in order: debounce, a global checkout already running, no network, cart refresh in
     * progress, lookup in progress. Only after every gate passes is the global flag raised.
     * Example: taps at 0 ms and 1500 ms run once; a third tap at 2100 ms goes on to the remaining
     * checks.
     */
    public BindingCommand<Void> checkClick = new BindingCommand<>(() -> {
        long now = System.currentTimeMillis();
        if (now - lastCheckTime < 2000) {
            logger.info("点击结算，频率过快，忽略");
            return;
        }
        lastCheckTime = now;
        if (APPConstance.isCartCounting.get()) {
            autoTipForView(getStr(R.string.tip_checking_hold));
            logger.info("点击结算，结算中忽略本次点击");
            return;
        }
        // When offline, the tap also sends "NET_CONNECT_CHECK" so other listeners can re-test the
        // connection.
        if (!AppLife.getInstance().isNetConnected()) {
            autoTipForView(getStr(R.string.check_offline_disable));
            logger.info(getStr(R.string.check_offline_disable));
            Messenger.getDefault().sendNoMsg("NET_CONNECT_CHECK");
            return;
        }
        if (refreshing) {
            autoTipForView(getStr(R.string.tip_counting_hold));
            logger.info("点击结算，刷新中忽略本次点击");
            return;
        }
        if (pluQuerying.get()) {
            autoTipForView(getStr(R.string.tip_plu_searching));
            logger.info("点击结算，商品查询中忽略本次点击");
            return;
        }
        // Raised before the order is built so that a second tap arriving during getCheckOrderVo or
        // doCheck hits the isCartCounting gate; the else branch below and doCheck's handlers
        // release it.
        APPConstance.isCartCounting.set(true);
        logger.info("点击结算，即将刷新订单");
        uc.stopCountdown.call();// 1.结算取消倒计时
        showDialog();// 2.展示加载框
        // Null when the cart is empty, the amount cap is exceeded or the order cannot be built;
        // each of those cases has already shown its own tip.
        OrderVO calVO = getCheckOrderVo();// 当前购物车数据
        if (calVO != null) {
            logger.debug("----------------------------------");
            logger.debug("----------------------------------");
            logger.debug("----------------结算---------------");
            logger.debug("--------------优惠明细--------------");
            logger.debug("订单总优惠金额：{}", calVO.getDiscFee());
            List<OrderPluSkuVO> productList = calVO.getProductList();
            // Debug dump of each product's total discount and its individual discount rows before
            // discount calculation runs.
            for (int index = 0; index < productList.size(); index++) {
                OrderPluSkuVO orderPluSkuVO = productList.get(index);
                logger.debug("-------商品{}总优惠金额：{}", index + 1, orderPluSkuVO.getDiscFee());
                List<OrderPluSkuDiscVO> productDiscList = orderPluSkuVO.getProductDiscList();
                for (OrderPluSkuDiscVO productDisc : productDiscList) {
                    logger.debug("----------------明细:类型{}，金额：{}", productDisc.getDiscType(), productDisc.getDiscFee());
                }
            }
            logger.debug("----------------------------------");
            logger.debug("----------------------------------");
            doCheck(calVO);
        } else {
            APPConstance.isCartCounting.set(false);
            // The pending auto-pay code is dropped here so that a later manual checkout does not
            // pay with it.
            autoCheckAndPayCode = null;
            dismissDialog();
        }
    });

    /**
     * Time of the last data received from the main screen; sendToMainScreen skips sending for 1000
     * ms after it, so changes applied from the main screen are not echoed back.
     */
    private long LATEST_CHANGE_BY_MAIN_SCREEN = 0L;

    /**
     * Listeners are registered before configuration is read, so messages that arrive early are
     * still handled; the advert is paused and audio reset once the cart screen exists.
     */
    public SelfCartViewModel(Application application) {
        super(application);
        initListener();// 配置数据初始化监听
        initConfig();// 配置数据赋值
        Messenger.getDefault().sendNoMsg("SELF_PAUSE_AD");// 暂停广告
        SZAudio.resetTone();// 重置音频
    }

    /**
     * Reads device configuration and preferences into the limit and feature fields inside an
     * Observable that only completes. It runs from the constructor, onConfigChanged and onResume,
     * so configuration changes apply when the screen resumes; failures are logged and reported
     * without changing the screen.
     */
    private void initConfig() {
        // 配置数据赋值
        addSubscribe(Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            DevConfVO confVO = BaseApp.getInstance().getDevConfig();
            zeroPluSetPriceEnable = confVO.isTrue("selfHelpInputZeroPlu");// 是否允许设置零元商品的价格
            weightEditQtyEnable = confVO.isTrue("weighPluModifyNumber");// 允许修改称重商品的数量
            MAX_COUNT_PRODUCT = confVO.getInt("maxPluCount", 1000);// 购物车最大商品数量配置
            MAX_TOTAL_FEE_PRODUCT = confVO.getInt("maxOrderAmount", 1_000_000);// 购物车最大金额配置
            // maxQty mirrors MAX_COUNT_PRODUCT as a BigDecimal, so the default 1000 gives a
            // per-line cap of 1000.
            maxQty.set(Calculate.create(MAX_COUNT_PRODUCT).bd());// 购物车最大商品数量
            showNoneCodeBtn.set(confVO.isTrue("notBarCodePlu"));// 是否展示下方无码按钮
            autoPayCode = SPUtils.getConfigInstance().getBoolean("SCAN_PAY_CODE_IN_CART");// 收到付款码，是否自动结算并支付
            vipSignType.set(getDevConfig().getInt("loginVipMode", 1));// 会员登录方式
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                }, e -> {
                    logger.error("自助机购物车获取配置异常", e);
                    BuglyLog.e(TAG, "自助机购物车获取配置异常" + e.getMessage());
                    CrashReport.postCatchedException(e);
                }));
    }

    /**
     * 重置购物车数据显示
     */
    public void reset() {
        scanCode.set(null);
        vip.set(null);
        focusItem.set(null);
        // Reset in place rather than replaced, because bindings hold this CartFeeVO instance.
        cartFeeInfo.get().reset();
        pluQuerying.set(false);
        pluToSetPrice = null;
        lineNo = 1;
        editQty = BigDecimal.ZERO;
        editQtyItem = null;
        listCart.clear();
        notifyAdapter();
    }

    /**
     * 购物车新增数据监听
     */
    private void initListener() {
        // 展示会员登录
        Messenger.getDefault().register(this, "SELF_SHOW_SIGN_IN", () -> {
            if (faceSignEnable) {
                showFaceSign();
            } else {
                showTraVipSign();
            }
        });
        // 当前选中会员
        Messenger.getDefault().register(this, "SELF_VIP_SELECTED", VipVO.class, vipVO -> {
            hideTypeView();
            hideFaceSign();
            vip.set(vipVO);
        });
        // Setting vip to null runs the same callback, which saves the cleared member and re-prices
        // the cart.
        Messenger.getDefault().register(this, "VIP_SIGN_OUT", () -> vip.set(null));
        // 当前选中会员变化时，保存会员信息并刷新购物车
        vip.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, final int propertyId) {
                VipVO vipInfo = vip.get();
                String strInfo = GsonUtil.toStr(vipInfo);
                SPUtils.getCartInstance().put("vipInfo", strInfo);// 当前选中会员信息保存至缓存
                if (vipInfo == null) {
                    logger.info("会员已退出");
                } else {
                    logger.info("会员已登录:{}", strInfo);
                }
                refreshCart();// 刷新购物车
                if (BaseApp.getInstance().needReportInfo()) {
                    // 会员登录
                    if (vipInfo != null) {
                        SPUtils.getIotLogInstance().put("vip", true);
                        // Replaces the stored sign-in start time with the elapsed time; for
                        // example, a start stored as 1000 with the clock at 6000 stores 5000.
                        SPUtils.getIotLogInstance().put("onStartSignIn", System.currentTimeMillis() - SPUtils.getIotLogInstance().getLong("onStartSignIn"));
                        BaseApp.getInstance().iotInfoCountSelfAdd("signInCount");
                    } else {
                        SPUtils.getIotLogInstance().remove("vip");
                    }
                }
            }
        });
        // A bag tap looks up the bag's bar code as a BAG query, so a successful add also closes
        // the bag popup.
        Messenger.getDefault().register(this, "CLICK_BAG", PluSkuVO.class,
                bag -> getPluByCode(SZConstance.SELF_QUERY_PLU_TYPE.BAG, bag.getBarCode()));
        // The picker passes its selection through the self preferences as a JSON map of product id
        // to quantity. The entry is removed before the products are added, so the same selection
        // is never added twice.
        Messenger.getDefault().register(this, "PLU_SELECTOR_ADD", () -> {// 添加选中的无条码商品
            showSelectorView.set(false);
            String data = SPUtils.getSelfInstance().getString("PLU_SELECTOR_SELECTED");
            if (TextUtils.isEmpty(data)) return;
            logger.info("要添加的无条码商品：{}", data);
            SPUtils.getSelfInstance().remove("PLU_SELECTOR_SELECTED");
            addPluNoncode(GsonUtil.fromStr(data, new TypeToken<HashMap<String, Integer>>() {}.getType()));
        });
        Messenger.getDefault().register(this, "CLOSE_PLU_SELECTOR",
                () -> showSelectorView.set(false));
        // Tips from other screens are shown in this cart view, with their icon and auto-dismiss
        // setting.
        Messenger.getDefault().register(this, "SHOW_SELF_TIP", TipVO.class,
                tip -> autoTipForView(tip.getMsg(), tip.getIco(), tip.isAutoDismiss()));
        // Another component starting the cart restarts the idle countdown the view runs.
        Messenger.getDefault().register(this, "SELF_CART_START",
                () -> uc.restartCountdown.call());
        Messenger.getDefault().register(this, "SELF_TIP_MSG", String.class,
                s -> autoTipForView(s, APPConstance.NoticeIcon.NONE));
        Messenger.getDefault().register(this, "SELF_LOADING_DIALOG", String.class,
                s -> autoTipForView(s, APPConstance.NoticeIcon.LOADING, false));
        // 查询中，状态变化
        pluQuerying.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, final int propertyId) {
                logger.debug("商品查询中标识：{}", pluQuerying.get());
            }
        });
    }


    // 传统会员登录弹层
    public void showTraVipSign() {
        logger.debug("展示传统登录框");
        hideFaceSign();// 1.人脸登录操作选项不展示
        uc.showVipSign.call();// 2.登陆弹出框展示
        showTypeView();// 3.用户框展示
    }

    private void showFaceSign() {
        showFaceSignOptView.set(true);
    }

    public void hideFaceSign() {
        showFaceSignOptView.set(false);
    }

    /**
     * Returns true, and tells the view to show the "sign in first" tip, only when no member is
     * signed in and vipSignType is 2; lookups stop on true.
     */
    public boolean needSignFirst() {// vip未登录 && 登录方式要求先登录
        if (vip.get() == null && 2 == vipSignType.get()) {
            logger.debug(getStr(R.string.tip_scan_plu_after_sign));// 请先登录后，再扫码
            uc.tipSignFirst.call();// 请先登录后，再扫码
            return true;
        }
        return false;
    }

    /**
     * Bag quantities are passed through unchanged, so a PluCodeQtyVO with qty 3 adds three bags in
     * one line.
     */
    public void addBag(List<PluCodeQtyVO> bag) {// 点击购物袋
        getPluByCode(SZConstance.SELF_QUERY_PLU_TYPE.BAG, bag);
    }

    // 根据条码查询商品信息
    public void getPluByCode(String barCode) {
        getPluByCode(SZConstance.SELF_QUERY_PLU_TYPE.SCAN, barCode);
    }

    // 方式查询
    public void getPluByCode(SZConstance.SELF_QUERY_PLU_TYPE type, String code) {
        if (TextUtils.isEmpty(code)) return;
        //扫码
        List<PluCodeQtyVO> codes = new ArrayList<>();
        codes.add(new PluCodeQtyVO(code, 1));
        getPluByCode(type, codes);
    }

    //------批量方式
    // 多条码查询
    public void getPluByCode(List<String> codes) {
        List<PluCodeQtyVO> codeQtyVOS = new ArrayList<>();
        for (String code : codes) {
            codeQtyVOS.add(new PluCodeQtyVO(code, 1));
        }
        getPluByCode(SZConstance.SELF_QUERY_PLU_TYPE.SCAN, codeQtyVOS);
    }

    // 多条码查询入口
    public void getPluByCode(SZConstance.SELF_QUERY_PLU_TYPE type, List<PluCodeQtyVO> codes) {
        scanCode.set("");
        if (codes == null || codes.isEmpty()) return;//如果输入码为空，那么不进行查询
        if (pluQuerying.get()) return;// 查询中是否允许查询：不允许
        pluQuerying.set(true);
        if (needSignFirst()) {
            pluQuerying.set(false);// 当前vip未登录
            return;
        }
        logger.debug("即将查询：{}", codes);
        // Collects failures from timeouts, unknown codes and addPlu rejections, so the whole batch
        // ends with one grouped dialog instead of a tip per code.
        final List<QueryPluResultVO> failPlu = new ArrayList<>();
        // concatMap 按顺序逐个查询，前一个条码处理完成后再处理下一个
        Observable.fromIterable(codes)// 添加入口
                .concatMap(pluCpdeQty -> {
                    return Observable.create((ObservableOnSubscribe<DiscPluSkuVO>) emitter -> {
                        // Codes are trimmed; a null entry or a blank code completes at once and
                        // adds nothing.
                        String code = pluCpdeQty == null ? null : pluCpdeQty.getCode().trim();
                        if (TextUtils.isEmpty(code)) {
                            logger.debug("为空，跳过");
                            // 01.自动跳过，不添加商品
                            emitter.onComplete();
                            return;
                        }
                        logger.debug("即将查询：{}", code);
                        // 查询商品
                        Observable.create((ObservableOnSubscribe<List<DiscPluSkuVO>>) plu -> {
                            // 02.查询商品信息
                            List<DiscPluSkuVO> pluVOS = Services.getInstance().getPluSkuService().getPluSku(code, vip.get());
                            plu.onNext(pluVOS == null ? new ArrayList<>() : pluVOS);
                            plu.onComplete();
                        }).timeout(10, TimeUnit.SECONDS, new ObservableSource<List<DiscPluSkuVO>>() {
                            @Override
                            public void subscribe(Observer<? super List<DiscPluSkuVO>> observer) {
                                logger.info("------> 查询 {} 超时，跳过该条码", code);
                                // 02.查询超时，跳过该条码
                                failPlu.add(new QueryPluResultVO(null, getStr(R.string.title_add_err_timeout_staff), code));
                                observer.onComplete();
                            }
                        }).compose(RxUtils.schedulersTransformer())
                                .compose(RxUtils.exceptionTransformer())
                                .subscribe(vos -> {
                                    // An unknown code may be a payment code. It is treated as one
                                    // only when autoPayCode is on, the batch has exactly one code
                                    // and PayCodeTool recognises an Alipay, WeChat or e-CNY code;
                                    // otherwise the code is recorded as not found.
                                    if (vos.isEmpty()) {
                                        // 01.无商品
                                        // 单个码且为付款码时，自动结算并支付
                                        if (autoPayCode && codes.size() == 1 && (PayCodeTool.isAliCode(code) || PayCodeTool.isWXCode(code) || PayCodeTool.isECNYCode(code))) {
                                            // The lock must be released before checkClick, because
                                            // checkClick rejects checkout while pluQuerying is
                                            // true.
                                            pluQuerying.set(false);
                                            autoCheckAndPayCode = code;
                                            checkClick.execute();
                                            return;
                                        }
                                        autoCheckAndPayCode = null;
                                        failPlu.add(new QueryPluResultVO(null, getStr(R.string.title_no_plu_stuff), code));// 当前查询无结果
                                    } else {
                                        // 代表是功能需要查询，关闭对话框
                                        if (SZConstance.SELF_QUERY_PLU_TYPE.TYPE == type) {
                                            hideTypeView();
                                        } else if (SZConstance.SELF_QUERY_PLU_TYPE.BAG == type) {
                                            Messenger.getDefault().sendNoMsg("CLOSE_BAG_POP");
                                        }
                                        // Only the first match is used when a code resolves to
                                        // several products.
                                        DiscPluSkuVO vo = vos.get(0);
                                        // A requested quantity above 1 is written onto the SKU so
                                        // that addPlu adds it in one step; for example, bag qty 3
                                        // sets the SKU qty to 3. Quantity 1 leaves the SKU's own
                                        // quantity.
                                        int qty = pluCpdeQty == null ? 1 : pluCpdeQty.getQty();
                                        if (qty > 1
                                                && vo != null && vo.getPluSku() != null) {
                                            vo.getPluSku().setQty(Calculate.create(qty).bd());
                                        }
                                        // Passing failPlu makes addPlu's sale, quantity and
                                        // zero-price checks record their failures for the grouped
                                        // dialog instead of showing each one.
                                        addPlu(vo, code, failPlu);
                                    }
                                }, err -> {
                                    err.printStackTrace();
                                    logger.info("------> 查询 {} 时异常，跳过该条码", code);
                                    emitter.onComplete();// 02.查询有异常，跳过该条码
                                }, () -> emitter.onComplete());// 03.查询完成
                    });
                }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {
                }, e -> {
                    pluQuerying.set(false);
                    dismissDialog();
                    autoTipForView(getStr(R.string.title_add_fail));// 添加商品失败
                    playAddErrAudio();
                    logger.error("多条码查询异常", e);
                    BuglyLog.e(TAG, "多条码查询异常" + e.getMessage());
                    CrashReport.postCatchedException(e);// 04.查询异常
                }, () -> {
                    try {
                        logger.info("多条码查询完成");
                        pluQuerying.set(false);
                        dismissDialog();
                        uc.restartCountdown.call();
                        // 01.有添加失败的商品，则展示失败Dialog
                        if (!failPlu.isEmpty()) {
                            logger.error("查询失败的有 {} 条", failPlu.size());
                            LinkedHashMap<String, String> showMap = new LinkedHashMap<>();
                            for (QueryPluResultVO failPlu0 : failPlu) {
                                if (failPlu0 == null) continue;
                                String code0 = failPlu0.getValueStr();
                                if (showMap.containsKey(failPlu0.getTypeDesc())) {
                                    code0 = showMap.get(failPlu0.getTypeDesc()) + ", " + code0;
                                }
                                showMap.put(failPlu0.getTypeDesc(), code0);
                            }
                            if (!showMap.isEmpty()) {
                                StringBuilder failText = new StringBuilder();
                                for (String key : showMap.keySet()) {
                                    failText.append(showMap.size() == 1 ? "该商品" : "以下商品");
                                    failText.append(key);
                                    failText.append(":\n");
                                    failText.append(showMap.get(key));
                                    failText.append("\n");
                                }
                                showAddFailedDialog(failText.toString());
                                playAddErrAudio();
                            }
                        }
                    } catch (Exception e) {
                        logger.error("多条码查询完成后异常", e);
                    }
                });
    }

    /**
     * A preference chooses between the louder error sound and the normal one.
     */
    public void playAddErrAudio() {
        if (SPUtils.getSelfInstance().getBoolean("SELF_NOISE_WHEN_ERR")) {
            SZAudio.playMp3(SZAudio.AudioRes.ad_add_err_noise);
        } else {
            SZAudio.playMp3(SZAudio.AudioRes.ad_add_err);
        }
    }

    /**
     * 根据商品id查询商品信息（会员用）
     *
     * @param plu_id   商品id
     * @param callback 加载查询回调
     */
    public void getPluByID(String plu_id, ResultCallback<DiscPluSkuVO> callback) {
        if (TextUtils.isEmpty(plu_id)) return;
        addSubscribe(
                Observable.create((ObservableOnSubscribe<DiscPluSkuVO>) emitter -> {
                    DiscPluSkuVO pluVO = Services.getInstance().getPluSkuService().getPluSkuByPluId(plu_id, vip.get());
                    if (pluVO == null) {
                        // After tryOnError ends the stream, the onComplete below has no effect.
                        emitter.tryOnError(new Throwable(getStr(R.string.hint_add_no_product) + ":" + plu_id));
                    } else {
                        emitter.onNext(pluVO);
                    }
                    emitter.onComplete();
                }).doOnSubscribe(disposable -> showDialog(getStr(R.string.plu_searching)))
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(vo -> {
                            if (callback != null) callback.call(vo, null);
                        }, e -> {
                            dismissDialog();
                            if (callback != null)
                                callback.call(null, ExceptionHandle.handleException(e).message);
                            BuglyLog.e(TAG, "通过 id 查询商品异常" + e.getMessage());
                            CrashReport.postCatchedException(e);
                        }, () -> dismissDialog()));
    }

    /**
     * The confirm-dialog overloads all publish through uc.tipConfirm; the title defaults to "add
     * failed" and the button to "confirm".
     */
    private void showConfirmDialog(String body) {
        showConfirmDialog(getStr(R.string.title_add_fail), body, getStr(R.string.confirm));
    }

    private void showConfirmDialog(String title, String body) {
        showConfirmDialog(title, body, getStr(R.string.confirm));
    }

    private void showConfirmDialog(String title, String body, String confirm) {
        uc.tipConfirm.setValue(new ConfirmInfoVo(title, body, confirm));
    }

    /**
     * Uses the separate dialogConfirm event; both grouped batch failure lists go through here.
     */
    public void showAddFailedDialog(String code) {
        uc.dialogConfirm.setValue(new ConfirmInfoVo(getStr(R.string.title_add_fail), code, getStr(R.string.confirm)));
    }

    /**
     * Shorthands for the full addPlu: notice and zero-price checks are on, and without a failure
     * list every rejection is shown at once.
     */
    public void addPlu(DiscPluSkuVO pluVO) {
        addPlu(pluVO, null, true, true, null);
    }

    public void addPlu(DiscPluSkuVO pluVO, boolean showNotice, boolean judgeCart) {
        addPlu(pluVO, null, showNotice, judgeCart, null);
    }

    public void addPlu(DiscPluSkuVO pluVO, String code) {
        addPlu(pluVO, code, true, true, null);
    }

    public void addPlu(DiscPluSkuVO pluVO, String code, List<QueryPluResultVO> failPlu) {
        addPlu(pluVO, code, true, true, failPlu);
    }

    /**
     * Checks run in this order: can it be sold, per-line quantity cap, weighed item added by its
     * own code, zero price. Each rejection either goes into failPlu or is shown now. A passing
     * product is priced and checked against the cart amount cap in an Observable, then merged into
     * an equal line or appended.
     */
    public void addPlu(DiscPluSkuVO pluVO, String code, boolean showNotice, boolean selfJudgeCart, List<QueryPluResultVO> failPlu) {
        if (pluVO == null) return;
        final PluSkuVO tempPluVO = pluVO.getPluSku();
        if (tempPluVO == null) return;
        logger.info("开始添加商品:{},{}", tempPluVO.getBarCode(), tempPluVO.getPluName());
        // 进入购物车商品信息筛选判断（不进入购物车）
        // 01.商品是否允许销售
        if (!tempPluVO.canSale()) {
            logger.info("跳过添加:{}", getStr(R.string.tip_plu_cannot_sale));
            if (failPlu != null) {
                failPlu.add(new QueryPluResultVO(pluVO, getStr(R.string.title_plu_cannot_sale), code));
            } else {
                autoTipForView(getStr(R.string.tip_plu_cannot_sale));
                playAddErrAudio();
            }
            return;
        }
        // 02.商品数量是否超出最大值
        if (MathUtil.mt(maxQty.get(), BigDecimal.ZERO) && MathUtil.mt(tempPluVO.getQty(), maxQty.get())) {
            String failMsg = String.format(getStr(R.string.tip_max_qty_plu), MAX_COUNT_PRODUCT);
            logger.info("跳过添加:{}", failMsg);
            if (failPlu != null) {
                failPlu.add(new QueryPluResultVO(pluVO, failMsg, code));
            } else {
                playAddErrAudio();
                showConfirmDialog(getStr(R.string.title_add_fail), failMsg, getStr(R.string.got_it));
            }
            return;
        }
        // 03.商品是否为称重，且是条码输入（输入条码或PLU）
        if (tempPluVO.isWeight() && !tempPluVO.isWeightPiece()//不是称重计件
                && !SPUtils.getConfigInstance().getBoolean("TYPE_WEIGHT_PLU_BY_CODE_ENABLE")) {//不允许输入条码添加称重商品
            String barCode = tempPluVO.getScanCode();
            if (!TextUtils.isEmpty(barCode)) {
                barCode = barCode.trim();
                if (barCode.equals(tempPluVO.getBarCode())//输入码等于商品条码
                        || barCode.equals(tempPluVO.getPluCode())) {//输入码等于商品PLU码
                    logger.info("跳过添加:{}", getStr(R.string.tip_weight_cannot_add_by_code));
                    // 称重商品不允许通过条码和PLU添加
                    showConfirmDialog(getStr(R.string.title_add_fail), getStr(R.string.tip_weight_cannot_add_by_code), getStr(R.string.got_it));
                    return;
                }
            }
        }
        // 04.是否零元销售
        if (selfJudgeCart && Formatter.isZero(tempPluVO.getSalePrice()) && Formatter.isZero(tempPluVO.getPrice())) {
            if (zeroPluSetPriceEnable) {
                // 1.可以设置零元商品的价格，弹出设置单价
                logger.info("0元商品，弹出设置单价");
                // Kept so that setPluPrice can finish the add once the price is typed; the view
                // opens the price input on setProductPrice.
                pluToSetPrice = pluVO;
                showTypeView();
                uc.setProductPrice.call();
            } else {
                // 2.不允许零元商品被添加，购物车内不存在该商品
                logger.info("跳过添加:0元商品，未开启设置单价");
                if (failPlu != null) {
                    failPlu.add(new QueryPluResultVO(pluVO, getStr(R.string.title_plu_cannot_sale), code));
                } else {
                    autoTipForView(getStr(R.string.tip_price_none));
                    playAddErrAudio();
                }
            }
            return;// 具体设置金额操作
        }
        //添加新的商品
        addSubscribe(Observable.create((ObservableOnSubscribe<CartPluVO>) emitter -> {
            CartPluVO cartPluVO = new CartPluVO();
            // The quantity defaults to 1 when the SKU has none.
            if (tempPluVO.getQty() != null) cartPluVO.setQty(tempPluVO.getQty());
            cartPluVO.setPluSkuVO(tempPluVO);
            cartPluVO.setQty(tempPluVO.getQty() == null ? BigDecimal.ONE : tempPluVO.getQty());
            cartPluVO.setWeigh(tempPluVO.getWeigh());
            cartPluVO.setWeighPiece(tempPluVO.getWeighPiece());
            cartPluVO.setScanCode(tempPluVO.getScanCode());
            // Unit prices are set first; calCartProduct then derives the line's fixed, total and
            // actual fees from those prices and the quantity.
            CartCounter.setCartPluPrice(cartPluVO, pluVO, null, null);// 设置金额
            // 01.金额和数据重新赋值计算（fixFee、totalFee、actualFee）
            CartCounter.calCartProduct(cartPluVO, null);
            if (cartPluVO.getPluSkuVO() == null) {
                emitter.onComplete();
                return;
            }
            if (!listCart.isEmpty() && MAX_TOTAL_FEE_PRODUCT > 0) {
                if (MathUtil.mt(Calculate.create(cartFeeInfo.get().getActualFee()).abs().add(cartPluVO.getActualFee().abs()).bd()
                        , Calculate.create(MAX_TOTAL_FEE_PRODUCT).bd())) {
                    String failMsg = String.format(getStr(R.string.tip_order_max_fee), Formatter.moneyFriendly(MAX_TOTAL_FEE_PRODUCT));
                    if (failPlu != null) {
                        failPlu.add(new QueryPluResultVO(pluVO, failMsg, code));
                    } else {
                        showConfirmDialog(failMsg);
                        playAddErrAudio();
                    }
                    emitter.onComplete();// 02.如果购物车有商品 && 购物车限制 && 总金额大于最大金额，则跳过
                    return;
                }
            }
            // Sale type "00" is also what findSamePluInCart compares, so lines added here merge
            // only with other "00" lines.
            cartPluVO.setSaleType("00");
            cartPluVO.setTime(new Date());
            BaseApp.getInstance().iotInfoCountSelfAdd("addCount");
            emitter.onNext(cartPluVO);
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(cartPluVO -> {
                    // findSamePluInCart runs after the line is built, so price, seller and sale
                    // type are compared with their final values.
                    int samePlu = findSamePluInCart(cartPluVO);
                    if (samePlu != -1) {
                        // 01.当前操作的商品在购物车中已存在
                        scrollTo(samePlu);// 展示到当前商品
                        selectedCartItem(samePlu);// 当前操作商品选中
                        // The incoming quantity is added as a positive delta, so a merge never
                        // needs quantity authorization.
                        sameItemQtyAdd(listCart.get(samePlu), cartPluVO.getQty(), showNotice);// 修改商品数量
                    } else {
                        // 02.当前操作的商品在购物车中不存在
                        cartPluVO.setLineNo(lineNo);
                        addPlu(cartPluVO, showNotice);// 添加商品到购物车行项目
                        lineNo++;// 购物车商品自增
                    }
                    // An "SAP" log entry is written for both merge and append, with the incoming
                    // line.
                    LogVO logVO = new LogVO();
                    logVO.setType("SAP");
                    logVO.setProductVO(cartPluVO);// 之前两种情况操作的商品
                    saveLog(logVO);
                }, e -> {
                    if (failPlu != null) {
                        failPlu.add(new QueryPluResultVO(pluVO, getStr(R.string.title_add_err_staff), code));
                    } else {
                        autoTipForView(getStr(R.string.title_add_fail) + "\n" + code);
                        playAddErrAudio();
                    }
                    logger.error("添加商品到购物车异常", e);
                    BuglyLog.e(TAG, "添加商品到购物车异常" + e.getMessage());
                    CrashReport.postCatchedException(e);
                }, () -> logger.debug("添加商品逻辑执行完毕")));
    }

    private void showTypeView() {
        showTypeView.set(true);
    }

    public void hideTypeView() {
        showTypeView.set(false);
    }

    /**
     * Appends a line. If the cart was empty, an "SCO" log entry is written, but only once per
     * order number: it is compared with the saved "lastCreateOrderNo". The list is then
     * re-rendered and recounted, and the new row flashes when showNotice is set.
     */
    public void addPlu(CartPluVO cartPluVO, boolean showNotice) {
        logger.debug("自助添加商品");
        if (listCart.isEmpty()) {// 购物车内没有任何商品
            String orderNo = AppLife.getInstance().getOrderNo();
            if (!TextUtils.isEmpty(orderNo)
                    && !orderNo.equalsIgnoreCase(SPUtils.getCartInstance().getString("lastCreateOrderNo"))) {
                SPUtils.getCartInstance().put("lastCreateOrderNo", orderNo);
                LogVO logVO = new LogVO();
                logVO.setType("SCO");
                logVO.setOrderNo(orderNo);
                saveLog(logVO);
            }
        }
        // Runs before the new item is appended, so the focus and scroll request use the list as it
        // was before this add.
        scrollBtm();
        final SelfCartItemViewModel newItem = new SelfCartItemViewModel(SelfCartViewModel.this, cartPluVO);
        listCart.add(newItem);
        notifyAdapter();
        countCart();
        if (showNotice) newItem.colorfulNotice();
    }

    /**
     * The timestamp is taken before the member and lines change, so any countCart they cause
     * within 1000 ms does not send the same data back to the main screen.
     */
    public void changeFromMainScreen(final SelfDataVO data) {
        LATEST_CHANGE_BY_MAIN_SCREEN = System.currentTimeMillis();// 当前系统时间戳
        vip.set(data.getVipVO());// 设置会员
        addPluFromMainScreen(data.getCartList());
    }

    /**
     * Replaces the whole list with the main-screen lines, cast to CartPluVO and skipping nulls; a
     * null list keeps the current lines but still recounts. lineNo is not changed here.
     */
    private void addPluFromMainScreen(List<CartProductVO> cartList) {
        if (cartList != null) {
            logger.debug("添加来自主屏的商品{}个", cartList.size());
            listCart.clear();
            notifyAdapter();
            SelfCartItemViewModel newItem;
            for (CartProductVO o : cartList) {
                if (o == null) continue;
                newItem = new SelfCartItemViewModel(SelfCartViewModel.this, (CartPluVO) o);
                listCart.add(newItem);
            }
            notifyAdapter();
        }
        countCart();
    }

    /**
     * Sends the cart only in assisted secondary-screen mode and more than 1000 ms after the last
     * main-screen update; for example, an update at 0 ms blocks a count at 400 ms, but one at 1500
     * ms is sent.
     */
    private void sendToMainScreen() {
        if (isAssSecSelfMode()) {
            if (System.currentTimeMillis() - LATEST_CHANGE_BY_MAIN_SCREEN > 1000) {
                Messenger.getDefault().send(getDataToMainScreen(), "SEC_SCREEN_DATA_TO_MAIN");
            }
        }
    }

    /**
     * Snapshot of the current member and non-null cart lines, as sent to the main screen.
     */
    public SelfDataVO getDataToMainScreen() {
        return SelfDataVO.builder()
                .vipVO(vip.get())
                .cartList(getCartPluList())
                .build();
    }

    /**
     * Adds products chosen in the picker by id, with quantities taken from the map values. Lookups
     * run one after another through concatMap, as in getPluByCode. The row flash is used only when
     * fewer than four products are added, and failures are grouped into one dialog at the end.
     */
    private void addPluNoncode(Map<String, Integer> plus) {
        if (plus == null || plus.isEmpty()) return;
        pluQuerying.set(true);
        final List<QueryPluResultVO> failPlu = new ArrayList<>();
        Set<String> pluIds = plus.keySet();
        logger.info("即将查询无条码：{}", pluIds);
        Observable.fromIterable(pluIds)
                .concatMap(pluId -> Observable.create((ObservableOnSubscribe<DiscPluSkuVO>) emitter -> {
                    // Trimmed ids are used for the empty check and for messages; blank ids are
                    // skipped.
                    String id = pluId == null ? null : pluId.trim();
                    if (TextUtils.isEmpty(id)) {
                        // 跳过
                        logger.debug("为空，跳过");
                        emitter.onComplete();
                        return;
                    }
                    logger.debug("即将查询无条码：{}", id);
                    Observable.create((ObservableOnSubscribe<List<DiscPluSkuVO>>) results -> {
                                DiscPluSkuVO vo = Services.getInstance().getPluSkuService().getPluSkuByPluId(pluId, vip.get());
                                List<DiscPluSkuVO> voList = new ArrayList<>();
                                if (vo != null) voList.add(vo);
                                results.onNext(voList);
                                results.onComplete();
                            }).timeout(10, TimeUnit.SECONDS, new ObservableSource<List<DiscPluSkuVO>>() {
                                @Override
                                public void subscribe(Observer<? super List<DiscPluSkuVO>> observer) {
                                    logger.info("------> 查询无条码 {} 超时，跳过该id", id);
                                    failPlu.add(new QueryPluResultVO(null, getStr(R.string.title_add_err_timeout_staff), id));
                                    observer.onComplete();
                                }
                            }).doOnSubscribe(disposable -> showDialog(getStr(R.string.plu_searching)))
                            .compose(RxUtils.exceptionTransformer())
                            .compose(RxUtils.schedulersTransformer())
                            .subscribe(vos -> {
                                if (vos.isEmpty()) {
                                    failPlu.add(new QueryPluResultVO(null, getStr(R.string.title_no_plu_stuff), id));
                                } else {
                                    DiscPluSkuVO vo = vos.get(0);
                                    // The picked quantity is applied before addPlu, so a quantity
                                    // of 3 adds three units in one line.
                                    CartCounter.setCartPluQty(vo, plus.get(pluId));
                                    // No failure list is passed, so addPlu's own rejections are
                                    // shown at once; only lookup misses and timeouts end up in the
                                    // grouped dialog.
                                    addPlu(vo, plus.size() < 4, true);
                                }
                            }, err -> {
                                // A lookup error skips the id without a failure entry, as in code
                                // scanning.
                                logger.error("------> 查询无条码时异常，跳过该id", err);
                                emitter.onComplete();
                            }, () -> emitter.onComplete());
                })).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {
                }, e -> {
                    autoTipForView(getStr(R.string.title_add_fail));
                    playAddErrAudio();
                    logger.error("无条码查询异常", e);
                    BuglyLog.e(TAG, "无条码查询异常" + e.getMessage());
                    CrashReport.postCatchedException(e);
                }, () -> {
                    try {
                        logger.info("无条码查询完成");
                        pluQuerying.set(false);
                        dismissDialog();
                        uc.restartCountdown.call();
                        if (!failPlu.isEmpty()) {
                            logger.info("查询失败的有 {} 条", failPlu.size());
                            LinkedHashMap<String, String> showMap = new LinkedHashMap<>();
                            for (QueryPluResultVO failPlu0 : failPlu) {
                                if (failPlu0 == null) continue;
                                String code0 = failPlu0.getValueStr();
                                if (showMap.containsKey(failPlu0.getTypeDesc())) {
                                    code0 = showMap.get(failPlu0.getTypeDesc()) + ", " + code0;
                                }
                                showMap.put(failPlu0.getTypeDesc(), code0);
                            }
                            if (!showMap.isEmpty()) {
                                StringBuilder failText = new StringBuilder();
                                for (String key : showMap.keySet()) {
                                    failText.append(showMap.size() == 1 ? "该商品" : "以下商品");
                                    failText.append(key);
                                    failText.append(":\n");
                                    failText.append(showMap.get(key));
                                    failText.append("\n");
                                }
                                showAddFailedDialog(failText.toString());
                                playAddErrAudio();
                            }
                        }
                    } catch (Exception e) {
                        logger.error("无条码查询完成后异常", e);
                    }
                });
    }

    // 查找购物车相同商品
    private int findSamePluInCart(CartPluVO pluVO) {
        PluSkuVO pluSkuVO = pluVO.getPluSkuVO();
        if (!pluSkuVO.isWeight() && Lists.isNotEmpty(listCart)) {
            for (int index = 0; index < getListSize(); index++) {
                SelfCartItemViewModel itemVM = listCart.get(index);
                if (itemVM == null) continue;
                CartPluVO item = itemVM.entity.get();// 购物车本次遍历的商品
                if (item == null) continue;
                if (item.getPluSkuVO().isWeight()) continue;// 购物车本次遍历的商品是称重
                boolean canAdd = StrKit.equalsIgnoreCase(item.getPluSkuVO().getPluCode(), pluSkuVO.getPluCode());
                canAdd = canAdd && StrKit.equalsIgnoreCase(item.getPluSkuVO().getBarCode(), pluSkuVO.getBarCode());
                canAdd = canAdd && CartCounter.isSameStr(item.getSellerId(), pluVO.getSellerId());
                canAdd = canAdd && (item.getIsEditPrice() == null || !item.getIsEditPrice());// 购物车本次遍历的商品没有被重新定价
                canAdd = canAdd && Objects.equals(item.getSaleType(), pluVO.getSaleType());// 购物车本次遍历的商品销售类型和当前一致
                canAdd = canAdd && MathUtil.eq(item.getPrice(), pluVO.getPrice());// 购物车本次遍历的商品原价和当前一致
                canAdd = canAdd && MathUtil.eq(item.getSalePrice(), pluVO.getSalePrice());// 购物车本次遍历的商品售价和当前一致
                if (canAdd) return index;
            }
        }
        return -1;
    }

    /**
     * 在购物车商品原数量上增减数量
     *
     * @param itemVM         当前操作，展示数量的模型
     * @param qtyChange      需要增减的数量
     * @param showNoticeAuth 是否展示提示效果
     */
    public void sameItemQtyAdd(SelfCartItemViewModel itemVM, BigDecimal qtyChange, boolean showNoticeAuth) {
        sameItemQtyAdd(itemVM, qtyChange, showNoticeAuth, null);
    }

    /**
     * @param itemVM         当前操作，展示数量的模型
     * @param qtyChange      需要增减的数量
     * @param showNoticeAuth 是否展示提示效果
     * @param authCard       请求到的授权信息
     */
    public void sameItemQtyAdd(SelfCartItemViewModel itemVM, BigDecimal qtyChange, boolean showNoticeAuth, AuthCardVO authCard) {
        // itemVM：购物车正在操作的商品选项
        if (itemVM == null) return;
        CartPluVO cartPlu = itemVM.entity.get();
        if (cartPlu == null) return;
        // Only decreases can need authorization. needShowAuthDialog runs the lambda and returns
        // true when the dialog is needed; the lambda saves the delta and line for authCard to
        // replay. The replay passes a card, so this branch is skipped the second time.
        if (MathUtil.lt(qtyChange, BigDecimal.ZERO)) {
            // 01.减少数量时，是否需要授权码校验
            if (actionNeedAuth() && authCard == null) {
                if (needShowAuthDialog("modifyQuantity", (needShow0, logMsg) -> {
                    logger.debug("展示数量改小授权码输入框(按减)");
                    editQtyBySubBtn = true;
                    editQty = qtyChange;
                    editQtyItem = itemVM;
                    showAuthDialog("modifyQuantity");// 此时authCardActionCode重新赋值
                })) {
                    return;
                }
            }
        }
        // The new quantity is the current one plus the delta; for example, 3 plus -1 gives 2.
        sameItemQtyChange(itemVM, Calculate.create(cartPlu.getQty()).add(qtyChange).bd(), showNoticeAuth, authCard);
    }

    /**
     * 修改购物车商品数量，同时修改数量如果有优惠，等比修改
     *
     * @param itemVM         当前操作，展示数量的模型
     * @param qty            需要修改的数量
     * @param showNoticeAuth 是否展示提示效果
     * @param authCard       请求到的授权信息
     */
    public void sameItemQtyChange(SelfCartItemViewModel itemVM, BigDecimal qty, boolean showNoticeAuth, AuthCardVO authCard) {
        if (itemVM == null) return;
        CartPluVO cartPlu = itemVM.entity.get();
        if (cartPlu == null) return;
        // 01.如果商品数量修改到超过最大数量，则提示，并跳过
        BigDecimal newQty = Calculate.create(qty).bd();
        // Same cap rule as addPlu: a positive maxQty of 1000 rejects 1001.
        if (MathUtil.mt(maxQty.get(), BigDecimal.ZERO) && MathUtil.mt(newQty, maxQty.get())) {
            showConfirmDialog(getStr(R.string.cant_edit), String.format(getStr(R.string.tip_max_qty_plu), MAX_COUNT_PRODUCT), getStr(R.string.got_it));
            return;
        }
        // 02.如果不超过，则优惠在原比例基础上，修改为新比例
        List<DiscItemVO> discList = new ArrayList<>();
        discList.addAll(cartPlu.getPosDiscList());
        discList.addAll(cartPlu.getDiscList());
        for (DiscItemVO disc : discList) {
            if (disc == null) continue;
            disc.setTime(new Date());
            // Discount per unit is fee divided by discQty, with the line's current quantity used
            // when discQty is not positive; for example, fee 6 over discQty 3 with new qty 5
            // becomes 6/3*5 = 10, and discQty becomes 5.
            BigDecimal discQty = MathUtil.mt(disc.getDiscQty(), BigDecimal.ZERO) ? disc.getDiscQty() : cartPlu.getQty();
            disc.setDiscFee(Formatter.configDiscFeeBD(Calculate.create(disc.getDiscFee())
                    .div(discQty, 8).mul(newQty).bd()));// 优惠比例*qty
            disc.setDiscQty(newQty);
        }
        LogVO logVO = new LogVO();
        logVO.setType("SMQ");
        // The old quantity is logged before setQty overwrites it, so the "SMQ" entry holds both
        // the before and after values.
        logVO.setPluQty(Formatter.bdNoZero(cartPlu.getQty()));
        logVO.setOprQty(Formatter.bdNoZero(newQty));
        logVO.setProductVO(cartPlu);
        logVO.setAuthCardNo(authCard == null ? null : authCard.getAuthNo());
        saveLog(logVO);
        logger.info("修改商品[{}]的数量为{},授权码:{}", cartPlu.getPluSkuVO().getPluName(), newQty, authCard == null ? "无需授权" : authCard.getAuthNo());
        cartPlu.setQty(newQty);
        // Fees are reset before calCartProduct so that the new totals come from the new quantity
        // and the rescaled discounts.
        CartCounter.resetFee(cartPlu);
        CartCounter.calCartProduct(cartPlu, null);
        itemVM.entity.notifyChange();
        countCart();
        //需要展示
        if (showNoticeAuth) itemVM.colorfulNotice();
    }

    /**
     * 弹出输入商品数量框
     */
    public void showQtyEditDialog(SelfCartItemViewModel itemVM) {
        qtyEditFocus = null;
        if (itemVM == null || itemVM.entity == null) return;
        if (itemVM.entity.get() == null) return;
        qtyEditFocus = itemVM;
        uc.showQtyDialog.call();
        showTypeView();
    }

    // 修改数量是否允许输入小数
    public boolean editQtyDecimalEnable() {
        // Decimal input is allowed only for weighed items that are not sold by piece.
        return qtyEditFocus != null && qtyEditFocus.isWeightNoPiece();
    }

    /**
     * Decimal places come from the SKU's dotDecimal, and are 0 when it is unset or no line is
     * focused.
     */
    public int editQtyDecimalLength() {
        if (qtyEditFocus == null) return 0;
        Integer number = qtyEditFocus.entity.get().getPluSkuVO().getDotDecimal();
        return number == null ? 0 : number;
    }

    /**
     * Empty text is rejected with the "quantity cannot be 0" tip; other text is parsed with no
     * authorization card.
     */
    public void changeItemQty(String newQtyStr) {
        if (TextUtils.isEmpty(newQtyStr)) {
            autoTipForView(getStr(R.string.tip_qty_not_allow_0));
            return;
        }
        changeItemQty(Calculate.create(newQtyStr).bd(), null);
    }

    // 修改购物车选中的商品数量
    public void changeItemQty(BigDecimal newQty, AuthCardVO authCard) {
        if (MathUtil.ltEq(newQty, BigDecimal.ZERO)) {
            autoTipForView(getStr(R.string.tip_qty_not_allow_0));
            return;
        }
        editQty = newQty;
        if (actionNeedAuth() && authCard == null) {
            if (qtyEditFocus != null && MathUtil.lt(newQty, qtyEditFocus.getQty())) {//购物车专注商品不为空 && 要修改的数量小于当前数量
                if (needShowAuthDialog("modifyQuantity", (needShow, logMsg) -> {
                    logger.debug("展示数量改小授权码输入框(填写数量)");
                    editQtyBySubBtn = false;
                    showAuthDialog("modifyQuantity");
                })) {
                    return;
                }
            }
        }
        sameItemQtyChange(qtyEditFocus, newQty, true, authCard);
        hideTypeView();
    }

    /**
     * Parses the entered price and optional discounted price. An empty discount means both are the
     * same, and invalid money text shows a format tip.
     */
    public void setPluPrice(String priceText, String discText) {
        if (pluToSetPrice == null) return;
        if (Formatter.isMoney(priceText)) {
            BigDecimal price = Formatter.salePrice(priceText);
            if (TextUtils.isEmpty(discText)) {
                setPluPrice(price, price);
            } else {
                if (Formatter.isMoney(discText)) {
                    BigDecimal discPrice = Formatter.salePrice(discText);
                    if (discPrice == null) {
                        autoTipForView(getStr(R.string.tip_set_price));
                    } else {
                        setPluPrice(price, discPrice);
                    }
                } else {
                    autoTipForView("金额格式错误");
                }
            }
        } else {
            autoTipForView("金额格式错误");
        }
    }

    /**
     * Validates, then applies the price to the waiting product. The discounted price may not
     * exceed the price; the price must stay within a positive max/min; a non-positive discounted
     * price needs "salePriceZero". Example: price 10, discounted 8, qty 3 gives discFee 2 per unit
     * and a "08" discount row of 6.
     */
    private void setPluPrice(BigDecimal postPrice, BigDecimal discPrice) {
        if (pluToSetPrice == null) {
            autoTipForView(getStr(R.string.got_failed_retry));
            return;
        }
        if (discPrice == null) discPrice = postPrice;
        if (MathUtil.mt(discPrice, postPrice)) {
            autoTipForView(getStr(R.string.tip_disc_price_bigger));
            return;
        }
        PluSkuVO plusku = pluToSetPrice.getPluSku();
        if (MathUtil.mt(plusku.getMaxPrice(), BigDecimal.ZERO) && MathUtil.mt(postPrice, plusku.getMaxPrice())) {
            autoTipForView(String.format(getStr(R.string.tip_price_not_more_than), Formatter.bdNoZero(plusku.getMaxPrice())));
            return;
        }
        if (MathUtil.mt(plusku.getMinPrice(), BigDecimal.ZERO) && MathUtil.lt(postPrice, plusku.getMinPrice())) {
            autoTipForView(String.format(getStr(R.string.tip_price_not_less_than), Formatter.bdNoZero(plusku.getMinPrice())));
            return;
        }
        if (!isConfTrue("salePriceZero") && MathUtil.ltEq(discPrice, BigDecimal.ZERO)) {
            autoTipForView(getStr(R.string.tip_price_not_allow_0));
            return;
        }
        // Marks the SKU with refreshVipPrice "N" before the hand-entered prices are stored.
        plusku.setRefreshVipPrice("N");
        logger.info("修改商品[{}]的价格为price={},salePrice={}", plusku.getPluName(), postPrice, discPrice);
        plusku.setPrice(postPrice);
        plusku.setSalePrice(discPrice);
        BigDecimal discFee = Calculate.create(postPrice).sub(discPrice).bd();
        if (!MathUtil.eq(discFee, BigDecimal.ZERO)) {
            plusku.setDiscFee(discFee);
            DiscItemVO disc = new DiscItemVO();
            disc.setDiscFee(Calculate.create(discFee).mul(plusku.getQty()).bd());
            disc.setEditPrice(true);
            disc.setTime(new Date());
            disc.setDiscQty(plusku.getQty());
            disc.setPromtype("08");
            disc.setSalerID(SPUtils.getCasherVO(logger).getCasherId());
            pluToSetPrice.getDiscItemList().add(disc);
        }
        // Member price and fixed fee are set to the entered prices, so later totals start from
        // them.
        plusku.setVipPrice(plusku.getSalePrice());
        plusku.setFixeFee(plusku.getPrice());
        // Weighed items get their fees here rounded to 2 decimals; for example, discounted 8 with
        // qty 0.5 gives an actual fee of 4.00.
        if (plusku.isWeight()) {
            plusku.setActualFee(Calculate.create(discPrice).mul(plusku.getQty()).bd(2));
            plusku.setTotalFee(Calculate.create(postPrice).mul(plusku.getQty()).bd(2));
        }
        // selfJudgeCart is false so that the zero-price check does not open the price view again
        // for this product.
        addPlu(pluToSetPrice, true, false);
        hideTypeView();// 设置单价框隐藏
    }

    /**
     * 刷新购物车商品并统计最新金额
     */
    public void refreshCart() {
        if (Lists.isNotEmpty(listCart)) {
            logger.info("[自助]正在刷新购物车...");
            refreshing = true;
            final VipVO v = vip.get();// 会员提前获取，否则最新的切换无法生效
            addSubscribe(Observable.fromIterable(new ArrayList<>(listCart))
                    .concatMap(itemVM -> Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                        if (itemVM == null || itemVM.entity == null || itemVM.entity.get() == null) {
                            logger.debug("[自助]跳过该商品...");
                            emitter.onComplete();
                            return;
                        }
                        CartPluVO item = itemVM.entity.get();
                        String pluName = item.getPluSkuVO().getPluName();
                        // Lines whose refreshVipPrice() is false are skipped.
                        if (!item.getPluSkuVO().refreshVipPrice()) {
                            logger.info("跳过,该商品不需要刷新：{}", pluName);
                            emitter.onComplete();
                            return;
                        }
                        logger.debug("[自助]即将刷新：{}", pluName);
                        // The line's refresh callback completes the step whatever its result; a 10
                        // s timeout skips the line instead of holding up the loop.
                        Observable.create(ob -> itemVM.refresh(v, null, (code, msg) -> ob.onComplete()))
                                .timeout(10, TimeUnit.SECONDS, new ObservableSource<Object>() {
                                    @Override
                                    public void subscribe(Observer<? super Object> observer) {
                                        logger.info("[自助]------> 刷新超时，跳过该商品: {} ", pluName);
                                        observer.onComplete();
                                    }
                                }).compose(RxUtils.exceptionTransformer())
                                .subscribe(o -> {
                                }, e -> {
                                    e.printStackTrace();
                                    logger.info("[自助]------> 刷新时异常，跳过该商品: {} ", pluName);
                                    emitter.onComplete();
                                }, emitter::onComplete);
                    })).doOnSubscribe(disposable -> showDialog(getStr(R.string.tip_refresh_cart)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())//线程切换
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(o -> dismissDialog(), e -> {
                        dismissDialog();
                        refreshing = false;
                        BuglyLog.e(TAG, "刷新购物车异常" + e.getMessage());
                        CrashReport.postCatchedException(e);
                    }, () -> {
                        refreshing = false;
                        logger.debug("[自助]购物车刷新完成");
                        countCart();
                        dismissDialog();
                    }));
        }
    }

    /**
     * 统计购物车
     */
    public void countCart() {
        try {
            logger.debug("自助统计购物车");
            Calculate totalFee = Calculate.create(BigDecimal.ZERO);
            Calculate actualFee = Calculate.create(BigDecimal.ZERO);
            Calculate qty = Calculate.create(BigDecimal.ZERO);
            List<CartPluVO> cartList = null;
            // An empty cart clears the focused item and leaves cartList null, so saveTempCart
            // removes the cached lines.
            if (listCart.isEmpty()) {
                focusItem.set(null);
            } else {
                cartList = new ArrayList<>();
                try {
                    for (SelfCartItemViewModel itemVM : listCart) {// 累计购物车商品的金额和数量
                        if (itemVM == null) continue;
                        totalFee.add(itemVM.getTotalFee());
                        actualFee.add(itemVM.getActualFee());
                        qty.add(Math.abs(itemVM.qtyInt()));
                        cartList.add(itemVM.entity.get());
                    }
                } catch (Exception e) {
                    logger.error("自助统计购物车异常2", e);
                }
            }
            CartFeeVO tempCartFee = cartFeeInfo.get();
            tempCartFee.cal(actualFee.bd(), totalFee.bd());
            tempCartFee.setQty(qty.iv());
            cartFeeInfo.notifyChange();
            saveTempCart(cartList);
        } catch (Exception e) {
            logger.error("自助统计购物车异常1", e);
        }
        sendToMainScreen();
    }

    /**
     * 保存购物车，把最后一次的购物车保存在缓存中
     *
     * @param dataList 购物车商品
     */
    private void saveTempCart(List<CartPluVO> dataList) {
        try {
            if (Lists.isNotEmpty(dataList)) {
                SPUtils.getCartInstance().put("cartInfo", GsonUtil.toStr(dataList));
                SPUtils.getCartInstance().put("vipInfo", GsonUtil.toStr(vip.get()));
                SPUtils.getCartInstance().put("time", System.currentTimeMillis());
                return;
            }
        } catch (Exception e) {
            logger.error("保存购物车异常", e);
        }
        SPUtils.getCartInstance().remove("cartInfo");
    }

    /**
     * Restores the cached cart only if it was saved less than 10 * 60 * 1000 = 600,000 ms ago; for
     * example, a save at T read at T+9 min is restored, while at T+11 min it is ignored. Restoring
     * the member fires the vip listener, which re-prices the lines.
     */
    public void readLastCart() {
        final String last = SPUtils.getCartInstance().getString("cartInfo");
        // 只恢复10分钟内缓存的购物车
        if (!TextUtils.isEmpty(last) && System.currentTimeMillis() - SPUtils.getCartInstance().getLong("time") < 10 * 60 * 1000) {
            addSubscribe(Observable.just(last)
                    .compose(observable -> new ObservableSource<List<CartPluVO>>() {
                        @Override
                        public void subscribe(Observer<? super List<CartPluVO>> observer) {
                            List<CartPluVO> dataList = GsonUtil.strToList(last, CartPluVO.class);
                            observer.onNext(dataList == null ? new ArrayList<>() : dataList);
                            observer.onComplete();
                        }
                    }).compose(RxUtils.schedulersTransformer())
                    .subscribe(cartPlus -> {
                        if (Lists.isNotEmpty(cartPlus)) {
                            listCart.clear();
                            List<SelfCartItemViewModel> cache = new ArrayList<>();
                            for (CartPluVO item : cartPlus) {
                                if (item == null) continue;
                                cache.add(new SelfCartItemViewModel(SelfCartViewModel.this, item));
                            }
                            listCart.addAll(cache);
                            // The next line number follows the restored last line; for example, a
                            // last line numbered 7 sets lineNo to 8.
                            lineNo = cache.get(cartPlus.size() - 1).entity.get().getLineNo() + 1;
                            final VipVO vip0 = GsonUtil.fromStr(SPUtils.getCartInstance().getString("vipInfo"), VipVO.class);
                            if (vip0 != null) {
                                vip.set(vip0);
                                logger.info("已经恢复上次的购物车，会员:{}，购物车:{}", vip0.getCardFaceNo(), last);
                            } else {
                                logger.info("已经恢复上次的购物车:{}", last);
                            }
                            notifyAdapter();
                            countCart();
                            // "CART_LOADED" tells other components that a previous session was
                            // restored.
                            if (!listCart.isEmpty() || vip0 != null)
                                Messenger.getDefault().sendNoMsg("CART_LOADED");
                        }
                    }, e -> {
                        logger.error("购物车读上次缓存异常", e);
                        BuglyLog.e(TAG, "购物车读上次缓存异常" + e.getMessage());
                        CrashReport.postCatchedException(e);
                    }, () -> dismissDialog()));
        }
    }

    /**
     * 购物车当前操作的商品选中
     */
    public void selectedCartItem(int position) {
        try {
            if (listCart == null || position < 0) return;
            if (getListSize() > position) {
                listCart.get(position).focus();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 选中购物车最后一个商品，购物车为空时重置焦点商品
     */
    private void selectedCartItem() {
        try {
            if (listCart != null && !listCart.isEmpty())
                selectedCartItem(getListSize() - 1);
        } catch (Exception e) {
        } finally {
            if (listCart.isEmpty()) {
                focusCartPlu.get().reset();
                focusCartPlu.notifyChange();
            }
        }
    }

    /**
     * 当前焦点商品项
     */
    public void unSelectOtherItem(SelfCartItemViewModel module) {
        focusItem = module.entity;// 当前选中商品
        for (SelfCartItemViewModel itemVM : listCart) {
            if (itemVM == null || itemVM.entity.get() == null)
                continue;
            if (module != null && itemVM == module) // 跳过当前选中的商品
                continue;
            if (!itemVM.onFocus.get()) continue;// 不是需要取消选中的条件
            itemVM.onFocus.set(false);// 取消选中（焦点）
            itemVM.notifyChange();
        }
    }

    /**
     * Returns a new list of the non-null line entities in cart order, used for the main screen and
     * for cancellation logs.
     */
    public List<CartProductVO> getCartPluList() {
        List<CartProductVO> cartList = new ArrayList<>();
        for (SelfCartItemViewModel i : listCart) {
            if (i != null && i.entity.get() != null) {
                cartList.add(i.entity.get());
            }
        }
        return cartList;
    }

    // 授权码认证
    public void authCard(AuthCardVO authCard, String msg, SimpleCallback callback) {
        if (authCardActionCode == null) {
            autoTipForView(getStr(R.string.got_failed_retry));
            return;
        }
        if (authCard == null || !authCard.isExists() || !authCard.isActive()) {
            autoTipForView(TextUtils.isEmpty(msg) ? getStr(R.string.auth_card_none) : msg);
        } else {
            if (callback != null) callback.call(true, null);
            showAcPswView.set(false);
            hideTypeView();
            switch (authCardActionCode) {
                case "removeGoods"://1.删除商品
                    doDeleteItem(authCard);
                    break;
                case "cancelDeal":// 取消交易
                    doCancelOrder(authCard);
                    break;
                case "modifyQuantity":// 2.修改数量
                    // Replays a minus-button cut as a delta, or a typed quantity as an absolute
                    // value.
                    if (editQtyBySubBtn) {
                        sameItemQtyAdd(editQtyItem, editQty, false, authCard);
                    } else {
                        changeItemQty(editQty, authCard);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    // 删除商品（出现提示弹层）
    public void askDeleteItem(final SelfCartItemViewModel itemV) {
        cartItemForDelete = itemV;
        uc.askDelete.call();// 展示删除弹层
    }

    // 弹层内确认删除商品后
    public void deleteItemConfirmed() {
        if (needShowAuthDialog("removeGoods", (needShow, logMsg) -> {
            logger.debug("展示删除商品授权码输入框");
            showAuthDialog("removeGoods");// 展示授权码输入框
        })) {
            return;
        }
        doDeleteItem(null);
    }

    // 进入删除逻辑
    public void doDeleteItem(AuthCardVO authCard) {
        if (cartItemForDelete == null) return;
        try {
            final Iterator<SelfCartItemViewModel> it = listCart.iterator();
            SelfCartItemViewModel itemV;
            while (it.hasNext()) {
                itemV = it.next();
                if (itemV == null) {
                    it.next();
                }
                if (cartItemForDelete == itemV) {// 当前操作的商品是购物车商品
                    final CartPluVO cartEntity = itemV.entity.get();
                    LogVO logVO = new LogVO();
                    logVO.setType("SDP");
                    if (cartEntity != null) {
                        logVO.setPluQty(Formatter.bdNoZero(cartEntity.getQty()));
                        logVO.setProductVO(cartEntity);
                        logVO.setAuthCardNo(authCard == null ? null : authCard.getAuthNo());
                        logger.info("删除商品:{},金额:{},授权卡:{}",
                                cartEntity.getPluSkuVO().getPluName(),
                                Formatter.bdNoZero(cartEntity.getActualFee()),
                                authCard == null ? "无需授权" : authCard.getAuthNo());
                    }
                    saveLog(logVO);
                    it.remove();// 操作删除
                    cartItemForDelete = null;
                    notifyAdapter();
                    break;
                }
            }
            countCart();
            selectedCartItem();
        } catch (Exception e) {
            notifyAdapter();
            logger.error("删除商品异常", e);
            autoTipForView(getStr(R.string.got_failed_retry));
        }
    }

    private void notifyAdapter() {
        uc.notifyAdapter.call();// 通知列表刷新
    }

    public void cancelDeleteItem() {
        if (cartItemForDelete != null) {
            cartItemForDelete = null;
        }
    }

    // 当前焦点 购物车商品 坐标
    public int getSelectedPosition() {
        try {
            for (int i = 0; i < getListSize(); i++) {
                if (listCart.get(i).onFocus.get()) return i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private void scrollBtmAndCount() {
        logger.debug("自助滚动到底部并统计");
        scrollBtm();
        countCart();
    }

    /**
     * Focuses the last line, then asks the view to scroll the list to its end.
     */
    private void scrollBtm() {
        selectedCartItem();
        uc.cartScrollToBtm.call();
    }

    /**
     * The view scrolls the cart list to this index; addPlu uses it to show a merged line.
     */
    private void scrollTo(int position) {
        uc.cartScrollToPos.setValue(position);
    }

    public int getListSize() {
        return listCart == null ? 0 : listCart.size();
    }

    /**
     * Empties the list and removes both the cached lines and the cached member, so readLastCart
     * cannot restore this cart later.
     */
    public void clearCart() {
        if (listCart != null) listCart.clear();
        clearLocalCart();
        notifyAdapter();
    }

    public void clearLocalCart() {
        SPUtils.getCartInstance().remove("cartInfo");
        SPUtils.getCartInstance().remove("vipInfo");
    }

    // 取消交易
    public void cancelOrderConfirmed() {
        if (needShowAuthDialog("cancelDeal", (needShow, logMsg) -> {
            logger.debug("展示取消交易授权码输入框");
            showAuthDialog("cancelDeal");
        })) {
            return;
        }
        doCancelOrder(null);
    }

    /**
     * The "SDO" log entry records the full product list before clearCart empties it; the view then
     * returns to the home screen.
     */
    public void doCancelOrder(AuthCardVO authCard) {
        logger.info("手动取消交易" + (authCard == null ? "" : ",授权卡:" + authCard.getAuthNo()));
        LogVO logVO = new LogVO();
        logVO.setType("SDO");
        logVO.setProductList(getCartPluList());// 记录商品集合
        logVO.setAuthCardNo(authCard == null ? null : authCard.getAuthNo());
        saveLog(logVO);
        clearCart();
        uc.backToHome.call();// 购物车订单取消，回到首页
    }

    /**
     * Saves the action for authCard, then shows either the card-password view or the auth-code
     * input, depending on authByAcPsw.
     */
    private void showAuthDialog(String action) {
        authCardActionCode = action;// 赋值当前操作
        if (authByAcPsw()) {
            uc.authAcPswDialogForCart.call();// 1.授权卡密码框展示
            showAcPswView.set(true);
        } else {
            uc.authDialogForCart.call();// 2.授权码输入框展示
            showTypeView();
        }
    }

    public OrderVO getCheckOrderVo() {
        return getCheckOrderVo(true);
    }

    /**
     * Returns null, optionally with a tip, for an empty cart, and null with a dialog when the
     * absolute actual fee exceeds a positive cap; for example, -1,200,000 against 1,000,000 is
     * blocked. Otherwise it recounts so the totals are current before the order is built.
     */
    public OrderVO getCheckOrderVo(boolean showMsg) {
        logger.debug("自助即将结算");
        if (listCart.isEmpty()) {
            if (showMsg) autoTipForView(getStr(R.string.tip_add_plu_first));
            return null;
        }
        if (MAX_TOTAL_FEE_PRODUCT > 0 && MathUtil.mt(cartFeeInfo.get().getActualFee().abs(), Calculate.create(MAX_TOTAL_FEE_PRODUCT).bd())) {
            uc.tipConfirm.setValue(new ConfirmInfoVo(getStr(R.string.cant_check), String.format(
                    getStr(R.string.tip_order_max_fee), Formatter.moneyFriendly(MAX_TOTAL_FEE_PRODUCT)), getStr(R.string.got_it)));
            return null;
        }
        countCart();
        return refreshOrder(true);// 获取初步自助机订单数据对象
    }

    // 刷新订单信息
    private OrderVO refreshOrder(boolean full) {
        try {
            SystemVO systemVO = Services.getInstance().getSystemService().getSystemVO();// 系统配置数据
            OrderVO orderVO = new OrderVO();
            orderVO.setOrderNo(AppLife.getInstance().getOrderNo());
            orderVO.setSalType("SAL");// 当前为销售数据 SAL：销售数据
            orderVO.setExist(true);
            orderVO.setOrgCode(AppLife.getInstance().getOrgCode());
            orderVO.setPosNo(AppLife.getInstance().getPosNo());
            orderVO.setErpPosNo(systemVO.getValue("erp.pos.no"));
            CasherVO casher = SPUtils.getCasherVO(logger);
            if (casher != null) {
                orderVO.setCasherId(casher.getCasherId());
                orderVO.setCasherCode(casher.getCasherCode());
                orderVO.setCasherName(casher.getCasherName());
            }
            orderVO.setTransType("T");//订单传输类型
            orderVO.setOrderType("1");//订单性质
            orderVO.setBillDate(null);
            orderVO.setVipVO(vip.get());
            orderVO.setPoint(BigDecimal.ZERO);
            orderVO.setPayFee(BigDecimal.ZERO);
            orderVO.setChgFee(BigDecimal.ZERO);
            orderVO.getPayList().clear();
            orderVO.setStatus(null);
            orderVO.setWjfStatus(null);
            orderVO.setWztStatus(null);
            orderVO.setRePrint(false);
            orderVO.setVasCode(null);
            orderVO.setVasCodeName(null);
            orderVO.setWorkNo(null);
            orderVO.setMsg(null);
            if (full) {
                orderVO.setSaleTime(new Date());
                orderVO.setTotalFee(Formatter.configFeeBD(cartFeeInfo.get().getTotalFee()));// 购物车商品总金额
                orderVO.setActualFee(Formatter.configFeeBD(cartFeeInfo.get().getActualFee()));// 购物车商品总应收金额
                orderVO.setDiscFee(Formatter.configDiscFeeBD(cartFeeInfo.get().getDiscNoAbs()));// 购物车商品总优惠金额
                orderVO.setNeedPay(orderVO.getActualFee().abs());
                orderVO.setFixeFee(orderVO.getActualFee());
                orderVO.getProductList().clear();
                orderVO.getProductList().addAll(cartToProductList(orderVO.getOrderNo()));// 购物车商品转为订单商品
            } else {
                orderVO.setTotalFee(BigDecimal.ZERO);
                orderVO.setActualFee(BigDecimal.ZERO);
                orderVO.setDiscFee(BigDecimal.ZERO);
                orderVO.getProductList().clear();
            }
            return orderVO;
        } catch (Exception e) {
            logger.error("结算订单异常", e);
            autoTipForView(getStr(R.string.tip_check_failed));
        }
        return null;
    }

    /**
     * Converts each non-null line to an order product under the given order number, skipping lines
     * the converter returns as null.
     */
    private List<OrderPluSkuVO> cartToProductList(String orderNo) {
        List<OrderPluSkuVO> productVOS = new ArrayList<>();
        for (SelfCartItemViewModel i : listCart) {// 其中一个商品项
            if (i != null && i.entity != null) {
                CartPluVO e = i.entity.get();
                if (e == null) continue;
                OrderPluSkuVO product = VoConvert.cartToOrderPluSkuVO(orderNo, e);
                if (product != null) productVOS.add(product);
            }
        }
        return productVOS;
    }

    // 自助结算
    public void doCheck(final OrderVO vo) {
        if (vo == null) {// 01.当前购物车无商品
            APPConstance.isCartCounting.set(false);// 结算按钮点击开关
            return;
        }
        if (calOrderInProgress) return;//结算中，不可继续结算
        LogVO logVO = new LogVO();
        logVO.setType("CK");
        logVO.setOrderNo(vo == null ? null : vo.getOrderNo());
        saveLog(logVO);
        calOrderInProgress = true;
        showDialog("合计中");
        // 02.计算优惠，20秒超时
        addSubscribe(Observable.create((ObservableOnSubscribe<OrderVO>) emitter -> {
                    Services.getInstance().getDiscServices().doOrderDisc(vo, vo.getVipVO());// 计算订单优惠
                    emitter.onNext(vo);
                    emitter.onComplete();
                }).timeout(20, TimeUnit.SECONDS, new Observable<OrderVO>() {
                    @Override
                    protected void subscribeActual(Observer<? super OrderVO> observer) {
                        APPConstance.isCartCounting.set(false);// 结算超时后，结算开关打开
                        calOrderInProgress = false;// 开始计算标识关闭
                        autoTipForView(getStr(R.string.tip_check_timeout));// 结算超时，请重试
                        dismissDialog();
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    dismissDialog();
                    checkSuc(o);// 结算成功后处理
                    APPConstance.isCartCounting.set(false);// 结算按钮点击开关
                    calOrderInProgress = false;
                }, e -> {
                    APPConstance.isCartCounting.set(false);//结算开关
                    calOrderInProgress = false;
                    dismissDialog();
                    String msg = ExceptionHandle.getExceptionMsg(e, getStr(R.string.tip_check_failed));
                    // Text after the 7-character "pluErr:" marker is shown in a confirm dialog;
                    // for example, "x pluErr:abc" shows "abc". Other messages are shown as a tip.
                    int index = msg.indexOf("pluErr:");
                    if (index >= 0) {
                        String errMsg = msg.substring(index + 7);
                        showConfirmDialog(getStr(R.string.check_failed), errMsg);
                    } else {
                        autoTipForView(msg);
                    }
                    logger.error("自助结算异常", e);
                    BuglyLog.e(TAG, "自助结算异常" + e.getMessage());
                    CrashReport.postCatchedException(e);
                    autoCheckAndPayCode = null;
                }));
    }

    /**
     * Plays the checkout audio from quantity, discount and amount due, treating trans type "R" as
     * a return, unless an auto-pay code is pending; that code is saved instead and then cleared.
     * The order is then published to the view.
     */
    private void checkSuc(OrderVO tempOrder) {
        if (tempOrder == null) return;
        if (TextUtils.isEmpty(autoCheckAndPayCode)) {
            SZAudio.playForCheck("R".equals(tempOrder.getTransType()), cartFeeInfo.get().getQty(), tempOrder.getDiscFee(), tempOrder.getNeedPay());
        } else {
            PayCodeTool.saveAutoPayCode(autoCheckAndPayCode);
            autoCheckAndPayCode = null;
        }
        logger.info("结算成功");
        uc.orderAfterCheck.setValue(null);
        uc.orderAfterCheck.setValue(tempOrder);
    }

    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        initConfig();// 01.配置数据赋值
    }

    @Override
    public void onResume() {
        super.onResume();
        initConfig();// 02.配置数据赋值
    }

    /*
     * View层用于事件的监听。尽量少做处理，单纯处理事件监听即可
     */
    public class UIChangeObservable {
        public SingleLiveEvent<ConfirmInfoVo> tipConfirm = new SingleLiveEvent<>();// 错误数据框展示
        public SingleLiveEvent<ConfirmInfoVo> dialogConfirm = new SingleLiveEvent<>();// 失败弹层数据展示
        public SingleLiveEvent checkClick = new SingleLiveEvent<>();// 结算键点击
        public SingleLiveEvent<OrderVO> orderAfterCheck = new SingleLiveEvent<>();// 结算后的订单
        public SingleLiveEvent showVipSign = new SingleLiveEvent<>();// 会员登录框展示
        public SingleLiveEvent showPluCodeType = new SingleLiveEvent<>();// 展示扩展内容
        public SingleLiveEvent<Integer> notifyAdapter = new SingleLiveEvent<>();// 列表刷新
        public SingleLiveEvent<Integer> notifyAdapterPosition = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> cartScrollToPos = new SingleLiveEvent<>();// 滑动位置
        public SingleLiveEvent<Void> cartScrollToBtm = new SingleLiveEvent<>();// 购物车移动到底部
        public SingleLiveEvent<Void> askDelete = new SingleLiveEvent<>();// 删除弹层展示
        public SingleLiveEvent<Void> authDialogForCart = new SingleLiveEvent<>();// 授权码输入框展示
        public SingleLiveEvent<Void> authAcPswDialogForCart = new SingleLiveEvent<>();// 授权卡密码框展示
        public SingleLiveEvent<Void> showBagPop = new SingleLiveEvent<>();// 购物袋
        public SingleLiveEvent<Void> restartCountdown = new SingleLiveEvent<>();// 重新倒计时
        public SingleLiveEvent<Void> stopCountdown = new SingleLiveEvent<>();// 结算取消倒计时
        public SingleLiveEvent<Void> showQtyDialog = new SingleLiveEvent<>();// 展示修改数量框
        public SingleLiveEvent<Void> setProductPrice = new SingleLiveEvent<>();// 弹出设置单价
        public SingleLiveEvent<Void> tipSignFirst = new SingleLiveEvent<>();// 请先登录后，再扫码
        public SingleLiveEvent<Void> backToHome = new SingleLiveEvent<>();// 购物车订单取消，回到首页
    }
}
