/*
 * Result of a card bind: the BaseRes status fields plus details of the bound card. Its setters are
 * plain void methods, so unlike the inherited BaseRes setters they cannot be chained and must be
 * called as separate statements.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.Date;

public class CardBindRes extends BaseRes {

    private String cardName;
    private String cardFaceNo;
    private String cardPic;
    /**
     * Boxed amounts stay null until set; unboxing a null amount throws NullPointerException.
     */
    private Double initAmount;
    private Double currentAmount;
    /**
     * java.util.Date is mutable, and the setter and getter pass the same object reference, so a
     * caller that changes the returned date also changes this response.
     */
    private Date startDate;
    private Date endDate;
    private String cardMedia;

    public void setCardName(String cardName) {
        this.cardName = cardName;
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

    public String getCardName() {
        return cardName;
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
}
