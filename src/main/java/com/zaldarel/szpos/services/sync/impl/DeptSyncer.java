/*
 * Downloads departments and store records from the back end, writes them locally, replaces the
 * store-map table when the current store is included, and then asks the store service to reload
 * its store info. Departments and the org list are written with insertList and have no deletion
 * step, while the single org record goes through saveOrUpdate. The response end time is stored on
 * the sync task passed in, and the sync-data date is preferred when choosing the start of the next
 * request.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.DeptDB;
import com.zaldarel.szpos.orm.db.StoreDB;
import com.zaldarel.szpos.orm.db.StoreMapDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.DeptMapper;
import com.zaldarel.szpos.orm.mapper.StoreMapMapper;
import com.zaldarel.szpos.orm.mapper.StoreMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncDeptReq;
import com.zaldarel.szpos.services.sync.res.SyncDeptRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SyncerCode(code = "SYNC_DEPT",
        name = "门店部门", itemCode="deptSyncTime",
        incrementable = "N",
        order = 13)
public class DeptSyncer implements Syncer {
    private static final Logger log = LoggerFactory.getLogger(DeptSyncer.class);
    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB lastSyncTask, boolean full, DataSyncService.Callback callback) {
        if (Objects.nonNull(callback))
            callback.onStart("开始同步门店部门....");
        try {
            BizApi bizApi = BizProxy.newBizApi();
            SyncDeptReq req = new SyncDeptReq();
            if (full)
                req.setLastSyncedTime(null);
            else {
                String syncDate;
                if (StrKit.isEmpty(lastSyncTask.getSyncDataDate()))
                    syncDate = lastSyncTask.getDate();
                else
                    syncDate = lastSyncTask.getSyncDataDate();
                // A blank stored date sends a null last-synced time, but full is not switched on
                // here; nothing below reads full, so it would make no difference.
                if (StrKit.isBlank(syncDate))
                    req.setLastSyncedTime(null);
                else
                    req.setLastSyncedTime(DateTimes.Date.from(syncDate));
            }

            SyncDeptRes res = (SyncDeptRes) bizApi.dataSync(req);
            if (res.isOk()) {
                List<DeptDB> list = res.getList();
                List<StoreDB> orgList = res.getOrgList();
                StoreDB org = res.getOrg();

                // Each of the three writes runs only when its part of the response is present, so
                // a response without departments leaves the department table as it is.
                if (Lists.isNotEmpty(list)) {
                    DeptMapper dm = AppLife.getInstance().getMapper(DeptMapper.class);
                    dm.insertList(list);
                }
                if (Lists.isNotEmpty(orgList)) {
                    StoreMapper sm = AppLife.getInstance().getMapper(StoreMapper.class);
                    sm.insertList(orgList);
                }
                if (Objects.nonNull(org)) {
                    StoreMapper sm = AppLife.getInstance().getMapper(StoreMapper.class);
                    sm.saveOrUpdate(org);
                }

                // The store-map table is replaced as a whole when the current store is sent:
                // cleared and refilled, or just cleared when its list is empty.
                List<StoreMapDB> storeMapList = Objects.nonNull(org) ? org.getStoreMapList() : null;
                if (Lists.isNotEmpty(storeMapList)) {
                    StoreMapMapper smm = AppLife.getInstance().getMapper(StoreMapMapper.class);
                    smm.deleteAll();
                    smm.insertList(storeMapList);
                } else if (Objects.nonNull(org))
                    AppLife.getInstance().getMapper(StoreMapMapper.class).deleteAll();

                // The store service reloads after the tables are written, so it reads the new
                // department and store rows. An exception from the reload lands in the catch and
                // fails the run even though the rows are already saved.
                Services.getInstance().getStoreService().reloadStoreInfo();
                if (Objects.nonNull(callback))
                    callback.onSuccess("同步门店部门....完成");

                lastSyncTask.setDate(DateTimes.String.from(res.getEndTime()));
                // The sync-data date advances only when the count is above zero, while date always
                // takes the end time.
                if (res.getCount() > 0)
                    lastSyncTask.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                return DataSyncService.SyncResult.success(200, "同步门店部门....完成");
            } else {
                if (Objects.nonNull(callback))
                    callback.onFailed(1, res.getMsg());
                return DataSyncService.SyncResult.failed(1, "同步门店部门失败，" + res.getMsg());
            }
        }catch (Exception e){
            // The exception is logged before the network-failure message is reported, so its
            // actual cause is kept in the log.
            log.error("同步门店部门异常:",e);
            if (Objects.nonNull(callback))
                callback.onFailed(1, "同步门店部门失败，网络不通");
            return DataSyncService.SyncResult.failed(1, "同步门店部门失败，网络不通");
        }
    }
}
