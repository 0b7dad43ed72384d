/*
 * Shows the order check view full screen for paying an order, passing the order, the shared pay
 * view model and the result callback to the embedded order-check view. Key-up events go to that
 * view first. Dismissing tears the view down before the window closes. The dialog closes on
 * keyBack or on a "BACK_TO_CART" message, while the system back button only logs.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.webkit.ValueCallback;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.databinding.DialogPaymentBinding;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.PayResultVO;

/**
 * @className: PaymentDialog
 * @packageName: com.zaldarel.szpos.dialog
 * @description: 支付界面弹窗
 **/
public class PaymentDialog extends BaseDialog {
    private PayAndRefundViewModel viewModel;
    public DialogPaymentBinding binding;

    public PaymentDialog(Context context, OrderVO order, PayAndRefundViewModel viewModel, ValueCallback<PayResultVO> callback) {
        super(context, R.style.FullScreenDialog);
        this.viewModel = viewModel;
        // Sets the shared view model's title flag before the check view is wired to that view
        // model.
        viewModel.showTitle.set(true);
        binding = DialogPaymentBinding.inflate(LayoutInflater.from(context));
        // Payment results reach the caller through the callback handed to the check view, not
        // through this dialog.
        binding.orderCheck.setOrderVO(viewModel, order, 3, callback);
        setContentView(binding.getRoot());
        binding.setDialog(this);

        // Any sender of "BACK_TO_CART" on the default messenger closes this dialog through the
        // same teardown as dismiss.
        Messenger.getDefault().register(this, "BACK_TO_CART", () -> dismiss());
    }

    public void wholeDiscount(AuthCardVO cardVO) {
        if(binding != null) binding.orderCheck.wholeDiscount(cardVO);
    }

    public void hideOrderDiscountBtn() {
        if(viewModel != null) viewModel.hideOrderDiscountBtn();
    }

    @Override
    public void keyBack() {
        logger.debug("支付界面弹窗 keyBack");
        dismiss();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The check view gets first chance at the key; only keys it doesn't consume fall through
        // to the base dialog.
        if (binding != null && binding.orderCheck.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void dismiss() {
        // The check view is destroyed first; the finally block still closes the window if that
        // teardown throws.
        try {
            if(binding != null) binding.orderCheck.onDestroy();
        } catch (Exception e) {

        } finally {
            super.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // 返回键不关闭弹窗，只记录日志
        logger.debug("支付界面弹窗 onBackPressed");
    }
}
