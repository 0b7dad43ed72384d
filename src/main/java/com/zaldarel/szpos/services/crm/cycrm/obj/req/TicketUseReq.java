/*
 * Coupon redemption request: a bill id, an accounting date and the coupons to spend, written by
 * Simple XML under a bfcrm_req root. The nested entry type is reused by the refund request, so a
 * change to it alters both payloads.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.TicketUseRes;

import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 电子券消费
 */
@API(value = "code_coupon_use", type = TicketUseRes.class)
@Root(name = "bfcrm_req", strict = false)
public class TicketUseReq extends BaseReq {

    /**
     * Each entry becomes one code_coupon element in code_list; the setters return this, so an
     * entry can be built in one expression such as new TicketInfo().setCode(c).setAmount(a).
     */
    @Root(name = "code_coupon", strict = false)
    public static class TicketInfo {

        @Element(name = "code", required = false)
        private String code;

        @Element(name = "amount", required = false)
        private BigDecimal amount;

        public TicketInfo setCode(String code) {
            this.code = code;
            return this;
        }

        public TicketInfo setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public String getCode() {
            return code;
        }

        public BigDecimal getAmount() {
            return amount;
        }
    }

    @Element(name = "bill_id", required = false)
    private String billId;

    /**
     * A plain string with no date type or format applied here, so it is sent exactly as the caller
     * set it.
     */
    @Element(name = "date_account", required = false)
    private String dateAccount;

    @ElementList(name = "code_list", entry = "code_coupon", required = false)
    private List<TicketInfo> codeList;

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillId() {
        return billId;
    }

    public void setDateAccount(String dateAccount) {
        this.dateAccount = dateAccount;
    }

    public void setCodeList(List<TicketInfo> codeList) {
        this.codeList = codeList;
    }
}
