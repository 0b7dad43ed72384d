/*
 * Pays a two-item counter sale with a customer's pay code and checks that the upload reports it.
 * The test checks out two scanned barcodes. It opens the "SCAN" pay group, picks mode "03", types
 * a code into the scan-code dialog and confirms. It then waits on StubServer's recorded "SAL"
 * uploads and checks the newest one for the total and the pay line.
 */
package com.zaldarel.szpos.activity.counter;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.dialog.pay.PayScanCodeDialog;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A counter sale paid by a customer's pay code through the aggregator (pay mode 03). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CounterScanCodePayTest {

    @Test
    public void saleIsPaidByScanCodeSavedAndUploaded() throws Exception {
        CashierActivity cashier = CounterPayment.checkOut("6900000000028", "6900000000301");
        PayAndRefundViewModel pay = cashier.binding.orderCheck.viewModel;
        // Counted before paying so the wait at the end needs a new upload from this sale, not one
        // left by an earlier test on the same server.
        int uploadedBefore = StubServer.get().data().uploads("SAL").size();

        CounterPayment.clickPayment(pay, "SCAN");
        // Clicking the group swaps the pay list to that group's modes, so "03" can only be clicked
        // once it shows up in the list.
        CounterFlow.idleUntil("scan pay modes", 10000, () -> pay.listPayment.stream().anyMatch(m -> "03".equals(m.entity.get().getPayCode())));
        CounterPayment.clickPayment(pay, "03");
        CounterFlow.idleUntil("scan code dialog", 10000,
                () -> ShadowDialog.getLatestDialog() instanceof PayScanCodeDialog && ShadowDialog.getLatestDialog().isShowing());
        PayScanCodeDialog dialog = (PayScanCodeDialog) ShadowDialog.getLatestDialog();
        // Lets the just-shown dialog finish its main-looper work before the code is typed.
        CounterFlow.idle(500);
        dialog.payCodeInputValue.set("134567890123456789");
        dialog.sureOnClickCommand.execute();

        CounterFlow.idleUntil("order uploaded", 30000, () -> StubServer.get().data().uploads("SAL").size() > uploadedBefore);
        List<JSONObject> orders = StubServer.get().data().uploads("SAL");
        // The count grew past uploadedBefore, so the newest entry is this sale's order.
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("32.70", order.getString("actualFee"));
        JSONObject payLine = order.getJSONArray("payList").getJSONObject(0);
        assertEquals("03", payLine.getString("payCode"));
        // compareTo ignores scale, so a payFee sent as 32.7 still matches 32.70, where
        // BigDecimal.equals would not.
        assertEquals(0, new java.math.BigDecimal("32.70").compareTo(payLine.getBigDecimal("payFee")));
    }
}
