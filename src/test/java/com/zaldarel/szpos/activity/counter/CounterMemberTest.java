/*
 * Runs one counter register through a chain of member operations in a single test, each step
 * starting from the state the previous one left, so every sign-in is paired with a sign-out or
 * dismissal before the next step begins. The helpers open the sign-in view, pick from the member
 * list dialog, confirm sign-out, wait for a dialog of a given type through ShadowDialog and
 * collect a view's visible texts. Effects are checked both on screen and in the StubServer's
 * tables, such as member rows, points orders and set-meal instances. After the test, process state
 * is reset through a CounterSaleTest instance.
 */
package com.zaldarel.szpos.activity.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.VipCardListDialog;
import com.zaldarel.szpos.dialog.VipGiftListDialog;
import com.zaldarel.szpos.dialog.VipScoreTradeDialog;
import com.zaldarel.szpos.dialog.VipScoreTradeRefundDialog;
import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.dialog.VipSignOutDialog;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.MiniAppCons;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.widget.VipBar;
import com.zaldarel.szpos.widget.VipSignView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeSearchFragment;
import com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeSearchViewModel;
import com.zaldarel.szpos.dialog.VipScoreTradeQueryDialog;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.dialog.MarketPlanDialog;
import com.zaldarel.szpos.dialog.PaymentDialog;
import com.zaldarel.szpos.dialog.RechargeRecordSzDialog;
import com.zaldarel.szpos.dialog.RechargeSzDialog;
import com.zaldarel.szpos.dialog.pay.PayCashDialog;
import com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanLeftItemViewModel;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

/**
 * Members at the counter through the default CRM vendor ("powercrm", szcrm) against the
 * stand-in: sign-in by card and by phone, sign-up, points exchange and its refund, recharge and
 * its records, set meals bought and used. One register
 * per JVM (see CounterSaleTest), so the member cases run in turn on it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CounterMemberTest {

    /**
     * Held only so its restoreProcessState can run after this class's test, giving both test
     * classes the same clean-up.
     */
    private final CounterSaleTest dbState = new CounterSaleTest();

    @After
    public void restoreProcessState() {
        // Runs after every test here, even a failed one, so the next test class in this JVM starts
        // from the restored state.
        dbState.restoreProcessState();
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T dialog(Class<T> type, String what) {
        // Both the type check and isShowing are needed. The latest dialog may still be an earlier
        // one, or the right type but already dismissed.
        CounterFlow.idleUntil(what, 15000, () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        // The extra half second lets the dialog's own startup work on the main looper, such as
        // loading lists, settle before the caller acts on it.
        CounterFlow.idle(500);
        // Returns whatever dialog is latest at this point; the cast relies on the type check done
        // during the wait.
        return (T) ShadowDialog.getLatestDialog();
    }

    /** The texts a dialog shows, joined by "|". */
    static String texts(android.view.View v) {
        // An invisible group is cut off whole, so none of its children's texts are collected
        // either.
        if (v.getVisibility() != android.view.View.VISIBLE) return "";
        // A TextView ends the walk for that branch; its text plus a "|" separator lets callers
        // match neighbouring labels, as in "¥100.00|¥10.00|".
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /**
     * Returns the first row of the StubServer's member table whose key column equals value, or
     * null if none matches. Because value.equals is the receiver, rows lacking that column give
     * null from getString and simply do not match; value itself must not be null.
     */
    static JSONObject member(String key, String value) {
        for (JSONObject r : StubServer.get().data().table("member")) {
            if (value.equals(r.getString(key))) return r;
        }
        return null;
    }

    /** Types a number into the counter's member sign-in view and picks the (only) member found. */
    static void signIn(CashierActivity cashier, String number) {
        VipSignView view = cashier.binding.vipSignView;
        cashier.doAction("vip", null);
        CounterFlow.idle(800);
        view.inputValue1.set(number);
        view.sureOnClickCommand.execute();
        // Confirming the list dialog takes whichever member it has selected, so the number must
        // match exactly one member for the result to be predictable.
        dialog(VipCardListDialog.class, "member list for " + number).sureOnClickCommand.execute();
        // A non-null vipInfo on the bar is what marks the sign-in as finished; the later idle lets
        // the bar's texts bind before assertions read them.
        CounterFlow.idleUntil("member signed in", 10000, () -> cashier.binding.vipBar.vipInfo.get() != null);
        CounterFlow.idle(800);
    }

    static void signOut(CashierActivity cashier) {
        // The sign-out key only asks; the VipSignOutDialog's confirm does the sign-out, after
        // which the bar's vipInfo becomes null.
        cashier.binding.vipBar.askSignOutOnClickCommand.execute();
        dialog(VipSignOutDialog.class, "sign out").sureOnClickCommand.execute();
        CounterFlow.idleUntil("member signed out", 10000, () -> cashier.binding.vipBar.vipInfo.get() == null);
    }

    @Test
    public void membersAtTheCounter() throws Exception {
        // The whole scenario shares this one register, so the order of the steps below matters.
        CashierActivity cashier = CounterFlow.openCashier();
        VipBar bar = cashier.binding.vipBar;

        // Sign-in by card number: the member bar shows the member of the CRM.
        signIn(cashier, "M0001");
        assertEquals("陈会员", bar.vipInfo.get().getVipName());
        // The assertion message is the bar's full text, so a failure shows what the bar actually
        // displayed.
        assertTrue(texts(bar), texts(bar).contains("陈会员"));
        assertEquals("V100001", bar.vipInfo.get().getCardFaceNo());
        signOut(cashier);

        // By phone: the same member.
        signIn(cashier, "13900001111");
        // The same member found by phone carries vip code V100001, which the card sign-in showed
        // as the card face number.
        assertEquals("V100001", bar.vipInfo.get().getVipCode());
        signOut(cashier);

        // A member-card sign-in from the customer's mini-app: the same member.
        Messenger.getDefault().send("{\"msgType\":\"vipSignCard\",\"message\":\"{\\\"vipCode\\\":\\\"M0001\\\"}\"}",
                MiniAppCons.TOKEN_GOT_MINI_APP_MSG);
        dialog(VipCardListDialog.class, "member list for the mini-app's card").sureOnClickCommand.execute();
        CounterFlow.idleUntil("member signed in", 10000, () -> bar.vipInfo.get() != null);
        assertEquals("V100001", bar.vipInfo.get().getVipCode());
        signOut(cashier);

        // A frozen member is refused with the CRM's reason.
        cashier.doAction("vip", null);
        CounterFlow.idle(800);
        VipSignView view = cashier.binding.vipSignView;
        // Card M0002 is expected to be refused, so no list dialog follows; the only signal is the
        // tip text, and the bar stays empty.
        view.inputValue1.set("M0002");
        view.sureOnClickCommand.execute();
        CounterFlow.idleUntil("frozen tip", 10000, () -> "会员已冻结".equals(view.tipMsg.get()));
        assertNull(bar.vipInfo.get());
        // Closes the sign-in view by hand, because a refused sign-in leaves it open.
        view.closeOnClickCommand.execute();
        CounterFlow.idle(500);

        // Sign-up: the new member reaches the CRM.
        cashier.doAction("vipInsert", null);
        VipSignDialog up = dialog(VipSignDialog.class, "sign-up dialog");
        // The setters are chained, so each one returns the sign-up object it was called on.
        up.signUpVo.get().setMobile("13700008301").setVipName("新会员");
        up.upGenderFemale.set(true);
        up.signUpOnClickCommand.execute();
        // Success is judged by the StubServer's member table, not by the screen: a row with this
        // mobile must appear.
        CounterFlow.idleUntil("member created", 15000, () -> member("mobile", "13700008301") != null);
        assertEquals("新会员", member("mobile", "13700008301").getString("vipName"));
        CounterFlow.idle(1000);
        Dialog last = ShadowDialog.getLatestDialog();
        // Whatever dialog the sign-up left showing is closed so it cannot be mistaken for the next
        // step's dialog.
        if (last != null && last.isShowing()) last.dismiss();
        CounterFlow.idle(500);

        // Points exchange: the member swipes the card, picks a gift (water, 200 points) and exchanges it.
        cashier.doAction("pointFor", null);
        VipSignDialog swipe = dialog(VipSignDialog.class, "points exchange sign-in");
        swipe.swipeValue.set("M0001");
        swipe.sureOnClickCommand.execute();
        dialog(VipCardListDialog.class, "member list").sureOnClickCommand.execute();
        VipScoreTradeDialog trade = dialog(VipScoreTradeDialog.class, "points exchange dialog");
        // compareTo rather than equals, so 5000 and 5000.00 count as the same balance.
        assertEquals(0, new java.math.BigDecimal("5000").compareTo(trade.scoreTotal.get()));
        trade.addOnClickCommand.execute();
        VipGiftListDialog gifts = dialog(VipGiftListDialog.class, "gift list");
        CounterFlow.idleUntil("gifts listed", 10000, () -> !gifts.listGift.isEmpty());
        // goods to be paid partly in money ("1") are not offered
        assertEquals(2, gifts.listGift.size());
        gifts.sureOnClickCommand.execute();
        // Confirming the gift list moves one gift into the exchange dialog; the exchange is only
        // submitted once it is there.
        CounterFlow.idleUntil("gift added", 10000, () -> trade.listGift.size() == 1);
        trade.sureOnClickCommand.execute();
        ConfirmDialog done = dialog(ConfirmDialog.class, "exchange result");
        String shown = texts(done.getWindow().getDecorView());
        // Worked numbers: 5000 points less the 200-point gift leaves 4800, which both the result
        // text and the member row on the StubServer must show.
        assertTrue(shown, shown.contains("扣减200积分，剩余4800积分"));
        // Only one points order exists on the StubServer at this stage, so index 0 is this
        // exchange; its orderNo is used again below for the refund.
        List<JSONObject> orders = StubServer.get().data().records("pmallOrder");
        assertEquals(1, orders.size());
        assertEquals("100001", orders.get(0).getString("skuCode"));
        assertEquals(4800, member("vipCode", "V100001").getIntValue("pointCurrent"));
        done.sureOnClickCommand.execute();
        CounterFlow.idle(500);

        // Its refund, from the exchange query, gives the points back.
        String bill = orders.get(0).getString("orderNo");
        cashier.doAction("pointExchangeQuery", null);
        VipScoreTradeQueryDialog queryDialog = dialog(VipScoreTradeQueryDialog.class, "exchange query");
        // The query dialog's content is a fragment found by its tag on the activity, and its view
        // model drives the search.
        ScoreTradeSearchFragment search = (ScoreTradeSearchFragment) cashier.getSupportFragmentManager().findFragmentByTag("ScoreTradeSearchFragment");
        ScoreTradeSearchViewModel query = search.getViewModel();
        // the exchange may have been made before midnight: the query starts the day before
        query.setDateLimit(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L)), null);
        query.keyOrderNo.set(bill);
        query.searchClick.execute();
        // The wait ends only when the focused result is this exchange's bill, so an older exchange
        // cannot be refunded by mistake.
        CounterFlow.idleUntil("exchange listed", 10000, () -> query.focusItem.get() != null && bill.equals(query.focusItem.get().getBillNo()));
        query.refundClick.execute();
        VipScoreTradeRefundDialog refund = dialog(VipScoreTradeRefundDialog.class, "refund dialog");
        // Refunding only goes ahead once both the gift lines and the member have loaded into the
        // refund dialog.
        CounterFlow.idleUntil("refund lines", 10000, () -> !refund.listGift.isEmpty() && refund.vip.get() != null);
        refund.sureOnClickCommand.execute();
        // Refunding the 200 points brings the balance from 4800 back to 5000, and the order's
        // refundStatus becomes "1".
        CounterFlow.idleUntil("points back", 10000, () -> member("vipCode", "V100001").getIntValue("pointCurrent") == 5000);
        assertEquals("1", StubServer.get().data().records("pmallOrder").get(0).getString("refundStatus"));
        ConfirmDialog back = dialog(ConfirmDialog.class, "refund result");
        shown = texts(back.getWindow().getDecorView());
        assertTrue(shown, shown.contains("退回200积分，剩余5000积分"));
        back.sureOnClickCommand.execute();
        // The query dialog does not close itself after the refund, so it is dismissed here.
        queryDialog.dismiss();
        CounterFlow.idle(500);

        // Recharge: the card is swiped, the scheme "充100送10" chosen and 100 paid in cash; the
        // member's balance grows by 110 and the recharge shows in the records.
        cashier.doAction("vipStoredValue", null);
        VipSignDialog swipe2 = dialog(VipSignDialog.class, "recharge sign-in");
        swipe2.swipeValue.set("M0001");
        swipe2.sureOnClickCommand.execute();
        dialog(VipCardListDialog.class, "member list").sureOnClickCommand.execute();
        RechargeSzDialog recharge = dialog(RechargeSzDialog.class, "recharge dialog");
        CounterFlow.idleUntil("schemes", 10000, () -> !recharge.listCenter.isEmpty());
        // The two schemes, then the tile for an amount of the member's own.
        assertEquals(3, recharge.listCenter.size());
        // The first tile is the scheme that is chosen, and the 100 paid in cash below must match
        // its price.
        recharge.listCenter.get(0).itemOnClickCommand.execute();
        recharge.sureOnClickCommand.execute();
        PaymentDialog payment = dialog(PaymentDialog.class, "recharge payment");
        CounterFlow.idleUntil("pay modes", 10000, () -> !payment.binding.orderCheck.viewModel.listPayment.isEmpty());
        CounterPayment.payWith(payment.binding.orderCheck.viewModel, "CASH", "01", PayCashDialog.class, "100");
        CounterFlow.idleUntil("balance recharged", 20000,
                () -> new BigDecimal("310").compareTo(member("vipCode", "V100001").getBigDecimal("depositCurrent")) == 0);
        CounterFlow.idle(1500);
        Dialog paid = ShadowDialog.getLatestDialog();
        if (paid != null && paid.isShowing()) paid.dismiss();
        CounterFlow.idle(500);
        cashier.doAction("rechargeQuery", null);
        RechargeRecordSzDialog records = dialog(RechargeRecordSzDialog.class, "recharge records");
        CounterFlow.idleUntil("recharge record listed", 10000, () -> !records.listRecord.isEmpty());
        // Exactly one record is expected, because this is the only recharge made in this JVM's
        // fresh data.
        assertEquals(1, records.listRecord.size());
        shown = texts(records.getWindow().getDecorView());
        // Adjacent texts joined by "|": the amount paid and then the bonus of this record.
        assertTrue(shown, shown.contains("¥100.00|¥10.00|"));
        records.closeOnClickCommand.execute();
        CounterFlow.idle(500);

        // Set meals: the car wash card (goods S0001 of the shop's synced goods) is bought for 300
        // in cash and then used once. (The stand-in takes the copies sold, serviceCount 1, for the
        // card's uses, so the count left is not checked against the card's 10.)
        cashier.doAction("vipService", null);
        VipSignDialog byPhone = dialog(VipSignDialog.class, "set meal sign-in");
        byPhone.inputValue1.set("13900001111");
        byPhone.sureOnClickCommand.execute();
        dialog(VipCardListDialog.class, "member list").sureOnClickCommand.execute();
        MarketPlanDialog plan = dialog(MarketPlanDialog.class, "set meal dialog");
        // The sale tab has to be selected before listCenter holds the set meals on offer.
        menu(plan, ActionName.marketplanMenu.TAB_SALE);
        CounterFlow.idleUntil("set meals for sale", 10000, () -> !plan.listCenter.isEmpty());
        assertEquals("计次卡", plan.listCenter.get(0).type.get());
        assertEquals("365天过期", plan.listCenter.get(0).expTime.get());
        plan.listCenter.get(0).itemOnClickCommand.execute();
        plan.guiderInputValue.set("801");
        CounterFlow.idle(300);
        ((NumKeyPadEnterView) plan.findViewById(R.id.num_keypad)).enter();
        dialog(ConfirmDialog.class, "buy set meal").sureOnClickCommand.execute();
        PaymentDialog mealPay = dialog(PaymentDialog.class, "set meal payment");
        CounterFlow.idleUntil("pay modes", 10000, () -> !mealPay.binding.orderCheck.viewModel.listPayment.isEmpty());
        CounterPayment.payWith(mealPay.binding.orderCheck.viewModel, "CASH", "01", PayCashDialog.class, "300");
        CounterFlow.idleUntil("set meal bought", 20000, () -> !StubServer.get().data().records("serviceInst").isEmpty());
        JSONObject inst = StubServer.get().data().records("serviceInst").get(0);
        assertEquals("V100001", inst.getString("vipCode"));
        // The remaining count right after purchase is read from the StubServer, and the later use
        // step expects exactly one less.
        int left = inst.getIntValue("residueCount");
        CounterFlow.idle(1500);
        Dialog bought = ShadowDialog.getLatestDialog();
        // Only a showing ConfirmDialog is confirmed; any other latest dialog is left as it is.
        if (bought instanceof ConfirmDialog && bought.isShowing()) ((ConfirmDialog) bought).sureOnClickCommand.execute();
        CounterFlow.idle(500);
        // Switching to the use tab lists the member's own set meals, and the one just bought is
        // the first.
        menu(plan, ActionName.marketplanMenu.TAB_USE);
        CounterFlow.idleUntil("own set meals", 10000, () -> !plan.listCenter.isEmpty());
        plan.listCenter.get(0).itemOnClickCommand.execute();
        plan.spendTimesInputValue.set("1");
        CounterFlow.idle(300);
        ((NumKeyPadEnterView) plan.findViewById(R.id.num_keypad)).enter();
        dialog(ConfirmDialog.class, "use set meal").sureOnClickCommand.execute();
        // Worked example: if residueCount was 1 after purchase, using 1 time must bring it to 0.
        CounterFlow.idleUntil("set meal used", 15000, () -> StubServer.get().data().records("serviceInst").get(0).getIntValue("residueCount") == left - 1);
        plan.dismiss();
        CounterFlow.idle(500);

        // A member signs in while the sale is at checkout; back at the cart, the sale checks out again.
        if (bar.vipInfo.get() != null) signOut(cashier);
        CartViewModel cart = new ViewModelProvider(cashier).get(CartViewModel.class);
        CounterSaleTest.scan(cashier, "6900000000028");
        CounterFlow.idleUntil("cola in cart", 15000, () -> !cart.listCart.isEmpty());
        CounterFlow.idle(800);
        // The boolean argument passed with "check" goes to the activity's action handler, and
        // showCounter turning true marks the checkout screen.
        cashier.doAction("check", true);
        CounterFlow.idleUntil("checkout", 15000, () -> cashier.viewModel.showCounter.get());
        signIn(cashier, "M0001");
        // Goes back from the unpaid checkout to the cart, now with a member attached, and a second
        // check must open the checkout again.
        cashier.binding.orderCheck.noPaidBackToCart();
        CounterFlow.idleUntil("back at the cart", 15000, () -> !cashier.viewModel.showCounter.get());
        CounterFlow.idle(1000);
        cashier.doAction("check", true);
        CounterFlow.idleUntil("checkout again", 15000, () -> cashier.viewModel.showCounter.get());
    }

    /**
     * Clicks every left tab whose menu is the requested one; if none matches, nothing happens and
     * the caller's wait for listCenter times out.
     */
    static void menu(MarketPlanDialog plan, ActionName.marketplanMenu menu) {
        for (MarketPlanLeftItemViewModel m : plan.listTabLeft) {
            if (m.menu == menu) m.itemOnClickCommand.execute();
        }
        CounterFlow.idle(800);
    }
}
