/*
 * Result of the card pay-fee query: the BaseRes status fields plus card details, the holder's
 * vipName and mobile, and fields for password and card-rear verification. Its setters are plain
 * void methods, so they do not chain like the inherited BaseRes setters.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.Date;

public class CardQueryRes extends BaseRes {

    private String cardName;
    private String typeCode;
    private String cardFaceNo;
    private String cardPic;
    /**
     * Boxed amounts stay null until set; unboxing a null amount throws NullPointerException.
     */
    private Double initAmount;
    private Double currentAmount;
    /**
     * Dates are mutable and are stored and returned by reference, so changing a returned Date
     * changes this response.
     */
    private Date startDate;
    private Date endDate;
    private String cardMedia;
    private String vipName;
    private String mobile;
    /**
     * Kept as a String rather than a boolean, so this class neither defines nor checks its
     * accepted values.
     */
    private String enablePwd;
    /**
     * Primitive, so it reads false when never set, whereas verifyCardRearNumber stays null in that
     * case.
     */
    private boolean verifyCardRear;
    /**
     * Boxed; unboxing a null count throws NullPointerException.
     */
    private Integer verifyCardRearNumber;
    private String dynamicCode;
    /**
     * isGive and cardStatus are free-form Strings; no values are defined or checked in this class.
     */
    private String isGive;
    private String cardStatus;

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setCardFaceNo(String cardFaceNo) {
        this.cardFaceNo = cardFaceNo;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public void setInitAmount(Double initAmount) {
        this.initAmount = initAmount;
    }

    public void setCurrentAmount(Double currentAmount) {
        this.currentAmount = currentAmount;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setCardMedia(String cardMedia) {
        this.cardMedia = cardMedia;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEnablePwd(String enablePwd) {
        this.enablePwd = enablePwd;
    }

    public void setVerifyCardRear(boolean verifyCardRear) {
        this.verifyCardRear = verifyCardRear;
    }

    public void setVerifyCardRearNumber(Integer verifyCardRearNumber) {
        this.verifyCardRearNumber = verifyCardRearNumber;
    }

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
    }

    public void setIsGive(String isGive) {
        this.isGive = isGive;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardName() {
        return cardName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getCardFaceNo() {
        return cardFaceNo;
    }

    public String getCardPic() {
        return cardPic;
    }

    public Double getInitAmount() {
        return initAmount;
    }

    public Double getCurrentAmount() {
        return currentAmount;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getCardMedia() {
        return cardMedia;
    }

    public String getEnablePwd() {
        return enablePwd;
    }

    /**
     * Boolean-style accessor name, so code that looks for getVerifyCardRear will not find it.
     */
    public boolean isVerifyCardRear() {
        return verifyCardRear;
    }

    public Integer getVerifyCardRearNumber() {
        return verifyCardRearNumber;
    }

    public String getDynamicCode() {
        return dynamicCode;
    }

    public String getIsGive() {
        return isGive;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getVipName() {
        return vipName;
    }

    public String getMobile() {
        return mobile;
    }
}
