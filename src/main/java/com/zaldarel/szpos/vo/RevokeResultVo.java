/*
 * Carries the outcome of revoking a payment: a status, title, message, actual fee and the payment
 * record. suc, err and unknown each compare status to one enum constant, so a null status makes
 * all three false.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.vo.OrderPayVO;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class RevokeResultVo {
    private SZConstance.PAY_RESULT_STATUS status;
    private String title;
    private String msg;
    private BigDecimal actualFee;
    private OrderPayVO payVO;

    public boolean suc(){
        return SZConstance.PAY_RESULT_STATUS.SUC == status;
    }

    public boolean err(){
        return SZConstance.PAY_RESULT_STATUS.ERR == status;
    }

    public boolean unknown(){
        return SZConstance.PAY_RESULT_STATUS.UNKNOWN == status;
    }


}
