package com.zaldarel.szpos.activity.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.VipCardListDialog;
import com.zaldarel.szpos.dialog.VipGiftListDialog;
import com.zaldarel.szpos.dialog.VipScoreTradeDialog;
import com.zaldarel.szpos.dialog.VipScoreTradeRefundDialog;
import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.dialog.VipSignOutDialog;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.widget.VipBar;
import com.zaldarel.szpos.widget.VipSignView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Job 9, members at the counter through the default CRM vendor ("powercrm", szcrm) against the
 * stand-in: sign-in by card and by phone, sign-up, points exchange and its refund. One register
 * per JVM (see CounterSaleTest), so the sub-jobs run in turn on it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CounterMemberTest {

    private final CounterSaleTest dbState = new CounterSaleTest();

    @After
    public void restoreProcessState() {
        dbState.restoreProcessState();
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T dialog(Class<T> type, String what) {
        CounterFlow.idleUntil(what, 15000, () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        CounterFlow.idle(500);
        return (T) ShadowDialog.getLatestDialog();
    }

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
        dialog(VipCardListDialog.class, "member list for " + number).sureOnClickCommand.execute();
        CounterFlow.idleUntil("member signed in", 10000, () -> cashier.binding.vipBar.vipInfo.get() != null);
        CounterFlow.idle(800);
    }

    static void signOut(CashierActivity cashier) {
        cashier.binding.vipBar.askSignOutOnClickCommand.execute();
        dialog(VipSignOutDialog.class, "sign out").sureOnClickCommand.execute();
        CounterFlow.idleUntil("member signed out", 10000, () -> cashier.binding.vipBar.vipInfo.get() == null);
    }

    @Test
    public void membersAtTheCounter() throws Exception {
        CashierActivity cashier = CounterFlow.openCashier();
        VipBar bar = cashier.binding.vipBar;

        // Sign-in by card number: the member bar shows the member of the CRM.
        signIn(cashier, "M0001");
        assertEquals("陈会员", bar.vipInfo.get().getVipName());
        assertEquals("V100001", bar.vipInfo.get().getCardFaceNo());
        signOut(cashier);

        // By phone: the same member.
        signIn(cashier, "13900001111");
        assertEquals("V100001", bar.vipInfo.get().getVipCode());
        signOut(cashier);

        // A frozen member is refused with the CRM's reason.
        cashier.doAction("vip", null);
        CounterFlow.idle(800);
        VipSignView view = cashier.binding.vipSignView;
        view.inputValue1.set("M0002");
        view.sureOnClickCommand.execute();
        CounterFlow.idleUntil("frozen tip", 10000, () -> "会员已冻结".equals(view.tipMsg.get()));
        assertNull(bar.vipInfo.get());
        view.closeOnClickCommand.execute();
        CounterFlow.idle(500);

        // Sign-up: the new member reaches the CRM.
        cashier.doAction("vipInsert", null);
        VipSignDialog up = dialog(VipSignDialog.class, "sign-up dialog");
        up.signUpVo.get().setMobile("13700008301").setVipName("新会员");
        up.upGenderFemale.set(true);
        up.signUpOnClickCommand.execute();
        CounterFlow.idleUntil("member created", 15000, () -> member("mobile", "13700008301") != null);
        assertEquals("新会员", member("mobile", "13700008301").getString("vipName"));
        CounterFlow.idle(1000);
        Dialog last = ShadowDialog.getLatestDialog();
        if (last != null && last.isShowing()) last.dismiss();
        CounterFlow.idle(500);

        // Points exchange: the member swipes the card, picks a gift (water, 200 points) and exchanges it.
        cashier.doAction("pointFor", null);
        VipSignDialog swipe = dialog(VipSignDialog.class, "points exchange sign-in");
        swipe.swipeValue.set("M0001");
        swipe.sureOnClickCommand.execute();
        dialog(VipCardListDialog.class, "member list").sureOnClickCommand.execute();
        VipScoreTradeDialog trade = dialog(VipScoreTradeDialog.class, "points exchange dialog");
        assertEquals(0, new java.math.BigDecimal("5000").compareTo(trade.scoreTotal.get()));
        trade.addOnClickCommand.execute();
        VipGiftListDialog gifts = dialog(VipGiftListDialog.class, "gift list");
        CounterFlow.idleUntil("gifts listed", 10000, () -> !gifts.listGift.isEmpty());
        // goods to be paid partly in money ("1") are not offered
        assertEquals(2, gifts.listGift.size());
        gifts.sureOnClickCommand.execute();
        CounterFlow.idleUntil("gift added", 10000, () -> trade.listGift.size() == 1);
        trade.sureOnClickCommand.execute();
        ConfirmDialog done = dialog(ConfirmDialog.class, "exchange result");
        List<JSONObject> orders = StubServer.get().data().records("pmallOrder");
        assertEquals(1, orders.size());
        assertEquals("100001", orders.get(0).getString("skuCode"));
        assertEquals(4800, member("vipCode", "V100001").getIntValue("pointCurrent"));
        done.sureOnClickCommand.execute();
        CounterFlow.idle(500);

        // Its refund gives the points back.
        String bill = orders.get(0).getString("orderNo");
        VipScoreTradeRefundDialog refund = new VipScoreTradeRefundDialog(cashier, bill);
        refund.show();
        CounterFlow.idleUntil("refund lines", 10000, () -> !refund.listGift.isEmpty() && refund.vip.get() != null);
        refund.sureOnClickCommand.execute();
        CounterFlow.idleUntil("points back", 10000, () -> member("vipCode", "V100001").getIntValue("pointCurrent") == 5000);
        assertEquals("1", StubServer.get().data().records("pmallOrder").get(0).getString("refundStatus"));
        assertNotNull(dialog(ConfirmDialog.class, "refund result"));
        assertTrue(true);
    }
}
