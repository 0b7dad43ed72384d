/*
 * Wraps one original payment (OrderPayVO) as a bank refund line, with an optional amount for this
 * refund. Each getter reads through to payVO and returns null when payVO is absent. getAmt prefers
 * feeThisTime over the original fee. The authcode is split on "__" into a card trace number and a
 * scan reference number only when it holds exactly two parts.
 */
package com.zaldarel.szpos.vo.bank.abc;

import com.zaldarel.szpos.data.vo.OrderPayVO;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class BankOrderPayItemVO {
    private BigDecimal feeThisTime; //本次退货金额
    private OrderPayVO payVO;       //原交易信息

    /**
     * Example: feeThisTime 30 with an original fee of 100 gives 30, and feeThisTime null gives
     * 100.
     */
    public BigDecimal getAmt() {
        return this.feeThisTime != null ? this.feeThisTime :
                (this.payVO != null) ? this.payVO.getPayFee() : null;
    }

    /**
     * 退货时, 原交易流水号
     * @return
     */
    public String getOriOrderNo() {
        return (this.payVO != null) ? this.payVO.getPaySeq() : null;
    }

    /**
     * 获取 authcode 标识
     * @return
     */
    private String getAuthCode() {
        return (this.payVO != null) ? this.payVO.getAuthCode() : null;
    }

    /**
     * 取 authcode 中以 "__" 分隔的第 index 段, 不可分隔时返回整个 authcode
     * @return
     */
    private String getAuthCode(int index) {
        String sfxz = this.getAuthCode();
        String[] arrSfxz;

        //[0] -> 卡交易流水号
        //[1] -> 扫码参考号
        if (sfxz != null && sfxz.contains("__")) {
            // split drops trailing empty parts, so "A__" yields one part and the whole authcode is
            // returned. "A__B" gives "A" for index 0 and "B" for index 1, while "A__B__C" returns
            // the whole string.
            arrSfxz = sfxz.split("__");
            if (arrSfxz.length == 2)
                return arrSfxz[index];
        }
        // When the authcode cannot be split into two parts, the trace number and the reference
        // number both return this same full value.
        return sfxz;
    }

    /**
     * 获取 交易流水号
     * @return
     */
    public String getCardPayTraceNo() {
        return this.getAuthCode(0);
    }

    /**
     * 扫码商户参考号
     * @return
     */
    public String getSweepCardPayRefNo() {
        return this.getAuthCode(1);
    }

    /**
     * 支付方式
     * @return
     */
    public String getPayCode() {
        return (this.payVO != null) ? this.payVO.getPayCode() : null;
    }

    /**
     * 银行渠道编码
     * @return
     */
    public String getChanCode() {
        return (this.payVO != null) ? this.payVO.getChanCode() : null;
    }
}
