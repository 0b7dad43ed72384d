/*
 * Runs the pages on a second display as Android Presentation dialogs, switching between a
 * customer-display mode (an ad placeholder and a home page showing cart, payment, order and member
 * updates) and a self-service ordering mode (home, cart and pay pages). start finds the secondary
 * display and checks the overlay permission, then opens one of the two modes; later calls from the
 * main screen either update the customer home page or, through setSecSelfHelpDisplayData, drive
 * the self-service pages. show and finishView post their work through an Rx Single composed with
 * the RxUtils transformers, and pageList keeps the showing Presentation for each page class. Scan
 * and key input is routed to the topmost showing self-service page. All state lives in one eagerly
 * created static instance.
 */
package com.zaldarel.szpos.selfhelp;

import android.app.Presentation;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.KeyEvent;

import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.life.AppCons;
import com.zaldarel.szpos.secdisplay.ui.SecondDisplayHolderUI;
import com.zaldarel.szpos.secdisplay.ui.SecondDisplayHomeUI;
import com.zaldarel.szpos.selfhelp.ui.BaseUI;
import com.zaldarel.szpos.selfhelp.ui.SelfCartUI;
import com.zaldarel.szpos.selfhelp.ui.SelfHomeUI;
import com.zaldarel.szpos.selfhelp.ui.SelfPayViewUI;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.DeviceUtils;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.pay.SelfPayViewModel;
import com.zaldarel.szpos.vo.SelfDataVO;
import com.zaldarel.szpos.vo.secdisplay.CartInfoVo;

import io.reactivex.rxjava3.core.Single;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecDisplayManager {

    private static final String TAG = "SelfUIManager";
    private Logger logger = LoggerFactory.getLogger(TAG);
    private Context context;
    private SelfHomeUI selfHomeUI;
    private SelfPayViewUI selfPayUI;
    private SelfCartUI selfCartUI;
    private SecondDisplayHolderUI secDisplayHolder;         //广告默认展示页面

    /**
     * Keyed by getPageName, the page class's simple name, so there is at most one registered
     * Presentation per page class; show replaces the entry, and dismissListener removes it.
     */
    private final LinkedHashMap<String, Presentation> pageList = new LinkedHashMap<>();
    /**
     * Set once by start and reused afterwards; while it is null, show returns without doing
     * anything, so no page can appear.
     */
    private Display display;
    private static SecDisplayManager instance = new SecDisplayManager();
    private LifecycleOwner owner;
    private SecondDisplayHomeUI secDisplayHomeUI;
    /**
     * Removes the entry only if the dismissed dialog is the instance still registered. Closing is
     * posted later, so an old page can be dismissed after a new page of the same class has
     * registered. Example: cart A is dismissed after cart B took the "SelfCartUI" key; get returns
     * B, which is not A, so B stays registered.
     */
    private DialogInterface.OnDismissListener dismissListener = (DialogInterface.OnDismissListener) (dialog -> {
        Presentation p = (Presentation) dialog;
        String name = getPageName(p);
        if (pageList.get(name) == p) {
            pageList.remove(name);
        }
    });


    /**
     * Only stores the owner on the shared instance; getLifecycleOwner returns null until this has
     * been called.
     */
    public static SecDisplayManager init(LifecycleOwner owner) {
        getInstance().owner = owner;
        return getInstance();
    }

    public static SecDisplayManager getInstance() {
        return instance;
    }

    public LifecycleOwner getLifecycleOwner() {
        return getInstance().owner;
    }


    /**
     * 开始触发，这个方法只负责连接副屏，触发副屏第一次点亮，
     * <p>参数greeting 获取开机时自助下单配置，为true时显示selfHome,否则显示广告展示页
     *
     * @param context
     */
    public void start(Context context) {
        start(context, true);
    }

    /**
     * The display lookup runs only while display is null, so once a secondary display is found,
     * later calls reuse it. greeting picks self-service home when true and the customer home
     * otherwise.
     */
    public void start(Context context, boolean greeting) {
        logger.debug("-----------> start");
        this.context = context;
        if (display == null) {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display[] displays = displayManager.getDisplays();
            //兼容副屏状态双屏异显
            if (displays.length > 1) {
                SPUtils.getInstance().put("mulScreen", true);
                // Takes the second entry of the array as the customer display and records the
                // multi-screen flag; with a single display the field stays null.
                display = displays[1];
            }
        }
        // Both failure paths clear isCusDisplay and return before any page is created.
        if (display == null) {
            logger.debug("没有副屏");
            APPConstance.isCusDisplay = false;
            return;
        }
        // Presentations need the overlay permission here; without it, customer display is turned
        // off even though a second display exists.
        boolean isPermissionSet = DeviceUtils.checkFloatPermission(context);
        if (!isPermissionSet) {
            logger.error("没有显示在其他应用上层权限，不显示客显和副屏");
            APPConstance.isCusDisplay = false;
            return;
        }
        APPConstance.isCusDisplay = true;
        if (greeting) {
            showSelfHome();
        } else {
            showCustomerHome();
        }
    }


    /**
     * 显示广播展示页面
     */
    public void showCustomerHome() {
        logger.debug("-----------> showCustomerHome");
        // Closes the self-service pages (cancelling their orders) before switching modes. If the
        // home page is already showing, it only switches back to its home view. Otherwise the
        // placeholder is shown first, and one second later a fresh home page replaces it.
        BaseApp.getInstance().clearSecSelfhelpConf();
        finishAllSelfView();
        if (isShowing(secDisplayHomeUI)) {
            secDisplayHomeUI.showHome();
        } else {
            secDisplayHolder = new SecondDisplayHolderUI(context, display);
            show(secDisplayHolder);
            Single.just(1).delay(1, TimeUnit.SECONDS)
                    .compose(RxUtils.schedulersTransformerSingle())
                    .compose(RxUtils.exceptionTransformerSingle())
                    .subscribe(integer -> {
                        // The previous home page is closed before the field is overwritten, so the
                        // old instance cannot stay on screen with nothing referencing it.
                        finishView(secDisplayHomeUI);
                        secDisplayHomeUI = new SecondDisplayHomeUI(context, display);
                        show(secDisplayHomeUI);
                        //关闭广告占位页
                        finishView(secDisplayHolder);
                    });
        }
    }

    /**
     * 客显显示购物车信息
     *
     * @param vo
     */
    public void showCart(CartInfoVo vo) {
        logger.debug("-----------> showCart");
        // Cart updates are dropped while any self-service page is showing. If the home page is not
        // showing, showCustomerHome is called instead and this vo is not displayed.
        if (inSelfMode()) {
            logger.debug("展示客显购物车时，由于是自助页面，跳过");
            return;
        }
        if (isShowing(secDisplayHomeUI)) {
            secDisplayHomeUI.showCart(vo);
        } else {
            showCustomerHome();
        }
    }

    /**
     * 客显页面显示支付信息
     *
     * @param order
     */
    public void showPayInfo(final OrderVO order) {
        logger.debug("-----------> showPayInfo");
        // The custDisplayPayInfo setting gates this method and orderDeal; when it is false,
        // neither the payment view nor the completion view is shown.
        if (!BaseApp.getInstance().isConfTrue("custDisplayPayInfo")) {
            logger.debug("客显配置的不显示支付页面，跳过本次显示");
            return;
        }
        if (inSelfMode()) {
            logger.debug("展示客显支付页时，由于是自助页面，跳过");
            return;
        }
        if (isShowing(secDisplayHomeUI)) {
            secDisplayHomeUI.showPayInfo(order);
        } else {
            showCustomerHome();
        }
    }

    /**
     * 支付完成界面 展示
     *
     * @param order
     */
    public void orderDeal(OrderVO order) {
        logger.debug("-----------> orderDeal");
        if (!BaseApp.getInstance().isConfTrue("custDisplayPayInfo")) {
            logger.debug("客显配置的不显示支付页面，跳过本次显示");
            return;
        }
        if (inSelfMode()) {
            logger.debug("展示客显交易完成时，由于是自助页面，跳过");
            return;
        }
        // Same routing as showPayInfo: when the home page is missing it is rebuilt, and this
        // completed order is not passed to it.
        if (isShowing(secDisplayHomeUI)) {
            secDisplayHomeUI.orderDeal(order);
        } else {
            showCustomerHome();
        }
    }

    /**
     * 会员变化时通知
     *
     * @param vip
     */
    public void notifyVip(VipVO vip) {
        logger.debug("-----------> notifyVip");
        // Member changes follow the same self-mode check; in self-service mode, member updates go
        // through setSecSelfHelpDisplayData instead.
        if (inSelfMode()) {
            logger.debug("会员变化，由于是自助页面，跳过");
            return;
        }
        if (isShowing(secDisplayHomeUI)) {
            secDisplayHomeUI.notifyVip(vip);
        } else {
            showCustomerHome();
        }
    }

    /**
     * 开机时自助下单时，显示自助首页
     */
    public void showSelfHome() {
        SPUtils.getSelfInstance().put("SEC_SELF_IN_PAY", false);
        // When an assisted order was open, the flag is cleared and the main screen is told to
        // cancel its order, so both screens start empty.
        if (SPUtils.getSelfInstance().getBoolean("SEC_ASSIST_OPEN")) {
            logger.debug("清除辅助标记 showSelfHome");
            SPUtils.getSelfInstance().put("SEC_ASSIST_OPEN", false);
            Messenger.getDefault().send(SelfDataVO.builder().cancelOrder(true).build(),
                    "SEC_SCREEN_DATA_TO_MAIN");
        }
        // Any existing cart cancels its order before the new home page appears; the cart page
        // itself is closed at the end of this method.
        if (selfCartUI != null) {
            selfCartUI.cancelOrder();
        }
        logger.debug("-----------> showSelfHome");
        AppCons.selfOrder = null;
        selfHomeUI = new SelfHomeUI(context, display);
        // The new home page is posted for showing before the customer-display pages and the pay
        // and cart pages are posted for closing.
        show(selfHomeUI);
        finishAllSecondDisplayView();
        finishView(selfPayUI);
        finishView(selfCartUI);
    }

    /**
     * 显示购物车界面
     */
    public void showSelfCart(boolean isCheckVip, boolean playVoice) {
        SPUtils.getSelfInstance().put("SEC_SELF_IN_PAY", false);
        logger.debug("-----------> showSelfCart showVip={}", isCheckVip);
        AppCons.selfOrder = null;
        finishView(selfPayUI);
        // The existing cart instance is reused, keeping its contents, unless playVoice is set or
        // no cart exists. Example: showSelfCart(false, false) with a cart already built simply
        // shows that cart again.
        if (playVoice || selfCartUI == null) {
            selfCartUI = new SelfCartUI(context, display);
        }
        show(selfCartUI);
        if (isCheckVip) {
            selfCartUI.showVipSignDialog();
        }
    }

    /**
     * 首页扫二维码后，触发查询商品添加到购物车
     *
     * @param barCode
     */
    public void showSelfCart(String barCode) {
        SPUtils.getSelfInstance().put("SEC_SELF_IN_PAY", false);
        logger.debug("-----------> showSelfCart code={}", barCode);
        // Unlike the other overload, this always builds a new cart page and queries the given code
        // on it.
        finishView(selfCartUI);
        selfCartUI = new SelfCartUI(context, display);
        show(selfCartUI);
        selfCartUI.autoQueryPlu(barCode);
    }

    /**
     * 显示支付界面
     */
    public void showSelfPayView() {
        logger.debug("-----------> showSelfPayView");
        finishView(selfPayUI);
        selfPayUI = new SelfPayViewUI(context, display);
        show(selfPayUI);
        // This is the only place that sets SEC_SELF_IN_PAY to true; every path to the cart or home
        // page resets it to false.
        SPUtils.getSelfInstance().put("SEC_SELF_IN_PAY", true);
    }

    /**
     * 退出到购物车界面
     */
    public void backToSelfCart() {
        logger.debug("-----------> backToSelfCart");
        // Closing the pay page also tells the main screen to go back to the cart. If no cart
        // exists, one is created; the main screen is then told the cart started and is sent the
        // cart's data.
        hideSelfPayViewUi();
        if (selfCartUI != null) {
            show(selfCartUI);
        } else {
            showSelfCart(false, false);
            Messenger.getDefault().sendNoMsg("SELF_CART_START");
            selfCartUI.sendDataToMainScreen();
        }
    }

    /**
     * 关闭支付界面，并通知主屏返回购物车
     */
    private void hideSelfPayViewUi() {
        logger.debug("-----------> hideSelfPayViewUi");
        SPUtils.getSelfInstance().put("SEC_SELF_IN_PAY", false);
        Messenger.getDefault().send(SelfDataVO.builder().backToCart(true).build(),
                "SEC_SCREEN_DATA_TO_MAIN");
        finishView(selfPayUI);
    }

    /**
     * 副屏是否显示自助首页或客显首页
     *
     * @return
     */
    public boolean isSelfHomePageOrSecDisplayPage() {
        return isShowing(selfHomeUI) || isShowing(secDisplayHomeUI);
    }

    /**
     * 副屏是否显示购物车页面或支付页
     *
     * @return
     */
    public boolean inSelfOtherPage() {
        return isShowing(selfCartUI) || isShowing(selfPayUI);
    }

    public boolean gotCartList() {
        // A showing pay page counts as having items without checking the cart; a showing cart
        // counts only if its list is non-empty.
        if (isShowing(selfPayUI)) {
            return true;
        } else if (isShowing(selfCartUI)) {
            return Lists.isNotEmpty(selfCartUI.getCartList());
        }
        return false;
    }

    /**
     * 获取辅助自助下单时 副屏商品数据
     *
     * @return
     */
    public SelfDataVO assistSelfHelpOrder() {
        // Starts from the cart's data, falls back to an empty object, and adds the current order
        // and payment mode while the pay page is showing. Exceptions are swallowed, so if the cart
        // call throws, null is returned.
        SelfDataVO selfDataVO = null;
        try {
            if (selfCartUI != null) {
                selfDataVO = selfCartUI.sendDataToMainScreen();
            }
            if (selfDataVO == null) {
                selfDataVO = new SelfDataVO();
            }
            if (isShowing(selfPayUI)) {
                selfDataVO.setOrderVO(AppCons.selfOrder);
                SelfPayViewModel payViewModel = selfPayUI.viewModel;
                selfDataVO.setPayment(payViewModel.payModeVO);
            }
        } catch (Exception e) {
        }
        return selfDataVO;
    }

    /**
     * 主屏界面推送商品数据
     *
     * @param selfDataVO
     */
    public void setSecSelfHelpDisplayData(SelfDataVO selfDataVO) {
        if (selfDataVO == null) {
            return;
        }
        try {
            logger.debug("收到主屏推送副屏自助信息：{}", GsonUtil.toStr(selfDataVO));
            // Checked in order of priority: backToCart, then toCheck, then order data; the first
            // two return without applying the rest of the data.
            if (selfDataVO.isBackToCart()) {
                if (isShowing(selfPayUI)) {
                    selfPayUI.backToCartNoAsk();
                } else {
                    backToSelfCart();
                }
                return;
            }
            if (selfDataVO.isToCheck()) {
                //立即结账
                if (isShowing(selfCartUI)) {
                    selfCartUI.doCheck();
                } else {
                    showSelfCart(false, false);
                }
                return;
            }

            // An order means the customer is paying, so the pay page is opened; otherwise the cart
            // page is opened.
            OrderVO orderVO = selfDataVO.getOrderVO();
            // 页面是新打开的时，等待更久再推送数据
            boolean pageOpened = false;
            if (orderVO != null) {
                if (!isShowing(selfPayUI)) {
                    showSelfPayView();
                    pageOpened = true;
                }
                if (selfPayUI != null) {
                    Single.just(1).delay(pageOpened ? 500 : 100, TimeUnit.MILLISECONDS)
                            .compose(RxUtils.exceptionTransformerSingle())
                            .compose(RxUtils.schedulersTransformerSingle())
                            .subscribe(integer -> {

                            });
                }
            } else {
                if (!isShowing(selfCartUI)) {
                    showSelfCart(null);
                    pageOpened = true;
                }
            }
            if (selfCartUI != null) {
                // Cart data and member changes are applied 500 ms after a page was just opened, or
                // 100 ms otherwise. The field is read when the delay ends, so data goes to
                // whichever cart instance exists then, even when an order opened the pay page.
                Single.just(1).delay(pageOpened ? 500 : 100, TimeUnit.MILLISECONDS)
                        .compose(RxUtils.exceptionTransformerSingle())
                        .compose(RxUtils.schedulersTransformerSingle())
                        .subscribe(integer -> {
                            selfCartUI.setSecSelfHelpDisplayData(selfDataVO);
                            if (selfDataVO.isVipChange()) {
                                selfCartUI.notifyVip(selfDataVO.getVipVO());
                            }
                        });
            }
        } catch (Exception e) {
            logger.error("更新副屏自助异常", e);
        }
    }

    /**
     * 释放组件
     *
     * @param view
     */
    private void finishView(BaseUI view) {
        if (view != null) {
            // Closing is posted rather than done inline; cancel on a showing dialog dismisses it,
            // which runs dismissListener and removes the page's registration.
            Single.just(1)
                    .compose(RxUtils.schedulersTransformerSingle())
                    .compose(RxUtils.exceptionTransformerSingle())
                    .subscribe(integer -> hidePresentation(view));
        }
    }

    /**
     * 释放所有组件
     */
    private void finishAllSelfView() {
        logger.debug("-----------> finishAllSelfView");
        try {
            // Orders on the pay and cart pages are cancelled before the pages close; any exception
            // is logged rather than passed to showCustomerHome.
            if (selfPayUI != null) {
                selfPayUI.cancelOrder();
            }
            if (selfCartUI != null) {
                selfCartUI.cancelOrder();
            }
            finishView(selfPayUI);
            finishView(selfCartUI);
            finishView(selfHomeUI);
        } catch (Exception e) {
            logger.error("关闭副屏自助异常", e);
        }
    }

    /**
     * 释放客显所有组件
     */
    private void finishAllSecondDisplayView() {
        logger.debug("-----------> finishAllSecondDisplayView");
        finishView(secDisplayHolder);
        finishView(secDisplayHomeUI);
    }

    /**
     * 判断是否在副屏自助模式中
     *
     * @return
     */
    private boolean inSelfMode() {
        // Self-service mode means any of the three self pages is currently showing, regardless of
        // what pageList holds.
        return isShowing(selfHomeUI) || isShowing(selfCartUI) || isShowing(selfPayUI);
    }

    /**
     * 展示页面到副屏
     *
     * @param uiToShow
     */
    private void show(final Presentation uiToShow) {
        // Only a page of the same class is hidden here; pages of other classes stay open until
        // callers close them with finishView. The catch covers only errors raised while
        // subscribing, not those inside the posted work.
        if (display == null) {
            return;
        }
        if (uiToShow == null) {
            return;
        }
        try {
            Single.just(1)
                    .compose(RxUtils.schedulersTransformerSingle())
                    .compose(RxUtils.exceptionTransformerSingle())
                    .subscribe(integer -> {
                        final String name = getPageName(uiToShow);
                        Presentation presentation = getPage(name);
                        // 是否已经显示，是就不显示了
                        if (uiToShow == presentation) {
                            return;
                        }
                        hidePresentation(presentation);
                        uiToShow.setOnDismissListener(dismissListener);
                        uiToShow.show();
                        pageList.put(getPageName(uiToShow), uiToShow);
                    });
        } catch (Exception e) {
            hidePresentation(uiToShow);
        }
    }


    /**
     * 退出自助或客显，恢复主屏焦点并显示客显首页
     */
    public void exit() {
        // Registrations are dropped without closing their pages, then the main screen gets its
        // focus back and showCustomerHome closes the self-service pages.
        pageList.clear();
        Messenger.getDefault().sendNoMsg("SELF_MAIN_SCREEN_FOCUS_ENABLE");
        showCustomerHome();
    }

    /**
     * 隐藏
     *
     * @param presentation
     */
    public void hidePresentation(Presentation presentation) {
        try {
            // Pages that are not showing are ignored, and errors from cancel are swallowed.
            if (presentation != null && presentation.isShowing()) {
                presentation.cancel();
                logger.debug("副屏页面关闭：{}", presentation);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 判断是否展示
     *
     * @param ui
     * @return
     */
    private boolean isShowing(final BaseUI ui) {
        return ui != null && ui.isShowing();
    }

    private Presentation getPage(final String pageName) {
        return pageList.get(pageName);
    }

    private String getPageName(Presentation ui) {
        // Using the class name as the key means two instances of one page class share a single
        // slot.
        return ui.getClass().getSimpleName();
    }


    public void dispatchCodeInput(String code) {
        // Input goes to the first showing page in the order pay, cart, home; the customer-display
        // pages never receive it.
        if (isShowing(selfPayUI)) {
            logger.debug("副屏支付页面{}处理扫码..", selfPayUI);
            selfPayUI.dispatchCodeInput(code);
        } else if (isShowing(selfCartUI)) {
            logger.debug("副屏购物车页面{}处理扫码..", selfCartUI);
            selfCartUI.dispatchCodeInput(code);
        } else if (isShowing(selfHomeUI)) {
            logger.debug("副屏首页页面{}处理扫码..", selfHomeUI);
            selfHomeUI.dispatchCodeInput(code);
        } else {
            logger.warn("辅助副屏时扫码，副屏没有页面接收");
        }
    }

    public void dispatchKeyEvent(KeyEvent event) {
        // The action only decides the log line; the event is passed on whatever its action is.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            logger.debug("onKeyDown->{}", event.getKeyCode());
        } else if (KeyEvent.ACTION_UP == event.getAction()) {
            logger.debug("onKeyUp->{}", event.getKeyCode());
        }
        if (isShowing(selfPayUI)) {
            logger.debug("副屏支付页面{}处理按键..", selfPayUI);
            selfPayUI.dispatchKeyEvent(event);
        } else if (isShowing(selfCartUI)) {
            logger.debug("副屏购物车页面{}处理按键..", selfCartUI);
            selfCartUI.dispatchKeyEvent(event);
        } else if (isShowing(selfHomeUI)) {
            logger.debug("副屏首页页面{}处理按键..", selfHomeUI);
            selfHomeUI.dispatchKeyEvent(event);
        } else {
            logger.warn("副屏按键没有页面处理");
        }
    }

}
