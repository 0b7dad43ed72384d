/*
 * Runs a "VAS" top-up screen made of two parts: a grid of VAS items, five per row, and a payment
 * list. Both are bound to one PayAndRefundViewModel. When a payment is tapped, the list asks
 * getOrderOnPaymentClick for an order. That method returns null with a warning tip if no item is
 * checked or the pay code is barred for VAS. Otherwise it builds a fresh OrderVO from the item,
 * the session and the member, and logs it. D-pad keys move focus between the item grid, the
 * payment list and the two bottom buttons, reprint and close, and after each move focusedView is
 * recomputed. Dismissing tears down the view model and returns the second display to its holding
 * page.
 */
package com.zaldarel.szpos.dialog;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.SystemVO;
import com.zaldarel.szpos.data.vo.VasItemVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.databinding.DialogVasBinding;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.viewmodel.vas.VasItemViewModel;
import com.zaldarel.szpos.widget.PayGridViewSpaceItemDecoration;
import com.zaldarel.szpos.widget.pay.PaymentListView;

import java.math.BigDecimal;
import java.util.Date;

public class VasDialog extends BaseDialog {

    /**
     * One view model instance feeds the layout binding, the payment list, the VAS item list and
     * the logs written here.
     */
    private PayAndRefundViewModel viewModel = new PayAndRefundViewModel(BaseApp.getInstance());

    private VipVO vipInfo;
    private AuthCardVO authCard;
    private OrderVO orderVO;
    private DialogVasBinding vasBinding;

    /**
     * Ordered {reprint, close}; focusedChangeLeftRight moves left through this array and wraps
     * from the first entry to the last.
     */
    public View[] focusableViewsLeftRight;

    public VasDialog(AppCompatActivity context, VipVO vip, AuthCardVO authCard) {
        super(context, R.style.FullScreenDialog);
        // Resets the view model before the binding and the payment list attach to it.
        viewModel.reset();
        this.vipInfo = vip;
        this.authCard = authCard;
        vasBinding = DialogVasBinding.inflate(LayoutInflater.from(context));
        vasBinding.setViewModel(viewModel);
        vasBinding.paymentListView.initView(viewModel);
        vasBinding.setDialog(this);
        setContentView(vasBinding.getRoot());
        focusableViewsLeftRight = new View[]
                {vasBinding.reprintReceipt, vasBinding.vasClose};
        // The grid's span and COUNT_PER_ROW are both set to 5 and are kept equal to the item
        // decoration's count.
        vasBinding.vasItem.setLayoutManager(new GridLayoutManager(getContext(), 5));
        vasBinding.vasItem.addItemDecoration(new PayGridViewSpaceItemDecoration(5));
        vasBinding.vasItem.COUNT_PER_ROW = 5;
        initEvent();
        initPaymentView();
        initOnTouchListener();
    }

    private void initPaymentView() {
        vasBinding.paymentListView.setListener(new PaymentListView.OnConfirmListener() {
            @Override
            public void onPaymentLoaded() {
                // The payment grid switches to four columns once payments have loaded.
                vasBinding.paymentListView.setSpanCount(4);
            }

            @Override
            public OrderVO onPaymentSelected(PayModeVO payMode) {
                // A null return tells the payment list there is no order, so that payment goes no
                // further.
                return getOrderOnPaymentClick(payMode);
            }

            @Override
            public boolean getOrderWhenPaymentClick() {
                return true;
            }

            @Override
            public boolean getReplaceFeeMode() {
                return true;
            }

        });
        // Requests the VAS items and then loads the payment methods for the "VAS" mode.
        viewModel.getVasList();
        vasBinding.paymentListView.loadPayment("VAS", false);
    }

    private OrderVO getOrderOnPaymentClick(PayModeVO payMode) {
        VasItemViewModel vasItemViewModel = viewModel.focusVasItem.get();
        // Needs a focused item that is also checked; an item that is only focused, or no focus at
        // all, yields the warning and no order.
        if (vasItemViewModel == null || !vasItemViewModel.checked()) {
            autoTip("请选择充值项", APPConstance.NoticeIcon.WARN);
            return null;
        }
        // Pay codes listed in INVALID_PAYMENT_VAS are refused for top-ups even though they appear
        // in the list.
        if (APPConstance.PAYMENT_FILTER.INVALID_PAYMENT_VAS.contains(payMode.getPayCode())) {
            autoTip(getStr(R.string.payment_disable_in_vas), APPConstance.NoticeIcon.WARN);
            return null;
        }
        VasItemVO vasItemVO = vasItemViewModel.vasItemVo.get();
        SystemVO systemVO = Services.getInstance().getSystemService().getSystemVO();
        // Every successful payment click builds a new OrderVO and overwrites the field, taking a
        // fresh order number from AppLife each time.
        orderVO = new OrderVO();
        orderVO.setVasCode(vasItemVO.getCode());
        orderVO.setVasCodeName(vasItemVO.getName());
        orderVO.setTransType("T");
        orderVO.setExist(true);
        orderVO.setOrderNo(AppLife.getInstance().getVasOrderNo());
        orderVO.setSalType("VAS");
        orderVO.setSaleTime(new Date());
        orderVO.setOrgCode(AppLife.getInstance().getOrgCode());
        orderVO.setPosNo(AppLife.getInstance().getPosNo());
        orderVO.setErpPosNo(systemVO.getValue("erp.pos.no"));
        // The cashier fields are filled only when SPUtils returns a cached cashier; otherwise they
        // are left unset.
        CasherVO casherVO = SPUtils.getCasherVO(logger);
        if (casherVO != null) {
            orderVO.setCasherId(casherVO.getCasherId());
            orderVO.setCasherCode(casherVO.getCasherCode());
            orderVO.setCasherName(casherVO.getCasherName());
        }
        orderVO.setOrderType("1");
        // The bill date is cleared, points and fees start at zero and the pay list is emptied, so
        // every order begins with nothing paid.
        orderVO.setBillDate(null);
        orderVO.setVipVO(vipInfo);
        orderVO.setPoint(BigDecimal.ZERO);
        orderVO.setPayFee(BigDecimal.ZERO);
        orderVO.setChgFee(BigDecimal.ZERO);
        orderVO.getPayList().clear();

        // Logs type "AS" with the new order number and the item name, passing authCard along with
        // the log.
        LogVO log = new LogVO();
        log.setType("AS");
        log.setOrderNo(orderVO.getOrderNo());
        log.setRemark(orderVO.getVasCodeName());
        viewModel.saveLog(log, authCard);
        return orderVO;
    }

    private void initEvent() {
        // The close button resets the view model before dismissing; onBackPressed outside group
        // mode reaches here through performClick.
        ViewTool.clickView(vasBinding.vasClose).subscribe((u) -> {
            viewModel.reset();
            dismiss();
        });

        ViewTool.clickView(vasBinding.reprintReceipt)
                .subscribe((u) -> {

                            focusView(vasBinding.reprintReceipt);
                            // Reprint asks for an order number and reprints it. Every attempt logs
                            // type "ASP" with the result in the remark. Success closes the input
                            // dialog, and failure keeps it open to show the printer's message.
                            orderNoInputDialog = new OrderNoInputDialog(getContext(), new OrderNoInputDialog.OnConfirmListener() {
                                @Override
                                public void doConfirm(OrderNoInputDialog dialog, String orderNo) {
                                    SZPrinter.reprintOrder(orderNo, true, (isSuccess, message) -> {
                                        LogVO vo = new LogVO();
                                        vo.setType("ASP");
                                        vo.setOrderNo(orderNo);
                                        vo.setRemark("打印"
                                                .concat(isSuccess ? "成功" : "失败"));
                                        viewModel.saveLog(vo);
                                        if (isSuccess) {
                                            dialog.dismiss();
                                        } else {
                                            dialog.autoTip(message);
                                        }
                                    });
                                }
                            });
                            orderNoInputDialog.reprintMode(true);
                            orderNoInputDialog.show();
                        }

                );
    }

    private OrderNoInputDialog orderNoInputDialog;

    private void initOnTouchListener() {
    }


    @Override
    public void dismiss() {
        // Destroys the view model, clears the member sign on the second display and puts that
        // display on its holding page before closing.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        BaseApp.getSecDisplayService().sendVipSign(null);
        BaseApp.getSecDisplayService().holdingPage();
        super.dismiss();
    }


    @Override
    public void keyUp() {
        super.keyUp();
        keyUpOrDown(KeyEvent.KEYCODE_DPAD_UP);
    }


    @Override
    public void keyDown() {
        super.keyDown();
        keyUpOrDown(KeyEvent.KEYCODE_DPAD_DOWN);
    }


    @Override
    public void keyLeft() {
        super.keyLeft();
        keyLeftOrRight(KeyEvent.KEYCODE_DPAD_LEFT);
    }


    @Override
    public void keyRight() {
        super.keyRight();
        keyLeftOrRight(KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    @Override
    public void keyBack() {
        // The back key takes the same path as a system back press, so group mode is left before
        // the dialog closes.
        onBackPressed();
    }

    /**
     * Up: the item grid handles it if it has focus; from a bottom button focus jumps to the first
     * payment; otherwise the payment list moves. Down: the grid, then the payment list, which at
     * its bottom edge hands focus to close and resets its own position to 0.
     */
    private void keyUpOrDown(int direction) {
        // A synthetic ACTION_UP event stands in for the real key so the grid and payment list can
        // be driven through their own onKeyUp.
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_UP, direction);
        if (direction == KeyEvent.KEYCODE_DPAD_UP) {
            if (getPayVasItemFocused()) {
                vasBinding.vasItem.onKeyUp(direction, keyEvent);
            } else if (isBtmBtnFocused()) {
                vasBinding.paymentListView.focusItem(0);
            } else {
                vasBinding.paymentListView.onKeyUp(direction, keyEvent);
            }
        } else {
            if (getPayVasItemFocused()) {
                vasBinding.vasItem.onKeyUp(direction, keyEvent);
            } else if (vasBinding.paymentListView.getPaymentFocused()) {
                if (vasBinding.paymentListView.isBottomEdge()) {
                    focusView(vasBinding.vasClose);
                    vasBinding.paymentListView.setFocusPosition(0);
                } else {
                    vasBinding.paymentListView.onKeyUp(direction, keyEvent);
                }
            } else {
                // With nothing focused, Down wraps to the last bottom button (close); if a bottom
                // button already has focus, Down does nothing.
                if (!isBtmBtnFocused()) {
                    focusedChangeLeftRight(true);
                }
            }
        }
        // Records whichever view now holds focus, checking the payment list, then the item grid,
        // then the two buttons.
        focusedView = findFocusedView();
    }

    private void keyLeftOrRight(int direction) {
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_UP, direction);
        if (direction == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (getPayVasItemFocused()) {
                vasBinding.vasItem.onKeyUp(direction, keyEvent);
            } else if (vasBinding.paymentListView.getPaymentFocused()) {
                // At the payment list's left edge, focus returns to the first VAS item and the
                // grid index is reset to 0; the payment list's position is also set back to 0.
                if (vasBinding.paymentListView.isLeftEdge()) {
                    vasBinding.paymentListView.focusItem(0);
                    vasBinding.vasItem.mCurrentIndex = 0;
                    focusView(vasBinding.vasItem.getChildAt(0));
                } else {
                    vasBinding.paymentListView.onKeyUp(direction, keyEvent);
                }
            } else {
                // From close, Left moves to reprint; from reprint, or with nothing focused, Left
                // jumps to the first VAS item.
                if (vasBinding.vasClose.hasFocus()) {
                    focusedChangeLeftRight(true);
                } else {
                    vasBinding.vasItem.mCurrentIndex = 0;
                    focusView(vasBinding.vasItem.getChildAt(0));
                }
            }
        } else if (direction == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (getPayVasItemFocused()) {
                // Right leaves the grid at its right edge or on the last item; for example, with 7
                // items and focus on index 6 (size - 1), focus moves to the first payment and the
                // grid index resets to 0.
                if (vasBinding.vasItem.isRightEdge() || vasBinding.vasItem.getFocusedChildPosition() == viewModel.listVasItem.size() - 1) {
                    vasBinding.paymentListView.focusItem(0);
                    vasBinding.vasItem.mCurrentIndex = 0;
                } else {
                    vasBinding.vasItem.onKeyUp(direction, keyEvent);
                }
            } else if (vasBinding.paymentListView.getPaymentFocused()) {
                vasBinding.paymentListView.onKeyUp(direction, keyEvent);
            } else {
                // From a bottom button, or with nothing focused, Right takes the same leftward
                // wrap as Left does, moving from close to reprint and from reprint to close.
                focusedChangeLeftRight(true);
            }

        }
        focusedView = findFocusedView();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (vasBinding != null) {
            // The key code is first passed through ignoreLeftRight, and the result decides the
            // routing below.
            keyCode = KeypadAction.ignoreLeftRight(keyCode);
            switch (keyCode) {
                case KeyEvent.KEYCODE_0:
                case KeyEvent.KEYCODE_1:
                case KeyEvent.KEYCODE_2:
                case KeyEvent.KEYCODE_3:
                case KeyEvent.KEYCODE_4:
                case KeyEvent.KEYCODE_5:
                case KeyEvent.KEYCODE_6:
                case KeyEvent.KEYCODE_7:
                case KeyEvent.KEYCODE_8:
                case KeyEvent.KEYCODE_9:
                    // Digit keys go straight to the payment list, and its result is returned
                    // without calling super.
                    return vasBinding.paymentListView.onKeyUp(keyCode, event);
                default:
                    break;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private boolean isBtmBtnFocused() {
        return vasBinding.reprintReceipt.hasFocus() || vasBinding.vasClose.hasFocus();
    }

    private boolean getPayVasItemFocused() {
        // getFocusedChildPosition returns -1 when no grid item has focus.
        return vasBinding.vasItem.getFocusedChildPosition() != -1;
    }

    /**
     * Finds the focused bottom button and moves one step left. From close (1) focus goes to
     * reprint (0). From reprint (0), or with nothing focused (-1 becomes -2), the index is
     * negative, so focus wraps to the last entry, close. A false argument changes nothing.
     */
    public void focusedChangeLeftRight(boolean isLeft) {
        int focusIndex = -1;

        if (this.focusableViewsLeftRight == null || this.focusableViewsLeftRight.length == 0) {
            return;
        }
        for (int i = 0; i < this.focusableViewsLeftRight.length; i++) {
            if (this.focusableViewsLeftRight[i].hasFocus()) {
                focusIndex = i;
                break;
            }
        }
        if (isLeft) {
            focusIndex = focusIndex - 1;
            focusOrLastView(focusIndex, 0);
        }

    }

    /**
     * If the target cannot take focus, the index steps left again, wrapping at 0; n counts the
     * attempts and stops the search once it exceeds the array length, so an array with no
     * focusable view ends without focusing anything.
     */
    private void focusOrLastView(int focusIndex, int n) {
        if (focusableViewsLeftRight == null) {
            return;
        }
        if (n > focusableViewsLeftRight.length) {
            return;
        }
        int index = focusIndex;
        if (index < 0) {
            index = focusableViewsLeftRight.length - 1;
        }
        if (focusableViewsLeftRight[index].hasFocusable()) {
            focusView(focusableViewsLeftRight[index]);
        } else {
            index = index - 1;
            focusOrLastView(index, n + 1);
        }
    }

    private View findFocusedView() {

        if (vasBinding.paymentListView.getFocusedChild() != null) {
            return vasBinding.paymentListView.getFocusedChild();
        }
        if (vasBinding.vasItem.getFocusedChild() != null) {
            return vasBinding.vasItem.getFocusedChild();
        }
        if (vasBinding.reprintReceipt.hasFocus()) {
            return vasBinding.reprintReceipt;
        }
        if (vasBinding.vasClose.hasFocus()) {
            return vasBinding.vasClose;
        }
        return null;
    }

    @Override
    public void doAction(String payCode) {
        // "overtypeReceipts" triggers reprint unless group mode is on; any other code is matched
        // against the payments by code or key name, and super.doAction runs in both cases.
        if ("overtypeReceipts".equals(payCode)) {
            if (!viewModel.inGroupMode()) {
                vasBinding.reprintReceipt.performClick();
            }
        } else {
            viewModel.matchPaymentByPayCodeOrKeyName(payCode);
        }
        super.doAction(payCode);
    }


    @Override
    public void onBackPressed() {
        // The first back press only leaves group mode; a press outside group mode closes the
        // dialog by clicking close.
        if (viewModel != null && viewModel.inGroupMode()) {
            viewModel.exitGroupMode();
        } else {
            vasBinding.vasClose.performClick();
        }
    }
}
