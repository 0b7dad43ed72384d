/*
 * Shows the list of sync tasks and runs the data syncs the user confirms, either for one task or
 * as a batch over all enabled syncers, in full or incremental mode. Row and page clicks arrive as
 * events on the view model's uc holder. Each handler opens a confirm dialog, saves a log entry,
 * then runs the sync inside an Observable, so the work happens only when it is subscribed. The
 * shared callback field shows a progress dialog when a sync starts and closes it with a toast on
 * failure, and the subscriber closes it when the work ends.
 */
package com.zaldarel.szpos.activity.setting.sync;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.SyncTaskVO;
import com.zaldarel.szpos.databinding.ActivitySynDataBinding;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * @description 同步数据页面
 * <p>
 */
public class SynDataActivity extends BaseActivity<ActivitySynDataBinding, SynDataViewModel> {

    /**
     * Handed to the view model's reload after a single-task sync so that it is told the item list
     * changed.
     */
    private BindingRecyclerViewAdapter adapter = new BindingRecyclerViewAdapter<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_syn_data;
    }

    @Override
    public int initVariableId() {
        // 布局中ViewModel变量的BR id
        return 60;
    }

    @Override
    public void initData() {
        binding.synDataRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The lambda argument is ignored and the task is read back from the event's value. A null
        // value ends the handler without opening a dialog.
        viewModel.uc.syncFullDataClick.observe(this, synDataItemVM -> {
            SyncTaskVO task = viewModel.uc.syncFullDataClick.getValue();
            if (task == null) {
                return;
            }
            doSync(task, true);
        });
        viewModel.uc.syncIncrementDataClick.observe(this, synDataItemVM -> {
            SyncTaskVO task = viewModel.uc.syncIncrementDataClick.getValue();
            if (task == null) {
                return;
            }
            doSync(task, false);
        });

        // Batch events carry no value, so the argument is unused, and only the mode flag differs
        // between the two handlers.
        viewModel.uc.syncAllFullDataClick.observe(this, unused -> doBatchSync(true));

        viewModel.uc.syncAllIncrementDataClick.observe(this, unused -> doBatchSync(false));
    }

    private void doSync(final SyncTaskVO task, final boolean isFull) {
        ConfirmDialog dialog = new ConfirmDialog(SynDataActivity.this, task.getTaskName(), isFull ? "全量同步数据?" : "增量同步数据?", getStr(R.string.sure), getStr(R.string.back), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void doConfirm() {
                // The log entry is saved before the sync starts, typed by mode and remarked with
                // the task name, so it is recorded even if the sync later fails.
                LogVO log = new LogVO();
                log.setType(isFull ? "FDS" : "DTS");
                log.setRemark(task.getTaskName());
                viewModel.saveLog(log);
                viewModel.addSubscribe(Observable.create(emitter -> {

                    // Runs synchronously inside the emitter. The callback shows and hides the
                    // progress dialog, while the result carries the message shown as a tip on
                    // either outcome.
                    DataSyncService.SyncResult result = Services.getInstance().getDataSyncService().doSync(task.getTaskCode(), isFull, callback);
                    if (result.isSuccess()) {
                        autoTipForView(result.getMsg());
                        Messenger.getDefault().sendNoMsg("CONFIG_CHANGED");
                    } else {
                        autoTipForView(result.getMsg());
                    }
                    // Emits the success flag, but the subscriber reloads the list whatever the
                    // outcome.
                    emitter.onNext(result.isSuccess());
                })
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(o -> {
                        dismissDialog();
                        viewModel.reload(adapter);
                    }, throwable -> {
                        throwable.printStackTrace();
                    }));
            }
        });
        dialog.show();

    }

    private void doBatchSync(final boolean isFull) {
        ConfirmDialog dialog = new ConfirmDialog(SynDataActivity.this, null, isFull ? "批量全量同步数据?" : "批量增量同步数据?", getStr(R.string.sure), getStr(R.string.back), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void doConfirm() {
                viewModel.saveLog(isFull ? "BFS" : "BIS");
                viewModel.addSubscribe(Observable.create(emitter -> {

                    //手动触发时，优先执行：同步收款机配置信息
                    DataSyncService dataSyncService = Services.getInstance().getDataSyncService();
                    // The device configuration is always synced in full first, whatever mode was
                    // chosen. A failure only shows a tip, and the loop below still runs.
                    DataSyncService.SyncResult result = dataSyncService.doSync("SYNC_DEV_CONF", true, callback);
                    if (!result.isSuccess()) {
                        autoTipForView("同步收款机配置失败");
                    } else {
                        Messenger.getDefault().sendNoMsg("CONFIG_CHANGED");
                    }

                    // Only syncer types switched on in the app configuration are synced. A failed
                    // one shows no tip here, so the callback's onFailed toast is its only notice.
                    for (String type : dataSyncService.getSyncers()) {
                        if (BaseApp.getInstance().isConfTrue(type)) {
                            DataSyncService.SyncResult result1 = dataSyncService.doSync(type, isFull, callback);
                            if (result1.isSuccess()) {
                                autoTipForView("同步成功");
                            }
                        }
                    }

                    // Emits TRUE however the individual syncs went, so the subscriber only closes
                    // the progress dialog.
                    emitter.onNext(Boolean.TRUE);
                })
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(o -> {
                        dismissDialog();
                    }, throwable -> {
                        throwable.printStackTrace();
                    }));
            }
        });
        dialog.show();

    }

    @Override
    public void keyBack() {
        viewModel.backClick.execute();
    }

    @Override
    public void initViewObservable() {

    }


    /**
     * Shared by every sync started from this page. onStart opens the progress dialog with its
     * message and then blocks the calling thread for one second. onFailed closes the dialog and
     * shows the message as a long toast, and the other two hooks do nothing.
     */
    DataSyncService.Callback callback = new DataSyncService.Callback() {
        @Override
        public void onStart(String msg) {
            SynDataActivity.this.showDialog(msg);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }

        }

        @Override
        public void onSuccess(String msg) {

        }

        @Override
        public void onProcessing(String flag, int cur) {

        }

        @Override
        public void onFailed(int total, String msg) {
            SynDataActivity.this.dismissDialog();
            ToastUtils.showLongSafe(msg);
        }
    };
}
