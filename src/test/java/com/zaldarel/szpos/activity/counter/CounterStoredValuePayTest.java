/*
 * Pays a two-item counter sale from member M0001's stored value through pay mode "02" in the "CRM"
 * group. The flow goes from the mode click to the card-swipe dialog, then to the card pay dialog,
 * which is confirmed. The test then waits for a new "SAL" upload on StubServer. It checks the
 * order's total and pay code, then reads the member table from the same server to see the balance
 * reduced by the sale.
 */
package com.zaldarel.szpos.activity.counter;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.dialog.pay.PayCardDialog;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A counter sale paid from a member's stored value through the default CRM (powercrm). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CounterStoredValuePayTest {

    @Test
    public void saleIsPaidFromStoredValueSavedAndUploaded() throws Exception {
        CashierActivity cashier = CounterPayment.checkOut("6900000000028", "6900000000301");
        PayAndRefundViewModel pay = cashier.binding.orderCheck.viewModel;
        // Taken before paying, so the wait below needs this sale's upload and not an earlier one.
        int uploadedBefore = StubServer.get().data().uploads("SAL").size();

        CounterPayment.clickPayment(pay, "CRM");
        // Clicking "CRM" replaces the list with the member pay modes; "02" is clicked only after
        // it appears.
        CounterFlow.idleUntil("member pay modes", 10000, () -> pay.listPayment.stream().anyMatch(m -> "02".equals(m.entity.get().getPayCode())));
        CounterPayment.clickPayment(pay, "02");
        // The member swipes the card M0001 (balance 200).
        CounterFlow.idleUntil("card swipe dialog", 10000,
                () -> ShadowDialog.getLatestDialog() instanceof VipSignDialog && ShadowDialog.getLatestDialog().isShowing());
        VipSignDialog sign = (VipSignDialog) ShadowDialog.getLatestDialog();
        // The card number is set in the dialog's field and confirmed, as a swipe would fill it.
        sign.swipeValue.set("M0001");
        sign.sureOnClickCommand.execute();
        CounterFlow.idleUntil("card pay dialog", 15000,
                () -> ShadowDialog.getLatestDialog() instanceof PayCardDialog && ShadowDialog.getLatestDialog().isShowing());
        PayCardDialog card = (PayCardDialog) ShadowDialog.getLatestDialog();
        // A short idle so the card pay dialog is settled before it is confirmed.
        CounterFlow.idle(500);
        // Confirmed without changing any value, and the checks below expect the full 32.70 to be
        // paid this way.
        card.sureOnClickCommand.execute();

        CounterFlow.idleUntil("order uploaded", 30000, () -> StubServer.get().data().uploads("SAL").size() > uploadedBefore);
        List<JSONObject> orders = StubServer.get().data().uploads("SAL");
        // The upload count grew, so the last entry is this sale.
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("32.70", order.getString("actualFee"));
        JSONObject payLine = order.getJSONArray("payList").getJSONObject(0);
        assertEquals("02", payLine.getString("payCode"));
        // The CRM took the amount from the member's stored value.
        JSONObject member = StubServer.get().data().table("member").stream()
                .filter(m -> "M0001".equals(m.getString("cardNo"))).findFirst().get();
        // 200 minus the 32.70 paid leaves 167.30; compareTo accepts any scale of the stored
        // figure.
        assertEquals(0, new java.math.BigDecimal("167.30").compareTo(member.getBigDecimal("depositCurrent")));
    }
}
