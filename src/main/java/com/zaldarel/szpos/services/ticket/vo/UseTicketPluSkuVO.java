/*
 * One sale line as seen by ticket and discount checks. It holds the line number, product identity,
 * category, brand, supplier, quantity and fee amounts; the quantity and fee fields are read
 * through a custom BigDecimal deserializer. It also links the OrderPluSkuVO it came from, which is
 * kept out of JSON output. Two maps keyed by discount id hold usable flags and time-limited-price
 * flags, and are created lazily on the first put. requireCntMap, keyed by line number, starts
 * empty and holds required quantities.
 */
package com.zaldarel.szpos.services.ticket.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.collections.Maps;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class UseTicketPluSkuVO {
    private Integer lineNum;
    private String pluId;
    private String barCode;
    private String pluCode;
    private String pluName;
    // 商品类型
    private String pluType;
    // 小类Id
    private String clsId;
    // 小类分类
    private String clsCode;
    // 品牌
    private String brandCode;
    // 商品数量
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal pluCnt;
    // 客户实付
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal actualFee;
    // 商品单价
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal salePrice;
    // 商品应付款
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal pluPayActualFee;
    // 供应商
    private String supplierCode;
    /**
     * Excluded from serialization, so a JSON copy of this object loses its link back to the order
     * line.
     */
    @JSONField(serialize = false)
    private OrderPluSkuVO orderPluSku;

    // 限时商品
    private Map<Long, Boolean> specialPriceFlagMap;
    // 判断商品是否至少高于指定金额的优惠指定可用/不可用
    private Map<Long, Boolean> dscMainUsableMap;

    /**
     * Created eagerly, unlike the two flag maps, so setRequireCnt works without a prior setter
     * call; setting this map to null would make it throw.
     */
    private Map<Integer, BigDecimal> requireCntMap = new HashMap<>();

    public void setActualFee(BigDecimal actualFee) {
        this.actualFee = actualFee;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setClsCode(String clsCode) {
        this.clsCode = clsCode;
    }

    public void setClsId(String clsId) {
        this.clsId = clsId;
    }

    /**
     * Stores the caller's map itself; later putDscMainUsable calls write into it unless it is
     * empty at that time.
     */
    public void setDscMainUsableMap(Map<Long, Boolean> dscMainUsableMap) {
        this.dscMainUsableMap = dscMainUsableMap;
    }

    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    public void setOrderPluSku(OrderPluSkuVO orderPluSku) {
        this.orderPluSku = orderPluSku;
    }

    public void setPluCnt(BigDecimal pluCnt) {
        this.pluCnt = pluCnt;
    }

    public void setPluCode(String pluCode) {
        this.pluCode = pluCode;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public void setPluName(String pluName) {
        this.pluName = pluName;
    }

    public void setPluPayActualFee(BigDecimal pluPayActualFee) {
        this.pluPayActualFee = pluPayActualFee;
    }

    public void setPluType(String pluType) {
        this.pluType = pluType;
    }

    public void setRequireCntMap(Map<Integer, BigDecimal> requireCntMap) {
        this.requireCntMap = requireCntMap;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public void setSpecialPriceFlagMap(Map<Long, Boolean> specialPriceFlagMap) {
        this.specialPriceFlagMap = specialPriceFlagMap;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public Integer getLineNum() {
        return lineNum;
    }

    public String getPluId() {
        return pluId;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getPluName() {
        return pluName;
    }

    public String getPluType() {
        return pluType;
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

    public BigDecimal getPluCnt() {
        return pluCnt;
    }

    public BigDecimal getActualFee() {
        return actualFee;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public BigDecimal getPluPayActualFee() {
        return pluPayActualFee;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public OrderPluSkuVO getOrderPluSku() {
        return orderPluSku;
    }

    public Map<Long, Boolean> getSpecialPriceFlagMap() {
        return specialPriceFlagMap;
    }

    public Map<Long, Boolean> getDscMainUsableMap() {
        return dscMainUsableMap;
    }

    public Map<Integer, BigDecimal> getRequireCntMap() {
        return requireCntMap;
    }

    /**
     * Overwrites any earlier count stored for the same line number.
     */
    public void setRequireCnt(Integer lineNum, BigDecimal requireCnt) {
        this.requireCntMap.put(lineNum, requireCnt);
    }

    /**
     * Passes the stored count, or null for an unknown line, through Calculate.create and returns
     * its bd() result.
     */
    public BigDecimal getRequireCnt(Integer lineNum) {
        return Calculate.create(this.requireCntMap.get(lineNum)).bd();
    }

    /**
     * When Maps.isEmpty reports the map empty, a fresh HashMap replaces it before the flag is
     * stored, so a map supplied empty through the setter is swapped out rather than filled.
     */
    public void putDscMainUsable(Long dscId, boolean usable) {
        if (Maps.isEmpty(this.dscMainUsableMap)) {
            this.dscMainUsableMap = new HashMap<>();
        }
        this.dscMainUsableMap.put(dscId, usable);
    }

    /**
     * Same lazy creation as putDscMainUsable, applied to the time-limited-price flags.
     */
    public void putSpecialPriceFlag(Long dscId, boolean flag) {
        if (Maps.isEmpty(this.specialPriceFlagMap)) {
            this.specialPriceFlagMap = new HashMap<>();
        }
        this.specialPriceFlagMap.put(dscId, flag);
    }
}
