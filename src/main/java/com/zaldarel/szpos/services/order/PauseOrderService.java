/*
 * Contract for holding a cart as a pause order, listing, resuming and deleting held orders, and
 * purging them by date, with counts and lists that can be narrowed to one cashier.
 */
package com.zaldarel.szpos.services.order;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.PauseOrderVO;

import java.util.Date;
import java.util.List;

public interface PauseOrderService {

    /**
     * 获取挂单列表
     */
    List<PauseOrderVO> getPauseList();

    /**
     * 挂单
     *
     * @param pauseOrderVo
     */
    Result<String> pauseOrder(PauseOrderVO pauseOrderVo);

    /**
     * 恢复挂单
     *
     * @param pauseId
     */
    PauseOrderVO resume(Long pauseId);

    /**
     * 删除挂单
     *
     * @param pauseId
     */
    Boolean deletePause(Long pauseId);

    /**
     * 按日期清理挂单数据
     *
     * @param date
     */
    void cleanDataByDate(Date date);

    Integer getPauseCount();

    List<PauseOrderVO> getPauseListByCasherId(String casherId);

    /**
     * Takes a uuid string, whereas deletePause takes a Long pause id.
     */
    Boolean clearPause(String uuid);

    Integer getPauseCountByCashierId(String cashierId);
}
