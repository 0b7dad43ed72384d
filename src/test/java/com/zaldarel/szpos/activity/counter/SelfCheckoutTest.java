/*
 * Drives the self-checkout pages on a second screen, with one test for the no-barcode picker's
 * item. The main test switches the register to self mode and waits for each page on the added
 * display in turn: home, then cart, then pay. The home page plays the ad as a video, a scan on it
 * fills the self cart, and checkout opens the pay page. The customer picks the listed scan-code
 * mode and types a pay code, and the test waits for StubServer to record the "SAL" upload.
 */
package com.zaldarel.szpos.activity.counter;

import static com.zaldarel.szpos.activity.counter.CounterSaleTest.assertMoney;
import static com.zaldarel.szpos.activity.counter.SecondScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.selfhelp.ui.SelfCartUI;
import com.zaldarel.szpos.selfhelp.ui.SelfHomeUI;
import com.zaldarel.szpos.selfhelp.ui.SelfPayViewUI;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfCartViewModel;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.databinding.DialogSelfPaymentBinding;
import com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel;
import com.zaldarel.szpos.viewmodel.pay.SelfPaymentListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelfCheckoutTest {

    /**
     * Self-checkout: the cashier hands the second screen to the customer, who scans an
     * item there and pays it with a pay code, by the scan-code pay mode the page lists; the order is
     * saved and uploaded.
     */
    @Test
    public void selfCheckoutSellsAndPays() throws Exception {
        // Turns on the second-screen cashier and ads for this register before the app starts.
        int second = SecondScreen.plugIn("viceScreenCasher", "isShowAdv");
        // The shop's ad for this register is a video.
        StubServer.get().data().table("devAdv").get(0).put("mediaType", "V");
        CashierActivity cashier = CounterFlow.openCashier();
        cashier.binding.titleBar.binding.icoSelfHelp.performClick();
        // Accepts the prompt that switching to self mode raises.
        CounterSaleTest.confirm("self mode");
        CounterFlow.idleUntil("self home", 15000, () -> shown(SelfHomeUI.class) != null);
        SelfHomeUI home = shown(SelfHomeUI.class);
        // The self home page must be on the added display.
        assertEquals(second, home.getDisplay().getDisplayId());
        CounterFlow.idleUntil("ad video", 15000, () -> shadowOf(home.binding.adPlayerView).getVideoPath() != null);
        assertTrue(shadowOf(home.binding.adPlayerView).getVideoPath().endsWith("/file/adv/new.txt"));
        // The video must be started, not just loaded.
        assertEquals(ShadowVideoView.START, shadowOf(home.binding.adPlayerView).getCurrentVideoState());

        // Types the cola's barcode and presses Enter, as a scanner would.
        SecondScreen.enter(home.binding.etHomeScan, "6900000000028");
        CounterFlow.idleUntil("self cart", 15000, () -> shown(SelfCartUI.class) != null);
        SelfCartViewModel selfCart = (SelfCartViewModel) shown(SelfCartUI.class).viewModel;
        CounterFlow.idleUntil("cola in the self cart", 15000, () -> selfCart.listCart.size() == 1);
        // Cola at 2.80, the same discounted price as at the counter.
        assertMoney("2.80", selfCart.listCart.get(0).entity.get().getActualFee());

        // An idle before checkout is tapped, so the cart page has settled.
        CounterFlow.idle(2500);
        selfCart.checkClick.execute();
        CounterFlow.idleUntil("self pay page", 15000, () -> shown(SelfPayViewUI.class) != null);
        SelfPayViewUI payPage = shown(SelfPayViewUI.class);
        // The page picks a pay mode by itself and enables the code field; "03" must be that
        // default.
        CounterFlow.idleUntil("scan pay ready", 10000, () -> payPage.viewModel.payModeVO != null && payPage.binding.edit.isEnabled());
        assertEquals("03", payPage.viewModel.payModeVO.getPayCode());
        // The page lists the shop's self-service pay modes; the customer picks the scan-code one there.
        SelfPaymentListViewModel modes = DataBindingUtil.<DialogSelfPaymentBinding>getBinding(payPage.binding.paymentList.getChildAt(0)).getViewModel();
        CounterFlow.idleUntil("self pay modes listed", 10000, () -> modes.listPayment.stream().anyMatch(m -> "03".equals(m.entity.get().getTypeCode())));
        SelfPaymentItemViewModel scanCode = modes.listPayment.stream().filter(m -> "03".equals(m.entity.get().getTypeCode())).findFirst().get();
        scanCode.itemOnClickCommand.execute();
        // The identity check (==) requires the page's current pay mode to be the very entity that
        // was tapped, not just an equal one.
        CounterFlow.idleUntil("scan-code pay picked", 10000, () -> payPage.viewModel.payModeVO == scanCode.entity.get() && payPage.binding.edit.isEnabled());

        int uploaded = StubServer.get().data().uploads("SAL").size();
        // Only the text is set, with no confirm click. The upload wait below therefore passes only
        // if entering the code alone starts the payment.
        payPage.binding.edit.setText("134567890123456784");
        CounterFlow.idleUntil("self order uploaded", 30000, () -> StubServer.get().data().uploads("SAL").size() > uploaded);
        List<JSONObject> orders = StubServer.get().data().uploads("SAL");
        JSONObject order = orders.get(orders.size() - 1);
        // A single 2.80 cola makes the order total 2.80.
        assertEquals("2.80", order.getString("actualFee"));
        // Searches the whole order JSON for a pay code of "03"; on failure, the message carries
        // the full JSON.
        assertTrue(order.toJSONString(), order.toJSONString().contains("\"payCode\":\"03\""));
    }

    /** An item of the no-barcode picker made without a cap is added by a tap. */
    @Test
    public void pickerItemWithoutACapIsAdded() {
        // Built from an empty PluSkuVO with null as its second argument.
        PluSelectorItemViewModel item = new PluSelectorItemViewModel(new PluSkuVO(), null);
        item.itemOnClickCommand.execute();
        // One tap adds exactly one.
        assertEquals(1, item.getQtyInt());
    }
}
