package com.zaldarel.szpos.hardware.picReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import cn.calmebex.yoyolib.camera.videodevice.StandInCamera;
import cn.calmebex.yoyolib.utils.DictionaryUtil;
import cn.calmebex.yoyolib.utils.DownloadUtils;
import cn.calmebex.yoyolib.view.MainView;

import com.vallaria.net.nsd.utils.GroupInfoData;
import com.vallaria.yoyobase.App;

import com.vallaria.yoyodata.sp.CommonPref;
import com.vallaria.yoyodata.utils.ScBaseConfig;
import com.zaldarel.mybatis.session.SqlSession;
import com.zaldarel.szpos.orm.TestDatabase;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.stub.yoyocloud.YoyoCloudStandIn;

import android.content.Intent;
import android.view.View;

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo;
import cn.calmebex.yoyolib.libs.YoYoUtils;
import cn.calmebex.yoyolib.libs.bean.request.AIMatchingRequest;
import cn.calmebex.yoyolib.libs.bean.request.AiMarkRequest;
import cn.calmebex.yoyolib.libs.bean.request.InitRequest;
import cn.calmebex.yoyolib.libs.bean.request.ScaleDataRequest;
import cn.calmebex.yoyolib.libs.bean.response.MatchingReply;
import cn.calmebex.yoyolib.libs.callback.IYoYoAiListener;
import cn.calmebex.yoyolib.utils.PathConstant;
import com.vallaria.ui.mvvm.setting.SettingActivity;
import com.vallaria.ui.view.spinner.YoyoSpinner;
import com.vallaria.yoyodata.bean.response.Reply;
import com.vallaria.yoyodata.constants.ReplyCode;
import com.vallaria.yoyodata.enums.MarkTypeEnum;
import com.vallaria.yoyodata.enums.RecognitionModelEnum;
import com.vallaria.yoyodata.enums.ScaleTypeEnum;
import com.vallaria.yoyodata.enums.WeightStableEnum;
import com.zaldarel.szpos.vo.PicReadMarkVO;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.services.setup.SetupVO;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.SPUtils;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.vallaria.ui.mvvm.learn.LearnActivity;
import com.vallaria.ui.view.dialog.DlgCommonConfirm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import cn.calmebex.yoyolib.utils.CommonUtilsKt;
import com.google.gson.Gson;
import com.vallaria.net.webserver.bean.DataSyncInfo;
import com.vallaria.yoyodata.sp.SpUtilKt;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The counter's AI scale reader (PicReaderYOYO, built by PicReaderBase.getReader from the device
 * config) driving the bundled YoYo SDK, with the SDK's cloud stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PicReaderYOYOTest.AllFilesAccess.class)
public class PicReaderYOYOTest {

    /** Robolectric's Environment.isExternalStorageManager() throws; the device grants all-files access. */
    @Implements(Environment.class)
    public static class AllFilesAccess extends ShadowEnvironment {
        @Implementation
        protected static boolean isExternalStorageManager() {
            return true;
        }
    }

    /**
     * Opened in setUp; conf and weighedPlu write their rows through it.
     */
    private SqlSession session;

    @Before
    public void setUp() throws Exception {
        int port = YoyoCloudStandIn.start(0);
        CommonPref.getInstance().setValue("cloud_url", "http://127.0.0.1:" + port + "/");
        // Clears Services' static instance by reflection, so getInstance builds a new one over
        // this test's database instead of reusing one from an earlier test.
        Field f = Services.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        session = TestDatabase.open();
        Services.getInstance().getDatabaseService().onCreate("1.0.0", null);
        // Org code S001 matches the store row below; the activation test expects the store name,
        // the code and the contact person from these rows in the activate request.
        session.getMapper(SystemMapper.class).insert("szpos.org.code", "S001", "");
        session.execute("INSERT INTO sys_store_info (org_code, org_name, org_tel, link_man) VALUES ('S001', '一号店', '0571-1234', '张三')");
        session.execute("INSERT OR REPLACE INTO sys_sync_task (task_code, task_name, item_code, `date`, sync_data_date) VALUES ('SYNC_PLU', '商品', 'syncPluInterval', '2026-12-01 08:00:00', '2026-12-01 08:00:00')");
        // These config rows make getReader return a PicReaderYOYO and give the SDK its init code,
        // its key and the CD key that the activation request must carry.
        conf("dzcStatus", "Y");
        conf("dzcAIVendor", "yoyo");
        conf("yoyoInitCode", "INITCODE");
        conf("yoyoInitKey", "INITKEY");
        conf("yoyoCdKey", "CDKEY-0001");
        // Cleared so getReader builds a reader for this test instead of returning one left in the
        // static context.
        PicReaderContext.reader = null;
        PicReaderContext.name = null;
        // A fresh device: no PLU transfer to the SDK yet (the hardware settings outlive a test).
        SPUtils.getHardwareInstance().remove("PLU_SYNC_TIME_FOR_AI_READ");
    }

    @After
    public void tearDown() {
        // Undoes the immediate IO scheduler that the learning test installs, so later tests get
        // real IO threads again.
        RxJavaHooks.setOnIOScheduler(null);
        // A test that already destroyed its reader sets this to null, so the reader is not
        // destroyed twice.
        if (PicReaderContext.reader != null) {
            PicReaderContext.reader.destroy();
        }
        YoYoUtils.unInit();
        // Tests set the activation flag to true by hand; it is reset here so the next test starts
        // not activated.
        ScBaseConfig.INSTANCE.setActivateStatusAi(false);
        YoyoCloudStandIn.stop();
    }

    /**
     * conf_id is the current row count plus one; for example, after the three conf rows for
     * dzcStatus, dzcAIVendor and yoyoInitCode, the yoyoInitKey row gets id 4.
     */
    private void conf(String code, String value) {
        session.execute("INSERT INTO dev_conf (conf_id, item_code, item_value) VALUES ((SELECT COUNT(*) + 1 FROM dev_conf), '"
                + code + "', '" + value + "')");
    }

    /**
     * Adds an active, weighed PLU whose id is "ID" plus its code; a price of "12.50" reaches the
     * SDK dictionary as a unit price of 1250.
     */
    private void weighedPlu(String code, String name, String price) {
        session.execute("INSERT INTO plu_sku (plu_id, plu_code, plu_name, plu_type, dep_id, dep_code, dep_name, price, weigh, status)"
                + " VALUES ('ID" + code + "', '" + code + "', '" + name + "', '01', 'D1', 'D1', 'Dept', '" + price + "', 'Y', 'A')");
    }

    /**
     * Polls every 50 ms until the condition holds, running the main looper each time so work
     * posted to the main thread can finish; the assertion fails with the given label after 15 s.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * Waits until each of the SDK's device-info checks (one at start, one more when its engine service first
     * connects) was refused and the reader has answered it with its activation request.
     */
    private static void refused() throws InterruptedException {
        waitFor("activation refused", () -> checksAnswered(YoyoCloudStandIn.get().received("device/activate").size()));
    }

    /**
     * True only when at least one activation was answered and the activation count equals the
     * device-info count; for example, with two info checks and one activation it is still false,
     * so polling goes on.
     */
    private static boolean checksAnswered(int answers) {
        return answers > 0 && answers == YoyoCloudStandIn.get().received("device/info").size();
    }

    /** Puts the weight (kg, as the scale reports it) on the scale a few times, as the escale watcher does. */
    private static void weigh(PicReaderBase reader, String kg) throws InterruptedException {
        // One zero reading comes first, then five readings of the given weight, each after the
        // main looper has run and 300 ms have passed.
        reader.read(BigDecimal.ZERO, true);
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(300);
            reader.read(new BigDecimal(kg), true);
        }
    }

    /**
     * The reader started and refused activation, then its engine loaded behind the check (the state a successful
     * activation leaves) until the weighed PLUs are transferred; results, if given, collects its candidate lists.
     */
    private static PicReaderBase readerBehindTheCheck(List<List<String>> results, BooleanSupplier transferred) throws InterruptedException {
        // The config rows written in setUp decide which reader this returns.
        PicReaderBase reader = PicReaderBase.getReader();
        // Stores a copy of each candidate list the reader reports.
        if (results != null) reader.watch(list -> results.add(new ArrayList<>(list)));
        reader.ready();
        refused();
        // Sets the state a successful activation would leave, after the real activation has been
        // refused.
        ScBaseConfig.INSTANCE.setActivateStatusAi(true);
        // Loads the engine, which leads to the PLU transfer that the next wait polls for.
        DownloadUtils.downloadInitSo();
        // onEventInit makes the reader transfer the weighed PLUs into the SDK dictionary.
        waitFor("PLU transfer", transferred);
        return reader;
    }

    /** Weighs what the camera sees until candidates come, then marks it as the PLU. */
    private static void markOnThePan(PicReaderBase reader, List<List<String>> results, String frame, String kg,
                                     String plu, int grams, int price) throws InterruptedException {
        StandInCamera.setFrame(frame.getBytes(StandardCharsets.UTF_8));
        weigh(reader, kg);
        waitFor("recognition result", () -> !results.isEmpty());
        PicReadMarkVO vo = new PicReadMarkVO();
        vo.setPluCode(plu);
        vo.setWeight(grams);
        vo.setPrice(price);
        reader.aiMark(vo);
        // Leaves time for the mark to be applied before the caller goes on.
        Thread.sleep(1000);
    }

    @Test
    public void startingTheSdkIsRefusedActivationAndTheReaderSendsCdKeyAndStore() throws Exception {
        PicReaderBase reader = PicReaderBase.getReader();
        assertTrue(reader instanceof PicReaderYOYO);

        reader.ready();

        refused();
        // The first activate request body has to carry both the CD key and the store details
        // seeded in setUp.
        String sent = YoyoCloudStandIn.get().received("device/activate").get(0);
        assertTrue(sent, sent.contains("CDKEY-0001"));
        assertTrue(sent, sent.contains("一号店") && sent.contains("S001") && sent.contains("张三"));
        // The refusal leaves the activation flag false; only the tests set it to true.
        assertTrue(!ScBaseConfig.INSTANCE.isActivateStatusAi());
    }

    @Test
    public void behindActivationPlusAreTransferredAndAWeightBringsCandidatesToTheCounter() throws Exception {
        weighedPlu("2001", "苹果", "12.50");
        weighedPlu("2002", "香蕉", "6.00");
        List<List<String>> results = new CopyOnWriteArrayList<>();
        // The transfer is judged done once 2002, the second PLU inserted, can be found in the
        // dictionary.
        PicReaderBase reader = readerBehindTheCheck(results, () -> DictionaryUtil.getInstance().findItemInfoByPlu("2002") != null);
        // The database price "12.50" becomes a unit price of 1250 in the dictionary.
        assertEquals(1250, DictionaryUtil.getInstance().findItemInfoByPlu("2001").getUnitPrice());
        assertEquals("香蕉", DictionaryUtil.getInstance().findItemInfoByPlu("2002").getItemName());

        StandInCamera.setFrame("APPLES-ON-THE-PAN".getBytes(StandardCharsets.UTF_8));
        weigh(reader, "0.350");
        waitFor("recognition result", () -> !results.isEmpty());
        // List.equals compares elements in order regardless of implementation, so this LinkedList
        // matches any list holding 2001 then 2002.
        LinkedList<String> expected = new LinkedList<>(List.of("2001", "2002"));
        // Only the latest candidate list is checked, since weighing several times may report more
        // than one.
        assertEquals(expected, results.get(results.size() - 1));
    }

    /** The SDK started through the facade with its engine loaded behind the check, and three PLUs transferred. */
    private List<MatchingReply> startBehindTheCheckWithFacade() throws Exception {
        List<MatchingReply> results = new CopyOnWriteArrayList<>();
        List<ReplyCode> inits = new CopyOnWriteArrayList<>();
        List<ReplyCode> actives = new CopyOnWriteArrayList<>();
        // Uses the same init code and key as the config rows, with a listener that collects
        // matching, init and activation replies in thread-safe lists.
        YoYoUtils.init(RuntimeEnvironment.getApplication(), new InitRequest("INITCODE", "INITKEY"), new IYoYoAiListener() {
            @Override
            public void onEventAIMatching(Reply<MatchingReply> reply) {
                results.add(reply.getData());
            }

            @Override
            public void onEventInit(Reply<?> reply) {
                inits.add(reply.getCode());
            }

            @Override
            public void onEventActive(Reply<?> reply) {
                actives.add(reply.getCode());
            }
        });
        // Waits until every device-info check has had an activation reply, as checksAnswered works
        // it out.
        waitFor("activation refused", () -> checksAnswered(actives.size()));
        assertEquals(ReplyCode.ErrNotActivate, actives.get(0));
        ScBaseConfig.INSTANCE.setActivateStatusAi(true);
        DownloadUtils.downloadInitSo();
        // The engine counts as loaded once an init reply reports Success.
        waitFor("engine load", () -> inits.contains(ReplyCode.Success));
        List<YoYoItemInfo> items = new ArrayList<>();
        // Three pear items at a unit price of 800, each switched on, go to the SDK as scale data.
        for (String plu : new String[]{"3001", "3002", "3003"}) {
            YoYoItemInfo item = new YoYoItemInfo();
            item.setPlu(plu);
            item.setItemCode(plu);
            item.setItemName("梨" + plu);
            item.setUnitPrice(800);
            item.setIsOn(1);
            items.add(item);
        }
        // The trailing flag and the Increments type go with this transfer; the wait below then
        // polls for the last of the three PLUs.
        YoYoUtils.setScaleData(new ScaleDataRequest(items, true, ScaleTypeEnum.Increments));
        waitFor("PLU transfer", () -> DictionaryUtil.getInstance().findItemInfoByPlu("3003") != null);
        return results;
    }

    private static MatchingReply recognise(List<MatchingReply> results, int grams) throws InterruptedException {
        // Counts the replies first, so only a reply that arrives after this call counts as its
        // result.
        int before = results.size();
        // Sends a zero weight first, then five requests at the given grams, each after the main
        // looper has run and 300 ms have passed.
        YoYoUtils.aiMatching(new AIMatchingRequest(0, WeightStableEnum.WeightStable, RecognitionModelEnum.Forcibly));
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(300);
            YoYoUtils.aiMatching(new AIMatchingRequest(grams, WeightStableEnum.WeightStable, RecognitionModelEnum.Forcibly));
        }
        waitFor("recognition result", () -> results.size() > before);
        return results.get(results.size() - 1);
    }

    @Test
    public void markingTheChosenItemRanksItFirstInTheNextRecognition() throws Exception {
        List<MatchingReply> results = startBehindTheCheckWithFacade();
        StandInCamera.setFrame("PEARS-ON-THE-PAN".getBytes(StandardCharsets.UTF_8));
        MatchingReply first = recognise(results, 420);
        // Takes the last candidate and asserts it is not already first, so seeing it first
        // afterwards can only come from the mark.
        String chosen = first.getPlus().get(first.getPlus().size() - 1);
        assertTrue(!chosen.equals(first.getPlus().get(0)));

        AiMarkRequest mark = new AiMarkRequest();
        mark.plu = chosen;
        // The mark refers to the recognition it answers through that reply's matching tag.
        mark.matchingTag = first.getMatchingTag();
        mark.weight = 420;
        mark.price = 800;
        mark.type = MarkTypeEnum.MarkSearch;
        assertEquals(ReplyCode.Success, YoYoUtils.aiMark(mark).getCode());
        // Leaves time for the mark to take effect before recognising again.
        Thread.sleep(1000);

        MatchingReply next = recognise(results, 420);
        assertEquals(chosen, next.getPlus().get(0));
    }

    @Test
    public void shuttingTheReaderDownSavesTheStudyData() throws Exception {
        weighedPlu("2001", "苹果", "12.50");
        weighedPlu("2002", "香蕉", "6.00");
        List<List<String>> results = new CopyOnWriteArrayList<>();
        PicReaderBase reader = readerBehindTheCheck(results, () -> DictionaryUtil.getInstance().findItemInfoByPlu("2002") != null);
        markOnThePan(reader, results, "BANANAS-ON-THE-PAN", "0.500", "2002", 500, 600);
        // Deletes the map file before shutdown, so its existence afterwards proves destroy wrote
        // it.
        File map = new File(PathConstant.INSTANCE.getPathSkuMap());
        map.delete();

        reader.destroy();
        // Cleared so tearDown does not destroy the same reader again.
        PicReaderContext.reader = null;

        assertTrue(map.exists());
        String saved = new String(Files.readAllBytes(map.toPath()), StandardCharsets.UTF_8);
        // The saved line for PLU 2002 is followed by 1; the import tests expect 2 once the same
        // data has been merged in.
        assertTrue(saved, saved.contains("\t2002\t1"));
    }

    @Test
    public void settingsScreenOpensFromTheCounterAndSavesItsSettings() throws Exception {
        PicReaderBase reader = PicReaderBase.getReader();
        reader.ready();
        refused();
        // Opening the settings page starts an activity, which Robolectric records instead of
        // launching.
        reader.openSetPage();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());

        // The activity is built from the recorded intent, so it gets exactly the extras the reader
        // sent.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        View page = activity.getSupportFragmentManager().findFragmentByTag("page0").requireView();
        YoyoSpinner maxOut = page.findViewById(cn.calmebex.yoyolib.R.id.maxOutPutSp);
        YoyoSpinner speed = page.findViewById(cn.calmebex.yoyolib.R.id.speedSp);
        // Choosing position 4 on the max-output spinner reads back as "5" on the next screen, and
        // position 2 on the speed spinner reads back as the label asserted below.
        maxOut.getOnItemSelectedListener().onItemSelected(4);
        speed.getOnItemSelectedListener().onItemSelected(2);
        activity.finish();

        // A second activity instance from the same intent can only show the choices if they were
        // stored.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        View page2 = again.getSupportFragmentManager().findFragmentByTag("page0").requireView();
        assertEquals("5", ((YoyoSpinner) page2.findViewById(cn.calmebex.yoyolib.R.id.maxOutPutSp)).getText().toString());
        assertEquals("快", ((YoyoSpinner) page2.findViewById(cn.calmebex.yoyolib.R.id.speedSp)).getText().toString());
    }

    @Test
    public void studyDataIsExportedToTheAppServerAndImportedBackWithMerge() throws Exception {
        StubServer.start(0);
        try {
            // The registration code is split on "@"; fields 1 to 3 give the org code, POS number
            // and business host, and field 0 is not used.
            String[] code = StubServer.get().registrationCode("S001", "P01").split("@");
            SetupVO setup = new SetupVO();
            setup.setOrgCode(code[1]);
            setup.setPosNo(code[2]);
            setup.setBizHost(code[3]);
            setup.setDevSn("SN-TEST-0001");
            setup.setDevModel("robolectric");
            setup.setDevVendor("test");
            assertTrue(Services.getInstance().getSetupService().setup(setup).isOk());
            // Points file transfers at the stub server; the device service is reloaded next so it
            // sees the new conf row.
            conf("FileHost", StubServer.get().host());
            Services.getInstance().getDeviceService().reload();
            weighedPlu("2001", "苹果", "12.50");
            weighedPlu("2002", "香蕉", "6.00");
            List<List<String>> results = new CopyOnWriteArrayList<>();
            PicReaderBase reader = readerBehindTheCheck(results, () -> DictionaryUtil.getInstance().findItemInfoByPlu("2002") != null);
            markOnThePan(reader, results, "CHERRIES-ON-THE-PAN", "0.200", "2001", 200, 1250);

            List<String> answers = new CopyOnWriteArrayList<>();
            reader.syncStudyData(true, (ok, msg) -> answers.add(ok + " " + msg));
            waitFor("export", () -> !answers.isEmpty());
            assertEquals("true 上传完成", answers.get(0));
            // Takes the first logged request of kind instructFile, the upload notice the export
            // sent.
            JSONObject upload = StubServer.get().data().logs().stream()
                    .filter(r -> "instructFile".equals(r.getString("kind"))).findFirst().get();
            assertEquals("0", upload.getString("uploadType"));
            File exported = new File(APPConstance.PATH.PATH_AI_READ_DATA);
            byte[] bytes = Files.readAllBytes(exported.toPath());
            // The size the upload reports has to equal the length of the exported file on disk.
            assertEquals(bytes.length, upload.getJSONArray("files").getJSONObject(0).getIntValue("size"));

            // Downloaded back from the app's server and merged in, the same data doubles the mark;
            // the merge is saved to the map file.
            reader.syncStudyData(false, (ok, msg) -> answers.add(ok + " " + msg));
            waitFor("import", () -> answers.size() > 1);
            assertEquals("true 导入成功", answers.get(1));
            String saved = new String(Files.readAllBytes(new File(PathConstant.INSTANCE.getPathSkuMap()).toPath()), StandardCharsets.UTF_8);
            // Merging the same data in again turns the mark count for 2001 from 1 into 2.
            assertTrue(saved, saved.contains("\t2001\t2"));
        } finally {
            StubServer.stop();
        }
    }

    @Test
    public void manualSyncPullsStudyDataFromAnotherScalesLanServiceAndMergesIt() throws Exception {
        // Puts this scale in GROUP-A, so its LAN service accepts only scales of that group.
        SpUtilKt.setNsdGroupKey("GROUP-A");
        weighedPlu("2001", "苹果", "12.50");
        List<List<String>> results = new CopyOnWriteArrayList<>();
        PicReaderBase reader = readerBehindTheCheck(results, () -> DictionaryUtil.getInstance().findItemInfoByPlu("2001") != null);
        markOnThePan(reader, results, "PLUMS-ON-THE-PAN", "0.300", "2001", 300, 1250);

        // The SDK's settings screen syncs by hand from the scale at 127.0.0.1 (its LAN service, port 8000):
        // the same study data merged in doubles the mark, and the merge is saved.
        reader.openSetPage();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View page = activity.getSupportFragmentManager().findFragmentByTag("page0").requireView();
        // The screen checks the activation again and is refused; the sync runs behind that check.
        waitFor("activation refused", () -> !ScBaseConfig.INSTANCE.isActivateStatusAi());
        // Set after the refusal is seen, so the sync runs as if activated.
        ScBaseConfig.INSTANCE.setActivateStatusAi(true);
        ((TextView) page.findViewById(cn.calmebex.yoyolib.R.id.etDevicesIp)).setText("127.0.0.1");
        page.findViewById(cn.calmebex.yoyolib.R.id.tv_sync).performClick();
        // The manual sync is taken as done once the synced address has been stored.
        waitFor("manual sync", () -> SpUtilKt.getManualSyncIpAddress().contains("127.0.0.1"));
        String saved = new String(Files.readAllBytes(new File(PathConstant.INSTANCE.getPathSkuMap()).toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("\t2001\t2"));

        // A scale of another group is refused.
        HttpURLConnection other = (HttpURLConnection) new URL("http://127.0.0.1:8000/sync").openConnection();
        other.setRequestMethod("POST");
        other.setDoOutput(true);
        other.getOutputStream().write(new Gson().toJson(new DataSyncInfo(SpUtilKt.getAiMode(),
                CommonUtilsKt.getMapRuleSoVersion(), "GROUP-B", 0, 0)).getBytes(StandardCharsets.UTF_8));
        // The refusal is a 400 response whose error body holds the group-mismatch message asserted
        // below.
        assertEquals(400, other.getResponseCode());
        assertEquals("客户端与服务端不在同一分组", new String(other.getErrorStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void learningScreenCapturesTheItemOnTheScaleAndSavesWhatItLearned() throws Exception {
        weighedPlu("2003", "葡萄", "18.00");
        // The transfer is judged done once a search for 2003 finds exactly one item.
        PicReaderBase reader = readerBehindTheCheck(null, () -> DictionaryUtil.getInstance().getItemsBySearch("2003").size() == 1);
        StandInCamera.setFrame("GRAPES-ON-THE-PAN".getBytes(StandardCharsets.UTF_8));
        // Weighs before the screen opens, so the capture finds an item on the scale.
        weigh(reader, "0.600");

        // Opened from the counter's AI menu, the screen starts on its key search: keying the PLU finds the item.
        reader.openStudyPage();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LearnActivity activity = Robolectric.buildActivity(LearnActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView found = root.findViewById(cn.calmebex.yoyolib.R.id.searchListView);
        // Keyed at a person's pace: each key's search lands before the next key (racing on the io threads, a late
        // search for "200", which also finds the PLUs that earlier tests transferred, would replace what "2003" finds).
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        // The keys spell 2003, one digit per click, with the main looper run for a second before
        // each.
        for (int key : new int[]{cn.calmebex.yoyolib.R.id.btTwo, cn.calmebex.yoyolib.R.id.btZero,
                cn.calmebex.yoyolib.R.id.btZero, cn.calmebex.yoyolib.R.id.btThree}) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            root.findViewById(key).performClick();
        }
        // Waits for both a single result and a bound view holder, since the click below needs the
        // holder's view.
        waitFor("search result", () -> found.getAdapter().getItemCount() == 1 && found.findViewHolderForAdapterPosition(0) != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("2003", ((TextView) root.findViewById(cn.calmebex.yoyolib.R.id.itemCode)).getText().toString());
        RecyclerView photos = root.findViewById(cn.calmebex.yoyolib.R.id.learnListView);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the buttons ignore taps within 500 ms of the clock start
        root.findViewById(cn.calmebex.yoyolib.R.id.doCaptureLearnBtn).performClick();
        waitFor("photo", () -> photos.getAdapter() != null && photos.getAdapter().getItemCount() > 0);
        // Deletes the map file, so its presence later proves the save wrote it.
        File map = new File(PathConstant.INSTANCE.getPathSkuMap());
        map.delete();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Saving asks for confirmation in a dialog fragment, which the loop below looks for.
        root.findViewById(cn.calmebex.yoyolib.R.id.saveLearnBtn).performClick();
        ShadowLooper.idleMainLooper();
        DlgCommonConfirm confirm = null;
        // Keeps the last confirm dialog found among the activity's fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DlgCommonConfirm) {
                confirm = (DlgCommonConfirm) f;
            }
        }
        assertNotNull(confirm);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        confirm.requireView().findViewById(cn.calmebex.yoyolib.R.id.sureBtn).performClick();

        // Waits for the map file and then checks it holds a line for 2003, with any mark count.
        waitFor("study data saved", () -> map.exists());
        String saved = new String(Files.readAllBytes(map.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("\t2003\t"));
    }

    /** The SDK's sync start on the main thread returns while the permissions are asked there, and on a closing screen. */
    @Test
    public void syncStartOnTheMainThreadReturnsWhilePermissionsAreAskedAndOnAClosingScreen() throws Exception {
        // The SDK's MainView needs the application set in App before it is built.
        App.INSTANCE = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MainView view = new MainView(screen);
        // Kept so the watchdog can interrupt this thread if a call blocks.
        Thread main = Thread.currentThread();
        // A wait past 5 s is interrupted, which fails the case.
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(5000);
                main.interrupt();
            } catch (InterruptedException ignored) {
            }
        });
        watchdog.start();
        try {
            // Called once on a live screen and again after finish, so both cases must return
            // within the watchdog's 5 s.
            view.requestPermissionsSync(screen);
            screen.finish();
            view.requestPermissionsSync(screen);
        } finally {
            // Stops the watchdog so it cannot interrupt this thread after the test has passed.
            watchdog.interrupt();
            view.onViewDestroy();
        }
    }

    /** The SDK's sync start whose device check the cloud refuses returns that refusal. */
    @Test
    public void syncStartReturnsTheRefusedDeviceCheck() throws Exception {
        App.INSTANCE = RuntimeEnvironment.getApplication();
        MainView view = new MainView(RuntimeEnvironment.getApplication());
        AtomicReference<Reply<?>> reply = new AtomicReference<>();
        // initDataSync blocks until the device check answers, so it runs on a daemon thread that
        // will not keep the JVM alive if it never returns.
        Thread start = new Thread(() -> {
            try {
                reply.set(view.initDataSync(RuntimeEnvironment.getApplication()));
            } catch (InterruptedException ignored) {
            }
        });
        start.setDaemon(true);
        start.start();
        try {
            waitFor("sync start", () -> reply.get() != null);
            assertEquals(ReplyCode.ErrNotActivate, reply.get().getCode());
        } finally {
            view.onViewDestroy();
            // Resets the SDK's sync flag, so a later test does not start with a sync marked as
            // running.
            ScBaseConfig.INSTANCE.setSync(false);
        }
    }

    @Test
    public void everyStoredScaleOfTheGroupIsLoaded() {
        // Four stored scales: S1, S2 and S4 are in GROUP-A, S3 is in GROUP-B; only S4 has a
        // latest-online time, set to now.
        CommonPref.getInstance().setValue("scaleGroupListJson", "{\"S1\":{\"instance\":\"S1\",\"groupKey\":\"GROUP-A\",\"online\":true},"
                + "\"S2\":{\"instance\":\"S2\",\"groupKey\":\"GROUP-A\"},\"S3\":{\"instance\":\"S3\",\"groupKey\":\"GROUP-B\"},"
                + "\"S4\":{\"instance\":\"S4\",\"groupKey\":\"GROUP-A\",\"online\":true,\"latestOnlineTime\":" + System.currentTimeMillis() + "}}");
        GroupInfoData data = new GroupInfoData("_yoyo._tcp", "local.", "GROUP-A");
        data.readGroupInfoFromFile();
        // Loading keeps the three GROUP-A scales and leaves out S3.
        assertEquals(3, data.getGroupInfo("GROUP-A").get("GROUP-A").size());
        // a scale seen today stays online; one not seen for over a month is marked offline
        assertTrue(data.findHostInfo("S4").getOnline());
        // S1 is stored as online but has no latest-online time, and it is read back as offline.
        assertTrue(!data.findHostInfo("S1").getOnline());
        // deleting other groups keeps the scale's own group, whose scales are still written
        CommonPref.getInstance().setValue("scaleGroupListJson", "");
        data.deleteGroupInfo(List.of("GROUP-B", "GROUP-C"));
        data.writeGroupInfoToFile();
        assertTrue(CommonPref.getInstance().getValue("scaleGroupListJson", "").contains("\"S4\""));
    }
}
