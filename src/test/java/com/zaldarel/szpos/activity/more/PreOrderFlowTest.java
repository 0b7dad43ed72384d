/*
 * Takes and finds pre-orders at the counter by moving through dialogs, which are caught as
 * ShadowDialog's latest dialog, and through fragments whose private fields are read by reflection.
 * showing() waits for a dialog type, choose() picks an OptsDialog choice by digit key, and
 * openSearch() uses both to reach the pre-order search fragment. The test first checks that
 * pulling up an empty search list sends another aptOrder request to StubServer. It then takes a
 * pre-order and checks the record saved in StubServer's aptOrder table, and finally searches from
 * today to find that order with its product and deposit. Each step relies on the screen the
 * previous one left open.
 */
package com.zaldarel.szpos.activity.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.activity.counter.CashierActivity;
import com.zaldarel.szpos.activity.counter.CounterPayment;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.more.preorder.PreOrderSearchFragment;
import com.zaldarel.szpos.activity.more.preorder.PreOrderSearchViewModel;
import com.zaldarel.szpos.base.BaseFragment;
import com.zaldarel.szpos.databinding.FragTradeSearchPreOrderBinding;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.InputZHDialog;
import com.zaldarel.szpos.dialog.OptsDialog;
import com.zaldarel.szpos.dialog.PreOrderInfoEditDialog;
import com.zaldarel.szpos.dialog.PreOrderPluSelectorDialog;
import com.zaldarel.szpos.dialog.PreOrderSearchDialog;
import com.zaldarel.szpos.dialog.pay.PayCashDialog;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.widget.materialcomponents.DatePickerPop;
import com.zaldarel.szpos.widget.setting.KeyOptPopWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

/**
 * At the counter, the pre-order search's empty list pulled up loads more from the server; a
 * pre-order taken (product options picked in the pre-order selector, line remark, customer details and
 * production store edited, deposit paid) is saved, then found in the pre-order search by a picked start date, with its deposit.
 */
@RunWith(RobolectricTestRunner.class)
public class PreOrderFlowTest {

    @After
    public void tearDown() {
        BackOfficeFlow.finish();
    }

    private static <T extends Dialog> T showing(Class<T> type) throws Exception {
        // awaitTicking waits up to 15 s for the latest dialog to be of the given type and showing.
        // Then 500 ms pass before the same latest dialog is cast and returned, so a dialog opened
        // in that time would be the one cast.
        BackOfficeFlow.awaitTicking(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing(), 15_000);
        BackOfficeFlow.pass(500);
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Picks a choice of the OptsDialog on screen by its digit key. */
    private static void choose(int idx) throws Exception {
        OptsDialog opts = showing(OptsDialog.class);
        // The key code is KEYCODE_0 plus the index, so idx 1 sends KEYCODE_1; this works because
        // KEYCODE_0 to KEYCODE_9 are consecutive in KeyEvent, so idx must stay between 0 and 9.
        opts.onKeyUp(KeyEvent.KEYCODE_0 + idx, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + idx));
        BackOfficeFlow.pass(500);
    }

    private static PreOrderSearchFragment openSearch(CashierActivity cashier) throws Exception {
        cashier.doAction("aptOrder", true);
        // Choice 1 of the "aptOrder" options leads to the search, while the test body uses choice
        // 0 to start taking a pre-order. The fragment is looked up by its tag only after the
        // PreOrderSearchDialog shows, so the lookup gives null if the tag differs.
        choose(1);
        showing(PreOrderSearchDialog.class);
        return (PreOrderSearchFragment) cashier.getSupportFragmentManager().findFragmentByTag("PreOrderSearchFragment");
    }

    private static Object field(Fragment f, String name) throws Exception {
        // getDeclaredField looks only at BaseFragment itself, so the fields read here, binding and
        // viewModel, must be declared there; otherwise NoSuchFieldException is thrown.
        Field field = BaseFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(f);
    }

    /** Picks today as the search's start date in its date picker. */
    private static void pickStartToday(PreOrderSearchViewModel vm) throws Exception {
        vm.startCalendarOnClickCommand.execute();
        BackOfficeFlow.pass(300);
        // The picker is the latest popup window recorded by Robolectric's application shadow, so
        // it must be the last popup opened after the start-calendar click.
        DatePickerPop picker = (DatePickerPop) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Calendar today = Calendar.getInstance();
        // Calendar's zero-based month is passed unchanged. The assertion then expects the start of
        // today: the MyDate.getDate() text plus " 00:00:00".
        picker.onDayOfMonthSelected(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.sureClickCommand.execute();
        assertEquals(MyDate.getDate() + " 00:00:00", vm.tradeSearchDateStart.get());
    }

    /** A finger pulling the search's list up by 400 px. */
    private static void pullUp(PreOrderSearchFragment f) throws Exception {
        android.view.View layout = ((FragTradeSearchPreOrderBinding) field(f, "binding")).refreshLayout;
        long t = SystemClock.uptimeMillis();
        // Four events share one down time t: down at y 500, moves to 300 and then 100, up at 100,
        // 50 ms apart. The finger therefore travels 400 px upward, which is the pull-up the
        // refresh layout sees.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void preOrderTakenAndFoundByPickedDate() throws Exception {
        HomeActivity home = BackOfficeFlow.toHome();
        home.showAuthorizeDialog("shouyin");
        CashierActivity cashier = BackOfficeFlow.open(CashierActivity.class, 30_000);
        // addPluById below goes through the product panel's view model, so the test waits until
        // that view model exists and then lets 1.5 s pass.
        BackOfficeFlow.awaitTicking("counter ready", () -> cashier.binding.product.viewModel != null, 15_000);
        BackOfficeFlow.pass(1500);
        String today = MyDate.getDate();

        // No pre-order of today yet: the empty list can load more, and pulling it up asks the server again.
        PreOrderSearchFragment first = openSearch(cashier);
        PreOrderSearchViewModel search = (PreOrderSearchViewModel) field(first, "viewModel");
        BackOfficeFlow.awaitTicking("nothing today", () -> search.listTrade.isEmpty() && search.gotResult.get(), 15_000);
        BackOfficeFlow.pass(1000);
        // Requests to /pos/sale/aptOrder are counted before the pull, so the wait passes only on a
        // request made after it, not on the first search.
        long asked = StubServer.get().calls("/pos/sale/aptOrder");
        pullUp(first);
        BackOfficeFlow.awaitTicking("load more asked", () -> StubServer.get().calls("/pos/sale/aptOrder") > asked, 15_000);
        search.backClick.execute();
        BackOfficeFlow.pass(1000);

        // A pre-order: the product's options picked, the customer's details entered, saved.
        cashier.doAction("aptOrder", true);
        choose(0);
        // Product 1002 is added while taking a pre-order, and that opens the
        // PreOrderPluSelectorDialog. The saved line is later asserted to carry pluCode 100002.
        cashier.binding.product.viewModel.addPluById("1002");
        PreOrderPluSelectorDialog selector = showing(PreOrderPluSelectorDialog.class);
        selector.specFirstOnClickCommand_1.execute();
        selector.specSecondOnClickCommand_1.execute();
        selector.sureOnClickCommand.execute();
        InputZHDialog remark = showing(InputZHDialog.class);
        remark.inputValue.set("少糖");
        remark.sureOnClickCommand.execute();
        // ViewModelProvider on the cashier activity returns that owner's existing CartViewModel,
        // so the cart read here is the counter's own.
        CartViewModel cart = new ViewModelProvider(cashier).get(CartViewModel.class);
        BackOfficeFlow.awaitTicking("cola in cart", () -> !cart.listCart.isEmpty(), 15_000);
        BackOfficeFlow.pass(1000);
        cashier.doAction("check", true);
        BackOfficeFlow.awaitTicking("payment list", () -> cashier.binding.orderCheck.viewModel != null
                && !cashier.binding.orderCheck.viewModel.listPayment.isEmpty(), 15_000);
        // A deposit of 1 in cash, then the pre-order is saved with the customer's details.
        CounterPayment.payWith(cashier.binding.orderCheck.viewModel, "CASH", "01", PayCashDialog.class, "1");
        BackOfficeFlow.pass(2000);
        // The table size is recorded before saving, so the later wait notices the new record and
        // the last row can be taken as the saved pre-order.
        int saved = StubServer.get().data().table("aptOrder").size();
        cashier.binding.orderCheck.binding.lyPreOrderSave.performClick();
        PreOrderInfoEditDialog edit = showing(PreOrderInfoEditDialog.class);
        // Sure with the name left empty: the tip asks for it (the name field's hint).
        edit.sureOnClickCommand.execute();
        BackOfficeFlow.pass(300);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.zaldarel.szpos.R.string.tip_input_name), edit.tipMsg.get());
        edit.inputName.set("钱预订");
        edit.inputTel.set("13922223333");
        edit.dateTime.set(today + " 18:00:00");
        edit.takeWay.set(false);
        edit.inputAddr.set("上海市预订路1号");
        // The production store: the first store of its drop-down, picked with Enter.
        edit.pdctStoreOnClickCommand.execute();
        BackOfficeFlow.awaitTicking("store list", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof KeyOptPopWindow, 15_000);
        KeyOptPopWindow stores = (KeyOptPopWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String pdctStore = stores.listOpts.get(0).entity.getCode();
        stores.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        edit.sureOnClickCommand.execute();
        // The save goes through a ConfirmDialog, and the wait below counts on its sure starting
        // the save.
        showing(ConfirmDialog.class).sureOnClickCommand.execute();
        BackOfficeFlow.awaitTicking("pre-order saved", () -> StubServer.get().data().table("aptOrder").size() > saved, 20_000);
        List<JSONObject> apts = StubServer.get().data().table("aptOrder");
        JSONObject apt = apts.get(apts.size() - 1);
        assertEquals("钱预订", apt.getString("customerName"));
        assertEquals(pdctStore, apt.getString("productionOrgCode"));
        assertEquals("少糖", apt.getJSONArray("pluList").getJSONObject(0).getString("remark"));
        assertEquals("100002", apt.getJSONArray("pluList").getJSONObject(0).getString("pluCode"));
        // The cart empties once the counter moves on to the next order, and the second search is
        // opened only after that.
        BackOfficeFlow.awaitTicking("next order", () -> cart.listCart.isEmpty(), 30_000);
        BackOfficeFlow.pass(1000);

        // Found by the start date picked (today), with its product shown.
        PreOrderSearchViewModel found = (PreOrderSearchViewModel) field(openSearch(cashier), "viewModel");
        // After today is picked as the start date, exactly one trade must be listed. This holds
        // only because the first search found no pre-order today.
        pickStartToday(found);
        BackOfficeFlow.awaitTicking("pre-order listed", () -> found.listTrade.size() == 1 && !found.listOrderProduct.isEmpty(), 15_000);
        assertEquals(apt.getLong("orderId"), found.listTrade.get(0).entity.get().getOrderId());
        assertEquals("100002", found.listOrderProduct.get(0).entity.get().getPluCode());
        // Its deposit is listed among its payments.
        assertEquals(1, found.listTradeOrderPayment.size());
        assertEquals("01", found.listTradeOrderPayment.get(0).entity.get().getPayCode());
    }
}
