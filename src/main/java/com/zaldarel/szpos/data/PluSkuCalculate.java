/*
 * Prices a sales line held in a PluSkuVO, either as a counted item or as an item read from a
 * scale, and keeps the line's discount items in step with the result. calWeighPlu is the main
 * path. It picks one of three scale cases: zero fee with a weight, a fee with zero weight, or both
 * given. It then rounds the quantity and lets calByZeroPrice fill a zero list price. Next, the
 * device setting isWeighPrice decides the selling price, and total and discount fees are derived
 * from it. Last, checkAndBalance rebuilds or trims the discount items.
 */
package com.zaldarel.szpos.data;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.WeighPluVo;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Objects;

public class PluSkuCalculate {

    public static void calGeneralPlu(DiscPluSkuVO pluSkuVO) {
        calGeneralPlu(pluSkuVO.getPluSku());
    }

    /**
     * Fills the fee fields of a counted line in place and returns the same object. The actual fee
     * is sale price times quantity, the total fee is list price times quantity, and the discount
     * is their difference; e.g. price 10, sale price 8 and quantity 3 give 30, 24 and 6.
     */
    public static PluSkuVO calGeneralPlu(PluSkuVO pluSkuVO) {
        final int amountCot = AppLife.getInstance().getAmountCot();
        // The fixed fee records the sale price before any quantity handling.
        pluSkuVO.setFixeFee(pluSkuVO.getSalePrice());
        //数量
        if (pluSkuVO.getQty() == null || MathUtil.ltEq(pluSkuVO.getQty(), BigDecimal.ZERO)) {
            // A missing, zero or negative quantity is treated as one unit.
            pluSkuVO.setQty(BigDecimal.ONE);
        }
        pluSkuVO.setQty(Calculate.create(pluSkuVO.getQty()).bd(AppLife.getInstance().getNumCot()));

        //实收金额
        pluSkuVO.setActualFee(Calculate.create(pluSkuVO.getSalePrice()).mul(pluSkuVO.getQty()).bd(amountCot, 1));
        //标准总金额
        pluSkuVO.setTotalFee(Calculate.create(pluSkuVO.getPrice()).mul(pluSkuVO.getQty()).bd(amountCot));
        //折扣金额
        pluSkuVO.setDiscFee(Calculate.create(pluSkuVO.getTotalFee()).sub(pluSkuVO.getActualFee()).bd(amountCot));
        return pluSkuVO;
    }

    /**
     * Handles a scale reading with zero fee and a positive weight. The sale price becomes the
     * weigh price, the quantity is the weight (after offset for piece-weighed items), and the fee
     * is price times quantity. Returns true only when this case applied, so calWeighPlu skips the
     * other cases.
     */
    private static Boolean calByQtyAndTotal(PluSkuVO pluSkuVO, WeighPluVo weighPluVo) {
        //$0 and 1kg
        if (!MathUtil.eq(weighPluVo.getActualFee(), BigDecimal.ZERO) || !MathUtil.mt(weighPluVo.getWeight(), BigDecimal.ZERO)) {
            return false;
        }
        pluSkuVO.setWeighPrice(pluSkuVO.getSalePrice());
        final int num = AppLife.getInstance().getNumCot();

        pluSkuVO.setQty(Calculate.create(pluSkuVO.isWeightPiece() ? weighPluVo.getWeightAfterOffset() : weighPluVo.getWeight())
                .bd(num,1));
        pluSkuVO.setActualFee(Calculate.create(pluSkuVO.getWeighPrice()).mul(pluSkuVO.getQty()).bd(AppLife.getInstance().getAmountCot(),1));
        return true;
    }

    //returns true when this case does not apply and the remaining case still has to be calculated
    private static Boolean calByTotal(PluSkuVO pluSkuVO, WeighPluVo weighPluVo) {
        //$20 and 0kg
        if (!MathUtil.eq(weighPluVo.getWeight(), BigDecimal.ZERO) || !MathUtil.mt(weighPluVo.getActualFee(), BigDecimal.ZERO)) {
            return true;
        }
        // An existing weigh price is kept only when the scale data asks for discounts; otherwise
        // the list price is used.
        if (Objects.isNull(pluSkuVO.getWeighPrice()) || !weighPluVo.isCalDisc()) {
            pluSkuVO.setWeighPrice(pluSkuVO.getPrice());
        }
        pluSkuVO.setActualFee(Calculate.create(weighPluVo.getActualFee()).bd(AppLife.getInstance().getAmountCot(),1));
        // The quantity is fee divided by weigh price at eight decimals; e.g. a fee of 20 at 8 per
        // unit gives 2.5.
        Calculate calculate = Calculate.create(weighPluVo.getActualFee()).div(pluSkuVO.getWeighPrice(), 8);
        pluSkuVO.setQty(calculate.bd());
        return false;
    }

    public static void calWeighPlu(DiscPluSkuVO discPluSkuVO, WeighPluVo weighPluVo) {
        final int priceCot = AppLife.getInstance().getPriceCot();
        final int num = AppLife.getInstance().getNumCot();
        final int amount = AppLife.getInstance().getAmountCot();

        final PluSkuVO pluSkuVO = discPluSkuVO.getPluSku();
        pluSkuVO.setElectronicScale(true);
        Boolean flag = calByQtyAndTotal(pluSkuVO, weighPluVo);
        // calByTotal is consulted only when calByQtyAndTotal did not apply, and the branch body
        // covers the case where both fee and weight are positive.
        if (!flag && calByTotal(pluSkuVO, weighPluVo)) {
            //$30 and 2kg
            pluSkuVO.setQty(Calculate.create(pluSkuVO.isWeightPiece() ? weighPluVo.getWeightAfterOffset() : weighPluVo.getWeight()).bd(num));
            pluSkuVO.setActualFee(Calculate.create(weighPluVo.getActualFee()).bd(AppLife.getInstance().getAmountCot(),1));
            // The weigh price is derived from fee and quantity; e.g. 30 for 2 units gives 15.
            pluSkuVO.setWeighPrice(Calculate.create(pluSkuVO.getActualFee()).div(pluSkuVO.getQty()).bd(priceCot));
        }

        // finalQty is the quantity at the standard count, kept so checkAndBalance can tell whether
        // the item's own decimal setting changed it.
        BigDecimal finalQty = Calculate.create(pluSkuVO.getQty()).bd(num);
        // When the item's decimal count differs from the standard count, the quantity is rounded
        // at that count, with 0 as the second argument to bd.
        pluSkuVO.setQty(pluSkuVO.getDotDecimal().intValue()==num ? finalQty : Calculate.create(pluSkuVO.getQty()).bd(pluSkuVO.getDotDecimal().intValue(), 0));
        if (StrKit.isBlank(pluSkuVO.getBarCode())) {
            pluSkuVO.setBarCode(weighPluVo.getPluCode());
        }

        Boolean needReCalculation = false;
        // Runs before the price comparison so that a zero list price is first replaced from the
        // scale fee.
        calByZeroPrice(pluSkuVO, weighPluVo);
        String isWeighPrice = Services.getInstance().getDeviceService().getDevConf().getConf("isWeighPrice");

        Boolean calWeighPrice = Boolean.FALSE;

        // True only when weigh price and sale price differ by more than 0.01; e.g. 15 against
        // 14.99 is false and falls to the outer else branch.
        boolean discBig001 = MathUtil.mt(Calculate.create(pluSkuVO.getWeighPrice()).sub(pluSkuVO.getSalePrice()).bd().abs(), BigDecimal.valueOf(0.01));

        if (discBig001) {
            // With setting Y, the scale price replaces the sale, list and VIP prices, and the
            // discount items are rebuilt.
            if (StrKit.equals(isWeighPrice, "Y")) {
                pluSkuVO.setSalePrice(pluSkuVO.getWeighPrice());
                pluSkuVO.setPrice(pluSkuVO.getWeighPrice());
                pluSkuVO.setVipPrice(pluSkuVO.getWeighPrice());
                needReCalculation = Boolean.TRUE;
            } else {
                boolean compareToVipPrice = true;
                DiscItemVO discItemVO = null;
                if (Lists.isNotEmpty(discPluSkuVO.getDiscItemList())) {
                    // compareToVipPrice ends as the flag of the first item whose promtype is 01,
                    // or of the last item when none matches. With no items it stays true.
                    for (DiscItemVO discItem : discPluSkuVO.getDiscItemList()) {
                        compareToVipPrice = discItem.isCompareToVipPrice();
                        if (StrKit.equals(discItem.getPromtype(), "01")) {
                            discItemVO = discItem;
                            break;
                        }
                    }
                }

                if (StrKit.equals(isWeighPrice, "D")) {
                    // With setting D and no item of promtype 01, the scale price is adopted just
                    // as with Y.
                    if (Lists.isEmpty(discPluSkuVO.getDiscItemList()) || Objects.isNull(discItemVO)) {
                        needReCalculation = Boolean.TRUE;
                        pluSkuVO.setSalePrice(pluSkuVO.getWeighPrice());
                        pluSkuVO.setPrice(pluSkuVO.getWeighPrice());
                        pluSkuVO.setVipPrice(pluSkuVO.getWeighPrice());
                    } else {
                        if (Objects.nonNull(discItemVO)) {
                            // Mode 00 charges the lower of weigh price and sale price, and
                            // rebuilds the items only when the weigh price is the lower one.
                            if (StrKit.equals(discItemVO.getDscMode(), "00")) {
                                BigDecimal unitPrice = MathUtil.lt(pluSkuVO.getWeighPrice(), pluSkuVO.getSalePrice()) ? pluSkuVO.getWeighPrice() : pluSkuVO.getSalePrice();
                                if (MathUtil.eq(pluSkuVO.getSalePrice(), pluSkuVO.getWeighPrice())) {
                                    discItemVO.setDiscFee(BigDecimal.ZERO);
                                    discItemVO.setOriAmount(unitPrice);
                                    discItemVO.setUnitDiscFee(BigDecimal.ZERO);
                                    discItemVO.setDiscAmount(unitPrice);
                                }
                                needReCalculation = MathUtil.lt(pluSkuVO.getWeighPrice(), pluSkuVO.getSalePrice()) ? Boolean.TRUE : Boolean.FALSE;
                                pluSkuVO.setActualFee(Calculate.create(unitPrice).mul(pluSkuVO.getQty()).bd(AppLife.getInstance().getAmountCot(),1));
                            } else if (StrKit.equals(discItemVO.getDscMode(), "01") && StrKit.isNotEmpty(discItemVO.getDscRate())) {
                                // Mode 01 applies the percentage rate to the weigh price and
                                // writes the discount into the existing item; e.g. weigh price 10,
                                // rate 80 and quantity 2 give unit 8, fee 16, discount 4 and unit
                                // discount 2.
                                BigDecimal unitAmount = Calculate.create(pluSkuVO.getWeighPrice()).mul(discItemVO.getDscRate()).div(100).bd(priceCot);
                                needReCalculation = Boolean.FALSE;
                                pluSkuVO.setActualFee(Calculate.create(unitAmount).mul(pluSkuVO.getQty()).bd(AppLife.getInstance().getAmountCot(),1));
                                discItemVO.setOriAmount(pluSkuVO.getWeighPrice());
                                discItemVO.setDiscAmount(unitAmount);
                                discItemVO.setDiscFee(Calculate.create(discItemVO.getOriAmount()).mul(pluSkuVO.getQty()).sub(pluSkuVO.getActualFee()).bd(amount));
                                discItemVO.setUnitDiscFee(Calculate.create(discItemVO.getDiscFee()).div(pluSkuVO.getQty(), 8).bd());
                                discItemVO.setDiscQty(pluSkuVO.getQty());
                                pluSkuVO.setSalePrice(unitAmount);
                            }
                        }
                    }
                } else {
                    // Charges the lower of weigh price and sale price. E.g. weigh 9 against sale
                    // 10 charges 9 and rebuilds the items, while weigh 11 charges 10 and leaves
                    // them.
                    if (compareToVipPrice) {
                        BigDecimal unitPrice = MathUtil.lt(pluSkuVO.getWeighPrice(), pluSkuVO.getSalePrice()) ? pluSkuVO.getWeighPrice() : pluSkuVO.getSalePrice();
                        needReCalculation = MathUtil.eq(unitPrice, pluSkuVO.getWeighPrice()) ? Boolean.TRUE : Boolean.FALSE;
                        pluSkuVO.setSalePrice(unitPrice);
                        pluSkuVO.setActualFee(Calculate.create(unitPrice).mul(pluSkuVO.getQty()).bd(AppLife.getInstance().getAmountCot(),1));
                    } else {
                        // calWeighPrice is never reassigned, so this keeps needReCalculation false
                        // and charges the sale price.
                        needReCalculation = calWeighPrice;
                        pluSkuVO.setActualFee(Calculate.create(pluSkuVO.getSalePrice()).mul(pluSkuVO.getQty()).bd(AppLife.getInstance().getAmountCot(),1));
                    }
                }

            }
        } else {
            // When the two prices are within 0.01 of each other, the scale price becomes the sale
            // price and the items are not rebuilt.
            needReCalculation = calWeighPrice;
            pluSkuVO.setSalePrice(pluSkuVO.getWeighPrice());
        }

        pluSkuVO.setTotalFee(Calculate.create(pluSkuVO.getPrice()).mul(pluSkuVO.getQty()).bd(AppLife.getInstance().getAmountCot()));

        // A gap of exactly 0.01 between total and actual fee is absorbed into the total; e.g.
        // 30.00 against 29.99 makes both 29.99 and the discount zero.
        if (MathUtil.eq(BigDecimal.valueOf(0.01), Calculate.create(pluSkuVO.getTotalFee()).sub(pluSkuVO.getActualFee()).bd().abs())) {
            pluSkuVO.setTotalFee(pluSkuVO.getActualFee());
        }

        pluSkuVO.setDiscFee(Calculate.create(pluSkuVO.getTotalFee()).sub(pluSkuVO.getActualFee()).bd(AppLife.getInstance().getAmountCot()));

        // With no discount left, the sale price falls back to the list price.
        if (MathUtil.eq(pluSkuVO.getTotalFee(), pluSkuVO.getActualFee())) {
            pluSkuVO.setSalePrice(pluSkuVO.getPrice());
        }
        if (needReCalculation) {
            // The rebuilt item is marked as not edit-price, so the refresh pass in checkAndBalance
            // overwrites its amounts with the final fees.
            recalculationDisc(discPluSkuVO, pluSkuVO, "08").setEditPrice(false);
        }
        checkAndBalance(discPluSkuVO, pluSkuVO, finalQty, isWeighPrice);

    }

    /**
     * Replaces all discount items with one item built from the line's current total, actual and
     * discount fees. The item's editPrice flag is true only for type 08, and the item is returned
     * so callers can adjust it.
     */
    private static DiscItemVO recalculationDisc(DiscPluSkuVO discPluSkuVO, PluSkuVO pluSkuVO, String type) {
        final int num = AppLife.getInstance().getNumCot();
        final int amount = AppLife.getInstance().getAmountCot();
        discPluSkuVO.claerItem();
        DiscItemVO newDiscItem = new DiscItemVO();
        BigDecimal oriAmount = Calculate.create(pluSkuVO.getTotalFee()).bd(amount);
        newDiscItem.setOriAmount(oriAmount);
        newDiscItem.setDiscAmount(Calculate.create(pluSkuVO.getActualFee()).bd(amount));
        newDiscItem.setUnitDiscFee(Calculate.create(pluSkuVO.getDiscFee()).div(pluSkuVO.getQty(), 8).bd());
        newDiscItem.setDiscFee(Calculate.create(pluSkuVO.getDiscFee()).bd(amount));
        newDiscItem.setDiscQty(Calculate.create(pluSkuVO.getQty()).bd(num));
        newDiscItem.setPromtype(type);
        newDiscItem.setTime(DateTimes.Date.now());
        newDiscItem.setEditPrice(StrKit.equals(type, "08"));
        discPluSkuVO.addItem(newDiscItem);
        return newDiscItem;
    }

    /**
     * Adds an item when a discount exists but none is recorded: type 17 when the quantity differs
     * from finalQty, else 08. It drops items when no discount remains, then copies the line's fees
     * into every item not flagged editPrice.
     */
    private static void checkAndBalance(DiscPluSkuVO discPluSkuVO, PluSkuVO pluSkuVO, BigDecimal finalQty, String finalScalePayWeigh) {
        final int num = AppLife.getInstance().getNumCot();
        final int amount = AppLife.getInstance().getAmountCot();
        if (Lists.isEmpty(discPluSkuVO.getDiscItemList()) && !MathUtil.eq(pluSkuVO.getTotalFee(), pluSkuVO.getActualFee())) {
            recalculationDisc(discPluSkuVO, pluSkuVO, !MathUtil.eq(pluSkuVO.getQty(), finalQty) ? "17" : "08");
        }
        if (Lists.isNotEmpty(discPluSkuVO.getDiscItemList()) && MathUtil.eq(pluSkuVO.getTotalFee(), pluSkuVO.getActualFee())) {
            // Without setting D every item is removed; with D only items of promtype 01 stay.
            if (StrKit.notEquals(finalScalePayWeigh, "D")) {
                discPluSkuVO.claerItem();
            } else {
                Iterator<DiscItemVO> iterator = discPluSkuVO.getDiscItemList().iterator();
                while (iterator.hasNext()) {
                    if (StrKit.notEquals(iterator.next().getPromtype(), "01")) {
                        iterator.remove();
                    }
                }
            }
        }
        if (Lists.isNotEmpty(discPluSkuVO.getDiscItemList())) {
            discPluSkuVO.getDiscItemList().stream().filter(it -> !it.isEditPrice()).forEach(it -> {
                it.setOriAmount(Calculate.create(pluSkuVO.getTotalFee()).bd(amount));
                it.setDiscAmount(Calculate.create(pluSkuVO.getActualFee()).bd(amount));
                it.setDiscFee(Calculate.create(pluSkuVO.getDiscFee()).bd(amount));
                it.setDiscQty(Calculate.create(pluSkuVO.getQty()).bd(num));
                // The unit discount divides by the quantity just written, at eight decimals.
                it.setUnitDiscFee(Calculate.create(it.getDiscFee()).div(it.getDiscQty(), 8).bd());
                it.setTime(DateTimes.Date.now());
            });
        }

    }

    /**
     * Fills a zero list price from the scale fee. A 13-character code with a positive fee becomes
     * one unit priced at the fee. An 18-character code keeps the weighed quantity and divides;
     * e.g. a fee of 30 over 2 units gives 15. Other code lengths and nonzero prices are left
     * unchanged.
     */
    private static void calByZeroPrice(PluSkuVO pluSkuVO, WeighPluVo weighPluVo) {
        if (MathUtil.eq(pluSkuVO.getPrice(), BigDecimal.ZERO)) {
            final int priceCot = AppLife.getInstance().getPriceCot();
            final int amount = AppLife.getInstance().getAmountCot();
            if (weighPluVo.getCode().length() == 13) {
                if (MathUtil.mt(weighPluVo.getActualFee(), BigDecimal.ZERO)) {
                    pluSkuVO.setQty(Calculate.create(BigDecimal.ONE).bd(AppLife.getInstance().getNumCot()));
                    pluSkuVO.setPrice(Calculate.create(weighPluVo.getActualFee()).bd(priceCot));
                    pluSkuVO.setSalePrice(Calculate.create(pluSkuVO.getPrice()).bd(priceCot));
                    pluSkuVO.setActualFee(Calculate.create(weighPluVo.getActualFee()).bd(amount,1));
                }
            } else if (weighPluVo.getCode().length() == 18) {
                pluSkuVO.setPrice(Calculate.create(weighPluVo.getActualFee()).div(pluSkuVO.getQty()).bd(priceCot));
                pluSkuVO.setSalePrice(Calculate.create(pluSkuVO.getPrice()).bd(priceCot));
                pluSkuVO.setActualFee(Calculate.create(weighPluVo.getActualFee()).bd(amount,1));
            }
        }
    }

}
