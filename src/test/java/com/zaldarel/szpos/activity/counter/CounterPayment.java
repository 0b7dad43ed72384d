/*
 * Drives a counter checkout and payment from test code. checkOut opens the cashier, scans each
 * code and waits for its cart row, then presses check and waits for the payment list. payWith
 * finds the pay tile, opening its group first when needed, waits for the matching pay dialog and
 * submits an amount. receiptBytes reads the printer buffer that the tests reset before a sale, so
 * its content is what that sale printed. Every wait goes through CounterFlow.idleUntil with a time
 * limit, so a step that never happens fails the test instead of hanging.
 */
package com.zaldarel.szpos.activity.counter;

import static com.zaldarel.szpos.activity.counter.CounterSaleTest.assertMoney;
import static com.zaldarel.szpos.activity.counter.CounterSaleTest.line;
import static com.zaldarel.szpos.activity.counter.CounterSaleTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.szsicod.print.io.InterfaceAPI;
import com.zaldarel.szpos.dialog.pay.PayBaseDialog;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.viewmodel.pay.PaymentItemViewModel;

import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

/** Payment steps of the counter; used by CounterSaleTest, which runs sale and payment on one register. */
public final class CounterPayment {

    /** Taps a pay mode (or pay group) tile of the counter's payment list. */
    static void clickPayment(PayAndRefundViewModel pay, String payCode) {
        // Matches on pay code and passes the tile's own position and entity, so the call acts as a
        // tap on that tile; the first match wins.
        for (PaymentItemViewModel m : pay.listPayment) {
            if (payCode.equals(m.entity.get().getPayCode())) {
                pay.onPaymentClick(m.getPosition(), m.entity.get());
                return;
            }
        }
        // Reached only when no tile carries payCode, so the failure names the missing code.
        throw new AssertionError("no pay mode " + payCode);
    }

    /** Opens the pay dialog of payCode inside group and enters the amount. */
    public static <T extends PayBaseDialog> T payWith(PayAndRefundViewModel pay, String group, String payCode, Class<T> type, String amount) {
        // When the first tile is already payCode, it is tapped directly. Otherwise the group tile
        // is tapped and payCode is awaited among the modes it lists before being tapped.
        if (!pay.listPayment.isEmpty() && pay.listPayment.get(0).entity.get().getPayCode().equals(payCode)) {
            clickPayment(pay, payCode);
        } else {
            clickPayment(pay, group);
            CounterFlow.idleUntil("pay group " + group, 10000, () -> {
                for (PaymentItemViewModel m : pay.listPayment) {
                    if (payCode.equals(m.entity.get().getPayCode())) return true;
                }
                return false;
            });
            clickPayment(pay, payCode);
        }
        // Requires the newest dialog to be of the requested type and showing, so an earlier dialog
        // of another type, or a closed one, is not taken.
        CounterFlow.idleUntil(type.getSimpleName(), 10000,
                () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        T dialog = type.cast(ShadowDialog.getLatestDialog());
        // Gives the dialog half a second of looper time before the amount is set and confirmed.
        CounterFlow.idle(500);
        dialog.feeInputValue.set(amount);
        dialog.sureOnClickCommand.execute();
        return dialog;
    }

    static byte[] receiptBytes() {
        // Takes the same lock as the tests' reset of this buffer, so a read and a reset never
        // interleave.
        synchronized (InterfaceAPI.received) {
            return InterfaceAPI.received.toByteArray();
        }
    }

    static CashierActivity checkOut(String... codes) throws Exception {
        CashierActivity cashier = CounterFlow.openCashier();
        CartViewModel cart = new ViewModelProvider(cashier).get(CartViewModel.class);
        for (String code : codes) {
            // Each code must add a new row. An item already in the cart may only raise that row's
            // quantity, and the size wait below would then time out.
            int before = cart.listCart.size();
            scan(cashier, code);
            CounterFlow.idleUntil(code + " in cart", 15000, () -> cart.listCart.size() > before);
            CounterFlow.idle(800);
        }
        cashier.doAction("check", true);
        // The pay view model exists only after check, so a null one and an empty list both mean
        // the payment screen is not ready yet.
        CounterFlow.idleUntil("payment list", 15000,
                () -> cashier.binding.orderCheck.viewModel != null && !cashier.binding.orderCheck.viewModel.listPayment.isEmpty());
        return cashier;
    }
}
