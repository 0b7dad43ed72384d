/*
 * Reply to a finished sale. It holds the bill number, points and growth for this sale and in
 * total, the member number, an invoice link, the gifted coupons and points per year.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class SendOrderRes extends BaseRes {
    /**
     * 外部单号
     */
    private String billNo;
    /**
     * 积分
     */
    private Double pointCurrent;
    /**
     * 总积分
     */
    private Double pointTotal;
    /**
     * 成长值
     */
    private Double growthCurrent;
    /**
     * 总成长值
     */
    private Double growthTotal;
    /**
     * 会员号
     */
    private String vipCode;
    /**
     * 电子发票访问url
     */
    private String invoiceUrl;
    /**
     * 赠送的礼券号列表
     */
    private List<TicketVo> presentList;
    /**
     * 每年的会员积分
     */
    private List<VipYearPointVO> pointYearList;
    /**
     * Holds PresentVo entries, kept apart from the TicketVo coupons in presentList.
     */
    private List<PresentVo> presents;
}
