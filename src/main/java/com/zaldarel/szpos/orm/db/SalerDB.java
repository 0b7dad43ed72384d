/*
 * Maps one row of bas_saler, holding a saler's id, code, name and status, with chainable setters
 * and a check on the status for deletion.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.StrKit;

@Table(name = "bas_saler")
public class SalerDB {
    @Id
    private String salerId;
    @Index(name = "index_saler_salerCode")
    @NotNull
    private String salerCode;
    private String salerName;
    private String status;

    public SalerDB setSalerCode(String salerCode) {
        this.salerCode = salerCode;
        return this;
    }

    public SalerDB setSalerId(String salerId) {
        this.salerId = salerId;
        return this;
    }

    public SalerDB setSalerName(String salerName) {
        this.salerName = salerName;
        return this;
    }

    public SalerDB setStatus(String status) {
        this.status = status;
        return this;
    }


    public String getSalerId() {
        return salerId;
    }

    public String getSalerCode() {
        return salerCode;
    }

    public String getSalerName() {
        return salerName;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Tells whether the record is flagged deleted by matching status against the code "D" through
     * StrKit.equals; no other status value counts as deleted.
     */
    public boolean isDeleted() {
        return StrKit.equals("D", status);
    }

}
