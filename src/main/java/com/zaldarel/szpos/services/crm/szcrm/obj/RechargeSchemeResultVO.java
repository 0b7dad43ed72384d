/*
 * Serializable scheme result; here customAmount is a boolean, unlike the "0"/"1" string in
 * RechargeSchemeRes.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data //充值方案结果
public class RechargeSchemeResultVO implements Serializable {
    private boolean customAmount;//能否自定义金额
    private List<RechargeSchemeVO> schemeList;//充值方案
}
