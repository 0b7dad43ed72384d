/*
 * Builds the lines of printed receipts (stored-value, appointment, sales and refund orders,
 * gift-ticket details, reports, recharge summaries) by filling a `Map` of named objects and
 * passing it with a template string from `AppLife` to `ReceiptFormatter.format`. Most order paths
 * go through `setVipVO`, which changes the order's member object in place before it is exposed as
 * "vip". `printReceipts` loads an order and flags it as a reprint before handing it to
 * `printOrderReceipts`. That method also rewrites discount and total fees for display and puts the
 * original values back after formatting. Report printing chooses its data and cashier block by
 * report type code.
 */
package com.zaldarel.szpos.services.data.impl;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AptOrderVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.ReportQueryVO;
import com.zaldarel.szpos.data.vo.StoreVO;
import com.zaldarel.szpos.orm.db.DscTicketGrantDetailDB;
import com.zaldarel.szpos.orm.db.SysLastShiftDB;
import com.zaldarel.szpos.orm.mapper.DscTicketGrantDetailMapper;
import com.zaldarel.szpos.orm.mapper.SysLastShiftMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordSummaryVO;
import com.zaldarel.szpos.services.data.ReceiptesService;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.ReceiptFormatter;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReceiptesServiceImpl implements ReceiptesService {
    private static final Logger log = LoggerFactory.getLogger(ReceiptesServiceImpl.class);

    /**
     * Both mappers are fetched from `AppLife` once, when the service is constructed, and are
     * shared by every call on this instance.
     */
    private DscTicketGrantDetailMapper ticketGrantDetailMapper
            = AppLife.getInstance().getMapper(DscTicketGrantDetailMapper.class);

    private SysLastShiftMapper sysLastShiftMapper
            = AppLife.getInstance().getMapper(SysLastShiftMapper.class);

    @Override
    public List<String> printValueCardReceipts(OrderVO orderVO) {
        final StoreVO storeVO = Services.getInstance().getStoreService().getStoreInfo();
        final CasherVO casherVO = AppLife.getInstance().getCasherVO();
        final Map<String, Object> data = new HashMap<>();
        data.put("order", orderVO);
        data.put("store", storeVO);
        data.put("casher", casherVO);
        // Runs after "order" is put in the map. It may replace or change the order's member
        // object, and it adds the "vip" entry.
        setVipVO(orderVO, data);
        return ReceiptFormatter.format(AppLife.getInstance().getOtherReceipt("SV"), data, "String");
    }

    @Override
    public List<String> printAptOrderReceipts(AptOrderVO aptOrderVO) {
        final StoreVO storeVO = Services.getInstance().getStoreService().getStoreInfo();
        final CasherVO casherVO = AppLife.getInstance().getCasherVO();
        final Map<String, Object> data = new HashMap<>();
        data.put("order", aptOrderVO.getOrderVO());
        data.put("aptCustomer", aptOrderVO.getAptCustomerVO());
        data.put("store", storeVO);
        data.put("casher", casherVO);
        // The member data comes from the wrapped order, not from the appointment customer.
        setVipVO(aptOrderVO.getOrderVO(), data);
        return ReceiptFormatter.format(AppLife.getInstance().getOtherReceipt("APT"), data, "String");
    }

    @Override
    public List<String> printGiveTicketDetailReceipt(OrderVO orderVO) {
        // Gift-ticket lines are cut out of the sale receipt template, so no separate template is
        // needed. If the template is missing, or has no gift-ticket list block, nothing is
        // printed.
        String receipt = AppLife.getInstance().getSaleReceipt();
        if (StrKit.isEmpty(receipt)) {
            return Lists.newEmptyList();
        }

        int start = receipt.indexOf("${list:order.getTicketGrantList}");
        if (start < 0) {
            return Lists.newEmptyList();
        }

        // The search starts at the opening marker, so any "${/list}" earlier in the template that
        // closes a different list is skipped.
        int end = receipt.indexOf("${/list}", start);
        if (end < 0) {
            return Lists.newEmptyList();
        }
        // Adds 8, the length of "${/list}", so the closing marker is kept in the fragment. For
        // example, with start 100 and the marker found at 180, the substring covers 100 to 188.
        end += 8;
        String format = receipt.substring(start, end);

        // Only "order" is supplied, because the fragment refers only to the order's ticket grant
        // list.
        final Map<String, Object> data = new HashMap<>();
        data.put("order", orderVO);
        return ReceiptFormatter.format(format, data, "String");
    }

    @Override
    public List<String> lastShiftReceipt() {
        // The cashier id is used as the lookup key, despite the variable name.
        String casherName = AppLife.getInstance().getCasherVO().getCasherId();
        SysLastShiftDB lastShiftDB = this.sysLastShiftMapper.getByCasherId(casherName);
        if (lastShiftDB == null) {
            // Returns null, not an empty list, when no shift receipt is stored for this cashier.
            // Callers must tell these two results apart.
            return null;
        }
        // The stored receipt is a JSON array of lines, which fastjson parses back into strings.
        return JSON.parseArray(lastShiftDB.getReceipt(), String.class);
    }

    @Override
    public List<String> printReceipts(String orderNo, boolean isRefund, boolean isVas) {
        OrderVO order;
        if (!isVas) {
            // Value-added orders and normal orders come from different order services. Both are
            // looked up with an empty second argument.
            order = Services.getInstance().getOrderService().getOrder(orderNo, "");
        } else {
            order = Services.getInstance().getVasOrderService().getOrder(orderNo, "");
        }
        // `setVipVO` reads the reprint flag and adds the order's points to the member's point
        // total.
        order.setRePrint(true);   // 标记重打
        return printOrderReceipts(order, isVas);
    }

    @Override
    public List<String> printOrderReceipts(OrderVO conditions, boolean isVas) {
        final DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        final StoreVO storeVO = Services.getInstance().getStoreService().getStoreInfo();
        final CasherVO casherVO = AppLife.getInstance().getCasherVO();
        final Map<String, Object> data = new HashMap<>();
        if (Objects.isNull(conditions) || !conditions.isExist()) {
            return Lists.newEmptyList();
        }

        // The original fees are saved here because the display rule below can overwrite them on
        // the shared order object. They are restored after formatting.
        BigDecimal discFee = conditions.getDiscFee();
        BigDecimal totalFee = conditions.getTotalFee();
        boolean negativeShowZero = StrKit.equals("Y", devConfVO.getConf("negativePreferenceShowZero"));
        boolean needShowZero = false;
        // `&&` binds tighter than `||`, so there are three cases: a sale with a negative discount;
        // a refund with actual fee ≤ 0 and discount ≥ 0; or a refund with actual fee > 0 and
        // discount < 0.
        if (!conditions.isRefund() && MathUtil.lt(conditions.getDiscFee(), BigDecimal.ZERO) ||
                (conditions.isRefund() && MathUtil.ltEq(conditions.getActualFee(), BigDecimal.ZERO)
                        && MathUtil.mtEq(conditions.getDiscFee(), BigDecimal.ZERO)) ||
                (conditions.isRefund() && MathUtil.mt(conditions.getActualFee(), BigDecimal.ZERO)
                        && MathUtil.lt(conditions.getDiscFee(), BigDecimal.ZERO))) {
            needShowZero = true;
        }
        // Example: a sale with actual 95, discount -5 and total 90 prints a discount of 0 and a
        // total of 95, but only when the "negativePreferenceShowZero" setting is "Y".
        if (negativeShowZero && needShowZero) {
            conditions.setDiscFee(BigDecimal.ZERO);
            conditions.setTotalFee(conditions.getActualFee());
        }
        data.put("order", conditions);
        data.put("store", storeVO);

        // 只有同一个人才直接使用已登录的收银员信息
        if (StrKit.equals(conditions.getCasherCode(), casherVO.getCasherCode())) {
            data.put("casher", casherVO);
        } else {
            // 直接构建收银员信息
            CasherVO casherVO1 = new CasherVO();
            casherVO1.setCasherCode(conditions.getCasherCode());
            casherVO1.setCasherName(conditions.getCasherName());
            data.put("casher", casherVO1);
        }
        setVipVO(conditions, data);
        // 订单未带送券明细时，从数据库补全
        if (Lists.isEmpty(conditions.getTicketGrantList())) {
            // If this database lookup fails, the error is only logged and the receipt is still
            // printed without gift-ticket details.
            try {
                List<DscTicketGrantDetailDB> dbList = this.ticketGrantDetailMapper.getListByOrderNo(conditions.getOrderNo());
                if (Lists.isNotEmpty(dbList)) {
                    conditions.setTicketGrantList(DataConvert.convertTicketGrantDetailVO(dbList));
                }
            } catch (Exception e) {
                log.error("打印小票内容异常:", e);
            }
        }
        List<String> result;
        // Value-added orders use their own sale and refund templates. The electronic-invoice check
        // applies only to normal orders.
        if (isVas) {
            String receipt = conditions.isRefund() ? AppLife.getInstance().getVasRefundReceipt() :
                    AppLife.getInstance().getVasSaleReceipt();
            result = ReceiptFormatter.format(receipt, data, "String");
        } else {
            String v = devConfVO.getConf("szcrmElectronicReceipt");
            // 如果启用电子发票，则打印电子发票凭单
            boolean isElectronicInvoice = StrKit.equalsAny(devConfVO.getConf("crmVendor"), "szcrm", "powercrm") &&
                    StrKit.equals("Y", v) && StrKit.isNotEmpty(conditions.getInvoiceUrl());
            String receipt = isElectronicInvoice ? AppLife.getInstance().getElectronicReceipt() :
                    conditions.isRefund() ? AppLife.getInstance().getRefundReceipt() : AppLife.getInstance().getSaleReceipt();
            result = ReceiptFormatter.format(receipt, data, "String");
        }
        // 恢复备份的数值
        conditions.setDiscFee(discFee);
        conditions.setTotalFee(totalFee);
        return result;
    }

    @Override
    public List<String> printReportReceipts(String type, ReportQueryVO query) {
        final Map<String, Object> data = new HashMap<>();
        // The report type code selects both the template and, in the switch below, the data to
        // load.
        String template = AppLife.getInstance().getOtherReceipt(type);
        // This fallback cashier carries only the POS number. It is used when a report is not
        // filtered by cashier.
        CasherVO cahserVO = new CasherVO();
        cahserVO.setPosNo(AppLife.getInstance().getPosNo());
        // An unknown type matches no case. The template then gets no report data and no "casher",
        // only the store, dates and scope.
        switch (type) {
            case "GR": // 宾客账单 guestsfolio report
                data.put("reportItems", Services.getInstance().getReportService()
                        .guestFolioReport(query).getReportList());
                // Guest-folio and saler reports always show the logged-in cashier and ignore the
                // query's cashier id.
                data.put("casher", AppLife.getInstance().getCasherVO());
                break;
            case "LR": // 分类销售
                data.put("reportItems", Services.getInstance().getReportService()
                        .classifyReport(query).getReportList());
                if (StrKit.isNotEmpty(query.getCasherId())) {
                    // When the report is filtered by cashier, that cashier is loaded by id and
                    // given this device's POS number.
                    CasherVO casherVO = Services.getInstance().getUserService().getCaherById(query.getCasherId());
                    casherVO.setPosNo(AppLife.getInstance().getPosNo());
                    data.put("casher", casherVO);
                } else {
                    data.put("casher", cahserVO);
                }
                break;
            case "PT":
                data.put("reportItems", Services.getInstance().getReportService().pluSkuReport(query).getReportList());
                if (StrKit.isNotEmpty(query.getCasherId())) {
                    CasherVO casherVO = Services.getInstance().getUserService().getCaherById(query.getCasherId());
                    casherVO.setPosNo(AppLife.getInstance().getPosNo());
                    data.put("casher", casherVO);
                } else {
                    data.put("casher", cahserVO);
                }

                break;
            case "SG":
                data.put("reportItems", Services.getInstance().getReportService().salerReport(query).getReportList());
                data.put("casher", AppLife.getInstance().getCasherVO());
                break;
            case "TR":
                // Unlike the other types, the transaction report puts the whole result under
                // "reportTrans", plus the print time.
                data.put("reportTrans", Services.getInstance().getReportService().transReport(query));
                data.put("nowTime", DateTimes.String.now());
                if (StrKit.isNotEmpty(query.getCasherId())) {
                    CasherVO casherVO = Services.getInstance().getUserService().getCaherById(query.getCasherId());
                    casherVO.setPosNo(AppLife.getInstance().getPosNo());
                    data.put("casher", casherVO);
                } else {
                    data.put("casher", cahserVO);
                }
                break;
            case "VA":
                data.put("reportItems", Services.getInstance().getReportService().vasReport(query).getReportList());
                if (StrKit.isNotEmpty(query.getCasherId())) {
                    CasherVO casherVO = Services.getInstance().getUserService().getCaherById(query.getCasherId());
                    casherVO.setPosNo(AppLife.getInstance().getPosNo());
                    data.put("casher", casherVO);
                } else {
                    data.put("casher", cahserVO);
                }

                break;
        }
        data.put("store", AppLife.getInstance().getStoreInfo());
        data.put("startDate", DateTimes.String.from(query.getStartTime()));
        data.put("endDate", DateTimes.String.from(query.getEndTime()));
        // A scope code with no entry in the map puts null under "scope".
        data.put("scope", Consts.ReportScope.map.get(query.getScope()));
        return ReceiptFormatter.format(template, data, "String");
    }

    @Override
    public List<String> printRechargeReportReceipts(RechargeRecordSummaryVO rechargeRecordSummaryVO) {
        Map<String, Object> data = new HashMap<>();
        data.put("summary", rechargeRecordSummaryVO);
        data.put("casher", AppLife.getInstance().getCasherVO());
        data.put("store", AppLife.getInstance().getStoreInfo());
        data.put("nowTime", DateTimes.String.now());
        return ReceiptFormatter.format(AppLife.getInstance().getOtherReceipt("RR"), data, "String");
    }

    /**
     * Makes sure the order always has a member object, and so that "vip" is never null. It also
     * adjusts the balance and points shown and masks the card number. All changes are made on the
     * order's own `VipVO`.
     */
    private void setVipVO(OrderVO order, Map<String, Object> data) {
        // 显示 余额
        if (!Objects.isNull(order.getVipVO())) {
            // If there is no card face number, the mobile number stands in. That value is then
            // used in the payment match and masking below.
            if (StrKit.isEmpty(order.getVipVO().getCardFaceNo())) {
                order.getVipVO().setCardFaceNo(order.getVipVO().getMobile());
            }
        } else {
            order.setVipVO(new VipVO());
        }
        if (Lists.isNotEmpty(order.getPayList())) {
            for (OrderPayVO item : order.getPayList()) {
                // 储值卡与余额储值，需要更新余额
                if ((StrKit.equals(item.getPayCode(), "02") || StrKit.equals(item.getPayCode(), "28"))
                        && StrKit.equals(item.getPayCard(), order.getVipVO().getCardFaceNo())) {
                    // A zero balance is left unchanged. Otherwise each matching payment fee is
                    // subtracted; for example, a balance of 100 and payments of 30 and 20 show 50.
                    if (!MathUtil.eq(order.getVipVO().getBalance(), BigDecimal.ZERO))
                        order.getVipVO().setBalance(Calculate.create(order.getVipVO().getBalance())
                                .sub(item.getPayFee()).bd());
                }
            }
        }
        // Only reprints add the order's points to a non-zero point total.
        if (order.isRePrint() && !MathUtil.eq(order.getVipVO().getVipJf(), BigDecimal.ZERO)) {
            order.getVipVO().setVipJf(Calculate.create(order.getVipVO().getVipJf())
                    .add(order.getPoint()).bd());
        }

        if (StrKit.isNotEmpty(order.getVipVO().getCardFaceNo())) {
            // The unmasked number is copied to `showCardNo` before `StrKit.replace` overwrites
            // `cardFaceNo` with '*' using positions 3 and 7.
            order.getVipVO().setShowCardNo(order.getVipVO().getCardFaceNo());
            order.getVipVO().setCardFaceNo(StrKit.replace(order.getVipVO().getCardFaceNo(),
                    3,
                    7, '*'));

        }
        data.put("vip", order.getVipVO());
    }
}
