/*
 * Refunds counter sales through the refund key and checks the uploaded results. The main test
 * sells a cola by scan-code pay and refunds it in full by order number on the original route. It
 * then checks the refund order's sign, source order and pay code. Next, on the same cashier, it
 * sells two items for cash, loads that sale for a refund with receipt, unchecks the first row, and
 * checks that checkout leaves each row's price unchanged. sellCola and showing are shared helpers:
 * sellCola completes a whole cash sale and hands back the cashier through its array argument, and
 * showing waits for a dialog type to be on screen.
 */
package com.zaldarel.szpos.activity.counter;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.dialog.OptsDialog;
import com.zaldarel.szpos.dialog.OrderNoInputDialog;
import com.zaldarel.szpos.dialog.RefundOriginalDialog;
import com.zaldarel.szpos.dialog.pay.PayCashDialog;
import com.zaldarel.szpos.dialog.pay.PayScanCodeDialog;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

/** A sale of the counter refunded by its order number, back the way it was paid (original route). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CounterRefundTest {

    /** Sells one cola (2.80) for 5 in cash at a fresh counter; returns the uploaded order. */
    static JSONObject sellCola(CashierActivity[] out) throws Exception {
        // A server not yet running counts as zero earlier uploads, so the wait below still detects
        // the new one.
        int before = StubServer.get() == null ? 0 : StubServer.get().data().uploads("SAL").size();
        CashierActivity cashier = CounterPayment.checkOut("6900000000028");
        // The array slot returns the cashier next to the order JSON, so callers keep working on
        // the same register.
        out[0] = cashier;
        // 5 in cash covers the 2.80 total, so this single payment completes the sale.
        CounterPayment.payWith(cashier.binding.orderCheck.viewModel, "CASH", "01", PayCashDialog.class, "5");
        CounterFlow.idleUntil("sale uploaded", 30000, () -> StubServer.get().data().uploads("SAL").size() > before);
        CartViewModel cart = new ViewModelProvider(cashier).get(CartViewModel.class);
        // An empty cart shows the app has moved on to the next order.
        CounterFlow.idleUntil("next order", 30000, () -> cart.listCart.isEmpty());
        CounterFlow.idle(6000); // the paid dialog closes after its countdown
        List<JSONObject> orders = StubServer.get().data().uploads("SAL");
        // The newest upload is taken as this sale.
        return orders.get(orders.size() - 1);
    }

    /**
     * Waits up to 15 seconds for the newest dialog to be of this type and showing, then idles half
     * a second more. An earlier dialog of the same type that has been replaced is not returned.
     */
    static <T extends Dialog> T showing(Class<T> type) {
        CounterFlow.idleUntil(type.getSimpleName(), 15000,
                () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        CounterFlow.idle(500);
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void saleIsRefundedByOrderNumberTheWayItWasPaid() throws Exception {
        // The sale: cola 2.80 paid by scan code (aggregated pay, pay code 03).
        int before = StubServer.get() == null ? 0 : StubServer.get().data().uploads("SAL").size();
        CashierActivity cashier = CounterPayment.checkOut("6900000000028");
        PayAndRefundViewModel pay = cashier.binding.orderCheck.viewModel;
        // Pay code 03 sits inside the SCAN group, so the group tile is tapped first and 03 is
        // awaited before it is tapped.
        CounterPayment.clickPayment(pay, "SCAN");
        CounterFlow.idleUntil("scan pay modes", 10000, () -> pay.listPayment.stream().anyMatch(m -> "03".equals(m.entity.get().getPayCode())));
        CounterPayment.clickPayment(pay, "03");
        PayScanCodeDialog scan = showing(PayScanCodeDialog.class);
        scan.payCodeInputValue.set("134567890123456789");
        // Submits the entered payment code together with the sale.
        scan.sureOnClickCommand.execute();
        CounterFlow.idleUntil("sale uploaded", 30000, () -> StubServer.get().data().uploads("SAL").size() > before);
        CartViewModel cart = new ViewModelProvider(cashier).get(CartViewModel.class);
        CounterFlow.idleUntil("next order", 30000, () -> cart.listCart.isEmpty());
        CounterFlow.idle(6000); // the paid dialog closes after its countdown
        List<JSONObject> sales = StubServer.get().data().uploads("SAL");
        String orderNo = sales.get(sales.size() - 1).getString("orderNo");
        // Upload count after the sale; the refund upload is awaited past this count.
        int uploaded = sales.size();

        // The refund key offers the store's refund types once; the original-route one is chosen by its digit.
        cashier.doAction("refund", true);
        OptsDialog types = showing(OptsDialog.class);
        int shown = 0;
        // getShownDialogs lists every dialog shown so far in the test, so a count of exactly one
        // means the refund key opened the choices only once.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof OptsDialog) shown++;
        }
        assertEquals("refund type choices opened", 1, shown);
        int idx = 0;
        while (types.listOpts.get(idx).entity.getValue() != Consts.RefundTypeEnum.RORIGIN_REFUND) idx++;
        types.onKeyUp(KeyEvent.KEYCODE_0 + idx, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + idx));

        OrderNoInputDialog input = showing(OrderNoInputDialog.class);
        input.inputValue1.set(orderNo);
        input.sureOnClickCommand.execute();
        // The sale's lines reach the cart once the order number has been looked up.
        CounterFlow.idleUntil("refund lines in cart", 20000, () -> !cart.listCart.isEmpty());
        CounterFlow.idle(1000);

        // The original payment goes back through its pay API; the refund order is then saved.
        cashier.doAction("check", true);
        RefundOriginalDialog refund = showing(RefundOriginalDialog.class);
        CounterFlow.idleUntil("paid records", 10000, () -> !refund.listPayRecord.isEmpty());
        // The sale was paid once, so exactly one pay record is offered back.
        assertEquals(1, refund.listPayRecord.size());
        refund.sureOnClickCommand.execute();
        CounterFlow.idleUntil("refund uploaded", 30000, () -> StubServer.get().data().uploads("SAL").size() > uploaded);

        List<JSONObject> orders = StubServer.get().data().uploads("SAL");
        JSONObject ref = orders.get(orders.size() - 1);
        // The refund is saved as the negative of the sale. actualFee and the pay line's payFee are
        // -2.80, compared by value so that scale doesn't matter, and the pay code stays 03, the
        // sale's scan-code pay.
        assertEquals("R", ref.getString("transType"));
        assertEquals(orderNo, ref.getString("sourceOrderNo"));
        assertEquals(0, new BigDecimal("-2.80").compareTo(ref.getBigDecimal("actualFee")));
        JSONObject refPay = ref.getJSONArray("payList").getJSONObject(0);
        assertEquals("03", refPay.getString("payCode"));
        assertEquals(0, new BigDecimal("-2.80").compareTo(refPay.getBigDecimal("payFee")));

        // A refund with receipt of a two-line sale, its first line unchecked: at checkout each
        // cart row keeps its own price.
        CounterFlow.idleUntil("cart empty after refund", 30000, () -> cart.listCart.isEmpty());
        // Lets the paid dialog's countdown run out before the next sale.
        CounterFlow.idle(6000);
        // The refund dialog may still be open after the waits, so it is closed before the cart
        // takes new scans.
        if (refund.isShowing()) refund.dismiss();
        // Scanning waits until isCartCounting is false.
        CounterFlow.idleUntil("back at the cart", 15000, () -> !APPConstance.isCartCounting.get());
        CounterSaleTest.scan(cashier, "6900000000028");
        // Counts rows exactly: the cola must be the only row, and the water the second.
        CounterFlow.idleUntil("cola in cart", 15000, () -> cart.listCart.size() == 1);
        CounterFlow.idle(800);
        CounterSaleTest.scan(cashier, "6900000000011");
        CounterFlow.idleUntil("water in cart", 15000, () -> cart.listCart.size() == 2);
        CounterFlow.idle(800);
        cashier.doAction("check", true);
        CounterFlow.idleUntil("payment list", 15000, () -> cashier.viewModel.showCounter.get()
                && cashier.binding.orderCheck.viewModel != null && !cashier.binding.orderCheck.viewModel.listPayment.isEmpty());
        // Upload count before this sale, so its own upload can be detected.
        int refunded = StubServer.get().data().uploads("SAL").size();
        // The upload wait below relies on 10 in cash covering the two-line total.
        CounterPayment.payWith(cashier.binding.orderCheck.viewModel, "CASH", "01", PayCashDialog.class, "10");
        CounterFlow.idleUntil("two-line sale uploaded", 30000, () -> StubServer.get().data().uploads("SAL").size() > refunded);
        CounterFlow.idleUntil("next order", 30000, () -> cart.listCart.isEmpty());
        CounterFlow.idle(6000);
        sales = StubServer.get().data().uploads("SAL");
        String twoLines = sales.get(sales.size() - 1).getString("orderNo");

        cashier.doAction("refund", true);
        OptsDialog types2 = showing(OptsDialog.class);
        int idx2 = 0;
        while (types2.listOpts.get(idx2).entity.getValue() != Consts.RefundTypeEnum.REFUND_HAVE_RECEIPTS) idx2++;
        // Uses the same digit selection as above, here for the refund-with-receipt type.
        types2.onKeyUp(KeyEvent.KEYCODE_0 + idx2, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + idx2));
        OrderNoInputDialog input2 = showing(OrderNoInputDialog.class);
        input2.inputValue1.set(twoLines);
        input2.sureOnClickCommand.execute();
        CounterFlow.idleUntil("two refund lines in cart", 20000, () -> cart.listCart.size() == 2);
        CounterFlow.idle(1000);
        CartItemViewModel first = cart.listCart.get(0);
        CartItemViewModel second = cart.listCart.get(1);
        // Prices are captured before the first row is unchecked, to be compared after checkout.
        BigDecimal firstPrice = first.entity.get().getPrice();
        BigDecimal secondPrice = second.entity.get().getPrice();
        first.checkBoxOnClickCommand.execute();
        // The checkbox command toggles the row, and the wait confirms the row is now unchecked.
        CounterFlow.idleUntil("first line unchecked", 5000, () -> !first.checked.get());
        cashier.doAction("check", true);
        // The price checks run only once the checkout screen is up.
        CounterFlow.idleUntil("refund checkout", 15000, () -> cashier.viewModel.showCounter.get());
        CounterFlow.idle(1000);
        // compareTo ignores scale, so 2.8 equals 2.80. Both rows, the unchecked one included, must
        // keep the price they had before checkout.
        assertEquals(0, firstPrice.compareTo(first.entity.get().getPrice()));
        assertEquals(0, secondPrice.compareTo(second.entity.get().getPrice()));
    }
}
