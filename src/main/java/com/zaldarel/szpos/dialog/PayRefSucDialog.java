/*
 * Shows the result after a successful payment or refund. The title comes from isPaySuc, along with
 * the order amount and an optional discount formatted with the RMB sign, while the status icon
 * plays a scale-and-alpha animation. The sure button or key dismisses it, and both show and
 * dismiss are logged.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogPaySucBinding;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.anim.AnimTool;

import java.math.BigDecimal;

public class PayRefSucDialog extends BaseDialog {
    /**
     * Holds the raw amount; any formatting is left to the layout.
     */
    public ObservableField<BigDecimal> payPrice = new ObservableField<>();
    public ObservableField<String> discFee = new ObservableField<>();
    public ObservableField<String> titleStr = new ObservableField<>();

    public BindingCommand sureOnClickCommand = new BindingCommand<>(this::dismiss);
    private DialogPaySucBinding b;

    public PayRefSucDialog(Context context, boolean isPaySuc, BigDecimal order_price
            , BigDecimal discFee) {
        super(context, R.style.FullScreenDialog);
        b = DialogPaySucBinding.inflate(LayoutInflater.from(context));
        b.setDialog(this);
        setContentView(b.getRoot());

        payPrice.set(order_price);
        titleStr.set(getStr(isPaySuc
                ? R.string.pay_success
                : R.string.tip_refund_suc));

        // The discount text is set only when discFee is non-null and not equal to zero by
        // MathUtil.eq, so a 0.00 discount leaves the field null.
        if (discFee != null && !MathUtil.eq(discFee, BigDecimal.ZERO))
            this.discFee.set(Formatter.formatFeeWithRmb(discFee));
        cancelable(true);

        AnimTool.getIns().scaleAlpha(b.icoStatus, true);
    }

    @Override
    public View defaultFocusView() {
        return b.sure;
    }


    @Override
    public void keySure() {
        // The sure key closes the dialog just like the button.
        super.keySure();
        sureOnClickCommand.execute();
    }

    @Override
    public void show() {
        super.show();
        logger.info("单次支付成功弹窗弹出");
    }

    @Override
    public void dismiss() {
        logger.info("单次支付成功弹窗关闭");
        super.dismiss();
    }
}
