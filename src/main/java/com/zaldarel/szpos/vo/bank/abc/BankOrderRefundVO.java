/*
 * Holds the list of refund lines, each a BankOrderPayItemVO, for one bank refund request.
 */
package com.zaldarel.szpos.vo.bank.abc;

import java.util.List;

import lombok.Data;

@Data
public class BankOrderRefundVO {
    private List<BankOrderPayItemVO> listRefund; //退货明细

    public List<BankOrderPayItemVO> getListRefund() {
        return listRefund;
    }
}
