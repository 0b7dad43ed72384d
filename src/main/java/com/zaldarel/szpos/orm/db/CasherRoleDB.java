/*
 * Holds one cashier role row for the sys_casher_role table: its code, numeric id, name and status.
 * Chained setters fill it, each returning the same instance, and getters read it back. The status
 * string drives isDeleted, and erpCode is carried on the object apart from the other annotated
 * fields.
 */
package com.zaldarel.szpos.orm.db;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;
import com.zaldarel.szpos.utils.StrKit;

/**
 * 员工角色信息
 */
@Table(name = "sys_casher_role")
public class CasherRoleDB {

    /**
     * Annotated Transient, unlike every other field here, and set only through setErpCode.
     */
    @Transient
    private String erpCode;

    /**
     * 角色编码
     */
    private String roleCode;

    /**
     * 角色ID
     */
    @Id
    private Long roleId;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 角色状态
     */
    @JSONField(name = "roleStatus")
    private String status;

    public CasherRoleDB setErpCode(String erpCode) {
        this.erpCode = erpCode;
        return this;
    }

    /**
     * 角色编码
     */
    public CasherRoleDB setRoleCode(String roleCode) {
        this.roleCode = roleCode;
        return this;
    }

    /**
     * 角色ID
     */
    public CasherRoleDB setRoleId(Long roleId) {
        this.roleId = roleId;
        return this;
    }

    /**
     * 角色名称
     */
    public CasherRoleDB setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    /**
     * 角色状态
     */
    public CasherRoleDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public Long getRoleId() {
        return roleId;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * In JSON this value travels under the key roleStatus because of the JSONField name on the
     * field, while Java code still calls it status.
     */
    public String getStatus() {
        return status;
    }

    public String getErpCode() {
        return erpCode;
    }

    /**
     * True only when status equals "D" as compared by StrKit.equals; every other status value
     * gives false.
     */
    public boolean isDeleted() {
        return StrKit.equals("D", this.status);
    }
}
