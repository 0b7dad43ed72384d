/*
 * Computes threshold-reduction discounts for an order. It gathers the distinct product, class,
 * brand, supplier and department codes and loads the candidate schemes that match them and the
 * current date and time. Each scheme is then handled independently and in query order against the
 * same product list. A scheme is dropped when the customer check fails, when its term is not JSON,
 * or when no eligible products remain. Otherwise `calDiscFee` turns the summed target into a
 * reduction, and `doDisc` splits that reduction across the products in proportion to each
 * product's actual fee.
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
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: 满减促销折扣类型
 */
@DiscType(group = "1", discCode = "05", discName = "满减促销", order = 5)
public class TargetReduceDiscTypeService extends AbstractTargetDiscTypeService<OrderVO, Void> {

    private static final Logger log = LoggerFactory.getLogger(TargetReduceDiscTypeService.class);

    /**
     * Resolved once from `AppLife` when the instance is built, then reused on every calculation.
     */
    DscMainMapper mainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);

    @Override
    public void doDiscCal(DiscCtx<OrderVO, Void> ctx) {
        OrderVO order = ctx.getData();
        VipVO vip = ctx.getVip();
        List<OrderPluSkuVO> products = order.getProductList();

        // Each code list is deduplicated before it is passed to the query, so only schemes
        // covering at least one product's code come back.
        List<String> pluCodes = products.stream().map(OrderPluSkuVO::getPluCode).distinct().collect(Collectors.toList());
        List<String> clsCodes = products.stream().map(OrderPluSkuVO::getClsCode).distinct().collect(Collectors.toList());
        List<String> brandCodes = products.stream().map(OrderPluSkuVO::getBrandCode).distinct().collect(Collectors.toList());
        List<String> supplierCodes = products.stream().map(OrderPluSkuVO::getSupplierCode).distinct().collect(Collectors.toList());
        List<String> depCodes = products.stream().map(OrderPluSkuVO::getDepCode).distinct().collect(Collectors.toList());
        // The "05" passed here is the same code as the `discCode` in the annotation.
        List<DscMainDB> dscMainList = mainMapper.getTargetTypeDiscMain("05", Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds(),
                pluCodes, clsCodes, brandCodes, supplierCodes, depCodes);

        if (Lists.isEmpty(dscMainList)) {
            return;
        }

        log.debug("满减促销方案为:{}", JSON.toJSONString(dscMainList));

        for (DscMainDB dscMain : dscMainList) {
            //客户是否可用
            if (!checkCustomAvailable(dscMain, vip)) {
                continue;
            }

            String dscTerm = dscMain.getDscTerm();
            // Empty or malformed terms are skipped before parsing, so one bad scheme does not stop
            // the others.
            if (StrKit.isEmpty(dscTerm) || !StrKit.isJson(dscTerm)) {
                log.debug("满减促销条件为空或不为json，dscTerm：{}", JSON.toJSONString(dscTerm));
                continue;
            }
            //折扣方案计算条件
            DiscTermTargetVo targetVo = JSONObject.parseObject(dscMain.getDscTerm(), DiscTermTargetVo.class);

            //参与计算的商品
            List<OrderPluSkuVO> calListPlu = getRangePluList(products, dscMain.getDscPluList(), dscMain.getDscRelatePluList());

            if (Lists.isEmpty(calListPlu)) {
                continue;
            }
            //处理掉特价
            List<OrderPluSkuVO> calList = dealDiscPluAgainDisc(calListPlu, targetVo.getSpecialOfferPluLimit());

            if (Lists.isEmpty(calList)) {
                continue;
            }
            //计算折扣金额
            BigDecimal discFee = calDiscFee(calList, targetVo);

            // A zero result means no tier threshold was reached, so no discount lines are written.
            if (MathUtil.ltEq(discFee, BigDecimal.ZERO)) {
                continue;
            }
            //按商品分摊折扣明细
            doDisc(calList, discFee, dscMain);
        }
    }

    private BigDecimal calDiscFee(List<OrderPluSkuVO> calList, DiscTermTargetVo targetVo) {
        if (Lists.isEmpty(calList)) {
            return BigDecimal.ZERO;
        }

        // `amountCot` sets the scale for target arithmetic; the accumulated result is scaled with
        // `priceCot` instead.
        int amountCot = AppLife.getInstance().getAmountCot();
        BigDecimal calTarget = getRangePluTarget(calList, targetVo.getTermType());

        // A range with no positive target, such as all-zero fees, cannot meet any tier.
        if (MathUtil.ltEq(calTarget, BigDecimal.ZERO)) {
            return BigDecimal.ZERO;
        }

        BigDecimal result = BigDecimal.ZERO;

        List<DiscTermTargetVo.MulitTarget> mulitTargets = targetVo.getMulitTarget(false);

        for (DiscTermTargetVo.MulitTarget item : mulitTargets) {
            BigDecimal target = item.getTarget();
            BigDecimal amount = item.getAmount();

            // Tiers whose target exceeds the remaining value are skipped rather than ending the
            // loop.
            if (!MathUtil.mtEq(calTarget, target)) {
                continue;
            }

            int times = 1;

            if (targetVo.isMultiple()) {
                // With multiple on, target 100 and remaining 250, the division rounds down to 2
                // times, so the reduction doubles.
                times = Calculate.create(calTarget).div(target, 0, BigDecimal.ROUND_DOWN).iv();
            }

            // The consumed part is subtracted, so the next tier sees only the remainder. Tracing
            // the example above, 250 - 200 leaves 50.
            calTarget = Calculate.create(calTarget).sub(Calculate.create(target).mul(times).bd(amountCot)).bd(AppLife.getInstance().getAmountCot());
            result = Calculate.create(result).add(Calculate.create(amount).mul(times).bd(amountCot)).bd(AppLife.getInstance().getPriceCot());

            // Without stepped calculation, only the first tier that is met applies.
            if (!targetVo.isStepsCalc()) {
                break;
            }
        }

        return result;
    }

    private void doDisc(List<OrderPluSkuVO> range, BigDecimal discFee, DscMainDB dscMain) {
        int amountCot = AppLife.getInstance().getAmountCot();

        // Lines with a non-positive actual fee get no share, which keeps `allTargetAmount` above
        // zero whenever the loop runs.
        List<OrderPluSkuVO> list = range.stream().filter(it -> MathUtil.mt(it.getActualFee(), BigDecimal.ZERO)).collect(Collectors.toList());

        BigDecimal allTargetAmount = list.stream().map(OrderPluSkuVO::getActualFee).reduce(BigDecimal.ZERO, BigDecimal::add);
        Calculate discSumCal = Calculate.create(0);

        for (int i = 0; i < list.size(); i++) {
            OrderPluSkuVO item = list.get(i);
            BigDecimal discAmount;

            // The last line takes `discFee` minus the shares already summed, so any rounding
            // difference lands there. For example, with a fee of 10 over 30 and 70, the shares are
            // 3.00 and then 7.00.
            if (i == list.size() - 1) {
                discAmount = Calculate.create(discFee).sub(discSumCal).bd(amountCot);
            } else {
                // The fee ratio is kept to 8 decimals before it is multiplied, then rounded to
                // `amountCot`.
                discAmount = Calculate.create(item.getActualFee()).div(allTargetAmount, 8).mul(discFee).bd(amountCot);
                discSumCal.add(discAmount);
            }
            // Each line's share is recorded against its full `pluCnt`.
            calSkuPlu(item, dscMain, item.getPluCnt(), discAmount);
        }
    }
}
