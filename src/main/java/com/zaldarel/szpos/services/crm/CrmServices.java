/*
 * Routes the cash register's CRM operations to a vendor-specific CrmService implementation that is
 * chosen at call time. On first use, the single instance scans the crm package for classes
 * annotated with CrmVendor and records each one in a map keyed by its vendor code. The get method
 * then looks up the holder for a code and asks it for a service object. Each public operation
 * reads the vendor code from the device configuration, delegates to that service and, for most
 * calls, turns any failure into a RuntimeException with a readable message. Member lookups then
 * take the full-reduction discount flag stored for the member's level in the local database.
 */
package com.zaldarel.szpos.services.crm;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.ClassScaner;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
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
import com.zaldarel.szpos.orm.db.VipLevelDB;
import com.zaldarel.szpos.orm.mapper.VipLevelMapper;
import com.zaldarel.szpos.services.Services;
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
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.card.ReadCardServices;
import com.zaldarel.szpos.utils.collections.Lists;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts both as the registry of vendor implementations and as a CrmService facade, so callers can
 * use it wherever a CrmService is expected without knowing which vendor is configured.
 */
public class CrmServices implements CrmService {
    private static final Logger log = LoggerFactory.getLogger(CrmServices.class);
    /**
     * Resolved once, while the singleton is being built and before the constructor body runs. It
     * is read only by setVipJoinDscStatus to fetch local member-level rows.
     */
    private VipLevelMapper vipLevelMapper = AppLife.getInstance().getMapper(VipLevelMapper.class);



    /**
     * Created lazily by getInstance. If the constructor throws, the assignment never happens and
     * instance stays null, so the next getInstance call runs the package scan again.
     */
    private static CrmServices instance;

    /**
     * Synchronized so that two threads calling at the same moment cannot both run the scan and end
     * up holding different registries. Every later call still takes the lock but returns the same
     * object.
     */
    public static synchronized CrmServices getInstance() {
        if(instance == null) {
            instance = new CrmServices();
        }

        return instance;
    }

    /**
     * Maps vendor code to holder. It is written only in the constructor and read afterwards by
     * get. If two scanned classes declare the same vendorCode, they share one key, and the one
     * that comes later in the scan list replaces the earlier one.
     */
    private final Map<String, CrmServiceHolder> map = new HashMap<String, CrmServiceHolder>();

    /**
     * 扫描Crm接口服务实现类
     *
     * @throws RuntimeException
     */
    private CrmServices() throws RuntimeException {

        // The scanner comes from AppLife, as does the mapper field, so the registry is built from
        // whatever AppLife provides when the first getInstance call runs.
        ClassScaner scaner = AppLife.getInstance().getScaner();
        List<Class<?>> list;
        try {
            // The filter keeps only classes that carry the CrmVendor annotation. A new vendor
            // implementation is therefore picked up by placing it under this package with that
            // annotation, and no registration code here needs to change.
            list = scaner.scan("com.zaldarel.szpos.services.crm", c -> c.getAnnotation(CrmVendor.class) != null);
        } catch (IOException e) {
            // The full stack trace goes only to the log. The thrown exception carries just a
            // generic message asking the user to upgrade the register software, without the
            // IOException attached.
            log.error("扫描CRM服务实现失败", e);
            throw new RuntimeException("CRM系统配置错误，请升级收银软件");
        }

        // Only the annotation's metadata and the Class object are stored here. No vendor instance
        // is created during the scan, so a vendor class that cannot be instantiated is noticed
        // only when get asks for it.
        Lists.foreach(list, clazz -> {
            CrmVendor annotation = clazz.getAnnotation(CrmVendor.class);
            CrmServiceHolder holder = new CrmServiceHolder();
            holder.vendorCode = annotation.vendorCode();
            holder.vendorName = annotation.vendorName();
            holder.clazz = clazz;

            map.put(annotation.vendorCode(), holder);
        });
    }

    /**
     * Resolves a vendor code to a service object. There are three failure paths: a blank code, an
     * unknown code, or a holder that cannot instantiate its class. All three throw a
     * RuntimeException with the same cashier-facing text, while the log line tells them apart.
     * Example: a configured code of "abc" with no scanned class logs the unknown-code message with
     * abc and throws.
     */
    public CrmService get(String vendorCode) {
        if (StrKit.isBlank(vendorCode)) {
            log.error("收款机未配置CRM系统, 初始化接口服务失败");
            throw new RuntimeException("CRM系统配置错误，同步收款机配置，或升级收银软件");
        }

        // "szcrm" is the older name of the power会员系统 ("powercrm"), and the callers accept both.
        CrmServiceHolder holder = map.get(StrKit.equals(vendorCode, "szcrm") ? "powercrm" : vendorCode);
        // The HashMap lookup is an exact string match, so a code that differs from an annotated
        // vendorCode only in letter case or surrounding spaces ends up here.
        if (holder == null) {
            log.error("CRM系统编码：{},未找到服务实现, 初始化接口服务失败", vendorCode);
            throw new RuntimeException("CRM系统配置错误，同步收款机配置，或升级收银软件");
        }

        try {
            // CrmServiceHolder decides whether a fresh or a reused object comes back. The
            // reflective instantiation errors it declares are the only checked exceptions handled
            // here.
            return holder.getCrmService();
        } catch (InstantiationException | IllegalAccessException e) {
            log.error("初始化CRM:{}, 接口服务失败", holder.vendorName, e);

            throw new RuntimeException("CRM系统配置错误，同步收款机配置，或升级收银软件");
        }
    }

    @Override
    public CrmRes<List<VipVO>> query(String keyword, String type, OrderVO order) throws RuntimeException {
        // The vendor is re-read from the device configuration on every call, so a change to
        // crmVendor takes effect on the next operation without a restart. The keyword is trimmed
        // before it reaches the vendor, so spaces typed or scanned at the till do not affect
        // matching.
        CrmRes<List<VipVO>> res = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor")).query(keyword.trim(), type, order);
        // Only the first member of a successful, non-empty result gets the local discount flag.
        // Example: a search that returns two members adjusts index 0, and index 1 keeps exactly
        // what the vendor sent.
        if (res.isSuccess()&& Lists.isNotEmpty(res.getData())) {
            setVipJoinDscStatus(res.getData().get(0));
        }
        return res;
    }

    @Override
    public CrmRes<VipVO> swipe(String cardNo, String type, OrderVO order) throws RuntimeException {
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        // The vendor service is resolved before the card reader is touched. A configuration error
        // is therefore thrown without ever prompting the customer to present a card.
        CrmService service = get(devConf.getConf("crmVendor"));
        // The hardware reader is used only when cardReaderSwitch equals "Y" and the caller passed
        // no number. A number supplied by the caller skips the reader.
        if (StrKit.equals(devConf.getConf("cardReaderSwitch"), "Y") && StrKit.isEmpty(cardNo)) {
            Result<String> result = ReadCardServices.getInstance().readCardNo();
            if (!result.isSuccess()) {
                // A reader failure is returned as a failed result rather than thrown, and it
                // carries the reader's own message to the caller.
                return CrmRes.failed(result.getMsg());
            }

            cardNo = result.getData();
        }

        // An empty number can reach this point in two ways: the reader is switched off and none
        // was supplied, or the reader reported success with an empty number.
        if (StrKit.isEmpty(cardNo)) {
            return CrmRes.failed("卡信息不能为空");
        }

        CrmRes<VipVO> res = service.swipe(cardNo.trim(), type, order);
        // Unlike query, the flag is applied whenever the call succeeds. setVipJoinDscStatus itself
        // skips a successful response whose data is null.
        if (res.isSuccess()) {
            setVipJoinDscStatus(res.getData());
        }
        return res;
    }

    @Override
    public CrmRes<VipVO> queryFaceVip(String faceId, String faceData, String faceToken) {
        // Face lookups use their own configuration key, FaceCrmVendor. Face recognition can
        // therefore be served by a different vendor from the one crmVendor selects for cards,
        // payments and tickets.
        CrmRes<VipVO> res = get(Services.getInstance().getDeviceService().getDevConf().getConf("FaceCrmVendor")).queryFaceVip(faceId, faceData, faceToken);
        if (res.isSuccess()) {
            setVipJoinDscStatus(res.getData());
        }
        return res;
    }

    @Override
    public CrmRes<VipVO> createFaceVip(String faceId, JSONObject faceInfo, JSONObject vipInfo) {
        // Creates the member through the face vendor and, like queryFaceVip, applies the local
        // level discount flag to the returned member before handing it back.
        CrmRes<VipVO> res = get(Services.getInstance().getDeviceService().getDevConf().getConf("FaceCrmVendor")).createFaceVip(faceId, faceInfo, vipInfo);
        if (res.isSuccess()) {
            setVipJoinDscStatus(res.getData());
        }
        return res;
    }


    @Override
    public CrmRes<VipVO> registerVip(VipVO vip) throws RuntimeException {
        // There is no try block here, so an exception from the vendor reaches the caller with its
        // original type and message. The registered member is not passed through
        // setVipJoinDscStatus.
        return get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor")).registerVip(vip);
    }

    @Override
    public CrmRes vipCardBind(VipVO vip) {
        // The service is resolved outside the try block, so configuration errors from get
        // propagate unchanged and are never rewrapped.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.vipCardBind(vip);
        } catch (Exception e) {
            // Vendor errors are reduced to one RuntimeException whose text is meant for the
            // cashier. It uses the exception's own message, unless that message is empty and a
            // cause exists, in which case it uses the cause's message.
            Throwable cause = e.getCause();
            // Example: a wrapper thrown with no message around a cause reading "connection
            // refused" becomes RuntimeException("connection refused"). One whose message is "card
            // already bound" keeps that text. Only the text is passed on, and the original
            // exception is not attached as the cause.
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipPoint> sendOrder(OrderVO order) {
        // Sends the completed order to the vendor and returns the vendor's VipPoint result
        // untouched. It uses the same message handling as vipCardBind.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.sendOrder(order);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> storedValue(String cardNo, String cardPwd, BigDecimal amount) {
        // Card number, password and amount are forwarded as given. This layer does not check the
        // amount's sign or scale.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.storedValue(cardNo, cardPwd, amount);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> chgStoreValue(OrderVO order, BigDecimal amount) {
        // Forwards the order and amount unchanged. Any vendor failure is reduced to a message in
        // the same way as above.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.chgStoreValue(order, amount);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> storedCardRefund(RefReq req, OrderVO order) {
        // Refund calls take the refund request first and the order second, which is the reverse of
        // storedCardTrans, cardTrans and pointTrans. Keep that order when adding matching vendor
        // methods.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.storedCardRefund(req, order);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> storedCardRefundQuery(RefReq req, OrderVO order) {
        // The query methods follow their operation's shape: refund queries take a RefReq and
        // transaction queries take a PayReq, each followed by the order.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.storedCardRefundQuery(req, order);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> storedCardTransQuery(PayReq req, OrderVO order) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.storedCardTransQuery(req, order);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> cardTransQuery(PayReq req, OrderVO order) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.cardTransQuery(req, order);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> cardRefundQuery(RefReq req, OrderVO order) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.cardRefundQuery(req, order);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> pointTransQuery(PayReq req, OrderVO order) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.pointTransQuery(req, order);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> pointRefundQuery(RefReq req, OrderVO order) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.pointRefundQuery(req, order);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> storedCardTrans(OrderVO order, PayReq req) {
        // Payment calls take the order first and the PayReq second, as do cardTrans and pointTrans
        // below.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.storedCardTrans(order, req);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<TicketVO> ticketQuery(String ticketNo) {
        // The ticket number is passed on as is. Unlike the keyword in query and the card number in
        // swipe, it is not trimmed or checked for emptiness.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.ticketQuery(ticketNo);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes ticketVerify(OrderVO order, TicketVO ticket, String verifyCode) {
        // The ticket object and the verification code both go to the vendor unchanged. No member
        // flag is applied to any ticket result.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.ticketVerify(order, ticket, verifyCode);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<TicketVO> ticketRefund(TicketVO ticket) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.ticketRefund(ticket);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<List<PointPlanVO>> queryPointPlan(String planId) {
        // The plan id is forwarded as given. Whether a null or empty id means every plan depends
        // on the vendor.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.queryPointPlan(planId);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<List<GiftSkuVO>> queryGiftSkuByPlanId(VipVO vip, String planId) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.queryGiftSkuByPlanId(vip, planId);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<GiftSkuPageResultVO> queryPageGiftSku(VipVO vip, String planId, PageConditionVO page) {
        // The page condition is passed through, so page numbering and size limits are whatever the
        // vendor implements.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.queryPageGiftSku(vip, planId, page);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<PointExchangeRes> pointExchange(PointExchangeVO exchange) {
        // Exchange and its refund below share the PointExchangeVO input and the PointExchangeRes
        // output. The facade adds nothing beyond vendor selection and message reduction.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.pointExchange(exchange);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<PointExchangeRes> pointExchangeRefund(PointExchangeVO exchange) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.pointExchangeRefund(exchange);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> pointTrans(OrderVO order, PayReq req) {
        // Point payment follows the same order-then-request argument order as the other payment
        // calls.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.pointTrans(order, req);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> pointRefund(RefReq req, OrderVO order) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.pointRefund(req, order);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<TicketBatchVO> queryAvailableTicket(OrderVO order, String planId) {
        // The ticket-batch calls pass TicketBatchVO objects back and forth. This facade keeps no
        // batch state, so anything carried between chooseTicket and batchTicketVerify lives in the
        // objects the caller passes.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.queryAvailableTicket(order, planId);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<TicketBatchVO> chooseTicket(String planId, Integer count, String channel) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            // The count and channel reach the vendor unchecked. A null count is not replaced with
            // a default here.
            return service.chooseTicket(planId, count, channel);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<TicketBatchVO> batchTicketVerify(OrderVO order, String verifyCode, TicketBatchVO ticketBatch) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.batchTicketVerify(order, verifyCode, ticketBatch);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> cardBind(String cardNo, String cardPwd, String cardType, String bindKey) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            // Binds a card through crmVendor, not FaceCrmVendor, even though it returns a member
            // like the face calls do.
            return service.cardBind(cardNo, cardPwd, cardType, bindKey);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> cardTrans(OrderVO order, PayReq req) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.cardTrans(order, req);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipVO> cardRefund(RefReq req, OrderVO order) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.cardRefund(req, order);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<List<VipServiceProjectVO>> querySaleServiceProjectList() {
        // Takes no arguments. The vendor decides which service projects are on sale for this
        // register.
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.querySaleServiceProjectList();
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<List<VipServiceVO>> queryVipServiceVOList(VipVO vip, String planId) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.queryVipServiceVOList(vip, planId);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes buyVipService(OrderVO order, VipServiceVO vipService) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.buyVipService(order, vipService);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes refundVipService(OrderVO order, VipServiceVO vipService) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.refundVipService(order, vipService);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<VipServiceVO> useVipService(VipServiceOrderVO order) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            // Consumption takes its own VipServiceOrderVO rather than an OrderVO, unlike
            // buyVipService and refundVipService above.
            return service.useVipService(order);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<List<VipServiceConsumeRecordVO>> queryVipServiceConsumeRecordList(VipVO vip, Integer type, Integer pageNo, Integer pageSize) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.queryVipServiceConsumeRecordList(vip, type, pageNo, pageSize);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<RechargeSchemeResultVO> queryRechargeSchemeList(VipVO vip) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.queryRechargeSchemeList(vip);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<RechargeRes> vipRecharge(VipVO vip, List<OrderPayVO> payList, String channel) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            // The pay list and channel go to the vendor unchanged. The recharge amount is whatever
            // the vendor derives from them.
            return service.vipRecharge(vip, payList, channel);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<RechargeRefundRes> rechargeRefund(VipVO vip, List<OrderPayVO> payList, String channel) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            // The refund takes the same arguments as vipRecharge, so a refund is described the
            // same way as the original recharge.
            return service.rechargeRefund(vip, payList, channel);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<RechargeRefundableVO> queryRefundableRechargeInfo(String rechargeNo) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.queryRefundableRechargeInfo(rechargeNo);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<RechargeRecordResultVO> queryRechargeRecordList(RechargeQueryReq req) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.queryRechargeRecordList(req);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<RechargeRecordSummaryVO> queryRechargeRecordSummary(RechargeQueryReq req) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.queryRechargeRecordSummary(req);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<RechargeRecordSummaryVO> rechargeRecordSummary(Date startDate, Date endDate) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            // Start and end dates are forwarded without any ordering or null check. A reversed
            // range is handled, or not, by the vendor.
            return service.rechargeRecordSummary(startDate, endDate);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<List<String>> queryRechargeReceipt(RechargeRecordVO record) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            // Returns the receipt lines built by the vendor. This layer does no formatting.
            return service.queryRechargeReceipt(record);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<TicketBatchVO> douyinTicketVerify(OrderVO order, PayReq req) {
        // This verification and its query below have no try block, so vendor exceptions keep their
        // type and message. The revoke method further down does reduce them.
        return get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor")).douyinTicketVerify(order, req);
    }

    @Override
    public CrmRes<TicketBatchVO> douyinTicketVerifyQuery(String verifyCode) {
        return get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor")).douyinTicketVerifyQuery(verifyCode);
    }

    @Override
    public CrmRes<TicketVO> douyinTicketRevoke(OrderVO order, RefReq req) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.douyinTicketRevoke(order, req);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<List<PointExchangeRecordVO>> queryPointExchangeRecords(PointExchangeRecordVO record, Date startDate, Date endDate) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            // The date range and the record filter are forwarded together, without any validation
            // at this layer.
            return service.queryPointExchangeRecords(record, startDate, endDate);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<List<PointExchangeDetailVO>> queryPointExchangeDetails(String exchangeNo) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            return service.queryPointExchangeDetails(exchangeNo);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<List<String>> printPointExchangeReceipts(PointExchangeRecordVO record, List<PointExchangeDetailVO> details) {
        CrmService service = get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        try {
            // Receipt text for an exchange is built from the record and details the caller already
            // holds. Nothing is fetched again here.
            return service.printPointExchangeReceipts(record, details);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            throw new RuntimeException(cause != null && StrKit.isEmpty(e.getMessage()) ? cause.getMessage() : e.getMessage());
        }
    }

    @Override
    public CrmRes<GiftTicketVO> queryGiftTicket(String ticketNo) {
        // Like registerVip, the gift-ticket calls pass vendor exceptions through unchanged instead
        // of reducing them to a message.
        return get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor")).queryGiftTicket(ticketNo);
    }

    @Override
    public CrmRes verfiyGiftTicket(String ticketNo, String verifyCode) {
        return get(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor")).verfiyGiftTicket(ticketNo, verifyCode);
    }




    /***
     * 会员等级不参与满减时，将该状态设置到会员信息上
     * @param vip
     **/
    private void setVipJoinDscStatus(VipVO vip){
        // A null member, such as the data of a successful response that carries none, is skipped.
        if(!Objects.isNull(vip)) {
            // The local level row is found using the level code as reported by the vendor.
            VipLevelDB byLevelCode = vipLevelMapper.getByLevelCode(vip.getVipLevelCode());
            // Only an explicit "N" on the local level is copied to the member. Any other value, or
            // no matching level row, leaves whatever the vendor set. Example: a level stored with
            // "N" changes the member's flag to "N", while a level stored with "Y", or one not
            // found, leaves the flag as it was received.
            if (!Objects.isNull(byLevelCode) && StrKit.equals(byLevelCode.getJoinFullDscStatus(),"N")) {
                vip.setJoinFullDscStatus(byLevelCode.getJoinFullDscStatus());
            }
        }
    }
}
