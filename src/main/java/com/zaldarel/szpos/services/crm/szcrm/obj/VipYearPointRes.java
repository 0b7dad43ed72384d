/*
 * The response to that query: the returned account list plus the inherited BaseRes fields.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;

import java.util.List;

@Data
public class VipYearPointRes extends BaseRes {

    private List<VipYearPointVO> accountList;

}
