/*
 * Holds one sale line of an order as a serializable value object, including its price and fee
 * amounts. Discounts on the line are kept in a list that is created on first access. addPluDisc
 * numbers each added discount one above the highest index already in that list. getUniqueKey joins
 * the line number and item code into a single key.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters that return this for chaining, a builder and both
 * constructors. The explicit getProductDiscList below takes the place of the generated getter for
 * that field.
 */
@Accessors(chain = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class OrderPluSkuVO implements Serializable {

    private Long orderPluId;
    private String orderNo;
    private Integer pageNum;
    private Integer lineNum;
    private Integer oriLineNo;
    private Date saleTime;
    private String pluId;
    private String scanCode;
    private String barCode;
    private String pluCode;
    private String pluName;
    private String pluType;
    private String saleType;
    private String authNo;
    /**
     * Each BigDecimal amount in this class is read from JSON through BigDecimalDeserializer rather
     * than fastjson's default conversion.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal pluCnt;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal price;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal salePrice;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal totalFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal actualFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal roundFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal pluDiscFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal payDiscFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal pluSalePrice;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal pluActualFee;
    private String cxBillNo;
    private String salerId;
    private String salerCode;
    private String salerBillNo;
    private String vipBillNo;
    private String spec;
    private String unit;
    private String reason;
    private String reasonMsg;
    private String remark;
    /**
     * 会员专享价
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal vipPrice;
    private String weigh;
    private String weighPiece;
    private Integer dotDecimal;
    private String depId;
    private String depCode;
    private String depName;
    private String clsId;
    private String clsCode;
    private String brandCode;
    /**
     * 供应商编码
     */
    private String supplierCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 销售明细优惠
     */
    private List<OrderPluSkuDiscVO> productDiscList;
    /**
     * 预写后续优惠数
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal preDscLaterCnt;
    /**
     * 消耗后续优惠
     */
    private transient BigDecimal consumeLaterFee;

    public String getUniqueKey() {
        return lineNum + "-" + pluCode;
    }

    /**
     * Keeps callers from ever reading a null list. A null field is filled with Lists.newList(4),
     * which is stored so that later calls return that same list.
     */
    public List<OrderPluSkuDiscVO> getProductDiscList() {
        if (productDiscList == null) {
            productDiscList = Lists.newList(4);
        }
        return productDiscList;
    }

    /**
     * Reads the list through getProductDiscList, so the first discount added to a line with none
     * still has a list to go into.
     */
    public void addPluDisc(OrderPluSkuDiscVO pluDisc) {
        List<OrderPluSkuDiscVO> pluDiscs = this.getProductDiscList();
        // 计算优惠索引
        OrderPluSkuDiscVO maxDisc = pluDiscs.stream().max(Comparator.comparing(OrderPluSkuDiscVO::getDiscIdx)).orElse(null);
        // The new index is the highest existing discIdx plus one. With existing indexes 1 and 3
        // the new discount gets 4, and with an empty list it gets 1.
        pluDiscs.add(pluDisc.setDiscIdx(maxDisc != null ? maxDisc.getDiscIdx() + 1 : 1));
    }

}
