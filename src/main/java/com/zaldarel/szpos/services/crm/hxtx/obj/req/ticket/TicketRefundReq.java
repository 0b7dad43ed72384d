/*
 * Revokes coupon use by sending the coupon list and the sale list under the JSON keys CertiInfo
 * and SaleInfo, with TicketRes as the reply type. Unlike the use request, it carries no product
 * lines. The clientCode and tag from the base class stay out of the JSON.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.ticket.TicketRes;

import java.util.List;

@API(code = "OperCertiForRevokeFunc", type = TicketRes.class, value = "/OperCertiForRevoke.asmx")
public class TicketRefundReq extends TicketBaseReq {

    @JSONField(name = "CertiInfo")
    private List<CertiInfo> certiInfo;

    @JSONField(name = "SaleInfo")
    private List<SaleInfo> saleInfo;

    public void setCertiInfo(List<CertiInfo> certiInfo) {
        this.certiInfo = certiInfo;
    }

    public void setSaleInfo(List<SaleInfo> saleInfo) {
        this.saleInfo = saleInfo;
    }

    public List<SaleInfo> getSaleInfo() {
        return saleInfo;
    }

    public List<CertiInfo> getCertiInfo() {
        return certiInfo;
    }
}
