/*
 * Holds a department row for bas_dept, keyed by a depId with no business meaning and looked up by
 * the indexed, NotNull depCode. parentCode points at a parent department's code and is null for a
 * top-level department. bizDep holds "0" for direct-run or "1" for franchise. Chained setters
 * returning this fill the fields, getters read them, and isDeleted is derived from status.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.StrKit;

/**
 * 部门
 */
@Table(name = "bas_dept")
public class DeptDB {

    //部门编号-无业务含义
    @Id
    private String depId;

    //部门编码
    @Index(name = "index_dept_depcode")
    @NotNull
    private String depCode;

    //部门名称
    private String depName;

    //父级部门编号（无父级部门时，此字段为NULL）
    private String parentCode;

    //经营方式 (0:直营 1:加盟 则控制商品应结仅加盟商可见)
    private String bizDep;

    //数据状态（A新增 M修改 D 删除
    private String status;

    /**
     * Per the field comment, "1" marks a franchise department, for which product settlement is
     * visible only to the franchisee; "0" means direct-run.
     */
    public DeptDB setBizDep(String bizDep) {
        this.bizDep = bizDep;
        return this;
    }

    public DeptDB setDepCode(String depCode) {
        this.depCode = depCode;
        return this;
    }

    public DeptDB setDepId(String depId) {
        this.depId = depId;
        return this;
    }

    public DeptDB setDepName(String depName) {
        this.depName = depName;
        return this;
    }

    /**
     * Pass null for a top-level department, since the field comment defines "no parent" as NULL
     * rather than an empty code.
     */
    public DeptDB setParentCode(String parentCode) {
        this.parentCode = parentCode;
        return this;
    }

    public DeptDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getDepName() {
        return depName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getBizDep() {
        return bizDep;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Deleted only when status equals "D"; "A" (added) and "M" (modified) rows count as live.
     */
    public boolean isDeleted() {
        return StrKit.equals("D", this.status);
    }
}
