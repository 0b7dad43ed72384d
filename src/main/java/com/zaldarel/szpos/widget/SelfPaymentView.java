/*
 * Lets the customer pick a payment method. initView inflates the layout into this view, gives it
 * the view model, registers two callbacks on the view model's observables and then asks it to load
 * the "SAL" payment list. When the list has loaded, the grid is sized to the number of items; when
 * an item is chosen, a group entry opens its group, stored-value payment is checked against the
 * order's member, and any other choice is logged and passed to the listener. removeAllViews is
 * overridden so that clearing this view also resets and destroys the view model.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.dialog.TipDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.databinding.DialogSelfPaymentBinding;
import com.zaldarel.szpos.viewmodel.pay.SelfPaymentListViewModel;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 支付方式选择
 */
public class SelfPaymentView extends BaseView {

    private DialogSelfPaymentBinding binding;
    private SelfPaymentListViewModel viewModel;

    public SelfPaymentView(Context context) {
        this(context, null);
    }

    public SelfPaymentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelfPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }


    //////////////////////////////////////////////
    ////////////   外部调用
    /////////////////////////////////////////////

    /**
     * 加载视图
     */
    public void initView(Context context, OrderVO order, SelfPaymentListViewModel viewModel, OnConfirmListener listener) {
        // Through the override below, this clear also resets and destroys whatever view model was
        // set before.
        if (binding != null) {
            this.removeAllViews();
        }
        this.setVisibility(VISIBLE);
        viewModel.setPort(isPort());
        binding = DialogSelfPaymentBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setViewModel(viewModel);
        this.viewModel = viewModel;
        viewModel.paymentLoaded.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                try {
                    int count = viewModel.listPayment.size();
                    // Columns are min(count, 3): 2 methods give 2 columns, 7 give 3. With no
                    // methods the span count is 0, which GridLayoutManager rejects with an
                    // exception that the catch below logs.
                    binding.paymentRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.min(count, 3)));
                    // More than nine items means more than three rows of three; in portrait the
                    // list height is fixed at 450 dp so that 10 items (4 rows) scroll instead of
                    // growing the view.
                    if (count > 9 && isPort()) {
                        ViewGroup.LayoutParams layoutParams = binding.paymentRecyclerView.getLayoutParams();
                        layoutParams.height = AutoSizeUtils.dp2px(getContext(), 450f);
                        binding.paymentRecyclerView.setLayoutParams(layoutParams);
                    }
                    // A missing adapter or any other failure here ends up in the catch and is only
                    // logged.
                    binding.paymentRecyclerView.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    logger.debug("支付方式加载完毕，显示异常：{}", e.getMessage());
                }
            }
        });

        viewModel.itemPaymentOnclick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PayModeVO payMode = viewModel.itemPaymentOnclick.get();
                // A null selection is ignored.
                if (payMode == null) {
                    return;
                }
                // A group entry only switches the list to that group; nothing is logged and the
                // listener is not called.
                if (payMode.isPayGroupFlag()) {
                    viewModel.switchPaymentGroup(payMode);
                    return;
                }
                // Code "08" is member stored-value payment: it is refused with a warning when the
                // order has no member or the member's balance is zero.
                if ("08".equals(payMode.getPayCode())) {
                    //会员储值支付判断
                    if (order.getVipVO() == null) {
                        new TipDialog(getContext(), getStr(R.string.wallet_disable_without_vip), APPConstance.NoticeIcon.WARN, true);
                        return;
                    } else if (Formatter.isZero(order.getVipVO().getBalance())) {
                        new TipDialog(getContext(), getStr(R.string.stored_zero_hint), APPConstance.NoticeIcon.WARN, true);
                        return;
                    }
                }
                // Every accepted choice is logged with type "PMT" and the method's name before the
                // listener receives it.
                LogVO log = new LogVO();
                log.setType("PMT");
                log.setRemark(payMode.getPayName());
                viewModel.saveLog(log);
                listener.doConfirm(payMode);
            }
        });

        viewModel.getPaymentList("SAL");
    }

    @Override
    public void removeAllViews() {
        // destroy runs before the children are removed, so any caller that clears this view also
        // resets and destroys the view model.
        destroy();
        super.removeAllViews();
    }

    /**
     * The view model reference is kept, so a later clear calls reset and onDestroy on it again.
     */
    public void destroy() {
        if (viewModel != null) {
            viewModel.reset();
            viewModel.onDestroy();
        }
        if (binding != null) {
            binding = null;
        }
    }

    public interface OnConfirmListener {
        void doConfirm(PayModeVO payMode);
    }
}
