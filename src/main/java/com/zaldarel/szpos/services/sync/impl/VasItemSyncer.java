/*
 * Fetches value-added service items from the server and applies them to the local table through
 * VasItemMapper. The request carries a last-synced time from the SyncTaskDB, unless a full sync is
 * requested or no stored time exists. Items whose status is D are deleted by id, and the rest are
 * inserted in one batch. Unlike the shop-bag sync, a full sync does not wipe the table first. On
 * success both task timestamps move to the server's end time.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.db.VasItemDB;
import com.zaldarel.szpos.orm.mapper.VasItemMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncVasItemReq;
import com.zaldarel.szpos.services.sync.res.SyncVasItemRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 同步增值服务
 */
@SyncerCode(
        code = "SYNC_VAS_ITEM",
        incrementable = "Y",
        itemCode = "vasItemSyncTime",
        name = "增值服务",
        order = 14
)
public class VasItemSyncer implements Syncer{
    private static final Logger log = LoggerFactory.getLogger(VasItemSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(final SyncTaskDB syncTaskDB, final boolean allSync, final DataSyncService.Callback callback) {
        if (callback != null) {
            callback.onStart("开始同步增值服务....");
        }

        try {
            final BizApi api = BizProxy.newBizApi();
            final SyncVasItemReq req = new SyncVasItemReq();
            if(allSync){
                req.setLastSyncedTime(null);
            }else{
                String date=null;
                // The data-change timestamp wins, and the run timestamp is used only when it is
                // empty.
                if(StrKit.isEmpty(syncTaskDB.getSyncDataDate())){
                    date=syncTaskDB.getDate();
                }else{
                    date=syncTaskDB.getSyncDataDate();
                }
                // A blank stored time requests everything, but allSync stays unchanged, which does
                // not matter here because no table wipe depends on it.
                if(StrKit.isBlank(date)){
                    req.setLastSyncedTime(null);
                }else {
                    req.setLastSyncedTime(DateTimes.Date.from(date));
                }

            }
            final SyncVasItemRes res = (SyncVasItemRes) api.dataSync(req);
            if (res.isOk()) {
                final List<VasItemDB> items = res.getList();
                if (Lists.isNotEmpty(items)) {
                    final List<VasItemDB> validItems = new ArrayList<>(items.size());
                    final VasItemMapper mapper = AppLife.getInstance().getMapper(VasItemMapper.class);
                    for (final VasItemDB item : items) {
                        // Status D in either case marks a removal, and every other status keeps
                        // the item for insertion.
                        if (StrKit.equalsIgnoreCase("D", item.getStatus())) {
                            mapper.deleteById(item.getItemId());
                        } else {
                            validItems.add(item);
                        }
                    }
                    // Inserts happen after all deletions, in a single call for the whole filtered
                    // list.
                    if (Lists.isNotEmpty(validItems)) mapper.insertList(validItems);
                    syncTaskDB.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                }
                if (callback != null) {
                    callback.onSuccess("同步增值服务....完成");
                }
                // Both timestamps are set to the end time whether or not any items came back, so
                // an empty response still moves the next incremental start forward.
                syncTaskDB.setDate(DateTimes.String.from(res.getEndTime()));
                syncTaskDB.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                return DataSyncService.SyncResult.success(200,"同步增值服务....完成");
            } else {
                if (callback != null) {
                    callback.onFailed(1, res.getMsg());
                }
                return DataSyncService.SyncResult.failed(1,"同步增值服务失败，" + res.getMsg());
            }
        } catch (Exception e) {
            // Every exception from the request, the date handling or the database calls is
            // reported as a network failure.
            log.error("同步增值服务失败",e);
            if (callback != null) {
                callback.onFailed(1, "同步增值服务失败，网络不通");
            }
            return DataSyncService.SyncResult.failed(1,"同步增值服务失败，网络不通");
        }
    }
}
