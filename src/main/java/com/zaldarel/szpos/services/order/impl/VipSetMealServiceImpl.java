/*
 * Handles VIP service packages, mostly by passing calls on to CrmServices.
 * getVipServiceCartProductVO turns a VIP service into a cart line: it prices the linked SKU at the
 * service's original price and adds a manual discount line when the cart line's actual fee differs
 * from that price. saveOrder attaches the VIP service to the order and hands it to the general
 * order service.
 */
package com.zaldarel.szpos.services.order.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmServices;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceOrderVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceProjectVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO;
import com.zaldarel.szpos.services.order.VipSetMealService;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VipSetMealServiceImpl implements VipSetMealService {

    private static final Logger log = LoggerFactory.getLogger(VipSetMealServiceImpl.class);

    @Override
    public CrmRes<List<VipServiceProjectVO>> querySaleServiceProjectList() {
        return CrmServices.getInstance().querySaleServiceProjectList();
    }

    @Override
    public CrmRes<List<VipServiceVO>> queryVipServiceVOList(VipVO vip, String query) {
        return CrmServices.getInstance().queryVipServiceVOList(vip, query);
    }

    @Override
    public CrmRes<CartProductVO> getVipServiceCartProductVO(VipServiceVO vipService, BigDecimal qty, String isSaleOrder) {
        // Only the first SKU matching the service's SKU code is used, fetched as page 1 with page
        // size 1.
        List<PluSkuVO> pluSkuList = Services.getInstance().getPluSkuService()
                .getPluSkuPage(vipService.getSkuCode(), false, 1, 1);
        if (Lists.isEmpty(pluSkuList)) {
            return CrmRes.failed("会员套餐对应商品不存在");
        }
        // Only "T" counts as a sale order. Any other value, including null, builds a line with
        // negative quantities and amounts.
        boolean isSaleOrderBool = StrKit.equals(isSaleOrder, "T");
        BigDecimal salePrice = vipService.getServicePrice();
        PluSkuVO pluSku = pluSkuList.get(0);
        // Every SKU price field is set to the original price. The builder separately receives the
        // service price and the quantity.
        pluSku.setPrice(vipService.getOriPrice());
        pluSku.setSalePrice(vipService.getOriPrice());
        pluSku.setVipPrice(vipService.getOriPrice());
        pluSku.setFixeFee(vipService.getOriPrice());
        pluSku.setActualFee(vipService.getOriPrice());
        pluSku.setTotalFee(vipService.getOriPrice());
        CartProductVO cartProduct = CartProductVO.newVipServiceCartProductBuilder(isSaleOrderBool, salePrice, qty).build(pluSku);
        // 添加计算相关手工优惠金额
        if (!MathUtil.eq(cartProduct.getActualFee().abs(), pluSku.getPrice())) {
            cartProduct.setIsEditPrice(Boolean.TRUE);
            DiscItemVO discItem = new DiscItemVO();
            discItem.setLineNo(1);
            discItem.setDiscAmount(cartProduct.getActualFee());
            // With an original price of 100 and an actual fee of 80, a sale line gets original
            // amount 100, discount quantity 1 and discount fee 20. A non-sale line with an actual
            // fee of -80 gets -100, -1 and -20.
            if (isSaleOrderBool) {
                discItem.setOriAmount(pluSku.getPrice());
                discItem.setDiscQty(BigDecimal.ONE);
            } else {
                discItem.setOriAmount(Calculate.create(pluSku.getPrice()).mul(-1).bd());
                discItem.setDiscQty(Calculate.create(-1).bd());
            }
            discItem.setDiscFee(Calculate.create(discItem.getOriAmount()).sub(discItem.getDiscAmount()).bd());
            discItem.setPromtype("08");
            // The discount is credited to the current cashier, with the current time and the
            // edit-price flag set.
            discItem.setSalerID(AppLife.getInstance().getCasherVO().getCasherId());
            discItem.setTime(DateTimes.Date.now());
            discItem.setEditPrice(true);
            cartProduct.addManualDiscItem(discItem);
        }
        return CrmRes.success(cartProduct);
    }

    @Override
    public SaveOrderResultVO saveOrder(OrderVO order, VipServiceVO vipService) {
        // The VIP service is set on the order before it is saved, so the general order service
        // receives the order with the service attached.
        order.setVipServiceVO(vipService);
        return Services.getInstance().getOrderService().saveOrder(order);
    }


    @Override
    public CrmRes<VipServiceVO> useVipService(VipServiceOrderVO vipServiceOrder) {
        // Passed straight to CrmServices, and the CrmRes comes back unchanged.
        return CrmServices.getInstance().useVipService(vipServiceOrder);
    }

    @Override
    public CrmRes<List<VipServiceConsumeRecordVO>> queryVipServiceConsumeRecordList(VipVO vip, Integer idx, Integer size, Integer pageNo) {
        return CrmServices.getInstance().queryVipServiceConsumeRecordList(vip, idx, size, pageNo);
    }

}
