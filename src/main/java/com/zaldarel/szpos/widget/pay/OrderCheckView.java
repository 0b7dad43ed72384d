/*
 * Drives the checkout and refund screen for one order held by a PayAndRefundViewModel, inside a
 * layout inflated from ViewOrderAndPaymentBinding. setOrderVO must run before most other methods,
 * because getOrderVo reads the order through viewModel. setOrderVO binds the model, loads the
 * payment methods into the payment list, and then registers click, focus and Messenger handlers.
 * Those handlers react to bus events such as a finished deal, an automatic return to the cart and
 * a refund request for one original payment record. Key-ups go to the payment list, to the bottom
 * buttons, to the remembered focusedView or to configured shortcut actions. Detaching the view
 * unregisters it from the Messenger and destroys the view model.
 */
package com.zaldarel.szpos.widget.pay;

import static android.view.KeyEvent.KEYCODE_0;
import static android.view.KeyEvent.KEYCODE_1;
import static android.view.KeyEvent.KEYCODE_2;
import static android.view.KeyEvent.KEYCODE_3;
import static android.view.KeyEvent.KEYCODE_4;
import static android.view.KeyEvent.KEYCODE_5;
import static android.view.KeyEvent.KEYCODE_6;
import static android.view.KeyEvent.KEYCODE_7;
import static android.view.KeyEvent.KEYCODE_8;
import static android.view.KeyEvent.KEYCODE_9;
import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static android.view.KeyEvent.KEYCODE_ENTER;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import androidx.databinding.Observable;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.DiscountDialog;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.PayRefSucDialog;
import com.zaldarel.szpos.dialog.PdaRefFeeInputDialog;
import com.zaldarel.szpos.dialog.PreOrderInfoEditDialog;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.databinding.ViewOrderAndPaymentBinding;
import com.zaldarel.szpos.tool.vo.CartActionVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.pay.OriPaidItemViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.DiscFeeLocationVO;
import com.zaldarel.szpos.vo.DiscFeeVO;
import com.zaldarel.szpos.vo.PayInfoVo;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.vo.PrintDrawerVO;
import com.zaldarel.szpos.vo.RevokeResultVo;
import com.zaldarel.szpos.vo.bank.abc.BankOrderPayItemVO;
import com.zaldarel.szpos.vo.bank.abc.BankOrderRefundVO;
import com.zaldarel.szpos.widget.BaseView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Uses inherited helpers that this class does not define: logger, getStr, doAction and
 * getDevConfig. otherAction and focusView override hooks from BaseView.
 */
public class OrderCheckView extends BaseView {


    /**
     * Created once by init, which every constructor calls. After construction the null checks in
     * the showSec methods therefore never return early.
     */
    public ViewOrderAndPaymentBinding binding;
    /**
     * Assigned only by setOrderVO and null until then. Public entry points that might run earlier
     * check for null; getOrderVo does not.
     */
    public PayAndRefundViewModel viewModel;
    /**
     * The view that Enter clicks and that setFocusedView restores. It is refreshed after every
     * key-up, set by focusView and cleared by confirmBackToCart.
     */
    public View focusedView;

    /**
     * Receives the PayResultVO of each "ORDER_DEAL" bus event. The two-argument setOrderVO passes
     * null, so deal events are then ignored here.
     */
    private ValueCallback<PayResultVO> onDealCallback;
    /**
     * JSON snapshot of the order, taken at the first confirmed whole-order discount after
     * setOrderVO. Each later confirmed discount first restores the order from this snapshot, so
     * discounts do not stack on an already discounted order.
     */
    private String orderStr;

    public OrderCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs after the superclass constructor, so every construction path inflates the
        // layout.
        init(context);
    }

    public OrderCheckView(Context context) {
        this(context, null);
    }

    /**
     * Inflates at most once. The binding check stops repeated calls from adding a second root
     * view.
     */
    public void init(Context context) {
        if (binding != null) {
            return;
        }
        // Inflated with no parent, so the root gets explicit MATCH_PARENT params before it is
        // added to fill this view.
        binding = ViewOrderAndPaymentBinding.inflate(LayoutInflater.from(context));
        View root = binding.getRoot();
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(root);
    }

    /**
     * @see #setOrderVO(PayAndRefundViewModel, OrderVO, int, ValueCallback)
     */
    public void setOrderVO(PayAndRefundViewModel viewModel, OrderVO order) {
        // The column count comes from config: "ui_version" equal to "mkbui", ignoring case, gives
        // 2 columns and any other value gives 3. No deal callback is set.
        setOrderVO(
                viewModel,
                order,
                "mkbui".equalsIgnoreCase(SPUtils.getConfigInstance().getString("ui_version")) ? 2 : 3,
                null);
        // Only this overload loads the original payment list. Callers of the four-argument form do
        // not get it.
        showOriRefList();
    }

    public void setOrderVO(PayAndRefundViewModel viewModel, OrderVO order, int spanCount, ValueCallback<PayResultVO> onDealCallbackIn) {
        this.viewModel = viewModel;
        onDealCallback = onDealCallbackIn;
        // Dropping the snapshot stops a new order from being replaced by the previous order's
        // pre-discount state.
        orderStr = null;
        // With a null order the method logs and stops. viewModel is replaced, but nothing is bound
        // and no handlers are registered.
        if (order == null) {
            logger.error("结算异常，order为空");
        } else {
            logger.debug("收银台，覆盖订单vo = {}", order);
            viewModel.setOrderVo(order);
            binding.setViewModel(viewModel);
            // The payment list is set up before initEvent registers the handlers that use it.
            loadPaymentAndPaidRec(spanCount);
            initEvent();
        }
    }

    private void loadPaymentAndPaidRec(int spanCount) {
        binding.paymentListView.initView(viewModel);

        // The hint is shown before the mode check, so it runs in both modes.
        binding.paymentListView.showAssSecTip();
        // In AssSec self mode no listener is attached and loadPayment is not called, so the
        // payment list stays empty here.
        if (viewModel.isAssSecSelfMode()) {
            logger.debug("是辅助副屏，不显示支付方式");
        } else {
            logger.debug("不是辅助副屏，开始加载支付方式");
            binding.paymentListView.setListener(new PaymentListView.OnConfirmListener() {
                @Override
                public void onPaymentLoaded() {
                    int spanCountIn = spanCount;
                    // On PDA the column count and height follow the number of methods. Fewer than
                    // 5 methods give one row at 130dp, with one column per method. Otherwise the
                    // height is 200dp, or 130dp when isRefundWithCheckbox is set, and the columns
                    // are 3 for exactly 6 methods, 4 for 5, 7 or 8, and 5 for 9 or more. Example:
                    // 7 methods give min(7,5)=5, which is not below 5, so 4 columns.
                    if (BaseApp.getInstance().isPda()) {
                        int payListSize = viewModel.listPayment.size();
                        spanCountIn = Math.min(payListSize, 5);
                        // 调整高度
                        ViewGroup.LayoutParams paymentListViewLp = binding.paymentListView.getLayoutParams();
                        if (spanCountIn < 5) {
                            paymentListViewLp.height = AutoSizeUtils.dp2px(getContext(), 130);
                        } else {
                            if (viewModel.isRefundWithCheckbox.get()) {
                                paymentListViewLp.height = AutoSizeUtils.dp2px(getContext(), 130);
                            } else {
                                paymentListViewLp.height = AutoSizeUtils.dp2px(getContext(), 200);
                            }
                            if (payListSize < 9) {
                                if (payListSize == 6) {
                                    spanCountIn = 3;
                                } else {
                                    spanCountIn = 4;
                                }
                            } else {
                                spanCountIn = 5;
                            }
                        }
                        binding.paymentListView.setSpanCount(spanCountIn);
                        binding.paymentListView.setLayoutParams(paymentListViewLp);
                    } else {
                        binding.paymentListView.setSpanCount(spanCountIn);
                    }
                    // Refreshes the list after the span change so the new column count takes
                    // effect.
                    binding.paymentListView.notifyDataSetChanged();
                }

                @Override
                public OrderVO onPaymentSelected(PayModeVO pm) {
                    // Any selected payment is applied to the current order of the view model.
                    return getOrderVo();
                }

                @Override
                public boolean getOrderWhenPaymentClick() {
                    return false;
                }

                @Override
                public boolean getReplaceFeeMode() {
                    return false;
                }
            });
            // The flag passed to loadPayment is true when the order's actual fee is zero.
            binding.paymentListView.loadPayment(Formatter.isZero(getOrderVo().getActualFee()));
        }

        String transType = getOrderVo().getTransType();

        // For transaction types "R" and "T", a paused order that already has payments replaces the
        // model's order, so its paid records show. showPaidRecord(null) runs for both types either
        // way; other types skip this step.
        switch (transType) {
            case "R":
            case "T":
                OrderVO pausedOrder = BaseApp.getInstance().getPausedOrder();
                if (pausedOrder != null && Lists.isNotEmpty(pausedOrder.getPayList())) {
                    // 使用保留的订单，显示已支付记录
                    viewModel.setOrderVo(pausedOrder);
                }
                viewModel.showPaidRecord(null);
                break;
        }
    }

    /**
     * Ignored when no payment mode is given. It acts only in AssSec self mode.
     */
    public void showSecPayment(PayModeVO pm) {
        if (binding == null) {
            return;
        }
        if (pm == null) {
            return;
        }
        if (viewModel.isAssSecSelfMode()) {
            binding.paymentListView.showSecPayment(pm);
        }
    }

    /**
     * Shows the result text, then clears the displayed payment in AssSec self mode.
     */
    public void showSecPayResultStr(String resultStr) {
        if (binding == null) {
            return;
        }
        if (viewModel.isAssSecSelfMode()) {
            binding.paymentListView.showSecPayResultStr(resultStr);
            binding.paymentListView.assSecDisplayPaymentNone();
        }
    }

    /**
     * Toggles the payment list's loading state, but only in AssSec self mode.
     */
    public void showSecLoading(boolean loading) {
        if (binding == null) {
            return;
        }
        if (viewModel.isAssSecSelfMode()) {
            binding.paymentListView.showSecLoading(loading);
        }
    }

    /**
     * On PDA a callback waits for the original payment list to finish loading. If more than 4
     * records arrive, it fixes the recycler height at 135dp. Each call adds one more callback.
     */
    private void showOriRefList() {
        if (BaseApp.getInstance().isPda()) {
            viewModel.oriPayListLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (!viewModel.oriPayListLoading.get()) {
                        if (viewModel.listPayRecordByOriOrder.size() > 4) {
                            ViewGroup.LayoutParams oriPaidInfoRecyclerviewLp = binding.oriPaidInfoRecyclerview.getLayoutParams();
                            oriPaidInfoRecyclerviewLp.height = AutoSizeUtils.dp2px(getContext(), 135);
                            binding.oriPaidInfoRecyclerview.setLayoutParams(oriPaidInfoRecyclerviewLp);
                        }
                    }
                }
            });
        }
        // Loading starts after the callback is attached, so its change from loading to loaded is
        // observed.
        viewModel.showOriPayList();
    }


    /**
     * Wires the click, focus and bus handlers for the current order.
     */
    private void initEvent() {
        //初始化页面
        logger.debug("OrderCheckView initEvent");
        // Clears earlier bus registrations first, so a repeated setOrderVO replaces the Messenger
        // handlers rather than adding duplicates.
        Messenger.getDefault().unregister(this);
        ViewTool.clickView(binding.allDiscounts).subscribe(unit -> {
            logger.info("点击整单优惠");
            wholeDiscountClick();
        });
        ViewTool.clickView(binding.backToSale).subscribe(unit -> {
            logger.info("点击返回销售");
            pageBackClick();
        });
        // The pre-order save button is wired only when the app runs as a cashier.
        if (BaseApp.getInstance().isCashier()) {
            ViewTool.clickView(binding.lyPreOrderSave).subscribe(unit -> {
                logger.info("点击保存预定单");
                savePreOrder();
            });
        }
        ViewTool.clickView(binding.btnOriRedAll).subscribe(unit -> {
            logger.info("点击一键全退");
            if (viewModel != null) {
                // After a one-key full refund, the payment list shows the resulting deal.
                viewModel.doOriRefundAll(pay -> {
                    binding.paymentListView.showOrderDeal(pay);
                });
            }
        });


        // When either bottom button gains focus, the payment list's focus position goes back to 0.
        // Moving back into the list then starts at the first item.
        RxView.focusChanges(binding.allDiscounts).subscribe(focused -> {
            if (focused) {
                binding.paymentListView.setFocusPosition(0);
            }
        });
        RxView.focusChanges(binding.backToSale).subscribe(focused -> {
            if (focused) {
                binding.paymentListView.setFocusPosition(0);
            }
        });


        // Sets loading to false and status to "F" before confirmBackToCart. That method revokes
        // the order only when the status is not "S" and loading is false, so this order of steps
        // allows the revoke.
        Messenger.getDefault().register(OrderCheckView.this, "AUTO_BACK_TO_CART", () -> {
            viewModel.loading.set(false);
            getOrderVo().setStatus("F");
            confirmBackToCart();
        });

        // Replies on "GET_DISC_INFO_LOCATION_IN_SCREEN_RESULT" with the discount text and the
        // on-screen x,y of the amount and its label. Each array holds two values: index 0 is x and
        // index 1 is y.
        Messenger.getDefault().register(OrderCheckView.this, "GET_DISC_INFO_LOCATION_IN_SCREEN", () -> {
            int[] discountAmountXY = new int[2];
            binding.discountAmount.getLocationOnScreen(discountAmountXY);
            int[] discountAmountLabelXY = new int[2];
            binding.labelDiscountAmount.getLocationOnScreen(discountAmountLabelXY);
            String loc = discountAmountXY[0] + "," + discountAmountXY[1] + "," + discountAmountLabelXY[0] + "," + discountAmountLabelXY[1];
            logger.debug("优惠金额、提示文字位置:{}",loc);
            DiscFeeLocationVO discFee = new DiscFeeLocationVO(binding.discountAmount.getText().toString(), discountAmountXY,discountAmountLabelXY);
            Messenger.getDefault().send(discFee, "GET_DISC_INFO_LOCATION_IN_SCREEN_RESULT");
        });

        // Forwards each deal result to the callback given to setOrderVO, if there is one.
        Messenger.getDefault().register(OrderCheckView.this, "ORDER_DEAL", PayResultVO.class, pay -> {
            logger.debug("收到 ORDER_DEAL");
            if (onDealCallback != null) {
                onDealCallback.onReceiveValue(pay);
            }
        });


        // A hardware bank card payment hides the loading state of any open refund input dialog.
        Messenger.getDefault().register(OrderCheckView.this, "USE_HARDWARE_BANK_CARD_PAY", () -> {
            oriRefInputDialogLoading(false);
        });

        // Mirrors the bank payment loading state onto whichever refund input dialog is showing.
        Messenger.getDefault().register(OrderCheckView.this, "BANK_PAY_LOADING", Boolean.class, loading -> {
            oriRefInputDialogLoading(loading);
        });

        // Opens a refund amount dialog for one original payment record. thisRefTotal is the
        // absolute value of the order's needPay.
        Messenger.getDefault().register(OrderCheckView.this, "CHECK_REF_ORI_ITEM_REFUND", OriPaidItemViewModel.class, itemViewModel -> {
            try {
                PayInfoVo payInfoVo = itemViewModel.getVo();
                BigDecimal thisRefTotal = getOrderVo().getNeedPay().abs();
                String payCode = payInfoVo.getPayCode();
                String payCodeStr = viewModel.getPaymentTypeCode(payCode);
                // Example: with needPay -50 and a record actualFee of 50 or less, mtEq is true and
                // the whole record fee is refunded without any dialog.
                if ("04".equals(payCodeStr)) {
                    // 如果是小票支付，不能退部分票
                    if (MathUtil.mtEq(thisRefTotal, payInfoVo.getActualFee())) {
                        doOriItemRefund(itemViewModel, payInfoVo.getActualFee());
                    } else {
                        viewModel.autoTipForView(getStr(R.string.refund_part_ticket_disable));
                    }
                } else {
                    // 退款支付方式
                    PayModeVO pdctPayMode = viewModel.getPaymentByCode(payInfoVo.getPayCode());
                    BigDecimal pdctMaxRefundAmount = thisRefTotal;
                    // The cap is the smaller of thisRefTotal and the record's refundable fee; at
                    // equal values the refundable fee is taken. Example: thisRefTotal 50 with
                    // refundable 30 gives 30, and thisRefTotal 20 gives 20.
                    if (MathUtil.lt(thisRefTotal, payInfoVo.getRefundableFee())) {
                        // 本次待退金额小于待退金额，用本次待退金额
                    } else {
                        // 本次待退金额大于待退金额，用待退金额
                        pdctMaxRefundAmount = payInfoVo.getRefundableFee();
                    }
                    // The shown string passes the cap through afterMoling for this payment mode
                    // and then bdNoZero. The unrounded BigDecimal cap is passed alongside it.
                    String pdctMaxRefundAmountStr = Formatter.bdNoZero(Formatter.afterMoling(pdctMaxRefundAmount, viewModel.getPaymentByCode(payInfoVo.getPayCode())));
                    // Only one dialog of each kind is kept in the fields, so any open one is
                    // closed before a new one is built.
                    dismissOriRefInputDialog();
                    if (BaseApp.getInstance().isPda()) {
                        // PDA devices use PdaRefFeeInputDialog, which also gets the item position.
                        // Other devices use NumInputDialog, set up through oriItemRefund.
                        oriRefFeeInputDialogPDA = new PdaRefFeeInputDialog(getContext(), itemViewModel.position.get(), pdctPayMode, payInfoVo, pdctMaxRefundAmount, pdctMaxRefundAmountStr, new PdaRefFeeInputDialog.OnConfirmListener() {
                            @Override
                            public void doConfirm(PdaRefFeeInputDialog dialog, String refundFeeInputStr) {
                                logger.debug("勾选退即将进行 {} 退款：{}", itemViewModel.getPaymentCodeName(), refundFeeInputStr);
                                BigDecimal refundFee = Calculate.create(refundFeeInputStr).bd();
                                BigDecimal couldRefundableFee = itemViewModel.getRefundableFee();

                                // The input is checked against the item's current refundable fee,
                                // not the cap shown in the dialog. Example: refundable 30 and
                                // input 35 show a tip and keep the dialog open; input 30 shows
                                // loading and starts the refund.
                                if (MathUtil.mt(refundFee, couldRefundableFee)) {
                                    dialog.autoTip(String.format(getStr(R.string.tip_ori_refund_fee_max), Formatter.bdNoZero(couldRefundableFee)));
                                    return;
                                } else {
                                    dialog.showLoading();
                                }
                                doOriItemRefund(itemViewModel, refundFee);
                            }

                            @Override
                            public void doCancel() {

                            }
                        });
                        oriRefFeeInputDialogPDA.show();

                    } else {
                        oriRefFeeInputDialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                            @Override
                            public void doConfirm(NumInputDialog dialog, String refundFeeInputStr) {
                                logger.debug("勾选退即将进行 {} 退款：{}", itemViewModel.getPaymentCodeName(), refundFeeInputStr);
                                BigDecimal refundFee = Calculate.create(refundFeeInputStr).bd();
                                BigDecimal couldRefundableFee = itemViewModel.getRefundableFee();

                                // Same check as the PDA branch: an amount above the refundable fee
                                // keeps the dialog open with a tip.
                                if (MathUtil.mt(refundFee, couldRefundableFee)) {
                                    dialog.autoTip(String.format(getStr(R.string.tip_ori_refund_fee_max), Formatter.bdNoZero(couldRefundableFee)));
                                    return;
                                } else {
                                    dialog.showLoading();
                                }
                                doOriItemRefund(itemViewModel, refundFee);
                            }
                        }).oriItemRefund(pdctPayMode, payInfoVo, pdctMaxRefundAmount, pdctMaxRefundAmountStr);
                        oriRefFeeInputDialog.show();
                    }
                }
            } catch (Exception e) {
                // Any failure while building the dialog is only logged, so the user gets no dialog
                // and no tip.
                logger.error("勾选退，弹出金额输入框异常", e);
            }
        });

    }

    /**
     * Hold the refund input dialog created most recently for each device type. Loading and dismiss
     * calls act only while it is showing.
     */
    private NumInputDialog oriRefFeeInputDialog = null;
    private PdaRefFeeInputDialog oriRefFeeInputDialogPDA = null;

    /**
     * Affects only a dialog that is currently showing; exceptions are swallowed.
     */
    private void oriRefInputDialogLoading(boolean loading) {
        try {
            if (oriRefFeeInputDialog != null && oriRefFeeInputDialog.isShowing()) {
                if (loading) {
                    oriRefFeeInputDialog.showLoading();
                } else {
                    oriRefFeeInputDialog.hideLoading();
                }
            }
            if (oriRefFeeInputDialogPDA != null && oriRefFeeInputDialogPDA.isShowing()) {
                if (loading) {
                    oriRefFeeInputDialogPDA.showLoading();
                } else {
                    oriRefFeeInputDialogPDA.hideLoading();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 勾选退：对单个原支付记录退款
     *
     * @param itemViewModel 原支付记录
     * @param refundFee     退款金额
     */
    private void doOriItemRefund(OriPaidItemViewModel itemViewModel, BigDecimal refundFee) {
        // The listener is set before the refund starts, so this request's outcome reaches it; it
        // replaces any earlier listener. Each branch closes the input dialog first. Success shows
        // the refunded actual fee; an error or unknown result shows the result's title and
        // message, and an unknown result also logs an error.
        viewModel.setOriItemRefListener(new PayAndRefundViewModel.OriItemRefListener() {
            @Override
            public void gotResult(RevokeResultVo resultVo) {
                dismissOriRefInputDialog();
                if (resultVo.suc()) {
                    showRefundStatusDialog(resultVo.getActualFee(), null);
                } else if (resultVo.err()) {
                    showConfirmDialog(resultVo.getTitle(), resultVo.getMsg());
                } else if (resultVo.unknown()) {
                    showConfirmDialog(resultVo.getTitle(), resultVo.getMsg());
                    logger.error("勾选退退款结果未知，需要查询");
                }
            }

            @Override
            public void orderDeal(PayResultVO oriPayResult) {
                dismissOriRefInputDialog();
                // The refund completed the order, so the payment list shows the deal result.
                binding.paymentListView.showOrderDeal(oriPayResult);
            }
        });
        viewModel.doCheckRefSinglePayRefund(itemViewModel, refundFee);
    }

    /**
     * Loading is hidden before dismiss, for each dialog that is showing; exceptions are swallowed.
     */
    private void dismissOriRefInputDialog() {
        try {
            if (oriRefFeeInputDialog != null && oriRefFeeInputDialog.isShowing()) {
                oriRefFeeInputDialog.hideLoading();
                oriRefFeeInputDialog.dismiss();

            }
            if (oriRefFeeInputDialogPDA != null && oriRefFeeInputDialogPDA.isShowing()) {
                oriRefFeeInputDialogPDA.hideLoading();
                oriRefFeeInputDialogPDA.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // When the window regains focus, the key focus moves back to the remembered view.
        if (hasWindowFocus) {
            setFocusedView();
        }
    }

    /**
     * 点击整单优惠
     */
    public void wholeDiscountClick() {
        // Returns silently without a view model, in group mode, or when whole-order discount is
        // disabled or hidden.
        if (viewModel == null) {
            return;
        }
        if (viewModel.inGroupMode()) {
            return;
        }
        if (!viewModel.wholeOrderDiscEnable.get() || !viewModel.showOrderDiscount.get()) {
            return;
        }
        final DiscFeeVO discFeeVO = new DiscFeeVO(getOrderVo().getFixeFee());

        // A zero fixed fee gets an error tip instead of a discount.
        if (MathUtil.eq(discFeeVO.getBefore(), BigDecimal.ZERO)) {
            // 金额为0，不允许整单优惠
            viewModel.autoTipForView(getStr(R.string.zero_order_disc_tip), APPConstance.NoticeIcon.ERR);
            return;
        }
        CartActionVO cartActionVO = new CartActionVO();
        cartActionVO.setValue("preferential");
        // Sends a "preferential" action through viewModel.onActionClick instead of opening the
        // discount dialog itself.
        viewModel.onActionClick(cartActionVO);
    }

    /**
     * 整单优惠
     *
     * @param authCard 录入的授权卡授权，可能为空
     */
    public void wholeDiscount(AuthCardVO authCard) {
        // Unlike wholeDiscountClick, this does not check showOrderDiscount. It also rejects refund
        // orders, where isPay is false, with an error tip.
        if (viewModel == null) {
            return;
        }

        if (viewModel.inGroupMode()) {
            return;
        }

        if (!viewModel.wholeOrderDiscEnable.get()) {
            return;
        }
        if (!viewModel.isPay.get()) {
            viewModel.autoTipForView(getStr(R.string.refund_order_no_disc_tip), APPConstance.NoticeIcon.ERR);
            return;
        }
        final DiscFeeVO discFeeVO = new DiscFeeVO(getOrderVo().getFixeFee());

        if (MathUtil.eq(discFeeVO.getBefore(), BigDecimal.ZERO)) {
            // 金额为0，不允许整单优惠
            viewModel.autoTipForView(getStr(R.string.zero_order_disc_tip), APPConstance.NoticeIcon.ERR);
            return;
        }

        DiscountDialog fixFeeDialog = new DiscountDialog(getContext(), false, discFeeVO, (vo) -> {
            try {

                // The first confirmed discount stores the current order as JSON; later ones
                // restore the model's order from that JSON before applying the new discount.
                if (TextUtils.isEmpty(orderStr)) {
                    orderStr = GsonUtil.toStr(getOrderVo());
                } else {
                    OrderVO copyVo = GsonUtil.fromStr(orderStr, OrderVO.class);
                    viewModel.setOrderVo(copyVo);
                }

                // Shares before minus after across the order, then sets actualFee and needPay to
                // after (formatted by configFeeBD) and discFee to totalFee minus the unformatted
                // after. Example: total 120, before 100, after 90 give a share of 10, needPay 90
                // and discFee 30.
                Services.getInstance().getPromotionService().discFeeShare(getOrderVo(), Calculate.create(vo.getBefore()).sub(vo.getAfter()).bd());
                getOrderVo().setActualFee(Formatter.configFeeBD(vo.getAfter()));
                getOrderVo().setNeedPay(getOrderVo().getActualFee());
                BigDecimal discFee = Calculate.create(getOrderVo().getTotalFee()).sub(vo.getAfter()).bd();
                getOrderVo().setDiscFee(discFee);
                // Refreshes the paid info, then announces "ORDER_DISC", updates the second display
                // and saves a "DCO" log. The log carries the old and new prices and the auth card
                // number when a card was given.
                viewModel.setPaidInfo(getOrderVo());
                // 发送事件
                Messenger.getDefault().send(getOrderVo(), "ORDER_DISC");
                BaseApp.getSecDisplayService().sendOrderInfo(getOrderVo());
                LogVO logVO = new LogVO();
                if (authCard != null){
                    logVO.setAuthCardNo(authCard.getAuthNo());
                }
                logVO.setType("DCO");
                logVO.setOriPrice(Formatter.bdNoZero(vo.getBefore()));
                logVO.setOprPrice(Formatter.bdNoZero(vo.getAfter()));
                viewModel.saveLog(logVO);
            } catch (Exception e) {
                logger.error("整单优惠处理异常：", e);
            }
        });
        fixFeeDialog.setAuthCard(authCard).careOrderDeal();
        fixFeeDialog.show();
    }

    /**
     * 显示是否返回销售弹窗
     *
     * @param title   标题
     * @param message 信息
     * @param redBtn  是否红色
     */
    private void showBackToSaleDialog(String title, String message, boolean redBtn) {
        if (viewModel == null) {
            return;
        }
        logger.info("询问是否返回销售");
        ConfirmDialog confirmDialog = new ConfirmDialog(
                getContext(),
                title,
                message,
                getStr(R.string.sure),
                getStr(R.string.cancel),
                () -> {
                    confirmBackToCart();
                });
        // Callers pass true when the order already has payments, so the confirm button turns red.
        if (redBtn) {
            confirmDialog.redBtn();
        }
        confirmDialog.careOrderDeal();
        confirmDialog.show();
    }

    /**
     * Skips the confirm dialog and goes straight back to the cart.
     */
    public void noPaidBackToCart() {
        logger.info("未支付过，即将自动返回销售");
        confirmBackToCart();
    }

    /**
     * Clears the stored order preferences, logs "BTS" and forgets focusedView. It revokes the
     * order only when the status is not "S", nothing is loading and the actual fee is zero or
     * more. On PDA, non-null bank POS payments from the pay list go into a refund request.
     */
    private void confirmBackToCart() {
        logger.info("确认返回销售");
        SPUtils.getOrderInstance().clear();

        LogVO logVO = new LogVO();
        logVO.setType("BTS");
        logVO.setOrderNo(getOrderVo().getOrderNo());
        viewModel.saveLog(logVO);


        BankOrderRefundVO bankOrderRefundVO = null;
        focusedView = null;
        if (!"S".equals(getOrderVo().getStatus()) &&
                !viewModel.loading.get() &&
                MathUtil.mtEq(getOrderVo().getActualFee(), BigDecimal.ZERO)
        ) {
            logger.info("即将撤单");
            BaseApp.getInstance().revokeOrder(getOrderVo());
            if (BaseApp.getInstance().isPda()) {
                List<OrderPayVO> payList = getOrderVo().getPayList();
                if (!Lists.isEmpty(payList)) {
                    List<BankOrderPayItemVO> backPayList = new ArrayList<>();
                    for (OrderPayVO orderPayVO : payList) {
                        if (orderPayVO == null) {
                            continue;
                        }
                        String payCode = orderPayVO.getPayCode();
                        if (APPConstance.isBankPosPay(payCode)) {
                            // 筛选出：银行支付方式创建新数组
                            BankOrderPayItemVO bankOrderPayItemVO = new BankOrderPayItemVO();
                            bankOrderPayItemVO.setPayVO(orderPayVO);
                            backPayList.add(bankOrderPayItemVO);
                        }
                    }
                    if (!backPayList.isEmpty()) {
                        bankOrderRefundVO = new BankOrderRefundVO();
                        bankOrderRefundVO.setListRefund(backPayList);
                    }

                }
            }
        }
        // 重置支付方式界面
        binding.paymentListView.reset();
        // Example: a PDA order paid by cash and one bank POS payment sends a refund request with
        // one item on "BACK_TO_CART_AFTER_BANK_REFUND". Without bank payments it sends plain
        // "BACK_TO_CART".
        if (bankOrderRefundVO == null) {
            Messenger.getDefault().sendNoMsg("BACK_TO_CART");
        } else {
            Messenger.getDefault().send(bankOrderRefundVO, "BACK_TO_CART_AFTER_BANK_REFUND");
        }
    }

    /**
     * 保存预定单
     */
    private void savePreOrder() {
        // Requires a deposit based on "aptOrderMode". A null value becomes "1" when debugData is
        // on. Mode "1" needs at least one payment; mode "2" needs needPay of zero or less; any
        // other value skips the check.
        viewModel.autoEnablePreOrderSaveBtnDelay();
        String conf = getDevConfig().getConf("aptOrderMode");
        if (conf == null) {
            if (BaseApp.getInstance().debugData()) {
                conf = "1";
            }
        }
        OrderVO orderVo = getOrderVo();
        if ("1".equals(conf)) {
            if (Lists.isEmpty(orderVo.getPayList())) {
                viewModel.autoTipForView(getStr(R.string.pre_order_earnest_money_part));
                return;
            }
        } else if ("2".equals(conf)) {
            if (MathUtil.mt(orderVo.getNeedPay(), BigDecimal.ZERO)) {
                viewModel.autoTipForView(getStr(R.string.pre_order_earnest_money_full));
                return;
            }
        }
        PreOrderInfoEditDialog preOrderInfoEditDialog = new PreOrderInfoEditDialog(getContext(), (dialog, preOrderInfo) -> {

            // After the user confirms, a null result is ignored and a failed result shows its
            // message. On success the edit dialog closes, a Gson copy of singlePayResultVO carries
            // the save result to the payment list, and "PRINT_OPEN_DRAWER" is sent with the
            // payments and receipts.
            showConfirmDialog(getStr(R.string.tip), getStr(R.string.ask_pre_order_save), getStr(R.string.confirm), getStr(R.string.back), () -> {
                    viewModel.preOrderSave(preOrderInfo, preOrderResultVO -> {
                        if (preOrderResultVO == null) {
                            return;
                        }
                        if (!preOrderResultVO.isResult()) {
                            showConfirmDialog(getStr(R.string.pre_order_save_err), preOrderResultVO.getMsg());
                        } else {
                            dialog.dismissDialog();
                            // orderVo was captured when savePreOrder began, so the print request
                            // uses that order's pay list.
                            if (orderVo == null) {
                                return;
                            }
                            PayResultVO sucPay = GsonUtil.copy(viewModel.singlePayResultVO);
                            sucPay.setSaveOrderResult(preOrderResultVO);
                            binding.paymentListView.showOrderDeal(sucPay);
                            PrintDrawerVO printDrawerVO = new PrintDrawerVO(orderVo.getPayList(), preOrderResultVO.getReceiptList(), false);
                            Messenger.getDefault().send(printDrawerVO, "PRINT_OPEN_DRAWER");
                        }
                    });
            });
        });
        preOrderInfoEditDialog.careOrderDeal();
        preOrderInfoEditDialog.show();
    }

    private void showConfirmDialog(String title, String message) {
        // Shows a single confirm button, with no negative button and no action.
        showConfirmDialog(title, message, getStr(R.string.confirm), null, null);
    }

    /**
     * 显示退款操作结果弹窗
     *
     * @param refundFee 退款金额
     */
    private void showRefundStatusDialog(BigDecimal refundFee, DialogInterface.OnDismissListener onDismiss) {
        // No dismiss listener is set when onDismiss is null.
        PayRefSucDialog payRefSucDialog = new PayRefSucDialog(getContext(), false, refundFee, null);
        if (onDismiss != null) {
            payRefSucDialog.setOnDismissListener(onDismiss);
        }
        payRefSucDialog.show();
    }

    private void showConfirmDialog(String title, String message, String posBtnText, String negBtnText, ConfirmDialog.OnConfirmListener onConfirmListener) {
        // The dialog is shown without careOrderDeal, unlike the back-to-sale and pre-order
        // dialogs.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), title, message, posBtnText, negBtnText, onConfirmListener);
        confirmDialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming arrows on key-down stops the default focus movement; onKeyUp does the
        // navigation instead.
        switch (keyCode) {
            case KEYCODE_DPAD_UP:
            case KEYCODE_DPAD_DOWN:
            case KEYCODE_DPAD_LEFT:
            case KEYCODE_DPAD_RIGHT:
                // 方向键在按下时直接消费，在抬起时处理
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The switch uses the code returned by KeypadAction.ignoreLeftRight, not the raw keyCode.
        int now = KeypadAction.ignoreLeftRight(keyCode);// 忽略左右键

        switch (now) {
            case KEYCODE_0:// 控件处理数字 7 8 9 10 11 12 13 14 15 16
            case KEYCODE_1:
            case KEYCODE_2:
            case KEYCODE_3:
            case KEYCODE_4:
            case KEYCODE_5:
            case KEYCODE_6:
            case KEYCODE_7:
            case KEYCODE_8:
            case KEYCODE_9:
                // 由控件直接处理
                binding.paymentListView.onKeyUp(now, event);
                break;
            case KEYCODE_ENTER:// 66 enter
                try {
                    // Enter clicks the view remembered after the previous key-up or focusView
                    // call; failures are swallowed.
                    if (focusedView != null) {
                        focusedView.performClick();
                    }
                } catch (Exception e) {
                }
                break;
            case KEYCODE_DPAD_LEFT:// 21 方向左
            case KEYCODE_DPAD_RIGHT:// 22 方向右
                // 下方按钮组
                if (getBottomFocused()) {
                    break;
                }
                binding.paymentListView.onKeyUp(now, event);
                break;
            case KEYCODE_DPAD_UP:// 19 方向上
                if (getBottomFocused()) {
                    // 获取焦点，就把支付方式列表的选中项设为默认
                    binding.paymentListView.focusItem(0);
                } else {
                    binding.paymentListView.onKeyUp(now, event);
                }
                break;
            case KEYCODE_DPAD_DOWN:// 20 方向下
                // At the list's bottom edge, down moves focus to backToSale. With a bottom button
                // already focused, down does nothing.
                if (binding.paymentListView.isBottomEdge()) {
                    // 支付方式列表是否在底部，在底部
                    focusView(binding.backToSale);
                } else if (!getBottomFocused()) {
                    binding.paymentListView.onKeyUp(now, event);
                }
                break;
            case KEYCODE_BACK:// 4 返回
                keyShortBackClick();
                break;
            default:
                // Example: a key bound to "pluDisc" opens the whole-order discount and one bound
                // to "return" goes back. Any other bound action goes to doAction; an unbound key
                // goes to doAction under its key name.
                String action = KeypadAction.getKeyBindAction(now);
                // 如果不是0-9的数字，就判断一下是不是配置的快捷键
                if (!TextUtils.isEmpty(action)) {
                    switch (action) {
                        case "preferential":
                        case "pluDisc":
                            // 整单优惠
                            wholeDiscountClick();
                            break;

                        case "return":
                            // 返回
                            keyShortBackClick();
                            break;

                        default:
                            // 其他快捷键
                            doAction(action);
                            break;
                    }

                } else {
                    // 都不是直接触发按键
                    doAction(KeypadAction.getKeyNameByAndroidCode(now));
                }
        }
        // Every key-up refreshes the remembered focus and is consumed.
        focusedView = findFocusedView();
        return true;
    }

    @Override
    public void otherAction(String key) {

        if (viewModel == null) {
            return;
        }
        logger.debug("可能是其他快捷键，即将匹配{}", key);
        // Treats the key as a possible payment shortcut, matched by pay code or key name.
        viewModel.matchPaymentByPayCodeOrKeyName(key);

    }

    @Override
    public void focusView(View view) {
        if (view != null) {
            try {
                focusedView = view;
                view.post(() -> {
                    if (view != null) {
                        try {
                            view.requestFocusFromTouch();
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    // 底部功能按钮获取焦点
    private boolean getBottomFocused() {
        // Besides reporting focus, this resets the payment list's focus position to 0 whenever a
        // bottom button is focused.
        boolean focused = binding.allDiscounts.hasFocus() || binding.backToSale.hasFocus();
        if (focused) {
            // 获取焦点，就把支付方式列表的选中项设为默认
            binding.paymentListView.setFocusPosition(0);
        }
        return focused;
    }

    private View findFocusedView() {
        // Checked in order: a focused payment item, the discount button, the back button, then
        // whatever child holds focus, which may be null.
        View checkedChild = binding.paymentListView.getFocusedChild();
        if (checkedChild != null) {
            return checkedChild;
        }
        if (binding.allDiscounts.hasFocus()) {
            return binding.allDiscounts;
        }
        if (binding.backToSale.hasFocus()) {
            return binding.backToSale;
        }
        return getFocusedChild();
    }

    public void setFocusedView() {
        // Restores focus only while the view is visible.
        if (getVisibility() == VISIBLE) {
            focusView(focusedView);
        }
    }

    public void keyShortBackClick() {
        // In group mode, back leaves the payment group. Otherwise it simulates a tap on
        // backToSale.
        if (viewModel != null && viewModel.inGroupMode()) {
            logger.debug("按下返回，退出支付组");
            viewModel.exitGroupMode();
        } else {
            try {
                logger.debug("按下返回，返回购物车");
                binding.backToSale.performClick();
            } catch (Exception e) {

            }
        }

    }

    public void setPaidInfo(OrderVO vo) {
        if (viewModel != null) {
            // Counts paid records for the given order; ignored before setOrderVO.
            viewModel.countPaidRecord(vo);
        }
    }

    public void assSecDisplayDone(OrderVO vo) {
        try {
            // Acts only in AssSec self mode; failures are logged.
            if (viewModel != null && viewModel.isAssSecSelfMode()) {
                setPaidInfo(vo);
                binding.paymentListView.assSecDisplayDone();
            }
        } catch (Exception e) {
            logger.error("辅助副屏异常2", e);
        }

    }


    public void pageBackClick() {
        if (viewModel == null) {
            return;
        }
        try {
            // While a payment is loading, back is refused and backToSaleEnable is switched off.
            if (viewModel.loading.get()) {
                logger.warn("支付中，点击返回销售，已忽略");
                viewModel.autoTipForView(getStr(R.string.paying_hold));
                viewModel.backToSaleEnable.set(false);
                return;
            }
            // A completed order, with status "S", cannot return. Instead it hides the counter and
            // starts the next order.
            if ("S".equals(getOrderVo().getStatus())) {
                logger.warn("订单已经交易完成，又点击返回销售，已忽略");
                viewModel.autoTipForView(getStr(R.string.tip_order_deal));
                viewModel.backToSaleEnable.set(false);
                Messenger.getDefault().sendNoMsg("ORDER_SUC_HIDE_COUNTER");
                Messenger.getDefault().sendNoMsg("ORDER_DONE_START_NEXT");
                return;
            }
            if (viewModel.inGroupMode()) {
                logger.info("退出支付组");
                viewModel.exitGroupMode();
                return;
            }
            // The back button is focused before the dialog or the direct return.
            focusView(binding.backToSale);
            boolean backToSaleEnable = viewModel.backToSaleEnable.get();
            if (backToSaleEnable) {
                boolean hasPaied = Lists.isNotEmpty(getOrderVo().getPayList());

                // Refund orders use the refund text. A sale with payments uses hint_back_to_sale
                // and a red button; a sale without payments uses hint_back_to_no_pay_sale.
                String message = getStr(getOrderVo().isRefund() ? R.string.hint_back_to_no_refund : (hasPaied ? R.string.hint_back_to_sale : R.string.hint_back_to_no_pay_sale));
                showBackToSaleDialog(getStr(getOrderVo().isRefund() ? R.string.back_to_refund : R.string.back_to_sale), message, hasPaied);
            } else {
                // 有支付方式不可撤单
                if (Lists.isNotEmpty(viewModel.getOrderVo().getPayList())) {
                    logger.info("使用了无法撤销的支付方式，无法返回");
                    if (BaseApp.getInstance().isPda()) {
                        viewModel.autoTipForView(getStr(R.string.payed_cant_back));
                    }

                } else {
                    noPaidBackToCart();
                }
            }
        } catch (Exception e) {
            logger.error("点击返回销售异常", e);
        }
    }

    public OrderVO getOrderVo() {
        // Throws NullPointerException if setOrderVO has not set viewModel.
        return viewModel.getOrderVo();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleans up before the superclass detaches.
        onDestroy();
        super.onDetachedFromWindow();
    }

    public void onDestroy() {
        // Removes every bus handler this view registered and destroys the view model; the
        // viewModel field itself is kept.
        Messenger.getDefault().unregister(this);
        if (viewModel != null) {
            viewModel.onDestroy();
        }

    }

}
