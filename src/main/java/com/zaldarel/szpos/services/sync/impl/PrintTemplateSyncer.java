/*
 * Fetches all print templates in one request and replaces the local print-template table with
 * them. The request carries no timestamp, so every run is a full reload regardless of isFull. The
 * templates are inserted in slices of at most batchSize. On success both task timestamps are set
 * to the response end time. Callback failures use code 2, while the returned failed result uses
 * code 1.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.PrintTemplateMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncPrintTemplateReq;
import com.zaldarel.szpos.services.sync.res.SyncPrintTemplateRes;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SyncerCode(code = "SYNC_PRINT_TEMPLATE", order = 20, name = "同步打印模板", itemCode = "printTemplateSyncTime", incrementable = "N")
public class PrintTemplateSyncer implements Syncer {

    private static final Logger log = LoggerFactory.getLogger(PrintTemplateSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB syncTask, boolean isFull, DataSyncService.Callback callback) {
        if (callback != null) {
            callback.onStart("开始同步打印模板");
        }
        BizApi api = BizProxy.newBizApi();
        SyncPrintTemplateReq req = new SyncPrintTemplateReq();
        try {
            SyncPrintTemplateRes res = (SyncPrintTemplateRes) api.dataSync(req);
            // A non-OK response falls through to the failure path below without touching the
            // table.
            if (res.isOk()) {
                PrintTemplateMapper mapper = AppLife.getInstance().getMapper(PrintTemplateMapper.class);
                Integer batchSize = AppLife.getInstance().getBatchSize();
                // The table is cleared only when the server returned at least one template, so an
                // empty reply keeps the current templates.
                if (Lists.isNotEmpty(res.getList())) {
                    mapper.deleteAll();
                    // Lists no larger than batchSize go in with a single insert; only larger ones
                    // are split.
                    if (res.getList().size() > batchSize) {
                        Integer count = Integer.valueOf(res.getList().size());
                        int pageCount = Calculate.create(count).div(batchSize).bd(0, 0).intValue();
                        for (int i = 0; i < pageCount; i++) {
                            // The end index is clamped to the list size, so with 25 templates and
                            // a batch size of 10 the third slice covers 20 to 25 rather than 20 to
                            // 30.
                            int toIdx = (i + 1) * batchSize;
                            if (toIdx > res.getList().size()) {
                                toIdx = res.getList().size();
                            }
                            mapper.insertList(res.getList().subList(i * batchSize, toIdx));
                        }
                    } else {
                        mapper.insertList(res.getList());
                    }
                }
                if (callback != null) {
                    callback.onSuccess("同步打印模板完成");
                }
                // 设置同步时间
                syncTask.setDate(DateTimes.String.from(res.getEndTime()));
                syncTask.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                return DataSyncService.SyncResult.success(200, "同步打印模板完成");
            }
            if (callback != null) {
                callback.onFailed(2, res.getMsg());
            }
            return DataSyncService.SyncResult.failed(1, res.getMsg());
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailed(2, "同步打印模板失败，网络不通");
            }
            log.error("同步打印模板失败", e);
            return DataSyncService.SyncResult.failed(1, "同步打印模板失败，网络不通");
        }
    }
}
