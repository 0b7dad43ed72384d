/*
 * Holds one link row for sys_casher_role_map that pairs a cashier id with a role id, built with
 * chained setters and read with getters. The table annotation declares a unique index over role_id
 * and casher_id, so the pair of ids acts as the row's key; no field is marked Id. status is marked
 * Transient and only feeds isDeleted.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;
import com.zaldarel.szpos.utils.StrKit;

/**
 * 员工角色关联  BEAN
 */
@Table(name = "sys_casher_role_map",indexs = @Table.Index(name = "index_casher_role_map", value = "role_id DESC, casher_id DESC", unique = true))
public class CasherRoleMapDB {

    /**
     * 员工ID
     */
    private String casherId;

    /**
     * 角色ID
     */
    private Long roleId;

    /**
     * 角色关系状态
     */
    @Transient
    private String status;

    /**
     * 员工ID
     */
    public CasherRoleMapDB setCasherId(String casherId) {
        this.casherId = casherId;
        return this;
    }

    /**
     * 角色ID
     */
    public CasherRoleMapDB setRoleId(Long roleId) {
        this.roleId = roleId;
        return this;
    }

    /**
     * 角色关系状态
     */
    public CasherRoleMapDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public Long getRoleId() {
        return roleId;
    }

    public String getCasherId() {
        return casherId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Reports a deleted link when the Transient status equals "D" by StrKit.equals; casherId and
     * roleId are not looked at.
     */
    public boolean isDeleted() {
        return StrKit.equals("D", this.status);
    }
}
