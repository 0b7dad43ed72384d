/*
 * Pulls touch-screen product categories and their category-to-product links from the back office
 * and mirrors them into two local tables. A full run requests everything with no last-synced time
 * and clears both tables before inserting. An incremental run sends the stored sync time, deletes
 * the rows the server flags as deleted and inserts the rest. On success the task's timestamps move
 * to the response end time; a server error or any exception becomes a failed result with code 1,
 * and every callback call is guarded against a null callback.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.PluSkuCatDB;
import com.zaldarel.szpos.orm.db.PluSkuCatPluDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.PluSkuCatMapper;
import com.zaldarel.szpos.orm.mapper.PluSkuCatPluMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncPluCatReq;
import com.zaldarel.szpos.services.sync.res.SyncPluCatRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SyncerCode(code = "SYNC_PLU_CAT", order = 8, name = "触屏商品分类", itemCode = "pluCatSyncTime", incrementable = "Y")
public class PluCatSyncer implements Syncer {
    private static final Logger log = LoggerFactory.getLogger(PluCatSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB syncTask, boolean force, DataSyncService.Callback callback) {
        if (callback != null) {
            callback.onStart("开始同步触屏商品分类数据....");
        }
        try {
            // 从指针里面获取最后同步时间
            SyncPluCatReq req = new SyncPluCatReq();
            // A null last-synced time asks the server for the complete data set instead of changes
            // since a point in time.
            if (force) {
                req.setLastSyncedTime(null);
            } else {
                String lastSyncDate;
                // The data-sync date is preferred because it records when data was last actually
                // received; the plain date is only the fallback when it is empty.
                if (StrKit.isEmpty(syncTask.getSyncDataDate())) {
                    lastSyncDate = syncTask.getDate();
                } else {
                    lastSyncDate = syncTask.getSyncDataDate();
                }
                // No usable timestamp means there is no baseline to diff against, so the run is
                // promoted to full; setting force here also makes the table clears below happen.
                if (StrKit.isBlank(lastSyncDate)) {
                    req.setLastSyncedTime(null);
                    force = true;
                } else {
                    req.setLastSyncedTime(DateTimes.Date.from(lastSyncDate));
                }
            }
            // 获取接口
            BizApi dataSync = BizProxy.newBizApi();
            // 获取同步数据
            SyncPluCatRes res = (SyncPluCatRes) dataSync.dataSync(req);
            // When the response is not OK neither table is touched, so the previous local copy
            // stays intact.
            if (res.isOk()) {
                // 保存数据到本地
                PluSkuCatMapper mapper = AppLife.getInstance().getMapper(PluSkuCatMapper.class);
                List<PluSkuCatDB> catList = res.getCatList();
                // An empty category list skips the block entirely, so even a full run leaves the
                // existing categories in place rather than clearing them to nothing.
                if (Lists.isNotEmpty(catList)) {
                    if (force) {
                        mapper.deleteAll();
                    }
                    List<PluSkuCatDB> dbList = new ArrayList<>(catList.size());
                    for (PluSkuCatDB catDb : catList) {
                        // Deleted rows are never inserted. In a full run the table was just
                        // cleared, so there is nothing to delete by id; in an incremental run the
                        // row is removed by its category id.
                        if (catDb.isDeleted()) {
                            if (!force) {
                                mapper.deleteById(catDb.getPlucatId());
                            }
                            continue;
                        }
                        dbList.add(catDb);
                    }
                    // A batch made only of deletions leaves dbList empty, and the insert is
                    // skipped.
                    if (Lists.isNotEmpty(dbList)) {
                        mapper.insertList(dbList);
                    }
                }
                // Links are handled exactly like categories but by link id, and their table is
                // cleared only when the link list itself is non-empty.
                List<PluSkuCatPluDB> pluList = res.getPluList();
                PluSkuCatPluMapper pluMapper = AppLife.getInstance().getMapper(PluSkuCatPluMapper.class);
                if (Lists.isNotEmpty(pluList)) {
                    if (force) {
                        pluMapper.deleteAll();
                    }
                    List<PluSkuCatPluDB> dbList = new ArrayList<>(pluList.size());
                    for (PluSkuCatPluDB catDb : pluList) {
                        if (catDb.isDeleted()) {
                            if (!force) {
                                pluMapper.deleteById(catDb.getCatPluId());
                            }
                            continue;
                        }
                        dbList.add(catDb);
                    }
                    if (Lists.isNotEmpty(dbList)) {
                        pluMapper.insertList(dbList);
                    }
                }
                // 回报成功状态
                if (callback != null) {
                    // Success is reported before the task timestamps are written; the caller is
                    // assumed to persist the updated task.
                    callback.onSuccess("同步触屏商品分类数据....完成");
                }
                // 设置最后同步时间
                syncTask.setDate(DateTimes.String.from(res.getEndTime()));
                // 设置数据同步时间
                if (res.getCatCount() > 0 || res.getPluCount() > 0) {
                    // The count check only guards this first assignment.
                    syncTask.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                }
                // The data-sync date always ends up as the response end time, whether or not any
                // categories or links were returned.
                syncTask.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                // 结束当前同步
                return DataSyncService.SyncResult.success(200, "同步触屏商品分类数据....完成");
            } else {
                if (callback != null) {
                    callback.onFailed(1, "同步触屏商品分类失败，" + res.getMsg());
                }
                return DataSyncService.SyncResult.failed(1, "同步触屏商品分类失败，" + res.getMsg());
            }
        } catch (Exception e) {
            // Any exception, including a failed cast of the response or a database error, is
            // reported with the same network-failure message, and the stack trace goes to the log.
            if (callback != null) {
                callback.onFailed(1, "同步触屏商品分类失败，网络不通");
            }
            log.error("同步商品异常：", e);
            return DataSyncService.SyncResult.failed(1, "同步触屏商品分类失败，网络不通");
        }
    }
}
