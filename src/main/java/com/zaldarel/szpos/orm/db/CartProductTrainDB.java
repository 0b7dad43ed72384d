/*
 * Cart line record mapped through @Table to cart_product_train and keyed by an autoincrement id;
 * Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

import lombok.Data;

@Table(name = "cart_product_train")
@Data
public class CartProductTrainDB {

    @Id(autoincrement = true)
    private Long id;

    private Long pauseId;

    private String pluId;

    private String pluName;

    private String pluCode;

    private String barCode;

    private String scanCode;

    /**
     * Quantities, prices and fee amounts are kept as strings, so callers must parse them before
     * doing any arithmetic.
     */
    private String qty;

    private String price;

    private String salePrice;

    private String totalFee;

    private String actualFee;

    private String discFee;

    private String roundFee;

    private Date time;

    private String sellerId;

    private String sellerCode;

    private String sellerName;

    private Integer lineNo;

    private String remark;

    private String weigh;

    private String weighPiece;

    private String vipPrice;

    /**
     * Because this is a Boolean wrapper and not a primitive, Lombok names its getter getIsRefund
     * rather than isRefund; isRefundAll and isEditPrice follow the same rule, and each may hold
     * null.
     */
    private Boolean isRefund;

    private Boolean isRefundAll;

    private String cxBillNo;

    private String vipBillNo;

    private String salerBillNo;

    private String flag;

    private String oriQty;

    private String oriPrice;

    private String oriAactualFee;

    private Boolean isEditPrice;

    private String skuPluJson;

    private String discJson;

    private String posDiscJson;

    private String authNo;

    private String saleType;

}
