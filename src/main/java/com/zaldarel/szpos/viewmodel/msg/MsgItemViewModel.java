/*
 * Wraps one store notice as a list row tied to its MsgViewModel. Tapping an unfocused row focuses
 * it and asks the parent to show the notice, mark it read and unfocus the other rows.
 */
package com.zaldarel.szpos.viewmodel.msg;

import androidx.databinding.ObservableBoolean;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.StoreNoticeVO;
import com.zaldarel.szpos.tool.command.BindingCommand;

/**
 * description: 消息条目控件
 */
public class MsgItemViewModel extends ItemViewModel<MsgViewModel> {
    public ObservableBoolean onFocus = new ObservableBoolean(false);

    public StoreNoticeVO entity;

    //点击选中
    public BindingCommand itemOnClickCommand = new BindingCommand<>(() -> {
        // A tap on the already focused row is ignored, so the parent is not asked again and no
        // second read receipt is sent.
        if (onFocus.get()) {
            return;
        }
        forceSelected();
    });

    public void forceSelected() {
        // Unlike the tap, this always runs, so keyboard navigation and the automatic first-row
        // selection after a search send the notice to the parent again.
        onFocus.set(true);
        viewModel.onMsgClick(entity);
    }

    public MsgItemViewModel(MsgViewModel viewModel, StoreNoticeVO entity) {
        super(viewModel);
        this.entity = entity;

    }

    public MsgViewModel getViewModel() {
        return viewModel;
    }
}
