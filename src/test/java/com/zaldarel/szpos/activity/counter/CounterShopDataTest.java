/*
 * Walks one signed-in cashier session through the counter's settings-driven parts, in order: the
 * key bar, the goods grid, a price edit, the drawer key and two pay modes' dialogs. The steps
 * build on each other. The cola repriced to 3 is the only cart line, so the checkout's amount due
 * is 3. The key helper finds a key-bar item by its value and clicks it. The open helper gets a pay
 * mode into the pay list, entering its group first if needed, then clicks it.
 */
package com.zaldarel.szpos.activity.counter;

import static com.zaldarel.szpos.activity.counter.CounterSaleTest.assertMoney;
import static com.zaldarel.szpos.activity.counter.CounterSaleTest.line;
import static com.zaldarel.szpos.activity.counter.CounterSaleTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.szsicod.print.io.InterfaceAPI;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.dialog.pay.PayTicketDialog;
import com.zaldarel.szpos.viewmodel.cart.CartActionItemViewModel;
import com.zaldarel.szpos.viewmodel.cart.CartActionViewModel;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.viewmodel.plu.PluItemViewModel;
import com.zaldarel.szpos.viewmodel.plu.PluViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The counter as the shop's synced settings set it up: the key bar, the goods grid, a price edit
 * within the order limit, the drawer key, and the points and POS-coupon pay modes' own dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CounterShopDataTest {

    /**
     * A CounterSaleTest instance, kept only so its restoreProcessState can run after each test
     * here.
     */
    private final CounterSaleTest dbState = new CounterSaleTest();

    @After
    public void restoreProcessState() {
        // Undoes the process-wide state this test's session changed, so the next test in the
        // process starts from the same state.
        dbState.restoreProcessState();
    }

    @Test
    public void counterRunsOnTheShopsSettings() throws Exception {
        CashierActivity cashier = CounterFlow.openCashier();
        CartViewModel cart = new ViewModelProvider(cashier).get(CartViewModel.class);
        CartActionViewModel keys = new ViewModelProvider(cashier).get(CartActionViewModel.class);
        PluViewModel grid = cashier.binding.product.viewModel;

        // The key bar: the first eight keys of touchFuncOrder, then "more".
        assertEquals(9, keys.listAction.size());
        // The first key's value must be "cancelDeal", so the bar follows the configured order and
        // not some other order.
        assertEquals("cancelDeal", keys.listAction.get(0).entity.get().getValue());
        // The goods grid of the category "常用".
        CounterFlow.idleUntil("goods grid", 10000, () -> !grid.listProduct.isEmpty());
        // The first category shown must be "常用".
        assertEquals("常用", grid.listClassify.get(0).entity.get().getPlucatName());
        boolean water = false;
        // The OR keeps water true once any grid item has PLU 100001, whatever its position in the
        // grid.
        for (PluItemViewModel p : grid.listProduct) water |= "100001".equals(p.entity.get().getPluCode());
        assertTrue(water);

        // A price edit up to the goods' own limit (cola, at most 8.00) is taken.
        scan(cashier, "6900000000028");
        // Barcode 6900000000028 becomes the cart line for PLU 100002.
        CounterFlow.idleUntil("cola in cart", 15000, () -> line(cart, "100002") != null);
        CounterFlow.idle(800);
        key(keys, "modifyPrice");
        CounterFlow.idleUntil("price dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof NumInputDialog
                && ShadowDialog.getLatestDialog().isShowing());
        NumInputDialog price = (NumInputDialog) ShadowDialog.getLatestDialog();
        // 3 is below the cola's 8.00 limit, so the edit must be accepted.
        price.inputValue.set("3");
        price.sureOnClickCommand.execute();
        // compareTo, so a price stored as 3.00 still counts as 3.
        CounterFlow.idleUntil("new price", 10000, () -> line(cart, "100002").entity.get().getSalePrice().compareTo(new java.math.BigDecimal("3")) == 0);

        // The drawer key sends the drawer pulse (ESC p).
        synchronized (InterfaceAPI.received) {
            // Clears the printer bytes received so far, so an earlier receipt's bytes cannot
            // satisfy the search for the pulse.
            InterfaceAPI.received.reset();
        }
        key(keys, "openCashbox");
        CounterFlow.idleUntil("drawer pulse", 10000, () -> {
            byte[] b = CounterPayment.receiptBytes();
            // Looks for the two bytes 0x1B 0x70 next to each other; the bound i + 1 < b.length
            // stops at the last pair, and an empty or one-byte buffer gives false.
            for (int i = 0; i + 1 < b.length; i++) if (b[i] == 0x1B && b[i + 1] == 0x70) return true;
            return false;
        });

        // Points (19) ask for the member's card; the POS coupon (07) opens the coupon dialog.
        cashier.doAction("check", true);
        CounterFlow.idleUntil("payment list", 15000,
                () -> cashier.binding.orderCheck.viewModel != null && !cashier.binding.orderCheck.viewModel.listPayment.isEmpty());
        PayAndRefundViewModel pay = cashier.binding.orderCheck.viewModel;
        // Cola at the edited price of 3 is the only line, so 3 is due.
        assertMoney("3", cashier.binding.orderCheck.getOrderVo().getNeedPay());
        open(pay, "CRM", "19");
        CounterFlow.idleUntil("card swipe dialog", 10000,
                () -> ShadowDialog.getLatestDialog() instanceof VipSignDialog && ShadowDialog.getLatestDialog().isShowing());
        // Closing the card dialog first keeps it from being the latest dialog when the coupon
        // dialog is awaited.
        ShadowDialog.getLatestDialog().dismiss();
        CounterFlow.idle(500);
        open(pay, "TICKET", "07");
        CounterFlow.idleUntil("coupon dialog", 10000,
                () -> ShadowDialog.getLatestDialog() instanceof PayTicketDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Clicks the key-bar item whose value equals code, then idles 800 ms for its effect. If no
     * item matches, it throws an AssertionError naming the code, so a changed key bar fails here
     * and not at a later wait.
     */
    private static void key(CartActionViewModel keys, String code) {
        for (CartActionItemViewModel k : keys.listAction) {
            if (code.equals(k.entity.get().getValue())) {
                k.itemOnClickCommand.execute();
                CounterFlow.idle(800);
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    private static void open(PayAndRefundViewModel pay, String group, String payCode) {
        // If the mode is already listed, it is clicked straight away; otherwise the list shows
        // another group's modes or the group list itself.
        if (pay.listPayment.stream().noneMatch(m -> payCode.equals(m.entity.get().getPayCode()))) {
            // After the points step, the list may still hold the CRM group's modes. In that case
            // the group view is left and the wait lasts until "TICKET" is listed as a group again.
            if (pay.inGroupMode()) {
                pay.exitGroupMode();
                CounterFlow.idleUntil("pay groups", 10000, () -> pay.listPayment.stream().anyMatch(m -> group.equals(m.entity.get().getPayCode())));
            }
            // Opens the group, then waits until payCode is among its modes. For example, "TICKET"
            // must list "07" before "07" can be clicked.
            CounterPayment.clickPayment(pay, group);
            CounterFlow.idleUntil("pay group " + group, 10000,
                    () -> pay.listPayment.stream().anyMatch(m -> payCode.equals(m.entity.get().getPayCode())));
        }
        CounterPayment.clickPayment(pay, payCode);
    }
}
