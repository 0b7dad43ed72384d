package com.zaldarel.szpos.viewmodel.pay;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AptCustomerVO;
import com.zaldarel.szpos.data.vo.AptOrderVO;
import com.zaldarel.szpos.data.vo.GiveTicketVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.data.vo.VasItemVO;
import com.zaldarel.szpos.data.vo.WholeSalerVO;
import com.zaldarel.szpos.hardware.cashdrawer.CashDrawerBase;
import com.zaldarel.szpos.life.AppCons;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.ticket.res.TicketQueryRes;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.MiniAppCons;
import com.zaldarel.szpos.tool.OnActionClickCallback;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZAudio;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.zaldarel.szpos.tool.vo.CartActionVO;
import com.zaldarel.szpos.tool.vo.CartFeeVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.pay.bankpay.PdaBocBankPayViewModel;
import com.zaldarel.szpos.viewmodel.vas.VasItemViewModel;
import com.zaldarel.szpos.vo.BankCardPayParam;
import com.zaldarel.szpos.vo.CheckFeeInfoVO;
import com.zaldarel.szpos.vo.OriRefundInfo;
import com.zaldarel.szpos.vo.PayInfoVo;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.vo.RevokeResultVo;
import com.zaldarel.szpos.vo.ValueCallbackVO;
import com.zaldarel.szpos.vo.bank.BankPayResponse;
import com.zaldarel.szpos.vo.bank.boc.BocBankShijiTradeResultVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.slf4j.LoggerFactory;

public class PayAndRefundViewModel extends BaseViewModel {

    /**
     * Payment-mode buttons now on screen. allPayment clears and rebuilds this list on each
     * successful load, and the group methods swap its contents with listPaymentCopy when entering
     * or leaving a payment group.
     */
    public final ObservableList<PaymentItemViewModel> listPayment = new ObservableArrayList<>();
    public final ItemBinding<PaymentItemViewModel> itemBindingPayment = ItemBinding.of(BR.item, R.layout.item_view_payment);


    /**
     * A non-null value is what inGroupMode tests. While it is set, allPayment passes this group's
     * pay code to the pay service, so only the group's members are loaded.
     */
    public final ObservableField<PayModeVO> selectedPaymentGroup = new ObservableField<>();  // 选中的支付组
    /**
     * saveCopy fills this only while it is empty, so it keeps the first list loaded after reset.
     * Later group loads do not overwrite it, and exitGroupMode can restore the top level without
     * another service call.
     */
    public final ObservableList<PaymentItemViewModel> listPaymentCopy = new ObservableArrayList<>();  // 保留备份一份支付列表（不在支付组内时通过它来还原列表）


    /**
     * Payments already recorded on the current order. countPaidRecord rebuilds it from
     * order.getPayList(), and the revoke methods find rows in it by matching an OrderPayVO.
     */
    public final ObservableList<PayAndRefundItemViewModel> listPayRecord = new ObservableArrayList<>();
    public final ItemBinding<PayAndRefundItemViewModel> itemBindingPayRecord = ItemBinding.of(BR.item, R.layout.item_view_payment_pay_record);
    public final ItemBinding<PayAndRefundItemViewModel> itemBindingPayRecordPdaOriRef = ItemBinding.of(BR.item, R.layout.item_view_payment_pay_record_ori_ref_pda);


    /**
     * Pay records of the original order shown in checkbox-refund mode. showOriPaidList fills it,
     * refunds update its items in place, and setRefundType clears it.
     */
    public final ObservableList<OriPaidItemViewModel> listPayRecordByOriOrder = new ObservableArrayList<>();
    /**
     * The index decides the extra flag: oddPos is true for positions 0, 2, 4 and so on, and false
     * for 1, 3, 5, so consecutive rows get alternating values.
     */
    public final ItemBinding<OriPaidItemViewModel> itemBindingPayRecordByOriOrder = ItemBinding.of((binding, i, model) -> {
        binding.bindExtra(BR.oddPos, i % 2 == 0);
        binding.set(BR.item, R.layout.item_view_ori_ref_checkbox_pay_record);
    });
    /**
     * Totals for the original-order list. countOriPaidListFee creates it lazily and then only
     * mutates it.
     */
    public ObservableField<OriRefundInfo> oriRefInfo = new ObservableField<>();


    public final ObservableList<VasItemViewModel> listVasItem = new ObservableArrayList<>();
    public final ItemBinding<VasItemViewModel> itemBindingVas = ItemBinding.of(BR.item, R.layout.item_vas);

    /**
     * This field initializer runs after the super constructor has stored the Application, so
     * getApplication() is already usable here.
     */
    public String[] allColors = getApplication().getResources().getStringArray(R.array.pay_colors);

    public ObservableField<VasItemViewModel> focusVasItem = new ObservableField<>();  // 当前系统选中的增值服务产品

    /**
     * Set to System.currentTimeMillis() on each change, so each notification carries a new value
     * that observers react to, even when the list object itself is unchanged.
     */
    public ObservableLong listChanged = new ObservableLong();  // 列表改变后的通知

    public ObservableField<PayModeVO> paymentSelected = new ObservableField<>();  // 当前选中的支付方式
    public ObservableBoolean isPay = new ObservableBoolean(true);  // 是支付
    public ObservableBoolean showOrderDiscount = new ObservableBoolean(true);

    public ObservableBoolean loading = new ObservableBoolean(false);  // 交易中（禁止误操作）
    public ObservableBoolean isRefundWithCheckbox = new ObservableBoolean(false);  // 带小票勾选退货
    public ObservableBoolean showOriRefAllBtn = new ObservableBoolean(false);  // 一键全退按钮
    /**
     * Set by showOriPayList only when the original and current orders have the same absolute
     * actual fee. showOriPaidList then shows the one-click full refund button only while this is
     * true.
     */
    private boolean oriRefAllBtnEnable = false;
    public ObservableBoolean oriPayListLoading = new ObservableBoolean(false);  // 加载原单支付记录中

    public ObservableField<String> wholeDiscKeyName = new ObservableField<>();
    public ObservableBoolean wholeOrderDiscEnable = new ObservableBoolean(true);  // 整单折扣按钮是否可用
    public ObservableBoolean disablePaymentAndBtn = new ObservableBoolean(false);  // 是否禁用支付方式，直到撤销成功或者失败才解开禁用
    public ObservableField<String> scene = new ObservableField<>();  // 支付场景

    /**
     * Cached copy of the "isDisplayKeyTips" config, refreshed by checkShortKeyTips. allPayment
     * reads it to decide whether each payment button gets a key label.
     */
    private boolean showTips = false;
    public ObservableBoolean showTitle = new ObservableBoolean(false);  // 显示支付相关标题
    public ObservableBoolean backToSaleEnable = new ObservableBoolean(true);  // 返回销售按钮可用
    public ObservableField<String> backToSaleKeyName = new ObservableField<>();
    public ObservableField<String> totalTicketQtyStr = new ObservableField<>();  //赠券张数
    /**
     * After a successful single refund or revoke, this is set to a new Randoms.getRandomNum(20)
     * value, so observers see a change even though no real text is carried.
     */
    public ObservableField<String> coverPaymentDiscOrder = new ObservableField<>();  // 更新支付方式、优惠计算
    public ObservableField<String> refWithCheckboxKeyStr = new ObservableField<>();

    /**
     * notifyPaidAndNeedPayInfo changes this instance in place and then calls notifyChange. Setting
     * the same reference again would not notify listeners.
     */
    public ObservableField<CheckFeeInfoVO> checkFeeInfo = new ObservableField<>(new CheckFeeInfoVO());  // 支付信息

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Used when a payment group is entered or left. On a successful, non-empty load it only bumps
     * listChanged; failures and empty results leave the screen as is.
     */
    private SimpleCallback listCallback = (success, msg) -> {
        if (success) {
            if (listPayment.isEmpty()) { // 未查询到支付方式
                return;
            }
            logger.debug("查询到支付方式共有 {} 个", listPayment.size());
            listChanged.set(System.currentTimeMillis());

        }
    };

    /**
     * autoEnablePreOrderSaveBtnDelay clears this and re-enables it three seconds later, which
     * blocks repeated taps on the save button.
     */
    public ObservableBoolean btnPreOrderSaveEnable = new ObservableBoolean(true);

    // 在支付组内时返回上一级
    public BindingCommand paymentGroupBackClick = new BindingCommand<>(() -> {
        // Outside group mode the back button has nothing to undo, so the click is ignored.
        if (inGroupMode()) {
            exitGroupMode();
        }
    });

    /**
     * Replaced on every getBocViewmodel call. The previous instance is reset first.
     */
    private PdaBocBankPayViewModel bocViewmodelForBankCard = null;

    public PayAndRefundViewModel(Application application) {
        super(application);
    }

    /**
     * One-shot events for the view: notifyAdapter fires after countPaidRecord rebuilds the
     * records, and hideSoftInput fires before most service calls.
     */
    public class UIChangeObservable {
        public SingleLiveEvent notifyAdapter = new SingleLiveEvent<>();
        public SingleLiveEvent hideSoftInput = new SingleLiveEvent<>();
    }

    /**
     * The last PayResultVO handed to the activity by a pay, zero-order or save flow.
     * retrySaveOrder saves its order again, and isOrderSaveFailed inspects its save result.
     */
    public PayResultVO singlePayResultVO;

    /**
     * Returns the shared static order. It is null after reset until setOrderVo receives a non-null
     * order.
     */
    public OrderVO getOrderVo() {
        return AppCons.uniOrder;
    }

    /**
     * A null argument is ignored, so a result without an order never clears the order being paid.
     * Besides storing the order, this disables whole-order discount for group-buy carts and
     * refreshes the gift-ticket count label.
     */
    public void setOrderVo(OrderVO order) {
        if (order == null) {
            logger.info("------------- 尝试设置订单为空，已经忽略");
            return;
        }

        logger.info("更新订单，还需支付{}", Formatter.bdNoZero(order.getNeedPay()));

        AppCons.uniOrder = order;

        // The scene here comes from the cart's stored preferences, not from this class's scene
        // field.
        String scene = SPUtils.getCartInstance().getString("CART_SCENE");
        if ("groupBuy".equals(scene)) {
            wholeOrderDiscEnable.set(false);
        }

        if (order.getGiveTicketInfo() != null) {
            List<GiveTicketVO> ticketList = order.getGiveTicketInfo().getTicketList();
            if (Lists.isNotEmpty(ticketList)) {
                // Adds up totalGiveCount over the non-null tickets; for example, counts 2 and 3
                // give "5". A total below 1 sets the label to null. When the order has no ticket
                // list, the label keeps whatever it held before.
                Calculate ticketQty = Calculate.create(0);

                for (GiveTicketVO giveTicketVO : ticketList) {
                    if (giveTicketVO == null) {
                        continue;
                    }
                    ticketQty.add(giveTicketVO.getTotalGiveCount());
                }

                int iv = ticketQty.iv();
                totalTicketQtyStr.set(iv < 1 ? null : String.valueOf(iv));
            }
        }
    }

    /**
     * Each init gets a logger with a Randoms.getRandomNum(3) suffix, which tells instances apart
     * in the log. reset(true) runs before the new callback is added, so this callback is the only
     * one registered afterwards.
     */
    public void init(OnActionClickCallback onActionClickCallback) {
        logger = LoggerFactory.getLogger(getClass() + "_" + Randoms.getRandomNum(3));
        reset();
        addOnActionClickCallback(onActionClickCallback);
        watch();
        setRefundType(getCacheRefundType());
    }

    /**
     * Created on the first addOnActionClickCallback. reset(true) empties it, and reset(false)
     * keeps it.
     */
    private List<OnActionClickCallback> callbackList;

    public void reset() {
        reset(true);
    }

    /**
     * Returns the screen to an empty sale state. It unregisters this object from Messenger, drops
     * the shared order and clears every list, group, flag and selection. Pass false to keep the
     * registered action callbacks, for example when the screen is reused without a new init.
     */
    public void reset(boolean removeCallback) {
        Messenger.getDefault().unregister(this);

        AppCons.uniOrder = null;
        totalTicketQtyStr.set("");
        checkFeeInfo.get().reset();
        focusVasItem.set(null);
        paymentSelected.set(null);

        backToSaleEnable.set(true);

        if (removeCallback && callbackList != null) {
            callbackList.clear();
        }

        listPayment.clear();
        listPayRecord.clear();
        listVasItem.clear();  // 清空增值服务列表
        listPaymentCopy.clear();  // 清空支付列表备份
        selectedPaymentGroup.set(null);

        this.isZeroOrder = false;
        this.forceDisableBackToSale = false;

        // isPay has to be true before defaultScene runs below; otherwise the scene would be reset
        // to "REFUND".
        isPay.set(true);
        wholeOrderDiscEnable.set(true);
        showOrderDiscount.set(true);

        listPayRecordByOriOrder.clear();
        isRefundWithCheckbox.set(false);
        showOriRefAllBtn.set(false);
        oriRefAllBtnEnable = false;

        defaultScene();
        checkShortKeyTips();
    }

    /**
     * Only refreshes the paid / need-pay summary in checkFeeInfo; the record list is left alone.
     */
    public void setPaidInfo(OrderVO order) {
        notifyPaidAndNeedPayInfo(order);
    }

    /**
     * When tips are on, the whole-discount label uses the key bound to "preferential" and falls
     * back to "pluDisc" when that one is unbound. When tips are off, the key-name fields keep
     * their previous values.
     */
    private void checkShortKeyTips() {
        showTips = isConfTrue("isDisplayKeyTips");
        if (showTips) {

            String short_cut = KeypadAction.getActionBindKeyName("preferential");
            if (TextUtils.isEmpty(short_cut)) {
                short_cut = KeypadAction.getActionBindKeyName("pluDisc");
            }

            wholeDiscKeyName.set(short_cut);
            backToSaleKeyName.set(KeypadAction.getActionBindKeyName("return"));
        }
    }

    // 取支付or退货，默认支付
    public void defaultScene() {
        // Maps isPay to the scene codes "SAL" and "REFUND", which allPayment passes to the pay
        // service to choose the modes on offer.
        scene.set(isPay.get() ? "SAL" : "REFUND");
        logger.debug("支付场景切换为{}", scene.get());
    }

    /**
     * The scene is not checked here. The next allPayment call loads the modes for the new value,
     * and isNormalOrder and isReplaceFeeMode read it directly.
     */
    public void switchScene(String newScene) {
        scene.set(newScene);
    }


    public boolean isZeroOrder;  // 0元订单

    /**
     * Stores the zero-order flag that allPayment filters with. The group methods pass the stored
     * value back in, so the filter survives group changes.
     */
    public void filterPayment(boolean isZeroOrder, SimpleCallback simpleCallback) {
        this.isZeroOrder = isZeroOrder;
        allPayment(simpleCallback);
    }

    /**
     * Once set, countPaidRecord can no longer re-enable back-to-sale. Only reset clears it.
     */
    public boolean forceDisableBackToSale = false;

    // 取可用的支付列表，包含支付组和各个支付方式
    public void allPayment(SimpleCallback simpleCallback) {

        // An empty scene falls back to the isPay default, so the pay service never gets an empty
        // scene code from here.
        if (TextUtils.isEmpty(scene.get())) {
            defaultScene();
        }

        addSubscribe(Observable.create((ObservableOnSubscribe<List<PayModeVO>>) emitter -> {

            checkShortKeyTips();


            // Stays null at the top level, so the service returns the top-level modes; in group
            // mode it is the group's pay code.
            String payGroupCode = null;
            if (inGroupMode()) {
                payGroupCode = selectedPaymentGroup.get().getPayCode();
            }
            List<PayModeVO> list = Services.getInstance().getPayService().getPayModes(scene.get(), payGroupCode);
            // A null service result becomes an empty list, so the subscriber still clears
            // listPayment and reports success instead of failing.
            emitter.onNext(list == null ? Lists.newEmptyList() : list);
            emitter.onComplete();

        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(obj -> {
                    // Each item's index is listPayment.size() at the time it is added, so indexes
                    // count only the modes that are kept. Skipped modes leave no gaps.
                    listPayment.clear();
                    PaymentItemViewModel paymentItemViewModel;
                    boolean inGroupMode = inGroupMode();
                    for (int i = 0, size = obj.size(); i < size; i++) {
                        PayModeVO payModeVO = obj.get(i);
                        if (payModeVO == null) {
                            continue;
                        }

                        if (!payModeVO.isShowUi()) {
                            continue;
                        }

                        // Groups are always kept. A non-group mode is kept in a zero-amount order
                        // only when its type code equals "01", ignoring case.
                        if (isZeroOrder && !payModeVO.isPayGroupFlag())
                            if (!"01".equalsIgnoreCase(payModeVO.getTypeCode())) {  // 0元订单只有现金和支付组
                                continue;
                            }

                        paymentItemViewModel = new PaymentItemViewModel(PayAndRefundViewModel.this, payModeVO, listPayment.size());
                        if (showTips) {
                            String position = null;
                            // In group mode the first nine kept modes get the labels "1" to "9"
                            // (index 0 gets "1"). Later modes, and every mode at the top level,
                            // get a null position.
                            if (inGroupMode && listPayment.size() < 9) {
                                position = String.valueOf(listPayment.size() + 1);
                            }
                            paymentItemViewModel.checkKeyName(position);
                        }
                        listPayment.add(paymentItemViewModel);
                    }

                    // Fills the top-level backup only on the first load after reset, because
                    // saveCopy adds nothing once the copy holds entries.
                    saveCopy();

                    if (simpleCallback != null) {
                        simpleCallback.call(true, null);
                    }

                }, (throwable) -> {
                    // On an error listPayment is left as it was, and the caller only learns of the
                    // failure through the false flag.
                    if (simpleCallback != null) {
                        simpleCallback.call(false, null);
                    }
                }));
    }


    // 取可用的增值服务列表
    public void getVasList() {
        // Items are appended to listVasItem; only reset clears that list. When the service returns
        // nothing, a tip is shown and the list stays unchanged.
        addSubscribe(Observable.create((ObservableOnSubscribe<List<VasItemVO>>) emitter -> {
            List<VasItemVO> list = Services.getInstance().getVasOrderService().getVasItemList();
            emitter.onNext(list == null ? Lists.newEmptyList() : list);
            emitter.onComplete();

        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(obj -> {
                    if (obj.isEmpty()) {
                        autoTipForView(getStr(R.string.no_vas_items));
                    } else {
                        for (VasItemVO vasItemVO : obj) {
                            if (vasItemVO == null) {
                                continue;
                            }
                            listVasItem.add(new VasItemViewModel(PayAndRefundViewModel.this, vasItemVO));
                        }
                    }
                }));
    }

    /**
     * Clears the state of every value-added item before focusing the clicked one, so at most one
     * item is active.
     */
    public void vasItemOnClickCommand(VasItemViewModel vasItemViewModel) {
        uncheckVasItem();
        focusVasItem.set(vasItemViewModel);
    }

    /**
     * Errors from resetting an item are ignored, and the finally block clears the focus whether or
     * not all items were reset.
     */
    public void uncheckVasItem() {
        try {
            for (VasItemViewModel vasItem : listVasItem) {
                vasItem.resetVasPaymentStatus();
            }
        } catch (Exception e) {
            // do nothing
        } finally {
            focusVasItem.set(null);
        }
    }

    /**
     * Passes the action to every registered callback in the order they were added, skipping null
     * entries.
     */
    public void onActionClick(CartActionVO cartActionVO) {
        if (callbackList != null) {
            for (OnActionClickCallback action : callbackList) {
                if (action != null) {
                    action.onClick(cartActionVO);
                }
            }
        }
    }

    public void addOnActionClickCallback(OnActionClickCallback onActionClickCallback) {
        if (callbackList == null) {
            callbackList = new ArrayList<>();
        }
        callbackList.add(onActionClickCallback);
    }

    /**
     * The button is re-enabled after three seconds whether or not the save has finished.
     */
    public void autoEnablePreOrderSaveBtnDelay() {

        btnPreOrderSaveEnable.set(false);
        addSubscribe(Single.just(1).delay(3, TimeUnit.SECONDS)
                .subscribe(integer -> btnPreOrderSaveEnable.set(true)));
    }

    /**
     * Builds a reservation from the current order, including its pay list, and hands it to the
     * reservation service. aptCustomerVO must be non-null because its production org fields are
     * read. A null service result becomes a failure result with a retry message. An error shows a
     * tip and does not call the callback.
     */
    public void preOrderSave(AptCustomerVO aptCustomerVO, ValueCallback<SaveOrderResultVO> callback) { // 保存当前订单到预定
        logger.info("保存预定订单");


        addSubscribe(Observable.create((ObservableOnSubscribe<SaveOrderResultVO>) emitter -> {

            OrderVO orderVO = getOrderVo();

            AptOrderVO aptOrderVO = new AptOrderVO();
            aptOrderVO.setAptCustomerVO(aptCustomerVO);
            aptOrderVO.setProductionOrgCode(aptCustomerVO.getProductionOrgCode());
            aptOrderVO.setProductionOrgName(aptCustomerVO.getProductionOrgName());
            aptOrderVO.setOrderVO(orderVO);
            aptOrderVO.setPayList(orderVO.getPayList());
            aptOrderVO.setExist(true);
            aptOrderVO.setMsg("测试预订单");

            SaveOrderResultVO result = Services.getInstance().getAptOrderService().generateAptOrder(aptOrderVO);
            if (result == null) {
                result = SaveOrderResultVO.fail("生成订单失败，请重试");
            }
            emitter.onNext(result);
            emitter.onComplete();

        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(obj -> callback.onReceiveValue(obj), throwable -> {
                    logger.error("保存预定订单异常", throwable);
                    autoTipForView("保存预定订单异常", APPConstance.NoticeIcon.ERR);
                }));
    }

    /**
     * Only copies while the backup is empty, so later group loads never overwrite the top-level
     * list.
     */
    private void saveCopy() {
        if (listPaymentCopy.isEmpty()) {
            listPaymentCopy.addAll(listPayment);
        }
    }

    public boolean inGroupMode() {
        return selectedPaymentGroup.get() != null;
    }

    /**
     * Clears the buttons first, so the old list is not shown while the group's members load. The
     * reload keeps the current zero-order filter.
     */
    private void switchPaymentGroup(PayModeVO payModeVO) {
        listPayment.clear();
        selectedPaymentGroup.set(payModeVO);
        filterPayment(isZeroOrder, listCallback);
    }

    /**
     * Restores the saved top-level list without a service call. It reloads through filterPayment
     * only when no copy was kept.
     */
    public void exitGroupMode() {
        listPayment.clear();

        selectedPaymentGroup.set(null);

        if (listPaymentCopy.isEmpty()) {
            filterPayment(isZeroOrder, listCallback);
        } else {
            listPayment.addAll(listPaymentCopy);
            listChanged.set(System.currentTimeMillis());
        }
    }

    /**
     * pos starts at 0; the key labels set in allPayment show pos + 1. An index past the end is
     * ignored, and exceptions from the item's command are only logged.
     */
    public void clickGroupPayment(int pos) {
        if (listPayment.isEmpty()) {
            return;
        }

        // 从0开始
        try {
            if (listPayment.size() > pos) {
                listPayment.get(pos).itemOnClickCommand.execute();
            }
        } catch (Exception e) {
            logger.warn("点击支付组下的第{}个支付方式异常:{}", pos, e.getMessage());
        }
    }

    /**
     * Index of the last non-group mode clicked, recorded by onPaymentClick before paymentSelected
     * changes.
     */
    public int paymentPosition;

    public void onPaymentClick(int pos, PayModeVO payModeVO) {

        // Clicks are ignored while a transaction is running, which keeps a second payment from
        // starting on top of the first.
        if (loading.get()) {
            logger.info("点击支付方式：当前正在加载中，忽略点击");
            return;
        }

        logger.info("点击支付方式:{}", payModeVO.getPayName());

        if (payModeVO.isPayGroupFlag()) {  // 支付组不需要通知外层处理点击，直接展示支付组内的支付方式
            switchPaymentGroup(payModeVO);
        } else {
            paymentPosition = pos;
            // Resetting to null first makes clicking the same PayModeVO instance again still
            // notify observers, since setting an identical reference raises no change.
            paymentSelected.set(null);
            paymentSelected.set(payModeVO);
        }
    }

    /**
     * Returns null instead of throwing when the pay service lookup fails, so callers have to
     * handle null.
     */
    public PayModeVO getPaymentByCode(String payCode) {
        try {
            return Services.getInstance().getPayService().getPayMode(payCode);
        } catch (Exception e) {
            logger.error("根据paycode={}获取支付方式异常", payCode, e);
            return null;
        }
    }

    /**
     * Matches the key against each button's pay code or displayed key name, in list order, and
     * clicks the first match through onPaymentClick. An empty key, no match or any exception gives
     * false.
     */
    public boolean matchPaymentByPayCodeOrKeyName(String key) {

        if (TextUtils.isEmpty(key)) {
            return false;
        }

        try {
            for (PaymentItemViewModel paymentVM : listPayment) {
                if (paymentVM == null) {
                    continue;
                }

                if (key.equals(paymentVM.getPayCode()) || key.equals(paymentVM.keyName.get())) {

                    PayModeVO payModeVO = paymentVM.entity.get();
                    if (payModeVO != null) {
                        logger.debug("匹配到支付方式:{}", payModeVO.getPayName());
                        onPaymentClick(paymentVM.getPosition(), payModeVO);
                        return true;
                    }

                }

            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Rebuilds the payment records and decides whether back-to-sale is allowed. A null order
     * clears the records and enables it. Otherwise it stays disabled when any payment forbids it
     * or forceDisableBackToSale is set. Finally the fee summary is refreshed.
     */
    public void countPaidRecord(OrderVO order) {

        if (order == null) {
            logger.info("订单为空，清空支付记录");
            backToSaleEnable.set(true);
            listPayRecord.clear();
            return;
        }
        backToSaleEnable.set(false);

        List<PayAndRefundItemViewModel> listNew = new ArrayList<>();
        List<OrderPayVO> payList = order.getPayList();
        // Three states: null means no payment has forbidden back-to-sale, and false means at least
        // one has. Nothing here sets it to true.
        Boolean showBacktoSaleBtn = null;
        if (Lists.isNotEmpty(payList)) {
            showOriRefAllBtn.set(false);
            for (OrderPayVO orderPay : payList) {
                listNew.add(new PayAndRefundItemViewModel(this, new PayInfoVo(orderPay), listNew.size() + 1));  // 生成支付记录
                if ("SK".equals(orderPay.getChanCode())) {
                    showBacktoSaleBtn = false;  // 渠道为SK的支付不可返回销售
                } else {

                    // A zero actual fee counts as a refund only when transType is "R"; otherwise a
                    // negative actual fee means refund. For example, -20 is a refund, so the
                    // mode's "refund_not_return" flag is checked; 20 is a sale, so
                    // "pay_not_return" is checked.
                    boolean refundConfig = MathUtil.eq(order.getActualFee(), BigDecimal.ZERO) ?
                            "R".equals(order.getTransType()) : MathUtil.lt(order.getActualFee(), BigDecimal.ZERO);
                    try {
                        if (refundConfig) {
                            if (StrKit.isNotEmpty(orderPay.getPayCode())) {

                                PayModeVO payModeVO = PayService.getInstance().getPayMode(orderPay.getPayCode());
                                if (payModeVO.isTrue("refund_not_return")) {
                                    showBacktoSaleBtn = false;  // 有支付设置了退货后不可销售，不可返回销售
                                }
                            }
                        } else {
                            // Any payment in a sale order disables whole-order discount, matching
                            // setWholeDiscEnable's rule that paid orders cannot take it.
                            wholeOrderDiscEnable.set(false);

                            if (StrKit.isNotEmpty(orderPay.getPayCode())) {

                                PayModeVO payModeVO = PayService.getInstance().getPayMode(orderPay.getPayCode());
                                if (payModeVO.isTrue("pay_not_return")) {
                                    showBacktoSaleBtn = false;  // 有支付设置了销售后不可退货，不可返回销售
                                }
                            }
                        }
                    } catch (Exception e) {
                        // do nothing
                    }

                }
            }
        }

        // This is the only place here that re-enables back-to-sale. If any payment forbade it, the
        // false set earlier stays.
        if (showBacktoSaleBtn == null && !forceDisableBackToSale) {
            backToSaleEnable.set(true);
        }

        // When the list grew, existing rows are replaced in place and the new ones appended, so
        // the bound list gets change and insert events instead of a full clear. For example, 2 old
        // rows and 3 new: rows 0 and 1 are set and row 2 is added. Otherwise the list is cleared
        // and refilled.
        if (listNew.size() > listPayRecord.size()) {  // 在后面添加
            if (!listPayRecord.isEmpty()) {
                for (int i = 0; i < listPayRecord.size(); i++) {
                    listPayRecord.set(i, listNew.get(i));
                }
            }

            for (int i = listPayRecord.size(), len = listNew.size(); i < len; i++) {
                listPayRecord.add(listNew.get(i));
            }

        } else {  // 清空后再添加
            listPayRecord.clear();
            listPayRecord.addAll(listNew);
        }


        listNew.clear();

        uc.notifyAdapter.call();

        // Forces observers to re-read the flag even when its value did not change during this
        // pass.
        backToSaleEnable.notifyChange();
        logger.info("返回销售是否可用：{}", backToSaleEnable.get());

        notifyPaidAndNeedPayInfo(order);  // 通知监听方更新显示已支付
    }

    /**
     * A null order, a refund scene or any recorded payment disables whole-order discount; only an
     * unpaid sale order enables it.
     */
    public void setWholeDiscEnable(OrderVO order) {

        if (order == null) {
            wholeOrderDiscEnable.set(false);
            return;
        }

        if (!isPay.get() || Lists.isNotEmpty(order.getPayList())) {  // 退款或者已支付不允许整单折扣
            wholeOrderDiscEnable.set(false);
        } else {
            wholeOrderDiscEnable.set(true);
        }
    }

    /**
     * Linear search by pay code over the buttons on screen; returns -1 when the mode is not shown.
     * pay and its pay code must be non-null.
     */
    public int getPayListPosition(PayModeVO pay) {

        for (int i = 0; i < listPayment.size(); i++) {
            if (pay.getPayCode().equals(listPayment.get(i).getPayCode())) {  //findout,return
                return i;
            }
        }
        return -1;
    }

    /**
     * True only for the four regular sale and refund scene codes; the value-added and stored-value
     * scenes fall under isReplaceFeeMode instead.
     */
    public boolean isNormalOrder() {
        return "SAL".equals(scene.get()) || "REFUND".equals(scene.get())
                || "PSAL".equals(scene.get()) || "PREFUND".equals(scene.get());
    }

    public boolean isReplaceFeeMode() {
        return "VAS".equals(scene.get()) || "STORED".equals(scene.get());
    }

    /**
     * Settles an order with nothing to pay. TransType "T" sends a zero-amount PayReq; any other
     * type sends a zero-amount RefReq against the source order number. On success both orders are
     * marked "S", the app and second display are told, audio plays and the order is saved. A
     * finished order ends the call at once without calling back.
     */
    public void zeroOrderPay(PayModeVO payModeVO, ValueCallback<PayResultVO> callbackOfActivity) {

        logger.info("0元订单支付开始");

        uc.hideSoftInput.call();


        // 订单已完成则不再处理
        OrderVO curOrder = getOrderVo();
        if (curOrder != null) {
            if ("S".equalsIgnoreCase(curOrder.getStatus())) {
                logger.error("订单已经完成，终止支付");
                return;
            }
        }


        // The flag is raised only after the finished-order check, so that early return leaves
        // loading untouched.
        loading.set(true);

        addSubscribe(Observable.create((ObservableOnSubscribe<PayResultVO>) emitter -> {

            boolean isPayTransType = "T".equals(curOrder.getTransType());

            SaveOrderResultVO saveOrderResult = null;
            PayResult payResult = null;
            RefResult refResult = null;
            OrderVO nextOrder = null;

            if (isPayTransType) {
                PayReq payReq = new PayReq();
                payReq.setPayCode(payModeVO.getPayCode());
                payReq.setPosNo(AppLife.getInstance().getPosNo());
                payReq.setTotalFee(BigDecimal.ZERO);
                payReq.setCasherCode(SPUtils.getCasherVO(logger).getCasherCode());

                payResult = Services.getInstance().getPayService().pay(curOrder, payReq);

                if (payResult.isSuccess()) {
                    nextOrder = payResult.getOrder();
                    curOrder.setStatus("S");
                    nextOrder.setStatus("S");
                    BaseApp.getInstance().orderSinglePaid(nextOrder);
                    SZAudio.playPaid(nextOrder, false, "R".equals(curOrder.getTransType()), curOrder.getDiscFee(), BigDecimal.ZERO);
                    BaseApp.getSecDisplayService().orderDealDone(nextOrder);

                    try {
                        LogVO logVO = new LogVO();
                        logVO.setType("PMF");
                        logVO.setOrderNo(curOrder.getOrderNo());
                        logVO.setOrderPayList(payResult.getPayList());
                        saveLog(logVO);
                    } catch (Exception e) {
                        // do nothing
                    }
                }
            } else {
                RefReq refReq = new RefReq();
                refReq.setPayCode(payModeVO.getPayCode());
                refReq.setRefundFee(BigDecimal.ZERO);
                // The refund is tied to the original sale by passing the source order number as
                // its pay sequence.
                refReq.setPaySeq(curOrder.getSourceOrderNo());
                refReq.setCasherCode(SPUtils.getCasherVO(logger).getCasherCode());
                refResult = Services.getInstance().getPayService().refund(curOrder, refReq);
                if (refResult.isSuccess()) {

                    OrderVO orderVO = refResult.getOrderVO();

                    nextOrder = orderVO;
                    curOrder.setStatus("S");
                    nextOrder.setStatus("S");
                    BaseApp.getInstance().orderSinglePaid(nextOrder);
                    SZAudio.playPaid(nextOrder, false, "R".equals(curOrder.getTransType()), curOrder.getDiscFee(), BigDecimal.ZERO);
                    BaseApp.getSecDisplayService().orderDealDone(nextOrder);

                    try {
                        LogVO logVO = new LogVO();
                        logVO.setType("PMF");
                        logVO.setOrderNo(curOrder.getOrderNo());
                        logVO.setOrderPayList(refResult.getPayList());
                        saveLog(logVO);
                    } catch (Exception e) {
                        // do nothing
                    }
                }
            }


            // The order is saved only when the pay or refund succeeded. Set-meal orders go to the
            // set-meal service with their VIP service data, others to the regular order service. A
            // failed save shows a tip, but the result still reaches the caller.
            if (nextOrder != null) {
                logger.info("开始保存订单:0元订单");
                saveOrderResult = isTaocan() ? Services.getInstance().getVipSetMealService().saveOrder(curOrder, curOrder.getVipServiceVO()) :
                        Services.getInstance().getOrderService().saveOrder(nextOrder);
                if (!saveOrderResult.isResult()) {
                    autoTipForView(saveOrderResult.getMsg(), APPConstance.NoticeIcon.ERR);
                }
            }

            PayResultVO payResultVO = new PayResultVO();
            payResultVO.setPayResult(payResult);
            payResultVO.setRefResult(refResult);
            payResultVO.setSaveOrderResult(saveOrderResult);
            payResultVO.setPayMode(payModeVO);
            // orderDone mirrors the overall success flag.
            payResultVO.setOrderDone(payResultVO.isSuc());

            emitter.onNext(payResultVO);
            emitter.onComplete();

        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(singlePayResultVO -> {

                    logger.info("0元订单支付结束");

                    loading.set(false);

                    // Only a successful result replaces the shared order. showPaidRecord then
                    // falls back to the current order when the result has none.
                    if (singlePayResultVO.isSuc()) {
                        setOrderVo(singlePayResultVO.getOrder());
                    }

                    showPaidRecord(singlePayResultVO);

                    this.singlePayResultVO = singlePayResultVO;

                    callbackOfActivity.onReceiveValue(singlePayResultVO);

                }, throwable -> {
                    // On an error the activity callback is not called; only the dialog-dismiss
                    // event fires.
                    loading.set(false);
                    getUC().getDismissDialogEvent().call();
                }));
    }


    // 批发支付，查询批发客户
    public void queryPifa(String caredNo, ValueCallback<ValueCallbackVO<WholeSalerVO>> callback) {
        uc.hideSoftInput.call();

        addSubscribe(Observable.create(emitter -> {
            WholeSalerVO wholeSalerVO = Services.getInstance().getWholesalerService().getByCode(caredNo);
            emitter.onNext(wholeSalerVO == null ? new WholeSalerVO() : wholeSalerVO);
            emitter.onComplete();

        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(obj -> {

                    WholeSalerVO wholesaler = (WholeSalerVO) obj;

                    ValueCallbackVO<WholeSalerVO> returnedObj = new ValueCallbackVO<>();
                    if (TextUtils.isEmpty(wholesaler.getCode())) {
                        returnedObj.setSuc(false);
                        returnedObj.setMsg("批发客户不存在");
                    } else {
                        returnedObj.setSuc(true);
                        returnedObj.setValue(wholesaler);
                    }

                    callback.onReceiveValue(returnedObj);

                }, (throwable) -> {
                    logger.error("[批发支付]查询异常：", throwable);
                    ValueCallbackVO<WholeSalerVO> returnedObj = new ValueCallbackVO<>();
                    returnedObj.setSuc(false);
                    returnedObj.setMsg(getStr(R.string.tip_error_retry));
                    callback.onReceiveValue(returnedObj);
                }));
    }

    /**
     * The customer type comes from the mode's "debtorCustomerType" parameter. The service's
     * success flag, data and message are copied into the callback value unchanged, and errors
     * become a failure with a retry message.
     */
    public void queryQiankuan(PayModeVO payMode, String caredNo, ValueCallback<ValueCallbackVO<List<WholeSalerVO>>> callback) {
        uc.hideSoftInput.call();


        addSubscribe(Observable.create(emitter -> {

            String type = payMode.getParam("debtorCustomerType");

            Result<List<WholeSalerVO>> serviceResult = Services.getInstance().getWholesalerService().getListByCodeAndType(caredNo, type);
            emitter.onNext(serviceResult);
            emitter.onComplete();

        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(obj -> {
                    Result<List<WholeSalerVO>> serviceResult = (Result<List<WholeSalerVO>>) obj;
                    ValueCallbackVO<List<WholeSalerVO>> returnedObj = new ValueCallbackVO<>();
                    returnedObj.setSuc(serviceResult.isSuccess());
                    returnedObj.setValue(serviceResult.getData());
                    returnedObj.setMsg(serviceResult.getMsg());
                    callback.onReceiveValue(returnedObj);
                }, (throwable) -> {
                    logger.error("[欠款单名单]查询异常：", throwable);
                    ValueCallbackVO<List<WholeSalerVO>> returnedObj = new ValueCallbackVO<>();
                    returnedObj.setSuc(false);
                    returnedObj.setMsg(getStr(R.string.tip_error_retry));
                    callback.onReceiveValue(returnedObj);
                }));
    }


    // CRM会员卡券查询
    public void queryTicketCrm(String ticketCode, ValueCallback<ValueCallbackVO<CrmRes<TicketVO>>> callback) {

        uc.hideSoftInput.call();

        addSubscribe(
                Observable.create(e -> {
                    CrmRes<TicketVO> crmRes = Services.getInstance().getCrmService().ticketQuery(ticketCode);
                    e.onNext(crmRes);
                    e.onComplete();

                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(obj -> {

                            CrmRes<TicketVO> crmRes = (CrmRes<TicketVO>) obj;

                            ValueCallbackVO<CrmRes<TicketVO>> valueCallbackVO = new ValueCallbackVO<>();
                            valueCallbackVO.setSuc(true);
                            valueCallbackVO.setValue(crmRes);

                            callback.onReceiveValue(valueCallbackVO);

                        }, throwable -> {
                            ValueCallbackVO<CrmRes<TicketVO>> valueCallbackVO = new ValueCallbackVO<>();
                            valueCallbackVO.setSuc(false);
                            valueCallbackVO.setMsg(getStr(R.string.got_failed_retry) + ExceptionHandle.handleException(throwable).message);
                            callback.onReceiveValue(valueCallbackVO);
                            logger.error("[券支付]CrmService.ticketQuery查询异常：", throwable);
                        }));
    }

    // POS券查询
    public void queryTicketPos(String ticketCodeTotal, String saleCode, ValueCallback<ValueCallbackVO<TicketQueryRes>> callback) {

        uc.hideSoftInput.call();

        addSubscribe(
                Observable.create(e -> {

                    TicketQueryRes ticketQueryRes = Services.getInstance().getTicketService().ticketQuery(
                            ticketCodeTotal, saleCode);
                    e.onNext(ticketQueryRes);
                    e.onComplete();

                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(obj -> {

                            TicketQueryRes ticketQueryRes = (TicketQueryRes) obj;

                            ValueCallbackVO<TicketQueryRes> valueCallbackVO = new ValueCallbackVO<>();
                            valueCallbackVO.setSuc(true);
                            valueCallbackVO.setValue(ticketQueryRes);

                            callback.onReceiveValue(valueCallbackVO);

                        }, throwable -> {
                            ValueCallbackVO<TicketQueryRes> valueCallbackVO = new ValueCallbackVO<>();
                            valueCallbackVO.setSuc(false);
                            valueCallbackVO.setMsg(getStr(R.string.got_failed_retry));
                            callback.onReceiveValue(valueCallbackVO);
                            logger.error("[POS券支付]TicketService.ticketQuery查询异常：", throwable);
                        }));
    }


    /**
     * A non-null payReq means pay; otherwise refReq is sent as a refund. A finished order returns
     * at once without calling back. Saving the order and playing audio are left to
     * playAudioAndSavePayResult. Back-to-sale stays disabled unless an error re-enables it, and
     * the error path hands the callback null.
     */
    public void doPay(OrderVO order, PayModeVO payModeVO, PayReq payReq, RefReq refReq, ValueCallback<PayResultVO> callbackOfActivity) {

        logger.info("订单交易开始");
        uc.hideSoftInput.call();

        if (order != null) {
            if ("S".equalsIgnoreCase(order.getStatus())) {
                logger.error("订单已经完成，终止支付");
                return;
            }
        }

        // Only payments are announced to the customer screen; refunds send no paying message.
        if (payReq != null) {
            Messenger.getDefault().send(payReq, MiniAppCons.TOKEN_USER_SCREEN_SHOW_PAYING);
        }


        loading.set(true);
        backToSaleEnable.set(false);

        addSubscribe(Observable.create((ObservableOnSubscribe<PayResultVO>) emitter -> {

            PayResultVO payResultVO = new PayResultVO();
            payResultVO.setPayMode(payModeVO);

            if (payReq != null) {
                logger.info("订单交易是支付");
                payResultVO.setPayReq(payReq);
                payResultVO.setPayResult(Services.getInstance().getPayService().pay(order, payReq));
            } else {
                logger.info("订单交易是退款");
                payResultVO.setRefReq(refReq);
                payResultVO.setRefResult(Services.getInstance().getPayService().refund(order, refReq));
            }

            emitter.onNext(payResultVO);
            emitter.onComplete();

        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(singlePayResultVO -> {

                    logger.info("订单交易结束");

                    loading.set(false);

                    showPaidRecord(singlePayResultVO);

                    this.singlePayResultVO = singlePayResultVO;

                    callbackOfActivity.onReceiveValue(singlePayResultVO);

                }, throwable -> {
                    loading.set(false);
                    backToSaleEnable.set(true);
                    logger.error("交易请求异常：", throwable);
                    callbackOfActivity.onReceiveValue(null);
                }));
    }

    // 请求发送短信验证码
    public void sendSmsCode(PayModeVO paymentVO, String mobile, ValueCallback<String> callbackOfActivity) {
        // Both outcomes come back as a string: the service's result, or an error text prefixed
        // with the failure note. Callers cannot tell them apart by type.
        logger.info("{}发送验证码" + mobile);
        loading.set(true);
        addSubscribe(Observable.create((ObservableOnSubscribe<String>) emitter -> {

            String result = Services.getInstance().getPayService().sendSmsCode(paymentVO, mobile);

            emitter.onNext(result);
            emitter.onComplete();

        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(result -> {

                    loading.set(false);
                    callbackOfActivity.onReceiveValue(result);

                    logger.info("发送验证码结束");

                }, throwable -> {
                    loading.set(false);
                    callbackOfActivity.onReceiveValue("发送验证异常:" + throwable.toString());
                    logger.error("发送验证异常：{}", throwable);
                }));
    }

    /**
     * Like sendSmsCode, the callback always receives a string, which on errors is a prefixed
     * exception text.
     */
    public void getMobileAccount(PayModeVO paymentVO, String mobile, String payCode, ValueCallback<String> callbackOfActivity) {
        logger.info("{}获取手机号账户" + mobile);
        loading.set(true);
        addSubscribe(Observable.create((ObservableOnSubscribe<String>) emitter -> {

            String result = Services.getInstance().getPayService().getMobileAccount(paymentVO, mobile, payCode);

            emitter.onNext(result);
            emitter.onComplete();

        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(result -> {

                    loading.set(false);
                    callbackOfActivity.onReceiveValue(result);

                    logger.info("获取手机号账户结束");

                }, throwable -> {
                    loading.set(false);
                    callbackOfActivity.onReceiveValue("获取手机号账户异常" + throwable.toString());
                    logger.error("获取手机号账户异常：{}", throwable);
                }));
    }


    public boolean isVasOrder() {
        // A non-empty vasCode marks the current order as a value-added order, which sends
        // saveOrder to the value-added service.
        return getOrderVo() != null && !TextUtils.isEmpty(getOrderVo().getVasCode());
    }

    public boolean isTaocan() {
        // Order type "5" selects the set-meal save path in saveOrder and zeroOrderPay.
        return getOrderVo() != null && "5".equals(getOrderVo().getOrderType());
    }

    public boolean isChargeOrder() {
        return getOrderVo() != null && "100".equals(getOrderVo().getOrderType());
    }

    /**
     * Builds the request for a single payment and passes it to doPay. In a sale a PayReq with a
     * fresh request sequence and the amount is built; otherwise a RefReq with the absolute amount,
     * so -30 becomes a refund of 30. Type code "02" adds the member card fields and password. A
     * PMP log is written first, and logging errors are ignored.
     */
    public void szCrmCardBatchVerifyPay(OrderVO order, PayModeVO selectedPaymentVO, VipVO vipVO, BigDecimal realUseTotal, String vipPwd, ValueCallback<PayResultVO> callbackOfActivity) {

        PayReq payReq = null;
        RefReq refReq = null;

        if (isPay.get()) {

            payReq = new PayReq();
            payReq.setRequestSequence(Randoms.getRequestSequence());
            payReq.setCasherCode(SPUtils.getCasherVO(logger).getCasherCode());
            payReq.setPosNo(AppLife.getInstance().getPosNo());
            payReq.setPayCode(selectedPaymentVO.getPayCode());
            payReq.setTotalFee(realUseTotal);
            // The auth code stays null unless a type "02" mode is used with a member present.
            payReq.setAuthCode(null);

            if (selectedPaymentVO.getTypeCode().equals("02")) {

                if (vipVO != null) {
                    payReq.setSwipingCard(vipVO.isSwipingCard());
                    payReq.setAuthCode(vipVO.getVipCode());
                    payReq.setOpenId(vipVO.getCardFaceNo());
                }
                payReq.setPassWord(vipPwd);
            }

        } else {

            refReq = new RefReq();
            refReq.setCasherCode(SPUtils.getCasherVO(logger).getCasherCode());
            refReq.setPayCode(selectedPaymentVO.getPayCode());
            refReq.setRefundFee(realUseTotal.abs());

            if (selectedPaymentVO.getTypeCode().equals("02")) {
                // Type "02" refunds are marked as not going back along the original route, and
                // carry the member code as the pay sequence.
                refReq.setOriRefund(false);

                if (vipVO != null) {
                    refReq.setPaySeq(vipVO.getVipCode());
                    refReq.setPayCard(vipVO.getCardFaceNo());
                }
                refReq.setPassWord(vipPwd);
            }

        }

        logger.info("发起支付");

        try {
            LogVO logVO = new LogVO();
            logVO.setType("PMP");
            logVO.setOrderNo(order.getOrderNo());
            logVO.setOriPrice(Formatter.bdNoZero(order.getNeedPay()));
            logVO.setOprPrice(Formatter.bdNoZero(realUseTotal));
            logVO.setRemark(selectedPaymentVO.getPayName());
            saveLog(logVO);
        } catch (Exception e) {
            // do nothing
        }
        doPay(order, selectedPaymentVO, payReq, refReq, callbackOfActivity);
    }

    /**
     * True only when a result exists and its save did not succeed; false before any payment.
     */
    public boolean isOrderSaveFailed() {
        return singlePayResultVO != null && !singlePayResultVO.isSaveOrder();
    }

    /**
     * Needs all three: a sale scene, a PDA or cashier device, and the mode's "batch_verification"
     * flag.
     */
    public boolean isBatchVerification(PayModeVO payModeVO) {
        return this.isPay.get()
                && (BaseApp.getInstance().isPda() || BaseApp.getInstance().isCashier())
                && payModeVO.isTrue("batch_verification");
    }

    // 检查支付结果，并且与支付相关逻辑的处理
    public void playAudioAndSavePayResult(PayResultVO payResultVO, ValueCallback<PayResultVO> callbackOfActivity) {

        if (payResultVO == null) {
            return;
        }

        logger.info("开始检查支付结果");

        addSubscribe(Observable.create((ObservableOnSubscribe<PayResultVO>) emitter -> {

            if (payResultVO.isSuc()) {
                payResultVO.setPayFee();

                OrderVO orderVO = payResultVO.getOrder();
                if (orderVO != null) {
                    // The absolute value is at most zero only when the need-pay amount is exactly
                    // zero; for example 0.00 finishes the order, while -5 or 5 do not. getNeedPay
                    // must be non-null.
                    if (MathUtil.ltEq(orderVO.getNeedPay().abs(), BigDecimal.ZERO)) {  // 整单交易完成

                        if (inPreOrder()) {
                            logger.debug("--------------------");
                            logger.info("整单已交易完成，预订模式，不主动保存订单");
                            logger.debug("--------------------");
                        } else {
                            logger.debug("--------------------");
                            logger.info("整单已交易完成，准备保存订单");
                            logger.debug("--------------------");

                            payResultVO.setOrderDone(Boolean.TRUE);

                            orderVO.setStatus("S");
                            payResultVO.setSaveOrderResult(saveOrder(orderVO));
                        }

                        logger.info("开始播报");
                        SZAudio.playPaid(orderVO, !TextUtils.isEmpty(payResultVO.getFacePayToken()), "R".equals(orderVO.getTransType()), orderVO.getDiscFee(), orderVO.getActualFee());
                    }

                    // Once a password has been entered, forceDisableBackToSale keeps
                    // countPaidRecord from re-enabling back-to-sale until reset.
                    if (payResultVO.gotPsw()) {
                        // 拿到的结果里，有交易密码则禁用返回销售
                        logger.info("已输入密码，禁用返回销售");
                        forceDisableBackToSale = true;
                    }

                    BaseApp.getInstance().orderSinglePaid(orderVO);

                    try {
                        LogVO logVO = new LogVO();
                        logVO.setType("PMF");
                        logVO.setOrderNo(orderVO.getOrderNo());
                        logVO.setOrderPayList(payResultVO.getPayOrRefundList());
                        saveLog(logVO);
                    } catch (Exception e) {
                        // do nothing
                    }

                }
            }


            emitter.onNext(payResultVO);
            emitter.onComplete();

        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(singlePayResultVO -> {

                    loading.set(false);

                    logger.debug("支付结果已处理:{}", GsonUtil.toStr(singlePayResultVO));

                    if (singlePayResultVO.isSuc()) {

                        setOrderVo(singlePayResultVO.getOrder());

                        showPaidRecord(singlePayResultVO);

                        // The pay mode must be set on the result, because its type code is
                        // switched on to close the matching cart dialog.
                        PayModeVO payModeVO = singlePayResultVO.getPayMode();
                        String typeCode = payModeVO.getTypeCode();
                        switch (typeCode) {
                            case "04":
                                // 券支付成功后，隐藏购物车中有的券支付对话框
                                Messenger.getDefault().sendNoMsg("HIDE_TICKETS_SELECTOR_DIALOG");
                                break;
                            case "05":
                                // 隐藏购物车中的短信验证对话框
                                Messenger.getDefault().sendNoMsg("HIDE_SMS_VERIFY_DIALOG");
                                break;
                            default:
                                break;
                        }
                    }

                    logger.debug("交易传出");
                    // The result is stored even when it failed, so isOrderSaveFailed and
                    // retrySaveOrder always see the latest outcome.
                    this.singlePayResultVO = singlePayResultVO;

                    callbackOfActivity.onReceiveValue(singlePayResultVO);


                }, throwable -> {
                    // On an error back-to-sale is re-enabled and the activity gets null in place
                    // of a result.
                    loading.set(false);
                    backToSaleEnable.set(true);
                    logger.error("支付请求异常：", throwable);
                    callbackOfActivity.onReceiveValue(null);
                }));
    }

    /**
     * Saves the last result's order again through saveOrder and reports the updated result. With
     * no previous result it does nothing and does not call back.
     */
    public void retrySaveOrder(ValueCallback<PayResultVO> callback) {
        if (singlePayResultVO == null) {
            return;
        }

        loading.set(true);

        addSubscribe(Observable.create((ObservableOnSubscribe<PayResultVO>) emitter -> {

            singlePayResultVO.setSaveOrderResult(saveOrder(singlePayResultVO.getOrder()));

            emitter.onNext(singlePayResultVO);
            emitter.onComplete();

        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(singlePayResultVO -> {

                    loading.set(false);

                    logger.debug("保存传出");
                    this.singlePayResultVO = singlePayResultVO;

                    callback.onReceiveValue(singlePayResultVO);

                }, throwable -> {
                    loading.set(false);
                    backToSaleEnable.set(true);
                    logger.error("保存订单异常：", throwable);
                    callback.onReceiveValue(null);
                }));
    }

    /**
     * The service is chosen from the shared current order, not from the argument: set-meal first,
     * then value-added, else the regular order service. The argument then becomes the current
     * order.
     */
    private SaveOrderResultVO saveOrder(OrderVO order) {
        logger.debug("--------------------");
        logger.info("开始保存订单");
        logger.debug("--------------------");

        SaveOrderResultVO saveOrderResultVO = isTaocan() ? Services.getInstance().getVipSetMealService().saveOrder(order, order.getVipServiceVO()) :
                (isVasOrder() ? Services.getInstance().getVasOrderService().saveOrder(order) :
                        Services.getInstance().getOrderService().saveOrder(order));
        setOrderVo(order);

        return saveOrderResultVO;
    }

    /**
     * Refreshes everything that depends on the order after a result. It uses the result's order
     * when present, otherwise the current one. Discount availability, the record list and the
     * second display follow. Partial payments also go to the mini display unless the pay code is
     * "03". Exceptions are only logged.
     */
    public void showPaidRecord(PayResultVO payResultVO) {
        logger.info("展示支付记录");
        try {
            OrderVO orderVO = payResultVO == null ? null : payResultVO.getOrder();

            if (orderVO != null) {
                setOrderVo(orderVO);
            } else {
                orderVO = getOrderVo();
            }

            setWholeDiscEnable(orderVO);

            countPaidRecord(orderVO);

            if (orderVO == null) {
                return;
            }

            boolean alreadyPaidDone = payResultVO != null && payResultVO.isOrderDeal();
            BaseApp.getSecDisplayService().sendPayInfo(orderVO, alreadyPaidDone);

            // A partial payment is one the result does not flag as a finished deal; the result's
            // pay mode must then be non-null.
            if (payResultVO != null && !alreadyPaidDone) {  // 部分支付

                if (!"03".equals(payResultVO.getPayMode().getPayCode())) {
                    sendFeeToMini(orderVO);
                }
            }

            isTakeOverSecSelfMode();

        } catch (Exception e) {
            logger.error("展示支付记录异常", e);
        }
    }

    /**
     * Only sends when no customer display is attached and the device is the isAbcp type. The
     * order's need-pay amount travels as the cart's actual fee.
     */
    private void sendFeeToMini(OrderVO orderVO) {
        if (orderVO == null) {
            return;
        }

        if (APPConstance.isCusDisplay) {
            logger.debug("sendFeeToMini 客显忽略");
        } else {
            if (BaseApp.getInstance().isAbcp()) {
                CartFeeVO cartFeeVO = new CartFeeVO();
                cartFeeVO.setActualFee(orderVO.getNeedPay());
                cartFeeVO.setTotalFee(orderVO.getTotalFee());
                cartFeeVO.setDiscFee(orderVO.getDiscFee());

                Messenger.getDefault().send(cartFeeVO, "PART_PAID");
            }
        }
    }

    /**
     * Copies the total, discount and need-pay amounts into checkFeeInfo and sums the actual fee of
     * every payment as the paid amount; for example, payments of 30 and 20 give 50. A null order
     * resets the summary. In the assisted self-service mode whole discount is disabled and
     * back-to-sale is allowed only with no payments.
     */
    private void notifyPaidAndNeedPayInfo(OrderVO orderVO) {
        CheckFeeInfoVO vo = checkFeeInfo.get();

        if (vo == null) {
            vo = new CheckFeeInfoVO();
            checkFeeInfo.set(vo);
        }

        if (orderVO == null) {
            vo.reset();
            return;
        }

        vo.setOrderFee(orderVO.getTotalFee());
        vo.setDiscFee(orderVO.getDiscFee());
        vo.setActualFee(orderVO.getNeedPay());

        Calculate paidCalc = Calculate.create(BigDecimal.ZERO);

        List<OrderPayVO> payList = orderVO.getPayList();

        if (Lists.isNotEmpty(payList)) {
            for (OrderPayVO orderPayVO : payList) {
                paidCalc.add(orderPayVO.getActualFee());
            }
        }

        vo.setPaidFee(paidCalc.bd());
        checkFeeInfo.notifyChange();

        if (isAssSecSelfMode()) {
            wholeOrderDiscEnable.set(false);
            wholeOrderDiscEnable.notifyChange();

            backToSaleEnable.set(Lists.isEmpty(payList));
            backToSaleEnable.notifyChange();
        }

        logger.debug("金额变化:{}", GsonUtil.toStr(vo));
    }


    /**
     * Handles a stored-value recharge. The order totals are set to the requested amount, payment
     * is taken, and then the CRM stores the value on assetVipVO. If storing fails, the order is
     * revoked and its fees cleared, and the result turns to "F" with the CRM message. Receipts are
     * requested for every outcome, and the save result is always reported as successful.
     */
    public void doPayRecharge(OrderVO order, PayModeVO payModeVO, PayReq payReq,
                              RefReq refReq, VipVO assetVipVO,
                              ValueCallback<PayResultVO> callback) {

        uc.hideSoftInput.call();

        loading.set(true);

        addSubscribe(Observable.create((ObservableOnSubscribe<PayResultVO>) emitter -> {

            PayResultVO payResultVO = new PayResultVO();

            payResultVO.setPayReq(payReq);  // 填充交易请求
            payResultVO.setPayMode(payModeVO);  // 填充支付方式

            // 构建支付返回
            PayResult payResult = null;

            // 更新订单的合计、实收、需付
            BigDecimal payFee = payReq.getTotalFee();

            // Total, actual and need-pay are all set to the request amount; for example, a 100
            // top-up gives 100 for all three before payment.
            order.setTotalFee(payFee);
            order.setActualFee(payFee);
            order.setNeedPay(payFee);

            LogVO vvLogVO = new LogVO();
            vvLogVO.setType("VV");
            vvLogVO.setOprPrice(Formatter.bdNoZero(order.getTotalFee()));
            vvLogVO.setOrderNo(order.getOrderNo());
            saveLog(vvLogVO);

            PayService payService = Services.getInstance().getPayService();
            payResult = payService.pay(order, payReq);
            if (payResult == null) {
                // A missing pay result becomes a plain "F" result, so the later isSuc check
                // reports a failure instead of throwing.
                payResult = PayResult.builder()
                        .setStatus("F")
                        .build();

            } else if (payResult.isSuccess()) {

                BaseApp.getInstance().orderSinglePaid(payResult.getOrder());

                try {
                    LogVO logVO = new LogVO();
                    logVO.setType("PMF");
                    logVO.setOrderNo(order.getOrderNo());
                    logVO.setOrderPayList(payResult.getPayList());
                    saveLog(logVO);
                } catch (Exception e) {
                    // do nothing
                }

                // Need-pay is set to zero before the stored-value call, because the payment side
                // is already settled at this point.
                order.setNeedPay(BigDecimal.ZERO);

                CrmRes<VipVO> crmRes = Services.getInstance().getCrmService().storedValue(assetVipVO.getVipCode(), payModeVO.getPayCode(), payFee);
                if (!crmRes.isSuccess()) {
                    order.setStatus(null);
                    logger.info("支付成功，储值失败，即将撤单");
                    // revokeOrder receives GsonUtil.copy(order), taken before the pay list and fee
                    // fields below are cleared.
                    BaseApp.getInstance().revokeOrder(GsonUtil.copy(order));
                    order.getPayList().clear();
                    order.setPayFee(BigDecimal.ZERO);
                    order.setChgFee(BigDecimal.ZERO);
                    order.setDiscFee(BigDecimal.ZERO);
                    order.setTotalFee(null);
                    order.setActualFee(null);
                    order.setNeedPay(null);
                }

                // The final result reflects the CRM outcome, not the payment: status "S" only when
                // storing succeeded, with zero change and the requested total.
                payResult = PayResult.builder()
                        .setMsg(crmRes.getMsg())
                        .setStatus(crmRes.isSuccess() ? "S" : "F")
                        .setChgFee(BigDecimal.ZERO)
                        .setTotalFee(payFee)
                        .setOrder(order)
                        .build();

                payResultVO.setOrderDone(Boolean.TRUE);

                SZAudio.playPaid(payResult.getOrder(), payReq != null && !TextUtils.isEmpty(payReq.getFacePayToken()), false, order.getDiscFee(), payFee);
            }

            List<String> receiptList = Services.getInstance().getReceiptesService().printValueCardReceipts(order);
            SaveOrderResultVO saveOrderResultVO = new SaveOrderResultVO();
            saveOrderResultVO.setResult(true);
            saveOrderResultVO.setReceiptList(receiptList);

            payResultVO.setPayResult(payResult);
            payResultVO.setSaveOrderResult(saveOrderResultVO);
            // This overwrites the TRUE set earlier, so orderDone ends up equal to the final
            // success flag.
            payResultVO.setOrderDone(payResultVO.isSuc());

            emitter.onNext(payResultVO);
            emitter.onComplete();

        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(payResult -> {

                    loading.set(false);

                    // setOrderVo ignores a null order, so a failure without an order keeps the
                    // current one.
                    setOrderVo(payResult.getOrder());

                    callback.onReceiveValue(payResult);

                }, throwable -> {
                    logger.error("会员储值支付请求异常：", throwable);
                    loading.set(false);
                    callback.onReceiveValue(null);
                }));

    }


    private void watch() {

    }

    /**
     * Hides the revoke button on every payment record; exceptions from a row are ignored.
     */
    public void hideRevokeBtn() {
        try {
            for (PayAndRefundItemViewModel model : listPayRecord) {
                if (model == null) {
                    continue;
                }
                model.hideRevokeBtn();
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    // 取支付编码为03的支付方式
    public PayModeVO getYstpay() {
        // Searches only the buttons on screen, so while in a group that lacks this mode it returns
        // null.
        for (PaymentItemViewModel model : listPayment) {
            if (model == null) {
                continue;
            }

            PayModeVO payMode = model.entity.get();
            if (payMode != null && "03".equals(payMode.getPayCode())) {
                return payMode;
            }
        }
        return null;
    }

    public void hideOrderDiscountBtn() {
        showOrderDiscount.set(false);
    }

    /**
     * When a transfer pay code is set, the pay code of the mode it points to is returned;
     * otherwise the mode's own code. The transfer lookup must find a mode.
     */
    public String getPayCode(PayModeVO paymentItemVM) {
        return !TextUtils.isEmpty(paymentItemVM.getTransferPayCode()) ?
                PayService.getInstance().getPayMode(paymentItemVM.getTransferPayCode()).getPayCode() : paymentItemVM.getPayCode();
    }

    /**
     * Throws if the pay service has no mode for the code, because the lookup result is used
     * directly.
     */
    public String getPaymentTypeCode(String payCode) {
        return PayService.getInstance().getPayMode(payCode).getTypeCode();
    }

    /**
     * gotResult reports each single refund's outcome; orderDeal fires instead when that refund
     * finished the whole order.
     */
    public interface OriItemRefListener {
        void gotResult(RevokeResultVo revokeResultVo);
        void orderDeal(PayResultVO orderDone);
    }

    /**
     * Checkbox refund mode is used only for refunds with receipts when the device config
     * "returnWithReceipts" is "unifyMode", ignoring case. The original-order list is cleared
     * either way.
     */
    public void setRefundType(Consts.RefundTypeEnum refundType) {
        listPayRecordByOriOrder.clear();
        if (Consts.RefundTypeEnum.REFUND_HAVE_RECEIPTS == refundType &&
                "unifyMode".equalsIgnoreCase(getDevConfig().getConf("returnWithReceipts"))) {  // 统一模式
            isRefundWithCheckbox.set(true);
        } else {
            isRefundWithCheckbox.set(false);
        }
    }

    /**
     * Builds the hint from the keys bound to "refund" and "overtypeReceipts", leaving out unbound
     * ones; the result is an empty string when neither is bound.
     */
    public void refKeyTips() {
        StringBuilder builder = new StringBuilder();

        String short_cut = KeypadAction.getActionBindKeyName("refund");
        if (short_cut != null) {
            builder.append("[退货-").append(short_cut).append("] 键退款; ");
        }

        short_cut = KeypadAction.getActionBindKeyName("overtypeReceipts");
        if (short_cut != null) {
            builder.append("[修改数量-").append(short_cut).append("] 键一键全退");
        }

        refWithCheckboxKeyStr.set(builder.toString());
    }

    /**
     * Only in checkbox mode: reads the original order stored as JSON under
     * "refundOrderNoSubHistory" and shows its merged pay records. The full-refund button is
     * allowed only when both absolute actual fees match; for example, 100 against -100 allows it,
     * while 60 against -100 does not. The current order and both actual fees must be non-null.
     */
    public void showOriPayList() {
        if (isRefundWithCheckbox.get()) {
            String refundOrderNoSubHistory = SPUtils.getCartInstance().getString("refundOrderNoSubHistory");
            if (!TextUtils.isEmpty(refundOrderNoSubHistory)) {

                OrderVO orderVO = GsonUtil.fromStr(refundOrderNoSubHistory, OrderVO.class);
                if (orderVO != null && orderVO.getPayList() != null) {

                    oriRefAllBtnEnable = MathUtil.eq(orderVO.getActualFee().abs(), getOrderVo().getActualFee().abs());
                    oriPayListLoading.set(true);
                    addSubscribe(Observable.create(emitter -> {
                        emitter.onNext(Services.getInstance().getOrderService().mergeSameOrderPayVO(orderVO));
                        emitter.onComplete();

                    })
                            .compose(RxUtils.schedulersTransformer())
                            .compose(RxUtils.exceptionTransformer())
                            .subscribe((list) -> {
                                showOriPaidList((List<OrderPayVO>) list);
                            }, err -> {
                                logger.error("勾选退合并原单支付记录异常，即将忽略并显示原纪录", err);
                                showOriPaidList(orderVO.getPayList());
                            }));

                }

            }
        }
    }

    /**
     * Rebuilds the original pay rows and decides on the full-refund button. With an empty list it
     * is hidden; otherwise it shows only when allowed and at least one row is still refundable.
     * When not allowed, the button keeps its current value. The loading flag is cleared even after
     * an exception.
     */
    private void showOriPaidList(List<OrderPayVO> list) {
        try {
            listPayRecordByOriOrder.clear();

            if (list != null) {
                for (OrderPayVO payVO : list) {
                    if (payVO == null) {
                        continue;
                    }
                    listPayRecordByOriOrder.add(new OriPaidItemViewModel(PayAndRefundViewModel.this,
                            new PayInfoVo(payVO),
                            listPayRecordByOriOrder.size() + 1
                    ));
                }
            }

            if (listPayRecordByOriOrder.isEmpty()) {
                showOriRefAllBtn.set(false);
            } else {
                if (oriRefAllBtnEnable) {
                    boolean showOriRefAllBtn = false;
                    for (OriPaidItemViewModel model : listPayRecordByOriOrder) {
                        if (model == null) {
                            continue;
                        }

                        if (model.refundable.get()) {
                            showOriRefAllBtn = true;
                            break;
                        }
                    }

                    this.showOriRefAllBtn.set(showOriRefAllBtn);
                }
            }

            countOriPaidListFee();
        } catch (Exception e) {
            logger.error("勾选退展示原单支付记录异常", e);
        }

        oriPayListLoading.set(false);
    }

    /**
     * Copies the bank's channel, sequence, request, card and remark onto each pay record of the
     * refund result. Non-bank refunds pass a null response and leave the records untouched.
     */
    private void saveBankPayInfoForOriRef(RefResult result, BankPayResponse bankPayResponse) {
        if (result == null) {
            return;
        }
        if (bankPayResponse == null) {
            return;
        }

        List<OrderPayVO> payList = result.getPayList();
        if (payList != null) {
            for (OrderPayVO vo : payList) {
                if (vo == null) {
                    continue;
                }

                vo.setChanCode(bankPayResponse.getChanCode());
                vo.setChanName(bankPayResponse.getChanName());
                vo.setPaySeq(bankPayResponse.getPaySeq());
                vo.setPayReq(bankPayResponse.getPayReq());
                vo.setPayCard(bankPayResponse.getPayCard());
                vo.setRemark(bankPayResponse.getRemark());
            }
        }
    }

    /**
     * Matches the row by identity and adds the refunded amount to it. The totals are recounted
     * even when the result is null.
     */
    private void addOriRefFee(OriPaidItemViewModel model, RefResult result) {
        if (result != null) {
            for (OriPaidItemViewModel oriPaidItemViewModel : listPayRecordByOriOrder) {
                if (oriPaidItemViewModel == null) {
                    continue;
                } else if (oriPaidItemViewModel != model) {
                    continue;
                }

                model.addRefundFee(result.getRefundFee());
                break;
            }
        }

        countOriPaidListFee();
    }

    /**
     * Sums the actual and already-refunded fees of all rows. For example, rows of 50 and 30 with
     * 50 refunded give totals 80 and 50, formatted by Formatter.configFeeStr. An empty list resets
     * the totals and hides the full-refund button, and any exception also resets them.
     */
    private void countOriPaidListFee() {
        if (oriRefInfo.get() == null) {
            oriRefInfo.set(new OriRefundInfo());
        }

        try {
            if (listPayRecordByOriOrder.isEmpty()) {
                showOriRefAllBtn.set(false);
                oriRefInfo.get().reset();
            } else {
                oriRefInfo.get().setSize(listPayRecordByOriOrder.size());

                Calculate fee = Calculate.create(0);
                Calculate refundedFee = Calculate.create(0);

                for (OriPaidItemViewModel model : listPayRecordByOriOrder) {
                    if (model == null) {
                        continue;
                    }

                    PayInfoVo infoVo = model.getVo();
                    if (infoVo == null) {
                        continue;
                    }
                    fee.add(infoVo.getActualFee());
                    refundedFee.add(infoVo.getRefundedFee());
                }

                oriRefInfo.get().setOriPayFeeStr(Formatter.configFeeStr(fee.bd()));
                oriRefInfo.get().setRefundedFeeStr(Formatter.configFeeStr(refundedFee.bd()));
            }


            logger.info("勾选退统计已退信息，已退={}", oriRefInfo.get().getRefundedFeeStr().get());

        } catch (Exception e) {
            logger.error("勾选退统计已退信息异常", e);
            oriRefInfo.get().reset();
        }
    }


    /**
     * Builds the launch URI for the external card app from AppCons.bankCardPayParam, or returns an
     * empty string when none is pending. A new 20-character merchant sequence and the pay/refund
     * flag are stored in preferences, so checkBocCardPayResult can attach the sequence to the
     * result. Each key=value pair ends with "&", and keys follow HashMap iteration order.
     */
    public String getBocBankPayParamStr() {
        BankCardPayParam bankCardPayParam = AppCons.bankCardPayParam;
        if (bankCardPayParam == null) {
            return "";
        }

        // The amount is rounded to two decimal places before formatting.
        String fee = Formatter.formatFee(Calculate.create(bankCardPayParam.getPayFee()).bd(2), 2);
        String merchantPaySeq = Randoms.getRandomSequence(20);

        SPUtils.getBankPay().put("bocLatestPayTradeNo", merchantPaySeq);
        SPUtils.getBankPay().put("bocLatestIsPay", bankCardPayParam.isPay());

        Map<String, String> map = new HashMap<>();
        map.put("TxnType", bankCardPayParam.getBankTransCode());
        map.put("PayMode", bankCardPayParam.isScanQr() ? "2" : "1");  // 1：刷卡，2：扫码
        map.put("MerchantTxnNo", merchantPaySeq);  // 商户交易流水号
        map.put("MerchantOrderNo", bankCardPayParam.getOrderNo());
        map.put("TxnAmt", fee);
        map.put("TxnReqTime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));

        map.put("CashierID", AppLife.getInstance().getCasherVO().getCasherId());
        map.put("PosNo", AppLife.getInstance().getPosNo());

        // Refunds pass the original transaction's data: a remark "MultData=ABC" is sent as
        // OrgMultData "ABC". Remarks without that prefix add no key.
        if(!bankCardPayParam.isPay()){
            OrderPayVO payInfoForRefund = bankCardPayParam.getPayInfoForRefund();
            if(payInfoForRefund != null){
                String multData = payInfoForRefund.getRemark();
                if(multData != null && multData.startsWith("MultData=")){
                    map.put("OrgMultData", multData.substring("MultData=".length()));
                }
            }
        }

        StringBuilder builder = new StringBuilder("sssoft://sssoft.uri.activity/payTrans?");

        for (String key : map.keySet()) {
            builder.append(key).append("=").append(map.get(key)).append("&");
        }

        String result = builder.toString();

        if (bankCardPayParam.isPay()) {
            logger.info("开始中行刷卡支付，参数={}", result);
        } else {
            logger.info("开始中行刷卡撤销，参数={}", result);
        }

        return result;
    }

    /**
     * suc carries the parsed trade result, err a failure text, and unknown a message for results
     * that still have to be queried.
     */
    public interface BankPayResultCallback {
        void suc(BocBankShijiTradeResultVO tradeResultVO);

        void err(String msg);

        void unknown(String msg);
    }

    /**
     * Handles a parsed bank result; a null result does nothing. The receipt is printed first, with
     * loading shown, and then the result is routed. Whole-order refunds go to callback.suc, single
     * revokes to doRevokeSinglePayRecord, and checkbox refunds to doCheckRefSinglePayRefund.
     * Anything else is a normal payment for a fresh bank view model. Only the whole-refund branch
     * and failures call back.
     */
    public void checkBocCardPayResult(boolean isPay, OrderVO vo, int requestCode, BocBankShijiTradeResultVO tradeResultVO, BankPayResultCallback callback) {

        if (tradeResultVO != null) {

            Messenger.getDefault().send(true, "BANK_PAY_LOADING");
            prtBankReceipt(tradeResultVO.getReceiptStr(), (prtSuc, msg) -> {

                Messenger.getDefault().send(false, "BANK_PAY_LOADING");
                tradeResultVO.setPayWayType(requestCode == APPConstance.BANK_PAY_REQUEST_CODE.BOC_SWIPE_PAY ? "SK" : null);  // requestCode 为 BOC_SWIPE_PAY 时渠道来源为 SK
                if (tradeResultVO.isPaySuc()) {
                    logger.info("收到银行返回交易成功，开始处理订单");
                    // The stored sequence has to be read before removeLatestTrade deletes it on
                    // the next line.
                    tradeResultVO.setMerchantTxnNo(SPUtils.getBankPay().getString("bocLatestPayTradeNo"));

                    removeLatestTrade();

                    if (AppCons.bankCardPayParam != null
                            && (AppCons.bankCardPayParam.isCheckboxOriRef() || AppCons.bankCardPayParam.isWholeOriRef() || AppCons.bankCardPayParam.isRevokePay())) {  // 退货

                        if (AppCons.bankCardPayParam.isWholeOriRef()) {
                            logger.info("原路退:传回弹窗");
                            callback.suc(tradeResultVO);
                        } else if (AppCons.bankCardPayParam.isRevokePay()) {
                            logger.info("单笔撤销:银行撤销成功");

                            // A mismatch is only logged: the revoke still runs below for the full
                            // original record.
                            if(!MathUtil.eq(
                                    Calculate.create(AppCons.bankCardPayParam.getPayFee()).bd(),
                                    Calculate.create(tradeResultVO.getTxnAmt()).bd())){
                                // 撤销返回的金额和提交的不一致
                                logger.error("单笔撤销:银行退款返回的金额{}，与提交的 {} 不一致，无操作", tradeResultVO.getTxnAmt(), AppCons.bankCardPayParam.getPayFee());
                            }else{
                                logger.info("单笔撤销:银行退款成功，金额与提交的金额相同");
                            }

                            OrderPayVO payInfoForRefund = AppCons.bankCardPayParam.getPayInfoForRefund();
                            payInfoForRefund.setBankTrust(true);
                            doRevokeSinglePayRecord(payInfoForRefund);

                        } else if (AppCons.bankCardPayParam.isCheckboxOriRef()) {
                            logger.info("勾选退单笔退:银行退款成功");


                            // For checkbox refunds the bank's amount wins when it differs; for
                            // example, 50 requested and 48 returned refunds 48 through the payment
                            // service.
                            BigDecimal refundFee = Calculate.create(AppCons.bankCardPayParam.getPayFee()).bd();
                            BigDecimal resultFee = Calculate.create(tradeResultVO.getTxnAmt()).bd();

                            if(MathUtil.eq(refundFee, resultFee)){
                                logger.info("勾选退单笔退:银行退款成功，金额与提交的金额相同");
                            }else{
                                logger.error("勾选退单笔退:银行退款返回的金额{}，与提交的 {} 不一致，将使用银行返回的金额提交给核心包进行退款", tradeResultVO.getTxnAmt(), AppCons.bankCardPayParam.getPayFee());
                                refundFee = resultFee;
                            }

                            OrderPayVO payInfoForRefund = AppCons.bankCardPayParam.getPayInfoForRefund();
                            payInfoForRefund.setBankTrust(true);
                            doCheckRefSinglePayRefund(payInfoForRefund, new BankPayResponse().parse(refundFee, tradeResultVO));
                        }

                    } else {  // 支付订单
                        logger.info("支付或者退款:即将进行支付、保存");

                        getBocViewmodel().doPay(isPay, vo, tradeResultVO);
                    }

                } else {
                    callback.err(tradeResultVO.getRespDesc());
                    logger.error("交易失败,{}", tradeResultVO.getRespDesc());
                }
            });

        }

    }

    /**
     * Reads RespCode from the returned Intent. "00" is parsed and handled as a trade result. "X0",
     * ignoring case, and a missing Intent report unknown. Other codes report err with
     * whichOne(respDesc, the fallback text). When the Intent carries no extras, no callback method
     * is called.
     */
    public void checkBocCardPayResult(boolean isPay, OrderVO vo, int requestCode, int resultCode, Intent data, BankPayResultCallback callback) {
        saveBankResponseLog("返回本应用requestCode=" + requestCode + "，resultCode=" + resultCode + "，结果=", data);
        if (data != null) {  // 结果
            Bundle extras = data.getExtras();
            if (extras != null) {
                saveBankLog(extras);

                String respCode = extras.getString("RespCode");
                String respDesc = extras.getString("RespDesc");
                logger.info("中行返回：RespCode={}，RespDesc={}", respCode, respDesc);

                if ("00".equals(respCode)) {
                    BocBankShijiTradeResultVO bocBankShijiTradeResultVO = new BocBankShijiTradeResultVO().parse(extras);
                    checkBocCardPayResult(isPay, vo, requestCode, bocBankShijiTradeResultVO, callback);
                } else if ("X0".equalsIgnoreCase(respCode)) {
                    logger.warn("中行外接支付：交易状态未知，需要查询");
                    callback.unknown(getStr(R.string.tran_result_unknown_status_bank));
                } else {
                    logger.warn("结果未知，请进行查询" + respDesc);
                    callback.err(whichOne(respDesc, "结果未知，请进行查询"));
                }
            }
        } else {
            logger.warn("中行外接支付：结果未知，需要查询");
            callback.unknown(getStr(R.string.tran_result_unknown_pda_abc_bank));
        }
    }

    /**
     * Serializes every extra to a JSON string before logging, so values of any type can be logged.
     */
    private void saveBankLog(Bundle extras) {
        if (extras == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();

        for (String key : extras.keySet()) {
            map.put(key, GsonUtil.toStr(extras.get(key)));
        }

        logger.info("中行返回：{}", GsonUtil.toStr(map));
    }

    private void removeLatestTrade() {
        SPUtils.getBankPay().remove("bocLatestPayTradeNo");
    }

    // 每次重新创建中行刷卡支付的 ViewModel
    private PdaBocBankPayViewModel getBocViewmodel() {
        // The old instance is reset before it is dropped, so each bank payment works on a new view
        // model.
        if (bocViewmodelForBankCard != null) {
            bocViewmodelForBankCard.reset();
            bocViewmodelForBankCard = null;
        }
        bocViewmodelForBankCard = new PdaBocBankPayViewModel(BaseApp.getInstance());
        return bocViewmodelForBankCard;
    }

    /**
     * Prints only on cashier devices with a non-empty receipt; otherwise it reports success at
     * once. After printing, the callback runs two seconds later with the printer's own success
     * flag.
     */
    private void prtBankReceipt(final String receiptStr, SimpleCallback callback) {

        if (!BaseApp.getInstance().isCashier() || TextUtils.isEmpty(receiptStr)) {
            callback.call(true, "无需打印");
            return;
        }

        SZPrinter.printStr(receiptStr, (success, msg) -> {
            Single.just(1)
                    .delay(2, TimeUnit.SECONDS)
                    .compose(RxUtils.schedulersTransformerSingle())
                    .compose(RxUtils.exceptionTransformerSingle())
                    .subscribe(o -> callback.call(success, msg));

        });
    }

    /**
     * 银行返回结果后，找到对应的原单支付记录并进行勾选退单笔退款
     *
     * @param payVO           要退款的支付记录
     * @param bankPayResponse 银行返回的结果
     */
    public void doCheckRefSinglePayRefund(OrderPayVO payVO, BankPayResponse bankPayResponse) {

        OrderVO curOrder = getOrderVo();
        if (curOrder != null) {
            if ("S".equalsIgnoreCase(curOrder.getStatus())) {
                logger.error("订单已经完成，终止勾选退单笔原路退");
                return;
            }
        }

        logger.info("勾选退单笔退:开始提交核心包进行原路退");
        AppCons.bankCardPayParam = null;

        if (payVO == null) {
            logger.warn("勾选退单笔退:要退款的记录不存在");
            return;
        }

        for (OriPaidItemViewModel item : listPayRecordByOriOrder) {
            if (item == null) {
                continue;
            }

            if (item.eq(payVO)) {
                doCheckRefSinglePayRefund(item, bankPayResponse.getDealFee(), bankPayResponse);
                break;
            }
        }
    }

    /**
     * 勾选退单笔退款，无外接银行返回结果
     *
     * @param model 对应的支付记录item vm
     */
    public void doCheckRefSinglePayRefund(OriPaidItemViewModel model, BigDecimal fee) {
        doCheckRefSinglePayRefund(model, fee, null);
    }

    /**
     * 执行原路退逻辑
     *
     * @param outerBankPayResponse 外接银行返回的结果，可为空
     * @param model                支付记录item vm
     */
    public void doCheckRefSinglePayRefund(OriPaidItemViewModel model, BigDecimal fee, BankPayResponse outerBankPayResponse) {

        if (model == null) {
            return;
        }

        OrderPayVO payInfo = model.getVo().getPayVO();
        if (payInfo == null) {
            return;
        }

        logger.info("即将发起勾选退单笔退款，方式{}，金额{}", payInfo.getPayName(), Formatter.bdNoZero(fee));

        // 现金退款时打开钱箱
        if (BaseApp.getInstance().isCashier()) {
            if ("01".equals(payInfo.getPayCode())) {

                CashDrawerBase.getCashDrawer().openDrawer()
                        .subscribe((call) -> {
                        }, (throwable) -> {
                            logger.error("开钱箱异常3", throwable);
                        });

            }
        }

        // Stays set on the hand-off path below; it is cleared only when a later call of this
        // method reaches its subscriber.
        disablePaymentAndBtn.set(true);

        if (APPConstance.isBankPosPay(payInfo.getPayCode())) {

            if (BaseApp.getInstance().isPda()
                    || "SK".equals(payInfo.getChanCode())) {

                if (outerBankPayResponse != null) {
                    Messenger.getDefault().send(true, "BANK_PAY_LOADING");
                    logger.info("中行刷卡退，是已经返回结果，开始提交核心包");
                } else if (APPConstance.isBocBankPosPay(payInfo.getPayCode())) {
                    // 中行刷卡退款，需要让外面处理
                    logger.info("中行刷卡退，需要让外面处理退款");
                    AppCons.bankCardPayParam = BankCardPayParam.builder()
                            .actionType(BankCardPayParam.ActionType.CHECKBOX_ORI_SINGLE_REFUND)
                            .payInfoForRefund(payInfo)
                            .paycode(payInfo.getPayCode())
                            .payFee(Formatter.bdNoZero(fee))
                            .oriPayFee(Formatter.bdNoZero(payInfo.getActualFee()))
                            .orderNo(payInfo.getOrderNo())
                            .build();
                    Messenger.getDefault().sendNoMsg("USE_HARDWARE_BANK_CARD_PAY");
                    return;
                }

            }

        }


        loading.set(true);
        model.startLoading();

        addSubscribe(Observable.create((ObservableOnSubscribe<RefResult>) emitter -> {
                    RefResult refResult = null;
                    if (fee == null) {
                        // Without a fee the payment service refunds the whole original payment;
                        // with one, only that amount.
                        refResult = Services.getInstance().getPayService().originRefund(getOrderVo(), payInfo);
                    } else {
                        refResult = Services.getInstance().getPayService().originRefund(getOrderVo(), payInfo, fee);
                    }

                    if (refResult == null) {
                        // A null service result becomes a failure with an unknown-result message,
                        // so the subscriber always has a status to check.
                        refResult = RefResult.builder()
                                .setStatus("F")
                                .setMsg("未知结果").build();
                    }

                    emitter.onNext(refResult);
                    emitter.onComplete();

                })
                        .delay(1, TimeUnit.SECONDS)
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe((result) -> {

                            // The bank loading overlay is cleared on every path, including refunds
                            // that never showed it.
                            Messenger.getDefault().send(false, "BANK_PAY_LOADING");

                            model.stopLoading();
                            disablePaymentAndBtn.set(false);
                            loading.set(false);

                            logger.info("勾选退单笔退款结果：{}", GsonUtil.toStr(result));

                            RevokeResultVo revokeResultVo = new RevokeResultVo();
                            if (result.isSuccess()) {

                                // Any successful single refund hides the one-click full refund
                                // button.
                                showOriRefAllBtn.set(false);

                                saveBankPayInfoForOriRef(result, outerBankPayResponse);

                                addOriRefFee(model, result);

                                OrderVO orderVO = result.getOrderVO();
                                setOrderVo(orderVO);
                                coverPaymentDiscOrder.set(Randoms.getRandomNum(20));

                                setPaidInfo(orderVO);
                                countPaidRecord(orderVO);

                                BaseApp.getInstance().orderSinglePaid(orderVO);

                                revokeResultVo.setActualFee(result.getRefundFee());
                                revokeResultVo.setStatus(SZConstance.PAY_RESULT_STATUS.SUC);
                                revokeResultVo.setTitle(getStr(R.string.refund_succeed));
                                revokeResultVo.setMsg(Formatter.formatFeeWithRmb(revokeResultVo.getActualFee()));

                                // After a successful refund the order is checked for completion:
                                // if it finished, orderDeal receives the saved result, otherwise
                                // gotResult gets this refund's outcome.
                                checkOrderNeedPay(orderDone -> {
                                    if (orderDone != null) {
                                        if (oriItemRefListener != null) {
                                            oriItemRefListener.orderDeal(orderDone);
                                        }
                                    } else {
                                        if (oriItemRefListener != null) {
                                            oriItemRefListener.gotResult(revokeResultVo);
                                        }
                                    }
                                });

                            } else {

                                // A result that is neither failed nor waiting leaves the status
                                // unset, but the listener is still called.
                                if (result.isFailed()) {
                                    model.refundErr(getStr(R.string.refund_failed) + getStr(R.string.colon_cn) + result.getMsg());

                                    revokeResultVo.setStatus(SZConstance.PAY_RESULT_STATUS.ERR);
                                    revokeResultVo.setMsg(result.getMsg());
                                    revokeResultVo.setTitle(getStr(R.string.refund_failed));

                                } else if (result.isWaiting()) {
                                    model.refundErr(getStr(R.string.refund_unknown) + getStr(R.string.colon_cn) + result.getMsg());

                                    revokeResultVo.setStatus(SZConstance.PAY_RESULT_STATUS.UNKNOWN);
                                    revokeResultVo.setMsg(result.getMsg());
                                    revokeResultVo.setTitle(getStr(R.string.refund_unknown));
                                }

                                model.notifyChange();

                                if (oriItemRefListener != null) {
                                    oriItemRefListener.gotResult(revokeResultVo);
                                }
                            }
                        }, (throwable) -> {

                            Messenger.getDefault().send(false, "BANK_PAY_LOADING");

                            model.stopLoading();
                            logger.error("勾选退单笔退款异常", throwable);

                            disablePaymentAndBtn.set(false);
                            loading.set(false);

                            // Errors are reported with the record's full actual fee and a retry
                            // message.
                            RevokeResultVo revokeResultVo = new RevokeResultVo();
                            revokeResultVo.setActualFee(payInfo.getActualFee());
                            revokeResultVo.setTitle(getStr(R.string.revoke_unknown));
                            revokeResultVo.setStatus(SZConstance.PAY_RESULT_STATUS.ERR);
                            revokeResultVo.setMsg(getStr(R.string.got_failed_retry));

                            if (oriItemRefListener != null) {
                                oriItemRefListener.gotResult(revokeResultVo);
                            }
                        }));
    }

    /**
     * Holds a single listener; doOriRefundItem replaces it at each step of a full refund.
     */
    private OriItemRefListener oriItemRefListener;

    public void setOriItemRefListener(OriItemRefListener oriItemRefListener) {
        this.oriItemRefListener = oriItemRefListener;
    }

    /**
     * Starts refunding the original rows from index 0. It refuses while loading and skips orders
     * already marked "S".
     */
    public void doOriRefundAll(ValueCallback<PayResultVO> onOrderDeal) {

        if (loading.get()) {
            autoTipForView(getStr(R.string.tip_hold_on));
            return;
        }

        // 订单已完成则不再处理
        OrderVO curOrder = getOrderVo();
        if (curOrder != null) {
            if ("S".equalsIgnoreCase(curOrder.getStatus())) {
                logger.warn("订单已经完成，跳过勾选退一键全退");
                return;
            }
        }

        doOriRefundItem(0, onOrderDeal);
    }

    /**
     * Refunds rows one at a time. The listener set for each row continues at index + 1 on every
     * result, success or failure. Null and non-refundable rows are skipped. For example, with
     * three rows where row 1 is not refundable, rows 0 and 2 are refunded and the end check runs.
     * An orderDeal result is passed to the caller without going to the next row.
     */
    private void doOriRefundItem(int index, ValueCallback<PayResultVO> onOrderDeal) {
        if (listPayRecordByOriOrder.size() > index) {
            OriPaidItemViewModel item = listPayRecordByOriOrder.get(index);
            if (item == null) {
                doOriRefundItem(index + 1, onOrderDeal);
                return;
            }

            if (item.itemRefundable()) {
                setOriItemRefListener(new OriItemRefListener() {
                    @Override
                    public void gotResult(RevokeResultVo revokeResultVo) {
                        doOriRefundItem(index + 1, onOrderDeal);
                    }

                    @Override
                    public void orderDeal(PayResultVO orderDone) {
                        if (onOrderDeal != null) {
                            onOrderDeal.onReceiveValue(orderDone);
                        }
                    }
                });

                doCheckRefSinglePayRefund(item, item.getRefundableFee());
            } else {
                doOriRefundItem(index + 1, onOrderDeal);
            }
        } else {
            // Past the last row, loading is cleared and the order is checked so that a fully
            // refunded order gets saved.
            loading.set(false);

            checkOrderNeedPay(onOrderDeal);
        }
    }

    /**
     * Needs a non-null current order. With nothing left to pay, the order is saved through the
     * regular order service, and a done result with an empty RefReq and the order is built. Save
     * failures show a tip, and errors are only logged without a callback. Otherwise the app is
     * told of the payment and the callback gets null.
     */
    public void checkOrderNeedPay(ValueCallback<PayResultVO> callback) {
        if (MathUtil.ltEq(getOrderVo().getNeedPay().abs(), BigDecimal.ZERO)) {  // 已全部退完
            logger.debug("--------------------");
            logger.info("勾选退整单已交易完成，准备保存订单");
            logger.debug("--------------------");
            addSubscribe(Observable.create((ObservableOnSubscribe<PayResultVO>) emitter -> {
                SaveOrderResultVO saveOrderResultVO = Services.getInstance().getOrderService().saveOrder(getOrderVo());
                PayResultVO payResultVO = new PayResultVO();
                payResultVO.setOrderDone(true);
                payResultVO.setSaveOrderResult(saveOrderResultVO);
                payResultVO.setRefReq(new RefReq());
                payResultVO.setRefResult(RefResult.builder().setOrderVO(getOrderVo()).build());

                BaseApp.getInstance().orderSinglePaid(getOrderVo());

                emitter.onNext(payResultVO);
                emitter.onComplete();
            }).compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe((result) -> {
                        if (!result.getSaveOrderResult().isResult()) {
                            autoTipForView(result.getMsg(), APPConstance.NoticeIcon.ERR);
                        }

                        if (callback != null) {
                            callback.onReceiveValue(result);
                        }
                    }, (err) -> {
                        logger.error("勾选退整单已交易完成，保存订单异常", err);
                    }));

            // This log is written right away, before the asynchronous save above has finished.
            try {
                LogVO logVO = new LogVO();
                logVO.setType("PMF");
                logVO.setOrderNo(getOrderVo().getOrderNo());
                logVO.setOrderPayList(getOrderVo().getPayList());
                saveLog(logVO);
            } catch (Exception e) {
                // do nothing
            }

        } else {
            BaseApp.getInstance().orderSinglePaid(getOrderVo());

            if (callback != null) {
                callback.onReceiveValue(null);
            }
        }
    }

    /**
     * 点击item的原单退款
     *
     * @param model 支付记录item vm
     */
    public void oriItemRefund(OriPaidItemViewModel model) {

        uc.hideSoftInput.call();

        if (loading.get()) {
            autoTipForView(getStr(R.string.tip_hold_on));
            return;
        }

        // 订单已完成则不再处理
        OrderVO curOrder = getOrderVo();
        if (curOrder != null) {
            if ("S".equalsIgnoreCase(curOrder.getStatus())) {
                logger.warn("订单已经完成，跳过勾选退单笔退款");
                return;
            }
        }

        if (model == null) {
            return;
        }

        if (model.getVo() == null) {
            return;
        }

        Messenger.getDefault().send(model, "CHECK_REF_ORI_ITEM_REFUND");
    }

    private void removePaidRecord(OrderPayVO payVO) {
        if (payVO == null) {
            return;
        }

        try {
            for (PayAndRefundItemViewModel model : listPayRecord) {
                if (model == null) {
                    return;
                }

                if (model.eq(payVO)) {
                    listPayRecord.remove(model);
                    break;
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * 执行单笔撤销逻辑
     *
     * @param model 支付记录item vm
     */
    public void revokePay(PayAndRefundItemViewModel model) {

        uc.hideSoftInput.call();

        if (loading.get()) {
            autoTipForView(getStr(R.string.tip_hold_on));
            return;
        }

        // 订单已完成则不再处理
        OrderVO curOrder = getOrderVo();
        if (curOrder != null) {
            if ("S".equalsIgnoreCase(curOrder.getStatus())) {
                logger.error("订单已经完成，跳过单笔撤销");
                autoTipForView(getStr(R.string.tip_order_deal));
                return;
            }
        }

        if (model == null) {
            return;
        }

        OrderPayVO payVO = model.getVo();
        if (payVO == null) {
            return;
        }

        if (APPConstance.isBocBankPosPay(payVO.getPayCode())) {

            if (BaseApp.getInstance().isPda()
                    || "SK".equals(payVO.getChanCode())) {
                // 中行刷卡撤销，需要让外面处理
                AppCons.bankCardPayParam = BankCardPayParam.builder()
                        .actionType(BankCardPayParam.ActionType.REVOKE_SINGLE_PAY)
                        .payInfoForRefund(payVO)
                        .paycode(payVO.getPayCode())
                        .payFee(Formatter.bdNoZero(payVO.getActualFee()))
                        .oriPayFee(Formatter.bdNoZero(payVO.getActualFee()))
                        .orderNo(payVO.getOrderNo())
                        .build();
                Messenger.getDefault().sendNoMsg("USE_HARDWARE_BANK_CARD_PAY");
                return;
            }
        }

        doRevokeSinglePayRecord(model);
    }

    // 单笔撤销
    private void doRevokeSinglePayRecord(OrderPayVO payVO) {


        // 订单已完成则不再处理
        OrderVO curOrder = getOrderVo();
        if (curOrder != null) {
            if ("S".equalsIgnoreCase(curOrder.getStatus())) {
                logger.error("订单已经完成，终止单笔撤销");
                return;
            }
        }

        logger.info("单笔撤销:开始提交核心包撤销");
        AppCons.bankCardPayParam = null;

        if (payVO == null) {
            logger.warn("单笔撤销:要撤消的记录不存在");
            return;
        }

        for (PayAndRefundItemViewModel vm : listPayRecord) {
            if (vm == null) {
                continue;
            }

            if (vm.eq(payVO)) {  // 找到对应的撤销按钮
                doRevokeSinglePayRecord(vm);
                break;
            }
        }
    }

    /**
     * 执行单笔撤销逻辑
     *
     * @param model 支付记录item vm
     */
    private void doRevokeSinglePayRecord(PayAndRefundItemViewModel model) {

        if (model == null) {
            return;
        }

        OrderPayVO payInfo = model.getVo();
        if (payInfo == null) {
            return;
        }

        logger.info("即将发起支付时单笔撤销，方式{}，金额{}", payInfo.getPayName(), Formatter.bdNoZero(payInfo.getActualFee()));


        disablePaymentAndBtn.set(true);

        loading.set(true);
        model.setRevokeStartLoading();

        addSubscribe(Observable.create((ObservableOnSubscribe<RefResult>) emitter -> {

                    // A null service result becomes a failure with an unknown-result message,
                    // matching the refund path.
                    RefResult refResult = Services.getInstance().getPayService().originRefund(getOrderVo(), payInfo);

                    if (refResult == null) {
                        refResult = RefResult.builder()
                                .setStatus("F")
                                .setMsg("未知结果").build();
                    }

                    emitter.onNext(refResult);
                    emitter.onComplete();

                })
                        .delay(1, TimeUnit.SECONDS)
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe((result) -> {

                            disablePaymentAndBtn.set(false);
                            loading.set(false);
                            model.setRevokeStopLoading();

                            logger.info("单笔撤销结果：{}", GsonUtil.toStr(result));

                            RevokeResultVo revokeResultVo = new RevokeResultVo();
                            revokeResultVo.setActualFee(payInfo.getActualFee());

                            if (result.isSuccess()) {

                                OrderVO orderVO = result.getOrderVO();
                                setOrderVo(orderVO);
                                coverPaymentDiscOrder.set(Randoms.getRandomNum(20));

                                setPaidInfo(orderVO);
                                countPaidRecord(orderVO);

                                BaseApp.getInstance().orderSinglePaid(orderVO);

                                // With no payments left, back-to-sale is enabled here, even when
                                // forceDisableBackToSale kept countPaidRecord from doing it.
                                if (Lists.isEmpty(orderVO.getPayList())) {
                                    backToSaleEnable.set(true);
                                    backToSaleEnable.notifyChange();
                                }

                                setWholeDiscEnable(orderVO);

                                revokeResultVo.setStatus(SZConstance.PAY_RESULT_STATUS.SUC);
                                revokeResultVo.setTitle(getStr(R.string.revoke_suc));
                                revokeResultVo.setMsg(Formatter.formatFeeWithRmb(revokeResultVo.getActualFee()));
                                // In assisted self-service mode the updated order is stored as the
                                // self-service order before that screen is told to refresh.
                                if (isAssSecSelfMode()) {
                                    if (orderVO != null) {  // 更新当前自助订单
                                        AppCons.selfOrder = orderVO;
                                    }
                                    Messenger.getDefault().sendNoMsg("SELF_NOTIFY_ORDER");
                                }

                            } else if (result.isFailed()) {
                                revokeResultVo.setStatus(SZConstance.PAY_RESULT_STATUS.ERR);
                                revokeResultVo.setMsg(result.getMsg());
                                revokeResultVo.setTitle(getStr(R.string.revoke_err));

                            } else if (result.isWaiting()) {
                                // A waiting result is reported with the error status and the
                                // unknown-revoke title.
                                revokeResultVo.setStatus(SZConstance.PAY_RESULT_STATUS.ERR);
                                revokeResultVo.setMsg(result.getMsg());
                                revokeResultVo.setTitle(getStr(R.string.revoke_unknown));
                            }


                            Messenger.getDefault().send(revokeResultVo, "REVOKE_RESULT_SINGLE");

                        }, (throwable) -> {

                            disablePaymentAndBtn.set(false);
                            loading.set(false);

                            RevokeResultVo revokeResultVo = new RevokeResultVo();
                            revokeResultVo.setActualFee(payInfo.getActualFee());
                            revokeResultVo.setTitle(getStr(R.string.revoke_unknown));
                            revokeResultVo.setStatus(SZConstance.PAY_RESULT_STATUS.ERR);
                            revokeResultVo.setMsg("单笔撤销异常，请重试");

                            Messenger.getDefault().send(revokeResultVo, "REVOKE_RESULT_SINGLE");

                            model.setRevokeStopLoading();
                            logger.error("单笔撤销异常", throwable);
                        }));
    }
}
