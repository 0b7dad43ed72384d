/*
 * Runs the secondary-screen self-checkout payment page for the shared order AppCons.selfOrder. A
 * payment mode is chosen, a scanned or swiped code is read from a hidden input field, and
 * SelfPayViewModel is asked to pay with it. The constructor ties the view model to the order, and
 * initData wires the title countdown, subscribes to view-model events through initListener, then
 * selects the default scan payment. Selection runs onPaymentSelected and then initPay; debounced
 * text changes then reach prepareToPay, which calls payJudge or the card path (swipingCard,
 * showInputView, checkStorePrice, cardPay). Results arrive as uc events and through
 * queryTradeResult, and are mirrored to the main screen through Messenger when isAssSecSelfMode
 * holds; the countdown runs only while the order has no payments.
 */
package com.zaldarel.szpos.selfhelp.ui;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.facepay.FacePayChannel;
import com.zaldarel.szpos.facepay.FacePayListener;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.lib.selfhelp.databinding.LayoutPayViewBinding;
import com.zaldarel.szpos.life.AppCons;
import com.zaldarel.szpos.selfhelp.SecDisplayManager;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.MiniAppCons;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZAudio;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.PayCodeTool;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.pay.SelfPayViewModel;
import com.zaldarel.szpos.viewmodel.pay.SelfPaymentListViewModel;
import com.zaldarel.szpos.vo.FaceScanResult;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.vo.SelfDataVO;
import com.zaldarel.szpos.vo.TipVO;
import com.zaldarel.szpos.widget.ConfirmView;
import com.zaldarel.szpos.widget.PayModelImageView;
import com.zaldarel.szpos.widget.SelfInputView;
import com.zaldarel.szpos.widget.SelfPayUnknownView;
import com.zaldarel.szpos.widget.SelfPaymentView;
import com.zaldarel.szpos.widget.SelfTitleView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 副屏自助支付页面
 */
public class SelfPayViewUI extends BaseUI<LayoutPayViewBinding, SelfPayViewModel> {

    /**
     * 自动关闭弹窗任务
     */
    private Disposable autoHideDialogTask;
    /**
     * 倒计时任务
     */
    private Disposable timerCountDown;
    /**
     * True when the constructor finds an auto-pay code. While it is set, prepareToPay ignores
     * scan-field input, so only the delayed auto-pay in initPay pays; that runnable clears the
     * flag afterwards.
     */
    private boolean isAutoPay;

    @Override
    protected int getLayout() {
        return R.layout.layout_pay_view;
    }

    /**
     * AppCons.selfOrder must already be set, because it is dereferenced at once to set isVip from
     * whether the order carries a VipVO.
     */
    public SelfPayViewUI(Context context, Display display) {
        super(context, display);
        isAutoPay = !TextUtils.isEmpty(PayCodeTool.getAutoPayCode(false));
        viewModel = new SelfPayViewModel(BaseApp.getInstance());
        viewModel.setOrder(AppCons.selfOrder);
        viewModel.isVip.set(AppCons.selfOrder.getVipVO() != null);
    }

    @Override
    protected void setViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initData() {
        // Increments the check counter. When reporting is on, it stores under onStartInput the
        // milliseconds elapsed since the saved onStart timestamp.
        BaseApp.getInstance().iotInfoCountSelfAdd("checkCount");
        if (BaseApp.getInstance().needReportInfo()) {
            //上报设备检查耗时
            SPUtils.getIotLogInstance().put("onStartInput", System.currentTimeMillis() - SPUtils.getIotLogInstance().getLong("onStart"));
        }

        binding.title.setCallback(countdownCallback);
        initListener();
        // Runs last so that the view-model observers from initListener already exist when the
        // default scan payment is selected and initPay runs.
        editRequestOnTouch(true);
    }

    /**
     * 展示默认的扫客户付码
     */
    private void readyDefaultCodePay() {
        // Uses whatever getScanPaymentVo returns, with needCheck false, so the pay-mode image is
        // not forced visible; a null mode does nothing.
        onPaymentSelected(viewModel.getScanPaymentVo(), false);
    }

    /**
     * Guards run in order (null, already paid, paying, offline), and each of the last three shows
     * a tip and keeps the current mode. faceAli and faceWx go straight to their view-model
     * commands, with no limit check and no mode switch.
     */
    private void onPaymentSelected(PayModeVO payModeVO, boolean needCheck) {
        if (payModeVO == null) return;
        if (viewModel.paySuc.get()) {
            viewModel.autoTipForView(getStr(R.string.pay_suc_next));
            return;
        }
        if (viewModel.paying.get()) {
            viewModel.autoTipForView(getStr(R.string.paying_hold));
            return;
        }
        if (!AppLife.getInstance().isNetConnected()) {
            viewModel.autoTipForView(getStr(R.string.payment_offline_disable));
            return;
        }
        if ("faceAli".equals(payModeVO.getPayCode())) {
            viewModel.facePayAliClick.execute();
            return;
        }

        if ("faceWx".equals(payModeVO.getPayCode())) {
            viewModel.facePayWXClick.execute();
            return;
        }
        PayReq payReq = new PayReq();
        if ("FACE_PAY".equals(payModeVO.getPayCode())) {
            //刷脸支付按支付code 03 校验限额
            payReq.setPayCode("03");
        } else {
            payReq.setPayCode(payModeVO.getPayCode());
        }
        // Checks the order against the payment limit for this code; on failure the error tip shows
        // and viewModel.payModeVO stays as it was.
        Result result = Services.getInstance().getPayService().usePayLimit(AppCons.selfOrder, payReq);
        if (!result.isSuccess()) {
            viewModel.autoTipForView(result.getMsg(), APPConstance.NoticeIcon.ERR);
            return;
        }

        logger.info("支付方式已切换为：{}", payModeVO.getPayName());
        // The countdown stops before the switch and initPay restarts it. payModeVO must be stored
        // before initPay reads it, and isSwipe is reset so a card swipe from the previous mode
        // does not carry over.
        stopCountdown();
        viewModel.payModeVO = payModeVO;
        viewModel.isSwipe = false;
        // Only explicit selections (payment list, face-pay event) pass needCheck true; they show
        // the pay-mode image in non-swipe state with the mode name, except for FACE_PAY.
        if (needCheck) {
            if (!"FACE_PAY".equals(payModeVO.getPayCode())) {
                viewModel.payName.set(payModeVO.getPayName());
                binding.payModelImage.notSwipeMode();
                viewModel.isShowPayModelImage.set(true);
            }
        }
        initPay();
    }

    /**
     * Sets icon and hint in two passes, first by type code and then by pay code, so a pay-code
     * hint such as a card or change hint replaces the type hint. It then either starts the
     * auto-pay or enables the scan field and restarts the countdown.
     */
    private void initPay() {
        PayModeVO payModeVO = viewModel.payModeVO;
        viewModel.isShowPayHint.set(getStr(R.string.pay_other_hint)); //默认提示信息
        viewModel.showKeyPadBtn.set(payModeVO.isTrue("cardInput"));
        viewModel.showKeyPadBtn.set(false);
        sendPaymentToMainScreen();
        // Types 02 and 03 call editRequestOnTouch(false), which clears inputCode and re-enables
        // the field without reselecting the default mode. Types 04 and 07 show the keypad button,
        // which stops dispatchCodeInput and dispatchKeyEvent from feeding the scan field.
        switch (viewModel.payModeVO.getTypeCode()) {
            case "02":
                viewModel.paymentIcon.set(getContext().getDrawable(R.drawable.swiping_card));
                viewModel.isShowPayHint.set(getStr(R.string.tip_pay_card_code));
                editRequestOnTouch(false);
                break;
            case "03":
                viewModel.paymentIcon.set(getContext().getDrawable(R.drawable.qr_code));
                viewModel.isShowPayHint.set(getStr(R.string.pay_YST_hint));
                editRequestOnTouch(false);
                break;
            case "04":
            case "07":
                viewModel.paymentIcon.set(getContext().getDrawable(R.drawable.pos_ticket));
                viewModel.showKeyPadBtn.set(true);
                viewModel.isShowPayHint.set(getStr(R.string.pay_ticket_hint));
                break;
            default:
                viewModel.paymentIcon.set(getContext().getDrawable(R.drawable.other_pay));
                break;
        }
        switch (payModeVO.getPayCode()) {
            case "FACE_PAY":
                // The hold-on dialog stays up while the face service works; autoHideDialog
                // dismisses it after 5 seconds unless facePayListener cancels that task first.
                viewModel.showDialog(getStr(R.string.tip_hold_on));
                HashMap<String, Object> map = new HashMap<>();
                // Amount payable scaled by 100 before iv(), so a need-pay of 12.34 becomes 1234.
                map.put("fee", Calculate.create(AppCons.selfOrder.getNeedPay()).mul(100).iv());
                map.put("orgCode", AppCons.selfOrder.getOrgCode());
                // Uses faceSignAndPay when the service reports it enabled, otherwise facePay on
                // channel ZFB; both report back through facePayListener.
                if (BaseApp.getInstance().getFacePayService().faceSignAndPayEnable()) {
                    BaseApp.getInstance().getFacePayService().faceSignAndPay(map, facePayListener);
                } else {
                    BaseApp.getInstance().getFacePayService().facePay(FacePayChannel.ZFB, map, facePayListener);
                }
                //最长5s 自动关闭
                autoHideDialog();
                BaseApp.getInstance().iotInfoCountSelfAdd("faceCount");
                break;
            case "19":
            // Codes 19 and 02 (swipe) and 20 (scan) change the hint and run setCardPayGuide only
            // when isSzCrm or isPowerCrm holds; otherwise only the type-code icon and hint apply.
            case "02"://刷卡交易
                if (viewModel.isSzCrm() || viewModel.isPowerCrm()) {
                    viewModel.isShowPayHint.set(getStr(R.string.dialog_pay_vip_card_code));
                    setCardPayGuide(payModeVO);
                }
                break;
            case "20"://扫卡交易
                if (viewModel.isSzCrm() || viewModel.isPowerCrm()) {
                    viewModel.isShowPayHint.set(getStr(R.string.tip_scan_vip_qr_code_2));
                    setCardPayGuide(payModeVO);
                }
                break;
            case "08"://会员变现交易
                // Code 08 disables the scan field, keypad and image, and asks at once through
                // changePayTipDialog with the VIP balance. It assumes the order carries a VipVO.
                viewModel.isShowPayHint.set(getStr(R.string.pay_change_hint));
                viewModel.showKeyPadBtn.set(false);
                viewModel.isShowPayModelImage.set(false);
                binding.edit.setEnabled(false);
                changePayTipDialog(AppCons.selfOrder.getVipVO().getBalance());
                break;
        }

        //自动支付
        String autoPayCode = PayCodeTool.getAutoPayCode(true);
        // The auto-pay runs 400 ms later on the field's queue. It writes the code into inputCode
        // and calls payJudge directly, bypassing prepareToPay's guards, then clears isAutoPay so
        // later scans go through prepareToPay again.
        if (!TextUtils.isEmpty(autoPayCode)) {
            binding.edit.setEnabled(false);
            logger.info("自动付{}", autoPayCode);
            showDialog(getStr(R.string.paying));
            try {
                binding.edit.postDelayed(() -> {
                    viewModel.isShowPayModelImage.set(false);
                    viewModel.inputCode.set(autoPayCode);
                    viewModel.payJudge();
                    isAutoPay = false;
                }, 400);
            } catch (Exception e) {
                logger.error("购物车扫付款码后自动支付异常", e);
                binding.edit.setEnabled(true);
            }
        } else {
            // Without an auto-pay code, the field is re-enabled here, since prepareToPay disabled
            // it for the previous attempt.
            binding.edit.setEnabled(true);
            restartCountdown();
        }

        hideSoftInputWhenInput(binding.edit);
    }

    /**
     * 设置卡支付引导
     *
     * @param model 支付方式
     */
    private void setCardPayGuide(PayModeVO model) {
        // The selfPayMode parameter is matched by substring. "swipe,scan" sets both flags and
        // shows the swipe button with the scan icon. "swipe" alone enters swipe mode, so
        // inSwipeMode holds and prepareToPay routes input to swipingCard. "scan" alone only
        // changes the icon. A null parameter only hides the keypad button.
        String payMode = model.getParam("selfPayMode");
        if (payMode != null) {
            boolean swipeEnable = payMode.contains("swipe");
            boolean scanEnable = payMode.contains("scan");
            // Resets the image to non-swipe first, so each branch starts from the same state.
            binding.payModelImage.notSwipeMode();
            if (swipeEnable && scanEnable) {
                viewModel.showSwipeBtn.set(true);
                viewModel.paymentIcon.set(getContext().getDrawable(R.drawable.scan_qr_sz));
            } else if (swipeEnable) {
                viewModel.isShowPayHint.set(getStr(R.string.hint_swipe));
                viewModel.paymentIcon.set(getContext().getDrawable(R.drawable.swiping_card));
                //如果是刷卡-直接进入刷卡模式
                binding.payModelImage.setSwipeMode();
            } else if (scanEnable) {
                viewModel.paymentIcon.set(getContext().getDrawable(R.drawable.scan_qr_sz));
            }
        }
        viewModel.showKeyPadBtn.set(false);
    }

    private void initListener() {
        // The main screen signals an order change; the page reloads order and pay list from
        // AppCons.selfOrder and ignores the signal when no order exists.
        Messenger.getDefault().register(this, "SELF_NOTIFY_ORDER", () -> {
            logger.info("主屏通知更新副屏自助订单");
            if (AppCons.selfOrder == null) return;
            viewModel.setOrder(AppCons.selfOrder, false);
            viewModel.showPayListInfo(AppCons.selfOrder.getPayList(), false);
        });
        // After refreshing the pay-record list, it scrolls to the last entry so the newest payment
        // shows; zero or one item needs no scroll. A missing adapter is logged and skipped.
        viewModel.uc.notifyAdapter.observe(owner, integer -> {
            try {
                RecyclerView.Adapter adapter = binding.payList.getAdapter();
                if (adapter == null) {
                    logger.info("更新支付记录列表异常，adapter为空");
                    return;
                }
                adapter.notifyDataSetChanged();
                int itemCount = adapter.getItemCount();
                if (itemCount > 1) {
                    binding.payList.scrollToPosition(itemCount - 1);
                }
            } catch (Exception e) {
                logger.error("更新列表异常", e);
            }
        });
        // Any change of paying closes the confirm view, so a question asked before the state
        // changed does not linger; in isAssSecSelfMode the new flag is mirrored to the main
        // screen.
        viewModel.paying.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                dismissAsk();
                if (viewModel.isAssSecSelfMode()) {
                    Messenger.getDefault().send(SelfDataVO.builder().paying(viewModel.paying.get()).build(), "SEC_SCREEN_DATA_TO_MAIN");
                }
            }
        });

        viewModel.showAdView.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows the ad only when a face-pay token exists; the service reports whether the
                // ad is shown, and that value is written back into showAdView.
                if (!TextUtils.isEmpty(viewModel.facePayToken.get())) {
                    BaseApp.getInstance().getFacePayService().showAdView(viewModel.facePayToken.get(), binding.adView, (showAd, msg) -> {
                        viewModel.showAdView.set(showAd);
                    });
                }
            }
        });

        viewModel.paySuc.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                try {
                    // In landscape, a paySuc change hides the centre panel and makes the order
                    // info panel full height, 300 dp wide and centred. The back button is hidden
                    // while paySuc is true; any exception here, such as other layout params, is
                    // swallowed.
                    if (!isPort()) {
                        binding.center.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.lyOrderPayInfo.getLayoutParams();
                        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        params.width = AutoSizeUtils.dp2px(getContext(), 300);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        binding.lyOrderPayInfo.setLayoutParams(params);
                    }
                    binding.title.setShowBack(!viewModel.paySuc.get());
                } catch (Exception ignored) {

                }
            }
        });

        // A choice from the payment list goes through onPaymentSelected with needCheck true, so it
        // passes the same guards and limit check.
        binding.paymentList.initView(getContext(), AppCons.selfOrder, new SelfPaymentListViewModel(BaseApp.getInstance(), true), new SelfPaymentView.OnConfirmListener() {
            @Override
            public void doConfirm(PayModeVO payModeVO) {
                onPaymentSelected(payModeVO, true);
            }
        });
        // Pay-mode image callbacks. Switching to input opens a PAY_AUTH_CODE input view. Switching
        // to swipe focuses the swipe field only if checkSwipeInputConf passes. A swiped code is
        // written into inputCode, and cancel hides the image and falls back to the default scan
        // mode. Each path except tip restarts the countdown.
        binding.payModelImage.init(getContext(), viewModel, new PayModelImageView.OnConfirmListener() {
            @Override
            public void switchToInput() {
                restartCountdown();
                showInputView(SZConstance.SELF_INPUT_DIALOG_TYPE.PAY_AUTH_CODE, null, null);
                viewModel.showSwipeInput.set(false);
            }

            @Override
            public void switchToSwipe() {
                restartCountdown();
                if (viewModel.checkSwipeInputConf()) {
                    binding.payModelImage.focusSwipeEdit();
                }
            }

            @Override
            public void swipeInputEnter(String swipeInputCode) {
                viewModel.inputCode.set(swipeInputCode);
            }

            @Override
            public void cancel() {
                restartCountdown();
                viewModel.isShowPayModelImage.set(false);
                viewModel.showSwipeInput.set(false);
                readyDefaultCodePay();
            }

            @Override
            public void tip(String msg) {
                viewModel.autoTipForView(msg);
            }
        });
        // The back event passes paySuc as the home flag, so the target is home after success and
        // the cart otherwise.
        viewModel.uc.back.observe(owner, o -> showBackToSaleDialog(true, viewModel.paySuc.get()));
        viewModel.uc.facePay.observe(owner, o -> onPaymentSelected(viewModel.getFacePaymentVo(), true));
        viewModel.uc.exitFacePay.observe(owner, unused -> BaseApp.getInstance().getFacePayService().exitFace());
        viewModel.uc.closePage.observe(owner, unused -> {
            logger.info("交易完成，打开首页");
            if (viewModel.isAssSecSelfMode()) {
                Messenger.getDefault().send(SelfDataVO.builder().orderDeal(true).build(), "SEC_SCREEN_DATA_TO_MAIN");
            } else {
                SecDisplayManager.getInstance().showSelfHome();
            }
        });
        // Reads the LiveData's current value rather than the emitted one, and passes
        // viewModel.userPsw as the card password to checkStorePrice.
        viewModel.uc.otherApiCardBalanceCheck.observe(owner, vo -> {
            final VipVO vipVO = viewModel.uc.otherApiCardBalanceCheck.getValue();
            checkStorePrice(vipVO, viewModel.userPsw);
        });

        // The scan field stays disabled until initPay or editRequestOnTouch enables it.
        binding.edit.setEnabled(false);
        // Scanner input arrives as many quick text changes. After 250 ms of quiet on the main
        // thread, prepareToPay runs once; empty text, such as the clear done by
        // editRequestOnTouch, is filtered out. prepareToPay reads viewModel.inputCode, not the
        // emitted text.
        RxTextView.textChanges(binding.edit)
                .debounce(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(charSequence -> (!TextUtils.isEmpty(charSequence)))
                .subscribe(charSequence -> prepareToPay());

        viewModel.queryTradeResult.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A query result is handled in one of three ways. Success hands it to
                // gotPayResult. Waiting shows the unknown-trade view, using a default prompt when
                // the message is empty. Failure shows back again, resets pay status, shows a
                // failure view whose close restarts the countdown, and mirrors the message.
                PayResult result = viewModel.queryTradeResult.get();
                if (result.isSuccess()) {
                    logger.info("查询结果，收到支付结果");
                    viewModel.gotPayResult(result);
                } else if (result.isWaiting()) {
                    viewModel.showTradeWaitingDialog.set(true);
                    binding.tradeResultUnknown.setMsgStr(TextUtils.isEmpty(result.getMsg()) ? getStr(R.string.touch_to_query_trade_result) : result.getMsg());
                } else if (result.isFailed()) {
                    binding.title.setShowBack(true);
                    viewModel.payFailedChangeStatus();
                    binding.payResultView.init("支付失败", result.getMsg(), false, () -> restartCountdown()).show();
                    sendPayResultStrToMain(result.getMsg());
                }
            }
        });
        // Any touch-down on the lists or the page restarts the idle countdown.
        binding.payList.setOnTouchListener(resetTimerTouch);
        binding.paymentList.setOnTouchListener(resetTimerTouch);
        binding.getRoot().setOnTouchListener(resetTimerTouch);

        // When the result dialog closes, face-pay visibility is refreshed; if the order is not yet
        // paid, the default scan mode is reselected and the payment is re-sent to the main screen.
        // The title and message are mirrored when it opens.
        viewModel.uc.showPayResultDialog.observe(owner, vo -> {
            binding.payResultView.init(vo.getTitle(), vo.getMsg(), vo.isSuc(), () -> {
                viewModel.checkFacePayVisible();
                if (!viewModel.paySuc.get()) {
                    editRequestOnTouch(true);
                    sendPaymentToMainScreen();
                }
            }).show();
            sendPayResultStrToMain(vo.getTitle() + "：" + vo.getMsg());
        });

        viewModel.uc.showSaveOrderFailDialog.observe(owner, vo -> {
            // Retry calls retrySaveOrder; cancel only closes the question.
            showAsk(vo.getTitle(), vo.getMsg(), getStr(R.string.retry), getStr(R.string.cancel), new ConfirmView.OnConfirmListener() {
                @Override
                public void doConfirm() {
                    viewModel.retrySaveOrder();
                }

                @Override
                public void doCancel() {
                }
            });
        });

        viewModel.uc.payResult.observe(owner, vo -> {
            // Clears inputCode without reselecting the mode. On success with FACE_PAY, it also
            // leaves the face service.
            editRequestOnTouch(false);
            if (vo.getPayResult().isSuccess()) {
                if ("FACE_PAY".equals(viewModel.payModeVO.getPayCode())) {
                    BaseApp.getInstance().getFacePayService().exitFace();
                }
            }
        });

        viewModel.uc.payResultSuc.observe(owner, vo -> {
            // After success, the back button and scan field are disabled and a completion string
            // goes to the main screen.
            binding.title.setShowBack(false);
            binding.edit.setEnabled(false);
            viewModel.checkFacePayVisible();
            if (viewModel.isAssSecSelfMode()) {
                Messenger.getDefault().send(SelfDataVO.builder().orderVO(AppCons.selfOrder).secPayResultStr("交易完成").build(), "SEC_SCREEN_DATA_TO_MAIN");
            }
            if (BaseApp.getInstance().needReportInfo()) {
                //微信收款需要上报 设备信息
                PayResult payResult = vo.getPayResult();
                if (payResult != null) {
                    List<OrderPayVO> payList = payResult.getPayList();
                    for (OrderPayVO vo1 : payList) {
                        if (vo1 != null && MiniAppCons.CHANNEL_WX.equalsIgnoreCase(vo1.getChanCode())) {
                            //上报设备信息
                            BaseApp.getInstance().getFacePayService().reportInfo();
                            break;
                        }
                    }
                }
            }

        });
        viewModel.uc.stopTitleBarCountdown.observe(owner, v -> stopCountdown());
        viewModel.uc.payResultFailed.observe(owner, vo -> {
            // After a failure, the error sound plays and the default scan mode is selected again
            // for the next try.
            playPayErrAudio();
            editRequestOnTouch(true);
        });

        viewModel.uc.payResultWaiting.observe(owner, resultVO -> {
            // An unresolved trade opens the unknown-result view, stops the countdown and hides
            // back until the customer chooses query or revoke.
            showTradeResultUnknownDialog(resultVO);
            stopCountdown();
            binding.title.setShowBack(false);
        });
        // Shows the ticket fee against the order's need-pay, formatted with bdNoZero; confirm pays
        // the ticket through ticketPay, and back does nothing.
        viewModel.uc.ticketQueryResultAsk.observe(owner, data ->
                showAsk(getStr(R.string.tip), Html.fromHtml(String.format(getStr(R.string.ticket_content), Formatter.bdNoZero(data.getTicketFee()), Formatter.bdNoZero(AppCons.selfOrder.getNeedPay()))),
                        getStr(R.string.confirm), getStr(R.string.back), new ConfirmView.OnConfirmListener() {
                            @Override
                            public void doConfirm() {
                                viewModel.ticketPay(data.getTicketFee(), data.getTicketNo());
                            }

                            @Override
                            public void doCancel() {
                            }
                        })
        );

        viewModel.uc.posTicketQueryResultAsk.observe(owner, ticketQueryRes -> {
            // Shows getTicketFullFee in the question, while confirm pays the fee held in
            // getTicketVO.
            showAsk(getStr(R.string.tip), Html.fromHtml(String.format(getStr(R.string.ticket_content), Formatter.bdNoZero(ticketQueryRes.getTicketFullFee()), Formatter.bdNoZero(AppCons.selfOrder.getNeedPay()))),
                    getStr(R.string.confirm), getStr(R.string.back), new ConfirmView.OnConfirmListener() {
                        @Override
                        public void doConfirm() {
                            viewModel.ticketPay(ticketQueryRes.getTicketVO().getTicketFee(), ticketQueryRes.getTicketVO().getTicketNo());
                        }

                        @Override
                        public void doCancel() {
                        }
                    });
        });

        // These events only forward to the page's own focus and countdown helpers.
        viewModel.uc.editRequestOnTouch.observe(owner, s -> editRequestOnTouch(true));

        viewModel.uc.restartCountdown.observe(owner, unused -> restartCountdown());

        viewModel.uc.cancelCountdown.observe(owner, unused -> stopCountdown());
    }


    /**
     * Sent only in isAssSecSelfMode. prepareToPay sends an empty string here at the start of each
     * attempt.
     */
    private void sendPayResultStrToMain(String secPayResultStr) {
        if (viewModel.isAssSecSelfMode()) {
            Messenger.getDefault().send(SelfDataVO.builder().orderVO(AppCons.selfOrder).secPayResultStr(secPayResultStr).build(), "SEC_SCREEN_DATA_TO_MAIN");
        }
    }

    /**
     * Skipped while the confirm, unknown-trade or result view is showing, so the main screen is
     * not switched under an open dialog; exceptions are only logged.
     */
    private void sendPaymentToMainScreen() {
        //推送支付方式到 主屏
        try {
            if (viewModel.isAssSecSelfMode()) {
                if (!binding.confirmView.isShowing()
                        && !binding.tradeResultUnknown.isShowing()
                        && !binding.payResultView.isShowing()) {
                    Messenger.getDefault().send(SelfDataVO.builder().orderVO(AppCons.selfOrder).payment(viewModel.payModeVO).build(), "SEC_SCREEN_DATA_TO_MAIN");
                }
            }
        } catch (Exception e) {
            logger.error("副屏自助推送支付方式到主屏异常", e);
        }
    }

    private final FacePayListener facePayListener = new FacePayListener() {
        @Override
        public void suc(FaceScanResult result) {
            // Stops the 5-second hide task, since the result now decides what the dialog does.
            viewModel.stopTask(autoHideDialogTask);
            logger.info("刷脸支付结果，{}", GsonUtil.toStr(result));
            // A result with neither a face code nor a bar code counts as no scan; it asks for a
            // retry and returns to the default scan mode.
            if (TextUtils.isEmpty(result.faceCode) && TextUtils.isEmpty(result.barCode)) {
                viewModel.autoTipForView(getStr(R.string.pls_retry));
                readyDefaultCodePay();
            } else {
                viewModel.facePay(AppCons.selfOrder.getNeedPay(), result);
            }
        }

        @Override
        public void event(String event) {
        }

        @Override
        public void failed(String code, String message) {
            viewModel.stopTask(autoHideDialogTask);
            viewModel.dismissDialog();
            logger.info("刷脸支付失败，code {}, msg {}", code, message);
            // The switch and exit codes close silently; other codes play the error sound and show
            // the message. Every failure restarts the countdown and reselects the default scan.
            if (!("FACE_PAY_SWITCH_CODE".equals(code) || "FACE_PAY_EXIT".equals(code))) {
                playPayErrAudio();
                viewModel.autoTipForView(message);
            }
            restartCountdown();
            editRequestOnTouch(true);
        }
    };

    private void prepareToPay() {
        // Silent returns cover auto-pay, the waiting dialog, the result view, the input view and a
        // finished payment; only an ongoing payment shows a tip.
        if (isAutoPay) return;
        if (viewModel.showTradeWaitingDialog.get()) return;
        if (binding.payResultView.isShowing()) return;
        if (viewModel.isShowInput.get()) return;
        if (viewModel.paying.get()) {
            viewModel.autoTipForView(getStr(R.string.paying_hold));
            return;
        }
        if (viewModel.paySuc.get()) return;
        String inputStr = viewModel.inputCode.get();
        if (TextUtils.isEmpty(inputStr)) return;
        inputStr = inputStr.trim();
        logger.info("付款页面扫码{}", inputStr);
        // Disables the field so further scanner input cannot start a second payment, and sends an
        // empty result string to the main screen.
        binding.edit.setEnabled(false);
        sendPayResultStrToMain("");
        // Swipe-mode input with a CRM and pay code 02 or 20 is treated as card track data and
        // queried through swipingCard.
        if (inSwipeMode() && (viewModel.isSzCrm() || viewModel.isPowerCrm()) && isCardPay()) {
            viewModel.isShowPayModelImage.set(false);
            binding.inputView.clearFocusEdit();
            swipingCard(inputStr);
        } else {
            viewModel.isShowPayModelImage.set(false);
            // For 02 and 19 with a CRM, the trimmed input becomes the VIP code of storedCardVipVo
            // before payJudge; without a CRM, it is queried as track data. All other codes go
            // straight to payJudge.
            if ("02".equals(viewModel.payModeVO.getPayCode()) || "19".equals(viewModel.payModeVO.getPayCode())) {
                if (viewModel.isSzCrm() || viewModel.isPowerCrm()) {
                    VipVO vipPayVO = new VipVO();
                    vipPayVO.setVipCode(inputStr);
                    viewModel.storedCardVipVo = vipPayVO;
                    viewModel.payJudge();
                } else {
                    binding.inputView.clearFocusEdit();
                    swipingCard(inputStr);
                }
            } else {
                viewModel.payJudge();
            }
        }
    }

    private void showAsk(String title, CharSequence content, String confirm) {
        // Only a confirm button, with no listener.
        showAsk(title, content, confirm, null, null);
    }

    private void showAsk(String title, CharSequence content, String confirm, String cancel, ConfirmView.OnConfirmListener listener) {
        binding.confirmView.ask(title, content, confirm, cancel, listener).show();
        binding.confirmView.darkBg();
    }

    /**
     * Passes the extra value to ConfirmView.ask; onTimesUp calls this with 10.
     */
    private void showAsk(String title, CharSequence content, String confirm, String cancel, int emptyListDialogShowTime, ConfirmView.OnConfirmListener listener) {
        binding.confirmView.ask(title, content, confirm, cancel, emptyListDialogShowTime, listener).show();
        binding.confirmView.darkBg();
    }

    private void dismissAsk() {
        binding.confirmView.dismiss();
    }

    /**
     * 是否刷卡模式
     */
    private boolean inSwipeMode() {
        // True only when the pay-mode image is visible and its own state is swipe.
        return viewModel.isShowPayModelImage.get() && binding.payModelImage.isSwipeMode();
    }

    /**
     * 是否是卡支付
     */
    private boolean isCardPay() {
        // Code 19 is not included, so it never needs a PIN in checkStorePrice and never takes the
        // swipe branch of prepareToPay.
        return "02".equals(viewModel.payModeVO.getPayCode()) || "20".equals(viewModel.payModeVO.getPayCode());
    }

    private void showBackToSaleDialog(boolean needAsk, boolean home) {
        // Already paid: the tip shows and the paid-close timer restarts. Setting paySuc to false
        // and back to true changes it twice, so its change callbacks run again.
        if (viewModel.paySuc.get()) {
            viewModel.autoTipForView(getStr(R.string.pay_suc_next));
            viewModel.paySuc.set(false);
            viewModel.paySuc.set(true);
            viewModel.startPaidCloseTimer();
            return;
        }

        // Leaving is refused while a payment result is still outstanding or a payment is running.
        if (!viewModel.gotPayResult) {
            viewModel.autoTipForView(getStr(R.string.pay_result_waiting));
            return;
        }

        if (viewModel.paying.get()) {
            viewModel.autoTipForView(getStr(R.string.paying_hold));
            return;
        }

        // With no payments, the page asks and leaves on confirm, or leaves at once when needAsk is
        // false. With any payment, leaving is refused and the countdown stops so the page does not
        // time out.
        if (Lists.isEmpty(AppCons.selfOrder.getPayList())) {
            logger.info("未支付过，询问是否返回");
            if (needAsk) {
                String msg = String.format(getStr(R.string.pay_back), getStr(home ? R.string.home : R.string.shopping));
                showAsk(getStr(R.string.tip), msg, getStr(R.string.confirm), getStr(R.string.back), () -> doBackNoRef(home));
            } else {
                doBackNoRef(home);
            }
        } else {
            logger.info("已支付过，提示不能返回");
            //停止返回计时
            stopCountdown();
            showAsk(getStr(R.string.tip), getStr(R.string.payed_cant_back), getStr(R.string.confirm));
        }
    }

    /**
     * Repeats the guards because it is also reached later from the question's confirm and from
     * backToCartNoAsk, when the state may have changed.
     */
    public void doBackNoRef(boolean toHome) {
        if (viewModel.paySuc.get()) {
            viewModel.autoTipForView(getStr(R.string.pay_suc_next));
            return;
        }

        if (!viewModel.gotPayResult) {
            viewModel.autoTipForView(getStr(R.string.pay_result_waiting));
            return;
        }

        if (viewModel.paying.get()) {
            viewModel.autoTipForView(getStr(R.string.paying_hold));
            return;
        }
        //停止返回计时
        stopCountdown();
        logger.info("确认返回，即将关闭页面");
        if (toHome) {
            SecDisplayManager.getInstance().showSelfHome();
        } else {
            SecDisplayManager.getInstance().backToSelfCart();
        }
    }


    /**
     * 副屏输入界面
     */
    private void showInputView(SZConstance.SELF_INPUT_DIALOG_TYPE type, VipVO card, BigDecimal amount) {
        // While isShowInput is true, prepareToPay, dispatchCodeInput and dispatchKeyEvent leave
        // input to this view, until done or close sets it false.
        viewModel.isShowInput.set(true);
        binding.edit.setEnabled(false);
        viewModel.isShowPayModelImage.set(false);
        switch (type) {
            case CARD:
                // CARD mode needs a non-null card, whose check-digit count sets the input length.
                binding.inputView.isCardMode(String.valueOf(card.getMantissaCheckDigit()));
                break;
            case PIN:
                binding.inputView.isPinMode();
                break;
            case PAY_AUTH_CODE:
                binding.inputView.isPaymentInputCode(viewModel.payModeVO);
                break;
        }
        binding.inputView.clearValueAll();
        binding.inputView.setActionListener(new SelfInputView.ActionListener() {
            @Override
            public void onDone(SZConstance.SELF_INPUT_DIALOG_TYPE type, String value, String value1) {
                switch (type) {
                    case CARD:
                        // A card without a face number ends silently here, with the input view
                        // still open.
                        if (card != null && !TextUtils.isEmpty(card.getCardFaceNo())) {
                            try {
                                // Takes the last digits of the face number; for "AB12345678" with
                                // 4 digits it takes "5678". A face number shorter than the digit
                                // count throws, which is logged.
                                String cardNo = card.getCardFaceNo().substring(card.getCardFaceNo().length() - card.getMantissaCheckDigit());
                                if (!StrKit.equals(cardNo, value)) {
                                    binding.inputView.eTInputSelectAll();
                                    viewModel.autoTipForView(getStr(R.string.stored_num_error), APPConstance.NoticeIcon.WARN);
                                } else {
                                    viewModel.isShowInput.set(false);
                                    checkStorePrice(card, null);
                                }
                            } catch (Exception e) {
                                logger.error("刷卡支付异常", e);
                            }
                        }
                        break;
                    case PIN:
                        // The PIN goes to cardPay with the amount chosen in checkStorePrice.
                        viewModel.cardPay(amount, null, value);
                        viewModel.isShowInput.set(false);
                        break;
                    case PAY_AUTH_CODE:
                        // A typed payment code takes the same path as a scanned one via inputCode
                        // and payJudge, without prepareToPay's guards.
                        viewModel.inputCode.set(value);
                        viewModel.payJudge();
                        viewModel.isShowInput.set(false);
                        break;
                }
            }

            @Override
            public void onFaceSign() {
            }

            @Override
            public void onError(TipVO tipVO) {
                viewModel.autoTipForView(tipVO);

            }

            @Override
            public void onClose() {
                //关闭时让扫码框拥有焦点
                restartCountdown();
                viewModel.isShowInput.set(false);
                readyDefaultCodePay();
            }
        });
        binding.inputView.focusEdit();
    }

    private void checkStorePrice(VipVO card, String cardPSw) {
        // A null card, for example from the other-API check, only shows a re-swipe error.
        if (card == null) {
            //如果会员信息为空，提示重新刷卡
            viewModel.autoTipForView(getStr(R.string.query_err_reswipe), APPConstance.NoticeIcon.ERR);
            return;
        }
        // needPsw holds only for pay codes 02 and 20 on cards that ask for a password. Confirming
        // then opens PIN input, and cardPay runs when the PIN is entered; otherwise cardPay runs
        // at once with cardPSw (null from swiping, userPsw from the other-API check).
        boolean needPsw = card.isEnterPassWord() && isCardPay();
        // When lt(balance, needPay) holds, confirming charges the whole card balance. Otherwise it
        // charges exactly the order's need-pay; in both messages that amount appears as the third
        // value.
        if (MathUtil.lt(card.getBalance(), AppCons.selfOrder.getNeedPay())) {
            showAsk(getStr(R.string.tip), Html.fromHtml(String.format(getStr(R.string.self_less_than_store_content), Formatter.configFeeStr(card.getBalance()), Formatter.configFeeStr(AppCons.selfOrder.getNeedPay()), Formatter.configFeeStr(card.getBalance()))), getStr(R.string.confirm), getStr(R.string.back), new ConfirmView.OnConfirmListener() {
                @Override
                public void doConfirm() {
                    logger.info("余额不足，确认支付");
                    if (needPsw) {
                        showInputView(SZConstance.SELF_INPUT_DIALOG_TYPE.PIN, null, card.getBalance());
                    } else {
                        viewModel.isShowInput.set(false);
                        binding.edit.setEnabled(false);
                        viewModel.cardPay(card.getBalance(), null, cardPSw);
                    }
                }

                @Override
                public void doCancel() {
                    // Back closes the input and reselects the default scan mode.
                    viewModel.isShowInput.set(false);
                    editRequestOnTouch(true);
                }
            });
        } else {
            showAsk(getStr(R.string.tip), Html.fromHtml(String.format(getStr(R.string.self_greater_than_store_content), Formatter.configFeeStr(card.getBalance()), Formatter.configFeeStr(AppCons.selfOrder.getNeedPay()), Formatter.configFeeStr(AppCons.selfOrder.getNeedPay()))), getStr(R.string.confirm), getStr(R.string.back), new ConfirmView.OnConfirmListener() {
                @Override
                public void doConfirm() {
                    logger.info("余额充足，确认支付");
                    if (needPsw) {
                        showInputView(SZConstance.SELF_INPUT_DIALOG_TYPE.PIN, null, AppCons.selfOrder.getNeedPay());
                    } else {
                        viewModel.isShowInput.set(false);
                        binding.edit.setEnabled(false);
                        viewModel.cardPay(AppCons.selfOrder.getNeedPay(), null, cardPSw);
                    }

                }

                @Override
                public void doCancel() {
                    viewModel.isShowInput.set(false);
                    editRequestOnTouch(true);
                }
            });
        }
    }

    /**
     * 刷卡
     *
     * @param track 刷卡
     */
    private void swipingCard(String track) {
        // A null track does nothing, not even clearing the field.
        if (track == null) {
            return;
        }
        // Cleared first so a card from an earlier swipe is never reused if this query fails.
        viewModel.storedCardVipVo = null;
        // Track data of four characters or fewer is rejected: "1234" shows the no-input tip, while
        // "12345" is queried.
        if (track.length() > 4) {
            // paying stays true for the whole query, which also closes any open confirm view
            // through the paying callback.
            viewModel.paying.set(true);
            viewModel.showDialog(getStr(R.string.tip_hold_on));
            viewModel.checkFacePayVisible();
            // The CRM swipe query runs on the io scheduler, and its result is handled on the main
            // thread.
            viewModel.addSubscribe(io.reactivex.rxjava3.core.Observable.create((ObservableEmitter<CrmRes<VipVO>> emitter) -> {
                        CrmRes<VipVO> vipPayVO = Services.getInstance().getCrmService().swipe(track, viewModel.payModeVO.getPayCode(), AppCons.selfOrder);
                        emitter.onNext(vipPayVO);
                    })
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(
                            res -> {
                                viewModel.paying.set(false);
                                viewModel.checkFacePayVisible();
                                viewModel.dismissDialog();
                                if (res.isSuccess()) {
                                    final VipVO vipPayVO = res.getData();
                                    if (vipPayVO == null) {
                                        viewModel.autoTipForView(getStr(R.string.query_err_reswipe), APPConstance.NoticeIcon.ERR);
                                        return;
                                    }
                                    // A zero balance cannot pay, so the default scan mode is
                                    // reselected after the warning.
                                    if (Formatter.isZero(vipPayVO.getBalance())) {
                                        viewModel.autoTipForView(getStr(R.string.stored_zero_hint), APPConstance.NoticeIcon.WARN);
                                        editRequestOnTouch(true);
                                        return;
                                    }
                                    viewModel.storedCardVipVo = vipPayVO;
                                    viewModel.isSwipe = true;
                                    // A null or zero check-digit count skips the tail-number check
                                    // and goes straight to the balance question.
                                    if (vipPayVO.getMantissaCheckDigit() != null && vipPayVO.getMantissaCheckDigit() != 0) {
                                        showInputView(SZConstance.SELF_INPUT_DIALOG_TYPE.CARD, vipPayVO, null);
                                    } else {
                                        logger.debug("不需要验证卡尾号");
                                        checkStorePrice(vipPayVO, null);
                                    }
                                } else {
                                    // A failed query shows the service message, or the no-VIP text
                                    // when it is empty; an exception shows the no-VIP text.
                                    viewModel.autoTipForView(StrKit.isEmpty(res.getMsg()) ? getStr(R.string.no_vip) : res.getMsg(), APPConstance.NoticeIcon.WARN);
                                    editRequestOnTouch(true);
                                }
                            }, throwable -> {
                                viewModel.paying.set(false);
                                viewModel.checkFacePayVisible();
                                viewModel.dismissDialog();
                                viewModel.autoTipForView(getStr(R.string.no_vip), APPConstance.NoticeIcon.WARN);
                                editRequestOnTouch(true);
                            }
                    )
            );
        } else {
            viewModel.autoTipForView(getStr(R.string.no_input_key), APPConstance.NoticeIcon.WARN);
            editRequestOnTouch(true);
        }
        // Clears the field right after the query starts, before its result arrives.
        binding.edit.setText("");
    }

    /**
     * 弹出 会员变现支付 提示框
     */
    private void changePayTipDialog(BigDecimal changeFee) {
        // isCashGreater picks both the message and the amount. When it is true, confirming charges
        // the absolute need-pay; otherwise it charges the whole changeFee.
        boolean isCashGreater = MathUtil.mt(changeFee, AppCons.selfOrder.getNeedPay());
        Spanned content = Html.fromHtml(String.format(getStr(isCashGreater ? R.string.greater_than_cash_to_change_tip : R.string.less_than_cash_to_change_tip),
                changeFee,
                AppCons.selfOrder.getNeedPay(),
                isCashGreater ? AppCons.selfOrder.getNeedPay() : changeFee));
        showAsk(getStr(R.string.tip), content, getStr(R.string.sure), getStr(R.string.back), new ConfirmView.OnConfirmListener() {
            @Override
            public void doConfirm() {
                viewModel.cardPay(isCashGreater ? AppCons.selfOrder.getNeedPay().abs() : changeFee, null, null);
            }
        });
    }

    /**
     * Dismisses the dialog and clears inputCode, then works after the field's pending UI work.
     * toScan true reselects the default scan mode, which runs the full selection path again; false
     * only enables the field.
     */
    private void editRequestOnTouch(boolean toScan) {
        viewModel.dismissDialog();
        viewModel.inputCode.set("");
        binding.edit.post(() -> {
            binding.edit.requestFocusFromTouch();
            if (toScan) {
                logger.info("支付方式即将自动切换为扫码付");
                readyDefaultCodePay();
            } else {
                binding.edit.setEnabled(true);
            }
            disableSoftInputTypeNull(binding.edit);
        });
    }

    private void showTradeResultUnknownDialog(PayResultVO resultVO) {
        // Without a PayResult, the trade is shown as failed with the error sound instead of the
        // unknown view.
        PayResult payResult = resultVO.getPayResult();
        if (payResult == null) {
            playPayErrAudio();
            viewModel.autoTipForView("支付失败，请检查", APPConstance.NoticeIcon.ERR);
            return;
        }
        viewModel.showTradeWaitingDialog.set(true);
        // Back revokes the order and restarts the countdown; query hides the view and queries the
        // trade again, whose answer arrives through queryTradeResult.
        binding.tradeResultUnknown.init(getContext(), payResult.getMsg(), new SelfPayUnknownView.OnConfirmListener() {
            @Override
            public void back() {
                restartCountdown();
                viewModel.revokeOrder(resultVO);
            }

            @Override
            public void query() {
                viewModel.showTradeWaitingDialog.set(false);
                viewModel.queryTrade(resultVO);
            }
        });
        sendPayResultStrToMain(payResult.getMsg());
    }

    private void restartCountdown() {
        // The countdown runs only while the order has no payments; once any payment exists it is
        // stopped, so a partly paid order never times out. The null check covers calls before
        // binding exists.
        if (Lists.isEmpty(AppCons.selfOrder.getPayList())) {
            if (binding != null) {
                binding.title.startCountdownDelay();
            }
        } else {
            stopCountdown();
        }
    }

    private final View.OnTouchListener resetTimerTouch = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            restartCountdown();
        }
        // Returns false so the touch still reaches the touched view.
        return false;
    };

    private SelfTitleView.OnClickCallback countdownCallback = new SelfTitleView.OnClickCallback() {
        @Override
        public void onBackClick() {
            logger.info("交易取消，打开首页");
            showBackToSaleDialog(true, true);
        }

        @Override
        public void onTimesUp() {
            // No action while paying. With no payments, it asks whether to return home, where
            // confirm goes home and cancel restarts the countdown; with payments, it only logs.
            // Exceptions are swallowed.
            if (viewModel.paying.get()) {
                return;
            }
            try {
                if (Lists.isEmpty(AppCons.selfOrder.getPayList())) {
                    logger.warn("支付页倒计时已到 {}", this.getClass().getSimpleName());
                    showAsk(null, getStr(R.string.tip_times_up_back), getStr(R.string.cancel_immediately), getStr(R.string.continue_deal_2), 10, new ConfirmView.OnConfirmListener() {
                        @Override
                        public void doConfirm() {
                            SecDisplayManager.getInstance().showSelfHome();
                        }

                        @Override
                        public void doCancel() {
                            restartCountdown();
                        }
                    });
                } else {
                    logger.warn("支付页倒计时已到 {}，但已支付过，不自动返回", this.getClass().getSimpleName());
                }
            } catch (Exception ignored) {

            }
        }

        @Override
        public void ticktock() {
            if (viewModel == null) return;
            // In isAssSecSelfMode the countdown is stopped on its first tick, so it never expires
            // there.
            if (viewModel.isAssSecSelfMode()) {
                stopCountdown();
            }
        }
    };

    private void playPayErrAudio() {
        // The saved self preference picks the noisy or plain failure sound.
        if (SPUtils.getSelfInstance().getBoolean("SELF_NOISE_WHEN_ERR")) {
            SZAudio.playMp3(SZAudio.AudioRes.ad_pay_failed_noise);
        } else {
            SZAudio.playMp3(SZAudio.AudioRes.ad_pay_failed);
        }
    }

    /**
     * 5s自动隐藏 dialog
     */
    private void autoHideDialog() {
        // Cancels any earlier timer first, so only one 5-second hide is pending.
        viewModel.stopTask(autoHideDialogTask);
        autoHideDialogTask = Single.timer(5, TimeUnit.SECONDS).subscribe(tick -> viewModel.dismissDialog());
    }

    private void stopCountdown() {
        if (binding != null) binding.title.cancelCountdown();
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * 取消订单-返回
     */
    public void cancelOrder() {
        viewModel.reset();
    }

    /**
     * 扫码枪扫
     */
    public void dispatchCodeInput(String code) {
        if (binding != null) {
            // The password view receives the code when shown. The scan field also receives it
            // unless the keypad button or input view is showing.
            if (viewModel.showAcPswView.get()) { // 密码输入
                binding.selfAcPswInputView.setValue(code);
            }
            if (viewModel.showKeyPadBtn.get() || viewModel.isShowInput.get()) {
                //需要键盘输入的模式
                return;
            }
            // Setting the text goes through the debounced watcher, so it reaches prepareToPay like
            // typed scanner input.
            binding.edit.setText(code);
        }
    }

    /**
     * 返回购物车页面
     */
    public void backToCartNoAsk() {
        doBackNoRef(false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (binding != null) {
                // The password view takes key events when shown; otherwise the scan field takes
                // them unless keypad or input mode is active. Everything else, and any exception,
                // falls back to the default handling.
                if (viewModel.showAcPswView.get()) { // 密码输入
                    return binding.selfAcPswInputView.dispatchKeyEvent(event);
                }
                //需要键盘输入的模式交给默认处理
                if (!viewModel.showKeyPadBtn.get() && !viewModel.isShowInput.get()) {
                    return binding.edit.dispatchKeyEvent(event);
                }
            }
        } catch (Exception e) {
            logger.error("副屏自助支付页按键处理异常", e);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void cancel() {
        if (viewModel != null) {
            // Resets and destroys the view model before the page itself is cancelled.
            viewModel.reset();
            viewModel.onDestroy();
        }
        super.cancel();
    }
}
