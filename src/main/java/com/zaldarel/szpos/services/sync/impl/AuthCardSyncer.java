/*
 * Downloads authorization cards from the business API and mirrors them into the local table
 * through AuthCardMapper. The task supplies the last-synced time for an incremental request. On an
 * OK response, a full sync first empties the table, cards flagged deleted are dropped, and the
 * rest are inserted. The response end time is then written back into the task. Every failure,
 * including exceptions, goes both to the optional callback and into a failed SyncResult.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.AuthCardDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.AuthCardMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncAuthCardReq;
import com.zaldarel.szpos.services.sync.res.SyncAuthCardRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 授权卡
 */
@SyncerCode(
    code = Syncer.SYNC_AUTH_CARD,
    name = "授权卡",
    incrementable = "Y",
    itemCode = "authCardSyncTime",
    order = 5
)
public class AuthCardSyncer implements Syncer {

    private static final Logger logger = LoggerFactory.getLogger(AuthCardSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB task, boolean full, DataSyncService.Callback callback) {

        if (callback != null) {
            callback.onStart("开始同步授权卡数据....");
        }

        try {

            BizApi biz = BizProxy.newBizApi();

            SyncAuthCardReq req = new SyncAuthCardReq();
            // 全量同步，不带上次同步时间
            if (full) {
                req.setLastSyncedTime(null);
            }
            else {
                String syncDate;
                // 优先使用数据同步时间，没有则使用上次同步时间
                if (StrKit.isEmpty(task.getSyncDataDate())) {
                    syncDate = task.getDate();
                } else {
                    syncDate = task.getSyncDataDate();
                }
                // 如果存在 则增量同步
                // 不存在则全量同步
                if (StrKit.isEmpty(syncDate)) {
                    req.setLastSyncedTime(null);
                    // Flipping full here also makes the success path wipe the table and skip
                    // deleted-flag handling, since there is no earlier local copy to correct.
                    full = true;
                } else {
                    req.setLastSyncedTime(DateTimes.Date.from(syncDate));
                }
            }

            AuthCardMapper mapper = AppLife.getInstance().getMapper(AuthCardMapper.class);
            SyncAuthCardRes res = (SyncAuthCardRes) biz.dataSync(req);
            if (res.isOk()) {
                if(full){
                    // The table is cleared as soon as the response is OK, even when the returned
                    // list is empty or null, so a full sync always replaces the whole local set.
                    mapper.deleteAll();

                }
                List<AuthCardDB> list = res.getList();
                if (Lists.isNotEmpty(list)) {
                    List<AuthCardDB> update = new ArrayList<>(list.size());
                    for (AuthCardDB item : list) {
                        // Deleted cards are removed by card id only in incremental mode; after a
                        // full wipe there is nothing to remove. In both modes they are never
                        // inserted.
                        if (item.isDeleted()) {
                            if (!full) {
                                mapper.deleteById(item.getCardId());
                                logger.debug("删除授权卡：" + item.getAuthNo()
                                    + "(" + item.getCasherCode() + " - " + item.getCasherId() + " - " + item.getStatus() + ")成功");
                            }
                            continue;
                        }

                        update.add(item);
                        logger.debug("更新或写入授权卡：" + item.getAuthNo()
                            + "(" + item.getCasherCode() + " - " + item.getCasherId() + " - " + item.getStatus() + ")成功");
                    }
                    if (Lists.isNotEmpty(update)) {
                        // All remaining cards are written in a single insertList call, without the
                        // batching the other syncers use.
                        mapper.insertList(update);
                    }
                }

                if (callback != null) {
                    callback.onSuccess("同步授权卡数据....完成");
                }
                // 更新同步时间
                task.setDate(DateTimes.String.from(res.getEndTime()));
                if (res.getCount() > 0) {
                    task.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                }

                return DataSyncService.SyncResult.success(200, "下载授权卡完成");
            }

            if (callback != null) {
                callback.onFailed(1, res.getMsg());
            }

            return DataSyncService.SyncResult.failed(1, "下载授权卡失败, " + res.getMsg());
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailed(1, "同步授权卡数据失败，网络不通");
            }
            logger.error("同步授权卡数据异常：", e);


            return DataSyncService.SyncResult.failed(1, "同步授权卡数据失败，网络不通");
        }
    }
}
