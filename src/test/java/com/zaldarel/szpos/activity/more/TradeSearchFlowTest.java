/*
 * Tests the order lookup screens opened from Home. The transaction query finds a store order by
 * number and by date alone, shows its items and payments, and reprints it; the VAS query finds its
 * order by number. Both screens keep their TradeSearchViewModel in a tagged fragment, which
 * viewModelOf reads by reflection. Two smaller tests run without screens: one checks
 * MyAutoAdapter's filter after its list is replaced, and the other checks the give-away flag on
 * two item view models.
 */
package com.zaldarel.szpos.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.szsicod.print.io.InterfaceAPI;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchActivity;
import com.zaldarel.szpos.activity.more.ordersearch.TradeProductRecordItemViewModel;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchVasActivity;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel;
import com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPluItemViewModel;
import com.zaldarel.szpos.base.BaseFragment;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.widget.autoComplete.MyAutoAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Arrays;

/** A store sale found by order number and by date, its items and payments shown, reprinted; a VAS order found. */
@RunWith(RobolectricTestRunner.class)
public class TradeSearchFlowTest {

    /**
     * find() asserts ORDER_NO as the first listed order even when searching with no number, so
     * this order must come first among that day's store orders in StubServer's data.
     */
    private static final String ORDER_NO = "SZS001P0220261201000001";
    private static final String VAS_NO = "SZV001P0220261201000001";

    @After
    public void tearDown() {
        BackOfficeFlow.finish();
    }

    /**
     * The fragment is found by its tag, and its viewModel is read from the private field declared
     * on BaseFragment. With a wrong tag the fragment is null, and Field.get throws
     * NullPointerException for that instance field.
     */
    private static TradeSearchViewModel viewModelOf(androidx.fragment.app.FragmentActivity page, String tag) throws Exception {
        Fragment f = page.getSupportFragmentManager().findFragmentByTag(tag);
        Field vm = BaseFragment.class.getDeclaredField("viewModel");
        vm.setAccessible(true);
        return (TradeSearchViewModel) vm.get(f);
    }

    private static void find(TradeSearchViewModel vm, String orderNo) throws Exception {
        // Sets STORE mode, a one-day range and the order number, then searches. A null number
        // searches by date alone. After the order is listed, the test waits for the selected
        // order's items and payments to load.
        vm.changeMode("STORE");
        vm.setDateLimit("2026-12-01", "2026-12-01");
        vm.keyOrderNo.set(orderNo);
        vm.doSearch(true);
        BackOfficeFlow.await("order listed", () -> !vm.listTrade.isEmpty(), 20_000);
        assertEquals(ORDER_NO, vm.listTrade.get(0).entity.get().getOrderNo());
        BackOfficeFlow.await("items and payments", () -> !vm.listOrderProduct.isEmpty() && !vm.listTradeOrderPayment.isEmpty(), 20_000);
    }

    @Test
    public void findByOrderNoAndByDateShowDetailAndReprint() throws Exception {
        HomeActivity home = BackOfficeFlow.toHome();
        home.showAuthorizeDialog("transactionQuery");
        TradeSearchActivity page = BackOfficeFlow.open(TradeSearchActivity.class, 10_000);
        TradeSearchViewModel vm = viewModelOf(page, "TradeSearchFragment");
        BackOfficeFlow.idle(500);

        find(vm, ORDER_NO);
        find(vm, null);
        assertEquals("100001", vm.listOrderProduct.get(0).entity.get().getPluCode());
        assertEquals("01", vm.listTradeOrderPayment.get(0).entity.get().getPayCode());

        // The byte count is taken before printing; only the bytes after it, decoded as GBK, are
        // searched for the order number.
        int before = InterfaceAPI.received.size();
        vm.printClick.execute();
        BackOfficeFlow.await("reprinted", () -> {
            byte[] all = InterfaceAPI.received.toByteArray();
            return new String(Arrays.copyOfRange(all, before, all.length), Charset.forName("GBK")).contains(ORDER_NO);
        }, 20_000);
        assertFalse(vm.listTrade.isEmpty());
    }

    @Test
    public void vasOrderFoundByOrderNo() throws Exception {
        HomeActivity home = BackOfficeFlow.toHome();
        home.showAuthorizeDialog("vasTransQuery");
        TradeSearchVasActivity page = BackOfficeFlow.open(TradeSearchVasActivity.class, 10_000);
        TradeSearchViewModel vm = viewModelOf(page, "TradeSearchVasFragment");
        BackOfficeFlow.idle(500);
        // Uses the same steps as find() but with VAS_NO. The check stops at the listed order and
        // does not wait for items or payments.
        vm.changeMode("STORE");
        vm.setDateLimit("2026-12-01", "2026-12-01");
        vm.keyOrderNo.set(VAS_NO);
        vm.doSearch(true);
        BackOfficeFlow.await("vas order listed", () -> !vm.listTrade.isEmpty(), 20_000);
        assertEquals(VAS_NO, vm.listTrade.get(0).entity.get().getOrderNo());
    }

    /** Cashiers listed after a first search of the cashier box are found by the next one. */
    @Test
    public void cashierBoxSearchesTheNewList() throws Exception {
        MyAutoAdapter<String> cashiers = new MyAutoAdapter<>(RuntimeEnvironment.getApplication());
        cashiers.transList(Arrays.asList("001 Ann"));
        boolean[] done = {false};
        // Filter.filter runs off the calling thread and reports through the listener, so each
        // search waits on done before the adapter is read.
        cashiers.getFilter().filter("0", count -> done[0] = true);
        BackOfficeFlow.await("first search", () -> done[0], 10_000);
        cashiers.transList(Arrays.asList("001 Ann", "002 Bob"));
        done[0] = false;
        // transList has replaced the list, so this search must see "002 Bob". Matching "bob" to it
        // also requires the filter to ignore case, and exactly one item must remain.
        cashiers.getFilter().filter("bob", count -> done[0] = true);
        BackOfficeFlow.await("second search", () -> done[0], 10_000);
        assertEquals(1, cashiers.getCount());
        assertEquals("002 Bob", cashiers.getItem(0));
    }

    /** A give-away line (sale type 03) of an order or a pre-order is flagged as given away. */
    @Test
    public void giveAwayLineIsFlagged() {
        // Only sale type "03" is set on the line. A null first argument is enough to build both
        // item view models and read isGive.
        OrderPluSkuVO gift = new OrderPluSkuVO();
        gift.setSaleType("03");
        assertTrue(new TradeProductRecordItemViewModel(null, gift).isGive.get());
        assertTrue(new PreOrderSearchPluItemViewModel(null, gift).isGive.get());
    }
}
