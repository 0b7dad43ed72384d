/*
 * One payment option in the self-pay list, wrapping a PayModeVO. A tap publishes the mode through
 * the parent's itemPaymentOnclick field. The row also gives its text colour, which cycles by
 * position, and icon strings for pay code "03". Those icons are loaded lazily from the pay service
 * and cached in paymentIconList.
 */
package com.zaldarel.szpos.viewmodel.pay;

import android.graphics.Color;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class SelfPaymentItemViewModel extends ItemViewModel<SelfPaymentListViewModel> {

    public ObservableField<PayModeVO> entity = new ObservableField<>();
    public ObservableArrayList<String> paymentIconList = new ObservableArrayList<>();

    private int position;

    public BindingCommand itemOnClickCommand = new BindingCommand(() -> {
        // ObservableField.set notifies only when the reference changes, so a second tap on the
        // same option would otherwise notify no one.
        viewModel.itemPaymentOnclick.set(null);//有就赋空触发onchange
        viewModel.itemPaymentOnclick.set(entity.get());
    });

    public SelfPaymentItemViewModel(SelfPaymentListViewModel viewModel, PayModeVO vo, int position) {
        super(viewModel);
        entity.set(vo);
        this.position = position;
    }


    /**
     * Same colour cycling as PaymentItemViewModel; for example, 4 colours and position 6 gives
     * index 2.
     */
    public int paymentItemTextColor(){
        return Color.parseColor(viewModel.allColors[position % viewModel.allColors.length]);
    }

    /**
     * The list is filled from the pay service on first use and reused afterwards. If the loaded
     * list is empty, the lookup runs again on the next call. The method returns null for other pay
     * codes, for an index past the end, or when anything throws.
     */
    public String getPaymentIco(int index) {
        try{
            if("03".equals(entity.get().getPayCode())){
                if(paymentIconList.isEmpty()){
                    PayModeVO vo = Services.getInstance().getPayService().getPayMode("03");
                    if(vo != null){
                        paymentIconList.addAll(vo.getShowPayIcons());
                    }
                }
                if(paymentIconList.size() > index){
                    return paymentIconList.get(index);
                }
            }
        }catch (Exception ignore){
        }
        return null;
    }
}
