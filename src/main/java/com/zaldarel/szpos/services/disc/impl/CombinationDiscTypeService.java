/*
 * Computes combination-promotion discounts for an order and records them line by line. Order lines
 * that still have undiscounted quantity are matched against active promotions. Each promotion the
 * customer may use is split into plans by plan code, and each complete plan is applied as many
 * whole times as the lines allow. Each line's preDscLaterCnt is the shared working quantity: it is
 * reset before a plan, consumed by the three calc methods, and read again when the next round
 * sorts. Results are keyed "pluCode-lineNum" with a [count, amount] pair and passed to
 * realDiscPlu, which records them through calSkuPlu.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscPondPluDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.orm.mapper.DscPluMapper;
import com.zaldarel.szpos.services.disc.DiscCtx;
import com.zaldarel.szpos.services.disc.DiscType;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 组合促销
 */
@DiscType(discCode = "07", discName = "组合促销", group = "1", order = 1)
public class CombinationDiscTypeService extends AbstractDiscTypeService<OrderVO, Void> {
    private static final Logger log = LoggerFactory.getLogger(CombinationDiscTypeService.class);
    /**
     * Mappers are fetched from AppLife once per service instance: mapper finds promotions, while
     * pluMapper reads plan detail counts and fixed-group statistics.
     */
    DscMainMapper mapper = AppLife.getInstance().getMapper(DscMainMapper.class);
    DscPluMapper pluMapper = AppLife.getInstance().getMapper(DscPluMapper.class);

    /**
     * Gathers the eligible lines and loads candidate promotions. For each plan it checks
     * completeness, computes per-line discounts and applies them before the next plan resets each
     * line's working quantity from getNoDiscCnt.
     */
    @Override
    public void doDiscCal(DiscCtx<OrderVO, Void> ctx) {
        OrderVO data = ctx.getData();
        VipVO vip = ctx.getVip();
        // Only lines whose undiscounted quantity (getNoDiscCnt with TRUE) is above zero take part.
        // The five code lists below are built from these lines, with duplicates removed.
        List<OrderPluSkuVO> skus =
                data.getProductList().stream()
                        .filter(vo -> MathUtil.mt(getNoDiscCnt(vo, Boolean.TRUE), BigDecimal.ZERO))
                        .collect(Collectors.toList());
        List<String> pluCodes =
                skus.stream().map(OrderPluSkuVO::getPluCode).distinct().collect(Collectors.toList());
        List<String> clsCodes =
                skus.stream().map(OrderPluSkuVO::getClsCode).distinct().collect(Collectors.toList());
        List<String> brandCodes =
                skus.stream().map(OrderPluSkuVO::getBrandCode).distinct().collect(Collectors.toList());
        List<String> supplierCodes =
                skus.stream().map(OrderPluSkuVO::getSupplierCode).distinct().collect(Collectors.toList());
        List<String> depCodes =
                skus.stream().map(OrderPluSkuVO::getDepCode).distinct().collect(Collectors.toList());

        // pluCodes is empty exactly when no line qualified, so no query is made.
        if (Lists.isEmpty(pluCodes)) {
            return;
        }

        // The query gets today's date value, the weekday, the day of month, the current time in
        // seconds and the five code lists of the qualifying lines.
        List<DscMainDB> activeCombinationDscMain = mapper.getActiveCombinationDscMain(
                Dates.Date.today().getTime(),
                Dates.weekday(),
                Dates.monthday(),
                Times.nowToSeconds(),
                pluCodes,
                clsCodes,
                brandCodes,
                supplierCodes,
                depCodes
        );
        if (Lists.isEmpty(activeCombinationDscMain)) {
            return;
        }
        log.debug("组合促销方案：{}", JSON.toJSONString(activeCombinationDscMain));

        for (DscMainDB dscMain : activeCombinationDscMain) {
            // Promotions whose customer check fails for this vip are skipped as a whole.
            if (!checkCustomAvailable(dscMain, vip)) {
                continue;
            }
            // Items are grouped by plan code into a LinkedHashMap, so plans are tried in the order
            // their first item appears in getDscPluList; each group is one plan's items.
            for (List<DscPluDB> plus : dscMain.getDscPluList()
                    .stream().collect(Collectors.groupingBy(DscPluDB::getPlanCode, LinkedHashMap::new, Collectors.toList()))
                    .values()) {
                if (Lists.isEmpty(plus)) {
                    continue;
                }
                DscPluDB firstPlu = plus.get(0);
                // A plan is used only when it has at least as many loaded items as the detail
                // count the mapper reports for this promotion and plan; otherwise it is skipped.
                int dscDetailCount = pluMapper.getDscDetailCount(dscMain.getDscId(), firstPlu.getPlanCode());
                if (plus.size() < dscDetailCount) {
                    continue;
                }
                // For each fixed-group item (type "00") this maps its dscPluId to the number of
                // pond products loaded with it; Collectors.toMap throws IllegalStateException if
                // an id repeats.
                Map<Integer, Integer> pondCounts = plus.stream()
                        .filter(plu -> StrKit.equals(plu.getPluType(), "00"))
                        .collect(Collectors.toMap(DscPluDB::getDscPluId, plu -> plu.getPondPluList().size()));
                // When the plan has fixed-group items, every count from getFixedGroupDscPluStat
                // must equal the loaded pond count for the same id, or the plan is skipped.
                if (pondCounts.size() != 0) {
                    List<DscPluDB> dscPlus = pluMapper.getFixedGroupDscPluStat(firstPlu.getDscId(), firstPlu.getPlanCode());
                    boolean matched = true;
                    for (DscPluDB dscPlu : dscPlus) {
                        if (dscPlu.getCount().intValue() != pondCounts.get(dscPlu.getDscPluId()).intValue()) {
                            matched = false;
                            break;
                        }
                    }
                    if (!matched) {
                        continue;
                    }
                }
                // Each line's working quantity is reset to its current undiscounted quantity,
                // because the calc methods decrement preDscLaterCnt and an earlier plan has
                // already used it.
                skus.forEach(vo -> vo.setPreDscLaterCnt(getNoDiscCnt(vo, Boolean.TRUE)));
                Map<String, BigDecimal[]> discMap = calDiscCount(getPlanToSkuCalVo(skus, plus));
                // An empty result means not even one whole application of the plan fit the order.
                if (discMap.size() == 0) {
                    continue;
                }
                log.debug("组合促销方案优惠情况：{}-{}-{}",
                        dscMain.getDscBillno(), firstPlu.getPlanCode(), JSON.toJSONString(discMap));
                realDiscPlu(dscMain, discMap, skus);
            }
        }
    }

    /**
     * 1、组合计算相关的plu集合
     * -- 00固定商品，02自由搭配，01指定商品
     * -- 03类别 04部门 05品牌 06供应商
     * 2、根据订单商品和套餐计算出组合信息
     */
    public List<TempCalVo> getPlanToSkuCalVo(List<OrderPluSkuVO> skus, List<DscPluDB> plus) {
        // Pairs every plan item with the order lines it can draw from. Types "00" and "02" match
        // any pond product code and "01" matches the item's own plu code. Types "03" to "06"
        // compare the item's pluCode with the line's class, department, brand or supplier code.
        // Other types leave the list null.
        List<TempCalVo> calVos = new ArrayList<>(plus.size());
        plus.forEach(plu -> {
            List<OrderPluSkuVO> skuList;
            switch (plu.getPluType()) {
                case "00":
                case "02":
                    String[] array = plu.getPondPluList().stream().map(DscPondPluDB::getPluCode).collect(Collectors.toList()).toArray(new String[plu.getPondPluList().size()]);
                    skuList = skus.stream().filter(vo -> StrKit.equalsAny(vo.getPluCode(), array)).collect(Collectors.toList());
                    break;
                case "01":
                    skuList = skus.stream().filter(vo -> StrKit.equals(vo.getPluCode(), plu.getPluCode())).collect(Collectors.toList());
                    break;
                case "03":
                    skuList = skus.stream().filter(vo -> StrKit.equals(vo.getClsCode(), plu.getPluCode())).collect(Collectors.toList());
                    break;
                case "04":
                    skuList = skus.stream().filter(vo -> StrKit.equals(vo.getDepCode(), plu.getPluCode())).collect(Collectors.toList());
                    break;
                case "05":
                    skuList = skus.stream().filter(vo -> StrKit.equals(vo.getBrandCode(), plu.getPluCode())).collect(Collectors.toList());
                    break;
                case "06":
                    skuList = skus.stream().filter(vo -> StrKit.equals(vo.getSupplierCode(), plu.getPluCode())).collect(Collectors.toList());
                    break;
                default:
                    skuList = null;
            }
            calVos.add(new TempCalVo().setDscPlu(plu).setSkuPluList(skuList));
        });
        // List.sort is stable, so after these two sorts the items are ordered by how many lines
        // match, fewest first, with ties kept in plu type order; scarce items are served before
        // items that can draw from many lines.
        calVos.sort(Comparator.comparing(vo -> vo.getDscPlu().getPluType()));
        calVos.sort(Comparator.comparing(vo -> vo.getSkuPluList().size()));
        return calVos;
    }

    /**
     * 计算各sku可优惠的数量和金额
     */
    private Map<String, BigDecimal[]> calDiscCount(List<TempCalVo> calVos) {
        // skuDiscMap holds the totals of complete rounds only. Each pass of the endless loop tries
        // one more whole application of the plan across all items, and the loop ends only through
        // a return.
        Map<String, BigDecimal[]> skuDiscMap = new HashMap<>();
        for (; ; ) {
            //根据sku所剩数量进行排序
            calVos.forEach(calVo -> calVo.getSkuPluList().sort((o1, o2) -> {
                int i = -(o1.getPreDscLaterCnt().compareTo(o2.getPreDscLaterCnt()));
                if (i == 0) { // 再根据金额进行排序
                    return o1.getPrice().compareTo(o2.getPrice());
                }
                return i;
            }));

            // tempMap collects the current round alone and is merged into the totals only after
            // every item in the round was met.
            Map<String, BigDecimal[]> tempMap = new HashMap<>();
            //遍历计算优惠金额
            for (TempCalVo calVo : calVos) {
                DscPluDB dscPlu = calVo.getDscPlu();
                List<OrderPluSkuVO> skuPluList = calVo.getSkuPluList();

                // Each early return ends the whole calculation with the rounds already merged; the
                // current round's tempMap is dropped.
                if (Lists.isEmpty(skuPluList)) {
                    return skuDiscMap;
                }
                //如果没有满足的sku 直接退出
                if (MathUtil.ltEq(skuPluList.stream().map(OrderPluSkuVO::getPreDscLaterCnt).reduce(BigDecimal.ZERO, BigDecimal::add), BigDecimal.ZERO)) {
                    return skuDiscMap;
                }
                // An item whose required quantity is zero or less ends the calculation, since a
                // round would then take nothing from the lines.
                if (MathUtil.ltEq(Calculate.create(dscPlu.getAmount()).bd(), BigDecimal.ZERO)) {
                    return skuDiscMap;
                }
                BigDecimal disc;
                if (StrKit.equals(dscPlu.getPluType(), "02")) {
                    disc = calGroupType(tempMap, dscPlu, skuPluList);
                } else if (StrKit.equals(dscPlu.getPluType(), "00")) {
                    disc = calFixedGroupType(tempMap, dscPlu, skuPluList);
                } else {
                    disc = calGeneralType(tempMap, dscPlu, skuPluList);
                }
                // Each calc method returns the quantity it could not satisfy. Anything above zero
                // after rounding to the quantity scale means the plan did not fit again, so the
                // round is abandoned.
                if (MathUtil.mt(Calculate.create(disc).bd(AppLife.getInstance().getNumCot()), BigDecimal.ZERO)) {
                    return skuDiscMap;
                }
            }

            // A completed round is added to the totals, summing count and amount per key.
            tempMap.entrySet().forEach(entry -> {
                if (!skuDiscMap.containsKey(entry.getKey())) {
                    skuDiscMap.put(entry.getKey(), entry.getValue());
                } else {
                    BigDecimal[] value = entry.getValue();
                    BigDecimal[] bigDecimals = skuDiscMap.get(entry.getKey());
                    bigDecimals[0] = bigDecimals[0].add(value[0]);
                    bigDecimals[1] = bigDecimals[1].add(value[1]);
                }
            });
            if (skuDiscMap.size() <= 0) {
                return skuDiscMap;
            }
        }
    }


    /**
     * 固定搭配
     */
    private BigDecimal calFixedGroupType(Map<String, BigDecimal[]> map, DscPluDB dscPlu, List<OrderPluSkuVO> skus) {
        // Works in two passes. The first pass checks that each pond product's required quantity is
        // available and sums its original price. The second pass spreads (original total minus
        // plan price) over the lines by value share and consumes their quantity. Returns 0 when
        // one set is fully allocated; otherwise it returns groupNumAmount as the unmet quantity.
        int amountCot = AppLife.getInstance().getAmountCot();
        int numCot = AppLife.getInstance().getNumCot();

        // 套餐数量
        BigDecimal groupNumAmount = Calculate.create(dscPlu.getAmount()).bd(numCot);
        // 套餐需支付金额
        BigDecimal groupNumFeeAmount = Calculate.create(dscPlu.getDscPrice()).mul(groupNumAmount).bd(amountCot);
        // 各商品还需满足的数量
        Map<String, BigDecimal> planSkuSynSurplus =
                dscPlu.getPondPluList().stream()
                        .collect(Collectors.groupingBy(DscPondPluDB::getPluCode))
                        .entrySet().stream()
                        .collect(Collectors.toMap(Map.Entry::getKey, m -> m.getValue()
                                .stream()
                                .map(v -> Calculate.create(v.getAmount()).mul(groupNumAmount).bd(numCot))
                                .reduce(BigDecimal.ZERO, BigDecimal::add)
                        ));
        // This copy lets the second pass start from the full requirements after the first pass has
        // counted its map down.
        Map<String, BigDecimal> planSkuSynSurplusInit =
                planSkuSynSurplus.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
        //计算商品原价总金额
        BigDecimal orderSkuTotalPayPrice = BigDecimal.ZERO;

        // The first pass leaves preDscLaterCnt alone. Per line it takes the smaller of the
        // remaining and the still-needed quantity, adds price times that quantity and lowers the
        // need.
        for (OrderPluSkuVO vo : skus) {
            BigDecimal s = planSkuSynSurplus.get(vo.getPluCode());
            if (MathUtil.ltEq(s, BigDecimal.ZERO)) {
                continue;
            }
            if (MathUtil.ltEq(vo.getPreDscLaterCnt(), s)) {
                orderSkuTotalPayPrice =
                        orderSkuTotalPayPrice.add(Calculate.create(vo.getPrice()).mul(vo.getPreDscLaterCnt()).bd(amountCot));
                planSkuSynSurplus.put(vo.getPluCode(), s.subtract(vo.getPreDscLaterCnt()));
            } else {
                orderSkuTotalPayPrice =
                        orderSkuTotalPayPrice.add(Calculate.create(vo.getPrice()).mul(s).bd(amountCot));
                planSkuSynSurplus.put(vo.getPluCode(), BigDecimal.ZERO);
            }
        }

        // If any pond product is still short, the positive set quantity is returned so
        // calDiscCount ends.
        if (!planSkuSynSurplus.values().stream().allMatch(s -> MathUtil.ltEq(s, BigDecimal.ZERO))) {
            return groupNumAmount;
        }

        // Example: item amount 1, plan price 10, pond A×1 and B×2; line A (price 6, 3 left) and
        // line B (price 3, 2 left) give 6 + 6 = 12, so the discount to spread is 12 − 10 = 2.
        BigDecimal discTotalAmount = orderSkuTotalPayPrice.subtract(groupNumFeeAmount);

        BigDecimal subDiscTotalAmount = discTotalAmount;
        BigDecimal calSkuTotalPayPrice = orderSkuTotalPayPrice;
        //根据金额计算优惠价格
        for (OrderPluSkuVO vo : skus) {
            BigDecimal s = planSkuSynSurplusInit.get(vo.getPluCode());
            if (MathUtil.ltEq(s, BigDecimal.ZERO)) {
                continue;
            }

            BigDecimal stockCnt = MathUtil.ltEq(vo.getPreDscLaterCnt(), s) ? vo.getPreDscLaterCnt() : s;
            BigDecimal skuCalTotalPayPrice = Calculate.create(vo.getPrice()).mul(stockCnt).bd(amountCot);
            BigDecimal disc;
            if (MathUtil.lt(skuCalTotalPayPrice, calSkuTotalPayPrice)) {
                // Continuing the example: A gets 6/12 × 2 = 1. B's value 6 is not below the
                // remaining total of 6, so B gets the leftover 1, and rounding in earlier shares
                // lands on the last line.
                disc = Calculate.create(skuCalTotalPayPrice).div(orderSkuTotalPayPrice, 8).mul(discTotalAmount).bd(amountCot);
            } else {
                disc = subDiscTotalAmount;
            }
            subDiscTotalAmount = subDiscTotalAmount.subtract(disc);
            calSkuTotalPayPrice = calSkuTotalPayPrice.subtract(skuCalTotalPayPrice);
            vo.setPreDscLaterCnt(vo.getPreDscLaterCnt().subtract(stockCnt));
            mapSkuPluDisc(map, vo.getPluCode(), vo.getLineNum(), stockCnt, disc);
            planSkuSynSurplusInit.put(vo.getPluCode(), s.subtract(stockCnt));
            // Stops as soon as every pond requirement is met, leaving later lines untouched.
            if (planSkuSynSurplusInit.values().stream().allMatch(v -> MathUtil.ltEq(v, BigDecimal.ZERO))) {
                break;
            }
        }

        if (planSkuSynSurplusInit.values().stream().allMatch(s -> MathUtil.ltEq(s, BigDecimal.ZERO))) {
            return BigDecimal.ZERO;
        } else {
            return groupNumAmount;
        }

    }

    /**
     * 普通优惠
     */
    private BigDecimal calGeneralType(Map<String, BigDecimal[]> map, DscPluDB dscPlu, List<OrderPluSkuVO> skus) {
        // Fills the required quantity from lines in sorted order. It takes all of a line that
        // holds less than what is still needed, or just the needed part otherwise. Each unit is
        // discounted by price minus plan price, or in mode "01" by price minus price × rate / 100.
        // Example: need 3, lines with 2 and 5 left, price 10, plan price 8; the first line gives 2
        // units and 4 off, the second 1 unit and 2 off, and 0 is returned.
        int amountCot = AppLife.getInstance().getAmountCot();
        int priceCot = AppLife.getInstance().getPriceCot();
        // 优惠总数
        BigDecimal totalDiscCnt = Calculate.create(dscPlu.getAmount()).bd();
        for (OrderPluSkuVO vo : skus) {
            //如果是折扣优惠
            BigDecimal disc;
            // The plan price is recomputed for each line because in rate mode it depends on that
            // line's price.
            BigDecimal dscPrice = Calculate.create(dscPlu.getDscPrice()).bd(priceCot);
            if (StrKit.equals(dscPlu.getDscMode(), "01")) {//单个商品是折扣
                dscPrice = Calculate.create(vo.getPrice()).mul(dscPlu.getDscRate()).div(100).bd(priceCot);
            }
            if (!MathUtil.mtEq(vo.getPreDscLaterCnt(), totalDiscCnt)) {
                disc = Calculate.create(vo.getPreDscLaterCnt()).mul(Calculate.create(vo.getPrice()).sub(dscPrice)).bd(amountCot);
                totalDiscCnt = totalDiscCnt.subtract(vo.getPreDscLaterCnt());
                mapSkuPluDisc(map, vo.getPluCode(), vo.getLineNum(), vo.getPreDscLaterCnt(), disc);
                vo.setPreDscLaterCnt(BigDecimal.ZERO);
            } else {
                disc = Calculate.create(totalDiscCnt).mul(Calculate.create(vo.getPrice()).sub(dscPrice)).bd(amountCot);
                vo.setPreDscLaterCnt(vo.getPreDscLaterCnt().subtract(totalDiscCnt));
                mapSkuPluDisc(map, vo.getPluCode(), vo.getLineNum(), totalDiscCnt, disc);
                totalDiscCnt = BigDecimal.ZERO;
                break;
            }
        }
        return totalDiscCnt;
    }


    /**
     * 自由搭配
     */
    private BigDecimal calGroupType(Map<String, BigDecimal[]> map, DscPluDB dscPlu, List<OrderPluSkuVO> skus) {

        // The required quantity counts sets; a line supplies its remaining quantity ÷ its pond
        // amount in sets, which may be fractional. Mode "03" takes the price or rate from the
        // line's pond entry. Mode "02" treats dscPrice as the total that the chosen quantity pays
        // and spreads the gap from the original price by value share. Returns the sets still
        // unmet.
        int amountCot = AppLife.getInstance().getAmountCot();
        int priceCot = AppLife.getInstance().getPriceCot();
        int numCot = AppLife.getInstance().getNumCot();
        // 优惠总数
        BigDecimal totalDiscCnt = Calculate.create(dscPlu.getAmount()).bd();
        //如果是搭配加价,计算优惠
        BigDecimal dscPrice = Calculate.create(dscPlu.getDscPrice()).bd(priceCot);
        BigDecimal orderAmount = null;
        // In mode "02" orderAmount is the original price of the quantity the plan would take. Null
        // means the lines cannot fill the plan, and returning the full required count ends the
        // round.
        if (StrKit.equals(dscPlu.getDscMode(), "02")) {
            //计算优惠总金额
            orderAmount = getGroupSkuTotalFee(amountCot, numCot, dscPlu, skus);
            if (orderAmount == null) {
                return totalDiscCnt;
            }
        }
        // 方案剩余未分配的金额
        BigDecimal surplusDscPrice = dscPrice;

        for (OrderPluSkuVO vo : skus) {
            // The line was selected by these pond codes, so a matching entry exists; the first one
            // is used.
            DscPondPluDB pondPluDB = dscPlu.getPondPluList().stream().filter(dscPondPluDB -> StrKit.equals(dscPondPluDB.getPluCode(), vo.getPluCode())).findFirst().get();
            BigDecimal amount = Calculate.create(pondPluDB.getAmount()).bd(numCot);
            //该规格数量可以组合几组 组合数量可以优惠几次
            BigDecimal preDscCount = Calculate.create(vo.getPreDscLaterCnt()).div(amount, 8).bd();

            BigDecimal disc;
            BigDecimal skuDscPrice = Calculate.create(dscPlu.getDscPrice()).bd(priceCot);
            if (StrKit.equals(dscPlu.getDscMode(), "03")) {
                //固定组合，固定加价
                skuDscPrice = Calculate.create(pondPluDB.getPrice()).bd(priceCot);
                if (StrKit.equals(pondPluDB.getDscMode(), "01")) {
                    skuDscPrice = Calculate.create(vo.getPrice()).mul(pondPluDB.getDscRate()).div(100).bd(priceCot);
                }
            }

            if (!MathUtil.mtEq(preDscCount, totalDiscCnt)) {
                BigDecimal cnt = Calculate.create(preDscCount).mul(amount).bd(numCot);
                disc = Calculate.create(cnt).mul(Calculate.create(vo.getPrice()).sub(skuDscPrice)).bd(amountCot);
                if (StrKit.equals(dscPlu.getDscMode(), "02")) {
                    //搭配加价 ,计算商品搭配优惠比例
                    //当前商品搭配金额
                    BigDecimal cmp = Calculate.create(vo.getPrice()).mul(cnt).bd(amountCot);
                    //当前商品搭配金额/订单方案总金额 * 方案优惠金额
                    BigDecimal swp = Calculate.create(cmp).div(orderAmount, 8).mul(dscPrice).bd(amountCot);
                    disc = Calculate.create(cmp).sub(swp).bd(amountCot);//当前商品搭配总金额-方案分配的优惠金额；
                    surplusDscPrice = Calculate.create(surplusDscPrice).sub(swp).bd();
                }
                totalDiscCnt = totalDiscCnt.subtract(preDscCount);
                vo.setPreDscLaterCnt(BigDecimal.ZERO);
                mapSkuPluDisc(map, vo.getPluCode(), vo.getLineNum(), cnt, disc);
            } else {
                BigDecimal cnt = Calculate.create(totalDiscCnt).mul(amount).bd(numCot);
                BigDecimal singleDisc = Calculate.create(cnt).mul(Calculate.create(vo.getPrice()).sub(skuDscPrice)).bd(amountCot);
                // In mode "02" the last line's discount is its value minus the plan price not yet
                // assigned. In the example B gets 5 − 4 = 1, so together the lines pay exactly 12.
                disc = StrKit.equals(dscPlu.getDscMode(), "02") ? Calculate.create(Calculate.create(vo.getPrice()).mul(cnt).bd()).sub(surplusDscPrice).bd(amountCot) : singleDisc;
                vo.setPreDscLaterCnt(vo.getPreDscLaterCnt().subtract(cnt));
                mapSkuPluDisc(map, vo.getPluCode(), vo.getLineNum(), cnt, disc);
                totalDiscCnt = BigDecimal.ZERO;
                break;
            }
        }
        return totalDiscCnt;
    }

    /**
     * 计算满足方案数量的商品原价总金额，数量不足时返回null
     */
    private BigDecimal getGroupSkuTotalFee(int amountCot, int numCot, DscPluDB dscPlu, List<OrderPluSkuVO> skus) {
        // Repeats calGroupType's allocation without changing any line. Each line supplies the
        // smaller of its possible sets and the sets still needed, adding its price times the
        // matching quantity. toMap throws IllegalStateException if a pond product code repeats.
        Map<String, DscPondPluDB> plus = dscPlu.getPondPluList().stream().collect(Collectors.toMap(DscPondPluDB::getPluCode, pondPlu -> pondPlu));
        //商品总金额
        BigDecimal calSkuTotal = BigDecimal.ZERO;
        BigDecimal totalDiscCnt = Calculate.create(dscPlu.getAmount()).bd();
        for (OrderPluSkuVO vo : skus) {
            BigDecimal amount = Calculate.create(plus.get(vo.getPluCode()).getAmount()).bd(numCot);
            BigDecimal bd = Calculate.create(vo.getPreDscLaterCnt()).div(amount, 8).bd(numCot);
            if (MathUtil.mtEq(bd, totalDiscCnt)) {
                BigDecimal cnt = Calculate.create(totalDiscCnt).mul(amount).bd(numCot);
                totalDiscCnt = BigDecimal.ZERO;
                calSkuTotal = Calculate.create(calSkuTotal).add(Calculate.create(vo.getPrice()).mul(cnt).bd(amountCot)).bd();
                break;
            }
            BigDecimal cnt = Calculate.create(bd).mul(amount).bd(numCot);
            totalDiscCnt = Calculate.create(totalDiscCnt).sub(bd).bd();
            calSkuTotal = Calculate.create(calSkuTotal).add(Calculate.create(vo.getPrice()).mul(cnt).bd(amountCot)).bd();
        }
        if (MathUtil.mt(totalDiscCnt, BigDecimal.ZERO)) {
            return null;
        } else {
            return calSkuTotal;
        }
    }

    /**
     * map skuPlu计算可以优惠的金额
     */
    private void mapSkuPluDisc(Map<String, BigDecimal[]> map, String pluCode, Integer lineNum, BigDecimal discCnt, BigDecimal discAmount) {
        // Keys join plu code and line number so two lines of the same product stay apart; existing
        // value arrays are updated in place.
        String key = pluCode + "-" + lineNum;
        if (map.containsKey(key)) {
            BigDecimal[] bigDecimals = map.get(key);
            bigDecimals[0] = bigDecimals[0].add(discCnt);
            bigDecimals[1] = bigDecimals[1].add(discAmount);
        } else {
            map.put(key, new BigDecimal[]{discCnt, discAmount});
        }
    }

    /**
     * 真实计算优惠
     */
    private void realDiscPlu(DscMainDB dscMain, Map<String, BigDecimal[]> discMap, List<OrderPluSkuVO> skus) {
        int amountCot = AppLife.getInstance().getAmountCot();
        discMap.entrySet().forEach(entry -> {
            BigDecimal discCnt = entry.getValue()[0];
            BigDecimal discart = entry.getValue()[1];

            for (OrderPluSkuVO skuVO : skus) {
                if (!StrKit.equals(entry.getKey(), skuVO.getPluCode() + "-" + skuVO.getLineNum())) {
                    continue;
                }
                BigDecimal noDiscCnt = getNoDiscCnt(skuVO, Boolean.TRUE);
                if (!MathUtil.mt(discCnt, noDiscCnt)) {
                    calSkuPlu(skuVO, dscMain, discCnt, discart);
                    break;
                }
                //优惠金额
                BigDecimal disc = Calculate.create(discart).mul(Calculate.create(noDiscCnt).div(discCnt).bd(8)).bd(amountCot);
                // 重置
                discCnt = discCnt.subtract(noDiscCnt);
                discart = discart.subtract(disc);
                calSkuPlu(skuVO, dscMain, noDiscCnt, disc);
            }
        });
    }


    /**
     * Pairs one plan item with the order lines it can draw from. The setters return this so
     * getPlanToSkuCalVo can chain them, and calDiscCount sorts skuPluList in place.
     */
    class TempCalVo {
        private DscPluDB dscPlu;
        private List<OrderPluSkuVO> skuPluList;

        public TempCalVo setDscPlu(DscPluDB dscPlu) {
            this.dscPlu = dscPlu;
            return this;
        }

        public TempCalVo setSkuPluList(List<OrderPluSkuVO> skuPluList) {
            this.skuPluList = skuPluList;
            return this;
        }

        public DscPluDB getDscPlu() {
            return dscPlu;
        }

        public List<OrderPluSkuVO> getSkuPluList() {
            return skuPluList;
        }
    }
}
