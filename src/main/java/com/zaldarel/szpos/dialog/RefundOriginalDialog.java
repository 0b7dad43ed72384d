/*
 * Refunds each of an order's paid records through its original payment route, one record at a
 * time, then saves the order and asks for a receipt print. The constructor merges the queried
 * order's payment records and shows them as rows. The confirm command starts tryRefundItem at
 * index 0. For each row, tryRefundItem either calls doRefundItem directly or hands the record to
 * the listener and waits for one of the bankRefundResult or bankRefundFailed callbacks. When the
 * index passes the last row, itemRefundResultCallback saves the order, or switches the dialog to
 * its continue button if manual or failed rows remain. The inProcess flag is shared by the
 * commands and key handlers so that a running walk or save cannot be started twice.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogRefundOriginalBinding;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.pay.RefundOriginalItemViewModel;
import com.zaldarel.szpos.vo.PrintDrawerVO;
import com.zaldarel.szpos.vo.RefundOriginalVo;
import com.zaldarel.szpos.vo.ValueCallbackVO;
import com.zaldarel.szpos.vo.bank.abc.AbcBankTradeResultVO;
import com.zaldarel.szpos.vo.bank.boc.BocBankShijiTradeResultVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RefundOriginalDialog extends BaseDialog {
    private OnConfirmListener listener;
    /**
     * The order being refunded. It is passed to originRefund for every row and handed to each
     * listener callback. It gets status "S" and is saved only after the walk ends with no manual
     * or failed rows.
     */
    private OrderVO orderVO;
    /**
     * Set by the confirm command. It is cleared when a row goes to waiting, when the walk ends on
     * manual or failed rows, or when the save finishes either way. While it is set, keyBack and
     * keySure do nothing.
     */
    public ObservableBoolean inProcess = new ObservableBoolean(false);// 是否在处理过程中
    /**
     * Set only by checkContinueRefund. Once set, it swaps left/right focus to the continue button,
     * makes keySure run the continue command and blocks keyBack.
     */
    public ObservableBoolean continueRefund = new ObservableBoolean(false);// 是否继续补偿退款
    /**
     * Set when no loaded row reports waiting(), or when a failed bank row cannot be marked.
     * Confirm then skips refunding and goes straight to the continue command.
     */
    public ObservableBoolean justContinueRefund = new ObservableBoolean(false);// 全部需要补偿退款
    public ObservableField<String> btnSure = new ObservableField<>();
    public DialogRefundOriginalBinding b;

    /**
     * One row per non-null pay record, in load order. A row's position here is the stepNow index
     * that tryRefundItem walks.
     */
    public final ObservableList<RefundOriginalItemViewModel> listPayRecord = new ObservableArrayList<>();
    public final ItemBinding<RefundOriginalItemViewModel> itemBindingPayRecord = ItemBinding.of(BR.item, R.layout.item_refund_original_pay_record);

    /**
     * Back and confirm buttons, used for left/right focus until a continue is pending.
     */
    private View[] focusViews = null;
    /**
     * Holds only the continue button; used once continueRefund is set.
     */
    private View[] focusContinue = null;

    public RefundOriginalDialog(Context context, OrderVO order, OrderVO queryPaidOrder, OnConfirmListener listener) {
        super(context, BaseApp.getInstance().themeId());
        b = DialogRefundOriginalBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);

        focusViews = new View[]{
                b.btnBack,
                b.btnSure
        };
        focusContinue = new View[]{
                b.btnContinue
        };

        this.orderVO = order;
        this.listener = listener;

        // A null or non-existent queried order closes the dialog at once. closeOnClickCommand is a
        // field initializer, so it already exists when this constructor body runs.
        if (queryPaidOrder != null && queryPaidOrder.isExist()) {
            // With an empty pay list the listener gets an error, but the dialog stays open with no
            // rows.
            if (Lists.isNotEmpty(queryPaidOrder.getPayList())) {
                // 整单原单退 合并支付记录
                Observable.create(emitter -> {
                    // The merged list is emitted through the RxUtils scheduler and exception
                    // transformers, and rows are added only in the subscriber.
                    emitter.onNext(Services.getInstance().getOrderService()
                            .mergeSameOrderPayVO(queryPaidOrder));
                    emitter.onComplete();
                })
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe((Object o) -> {
                                    // saveOrder的步骤必须在点击退款成功后再进行
                                    List<OrderPayVO> list = (List<OrderPayVO>) o;
                                    showPaidList(list);
                                },
                                (throwable) -> {
                                    // If merging throws, the unmerged pay list of the queried
                                    // order is shown instead, so the dialog still gets rows.
                                    logger.error("整单原单退合并支付记录异常，即将忽略并显示原纪录", throwable);
                                    showPaidList(queryPaidOrder.getPayList());
                                });
            } else if (listener != null) {
                listener.onErr(getStr(R.string.no_pay_record_cant_refund));
            }
        } else {
            // 订单不存在，直接关闭
            closeOnClickCommand.execute();
        }

        btnSure.set(APPConstance.keyNameSure);
    }

    private void showPaidList(List<OrderPayVO> list) {
        // Stays true only if no row reports waiting(). For example, rows [normal, waiting] leave
        // it false, while rows [normal, normal] set justContinueRefund.
        boolean first = true;
        for (OrderPayVO vo : list) {
            // Null records are dropped, so row indexes can differ from positions in the source
            // list.
            if (vo == null) {
                continue;
            }
            RefundOriginalVo originalVo = new RefundOriginalVo(vo);
            listPayRecord.add(new RefundOriginalItemViewModel(originalVo,
                    (sender, msg) -> autoTip(msg)));
            if (originalVo.waiting()) {
                first = false;
            }
        }

        if (first) {
            justContinueRefund.set(true);
        }
    }

    /**
     * Runs only after tryRefundItem passes the last row. It stops at the first row that is manual
     * or in error, since one such row is enough to block the save.
     */
    private void checkContinueRefund() {
        logger.debug("检查是否有需要继续退的");
        for (RefundOriginalItemViewModel item: listPayRecord) {
            if (item == null) {
                continue;
            }
            RefundOriginalVo vo = item.entity.get();
            if (vo == null) {
                continue;
            }
            if (vo.manual() || vo.err()) {
                continueRefund.set(true);
                // 手动和异常记录可以补偿
                focusViewDelay(b.btnContinue, 400L);
                break;
            }
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * 关闭点击
     */
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        if (null != listener) {
            listener.onDismiss();
        }
        dismiss();
    });

    /**
     * Passes orderVO to the listener without saving it, then closes. This is reached from keySure,
     * from confirm when justContinueRefund is set, or from the button.
     */
    public BindingCommand continueRefundOnClickCommand = new BindingCommand<>(
            () -> {
                if (listener != null) {
                    listener.onContinue(orderVO);
                }
                dismiss();
            });

    public BindingCommand sureOnClickCommand = new BindingCommand<>(
            () -> {
                // inProcess blocks a second run while refunds or the save are in progress. It is
                // cleared when the walk ends, a refund is left waiting, or the save finishes.
                if (inProcess.get()) {
                    // 重复执行
                    return;
                }
                inProcess.set(true);

                // inProcess is already set here and is not cleared, because the continue command
                // closes the dialog.
                if (justContinueRefund.get()) {
                    // 直接执行补偿退款
                    continueRefundOnClickCommand.execute();
                    return;
                }

                logger.debug("开始退款...");
                logger.debug("__________整单原单退开始");
                // The walk always starts from the first row. Rows that already finished are passed
                // over by tryRefundItem's canRefundable() check.
                tryRefundItem(0);
            });

    @Override
    public View[] focusableViewsLeftRight() {
        // Once a continue is pending, left/right navigation only reaches the continue button.
        return continueRefund.get() ? focusContinue : focusViews;
    }

    @Override
    public View defaultFocusView() {
        if (continueRefund.get()) {
            return focusContinue[0];
        } else if (focusViews != null && focusViews.length != 0) {
            // The last entry, the confirm button, takes default focus.
            return focusViews[focusViews.length - 1];
        }

        return null;
    }

    @Override
    public void keyClear() {

    }

    @Override
    public void keyBack() {
        // Back is ignored during a refund and once a continue is pending, so the dialog can then
        // only leave through the continue path.
        if (inProcess.get() || continueRefund.get()) {
            return;
        }
        closeOnClickCommand.execute();
    }

    @Override
    public void keySure() {
        if (inProcess.get()) {
            return;
        }
        if (continueRefund.get()) {
            continueRefundOnClickCommand.execute();
        } else {
            sureOnClickCommand.execute();
        }
    }

    @Override
    public void onBackPressed() {
        keyBack();
    }

    @Override
    public void dismiss() {
        // Rows are cleared on every dismiss, including the one after a successful save.
        if (listPayRecord != null) {
            listPayRecord.clear();
        }
        super.dismiss();
    }

    /**
     * onDeal is called after a successful save, onContinue by the continue command, onDismiss by
     * close, onErr when there are no pay records or the save fails, and doBankRefund for bank-POS
     * rows.
     */
    public static interface OnConfirmListener {
        /** 处理完毕Msg 继续MsgInfo 确定 取消 关闭 异常 */
        void onDeal(OrderVO order);

        void onContinue(OrderVO order);

        void onDismiss();

        void onErr(String msg);

        /**
         * 执行银行退款之前回调
         * 调用完毕后执行bankRefundResult进行后续业务处理
         */
        void doBankRefund(OrderVO order, OrderPayVO payVo);
    }

    /**
     * Kept from bankRefundResultABC until doRefundItem copies it onto the order's last payment
     * after the refund succeeds; it is then cleared.
     */
    private AbcBankTradeResultVO bankResultABC;
    /**
     * The row whose refund was handed to the listener. It is reset to null at the start of each
     * tryRefundItem step.
     */
    private RefundOriginalItemViewModel focusBankItem;
    /**
     * Called from outside after listener.doBankRefund. A null result or a null deal fee counts as
     * a failure. Otherwise the bank details are copied onto the row's payment and doRefundItem
     * runs with bankRefund true.
     */
    public void bankRefundResultABC(AbcBankTradeResultVO result) {
        // 银行退款执行完毕后回调
        // 可能成功可能失败
        this.bankResultABC = result;
        if (result == null || result.getDealFee() == null) {
            bankRefundFailedABC();
            return;
        }

        logger.info("整单退银行退已成功");
        // 回填银行退款信息
        try {
            OrderPayVO vo = focusBankItem.entity.get().getPayVo();
            vo.setBankTrust(true);
            vo.setPaySeq(result.getOrderNo());
            vo.setPayReq(result.getRefundOrderNo());
            vo.setChanCode(result.getChanCodeStr());
            vo.setAuthCode(result.getCheckNo());
            vo.setRemark("原单退_" + result.getRemark());
        } catch (Exception ex) {
        }
        doRefundItem(focusBankItem, true);
    }

    /**
     * Marks the row with status "E" and a message, then moves on to the next row without opening
     * the retry dialog.
     */
    public void bankRefundFailedABC() {
        // 银行退款执行失败
        this.bankResultABC = null;
        logger.info("整单退，农行银行退失败，即将跳到下一行");
        try {
            RefundOriginalVo vo = focusBankItem.entity.get();
            vo.setStatus("E");
            vo.setMsg("原路退回失败，可以使用其他方式退款");
            focusBankItem.notifyChange();
        } catch (Exception ex) {
            // If the row cannot be marked, for example because focusBankItem is null,
            // justContinueRefund is set instead.
            justContinueRefund.set(true);
        }
        tryRefundItem(stepNow + 1);
    }

    private BocBankShijiTradeResultVO bankResultBOC;
    /**
     * Same flow as the ABC callback. Here the platform transaction number fills both the sequence
     * and the request fields.
     */
    public void bankRefundResultBOC(BocBankShijiTradeResultVO result) {
        // 银行退款执行完毕后回调
        // 可能成功可能失败
        this.bankResultBOC = result;
        if (result == null || result.getDealFee() == null) {
            bankRefundFailedBOC();
            return;
        }

        logger.info("整单退银行退已成功");
        // 回填银行退款信息
        try {
            OrderPayVO vo = focusBankItem.entity.get().getPayVo();
            vo.setBankTrust(true);
            vo.setPaySeq(result.getPlatformTxnNo());
            vo.setPayReq(result.getPlatformTxnNo());
            vo.setChanCode(result.getChanCodeStr());
            vo.setChanName(result.getChanNameStr());
            vo.setAuthCode(result.getBankTraceNo());
            vo.setRemark("原单退_" + result.getRemark());
        } catch (Exception ex) {
        }
        doRefundItem(focusBankItem, true);
    }

    public void bankRefundFailedBOC() {
        // 银行退款执行失败
        this.bankResultBOC = null;
        logger.info("整单退，中行银行退失败，即将跳到下一行");
        try {
            RefundOriginalVo vo = focusBankItem.entity.get();
            vo.setStatus("E");
            vo.setMsg("原路退回失败，可以使用其他方式退款");
            focusBankItem.notifyChange();
        } catch (Exception ex) {
            justContinueRefund.set(true);
        }
        tryRefundItem(stepNow + 1);
    }

    /**
     * Index of the row now being handled. The bank callbacks and the success path continue from
     * stepNow + 1.
     */
    private int stepNow;

    private void tryRefundItem(int stepNow) {
        focusBankItem = null;
        // A negative start is clamped to row 0.
        if (stepNow < 0) {
            stepNow = 0;
        }
        this.stepNow = stepNow;
        // Example with three rows where row 1 cannot be refunded: step 0 refunds, step 1 is
        // skipped, step 2 refunds, then step 3 >= size 3 reports success to
        // itemRefundResultCallback.
        if (stepNow >= listPayRecord.size()) {
            // 退款完毕
            logger.info("原单退，全部退款完毕");
            itemRefundResultCallback.onReceiveValue(new ValueCallbackVO<>(true,
                    "全部退款完毕", null));
            return;
        }
        logger.info("原单退，开始尝试第{}条支付记录", stepNow);
        RefundOriginalItemViewModel model = this.listPayRecord.get(stepNow);
        if (model != null) {
            RefundOriginalVo vo = model.entity.get();
            if (vo != null) {
                // Rows that cannot be refunded are skipped by calling this method again, so each
                // skipped row adds one stack frame.
                if (vo.canRefundable()) {
                    vo.setProcess();// 设置为正在处理
                    vo.setSkip(false);
                    model.notifyChange();
                } else {
                    logger.info("该记录不支持退款:{},{}", vo.getPayVo().getPayName(), vo.getPayVo().getPayFee());
                    tryRefundItem(this.stepNow + 1);
                    return;
                }

                OrderPayVO payVo = vo.getPayVo();
                // Bank-POS payments go to the listener, except BOC POS payments on a non-PDA
                // device on a channel other than "SK", which are refunded directly.
                if (APPConstance.isBankPosPay(payVo.getPayCode())) {
                    // 银行支付方式退款，查看是否需要走外部退款
                    if (APPConstance.isBocBankPosPay(payVo.getPayCode())
                            && !BaseApp.getInstance().isPda()
                            && !"SK".equals(payVo.getChanCode())) {
                        // 中行POS，非PDA且非SK渠道，直接退款
                        doRefundItem(model, false);
                        return;
                    }

                    // 银行退款操作请外部系统处理
                    focusBankItem = model;
                    if (listener != null) {
                        listener.doBankRefund(orderVO, payVo);
                    }
                    return;
                }
                // 直接退款
                doRefundItem(model, false);
                return;
            }
        }

        // A null row or a null entity is skipped.
        tryRefundItem(this.stepNow + 1);
    }
    /**
     * 处理退款流程结果
     */
    private final ValueCallback itemRefundResultCallback = new ValueCallback<ValueCallbackVO<RefundOriginalVo>>() {
        @Override
        public void onReceiveValue(ValueCallbackVO<RefundOriginalVo> info) {
            if (info.isSuc()) {
                // true means the walk passed the last row; false carries the row that failed.
                checkContinueRefund();// 所有单退退款流程完毕
                if (continueRefund.get()) {
                    // 不能保存订单
                    inProcess.set(false);
                    logger.info("原单退结束，有需要手工退的记录");
                    focusViewDelay(b.btnContinue, 400L);
                    return;
                }

                Observable.create(emitter -> {
                    logger.debug("--------------------");
                    logger.info("原单退结束，即将保存订单");
                    logger.debug("--------------------");
                    // Status "S" is set just before saving, on the same thread as saveOrder.
                    orderVO.setStatus("S");
                    emitter.onNext(Services.getInstance().getOrderService().saveOrder(orderVO));
                    emitter.onComplete();
                })
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe((Object o) -> {
                            inProcess.set(false);// 加载完毕
                            SaveOrderResultVO saveResult = (SaveOrderResultVO) o;
                            if (saveResult.isResult()) {
                                logger.info("原单退，保存订单结束");
                                if (listener != null) {
                                    listener.onDeal(orderVO);
                                }

                                // 清空缓存
                                SPUtils.getOrderInstance().clear();
                                // 成功后打印小票
                                logger.info("准备打印小票 原单退");
                                // The print request combines the order's pay list with the
                                // receipts from the save and is sent under the "PRINT_OPEN_DRAWER"
                                // key.
                                PrintDrawerVO printVo = new PrintDrawerVO(orderVO.getPayList(), saveResult.getReceiptList(), false);
                                Messenger.getDefault().send(printVo, "PRINT_OPEN_DRAWER");
                                // 退款操作完毕，退出此界面
                                logger.info("原单退，结束，关闭页面");
                                dismiss();
                            } else {
                                // On a failed save the dialog stays open and inProcess is cleared,
                                // so confirm can run the walk again from row 0.
                                if (listener != null) {
                                    listener.onErr("订单保存失败，" + saveResult.getMsg());
                                }
                                logger.error("原单退订单保存失败:{}", saveResult.getMsg());
                            }
                        }, (Throwable throwable) -> {
                            inProcess.set(false);// 加载完毕
                            logger.error("原单退保存订单异常", throwable);
                            if (listener != null) {
                                listener.onErr("保存订单异常");
                            }
                        });

            } else {
                logger.info("原单退，当前退款失败，询问是否重试");
                RefundOriginalVo originalVo = info.getValue();
                // inProcess stays set while this dialog is shown. Both choices restart the walk at
                // row 0.
                ConfirmDialog dialog = new ConfirmDialog(
                        RefundOriginalDialog.this.getContext(),
                        getStr(R.string.refund_fee_failed),
                        Html.fromHtml(String.format(getStr(R.string.tip_refund_err_retry),
                                originalVo.getPayVo().getPayName(),
                                Formatter.formatFee(originalVo.getPayVo().getActualFee()),
                                originalVo.getMsg())),
                        "重试" + APPConstance.keyNameSure,
                        "忽略" + APPConstance.keyNameCancel,
                        new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void doConfirm() {
                                // 继续重试
                                tryRefundItem(0);
                            }

                            @Override
                            public void doCancel() {
                                // 跳过该条退款，重新开始尝试
                                originalVo.setSkip(true);
                                tryRefundItem(0);
                            }
                        });
                dialog.cancelable(false);
                dialog.show();
            }
        }
    };

    /**
     * Runs originRefund off the main thread. A null result is treated as a result with the message
     * "未知结果". Success advances to the next record. Failure or an error asks the user whether to
     * retry. Waiting updates the row and clears inProcess; the walk does not advance from there.
     */
    private void doRefundItem(RefundOriginalItemViewModel model, boolean bankRefund) {
        if (model == null) {
            return;
        }
        RefundOriginalVo vo = model.entity.get();
        Observable.create(emitter -> {
            logger.debug("即将发起原单退...");
            RefResult ref = Services.getInstance().getPayService().originRefund(orderVO, vo.getPayVo());

            // A null result from originRefund is replaced by a built RefResult carrying only the
            // message "未知结果".
            emitter.onNext(ref == null ? RefResult.builder().setMsg("未知结果").build() : ref);
            emitter.onComplete();
        })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe((Object o) -> {
                    RefResult result = (RefResult) o;
                    logger.debug("原单退结果：{}", GsonUtil.toStr(result));
                    // The row always shows the result's message, whatever its outcome.
                    vo.setMsg(result.getMsg());
                    if (result.isSuccess()) {
                        // 退款成功
                        if (bankRefund) {
                            List<OrderPayVO> payList = orderVO.getPayList();
                            // The bank details are copied only when an ABC result is held and the
                            // order has at least one payment. They go onto the last payment in the
                            // list.
                            if (!payList.isEmpty() && bankResultABC != null) {
                                OrderPayVO lastPay = payList.get(payList.size() - 1);
                                // 回填银行退款信息
                                lastPay.setPaySeq(bankResultABC.getOrderNo());
                                lastPay.setPayReq(bankResultABC.getRefundOrderNo());
                                lastPay.setChanCode(bankResultABC.getChanCodeStr());
                                // For a sweep-card trade the auth code is the refund-specific code
                                // and the channel name is the card issuer. Otherwise the order
                                // number and the transaction name are used.
                                lastPay.setAuthCode(bankResultABC.isSweepCard()
                                        ? bankResultABC.getSweepCardAuthCodeForRefund() :
                                        bankResultABC.getOrderNo());
                                if (bankResultABC.isSweepCard()) {
                                    lastPay.setChanName(bankResultABC.getCardIssuer());
                                } else {
                                    lastPay.setChanName(bankResultABC.getTransName());
                                }
                                lastPay.setRemark("原路退_" + bankResultABC.getRemark());
                                // Cleared so one bank result is copied only once.
                                bankResultABC = null;
                            }
                        }
                        vo.setSuc();
                        model.notifyChange();
                        Single.just(1)
                                // 银行退款成功后间隔一段时间再继续退
                                .delay(bankRefund ? 2L : 0L, TimeUnit.SECONDS)
                                .compose(RxUtils.schedulersTransformerSingle())
                                .subscribe((o2) -> tryRefundItem(stepNow + 1));
                    } else if (result.isFailed()) {
                        // 退款失败
                        vo.setErr();
                        model.notifyChange();
                        // 询问是否重试
                        itemRefundResultCallback.onReceiveValue(new ValueCallbackVO<>(false,
                                result.getMsg(), vo));
                    } else if (result.isWaiting()) {
                        // 等待退款
                        vo.setWaiting();
                        model.notifyChange();
                        // A waiting row stops the walk. inProcess is cleared so confirm can start
                        // it again from row 0.
                        inProcess.set(false);
                    }
                }, (Throwable e) -> {
                    logger.error("原单退异常", e);
                    // A thrown error is shown on the row as a failure, and the user is asked to
                    // retry just as for a failed result.
                    vo.setMsg("退款异常");
                    vo.setErr();
                    model.notifyChange();
                    // 询问是否重试
                    itemRefundResultCallback.onReceiveValue(new ValueCallbackVO<>(false,
                            vo.getMsg(), vo));
                });
    }
}
