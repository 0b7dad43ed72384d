/*
 * Holds a request to verify several tickets at once. The @API annotation tags it with
 * verify_batch_ticket and names TicketBatchVerifyRes as its reply type. Lombok generates its
 * accessors, and @Accessors(chain = true) makes each setter return this.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 批量核销券请求
 */
@API(value = "verify_batch_ticket", type = TicketBatchVerifyRes.class)
@Data
@Accessors(chain = true)
@ToString
public class TicketBatchVerifyReq extends BaseReq {
    private String flowId;
    private String unitiveCode;
    private Double payFee;
    private Double totalFee;
    private String outBillNo;
    private List<String> selectedTicket;
    private String remark;
    private String posNo;
    private String cashUserCode;
    private String cashUserName;
    private List<SkuVo> skuList;

}
