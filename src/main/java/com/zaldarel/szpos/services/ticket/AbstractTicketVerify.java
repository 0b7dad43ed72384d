/*
 * Checks a coupon against a checkout order and works out how much of it can be applied, changing
 * per-line payable amounts as it goes. verify first loads the coupon's campaign once per dscId,
 * builds one entry per order line tagged with that campaign's usability and special-price flags,
 * and subtracts payments already made from the line amounts. Ticket type "02" then goes to a
 * plan-matching path, and every other type goes to a threshold-and-amount path. Both paths call
 * the subclass's execVerify before consuming line amounts. The line list, campaign cache,
 * exclusion flags and counted payment keys stay on the instance between verify calls, so one
 * instance accumulates over a whole order until clear() resets it.
 */
package com.zaldarel.szpos.services.ticket;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscTicketScopeDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.orm.mapper.DscTicketPayMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.disc.vo.DiscTermTargetVo;
import com.zaldarel.szpos.services.ticket.kit.CombinationSchemeMatcher;
import com.zaldarel.szpos.services.ticket.res.TicketVerifyRes;
import com.zaldarel.szpos.services.ticket.vo.DeductionTicketOptionVO;
import com.zaldarel.szpos.services.ticket.vo.UseDscMainVO;
import com.zaldarel.szpos.services.ticket.vo.UseTicketPluSkuVO;
import com.zaldarel.szpos.services.ticket.vo.UserTicketPluSkuMapVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.collections.Maps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses supply execVerify and a display name. The fields below make an instance stateful, so
 * repeated verify calls for one order build on each other's deductions.
 */
public abstract class AbstractTicketVerify {

    private static final Logger log = LoggerFactory.getLogger(AbstractTicketVerify.class);

    /**
     * Holds one entry per order line, built when the first campaign is loaded. Later campaigns and
     * tickets reuse these entries and keep reducing their amounts.
     */
    private List<UseTicketPluSkuVO> useTicketPluList = new ArrayList<>(50);

    /**
     * Indexes the same entries for CombinationSchemeMatcher. It is filled only when the line list
     * is first built.
     */
    private UserTicketPluSkuMapVO useTicketPluSkuMap = new UserTicketPluSkuMapVO();

    /**
     * Both mappers are fetched from AppLife when the instance is constructed.
     */
    private DscMainMapper dscMainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);
    private DscTicketPayMapper dscTicketPayMapper = AppLife.getInstance().getMapper(DscTicketPayMapper.class);

    /**
     * 已加载的券活动，按dscId缓存
     */
    private Map<Long, UseDscMainVO> useDscMainMap = new HashMap<>();

    /**
     * 互斥标志
     */
    private boolean mutualExclusionFalg = false;

    /**
     * 用券范围商品的可支付金额合计
     */
    BigDecimal sumActualFee = BigDecimal.ZERO;

    /**
     * Caches two things per dscId: the campaign's products grouped by integer plan code, and the
     * plan codes in descending order. procPluTicket reads and fills this cache.
     */
    private DeductionTicketOptionVO deductionTicketOptionVO = new DeductionTicketOptionVO();

    /**
     * Set after a ticket succeeds on the threshold path. When the device setting
     * pluCashTicketMutex is on, this flag makes verify refuse any later product ticket.
     */
    private boolean useCashTicket = false;

    /**
     * Stores the "payIdx-payCode" key of each payment already subtracted from line amounts.
     * Repeated verify calls therefore do not deduct the same payment twice.
     */
    private Map<String, String> calcPayModeMap = new HashMap<>();

    /**
     * 核销券：先组装用券商品，再按商品券或金额券分别处理
     */
    public TicketVerifyRes verify(OrderVO order, PayModeVO payment) {
        log.info("---------------开始处理{}核销业务---------------", this.getImplName());
        final long start = System.currentTimeMillis();
        final TicketVerifyRes ticketSkuRes = new TicketVerifyRes();

        // With no ticket info the call fails with TICKET_EMPTY before any cached state is touched.
        if (Objects.isNull(order.getTicketInfoVO())) {
            ticketSkuRes.setCode(Consts.PosTicketStatus.TICKET_EMPTY.getCode());
            ticketSkuRes.setStatus("F");
            return ticketSkuRes;
        }

        try {
            // A false result means the failure is already written into ticketSkuRes. A true result
            // guarantees the campaign is in useDscMainMap, so the get on the next lines cannot
            // miss.
            if (verifyUseTicketPluList(order, ticketSkuRes)) {
                log.info("{}【核销前】商品金额扣减情况：dscId:{},pluList:{}", this.getImplName(), order.getTicketInfoVO().getTicketVO().getDscId(), JSON.toJSONString(useTicketPluList));
                if (StrKit.equals(useDscMainMap.get(order.getTicketInfoVO().getTicketVO().getDscId()).getDiscTermTargetVo().getTicketType(), "02") ) {

                    // The setting defaults to false. When it is on, a product ticket fails with
                    // NOT_USE_PLU once any threshold-path ticket has succeeded on this instance.
                    boolean pluTicketUsed = Services.getInstance().getDeviceService().getDevConf().isTrue("pluCashTicketMutex",false);

                    if(pluTicketUsed && this.useCashTicket){
                        ticketSkuRes.setCode(Consts.PosTicketStatus.NOT_USE_PLU.getCode());
                        ticketSkuRes.setMsg(Consts.PosTicketStatus.NOT_USE_PLU.getMsg());
                        ticketSkuRes.setStatus("F");
                        return ticketSkuRes;
                    }

                    this.procPluTicket(order, payment, ticketSkuRes);
                } else {
                    procCashTicket(order, payment, ticketSkuRes);
                }
            }
        } catch (Exception e) {
            // Any exception becomes a DATA failure. Line amounts, counts and flags already changed
            // before the throw are not rolled back.
            log.error("{}核销异常：", this.getImplName(), e);
            ticketSkuRes.setCode(Consts.PosTicketStatus.DATA.getCode());
            ticketSkuRes.setMsg(Consts.PosTicketStatus.DATA.getMsg());
            ticketSkuRes.setStatus("F");
        }

        long end = System.currentTimeMillis();
        log.info("---------------处理{}核销业务完成总耗时：{} ms---------------",  this.getImplName(), (end - start));
        return ticketSkuRes;
    }

    /**
     * Checks the payment and use-count limits, lets the subclass verify, then records the use. For
     * non-product tickets it consumes the threshold from line actualFee and the used amount from
     * line pluPayActualFee, walking lines in list order.
     */
    private void procCashTicket(OrderVO order,
                                PayModeVO payment,
                                TicketVerifyRes ticketSkuRes) {

        // 3. 判断使用限制
        if (!this.verifyUseTicketLimit(order, ticketSkuRes)) {
            return;
        }

        // 4. 执行子类核销
        this.execVerify(order, ticketSkuRes, payment);
        // If the subclass fails, the use count, flags and line amounts stay unchanged.
        if (!ticketSkuRes.isOk()) {
            return;
        }

        // 6. 记录券使用次数及互斥状态
        Long dscId = order.getTicketInfoVO().getTicketVO().getDscId();
        UseDscMainVO useDscMain = useDscMainMap.get(dscId);

        // verifyUseTicketLimit reads this count and refuses a second use of the same campaign
        // unless the campaign allows it.
        useDscMain.addUseCount();

        this.useCashTicket = true;

        // Once this is set, verifyUseTicketPluList refuses to load any other campaign on this
        // instance.
        if (useDscMain.isMutual()) {
            this.mutualExclusionFalg = true;
        }

        // 7. 非商品券按门槛金额扣减用券商品金额
        if (StrKit.notEquals(useDscMain.getDiscTermTargetVo().getTicketType(), "02")) {
            BigDecimal limitFee = order.getTicketInfoVO().getTicketVO().getLimitFee();
            List<UseTicketPluSkuVO> list = new ArrayList<>(this.useTicketPluList.size());

            for (UseTicketPluSkuVO pluSku : this.useTicketPluList) {
                if ((!pluSku.getDscMainUsableMap().get(dscId))
                        || (MathUtil.eq(pluSku.getActualFee(), BigDecimal.ZERO))) {
                    continue;
                }
                //有特价就不处理
                if (pluSku.getSpecialPriceFlagMap().get(dscId)) {
                    continue;
                }

                BigDecimal fee = Calculate.create(limitFee).sub(pluSku.getActualFee()).bd();

                if (!MathUtil.mtEq(fee, BigDecimal.ZERO)) {
                    pluSku.setActualFee(Calculate.create(pluSku.getActualFee()).sub(limitFee).bd());
                    // The count is rounded up to a whole unit, so a partly consumed unit still
                    // counts as present.
                    BigDecimal pluCnt = Calculate.create(pluSku.getActualFee()).div(pluSku.getSalePrice()).bd(0, BigDecimal.ROUND_CEILING);
                    pluSku.setPluCnt(MathUtil.min(pluCnt, pluSku.getPluCnt()));
                    break;
                }
                else {
                    pluSku.setActualFee(BigDecimal.ZERO);
                    pluSku.setPluCnt(BigDecimal.ZERO);
                    // When the difference is exactly zero this branch also runs, so the loop
                    // continues with a threshold of zero. The next line then keeps its full amount
                    // but has its count recomputed.
                    limitFee = fee;
                }
            }

            // 收集用券范围内的非特价商品作为核销商品
            for (UseTicketPluSkuVO pluSku : this.useTicketPluList) {
                if (pluSku.getDscMainUsableMap().get(dscId)) {
                    if (pluSku.getSpecialPriceFlagMap().get(dscId)) {
                        continue;
                    }
                    list.add(pluSku);
                }
            }

            // Assumes execVerify put at least one ticket into the result list. If the list is
            // empty, get(0) throws and verify reports DATA.
            TicketVO ticketVO = ticketSkuRes.getTicketList().get(0);
            ticketVO.setVerifiedSkuList(list);
            ticketVO.setUseFee(ticketVO.getTicketFee());

            // 券面额超过门槛金额和可用商品金额时，使用金额以可用商品金额为准
            if (MathUtil.mt(ticketVO.getTicketFee(), order.getTicketInfoVO().getTicketVO().getLimitFee()) && MathUtil.mt(ticketVO.getTicketFee(), this.sumActualFee)) {
                ticketVO.setUseFee(this.sumActualFee);
            }

            // 按使用金额扣减商品的可支付金额
            BigDecimal minus = ticketVO.getUseFee();
            for (UseTicketPluSkuVO pluSku : this.useTicketPluList) {
                if ((!pluSku.getDscMainUsableMap().get(order.getTicketInfoVO().getTicketVO().getDscId()))
                        || (MathUtil.eq(pluSku.getPluPayActualFee(), BigDecimal.ZERO))) {
                    continue;
                }
                //有特价就不处理
                if (pluSku.getSpecialPriceFlagMap().get(dscId)) {
                    continue;
                }
                BigDecimal fee = Calculate.create(minus).sub(pluSku.getPluPayActualFee()).bd();
                if (!MathUtil.mtEq(fee, BigDecimal.ZERO)) {
                    pluSku.setPluPayActualFee(Calculate.create(pluSku.getPluPayActualFee()).sub(minus).bd());
                    break;
                }
                else {
                    pluSku.setPluPayActualFee(BigDecimal.ZERO);
                    minus = fee;
                }
            }
            ticketSkuRes.setUseFee(ticketVO.getUseFee());
        }

        log.info("{}【核销后】商品金额扣减情况：dscId:{},pluList:{}", this.getImplName(), order.getTicketInfoVO().getTicketVO().getDscId(), JSON.toJSONString(useTicketPluList));

        // 8. 有支付限制的抵值券在此把相应支付方式放入订单
        if (Objects.nonNull(useDscMain.getDiscTermTargetVo().getNotUseTicketPayModeLimit())
                && useDscMain.getDiscTermTargetVo().getNotUseTicketPayModeLimit().equals("Y")
                && Lists.isNotEmpty(useDscMain.getTicketExcludePayList())
                ) {
            if (Lists.isNotEmpty(order.getExcludePayCodeList())) {
                order.getExcludePayCodeList().addAll(useDscMain.getTicketExcludePayList());
            } else {
                order.setExcludePayCodeList(useDscMain.getTicketExcludePayList());
            }
        }

        ticketSkuRes.setStatus("S");
    }

    /**
     * Tries plan codes from highest to lowest and stops at the first one whose product combination
     * the order lines satisfy. It writes that scheme's amount onto the ticket, lets the subclass
     * verify, then subtracts the scheme's per-line counts and amounts.
     */
    @SuppressWarnings("Duplicates")
    private void procPluTicket(OrderVO order, PayModeVO payment, TicketVerifyRes ticketSkuRes) {
        // On a cache miss the campaign detail is loaded and its products are grouped by planCode
        // via Integer.valueOf. A non-numeric planCode throws NumberFormatException, which verify
        // reports as DATA.
        Map<Integer, List<DscPluDB>> dscplanPluCodeMap = deductionTicketOptionVO.getDscplanPluCodeMap().get(order.getTicketInfoVO().getTicketVO().getDscId());
        List<Integer> planCodes = null;
        if (Objects.isNull(dscplanPluCodeMap)) {
            DscMainDB dscMainDetail = this.dscMainMapper.getDscMain(order.getTicketInfoVO().getTicketVO().getDscId());
            dscplanPluCodeMap = dscMainDetail.getDscPluList().stream().collect(Collectors.groupingBy(db -> Integer.valueOf(db.getPlanCode())));
            deductionTicketOptionVO.getDscplanPluCodeMap().put(dscMainDetail.getDscId(), dscplanPluCodeMap);
            // Descending order, so with plans 1, 2 and 3 the matcher tries 3 first.
            planCodes = dscplanPluCodeMap.keySet().stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList());
            deductionTicketOptionVO.getPlanCodeMap().put(dscMainDetail.getDscId(), planCodes);
        } else {
            planCodes = dscplanPluCodeMap.keySet().stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList());
        }

        String performPlanCode = "";
        CombinationSchemeMatcher matcher = null;
        for (Integer planCode : planCodes) {
            // Every matcher reads the shared line index, so the amounts left by earlier tickets
            // decide whether a plan matches.
            CombinationSchemeMatcher planMatcher = new CombinationSchemeMatcher(dscplanPluCodeMap.get(planCode), this.useTicketPluSkuMap);
            if (planMatcher.match()) {
                performPlanCode = planCode.toString();
                matcher = planMatcher;
                break;
            }
        }

        // 3. 执行计划
        if (Objects.nonNull(matcher)) {
            CombinationSchemeMatcher.Scheme scheme = matcher.getOptimalScheme();
            // 用于券核销
            order.getTicketInfoVO().getTicketVO().setTicketFee(scheme.getUseFee());

            this.execVerify(order, ticketSkuRes, payment);
            if (!ticketSkuRes.isOk()) {
                return;
            }

            // 扣减用券商品的使用数量和金额
            StringJoiner consumeInfo = new StringJoiner(",");
            // pluPayActualFee is reset to the reduced actualFee, replacing whatever separate
            // reduction it carried.
            for (UseTicketPluSkuVO o : scheme.getUseCntMap().keySet()) {
                BigDecimal cnt = scheme.getUseCntMap().get(o);
                BigDecimal fee = scheme.getUseFeeMap().get(o);
                o.setPluCnt(Calculate.create(o.getPluCnt()).sub(cnt).bd());
                o.setActualFee(Calculate.create(o.getActualFee()).sub(fee).bd());
                o.setPluPayActualFee(o.getActualFee());
                consumeInfo.add(String.format("(商品:%s-%s, 数量: %s, 金额: %s)", o.getLineNum(), o.getPluCode(), cnt.toString(), fee.toString()));
            }

            TicketVO ticketVO = ticketSkuRes.getTicketList().get(0);
            ticketVO.setTicketType(Consts.TicketType.PLU.getCode());
            ticketVO.setVerifiedSkuList(new ArrayList<>(scheme.getUseCntMap().keySet()));
            // The used amount never exceeds what the order still needs to pay.
            ticketVO.setUseFee(MathUtil.min(scheme.getUseFee(), order.getNeedPay()));
            log.info("使用方案: {}, 使用商品: {}", performPlanCode, consumeInfo);

            ticketSkuRes.setUseFee(ticketVO.getUseFee());
            log.info("{}【核销后】商品金额扣减情况：dscId:{},pluList:{}", this.getImplName(), order.getTicketInfoVO().getTicketVO().getDscId(), JSON.toJSONString(useTicketPluList));


        } else {
            // No plan matched, so nothing was consumed and execVerify was not called.
            ticketSkuRes.setMsg("商品不满足可用条件");
            ticketSkuRes.setStatus("F");
        }
    }

    /**
     * Returns true only when no existing payment uses an excluded mode, the campaign is not
     * already used (or allows reuse), and the in-scope non-special lines meet the threshold with a
     * positive available amount. Otherwise it writes a failure into the result and returns false.
     */
    private boolean verifyUseTicketLimit(OrderVO order, TicketVerifyRes ticketSkuRes) {
        Long dscId = order.getTicketInfoVO().getTicketVO().getDscId();
        TicketVO ticketVO = order.getTicketInfoVO().getTicketVO();
        UseDscMainVO useDscMain = this.useDscMainMap.get(dscId);

        // 1 支付方式限制校验
        if (Lists.isNotEmpty(order.getPayList())
                && Objects.nonNull(useDscMain.getDiscTermTargetVo().getNotUseTicketPayModeLimit())
                && useDscMain.getDiscTermTargetVo().getNotUseTicketPayModeLimit().equals("Y")
                && Lists.isNotEmpty(useDscMain.getTicketExcludePayList())
                ) {
            for (OrderPayVO payMode : order.getPayList()) {
                if (useDscMain.getTicketExcludePayList().contains(payMode.getPayCode())) {
                    // 排除支付方式
                    ticketSkuRes.setMsg(Consts.PosTicketStatus.NOT_PAY.getMsg());
                    ticketSkuRes.setCode(Consts.PosTicketStatus.NOT_PAY.getCode());
                    ticketSkuRes.setStatus("F");
                    return false;
                }
            }
        }

        // 2 使用次数限制
        if (useDscMain.getUseCount() > 0
                && !useDscMain.isUseMoreTicket()) {
            ticketSkuRes.setMsg(Consts.PosTicketStatus.USE_MORE_TICKET.getMsg());
            ticketSkuRes.setCode(Consts.PosTicketStatus.USE_MORE_TICKET.getCode());
            ticketSkuRes.setStatus("F");
            return false;
        }

        // 3 计算可用商品金额及剩余门槛金额
        BigDecimal limitFee = ticketVO.getLimitFee();
        this.sumActualFee = BigDecimal.ZERO;
        int i = 0; // 可用商品数
        for (UseTicketPluSkuVO pluSku : this.useTicketPluList) {
            if (pluSku.getDscMainUsableMap().get(dscId)) {
                // 跳过特价商品
                if (pluSku.getSpecialPriceFlagMap().get(dscId)) {
                    continue;
                }
                i++;
                this.sumActualFee = Calculate.create(this.sumActualFee).add(pluSku.getPluPayActualFee()).bd();
                if (MathUtil.mt(limitFee, BigDecimal.ZERO)) {
                    limitFee = Calculate.create(limitFee).sub(pluSku.getActualFee()).bd();
                    if (MathUtil.ltEq(limitFee, BigDecimal.ZERO)) {
                        limitFee = BigDecimal.ZERO;
                    }
                }
            }
        }

        if (i > 0) {
            if (MathUtil.mt(this.sumActualFee, BigDecimal.ZERO)) {
                if (MathUtil.eq(limitFee, BigDecimal.ZERO)) {
                    // 有可用商品、可用金额大于0且达到门槛
                    return true;
                }
            }
        }

        // Failures are chosen in this order: no in-scope lines, then threshold not reached, then
        // zero available amount.
        if (i == 0) {
            ticketSkuRes.setMsg("不满足用券商品范围");
            ticketSkuRes.setCode(Consts.PosTicketStatus.FEE.getCode());
            ticketSkuRes.setStatus("F");
            return false;
        }
        else if (MathUtil.mt(limitFee, BigDecimal.ZERO)) {
            ticketSkuRes.setMsg(Consts.PosTicketStatus.FEE.getMsg());
            ticketSkuRes.setCode(Consts.PosTicketStatus.FEE.getCode());
            ticketSkuRes.setStatus("F");
            return false;
        }
        else if (MathUtil.ltEq(this.sumActualFee, BigDecimal.ZERO)) {
            ticketSkuRes.setMsg("用券范围商品可用金额为0");
            ticketSkuRes.setCode(Consts.PosTicketStatus.FEE.getCode());
            ticketSkuRes.setStatus("F");
            return false;
        }
        else {
            ticketSkuRes.setMsg(Consts.PosTicketStatus.FEE.getMsg());
            ticketSkuRes.setCode(Consts.PosTicketStatus.FEE.getCode());
            ticketSkuRes.setStatus("F");
            return false;
        }
    }

    /**
     * 加载券活动并组装用券商品清单，再按已付金额扣减商品金额
     */
    @SuppressWarnings("Duplicates")
    private boolean verifyUseTicketPluList(OrderVO order, TicketVerifyRes ticketSkuRes) {
        // Only the first call for a campaign loads and tags it. Later calls with the same dscId
        // skip straight to the payment deduction below.
        UseDscMainVO useDscMain;
        Long dscId = order.getTicketInfoVO().getTicketVO().getDscId();

        // 1 校验券的活动是否存在
        if (Objects.isNull(dscId)) {
            ticketSkuRes.setCode(Consts.PosTicketStatus.ACTIVITY.getCode());
            ticketSkuRes.setMsg(Consts.PosTicketStatus.ACTIVITY.getMsg());
            ticketSkuRes.setStatus("F");
            return false;
        }

        // 2 加载活动信息
        if (Objects.isNull(this.useDscMainMap.get(dscId))) {
            DscMainDB dscMainDB = this.dscMainMapper.getDscMainTicketScopeById(dscId);
            if (Objects.isNull(dscMainDB)) {
                ticketSkuRes.setCode(Consts.PosTicketStatus.ACTIVITY.getCode());
                ticketSkuRes.setMsg(Consts.PosTicketStatus.ACTIVITY.getMsg());
                ticketSkuRes.setStatus("F");
                return false;
            }
            else {
                dscMainDB.setTicketExcludePayList(this.dscTicketPayMapper.getListByDscIdAndScope(dscId, "01"));
                DiscTermTargetVo discTermTargetVo = JSON.parseObject(dscMainDB.getDscTerm(), DiscTermTargetVo.class);
                useDscMain = new UseDscMainVO();
                useDscMain.setDscId((long) dscMainDB.getDscId().intValue());
                useDscMain.setDiscTermTargetVo(discTermTargetVo);
                useDscMain.setTicketExcludePayList(dscMainDB.getTicketExcludePayList());

                // 活动主表互斥标志
                if (useDscMainMap.size() > 0 && (this.mutualExclusionFalg || useDscMain.isMutual())) {
                    ticketSkuRes.setCode(Consts.PosTicketStatus.MUTUAL_EXCLUSION.getCode());
                    ticketSkuRes.setMsg(Consts.PosTicketStatus.MUTUAL_EXCLUSION.getMsg());
                    ticketSkuRes.setStatus("F");
                    return false;
                }

                this.useDscMainMap.put((long) dscMainDB.getDscId().intValue(), useDscMain);

                // 解析各抵值券的可用范围
                for (DscTicketScopeDB ss : dscMainDB.getDscTicketScopeList()) {
                    String pluType = ss.getPluType();
                    switch (pluType) {
                        case "05":
                            useDscMain.getBrandCodeMap().put(ss.getPluCode(), ss.getPluCode());
                            break;
                        case "03":
                            useDscMain.getClsCodeMap().put(ss.getPluCode(), ss.getPluCode());
                            break;
                        case "01":
                            if (StrKit.equals(ss.getScopeType(), "00")) {
                                useDscMain.getPluCodeMap().put(ss.getPluCode(), ss.getPluCode());
                            }
                            else {
                                useDscMain.getExcludePluCodeMap().put(ss.getPluCode(), ss.getPluCode());
                            }
                            break;
                        case "06":
                            useDscMain.getSupplierCodeMap().put(ss.getPluCode(), ss.getPluCode());
                            break;
                    }
                }

                // 组装可用的商品清单
                if (Lists.isNotEmpty(useTicketPluList)) {
                    for (UseTicketPluSkuVO p : this.useTicketPluList) {
                        p.putSpecialPriceFlag(dscId, isspecialPricePlu(discTermTargetVo, p.getOrderPluSku()));
                        // 1. 全场可用，仅排除指定商品
                        if (useDscMain.getDiscTermTargetVo().getUseTicketScope().contains("00")) {
                            if (StrKit.isEmpty(this.getMapByCode(useDscMain.getExcludePluCodeMap(), p.getPluCode()))) {
                                p.putDscMainUsable(dscId, true);
                            }
                            else {
                                p.putDscMainUsable(dscId, false);
                            }
                        }
                        else {
                            // 2. 按分类、品牌、商品、供应商范围判断
                            this.isUsablePlu(useDscMain, p);
                        }
                    }
                }
                else {
                    // First campaign on this instance: one entry per product line is copied in,
                    // with pluPayActualFee starting equal to actualFee.
                    for (OrderPluSkuVO sku : order.getProductList()) {
                        UseTicketPluSkuVO p = new UseTicketPluSkuVO();
                        p.setLineNum(sku.getLineNum());
                        p.setPluId(sku.getPluId());
                        p.setPluName(sku.getPluName());
                        p.setPluType(sku.getPluType());
                        p.setPluCode(sku.getPluCode());
                        p.setBarCode(sku.getBarCode());
                        p.setClsCode(sku.getClsCode());
                        p.setClsId(sku.getClsId());
                        p.setBrandCode(sku.getBrandCode());
                        p.setPluCnt(sku.getPluCnt());
                        p.setActualFee(sku.getActualFee());
                        p.setPluPayActualFee(sku.getActualFee());
                        p.setSalePrice(sku.getSalePrice());
                        p.setSupplierCode(sku.getSupplierCode());
                        p.setOrderPluSku(sku);

                        p.putSpecialPriceFlag(dscId, isspecialPricePlu(discTermTargetVo, sku));

                        // 1. 全场可用，仅排除指定商品
                        if (useDscMain.getDiscTermTargetVo().getUseTicketScope().contains("00")) {
                            if (StrKit.isEmpty(this.getMapByCode(useDscMain.getExcludePluCodeMap(), p.getPluCode()))) {
                                p.putDscMainUsable(dscId, true);
                            }
                            else {
                                p.putDscMainUsable(dscId, false);
                            }
                        }
                        else {
                            // 2. 按分类、品牌、商品、供应商范围判断
                            this.isUsablePlu(useDscMain, p);
                        }

                        // Each entry goes into both the matcher index and the list, so the two
                        // always share the same objects.
                        this.useTicketPluSkuMap.addUseTicketPluSkuVO(p);
                        this.useTicketPluList.add(p);
                    }
                }
            }
        }

        BigDecimal sumFee = BigDecimal.ZERO;
        if (Lists.isNotEmpty(order.getPayList())) {
            // 累计尚未计入的支付金额，跳过指定的支付方式
            for (OrderPayVO mode : order.getPayList()) {
                // Listed pay codes are never deducted. A payment's key is recorded as soon as it
                // is counted, so later calls skip it.
                String key = mode.getPayIdx() + "-" + mode.getPayCode();
                if (Objects.isNull(this.calcPayModeMap.get(key))
                        && StrKit.notEqualsAny(mode.getPayCode(), "07", "34", "3400", "38", "3800", "32", "3200")) {
                    sumFee = Calculate.create(sumFee).add(mode.getActualFee()).bd();
                    this.calcPayModeMap.put(key, key);
                }
            }
            if (MathUtil.mt(sumFee, BigDecimal.ZERO)) {
                // Boolean order puts lines not usable for this campaign first, so paid amounts
                // consume out-of-scope lines before in-scope ones. Example: paid 30, an
                // out-of-scope line of 20 and an in-scope line of 50 leave the in-scope line at
                // 40.
                for (UseTicketPluSkuVO plu : this.useTicketPluList.stream().sorted(Comparator.comparing(p -> p.getDscMainUsableMap().get(dscId))).collect(Collectors.toList())) {
                    if (MathUtil.eq(sumFee, BigDecimal.ZERO)) {
                        break;
                    }
                    sumFee = this.deductionAmount(sumFee, plu);
                }
            }
        }

        return true;
    }

    /**
     * Returns the part of the payment still left to deduct. If the payment covers the line, the
     * line is zeroed and the remainder is returned. Otherwise the line shrinks and zero is
     * returned. Example: payment 10 on actualFee 50, sale price 15, count 4 gives 40 with count
     * min(ceil(40/15)=3, 4)=3.
     */
    private BigDecimal deductionAmount(BigDecimal sumFee, UseTicketPluSkuVO p) {
        BigDecimal fee;
        if (MathUtil.mt(sumFee, BigDecimal.ZERO)) {
            fee = Calculate.create(sumFee).sub(p.getActualFee()).bd();
            if (MathUtil.mtEq(fee, BigDecimal.ZERO)) {
                p.setActualFee(BigDecimal.ZERO);
                p.setPluCnt(BigDecimal.ZERO);
                p.setPluPayActualFee(BigDecimal.ZERO);
            }
            else {
                p.setActualFee(Calculate.create(p.getActualFee()).sub(sumFee).bd());
                BigDecimal pluCnt = MathUtil.min(Calculate.create(p.getActualFee()).div(p.getSalePrice()).bd(0, BigDecimal.ROUND_CEILING),
                        p.getPluCnt());
                // pluPayActualFee drops by the same payment, independently of actualFee.
                p.setPluPayActualFee(Calculate.create(p.getPluPayActualFee()).sub(sumFee).bd());
                p.setPluCnt(pluCnt);
                fee = BigDecimal.ZERO;
            }

            return fee;
        }
        return BigDecimal.ZERO;
    }

    /**
     * Starts as not usable and checks scope codes in order. The first match sets the flag, the
     * inner break leaves the switch, and the break after the switch ends the loop. Misses and
     * unknown codes continue to the next code.
     */
    private void isUsablePlu(UseDscMainVO useDscMain, UseTicketPluSkuVO p) {
        p.putDscMainUsable(useDscMain.getDscId(), false);
        for (int i = 0; i < useDscMain.getDiscTermTargetVo().getUseTicketScope().size(); i++) {
            switch (useDscMain.getDiscTermTargetVo().getUseTicketScope().get(i)) {
                case "02":
                    if (StrKit.isNotEmpty(this.getMapByCode(useDscMain.getBrandCodeMap(), p.getBrandCode()))) {
                        p.putDscMainUsable(useDscMain.getDscId(), true);
                        break;
                    }
                    continue;
                case "01":
                    if (StrKit.isNotEmpty(this.getMapByCode(useDscMain.getClsCodeMap(), p.getClsCode()))) {
                        p.putDscMainUsable(useDscMain.getDscId(), true);
                        break;
                    }
                    continue;
                case "04":
                    if (StrKit.isNotEmpty(this.getMapByCode(useDscMain.getSupplierCodeMap(), p.getSupplierCode()))) {
                        p.putDscMainUsable(useDscMain.getDscId(), true);
                        break;
                    }
                    continue;
                case "03":
                    if (StrKit.isNotEmpty(this.getMapByCode(useDscMain.getPluCodeMap(), p.getPluCode()))) {
                        p.putDscMainUsable(useDscMain.getDscId(), true);
                        break;
                    }
                    continue;
                default:
                    continue;
            }
            break;
        }


        // 排除商品始终不可用
        if (StrKit.isNotEmpty(this.getMapByCode(useDscMain.getExcludePluCodeMap(), p.getPluCode()))) {
            p.putDscMainUsable(useDscMain.getDscId(), false);
        }
    }

    /**
     * Returns null for an empty map or a code that is absent. Callers test the result with isEmpty
     * or isNotEmpty.
     */
    private String getMapByCode(Map<String, String> map, String code) {
        if (Maps.isEmpty(map)) {
            return null;
        }
        else {
            return map.get(code);
        }
    }

    /**
     * A campaign whose useTicketSOPLimit is "Y" never marks lines as special-price. Otherwise a
     * line with discounts is special when any discount type is outside a fixed list, or, if the
     * device setting holds a bracketed JSON array, when any type is in that array.
     */
    private boolean isspecialPricePlu(DiscTermTargetVo discTargetTerm, OrderPluSkuVO orderPluSku) {
        if (StrKit.equals(discTargetTerm.getUseTicketSOPLimit(), "Y")) {
            return false;
        }
        if (Lists.isNotEmpty(orderPluSku.getProductDiscList())) {
            // 读取设备配置的特价优惠类型
            String specialOfferPluType = Services.getInstance().getDeviceService().getDevConf().getConf("specialOfferPluType");
            if(StrKit.isBlank(specialOfferPluType) || !specialOfferPluType.startsWith("[") || !specialOfferPluType.endsWith("]")){
                // 未配置时，按默认排除的优惠类型判断
                if (orderPluSku.getProductDiscList().stream().filter(pd->StrKit.notEqualsAny(pd.getDiscType(), "11", "17", "10", "08", "09")).count() > 0)
                    return true;
            }else{
                List<String> specialTypes = JSONArray.parseArray(specialOfferPluType,String.class);
                // A configured but empty array means no line is treated as special-price.
                if(Lists.isEmpty(specialTypes))
                    return false;
                long val = orderPluSku.getProductDiscList().stream().filter(pd -> StrKit.equalsAny(pd.getDiscType(), specialTypes.toArray(new String[0]))).count();
                if(val > 0 )
                    return true;
            }
        }
        return false;
    }

    /**
     * 清空本次核销的缓存状态
     */
    public void clear() {
        // Without this call, the next order would reuse the previous order's lines, campaigns and
        // counted payment keys. sumActualFee is not reset here because verifyUseTicketLimit
        // recomputes it on each call.
        this.useTicketPluList.clear();
        this.useDscMainMap.clear();
        this.useTicketPluSkuMap.clear();
        this.deductionTicketOptionVO.clear();
        this.mutualExclusionFalg = false;
        this.useCashTicket = false;
        this.calcPayModeMap.clear();
    }

    /**
     * After this returns, both paths test isOk and, on success, read the first ticket in the
     * result list.
     */
    public abstract void execVerify(OrderVO order, TicketVerifyRes ticketSkuRes, PayModeVO payment);

    /**
     * Used only in log messages.
     */
    public abstract String getImplName();
}
