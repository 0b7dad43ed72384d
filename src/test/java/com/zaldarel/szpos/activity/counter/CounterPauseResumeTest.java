/*
 * Builds two paused orders on a fresh register, one with product 100001 and one with 100002 and
 * 300001, then resumes the newer one from the paused-order list. It checks the restored lines,
 * totals and action-bar text, checks out, pays in cash, and reads the sale from the StubServer's
 * SAL uploads. The helpers add a product by its scan code and pause the cart with confirmation;
 * the pause key is also what opens the list once the cart is empty.
 */
package com.zaldarel.szpos.activity.counter;

import static com.zaldarel.szpos.activity.counter.CounterSaleTest.assertMoney;
import static com.zaldarel.szpos.activity.counter.CounterSaleTest.confirm;
import static com.zaldarel.szpos.activity.counter.CounterSaleTest.line;
import static com.zaldarel.szpos.activity.counter.CounterSaleTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.dialog.PauseOrderDialog;
import com.zaldarel.szpos.dialog.pay.PayCashDialog;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Two orders paused at the counter; the one picked from the paused-order list comes back
 * with its lines and total, checks out at that total and is paid.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CounterPauseResumeTest {

    private static void add(CashierActivity cashier, CartViewModel cart, String code, String pluCode) {
        // The scan code and the product code differ; the wait keys on the product code of the
        // resulting cart line.
        scan(cashier, code);
        CounterFlow.idleUntil(pluCode + " in cart", 15000, () -> line(cart, pluCode) != null);
        CounterFlow.idle(800);
    }

    private static void pause(CashierActivity cashier, CartViewModel cart) {
        // With items in the cart the pause key asks to pause; an empty cart counts as done.
        cashier.binding.cartView.pauseCart();
        confirm("pause");
        CounterFlow.idleUntil("cart emptied by pause", 10000, () -> cart.listCart.isEmpty());
        CounterFlow.idle(800);
    }

    /** The texts the view shows, joined by "|". */
    static String texts(android.view.View v) {
        // Hidden views give no text, so only values actually on screen can match.
        if (v.getVisibility() != android.view.View.VISIBLE) return "";
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void orderPickedFromPausedListChecksOutWithItsTotalAndIsPaid() throws Exception {
        CashierActivity cashier = CounterFlow.openCashier();
        CartViewModel cart = new ViewModelProvider(cashier).get(CartViewModel.class);
        add(cashier, cart, "6900000000011", "100001");
        pause(cashier, cart);
        add(cashier, cart, "6900000000028", "100002");
        add(cashier, cart, "6900000000301", "300001");
        // After this the cart is empty and two orders are paused, the newer holding two lines.
        pause(cashier, cart);

        // An empty cart's pause key opens the list of paused orders, newest first and selected.
        cashier.binding.cartView.pauseCart();
        CounterFlow.idleUntil("paused order list", 10000,
                () -> ShadowDialog.getLatestDialog() instanceof PauseOrderDialog && ShadowDialog.getLatestDialog().isShowing());
        PauseOrderDialog list = (PauseOrderDialog) ShadowDialog.getLatestDialog();
        // Two lines identify the newer order, which the list selects first, rather than the older
        // one with one line.
        CounterFlow.idleUntil("paused order lines", 10000, () -> list.listProduct.size() == 2);
        list.sureOnClickCommand.execute();
        confirm("resume");
        CounterFlow.idleUntil("order resumed", 10000, () -> cart.listCart.size() == 2);
        CounterFlow.idle(1500);
        // Each check uses the cart's actual fee after resumption, so totals recomputed on return
        // are what is checked.
        assertMoney("2.80", line(cart, "100002").entity.get().getActualFee());
        assertMoney("32.70", cart.cartFeeInfo.get().getActualFee());
        // The check key of the action bar shows the total again.
        assertTrue(texts(cashier.binding.cartActionView).contains("32.70"));

        cashier.doAction("check", true);
        CounterFlow.idleUntil("payment list", 15000,
                () -> cashier.binding.orderCheck.viewModel != null && !cashier.binding.orderCheck.viewModel.listPayment.isEmpty());
        // The checkout's need-to-pay amount must equal the resumed cart total, with both lines
        // carried into the order.
        assertMoney("32.70", cashier.binding.orderCheck.getOrderVo().getNeedPay());
        assertEquals(2, cashier.binding.orderCheck.getOrderVo().getProductList().size());

        // The count before paying marks where this sale's upload lands, so earlier uploads in this
        // JVM do not count.
        int uploadedBefore = StubServer.get().data().uploads("SAL").size();
        // Cash of 40 covers the 32.70 due, and the uploaded order must still record 32.70 as its
        // actual fee.
        CounterPayment.payWith(cashier.binding.orderCheck.viewModel, "CASH", "01", PayCashDialog.class, "40");
        CounterFlow.idleUntil("order uploaded", 30000, () -> StubServer.get().data().uploads("SAL").size() > uploadedBefore);
        JSONObject order = StubServer.get().data().uploads("SAL").get(uploadedBefore);
        assertEquals("32.70", order.getString("actualFee"));
        assertEquals(2, order.getJSONArray("pluList").size());
    }
}
