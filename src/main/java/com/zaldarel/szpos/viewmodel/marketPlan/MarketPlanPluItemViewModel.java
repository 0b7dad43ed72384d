/*
 * Builds the display texts for one service card when constructed, and handles its selection. The
 * constructor sets the type and count text from the service type and, outside the sale tab,
 * replaces the title with the remaining count. It then writes the usage limit into whichever of
 * title or subTitle is still empty and derives the expiry text from the validity type. A tap marks
 * the row selected and hands the row's own ObservableField to the callback. onSelected compares
 * that field by reference, so rows are matched by wrapper, not by record.
 */
package com.zaldarel.szpos.viewmodel.marketPlan;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class MarketPlanPluItemViewModel {

    public ObservableField<VipServiceVO> item = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean(false);

    public ObservableField<String> type = new ObservableField<>();//次卡，时卡
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subTitle = new ObservableField<>();
    public ObservableField<String> expTime = new ObservableField<>();
    public ObservableField<String> totalTimes = new ObservableField<>();

    public BindingCommand itemOnClickCommand = new BindingCommand<>(() -> {
        // Marks itself selected before the callback fires. The callback is not null-checked.
        selected.set(true);
        this.selectCallback.onReceiveValue(item);
    });

    private ValueCallback<ObservableField<VipServiceVO>> selectCallback;

    public MarketPlanPluItemViewModel(VipServiceVO bean, ActionName.marketplanMenu menu, ValueCallback<ObservableField<VipServiceVO>> selectCallback) {
        item.set(bean);
        this.selectCallback = selectCallback;

        //次卡数字，文字描述
        if ("0".equals(bean.getServiceType())) {
            type.set("计次卡");
            if (bean.getServiceCount() != null) {
                title.set(bean.getServiceCount() + "次");
            }
            if (bean.getTotalCount() != null) {
                totalTimes.set("共" + bean.getTotalCount() + "次");
            }
        } else if ("1".equals(bean.getServiceType())) {
            type.set("计时卡");
        }

        //销售单处理，不需要显示剩余次数
        if (ActionName.marketplanMenu.TAB_SALE != menu) {
            if (bean.getResidueCount() != null) {
                title.set("剩余" + bean.getResidueCount() + "次");
            }
        }

        // The limit text goes into title if it is still empty, otherwise into subTitle. A time
        // card with no remaining count therefore shows it as its main line.
        if ("0".equals(bean.getUseLimit())) {
            getBoldTxtView().set("不限次");
        } else if ("1".equals(bean.getUseLimit())) {
            getBoldTxtView().set("每天限制" + bean.getLimitCount() + "次");
        } else if ("2".equals(bean.getUseLimit())) {
            getBoldTxtView().set("每周限制" + bean.getLimitCount() + "次");
        }

        // Validity code 0 means permanent, 1 a fixed end date and 2 a number of days. Other codes
        // leave expTime unset.
        if ("0".equals(bean.getValidType())) {
            expTime.set("永久有效");
        } else if ("1".equals(bean.getValidType())) {
            expTime.set(MyDate.dateToStringNoZero(bean.getInvalidDate()) + "过期");
        } else if ("2".equals(bean.getValidType())) {
            expTime.set(bean.getValidDay() + "天过期");
        }

    }

    private ObservableField<String> getBoldTxtView() {
        // Chosen at call time, so the order of the constructor steps above decides where the limit
        // text lands.
        return TextUtils.isEmpty(title.get()) ? title : subTitle;
    }

    public void onSelected(ObservableField<VipServiceVO> plu) {
        // Matches the ObservableField instance, which is what the click sends to the callback.
        selected.set(item == plu);
    }

    public void setSelect(boolean select){
        this.selected.set(select);
    }

}
