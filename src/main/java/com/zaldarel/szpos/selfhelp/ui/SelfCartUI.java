/*
 * Runs the cart page of a self-service checkout on a secondary display: it binds SelfCartViewModel
 * to the page layout and turns the view model's events and observable flags into views such as
 * confirm dialogs, the shared input dialog, the account-password panel, the bag picker and the plu
 * selector. Scanned codes arrive as key events, which dispatchKeyEvent routes to whichever input
 * is active; for the scan field, Enter passes the trimmed code to getPluByCode. An idle countdown
 * in the title view restarts on touches, fee changes and closed dialogs, and stops while a dialog,
 * sign-in or payment is under way; when it runs out, or on back, the display returns to the self
 * home screen. Messenger topics tie the page to other screens, and public methods let the main
 * screen read or push cart data, member data and a check.
 */
package com.zaldarel.szpos.selfhelp.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.databinding.Observable;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.facepay.FacePayListener;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.lib.selfhelp.databinding.PageSelfCartBinding;
import com.zaldarel.szpos.life.AppCons;
import com.zaldarel.szpos.selfhelp.SecDisplayManager;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfCartViewModel;
import com.zaldarel.szpos.selfhelp.widget.BagPop;
import com.zaldarel.szpos.tool.NoExceptionLinearLayoutManger;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.vo.FaceScanResult;
import com.zaldarel.szpos.vo.SelfDataVO;
import com.zaldarel.szpos.vo.TipVO;
import com.zaldarel.szpos.widget.ConfirmView;
import com.zaldarel.szpos.widget.SelfAcPswInputView;
import com.zaldarel.szpos.widget.SelfFaceSignOptView;
import com.zaldarel.szpos.widget.SelfInputView;
import com.zaldarel.szpos.widget.SelfTitleView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelfCartUI extends BaseUI<PageSelfCartBinding, SelfCartViewModel> {

    /**
     * TAG also names the logger.
     */
    private static final String TAG = "SelfCartUI";
    private Logger logger = LoggerFactory.getLogger(TAG);
    /**
     * hideBagPop releases this reference, including when the page is detached.
     */
    private BagPop bagPop;

    /**
     * The view model is built on the application instance, not the outer context.
     * AppCons.selfOrder is cleared so a new cart page starts with no order from an earlier session
     * waiting for payment.
     */
    public SelfCartUI(Context outerContext, Display display) {
        super(outerContext, display);
        viewModel = new SelfCartViewModel(BaseApp.getInstance());
        AppCons.selfOrder = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.page_self_cart;
    }

    @Override
    protected void setViewModel() {
        binding.setViewModel(viewModel);
        // The title view owns the idle countdown, and countdownCallback decides what happens on
        // back, on timeout and on each tick.
        binding.lySelfTitleCart.setCallback(countdownCallback);
        restartCountdown();

        binding.vipBar.isSelfMode();
        binding.cartListView
                .setLayoutManager(new NoExceptionLinearLayoutManger(binding.cartListView.getContext()));


        // Registered with this page as owner; when SELF_ORDER_DEAL is posted after a successful
        // transaction, the cart is emptied for the next customer.
        Messenger.getDefault().register(this, "SELF_ORDER_DEAL", () -> {
            logger.info("交易成功，购物车重置");
            viewModel.clearCart();
        });

        // A null order means the check produced no order, so the page stays and the idle timer
        // resumes. Otherwise the timer stops so the page is not sent home during payment, scan
        // focus is dropped, and the order is stored in AppCons.selfOrder before the pay view is
        // switched in.
        viewModel.uc.orderAfterCheck.observe(owner, selfOrder ->  {
            if (selfOrder == null) {
                restartCountdown();
                return;
            }
            stopCountdown();
            binding.etCartScan.clearFocus();
            AppCons.selfOrder = selfOrder;
            SecDisplayManager.getInstance().showSelfPayView();
        });

        // If no adapter is attached, getAdapter returns null; the exception is swallowed and the
        // refresh is skipped.
        viewModel.uc.notifyAdapter.observe(owner, integer ->  {
            try {
                binding.cartListView.getAdapter().notifyDataSetChanged();
            } catch (Exception exception) {
            }
        });
        // Refreshes only the row whose index was posted.
        viewModel.uc.notifyAdapterPosition.observe(owner, integer ->  {
            try {
                binding.cartListView.getAdapter().notifyItemChanged(integer);
            } catch (Exception exception) {
            }
        });
        viewModel.uc.cartScrollToBtm.observe(owner, v -> {
            try {
                // With 5 items the list scrolls to index 4; an empty list is left alone, which
                // avoids a scroll to -1.
                int size = binding.cartListView.getAdapter().getItemCount();
                if (size > 0) {
                    binding.cartListView.scrollToPosition(size - 1);
                }
            } catch (Exception exception) {
            }
        });
        viewModel.uc.cartScrollToPos.observe(owner, integer -> {
            // Hands the target, the view model's selected position and a fixed 8 to ListViewer,
            // which performs the scroll.
            ListViewer.scrollToPosition(binding.cartListView, integer, viewModel.getSelectedPosition(), 8);
        });

        // Single-button notice with no confirm or cancel action. When the TipVO has null or empty
        // button text, the got_it string is used instead.
        viewModel.uc.tipConfirm.observe(owner, vo -> {
            if (vo == null) {
                return;
            }
            try {
                binding.confirmView.ask(vo.getTitle(), vo.getMsg(), TextUtils.isEmpty(vo.getBtn()) ? getStr(R.string.got_it) : vo.getBtn(), null, null).show();
            } catch (Exception exception) {
                logger.error("展示询问层异常1", exception);
            }
        });
        // Same notice as tipConfirm, except that acknowledging it removes every child of noneView.
        viewModel.uc.dialogConfirm.observe(owner, vo -> {
            if (vo == null) {
                return;
            }
            try {
                binding.confirmView.ask(vo.getTitle(), vo.getMsg(), TextUtils.isEmpty(vo.getBtn()) ? getStr(R.string.got_it) : vo.getBtn(), null, () -> {
                    try {
                        binding.noneView.removeAllViews();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }).show();
            } catch (Exception exception) {
                logger.error("展示询问层异常2", exception);
            }
        });

        // Keeps the account-password panel in step with showAcPswView: each change of the flag
        // either shows or dismisses the panel.
        viewModel.showAcPswView.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                try {
                    if (viewModel.showAcPswView.get()) {
                        binding.selfAcPswInputView.show();
                    } else {
                        binding.selfAcPswInputView.dismiss();
                    }
                } catch (Exception exception) {
                    logger.error("展示账号密码授权异常1", exception);
                }
            }
        });

        // Puts the shared input dialog into permission auth-code mode.
        viewModel.uc.authDialogForCart.observe(owner, aVoid ->
                binding.inputView.isPermsAuthCodeMode());

        // On done, the credentials are checked against viewModel.authCardActionCode and the
        // resulting card goes to authCard. Errors become auto tips. Closing clears showAcPswView,
        // and the callback above then dismisses the panel.
        viewModel.uc.authAcPswDialogForCart.observe(owner, aVoid -> {
            try {
                binding.selfAcPswInputView.isPermsAuthAcPswMode(new SelfAcPswInputView.ActionListener() {
                    @Override
                    public void onDone(String account, String psw) {
                        viewModel.queryAuthCardByAcPsw(account, psw, viewModel.authCardActionCode, (vo, tip) -> {
                            // 授权
                            viewModel.authCard(vo, tip, null);
                        });
                    }

                    @Override
                    public void onError(TipVO vo) {
                        viewModel.autoTipForView(vo.getMsg(), vo.getIco());

                    }

                    @Override
                    public void onClose() {
                        viewModel.showAcPswView.set(false);
                    }
                });

                // The panel is shown directly here rather than by setting showAcPswView.
                binding.selfAcPswInputView.show();
            } catch (Exception exception) {
                logger.error("展示账号密码授权异常2", exception);
            }
        });

        // Confirm deletes the pending item through deleteItemConfirmed; cancel calls
        // cancelDeleteItem.
        viewModel.uc.askDelete.observe(owner, v -> {
            try {
                binding.confirmView.ask(getStr(R.string.tip), getStr(R.string.tip_delete_item),
                        getStr(R.string.delete), getStr(R.string.cancel), new ConfirmView.OnConfirmListener() {

                            @Override
                            public void doConfirm() {
                                viewModel.deleteItemConfirmed();
                            }

                            @Override
                            public void doCancel() {
                                viewModel.cancelDeleteItem();
                            }
                        }).show();
            } catch (Exception exception) {
                logger.error("展示询问是否删除异常", exception);
            }
        });

        // The bag picker opens only when needSignFirst is false; the chosen bags are passed to
        // addBag.
        viewModel.uc.showBagPop.observe(owner, v ->  {
            if(viewModel.needSignFirst()){
                return;
            }
            binding.selfBagView.show(bags -> {
                viewModel.addBag(bags);
            });
        });

        // While the selector is up the idle timer stops. When the flag drops, the timer restarts
        // and the selector is recycled. If sign-in is required first, the flag is reset to false
        // at once, which fires this callback again through the else branch.
        viewModel.showSelectorView.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                try {
                    if (viewModel.showSelectorView.get()) {
                        if (viewModel.needSignFirst()) {
                            viewModel.showSelectorView.set(false);
                            return;
                        }
                        stopCountdown();
                        binding.pluSelectorView.init();
                    } else {
                        restartCountdown();
                        binding.pluSelectorView.recycle();
                    }
                } catch (Exception exception) {
                    logger.error("展示无条码商品异常", exception);
                }
            }
        });

        // Quantity mode takes its allowed decimal places from editQtyDecimalLength.
        viewModel.uc.showQtyDialog.observe(owner, v ->
                binding.inputView.isQtyMode(viewModel.editQtyDecimalLength()));
        // Closes the bag popup and the input dialog before asking the user to sign in;
        // acknowledging calls showVipSignDialog.
        viewModel.uc.tipSignFirst.observe(owner, v -> {
            try {
                hideBagPop();
                viewModel.hideTypeView();
                binding.confirmView.ask(getStr(R.string.tip), getStr(R.string.tip_scan_plu_after_sign),
                        getStr(R.string.sure), null, () -> showVipSignDialog()).show();
            } catch (Exception exception) {
                logger.error("展示先登录提示异常", exception);
            }
        });
        viewModel.uc.showVipSign.observe(owner, o ->
                binding.inputView.isVipMode(false));
        // Manual code entry is skipped whenever needSignFirst holds.
        viewModel.uc.showPluCodeType.observe(owner, o -> {
            if (viewModel.needSignFirst()) {
                return;
            }
            binding.inputView.isPluMode();
        });
        // One listener serves every mode of the shared input dialog, and the type decides which
        // view model action receives the entered text.
        binding.inputView.setActionListener(new SelfInputView.ActionListener() {
            @Override
            public void onDone(SZConstance.SELF_INPUT_DIALOG_TYPE type, String content, String content2) {
                switch (type) {
                    case PLU:
                        viewModel.getPluByCode(SZConstance.SELF_QUERY_PLU_TYPE.TYPE, content);
                        // Counts each manually typed code query under typeCount.
                        BaseApp.getInstance().iotInfoCountSelfAdd("typeCount");
                        break;
                    case QTY:
                        viewModel.changeItemQty(content);
                        break;
                    case VIP:
                        // When online, sign-in goes straight through. When offline, it is allowed
                        // only if the isOffLlineMemberPrice setting is on; otherwise a network tip
                        // shows, nothing is signed, and the method returns.
                        if (AppLife.getInstance().isNetConnected()) {
                            binding.vipBar.signIn(content, true);
                            break;
                        }
                        // offline sign-in only when offline member price is enabled
                        if (!viewModel.isConfTrue("isOffLlineMemberPrice")) {
                            viewModel.autoTipForView(getStr(R.string.net_check_plz));
                            return;
                        }
                        binding.vipBar.signIn(content, true);
                        break;
                    case PRICE:
                        // Price mode passes both fields of the dialog.
                        viewModel.setPluPrice(content, content2);
                        break;
                }
            }

            @Override
            public void onFaceSign() {
                doFaceSign();
            }

            @Override
            public void onError(TipVO vo) {
                viewModel.autoTipForView(vo);
            }

            @Override
            public void onClose() {
                viewModel.hideTypeView();
            }
        });
        // 人脸登录
        binding.faceSignOptView.setActionListener(new SelfFaceSignOptView.ActionListener() {
            @Override
            public void onFaceSign() {
                doFaceSign();
            }

            @Override
            public void onTraditionalSign() {
                viewModel.showTraVipSign();
            }

            @Override
            public void onClose() {
                viewModel.hideFaceSign();
            }
        });

        // While the input dialog is up, the idle timer is stopped and its edit field takes focus;
        // hiding the dialog restarts the timer.
        viewModel.showTypeView.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.showTypeView.get()) {
                    stopCountdown();
                    binding.inputView.focusEdit();
                } else {
                    restartCountdown();
                }
            }
        });

        // Any change to the member, whether from sign-in, sign-out or notifyVip, makes the view
        // model rebuild the cart through refreshCart.
        viewModel.vip.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                viewModel.refreshCart();
            }
        });

        // Closes this page's dialog and tip, then forwards SELF_LOADING_DISMISS so other
        // registered listeners can close their own loading state.
        Messenger.getDefault().register(this, "SELF_LOADING_DIALOG_DISMISS", () ->  {
            dismissDialog();
            viewModel.hideTipForView();
            Messenger.getDefault().sendNoMsg("SELF_LOADING_DISMISS");
        });

        // Confirm posts DO_VIP_SIGN_OUT; back only closes the dialog.
        Messenger.getDefault().register(this, "ASK_VIP_SIGN_OUT", () -> {
            binding.confirmView.ask(null, getStr(R.string.vip_sign_out),
                    getStr(R.string.confirm), getStr(R.string.back), () ->
                            Messenger.getDefault().sendNoMsg("DO_VIP_SIGN_OUT")).show();
        });

        // Keeps the soft keyboard hidden for the scan field.
        disableShowSoftInput(binding.etCartScan);
        // A null scanCode does nothing. Otherwise the code is trimmed, for example " 123 " becomes
        // "123", and the field is cleared before the query so the next scan starts empty.
        setKeyEnterAction(binding.etCartScan, () -> {
            String scan = viewModel.scanCode.get();
            if (scan == null) {
                return;
            }
            scan = scan.trim();
            logger.debug("查询商品:{}", scan);
            viewModel.scanCode.set("");

            viewModel.getPluByCode(scan);
        });

        // Only the first touch of a gesture resets the timer. Returning false leaves the list free
        // to handle scrolling.
        binding.cartListView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                restartCountdown();
            }
            return false;
        });

        // Any change in cart fees counts as activity and resets the idle timer.
        viewModel.cartFeeInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                restartCountdown();
            }
        });

        // These two events let the view model start and stop the idle timer directly.
        viewModel.uc.stopCountdown.observe(owner, v -> stopCountdown());
        viewModel.uc.restartCountdown.observe(owner, v -> restartCountdown());
    }

    @Override
    protected void initData() {
        // Every data init begins from a reset view model, which drops any earlier cart.
        cancelOrder();
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // Performs the same full view model reset as initData; it can also be called from outside
        // this page.
        viewModel.reset();
    }

    /**
     * A null result always shows the retry tip. An empty userId shows it only when showReason is
     * set and otherwise ends silently. Any other result signs in through vipBar with the channel
     * and both user ids.
     */
    private void doFaceSign(){
        BaseApp.getInstance().getFacePayService().faceSign(new FacePayListener() {
            @Override
            public void suc(FaceScanResult scanResult) {
                if (scanResult == null) {
                    viewModel.autoTipForView(getStr(R.string.tip_sign_retry));
                    logger.info("刷脸登录：{}", getStr(com.zaldarel.szpos.tool.R.string.tip_sign_retry));
                    return;
                }
                if (TextUtils.isEmpty(scanResult.userId)) {
                    if (scanResult.showReason) {
                        viewModel.autoTipForView(getStr(R.string.tip_sign_retry));
                        logger.info("刷脸登录：{}", getStr(com.zaldarel.szpos.tool.R.string.tip_sign_retry));
                    }
                    return;
                }

                binding.vipBar.faceSignIn(scanResult.channel, scanResult.getUidAli(), scanResult.getUidWx(), true);
            }

            @Override
            public void event(String tip) {

            }

            @Override
            public void failed(String stage, String tip) {
                // Failures show the service's own tip text, while progress events are ignored.
                viewModel.autoTipForView(tip);
            }
        });
    }

    /**
     * Empty codes are ignored. Otherwise the query runs 100 ms later on the schedulers from
     * RxUtils.schedulersTransformer, after this method has returned.
     */
    public void autoQueryPlu(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        io.reactivex.rxjava3.core.Observable.just("delay").delay(100, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(pwd -> {
                    viewModel.getPluByCode(code);
                });
    }

    /**
     * SELF_SHOW_SIGN_IN is posted 100 ms later, but the idle timer stops at once, so it is already
     * stopped when the sign-in view is requested.
     */
    public void showVipSignDialog() {
        io.reactivex.rxjava3.core.Observable.just("delay").delay(100, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(pwd -> {
                    Messenger.getDefault().sendNoMsg("SELF_SHOW_SIGN_IN");
                });
        stopCountdown();
    }

    /**
     * Both timer helpers do nothing while binding is null.
     */
    private void restartCountdown() {
        if (binding != null) {
            binding.lySelfTitleCart.startCountdownDelay();
        }
    }

    private void stopCountdown() {
        if (binding != null) {
            binding.lySelfTitleCart.cancelCountdown();
        }
    }

    /**
     * Reacts to the title view's back button, to countdown expiry and to each countdown tick.
     */
    private final SelfTitleView.OnClickCallback countdownCallback = new SelfTitleView.OnClickCallback() {

        @Override
        public void onBackClick() {
            // With items in the cart, back first asks before discarding them: confirm clears the
            // cart and goes home, and cancel resumes the timer. An empty cart goes home directly.
            int list = viewModel.getListSize();
            if (list > 0) {
                binding.confirmView.ask(getStr(R.string.cancel_deal), getStr(R.string.tip_notice_cancel_deal),
                        getStr(R.string.confirm), getStr(R.string.back), new ConfirmView.OnConfirmListener() {

                            @Override
                            public void doConfirm() {
                                viewModel.clearCart();
                                SecDisplayManager.getInstance().showSelfHome();
                            }

                            @Override
                            public void doCancel() {
                                restartCountdown();
                            }
                        }).show();
                binding.confirmView.darkBg();
            } else {
                SecDisplayManager.getInstance().showSelfHome();
            }

        }

        @Override
        public void onTimesUp() {
            // A timeout switches to the home screen without clearing the cart here.
            SecDisplayManager.getInstance().showSelfHome();
        }

        @Override
        public void ticktock() {
            // On each tick the countdown is stopped while isAssSecSelfMode holds, so the page
            // never times out in that mode.
            if (viewModel != null && viewModel.isAssSecSelfMode()) {
                stopCountdown();
            }
        }
    };


    /**
     * The reference is dropped in every case, so a later call does nothing.
     */
    private void hideBagPop() {
        if (bagPop != null) {
            if (!bagPop.isShowing()) {
                bagPop.dismiss();
            }
            bagPop = null;
        }
    }

    /**
     * Returns null when there is no view model.
     */
    public List<CartProductVO> getCartList() {
        if (viewModel == null) {
            return null;
        }
        return viewModel.getCartPluList();
    }

    /**
     * Returns the view model's snapshot for the main screen, or null when there is no view model.
     */
    public SelfDataVO sendDataToMainScreen() {
        if (viewModel == null) {
            return null;
        }
        return viewModel.getDataToMainScreen();
    }

    /**
     * Null data is ignored; otherwise the view model applies the changes sent from the main
     * screen.
     */
    public void setSecSelfHelpDisplayData(SelfDataVO vo) {
        if (vo == null) {
            return;
        }
        if (viewModel != null) {
            viewModel.changeFromMainScreen(vo);
        }
    }

    /**
     * Updates both the member bar and the vip field, and setting vip fires the refreshCart
     * callback above.
     */
    public void notifyVip(VipVO vo) {
        if (binding != null) {
            binding.vipBar.notifyVip(vo);
        }
        if (viewModel != null) {
            viewModel.vip.set(vo);
        }
    }

    /**
     * Runs the view model's checkClick command as if the check button had been pressed.
     */
    public void doCheck() {
        if (viewModel != null) {
            viewModel.checkClick.execute();
        }
    }

    public void countCart(){
        if(viewModel != null){
            viewModel.countCart();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The countdown is cancelled before detaching so onTimesUp cannot switch screens once the
        // page has gone.
        binding.lySelfTitleCart.cancelCountdown();
        hideBagPop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on the page restarts the idle timer, and the event is still passed on to
        // super.
        restartCountdown();
        return super.onTouchEvent(event);
    }

    /**
     * Queries a code directly, bypassing the scan field.
     */
    public void dispatchCodeInput(String key) {
        if (viewModel != null) {
            viewModel.getPluByCode(key);
        }
    }

    /**
     * Keys go to whichever input is active: the input dialog first, then the account-password
     * panel, otherwise the scan field. That view's result is returned, even when false. Only a
     * null binding or an exception falls through to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (binding != null) {
                if (viewModel.showTypeView.get()) {
                    return binding.inputView.dispatchKeyEvent(event);
                } else if (viewModel.showAcPswView.get()) {
                    return binding.selfAcPswInputView.dispatchKeyEvent(event);
                } else {
                    return binding.etCartScan.dispatchKeyEvent(event);
                }

            }
        } catch (Exception e) {
            logger.error("副屏购物车按键异常", e);
        }
        return super.dispatchKeyEvent(event);
    }
}
