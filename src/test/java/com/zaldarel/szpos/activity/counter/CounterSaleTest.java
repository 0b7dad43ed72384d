package com.zaldarel.szpos.activity.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscSearchFragment;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.viewmodel.cart.CartActionViewModel;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.widget.plu.PluView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;
import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.szsicod.print.io.InterfaceAPI;
import com.zaldarel.szpos.dialog.pay.PayCashDialog;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CounterSaleTest {

    private final java.util.Map<Object, Object> dbVersions = new java.util.TreeMap<>(dbVersionMap());

    @SuppressWarnings("unchecked")
    private static java.util.Map<Object, Object> dbVersionMap() {
        try {
            java.lang.reflect.Field f = Class.forName("com.zaldarel.szpos.services.dbsvc.DatabaseVersion").getDeclaredField("map");
            f.setAccessible(true);
            return (java.util.Map<Object, Object>) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** DatabaseService empties DatabaseVersion.map once it has run in a process; give later tests of this JVM a fresh one. */
    @org.junit.After
    public void restoreProcessState() {
        dbVersionMap().clear();
        dbVersionMap().putAll(dbVersions);
    }

    /** Types a code into the counter's product box and presses Enter, as a scanner does. */
    static void scan(CashierActivity cashier, String code) {
        PluView plu = cashier.binding.product;
        plu.binding.edit.setText(code);
        plu.binding.edit.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        plu.binding.edit.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    static CartItemViewModel line(CartViewModel cart, String pluCode) {
        for (CartItemViewModel item : cart.listCart) {
            if (pluCode.equals(item.entity.get().getPluSkuVO().getPluCode())) {
                return item;
            }
        }
        return null;
    }

    /** Presses the sure button of the ConfirmDialog on screen. */
    static void confirm(String what) {
        CounterFlow.idleUntil(what + " confirm dialog", 10000, () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d instanceof com.zaldarel.szpos.dialog.ConfirmDialog && d.isShowing();
        });
        ((com.zaldarel.szpos.dialog.ConfirmDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).sureOnClickCommand.execute();
    }

    static BigDecimal bd(String v) {
        return new BigDecimal(v);
    }

    static void assertMoney(String expected, BigDecimal actual) {
        assertEquals(0, bd(expected).compareTo(actual));
    }

    /**
     * Payment and sale on one register (the app keeps the server's keys in static state, so one flow
     * per JVM): a cash payment with change first, then the next order's sale operations.
     */
    @Test
    public void paymentThenCounterSale() throws Exception {
        // The back office lays out the counter's key bar (touchFuncOrder).
        StubServer.start(0);
        JSONObject keys = new JSONObject(true);
        keys.put("confId", 8501);
        keys.put("itemCode", "touchFuncOrder");
        keys.put("itemValue", "[{\"name\":\"开钱箱\",\"value\":\"openCashbox\"},{\"name\":\"取消交易\",\"value\":\"cancelDeal\"}]");
        keys.put("itemType", "STRING");
        keys.put("itemId", "8501");
        StubServer.get().data().put("devConf", "itemCode", keys);
        CashierActivity cashier = CounterFlow.openCashier();
        assertEquals(2, new ViewModelProvider(cashier).get(CartActionViewModel.class).listAction.size());
        CartViewModel cart = new ViewModelProvider(cashier).get(CartViewModel.class);
        PluView plu = cashier.binding.product;

        // Cash payment with change. Cola 2.80 (DSC0001, 20% off) + detergent 29.90 (DSC0002, special price) = 32.70.
        synchronized (InterfaceAPI.received) {
            InterfaceAPI.received.reset();
        }
        int uploadedBefore = StubServer.get().data().uploads("SAL").size();
        scan(cashier, "6900000000028");
        CounterFlow.idleUntil("cola in cart", 15000, () -> line(cart, "100002") != null);
        CounterFlow.idle(800);
        scan(cashier, "6900000000301");
        CounterFlow.idleUntil("detergent in cart", 15000, () -> line(cart, "300001") != null);
        CounterFlow.idle(800);
        assertMoney("2.80", line(cart, "100002").entity.get().getActualFee());
        assertMoney("29.90", line(cart, "300001").entity.get().getActualFee());
        // The discount lookup (F3) of the focused line, the detergent, lists its promotion.
        cashier.doAction("skuPluDiscQuery", (com.zaldarel.szpos.data.vo.AuthCardVO) null);
        CounterFlow.idleUntil("detergent's promotion looked up", 15000, () -> {
            PluDiscSearchFragment f = (PluDiscSearchFragment) cashier.getSupportFragmentManager().findFragmentByTag("PluDiscSearchFragment");
            return f != null && f.getViewModel().listPlu.stream().anyMatch(i -> i.disc.get() != null && "DSC0002".equals(i.disc.get().getDiscNo()));
        });
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof com.zaldarel.szpos.dialog.PluDiscSearchDialog) d.dismiss();
        }
        CounterFlow.idle(800);
        cashier.doAction("check", true);
        CounterFlow.idleUntil("payment list", 15000,
                () -> cashier.binding.orderCheck.viewModel != null && !cashier.binding.orderCheck.viewModel.listPayment.isEmpty());
        PayAndRefundViewModel pay = cashier.binding.orderCheck.viewModel;
        assertMoney("32.70", cashier.binding.orderCheck.getOrderVo().getNeedPay());

        // 10 in cash is short of the total: it is taken as a part payment and the order stays open.
        CounterPayment.payWith(pay, "CASH", "01", PayCashDialog.class, "10");
        CounterFlow.idle(3000);
        assertMoney("22.70", cashier.binding.orderCheck.getOrderVo().getNeedPay());
        assertEquals(uploadedBefore, StubServer.get().data().uploads("SAL").size());
        // The loading card of the total and the payment is gone from over the cart and the pay list.
        assertEquals(android.view.View.GONE, cashier.binding.loadView.getVisibility());

        // 30 more pays the rest with 7.30 change; the order is saved and uploaded, the drawer opens.
        CounterPayment.payWith(pay, "CASH", "01", PayCashDialog.class, "30");
        CounterFlow.idleUntil("order uploaded", 30000, () -> StubServer.get().data().uploads("SAL").size() > uploadedBefore);
        CounterFlow.idle(2000);
        List<JSONObject> orders = StubServer.get().data().uploads("SAL");
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("32.70", order.getString("actualFee"));
        assertEquals("40.00", order.getString("payFee"));
        assertEquals("7.30", order.getString("chgFee"));
        // The change opens the drawer before the receipt prints (CounterReceiptTest reads the receipt).
        byte[] bytes = CounterPayment.receiptBytes();
        boolean drawer = false;
        for (int i = 0; i + 1 < bytes.length; i++) {
            if (bytes[i] == 0x1B && bytes[i + 1] == 0x70) drawer = true;
        }
        assertTrue("cash drawer pulse (ESC p) sent", drawer);

        // Sale operations on the next order. Cola by barcode, chips by product code and from the PLU grid,
        // detergent by barcode.
        CounterFlow.idleUntil("next order", 30000, () -> cart.listCart.isEmpty());
        scan(cashier, "6900000000028");
        CounterFlow.idleUntil("cola in cart", 15000, () -> line(cart, "100002") != null);
        CounterFlow.idle(800);
        scan(cashier, "100003");
        CounterFlow.idleUntil("chips in cart", 15000, () -> line(cart, "100003") != null);
        CounterFlow.idle(800);
        plu.viewModel.addPluById("1003");
        CounterFlow.idle(2000);
        scan(cashier, "6900000000301");
        CounterFlow.idleUntil("detergent in cart", 15000, () -> line(cart, "300001") != null);
        CounterFlow.idle(1500);
        assertMoney("2.80", line(cart, "100002").entity.get().getActualFee());
        assertMoney("2", line(cart, "100003").entity.get().getQty());

        // Quantity and price of the focused line (the detergent, added last), then its removal.
        cashier.binding.cartView.editQty("2");
        CounterFlow.idle(1500);
        assertMoney("2", line(cart, "300001").entity.get().getQty());
        assertMoney("59.80", line(cart, "300001").entity.get().getActualFee());
        cashier.binding.cartView.editPrice("25");
        CounterFlow.idle(1500);
        assertMoney("25", line(cart, "300001").entity.get().getSalePrice());
        assertMoney("50", line(cart, "300001").entity.get().getActualFee());
        // A discount to a price above the goods' own (30 for the detergent) is refused.
        cashier.doAction("pluDisc", (com.zaldarel.szpos.data.vo.AuthCardVO) null);
        CounterFlow.idleUntil("discount dialog", 10000, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.zaldarel.szpos.dialog.DiscountDialog);
        CounterFlow.idle(800);
        com.zaldarel.szpos.dialog.DiscountDialog disc = (com.zaldarel.szpos.dialog.DiscountDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.lang.reflect.Field discBinding = com.zaldarel.szpos.dialog.DiscountDialog.class.getDeclaredField("b");
        discBinding.setAccessible(true);
        ((com.zaldarel.szpos.tool.databinding.DialogDiscountBinding) discBinding.get(disc)).tvInput3.requestFocus();
        disc.inputValue3.set("30");
        disc.sureOnClickCommand.execute();
        CounterFlow.idle(1500);
        assertMoney("25", line(cart, "300001").entity.get().getSalePrice());
        disc.closeOnClickCommand.execute();
        CounterFlow.idle(500);
        cashier.binding.cartView.deleteSelected();
        confirm("delete");
        CounterFlow.idle(1500);
        assertNull(line(cart, "300001"));

        // Pause the order, then resume it.
        int lines = cart.listCart.size();
        cashier.binding.cartView.pauseCart();
        confirm("pause");
        CounterFlow.idleUntil("cart emptied by pause", 10000, () -> cart.listCart.isEmpty());
        cashier.binding.cartView.pauseCart();
        confirm("resume");
        CounterFlow.idleUntil("order resumed", 10000, () -> cart.listCart.size() == lines);
        CounterFlow.idle(1500);
        assertMoney("2.80", line(cart, "100002").entity.get().getActualFee());
        assertMoney("2", line(cart, "100003").entity.get().getQty());

        // Switching the product box to submit-when-idle shows the mode in the box; that text is
        // not looked up as a scanned code. Then back to the Enter-key mode (1 -> 2 -> 0).
        CounterFlow.idle(1500);
        plu.binding.edit.switchMode();
        CounterFlow.idle(2500);
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertTrue("no dialog after the mode switch: " + CounterFlow.texts(d.getWindow().getDecorView()),
                    !(d instanceof com.zaldarel.szpos.dialog.ConfirmDialog) || !d.isShowing());
        }
        plu.binding.edit.switchMode();
        CounterFlow.idle(2500);
        plu.binding.edit.switchMode();
        CounterFlow.idle(2500);
    }
}
