/*
 * Shared helpers for promotion types: a member eligibility check, a builder for a per-item
 * discount record, filtering of order lines that already carry discounts, and the bookkeeping that
 * applies a discount to an order line. The order-line calSkuPlu either adds a new entry directly
 * through calculateSkuPLu or first strips single-item entries in recalculationSkuPlu. In the
 * second case the stripped discount is reapplied to whatever quantity getNoDiscCnt reports as left
 * over. Both that choice and the leftover count depend on the device setting read by beforeSingle.
 * Each application changes the line's discount list, discFee, actualFee and salePrice in place, so
 * calls must run in the order discounts are meant to stack.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipLevelVO;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.disc.DiscTypeService;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractDiscTypeService<T,R> implements DiscTypeService<T,R> {

    private final static Logger log = LoggerFactory.getLogger(AbstractDiscTypeService.class);

    /**
     * 判断会员是否满足会员条件
     * @param disc 规则
     * @param vipVO 会员
     * @return 是否可参与
     */
    protected boolean checkCustomAvailable(DscMainDB disc, VipVO vipVO) {
        // 1. 指定会员等级
        if (StrKit.equals(disc.getVipScope(),"1")) {
            // Scope "1" (chosen member levels) needs a member with a non-blank code, so a sale
            // with no member is rejected here.
            if (Objects.isNull(vipVO) || StrKit.isAllBlank(vipVO.getVipCode())) {
                return false;
            }

            log.debug("分组促销方案：{}","会员可优惠："+ vipVO.getCanDisc() + ","+ disc.getVipScope()+","+vipVO.getVipCode()+","
              + disc.getVipType() +","+ vipVO.getVipLevelCode());

            // The level list is searched as plain text for the level code wrapped in double
            // quotes, and only a match at an index greater than zero counts. For a value like
            // ["G1","G2"], G1 is found at index 1 and passes. A blank list never matches.
            if(StrKit.isNotBlank(disc.getVipType())){
                //检查会员等级是否适用
                if (disc.getVipType().indexOf("\"" + vipVO.getVipLevelCode() + "\"") > 0) {
                    return true;
                }
            }

            return false;
        }

        // 2. 付费会员
        else if (StrKit.equals(disc.getVipScope(),"2")) {
            if (Objects.isNull(vipVO) || StrKit.isAllBlank(vipVO.getVipCode())) {
                return false;
            }

            log.debug("分组促销方案：{}","会员可优惠："+ vipVO.getCanDisc() + ","+ disc.getVipScope()+","+vipVO.getVipCode()+","
              + disc.getPlusVipType() +","+ vipVO.getVipLevelCode()+ vipVO.isPlusVip());

            // 判断是否符合付费会员标准
            if (StrKit.isNotBlank(disc.getPlusVipType()) && vipVO.isPlusVip()) {
                // Scope "2" needs plusVipType set and the member flagged as plus. Each of the
                // member's plus levels is tried with the same quoted-text search, and the first
                // hit returns true.
                for (VipLevelVO vipLevelVO: vipVO.getPlusLevelList()) {
                    //检查会员等级是否适用
                    if (disc.getPlusVipType().indexOf("\"" + vipLevelVO.getVipLevelCode() + "\"") > 0) {
                        return true;
                    }
                }

            }

            return false;
        }

        // 3. 其他范围：非会员可参与，会员未被禁止参与满额优惠时可参与
        else {
            // Any other scope rejects only a member who has a non-blank code and whose
            // joinFullDscStatus is exactly "N". A null member, a blank code or a blank status all
            // pass.
            return  Objects.isNull(vipVO) || !StrKit.isNotBlank(vipVO.getVipCode()) ||
                    !StrKit.isNotBlank(vipVO.getJoinFullDscStatus()) ||
                    !StrKit.equals(vipVO.getJoinFullDscStatus(),"N");
        }

    }

    /**
     * 计算单品优惠
     * @param pluSkuVO 码
     * @param dscType 促销类型
     * @param dscNo 促销单号
     * @param disc 促销优惠金额
     * @param vipScope 会员优先
     * @return 明细
     */
    protected DiscItemVO calSkuPlu(PluSkuVO pluSkuVO, String dscType, String dscNo, BigDecimal disc, boolean vipScope, boolean compareToVip) {
        //每一个商品都有一个优惠
        Calculate SkuPrice = Calculate.create(pluSkuVO.getPrice()).sub(disc).mul(BigDecimal.ONE);
        // The fee is price minus disc, so disc acts as the promotional price. With price 10.00 and
        // disc 7.50, discFee and unitDiscFee are both 2.50 for a quantity of one. discFee goes
        // through AppLife's amount setting and unitDiscFee through 8.
        DiscItemVO discItemVO = new DiscItemVO();
        discItemVO.setPromtype(dscType);
        discItemVO.setPromNo(dscNo);
        discItemVO.setVipScope(vipScope);
        discItemVO.setDiscFee(SkuPrice.bd(AppLife.getInstance().getAmountCot()));
        discItemVO.setUnitDiscFee(SkuPrice.bd(8));
        discItemVO.setDiscQty(BigDecimal.ONE);
        discItemVO.setEditPrice(false);
        discItemVO.setOriAmount(pluSkuVO.getPrice());
        discItemVO.setDiscAmount(disc);
        discItemVO.setTime(DateTimes.Date.now());
        discItemVO.setSalerID(AppLife.getInstance().getCasherVO().getCasherId());
        discItemVO.setCompareToVipPrice(compareToVip);
        // The passed SKU is changed as well: its salePrice becomes disc, so the caller sees the
        // promotional price on the same object.
        pluSkuVO.setSalePrice(disc);
        return discItemVO;
    }

    /**
     * 处理商品是否重复优惠
     * @param ordersInfo 可优惠的商品信息
     * @param allowRepeat 是否允许重复
     * @return ordersInfo 处理后的商品信息
     */
    protected List<OrderPluSkuVO> dealDiscPluAgainDisc(List<OrderPluSkuVO> ordersInfo, String allowRepeat){

        //1.允许叠加
        if (StrKit.equals(allowRepeat,"Y")){
            // "Y" hands back the same list object, unfiltered.
            return ordersInfo;
        }

        // When the device setting specialOfferPluType is bracketed like a JSON array, it lists the
        // discount types that block a further discount. Otherwise the fixed type list in the else
        // branch applies.
        String promotionType = Services.getInstance().getDeviceService().getDevConf().getConf("specialOfferPluType");

        if (!StrKit.isBlank(promotionType) && promotionType.startsWith("[") && promotionType.endsWith("]")) {
            List<String> promotionTypeList = JSONArray.parseArray(promotionType, String.class);

            if (Lists.isEmpty(promotionTypeList)) {
                // An empty array blocks nothing, so every line is kept.
                return ordersInfo;
            }else{
                // A line stays only when none of its discount entries has a listed type.
                // getProductDiscList is used directly, so each line must return a list here.
                return ordersInfo.stream().filter(line -> {
                    List<OrderPluSkuDiscVO> discItems = line.getProductDiscList();
                    return discItems.isEmpty() || discItems.stream()
                            .filter(disc -> StrKit.equalsAny(disc.getDiscType(),promotionTypeList.toArray(new String[0]))).count() == 0;
                }).collect(Collectors.toList());
            }
        }

        else{
            //不允许则需要把已经优惠过的商品排除在外
            return ordersInfo.stream().filter(line -> {
                // A line stays only when it has no entries or every entry's type is one of 11, 17,
                // 10, 08 or 09. A single entry of any other type drops it.
                List<OrderPluSkuDiscVO> discItems = line.getProductDiscList();
                return discItems.isEmpty() || discItems.stream()
                        .filter(disc -> StrKit.notEqualsAny(disc.getDiscType(),"11","17","10","08","09")).count() == 0;
            }).collect(Collectors.toList());
        }

    }

    /**
     * 计算商品优惠明细，构创order_dtl_dsc,order_dsc对象list，累加对应order_dtl对象
     *
     * @param item 促销商品
     * @param db 优惠
     * @param discAmt 优惠数量
     * @param discQty 优惠金额
     */
    protected void calSkuPlu(OrderPluSkuVO item, DscMainDB db, BigDecimal discAmt, BigDecimal discQty) {

        // Nothing is recorded when both values are zero or negative; if either is positive the
        // call goes ahead. The third argument reaches calculateSkuPLu as the count and the fourth
        // as the fee.
        if(MathUtil.ltEq(discAmt,BigDecimal.ZERO) && MathUtil.ltEq(discQty,BigDecimal.ZERO)){
            return;
        }
        List<OrderPluSkuDiscVO> skuDiscList = item.getProductDiscList();

        if(Lists.isEmpty(skuDiscList)){
            calculateSkuPLu(item,db,discAmt,discQty);
        }else{
            // Only the first entry of type 01, 02 or 11 decides the path. With no such entry, the
            // new discount is simply added on top.
            OrderPluSkuDiscVO skuDisc = skuDiscList.stream().filter(disc -> StrKit.equalsAny(disc.getDiscType(),"01","02","11"))
              .findFirst().orElse(null);

            if(Objects.isNull(skuDisc)){
                calculateSkuPLu(item,db,discAmt,discQty);
            }else{
                // Over a type 11 entry, promotion types 07, 03 and 19 take its place and reapply
                // it afterwards to the leftover quantity. Other types stack on it.
                if(StrKit.equals(skuDisc.getDiscType(),"11")){
                    if(StrKit.equalsAny(db.getDscType(),"07","03","19")){
                        recalculationSkuPlu(item, db, discAmt, discQty, skuDiscList,skuDisc);
                    }else{
                        calculateSkuPLu(item,db,discAmt,discQty);
                    }
                }else{
                    // Over a 01 or 02 entry, only types 07 and 19 take its place, and only when
                    // beforeSingle reports the 1907 priority.
                    if(this.beforeSingle() && StrKit.equalsAny(db.getDscType(),"07","19")){
                        recalculationSkuPlu(item, db, discAmt, discQty, skuDiscList,skuDisc);
                    }else{
                        calculateSkuPLu(item,db,discAmt,discQty);
                    }
                }
            }

        }

    }

    /**
     * 在原有优惠项的基础上计算优惠金额
     * @param item 促销商品
     * @param db 优惠
     * @param discAmt 优惠数量
     * @param discQty 优惠金额
     * @param skuDiscList 商品优惠项
     * @param singleDisc 需重新计算的单品优惠项
     */
    private void recalculationSkuPlu(OrderPluSkuVO item, DscMainDB db, BigDecimal discAmt, BigDecimal discQty, List<OrderPluSkuDiscVO> skuDiscList, OrderPluSkuDiscVO singleDisc) {

        // Every 01, 02 and 11 entry is removed from skuDiscList, not only singleDisc.
        Iterator<OrderPluSkuDiscVO> itemIt = skuDiscList.iterator();
        while (itemIt.hasNext()) {
            OrderPluSkuDiscVO skuDisc = itemIt.next();
            if (StrKit.equalsAny(skuDisc.getDiscType(), "01","02","11")) {
                itemIt.remove();
            }
        }
        // 剩余优惠项的优惠金额合计
        BigDecimal preDiscAmount = BigDecimal.ZERO;
        // The line's discFee is rebuilt from the entries that remain, and actualFee and salePrice
        // follow from it. The new discount is therefore measured against the price without the
        // single-item discounts.
        for (OrderPluSkuDiscVO pluDisc : skuDiscList) {
            preDiscAmount = preDiscAmount.add(pluDisc.getDiscFee());
        }

        item.setDiscFee(preDiscAmount);
        item.setActualFee(Calculate.create(item.getTotalFee()).sub(item.getDiscFee()).bd());
        item.setSalePrice(Calculate.create(item.getActualFee()).div(item.getPluCnt(), 8)
                .bd(AppLife.getInstance().getPriceCot()));
        calculateSkuPLu(item, db, discAmt, discQty);

        //删除了重新优惠，需要对原有商品进行优惠
        BigDecimal noDisc = this.getNoDiscCnt(item);

        if(MathUtil.mt(noDisc,BigDecimal.ZERO)){
            DscMainDB singleDscMainDB = new DscMainDB();
            singleDscMainDB.setDscType(singleDisc.getDiscType()).setDscBillno(singleDisc.getDiscBillNo());
            // The removed single discount is reapplied pro rata under its own type and bill
            // number. A fee of 6.00 over a count of 3, with one unit left, gives 6.00 / 3 * 1 =
            // 2.00 for that unit.
            calculateSkuPLu(item,singleDscMainDB,noDisc,Calculate.create(singleDisc.getDiscFee()).div(singleDisc.getDiscCnt(),8).mul(noDisc).bd(AppLife.getInstance().getAmountCot()));
        }

    }

    /**
     * 计算对应商品优惠，累加优惠数量和优惠金额，更改商品实付金额和小单价
     *
     * @param item 促销商品
     * @param db 优惠对象
     * @param pluNum 优惠数量
     * @param disc 优惠金额
     *
     */
    private void calculateSkuPLu(OrderPluSkuVO item, DscMainDB db, BigDecimal pluNum, BigDecimal disc){

        //优惠如果大于了实付
        if(MathUtil.mt(disc,item.getActualFee())){
            // The fee is capped at the line's current actualFee. With actualFee 30 and disc 40,
            // only 30 is recorded and the line ends at 0.
            disc = item.getActualFee();
        }

        // Entries are keyed by discount type plus bill number. A repeat of the same promotion adds
        // to the existing entry's count and fee instead of creating a second entry.
        OrderPluSkuDiscVO details = item.getProductDiscList().stream().filter(line->
                StrKit.equals(line.getDiscType(), db.getDscType())
                  &&StrKit.equals(line.getDiscBillNo(), db.getDscBillno())
        ).findFirst().orElse(null);

        if(!Objects.isNull(details)){

            details.setDiscCnt(details.getDiscCnt().add(pluNum));
            details.setDiscFee(details.getDiscFee().add(disc));
            details.setTime(DateTimes.Date.now());

        }else{

            // A new entry copies the line's identifying fields and stores the count through
            // AppLife's quantity setting.
            details = OrderPluSkuDiscVO.builder()
              .orderNo(item.getOrderNo())
              .pageNum(item.getPageNum())
              .lineNum(item.getLineNum())
              .pluId(item.getPluId())
              .pluCode(item.getPluCode())
              .barCode(item.getBarCode())
              .pluName(item.getPluName())
              .discType(db.getDscType())
              .discBillNo(db.getDscBillno())
              .discFee(disc)
              .discCnt(Calculate.create(pluNum).bd(AppLife.getInstance().getNumCot()))
              .time(DateTimes.Date.now())
              .pluType(item.getPluType())
              .remark("")
              .build();

            item.addPluDisc(details);
        }

        // Line totals are updated after the entry. discFee grows by the capped fee, actualFee is
        // totalFee minus discFee, and salePrice is actualFee divided by pluCnt (with 8 passed to
        // the division) and then passed through the price setting. For example, total 30, discFee
        // 6 and count 3 give actual 24 and price 8.
        BigDecimal discFee = Calculate.create(item.getDiscFee()).add(disc).bd();

        item.setDiscFee(discFee);
        item.setActualFee(Calculate.create(item.getTotalFee()).sub(item.getDiscFee()).bd());
        item.setSalePrice( Calculate.create(item.getActualFee()).div(item.getPluCnt(),8)
          .bd(AppLife.getInstance().getPriceCot()));
    }

    /**
     * Reads the promotionPriority device setting on every call; it is a JSON array of objects with
     * a value field. Whichever of 1907 or 0102 appears first wins, and only 1907 first returns
     * true. [{"value":"0102"},{"value":"1907"}] gives false, and a blank setting gives false.
     */
    private boolean beforeSingle() {
        String priority = Services.getInstance().getDeviceService().getDevConf().getConf("promotionPriority");
        boolean beforeSingleDisc = false;

        if (StrKit.isNotBlank(priority)) {
            JSONArray jsonArray = JSONArray.parseArray(priority);
            String priorityType =
                    jsonArray.toJavaList(JSONObject.class).stream().map(object -> object.getString("value"))
                            .filter(val -> StrKit.equalsAny(val, "1907", "0102")).findFirst().orElse(null);

            if (StrKit.equals(priorityType, "1907")) {
                beforeSingleDisc = true;
            }

        }

        return beforeSingleDisc;
    }

 /**
     * 商品行优惠后剩余可以优惠的数量
     * @param item 订单行
     * @return 优惠后剩余部分
     */
    protected BigDecimal getNoDiscCnt(OrderPluSkuVO item){
        // With the flag off, 01 and 02 entries always use up quantity.
        return getNoDiscCnt(item,Boolean.FALSE);
    }
 /**
     * 商品行优惠后剩余可以优惠的数量
     * @param item 订单行
     * @param fixSingleDisc 是否排除单品优惠项
     * @return 优惠后剩余部分
     */
    protected BigDecimal getNoDiscCnt(OrderPluSkuVO item,Boolean fixSingleDisc){

        // 实际购买数量
        BigDecimal pluCnt = item.getPluCnt();

        // Entries of type 11 and 17 never use up quantity, so the remaining count ignores them.
        List<OrderPluSkuDiscVO> skuDiscList = item.getProductDiscList().stream().filter(disc -> !StrKit.equalsAny(disc.getDiscType(),"11","17")).collect(Collectors.toList());

        // With the flag set and the 1907 priority, 01 and 02 entries are ignored as well.
        if(fixSingleDisc && this.beforeSingle()){
            skuDiscList = skuDiscList.stream().filter(disc -> !StrKit.equalsAny(disc.getDiscType(),"01","02")).collect(Collectors.toList());
        }

        if(Lists.isEmpty(skuDiscList)){
            return pluCnt;
        }

        // A null discCnt counts as zero, and the result is clamped at zero. pluCnt 5 with a 01
        // entry of 2 and a 07 entry of 1 leaves 2, or 4 when 01 is ignored.
        for(OrderPluSkuDiscVO skuDisc:skuDiscList){
            pluCnt = pluCnt.subtract(Objects.isNull(skuDisc.getDiscCnt()) ? BigDecimal.ZERO : skuDisc.getDiscCnt());
        }

        return MathUtil.ltEq(pluCnt,BigDecimal.ZERO) ? BigDecimal.ZERO:pluCnt;
    }

}
