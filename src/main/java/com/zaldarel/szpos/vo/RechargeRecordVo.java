/*
 * Groups a recharge record result and a summary, each paired with its own message string, through
 * Lombok accessors.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordResultVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordSummaryVO;

import lombok.Data;

@Data
public class RechargeRecordVo {
    private RechargeRecordResultVO list;
    private RechargeRecordSummaryVO count;
    private String listMsg;
    private String countMsg;
}
