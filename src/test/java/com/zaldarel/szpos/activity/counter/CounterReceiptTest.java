/*
 * Checks the printed receipt of a two-item cash sale. The sale is checked out, the printer buffer
 * is cleared, and 40 is paid in cash. Once the order upload appears on the stub server, the
 * GBK-decoded receipt must hold its order number, each line, the discount, the amount paid and the
 * cash tendered.
 */
package com.zaldarel.szpos.activity.counter;

import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.szsicod.print.io.InterfaceAPI;
import com.zaldarel.szpos.dialog.pay.PayCashDialog;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.Charset;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The receipt of a counter cash sale reaches the receipt printer (defPrinter YKSERIALP,
 * printing switched on by the device setting printStatus) as GBK text after the drawer pulse.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CounterReceiptTest {

    @Test
    public void counterCashSalePrintsItemsTotalsAndPayment() throws Exception {
        CashierActivity cashier = CounterPayment.checkOut("6900000000028", "6900000000301");
        // Cleared after checkout, so the buffer holds only what the payment prints.
        synchronized (InterfaceAPI.received) {
            InterfaceAPI.received.reset();
        }
        int uploadedBefore = StubServer.get().data().uploads("SAL").size();

        CounterPayment.payWith(cashier.binding.orderCheck.viewModel, "CASH", "01", PayCashDialog.class, "40");
        CounterFlow.idleUntil("order uploaded", 30000, () -> StubServer.get().data().uploads("SAL").size() > uploadedBefore);
        List<JSONObject> orders = StubServer.get().data().uploads("SAL");
        // The newest upload is taken as this sale's order.
        String orderNo = orders.get(orders.size() - 1).getString("orderNo");
        // The receipt is read only after the marker text arrives, so the asserts below don't see a
        // partial print.
        CounterFlow.idleUntil("receipt printed", 10000,
                () -> new String(CounterPayment.receiptBytes(), Charset.forName("GBK")).contains("谢谢惠顾"));
        String printed = new String(CounterPayment.receiptBytes(), Charset.forName("GBK"));
        assertTrue(printed, printed.contains(orderNo));
        assertTrue(printed, printed.contains("可乐330ml 1 x 2.80 = 2.80"));
        assertTrue(printed, printed.contains("洗衣液2L 1 x 29.90 = 29.90"));
        // Amounts print to the cent, though the order carries the discount calculation's four places.
        assertTrue(printed, Pattern.compile("优惠:10\\.70\\b").matcher(printed).find());
        assertTrue(printed, Pattern.compile("实付:32\\.70\\b").matcher(printed).find());
        // 40 is the tendered amount given to payWith, not the total of 32.70 (2.80 + 29.90).
        assertTrue(printed, printed.contains("现金:40"));
    }
}
