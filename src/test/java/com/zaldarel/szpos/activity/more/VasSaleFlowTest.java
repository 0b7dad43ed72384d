/*
 * Sells a value-added service from the counter and checks that it is reported. The test opens the
 * VAS dialog and takes its view model through reflection. It picks the second item and pays 30 in
 * cash. It then moves the saved order's time back and runs the order report twice. The first run
 * points the business host at a closed local port, and the second restores the host and must
 * deliver the order. The stub server's VAS upload count, taken before payment, marks what is new.
 */
package com.zaldarel.szpos.activity.more;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.activity.counter.CashierActivity;
import com.zaldarel.szpos.activity.counter.CounterPayment;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.dialog.PaidDealDialog;
import com.zaldarel.szpos.dialog.VasDialog;
import com.zaldarel.szpos.dialog.pay.PayCashDialog;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.databinding.DialogVasBinding;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.viewmodel.vas.VasItemViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

/** A value-added service sold from the counter's VAS dialog. */
@RunWith(RobolectricTestRunner.class)
public class VasSaleFlowTest {

    @After
    public void tearDown() {
        BackOfficeFlow.finish();
    }

    /**
     * Saves the business host as a system setting, then reloads the system service so the next
     * report uses it.
     */
    private static void setBizHost(String host) {
        AppLife.getInstance().getMapper(SystemMapper.class).saveOrUpdate(new SystemDB("szpos.pos.bizhost", host, ""));
        Services.getInstance().getSystemService().reload();
    }

    /** A VAS item chosen in the dialog and paid in cash (an amount typed in, no fee of its own) is saved; the order report, failing once
     * while the server is out of reach, uploads it on the next round. */
    @Test
    public void vasItemPaidInCashIsUploaded() throws Exception {
        HomeActivity home = BackOfficeFlow.toHome();
        home.showAuthorizeDialog("shouyin");
        CashierActivity cashier = BackOfficeFlow.open(CashierActivity.class, 30_000);
        BackOfficeFlow.awaitTicking("counter ready", () -> cashier.binding.product.viewModel != null, 15_000);
        BackOfficeFlow.pass(1500);

        cashier.doAction("vasItem", true);
        BackOfficeFlow.awaitTicking("VasDialog", () -> ShadowDialog.getLatestDialog() instanceof VasDialog
                && ShadowDialog.getLatestDialog().isShowing(), 15_000);
        VasDialog dialog = (VasDialog) ShadowDialog.getLatestDialog();
        // The view model is reached through the dialog's private vasBinding field.
        Field f = VasDialog.class.getDeclaredField("vasBinding");
        f.setAccessible(true);
        PayAndRefundViewModel vm = ((DialogVasBinding) f.get(dialog)).getViewModel();
        // The stub data must offer exactly two VAS items and at least one pay mode before an item
        // is picked.
        BackOfficeFlow.awaitTicking("items and pay modes", () -> vm.listVasItem.size() == 2 && !vm.listPayment.isEmpty(), 15_000);

        VasItemViewModel item = vm.listVasItem.get(1);
        assertEquals("VAS02", item.vasItemVo.get().getCode());
        item.vasItemOnClickCommand.execute();
        // Baseline count taken before paying, so the later wait and asserts see only this sale's
        // upload.
        int uploaded = StubServer.get().data().uploads("VAS").size();
        CounterPayment.payWith(vm, "CASH", "01", PayCashDialog.class, "30");
        BackOfficeFlow.awaitTicking("deal shown", () -> ShadowDialog.getLatestDialog() instanceof PaidDealDialog, 20_000);
        // Two minutes later (the report loop leaves the last 60 s), as SysSyncService reports every orderReportTime seconds.
        AppLife.getInstance().getSqlSession().execute("UPDATE vas_order SET sale_time = sale_time - 120000");
        // A report that can't reach the server leaves the order unreported for the next round.
        String host = AppLife.getInstance().getBizHost();
        // Binding port 0 lets the OS pick a free port. Try-with-resources closes the socket, so
        // nothing listens there and the report's connection fails.
        int deadPort;
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            deadPort = s.getLocalPort();
        }
        setBizHost("http://127.0.0.1:" + deadPort);
        // Both rounds pass the same argument, so only the host differs between the failed report
        // and the delivered one.
        Services.getInstance().getVasOrderService().reportOrder(18);
        // The failed round must upload nothing.
        assertEquals(uploaded, StubServer.get().data().uploads("VAS").size());
        setBizHost(host);
        Services.getInstance().getVasOrderService().reportOrder(18);
        BackOfficeFlow.awaitTicking("VAS order uploaded", () -> StubServer.get().data().uploads("VAS").size() > uploaded, 30_000);

        List<JSONObject> orders = StubServer.get().data().uploads("VAS");
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("VAS02", order.getString("vasCode"));
        // compareTo checks the amount without regard to scale, for the order total and for the
        // single cash payment line alike.
        assertEquals(0, new BigDecimal("30").compareTo(order.getBigDecimal("actualFee")));
        JSONObject pay = order.getJSONArray("payList").getJSONObject(0);
        assertEquals("01", pay.getString("payCode"));
        assertEquals(0, new BigDecimal("30").compareTo(pay.getBigDecimal("payFee")));
    }
}
