/*
 * Turns an OrderPayVO into a payment line for refunds. The constructor copies and derives names,
 * fees and flags, addRefundFee adds up refunds, and refundable and getRefundableFee compare the
 * actual fee with the refunded amount. Without a source payVO, both the no-argument constructor
 * and a null argument leave every field null or false. In that case refundable is false and
 * getRefundableFee returns zero.
 */
package com.zaldarel.szpos.vo;

import android.text.TextUtils;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;

import java.math.BigDecimal;

public class PayInfoVo {

    public PayInfoVo(){

    }

    /**
     * 支付编码
     */
    private String payCode; //orderPayVO.getPayCode()
    /**
     *  支付名称
     */
    private String payName; //orderPayVO.getPayName()
    /**
     * 实际支付金额
     */
    private BigDecimal actualFee;//orderPayVO.getActualFee()
    /**
     * 改价后的支付金额
     */
    private BigDecimal prePayFee;//orderPayVO.getPrePayFee()
    /**
     * 应付金额
     */
    private BigDecimal totalFee;//orderPayVO.getPrePayFee
    /**
     * 已退款金额
     */
    private BigDecimal refundedFee;
    /**
     * 是否打折
     */
    private boolean isDisc;
    /**
     * 是否可以撤销
     */
    private boolean canRevoke;
    /**
     *  支付信息
     */
    private OrderPayVO payVO;

    public void setActualFee(BigDecimal actualFee) {
        this.actualFee = actualFee;
    }

    public void setCanRevoke(boolean canRevoke) {
        this.canRevoke = canRevoke;
    }

    public void setDisc(boolean disc) {
        isDisc = disc;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayVO(OrderPayVO payVO) {
        this.payVO = payVO;
    }

    public void setPrePayFee(BigDecimal prePayFee) {
        this.prePayFee = prePayFee;
    }

    public void setRefundedFee(BigDecimal refundedFee) {
        this.refundedFee = refundedFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public BigDecimal getActualFee() {
        return actualFee;
    }

    public BigDecimal getPrePayFee() {
        return prePayFee;
    }

    public BigDecimal getRefundedFee() {
        return refundedFee;
    }

    public boolean isDisc() {
        return isDisc;
    }

    public boolean isCanRevoke() {
        return canRevoke;
    }

    public OrderPayVO getPayVO() {
        return payVO;
    }
    /**
     * reset clears every field first, so a null argument gives an empty object. Order matters: the
     * revoke check reads the payCode field set a few steps earlier.
     */
    public PayInfoVo(OrderPayVO orderPayVO){
        reset();
        if(orderPayVO ==null)
            return ;

        payVO = orderPayVO;
        setPayCode(orderPayVO.getPayCode());
        // An empty or null payName falls back to erpName.
        setPayName(TextUtils.isEmpty(orderPayVO.getPayName()) ? orderPayVO.getErpName() : orderPayVO
                .getPayName());
        setActualFee(orderPayVO.getActualFee());
        setPrePayFee(orderPayVO.getPrePayFee());
        // totalFee also takes prePayFee, so the two start out equal.
        setTotalFee(orderPayVO.getPrePayFee());//改价后的支付金额
        setRefundedFee(orderPayVO.getRefundPayFee() == null ? BigDecimal.ZERO :
                orderPayVO.getRefundPayFee());
        // The discount flag is the negation of MathUtil.eq on payFee and prePayFee.
        setDisc((!MathUtil.eq(orderPayVO.getPayFee(), orderPayVO.getPrePayFee())));
        // On a PDA device, when APPConstance.isAbcBankPosPay accepts the pay code, revoking is
        // turned off whatever isSaleRevoke says.
        if(BaseApp.getInstance().isPda() && APPConstance.isAbcBankPosPay(payCode)){
            setCanRevoke(false);
        }else {
            setCanRevoke(orderPayVO.isSaleRevoke());
        }
    }

    /**
     * The absolute value is added, so with 10 already refunded, passing either -3 or 3 gives 13.
     */
    public void addRefundFee(BigDecimal newRefundFee){
        setRefundedFee(Calculate.create(getRefundedFee()).add(newRefundFee.abs()).bd());
    }

    /**
     * False without payVO; otherwise it returns MathUtil.mt applied to actualFee and refundedFee.
     */
    public boolean refundable(){
        if(payVO ==null){
            return false;
        }
        return MathUtil.mt(actualFee,refundedFee);
    }
    /**
     * 获取可退款的金额
     * @return 不可退款时为0
     */
    public BigDecimal getRefundableFee() {
        // With actualFee 50 and refundedFee 20, a refundable payment gives 30.
        if (refundable())
            return Calculate.create(actualFee).sub(refundedFee).bd();
        return BigDecimal.ZERO;
    }
    /**
     * Reads the code and name from payVO rather than from the fields, so the erpName fallback does
     * not apply here; returns null without payVO.
     */
    public String getPaymentCodeName(){
        if (getPayVO() != null) {
            return getPayVO().getPayCode() + "-" + getPayVO().getPayName();
        }
        return null;
    }
    private void reset(){
        this.payCode = null;
        this.payName = null;
        this.actualFee = null;
        this.prePayFee = null;
        this.refundedFee = null;
        this.totalFee = null;
        this.payVO = null;
        this.isDisc = false;
        this.canRevoke = false;
    }
}
