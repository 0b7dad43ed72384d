/*
 * Coupon refund request: the bill to undo plus the codes to return, written by Simple XML under a
 * bfcrm_req root.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.TicketRefundRes;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 电子券退回：bill_id 为核销时 CRM 返回的单号
 */
@API(value = "code_coupon_refund", type = TicketRefundRes.class)
@Root(name = "bfcrm_req", strict = false)
public class TicketRefundReq extends BaseReq {

    @Element(name = "bill_id", required = false)
    private String billId;

    /**
     * Shares the code and amount entry type of the use request, so each returned coupon is written
     * as a code_coupon element inside code_list.
     */
    @ElementList(name = "code_list", entry = "code_coupon", required = false)
    private List<TicketUseReq.TicketInfo> codeList;

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillId() {
        return billId;
    }

    public void setCodeList(List<TicketUseReq.TicketInfo> codeList) {
        this.codeList = codeList;
    }
}
