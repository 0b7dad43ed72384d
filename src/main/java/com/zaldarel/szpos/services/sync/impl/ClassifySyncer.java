/*
 * Downloads product categories from the back end and mirrors them into the local category table,
 * full or incremental as chosen by the request's last-synced time, and then records the response
 * end time on the sync task passed in. The sync-data date is preferred over the plain date when
 * choosing where an incremental run starts, and a blank date turns the run into a full one.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.ClassifyDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.ClassifyMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncClassifyReq;
import com.zaldarel.szpos.services.sync.res.SyncClasssifyRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SyncerCode(code = "SYNC_CLASSIFY",
        name = "商品品类", itemCode="classifySyncTime",
        incrementable = "Y",
        order = 10)
public class ClassifySyncer implements Syncer {
    public ClassifySyncer() {
    }

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB lastSyncTask, boolean full, DataSyncService.Callback callback) {
        if (Objects.nonNull(callback))
            callback.onStart("开始同步商品品类....");
        try {
            BizApi bizApi = BizProxy.newBizApi();
            SyncClassifyReq req = new SyncClassifyReq();

            if (full)
                req.setLastSyncedTime(null);
            else {
                String syncDate;
                if (StrKit.isEmpty(lastSyncTask.getSyncDataDate()))
                    syncDate = lastSyncTask.getDate();
                else
                    syncDate = lastSyncTask.getSyncDataDate();

                if (StrKit.isBlank(syncDate)) {
                    req.setLastSyncedTime(null);
                    full = true;
                } else
                    req.setLastSyncedTime(DateTimes.Date.from(syncDate));
            }
            SyncClasssifyRes res = (SyncClasssifyRes) bizApi.dataSync(req);
            if (res.isOk()) {
                List<ClassifyDB> list = res.getList();
                // deleteAll sits inside this non-empty check, so a full run that returns no
                // categories keeps the existing rows.
                if (Lists.isNotEmpty(list)) {
                    ClassifyMapper cm = AppLife.getInstance().getMapper(ClassifyMapper.class);
                    if (full) {
                        cm.deleteAll();
                    }

                    List<ClassifyDB> tempList = new ArrayList<>();
                    for (ClassifyDB cls : list) {
                        if (cls.isDeleted()) {
                            //全量而且已经删除的忽略
                            if (!full)
                                cm.deleteById(cls.getClsId());
                        } else {
                            tempList.add(cls);
                        }
                    }
                    // Surviving categories are inserted in one batch after every deletion in the
                    // list has been applied.
                    if (Lists.isNotEmpty(tempList))
                        cm.insertList(tempList);
                }
                if (Objects.nonNull(callback))
                    callback.onSuccess("下载商品品类....完成");

                lastSyncTask.setDate(DateTimes.String.from(res.getEndTime()));
                // The sync-data date moves only when the back end reports items. An incremental
                // run with a count of 0 updates date but keeps the older sync-data date, and
                // because that date is preferred when set, the next request still starts from it.
                if (res.getCount() > 0)
                    lastSyncTask.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                return DataSyncService.SyncResult.success(200, "下载商品品类....完成");
            } else {
                if (Objects.nonNull(callback))
                    callback.onFailed(1, "下载商品品类失败，" + res.getMsg());
                return DataSyncService.SyncResult.failed(1, "下载商品品类失败，" + res.getMsg());
            }
        } catch (Exception e) {
            if (Objects.nonNull(callback))
                callback.onFailed(1, "同步商品品类失败，网络不通");
            return DataSyncService.SyncResult.failed(1, "同步商品品类失败，网络不通");
        }
    }
}
