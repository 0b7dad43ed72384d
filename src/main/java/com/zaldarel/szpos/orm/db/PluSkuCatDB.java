/*
 * Maps a product category row of the plu_skucat table, holding its name, type, POS number, status
 * and priority, and reports whether the row is flagged as deleted through its status.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.DefaultValue;
import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Property;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.StrKit;

/******************************************************************************
 * Title:			PluSkuCatDB
 * Description: 	商品分类表
 ******************************************************************************/

@Table(name = "plu_skucat")
public class PluSkuCatDB {

    @Id
    private Long plucatId;  // 分类ID

    @Property("cat_name")
    private String plucatName;  // 分类名称

    @DefaultValue("0")
    private String plucatType;  // 分类类型

    private String posNo;  // 机构+POS号

    private String status;

    private Integer priority;

    public PluSkuCatDB setPlucatId(Long plucatId) {
        this.plucatId = plucatId;
        return this;
    }

    public PluSkuCatDB setPlucatName(String plucatName) {
        this.plucatName = plucatName;
        return this;
    }

    public PluSkuCatDB setPlucatType(String plucatType) {
        this.plucatType = plucatType;
        return this;
    }

    public PluSkuCatDB setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public PluSkuCatDB setPriority(Integer priority) {
        this.priority = priority;
        return this;
    }

    public PluSkuCatDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public Long getPlucatId() {
        return plucatId;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getPlucatName() {
        return plucatName;
    }

    public String getPlucatType() {
        return plucatType;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Deletion is a status flag: the record stays readable, and isDeleted tests status against the
     * literal "D" using StrKit.equals.
     */
    public boolean isDeleted() {
        return StrKit.equals("D", status);
    }
}
