/*
 * Downloads scale data from the business API and mirrors it into the local table through
 * BalanceMapper, following the same request and task-date steps as the other syncers. Unlike
 * AuthCardSyncer, it touches the table only when the returned list is non-empty, and it inserts
 * the surviving rows in chunks of the configured batch size. Exceptions are reported to the
 * callback and as a failed result but are not logged.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.BalanceDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.BalanceMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncBalanceReq;
import com.zaldarel.szpos.services.sync.res.SyncBalanceRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;

// 秤数据
@SyncerCode(
    code = Syncer.SYNC_BALANCE,
    name = "同步秤数据",
    incrementable = "Y",
    itemCode = "balanceSyncTime",
    order = 21
)
public class BalanceSyncer implements Syncer {

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB task, boolean full, DataSyncService.Callback callback) {

        if (callback != null) {
            callback.onStart("开始同步秤数据....");
        }

        try {
            // batchSize is unboxed in the division below, so a null value throws a
            // NullPointerException that ends up in the catch block.
            Integer batchSize = AppLife.getInstance().getBatchSize();
            BizApi biz = BizProxy.newBizApi();

            SyncBalanceReq req = new SyncBalanceReq();
            // 全量同步，不带上次同步时间
            if (full) {
                req.setLastSyncedTime(null);
            }
            else {
                String syncDate;
                // 优先使用数据同步时间，没有则使用上次同步时间
                if (StrKit.isEmpty(task.getSyncDataDate())) {
                    syncDate = task.getDate();
                } else {
                    syncDate = task.getSyncDataDate();
                }
                // 如果存在 则增量同步
                // 不存在则全量同步
                if (StrKit.isEmpty(syncDate)) {
                    req.setLastSyncedTime(null);
                    // Forcing full makes the write step clear the table and skip deleted rows
                    // instead of deleting them one by one.
                    full = true;
                } else {
                    req.setLastSyncedTime(DateTimes.Date.from(syncDate));
                }
            }

            SyncBalanceRes res = (SyncBalanceRes) biz.dataSync(req);
            if (res.isOk()) {
                List<BalanceDB> list = res.getList();
                // A null or empty list skips the whole block, so even a full sync then keeps the
                // existing rows.
                if (Lists.isNotEmpty(list)) {

                    BalanceMapper balanceMapper = AppLife.getInstance().getMapper(BalanceMapper.class);
                    // 全量就删除
                    if (full) {
                        balanceMapper.deleteAll();
                    }

                    int totalSize;
                    int start;
                    int end;

                    List<BalanceDB> list1 = new ArrayList<BalanceDB>();

                    for (BalanceDB balanceDB : list) {
                        // Deleted rows are removed by balance id only in incremental mode and are
                        // never queued for insert.
                        if (balanceDB.isDeleted()) {
                            if (!full) {
                                balanceMapper.deleteById(balanceDB.getBalanceId());
                            }
                        } else {
                            list1.add(balanceDB);
                        }
                    }

                    // 分批写入
                    if (Lists.isNotEmpty(list1)) {
                        totalSize = list1.size();
                        // Example: 1203 rows with batchSize 500 gives batch = ceil(2.406) = 3,
                        // covering [0,500), [500,1000) and [1000,1203).
                        int batch = (int) Math.ceil((double) totalSize / batchSize);
                        for (int i = 0; i < batch; i++) {
                            start = i * batchSize;
                            // Only the last chunk ends at totalSize, so a short tail is not read
                            // past the end of the list.
                            end = i == batch - 1 ? totalSize : start + batchSize;
                            balanceMapper.insertList(list1.subList(start, end));
                        }
                    }

                }

                if (callback != null) {
                    callback.onSuccess("同步秤数据....完成");
                }

                // date advances on every OK response, syncDataDate only when the server reports
                // records. The latter is preferred when building the next incremental request.
                task.setDate(DateTimes.String.from(res.getEndTime()));
                if (res.getCount() > 0) {
                    task.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                }

                return DataSyncService.SyncResult.success(200, "下载秤数据完成");
            }

            if (callback != null) {
                callback.onFailed(1, res.getMsg());
            }

            return DataSyncService.SyncResult.failed(1, "下载秤数据失败，" + res.getMsg());
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailed(1, "同步秤数据失败，网络不通");
            }
            return DataSyncService.SyncResult.failed(1, "同步秤数据失败，网络不通");
        }
    }
}
