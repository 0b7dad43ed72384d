/*
 * Applies buy-and-gift promotions to an order. doDiscCal loads the promotions active now for the
 * order's item codes, splits each into plans by plan code, and ranks each plan's gift groups by
 * their value at the order's average prices. calByGroup walks those gift groups, uses calDiscCount
 * to find how often the purchase condition is met, and consumes quantity from each order line's
 * preDscLaterCnt. That running count is shared by every plan and group, and doDiscCal resets it to
 * the line quantity before any plan runs. Gift quantities go to calSkuPlu with their sale value,
 * while purchase quantities are only consumed so they cannot qualify again.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscRelatePluDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.orm.mapper.DscPluMapper;
import com.zaldarel.szpos.services.disc.DiscCtx;
import com.zaldarel.szpos.services.disc.DiscType;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.collections.Maps;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 买赠促销
 */
@DiscType(discCode = "04", discName = "买赠促销", group = "1", order = 3)
public class AsgiftDiscTypeService extends AbstractDiscTypeService<OrderVO, Void> {
    private static final Logger log = LoggerFactory.getLogger(AsgiftDiscTypeService.class);

    /**
     * Obtained from AppLife when the service is constructed; used to load the promotions active
     * for the order's item codes.
     */
    DscMainMapper mapper = AppLife.getInstance().getMapper(DscMainMapper.class);
    /**
     * Used only to read how many purchase rows a plan defines, which gates whether the plan is
     * applied.
     */
    DscPluMapper pluMapper = AppLife.getInstance().getMapper(DscPluMapper.class);

    @Override
    public void doDiscCal(DiscCtx<OrderVO, Void> ctx) {
        final OrderVO data = ctx.getData();
        VipVO vip = ctx.getVip();
        // Distinct codes let one query cover every order line, even when one code spans several
        // lines.
        List<String> collect = data.getProductList().stream()
                .map(OrderPluSkuVO::getPluCode).distinct().collect(Collectors.toList());
        if (Lists.isEmpty(collect)) {
            return;
        }
        // The query gets today's date, weekday, day of month, current time in seconds and the
        // codes; whatever the mapper returns is treated as currently active.
        List<DscMainDB> dscMainList = mapper.getActiveAsgiftDscMain(Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds(), collect);
        if (Lists.isEmpty(dscMainList)) {
            return;
        }
        log.debug("买赠促销方案：{}", JSON.toJSONString(dscMainList));

        // 暂存流转数量
        data.getProductList().forEach(dt -> dt.setPreDscLaterCnt(dt.getPluCnt()));
        // Average sale price per code, divided at 8 decimals and then rounded to the configured
        // price scale. For example, two lines of one code priced 10 and 12 give 11. These prices
        // are used only to rank gift groups.
        Map<String, BigDecimal> pluPrice = data.getProductList().stream().collect(Collectors.groupingBy(OrderPluSkuVO::getPluCode)).entrySet().stream().collect(
                Collectors.toMap(Map.Entry::getKey, dt -> Calculate.create(dt.getValue().stream().map(OrderPluSkuVO::getSalePrice).reduce(BigDecimal.ZERO, BigDecimal::add))
                        .div(dt.getValue().size(), 8).bd(AppLife.getInstance().getPriceCot()))
        );
        final int amountCot = AppLife.getInstance().getAmountCot();

        for (DscMainDB dm : dscMainList) {
            // Promotions with no gift rows, or whose customer check fails for this member, are
            // skipped.
            if (Lists.isEmpty(dm.getDscRelatePluList()) || !checkCustomAvailable(dm, vip)) { // 不满足基本过滤条件
                continue;
            }
            // 商品归类
            LinkedHashMap<String, List<DscPluDB>> pluGroupMap = dm.getDscPluList().stream().collect(Collectors.groupingBy(DscPluDB::getPlanCode, LinkedHashMap::new, Collectors.toList()));
            // 赠品归类
            LinkedHashMap<String, List<DscRelatePluDB>> giftGroupMap = dm.getDscRelatePluList().stream().collect(Collectors.groupingBy(DscRelatePluDB::getPlanCode, LinkedHashMap::new, Collectors.toList()));
            if (Maps.isEmpty(pluGroupMap) || Maps.isEmpty(giftGroupMap)) {
                continue;
            }
            for (String planCode : pluGroupMap.keySet()) {
                List<DscPluDB> myGroup = pluGroupMap.get(planCode);
                List<DscRelatePluDB> giftGroup = giftGroupMap.get(planCode);

                if (Lists.isEmpty(myGroup) || Lists.isEmpty(giftGroup)) {
                    continue;
                }
                // The plan is skipped when fewer purchase rows were loaded than the stored detail
                // count.
                int detailCount = pluMapper.getDscDetailCount(dm.getDscId(), planCode);
                if (myGroup.size() < detailCount) {
                    continue;
                }
                // 赠品分组计算总金额
                Map<Integer, List<DscRelatePluDB>> relatePluMap = giftGroup.stream().collect(Collectors.groupingBy(x -> Integer.valueOf(x.getGroupNo())));
                // 按金额排序
               LinkedHashMap<Integer, BigDecimal> sortRelatePluMap =    relatePluMap.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, entry -> entry.getValue().stream().map(
                        x -> Calculate.create(x.getAmount()).mul(pluPrice.get(x.getPluCode())).bd()
                ).reduce(BigDecimal.ZERO, BigDecimal::add))).entrySet().stream()
                        .sorted(Map.Entry.<Integer, BigDecimal>comparingByKey().reversed())
                        .sorted(Map.Entry.comparingByValue())
                        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue,
                                (oldValue, newValue) -> oldValue, // 如果有重复的key，保留旧值
                                LinkedHashMap::new)); // 使用LinkedHashMap保持插入顺序

                // 分组计算
                calByGroup(data, amountCot, dm, myGroup, relatePluMap, sortRelatePluMap);
            }
        }

    }

    /**
     * 分组计算
     *
     * @param data           订单数据
     * @param myGroup        满足的商品
     * @param relatePluMap   按组别归类的赠品
     * @param sortRelatePluMap 排序后的组别
     */
    public void calByGroup(OrderVO data,
                                       int amountCot,
                                       DscMainDB discMain,
                                       List<DscPluDB> myGroup,
                                       Map<Integer, List<DscRelatePluDB>> relatePluMap,
                                       LinkedHashMap<Integer, BigDecimal> sortRelatePluMap) {
        // Groups are processed in ranked order; each consumes preDscLaterCnt, so later groups only
        // see what is left.
        for (Integer groupNo : sortRelatePluMap.keySet()) {
            List<DscRelatePluDB> items = relatePluMap.get(groupNo);
            // 计算折扣次数
            int discCount = calDiscCount(data, myGroup, items);
            if (discCount <= 0) {// 不足执行一次
                continue;
            }
            // maxTimes ends as the largest times of any gift item in this group and sets how much
            // of each remaining purchase item is consumed afterwards.
            int maxTimes = 0;
            List<String> pluCodes = null;
            for (DscRelatePluDB gift : items) {
                // Lines are sorted by sale price ascending, so gifts are taken from the cheapest
                // lines first.
                List<OrderPluSkuVO> list = data.getProductList().stream().filter(dd -> StrKit.equals(gift.getPluCode(), dd.getPluCode()))
                        .sorted(Comparator.comparing(OrderPluSkuVO::getSalePrice))
                        .collect(Collectors.toList());
                if (Lists.isEmpty(list)) {
                    continue;
                }
                // 防止同梯度满足条件的商品过多，优先处理带购商品
                DscPluDB dscPluDB = myGroup.stream().filter(dd -> StrKit.equals(dd.getPluCode(), gift.getPluCode())).findFirst().orElse(null);
                // When a gift is also a purchase item, its purchase quantity is consumed first so
                // it is not handed out as a gift. pluCodes records the code so the later purchase
                // loop does not consume it again. For example, with buy 2 get 1 of the same item
                // and discCount 2, 4 units are removed before gifts are taken.
                if (dscPluDB != null) {
                    pluCodes = new ArrayList<>(1);
                    pluCodes.add(dscPluDB.getPluCode());
                    List<OrderPluSkuVO> collect = data.getProductList().stream().filter(dd -> StrKit.equals(dd.getPluCode(), dscPluDB.getPluCode()))
                            .collect(Collectors.toList());
                    if (collect != null && !collect.isEmpty()) {
                        BigDecimal ai = Calculate.create(dscPluDB.getAmount()).mul(discCount).bd();
                        collect.sort(Comparator.comparing(OrderPluSkuVO::getSalePrice));
                        for (OrderPluSkuVO pluSkuVO : collect) {
                            // If this line covers the remainder, subtract it and stop; otherwise
                            // empty the line and carry the shortfall to the next, cheaper-first
                            // line.
                            if (MathUtil.mtEq(pluSkuVO.getPreDscLaterCnt(), ai)) {
                                pluSkuVO.setPreDscLaterCnt(Calculate.create(pluSkuVO.getPreDscLaterCnt()).sub(ai).bd());
                                break;
                            } else {
                                ai = Calculate.create(ai).sub(pluSkuVO.getPreDscLaterCnt()).bd();
                                pluSkuVO.setPreDscLaterCnt(BigDecimal.ZERO);
                            }
                        }
                    }
                }

                // Remaining gift quantity after any purchase consumption above; nothing is given
                // when it is zero.
                BigDecimal canUseQty = list.stream().map(OrderPluSkuVO::getPreDscLaterCnt).reduce(BigDecimal.ZERO, BigDecimal::add);
                if (MathUtil.eq(canUseQty, BigDecimal.ZERO)) {
                    continue;
                }
                // Needed quantity is capped by what is available. For example, a gift amount of 1
                // with discCount 3 and 2 units left gives needQty 2.
                BigDecimal needQty = Calculate.create(gift.getAmount()).mul(discCount).bd();
                if (MathUtil.lt(canUseQty, needQty)) {
                    needQty = canUseQty;
                }
                // Number of gift applications this quantity represents, used to size purchase
                // consumption.
                int times = Calculate.create(needQty).div(gift.getAmount(), 8).iv(0);
                // 说明商品中包含了多个限制的赠品
                if (maxTimes == 0 || maxTimes < times) {
                    maxTimes = times;
                }
                for (OrderPluSkuVO item : list) {
                    // calSkuPlu gets the quantity and its value: sale price times quantity,
                    // rounded to the amount scale. For example, price 3.50 for 2 units gives 7.00.
                    if (MathUtil.mtEq(item.getPreDscLaterCnt(), needQty)) {
                        item.setPreDscLaterCnt(Calculate.create(item.getPreDscLaterCnt()).sub(needQty).bd());
                        calSkuPlu(item, discMain, needQty, Calculate.create(item.getSalePrice()).mul(needQty).bd(amountCot));
                        break;
                    } else {
                        needQty = Calculate.create(needQty).sub(item.getPreDscLaterCnt()).bd();
                        calSkuPlu(item, discMain, item.getPreDscLaterCnt(), Calculate.create(item.getSalePrice()).mul(item.getPreDscLaterCnt()).bd(amountCot));
                        // 优惠完毕
                        item.setPreDscLaterCnt(BigDecimal.ZERO);
                    }
                }
            }

            // 此时对于带购商品 需要校验是否需要重置优惠
            for (DscPluDB item : myGroup) {
                // Skips the code already consumed in the gift loop.
                if (pluCodes != null && !pluCodes.isEmpty() && pluCodes.contains(item.getPluCode())) { // 当前已经优惠过
                    continue;
                }
                // Consumes amount × maxTimes from lines of this code in order-list order. With
                // maxTimes 0 nothing is removed.
                BigDecimal needQty = Calculate.create(item.getAmount()).mul(maxTimes).bd();
                for (OrderPluSkuVO sku : data.getProductList()) {
                    if (!StrKit.equals(item.getPluCode(), sku.getPluCode())) {
                        continue;
                    }
                    if (MathUtil.mtEq(sku.getPreDscLaterCnt(), needQty)) {
                        sku.setPreDscLaterCnt(Calculate.create(sku.getPreDscLaterCnt()).sub(needQty).bd());
                        break;
                    } else {
                        needQty = Calculate.create(needQty).sub(sku.getPreDscLaterCnt()).bd();
                        // 优惠完毕
                        sku.setPreDscLaterCnt(BigDecimal.ZERO);
                    }
                }
            }

        }
    }

    /**
     * Returns how many times the purchase group qualifies for this gift group: the smallest count
     * over all purchase items, computed from remaining quantity. Returns 0 as soon as any item
     * cannot qualify.
     */
    private int calDiscCount(OrderVO data, List<DscPluDB> dscPluDBList, List<DscRelatePluDB> skuPlus) {
        int discCount = 0;
        for (DscPluDB dscPlu : dscPluDBList) {
            BigDecimal dscPluNum = Calculate.create(dscPlu.getAmount()).bd();
            // A non-positive purchase amount disables the whole group.
            if (MathUtil.ltEq(dscPluNum, BigDecimal.ZERO)) { // 标识不计算该组折扣
                return 0;
            }
            BigDecimal ttSale = data.getProductList().stream().filter(dd -> StrKit.equals(dd.getPluCode(), dscPlu.getPluCode()))
                    .map(OrderPluSkuVO::getPreDscLaterCnt).reduce(BigDecimal.ZERO, BigDecimal::add);
            // 商品销售少于定义优惠
            if (MathUtil.mt(dscPluNum, ttSale)) { // 不计算该组折扣
                return 0;
            }
            // Sums the whole-number part of gift amounts for the same code as this purchase item;
            // a positive sum means the item is its own gift.
            BigDecimal totalRelatePlu = skuPlus.stream().filter(y -> StrKit.equals(dscPlu.getPluCode(), y.getPluCode()))
                    .map(dri -> BigDecimal.valueOf(dri.getAmount().intValue())).reduce(BigDecimal.ZERO, BigDecimal::add);
            int times = 1;
            boolean check = MathUtil.mt(totalRelatePlu, BigDecimal.ZERO);
            if (check) {
                // 赠品与带购商品相同时，按带购数量加赠品数量向下取整计算次数
                BigDecimal skuQty = dscPluNum.add(totalRelatePlu);
                // For example, buy 2 get 1 with 6 sold gives 6 / 3 = 2 times, and 5 sold gives 1
                // time.
                int remainder = Calculate.create(ttSale).div(skuQty, 0, 1).iv();
                // A positive quotient is used directly. When sales exactly equal the purchase
                // amount and the group has at most one gift code, the quotient of 0 is used, so
                // the group does not apply. Otherwise times stays 1. For example, buy 2 get 1 with
                // 2 sold gives 0.
                if (remainder > 0
                        // 在数量不足优惠且赠品件数限制1的情况下，需要校验一下销售件数是否大于优惠件数
                        || (!MathUtil.mt(ttSale, dscPluNum) && skuPlus.stream().collect(Collectors.groupingBy(DscRelatePluDB::getPluCode)).size() <= 1)
                ) {
                    times = remainder;
                }
            } else {
                // 注意：容差问题
                times = Calculate.create(ttSale).div(dscPluNum, 8).iv(1);
            }
            // Keeps the minimum across purchase items, since each must be satisfied every time.
            if (discCount == 0 || discCount > times) {
                discCount = times;
            }
            // Once the count reaches 0, the remaining items cannot raise it, so the loop exits.
            if (discCount == 0) { // 无需再次比较
                return discCount;
            }
        }
        return discCount;
    }

}
