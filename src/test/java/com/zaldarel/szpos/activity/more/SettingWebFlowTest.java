/*
 * Checks the round trip of the device configuration handed to the settings web page, without
 * running the page's script. The test waits for the view model's localConfig JSON and confirms the
 * loaded asset page contains getPosConfig. flatten() turns the config tree into a flat field list,
 * and the isLeveCheck item in it is set to Y. The list is passed to saveConfig, and the test then
 * checks both the app's dev config and the devConf row in StubServer for pos P01.
 */
package com.zaldarel.szpos.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.setting.general.SettingWebActivity;
import com.zaldarel.szpos.activity.setting.general.SettingWebModel;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device configuration the settings page is handed, one value changed and handed back
 * as the page's getPosConfig() returns it (the flat item list), saved, and read back by the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingWebFlowTest {

    @After
    public void tearDown() {
        BackOfficeFlow.finish();
    }

    /** The items of the tree, as the page's render() turns every non-section node into a field. */
    private static void flatten(JSONArray list, JSONArray out) {
        // The null check in the loop condition lets a BLOCK or GROUP with no list add nothing
        // instead of failing. Sections are entered recursively, so nested items come out depth
        // first, in their order.
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject c = list.getJSONObject(i);
            String t = c.getString("itemType");
            if ("BLOCK".equals(t) || "GROUP".equals(t)) {
                flatten(c.getJSONArray("list"), out);
            } else {
                // JSONObject(true) keeps insertion order, so every field carries the seven keys in
                // the listed order; a key the node lacks is put with a null value.
                JSONObject f = new JSONObject(true);
                for (String k : new String[]{"confId", "itemId", "itemCode", "itemType", "groupId", "blockId", "itemValue"}) {
                    f.put(k, c.get(k));
                }
                out.add(f);
            }
        }
    }

    @Test
    public void configShownChangedSavedAndReadBack() throws Exception {
        HomeActivity home = BackOfficeFlow.toHome();
        assertFalse(BaseApp.getInstance().getDevConfig().isTrue("isLeveCheck"));
        home.showAuthorizeDialog("devConf");
        SettingWebActivity page = BackOfficeFlow.open(SettingWebActivity.class, 10_000);
        SettingWebModel vm = (SettingWebModel) page.viewModel;
        BackOfficeFlow.await("config read", () -> vm.localConfig.get() != null, 20_000);
        // The page the screen loads is packaged with the app.
        BackOfficeFlow.await("page", () -> shadowOf(page.binding.webView).getLastLoadedUrl() != null, 10_000);
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        // The asset path is the part of the URL after "android_asset/", and the 14 skipped
        // characters are exactly that prefix. The URL must therefore contain it, or the substring
        // starts at the wrong place.
        assertTrue(url, page.getFromAssets(url.substring(url.indexOf("android_asset/") + 14)).contains("getPosConfig"));

        JSONArray fields = new JSONArray();
        flatten(JSONArray.parseArray(vm.localConfig.get()), fields);
        JSONObject leave = null, printer = null;
        for (int i = 0; i < fields.size(); i++) {
            JSONObject f = fields.getJSONObject(i);
            if ("isLeveCheck".equals(f.getString("itemCode"))) leave = f;
            if ("defPrinter".equals(f.getString("itemCode"))) printer = f;
        }
        assertNotNull("isLeveCheck shown: " + vm.localConfig.get(), leave);
        // printer is used without a null check, so the configuration must contain a defPrinter
        // item.
        assertEquals("YKSERIALP", printer.getString("itemValue"));
        leave.put("itemValue", "Y");

        vm.saveConfig(fields.toJSONString());
        // The wait ends either when saveConfigDone holds a value or when loading has stopped with
        // configToSave set.
        BackOfficeFlow.await("saved", () -> vm.uc.saveConfigDone.getValue() != null || !vm.loading.get() && vm.configToSave.get() != null, 20_000);
        assertTrue(BaseApp.getInstance().getDevConfig().isTrue("isLeveCheck"));
        boolean reported = false;
        for (JSONObject c : StubServer.get().data().table("devConf")) {
            // Only rows for item isLeveCheck on pos P01 count; if several rows match, the last one
            // decides.
            if ("isLeveCheck".equals(c.getString("itemCode")) && "P01".equals(c.getString("posNo"))) {
                reported = "Y".equals(c.getString("itemValue"));
            }
        }
        assertTrue("reported to the back end", reported);
    }
}
