/*
 * Works out which coupons an order earns from ticket-giving discount schemes (code 16) and appends
 * them to the order's ticket list. doDiscCal loads the active schemes, either from the AppLife
 * cache or through a mapper query. It filters each scheme by its JSON terms, customer rules and
 * eligible products, then passes the remaining ones to giveTicket. giveTicket turns the eligible
 * target value into tiered ticket counts, trimmed by payment-mode rules and by a per-order ticket
 * cap from the device configuration. consumePlu is a separate helper that draws a target down
 * across products' remaining fee in money, quantity or distinct-item terms.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.GiveTicketDetail;
import com.zaldarel.szpos.data.vo.GiveTicketVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscTicketPayDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.orm.mapper.DscTicketPayMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.disc.DiscCtx;
import com.zaldarel.szpos.services.disc.DiscType;
import com.zaldarel.szpos.services.disc.vo.DiscTermTargetVo;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DiscType(discCode="16", discName = "赠券促销", group = "1", order = 6)
public class GiveTicketDiscTypeService extends AbstractTargetDiscTypeService<OrderVO, Void> {
    private static final Logger log = LoggerFactory.getLogger(GiveTicketDiscTypeService.class);
    DscMainMapper mainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);
    DscTicketPayMapper dscTicketPayMapper = AppLife.getInstance().getMapper(DscTicketPayMapper.class);

    @Override
    public void doDiscCal(DiscCtx<OrderVO, Void> ctx) {
        OrderVO orderVO = ctx.getData();
        VipVO vipVO = ctx.getVip();
        List<OrderPluSkuVO> productList = orderVO.getProductList();
        List<DscMainDB> allList;
        // While the AppLife cache holds a non-empty list, it is used as is, without the
        // product-based query below.
        if (Lists.isNotEmpty(AppLife.getInstance().getTicketCacheMainList())) {
            allList = AppLife.getInstance().getTicketCacheMainList();
        } else {
            List<String> pluCodeList = productList.stream().map(OrderPluSkuVO::getPluCode).distinct().collect(Collectors.toList());
            List<String> clsCodeList = productList.stream().map(OrderPluSkuVO::getClsCode).distinct().collect(Collectors.toList());
            List<String> brandCodeList = productList.stream().map(OrderPluSkuVO::getBrandCode).distinct().collect(Collectors.toList());
            List<String> supplierCodeList = productList.stream().map(OrderPluSkuVO::getSupplierCode).distinct().collect(Collectors.toList());
            List<String> depCodeList = productList.stream().map(OrderPluSkuVO::getDepCode).distinct().collect(Collectors.toList());
            // Matches schemes of type 16 that are valid at this date, weekday, day of month and
            // time of day and that cover any of the order's PLU, class, brand, supplier or
            // department codes.
            allList = mainMapper.getTargetTypeDiscMain("16", Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds(),
                    pluCodeList, clsCodeList, brandCodeList, supplierCodeList, depCodeList);
        }
        if (Lists.isEmpty(allList)) return;
        log.debug("赠券促销方案:{}",JSON.toJSONString(allList));
        // Stores the list so that the next call takes the cached branch above.
        AppLife.getInstance().setTicketCacheMainList(allList);
        // Resets any ticket result from an earlier run before the schemes below add to it.
        orderVO.setGiveTicketInfo(null);
        for (DscMainDB dscMainDB : allList) {
            String dscTerm = dscMainDB.getDscTerm();
            if (StrKit.isEmpty(dscTerm) || !StrKit.isJson(dscTerm)) {
                log.debug("赠券促销条件为空或不为json，dscTerm：{}", JSON.toJSONString(dscTerm));
                continue;
            }
            DiscTermTargetVo discTermTargetVo = JSONObject.parseObject(dscMainDB.getDscTerm(), DiscTermTargetVo.class);
            // A scheme whose ticket-issuing deadline has already passed gives nothing; a null
            // deadline means no limit.
            if (Objects.nonNull(discTermTargetVo.getGiveTicketClosingDate())
                    && discTermTargetVo.getGiveTicketClosingDate().getTime() < DateTimes.Date.now().getTime()) {
                log.debug("超过赠券截至日志:{}，本次不发券", DateTimes.String.from(discTermTargetVo.getGiveTicketClosingDate()));
                continue;
            }
            // Schemes flagged Y for prefabricate are skipped in this calculation.
            if (StrKit.equals(discTermTargetVo.getPrefabricate(),"Y")){ continue; }
            if (!checkCustomAvailable(dscMainDB,vipVO)) {  continue; }
            // Narrows the order lines to those within the scheme's PLU and related-PLU rows, then
            // removes lines excluded by the special-offer limit; a scheme with no lines left is
            // skipped.
            List<OrderPluSkuVO> rangePluList = getRangePluList(productList,dscMainDB.getDscPluList(),dscMainDB.getDscRelatePluList() );
            if(Lists.isEmpty(rangePluList))continue;
            List<OrderPluSkuVO> plus = dealDiscPluAgainDisc(rangePluList,discTermTargetVo.getSpecialOfferPluLimit());
            if (Lists.isEmpty(plus))continue;
            //计算赠券
            giveTicket(dscMainDB,orderVO,plus,discTermTargetVo);

        }
    }

    /**
     * Computes the tickets one scheme grants and appends them as one GiveTicketVO to the order's
     * ticket list. It returns without adding anything when the order cap is already reached, when
     * the eligible target is not positive, or when no tier is met.
     */
    private void giveTicket(DscMainDB dscMainDB, OrderVO orderVO, List<OrderPluSkuVO> plus, DiscTermTargetVo discTermTargetVo) {
        // Per-order ticket cap from the device configuration, where 0 (the default) means no cap;
        // giveTotalCount starts from the tickets already granted by earlier schemes in this run.
        Integer orderGiveTicketNumber = Services.getInstance().getDeviceService().getDevConf().getInt("orderGiveTicketNumber", 0);
        int giveTotalCount = 0;
        if (Lists.isNotEmpty(orderVO.getGiveTicketInfo().getTicketList())) {
            giveTotalCount = orderVO.getGiveTicketInfo().getTicketList().stream().mapToInt(GiveTicketVO::getTotalGiveCount).sum();
        }
        if (orderGiveTicketNumber != 0 && giveTotalCount >= orderGiveTicketNumber)return;
        if (Lists.isEmpty(plus))return;
        int dot = AppLife.getInstance().getAmountCot();
        // Eligible target value for the scheme's term type, computed from the remaining lines;
        // zero or less means there is nothing to give.
        BigDecimal rangePluTarget = getRangePluTarget(plus, discTermTargetVo.getTermType());
        if (MathUtil.ltEq(rangePluTarget, BigDecimal.ZERO)) {
            return;
        }

        // Payment-mode limit N means no limit. Otherwise the scheme's pay codes are looked up
        // under mode 02 when the limit is E and under 00 otherwise, and reduce sums the actual fee
        // paid with those codes.
        if (StrKit.notEquals(discTermTargetVo.getPayModeLimit(), "N") && Lists.isNotEmpty(orderVO.getPayList())) {
            String payMode = StrKit.equals(discTermTargetVo.getPayModeLimit(), "E") ? "02" : "00";
            List<DscTicketPayDB> dscTicketPayDBS = dscTicketPayMapper.getByDscId(dscMainDB.getDscId(), payMode);
            if (Lists.isNotEmpty(dscTicketPayDBS)) {
                List<String> payCodes = dscTicketPayDBS.stream().map(DscTicketPayDB::getPayCode).collect(Collectors.toList());
                BigDecimal reduce = orderVO.getPayList().stream().filter(x -> payCodes.contains(x.getPayCode()))
                        .map(OrderPayVO::getActualFee).reduce(BigDecimal.ZERO, BigDecimal::add);
                // With Y the target cannot exceed what was paid with the listed codes: a target of
                // 80 with 50 paid becomes 50.
                if (StrKit.equals(discTermTargetVo.getPayModeLimit(), "Y")) {
                    rangePluTarget = MathUtil.min(reduce, rangePluTarget);
                } else {
                    // Otherwise the listed payments are taken to cover the order's non-eligible
                    // part first, and only the spare amount lowers the target. Order 100, target
                    // 80 and listed payments 50 give non-eligible 20, spare 30 and target 50; with
                    // listed payments of 15 the spare is negative and the target stays 80.
                    BigDecimal nonEligibleAmount = Calculate.create(orderVO.getActualFee())
                            .sub(rangePluTarget).bd(AppLife.getInstance().getAmountCot());
                    BigDecimal spareAmount = Calculate.create(reduce)
                            .sub(nonEligibleAmount).bd(AppLife.getInstance().getAmountCot());
                    if (MathUtil.mt(spareAmount,BigDecimal.ZERO)) {
                        rangePluTarget = Calculate.create(rangePluTarget)
                                .sub(spareAmount).bd(AppLife.getInstance().getAmountCot());
                    }
                }
            }
        }
        ArrayList<GiveTicketDetail> giveTicketDetails = null;
        // Tiers are read in the order getMulitTarget returns them, and each one carries a
        // threshold, a ticket face value and a limit amount.
        for (DiscTermTargetVo.MulitTarget multiTarget:discTermTargetVo.getMulitTarget(Boolean.FALSE)){
            BigDecimal executeBdTarget = multiTarget.getTarget();     // 单个赠券满足的目标值
            BigDecimal ticketFee= multiTarget.getAmount();        //单个赠券面值
            BigDecimal maxTicketLimit = multiTarget.getLimitFee();
            // Term type 04 makes a single ticket worth the tier amount as a percentage of the
            // target, so target 200 at 5 gives one ticket of 10. It then stops after the first
            // tier, and this path leaves giveTotalCount unchanged.
            if (StrKit.equals(discTermTargetVo.getTermType(),"04")){
                if (Objects.isNull(giveTicketDetails))giveTicketDetails = new ArrayList<>();
                if (MathUtil.mt(rangePluTarget,BigDecimal.ZERO)){
                    GiveTicketDetail ticketDetail = new GiveTicketDetail().setTicketTargetFee(BigDecimal.ZERO)
                            .setTicketFee(Calculate.create(rangePluTarget).mul(ticketFee)
                                    .div(100).bd(dot)).setTicketCount(1).setLimitAmount(maxTicketLimit);
                    giveTicketDetails.add(ticketDetail);
                }
                break;
            }
            // Tiers whose threshold exceeds the remaining target are skipped.
            if (!MathUtil.mtEq(rangePluTarget,executeBdTarget))continue;
            if (Objects.isNull(giveTicketDetails))giveTicketDetails = new ArrayList<>();
            int giveCount = 1;
            // When multiple is set, the count is the whole number of thresholds in the target,
            // rounded down, so 250 over 100 gives 2.
            if (discTermTargetVo.isMultiple()){
                Calculate calculate = Calculate.create(rangePluTarget).div(executeBdTarget, 0, BigDecimal.ROUND_DOWN);
                giveCount = calculate.iv();
            }
            // Trims the count to the cap: with cap 4, 3 already granted and 2 earned, 1 remains.
            // After a trim or an exact hit the running total is at or over the cap, so every later
            // tier computes 0 or less and the loop stops.
            giveTotalCount=giveTotalCount+giveCount;
            if (orderGiveTicketNumber != 0 && giveTotalCount > orderGiveTicketNumber) {
                giveCount = giveCount - (giveTotalCount - orderGiveTicketNumber);
            }
            if (giveCount <= 0) {
                break;
            }
            // Removes the used thresholds from the target so a stepped scheme can award lower
            // tiers from the rest: 250 minus 2 × 100 leaves 50.
            BigDecimal giveTotalFee = Calculate.create(executeBdTarget).mul(giveCount).bd(dot);
            rangePluTarget = Calculate.create(rangePluTarget).sub(giveTotalFee).bd();
            GiveTicketDetail ticketDetail = new GiveTicketDetail()
                    .setTicketTargetFee(executeBdTarget)
                    .setTicketFee(ticketFee)
                    .setTicketCount(giveCount)
                    .setLimitAmount(maxTicketLimit);
            giveTicketDetails.add(ticketDetail);
            // Without step calculation, only the first tier that is met grants tickets.
            if (!discTermTargetVo.isStepsCalc()){
                break;
            }
        }
        if (Objects.isNull(giveTicketDetails))return;
        /**
         * 相同票券相加
         */
        if (StrKit.equals(discTermTargetVo.getTicketLevelMerge(),"Y")){
            // Merging folds each detail into one ticket whose face value and limit are multiplied
            // by its count, so 3 tickets of 10 with limit 50 become one of 30 with limit 150.
            for (GiveTicketDetail giveTicketDetail : giveTicketDetails) {
                giveTicketDetail.setLimitAmount(Calculate.create(giveTicketDetail.getLimitAmount()).mul(giveTicketDetail.getTicketCount()).bd());
                giveTicketDetail.setTicketFee(Calculate.create(giveTicketDetail.getTicketFee()).mul(giveTicketDetail.getTicketCount()).bd());
                giveTicketDetail.setTicketCount(1);
            }
        }
        // Totals are summed over the details as face value times count (rounded to the amount
        // scale) and as plain counts, so the fee total is the same whether or not the details were
        // merged.
        GiveTicketVO ticketVO = new GiveTicketVO().setTicketDetails(giveTicketDetails)
                .setDscId(dscMainDB.getDscId()).setDscBillno(dscMainDB.getDscBillno())
                .setOrderNo(orderVO.getOrderNo()).setVipVO(orderVO.getVipVO()).setDscName(dscMainDB.getDscName())
                .setPayModeLimit(discTermTargetVo.getPayModeLimit())
                .setGiveIfUseTicket(discTermTargetVo.getGiveIfUseTicket())
                .setTotalGiveFee(giveTicketDetails.stream().map(o -> Calculate.create(o.getTicketFee()).mul(o.getTicketCount()).bd(dot))
                        .reduce(BigDecimal.ZERO,BigDecimal::add))
                .setTotalGiveCount(giveTicketDetails.stream().mapToInt(GiveTicketDetail::getTicketCount).sum());
        // Appends rather than replaces, so the order collects one entry for each qualifying
        // scheme.
        orderVO.getGiveTicketInfo().getTicketList().add(ticketVO);

    }

    /**
     * Draws targetSumFee down across the lines, cheapest actual fee first, by lowering each line's
     * consumeLaterFee, and stops once the target reaches zero. The sort reorders the caller's
     * list.
     */
    private static void consumePlu(List<OrderPluSkuVO> plus, DiscTermTargetVo discTermTargetVo, BigDecimal targetSumFee) {
        plus.sort(Comparator.comparing(OrderPluSkuVO::getActualFee));
        int dot = AppLife.getInstance().getAmountCot();
        Set<String> pluCodeSet = new HashSet<>();
        int subCount = 0;
        for (OrderPluSkuVO orderPluSkuVO : plus) {
            switch (discTermTargetVo.getTermType()) {
                // Type 01 works in money: each line covers as much of the target as it can and
                // keeps any excess fee.
                case "01":
                    if (MathUtil.mt(orderPluSkuVO.getConsumeLaterFee(),targetSumFee)) {
                        orderPluSkuVO.setConsumeLaterFee(Calculate.create(orderPluSkuVO.getConsumeLaterFee()).sub(targetSumFee).bd());
                        targetSumFee = BigDecimal.ZERO;
                    } else {
                        targetSumFee = Calculate.create(targetSumFee).sub(orderPluSkuVO.getConsumeLaterFee()).bd();
                        orderPluSkuVO.setConsumeLaterFee(BigDecimal.ZERO);
                    }
                    break;
                // Type 02 works in quantity. The remaining fee is turned into units by dividing by
                // the sale price, and any excess units are turned back into fee, so fee 30 at
                // price 10 is 3 units and target 2 leaves fee 10. A zero sale price counts as zero
                // units.
                case "02":
                    BigDecimal amount;
                    if (MathUtil.eq(orderPluSkuVO.getSalePrice(), BigDecimal.ZERO)) {
                        amount = BigDecimal.ZERO;
                    } else {
                        amount = Calculate.create(orderPluSkuVO.getConsumeLaterFee()).div(orderPluSkuVO.getSalePrice(),
                                orderPluSkuVO.getDotDecimal(),4).bd();
                    }
                    if (MathUtil.mt(amount,targetSumFee)) {
                        orderPluSkuVO.setConsumeLaterFee(Calculate.create(Calculate.create(amount)
                                .sub(targetSumFee).bd()).mul(orderPluSkuVO.getSalePrice()).bd(dot));
                        targetSumFee = BigDecimal.ZERO;
                    } else {
                        targetSumFee = Calculate.create(targetSumFee).sub(amount).bd();
                        orderPluSkuVO.setConsumeLaterFee(BigDecimal.ZERO);
                    }
                    break;
                // Type 03 counts distinct items. Each line with fee left is zeroed and its PLU
                // code recorded, and the target drops by one on each line while no code is
                // recorded yet and whenever the set of codes grows, so repeated lines of one PLU
                // count once.
                case "03":
                    if (MathUtil.mt(orderPluSkuVO.getConsumeLaterFee(),BigDecimal.ZERO)){
                        orderPluSkuVO.setConsumeLaterFee(BigDecimal.ZERO);
                        pluCodeSet.add(orderPluSkuVO.getPluCode());
                    }
                    if (subCount == 0||pluCodeSet.size()>subCount) targetSumFee = targetSumFee.subtract(BigDecimal.ONE);
                    subCount = pluCodeSet.size();
                    break;
                default:
                    break;

            }
            // Stops as soon as the target is used up, leaving later lines untouched.
            if (MathUtil.ltEq(targetSumFee,BigDecimal.ZERO)) break;
        }
    }


}
