/*
 * Fetches store notices in a single request, incremental from the task's stored time, and applies
 * each returned notice to the local table through NoticeMapper. Notices with status R, in any
 * letter case, are deleted by id; ids not yet stored are inserted as unread and not uploaded, with
 * the receive time set to now; ids already stored are left unchanged. Each newly inserted notice
 * marked for auto voice is passed by title to the callback's onProcessing. On success the task
 * dates advance to the server end time; failures and exceptions return code 1, and exceptions are
 * also logged.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.NoticeDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.NoticeMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncNoticeReq;
import com.zaldarel.szpos.services.sync.res.SyncNoticeRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SyncerCode(
    code = "SYNC_NOTICE", name = "门店通知", order = 6,
    incrementable = "Y", itemCode = "noticeSyncTime"
)
public class NoticeSyncer implements Syncer {
    private static final Logger logger = LoggerFactory.getLogger(NoticeSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB taskDB, boolean isFullSync, DataSyncService.Callback cb) {
        if (cb != null) {
            cb.onStart("开始同步门店通知....");
        }

        try {
            BizApi bizApi = BizProxy.newBizApi();
            SyncNoticeReq req = new SyncNoticeReq();
            // No paging and no table clearing here: a full sync only drops the start time, and
            // stored notices that the server omits stay in place.
            if (isFullSync) { // 全量同步
                req.setLastSyncedTime(null);
            } else {// 增量同步
                // The data-change time is preferred, and the run date is the fallback when it is
                // empty; a blank result requests everything from the start.
                String syncDataDate = StrKit.isEmpty(taskDB.getSyncDataDate()) ? taskDB.getDate() : taskDB.getSyncDataDate();
                if (StrKit.isBlank(syncDataDate)) {
                    req.setLastSyncedTime(null);
                } else {
                    req.setLastSyncedTime(DateTimes.Date.from(syncDataDate));
                }
            }

            SyncNoticeRes res = (SyncNoticeRes) bizApi.dataSync(req);
            if (res.isOk()) {
                List<NoticeDB> list = res.getList();
                if (Lists.isNotEmpty(list)) {
                    NoticeMapper noticeMapper = AppLife.getInstance().getMapper(NoticeMapper.class);
                    for (NoticeDB n : list) {
                        // A removed notice is deleted and skipped, so it is never reinserted in
                        // the same run.
                        if (StrKit.equalsIgnoreCase("R", n.getStatus())) {
                            noticeMapper.deleteById(n.getNoticeId());
                            continue;
                        }

                        // An existing notice is not updated, so server edits to it are not applied
                        // and its local read and upload flags are kept.
                        NoticeDB localNotice = noticeMapper.getById(n.getNoticeId());
                        if (localNotice == null) {
                            n.setRecvTime(DateTimes.Date.now());
                            n.setReadInd("N");
                            n.setUploadStatus("N");
                            noticeMapper.insert(n);

                            // Only newly inserted notices trigger the callback, so a notice
                            // already stored is never announced twice.
                            if (StrKit.equals("Y", n.getAutoVoice()) && cb != null) { // 自动语音消息
                                cb.onProcessing(n.getTitle(), 1);
                            }
                        }
                    }
                }

                if (cb != null) {
                    cb.onSuccess("同步门店通知....完成");
                }
                taskDB.setDate(DateTimes.String.from(res.getEndTime()));
                // The data-change time moves only when the response reports rows, so a run that
                // returns nothing keeps the previous start point for the next incremental request.
                if (res.getCount() > 0) {
                    taskDB.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                }
                return DataSyncService.SyncResult.success(200, "同步门店通知....完成");
            } else {
                if (cb != null) {
                    cb.onFailed(1, res.getMsg());
                }
                return DataSyncService.SyncResult.failed(1, "同步门店通知失败，" + res.getMsg());
            }

        } catch (Exception ex) {
            // Any exception, including database errors, is logged and then reported with the
            // network-failure message.
            logger.error("同步门店通知失败", ex);
            if (cb != null) {
                cb.onFailed(1, "同步门店通知失败，网络不通");
            }

            return DataSyncService.SyncResult.failed(1, "同步门店通知失败，网络不通");
        }
    }
}
