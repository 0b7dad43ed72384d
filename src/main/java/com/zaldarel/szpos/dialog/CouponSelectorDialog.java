/*
 * Runs a full-screen dialog where the order's member picks coupons. It loads the member's
 * selectable and already-chosen tickets from the CRM service into two observable lists: listOpt on
 * the left and listSlt on the right. Each add or remove is sent to the server, and both lists and
 * the discount total are then rebuilt from the batch the server returns. Item taps reach the
 * dialog through the itemClick and itemDelete fields, go through editUserTickets, and come back
 * through notifyValue into notifyList. Keypad keys move a highlight between the two lists and the
 * bottom buttons, and getList decides which list is active.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.TicketBatchVO;
import com.zaldarel.szpos.dialog.pda.PdaInputDialog;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ResultCallback;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogCouponSelectorBinding;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * @desp: 使用优惠券弹窗
 */
public class CouponSelectorDialog extends BaseDialog {

    private DialogCouponSelectorBinding binding;
    private VipVO user;
    private OrderVO orderVO;
    private NumInputDialog inputDialog;
    private PdaInputDialog pdaInputDialog;
    private PayModeVO payModeVO;
    private OnConfirmListener listener;
    /**
     * Tickets that can still be added, rebuilt by notifyList from the batch's selectable list;
     * each item reports taps into itemClick and removals into itemDelete.
     */
    public final ObservableList<CouponItemViewModel> listOpt = new ObservableArrayList<>();
    /**
     * Tickets already chosen on the server; items get no click field, only itemDelete, so they can
     * be removed but not added again.
     */
    public final ObservableList<CouponItemViewModel> listSlt = new ObservableArrayList<>();
    public final ItemBinding<CouponItemViewModel> itemBindingCoupon = ItemBinding.of(BR.item, R.layout.item_coupon);
    /**
     * Written by an item when tapped and reset to null when the request completes or fails;
     * ObservableField only notifies on a changed value, so the reset lets the same item fire
     * again.
     */
    public ObservableField<CouponItemViewModel> itemClick = new ObservableField<>();
    public ObservableField<CouponItemViewModel> itemDelete = new ObservableField<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Discount fee of the current batch formatted by Formatter.bdNoZero; it stays "0" until a
     * batch arrives.
     */
    public ObservableField<String> selectedFeeStr = new ObservableField<>("0");
    /**
     * Last batch the server returned; its flow id is needed by every chooseTicket call, and
     * failures rebuild the lists from it.
     */
    public ObservableField<TicketBatchVO> sltTickets = new ObservableField<>();
    /**
     * Long server error shown in the dialog body, set only while both lists are empty.
     */
    public ObservableField<String> errMsg = new ObservableField<>();
    /**
     * Bottom buttons in left-to-right order (add, back, sure); getFocusBtnPos returns indexes into
     * this array and keyLeft/keyRight cycle through it.
     */
    private View[] focusViews = null;
    /**
     * True while the keypad highlight works in listOpt, false for listSlt; getList and getListView
     * override it when one side is empty.
     */
    private boolean focusLeftList = true;

    /**
     * Receives the user's final choice: doConfirm gets this dialog and the batch to pay with,
     * doCancel runs just before the dialog dismisses on close.
     */
    public interface OnConfirmListener {
        void doConfirm(CouponSelectorDialog dialog, TicketBatchVO sltTickets);

        void doCancel();
    }

    public CouponSelectorDialog(Context context, PayModeVO payModeVO, OrderVO orderVO, VipVO user, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        this.listener = listener;
        this.user = user;
        this.orderVO = orderVO;
        this.payModeVO = payModeVO;
        // The binding must exist before focusViews is built and before select runs, since both
        // read views from it.
        binding = DialogCouponSelectorBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        focusViews = new View[]{binding.btnAdd, binding.btnBack, binding.btnSure};
        // Lets other screens close this dialog by sending the HIDE_TICKETS_SELECTOR_DIALOG
        // message.
        Messenger.getDefault().register(this, "HIDE_TICKETS_SELECTOR_DIALOG", this::dismiss);
        // The lists are still empty here, so position 0 exceeds size - 1 = -1 and select moves
        // focus to the first button, btnAdd.
        select(0, null);
        itemClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            public void onPropertyChanged(Observable sender, int propertyId) {
                CouponItemViewModel e = itemClick.get();
                // Resetting the field to null after each request also triggers this callback; that
                // change is ignored here.
                if (e == null) {
                    return;
                }
                // Highlights the tapped item and clears the highlight on the selected side; a
                // disabled ticket is highlighted but no request is sent.
                unSelectAll(listOpt, e);
                unSelectAll(listSlt, null);
                if (!e.enable.get()) {
                    return;
                }
                // An add is sent by the ticket's number.
                TicketVO ticketVO = e.entity.get();
                logger.debug("选择了{},即将刷新列表", ticketVO.getTicketNo());
                editUserTickets(false, ticketVO.getTicketNo());
            }
        });
        itemDelete.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            public void onPropertyChanged(Observable sender, int propertyId) {
                CouponItemViewModel e = itemDelete.get();
                if (e == null) {
                    return;
                }
                logger.debug("删除了{},即将刷新列表", e.entity.get().getTicketNo());
                // The item is matched by identity and removed locally at once; the server removes
                // by its serial number. If the item is not in listSlt, delTicketNo stays null and
                // editUserTickets sends nothing.
                String delTicketNo = null;
                Iterator<CouponItemViewModel> iterator = listSlt.iterator();
                while (iterator.hasNext()) {
                    CouponItemViewModel vipCouponItemViewModel = iterator.next();
                    if (vipCouponItemViewModel != null && vipCouponItemViewModel == e) {
                        delTicketNo = vipCouponItemViewModel.getSerialNo();
                        iterator.remove();
                    }
                }
                editUserTickets(true, delTicketNo);
            }
        });
        getUserTickets();
    }

    /**
     * Adds (del false, op 0) or removes (del true, op 1) one ticket in the current batch via
     * chooseTicket with the batch's flow id; the response goes through notifyValue like a fresh
     * query.
     */
    private void editUserTickets(boolean del, String ticketSerialNo) {
        errMsg.set(null);
        // An empty number sends no request.
        if (TextUtils.isEmpty(ticketSerialNo)) {
            return;
        }
        TicketBatchVO ticketBatch = sltTickets.get();
        // Without a batch there is no flow id, so the tickets are reloaded instead of edited.
        if (ticketBatch == null) {
            autoTip(getStr(R.string.got_failed_retry), APPConstance.NoticeIcon.ERR);
            getUserTickets();
            return;
        }
        loading.set(true);

        // A missing service or null response becomes a failed CrmRes, so notifyValue handles it
        // the same way as a server-side error; the result is delayed 200 ms before emission.
        io.reactivex.rxjava3.core.Observable
                .<CrmRes<TicketBatchVO>>create(emitter -> {
                    CrmService crmService = Services.getInstance().getCrmService();
                    CrmRes<TicketBatchVO> crmRes = null;
                    if (crmService != null) {
                        crmRes = crmService.chooseTicket(ticketBatch.getFlowId(), del ? 1 : 0, ticketSerialNo);
                    }
                    if (crmRes == null) {
                        crmRes = CrmRes.failed(getStr(R.string.query_failed));
                    }
                    emitter.onNext(crmRes);
                    emitter.onComplete();
                }).delay(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe((Consumer<CrmRes<TicketBatchVO>>) crmRes -> {
                            // Covers both success and server-reported failure; notifyValue clears
                            // loading.
                            notifyValue(crmRes);
                        },
                        throwable -> {
                            // On an exception the lists are rebuilt from the last known batch,
                            // which also restores an item the delete callback already removed
                            // locally.
                            autoTip(getStr(R.string.got_failed_retry), APPConstance.NoticeIcon.ERR);
                            logger.error("券核销列表编辑失败", throwable);
                            loading.set(false);
                            notifyList(sltTickets.get());
                            if (del) {
                                itemDelete.set(null);
                            } else {
                                itemClick.set(null);
                            }
                        },
                        () -> {
                            // Clearing the trigger field lets a second tap on the same item notify
                            // again.
                            if (del) {
                                itemDelete.set(null);
                            } else {
                                itemClick.set(null);
                            }
                        });
    }

    /**
     * 获取用户可用券
     */
    private void getUserTickets() {
        // Queries the tickets available for this order and the member's card face number; user
        // must be non-null. On failure notifyList(null) leaves the current lists untouched.
        errMsg.set(null);
        loading.set(true);
        io.reactivex.rxjava3.core.Observable
                .<CrmRes<TicketBatchVO>>create(emitter -> {
                    CrmService crmService = Services.getInstance().getCrmService();
                    CrmRes<TicketBatchVO> crmRes = null;
                    if (crmService != null) {
                        crmRes = crmService.queryAvailableTicket(orderVO, user.getCardFaceNo());
                    }
                    if (crmRes == null) {
                        crmRes = CrmRes.failed(getStr(R.string.query_failed));
                    }
                    emitter.onNext(crmRes);
                    emitter.onComplete();
                }).delay(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe((Consumer<CrmRes<TicketBatchVO>>) crmRes -> {
                            notifyValue(crmRes);
                        },
                        throwable -> {
                            autoTip(getStr(R.string.got_failed_retry), APPConstance.NoticeIcon.ERR);
                            logger.error("券核销列表获取失败", throwable);
                            loading.set(false);
                            notifyList(null);
                        });
    }

    /**
     * Short errors (under 20 characters) show as an auto tip. Longer ones fill errMsg when both
     * lists are empty, and also open a ConfirmDialog when an input dialog covers this one. For
     * example, a 25-character error while the number input is open shows a ConfirmDialog above it.
     */
    private void notifyValue(CrmRes<TicketBatchVO> crmRes) {
        loading.set(false);
        if (!crmRes.isSuccess()) {
            String errMsg = crmRes.getMsg();
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = "获取券信息失败";
            }
            if (errMsg.length() < 20) {
                autoTip(errMsg, APPConstance.NoticeIcon.ERR);
            } else {
                if (listOpt.isEmpty() && listSlt.isEmpty()) {
                    this.errMsg.set(errMsg);
                }
                if (isDialogCover()) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), null, errMsg, getStr(R.string.sure), null);
                    confirmDialog.show();
                }
            }
            // After a failure the lists and total are rebuilt from the last batch the server
            // confirmed.
            notifyList(sltTickets.get());
        } else {
            // On success the entry dialog is closed, so an accepted number closes its input while
            // a rejected one leaves it open for another try.
            notifyList(crmRes.getData());
            hideInputDialog();
        }
    }

    private void notifyList(TicketBatchVO ticketBatch) {
        // A null batch keeps the current lists and total as they are.
        if (ticketBatch == null) {
            return;
        }
        // Both lists are cleared and rebuilt from scratch, so any keypad highlight is lost; null
        // tickets in either list are skipped.
        sltTickets.set(ticketBatch);
        listOpt.clear();
        listSlt.clear();
        selectedFeeStr.set(Formatter.bdNoZero(ticketBatch.getDiscFee()));
        List<TicketVO> opts = ticketBatch.getSelectableTicketList();
        if (Lists.isNotEmpty(opts)) {
            for (TicketVO opt : opts) {
                if (opt == null) {
                    continue;
                }
                listOpt.add(new CouponItemViewModel(opt, false, itemClick, itemDelete));
            }
        }
        List<TicketVO> slts = ticketBatch.getSelectedTicketList();
        if (Lists.isNotEmpty(slts)) {
            for (TicketVO slt : slts) {
                if (slt == null) {
                    continue;
                }
                listSlt.add(new CouponItemViewModel(slt, true, null, itemDelete));
            }
        }
        // With nothing left to add, focus moves to the back button.
        if (listOpt.isEmpty()) {
            focusView(binding.btnBack);
        }
    }

    /**
     * Opens ticket-number entry: PDA devices get PdaInputDialog with a camera scan action, other
     * devices get NumInputDialog. Any earlier input dialog is dismissed first so only one is
     * tracked. A confirmed number is sent as an add, and the input stays open until notifyValue
     * succeeds.
     */
    public BindingCommand inputOnClickCommand = new BindingCommand<>(() -> {
        //展示输入框
        hideInputDialog();
        if (BaseApp.getInstance().isPda()) {
            pdaInputDialog = new PdaInputDialog(getContext(), new PdaInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(PdaInputDialog dialog, String ticketNum) throws ParseException {
                    if (TextUtils.isEmpty(ticketNum)) {
                        dialog.showAutoTip(getStr(R.string.hint_type_ticket_num));
                        return;
                    }
                    editUserTickets(false, ticketNum);
                }
            });
            pdaInputDialog.setMsg(getStr(R.string.query_coupon), getStr(R.string.hint_type_ticket_num));
            pdaInputDialog.setLabelTxt(getStr(R.string.label_ticket_no));
            pdaInputDialog.setJustInput(true);
            // Scanning is requested by message; this dialog only sends SCAN_CAMERA_FOR_ADD_TICKET.
            pdaInputDialog.canScan((dialog, icon) -> Messenger.getDefault().sendNoMsg("SCAN_CAMERA_FOR_ADD_TICKET"));
            pdaInputDialog.show();
        } else {
            inputDialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(NumInputDialog dialog, String ticketNum) {
                    if (TextUtils.isEmpty(ticketNum)) {
                        dialog.showAutoTip(getStr(R.string.hint_type_ticket_num));
                        return;
                    }
                    editUserTickets(false, ticketNum);
                }
            });
            inputDialog.setMsg(getStr(R.string.coupon_check), getStr(R.string.hint_type_ticket_num));
            inputDialog.justInput();
            inputDialog.show();
        }
    });

    /**
     * Needs at least one selected ticket and a loaded batch. When the pay mode sets isBatchVerify
     * and the member was identified neither by dynamic code nor by card swipe, the member must
     * re-verify before the listener is called.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand<Void>(() -> {
        if (listSlt.isEmpty() || sltTickets.get() == null) {
            autoTip(getStr(R.string.hint_coupon_none));
        } else {
            if (payModeVO.isTrue("isBatchVerify") && !user.isDynamicCode() && !user.isSwipingCard()) {
                showCardScanDialog();
            } else if (listener != null) {
                listener.doConfirm(this, sltTickets.get());
            }
        }
    });
    /**
     * The listener is told first, then the dialog closes and its lists are cleared.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand<Void>(() -> {
        if (listener != null) {
            listener.doCancel();
        }
        dismiss();
    });

    /**
     * Accepts the check only if the verifying member came by dynamic code or card swipe and has
     * the same card face number as the order member; otherwise it shows a tip and the sign dialog
     * stays open.
     */
    private void showCardScanDialog() {
        VipSignDialog dialog = new VipSignDialog(getContext(), true, false, (signDialog, vipVO, swipingCardNotInputCardNo) -> {
            if (vipVO != null) {
                // The third callback argument marks a card swipe when vipVO itself does not report
                // one.
                if (!vipVO.isSwipingCard()) {
                    vipVO.setSwipingCard(swipingCardNotInputCardNo);
                }
                if (vipVO.isDynamicCode() || vipVO.isSwipingCard()) {
                    logger.debug("订单会员：{}\n校验会员：{}", GsonUtil.toStr(user), GsonUtil.toStr(vipVO));
                    // A null card face number counts as a mismatch.
                    if (vipVO.getCardFaceNo() == null || !vipVO.getCardFaceNo().equals(user.getCardFaceNo())) {
                        signDialog.autoTip(getStr(R.string.tip_vip_no_match));
                    } else {
                        signDialog.dismiss();
                        if (listener != null) {
                            listener.doConfirm(CouponSelectorDialog.this, sltTickets.get());
                        }
                    }
                    return;
                }
            }
            signDialog.autoTip(getStr(R.string.tip_sign_with_card_code));
        });
        dialog.vipVerifyMode();
        dialog.show();
    }

    /**
     * True while either number-entry dialog is showing; notifyValue uses it to decide whether a
     * long error needs a ConfirmDialog on top.
     */
    private boolean isDialogCover() {
        if ((inputDialog != null && inputDialog.isShowing())) {
            return true;
        }
        if ((pdaInputDialog != null && pdaInputDialog.isShowing())) {
            return true;
        }
        return false;

    }

    private void hideInputDialog() {
        dismissDialog(inputDialog);
        dismissDialog(pdaInputDialog);
    }

    @Override
    public void keySure() {
        super.keySure();
        // The keypad confirm key behaves like the sure button.
        sureOnClickCommand.execute();
    }

    @Override
    public View defaultFocusView() {
        return binding == null ? null : binding.btnSure;
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return null;
    }

    @Override
    public void keyClear() {
        super.keyClear();
    }

    @Override
    public void keyUp() {
        super.keyUp();
        focusUpDown(true);
    }

    @Override
    public void keyDown() {
        super.keyDown();
        focusUpDown(false);
    }

    @Override
    public void keyLeft() {
        // Left and right move between bottom buttons or between the two lists rather than being
        // passed on.
        focusLeftRight(true);
    }

    @Override
    public void keyRight() {
        focusLeftRight(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        keyCode = KeypadAction.ignoreLeftRight(keyCode);
        //按下了Enter，并且按钮没有焦点，锁定选中列表进行核销
        if (KeyEvent.KEYCODE_ENTER == keyCode && getFocusBtnPos() <= -1) {
            CouponItemViewModel focusItem = getSelectedItem();
            if (focusItem != null) {
                focusItem.performClick();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //按下输入
        if (KeyEvent.KEYCODE_0 == KeypadAction.ignoreLeftRight(keyCode)) {
            inputOnClickCommand.execute();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void focusUpDown(boolean singleUp) {
        // From a bottom button, Up or Down both return to the first item of a list, listOpt unless
        // it is empty; tvAmount takes focus so getFocusBtnPos then reports -1.
        if (getFocusBtnPos() >= 0) {//底部
            unSelectAll(listSlt);
            focusLeftList = !listOpt.isEmpty();
            binding.tvAmount.requestFocus();
            select(0, null);
            getListView().scrollToPosition(0);
        } else {
            // Inside a list the highlight moves one step (down when singleUp is false) and the
            // list scrolls to it.
            selectItem(!singleUp, 0, (ResultCallback<Integer>) (pos, errMsg) -> ListViewer.scrollToPosition(getListView(), pos, false));
        }
    }

    private void focusLeftRight(boolean isLeft) {
        int focusPos = getFocusBtnPos();
        if (focusPos >= 0) {//当前焦点在底部
            // Example: from btnAdd (0) left gives -1, which wraps to index 2, btnSure; from
            // btnSure (2) right gives 3, which wraps to 0, btnAdd.
            focusPos = isLeft ? --focusPos : ++focusPos;
            try {
                if (focusPos < 0) {
                    focusPos = focusViews.length - 1;
                }
                focusView(focusViews[focusPos >= focusViews.length ? 0 : focusPos]);
                return;
            } catch (Exception e) {
            }
        }
        // Switching to an empty side is ignored; otherwise the highlight starts at the first item
        // of the target list.
        if (isLeft && listOpt.isEmpty() || (!isLeft && listSlt.isEmpty())) {
            return;
        }
        unSelectAll(isLeft ? listSlt : listOpt);
        focusLeftList = isLeft;
        binding.tvAmount.requestFocus();
        select(0, null);
        getListView().scrollToPosition(0);
    }

    /**
     * Returns the index of the focused bottom button, -1 if none has focus, or -2 if the array was
     * not built yet.
     */
    private int getFocusBtnPos() {
        if (focusViews != null) {
            for (int i = 0; i < focusViews.length; i++) {
                if (focusViews[i].hasFocus()) {
                    return i;
                }
            }
            return -1;
        }
        return -2;
    }

    public void selectItem(boolean down, int times, ResultCallback callback) {
        ObservableList<CouponItemViewModel> list = getList();
        // Lists with zero or one item never move the highlight.
        if (list.size() <= 1) {
            return;
        }
        try {
            int pos = getSelectedPos();
            // Example: highlight at 2 moving down with times 0 selects 3, with times 1 selects 4.
            // With nothing highlighted (-1), down selects 0 and up asks for -2, which select wraps
            // to the last item.
            int nextPos = down ? pos + 1 : pos - 1;
            times = times > 0 ? (down ? nextPos + 1 : nextPos - 1) : nextPos;
            select(times, (pos1, errMsg) -> {
                if (callback != null) {
                    callback.call(pos1, errMsg);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Returns the first enabled index from nowPos in the given direction, or -2 for an empty list
     * or when nowPos is at the edge. The search includes nowPos itself, and the upward search
     * stops before index 0. Example: size 3, nowPos 2, down gives -2.
     */
    private int getNextEnablePos(boolean down, int nowPos, ObservableList<CouponItemViewModel> list) {
        if (list.isEmpty()) {
            return -2;
        }
        if (nowPos < 0) {
            nowPos = 0;
        }
        if (down) {
            if (nowPos + 1 >= list.size()) {
                return -2;
            }
            for (int i = nowPos; i < list.size(); i++) {
                logger.debug("向下{}", i);
                if (list.get(i).enable.get()) {
                    return i;
                }
            }
        } else {
            if (nowPos - 1 < 0) {
                return -2;
            }
            for (int i = nowPos; i > 0; i--) {
                logger.debug("向上{}", i);
                if (list.get(i).enable.get()) {
                    return i;
                }
            }
        }
        return -2;
    }

    /**
     * 选择
     *
     * @param callback 选中回调，失败原因
     */
    private void select(int pos, ResultCallback<Integer> callback) {
        // A negative pos wraps to the last item; a pos past the end hands focus to btnAdd instead
        // of wrapping. A disabled item still gets highlighted, but the callback receives the
        // reason "不可用".
        ObservableList<CouponItemViewModel> list = getList();
        try {
            unSelectAll(list);
            if (pos < 0) {
                pos = list.size() - 1;
            } else if (pos > list.size() - 1) {
                if (focusViews != null && focusViews.length > 0) {
                    focusView(focusViews[0]);
                    return;
                } else {
                    pos = 0;
                }
            }
            logger.debug("尝试选中{}", pos);
            list.get(pos).forceSelected();
            if (!list.get(pos).enable.get()) {
                if (callback != null) {
                    callback.call(pos, "不可用");
                }
                return;
            }
            if (callback != null) {
                callback.call(pos, null);
            }
        } catch (Exception e) {
            // If the first attempt throws, the first item is tried; on an empty list that fails
            // too and nothing is highlighted.
            try {
                logger.debug("出错，尝试选中0");
                list.get(0).forceSelected();
                if (callback != null) {
                    callback.call(0, null);
                }
            } catch (Exception e1) {
            }
        }
    }

    /**
     * A single-item list counts its item as highlighted even without the focus flag; otherwise the
     * first item with onFocus and a non-null entity wins, and -1 means none.
     */
    private int getSelectedPos() {
        ObservableList<CouponItemViewModel> list = getList();
        if (list.isEmpty()) {
            return -1;
        }
        if (list.size() == 1) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            CouponItemViewModel vipCouponItemViewModel = list.get(i);
            if (vipCouponItemViewModel != null && vipCouponItemViewModel.entity.get() != null && vipCouponItemViewModel.onFocus.get()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Ticket of the highlighted item in the active list, or null.
     */
    private TicketVO getSelected() {
        int pos = getSelectedPos();
        if (pos < 0) {
            return null;
        }
        return getList().get(pos).entity.get();
    }

    private CouponItemViewModel getSelectedItem() {
        int pos = getSelectedPos();
        if (pos < 0) {
            return null;
        }
        return getList().get(pos);
    }

    private ObservableList<CouponItemViewModel> getList() {
        //优先判断，如果一侧是空的，让焦点切换
        if (listSlt.isEmpty()) {
            // Besides choosing the list this updates focusLeftList, so later calls agree; with
            // both lists empty, listOpt is used.
            focusLeftList = true;
        } else {
            if (listOpt.isEmpty()) {
                focusLeftList = false;
            }
        }
        return focusLeftList ? listOpt : listSlt;
    }

    private RecyclerView getListView() {
        //优先判断，如果一侧是空的，让焦点切换
        if (listSlt.isEmpty()) {
            focusLeftList = true;
        } else {
            if (listOpt.isEmpty()) {
                focusLeftList = false;
            }
        }
        return focusLeftList ? binding.leftRecyclerView : binding.rightRecyclerView;
    }

    private void unSelectAll(ObservableList<CouponItemViewModel> list) {
        unSelectAll(list, null);
    }

    /**
     * Each non-null item receives the given item (or null) through unSelect; an empty list is
     * skipped.
     */
    private void unSelectAll(ObservableList<CouponItemViewModel> list, CouponItemViewModel selected) {
        if (list.isEmpty()) {
            return;
        }
        for (CouponItemViewModel item : list) {
            if (item != null) {
                item.unSelect(selected);
            }
        }
    }

    @Override
    public void dismiss() {
        // The lists are cleared before the dialog closes.
        listOpt.clear();
        listSlt.clear();
        super.dismiss();
    }
}
