/*
 * Pulls changed orders from the business API in a single request, starting from the task's stored
 * time unless a full sync is asked for. For each returned order, the header is written through
 * OrderMapper.updateOrderChange, then its pay, item and discount lines are written through the
 * matching mappers' updateOrderChange methods. Only those update methods are called: nothing here
 * inserts, deletes or clears a table. On a successful response both task date fields move to the
 * server end time; a failed response returns code 1 with the server message, and any exception is
 * logged and returned as a network failure.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.orm.db.OrderDiscDB;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.db.OrderPluSkuDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.OrderDiscMapper;
import com.zaldarel.szpos.orm.mapper.OrderMapper;
import com.zaldarel.szpos.orm.mapper.OrderPayMapper;
import com.zaldarel.szpos.orm.mapper.OrderPluSkuMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncOrderChangeReq;
import com.zaldarel.szpos.services.sync.res.SyncOrderChangeRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SyncerCode(
    code = "SYNC_ORDER_CHANGE", name = "订单变更同步", order = 20,
    incrementable = "Y", itemCode = "syncOrderChangeTime"
)
public class OrderChangeSyncer implements Syncer {
    private static final Logger log = LoggerFactory.getLogger(OrderChangeSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB taskDB, boolean isFullSync, DataSyncService.Callback cb) {
        if (cb != null) {
            cb.onStart("开始同步订单变更数据....");
        }

        try {
            BizApi bizApi = BizProxy.newBizApi();
            SyncOrderChangeReq req = new SyncOrderChangeReq();
            // A full sync sends no start time, so the server decides how far back the changes go.
            if (isFullSync) { // 全量
                req.setLastSyncedTime(null);
            } else {
                // The data-change time is preferred, and the run date is the fallback when it is
                // empty; a blank result also sends no start time.
                String syncDataDate = StrKit.isEmpty(taskDB.getSyncDataDate()) ? taskDB.getDate() : taskDB.getSyncDataDate();
                if (StrKit.isBlank(syncDataDate)) {
                    req.setLastSyncedTime(null);
                } else {
                    req.setLastSyncedTime(DateTimes.Date.from(syncDataDate));
                }
            }

            SyncOrderChangeRes res = (SyncOrderChangeRes) bizApi.dataSync(req);
            if (res.isOk()) {
                List<OrderDB> orders = res.getOrderList();
                // The four mappers are obtained only when there is at least one order to apply.
                if (Lists.isNotEmpty(orders)) {
                    OrderMapper orderMapper = AppLife.getInstance().getMapper(OrderMapper.class);
                    OrderPayMapper orderPayMapper = AppLife.getInstance().getMapper(OrderPayMapper.class);
                    OrderPluSkuMapper orderPluSkuMapper = AppLife.getInstance().getMapper(OrderPluSkuMapper.class);
                    OrderDiscMapper orderDiscMapper = AppLife.getInstance().getMapper(OrderDiscMapper.class);

                    // Orders are applied in list order, each header before its lines; a null or
                    // empty line list is skipped. An exception thrown mid-list stops the loop,
                    // leaving earlier orders updated and later ones untouched.
                    orders.forEach(
                        order -> {
                            orderMapper.updateOrderChange(order);
                            List<OrderPayDB> payList = order.getPayList();
                            List<OrderPluSkuDB> pluList = order.getPluList();
                            List<OrderDiscDB> discList = order.getDiscList();

                            if (Lists.isNotEmpty(payList)) {
                                payList.forEach(payItem -> orderPayMapper.updateOrderChange(payItem));
                            }
                            if (Lists.isNotEmpty(pluList)) {
                                pluList.forEach(pluItem -> orderPluSkuMapper.updateOrderChange(pluItem));
                            }
                            if (Lists.isNotEmpty(discList)) {
                                discList.forEach(discItem -> orderDiscMapper.updateOrderChange(discItem));
                            }
                        }
                    );
                }

                if (cb != null) {
                    cb.onSuccess("同步订单变更....完成");
                }
                // Both dates move to the end time on every successful response, even one with no
                // orders, so an empty reply still advances the next incremental start.
                taskDB.setDate(DateTimes.String.from(res.getEndTime()));
                taskDB.setSyncDataDate(DateTimes.String.from(res.getEndTime()));
                return DataSyncService.SyncResult.success(200, "同步订单变更....完成");
            } else {
                if (cb != null) {
                    cb.onFailed(1, res.getMsg());
                }
                // The failure callback gets the raw server message, and the result adds a prefix
                // to it.
                return DataSyncService.SyncResult.failed(1, "同步订单变更，" + res.getMsg());
            }

        } catch (Exception ex) {
            // Exceptions from the request or from any mapper update end up here with the
            // network-failure message.
            log.error("同步订单变更异常:", ex);
            if (cb != null) {
                cb.onFailed(1, "同步订单变更失败，网络不通");
            }
            return DataSyncService.SyncResult.failed(1, "同步订单变更失败，网络不通");
        }
    }
}
