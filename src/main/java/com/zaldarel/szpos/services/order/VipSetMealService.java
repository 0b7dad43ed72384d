/*
 * Contract for member service packages kept in the CRM: querying a member's services and those on
 * sale, consuming a service, turning one into a cart product, saving the order and paging
 * consumption records. Every CRM call returns its data wrapped in CrmRes.
 */
package com.zaldarel.szpos.services.order;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceOrderVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceProjectVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO;

import java.math.BigDecimal;
import java.util.List;

public interface VipSetMealService {
    /**
     * Lists the given member's services filtered by businessType.
     */
    CrmRes<List<VipServiceVO>> queryVipServiceVOList(VipVO vip, String businessType);

    /**
     * 获取服务项目列表
     */
    CrmRes<List<VipServiceProjectVO>> querySaleServiceProjectList();

    /**
     * Consumes a service through the CRM and returns the resulting service state.
     */
    CrmRes<VipServiceVO> useVipService(VipServiceOrderVO vipServiceOrderVO);

    /**
     * Saves the sale order together with the member service it uses, returning a SaveOrderResultVO
     * rather than a CrmRes.
     */
    SaveOrderResultVO saveOrder(OrderVO order, VipServiceVO vipService);

    /**
     * Builds the cart line for a service using the given point amount and activity id.
     */
    CrmRes<CartProductVO> getVipServiceCartProductVO(VipServiceVO vipService, BigDecimal usePoint, String activityId);
    /**
     * 获取使用记录列表
     */
    CrmRes<List<VipServiceConsumeRecordVO>> queryVipServiceConsumeRecordList(VipVO vip, Integer pageNo, Integer pageSize, Integer type);
}
