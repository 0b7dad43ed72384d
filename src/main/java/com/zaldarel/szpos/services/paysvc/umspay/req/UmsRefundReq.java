/*
 * Holds the fields of a refund request on top of whatever UmsBaseReq holds, and UmsAPI tags it
 * with the path "/refund" and the response type UmsRefundRes. Lombok @Data generates the
 * accessors, equals, hashCode and toString, so the class has no logic of its own. originalOrderId
 * ties the refund to the earlier order, while refundRequestId tells one refund request from
 * another.
 */
package com.zaldarel.szpos.services.paysvc.umspay.req;

import com.zaldarel.szpos.services.paysvc.umspay.api.UmsAPI;
import com.zaldarel.szpos.services.paysvc.umspay.res.UmsRefundRes;

import java.util.List;

import lombok.Data;

/**
 * 退款接口
 */
@UmsAPI(type = UmsRefundRes.class, value = "/refund")
@Data
public class UmsRefundReq extends UmsBaseReq {

    // 商家的退款请求号，用于商家退款的唯一性标识
    private String refundRequestId;
    // 退款订单总金额
    private Long transactionAmount;
    /**
     * Currency code for transactionAmount; nothing here checks it against the amount.
     */
    private String transactionCurrencyCode;
    // 退款订单流水号
    private String systemTraceNum;
    // 退款订单订单号
    private String merchantOrderId;
    // 原交易的订单号
    private String originalOrderId;
    // 订单备注信息，商户填写
    private String merchantRemark;
    // 是否启用交叉退款校验
    private Boolean limitCrossDevice;
    // 商家自定义配置和扩展字段
    private String srcReserved;
    // 操作员
    private String operatorId;
    // 订单的商品信息描述
    private List<Goods> goods;

    /**
     * One entry per item in goods; nothing here ties quantity, price or discount to
     * transactionAmount.
     */
    @Data
    public static class Goods {
        // 商品序号
        private String goodsId;
        // 商品名称
        private String goodsName;
        // 商品数量
        private Integer quantity;
        // 商品的单价
        private Integer price;
        // 商品的归属分类
        private String goodsCategory;
        // 商品的描述信息
        private String body;
        // 商品的折扣信息
        private Integer discount;
        // 商品退款描述信息
        private String refundDesc;
        // 商户门店号
        private String storeId;
        // 商品的标识码
        private String bizIdentifier;
        // 原交易的交易时间
        private String oriTransDate;
    }
}
