/*
 * Backs one cart action button, holding its CartActionVO in an observable field together with a
 * disabled flag copied from it. A click, or a call to focus, is ignored while the flag is set.
 * Otherwise an action with an empty value asks the parent view model to show the selection view,
 * and any other action is passed to its onActionClick. The flag changes only in notifyChange, so
 * after checkBtnEnableByScene updates the VO, notifyChange must follow for the button to reflect
 * the change.
 */
package com.zaldarel.szpos.viewmodel.cart;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.vo.CartActionVO;

public class CartActionItemViewModel extends ItemViewModel<CartActionViewModel> {
    private static final String TAG = "CartActionItemViewModel";

    public ObservableField<CartActionVO> entity = new ObservableField<>();

    public ObservableBoolean isBtnDisable = new ObservableBoolean(false);

    public BindingCommand itemOnClickCommand = new BindingCommand(() -> {
        Log.d(TAG, "点击功能: " + entity.get().getName());
        //按钮不可用时不响应
        if(isBtnDisable.get()){
            return;
        }
        if (TextUtils.isEmpty(entity.get().getValue())) {
            //显示选择界面
            getViewModel().showActionMore();
        } else {
            //开始执行
            getViewModel().onActionClick(entity.get());
        }
    });


    public CartActionItemViewModel(CartActionViewModel viewModel, CartActionVO entity) {
        super(viewModel);
        this.entity.set(entity);
        // Copies the new entity's disable state into isBtnDisable right away.
        notifyChange();
    }


    /**
     * 代码聚焦点击
     */
    public void focus(){
        itemOnClickCommand.execute();
    }

    public void notifyChange() {
        this.entity.notifyChange();
        isBtnDisable.set(entity.get().isDisable());
    }

    public CartActionViewModel getViewModel() {
        return viewModel;
    }

    public boolean isAction(String action) {
        if (TextUtils.isEmpty(action)) return false;
        // Returns false for an empty action or an unset entity; otherwise compares the action
        // exactly with the entity's value.
        return entity.get() != null && action.equals(entity.get().getValue());
    }

    /**
     * 根据场景校验自身是否属于当前场景 以及是否可用的校验
     */
    public void checkBtnEnableByScene(String scene) {
        CartActionVO entity = this.entity.get();
        if(entity == null) return;
        entity.checkBtnEnableByScene(scene);
    }

    public CartActionVO getAction() {
        return entity.get();
    }
}
