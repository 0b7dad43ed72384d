/*
 * Applies type 19 "quantity optional" promotions to order lines that still have undiscounted
 * quantity. doDiscCal gathers the codes of those lines and loads the schemes valid for the current
 * date, weekday, month day and time. It skips schemes the customer check rejects or whose term is
 * not JSON. It then passes each scheme's in-range lines to one of four calculators, chosen by the
 * term's optional quantity type. Each calculator sorts the lines by price, highest first, works
 * out a discount money amount for a count of units and records it through calSkuPlu. Schemes run
 * in query order on the same line objects, and getNoDiscCnt is read again after the earlier
 * calSkuPlu calls.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.disc.DiscCtx;
import com.zaldarel.szpos.services.disc.DiscType;
import com.zaldarel.szpos.services.disc.vo.DiscTermTargetVo;
import com.zaldarel.szpos.services.disc.vo.DiscTermTargetVo.MulitTarget;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static java.lang.Boolean.TRUE;
import static java.math.BigDecimal.ROUND_DOWN;
import static java.math.BigDecimal.ROUND_UP;
import static java.math.BigDecimal.ZERO;

/**
 * 数量任选 19
 */
@DiscType(discCode = "19", discName = "数量任选促销", group = "1", order = 0)
public class AmountOptionalDiscTypeService extends AbstractTargetDiscTypeService<OrderVO, Void> {
    private static final Logger log = LoggerFactory.getLogger(AmountOptionalDiscTypeService.class);

    /**
     * The mapper is fetched once, when the service is built, and reused for every calculation.
     */
    DscMainMapper mainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);

    /**
     * Returns without effect when no line has undiscounted quantity or no scheme matches. Lines
     * are filtered by getNoDiscCnt(line, TRUE) > 0 here and again for each scheme.
     */
    @Override
    public void doDiscCal(DiscCtx<OrderVO, Void> discCtx) {
        OrderVO orderVO = discCtx.getData();
        VipVO vipVO = discCtx.getVip();
        List<OrderPluSkuVO> skuList = orderVO.getProductList().stream().filter(s -> MathUtil.mt(getNoDiscCnt(s, TRUE), ZERO)).collect(Collectors.toList());

        if (Lists.isEmpty(skuList)) {
            return;
        }

        // The distinct codes for product, class, brand, supplier and department go to the query
        // together with today's date, weekday, month day and the current seconds.
        List<String> pluCodes = skuList.stream().map(OrderPluSkuVO::getPluCode).distinct().collect(Collectors.toList());
        List<String> clsCodes = skuList.stream().map(OrderPluSkuVO::getClsCode).distinct().collect(Collectors.toList());
        List<String> brandCodes = skuList.stream().map(OrderPluSkuVO::getBrandCode).distinct().collect(Collectors.toList());
        List<String> supplierCodes = skuList.stream().map(OrderPluSkuVO::getSupplierCode).distinct().collect(Collectors.toList());
        List<String> depCodes = skuList.stream().map(OrderPluSkuVO::getDepCode).distinct().collect(Collectors.toList());

        List<DscMainDB> discList = mainMapper.getTargetTypeDiscMain("19", Dates.Date.today().getTime(),
                Dates.weekday(), Dates.monthday(), Times.nowToSeconds(), pluCodes, clsCodes, brandCodes, supplierCodes, depCodes);

        if (Lists.isEmpty(discList)) {
            return;
        }
        log.debug("数量任选促销方案为:{}", JSON.toJSONString(discList));
        //根据优惠方案计算单价
        for (DscMainDB dsc : discList) {
            if (!checkCustomAvailable(dsc, vipVO)) {
                continue;
            }
            // A term that is empty or not JSON cannot be parsed into DiscTermTargetVo, so the
            // scheme is skipped rather than failing the whole calculation.
            String dscTerm = dsc.getDscTerm();
            if (StrKit.isEmpty(dscTerm) || !StrKit.isJson(dscTerm)) {
                log.debug("数量任选促销条件为空或不为json，dscTerm：{}", JSON.toJSONString(dscTerm));
                continue;
            }

            DiscTermTargetVo discTermTargetVo = JSONObject.parseObject(dsc.getDscTerm(), DiscTermTargetVo.class);

            // Narrows the lines to this scheme's product and related lists. Lines whose
            // undiscounted count is no longer above zero are dropped, because earlier schemes in
            // this loop may already have called calSkuPlu on them.
            List<OrderPluSkuVO> rangeList = getRangePluList(skuList, dsc.getDscPluList(), dsc.getDscRelatePluList()).stream()
                    .filter(p -> MathUtil.mt(getNoDiscCnt(p, TRUE), ZERO)).collect(Collectors.toList());
            if (Lists.isEmpty(rangeList)) {
                continue;
            }
            // Codes 01 to 04 choose per-position rates, one fixed rate, a fixed unit price or
            // bundle prices. Any other code leaves the scheme unapplied.
            switch (discTermTargetVo.getOptionalQuantityType()) {
                case "01":
                    calDiscByOne(dsc, rangeList, discTermTargetVo);
                    break;
                case "02":
                    calDiscByTwo(dsc, rangeList, discTermTargetVo);
                    break;
                case "03":
                    calDiscByThree(dsc, rangeList, discTermTargetVo);
                    break;
                case "04":
                    calDiscByFour(dsc, rangeList, discTermTargetVo);
                    break;
                default:
                    break;
            }
        }
    }

    // 	限定某几个满足某个件数，可以分别设置不同的折扣
    private void calDiscByOne(DscMainDB dsc, List<OrderPluSkuVO> rangeList, DiscTermTargetVo discTermTargetVo) {
        // Positions repeat in cycles as long as the last target's count. The n-th unit counted,
        // most expensive first, takes the rate of the target whose count equals its place in the
        // cycle. Fractional counts can split one position across two lines; lefPluCnt carries the
        // unfilled part of that position to the next line.
        int amountCot = AppLife.getInstance().getAmountCot();

        //商品计算总数
        BigDecimal total = rangeList.stream().map(s -> getNoDiscCnt(s, TRUE)).reduce(ZERO, BigDecimal::add);
        if (MathUtil.ltEq(total, ZERO)) {
            return;
        }
        //满足最小值起
        List<MulitTarget> mulitTargetList = discTermTargetVo.getMulitTarget(true);
        // The first target's count is the threshold the in-range total must reach before any
        // discount applies.
        if (MathUtil.lt(total, mulitTargetList.get(0).getTarget())) {
            return;
        }
        //按价格从大到小排序
        rangeList.sort(Comparator.comparing(OrderPluSkuVO::getPrice).reversed());
        //最小位置
        BigDecimal min = mulitTargetList.get(mulitTargetList.size() - 1).getTarget();
        //填满最小位置
        BigDecimal firstPluCnt = getTotalDiscCnt(mulitTargetList, total);
        //当前计算的第几件
        BigDecimal pluIndex = BigDecimal.ONE;

        //末尾需要拆分的
        BigDecimal lefPluCnt = ZERO;
        for (int i = 0; i < rangeList.size(); i++) {
            OrderPluSkuVO plu = rangeList.get(i);
            BigDecimal pluCnt = getNoDiscCnt(plu, TRUE);

            BigDecimal firstDiscAmount = ZERO;
            // 补齐上一件拆分后剩余的数量
            BigDecimal restCnt;
            // The previous line stopped part way through a position. This line first fills the
            // missing lefPluCnt at that same position's rate. If this line is shorter than the
            // gap, all of it goes into that position, and the gap shrinks without advancing
            // pluIndex.
            if (MathUtil.mt(lefPluCnt, ZERO)) {
                BigDecimal discRate = getDiscRateByPluIndex(mulitTargetList, min, pluIndex);

                if (MathUtil.mtEq(pluCnt, lefPluCnt)) {
                    firstDiscAmount = firstDiscAmount.add(Calculate.create(plu.getPrice()).mul(discRate).mul(lefPluCnt).bd(amountCot));
                    restCnt = pluCnt.subtract(lefPluCnt);
                    lefPluCnt = ZERO;
                    pluIndex = pluIndex.add(BigDecimal.ONE);
                } else {
                    firstDiscAmount = firstDiscAmount.add(Calculate.create(plu.getPrice()).mul(discRate).mul(pluCnt).bd(amountCot));
                    lefPluCnt = lefPluCnt.subtract(pluCnt);
                    restCnt = ZERO;
                }
            } else {
                restCnt = pluCnt;
            }

            if (MathUtil.mt(restCnt, ZERO)) {
                BigDecimal j = ZERO;
                BigDecimal rollback = restCnt;
                // Each pass prices one whole unit at the current position and advances pluIndex. A
                // fraction below one unit is priced at the next position's rate, and the gap 1
                // minus that fraction is left for the next line. Example: restCnt 2.4 on a
                // non-last line prices two units at positions p and p+1, then 0.4 at p+2, leaving
                // lefPluCnt 0.6.
                while (MathUtil.lt(j, restCnt)) {
                    if (MathUtil.mtEq(rollback, BigDecimal.ONE)) {
                        BigDecimal discRate = getDiscRateByPluIndex(mulitTargetList, min, pluIndex);
                        firstDiscAmount = firstDiscAmount.add(Calculate.create(plu.getPrice()).mul(discRate).mul(BigDecimal.ONE).bd(amountCot));
                        rollback = rollback.subtract(BigDecimal.ONE);
                        pluIndex = pluIndex.add(BigDecimal.ONE);
                        // On the last line a trailing fraction is never priced. With restCnt 2.4,
                        // after two units rollback is 0.4, and j keeps counting to 3, which ends
                        // the loop.
                        if (rangeList.size() == i + 1 || !(MathUtil.lt(rollback, BigDecimal.ONE)) || !(MathUtil.mt(rollback, ZERO))) {
                            j = j.add(BigDecimal.ONE);
                            continue;
                        }
                        BigDecimal nextDiscRate = getDiscRateByPluIndex(mulitTargetList, min, pluIndex);
                        firstDiscAmount = firstDiscAmount.add(Calculate.create(plu.getPrice()).mul(nextDiscRate).mul(rollback).bd(amountCot));
                        lefPluCnt = BigDecimal.ONE.subtract(rollback);

                        break;
                    }

                    // Reached when the count still to price starts below one unit on a non-last
                    // line, for example restCnt 0.5.
                    if (rangeList.size() != i + 1 && MathUtil.lt(rollback, BigDecimal.ONE) && MathUtil.mt(rollback, ZERO)) {
                        BigDecimal lastDiscRate = getDiscRateByPluIndex(mulitTargetList, min, pluIndex);
                        firstDiscAmount = firstDiscAmount.add(Calculate.create(plu.getPrice()).mul(lastDiscRate).mul(rollback).bd(amountCot));
                        lefPluCnt = BigDecimal.ONE.subtract(rollback);
                        break;
                    }

                    if (MathUtil.ltEq(rollback, ZERO)) {
                        break;
                    }
                    j = j.add(BigDecimal.ONE);
                }
            }

            // A line that lies wholly inside the complete groups is recorded with its full count.
            // Otherwise only the remaining firstPluCnt is recorded and the loop stops, so cheaper
            // lines get nothing.
            if (MathUtil.ltEq(pluCnt, firstPluCnt)) {
                calSkuPlu(plu, dsc, pluCnt, firstDiscAmount);
                firstPluCnt = firstPluCnt.subtract(pluCnt);
                continue;
            }
            calSkuPlu(plu, dsc, firstPluCnt, firstDiscAmount);
            break;
        }

    }

    /**
     * Takes the remainder by each target count, from the last entry to the first, and returns the
     * units those remainders leave out. Example: targets 5 then 3, total 7: 7 mod 3 is 1, 1 is
     * below 5, so the result is 7 - 1 = 6.
     */
    private BigDecimal getTotalDiscCnt(List<MulitTarget> mulitTargetList, BigDecimal total) {
        //拆分
        BigDecimal firstPluCnt = total;
        for (int i = mulitTargetList.size() - 1; i >= 0; i--) {
            MulitTarget target = mulitTargetList.get(i);
            if (MathUtil.mtEq(firstPluCnt, target.getTarget())) {
                firstPluCnt = firstPluCnt.remainder(target.getTarget());
            }
        }
        firstPluCnt = total.subtract(firstPluCnt);
        return firstPluCnt;
    }

    /**
     * Maps a 1-based unit position to its place in a cycle of length min, then to the target with
     * that count. Example: min 3 and pluIndex 5 give ceil(5/3) = 2 and 5 - 3 × 1 = 2, so the
     * target with count 2 is used. The amount is read as a percentage, clamped to 0..1, and the
     * returned fraction is one minus that, so amount 80 gives 0.2. A missing target or null amount
     * gives 0.
     */
    private BigDecimal getDiscRateByPluIndex(List<MulitTarget> mulitTargetList, BigDecimal min, BigDecimal pluIndex) {
        //取第几个位置
        BigDecimal posIndex = Calculate.create(pluIndex).div(min).bd(0, ROUND_UP);
        BigDecimal posIndex1 = Calculate.create(pluIndex).sub(Calculate.create(min).mul(posIndex.subtract(BigDecimal.ONE))).bd();
        MulitTarget target = mulitTargetList.stream().filter(t -> MathUtil.eq(posIndex1, t.getTarget())).findFirst().orElse(null);
        if (Objects.isNull(target) || Objects.isNull(target.getAmount())) {
            return ZERO;
        } else {
            //取折扣
            BigDecimal discRate = Calculate.create(target.getAmount()).div(100, 8).bd(4);
            if (MathUtil.mt(discRate, BigDecimal.ONE)) {
                discRate = BigDecimal.ONE;
            }
            if (MathUtil.lt(discRate, ZERO)) {
                discRate = ZERO;
            }
            discRate = BigDecimal.ONE.subtract(discRate);
            return discRate;
        }

    }

    //	按照数量给出固定折扣
    private void calDiscByTwo(DscMainDB dsc, List<OrderPluSkuVO> rangeList, DiscTermTargetVo discTermTargetVo) {
        // Takes the first target, in getMulitTarget(false) order, whose count the total reaches,
        // and applies one rate to every unit. A discountLimit above zero caps how many units, most
        // expensive first, receive that rate. Each line's amount is price × (1 − amount/100) ×
        // count; price 10, amount 80 and 3 units give 6.
        int amountCot = AppLife.getInstance().getAmountCot();

        BigDecimal total = rangeList.stream().map(s -> getNoDiscCnt(s, TRUE)).reduce(ZERO, BigDecimal::add);
        if (MathUtil.ltEq(total, ZERO)) {
            return;
        }
        BigDecimal sumAmount = total;

        MulitTarget target = discTermTargetVo.getMulitTarget(false).stream().filter(t -> MathUtil.mtEq(sumAmount, t.getTarget()))
                .findFirst().orElse(null);
        if (Objects.isNull(target)) {
            return;
        }
        BigDecimal discLimit = total;
        // 限制只折扣某数
        if (MathUtil.mt(discTermTargetVo.getDiscountLimit(), ZERO)) {
            discLimit = discTermTargetVo.getDiscountLimit();
        }
        //取折扣
        BigDecimal discRate = Calculate.create(target.getAmount()).div(100, 8).bd(4);

        rangeList.sort(Comparator.comparing(OrderPluSkuVO::getPrice).reversed());
        for (OrderPluSkuVO plu : rangeList) {
            BigDecimal pluCnt = getNoDiscCnt(plu, TRUE);
            // Uses the smaller of the line count and the units still allowed under the limit.
            pluCnt = MathUtil.mt(discLimit, pluCnt) ? pluCnt : discLimit;
            BigDecimal priceL = Calculate.create(plu.getPrice()).
                    sub(Calculate.create(plu.getPrice()).mul(discRate))
                    .mul(pluCnt).bd(amountCot);
            calSkuPlu(plu, dsc, pluCnt, priceL);
            discLimit = Calculate.create(discLimit).sub(pluCnt).bd();
            if (MathUtil.ltEq(discLimit, ZERO)) {
                break;
            }
        }
    }

    /**
     * Uses the same target and limit rules as the fixed-rate mode, but the target amount is a unit
     * price, and each discounted unit takes the price minus that amount. Example: price 10, amount
     * 6 and 2 units give 8.
     */
    private void calDiscByThree(DscMainDB dsc, List<OrderPluSkuVO> rangeList, DiscTermTargetVo discTermTargetVo) {
        int amountCot = AppLife.getInstance().getAmountCot();

        BigDecimal total = rangeList.stream().map(s -> getNoDiscCnt(s, TRUE)).reduce(ZERO, BigDecimal::add);
        if (MathUtil.ltEq(total, ZERO)) {
            return;
        }
        BigDecimal sumAmount = total;
        MulitTarget target = discTermTargetVo.getMulitTarget(false).stream().filter(t -> MathUtil.mtEq(sumAmount, t.getTarget()))
                .findFirst().orElse(null);
        if (Objects.isNull(target)) {
            return;
        }
        //限制折扣数量
        BigDecimal discLimit = total;
        if (MathUtil.mt(discTermTargetVo.getDiscountLimit(), ZERO)) {
            discLimit = discTermTargetVo.getDiscountLimit();
        }
        rangeList.sort(Comparator.comparing(OrderPluSkuVO::getPrice).reversed());
        for (OrderPluSkuVO plu : rangeList) {
            BigDecimal pluCnt = getNoDiscCnt(plu, TRUE);
            pluCnt = MathUtil.mt(discLimit, pluCnt) ? pluCnt : discLimit;
            BigDecimal priceL = Calculate.create(plu.getPrice()).sub(target.getAmount())
                    .mul(pluCnt).bd(amountCot);
            calSkuPlu(plu, dsc, pluCnt, priceL);
            discLimit = Calculate.create(discLimit).sub(pluCnt).bd();
            if (MathUtil.ltEq(discLimit, ZERO)) {
                break;
            }
        }
    }

    /**
     * Bundle pricing: calTotalFee packs the total into whole target groups. The gap between those
     * units' regular value and the bundle prices is then spread over the same units.
     */
    private void calDiscByFour(DscMainDB dsc, List<OrderPluSkuVO> rangeList, DiscTermTargetVo discTermTargetVo) {
        int amountCot = AppLife.getInstance().getAmountCot();
        int numCot = AppLife.getInstance().getNumCot();

        BigDecimal total = rangeList.stream().map(s -> getNoDiscCnt(s, TRUE)).reduce(ZERO, BigDecimal::add);
        if (MathUtil.ltEq(total, ZERO)) {
            return;
        }

        AtomicReference<BigDecimal> sumAmount = new AtomicReference<>(total);
        AtomicReference<BigDecimal> sumPrice = new AtomicReference<>(ZERO);
        calTotalFee(discTermTargetVo.getMulitTarget(false), sumAmount, sumPrice, amountCot, numCot);
        // An unchanged sumAmount means no target count was reached, so there is nothing to price.
        if (MathUtil.eq(sumAmount.get(), total)) {
            return;
        }

        BigDecimal remainAmount;
        // remainAmount is the number of units covered by the bundles, taken from the most
        // expensive lines first.
        remainAmount = total.subtract(sumAmount.get());
        BigDecimal sumTotal = ZERO;
        rangeList.sort(Comparator.comparing(OrderPluSkuVO::getPrice).reversed());
        for (OrderPluSkuVO plu : rangeList) {
            BigDecimal pluCnt = getNoDiscCnt(plu, TRUE);
            if (MathUtil.ltEq(pluCnt, remainAmount)) {
                // A whole line contributes totalFee scaled by its undiscounted count over its full
                // count. The line that crosses the boundary contributes its price times the units
                // it still supplies.
                sumTotal = sumTotal.add(Calculate.create(plu.getTotalFee()).mul(pluCnt).div(plu.getPluCnt(), 8).bd(amountCot));
                remainAmount = remainAmount.subtract(pluCnt);
            } else if (MathUtil.mt(pluCnt, remainAmount)) {
                sumTotal = sumTotal.add(Calculate.create(plu.getPrice()).mul(remainAmount).bd(amountCot));
                remainAmount = ZERO;
            }
            if (MathUtil.ltEq(remainAmount, ZERO)) {
                break;
            }
        }
        // discTotal is the regular price minus the bundle price, then shared across the same units
        // in proportion to each line's totalFee for those units.
        BigDecimal discTotal = sumTotal.subtract(sumPrice.get());
        // The second pass walks the same lines in the same order. Lines that end before the
        // boundary get a share of discTotal in proportion to their fee. The line that reaches the
        // boundary gets remainPrice, so the shares add up to discTotal exactly despite rounding.
        // Example: discTotal 10, sumTotal 50 and a first line fee of 20 give 4, and the next line
        // gets 6.
        remainAmount = total.subtract(sumAmount.get());
        BigDecimal remainPrice = discTotal;

        for (OrderPluSkuVO plu : rangeList) {
            BigDecimal pluCnt = getNoDiscCnt(plu, TRUE);
            if (MathUtil.lt(pluCnt, remainAmount)) {
                BigDecimal newPrice = Calculate.create(plu.getTotalFee()).mul(pluCnt).div(plu.getPluCnt(), 8)
                        .div(sumTotal, 8)
                        .mul(discTotal).bd(amountCot);
                calSkuPlu(plu, dsc, pluCnt, newPrice);
                remainAmount = remainAmount.subtract(pluCnt);
                remainPrice = remainPrice.subtract(newPrice);
            } else if (MathUtil.mtEq(pluCnt, remainAmount)) {
                calSkuPlu(plu, dsc, remainAmount, remainPrice);
                remainAmount = ZERO;
                remainPrice = ZERO;
            }
            if (MathUtil.ltEq(remainAmount, ZERO)) {
                break;
            }
        }
    }

    /**
     * Recursive greedy packing. It takes the first target whose count fits the remaining amount
     * and uses it as many whole times as fit. Each use adds the target amount to sumPrice and
     * removes the covered units from sumAmount, then the rest is packed until nothing fits or
     * nothing remains. Example: targets 3 for 20 then 2 for 15, total 8: 8/3 floors to 2, giving
     * price 40 with 2 left; then 2 for 15 fits once, giving price 55 with 0 left.
     */
    private void calTotalFee(List<MulitTarget> mulitTargetList, AtomicReference<BigDecimal> sumAmount, AtomicReference<BigDecimal> sumPrice, int amountCot, int numCot) {

        BigDecimal amount = sumAmount.get();
        MulitTarget target = mulitTargetList.stream().filter(t -> MathUtil.mtEq(amount, t.getTarget()))
                .findFirst().orElse(null);
        if (Objects.isNull(target)) {
            return;
        }
        BigDecimal scale = Calculate.create(sumAmount.get()).div(target.getTarget()).bd(0, ROUND_DOWN);
        sumPrice.set(sumPrice.get().add(Calculate.create(target.getAmount()).mul(scale).bd(amountCot)));
        sumAmount.set(sumAmount.get().subtract(Calculate.create(target.getTarget()).mul(scale).bd(numCot)));
        if (MathUtil.ltEq(sumAmount.get(), ZERO)) {
            return;
        }
        calTotalFee(mulitTargetList, sumAmount, sumPrice, amountCot, numCot);

    }
}
