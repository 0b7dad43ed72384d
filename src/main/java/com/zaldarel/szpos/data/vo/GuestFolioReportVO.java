/*
 * Holds one report entry for a start and end time: expected sales, order count, actual sales and
 * ratio. Lombok generates accessors, equals, hashCode and toString. The list field nests entries
 * of the same type, so equals and hashCode also walk the nested entries.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@ToString
public class GuestFolioReportVO implements Serializable {
    private Date startTime;
    private Date endTime;
    /**
     * 预计销售
     */
    private BigDecimal actualFee;
    /**
     * 实际订单数
     */
    private Integer guestCount;
    /**
     * 实际销售
     */
    private BigDecimal guestFee;
    /**
     * 命中率
     */
    private BigDecimal ratio;
    private List<GuestFolioReportVO> list;
}
