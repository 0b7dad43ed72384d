/*
 * A full-screen dialog for recharging a member's stored value. The constructor shows the member on
 * the secondary display, creates and resets a payment view model, binds the layout and fills the
 * balance, card number and phone fields. Payment tiles are loaded under "STORED". When a tile is
 * picked, the grid's listener rejects payment types not allowed for recharge, and otherwise builds
 * a new order for the member with zero fees. An "ORDER_DEAL" message closes the dialog, and every
 * close clears the member from the secondary display.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.SystemVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogRechargeHxBinding;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.widget.pay.PaymentListView;

import java.math.BigDecimal;
import java.util.Date;

public class RechargeHxDialog extends BaseDialog {

    public DialogRechargeHxBinding binding;
    public VipVO vipVO;
    private PayAndRefundViewModel viewModel;
    private OrderVO orderVO;

    /**
     * Display values read by the layout through setDialog(this); they are set once in the
     * constructor and are not refreshed afterwards.
     */
    public ObservableField<String> vipBalance = new ObservableField<>("");
    public ObservableField<String> vipCardNo = new ObservableField<>("");
    public ObservableField<String> vipPhoneNo = new ObservableField<>("");

    /**
     * Closing goes through the overridden dismiss, so the secondary display is reset here too.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand<>(
            () -> {
                dismiss();
            }
    );

    public RechargeHxDialog(Context context, VipVO vipVO) {
        super(context, R.style.FullScreenDialog);
        BaseApp.getSecDisplayService().sendVipSign(vipVO);
        this.vipVO = vipVO;
        this.viewModel = new PayAndRefundViewModel(BaseApp.getInstance());
        this.viewModel.reset();
        binding = DialogRechargeHxBinding.inflate(
                LayoutInflater.from(context));
        // The grid receives the view model before initPaymentView attaches the listener and loads
        // the payments, so that the loaded tiles can use it.
        binding.paymentListView.initView(viewModel);
        binding.setViewModel(viewModel);
        binding.setDialog(this);
        setContentView(binding.getRoot());

        // The balance is formatted with Formatter.configFeeStr; the card face number and mobile
        // are shown as they are.
        vipBalance.set(Formatter.configFeeStr(vipVO.getBalance()));
        vipCardNo.set(vipVO.getCardFaceNo());
        vipPhoneNo.set(vipVO.getMobile());

        initPaymentView();
        initOnTouchListener();
    }

    private void initPaymentView() {
        binding.paymentListView.setSpanCount(3);
        binding.paymentListView.setListener(new PaymentListView.OnConfirmListener() {

            @Override
            public void onPaymentLoaded() {
                // The three-column span is set again after loading, keeping the grid at three
                // columns once the tiles arrive.
                binding.paymentListView.setSpanCount(3);
            }

            @Override
            public OrderVO onPaymentSelected(PayModeVO payModeVO) {
                return getOrderOnPaymentClick(payModeVO);
            }

            // Both flags are fixed to true for every payment in this dialog.
            @Override
            public boolean getOrderWhenPaymentClick() {
                return true;
            }

            @Override
            public boolean getReplaceFeeMode() {
                return true;
            }
        });

        binding.paymentListView.loadPayment("STORED", false);
        // hx储值，交易完成，关闭窗口
        Messenger.getDefault().register(this, "ORDER_DEAL", PayResultVO.class, vo -> {
            logger.debug("hx储值，收到交易完成，");
            dismiss();
        });
    }

    /**
     * Returns null when no mode is given, or when its type code is not in VALID_PAYMENT_RECHARGE,
     * in which case a warning tip is shown first. Otherwise it builds a fresh order each click and
     * replaces the orderVO field. The order is tied to the member, the pay list is emptied, paid,
     * change and discount are set to zero, and total, actual and need-pay are left null.
     */
    private OrderVO getOrderOnPaymentClick(PayModeVO payModeVO) {
        if (payModeVO == null) {
            return null;
        }
        // 储值不支持的支付方式，提示并返回
        if (!APPConstance.PAYMENT_FILTER.VALID_PAYMENT_RECHARGE.contains(payModeVO.getTypeCode())) {
            autoTip(getStr(R.string.payment_disable_in_recharge), APPConstance.NoticeIcon.WARN);
            return null;
        }

        SystemVO systemVO = Services.getInstance().getSystemService().getSystemVO();
        orderVO = new OrderVO();
        orderVO.setOrderNo(AppLife.getInstance().getOrderNo());
        orderVO.setSalType("SAL");
        orderVO.setTransType("T");
        orderVO.setOrderType("100");
        orderVO.setExist(true);
        orderVO.setSaleTime(new Date());
        orderVO.setOrgCode(AppLife.getInstance().getOrgCode());
        orderVO.setPosNo(AppLife.getInstance().getPosNo());
        orderVO.setErpPosNo(systemVO.getValue("erp.pos.no"));
        // If no cashier is saved, the cashier id, code and name stay unset on the order.
        CasherVO casherVO = SPUtils.getCasherVO(logger);
        if (casherVO != null) {
            orderVO.setCasherId(casherVO.getCasherId());
            orderVO.setCasherCode(casherVO.getCasherCode());
            orderVO.setCasherName(casherVO.getCasherName());
        }
        orderVO.setBillDate(null);
        orderVO.setVipVO(vipVO);
        orderVO.setPoint(BigDecimal.ZERO);

        orderVO.getPayList().clear();
        orderVO.setPayFee(BigDecimal.ZERO);
        orderVO.setChgFee(BigDecimal.ZERO);
        orderVO.setDiscFee(BigDecimal.ZERO);
        orderVO.setTotalFee(null);
        orderVO.setActualFee(null);
        orderVO.setNeedPay(null);

        return orderVO;
    }

    private void initOnTouchListener() {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The remapped key code is used by every branch below and is also passed to the base
        // class.
        int configKeyId = KeypadAction.ignoreLeftRight(keyCode);
        switch (configKeyId) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Pressing up on the cancel button moves focus back to the first payment tile.
                if (getBottomFocused()) {
                    binding.paymentListView.focusItem(0);
                } else {
                    binding.paymentListView.onKeyUp(configKeyId, event);
                }
                return true;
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
                return binding.paymentListView.onKeyUp(configKeyId, event);
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // At the grid's bottom edge, down resets the grid's focus position to 0 and moves
                // to cancel. When cancel already has focus, down is consumed and does nothing.
                if (binding.paymentListView.isBottomEdge()) {
                    binding.paymentListView.setFocusPosition(0);
                    focusView(binding.btnCancel);
                } else {
                    if (!getBottomFocused()) {
                        binding.paymentListView.onKeyUp(configKeyId, event);
                    }
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Left and right keep focus on the cancel button when it is focused.
                if (getBottomFocused()) {
                    focusView(binding.btnCancel);
                } else {
                    binding.paymentListView.onKeyUp(configKeyId, event);
                }
                return true;
            default: {
                // 键盘绑定事件
                String cmd = KeypadAction.getKeyBindAction(configKeyId);
                if (!TextUtils.isEmpty(cmd)) {
                    doAction(cmd);
                    return true;
                }
            }
            break;
        }
        // The current focus is recorded before the base class handles the key.
        focusedView = findFocusedView();
        return super.onKeyUp(configKeyId, event);
    }

    private boolean getBottomFocused() {
        return binding.btnCancel.hasFocus();
    }

    /**
     * A focused grid child takes priority over the cancel button; the result is null when neither
     * has focus.
     */
    private View findFocusedView() {
        if (binding.paymentListView.getFocusedChild() != null) {
            return binding.paymentListView.getFocusedChild();
        } else if (binding.btnCancel.hasFocus()) {
            return binding.btnCancel;
        }
        return null;
    }

    @Override
    public void doAction(String actionCode) {
        // The view model first tries to select a payment whose code or key name matches, and the
        // base action still runs afterwards.
        viewModel.matchPaymentByPayCodeOrKeyName(actionCode);
        super.doAction(actionCode);
    }

    @Override
    public void keyBack() {
        // 如果在组合支付模式下，则按back键是退出组模式
        if (viewModel != null && viewModel.inGroupMode()) {
            viewModel.exitGroupMode();
        } else {// 退出整笔支付
            viewModel.reset();
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // This runs for every close path, including the close command, back and ORDER_DEAL. It
        // clears the member and returns the secondary display to its holding page.
        BaseApp.getSecDisplayService().sendVipSign(null);
        BaseApp.getSecDisplayService().holdingPage();
        super.dismiss();
    }
}
