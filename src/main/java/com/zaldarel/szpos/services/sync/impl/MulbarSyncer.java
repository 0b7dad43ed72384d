/*
 * Downloads product multi-barcode rows from the business API page by page and applies them to the
 * local table through MulbarMapper. An incremental run starts from the task's stored time, deletes
 * rows flagged as deleted by plu id, plu type and barcode, and inserts the rest page by page. A
 * full run, or an incremental run with no stored time, buffers the non-deleted rows of every page
 * and empties and rewrites the table only after the whole download has succeeded. On success the
 * task's date fields move to the server end time; a failed response or any exception returns a
 * failed result and is reported through the optional callback.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.MulbarDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.MulbarMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncMulbarReq;
import com.zaldarel.szpos.services.sync.res.SyncMulbarRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;

@SyncerCode(
    code = "SYNC_MULBAR", name = "商品多条码数据", order = 9,
    incrementable = "Y", itemCode = "mulbarSyncTime"
)
public class MulbarSyncer implements Syncer {
    /**
     * Returns code 200 on success and code 1 on any failure; the callback may be null, and every
     * use of it is guarded.
     */
    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB syncer, boolean isFullSync, DataSyncService.Callback cb) {
        if (cb != null) {
            cb.onStart("开始同步商品多条码数据....");
        }

        SyncMulbarReq req = new SyncMulbarReq();
        // Index starts at 0 because the loop increments it before each request, so the first
        // request asks for page 1 with up to 1000 rows.
        req.setIdx(0).setSize(1000);

        try {
            if (isFullSync) {
                req.setLastSyncedTime(null);
            } else {
                // The stored data-change time is preferred, and the plain run date is the fallback
                // when it is empty.
                String syncDataDate = StrKit.isEmpty(syncer.getSyncDataDate()) ? syncer.getDate() : syncer.getSyncDataDate();
                if (StrKit.isBlank(syncDataDate)) {
                    req.setLastSyncedTime(null);
                    // With no stored time the run becomes a full sync, so the table is rebuilt
                    // and deleted rows are simply skipped.
                    isFullSync = true;
                } else {
                    req.setLastSyncedTime(DateTimes.Date.from(syncDataDate));
                }
            }
            BizApi bizApi = BizProxy.newBizApi();
            MulbarMapper mapper = AppLife.getInstance().getMapper(MulbarMapper.class);
            SyncMulbarRes res;
            int rows;
            // In full mode this holds each page's non-deleted rows so nothing is written locally
            // until every page has downloaded.
            List<List<MulbarDB>> fullPages = new ArrayList<>();
            // Another page is requested only while the server reports a full page: with size 1000,
            // a count of 1000 fetches the next page and 999 stops; a final page of exactly 1000
            // rows costs one extra request.
            do {
                req.setIdx(req.getIdx() + 1);
                res = (SyncMulbarRes) bizApi.dataSync(req);
                // A failed page ends the run at once; in incremental mode, pages before it have
                // already been written and stay applied.
                if (!res.isOk()) {
                    if (cb != null) {
                        cb.onFailed(1, res.getMsg());
                    }
                    return DataSyncService.SyncResult.failed(1, "下载商品多条码数据失败，" + res.getMsg());
                }
                rows = res.getCount();
                List<MulbarDB> rows2Sync = res.getList();
                if (Lists.isNotEmpty(rows2Sync)) {
                    List<MulbarDB> insertBatch = new ArrayList<>(rows2Sync.size());
                    for (MulbarDB mulbarDB : rows2Sync) {
                        if (mulbarDB.isDeleted()) {
                            // In full mode the table is emptied before inserting, so deleted rows
                            // need no delete call.
                            if (!isFullSync) {
                                mapper.delete(mulbarDB.getPluId(), mulbarDB.getPluType(), mulbarDB.getBarCode());
                            }
                        } else {
                            insertBatch.add(mulbarDB);
                        }
                    }
                    if (Lists.isNotEmpty(insertBatch)) {
                        if (isFullSync) {
                            fullPages.add(insertBatch);
                        } else {
                            mapper.insertList(insertBatch);
                        }
                    }
                }
                // The end time of this page is sent with the next page request.
                req.setEndTime(res.getEndTime());
            } while (rows >= req.getSize());

            // 本地数据清空
            if (isFullSync) {
                // Runs only after every page succeeded, so a failed request leaves the old
                // rows in place.
                mapper.deleteAll();
                for (List<MulbarDB> page : fullPages) {
                    mapper.insertList(page);
                }
            }

            if (cb != null) {
                cb.onSuccess("同步商品多条码数据....完成");
            }

            // The run date always advances, but the data-change time uses only the last page's
            // count, so an empty final page leaves it unchanged.
            syncer.setDate(DateTimes.String.from(res.getEndTime()));
            if (res.getCount() > 0) {
                syncer.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
            }
            return DataSyncService.SyncResult.success(200, "同步商品多条码数据....完成");
        } catch (Exception ex) {
            if (cb != null) {
                cb.onFailed(1, "同步商品多条码数据失败，网络不通");
            }
            return DataSyncService.SyncResult.failed(1, "同步商品多条码数据失败，网络不通");
        }
    }
}
