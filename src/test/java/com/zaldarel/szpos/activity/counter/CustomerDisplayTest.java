/*
 * Runs a register with a second screen and checks the customer display page through three stages:
 * ads, cart and payment. The test adds two picture ads to the server data before sign-in, so the
 * synced ads include them. It then finds the display's home page and reads its view model. That
 * model is compared with the cashier's cart and with two cash payments: a part payment, then the
 * rest. At the end the display must have flagged the order as paid and returned to its empty home
 * state.
 */
package com.zaldarel.szpos.activity.counter;

import static com.zaldarel.szpos.activity.counter.CounterSaleTest.assertMoney;
import static com.zaldarel.szpos.activity.counter.CounterSaleTest.line;
import static com.zaldarel.szpos.activity.counter.CounterSaleTest.scan;
import static com.zaldarel.szpos.activity.counter.SecondScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.dialog.pay.PayCashDialog;
import com.zaldarel.szpos.secdisplay.ui.SecondDisplayHomeUI;
import com.zaldarel.szpos.secdisplay.viewmodel.SecHomeViewModel;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CustomerDisplayTest {

    /**
     * On a two-screen register IotTool starts the customer display when the
     * cashier signs in; it rotates the ads, follows the cart and the payment at the counter.
     */
    @Test
    public void customerDisplayFollowsCartAndPayment() throws Exception {
        // Adds the display and switches both settings on before the app starts, and keeps the
        // display id for the check at 293.
        int second = SecondScreen.plugIn("isShowAdv", "custDisplayPayInfo");
        // Two picture ads for this register, after the shop's own "IMG" item.
        for (int id = 8401; id <= 8402; id++) {
            JSONObject ad = new JSONObject(true);
            ad.put("advId", id);
            ad.put("posNo", "P01");
            ad.put("advName", "广告" + id);
            ad.put("timeType", "P");
            ad.put("startDate", "2024-01-01 00:00");
            ad.put("endDate", "2099-12-31 23:59");
            ad.put("mediaType", "P");
            ad.put("mediaPath", "/file/adv/" + id + ".txt");
            ad.put("showTime", 1);
            // The priority rises with the id: 8401 gets 2 and 8402 gets 3.
            ad.put("priority", id - 8399);
            ad.put("status", "A");
            // Stored in the "devAdv" table under its advId.
            StubServer.get().data().put("devAdv", "advId", ad);
            // The content the server returns for the ad's mediaPath.
            StubServer.get().data().object("files").put("/file/adv/" + id + ".txt", "广告" + id);
        }
        CashierActivity cashier = CounterFlow.openCashier();
        CartViewModel cart = new ViewModelProvider(cashier).get(CartViewModel.class);
        CounterFlow.idleUntil("customer display home", 15000, () -> shown(SecondDisplayHomeUI.class) != null);
        // Sign-in starts the display twice (IotTool, then LoginActivity.showCusDisplay): let the later home page settle.
        CounterFlow.idle(1500);
        SecondDisplayHomeUI home = shown(SecondDisplayHomeUI.class);
        // The home page must be drawn on the added display, not on the cashier's screen.
        assertEquals(second, home.getDisplay().getDisplayId());
        SecHomeViewModel screen = home.viewModel;

        // The picture ads synced from the back end take turns (the "IMG" item is no picture).
        Set<String> ads = new LinkedHashSet<>();
        // Records each non-null picture the page shows; the set drops repeats, so the wait ends
        // only once two different pictures have been seen.
        CounterFlow.idleUntil("ads rotate", 15000, () -> {
            if (screen.adImg.get() != null) ads.add(screen.adImg.get());
            return ads.size() >= 2;
        });
        // Set equality ignores order, so the ads may rotate in either order, but no other picture
        // may appear.
        assertEquals(Set.of("/file/adv/8401.txt", "/file/adv/8402.txt"), ads);

        // The cart: cola 2.80 (20% off 3.50).
        scan(cashier, "6900000000028");
        CounterFlow.idleUntil("cola in cart", 15000, () -> line(cart, "100002") != null);
        // The display has its own cart list, filled from the counter's cart.
        CounterFlow.idleUntil("cola on the customer display", 15000, () -> screen.listCart.size() == 1);
        assertEquals("100002", screen.listCart.get(0).entity.get().getPluSkuVO().getPluCode());
        assertMoney("2.80", screen.listCart.get(0).entity.get().getActualFee());
        // Beyond the view model, the rendered text of the second screen's window must contain the
        // price.
        CounterFlow.idleUntil("cola's 2.80 on the second screen", 10000,
                () -> CounterFlow.texts(home.getWindow().getDecorView()).contains("2.80"));

        // The payment: 1.00 cash first (its line shown), then the rest (order done shown).
        Set<Boolean> paid = new LinkedHashSet<>();
        // Registered before checkout so every change of paySuc is recorded; the set keeps true
        // even if the flag drops back to false later.
        screen.paySuc.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                paid.add(screen.paySuc.get());
            }
        });
        cashier.doAction("check", true);
        CounterFlow.idleUntil("payment list", 15000,
                () -> cashier.binding.orderCheck.viewModel != null && !cashier.binding.orderCheck.viewModel.listPayment.isEmpty());
        PayAndRefundViewModel pay = cashier.binding.orderCheck.viewModel;
        // Pays 1.00 in cash, which is less than the 2.80 due, so the order stays open with a part
        // payment.
        CounterPayment.payWith(pay, "CASH", "01", PayCashDialog.class, "1");
        CounterFlow.idleUntil("part payment on the customer display", 15000,
                () -> screen.showPayInfo.get() && screen.listPayRecord.size() == 1);
        // 2.80 minus the 1.00 paid leaves 1.80 due on the display.
        assertMoney("1.80", screen.order.get().getNeedPay());

        // Counted before the final payment so the wait needs this order's upload.
        int uploaded = StubServer.get().data().uploads("SAL").size();
        // 5.00 covers the remaining 1.80, so the order completes and is uploaded.
        CounterPayment.payWith(pay, "CASH", "01", PayCashDialog.class, "5");
        CounterFlow.idleUntil("order uploaded", 30000, () -> StubServer.get().data().uploads("SAL").size() > uploaded);
        // An empty counter cart means the register has moved on to the next order.
        CounterFlow.idleUntil("next order", 30000, () -> cart.listCart.isEmpty());
        CounterFlow.idleUntil("customer display back home", 15000, () -> screen.listCart.isEmpty() && !screen.showPayInfo.get());
        assertTrue("order done shown on the customer display", paid.contains(true));
    }
}
