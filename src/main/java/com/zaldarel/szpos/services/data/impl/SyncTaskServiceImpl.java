/*
 * Lists and runs the stored data sync tasks through `DataSyncService`. The listing and the
 * incremental batch skip any task whose code the device configuration turns off, and a task is on
 * by default when not configured. The full batch runs every task regardless of configuration. Both
 * batches stop at the first failed task.
 */
package com.zaldarel.szpos.services.data.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.SyncTaskVO;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.SyncTaskMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.SyncTaskService;
import com.zaldarel.szpos.services.sync.DataSyncService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 同步任务服务
 *
 */
public class SyncTaskServiceImpl implements SyncTaskService {
    private static final Logger log = LoggerFactory.getLogger(SyncTaskServiceImpl.class);

    private SyncTaskMapper taskMapper;

    public SyncTaskServiceImpl() {
        this.taskMapper = AppLife.getInstance().getMapper(SyncTaskMapper.class);
    }

    @Override
    public List<SyncTaskVO> getAllSyncTask() {
        List<SyncTaskDB> taskDBS = taskMapper.getAllList();
        // Sized to the task count, although disabled tasks are left out.
        List<SyncTaskVO> resultList = new ArrayList<>(taskDBS.size());
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        for (SyncTaskDB syncTaskDB : taskDBS) {
            // 默认可以执行任务
            if (!devConfVO.isTrue(syncTaskDB.getTaskCode(), true)) {
                continue;
            }
            resultList.add(DataConvert.convertSyncTaskVO(syncTaskDB));
        }
        return resultList;
    }

    @Override
    public DataSyncService.SyncResult batchIncrementTask() {
        List<SyncTaskDB> taskDBS = taskMapper.getAllList();
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        DataSyncService.SyncResult syncRet = null;
        for (SyncTaskDB syncTaskDB : taskDBS) {
            if (!devConfVO.isTrue(syncTaskDB.getTaskCode(), true)) {
                continue;
            }

            // `false` requests an incremental sync. The result is read right away, so `doSync`
            // must return a non-null result.
            syncRet = Services.getInstance().getDataSyncService().doSync(syncTaskDB.getTaskCode(), false, null);
            log.info("批量执行增量任务,任务名称：{},执行结果:{},任务消息:{}", syncTaskDB.getTaskName() + "-" + syncTaskDB.getTaskCode(), syncRet.isSuccess(), syncRet.getMsg());
            if (!syncRet.isSuccess()) {
                // 失败退出
                break;
            }
        }
        // Returns the result of the last task run: the first failure, or the last success. Returns
        // null when there are no tasks or all are disabled.
        return syncRet;
    }

    @Override
    public DataSyncService.SyncResult batchFullQuantity() {
        List<SyncTaskDB> list = taskMapper.getAllList();
        DataSyncService.SyncResult syncRet = null;
        // Unlike the incremental batch, the device configuration is not checked here, so every
        // stored task gets a full sync.
        for (SyncTaskDB syncTaskDB : list) {
            syncRet = Services.getInstance().getDataSyncService().doSync(syncTaskDB.getTaskCode(), true, null);
            log.debug("批量执行全量任务,任务名称：{},执行结果:{},任务消息:{}", syncTaskDB.getTaskName() + "-" + syncTaskDB.getTaskCode(), syncRet.isSuccess(), syncRet.getMsg());
            if (!syncRet.isSuccess()) {
                // 失败退出
                break;
            }
        }
        // Null when the task list is empty.
        return syncRet;
    }
}
