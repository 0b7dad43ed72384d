/*
 * One page of recharge orders in orderList, with total, pages, current and size describing where
 * that page sits.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RechargeQueryRes extends BaseRes {
    private Integer total;
    private Integer current;
    private Integer pages;
    private Integer size;
    private List<RechargeRecordVO> orderList;
}
