/*
 * Exercises the sync screen opened from Home. The test checks that tasks are listed and finds the
 * SYNC_SALER task. It puts a saler row, keyed by salerId, into StubServer's saler table and syncs
 * only that task until the local user service lists the new saler code. It then adds a second
 * saler and runs the batch full sync, expecting a LoadingDialog and then the second saler. Each
 * sync click is followed by a short idle and a confirm.
 */
package com.zaldarel.szpos.activity.more;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.setting.sync.SynDataActivity;
import com.zaldarel.szpos.activity.setting.sync.SynDataItemViewModel;
import com.zaldarel.szpos.activity.setting.sync.SynDataViewModel;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.widget.LoadingDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The sync screen lists the tasks, syncs one, and runs a forced full sync with its progress dialog. */
@RunWith(RobolectricTestRunner.class)
public class SynDataFlowTest {

    @After
    public void tearDown() {
        BackOfficeFlow.finish();
    }

    private static boolean hasSaler(String code) {
        // Scans every saler the user service returns and answers true at the first matching code.
        for (SalerVO s : Services.getInstance().getUserService().getAllSalers()) {
            if (code.equals(s.getSalerCode())) return true;
        }
        return false;
    }

    private static void confirmLatest() {
        // The dialog checked is the latest one Robolectric recorded, so the sync click must have
        // opened the ConfirmDialog last; if not, the assertion message names whatever dialog was
        // there instead.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("confirm dialog: " + d, d instanceof ConfirmDialog);
        ((ConfirmDialog) d).sureOnClickCommand.execute();
    }

    @Test
    public void listSyncOneAndForceFullSync() throws Exception {
        HomeActivity home = BackOfficeFlow.toHome();
        home.showAuthorizeDialog("syncData");
        SynDataActivity syn = BackOfficeFlow.open(SynDataActivity.class, 10_000);
        SynDataViewModel vm = (SynDataViewModel) syn.viewModel;
        assertFalse("tasks listed", vm.listItemSynData.isEmpty());

        SynDataItemViewModel salerTask = null;
        for (SynDataItemViewModel item : vm.listItemSynData) {
            if ("SYNC_SALER".equals(item.entity.get().getTaskCode())) salerTask = item;
        }
        assertNotNull("SYNC_SALER listed", salerTask);

        JSONObject saler = new JSONObject(true);
        saler.put("salerId", "SL03");
        saler.put("salerCode", "803");
        saler.put("salerName", "导购小吴");
        saler.put("status", "A");
        StubServer.get().data().put("saler", "salerId", saler);
        // 803 must be absent before the sync, so finding it afterwards shows that the single-task
        // sync brought it.
        assertFalse(hasSaler("803"));

        salerTask.allSynDataClick.execute();
        BackOfficeFlow.idle(10);
        confirmLatest();
        BackOfficeFlow.await("saler synced", () -> hasSaler("803"), 30_000);

        // saler4 is built on a new LinkedHashMap holding saler's entries, so changing its id and
        // code leaves the saler object unchanged.
        JSONObject saler4 = new JSONObject(new java.util.LinkedHashMap<>(saler));
        saler4.put("salerId", "SL04");
        saler4.put("salerCode", "804");
        StubServer.get().data().put("saler", "salerId", saler4);
        vm.clickBatchFull.execute();
        BackOfficeFlow.idle(10);
        confirmLatest();
        // The full sync must show a LoadingDialog. The second saler gets a 60 s limit, twice the
        // single task's 30 s.
        BackOfficeFlow.await("progress shown", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog, 10_000);
        BackOfficeFlow.await("full sync done", () -> hasSaler("804"), 60_000);
    }
}
