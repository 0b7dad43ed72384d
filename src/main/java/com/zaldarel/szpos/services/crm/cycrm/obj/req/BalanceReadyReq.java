/*
 * Builds the balance_ready bfcrm_req: bill, type, POS, cashier and account date at the top level,
 * a card_list of card entries, and three *_old elements naming an earlier transaction. Every
 * element is optional, so unset fields stay out of the XML, and the user and store code come from
 * BaseReq.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.BalanceReadyRes;

import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 余额变动预处理（支付为正数，退款为负数并带原交易）
 */
@API(value = "balance_ready", type = BalanceReadyRes.class)
@Root(name = "bfcrm_req", strict = false)
public class BalanceReadyReq extends BaseReq {

    /**
     * Static nested so Simple XML can create and write it on its own; each entry holds member id,
     * amount and password.
     */
    @Root(name = "card", strict = false)
    public static class CardMember {

        @Element(name = "member_id", required = false)
        private String memberId;

        @Element(name = "amount", required = false)
        private BigDecimal amount;

        @Element(name = "password", required = false)
        private String password;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getMemberId() {
            return memberId;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getPassword() {
            return password;
        }
    }

    @Element(name = "bill_id", required = false)
    private String billId;

    @Element(name = "type", required = false)
    private String type;

    @Element(name = "pos_id", required = false)
    private String posId;

    @Element(name = "cashier", required = false)
    private String cashier;

    @Element(name = "date_account", required = false)
    private String dateAccount;

    /**
     * Each CardMember is written as a card element inside card_list; a null list leaves the whole
     * element out.
     */
    @ElementList(name = "card_list", entry = "card", required = false)
    private List<CardMember> cardList;

    /**
     * These three elements are only filled when the request refers back to an original
     * transaction.
     */
    @Element(name = "pos_id_old", required = false)
    private String posIdOld;

    @Element(name = "bill_id_old", required = false)
    private String billIdOld;

    @Element(name = "server_transaction_id_old", required = false)
    private String serverTransactionIdOld;

    /**
     * Of the top-level fields only bill id has a getter; the rest are set here and read by the
     * serializer through their field annotations.
     */
    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillId() {
        return billId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public void setDateAccount(String dateAccount) {
        this.dateAccount = dateAccount;
    }

    public void setCardList(List<CardMember> cardList) {
        this.cardList = cardList;
    }

    public void setPosIdOld(String posIdOld) {
        this.posIdOld = posIdOld;
    }

    public void setBillIdOld(String billIdOld) {
        this.billIdOld = billIdOld;
    }

    public void setServerTransactionIdOld(String serverTransactionIdOld) {
        this.serverTransactionIdOld = serverTransactionIdOld;
    }
}
