/*
 * Maps one product entry inside a package to a row of plu_pack_plu, built with chained setters and
 * read with getters. The table-level unique index over package_id and plu_id keys each row by its
 * package and product pair. Separate indexes on pluId, pluCode and barCode serve lookups by
 * product. isDeleted reads the status code and reports whether the row carries the deletion mark.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.StrKit;

/**
 * The index column list is a plain string, so the compiler does not check it against the field
 * names, and renaming packageId or pluId means this string must be reviewed as well.
 */
@Table(name = "plu_pack_plu", indexs = @Table.Index(name = "index_pack_plu_id", unique = true, value = "package_id, plu_id"))
public class PackPluDB {
    @Index(name = "index_pack_prod_pluid")
    @NotNull
    private Long pluId;//商品id
    @Index(name = "index_pack_prod_plucode")
    @NotNull
    private String pluCode; //商品代码

    private Long packageId; //套餐ID

    private String pluName; //名称
    @Index(name = "index_pack_prod_barcode")
    private String barCode; //商品条码

    private String status; //商品状态 (A-启用,S-停用,D-删除)

    /**
     * The quantity is held as text, so it must be parsed before use.
     */
    private String pluNum; //数量

    private String spec; //规格

    private String unit; //单位

    private String pluImg; //商品图片


    public PackPluDB setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }

    public PackPluDB setPackageId(Long packageId) {
        this.packageId = packageId;
        return this;
    }

    public PackPluDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public PackPluDB setPluId(Long pluId) {
        this.pluId = pluId;
        return this;
    }

    public PackPluDB setPluImg(String pluImg) {
        this.pluImg = pluImg;
        return this;
    }

    public PackPluDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public PackPluDB setPluNum(String pluNum) {
        this.pluNum = pluNum;
        return this;
    }

    public PackPluDB setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public PackPluDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public PackPluDB setUnit(String unit) {
        this.unit = unit;
        return  this;
    }

    public Long getPackageId() {
        return packageId;
    }

    public Long getPluId() {
        return pluId;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getPluName() {
        return pluName;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getStatus() {
        return status;
    }

    public String getPluNum() {
        return pluNum;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public String getPluImg() {
        return pluImg;
    }

    /**
     * True only when status equals "D"; the A and S codes give false.
     */
    public boolean isDeleted() {
        return StrKit.equals("D", status);
    }
}
