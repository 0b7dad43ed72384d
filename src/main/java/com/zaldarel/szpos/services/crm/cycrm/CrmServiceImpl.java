/*
 * Connects the POS to a remote CRM for member lookup, stored-value payment and refund, coupon
 * query, use and refund, and points for uploaded orders. Each operation builds a request object,
 * sends it through an API from CrmProxy.newCrmApi(), and maps the reply into a CrmRes that either
 * succeeds or fails with the remote message. Member numbers, passwords and coupon codes are
 * encrypted with the device setting "cycrmKey" before sending. Balance payment and refund use two
 * calls in order: a ready request returns a server transaction id, and the following pay request
 * must carry it. Most public methods catch exceptions, log them and return a generic failure.
 */
package com.zaldarel.szpos.services.crm.cycrm;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PointExchangeVO;
import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.services.crm.CrmVendor;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.crm.VipPoint;
import com.zaldarel.szpos.services.crm.cycrm.obj.req.BalancePayReq;
import com.zaldarel.szpos.services.crm.cycrm.obj.req.BalanceReadyReq;
import com.zaldarel.szpos.services.crm.cycrm.obj.req.PoinitChangeReq;
import com.zaldarel.szpos.services.crm.cycrm.obj.req.QueryBalanceReq;
import com.zaldarel.szpos.services.crm.cycrm.obj.req.QueryTicketByCodeReq;
import com.zaldarel.szpos.services.crm.cycrm.obj.req.QueryTicketReq;
import com.zaldarel.szpos.services.crm.cycrm.obj.req.QueryVipReq;
import com.zaldarel.szpos.services.crm.cycrm.obj.req.TicketRefundReq;
import com.zaldarel.szpos.services.crm.cycrm.obj.req.TicketUseReq;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.BalancePayRes;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.BalanceReadyRes;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.PoinitChangeRes;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.QueryBalanceRes;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.QueryTicketByCodeRes;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.QueryTicketRes;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.QueryVipRes;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.TicketRefundRes;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.TicketUseRes;
import com.zaldarel.szpos.services.crm.cycrm.utils.CyBillIdGenerator;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeRes;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CrmVendor(vendorCode = "cycrm", vendorName = "长盈CRM系统")
public class CrmServiceImpl implements CrmService {
    private final static Logger log = LoggerFactory.getLogger(CrmServiceImpl.class);

    @Override
    public CrmRes<List<VipVO>> query(String vipNo, String qyVipType, OrderVO openBill) throws RuntimeException {
        try {
            CrmRes<List<VipVO>> res;
            if (StrKit.equals(qyVipType, "20")) {
                res = queryBalance(vipNo, "2", openBill);
            } else {
                res = queryVip(vipNo, "3");
                if (Objects.nonNull(res) & !res.isSuccess()) {
                    res = queryVip(vipNo, "2");
                }
            }
            // A null result and any exception both become the same generic failure message, so
            // callers never receive null from this method.
            if(Objects.isNull(res)){
                return CrmRes.failed("查询会员异常,请联系管理员!");
            }
            if (res.isSuccess()) {
                return res;
            }
            // Copies only the message, so a failed result comes back as a new CrmRes that carries
            // no data from the inner call.
            return CrmRes.failed(res.getMsg());
        } catch (Exception e) {
            log.error("查询会员异常：", e);
            return CrmRes.failed("查询会员异常,请联系管理员!");
        }
    }

    @Override
    public CrmRes<VipVO> swipe(String vipCard, String qyVipType, OrderVO openBill) throws RuntimeException {
        try {
            // Removes full-width and ASCII semicolons and question marks and all spaces, so only
            // the bare card number is encrypted and sent.
            vipCard = vipCard.replaceAll("；", "").replaceAll("？", "");
            vipCard = vipCard.replaceAll("\\?", "");
            vipCard = vipCard.replaceAll(" ", "");
            vipCard = vipCard.replaceAll(";", "");
            CrmRes res;
            if (StrKit.equals(qyVipType, "20")) {
                res = queryBalance(vipCard, "2", openBill);
            } else {
                // Unlike query(), this uses condition type "0" and has no second attempt.
                res = queryVip(vipCard, "0");
            }
            if(Objects.isNull(res)){
                return CrmRes.failed("查询会员异常,请联系管理员!");
            }
            if (res.isSuccess()) {
                // An empty member list makes get(0) throw. The catch below turns that into the
                // generic failure.
                return CrmRes.success(((List<VipVO>) res.getData()).get(0));
            }
            return CrmRes.failed(res.getMsg());
        } catch (Exception e) {
            log.error("查询会员异常：", e);
            return CrmRes.failed("查询会员异常,请联系管理员!");
        }
    }

    /**
     * 查询余额
     * @param vipNo 会员号
     * @param condType 查询类型
     * @param orderVO 订单
     * @return 查询余额
     */
    private CrmRes<List<VipVO>> queryBalance(String vipNo, String condType,OrderVO orderVO) {
        // 获取密钥
        String key = Services.getInstance().getDeviceService().getDevConf().getConf("cycrmKey");
        // 查询余额
        QueryBalanceReq reg = new QueryBalanceReq();
        reg.setCondValue(CyEncoder.encrypt(vipNo, key));
        reg.setCondType(condType);
        reg.setMemberPassword(CyEncoder.encrypt(orderVO.getQueryPassWord(), key));
        QueryBalanceRes queryBalanceRes = CrmProxy.newCrmApi().execute(reg);
        // On success it builds a one-element list. The returned member code is decrypted back into
        // the card face number.
        if (queryBalanceRes.isSuccess()) {
            List<VipVO> cards = new ArrayList<>();
            VipVO vip = new VipVO();
            vip.setBalance(queryBalanceRes.getBalance());
            vip.setVipCode(queryBalanceRes.getMemberId());
            vip.setCardFaceNo(CyEncoder.decrypt(queryBalanceRes.getMemberCode(), key));
            // Members found this way are flagged as not needing a password entry, while queryVip
            // flags its members true.
            vip.setEnterPassWord(false);
            cards.add(vip);
            return CrmRes.success(cards);
        } else {
            return CrmRes.failed(queryBalanceRes.getMessage());
        }
    }

    /**
     * 查询VIP会员信息
     * @param vipNo 卡号
     * @param condType 查询数据类型
     * @return 查询VIP信息
     */
    private CrmRes<List<VipVO>> queryVip(String vipNo, String condType) {
        try {
            QueryVipReq reg = new QueryVipReq();
            // 获取密钥
            String key = Services.getInstance().getDeviceService().getDevConf().getConf("cycrmKey");
            // The card number is encrypted here. The follow-up coupon and balance queries send the
            // member id unencrypted with condition type "1".
            reg.setCondValue(CyEncoder.encrypt(vipNo, key));
            reg.setCondType(condType);
            reg.setStoreCode(AppLife.getInstance().getOrgCode());
            CrmApi api = CrmProxy.newCrmApi();
            QueryVipRes queryVipRes = api.execute(reg);
            if (queryVipRes.isSuccess()) {
                List<VipVO> cards = new ArrayList<>();
                for (QueryVipRes.CyVipRes crmVip : queryVipRes.getMemberList()) {
                    VipVO vip = new VipVO(crmVip);
                    // 查询电子券
                    QueryTicketReq qt = new QueryTicketReq();
                    qt.setCondValue(crmVip.getId());
                    qt.setCondType("1");
                    qt.setStoreCode(AppLife.getInstance().getOrgCode());
                    QueryTicketRes queryTicketRes = api.execute(qt);
                    // A failed coupon query or balance query does not fail the lookup. The member
                    // keeps the default ticket count or balance.
                    if (queryTicketRes.isSuccess()) {
                        if (Lists.isNotEmpty(queryTicketRes.getCodeCouponList())) {
                            // Counts only coupons whose status is "1". For example, coupons with
                            // statuses "1", "2" and "1" give a ticket count of 2.
                            vip.setTicketCount((int) queryTicketRes.getCodeCouponList().stream().filter(m -> StrKit.equals(m.getStatus(), "1")).count());
                        }
                    }
                    // 查询余额
                    QueryBalanceReq queryBalanceReq = new QueryBalanceReq();
                    queryBalanceReq.setCondValue(crmVip.getId());
                    queryBalanceReq.setCondType("1");
                    QueryBalanceRes queryBalanceRes = api.execute(queryBalanceReq);
                    if (queryBalanceRes.isSuccess()) {
                        vip.setBalance(queryBalanceRes.getBalance());
                    }
                    vip.setEnterPassWord(true);
                    // Copies the device setting "mantissaCheckDigit" into every member, with 0
                    // when the setting is absent.
                    vip.setMantissaCheckDigit(Services.getInstance().getDeviceService().getDevConf().getInt("mantissaCheckDigit", 0));
                    cards.add(vip);
                }
                return CrmRes.success(cards);
            } else {
                return CrmRes.failed(queryVipRes.getMessage());
            }
        } catch (Exception e) {
            log.error("查询会员异常:", e);
            return CrmRes.failed("查询会员异常,请联系管理员!");
        }
    }

    @Override
    public CrmRes<VipPoint> sendOrder(OrderVO orderVO) throws RuntimeException {
        //订单上传
        Map<String, BigDecimal> map = new HashMap<>();
        BigDecimal totalPoint = BigDecimal.ZERO;
        // Points are summed per PLU code in the map and across the whole order in totalPoint,
        // rounding to 2 places at each addition.
        for (OrderPluSkuVO plu : orderVO.getProductList()) {
            //计算积分
            BigDecimal pluPoint = calcPluPoint(plu);
            // The map keeps one value per PLU code, so a repeated code adds its items' points
            // together. totalPoint still adds every item.
            BigDecimal prevPoint = map.get(plu.getPluCode());
            map.put(plu.getPluCode(), prevPoint == null ? pluPoint : Calculate.create(prevPoint).add(pluPoint).bd(2));
            totalPoint = Calculate.create(totalPoint).add(pluPoint).bd(2);
        }
        // The payment-share deduction runs only when some points were earned, which also avoids
        // dividing when nothing is owed.
        if (!MathUtil.eq(totalPoint, BigDecimal.ZERO)) {
            for (OrderPayVO pm : orderVO.getPayList()) {
                //查询支付方式
                if (StrKit.equals(Services.getInstance().getPayService().getPayMode(pm.getPayCode()).getParam("isPoint"), "N")) {
                    BigDecimal scale = Calculate.create(pm.getActualFee()).div(orderVO.getActualFee()).bd(8);
                    for (Map.Entry<String, BigDecimal> entry : map.entrySet()) {
                        // Example: PLU points 100 and 50 (total 150) and a non-point payment of 30
                        // on an order of 100 give scale 0.3. The deductions are 30 and 15, leaving
                        // 105.
                        BigDecimal pedPoint = Calculate.create(entry.getValue()).mul(scale).bd(2);
                        totalPoint = Calculate.create(totalPoint).sub(pedPoint).bd(2);
                    }
                }
            }
        }
        // With nothing to post, success is returned at once. It reports 0 points, and the running
        // total is the member's current points from the order.
        if (MathUtil.eq(BigDecimal.ZERO, totalPoint)) {
            return CrmRes.success(new VipPoint().setPoint(BigDecimal.ZERO).setPointTotal(orderVO.getVipVO().getVipJf()));
        }
        PoinitChangeReq poinitChangeReq = new PoinitChangeReq();
        poinitChangeReq.setMemberId(orderVO.getVipVO().getVipCode());
        // Each upload gets a fresh random order number, so posting the same order twice sends two
        // separate point changes.
        poinitChangeReq.setOrderNo(Randoms.getRandomSequence());
        poinitChangeReq.setPoints(totalPoint);
        poinitChangeReq.setStoreCode(AppLife.getInstance().getOrgCode());
        PoinitChangeRes res = CrmProxy.newCrmApi().execute(poinitChangeReq);
        //交易数据上传成功
        if (res.isSuccess()) {
            return CrmRes.success(new VipPoint().setPoint(totalPoint).setPointTotal(res.getPointsAvailable()));
        }
        // Failure carries code "01" along with the CRM message.
        return CrmRes.failed(res.getMessage(),"01");
    }

    /**
     * Two-digit top-level class codes that earn points at a rate of 1 per unit of amount.
     */
    private final List<String> oneList = Lists.newList("01", "02", "03", "04", "05", "95", "98", "99");

    /**
     * Six- and eight-digit class prefixes that earn no points. calcPluPoint checks this list
     * before every rate list.
     */
    private final List<String> excludeList = Lists.newList("010201", "010202", "01020306",
            "01020307", "01020308", "01020309", "01020310");

    /**
     * Class codes that earn points at a rate of 0.2. They are matched against the 2-, 6- and
     * 8-character prefixes.
     */
    private final List<String> zeroTowList = Lists.newList("010201", "010202", "01020306",
            "01020307", "01020308", "01020309", "01020310", "96", "97");

    /**
     * Top-level class code that earns points at a rate of 0.1.
     */
    private final List<String> zeroOneList = Lists.newList("06");

    /**
     * Returns an item's points from its class code and actual fee, rounded to the app's amount
     * precision. The first matching rule wins: the exclusion list, then the 0.2 list, then 0.1,
     * then 1; anything unmatched earns zero.
     */
    private BigDecimal calcPluPoint(OrderPluSkuVO pluVO) {
        String cls = pluVO.getClsCode();
        // An item with no class code earns nothing.
        if (StrKit.isEmpty(cls)) {
            return BigDecimal.ZERO;
        }
        // cls1 is the two-character top level. cls2 and cls3 are the 6- and 8-character prefixes,
        // or the whole code when it is shorter.
        String cls1 = cls.substring(0, 2);
        String cls2;
        if (cls.length() < 6) {
            cls2 = cls;
        } else {
            cls2 = cls.substring(0, 6);
        }
        String cls3;
        if (cls.length() < 8) {
            cls3 = cls;
        } else {
            cls3 = cls.substring(0, 8);
        }
        // Example: class "0102030799" has cls3 "01020307", which is excluded, so it earns 0 even
        // though its top level "01" is in oneList.
        if (excludeList.contains(cls2) || excludeList.contains(cls3)) {
            return BigDecimal.ZERO;
        }
        if (zeroTowList.contains(cls1) || zeroTowList.contains(cls2) || zeroTowList.contains(cls3)) {
            // Example: class "9612" with actual fee 12.50 matches "96" and earns 2.50 at the 0.2
            // rate.
            return Calculate.create(pluVO.getActualFee()).mul("0.2").bd(AppLife.getInstance().getAmountCot());
        }
        if (zeroOneList.contains(cls1)) {
            return Calculate.create(pluVO.getActualFee()).mul("0.1").bd(AppLife.getInstance().getAmountCot());
        }
        if (oneList.contains(cls1)) {
            return Calculate.create(pluVO.getActualFee()).mul("1").bd(AppLife.getInstance().getAmountCot());
        }
        return BigDecimal.ZERO;
    }

    @Override
    public CrmRes<VipVO> storedCardRefund(RefReq req, OrderVO order) {
        try {
            // 余额变动
            BalanceReadyReq balanceReadyReq = new BalanceReadyReq();
            // 订单编号
            balanceReadyReq.setBillId(CyBillIdGenerator.generateOrderNumber());
            balanceReadyReq.setStoreCode(AppLife.getInstance().getOrgCode());
            // Type is sent as null. No password is set on the card entry for refunds.
            balanceReadyReq.setType(null);
            balanceReadyReq.setPosId(AppLife.getInstance().getErpPosNo());
            balanceReadyReq.setCashier(AppLife.getInstance().getCasherVO().getCasherCode());
            balanceReadyReq.setDateAccount(DateTimes.String.from(new Date(), "yyyy-MM-dd"));
            List<BalanceReadyReq.CardMember> cards = new ArrayList<>();
            BalanceReadyReq.CardMember card = new BalanceReadyReq.CardMember();
            card.setAmount(req.getRefundFee().negate());
            card.setMemberId(req.getAutCode());
            cards.add(card);
            balanceReadyReq.setCardList(cards);
            balanceReadyReq.setPosIdOld(req.getErpPosNo());
            balanceReadyReq.setBillIdOld(req.getPayReq());
            balanceReadyReq.setServerTransactionIdOld(req.getPaySeq());
            CrmApi crmApi = CrmProxy.newCrmApi();
            BalanceReadyRes balanceReadyRes = crmApi.execute(balanceReadyReq);
            if(balanceReadyRes.isSuccess()){
                // The server transaction id from the ready step must be passed to the pay step,
                // which uses the same API instance.
                String seriId = balanceReadyRes.getServerTransactionId();
                //余额支付
                BalancePayReq balancePayReq = new BalancePayReq();
                balancePayReq.setServerTransactionId(seriId);
                balancePayReq.setTotalAmount(req.getRefundFee().negate());
                BalancePayRes balancePayRes = crmApi.execute(balancePayReq);
                // Both the call status and the pay status must be true. A call that succeeds with
                // a failed payment is reported as a failure with the CRM message.
                if(balancePayRes.isSuccess()&&balancePayRes.isPaySuccess()){
                    VipVO vipVO = new VipVO();
                    // The caller gets the generated bill id as sale number and the server
                    // transaction id as reference number.
                    vipVO.setSaleNo(balanceReadyReq.getBillId());
                    vipVO.setReferenceNo(seriId);
                    return CrmRes.success(vipVO);
                }else{
                    return CrmRes.failed(balancePayRes.getMessage());
                }
            }else{
                return CrmRes.failed(balanceReadyRes.getMessage());
            }
        }catch (Exception e){
            log.error("储值余额退款异常:", e);
            return CrmRes.failed("储值余额退款异常,请联系管理员!");
        }
    }

    @Override
    public CrmRes<VipVO> storedCardTrans(OrderVO order, PayReq payReq) {
        // Passes the pay request's encrypted-password value to vipTrans as it stands.
        return vipTrans(payReq.getTotalFee(), payReq.getAuthCode(),payReq.getEncrypPassWord());
    }

    /**
     * 电子券查询
     *
     * @param couponCode 券码
     * @return 券信息
     */
    @Override
    public CrmRes<TicketVO> ticketQuery(String couponCode) {
        try {
            //查询电子券信息
            QueryTicketByCodeReq t = new QueryTicketByCodeReq();
            // The coupon code is encrypted with the device key before lookup.
            t.setCode(CyEncoder.encrypt(couponCode, Services.getInstance().getDeviceService().getDevConf().getConf("cycrmKey")));
            QueryTicketByCodeRes queryTicketRes = CrmProxy.newCrmApi().execute(t);
            // A successful reply without coupon info is treated as failure, so the returned
            // TicketVO is always built from real coupon data.
            if (queryTicketRes.isSuccess() && Objects.nonNull(queryTicketRes.getCodeCouponInfo())) {
                return CrmRes.success(new TicketVO(queryTicketRes.getCodeCouponInfo()));
            } else {
                return CrmRes.failed(queryTicketRes.getMessage());
            }
        } catch (Exception e) {
            log.error("查询电子券异常：", e);
            return CrmRes.failed("查询电子券异常,请联系管理员");
        }
    }

    @Override
    public CrmRes ticketVerify(OrderVO orderVO, TicketVO ticketVO, String outNo) {
        try {
            // 电子券消费
            TicketUseReq tu = new TicketUseReq();
            tu.setBillId(CyBillIdGenerator.generateOrderNumber());
            tu.setStoreCode(AppLife.getInstance().getOrgCode());
            tu.setDateAccount(DateTimes.String.from(new Date(), "yyyy-MM-dd"));
            List<TicketUseReq.TicketInfo> codeList = new ArrayList<>();
            TicketUseReq.TicketInfo ti = new TicketUseReq.TicketInfo();
            ti.setCode(ticketVO.getTicketNo());
            ti.setAmount(ticketVO.getTicketFee());
            codeList.add(ti);
            tu.setCodeList(codeList);
            TicketUseRes tur = CrmProxy.newCrmApi().execute(tu);
            if (tur.isSuccess()) {
                //实际使用的金额
                ticketVO.setUseTicketAmount(MathUtil.min(orderVO.getNeedPay(), ticketVO.getTicketFee()));
                // The generated local bill id becomes outBillNo and the CRM's bill id becomes
                // billNo. ticketRefund later sends that billNo back.
                ticketVO.setOutBillNo(tu.getBillId());
                ticketVO.setBillNo(tur.getCrmBillId());
                return CrmRes.success(ticketVO);
            } else {
                return CrmRes.failed(tur.getMessage());
            }
        } catch (Exception e) {
            log.error("核销电子券异常：", e);
            return CrmRes.failed("核销电子券异常,请联系管理员");
        }
    }

    @Override
    public CrmRes<TicketVO> ticketRefund(TicketVO ticketVO) {
        try {
            TicketRefundReq t = new TicketRefundReq();
            List<TicketUseReq.TicketInfo> tl = new ArrayList<>();
            tl.add(new TicketUseReq.TicketInfo().setCode(ticketVO.getTicketNo()).setAmount(ticketVO.getTicketFee()));
            t.setBillId(ticketVO.getBillNo());
            t.setCodeList(tl);
            t.setStoreCode(AppLife.getInstance().getOrgCode());
            TicketRefundRes tr = CrmProxy.newCrmApi().execute(t);
            if (tr.isSuccess()) {
                // Must run before billNo is overwritten. The redemption's CRM bill id moves to
                // outBillNo and the refund's CRM bill id takes its place.
                ticketVO.setOutBillNo(ticketVO.getBillNo());
                ticketVO.setBillNo(tr.getCrmBillId());
                return CrmRes.success(ticketVO);
            } else {
                return CrmRes.failed(tr.getMessage());
            }

        } catch (Exception e) {
            log.error("电子券退款异常：", e);
            return CrmRes.failed("电子券退款异常,请联系管理员!");
        }
    }

    @Override
    public CrmRes<VipVO> cardTrans(OrderVO order, PayReq payReq) {
        // Blank or null auth codes become an empty string, and surrounding spaces are trimmed
        // before the payment is sent.
        return vipTrans(payReq.getTotalFee(), StrKit.defaultIfBlank(payReq.getAuthCode(), "").trim(), payReq.getPassWord());
    }


    @Override
    public CrmRes<VipVO> pointTrans(OrderVO order, PayReq payReq) {
        return null;
    }

    @Override
    public CrmRes<VipVO> cardRefund(RefReq req, OrderVO order) {
        // Card refunds use the same path as stored-value refunds.
        return storedCardRefund(req,order);
    }

    @Override
    public CrmRes<VipVO> pointRefund(RefReq req, OrderVO order) {
        return null;
    }

    @Override
    public CrmRes<VipVO> registerVip(VipVO vipVO) throws RuntimeException {
        return null;
    }

    @Override
    public CrmRes<VipVO> queryFaceVip(String code, String codeType, String srcOrder) throws RuntimeException {
        return null;
    }

    @Override
    public CrmRes<VipVO> vipCardBind(VipVO vipVO) {
        return null;
    }

    @Override
    public CrmRes<VipVO> createFaceVip(String frcCode, JSONObject key, JSONObject head) {
        return null;
    }

    @Override
    public CrmRes<VipVO> cardBind(String memberId, String pwdPlain, String cardCode, String cardType) {
        return null;
    }

    @Override
    public CrmRes<VipVO> storedValue(String crmNo, String crmPwd, BigDecimal actualFee) {
        return null;
    }

    @Override
    public CrmRes<List<PointPlanVO>> queryPointPlan(String vipCode) {
        return null;
    }

    @Override
    public CrmRes<List<GiftSkuVO>> queryGiftSkuByPlanId(VipVO vipVO, String planId) {
        return null;
    }

    @Override
    public CrmRes<PointExchangeRes> pointExchange(PointExchangeVO exchangeVO) {
        return null;
    }

    /**
     * 会员余额支付
     * @param amount 支付费用
     * @param memberId 会员ID
     * @param passWord 密码
     * @return 是否支付成功
     */
    private CrmRes<VipVO> vipTrans(BigDecimal amount,String memberId, String passWord) {
        try {
            // 支付
            BalanceReadyReq balanceReadyReq = new BalanceReadyReq();
            // 订单编号
            balanceReadyReq.setBillId(CyBillIdGenerator.generateOrderNumber());
            balanceReadyReq.setStoreCode(AppLife.getInstance().getOrgCode());
            balanceReadyReq.setPosId(AppLife.getInstance().getErpPosNo());
            balanceReadyReq.setCashier(AppLife.getInstance().getCasherVO().getCasherCode());
            balanceReadyReq.setDateAccount(DateTimes.String.from(new Date(), "yyyy-MM-dd"));
            List<BalanceReadyReq.CardMember> cards = new ArrayList<>();
            BalanceReadyReq.CardMember card = new BalanceReadyReq.CardMember();
            card.setAmount(amount);
            card.setMemberId(memberId);
            String cycrmKey = Services.getInstance().getDeviceService().getDevConf().getConf("cycrmKey");
            // The password is encrypted and attached only when one is given; otherwise the card
            // entry goes without one.
            if (StrKit.isNotEmpty(passWord)) {
                card.setPassword(CyEncoder.encrypt(passWord, cycrmKey));
            }
            cards.add(card);
            balanceReadyReq.setCardList(cards);
            CrmApi crmApi = CrmProxy.newCrmApi();
            BalanceReadyRes balanceReadyRes = crmApi.execute(balanceReadyReq);
            if (balanceReadyRes.isSuccess()) {
                String susId = balanceReadyRes.getServerTransactionId();
                //余额支付
                BalancePayReq balancePayReq = new BalancePayReq();
                balancePayReq.setServerTransactionId(susId);
                balancePayReq.setTotalAmount(amount);
                BalancePayRes balancePayRes = crmApi.execute(balancePayReq);
                // Success needs both the call status and the payment status. The result carries
                // the generated bill id and the server transaction id for later refunds.
                if (balancePayRes.isSuccess() && balancePayRes.isPaySuccess()) {
                    VipVO vipVO = new VipVO();
                    vipVO.setSaleNo(balanceReadyReq.getBillId());
                    vipVO.setReferenceNo(susId);
                    return CrmRes.success(vipVO);
                } else {
                    return CrmRes.failed(balancePayRes.getMessage());
                }
            } else {
                return CrmRes.failed(balanceReadyRes.getMessage());
            }
        } catch (Exception e) {
            log.error("储值余额支付异常:", e);
            return CrmRes.failed("储值余额支付异常,请联系管理员!");
        }
    }

}
