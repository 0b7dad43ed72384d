/*
 * Runs a full-screen dialog that exchanges a member's loyalty points for gifts. A points plan is
 * picked first, from the member's own plan list or from a CRM query, and picking it sets the
 * available points. Gifts chosen in a gift list dialog become rows whose point totals are summed
 * and subtracted from that amount. Keypad actions and data-binding commands add, delete,
 * re-quantify and select rows. Confirming can require a card scan, then sends one exchange
 * request, logs the result, shows it, and may print a receipt.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.PointExchangePluVO;
import com.zaldarel.szpos.data.vo.PointExchangeVO;
import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeRes;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogVipScoreTradeBinding;
import com.zaldarel.szpos.tool.databinding.PopKeyOptsBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.utils.anim.AnimTool;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel;
import com.zaldarel.szpos.widget.setting.KeyOptPopWindow;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds all exchange state in observable fields bound to the layout. Only the dialog's methods and
 * commands change these fields, and they do so from the main-thread subscribers.
 */
public class VipScoreTradeDialog extends BaseDialog {

    private static final String TAG = "VipScoreTradeDialog";
    public ObservableField<VipVO> vip = new ObservableField<>();
    public ObservableField<PointPlanVO> plan = new ObservableField<>();
    /**
     * Points of the current plan. It is reset to zero whenever the plan becomes null.
     */
    public ObservableField<BigDecimal> scoreTotal = new ObservableField<>(BigDecimal.ZERO);
    /**
     * Sum of every gift row's total points, recomputed by countTotalFee.
     */
    public ObservableField<BigDecimal> scoreNeeded = new ObservableField<>(BigDecimal.ZERO);
    /**
     * scoreTotal minus scoreNeeded. For example, a 500-point plan with rows of 120 and 80 leaves
     * 300.
     */
    public ObservableField<BigDecimal> scoreBalance = new ObservableField<>(BigDecimal.ZERO);
    public ObservableField<String> keyTips = new ObservableField<>();
    public ObservableBoolean isSzCrm = new ObservableBoolean(false);
    public ObservableBoolean isPowerCrm = new ObservableBoolean(false);
    public ObservableBoolean editEnable = new ObservableBoolean(false);
    public ObservableBoolean switchPlanEnable = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableList<GiftTradeItemViewModel> listGift = new ObservableArrayList<>();
    public final ItemBinding<GiftTradeItemViewModel> itemBindingListGift =
            ItemBinding.of((itemBinding, position, item) -> {
                // Marks rows at even zero-based positions (the 1st, 3rd, 5th…) as oddPos, so the
                // row layout can stripe alternate rows.
                itemBinding.bindExtra(BR.oddPos, position % 2 == 0);
                itemBinding.set(BR.item, R.layout.item_gift_selected);
            });

    private VipGiftListDialog giftListDialog;
    private KeyOptPopWindow optPop;
    private List<PointPlanVO> planList;
    /**
     * The in-flight exchange subscription. It is disposed before a new exchange starts and when
     * the dialog closes.
     */
    private Disposable trade;
    private DialogVipScoreTradeBinding binding;


    public VipScoreTradeDialog(Context context, VipVO vip) {
        super(context, R.style.FullScreenDialog);
        this.vip.set(vip);
        // The binding must exist before initWatcher, which focuses binding.btnAdd.
        binding = DialogVipScoreTradeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        // These two buttons are what focusableViewsLeftRight hands back for left/right key
        // navigation.
        viewBtn = new View[]{binding.btnBack, binding.btnSure};
        // Runs before getPlans so that the plan callback is already registered when getPlans sets
        // the first plan. Otherwise scoreTotal would stay at zero.
        initWatcher();
        getPlans(true);
    }

    private void initWatcher() {
        // Caches the base-class CRM checks. getPlans and showGiftListDialog branch on these two
        // flags.
        isSzCrm.set(isSzCrm());
        isPowerCrm.set(isPowerCrm());
        focusView(binding.btnAdd);
        // 注册选中监听，将其他选项全部反选
        Messenger.getDefault().register(this, "GIFT_SELECTED_LIST", GiftSkuVO.class, sku -> {
            for (GiftTradeItemViewModel gift : listGift) {
                // Compares by reference, so only the row holding the very sku object that was sent
                // keeps its selection.
                if (gift == null || gift.entity == sku) {
                    continue;
                }
                gift.unSelect();
            }
        });
        checkKeyTips();
        // Any plan change reloads scoreTotal and resets scoreBalance, then recomputes needed
        // points against the new total without moving the selection.
        plan.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PointPlanVO p = plan.get();
                if (p != null) {
                    scoreTotal.set(Calculate.create(p.getPoints()).bd());
                    scoreBalance.set(scoreTotal.get());
                } else {
                    scoreBalance.set(BigDecimal.ZERO);
                    scoreTotal.set(BigDecimal.ZERO);
                }
                countTotalFee(false);
            }
        });
    }

    /**
     * Builds a hint line that lists only the four keypad actions that have a bound key. These are
     * the same action names that dispatchKeyEvent handles. An action with no bound key is simply
     * left out, so the tip may be empty.
     */
    public void checkKeyTips() {
        StringBuilder sb = new StringBuilder();
        String key = KeypadAction.getActionBindKeyName("downloadData");
        if (key != null) {
            sb.append("[数据下载-").append(key).append("] 切换会员活动方案; ");
        }
        key = KeypadAction.getActionBindKeyName("pointFor");
        if (key != null) {
            sb.append("[积分兑换-").append(key).append("] 添加礼品; ");
        }
        key = KeypadAction.getActionBindKeyName("removeGoods");
        if (key != null) {
            sb.append("[删除商品-").append(key).append("] 删除礼品; ");
        }
        key = KeypadAction.getActionBindKeyName("modifyQuantity");
        if (key != null) {
            sb.append("[修改数量-").append(key).append("] 修改数量");
        }
        keyTips.set(sb.toString());
    }

    /**
     * Zeroes scoreNeeded first so that an empty list yields needed 0 and balance equal to
     * scoreTotal. Null rows are skipped in the sum. When autoSelectLast is true, the last row is
     * selected before summing. This is used after adding or deleting a gift.
     */
    private void countTotalFee(boolean autoSelectLast) {
        scoreNeeded.set(BigDecimal.ZERO);
        if (Lists.isNotEmpty(listGift)) {
            if (autoSelectLast) {
                int lastOne = listGift.size() - 1;
                select(lastOne);
            }
            Calculate total = Calculate.create(BigDecimal.ZERO);
            for (GiftTradeItemViewModel i : listGift) {
                if (i == null) {
                    continue;
                }
                total.add(i.getTotalBD());
            }
            scoreNeeded.set(total.bd(2));
        }
        scoreBalance.set(Calculate.create(scoreTotal.get()).sub(scoreNeeded.get()).bd());
    }

    /**
     * With no plans loaded, clears the plan and queries again. With exactly one plan, it is set
     * directly without a popup. Otherwise a popup lists plans keyed by account id. Because a
     * LinkedHashMap is used, repeated ids collapse into one entry.
     */
    private void showPlanPop() {
        if (Lists.isEmpty(planList)) {
            plan.set(null);
            getPlans(true);
            return;
        } else if (planList.size() == 1) {
            plan.set(planList.get(0));
            return;
        }
        LinkedHashMap<String, String> plans = new LinkedHashMap<>();
        for (PointPlanVO i : planList) {
            if (i == null) {
                continue;
            }
            plans.put(i.getAccountId(), i.getAccountName());
        }
        PopKeyOptsBinding b = PopKeyOptsBinding.inflate(LayoutInflater.from(getContext()));
        optPop = new KeyOptPopWindow(b, plans, keyItem -> {
            optPop.dismiss();
            for (PointPlanVO i : planList) {
                if (i == null) {
                    continue;
                }
                // The id match ignores case and has no break, so if several plans match, the last
                // one wins.
                if (i.getAccountId().equalsIgnoreCase(keyItem.getCode())) {
                    plan.set(i);
                }
            }
        });
        // The switch icon rotates to 180 degrees while the popup is open and back to 0 when it is
        // dismissed.
        optPop.setOnDismissListener(() -> {
            AnimTool.getIns().startRotationAnim(binding.icoSwitch, 180, 0);
        });
        b.setDialog(optPop);

        if (optPop.isShowing()) {
            optPop.dismiss();
        }
        optPop.showAsDropDown(binding.icoSwitch);
        AnimTool.getIns().startRotationAnim(binding.icoSwitch, 0, 180);
    }

    /**
     * Every tip clears the loading flag, so any error or notice path also ends the busy state.
     */
    @Override
    public void autoTip(String msg) {
        loading.set(false);
        super.autoTip(msg);
    }

    /**
     * Always clears the current plan first, which also zeroes the point fields through the plan
     * callback. For the two CRM types behind the flags, plans come from the member object itself
     * with no network call, and the first plan is chosen. An exception while reading them is
     * dropped, leaving no plan.
     */
    private void getPlans(boolean notice) {
        tipMsg.set(null);
        plan.set(null);
        if (isSzCrm.get() || isPowerCrm.get()) {
            try {
                planList = vip.get().getPointPlanList();
                if (Lists.isNotEmpty(planList)) {
                    switchPlanEnable.set(planList.size() > 1);
                    plan.set(planList.get(0));
                }
            } catch (Exception e) {
            }
            return;
        }
        // Other CRMs query plans in the background after a 100 ms delay. A null response is turned
        // into a failure carrying a retry message.
        loading.set(true);
        addTask(io.reactivex.rxjava3.core.Observable.<CrmRes<List<PointPlanVO>>>create(e -> {
                    CrmRes<List<PointPlanVO>> res = Services.getInstance().getCrmService()
                            .queryPointPlan(vip.get().getVipCode());
                    if (res == null) {
                        res = CrmRes.failed(getStr(R.string.tip_plan_error_retry));
                    }
                    e.onNext(res);
                }).delay(100, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(res -> {
                    loading.set(false);
                    if (res.isSuccess()) {
                        planList = res.getData();
                        if (Lists.isNotEmpty(planList)) {
                            switchPlanEnable.set(planList.size() > 1);
                            plan.set(planList.get(0));
                        } else {
                            switchPlanEnable.set(false);
                            // notice is false when called from refreshVip, so a silent reload does
                            // not announce an empty plan list.
                            if (notice) {
                                autoTip(getStr(R.string.tip_no_gift_plan));
                            }
                        }
                    } else {
                        autoTip(res.getMsg());
                    }
                }, e -> {
                    loading.set(false);
                    autoTip("获取方案失败，" + e.getMessage());
                })
        );
    }

    /**
     * Does nothing while a plan query or exchange is running. An empty gift list produces a tip
     * instead of a request.
     */
    private void checkUserAndTrade() {
        if (loading.get()) {
            return;
        }
        if (listGift.isEmpty()) {
            autoTip(getStr(R.string.tip_add_gift_first));
            return;
        }
        // When the pointExchangeValidate device setting is on and the member was signed in neither
        // by dynamic code nor by card swipe, a card scan must succeed before the exchange runs.
        if (getDevConfig().isTrue("pointExchangeValidate")
                && !vip.get().isDynamicCode()
                && !vip.get().isSwipingCard()) {
            scanVipCard((ok, captures) -> {
                if (ok) {
                    doTrade();
                }
            });
        } else {
            doTrade();
        }
    }

    /**
     * Opens a sign-in dialog in verify mode. The scanned member is accepted only if it came by
     * dynamic code or swipe and its card face number equals this dialog's member. Each rejection
     * keeps the sign-in dialog open with a tip. Only a match closes it and calls back with true.
     */
    private void scanVipCard(SimpleCallback callback) {
        VipSignDialog signDialog = new VipSignDialog(getContext(), true, false, (dialog, vip, isSwiping) -> {
            if (vip == null) {
                dialog.autoTip(getStr(R.string.tip_sign_with_card_code));
                return;
            } else if (!vip.isSwipingCard()) {
                // Records the swipe state reported by the sign-in dialog on the scanned member
                // before the dynamic-code/swipe check below.
                vip.setSwipingCard(isSwiping);
            }
            if (!vip.isDynamicCode() && !vip.isSwipingCard()) {
                dialog.autoTip(getStr(R.string.tip_sign_with_card_code));
                return;
            }
            final String cardNo = vip.getCardFaceNo();
            final String assignedCard = VipScoreTradeDialog.this.vip.get().getCardFaceNo();
            if (cardNo != null && cardNo.equals(assignedCard)) {
                dialog.dismiss();
                callback.call(true, null);
            } else {
                dialog.autoTip(getStr(R.string.tip_vip_no_match));
            }
        });
        signDialog.vipVerifyMode();
        signDialog.show();
    }

    /**
     * Clears the tip and marks loading before sending. The previous exchange subscription is
     * disposed so only one request result is handled.
     */
    private void doTrade() {
        tipMsg.set(null);
        loading.set(true);
        dispose(trade);
        trade = io.reactivex.rxjava3.core.Observable.<CrmRes<PointExchangeRes>>create(e -> {
            PointExchangeVO vo = new PointExchangeVO();
            vo.setChangeDate(new Date());
            // The request carries the member from getVipCopy rather than the bound field value
            // itself.
            vo.setVip(getVipCopy());
            if (plan.get() != null) {
                vo.setPlanId(plan.get().getAccountId());
            }
            List<PointExchangePluVO> giftList = new ArrayList<>();
            for (GiftTradeItemViewModel i : listGift) {
                if (i == null) {
                    continue;
                }
                GiftSkuVO sku = i.entity;
                PointExchangePluVO plu = new PointExchangePluVO();
                plu.setRemark(sku.getRemark());
                plu.setGiftCode(sku.getGiftCode());
                plu.setGiftName(sku.getGiftName());
                plu.setGiftPoint(sku.getGiftPoint());
                plu.setSerialNo(sku.getSerialNo());
                // Each non-null row becomes one line with its quantity and its row total points. A
                // null service response becomes a failure described as an unknown result.
                plu.setCount(Calculate.create(Integer.valueOf(i.qty.get())).iv());
                plu.setTotalPoint(Calculate.create(i.getTotalBD()).bd());
                giftList.add(plu);
            }
            vo.setGiftList(giftList);
            CrmRes<PointExchangeRes> res = Services.getInstance().getCrmService().pointExchange(vo);
            if (res == null) {
                res = CrmRes.failed(getStr(R.string.tip_trade_result_unknown));
            }
            e.onNext(res);
            e.onComplete();
        }).delay(100, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(p -> {
                    loading.set(false);
                    LogVO logVo = new LogVO();
                    logVo.setType("RE");
                    if (p.isSuccess() && p.getData() != null) {
                        PointExchangeRes res = p.getData();
                        StringBuilder sb = new StringBuilder();
                        if (plan.get() != null) {
                            sb.append(plan.get().getAccountName()).append("，");
                        }
                        // The message combines the server's deducted points with the locally
                        // computed scoreBalance. For example, a 500-point plan with 200 needed
                        // reads "扣减200积分，剩余300积分".
                        sb.append("扣减").append(Formatter.bdNoZero(res.getReducePoint()))
                                .append("积分，剩余").append(Formatter.bdNoZero(scoreBalance.get())).append("积分");
                        logVo.setOprPrice(Formatter.bdNoZero(res.getReducePoint()));
                        logVo.setOrderNo(res.getBillNo());
                        String update = sb.toString();
                        // On success this also dismisses the exchange dialog, which clears the
                        // gift list. Receipt printing and the serial-number refresh message
                        // follow.
                        showResultDialog(true, update);
                        List<String> lines = res.getReceiptLines();
                        if (Lists.isNotEmpty(lines)) {
                            // A receipt is printed only when the response includes lines. A print
                            // failure is logged and shown as a tip, but it does not change the
                            // exchange result.
                            SZPrinter.printStr(lines, true, (suc, e) -> {
                                if (!suc) {
                                    logger.error("积分换购后小票打印失败：{}", e);
                                    autoTip(e);
                                }
                            });
                        }
                        Messenger.getDefault().sendNoMsg("DEAL_REFRESH_SERIAL_NO");
                    } else {
                        logVo.setRemark(p.getMsg());
                        showResultDialog(false, p.getMsg());
                    }
                    BaseApp.getInstance().saveLog(logVo);
                }, e -> {
                    loading.set(false);
                    autoTip("兑换失败，" + e.getMessage());
                    logger.error("积分兑换异常", e);
                });
    }

    /**
     * Success closes the exchange dialog after showing the result. A failure leaves it open with
     * the gifts intact so the exchange can be retried.
     */
    private void showResultDialog(boolean success, String msg) {
        ConfirmDialog dialog;
        dialog = new ConfirmDialog(getContext(), success,
                getStr(success ? R.string.tip_score_trade_suc : R.string.tip_score_trade_error), msg,
                getStr(R.string.confirm), null, null);
        dialog.show();
        if (success) {
            dismiss();
        }
    }

    /**
     * Reloads the member from CRM by card face number. It returns immediately when there is no
     * member or no card face number.
     */
    public void refreshVip() {
        VipVO vipNow = vip.get();
        if (vipNow == null || TextUtils.isEmpty(vipNow.getCardFaceNo())) {
            return;
        }
        addTask(io.reactivex.rxjava3.core.Observable.<CrmRes<List<VipVO>>>create(e -> {
                    String vipCode = TextUtils.isEmpty(vipNow.getCardFaceNo()) ?
                            vipNow.getVipCode() : vipNow.getCardFaceNo();
                    CrmRes<List<VipVO>> crvVip = Services.getInstance().getCrmService().query(vipCode, "0", null);
                    logger.debug("刷新会员返回：{}", GsonUtil.toStr(crvVip));
                    if (crvVip == null) {
                        // A null response is reported as an error, which the error consumer below
                        // logs.
                        e.tryOnError(new Throwable("刷新会员返回为null"));
                    } else {
                        e.onNext(crvVip);
                    }
                    e.onComplete();
                })
                .timeout(3, TimeUnit.SECONDS, new io.reactivex.rxjava3.core.Observable<CrmRes<List<VipVO>>>() {
                    @Override
                    protected void subscribeActual(Observer<? super CrmRes<List<VipVO>>> observer) {
                        logger.debug("刷新会员信息超时");
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(p -> {
                    if (p.isSuccess() && Lists.isNotEmpty(p.getData())) {
                        List<VipVO> vips = p.getData();
                        // Replaces the bound member with the first returned entry whose card face
                        // number matches, then reloads plans without the empty-plan notice.
                        for (VipVO i : vips) {
                            if (i == null) {
                                continue;
                            }
                            if (i.getCardFaceNo() != null && i.getCardFaceNo().equals(vipNow.getCardFaceNo())) {
                                vip.set(i);
                                break;
                            }
                        }
                        getPlans(false);
                    } else {
                        logger.debug("刷新会员失败，{}", p.getMsg());
                    }
                }, e -> {
                    logger.error("刷新会员失败", e);
                }));
    }


    /**
     * For CRMs outside the two flagged types, a missing plan triggers a warning and a new plan
     * query. The gift list still opens, with a null plan id.
     */
    private void showGiftListDialog() {
        if (!isSzCrm.get() && !isPowerCrm.get() && plan.get() == null) {
            autoTip(getStr(R.string.tip_select_score_trade_plan), APPConstance.NoticeIcon.WARN);
            getPlans(true);
        }
        dismissDialog(giftListDialog);
        String planID = plan.get() == null ? null : plan.get().getAccountId();
        // Any earlier gift list dialog is dismissed first. The new one receives the current
        // scoreBalance, so it knows the points still available.
        giftListDialog = new VipGiftListDialog(getContext(), vip.get(), planID,
                scoreBalance.get(), (dialog, gift) -> {
            addGift(gift);
        });
        giftListDialog.show();
    }

    /**
     * Logs the addition as AEI with barcode and name. A gift equal to an existing row by isSameOne
     * adds one to the first such row's quantity. Otherwise it is appended as a new row.
     */
    private void addGift(GiftSkuVO sku) {
        LogVO log = new LogVO();
        log.setType("AEI");
        log.setRemark(sku.getBarCode() + "," + sku.getGiftName());
        BaseApp.getInstance().saveLog(log);

        boolean findAndSum = false;
        if (Lists.isNotEmpty(listGift)) {
            for (GiftTradeItemViewModel i : listGift) {
                if (i == null) {
                    continue;
                }
                if (i.isSameOne(sku)) {
                    i.addQty();
                    findAndSum = true;
                    break;
                }
            }
        }
        if (!findAndSum) {
            listGift.add(new GiftTradeItemViewModel(sku, false));
        }
        editEnable.set(Lists.isNotEmpty(listGift));
        // Recomputes totals and selects the last row, even when the quantity increase went to an
        // earlier row.
        countTotalFee(true);
        focusViewDelay(binding.recyclerView);
    }


    /**
     * Logs DEI with the barcode and removes the row. Totals are recomputed and the last remaining
     * row is selected. An out-of-range index is caught and only printed.
     */
    private void delGift(int index) {
        try {
            GiftTradeItemViewModel entity = listGift.get(index);
            if (entity != null) {
                LogVO log = new LogVO();
                log.setType("DEI");
                log.setRemark(entity.entity.getBarCode());
                BaseApp.getInstance().saveLog(log);
                listGift.remove(index);
                editEnable.set(Lists.isNotEmpty(listGift));
                countTotalFee(true);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    //    ~ Click =======================================================================================

    public BindingCommand switchPlanOnClickCommand = new BindingCommand(() -> {
        showPlanPop();
    });

    public BindingCommand addOnClickCommand = new BindingCommand(() -> {
        showGiftListDialog();
    });

    public BindingCommand delOnClickCommand = new BindingCommand(() -> {
        if (listGift.isEmpty()) {
            return;
        }
        // The index is captured when the confirmation opens, so the row deleted is the one that
        // was selected at that moment.
        int selectIndex = getSelectedPos();
        if (selectIndex >= 0 && selectIndex < listGift.size()) {
            GiftTradeItemViewModel i = listGift.get(selectIndex);
            new ConfirmDialog(getContext(), getStr(R.string.del_gift),
                    Html.fromHtml(String.format(getStr(R.string.tip_notice_delete_plu), i.entity.getGiftName())),
                    getStr(R.string.confirm), getStr(R.string.back),
                    new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void doConfirm() {
                            delGift(selectIndex);
                        }
                    }).show();
        }
    });

    /**
     * Edits the selected row's quantity. Totals are recomputed first so that scoreBalance is
     * current.
     */
    public BindingCommand qtyOnClickCommand = new BindingCommand(() -> {
        int selectIndex = getSelectedPos();
        if (selectIndex >= 0 && selectIndex < listGift.size()) {
            GiftTradeItemViewModel i = listGift.get(selectIndex);
            countTotalFee(false);
            // The cap is the points this row could use: the current balance plus what the row
            // already costs. For example, a balance of 300 with a row total of 100 gives 400.
            BigDecimal maxQty = Calculate.create(scoreBalance.get()).add(i.getTotalBD()).bd(2);
            NumInputDialog dialog = new NumInputDialog(getContext(), null);
            dialog.setListener(new NumInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(String qty) {
                    dialog.dismiss();

                    LogVO log = new LogVO();
                    log.setType("MEI");
                    log.setRemark(i.entity.getBarCode());
                    // Logs MEI with the old quantity and the entered one before applying it. The
                    // new value is parsed as an int, and totals are recomputed without moving the
                    // selection.
                    log.setPluQty(String.valueOf(i.qty.get()));
                    log.setOprQty(qty);
                    BaseApp.getInstance().saveLog(log);

                    i.qty.set(Integer.parseInt(qty));
                    countTotalFee(false);
                }
            }).editGiftQty(i.entity, maxQty, Formatter.int2Str(i.qty.get())).show();
        }
    });

    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        dismiss();
    });

    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        checkUserAndTrade();
    });

    /**
     * A back key first closes an open plan popup and drops the reference to it. Only when no popup
     * is showing does it fall through to the base behaviour.
     */
    @Override
    public void keyBack() {
        if (optPop != null && optPop.isShowing()) {
            optPop.dismiss();
            optPop = null;
        } else {
            super.keyBack();
        }
    }

    @Override
    public void keySure() {
        sureOnClickCommand.execute();
    }

    @Override
    public void keyUp() {
        selectItem(false);
    }

    @Override
    public void keyDown() {
        selectItem(true);
    }

    /**
     * Moves the selection only when there are at least two rows, relying on select to wrap around.
     * For example, with 3 rows and row 2 selected, down gives 3, which wraps to 0. With nothing
     * selected (-1), up gives -2, which wraps to row 2. Focus then goes to the back button on down
     * and the add button on up.
     */
    private void selectItem(boolean nextOne) {
        if (listGift.size() > 1) {
            int selectIndex = getSelectedPos();
            if (nextOne) {
                selectIndex++;
            } else {
                selectIndex--;
            }
            select(selectIndex);
        }
        if (nextOne) {
            focusView(binding.btnBack);
        } else {
            focusView(binding.btnAdd);
        }
    }

    /**
     * Out-of-range indexes wrap: below 0 goes to the last row, and past the end goes to row 0. If
     * selecting fails, it falls back to row 0. An empty list fails both attempts silently.
     */
    private void select(int index) {
        try {
            if (index < 0) {
                index = listGift.size() - 1;
            } else if (index > listGift.size() - 1) {
                index = 0;
            }
            GiftTradeItemViewModel gift = listGift.get(index);
            gift.forceSelected();
            ListViewer.scrollToPosition(binding.recyclerView, index, false);
        } catch (Exception e) {
            try {
                GiftTradeItemViewModel gift = listGift.get(0);
                gift.forceSelected();
                ListViewer.scrollToPosition(binding.recyclerView, 0, false);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * A single row counts as selected whether or not it is focused. With several rows, returns the
     * first row whose onFocus is set. Returns -1 when the list is empty or no row is focused.
     */
    private int getSelectedPos() {
        if (listGift.isEmpty()) {
            return -1;
        } else if (listGift.size() == 1) {
            return 0;
        }
        for (int i = 0; i < listGift.size(); i++) {
            GiftTradeItemViewModel g = listGift.get(i);
            if (g == null || g.entity == null) {
                continue;
            }
            if (g.onFocus.get()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on key release only. The back key is not mapped here, and every event is still
        // passed to the base class afterwards.
        if (KeyEvent.ACTION_UP == event.getAction()) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_BACK) {
            } else {
                String action = KeypadAction.getKeyBindAction(keyCode);
                if (!TextUtils.isEmpty(action)) {
                    switch (action) {
                        case "pointFor":
                            addOnClickCommand.execute();
                            break;
                        case "modifyQuantity":
                            qtyOnClickCommand.execute();
                            break;
                        case "removeGoods":
                            delOnClickCommand.execute();
                            break;
                        case "downloadData":
                            switchPlanOnClickCommand.execute();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private VipVO getVipCopy() {
        return GsonUtil.copy(vip.get());
    }

    private View[] viewBtn;

    /**
     * Returns the back and confirm buttons captured in the constructor.
     */
    @Override
    public View[] focusableViewsLeftRight() {
        return viewBtn;
    }

    @Override
    public void dismiss() {
        // Disposes any pending exchange and empties the gift list before the base dismissal.
        dispose(trade);
        listGift.clear();
        super.dismiss();
    }
}
