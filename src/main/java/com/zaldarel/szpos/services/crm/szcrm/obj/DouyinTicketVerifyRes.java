/*
 * Carries the outcome of a ticket verification: flow id, successful and total use counts, discount
 * amount, and the tickets and SKUs that were redeemed. Lombok @Data generates all accessors.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;

import java.util.List;

/**
 * Integer and Double fields read null until set. The primitive selectCount starts false and has an
 * isSelectCount getter.
 */
@Data
public class DouyinTicketVerifyRes extends BaseRes {
    /**
     * 核销数量不正确会查询
     */
    private boolean selectCount;
    /**
     * 核销流水号
     */
    private String flowId;
    /**
     * 返回成功核销次数
     */
    private Integer useCount;
    /**
     * 券的总核销数（此字段中不包含该优惠券已经在其他途径核销的数量；与flowId所关联的useCount总和有可能不一致）
     */
    private Integer totalCount;
    /**
     * 优惠金额，百分比券返回的为根据实际商品信息计算的优惠金额，门槛券和无门槛券返回的为传入的金额。 示例： 1、满100减10元的门槛券，传入金额为100元，该字段返回为10元 2、无门槛10元券，该字段返回为10元 3、9.5折的门槛券，传入金额为100元，但根据实际商品sku详情计算得出的折扣金额为20元，该字段返回为20元
     */
    private Double discFee;
    /**
     * 核销了的券信息
     */
    private List<TicketDetailVO> usedTicketList;
    /**
     * 核销商品信息
     */
    private List<SkuVo> verifiedSkuList;

}
