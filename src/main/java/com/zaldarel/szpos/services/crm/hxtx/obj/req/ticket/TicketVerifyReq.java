/*
 * Records coupon use against a sale by sending three lists, under the keys CertiInfo, PluInfo and
 * SaleInfo: the coupons, the sale lines they apply to, and the sale context. It is built with
 * setters, fastjson omits any list left null, and the reply is read as TicketRes.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.ticket.TicketRes;

import java.util.List;

@API(code = "OperCertiForUseFunc",value = "/OperCertiForUse.asmx",type = TicketRes.class)
public class TicketVerifyReq extends TicketBaseReq {

    @JSONField(name = "CertiInfo")
    private List<CertiInfo> certiInfo;

    /**
     * This product list is the only part the revoke request lacks. Each entry names the page and
     * line of one sale item.
     */
    @JSONField(name = "PluInfo")
    private List<PluInfo> pluInfo;

    @JSONField(name = "SaleInfo")
    private List<SaleInfo> saleInfo;

    public void setCertiInfo(List<CertiInfo> certiInfo) {
        this.certiInfo = certiInfo;
    }

    public void setPluInfo(List<PluInfo> pluInfo) {
        this.pluInfo = pluInfo;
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

    public List<PluInfo> getPluInfo() {
        return pluInfo;
    }
}
