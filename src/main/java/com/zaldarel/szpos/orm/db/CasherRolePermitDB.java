/*
 * Grants one permission to one role in sys_casher_role_permit. authType carries the permission
 * code that the application side queries by. A unique index over role_id and permit_id declares
 * each role and permission pair once, and no field is marked Id. Values go in through chained
 * setters that return this and come out through getters, while the Transient status only feeds
 * isDeleted.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;
import com.zaldarel.szpos.utils.StrKit;

/**
 * 角色权限信息
 */
@Table(name = "sys_casher_role_permit", indexs = @Table.Index(name = "index_role_permit", value = "role_id , " +
        " permit_id ", unique = true))
public class CasherRolePermitDB {

    /**
     * 查询应用端使用的权限code码
     */
    private String authType;

    /**
     * 权限ID
     */
    private Integer permitId;

    /**
     * 角色ID
     */
    private Long roleId;

    /**
     * 权限状态
     */
    @Transient
    private String status;

    /**
     * 查询应用端使用的权限code码
     */
    public CasherRolePermitDB setAuthType(String authType) {
        this.authType = authType;
        return this;
    }

    /**
     * 权限ID
     */
    public CasherRolePermitDB setPermitId(Integer permitId) {
        this.permitId = permitId;
        return this;
    }

    /**
     * 角色ID
     */
    public CasherRolePermitDB setRoleId(Long roleId) {
        this.roleId = roleId;
        return this;
    }

    /**
     * 权限状态
     */
    public CasherRolePermitDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public Long getRoleId() {
        return roleId;
    }

    /**
     * permitId is an Integer while roleId is a Long, so the two ids of a pair are held in
     * different types.
     */
    public Integer getPermitId() {
        return permitId;
    }

    public String getAuthType() {
        return authType;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Applies the same "D" test as the other role tables to the Transient status; any other value
     * gives false.
     */
    public boolean isDeleted() {
        return StrKit.equals("D", this.status);
    }
}
