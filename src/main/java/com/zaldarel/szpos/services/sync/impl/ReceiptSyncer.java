/*
 * Fetches receipt templates from the back office and stores each one in the local system-settings
 * table. Each template is saved as a SystemDB built from its type and pattern through
 * saveOrUpdate. The system service is then reloaded, so the rest of the application reads the new
 * templates. The request carries no timestamp, so each run fetches the full set whatever isFull
 * says. Failures and exceptions leave the settings as they were and return code 1.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncReceiptReq;
import com.zaldarel.szpos.services.sync.res.ReceiptDO;
import com.zaldarel.szpos.services.sync.res.SyncReceiptRes;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SyncerCode(code = "SYNC_RECEIPT", order = 12, name = "小票模板", itemCode = "", incrementable = "N")
public class ReceiptSyncer implements Syncer {

    private static final Logger logger = LoggerFactory.getLogger(ReceiptSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB syncTask, boolean isFull, DataSyncService.Callback callback) {

        if (callback != null) {
            callback.onStart("开始同步小票模板....");
        }
        try {
            SyncReceiptReq req = new SyncReceiptReq();
            // 获取接口
            BizApi dataSync = BizProxy.newBizApi();
            SyncReceiptRes res = (SyncReceiptRes) dataSync.dataSync(req);
            // If the response is not OK, nothing is saved and no reload happens; the server
            // message is passed on prefixed for the result but raw for the callback.
            if (res.isOk()) {
                // 保存数据到本地
                if (Lists.isNotEmpty(res.getList())) {
                    // 将获取的小票模板保存到本地
                    SystemMapper systemMapper = AppLife.getInstance().getMapper(SystemMapper.class);
                    for (ReceiptDO receiptDo : res.getList()) {
                        // saveOrUpdate is used per template rather than clear-then-insert, so
                        // settings whose types are absent from this reply stay in the table.
                        systemMapper.saveOrUpdate(new SystemDB(receiptDo.getType(), receiptDo.getPattern(), ""));
                    }

                    // 重新刷新
                    Services.getInstance().getSystemService().reload();
                }

                // 回报成功状态
                if (callback != null) {
                    callback.onSuccess("同步小票模板....完成");
                }
                // 设置最后同步时间
                syncTask.setDate(DateTimes.String.from(res.getEndTime()));
                syncTask.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                // 结束当前同步
                return DataSyncService.SyncResult.success(200, "同步小票模板....完成");
            } else {
                if (callback != null) {
                    callback.onFailed(1, res.getMsg());
                }
                return DataSyncService.SyncResult.failed(1, "同步小票模板失败，" + res.getMsg());
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailed(1, "同步小票模板失败，网络不通");
            }
            logger.error("同步小票模板失败", e);
            return DataSyncService.SyncResult.failed(1, "同步小票模板失败，网络不通");
        }
    }
}
