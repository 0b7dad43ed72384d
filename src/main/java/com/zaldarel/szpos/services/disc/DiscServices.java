/*
 * Lazily created singleton that finds the @DiscType discount implementations once, at
 * construction, and runs them for three flows: pricing one item and then applying the member
 * price, pricing a scanned code, and settling a whole order. Implementations are kept per group
 * key. Each flow picks a group, passes one shared DiscCtx through that group's services in
 * ascending order() and reads the result back from the context. Order settlement first sets aside
 * lines with certain discount detail types. It then settles negative and non-negative lines
 * separately, adds the set-aside lines back, rebuilds the totals and checks the sums before
 * storing a copy in the shopping cart.
 */
package com.zaldarel.szpos.services.disc;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.ClassScaner;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.services.order.utils.ShoppCartLife;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscServices {
    private static final Logger log = LoggerFactory.getLogger(DiscServices.class);
    private static DiscServices INSTANCE = null;

    /**
     * Double-checked lazy creation. The first call runs the class scan in the constructor, so a
     * failed scan reaches the caller here as a RuntimeException.
     */
    public static DiscServices getInstance() {
        if (INSTANCE == null) {
            synchronized (DiscServices.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DiscServices();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Maps each group key to (discCode → holder). Inner maps are LinkedHashMaps filled in
     * ascending order(), so iterating values() runs services in that order. Only the constructor
     * writes to this map.
     */
    private Map<String, Map<String, DiscServiceHolder>> map = new HashMap<>();

    private DiscServices() {
        ClassScaner scaner = AppLife.getInstance().getScaner();
        Collection<Class<?>> classes;
        try {
            // Keeps only classes in the impl package that carry @DiscType. Reading the annotation
            // again below works because it has runtime retention.
            classes = scaner.scan("com.zaldarel.szpos.services.disc.impl", (c) -> {
                DiscType anno = c.getAnnotation(DiscType.class);
                return anno != null;
            });
        } catch (IOException e) {
            log.error("扫描CRM服务实现失败", e);
            throw new RuntimeException("CRM系统配置错误，请升级收银软件");
        }
        // 分组
        Map<String, List<Class<?>>> classified = classes.stream().collect(Collectors.groupingBy((c) -> c.getAnnotation(DiscType.class).group()));
        classified.entrySet().forEach((entry) -> {
            Map<String, DiscServiceHolder> se = new LinkedHashMap<>();
            // Sorts by order() ascending before inserting. If two classes in one group share a
            // discCode, the later put replaces the earlier one.
            entry.getValue().stream()
                    .sorted(Comparator.comparingInt((c) -> {
                        DiscType d = c.getAnnotation(DiscType.class);
                        return d.order();
                    }))
                    .forEach(clazz -> {
                        DiscType anno = clazz.getAnnotation(DiscType.class);
                        DiscServiceHolder holder = new DiscServiceHolder();
                        holder.clazz = clazz;
                        holder.discCode = anno.discCode();
                        holder.discName = anno.discName();
                        se.put(anno.discCode(), holder);
                    });
            this.map.put(entry.getKey(), se);
        });
    }

    /**
     * 单品结算
     *
     * @param pluSku 单品
     * @param vipVO  会员信息
     */
    public DiscPluSkuVO doSinglePluDisc(PluSkuVO pluSku, VipVO vipVO) {
        DiscCtx<PluSkuVO, DiscPluSkuVO> ctx = new DiscCtx<>(pluSku);
        ctx.setVip(vipVO);
        try {
            // Items of type "2" skip the normal chain and the member-price step. Only the holder
            // under group "3", code "22" runs, and its result is returned as it is.
            if (StrKit.equals(pluSku.getPluType(), "2")) {
                DiscServiceHolder holder = map.get("3").get("22");
                if (Objects.nonNull(holder)) {
                    holder.getService().doDiscCal(ctx);
                }
                return ctx.getRes();
            }
            // Zero-priced items get an undiscounted result without running any service.
            if (MathUtil.eq(pluSku.getSalePrice(), BigDecimal.ZERO)) {
                return new DiscPluSkuVO(pluSku);
            }
            // Runs group "0" in order and stops at the first service that leaves any discount item
            // on the result, so later services are skipped.
            for (DiscServiceHolder holder : map.get("0").values()) {
                holder.getService().doDiscCal(ctx);
                // 有优惠就截断
                if (Lists.isNotEmpty(ctx.getRes().getDiscItemList())) {
                    break;
                }
            }
            // Must run after the promotions, because it compares the member price with the
            // promoted sale price and may replace the promotion items.
            doVipPrice(pluSku, vipVO, ctx);
            return ctx.getRes();
        } catch (Exception e) {
            // Any failure gives an undiscounted result instead of propagating.
            log.error("单品优惠计算-异常：{}", e);
            return new DiscPluSkuVO(pluSku);
        }
    }

    /**
     * 打折码、削价促销、打包促销优惠计算
     *
     * @param productCode 扫描的条码
     * @param vipVO       会员信息
     */
    public DiscPluSkuVO doScanCodeDisc(String productCode, VipVO vipVO) {
        DiscCtx<PluSkuVO, DiscPluSkuVO> ctx = new DiscCtx<>(new PluSkuVO().setScanCode(productCode));
        ctx.setVip(vipVO);
        try {
            // Unlike the single-item chain, this stops as soon as the context holds a non-null
            // result, whether or not that result has discount items.
            for (DiscServiceHolder holder : map.get("2").values()) {
                holder.getService().doDiscCal(ctx);
                if (null != ctx.getRes()) {
                    break;
                }
            }
            return ctx.getRes();
        } catch (Exception e) {
            log.error("打折码、削价促销、打包促销优惠计算-异常：{}", e);
            return new DiscPluSkuVO(null);
        }
    }

    /**
     * 单品结算会员价计算
     *
     * @param pluSku 单品
     * @param viper  会员信息
     * @param ctx    优惠结果数据
     */
    public void doVipPrice(PluSkuVO pluSku, VipVO viper, DiscCtx<PluSkuVO, DiscPluSkuVO> ctx) {
        // If the device settings are unset, offline members default to "N" (no member price) and
        // the price rule defaults to "1".
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String isOffLlineMember = devConf.getConf("isOffLlineMemberPrice");
        if (StrKit.isBlank(isOffLlineMember)) {
            isOffLlineMember = "N";
        }
        String vipPriceConf = devConf.getConf("vipPriceRule");
        if (StrKit.isBlank(vipPriceConf)) {
            vipPriceConf = "1";
        }
        BigDecimal vipPrice = pluSku.getVipPrice();
        if (Objects.isNull(vipPrice) || MathUtil.lt(vipPrice, BigDecimal.ZERO)) {
            // 会员价为空或小于0
            return;
        }
        if (MathUtil.eq(vipPrice, BigDecimal.ZERO) && devConf.isTrue("vipPriceNotZero", false)) {
            // 会员价为0,且会员价为0时不走会员价
            return;
        }
        // A member counts as identified only when vipCode or mobile is filled.
        if (Objects.isNull(viper) || StrKit.isAllBlank(viper.getVipCode(), viper.getMobile())) {
            return;
        }

        if(viper.isOfflineStatus() && StrKit.equals(isOffLlineMember, "N")){
            //离线状态，设置为不享受会员价
            return;
        }
        if (StrKit.equals(viper.getCanDisc(), "N")) {
            // 不可优惠
            return;
        }
        // The rules below look only at the first discount item.
        List<DiscItemVO> items = ctx.getRes().getDiscItemList();

        // Chooses the candidate price. A rule value other than 1–3 keeps the item's stored member
        // price. Example for rule 1: a promotion that is not vip-scoped, salePrice 8 and vipPrice
        // 9 gives 8, since 8 is not above 9.
        switch (vipPriceConf) {
            case "1":
                // 1：会员价与促销比较
                if (items.size() > 0) {
                    DiscItemVO item1 = items.get(0);
                    if (item1.isVipScope()) {
                        vipPrice = pluSku.getSalePrice();
                    } else if (!MathUtil.mt(pluSku.getSalePrice(), vipPrice)) {
                        // 促销价不高于会员价时取促销价
                        vipPrice = pluSku.getSalePrice();
                    }
                }
                break;
            case "2":
                // 2：有促销取促销价，否则取原价
                if (items.size() > 0) {
                    vipPrice = pluSku.getSalePrice();
                } else {
                    // Rule 2 never uses the stored member price, because both branches overwrite
                    // it.
                    vipPrice = pluSku.getPrice();
                }
                break;
            case "3":
                // 3：有促销且促销价不高于会员价时取促销价
                if (items.size() > 0 && !MathUtil.mt(pluSku.getSalePrice(), vipPrice)) {
                    vipPrice = pluSku.getSalePrice();
                }
                break;
        }
        // If the first item opts out of the comparison, the price is pinned to the current sale
        // price, which makes the equality check below return.
        BigDecimal calVipPrice = items.size() > 0 && !items.get(0).isCompareToVipPrice() ? pluSku.getSalePrice()
                : vipPrice;

        if (MathUtil.eq(pluSku.getSalePrice(), calVipPrice)) {
            // 价格一样，不用进行下步计算
            return;
        }
        // 按会员价重新生成优惠明细
        ctx.getRes().claerItem();
        ctx.getRes().addItem(calSkuPlu(pluSku, "11", "", calVipPrice, true));
    }

    /**
     * 订单结算
     *
     * @param order 订单信息
     * @param vipVO 会员信息
     */
    public Result<Void> doOrderDisc(OrderVO order, VipVO vipVO) {
        try {
            log.info("订单结算请求：Vip-{}，\nOrder-{}", JSON.toJSONString(vipVO), JSON.toJSONString(order));
            // The ticket caches are cleared before validation, so even an order rejected for
            // having no products leaves them cleared.
            AppLife.getInstance().clearTicketCache();
            AppLife.getInstance().setTicketCacheMainList(null);
            // 优惠数据入参校验
            if (Lists.isEmpty(order.getProductList())) {
                log.info("订单结算[{}]：商品列表为空", order.getOrderNo());
                return Result.error("订单结算异常：商品列表为空");
            }

            // 特殊商品处理
            List<OrderPluSkuVO> goodsList = this.dealDataByBefore(order);

            // 按实收金额是否小于0分组
            Map<Boolean, List<OrderPluSkuVO>> collect = order.getProductList().stream().collect(Collectors.groupingBy(
                    x -> MathUtil.mtEq(x.getActualFee(), BigDecimal.ZERO)
            ));
            // The key true means actualFee >= 0 and false means below zero, whatever the variable
            // names say. Either list is null when no line falls into it.
            List<OrderPluSkuVO> actualFeeIsZeroGoods = collect.get(true);
            List<OrderPluSkuVO> actualFeeIsNotZeroGoods = collect.get(false);
            // If dealDataByBefore removed every line, both lists are null and the final else
            // branch runs the reversed calculation on the empty list.
            if (Lists.isNotEmpty(actualFeeIsZeroGoods) && Lists.isNotEmpty(actualFeeIsNotZeroGoods)) {
                // 两组分开计算：实收金额为负的商品反转后计算
                order.setProductList(actualFeeIsNotZeroGoods);
                // The negative lines run first, with reversal. The list left on the order
                // afterwards is kept and the non-negative results are appended to it. The order's
                // product list is swapped out for each run and must be restored afterwards.
                this.formalCalOrderDisc(order, vipVO, true);
                List<OrderPluSkuVO> productList = order.getProductList();
                order.setProductList(actualFeeIsZeroGoods);
                this.formalCalOrderDisc(order, vipVO, false);
                productList.addAll(order.getProductList());
                order.setProductList(productList);
            } else if (Lists.isNotEmpty(actualFeeIsZeroGoods)) {
                // 实收金额全部不小于0
                this.formalCalOrderDisc(order, vipVO, false);
            } else {
                // 实收金额全部小于0
                this.formalCalOrderDisc(order, vipVO, true);
            }

            // 优惠结算完后，会把特殊商品塞进去
            if (Lists.isNotEmpty(goodsList)) {
                // The set-aside lines come back unchanged and are sorted in by line number, so
                // they count in the totals.
                order.getProductList().addAll(goodsList);
            }
            order.getProductList().sort(Comparator.comparing(OrderPluSkuVO::getLineNum));
            // 统一校验
            order.setTotalFee(order.getProductList().stream().map(OrderPluSkuVO::getTotalFee).reduce(BigDecimal.ZERO, BigDecimal::add));
            order.setDiscFee(order.getProductList().stream().map(OrderPluSkuVO::getDiscFee).reduce(BigDecimal.ZERO, BigDecimal::add));
            order.setActualFee(Calculate.create(order.getTotalFee()).sub(order.getDiscFee()).bd());
            order.setNeedPay(order.getActualFee());
            order.setFixeFee(order.getActualFee());
            // 数据优化
            if (!Services.getInstance().getDeviceService().getDevConf().isTrue("saveZeroDisc")) {
                this.dealDataByAfter(order);
            }
            String json = JSON.toJSONString(order);
            log.info("订单结算响应：Vip-{}，\nOrder-{}", JSON.toJSONString(vipVO), json);
            // 校验商品金额：实收金额 + 优惠金额 == 总金额
            List<OrderPluSkuVO> totalFeeError = order.getProductList().stream().filter(x -> !MathUtil.eq(x.getTotalFee(), Calculate.create(x.getActualFee()).add(x.getDiscFee()).bd())).collect(Collectors.toList());
            if (Lists.isNotEmpty(totalFeeError)) {
                // 商品计算总额，实收金额 + 优惠金额 != 总金额
                log.error("订单结算-商品金额异常：{}", JSON.toJSONString(totalFeeError.stream().map(
                        x -> x.getLineNum() + "-" + x.getPluCode()
                ).collect(Collectors.toList())));
                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("pluErr:");
                errorMsg.append("以下商品金额有误,请到人工台结算:");
                for (OrderPluSkuVO goods : totalFeeError) {
                    errorMsg.append(goods.getPluName()).append(",");
                }
                // The catch at the end handles this exception. It logs the message and returns the
                // generic settlement error, not the item names.
                throw new RuntimeException(errorMsg.toString());
            }
            List<OrderPluSkuVO> discFeeError = order.getProductList().stream().filter(x -> !MathUtil.eq(x.getDiscFee(), x.getProductDiscList().stream().map(OrderPluSkuDiscVO::getDiscFee).reduce(BigDecimal.ZERO, BigDecimal::add))).collect(Collectors.toList());
            if (Lists.isNotEmpty(discFeeError)) {
                // 商品计算总优惠金额 != 计算的活动优惠总金额
                log.error("订单结算-商品优惠异常：{}", JSON.toJSONString(discFeeError.stream().map(
                        x -> x.getLineNum() + "-" + x.getPluCode()
                ).collect(Collectors.toList())));
                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("pluErr:");
                errorMsg.append("以下商品优惠有误,请到人工台结算:");
                for (OrderPluSkuVO goods : discFeeError) {
                    errorMsg.append(goods.getPluName()).append(",");
                }
                return Result.error(errorMsg.toString());
            } else {
                // Re-sums the lines and compares them with the totals set above. On success the
                // cart gets a copy parsed from the snapshot, so later changes to the order,
                // including pre-paid handling, do not reach that copy.
                BigDecimal orderTotalFee = order.getProductList().stream().map(OrderPluSkuVO::getTotalFee).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal orderDiscFee = order.getProductList().stream().map(OrderPluSkuVO::getDiscFee).reduce(BigDecimal.ZERO, BigDecimal::add);
                if (MathUtil.eq(orderTotalFee, order.getTotalFee()) && MathUtil.eq(orderDiscFee, order.getDiscFee())) {
                    ShoppCartLife.getInstance().setOrderVO(JSON.parseObject(json, OrderVO.class));
                    Services.getInstance().getOrderService().handlePrePaidDiscFee(order);
                    return Result.success();
                } else {
                    log.error("订单结算-订单金额与商品金额不一致,请重新结算!");
                    return Result.error("订单金额与商品金额不一致,请重新结算!");
                }
            }
        } catch (RuntimeException e) {
            log.error("订单结算异常：", e);
            return Result.error("结算订单异常,请联系管理员!");
        }
    }

    /**
     * 订单正式结算
     *
     * @param order           订单数据
     * @param vipVO           会员信息
     * @param isFilterZeroPlu 是否需要在计算前后反转商品金额和数量
     */
    public void formalCalOrderDisc(OrderVO order, VipVO vipVO, boolean isFilterZeroPlu) {
        // A negative group that has a source order number is left as it is: it is not reversed and
        // gets no discounts.
        if (isFilterZeroPlu && StrKit.isNotBlank(order.getSourceOrderNo())) {
            // 有原单号时不进行优惠计算
            return;
        }
        // Negative lines are flipped to positive so the group "1" services see ordinary amounts,
        // then flipped back at the end. The two calls must stay paired.
        if (isFilterZeroPlu) {
            this.reversalDataByRefund(order);
        }
        DiscCtx<OrderVO, OrderVO> orderDiscCtx = new DiscCtx<>(order);
        orderDiscCtx.setVip(vipVO);
        for (DiscServiceHolder holder : map.get("1").values()) {
            if(StrKit.equalsAny(holder.discCode, "01", "02")){
                // 跳过 01、02 类型的优惠
                continue;
            }
            try {
                // getService can throw the reflective instantiation exceptions. They become a
                // RuntimeException that stops the remaining services.
                holder.getService().doDiscCal(orderDiscCtx);
            } catch (InstantiationException | IllegalAccessException e) {
                log.error("订单结算-异常：", e);
                throw new RuntimeException("订单结算异常，请联系管理员！");
            }
        }

        if (isFilterZeroPlu) {
            if (Lists.isNotEmpty(order.getGiveTicketInfo().getTicketList())) {
                // 清空赠券列表
                order.getGiveTicketInfo().setTicketList(null);
            }
            this.reversalDataByRefund(order);
        }
    }

    /**
     * 订单结算反转数据
     *
     * @param order 订单信息
     */
    private void reversalDataByRefund(OrderVO order) {
        // Negates, in place, each line's amounts and count and each detail's count and fee.
        // Applying it twice restores the original values. Every negated field must be non-null.
        order.getProductList().forEach(x -> {
            // 金额、数量数据反转
            x.setDiscFee(x.getDiscFee().negate())
                    .setActualFee(x.getActualFee().negate())
                    .setTotalFee(x.getTotalFee().negate())
                    .setPluCnt(x.getPluCnt().negate());
            if (Lists.isNotEmpty(x.getProductDiscList())) {
                x.getProductDiscList().forEach(y -> y.setDiscCnt(y.getDiscCnt().negate()).setDiscFee(y.getDiscFee().negate()));
            }
        });
    }

    /**
     * 订单结算前的数据处理
     *
     * 将带有 20、21、22、23 类型优惠明细的商品移出订单并返回
     */
    public List<OrderPluSkuVO> dealDataByBefore(OrderVO order) {
        // Removing through the iterator lets lines be taken out during traversal without a
        // ConcurrentModificationException.
        Iterator<OrderPluSkuVO> iterator = order.getProductList().iterator();
        List<OrderPluSkuVO> res = new ArrayList<>();
        while (iterator.hasNext()) {
            OrderPluSkuVO product = iterator.next();
            // Every line, kept or removed, has preDscLaterCnt set to its current pluCnt before any
            // discount runs.
            product.setPreDscLaterCnt(product.getPluCnt());
            boolean flag = false;
            List<OrderPluSkuDiscVO> productDiscList = product.getProductDiscList();
            if (Lists.isNotEmpty(productDiscList)) {
                for (OrderPluSkuDiscVO x : productDiscList) {
                    if (StrKit.equalsAny(x.getDiscType(), "20", "21", "22", "23")) {
                        flag = true;
                        break;
                    }
                }
            }
            if (flag) {
                res.add(product);
                iterator.remove();
            }
        }
        return res;
    }

    private void dealDataByAfter(OrderVO order) {
        order.getProductList().forEach(goods -> {
            List<OrderPluSkuDiscVO> productDiscList = goods.getProductDiscList();
            if (Lists.isNotEmpty(productDiscList)) {
                // 循环移除优惠金额为0的商品优惠明细
                Iterator<OrderPluSkuDiscVO> iterator = productDiscList.iterator();
                while (iterator.hasNext()) {
                    OrderPluSkuDiscVO orderPluSkuDisc = iterator.next();
                    // 优惠金额等于0 且 优惠类型不是 22、21
                    if (MathUtil.eq(orderPluSkuDisc.getDiscFee(), BigDecimal.ZERO) && StrKit.notEqualsAny(orderPluSkuDisc.getDiscType(), "22", "21")) {
                        iterator.remove();
                    }
                }
            }
        });
    }

    /**
     * 生成会员价优惠明细，并更新单品售价
     *
     * @return 优惠明细
     */
    private DiscItemVO calSkuPlu(PluSkuVO pluSku, String proType, String proNo, BigDecimal calVipPrice,
                                 boolean isVip) {
        // discFee is the list price minus calVipPrice, scaled by bd using the app's amount
        // setting. Example: price 12 and calVipPrice 10.5 give 1.5 for a quantity of 1. As a side
        // effect, the sku's salePrice is overwritten.
        BigDecimal discAmount = Calculate.create(pluSku.getPrice())
                .sub(calVipPrice)
                .mul(BigDecimal.ONE)
                .bd(AppLife.getInstance().getAmountCot());
        DiscItemVO item = new DiscItemVO();
        item.setPromtype(proType);
        item.setPromNo(proNo);
        item.setVipScope(isVip);
        item.setDiscFee(discAmount); //优惠金额
        item.setDiscQty(BigDecimal.ONE);
        item.setEditPrice(false);
        item.setOriAmount(pluSku.getPrice());// 单价
        item.setDiscAmount(calVipPrice); // 折后单价
        item.setTime(DateTimes.Date.now());
        item.setSalerID(AppLife.getInstance().getCasherVO().getCasherId());
        pluSku.setSalePrice(calVipPrice);
        return item;
    }

    /**
     * Returns null when the group exists but has no holder for the code.
     */
    public DiscServiceHolder getHolder(String group, String type) {
        return this.map.get(group).get(type);
    }

    public void doOrderDiscShare(OrderVO order, BigDecimal discAmount) {
    }
}
