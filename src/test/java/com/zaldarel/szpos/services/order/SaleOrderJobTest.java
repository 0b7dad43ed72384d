/*
 * Drives the sale save path end to end against the stub server. Each test starts a synced app,
 * builds and pays a cash order, then calls saveOrder and checks the local tables, the order
 * serial, the receipt and the upload the stub records. Uploads run in the background, so results
 * are polled with await until the stub shows the order or the upload status column settles. The
 * retry test points the business host at a port with no listener, then restores it and calls
 * reportOrder directly to push the failed order. setBizHost must reload the system service after
 * saving the setting, or the new host is not read.
 */
package com.zaldarel.szpos.services.order;

import static com.zaldarel.szpos.services.ServicesHarness.await;
import static com.zaldarel.szpos.services.ServicesHarness.count;
import static com.zaldarel.szpos.services.ServicesHarness.order;
import static com.zaldarel.szpos.services.ServicesHarness.payReq;
import static com.zaldarel.szpos.services.ServicesHarness.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.ServicesHarness;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.net.ServerSocket;

/** Save a sale: rows, serial number, receipt lines, upload and its retry. */
@RunWith(RobolectricTestRunner.class)
public class SaleOrderJobTest {

    @Before
    public void setUp() throws Exception {
        // Each test needs an activated app with synced data and a running stub server; tearDown
        // stops that server so the next test starts a fresh one.
        ServicesHarness.startSynced();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Scans every sale upload the stub has recorded and matches on orderNo; an empty upload list
     * gives false.
     */
    private static boolean uploaded(String orderNo) {
        for (JSONObject o : StubServer.get().data().uploads("SAL")) {
            if (orderNo.equals(o.getString("orderNo"))) {
                return true;
            }
        }
        return false;
    }

    private static OrderVO paidCashOrder() {
        // The order carries two goods lines, which is why the save test expects two rows in
        // sal_order_plusku.
        OrderVO o = order("6900000000011", 2, "6900000000028", 1);
        // Settled as CashierViewModel does before paying: the cola's 80% promotion applies.
        assertTrue(Services.getInstance().getDiscServices().doOrderDisc(o, null).isSuccess());
        // Pay code 01 with 100 tendered; the test goes on with the order returned in the pay
        // result.
        PayResult r = Services.getInstance().getPayService().pay(o, payReq("01", "100"));
        assertTrue(r.getMsg(), r.isSuccess());
        return r.getOrder();
    }

    @Test
    public void cashSaleIsSavedNumberedPrintedAndUploaded() throws Exception {
        // Read before paying and saving, so the assertion below proves the save advanced the
        // serial.
        String serialBefore = AppLife.getInstance().getMaxOrderSerial();
        OrderVO o = paidCashOrder();

        SaveOrderResultVO saved = Services.getInstance().getOrderService().saveOrder(o);

        assertTrue(saved.getMsg(), saved.isResult());
        String no = o.getOrderNo();
        // One order row, two goods rows and one pay row match a single cash payment for the
        // two-line order; the disc row shows the promotion was stored with its bill number.
        assertEquals("1", value("SELECT count(*) FROM sal_order WHERE order_no = '" + no + "'"));
        assertEquals("2", value("SELECT count(*) FROM sal_order_plusku WHERE order_no = '" + no + "'"));
        assertEquals("1", value("SELECT count(*) FROM sal_order_pay WHERE order_no = '" + no + "'"));
        assertEquals("DSC0001", value("SELECT disc_bill_no FROM sal_order_disc WHERE order_no = '" + no + "'"));
        assertNotEquals(serialBefore, AppLife.getInstance().getMaxOrderSerial());
        // The current order number must move on after the save, so the next sale gets a new one.
        assertNotEquals(no, AppLife.getInstance().getOrderNo());
        // Receipt lines come from the stand-in's "ST" template.
        String receipt = String.join("\n", saved.getReceiptList());
        assertTrue(receipt, receipt.contains("销售小票"));
        assertTrue(receipt, receipt.contains(no));
        // The upload runs off the test thread, so it is polled; S in wzt_status marks a successful
        // upload, and a query that throws counts as not yet.
        assertTrue(await(() -> uploaded(no)));
        assertTrue(await(() -> {
            try {
                return "S".equals(value("SELECT wzt_status FROM sal_order WHERE order_no = '" + no + "'"));
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void uploadFailingWhileServerIsDownIsRetriedByTheReportLoop() throws Exception {
        String host = AppLife.getInstance().getBizHost();
        // Binding port 0 lets the OS pick a free port; closing the socket at the end of the try
        // leaves that port with no listener, so connections to it are refused.
        int deadPort;
        try (ServerSocket s = new ServerSocket(0)) {
            deadPort = s.getLocalPort();
        }
        setBizHost("http://127.0.0.1:" + deadPort);
        OrderVO o = paidCashOrder();
        assertTrue(Services.getInstance().getOrderService().saveOrder(o).isResult());
        String no = o.getOrderNo();
        // F is the status the save's own upload leaves when the host cannot be reached, and the
        // stub must hold no upload for the order.
        assertTrue(await(() -> {
            try {
                return "F".equals(value("SELECT wzt_status FROM sal_order WHERE order_no = '" + no + "'"));
            } catch (Exception e) {
                return false;
            }
        }));
        assertFalse(uploaded(no));

        // Restored before reportOrder, otherwise the retry would hit the dead port again.
        setBizHost(host);
        // Two minutes later: the report loop leaves orders of the last 60 s to the save's own upload.
        AppLife.getInstance().getSqlSession().execute("UPDATE sal_order SET sale_time = sale_time - 120000 WHERE order_no = '" + no + "'");
        // What SysSyncService runs every orderReportTime seconds.
        Services.getInstance().getOrderService().reportOrder(18);

        assertTrue(await(() -> uploaded(no)));
        // Checked once, right after the stub has the upload, so the status must already be written
        // back by then.
        assertEquals("S", value("SELECT wzt_status FROM sal_order WHERE order_no = '" + no + "'"));
    }

    @Test
    public void orderWithoutNumberIsRefused() {
        OrderVO o = paidCashOrder();
        // With the number blanked after payment, saveOrder must refuse the order instead of saving
        // it.
        o.setOrderNo("");
        assertFalse(Services.getInstance().getOrderService().saveOrder(o).isResult());
    }

    private static void setBizHost(String host) {
        // Writes the host into the local system table, then reloads the system service so later
        // calls read the new host.
        AppLife.getInstance().getMapper(SystemMapper.class).saveOrUpdate(new SystemDB("szpos.pos.bizhost", host, ""));
        Services.getInstance().getSystemService().reload();
    }
}
