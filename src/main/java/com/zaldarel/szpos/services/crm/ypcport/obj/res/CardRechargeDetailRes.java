/*
 * Wraps a list of RechargeDetailVO rows under billBodyList; the chaining setter keeps the given
 * list reference itself, so later changes to that list show through the getter.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj.res;

import com.zaldarel.szpos.services.crm.ypcport.obj.RechargeDetailVO;

import java.io.Serializable;
import java.util.List;

public class CardRechargeDetailRes implements Serializable {
    /**
     * 充值明细列表
     */
    private List<RechargeDetailVO> billBodyList;

    public CardRechargeDetailRes setBillBodyList(List<RechargeDetailVO> billBodyList) {
        this.billBodyList = billBodyList;
        return this;
    }

    public List<RechargeDetailVO> getBillBodyList() {
        return billBodyList;
    }
}
