/*
 * Drives product lookup end to end. Home's goods-query click opens PluSearchActivity, and its view
 * model is searched twice through search(): once by a barcode and once by a name, each time
 * checking the product code of the first hit. A PluStockQueryViewModel is then built by itself,
 * shown in a StockQueryDialog over Home, and searched for one product code. Each wait goes through
 * BackOfficeFlow.await with a 20-second limit.
 */
package com.zaldarel.szpos.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.more.plu.plusearch.PluSearchActivity;
import com.zaldarel.szpos.dialog.StockQueryDialog;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel;
import com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Product lookup by code and by name from Home, and the stock query on the stand-in's stock. */
@RunWith(RobolectricTestRunner.class)
public class PluSearchFlowTest {

    @After
    public void tearDown() {
        BackOfficeFlow.finish();
    }

    private static String search(PluSearchViewModel vm, String key) throws Exception {
        // The list is cleared first so that the await below passes only on rows from this search,
        // not on rows left from the previous call; the first row's product code is returned.
        vm.listItemQueryProduct.clear();
        vm.searchKey.set(key);
        vm.search();
        BackOfficeFlow.await("found " + key, () -> !vm.listItemQueryProduct.isEmpty(), 20_000);
        return vm.listItemQueryProduct.get(0).entity.get().getPluCode();
    }

    @Test
    public void searchByCodeAndNameAndQueryStock() throws Exception {
        HomeActivity home = BackOfficeFlow.toHome();
        home.binding.homeMore.goodsQueryClick();
        PluSearchActivity page = BackOfficeFlow.open(PluSearchActivity.class, 10_000);
        PluSearchViewModel vm = (PluSearchViewModel) page.viewModel;

        assertEquals("100001", search(vm, "6900000000011"));
        assertEquals("100003", search(vm, "薯片"));

        PluStockQueryViewModel stock = new PluStockQueryViewModel(home.getApplication());
        new StockQueryDialog(home, stock).show();
        stock.searchKey.set("100002");
        stock.search();
        BackOfficeFlow.await("stock rows", () -> !stock.listItemQueryProduct.isEmpty(), 20_000);
        assertFalse(stock.listItemQueryProduct.isEmpty());
        // The stock query keys on the product code, so the first stock row must carry the same
        // code, 100002, that was searched.
        assertEquals("100002", stock.listItemQueryProduct.get(0).entity.get().getPluCode());
    }
}
