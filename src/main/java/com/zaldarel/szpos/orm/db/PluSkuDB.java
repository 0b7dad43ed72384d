/*
 * Maps one sellable item per department in the plu_sku table, carrying its codes, names and search
 * symbol, department, class and brand, price limits, sale, return and gift flags, validity window,
 * weighing flags, decimal places, supplier, expiry hint and last-modified time. Rows are
 * identified by the pair sku_id and dep_id through a unique table index rather than an @Id field,
 * so one SKU can appear once for each department. Chained setters fill a record and plain getters
 * read it back; no method validates ranges, dates or flags.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;

import java.util.Date;

/******************************************************************************
 * Title:			PluSkuDB
 * Description: 	销售单品表 
 ******************************************************************************/

@Table(name = "plu_sku", indexs = @Table.Index(name = "index_sku_dept", unique = true, value = "sku_id, dep_id"))
public class PluSkuDB {

    private Long skuId;  		// 商品销售ID

    @Index(name = "index_plu_prod_plu_id")
    @NotNull
    private String pluId;  		// 销售ID

    @NotNull
    private String pluType; 	// 销售类型 0商品 1赠券 2储值卡 3券包 4套餐

    /**
     * depId is required and forms the unique pair with skuId, so every row must carry a
     * department.
     */
    @NotNull
    private String depId; 		// 部门ID
    private String depCode; 	// 部门编码
    private String depName; 	// 部门名称

    private String clsId;  		// 分类ID
    private String clsCode; 	// 分类编码

    private String brandCode;   //品牌

    private String brandName;   //品牌名称

    /**
     * pluCode, barCode and pluSymbo each have their own index, but none is declared unique, so a
     * query on any one of them can match several rows, for example one per department.
     */
    @Index(name = "index_plu_prod_pluCode")
    private String pluCode; 	// 销售编码

    @Index(name = "index_plu_prod_barCode")
    private String barCode;   	// 销售条码

    private String pluName;   	// 销售名称
    private String pluAlias;   	// 销售别名

    @Index(name = "index_plu_prod_pluSymbo")
    private String pluSymbo;   	// 销售助记符

    /**
     * All four prices are text and need parsing before any comparison, since as strings "100"
     * sorts before "20"; nothing here checks that price lies between minPrice and maxPrice.
     */
    private String price; 		// 零售价
    private String vipPrice;  	// 会员价
    private String minPrice;   	// 最低售价
    private String maxPrice;   	// 最高售价

    /**
     * canSale, canRef and canGive are strings this class never reads, so their allowed values are
     * fixed by the code that writes them.
     */
    private String canSale;   	// 是否可售
    private String canRef;   	// 可退货
    private String canGive;   	// 可赠送

    /**
     * minRefDays and maxRefDays are boxed and may be null; unboxing an unset one throws
     * NullPointerException.
     */
    private Integer minRefDays; // 最短有效天数
    private Integer maxRefDays; // 最长有效天数
    /**
     * bgnDate and endDate are stored as passed, with no check that bgnDate comes first, and the
     * Date objects are shared with the caller rather than copied.
     */
    private Date bgnDate; 		// 有效开始时间
    private Date endDate; 		// 有效结束时间

    /**
     * weigh and weighPiece each carry their own index, while isKc between them has none.
     */
    @Index(name = "index_plu_weigh")
    private String weigh;   	// 是否称量
    private String isKc;   		// 是否控重

    @Index(name = "index_plu_weigh_piece")
    private String weighPiece;  // 是否称量件商品

    /**
     * dotDecimal and promoDecimal hold a count of decimal places, e.g. 2 for a price of 12.35, and
     * like the other Integer fields start as null.
     */
    private Integer dotDecimal; // 销售价小数点位数
    private Integer promoDecimal; // 优惠小数点位数

    @Transient
    private String clsName; 	// 商品分类名
    private String spec;   		// 规格
    private String unit;   		// 单位
    private String status; 		// 状态
    private String pluImg; 		// 图片
    private String remark; 		// 描述
    private String grade;   	// 等级
    private String itemNo;   	// 货号
    private String placeOrigin; // 产地
    private String quality;   	// 材质

    private String supplierCode; //供应商编码
    private String supplierName; //供应商名称

    /**
     * dueDate and dueHintDay are set independently; this class neither derives one from the other
     * nor compares either with the current date.
     */
    private Date dueDate; 		//产品过期日期

    private Integer dueHintDay; //产品过期提示天数

    private String pluMngtype; //管理方案

    /**
     * lastModified changes only through setLastModified; no other setter touches it, so the code
     * that writes a record must set it.
     */
    private Date lastModified; 		// 更新时间

    /**
     * Setters assign one field and return this; when a field is set twice the last call wins.
     */
    public PluSkuDB setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }

    public PluSkuDB setBgnDate(Date bgnDate) {
        this.bgnDate = bgnDate;
        return this;
    }

    public PluSkuDB setBrandCode(String brandCode) {
        this.brandCode = brandCode;
        return this;
    }

    public PluSkuDB setBrandName(String brandName) {
        this.brandName = brandName;
        return this;
    }

    public PluSkuDB setCanGive(String canGive) {
        this.canGive = canGive;
        return this;
    }

    public PluSkuDB setCanRef(String canRef) {
        this.canRef = canRef;
        return this;
    }

    public PluSkuDB setCanSale(String canSale) {
        this.canSale = canSale;
        return this;
    }

    public PluSkuDB setClsCode(String clsCode) {
        this.clsCode = clsCode;
        return this;
    }

    public PluSkuDB setClsId(String clsId) {
        this.clsId = clsId;
        return this;
    }

    public PluSkuDB setClsName(String clsName) {
        this.clsName = clsName;
        return this;
    }

    public PluSkuDB setDepCode(String depCode) {
        this.depCode = depCode;
        return this;
    }

    public PluSkuDB setDepId(String depId) {
        this.depId = depId;
        return this;
    }

    public PluSkuDB setDepName(String depName) {
        this.depName = depName;
        return this;
    }

    public PluSkuDB setDotDecimal(Integer dotDecimal) {
        this.dotDecimal = dotDecimal;
        return this;
    }

    public PluSkuDB setDueDate(Date dueDate) {
        this.dueDate = dueDate;
        return this;
    }

    public PluSkuDB setDueHintDay(Integer dueHintDay) {
        this.dueHintDay = dueHintDay;
        return this;
    }

    public PluSkuDB setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public PluSkuDB setGrade(String grade) {
        this.grade = grade;
        return this;
    }

    public PluSkuDB setIsKc(String isKc) {
        this.isKc = isKc;
        return this;
    }

    public PluSkuDB setItemNo(String itemNo) {
        this.itemNo = itemNo;
        return this;
    }

    public PluSkuDB setLastModified(Date lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public PluSkuDB setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
        return this;
    }

    public PluSkuDB setMaxRefDays(Integer maxRefDays) {
        this.maxRefDays = maxRefDays;
        return this;
    }

    public PluSkuDB setMinPrice(String minPrice) {
        this.minPrice = minPrice;
        return this;
    }

    public PluSkuDB setMinRefDays(Integer minRefDays) {
        this.minRefDays = minRefDays;
        return this;
    }

    public PluSkuDB setPlaceOrigin(String placeOrigin) {
        this.placeOrigin = placeOrigin;
        return this;
    }

    public PluSkuDB setPluAlias(String pluAlias) {
        this.pluAlias = pluAlias;
        return this;
    }

    public PluSkuDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public PluSkuDB setPluId(String pluId) {
        this.pluId = pluId;
        return this;
    }

    public PluSkuDB setPluImg(String pluImg) {
        this.pluImg = pluImg;
        return this;
    }

    public PluSkuDB setPluMngtype(String pluMngtype) {
        this.pluMngtype = pluMngtype;
        return this;
    }

    public PluSkuDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public PluSkuDB setPluSymbo(String pluSymbo) {
        this.pluSymbo = pluSymbo;
        return this;
    }

    public PluSkuDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public PluSkuDB setPrice(String price) {
        this.price = price;
        return this;
    }

    public PluSkuDB setPromoDecimal(Integer promoDecimal) {
        this.promoDecimal = promoDecimal;
        return this;
    }

    public PluSkuDB setQuality(String quality) {
        this.quality = quality;
        return this;
    }

    public PluSkuDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public PluSkuDB setSkuId(Long skuId) {
        this.skuId = skuId;
        return this;
    }

    public PluSkuDB setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public PluSkuDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public PluSkuDB setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PluSkuDB setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PluSkuDB setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public PluSkuDB setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
        return this;
    }

    public PluSkuDB setWeigh(String weigh) {
        this.weigh = weigh;
        return this;
    }

    public PluSkuDB setWeighPiece(String weighPiece) {
        this.weighPiece = weighPiece;
        return this;
    }

    /**
     * Getters return stored values unchanged, and null for any field never set.
     */
    public Long getSkuId() {
        return skuId;
    }

    public String getPluId() {
        return pluId;
    }

    public String getPluType() {
        return pluType;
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

    public String getClsId() {
        return clsId;
    }

    public String getClsCode() {
        return clsCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getPluName() {
        return pluName;
    }

    public String getPluAlias() {
        return pluAlias;
    }

    public String getPluSymbo() {
        return pluSymbo;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getCanSale() {
        return canSale;
    }

    public String getCanRef() {
        return canRef;
    }

    public String getCanGive() {
        return canGive;
    }

    public Integer getMinRefDays() {
        return minRefDays;
    }

    public Integer getMaxRefDays() {
        return maxRefDays;
    }

    public Date getBgnDate() {
        return bgnDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getWeigh() {
        return weigh;
    }

    public String getWeighPiece() {
        return weighPiece;
    }

    public Integer getDotDecimal() {
        return dotDecimal;
    }

    public Integer getPromoDecimal() {
        return promoDecimal;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public String getStatus() {
        return status;
    }

    public String getPluImg() {
        return pluImg;
    }

    public String getRemark() {
        return remark;
    }

    public String getGrade() {
        return grade;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public String getQuality() {
        return quality;
    }

    public String getIsKc() {
        return isKc;
    }

    /**
     * getClsName returns only what setClsName stored on this same instance.
     */
    public String getClsName() {
        return clsName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public Integer getDueHintDay() {
        return dueHintDay;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public String getPluMngtype() {
        return pluMngtype;
    }

}
