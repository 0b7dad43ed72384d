/*
 * Shows member details on a customer display. init rebuilds the child layout, binds it to this
 * view and sets vipInfo. The work runs inside the subscriber of a Single passed through
 * RxUtils.schedulersTransformerSingle.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.databinding.ViewCustomerDisplayVipInfoBinding;

import io.reactivex.rxjava3.core.Single;

public class CustomerDisplayVipInfoView extends BaseView {
    /**
     * Starts null, unlike the fee view, which starts with an empty object.
     */
    public ObservableField<VipVO> vipInfo = new ObservableField<>();

    public CustomerDisplayVipInfoView(Context context) {
        super(context);
    }

    public CustomerDisplayVipInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerDisplayVipInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void init(VipVO data) {
        Single.just(1)
                .compose(RxUtils.schedulersTransformerSingle())
                .subscribe(o -> {
                    try {
                        // Each call inflates a new binding and replaces the previous views.
                        ViewCustomerDisplayVipInfoBinding binding = ViewCustomerDisplayVipInfoBinding.inflate(LayoutInflater.from(getContext()));
                        binding.setView(this);
                        removeAllViews();
                        addView(binding.getRoot());
                        // Unlike the fee view, null data is not handled separately; it is passed
                        // to GsonUtil.copy unchanged.
                        vipInfo.set(GsonUtil.copy(data));
                    } catch (Exception e) {
                        // On failure the error is logged and the display stays as it was.
                        logger.error("客显设置会员异常", e);
                    }
                });
    }
}
