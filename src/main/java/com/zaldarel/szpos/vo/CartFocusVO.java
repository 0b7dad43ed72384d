/*
 * Holds the cart display values: seller, barcode, discount text, remark, spec, item and ticket
 * counts, and three amounts. The constructor calls reset, so the amounts start at BigDecimal.ZERO
 * and the strings at null. The *Str methods turn the numbers into display text, using unit
 * suffixes for counts and Formatter.formatFee for money.
 */
package com.zaldarel.szpos.vo;

import android.text.TextUtils;

import com.zaldarel.szpos.tool.Formatter;

import java.math.BigDecimal;

public class CartFocusVO {
    public String seller;
    public String barCode;
    public String discStr;
    public String remark;
    public String spec;
    private int totalQty;
    private int totalTicketQty;
    private BigDecimal totalDisc;
    private BigDecimal totalFee;
    private BigDecimal pluDisc;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDiscStr(String discStr) {
        this.discStr = discStr;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public int getTotalTicketQty() {
        return totalTicketQty;
    }

    public void setTotalTicketQty(int totalTicketQty) {
        this.totalTicketQty = totalTicketQty;
    }

    public void setPluDisc(BigDecimal pluDisc) {
        this.pluDisc = pluDisc;
    }
    public void setTotalDisc(BigDecimal totalDisc) {
        this.totalDisc = totalDisc;
    }
    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public CartFocusVO() {
        // Running reset here gives the BigDecimal fields zero instead of null before any setter or
        // formatting method is called.
        reset();
    }

    /**
     * 重置数据
     */
    public void reset(){
        // Clears every field, so one instance can be reused for the next cart.
        seller = null;
        barCode = null;
        discStr = null;
        remark = null;
        spec = null;
        totalQty = totalTicketQty = 0;
        totalDisc = totalFee = pluDisc = BigDecimal.ZERO;
    }

    /**
     * 设置pluSpec规格
     * @param spec1 规格1，可能为空
     * @param spec2 规格2，可能为空
     */
    public void setSpec(String spec1, String spec2){
        // Blank or literal "null" parts are dropped: ("L", "Red") gives "L/Red" and ("null",
        // "Red") gives "Red". When spec2 is empty, spec1 is kept as is, even if it is "null".
        spec = spec1;
        if(!TextUtils.isEmpty(spec2) && !"null".equalsIgnoreCase(spec2)){
            spec = !TextUtils.isEmpty(spec1) && !"null".equalsIgnoreCase(spec1)?spec1+"/"+spec2:spec2;
        }
    }

    /**
     * 返回购物车总件数内容
     */
    public String totalQtyStr(){
        // Unlike the ticket text, a zero count still shows, as "0 件".
        return totalQty+" 件";
    }

    /**
     * 返回购物车总张数内容
     */
    public String totalTicketQtyStr(){
        // A count of zero or less gives an empty string, so no ticket text is shown; 3 gives "3
        // 张".
        return totalTicketQty<=0?"":(totalTicketQty+" 张");
    }

    /**
     * 返回购物车优享总金额（需要减优惠）
     */
    public String pluDiscStr(){
        return Formatter.formatFee(pluDisc);
    }

    /**
     * 返回购物车总金额（不需要减优惠）
     */
    public String totalFeeStr(){
        return Formatter.formatFee(totalFee);
    }

    /**
     * 返回购物退款后的总金额内容
     */
    public String totalDiscStr(){
        return Formatter.formatFee(totalDisc);
    }
}
