package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 赠送内容：presentType 0积分 1金额 2成长值 3优惠券 4会员 5礼品卡 6返现 7套餐 8卡金额 9礼品 10抽奖
 */
@Getter
@Setter
public class PresentVo {
    private String presentType;
    private BigDecimal presentValue;
    private String presetName;
    private Integer lotteryCount;
    private List<TicketVo> ticketList;
}
