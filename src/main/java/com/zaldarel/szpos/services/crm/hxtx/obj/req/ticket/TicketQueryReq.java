/*
 * Queries coupons by number. The constructor takes the CertiInfo list that fastjson writes under
 * the key CertiInfo, and the @API annotation names CertiInfo itself as the reply type, together
 * with the service path.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.List;

@API(code = "QueryCertiByCertiCodeFunc", type = CertiInfo.class,value = "/QueryCertiByCertiCode.asmx")
public class TicketQueryReq extends TicketBaseReq {
    @JSONField(name = "CertiInfo")
    private List<CertiInfo> certiInfo;

    public void setCertiInfo(List<CertiInfo> certiInfo) {
        this.certiInfo = certiInfo;
    }

    public List<CertiInfo> getCertiInfo() {
        return certiInfo;
    }

    public TicketQueryReq(List<CertiInfo> certiInfo) {
        this.certiInfo = certiInfo;
    }
}
