/*
 * Downloads product brand records from the business API and mirrors them into the local table
 * through BrandMapper, deriving the last-synced time from the task as the other syncers do. On an
 * OK response with a non-null list, a full sync clears the table, incremental runs remove deleted
 * brands by brand code, and the remaining brands are inserted in batch-size chunks. The response
 * end time then updates the task, and failures go to the callback and a failed SyncResult.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.BrandDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.BrandMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncBrandReq;
import com.zaldarel.szpos.services.sync.res.SyncBrandRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;

// 品牌
@SyncerCode(
    code = Syncer.SYNC_BRAND,
    name = "商品品牌数据",
    incrementable = "Y",
    itemCode = "brandSyncTime",
    order = 11
)
public class BrandSyncer implements Syncer {

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB task, boolean full, DataSyncService.Callback callback) {

        if (callback != null) {
            callback.onStart("开始同步商品品牌数据....");
        }

        try {
            // A null batchSize fails on unboxing in the division below and is reported as a
            // network failure.
            Integer batchSize = AppLife.getInstance().getBatchSize();
            BizApi biz = BizProxy.newBizApi();

            SyncBrandReq req = new SyncBrandReq();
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
                    // With no stored time the request becomes a full sync, which also switches the
                    // write step to clear-and-reload.
                    full = true;
                } else {
                    req.setLastSyncedTime(DateTimes.Date.from(syncDate));
                }
            }

            SyncBrandRes res = (SyncBrandRes) biz.dataSync(req);
            if (res.isOk()) {
                // 写入到数据库
                List<BrandDB> list = res.getList();
                // Only a null list is skipped. Unlike BalanceSyncer, an empty list still reaches
                // deleteAll on a full sync and clears the table.
                if (list != null) {
                    BrandMapper brandMapper = AppLife.getInstance().getMapper(BrandMapper.class);
                    // 全量就删除
                    if (full) {
                        brandMapper.deleteAll();
                    }

                    List<BrandDB> list1 = new ArrayList<BrandDB>();

                    int totalSize;
                    int start;
                    int end;

                    for (BrandDB brandDB : list) {
                        if (brandDB.isDeleted()) {
                            if (!full) {
                                // Deleted brands are removed by brand code through delete, not by
                                // an id, and only when the table was not just cleared.
                                brandMapper.delete(brandDB.getBrandCode());
                            }
                        } else {
                            list1.add(brandDB);
                        }
                    }

                    // 分批写入
                    if (Lists.isNotEmpty(list1)) {
                        totalSize = list1.size();
                        // Example: 250 rows with batchSize 100 gives batch = 3 and slices [0,100),
                        // [100,200), [200,250), with the last ending at totalSize.
                        int batch = (int) Math.ceil((double) totalSize / batchSize);
                        for (int i = 0; i < batch; i++) {
                            start = i * batchSize;
                            end = i == batch - 1 ? totalSize : start + batchSize;
                            brandMapper.insertList(list1.subList(start, end));
                        }
                    }
                }
                if (callback != null) {
                    callback.onSuccess("同步商品品牌数据....完成");
                }

                // date always moves forward on success, syncDataDate only when the server reports
                // records, which keeps the next incremental start at the last time data actually
                // arrived.
                task.setDate(DateTimes.String.from(res.getEndTime()));
                if (res.getCount() > 0) {
                    task.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                }

                return DataSyncService.SyncResult.success(200, "下载商品品牌数据完成");
            }

            if (callback != null) {
                callback.onFailed(1, res.getMsg());
            }

            return DataSyncService.SyncResult.failed(1, "下载商品品牌数据失败，" + res.getMsg());
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailed(1, "同步商品品牌数据失败，网络不通");
            }

            return DataSyncService.SyncResult.failed(1, "同步商品品牌数据失败，网络不通");
        }
    }
}
