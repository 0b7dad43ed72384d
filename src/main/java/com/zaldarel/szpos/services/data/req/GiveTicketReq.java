/*
 * Signed request to the ticketGrant endpoint that sends a list of granted tickets for one order
 * number, plus a reissue flag; the reply is read as GiveTicketRes.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.data.vo.GiveTicketVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.GiveTicketRes;

import java.util.List;

@API(type = GiveTicketRes.class, value = "/pos/biz/ticketGrant")
@SignRequired
public class GiveTicketReq extends BaseReq {
    private List<GiveTicketVO> giveTicketList;
    private String orderNo;
    /**
     * reissue starts false, so it is sent as false unless setReissue(true) is called.
     */
    private boolean reissue = false;

    public void setGiveTicketList(List<GiveTicketVO> giveTicketList) {
        this.giveTicketList = giveTicketList;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReissue(boolean reissue) {
        this.reissue = reissue;
    }

    public List<GiveTicketVO> getGiveTicketList() {
        return giveTicketList;
    }

    public boolean isReissue() {
        return reissue;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
