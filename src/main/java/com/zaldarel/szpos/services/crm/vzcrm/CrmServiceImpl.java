/*
 * Vendor adapter registered as vzcrm that supports only face-based member login and face-based
 * card opening. Every other CrmService operation returns a failed CrmRes without contacting the
 * remote system. Both supported paths send a request through the CrmApi built by CrmProxy and read
 * the vip card number from the reply. They then fetch the full member record with CrmServices
 * query, passing that card, "0" and a null order, and return the first match.
 */
package com.zaldarel.szpos.services.crm.vzcrm;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PointExchangeVO;
import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.services.crm.CrmServices;
import com.zaldarel.szpos.services.crm.CrmVendor;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.crm.VipPoint;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeRes;
import com.zaldarel.szpos.services.crm.vzcrm.obj.CreateVipReq;
import com.zaldarel.szpos.services.crm.vzcrm.obj.CreateVipRes;
import com.zaldarel.szpos.services.crm.vzcrm.obj.QueryVipReq;
import com.zaldarel.szpos.services.crm.vzcrm.obj.QueryVipRes;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.collections.Lists;

import java.math.BigDecimal;
import java.util.List;

/**
 * 赢客通会员系统对接类
 */
@CrmVendor(vendorCode = "vzcrm", vendorName = "赢客通会员系统")
public class CrmServiceImpl implements CrmService {


    /**
     * 通过手机号、会员码查询会员信息
     *
     * @param cardOrPhone 会员码或手机号
     * @param orderVO
     * @return 返回会员信息
     */
    @Override
    public CrmRes<List<VipVO>> query(String chanCode, String cardOrPhone, OrderVO orderVO) throws RuntimeException {
        // Fails whatever the input; members of this vendor are reached only through queryFaceVip
        // or createFaceVip.
        return CrmRes.failed("赢客通会员系统暂不支持非刷脸登录会员");
    }

    @Override
    public CrmRes<VipVO> swipe(String chanCode, String track2, OrderVO orderVO) throws RuntimeException {
        return CrmRes.failed("赢客通会员系统暂不支持刷卡登录会员");
    }

    @Override
    public CrmRes<VipVO> queryFaceVip(String chanCode, String uid, String oid) throws RuntimeException {
        //查询这个用户在刷脸系统是不是会员，如果是再查询会员信息
        QueryVipReq queryVipReq = new QueryVipReq();
        // A new random sequence is generated for each request.
        queryVipReq.setReqSeq(Randoms.getRandomSequence());
        queryVipReq.setChanCode(chanCode);
        queryVipReq.setUid(uid).setOid(oid);
        // T is inferred as QueryVipRes from the assignment, while the object actually built comes
        // from the @API annotation on QueryVipReq.
        QueryVipRes queryVipRes = CrmProxy.newCrmApi().execute(queryVipReq);
        // Three outcomes fail: the call itself, a non-member user, or an empty card lookup; the
        // first and last share the retry message.
        if (queryVipRes.isSuccess()) {
            //查询用户是否是会员
            if (queryVipRes.isVip()) {
                // Member details come from a second lookup by the returned card number, not from
                // this reply.
                CrmRes<List<VipVO>> res = CrmServices.getInstance().query(queryVipRes.getVipCard(), "0", null);
                // Requires both a success flag and a non-empty list; when several records match,
                // only the first is returned.
                if (res.isSuccess() && Lists.isNotEmpty(res.getData())) {
                    return CrmRes.success(res.getData().get(0));
                }
                return CrmRes.failed("刷脸登录失败，请重试");
            }
            // The remote call succeeded, but it reports that this face user holds no membership.
            return CrmRes.failed("未注册刷脸会员");
        }
        return CrmRes.failed("刷脸登录失败，请重试");
    }

    @Override
    public CrmRes<VipVO> createFaceVip(String chanCode, JSONObject result, JSONObject userInfo) {
        //刷脸开卡，成功后查询会员信息
        CreateVipReq createVipReq = new CreateVipReq();
        // Setters chain because they return the request object.
        createVipReq.setChanCode(chanCode).setReqSeq(Randoms.getRandomSequence());
        createVipReq.setResult(result).setUserInfo(userInfo);
        // Uses the same cached proxy as queryFaceVip; a non-200 HTTP reply throws rather than
        // producing a failed CrmRes.
        CreateVipRes createVipRes = CrmProxy.newCrmApi().execute(createVipReq);
        if (createVipRes.isSuccess()) {
            CrmRes<List<VipVO>> res = CrmServices.getInstance().query(createVipRes.getVipCard(), "0", null);
            if (res.isSuccess() && Lists.isNotEmpty(res.getData())) {
                return CrmRes.success(res.getData().get(0));
            }
            // Reached when opening succeeded but the lookup did not, so the card already exists on
            // the remote side at this point.
            return CrmRes.failed("刷脸登录失败，请重试");
        }
        // Only a non-success create reply leads here; no lookup is attempted.
        return CrmRes.failed("用户刷脸开卡失败");
    }

    @Override
    public CrmRes<VipVO> registerVip(VipVO vipInputVO) throws RuntimeException {
        // Registration is refused outright; the input VipVO is not read.
        return CrmRes.failed("赢客通会员系统暂不支持注册会员");
    }

    @Override
    public CrmRes vipCardBind(VipVO vipVO) {
        return CrmRes.failed("赢客通会员系统暂不支持会员卡绑定");
    }

    @Override
    public CrmRes<VipPoint> sendOrder(OrderVO orderVO) throws RuntimeException {
        return CrmRes.failed("赢客通会员系统暂不支持线下销售积分");
    }

    /**
     * 储值卡储值
     *
     * @param channelCode         会员码或会员手机号
     * @param storeValueRechargeId 储值表id
     * @param amount              要储值的金额
     * @return
     */
    @Override
    public CrmRes storedValue(String channelCode, String storeValueRechargeId, BigDecimal amount) {
        // The channel code, recharge id and amount are all ignored; the result is always failed.
        return CrmRes.failed("赢客通会员系统暂不支持储值卡储值");
    }

    @Override
    public CrmRes<VipVO> storedCardRefund(RefReq refReq, OrderVO orderVO) {
        return CrmRes.failed("赢客通会员系统暂不支储值卡退款");
    }

    /**
     * 储值卡支付
     *
     * @param orderVO
     * @param payReq
     * @return
     */
    @Override
    public CrmRes<VipVO> storedCardTrans(OrderVO orderVO, PayReq payReq) {
        return CrmRes.failed("赢客通会员系统暂不支持储值卡交易");
    }

    /**
     * 电子券查询
     *
     * @param ticketNo
     * @return
     */
    @Override
    public CrmRes<TicketVO> ticketQuery(String ticketNo) {
        return CrmRes.failed("赢客通会员系统暂不支持电子券查询");
    }

    /**
     * 电子券核销
     *
     * @param orderVO
     * @param ticketVO
     * @param sid
     * @return
     */
    @Override
    public CrmRes ticketVerify(OrderVO orderVO, TicketVO ticketVO, String sid) {
        return CrmRes.failed("赢客通会员系统暂不支持电子券核销");
    }

    /**
     * 电子券退款
     *
     * @param ticketVO
     * @return
     */
    @Override
    public CrmRes ticketRefund(TicketVO ticketVO) {
        return CrmRes.failed("赢客通会员系统暂不支持电子券退款");
    }

    /**
     * 积分活动兑换下的积分计划查询
     */
    @Override
    public CrmRes<List<PointPlanVO>> queryPointPlan(String type) {
        // The type argument is ignored, and no plan list is built.
        return CrmRes.failed("赢客通会员系统暂不支持积分活动兑换");
    }

    /**
     * 积分活动兑换下的积分兑换商品查询
     *
     * @param vipVO
     * @param pointPlanId
     * @return
     */
    @Override
    public CrmRes<List<GiftSkuVO>> queryGiftSkuByPlanId(VipVO vipVO, String pointPlanId) {
        return CrmRes.failed("赢客通会员系统暂不支持积分兑换商品查询");
    }

    /**
     * 积分活动兑换下的积分兑换
     *
     * @param pointExchangeVO
     * @return
     */
    @Override
    public CrmRes<PointExchangeRes> pointExchange(PointExchangeVO pointExchangeVO) {
        // PointExchangeRes serves only as the declared result type; no instance is created.
        return CrmRes.failed("赢客通会员系统暂不支持积分兑换");
    }

    @Override
    public CrmRes<VipVO> pointTrans(OrderVO orderVO, PayReq payReq) {
        return CrmRes.failed("赢客通会员系统暂不支持积分交易");
    }

    @Override
    public CrmRes<VipVO> pointRefund(RefReq refReq, OrderVO orderVO) {
        return CrmRes.failed("赢客通会员系统暂不支持积分退款");
    }

    @Override
    public CrmRes<VipVO> cardBind(String type, String cardCode, String cardPwd, String kfaceId) {
        return CrmRes.failed("赢客通会员系统暂不支持卡绑定");
    }

    @Override
    public CrmRes<VipVO> cardTrans(OrderVO orderVO, PayReq payReq) {
        return CrmRes.failed("赢客通会员系统暂不支持卡支付");
    }

    @Override
    public CrmRes<VipVO> cardRefund(RefReq refReq, OrderVO orderVO) {
        // Refunds return the same unsupported-payment text as cardTrans, so callers cannot tell
        // the two apart by message.
        return CrmRes.failed("赢客通会员系统暂不支持卡支付");
    }


}
