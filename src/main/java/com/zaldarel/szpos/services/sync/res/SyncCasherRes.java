/*
 * Carries one cashier sync as five count/list pairs, for CasherDB, CasherPermitDB, CasherRoleDB,
 * CasherRoleMapDB and CasherRolePermitDB rows, plus the window and last serial number from
 * BaseSyncRes. Each count is set separately from its list, and nothing here checks that it matches
 * the list's size. Any pair left unset reads back as null, not as an empty list or zero.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.orm.db.CasherDB;
import com.zaldarel.szpos.orm.db.CasherPermitDB;
import com.zaldarel.szpos.orm.db.CasherRoleDB;
import com.zaldarel.szpos.orm.db.CasherRoleMapDB;
import com.zaldarel.szpos.orm.db.CasherRolePermitDB;

import java.util.List;

/**
 * 同步收银员信息
 */
public class SyncCasherRes extends BaseSyncRes {
    private Integer casherCount = null; //总个数
    private List<CasherDB> casherList = null;

    private Integer permitCount = null;
    private List<CasherPermitDB> permitList = null;

    private Integer roleCount = null;
    private List<CasherRoleDB> roleList = null;

    /**
     * roleMapCount/roleMapList and rolePermitCount/rolePermitList hold their own rows and counts;
     * filling one pair leaves the others null.
     */
    private Integer roleMapCount = null;
    private List<CasherRoleMapDB> roleMapList = null;

    private Integer rolePermitCount = null;
    private List<CasherRolePermitDB> rolePermitList = null;

    /**
     * These setters return SyncCasherRes, so they chain with one another; a BaseSyncRes setter
     * placed in the chain narrows the result to BaseSyncRes, and the setters below can't follow it
     * without a cast.
     */
    public SyncCasherRes setCasherCount(Integer casherCount){
        this.casherCount=casherCount;
        return this;
    }
    public SyncCasherRes setCasherList(List<CasherDB> casherList){
        this.casherList = casherList;
        return this;
    }
    public SyncCasherRes setPermitCount(Integer permitCount){
        this.permitCount=permitCount;
        return this;
    }
    public SyncCasherRes setPermitList(List<CasherPermitDB> permitList){
        this.permitList = permitList;
        return this;
    }
    public SyncCasherRes setRoleCount(Integer roleCount){
        this.roleCount=roleCount;
        return this;
    }
    public SyncCasherRes setRoleList(List<CasherRoleDB> roleList){
        this.roleList = roleList;
        return this;
    }
    public SyncCasherRes setRoleMapCount(Integer roleMapCount){
        this.roleMapCount=roleMapCount;
        return this;
    }
    public SyncCasherRes setRoleMapList(List<CasherRoleMapDB> roleMapList){
        this.roleMapList = roleMapList;
        return this;
    }
    public SyncCasherRes setRolePermitCount(Integer rolePermitCount){
        this.rolePermitCount=rolePermitCount;
        return this;
    }
    public SyncCasherRes setRolePermitList(List<CasherRolePermitDB> rolePermitList){
        this.rolePermitList = rolePermitList;
        return this;
    }
    public Integer getCasherCount() {
        return casherCount;
    }
    public List<CasherDB> getCasherList() {
        return casherList;
    }

    public Integer getPermitCount() {
        return permitCount;
    }
    public List<CasherPermitDB> getPermitList() {
        return permitList;
    }
    public Integer getRoleCount() {
        return roleCount;
    }
    public List<CasherRoleDB> getRoleList() {
        return roleList;
    }
    public Integer getRoleMapCount() {
        return roleMapCount;
    }
    public List<CasherRoleMapDB> getRoleMapList() {
        return roleMapList;
    }
    public Integer getRolePermitCount() {
        return rolePermitCount;
    }
    public List<CasherRolePermitDB> getRolePermitList() {
        return rolePermitList;
    }
}
