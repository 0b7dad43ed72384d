/*
 * Synchronises sales-guide (saler) records from the back office into the local saler table, either
 * fully or as changes since the last received data. A full run sends no last-synced time and
 * clears the table before inserting. An incremental run deletes the salers the server flags as
 * deleted, by saler id, and inserts the rest. The plain date always moves to the response end
 * time. The data-sync date only moves when the server reports a non-zero count, so an empty reply
 * does not shift the next incremental baseline.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.SalerDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.SalerMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncSalerReq;
import com.zaldarel.szpos.services.sync.res.SyncSalerRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SyncerCode(code = "SYNC_SALER", order = 13, name = "导购员数据", itemCode = "salerSyncTime", incrementable = "Y")
public class SalerSyncer implements Syncer {

    private static final Logger logger = LoggerFactory.getLogger(SalerSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB syncTask, boolean force, DataSyncService.Callback callback) {
        if (callback != null) {
            callback.onStart("开始同步导购员数据....");
        }
        try {
            // 获取接口
            BizApi dataSync = BizProxy.newBizApi();
            // 从指针里面获取最后同步时间
            SyncSalerReq req = new SyncSalerReq();
            // Full mode asks for everything by leaving the last-synced time null.
            if (force) {
                req.setLastSyncedTime(null);
            } else {
                String lastSyncDate;
                // The data-sync date wins when present; the plain date is only used when no data
                // has yet been recorded as received.
                if (StrKit.isEmpty(syncTask.getSyncDataDate())) {
                    lastSyncDate = syncTask.getDate();
                } else {
                    lastSyncDate = syncTask.getSyncDataDate();
                }
                // A blank stored date is handed to the parser as-is; unlike the category syncer,
                // this class does not switch to a full run for it.
                req.setLastSyncedTime(DateTimes.Date.from(lastSyncDate));
            }
            // 获取同步数据
            SyncSalerRes res = (SyncSalerRes) dataSync.dataSync(req);
            if (res.isOk()) {
                // 保存数据到本地
                if (Lists.isNotEmpty(res.getList())) {
                    SalerMapper mapper = AppLife.getInstance().getMapper(SalerMapper.class);
                    List<SalerDB> dbList = new ArrayList<>(res.getList().size());
                    if (force) {
                        mapper.deleteAll();
                    }
                    for (SalerDB payDb : res.getList()) {
                        // Deleted salers are skipped in a full run, because the table was just
                        // emptied; in an incremental run they are removed by id.
                        if (payDb.isDeleted()) {
                            if (!force) {
                                mapper.deleteById(payDb.getSalerId());
                            }
                            continue;
                        }
                        dbList.add(payDb);
                    }
                    // If every returned saler was a deletion, no insert is issued.
                    if (Lists.isNotEmpty(dbList)) {
                        mapper.insertList(dbList);
                    }
                }
                if (callback != null) {
                    callback.onSuccess("同步导购员数据....完成");
                }
                // 设置最后同步时间
                syncTask.setDate(DateTimes.String.from(res.getEndTime()));
                // 设置数据同步时间
                if (res.getCount() > 0) {
                    syncTask.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                }
                // 结束当前同步
                return DataSyncService.SyncResult.success(200, "同步导购员数据....完成");
            } else {
                if (callback != null) {
                    callback.onFailed(1, res.getMsg());
                }
                // The server message is returned without a prefix here, unlike the other failure
                // paths in this class.
                return DataSyncService.SyncResult.failed(1, res.getMsg());
            }
        } catch (Exception e) {
            // The exception is logged before the callback, so the stack trace is recorded even if
            // the callback itself throws.
            logger.error("同步导购员数据失败", e);
            if (callback != null) {
                callback.onFailed(1, "同步导购员数据失败，网络不通");
            }
            return DataSyncService.SyncResult.failed(1, "同步导购员数据失败，网络不通");
        }
    }

}
