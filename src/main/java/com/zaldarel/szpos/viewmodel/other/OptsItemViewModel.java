/*
 * A selectable option row wrapping an OptsItemVO. A click hands the entity to the optional
 * listener and then marks this row as focused. The class never clears focus on its own: clearFocus
 * has to be called from outside.
 */
package com.zaldarel.szpos.viewmodel.other;

import androidx.databinding.ObservableBoolean;

import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.vo.OptsItemVO;

public class OptsItemViewModel {
    public OptsItemVO entity;

    public ObservableBoolean focus = new ObservableBoolean(false);

    public ObservableBoolean showCodeWithName = new ObservableBoolean(false);

    private OnclickListener listener;

    /**
     * The listener runs before focus(), so a listener that clears focus on every row, this one
     * included, still leaves this row focused.
     */
    public BindingCommand itemOnClickCommand = new BindingCommand<>(() -> {
        if(listener != null){
            listener.onClick(entity);
        }
        focus();
    });

    public OptsItemViewModel(OptsItemVO entity, OnclickListener listener){
        this.entity = entity;
        this.listener = listener;
    }

    /**
     * showCodeWithName is set once here; the two-argument constructor leaves it false.
     */
    public OptsItemViewModel(OptsItemVO entity, boolean showCodeWithName, OnclickListener listener){
        this.entity = entity;
        this.listener = listener;
        this.showCodeWithName.set(showCodeWithName);
    }

    public boolean hasFocus(){
        return focus.get();
    }

    public void focus(){
        focus.set(true);
    }

    public void clearFocus(){
        focus.set(false);
    }

    public interface OnclickListener{
        void onClick(OptsItemVO entity);
    }

}
