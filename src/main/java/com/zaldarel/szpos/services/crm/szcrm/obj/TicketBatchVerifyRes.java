/*
 * Carries a batch ticket verification reply: discount fee, used tickets, verified SKUs and
 * disabled pay codes.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;
import lombok.Data;

@Data
public class TicketBatchVerifyRes extends BaseRes {
    private Double discFee;
    private List<TicketDetailVO> usedTicketList;
    private List<SkuVo> verifiedSkuList;
    private List<String> disabledPayCodes;
}
