/*
 * Replaces the locally stored device configuration, default settings and takeout configuration
 * with what the remote business API returns, then reloads the device service so it reads the new
 * values. The two mappers are fetched from AppLife when the object is constructed and are reused
 * by doSync. Each run is a full replace: syncAll and the task's stored dates are not read, and
 * both task dates are set to the response end time on success. Large lists are written in slices
 * of the application batch size.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.db.TakeOutConfigDB;
import com.zaldarel.szpos.orm.mapper.DevConfMapper;
import com.zaldarel.szpos.orm.mapper.TakeoutConfigMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncDevConfReq;
import com.zaldarel.szpos.services.sync.res.SyncDevConfRes;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 收款机配置同步
 */

@SyncerCode(code = "SYNC_DEV_CONF", name = "收款机配置", order = 1, itemCode = "", incrementable = "N")
public class DevConfSyncer implements Syncer {
    private static final Logger logger = LoggerFactory.getLogger(DevConfSyncer.class);

    DevConfMapper mapper;
    TakeoutConfigMapper takeoutConfigMapper;


    {
        // Runs at construction, so AppLife must already hand out mappers when this syncer is
        // instantiated.
        mapper = AppLife.getInstance()
                .getMapper(DevConfMapper.class);

        takeoutConfigMapper = AppLife.getInstance()
                .getMapper(TakeoutConfigMapper.class);
    }

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB task, boolean syncAll, DataSyncService.Callback callback) {
        if (callback != null) {
            callback.onStart("开始同步配置");
        }
        // Created outside the try, so an exception here propagates to the caller instead of
        // becoming a failed result.
        BizApi bizApi = BizProxy.newBizApi();

        // No fields are set on the request, so the task's checkpoint is never sent.
        SyncDevConfReq req = new SyncDevConfReq();

        try {
            SyncDevConfRes res = (SyncDevConfRes) bizApi.dataSync(req);
            if (res.isOk()) {
                Integer batchSize = AppLife.getInstance().getBatchSize();
                // The delete sits inside the non-empty check, so an empty or null list keeps the
                // old rows rather than clearing them.
                if (Lists.isNotEmpty(res.getConfList())) {
                    // 先删除
                    mapper.deleteAll();
                    // A list of at most batchSize rows goes in one insert; a larger one is cut
                    // into subList slices.
                    if (res.getConfList().size() > batchSize) {
                        // The page count comes from size divided by batchSize through Calculate.
                        // Slice i starts at i*batchSize and ends at (i+1)*batchSize.
                        int pageSize = Calculate.create(res.getConfList().size()).div(batchSize).bd(0, 0).intValue();
                        for (int i = 0; i < pageSize; i++) {
                            int startPos = i * batchSize;
                            int endPos = batchSize * (i + 1);
                            // Clamps the last slice. For example, with batchSize 100 and 250 rows,
                            // slice i=2 has startPos 200 and an endPos of 300 cut to 250.
                            if (endPos > res.getConfList().size()) {
                                endPos = res.getConfList().size();
                            }
                            mapper.insertConf(res.getConfList().subList(startPos, endPos));
                        }
                    } else {
                        mapper.insertConf(res.getConfList());
                    }
                }

                // Default settings follow the same delete-then-slice pattern, with their own
                // delete and insert calls.
                if (Lists.isNotEmpty(res.getDefaultList())) {
                    mapper.deleteAllDefault();
                    if (res.getDefaultList().size() > batchSize) {
                        int pageSize = Calculate.create(res.getDefaultList().size()).div(batchSize).bd(0, 0).intValue();
                        for (int i = 0; i < pageSize; i++) {
                            int startPos = i * batchSize;
                            int endPos = batchSize * (i + 1);
                            if (endPos > res.getDefaultList().size()) {
                                endPos = res.getDefaultList().size();
                            }
                            mapper.insertDefault(res.getDefaultList().subList(startPos, endPos));
                        }
                    } else {
                        mapper.insertDefault(res.getDefaultList());
                    }
                }


                // Errors while replacing the takeout config are swallowed, so they neither fail
                // the sync nor skip the reload. A null config leaves the stored one as it is.
                try {
                    if (Objects.nonNull(res.getTakeOutConfig())) {
                        takeoutConfigMapper.deleteAll();
                        takeoutConfigMapper.insertList(Lists.newList(new TakeOutConfigDB[]{res.getTakeOutConfig()}));
                    }
                } catch (Exception ignored) {
                }

                // 重置
                Services.getInstance().getDeviceService().reload();

                if (callback != null) {
                    callback.onSuccess("配置同步完成");
                }

                // Both dates advance on every successful run, unlike the incremental syncers,
                // which move syncDataDate only when data arrived.
                task.setDate(DateTimes.String.from(res.getEndTime()));
                task.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                return DataSyncService.SyncResult.success(200, "收款机配置同步完成");
            }

            // The callback gets code 2, while the returned result carries code 1 for the same
            // failure.
            if (callback != null) {
                callback.onFailed(2, res.getMsg());
            }

            return DataSyncService.SyncResult.failed(1, res.getMsg());
        } catch (Exception e) {
            // Any exception from the remote call, the cast or the mapper writes lands here. It is
            // logged and reported with a fixed message.
            if (callback != null) {
                callback.onFailed(2, "同步收款机配置失败，网络不通");
            }

            logger.error("同步收款机配置失败", e);
            return DataSyncService.SyncResult.failed(1, "同步收款机配置失败，网络不通");
        }
    }
}
