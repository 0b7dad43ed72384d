/*
 * Wraps one KeypadItemVo for a row of the keypad list, forwarding taps on enabled keys to
 * KeypadViewModel.itemClick and letting the parent view model rewrite the key's bound action,
 * notifying the observable field after each change so the bound row redraws.
 */
package com.zaldarel.szpos.activity.setting.keyboard;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.vo.keypad.KeypadItemVo;

public class KeypadItemViewModel extends ItemViewModel<KeypadViewModel> {
    public BindingCommand itemOnClickCommand = new BindingCommand(this::forceSelected);
    public ObservableField<KeypadItemVo> entity;

    public KeypadItemViewModel(KeypadViewModel viewModel, KeypadItemVo entity) {
        super(viewModel);
        this.entity = new ObservableField<>(entity);
    }

    /**
     * Taps on disabled keys are dropped, so no popup opens for them; others go to itemClick, which
     * selects the row by its key code.
     */
    public void forceSelected() {
        //点击选中item
        if (entity.get().isDisable()) return;
        viewModel.itemClick(entity.get());
    }

    public KeypadViewModel getViewModel() {
        return viewModel;
    }

    /**
     * 检测是否要重置值
     */
    public boolean needResetValue(String allotFuncCode) {
        if (entity == null || TextUtils.isEmpty(allotFuncCode)) return false;
        KeypadItemVo keyBindVO = entity.get();
        if (keyBindVO == null) return false;
        // Matching ignores case; a match clears both code and name and returns true, which
        // changeItemFunc uses to stop scanning.
        if (allotFuncCode.equalsIgnoreCase(keyBindVO.getActionCode())) {
            keyBindVO.setActionCode(null);
            keyBindVO.setActionName(null);
            entity.notifyChange();

            return true;
        }
        return false;
    }

    public void setAction(String code, String name) {
        if (entity == null) return;
        KeypadItemVo keyBindVO = entity.get();
        if (keyBindVO == null) return;
        keyBindVO.setActionName(name);
        keyBindVO.setActionCode(code);
        entity.notifyChange();
    }

    public KeypadItemVo getKeyVo() {
        return entity.get();
    }
}
