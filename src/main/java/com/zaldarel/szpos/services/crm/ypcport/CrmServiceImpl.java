/*
 * Connects the point-of-sale CRM interface to a member middleware reached through CrmProxy and
 * CrmApi, and only two operations do remote work. Member lookup builds a QueryMemberReq from a
 * phone or card number, retries with the card number when a phone lookup fails, and maps each
 * returned MemberVo into a VipVO. Order upload turns an OrderVO into an OrderDB through
 * DataConvert, then into a SendOrderReq whose amounts are whole cents, and returns the VipPoint
 * data. Every other operation, and every unsupported query type, returns a failed CrmRes without
 * calling the middleware. Each remote call creates its own CrmApi, and the only shared state is
 * the constant strings.
 */
package com.zaldarel.szpos.services.crm.ypcport;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PointExchangeVO;
import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.db.OrderPluSkuDB;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.services.crm.CrmVendor;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.crm.VipPoint;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeRes;
import com.zaldarel.szpos.services.crm.ypcport.obj.MemberVo;
import com.zaldarel.szpos.services.crm.ypcport.obj.ProductVo;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;
import com.zaldarel.szpos.services.crm.ypcport.obj.YpcPayVO;
import com.zaldarel.szpos.services.crm.ypcport.obj.req.QueryMemberReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.req.SendOrderReq;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.utils.time.Dates;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Tags the class with its vendor code and display name.
 */
@CrmVendor(
        vendorCode = "ypcport",
        vendorName = "YPC会员中间件"
)
public class CrmServiceImpl implements CrmService {
    /**
     * ZERO is the flag value that marks a member as unable to get discounts or earn points; any
     * other value, including null, maps to Y.
     */
    String ZERO = "0";
    String ONE = "1";
    String TWO = "2";
    String ALL = "*";

    /**
     * Dispatches on the query scene code, and only scene "0" reaches the middleware.
     */
    @Override
    public CrmRes<List<VipVO>> query(String code, String type, OrderVO saleOrder) throws RuntimeException {
        // An empty code is rejected before the scene is checked, so the scene message is never
        // reached for it.
        if (StrKit.isEmpty(code)) return CrmRes.failed("卡面号或手机号码不能为空");
        try {
            // A null type makes the switch throw NullPointerException, which the catch below turns
            // into a failed result.
            switch (type){
                case "0"://查询会员信息
                    return query(code);
                case "02"://查询会员储值卡余额
                    return CrmRes.failed("ypc会员系统暂不支查询会员余额");
                case "19"://查询积分
                    return CrmRes.failed("ypc会员系统暂不支持查询积分");
                case "20"://查询优惠卡余额
                    return CrmRes.failed("ypc会员系统暂不支持查询礼品卡余额");
                default:
                    return CrmRes.failed("非法查询场景值(0-会员信息; 1-会员储值卡余额; 2-可用积分; 3-优惠卡余额)");
            }

        }catch (RuntimeException e){
            return CrmRes.failed(e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> swipe(String code, String swipeMode, OrderVO saleOrder) throws RuntimeException {
        return CrmRes.failed("暂不支持刷卡操作");
    }

    /**
     * Decides the request field from the form of the code, runs the lookup, and converts every
     * returned member.
     */
    private CrmRes<List<VipVO>> query(String code) throws RuntimeException{
        QueryMemberReq req = new QueryMemberReq();
        if (StrKit.isMobile(code)) {
            req.setMobile(code);
        }else {
            req.setCardNo(code);
        }


        CrmApi api = CrmProxy.newCrmApi();
        WarpRes res = api.execute(req);
        // When a lookup by phone number fails, the same code is sent again as a card number, so a
        // card number shaped like a phone number is still found.
        if (!res.isSuccess() && StrKit.isMobile(code)) {
            // Clearing the mobile makes the retry carry only the card number.
            req.setMobile(null);
            req.setCardNo(code);
            res = api.execute(req);
        }
        if (!res.isSuccess()) return CrmRes.failed("登录会员失败，" + res.getMsg());
        // The response data is expected to be a list of MemberVo, and an empty or null list is
        // reported as a missing member.
        List<MemberVo> list = (List<MemberVo>) res.getData();
        if (Lists.isEmpty(list)) return CrmRes.failed("会员不存在");

        List<VipVO> vips = new ArrayList<>(list.size());
        for (MemberVo it: list) {
            String canDsc = (String) it.getField("canDsc");
            String canJf = (String) it.getField("canJf");
            String birthday = (String) it.getField("birthDay");
            // When canDsc is blank, the isDsc field decides the discount flag instead; for example
            // canDsc null with isDsc "0" gives N.
            if (StrKit.isBlank(canDsc)) canDsc = (String) it.getField("isDsc");

            // Points pass through a double before becoming a BigDecimal, and a blank birthday
            // leaves the date null instead of being parsed.
            VipVO vipVO = new VipVO()
                    .setVipCode(it.getCardNo())
                    .setVipName(it.getName())
                    .setMobile(it.getMobile())
                    .setVipJf(BigDecimal.valueOf(it.getPoint().doubleValue()))
                    .setBirthDay(StrKit.isBlank(birthday) ? null : Dates.Date.from(birthday))
                    .setVipLevelCode((String) it.getField("cardType"))
                    .setVipLevelName((String) it.getField("cardName"))
                    .setCanDisc(ZERO.equals(canDsc) ? "N" : "Y")
                    .setCanJf(ZERO.equals(canJf) ? "N" : "Y")
                    .setDiscCode((String) it.getField("dscCode"));
            vips.add(vipVO);

        }
        // The success message is empty because the list itself is the result.
        return CrmRes.success(vips, "");
    }

    /**
     * Face lookup, face registration, registration and card binding below return fixed failures.
     */
    @Override
    public CrmRes<VipVO> queryFaceVip(String faceId, String deviceId, String storeId) throws RuntimeException {
        return CrmRes.failed("暂不支持刷脸登录会员");
    }

    @Override
    public CrmRes<VipVO> createFaceVip(String storeId, JSONObject jsonObject, JSONObject extra) {
        return CrmRes.failed("暂不支持刷脸注册会员");
    }

    @Override
    public CrmRes<VipVO> registerVip(VipVO vipVo) throws RuntimeException {
        return CrmRes.failed("暂不支持注册会员");
    }

    @Override
    public CrmRes<VipVO> vipCardBind(VipVO vipVO) {
        return CrmRes.failed("暂不支持会员卡绑定操作");
    }

    @Override
    public CrmRes<VipPoint> sendOrder(OrderVO saleOrder) throws RuntimeException {
        // Builds the database form of the order along with its pay, item and discount lists, and
        // the request below reads from these.
        OrderDB order = DataConvert.convertOrder(saleOrder);
        order.setPayList(DataConvert.convertPayVO(saleOrder));
        order.setPluList(DataConvert.convertOrderPluSkuDB(saleOrder));
        order.setDiscList(DataConvert.convertDiscVO(saleOrder));


        SendOrderReq req = new SendOrderReq();
        // Money goes to the middleware as integer cents through mul(100).iv(); a total of 12.34
        // becomes 1234.
        req.setOrderFee(Calculate.create(order.getTotalFee()).mul(100).iv());
        req.setPayFee(Calculate.create(order.getActualFee()).mul(100).iv());
        req.setDiscFee(Calculate.create(order.getDiscFee()).mul(100).iv());
        req.setOrderTime(DateTimes.String.from(order.getSaleTime()));
        req.setSaleNo(order.getOrderNo());
        req.setOldSaleNo(order.getSourceOrderNo());
        req.setCardNo(order.getVipCard());
        req.setMobile(order.getVipMobile());
        req.setTransType(order.getTransType());
        req.setRemark(order.getRemark());

        List<OrderPluSkuDB> plus = order.getPluList();
        List<ProductVo> psl = new ArrayList<>(plus.size());
        // The list is attached to the request before it is filled, so products added in the loop
        // land in the request.
        req.setProducts(psl);

        // num counts sellable units for the whole order and is sent as prodNum.
        int num = 0;
        for (OrderPluSkuDB it: plus) {
            ProductVo pv = new ProductVo()
                    .setProdID(it.getPluId())
                    .setProdCode(it.getPluCode())
                    .setBarCode(it.getBarCode())
                    .setProdName(it.getPluName())
                    .setPrice(Calculate.create(it.getPrice()).mul(100).iv())
                    .setDiscPrice(Calculate.create(it.getSalePrice()).mul(100).iv())
                    .setVipPrice(Calculate.create(it.getVipPrice()).mul(100).iv())
                    .setActualFee(Calculate.create(it.getActualFee()).mul(100).iv())
                    .setDiscFee(Calculate.create(it.getDiscFee()).mul(100).iv())
                    .setOriginalFee(Calculate.create(it.getTotalFee()).mul(100).iv())
                    .setQuantity(Double.valueOf(it.getPluCnt()))
                    .setWeight(StrKit.equals("Y", it.getWeigh()))
                    .setWeighType(StrKit.equals(it.getWeighPiece(), "Y") ? 1 : 0)
                    .setStatus("A")
                    ;
            // Attributes that ProductVo has no setter for travel in its extra field map under
            // these capitalised keys.
            pv.putField("Unit", it.getUnit());
            pv.putField("Spec", it.getSpec());
            pv.putField("BrandCode", it.getBrandCode());
            pv.putField("Clscode", it.getClsCode());
            pv.putField("DepID", it.getDepId());
            pv.putField("DepCode", it.getDepCode());
            pv.putField("ClkId", it.getSalerId());
            pv.putField("ClkCode", it.getSalerCode());

            // A weighed line, a piece-weighed line, or a line whose dotDecimal MathUtil.mt judges
            // above zero counts as one unit, because its quantity may be fractional. Other lines
            // add the absolute quantity. For example, 0.75 kg of fruit adds 1, and a return line
            // of -3 bottles adds 3.
            if (StrKit.equals("Y", it.getWeigh()) || StrKit.equals("Y", it.getWeighPiece()) || MathUtil.mt(Calculate.create(it.getDotDecimal()).bd(), BigDecimal.ZERO)) {
                num += 1;
            }else {
                num += Calculate.create(it.getPluCnt()).abs().iv();
            }

            psl.add(pv);
        }
        req.setProdNum(num);

        List<OrderPayDB> pys = order.getPayList();
        List<YpcPayVO> pvs = new ArrayList<>(pys.size());
        for (OrderPayDB it: pys) {
            YpcPayVO yp = new YpcPayVO();
            yp.setPayCode(it.getErpCode());
            yp.setPayName(it.getErpName());
            yp.setPayFee(Calculate.create(it.getPayFee()).mul(100).iv());
            // A payment discount is converted only when present; otherwise the field keeps its
            // default.
            if (StrKit.isNotEmpty(it.getDiscFee())) {
                yp.setDiscFee(Calculate.create(it.getDiscFee()).mul(100).iv());
            }
            yp.setPayNo(it.getPaySeq());
            // When a payment has no sequence number, the card number identifies it instead.
            if (StrKit.isEmpty(it.getPaySeq())) yp.setPayNo(it.getPayCard());
            pvs.add(yp);
        }

        req.setPayList(pvs);


        // A new CrmApi sends the order, and the typed response carries the point result.
        WarpRes<VipPoint> res = CrmProxy.newCrmApi().execute(req);
        // Failures keep the middleware message after a points-failure prefix.
        if (!res.isSuccess()) return CrmRes.failed("积分失败：" + res.getMsg());
        return CrmRes.success(res.getData(), "积分完成");
    }

    /**
     * Stored-value, coupon, point-plan, point-exchange, point-payment and card operations from
     * here to the end fail at once with a message naming the unsupported action.
     */
    @Override
    public CrmRes storedValue(String cardNo, String password, BigDecimal amount) {
        return CrmRes.failed("ypc会员系统暂不支持储值卡储值");
    }

    @Override
    public CrmRes<VipVO> storedCardRefund(RefReq refReq, OrderVO saleOrder) {
        return CrmRes.failed("ypc会员系统暂不支储值卡退款");
    }

    @Override
    public CrmRes<VipVO> storedCardTrans(OrderVO orderVO, PayReq payReq) {
        return CrmRes.failed("ypc会员系统暂不支储值卡交易");
    }

    @Override
    public CrmRes<TicketVO> ticketQuery(String coupon) {
        return CrmRes.failed("ypc会员系统暂不支持电子券查询");
    }

    @Override
    public CrmRes ticketVerify(OrderVO order, TicketVO ticket, String password) {
        return CrmRes.failed("ypc会员系统暂不支持电子券核销");
    }

    @Override
    public CrmRes ticketRefund(TicketVO ticket) {
        return CrmRes.failed("ypc会员系统暂不支持电子券退款");
    }

    @Override
    public CrmRes<List<PointPlanVO>> queryPointPlan(String vipCode) {
        return CrmRes.failed("ypc会员系统暂不支持积分活动兑换");
    }

    @Override
    public CrmRes<List<GiftSkuVO>> queryGiftSkuByPlanId(VipVO vipVO, String planId) {
        return CrmRes.failed("ypc会员系统暂不支持积分兑换商品查询");
    }

    @Override
    public CrmRes<PointExchangeRes> pointExchange(PointExchangeVO pointExchangeVO) {
        return CrmRes.failed("ypc会员系统暂不支持积分兑换");
    }

    @Override
    public CrmRes<VipVO> pointTrans(OrderVO orderVO, PayReq payReq) {
        return CrmRes.failed("ypc会员系统暂不支持积分支付");
    }

    @Override
    public CrmRes<VipVO> pointRefund(RefReq refReq, OrderVO saleOrder) {
        return CrmRes.failed("ypc会员系统暂不支持积分退款");
    }


    @Override
    public CrmRes<VipVO> cardBind(String vipCode, String oldCardNo, String newCardNo, String newCardFace) {
        return CrmRes.failed("ypc会员系统暂不支持卡绑定");
    }

    @Override
    public CrmRes<VipVO> cardTrans(OrderVO saleOrder, PayReq payReq) {
        return CrmRes.failed("ypc会员系统暂不支持卡支付");
    }

    /**
     * The refund reuses the card-payment message, so callers cannot tell the two apart by its
     * text.
     */
    @Override
    public CrmRes<VipVO> cardRefund(RefReq refReq, OrderVO saleOrder) {
        return CrmRes.failed("ypc会员系统暂不支持卡支付");
    }
}
