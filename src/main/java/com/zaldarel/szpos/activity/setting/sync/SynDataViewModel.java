/*
 * Holds the sync task rows for the page and the events the activity reacts to. The list is rebuilt
 * from the sync task service at construction and again through reload, and each task becomes a new
 * row view model bound to the item layout. Row and batch buttons fire the uc events, and the back
 * command returns to the home screen.
 */
package com.zaldarel.szpos.activity.setting.sync;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.SyncTaskVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * @description 同步数据页面ViewModel
 * <p>
 */
public class SynDataViewModel extends BaseViewModel {

    public SynDataViewModel(Application application) {
        super(application);

        // Logs the page visit and fills the list at once, passing null because no adapter exists
        // yet. Field initializers run before this body, so the list is already created.
        saveLog("DS");
        reload(null);
    }

    //给RecyclerView添加ObservableList
    public ObservableList<SynDataItemViewModel> listItemSynData = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding（26为item布局中ViewModel变量的BR id）
    public final ItemBinding<SynDataItemViewModel> itemSynDataBinding = ItemBinding.of(BR.item, R.layout.item_syn_data);

    public BindingCommand backClick = new BindingCommand(() -> {
        startActivity(HomeActivity.class);
        finish();
    });

    public BindingCommand clickBatchFull = new BindingCommand(() -> {
        this.uc.syncAllFullDataClick.call();
    });

    public BindingCommand clickBatchIncrement = new BindingCommand(() -> {
        this.uc.syncAllIncrementDataClick.call();
    });

    public void reload(BindingRecyclerViewAdapter adapter) {
        List<SyncTaskVO> allSyncTask = Services.getInstance().getSyncTaskService().getAllSyncTask();
        // Clears before refilling, so repeated reloads replace rows instead of appending
        // duplicates. An empty task list leaves the page empty.
        listItemSynData.clear();
        //遍历集合，将Entity转化成SynDataItemViewModel
        for (SyncTaskVO vo : allSyncTask) {
            listItemSynData.add(new SynDataItemViewModel(this, vo));
        }
        // The adapter is notified only when one is given, as after a single-task sync.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    public UIChangeObservable uc = new UIChangeObservable();

    public static class UIChangeObservable {
        public SingleLiveEvent<SyncTaskVO> syncFullDataClick = new SingleLiveEvent<>();
        public SingleLiveEvent<SyncTaskVO> syncIncrementDataClick = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> syncAllFullDataClick = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> syncAllIncrementDataClick = new SingleLiveEvent<>();
    }

}
