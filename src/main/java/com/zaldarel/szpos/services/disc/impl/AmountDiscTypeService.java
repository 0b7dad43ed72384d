/*
 * Applies quantity-based promotions to order lines that still have undiscounted quantity.
 * doDiscCal loads the active quantity promotions for today's date, weekday, day of month and time,
 * limited to the candidate product codes. It skips any promotion that fails the customer check and
 * groups each promotion's product rules by product code. For each group it picks one rule
 * according to the promotion's amount type. calNeedDealList then spreads the chosen quantity
 * across the matching lines, caps limited promotions by recorded usage, and passes each line's
 * discount to calSkuPlu.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.res.QueryDscLimitSalAmountRes;
import com.zaldarel.szpos.services.disc.DiscCtx;
import com.zaldarel.szpos.services.disc.DiscType;
import com.zaldarel.szpos.services.disc.vo.VipLimitVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数量促销优惠计算
 */
@DiscType(discCode = "03", discName = "数量促销", group = "1", order = 2)
public class AmountDiscTypeService extends AbstractDiscTypeService<OrderVO, Void> {

    private static final Logger log = LoggerFactory.getLogger(AmountDiscTypeService.class);

    /**
     * Loads active quantity promotions; it is fetched from AppLife once, in the constructor.
     */
    DscMainMapper mapper ;
    public AmountDiscTypeService() {
        // 获取促销方案mapper
        this.mapper = AppLife.getInstance().getMapper(DscMainMapper.class);
    }

    /**
     * Requires the order as the context data; the member may be null. Returns with no change when
     * no line has undiscounted quantity or no promotion is active.
     */
    @Override
    public void doDiscCal(DiscCtx<OrderVO, Void> discCtx) {
        OrderVO order = discCtx.getData();
        VipVO vip = discCtx.getVip();

        List<OrderPluSkuVO> needDiscProductList;

        // 过滤掉不符合计算条件的商品（全部已经参与优惠）
        needDiscProductList = order.getProductList().stream().filter(v -> MathUtil.mt(this.getNoDiscCnt(v), BigDecimal.ZERO)).collect(Collectors.toList());

        if (Lists.isEmpty(needDiscProductList)) {
            return;
        }
        // 获取数量促销方案
        List<DscMainDB> discountMainList = this.mapper.getActiveAmountDscMain(Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds(),
                needDiscProductList.stream().map(OrderPluSkuVO::getPluCode).collect(Collectors.toList()));

        if (Lists.isEmpty(discountMainList)){
            return;
        }
        log.debug("数量促销方案:{}",JSON.toJSONString(discountMainList));
        // 按照顺序执行
        for (DscMainDB discount : discountMainList) {
            // A promotion that fails the customer check is skipped entirely; the rest run in the
            // order the mapper returns them.
            if (!this.checkCustomAvailable(discount, vip)) {
                continue;
            }

            // 按商品分组促销规则
            final Collection<List<DscPluDB>> dscPluGroups = discount.getDscPluList().stream().collect(Collectors.groupingBy(DscPluDB::getPluCode)).values();
            // 一条规则计算完成后，跳到下一个商品分组
            dscPluLoop:
            for (List<DscPluDB> dscPlus : dscPluGroups) {

                // Type 01 tries the highest minimum first, so the first tier that is met wins. For
                // example, with rules of 10 and 5 and 7 items, 7 fails the 10 rule and the 5 rule
                // applies.
                if(StrKit.equals(discount.getAmountType(),"01")){
                    //排序数量符合条件的应用，降序排序
                    dscPlus.sort((o1, o2) -> -Calculate.create(o1.getAmount()).bd().compareTo(Calculate.create(o2.getAmount()).bd()));
                }

                // Each applied rule jumps to the next product group, so at most one rule per
                // product code takes effect. A rule whose condition fails falls through to the
                // next rule in the group.
                for (DscPluDB dscPlu : dscPlus) {
                    // 符合促销规则的商品
                    final List<OrderPluSkuVO> pluDiscList = needDiscProductList.stream()
                            .filter(v -> StrKit.equals(v.getPluCode(), dscPlu.getPluCode()) && MathUtil.mt(this.getNoDiscCnt(v), BigDecimal.ZERO))
                            .collect(Collectors.toList());

                    if (Lists.isEmpty(pluDiscList)) {
                        continue;
                    }

                    // Lines are filtered again for every rule, so each rule sees the quantity
                    // getNoDiscCnt reports at that moment. The rule amount is the limit for type
                    // 00, the minimum for type 01 and the threshold for type 02; type 03 ignores
                    // it.
                    final BigDecimal useDiscCnt = Calculate.create(dscPlu.getAmount()).bd();
                    // 商品数量
                    BigDecimal pluDiscCnt = pluDiscList.stream().map(this::getNoDiscCnt).reduce(BigDecimal.ZERO, BigDecimal::add);

                    switch (discount.getAmountType()) {
                        // 限量促销，最多优惠规则数量
                        case "00":
                            // Caps both quantities at the limit: 7 items against a limit of 5
                            // discount 5, while 3 items discount all 3.
                            if (!MathUtil.lt(pluDiscCnt, useDiscCnt)) {
                                pluDiscCnt = useDiscCnt;
                            }
                            this.calNeedDealList(discount, dscPlu, pluDiscList, pluDiscCnt, pluDiscCnt, vip);
                            continue dscPluLoop;
                        // 满足最低数量后全部打折
                        case "01":
                            if (MathUtil.lt(pluDiscCnt, useDiscCnt)) {// 不满足最低购买数量
                                continue;
                            }
                            // Once the minimum is met, every remaining unit is both discounted and
                            // participating.
                            this.calNeedDealList(discount, dscPlu, pluDiscList, pluDiscCnt, pluDiscCnt, vip);
                            continue dscPluLoop;
                        // 超出规则数量的部分打折
                        case "02":
                            // Only the units beyond the threshold are discounted, but every unit
                            // participates: 8 items over a threshold of 5 discount 3 and pass 8 as
                            // participating.
                            if (MathUtil.ltEq(pluDiscCnt, useDiscCnt)) {// 不满足最低购买数量
                                continue;
                            }
                            this.calNeedDealList(discount, dscPlu, pluDiscList, Calculate.create(pluDiscCnt).sub(useDiscCnt).bd(), pluDiscCnt, vip);
                            continue dscPluLoop;
                        // 每两件优惠一件
                        case "03":
                            if (MathUtil.lt(pluDiscCnt, BigDecimal.valueOf(2))) {// 不满足最低购买数量
                                continue;
                            }
                            // Half the quantity, converted to an int by iv(1), is discounted, and
                            // twice that number is passed as participating, so units are consumed
                            // in pairs.
                            int calCount = Calculate.create(pluDiscCnt).div(BigDecimal.valueOf(2), 8).iv(1);
                            this.calNeedDealList(discount, dscPlu, pluDiscList, BigDecimal.valueOf(calCount), BigDecimal.valueOf(calCount * 2), vip);
                            continue dscPluLoop;
                        // An unknown amount type discounts nothing and moves on to the next rule
                        // in the group.
                        default:
                            break;
                    }

                }
            }

        }
    }

    /**
     * 金额优惠计算
     *
     * @param discount    优惠信息
     * @param dscPlu      可以优惠的商品信息
     * @param pluDiscList 订购的商品详情
     * @param count       本次需要优惠的数量
     * @param realCount   本次参与促销的商品数量
     * @param vip         会员信息
     */
    private void calNeedDealList(DscMainDB discount, DscPluDB dscPlu, List<OrderPluSkuVO> pluDiscList, BigDecimal count, BigDecimal realCount, VipVO vip) {

        // Walks the lines in list order, giving each line up to its undiscounted quantity. count
        // limits the discounted units, and realCount limits the units handed to calSkuPlu as
        // participating.
        log.debug("数量促销方案参与商品列表:{}",JSON.toJSONString(pluDiscList));
        // 本次调用中前面商品行已经优惠的数量
        BigDecimal grantedCount = BigDecimal.ZERO;
        for (Iterator<OrderPluSkuVO> iterator = pluDiscList.iterator(); iterator.hasNext(); ) {
            OrderPluSkuVO v = iterator.next();
            // 实际销售单价
            BigDecimal dscPrice = Calculate.create(dscPlu.getDscPrice()).bd();
            // 打折方式 折扣价
            if (StrKit.equals(dscPlu.getDscMode(), "01")) {
                // Mode 01 takes a percentage of the line price, rounded to the app's price scale:
                // a price of 20 at rate 80 gives 16. Any other mode uses the rule's fixed discount
                // price.
                dscPrice = Calculate.create(v.getPrice()).mul(dscPlu.getDscRate()).div(100).bd(AppLife.getInstance().getPriceCot());
            }

            // 商品购买数量
            BigDecimal pluCount = this.getNoDiscCnt(v);
            // 本次优惠的数量
            BigDecimal calCount = MathUtil.lt(pluCount, count) ? pluCount : count;

            // Only limited promotions look up recorded usage, once per line, through the disc main
            // service.
            if(discount.getAmountType().equals("00")) {

                // Only the first entry of the limit type array is read. A missing array and -1
                // both become type 0, which turns off the per-member cap below.
                VipLimitVO vipLimitVO = JSON.parseObject(discount.getVipLimit(), VipLimitVO.class);
                String vipLimitType = "0";
                String vipCode = "";
                if(!Objects.isNull(vipLimitVO.getVipLimitType())) {
                    vipLimitType = vipLimitVO.getVipLimitType()[0].toString();
                }

                if(vipLimitType.equals("-1")) {
                    vipLimitType = "0";
                }

                // Without a member, the usage lookup uses an empty member code.
                if(!Objects.isNull(vip)) {
                    vipCode = vip.getVipCode();
                }
                String bgnDate = Dates.Date.format(discount.getBgnDate());
                QueryDscLimitSalAmountRes dscLimitSalAmount= Services.getInstance().getDscMainService().getDscLimitSalAmount(discount.getDscBillno(),dscPlu.getPluCode(),vipCode,vipLimitType,bgnDate);
                BigDecimal usedTotalAmount = dscLimitSalAmount.getUsedTotalAmount();
                BigDecimal usedAmount = dscLimitSalAmount.getUsedAmount();
                // Missing usage figures count as zero.
                if(usedTotalAmount == null){
                    usedTotalAmount = BigDecimal.ZERO;
                }
                if(usedAmount == null){
                    usedAmount = BigDecimal.ZERO;
                }
                // 加上本单前面商品行已经优惠的数量
                usedTotalAmount = usedTotalAmount.add(grantedCount);
                usedAmount = usedAmount.add(grantedCount);
                BigDecimal dTotalAmount = new BigDecimal(dscPlu.getTotalAmount());
                BigDecimal dAmount = new BigDecimal(dscPlu.getAmount());
                // A positive total cap trims calCount to what is left of it: a cap of 100 with 98
                // used and 5 wanted gives 2. A total of zero means there is no overall cap.
                if(dTotalAmount.compareTo(BigDecimal.ZERO) > 0 && calCount.add(usedTotalAmount).compareTo(dTotalAmount) > 0) {
                    BigDecimal tempCount = dTotalAmount.subtract(usedTotalAmount);
                    calCount = !MathUtil.lt(calCount,tempCount)?tempCount:calCount;
                }
                // The per-member cap applies only with a nonzero limit type and usage already
                // recorded. It trims calCount to the rule amount minus that usage, the same way as
                // the total cap.
                if(!vipLimitType.equals("0") && usedAmount.compareTo(BigDecimal.ZERO) > 0 && usedAmount.add(calCount).compareTo(dAmount) > 0) {
                    BigDecimal tempCount = dAmount.subtract(usedAmount);
                    calCount = !MathUtil.lt(calCount,tempCount)?tempCount:calCount;
                }
                // Later lines in this call add the units granted here on top of the recorded
                // usage.
                grantedCount = grantedCount.add(calCount);
                log.debug("限量促销单{}，促销商品{}，会员{}，参与促销商品数量{}，全场已购数量：{}，周期范围已购数量{}，本次真实优惠数量{}",discount.getDscBillno(),dscPlu.getPluCode(),vipCode,realCount,usedTotalAmount,usedAmount,calCount);
            }

            // This line's participating quantity is its undiscounted quantity, limited by what
            // remains of realCount.
            pluCount = MathUtil.lt(pluCount,realCount)?pluCount:realCount;
            // The discount is the unit saving times calCount, rounded to the app's amount scale: a
            // price of 20, a discount price of 16 and 3 units give 12.
            this.calSkuPlu(v, discount, pluCount, Calculate.create(v.getPrice()).sub(dscPrice).mul(calCount).bd(AppLife.getInstance().getAmountCot()));

            // 扣除本次计算过的数量
            count = Calculate.create(count).sub(calCount).bd();
            // Both remainders shrink by what this line took. The loop stops once realCount reaches
            // zero, even if count has not.
            realCount = Calculate.create(realCount).sub(pluCount).bd();
            // 参与促销的数量已经计算完成
            if (MathUtil.ltEq(realCount, BigDecimal.ZERO)) {
                break;
            }
        }

    }
}
