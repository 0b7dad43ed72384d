/*
 * Request for a card payment refund, paired by the API annotation with CardRefundRes; Lombok
 * setters chain and return this, and the getters are written by hand. It identifies the refund by
 * reqSeq and links it to the original sale through bill numbers, and it also carries the card, the
 * cashier and the line items.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.util.List;

@API(type = CardRefundRes.class, value = "card_pay_refund")
@Setter
@Accessors(chain = true)
public class CardRefundReq extends BaseReq {

    /**
     * Has the same name as the reqSeq fields in CardRefundQueryReq and CardRefundRes.
     */
    private String reqSeq;

    private String oriBillNo;
    private String outBillNo;
    /**
     * Boxed, so it is null until set; unboxing it then throws NullPointerException.
     */
    private Double refundFee;
    private String remark;
    private String unitiveCode;
    private String swipingCard;
    /**
     * Named password here but passWord in CardBindReq, so the two request properties differ in
     * case.
     */
    private String password;
    private String oriOutBillNo;
    private String posNo;
    private String cashUserCode;
    private String cashUserName;
    private List<SkuVo> skuList;

    public String getReqSeq() {
        return reqSeq;
    }

    public String getOriBillNo() {
        return oriBillNo;
    }

    public String getOutBillNo() {
        return outBillNo;
    }

    public Double getRefundFee() {
        return refundFee;
    }

    public String getRemark() {
        return remark;
    }

    public String getUnitiveCode() {
        return unitiveCode;
    }

    public String getSwipingCard() {
        return swipingCard;
    }

    public String getPassword() {
        return password;
    }

    public String getOriOutBillNo() {
        return oriOutBillNo;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getCashUserCode() {
        return cashUserCode;
    }

    public String getCashUserName() {
        return cashUserName;
    }

    public List<SkuVo> getSkuList() {
        return skuList;
    }
}
