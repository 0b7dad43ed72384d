/*
 * Pulls shopping-bag product records from the server and mirrors them into the local table through
 * ShopBagMapper. The request carries a last-synced time taken from the SyncTaskDB, unless a full
 * sync is requested or no stored time exists. A full sync wipes the table first, while an
 * incremental one deletes the records the server flags as deleted. On success the task's
 * timestamps move to the server's end time for the next run. Every outcome is reported to the
 * optional callback and returned as a SyncResult.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.ShopBagDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.ShopBagMapper;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncShopBagReq;
import com.zaldarel.szpos.services.sync.res.SyncShopBagRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 同步购物袋商品
 */
@SyncerCode(
        code = "SYNC_SHOP_BAG",
        incrementable = "Y",
        itemCode = "shopBagSyncTime",
        name = "购物袋商品数据",
        order = 15
)
public class ShopBagSyncer implements Syncer {

    private static final Logger log = LoggerFactory.getLogger(ShopBagSyncer.class);


    @Override
    public DataSyncService.SyncResult doSync(final SyncTaskDB syncTaskDB, boolean allSync, final DataSyncService.Callback callback) {
        if (callback != null) {
            callback.onStart("开始同步购物袋商品数据....");
        }
        try {
            final SyncShopBagReq syncShopBagReq= new SyncShopBagReq();
            if(allSync){
                syncShopBagReq.setLastSyncedTime(null);
            }else{
                String date=null;
                // The data-change timestamp is preferred, and the plain run timestamp is the
                // fallback when it is empty.
                if(StrKit.isEmpty(syncTaskDB.getSyncDataDate())){
                    date=syncTaskDB.getDate();
                }else{
                    date=syncTaskDB.getSyncDataDate();
                }
                if(StrKit.isBlank(date)){
                    syncShopBagReq.setLastSyncedTime(null);
                    // With no baseline the server is asked for everything, so the table must be
                    // wiped as in a full sync.
                    allSync=true;
                }else {
                    syncShopBagReq.setLastSyncedTime(DateTimes.Date.from(date));
                }

            }

            final SyncShopBagRes syncShopBagRes = (SyncShopBagRes) BizProxy.newBizApi().dataSync(syncShopBagReq);
            if (syncShopBagRes.isOk()) {
                final ShopBagMapper mapper = AppLife.getInstance().getMapper(ShopBagMapper.class);
                final List<ShopBagDB> shopBagList = syncShopBagRes.getShopBagList();
                // An empty response leaves the local table untouched, even on a full sync.
                if (Lists.isNotEmpty(shopBagList)) {
                    if (allSync) {
                        mapper.deleteAll();
                    }
                    List<ShopBagDB> insertList=new ArrayList<>(shopBagList.size());
                    for (final ShopBagDB bag : shopBagList) {
                        // On a full sync the table was just cleared, so a deleted record needs no
                        // removal and is only left out of the insert list.
                        if (bag.isDeleted()) {
                            if(!allSync){
                                mapper.deleteById(bag.getBagId());
                            }

                        } else {
                            insertList.add(bag);
                        }
                    }

                    if (Lists.isNotEmpty(insertList)) {
                        mapper.insertList(insertList);
                    }
                }
                if (callback != null) {
                    callback.onSuccess("同步购物袋商品数据....完成");
                }
                syncTaskDB.setDate(DateTimes.String.from(syncShopBagRes.getEndTime()));
                // The data timestamp advances only when the server reports bags, so the next
                // incremental request still starts from the last run that carried data.
                if(syncShopBagRes.getBagCount().intValue()>0){
                    syncTaskDB.setSyncDataDate(DateTimes.String.from(syncShopBagRes.getEndTime()));
                }
                return DataSyncService.SyncResult.success(200,"同步购物袋商品数据....完成");

            } else {
                if (callback != null) {
                    callback.onFailed(1, "同步购物袋商品失败，" + syncShopBagRes.getMsg());
                }
                return DataSyncService.SyncResult.failed(1,"同步购物袋商品失败，" + syncShopBagRes.getMsg());
            }
        } catch (Exception e) {
            // Every exception from the request, the date handling or the database calls is
            // reported with the same network-failure message.
            log.error("同步购物袋商品异常:", e);
            if (callback != null) {
                callback.onFailed(1, "同步购物袋商品失败，网络不通");
            }
            return DataSyncService.SyncResult.failed(1,  "同步购物袋商品失败，网络不通");
        }
    }
}
