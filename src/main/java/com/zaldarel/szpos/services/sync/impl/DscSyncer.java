/*
 * Synchronises promotion data from the remote business API: one main table plus five child tables
 * keyed by dscId, followed by a refresh of VIP levels. A full sync empties every promotion table
 * up front. An incremental sync sends the task's last serial number and checkpoint date, and the
 * response then drives per-promotion deletes and inserts. Main rows are processed first because
 * handling each one deletes its child rows; only afterwards are the child lists inserted, in
 * slices computed by getPageSize, getStart and getEnd. On success the task's serial number and
 * dates are updated from the response.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscPondPluDB;
import com.zaldarel.szpos.orm.db.DscRelatePluDB;
import com.zaldarel.szpos.orm.db.DscTicketPayDB;
import com.zaldarel.szpos.orm.db.DscTicketScope;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.orm.mapper.DscPluMapper;
import com.zaldarel.szpos.orm.mapper.DscPondPluMapper;
import com.zaldarel.szpos.orm.mapper.DscRelatePluMapper;
import com.zaldarel.szpos.orm.mapper.DscTicketPayMapper;
import com.zaldarel.szpos.orm.mapper.DscTicketScopeMapper;
import com.zaldarel.szpos.orm.mapper.VipLevelMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.data.req.SyncVipLevelReq;
import com.zaldarel.szpos.services.data.res.SyncVipLevelRes;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncDscReq;
import com.zaldarel.szpos.services.sync.res.SyncDscRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SyncerCode(code = "SYNC_DSC", name = "促销数据", order = 14, itemCode = "dscSyncTime", incrementable = "Y")
public class DscSyncer implements Syncer {
    private static final Logger log = LoggerFactory.getLogger(DscSyncer.class);
    /**
     * Read once when the syncer is constructed and shared by the buffered main-row loop and the
     * slice helpers, so this instance does not see a later change to the application's batch size.
     */
    private Integer batchSize = AppLife.getInstance().getBatchSize();

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB task, boolean syncAll, DataSyncService.Callback callback) {
        if (callback != null) {
            callback.onStart("开始同步促销数据....");
        }


        try {
            BizApi bizApi = BizProxy.newBizApi();
            SyncDscReq req = new SyncDscReq();

            // The organisation code goes out on both full and incremental requests.
            req.setOrgCode(AppLife.getInstance().getOrgCode());
            // 增量同步
            if (!syncAll) {
                req.setLastSerialNo(task.getLastSerialNo());
                // 如果同步数据日期等于空，采用同步日期
                Date lastSyncDate = DateTimes.Date.from(StrKit.isEmpty(task.getSyncDataDate()) ? task.getDate() : task.getSyncDataDate());
                req.setLastSyncedTime(lastSyncDate);
            }

            SyncDscRes res = (SyncDscRes) bizApi.dataSync(req);
            if (res.isOk()) {
                List<DscMainDB> dscMainList = res.getDscMainList();
                List<DscPluDB> dscPluList = res.getDscPluList();
                List<DscPondPluDB> dscPondPluList = res.getDscPondPluList();
                List<DscRelatePluDB> dscRelatePluList = res.getDscRelatePluList();
                List<DscTicketPayDB> dscTicketPayList = res.getDscTicketPayList();
                List<DscTicketScope> dscTicketScopeList = res.getDscTicketScopeList();
                DscMainMapper dscMainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);
                DscPluMapper dscPluMapper = AppLife.getInstance().getMapper(DscPluMapper.class);
                DscPondPluMapper dscPondPluMapper = AppLife.getInstance().getMapper(DscPondPluMapper.class);
                DscRelatePluMapper dscRelatePluMapper = AppLife.getInstance().getMapper(DscRelatePluMapper.class);
                DscTicketPayMapper dscTicketPayMapper = AppLife.getInstance().getMapper(DscTicketPayMapper.class);
                DscTicketScopeMapper dscTicketScopeMapper = AppLife.getInstance().getMapper(DscTicketScopeMapper.class);
                //全量同步
                if (syncAll) {
                    // 先删
                    dscMainMapper.deleteAll();

                    // Together with the main-table delete above, this clears all six tables
                    // whenever a full-sync response is OK, even when it carries no rows.
                    dscPluMapper.deleteAll();

                    dscPondPluMapper.deleteAll();

                    dscRelatePluMapper.deleteAll();

                    dscTicketPayMapper.deleteAll();

                    dscTicketScopeMapper.deleteAll();
                }
                //促销表主表
                if (Lists.isNotEmpty(dscMainList)) {
                    // Buffer of main rows, flushed to insertList whenever it holds a multiple of
                    // batchSize; the check runs before each entry is handled.
                    List<DscMainDB> list= new ArrayList<>(batchSize);
                    for (DscMainDB db : dscMainList) {
                        // Example with batchSize 100 and 250 active rows: the buffer is flushed
                        // when the 101st and 201st entries arrive, and the last 50 go in after the
                        // loop.
                        if (!Lists.isEmpty(list) && list.size()%batchSize==0){
                            dscMainMapper.insertList(list);
                            list= new ArrayList<>(batchSize);
                        }
                        // A promotion is kept only when both its own status and its organisation
                        // status are "A".
                        boolean insert = StrKit.equals(db.getDscStatus(), "A") && StrKit.equals(db.getDscOrgStatus(),
                                "A");
                        if (!insert) {
                            // On an incremental run, an inactive promotion removes its main row
                            // and every child row with that dscId. On a full run the tables are
                            // already empty, so it is simply dropped.
                            if (!syncAll) {
                                dscMainMapper.deleteById(db.getDscId());

                                dscPluMapper.deleteByDscId(db.getDscId());

                                dscPondPluMapper.deleteByDscId(db.getDscId());

                                dscRelatePluMapper.deleteByDscId(db.getDscId());

                                dscTicketPayMapper.deleteByDscId(db.getDscId());

                                dscTicketScopeMapper.deleteByDscId(db.getDscId());
                            }
                        } else {
                            // 先删除
                            list.add(db);
                            // The active promotion's existing child rows are deleted here, before
                            // any child list is inserted below, so the response's child rows
                            // replace them instead of adding to them. Moving the child inserts
                            // above this loop would wipe what they wrote.
                            dscPluMapper.deleteByDscId(db.getDscId());

                            dscPondPluMapper.deleteByDscId(db.getDscId());

                            dscRelatePluMapper.deleteByDscId(db.getDscId());

                            dscTicketPayMapper.deleteByDscId(db.getDscId());

                            dscTicketScopeMapper.deleteByDscId(db.getDscId());
                        }
                    }
                    // Inserts whatever is left in the buffer after the last entry, up to batchSize
                    // rows.
                    if (!Lists.isEmpty(list)){
                        dscMainMapper.insertList(list);
                    }
                }
                //促销商品表
                if (Lists.isNotEmpty(dscPluList)) {
                    int total = dscPluList.size();
                    // Child lists are inserted in slices. For example, 250 rows with batchSize 100
                    // give pageSize 3.0 and the slices [0,100), [100,200) and [200,250).
                    double pageSize = getPageSize(total);

                    for (int i = 0; i < pageSize; i++) {
                        int startPos = getStart(i);
                        int endPos = getEnd(i, pageSize, total, startPos);
                        dscPluMapper.insertList(dscPluList.subList(startPos, endPos));
                    }
                }

                //促销商品父类表
                if (Lists.isNotEmpty(dscPondPluList)) {
                    int total = dscPondPluList.size();
                    double pageSize = getPageSize(total);

                    for (int i = 0; i < pageSize; i++) {
                        int startPos = getStart(i);
                        int endPos = getEnd(i, pageSize, total, startPos);
                        dscPondPluMapper.insertList(dscPondPluList.subList(startPos, endPos));
                    }
                }

                //促销关联商品表
                if (Lists.isNotEmpty(dscRelatePluList)) {
                    int total = dscRelatePluList.size();
                    double pageSize = getPageSize(total);

                    for (int i = 0; i < pageSize; i++) {
                        int startPos = getStart(i);
                        int endPos = getEnd(i, pageSize, total, startPos);
                        dscRelatePluMapper.insertList(dscRelatePluList.subList(startPos, endPos));
                    }
                }

                //促销参数表（支付）
                if (Lists.isNotEmpty(dscTicketPayList)) {
                    int total = dscTicketPayList.size();
                    double pageSize = getPageSize(total);

                    for (int i = 0; i < pageSize; i++) {
                        int startPos = getStart(i);
                        int endPos = getEnd(i, pageSize, total, startPos);
                        dscTicketPayMapper.insertList(dscTicketPayList.subList(startPos, endPos));
                    }
                }

                //促销参数表（优惠券门店）
                if (Lists.isNotEmpty(dscTicketScopeList)) {
                    int total = dscTicketScopeList.size();
                    double pageSize = getPageSize(total);

                    for (int i = 0; i < pageSize; i++) {
                        int startPos = getStart(i);
                        int endPos = getEnd(i, pageSize, total, startPos);
                        dscTicketScopeMapper.insertList(dscTicketScopeList.subList(startPos, endPos));
                    }
                }


                // onSuccess fires before the VIP level request. If that request throws, the catch
                // still reports failure after success was already signalled.
                if (callback != null) {
                    callback.onSuccess("同步促销数据....完成");
                }

                SyncVipLevelReq reqVip = new SyncVipLevelReq();
                SyncVipLevelRes resVip = (SyncVipLevelRes) bizApi.dataSync(reqVip);
                // A failed or empty VIP level response is ignored and leaves the stored levels
                // untouched, and the promotion sync is still returned as a success.
                if (resVip.isOk() && Lists.isNotEmpty(resVip.getList())) {
                    VipLevelMapper vipLevelMapper = AppLife.getInstance().getMapper(VipLevelMapper.class);

                    // 先删
                    vipLevelMapper.deleteAll();

                    // 存库
                    vipLevelMapper.insertList(resVip.getList());
                }

                // lastSerialNo and date are taken from the response on every success. syncDataDate
                // moves only when main rows arrived, and the next incremental request prefers it.
                task.setLastSerialNo(res.getLastSerialNo());
                task.setDate(DateTimes.String.from(res.getEndTime()));
                log.error("同步促销数据：" + res.getEndTime());
                if (Lists.isNotEmpty(dscMainList)) {
                    task.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                }
                return DataSyncService.SyncResult.success(200, "同步促销数据....完成");
            } else {
                if (callback != null) {
                    callback.onFailed(1, res.getMsg());
                }
                return DataSyncService.SyncResult.failed(1, "同步促销数据失败，" + res.getMsg());
            }
        } catch (Exception e) {
            // Any exception is logged and returned as code 1 with a fixed message, including one
            // from the mapper writes or the VIP level request.
            log.error("同步促销数据失败，原因：", e);
            if (callback != null) {
                callback.onFailed(1, "同步促销数据失败，网络不通");
            }

            return DataSyncService.SyncResult.failed(1, "同步促销数据失败，网络不通");
        }
    }

    /**
     * Start offset of slice i; for example, i=2 with batchSize 100 gives 200.
     */
    private int getStart(int i) {
        return batchSize * i;
    }

    /**
     * The last slice, where i equals pageSize - 1, ends at total; every other slice ends batchSize
     * rows after startPos. The double comparison works because pageSize is a whole number from
     * Math.ceil.
     */
    private int getEnd(int i, double pageSize, int total, int startPos) {
        int endPos;

        if (i == pageSize - 1) {
            endPos = total;
        } else {
            endPos = startPos + batchSize;
        }
        return endPos;
    }

    /**
     * Ceiling division done in double; for example, total 250 with batchSize 100 gives 2.5,
     * rounded up to 3.0. The callers only pass a total from a non-empty list.
     */
    private double getPageSize(int total) {
        return Math.ceil((double) total / batchSize);
    }
}
