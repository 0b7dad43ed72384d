/*
 * Shows a full-screen dialog that loads a member's stored-value recharge schemes from the CRM
 * service, lets the cashier pick one or key in a custom amount, optionally resolves a guide
 * (saler) code, and then builds an order and opens a PaymentDialog for it. The constructor
 * inflates the binding and calls initView, which wires the guide input. It then calls
 * initListener, which redraws the gift description whenever focusPlan changes, and getPlanList,
 * which fills listCenter. Checkout runs sureOnClickCommand → checkOrder → showCheckout → payment
 * callback → checkPaidResult, which leads either to showOrderDeal or to a retry dialog whose retry
 * calls doSaveOrder and so returns to checkPaidResult. The shared loading flag blocks a second
 * checkout while one is open, and the custom-amount entry is kept last in listCenter so that
 * setInputFee can reach it.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.ValueCallback;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.data.vo.SystemVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.PresentVo;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeSchemeResultVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeSchemeVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketVo;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.VoConvert;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogRechargeSzBinding;
import com.zaldarel.szpos.tool.databinding.ItemRechargeDescTxtSzBinding;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.viewmodel.recharge.RechargePlanItemViewModel;
import com.zaldarel.szpos.vo.core.CartPluVO;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RechargeSzDialog extends BaseDialog {

    /**
     * True while the scheme list is loading and while a payment dialog is open; showCheckout
     * returns early while it is set, so a double tap cannot open two checkouts.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Set when the scheme list ends up empty or the load fails, so the layout can show a
     * placeholder instead of the grid.
     */
    public ObservableBoolean showHolder = new ObservableBoolean(false);
    /**
     * Tracks whether lyDesc has any gift rows; the focusPlan listener recomputes it after
     * rebuilding the rows.
     */
    public ObservableBoolean hideDesc = new ObservableBoolean(true);
    public ObservableField<String> errMsg = new ObservableField<>();
    /**
     * Holds the scheme being recharged: either a listed item's scheme or planInput once a custom
     * amount is confirmed. Every change re-renders the gift description through the callback added
     * in initListener.
     */
    public ObservableField<RechargeSchemeVO> focusPlan = new ObservableField<>();
    /**
     * Read once from config at construction; it gates the guide UI in initView, the lookup in
     * queryGuider and the extra guide product line in checkOrder.
     */
    public ObservableBoolean showGuider = new ObservableBoolean(SPUtils.getConfigInstance().getBoolean("IS_GUIDER_ENABLE"));
    public ObservableBoolean guiderErr = new ObservableBoolean(false);
    /**
     * The guide code that queryGuider looks up and the keypad enter handler compares against
     * focusSeller.
     */
    public ObservableField<String> guiderInputValue = new ObservableField<>();
    /**
     * The resolved guide. queryGuider clears it first and sets it again only when the lookup finds
     * an existing, active saler, so a stale guide never survives an input change.
     */
    public ObservableField<SalerVO> focusSeller = new ObservableField<>();
    /**
     * One reused scheme object for custom amounts; sureOnClickCommand recognises the custom case
     * by reference identity (planInput == selected), not by content.
     */
    private final RechargeSchemeVO planInput = new RechargeSchemeVO();
    public VipVO vipVO;

    public final ObservableList<RechargePlanItemViewModel> listCenter = new ObservableArrayList<>();
    /**
     * oddPos is true for even positions, so rows 0, 2, 4 get it and rows 1, 3 do not, which gives
     * alternating row styles.
     */
    public final ItemBinding<RechargePlanItemViewModel> itemBindingCenter = ItemBinding.of((itemBinding, position, itemViewModel) -> {
        itemBinding.bindExtra(BR.oddPos, position % 2 == 0);
        itemBinding.set(BR.item, R.layout.item_recharge_plan_sz);
    });
    /**
     * Clears any earlier custom amount, then sets focusPlan to null before the clicked scheme.
     * ObservableField only notifies when the value differs, so the null step makes re-clicking the
     * same item still redraw the description.
     */
    private final ValueCallback itemClickCallback = (ValueCallback<RechargePlanItemViewModel>) t -> {
        planInput.setRechargeAmount(null);
        focusPlan.set(null);
        focusPlan.set(t.item.get());

        // Each item receives the clicked view model through onSelected, so the items can update
        // their state from a single click.
        for (RechargePlanItemViewModel itemViewModel : listCenter) {
            itemViewModel.onSelected(t);
        }

        // The input flag marks the custom-amount entry that getPlanList appends. For that entry a
        // number pad is shown, and focusPlan only points at planInput after a valid amount is
        // confirmed.
        if (t.input.get()) {
            final NumInputDialog numInputDialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(NumInputDialog dialog, String res) {
                    // The typed text is converted with scale 2. The pad stays open unless the
                    // value passes the check against zero, so zero or negative input is not
                    // accepted.
                    BigDecimal input = Calculate.create(res).bd(2);
                    if (MathUtil.mt(input, BigDecimal.ZERO)) {
                        dialog.dismiss();
                        planInput.setRechargeAmount(input);
                        // Setting focusPlan fires the listener synchronously, and that listener
                        // calls setInputFee(null). setInputFee(input) therefore has to come after
                        // this line, or the typed amount would be wiped from the custom item.
                        focusPlan.set(planInput);
                        setInputFee(input);
                    }
                }

                @Override
                public void doCancel() {
                    // On cancel the custom item's displayed amount is cleared. focusPlan keeps
                    // whatever it held, which for the custom entry is null after the click handler
                    // ran.
                    setInputFee(null);
                }
            });
            numInputDialog.inputFee(false, getStr(R.string.tip_recharge_input_amount), getStr(R.string.tip_recharge_hint_amount));
            numInputDialog.show();
        }
    };

    private PaymentDialog paymentDialog;

    /**
     * The order of steps matters: the binding must exist before initView and initListener touch
     * its views, and getPlanList runs last because it clears b.lyDesc and fills listCenter. The
     * VIP is also sent to the secondary display; dismiss clears it again.
     */
    public RechargeSzDialog(Context context, VipVO vipVO, SalerVO vo) {
        super(context, R.style.FullScreenDialog);
        BaseApp.getSecDisplayService().sendVipSign(vipVO);
        this.vipVO = vipVO;
        b = DialogRechargeSzBinding.inflate(LayoutInflater.from(context));
        b.lyVipInfo.init(vipVO);
        b.setDialog(this);
        setContentView(b.getRoot());
        initView(vo);
        initListener();
        getPlanList();
    }

    public DialogRechargeSzBinding b;

    /**
     * Everything here runs only when guide entry is enabled. The grid switches to four columns to
     * make room, and the on-screen keypad types into editGuider.
     */
    private void initView(SalerVO vo) {
        if (showGuider.get()) {
            b.topCenter.setLayoutManager(new GridLayoutManager(getContext(), 4));

            b.numKeypad.hideBack();
            b.numKeypad.setEditText(b.editGuider);
            b.editGuider.addEnterCallback(() -> b.numKeypad.enter());
            // Losing focus pulls focus back to the guide field and re-runs the lookup, so a
            // half-typed code is checked before the cashier moves on.
            RxView.focusChanges(b.editGuider).subscribe(hasFocus -> {
                logger.debug("导购焦点变化");
                b.numKeypad.setEditText(b.editGuider);
                if (!hasFocus) {
                    focusView(b.editGuider);
                    queryGuider(null);
                }
            });
            // Looks up the guide one second after the last keystroke on the main thread; typing
            // "A0" then "A01" quickly triggers a single lookup for "A01".
            RxTextView.textChanges(b.editGuider).debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(charSequence -> queryGuider(null));

            b.numKeypad.setKeyListener(new NumKeyPadEnterView.KeyEnterAndBackListener() {
                @Override
                public void enter() {
                    // Enter with an empty code warns and refocuses. If the resolved guide's code
                    // differs from the typed text, it looks the guide up first and submits only on
                    // success. Example: focusSeller holds "A01" and the field shows "A01", so
                    // submission is immediate; if the field shows "A02", the lookup runs first.
                    if (showGuider.get()) {
                        if (TextUtils.isEmpty(guiderInputValue.get())) {
                            autoTip(b.editGuider.getHint().toString(), APPConstance.NoticeIcon.WARN);
                            focusView(b.editGuider);
                            return;
                        }
                        SalerVO salerTemp = focusSeller.get();
                        if (salerTemp == null || !guiderInputValue.get().equals(salerTemp.getSalerCode())) {
                            queryGuider((s, msg) -> sureOnClickCommand.execute());
                            return;
                        }
                    }
                    sureOnClickCommand.execute();
                }
            });

            // A guide passed to the constructor is taken as already resolved, so focusSeller is
            // set directly with no lookup.
            if (vo != null) {
                focusSeller.set(vo);
                guiderInputValue.set(vo.getSalerCode());
            }
        }
    }

    private void initListener() {
        // Rebuilds the gift rows from scratch on every focusPlan change. Clearing the rows and
        // hiding the section first means a null selection leaves nothing shown.
        focusPlan.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                b.lyDesc.removeAllViews();
                hideDesc.set(true);
                RechargeSchemeVO vo = focusPlan.get();
                if (vo == null) {
                    return;
                }

                // Any newly selected scheme clears the custom item's displayed amount; the
                // custom-confirm path restores it right after this callback returns.
                setInputFee(null);
                final List<PresentVo> presents = vo.getPresents();
                final List<String> lstDesc = new ArrayList<>();
                if (presents != null) {
                    for (PresentVo presentVo : presents) {
                        if (presentVo == null) {
                            continue;
                        }
                        // Each present type code adds one line of text, with values formatted
                        // without trailing zeros; a code not listed here adds no line.
                        switch (presentVo.getPresentType()) {
                            case "0":
                                lstDesc.add("赠送积分：" + Formatter.bdNoZero(presentVo.getPresentValue()) + "分");
                                break;
                            case "1":
                                lstDesc.add("赠送金额：" + Formatter.bdNoZero(presentVo.getPresentValue()) + "元");
                                break;
                            case "2":
                                lstDesc.add("赠送成长值：" + Formatter.bdNoZero(presentVo.getPresentValue()));
                                break;
                            case "3":
                                // Coupons are joined as code-name x count with a full-width comma,
                                // and the trailing comma is stripped. Two tickets give
                                // "C1-Ax1，C2-Bx2". An empty ticket list adds no line at all.
                                StringBuilder sbTicket = new StringBuilder();
                                final List<TicketVo> ticketList = presentVo.getTicketList();
                                if (Lists.isNotEmpty(ticketList)) {
                                    for (TicketVo ticketVo : ticketList) {
                                        sbTicket.append(ticketVo.getTicketCode())
                                                .append("-").append(ticketVo.getTicketName()).append("x")
                                                .append(ticketVo.getCount()).append("，");
                                    }
                                }
                                if (sbTicket.length() > 0) {
                                    String txtTicket = sbTicket.toString();
                                    if (txtTicket.endsWith("，")) {
                                        txtTicket = txtTicket.substring(0, txtTicket.length() - 1);
                                    }
                                    lstDesc.add("赠送优惠券：" + txtTicket);
                                }
                                break;
                            case "4":
                                lstDesc.add("赠送会员：" + getGiftName(presentVo));
                                break;
                            case "5":
                                lstDesc.add("赠送礼品卡：" + getGiftName(presentVo) + Formatter.bdNoZero(presentVo.getPresentValue()));
                                break;
                            case "6":
                                lstDesc.add("返现：" + Formatter.bdNoZero(presentVo.getPresentValue()) + "元");
                                break;
                            case "7":
                                lstDesc.add("赠送套餐：" + getGiftName(presentVo) + Formatter.bdNoZero(presentVo.getPresentValue()));
                                break;
                            case "8":
                                lstDesc.add("赠送卡金额：" + Formatter.bdNoZero(presentVo.getPresentValue()) + "元");
                                break;
                            case "9":
                                lstDesc.add("赠送礼品：" + getGiftName(presentVo) + Formatter.bdNoZero(presentVo.getPresentValue()));
                                break;
                            case "10":
                                // A missing lottery count is shown as "-" rather than "null".
                                lstDesc.add("赠送抽奖：" + (presentVo.getLotteryCount() == null ? "-" : presentVo.getLotteryCount()) + "次");
                                break;
                        }
                    }
                }
                for (String desc : lstDesc) {
                    if (TextUtils.isEmpty(desc)) {
                        continue;
                    }
                    ItemRechargeDescTxtSzBinding binding = ItemRechargeDescTxtSzBinding.inflate(LayoutInflater.from(getContext()));
                    binding.setTxt(desc);
                    b.lyDesc.addView(binding.getRoot());
                }
                hideDesc.set(b.lyDesc.getChildCount() == 0);
            }
        });
    }

    /**
     * Returns an empty string when the present or its name is null, so the concatenated text never
     * contains "null".
     */
    private String getGiftName(PresentVo vo) {
        return (vo == null || vo.getPresetName() == null) ? "" : vo.getPresetName();
    }

    /**
     * Resets the description and error state, then runs the CRM query inside an Observable
     * composed with the app's scheduler and exception transformers. The subscription is handed to
     * addTask.
     */
    private void getPlanList() {
        b.lyDesc.removeAllViews();
        loading.set(true);
        showHolder.set(false);
        errMsg.set(null);
        addTask(io.reactivex.rxjava3.core.Observable.create((ObservableOnSubscribe<CrmRes<RechargeSchemeResultVO>>) emitter -> {
            emitter.onNext(Services.getInstance().getCrmService().queryRechargeSchemeList(vipVO));
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(res -> {
            // The list is cleared only when a result arrives, so the old items stay visible while
            // the request runs.
            listCenter.clear();
            if (res.isSuccess()) {
                RechargeSchemeResultVO vo = res.getData();
                final List<RechargeSchemeVO> schemeList = vo.getSchemeList();
                if (schemeList != null) {
                    for (RechargeSchemeVO scheme : schemeList) {
                        listCenter.add(new RechargePlanItemViewModel(scheme, itemClickCallback));
                    }
                }
                // The custom-amount entry is appended after all schemes and has no scheme of its
                // own; setInputFee depends on it being last.
                if (vo.isCustomAmount()) {
                    RechargePlanItemViewModel planItemViewModel = new RechargePlanItemViewModel(null, itemClickCallback);
                    planItemViewModel.input.set(true);
                    listCenter.add(planItemViewModel);
                }
            } else {
                // A non-success response shows the server message, and the list stays empty, which
                // triggers the placeholder below.
                autoTip(res.getMsg());
            }
            if (listCenter.isEmpty()) {
                showHolder.set(true);
            }
            loading.set(false);
        }, e -> {
            logger.error("获取储值方案异常", e);
            // On an exception, the placeholder shows a fixed prefix plus the message that
            // ExceptionHandle derives from the error.
            errMsg.set("获取储值方案失败\n" + ExceptionHandle.handleException(e).message);
            showHolder.set(true);
            loading.set(false);
        }));
    }

    /**
     * Writes the amount shown on the last list item, which is the custom-amount entry when the CRM
     * allows custom amounts. Any exception here is swallowed.
     */
    private void setInputFee(BigDecimal res) {
        try {
            if (!listCenter.isEmpty()) {
                listCenter.get(listCenter.size() - 1).setInputFee(res);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Submits only with a selection. For a custom amount, planInput's amount must also pass the
     * check against zero; otherwise it tips and returns. It then builds the order with no explicit
     * amount.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        final RechargeSchemeVO selected = focusPlan.get();
        if (selected == null) {
            autoTip(getStr(R.string.tip_select_recharge_plan));
            return;
        }
        if (planInput == selected && !MathUtil.mt(planInput.getRechargeAmount(), BigDecimal.ZERO)) {
            autoTip(getStr(R.string.dialog_pay_price_hint));
            return;
        }
        if (showGuider.get()) {
            SalerVO curGuiderTemp = focusSeller.get();
        }
        checkOrder(null);
    });

    public BindingCommand closeOnClickCommand = new BindingCommand<>(this::dismiss);

    /**
     * Builds a fresh stored-value order. With amountInput null, the transaction type is "T" and
     * the total comes from the selected scheme; with an amount, the type is "R" and that amount is
     * used. showResultDialogRetry later branches on this type.
     */
    private void checkOrder(BigDecimal amountInput) {
        final RechargeSchemeVO selected = focusPlan.get();
        if (selected == null) {
            autoTip(getStr(R.string.tip_select_recharge_plan), APPConstance.NoticeIcon.WARN);
            return;
        }
        final SystemVO systemVO = Services.getInstance().getSystemService().getSystemVO();
        final OrderVO currentOrder = new OrderVO();
        currentOrder.setOrderNo(AppLife.getInstance().getOrderNo());
        currentOrder.setSalType("SAL");
        currentOrder.setTransType(amountInput == null ? "T" : "R");
        currentOrder.setOrderType("100");// 储值
        currentOrder.setExist(true);
        currentOrder.setOrgCode(AppLife.getInstance().getOrgCode());
        currentOrder.setPosNo(AppLife.getInstance().getPosNo());
        currentOrder.setErpPosNo(systemVO.getValue("erp.pos.no"));
        final CasherVO cashierVO = SPUtils.getCasherVO(logger);
        if (cashierVO != null) {
            currentOrder.setCasherId(cashierVO.getCasherId());
            currentOrder.setCasherCode(cashierVO.getCasherCode());
            currentOrder.setCasherName(cashierVO.getCasherName());
        }
        // The VIP is deep-copied through Gson, so later changes to the order's VIP do not reach
        // this dialog's vipVO.
        currentOrder.setVipVO(getVipCopy());
        currentOrder.setPoint(BigDecimal.ZERO);

        currentOrder.setStatus(null);
        currentOrder.setWjfStatus(null);
        currentOrder.setWztStatus(null);

        currentOrder.setRePrint(false);
        currentOrder.setVasCode(null);
        currentOrder.setVasCodeName(null);
        currentOrder.setWorkNo(null);
        currentOrder.setMsg(null);
        currentOrder.setSaleTime(new Date());
        currentOrder.setBillDate(null);

        // 计算总金额
        if (amountInput != null) {
            currentOrder.setTotalFee(Formatter.configFeeBD(amountInput));
        } else {
            currentOrder.setTotalFee(Formatter.configFeeBD(selected.getRechargeAmount()));
        }
        currentOrder.setActualFee(currentOrder.getTotalFee());
        currentOrder.setDiscFee(BigDecimal.ZERO);

        BigDecimal needPay = currentOrder.getActualFee();
        currentOrder.setNeedPay(needPay);
        currentOrder.setFixeFee(needPay);
        currentOrder.setPayFee(BigDecimal.ZERO);
        currentOrder.setChgFee(BigDecimal.ZERO);

        // Both lists are cleared before use. When guide entry is on and a guide is resolved, a
        // single product line at the full needPay carries the guide's id and code, so the recharge
        // is credited to that guide.
        currentOrder.getPayList().clear();
        currentOrder.getProductList().clear();
        if (showGuider.get()) {
            SalerVO curGuiderTemp = focusSeller.get();
            if (curGuiderTemp != null) {
                final OrderPluSkuVO pluSkuVO = new OrderPluSkuVO();
                pluSkuVO.setPluName("会员储值导购");
                pluSkuVO.setSalerCode(curGuiderTemp.getSalerCode());
                pluSkuVO.setSalerId(curGuiderTemp.getSalerId());
                pluSkuVO.setLineNum(1);
                pluSkuVO.setPageNum(1);
                // The saler code is set a few lines above, so barcode and plu code both take the
                // guide's code here; reordering those setters would leave them null.
                pluSkuVO.setBarCode(pluSkuVO.getSalerCode());
                pluSkuVO.setPluCode(pluSkuVO.getSalerCode());
                pluSkuVO.setPrice(needPay);
                pluSkuVO.setSalePrice(needPay);
                pluSkuVO.setVipPrice(needPay);
                pluSkuVO.setTotalFee(needPay);
                pluSkuVO.setActualFee(needPay);
                pluSkuVO.setPluCnt(BigDecimal.ONE);
                pluSkuVO.setRoundFee(BigDecimal.ZERO);
                pluSkuVO.setDiscFee(BigDecimal.ZERO);
                pluSkuVO.setPluDiscFee(BigDecimal.ZERO);
                pluSkuVO.setPayDiscFee(BigDecimal.ZERO);

                pluSkuVO.setPluSalePrice(needPay);
                pluSkuVO.setPluActualFee(needPay);

                currentOrder.getProductList().add(pluSkuVO);
            }
        }

        showCheckout(currentOrder);
    }

    /**
     * The loading guard stops a second payment dialog from opening. Any earlier payment dialog is
     * closed first, and the dismiss listener clears loading again, so cancelling the payment
     * unblocks the next attempt.
     */
    private void showCheckout(OrderVO currentOrder) {
        if (loading.get()) {
            return;
        }
        loading.set(true);

        dismissDialog(paymentDialog);
        paymentDialog = new PaymentDialog(getContext(), currentOrder, getPayViewModel(), payResult -> {
            logger.info("储值：支付成功");
            loading.set(false);

            // Prefers the order returned by the payment result and falls back to the one built
            // here. The payment dialog closes only when the status is "S"; otherwise it stays open
            // while the save result is handled.
            OrderVO orderTemp = currentOrder;
            final OrderVO order = payResult.getOrder();
            if (order != null) {
                orderTemp = order;
            }
            if ("S".equals(orderTemp.getStatus())) {
                dismissDialog(paymentDialog);
            }
            checkPaidResult(payResult.getSaveOrderResult(), orderTemp);
        });
        paymentDialog.hideOrderDiscountBtn();
        paymentDialog.setOnDismissListener(dialog -> loading.set(false));
        paymentDialog.show();
    }

    /**
     * Routes the save result: null means an unknown failure with a generic error, a true result
     * opens the deal dialog, and a false result offers a retry. doSaveOrder reports back here, so
     * repeated failures keep offering retry.
     */
    private void checkPaidResult(SaveOrderResultVO vo, OrderVO order) {
        if (vo == null) {
            showResultDialog(false, getStr(R.string.error), getStr(R.string.got_err_call_staff));
            return;
        }
        if (vo.isResult()) {
            showOrderDeal(order);
        } else {
            showResultDialogRetry(false, getStr(R.string.tip_save_fail), vo.getMsg(), order);
        }
    }

    private void doCharge(OrderVO currentOrder) {

    }

    /**
     * Its onDismiss closes this whole dialog. A scanned barcode instead removes the listener
     * before dismissing, then broadcasts the code under ORDER_DONE_START_NEXT_WITH_CODE via
     * Messenger. The custom amount is cleared and the VIP panel refreshed after showing.
     */
    private void showOrderDeal(OrderVO currentOrder) {
        logger.info("准备弹出交易完成 hx储值");
        final PaidDealDialog payInfoDialog = new PaidDealDialog(getContext(), currentOrder);
        payInfoDialog.addListener(new PaidDealDialog.OnConfirmListener() {
            @Override
            public void onDismiss() {
                logger.debug("储值：即将关闭弹窗");
                dismiss();
            }

            @Override
            public void onScanCode(String barcode) {
                payInfoDialog.removeListenerAndDismiss();
                Messenger.getDefault().send(barcode, "ORDER_DONE_START_NEXT_WITH_CODE");
            }
        });
        payInfoDialog.show();
        setInputFee(null);
        b.lyVipInfo.refreshVip();
    }

    /**
     * A new payment view model is created for each checkout, set to the "STORED" scene, and every
     * order action event is forwarded to doAction.
     */
    private PayAndRefundViewModel getPayViewModel() {
        final PayAndRefundViewModel payViewModel = new PayAndRefundViewModel(BaseApp.getInstance());
        payViewModel.init(orderActionEvent -> doAction(orderActionEvent.value));
        payViewModel.switchScene("STORED");
        return payViewModel;
    }

    /**
     * Converts one cart line into a single-item product list. A given saler overrides the line's
     * saler fields, and a failed conversion yields an empty list.
     */
    private List<OrderPluSkuVO> cartToProductList(CartPluVO cartPluVO, SalerVO vo) {
        final List<OrderPluSkuVO> list = new ArrayList<>();
        final OrderPluSkuVO pluSkuVO = VoConvert.cartToOrderPluSkuVO(AppLife.getInstance().getOrderNo(), cartPluVO);
        if (pluSkuVO != null) {
            if (vo != null) {
                pluSkuVO.setSalerId(vo.getSalerId());
                pluSkuVO.setSalerCode(vo.getSalerCode());
            }
            list.add(pluSkuVO);
        }
        return list;
    }

    private VipVO getVipCopy() {
        return GsonUtil.copy(vipVO);
    }

    /**
     * Shows a status dialog with no button listener, so it only informs.
     */
    private void showResultDialog(boolean isSuccess, String vas, String reason) {
        PayStatusDialog resultDialog = new PayStatusDialog(getContext(), isSuccess ? SZConstance.PAY_RESULT_STATUS.SUC : SZConstance.PAY_RESULT_STATUS.ERR, null, vas, reason, null);
        resultDialog.show();
    }


    /**
     * For a failed order, confirm becomes "retry" and re-saves it. For a "T" order, cancel becomes
     * "rescind", clears the status and revokes the order, and an extra description is shown. For
     * an "R" order, cancel just goes back. A success or a null order gets no button actions.
     */
    private void showResultDialogRetry(boolean isSuccess, String vas, String reason, final OrderVO currentOrder) {
        boolean rescindOrder = false; // 撤销订单
        boolean retry = false; // 重试
        String cancelTxt = null;
        String sureTxt = null;
        if (!isSuccess && currentOrder != null) {
            sureTxt = getStr(R.string.retry);
            if ("T".equals(currentOrder.getTransType())) {
                rescindOrder = true;
                cancelTxt = getStr(R.string.rescind_order);
            } else if ("R".equals(currentOrder.getTransType())) {
                cancelTxt = getStr(R.string.back);
            }
            retry = true;
        }
        final boolean finalRescindOrder = rescindOrder;
        final boolean finalRetry = retry;
        PayStatusDialog resultDialog = new PayStatusDialog(getContext(), isSuccess ? SZConstance.PAY_RESULT_STATUS.SUC : SZConstance.PAY_RESULT_STATUS.ERR, null, vas, reason, new PayStatusDialog.OnConfirmListener() {
            @Override
            public void cancel() {
                if (finalRescindOrder) {
                    currentOrder.setStatus(null);
                    BaseApp.getInstance().revokeOrder(currentOrder);
                }
            }

            @Override
            public void confirm() {
                if (finalRetry) {
                    doSaveOrder(currentOrder);
                }
            }
        });
        resultDialog.btnCancelTxt(cancelTxt);
        if (sureTxt != null) {
            resultDialog.btnSureTxt(sureTxt);
        }

        if (rescindOrder) {
            resultDialog.descTxt(getStr(R.string.desc_retry_rescind_order));
        }
        resultDialog.show();
    }

    /**
     * Saves the order again off the main thread and feeds the result to checkPaidResult. An
     * exception only shows a call-staff tip and logs the error.
     */
    private void doSaveOrder(OrderVO currentOrder) {
        logger.debug("开始进行储值订单保存...");
        io.reactivex.rxjava3.core.Observable.create(new ObservableOnSubscribe<SaveOrderResultVO>() {
            @Override
            public void subscribe(ObservableEmitter<SaveOrderResultVO> emitter) throws Exception {
                emitter.onNext(Services.getInstance().getOrderService().saveOrder(currentOrder));
                emitter.onComplete();
            }
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe(saveOrderResultVO -> checkPaidResult(saveOrderResultVO, currentOrder),
                e -> {
                    autoTip(getStr(R.string.got_err_call_staff));
                    logger.error("商竹储值订单保存异常", e);
                });
    }

    /**
     * 查询导购
     */
    private void queryGuider(SimpleCallback callback) {
        // focusSeller is cleared before anything else, so even a skipped or failed lookup leaves
        // no previous guide selected. The lookup is skipped when guide entry is off or the code is
        // empty.
        focusSeller.set(null);
        if (!showGuider.get() || TextUtils.isEmpty(guiderInputValue.get())) {
            return;
        }
        addTask(io.reactivex.rxjava3.core.Observable.create((ObservableOnSubscribe<SalerVO>) emitter -> {
            final SalerVO vo = Services.getInstance().getUserService().getSaler(guiderInputValue.get());
            // A missing saler becomes a placeholder with a null code, because RxJava does not
            // allow null in onNext; the subscriber below treats it as not found.
            emitter.onNext(vo == null ? SalerVO.builder().setSalerCode(null).build() : vo);
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(res -> {
            // A null code or a non-existing saler reports not found, and an inactive saler reports
            // that it cannot be set; both mark guiderErr. The callback runs only on success, with
            // true and no message.
            if (res.getSalerCode() == null || !res.isExists()) {
                guiderErr.set(true);
                autoTip("没有该导购");
                return;
            }
            if (!res.isActive()) {
                guiderErr.set(true);
                autoTip("无法设置为该导购");
                return;
            }
            guiderErr.set(false);
            focusSeller.set(res);
            if (callback != null) {
                callback.call(true, null);
            }
        }, e -> {
            guiderErr.set(true);
            logger.error("查询导购异常", e);
            autoTip("查询导购错误");
        }));
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        dismissDialog(paymentDialog);
        BaseApp.getSecDisplayService().sendVipSign(null);
        BaseApp.getSecDisplayService().holdingPage();
        super.dismiss();
    }
}
