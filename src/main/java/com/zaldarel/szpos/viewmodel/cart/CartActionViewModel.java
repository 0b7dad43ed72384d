/*
 * Builds and drives the sales screen's action-button bar. It turns the "touchFuncOrder" device
 * config into button view models, hiding those the cashier has no permit for. On non-PDA devices
 * it splits them into a main row and a "more" row; on PDA devices it pads them to full rows of
 * five. Later changes to button state (scene rules, enable and disable calls, renames and the
 * paused-order badge) search listAction first and then listActionMore. btnDisable caches the
 * disabled action codes, so every state change is followed by reloadDisableBtn before
 * actionDisable reads it. Clicks go to registered callbacks. The class also prints receipts with
 * extra copies while opening the cash drawer, and looks up or reissues an order's gift tickets on
 * a background thread.
 */
package com.zaldarel.szpos.viewmodel.cart;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.CasherPermitVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.GiveTicketInfoVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.hardware.cashdrawer.CashDrawerBase;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.OnActionClickCallback;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.vo.CartActionVO;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.NoticeListener;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.BasePack;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 购物车操作（动作）栏 VM
 */
public class CartActionViewModel extends BaseViewModel {
    /**
     * Set only by setRefundMode; true whenever any refund type is passed, false for null.
     */
    public ObservableBoolean refundMode = new ObservableBoolean(false);// 退货模式
    /**
     * Refreshed in reloadActions from the "isDisplayKeyTips" config before the buttons are
     * rebuilt; invalidateActions reads it to decide whether each button gets its bound key name.
     */
    public ObservableBoolean showKeyTip = new ObservableBoolean(false);// 显示绑定键
    /**
     * Raised by showActionMore() and cleared by hideMoreOnClickCommand or the
     * "HIDE_ACTION_MORE_VIEW" message.
     */
    public ObservableBoolean showActionMore = new ObservableBoolean(false);
    public ObservableField<BigDecimal> cartActualFee = new ObservableField<>(BigDecimal.ZERO);

    // 授权卡
    public ObservableField<AuthCardVO> focusAuthCard = new ObservableField<>();
    /**
     * 动作点击回调集合
     */
    private List<OnActionClickCallback> callbackList;
    // 不可用动作按钮集合
    private List<String> btnDisable = new ArrayList<>();
    //View监听变化
    public final ObservableList<CartActionItemViewModel> listAction = new ObservableArrayList<>();
    /**
     * Overflow buttons: on non-PDA devices everything past the first 8 configured buttons lands
     * here. Every lookup below falls back to this list after listAction.
     */
    public final ObservableList<CartActionItemViewModel> listActionMore = new ObservableArrayList<>();
    /**
     * Target for tips and dialogs; while it is null, showsTipToast, showDialog and dismissDialog
     * do nothing.
     */
    private NoticeListener noticeListener;
    //列表注册
    public ItemBinding<CartActionItemViewModel> itemBindingAction = ItemBinding.of(BR.item, R.layout.item_cart_action);
    // 隐藏更多按钮
    public BindingCommand hideMoreOnClickCommand = new BindingCommand<>(() -> showActionMore.set(false));
    // 触发"check"动作
    public BindingCommand checkOnClickCommand = new BindingCommand<>(() -> {
        // Builds a synthetic action with value "check" and sends it through onActionClick, so
        // listeners handle it exactly like a tapped button.
        CartActionVO vo = new CartActionVO();
        vo.setValue("check");
        onActionClick(vo);
    });

    public void setNoticeListener(NoticeListener noticeListener){
        this.noticeListener = noticeListener;
    }

    public CartActionViewModel(Application application) {
        super(application);
    }

    /**
     * reloadActions rebuilds the buttons through an Rx chain while the listeners and the callback
     * are registered. callbackList exists only after addOnActionClickCallback, so onActionClick
     * and onActionLoaded need at least one registration first.
     */
    public void init(OnActionClickCallback callback) {
        reloadActions();
        initListener();
        addOnActionClickCallback(callback);
    }

    /**
     * Registering against this instance ties the three message handlers to it; a scene change
     * reapplies the scene rules to both lists and recounts paused orders.
     */
    private void initListener() {
        // 统计存单数量
        Messenger.getDefault().register(this, "SP_COUNT_PAUSED_ORDER", this::countPausedOrder);
        // 隐藏更多按钮
        Messenger.getDefault().register(this, "HIDE_ACTION_MORE_VIEW", () -> showActionMore.set(false));
        // 根据场景修改按钮
        Messenger.getDefault().register(this, "CART_ACTION_SCENE_CHANGED", this::checkEnableByOtherScene);
    }

    public void reprint(String orderNo, SimpleCallback callback) {
        SZPrinter.reprintOrder(orderNo, false, callback);
    }

    /**
     * 打印小票
     *
     * @param payList  支付
     * @param printStr 打印内容
     * @param asyncOpenBox 为 true 时不检查打印开关，且以非同步方式打印
     * @param callback      打印结果回调
     * @param openCallback  开钱箱失败回调
     */
    public void print(List<OrderPayVO> payList, List<String> printStr, boolean asyncOpenBox, SimpleCallback callback, SimpleCallback openCallback) {
        // With no payments there is nothing that could open the drawer or add copies, so exactly
        // one copy is printed. Note that the sync flag is the inverse of asyncOpenBox and that the
        // printer switch is not checked on this path.
        if (payList == null || payList.isEmpty()) {
            this.print(printStr, 1, !asyncOpenBox, callback);
            return;
        }
        // 开钱箱操作
        addSubscribe(Observable.create((ObservableEmitter<Integer> emitter) -> {
            // openFlag means a pay mode asks for the drawer, hasChanges means some payment gave
            // change; printCount starts at the one copy that is always printed.
            boolean openFlag = false;
            boolean hasChanges = false;
            int printCount = 1;
            List<String> countedPCodes = new ArrayList<>();
            if (Lists.isNotEmpty(payList)) {
                PayService payService = Services.getInstance().getPayService();
                PayModeVO payMode;
                for (OrderPayVO pay : payList) {
                    payMode = payService.getPayMode(pay.getPayCode());
                    if (payMode != null) {
                        // 开钱箱操作
                        if (payMode.isTrue("is_open_box")) {
                            openFlag = true;
                        }
                        try {
                            // countedPCodes makes each pay mode add its receipts_add_number once,
                            // however many payments use it. Example: two cash payments with add
                            // number 1 plus one card with add number 2 give 1 + 1 + 2 = 4 copies.
                            if (!countedPCodes.contains(payMode.getPayCode())) {// 额外打印次数
                                countedPCodes.add(payMode.getPayCode());
                                Integer addCount = payMode.getInt("receipts_add_number");
                                if (addCount != null && addCount > 0) {
                                    printCount += addCount;
                                }
                            }
                        } catch (Exception e) {
                            logger.error("打印小票时检查支付方式{}额外打印次数异常", payMode.getPayName(), e);
                        }
                    }
                    // Once one payment is found to carry a non-zero change fee, the check is
                    // skipped for the rest.
                    if (!hasChanges) {// 找零自动开钱箱
                        hasChanges = pay.getChangeFee() != null && !MathUtil.eq(pay.getChangeFee(), BigDecimal.ZERO);
                    }
                }
            }
            if (openFlag || hasChanges) {// 强制开钱箱或有找零
                openFlag = true;
            }
            // A drawer failure reported as a result goes to openCallback with its message, and an
            // error shows a retry toast. The copy count is emitted after this subscription call
            // whatever the drawer outcome is.
            if (openFlag) {
                CashDrawerBase.getCashDrawer().openDrawer().subscribe(call -> {
                    if (call != null && !call.isSuccess() && openCallback != null) {
                        openCallback.call(false, call.getMsg());
                    }
                }, e -> {
                    this.showsTipToast(APPConstance.NoticeIcon.WARN, this.getStr(R.string.pls_retry));
                    this.logger.error("开钱箱异常4", e);
                });
            }
            emitter.onNext(printCount);
        }).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(tCal -> {
                    // asyncOpenBox bypasses the printer switch; otherwise printing happens only
                    // when SZPrinter reports the printer as enabled, and a disabled printer is
                    // just logged.
                    if (asyncOpenBox || SZPrinter.printerEnable()) {// 支付完后自动打印小票
                        this.print(printStr, tCal, !asyncOpenBox, callback);
                    } else {
                        this.logger.debug("未开启打印功能，跳过");
                    }
                }, e -> {
                    callback.call(false, "打印异常");
                    logger.error("打印小票异常:", e);
                }));
    }

    /**
     * 打印多联自动递归
     *
     * @param printStr 打印内容
     * @param call     剩余打印次数
     * @param callback 打印结果回调
     */
    private void print(List<String> printStr, int call, boolean isSync, SimpleCallback callback) {
        // Empty content returns without ever invoking callback.
        if (printStr == null || printStr.isEmpty()) {
            return;
        }
        // call counts the copies still to print. Each successful copy recurses with call - 1, and
        // the last copy passes the caller's callback straight through. So callback fires once:
        // after the final copy, or on the first failure. Example: call = 3 prints twice through
        // the wrapper, then once with callback.
        if (call > 1) {
            SZPrinter.printStr(printStr, isSync, (r, m) -> {
                if (r) {
                    this.print(printStr, call - 1, isSync, callback);
                } else {
                    callback.call(r, m);
                }
            });
        } else {
            SZPrinter.printStr(printStr, isSync, callback);
        }
    }

    /**
     * 显示更多动作
     */
    public void showActionMore() {
        this.showActionMore.set(true);
    }

    /**
     * 点击事件
     *
     * @param action 动作
     */
    public void onActionClick(CartActionVO action) {
        // Every registered callback gets the action in registration order; null entries are
        // skipped.
        for (OnActionClickCallback aCallback : callbackList) {
            if (aCallback != null) {
                aCallback.onClick(action);
            }
        }
    }

    /**
     * Fired by invalidateActions once both button lists have been built from config.
     */
    public void onActionLoaded() {
        for (OnActionClickCallback aCallback : callbackList) {
            if (aCallback != null) {
                aCallback.onLoaded();
            }
        }
    }

    /**
     * 增加动作-回调
     *
     * @param callback 回调
     */
    public void addOnActionClickCallback(OnActionClickCallback callback) {
        // Duplicates are not checked, so registering the same callback twice delivers each click
        // twice.
        if (this.callbackList == null) {
            this.callbackList = new ArrayList<>();
        }
        this.callbackList.add(callback);
    }

    /**
     * 失效动作栏存储
     */
    public void invalidateActions() {
        // Buttons are rebuilt only when listAction is empty; reloadActions clears both lists first
        // to force a rebuild, while other calls just reapply the scene rules at the end.
        if (listAction.isEmpty()) {
            List<CartActionVO> actions = GsonUtil.strToList(BaseApp.getInstance().getDevConfig().getConf("touchFuncOrder"), CartActionVO.class);
            CasherVO casherVO = SPUtils.getCasherVO(logger);
            if (Lists.isNotEmpty(actions)) {
                for (CartActionVO vo : actions) {
                    if (vo == null) {
                        continue;
                    }
                    // On PDA devices a button must have an icon: any value that getActionIco maps
                    // to R.drawable.none is dropped.
                    if (BaseApp.getInstance().isPda()) {
                        int ico = getActionIco(vo);
                        if (R.drawable.none == ico) {
                            logger.debug("该功能没有图标，不显示:{}", GsonUtil.toStr(vo));
                            continue;
                        }
                        vo.setIco(Utils.getContext().getDrawable(ico));
                    }
                    String code = vo.getValue();
                    if (TextUtils.isEmpty(code)) {
                        continue;
                    }
                    // With a logged-in cashier, a button is hidden when there is no permit, the
                    // permit type is empty, or the auth type is "2". With no cashier, no button is
                    // filtered.
                    if (casherVO != null) {
                        CasherPermitVO permit = casherVO.getPermit(code);
                        if (permit == null || TextUtils.isEmpty(permit.getType()) || "2".equals(permit.getAuthType())) {// 没权限时不显示该按键
                            continue;
                        }
                    }
                    if ("cancelDeal".equalsIgnoreCase(code)) {
                        vo.setColor("#FF5353");
                    }
                    if (this.showKeyTip.get()) {
                        vo.setKeyName(KeypadAction.getActionBindKeyName(code));
                    }
                    // The condition reduces to "PDA, or fewer than 8 main buttons". Example: 11
                    // buttons on a non-PDA device give 8 in listAction and 3 in listActionMore;
                    // the "more" button added next makes the main row 9.
                    if (BaseApp.getInstance().isPda() || (!BaseApp.getInstance().isPda() && this.listAction.size() < 8)) {// pda版本不需要处理更多
                        this.listAction.add(new CartActionItemViewModel(this, vo));
                    } else {
                        this.listActionMore.add(new CartActionItemViewModel(this, vo));
                    }
                }
                if (Lists.isNotEmpty(this.listActionMore)) {
                    // The "more" button has a null value, so no code-based lookup or enable call
                    // ever matches it.
                    CartActionVO more = new CartActionVO(this.getStr(R.string.action_more), null);
                    this.listAction.add(new CartActionItemViewModel(this, more));
                }
                if (BaseApp.getInstance().isPda()) {// 补空按钮
                    // Pads PDA rows to multiples of 5 with blank actions. Example: 7 buttons give
                    // 7 % 5 = 2, so 3 blanks are added for a total of 10.
                    int left = this.listAction.size() % 5;
                    if (left != 0) {
                        for (int i = 0; i < 5 - left; i++) {
                            CartActionVO vo = new CartActionVO();
                            this.listAction.add(new CartActionItemViewModel(this, vo));
                        }
                    }
                }
                this.onActionLoaded();
            } else {
                this.logger.error("销售页面没有获取到功能区");
                this.autoTipForView("功能区待配置");
            }
        }
        // Runs on every call, whether or not the lists were rebuilt.
        this.checkEnableByOtherScene();
    }

    /**
     * PDA版-按索引触发按钮点击
     *
     * @param index 索引
     */
    public void pdaPerformClick(int index) {
        // An index past the end of listAction is ignored.
        if (listAction.size() > index) {
            listAction.get(index).itemOnClickCommand.execute();
        }
    }

    /**
     * 统计存单数量
     */
    public void countPausedOrder() {
        addSubscribe(Observable.create((ObservableEmitter<Integer> emitter) -> {
            Integer countObj = Services.getInstance().getPauseOrderService().getPauseCount();
            // Runs on a background thread; the count is applied to the buttons in the subscriber.
            emitter.onNext(countObj == null ? 1 : countObj);
        }).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(count -> {
                    logger.debug("存单数量{}", count);
                    setPauseOrderCount(count, null);
                }, e -> logger.error("统计存单数量异常", e)));
    }

    /**
     * Updates only the first paused-order button in each list, capping the badge at 99 (150 shows
     * 99). After listAction it always recurses once into listActionMore, because break only leaves
     * the loop, and any error is logged and swallowed.
     */
    private void setPauseOrderCount(int count, ObservableList<CartActionItemViewModel> list) {
        try {
            if (list == null) {
                list = this.listAction;
            }
            for (CartActionItemViewModel itemVM : list) {
                if (itemVM != null && itemVM.entity.get().isPausedOrder()) {
                    itemVM.entity.get().setCount(Math.min(count, 99));
                    itemVM.notifyChange();
                    break;
                }
            }
            if (list == this.listAction) {
                this.setPauseOrderCount(count, listActionMore);
            }
        } catch (Exception e) {
            logger.error("设置存单数量异常", e);
        }
    }

    /**
     * 拼音销售
     */
    public void setPinYinBtn(boolean isPinYi) {
        // Renames the "symboSell" button for on or off; the off state passes a null color, which
        // clears the highlight.
        this.changeBtnName(null, "symboSell", this.getStr(isPinYi ? R.string.action_pinyin_on : R.string.action_pinyin_off), isPinYi ? "#5876F6" : null);
    }

    /**
     * 赠送操作 设置状态
     *
     * @param isFeeded 是否是赠送状态
     */
    public void setGiveBtn(boolean isFeeded) {
        // Same toggle for "giveGoods": on shows the gift-on label in orange-red, off clears the
        // color.
        this.changeBtnName(null, "giveGoods", this.getStr(isFeeded ? R.string.action_gift_on : R.string.action_gift_off), isFeeded ? "#FF6137" : null);
    }

    /**
     * 折扣启用
     *
     * @param enable 启用/禁用
     */
    public void setDiscountBtn(boolean enable) {
        // Like the other single-code setters below, this goes through setBtnEnable, so the
        // disabled cache is refreshed right away.
        this.setBtnEnable("pluDisc", enable);
    }

    /**
     * 原价按钮启用
     *
     * @param enable 启用/禁用
     */
    public void setRegularPriceBtn(boolean enable) {
        this.setBtnEnable("originalPrice", enable);
    }

    /**
     * 改价启用
     *
     * @param enable 启用/禁用
     */
    public void setPriceBtn(boolean enable) {
        this.setBtnEnable("modifyPrice", enable);
    }

    /**
     * 数量启用
     *
     * @param enable 启用/禁用
     */
    public void setQtyBtn(boolean enable) {
        this.setBtnEnable("modifyQuantity", enable);
    }

    /**
     * 按当前场景启用/禁用按钮
     *
     * @param enable 启用/禁用
     */
    public void setBtnEnableAfterScene(String btnCode, boolean enable) {
        // Enabling checks the "CART_SCENE" code first, so a button the scene disables stays
        // disabled; disabling applies directly. Both paths refresh the disabled cache.
        if (enable) {// 启用时仍遵循当前场景的禁用
            String sceneCode = SPUtils.getCartInstance().getString("CART_SCENE");
            this.enableBtnAfterScene(listAction, sceneCode, btnCode);
        } else {
            this.setBtnEnable(btnCode, enable);
        }
        this.reloadDisableBtn();
    }

    /**
     * Unlike ableBtn, this updates every matching item in each list, not just the first. It clears
     * the entity's own disable flag instead of isBtnDisable, and skips items where
     * checkBtnEnableByScene reports true for the scene.
     */
    private void enableBtnAfterScene(ObservableList<CartActionItemViewModel> list, String sceneCode, String btnCode) {
        if (list == null) {
            list = this.listAction;
        }
        for (CartActionItemViewModel v : list) {
            if (!v.isAction(btnCode)) {
                continue;
            }
            CartActionVO action = v.entity.get();
            if (action == null) {
                continue;
            }
            if (action.checkBtnEnableByScene(sceneCode)) {
                logger.debug("该按钮【{}】在当前场景下被禁用，所以切换商品时也不启用", action.getName());
                continue;
            }
            action.setDisable(false);
            v.notifyChange();
        }
        if (list == this.listAction) {
            this.enableBtnAfterScene(this.listActionMore, sceneCode, btnCode);
        }
    }

    /**
     * 退货操作
     *
     * @param refundSource 启用/禁用
     */
    public void setRefundBtn(boolean refundSource) {
        this.setBtnEnable("refund", refundSource);
    }

    /**
     * 赠送操作
     *
     * @param isFeeing 启用/禁用
     */
    public void setFreeBtn(boolean isFeeing) {
        this.setBtnEnable("giveGoods", isFeeing);
    }

    /**
     * 设置按钮是否可用
     *
     * @param codeAction 动作
     * @param isAble     是否启用
     */
    public void setBtnEnable(String codeAction, boolean isAble) {
        // actionDisable reads only the btnDisable cache, so the state change must be followed by
        // reloadDisableBtn, or callers would see stale results.
        this.ableBtn(codeAction, isAble);
        this.reloadDisableBtn();
    }

    private void checkEnableByOtherScene() {
        // The scene code comes from the cart preferences under "CART_SCENE"; both lists are
        // re-evaluated, the cache rebuilt and the paused-order badge recounted.
        String sceneCode = SPUtils.getCartInstance().getString("CART_SCENE");
        this.logger.debug("功能区按钮变化，当前场景:{}", sceneCode);
        this.checkEnableByOtherScene(sceneCode, this.listAction);
        this.checkEnableByOtherScene(sceneCode, this.listActionMore);
        this.reloadDisableBtn();
        this.countPausedOrder();
    }

    private void checkEnableByOtherScene(String sceneCode, ObservableList<CartActionItemViewModel> list) {
        // Any exception is swallowed, which also skips the remaining items of that list.
        try {
            for (CartActionItemViewModel v : list) {
                v.checkBtnEnableByScene(sceneCode);
                v.notifyChange();
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }

    private void ableBtn(String codeAction, boolean isAble) {
        this.ableBtn(null, codeAction, isAble);
    }

    /**
     * Matches values case-insensitively and changes only the first match; listActionMore is
     * searched only when listAction has no match. Blank PDA buttons have null values and never
     * match.
     */
    private void ableBtn(ObservableList<CartActionItemViewModel> list, String codeAction, boolean isAble) {
        if (list == null) {
            list = this.listAction;
        }
        for (CartActionItemViewModel a : list) {
            if (codeAction.equalsIgnoreCase(a.entity.get().getValue())) {
                a.isBtnDisable.set(!isAble);
                return;
            }
        }
        if (list == this.listAction) {
            this.ableBtn(this.listActionMore, codeAction, isAble);
        }
    }

    /**
     * 改变功能区按钮名称
     */
    private void changeBtnName(ObservableList<CartActionItemViewModel> list, String codeAction, String newName, String newColor) {
        // Same lookup as ableBtn. entity.notifyChange makes the bound view redraw the new name and
        // color.
        if (list == null) {
            list = this.listAction;
        }
        for (CartActionItemViewModel a : list) {
            if (codeAction.equalsIgnoreCase(a.entity.get().getValue())) {
                a.entity.get().setName(newName);
                a.entity.get().setColor(newColor);
                a.entity.notifyChange();
                return;
            }
        }
        if (list == this.listAction) {
            this.changeBtnName(this.listActionMore, codeAction, newName, newColor);
        }
    }

    /**
     * 重新加载 不可用按钮
     */
    public void reloadDisableBtn() {
        // Rebuilt from scratch out of both lists' isBtnDisable flags; this is the only place
        // btnDisable is filled.
        this.btnDisable.clear();
        for (CartActionItemViewModel alVM : this.listAction) {
            if (alVM != null && alVM.isBtnDisable.get()) {
                this.btnDisable.add(alVM.entity.get().getValue());
            }
        }
        for (CartActionItemViewModel amVM : this.listActionMore) {
            if (amVM != null && amVM.isBtnDisable.get()) {
                this.btnDisable.add(amVM.entity.get().getValue());
            }
        }
    }

    /**
     * 某功能是否不可用
     *
     * @param action 动作
     * @return true-不可用
     */
    public boolean actionDisable(String action) {
        // Exact, case-sensitive match against the stored action values, unlike the
        // case-insensitive lookups used when toggling.
        return this.btnDisable.contains(action);
    }

    /**
     * 设置退货模式
     */
    public void setRefundMode(Consts.RefundTypeEnum refundType) {
        this.refundMode.set(refundType != null);
    }

    /**
     * Outcomes of queryOrderTicketInfo; hideLoading always comes first, followed by exactly one
     * tip, showTicketInfo or showTicketList.
     */
    public interface QueryOrderTicketInfoCallback {
        void showTicketInfo(OrderVO order, GiveTicketInfoVO info);

        void tip(String msg);

        void showTicketList(String orderNo);

        void hideLoading();
    }

    /**
     * Results of reissueTicket; dialog carries the outcome messages, and tip reports an unexpected
     * error.
     */
    public interface ReissueOrderTicketInfoCallback {
        void tip(boolean r, String m);

        void dialog(String m);
    }

    /**
     * Null when no auth card is focused, so logs saved then carry no card number.
     */
    public String getAuthCardNo() {
        if (this.focusAuthCard.get() == null) {
            return null;
        }
        return this.focusAuthCard.get().getAuthNo();
    }

    public void queryOrderTicketInfo(String orderNo, QueryOrderTicketInfoCallback callback) {
        // On the background thread, items found under this source order number mean it has been
        // refunded, and the message travels in the pack name. Otherwise the online order is
        // fetched, with a placeholder marked not-existing when none is found.
        addSubscribe(Observable.create((ObservableEmitter<BasePack<String, OrderVO>> emitter) -> {
            BasePack<String, OrderVO> pack = new BasePack<>();
            List<?> pluBySourceOrderNo = Services.getInstance().getOrderService().getPluBySourceOrderNo(orderNo);
            if (Lists.isNotEmpty(pluBySourceOrderNo)) {
                pack.setName("该订单已退款！");
            } else {
                OrderVO order = Services.getInstance().getOrderService().getOnlineOrder(orderNo);
                if (order == null) {
                    order = new OrderVO();
                    order.setExist(false);
                }
                pack.setData(order);
            }
            emitter.onNext(pack);
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(orderPack -> {
                    callback.hideLoading();
                    if (!TextUtils.isEmpty(orderPack.getName())) {
                        callback.tip(orderPack.getName());
                        return;
                    }
                    OrderVO order = orderPack.getData();
                    if (!order.isExist()) {
                        callback.tip(getStr(R.string.tip_order_no_found));
                        return;
                    }
                    String myOrgCode = AppLife.getInstance().getOrgCode();
                    // Gift tickets are handled only for orders of this device's org code; any
                    // other org gets the other-store tip.
                    if (myOrgCode.equalsIgnoreCase(order.getOrgCode())) {
                        // A null or "N" status means no gift ticket. "F" means issuing failed, so
                        // the ticket details are read from the order's extension JSON. Any other
                        // status shows the ticket list.
                        if (order.getWtkStatus() != null && !"N".equalsIgnoreCase(order.getWtkStatus())) {
                            if ("F".equalsIgnoreCase(order.getWtkStatus())) {// 失败
                                JSONObject ext = JSONObject.parseObject(order.getOrdextInfo());
                                if (ext == null) {
                                    callback.tip(getStr(R.string.got_failed_retry));
                                    return;
                                }
                                // Needs both a "ticketInfo" object and a non-empty ticket list
                                // before the details are shown.
                                GiveTicketInfoVO ticketInfo = ext.getObject("ticketInfo", GiveTicketInfoVO.class);
                                if (Objects.isNull(ticketInfo) || Lists.isEmpty(ticketInfo.getTicketList())) {
                                    callback.tip(getStr(R.string.tip_no_gift_ticket));
                                    return;
                                }
                                callback.showTicketInfo(order, ticketInfo);
                            } else {
                                callback.showTicketList(order.getOrderNo());
                            }
                        } else {
                            callback.tip(getStr(R.string.tip_no_gift_ticket));
                        }
                    } else {
                        callback.tip(getStr(R.string.tip_print_other_store_gift_ticket));
                    }
                }, e -> {
                    if (callback != null) {
                        callback.hideLoading();
                        callback.tip(getStr(R.string.got_failed_retry));
                    }
                    logger.error("补打赠券查询异常", e);
                }));
    }

    public void reissueTicket(OrderVO order, GiveTicketInfoVO ticketInfo, ReissueOrderTicketInfoCallback callback) {
        // The order service reissues the tickets off the main thread; the result and the receipt
        // lines come back in SaveOrderResultVO.
        addSubscribe(Observable.create((ObservableEmitter<SaveOrderResultVO> emitter) -> {
            SaveOrderResultVO orderPack = Services.getInstance().getOrderService().reissueTicket(order, ticketInfo.getTicketList());
            emitter.onNext(orderPack);
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(orderPack -> {
            if (orderPack.isResult()) {
                List<String> printStr = orderPack.getReceiptList();
                // Success is announced before printing; a print failure then opens a second dialog
                // with the printer message.
                if (Lists.isNotEmpty(printStr)) {
                    callback.dialog(getStr(R.string.tip_suc_resend_gift_ticket));
                    SZPrinter.printStr(printStr, false, (r, m) -> {
                        if (!r) {
                            callback.dialog(m);
                        }
                    });
                } else {
                    callback.dialog(getStr(R.string.tip_no_gift_ticket));
                }
            } else {
                callback.dialog(orderPack.getMsg());
            }
        }, e -> {
            logger.error("补发券异常", e);
            callback.tip(false, getStr(R.string.got_failed_retry));
        }));
    }

    @Override
    public void saveLog(String logType) {
        if (TextUtils.isEmpty(logType)) {
            return;
        }
        LogVO logVO = new LogVO();
        logVO.setType(logType);
        logVO.setAuthCardNo(getAuthCardNo());
        this.saveLog(logVO);
    }

    /**
     * 重新加载按钮
     */
    public void reloadActions() {
        // The config flag is read inside the Rx source; the subscriber clears both lists so that
        // invalidateActions, which only builds into an empty listAction, rebuilds everything.
        // Errors are silently dropped.
        addSubscribe(Observable.create(emitter -> {
            // 是否显示绑定键
            this.showKeyTip.set(BaseApp.getInstance().isConfTrue("isDisplayKeyTips"));
            emitter.onNext(1);
        }).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    this.listAction.clear();
                    this.listActionMore.clear();
                    this.invalidateActions();
                }, e -> {
                }));
    }

    /**
     * 通过code找按钮
     *
     * @param code 功能编码
     * @return 功能对象
     */
    public CartActionVO getActionByCode(String code) {
        // listAction is searched before listActionMore, so with a duplicate code the main-row
        // button wins; null when neither list has a match.
        if (this.listAction != null) {
            for (CartActionItemViewModel v :
                    this.listAction) {
                if (v == null) {
                    continue;
                }
                if (v.isAction(code)) {
                    return v.getAction();
                }
            }
        }
        if (this.listActionMore != null) {
            for (CartActionItemViewModel v :
                    this.listActionMore) {
                if (v == null) {
                    continue;
                }
                if (v.isAction(code)) {
                    return v.getAction();
                }
            }
        }
        return null;
    }

    /**
     * Reapplies scene rules and recounts paused orders without rebuilding the buttons.
     */
    public void resetActions() {
        this.checkEnableByOtherScene();
    }

    public int getActionIco(CartActionVO action) {
        // Unknown or missing values map to R.drawable.none, which hides that button on PDA
        // devices.
        if (action == null || action.getValue() == null) {
            return R.drawable.none;
        }
        switch (action.getValue()) {
            case "pluDisc":
                return R.drawable.ico_action_plu_disc;
            case "brandCard":
                return R.drawable.ico_action_brand_card;
            case "refund":
                return R.drawable.ico_action_refund;
            case "cancelDeal":
                return R.drawable.ico_action_cancel_order;
            case "menuAccess":
                return R.drawable.ico_action_save_cart;
            case "giveGoods":
                return R.drawable.ico_action_free_plu;
            case "overtypeReceipts":
                return R.drawable.ico_action_reprt_order;
            case "batchPluDisc":
                return R.drawable.ico_action_whole_disc;
            case "shopGuide":
                return R.drawable.ico_action_guider;
            case "modifyPrice":
                return R.drawable.ico_action_edit_price;
            case "reprintGiveTicket":
                return R.drawable.ico_action_ticket;
            case "verifyGiftTicket":
                return R.drawable.ico_action_ticket_verify;
            case "balanceQuery":
                return R.drawable.ico_action_balance_query;
            case "transactionQuery":
                return R.drawable.ico_action_trade_query;
            case "pointQuery":
                return R.drawable.ico_action_score_query;
            case "vipInsert":
                return R.drawable.ico_action_new_vip;
            case "downloadData":
                return R.drawable.ico_action_sync;
            case "vipBusiness":
                return R.drawable.ico_action_vip_bins;
            default:
                return R.drawable.none;
        }
    }

    /**
     * Config changes can alter the key-tip flag or the button layout, so the buttons are reloaded
     * in full.
     */
    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        this.reloadActions();
    }

    @Override
    public void onDestroy() {
        // Clearing the bound lists first leaves no stale button view models behind after the base
        // teardown.
        this.listAction.clear();
        this.listActionMore.clear();
        super.onDestroy();
    }
    public void showTip(String msg) {
        this.showsTipToast(APPConstance.NoticeIcon.NONE, msg);
    }

    @Override
    public void showsTipToast(APPConstance.NoticeIcon icon, String msg) {
        if (noticeListener != null) {
            noticeListener.showTip(icon, msg);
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
