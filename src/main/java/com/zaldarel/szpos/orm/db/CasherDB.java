/*
 * Cashier record mapped to sys_casher and keyed by casherId. Its setters return the same instance,
 * so calls can be chained, as in new CasherDB().setCasherId(id).setCasherCode(code). Deletion has
 * no column of its own and is read from the status value by isDeleted.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.StrKit;

@Table(name = "sys_casher")
public class CasherDB {
    @Id
    private String casherId;

    /**
     * Marked not-null and given the unique index index_casher_code, so each code is meant to
     * belong to a single cashier.
     */
    @NotNull
    @Index(name = "index_casher_code", unique = true)
    private String casherCode;

    private String casherName;

    private String password;

    private String status;

    public CasherDB setCasherId(String casherId) {
        this.casherId = casherId;
        return this;
    }

    public CasherDB setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public CasherDB setCasherName(String casherName) {
        this.casherName = casherName;
        return this;
    }

    public CasherDB setPassword(String password) {
        this.password = password;
        return this;
    }

    public CasherDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getCasherId() {
        return casherId;
    }

    public String getCasherCode() {
        return casherCode;
    }

    public String getCasherName() {
        return casherName;
    }

    public String getPassword() {
        return password;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Reports deleted when status matches the single letter D; any other status string reads as
     * not deleted.
     */
    public boolean isDeleted() {
        return StrKit.equals("D", status);
    }
}
