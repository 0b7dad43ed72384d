/*
 * Holds a product category row for bas_classify, keyed by clsId. clsCode is indexed and marked
 * NotNull, parentCode links a category to its parent's code, and isLeaf flags whether it has
 * children. Values are set through chained setters that return the same object and read back
 * through getters. status carries the A/M/D change code, and isDeleted turns it into a boolean.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.StrKit;

/**
 * clsId is the Id but carries no business meaning; lookups by business code go through clsCode and
 * its index_classify_clscode index.
 */
@Table(name = "bas_classify")
public class ClassifyDB {

    //类别编号-无业务含义
    @Id
    private String clsId;

    //类别编码
    @Index(name = "index_classify_clscode")
    @NotNull
    private String clsCode;

    //类别名称
    private String clsName;

    //交易单下传带出父code
    private String parentCode;

    //是否为叶子 (0:不含子节点 1:含子节点)
    private String isLeaf;

    //数据状态（A新增 M修改 D 删除)
    private String status;

    //备注
    private String remark;

    public ClassifyDB setClsCode(String clsCode) {
        this.clsCode = clsCode;
        return this;
    }

    public ClassifyDB setClsId(String clsId) {
        this.clsId = clsId;
        return this;
    }

    public ClassifyDB setClsName(String clsName) {
        this.clsName = clsName;
        return this;
    }

    /**
     * Takes the string code from the field comment: "0" for no child nodes and "1" for having
     * child nodes. A category with no children therefore stores "0".
     */
    public ClassifyDB setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
        return this;
    }

    public ClassifyDB setParentCode(String parentCode) {
        this.parentCode = parentCode;
        return this;
    }

    public ClassifyDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public ClassifyDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getClsId() {
        return clsId;
    }

    public String getClsCode() {
        return clsCode;
    }

    public String getClsName() {
        return clsName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Only status "D" (删除) counts as deleted; rows marked "A" or "M" stay live.
     */
    public boolean isDeleted() {
        return StrKit.equals("D", this.status);
    }
}
