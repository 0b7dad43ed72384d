/*
 * Replaces the local pay-mode and pay-mode configuration tables with the full list from the
 * business API on every run, whatever the full-sync flag says. PayService is reloaded before the
 * request, and again after a successful response. When the returned list is non-empty, both tables
 * are emptied, each mode's configuration list is gathered into one list and inserted, and then the
 * modes themselves are inserted. An empty list leaves both tables as they were. An exception marks
 * the task status N, is logged, and returns a network-failure result.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.PayModeConfDB;
import com.zaldarel.szpos.orm.db.PayModeDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.PayModeConfMapper;
import com.zaldarel.szpos.orm.mapper.PayModeMapper;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncPayModeReq;
import com.zaldarel.szpos.services.sync.res.SyncPayModeRes;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SyncerCode(
    code = "SYNC_PAY_MODE", name = "支付方式参数配置", order = 2,
    incrementable = "N", itemCode = "paymodeSyncTime"
)
public class PayModeSyncer implements Syncer {
    private static final Logger logger = LoggerFactory.getLogger(PayModeSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB syncer, boolean isFullSync, DataSyncService.Callback cb) {
        if (cb != null) {
            cb.onStart("开始下载支付方式参数配置....");
        }

        try {
            // 每次都是全量更新
            PayService.getInstance().reload();

            SyncPayModeReq req = new SyncPayModeReq();
            // Sending no start time requests every pay mode rather than only recent changes.
            req.setLastSyncedTime(null);
            SyncPayModeRes res = (SyncPayModeRes) BizProxy.newBizApi().dataSync(req);
            if (res.isOk()) {
                PayModeMapper payModeMapper = AppLife.getInstance().getMapper(PayModeMapper.class);
                PayModeConfMapper confMapper = AppLife.getInstance().getMapper(PayModeConfMapper.class);
                List<PayModeDB> rows2Sync = res.getList();
                // The tables are cleared only when rows came back, so an empty response cannot
                // wipe the existing configuration.
                if (Lists.isNotEmpty(rows2Sync)) {
                    // 全量更新，清空本地表
                    payModeMapper.deleteAll();
                    confMapper.deleteAll();
                }

                if (rows2Sync != null && !rows2Sync.isEmpty()) {
                    // The capacity guesses 20 configurations per mode, for example 3 modes reserve
                    // 60 slots; the list grows past that if needed.
                    List<PayModeConfDB> payModeConfList = new ArrayList<>(rows2Sync.size() * 20);
                    for (PayModeDB payModeDB : rows2Sync) {
                        if (Lists.isNotEmpty(payModeDB.getConfList())) {
                            payModeConfList.addAll(payModeDB.getConfList());
                        }
                        logger.debug("新增或者修改支付配置：{}-{}, ERP支付方式：{}-{}",
                                     payModeDB.getPayCode(), payModeDB.getPayName(),
                                     payModeDB.getErpCode(), payModeDB.getErpName());
                    }
                    if (Lists.isNotEmpty(payModeConfList)) {
                        // Configurations are inserted first, then the modes; a mode with a null or
                        // empty configuration list adds nothing.
                        confMapper.insertList(payModeConfList);
                    }
                    payModeMapper.insertList(rows2Sync);
                }

                if (cb != null) {
                    cb.onSuccess("同步支付方式参数配置....完成");
                }
                // Both dates advance to the server end time even when the list was empty.
                syncer.setDate(DateTimes.String.from(res.getEndTime()));
                syncer.setSyncDataDate(DateTimes.String.from(res.getEndTime()));

                // This second reload runs only on the success path, after the tables have been
                // rewritten.
                PayService.getInstance().reload();

                return DataSyncService.SyncResult.success(200, "同步支付方式参数配置....完成");
            } else {
                if (cb != null) {
                    cb.onFailed(1, res.getMsg());
                }
                return DataSyncService.SyncResult.failed(1, "同步支付方式参数配置失败，" + res.getMsg());
            }

        } catch (Exception ex) {
            // Only the exception path changes the task status; a failed server response leaves the
            // status as it was.
            syncer.setStatus("N");
            logger.error("同步支付方式失败:", ex);
            if (cb != null) {
                cb.onFailed(1, "同步支付方式参数配置失败，网络不通");
            }
            return DataSyncService.SyncResult.failed(1, "同步支付方式参数配置失败，网络不通");
        }
    }
}
