/*
 * Lists sync tasks and runs incremental or full batch synchronisation, each returning a
 * DataSyncService.SyncResult.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.vo.SyncTaskVO;
import com.zaldarel.szpos.services.sync.DataSyncService;

import java.util.List;

public interface SyncTaskService {
    List<SyncTaskVO> getAllSyncTask();

    public DataSyncService.SyncResult batchIncrementTask();

    public DataSyncService.SyncResult batchFullQuantity();

}
