/*
 * One page of recharge records with its paging counters alongside the list; setters chain, and the
 * object is Java-serializable.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class RechargeRecordResultVO implements Serializable {
    private Integer total;
    private Integer current;
    private Integer pages;
    private Integer size;
    private List<RechargeRecordVO> recordList;
}
