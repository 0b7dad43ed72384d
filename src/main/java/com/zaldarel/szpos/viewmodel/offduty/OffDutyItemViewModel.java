/*
 * One row on the off-duty screen, backed by a single ShiftRecordVO. When it is built, the row
 * looks up the record's pay mode to decide whether the cashier must type an amount. It then checks
 * that entry and writes the parsed amount back into the shared record. For each row,
 * OffDutyViewModel calls needInput, then invalidInput, then setActualFee, so the value is only
 * written after both checks pass.
 */
package com.zaldarel.szpos.viewmodel.offduty;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.ShiftRecordVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;

import java.math.BigDecimal;

public class OffDutyItemViewModel extends ItemViewModel<OffDutyViewModel> {

    public ObservableField<ShiftRecordVO> entity = new ObservableField<>();

    private int position;

    public ObservableField<String> inputValue = new ObservableField<>();

    /**
     * True means the input box is shown, because isShowInput returns this flag directly.
     */
    public ObservableBoolean hideFee = new ObservableBoolean(false);

    /**
     * Passes the shared entity field and this row's index to the parent, which keeps the field and
     * posts the index to open the input dialog.
     */
    public BindingCommand<Void> inputOnClick = new BindingCommand<>(()->{
        viewModel.itemInput(entity, position);
    });

    public boolean needInput(){
        // Only rows that show input can be missing a value, so hidden rows never block submission.
        return isShowInput() && TextUtils.isEmpty(inputValue.get());
    }

    public boolean invalidInput(){
        return isShowInput() && !Formatter.isMoney(inputValue.get());
    }

    public OffDutyItemViewModel(OffDutyViewModel viewModel, ShiftRecordVO shiftRecordVO, int position) {
        super(viewModel);
        entity.set(shiftRecordVO);
        this.position = position;
        boolean hide = false;
        // If the lookup fails, or getPayMode returns null so that getParam throws, hide stays
        // false and the row shows no input.
        try{
            PayModeVO vo = Services.getInstance().getPayService().getPayMode(shiftRecordVO.getPayCode());
            hide = "Y".equals(vo.getParam("is_edit_shift_fee"));
        }catch (Exception ignore){
        }
        hideFee.set(hide);
    }

    public boolean isShowInput(){
        return hideFee.get();
    }

    public void setActualFee(){
        String input = inputValue.get();
        // An empty entry leaves the record's existing actualFee untouched. Otherwise the text is
        // parsed by Calculate and then normalised by Formatter.configFeeBD.
        if(!TextUtils.isEmpty(input)){
            entity.get().setActualFee(
                    Formatter.configFeeBD(
                            Calculate.create(input).bd()
                    )
            );
        }
    }

    public BigDecimal getActualFee(){
        return entity.get().getActualFee();
    }

    public BigDecimal getTotalFee(){
        return entity.get().getTotalFee();
    }
}
