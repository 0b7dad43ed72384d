/*
 * Checks whether the items on a user's tickets can satisfy every condition of a combination
 * discount at the same time, and picks the lowest-fee way to do so. Each DscPluDB becomes a
 * PromotionCondition that recursively lists every multiset of ticket items able to fill its
 * required count. match() then backtracks over those conditions, taking one Element from each and
 * pruning any partial choice whose summed quantity per pluId exceeds what the tickets hold. Each
 * complete choice becomes a Scheme, which spreads the used quantities across ticket lines sharing
 * a pluId and prices them from their actual fees; getOptimalScheme() reads the schemes that
 * match() filled.
 */
package com.zaldarel.szpos.services.ticket.kit;

import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscPondPluDB;
import com.zaldarel.szpos.services.ticket.vo.UseTicketPluSkuVO;
import com.zaldarel.szpos.services.ticket.vo.UserTicketPluSkuMapVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 组合方案匹配
 */
public class CombinationSchemeMatcher {

    /**
     * Every complete, quantity-feasible choice found by doMatch, one Element per condition.
     */
    private final List<Scheme> schemeList = new ArrayList<>();
    /**
     * One condition per DscPluDB, filled and sorted by match() before the search starts.
     */
    private final List<PromotionCondition> conditionList = new ArrayList<>();
    private final UserTicketPluSkuMapVO userTicketPluSkuMap;
    private final List<DscPluDB> dscPluList;
    public CombinationSchemeMatcher(List<DscPluDB> dscPluList, UserTicketPluSkuMapVO userTicketPluSkuMap) {
        this.userTicketPluSkuMap = userTicketPluSkuMap;
        this.dscPluList = dscPluList;
    }

    /**
     * Returns false at once if there are no conditions or if any single condition has no candidate
     * Element, because a scheme needs one Element from every condition.
     */
    public boolean match() {
        if (Lists.isEmpty(dscPluList)) {
            return false;
        }
        for (DscPluDB dscPluDB : dscPluList) {
            PromotionCondition promotionCondition = new PromotionCondition(dscPluDB, userTicketPluSkuMap);
            if (promotionCondition.hasElement()) {
                conditionList.add(promotionCondition);
            } else {
                return false;
            }
        }
        // 将条件按可匹配组数量最小到最大排序
        conditionList.sort(Comparator.comparingInt(PromotionCondition::elementSize));
        // 递归匹配
        doMatch(0, new ArrayList<>());
        // The sort above changes only the search order: the quantity check sums over the whole
        // partial choice, so the same sets of Elements pass regardless of condition order.
        return this.schemeList.size() > 0;
    }

    /**
     * 最优方案
     */
    public Scheme getOptimalScheme() {
        // Returns null when match() found no scheme; with equal fees the earlier scheme is kept
        // because the comparison is strict.
        Scheme ret = null;
        for (Scheme scheme : schemeList) {
            if (Objects.isNull(ret) || MathUtil.lt(scheme.getUseFee(), ret.getUseFee())) {
                ret = scheme;
            }
        }
        return ret;
    }

    /**
     * @param i             匹配到的条件索引
     * @param schemeElement 方案元素（单个条件中可能有多中组合）
     */
    private void doMatch(int i, List<Element> schemeElement) {
        // Reaching past the last condition means one Element was chosen per condition and each
        // prefix passed checkSkuPluQty; the list is copied because the caller keeps adding and
        // removing entries on it.
        if (i >= conditionList.size()) {
            // 匹配完成，添加一个可行方案
            schemeList.add(new Scheme(new ArrayList<>(schemeElement)));
            return;
        }
        PromotionCondition condition = conditionList.get(i);
        // The incremented index is passed down so the recursive call handles the next condition
        // while this loop keeps trying alternatives for the current one.
        i++;
        for (Element element : condition.getElementList()) {
            // 尝试放入一个组合中
            schemeElement.add(element);
            // 检查拓销数量，符合则继续匹配下一个拓销
            if (checkSkuPluQty(schemeElement)) {
                doMatch(i, schemeElement);
            }
            // 从方案中移除刚刚尝试放入的组合
            schemeElement.remove(schemeElement.size() - 1);
        }
    }

    /**
     * 检查方案是否超出用户所有小票上的商品数量
     */
    private boolean checkSkuPluQty(List<Element> schemeElementList) {
        // Sums, per pluId, the requireCnt of every item over all chosen Elements, each looked up
        // under that Element's own dscPluId, and fails as soon as a sum passes the ticket count.
        // For example, with 2 units of A on the tickets, one Element using A once plus another
        // using A twice gives 3 and the branch is pruned.
        Map<String, BigDecimal> pluUseQty = new HashMap<>();
        for (Element element : schemeElementList) {
            for (UseTicketPluSkuVO item : element.pluList) {
                pluUseQty.put(item.getPluId(), Calculate.create(pluUseQty.get(item.getPluId())).add(item.getRequireCnt(element.getDscPlu().getDscPluId())).bd());
                if (MathUtil.lt(userTicketPluSkuMap.getPluCnt(item.getPluId()), pluUseQty.get(item.getPluId()))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 可行方案
     */
    @Data
    public class Scheme {
        /**
         * Holds per ticket line the fee share (useFeeMap) and the quantity consumed (useCntMap),
         * plus their fee total.
         */
        private List<Element> elementList;
        private Map<UseTicketPluSkuVO, BigDecimal> useFeeMap = new HashMap<>();
        private Map<UseTicketPluSkuVO, BigDecimal> useCntMap = new HashMap<>();
        private BigDecimal useFee;

        /**
         * Non-static so it can read the outer matcher's userTicketPluSkuMap when allocating
         * quantities.
         */
        public Scheme(List<Element> schemeElementList) {
            this.elementList = schemeElementList;
            // 重复机器可用商品剩余数量统计
            Map<UseTicketPluSkuVO, BigDecimal> repeatSkuMap = new HashMap<>();
            for (Element element : schemeElementList) {
                for (UseTicketPluSkuVO item : element.getPluList()) {
                    /**
                     * @note 销售行内是否控制减免最小单元，还是粗略通过小票商品计算？
                     */
                    Calculate itemUseQty = Calculate.create(item.getRequireCnt(element.getDscPlu().getDscPluId()));
                    // Lines sharing a pluId are drained in list order: the need is taken from the
                    // first line with stock left, and any shortfall carries over to the next one.
                    // Needing 3 with lines of 2 and 5 uses 2 from the first and 1 from the second.
                    List<UseTicketPluSkuVO> skuList = userTicketPluSkuMap.listByPluId(item.getPluId());
                    for (UseTicketPluSkuVO sku : skuList) {
                        if (Objects.isNull(repeatSkuMap.get(sku))) {
                            // 初始化重复机器可用商品剩余数量统计
                            repeatSkuMap.put(sku, sku.getPluCnt());
                        }
                        if (MathUtil.ltEq(repeatSkuMap.get(sku), BigDecimal.ZERO)) {
                            // 如果当前机器无可用剩余数量，则匹配下一个机器
                            continue;
                        }
                        if (MathUtil.ltEq(itemUseQty.bd(), repeatSkuMap.get(sku))) {
                            // 商品数量够用
                            // 重复机器可用商品剩余数量统计 - 使用数量
                            repeatSkuMap.put(sku, Calculate.create(repeatSkuMap.get(sku)).sub(itemUseQty.bd()).bd());
                            // 存入可用组合使用数量
                            useCntMap.put(sku, Calculate.create(useCntMap.get(sku)).add(itemUseQty.bd()).bd());
                            break;
                        } else {
                            itemUseQty.sub(repeatSkuMap.get(sku));
                            useCntMap.put(sku, Calculate.create(useCntMap.get(sku)).add(repeatSkuMap.get(sku)).bd());
                            // 机器上数量不够用
                            repeatSkuMap.put(sku, Calculate.create(repeatSkuMap.get(sku)).sub(repeatSkuMap.get(sku)).bd());
                        }
                    }
                }
            }
            // 使用减免金额统计
            Calculate curUseFee = Calculate.create(0);
            for (Map.Entry<UseTicketPluSkuVO, BigDecimal> entry : useCntMap.entrySet()) {
                UseTicketPluSkuVO sku = entry.getKey();
                BigDecimal fee;
                // A fully consumed line takes its whole actual fee, avoiding rounding; otherwise
                // the fee is prorated to 2 decimals, e.g. actualFee 10, pluCnt 3, used 1 gives
                // 3.33.
                if (MathUtil.eq(sku.getPluCnt(), entry.getValue())) {
                    // 使用减免金额 = 实际收金额
                    fee = sku.getActualFee();
                } else {
                    // 使用减免金额 = 实际收金额 / 购买商品数量 * 使用数量
                    fee = Calculate.create(sku.getActualFee()).div(sku.getPluCnt()).mul(entry.getValue()).bd(2);
                }
                useFeeMap.put(sku, fee);
                curUseFee.add(fee);
            }
            // 总减免使用金额
            this.useFee = curUseFee.bd();
        }
    }

    /**
     * 优惠条件
     */
    @Data
    public static class PromotionCondition {
        private static final Logger log = LoggerFactory.getLogger(PromotionCondition.class);
        /**
         * The discount row whose pluType selects how candidate ticket items are looked up.
         */
        private final DscPluDB dscPlu;
        private List<Element> elementList = new ArrayList<>();

        /**
         * 初始化方案
         */
        public PromotionCondition(DscPluDB dscPlu, UserTicketPluSkuMapVO userTicketPluSkuMap) {
            this.dscPlu = dscPlu;
            List<UseTicketPluSkuVO> pluSkuList = new ArrayList<>();
            // 获取组元素
            switch (dscPlu.getPluType()) {
                // Each type looks items up by a different key: a single pluId, a pool of pluIds,
                // or the pluCode as class, brand or supplier code. Any other type leaves the list
                // empty, so the condition has no Element.
                case "01":
                    pluSkuList = userTicketPluSkuMap.listByPluId(dscPlu.getPluId());
                    break;
                case "02":
                    List<DscPondPluDB> dscPondPluList = dscPlu.getPondPluList();
                    if (Lists.isEmpty(dscPondPluList)) {
                        pluSkuList = new ArrayList<>();
                        break;
                    }
                    for (DscPondPluDB pondPlu : dscPondPluList) {
                        List<UseTicketPluSkuVO> item = userTicketPluSkuMap.listByPluId(pondPlu.getPluId().toString());
                        if (Lists.isEmpty(item)) {
                            continue;
                        }
                        // Pool items take the pool entry's amount as their requirement, stored
                        // under this condition's dscPluId so the same ticket item can carry a
                        // different requirement for each condition.
                        item.forEach(p -> p.setRequireCnt(dscPlu.getDscPluId(), Calculate.create(pondPlu.getAmount()).bd()));
                        pluSkuList.addAll(item);
                    }
                    break;
                case "03":
                    pluSkuList = userTicketPluSkuMap.listByClsCode(dscPlu.getPluCode());
                    break;
                case "05":
                    pluSkuList = userTicketPluSkuMap.listByBrandCode(dscPlu.getPluCode());
                    break;
                case "06":
                    pluSkuList = userTicketPluSkuMap.listBySupCode(dscPlu.getPluCode());
                    break;
                default:
                    break;
            }
            if (Lists.isEmpty(pluSkuList)) {
                return;
            }
            if (StrKit.notEquals("02", dscPlu.getPluType())) {
                // 其他拓销类型，统一设置需求数量为 1
                pluSkuList.forEach(p -> p.setRequireCnt(dscPlu.getDscPluId(), BigDecimal.ONE));
            }
            // The discount amount, as an int, is the number of picks every Element must contain.
            this.buildElementList(new ArrayList<>(), 0, new BigDecimal[pluSkuList.size()], pluSkuList, Calculate.create(dscPlu.getAmount()).iv());
        }

        /**
         * 递归构建优惠元素组合
         */
        private void buildElementList(List<UseTicketPluSkuVO> curComb, int startIndex,  BigDecimal[] reuseArr, List<UseTicketPluSkuVO> pluSkuList, int needUseCnt) {
            // Picks run from startIndex onward, so indexes never decrease and each multiset is
            // produced once. With needUseCnt 2 and items A (count 1) and B (count 2), each needing
            // 1, the Elements are [A,B] and [B,B]; [A,A] is refused because A's used quantity
            // already equals its count.
            if (needUseCnt == 0) {
                // 添加符合条件组合：curComb -> elementList
                this.elementList.add(new Element(this.dscPlu, curComb));
                return;
            }
            // 递归添加
            for (int i = startIndex; i < pluSkuList.size(); i++) {
                UseTicketPluSkuVO curSku = pluSkuList.get(i);
                // 重用数组，记录每个位置商品已被使用的数量
                if (MathUtil.lt(Calculate.create(reuseArr[i]).bd(), curSku.getPluCnt())) {
                    // 小票商品被重复使用，不能超出已拥有数量
                    reuseArr[i] = Calculate.create(reuseArr[i]).add(curSku.getRequireCnt(dscPlu.getDscPluId())).bd();
                    // 将商品信息置入临时组合
                    curComb.add(pluSkuList.get(i));
                    // Passing i rather than i+1 lets the same item be picked again while its used
                    // quantity in reuseArr stays below its count.
                    this.buildElementList(curComb, i, reuseArr, pluSkuList, needUseCnt - 1);
                    // 递归添加后，将元素从临时组合中弹出
                    reuseArr[i] = Calculate.create(reuseArr[i]).sub(curSku.getRequireCnt(dscPlu.getDscPluId())).bd();
                    curComb.remove(curComb.size() - 1);
                }
            }
        }

        /**
         * 拓销条件是否存在可行方案
         */
        private boolean hasElement() {
            // False means no candidate set fills the count, which makes match() fail immediately.
            return this.elementList.size() > 0;
        }

        /**
         * 可用组合数量
         */
        private int elementSize() {
            return this.elementList.size();
        }
    }

    /**
     * 方案中一个计算元素
     */
    @Data
    public static class Element {
        private List<UseTicketPluSkuVO> pluList;
        private DscPluDB dscPlu;

        public Element(DscPluDB dscPlu, List<UseTicketPluSkuVO> pluList) {
            this.dscPlu = dscPlu;
            // Copied because buildElementList keeps mutating the list it passes in after this
            // constructor returns.
            this.pluList = new ArrayList<>(pluList);
        }
    }

}
