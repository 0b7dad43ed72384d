/*
 * Builds sales reports either from the local database mappers or from a remote business API,
 * depending on the query's scope. The local helpers widen the end time by 999 ms, and the remote
 * paths first check network state. Every report then passes through the same two private steps.
 * summary adds up the rows into a total row, and sortReportItem orders the rows by the query's
 * sort field and direction. The guest-folio report also buckets remote rows into 24 fixed hourly
 * slots, and the guest mobile lookup adds a member name from the CRM service.
 */
package com.zaldarel.szpos.services.report.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.GuestMobileQueryVO;
import com.zaldarel.szpos.data.vo.ReportItemVO;
import com.zaldarel.szpos.data.vo.ReportQueryVO;
import com.zaldarel.szpos.data.vo.ReportTransVO;
import com.zaldarel.szpos.orm.mapper.OrderMapper;
import com.zaldarel.szpos.orm.mapper.OrderPayMapper;
import com.zaldarel.szpos.orm.mapper.VasOrderMapper;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.report.ReportService;
import com.zaldarel.szpos.services.report.req.ClassifyReportReq;
import com.zaldarel.szpos.services.report.req.GuestFolioReportReq;
import com.zaldarel.szpos.services.report.req.GuestMobileQueryReq;
import com.zaldarel.szpos.services.report.req.PluSkuReportReq;
import com.zaldarel.szpos.services.report.req.SalerReportReq;
import com.zaldarel.szpos.services.report.req.TransReportReq;
import com.zaldarel.szpos.services.report.req.VasReportReq;
import com.zaldarel.szpos.services.report.res.ClassifyReportRes;
import com.zaldarel.szpos.services.report.res.GuestFolioReportRes;
import com.zaldarel.szpos.services.report.res.GuestMobileQueryRes;
import com.zaldarel.szpos.services.report.res.PluSkuReportRes;
import com.zaldarel.szpos.services.report.res.SalerReportRes;
import com.zaldarel.szpos.services.report.res.TransReportRes;
import com.zaldarel.szpos.services.report.res.VasReportRes;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class ReportServiceImpl implements ReportService {

    /**
     * The three mappers are fetched once from AppLife in the constructor, so an instance can only
     * be built once AppLife can supply them.
     */
    private OrderMapper orderMapper;
    private OrderPayMapper orderPayMapper;
    private VasOrderMapper vasOrderMapper;

    public ReportServiceImpl() {
        this.orderMapper = AppLife.getInstance().getMapper(OrderMapper.class);
        this.orderPayMapper = AppLife.getInstance().getMapper(OrderPayMapper.class);
        this.vasOrderMapper = AppLife.getInstance().getMapper(VasOrderMapper.class);
    }

    /**
     * Local transaction totals for one cashier and time range, with a per-payment-mode breakdown
     * as the row list.
     */
    private ReportTransVO transReport(Date startTime, Date endTime, String casherId) {
        // Adding 999 ms makes the end bound cover the whole final second, e.g. an end of
        // 23:59:59.000 becomes 23:59:59.999.
        Date endDate = new Date(endTime.getTime() + 999L);
        ReportTransVO result = orderMapper.sumTrans(startTime, endDate, casherId);
        // The mapper's actualFee is kept as saleFee, and actualFee is then rebuilt as saleFee plus
        // refundFee. For example, 100 and 20 give 120.
        result.setSaleFee(result.getActualFee());
        result.setActualFee(Calculate.create(result.getSaleFee()).add(result.getRefundFee()).bd());
        result.setReportList(orderPayMapper.sumPayMode(startTime, endDate, casherId));
        return result;
    }

    @Override
    public ReportTransVO transReport(ReportQueryVO query) {

        ReportTransVO result = null;
        // Scope LOCAL reads the local database, and ONLINE or STORE call the remote API. Any other
        // scope leaves result null, so an empty ReportTransVO is returned.
        if (StrKit.equals("LOCAL", query.getScope())) {
            result = transReport(query.getStartTime(), query.getEndTime(), query.getCasherId());
        }
        else if (StrKit.equals("ONLINE", query.getScope()) ||
                StrKit.equals("STORE", query.getScope())
        ) {
            if (!AppLife.getInstance().isNetConnected()) {
                return ReportTransVO.error("设备处于离线状态,请检查设备网络!");
            }
            TransReportReq req = new TransReportReq();
            req.setStartTime(query.getStartTime());
            req.setEndTime(query.getEndTime());
            req.setCasherId(query.getCasherId());
            // ONLINE restricts the remote query to order type "3", while STORE sends an empty
            // order type.
            req.setOrderType(StrKit.equals("ONLINE", query.getScope()) ? "3" : "");
            TransReportRes res = (TransReportRes) BizProxy.newBizApi().execute(req);
            // A failed remote response becomes null here and falls through to the empty-report
            // return below.
            result = res.isOk() ? res.getTransReportVO() : null;
        }

        if (Objects.isNull(result)) {
            // This early return carries no total row and no row list, unlike the other reports,
            // which return an empty VO or a bare total row.
            return new ReportTransVO();
        }
        result.setTotalReport(summary(result.getReportList()));
        sortReportItem(result.getReportList(), query.getSortField(), query.getSorted());
        return result;
    }

    /**
     * Local value-added-service totals per row for the range, using the same 999 ms end widening
     * as the transaction report.
     */
    private List<ReportItemVO> vasReport(Date startTime, Date endTime, String casherId) {
        Date endDate = new Date(endTime.getTime() + 999L);
        return vasOrderMapper.sumVasTrans(startTime, endDate, casherId);
    }

    @Override
    public ReportTransVO vasReport(ReportQueryVO query) {
        List<ReportItemVO> list = null;
        ReportTransVO result = new ReportTransVO();
        // Only LOCAL and STORE are handled here. Any other scope, a failed response or an empty
        // list all return a result with no total and no rows.
        if (StrKit.equals("LOCAL", query.getScope())) {
            list = vasReport(query.getStartTime(), query.getEndTime(), query.getCasherId());
        }
        else if (StrKit.equals("STORE", query.getScope())) {
            if (!AppLife.getInstance().isNetConnected()) {
                return ReportTransVO.error("设备处于离线状态,请检查设备网络!");
            }
            VasReportReq req = new VasReportReq();
            req.setCasherId(query.getCasherId());
            req.setStartTime(query.getStartTime());
            req.setEndTime(query.getEndTime());
            VasReportRes res = (VasReportRes) BizProxy.newBizApi().execute(req);
            list = res.isOk() ? res.getReportList() : null;
        }
        if (Lists.isEmpty(list)) {
            return result;
        }

        result.setTotalReport(summary(list));
        sortReportItem(list, query.getSortField(), query.getSorted());
        result.setReportList(list);
        return result;
    }

    /**
     * Local per-saler totals, with no cashier filter, unlike the other local helpers.
     */
    private List<ReportItemVO> salerReport(Date startTime, Date endTime) {
        Date endDate = new Date(endTime.getTime() + 999L);
        return orderMapper.sumSaler(startTime, endDate);
    }

    @Override
    public ReportTransVO salerReport(ReportQueryVO query) {
        List<ReportItemVO> list = null;
        ReportTransVO result = new ReportTransVO();
        if (StrKit.equals("LOCAL", query.getScope())) {
            // The cashier in the query is ignored for both scopes; only the time range is used.
            list = salerReport(query.getStartTime(), query.getEndTime());
        }
        else if (StrKit.equals("STORE", query.getScope())) {
            if (!AppLife.getInstance().isNetConnected()) {
                return ReportTransVO.error("设备处于离线状态,请检查设备网络!");
            }
            SalerReportReq req = new SalerReportReq();
            req.setStartTime(query.getStartTime());
            req.setEndTime(query.getEndTime());
            SalerReportRes res = (SalerReportRes) BizProxy.newBizApi().execute(req);
            list = res.isOk() ? res.getReportList() : null;
        }
        if (Lists.isEmpty(list)) {
            return result;
        }

        result.setTotalReport(summary(list));
        sortReportItem(list, query.getSortField(), query.getSorted());
        result.setReportList(list);
        return result;
    }

    /**
     * Local per-PLU/SKU totals, filtered by cashier and by pluCode.
     */
    private List<ReportItemVO> pluSkuReport(Date startTime, Date endTime, String casherId, String pluCode) {
        Date endDate = new Date(endTime.getTime() + 999L);
        return orderMapper.sumPluSku(startTime, endDate, casherId, pluCode);
    }

    @Override
    public ReportTransVO pluSkuReport(ReportQueryVO query) {
        List<ReportItemVO> list = null;
        ReportTransVO result = new ReportTransVO();
        // Scope handling matches the transaction report: ONLINE sends order type "3", and STORE
        // sends an empty one.
        if (StrKit.equals("LOCAL", query.getScope())) {
            list = pluSkuReport(query.getStartTime(), query.getEndTime(), query.getCasherId(), query.getPluCode());
        }
        else if (StrKit.equals("ONLINE", query.getScope()) ||
                StrKit.equals("STORE", query.getScope())) {
            if (!AppLife.getInstance().isNetConnected()) {
                return ReportTransVO.error("设备处于离线状态,请检查设备网络!");
            }
            PluSkuReportReq req = new PluSkuReportReq();
            req.setStartTime(query.getStartTime());
            req.setEndTime(query.getEndTime());
            req.setOrderType(StrKit.equals("ONLINE", query.getScope()) ? "3" : "");
            req.setCasherId(query.getCasherId());
            req.setPluCode(query.getPluCode());
            PluSkuReportRes res = (PluSkuReportRes) BizProxy.newBizApi().execute(req);
            list = res.isOk() ? res.getReportList() : null;
        }
        if (Lists.isEmpty(list)) {
            return result;
        }

        result.setTotalReport(summary(list));
        sortReportItem(list, query.getSortField(), query.getSorted());
        result.setReportList(list);
        return result;
    }

    /**
     * The classification report is always remote, whatever the scope, so it fails fast when
     * offline.
     */
    @Override
    public ReportTransVO classifyReport(ReportQueryVO query) {
        if (!AppLife.getInstance().isNetConnected()) {
            return ReportTransVO.error("设备处于离线状态,请检查设备网络!");
        }

        ClassifyReportReq req = new ClassifyReportReq();
        req.setClsId(query.getClsId());
        req.setCasherId(query.getCasherId());
        req.setLevel(query.getClsLevel());
        req.setStartTime(query.getStartTime());
        req.setEndTime(query.getEndTime());
        ClassifyReportRes res = (ClassifyReportRes) BizProxy.newBizApi().execute(req);

        ReportTransVO result = new ReportTransVO();
        if (res.isOk()) {
            List<ReportItemVO> list = res.getReportList();
            if (Lists.isNotEmpty(list)) {
                // The total row is summed before the per-row ratios below are set, so the total's
                // ratio is overwritten afterwards rather than taken from that sum.
                ReportItemVO totalReport = summary(list);
                BigDecimal totalFee = totalReport.getActualFee();
                for (ReportItemVO item : list) {
                    // Each row's ratio is its share of the total actualFee as a percentage,
                    // rounded to 2 places. For example, rows of 30 and 70 give 30.00 and 70.00.
                    // When the total is null or zero, every ratio is 0.
                    item.setRatio((Objects.isNull(totalFee) || MathUtil.eq(BigDecimal.ZERO, totalFee)) ? BigDecimal.ZERO : Calculate.create(item.getActualFee()).mul(100).div(totalFee).bd(2));
                }
                // The total row shows 100 when the summed fee compares above zero, and 0
                // otherwise.
                totalReport.setRatio(MathUtil.mt(totalFee, BigDecimal.ZERO) ? BigDecimal.valueOf(100L) : BigDecimal.ZERO);
                sortReportItem(list, query.getSortField(), query.getSorted());

                result.setReportList(list);
                result.setTotalReport(totalReport);
                return result;
            }
        }

        // A failed response or an empty list gives a blank total row and no row list.
        result.setTotalReport(new ReportItemVO());
        return result;
    }

    /**
     * Hour-of-day breakdown of guest traffic and sales for the range, fetched remotely and always
     * laid out as 24 hourly rows.
     */
    @Override
    public ReportTransVO guestFolioReport(ReportQueryVO query) {
        if (!AppLife.getInstance().isNetConnected()) {
            return ReportTransVO.error("设备处于离线状态,请检查设备网络!");
        }

        GuestFolioReportReq req = new GuestFolioReportReq();
        req.setStartTime(query.getStartTime());
        req.setEndTime(query.getEndTime());
        GuestFolioReportRes res = (GuestFolioReportRes) BizProxy.newBizApi().execute(req);

        ReportTransVO result = new ReportTransVO();
        if (res.isOk()) {
            List<ReportItemVO> list = res.getReportList();
            // An empty successful response is answered with the same 24 zeroed rows as a failed
            // one.
            if (Lists.isEmpty(list)) {
                ReportItemVO totalReport = new ReportItemVO();
                totalReport.setSize(24);
                result.setTotalReport(totalReport);
                result.setReportList(getTwentyFourHourReportList());
                return result;
            }
            // Rows are keyed by the two-digit hour of their startTime in the default time zone.
            // Data for the same hour on different days therefore lands in one bucket.
            final DateFormat format = new SimpleDateFormat("HH");
            Map<String, List<ReportItemVO>> listMap = list.stream().collect(Collectors.groupingBy(item -> format.format(item.getStartTime())));
            List<ReportItemVO> reportList = new ArrayList<>(24);
            Calendar today = Calendar.getInstance(Locale.CHINA);
            today.setTime(new Date());
            for (int hour = 0 ; hour < 24 ; ++hour) {
                ReportItemVO item = new ReportItemVO();
                // "%02d" produces the same form as the "HH" key, e.g. hour 9 gives "09", so the
                // lookup matches the grouping keys.
                List<ReportItemVO> subList = listMap.get(String.format("%02d", hour));
                if (Lists.isEmpty(subList)) {
                    item.setActualFee(BigDecimal.ZERO);
                    item.setSaleCount(BigDecimal.ZERO);
                    item.setRatio(BigDecimal.ZERO);
                    item.setAverageFee(BigDecimal.ZERO);
                } else {
                    // summary's own start and end times are overwritten just below by the slot's
                    // fixed labels.
                    item = summary(subList);
                }
                // A fixed dummy date is used so that only the hour carries meaning. reportCode and
                // startTime mark the slot start, and reportName and endTime mark xx:59:59.
                item.setReportCode(String.format("2000-01-01 %02d:00:00", hour));
                item.setStartTime(Dates.Date.from(item.getReportCode(), "yyyy-MM-dd HH:mm:ss"));
                item.setReportName(String.format("2000-01-01 %02d:59:59", hour));
                item.setEndTime(Dates.Date.from(item.getReportName(), "yyyy-MM-dd HH:mm:ss"));
                reportList.add(item);
            }
            ReportItemVO totalReport = summary(reportList);
            // summary adds per-row averages, which is meaningless for a total, so the total
            // average is recomputed as fee over count. For example, a fee of 300 over 4 sales
            // gives 75; a zero count gives 0.
            totalReport.setAverageFee(MathUtil.eq(BigDecimal.ZERO, totalReport.getSaleCount()) ?
                    BigDecimal.ZERO : Calculate.create(totalReport.getActualFee()).div(totalReport.getSaleCount()).bd());

            BigDecimal totalFee = totalReport.getActualFee();
            // This test uses the sale count, not the fee as in the classification report, to
            // decide between 100 and 0.
            totalReport.setRatio(MathUtil.eq(totalReport.getSaleCount(), BigDecimal.ZERO) ? BigDecimal.ZERO : BigDecimal.valueOf(100L));
            for (ReportItemVO item : reportList) {
                item.setRatio((Objects.isNull(totalFee) || MathUtil.eq(BigDecimal.ZERO, totalFee)) ?
                        BigDecimal.ZERO : Calculate.create(item.getActualFee()).mul(100).div(totalFee).bd(2));
                // Each hour's average is recomputed as its fee divided by its count, replacing the
                // summed averages that summary produced for that hour.
                item.setAverageFee(MathUtil.eq(BigDecimal.ZERO, item.getSaleCount()) ?
                        BigDecimal.ZERO : Calculate.create(item.getActualFee()).div(item.getSaleCount()).bd());
            }
            // With no sort field, the rows keep their 00–23 hour order. This check avoids
            // sortReportItem's fallback, which would sort by reportCode whenever the direction is
            // null or zero.
            if (StrKit.isNotEmpty(query.getSortField())) {
                sortReportItem(reportList, query.getSortField(), query.getSorted());
            }
            // The size is always 24 here, the number of hourly slots, not the number of remote
            // rows.
            totalReport.setSize(reportList.size());

            result.setTotalReport(totalReport);
            result.setReportList(reportList);
            return result;

        }

        ReportItemVO totalReport = new ReportItemVO();
        totalReport.setSize(24);
        result.setTotalReport(totalReport);
        result.setReportList(getTwentyFourHourReportList());
        return result;
    }

    /**
     * Looks up a guest's mobile by order number on the store side, recording the reason and the
     * current cashier's code. A failed result carries a message instead of throwing.
     */
    @Override
    public GuestMobileQueryVO queryGuestMobileOnStore(String orderNo, String reason) {
        // The checks run in a fixed order: network, then order number, then reason. Only the first
        // failure's message is reported.
        if (!AppLife.getInstance().isNetConnected()) {
            return new GuestMobileQueryVO().setSuccess(false).setMessage("设备处于离线状态,请检查设备网络!");
        }
        if (StrKit.isEmpty(orderNo)) {
            return new GuestMobileQueryVO().setSuccess(false).setMessage("请输入流水号");
        }
        if (StrKit.isEmpty(reason)) {
            return new GuestMobileQueryVO().setSuccess(false).setMessage("请选择查询原因");
        }

        GuestMobileQueryReq req = new GuestMobileQueryReq();
        req.setOrderNo(orderNo);
        req.setCasherCode(AppLife.getInstance().getCasherVO().getCasherCode());
        req.setReason(reason);
        GuestMobileQueryRes res = (GuestMobileQueryRes) BizProxy.newBizApi().execute(req);
        if (res.isOk()) {
            GuestMobileQueryVO queryVO = res.getGuestMobileQuery();
            // If the remote lookup itself reports failure, its own message is passed through
            // unchanged.
            if (!queryVO.isSuccess()) {
                return queryVO;
            }

            // The member name is taken from the first CRM match for the returned card. When the
            // CRM query fails or finds nobody, the mobile result is still returned, just without a
            // name.
            CrmRes<List<VipVO>> queryRes = Services.getInstance().getCrmService().query(queryVO.getVipCard(), "0", null);
            List<VipVO> vipList = queryRes.getData();
            if (queryRes.isSuccess() && Lists.isNotEmpty(vipList)) {
                queryVO.setVipName(vipList.get(0).getVipName());
            }
            return queryVO;
        }
        // This message is returned only when the remote response as a whole is not OK.
        return new GuestMobileQueryVO().setSuccess(false).setMessage("网络异常");
    }

    /**
     * Builds the 24 zero-valued hourly rows used when the guest-folio report has no data. The
     * labels match the ones built in guestFolioReport.
     */
    private List<ReportItemVO> getTwentyFourHourReportList() {
        List<ReportItemVO> reportList = new ArrayList<>();
        Calendar today = Calendar.getInstance(Locale.CHINA);
        today.setTime(new Date());
        for (int hour = 0 ; hour < 24 ; ++hour) {
            ReportItemVO item = new ReportItemVO();
            item.setReportCode(String.format("2000-01-01 %02d:00:00", hour));
            item.setStartTime(Dates.Date.from(item.getReportCode(), "yyyy-MM-dd HH:mm:ss"));
            item.setReportName(String.format("2000-01-01 %02d:59:59", hour));
            item.setEndTime(Dates.Date.from(item.getReportName(), "yyyy-MM-dd HH:mm:ss"));
            item.setActualFee(BigDecimal.ZERO);
            item.setSaleCount(BigDecimal.ZERO);
            item.setRatio(BigDecimal.ZERO);
            item.setAverageFee(BigDecimal.ZERO);
            reportList.add(item);
        }
        return reportList;
    }

    /**
     * Compares only the hour of day of the two dates, ignoring the date. For example, 10:05 and
     * 10:55 give true, 10:59 and 11:00 give false, and 10:00 on two different days gives true.
     */
    private boolean isSimpleHour(Date startTime, Date endTime) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(startTime);
        int startHour = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.setTime(endTime);
        int endHour = calendar.get(Calendar.HOUR_OF_DAY);
        return String.valueOf(startHour).equals(String.valueOf(endHour));
    }

    /**
     * The direction flag works as follows: null or 0 sorts ascending by reportCode, positive sorts
     * ascending by sortField, and negative sorts descending. The list is sorted in place.
     */
    private void sortReportItem(List<ReportItemVO> list, String sortField, Integer sorted) {
        if (Lists.isEmpty(list)) {
            return;
        }
        if (Objects.isNull(sorted) || sorted.intValue() == 0) {
            list.sort(Comparator.comparing(ReportItemVO::getReportCode));
            return;
        }
        // With a nonzero direction but no field, the list is left as it came.
        if (StrKit.isEmpty(sortField)) {
            return;
        }

        switch (sortField) {
            case "ratio":
                list.sort(Comparator.comparing(ReportItemVO::getRatio));
                break;

            case "actualFee":
                list.sort(Comparator.comparing(ReportItemVO::getActualFee));
                break;

            case "saleCount":
                list.sort(Comparator.comparing(ReportItemVO::getSaleCount));
                break;

            case "averageFee":
                list.sort(Comparator.comparing(ReportItemVO::getAverageFee));
                break;

            case "totalFee":
                list.sort(Comparator.comparing(ReportItemVO::getTotalFee));
                break;

            case "discFee":
                list.sort(Comparator.comparing(ReportItemVO::getDiscFee));
                break;

            case "payFee":
                list.sort(Comparator.comparing(ReportItemVO::getPayFee));
                break;

            // An unknown field leaves the order unchanged. A negative direction below still
            // reverses that unchanged order.
            default:
                break;
        }
        // Descending order is produced by reversing the ascending sort rather than by using a
        // reversed comparator.
        if (sorted < 0) {
            Collections.reverse(list);
        }
    }

    /**
     * Adds up the seven numeric fields over all rows into a new total row, treating null fields as
     * zero. For example, actualFee values of 10, null and 5 give 15.
     */
    private ReportItemVO summary(List<ReportItemVO> list) {
        ReportItemVO total = new ReportItemVO();
        total.setStartTime(new Date());
        total.setEndTime(new Date());
        // For an empty or null list, only the two timestamps are set, and none of the sums or the
        // size.
        if (Lists.isEmpty(list)) {
            return total;
        }

        Calculate totalFee = Calculate.create(0);
        Calculate payFee = Calculate.create(0);
        Calculate actualFee = Calculate.create(0);
        Calculate discFee = Calculate.create(0);
        Calculate saleCount = Calculate.create(0);
        Calculate averageFee = Calculate.create(0);
        Calculate ratio = Calculate.create(0);
        for (ReportItemVO item : list) {
            totalFee.add(Objects.isNull(item.getTotalFee()) ? BigDecimal.ZERO : item.getTotalFee());
            payFee.add(Objects.isNull(item.getPayFee()) ? BigDecimal.ZERO : item.getPayFee());
            actualFee.add(Objects.isNull(item.getActualFee()) ? BigDecimal.ZERO : item.getActualFee());
            discFee.add(Objects.isNull(item.getDiscFee()) ? BigDecimal.ZERO : item.getDiscFee());
            saleCount.add(Objects.isNull(item.getSaleCount()) ? BigDecimal.ZERO : item.getSaleCount());
            // Averages and ratios are plain sums here. Callers that need a true total average or a
            // 100% total overwrite these afterwards.
            averageFee.add(Objects.isNull(item.getAverageFee()) ? BigDecimal.ZERO : item.getAverageFee());
            ratio.add(Objects.isNull(item.getRatio()) ? BigDecimal.ZERO : item.getRatio());
        }
        total.setTotalFee(totalFee.bd());
        total.setPayFee(payFee.bd());
        total.setActualFee(actualFee.bd());
        total.setDiscFee(discFee.bd());
        total.setSaleCount(saleCount.bd());
        total.setAverageFee(averageFee.bd());
        total.setRatio(ratio.bd());
        // The size is the number of rows summed, which callers use as the row count of the report.
        total.setSize(list.size());
        return total;
    }


}
