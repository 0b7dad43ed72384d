/*
 * Copies data between cart lines and order lines field by field, in both directions, including
 * each line's discount entries. cartToOrderPluSkuVO builds an order line and its discount rows.
 * orderPluToCartProduct rebuilds a cart line and gets its discount entries from
 * orderPluDiscToCartDiscVO. No amount is recalculated or negated, and values are copied as they
 * stand.
 */
package com.zaldarel.szpos.tool;

import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.vo.core.CartPluVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车商品与订单商品之间的转换
 */
public class VoConvert {

    /**
     * Used only to report a failed cashier lookup, and also passed to SPUtils.getCasherVO.
     */
    private static final Logger logger = LoggerFactory.getLogger("VoConvert");

    /**
     * 购物车行转为订单商品行，会员优惠与手工优惠都转为商品优惠明细。
     * 此时尚无支付优惠，商品优惠即全部优惠。
     *
     * @return 行或商品为空时返回 null
     */
    public static OrderPluSkuVO cartToOrderPluSkuVO(String orderNo, CartPluVO cartPluVO) {
        if (cartPluVO == null || cartPluVO.getPluSkuVO() == null) {
            return null;
        }
        PluSkuVO pluSkuVO = cartPluVO.getPluSkuVO();
        OrderPluSkuVO vo = new OrderPluSkuVO();
        vo.setOrderNo(orderNo);
        // The page number is always 1, and every discount row created below uses the same page.
        vo.setPageNum(1);
        vo.setLineNum(cartPluVO.getLineNo());
        vo.setOriLineNo(cartPluVO.getOriLineNo());
        vo.setSaleTime(cartPluVO.getTime());
        vo.setPluId(pluSkuVO.getPluId());
        vo.setScanCode(cartPluVO.getScanCode());
        vo.setBarCode(pluSkuVO.getBarCode());
        vo.setPluCode(pluSkuVO.getPluCode());
        vo.setPluName(pluSkuVO.getPluName());
        vo.setPluType(pluSkuVO.getPluType());
        vo.setSaleType(cartPluVO.getSaleType());
        vo.setAuthNo(cartPluVO.getAuthNo());
        // Counts, prices and fees are copied as they stand, with no rounding or sign change.
        vo.setPluCnt(cartPluVO.getQty());
        vo.setPrice(cartPluVO.getPrice());
        vo.setSalePrice(cartPluVO.getSalePrice());
        vo.setVipPrice(cartPluVO.getVipPrice());
        vo.setTotalFee(cartPluVO.getTotalFee());
        vo.setActualFee(cartPluVO.getActualFee());
        vo.setDiscFee(cartPluVO.getDiscFee());
        vo.setRoundFee(cartPluVO.getRoundFee());
        // pluDiscFee mirrors discFee, and payDiscFee is an explicit BigDecimal.ZERO rather than
        // null, so that field is never null on a fresh order line.
        vo.setPluDiscFee(cartPluVO.getDiscFee());
        vo.setPayDiscFee(BigDecimal.ZERO);
        // pluSalePrice and pluActualFee start equal to salePrice and actualFee.
        vo.setPluSalePrice(cartPluVO.getSalePrice());
        vo.setPluActualFee(cartPluVO.getActualFee());
        vo.setCxBillNo(cartPluVO.getCxBillNo());
        // The cart's seller fields map to the order's saler fields.
        vo.setSalerId(cartPluVO.getSellerId());
        vo.setSalerCode(cartPluVO.getSellerCode());
        vo.setSalerBillNo(cartPluVO.getSalerBillNo());
        vo.setVipBillNo(cartPluVO.getVipBillNo());
        vo.setSpec(pluSkuVO.getSpec());
        vo.setUnit(pluSkuVO.getUnit());
        vo.setReason(cartPluVO.getReason());
        vo.setReasonMsg(cartPluVO.getReasonMsg());
        vo.setRemark(cartPluVO.getRemark());
        vo.setWeigh(cartPluVO.getWeigh());
        vo.setWeighPiece(cartPluVO.getWeighPiece());
        vo.setDotDecimal(pluSkuVO.getDotDecimal());
        vo.setDepId(pluSkuVO.getDepId());
        vo.setDepCode(pluSkuVO.getDepCode());
        vo.setDepName(pluSkuVO.getDepName());
        vo.setClsId(pluSkuVO.getClsId());
        vo.setClsCode(pluSkuVO.getClsCode());
        vo.setBrandCode(pluSkuVO.getBrandCode());
        vo.setSupplierCode(pluSkuVO.getSupplierCode());
        vo.setSupplierName(pluSkuVO.getSupplierName());

        // Entries from getDiscList come first, then those from getPosDiscList, and addPluDisc
        // receives them in that order. Both lists must be non-null, since addAll throws
        // NullPointerException on null.
        List<DiscItemVO> discItems = new ArrayList<>();
        discItems.addAll(cartPluVO.getDiscList());
        discItems.addAll(cartPluVO.getPosDiscList());
        for (DiscItemVO item : discItems) {
            // A null entry in either list is skipped without stopping the loop.
            if (item == null) {
                continue;
            }
            OrderPluSkuDiscVO disc = new OrderPluSkuDiscVO();
            disc.setOrderNo(orderNo);
            disc.setPageNum(1);
            // The identity fields are read back from vo, so this loop must stay after vo is filled
            // in; otherwise each row would get nulls.
            disc.setLineNum(vo.getLineNum());
            disc.setPluId(vo.getPluId());
            disc.setPluCode(vo.getPluCode());
            disc.setBarCode(vo.getBarCode());
            disc.setPluName(vo.getPluName());
            disc.setPluType(vo.getPluType());
            // An entry without its own time takes the line's sale time.
            disc.setTime(item.getTime() != null ? item.getTime() : vo.getSaleTime());
            // promtype and promNo become the row's discType and discBillNo. payCode, erpPayCode
            // and payIdx pass through unchanged, so a payment-linked discount keeps its payment
            // reference.
            disc.setDiscType(item.getPromtype());
            disc.setDiscBillNo(item.getPromNo());
            disc.setDiscFee(item.getDiscFee());
            disc.setDiscCnt(item.getDiscQty());
            disc.setPayCode(item.getPayCode());
            disc.setErpPayCode(item.getErpPayCode());
            disc.setPayIdx(item.getPayIdx());
            vo.addPluDisc(disc);
        }
        return vo;
    }

    /**
     * 订单商品的优惠明细转为购物车优惠明细（金额、数量按原单，不取反）
     *
     * @param editPrice 明细是否按改价处理：为 true 时优惠计算不再重算这些明细
     */
    public static List<DiscItemVO> orderPluDiscToCartDiscVO(OrderPluSkuVO orderPluSkuVO, boolean editPrice) {
        // A null order line yields an empty, mutable list rather than null, so the result can be
        // added to another list directly.
        List<DiscItemVO> list = new ArrayList<>();
        if (orderPluSkuVO == null) {
            return list;
        }
        String casherId = null;
        // The cashier is read once for all entries. If the lookup throws, the error is logged and
        // the entries get a null salerID instead of the conversion failing.
        try {
            CasherVO casherVO = SPUtils.getCasherVO(logger);
            casherId = casherVO == null ? null : casherVO.getCasherId();
        } catch (Exception e) {
            logger.warn("读取收银员信息异常", e);
        }
        // getProductDiscList must be non-null, since iterating null throws.
        for (OrderPluSkuDiscVO disc : orderPluSkuVO.getProductDiscList()) {
            if (disc == null) {
                continue;
            }
            DiscItemVO item = new DiscItemVO();
            // Line numbers count only non-null entries, so rows [a, null, b] get 1 and 2 with no
            // gap.
            item.setLineNo(list.size() + 1);
            item.setDiscFee(disc.getDiscFee());
            item.setDiscQty(disc.getDiscCnt());
            item.setPromtype(disc.getDiscType());
            item.setPromNo(disc.getDiscBillNo());
            item.setTime(disc.getTime());
            // salerID is the current cashier, not the seller stored on the order.
            item.setSalerID(casherId);
            item.setEditPrice(editPrice);
            item.setPayCode(disc.getPayCode());
            item.setErpPayCode(disc.getErpPayCode());
            item.setPayIdx(disc.getPayIdx());
            list.add(item);
        }
        return list;
    }

    /**
     * 订单商品行还原为购物车行（金额按原单，不取反），原单优惠明细放入手工优惠列表。
     * 行号由调用方设置，原单行号记为 oriLineNo。
     */
    public static CartPluVO orderPluToCartProduct(OrderPluSkuVO orderPluSkuVO, boolean editPrice) {
        if (orderPluSkuVO == null) {
            return null;
        }
        // Rebuilds the product from fields copied onto the order line. The setters return the
        // PluSkuVO itself, so the chain yields the finished object.
        PluSkuVO pluSkuVO = new PluSkuVO()
                .setPluId(orderPluSkuVO.getPluId())
                .setPluType(orderPluSkuVO.getPluType())
                .setPluCode(orderPluSkuVO.getPluCode())
                .setBarCode(orderPluSkuVO.getBarCode())
                .setPluName(orderPluSkuVO.getPluName())
                .setScanCode(orderPluSkuVO.getScanCode())
                .setPrice(orderPluSkuVO.getPrice())
                .setSalePrice(orderPluSkuVO.getSalePrice())
                .setVipPrice(orderPluSkuVO.getVipPrice())
                .setSpec(orderPluSkuVO.getSpec())
                .setUnit(orderPluSkuVO.getUnit())
                .setWeigh(orderPluSkuVO.getWeigh())
                .setWeighPiece(orderPluSkuVO.getWeighPiece())
                .setDotDecimal(orderPluSkuVO.getDotDecimal())
                .setDepId(orderPluSkuVO.getDepId())
                .setDepCode(orderPluSkuVO.getDepCode())
                .setDepName(orderPluSkuVO.getDepName())
                .setClsId(orderPluSkuVO.getClsId())
                .setClsCode(orderPluSkuVO.getClsCode())
                .setBrandCode(orderPluSkuVO.getBrandCode())
                .setSupplierCode(orderPluSkuVO.getSupplierCode())
                .setSupplierName(orderPluSkuVO.getSupplierName());

        CartPluVO cartPluVO = new CartPluVO();
        cartPluVO.setPluSkuVO(pluSkuVO);
        cartPluVO.setScanCode(orderPluSkuVO.getScanCode());
        cartPluVO.setOriLineNo(orderPluSkuVO.getLineNum());
        cartPluVO.setTime(orderPluSkuVO.getSaleTime());
        cartPluVO.setQty(orderPluSkuVO.getPluCnt());
        cartPluVO.setPrice(orderPluSkuVO.getPrice());
        cartPluVO.setSalePrice(orderPluSkuVO.getSalePrice());
        cartPluVO.setVipPrice(orderPluSkuVO.getVipPrice());
        cartPluVO.setTotalFee(orderPluSkuVO.getTotalFee());
        cartPluVO.setActualFee(orderPluSkuVO.getActualFee());
        cartPluVO.setDiscFee(orderPluSkuVO.getDiscFee());
        cartPluVO.setRoundFee(orderPluSkuVO.getRoundFee());
        // oriQty is the absolute count while qty keeps its sign: a count of -2 gives qty -2 and
        // oriQty 2, and a null count stays null.
        cartPluVO.setOriQty(orderPluSkuVO.getPluCnt() == null ? null : orderPluSkuVO.getPluCnt().abs());
        // The original actual fee keeps its sign, unlike oriQty.
        cartPluVO.setOriAactualFee(orderPluSkuVO.getActualFee());
        cartPluVO.setSellerId(orderPluSkuVO.getSalerId());
        cartPluVO.setSellerCode(orderPluSkuVO.getSalerCode());
        cartPluVO.setWeigh(orderPluSkuVO.getWeigh());
        cartPluVO.setWeighPiece(orderPluSkuVO.getWeighPiece());
        cartPluVO.setRemark(orderPluSkuVO.getRemark());
        cartPluVO.setCxBillNo(orderPluSkuVO.getCxBillNo());
        cartPluVO.setVipBillNo(orderPluSkuVO.getVipBillNo());
        cartPluVO.setSalerBillNo(orderPluSkuVO.getSalerBillNo());
        cartPluVO.setAuthNo(orderPluSkuVO.getAuthNo());
        cartPluVO.setSaleType(orderPluSkuVO.getSaleType());
        cartPluVO.setReason(orderPluSkuVO.getReason());
        cartPluVO.setReasonMsg(orderPluSkuVO.getReasonMsg());
        // editPrice is passed through to each entry. getPosDiscList must already hold a list on a
        // new CartPluVO, since addAll is called on it directly.
        cartPluVO.getPosDiscList().addAll(orderPluDiscToCartDiscVO(orderPluSkuVO, editPrice));
        return cartPluVO;
    }
}
