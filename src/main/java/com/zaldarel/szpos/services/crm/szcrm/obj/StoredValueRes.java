/*
 * Holds the reply to a stored-value balance change: the amount of this change and the balance
 * after it, both boxed Doubles that stay null until set.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

public class StoredValueRes extends BaseRes {
    private Double changeAmount;//本次交易金额
    private Double depositCurrent;//本次交易后账户余额

    public void setChangeAmount(Double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setDepositCurrent(Double depositCurrent) {
        this.depositCurrent = depositCurrent;
    }

    public Double getDepositCurrent() {
        return depositCurrent;
    }

    public Double getChangeAmount() {
        return changeAmount;
    }
}
