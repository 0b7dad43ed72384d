/*
 * Reprints a sale's receipt by order number. sellCola completes a cash sale, the printer buffer is
 * cleared, and the reprint action is given that order number. The GBK-decoded output must then
 * hold the receipt title text, the order number and the cola's 2.80.
 */
package com.zaldarel.szpos.activity.counter;

import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.szsicod.print.io.InterfaceAPI;
import com.zaldarel.szpos.dialog.OrderNoInputDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.Charset;

/** The counter's receipt reprint by order number prints the sale's receipt again. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CounterReprintTest {

    @Test
    public void receiptIsPrintedAgainByOrderNumber() throws Exception {
        CashierActivity[] c = new CashierActivity[1];
        String orderNo = CounterRefundTest.sellCola(c).getString("orderNo");
        // Cleared after the sale's own receipt, so any bytes from here on come from the reprint.
        synchronized (InterfaceAPI.received) {
            InterfaceAPI.received.reset();
        }

        c[0].doAction("overtypeReceipts", true);
        OrderNoInputDialog input = CounterRefundTest.showing(OrderNoInputDialog.class);
        input.inputValue1.set(orderNo);
        input.sureOnClickCommand.execute();
        // The first bytes only show that printing has begun. The two seconds after let the rest
        // arrive before the buffer is read.
        CounterFlow.idleUntil("receipt printed", 20000, () -> CounterPayment.receiptBytes().length > 0);
        CounterFlow.idle(2000);

        String printed = new String(CounterPayment.receiptBytes(), Charset.forName("GBK"));
        assertTrue(printed, printed.contains("销售小票"));
        assertTrue(printed, printed.contains(orderNo));
        assertTrue(printed, printed.contains("2.80"));
    }
}
