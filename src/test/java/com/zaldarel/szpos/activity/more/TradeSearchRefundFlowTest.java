/*
 * Drives a refund end to end under Robolectric. The test signs in from the home screen and opens
 * the cashier. It moves one stub sale three days back and finds it through the counter's
 * transaction search by picking that day as the start date. It refunds the sale with its receipt
 * and pays the amount back in cash. The stub server's data is the state the steps share: the test
 * edits its sale rows first, then compares its upload count before and after the refund to find
 * the new order.
 */
package com.zaldarel.szpos.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.activity.counter.CashierActivity;
import com.zaldarel.szpos.activity.counter.CounterPayment;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel;
import com.zaldarel.szpos.base.BaseFragment;
import com.zaldarel.szpos.dialog.OptsDialog;
import com.zaldarel.szpos.dialog.TradeSearchDialog;
import com.zaldarel.szpos.dialog.pay.PayCashDialog;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.widget.materialcomponents.DatePickerPop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

/** A sale refunded from the transaction search the counter opens. */
@RunWith(RobolectricTestRunner.class)
public class TradeSearchRefundFlowTest {

    /**
     * Order number of the stub sale that the test redates, expects as the only search hit, and
     * expects as the refund's source order.
     */
    private static final String SALE_NO = "SZS001P0220261202008501";

    @After
    public void tearDown() {
        BackOfficeFlow.finish();
    }

    /**
     * Reads the private viewModel field declared on BaseFragment from the fragment with this tag.
     * If no fragment has the tag, Field.get on null throws NullPointerException, so the search
     * must already be shown.
     */
    private static TradeSearchViewModel viewModelOf(androidx.fragment.app.FragmentActivity page, String tag) throws Exception {
        Fragment f = page.getSupportFragmentManager().findFragmentByTag(tag);
        Field vm = BaseFragment.class.getDeclaredField("viewModel");
        vm.setAccessible(true);
        return (TradeSearchViewModel) vm.get(f);
    }

    /**
     * Waits until the latest Robolectric dialog is of the given type and showing, then lets 500 ms
     * more pass so its content can load before the caller touches it.
     */
    private static <T extends android.app.Dialog> T showing(Class<T> type) throws Exception {
        BackOfficeFlow.awaitTicking(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing(), 15_000);
        BackOfficeFlow.pass(500);
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * At the counter, the search's start date picked in its date picker narrows the store query
     * to the sale of a few days ago, which is refunded with its receipt from the search and paid back in cash.
     */
    @Test
    public void saleFoundByPickedDateIsRefundedFromTheCounterSearch() throws Exception {
        HomeActivity home = BackOfficeFlow.toHome();
        home.showAuthorizeDialog("shouyin");
        CashierActivity cashier = BackOfficeFlow.open(CashierActivity.class, 30_000);
        BackOfficeFlow.awaitTicking("counter ready", () -> cashier.binding.product.viewModel != null, 15_000);
        BackOfficeFlow.pass(1500);

        // The target day is three days before today, formatted as yyyy-MM-dd, so the sale lies
        // inside a range that only the picked start date can reach.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // Only the row with SALE_NO is changed. The bill date, sale time, first item line and
        // first payment line all move together, so every time the store query might filter on
        // agrees. Each of these lines needs at least one entry.
        for (JSONObject o : StubServer.get().data().table("saleOrder")) {
            if (!SALE_NO.equals(o.getString("orderNo"))) continue;
            o.put("billDate", date);
            o.put("saleTime", date + " 09:30:00");
            o.getJSONArray("pluList").getJSONObject(0).put("saleTime", date + " 09:30:00");
            o.getJSONArray("payList").getJSONObject(0).put("payTime", date + " 09:30:00");
        }
        cashier.doAction("transactionQuery", true);
        TradeSearchDialog search = showing(TradeSearchDialog.class);
        TradeSearchViewModel vm = viewModelOf(cashier, "TradeSearchFragment");
        // Switches to the store mode before opening the picker, so the picked start date applies
        // to that query.
        vm.changeMode("STORE");
        vm.startCalendarOnClickCommand.execute();
        BackOfficeFlow.pass(300);
        // The picker is the latest popup window. Calendar.MONTH is zero-based and is passed as it
        // stands, so the picker takes the same month numbering.
        DatePickerPop picker = (DatePickerPop) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.sureClickCommand.execute();
        // The picked day becomes the start of that day, for example the formatted date followed by
        // 00:00:00.
        assertEquals(date + " 00:00:00", vm.tradeSearchDateStart.get());
        BackOfficeFlow.awaitTicking("sale listed", () -> !vm.listTrade.isEmpty() && vm.showRefundBtn.get(), 20_000);
        assertEquals(1, vm.listTrade.size());
        assertEquals(SALE_NO, vm.listTrade.get(0).entity.get().getOrderNo());

        // The count of uploaded SAL orders before the refund, so the later wait sees only a new
        // upload.
        int uploaded = StubServer.get().data().uploads("SAL").size();
        vm.refundClick.execute();
        OptsDialog types = showing(OptsDialog.class);
        // Finds the option's position, then presses the digit key with that number. If the option
        // is third, idx is 2 and KEYCODE_2 is sent. If the option is absent, the loop runs past
        // the list's end and throws.
        int idx = 0;
        while (types.listOpts.get(idx).entity.getValue() != Consts.RefundTypeEnum.REFUND_HAVE_RECEIPTS) idx++;
        types.onKeyUp(KeyEvent.KEYCODE_0 + idx, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + idx));
        // ViewModelProvider scoped to the activity returns the cart instance the cashier screen
        // uses, so its lines show the refund.
        CartViewModel cart = new ViewModelProvider(cashier).get(CartViewModel.class);
        BackOfficeFlow.awaitTicking("refund lines in cart", () -> !cart.listCart.isEmpty(), 20_000);
        BackOfficeFlow.pass(1000);
        // After the refund lines reach the cart, the search dialog must be closed.
        assertFalse(search.isShowing());

        cashier.doAction("check", true);
        BackOfficeFlow.awaitTicking("payment list", () -> cashier.binding.orderCheck.viewModel != null
                && !cashier.binding.orderCheck.viewModel.listPayment.isEmpty(), 15_000);
        // Pays back the 4 with cash pay code 01 through the cash dialog.
        CounterPayment.payWith(cashier.binding.orderCheck.viewModel, "CASH", "01", PayCashDialog.class, "4");
        BackOfficeFlow.awaitTicking("refund uploaded", () -> StubServer.get().data().uploads("SAL").size() > uploaded, 30_000);
        List<JSONObject> orders = StubServer.get().data().uploads("SAL");
        // The newest upload is the refund. Using compareTo ignores scale, so -4 and -4.00 both
        // match.
        JSONObject ref = orders.get(orders.size() - 1);
        assertEquals("R", ref.getString("transType"));
        assertEquals(SALE_NO, ref.getString("sourceOrderNo"));
        assertEquals(0, new java.math.BigDecimal("-4.00").compareTo(ref.getBigDecimal("actualFee")));
    }
}
