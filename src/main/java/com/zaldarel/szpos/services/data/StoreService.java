/*
 * Declares store operations: reading the store info and the store list, paging notices, marking a
 * notice read or voiced by id, counting unread notices, looking up store maps by type key, and
 * reloading the store info.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.vo.StoreMapVO;
import com.zaldarel.szpos.data.vo.StoreNoticeVO;
import com.zaldarel.szpos.data.vo.StoreVO;

import java.util.List;

public interface StoreService {
    StoreVO getStoreInfo();

    List<StoreNoticeVO> getNoticeList(Integer pageNo,Integer pageSize);

    boolean readNotice(Long id);

    List<StoreNoticeVO> getNotVoiceNotice();

    boolean updateVoiceStatus(Long id);

    boolean readReport();

    int getCountUnReadNoitce();

    List<StoreMapVO> getStoreMapList();

    StoreMapVO getStoreMapByType(String key);

    void reloadStoreInfo();

    List<StoreVO> getAllStore();
}
