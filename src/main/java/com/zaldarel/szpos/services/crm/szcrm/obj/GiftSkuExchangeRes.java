/*
 * Holds an exchange result with its bill number and deducted points; Lombok @Data adds the
 * accessors.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;

@Data
public class GiftSkuExchangeRes extends BaseRes {
    /**
     * 兑换单号
     */
    private String billNo;
    /**
     * 扣减积分
     */
    private Double payPoint;
}
