/*
 * Wraps one sync task as a list row and turns its two buttons into events on the page view model,
 * which the activity observes to run the sync.
 */
package com.zaldarel.szpos.activity.setting.sync;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.SyncTaskVO;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.ToastUtils;

/**
 * @description SynDataActivity的item ViewModel
 * <p>
 */
public class SynDataItemViewModel extends ItemViewModel<SynDataViewModel> {
    public ObservableField<SyncTaskVO> entity;
    private SynDataViewModel viewModel;
    //全量同步数据
    public BindingCommand allSynDataClick = new BindingCommand(() -> {
        // A full sync is always offered, whatever the task's increment flag says.
        viewModel.uc.syncFullDataClick.setValue(entity.get());
    });
    //增量同步数据
    public BindingCommand incrementSynDataClick = new BindingCommand(() -> {
        // Only tasks flagged for incremental sync post the event. Other tasks get a toast, and no
        // confirm dialog opens.
        if(isIncrement()){
            viewModel.uc.syncIncrementDataClick.setValue(entity.get());
        }else {
            ToastUtils.showLong("不能增量同步数据");
        }
    });
    public SynDataItemViewModel(SynDataViewModel viewModel, SyncTaskVO vo) {
        super(viewModel);
        this.viewModel = viewModel;
        entity = new ObservableField<>(vo);
    }

    public boolean isIncrement() {
        // Matches "Y" ignoring case, so "y" also counts, while null or any other flag value gives
        // false.
        return "Y".equalsIgnoreCase(entity.get().getIsIncrement());

    }
}
