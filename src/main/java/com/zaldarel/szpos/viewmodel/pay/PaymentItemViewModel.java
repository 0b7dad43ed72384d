/*
 * One payment-method button on the pay screen, wrapping a PayModeVO. A tap sends the row position
 * and the mode to the parent's onPaymentClick. The row also works out its keypad key label and its
 * text colour from the position.
 */
package com.zaldarel.szpos.viewmodel.pay;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class PaymentItemViewModel extends ItemViewModel<PayAndRefundViewModel> {

    public ObservableField<PayModeVO> entity = new ObservableField<>();

    public ObservableField<String> keyName = new ObservableField<>();

    private int position;

    public BindingCommand itemOnClickCommand = new BindingCommand(() -> {
        if(entity.get() == null){
            return;
        }
        viewModel.onPaymentClick(position, entity.get());
    });

    public PaymentItemViewModel(PayAndRefundViewModel viewModel, PayModeVO vo, int position) {
        super(viewModel);
        entity.set(vo);
        this.position = position;
    }

    /**
     * True only when the pay code equals "03"; a missing entity gives false.
     */
    public boolean isYstPay(){
        return entity.get() == null ? false : "03".equals(entity.get().getPayCode());
    }

    /**
     * These accessors assume entity is set and throw when it is null.
     */
    public String getPayCode(){
        return entity.get().getPayCode();
    }

    public String getTypeCode(){
        return entity.get().getTypeCode();
    }

    public boolean isGroup(){
        return entity.get().isPayGroupFlag();
    }

    /**
     * An empty default falls back to the key name bound to this pay code in KeypadAction;
     * otherwise the given name is used.
     */
    public void checkKeyName(String defaultName){
        if(TextUtils.isEmpty(defaultName)){
            keyName.set(KeypadAction.getActionBindKeyName(getPayCode()));
        }else{
            keyName.set(defaultName);
        }
    }

    public void setKeyNameStr(String key){
        keyName.set(key);
    }

    /**
     * False if either side is null. Otherwise pay codes are compared as strings, so
     * vo.getPayCode() must not be null.
     */
    public boolean paymentMatch(PayModeVO vo){
        return (vo == null || entity.get() == null) ? false : vo.getPayCode().equals(entity.get().getPayCode());
    }

    public int paymentItemTextColor(){
        // Cycles through the parent's colour list by position. For example, with 5 colours,
        // position 7 uses index 2. Color.parseColor throws if the string is not a recognised
        // colour.
        return Color.parseColor(viewModel.allColors[position % viewModel.allColors.length]);
    }

    public int getPosition(){
        return position;
    }
}
