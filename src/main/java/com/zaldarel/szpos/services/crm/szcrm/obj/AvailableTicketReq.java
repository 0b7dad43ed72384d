/*
 * Request for the tickets usable on an order; the API annotation pairs it with AvailableTicketRes,
 * and the Lombok setters return this so calls can chain.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@API(type = AvailableTicketRes.class, value = "query_order_usable_ticket")
@Data
@Accessors(chain = true)
public class AvailableTicketReq extends BaseReq {

    private String unitiveCode;

    // 应付金额
    private Double totalFee;

    // 实收金额
    private Double payFee;

    // 中台流水
    private String outBillNo;

    private String scene ;

    private String availableMchid;

    /**
     * Order lines in SkuVo form, which is the same type the response returns as verifiedSkuList.
     */
    private List<SkuVo> skuList;

}
