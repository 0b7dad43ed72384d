/*
 * Turns an order's product lines into the JSON payload sent to the remote service. fromOrder fills
 * goodsDetail for a sale, and rtnfromOrder fills rtnDetail for a return; each leaves the other
 * list unset. The two item classes are plain holders whose getters drive the fastjson output.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.hysh.sdk;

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
    private List<RtnItems> rtnDetail;

    public ProdDetails setGoodsDetail(List<ProdItems> goodsDetail) {
        this.goodsDetail = goodsDetail;
        return this;
    }

    public ProdDetails setRtnDetail(List<RtnItems> rtnDetail) {
        this.rtnDetail = rtnDetail;
        return this;
    }

    public List<ProdItems> getGoodsDetail() {
        return goodsDetail;
    }

    public List<RtnItems> getRtnDetail() {
        return rtnDetail;
    }

    public static String fromOrder(OrderVO order) {
        ProdDetails prodDetails = new ProdDetails();
        List<OrderPluSkuVO> proList = order.getProductList();
        List<ProdItems> items = Lists.newList(proList.size());
        for (OrderPluSkuVO pro: proList) {
            // Lines with a count of zero or below are left out of the sale payload.
            if(pro.getPluCnt().compareTo(BigDecimal.ZERO) <= 0) continue;
            ProdItems item = new ProdItems();
            // sn is the barcode unless that is blank, then the plu code. quantity rounds up to a
            // whole number, so 1.2 becomes "2". amount rounds half-up to two places, so 3.456
            // becomes "3.46".
            item.setSn(StrKit.defaultIfBlank(pro.getBarCode(), pro.getPluCode()))
                    .setTitle(pro.getPluName())
                    .setQuantity(Integer.toString(Math.abs(pro.getPluCnt().setScale(0, RoundingMode.CEILING).intValue())))
                    .setUnit_name(pro.getUnit())
                    .setAmount(pro.getTotalFee().setScale(2, RoundingMode.HALF_UP).toString());
            items.add(item);
        }
        prodDetails.goodsDetail = items;
        return JSON.toJSONString(prodDetails);
    }

    public static String rtnfromOrder(OrderVO order) {
        ProdDetails prodDetails = new ProdDetails();
        List<OrderPluSkuVO> proList = order.getProductList();
        List<RtnItems> rtnItems = Lists.newList(proList.size());
        // Unlike fromOrder, this keeps every product line whatever its count, and sends only its
        // sn.
        for (OrderPluSkuVO pro: proList){
            RtnItems rtnItem = new RtnItems();
            rtnItem.setSn(StrKit.defaultIfBlank(pro.getBarCode(), pro.getPluCode()));
            rtnItems.add(rtnItem);
        }
        prodDetails.rtnDetail = rtnItems;
        return JSON.toJSONString(prodDetails);
    }
}
