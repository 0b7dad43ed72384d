/*
 * Holds the fee totals of a cart: the original total, the actual payable amount, the discount
 * derived from them, and an item count. cal sets both fees and recomputes the discount, reset
 * zeroes everything, and setValue copies all four fields from another instance.
 */
package com.zaldarel.szpos.tool.vo;

import android.util.Log;

import com.zaldarel.szpos.utils.Calculate;

import java.math.BigDecimal;

public class CartFeeVO{

    public BigDecimal actualFee = BigDecimal.ZERO;
    public BigDecimal totalFee = BigDecimal.ZERO;
    public BigDecimal discFee  = BigDecimal.ZERO;
    public int qty;

    public void setActualFee(BigDecimal actualFee) {
        this.actualFee = actualFee;
    }

    public void setDiscFee(BigDecimal discFee) {
        this.discFee = discFee;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public int getQty() {
        return qty;
    }
    public CartFeeVO() {
        reset();
    }

    public BigDecimal getActualFee() {
        return actualFee;
    }

    public BigDecimal getDiscFee() {
        return discFee;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }


    public void cal(BigDecimal actualFee, BigDecimal totalFee){
        this.actualFee = actualFee;
        this.totalFee = totalFee;
        // Must run after both fees are assigned, since getDiscNoAbs derives the discount from the
        // current totalFee and actualFee through Calculate.
        discFee  = getDiscNoAbs();
        Log.d("CartFeeVO", "统计的金额 totalFee = " + totalFee + ", actualFee = " + actualFee + ", discFee = " + discFee);
    }

    public void reset(){
        qty = 0;
        // All three fee fields point at BigDecimal.ZERO; BigDecimal is immutable, so changing one
        // field never alters another.
        discFee = totalFee = actualFee = BigDecimal.ZERO;
    }

    public BigDecimal getDiscNoAbs(){
        return Calculate.create(totalFee).sub(actualFee).bd();
    }

    //将值传递过来
    public void setValue(CartFeeVO cartFee){
        // A null source leaves this instance unchanged; the BigDecimal references are shared with
        // the source, and BigDecimal cannot be modified.
        if (cartFee != null) {
            this.actualFee = cartFee.getActualFee();
            this.totalFee = cartFee.getTotalFee();
            this.discFee = cartFee.getDiscFee();
            this.qty = cartFee.getQty();
        }
    }
}
