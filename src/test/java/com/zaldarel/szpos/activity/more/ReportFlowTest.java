/*
 * Walks through each report kind that Home authorizes by code, one ReportActivity per kind. For
 * each kind it waits for the first search to finish or fail, narrows the date range, and runs the
 * search again. Either selecting the tab tagged STORE or calling doSearch starts that second
 * search, which must succeed with rows. It then prints and waits for the printer bytes received
 * since the print began, decoded as GBK, to contain the text expected for that kind. The codes and
 * printed arrays are matched by index, so they must stay the same length and order.
 */
package com.zaldarel.szpos.activity.more;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.szsicod.print.io.InterfaceAPI;
import com.zaldarel.szpos.databinding.ActivityReportBinding;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.report.ReportActivity;
import com.zaldarel.szpos.activity.report.ReportViewModel;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.Arrays;

/** Each report kind Home offers, for a date range, from the stand-in's sales, printed on the set printer. */
@RunWith(RobolectricTestRunner.class)
public class ReportFlowTest {

    @After
    public void tearDown() {
        BackOfficeFlow.finish();
    }

    private static String printedSince(int before) {
        // Only the bytes after the before offset are decoded, so text printed for earlier kinds in
        // the loop cannot satisfy this kind's check.
        byte[] all = InterfaceAPI.received.toByteArray();
        return new String(Arrays.copyOfRange(all, before, all.length), Charset.forName("GBK"));
    }

    @Test
    public void eachReportKindForADateRangeIsShownAndPrinted() throws Exception {
        HomeActivity home = BackOfficeFlow.toHome();
        String[] codes = {"transReport", "skuPluReport", "salerGuideReport", "casherReport", "classifyReport", "guestReport", "vasReport"};
        String[] printed = {"现金", "矿泉水550ml", "导购小陈", "现金", "饮料", "10:59:59 1", "手机充值"};
        for (int k = 0; k < codes.length; k++) {
            home.showAuthorizeDialog(codes[k]);
            ReportActivity report = BackOfficeFlow.open(ReportActivity.class, 10_000);
            ReportViewModel vm = (ReportViewModel) report.viewModel;
            BackOfficeFlow.await(codes[k] + " first search", () -> vm.transReport.get() != null || vm.errMsg.get() != null, 20_000);
            vm.setDateLimit("2026-12-01", "2026-12-01");
            TabLayout tabs = ((ActivityReportBinding) report.binding).tabLayout;
            TabLayout.Tab store = null;
            for (int t = 0; t < tabs.getTabCount(); t++) {
                if ("STORE".equals(tabs.getTabAt(t).getTag())) store = tabs.getTabAt(t);
            }
            // transReport is cleared before the second search, so the following await passes only
            // on the new result and not on the first search's.
            vm.transReport.set(null);
            // When the STORE tab exists and is not selected, selecting it is the only step taken
            // before the wait for a result. In every other case doSearch is called directly.
            if (store != null && !store.isSelected()) store.select(); else vm.doSearch();
            BackOfficeFlow.await(codes[k] + " result", () -> vm.transReport.get() != null, 20_000);
            assertTrue(codes[k] + ": " + vm.errMsg.get(), vm.transReport.get().isSuccess());
            assertFalse(codes[k] + " rows", vm.listReport.isEmpty());

            int before = InterfaceAPI.received.size();
            vm.print.execute();
            String expected = printed[k];
            try {
                BackOfficeFlow.await(codes[k] + " printed: " + expected, () -> printedSince(before).contains(expected), 20_000);
            } catch (AssertionError e) {
                // The failure is rethrown with the printed text appended, so the message shows
                // what was printed instead of the expected text.
                throw new AssertionError(e.getMessage() + " in: " + printedSince(before));
            }
            report.finish();
        }
    }
}

