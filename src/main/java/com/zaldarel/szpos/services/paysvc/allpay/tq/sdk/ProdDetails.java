/*
 * Turns an order into the JSON goods-detail string sent with a payment. The order's actual fee
 * becomes costPrice, and each product line with a positive count becomes a ProdItems entry. Both
 * setters return this, so calls can be chained.
 */
package com.zaldarel.szpos.services.paysvc.allpay.tq.sdk;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 货物明细
 */
public class ProdDetails {
    private BigDecimal costPrice;
    private List<ProdItems> goodsDetail;

    public ProdDetails setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
        return this;
    }

    public ProdDetails setGoodsDetail(List<ProdItems> goodsDetail) {
        this.goodsDetail = goodsDetail;
        return this;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public List<ProdItems> getGoodsDetail() {
        return goodsDetail;
    }

    public static String fromOrder(OrderVO orderVO) {
        ProdDetails prodDetails = new ProdDetails();
        prodDetails.costPrice = orderVO.getActualFee();
        final List<OrderPluSkuVO> productList = orderVO.getProductList();
        final List<ProdItems> items = Lists.newList(productList.size());
        for (OrderPluSkuVO pluSkuVO : productList) {
            // Zero or negative counts are left out, so no item built below has a negative
            // quantity.
            if (pluSkuVO.getPluCnt().compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            final ProdItems item = new ProdItems();
            // The barcode is used as the goods id, falling back to pluCode when the barcode is
            // blank.
            item.setGoodsId(StrKit.defaultIfBlank(pluSkuVO.getBarCode(), pluSkuVO.getPluCode()))
                    .setGoodsName(pluSkuVO.getPluName());

            // Fractional counts round up to a whole number, e.g. 1.2 becomes 2 and 0.5 becomes 1.
            final BigDecimal quantity = pluSkuVO.getPluCnt().setScale(0, RoundingMode.CEILING);
            if (quantity.stripTrailingZeros().scale() <= 0 || items.size() == 0) {
                // The price is rounded half-up to two decimals, e.g. 3.005 becomes "3.01".
                item.setPrice(pluSkuVO.getSalePrice().setScale(2, RoundingMode.HALF_UP).toString())
                        .setQuantity(Integer.toString(Math.abs(quantity.intValue())));
                items.add(item);
            }
        }
        prodDetails.goodsDetail = items;
        return JSON.toJSONString(prodDetails);
    }
}
