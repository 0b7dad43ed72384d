package com.zaldarel.szpos.viewmodel.cart;

import android.app.Application;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AptOrderVO;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.BrandCardVO;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.GiveTicketVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PauseOrderVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.data.vo.SystemVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.services.order.PauseOrderService;
import com.zaldarel.szpos.services.order.SaleOrderService;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.CartCounter;
import com.zaldarel.szpos.tool.DiscStrCounter;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZAudio;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.VoConvert;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.vo.CartActionVO;
import com.zaldarel.szpos.tool.vo.CartFeeVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.NoticeListener;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.CartFocusVO;
import com.zaldarel.szpos.vo.CartRefundPluQtyVO;
import com.zaldarel.szpos.vo.ConfirmInfoVo;
import com.zaldarel.szpos.vo.DiscFeeVO;
import com.zaldarel.szpos.vo.PluAddToCartVO;
import com.zaldarel.szpos.vo.SelfDataVO;
import com.zaldarel.szpos.vo.ValueCallbackVO;
import com.zaldarel.szpos.vo.core.CartPluVO;
import com.zaldarel.szpos.vo.refund.RefundRelationshipVO;
import com.zaldarel.szpos.vo.refund.RelationVO;
import com.zaldarel.szpos.vo.secdisplay.CartInfoVo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cart state lives both in instance fields and in SPUtils.getCartInstance(): many observable
 * fields are mirrored to preference keys by callbacks set up in initListener, so setting such a
 * field also rewrites its cached copy under a fixed key.
 */
public class CartViewModel extends BaseViewModel {
    private static final String TAG = "CartViewModel";
    public Logger logger = LoggerFactory.getLogger(TAG);
    /**
     * Handle of the latest totals subscription; countCart hands the previous handle to stopTask
     * before it subscribes again and then stores the new one here.
     */
    private Disposable countCartTask;//统计购物车任务
    //是否正在刷新购物车（会员价）
    private boolean refreshCartCounting;

    /**
     * Set by init. When it is true, or APPConstance.isCusDisplay is set, sendCartToMini shows the
     * holding page only if the list is empty and no member is signed in, rather than whenever the
     * list is empty.
     */
    public boolean ABCP = false;
    /**
     * Per-line quantity limit, checked by editQty only on the path for rows that are not serial
     * refunds. onConfigChanged loads it from maxPluCount with a default of 1000; a value of 0 or
     * less turns the check off.
     */
    public int MAX_COUNT_PRODUCT = 0;
    /**
     * Order amount limit, loaded by onConfigChanged from maxOrderAmount with a default of 1000000.
     * addPlu and getCheckOrderVo compare it against the absolute actual fee, so refunds are
     * limited as well as sales; 0 or less turns the check off.
     */
    public int MAX_TOTAL_FEE_PRODUCT = 0;
    //收银员是否启用导购
    public ObservableBoolean guiderEnable = new ObservableBoolean(false);
    //是否正在统计购物车
    public ObservableBoolean isChecking = new ObservableBoolean(false);
    /**
     * Group-buy sale mode. Its callback in initListener stores it under GROUP_ORDER_MODE, sets the
     * cart scene to groupBuySale or back to null, and recomputes cartBlueBg together with
     * preOrderMode.
     */
    public ObservableBoolean groupSaleOrderMode = new ObservableBoolean(false);
    //购物车蓝条
    public ObservableBoolean cartBlueBg = new ObservableBoolean(false);
    //是否有使用调数量的按钮
    public ObservableBoolean showQtyBtn = new ObservableBoolean(false);
    //购物车勾选框是否可用
    public ObservableBoolean checkBoxEnable = new ObservableBoolean(false);
    //展示原数量和原金额
    public ObservableBoolean showOriQtyAndFee = new ObservableBoolean(true);


    /**
     * While set, addPlu prices the next item as a gift line with sale type "03"; the value is
     * stored under giveMode and addPlu switches it off when each add completes.
     */
    public ObservableBoolean giveMode = new ObservableBoolean(false);//赠送模式

    //退货模式
    public ObservableField<Consts.RefundTypeEnum> refundType = new ObservableField<>();
    //购物车列表全选
    public ObservableBoolean showCheckAllBox = new ObservableBoolean(false);
    //购物车列表全选框状态 0未选 1全选 2部分选中
    public ObservableInt allChecked = new ObservableInt(0);

    /**
     * Earlier refund lines of the loaded original order, set by saveRefundedHistory and cached
     * under refundHistoryListInfo; refPluAddible passes it to the order service with every refund
     * check.
     */
    private List<OrderPluSkuVO> refhistoryList = null;//历史已退数量
    //原单详情
    public ObservableField<OrderVO> focusRefundOrderVO = new ObservableField<>();
    //原单详情 减去历史已退数量之前的
    private OrderVO focusRefundOrderBeforeSubHistory = null;

    //退货时允许编辑单价
    public ObservableBoolean exchangeMode = new ObservableBoolean(false);
    //退货对照关系
    private ObservableField<RefundRelationshipVO> refundRelationshipVO = new ObservableField<>(new RefundRelationshipVO());

    //选中的商品
    public ObservableField<CartPluVO> focusItem = new ObservableField<>();
    //选中商品的信息 用于 购物车 商品详情模块
    public ObservableField<CartFocusVO> focusCartPlu = new ObservableField<>(new CartFocusVO());
    //购物车蓝条
    public ObservableBoolean cartBtmBg = new ObservableBoolean(false);
    //购物车统计结果
    public ObservableField<CartFeeVO> cartFeeInfo = new ObservableField<>(new CartFeeVO());

    //导购设置后的添加商品
    public ObservableField<DiscPluSkuVO> pluAfterGuider = new ObservableField<>();

    //当前选中的会员
    public ObservableField<VipVO> focusVIP = new ObservableField<>();
    //当前选中授权
    public ObservableField<AuthCardVO> focusAuthCard = new ObservableField<>();
    //当前选中的导购
    public ObservableField<SalerVO> focusSeller = new ObservableField<>();
    //关键操作
    public ObservableField<String> keyTips = new ObservableField<>();

    //待恢复或选择取单
    public ObservableField<PauseOrderVO> askPauseResume = new ObservableField<>();

    //所有导购列表
    public List<SalerVO> allSeller = null;

    //注册回调
    private NoticeListener noticeListener;


    /**
     * Next line number to hand out. It starts at 1, goes up by one for each appended row, is reset
     * to 1 by cancelOrder and the refund restores, and is recomputed from restored rows in
     * readLastCart and resumeOrderSuc.
     */
    private int lineNo = 1;


    /**
     * Starts from the isGoodsMakeDown flag in the app config and is refreshed from the device
     * config in onConfigChanged.
     */
    public ObservableBoolean qtyCanLess = new ObservableBoolean(BaseApp.getInstance().isConfTrue("isGoodsMakeDown"));//是否允许负数数量

    //控制购物车是否可用，如收银中，不可点击加购、赠送、取单、修改价格操作
    public ObservableBoolean cartEnable = new ObservableBoolean(true);

    //允许修改称重商品数量
    public boolean weightEditQtyEnable = false;

    /**
     * Rows shown in the cart. Only the whole-list onChanged callback is handled in initListener
     * and the range callbacks are left empty, so several methods that change the list also call
     * uc.notifyAdapter themselves.
     */
    public final ObservableList<CartItemViewModel> listCart = new ObservableArrayList<>();
    /**
     * Built once by initUI; the layout used for each row depends on the ui_version setting.
     */
    public ItemBinding<CartItemViewModel> itemBindingCart = null;

    /**
     * One-shot events the view observes, such as dialogs, scrolling and adapter refreshes.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Display labels keyed by discount promtype code, filled the first time showFocusItemDiscStr
     * finds it empty.
     */
    Map<String, String> careDiscName = new HashMap<>();

    /**
     * Milliseconds at which addPluFromSelfPlu last rebuilt the cart from the secondary screen;
     * sendToMainScreen stays quiet for 1000 ms after it so that change is not sent straight back.
     */
    private long LATEST_CHANGE_BY_SEC_SCREEN = 0L;

    //结算后正在替换保存购物车列表
    private boolean cartSaving = false;

    //预订单备注
    public BindingCommand preOrderRemarkClickCommand = new BindingCommand<>(() -> {
        // The remark dialog is only raised when the cart has at least one row to attach a remark
        // to.
        if (!isListEmpty()) {
            uc.preOrderRemark.call();
        }
    });

    //展示商品输入框
    public BindingCommand uiKeypadOnClickCommand = new BindingCommand<>(() -> Messenger.getDefault()
            .sendNoMsg("UI_KEYPAD_SHOW_PLU_INPUT_DIALOG"));

    //全选框点击
    public BindingCommand checkAllBoxOnClickCommand = new BindingCommand<>(() -> changeItemCheckbox());

    public CartViewModel(Application application) {
        super(application);
    }

    /**
     * Receiver of toasts and dialogs; showsTipToast, showDialog and dismissDialog do nothing while
     * it is null.
     */
    public void setNoticeListener(NoticeListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    /**
     * The order matters: initUI builds the row binding, onConfigChanged loads the device limits
     * and flags, and initListener registers the callbacks that persist field changes. Calling init
     * again is allowed because initListener first unregisters this instance from Messenger.
     */
    public void init(boolean ABCP) {
        this.ABCP = ABCP;
        initUI();
        onConfigChanged();
        initListener();
    }

    private void initUI() {
        // The comparison ignores case; a null or unknown ui_version falls through to the default
        // layout.
        String uiVersion = SPUtils.getConfigInstance().getString("ui_version", null);
        if ("mkbui".equalsIgnoreCase(uiVersion)) {
            itemBindingCart = ItemBinding.of((itemBinding, position, item) -> {
                // oddPos is bound true for even positions, so rows 0, 2, 4 get one shade and rows
                // 1, 3, 5 the other; each of the three branches binds it the same way and differs
                // only in the row layout.
                itemBinding.bindExtra(BR.oddPos, position % 2 == 0);
                itemBinding.set(BR.item, R.layout.item_cart_keypad);
            });
        } else if ("pdaUI".equalsIgnoreCase(uiVersion)) {
            itemBindingCart = ItemBinding.of((itemBinding, position, item) -> {
                itemBinding.bindExtra(BR.oddPos, position % 2 == 0);
                itemBinding.set(BR.item, R.layout.item_cart_pda);
            });
        } else {//默认
            itemBindingCart = ItemBinding.of((itemBinding, position, item) -> {
                itemBinding.bindExtra(BR.oddPos, position % 2 == 0);
                itemBinding.set(BR.item, R.layout.item_cart_no_serial);
            });
        }
    }

    public void readLastCart(SimpleCallback callback) {
        // Flags are restored first so that the mode is known before any row is rebuilt.
        giveMode.set(SPUtils.getCartInstance().getBoolean("giveMode"));
        preOrderMode.set(getPreOrderModeType());
        groupSaleOrderMode.set(SPUtils.getCartInstance().getBoolean("GROUP_ORDER_MODE"));

        // cartInfo is the list that saveTempCart writes after each count; without it the cart
        // starts empty and only the member and guide state are handled.
        String cartInfo = SPUtils.getCartInstance().getString("cartInfo", null);
        if (!TextUtils.isEmpty(cartInfo)) {
            //从缓存获取未结单的购物车数据
            addSubscribe(Observable
                    .just(cartInfo)
                    .<List<CartPluVO>>compose(observable -> e -> {
                        // The original receipt, its copy before history subtraction, and the
                        // refund history are restored before the rows, because
                        // getCartItemForForRefundCheckbox needs the pre-history receipt and the
                        // refund type to attach original lines to restored rows.
                        String refundListInfo = SPUtils.getCartInstance().getString("refundListInfo", null);
                        if (!TextUtils.isEmpty(refundListInfo)) {
                            focusRefundOrderVO.set(GsonUtil.fromStr(refundListInfo, OrderVO.class));
                        }
                        String refundOrderNoSubHistory = SPUtils.getCartInstance().getString("refundOrderNoSubHistory", null);
                        if (!TextUtils.isEmpty(refundOrderNoSubHistory)) {
                            focusRefundOrderBeforeSubHistory = GsonUtil.fromStr(refundOrderNoSubHistory, OrderVO.class);
                        }
                        String refundHistoryListInfo = SPUtils.getCartInstance().getString("refundHistoryListInfo", null);
                        if (!TextUtils.isEmpty(refundHistoryListInfo)) {
                            refhistoryList = GsonUtil.strToList(refundHistoryListInfo, OrderPluSkuVO.class);
                        }

                        //恢复退货类型
                        refundType.set(getCacheRefundType());
                        // getCacheRefundType supplies the stored refund type just before this
                        // line; setting refundType fires its callback, which stores it again and
                        // updates the cart scene. The select-all box is shown only for refunds
                        // with a receipt.
                        showCheckAllBox.set(Consts.RefundTypeEnum.REFUND_HAVE_RECEIPTS == refundType.get());
                        // In refund mode the exchange flag is restored; in sale mode any refund
                        // receipt, relation and stored exchange flag are cleared so a sale does
                        // not inherit them.
                        if (isRefundMode()) {//退货模式
                            exchangeMode.set(SPUtils.getCartInstance().getBoolean("exchangeMode", false));
                        } else {//正常销售模式
                            focusRefundOrderVO.set(null);
                            refundRelationshipVO.get().reset();
                            SPUtils.getCartInstance().remove("exchangeMode");
                        }
                        List<CartPluVO> cartPluList = null;
                        // If the app stopped during checkout, the rows come from cartAfterCheck,
                        // the list showOrderWhenCheck saves with the prices the checkout returned;
                        // otherwise from cartInfo. If cartAfterCheck is missing the list stays
                        // null and an empty list is emitted.
                        if (isPaying()) {//收银中异常恢复
                            String cartAfterCheck = SPUtils.getCartInstance().getString("cartAfterCheck", null);
                            if (!TextUtils.isEmpty(cartAfterCheck)) {
                                cartPluList = GsonUtil.strToList(cartAfterCheck, CartPluVO.class);
                            }
                        } else {
                            cartPluList = GsonUtil.strToList(cartInfo, CartPluVO.class);
                        }
                        e.onNext(cartPluList == null ? new ArrayList<>() : cartPluList);
                        e.onComplete();
                    })
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(cartPluList -> {
                                // The list is replaced only when something was restored, so an
                                // empty cache leaves any existing rows in place.
                                if (Lists.isNotEmpty(cartPluList)) {
                                    listCart.clear();
                                    List<CartItemViewModel> cartItemList = new ArrayList<>();
                                    for (CartPluVO cartPluVO : cartPluList) {
                                        if (cartPluVO == null) {
                                            continue;
                                        }
                                        // Each row is rebuilt with its own original line number so
                                        // that, in refund-with-receipt mode, it is linked back to
                                        // its line on the original receipt.
                                        cartItemList.add(getCartItemForForRefundCheckbox(cartPluVO, cartPluVO.getOriLineNo()));
                                    }
                                    // The list overload appends all rows at once and then selects
                                    // the last row, scrolls and recounts.
                                    addPlu(cartItemList);
                                    if (!cartItemList.isEmpty()) {
                                        // The next line number follows the last restored row; for
                                        // example, a last row with line number 5 makes lineNo 6.
                                        // The loop above skips null rows, so a non-empty result
                                        // always has an entity here.
                                        lineNo = cartItemList.get(cartItemList.size() - 1).entity.get()
                                                .getLineNo() + 1;
                                    }

                                    //恢复退货对照关系
                                    if (isRefundPartWithSerial()) {
                                        // The saved relation between cart rows and original lines
                                        // is only reloaded for partial refunds with a receipt
                                        // serial.
                                        refundRelationshipVO.get().restore();
                                    }
                                    // If refund reasons are required and a row has none, that row
                                    // is focused and the reason dialog is requested.
                                    checkRefundReasonWhenRestore();
                                }
                                //恢复会员
                                notifyVip(GsonUtil.fromStr(
                                        SPUtils.getCartInstance().getString("vipInfo")
                                        , VipVO.class));
                                //恢复导购
                                SalerVO seller = GsonUtil.fromStr(
                                        SPUtils.getCartInstance().getString("sellerInfo")
                                        , SalerVO.class);
                                // Setting the guide fires the focusSeller callback, which writes
                                // it back to sellerInfo.
                                focusSeller.set(seller);
                                // The guide dialog is requested only when no guide with a code was
                                // restored, guide mode is on and the cart is not in refund mode.
                                if ((seller == null || TextUtils.isEmpty(seller.getSalerCode()))
                                        && guiderEnable.get()
                                        && !isRefundMode()) {//没有导购同时启用导购模式的才进行设置导购
                                    uc.showGuiderDialog.call();
                                }
                                // During checkout the totals from the checkout stay in place, so
                                // neither the guide prompt nor a recount is started.
                                if (!isPaying()) {//没有处于收银状态
                                    if (focusSeller.get() == null) {
                                        uc.setGuider.call();
                                    }
                                    countCart();
                                }
                                // CART_LOADED is only sent when the restore produced rows.
                                if (!isListEmpty()) {
                                    Messenger.getDefault().sendNoMsg("CART_LOADED");
                                }
                            }, e -> {
                            }
                            , () -> {
                                // The callback is reported from the completion handler, so it runs
                                // after the rows, member and guide are restored.
                                if (callback != null) {
                                    callback.call(true, null);
                                }
                                dismissDialog();
                            }
                    )
            );
        } else {//正常销售模式
            // Without a cached cart the relation is reset and only the guide prompt and the member
            // are handled; the callback is called at once.
            refundRelationshipVO.get().reset();
            if (focusSeller.get() == null) {
                uc.setGuider.call();
            }
            notifyVip(GsonUtil.fromStr(
                    SPUtils.getCartInstance().getString("vipInfo")
                    , VipVO.class));
            if (callback != null) {
                callback.call(true, null);
            }
        }
        // The cashier code is stored with the cart; an empty string is written when no cashier is
        // logged in.
        CasherVO casher = SPUtils.getCasherVO(logger);//记录收银员信息
        SPUtils.getCartInstance().put("cashierCode", casher == null ? "" : casher.getCasherCode());
    }

    private void initListener() {
        // Removing earlier registrations of this instance first keeps handlers from being
        // registered twice when init runs again.
        Messenger.getDefault().unregister(this);

        SPUtils.getCartInstance().put("tempDataForTrainMode", AppLife.getInstance().getTrainMode());

        //购物车标题栏的勾选框变化
        showCheckAllBox.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Showing the select-all box starts with every row counted as checked (state 1);
                // hiding it resets the state to 0.
                boolean showCheckAll = showCheckAllBox.get();
                logger.debug("购物车标题栏的勾选框变化：{}", showCheckAll);
                allChecked.set(showCheckAll ? 1 : 0);
                if (showCheckAll) {
                    //显示全选框总是展示原售价
                    showOriQtyAndFee.set(true);
                }
            }
        });

        refundType.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // A null refund type means sale mode, so the checkbox column is hidden and its
                // state cleared; the type code, or null, is sent to cartSceneChanged and the type
                // is handed to saveRefundType.
                Consts.RefundTypeEnum rte = refundType.get();
                if (rte == null) {
                    showCheckAllBox.set(false);
                    allChecked.set(0);
                }
                BaseApp.getInstance().cartSceneChanged(rte == null ? null : rte.getCode());
                saveRefundType(rte);
            }
        });

        giveMode.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                SPUtils.getCartInstance().put("giveMode", giveMode.get());
            }
        });

        focusRefundOrderVO.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // The original receipt is stored as refundListInfo on every change, including null
                // when it is cleared.
                OrderVO refundOrderOld = focusRefundOrderVO.get();
                SPUtils.getCartInstance().put("refundListInfo", GsonUtil.toStr(refundOrderOld));

                // Face login on the secondary display is hidden only when the original receipt has
                // a member with neither a card-face number nor a mobile number; with no receipt or
                // no member it is shown.
                if (refundOrderOld != null && refundOrderOld.getVipVO() != null
                        && TextUtils.isEmpty(refundOrderOld.getVipVO().getCardFaceNo())
                        && TextUtils.isEmpty(refundOrderOld.getVipVO().getMobile())
                ) {
                    BaseApp.getSecDisplayService().hideFaceLogin();
                } else {
                    BaseApp.getSecDisplayService().showFaceLogin();
                }
            }
        });

        focusVIP.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Every member change, including sign-out to null, is written to vipInfo;
                // readLastCart reads the same key.
                logger.debug("会员变化，开始保存={}", GsonUtil.toStr(focusVIP.get()));
                SPUtils.getCartInstance().put("vipInfo", GsonUtil.toStr(focusVIP.get()));
            }
        });

        focusSeller.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // sellerInfo holds the guide as JSON; null is written when the guide is cleared.
                SPUtils.getCartInstance().put("sellerInfo", GsonUtil.toStr(focusSeller.get()));
            }
        });

        //收到消息：导购配置发送变化
        Messenger.getDefault().register(this, "SELLER_CONFIG_CHANGED", () -> {
            // The guide list is reloaded on a background thread; an empty result is stored as null
            // so getSellerByCode loads it again on next use.
            Observable.create(emitter -> {
                List<SalerVO> salerVOList = Services.getInstance().getUserService().getAllSalers();
                emitter.onNext(salerVOList == null ? new ArrayList<>() : salerVOList);
                emitter.onComplete();
            }).compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(o -> {
                        List<SalerVO> list = (List<SalerVO>) o;
                        allSeller = list.isEmpty() ? null : list;
                    }, e -> {
                    });
        });

        //消息：会员签入
        Messenger.getDefault().register(this, "VIP_SELECTED", VipVO.class, (VipVO vipVO) -> {
            // The flag is set before the refresh so refreshOrder will not build a checkout order
            // from prices that are still being refreshed. notifyVip is called without sending the
            // cart because the refresh ends in countCart, which sends it.
            refreshCartCounting = true;
            notifyVip(vipVO, false);
            logger.info("登录会员，即将刷新购物车");
            refreshCart();
        });

        //会员登出
        Messenger.getDefault().register(this, "VIP_SIGN_OUT", () -> {
            // Sign-out is ignored when no member is signed in, so no needless price refresh
            // starts.
            if (focusVIP.get() == null) {
                return;
            }
            refreshCartCounting = true;
            notifyVip(null, false);
            logger.info("退出会员，即将刷新购物车");
            refreshCart();
        });

        exchangeMode.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                SPUtils.getCartInstance().put("exchangeMode", exchangeMode.get());
            }
        });

        // After a partial payment the secondary display gets the cart with the fee object carried
        // in the message instead of cartFeeInfo.
        Messenger.getDefault().register(this, "PART_PAID", CartFeeVO.class, cartFeeVO -> {
            //部分支付后，发送购物车给副屏
            sendCartToMini(cartFeeVO);
        });

        //消息：结算后刷新价格
        Messenger.getDefault().register(this, "ORDER_DISC", OrderVO.class, orderVO -> {
            // Rows are updated from the checkout order without sending the cart to the secondary
            // display.
            showOrderWhenCheck(orderVO, false);
        });

        preOrderMode.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // The blue bar shows while a pre-order type is set or group-buy mode is on; the
                // same expression runs in the group-buy callback so either change keeps it right.
                SPUtils.getCartInstance().put("PRE_ORDER_MODE", preOrderMode.get());
                cartBlueBg.set(preOrderMode.get() != null || groupSaleOrderMode.get());
            }
        });

        groupSaleOrderMode.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // The cart scene follows group-buy mode, switching between groupBuySale and null.
                if (groupSaleOrderMode.get()) {
                    BaseApp.getInstance().cartSceneChanged("groupBuySale");
                } else {
                    BaseApp.getInstance().cartSceneChanged(null);
                }
                SPUtils.getCartInstance().put("GROUP_ORDER_MODE", groupSaleOrderMode.get());
                cartBlueBg.set(preOrderMode.get() != null || groupSaleOrderMode.get());
            }
        });

        listCart.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<CartItemViewModel>>() {
            @Override
            public void onChanged(ObservableList<CartItemViewModel> cartItemViewModels) {
                // Asks the view to rebind the whole list.
                uc.notifyAdapter.call();
            }

            @Override
            public void onItemRangeChanged(ObservableList<CartItemViewModel> cartItemViewModels, int i, int i1) {
            }

            @Override
            public void onItemRangeInserted(ObservableList<CartItemViewModel> cartItemViewModels, int i, int i1) {
            }

            @Override
            public void onItemRangeMoved(ObservableList<CartItemViewModel> cartItemViewModels, int i, int i1, int i2) {
            }

            @Override
            public void onItemRangeRemoved(ObservableList<CartItemViewModel> cartItemViewModels, int i, int i1) {
            }
        });
    }

    //选中购物车商品时，展示商品的优惠信息
    public void showFocusItemDiscStr() {
        // Builds the discount summary for the focused row. Entries from both discount lists are
        // added to DiscStrCounter under their display labels, and the counter's text goes into the
        // focus panel; any exception is logged and leaves the panel as it was.
        try {
            logger.debug("展示选中商品优惠信息");
            CartFocusVO cartFocusInfo = focusCartPlu.get();
            if (cartFocusInfo == null) {
                return;
            }
            // With no focused row, the summary is cleared rather than left from the previous row.
            CartPluVO cartPluVO = focusItem.get();
            if (cartPluVO == null) {
                cartFocusInfo.setDiscStr(null);
                focusCartPlu.notifyChange();
                return;
            }

            // Promotion discounts and discounts added at the till are shown together; with
            // neither, the summary is cleared.
            List<DiscItemVO> discList = new ArrayList<>();
            discList.addAll(cartPluVO.getDiscList());
            discList.addAll(cartPluVO.getPosDiscList());
            if (discList.isEmpty()) {
                cartFocusInfo.setDiscStr(null);
                focusCartPlu.notifyChange();
                return;
            }
            // The label map is filled once and then reused for every row.
            if (careDiscName.isEmpty()) {
                //用于展示的优惠类型
                careDiscName.put("01", "单品");
                careDiscName.put("02", "分组");
                careDiscName.put("11", "会员价");
                careDiscName.put("17", "精度");
                careDiscName.put("20", "折扣码");
                careDiscName.put("23", "削价码");
                careDiscName.put("03", "数量");
                careDiscName.put("04", "买赠");
                careDiscName.put("05", "满减");
                careDiscName.put("06", "满送");
                careDiscName.put("07", "组合");
                careDiscName.put("19", "数量任选");
                careDiscName.put("08", "手工");
                careDiscName.put("12", "手工");
                careDiscName.put("09", "整单");
                careDiscName.put("10", "支付优惠");
                careDiscName.put("18", "支付优惠");
                careDiscName.put("13", "支付优惠");
                careDiscName.put("25", "联名卡");
            }

            // The counter comes from getInstance, so it is reset both before use and after its
            // text is taken.
            DiscStrCounter counter = DiscStrCounter.getInstance();
            counter.reset();
            for (DiscItemVO discItemVO : discList) {
                if (discItemVO == null) {
                    continue;
                }
                String discType = discItemVO.getPromtype();
                BigDecimal discFee = discItemVO.getDiscFee();
                // Zero-fee entries are skipped. A code missing from the map is still added, but
                // under a null label; a null code is logged as an error first.
                if (!Formatter.isZero(discFee)) {
                    if (discItemVO.getPromtype() == null) {
                        logger.error("优惠类型为空，金额{}", Formatter.bdNoZero(discFee));
                    }
                    counter.add(careDiscName.get(discType), discFee);
                }
            }
            cartFocusInfo.setDiscStr(counter.toString());
            counter.reset();
            focusCartPlu.notifyChange();
        } catch (Exception e) {
            logger.warn("展示选中商品优惠异常", e);
        }

    }

    //获取购物车列表里的商品
    public List<CartProductVO> getCartPluList() {
        // Null rows and rows with no entity are skipped. The entity objects themselves are
        // returned, so changing an element changes the row it came from.
        List<CartProductVO> cartPluVOList = new ArrayList<>();
        for (CartItemViewModel cartItem : listCart) {
            if (cartItem == null
                    || cartItem.entity.get() == null) {
                continue;
            }
            cartPluVOList.add(cartItem.entity.get());
        }
        return cartPluVOList;
    }

    //选中项下标
    public int getSelectedPosition() {
        // Returns the first focused row, or -1 when no row is focused; an exception during the
        // scan also yields -1.
        int position;
        try {
            for (position = 0; position < getListSize(); position++) {
                if (listCart.get(position).onFocus.get()) {
                    return position;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    //获取选中的商品
    public CartItemViewModel getSelectedItem() {
        // Same scan as getSelectedPosition but returns the row itself, or null.
        try {
            for (int i = 0; i < getListSize(); i++) {
                if (listCart.get(i).onFocus.get()) {
                    return listCart.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //选中某项
    public void selectedCartItem(int position) {
        try {
            if (listCart == null) {
                return;
            }
            // Positions outside the list are ignored, so callers may pass -1 or an index past the
            // end.
            if (position >= 0 && getListSize() > position) {
                listCart.get(position).focus();
            }
        } catch (Exception e) {
            logger.error("选中某行异常2", e);
        }
    }

    public void checkedCartItem(int position) {
        try {
            if (listCart == null) {
                return;
            }
            // Same range check as selectedCartItem; the row's checkbox is set to checked.
            if (position >= 0 && getListSize() > position) {
                listCart.get(position).changeCheckbox(true);
            }
        } catch (Exception e) {
            logger.error("选中某行异常2", e);
        }
    }

    //选中购物车最后一条商品
    public void selectedCartItem() {
        try {
            if (listCart == null || listCart.isEmpty()) {
                return;
            }
            // Focuses the last row.
            selectedCartItem(getListSize() - 1);
        } catch (Exception e) {
            logger.error("选中某行异常1", e);
        } finally {
            // When the list is empty the focus panel is reset, whether or not anything was
            // selected.
            if (listCart.isEmpty()) {
                focusCartPlu.get().reset();
                focusCartPlu.notifyChange();
            }
        }

    }

    //选中上一行
    public void selectLast() {
        // With one row or none there is nothing to move to.
        if (getListSize() <= 1) {
            return;
        }
        int position = getSelectedPosition();
        // Moving up from the first row, or with nothing focused (-1), wraps to the last row.
        if (position > 0) {//存在上一个
            selectedCartItem(position - 1);
        } else {//循环选中最后一行
            selectedCartItem();
        }
    }

    //选中下一行
    public void selectNext() {
        if (getListSize() <= 1) {
            return;
        }
        // With nothing focused, -1 + 1 gives row 0. On 3 rows with row 2 focused, position becomes
        // 3, which is past the end, so the selection wraps to row 0.
        int position = getSelectedPosition() + 1;
        if (position < getListSize()) {//存在下一个
            selectedCartItem(position);
        } else {//循环选中第一行
            selectedCartItem(0);
        }
    }

    public int getListSize() {
        // listCart is final and set at construction, so this guard never returns 0 for that
        // reason; it returns the current size.
        if (listCart == null) {
            return 0;
        }
        return listCart.size();
    }

    //取消其他项的选中
    public void unSelectOtherItem(CartItemViewModel select) {
        // focusItem is re-pointed at the chosen row's entity field rather than given its value, so
        // later set and notifyChange calls on focusItem act on that row's entity field until
        // another row is focused.
        focusItem = select.entity;
        uc.focusItemChange.call();
        for (CartItemViewModel cartItemViewModel : listCart) {
            if (cartItemViewModel == null
                    || cartItemViewModel.entity.get() == null) {
                continue;
            }
            if (cartItemViewModel == select) {
                continue;
            }
            // Only other rows that are focused are cleared, so at most the chosen row remains
            // focused afterwards.
            if (cartItemViewModel.onFocus.get()) {
                cartItemViewModel.onFocus.set(false);
            }
        }
        notifyCartFocusInfo();
    }

    private void notifyCartFocusInfo() {
        // The focus panel is left unchanged when no row is focused.
        if (focusItem == null) {
            return;
        }
        CartPluVO curItem = focusItem.get();
        if (curItem == null) {
            return;
        }
        CartFocusVO cartFocusInfo = focusCartPlu.get();
        if (cartFocusInfo == null) {
            return;
        }

        PluSkuVO pluSkuVO = curItem.getPluSkuVO();
        // The panel shows the focused item's barcode, guide, spec and unit, and remark.
        cartFocusInfo.setBarCode(pluSkuVO.getBarCode());

        String seller = curItem.getSellerCode();
        // The guide shows as code-name, for example 1001-name; with no guide code it is cleared.
        if (StrKit.isEmpty(seller)) {
            cartFocusInfo.setSeller(null);
        } else {
            seller += "-" + curItem.getSellerName();
            cartFocusInfo.setSeller(seller);
        }


        cartFocusInfo.setSpec(pluSkuVO.getSpec(), pluSkuVO.getUnit());
        cartFocusInfo.setRemark(curItem.getRemark());

        CartFeeVO cartFee = cartFeeInfo.get();
        // The row's own discount is shown next to the cart totals from the last count; without
        // cartFeeInfo only the row fields are set.
        cartFocusInfo.setPluDisc(curItem.getDiscFee());
        if (cartFee != null) {
            cartFocusInfo.setTotalFee(cartFee.getTotalFee());
            cartFocusInfo.setTotalQty(cartFee.getQty());
            cartFocusInfo.setTotalDisc(cartFee.getDiscFee());
        }

        focusCartPlu.notifyChange();

        // The discount summary is rebuilt after the panel is notified, so both parts follow the
        // same row.
        showFocusItemDiscStr();
    }

    //删除某项（被选中的）
    public void deleteSelected() {
        // Rows cannot be removed while a count is running.
        if (APPConstance.isCartCounting.get()) {
            autoTipForView(getStr(R.string.checking_disable));
            return;
        }
        if (listCart.isEmpty()) {
            return;
        }
        try {
            CartItemViewModel cartItemViewModel = getSelectedItem();
            if (cartItemViewModel != null) {
                CartPluVO cartPluVO = cartItemViewModel.entity.get();
                logger.debug("即将移除该选中商品：{}", cartPluVO.getPluSkuVO().getPluName());
                // The line number is read before removal so the relation entry for that row can be
                // deleted afterwards.
                Integer deleteLineNo = cartPluVO.getLineNo();

                listCart.remove(cartItemViewModel);

                // After removal the last row is focused, the list scrolls to the bottom and the
                // totals are recounted.
                uc.notifyAdapter.call();
                selectedCartItem();
                uc.cartScrollToBtm.call();
                countCart();

                //商品删除后，对照关系需要跟着改变
                RefundRelationshipVO refundRelationshipVO = this.refundRelationshipVO.get();
                // The refund relation entry for the removed line is dropped so the relation still
                // matches the rows.
                refundRelationshipVO.delete(deleteLineNo);

                LogVO log = new LogVO();
                // The log type depends on refund mode; the removed quantity and item go with it.
                log.setType(isRefundMode() ? "RDP" : "SDP");
                log.setAuthCardNo(getAuthCardNo());
                log.setPluQty(Formatter.bdNoZero(cartPluVO.getQty()));
                log.setProductVO(cartPluVO);
                saveLog(log);
            }
        } catch (Exception e) {
            logger.error("删除商品异常", e);
        }
    }

    private String getRelationshipKeyForReturn(CartPluVO cartPlu) {
        // Returns pluId and line number joined by an underscore, for example A100_3; an empty
        // string for null.
        if (cartPlu == null) {
            return "";
        }
        return cartPlu.getPluSkuVO().getPluId() + "_" + cartPlu.getLineNo();
    }

    private void scrollBtmAndCount() {
        // Focus the last row, scroll to it, then recount; several add and restore paths end with
        // this sequence.
        selectedCartItem();
        uc.cartScrollToBtm.call();
        countCart();
    }

    //添加副屏商品到主屏购物车
    public void addPluFromSelfPlu(List<CartProductVO> selfPlu) {
        // A null list is ignored; an empty list still clears the cart unless the cart is already
        // empty.
        if (selfPlu == null) {//非法数据
            return;
        }
        try {
            if (selfPlu.isEmpty() && listCart.isEmpty()) {//都是空
                return;
            }

            // Recording the time lets sendToMainScreen hold back for a second so this change is
            // not sent back to the secondary screen.
            LATEST_CHANGE_BY_SEC_SCREEN = System.currentTimeMillis();

            //副屏发生变动，主屏跟着变动
            refundType.set(null);
            listCart.clear();
            uc.notifyAdapter.call();

            for (CartProductVO cartProductVO : selfPlu) {
                if (cartProductVO == null) {
                    continue;
                }
                // Each element is cast to CartPluVO, so the list must hold CartPluVO objects; null
                // elements are skipped.
                CartItemViewModel item = new CartItemViewModel(this, (CartPluVO) cartProductVO);
                listCart.add(item);
            }
            countCart();
            uc.notifyAdapter.call();
        } catch (Exception e) {
            logger.error("添加副屏自助的商品到主屏异常", e);
        }
    }

    //添加商品行到购物车
    public void addPlu(CartPluVO cartPluVO) {
        try {
            // A create-order log is written when the first row goes into an empty cart.
            if (listCart.isEmpty()) {
                //创建订单的日志上报
                String orderNo = AppLife.getInstance().getOrderNo();
                if (!TextUtils.isEmpty(orderNo)) {
                    // lastCreateOrderNo makes sure each order number is logged only once, even if
                    // the cart empties and refills under the same number.
                    if (!orderNo.equalsIgnoreCase(SPUtils.getCartInstance().getString("lastCreateOrderNo"))) {
                        SPUtils.getCartInstance().put("lastCreateOrderNo", orderNo);
                        LogVO log = new LogVO();
                        log.setType("SCO");//创建订单
                        log.setOrderNo(orderNo);
                        saveLog(log);
                    }
                }
            }

            CartItemViewModel item = new CartItemViewModel(this, cartPluVO);
            // The row is added, then the last row is focused and the totals recounted.
            listCart.add(item);//加到列表
            scrollBtmAndCount();
            //颜色提示
            item.colorfulNotice();

            // In pre-order mode every new row raises the remark dialog.
            if (inPreOrder()) {
                uc.preOrderRemark.call();//预订单备注
            }

        } catch (Exception e) {
            logger.error("添加商品到购物车异常", e);
        }

    }

    public void addPlu(PluAddToCartVO pluAddToCart) {
        // Null requests are ignored; free mode from the request takes the place of the current
        // gift flag.
        if (pluAddToCart == null) {
            return;
        }
        addPlu(pluAddToCart.getDiscPluSkuVO(), pluAddToCart.isFreeMode());
    }

    public void addPlu(List<CartItemViewModel> cartItemViewModels) {
        // Used by restore paths: every row is appended first, then focus, scroll and count run
        // once.
        listCart.addAll(cartItemViewModels);
        scrollBtmAndCount();
    }

    //扫描、线上配货等操作添加商品入口
    public void addPlu(DiscPluSkuVO discPluSkuVO) {
        // The gift flag is read at call time, and price refresh is on.
        addPlu(discPluSkuVO, giveMode.get());
    }

    public void addPlu(DiscPluSkuVO discPluSkuVO, boolean giveMode) {
        addPlu(discPluSkuVO, giveMode, true);
    }

    public void addPlu(DiscPluSkuVO discPluSkuVO, boolean giveMode, boolean refreshPrice) {
        // No extra discount entries are attached to the new line.
        addPlu(discPluSkuVO, giveMode, refreshPrice, null);
    }

    public void addPlu(DiscPluSkuVO discPluSkuVO, boolean giveMode, boolean refreshPrice, List<DiscItemVO> discItemVOList) {
        // Adding is refused while a count is running; the request is dropped without a message.
        if (APPConstance.isCartCounting.get()) {
            return;
        }
        if (discPluSkuVO == null) {
            return;
        }

        // In refund-with-receipt mode (not exchange), every original line is already a row, so
        // scanning an item focuses and checks the existing row instead of adding another.
        if (isRefundWithCheckbox() && !inExchangeMode()) {//有小票退时，且不是换货模式
            //如果购物车有该商品，则选中并勾选，不再添加
            int existIndex = -1;
            for (int i = 0; i < listCart.size(); i++) {
                CartItemViewModel cartItemViewModel = listCart.get(i);
                if (cartItemViewModel == null) {
                    continue;
                }
                if (cartItemViewModel.isSameOne(discPluSkuVO)) {
                    existIndex = i;
                    cartItemViewModel.colorfulNotice();//颜色提示
                    break;
                }
            }

            if (existIndex != -1) {
                logger.info("有小票退：该商品在购物车第{}行，忽略添加", existIndex);
                selectedCartItem(existIndex);//选中该行
                checkedCartItem(existIndex);
                countCart();
                return;
            }

        }

        // In sale mode with guide mode on and no guide chosen, the item is parked in
        // pluAfterGuider and the guide dialog is requested; queryGuider adds it once a guide is
        // set.
        if (!isRefundMode() && guiderEnable.get() && focusSeller.get() == null) {//启用导购模式时，需要设置导购，否则无法继续
            pluAfterGuider.set(discPluSkuVO);//记录下扫描的商品
            uc.showGuiderDialog.call();
            return;
        }
        PluSkuVO pluSkuVO = discPluSkuVO.getPluSku();
        if (pluSkuVO == null) {
            return;
        }

        logger.info("开始添加商品：{}", pluSkuVO.getPluName());

        if (giveMode) {
            logger.info("将以赠送模式添加该商品");
        } else {
            //售价为0时，根据商品信息判断是否需要手动输入价格
            if (refreshPrice && Formatter.isZero(pluSkuVO.getSalePrice())) {
                String pluMngtype = pluSkuVO.getPluMngtype();

                // Without a management type, the price dialog opens only if the list price is also
                // zero and the cart is selling, exchanging or doing a refund without a receipt;
                // management type "2" always opens the dialog.
                if (StrKit.isEmpty(pluMngtype)) {
                    if (Formatter.isZero(pluSkuVO.getPrice())) {//零售价为0时候
                        if (!isRefundMode() || exchangeMode.get() || Consts.RefundTypeEnum.REFUND_NO_RECEIPTS == refundType.get()) {//销售、换货场景、无小票退
                            uc.setProductPrice.setValue(discPluSkuVO);
                            return;
                        }
                    }
                } else if (StrKit.equals(pluMngtype, "2")) {
                    uc.setProductPrice.setValue(discPluSkuVO);
                    return;
                }

                // With no discount on the item, the list price is used as the sale price.
                if (discPluSkuVO.getPluSku().getDiscFee() == null || MathUtil.eq(discPluSkuVO.getPluSku().getDiscFee(), BigDecimal.ZERO)) {
                    //没有优惠金额时，售价取零售价
                    pluSkuVO.setSalePrice(pluSkuVO.getPrice());
                }
            }
        }


        addSubscribe(
                Observable
                        .create(emitter -> {
                            //计算商品费用
                            CartPluVO cartPluVO = countCartPluFee(discPluSkuVO, discItemVOList);
                            // A null line means the original receipt refused the refund; the add
                            // ends without a row.
                            if (cartPluVO == null) {
                                emitter.onComplete();
                                return;
                            }
                            // countPartRefundVO clears the item to mark a line that cannot be
                            // refunded, so the pending relation entry made for it is removed.
                            if (cartPluVO.getPluSkuVO() == null) {//不可退
                                refundRelationshipVO.get().tempRemove(pluSkuVO);
                                emitter.onComplete();
                                return;
                            }
                            // The amount limit is checked against the existing cart plus the new
                            // line, by absolute value. With a limit of 1000, a cart at 800 and a
                            // new line of -300 gives 1100, so the line is refused. An empty cart
                            // skips this check; getCheckOrderVo checks again at checkout.
                            if (!listCart.isEmpty()) {//购物车有商品
                                //最大限额
                                if (MAX_TOTAL_FEE_PRODUCT > 0 &&
                                        MathUtil.mt(
                                                Calculate.create(cartFeeInfo.get().getActualFee()).abs()
                                                        .add(cartPluVO.getActualFee().abs()).bd(),
                                                Calculate.create(MAX_TOTAL_FEE_PRODUCT).bd()
                                        )
                                ) {
                                    showConfirmDialog(String.format(getStr(isRefundMode() ? R.string.tip_order_max_fee_refund : R.string.tip_order_max_fee), Formatter.moneyFriendly(MAX_TOTAL_FEE_PRODUCT)));
                                    emitter.onComplete();
                                    return;
                                }
                            }

                            // Gift adds use sale type "03"; otherwise a missing sale type becomes
                            // "00" and a type set earlier, such as one copied from the original
                            // receipt, is kept.
                            if (giveMode) {
                                cartPluVO.setSaleType("03");
                            } else if (TextUtils.isEmpty(cartPluVO.getSaleType())) {
                                cartPluVO.setSaleType("00");
                            }
                            cartPluVO.setTime(new Date());
                            emitter.onNext(cartPluVO);

                            emitter.onComplete();
                        })
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(obj -> {
                                    // The counting flag is checked again on the main thread, since
                                    // a count may have started while the line was being priced.
                                    if (APPConstance.isCartCounting.get()) {
                                        return;
                                    }
                                    addPluToList((CartPluVO) obj, discPluSkuVO, giveMode);
                                }, e -> addPluException(discPluSkuVO.getPluSku().getBarCode(), e),
                                () -> {
                                    // Gift mode lasts for one add: it is switched off when the add
                                    // completes, whether or not a row was added.
                                    logger.info("添加结束，已有{}行", listCart.size());
                                    this.giveMode.set(false);//关闭赠送模式
                                }
                        )
        );
    }

    //商品能否退
    private Result refPluAddible(String checkedOdRefOrderNo, CartPluVO cartPluVO) {
        // The check works from the receipt as it was before earlier refunds were subtracted, and
        // is given the current rows, the new line and the refund history, all passed through
        // GsonUtil.copy or copyList.
        OrderVO odBeforeSubHistory = focusRefundOrderBeforeSubHistory;
        List<OrderPluSkuVO> orderPluList = odBeforeSubHistory == null ? null : odBeforeSubHistory.getProductList();
        List<CartProductVO> curCartsCp = GsonUtil.copyList(getCartPluList(), CartProductVO.class);
        CartProductVO cartPluVOCp = GsonUtil.copy(cartPluVO);
        List<OrderPluSkuVO> refhistoryListClone = GsonUtil.copyList(refhistoryList, OrderPluSkuVO.class);
        List<OrderPluSkuVO> orderPluListCp = GsonUtil.copyList(orderPluList, OrderPluSkuVO.class);
        return Services.getInstance()
                .getOrderService()
                .checkCanAddCartItem(
                        checkedOdRefOrderNo,
                        curCartsCp,
                        cartPluVOCp,
                        refhistoryListClone,
                        orderPluListCp
                );
    }

    //添加商品到购物车列表，已有同款商品时合并或替换
    private void addPluToList(CartPluVO cartPluVO, DiscPluSkuVO discPluSkuVO, boolean giveMode) {
        try {
            boolean needAddLineNo;//是否新增了商品行
            // An index of -1 means no row can take this line, so a new row is appended.
            int existIndex = findSamePluInCart(cartPluVO);
            if (existIndex != -1) {//同款商品已经存在购物车了
                // The view scrolls to the existing row before it changes.
                uc.cartScrollToPos.setValue(existIndex);//滚动到该行

                CartItemViewModel old = listCart.get(existIndex);
                //有序列号退货，数量和原小票行数量相等时替换，否则数量相加
                if (isRefundWithSerial() && MathUtil.eq(cartPluVO.getQty().abs()
                        , getOriQtyByLineNo(refundRelationshipVO.get().getOriLineNoByCartPlu(cartPluVO)))) {
                    CartPluVO oldCartPlu = old.entity.get();
                    if (oldCartPlu != null) {
                        cartPluVO.setReason(oldCartPlu.getReason());
                        cartPluVO.setReasonMsg(oldCartPlu.getReasonMsg());
                        cartPluVO.setLineNo(oldCartPlu.getLineNo());
                    }
                    old.entity.set(cartPluVO);//新的替换旧的
                } else { //数量相加
                    // Otherwise the quantity is added to the row and its discounts are scaled.
                    sameItemQtyAdd(old, cartPluVO.getQty());
                }

                old.notifyChange();//通知改变
                selectedCartItem(existIndex);//选中该行
                countCart();//统计购物车
                needAddLineNo = false;
            } else {
                if (giveMode) {
                    givePlu(cartPluVO);
                }
                // A new row takes the current line number, which is then advanced, so line numbers
                // stay unique in the cart.
                cartPluVO.setLineNo(lineNo);
                addPlu(cartPluVO);//加到列表
                lineNo++;
                needAddLineNo = true;
            }

            // Gift adds record the current authorization card on the focused row.
            if (giveMode) {
                setItemAuthCard();
            }

            LogVO log = new LogVO();
            log.setType(isRefundMode() ? "RAP" : "SAP");
            log.setProductVO(cartPluVO);
            saveLog(log);

            //有序列号退货需要重新设置对照关系
            saveRefundRelation(needAddLineNo);

            // A refund line may need a reason, so the first row missing one is asked for.
            if (cartPluVO.isRefund()) {
                checkRefundReasonWhenRestore();
            }

        } catch (Exception e) {
            addPluException(discPluSkuVO.getPluSku().getBarCode(), e);
        }
    }

    private void addPluException(String barCode, Throwable e) {
        logger.error("添加商品到购物车失败{}", barCode, e);
        // While a count is running the failure is shown as a counting notice instead of the error
        // sound and dialog.
        if (APPConstance.isCartCounting.get()) {
            autoTipForView(getStr(R.string.checking_disable));
            return;
        }
        SZAudio.error();
        showConfirmDialog(getStr(R.string.title_add_fail));
    }

    //展示退货原因弹框
    private void showRefundReason() {
        // The reason dialog is only requested when the config requires refund reasons.
        if (refundReasonRequired()) {
            uc.askRefundReason.call();
        }
    }

    //为选中的订单行设置退货原因
    public void setRefundReasonToSelected(String reason, String reasonMsg) {
        // For a whole-order refund with serial, the reason goes to every row; otherwise only to
        // the focused row.
        if (isRefundAllWithSerial()) {
            for (CartItemViewModel item : listCart) {
                if (item == null) {
                    continue;
                }
                item.setRefundReason(reason, reasonMsg);
            }
        } else {
            getSelectedItem().setRefundReason(reason, reasonMsg);
        }
    }

    public void setRefundReasonToItemNoReason(String reason, String reasonMsg) {
        // Rows that already have a reason keep it.
        logger.debug("退货原因全部设置为:{}-{}", reason, reasonMsg);
        for (CartItemViewModel item : listCart) {
            if (item == null) {
                continue;
            }
            if (item.noRefundReason()) {
                item.setRefundReason(reason, reasonMsg);
            }
        }
    }

    //退货模式下检查商品是否都有退货原因，没有则选中该行并询问原因
    private boolean checkRefundReasonWhenRestore() {
        // Returns true when not in refund mode or reasons are not required. Otherwise it stops at
        // the first row without a reason, focuses it, asks for the reason and returns false;
        // getCheckOrderVo uses that to block checkout.
        boolean refundReasonOk = true;
        if (isRefundMode() && refundReasonRequired()) {
            for (int i = 0; i < listCart.size(); i++) {
                CartItemViewModel item = listCart.get(i);
                if (item == null) {
                    continue;
                }
                if (item.noRefundReason()) {
                    refundReasonOk = false;
                    selectedCartItem(i);
                    uc.askRefundReason.call();
                    break;
                }
            }
        }
        return refundReasonOk;
    }

    private boolean refundReasonRequired() {
        // Read from the config store on every call, so a change applies at once.
        return SPUtils.getConfigInstance().getBoolean("REFUND_REASON_REQUIRED");
    }


    //添加时保存对照关系
    private void saveRefundRelation(boolean firstInsert) {
        try {
            // Works on the focused row; with none, nothing is recorded.
            CartItemViewModel selected = getSelectedItem();
            if (selected == null) {
                return;
            }
            CartPluVO cartPluVO = selected.entity.get();
            if (cartPluVO == null) {
                return;
            }
            //有序列号部分退货，需要保存对照关系
            if (isRefundPartWithSerial()) {
                if (firstInsert) {
                    refundRelationshipVO.get().checkTempSave(cartPluVO, focusRefundOrderVO.get());
                } else {
                    refundRelationshipVO.get().change(cartPluVO.getLineNo(), cartPluVO.getQty());
                }

            }
        } catch (Exception e) {
            logger.warn("保存退货关系失败", e);
        }
    }

    //同款商品的数量累加
    public void sameItemQtyAdd(CartItemViewModel oldProduct, BigDecimal newQty) {
        // Adds newQty to the row and scales each discount entry by new over old quantity. For
        // example, a 2.00 discount on quantity 1 plus 2 more gives quantity 3 and a discount of
        // 2.00 / 1 × 3 = 6.00 before formatting. The old quantity is the divisor, so it must not
        // be zero.
        CartPluVO cartPluVO = oldProduct.entity.get();
        BigDecimal qty = Calculate.create(cartPluVO.getQty()).add(newQty).bd();
        logger.debug("该行数量相加，原数量{} + 现数量{} = {}", Formatter.bdNoZero(cartPluVO.getQty()), Formatter.bdNoZero(newQty), Formatter.bdNoZero(qty));
        List<DiscItemVO> allDiscItemVOList = new ArrayList<>();
        allDiscItemVOList.addAll(cartPluVO.getPosDiscList());
        allDiscItemVOList.addAll(cartPluVO.getDiscList());
        //优惠金额按新数量同比调整
        for (DiscItemVO discItemVO : allDiscItemVOList) {
            if (discItemVO == null) {
                continue;
            }
            discItemVO.setTime(new Date());
            discItemVO.setDiscFee(
                    Formatter.configDiscFeeBD(Calculate.create(discItemVO.getDiscFee()).div(cartPluVO.getQty(), 8).mul(qty).bd())
            );
            // Each discount now covers the full new quantity; the cached amounts are cleared so
            // they are worked out again.
            discItemVO.setDiscQty(qty);
            discItemVO.setDiscAmount(null);
            discItemVO.setOriAmount(null);
        }
        cartPluVO.setQty(qty);
        // In gift mode the merged row is re-priced as a gift; otherwise it goes back to
        // CartCounter.calCartProduct.
        if (giveMode.get()) {//赠送模式
            givePlu(cartPluVO);
        } else {
            CartCounter.calCartProduct(cartPluVO, refundType.get());//重新计算
        }
        oldProduct.colorfulNotice();

        countCart();
    }

    /*计算商品的各项金额*/
    private CartPluVO countCartPluFee(DiscPluSkuVO discPluSkuVO, List<DiscItemVO> posDiscList) {
        // Builds the new cart line from the item. Only a positive item quantity is copied,
        // otherwise the quantity is left unset.
        PluSkuVO pluSkuVO = discPluSkuVO.getPluSku();
        CartPluVO cartPluVO = new CartPluVO();
        if (posDiscList != null) {
            cartPluVO.getPosDiscList().addAll(posDiscList);
        }
        cartPluVO.setPluSkuVO(pluSkuVO);
        if (MathUtil.mt(pluSkuVO.getQty(), BigDecimal.ZERO)) {
            cartPluVO.setQty(pluSkuVO.getQty());
        }
        cartPluVO.setWeigh(pluSkuVO.getWeigh());
        cartPluVO.setWeighPiece(pluSkuVO.getWeighPiece());
        cartPluVO.setScanCode(pluSkuVO.getScanCode());


        // In refund mode, exchange lines stay sales while other lines are refunds with a negative
        // quantity.
        if (isRefundMode()) {
            if (exchangeMode.get()) {
                cartPluVO.setRefund(false);
            } else {
                cartPluVO.setRefund(true);
                //退货商品数量为负数
                if (cartPluVO.getQty() != null) {
                    cartPluVO.setQty(Formatter.absNegate(cartPluVO.getQty()));
                }

                OrderVO refOrderVO = focusRefundOrderVO.get();
                // When an original receipt is loaded, the quantity is set to zero so it can be
                // chosen from the receipt, and the line is checked first; a refusal is shown and
                // returns null.
                if (refOrderVO != null) {//有原单的退货
                    //数量清零，后面按原单计算
                    cartPluVO.setQty(BigDecimal.ZERO);
                    String odNo = focusRefundOrderVO.get() != null ? focusRefundOrderVO.get().getOrderNo() : null;
                    Result pluCanRefRes = refPluAddible(odNo, cartPluVO);
                    if (!pluCanRefRes.isSuccess()) {
                        logger.warn("该商品不可再退");
                        autoTipForView(pluCanRefRes.getMsg(), APPConstance.NoticeIcon.ERR);
                        return null;
                    }

                    logger.debug("商品可退，开始计算件数");
                    // Picks the original line and the quantity, and may clear the item to reject
                    // the line.
                    countPartRefundVO(cartPluVO, refOrderVO);
                }

            }
        }

        // The line is priced from the item, refund type and guide, then totalled, for every line
        // including rejected ones.
        CartCounter.setCartPluPrice(cartPluVO, discPluSkuVO, refundType.get(), focusSeller.get());
        CartCounter.calCartProduct(cartPluVO, refundType.get());
        return cartPluVO;
    }

    //有序列号退货时，计算原小票商品的可退数量
    private void countPartRefundVO(CartPluVO cartPluVO, OrderVO refOrderVO) {
        // With an empty receipt the line is left as built, with the quantity zero.
        List<OrderPluSkuVO> orderPluSkuVOList = refOrderVO.getProductList();
        if (Lists.isNotEmpty(orderPluSkuVOList)) {
            PluSkuVO pluSkuVO = cartPluVO.getPluSkuVO();
            List<CartRefundPluQtyVO> sameCartRefundPlu = new ArrayList<>();
            BigDecimal inCartRefundedQty = BigDecimal.ZERO;
            // Totals the refund rows already in the cart for the same item (ids compared ignoring
            // case) and records each row's price and quantity.
            for (CartItemViewModel item : listCart) {
                if (item == null) {
                    continue;
                }
                CartPluVO cartPlu = item.entity.get();
                if (cartPlu == null || !cartPlu.isRefund()
                        || !pluSkuVO.getPluId().equalsIgnoreCase(cartPlu.getPluSkuVO().getPluId())) {
                    continue;
                }
                inCartRefundedQty = Calculate.create(inCartRefundedQty).add(cartPlu.getQty().abs()).bd();
                sameCartRefundPlu.add(new CartRefundPluQtyVO(pluSkuVO.getPluId(), cartPlu.getSalePrice(), cartPlu.getQty().abs()));
            }
            BigDecimal orderCanRefundQty = BigDecimal.ZERO;
            boolean foundSamePluinOrder = false;
            // Sums the positive quantities of the same item on the receipt; for example, lines of
            // 2 and 1 give 3 that can be refunded. Lines with zero or negative counts are not
            // added.
            for (OrderPluSkuVO orderPluSkuVO : orderPluSkuVOList) {
                if (orderPluSkuVO == null
                        || !orderPluSkuVO.getPluId().equalsIgnoreCase(pluSkuVO.getPluId())) {
                    continue;
                }
                foundSamePluinOrder = true;
                if (MathUtil.mt(orderPluSkuVO.getPluCnt(), BigDecimal.ZERO)) {
                    orderCanRefundQty = Calculate.create(orderCanRefundQty).add(orderPluSkuVO.getPluCnt()).bd();
                }
            }
            logger.debug("统计原订单中该商品可退总个数:{}", orderCanRefundQty);
            //可退数为0
            if (MathUtil.ltEq(orderCanRefundQty, BigDecimal.ZERO)) {
                cartPluVO.setPluSkuVO(null);
                showConfirmDialog(getStr(foundSamePluinOrder ? R.string.tip_plu_ref_qty_none : R.string.tip_plu_not_ori_order));
                return;
            }

            //匹配原单商品行
            OrderPluSkuVO orderPluSkuVOChose = null;
            // Gift refunds use the first matching line with a positive count, and total the counts
            // of "03" lines seen up to and including it.
            if (giveMode.get()) {//赠送模式
                BigDecimal orderGivedQty = BigDecimal.ZERO;
                for (OrderPluSkuVO orderPluSkuVO : orderPluSkuVOList) {
                    if (orderPluSkuVO == null || !orderPluSkuVO.getPluId().equalsIgnoreCase(pluSkuVO.getPluId())
                    ) {
                        continue;
                    }
                    if ("03".equalsIgnoreCase(orderPluSkuVO.getSaleType())) {
                        orderGivedQty = Calculate.create(orderGivedQty).add(orderPluSkuVO.getPluCnt()).bd();
                    }

                    if (MathUtil.mt(orderPluSkuVO.getPluCnt(), BigDecimal.ZERO)) {
                        orderPluSkuVOChose = orderPluSkuVO;
                        break;
                    }
                }
                //克隆并设置为赠送特性
                if (orderPluSkuVOChose != null) {
                    orderPluSkuVOChose = GsonUtil.copy(orderPluSkuVOChose);//克隆
                    orderPluSkuVOChose.setSalePrice(BigDecimal.ZERO);//单价为0
                    orderPluSkuVOChose.setActualFee(BigDecimal.ZERO);//实际金额为0
                    orderPluSkuVOChose.setRoundFee(BigDecimal.ZERO);//舍入为0
                    orderPluSkuVOChose.setTotalFee(orderPluSkuVOChose.getPrice());//商品总金额为原单价
                    orderPluSkuVOChose.setDiscFee(orderPluSkuVOChose.getSalePrice());
                    orderPluSkuVOChose.setPluCnt(orderGivedQty);//数量为原单已赠总数量
                    orderPluSkuVOChose.setSaleType("03");
                }
            }
            // Otherwise the scan keeps the latest matching line with a positive count and stops at
            // the first one the relation still reports as refundable; if none is refundable, the
            // last positive line is used.
            if (orderPluSkuVOChose == null) {
                //优先选择对照关系中仍可退的原单行
                Collections.sort(sameCartRefundPlu,
                        (s1, s2) -> {
                            if (s1 != null && s2 != null) {
                                return s1.getRefundPrice().compareTo(s2.getRefundPrice());
                            }
                            return 0;
                        });
                logger.debug("----> 正在匹配原单商品...");
                for (OrderPluSkuVO orderPluSkuVO : orderPluSkuVOList) {
                    if (orderPluSkuVO == null
                            || !orderPluSkuVO.getPluId().equalsIgnoreCase(pluSkuVO.getPluId())
                    ) {
                        continue;
                    }
                    if (MathUtil.mt(orderPluSkuVO.getPluCnt(), BigDecimal.ZERO)) {
                        orderPluSkuVOChose = orderPluSkuVO;
                        if (refundRelationshipVO.get().refundable(orderPluSkuVO.getLineNum())) {
                            logger.debug("----> 匹配成功");
                            break;
                        }
                    }
                }
            }


            if (orderPluSkuVOChose != null) {//退货
                logger.debug("本次退货匹配的原商品价格为 {},行号为 {}"
                        , Formatter.formatFeeConfig(orderPluSkuVOChose.getSalePrice())
                        , orderPluSkuVOChose.getLineNum());

                // The chosen line number links the cart line to the receipt.
                cartPluVO.setOriLineNo(orderPluSkuVOChose.getLineNum());
                // Without a quantity: items with decimals default to what is left on that line, or
                // the whole line the first time; other items default to 1, or to the line count
                // when it is below 1, for example 0.5.
                if (cartPluVO.getQty() == null || MathUtil.eq(cartPluVO.getQty(), BigDecimal.ZERO)) {//用户未设置数量
                    if (cartPluVO.getPluSkuVO().getDotDecimal() != null && cartPluVO.getPluSkuVO().getDotDecimal() > 0) {//带小数的商品
                        BigDecimal refundedQtyForPlu = refundRelationshipVO.get().getRefundedQtyFromRelationListByLineNo(orderPluSkuVOChose.getLineNum());
                        if (MathUtil.mt(refundedQtyForPlu, BigDecimal.ZERO)) {//已退过数量，则默认该行剩余可退数量
                            cartPluVO.setQty(refundRelationshipVO.get().refundableQty(orderPluSkuVOChose.getLineNum()));
                        } else {
                            cartPluVO.setQty(orderPluSkuVOChose.getPluCnt());//第一次退货，则默认退原单全部数量
                        }

                    } else {//普通商品，默认退1件
                        cartPluVO.setQty(MathUtil.mt(orderPluSkuVOChose.getPluCnt(), BigDecimal.ONE) ? BigDecimal.ONE : orderPluSkuVOChose.getPluCnt());
                    }
                }
                // A quantity still at zero becomes 1 so the line always refunds something.
                if (cartPluVO.getQty() == null || MathUtil.eq(cartPluVO.getQty(), BigDecimal.ZERO)) {//不能为0
                    cartPluVO.setQty(BigDecimal.ONE);
                }

                // Caps the total refunded across the cart. With 3 refundable and 2 already in the
                // cart, adding 2 gives 4, so the line is cut to 3 - 2 = 1. With 3 already in the
                // cart, nothing is left, so the item is cleared and a dialog explains the limit.
                BigDecimal inCartRefundsQty = Calculate.create(inCartRefundedQty)
                        .add(cartPluVO.getQty().abs()).bd();

                if (MathUtil.mt(inCartRefundsQty, orderCanRefundQty)) {//购物车中已添加数量 + 本次数量大于可退数量
                    BigDecimal maxCanRefQty = Calculate.create(orderCanRefundQty).sub(inCartRefundedQty).bd();
                    if (MathUtil.mt(maxCanRefQty, BigDecimal.ZERO)) {//只添加剩余可退数量
                        cartPluVO.setQty(maxCanRefQty);
                        logger.info("购物车中已经添加:{} 件，本次添加数量设置为剩余数量: {}", Formatter.bdNoZero(inCartRefundedQty), Formatter.bdNoZero(maxCanRefQty));
                    } else {
                        showConfirmDialog(String.format(getStr(R.string.tip_plu_more_than_ori_order), Formatter.bdNoZero(orderCanRefundQty)));
                        cartPluVO.setPluSkuVO(null);
                        logger.info("购物车中已经添加:{} 件，不能继续添加", Formatter.bdNoZero(inCartRefundedQty));
                        return;
                    }
                }

                //退货关系对照
                refundRelationshipVO.get().tempSave(cartPluVO, orderPluSkuVOChose.getLineNum());

                // The guide, quantities, prices and sale type are taken from the original line so
                // the refund mirrors the sale.
                SalerVO salerVO = getSellerByCode(orderPluSkuVOChose.getSalerCode());
                if (salerVO != null) {
                    cartPluVO.setSellerCode(salerVO.getSalerCode());
                    cartPluVO.setSellerName(salerVO.getSalerName());
                    cartPluVO.setSellerId(salerVO.getSalerId());
                }
                cartPluVO.setOriQty(orderPluSkuVOChose.getPluCnt().abs());
                cartPluVO.setOriAactualFee(orderPluSkuVOChose.getActualFee());
                cartPluVO.setPrice(orderPluSkuVOChose.getPrice());
                cartPluVO.setSalePrice(orderPluSkuVOChose.getSalePrice());
                cartPluVO.setVipPrice(orderPluSkuVOChose.getVipPrice());
                cartPluVO.setSaleType(orderPluSkuVOChose.getSaleType());

                // For partial refunds, a matching row already in the cart adds its quantity, since
                // the new line will merge with it.
                if (isRefundPartWithSerial()) {//部分退货时需要计算明细
                    BigDecimal qtyCnt = cartPluVO.getQty().abs();
                    int existIndex = findSamePluInCart(cartPluVO);
                    if (existIndex != -1) {
                        CartPluVO old = getListItem(existIndex);
                        if (old != null) {
                            qtyCnt = Calculate.create(qtyCnt).add(old.getQty().abs()).bd();
                        }
                    }
                    // When the combined quantity equals the line's original count, the line takes
                    // the full original fee, discount and rounding with their signs reversed, and
                    // its discount entries are copied from the original line.
                    if (MathUtil.eq(getOriQtyByLineNo(orderPluSkuVOChose.getLineNum()), qtyCnt)) {//该行已经退完
                        logger.info("该行已经退完，将还原为原订单金额和优惠明细");
                        cartPluVO.setTotalFee(orderPluSkuVOChose.getTotalFee());
                        cartPluVO.setActualFee(orderPluSkuVOChose.getActualFee());
                        cartPluVO.setDiscFee(orderPluSkuVOChose.getDiscFee());
                        cartPluVO.setRoundFee(orderPluSkuVOChose.getRoundFee());
                        cartPluVO.setQty(qtyCnt);
                        CartCounter.negateFee(cartPluVO, false);


                        //优惠明细也恢复
                        List<DiscItemVO> discItemVOList = VoConvert.orderPluDiscToCartDiscVO(orderPluSkuVOChose, true);
                        if (Lists.isNotEmpty(discItemVOList)) {
                            CartCounter.negateDiscItemQtyAndFee(discItemVOList);
                            cartPluVO.getPosDiscList().addAll(discItemVOList);
                        }
                    } else {
                        //部分退货时，按比例计算优惠明细
                        List<OrderPluSkuDiscVO> discList = orderPluSkuVOChose.getProductDiscList();
                        // Otherwise each original discount is prorated by quantity. A 6.00
                        // discount on a line of 3 with 1 refunded gives 6 / 3 = 2.0000, times 1 =
                        // 2.00.
                        if (Lists.isNotEmpty(discList)) {
                            List<DiscItemVO> discItemVOList = new ArrayList<>();
                            for (OrderPluSkuDiscVO orderPluSkuDiscVO : discList) {
                                if (orderPluSkuDiscVO == null) {
                                    continue;
                                }
                                DiscItemVO discItemVO = new DiscItemVO();
                                BigDecimal orderPluQty = orderPluSkuVOChose.getPluCnt();
                                discItemVO.setDiscFee(Calculate.create(orderPluSkuDiscVO.getDiscFee()).div(orderPluQty, 4).mul(cartPluVO.getQty()).bd(2));
                                discItemVO.setDiscQty(cartPluVO.getQty());
                                discItemVO.setPromtype(orderPluSkuDiscVO.getDiscType());
                                // Prorated entries carry the logged-in cashier's id.
                                discItemVO.setSalerID(SPUtils.getCasherVO(logger).getCasherId());
                                discItemVO.setLineNo(discItemVOList.size() + 1);
                                discItemVO.setTime(new Date());
                                discItemVOList.add(discItemVO);
                            }
                            // Both discount lists are replaced by the prorated entries, so earlier
                            // entries are not counted twice.
                            cartPluVO.getDiscList().clear();
                            cartPluVO.getPosDiscList().clear();
                            cartPluVO.getPosDiscList().addAll(discItemVOList);
                        }

                        // The prorated entries are negated and the fees reset before
                        // CartCounter.calCartProduct runs.
                        CartCounter.negateDiscItemQtyAndFee(cartPluVO.getPosDiscList());
                        CartCounter.resetFee(cartPluVO);
                        CartCounter.calCartProduct(cartPluVO, refundType.get());
                    }
                }
            } else {
                // No original line matched, so the item is cleared and the receipt-mismatch dialog
                // shown.
                cartPluVO.setPluSkuVO(null);
                showConfirmDialog(getStr(R.string.tip_plu_not_ori_order));
            }
        }
    }

    private BigDecimal getOriQtyByLineNo(Integer oriLineNo) {
        // Reads the count from the receipt before history subtraction; returns zero when the
        // receipt or line is not found.
        OrderVO orderBeforeSubHistory = focusRefundOrderBeforeSubHistory;
        if (orderBeforeSubHistory != null) {
            List<OrderPluSkuVO> oriOrderPluList = orderBeforeSubHistory.getProductList();
            for (OrderPluSkuVO orderPluSkuVO : oriOrderPluList) {
                if (orderPluSkuVO == null
                        || !Objects.equals(oriLineNo, orderPluSkuVO.getLineNum())
                ) {
                    continue;
                }
                return orderPluSkuVO.getPluCnt();
            }
        }
        return BigDecimal.ZERO;
    }

    //匹配购物车中可合并的同款商品，返回下标，没有则返回-1
    public int findSamePluInCart(CartPluVO cartPluVO) {
        // An empty cart has nothing to merge with.
        if (!Lists.isNotEmpty(listCart)) {
            return -1;
        }
        PluSkuVO pluSkuVO = cartPluVO.getPluSkuVO();

        //计价商品不合并
        boolean isZhj = pluSkuVO.isWeight() || Calculate.create(pluSkuVO.getDotDecimal()).iv() > 0;
        // Weighed items and items with a positive dotDecimal never merge; each one keeps its own
        // row.
        if (isZhj) {
            return -1;
        }

        for (int i = 0; i < getListSize(); i++) {
            CartItemViewModel item = listCart.get(i);
            if (item == null) {
                continue;
            }

            CartPluVO old = item.entity.get();
            if (old == null) {
                continue;
            }
            //计价商品过滤掉
            if (old.getPluSkuVO().isWeight()) {
                continue;
            }

            //判断是否编码一致
            if (!StrKit.equalsIgnoreCase(old.getPluSkuVO().getPluId(), pluSkuVO.getPluId())) {
                continue;
            }
            //条码一致才合并
            if (!StrKit.equalsIgnoreCase(old.getPluSkuVO().getBarCode(), pluSkuVO.getBarCode())) {
                continue;
            }

            //是否是退货一致才合并
            if (old.isRefund() != cartPluVO.isRefund()) {
                continue;
            }

            //同一导购的商品才会累加
            if (!CartCounter.isSameStr(old.getSellerId(), cartPluVO.getSellerId())) {
                continue;
            }

            // In gift mode the first matching gift row ("03") is used, whatever its price.
            if (giveMode.get()) {
                if ("03".equalsIgnoreCase(old.getSaleType())) {
                    return i;
                }
            } else {
                //改过价的商品不合并
                boolean unique = old.getIsEditPrice() == null || !old.getIsEditPrice();

                // Otherwise the row must not be price-edited and must match sale type, list price
                // and sale price. In a partial refund, a row whose absolute quantity has reached
                // its original quantity is not merged.
                if (unique
                        && Objects.equals(old.getSaleType(), cartPluVO.getSaleType())
                        && MathUtil.eq(old.getPrice(), cartPluVO.getPrice())
                        && MathUtil.eq(old.getSalePrice(), cartPluVO.getSalePrice())
                        && !(isRefundPartWithSerial() && MathUtil.mtEq(old.getQty().abs(), old.getOriQty()))//部分退货时，已退完原单数量的行不再合并
                ) {
                    return i;
                }
            }
        }
        return -1;
    }

    public CartPluVO getListItem(int index) {
        // Returns null for an out-of-range index or a row without an entity.
        try {
            return listCart.get(index).entity.get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @description 是否修改过商品单价或小计
     **/
    public boolean hasEditedPriceOrActualFee(CartPluVO cartPlu) {
        // Reports true only when an "08" entry is among the till-added discounts; null rows and an
        // empty list give false.
        if (cartPlu == null || cartPlu.getPosDiscList().isEmpty()) {
            return false;
        }

        List<DiscItemVO> lists = cartPlu.getPosDiscList();
        boolean editPriceOrActualFee = false;
        for (DiscItemVO disc : lists) {
            if (disc == null) {
                continue;
            }
            if ("08".equalsIgnoreCase(disc.getPromtype())) {//手工优惠
                editPriceOrActualFee = true;
                break;
            }
        }
        return editPriceOrActualFee;
    }

    //统计购物车数量及费用
    public void countCart() {
        // Starts a count with no callback.
        countCart(null);
    }

    private void countCart(SimpleCallback callback) {
        // A count already running is handed to stopTask before the new one starts.
        stopTask(countCartTask);

        addSubscribe(countCartTask = Observable
                .create(emitter -> {
                    CartFeeVO cartFeeInfoNew = new CartFeeVO();
                    BigDecimal totalFee = BigDecimal.ZERO;
                    BigDecimal actualFee = BigDecimal.ZERO;
                    BigDecimal discFee = BigDecimal.ZERO;//优惠
                    int qtyCnt = 0;

                    // An empty cart clears the focused item and sends the focus change.
                    if (listCart.isEmpty()) {
                        focusItem.set(null);
                        uc.focusItemChange.call();
                    } else {
                        try {
                            for (CartItemViewModel item : listCart) {
                                if (item == null) {
                                    continue;
                                }
                                // Unchecked rows are left out of the totals. Quantities are added
                                // as whole absolute values, so a sale of 2 and a refund of 1 count
                                // as 3.
                                if (!item.checked.get()) {//不勾选的条目不计入小计中
                                    continue;
                                }
                                // If any row throws, the loop stops and the totals so far are
                                // used.
                                totalFee = Calculate.create(totalFee).add(item.getTotalFee()).bd();
                                actualFee = Calculate.create(actualFee).add(item.getActualFee()).bd();
                                qtyCnt = Calculate.create(qtyCnt).add(Math.abs(item.qtyInt())).iv();
                                discFee = Calculate.create(discFee).add(item.getDiscFee()).bd();
                            }
                        } catch (Exception e) {
                        }
                    }
                    //刷新列表
                    uc.notifyAdapter.call();
                    cartFeeInfoNew.setActualFee(actualFee);
                    cartFeeInfoNew.setTotalFee(totalFee);
                    cartFeeInfoNew.setDiscFee(discFee);
                    cartFeeInfoNew.setQty(qtyCnt);
                    logger.debug("按购物车统计的金额：{}", GsonUtil.toStr(cartFeeInfoNew));
                    emitter.onNext(cartFeeInfoNew);
                    emitter.onComplete();
                })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                            CartFeeVO cartFeeTemp = (CartFeeVO) o;
                            // The new actual and total fees are passed to cal on the shared
                            // CartFeeVO, and the quantity is copied, so observers of cartFeeInfo
                            // keep the same object.
                            cartFeeInfo.get().cal(cartFeeTemp.getActualFee(), cartFeeTemp.getTotalFee());
                            cartFeeInfo.get().setQty(cartFeeTemp.getQty());
                            logger.debug("计算后的统计的金额：{}", GsonUtil.toStr(cartFeeInfo.get()));
                            cartFeeInfo.notifyChange();
                        }
                        , e -> {
                            if (callback != null) {
                                callback.call(false, e.getLocalizedMessage());
                            }
                        }
                        , () -> {
                            logger.info("购物车统计完成");
                            // After the totals arrive, the cart is cached, sent to the secondary
                            // display, the focus panel is refreshed, the callback runs and the
                            // main-screen data goes out, in that order.
                            saveTempCart();
                            sendCartToMini();
                            notifyCartFocusInfo();
                            if (callback != null) {
                                callback.call(true, "购物车统计完成");
                            }
                            sendToMainScreen();
                        }
                ));

    }

    public void sendToMainScreen() {
        // Sent only in assisted self-service mode and only when the last secondary-screen change
        // is more than 1000 ms old.
        if (isAssSecSelfMode()
                && System.currentTimeMillis() - LATEST_CHANGE_BY_SEC_SCREEN > 1000
        ) {
            Messenger.getDefault().send(getDataToSecScreen(), "MAIN_SCREEN_DATA_TO_SEC");
        }
    }

    public SelfDataVO getDataToSecScreen() {
        // Bundles the member and a list of the current rows for the secondary screen.
        return SelfDataVO.builder()
                .vipVO(focusVIP.get())
                .cartList(getCartPluList())
                .build();
    }

    private void sendEmptyCartToMini() {
        // Sends null in place of a cart.
        BaseApp.getSecDisplayService().sendCart(null);
    }

    private void sendCartToMini() {
        // An empty cart shows the holding page unless assisted self-service mode is on; with ABCP
        // or a customer display, a signed-in member keeps the cart shown.
        boolean show2Home = listCart.isEmpty();
        if (ABCP || APPConstance.isCusDisplay) {//还需要没有会员才展示首页
            show2Home = listCart.isEmpty() && focusVIP.get() == null;
        }
        if (show2Home && !isAssSecSelfMode()) {

            logger.info("购物车统计完成：展示首页");
            BaseApp.getSecDisplayService().holdingPage();
        } else {
            logger.info("购物车统计完成：发送购物车");
            sendCartToMini(cartFeeInfo.get());
        }
    }

    private void sendCartToMini(CartFeeVO cartFeeVO) {
        // Nothing is sent without fee data.
        if (cartFeeVO == null) {
            return;
        }
        CartInfoVo cartInfoVo = new CartInfoVo(focusVIP.get(), cartFeeVO, listCart, getSelectedPosition());
        BaseApp.getSecDisplayService().sendCart(cartInfoVo);
    }

    //逐个刷新购物车商品的会员价
    public void refreshCart() {
        // No refresh runs during counting or checkout, and the flag is cleared so checkout is not
        // blocked.
        if (isCheckingOrPaying()) {
            logger.warn("刷新购物车：正在收银页面，忽略");
            refreshCartCounting = false;
            return;
        }
        if (Lists.isNotEmpty(listCart)) {
            logger.info("开始刷新购物车...");
            VipVO vipVO = focusVIP.get();
            addSubscribe(
                    Observable
                            .fromIterable(listCart)
                            .concatMap(o -> Observable.create(emitter -> {
                                if (o == null || o.entity == null || o.entity.get() == null) {//商品不存在
                                    logger.info("跳过空商品...");
                                    emitter.onComplete();
                                    return;
                                }

                                CartPluVO cartPluVO = o.entity.get();
                                String pluDesc = cartPluVO.getPluSkuVO().getPluName();
                                // Rows marked not to refresh their member price, such as edited or
                                // gift rows, are skipped.
                                if (!cartPluVO.getPluSkuVO().refreshVipPrice()) {
                                    logger.info("跳过,该商品不需要刷新：{}", pluDesc);
                                    emitter.onComplete();
                                    return;
                                }

                                //有序列号退情况下，退货商品不进行价格更新
                                if (MathUtil.lt(cartPluVO.getQty(), BigDecimal.ZERO) && isRefundWithSerial()) {
                                    logger.info("跳过退货商品：{}", pluDesc);
                                    emitter.onComplete();
                                    return;
                                }

                                logger.info("即将刷新：{}", pluDesc);
                                Observable
                                        .create(e1 -> {
                                            // Whether the row refreshes or not, its step completes
                                            // so the next row can start.
                                            o.refresh(vipVO, refundType.get(), (success, msg) -> {
                                                e1.onComplete();//是否更新成功都不影响继续更新
                                            });
                                        })
                                        .timeout(10, TimeUnit.SECONDS, e1 -> {
                                            logger.info("------> 刷新超时，跳过该商品: {} ", pluDesc);
                                            e1.onComplete();
                                        })
                                        .compose(RxUtils.exceptionTransformer())
                                        .subscribe(o1 -> {
                                        }, e -> {
                                            e.printStackTrace();
                                            logger.info("------> 刷新时异常，跳过该商品: {} ", pluDesc);
                                            emitter.onComplete();
                                        }, emitter::onComplete);

                            }))
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .compose(RxUtils.exceptionTransformer())
                            .subscribe(o -> dismissDialog()
                                    , e -> {
                                        refreshCartCounting = false;
                                        dismissDialog();
                                        logger.error("购物车刷新异常", e);
                                    }
                                    , () -> {
                                        refreshCartCounting = false;
                                        dismissDialog();
                                        logger.info("购物车刷新完成");
                                        // After the last row, the flag clears and a full count
                                        // runs, which also sends the cart to the secondary
                                        // display.
                                        countCart((success, msg) -> logger.info(msg));
                                    })
            );
        } else {
            // An empty cart only clears the flag and refreshes the secondary display.
            refreshCartCounting = false;
            sendCartToMini();
        }
    }

    //缓存购物车，用于异常恢复
    private void saveTempCart() {
        addSubscribe(
                Single
                        .create(emitter -> {
                            // Writes the row entities as JSON under cartInfo, or removes the key
                            // when the cart is empty; readLastCart reads it back.
                            if (Lists.isNotEmpty(listCart)) {
                                List<CartPluVO> list = new ArrayList<>();
                                for (CartItemViewModel item : listCart) {
                                    list.add(item.entity.get());
                                }
                                SPUtils.getCartInstance().put("cartInfo", GsonUtil.toStr(list));
                                logger.debug("购物车已缓存，共{}行", list.size());
                            } else {
                                SPUtils.getCartInstance().remove("cartInfo");
                                logger.debug("购物车缓存已清空");
                            }
                        })
                        .compose(RxUtils.schedulersTransformerSingle())
                        .compose(RxUtils.exceptionTransformerSingle())
                        .subscribe(o -> {
                        }, e -> logger.error("保存购物车异常", e)));

    }

    private void resetTempData() {//取消订单或存单后的清理动作
        addSubscribe(
                Single
                        .create(emitter -> {
                            // Clears each cart key that a running order writes, plus the whole
                            // order store, on an io thread.
                            SPUtils.getCartInstance().remove("cartInfo");
                            SPUtils.getCartInstance().remove("refundRelationshipVO");
                            SPUtils.getCartInstance().remove("paying");
                            SPUtils.getCartInstance().remove("refundListInfo");
                            SPUtils.getCartInstance().remove("refundHistoryListInfo");
                            SPUtils.getCartInstance().remove("refundOrderNoSubHistory");
                            SPUtils.getCartInstance().remove("sellerInfo");
                            SPUtils.getCartInstance().remove("vipInfo");
                            SPUtils.getCartInstance().remove("refundType");
                            SPUtils.getCartInstance().remove("giveMode");
                            SPUtils.getCartInstance().remove("cartBeforeCheck");
                            SPUtils.getCartInstance().remove("cartAfterCheck");
                            SPUtils.getOrderInstance().clear();
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(o -> {
                        }, t -> {
                        })
        );
    }

    //编辑数量
    public void editQty(String value) {
        // Ignores empty input or no focused row.
        if (TextUtils.isEmpty(value) || focusItem == null) {
            return;
        }
        CartPluVO cartPluVO = focusItem.get();
        if (cartPluVO == null) {
            return;
        }
        logger.info("修改数量，原 {}，修改为 {}", Formatter.bdNoZero(cartPluVO.getQty()), value);

        // Serial refunds are checked against the receipt on a background thread and the edit is
        // applied only when the check passes; this branch returns without falling through.
        if (cartPluVO.isRefund() && isRefundWithSerial()) {
            OrderVO orderVO = focusRefundOrderVO.get();
            if (orderVO != null) {

                //有序列号退货，编辑商品数量时，针对可退的数量进行判断
                addSubscribe(
                        Observable
                                .create(emitter -> {
                                    // The check runs on a copy with the new quantity negated.
                                    CartPluVO clone = GsonUtil.copy(cartPluVO);
                                    clone.setQty(Calculate.create(value).bd().negate());
                                    emitter.onNext(refPluAddible(orderVO.getOrderNo(), clone));
                                    emitter.onComplete();
                                })
                                .compose(RxUtils.schedulersTransformer())
                                .compose(RxUtils.exceptionTransformer())
                                .subscribe(
                                        o -> {
                                            Result result = (Result) o;
                                            if (!result.isSuccess()) {
                                                uc.tipConfirm.setValue(new ConfirmInfoVo(
                                                        getStr(R.string.cant_edit)
                                                        , result.getMsg()
                                                        , getStr(R.string.confirm)
                                                ));
                                                return;
                                            }

                                            List<OrderPluSkuVO> orderPluSkuVOList = orderVO.getProductList();
                                            // Counts other refund rows of this item at any price,
                                            // leaving out the focused row being edited.
                                            BigDecimal inCartRefundsQtyNoChosedPlu = thisPluInCartQty(cartPluVO, true, true, false);
                                            BigDecimal thisPlusOriQty = thisPluInOrderQty(cartPluVO.getPluSkuVO().getPluId(), orderPluSkuVOList);
                                            // Example: receipt lines of 3 and 2 give 5; other rows
                                            // hold 2; entering 4 gives 6, which is over 5, so the
                                            // edit is refused.
                                            BigDecimal thisTotalQtyToEdit = Calculate.create(inCartRefundsQtyNoChosedPlu)
                                                    .add(value).bd(4);
                                            //比较退货总数量（不限价格）
                                            if (MathUtil.mt(thisTotalQtyToEdit, thisPlusOriQty)) {
                                                String msg = String.format(
                                                        getStr(R.string.tip_max_qty_plu_refund_count)
                                                        , value
                                                        , Formatter.bdNoZero(thisTotalQtyToEdit)
                                                        , Formatter.bdNoZero(thisPlusOriQty)
                                                );
                                                uc.tipConfirm.setValue(new ConfirmInfoVo(
                                                        getStr(R.string.cant_edit)
                                                        , msg
                                                        , getStr(R.string.confirm)
                                                ));
                                                return;
                                            }

                                            //同价格的该商品在购物车和原单中的数量
                                            BigDecimal inCartRefundsQtyChosedPlu = thisPluInCartQty(cartPluVO, true, false, false);
                                            BigDecimal orderRefundedQtyChosedPlu = BigDecimal.ZERO;
                                            for (OrderPluSkuVO orderPluSkuVO : orderPluSkuVOList) {
                                                if (orderPluSkuVO == null
                                                        || !(orderPluSkuVO.getPluId().equalsIgnoreCase(cartPluVO.getPluSkuVO().getPluId())
                                                        && MathUtil.eq(cartPluVO.getSalePrice(), orderPluSkuVO.getSalePrice()))
                                                ) {
                                                    continue;
                                                }
                                                orderRefundedQtyChosedPlu = Calculate.create(orderRefundedQtyChosedPlu).add(orderPluSkuVO.getPluCnt()).bd();
                                            }


                                            // If the row already holds more than the same-price
                                            // receipt count, the new total is checked against the
                                            // item's count over every receipt line instead.
                                            if (MathUtil.mt(cartPluVO.getQty().abs(), orderRefundedQtyChosedPlu)) {
                                                //原单中该商品总数量
                                                BigDecimal orderRefundedQtyPlu = BigDecimal.ZERO;
                                                for (OrderPluSkuVO orderPluSkuVO : orderPluSkuVOList) {
                                                    if (orderPluSkuVO == null
                                                            || !(orderPluSkuVO.getPluId().equalsIgnoreCase(cartPluVO.getPluSkuVO().getPluId()))
                                                    ) {
                                                        continue;
                                                    }
                                                    orderRefundedQtyPlu = Calculate.create(orderRefundedQtyPlu).add(orderPluSkuVO.getPluCnt()).bd();
                                                }
                                                if (MathUtil.mt(thisTotalQtyToEdit, orderRefundedQtyPlu.setScale(4))) {
                                                    String msg = String.format(
                                                            getStr(R.string.tip_max_qty_plu_refund_count)
                                                            , value
                                                            , Formatter.bdNoZero(thisTotalQtyToEdit)
                                                            , Formatter.bdNoZero(orderRefundedQtyPlu)
                                                    );
                                                    uc.tipConfirm.setValue(new ConfirmInfoVo(
                                                            getStr(R.string.cant_edit)
                                                            , msg
                                                            , getStr(R.string.confirm)
                                                    ));
                                                    return;
                                                }
                                            } else {
                                                // Otherwise the same-price total is checked against
                                                // the same-price receipt count.
                                                BigDecimal thisTotalQtyToEdit2 = Calculate.create(inCartRefundsQtyChosedPlu)
                                                        .add(value).bd(4);

                                                //比较同价格的该商品的退货总数量
                                                if (MathUtil.mt(thisTotalQtyToEdit2, orderRefundedQtyChosedPlu.setScale(4))) {
                                                    String msg = null;
                                                    boolean powerOk = false;
                                                    // A row with no sale price is checked again at any
                                                    // price and allowed when that total fits.
                                                    if (cartPluVO.getSalePrice() == null || MathUtil.eq(cartPluVO.getSalePrice(), BigDecimal.ZERO)) {
                                                        //售价为0时，再次计算且不限价格
                                                        thisTotalQtyToEdit2 = Calculate.create(inCartRefundsQtyNoChosedPlu)
                                                                .add(value).bd(4);
                                                        if (MathUtil.mt(thisTotalQtyToEdit2, thisPlusOriQty)) {
                                                            msg = String.format(
                                                                    getStr(R.string.tip_max_qty_plu_refund_count)
                                                                    , value
                                                                    , Formatter.bdNoZero(thisTotalQtyToEdit2)
                                                                    , Formatter.bdNoZero(thisPlusOriQty)
                                                            );
                                                        } else {
                                                            powerOk = true;
                                                        }
                                                    }

                                                    if (!powerOk) {
                                                        if (msg == null) {
                                                            if (inCartRefundsQtyChosedPlu != null) {
                                                                msg = String.format(
                                                                        getStr(R.string.tip_max_qty_plu_refund_count)
                                                                        , value
                                                                        , Formatter.bdNoZero(thisTotalQtyToEdit2)
                                                                        , Formatter.bdNoZero(orderRefundedQtyChosedPlu)
                                                                );
                                                            } else {
                                                                msg = String.format(getStr(R.string.tip_max_qty_plu_refund), Formatter.bdNoZero(orderRefundedQtyChosedPlu));
                                                            }
                                                        }
                                                        uc.tipConfirm.setValue(new ConfirmInfoVo(
                                                                getStr(R.string.cant_edit)
                                                                , msg
                                                                , getStr(R.string.confirm)
                                                        ));
                                                        return;
                                                    }
                                                }
                                            }

                                            //可以退
                                            editQty(value, cartPluVO);
                                        },
                                        t -> {
                                            logger.error("有小票退货，修改数量时异常", t);
                                            showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.edit_failed));
                                        },
                                        () -> {

                                        }
                                )
                );
            }
            // The serial-refund path finishes asynchronously, so the synchronous flow stops here.
            return;
        }
        //在无序列号退货和非退货模式下
        if (MAX_COUNT_PRODUCT > 0
                &&
                MathUtil.mt(
                        Calculate.create(value).bd(),
                        Calculate.create(MAX_COUNT_PRODUCT).bd()
                )
        ) {
            uc.tipConfirm.setValue(new ConfirmInfoVo(
                    getStr(R.string.cant_edit)
                    , String.format(getStr(R.string.tip_max_qty_plu), MAX_COUNT_PRODUCT)
                    , getStr(R.string.got_it)
            ));
            return;
        }
        editQty(value, cartPluVO);
    }

    public void editQty(String value, CartPluVO cartPluVO) {
        logger.info("修改数量:行{}的商品[{}_{}]数量修改为{}"
                , cartPluVO.getLineNo()
                , cartPluVO.getPluSkuVO().getPluId()
                , cartPluVO.getPluSkuVO().getPluName()
                , value);
        // The first edit keeps the quantity before it as the original quantity.
        if (cartPluVO.getOriQty() == null) {
            cartPluVO.setOriQty(cartPluVO.getQty());
        }
        BigDecimal cartPluOriQty = cartPluVO.getOriQty();
        // The text is parsed using the item's decimal places; unreadable input becomes 1.
        BigDecimal qty = Formatter.formatQtyBD(value, cartPluVO.getPluSkuVO().getDotDecimal());
        if (qty == null) {
            qty = BigDecimal.ONE;
        }

        // The sign comes from the row: refund rows in refund mode become negative, so typing 2 on
        // such a row gives -2.
        qty = qty.abs();
        if (cartPluVO.isRefund() && isRefundMode()) {//退货
            qty = qty.negate();
        }

        boolean matchedOriPlu = false;
        // For serial refunds the relation finds the receipt line behind this row.
        if (cartPluVO.isRefund() && isRefundWithSerial()) {
            OrderPluSkuVO orderPluSkuVO = refundRelationshipVO.get().getRefundPluFromCartLineNo(
                    cartPluVO.getLineNo(),
                    focusRefundOrderVO.get());
            if (orderPluSkuVO != null) {//匹配到原小票行，判断该行是否退完
                // Refunding the whole original quantity at the original price restores the
                // receipt's fees on the row; other cases go to modifySkuQty, then the original
                // quantity is put back.
                if (MathUtil.eq(qty.abs(), cartPluVO.getOriQty())
                        && MathUtil.eq(orderPluSkuVO.getSalePrice(), cartPluVO.getSalePrice())
                ) {//退完了，需要还原到原订单
                    logger.debug("该行已经退完，将还原为原订单金额和优惠明细");
                    CartCounter.reducedCartItemFee(cartPluVO, orderPluSkuVO);
                } else {//部分退货，或改过价，就全部交给核心包计算
                    logger.debug("部分退或改过价，交给核心包计算");
                    cartPluVO.modifySkuQty(qty);
                    cartPluVO.setOriQty(cartPluOriQty);//恢复原值
                }
                matchedOriPlu = true;
            }
        }
        if (!matchedOriPlu) {//交核心包计算
            logger.debug("修改数量前：{}", GsonUtil.toStr(cartPluVO));
            cartPluVO.modifySkuQty(qty);
            logger.debug("修改数量后：{}", GsonUtil.toStr(cartPluVO));
        } else {
            // Rows matched to a receipt line take the signed quantity directly.
            cartPluVO.setQty(qty);
        }

        focusItem.notifyChange();
        // Only the focused row is redrawn.
        uc.notifyAdapterPosition.setValue(getSelectedPosition());

        setItemAuthCard();//单品授权人

        countCart();

        LogVO log = new LogVO();
        log.setType(isRefundMode() ? "RMQ" : "SMQ");
        log.setAuthCardNo(getAuthCardNo());
        log.setPluQty(Formatter.bdNoZero(cartPluVO.getOriQty()));
        log.setOprQty(value);
        log.setProductVO(cartPluVO);
        saveLog(log);

        //更新退货对照关系
        refundRelationshipVO.get().change(cartPluVO.getLineNo(), cartPluVO.getQty());
    }

    /*
     * 清空优惠明细，按商品优惠金额重新生成一条手工优惠
     * */
    private void resetDiscList(CartPluVO cartPluVO) {
        // Clears both discount lists and, when the row has a discount, adds one entry for the
        // whole amount: "03" on gift rows, "08" on others.
        if (cartPluVO == null) {
            return;
        }
        //移除明细内容
        cartPluVO.getPosDiscList().clear();
        cartPluVO.getDiscList().clear();

        if (cartPluVO.getDiscFee() == null || MathUtil.eq(cartPluVO.getDiscFee(), BigDecimal.ZERO)) {
            return;
        }

        DiscItemVO discItemVO = new DiscItemVO();
        discItemVO.setLineNo(1);

        discItemVO.setEditPrice(true); //改价标志为true
        discItemVO.setPromtype(!"03".equalsIgnoreCase(cartPluVO.getSaleType()) ? "08" : "03");
        discItemVO.setTime(new Date()); //改价时间
        discItemVO.setDiscQty(cartPluVO.getQty());   //折扣数量
        discItemVO.setSalerID(SPUtils.getCasherVO(logger).getCasherId());//收银员id

        discItemVO.setDiscFee(cartPluVO.getDiscFee());
        addDiscItemToPlu(cartPluVO, discItemVO);//加入优惠

    }

    public void listItemChecked() {
        // Recounts the checked rows, then sets the select-all state.
        countCart();//计算勾选项
        countCheckAll();//计算全选按钮状态
    }

    public boolean inGiveMode() {
        return giveMode.get();
    }

    public void closeGiveMode() {
        giveMode.set(false);
    }

    /**
     * @return 是否是退货模式
     */
    public boolean isRefundMode() {
        // Refund mode is simply a non-null refund type.
        return refundType != null && refundType.get() != null;
    }

    /**
     * @return 是否处于有小票退退货类型
     */
    public boolean isRefundWithCheckbox() {
        // Refund with receipt, where rows carry checkboxes.
        return isRefundMode() && Consts.RefundTypeEnum.REFUND_HAVE_RECEIPTS == refundType.get();
    }

    private boolean isRefundWithSerial() {
        // Four refund types count as serial refunds; the no-receipt type is not among them.
        return isRefundMode() && (Consts.RefundTypeEnum.RORIGIN_REFUND == refundType.get()
                || Consts.RefundTypeEnum.REFUND == refundType.get()
                || Consts.RefundTypeEnum.REFUND_PART == refundType.get()
                || Consts.RefundTypeEnum.REFUND_HAVE_RECEIPTS == refundType.get()
        );
    }

    //有序列号部分退
    private boolean isRefundPartWithSerial() {
        return isRefundMode() && Consts.RefundTypeEnum.REFUND_PART == refundType.get();
    }

    //有序列号整单退
    public boolean isRefundAllWithSerial() {
        return isRefundMode() && Consts.RefundTypeEnum.REFUND == refundType.get();
    }

    public boolean isRefundOriginal() {
        return isRefundMode() && Consts.RefundTypeEnum.RORIGIN_REFUND == refundType.get();
    }

    /**
     * @return 是否处于换货模式
     */
    public boolean inExchangeMode() {
        return exchangeMode.get();
    }

    /**
     * 切换换货模式
     */
    public void switchExchangeMode() {
        exchangeMode.set(!exchangeMode.get());
    }


    public void editPrice(String priceStr) {
        // Price edit not started from a discount action.
        editPrice(priceStr, false);
    }

    //编辑单价
    public void editPrice(String priceStr, boolean forDiscount) {
        // Empty input or no focused row is ignored.
        if (StrKit.isEmpty(priceStr)) {
            return;
        }
        if (focusItem == null) {
            return;
        }
        CartPluVO cartPluVO = focusItem.get();
        if (cartPluVO == null) {
            return;
        }

        logger.info("修改单价:行{}名[{}]修改为{}", cartPluVO.getLineNo(), cartPluVO.getPluSkuVO().getPluName(), priceStr);
        //改价后不再刷新会员价
        cartPluVO.getPluSkuVO().setRefreshVipPrice("N");

        // The new entry is a manual price edit ("08") by the current cashier.
        DiscItemVO discItemVO = new DiscItemVO();
        discItemVO.setEditPrice(true); //改价标志为true
        discItemVO.setTime(new Date()); //改价时间
        discItemVO.setDiscQty(cartPluVO.getQty());   //折扣数量
        discItemVO.setPromtype("08");
        discItemVO.setSalerID(SPUtils.getCasherVO(logger).getCasherId());//收银员id

        //设置单价
        cartPluVO.setSalePrice(Formatter.salePrice(Calculate.create(priceStr).bd()));

        // Partial refunds drop every till-added discount on a price edit; other rows drop only
        // earlier "08" entries, so one price edit replaces the last.
        if (isRefundPartWithSerial()) {//有序列号部分退的改价
            //改价后，清空明细
            cartPluVO.getPosDiscList().clear();
        } else if (Lists.isNotEmpty(cartPluVO.getPosDiscList())) {
            Iterator<DiscItemVO> iterator = cartPluVO.getPosDiscList().iterator();
            while (iterator.hasNext()) {
                DiscItemVO item = iterator.next();
                //去除已有的改价记录
                if (item != null && discItemVO.getPromtype().equalsIgnoreCase(item.getPromtype())) {
                    iterator.remove();
                }
            }
        }

        //手工优惠 = 总优惠 - 优惠明细已有的优惠
        BigDecimal totalDiscFeeActual = CartCounter.getTotalDiscFeeByTotalSubActual(cartPluVO);
        // The manual discount fills the gap: with 10 of total discount and 4 already in entries,
        // the new entry is 6.
        BigDecimal totalDiscFeeExceptByAdd = CartCounter.getTotalDiscFeeByDiscList(cartPluVO);
        BigDecimal discFee = Calculate.create(totalDiscFeeActual).sub(totalDiscFeeExceptByAdd).bd();
        discItemVO.setDiscFee(Formatter.configDiscFeeBD(discFee));
        addDiscItemToPlu(cartPluVO, discItemVO);//加入优惠

        // Fees reset before CartCounter.calCartProduct so they are worked out from the new price
        // and entries.
        CartCounter.resetFee(cartPluVO);
        CartCounter.calCartProduct(cartPluVO, refundType.get());

        setItemAuthCard();//单品授权人

        focusItem.notifyChange();
        uc.focusItemChange.call();
        uc.notifyAdapterPosition.setValue(getSelectedPosition());

        countCart();

        LogVO log = new LogVO();
        // Edits from discountPlu log as DCP; others log by refund mode.
        if (forDiscount) {
            log.setType("DCP");
        } else {
            log.setType(isRefundMode() ? "RCP" : "SCP");
        }
        log.setAuthCardNo(getAuthCardNo());
        log.setOprPrice(priceStr);
        log.setOriPrice(Formatter.salePriceStr(cartPluVO.getSalePrice()));
        log.setPluQty(Formatter.bdNoZero(cartPluVO.getQty()));
        log.setProductVO(cartPluVO);
        saveLog(log);
    }

    //编辑 小计
    private void editSubAmount(String subAmountStr) {
        // Sets a row subtotal by working back the sale price and adding one manual discount for
        // the difference.
        if (StrKit.isEmpty(subAmountStr)) {
            return;
        }
        if (focusItem == null) {
            return;
        }
        CartPluVO cartPluVO = focusItem.get();
        if (cartPluVO == null) {
            return;
        }


        logger.info("修改小计:行{}名[{}]修改为{}", cartPluVO.getLineNo(), cartPluVO.getPluSkuVO().getPluName(), subAmountStr);
        // The old subtotal is kept for the log.
        BigDecimal oldActualFee = cartPluVO.getActualFee(); //未修改前的总金额
        //改价后不再刷新会员价
        cartPluVO.getPluSkuVO().setRefreshVipPrice("N");

        DiscItemVO discItemVO = new DiscItemVO();
        discItemVO.setEditPrice(true); //改价标志为true
        discItemVO.setTime(new Date()); //改价时间
        discItemVO.setDiscQty(cartPluVO.getQty());   //折扣数量
        discItemVO.setPromtype("08");
        discItemVO.setSalerID(SPUtils.getCasherVO(logger).getCasherId());//收银员id

        //清空手工优惠明细
        cartPluVO.getPosDiscList().clear();
        // Till-added discounts are cleared, so only promotion discounts count here.
        BigDecimal discListFee = CartCounter.getDiscFeeByDiscList(cartPluVO);
        // Example: price 40, quantity 3, promotion discounts 5, subtotal 90 gives 90 + 5 = 95; the
        // manual discount is 40 × 3 - 95 = 25, making 30 in all. For quantity -3 the subtotal is
        // negated first, so the discount is -30.
        BigDecimal allDiscFeeWell = Calculate.create(subAmountStr).mul(MathUtil.lt(cartPluVO.getQty(), BigDecimal.ZERO) ? -1 : 1).add(discListFee).bd();

        //通过小计反推单价
        cartPluVO.setSalePrice(Calculate.create(subAmountStr).div(cartPluVO.getQty()).bd(4).abs());

        // Sale price becomes subtotal / quantity made positive, here 90 / 3 = 30.
        discItemVO.setDiscFee(Formatter.configDiscFeeBD(
                Calculate.create(
                        Calculate.create(cartPluVO.getPrice()).mul(cartPluVO.getQty()).bd(Formatter.SCALE_AMOUNT_COT)//商品应付总计
                ).sub(allDiscFeeWell).bd(4)
        ));

        addDiscItemToPlu(cartPluVO, discItemVO);//加入优惠
        CartCounter.resetFee(cartPluVO);
        CartCounter.calCartProduct(cartPluVO, refundType.get());

        setItemAuthCard();//单品授权人

        focusItem.notifyChange();
        uc.focusItemChange.call();
        uc.notifyAdapterPosition.setValue(getSelectedPosition());

        countCart();

        // Always logged as DCP with the old subtotal as original price.
        LogVO log = new LogVO();
        log.setType("DCP");
        log.setAuthCardNo(getAuthCardNo());
        log.setOprPrice(subAmountStr);
        log.setOriPrice(Formatter.bdNoZero(oldActualFee));
        log.setPluQty(Formatter.bdNoZero(cartPluVO.getQty()));
        log.setProductVO(cartPluVO);
        log.setRemark("修改单品小计");
        saveLog(log);

        notifyCartFocusInfo();
    }

    //设置为赠送品
    public void givePlu(CartPluVO cartPluVO) {
        // Turns the row into a gift: zero sale price, sale type "03", and one "12" discount of
        // list price × quantity, for example 15 × 2 = 30.
        if (cartPluVO == null) {
            return;
        }
        logger.info("赠送商品:{}", cartPluVO.getPluSkuVO().getPluName());
        //赠送后不再刷新会员价
        cartPluVO.getPluSkuVO().setRefreshVipPrice("N");
        cartPluVO.getPluSkuVO().setFixeFee(BigDecimal.ZERO);

        cartPluVO.setSaleType("03");
        cartPluVO.setSalePrice(BigDecimal.ZERO);

        DiscItemVO discItemVO = new DiscItemVO();
        discItemVO.setEditPrice(true); //改价标志为true
        discItemVO.setTime(new Date()); //改价时间
        discItemVO.setDiscQty(cartPluVO.getQty());   //折扣数量
        discItemVO.setPromtype("12");
        discItemVO.setSalerID(SPUtils.getCasherVO(logger).getCasherId());//收银员id

        discItemVO.setDiscFee(Formatter.configDiscFeeBD(Calculate.create(cartPluVO.getPluSkuVO().getPrice()).mul(cartPluVO.getQty()).bd()));

        // Earlier discounts are dropped so the gift entry is the only one.
        cartPluVO.getDiscList().clear();
        cartPluVO.getPosDiscList().clear();

        discItemVO.setLineNo(1);
        cartPluVO.addDiscItem(discItemVO);

        CartCounter.resetFee(cartPluVO);
        CartCounter.calCartProduct(cartPluVO, refundType.get());

        LogVO log = new LogVO();
        log.setType(isRefundMode() ? "RG" : "SG");
        log.setAuthCardNo(getAuthCardNo());
        log.setOprPrice("0");
        log.setOriPrice(Formatter.bdNoZero(cartPluVO.getActualFee()));
        log.setPluQty(Formatter.bdNoZero(cartPluVO.getQty()));
        log.setProductVO(cartPluVO);
        saveLog(log);
    }

    //添加手工优惠明细到商品
    private void addDiscItemToPlu(CartPluVO cartPluVO, DiscItemVO discItemVO) {
        // Numbers the entry after the till-added discounts already on the row, then adds it as
        // manual.
        if (cartPluVO == null || discItemVO == null) {
            return;
        }

        discItemVO.setLineNo(cartPluVO.getPosDiscList().size() + 1);
        cartPluVO.addManualDiscItem(discItemVO);
    }

    //商品优惠操作
    public void discountPlu(DiscFeeVO discFeeInfo) {
        // Chooses price or subtotal edit from the request.
        String after = Formatter.bdNoZero(discFeeInfo.after);
        if (discFeeInfo.discIsPrice) {//改单价
            editPrice(after, true);
        } else {//改小计
            editSubAmount(after);
        }
    }


    /**
     * 统计所有商品原价的合计，合计为零时提示并返回null
     **/
    public BigDecimal getBatchPluDiscOriFee() {
        // Sums each row's fixeFee × quantity at 4 places, then rounds to 2. For example 12 × 2 + 5
        // × 1 = 29.00. An empty cart or a zero total shows a tip and returns null.
        List<CartProductVO> list = getCartPluList();
        if (list.isEmpty()) {
            showTip(getStr(R.string.tip_add_plu_first));
            return null;
        }

        Calculate totalOriFee = Calculate.create(BigDecimal.ZERO);
        for (CartProductVO vo : list) {
            totalOriFee.add(
                    Calculate.create(vo.getPluSkuVO().getFixeFee())
                            .mul(vo.getQty())
                            .bd(4)
            );
        }
        //两位小数
        BigDecimal totalFee = totalOriFee.bd(2);
        logger.info("批量优惠，原合计(不含手工优惠)：{}", totalFee);
        if (MathUtil.eq(totalFee, BigDecimal.ZERO)) {
            showTip(getStr(R.string.zero_order_disc_tip));
            countCart();
            return null;
        }

        return totalFee;
    }

    public void batchPluDisc(BigDecimal discFee) {
        // The promotion service spreads the discount over the rows.
        if (listCart.isEmpty()) {
            showTip(getStr(R.string.tip_add_plu_first));
            return;
        }

        addSubscribe(Observable
                .create(emitter -> {
                    List<CartProductVO> list = Services.getInstance()
                            .getPromotionService()
                            .batchDiscFeeShare(getCartPluList(), discFee);
                    if (list == null) {
                        // A null share result shows a failure tip and the stream completes with no
                        // value.
                        showTip(getStr(R.string.edit_failed));
                    } else {
                        emitter.onNext(list);
                    }
                    emitter.onComplete();
                })
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    dismissDialog();
                    List<CartProductVO> discPluList = (List<CartProductVO>) o;
                    if (discPluList.isEmpty()) {
                        logger.error("批量优惠：返回结果为空，忽略");
                    }
                }, e -> {
                    dismissDialog();
                    logger.error("批量优惠时异常", e);
                    showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.got_failed_retry));
                }, new Action() {
                    @Override
                    public void run() throws Throwable {
                        dismissDialog();
                        uc.notifyAdapter.call();
                        // Recount after the share, since the rows' amounts have changed.
                        countCart();
                    }
                }));
    }


    /*
     * 使用联名卡
     * */
    public void useBrandCardDisc(BrandCardVO brandCardVO) {
        if (listCart.isEmpty()) {
            showTip(getStr(R.string.tip_add_plu_first));
            return;
        }
        addSubscribe(Observable
                .create(emitter -> {
                    // The brand card service gets the rows and the card.
                    Result result = Services.getInstance().getBrandCardService().useBrandCard(getCartPluList(), brandCardVO);
                    emitter.onNext(result);
                    emitter.onComplete();
                })
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    dismissDialog();
                    Result result = (Result) o;
                    if (!result.isSuccess()) {
                        showsTipToast(APPConstance.NoticeIcon.ERR, result.getMsg());
                    }
                }, e -> {
                    dismissDialog();
                    logger.error("确认使用联名卡时异常", e);
                    showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.tip_resume_order_retry));
                }, new Action() {
                    @Override
                    public void run() throws Throwable {
                        uc.notifyAdapter.call();
                        countCart();
                        // Sets the device-scan flag on completion, including when the card was
                        // refused.
                        SPUtils.getCartInstance().put("CART_DEVICE_SCAN", true);
                    }
                }));
    }

    //存单，购物车为空时取单
    public void pauseCart() {
        // Pausing or resuming is blocked while counting.
        if (APPConstance.isCartCounting.get()) {
            autoTipForView(getStr(R.string.checking_disable));
            return;
        }
        // An empty cart means resume, a non-empty one means pause.
        if (listCart.isEmpty()) {//取单
            addSubscribe(
                    Observable
                            .create(emitter -> {
                                PauseOrderService pauseOrderService = Services.getInstance().getPauseOrderService();
                                Integer count = pauseOrderService.getPauseCount();
                                if (count == null) {
                                    count = 0;
                                } else if (count == 1) {//只有1条存单时，直接取出待恢复
                                    List<PauseOrderVO> list = pauseOrderService.getPauseList();
                                    if (Lists.isNotEmpty(list)) {
                                        PauseOrderVO pauseOrderVO = list.get(0);
                                        if (pauseOrderVO != null) {
                                            PauseOrderVO pauseOrderVO1 = pauseOrderService.resume(pauseOrderVO.getPauseId());
                                            if (pauseOrderVO1 != null) {
                                                askPauseResume.set(pauseOrderVO1);
                                            }
                                        }
                                    }
                                }
                                emitter.onNext(count);
                                emitter.onComplete();
                            })
                            .doOnSubscribe(disposable -> showDialog())
                            .compose(RxUtils.schedulersTransformer())
                            .compose(RxUtils.exceptionTransformer())
                            .subscribe(o -> {
                                dismissDialog();
                                Integer count = (Integer) o;
                                // Zero shows a tip, one asks to resume, more lists them for
                                // choice.
                                if (count == 0) {//无单可恢复
                                    showTip(getStr(R.string.tip_no_pause_order));
                                } else if (count == 1) {//1单直接恢复
                                    uc.askPauseResume.call();
                                } else {
                                    uc.showPauseList.call();//多单需要选择
                                }
                            }
                            , e -> {
                                dismissDialog();
                                logger.error("取单查询数量时异常", e);
                                showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.tip_resume_order_retry));
                            }));
        } else {//存单
            addSubscribe(
                    Observable
                            .create(emitter -> {
                                PauseOrderVO pauseOrderVO = new PauseOrderVO();
                                pauseOrderVO.setDate(new Date());//存单时间
                                pauseOrderVO.setCasherVO(SPUtils.getCasherVO(logger));//存单人
                                pauseOrderVO.setVip(focusVIP.get());
                                pauseOrderVO.setList(getCartPluList());//存单商品
                                pauseOrderVO.setActualFee(cartFeeInfo.get().getActualFee());//存单金额
                                // Stores the next line number so new rows after a resume don't
                                // reuse numbers.
                                pauseOrderVO.setMaxLineNo(lineNo);
                                pauseOrderVO.setQuantity(cartFeeInfo.get().getQty());
                                try {
                                    if (refundType.get() != null) {
                                        pauseOrderVO.setPauseOrderType(refundType.get().getCode());//退货类型
                                    }
                                    if (focusRefundOrderVO.get() != null) {
                                        pauseOrderVO.setSourceOrderNo(focusRefundOrderVO.get().getOrderNo());//原单
                                    }
                                } catch (Exception e) {
                                }

                                Result result = Services.getInstance().getPauseOrderService().pauseOrder(pauseOrderVO);
                                if (result != null) {
                                    emitter.onNext(result);
                                }
                                emitter.onComplete();
                            })
                            .doOnSubscribe(disposable -> showDialog())
                            .compose(RxUtils.schedulersTransformer())
                            .compose(RxUtils.exceptionTransformer())
                            .subscribe(o -> {
                                        dismissDialog();
                                        Result result = (Result) o;
                                        String serialNo = (String) result.getData();
                                        if (result.isSuccess()) {
                                            //上报日志
                                            LogVO log = new LogVO();
                                            log.setType("HO");
                                            log.setOrderNo(serialNo);
                                            log.setRemark(result.getMsg());
                                            log.setProductList(getCartPluList());
                                            saveLog(log);

                                            // Serial refunds keep the relation under
                                            // refPauseOrder_ plus serial so resumeOrderSuc can
                                            // restore it.
                                            if (isRefundWithSerial()) {//保存对照关系，在取单时恢复
                                                SPUtils.getPauseOrderInstance().put("refPauseOrder_" + serialNo
                                                        , GsonUtil.toStr(refundRelationshipVO.get().getRelationList())
                                                );
                                            }

                                            showsTipToast(APPConstance.NoticeIcon.SUC, getStr(R.string.tip_pause_order_suc));
                                            // A successful pause clears the cart and resets the
                                            // guide.
                                            cancelOrder(true);

                                            Messenger.getDefault().sendNoMsg("SP_COUNT_PAUSED_ORDER");//提醒外面更新待恢复数量
                                        } else {
                                            showsTipToast(APPConstance.NoticeIcon.WARN, getStr(R.string.tip_pause_order_retry));
                                        }
                                        logger.info("存单结果：{}", serialNo);
                                    }
                                    , e -> {
                                        dismissDialog();
                                        logger.error("存单异常", e);
                                        showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.tip_pause_order_retry));
                                    }));
        }
    }

    //恢复存单
    public void resumeOrder(PauseOrderVO pauseOrderVO) {
        // Clears the current cart before loading the paused one.
        cancelOrder(true);//取消原有订单
        logger.debug("取单结果：{}", GsonUtil.toStr(pauseOrderVO));
        if (pauseOrderVO == null || Lists.isEmpty(pauseOrderVO.getList())) {
            showsTipToast(APPConstance.NoticeIcon.WARN, getStr(R.string.tip_resume_order_retry));
            logger.error("取单失败：该存单没有商品信息");
            return;
        }

        String type = pauseOrderVO.getPauseOrderType();

        if (!TextUtils.isEmpty(type)) {
            Consts.RefundTypeEnum refundTypeTemp = null;
            Consts.RefundTypeEnum[] values = Consts.RefundTypeEnum.values();
            // The stored code is matched ignoring case; an unknown code leaves the type null.
            for (Consts.RefundTypeEnum value : values) {
                if (value.getCode().equalsIgnoreCase(type)) {
                    refundTypeTemp = value;
                    break;
                }
            }
            showCheckAllBox.set(Consts.RefundTypeEnum.REFUND_HAVE_RECEIPTS == refundTypeTemp);
            String refundOrderNo = pauseOrderVO.getSourceOrderNo();
            // With an original receipt, it is loaded and checked before the rows are restored; if
            // it doesn't exist nothing more happens.
            if (!TextUtils.isEmpty(refundOrderNo)) {//校验原单是否仍可退
                Consts.RefundTypeEnum finalRefundTypeTemp = refundTypeTemp;
                addSubscribe(
                        Observable
                                .create(e -> {
                                    SaleOrderService saleOrderService = Services.getInstance().getOrderService();
                                    OrderVO bdOrderVO = saleOrderService.getOrder(refundOrderNo, null);
                                    if (bdOrderVO.isExist()) {
                                        List<OrderPluSkuVO> bdDetail = bdOrderVO.getProductList();
                                        // Lines are loaded separately when the receipt comes
                                        // without them.
                                        if (Lists.isEmpty(bdDetail)) {
                                            bdDetail = saleOrderService.getOrderSkuList(refundOrderNo);
                                            bdOrderVO.setProductList(bdDetail);
                                        }
                                        Result<List<OrderPluSkuVO>> refundRes = saleOrderService.checkOrderRefund(
                                                refundOrderNo,
                                                finalRefundTypeTemp,
                                                GsonUtil.copyList(pauseOrderVO.getList(), CartProductVO.class)
                                        );
                                        // On success, earlier refunds are subtracted and refund
                                        // mode set without reloading all receipt lines, since the
                                        // paused rows come next.
                                        if (refundRes.isSuccess()) {
                                            subRefundQty(bdOrderVO, refundRes.getData());
                                            refund(bdOrderVO, finalRefundTypeTemp, false);
                                        }
                                        e.onNext(refundRes);
                                    }
                                    e.onComplete();
                                })
                                .compose(RxUtils.schedulersTransformer())
                                .compose(RxUtils.exceptionTransformer())
                                .subscribe(
                                        o -> {
                                            Result result = (Result) o;
                                            if (result.isSuccess()) {
                                                resumeOrderSuc(pauseOrderVO);
                                            } else {
                                                //取单失败，重置上下文
                                                cancelOrder(true);
                                                uc.tipConfirm.setValue(new ConfirmInfoVo(
                                                        getStr(R.string.tip_resume_order_err),
                                                        result.getMsg(),
                                                        getStr(R.string.confirm)
                                                ));
                                            }
                                        },
                                        t -> {
                                            logger.error("取单：有小票退异常", t);
                                            cancelOrder(true);//取单失败，重置上下文
                                            showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.tip_resume_order_retry));
                                        },
                                        () -> {
                                        }
                                )
                );
                return;
            } else {
                // With no receipt only the refund type is set.
                refundType.set(refundTypeTemp);
            }
        }

        resumeOrderSuc(pauseOrderVO);
    }

    private void resumeOrderSuc(PauseOrderVO pauseOrderVO) {
        showsTipToast(APPConstance.NoticeIcon.SUC, getStr(R.string.tip_resume_order_suc));

        //恢复会员，按卡面号重新查询会员信息
        addSubscribe(
                Observable
                        .create(e -> {
                            // lineNo falls back to 1 when the stored number is below 1.
                            int lineNoTemp = pauseOrderVO.getMaxLineNo();
                            lineNo = lineNoTemp < 1 ? 1 : lineNoTemp;

                            VipVO currentVipVO = pauseOrderVO.getVip();
                            // A member without a member code is dropped.
                            if (currentVipVO != null && TextUtils.isEmpty(currentVipVO.getVipCode())) {
                                currentVipVO = null;
                            }
                            if (currentVipVO != null) {
                                String cardFaceNo = currentVipVO.getCardFaceNo();
                                // A member with a card-face number is looked up again and replaced
                                // by the result with the same card-face number; otherwise the
                                // stored one is kept.
                                if (!TextUtils.isEmpty(cardFaceNo)) {
                                    CrmRes<List<VipVO>> listCrmRes = Services.getInstance().getCrmService()
                                            .query(cardFaceNo, "0", null);
                                    if (listCrmRes.isSuccess() && listCrmRes.getData() != null) {
                                        for (VipVO vipTemp : listCrmRes.getData()) {
                                            if (vipTemp != null && cardFaceNo.equals(vipTemp.getCardFaceNo())) {
                                                currentVipVO = vipTemp;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            notifyVip(currentVipVO);
                            e.onNext(true);
                            e.onComplete();
                        })
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(o -> {
                        }, t -> {
                        }, new Action() {
                            @Override
                            public void run() throws Throwable {
                                // Rows rebuild once the member step completes. A row with quantity
                                // ≤ 0 is marked as refund, and lineNo becomes the larger of itself
                                // and each row's line number.
                                listCart.clear();
                                for (CartProductVO item : pauseOrderVO.getList()) {
                                    if (item == null) {
                                        continue;
                                    }
                                    item.setRefund(MathUtil.ltEq(item.getQty(), BigDecimal.ZERO));
                                    listCart.add(getCartItemForForRefundCheckbox(GsonUtil.fromStr(GsonUtil.toStr(item), CartPluVO.class), item.getOriLineNo()));
                                    lineNo = Math.max(lineNo, item.getLineNo());
                                }
                                // The guide is taken from the last row.
                                if (!listCart.isEmpty()) {//导购取最后一项的
                                    CartPluVO cartPluVO = listCart.get(listCart.size() - 1).entity.get();
                                    SalerVO salerVO = getSellerByCode(cartPluVO.getSellerCode());
                                    if (salerVO != null) {
                                        focusSeller.set(salerVO);
                                    }
                                }
                                scrollBtmAndCount();

                                // Serial refunds reload the relation saved when the order was
                                // paused.
                                if (isRefundWithSerial()) {//恢复对照关系
                                    String refPauseOrderJson = SPUtils.getPauseOrderInstance().getString("refPauseOrder_" + pauseOrderVO.getSerialNo());
                                    refundRelationshipVO.get().addAll(GsonUtil.strToList(refPauseOrderJson, RelationVO.class));
                                    logger.debug("退款对照关系已恢复");
                                }

                                // The paused order is deleted once restored.
                                delPauseOrder(pauseOrderVO);

                                LogVO log = new LogVO();
                                log.setType("RH");
                                log.setOrderNo(pauseOrderVO.getSerialNo());
                                log.setProductList(pauseOrderVO.getList());
                                saveLog(log);
                            }
                        })
        );

    }

    public void delPauseOrder(PauseOrderVO pauseOrderVO) {
        addSubscribe(
                Observable
                        .create(o -> {
                            Boolean b = Services.getInstance().getPauseOrderService().deletePause(pauseOrderVO.getPauseId());
                            o.onNext(b == null ? false : b);
                            o.onComplete();
                        })
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(o -> {
                            // The count message goes out whether the delete worked or not; the
                            // relation backup is removed only on success.
                            Messenger.getDefault().sendNoMsg("SP_COUNT_PAUSED_ORDER");//提醒外面更新待恢复数量
                            boolean delete = (boolean) o;
                            if (delete) {//删除存单后，删除存单对照关系的备份数据
                                SPUtils.getPauseOrderInstance().remove("refPauseOrder_" + pauseOrderVO.getSerialNo());
                            }
                        }, t -> {
                        })
        );
    }

    //退货恢复
    public void resumeOrderRefund(OrderVO bdOrderVO) {
        // Loads every line of the receipt as a refund row.
        if (bdOrderVO == null) {
            return;
        }
        listCart.clear();
        lineNo = 1;

        boolean needRefundRelation = isRefundWithCheckbox();
        List<OrderPluSkuVO> skuList = bdOrderVO.getProductList();
        if (skuList != null && !skuList.isEmpty()) {
            for (OrderPluSkuVO pluCheck : skuList) {
                if (pluCheck == null) {
                    continue;
                }
                // Each line becomes a negative refund row with line numbers from 1, its guide
                // looked up by code.
                CartPluVO cartPluVO = VoConvert.orderPluToCartProduct(pluCheck, true);

                SalerVO salerVO = getSellerByCode(pluCheck.getSalerCode());
                if (salerVO != null) {
                    cartPluVO.setSellerCode(salerVO.getSalerCode());
                    cartPluVO.setSellerName(salerVO.getSalerName());
                    cartPluVO.setSellerId(salerVO.getSalerId());
                }

                cartPluVO.setLineNo(lineNo);
                cartPluVO.setRefund(true);//退货商品
                CartCounter.negateFee(cartPluVO, false);//设置为负数金额
                CartCounter.negateDiscItemQtyAndFee(cartPluVO.getPosDiscList());
                listCart.add(getCartItemForForRefundCheckbox(cartPluVO, pluCheck.getLineNum()));
                lineNo++;
                // With checkboxes, each row is recorded in the relation and checked against the
                // receipt.
                if (needRefundRelation) {
                    refundRelationshipVO.get().tempSave(cartPluVO, pluCheck.getLineNum());//添加一条信息到对照关系
                    refundRelationshipVO.get().checkTempSave(cartPluVO, focusRefundOrderVO.get());
                    logger.debug("退款对照关系已添加");
                }

            }
            scrollBtmAndCount();

            // May focus the first row missing a reason.
            checkRefundReasonWhenRestore();//判断商品原因是否全部设置
            dismissDialog();
        }
    }

    /**
     * Wraps a row. In refund-with-receipt mode it attaches the receipt line (before history
     * subtraction) with the same item id and original line number.
     */
    private CartItemViewModel getCartItemForForRefundCheckbox(CartPluVO cartPluVO, Integer originLineNo) {
        CartItemViewModel cartItemViewModel = new CartItemViewModel(this, cartPluVO);

        if (isRefundWithCheckbox()) {
            OrderVO odBeforeSubHistory = focusRefundOrderBeforeSubHistory;
            if (odBeforeSubHistory != null) {
                List<OrderPluSkuVO> orderPluSkuVOList = odBeforeSubHistory.getProductList();
                if (orderPluSkuVOList != null && originLineNo != null) {
                    for (OrderPluSkuVO orderPluSkuVO : orderPluSkuVOList) {
                        if (orderPluSkuVO == null
                                || !(Objects.equals(orderPluSkuVO.getPluId(), cartPluVO.getPluSkuVO().getPluId()))
                                || !Objects.equals(orderPluSkuVO.getLineNum(), originLineNo)

                        ) {
                            continue;
                        }
                        cartItemViewModel.setOriPluForRefund(orderPluSkuVO);
                        break;
                    }
                }
            }
        }

        return cartItemViewModel;
    }


    //退货恢复
    public void resumeOrderRefund(List<CartProductVO> bdCartPluList) {
        // Loads given rows as refund rows; no relation or receipt line is attached.
        listCart.clear();
        lineNo = 1;

        List<CartProductVO> skuList = bdCartPluList;
        if (skuList != null && !skuList.isEmpty()) {
            for (CartProductVO cartProductVO : skuList) {
                if (cartProductVO == null) {
                    continue;
                }
                CartPluVO cartPluVO = GsonUtil.fromStr(GsonUtil.toStr(cartProductVO), CartPluVO.class);

                SalerVO salerVO = getSellerByCode(cartProductVO.getSellerCode());
                if (salerVO != null) {
                    cartPluVO.setSellerCode(salerVO.getSalerCode());
                    cartPluVO.setSellerName(salerVO.getSalerName());
                    cartPluVO.setSellerId(salerVO.getSalerId());
                }

                cartPluVO.setLineNo(lineNo);
                cartPluVO.setRefund(true);
                CartCounter.negateFee(cartPluVO, false);//设置为负数金额
                CartCounter.negateDiscItemQtyAndFee(cartPluVO.getPosDiscList());
                listCart.add(new CartItemViewModel(this, cartPluVO));
                lineNo++;
            }
            scrollBtmAndCount();

            checkRefundReasonWhenRestore();//判断商品原因是否全部设置
            dismissDialog();
        }

    }


    public void cancelOrder() {
        // Logs the cancel with the rows and refund mode, then clears everything.
        LogVO log = new LogVO();
        log.setType(isRefundMode() ? "RDO" : "SDO");
        log.setProductList(getCartPluList());
        saveLog(log);

        cancelOrder(true);
    }

    //取消订单，清空购物车和各模式
    public void cancelOrder(boolean resetGuider) {
        try {
            // Resets numbering, relation, totals, rows, focus and panel.
            lineNo = 1;
            refundRelationshipVO.get().reset();
            cartFeeInfo.get().reset();
            cartFeeInfo.notifyChange();
            listCart.clear();
            if (focusItem != null) {
                focusItem.set(null);
            }
            uc.focusItemChange.call();
            focusCartPlu.get().reset();
            focusCartPlu.notifyChange();

            // The guide is cleared only when asked; the member always is.
            if (resetGuider) {
                focusSeller.set(null);
            }
            notifyVip(null, false);

            // Refund and mode state go back to plain sale.
            focusRefundOrderVO.set(null);
            focusRefundOrderBeforeSubHistory = null;
            refhistoryList = null;
            refundType.set(null);
            showOriQtyAndFee.set(true);
            giveMode.set(false);
            exchangeMode.set(false);

            preOrderMode.set(null);
            groupSaleOrderMode.set(false);

            // The secondary display shows its holding page, assisted self-service mode ends, and
            // cached cart keys are removed.
            BaseApp.getSecDisplayService().holdingPage();

            exitAssSecSelfMode();
            resetTempData();


            if (resetGuider) {
                uc.setGuider.call();
            }
            uc.actionBtnReset.call();
            uc.cancelOrder.call();

            //恢复订单类别
            BaseApp.getInstance().cartSceneChanged(null);

        } catch (Exception e) {
            logger.error("取消订单异常", e);
        }
    }


    //获取待结算的订单，校验不通过时返回null
    public OrderVO getCheckOrderVo() {
        // Rows missing a required reason block checkout.
        if (!checkRefundReasonWhenRestore()) {
            return null;
        }
        return getCheckOrderVo(true);
    }


    //获取待结算的订单，校验不通过时返回null
    public OrderVO getCheckOrderVo(boolean showTip) {
        // An empty cart returns null, with a tip when asked.
        if (listCart.isEmpty()) {
            if (showTip) {
                showTip(getStr(R.string.tip_add_plu_first));
            }
            logger.info("结算订单时，购物车为空，忽略");
            return null;
        }
        try {
            CartFeeVO cartFeeVO = cartFeeInfo.get();
            // An actual fee above the amount limit blocks checkout with a dialog.
            if (cartFeeVO != null
                    && cartFeeVO.getActualFee() != null
                    && MAX_TOTAL_FEE_PRODUCT > 0 &&
                    MathUtil.mt(
                            cartFeeVO.getActualFee().abs(),
                            Calculate.create(MAX_TOTAL_FEE_PRODUCT).bd()
                    )
            ) {
                uc.tipConfirm.setValue(new ConfirmInfoVo(
                        getStr(R.string.cant_check)
                        , String.format(getStr(isRefundMode() ? R.string.tip_order_max_fee_refund : R.string.tip_order_max_fee), Formatter.moneyFriendly(MAX_TOTAL_FEE_PRODUCT))
                        , getStr(R.string.got_it)
                ));
                return null;
            }
        } catch (Exception e) {
        }

        return refreshOrder();
    }

    //开始退货
    public void refund(OrderVO orderVO, Consts.RefundTypeEnum refundTypeEnum) {
        // Loads the receipt's lines by default.
        refund(orderVO, refundTypeEnum, true);
    }

    public void refund(OrderVO orderVO, Consts.RefundTypeEnum refundTypeEnum, boolean needClear) {
        // Closes the options dialog first.
        Messenger.getDefault().send("OptsDialog", "SP_DISMISS_TARGET_DIALOG");

        // The receipt is set before the refund type, so the type's callback and later steps see
        // it.
        focusRefundOrderVO.set(orderVO);//记录当前退货小票信息
        refundType.set(refundTypeEnum);//设置为退货模式
        showCheckAllBox.set(Consts.RefundTypeEnum.REFUND_HAVE_RECEIPTS == refundTypeEnum);
        //退货场景上报
        LogVO log = new LogVO();
        log.setType("RFW");
        log.setOrderNo(orderVO == null ? null : orderVO.getOrderNo());
        log.setAuthCardNo(getAuthCardNo());
        log.setRemark(refundTypeEnum.getDescription());
        saveLog(log);

        logger.info("进入退货模式:{}", refundTypeEnum.getDescription());

        if (orderVO != null) {
            List<OrderPluSkuVO> orderPluSkuVOList = orderVO.getProductList();
            logger.info("退货时原订单：{}", GsonUtil.toStr(orderVO));
            // Receipt, whole and original refunds load all lines as rows when needClear is set.
            if (
                    Consts.RefundTypeEnum.REFUND_HAVE_RECEIPTS == refundTypeEnum
                            || Consts.RefundTypeEnum.REFUND == refundTypeEnum
                            || Consts.RefundTypeEnum.RORIGIN_REFUND == refundTypeEnum
            ) {
                if (!Lists.isEmpty(orderPluSkuVOList) && needClear) {
                    resumeOrderRefund(orderVO);//原单商品加入购物车
                }
            } else if (Lists.isNotEmpty(orderPluSkuVOList)) {
                //按商品编码、售价、数量排序
                Collections.sort(orderPluSkuVOList,
                        (s1, s2) -> {
                            if (s1 != null && s2 != null) {
                                int check = s1.getPluId().compareTo(s2.getPluId());
                                if (check == 0) {
                                    check = s1.getSalePrice().compareTo(s2.getSalePrice());
                                }
                                if (check == 0) {
                                    check = s1.getPluCnt().compareTo(s2.getPluCnt());
                                }
                                return check;
                            }
                            return 0;
                        });
            }

            VipVO vipVO = orderVO.getVipVO();
            // A receipt member with a card-face number is signed in through VIP_SIGN_IN_AUTO.
            if (vipVO != null && !TextUtils.isEmpty(vipVO.getCardFaceNo())) {
                Messenger.getDefault().send(vipVO.getCardFaceNo(), "VIP_SIGN_IN_AUTO");
            }
        }

    }

    //减去历史已退数量
    public void subRefundedQty() {
        // Only for partial refunds with refundHistoryLimit on.
        if (Consts.RefundTypeEnum.REFUND_PART == refundType.get()
                && isConfTrue("refundHistoryLimit")
        ) {

            OrderVO refOrderVO = focusRefundOrderVO.get();
            if (refOrderVO == null) {
                return;
            }

            addSubscribe(
                    Observable
                            .create(o -> {
                                // Earlier refund lines come from the order service by source order
                                // number.
                                List<OrderPluSkuVO> list = Services.getInstance().getOrderService().getPluBySourceOrderNo(refOrderVO.getOrderNo());
                                o.onNext(list == null ? new ArrayList<>() : list);
                                o.onComplete();
                            })
                            .compose(RxUtils.exceptionTransformer())
                            .compose(RxUtils.schedulersTransformer())
                            .subscribe(o -> {
                                        List<OrderPluSkuVO> refundHistoryList = (List<OrderPluSkuVO>) o;
                                        if (refundHistoryList.isEmpty()) {
                                            logger.info("该订单无退款记录");
                                        } else {
                                            logger.info("该订单有退款记录：{}", GsonUtil.toStr(refundHistoryList));
                                            if (refOrderVO == null) {
                                                return;
                                            }

                                            List<OrderPluSkuVO> orderPluSkuVOList = null;
                                            try {
                                                orderPluSkuVOList = refOrderVO.getProductList();
                                                for (OrderPluSkuVO history : refundHistoryList) {
                                                    if (history == null) {
                                                        continue;
                                                    }
                                                    for (OrderPluSkuVO orderPluSkuVO : orderPluSkuVOList) {
                                                        if (orderPluSkuVO == null) {
                                                            continue;
                                                        }
                                                        //商品编码、分类、部门一致才减去
                                                        if (
                                                                history.getPluId().equals(orderPluSkuVO.getPluId())
                                                                        && history.getClsId().equals(orderPluSkuVO.getClsId())
                                                                        && history.getDepId().equals(orderPluSkuVO.getDepId())
                                                        ) {
                                                            logger.info("退款记录中该商品是原订单的：{}", GsonUtil.toStr(orderPluSkuVO));
                                                            // An original line is reduced only when its count
                                                            // covers the refunded amount. History counts are
                                                            // negative, so adding them subtracts: 3 + (-1) gives
                                                            // 2.
                                                            if (MathUtil.mtEq(orderPluSkuVO.getPluCnt(), Calculate.create(history.getPluCnt()).abs().bd())) {
                                                                //原单数量不小于已退数量时减去
                                                                orderPluSkuVO.setPluCnt(Calculate.create(orderPluSkuVO.getPluCnt()).add(history.getPluCnt()).bd());
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                logger.error("减去已退记录时异常", e);
                                            }

                                            logger.info("退货时，减去历史已退数量后，原订单商品列表：{}", GsonUtil.toStr(orderPluSkuVOList));
                                        }
                                    }
                                    , e -> logger.error("查询已退记录异常", e)
                            )
            );
        }
    }


    public boolean isListEmpty() {
        // True when the cart has no rows.
        return listCart.isEmpty();
    }

    //清空购物车并开始下一单
    public void startNextOrder() {
        // Clears the cart and guide for the next sale.
        cancelOrder(true);
    }

    //会员签入
    public void notifyVip(VipVO vipVO) {
        // Also refreshes the secondary display.
        notifyVip(vipVO, true);
    }

    //会员签入
    public void notifyVip(VipVO vipVO, boolean sendCartInfo) {
        focusVIP.set(vipVO);
        // notifyChange is called after set so listeners hear about the same member set again.
        focusVIP.notifyChange();//必须通知

        if (sendCartInfo) {
            logger.debug("更新会员时，发送购物车给副屏");
            sendCartToMini();
        }
    }

    private OrderVO refreshOrder() {
        // No checkout while member prices are refreshing.
        if (refreshCartCounting) {
            showTip(getStr(R.string.tip_refresh_cart));
            logger.info("正在刷新会员价，忽略本次结算");
            return null;
        }

        countCart();

        // With checkboxes, at least one row must be checked.
        if (isRefundWithCheckbox()) {
            boolean checked = false;
            for (CartItemViewModel checkItem : listCart) {
                if (checkItem == null) {
                    continue;
                }
                if (checkItem.checked.get()) {
                    checked = true;
                    break;
                }
            }
            if (!checked) {
                showTip(getStr(R.string.tip_add_plu));
                logger.info("有小票退，却没选择任何商品，忽略本次结算");
                return null;
            }
        }

        OrderVO orderVO = null;//待结算的订单实体

        SystemVO systemVO = Services.getInstance().getSystemService().getSystemVO();
        orderVO = new OrderVO();
        // The order number, type and store details fill the checkout order.
        orderVO.setOrderNo(inPreOrder() ? Randoms.getRandomSequence(20) : AppLife.getInstance().getOrderNo());//预订单另外生成一个
        orderVO.setSalType("SAL");//业务类型
        orderVO.setTransType(isRefundMode() ? "R" : "T");//交易类型
        orderVO.setOrderType("1");
        orderVO.setExist(true);
        orderVO.setOrgCode(AppLife.getInstance().getOrgCode());//门店
        orderVO.setPosNo(AppLife.getInstance().getPosNo());//pos号
        orderVO.setErpPosNo(systemVO.getValue("erp.pos.no"));

        CasherVO casherVO = SPUtils.getCasherVO(logger);//设置收银员信息
        if (casherVO != null) {
            orderVO.setCasherId(casherVO.getCasherId());
            orderVO.setCasherCode(casherVO.getCasherCode());
            orderVO.setCasherName(casherVO.getCasherName());
        }
        orderVO.setVipVO(focusVIP.get());//会员
        orderVO.setPoint(BigDecimal.ZERO);//积分
        orderVO.setStatus(null);
        orderVO.setWjfStatus(null);
        orderVO.setWztStatus(null);
        orderVO.setRePrint(false);//是否是重打
        orderVO.setVasCode(null);
        orderVO.setVasCodeName(null);
        orderVO.setWorkNo(null);
        orderVO.setMsg(null);//返回信息

        orderVO.setSaleTime(new Date());//交易时间
        orderVO.setBillDate(null);

        CartFeeVO cartFeeVO = cartFeeInfo.get();
        logger.debug("结算订单时统计的金额：{}", GsonUtil.toStr(cartFeeVO));
        // Totals come from cartFeeInfo, formatted by config.
        orderVO.setTotalFee(Formatter.configFeeBD(cartFeeVO.getTotalFee()));//商品总金额，未减优惠
        orderVO.setActualFee(Formatter.configFeeBD(cartFeeVO.getActualFee()));//实际金额
        orderVO.setDiscFee(Formatter.configDiscFeeBD(cartFeeVO.getDiscNoAbs()));//总优惠

        orderVO.setNeedPay(orderVO.getActualFee());//应收金额
        orderVO.setFixeFee(orderVO.getActualFee());
        orderVO.setPayFee(BigDecimal.ZERO);
        orderVO.setChgFee(BigDecimal.ZERO);//找零金额

        //支付明细默认为空
        orderVO.getPayList().clear();
        //商品明细
        orderVO.getProductList().clear();
        // Only checked rows go in when checkboxes are used.
        orderVO.getProductList().addAll(cartToProductList());

        if (isRefundMode() && focusRefundOrderVO.get() != null) {
            orderVO.setSourceOrderNo(focusRefundOrderVO.get().getOrderNo());//退货原单
        }

        // The cart before checkout is kept as cartBeforeCheck so showCartWhenReshow can restore
        // it.
        saveCartList(true);

        logger.debug("订单类型{}", orderVO.getTransType());

        return orderVO;
    }

    public void saveCartList(boolean checkBefore) {
        // Saves the rows before checkout as cartBeforeCheck or after as cartAfterCheck; an empty
        // cart removes the key.
        String cartName = checkBefore ? "cartBeforeCheck" : "cartAfterCheck";
        if (Lists.isNotEmpty(listCart)) {
            logger.debug("购物车列表已保存");
            SPUtils.getCartInstance().put(cartName, GsonUtil.toStr(getCartPluList()));
        } else {
            logger.debug("移除购物车列表缓存");
            SPUtils.getCartInstance().remove(cartName);
        }
    }


    //购物车转结算商品列表
    private List<OrderPluSkuVO> cartToProductList() {
        // Rows unchecked in refund-with-receipt mode are skipped; others go through VoConvert with
        // the current order number.
        boolean cartCheckBox = isRefundWithCheckbox();
        //商品列表
        List<OrderPluSkuVO> orderPluSkuVOList = new ArrayList<>();
        for (CartItemViewModel cartItem : listCart) {
            if (cartItem == null
                    || cartItem.entity == null
                    || (cartCheckBox && !cartItem.checked.get())
            ) {//有小票退时只取勾选的商品
                continue;
            }

            CartPluVO cartPluVO = cartItem.entity.get();
            if (cartPluVO == null) {
                continue;
            }
            OrderPluSkuVO orderPluSkuVO = VoConvert.cartToOrderPluSkuVO(AppLife.getInstance().getOrderNo(), cartPluVO);
            if (orderPluSkuVO != null) {
                orderPluSkuVOList.add(orderPluSkuVO);
            }
        }
        return orderPluSkuVOList;
    }


    //查询导购
    public void queryGuider(String sellerCode, SimpleCallback callback) {
        // Looks up a guide; missing shows "没有该导购", inactive "无法设置为该导购".
        logger.debug("查询导购 {}", sellerCode);
        addSubscribe(Observable
                .create(emitter -> {
                    SalerVO salerVO = Services.getInstance().getUserService().getSaler(sellerCode);
                    emitter.onNext(salerVO == null ? SalerVO.builder().setSalerCode(null).build() : salerVO);
                    emitter.onComplete();
                })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(
                        salerVO -> {
                            SalerVO salerVO1 = (SalerVO) salerVO;
                            if (salerVO1.getSalerCode() == null || !salerVO1.isExists()) {
                                //回调失败提示
                                callback.call(false, "没有该导购");
                            } else if (!salerVO1.isActive()) {
                                //未激活
                                callback.call(false, "无法设置为该导购");
                            } else {
                                callback.call(true, null);
                                focusSeller.set(salerVO1);

                                // An item held for a guide is added now, and gift mode turned off.
                                if (pluAfterGuider.get() != null) {//设置导购后再添加商品到购物车
                                    addPlu(pluAfterGuider.get());
                                    pluAfterGuider.set(null);
                                    giveMode.set(false);//使用完就关闭
                                }
                            }
                        },
                        t -> {
                            callback.call(false, "查询导购出错，请重试");
                        }
                )
        );
    }

    //展示快捷键提示
    public void showKeyTip() {
        // Builds "key-name、" pairs and drops the final separator, for example "F1-Pay、F2-Delete".
        addSubscribe(Observable
                .create(emitter -> {
                    if (!BaseApp.getInstance().isConfTrue("isDisplayKeyTips")) {
                        emitter.onComplete();
                    }
                    List<CartActionVO> actionList = GsonUtil.strToList(BaseApp.getInstance().getDevConfig().getConf("touchFuncOrder"), CartActionVO.class);
                    if (Lists.isNotEmpty(actionList)) {
                        StringBuilder builder = new StringBuilder();
                        for (CartActionVO actionVO : actionList) {
                            if (actionVO == null) {
                                continue;
                            }
                            String keyName = KeypadAction.getActionBindKeyName(actionVO.getValue());
                            if (!TextUtils.isEmpty(keyName)) {
                                builder.append(keyName);
                                builder.append("-");
                                builder.append(actionVO.getName());
                                builder.append("、");
                            }
                        }
                        String tips = builder.toString();
                        emitter.onNext(tips.endsWith("、") ? tips.substring(0, tips.length() - 1) : tips);
                    }
                    emitter.onComplete();
                })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> keyTips.set((String) o)));
    }

    //根据编码获取导购
    public SalerVO getSellerByCode(String sellerCode) {
        // Empty codes give null; the guide list loads on first use and codes match ignoring case.
        if (TextUtils.isEmpty(sellerCode)) {
            return null;
        }
        if (Lists.isEmpty(allSeller)) {
            allSeller = Services.getInstance().getUserService().getAllSalers();
        }
        if (Lists.isNotEmpty(allSeller)) {
            for (SalerVO salerVO : allSeller) {
                if (salerVO == null || !sellerCode.equalsIgnoreCase(salerVO.getSalerCode())) {
                    continue;
                }
                return salerVO;
            }
        }
        return null;
    }

    //查询团购单商品
    public void getGroupBuyPluSku(String groupNo, ValueCallback<ValueCallbackVO<List<DiscPluSkuVO>>> callback) {
        // Empty group number is ignored; the result goes to the callback.
        if (TextUtils.isEmpty(groupNo)) {
            return;
        }
        addSubscribe(Observable
                .create(emitter -> {
                    emitter.onNext(Services.getInstance().getPluSkuService().getGroupBuyPluSku(groupNo, focusVIP.get()));
                    emitter.onComplete();
                })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    Result<List<DiscPluSkuVO>> result = (Result<List<DiscPluSkuVO>>) o;
                    if (callback != null) {
                        callback.onReceiveValue(new ValueCallbackVO<>(result.isSuccess(), result.getMsg(), result.getData()));
                    }
                }, e -> {
                    if (callback != null) {
                        callback.onReceiveValue(new ValueCallbackVO<>(false, getStr(R.string.got_failed_retry), null));
                    }
                    logger.error("查询团单异常", e);
                }));
    }

    //进入团购销售模式并添加商品
    public void entreGroupSaleMode(List<DiscPluSkuVO> pluList) {
        // Turns on group-buy mode, then adds each item.
        if (pluList != null && !pluList.isEmpty()) {
            groupSaleOrderMode.set(true);
            for (DiscPluSkuVO discPluSkuVO : pluList) {
                addPlu(discPluSkuVO);
            }
        }
    }

    //结算时按订单信息更新购物车
    public void showOrderWhenCheck(OrderVO orderVO, boolean sendToMini) {
        // Fills the cart from the checkout order; cartSaving stays true while this runs so a
        // restore waits.
        if (orderVO == null) {
            return;
        }
        try {
            cartSaving = true;
            CartFocusVO cartFocusInfo = focusCartPlu.get();
            CartFeeVO cartFeeVO = null;
            try {
                if (cartFocusInfo != null) {
                    cartFocusInfo.setTotalFee(orderVO.getTotalFee());
                    cartFocusInfo.setTotalDisc(orderVO.getDiscFee());
                    cartFocusInfo.setTotalTicketQty(0);
                    // Ticket count is the sum of each gift ticket entry.
                    if (orderVO.getGiveTicketInfo() != null) {
                        List<GiveTicketVO> ticketList = orderVO.getGiveTicketInfo().getTicketList();
                        if (Lists.isNotEmpty(ticketList)) {
                            Calculate ticketQty = Calculate.create(0);
                            for (GiveTicketVO giveTicketVO : ticketList) {
                                if (giveTicketVO == null) {
                                    continue;
                                }
                                ticketQty.add(giveTicketVO.getTotalGiveCount());
                            }
                            cartFocusInfo.setTotalTicketQty(ticketQty.iv());
                        }
                    }
                    focusCartPlu.notifyChange();
                }
                cartFeeVO = cartFeeInfo.get();
                if (cartFeeVO != null) {
                    cartFeeVO.setActualFee(orderVO.getActualFee());
                    cartFeeVO.setTotalFee(orderVO.getTotalFee());
                    cartFeeVO.setDiscFee(orderVO.getDiscFee());
                    logger.debug("结算时按订单统计的金额：{}", GsonUtil.toStr(cartFeeVO));
                    cartFeeInfo.notifyChange();
                }
            } catch (Exception e) {
                logger.error("结算后更新购物车异常", e);
            }
            // Order lines are matched to cart rows in order, skipping unchecked rows. Rows A
            // checked, B unchecked, C checked with lines [A, C] map to rows 0 and 2.
            List<OrderPluSkuVO> productList = orderVO.getProductList();
            if (Lists.isNotEmpty(productList)) {
                int cartIndex = -1;
                for (int i = 0; i < productList.size(); i++) {
                    OrderPluSkuVO orderPluSkuVO = productList.get(i);
                    cartIndex = nextOrderRowIndex(cartIndex);
                    if (orderPluSkuVO == null || listCart.size() <= cartIndex) {
                        continue;
                    }
                    CartItemViewModel item = listCart.get(cartIndex);
                    if (item == null) {
                        continue;
                    }
                    CartPluVO cartPluVO = item.entity.get();
                    if (cartPluVO == null) {
                        continue;
                    }
                    cartPluVO.setPrice(orderPluSkuVO.getPrice());
                    cartPluVO.setSalePrice(orderPluSkuVO.getSalePrice());
                    cartPluVO.setVipPrice(orderPluSkuVO.getVipPrice());
                    cartPluVO.setTotalFee(orderPluSkuVO.getTotalFee());
                    cartPluVO.setActualFee(orderPluSkuVO.getActualFee());
                    cartPluVO.setDiscFee(orderPluSkuVO.getDiscFee());
                    // Discount lists are replaced only when the line has discounts.
                    List<DiscItemVO> discItemVOList = VoConvert.orderPluDiscToCartDiscVO(orderPluSkuVO, isRefundMode());
                    if (Lists.isNotEmpty(discItemVOList)) {
                        cartPluVO.getDiscList().clear();
                        cartPluVO.getPosDiscList().clear();
                        cartPluVO.getPosDiscList().addAll(discItemVOList);
                    }
                    item.entity.notifyChange();
                }
            } else {
                listCart.clear();
            }
            // Keeps the rows as cartAfterCheck for recovery.
            saveCartList(false);
            if (sendToMini) {
                sendCartToMini(cartFeeVO);
            }
            notifyCartFocusInfo();
        } catch (Exception e) {
            logger.error("结算后更新购物车异常", e);
        }
        cartSaving = false;
        // The cart is locked until the checkout returns.
        cartEnable.set(false);
    }

    //下一个计入结算订单的购物车行下标
    private int nextOrderRowIndex(int from) {
        // In checkbox mode, unchecked and null rows are skipped.
        int next = from + 1;
        if (isRefundWithCheckbox()) {
            while (next < listCart.size()
                    && (listCart.get(next) == null || !listCart.get(next).checked.get())) {
                next++;
            }
        }
        return next;
    }

    //返回购物车时，还原结算前的购物车列表
    public void showCartWhenReshow(SimpleCallback callback) {
        // Retries every 200 ms while showOrderWhenCheck is saving.
        if (cartSaving) {
            logger.info("购物车列表还在替换保存中，延迟还原");
            Single.timer(200, TimeUnit.MILLISECONDS).subscribe(l -> showCartWhenReshow(callback));
            return;
        }
        CartFocusVO cartFocusInfo = focusCartPlu.get();
        if (cartFocusInfo != null) {
            cartFocusInfo.setTotalTicketQty(0);
            focusCartPlu.notifyChange();
        }
        logger.info("开始还原购物车列表...");
        showDialog();
        addSubscribe(Single
                .create(emitter -> {
                    // Restores the rows saved before checkout, resizing the list to match. With 3
                    // saved and 5 rows, the last 2 are removed.
                    List<CartPluVO> list = GsonUtil.strToList(SPUtils.getCartInstance().getString("cartBeforeCheck", null), CartPluVO.class);
                    emitter.onSuccess(list == null ? new ArrayList<>() : list);
                })
                .compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe(o -> {
                    List<CartPluVO> list = (List<CartPluVO>) o;
                    if (Lists.isNotEmpty(list)) {
                        int size = list.size();
                        int cartSize = listCart.size();
                        if (size > cartSize) {//补齐行数
                            int addCount = size - cartSize;
                            for (int i = 0; i < addCount; i++) {
                                listCart.add(new CartItemViewModel(this, new CartPluVO()));
                            }
                        } else {//移除多余行
                            int removeCount = cartSize - size;
                            for (int i = 0; i < removeCount; i++) {
                                if (!listCart.isEmpty()) {
                                    listCart.remove(listCart.size() - 1);
                                }
                            }
                        }
                        for (int i = 0; i < size; i++) {
                            listCart.get(i).entity.set(list.get(i));
                        }
                    }
                    logger.info("已还原购物车{}行", listCart.size());
                    if (callback != null) {
                        callback.call(true, null);
                    }
                    dismissDialog();
                    countCart();
                }, t -> {
                    if (callback != null) {
                        callback.call(true, null);
                    }
                    dismissDialog();
                    countCart();
                }));
        // These run at once, before the restore ends.
        cartEnable.set(true);
        BaseApp.getSecDisplayService().sendPayInfo(null, false);
        BaseApp.getSecDisplayService().showFaceLogin();
    }

    //选中商品恢复原价
    public void regularPrice() {
        // Restores the focused row's price; logs and recounts only when it changed.
        CartItemViewModel selected = getSelectedItem();
        if (selected == null) {
            return;
        }
        LogVO log = new LogVO();
        log.setProductVO(selected.entity.get());
        if (selected.regularPrice()) {
            focusItem.set(selected.entity.get());
            uc.focusItemChange.call();
            log.setType("OP");
            log.setAuthCardNo(getAuthCardNo());
            saveLog(log);
            countCart();
        }
        notifyCartFocusInfo();
    }

    //设置选中商品的授权人
    public void setItemAuthCard() {
        // Writes the current card number on the focused row, or null.
        CartPluVO cartPluVO = focusItem.get();
        if (cartPluVO == null) {
            return;
        }
        cartPluVO.setAuthNo(getAuthCardNo());
    }

    public String getAuthCardNo() {
        // Null when no card is set.
        if (focusAuthCard.get() == null) {
            return null;
        }
        return focusAuthCard.get().getAuthNo();
    }

    private void showConfirmDialog(String msg) {
        // Posts the dialog on the main thread, since callers may be on a background one.
        addSubscribe(Single.just(msg)
                .compose(RxUtils.schedulersTransformerSingle())
                .subscribe(s -> uc.tipConfirm.setValue(new ConfirmInfoVo(
                        getStr(R.string.title_add_fail)
                        , msg
                        , getStr(R.string.confirm)
                ))));
    }

    //原单中同价格该商品的数量
    private BigDecimal thisPricePluInOrderForRefund(OrderPluSkuVO orderPlu, List<OrderPluSkuVO> orderPluList) {
        // Counts the item at the same sale price on the receipt; in gift mode returns 0 at the
        // first match.
        BigDecimal qty = BigDecimal.ZERO;
        if (!orderPluList.isEmpty()) {
            for (OrderPluSkuVO orderPluSkuVO : orderPluList) {
                if (orderPluSkuVO == null || !orderPlu.getPluId().equalsIgnoreCase(orderPluSkuVO.getPluId())) {
                    continue;
                }
                if (giveMode.get()) {
                    logger.debug("----> 赠送模式，忽略件数，直接使用当前商品信息");
                    return qty;
                }
                if (MathUtil.eq(orderPlu.getSalePrice(), orderPluSkuVO.getSalePrice())) {
                    qty = Calculate.create(qty).add(orderPluSkuVO.getPluCnt()).bd();
                }
            }
            return qty;
        }
        return qty;
    }

    //原单中该商品的总数量
    private BigDecimal thisPluInOrderQty(String pluId, List<OrderPluSkuVO> orderPluList) {
        // Sums the item over lines with non-negative counts.
        if (!orderPluList.isEmpty()) {
            BigDecimal qty = BigDecimal.ZERO;
            for (OrderPluSkuVO orderPluSkuVO : orderPluList) {
                if (orderPluSkuVO == null || !pluId.equalsIgnoreCase(orderPluSkuVO.getPluId())
                        || MathUtil.lt(orderPluSkuVO.getPluCnt(), BigDecimal.ZERO)) {
                    continue;
                }
                qty = Calculate.create(qty).add(orderPluSkuVO.getPluCnt().abs()).bd();
            }
            return qty;
        }
        return BigDecimal.ZERO;
    }

    //购物车中同价格该商品的退货数量
    private BigDecimal thisPricePluInCartForRefund(OrderPluSkuVO orderPlu, List<CartRefundPluQtyVO> cartRefundList) {
        // Counts cart refund rows of the item at the same price; in gift mode returns 0 at the
        // first match.
        BigDecimal qty = BigDecimal.ZERO;
        if (!cartRefundList.isEmpty()) {
            for (CartRefundPluQtyVO refundPluQtyVO : cartRefundList) {
                if (refundPluQtyVO == null || !orderPlu.getPluId().equalsIgnoreCase(refundPluQtyVO.getPluId())) {
                    continue;
                }
                if (giveMode.get()) {
                    logger.debug("----> 赠送模式，忽略件数，直接使用当前商品信息");
                    return qty;
                }
                if (MathUtil.eq(refundPluQtyVO.getRefundPrice(), orderPlu.getSalePrice())) {
                    qty = Calculate.create(qty).add(refundPluQtyVO.getRefundQty()).bd();
                }
            }
            return qty;
        }
        return qty;
    }

    /**
     * 购物车中该商品的数量
     *
     * @param excludeFocus 是否排除选中行
     * @param anyPrice     是否不限价格
     * @param withSale     是否包含非退货商品
     */
    private BigDecimal thisPluInCartQty(CartPluVO cartPluVO, boolean excludeFocus, boolean anyPrice, boolean withSale) {
        // Sums absolute quantities of this item's rows, optionally leaving out the focused row,
        // ignoring price, or including sale rows.
        if (!listCart.isEmpty()) {
            BigDecimal qty = BigDecimal.ZERO;
            for (CartItemViewModel item : listCart) {
                if (item == null || item.entity == null || item.entity.get() == null
                        || (excludeFocus && item.onFocus.get())) {
                    continue;
                }
                CartPluVO cartPlu = item.entity.get();
                if ((!withSale && !cartPlu.isRefund())
                        || !cartPluVO.getPluSkuVO().getPluId().equalsIgnoreCase(cartPlu.getPluSkuVO().getPluId())
                        || (!anyPrice && !MathUtil.eq(cartPluVO.getSalePrice(), cartPlu.getSalePrice()))) {
                    continue;
                }
                qty = Calculate.create(qty).add(cartPlu.getQty().abs()).bd();
            }
            return qty;
        }
        return BigDecimal.ZERO;
    }

    public void askDeleteItem(CartItemViewModel item) {
        // The view confirms before doDeleteItem runs.
        uc.askDeleteItem.setValue(item);
    }

    public void doDeleteItem(CartItemViewModel item) {
        // Removes that exact row, then recounts.
        if (item != null && !listCart.isEmpty()) {
            Iterator<CartItemViewModel> iterator = listCart.iterator();
            while (iterator.hasNext()) {
                CartItemViewModel cartItem = iterator.next();
                if (cartItem == null || cartItem != item) {
                    continue;
                }
                iterator.remove();
                uc.notifyAdapter.call();
            }
            countCart();
        }
    }

    //设置预订单备注
    public void setPreOrderRemark(String remark) {
        // A remark needs a focused row.
        CartItemViewModel selected = getSelectedItem();
        if (selected == null) {
            showTip(getStr(R.string.tip_add_plu));
            return;
        }
        selected.entity.get().setRemark(remark);
        focusItem.set(selected.entity.get());
        focusItem.notifyChange();
        notifyCartFocusInfo();
    }

    //按历史退货记录减去原单可退数量
    public void subRefundQty(OrderVO orderVO, List<OrderPluSkuVO> refundHistoryList) {
        // History and the receipt before subtraction are stored first, even when history is null.
        saveRefundedHistory(refundHistoryList);
        saveOrderBeforeHistory(orderVO);
        if (refundHistoryList == null) {
            return;
        }
        if (refundHistoryList.isEmpty()) {
            logger.info("该订单无退款记录");
            return;
        }
        logger.info("该订单有退款记录：{}", GsonUtil.toStr(refundHistoryList));
        List<OrderPluSkuVO> orderPluSkuVOList = null;
        try {
            orderPluSkuVOList = orderVO.getProductList();
            //原单和退款记录都按价格排序
            Collections.sort(orderPluSkuVOList, (s1, s2) -> {
                if (s1 != null && s2 != null) {
                    return s1.getSalePrice().compareTo(s2.getSalePrice());
                }
                return 0;
            });
            Collections.sort(refundHistoryList, (s1, s2) -> {
                if (s1 != null && s2 != null) {
                    return s1.getSalePrice().compareTo(s2.getSalePrice());
                }
                return 0;
            });
            for (OrderPluSkuVO history : refundHistoryList) {
                if (history == null) {
                    continue;
                }
                BigDecimal refundQty = Calculate.create(history.getPluCnt()).abs().bd();
                logger.info("退款记录中该商品：{}，价格{}，退款数量共有：{}",
                        history.getPluName(), Formatter.bdNoZero(history.getSalePrice()), Formatter.bdNoZero(refundQty));
                for (OrderPluSkuVO orderPluSkuVO : orderPluSkuVOList) {
                    if (orderPluSkuVO == null) {
                        continue;
                    }
                    if (MathUtil.eq(refundQty, BigDecimal.ZERO)) {
                        break;
                    }
                    // A history line matches the receipt line with the same item id and line
                    // number and a non-zero count.
                    if (Objects.equals(history.getPluId(), orderPluSkuVO.getPluId())
                            && Objects.equals(orderPluSkuVO.getLineNum(), history.getOriLineNo())
                            && !MathUtil.eq(orderPluSkuVO.getPluCnt(), BigDecimal.ZERO)) {
                        logger.info("匹配到的原商品是：{}，价格{}，行号{}，共有：{}",
                                orderPluSkuVO.getPluName(), Formatter.bdNoZero(orderPluSkuVO.getPluSalePrice()),
                                orderPluSkuVO.getLineNum(), Formatter.bdNoZero(orderPluSkuVO.getPluCnt()));
                        // Only a line that covers the refunded amount is reduced; one with less is
                        // left unchanged.
                        if (MathUtil.mtEq(orderPluSkuVO.getPluCnt(), refundQty)) {
                            BigDecimal leftQty = Calculate.create(orderPluSkuVO.getPluCnt()).sub(refundQty).bd();
                            orderPluSkuVO.setPluCnt(leftQty);
                            if (MathUtil.eq(leftQty, BigDecimal.ZERO)) {//已全部退完
                                orderPluSkuVO.setTotalFee(BigDecimal.ZERO);
                                orderPluSkuVO.setActualFee(BigDecimal.ZERO);
                                orderPluSkuVO.setDiscFee(BigDecimal.ZERO);
                                orderPluSkuVO.setPayDiscFee(BigDecimal.ZERO);
                                orderPluSkuVO.setPluActualFee(BigDecimal.ZERO);
                                orderPluSkuVO.setPluDiscFee(BigDecimal.ZERO);
                                orderPluSkuVO.setRoundFee(BigDecimal.ZERO);
                                break;
                            }
                            //按剩余数量重新计算金额
                            orderPluSkuVO.setActualFee(Formatter.configFeeBD(Calculate.create(orderPluSkuVO.getSalePrice())
                                    .mul(orderPluSkuVO.getPluCnt()).bd()));
                            orderPluSkuVO.setTotalFee(Formatter.configFeeBD(Calculate.create(orderPluSkuVO.getPrice())
                                    .mul(orderPluSkuVO.getPluCnt()).bd()));
                            orderPluSkuVO.setDiscFee(Formatter.configDiscFeeBD(Calculate.create(orderPluSkuVO.getTotalFee())
                                    .sub(orderPluSkuVO.getActualFee()).bd()));
                            orderPluSkuVO.setPluActualFee(orderPluSkuVO.getActualFee());
                            orderPluSkuVO.setPluDiscFee(BigDecimal.ZERO);
                            orderPluSkuVO.setRoundFee(BigDecimal.ZERO);
                            List<OrderPluSkuDiscVO> productDiscList = orderPluSkuVO.getProductDiscList();
                            if (productDiscList != null) {
                                for (OrderPluSkuDiscVO discVO : productDiscList) {
                                    if (discVO == null) {
                                        continue;
                                    }
                                    BigDecimal discCnt = MathUtil.mt(discVO.getDiscCnt(), BigDecimal.ZERO)
                                            ? discVO.getDiscCnt() : leftQty;
                                    discVO.setDiscFee(Formatter.configDiscFeeBD(Calculate.create(discVO.getDiscFee())
                                            .div(discCnt, 8).mul(leftQty).bd()));
                                    discVO.setDiscCnt(leftQty);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error("减去已退记录时异常", e);
        }
        for (OrderPluSkuVO orderPluSkuVO : orderPluSkuVOList) {
            if (orderPluSkuVO == null) {
                continue;
            }
            logger.info("退货时，减去历史已退数量后，原订单商品:{}，数量:{}",
                    orderPluSkuVO.getPluName(), Formatter.bdNoZero(orderPluSkuVO.getPluCnt()));
        }
    }

    public void saveRefundedHistory(List<OrderPluSkuVO> refhistoryList) {
        // Also saved under refundHistoryListInfo.
        this.refhistoryList = refhistoryList;
        logger.debug("历史退货记录：{}", GsonUtil.toStr(refhistoryList));
        SPUtils.getCartInstance().put("refundHistoryListInfo", GsonUtil.toStr(this.refhistoryList));
    }

    public void saveOrderBeforeHistory(OrderVO orderVO) {
        // Keeps a GsonUtil copy before subtraction, stored under refundOrderNoSubHistory.
        focusRefundOrderBeforeSubHistory = GsonUtil.copy(orderVO);
        SPUtils.getCartInstance().put("refundOrderNoSubHistory", GsonUtil.toStr(focusRefundOrderBeforeSubHistory));
    }

    public void preOrderResume(AptOrderVO aptOrderVO, ActionName.PreOrderType type) {
        // A missing order shows an error; otherwise pre-order mode is set.
        if (aptOrderVO == null) {
            autoTipForView(APPConstance.NoticeIcon.ERR, getStr(R.string.tip_query_order_retry));
            return;
        }
        preOrderMode.set(type);
    }

    //计算全选框状态
    public void countCheckAll() {
        try {
            // Example: 3 rows, 2 checked give 2 (part); all 3 give 1; none gives 0.
            int checkedCount = 0;
            for (CartItemViewModel item : listCart) {
                if (item == null || !item.checked.get()) {
                    continue;
                }
                checkedCount++;
            }
            allChecked.set(checkedCount != 0 ? (checkedCount == listCart.size() ? 1 : 2) : 0);
        } catch (Exception e) {
            logger.debug("统计购物车选择框异常", e);
        }
    }

    //全选或全不选
    private void changeItemCheckbox() {
        // Toggles all rows: full (1) becomes none, part or none becomes all. Blocked during
        // counting or checkout.
        try {
            if (isCheckingOrPaying()) {
                return;
            }
            allChecked.set(allChecked.get() == 1 ? 0 : 1);
            boolean checked = allChecked.get() == 1;
            for (CartItemViewModel item : listCart) {
                if (item == null) {
                    continue;
                }
                item.changeCheckbox(checked);
            }
            countCart();
        } catch (Exception e) {
            logger.debug("改变购物车选择框异常", e);
        }
    }

    public void showOriQty(boolean show) {
        showOriQtyAndFee.set(show);
    }

    public void checkCartEnable() {
        // The cart is usable when not at checkout.
        cartEnable.set(!isPaying());
    }


    @Override
    public void onConfigChanged() {
        // Device limits and flags load off the main thread. A PDA always shows quantity buttons.
        super.onConfigChanged();
        addSubscribe(
                Observable
                        .create(e -> {
                            DevConfVO devConfig = getDevConfig();
                            weightEditQtyEnable = devConfig.isTrue("weighPluModifyNumber");
                            MAX_COUNT_PRODUCT = devConfig.getInt("maxPluCount", 1000);
                            MAX_TOTAL_FEE_PRODUCT = devConfig.getInt("maxOrderAmount", 1000000);
                            guiderEnable.set(devConfig.isTrue("isSalerBiz"));
                            qtyCanLess.set(devConfig.isTrue("isGoodsMakeDown"));
                            showQtyBtn.set(devConfig.isTrue("quicklyModifyQuantity"));
                            if (BaseApp.getInstance().isPda()) {
                                showQtyBtn.set(true);
                            }
                            e.onComplete();
                        })
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe()
        );

    }

    @Override
    public void onDestroy() {
        // Rows are cleared before the base class cleans up.
        listCart.clear();
        super.onDestroy();
    }

    /**
     * One-shot events the view acts on.
     */
    public class UIChangeObservable {


        public SingleLiveEvent<ConfirmInfoVo> tipConfirm = new SingleLiveEvent<>();
        //选中商品变化
        public SingleLiveEvent<Void> focusItemChange = new SingleLiveEvent<>();
        //item变化，更新适配器
        public SingleLiveEvent<Integer> notifyAdapter = new SingleLiveEvent<>();
        //更新购物车某个position
        public SingleLiveEvent<Integer> notifyAdapterPosition = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> cartScrollToPos = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> cartScrollToBtm = new SingleLiveEvent<>();
        //为商品设置单价
        public SingleLiveEvent<DiscPluSkuVO> setProductPrice = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> showPauseList = new SingleLiveEvent<>();
        public SingleLiveEvent<List<PauseOrderVO>> askPauseResume = new SingleLiveEvent<>();
        public SingleLiveEvent<CartItemViewModel> askDeleteItem = new SingleLiveEvent<>();

        public SingleLiveEvent<Void> vipResume = new SingleLiveEvent<>();
        //询问导购
        public SingleLiveEvent<Void> showGuiderDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> setGuider = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> actionBtnReset = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> cancelOrder = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> delPauseOrderAuth = new SingleLiveEvent<>();

        public SingleLiveEvent<Void> askRefundReason = new SingleLiveEvent<>();

        public SingleLiveEvent<Void> preOrderRemark = new SingleLiveEvent<>();

    }


    @Override
    public void saveLog(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        LogVO log = new LogVO();
        log.setType(type);
        log.setAuthCardNo(getAuthCardNo());
        super.saveLog(log);
    }

    @Override
    public void saveLog(LogVO log) {
        // Null logs are skipped; the current card number overrides any set earlier.
        if (log == null) {
            return;
        }
        log.setAuthCardNo(getAuthCardNo());
        super.saveLog(log);
    }

    /**
     * @description 是否正在统计购物车或收银中
     **/
    public boolean isCheckingOrPaying() {
        // True while counting or at checkout.
        return APPConstance.isCartCounting.get() || isPaying();
    }

    public boolean isVipSignInEnable() {
        return true;
    }

    /**
     * @description 提示
     **/
    public void showTip(String msg) {
        // Tip without an icon.
        showTip(msg, APPConstance.NoticeIcon.NONE);
    }

    /**
     * @description 提示，带提示类型
     **/
    public void showTip(String msg, APPConstance.NoticeIcon type) {
        showsTipToast(type, msg);
    }

    @Override
    public void autoTipForView(String msg, APPConstance.NoticeIcon type) {
        // The message goes through the base class and the notice listener.
        super.autoTipForView(msg, type);
        showTip(msg, type);
    }

    @Override
    public void showsTipToast(APPConstance.NoticeIcon type, String msg) {
        if (noticeListener != null) {
            noticeListener.showTip(type, msg);
        }
    }

    @Override
    public void showDialog(String msg) {
        if (noticeListener != null) {
            noticeListener.showDialog(msg);
        }
    }

    @Override
    public void dismissDialog() {
        if (noticeListener != null) {
            noticeListener.dismissDialog();
        }
    }
}
