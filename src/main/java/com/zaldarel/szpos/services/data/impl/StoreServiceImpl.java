/*
 * Serves store information, store notices and store mapping records from local mappers. The
 * current store is cached after its first load, and `reloadStoreInfo` refreshes the cache. Notices
 * are listed and counted against the current time, and marked as read or voiced. `readReport`
 * later uploads their read state through the business API and marks each successful upload
 * locally.
 */
package com.zaldarel.szpos.services.data.impl;

import com.zaldarel.mybatis.plugin.pagination.Page;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.StoreMapVO;
import com.zaldarel.szpos.data.vo.StoreNoticeVO;
import com.zaldarel.szpos.data.vo.StoreVO;
import com.zaldarel.szpos.orm.db.NoticeDB;
import com.zaldarel.szpos.orm.db.StoreDB;
import com.zaldarel.szpos.orm.mapper.NoticeMapper;
import com.zaldarel.szpos.orm.mapper.StoreMapMapper;
import com.zaldarel.szpos.orm.mapper.StoreMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.data.StoreService;
import com.zaldarel.szpos.services.data.req.DevNoticeReq;
import com.zaldarel.szpos.services.data.res.DevNoticeRes;
import com.zaldarel.szpos.utils.collections.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StoreServiceImpl implements StoreService {
    private static final Logger logger = LoggerFactory.getLogger(StoreServiceImpl.class);

    /**
     * Lazily filled cache of the current store. It stays set until `reloadStoreInfo` replaces it.
     */
    private StoreVO storeInfo;

    private StoreMapper mapper;

    private NoticeMapper noticeMapper;

    private StoreMapMapper storeMapMapper;

    /**
     * All three mappers come from `AppLife` when the service is constructed.
     */
    public StoreServiceImpl() {
        mapper = AppLife.getInstance().getMapper(StoreMapper.class);
        noticeMapper = AppLife.getInstance().getMapper(NoticeMapper.class);
        storeMapMapper = AppLife.getInstance().getMapper(StoreMapMapper.class);
    }

    @Override
    public StoreVO getStoreInfo() {
        if (storeInfo == null) {
            reloadStoreInfo();
        }
        return storeInfo;
    }

    @Override
    public void reloadStoreInfo() {
        StoreDB storeDB = mapper.getStore(AppLife.getInstance().getOrgCode());
        Collection<StoreMapVO> storeMapVOS = storeMapMapper.getStoreMapByOrg(AppLife.getInstance().getOrgCode());
        // Mapping records are keyed by type. Two records with the same type make
        // `Collectors.toMap` throw `IllegalStateException`, and the cached store is then not
        // replaced.
        storeDB.setOrgMap(storeMapVOS == null ? Collections.emptyMap() : storeMapVOS.stream().collect(Collectors.toMap(StoreMapVO::getType, vo -> vo)));
        // Assigned only after the store and its mappings are fully built.
        storeInfo = StoreVO.builder(storeDB).build();
    }

    @Override
    public List<StoreNoticeVO> getNoticeList(Integer pageNo, Integer pageSize) {
        List<StoreNoticeVO> resultList = new ArrayList<>();
        // Paging is done by the mapper through the `Page` object. The current time is passed so
        // the mapper can filter notices by date.
        Page<NoticeDB> page = new Page<>(pageNo, pageSize);
        noticeMapper.getNoticeList(page, new Date()).forEach(notice -> resultList.add(DataConvert.convertNoticeVO(notice)));
        return resultList;
    }

    @Override
    public boolean readNotice(Long noticeId) {
        CasherVO casherVO = AppLife.getInstance().getCasherVO();
        // Builds a partial record with only the notice id, read flag, read time and current
        // cashier. The mapper's `update` receives just these values. The method returns true
        // whatever the update does.
        NoticeDB notice = new NoticeDB();
        notice.setNoticeId(noticeId);
        notice.setReadInd("Y");
        notice.setReadTime(new Date());
        notice.setCashierId(casherVO.getCasherId());
        notice.setCashierName(casherVO.getCasherName());
        notice.setCashierCode(casherVO.getCasherCode());
        noticeMapper.update(notice);
        return true;
    }

    @Override
    public boolean readReport() {
        // Only notices whose upload status is "N" are sent. An empty result counts as success.
        List<NoticeDB> noticeList = noticeMapper.getByUploadStatus("N");
        if (Lists.isEmpty(noticeList)) {
            return true;
        }
        boolean success = true;
        DevNoticeReq req = null;
        // One API client is reused for every notice in the batch.
        BizApi bizApi = BizProxy.newBizApi();
        for (NoticeDB notice : noticeList) {
            req = new DevNoticeReq();
            req.setCashierId(notice.getCashierId());
            req.setCashierCode(notice.getCashierCode());
            req.setCashierName(notice.getCashierName());
            req.setNoticeId(notice.getNoticeId());
            req.setReadInd(notice.getReadInd());
            req.setReadTime(notice.getReadTime());
            req.setRecvTime(notice.getRecvTime());
            try {
                DevNoticeRes response = (DevNoticeRes) bizApi.execute(req);
                if (response.isOk()) {
                    notice.setUploadStatus("Y");
                    // The local record is updated only after the server accepts the upload, so
                    // rejected notices keep their stored status.
                    noticeMapper.update(notice);
                } else {
                    // A failure does not stop the loop. Later notices are still sent, and the
                    // method returns false if any notice failed.
                    success = false;
                    notice.setUploadStatus("N");
                    logger.error("上报通知状态失败: noticeId={}, resMsg:{}", notice.getNoticeId(), response.getMsg());
                }
            } catch (Exception e) {
                success = false;
                logger.error("上报noticeId={}的通知状态异常，原因：", notice.getNoticeId(), e);
                notice.setUploadStatus("N");
            }
        }
        return success;
    }

    @Override
    public int getCountUnReadNoitce() {
        // Counts against the current time, as the notice list does.
        return noticeMapper.getCountUnReadNoitce(new Date());
    }

    @Override
    public List<StoreNoticeVO> getNotVoiceNotice() {
        Iterable<NoticeDB> list = noticeMapper.getNotVoiceNotice(new Date());
        List<StoreNoticeVO> resultList = new ArrayList<>();
        list.forEach(notice -> resultList.add(DataConvert.convertNoticeVO(notice)));
        return resultList;
    }

    @Override
    public boolean updateVoiceStatus(Long noticeId) {
        noticeMapper.updateVoiceStatus(noticeId);
        return true;
    }

    @Override
    public List<StoreMapVO> getStoreMapList() {
        return DataConvert.convertStoreMapVO(storeMapMapper.getList());
    }

    @Override
    public StoreMapVO getStoreMapByType(String type) {
        return DataConvert.convertStoreMapVO(
                storeMapMapper.getStoreMapByType(type));
    }

    @Override
    public List<StoreVO> getAllStore() {
        List<StoreDB> storeDBS = mapper.getAll();
        // Returns an empty list, not null, when the mapper returns null or no rows.
        if (!Lists.isNotEmpty(storeDBS)) {
            return Lists.newEmptyList();
        }

        List<StoreVO> storeVOS = new ArrayList<>(storeDBS.size());
        for (StoreDB storeDB : storeDBS) {
            storeVOS.add(StoreVO.builder(storeDB).build());
        }
        return storeVOS;
    }
}
