/*
 * Maps the XML reply to a balance query into the member's id, code, stored balance and validity
 * date. Every field is optional, so callers must expect null for any element the reply leaves out,
 * and the non-strict root lets extra elements pass unread.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.res;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "bfcrm_resp", strict = false)
public class QueryBalanceRes extends BaseRes {

    @Element(name = "member_id", required = false)
    private String memberId;

    @Element(name = "member_code", required = false)
    private String memberCode;

    /**
     * BigDecimal keeps the money amount exact; text that is not a number fails the parse.
     */
    @Element(name = "balance", required = false)
    private BigDecimal balance;

    @Element(name = "date_valid", required = false)
    private String dateValid;

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setDateValid(String dateValid) {
        this.dateValid = dateValid;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getDateValid() {
        return dateValid;
    }
}
