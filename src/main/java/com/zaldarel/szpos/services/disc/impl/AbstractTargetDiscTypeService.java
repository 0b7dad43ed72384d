/*
 * Selects the order lines a promotion covers and measures them against its trigger threshold.
 * getRangePluList keeps the lines that match any of the promotion's product rules, minus the
 * listed related products. The three target methods then total those lines by amount, unit count
 * or distinct product codes. Each target method reads its own line fields: actualFee and pluCnt,
 * consumeLaterFee, or preDscLaterCnt.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscRelatePluDB;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

public abstract class AbstractTargetDiscTypeService<T,R> extends AbstractDiscTypeService<T,R> {

    protected List<OrderPluSkuVO> getRangePluList(List<OrderPluSkuVO> pluInfo, List<DscPluDB> dscPluDBList, List<DscRelatePluDB> relatePlues) {

        // Related products are excluded by pluCode after the range match, even when a rule names
        // them.
        List<String> relatePluCodes = relatePlues.stream().map(line->line.getPluCode()).collect(Collectors.toList());

        return pluInfo.stream().filter(line->{

            boolean target = false;

            for(DscPluDB dscPluDB:dscPluDBList){
                // Rule types: "*" matches every line, and 01, 03, 05 and 06 compare the product,
                // class, brand and supplier code with the rule's pluCode. Other types match
                // nothing. The loop stops at the first match.
                switch (dscPluDB.getPluType()){
                    case "*":
                        target = true;
                        break;
                    case "01":
                        target = StrKit.equals(line.getPluCode(),dscPluDB.getPluCode());
                        break;
                    case "03":
                        target = StrKit.equals(line.getClsCode(),dscPluDB.getPluCode());
                        break;
                    case "05":
                        target = StrKit.equals(line.getBrandCode(),dscPluDB.getPluCode());
                        break;
                    case "06":
                        target = StrKit.equals(line.getSupplierCode(),dscPluDB.getPluCode());
                        break;
                    default:
                        break;
                }

                if(target){
                    break;
                }
            }

            return target && !relatePluCodes.contains(line.getPluCode());
        }).collect(Collectors.toList());
    }

    /**
     * Threshold measure by rangeBase: 01 and 04 sum actualFee, 02 sums pluCnt, 03 counts distinct
     * product codes, and anything else gives zero. Lines A×2, A×1 and B×3 give 6 for 02 and 2 for
     * 03.
     */
    protected BigDecimal getRangePluTarget(List<OrderPluSkuVO> rangePluList,String rangeBase) {

        BigDecimal target;
        switch (rangeBase){

            //起购满额
            case "01":
            //消费满额
            case "04":
                target = rangePluList.stream().map(line->line.getActualFee()).reduce(BigDecimal.ZERO,BigDecimal::add);
                break;

            //起购件数
            case "02":
                target = rangePluList.stream().map(line->line.getPluCnt()).reduce(BigDecimal.ZERO,BigDecimal::add);
                break;

            //品种数
            case "03":
                target = BigDecimal.valueOf(rangePluList.stream().map(line->line.getPluCode()).collect(Collectors.toSet()).size());
                break;

            default:
                target = BigDecimal.ZERO;
        }

        return target;
    }

    /**
     * Same measure over consumeLaterFee. Here 04 is not handled and yields zero.
     */
    protected BigDecimal getConsumeLaterRangePluTarget(List<OrderPluSkuVO> rangePluList, String rangeBase) {
        BigDecimal target;
        switch (rangeBase){

            //起购满额
            case "01":
                target = rangePluList.stream().map(OrderPluSkuVO::getConsumeLaterFee).reduce(BigDecimal.ZERO,BigDecimal::add);
                break;

            //起购件数
            case "02":
                // Units are derived as fee divided by salePrice, using the line's dotDecimal and
                // 4, so 15.00 at 5.00 gives 3. A zero salePrice counts as zero instead of being
                // divided by.
                target = rangePluList.stream().map(line -> MathUtil.eq(line.getSalePrice(),BigDecimal.ZERO) ?
                  BigDecimal.ZERO : Calculate.create(line.getConsumeLaterFee())
                  .div(line.getSalePrice(),line.getDotDecimal().intValue(),4).bd())
                  .reduce(BigDecimal.ZERO,BigDecimal::add);
                break;

            //品种数
            case "03":
                // Only lines with consumeLaterFee above zero count toward distinct products.
                target = BigDecimal.valueOf(rangePluList.stream().filter(line->
                  MathUtil.mt(line.getConsumeLaterFee(),BigDecimal.ZERO)).map(line->line.getPluCode()).collect(Collectors.toSet()).size());
                break;

            default:
                target = BigDecimal.ZERO;
        }

        return target;
    }

    /**
     * Gift measure over preDscLaterCnt. For 01, each line's count is valued at salePrice and
     * passed through AppLife's amount setting, so 4 units at 2.50 give 10.00. 02 sums the counts,
     * and 03 counts distinct codes whose count is above zero.
     */
    protected BigDecimal getRangePluTargetGift(List<OrderPluSkuVO> rangePluList,String rangeBase){

        BigDecimal triggerTarget;
        switch (rangeBase) {
            //起购满额
            case "01":
                triggerTarget = rangePluList.stream().map(line -> Calculate.create(line.getSalePrice())
                  .mul(line.getPreDscLaterCnt()).bd(AppLife.getInstance().getAmountCot()))
                  .reduce(BigDecimal.ZERO, BigDecimal::add);
                break;

            //起购件数
            case "02":
                triggerTarget = rangePluList.stream().map(OrderPluSkuVO::getPreDscLaterCnt).reduce(BigDecimal.ZERO, BigDecimal::add);
                break;

            //品种数
            case "03":
                triggerTarget = BigDecimal.valueOf(rangePluList.stream().filter(line ->
                  MathUtil.mt(line.getPreDscLaterCnt(),BigDecimal.ZERO)).map(line -> line.getPluCode()).collect(Collectors.toSet()).size());
                break;

            default:
                triggerTarget = BigDecimal.ZERO;
        }

        return triggerTarget;

    }
}
