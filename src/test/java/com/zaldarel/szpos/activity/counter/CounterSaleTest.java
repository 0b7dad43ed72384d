package com.zaldarel.szpos.activity.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.widget.plu.PluView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CounterSaleTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Types a code into the counter's product box and presses Enter, as a scanner does. */
    static void scan(CashierActivity cashier, String code) {
        PluView plu = cashier.binding.product;
        plu.binding.edit.setText(code);
        plu.binding.edit.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        plu.binding.edit.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        System.out.println("[scan] input=" + plu.viewModel.inputValue.get() + " counting=" + com.zaldarel.szpos.tool.APPConstance.isCartCounting.get()
                + " loading=" + plu.viewModel.showEditIcoLoading.get());
    }

    static CartItemViewModel line(CartViewModel cart, String pluCode) {
        for (CartItemViewModel item : cart.listCart) {
            if (pluCode.equals(item.entity.get().getPluSkuVO().getPluCode())) {
                return item;
            }
        }
        return null;
    }

    static void dumpCart(CartViewModel cart) {
        for (CartItemViewModel item : cart.listCart) {
            System.out.println("[cart] " + item.entity.get().getPluSkuVO().getPluCode() + " qty=" + item.entity.get().getQty()
                    + " price=" + item.entity.get().getSalePrice() + " total=" + item.entity.get().getTotalFee()
                    + " actual=" + item.entity.get().getActualFee() + " disc=" + item.entity.get().getDiscFee());
        }
        System.out.println("[cart] fee " + cart.cartFeeInfo.get().getTotalFee() + " / " + cart.cartFeeInfo.get().getActualFee());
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

    @Test
    public void counterSale() throws Exception {
        CashierActivity cashier = CounterFlow.openCashier();
        CartViewModel cart = new ViewModelProvider(cashier).get(CartViewModel.class);
        PluView plu = cashier.binding.product;

        // Cola by barcode: the stand-in's DSC0001 (20% off) applies.
        scan(cashier, "6900000000028");
        CounterFlow.idleUntil("cola in cart", 15000, () -> line(cart, "100002") != null);
        CounterFlow.idle(800);
        // Chips by product code, then once more from the PLU grid: second one half price (DSC0004).
        scan(cashier, "100003");
        CounterFlow.idleUntil("chips in cart", 15000, () -> line(cart, "100003") != null);
        CounterFlow.idle(800);
        plu.viewModel.addPluById("1003");
        CounterFlow.idle(2000);
        // Detergent: special price 29.90 (DSC0002).
        scan(cashier, "6900000000301");
        CounterFlow.idleUntil("detergent in cart", 15000, () -> line(cart, "300001") != null);
        CounterFlow.idle(1500);
        dumpCart(cart);

        assertMoney("2.80", line(cart, "100002").entity.get().getActualFee());
        assertMoney("29.90", line(cart, "300001").entity.get().getActualFee());
        BigDecimal chipsQty = BigDecimal.ZERO;
        for (CartItemViewModel item : cart.listCart) {
            if ("100003".equals(item.entity.get().getPluSkuVO().getPluCode())) {
                chipsQty = chipsQty.add(item.entity.get().getQty());
            }
        }
        assertMoney("2", chipsQty);

        // Quantity and price of the focused line (the detergent, added last).
        cashier.binding.cartView.editQty("2");
        CounterFlow.idle(1500);
        dumpCart(cart);
        assertMoney("2", line(cart, "300001").entity.get().getQty());
        cashier.binding.cartView.editPrice("25");
        CounterFlow.idle(1500);
        dumpCart(cart);
        assertMoney("25", line(cart, "300001").entity.get().getSalePrice());
        assertMoney("50", line(cart, "300001").entity.get().getActualFee());
        cashier.binding.cartView.deleteSelected();
        confirm("delete");
        CounterFlow.idle(1500);
        assertNull(line(cart, "300001"));
        int lines = cart.listCart.size();

        // Pause the order, then resume it.
        cashier.binding.cartView.pauseCart();
        confirm("pause");
        CounterFlow.idleUntil("cart emptied by pause", 10000, () -> cart.listCart.isEmpty());
        cashier.binding.cartView.pauseCart();
        confirm("resume");
        CounterFlow.idleUntil("order resumed", 10000, () -> cart.listCart.size() == lines);
        CounterFlow.idle(1500);
        dumpCart(cart);
        assertMoney("2.80", line(cart, "100002").entity.get().getActualFee());
    }
}
