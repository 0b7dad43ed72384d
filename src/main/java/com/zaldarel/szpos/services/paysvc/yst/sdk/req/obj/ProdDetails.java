/*
 * Builds the goods-detail list for a payment request. Each static method walks the order's product
 * lines, turns them into ProdDetails entries with string price and quantity, and writes the list
 * as a JSON array string with fastjson. fromOrder keeps every line that has a plu code, sale price
 * and count. fromPaymentDscMain keeps only lines whose plu code appears in a discount record. The
 * setters return this, and the getters are what fastjson reads when writing the JSON.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.req.obj;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.util.List;
import java.util.Objects;

public class ProdDetails {

    /**
     * 商品优惠费
     */
    private String goodsFee;

    /**
     * 商品编码
     */
    private String goodsId;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 商品价格
     */
    private String price;

    /**
     * 购买数量
     */
    private String quantity;

    public ProdDetails setGoodsFee(String goodsFee) {
        this.goodsFee = goodsFee;
        return this;
    }

    public ProdDetails setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public ProdDetails setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public ProdDetails setPrice(String price) {
        this.price = price;
        return this;
    }

    public ProdDetails setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getGoodsFee() {
        return goodsFee;
    }

    /**
     * Lines missing a plu code, sale price or count are dropped; if none survive, the result is
     * the JSON text of an empty array rather than null.
     */
    public static String fromOrder(OrderVO order) {
        List<OrderPluSkuVO> orderPluSkusList = order.getProductList();
        List<ProdDetails> list = Lists.newList(orderPluSkusList.size());
        for (OrderPluSkuVO orderPluSku : orderPluSkusList) {
            if (StrKit.isEmpty(orderPluSku.getPluCode()) ||
                    Objects.isNull(orderPluSku.getSalePrice()) ||
                    Objects.isNull(orderPluSku.getPluCnt())) {
                continue;
            }
            ProdDetails prod = new ProdDetails();
            // StrKit.defaultIfBlank picks the goods id from the bar code, with the plu code as the
            // fallback.
            prod.setGoodsId(StrKit.defaultIfBlank(orderPluSku.getBarCode(),orderPluSku.getPluCode()));
            prod.setGoodsName(orderPluSku.getPluName());
            prod.setPrice(orderPluSku.getSalePrice().toString());
            prod.setQuantity(orderPluSku.getPluCnt().toString());
            list.add(prod);
        }
        return JSON.toJSONString(list);
    }

    /**
     * Each order line is checked against the plu lists of the discount records in order, and the
     * first record that lists its plu code adds one entry. A product named by two records
     * therefore appears only once. Example: order lines with plu 1001 and 1002 and one record
     * listing 1002 give a one-entry array for 1002. With no match at all, the method returns null.
     */
    public static String fromPaymentDscMain(OrderVO order, List<DscMainDB> dscMainDBList) {
        List<OrderPluSkuVO> orderPluSkusList = order.getProductList();
        List<ProdDetails> list = Lists.newList(orderPluSkusList.size());
        for (OrderPluSkuVO orderPluSku : orderPluSkusList) {
            boolean isFind = false;
            for (DscMainDB dscMainDB : dscMainDBList) {
                // The inner loop sets this after a match, and breaking here stops the search
                // through later records for the same order line.
                if (isFind) { break;}
                List<DscPluDB> dscPluDBList = dscMainDB.getDscPluList();
                if (!Lists.isNotEmpty(dscPluDBList)) {
                    continue;
                }
                for (DscPluDB dscPluDB : dscPluDBList) {
                    if (!StrKit.equals(dscPluDB.getPluCode(),orderPluSku.getPluCode())) {
                        continue;
                    }
                    ProdDetails prod = new ProdDetails();
                    prod.setGoodsId(StrKit.defaultIfBlank(orderPluSku.getBarCode(),orderPluSku.getPluCode()));
                    prod.setGoodsName(orderPluSku.getPluName());
                    prod.setPrice(orderPluSku.getSalePrice().toString());
                    prod.setQuantity(orderPluSku.getPluCnt().toString());
                    list.add(prod);
                    isFind = true;
                    break;
                }
            }
        }
        if (Lists.isNotEmpty(list)) {
            return JSON.toJSONString(list);
        } else {
            return null;
        }
    }

}
