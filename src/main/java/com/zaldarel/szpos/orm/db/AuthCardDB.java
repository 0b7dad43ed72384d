/*
 * Card authorization record for the sys_auth_card table. It holds a card id, an auth number marked
 * non-null and uniquely indexed, cashier ids, a status and four discount limits. It offers
 * chainable setters, getters and a deletion check on the status.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.StrKit;

/**
 * 卡授权信息
 */
@Table(name = "sys_auth_card")
public class AuthCardDB {

    /**
     * 卡号id
     */
    @Id
    private Long cardId;

    /**
     * 授权卡号
     */
    @NotNull
    @Index(name = "index_auth_card_no", unique = true)
    private String authNo;

    /**
     * 收银员号
     */
    private String casherId;

    /**
     * 收银员代码
     */
    private String casherCode;

    /**
     * 状态
     */
    private String status;

    /**
     * 商品最大优惠金额
     */
    private String maxPluDiscFee;
    /**
     * 商品最大优惠率
     */
    private String maxPluDisc;
    /**
     * 订单最大优惠金额
     */
    private String maxOrderDiscFee;
    /**
     * 订单最大优惠率
     */
    private String maxOrderDisc;

    /**
     * This setter does not check the NotNull and unique Index annotations on authNo; a null or
     * duplicate value is stored as given. Like every setter here, it returns this for chaining.
     */
    public AuthCardDB setAuthNo(String authNo) {
        this.authNo = authNo;
        return this;
    }

    public AuthCardDB setCardId(Long cardId) {
        this.cardId = cardId;
        return this;
    }

    public AuthCardDB setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public AuthCardDB setCasherId(String casherId) {
        this.casherId = casherId;
        return this;
    }

    /**
     * All four discount limits are kept as strings; this class neither parses nor range-checks
     * them.
     */
    public AuthCardDB setMaxOrderDisc(String maxOrderDisc) {
        this.maxOrderDisc = maxOrderDisc;
        return this;
    }

    public AuthCardDB setMaxOrderDiscFee(String maxOrderDiscFee) {
        this.maxOrderDiscFee = maxOrderDiscFee;
        return this;
    }

    public AuthCardDB setMaxPluDisc(String maxPluDisc) {
        this.maxPluDisc = maxPluDisc;
        return this;
    }

    public AuthCardDB setMaxPluDiscFee(String maxPluDiscFee) {
        this.maxPluDiscFee = maxPluDiscFee;
        return this;
    }

    public AuthCardDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public Long getCardId() {
        return cardId;
    }

    public String getAuthNo() {
        return authNo;
    }

    public String getCasherId() {
        return casherId;
    }

    public String getCasherCode() {
        return casherCode;
    }

    public String getStatus() {
        return status;
    }

    public String getMaxPluDiscFee() {
        return maxPluDiscFee;
    }

    public String getMaxPluDisc() {
        return maxPluDisc;
    }

    public String getMaxOrderDiscFee() {
        return maxOrderDiscFee;
    }

    public String getMaxOrderDisc() {
        return maxOrderDisc;
    }

    /**
     * Compares status with the literal "D" through StrKit.equals. For example, a status of "D"
     * gives true and "A" gives false.
     */
    public boolean isDeleted(){
        return StrKit.equals("D",status);
    }
}
