/*
 * Defines the contract a CRM vendor integration implements for the POS, covering member lookup and
 * registration, card, point and stored-value payments with their refunds, coupons, service
 * packages, recharge and point exchange. Methods without a body must be implemented by every
 * vendor. Each default method ignores its arguments and returns a failed CrmRes whose message says
 * the operation is not supported. A vendor therefore overrides only what its system offers, and
 * callers must check isSuccess instead of expecting an exception.
 */
package com.zaldarel.szpos.services.crm;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.GiftSkuPageResultVO;
import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.data.vo.GiftTicketVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PageConditionVO;
import com.zaldarel.szpos.data.vo.PointExchangeDetailVO;
import com.zaldarel.szpos.data.vo.PointExchangeRecordVO;
import com.zaldarel.szpos.data.vo.PointExchangeVO;
import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.data.vo.TicketBatchVO;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordResultVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordSummaryVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRefundRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRefundableVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeSchemeResultVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceOrderVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceProjectVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * CRM会员系统服务接口
 */
public interface CrmService {

    /**
     * 通过会员卡号查询会员信息
     *
     * @param cardNo  会员卡号
     * @param mobile  会员手机
     * @param payment 订单
     * @return 会员信息列表
     */
    public CrmRes<List<VipVO>> query(String cardNo, String mobile, OrderVO payment) throws
            RuntimeException;


    /**
     * 刷卡
     *
     * @param cardNo    卡号
     * @param trackData 磁道数据
     * @param payment   订单
     * @return VipVO 会员信息
     */
    public CrmRes<VipVO> swipe(String cardNo, String trackData, OrderVO payment) throws RuntimeException;

    /**
     * 通过入参的vip对象注册会员
     *
     * @param vip 会员信息
     */
    public CrmRes<VipVO> registerVip(VipVO vip) throws RuntimeException;

    /**
     * 会员绑卡，四个参数的含义由各会员系统实现决定
     */
    public CrmRes<VipVO> cardBind(String cardNo, String cardPwd, String cardType, String bindKey);


    /**
     * 查询积分方案
     */
    public CrmRes<List<PointPlanVO>> queryPointPlan(String vipNo);

    /**
     * 按积分方案查询兑换商品
     */
    public CrmRes<List<GiftSkuVO>> queryGiftSkuByPlanId(VipVO vip, String planId);


    /**
     * 查询人脸
     */
    public CrmRes<VipVO> queryFaceVip(String faceId, String cardNo, String mobile) throws RuntimeException;

    /**
     * 创建人脸会员
     */
    public CrmRes<VipVO> createFaceVip(String faceId, JSONObject vipJson, JSONObject paramJson);

    /**
     * Abstract, so every vendor must implement it; unlike chgStoreValue below, it has no default
     * that reports lack of support.
     */
    CrmRes<VipVO> storedValue(String cardNo, String password, BigDecimal amount);

    /**
     * By default reports that the CRM cannot store change into a wallet. It never reads the order
     * or the amount.
     */
    default CrmRes<VipVO> chgStoreValue(OrderVO order, BigDecimal amount){
        return CrmRes.failed("当前CRM系统不支持零钱包存入");
    }

    /**
     * 积分交易
     */
    public CrmRes<VipVO> pointTrans(OrderVO orderVo, PayReq req);

    /**
     * 储值卡交易
     */
    public CrmRes<VipVO> storedCardTrans(OrderVO orderVo, PayReq req);

    /**
     * Required alongside storedCardTrans and pointTrans, while its lookup cardTransQuery further
     * down fails unless overridden.
     */
    public CrmRes<VipVO> cardTrans(OrderVO orderVo, PayReq req);

    /**
     * 订单发送CRM
     */
    public CrmRes<VipPoint> sendOrder(OrderVO order) throws RuntimeException;

    /**
     * 积分退款
     */
    public CrmRes<VipVO> pointRefund(RefReq req, OrderVO orderVo);

    /**
     * 储值卡退款
     */
    public CrmRes<VipVO> storedCardRefund(RefReq req, OrderVO orderVo);

    /**
     * Refund counterpart of cardTrans. Like every refund method here, it takes the RefReq first
     * and the order second, the reverse of the payment methods' argument order.
     */
    public CrmRes<VipVO> cardRefund(RefReq req, OrderVO orderVo);

    /**
     * Required, whereas its reverse operation pointExchangeRefund below fails by default.
     */
    public CrmRes<PointExchangeRes> pointExchange(PointExchangeVO vo);

    /**
     * 积分退款 退换货时积分需退回
     *
     * @param vo 积分退货时退回的积分vo
     */
    public default CrmRes<PointExchangeRes> pointExchangeRefund(PointExchangeVO vo){
        // Returns a failure instead of throwing, so a return that needs points handed back has to
        // check isSuccess.
        return CrmRes.failed("暂不支持该操作");
    };

    /**
     * Takes the whole VipVO, unlike cardBind, which receives four separate strings.
     */
    CrmRes<VipVO> vipCardBind(VipVO vip);

    /**
     * Paged variant of queryGiftSkuByPlanId; that method is required, but this one fails unless
     * overridden.
     */
    default CrmRes<GiftSkuPageResultVO> queryPageGiftSku(VipVO vip, String planId, PageConditionVO condition) {
        return CrmRes.failed("暂不支持分页查询兑换商品");
    }

    /**
     * This method and the next two form the batch coupon flow built on TicketBatchVO, and all
     * three fail until a vendor overrides them.
     */
    public default CrmRes<TicketBatchVO> queryAvailableTicket(OrderVO orderVO, String ticketNo) {
        return CrmRes.failed("暂不支持查询可用消费券列表");
    }

    public default CrmRes<TicketBatchVO> chooseTicket(String ticketNo, Integer useScale, String ticketCode) {
        return CrmRes.failed("暂不支持选中或取消消费券");
    }

    public default CrmRes<TicketBatchVO> batchTicketVerify(OrderVO orderVO, String clientSn, TicketBatchVO ticketBatchVO) {
        return CrmRes.failed("暂不支持批量核销券");
    }

    /**
     * Single-ticket lookup, refund and verification are required, unlike the batch coupon defaults
     * above.
     */
    CrmRes<TicketVO> ticketQuery(String code);

    CrmRes<TicketVO> ticketRefund(TicketVO vo);

    /**
     * Declared with the raw CrmRes type, so getData returns Object and callers must cast it.
     */
    CrmRes ticketVerify(OrderVO order, TicketVO ticketVO, String ticketCode);

    /**
     * The service-package defaults from here through queryVipServiceConsumeRecordList all fail
     * with a not-supported message.
     */
    public default CrmRes<List<VipServiceProjectVO>> querySaleServiceProjectList(){
        return CrmRes.failed("暂不支持查询可售卖的套餐");
    }

    public default CrmRes<List<VipServiceVO>> queryVipServiceVOList(VipVO vip, String logicalCardNum){
        return CrmRes.failed("暂不支持查询会员的套餐");
    }

    /**
     * Raw return type, like ticketVerify, so any success data is untyped.
     */
    public default CrmRes buyVipService(OrderVO order, VipServiceVO projectVo){
        return CrmRes.failed("暂不支持购买套餐");
    }

    public default CrmRes refundVipService(OrderVO order, VipServiceVO serviceVo){
        return CrmRes.failed("暂不支持套餐退款");
    }

    public default CrmRes<VipServiceVO> useVipService(VipServiceOrderVO serviceOrderVO){
        return CrmRes.failed("暂不支持套餐的使用");
    }

    /**
     * The default ignores all four arguments, including the boxed paging values, so null handling
     * is left to overrides.
     */
    public default CrmRes<List<VipServiceConsumeRecordVO>> queryVipServiceConsumeRecordList(VipVO vip,
                                                                                            Integer pageNo,
                                                                                            Integer pageSize,
                                                                                            Integer refound) {
        return CrmRes.failed("暂不支持查询会员套餐消费记录列表");
    }

    /**
     * The recharge defaults from here through queryRechargeReceipt all return failure, and
     * vipRecharge and rechargeRefund share the same member, payment list and order id parameters.
     */
    public default CrmRes<RechargeSchemeResultVO> queryRechargeSchemeList(VipVO vip) {
        return CrmRes.failed("暂不支持查询充值方案列表");
    }

    public default CrmRes<RechargeRes> vipRecharge(VipVO vip, List<OrderPayVO> payVOList, String  orderId) {
        return CrmRes.failed("暂不支持会员充值");
    }

    public default CrmRes<RechargeRefundRes> rechargeRefund(VipVO vip, List<OrderPayVO> payVOList, String  orderId) {
        return CrmRes.failed("暂不支持充值退款");
    }

    public default CrmRes<RechargeRefundableVO> queryRefundableRechargeInfo(String clientSn) {
        return CrmRes.failed("暂不支持查询储值单可退信息");
    }

    public default CrmRes<RechargeRecordResultVO> queryRechargeRecordList(RechargeQueryReq rechargeQueryReq) {
        return CrmRes.failed("暂不支持查询充值记录列表");
    }

    public default CrmRes<RechargeRecordSummaryVO> queryRechargeRecordSummary(RechargeQueryReq rechargeQueryReq) {
        return CrmRes.failed("暂不支持查询充值记录汇总数据");
    }

    /**
     * A second summary entry point, filtered by a start and end time instead of a
     * RechargeQueryReq, which returns the same failure message by default.
     */
    public default CrmRes<RechargeRecordSummaryVO> rechargeRecordSummary(Date startTime, Date endTime) {
        return CrmRes.failed("暂不支持查询充值记录汇总数据");
    }

    /**
     * On success the data is a list of strings, while the default carries no data.
     */
    public default CrmRes<List<String>> queryRechargeReceipt(RechargeRecordVO rechargeRecordVO) {
        return CrmRes.failed("暂不支持查询充值小票");
    }

    /**
     * The three Douyin coupon defaults follow the payment pattern: verification takes an OrderVO
     * with a PayReq, lookup takes a code, and revocation takes an OrderVO with a RefReq.
     */
    public default CrmRes<TicketBatchVO> douyinTicketVerify(OrderVO orderVO, PayReq req) {
        return CrmRes.failed("暂不支持抖音券核销");
    }
    public default CrmRes<TicketBatchVO> douyinTicketVerifyQuery(String code) {return CrmRes.failed("暂不支持抖音券核销查询");}
    public default CrmRes<TicketVO> douyinTicketRevoke(OrderVO orderVO, RefReq req) {return CrmRes.failed("暂不支持抖音券撤销");}

    /**
     * Point-exchange history covers records by a filter and time range, details by exchange
     * number, and receipt printing from both, and all three fail by default.
     */
    public default CrmRes<List<PointExchangeRecordVO>> queryPointExchangeRecords(PointExchangeRecordVO pointExchangeRecordVO,
                                                                                 Date startTime, Date endTime) {
        return CrmRes.failed("暂不支持查询积分兑换记录");
    }
    public default CrmRes<List<PointExchangeDetailVO>> queryPointExchangeDetails(String exchangeNo) {
        return CrmRes.failed("暂不支持查询积分兑换明细");
    }

    public default CrmRes<List<String>> printPointExchangeReceipts(PointExchangeRecordVO pointExchangeRecordVO,
                                                                   List<PointExchangeDetailVO> pointExchangeDetailVOS) {
        return CrmRes.failed("暂不支持打印积分兑换小票");
    }

    /**
     * The status-lookup defaults from here through pointRefundQuery take the request first and the
     * order second, the reverse of storedCardTrans, cardTrans and pointTrans, which take the order
     * first.
     */
    public default CrmRes<VipVO> storedCardTransQuery(PayReq req, OrderVO orderVO) {
        return CrmRes.failed("暂不支持储值卡交易查询");
    }

    public default CrmRes<VipVO> storedCardRefundQuery(RefReq req, OrderVO orderVO) {
        return CrmRes.failed("暂不支持储值卡退款交易查询");
    }

    public default CrmRes<VipVO> cardTransQuery(PayReq req, OrderVO orderVO) {
        return CrmRes.failed("暂不支持卡交易查询");
    }

    public default CrmRes<VipVO> cardRefundQuery(RefReq req, OrderVO orderVO) {
        return CrmRes.failed("暂不支持卡交易退款查询");
    }

    public default CrmRes<VipVO> pointTransQuery(PayReq req, OrderVO orderVO) {
        return CrmRes.failed("暂不支持积分交易查询");
    }

    public default CrmRes<VipVO> pointRefundQuery(RefReq req, OrderVO orderVO) {
        return CrmRes.failed("暂不支持积分交易退款查询");
    }

    /**
     * Gift-ticket lookup by card number and verification by ticket and client serial both fail
     * unless overridden.
     */
    public default CrmRes<GiftTicketVO> queryGiftTicket(String cardNo) {
        return CrmRes.failed("暂不支持礼品券查询");
    }

    /**
     * Raw CrmRes return, so success data has no compile-time type.
     */
    public default CrmRes verfiyGiftTicket(String ticket, String clientSn) {
        return CrmRes.failed("暂不支持礼品券核销");
    }
}
