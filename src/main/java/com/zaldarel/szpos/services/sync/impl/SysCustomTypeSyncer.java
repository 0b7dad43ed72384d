/*
 * Replaces the local system custom-type table with the full list the server returns. The request
 * carries no last-synced time, so each run is a full refresh. Rows are inserted in slices no
 * larger than the application's batch size. On success both task timestamps are set to the
 * server's end time, and outcomes go to the optional callback and to the returned SyncResult.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.SysCustomTypeMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.data.req.SyncCustomTypeReq;
import com.zaldarel.szpos.services.data.res.SyncCustomTypeRes;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 同步系统自定义类型
 */
@SyncerCode(
        code = "SYNC_CUSTOM_TYPE",
        incrementable = "N",
        itemCode = "customTypeSyncTime",
        name = "系统自定义类型",
        order = 19
)
public class SysCustomTypeSyncer implements Syncer{

    private static final Logger log= LoggerFactory.getLogger(SysCustomTypeSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(final SyncTaskDB syncTaskDB, final boolean allSync, final DataSyncService.Callback callback) {
        if (callback != null) {
            callback.onStart( "开始同步系统自定义类型");
        }

        final BizApi api= BizProxy.newBizApi();

        // No last-synced time is set, so allSync has no effect on this request.
        SyncCustomTypeReq req=new SyncCustomTypeReq();

        try {
            SyncCustomTypeRes res=(SyncCustomTypeRes)api.dataSync(req);
            if(res.isOk()){
                SysCustomTypeMapper mapper= AppLife.getInstance().getMapper(SysCustomTypeMapper.class);
                Integer batchSize=AppLife.getInstance().getBatchSize();
                // Only a non-empty response clears the table, so an empty list keeps the previous
                // rows.
                if(Lists.isNotEmpty(res.getList())) {
                    mapper.deleteAll();
                    if (res.getList().size() > batchSize) {
                        // The slice count is the list size divided by the batch size, rounded up:
                        // 2500 rows with a batch size of 1000 gives 2.5, which rounds up to 3.
                        int countPro = Calculate.create(res.getList().size()).div(batchSize).bd(0, BigDecimal.ROUND_UP).intValue();
                        for (int i = 0; i < countPro; i++) {
                            int startIndex = i * batchSize;
                            int endIndex = (i + 1) * batchSize;
                            // The last slice is clipped to the end of the list, so in that example
                            // the slices cover 0 to 1000, 1000 to 2000 and 2000 to 2500.
                            if (endIndex > res.getList().size()) {
                                endIndex = res.getList().size();
                            }
                            mapper.insertList(res.getList().subList(startIndex, endIndex));
                        }
                    } else {
                        mapper.insertList(res.getList());
                    }
                }

                if(callback!=null){
                    callback.onSuccess("系统自定义类型同步完成");
                }
                // Both timestamps take the server's end time even when the list was empty.
                syncTaskDB.setDate(DateTimes.String.from(res.getEndTime()));
                syncTaskDB.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                return DataSyncService.SyncResult.success(200,"系统自定义类型同步完成");
            }else{
                if(callback!=null){
                    // The callback receives code 2 here, while the returned result carries code 1.
                    callback.onFailed(2,res.getMsg());
                }
                return DataSyncService.SyncResult.failed(1,res.getMsg());
            }
        } catch (Exception e) {
            if(callback!=null){
                callback.onFailed(2,"同步系统自定义类型失败，网络不通");
            }
            // Every exception from the request, the batching or the database calls is reported as
            // a network failure.
            log.error("同步系统自定义类型失败",e);
            return DataSyncService.SyncResult.failed(1,"同步系统自定义类型失败，网络不通");
        }
    }
}
