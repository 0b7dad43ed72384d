/*
 * Response listing recharge rules, a fixed-rule hint and whether custom amounts are allowed.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;

import lombok.Data;

@Data
public class RechargeSchemeRes extends BaseRes {
    private String remark;//提示语(固定规则)
    private String customAmount;// 是否自定义金额 0 否; 1是

    private List<RechargeSchemeVO> ruleList;//充值规则列表
}
