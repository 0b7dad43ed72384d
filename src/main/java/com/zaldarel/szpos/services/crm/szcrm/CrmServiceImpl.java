/*
 * Connects the point-of-sale CRM interface to a remote membership server. Most public methods
 * follow the same path: build a typed request from the order, payment or member data plus the org
 * code, POS number and cashier read from AppLife; run it through CrmProxy.newCrmApi(); then turn
 * the response status into a CrmRes success or failure with POS value objects. It covers member
 * lookup, stored-value and discount cards, points, coupons (including Douyin coupons), service
 * packages, recharges and point exchanges. Payment and refund calls for cards and points each have
 * a query call keyed by the same request sequence. Order lines reach the server through the shared
 * convertSzSkuVoList helpers. Point exchanges and their refunds also save a local zero-amount
 * order and format a receipt.
 */
package com.zaldarel.szpos.services.crm.szcrm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.GiftSkuPageResultVO;
import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.data.vo.GiftTicketVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PageConditionVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.PointExchangeDetailVO;
import com.zaldarel.szpos.data.vo.PointExchangePluVO;
import com.zaldarel.szpos.data.vo.PointExchangeRecordVO;
import com.zaldarel.szpos.data.vo.PointExchangeVO;
import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.data.vo.TicketBatchVO;
import com.zaldarel.szpos.data.vo.TicketGrantDetailVO;
import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.db.OrderPluSkuDB;
import com.zaldarel.szpos.orm.db.PluSkuDB;
import com.zaldarel.szpos.orm.db.SysCustomTypeDB;
import com.zaldarel.szpos.orm.mapper.PluSkuMapper;
import com.zaldarel.szpos.orm.mapper.SysCustomTypeMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.services.crm.CrmVendor;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.crm.VipPoint;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.PointExchangeReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.AvailableTicketReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.AvailableTicketRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.CardBindReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.CardBindRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.CardQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.CardQueryRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.CardRefundQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.CardRefundReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.CardRefundRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.CardTransQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.CardTransReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.CardTransRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.ChooseTicketReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.ChooseTicketRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.CreateOnlineVipReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.CreateOnlineVipRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.DouyinTicketRevokeReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.DouyinTicketRevokeRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.DouyinTicketVerifyQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.DouyinTicketVerifyQueryRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.DouyinTicketVerifyReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.DouyinTicketVerifyRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.GiftSkuExchangeReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.GiftSkuExchangeRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.GiftSkuQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.GiftSkuQueryRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.PayVo;
import com.zaldarel.szpos.services.crm.szcrm.obj.PointExchangeRecordReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.PointExchangeRecordRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.PointExchangeRefundReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.PointExchangeRefundRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.PointPayFeeQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.PointPayFeeQueryRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.PointRefundQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.PointRefundReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.PointRefundRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.PointTransQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.PointTransReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.PointTransRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.PresentVo;
import com.zaldarel.szpos.services.crm.szcrm.obj.QueryGiftTicketReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.QueryGiftTicketRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.QueryOnlineVipReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.QueryOnlineVipRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.QueryVipReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.QueryVipRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeQueryRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeQuerySummaryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeQuerySummaryRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeReceiptReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeReceiptRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordResultVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordSummaryVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRefundReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRefundRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRefundableReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRefundableRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRefundableVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeSchemeReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeSchemeRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeSchemeResultVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeSummaryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeSummaryRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RegisterVipReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RegisterVipRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.SendOrderReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.SendOrderRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.SkuVo;
import com.zaldarel.szpos.services.crm.szcrm.obj.StoredCardRefundQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.StoredCardRefundReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.StoredCardRefundRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.StoredCardTransQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.StoredCardTransReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.StoredCardTransRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.StoredValueReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.StoredValueRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.SzGiftSkuVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketBatchVerifyReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketBatchVerifyRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketDetailReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketDetailRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketDetailVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketRefundReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketRefundRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketVerifyReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketVerifyRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketVo;
import com.zaldarel.szpos.services.crm.szcrm.obj.VerifyGiftTicketReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.VerifyGiftTicketRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipDataVo;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipInfoVo;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipLevelVo;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceListReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceListRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceOrderVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServicePayInfoVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceProjectVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceRefundReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceRefundRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceTransReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceTransRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceUsableListReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceUsableListRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipYearPointReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipYearPointRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipYearPointVO;
import com.zaldarel.szpos.services.data.PluSkuService;
import com.zaldarel.szpos.services.order.utils.ShoppCartLife;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.ReceiptFormatter;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.collections.Maps;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The CrmVendor annotation tags this implementation with a vendor code and display name. Apart
 * from the reqSeq field, the instance holds only shared singletons and a mapper, so one call does
 * not depend on state left by another.
 */
@CrmVendor(vendorCode = "powercrm", vendorName = "power会员系统")
public class CrmServiceImpl implements CrmService {
    private static final Logger log = LoggerFactory.getLogger(CrmServiceImpl.class);
    /**
     * Shared application context. It supplies the org code, POS number and logged-in cashier for
     * most requests, and these are read when each call runs, not when the instance is built.
     */
    private AppLife appLife = AppLife.getInstance();
    /**
     * Mapper fetched once when the instance is built. Only sendOrder uses it, to load the PT
     * custom-type rows when the sendCrmPayConvertor device setting is on.
     */
    private SysCustomTypeMapper sysCustomTypeMapper = AppLife.getInstance().getMapper(SysCustomTypeMapper.class);

    /**
     * Request sequence shared by buyVipService, refundVipService and useVipService. Each of them
     * replaces it with a new random sequence only after a successful response. A call that fails
     * therefore leaves it unchanged, and the next attempt sends the same sequence again.
     */
    private String reqSeq = Randoms.getRandomSequence();


    /**
     * 查询会员，用会员后台参数 0： 会员信息
     * 02  会员储值卡余额
     * 19  可用积分
     * 20  优惠卡余额
     *
     * @param cardNo     卡面信息
     * @param queryScene 查询场景
     * @param order      当前单据信息
     */
    @Override
    public CrmRes<List<VipVO>> query(String cardNo, String queryScene, OrderVO order) throws RuntimeException {
        //  queryScene是会员后台参数 0： 会员信息 02  会员储值卡余额 19  可用积分 20  优惠卡余额
        if (StrKit.isEmpty(cardNo)) {
            // An empty card number or phone is rejected before any network call. Scene checks come
            // only after this.
            return CrmRes.failed("卡面号或手机号码不能为空");
        }
        // The helpers report missing, frozen or failed lookups by throwing RuntimeException, and
        // the catch below turns those into failed results. Callers therefore always get a CrmRes
        // and never an exception from these lookups.
        try {
            // Scenes 0 and 02 return the full member list. Scene 19 needs an order with a number,
            // and without one it falls back to the plain lookup. Scene 20 returns the
            // discount-card balance. A null scene makes this String switch throw
            // NullPointerException, which the catch also converts.
            switch (queryScene) {
                case "0":
                case "02":
                    return CrmRes.success(query(cardNo));
                case "19":
                    // 可用积分
                    if (Objects.isNull(order) || StrKit.isEmpty(order.getOrderNo())) {
                        return CrmRes.success(query(cardNo));
                    } else {
                        // Swipe flag 0 tells the server the code was typed rather than read from a
                        // card. The order's lines and existing payments decide how much the points
                        // can cover.
                        VipVO vo = queryAvailablePoint(cardNo, order, "0");
                        return CrmRes.success(Collections.singletonList(vo));
                    }
                case "20":
                    // 可用优惠卡余额
                    VipVO vipVO = queryAvailableCardBalance(cardNo, "0");
                    return CrmRes.success(Collections.singletonList(vipVO));
                default:
                    return CrmRes.failed("非法查询场景值(0-会员信息; 02-会员储值卡余额; 19-可用积分; 20-优惠卡余额)");
            }
        } catch (RuntimeException e) {
            // Exceptions that carry no message are reported with the network connection text.
            // Messages thrown by the helpers, such as member not found or frozen, are passed
            // through unchanged.
            if (StrKit.isEmpty(e.getMessage())) {
                return CrmRes.failed("网络连接异常");
            }
            return CrmRes.failed(e.getMessage());
        }
    }

    /**
     * 刷卡查询会员，用会员后台参数，   0： 会员信息
     * 02  会员储值卡余额
     * 19  可用积分
     * 20  优惠卡余额
     *
     * @param cardNo     卡面号
     * @param queryScene 查询场景
     * @param order      订单，如果是null，按照非结算的方式处理
     */
    @Override
    public CrmRes<VipVO> swipe(String cardNo, String queryScene, OrderVO order) throws RuntimeException {
        // Same scene dispatch as query, but every branch sends swipe flag 1 and returns one member
        // rather than a list. Unlike query, an empty card number is not rejected here and goes to
        // the server.
        try {
            switch (queryScene) {
                case "0":
                case "02":
                    return CrmRes.success(swipe(cardNo));
                case "19":
                    // 可用积分
                    if (Objects.isNull(order) || StrKit.isEmpty(order.getOrderNo())) {
                        return CrmRes.success(swipe(cardNo));
                    } else {
                        // Swipe flag 1 makes queryAvailablePoint resolve an anonymous or swapped
                        // member through swipe(), not query().
                        VipVO vo = queryAvailablePoint(cardNo, order, "1");
                        return CrmRes.success(vo);
                    }
                case "20":
                    // 可用优惠卡余额
                    VipVO vipVO = queryAvailableCardBalance(cardNo, "1");
                    return CrmRes.success(vipVO);
                default:
                    return CrmRes.failed("非法查询场景值(0-会员信息; 02-会员储值卡余额; 19-可用积分; 20-优惠卡余额)");
            }
        } catch (RuntimeException e) {
            if (StrKit.isEmpty(e.getMessage())) {
                return CrmRes.failed("网络连接异常");
            }
            return CrmRes.failed(e.getMessage());
        }
    }

    /**
     * Looks a member up by card face number or phone. It throws on a failed status or when no
     * usable member remains, so callers must catch RuntimeException. One code can match several
     * members.
     */
    private List<VipVO> query(String cardNo) throws RuntimeException {
        QueryVipReq req = new QueryVipReq();
        req.setUnitiveCode(cardNo);
        req.setOrgCode(this.appLife.getOrgCode());

        QueryVipRes res = CrmProxy.newCrmApi().execute(req);
        if (!res.getStatus()) {
            throw new RuntimeException("登录会员失败，" + res.getMessage());
        }

        List<VipDataVo> vipList = res.getVipList();
        if (Lists.isEmpty(vipList)) {
            throw new RuntimeException("会员不存在");
        } else if (vipList.size() == 1 && vipList.get(0).getVipStatus().equals("0")) {
            throw new RuntimeException("会员已冻结");
        }

        // Only members whose status is not 0 are converted through DataConvert, and the server's
        // order is kept.
        List<VipVO> list = new ArrayList<>(vipList.size());
        for (VipDataVo vo : vipList) {
            if (vo.getVipStatus().equals("0")) {
                continue;
            }

            list.add(DataConvert.convertVipVo(vo));
        }

        // Reached only when every one of several matches was frozen.
        if (Lists.isEmpty(list)) {
            throw new RuntimeException("会员不存在");
        }

        return list;
    }

    /**
     * Swipe lookup: swipingCard 1 marks the code as read from a card. Only the first returned
     * member is used, and it must not be frozen. Any further matches are ignored.
     */
    private VipVO swipe(String cardNo) throws RuntimeException {
        QueryVipReq req = new QueryVipReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setUnitiveCode(cardNo);
        req.setSwipingCard("1");

        QueryVipRes res = CrmProxy.newCrmApi().execute(req);
        if (!res.getStatus()) {
            throw new RuntimeException("登录会员失败，" + res.getMessage());
        }

        List<VipDataVo> vipList = res.getVipList();
        if (Lists.isEmpty(vipList)) {
            throw new RuntimeException("会员不存在");
        } else if (vipList.get(0).getVipStatus().equals("0")) {
            throw new RuntimeException("会员已冻结");
        }

        // The scanned code overwrites the converted vipCode. queryAvailablePoint then uses this
        // value as the points account code, so it is exactly what was read from the card.
        VipVO vo = DataConvert.convertVipVo(vipList.get(0));
        vo.setVipCode(cardNo);
        vo.setSwipingCard(true);
        return vo;
    }

    /**
     * 根据小程序平台类型、unionId和openId查询线上会员
     *
     * @param platformType 小程序编码
     * @param unionId      unionId
     * @param openId       openId
     */
    @Override
    public CrmRes<VipVO> queryFaceVip(String platformType, String unionId, String openId) throws RuntimeException {
        // The operator code comes from the faceCrmOprCode device setting. No org code is set on
        // this lookup, unlike the card-based lookups.
        QueryOnlineVipReq req = new QueryOnlineVipReq();
        req.setOprCode(Services.getInstance().getDeviceService().getDevConf().getConf("faceCrmOprCode"));
        req.setPlatformType(platformType);
        req.setUnionId(unionId);
        req.setOpenId(openId);

        QueryOnlineVipRes res = CrmProxy.newCrmApi().execute(req);
        if (!res.getStatus()) {
            return CrmRes.failed("查询线上会员信息失败，" + res.getMessage());
        }
        // isVip decides the result: null is an unknown state; 0 means no member; 1 means a user
        // who exists but has not registered; 2 means a full member. Any other value falls through
        // to the final not-found branch.
        if (Objects.isNull(res.getIsVip())) {
            return CrmRes.failed("会员状态未知,请联系管理员!");
        }
        if (res.getIsVip().intValue() == 0) {
            return CrmRes.failed("会员不存在");
        }

        if (res.getIsVip().intValue() == 1) {
            return CrmRes.failed("用户已存在,但未注册;");
        }
        if (res.getIsVip().intValue() == 2) {
            VipVO vipVO = new VipVO();
            VipLevelVo vipLevel = res.getVipLevel();
            // Points and deposit pass through double into BigDecimal. The member code doubles as
            // card face number, and later calls send that card face number as the member code.
            vipVO.setVipCode(res.getVipCode()).setMobile(res.getMobile()).setVipName(res.getVipName())
                    .setVipJf(BigDecimal.valueOf(res.getPointCurrent().doubleValue()))
                    .setCardFaceNo(res.getVipCode())
                    .setBalance(BigDecimal.valueOf(res.getDepositCurrent().doubleValue()));
            // 会员价等级为0时不享受会员折扣
            vipVO.setCanDisc(StrKit.equals(vipLevel.getVipPricGrade(), "0") ? "N" : "Y");
            // Level code and name come from the response's level object. The discount flag above
            // is N only when the level's member price grade is exactly 0.
            vipVO.setVipLevelCode(vipLevel.getLevelCode()).setVipLevelName(vipLevel.getLevelName());
            return CrmRes.success(vipVO);
        } else {
            return CrmRes.failed("会员不存在");
        }
    }

    /**
     * 创建线上会员
     *
     * @param platformType 小程序编码
     */
    @Override
    public CrmRes<VipVO> createFaceVip(String platformType, JSONObject encryptedData, JSONObject iv) {
        // The registration request carries the platform type and an empty operator code.
        CreateOnlineVipReq req = new CreateOnlineVipReq();
        req.setOprCode("");
        req.setPlatformType(platformType);
        CreateOnlineVipRes res = CrmProxy.newCrmApi().execute(req);
        if (!res.getStatus()) {
            return CrmRes.failed("线上会员注册失败，" + res.getMessage());
        }
        VipVO vipVO = new VipVO();
        VipInfoVo vipInfoVo = res.getVipInfo();
        // A success status without vipInfo is still reported as a failure, so callers never get an
        // empty member.
        if (Objects.isNull(vipInfoVo)) {
            return CrmRes.failed("会员信息为空");
        }
        VipLevelVo vipLevel = vipInfoVo.getVipLevel();
        // Unlike queryFaceVip, this sets neither card face number nor discount eligibility.
        // Callers see code, mobile, name, points, balance and level only.
        vipVO.setVipCode(vipInfoVo.getVipCode()).setMobile(vipInfoVo.getMobile()).setVipName(vipInfoVo.getVipName())
                .setVipJf(BigDecimal.valueOf(vipInfoVo.getPointCurrent().doubleValue()))
                .setBalance(BigDecimal.valueOf(vipInfoVo.getDepositCurrent().doubleValue()));
        vipVO.setVipLevelCode(vipLevel.getLevelCode()).setVipLevelName(vipLevel.getLevelName());
        return CrmRes.success(vipVO);
    }

    /**
     * 注册会员
     *
     * @param vip 会员信息
     */
    @Override
    public CrmRes<VipVO> registerVip(VipVO vip) throws RuntimeException {
        // Member, mobile and name are checked locally in that order, and the first missing one
        // decides the message.
        if (Objects.isNull(vip)) {
            // 会员信息为空，无效注册
            return CrmRes.failed("会员实体不能为空");
        }

        if (StrKit.isEmpty(vip.getMobile())) {
            return CrmRes.failed("手机号码不能为空");
        }

        if (StrKit.isEmpty(vip.getVipName())) {
            return CrmRes.failed("姓名不能为空");
        }

        // The birthday is formatted as yyyy-MM-dd, and gender is translated below before the
        // request is sent.
        RegisterVipReq req = new RegisterVipReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setMobile(vip.getMobile());
        req.setVipName(vip.getVipName());
        req.setBirthday(DateTimes.String.from(vip.getBirthDay(), "yyyy-MM-dd"));
        // Gender codes differ between POS and server: POS 0 (male) is sent as 1, POS 1 (female) as
        // 0, and 2 (undisclosed) stays 2. Any other value, or an empty one, leaves gender unset.
        String gender = vip.getGender();
        if (StrKit.isNotEmpty(gender)) {
            if ("0".equals(gender)) { // 男性
                req.setGender("1");
            } else if ("1".equals(gender)) { // 女性
                req.setGender("0");
            } else if ("2".equals(gender)) { // 保密
                req.setGender("2");
            }
        }

        RegisterVipRes res = CrmProxy.newCrmApi().execute(req);
        // On success the caller's VipVO is updated in place with the server's name, code and
        // mobile and then returned. The argument and the result are the same object.
        if (res.getStatus()) {
            vip.setVipName(res.getVipName())
                    .setVipCode(res.getVipCode())
                    .setMobile(res.getMobile());
            return CrmRes.success(vip);
        } else {
            return CrmRes.failed("power会员系统注册会员失败, " + res.getMessage());
        }
    }

    /**
     * 会员卡绑定，暂不支持。
     *
     * @param vip 会员信息
     */
    @Override
    public CrmRes vipCardBind(VipVO vip) {
        // Returns a failed result every time, without contacting the server.
        return CrmRes.failed("暂时不支持会员卡绑定!");
    }

    /**
     * 同步销售流水
     *
     * @param order 订单
     * @return 积分，成长值
     */
    @Override
    public CrmRes<VipPoint> sendOrder(OrderVO order) throws RuntimeException {
        // Uploads a finished sale or return. The header carries the totals. Each line becomes a
        // SkuVo with a promotion flag, and each payment becomes a PayVo. The response gives
        // points, growth, yearly point accounts and, when configured, printable gift coupons that
        // are added to the order.
        SendOrderReq req = new SendOrderReq();
        req.setOrgCode(this.appLife.getOrgCode());
        // Running item count for the whole bill. Each weighed line counts as one; see the line
        // loop below.
        Integer saleCount = 0;
        // With the device setting sendCrmPayConvertor on (default off), payment codes are
        // translated through the PT custom-type table before they are sent.
        boolean sendCrmPayConvertorEnable = Services.getInstance().getDeviceService().getDevConf().isTrue("sendCrmPayConvertor", false);
        // 退货订单，其原始订单号为会员单号
        if (StrKit.equals(order.getTransType(), "R")) {
            // Only a return (transaction type R) that names a source order is linked. The source
            // order's number becomes the CRM bill number, and comparing the two totals marks the
            // return as full or partial.
            if (StrKit.isNotEmpty(order.getSourceOrderNo())) {
                // The source order is read through the order service's online lookup, so its total
                // can be compared with this return's total.
                OrderVO sourceOrder = Services.getInstance().getOrderService().getOnlineOrder(order.getSourceOrderNo());
                order.setCrmBillNo(order.getSourceOrderNo());
                // 单据是否为整单退货?
                boolean fullRefund = MathUtil.eq(Calculate.create(sourceOrder.getTotalFee()).abs().bd(), Calculate.create(order.getTotalFee()).abs().bd());

                // Full return when the absolute totals match. Example: source 100.00 and return
                // -100.00 give true, which later sends biz type 2; a return of -40.00 gives false
                // and biz type 1.
                order.setFullOrderRefund(fullRefund);
            }
        }

        // Maps each line number to the discount types applied to that line. This is read from the
        // VO lines before conversion, because the DB form is used for everything else. An
        // undiscounted line maps to an empty list.
        Map<Integer, List<String>> skuCalcFlagMap = new HashMap<>();
        for (OrderPluSkuVO vo : order.getProductList()) {
            if (Lists.isEmpty(vo.getProductDiscList())) {
                skuCalcFlagMap.put(vo.getLineNum(), new ArrayList<>());
                continue;
            }

            List<String> calcFlagList = vo.getProductDiscList().stream().map(OrderPluSkuDiscVO::getDiscType).collect(Collectors.toList());
            skuCalcFlagMap.put(vo.getLineNum(), calcFlagList);
        }

        // The order is converted to its DB form, whose amounts are strings. This is why the values
        // below are parsed with Double.valueOf.
        OrderDB db = DataConvert.convertOrder(order);
        db.setPayList(DataConvert.convertPayVO(order));
        db.setPluList(DataConvert.convertOrderPluSkuDB(order));
        db.setDiscList(DataConvert.convertDiscVO(order));

        List<OrderPluSkuDB> pluList = db.getPluList();
        List<OrderPayDB> payList = db.getPayList();
        Services.getInstance().getPayService();

        // oriBillNo is the order's crmBillNo, which the return branch above sets to the source
        // order number. Order source 0 is used by every POS upload in this class.
        req.setOutBillNo(db.getOrderNo())
                .setOriBillNo(order.getCrmBillNo())
                .setOrderSrc("0")
                .setUnitiveCode(db.getVipCard())
                .setSaleTime(db.getSaleTime())
                .setPosNo(db.getPosNo())
                .setCashUserCode(db.getCasherCode())
                .setCashUserName(db.getCasherName())
                .setTotalFee(Double.valueOf(db.getTotalFee()))
                .setDiscFee(Double.valueOf(db.getDiscFee()))
                .setActualFee(Double.valueOf(db.getActualFee()))
                .setPayFee(Double.valueOf(db.getPayFee()))
                .setChangeFee(Double.valueOf(db.getChgFee()))
                .setRemark(db.getRemark());
        // 促销前折扣金额，实收金额
        JSONObject exJsonObj = new JSONObject();
        // The order-level extension carries the pre-promotion discount and actual fee as JSON. The
        // wholesaler branch in the payment loop may replace it.
        exJsonObj.put("preDiscFee", db.getPluDiscFee());
        exJsonObj.put("preActualFee", db.getPluActualFee());

        req.setExtension(exJsonObj.toJSONString());

        // Biz type follows order type and direction. Types 1 to 4 and any unlisted type send 0 for
        // a sale (T), and 1 or 2 for a partial or full return. Type 5 sends 6 for a sale and 7 for
        // anything else.
        switch (db.getOrderType()) {
            case "1":
            case "2":
            case "3":
            case "4":
                if (StrKit.equals(db.getTransType(), "T")) {
                    // 收银单
                    req.setBizType("0");
                } else {
                    // 是否全部退货
                    req.setBizType(order.isFullOrderRefund() ? "2" : "1");
                }

                break;
            case "5":
                // 提货
                req.setBizType(StrKit.equals(db.getTransType(), "T") ? "6" : "7");
                break;
            default:
                if (StrKit.equals(db.getTransType(), "T")) {
                    // 收银单
                    req.setBizType("0");
                } else {
                    // 是否全部退货
                    req.setBizType(order.isFullOrderRefund() ? "2" : "1");
                }
                break;
        }

        List<SkuVo> skuList = new ArrayList<>(pluList.size());
        List<PayVo> payVoList = new ArrayList<>(payList.size());
        List<String> ticketList = new ArrayList<>();
        // 商品信息
        for (OrderPluSkuDB pluSku : pluList) {
            // One SkuVo per DB line. The device config is fetched again on each pass so that the
            // vipPricePoint setting can be read.
            SkuVo vo = new SkuVo();
            boolean canDiscSkuFlag;
            // Discount types recorded for this line number. A line missing from the map yields
            // null and counts as undiscounted, like an empty list.
            List<String> skuCalcFlagList = skuCalcFlagMap.get(pluSku.getLineNum());
            DevConfVO devConfConf = Services.getInstance().getDeviceService().getDevConf();
            // A line with no discounts starts as non-promotional. Otherwise each type is checked
            // in order, and the first type not allowed ends the scan with the line marked as a
            // promotion.
            canDiscSkuFlag = Lists.isEmpty(skuCalcFlagList);
            if (Lists.isNotEmpty(skuCalcFlagList)) {
                List<String> noPointFlagList = new ArrayList<>();

                // Types 10, 11 and 17 do not by themselves make a line a promotion item. Type 11
                // is tested first below, and its result depends on a device setting.
                noPointFlagList.add("10");
                noPointFlagList.add("11");
                noPointFlagList.add("17");
                for (int i = 0; i < skuCalcFlagList.size(); i++) {
                    String flag = skuCalcFlagList.get(i);
                    // Type 11 keeps the line non-promotional only when vipPricePoint is on
                    // (default off). Examples: types [10, 11] with the setting off end as
                    // promotion; [10, 17] stay non-promotional; [10, 05] become promotion at 05.
                    if (StrKit.equals(flag, "11")) {
                        canDiscSkuFlag = devConfConf.isTrue("vipPricePoint", false);
                    } else if (noPointFlagList.contains(flag)) {
                        canDiscSkuFlag = true;
                    } else {
                        canDiscSkuFlag = false;
                    }

                    if (!canDiscSkuFlag) {
                        // 已判定为促销品，不再继续检查
                        break;
                    }
                }
            }


            // The server flag inverts canDiscSkuFlag: 0 for a non-promotion line, 1 for a
            // promotion line.
            vo.setPromoGoods(canDiscSkuFlag ? "0" : "1"); // 是否促销品
            // Line values are parsed from the DB strings. The category code sent is the line's
            // class code, and the seller code becomes the operator code.
            vo.setLineNo(pluSku.getLineNum())
                    .setSkuCode(pluSku.getPluCode())
                    .setSkuName(pluSku.getPluName())
                    .setBarcode(pluSku.getBarCode())
                    .setSpec(pluSku.getSpec())
                    .setUnit(pluSku.getUnit())
                    .setCatCode(pluSku.getClsCode())
                    .setDepCode(pluSku.getDepCode())
                    .setBrandCode(pluSku.getBrandCode())
                    .setPrice(Double.valueOf(pluSku.getPrice()))
                    .setActualPrice(Double.valueOf(pluSku.getSalePrice()))
                    .setSaleCount(Double.valueOf(pluSku.getPluCnt()))
                    .setTotalFee(Double.valueOf(pluSku.getTotalFee()))
                    .setDiscFee(Double.valueOf(pluSku.getDiscFee()))
                    .setActualFee(Double.valueOf(pluSku.getActualFee()))
                    .setOprUserCode(pluSku.getSalerCode())
                    .setRamark(pluSku.getRemark());
            // 促销前折扣金额，实收金额，实际售价
            JSONObject jsonObject = new JSONObject();
            // Per-line pre-promotion discount, actual fee and sale price, in the same shape as the
            // order-level extension above.
            jsonObject.put("preDiscFee", pluSku.getPluDiscFee());
            jsonObject.put("preActualFee", pluSku.getPluActualFee());
            jsonObject.put("preActualPrice", pluSku.getPluSalePrice());
            vo.setExtension(jsonObject.toJSONString());

            // 称重商品按1件计数
            String cnt = pluSku.getPluCnt();
            // Lines weighed or weighed by piece (Y in either flag) add 1. Other lines add the
            // count truncated to an integer. Example: a 3-unit line and a 0.75 kg weighed line add
            // 4, and a count of 2.5 would add 2.
            saleCount = saleCount + (StrKit.equalsAny("Y", pluSku.getWeigh(), pluSku.getWeighPiece()) ? 1 : Double.valueOf(cnt).intValue());

            skuList.add(vo);
        }

        // 支付信息
        List<SysCustomTypeDB> listByCustomType = null;
        Map<String, SysCustomTypeDB> customTypeDBMap = null;
        if (sendCrmPayConvertorEnable) {
            // PT custom-type rows are keyed by customCode. Duplicate custom codes make
            // Collectors.toMap throw IllegalStateException, and an empty table leaves the map null
            // so no translation happens.
            listByCustomType = sysCustomTypeMapper.getListByCustomType("PT");
            if (Lists.isNotEmpty(listByCustomType)) {
                customTypeDBMap = listByCustomType.stream().collect(Collectors.toMap(SysCustomTypeDB::getCustomCode, item -> item));
            }
        }
        // One PayVo per DB payment line, in the order of the payment list.
        for (OrderPayDB payDb : payList) {
            PayVo pay = new PayVo();
            // Both payFee and actualFee take the payment's actual fee, and the discount is fixed
            // at 0. The pay number prefers the pay sequence and falls back to the pay request
            // number.
            pay.setLineNo(payDb.getPayIdx())
                    .setPayCode(payDb.getErpCode())
                    .setPayName(payDb.getErpName())
                    .setPayFee(Double.valueOf(payDb.getActualFee())) // 实收金额
                    .setActualFee(Double.valueOf(payDb.getActualFee()))
                    .setDiscFee(0D)
                    .setPayChannelCode(payDb.getChanCode())
                    .setPayChannelName(payDb.getChanName())
                    .setPayNo(StrKit.isNotEmpty(payDb.getPaySeq()) ? payDb.getPaySeq() : payDb.getPayReq());
            if (sendCrmPayConvertorEnable && Maps.isNotEmpty(customTypeDBMap)) {
                // The lookup key is the pay code followed by the channel code: pay code 03 with
                // channel W looks up 03W. A match replaces the ERP code and name with the row's
                // customName and remark.
                SysCustomTypeDB sysCustomTypeDB = customTypeDBMap.get(payDb.getPayCode() + payDb.getChanCode());
                if (Objects.nonNull(sysCustomTypeDB)) {
                    pay.setPayCode(sysCustomTypeDB.getCustomName()); //从自定义类型表里面获取到
                    pay.setPayName(sysCustomTypeDB.getRemark());
                }
            }
            // 支付方式为99且选择了批发商家时，把批发商家信息写入扩展字段
            if (StrKit.equals(payDb.getPayCode(), "99") && Objects.nonNull(order.getWholeSalerVO())) {
                // The whole order-level extension is replaced here, so the server gets the
                // wholesaler code and name instead of the pre-promotion figures. With several such
                // payments, the last one decides.
                JSONObject extObj = new JSONObject();
                extObj.put("custCode", order.getWholeSalerVO().getCode());
                extObj.put("custName", order.getWholeSalerVO().getName());
                req.setExtension(extObj.toJSONString());
            }
            // pos提前计算好的支付金额、实收金额
            JSONObject jsonObject = new JSONObject();
            // Payment and actual amounts that the POS computed in advance go into the payment's
            // own extension, not the order's.
            jsonObject.put("prePayFee", payDb.getPrePayFee());
            jsonObject.put("preActualFee", payDb.getPreActualFee());
            pay.setExtension(jsonObject.toJSONString());

            // 支付方式额外信息中的openId
            if (StrKit.isNotEmpty(payDb.getJson())) {
                // The payment's extra JSON is parsed with fastjson, and only a non-empty openId is
                // forwarded. Malformed JSON throws out of sendOrder.
                JSONObject json = JSON.parseObject(payDb.getJson());
                String openId = json.getString("openId");
                if (StrKit.isNotEmpty(openId)) {
                    pay.setOpenId(openId);
                }
            }

            payVoList.add(pay);
        }

        // The integer item count from the line loop is sent as a double. Line items and payments
        // are attached only after both loops finish.
        req.setSaleCount((double) saleCount);
        req.setSkuList(skuList);
        req.setPayList(payVoList);
        req.setTicketNoList(ticketList); // 设置优惠券编号清单
        // 设置是否获取赠送的优惠券的信息
        String printTicketConf = Services.getInstance().getDeviceService().getDevConf().getConf("printSzcrmTicket");
        // Gift coupon details are requested only when printSzcrmTicket is exactly Y. The same
        // setting controls the parsing of presents below.
        req.setNeedPresentList(StrKit.equals(printTicketConf, "Y") ? "1": "0" );

        SendOrderRes res = CrmProxy.newCrmApi().execute(req);
        if (!res.getStatus()) {
            return CrmRes.failed("同步销售流水失败，" + res.getMessage(), "02");
        }

        // Current and total points and growth pass through Calculate into BigDecimal. The result
        // also carries the member code, the server bill number and the invoice URL.
        VipPoint vipPoint = new VipPoint();
        vipPoint.setPoint(Calculate.create(res.getPointCurrent()).bd());
        vipPoint.setPointTotal(Calculate.create(res.getPointTotal()).bd());
        vipPoint.setVipCode(res.getVipCode());
        vipPoint.setBillNo(res.getBillNo());
        vipPoint.setInvoiceUrl(res.getInvoiceUrl());
        vipPoint.setGrowth(Calculate.create(res.getGrowthCurrent()).bd());
        vipPoint.setGrowthTotal(Calculate.create(res.getGrowthTotal()).bd());
        if (Lists.isNotEmpty(res.getPointYearList())) {
            List<PointPlanVO> list = new ArrayList<>();
            for (VipYearPointVO pt : res.getPointYearList()) {
                list.add(new PointPlanVO()
                        .setAccountId(pt.getYear())
                        .setAccountName(pt.getYear() + "年度")
                        .setPoints(Calculate.create(pt.getPoint()).bd())
                );
            }

            vipPoint.setAccountList(list);
        } else {
            // Without yearly data, a single plan with id -1, the all-year name and the total
            // points takes the place of the yearly accounts.
            vipPoint.setAccountList(Lists.newList(new PointPlanVO().setAccountId("-1").setAccountName("全年度").setPoints(vipPoint.getPointTotal())));
        }

        // 解析返回来的赠券内容
        if (StrKit.equals(printTicketConf, "Y")) {
            // New gift coupons are appended to any the order already has. Only coupons marked
            // isPrint 1 are taken, with their number, amount, validity and name.
            List<TicketGrantDetailVO> list = order.getTicketGrantList();
            if (Lists.isEmpty(list)) {
                list = new ArrayList<>();
            }
            if (Lists.isNotEmpty(res.getPresents())) {
                for (PresentVo presentVo: res.getPresents()) {
                    if (Lists.isNotEmpty(presentVo.getTicketList())) {
                        for (TicketVo t : presentVo.getTicketList()) {
                            if (StrKit.equals(t.getIsPrint(), "1")) {
                                TicketGrantDetailVO tickGrantDetail = new TicketGrantDetailVO();
                                tickGrantDetail.setTicketNo(t.getTicketNo());
                                tickGrantDetail.setTicketFee(Calculate.create(t.getTicketAmount()).bd());
                                tickGrantDetail.setVolidStartTime(t.getBeginDate());
                                tickGrantDetail.setVolidEndTime(t.getEndDate());
                                tickGrantDetail.setDscName(t.getTicketName());
                                tickGrantDetail.setRemark(t.getRemark());
                                // Server ticket types 0 to 5 map to the POS ticket type codes. An
                                // unknown type is treated as a cash coupon.
                                switch (t.getTicketType()) {
                                    // 0现金券 1优惠券 2礼品券 3减价券 4时长券 5抵扣卷
                                    case "0":
                                        tickGrantDetail.setTicketType(Consts.TicketType.CASHER.getCode());
                                        break;
                                    case "1":
                                        tickGrantDetail.setTicketType(Consts.TicketType.DISCOUNT.getCode());
                                        break;
                                    case "2":
                                        tickGrantDetail.setTicketType(Consts.TicketType.GIFT.getCode());
                                        break;
                                    case "3":
                                        tickGrantDetail.setTicketType(Consts.TicketType.REDUCED.getCode());
                                        break;
                                    case "4":
                                        tickGrantDetail.setTicketType(Consts.TicketType.DURATION.getCode());
                                        break;
                                    case "5":
                                        tickGrantDetail.setTicketType(Consts.TicketType.DEDUCTION.getCode());
                                        break;
                                    default:
                                        // 默认是现金
                                        tickGrantDetail.setTicketType(Consts.TicketType.CASHER.getCode());
                                        break;
                                }
                                list.add(tickGrantDetail);
                            }
                        }
                    }
                }

                // The order's list is set only when presents came back and the list holds at least
                // one entry. Otherwise the order keeps what it had.
                if (Lists.isNotEmpty(list)) {
                    order.setTicketGrantList(list);
                }
            }
        }

        return CrmRes.success(vipPoint);
    }

    /**
     * 用于线下充值卡，优惠卡的充值
     *
     * @param cardNo   卡号
     * @param password 密码
     * @param amount   金额
     */
    @Override
    public CrmRes<VipVO> storedValue(String cardNo, String password, BigDecimal amount) {
        // Tops up an offline card by code and amount under business type 102. Each call uses a new
        // random outBillNo rather than an order number.
        StoredValueReq req = new StoredValueReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setUnitiveCode(cardNo);
        req.setChangeAmount(amount.doubleValue());
        req.setBusinessType("102"); // 102 线下卡充值
        req.setOutBillNo(Randoms.getRandomSequence());

        StoredValueRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            // Success carries no member data, so callers get a null payload.
            return CrmRes.success(null);
        } else {
            return CrmRes.failed("power会员系统储值卡储值失败, " + res.getMessage());
        }
    }

    /**
     * 按订单对会员储值卡充值
     *
     * @param order  订单
     * @param amount 金额
     */
    @Override
    public CrmRes<VipVO> chgStoreValue(OrderVO order, BigDecimal amount) {
        // Top-up tied to an order under business type 104. It sends the member's card face number
        // and the order number, so the order must have a member attached.
        StoredValueReq req = new StoredValueReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setUnitiveCode(order.getVipVO().getCardFaceNo());
        req.setChangeAmount(amount.doubleValue());
        req.setBusinessType("104"); // 104 提单充值
        req.setOutBillNo(order.getOrderNo());

        StoredValueRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            return CrmRes.success(null);
        } else {
            return CrmRes.failed("power会员系统储值卡储值失败, " + res.getMessage());
        }
    }
    /**
     * @param refReq 退款请求
     * @param order  退款生成的新订单
     */
    @Override
    public CrmRes<VipVO> storedCardRefund(RefReq refReq, OrderVO order) {
        // The converted order is used only to read the remark.
        OrderDB db = DataConvert.convertOrder(order);

        // The refund fee is sent as an absolute value, so -25.00 becomes 25.0. The lines come from
        // the refund order with their signs kept, unlike pointRefund.
        StoredCardRefundReq req = new StoredCardRefundReq();
        req.setPosNo(this.appLife.getPosNo());
        req.setCashUserCode(this.appLife.getCasherVO().getCasherCode());
        req.setCashUserName(this.appLife.getCasherVO().getCasherName());
        req.setOrgCode(this.appLife.getOrgCode());
        req.setReqSeq(refReq.getRequestSequence())
                .setOutBillNo(order.getOrderNo())
                .setRefundFee(Calculate.create(refReq.getRefundFee()).abs().dv())
                .setRemark(db.getRemark())
                .setSkuList(convertSzSkuVoList(order));

        // 需要使用会员原单号退款，还是需要使用支付卡的卡号退款？
        if (refReq.isOriRefund()) {
            // 使用支付流水号退款
            req.setOriBillNo(refReq.getPaySeq());
        } else {
            // 使用支付卡号退款
            req.setUnitiveCode(refReq.getPayCard());
        }

        StoredCardRefundRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            // Balance is the card's remaining deposit. saleNo is the request sequence that
            // storedCardRefundQuery later sends, and a missing discount deduction counts as zero.
            VipVO vo = new VipVO();
            vo.setBalance(BigDecimal.valueOf(res.getDepositCurrent().doubleValue())); // 获取卡面余额
            vo.setSaleNo(req.getReqSeq());
            vo.setReferenceNo(res.getBillNo()); // 会员系统退款交易单号（本次交易）
            vo.setDiscFee(res.getSubtractDiscAmount() == null ? BigDecimal.ZERO : BigDecimal.valueOf(res.getSubtractDiscAmount().doubleValue()));
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统储值卡退款失败, " + res.getMessage());
        }
    }


    /**
     * Re-reads a stored-value refund by request sequence and org code, plus POS and cashier.
     * Unlike the refund call, it also returns the refunded amount as payFee.
     */
    @Override
    public CrmRes<VipVO> storedCardRefundQuery(RefReq refReq, OrderVO order) {
        StoredCardRefundQueryReq req = new StoredCardRefundQueryReq();
        req.setReqSeq(refReq.getRequestSequence());
        req.setOrgCode(this.appLife.getOrgCode());
        req.setPosNo(this.appLife.getPosNo());
        req.setCashUserCode(this.appLife.getCasherVO().getCasherCode());
        req.setCashUserName(this.appLife.getCasherVO().getCasherName());

        StoredCardRefundRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            VipVO vo = new VipVO();
            vo.setBalance(BigDecimal.valueOf(res.getDepositCurrent().doubleValue())); // 获取卡面余额
            vo.setSaleNo(req.getReqSeq());
            vo.setReferenceNo(res.getBillNo()); // 会员系统退款交易单号（本次交易）
            vo.setPayFee(Calculate.create(res.getRefundFee()).bd());
            vo.setDiscFee(res.getSubtractDiscAmount() == null ? BigDecimal.ZERO : BigDecimal.valueOf(res.getSubtractDiscAmount().doubleValue()));
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统储值卡退款查询失败, " + res.getMessage());
        }
    }

    /**
     * 储值卡支付
     *
     * @param order   当前订单
     * @param request 支付请求
     */
    @Override
    public CrmRes<VipVO> storedCardTrans(OrderVO order, PayReq request) {
        // Pays part of the order from a stored-value card. The auth code is the card or member
        // code, and the password is the encrypted one from the payment request.
        OrderDB db = DataConvert.convertOrder(order);

        StoredCardTransReq req = new StoredCardTransReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setPosNo(this.appLife.getPosNo());
        req.setCashUserCode(this.appLife.getCasherVO().getCasherCode());
        req.setCashUserName(this.appLife.getCasherVO().getCasherName());
        // The request's total fee is the amount to charge, and deductionAll stays 0. Lines carry
        // signed amounts.
        req.setReqSeq(request.getRequestSequence())
                .setOutBillNo(order.getOrderNo())
                .setUnitiveCode(request.getAuthCode())
                .setSwipingCard(request.isSwipingCard() ? "1" : "0")
                .setPassword(request.getEncrypPassWord())
                .setPayFee(request.getTotalFee().doubleValue())
                .setOrderSrc("0")
                .setDeductionAll("0")
                .setRemark(db.getRemark());
        req.setSkuList(convertSzSkuVoList(order));

        StoredCardTransRes res = CrmProxy.newCrmApi().execute(req);
        // The result carries the deducted discount (zero when absent), the server bill number, the
        // remaining deposit, the card code and the amount the server actually charged.
        if (res.getStatus()) {
            VipVO vo = new VipVO();
            vo.setDiscFee(res.getSubtractDiscAmount() == null ? BigDecimal.ZERO : BigDecimal.valueOf(res.getSubtractDiscAmount().doubleValue()));
            vo.setSaleNo(req.getReqSeq());
            vo.setReferenceNo(res.getBillNo()); // 会员系统交易单号（本次交易）
            vo.setBalance(BigDecimal.valueOf(res.getDepositCurrent().doubleValue()));
            vo.setCardFaceNo(res.getVipCode());
            vo.setPayFee(Calculate.create(res.getPayFee()).bd());
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统储值卡交易失败, " + res.getMessage());
        }
    }

    /**
     * 储值卡交易查询，补单，计算折扣信息
     *
     * @param request 支付请求信息
     * @param order   当前单据
     */
    @Override
    public CrmRes<VipVO> storedCardTransQuery(PayReq request, OrderVO order) {
        // Looks up a stored-value payment by request sequence only. The result is built field for
        // field like storedCardTrans, so it can stand in for a payment response.
        StoredCardTransQueryReq req = new StoredCardTransQueryReq();
        req.setReqSeq(request.getRequestSequence());
        req.setOrgCode(this.appLife.getOrgCode());

        StoredCardTransRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            VipVO vo = new VipVO();
            vo.setDiscFee(res.getSubtractDiscAmount() == null ? BigDecimal.ZERO : BigDecimal.valueOf(res.getSubtractDiscAmount().doubleValue()));
            vo.setSaleNo(req.getReqSeq());
            vo.setReferenceNo(res.getBillNo()); // 会员系统交易单号（本次交易）
            vo.setBalance(BigDecimal.valueOf(res.getDepositCurrent().doubleValue()));
            vo.setCardFaceNo(res.getVipCode());
            vo.setPayFee(Calculate.create(res.getPayFee()).bd());
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("储值卡交易查询失败：", res.getMessage());
        }
    }


    @Override
    public CrmRes<TicketVO> ticketQuery(String ticketNo) {
        // The operator code comes from the szcrmOprCode device setting.
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        TicketDetailReq req = new TicketDetailReq();
        req.setOprCode(devConf.getConf("szcrmOprCode"));
        req.setTicketNo(ticketNo);

        // A number starting with 109 is treated as a payment sequence. The local payment with pay
        // code 06 and that sequence is looked up, and its pay card is queried instead. Without a
        // match, the number is sent as given.
        if (StrKit.startsWith(ticketNo, "109")) {
            // 使用支付流水号，查询出支付流水
            OrderPayDB pay = new OrderPayDB();
            pay.setPayCode("06");
            pay.setPaySeq(ticketNo);
            OrderPayDB orderPayDB = Services.getInstance().getOrderService().getPayByCondition(pay);
            if (Objects.nonNull(orderPayDB)) {
                req.setTicketNo(orderPayDB.getPayCard());
            }
        }

        // A failed status and a missing instance detail are both reported as failure.
        TicketDetailRes res = CrmProxy.newCrmApi().execute(req);
        TicketDetailVO detailVo = res.getInstDetail();
        if (!res.getStatus() || detailVo == null) {
            return CrmRes.failed("power会员系统电子券查询失败, " + res.getMessage());
        }

        return CrmRes.success(new TicketVO(res.getInstDetail()));
    }

    /**
     * 电子券单券核销
     *
     * @param order       当前订单
     * @param ticket      电子券
     * @param unitiveCode 会员码，如果是不区分会员的话，请给null
     */
    @Override
    public CrmRes<TicketVO> ticketVerify(OrderVO order, TicketVO ticket, String unitiveCode) {
        // Verifies one coupon against the current bill. The pay fee is the order's remaining
        // amount, and the total fee is its actual fee.
        TicketVerifyReq req = new TicketVerifyReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setPosNo(this.appLife.getPosNo());
        req.setCashUserCode(this.appLife.getCasherVO().getCasherCode());
        req.setCashUserName(this.appLife.getCasherVO().getCasherName());
        String billNo = order.getOrderNo();
        // Lines come from the shopping cart's current order when one exists, otherwise from the
        // passed order. Scene 0 is also sent by queryAvailableTicket and douyinTicketVerify.
        req.setPayFee(order.getNeedPay().doubleValue())
                .setTotalFee(order.getActualFee().doubleValue())
                .setOutBillNo(billNo)
                .setTicketNo(ticket.getTicketNo())
                .setUnitiveCode(unitiveCode)
                .setSkuList(convertSzSkuVoList(ShoppCartLife.getInstance().getOrderVO() == null ? order : ShoppCartLife.getInstance().getOrderVO()))
                .setScene("0");

        TicketVerifyRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            TicketVO vo = new TicketVO();
            // For the special ticket types listed in TicketVO, the reported face value is the
            // usable amount: a 50 coupon with 30 usable reports 30. Other types report the full
            // amount, while useTicketAmount holds the used part in both cases.
            if (TicketVO.SZ_SPECIAL_TICKET_TYPES.contains(res.getTicketType())) {
                // 特殊券类型的额度使用可用额度
                vo.setTicketFee(Calculate.create(res.getUseTicketAmount()).bd());
            } else {
                vo.setTicketFee(Calculate.create(res.getTicketAmount()).bd());
            }
            vo.setUseTicketAmount(Calculate.create(res.getUseTicketAmount()).bd());
            // billNo is the server's verification number and outBillNo is the POS order.
            // ticketRefund later sends that outBillNo as the original bill.
            vo.setBillNo(res.getBillNo());
            vo.setOutBillNo(billNo);
            vo.setTicketNo(ticket.getTicketNo());
            vo.setVerifiedSkuList(res.getVerifiedSkuList());
            vo.setSaleFee(Calculate.create(res.getSaleAmount()).bd());
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统电子券核销失败, " + res.getMessage());
        }
    }

    /**
     * 订单结算之前提前查询可用的优惠券
     *
     * @param order       结算准备的单据
     * @param unitiveCode 会员码
     */
    @Override
    public CrmRes<TicketBatchVO> queryAvailableTicket(OrderVO order, String unitiveCode) {
        // Starts a coupon selection flow before settlement. The returned flowId is what
        // chooseTicket and batchTicketVerify send to keep working on the same selection.
        AvailableTicketReq req = new AvailableTicketReq();

        String billNo = order.getOrderNo();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setOutBillNo(billNo)
                .setUnitiveCode(unitiveCode)
                .setTotalFee(order.getTotalFee().doubleValue())
                .setPayFee(order.getNeedPay().doubleValue())
                .setScene("0")
                .setSkuList(convertSzSkuVoList(ShoppCartLife.getInstance().getOrderVO() == null ? order : ShoppCartLife.getInstance().getOrderVO()));
        AvailableTicketRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            TicketBatchVO vo = new TicketBatchVO();
            // The discount is the sum of useTicketAmount over the coupons the server preselected.
            vo.setFlowId(res.getFlowId())
                    .setDiscFee(calculateTicketDiscFee(res.getSelectedTicketList()))
                    .setSelectableTicketList(DataConvert.convertTicketVOList(res.getSelectableTicketList()))
                    .setSelectedTicketList(DataConvert.convertTicketVOList(res.getSelectedTicketList()));
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统查询可用优惠券失败, " + res.getMessage());
        }
    }

    /**
     * 订单结算之前添加或移除优惠券
     *
     * @param flowId     交易流水号
     * @param chooseType 选择类型
     * @param ticketNo   待选优惠券编号
     */
    @Override
    public CrmRes<TicketBatchVO> chooseTicket(String flowId, Integer chooseType, String ticketNo) {
        // Adds or removes one coupon in an existing flow, with chooseType passed through
        // unchanged. The flowId in the result is the caller's own, not read from the response.
        ChooseTicketReq req = new ChooseTicketReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setFlowId(flowId)
                .setChooseType(chooseType)
                .setTicketNo(ticketNo);
        ChooseTicketRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            TicketBatchVO vo = new TicketBatchVO();
            vo.setFlowId(flowId)
                    .setDiscFee(calculateTicketDiscFee(res.getSelectedTicketList()))
                    .setSelectableTicketList(DataConvert.convertTicketVOList(res.getSelectableTicketList()))
                    .setSelectedTicketList(DataConvert.convertTicketVOList(res.getSelectedTicketList()));
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统添加或移除优惠券失败, " + res.getMessage());
        }
    }


    /**
     * 电子券批量核销
     *
     * @param order       单据
     * @param unitiveCode 会员码
     * @param ticketBatch 优惠券批次
     */
    @Override
    public CrmRes<TicketBatchVO> batchTicketVerify(OrderVO order, String unitiveCode, TicketBatchVO ticketBatch) {
        // A null or empty selection fails before any network call.
        if (ticketBatch.getSelectedTicketList() == null || ticketBatch.getSelectedTicketList().isEmpty()) {
            return CrmRes.failed("未选中优惠券");
        }

        TicketBatchVerifyReq req = new TicketBatchVerifyReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setPosNo(this.appLife.getPosNo());
        req.setCashUserCode(this.appLife.getCasherVO().getCasherCode());
        req.setCashUserName(this.appLife.getCasherVO().getCasherName());
        // Only the ticket numbers of the selected coupons are sent, together with the flowId and
        // the lines being settled.
        req.setFlowId(ticketBatch.getFlowId())
                .setTotalFee(order.getTotalFee().doubleValue())
                .setPayFee(order.getNeedPay().doubleValue())
                .setOutBillNo(order.getOrderNo())
                .setSkuList(convertSzSkuVoList(ShoppCartLife.getInstance().getOrderVO() == null ? order : ShoppCartLife.getInstance().getOrderVO()))
                .setUnitiveCode(unitiveCode)
                .setSelectedTicket(ticketBatch.getSelectedTicketList().stream().map(TicketVO::getTicketNo).collect(Collectors.toList()));
        TicketBatchVerifyRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            // The caller's TicketBatchVO is updated in place and returned. The discount is
            // recomputed from the used list returned, and the selection is replaced by that list.
            ticketBatch.setDiscFee(calculateTicketDiscFee(res.getUsedTicketList()))
                    .setSelectedTicketList(DataConvert.convertTicketVOList(res.getUsedTicketList()))
                    .setVerifiedSkuList(res.getVerifiedSkuList());
        } else {
            return CrmRes.failed("power会员系统批量核销券失败, " + res.getMessage());
        }

        return CrmRes.success(ticketBatch);
    }

    /**
     * 退券时带上原单号，券号进行退券
     *
     * @param vo 电子券
     */
    @Override
    public CrmRes<TicketVO> ticketRefund(TicketVO vo) {
        // Reverses one verified coupon (isAllRevoke false), found by ticket number and its
        // original POS bill number.
        TicketRefundReq req = new TicketRefundReq();
        req.setPosNo(this.appLife.getPosNo());
        req.setCashUserCode(this.appLife.getCasherVO().getCasherCode());
        req.setCashUserName(this.appLife.getCasherVO().getCasherName());
        req.setOrgCode(this.appLife.getOrgCode());
        req.setIsAllRevoke(false)
                .setSelectedTicket(Collections.singletonList(vo.getTicketNo()))
                .setOriOutBillNo(vo.getOutBillNo())
                .setOrderSrc("0");

        TicketRefundRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            // Returns the revoked entry that matches the requested ticket, with the server's
            // revocation bill number. If no entry matches, the call still succeeds with null data.
            for (TicketDetailVO revoc : res.getRevocationTicketList()) {
                if (StrKit.equals(revoc.getTicketNo(), vo.getTicketNo())) {
                    vo = new TicketVO(revoc);
                    vo.setBillNo(revoc.getBillNo());
                    return CrmRes.success(vo);
                }
            }
        } else {
            return CrmRes.failed("power会员系统电子券退款失败, " + res.getMessage());
        }

        return CrmRes.success(null);
    }

    @Override
    public CrmRes<List<PointPlanVO>> queryPointPlan(String unitiveCode) {
        // Fetches the member's yearly point accounts; each year becomes a plan whose id is the
        // year and whose name is built from it.
        VipYearPointReq req = new VipYearPointReq();
        req.setOrgCode(AppLife.getInstance().getOrgCode());
        req.setUnitiveCode(unitiveCode);

        VipYearPointRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            List<PointPlanVO> list = new ArrayList<>();
            // With no accounts, one all-year plan with id -1 and zero points is returned, so a
            // successful result always holds at least one plan.
            if (Lists.isEmpty(res.getAccountList())) {
                list.add(new PointPlanVO().setAccountId("-1").setAccountName("全年度").setPoints(BigDecimal.ZERO));
            } else {
                for (VipYearPointVO vo : res.getAccountList()) {
                    // 积分账户id取年度
                    list.add(new PointPlanVO().setAccountId(vo.getYear())
                            .setAccountName(vo.getYear() + "年度")
                            .setPoints(Calculate.create(vo.getPoint()).bd()));
                }
            }

            return CrmRes.success(list);
        } else {
            return CrmRes.failed(res.getMessage());
        }
    }

    @Override
    public CrmRes<List<GiftSkuVO>> queryGiftSkuByPlanId(VipVO vip, String accountId) {
        // Lists exchangeable goods for the member by card face number. Only goods with pay type 0
        // and status 0 that also exist in the local product table are kept.
        GiftSkuQueryReq req = new GiftSkuQueryReq();
        req.setOrgCode(AppLife.getInstance().getOrgCode());
        req.setVipCode(vip.getCardFaceNo());
        // accountId 积分实际就是年度，所以不需要accountId
        GiftSkuQueryRes res = CrmProxy.newCrmApi().execute(req);
        PluSkuService service = Services.getInstance().getPluSkuService();
        if (res.getStatus()) {
            List<SzGiftSkuVO> list = res.getGoodsList();
            if (Lists.isEmpty(list)) {
                return CrmRes.success(new ArrayList<>());
            }

            // Each item that passes the two code checks costs one local product lookup of page
            // size 1 by SKU code.
            Predicate<SzGiftSkuVO> filter = item -> StrKit.equals(item.getPayType(), "0") && StrKit.equals(item.getGoodsStatus(), "0") && Lists.isNotEmpty(service.getPluSkuPage(item.getSkuCode(), false, 1, 1));

            return CrmRes.success(list.stream().filter(filter).map(this::covertGiftSkuVO).collect(Collectors.toList()));
        } else {
            return CrmRes.failed("power会员系统积分兑换商品查询失败！");
        }
    }

    // 分页查询可兑换商品，只保留本地有商品信息的
    @Override
    public CrmRes<GiftSkuPageResultVO> queryPageGiftSku(VipVO vip, String accountId, PageConditionVO pageCondition) {
        // Paging, sort and search parameters go to the server, and filtering happens afterwards. A
        // returned page can therefore hold fewer items than the page size. Only goodsList is
        // filled in the result.
        GiftSkuQueryReq req = new GiftSkuQueryReq();
        req.setOrgCode(AppLife.getInstance().getOrgCode());
        req.setVipCode(vip.getCardFaceNo());
        req.setCurrent(pageCondition.getCurrent());
        req.setSize(pageCondition.getSize());
        req.setOrders(pageCondition.getOrders());
        req.setSorts(pageCondition.getSorts());
        req.setDimParam(pageCondition.getDimParam());
        // accountId 积分实际就是年度，所以不需要accountId
        GiftSkuQueryRes res = CrmProxy.newCrmApi().execute(req);
        PluSkuService service = Services.getInstance().getPluSkuService();
        if (res.getStatus()) {
            GiftSkuPageResultVO result = new GiftSkuPageResultVO();
            List<SzGiftSkuVO> list = res.getGoodsList();
            if (Lists.isEmpty(list)) {
                return CrmRes.success(result);
            }

            Predicate<SzGiftSkuVO> filter = item -> StrKit.equals(item.getPayType(), "0") && StrKit.equals(item.getGoodsStatus(), "0") && Lists.isNotEmpty(service.getPluSkuPage(item.getSkuCode(), false, 1, 1));
            result.setGoodsList(list.stream().filter(filter).map(this::covertGiftSkuVO).collect(Collectors.toList()));
            return CrmRes.success(result);
        } else {
            return CrmRes.failed("power会员系统积分兑换商品查询失败！");
        }
    }

    @Override
    public CrmRes<PointExchangeRes> pointExchange(PointExchangeVO pointExchangeVo) {
        // An empty gift list fails before anything is sent.
        List<PointExchangePluVO> giftList = pointExchangeVo.getGiftList();
        if (Lists.isEmpty(giftList)) {
            return CrmRes.failed("兑换商品不能为空!");
        }
        GiftSkuExchangeReq req = new GiftSkuExchangeReq();
        req.setOrgCode(this.appLife.getOrgCode());
        // The request sequence is JD plus 18 random characters. It also becomes the local order
        // number below, which ties the saved order to this exchange.
        req.setReqSeq("JD" + Randoms.getRandomSequence(18));
        // The plan id is the year of the points account being spent.
        req.setYear(pointExchangeVo.getPlanId());
        CasherVO casherVO = AppLife.getInstance().getCasherVO();
        // Cashier fields stay unset when no cashier is logged in.
        if (Objects.nonNull(casherVO)) {
            req.setCashUserCode(casherVO.getCasherCode());
            req.setCashUserName(casherVO.getCasherName());
        }

        VipVO vipVO = pointExchangeVo.getVip();
        // The member is identified to the server by card face number.
        if (Objects.nonNull(vipVO)) {
            req.setVipCode(vipVO.getCardFaceNo());
        }

        List<SzGiftSkuVO> pageGiftList = new ArrayList<>();
        for (PointExchangePluVO pluVO : giftList) {
            SzGiftSkuVO vo = new SzGiftSkuVO();
            // Each gift is sent by its mall goods id, taken from the serial number that
            // covertGiftSkuVO stored, with the requested count.
            vo.setPmallGoodsId(pluVO.getSerialNo());
            vo.setCount(pluVO.getCount());
            pageGiftList.add(vo);
        }

        req.setGoodsList(pageGiftList);
        GiftSkuExchangeRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            PointExchangeRes convertRe = new PointExchangeRes();
            Calculate cal = Calculate.create(0);
            // Remaining points are computed locally: start from the matching plan's points, or
            // from the card points when the member has no plans, then subtract the points the
            // server charged. Example: 500 and payPoint 120 give totalPoint 380. A plan list with
            // no match starts from 0.
            if (!Lists.isEmpty(vipVO.getPointPlanList())) {
                for (PointPlanVO v : vipVO.getPointPlanList()) {
                    if (StrKit.equals(v.getAccountId(), pointExchangeVo.getPlanId())) {
                        // 积分账户id就是年度
                        cal = Calculate.create(v.getPoints());
                        break; // 找到行即退出
                    }
                }
            } else {
                // 如果没有计划信息。会员卡上面默认的就是全年度积分
                cal = Calculate.create(vipVO.getVipJf());
            }
            convertRe.setBillNo(res.getBillNo()); // 兑换单号
            convertRe.setReducePoint(Calculate.create(res.getPayPoint()).bd());
            convertRe.setTotalPoint(cal.sub(convertRe.getReducePoint()).bd());

            // 兑换成功之后，生成订单
            Date now = DateTimes.Date.now();
            // A local order of type 4 with zero amounts records the exchange. Its single payment
            // carries the exchange bill number, and its lines carry the gift counts.
            OrderVO orderVO = buildPointExchOrder(vipVO, req, now);
            List<OrderPayVO> payList = buildPointExchPayList(req, res, now);
            orderVO.setPayList(payList);
            List<OrderPluSkuVO> pluSkuVOList = buildPointExchSkuList(giftList, req, now);
            orderVO.setProductList(pluSkuVOList);
            // If the local save fails, its message is returned as failure. This method does not
            // reverse the exchange already made on the server.
            SaveOrderResultVO saveOrderResultVO = Services.getInstance().getOrderService().saveOrder(orderVO);
            if (saveOrderResultVO.isResult()) {
                // Receipt template PF is filled with the store, the member, the cashier, the
                // exchange input and the raw server response.
                String receiptTemplate = AppLife.getInstance().getOtherReceipt("PF");
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("store", AppLife.getInstance().getStoreInfo());
                dataMap.put("vip", vipVO);
                dataMap.put("casher", AppLife.getInstance().getCasherVO());
                dataMap.put("pointExchange", pointExchangeVo);
                dataMap.put("pointExchangeRes", res);
                List<String> receiptLines = ReceiptFormatter.format(receiptTemplate, dataMap, "String");
                convertRe.setReceiptLines(receiptLines);
                return CrmRes.success(convertRe);
            } else {
                return CrmRes.failed(saveOrderResultVO.getMsg());
            }
        } else {
            return CrmRes.failed(res.getMessage());
        }
    }


    /**
     * 积分结算
     *
     * @param order   当前订单
     * @param request 支付请求
     */
    @Override
    public CrmRes<VipVO> pointTrans(OrderVO order, PayReq request) {
        // The converted order is used only for the remark.
        OrderDB db = DataConvert.convertOrder(order);

        PointTransReq req = new PointTransReq();
        req.setPosNo(this.appLife.getPosNo());
        req.setCashUserCode(this.appLife.getCasherVO().getCasherCode());
        req.setCashUserName(this.appLife.getCasherVO().getCasherName());
        req.setOrgCode(this.appLife.getOrgCode());
        // payFee is the order's actual fee, and maxDeductionFee caps the deduction at the
        // requested amount. Example: a 100.00 bill with 20.00 requested lets points pay at most
        // 20.00.
        req.setReqSeq(request.getRequestSequence())
                .setOutBillNo(order.getOrderNo())
                .setUnitiveCode(request.getAuthCode())
                .setSwipingCard(request.isSwipingCard() ? "1" : "0")
                .setPassword(request.getEncrypPassWord())
                .setPayFee(order.getActualFee().doubleValue())
                .setMaxDeductionFee(request.getTotalFee().doubleValue())
                .setOrderSrc("0")
                .setRemark(db.getRemark())
                .setDeductionAll("0");
        req.setSkuList(convertSzSkuVoList(order));

        PointTransRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            // The payment request's total is overwritten with what the server actually deducted,
            // so the caller's payment follows the server. Balance here holds the points consumed,
            // not the points remaining.
            request.setTotalFee(Calculate.create(res.getPayFee()).bd()); // 以实际抵扣金额为准
            VipVO vo = new VipVO();
            vo.setSaleNo(req.getReqSeq());
            vo.setReferenceNo(res.getBillNo()); // 会员系统交易单号（本次交易）
            vo.setBalance(Calculate.create(res.getConsumePoint()).bd());
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统积分交易失败, " + res.getMessage());
        }
    }

    /**
     * 积分交易查询,补单流程，计算折扣金额信息
     *
     * @param request 支付请求信息
     * @param order   当前订单
     */
    @Override
    public CrmRes<VipVO> pointTransQuery(PayReq request, OrderVO order) {
        // Re-reads a points payment by request sequence. It overwrites the request total and fills
        // the result exactly as pointTrans does.
        PointTransQueryReq req = new PointTransQueryReq();
        req.setReqSeq(request.getRequestSequence());
        req.setOrgCode(this.appLife.getOrgCode());

        PointTransRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            request.setTotalFee(Calculate.create(res.getPayFee()).bd());
            VipVO vo = new VipVO();
            vo.setSaleNo(req.getReqSeq());
            vo.setReferenceNo(res.getBillNo()); // 会员系统交易单号（本次交易）
            vo.setBalance(Calculate.create(res.getConsumePoint()).bd());
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统积分交易失败：", res.getMessage());
        }
    }


    /**
     * 积分退款
     *
     * @param refReq 退款请求
     * @param order  退款订单
     */
    @Override
    public CrmRes<VipVO> pointRefund(RefReq refReq, OrderVO order) {
        PointRefundReq req = new PointRefundReq();
        req.setPosNo(this.appLife.getPosNo());
        req.setCashUserCode(this.appLife.getCasherVO().getCasherCode());
        req.setCashUserName(this.appLife.getCasherVO().getCasherName());
        req.setOrgCode(this.appLife.getOrgCode());
        // Lines are sent with absolute counts and amounts, and the refund fee is absolute too.
        // Example: a return line of -2 units and -30.00 goes out as 2 and 30.0. The original bill
        // or the paying card identifies the points account.
        req.setReqSeq(refReq.getRequestSequence())
                .setOutBillNo(order.getOrderNo())
                .setSkuList(convertSzSkuVoList(order, true))
                .setOrderSrc("0")
                .setRefundFee(Calculate.create(refReq.getRefundFee()).abs().dv());

        // 需要使用会员原单号退款，还是需要使用支付卡的卡号退款？
        if (refReq.isOriRefund()) { // 支付流水的支付单号作为原单号退款
            // 使用支付流水号退款
            req.setOriBillNo(refReq.getPaySeq());
        } else { // 使用支付卡号退款
            req.setUnitiveCode(refReq.getPayCard());
        }

        PointRefundRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            // The refund request's fee is replaced with the amount the server refunded, so the
            // caller's refund line follows the server.
            refReq.setRefundFee(Calculate.create(res.getRefundFee()).bd());
            VipVO vo = new VipVO();
            vo.setSaleNo(req.getReqSeq());
            vo.setReferenceNo(res.getBillNo()); // 会员系统交易单号（本次交易）
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统积分退款失败, " + res.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> pointRefundQuery(RefReq refReq, OrderVO order) {
        // Re-reads a points refund by request sequence. Like pointRefund, it overwrites the refund
        // fee with the server's amount.
        PointRefundQueryReq req = new PointRefundQueryReq();
        req.setReqSeq(refReq.getRequestSequence());
        req.setOrgCode(this.appLife.getOrgCode());

        PointRefundRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            refReq.setRefundFee(Calculate.create(res.getRefundFee()).bd());
            VipVO vo = new VipVO();
            vo.setSaleNo(refReq.getRequestSequence());
            vo.setReferenceNo(res.getBillNo()); // 会员系统交易单号（本次交易）
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统积分退款查询失败, " + res.getMessage());
        }
    }

    /**
     * 用于绑定优惠卡，或绑定储值卡
     *
     * @param unitiveCode 手机号码，会员码
     * @param cardInfo    卡面信息
     * @param bindType    0-免密; 1-密码
     * @param password    密码
     */
    @Override
    public CrmRes<VipVO> cardBind(String unitiveCode, String cardInfo, String bindType, String password) {
        // With bind type 1, a password is required. For any other bind type, neither bind mode nor
        // password is set on the request.
        CardBindReq req = new CardBindReq();
        if ("1".equals(bindType)) {
            if (StrKit.isEmpty(password)) {
                 return CrmRes.failed("power会员系统卡密绑定失败, 卡密不能为空!");
            } else {
                req.setBindMode("1"); // 0-免密; 1-密码
                req.setPassWord(password);
            }
        }

        req.setBindSource("1"); // 0-收银机;1-APP
        req.setOrgCode(this.appLife.getOrgCode());
        req.setUnitiveCode(unitiveCode)
                .setCardInfo(cardInfo);
        CardBindRes res = CrmProxy.newCrmApi().execute(req);
        // The result's vipCode is the code passed in, together with the bound card's name, face
        // number and current amount.
        if (res.getStatus()) {
            VipVO vo = new VipVO();

            vo.setVipCode(unitiveCode);
            vo.setCardName(res.getCardName());
            vo.setCardFaceNo(res.getCardFaceNo());
            vo.setBalance(Calculate.create(res.getCurrentAmount()).bd());
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed(StrKit.isNotEmpty(res.getMessage()) ? res.getMessage() : "power会员系统卡绑定失败");
        }
    }


    /**
     * 卡支付交易，用于扣款
     *
     * @param order  支付的订单
     * @param paySeq 支付请求
     */
    @Override
    public CrmRes<VipVO> cardTrans(OrderVO order, PayReq paySeq) {
        // Charges a card. The auth code is trimmed, and a null or blank one becomes an empty
        // string before sending. Lines prefer the shopping cart's current order.
        CardTransReq req = new CardTransReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setPosNo(this.appLife.getPosNo());
        req.setCashUserCode(this.appLife.getCasherVO().getCasherCode());
        req.setCashUserName(this.appLife.getCasherVO().getCasherName());
        req.setUnitiveCode(StrKit.defaultIfBlank(paySeq.getAuthCode(), "").trim())
                .setReqSeq(paySeq.getRequestSequence())
                .setSwipingCard(paySeq.isSwipingCard() ? "1" : "0")
                .setOutBillNo(order.getOrderNo())
                .setOrderSrc("0")
                .setPayFee(paySeq.getTotalFee().doubleValue())
                .setPassword(paySeq.getPassWord())
                .setSkuList(convertSzSkuVoList(ShoppCartLife.getInstance().getOrderVO() == null ? order : ShoppCartLife.getInstance().getOrderVO()))
                .setDeductionAll("0");

        // When pay mode 20 has parameter discountCard Y, the request asks for full deduction (1)
        // instead of 0. A missing pay mode keeps 0.
        PayModeVO payMode = Services.getInstance().getPayService().getPayMode("20");
        if (Objects.nonNull(payMode) && StrKit.equals(payMode.getParam("discountCard"), "Y")) {
            // 表示为优惠卡的情况下的处理，使用全部抵扣
            req.setDeductionAll("1");
        }

        CardTransRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            VipVO vo = new VipVO();
            // The finance discount is zero when absent. The result also carries the card's pay
            // code, card type, the charged amount and the SKU list the server returned.
            vo.setDiscFee(res.getFinanceDiscAmount() == null ? BigDecimal.ZERO : Calculate.create(res.getFinanceDiscAmount()).bd());
            vo.setSaleNo(req.getReqSeq());
            vo.setReferenceNo(res.getBillNo()); // 会员系统交易单号（本次交易）
            vo.setBalance(BigDecimal.valueOf(res.getCurrentAmount().doubleValue()));
            vo.setCardFaceNo(res.getCardFaceNo());
            vo.setPayCode(res.getPayCode());
            vo.setCardType(res.getTypeCode());
            vo.setPayFee(Calculate.create(res.getPayFee()).bd());
            vo.setSkuList(res.getSkuList());
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统卡支付交易失败, " + res.getMessage());
        }
    }

    /**
     * 卡交易查询，计算折扣信息
     *
     * @param request 支付请求
     * @param order   当前订单
     */
    @Override
    public CrmRes<VipVO> cardTransQuery(PayReq request, OrderVO order) {
        // Looks up a card payment by request sequence. The result matches cardTrans except that
        // card type and SKU list are not returned.
        CardTransQueryReq req = new CardTransQueryReq();
        req.setReqSeq(request.getRequestSequence());
        req.setOrgCode(this.appLife.getOrgCode());

        CardTransRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            VipVO vo = new VipVO();
            vo.setDiscFee(res.getFinanceDiscAmount() == null ? BigDecimal.ZERO : Calculate.create(res.getFinanceDiscAmount()).bd());
            vo.setSaleNo(req.getReqSeq());
            vo.setReferenceNo(res.getBillNo()); // 会员系统交易单号（本次交易）
            vo.setBalance(BigDecimal.valueOf(res.getCurrentAmount().doubleValue()));
            vo.setCardFaceNo(res.getCardFaceNo());
            vo.setPayCode(res.getPayCode());
            vo.setPayFee(Calculate.create(res.getPayFee()).bd());
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("卡交易查询失败：", res.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> cardRefund(RefReq refReq, OrderVO order) {
        // Sends both the original payment sequence and the paying card code, always as swiped,
        // with an absolute refund fee. Cashier fields are not set for card refunds.
        CardRefundReq req = new CardRefundReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setPosNo(this.appLife.getPosNo());
        req.setReqSeq(refReq.getRequestSequence())
                .setOutBillNo(order.getOrderNo())
                .setRefundFee(Calculate.create(refReq.getRefundFee()).abs().dv())
                .setOriBillNo(refReq.getPaySeq())
                .setUnitiveCode(refReq.getPayCard())
                .setSkuList(convertSzSkuVoList(ShoppCartLife.getInstance().getOrderVO() == null ? order : ShoppCartLife.getInstance().getOrderVO()))
                .setSwipingCard("1");
        CardRefundRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            VipVO vo = new VipVO();
            vo.setSaleNo(req.getReqSeq());
            vo.setReferenceNo(res.getBillNo());  // 会员系统交易单号
            vo.setDiscFee(Calculate.create(res.getFinanceDiscAmount()).bd());
            vo.setBalance(Calculate.create(res.getCurrentAmount()).bd());
            vo.setPayCode(res.getPayCode());
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统卡退款交易失败, " + res.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> cardRefundQuery(RefReq refReq, OrderVO order) {
        // Re-reads a card refund by request sequence and fills the same fields as cardRefund.
        CardRefundQueryReq req = new CardRefundQueryReq();
        req.setReqSeq(refReq.getRequestSequence());
        req.setOrgCode(this.appLife.getOrgCode());

        CardRefundRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            VipVO vo = new VipVO();
            vo.setSaleNo(refReq.getRequestSequence());
            vo.setReferenceNo(res.getBillNo()); // 退款单号
            vo.setDiscFee(Calculate.create(res.getFinanceDiscAmount()).bd());
            vo.setBalance(Calculate.create(res.getCurrentAmount()).bd());
            vo.setPayCode(res.getPayCode());
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("power会员系统储值卡退款查询失败, " + res.getMessage());
        }
    }

    /**
     * 可售卖套餐项目列表查询
     */
    @Override
    public CrmRes<List<VipServiceProjectVO>> querySaleServiceProjectList() {
        // Sale channel 0 asks for the packages the POS may sell.
        VipServiceListReq req = new VipServiceListReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setSaleChannelType("0");

        VipServiceListRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            if (Lists.isNotEmpty(res.getProjectList())) {
                    // Projects are copied so that their services can be filtered. A project is
                    // kept even when all its services are dropped, and it then has an empty
                    // service list.
                    List<VipServiceProjectVO> resList = new ArrayList<>();
                    for (VipServiceProjectVO pr: res.getProjectList()) {
                        VipServiceProjectVO p = new VipServiceProjectVO();
                        p.setProjectCode(pr.getProjectCode());
                        p.setProjectName(pr.getProjectName());
                        p.setServiceList(new ArrayList<>());
                        resList.add(p);

                        if (Lists.isEmpty(pr.getServiceList())) {
                            continue;
                        }

                        // Services whose SKU is missing from the local product table cannot be
                        // bought and are skipped.
                        for (VipServiceVO s: pr.getServiceList()) {
                            // 没有相应的商品关联，则不能点购买
                            if (Lists.isEmpty(Services.getInstance().getPluSkuService().getPluSkuPage(s.getSkuCode(), false, 1, 1))) {
                                continue;
                            }

                            // A time-based service (type 1) without a validity type defaults to 2
                            // here. The member-owned list in the private queryVipServiceVOList
                            // instead defaults to 1 and maps 2 to 1.
                            if (StrKit.equals(s.getServiceType(), "1") && StrKit.isEmpty(s.getValidType())) {
                                s.setValidType("2"); // 相对月
                            }

                            p.getServiceList().add(s);
                        }
                    }
                    return CrmRes.success(resList);
            }

            // With no projects, the server's list, which may be null, is returned as it is.
            return CrmRes.success(res.getProjectList());
        } else {
            return CrmRes.failed("查询可售卖套餐项目失败, " + res.getMessage());
        }
    }

    @Override
    public CrmRes<List<VipServiceVO>> queryVipServiceVOList(VipVO vip, String usable) {
        // Requires a member with a vipCode, although the lookups below send the card face number.
        if (vip == null || StrKit.isEmpty(vip.getVipCode())) {
            return CrmRes.failed("未登录会员");
        }

        try {
            // usable values 0 and 1 pass straight through. Value 2 merges both lists, available
            // packages first. Any other value ends in the generic failure below, and a null value
            // throws from the switch and is caught as a RuntimeException.
            switch (usable) {
                case "0":
                    return queryVipServiceVOList(vip.getCardFaceNo(), "0");
                case "1":
                    return queryVipServiceVOList(vip.getCardFaceNo(), "1");
                case "2":
                    List<VipServiceVO> list = new ArrayList<>();
                    CrmRes<List<VipServiceVO>> available = queryVipServiceVOList(vip.getCardFaceNo(), "1");
                    CrmRes<List<VipServiceVO>> notavailable = queryVipServiceVOList(vip.getCardFaceNo(), "0");
                    if (Lists.isNotEmpty(available.getData())) {
                        list.addAll(available.getData());
                    }
                    if (Lists.isNotEmpty(notavailable.getData())) {
                        list.addAll(notavailable.getData());
                    }
                    return CrmRes.success(list);
            }
        } catch (RuntimeException e) {
            // The private lookup reports server failures by throwing, and this turns them into a
            // failed result.
            return CrmRes.failed(e.getMessage());
        } catch (Exception e) {
            throw e;
        }

        return CrmRes.failed("查询会员套餐失败");
    }

    @Override
    public CrmRes buyVipService(OrderVO order, VipServiceVO vipService) {
        // Sells a service package as part of an order. The shared reqSeq is reused until a success
        // replaces it, and the member is sent by card face number.
        VipServiceTransReq req = new VipServiceTransReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setReqSeq(this.reqSeq);
        req.setOutBillNo(order.getOrderNo());
        req.setOrderSrc("0");
        req.setVipCode(order.getVipVO().getCardFaceNo());
        req.setOrderFee(Calculate.create(vipService.getServicePrice()).dv());
        req.setActualFee(Calculate.create(order.getActualFee()).dv());
        // The discount is the list price minus the actual fee. Example: price 100.00 and actual
        // 88.00 give 12.0.
        req.setDiscFee(Calculate.create(req.getOrderFee()).sub(req.getActualFee()).dv());
        // The operator comes from the package, not from the logged-in cashier.
        req.setCashUserCode(vipService.getOprUserCode());
        req.setCashUserName(vipService.getOprUserName());
        req.setPayList(new ArrayList<>());
        req.setServiceList(new ArrayList<>());

        List<OrderPayVO> payList = order.getPayList();
        if (Lists.isNotEmpty(payList)) {
            for (OrderPayVO vo : payList) {
                VipServicePayInfoVO vipPay = new VipServicePayInfoVO();
                vipPay.setPayCode(vo.getErpCode()).setPayName(vo.getErpName());
                // A payment without a pay sequence gets a random pay number.
                vipPay.setPayNo(StrKit.isNotEmpty(vo.getPaySeq()) ? vo.getPaySeq() : Randoms.getRandomSequence());
                vipPay.setPayAmount(Calculate.create(vo.getActualFee()).dv());
                vipPay.setPayTime(vo.getPayTime());
                req.getPayList().add(vipPay);
            }
        }

        List<OrderPluSkuVO> productList = order.getProductList();
        if (Lists.isNotEmpty(productList)) {
            // One service entry per order line, each with the same service code. The count is the
            // line quantity truncated to an integer, so 2.0 gives 2.
            for (OrderPluSkuVO vo : productList) {
                VipServiceVO serviceVo = new VipServiceVO();
                serviceVo.setServiceCode(vipService.getServiceCode());
                serviceVo.setServiceCount(vo.getPluCnt().intValue()); // 套餐卖多少份
                serviceVo.setPayFee(Calculate.create(vo.getActualFee()).bd()); // 实收金额
                serviceVo.setOprUserCode(vipService.getOprUserCode());
                serviceVo.setOprUserName(vipService.getOprUserName());

                req.getServiceList().add(serviceVo);
            }
        }

        VipServiceTransRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            // A new sequence is drawn only on success, so the next call does not resend this one.
            reqSeq = Randoms.getRandomSequence();
            return CrmRes.success(res.getBillNo());
        } else {
            return CrmRes.failed("购买失败," + res.getMessage());
        }
    }

    @Override
    public CrmRes refundVipService(OrderVO order, VipServiceVO vipService) {
        // Refunds a sold package against its original bill number. Amounts from the refund order
        // are sent as absolute values, so -88.00 becomes 88.0.
        VipServiceRefundReq req = new VipServiceRefundReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setReqSeq(this.reqSeq);
        req.setOrderSrc("0");
        req.setOutBillNo(order.getOrderNo());
        req.setOriBillNo(vipService.getBillNo());
        req.setTotalRefundFee(Calculate.create(order.getActualFee()).abs().dv());
        req.setCashUserCode(vipService.getOprUserCode());
        req.setCashUserName(vipService.getOprUserName());
        req.setVipCode(order.getVipVO().getCardFaceNo());
        req.setPayList(new ArrayList<>());
        req.setRefundDetailList(new ArrayList<>());
        List<OrderPayVO> payList = order.getPayList();
        if (Lists.isNotEmpty(payList)) {
            for (OrderPayVO vo : payList) {
                VipServicePayInfoVO vipPay = new VipServicePayInfoVO();
                vipPay.setPayCode(vo.getErpCode()).setPayName(vo.getErpName());
                vipPay.setPayNo(StrKit.isNotEmpty(vo.getPaySeq()) ? vo.getPaySeq() : Randoms.getRandomSequence());
                vipPay.setPayAmount(Calculate.create(vo.getActualFee()).abs().dv());
                vipPay.setPayTime(vo.getPayTime());
                req.getPayList().add(vipPay);
            }
        }

        List<OrderPluSkuVO> productList = order.getProductList();
        if (Lists.isNotEmpty(productList)) {
            for (OrderPluSkuVO vo : productList) {
                VipServiceVO serviceVo = new VipServiceVO();
                serviceVo.setServiceCode(vipService.getServiceCode());
                // Every line refunds the same service card of the package, using the line's
                // absolute actual fee.
                serviceVo.setServiceCardNo(vipService.getServiceCardNo());
                serviceVo.setRefundFee(Calculate.create(vo.getActualFee()).abs().bd());

                req.getRefundDetailList().add(serviceVo);
            }
        }

        VipServiceRefundRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            reqSeq = Randoms.getRandomSequence();
            return CrmRes.success(res.getBillNo());
        } else {
            return CrmRes.failed("退单失败," + res.getMessage());
        }
    }


    /**
     * 套餐消费
     *
     * @param vipServiceOrder 套餐消费单
     */
    @Override
    public CrmRes<VipServiceVO> useVipService(VipServiceOrderVO vipServiceOrder) {
        VipServiceVO vo = vipServiceOrder.getVipService();
        // Counts of zero or less are rejected locally; for example, 0 fails here.
        if (MathUtil.mtEq(BigDecimal.ZERO, Calculate.create(vipServiceOrder.getServiceCount()).bd())) {
            // 消费次数必须大于0
            return CrmRes.failed("消费次数应大于0");
        }
        // For count-based packages (type 0) on a consume order (type 0), asking for more than
        // remains fails locally, e.g. 3 requested with 2 left. Reversal orders and time-based
        // packages skip this check.
        if (StrKit.equals("0", vo.getServiceType()) && StrKit.equals("0", vipServiceOrder.getOrderType()) && MathUtil.mt(Calculate.create(vipServiceOrder.getServiceCount()).bd(), Calculate.create(vo.getResidueCount()).bd())) {
            // 消费次数不能大于剩余次数
            return CrmRes.failed("消费次数超出剩余次数");
        }

        VipServiceConsumeReq req = new VipServiceConsumeReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setReqSeq(this.reqSeq);
        // Each call gets a new random out bill number, while reqSeq stays the same until a
        // success.
        req.setOutBillNo(Randoms.getRandomSequence());
        req.setVipCode(vipServiceOrder.getVip().getCardFaceNo());
        req.setOrderType(vipServiceOrder.getOrderType());
        req.setOrderSrc("0");
        req.setServiceCode(vo.getServiceCode());
        req.setServiceCardNo(vo.getServiceCardNo());
        req.setServiceCount(vipServiceOrder.getServiceCount());
        // Order type 1 reverses usage and must name the original bill.
        if (StrKit.equals(vipServiceOrder.getOrderType(), "1")) {
            req.setOriBillNo(vipServiceOrder.getOriBillNo());
        }
        req.setCashUserCode(vo.getOprUserCode());
        req.setCashUserName(vo.getOprUserName());

        VipServiceConsumeRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            reqSeq = Randoms.getRandomSequence();
            // The package passed in is updated in place. It gets the server's remaining count and,
            // for count-based packages, used = total - remaining; for example, 10 - 7 = 3.
            vo.setResidueCount(res.getResidueCount()); // 剩余次数
            if (StrKit.equals("0", vo.getServiceType())) {
                // 非时效的套餐计算已使用
                vo.setUsedCount(Calculate.create(vo.getTotalCount()).sub(res.getResidueCount()).iv());
            }

            return CrmRes.success(vo);
        } else {
            return CrmRes.failed(
                    ((StrKit.equals(vipServiceOrder.getOrderType(), "0") ? "套餐消费" : "套餐退次"))
                            + "失败," + res.getMessage());
        }
    }


    /**
     * 服务卡消费记录
     *
     * @param vip           会员
     * @param servicePropId 套餐实例id
     * @param current       当前页
     * @param size          每页条数
     */
    @Override
    public CrmRes<List<VipServiceConsumeRecordVO>> queryVipServiceConsumeRecordList(VipVO vip, Integer servicePropId, Integer current, Integer size) {
        // Server-side paging sorted newest first. Only records with business type 101 are kept, so
        // a page can come back shorter than the requested size.
        VipServiceConsumeRecordReq req = new VipServiceConsumeRecordReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setUnitiveCode(vip.getCardFaceNo());
        req.setCurrent(current);
        req.setSize(size);
        req.setServiceInstId(servicePropId);
        req.setSorts("createTime");
        req.setOrders("desc");

        VipServiceConsumeRecordRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            List<VipServiceConsumeRecordVO> list = new ArrayList<>();

            return CrmRes.success(Lists.isNotEmpty(res.getServiceChangeList()) ? res.getServiceChangeList().stream().filter(vo -> StrKit.equals(vo.getBusinessType(), "101")).collect(Collectors.toList()) : list);
        } else {
            return CrmRes.failed("查询会员套餐消费记录失败, " + res.getMessage());
        }
    }

    /**
     * Throws on a failed status, so both callers must catch RuntimeException.
     */
    private CrmRes<List<VipServiceVO>> queryVipServiceVOList(String cardNo, String usable) {
        VipServiceUsableListReq req = new VipServiceUsableListReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setVipCode(cardNo);
        req.setUsable(usable);
        VipServiceUsableListRes res = CrmProxy.newCrmApi().execute(req);

        if (!res.getStatus()) {
            throw new RuntimeException("查询会员套餐失败, " + res.getMessage());
        }
        List<VipServiceVO> list = new ArrayList<>();
        if (Lists.isNotEmpty(res.getVipServiceList())) {
            for (VipServiceVO vo : res.getVipServiceList()) {
                // 只保留状态为0或4、且本地有商品信息的套餐
                if (!StrKit.equalsAny(vo.getStatus(), "0", "4") || Lists.isEmpty(Services.getInstance().getPluSkuService().getPluSkuPage(vo.getSkuCode(), false, 1, 1))) {
                    continue;
                }

                // Together with the next rule, this leaves no returned package with validity type
                // 2, and time-based packages without a type get 1.
                if (StrKit.equals(vo.getServiceType(), "1") && StrKit.isEmpty(vo.getValidType())) {
                    vo.setValidType("1"); // 固定月
                }

                if (StrKit.equals("2", vo.getValidType())) {
                    vo.setValidType("1"); // 如果是相对月，则以固定月处理
                }

                list.add(vo);
            }
        }

        return CrmRes.success(list);
    }

    @Override
    public CrmRes<RechargeSchemeResultVO> queryRechargeSchemeList(VipVO vipVO) {
        RechargeSchemeReq req = new RechargeSchemeReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setUnitiveCode(vipVO.getCardFaceNo());

        RechargeSchemeRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            RechargeSchemeResultVO result = new RechargeSchemeResultVO();
            // customAmount 1 means free amounts are allowed. Any other value, including null,
            // gives false.
            result.setCustomAmount(StrKit.equals(res.getCustomAmount(), "1"));
            result.setSchemeList(res.getRuleList());

            return CrmRes.success(result);
        } else {
            return CrmRes.failed("查询会员充值方案失败, " + res.getMessage());
        }
    }

    @Override
    public CrmRes<RechargeRes> vipRecharge(VipVO vipVO, List<OrderPayVO> payVOList, String workNo) {
        // Records a recharge already paid at the POS (isPaid 1) under a new random bill number,
        // for the member's card face number.
        RechargeReq req = new RechargeReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setUnitiveCode(vipVO.getCardFaceNo());
        req.setOutBillNo(Randoms.getRandomSequence());
        req.setIsPaid("1"); // 是否已支付
        req.setOrderSrc("0");
        req.setPayList(new ArrayList<>());
        // The operator is built from the logged-in cashier's code. With no cashier, workNo is used
        // instead.
        if (Objects.nonNull(this.appLife.getCasherVO())) {
            req.setOperator(this.appLife.getCasherVO().getCasherCode() + "-" + this.appLife.getCasherVO().getCasherCode());
        } else {
            // 没有收银员信息时使用传入的工号
            req.setOperator(workNo);
        }
        // The recharge amount is the sum of the payments' actual fees. Example: 50.00 and 20.00
        // give 70.0. Each payment's channel comes from getPayChannel.
        Calculate total = Calculate.create(0);
        for (OrderPayVO orderPay : payVOList) {
            PayVo payVo = new PayVo();
            payVo.setPayNo(orderPay.getPaySeq());
            payVo.setPayAmount(orderPay.getActualFee().doubleValue());
            payVo.setPayChannel(getPayChannel(orderPay));
            payVo.setPayCode(orderPay.getErpCode());
            payVo.setPayName(orderPay.getErpName());
            total.add(orderPay.getActualFee());
            req.getPayList().add(payVo);
        }
        req.setRechargeAmount(total.dv());


        RechargeRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            return CrmRes.success(res);
        } else {
            return CrmRes.failed("会员储值失败, " + res.getMessage());
        }
    }

    @Override
    public CrmRes<RechargeRefundRes> rechargeRefund(VipVO vipVO, List<OrderPayVO> payVOList, String rechargeNo) {
        RechargeRefundReq req = new RechargeRefundReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setOriBillNo(rechargeNo);
        req.setOutBillNo(Randoms.getRandomSequence());
        req.setPayList(new ArrayList<>());
        // Refunds a recharge bill. Payment amounts and the total are made positive: -30.00 and
        // -20.00 give a refund fee of 50.0.
        Calculate total = Calculate.create(0);
        for (OrderPayVO orderPay : payVOList) {
            PayVo payVo = new PayVo();
            payVo.setPayNo(orderPay.getPaySeq());
            payVo.setPayAmount(Calculate.create(orderPay.getActualFee()).abs().dv());
            payVo.setPayChannel(getPayChannel(orderPay));
            payVo.setPayCode(orderPay.getErpCode());
            payVo.setPayName(orderPay.getErpName());
            total.add(Calculate.create(orderPay.getActualFee()).abs());
            req.getPayList().add(payVo);
        }
        req.setRefundFee(total.abs().dv());
        RechargeRefundRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            return CrmRes.success(res);
        } else {
            return CrmRes.failed("会员储值退款失败, " + res.getMessage());
        }
    }

    // 是否能退款，返回是否可用
    @Override
    public CrmRes<RechargeRefundableVO> queryRefundableRechargeInfo(String rechargeNo) {
        RechargeRefundableReq req = new RechargeRefundableReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setOriBillNo(rechargeNo);

        RechargeRefundableRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            RechargeRefundableVO vo = new RechargeRefundableVO();
            Double refundableAmount = res.getRefundableAmount();
            // The amount passes only if it equals itself scaled to one decimal place. Example:
            // 12.30 passes, while 12.35 differs from its one-decimal form and gets the cents
            // message. Refundable also needs the server's flag to be 1.
            if (MathUtil.eq(Calculate.create(refundableAmount).bd(), Calculate.create(refundableAmount).bd(1))) {
                vo.setReason(res.getReason());
            } else {
                vo.setReason("退款金额含分, 不允许退款!");
            }
            // 退款金额不能含分
            vo.setRefundable(("1".equals(res.getRefundable()) && MathUtil.eq(Calculate.create(refundableAmount).bd(), Calculate.create(refundableAmount).bd(1))));
            vo.setRefundableAmount(Calculate.create(res.getRefundableAmount()).bd());
            vo.setRefundableDiscAmount(Calculate.create(res.getRefundableDiscAmount()).bd());

            return CrmRes.success(vo);
        } else {
            return CrmRes.failed(res.getMessage());
        }
    }

    @Override
    public CrmRes<RechargeRecordResultVO> queryRechargeRecordList(RechargeQueryReq req) {
        // The caller's request object is modified: org code and order source 0 are set on it
        // before sending.
        req.setOrgCode(this.appLife.getOrgCode());
        req.setOrderSrc("0");

        RechargeQueryRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            RechargeRecordResultVO resultVo = new RechargeRecordResultVO();
            // Paging fields and records are copied straight from the response.
            resultVo.setCurrent(res.getCurrent());
            resultVo.setSize(res.getSize());
            resultVo.setTotal(res.getTotal());
            resultVo.setPages(res.getPages());
            resultVo.setRecordList(res.getOrderList());

            return CrmRes.success(resultVo);
        } else {
            return CrmRes.failed("会员充值记录查询失败, " + res.getMessage());
        }
    }

    @Override
    public CrmRes<RechargeRecordSummaryVO> queryRechargeRecordSummary(RechargeQueryReq req) {
        // Only the time range and search parameter are copied from the record query into the
        // summary request.
        RechargeQuerySummaryReq sreq = new RechargeQuerySummaryReq();
        sreq.setOrgCode(this.appLife.getOrgCode());
        sreq.setStartTime(req.getStartTime());
        sreq.setEndTime(req.getEndTime());
        sreq.setDimParam(req.getDimParam());
        sreq.setOrderSrc("0");

        RechargeQuerySummaryRes res = CrmProxy.newCrmApi().execute(sreq);
        if (res.getStatus()) {
            RechargeRecordSummaryVO vo = new RechargeRecordSummaryVO();
            vo.setRechargeAmount(res.getRechargeAmount());
            vo.setPresentAmount(res.getPresentAmount());
            vo.setActualFee(res.getActualFee());
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("会员充值记录查询失败, " + res.getMessage());
        }
    }

    @Override
    public CrmRes<RechargeRecordSummaryVO> rechargeRecordSummary(Date beginTime, Date endTime) {
        // Totals for a date range. The result also gets printable receipt lines from the receipt
        // service.
        RechargeSummaryReq req = new RechargeSummaryReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setStartDate(beginTime);
        req.setEndDate(endTime);
        req.setOrderSrc("0");

        RechargeSummaryRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            RechargeRecordSummaryVO vo = new RechargeRecordSummaryVO();
            vo.setStartDate(beginTime);
            vo.setEndDate(endTime);
            vo.setRechargeCount(res.getRechargeCount());
            vo.setRefundCount(res.getRefundCount());
            vo.setRechargeAmount(res.getRechargeAmount());
            vo.setPresentAmount(res.getPresentAmount());
            vo.setActualFee(res.getActualFee());
            vo.setPayTypeDetails(new ArrayList<>());
            if (Lists.isNotEmpty(res.getPayTypeDetails())) {
                PayService ps = Services.getInstance().getPayService();
                // Local pay modes are grouped by ERP code, keeping the first of each. Server pay
                // codes are the ERP codes that vipRecharge sent, so they map back to local pay
                // codes and names. Unknown codes keep the server's code and name.
                Map<String, PayModeVO> collect = ps.getPayModeList().stream().collect(Collectors.groupingBy(PayModeVO::getErpCode, Collectors.collectingAndThen(Collectors.toList(), list -> list.get(0))));

                for (PayVo pay : res.getPayTypeDetails()) {
                    OrderPayVO pv = new OrderPayVO();
                    pv.setPayFee(Calculate.create(pay.getPayAmount()).bd());
                    pv.setActualFee(Calculate.create(pay.getPayAmount()).bd());
                    PayModeVO mode = collect.get(pay.getPayCode());// 通过erpCode找到对应的支付方式
                    pv.setPayCode(mode != null ? mode.getPayCode() : pay.getPayCode());
                    pv.setPayName(mode != null ? mode.getPayName() : pay.getPayName());
                    vo.getPayTypeDetails().add(pv);
                }
            }
            vo.setReceipts(Services.getInstance().getReceiptesService().printRechargeReportReceipts(vo));
            return CrmRes.success(vo);
        } else {
            return CrmRes.failed("会员充值记录查询失败, " + res.getMessage());
        }
    }

    @Override
    public CrmRes<List<String>> queryRechargeReceipt(RechargeRecordVO vo) {
        RechargeReceiptReq req = new RechargeReceiptReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setBillNo(vo.getBillNo());

        RechargeReceiptRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            String receiptContent = res.getReceiptContent();
            // The receipt text is split on newlines into lines, and empty content gives an empty
            // list.
            return CrmRes.success(StrKit.isEmpty(receiptContent) ? new ArrayList<>() : Lists.newList(receiptContent.split("\n")));
        } else {
            return CrmRes.failed("会员充值记录查询失败, " + res.getMessage());
        }
    }

    @Override
    public CrmRes<TicketBatchVO> douyinTicketVerify(OrderVO order, PayReq payReq) {
        TicketBatchVO vo = new TicketBatchVO();

        // 核销抖音券
        DouyinTicketVerifyReq req = new DouyinTicketVerifyReq();
        // When a member is attached, this sends its vipCode rather than the card face number used
        // by other calls.
        if (Objects.nonNull(order.getVipVO())) {
            req.setUnitiveCode(order.getVipVO().getVipCode());
        }
        req.setOrgCode(this.appLife.getOrgCode());
        // The code scanned into the payment request is the Douyin code. useCount is sent as -1,
        // and lines prefer the shopping cart's current order.
        req.setReqSeq(payReq.getRequestSequence())
                .setPayFee(order.getNeedPay().doubleValue())
                .setTotalFee(order.getTotalFee().doubleValue())
                .setOutBillNo(order.getOrderNo())
                .setDyCode(payReq.getAuthCode())
                .setUseCount(-1)
                .setScene("0")
                .setSkuList(convertSzSkuVoList(ShoppCartLife.getInstance().getOrderVO() == null ? order : ShoppCartLife.getInstance().getOrderVO()));
        DouyinTicketVerifyRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            // The discount is summed from the coupons used. The request sequence is what
            // douyinTicketVerifyQuery sends to read the same result.
            vo.setDiscFee(calculateTicketDiscFee(res.getUsedTicketList()))
                    .setSelectedTicketList(DataConvert.convertTicketVOList(res.getUsedTicketList()))
                    .setVerifiedSkuList(res.getVerifiedSkuList());
        } else {
            return CrmRes.failed("power会员系统抖音券核销失败, " + res.getMessage());
        }

        return CrmRes.success(vo);
    }

    // 通过requestSequence(原reqSeq)查询抖音券核销结果
    @Override
    public CrmRes<TicketBatchVO> douyinTicketVerifyQuery(String requestSequence) {
        // Builds the same result as douyinTicketVerify from a lookup by request sequence only.
        TicketBatchVO vo = new TicketBatchVO();

        DouyinTicketVerifyQueryReq req =  new DouyinTicketVerifyQueryReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setReqSeq(requestSequence);

        DouyinTicketVerifyQueryRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            vo.setDiscFee(calculateTicketDiscFee(res.getUsedTicketList()))
                    .setSelectedTicketList(DataConvert.convertTicketVOList(res.getUsedTicketList()))
                    .setVerifiedSkuList(res.getVerifiedSkuList());
        } else {
            return CrmRes.failed(res.getMessage());
        }

        return CrmRes.success(vo);
    }

    @Override
    public CrmRes<TicketVO> douyinTicketRevoke(OrderVO order, RefReq payReq) {
        // The operator is the cashier code, or empty when nobody is logged in.
        CasherVO casherVO = AppLife.getInstance().getCasherVO();
        DouyinTicketRevokeReq req = new DouyinTicketRevokeReq();
        if (Objects.nonNull(order.getVipVO())) {
            req.setUnitiveCode(order.getVipVO().getVipCode());
        }
        req.setOrgCode(this.appLife.getOrgCode());
        req.setOrderSrc("0")
                .setOperateUser(Objects.nonNull(casherVO) ? casherVO.getCasherCode() : "");
        // A revoke undoes coupons on the order itself, so both numbers are the current order. A
        // return instead points the original bill at the source order.
        if (payReq.isRevoke()) {
            req.setOriOutBillNo(order.getOrderNo())
                    .setOutBillNo(order.getOrderNo());
        } else { // 退货的原单号，使用order.getSourceOrderNo()
            req.setOriOutBillNo(order.getSourceOrderNo())
                    .setOutBillNo(order.getOrderNo());
        }

        DouyinTicketRevokeRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
        } else {
            return CrmRes.failed(res.getMessage());
        }

        // Success returns no ticket data.
        return CrmRes.success(null);
    }

    /**
     * 查询会员可用积分及可抵扣金额
     *
     * @param unitiveCode 卡面号，支持随机校验位
     * @param order       当前单据
     * @param swipeFlag   会员后台的参数： 0：否; 1：是， 刷卡模式
     */
    private VipVO queryAvailablePoint(String unitiveCode, OrderVO order, String swipeFlag) {
        // Works out whose points to query. The code passed in is used directly only when the
        // order's member already has that code.
        VipVO vip = order.getVipVO();
        VipVO swippVip = new VipVO();
        // Anonymous means no member, or a member without a code. A swap means the order's member
        // differs from the scanned code. In either case the member is fetched first, and its
        // vipCode becomes the points account; query() takes the first unfrozen match.
        boolean isAnonymousVip = Objects.isNull(vip) || StrKit.isEmpty(vip.getVipCode());
        boolean isSwap = Objects.nonNull(vip)
                && StrKit.notEquals(unitiveCode, vip.getVipCode());

        if (isAnonymousVip || isSwap) { // 刷卡处理
            swippVip = StrKit.equals(swipeFlag, "1") ? swipe(unitiveCode) : query(unitiveCode).get(0);
            unitiveCode = swippVip.getVipCode(); // 用积分账号
        }
        // An order that already has a points payment (pay code 19) gets zero points and zero
        // deductible amount, with no server call, so a second points payment is offered nothing.
        for (OrderPayVO orderPay : order.getPayList()) {
            // 有积分支付时，积分金额为0, null无法在数据库中存储
            if (StrKit.equals(orderPay.getPayCode(), "19")) { // 会员可用积分
                swippVip.setVipCode(unitiveCode);
                swippVip.setVipJf(BigDecimal.ZERO);
                swippVip.setPointFee(BigDecimal.ZERO);
                return swippVip;
            }
        }

        PointPayFeeQueryReq req = new PointPayFeeQueryReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setSwipingCard(swipeFlag);
        // The pay fee is the absolute actual fee and the lines are absolute, so the same query
        // serves both sales and returns.
        req.setUnitiveCode(unitiveCode)
                .setSwipingCard(swipeFlag)
                .setPayFee(Math.abs(order.getActualFee().doubleValue()))
                .setSkuList(convertSzSkuVoList(order, true));
        PointPayFeeQueryRes res = CrmProxy.newCrmApi().execute(req);
        // A missing consumePoint becomes 0. A missing payFee then throws with the server's
        // message, which query and swipe turn into a failed result.
        if (res.getConsumePoint() == null) {
            res.setConsumePoint(0D);
        }
        if (res.getConsumePoint() == null || res.getPayFee() == null) {
            throw new RuntimeException(res.getMessage());
        }

        swippVip.setVipCode(unitiveCode);
        // The password requirement, the password-free switch and its limit come from the server. A
        // null limit stays null.
        swippVip.setEnterPassWord(StrKit.equals("1", res.getEnablePwd()));
        swippVip.setEnableNoVerify(StrKit.equals("1", res.getEnableNoVerify()));
        swippVip.setMaxNoVerifyAmount(res.getMaxNoVerifyAmount() == null ? null : BigDecimal.valueOf(res.getMaxNoVerifyAmount()));
        swippVip.setVipJf(BigDecimal.valueOf(res.getConsumePoint()));
        swippVip.setPointFee(BigDecimal.valueOf(res.getPayFee()));

        return swippVip;
    }

    /**
     * 查询优惠卡余额
     *
     * @param unitiveCode 卡面号，支持随机校验位
     * @param swipeFlag   刷卡模式
     */
    private VipVO queryAvailableCardBalance(String unitiveCode, String swipeFlag) {
        // Throws on a failed status, and the callers convert the exception.
        CardQueryReq req = new CardQueryReq();
        req.setOrgCode(this.appLife.getOrgCode());
        req.setUnitiveCode(unitiveCode);
        req.setSwipingCard(swipeFlag);

        CardQueryRes res = CrmProxy.newCrmApi().execute(req);
        if (!res.getStatus()) {
            throw new RuntimeException(res.getMessage());
        }

        VipVO vo = new VipVO();
        // A dynamic card carries a dynamic code, which replaces the scanned code as vipCode. The
        // tail check-digit count is the server's number when rear verification is on, and 0
        // otherwise.
        boolean isDynaCard = StrKit.isNotEmpty(res.getDynamicCode());
        vo.setBalance(BigDecimal.valueOf(res.getCurrentAmount().doubleValue()))
                .setDynamicCode(isDynaCard) // 动卡用动态码
                .setVipCode(isDynaCard ? res.getDynamicCode() : unitiveCode)
                .setCardType(res.getTypeCode())
                .setCardName(res.getCardName())
                .setCardFaceNo(res.getCardFaceNo())
                .setVipName(res.getVipName())
                .setMobile(res.getMobile())
                .setEnterPassWord(res.getEnablePwd() != null && "1".equals(res.getEnablePwd()))
                .setMantissaCheckDigit(res.isVerifyCardRear() ? res.getVerifyCardRearNumber() : 0);

        return vo;
    }

    /**
     * 订单信息转换
     *
     * @param order     订单信息
     * @param amountAbs 数量和金额是否取绝对值
     */
    private List<SkuVo> convertSzSkuVoList(OrderVO order, boolean amountAbs) {
        // Converts through the DB form, so the amounts are strings. With amountAbs, count, total
        // and actual fee are made positive while the discount keeps its sign. Example: count -2
        // and total -30.00 become 2.0 and 30.0.
        List<OrderPluSkuDB> skuDB = DataConvert.convertOrderPluSkuDB(order);
        List<SkuVo> list = new ArrayList<>(skuDB.size());
        for (OrderPluSkuDB pluSku : skuDB) {
            SkuVo vo = new SkuVo();
            vo.setLineNo(pluSku.getLineNum())
                    .setSkuCode(pluSku.getPluCode())
                    .setSkuName(pluSku.getPluName())
                    .setBarcode(pluSku.getBarCode())
                    .setSpec(pluSku.getSpec())
                    .setUnit(pluSku.getUnit())
                    .setPrice(Double.valueOf(pluSku.getPrice()))
                    .setActualPrice(Double.valueOf(pluSku.getSalePrice()))
                    .setSaleCount(amountAbs ? Calculate.create(pluSku.getPluCnt()).abs().dv() : Double.parseDouble(pluSku.getPluCnt()))
                    .setTotalFee(amountAbs ? Calculate.create(pluSku.getTotalFee()).abs().dv() : Double.parseDouble(pluSku.getTotalFee()))
                    .setActualFee(amountAbs ? Calculate.create(pluSku.getActualFee()).abs().dv() : Double.parseDouble(pluSku.getActualFee()))
                    .setDiscFee(Double.valueOf(pluSku.getDiscFee()))
                    .setOprUserCode(pluSku.getSalerCode())
                    .setRamark(pluSku.getRemark());

            list.add(vo);
        }

        return list;
    }

    /**
     * 订单信息转换
     *
     * @param order 订单信息
     * @return 按照行的顺序输出
     */
    private List<SkuVo> convertSzSkuVoList(OrderVO order) {
        // Keeps the signs, in line order; used by payment calls and the stored-value refund.
        return convertSzSkuVoList(order, false);
    }

    /**
     * Sums useTicketAmount over the coupons, so 5.00 and 10.50 give 15.50. A null or empty list
     * gives zero.
     */
    private BigDecimal calculateTicketDiscFee(List<TicketDetailVO> list) {
        BigDecimal discFee = BigDecimal.ZERO;
        if (Lists.isEmpty(list)) {
            return discFee;
        }
        for (TicketDetailVO v : list) {
            discFee = Calculate.create(discFee).add(v.getUseTicketAmount()).bd();
        }
        return discFee;
    }

    /**
     * Turns the server's verified lines into order lines that carry only line number, code, name
     * and the line's summed coupon discount. Empty input gives an empty list.
     */
    private List<OrderPluSkuVO> convertVerifiedSkuList(List<SkuVo> verifiedSkuList) {
        if (Lists.isEmpty(verifiedSkuList)) {
            return Lists.newEmptyList();
        }

        List<OrderPluSkuVO> list = new ArrayList<>();
        for (SkuVo sku : verifiedSkuList) {
            List<TicketDetailVO> listTikVo = sku.getUsedTicketDiscFee();
            // Per-line total of each ticket's discount; discounts of 3.00 and 2.00 on one line
            // give 5.00.
            Calculate disc = Calculate.create(0);
            if (Lists.isNotEmpty(listTikVo)) {
                for (TicketDetailVO tick : listTikVo) {
                    disc.add(tick.getDiscFee());
                }
            }

            OrderPluSkuVO vo = new OrderPluSkuVO();
            vo.setLineNum(sku.getLineNo())
                    .setPluCode(sku.getSkuCode())
                    .setPluName(sku.getSkuName())
                    .setDiscFee(disc.bd());

            list.add(vo);
        }

        return list;
    }

    // getChanCode() W-微信；A-支付宝;
    private String getPayChannel(OrderPayVO pay) {
        // Maps a local pay code to a server channel. 01 gives 10; 03 gives 0 for channel W and 1
        // for channel A; anything else, including 03 with another channel, gives 99. A null pay
        // code makes this switch throw NullPointerException.
        switch (pay.getPayCode()) {
            case "01":
                return "10";
            case "03":
                if ("W".equals(pay.getChanCode())) {
                    return "0";
                } else if ("A".equals(pay.getChanCode())) {
                    return "1";
                }
                break;
        }

        return "99";
    }

    /**
     * Stores the mall goods id as serialNo, which pointExchange sends back as the goods id. The
     * reason text becomes the remark.
     */
    private GiftSkuVO covertGiftSkuVO(SzGiftSkuVO vo) {
        GiftSkuVO res = new GiftSkuVO();
        res.setGiftCode(vo.getSkuCode());
        res.setGiftName(vo.getGoodsName());
        res.setGiftPoint(Calculate.create(vo.getPoint()).bd());
        res.setBarCode(vo.getBarCode());
        res.setRemark(vo.getReason());
        res.setSerialNo(vo.getPmallGoodsId());
        return res;
    }

    /**
     * Builds the header of a local zero-amount sale (transaction T, order type 4) numbered with
     * the exchange request sequence. It reads the cashier fields directly, so a cashier must be
     * logged in.
     */
    public OrderVO buildPointExchOrder(VipVO vipVO, GiftSkuExchangeReq req, Date now) {
        OrderVO orderVO = new OrderVO()
                .setOrderNo(req.getReqSeq())
                .setOrgCode(req.getOrgCode())
                .setPosNo(AppLife.getInstance().getPosNo())
                .setErpPosNo(AppLife.getInstance().getErpPosNo())
                .setTransType("T") // default
                .setOrderType("4") // 积分兑换类型
                // 收银员信息
                .setCasherId(AppLife.getInstance().getCasherVO().getCasherId())
                .setCasherCode(AppLife.getInstance().getCasherVO().getCasherCode())
                .setCasherName(AppLife.getInstance().getCasherVO().getCasherName())
                // 单据日期
                .setBillDate(DateTimes.String.from(now, "yyyy-MM-dd"))

                // 时间信息
                .setSaleTime(now)


                // 会员信息
                .setVipVO(vipVO)
                // 金额
                .setTotalFee(BigDecimal.ZERO)
                .setDiscFee(BigDecimal.ZERO)
                .setActualFee(BigDecimal.ZERO)
                .setPayFee(BigDecimal.ZERO)
                .setChgFee(BigDecimal.ZERO)
                // 单据状态：S 保存；E 无效单据删除； P 预定单,
                .setStatus("S")
                // 扩展
                .setWorkNo("").setRemark(req.getRemark());

        return orderVO;
    }

    /**
     * One payment line at index 1, using local pay mode 01 with zero amounts and the server bill
     * number as pay sequence. Pay mode 01 must exist locally.
     */
    public List<OrderPayVO> buildPointExchPayList(GiftSkuExchangeReq req, GiftSkuExchangeRes res, Date now) {
        List<OrderPayVO> orderPayList = Lists.newList(1);

        PayModeVO paymentItemVO = PayService.getInstance().getPayMode("01");
        orderPayList.add(new OrderPayVO()
                .setOrderNo(req.getReqSeq())
                .setPayIdx(orderPayList.size() + 1)
                .setPayCode(paymentItemVO.getPayCode())
                .setPayName(paymentItemVO.getPayName())
                .setErpCode(paymentItemVO.getErpCode())
                .setErpName(paymentItemVO.getErpName())
                .setTotalFee(BigDecimal.ZERO)
                .setPayFee(BigDecimal.ZERO)
                .setDiscFee(BigDecimal.ZERO)
                .setChangeFee(BigDecimal.ZERO)
                .setPaySeq(res.getBillNo())
                .setPayment(paymentItemVO)
                .setPayTime(now)
                .setReceipt("")
                .setRemark(req.getRemark()));

        return orderPayList;
    }

    /**
     * One zero-priced line of sale type 03 per gift, with product data read locally by gift code.
     * Line numbers run 1, 2 and onward in gift order.
     */
    public List<OrderPluSkuVO> buildPointExchSkuList(List<PointExchangePluVO> giftList, GiftSkuExchangeReq req, Date now) {
        PluSkuMapper pluSkuMapper = AppLife.getInstance().getMapper(PluSkuMapper.class);
        List<OrderPluSkuVO> orderPluList = Lists.newList(giftList.size());
        giftList.forEach(item -> {
            PluSkuDB pluSkuDB = pluSkuMapper.getSkuByPluCodeNoStatus(item.getGiftCode());
            // Every line is on page 1 and takes its quantity from the gift count. The seller is
            // the logged-in cashier.
            OrderPluSkuVO orderPluSkuVO = new OrderPluSkuVO().setOrderNo(req.getReqSeq()).setPageNum(1);
            // 订单信息
            orderPluList.add(orderPluSkuVO.setLineNum(orderPluList.size() + 1)
                    .setSaleTime(now)
                    // 商品基本信息
                    .setPluId(pluSkuDB.getPluId())
                    .setBarCode(pluSkuDB.getBarCode())
                    .setPluCode(pluSkuDB.getPluCode())
                    .setPluName(pluSkuDB.getPluName())
                    .setPluType(pluSkuDB.getPluType())
                    .setSaleType("03")
                    // 金额
                    .setPluCnt(BigDecimal.valueOf(item.getCount()))
                    .setPrice(BigDecimal.ZERO)
                    .setSalePrice(BigDecimal.ZERO)
                    .setTotalFee(BigDecimal.ZERO)
                    .setActualFee(BigDecimal.ZERO)
                    .setDiscFee(BigDecimal.ZERO)
                    .setRoundFee(BigDecimal.ZERO)
                    .setVipPrice(BigDecimal.ZERO)
                    // 营业员
                    .setSalerId(AppLife.getInstance().getCasherVO().getCasherId())
                    .setSalerCode(AppLife.getInstance().getCasherVO().getCasherCode())
                    // 特征标记
                    .setWeigh(pluSkuDB.getWeigh())
                    .setWeighPiece(pluSkuDB.getWeighPiece())
                    // 汇总属性
                    .setSpec(pluSkuDB.getSpec())
                    .setUnit(pluSkuDB.getUnit())
                    // 商品分类
                    .setDepId(pluSkuDB.getDepId())
                    .setDepCode(pluSkuDB.getDepCode())
                    .setDepName(pluSkuDB.getDepName())
                    .setClsId(pluSkuDB.getClsId())
                    .setClsCode(pluSkuDB.getClsCode())
                    .setBrandCode(pluSkuDB.getBrandCode()));
        });

        return orderPluList;
    }

    @Override
    public CrmRes<GiftTicketVO> queryGiftTicket(String ticketNo) {
        if (StrKit.isEmpty(ticketNo)) {
            return CrmRes.failed("礼品券号不能为空");
        }
        // Any exception is logged and reported with a generic message instead of propagating.
        try {
            QueryGiftTicketReq req = new QueryGiftTicketReq();
            req.setOrgCode(this.appLife.getOrgCode());
            req.setTicketNo(ticketNo);
            QueryGiftTicketRes res = CrmProxy.newCrmApi().execute(req);
            if (res.getStatus()) {
                return CrmRes.success(new GiftTicketVO(res));
            } else {
                return CrmRes.failed(res.getMessage());
            }
        } catch (Exception e) {
            log.error("查询礼品券异常：",e);
        }
        return CrmRes.failed("查询礼品券异常!");
    }

    @Override
    public CrmRes verfiyGiftTicket(String ticketNo, String unitiveCode) {
        if (StrKit.isEmpty(ticketNo)) {
            return CrmRes.failed("礼品券号不能为空!");
        }
        // Both ticket number and member code are required. Each verification gets a random out
        // bill number and a fixed remark, and success carries true.
        if(StrKit.isEmpty(unitiveCode)){
            return CrmRes.failed("会员信息不能为空!");
        }
        try {
            VerifyGiftTicketReq req = new VerifyGiftTicketReq();
            req.setOrgCode(appLife.getOrgCode());
            req.setTicketNo(ticketNo);
            req.setUnitiveCode(unitiveCode);
            req.setOutBillNo(Randoms.getRandomSequence());
            req.setRemark("PowerPOS");
            req.setOrderSrc("0");

            VerifyGiftTicketRes res = CrmProxy.newCrmApi().execute(req);
            if (res.getStatus()) {
                return CrmRes.success(true);
            } else {
                return CrmRes.failed(res.getMessage());
            }
        } catch (Exception e) {
            log.error("核销礼品券异常：",e);
        }
        return CrmRes.failed("核销礼品券异常,请联系管理员！");
    }

    @Override
    public CrmRes<List<PointExchangeRecordVO>> queryPointExchangeRecords(PointExchangeRecordVO pointExchangeRecordVO, Date startTime, Date endTime) {
        // One page of up to 9999 records, selected by member code and bill number within the time
        // range. No org code is sent.
        PointExchangeRecordReq req = new PointExchangeRecordReq();
        req.setUnitiveCode(pointExchangeRecordVO.getVipCode());
        req.setOrderNo(pointExchangeRecordVO.getBillNo());
        req.setStartTime(startTime);
        req.setEndTime(endTime);
        req.setCurrent(1);
        req.setSize(9999);

        PointExchangeRecordRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            List<PointExchangeRecordRes.Order> data = res.getOrderList();
            if (Lists.isNotEmpty(data)) {
                return CrmRes.success(convertSzPointExchangeRecord(data));
            }
            return CrmRes.success(new ArrayList<>());
        } else {
            return CrmRes.failed(res.getMessage());
        }
    }

    @Override
    public CrmRes<List<PointExchangeDetailVO>> queryPointExchangeDetails(String oldBillNo) {
        // The same record query, by bill number only. Each returned record becomes one detail with
        // goods code, name, count, unit points and total points.
        PointExchangeRecordReq req = new PointExchangeRecordReq();
        req.setOrderNo(oldBillNo);
        req.setCurrent(1);
        req.setSize(9999);

        PointExchangeRecordRes res = CrmProxy.newCrmApi().execute(req);
        if (res.getStatus()) {
            List<PointExchangeRecordRes.Order> data = res.getOrderList();
            if (Lists.isNotEmpty(data)) {
                return CrmRes.success(convertSzPointExchangeDetail(data));
            }
            return CrmRes.success(new ArrayList<>());
        } else {
            return CrmRes.failed(res.getMessage());
        }
    }

    private List<PointExchangeDetailVO> convertSzPointExchangeDetail(List<PointExchangeRecordRes.Order> data) {
        List<PointExchangeDetailVO> pointExchangeDetailVOS = new ArrayList<>();

        if(Lists.isNotEmpty(data)){
            data.forEach(p->{
                PointExchangeDetailVO pointExchangeDetailVO = new PointExchangeDetailVO();
                pointExchangeDetailVO.setGiftCode(p.getSkuCode());
                pointExchangeDetailVO.setGiftName(p.getSkuName());
                pointExchangeDetailVO.setGiftCount(BigDecimal.valueOf(p.getGoodsCount()));
                pointExchangeDetailVO.setGiftPoint(BigDecimal.valueOf(p.getSinglePoint()));
                pointExchangeDetailVO.setPointTotal(BigDecimal.valueOf(p.getPoint()));

                pointExchangeDetailVOS.add(pointExchangeDetailVO);
            });
        }
        return pointExchangeDetailVOS;
    }

    @Override
    public CrmRes<PointExchangeRes> pointExchangeRefund(PointExchangeVO pointExchangeVo) {
        // Reverses a point exchange in three steps: check the original bill's refund status, ask
        // the server to refund it, then save a local zero-amount order and format the receipt.
        List<PointExchangePluVO> giftList = pointExchangeVo.getGiftList();

        // 原兑换单号
        VipVO vipVO = pointExchangeVo.getVip();
        String oldBillNo = pointExchangeVo.getOldBillNo();

        try {
            Date nowTime = DateTimes.Date.now();
            PointExchangeRecordReq vaildRecord = new PointExchangeRecordReq();
            // A validation query by member code and original bill number; the member must be
            // present.
            vaildRecord.setUnitiveCode(pointExchangeVo.getVip().getVipCode());
            vaildRecord.setOrderNo(oldBillNo);
            vaildRecord.setCurrent(1);
            vaildRecord.setSize(9999);

            // One client serves both the check and the refund request.
            CrmApi crmApi = CrmProxy.newCrmApi();
            PointExchangeRecordRes vaildResult = crmApi.execute(vaildRecord);
            if(vaildResult.getStatus()) {
                List<PointExchangeRecordRes.Order> data = vaildResult.getOrderList();
                if(Lists.isNotEmpty(data)) {
                    PointExchangeRecordRes.Order order = data.get(0);
                    // Only the first record is inspected. Refund status 1 means already reversed,
                    // and 4 means under review. Any other status, or no record at all, continues
                    // to the refund request.
                    if("1".equals(order.getRefundStatus())) {
                        return CrmRes.failed("@返利单" + order.getOrderNo() + "已经冲过红，不能再次冲红!");

                    } else if("4".equals(order.getRefundStatus())) {
                        return CrmRes.failed("@返利单" + order.getOrderNo() + "退款审核中!");

                    }
                }
            } else {
                // A failed validation query stops the reversal before any refund is requested.
                return CrmRes.failed("积分兑换退货校验失败，请联系管理员！");
            }

            // 退货申请
            PointExchangeRefundReq pointExchangeRefundReq = new PointExchangeRefundReq();
            // The refund request carries only the original bill number.
            pointExchangeRefundReq.setOrderNo(oldBillNo);
            PointExchangeRefundRes prv = crmApi.execute(pointExchangeRefundReq);

            PointExchangeRes pr = new PointExchangeRes();
            if(prv.getStatus()) {
                pr.setReturnBillNo(oldBillNo);
                // The refunded points are reported as a whole number. totalPoint is the member's
                // points after the refund.
                pr.setReducePoint(BigDecimal.valueOf(prv.getRefundPoint().intValue()));
                pr.setTotalPoint(Calculate.create(vipVO.getVipJf()).add(pr.getReducePoint()).bd());

                // 退货成功之后，生成订单
                GiftSkuExchangeReq req = new GiftSkuExchangeReq();
                req.setOrgCode(AppLife.getInstance().getOrgCode());
                // The local record gets a new JD sequence as its order number. Its payment's pay
                // sequence is the original exchange bill number, set on a response object built
                // here.
                req.setReqSeq("JD" + Randoms.getRandomSequence(18));
                OrderVO orderVO = buildPointExchOrder(vipVO, req, nowTime);
                GiftSkuExchangeRes res = new GiftSkuExchangeRes();
                res.setBillNo(oldBillNo);
                List<OrderPayVO> payList = buildPointExchPayList(req, res, nowTime);
                orderVO.setPayList(payList);
                List<OrderPluSkuVO> pluSkuVOList = buildPointExchSkuList(giftList, req, nowTime);
                orderVO.setProductList(pluSkuVOList);
                // The saved order has the same zero-amount shape and positive gift counts as an
                // exchange. The receipt is told bill type -1 through a PointExchangeReq.
                SaveOrderResultVO saveOrderResultVO = Services.getInstance().getOrderService().saveOrder(orderVO);
                if(saveOrderResultVO.isResult()) {
                    String receiptTemplate = AppLife.getInstance().getOtherReceipt("PF");
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("store", AppLife.getInstance().getStoreInfo());
                    dataMap.put("vip", vipVO);
                    dataMap.put("casher", AppLife.getInstance().getCasherVO());
                    dataMap.put("pointExchange", pointExchangeVo);

                    PointExchangeReq pointExchangeReq = new PointExchangeReq();
                    pointExchangeReq.setBillType("-1");
                    pointExchangeReq.setBillNo(oldBillNo);

                    dataMap.put("pointExchangeReq", pointExchangeReq);
                    dataMap.put("pointExchangeRes", pr);
                    List<String> receiptLines = ReceiptFormatter.format(receiptTemplate,dataMap,"String");
                    pr.setReceiptLines(receiptLines);

                    return CrmRes.success(pr);

                } else {
                    return CrmRes.failed("积分兑换退货生成本地订单失败，请联系管理员！");
                }
            } else {
                return CrmRes.failed(prv.getMessage());
            }
        } catch (Exception e) {
            // Any exception, including a missing member, is logged and reported with the generic
            // failure below.
            log.error("积分兑换退货失败，异常：{}",e);
        }
        return CrmRes.failed("积分兑换退货失败，请联系管理员！");
    }

    /**
     * Each server record becomes a record of bill type 1 whose old bill number equals its own bill
     * number. It carries refund status and time, which pointExchangeRefund also checks.
     */
    private List<PointExchangeRecordVO> convertSzPointExchangeRecord(List<PointExchangeRecordRes.Order> data) {
        List<PointExchangeRecordVO> pointExchangeRecordVOS = new ArrayList<>();

        data.forEach(p->{
            PointExchangeRecordVO v = new PointExchangeRecordVO();
            v.setBillNo(p.getOrderNo());
            v.setBillType("1");
            v.setVipCode(p.getVipCode());
            v.setVipName(p.getVipName());
            v.setPointTotal(BigDecimal.valueOf(p.getPoint()));
            v.setExchangeDate(p.getOrderTime());
            v.setRefundStatus(p.getRefundStatus());
            v.setRefundDate(p.getRefundTime());
            v.setOldBillno(p.getOrderNo());

            pointExchangeRecordVOS.add(v);
        });

        return pointExchangeRecordVOS;
    }

}
