/*
 * Pulls advertisement records from the remote business API and stores them through DevAdvMapper,
 * either as a full replace or as an incremental update from the task's saved checkpoint dates. The
 * media file for each record is fetched with FileUtils.getPosFile before the record is kept, and
 * any record whose fetch throws is logged and left out. On success the task's date fields are
 * updated in place from the response end time, so the task object carries the new checkpoint back
 * to the caller.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.DevAdvDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.DevAdvMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.DevAdvReq;
import com.zaldarel.szpos.services.sync.res.DevAdvRes;
import com.zaldarel.szpos.utils.FileUtils;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SyncerCode(code = "SYNC_DEV_ADV", name = "收款机广告", order = 17, itemCode = "devAdvSyncTime", incrementable = "Y")
public class DevAdvSyncer implements Syncer {
    private static final Logger log = LoggerFactory.getLogger(DevAdvSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB task, boolean syncAll, DataSyncService.Callback callback) {
        if (callback != null) {
            callback.onStart("开始同步收款机广告....");
        }


        try {
            BizApi bizApi = BizProxy.newBizApi();
            DevAdvReq req = new DevAdvReq();

            Date lastSyncedTime = null;

            // 增量同步
            if (!syncAll) {
                String lastSyncTime;

                if (StrKit.isEmpty(task.getSyncDataDate())) {
                    lastSyncTime = task.getDate();
                } else {
                    lastSyncTime = task.getSyncDataDate();
                }

                // A task with no usable checkpoint turns the call into a full sync with a null
                // lastSyncedTime.
                if (StrKit.isBlank(lastSyncTime)) {
                    lastSyncedTime = null;
                    syncAll = true;
                } else {
                    lastSyncedTime = DateTimes.Date.from(lastSyncTime);
                }
            }

            req.setLastSyncedTime(lastSyncedTime);
            DevAdvRes res = (DevAdvRes) bizApi.dataSync(req);
            if (res.isOk()) {
                List<DevAdvDB> list = res.getList();
                // A null or empty list skips all writes, so even a full sync leaves the existing
                // rows in place.
                if (Lists.isNotEmpty(list)) {
                    List<DevAdvDB> dbList = new ArrayList<>();

                    DevAdvMapper mapper = AppLife.getInstance()
                            .getMapper(DevAdvMapper.class);
                    // 先删
                    if (syncAll) {
                        // Because the table is cleared first, a full sync needs no per-record
                        // delete and the loop below only inserts.
                        mapper.deleteAll();
                    }

                    for (DevAdvDB db : list) {
                        // Records flagged "D" are never inserted. On an incremental sync they
                        // remove the stored row with the same advId; on a full sync the cleared
                        // table already lacks them.
                        if (StrKit.equals(db.getStatus(), "D")) {
                            if (!syncAll) {
                                mapper.deleteById(db.getAdvId());
                            }
                            continue;
                        }

                        try {
                            // The fetch comes before the add, so a record is saved only if its
                            // media file call returns without throwing.
                            FileUtils.getPosFile(db.getMediaPath());
                            dbList.add(db);
                        } catch (Exception e) {
                            log.error("下载广告文件id:{},路劲:{}异常：", db.getAdvId(), db.getMediaPath(), e);
                        }
                    }

                    if (Lists.isNotEmpty(dbList)) {
                        mapper.insertList(dbList);
                    }
                }


                if (callback != null) {
                    callback.onSuccess("下载收款机广告....完成");
                }

                task.setDate(DateTimes.String.from(res.getEndTime()));
                // date moves on every success, but syncDataDate moves only when the server reports
                // a positive count. The next incremental run prefers syncDataDate when it is
                // non-empty.
                if (res.getCount() > 0) {
                    task.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                }

                return DataSyncService.SyncResult.success(200, "下载收款机广告....完成");
            } else {
                if (callback != null) {
                    callback.onFailed(1, "下载收款机广告失败，" + res.getMsg());
                }
                return DataSyncService.SyncResult.failed(1, "下载收款机广告失败，" + res.getMsg());
            }
        } catch (Exception e) {
            // Any exception thrown in the try lands here, whether from the remote call, the
            // response cast, date parsing or the mapper writes. Each one gives code 1 with the
            // same fixed message.
            if (callback != null) {
                callback.onFailed(1, "同步收款机广告失败，网络不通");
            }

            return DataSyncService.SyncResult.failed(1, "同步收款机广告失败，网络不通");
        }
    }
}
