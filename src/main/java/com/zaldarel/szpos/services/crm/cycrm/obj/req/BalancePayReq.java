/*
 * Balance payment request: Simple XML writes it as a bfcrm_req whose app code, read by
 * BaseReq.getApp, is "balance_pay", with the reply mapped to BalancePayRes. It carries a server
 * transaction id and a total amount.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.BalancePayRes;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@API(value = "balance_pay", type = BalancePayRes.class)
@Root(name = "bfcrm_req", strict = false)
public class BalancePayReq extends BaseReq {

    /**
     * required = false, so a null field is left out of the XML.
     */
    @Element(name = "server_transaction_id", required = false)
    private String serverTransactionId;

    @Element(name = "total_amount", required = false)
    private BigDecimal totalAmount;

    public void setServerTransactionId(String serverTransactionId) {
        this.serverTransactionId = serverTransactionId;
    }

    public String getServerTransactionId() {
        return serverTransactionId;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }
}
