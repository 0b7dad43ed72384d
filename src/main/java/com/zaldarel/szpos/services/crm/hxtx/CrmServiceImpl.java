/*
 * Connects the point-of-sale CRM interface to a remote member system through two proxies. CrmProxy
 * handles member lookup, registration, card binding, stored-value and point card payments, coupons
 * and point exchange. YpcCrmProxy handles order point posting, recharge limits and history, point
 * plans, gift items and exchange records. Each public method builds a vendor request from the
 * order, the device configuration and the cashier data held by AppLife and Services, executes it,
 * and wraps the outcome in CrmRes. Member lookups funnel through queryVipByCodeType, which can
 * answer offline from configured card patterns. The instance keeps the last recharge summary as
 * JSON between queryRechargeRecordList and queryRechargeRecordSummary, and a static pattern cache
 * is emptied on each device-configuration sync event.
 */
package com.zaldarel.szpos.services.crm.hxtx;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.GiftSkuPageResultVO;
import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PageConditionVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.PointExchangeDetailVO;
import com.zaldarel.szpos.data.vo.PointExchangePluVO;
import com.zaldarel.szpos.data.vo.PointExchangeRecordVO;
import com.zaldarel.szpos.data.vo.PointExchangeVO;
import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.data.vo.StoreVO;
import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.db.OrderPluSkuDB;
import com.zaldarel.szpos.orm.db.PluSkuDB;
import com.zaldarel.szpos.orm.db.VipLevelDB;
import com.zaldarel.szpos.orm.mapper.OrderMapper;
import com.zaldarel.szpos.orm.mapper.OrderPayMapper;
import com.zaldarel.szpos.orm.mapper.PluSkuMapper;
import com.zaldarel.szpos.orm.mapper.VipLevelMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.services.crm.CrmVendor;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.crm.VipPoint;
import com.zaldarel.szpos.services.crm.hxtx.obj.Result;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.AccData;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.AccRecord;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.PayTransReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.PointExchangeDetailReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.PointExchangeRecordReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.PointExchangeReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.QueryVipCardReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.RegisterVipReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.SearchCardPassWordSettingReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.StoredValueReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.VipCardBindReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.ZfData;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.ZfRecord;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket.CertiInfo;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket.PluInfo;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket.SaleInfo;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket.TicketQueryReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket.TicketRefundReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket.TicketVerifyReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PayTransRes;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeDetailRes;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeRecordRes;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeRes;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.QueryVipCardRes;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.RegisterVipRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordResultVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordSummaryVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordVO;
import com.zaldarel.szpos.services.crm.ypcport.obj.ProductVo;
import com.zaldarel.szpos.services.crm.ypcport.obj.RechargeDetailVO;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;
import com.zaldarel.szpos.services.crm.ypcport.obj.YpcPayVO;
import com.zaldarel.szpos.services.crm.ypcport.obj.req.CardRechageSumReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.req.CardRechargeDetailReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.req.HxTicketVerifyReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.req.QueryGiftSkuReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.req.QueryPointPlanReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.req.SendOrderReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.res.CardRechageSumRes;
import com.zaldarel.szpos.services.crm.ypcport.obj.res.CardRechargeDetailRes;
import com.zaldarel.szpos.services.crm.ypcport.obj.res.HxTicketVerifyRes;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.ReceiptFormatter;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.utils.time.Dates;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Apart from the two caches below, every request reads organisation code, POS numbers, user code
 * and cashier from AppLife and device configuration at call time. A configuration change is
 * therefore seen by the next call without rebuilding the instance.
 */
@CrmVendor(vendorCode = "hxtxcrm", vendorName = "海信天下会员系统")
public class CrmServiceImpl implements CrmService {
    private static final Logger log = LoggerFactory.getLogger(CrmServiceImpl.class);
    /**
     * Holds compiled offline card patterns keyed by their regex text. getPattern fills it lazily
     * and the sync listener in the constructor empties it, so edited patterns in
     * hxtxOfflineVipLevel are recompiled after a SYNC_DEV_CONF event. The field is static, so
     * every instance shares it.
     */
    public static final Map<String, Pattern> PATTERN_CACHE = new HashMap<>();
    /**
     * Used only by the offline lookup in queryVipByCodeType, to turn a matched level code into a
     * level name.
     */
    private VipLevelMapper vipLevelMapper;
    /**
     * Holds the JSON of the summary from the last successful queryRechargeRecordList; an empty
     * string means nothing is cached. queryRechargeRecordSummary returns this value when it is
     * non-empty and otherwise queries the server.
     */
    private String rechargeSummaryCache;

    public CrmServiceImpl() {
        // The mapper is fetched once, when the object is built, and reused by every offline
        // lookup.
        this.vipLevelMapper = AppLife.getInstance().getMapper(VipLevelMapper.class);
        this.rechargeSummaryCache = "";
        // Registration is wrapped so that an error from the sync service does not stop
        // construction. If it fails, no listener exists and the pattern cache is never emptied for
        // this process.
        try {
            Services.getInstance().getDataSyncService().addListener((event) -> {
                // Only the SYNC_DEV_CONF event clears the cache; other events are ignored.
                if (StrKit.equals(event, "SYNC_DEV_CONF")) {
                    PATTERN_CACHE.clear();
                }
            });
        } catch (Exception ignored) {
        }
    }


    // 会员查询
    @Override
    public CrmRes<List<VipVO>> query(String code, String type, OrderVO pos) throws RuntimeException {
        // Types "0" and "19" both end in the two-step member lookup, but only "19" also fetches
        // the password flag. Only "0" applies the dynamic-code rule first. Type "02" goes to the
        // stored-value lookup, and type "20" is refused.
        switch (type) {
            case "0":
                // With vipDynamicCodeLogin set to Y, only an 18-character code starting with 1
                // passes. An 11-character code that starts with 1 is still refused because its
                // length is not 18. queryVipByCodeType later sends codes of this exact shape as
                // code type 7.
                if (StrKit.equals(Services.getInstance().getDeviceService().getDevConf().getConf("vipDynamicCodeLogin"), "Y") && (code.length() != 18 || !StrKit.startsWith(code, "1"))) {
                    return CrmRes.failed("仅允许动态码登录！");
                }
                // 会员卡查询
                return this.query(code, Boolean.FALSE);

            case "02":
                return valueCardQuery(code);
            case "19":
                return this.query(code, true);
            case "20":
                // 礼品卡查询
                return CrmRes.failed("海信天下会员系统暂不支持查询礼品卡余额");
            // Unknown types fall out of the switch to the mismatch failure below.
            default:

        }

        return CrmRes.failed("查询类型不匹配");
    }

    @Override
    public CrmRes<VipVO> swipe(String code, String type, OrderVO vipPos) throws RuntimeException {
        // This default is never returned as it stands, because each case either assigns res or
        // returns.
        CrmRes<VipVO> res = CrmRes.failed("未知的查询类型");
        switch (type) {
            case "02":
                // 储值卡刷卡查询
                res = cardSwip(code, "203COMM");
                break;
            // Unlike query, here both "19" and "0" are subject to the dynamic-code rule.
            case "19":
            case "0":
                if (StrKit.equals(Services.getInstance().getDeviceService().getDevConf().getConf("vipDynamicCodeLogin"), "Y") && (code.length() != 18 || !StrKit.startsWith(code, "1"))) {
                    return CrmRes.failed("仅允许动态码登录！");
                }

                res = cardSwip(code, "101COMM");
                break;
            case "20":
                return CrmRes.failed("海信天下会员系统暂不支持查询礼品卡余额");
            default:
                return CrmRes.failed("查询类型不匹配");
        }

        // Only a successful swipe gets the swiping-card flag. A typed lookup through query never
        // sets it, so the flag separates the two entry paths for later code.
        if (Objects.nonNull(res) && res.isSuccess()) {
            res.getData().setSwipingCard(true);
        }
        return res;
    }

    /**
     * Tries code type 2 first and falls back to type 1 only when the first attempt failed with a
     * code other than 01. queryVipByCodeType uses 01 for a retired card, so a retired card is
     * reported at once instead of being looked up a second time. A dynamic code is sent as type 7
     * on both attempts, because queryVipByCodeType overrides the type.
     */
    private CrmRes<List<VipVO>> query(String code, boolean containDynamic) throws RuntimeException {

        CrmRes<List<VipVO>> res = this.queryVipByCodeType(code, "2", "101COMM");
        // The empty branch keeps the first result when it succeeded or carried the retired-card
        // code.
        if (res.isSuccess() || StrKit.equals(res.getCode(), "01")) {
        } else {
            res = this.queryVipByCodeType(code, "1", "101COMM");
        }
        // Every success from queryVipByCodeType carries a list with exactly one member, so get(0)
        // always finds an element here.
        if (res.isSuccess() && containDynamic) {
            searchCardPassWordSetting(res.getData().get(0));
        }

        return res;
    }

    /**
     * Uses the reverse order from query: code type 1 first, then type 2, both with ywType 203COMM.
     * Any card found by either attempt gets its password flag looked up. The retired-card code
     * gets no special treatment here, so a type-1 failure for any reason still tries type 2.
     */
    private CrmRes<List<VipVO>> valueCardQuery(String code) {
        CrmRes<List<VipVO>> res = this.queryVipByCodeType(code, "1", "203COMM");
        if (!res.isSuccess()) {
            res = this.queryVipByCodeType(code, "2", "203COMM");
            if (res.isSuccess()) {
                searchCardPassWordSetting(res.getData().get(0));
            }
        } else {
            searchCardPassWordSetting(res.getData().get(0));
        }

        // A failure is rebuilt from its message alone before being returned.
        return res.isSuccess() ? res : CrmRes.failed(res.getMsg());
    }

    @Override
    public CrmRes<VipVO> registerVip(VipVO vipVO) throws RuntimeException {
        // Configuration is read before validation; it is only needed for the user code on the
        // request.
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        // The checks run in this order: entity, mobile, name, gender. The first missing field
        // decides the message, so an entity lacking both mobile and name reports only the mobile.
        if (Objects.isNull(vipVO)) {
            return CrmRes.failed("会员实体不能为空");
        } else if (StrKit.isEmpty(vipVO.getMobile())) {
            return CrmRes.failed("手机号码不能为空");
        } else if (StrKit.isEmpty(vipVO.getVipName())) {
            return CrmRes.failed("会员名不能为空");
        } else if (StrKit.isEmpty(vipVO.getGender())) {
            return CrmRes.failed("会员性别不能为空");
        }

        RegisterVipReq req = new RegisterVipReq();
        // Registration always sends ywType 4 and card type code 999. Each call generates its own
        // random number and old bill number, so two calls for the same person are two separate
        // bills to the server.
        req.setRandomNo(Randoms.getRandomNum(2))
                .setYwType("4")
                .setUserCode(devConf.getConf("hxtxUserCode"))
                .setOrgCode(AppLife.getInstance().getOrgCode())
                .setMobile(vipVO.getMobile())
                .setVipName(vipVO.getVipName())
                .setGender(vipVO.getGender())
                .setOldBillNo(Randoms.getRandomSequence())
                .setPassword(vipVO.getPassword())
                .setCardTypeCode("999")
        ;
        // The birthday is optional; when it is null the field is left off the request.
        if (Objects.nonNull(vipVO.getBirthDay())) {
            req.setBirthday(Dates.Date.format(vipVO.getBirthDay()));
        }

        Result result = CrmProxy.newCrmApi().execute(req);
        // On success the caller's own vipVO is updated with the new card number and face number
        // and returned. The caller sees the change even if it ignores the result.
        if (result.isSuccess()) {
            RegisterVipRes data = (RegisterVipRes) result.getData();
            vipVO.setVipCode(data.getVipCardNo()).setCardFaceNo(data.getCardFaceNo());

            return CrmRes.success(vipVO);
        }

        // The server message is appended to a fixed prefix, so an empty server message still
        // yields a readable failure.
        return CrmRes.failed("海信天下会员系统注册会员失败, " + result.getMessage());
    }

    /**
     * Strips full-width and ASCII semicolons, question marks and spaces before any lookup. For
     * example ";6200123456?" becomes "6200123456". The ASCII question mark is escaped because
     * replaceAll takes a regular expression, while the full-width one has no special meaning
     * there.
     */
    private CrmRes<VipVO> cardSwip(String barCode, String type) {
        barCode = barCode.replaceAll("；", "")
                .replaceAll("？", "")
                .replaceAll("\\?", "")
                .replaceAll(" ", "")
                .replaceAll(";","");
        // When vipLoginInput is N, a code type 1 lookup is tried first. If it fails, or the
        // setting is anything else, the code type 0 lookup below runs.
        if (StrKit.equals(Services.getInstance().getDeviceService().getDevConf().getConf("vipLoginInput"), "N")) {
            CrmRes<List<VipVO>> res = this.queryVipByCodeType(barCode, "1", type);
            if (res.isSuccess()) {
                VipVO vipVO = res.getData().get(0);

                searchCardPassWordSetting(vipVO);

                return CrmRes.success(vipVO);
            }
        }

        // Both paths fetch the password flag for the found member before returning it.
        CrmRes<List<VipVO>> res = this.queryVipByCodeType(barCode, "0", type);
        if (res.isSuccess()) {
            VipVO vipVO = res.getData().get(0);

            searchCardPassWordSetting(vipVO);

            return CrmRes.success(vipVO);
        }

        // Only the message of the last attempt is returned; a failed type-1 attempt leaves no
        // trace.
        return CrmRes.failed(res.getMsg());
    }

    /**
     * Asks the server, by card face number sent as code type 1, whether the card needs a password,
     * and records the answer on the member.
     */
    private void searchCardPassWordSetting(VipVO vipVO) {
        SearchCardPassWordSettingReq req = new SearchCardPassWordSettingReq();
        req.setOrgCode(AppLife.getInstance().getOrgCode());
        req.setRandomNo(Randoms.getRandomNum(2));
        req.setCardNo(vipVO.getCardFaceNo());
        req.setCardNoType("1");
        req.setUserCode(Services.getInstance().getDeviceService().getDevConf().getConf("hxtxUserCode"));
        req.setYwType("0");

        Result result = CrmProxy.newCrmApi().execute(req);
        // The check-digit setting is copied onto the member before the result is examined, so it
        // is set even when the password query fails. An unset configuration value gives 0.
        vipVO.setMantissaCheckDigit(Services.getInstance().getDeviceService().getDevConf().getInt("mantissaCheckDigit", 0));
        if (result.isSuccess()) {
            String data = (String) result.getData();
            try {
                // Server data "1" gives true, and any other integer gives false. Non-numeric data
                // is caught and also gives false. A failed call leaves the existing flag
                // untouched.
                vipVO.setEnterPassWord(Integer.parseInt(data) == 1 ? true : false);
            } catch (NumberFormatException e) {
                vipVO.setEnterPassWord(false);
            }

        }
    }

    /**
     * 查询会员信息
     */
    private CrmRes<List<VipVO>> queryVipByCodeType(String code, String codeType, String ywType) {

        // This is the single place that queries the server for a member. query, valueCardQuery and
        // cardSwip differ only in the code type and ywType they pass and in the order of their
        // attempts.
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        // 离线和离线配置启用，走离线查询
        if (!AppLife.getInstance().isNetConnected() && StrKit.equals(devConf.getConf("isOffLlineMemberPrice"), "Y")) {
            // The offline path runs when the network is down and isOffLlineMemberPrice is Y. It
            // builds a placeholder member whose code and mobile are the entered code and which may
            // take discounts. The empty-code check below applies only online, so offline an empty
            // code is matched against the patterns like any other.
            List<VipVO> vips = new ArrayList<>();
            VipVO vip = new VipVO();
            vip.setVipCode(code);
            vip.setVipName("离线登录");
            vip.setMobile(code);
            vip.setCanDisc("Y");
            JSONArray array = JSONArray.parseArray(devConf.getConf("hxtxOfflineVipLevel"));
            boolean find = false;
            String code1 = "";
            // An empty pattern list, or a list where no pattern matches, is reported as an unknown
            // member rather than as a placeholder without a level.
            if (Lists.isEmpty(array)) {
                return CrmRes.failed("会员不存在");
            } else {
                // Patterns are tried in array order and the first match wins. For example, with
                // [{"cardRegx":"8\\d{9}","levelCode":"A"},{"cardRegx":"\\d+","levelCode":"B"}],
                // the code 8123456789 takes level A and 123 takes level B.
                for (int i = 0; i < array.size(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    // Null entries in the array are skipped rather than failing the lookup.
                    if (!Objects.isNull(json)) {
                        Pattern pattern = getPattern(json.getString("cardRegx"));
                        // matches() requires the whole code to fit the pattern, so a pattern that
                        // only covers part of the code does not match.
                        if (pattern.matcher(code).matches()) {
                            code1 = json.getString("levelCode");
                            find = true;
                            break;
                        }
                    }
                }

                if (!find) {
                    return CrmRes.failed("会员不存在");
                }
            }

            // A matching entry without a levelCode still yields a member, just without level data.
            // A level code missing from the local table gives a null level name, through the empty
            // VipLevelDB default.
            if (StrKit.isNotEmpty(code1)) {
                VipLevelDB db = Optional.ofNullable(vipLevelMapper.getByLevelCode(code1)).orElse(new VipLevelDB());
                vip.setVipLevelCode(code1).setVipLevelName(db.getLevelName());
            }
            // This flag marks the member as built locally rather than returned by the server.
            vip.setOfflineStatus(true);

            vips.add(vip);
            return CrmRes.success(vips);
        } else if (StrKit.isEmpty(code)) {
            return CrmRes.failed("卡面号或手机号码不能为空");
        }

        // 动态码改成类型7上送
        codeType = code.length() == 18 && StrKit.startsWith(code, "1") ? "7" : codeType;

        // By this point an 18-character code starting with 1 has been forced to code type 7,
        // whatever type the caller passed. The caller's ywType is sent unchanged.
        QueryVipCardReq req = new QueryVipCardReq();
        req.setCardNo(code);
        req.setYwType(ywType);
        req.setCardNoType(codeType);
        req.setOrgCode(AppLife.getInstance().getOrgCode());
        req.setUserCode(Services.getInstance().getDeviceService().getDevConf().getConf("hxtxUserCode"));


        Result result = CrmProxy.newCrmApi().execute(req);
        if (result.isSuccess()) {
            // Status 2 is turned into a failure with code 01, which query reads to skip its second
            // attempt.
            if (StrKit.equals(((QueryVipCardRes) result.getData()).getVIPStatus(), "2")) {
                return CrmRes.failed("该会员卡已淘汰!", "01");
            }

            List<VipVO> vipVOList = new ArrayList<>();
            // The server response is mapped into a VipVO by its constructor and returned as a
            // one-element list.
            vipVOList.add(new VipVO((QueryVipCardRes) result.getData()));


            return CrmRes.success(vipVOList);
        }

        return CrmRes.failed(result.getMessage());
    }

    @Override
    public CrmRes<VipVO> queryFaceVip(String faceId, String storeId, String type1) throws RuntimeException {
        // Always fails; no request is sent.
        return CrmRes.failed("海信天下会员系统暂不支持查询线上会员");
    }

    @Override
    public CrmRes<VipVO> createFaceVip(String name, JSONObject json, JSONObject json1) {
        RegisterVipReq req = new RegisterVipReq();
        Result result = CrmProxy.newCrmApi().execute(req);

        return CrmRes.failed(result.getMessage());
    }

    @Override
    public CrmRes<VipVO> vipCardBind(VipVO vipVO) {
        // Validation passes when at least one of vipCode or cardFaceNo is set.
        if (Objects.isNull(vipVO)) {
            return CrmRes.failed("vip参数不能为空!");
        } else if (Objects.isNull(vipVO.getVipCode()) && Objects.isNull(vipVO.getCardFaceNo())) {
            return CrmRes.failed("会员卡卡号不能为空!");
        }
        VipCardBindReq req = new VipCardBindReq();
        // The card number sent is the vipCode, with code type 2.
        if (!Objects.isNull(vipVO.getVipCode())) {
            req.setCardNo(vipVO.getVipCode());
            req.setCardNoType("2");
        }
        // The birthday is sent as a yyyy-MM-dd string and omitted when null.
        if (!Objects.isNull(vipVO.getBirthDay())) {
            req.setBirthday(DateTimes.String.from(vipVO.getBirthDay(), "yyyy-MM-dd"));
        }
        req.setMobile(vipVO.getMobile());
        req.setVipName(vipVO.getVipName());
        req.setOrgCode(AppLife.getInstance().getOrgCode());
        req.setUserCode(Services.getInstance().getDeviceService().getDevConf().getConf("hxtxUserCode"));
        req.setPosNo(AppLife.getInstance().getErpPosNo());
        req.setRandomNo(Randoms.getRandomNum(2));
        req.setGender(vipVO.getGender());
        // udp1 carries the store's organisation code and the local POS number as labelled text.
        // The POS number here comes from getPosNo, while posNo above uses getErpPosNo.
        req.setUdp1("组织号:" + AppLife.getInstance().getStoreInfo().getOrgCode() + ";款台号:" + AppLife.getInstance().getPosNo());

        Result result = CrmProxy.newCrmApi().execute(req);
        // Success needs both a successful call and a vipCode. The caller's own object is returned
        // as the data.
        if (result.isSuccess() && !Objects.isNull(vipVO.getVipCode())) {
            return CrmRes.success(vipVO);
        }

        return CrmRes.failed(result.getMessage());
    }

    /**
     * Posts a finished or refunded order to the YPC endpoint for points. The order is first
     * converted by DataConvert into its DB form with payments, lines and discounts. Every money
     * field is multiplied by 100 and taken as an integer with iv(), so 12.34 is sent as 1234.
     */
    @Override
    public CrmRes<VipPoint> sendOrder(OrderVO order) throws RuntimeException {
        OrderDB orderDB = DataConvert.convertOrder(order);
        orderDB.setPayList(DataConvert.convertPayVO(order));
        orderDB.setPluList(DataConvert.convertOrderPluSkuDB(order));
        orderDB.setDiscList(DataConvert.convertDiscVO(order));

        SendOrderReq req = new SendOrderReq();
        req.setOrderFee(Calculate.create(orderDB.getTotalFee()).mul(100).iv());
        req.setPayFee(Calculate.create(orderDB.getActualFee()).mul(100).iv());
        req.setDiscFee(Calculate.create(orderDB.getDiscFee()).mul(100).iv());
        req.setOrderTime(DateTimes.String.from(orderDB.getSaleTime()));
        req.setSaleNo(orderDB.getOrderNo());
        req.setOldSaleNo(orderDB.getSourceOrderNo());

        req.setCardNo(orderDB.getVipCard());
        req.setMobile(orderDB.getVipMobile());
        req.setTransType(orderDB.getTransType());
        // The refund flag is read from the OrderVO, while the transType sent above comes from the
        // converted OrderDB.
        boolean refund = StrKit.equals(order.getTransType(), "R");

        // For a refund with a source order, the local copy of that order supplies the original
        // sale date. If absolute totals are equal the refund type is A, otherwise P. For example,
        // an original of 50.00 refunded at -50.00 gives A, and at -20.00 gives P. When no local
        // copy exists, today's date and P are sent. A refund without a source order number sends
        // neither field.
        if (refund && StrKit.isNotEmpty(order.getSourceOrderNo())) {
            OrderDB orderDB1 = AppLife.getInstance().getMapper(OrderMapper.class).getOneByOrderNo(order.getSourceOrderNo(), false);
            if (Objects.isNull(orderDB1)) {
                req.setOldOrderTime(DateTimes.String.from(new Date(), "yyyy-MM-dd"));
                req.setRefundType("P");
            } else {
                req.setOldOrderTime(DateTimes.String.from(orderDB1.getSaleTime(), "yyyy-MM-dd"));
                if (MathUtil.eq(order.getTotalFee().abs(), Calculate.create(orderDB1.getTotalFee()).bd().abs())) {
                    req.setRefundType("A");
                } else {
                    req.setRefundType("P");
                }
            }
        }

        // Lines are converted in order, so the product list sent keeps the order's line order.
        List<OrderPluSkuDB> pluDBs = orderDB.getPluList();
        List<ProductVo> productVos = new ArrayList<>(pluDBs.size());
        req.setProducts(productVos);
        int prodNum = 0;
        for (OrderPluSkuDB db : pluDBs) {
            ProductVo vo = new ProductVo()
                    .setProdID(db.getPluId())
                    .setProdCode(db.getPluCode())
                    .setBarCode(db.getBarCode())
                    .setProdName(db.getPluName())
                    .setPrice(Calculate.create(db.getPrice()).mul(100).iv())
                    .setDiscPrice(Calculate.create(db.getSalePrice()).mul(100).iv())
                    .setVipPrice(Calculate.create(db.getVipPrice()).mul(100).iv())
                    .setActualFee(Calculate.create(db.getActualFee()).mul(100).iv())
                    .setDiscFee(Calculate.create(db.getDiscFee()).mul(100).iv())
                    .setOriginalFee(Calculate.create(db.getTotalFee()).mul(100).iv())
                    .setQuantity(Double.valueOf(db.getPluCnt()))
                    .setWeight(StrKit.equals("Y", db.getWeigh()))
                    .setWeighType(StrKit.equals(db.getWeighPiece(), "Y") ? 1 : 0)
                    .setStatus("A")
                    .putField("Unit", db.getUnit())
                    .putField("Spec", db.getSpec())
                    .putField("BrandCode", db.getBrandCode())
                    .putField("Clscode", db.getClsCode())
                    .putField("DepID", db.getDepId())
                    .putField("DepCode", db.getDepCode())
                    .putField("DepName", db.getDepName())
                    .putField("ClkId", db.getSalerId())
                    .putField("ClkCode", db.getSalerCode());

            //计算商品数量: 称重、计件或允许小数的商品按 1 计, 否则按数量绝对值累加
            if (StrKit.equals("Y", db.getWeigh())
                    || StrKit.equals("Y", db.getWeighPiece())
                    || MathUtil.mt(Calculate.create(db.getDotDecimal()).bd(), BigDecimal.ZERO)) {
                prodNum += 1;
            } else {
                // abs() makes returned quantities count as positive. For example, lines of 2, -1
                // and a weighed 0.75 give 2 + 1 + 1 = 4.
                prodNum += Calculate.create(db.getPluCnt()).abs().iv();
            }

            productVos.add(vo);
        }
        req.setProdNum(prodNum);

        // Payments are converted the same way, into integers of hundredths.
        List<OrderPayDB> orderPayDBS = orderDB.getPayList();
        List<YpcPayVO> payVos = new ArrayList<>(orderPayDBS.size());
        for (OrderPayDB db : orderPayDBS) {
            YpcPayVO vo = new YpcPayVO();
            vo.setPayCode(db.getErpCode());
            vo.setPayName(db.getErpName());
            vo.setPayFee(Calculate.create(db.getPayFee()).mul(100).iv());
            // The discount is sent only when the payment has one; otherwise the field keeps its
            // default.
            if (StrKit.isNotEmpty(db.getDiscFee())) {
                vo.setDiscFee(Calculate.create(db.getDiscFee()).mul(100).iv());
            }
            vo.setPayNo(db.getPaySeq());
            // When a payment has no sequence number, its card number is sent instead.
            if (StrKit.isEmpty(db.getPaySeq())) {
                vo.setPayNo(db.getPayCard());
            }
            payVos.add(vo);
        }
        req.setPayList(payVos);

        // Three outcomes are possible: success returns the point data, code 02 is raised as a
        // RuntimeException, and any other failure becomes a failed result. A caller must handle
        // both the exception and the failed result.
        WarpRes<VipPoint> res = YpcCrmProxy.newCrmApi().execute(req);
        if (res.isSuccess()) {
            return CrmRes.success(res.getData(), "积分完成");
        } else if (StrKit.isNotBlank(res.getCode()) && StrKit.equals(res.getCode(), "02")) {
            throw new RuntimeException(res.getMsg());
        } else {
            return CrmRes.failed("积分失败：" + res.getMsg());
        }
    }

    /**
     * When hxtxTopUpLimit is Y, today's recharge totals for the card and for the store are
     * fetched, and the new amount is checked against both limits. The card check runs first. For
     * example, a card limit of 1000 with 900 already charged refuses an amount of 200, because
     * 1100 is over 1000. A limit of 0 skips its check.
     */
    @Override
    public CrmRes<VipVO> storedValue(String cardNo, String payCode, BigDecimal amount) {
        if (StrKit.equals(Services.getInstance().getDeviceService().getDevConf().getConf("hxtxTopUpLimit"), "Y")) {
            CardRechageSumReq req = new CardRechageSumReq();
            req.setCardId(cardNo);
            WarpRes res = YpcCrmProxy.newCrmApi().execute(req);
            if (res.isSuccess()) {
                CardRechageSumRes sumRes = (CardRechageSumRes) res.getData();
                BigDecimal caddTotal = Calculate.create(sumRes.getCardRechargeTotal()).add(amount).bd();
                BigDecimal saddTotal = Calculate.create(sumRes.getStoreRechargeTotal()).add(amount).bd();
                if (MathUtil.mt(caddTotal, sumRes.getCardRechargeLimit()) && !MathUtil.eq(sumRes.getCardRechargeLimit(), BigDecimal.ZERO)) {
                    return CrmRes.failed("充值失败！该储值卡当天充值限额："
                            + sumRes.getCardRechargeLimit() + "元,已充值：" + sumRes.getCardRechargeTotal() + "元。");
                }
                if (MathUtil.mt(saddTotal, sumRes.getStoreRechargeLimit()) && !MathUtil.eq(sumRes.getStoreRechargeLimit(), BigDecimal.ZERO)) {
                    return CrmRes.failed("充值失败！该店当天充值限额："
                            + sumRes.getStoreRechargeLimit() + "元,已充值：" + sumRes.getStoreRechargeTotal() + "元。");
                }
            } else {
                // If the limit data cannot be fetched, the recharge is refused rather than sent
                // without the check.
                return CrmRes.failed("查询储值卡充值限额数据异常，请稍后重试!");
            }
        }
        DevConfVO conf = Services.getInstance().getDeviceService().getDevConf();
        CasherVO casherVO = AppLife.getInstance().getCasherVO();
        StoredValueReq req = new StoredValueReq();

        req.setRandomNo(Randoms.getRandomNum(6));
        // The server user code is the cashier's code when hxtxStoreValueCashier is Y; otherwise it
        // is the configured user code.
        req.setUserCode(StrKit.equals(conf.getConf("hxtxStoreValueCashier"), "Y") ? casherVO.getCasherCode() : Services.getInstance().getDeviceService().getDevConf().getConf("hxtxUserCode"));
        req.setOrgCode(AppLife.getInstance().getOrgCode());
        // The department is fixed at 01. Each call gets a fresh random number and old bill number.
        // The sale time is sent as a full timestamp and the report date as the day only.
        req.setDepCode("01");
        req.setOldBillNo(Randoms.getRandomSequence());
        req.setXsDate(DateTimes.String.from(new Date()));
        req.setRptDate(DateTimes.String.from(new Date(), "yyyy-MM-dd"));
        req.setPosNo(AppLife.getInstance().getErpPosNo());
        req.setCardNo(cardNo);
        req.setCshCode(casherVO.getCasherCode());
        req.setCshName(casherVO.getCasherName());
        req.setCustCode(casherVO.getCasherCode());
        req.setCustName(casherVO.getCasherName());
        req.setCardNoType("2");
        req.setRemark("szpos储值卡储值");
        // The same amount string goes into both the account record and the payment record, and the
        // account record is tagged "0".
        String fee = Calculate.create(amount).toString();
        req.setAccData(new AccData(new AccRecord(fee, "0")));
        ZfRecord zfRecord = new ZfRecord(fee);
        // The payment record takes the ERP code and name of the local pay mode. An unknown payCode
        // leaves the record with the amount only.
        PayModeVO payModeVO = Services.getInstance().getPayService().getPayMode(payCode);
        if (Objects.nonNull(payModeVO)) {
            zfRecord.setZfCode(payModeVO.getErpCode());
            zfRecord.setZfName(payModeVO.getErpName());
        }
        req.setZfData(new ZfData(zfRecord));
        Result result = CrmProxy.newCrmApi().execute(req);
        if (result.isSuccess()) {
            // Success carries no member data, so callers must not read fields from the result.
            return CrmRes.success(null);
        }

        return CrmRes.failed(result.getMessage());
    }

    /**
     * Puts change into the card of the order's member, so the order must carry a member with a
     * vipCode. The request has the same shape as storedValue, but with no limit check, no customer
     * fields and no payment code. The configured user code is always used.
     */
    @Override
    public CrmRes<VipVO> chgStoreValue(OrderVO dbVO, BigDecimal amount) {
        CasherVO casherVO = AppLife.getInstance().getCasherVO();
        StoredValueReq req = new StoredValueReq();

        req.setRandomNo(Randoms.getRandomNum(6));
        req.setUserCode(Services.getInstance().getDeviceService().getDevConf().getConf("hxtxUserCode"));
        req.setOrgCode(AppLife.getInstance().getOrgCode());
        req.setDepCode("01");
        req.setOldBillNo(Randoms.getRandomSequence());
        req.setXsDate(DateTimes.String.from(new Date()));
        req.setRptDate(DateTimes.String.from(new Date(), "yyyy-MM-dd"));
        req.setPosNo(AppLife.getInstance().getErpPosNo());
        req.setCardNo(dbVO.getVipVO().getVipCode());
        req.setCshCode(casherVO.getCasherCode());
        req.setCshName(casherVO.getCasherName());
        req.setCardNoType("2");
        // The remark records the generated bill number, ERP POS number and cashier code, so the
        // change top-up can be told apart from a normal recharge on the server.
        req.setRemark("前台找零生成，SaleNo是" + req.getOldBillNo() + "，PosNo是" + AppLife.getInstance().getErpPosNo() + "，CshCode为" + AppLife.getInstance().getCasherVO().getCasherCode());
        String fee = Calculate.create(amount).toString();
        req.setAccData(new AccData(new AccRecord(fee, "0")));
        ZfRecord zfRecord = new ZfRecord(fee);
        req.setZfData(new ZfData(zfRecord));
        Result result = CrmProxy.newCrmApi().execute(req);
        if (result.isSuccess()) {
            return CrmRes.success(null);
        }

        return CrmRes.failed(result.getMessage());
    }

    /**
     * Stored-value refunds and point refunds share cardRefund and differ only by account type, 0
     * here and 9 in pointRefund.
     */
    @Override
    public CrmRes<VipVO> storedCardRefund(RefReq req, OrderVO order) {
        return cardRefund(req, order, "0");
    }

    @Override
    public CrmRes<VipVO> storedCardTrans(OrderVO order, PayReq payReq) {
        // The payment request's auth code is used as the card number. The encrypted password is
        // passed through as given.
        return cardPay(order, payReq.getAuthCode(), payReq.getTotalFee(),
                payReq.getEncrypPassWord(), "0");
    }

    /**
     * Queries a single coupon number. The first returned entry becomes the ticket, and the full
     * list is kept on it for the multi-entry amount check in ticketVerify.
     */
    @Override
    public CrmRes<TicketVO> ticketQuery(String ticketNo) {
        List<CertiInfo> certiInfoList = new ArrayList<>();
        certiInfoList.add(new CertiInfo(ticketNo));

        TicketQueryReq req = new TicketQueryReq(certiInfoList);
        Result result = CrmProxy.newCrmApi().execute(req);
        if (result.isSuccess()) {
            if (Lists.isNotEmpty((List) result.getData())) {
                TicketVO ticketVO = new TicketVO(((List<CertiInfo>) result.getData()).get(0));
                ticketVO.setCertiInfoList((List<CertiInfo>) result.getData());

                return CrmRes.success(ticketVO);
            }

            return CrmRes.failed("未获取到电子券信息!");
        }

        return CrmRes.failed(result.getMessage());
    }

    @Override
    public CrmRes ticketVerify(OrderVO order, TicketVO ticketVO, String crmType) {
        // When hxtxTicketApiType is ypc, verification goes through the YPC endpoint, and the local
        // amount checks and request builders below are skipped.
        if (StrKit.equals(Services.getInstance().getDeviceService().getDevConf().getConf("hxtxTicketApiType"), "ypc")) {
            HxTicketVerifyReq req = new HxTicketVerifyReq();
            req.buildReq(order, ticketVO);
            WarpRes res = YpcCrmProxy.newCrmApi().execute(req);
            if (res.isSuccess()) {
                // The amount used is the smaller of what is still owed and the coupon value. For
                // example, 30 owed on a 50 coupon records 30.
                ticketVO.setUseTicketAmount(MathUtil.min(order.getNeedPay(), ticketVO.getTicketFee()));
                if (Objects.nonNull(res.getData())) {
                    ticketVO.setOutBillNo(((HxTicketVerifyRes) res.getData()).getBitiNo());
                }
                return CrmRes.success(ticketVO);
            }
            return CrmRes.failed(res.getMsg());
        }
        // With more than one coupon entry, the order passes when its actual fee is above the
        // xfTotal of at least one entry. With a single entry, it fails only when the actual fee is
        // below useTicketAmount, so an order of exactly 100 passes a 100 threshold on that path.
        boolean check = false;
        //判断订单金额是否满足条件
        if (Lists.isNotEmpty(ticketVO.getCertiInfoList()) && ticketVO.getCertiInfoList().size() > 1) {
            for (CertiInfo certi : ticketVO.getCertiInfoList()) {
                if (MathUtil.mt(order.getActualFee(), Calculate.create(certi.getXfTotal()).bd())) {
                    check = true;
                    break;
                }
            }
            if (!check) {
                return CrmRes.failed("该订单不满足券的使用金额！");
            }
        } else if (MathUtil.lt(order.getActualFee(), ticketVO.getUseTicketAmount())) {
            return CrmRes.failed("该券需要订单金额满" + ticketVO.getUseTicketAmount() + "元,才可使用!");
        }

        // Sale, coupon and line data come from the three builders at the end of the class. The
        // sale number is newly random for each verification.
        TicketVerifyReq req = new TicketVerifyReq();
        List<SaleInfo> saleInfoList = buildSaleInfoList(order);
        req.setSaleInfo(saleInfoList);
        req.setCertiInfo(buildCertiInfoList(ticketVO));
        req.setPluInfo(buildPluInfoList(order));

        Result result = CrmProxy.newCrmApi().execute(req);

        if (result.isSuccess()) {
            // The generated sale number becomes the outside bill number, since this response is
            // not read for one.
            ticketVO.setUseTicketAmount(MathUtil.min(order.getNeedPay(), ticketVO.getTicketFee()));
            if (Lists.isNotEmpty(saleInfoList)) {
                ticketVO.setOutBillNo(saleInfoList.get(0).getSaleNo());
            }
            return CrmRes.success(ticketVO);
        }

        return CrmRes.failed(result.getMessage());
    }

    /**
     * Sends a coupon refund under a new random sale number, with the current cashier and the full
     * coupon value as the amount used. On success only the coupon number is returned, in a new
     * TicketVO.
     */
    @Override
    public CrmRes ticketRefund(TicketVO ticketVO) {
        TicketRefundReq req = new TicketRefundReq();
        List<SaleInfo> saleInfoList = new ArrayList<>();
        SaleInfo saleInfo = new SaleInfo();
        saleInfo.setOrgCode(AppLife.getInstance().getOrgCode());
        saleInfo.setSaleNo(Randoms.getRandomSequence());
        CasherVO casherVO = AppLife.getInstance().getCasherVO();
        saleInfo.setUserId(casherVO.getCasherId());
        saleInfo.setUserCode(casherVO.getCasherCode());
        saleInfo.setUserName(casherVO.getCasherName());

        saleInfoList.add(saleInfo);
        List<CertiInfo> certiInfoList = new ArrayList<>();
        CertiInfo certiInfo = new CertiInfo(ticketVO.getTicketNo());
        certiInfo.setUseTotal(Calculate.create(ticketVO.getTicketFee()).toString());
        certiInfoList.add(certiInfo);

        req.setSaleInfo(saleInfoList);
        req.setCertiInfo(certiInfoList);

        Result result = CrmProxy.newCrmApi().execute(req);
        if (result.isSuccess()) {
            TicketVO ticket = new TicketVO();
            ticket.setTicketNo(ticketVO.getTicketNo());
            return CrmRes.success(ticket);
        }

        return CrmRes.failed(result.getMessage());
    }

    /**
     * Any exception during the request is logged and reported as a network failure, so callers
     * always get a CrmRes.
     */
    @Override
    public CrmRes<List<PointPlanVO>> queryPointPlan(String cardNo) {
        // 查询积分方案
        try {
            QueryPointPlanReq req = new QueryPointPlanReq(cardNo);
            WarpRes<List<PointPlanVO>> res = YpcCrmProxy.newCrmApi().execute(req);
            if (!res.isSuccess()) {
                return CrmRes.failed(res.getMsg());
            }
            return CrmRes.success(res.getData());
        } catch (Exception e) {
            log.error("查询兑换积分异常:", e);
            return CrmRes.failed("网络异常!");
        }
    }

    @Override
    public CrmRes<List<GiftSkuVO>> queryGiftSkuByPlanId(VipVO vipVO, String planId) {
        try {
            // 根据积分方案id查询兑换商品
            QueryGiftSkuReq req = new QueryGiftSkuReq(planId);
            WarpRes<List<GiftSkuVO>> res = YpcCrmProxy.newCrmApi().execute(req);
            if (!res.isSuccess()) {
                return CrmRes.failed(res.getMsg());
            }
            // 过滤本地不存在的商品
            Iterator<GiftSkuVO> iterator = res.getData().iterator();
            // The iterator lets missing items be removed from the list while it is being walked.
            while (iterator.hasNext()) {
                GiftSkuVO giftSku = iterator.next();
                PluSkuMapper pluSkuMapper = AppLife.getInstance().getMapper(PluSkuMapper.class);
                PluSkuDB plu = pluSkuMapper.getByPluCode(giftSku.getGiftCode());
                if (plu == null) {
                    iterator.remove();
                    continue;
                }
                giftSku.setBarCode(plu.getBarCode());
            }
            // 排序
            Collections.sort(res.getData(), Comparator.comparing(GiftSkuVO::getSerialNo));
            return CrmRes.success(res.getData());
        } catch (Exception e) {
            log.error("查询积分方案兑换商品异常:", e);
            return CrmRes.failed("网络异常，请检查网络稍后再试");
        }
    }

    /**
     * Wraps the whole gift list as a single page: current and pages are both 1, and for a
     * non-empty list total and size equal its length.
     */
    @Override
    public CrmRes<GiftSkuPageResultVO> queryPageGiftSku(VipVO vipVO, String planId, PageConditionVO vo) {
        // 查询积分方案兑换商品
        CrmRes<List<GiftSkuVO>> res = queryGiftSkuByPlanId(vipVO, planId);
        if (res.isSuccess()) {
            GiftSkuPageResultVO resultVO = new GiftSkuPageResultVO();
            List<GiftSkuVO> goods = res.getData();
            // 处理分页结果
            resultVO.setTotal(Lists.isEmpty(goods) ? 10 : goods.size());
            resultVO.setSize(Lists.isEmpty(goods) ? 10 : goods.size());
            resultVO.setCurrent(1);
            resultVO.setPages(1);
            resultVO.setGoodsList(goods);
            return CrmRes.success(resultVO);
        }
        return CrmRes.failed(res.getMsg());
    }

    /**
     * Posts the exchange as bill type 1 first and only then saves a zero-value local order
     * numbered with the request's old bill number. The remote posting and the local order must
     * both exist, so a failed save triggers the reversal below.
     */
    @Override
    public CrmRes<PointExchangeRes> pointExchange(PointExchangeVO vo) {
        List<PointExchangePluVO> plus = vo.getGiftList();
        VipVO vipVO = vo.getVip();
        try {
            PointExchangeReq req = bulidPointExchReq(vo, "1");
            CrmApi api = CrmProxy.newCrmApi();
            Result result = api.execute(req);
            if (result.isSuccess()) {
                PointExchangeRes res = (PointExchangeRes) result.getData();
                // 生成本地单据信息
                Date now = DateTimes.Date.now();
                OrderVO order = buildPointExchOrder(vipVO, req, now);
                order.setPayList(buildPointExchPayList(req, res, now));
                order.setProductList(buildPointExchSkuList(plus, req, now));
                if (!Services.getInstance().getOrderService().saveOrder(order).isResult()) {
                    // The reversal reuses the same api instance and takes the forward request's
                    // old bill number as its bill number. vo is changed so bulidPointExchReq can
                    // read it. Whether the reversal succeeds or not, the exchange is reported as
                    // failed.
                    log.info("积分兑换-本地订单保存失败-冲红扣减积分-单号：{}", req.getOldBillNo());
                    // 单据保存失败，冲红扣减积分
                    vo.setOldBillNo(req.getOldBillNo());
                    Result redResult = api.execute(bulidPointExchReq(vo, "-1"));
                    if (redResult.isSuccess()) {
                        return CrmRes.failed("积分兑换失败，请联系管理员！");
                    }
                    return CrmRes.failed(redResult.getMessage());
                }
                // 设置会员可用积分
                res.setTotalPoint(vipVO.getVipJf());

                // 生成打印数据
                String template = AppLife.getInstance().getOtherReceipt("PF");
                Map<String, Object> map = new HashMap<>();
                map.put("store", AppLife.getInstance().getStoreInfo());
                map.put("vip", vipVO);
                map.put("casher", AppLife.getInstance().getCasherVO());
                map.put("pointExchange", vo);
                map.put("pointExchangeReq", req);
                map.put("pointExchangeRes", res);
                res.setReceiptLines(ReceiptFormatter.format(template, map, "String"));
                return CrmRes.success(res);
            }
            return CrmRes.failed(result.getMessage());
        } catch (Exception e) {
            log.error("积分兑换失败，异常：{}", e);
            return CrmRes.failed("积分兑换失败，请联系管理员！");
        }
    }

    /**
     * Reverses an earlier exchange identified by vo.oldBillNo. A record query with bill type -1
     * first checks that no reversal exists for it; if one does, the message names its return bill.
     * Then the -1 request is posted, the ERP numbers are fetched, and a local order is saved with
     * transType R.
     */
    @Override
    public CrmRes<PointExchangeRes> pointExchangeRefund(PointExchangeVO vo) {
        List<PointExchangePluVO> plus = vo.getGiftList();
        VipVO vipVO = vo.getVip();
        try {
            // 本地单据时间
            Date now = DateTimes.Date.now();
            //判断退货单是否重复冲红
            PointExchangeRecordReq recordReq = new PointExchangeRecordReq();
            recordReq.setStoreCode(AppLife.getInstance().getOrgCode());
            recordReq.setBillType("-1");
            recordReq.setOldBillNo(vo.getOldBillNo());

            WarpRes reRes = YpcCrmProxy.newCrmApi().execute(recordReq);
            if (reRes.isSuccess()) {
                if (Objects.nonNull(reRes.getData()) && Lists.isNotEmpty(((PointExchangeRecordRes) reRes.getData()).getExchangeList())) {
                    return CrmRes.failed("@返利单" + ((PointExchangeRecordRes) reRes.getData()).getExchangeList().get(0).getReturnBillno() + "已经冲过红，不能再次冲红!");
                }
                PointExchangeReq req = bulidPointExchReq(vo, "-1");
                CrmApi api = CrmProxy.newCrmApi();
                Result result = api.execute(req);
                if (result.isSuccess()) {
                    PointExchangeRes res = (PointExchangeRes) result.getData();
                    // The reduced points are the negated total computed by bulidPointExchReq. For
                    // example, gifts worth 250 points give -250.
                    res.setReducePoint(req.getSFlJfTotal());

                    // 获取ERP退货单号
                    PointExchangeRecordReq refundReq = new PointExchangeRecordReq();
                    refundReq.setStoreCode(AppLife.getInstance().getOrgCode());
                    refundReq.setBillType("-1");
                    refundReq.setOldBillNo(req.getBillNo());
                    WarpRes res1 = YpcCrmProxy.newCrmApi().execute(refundReq);
                    if (!res1.isSuccess() || Objects.isNull(res1.getData()) || Lists.isEmpty(((PointExchangeRecordRes) res1.getData()).getExchangeList())) {
                        return CrmRes.failed("积分兑换退货获取ERP退货单号失败，请联系管理员！");
                    }
                    // ERP退货单号
                    PointExchangeRecordVO record = ((PointExchangeRecordRes) res1.getData()).getExchangeList().get(0);
                    res.setBillNo(record.getBillNo());
                    res.setReturnBillNo(record.getReturnBillno());

                    OrderVO order = buildPointExchOrder(vipVO, req, now);
                    order.setPayList(buildPointExchPayList(req, res, now));
                    order.setProductList(buildPointExchSkuList(plus, req, now));
                    if (!Services.getInstance().getOrderService().saveOrder(order).isResult()) {
                        return CrmRes.failed("积分兑换退货生成本地订单失败，请联系管理员！");
                    }
                    // 设置会员可用积分
                    res.setTotalPoint(vipVO.getVipJf());

                    // 生成打印数据
                    String template = AppLife.getInstance().getOtherReceipt("PF");
                    Map<String, Object> map = new HashMap<>();
                    map.put("store", AppLife.getInstance().getStoreInfo());
                    map.put("vip", vipVO);
                    map.put("casher", AppLife.getInstance().getCasherVO());
                    map.put("pointExchange", vo);
                    map.put("pointExchangeReq", req);
                    map.put("pointExchangeRes", res);
                    res.setReceiptLines(ReceiptFormatter.format(template, map, "String"));
                    return CrmRes.success(res);
                }
                return CrmRes.failed(result.getMessage());
            }
            // Reached when the duplicate check itself could not be run.
            return CrmRes.failed("积分兑换退货校验失败，请联系管理员！");
        } catch (Exception e) {
            log.error("积分兑换退货失败，异常：{}", e);
            return CrmRes.failed("积分兑换退货失败，请联系管理员！");
        }
    }

    @Override
    public CrmRes<VipVO> pointTrans(OrderVO orderVO, PayReq req) {
        return cardPay(orderVO, req.getAuthCode(), req.getTotalFee(),
                req.getEncrypPassWord(), "9");
    }

    @Override
    public CrmRes<VipVO> pointRefund(RefReq req, OrderVO order) {
        return cardRefund(req, order, "9");
    }

    /**
     * Pays from a stored-value card (account type 0) or a point card (9) with transaction type 1.
     * The serial number is the next payment index; an order with two payments sends "3". The
     * generated sale number is returned on the member result together with the server's reference
     * number and the remaining balance.
     */
    private CrmRes<VipVO> cardPay(OrderVO order, String cardNo,
                                  BigDecimal cardPayAmount, String password,
                                  String cardType) {

        PayTransReq req = new PayTransReq();
        req.setRandomNo(Randoms.getRandomNum(2));
        req.setUserCode(Services.getInstance().getDeviceService().getDevConf().getConf("hxtxUserCode"));
        req.setOrgCode(order.getOrgCode());
        req.setSaleNo(Randoms.getRandomSequence());
        req.setXsDate(DateTimes.String.from(order.getSaleTime()));
        req.setTranType("1");
        req.setSerialNo(String.valueOf(order.getPayList().size() + 1));
        req.setPosNo(order.getPosNo());
        req.setCardNoType("2");
        req.setCardNo(cardNo);
        req.setPassword(password);
        req.setAccType(cardType);
        req.setZfTotal(Calculate.create(cardPayAmount).toString());
        req.setCshCode(order.getCasherCode());
        req.setCshname(order.getCasherName());

        // Only the remark depends on the card type; any other type sends no remark.
        switch (cardType) {
            case "0":
                req.setRemark("szpos储值卡消费");
                break;
            case "9":
                req.setRemark("szpos积分卡卡消费");
                break;
            default:
        }

        Result result = CrmProxy.newCrmApi().execute(req);
        if (result.isSuccess()) {
            VipVO vipVO = new VipVO();
            // Face number and mobile are copied only when the order has both coupon info and a
            // member. Otherwise the returned member carries just the payment fields.
            if (order.getTicketInfoVO() != null && Objects.nonNull(order.getVipVO())) {
                vipVO.setCardFaceNo(order.getVipVO().getCardFaceNo());
                vipVO.setMobile(order.getVipVO().getMobile());
            }
            vipVO.setReferenceNo(((PayTransRes) result.getData()).getReferenceNo());
            vipVO.setSaleNo(req.getSaleNo());
            vipVO.setBalance(Calculate.create(((PayTransRes) result.getData()).getBalanceTotal()).bd());

            return CrmRes.success(vipVO);
        }

        return CrmRes.failed(result.getMessage());
    }

    /**
     * Refunds a card payment with transaction type 3. The amount is sent as an absolute value, so
     * -25.50 becomes "25.50".
     */
    private CrmRes<VipVO> cardRefund(RefReq req, OrderVO order, String cardType) {
        OrderPayMapper orderPayMapper = AppLife.getInstance().getMapper(OrderPayMapper.class);
        PayTransReq refundReq = new PayTransReq();
        refundReq.setRandomNo(Randoms.getRandomNum(2));
        refundReq.setUserCode(Services.getInstance().getDeviceService().getDevConf().getConf("hxtxUserCode"));
        refundReq.setOrgCode(AppLife.getInstance().getOrgCode());
        refundReq.setSaleNo(Randoms.getRandomSequence());
        refundReq.setXsDate(DateTimes.String.now());
        refundReq.setTranType("3");
        refundReq.setSerialNo(String.valueOf(order.getPayList().size() + 1));
        refundReq.setPosNo(AppLife.getInstance().getErpPosNo());
        refundReq.setCardNoType("2");
        refundReq.setAccType(cardType);
        refundReq.setZfTotal(Calculate.create(req.getRefundFee()).abs().bd().toString());
        refundReq.setCshCode(AppLife.getInstance().getCasherVO().getCasherCode());
        refundReq.setCshname(AppLife.getInstance().getCasherVO().getCasherName());
        refundReq.setPassword(req.getPassWord());
        // A revoke takes the original sale number and card from the refund request itself. Other
        // refunds take the card from paySeq and find the original sale number through the source
        // order.
        if (req.isRevoke()) {
            refundReq.setOldSaleNo(req.getPayReq());
            refundReq.setCardNo(req.getAutCode());
        } else if (StrKit.isNotEmpty(order.getSourceOrderNo())) {
            OrderPayDB payDB = orderPayMapper.getByOrderNoAndPayCard(order.getSourceOrderNo(), req.getPayCard());
            String payReq = null;
            boolean err = true;
            // Without a local payment for that card, the online copy of the source order is
            // fetched. A missing online order fails with its own message. A found order with no
            // payment on that card fails as a card with no transaction on this order.
            if (Objects.isNull(payDB)) {
                //触发从线上查询原单，后面对原单的付款信息进行校验
                OrderVO onlineOrder = Services.getInstance().getOrderService().getOnlineOrder(order.getSourceOrderNo());
                if (onlineOrder.isExist()) {
                    for (OrderPayVO pay : onlineOrder.getPayList()) {
                        if (StrKit.equals(pay.getPayCard(), req.getPayCard())) {
                            err = false;
                            payReq = pay.getPayReq();
                            break;
                        }
                    }
                } else {
                    return CrmRes.failed(onlineOrder.getMsg());
                }
                if (err) {
                    return CrmRes.failed("该卡号在该笔订单未发生交易");
                }
            } else {
                // The stored payReq of the matched payment is sent as the original sale number.
                payReq = payDB.getPayReq();
            }
            refundReq.setOldSaleNo(payReq);
            refundReq.setCardNo(req.getPaySeq());
        } else {
            // 无原单时使用固定原单号
            refundReq.setOldSaleNo("95271111");
            refundReq.setCardNo(req.getPaySeq());
        }

        switch (cardType) {
            case "0":
                refundReq.setRemark("szpos储值卡撤单");
                break;
            case "9":
                refundReq.setRemark("szpos积分卡卡撤单");
                break;
            default:
        }

        Result result = CrmProxy.newCrmApi().execute(refundReq);
        if (result.isSuccess()) {
            VipVO vipVO = new VipVO();
            vipVO.setSaleNo(refundReq.getSaleNo());
            vipVO.setReferenceNo(((PayTransRes) result.getData()).getReferenceNo());
            vipVO.setBalance(Calculate.create(((PayTransRes) result.getData()).getBalanceTotal()).bd());

            return CrmRes.success(vipVO);
        }

        return CrmRes.failed(result.getMessage());
    }

    /**
     * Builds one zero-priced line per gift, numbered 1 to n in list order, with sale type 03. The
     * count is positive for bill type 1 and negated otherwise, so a count of 2 becomes -2 on a
     * reversal. A gift code with no local item fails on the first getter; inside pointExchange
     * that exception ends in its generic failure.
     */
    public List<OrderPluSkuVO> buildPointExchSkuList(List<PointExchangePluVO> plus, PointExchangeReq req, Date date) {
        PluSkuMapper pluSkuMapper = AppLife.getInstance().getMapper(PluSkuMapper.class);
        List<OrderPluSkuVO> orderPluSkuVOList = Lists.newList(plus.size());
        plus.forEach(plu -> {
            PluSkuDB pluSkuDB = pluSkuMapper.getSkuByPluCodeNoStatus(plu.getGiftCode());
            OrderPluSkuVO orderPluSkuVO = new OrderPluSkuVO();
            orderPluSkuVO.setOrderNo(req.getOldBillNo()).setPageNum(1);
            orderPluSkuVOList.add(orderPluSkuVO
                    .setLineNum(orderPluSkuVOList.size() + 1)
                    .setSaleTime(date)
                    .setPluId(pluSkuDB.getPluId())
                    .setBarCode(pluSkuDB.getBarCode())
                    .setPluCode(pluSkuDB.getPluCode())
                    .setPluName(pluSkuDB.getPluName())
                    .setPluType(pluSkuDB.getPluType())
                    .setSaleType("03")
                    .setPluCnt(StrKit.equals(req.getBillType(), "1") ? BigDecimal.valueOf(plu.getCount()) : BigDecimal.valueOf(plu.getCount()).abs().negate())
                    .setPrice(BigDecimal.ZERO)
                    .setSalePrice(BigDecimal.ZERO)
                    .setTotalFee(BigDecimal.ZERO)
                    .setActualFee(BigDecimal.ZERO)
                    .setDiscFee(BigDecimal.ZERO)
                    .setRoundFee(BigDecimal.ZERO)
                    .setVipPrice(BigDecimal.ZERO)
                    .setSalerId(AppLife.getInstance().getCasherVO().getCasherId())
                    .setSalerCode(AppLife.getInstance().getCasherVO().getCasherCode())
                    .setWeigh(pluSkuDB.getWeigh())
                    .setWeighPiece(pluSkuDB.getWeighPiece())
                    .setSpec(pluSkuDB.getSpec())
                    .setUnit(pluSkuDB.getUnit())
                    .setDepId(pluSkuDB.getDepId())
                    .setDepCode(pluSkuDB.getDepCode())
                    .setDepName(pluSkuDB.getDepName())
                    .setClsId(pluSkuDB.getClsId())
                    .setClsCode(pluSkuDB.getClsCode())
                    .setBrandCode(pluSkuDB.getBrandCode())
            );
        });
        return orderPluSkuVOList;
    }

    /**
     * Builds a single zero-value payment using pay mode 01, whose pay sequence is the bill number
     * from the exchange response. The payment's order number matches the order built by
     * buildPointExchOrder.
     */
    public List<OrderPayVO> buildPointExchPayList(PointExchangeReq req, PointExchangeRes res, Date now) {
        List<OrderPayVO> pays = Lists.newList(1);
        PayModeVO payModeVO = PayService.getInstance().getPayMode("01");
        pays.add(new OrderPayVO()
                .setOrderNo(req.getOldBillNo())
                .setPayIdx(pays.size() + 1)
                .setPayCode(payModeVO.getPayCode())
                .setPayName(payModeVO.getPayName())
                .setErpCode(payModeVO.getErpCode())
                .setErpName(payModeVO.getErpName())
                .setTotalFee(BigDecimal.ZERO)
                .setPayFee(BigDecimal.ZERO)
                .setDiscFee(BigDecimal.ZERO)
                .setChangeFee(BigDecimal.ZERO)
                .setPaySeq(res.getBillNo())
                .setPayment(payModeVO)
                .setPayTime(now)
                .setReceipt("")
                .setRemark(req.getRemark())
        );
        return pays;
    }

    /**
     * Bill type 1 gives transType T with no source order. Any other type gives R, with the source
     * set to the request's bill number, which for a reversal is the forward exchange's old bill
     * number. Order type is 4, status is S, and every money field is zero.
     */
    public OrderVO buildPointExchOrder(VipVO vipVO, PointExchangeReq req, Date now) {
        return new OrderVO()
                .setOrderNo(req.getOldBillNo())
                .setOrgCode(req.getOrgCode())
                .setPosNo(AppLife.getInstance().getPosNo())
                .setErpPosNo(AppLife.getInstance().getErpPosNo())
                .setTransType(StrKit.equals(req.getBillType(), "1") ? "T" : "R")
                .setSourceOrderNo(StrKit.equals(req.getBillType(), "1") ? null : req.getBillNo())
                .setOrderType("4")
                .setCasherId(AppLife.getInstance().getCasherVO().getCasherId())
                .setCasherCode(AppLife.getInstance().getCasherVO().getCasherCode())
                .setCasherName(AppLife.getInstance().getCasherVO().getCasherName())
                .setBillDate(DateTimes.String.from(now, "yyyy-MM-dd"))
                .setSaleTime(now)
                .setVipVO(vipVO)
                .setTotalFee(BigDecimal.ZERO)
                .setDiscFee(BigDecimal.ZERO)
                .setActualFee(BigDecimal.ZERO)
                .setPayFee(BigDecimal.ZERO)
                .setChgFee(BigDecimal.ZERO)
                .setStatus("S")
                .setWorkNo("")
                .setRemark(req.getRemark());
    }

    /**
     * Each call generates a new old bill number, "JD" followed by a random sequence of 18. A
     * reversal therefore gets its own number, distinct from the exchange it reverses. The point
     * total is the sum of giftPoint times count; gifts of 100 by 2 and 50 by 1 give 250.
     */
    public PointExchangeReq bulidPointExchReq(PointExchangeVO vo, String billType) {
        PointExchangeReq req = new PointExchangeReq()
                .setUserCode(Services.getInstance().getDeviceService().getDevConf().getConf("hxtxUserCode"))
                .setRandomNo(Randoms.getRandomNum(2))
                .setOrgCode(AppLife.getInstance().getOrgCode())
                .setGiftOrgCode(AppLife.getInstance().getOrgCode())
                .setPOSNo(AppLife.getInstance().getErpPosNo())
                .setCardNoType("2")
                .setCardNo(vo.getVip().getVipCode())
                .setMobile(vo.getVip().getMobile())
                .setPrjCode(vo.getPlanId())
                .setFlType("0")
                .setBillType(billType)
                .setFlKind("3")
                // 旧单号
                .setOldBillNo("JD" + Randoms.getRandomSequence(18))
                .setDepCode("01")
                // 扣减积分总额
                .setSFlJfTotal(vo.getGiftList().stream().map(gift -> Calculate.create(gift.getGiftPoint())
                        .mul(gift.getCount()).bd()).reduce(BigDecimal.ZERO, BigDecimal::add))
                .setSFlTotal(BigDecimal.ZERO)
                .setRemark(vo.getRemark());
        // Gift records keep the list order, and each record's line total is worked out the same
        // way as the request total.
        ArrayList<PointExchangeReq.GiftRecord> giftRecords = new ArrayList<>();
        vo.getGiftList().stream().forEach(gift -> {
            giftRecords.add(new PointExchangeReq.GiftRecord()
                    .setGCode(gift.getGiftCode())
                    .setGName(gift.getGiftName())
                    .setGPrice(gift.getGiftPoint())
                    .setGCount(String.valueOf(gift.getCount()))
                    .setGSerialNo(String.valueOf(gift.getSerialNo()))
                    .setGAddTotal(Calculate.create(gift.getGiftPoint()).mul(gift.getCount()).bd()));
        });
        // For a reversal, the bill number is the forward exchange's old bill number, and totals
        // and counts are made negative. For example, 250 becomes -250 and "2" becomes "-2". abs()
        // comes first so values that are already negative stay negative.
        if (StrKit.equals(billType, "-1")) {
            // 冲红单号为兑换时生成的单号
            req.setBillNo(vo.getOldBillNo()).setSFlJfTotal(req.getSFlJfTotal().abs().negate());
            giftRecords.forEach(record -> record.setGAddTotal(record.getGAddTotal().abs().negate())
                    .setGCount(String.valueOf(-Math.abs(Integer.valueOf(record.getGCount())))));
        }
        req.setGiftRecords(giftRecords);
        return req;
    }

    /**
     * Builds a single sale record with a new random sale number, the order's cashier and the
     * member's face number when the order has a member.
     */
    private List<SaleInfo> buildSaleInfoList(OrderVO order) {
        List<SaleInfo> saleInfoList = new ArrayList<>();
        SaleInfo saleInfo = new SaleInfo();
        saleInfo.setOrgCode(AppLife.getInstance().getOrgCode());
        saleInfo.setPosNo(AppLife.getInstance().getErpPosNo());
        saleInfo.setSaleNo(Randoms.getRandomSequence());
        saleInfo.setXsDate(DateTimes.String.from(order.getSaleTime()));
        saleInfo.setUserId(order.getCasherId());
        saleInfo.setUserCode(order.getCasherCode());
        saleInfo.setUserName(order.getCasherName());

        if (order.getVipVO() != null) {
            saleInfo.setCardHyNo(order.getVipVO().getCardFaceNo());
        }

        saleInfoList.add(saleInfo);

        return saleInfoList;
    }

    /**
     * The coupon face value and the amount used are both the full coupon value, as strings.
     */
    private List<CertiInfo> buildCertiInfoList(TicketVO ticketVO) {
        List<CertiInfo> certiInfoList = new ArrayList<>();

        CertiInfo certiInfo = new CertiInfo(ticketVO.getTicketNo());
        certiInfo.setCertiMe(Calculate.create(ticketVO.getTicketFee()).toString());
        certiInfo.setUseTotal(Calculate.create(ticketVO.getTicketFee()).toString());

        certiInfoList.add(certiInfo);

        return certiInfoList;
    }

    /**
     * Copies each order line's page, line number, quantity and actual fee as strings, keeping the
     * order's line order.
     */
    private List<PluInfo> buildPluInfoList(OrderVO order) {
        List<PluInfo> pluInfoList = new ArrayList<>();

        for (OrderPluSkuVO pluSkuVO : order.getProductList()) {
            PluInfo pluInfo = new PluInfo();

            pluInfo.setPluId(pluSkuVO.getPluId());
            pluInfo.setPluCode(pluSkuVO.getPluCode());
            pluInfo.setPageNo(String.valueOf(pluSkuVO.getPageNum()));
            pluInfo.setLnNo(String.valueOf(pluSkuVO.getLineNum()));
            pluInfo.setXsCount(Calculate.create(pluSkuVO.getPluCnt()).toString());
            pluInfo.setYsTotal(Calculate.create(pluSkuVO.getActualFee()).toString());

            pluInfoList.add(pluInfo);
        }

        return pluInfoList;
    }

    /**
     * These three card operations always fail without sending a request.
     */
    @Override
    public CrmRes<VipVO> cardBind(String vipCode, String cardFaceNo, String mobile, String name) {
        return CrmRes.failed("海信会员系统暂不支持卡绑定");
    }

    @Override
    public CrmRes<VipVO> cardTrans(OrderVO orderVO, PayReq payReq) {
        return CrmRes.failed("海信会员系统暂不支持卡支付");
    }

    @Override
    public CrmRes<VipVO> cardRefund(RefReq payReq, OrderVO orderVO) {
        return CrmRes.failed("海信会员系统暂不支持卡支付");
    }

    /**
     * Clears the cached summary first, so a failed query leaves nothing cached. It then reports
     * every detail as page 1 of 1.
     */
    @Override
    public CrmRes<RechargeRecordResultVO> queryRechargeRecordList(RechargeQueryReq req) {
        CrmRes<List<RechargeDetailVO>> res = queryRechargeDetailList(req);
        rechargeSummaryCache = "";
        if (res.isSuccess()) {
            List<RechargeDetailVO> detailVOS = res.getData();
            RechargeRecordResultVO resultVO = new RechargeRecordResultVO();
            resultVO.setCurrent(1)
                    .setPages(1)
                    .setTotal(detailVOS.size())
                    .setSize(detailVOS.size());
            // The running totals depend on Calculate.add changing the object in place, since the
            // return value is discarded. peek runs as collect consumes each record, so both sums
            // are complete when collect returns.
            Calculate sum = Calculate.create(0);
            Calculate ssTotal = Calculate.create(0);
            resultVO.setRecordList(detailVOS.stream()
                    .map(this::convertRechargeRecordVO)
                    .peek(record -> {
                        sum.add(record.getRechargeAmount());
                        ssTotal.add(record.getActualFee());
                    })
                    .collect(Collectors.toList()));

            RechargeRecordSummaryVO summary = new RechargeRecordSummaryVO();
            summary.setRechargeAmount(sum.bd());
            summary.setActualFee(ssTotal.bd());
            summary.setPresentAmount(BigDecimal.ZERO);
            // 缓存充值汇总
            rechargeSummaryCache = JSON.toJSONString(summary);

            return CrmRes.success(resultVO);
        }
        return CrmRes.failed(res.getMsg());
    }

    /**
     * Builds a receipt for one recharge from a minimal order. The total and the single payment
     * both equal the actual fee. The member's showCardNo keeps the full card number, while
     * cardFaceNo is masked between positions 3 and 7 by StrKit.replace. The receipt uses template
     * SV.
     */
    @Override
    public CrmRes<List<String>> queryRechargeReceipt(RechargeRecordVO vo) {
        StoreVO store = Services.getInstance().getStoreService().getStoreInfo();
        CasherVO casherVO = new CasherVO();
        casherVO.setCasherCode(vo.getCasherCode());
        casherVO.setCasherName(vo.getCasherName());

        OrderVO orderVO = new OrderVO();
        orderVO.setSaleTime(vo.getCreateTime());
        orderVO.setTotalFee(vo.getActualFee());
        orderVO.setVipVO(new VipVO()
                .setShowCardNo(vo.getCardFaceNo())
                .setCardFaceNo(StrKit.replace(vo.getCardFaceNo(), 3, 7, '*')));
        orderVO.setPayList(Lists.newList(new OrderPayVO().setPayFee(vo.getActualFee()).setPayName(vo.getPayName())));

        Map<String, Object> map = new HashMap<>();
        map.put("order", orderVO);
        map.put("store", store);
        map.put("casher", casherVO);
        map.put("vip", orderVO.getVipVO());
        return CrmRes.success(ReceiptFormatter.format(AppLife.getInstance().getOtherReceipt("SV"), map, "String"));
    }

    @Override
    public CrmRes<RechargeRecordSummaryVO> queryRechargeRecordSummary(RechargeQueryReq req) {
        // A non-empty cache is returned without reading req. After a list query, the summary
        // therefore reflects that query's filters rather than this request's.
        if (StrKit.isEmpty(rechargeSummaryCache)) {
            CrmRes<List<RechargeDetailVO>> res = queryRechargeDetailList(req);
            if (res.isSuccess()) {
                List<RechargeDetailVO> detailVOS = res.getData();
                RechargeRecordSummaryVO summary = new RechargeRecordSummaryVO();
                for (RechargeDetailVO detail : detailVOS) {
                    summary.setRechargeAmount(Calculate.create(summary.getRechargeAmount()).add(detail.getTotal()).bd());
                    summary.setActualFee(Calculate.create(summary.getActualFee()).add(detail.getSsTotal()).bd());
                }
                // The present amount is always zero here, matching convertRechargeRecordVO.
                summary.setPresentAmount(BigDecimal.ZERO);
                return CrmRes.success(summary);
            }
            return CrmRes.failed(res.getMsg());
        }
        return CrmRes.success(JSON.parseObject(rechargeSummaryCache, RechargeRecordSummaryVO.class));
    }

    /**
     * Summarises recharges by payment code. For example, records A 100/95, A 50/50 and B 20/20
     * (total/actual) give A 150/145 and B 20/20, with overall totals of 170/165 and a count of 3.
     * The refund count is always 0. The payment groups follow the grouping map's order, not the
     * record order.
     */
    @Override
    public CrmRes<RechargeRecordSummaryVO> rechargeRecordSummary(Date startDate, Date endDate) {
        RechargeQueryReq req = new RechargeQueryReq();
        req.setStartTime(startDate);
        req.setEndTime(endDate);
        CrmRes<List<RechargeDetailVO>> res = queryRechargeDetailList(req);
        if (res.isSuccess()) {
            RechargeRecordSummaryVO summary = new RechargeRecordSummaryVO();
            List<RechargeDetailVO> detailVOS = res.getData();
            Map<String, List<RechargeDetailVO>> payMap = detailVOS.stream().collect(Collectors.groupingBy(RechargeDetailVO::getZfCode));
            List<OrderPayVO> payVOS = new ArrayList<>();
            // 累加合计
            Calculate recharge = Calculate.create(0);
            Calculate actualFee = Calculate.create(0);
            for (List<RechargeDetailVO> pays : payMap.values()) {
                // 按支付方式汇总
                OrderPayVO pay = new OrderPayVO();
                for (RechargeDetailVO payDetail : pays) {
                    // Code and name are rewritten for each record of a group, so they come from
                    // its last record; within one code they are expected to match.
                    pay.setPayCode(payDetail.getZfCode());
                    pay.setPayName(payDetail.getZfName());
                    pay.setPayFee(Calculate.create(pay.getPayFee()).add(payDetail.getTotal()).bd());
                    pay.setActualFee(Calculate.create(pay.getActualFee()).add(payDetail.getSsTotal()).bd());
                }
                recharge.add(pay.getPayFee());
                actualFee.add(pay.getActualFee());
                payVOS.add(pay);
            }

            summary.setStartDate(startDate);
            summary.setEndDate(endDate);
            summary.setRechargeCount(detailVOS.size());
            summary.setRefundCount(0);
            summary.setRechargeAmount(recharge.bd());
            summary.setActualFee(actualFee.bd());
            summary.setPresentAmount(BigDecimal.ZERO);
            summary.setPayTypeDetails(payVOS);
            // The summary is filled completely before the receipt lines are printed from it.
            summary.setReceipts(Services.getInstance().getReceiptesService().printRechargeReportReceipts(summary));
            return CrmRes.success(summary);
        }
        return CrmRes.failed(res.getMsg());
    }

    /**
     * Queries exchange records for this store by date range, bill number and card. Missing or
     * empty data returns an empty list rather than a failure.
     */
    @Override
    public CrmRes<List<PointExchangeRecordVO>> queryPointExchangeRecords(PointExchangeRecordVO vo, Date startDate, Date endDate) {
        PointExchangeRecordReq req = new PointExchangeRecordReq();
        req.setStoreCode(AppLife.getInstance().getOrgCode());
        req.setStartDate(startDate);
        req.setEndDate(endDate);
        req.setBillNo(vo.getBillNo());
        req.setCardNo(vo.getVipCode());
        WarpRes res = YpcCrmProxy.newCrmApi().execute(req);
        if (res.isSuccess()) {
            PointExchangeRecordRes data = (PointExchangeRecordRes) res.getData();
            if (Objects.nonNull(data) && Lists.isNotEmpty(data.getExchangeList())) {
                return CrmRes.success(data.getExchangeList());
            } else {
                return CrmRes.success(new ArrayList<>());
            }
        }
        return CrmRes.failed(res.getMsg());
    }

    /**
     * Same empty-list rule as the record query, keyed by bill number only.
     */
    @Override
    public CrmRes<List<PointExchangeDetailVO>> queryPointExchangeDetails(String billNo) {
        PointExchangeDetailReq req = new PointExchangeDetailReq();
        req.setBillNo(billNo);
        WarpRes res = YpcCrmProxy.newCrmApi().execute(req);
        if (res.isSuccess()) {
            PointExchangeDetailRes data = (PointExchangeDetailRes) res.getData();
            if (Objects.nonNull(data) && Lists.isNotEmpty(data.getExchangeDetailList())) {
                return CrmRes.success(data.getExchangeDetailList());
            } else {
                return CrmRes.success(new ArrayList<>());
            }
        }
        return CrmRes.failed(res.getMsg());
    }

    /**
     * Rebuilds the exchange objects from a stored record and its details so the PF receipt can be
     * reprinted. The bill type from the record lets the template separate an exchange from a
     * reversal. The cashier printed is the one logged in now, not the original one.
     */
    @Override
    public CrmRes<List<String>> printPointExchangeReceipts(PointExchangeRecordVO vo, List<PointExchangeDetailVO> details) {
        VipVO vipVO = new VipVO();
        vipVO.setVipCode(vo.getVipCode());
        vipVO.setShowCardNo(vo.getVipCode());
        vipVO.setCardFaceNo(StrKit.replace(vo.getVipCode(), 3, 7, '*'));
        vipVO.setVipName(vo.getVipName());
        List<PointExchangePluVO> plus = new ArrayList<>();
        for (PointExchangeDetailVO detail : details) {
            PointExchangePluVO plu = new PointExchangePluVO();
            plu.setGiftCode(detail.getGiftCode());
            plu.setGiftName(detail.getGiftName());
            plu.setGiftPoint(detail.getGiftPoint());
            plu.setTotalPoint(detail.getPointTotal());
            // The gift count is cut to an int with intValue(), so any fractional part is dropped.
            plu.setCount(detail.getGiftCount().intValue());
            plus.add(plu);
        }
        PointExchangeRes res = new PointExchangeRes();
        res.setBillNo(vo.getBillNo());
        res.setReturnBillNo(vo.getReturnBillno());
        PointExchangeReq req = new PointExchangeReq();
        req.setBillType(vo.getBillType());
        PointExchangeVO exchangeVO = new PointExchangeVO();
        exchangeVO.setChangeDate(vo.getExchangeDate());
        exchangeVO.setGiftList(plus);

        // 生成打印数据
        String template = AppLife.getInstance().getOtherReceipt("PF");
        Map<String, Object> map = new HashMap<>();
        map.put("store", AppLife.getInstance().getStoreInfo());
        map.put("vip", vipVO);
        map.put("casher", AppLife.getInstance().getCasherVO());
        map.put("pointExchange", exchangeVO);
        map.put("pointExchangeRes", res);
        map.put("pointExchangeReq", req);
        return CrmRes.success(ReceiptFormatter.format(template, map, "String"));
    }

    /**
     * Fetches the recharge details for this store, filtered by date range, cashier code and card.
     * Missing or empty data returns an empty list, so the summary methods above work on empty
     * input and give zero totals.
     */
    public CrmRes<List<RechargeDetailVO>> queryRechargeDetailList(RechargeQueryReq req) {
        CardRechargeDetailReq detailReq = new CardRechargeDetailReq();
        detailReq.setStoreCode(AppLife.getInstance().getOrgCode());
        detailReq.setStartDate(req.getStartTime());
        detailReq.setEndDate(req.getEndTime());
        detailReq.setUserCode(req.getCasherCode());
        detailReq.setCardNo(req.getCardFaceNo());

        WarpRes res = YpcCrmProxy.newCrmApi().execute(detailReq);
        if (res.isSuccess()) {
            CardRechargeDetailRes data = (CardRechargeDetailRes) res.getData();
            if (Objects.nonNull(data) && Lists.isNotEmpty(data.getBillBodyList())) {
                return CrmRes.success(data.getBillBodyList());
            } else {
                return CrmRes.success(new ArrayList<>());
            }
        }
        return CrmRes.failed(res.getMsg());
    }

    /**
     * The card number fills both the member code and the card face number. The booking date must
     * be in yyyy-MM-dd HH:mm:ss form. Order type is always 0 and the present amount always zero.
     */
    public RechargeRecordVO convertRechargeRecordVO(RechargeDetailVO detailVO) {
        RechargeRecordVO record = new RechargeRecordVO();
        record.setBillNo(detailVO.getBillNo());
        record.setCreateTime(Dates.Date.from(detailVO.getJzDate(), "yyyy-MM-dd HH:mm:ss"));
        record.setVipCode(detailVO.getCardNo());
        record.setCardFaceNo(detailVO.getCardNo());
        record.setOrderType("0");
        record.setRechargeAmount(detailVO.getTotal());
        record.setActualFee(detailVO.getSsTotal());
        record.setPresentAmount(BigDecimal.ZERO);
        record.setCasherCode(detailVO.getUserCode());
        record.setCasherName(detailVO.getUserName());
        record.setPayCode(detailVO.getZfCode());
        record.setPayName(detailVO.getZfName());
        return record;
    }

    /**
     * Compiles each distinct regex once and reuses it until the sync listener clears the cache. An
     * invalid regex makes Pattern.compile throw PatternSyntaxException, which leaves the offline
     * lookup as an exception.
     */
    private Pattern getPattern(String cardRegx) {
        Map<String, Pattern> map = PATTERN_CACHE;
        Pattern pattern = map.get(cardRegx);
        if (Objects.isNull(pattern)) {
            pattern = Pattern.compile(cardRegx);
            map.put(cardRegx, pattern);
        }
        return pattern;
    }

}
