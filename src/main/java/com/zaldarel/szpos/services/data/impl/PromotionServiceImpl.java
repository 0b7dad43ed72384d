/*
 * Spreads a discount amount over sale lines in proportion to their amounts, either over an order's
 * lines or over shopping-cart products, and also looks up discount headers by bill number. The
 * order path runs in a chain: discFeeShare, then discFeeShareOnType, then
 * discFeeShareByPromotionType, then discFeeShareByPromotionTypeAndDiscBill, which narrows the
 * lines by range and target. That method splits the amount by each line's share of the total,
 * gives any rounding remainder to the last line, and hands what is left to shareNeedDiscFee. The
 * cart path first builds a map of shares per product index, then turns each nonzero share into a
 * DiscItemVO applied through doDisc.
 */
package com.zaldarel.szpos.services.data.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.DscMainVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.PromotionService;
import com.zaldarel.szpos.services.order.utils.ShoppCartLife;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PromotionServiceImpl implements PromotionService {
    private static final Logger log = LoggerFactory.getLogger(PromotionServiceImpl.class);
    /**
     * Mapper is taken from AppLife once, when the service is constructed, and is used only by the
     * bill-number lookup.
     */
    private DscMainMapper dscMainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);
    
    
    /**
     * Applies a whole-order discount of type "09" over every line, then stores the result as the
     * current cart order and lets the order service handle prepaid discount fees.
     */
    @Override
    public OrderVO discFeeShare(OrderVO order,BigDecimal discBalAmt) {
        // The ticket cache is cleared before any line amounts change.
        AppLife.getInstance().clearTicketCache();
        OrderVO newOrder = discFeeShareOnType(order, discBalAmt,"09",null);
        ShoppCartLife.getInstance().setOrderVO(newOrder);
        Services.getInstance().getOrderService().handlePrePaidDiscFee(newOrder);
        // Order-level totals are derived from the order's own discFee and actualFee plus or minus
        // the shared amount, because the share chain changes only per-line fields. The returned
        // order is the same object that was passed in, so these setters act on newOrder too.
        order.setPluDiscFee(Calculate.create(order.getDiscFee()).add(discBalAmt).bd());
        order.setPluActualFee(Calculate.create(order.getActualFee()).sub(discBalAmt).bd());
        return newOrder;
    }



    /**
     * Range "0" matches no case in the range switch, so every eligible line takes part, with no
     * discount bill number.
     */
    @Override
    public OrderVO discFeeShareOnType(OrderVO order,BigDecimal discAmount,String prom,OrderPayVO orderPayVO) {
        return discFeeShareByPromotionType(order, discAmount,prom, "0", null,orderPayVO);
    }
    /**
     * Splits discBalAmt across lines whose actualFee is at least zero, after narrowing them by
     * promotionRange and promotionTarget. Each line that receives a share gets an
     * OrderPluSkuDiscVO entry, and its discFee, actualFee and salePrice are adjusted in place. The
     * order passed in is the one returned.
     */
    @Override
    public OrderVO discFeeShareByPromotionTypeAndDiscBill(OrderVO order, BigDecimal discBalAmt,
                                                          String discBillNo, String promotionType, String promotionRange, String promotionTarget, OrderPayVO orderPayVO) {

        // Running total of the discount already assigned; the remainder logic and the early break
        // both compare it with discBalAmt.
        BigDecimal discProcess = BigDecimal.ZERO;
        // 基本按交易小计金额逐行分摊商品优惠额（包含单品优惠额、所有优惠额分摊）
        List<OrderPluSkuVO> discItems =order.getProductList().stream()
            .filter(rt->MathUtil.mtEq(rt.getActualFee(),BigDecimal.ZERO))
            .collect(Collectors.toList());
        // 过滤 参加活动的品类、商品
        switch (promotionRange) {
            case "1":// 指定品类集
                discItems = discItems.stream().filter(rt->com.zaldarel.szpos.utils.StrKit.equals(rt.getClsCode(), promotionTarget)).collect(Collectors.toList());
                break;
            case "2":// 指定商品条码集
                discItems = discItems.stream().filter(rt-> com.zaldarel.szpos.utils.StrKit.equals(rt.getBarCode(), promotionTarget)).collect(Collectors.toList());
                break;
            case "3":// 指定商品编码或条码集
                discItems = discItems.stream().filter(rt-> com.zaldarel.szpos.utils.StrKit.equals(rt.getPluCode(), promotionTarget) || com.zaldarel.szpos.utils.StrKit.equals(rt.getBarCode(), promotionTarget)).collect(Collectors.toList());
                break;
            case "4":// 指定行自然号
                discItems = discItems.stream().filter(rt-> com.zaldarel.szpos.utils.StrKit.equals(String.valueOf(rt.getLineNum()), promotionTarget)).collect(Collectors.toList());
                break;
            case "5":// 指定行自然号集
                if(com.zaldarel.szpos.utils.StrKit.isEmpty(promotionTarget)) break;String
                        [] lines = promotionTarget.split(",");
                List<String> listLines = Arrays.asList(lines);
                discItems = discItems.stream().filter(rt->listLines.contains(String.valueOf(rt.getLineNum()))).collect(Collectors.toList());
                break;
        }

        // The proportional base is the summed actualFee of the filtered lines only.
        BigDecimal saleTotalActualFee = discItems.stream().map(OrderPluSkuVO::getActualFee).reduce(BigDecimal.ZERO, BigDecimal::add);
        // A zero base would leave nothing to divide by, so the order comes back untouched and no
        // discount is recorded.
        if(MathUtil.eq(saleTotalActualFee,BigDecimal.ZERO)){
            return order;
        }
        for(int i=0;i<discItems.size();i++){
            OrderPluSkuVO pluSkuVO = discItems.get(i);
            // Ratio at eight places times the discount, rounded to the amount precision. For
            // example, 10 over three lines of 10 each, at two decimal places, gives 3.33 and 3.33.
            BigDecimal discFee = Calculate.create(pluSkuVO.getActualFee()).div(saleTotalActualFee, 8).mul(discBalAmt).bd(AppLife.getInstance().getAmountCot());
            // A line whose rounded share is zero gets no record. If it is the last line, the
            // remainder rule below does not run, and what is left goes to shareNeedDiscFee.
            if(MathUtil.eq(discFee,BigDecimal.ZERO)){ // 分摊额为零的商品跳过
                continue;
            }
            // 最后一个折扣金额不要计算出来，统一用剩余折扣额减去已经计算的折扣额
            if(MathUtil.mtEq(Calculate.create(discProcess).add(discFee).bd(),discBalAmt) || discItems.size()-1==i){
                // On the last line, or once the running total would reach the discount, the share
                // becomes the exact remainder. In the example, 10 − 6.66 = 3.34, so the pieces add
                // up to 10 with no rounding drift.
                discFee = Calculate.create(discBalAmt).sub(discProcess).bd(AppLife.getInstance().getAmountCot());
                // 商品的优惠大于金额
                if(!MathUtil.mtEq(pluSkuVO.getActualFee(),discFee)){
                    discFee = pluSkuVO.getActualFee();
                }
            }
            OrderPluSkuDiscVO pluSkuDiscVO = OrderPluSkuDiscVO.builder()
                .orderNo(order.getOrderNo())
                .pageNum(1).lineNum(pluSkuVO.getLineNum()).pluId(pluSkuVO.getPluId())
                .pluCode(pluSkuVO.getPluCode())
                .barCode(pluSkuVO.getBarCode()).pluName(pluSkuVO.getPluName()).time(pluSkuVO.getSaleTime()).pluType(pluSkuVO.getPluType())
                .time(pluSkuVO.getSaleTime()).discType(promotionType).discBillNo(discBillNo).time(DateTimes.Date.now()).discCnt(pluSkuVO.getPluCnt()).discFee(discFee).build();
            // 金额组成变动
            pluSkuVO.setDiscFee(Calculate.create(pluSkuVO.getDiscFee()).add(discFee).bd());
            // The per-unit salePrice is rederived from the new actualFee divided by pluCnt and
            // rounded to the price precision, so it can differ slightly from the unit price times
            // the count.
            pluSkuVO.setActualFee(Calculate.create(pluSkuVO.getActualFee()).sub(discFee).bd());
            // 处理分摊后的数量单价
            pluSkuVO.setSalePrice(Calculate.create(pluSkuVO.getActualFee()).div(pluSkuVO.getPluCnt(),8).bd(AppLife.getInstance().getPriceCot()));

            // Only a discount tied to a payment carries that payment's codes and index.
            if(Objects.nonNull(orderPayVO)){
                pluSkuDiscVO.setPayCode(orderPayVO.getPayCode());
                pluSkuDiscVO.setErpPayCode(orderPayVO.getErpCode());
                pluSkuDiscVO.setPayIdx(orderPayVO.getPayIdx());
            }
            pluSkuVO.addPluDisc(pluSkuDiscVO);
            discProcess = Calculate.create(discProcess).add(discFee).bd();
            // Stops as soon as the full amount has been assigned; later lines get no record.
            if(MathUtil.mtEq(discProcess,discBalAmt)) {
                break;
            }
        }
        // 剩余未分摊的优惠额
        BigDecimal needShareFee = Calculate.create(discBalAmt).sub(discProcess).bd();
        // Leftover from rounding or capping is first poured line by line into the same filtered
        // lines, while they still have actualFee.
        needShareFee = shareNeedDiscFee(order,discItems,needShareFee,discBillNo,promotionType,orderPayVO);

        List<OrderPluSkuVO> sharedItems = discItems;
        // Anything still left spills over to lines outside the filtered set, but only when the
        // filter actually excluded some lines.
        if(sharedItems.size() != order.getProductList().size() && MathUtil.mt(needShareFee,BigDecimal.ZERO)){
            List<OrderPluSkuVO> otherPluSkus = order.getProductList().stream()
                .filter(rt->!sharedItems.contains(rt) && MathUtil.mtEq(rt.getActualFee(),BigDecimal.ZERO))
                .collect(Collectors.toList());
            shareNeedDiscFee(order,otherPluSkus,needShareFee,discBillNo,promotionType,orderPayVO);
        }
        return order;
    }
    /**
     * Greedy pass in list order: each line absorbs as much of needShareFee as its actualFee
     * allows, and the pass stops once nothing positive remains. Returns the amount that could not
     * be placed.
     */
    private BigDecimal shareNeedDiscFee(OrderVO order,List<OrderPluSkuVO> discItems,BigDecimal needShareFee,String discBillNo, String promotionType, OrderPayVO orderPayVO){
        // 逐行分摊剩余优惠额，返回仍未分摊的部分
        for (int i = 0; i < discItems.size(); i++) {
            if(!MathUtil.mt(needShareFee,BigDecimal.ZERO)){
                break;
            }
            OrderPluSkuVO pluSkuVO = discItems.get(i);
            BigDecimal discFee;
            // For example, with 5 left and lines of actualFee 3 and 4, the first takes 3 and the
            // second takes 2, leaving 0.
            if(MathUtil.mtEq(pluSkuVO.getActualFee(),needShareFee)){
                // 商品余额可以抵所有剩下的
                discFee = needShareFee;
            }else {
                discFee = pluSkuVO.getActualFee();
            }
            OrderPluSkuDiscVO pluSkuDiscVO = OrderPluSkuDiscVO.builder()
                .orderNo(order.getOrderNo())
                .pageNum(1).lineNum(pluSkuVO.getLineNum()).pluId(pluSkuVO.getPluId())
                .pluCode(pluSkuVO.getPluCode())
                .barCode(pluSkuVO.getBarCode()).pluName(pluSkuVO.getPluName()).time(pluSkuVO.getSaleTime()).pluType(pluSkuVO.getPluType())
                .time(pluSkuVO.getSaleTime()).discType(promotionType).discBillNo(discBillNo).time(DateTimes.Date.now()).discCnt(pluSkuVO.getPluCnt()).discFee(discFee).build();
            // 整体金额组成变动
            pluSkuVO.setDiscFee(Calculate.create(pluSkuVO.getDiscFee()).add(discFee).bd());
            // Same in-place adjustment as the proportional pass, so a line can end at actualFee
            // zero and salePrice zero.
            pluSkuVO.setActualFee(Calculate.create(pluSkuVO.getActualFee()).sub(discFee).bd());
            // 处理实际的数量单价
            pluSkuVO.setSalePrice(Calculate.create(pluSkuVO.getActualFee()).div(pluSkuVO.getPluCnt(),8).bd(AppLife.getInstance().getPriceCot()));

            if(Objects.nonNull(orderPayVO)){
                pluSkuDiscVO.setPayCode(orderPayVO.getPayCode());
                pluSkuDiscVO.setErpPayCode(orderPayVO.getErpCode());
                pluSkuDiscVO.setPayIdx(orderPayVO.getPayIdx());
            }
            pluSkuVO.addPluDisc(pluSkuDiscVO);

            // 扣减已分摊的优惠
            needShareFee = Calculate.create(needShareFee).sub(discFee).bd();
        }
        return needShareFee;
    }

    /**
     * Uses an empty discount bill number.
     */
    @Override
    public OrderVO discFeeShareByPromotionType(OrderVO order, BigDecimal discBalAmt,String promotionType, String promotionRange, String promotionTarget,OrderPayVO orderPayVO) {
        return discFeeShareByPromotionTypeAndDiscBill(order,discBalAmt,"",promotionType,promotionRange,promotionTarget,orderPayVO);
    }
    /**
     * A blank or null id becomes an empty string and is trimmed before the mapper call.
     */
    @Override
    public List<DscMainVO> getSingleDscMainByBillNo(String discId) {
        String param = StrKit.defaultIfBlank(discId, "");
        param = param.trim();
        List<DscMainDB> dscMainDBList = dscMainMapper.getDscMainByLikeNo(param);
        // An empty mapper result yields a new empty list; otherwise each row is copied into a VO.
        return Lists.isEmpty(dscMainDBList) ? Lists.newEmptyList() : dscMainDBList.stream().map(this::convertDscMainVO).collect(Collectors.toList());
    }

    /**
     * Splits discBalAmt over cart products by the value of each product line. Type "08" marks
     * average-price handling, which values a line at fixeFee times qty and records the discount as
     * an edited price; any other type values it at salePrice times qty. Results are applied
     * through doDisc on each product, and the same list is returned.
     */
    @Override
    public List<CartProductVO> cartProductDiscFeeShare(List<CartProductVO> products, String promotionType, String promotionNo, BigDecimal discBalAmt) {

        // An empty or null input yields a new empty list, not the argument.
        if(Lists.isEmpty(products)) return new ArrayList<CartProductVO>();

        boolean isAvgPrice = StrKit.equals(promotionType,"08"); // 是均价商品

        // A single average-price product takes the whole amount directly, with no proportional
        // step.
        if(isAvgPrice && products.size()==1){
            discFeeShare(products.get(0),discBalAmt);
            return products;
        }

        // The total is left unrounded, while each share numerator below is rounded to the amount
        // precision before dividing.
        BigDecimal totalAmt = products.stream().map(pro->isAvgPrice ?Calculate.create(pro.getPluSkuVO().getFixeFee()).mul(pro.getQty()):Calculate.create(pro.getSalePrice()).mul(pro.getQty())).reduce(Calculate.create(0), Calculate::add).bd();

        // Keyed by list index, so the three passes below must walk the products in the same order.
        Map<Integer,BigDecimal> allShareAmtMap = new HashMap<>(); // 商品分摊金额
        // 分摊目标金额
        BigDecimal shareTargetAmt = BigDecimal.ZERO;
        for (int i = 0; i < products.size(); i++) {
            CartProductVO product = products.get(i);
            // 按金额占比分摊
            BigDecimal shareAmt = Calculate.create(isAvgPrice ?Calculate.create(product.getPluSkuVO().getFixeFee()).mul(product.getQty()).bd(AppLife.getInstance().getAmountCot()):Calculate.create(product.getSalePrice()).mul(product.getQty()).bd(AppLife.getInstance().getAmountCot())).div(totalAmt,8).mul(discBalAmt).bd(AppLife.getInstance().getAmountCot());
            // Once the running total would reach the discount, the share becomes the exact
            // remainder. Every later product then computes a share of zero, because the target is
            // already met.
            if(MathUtil.mtEq(Calculate.create(shareTargetAmt).add(shareAmt).bd(),discBalAmt)){
                shareAmt = Calculate.create(discBalAmt).sub(shareTargetAmt).bd(AppLife.getInstance().getAmountCot());
            }
            // The first pass creates each index's entry; the later passes add to it.
            allShareAmtMap.put(i,Calculate.create(allShareAmtMap.get(i)).add(shareAmt).bd());
            // 记录已分摊的金额
            shareTargetAmt = Calculate.create(shareTargetAmt).add(shareAmt).bd();
        }

        //  剩余待分摊金额
        BigDecimal needShareAmt = Calculate.create(discBalAmt).sub(shareTargetAmt).bd();

        // 待分摊金额处理
        for (int i = 0; i < products.size(); i++) {
            // The second pass runs only when rounding left part of the discount unassigned.
            if(!MathUtil.mt(needShareAmt,BigDecimal.ZERO)){
                break;
            }
            if(MathUtil.mtEq(shareTargetAmt,discBalAmt)){
                break;
            }

            CartProductVO product = products.get(i);
            // Room left on a product is its line value minus what it already took. That value is
            // rounded only after the subtraction.
            BigDecimal unShareFee = Calculate.create(isAvgPrice ?Calculate.create(product.getPluSkuVO().getFixeFee()).mul(product.getQty()).bd():Calculate.create(product.getSalePrice()).mul(product.getQty()).bd()).sub(allShareAmtMap.get(i)).bd(AppLife.getInstance().getAmountCot());

            BigDecimal curShareFee;
            // For example, with 0.01 left, the first product with at least 0.01 of room absorbs it
            // all.
            if(MathUtil.mtEq(unShareFee,needShareAmt)){
                // 当前商品可承担全部剩余分摊
                curShareFee = needShareAmt;
            }else {
                curShareFee = unShareFee;
            }
            allShareAmtMap.put(i, Calculate.create(allShareAmtMap.get(i)).add(curShareFee).bd());

            //已分摊的优惠
            shareTargetAmt = Calculate.create(shareTargetAmt).add(curShareFee).bd();
            needShareAmt = Calculate.create(needShareAmt).sub(curShareFee).bd();
        }

        for (int i = 0; i < products.size(); i++) {
            // The third pass builds one discount item per product with a positive share.
            BigDecimal allShareFee = Calculate.create(allShareAmtMap.get(i)).bd();
            // 没有折扣
            if(MathUtil.ltEq(allShareFee,BigDecimal.ZERO)){
                continue;
            }
            CartProductVO product = products.get(i);
            PluSkuVO pluSkuVO = product.getPluSkuVO();

            DiscItemVO discItem = new DiscItemVO();
            // Average-price items always use line number 1; other items are numbered after the
            // product's existing discounts.
            discItem.setLineNo(1);
            discItem.setOriAmount(isAvgPrice ?pluSkuVO.getFixeFee() : product.getSalePrice());
            if(isAvgPrice){
                //原金额减 已优惠金额 减 当前分摊
                BigDecimal discAmt = product.getDiscList().stream().map(rt-> Calculate.create(rt.getDiscFee())).reduce(Calculate.create(0), Calculate::add).bd();
                // Average-price result: price times qty, minus the sum of the existing discounts,
                // minus this share. For example, 20 × 2 − 5 − 3 = 32.
                discAmt = Calculate.create(Calculate.create(pluSkuVO.getPrice()).mul(product.getQty()).sub(discAmt).bd()).sub(allShareFee).bd(AppLife.getInstance().getAmountCot());
                discItem.setDiscAmount(discAmt);
            }else {
                // Other products append after their current discounts, and the discounted amount
                // is actualFee minus the share.
                discItem.setLineNo(product.getDiscList().size()+1);
                // 金额为实际金额减分摊
                discItem.setDiscAmount(Calculate.create(product.getActualFee()).sub(allShareFee).bd(AppLife.getInstance().getAmountCot()));
            }
            discItem.setDiscFee(allShareFee);
            // 单品优惠
            discItem.setUnitDiscFee(Calculate.create(allShareFee).div(product.getQty(),8).bd());
            discItem.setDiscQty(product.getQty());
            // The caller's promotion number is recorded, which is null when called from
            // batchDiscFeeShare.
            discItem.setPromNo(promotionNo); // 按传入的促销
            discItem.setPromtype(promotionType);
            discItem.setSalerID(AppLife.getInstance().getCasherVO().getCasherId());
            discItem.setTime(DateTimes.Date.now());
            discItem.setEditPrice(isAvgPrice);
            // doDisc receives the same flag as setEditPrice, so both follow the "08" check.
            product.doDisc(isAvgPrice,discItem);
        }
        return products;
    }

    /**
     * Always uses average-price handling with no promotion number.
     */
    @Override
    public List<CartProductVO> batchDiscFeeShare(List<CartProductVO> productVOList, BigDecimal discBalAmt) {
        return cartProductDiscFeeShare(productVOList, "08", null, discBalAmt);
    }

    /**
     * Puts the whole amount on one product as an average-price ("08") discount with line number 1.
     * The discounted amount is fixeFee times qty minus the rounded discount; for example, 15 × 2 −
     * 4 = 26.
     */
    public CartProductVO discFeeShare(CartProductVO cartProductVO,BigDecimal discBalAmt) {
        PluSkuVO pluSkuVO = cartProductVO.getPluSkuVO();
        DiscItemVO discItem = new DiscItemVO();
        discItem.setLineNo(1);
        // Rounded first, so the discounted amount below is computed from the rounded fee, while
        // the unit discount uses the unrounded input.
        discItem.setDiscFee(Calculate.create(discBalAmt).bd(AppLife.getInstance().getAmountCot()));
        discItem.setDiscAmount(Calculate.create(pluSkuVO.getFixeFee()).mul(cartProductVO.getQty()).sub(discItem.getDiscFee()).bd(AppLife.getInstance().getAmountCot()));
        // 单品优惠
        discItem.setUnitDiscFee(Calculate.create(discBalAmt).div(cartProductVO.getQty(),8).bd());
        discItem.setDiscQty(cartProductVO.getQty());
        discItem.setPromtype("08");
        discItem.setSalerID(AppLife.getInstance().getCasherVO().getCasherId());
        discItem.setTime(DateTimes.Date.now());
        discItem.setEditPrice(true);
        // true marks the discount as an edited price, matching setEditPrice.
        cartProductVO.doDisc(true,discItem);
        return cartProductVO;
    }

    /**
     * Copies the header fields one to one, including the scope, weekday, time and date window
     * fields, from the database row into the view object.
     */
    private DscMainVO convertDscMainVO(DscMainDB dscMainDB) {
        DscMainVO dscMainVO = new DscMainVO();
        dscMainVO.setDscId(dscMainDB.getDscId());
        dscMainVO.setDscBillno(dscMainDB.getDscBillno());
        dscMainVO.setDscName(dscMainDB.getDscName());
        dscMainVO.setDscType(dscMainDB.getDscType());
        dscMainVO.setDscStatus(dscMainDB.getDscStatus());
        dscMainVO.setAmountType(dscMainDB.getAmountType());
        dscMainVO.setVipScope(dscMainDB.getVipScope());
        dscMainVO.setVipType(dscMainDB.getVipType());
        dscMainVO.setStoreScope(dscMainDB.getStoreScope());
        dscMainVO.setPluScope(dscMainDB.getPluScope());
        dscMainVO.setDscAmt(dscMainDB.getDscAmt());
        dscMainVO.setWeekdays(dscMainDB.getWeekdays());
        dscMainVO.setSerialNo(dscMainDB.getSerialNo());
        dscMainVO.setBgnTime(dscMainDB.getBgnTime());
        dscMainVO.setEndTime(dscMainDB.getEndTime());
        dscMainVO.setBgnDate(dscMainDB.getBgnDate());
        dscMainVO.setEndDate(dscMainDB.getEndDate());
        dscMainVO.setActiveDate(dscMainDB.getActiveDate());
        return dscMainVO;
    }
}
