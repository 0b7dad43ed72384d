/*
 * Shows cart totals on a customer display. init rebuilds the child layout, binds it to this view,
 * and publishes the given fee data through cartFeeInfo. The work runs inside the subscriber, so it
 * follows the scheduling of RxUtils.schedulersTransformerSingle.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.databinding.ViewCustomerDisplayFeeInfoBinding;
import com.zaldarel.szpos.tool.vo.CartFeeVO;

import io.reactivex.rxjava3.core.Single;

public class CustomerDisplayFeeInfoView extends BaseView {
    /**
     * Starts with an empty CartFeeVO, so resetting it works even on the first call with null.
     */
    public ObservableField<CartFeeVO> cartFeeInfo = new ObservableField<>(new CartFeeVO());

    public CustomerDisplayFeeInfoView(Context context) {
        super(context);
    }

    public CustomerDisplayFeeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerDisplayFeeInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(CartFeeVO data) {
        Single.just(1)
                .compose(RxUtils.schedulersTransformerSingle())
                .subscribe(o -> {
                    try {
                        // A new binding is inflated on every call and the old views are removed,
                        // so each init replaces the whole layout.
                        ViewCustomerDisplayFeeInfoBinding binding = ViewCustomerDisplayFeeInfoBinding.inflate(LayoutInflater.from(getContext()));
                        binding.setView(this);
                        removeAllViews();
                        addView(binding.getRoot());
                        if (data == null) {
                            // Null clears the held object in place, so cartFeeInfo itself never
                            // becomes null.
                            cartFeeInfo.get().reset();
                        } else {
                            // Stores what GsonUtil.copy returns, not the caller's object.
                            cartFeeInfo.set(GsonUtil.copy(data));
                        }
                    } catch (Exception e) {
                        // On failure the error is logged and the display stays as it was.
                        logger.error("客显设置金额合计异常", e);
                    }
                });
    }
}
