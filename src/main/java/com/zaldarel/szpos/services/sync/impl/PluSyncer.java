/*
 * Downloads store product SKUs page by page from the back office and writes them into the local
 * SKU table in batches. Each loop pass requests the next page index and carries the server's end
 * time forward. It keeps going while a page comes back at least as large as the requested page
 * size. In a full run the table is cleared once the first page arrives, and deletions are skipped.
 * In an incremental run flagged SKUs are deleted by SKU and department. After the last page, the
 * final serial number and end time are written back to the sync task.
 */
package com.zaldarel.szpos.services.sync.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.PluSkuDB;
import com.zaldarel.szpos.orm.db.SyncTaskDB;
import com.zaldarel.szpos.orm.mapper.PluSkuMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.sync.Syncer;
import com.zaldarel.szpos.services.sync.SyncerCode;
import com.zaldarel.szpos.services.sync.req.SyncPluReq;
import com.zaldarel.szpos.services.sync.res.PluDO;
import com.zaldarel.szpos.services.sync.res.SyncPluRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SyncerCode(code = "SYNC_PLU", order = 5, name = "门店商品数据", itemCode = "pluSyncTime", incrementable = "Y")
public class PluSyncer implements Syncer {
    private static final Logger log = LoggerFactory.getLogger(PluSyncer.class);

    @Override
    public DataSyncService.SyncResult doSync(SyncTaskDB syncTask, boolean isFull, DataSyncService.Callback callback) {
        if (callback != null) {
            callback.onStart("开始同步商品数据....");
        }
        DataSyncService.SyncResult skuResult;
        try {
            // batchSize limits how many SKUs are buffered per insert, and syncDataSize is the page
            // size asked of the server; the two are independent.
            Integer batchSize = AppLife.getInstance().getBatchSize();
            Integer syncDataSize = AppLife.getInstance().getSyncDataSize();
            SyncPluReq skuTask = new SyncPluReq();
            // 已处理的商品数
            int count = 0;
            // The index starts at 0 because the loop increments it before every request, so the
            // first page requested is 1.
            SyncPluReq submitTask = skuTask.setIdx(0).setSize(syncDataSize);
            if (isFull) {
                // 设置为空，进行全量同步
                submitTask.setLastSyncedTime(null);
                // 设置为null,从服务器编号为起始点
                submitTask.setLastSerialNo(null);
            } else {
                // 有pos指针，获取最后同步时间
                String lastSyncDate;
                if (StrKit.isEmpty(syncTask.getSyncDataDate())) {
                    lastSyncDate = syncTask.getDate();
                } else {
                    lastSyncDate = syncTask.getSyncDataDate();
                }
                // Unlike the category syncer, a blank stored date is passed straight to the parser
                // and is not promoted to a full run.
                submitTask.setLastSyncedTime(DateTimes.Date.from(lastSyncDate));
                // 设置序列号
                submitTask.setLastSerialNo(syncTask.getLastSerialNo());
            }
            // 获取接口
            BizApi dataSyncService = BizProxy.newBizApi();
            SyncPluRes resp;
            List<PluSkuDB> saveList = new ArrayList<>(batchSize);
            PluSkuMapper pluMapper = AppLife.getInstance().getMapper(PluSkuMapper.class);
            // 当前页码
            int page = 1;
            int res;
            // 开始进行同步数据
            do {
                // 请求下一页
                submitTask.setIdx(submitTask.getIdx() + 1);
                // 获取数据
                resp = (SyncPluRes) dataSyncService.dataSync(submitTask);
                // A non-OK page ends the run. In a full run, SKUs already buffered are inserted
                // first, because the table was cleared when page 1 arrived.
                if (!Objects.isNull(resp) && !resp.isOk()) {
                    // 全量同步时表已清空，先写入已缓存的商品
                    if (isFull && !Lists.isEmpty(saveList)) {
                        pluMapper.insertList(saveList);
                    }
                    if (callback != null) {
                        callback.onFailed(1, resp.getMsg());
                    }
                    return DataSyncService.SyncResult.failed(1, resp.getMsg());
                }
                // Copying the end time into the request keeps every following page on the time
                // window the server set on the first response.
                submitTask.setEndTime(resp.getEndTime());
                // Clearing happens only after page 1 succeeds, so a failure on the very first
                // request leaves the old SKUs in place.
                if (isFull && submitTask.getIdx() == 1) {
                    pluMapper.deleteAll();
                }
                // 获取内容
                res = resp.getCount();
                List<PluDO> list = resp.getList();
                // An empty page stops paging even if the reported count would have continued the
                // loop.
                if (Lists.isEmpty(list)) {
                    break;
                }
                for (PluDO plu : list) {
                    // The check runs before each item is added, so the buffer is flushed once it
                    // holds exactly batchSize items. With a batch size of 500, the 501st SKU
                    // triggers an insert of the first 500 and then goes into a fresh buffer.
                    if (!Lists.isEmpty(saveList) && saveList.size() % batchSize == 0) {
                        pluMapper.insertList(saveList);
                        saveList = new ArrayList<>(batchSize);
                        // 回报进度
                        if (callback != null) {
                            callback.onProcessing("正在同步商品，当前第：" + page + "页，已处理：" + count, 1);
                            // The page counter here counts flushed batches, not server pages, and
                            // it only advances when a callback is present.
                            page++;
                        }
                    }
                    if (plu.isDeleted()) {
                        if (!isFull) {
                            pluMapper.deleteSku(plu.getSkuId(), plu.getDepId());
                        }
                    } else {
                        // count tallies only SKUs kept for insertion; deletions are not counted.
                        count++;
                        saveList.add(plu.toSku());
                    }
                }
            } while (res >= submitTask.getSize());
            // This flushes the remainder smaller than a full batch, which the in-loop check never
            // reaches.
            if (!Lists.isEmpty(saveList)) {
                pluMapper.insertList(saveList);
                // 回报进度
                if (callback != null) {
                    callback.onProcessing("正在同步商品，当前第：" + page + "页，已处理：" + count, 1);
                }
            }
            skuResult = DataSyncService.SyncResult.success(200, "同步商品数据....完成");
            // 回报成功状态
            if (callback != null) {
                callback.onSuccess("同步商品数据....完成");
            }

            // 回写数据
            syncTask.setLastSerialNo(resp.getLastSerialNo());
            syncTask.setDate(DateTimes.String.from(resp.getEndTime()));
            syncTask.setSyncDataDate(DateTimes.String.from(resp.getEndTime()));
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailed(1, "同步商品失败，网络不通");
            }
            log.error("同步商品异常：", e);
            skuResult = DataSyncService.SyncResult.failed(1, "同步商品失败，网络不通");
        }
        return skuResult;
    }
}
