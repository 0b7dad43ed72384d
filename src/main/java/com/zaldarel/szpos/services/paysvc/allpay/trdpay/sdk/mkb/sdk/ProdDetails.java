/*
 * Turns an order's product lines into the JSON goods list expected in a payment request. Each line
 * with a positive quantity becomes a ProdItems holding a label, a whole-number count and a
 * two-decimal price, all as strings. The list is wrapped under goodsDetail and serialized with
 * fastjson.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.mkb.sdk;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ProdDetails {
    private List<ProdItems> goodsDetail;

    public ProdDetails setGoodsDetail(List<ProdItems> goodsDetail) {
        this.goodsDetail = goodsDetail;
        return this;
    }

    public List<ProdItems> getGoodsDetail() {
        return goodsDetail;
    }

    public static String fromOrder(OrderVO order) {
        ProdDetails prodDetail = new ProdDetails();
        List<OrderPluSkuVO> orderPlus = order.getProductList();
        List<ProdItems> prodItems = Lists.newList(orderPlus.size());
        for (OrderPluSkuVO orderPluSkuVO : orderPlus) {
            // Lines with a zero or negative quantity are left out, so an order holding only such
            // lines yields an empty goodsDetail list.
            if (orderPluSkuVO.getPluCnt().compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }

            ProdItems prodItem = new ProdItems();
            // The product name is preferred as the item label; the code is used only when the name
            // is blank.
            prodItem.setItemCode(StrKit.defaultIfBlank(orderPluSkuVO.getPluName(), orderPluSkuVO.getPluCode()));
            // Fractional quantities round up, e.g. 0.3 becomes 1 and 2.5 becomes 3, so a weighed
            // item always reports at least 1.
            BigDecimal count = orderPluSkuVO.getPluCnt().setScale(0, RoundingMode.CEILING);
            // The price is rounded half-up to cents, e.g. 12.345 becomes "12.35" and 8 becomes
            // "8.00".
            prodItem.setPrice(orderPluSkuVO.getSalePrice().setScale(2, RoundingMode.HALF_UP).toString());
            prodItem.setCount(Integer.toString(Math.abs(count.intValue())));
            prodItems.add(prodItem);
        }
        prodDetail.setGoodsDetail(prodItems);
        return JSON.toJSONString(prodDetail);
    }
}
