/*
 * Links products to categories in the plu_skucat_plu table, one row per category and product pair,
 * with the product's code, type, priority, image and status. The table-level index is declared
 * unique over plucat_id and plu_id, so the same product listed twice under one category conflicts.
 * Separate indexes on each of those two columns cover either side of the link, and status "D"
 * marks a link as deleted.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.Property;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.StrKit;

/******************************************************************************
 * Title:			PluSkuCatPluDB
 * Description: 	分类商品关系表
 ******************************************************************************/

@Table(name = "plu_skucat_plu", indexs = @Table.Index(name = "index_cat_sku", unique = true, value = "plucat_id, plu_id"))
public class PluSkuCatPluDB {

    @Id
    private Long catPluId; // 分类商品关系ID

    /**
     * pluCatId is mapped explicitly to plucat_id, the column named in both the unique pair index
     * and its own index; changing this mapping means changing those index strings too.
     */
    @Index(name = "index_plu_cat_id", value = "plucat_id")
    @Property("plucat_id")
    private Long pluCatId; // 分类ID

    @Index(name = "index_plu_id", value = "plu_id")
    private String pluId; // 销售ID

    private String pluCode; // 销售编码

    private String pluType; // 销售类型 0-商品；1-券；2-储值卡；3-券包；4-套餐

    private Integer priority;

    private String pluImg;

    private String status;

    /**
     * Setters assign one field and return this so a link can be built in one chained expression.
     */
    public PluSkuCatPluDB setCatPluId(Long catPluId) {
        this.catPluId = catPluId;
        return this;
    }

    public PluSkuCatPluDB setPluCatId(Long pluCatId) {
        this.pluCatId = pluCatId;
        return this;
    }

    public PluSkuCatPluDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public PluSkuCatPluDB setPluId(String pluId) {
        this.pluId = pluId;
        return this;
    }

    public PluSkuCatPluDB setPluImg(String pluImg) {
        this.pluImg = pluImg;
        return this;
    }

    public PluSkuCatPluDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public PluSkuCatPluDB setPriority(Integer priority) {
        this.priority = priority;
        return this;
    }

    public PluSkuCatPluDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public Long getCatPluId() {
        return catPluId;
    }

    public Long getPluCatId() {
        return pluCatId;
    }

    public String getPluId() {
        return pluId;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getPluType() {
        return pluType;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getPluImg() {
        return pluImg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Same deletion test as PluSkuCatDB: the link counts as deleted when StrKit.equals matches
     * status against the literal "D".
     */
    public boolean isDeleted() {
        return StrKit.equals("D", status);
    }

}
