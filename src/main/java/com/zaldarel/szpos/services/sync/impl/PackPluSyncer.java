/*
 * Downloads package-item rows from the business API in pages of 1000 and applies them to the local
 * table through PackProdMapper. An incremental run sends the stored run date and last serial
 * number, deletes rows flagged as deleted by package id and item id, and inserts the rest as each
 * page arrives. A full run buffers every page's non-deleted rows, then empties the table and
 * rewrites it only after all pages have succeeded. On success the run date, the data-change time
 * and the last serial number are taken from the final page's response; failures return code 1
 * through the optional callback, and exceptions are also logged.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.PackPluDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.PackProdMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncPackPluItemReq;
import com.zaldarel.szpos.services.sync.res.SyncPackPluItemRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SyncerCode(
    code = "SYNC_PACKPLU_ITEM", name = "商品包明细", order = 7,
    incrementable = "Y", itemCode = "packpluSyncTime"
)
public class PackPluSyncer implements Syncer {
    private static final Logger log = LoggerFactory.getLogger(PackPluSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB taskDB, boolean isFullSync, DataSyncService.Callback cb) {
        if (cb != null) {
            cb.onStart("开始同步商品包数据....");
        }

        try {
            SyncPackPluItemReq req = new SyncPackPluItemReq();
            // Index starts at 0 because the loop increments it before each request, so the first
            // request is page 1.
            req.setIdx(0).setSize(1000);

            if (isFullSync) { // 全量重新下载
                req.setLastSyncedTime(null);
                // A full download also drops the serial number, so neither a time nor a serial
                // position limits the request.
                req.setLastSerialNo(null);
            } else {// 增量同步
                // Only the plain run date is read here, not the data-change time; an empty date
                // sends no start time, but the stored serial number is still sent.
                String syncDataDate = taskDB.getDate();
                if (StrKit.isEmpty(syncDataDate)) {
                    req.setLastSyncedTime(null);
                } else {
                    req.setLastSyncedTime(DateTimes.Date.from(syncDataDate));
                }
                req.setLastSerialNo(taskDB.getLastSerialNo());
            }

            BizApi bizApi = BizProxy.newBizApi();
            PackProdMapper dbHandler = AppLife.getInstance().getMapper(PackProdMapper.class);

            int rows;
            SyncPackPluItemRes res;
            // In full mode this collects the non-deleted rows of every page so the local table is
            // untouched until the download completes.
            List<List<PackPluDB>> fullPages = new ArrayList<>();
            // Pages repeat while the reported count reaches the page size: a count of 1000 asks
            // for the next page and 400 stops, so exactly 2000 rows take three requests.
            do {
                req.setIdx(req.getIdx() + 1);

                res = (SyncPackPluItemRes) bizApi.dataSync(req);
                // A failed page returns at once; in incremental mode, earlier pages are already
                // written.
                if (!res.isOk()) {
                    if (cb != null) {
                        cb.onFailed(1, res.getMsg());
                    }
                    return DataSyncService.SyncResult.failed(1, "下载商品包明细数据失败，" + res.getMsg());
                }

                rows = res.getCount();

                List<PackPluDB> rows2Sync = res.getList();
                if (Lists.isNotEmpty(rows2Sync)) {
                    List<PackPluDB> insertMaybeRows = new ArrayList<>(rows2Sync.size());
                    for (PackPluDB packPlu : rows2Sync) {
                        if (packPlu.isDeleted()) {
                            if (!isFullSync) {
                                // Rows are keyed by package id and item id; full mode skips this
                                // because the table is emptied before inserting.
                                dbHandler.delete(packPlu.getPackageId(), packPlu.getPluId());
                            }
                        } else {
                            insertMaybeRows.add(packPlu);
                        }
                    }
                    if (Lists.isNotEmpty(insertMaybeRows)) {
                        if (isFullSync) {
                            fullPages.add(insertMaybeRows);
                        } else {
                            dbHandler.insertList(insertMaybeRows);
                        }
                    }
                }

                // This page's end time is carried into the next page request.
                req.setEndTime(res.getEndTime());
            } while (rows >= req.getSize());

            // 本地数据清空
            if (isFullSync) {
                // Runs only after every page succeeded, so a failed request keeps the old rows.
                dbHandler.deleteAll();
                for (List<PackPluDB> page : fullPages) {
                    dbHandler.insertList(page);
                }
            }

            if (cb != null) {
                cb.onSuccess("同步商品包数据....完成");
            }

            // All three task fields come from the last page's response and are set even when no
            // rows arrived, so the next incremental run starts from here.
            taskDB.setDate(DateTimes.String.from(res.getEndTime()));
            taskDB.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
            taskDB.setLastSerialNo(res.getLastSerialNo());

            return DataSyncService.SyncResult.success(200, "同步商品包数据....完成");
        } catch (Exception ex) {
            if (cb != null) {
                cb.onFailed(1, "同步商品包明细数据失败，网络不通");
            }
            log.error("同步商品包明细数据失败：", ex);
            return DataSyncService.SyncResult.failed(1, "同步商品包明细数据失败，网络不通");
        }
    }

}
