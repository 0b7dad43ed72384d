/*
 * Applies target-gift promotions (type "06") to a whole order. Once a scheme's range items reach
 * its target in amount, item count or number of distinct items, a group of gift items receives the
 * scheme's gift amount, shared across it by value. doDiscCal collects the order's distinct item,
 * class, brand, supplier and department codes to fetch candidate schemes. For each scheme it
 * filters the lines and calls calDiscData, which returns a count and a payable amount per item
 * code; these are then spread over the order lines through calSkuPlu. Each line's preDscLaterCnt
 * acts as its remaining quantity, is reset once before the schemes are walked and is reduced by
 * each scheme in turn.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscRelatePluDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.disc.DiscCtx;
import com.zaldarel.szpos.services.disc.DiscType;
import com.zaldarel.szpos.services.disc.vo.DiscTermTargetGiftVo;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DiscType(discCode = "06", discName = "满送促销", group = "1", order = 4)
public class TargetGiftDiscTypeService extends AbstractTargetDiscTypeService<OrderVO, Void> {
    private static final Logger log = LoggerFactory.getLogger(TargetGiftDiscTypeService.class);
    DscMainMapper mainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);

    @Override
    public void doDiscCal(DiscCtx<OrderVO, Void> ctx) {
        OrderVO orderVO = ctx.getData();
        VipVO vipVO = ctx.getVip();
        List<OrderPluSkuVO> productList = orderVO.getProductList();
        // Distinct code lists for the scheme query, which is passed along with the current date,
        // weekday, day of month and time.
        List<String> pluCodeList = productList.stream().map(item -> item.getPluCode())
                .distinct().collect(Collectors.toList());
        List<String> clsCodeList = productList.stream().map(item -> item.getClsCode())
                .distinct().collect(Collectors.toList());
        List<String> brandCodeList = productList.stream().map(item -> item.getBrandCode())
                .distinct().collect(Collectors.toList());
        List<String> supplierCodeList = productList.stream().map(item -> item.getSupplierCode())
                .distinct().collect(Collectors.toList());
        List<String> depCodeList = productList.stream().map(item -> item.getDepCode())
                .distinct().collect(Collectors.toList());

        List<DscMainDB> dscs = mainMapper.getTargetTypeDiscMain("06",
                Dates.Date.today().getTime(),
                Dates.weekday(),
                Dates.monthday(), Times.nowToSeconds(),
                pluCodeList, clsCodeList, brandCodeList,
                supplierCodeList, depCodeList);
        if (Lists.isEmpty(dscs)) {
            return;
        }
        log.debug("满送促销方案:{}", JSON.toJSONString(dscs));
        // The working remaining count starts at each line's full quantity and is not reset between
        // schemes. Quantity used by one scheme, whether as range or as gift, is therefore no
        // longer available to the next.
        orderVO.getProductList().forEach(item -> item.setPreDscLaterCnt(item.getPluCnt()));
        for (DscMainDB db : dscs) {
            // 检验顾客范围
            if (!checkCustomAvailable(db, vipVO)) {
                continue;
            }
            String dscTerm = db.getDscTerm();
            if (StrKit.isEmpty(dscTerm) || !StrKit.isJson(dscTerm)) {
                log.debug("满送促销条件为空或不为json，dscTerm：{}",
                          JSON.toJSONString(dscTerm));
                continue;
            }
            DiscTermTargetGiftVo termVo = JSONObject.parseObject(db.getDscTerm(),
                                                                 DiscTermTargetGiftVo.class);
            //去掉特价品
            productList = dealDiscPluAgainDisc(productList, termVo.getSpecialOfferPluLimit());
            if(Lists.isEmpty(productList)){
                continue;
            }
            //范围品关联品
            List<DscRelatePluDB> range = db.getDscRelatePluList().stream()
                    .filter(row -> StrKit.equals(row.getRelation(), "00"))
                    .collect(Collectors.toList());
            List<OrderPluSkuVO> rangeList = getRangePluList(productList, db.getDscPluList(), range); //排除范围为空
            if(Lists.isEmpty(rangeList)){
                continue;
            }
            //集合
            List<DscRelatePluDB> relate = db.getDscRelatePluList().stream()
                    .filter(row -> StrKit.equals(row.getRelation(), "01"))
                    .collect(Collectors.toList());
            if(Lists.isEmpty(relate)){
                continue;
            }
            // Gift rows are kept only when their item code appears on one of the current lines,
            // since only those lines can receive the gift.
            List<String> allPluCodeList = productList.stream().map(OrderPluSkuVO::getPluCode)
                    .collect(Collectors.toList());
            //只留集合交集
            List<DscRelatePluDB> relateList = relate.stream()
                    .filter(item->allPluCodeList.contains(item.getPluCode()))
                    .collect(Collectors.toList());
            if(Lists.isEmpty(relateList)){
                continue;
            }
            //按集合编号降序
            LinkedHashMap<Integer, List<DscRelatePluDB>> groupRelateLst = relateList.stream()
                    .collect(Collectors.groupingBy(row -> Integer.valueOf(row.getGroupNo()),
                                                   LinkedHashMap::new,
                                                   Collectors.toList()))
                    .entrySet().stream().sorted(Map.Entry.<Integer, List<DscRelatePluDB>>comparingByKey()
                    .reversed())
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (v1, v2) -> v1, LinkedHashMap::new));
            //集合交集品
            List<String> relatePluCodeList = relateList.stream().map(DscRelatePluDB::getPluCode)
                    .collect(Collectors.toList());
            // These are the order lines that can receive the gift; calDiscData sorts them and
            // changes their remaining counts in place.
            List<OrderPluSkuVO> relatePluList = productList.stream()
                    .filter(item -> relatePluCodeList.contains(item.getPluCode()))
                    .collect(Collectors.toList());
            //处理优惠数据
            Map<String, BigDecimal[]> discMap = calDiscData(db, termVo, rangeList,
                                                            relatePluCodeList, relatePluList,
                                                            groupRelateLst);
            int cot = AppLife.getInstance().getAmountCot();
            if (!Maps.isEmpty(discMap)) {
                // Each entry is [count, payable amount] for one item code, spread over that code's
                // lines in list order.
                discMap.entrySet().forEach(entry -> {
                    BigDecimal cnt = entry.getValue()[0];
                    BigDecimal discAmount = entry.getValue()[1];
                    for (OrderPluSkuVO vo : relatePluList) {
                        if (!StrKit.equals(entry.getKey(), vo.getPluCode())) {
                            continue;
                        }
                        // If the remaining count fits in this line, the line takes all of the rest
                        // and the spread for this code ends.
                        if (!MathUtil.mt(cnt, vo.getPluCnt())) {
                            //优惠件数不超过该行数量
                            calSkuPlu(vo, db, cnt, discAmount);
                            break;
                        }
                        // Otherwise the line takes its whole quantity and a proportional share of
                        // the amount. With 3 units and 15.00 left, a 2-unit line gets 15.00 ×
                        // 0.66666667 = 10.00, leaving 1 unit and 5.00 for the next line.
                        BigDecimal fixAmount = Calculate.create(discAmount)
                                .mul(Calculate.create(vo.getPluCnt())
                                             .div(cnt)
                                             .bd(8)).bd(cot);
                        cnt = cnt.subtract(vo.getPluCnt());
                        discAmount = discAmount.subtract(fixAmount);
                        calSkuPlu(vo, db, vo.getPluCnt(), fixAmount);
                    }
                });
            }
        }
    }

    /**
     * Works in rounds. Each round consumes range quantity to meet the target, picks one gift
     * group, and adds that group's counts and payable amounts to a map keyed by item code. The
     * loop ends when the range falls short of the target, when no group qualifies, or after the
     * first round unless the term allows multiples. Both lists are re-sorted and their remaining
     * counts changed in place.
     */
    private Map<String, BigDecimal[]> calDiscData(DscMainDB db, DiscTermTargetGiftVo termVo,
                                                  List<OrderPluSkuVO> rangeList,
                                                  List<String> relatePluCodeList,
                                                  List<OrderPluSkuVO> relateList,
                                                  LinkedHashMap<Integer, List<DscRelatePluDB>> groupMap) {
        int cot = AppLife.getInstance().getAmountCot();
        // Entries accumulate across rounds, so a code given in several rounds sums its counts and
        // amounts.
        Map<String, BigDecimal[]> map = new HashMap<>();
        while (true) {
            // 按剩余数量降序，数量相同按价格降序
            rangeList.sort((o1, o2) -> {
                int i = -o1.getPreDscLaterCnt().compareTo(o2.getPreDscLaterCnt());
                if (i == 0) {
                    return -o1.getSalePrice().compareTo(o2.getSalePrice());
                }
                return i;
            });
            //把范围中的集合品 放后面
            rangeList.sort(Comparator.comparing(item -> relatePluCodeList.contains(item.getPluCode())));
            //集合品的价格 升序
            relateList.sort(Comparator.comparing(OrderPluSkuVO::getSalePrice));
            BigDecimal target = termVo.getTarget();
            // The range total comes from the inherited helper, measured according to the term
            // type.
            BigDecimal regionPluTargetGift = getRangePluTargetGift(rangeList, termVo.getTermType());
            if (MathUtil.lt(regionPluTargetGift, target)) {
                break;//小于直接返回
            }
            // 按单数计算时已计数的商品编码
            List<String> getCodeList = null;
            //减免数量或金额的
            for (OrderPluSkuVO vo : rangeList) {
                switch (termVo.getTermType()) {
                    case "01": //算金额
                        // Example: target 100, line A has 3 left at 20.00 (60.00), so the target
                        // drops to 40 and A to 0. Line B has 5 left at 10.00 (50.00, at least 40),
                        // so B gives up 40 / 10 = 4 units and keeps 1. The used count keeps 8
                        // decimals, so it can be fractional.
                        BigDecimal v = Calculate.create(vo.getPreDscLaterCnt())
                                .mul(vo.getSalePrice()).bd(cot);
                        //如果范围品此时的金额大于目标总，那么就除出这个品进行满送的数量，目标总变为0，结束循环
                        if (MathUtil.mtEq(v, target)) {
                            BigDecimal cnt = Calculate.create(target).div(vo.getSalePrice(), 8).bd();
                            vo.setPreDscLaterCnt(Calculate.create(vo.getPreDscLaterCnt()).sub(cnt).bd());
                        } else {
                            target = Calculate.create(target).sub(v).bd();
                            vo.setPreDscLaterCnt(BigDecimal.ZERO); //标识已计算过优惠
                            if(MathUtil.ltEq(target,BigDecimal.ZERO)){
                                break;
                            }
                            continue;
                        }
                        break;
                    case "02": //算件数
                        // Count mode works the same way on units: a target of 5 against lines with
                        // 3 and 4 left leaves them with 0 and 2.
                        if (MathUtil.mtEq(vo.getPreDscLaterCnt(), target)) {
                            BigDecimal cnt = Calculate.create(vo.getPreDscLaterCnt()).sub(target).bd();
                            vo.setPreDscLaterCnt(cnt);
                        } else {
                            target = Calculate.create(target).sub(vo.getPreDscLaterCnt()).bd();
                            vo.setPreDscLaterCnt(BigDecimal.ZERO); //标识已计算过优惠
                            if(MathUtil.ltEq(target, BigDecimal.ZERO)){
                                break;
                            }
                            continue;
                        }
                        break;
                    case "03": //算单数
                        // Lines with nothing left are skipped. Every other line is used up
                        // entirely, but the target drops by one only for the first line of each
                        // item code.
                        if (MathUtil.ltEq(vo.getPreDscLaterCnt(), BigDecimal.ZERO)) {
                            continue;
                        }
                        if (getCodeList == null) {
                            getCodeList = new ArrayList<>();
                        }
                        vo.setPreDscLaterCnt(BigDecimal.ZERO);
                        if (!getCodeList.contains(vo.getPluCode())) {
                            getCodeList.add(vo.getPluCode());
                            target = target.subtract(BigDecimal.ONE);
                            if(MathUtil.ltEq(target, BigDecimal.ZERO)){
                                break;
                            }
                        }
                        continue;
                    // An unknown term type consumes no range quantity.
                    default:
                        continue;
                }
                break;
            }
            //送赠送品的组 的金额和件数 集合品只会配货用一次
            BigDecimal proToMaxAmount = BigDecimal.ZERO;
            Map<String, BigDecimal> group = null;
            for (List<DscRelatePluDB> groupList : groupMap.values()) {//按集合编号降序遍历各组
                BigDecimal finalAmount = BigDecimal.ZERO;
                Map<String, BigDecimal> gMap = new HashMap<>();
                for (DscRelatePluDB relatePluDB : groupList) {
                    // Each gift row asks for its amount as a whole number of units, and matching
                    // lines supply it in list order until it is met. This pass only reads
                    // remaining counts; they are reduced only after a group is chosen.
                    BigDecimal needCnt =
                            BigDecimal.valueOf(relatePluDB.getAmount().intValue());
                    for (OrderPluSkuVO vo : relateList) {
                        if (!StrKit.equals(relatePluDB.getPluCode(), vo.getPluCode())) {
                            continue;
                        }
                        if (MathUtil.ltEq(vo.getPreDscLaterCnt(), BigDecimal.ZERO)) {
                            continue;
                        }
                        if (MathUtil.mtEq(vo.getPreDscLaterCnt(), needCnt)) {
                            //件数放入
                            if (gMap.containsKey(vo.getPluCode())) {
                                BigDecimal c = gMap.get(vo.getPluCode());
                                gMap.put(vo.getPluCode(), c.add(needCnt));
                            } else {
                                gMap.put(vo.getPluCode(), needCnt);
                            }
                            //金额累加
                            BigDecimal amount = Calculate.create(vo.getSalePrice())
                                    .mul(needCnt).bd(2);
                            finalAmount = Calculate.create(finalAmount).add(amount).bd();
                            break;
                        } else {
                            if (gMap.containsKey(vo.getPluCode())) {
                                BigDecimal cnt = gMap.get(vo.getPluCode());
                                gMap.put(vo.getPluCode(),
                                         cnt.add(vo.getPreDscLaterCnt()));
                            } else {
                                gMap.put(vo.getPluCode(), vo.getPreDscLaterCnt());
                            }
                            //金额累加
                            BigDecimal amount = Calculate.create(vo.getSalePrice())
                                    .mul(vo.getPreDscLaterCnt()).bd(2);
                            finalAmount = Calculate.create(finalAmount).add(amount).bd();
                            needCnt = needCnt.subtract(vo.getPreDscLaterCnt());
                            // A group that can't be filled in full still counts with whatever was
                            // available.
                            if(MathUtil.ltEq(needCnt, BigDecimal.ZERO)){
                                break;
                            }
                            continue;
                        }
                    }
                }
                // A group must total more than the gift amount to qualify. E.g. with a gift amount
                // of 30 and totals of 50 for group 2 and 40 for group 1, group 1 is kept. On equal
                // totals the earlier, higher-numbered group stays.
                if (!MathUtil.eq(finalAmount, BigDecimal.ZERO)
                        && !MathUtil.ltEq(finalAmount, termVo.getAmount())) {
                    //尚未选中任何组时取当前组
                    //或者已选组金额大于当前组金额时改取当前组
                    if (MathUtil.eq(proToMaxAmount, BigDecimal.ZERO)
                            || MathUtil.mt(proToMaxAmount, finalAmount)) {
                        proToMaxAmount = finalAmount;
                        group = gMap;
                    }
                }
            }
            //当前配货为空或者没有，跳出。
            if(MathUtil.ltEq(proToMaxAmount, BigDecimal.ZERO)
                    || Maps.isEmpty(group)){
                break;
            }
            BigDecimal limitAmount = termVo.getAmount(); //最大送赠送金额
            // Each chosen code's count is drawn from its lines in price order. A line short of the
            // count gives all it has, and the rest carries over to the next line.
            for (String pluCode : group.keySet()) {
                BigDecimal goToMaxCnt = group.get(pluCode);
                for (OrderPluSkuVO vo : relateList) {
                    if (!StrKit.equals(vo.getPluCode(), pluCode)) {
                        continue;
                    }
                    BigDecimal cnt, lessCnt;
                    //更新品券
                    if (MathUtil.mtEq(vo.getPreDscLaterCnt(), goToMaxCnt)) {
                        vo.setPreDscLaterCnt(vo.getPreDscLaterCnt().subtract(goToMaxCnt));
                        cnt = BigDecimal.ZERO;
                    } else {
                        lessCnt = vo.getPreDscLaterCnt();
                        cnt = goToMaxCnt.subtract(vo.getPreDscLaterCnt());
                        vo.setPreDscLaterCnt(BigDecimal.ZERO);
                        goToMaxCnt = lessCnt;
                    }
                    BigDecimal amount = Calculate.create(vo.getSalePrice()).mul(goToMaxCnt)
                            .bd(cot);
                    // The gift amount is shared in proportion to value. With a group total of
                    // 40.00 and a gift amount of 30.00, items worth 10.00 and 30.00 get 7.50 and
                    // 22.50 off and remain payable at 2.50 and 7.50.
                    BigDecimal disAmount =
                            Calculate.create(amount).div(proToMaxAmount, 8).mul(termVo.getAmount())
                                    .bd(cot);
                    BigDecimal realAmount = amount.subtract(disAmount);

                    // Slot 0 accumulates units and slot 1 the amount still payable after the gift
                    // share.
                    if (map.containsKey(vo.getPluCode())) {
                        BigDecimal[] obj = map.get(vo.getPluCode());
                        obj[0] = obj[0].add(goToMaxCnt);
                        obj[1] = obj[1].add(realAmount);
                        map.put(vo.getPluCode(), obj);
                    } else {
                        BigDecimal[] objArr = new BigDecimal[2];
                        objArr[0] = goToMaxCnt;
                        objArr[1] = realAmount;
                        map.put(vo.getPluCode(), objArr);
                    }
                    // Stops this code's lines once the shares total the gift amount or no units
                    // are left to allocate.
                    limitAmount = limitAmount.subtract(disAmount);
                    if (MathUtil.ltEq(limitAmount, BigDecimal.ZERO)
                            || MathUtil.ltEq(cnt, BigDecimal.ZERO)) {
                        break;
                    }
                    goToMaxCnt = cnt; //剩余待分配件数
                }
            }
            // With multiples allowed, another round starts from the reduced remaining counts and
            // checks the target again.
            if (!termVo.getMultiple()) {
                break;
            }

        }
        // An empty map means no round produced a gift.
        return map;
    }
}
