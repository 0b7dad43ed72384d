/*
 * A row showing one RefundOriginalVo. Tapping its status passes true and the VO's message to the
 * supplied callback. notifyChange lets the owner refresh bindings after the VO has been changed
 * elsewhere.
 */
package com.zaldarel.szpos.viewmodel.pay;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.vo.RefundOriginalVo;

public class RefundOriginalItemViewModel {

    public ObservableField<RefundOriginalVo> entity = new ObservableField<>();

    private SimpleCallback simpleCallback;

    /**
     * Does nothing when there is no VO or no callback.
     */
    public BindingCommand statusClickCommand = new BindingCommand(()->{
        if(entity.get() == null){
            return;
        }
        if(simpleCallback != null){
            simpleCallback.call(true, entity.get().getMsg());
        }
    });

    public RefundOriginalItemViewModel(RefundOriginalVo vo, SimpleCallback simpleCallback) {
        entity.set(vo);
        this.simpleCallback = simpleCallback;
    }

    public void notifyChange() {
        entity.notifyChange();
    }
}
