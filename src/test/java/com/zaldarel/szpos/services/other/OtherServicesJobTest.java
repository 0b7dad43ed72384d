/*
 * Runs the remaining services of the synced app against the stub server: reports, shift hand-over,
 * coupon lookups, price tags, value-added and appointment orders, client update, ads, SMS codes,
 * given tickets, parking plans and the video overlay. Most tests read data the stub serves, or
 * first put rows into its tables with data().put, then sync or call the service and compare its
 * result. Tests that need a sale first build, pay and save one through the same services the
 * cashier uses, and wait with await where the result depends on the background upload. setUp and
 * tearDown give each test a freshly started stub.
 */
package com.zaldarel.szpos.services.other;

import static com.zaldarel.szpos.services.ServicesHarness.await;
import static com.zaldarel.szpos.services.ServicesHarness.order;
import static com.zaldarel.szpos.services.ServicesHarness.payReq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.data.vo.ClientUpdateVO;
import com.zaldarel.szpos.data.vo.DevAdvVO;
import com.zaldarel.szpos.data.vo.OrderQueryVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.ReportQueryVO;
import com.zaldarel.szpos.data.vo.ReportTransVO;
import com.zaldarel.szpos.data.vo.TransOrderVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.ServicesHarness;
import com.zaldarel.szpos.services.ticket.res.TicketQueryRes;
import com.zaldarel.szpos.services.update.UpdateRes;
import com.zaldarel.szpos.services.video.wxdj.WxdjVideoSuperServiceImpl;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Reports, tickets, appointment orders, client update and ads against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtherServicesJobTest {

    @Before
    public void setUp() throws Exception {
        ServicesHarness.startSynced();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void storeTransReportCountsTheUploadedSale() throws Exception {
        // Two units paid 4 with pay code 01; the report must count exactly this sale, so its fee
        // must be 4.
        OrderVO o = order("6900000000011", 2);
        assertTrue(Services.getInstance().getPayService().pay(o, payReq("01", "4")).isSuccess());
        assertTrue(Services.getInstance().getOrderService().saveOrder(o).isResult());
        // The report is asked only after the stub has the upload, since the store-scope figures
        // are expected to include it.
        assertTrue(await(() -> {
            for (JSONObject u : StubServer.get().data().uploads("SAL")) {
                if (o.getOrderNo().equals(u.getString("orderNo"))) {
                    return true;
                }
            }
            return false;
        }));
        ReportQueryVO q = new ReportQueryVO();
        q.setScope("STORE");
        // A window of one hour either side of now holds the sale just made.
        q.setStartTime(new Date(System.currentTimeMillis() - 3600_000L));
        q.setEndTime(new Date(System.currentTimeMillis() + 3600_000L));

        ReportTransVO r = Services.getInstance().getReportService().transReport(q);

        assertEquals(Integer.valueOf(1), r.getSaleCount());
        // compareTo instead of equals, because BigDecimal.equals also compares scale, so 4 and
        // 4.00 would differ.
        assertEquals(0, new BigDecimal("4").compareTo(r.getSaleFee()));
    }

    @Test
    public void handOverReceiptNamesTheCashierAndThePays() throws Exception {
        OrderVO o = order("6900000000011", 2);
        assertTrue(Services.getInstance().getPayService().pay(o, payReq("01", "4")).isSuccess());
        assertTrue(Services.getInstance().getOrderService().saveOrder(o).isResult());
        // The shift rows are read once and submitted unchanged on every attempt.
        List<com.zaldarel.szpos.data.vo.ShiftRecordVO> rows = Services.getInstance().getUserService().getCasherShiftRecord().getList();
        // A one-element array, so the lambda, which can only capture effectively final locals, can
        // hand the successful ShiftVO back out.
        com.zaldarel.szpos.data.vo.ShiftVO[] done = new com.zaldarel.szpos.data.vo.ShiftVO[1];
        // The hand-over waits until the sale is uploaded.
        assertTrue(await(() -> (done[0] = Services.getInstance().getUserService().submitShiftRecord(rows)).isSuccess()));
        String receipt = String.join("\n", done[0].getReceiptLines());
        // The receipt must name the cashier and show the cash total of 4 from the sale above.
        assertTrue(receipt, receipt.contains("收银员:1001 张收银") && receipt.contains("现金:4"));
    }

    @Test
    public void posTicketQueryTellsUsableFromExpired() {
        // As the POS-coupon pay mode asks ("T"): the coupon's promotion, status and dates are checked.
        TicketQueryRes ok = Services.getInstance().getTicketService().ticketQuery("T70010001", "T");
        // The first coupon must be usable and must return its ticket data.
        assertTrue(ok.getMsg(), ok.isOk());
        assertNotNull(ok.getTicketVO());
        // Its full fee, weighed against the amount due at the counter, is its amount, not its minimum spend.
        assertEquals(0, new BigDecimal("10").compareTo(ok.getTicketFullFee()));
        // The second coupon is out of date, and the query must say so in its message.
        assertEquals("券已过期", Services.getInstance().getTicketService().ticketQuery("T70020002", "T").getMsg());
        // An unknown number asked with a null mode must come back not ok.
        TicketQueryRes missing = Services.getInstance().getTicketService().ticketQuery("NOPE", null);
        assertFalse(missing.isOk());
    }

    @Test
    public void priceTagTemplateFillsTheGoods() {
        List<com.zaldarel.szpos.data.vo.PrintTemplateVO> templates = Services.getInstance().getPrintTemplateService().getTemplateList();
        // The synced data holds a single print template.
        assertEquals(1, templates.size());
        // First page, page size 1, of the goods search for 100001; the item found is the one
        // filled into the template.
        com.zaldarel.szpos.data.vo.PluSkuVO water = Services.getInstance().getPluSkuService().getPluSkuPage("100001", false, 1, 1).get(0);
        String tag = String.join("\n", Services.getInstance().getPrintTemplateService().buildprintTemplate(templates.get(0), water));
        // The built tag lines must carry the goods name and its barcode.
        assertTrue(tag, tag.contains("矿泉水550ml") && tag.contains("6900000000011"));
    }

    /**
     * Parses in the JVM's default time zone; text in another format throws ParseException.
     */
    private static Date at(String time) throws java.text.ParseException {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
    }

    @Test
    public void storeVasReportCountsTheDaysAsked() throws Exception {
        ReportQueryVO q = new ReportQueryVO();
        q.setScope("STORE");
        q.setStartTime(at("2026-12-01 00:00:00"));
        q.setEndTime(at("2026-12-01 23:59:59"));
        ReportTransVO day = Services.getInstance().getReportService().vasReport(q);
        // The first day has one report row with an actual fee of 50 and the next day none; a null
        // list or an empty one both count as none.
        assertEquals(1, day.getReportList().size());
        assertEquals(0, new BigDecimal("50").compareTo(day.getReportList().get(0).getActualFee()));
        q.setStartTime(at("2026-12-02 00:00:00"));
        q.setEndTime(at("2026-12-02 23:59:59"));
        List<?> none = Services.getInstance().getReportService().vasReport(q).getReportList();
        assertTrue(none == null || none.isEmpty());
    }

    @Test
    public void guestMobileLookupsStopAtTheTillsQuota() {
        // A quota of 1, put into the stub's devConf table keyed by itemCode.
        JSONObject quota = new JSONObject();
        quota.put("confId", 902);
        quota.put("itemCode", "mobileQueryCount");
        quota.put("itemValue", "1");
        StubServer.get().data().put("devConf", "itemCode", quota);
        String sale = "SZS001P0220261201000001";
        com.zaldarel.szpos.data.vo.GuestMobileQueryVO first = Services.getInstance().getReportService().queryGuestMobileOnStore(sale, "退货");
        assertTrue(first.getMessage(), first.isSuccess());
        // After the first lookup the remaining count drops from 1 to 0, so a second lookup of the
        // same sale must be refused.
        assertEquals(Integer.valueOf(0), first.getResidueCount());
        assertFalse(Services.getInstance().getReportService().queryGuestMobileOnStore(sale, "退货").isSuccess());
    }

    @Test
    public void vasOrdersOfTheStoreAreFoundByTimeWithTheirPay() throws Exception {
        OrderQueryVO q = new OrderQueryVO();
        q.setScope("STORE");
        // Page 1 of up to 20 orders.
        q.setIdx(1);
        q.setSize(20);
        q.setStartTime(at("2026-12-01 00:00:00"));
        q.setEndTime(at("2026-12-01 23:59:59"));
        // One value-added order falls on the first day and none on the next.
        assertEquals(1, Services.getInstance().getVasOrderService().getOrderList(q).getOrderList().size());
        q.setStartTime(at("2026-12-02 00:00:00"));
        q.setEndTime(at("2026-12-02 23:59:59"));
        assertEquals(0, Services.getInstance().getVasOrderService().getOrderList(q).getOrderList().size());
        // Looked up by number in store scope, the order carries its vas code and a pay line with
        // its pay name.
        OrderVO vas = Services.getInstance().getVasOrderService().getOrder("SZV001P0220261201000001", "STORE");
        assertEquals("VAS02", vas.getVasCode());
        assertEquals("现金", vas.getPayList().get(0).getPayName());
    }

    @Test
    public void appointmentOrdersComeFromTheServer() {
        OrderQueryVO q = new OrderQueryVO();
        q.setIdx(1);
        q.setSize(20);
        // From the epoch to an hour ahead, so any order the stub holds falls inside.
        q.setStartTime(new Date(0));
        q.setEndTime(new Date(System.currentTimeMillis() + 3600_000L));
        TransOrderVO r = Services.getInstance().getAptOrderService().getOrderPageList(q);
        assertTrue(r.getMessage(), r.isSuccess());
        // The stub serves exactly one appointment order.
        assertEquals(1, r.getOrderList().size());
    }

    @Test
    public void clientUpdateIsListedAndDownloaded() throws Exception {
        UpdateRes<List<ClientUpdateVO>> res = Services.getInstance().getClientUpdateService().getUpdateFile();
        assertTrue(res.isSuccess());
        // The first file of the first listed update is downloaded into a temp file.
        ClientUpdateVO.File file = res.getData().get(0).getFileList().get(0);
        File target = File.createTempFile("update", ".apk");
        boolean[] done = new boolean[1];
        Services.getInstance().getClientUpdateService().downLoadFile("", file.getPath(), target.getAbsolutePath(),
                new com.zaldarel.szpos.services.update.ClientUpdateService.Callback() {
                    @Override
                    public void onSuccess(String msg) {
                        done[0] = true;
                    }
                });
        // Checked straight after the call, so the download and its onSuccess must have finished
        // before downLoadFile returns.
        assertTrue(done[0]);
        // The MD5 of the written bytes as hex, compared without regard to case against the listed
        // md5.
        String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(Files.readAllBytes(target.toPath())));
        assertTrue(md5.equalsIgnoreCase(file.getMd5()));
    }

    @Test
    public void adListHoldsTheSyncedAdvert() {
        // An ad of another till is not this till's.
        JSONObject other = JSONObject.parseObject(JSONObject.toJSONString(StubServer.get().data().table("devAdv").get(0)));
        other.put("advId", 2);
        other.put("posNo", "P02");
        // advId 2 keeps the copy apart from the synced ad, and posNo P02 gives it to a different
        // till.
        StubServer.get().data().put("devAdv", "advId", other);
        JSONObject conf = new JSONObject();
        conf.put("confId", 901);
        conf.put("itemCode", "isShowAdv");
        conf.put("itemValue", "Y");
        conf.put("itemType", "STRING");
        // isShowAdv is set to Y in the stub's device config before SYNC_DEV_CONF pulls it in.
        StubServer.get().data().put("devConf", "itemCode", conf);
        assertTrue(Services.getInstance().getDataSyncService().doSync("SYNC_DEV_CONF", true, null).isSuccess());
        List<DevAdvVO> ads = Services.getInstance().getDeviceService().getDevAdvList();
        // Only this till's ad may remain, with its start date filled.
        assertEquals(1, ads.size());
        assertNotNull(ads.get(0).getStartDate());
    }

    @Test
    public void smsCodeIsSentThroughTheGatewayAndChecked() {
        // Pay mode 99 (wholesaler) carries the SMS gateway settings.
        JSONObject mode = new JSONObject(true);
        mode.put("payCode", "99");
        mode.put("payName", "批发商");
        mode.put("erpCode", "99");
        mode.put("typeCode", "99");
        mode.put("groupCode", "OTHER");
        mode.put("showUi", "N");
        com.alibaba.fastjson.JSONArray conf = new com.alibaba.fastjson.JSONArray();
        // Each pair becomes a config row of pay mode 99; sms_message holds a %s that takes the
        // code.
        String[][] kv = {{"sms_url", StubServer.get().host() + "/sms"}, {"sms_login_name", "szpos"},
                {"sms_pass_word", "smspass"}, {"sms_sp_code", "SP01"}, {"sms_message", "验证码%s"}};
        for (String[] e : kv) {
            JSONObject c = new JSONObject(true);
            c.put("payCode", "99");
            c.put("itemCode", e[0]);
            c.put("itemValue", e[1]);
            conf.add(c);
        }
        mode.put("confList", conf);
        StubServer.get().data().put("payMode", "payCode", mode);
        // After the pay modes are synced, reload makes PayService read the new mode and its
        // settings.
        assertTrue(Services.getInstance().getDataSyncService().doSync("SYNC_PAY_MODE", true, null).isSuccess());
        Services.getInstance().getPayService().reload();

        com.zaldarel.szpos.services.sms.res.SendSmsRes r = Services.getInstance().getSmsService().sendAuthCode("13900001111");

        assertTrue(r.getMsg(), r.isSuccess());
        List<JSONObject> sent = StubServer.get().data().records("sms");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getString("content"), sent.get(0).getString("content").startsWith("验证码"));
        // Dropping every non-digit leaves just the code, since the message prefix holds no digits.
        String code = sent.get(0).getString("content").replaceAll("\\D", "");
        // A code with an extra digit must fail; only the sent code, checked with the same sendNo,
        // passes.
        assertFalse(Services.getInstance().getSmsService().checkAuthCode(code + "9", r.getSendNo()));
        assertTrue(Services.getInstance().getSmsService().checkAuthCode(code, r.getSendNo()));
    }

    @Test
    public void ticketsGivenBySaleAreListedQueriedAndNotRefundedUnused() {
        // Sixty units; after the discount run the order must be flagged to give a ticket before it
        // is paid 200 in cash and saved.
        OrderVO o = order("6900000000011", 60);
        assertTrue(Services.getInstance().getDiscServices().doOrderDisc(o, null).isSuccess());
        assertTrue(o.isGiveTicket());
        assertTrue(Services.getInstance().getPayService().pay(o, payReq("01", "200")).isSuccess());
        assertTrue(Services.getInstance().getOrderService().saveOrder(o).isResult());

        List<com.zaldarel.szpos.data.vo.TicketVO> given = Services.getInstance().getTicketService().queryGiveTicketList(o.getOrderNo());

        // One ticket is given for the sale; it can be queried, but while unused its refund is
        // refused.
        assertEquals(1, given.size());
        String no = given.get(0).getTicketNo();
        assertTrue(Services.getInstance().getTicketService().ticketQuery(no, null).isOk());
        assertFalse(Services.getInstance().getTicketService().ticketRefund(no).isOk());
    }

    @Test
    public void parkPlansAreQueriedWithATokenFromTheBizHost() {
        // The proxy's API runs the sale plan query, which must return one plan.
        com.zaldarel.szpos.services.park.res.ParkRes<List<com.zaldarel.szpos.services.park.res.QuerySalePlanRes>> r =
                com.zaldarel.szpos.services.park.ParkProxy.newParkApi().execute(new com.zaldarel.szpos.services.park.req.QuerySalePlanReq());
        assertTrue(r.isSuccess());
        assertEquals(1, r.getDataItems().size());
        // The stub recorded a single token request for the call.
        assertEquals(1, StubServer.get().data().records("parkToken").size());
    }

    @Test
    public void videoOverlayCallEndsWhenTheDeviceNeverAnswers() throws Exception {
        // The overlay device accepts the connection but answers no packet.
        try (java.net.ServerSocket device = new java.net.ServerSocket(0)) {
            java.util.Map<String, String> conf = Services.getInstance().getDeviceService().getDevConf().getDevConf();
            conf.put("videoWxdjIp", "127.0.0.1");
            // The device settings map is pointed at the local socket's port.
            conf.put("videoWxdjPort", String.valueOf(device.getLocalPort()));
            com.zaldarel.szpos.data.vo.LogVO log = new com.zaldarel.szpos.data.vo.LogVO();
            log.setType("VS");
            log.setRemark("整单作废");
            // Run on another thread and waited for 60 s, so a call that never ends fails the test
            // with a timeout instead of hanging; the call must end by itself with a failed result.
            assertFalse(Executors.newSingleThreadExecutor().submit(() -> new WxdjVideoSuperServiceImpl().sendMessage(log))
                    .get(60, TimeUnit.SECONDS).isSuccess());
        }
    }
}
