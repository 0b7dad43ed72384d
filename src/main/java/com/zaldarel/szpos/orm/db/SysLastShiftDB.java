/*
 * Maps one row of sys_last_shift, keyed by casher id, holding that id's shift number and a receipt
 * string.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

@Table(name = "sys_last_shift")
public class SysLastShiftDB {
    /**
     * With the casher id as the key, the table holds at most one row per id.
     */
    @Id
    private String casherId;
    private String shiftNo;
    private String receipt;

    public void setCasherId(String casherId) {
        this.casherId = casherId;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setShiftNo(String shiftNo) {
        this.shiftNo = shiftNo;
    }

    public String getCasherId() {
        return casherId;
    }

    public String getShiftNo() {
        return shiftNo;
    }

    public String getReceipt() {
        return receipt;
    }
}
