/*
 * Connects a scale's weight readings and an on-device recognition engine to the host app, and
 * reports product matches and setup status through listeners. Constructing the view registers it
 * on EventBus and loads icon-match data. The host then calls `requestPermissions`/`initData`, or
 * `requestPermissionsSync`/`initDataSync` to block. Either path reads machine codes, binds the
 * AIDL service, starts the local server and runs `loadRes`; `loadRes` checks activation and can
 * start a native library download. The outcome comes back as `SoEvent` and `SoInitEvent`, which
 * drive `initReply`, listener callbacks and auto sync. Weight changes or `forceMatch` run
 * `doCapture` and then `matching` on a worker thread; `showResultFromAI` or `showAIFail` store
 * `aiMatchingReply`, notify the listener and, in sync mode, wake a thread blocked on
 * `aiMatchingLock`.
 */
package cn.calmebex.yoyolib.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;
import cn.calmebex.scalesingle.jni.ActivateUtils;
import cn.calmebex.yoyolib.R;
import cn.calmebex.yoyolib.core.aidl.YoYoAidlUtil;
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo;
import cn.calmebex.yoyolib.data.db.AppDatabase;
import cn.calmebex.yoyolib.libs.YoYoUtils;
import cn.calmebex.yoyolib.libs.bean.request.AiMarkRequest;
import cn.calmebex.yoyolib.libs.bean.request.DataAutoSyncRequest;
import cn.calmebex.yoyolib.libs.bean.response.MatchImageInfo;
import cn.calmebex.yoyolib.libs.bean.response.MatchingReply;
import cn.calmebex.yoyolib.libs.callback.IYoYoAiListener;
import cn.calmebex.yoyolib.libs.callback.IYoyoImageListener;
import cn.calmebex.yoyolib.libs.callback.IYoyoSdkInitListener;
import cn.calmebex.yoyolib.libs.callback.IYoyoSdkMatchImageListener;
import cn.calmebex.yoyolib.libs.utils.YoyoChildUtils;
import cn.calmebex.yoyolib.libs.utils.YoyoClient;
import cn.calmebex.yoyolib.match.AiMatchManager;
import cn.calmebex.yoyolib.match.icon.IconMatchUtils;
import cn.calmebex.yoyolib.match.log.AiMatchLog;
import cn.calmebex.yoyolib.match.log.UploadLogManager;
import cn.calmebex.yoyolib.utils.CommonUtilsKt;
import cn.calmebex.yoyolib.utils.DeviceUtil;
import cn.calmebex.yoyolib.utils.DictionaryUtil;
import cn.calmebex.yoyolib.utils.DownloadUtils;
import cn.calmebex.yoyolib.utils.MetricsDisplayUtil;
import cn.calmebex.yoyolib.utils.PathConstant;
import cn.calmebex.yoyolib.utils.ScaleDataManager;
import cn.calmebex.yoyolib.utils.UploadFileUtilsKt;
import cn.calmebex.yoyolib.utils.WeightUtil;
import cn.calmebex.yoyolib.utils.YoyoFileUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vallaria.net.http.CommonHttpService;
import com.vallaria.net.webserver.ServerManager;
import com.vallaria.net.websocket.JWebSocketManager;
import com.vallaria.ui.bean.AIContentBean;
import com.vallaria.ui.bean.AIRawBean;
import com.vallaria.ui.bean.CalRequestBean;
import com.vallaria.ui.bean.dto.ActivateInfoDto;
import com.vallaria.ui.bean.dto.FreshIconMathDto;
import com.vallaria.ui.bean.dto.SnackIconMathDto;
import com.vallaria.ui.info.ScaleDataInfo;
import com.vallaria.yoyobase.App;
import com.vallaria.yoyobase.log.LogExtKt;
import com.vallaria.yoyobase.log.SLogUtils;
import com.vallaria.yoyobase.utils.AppUtilsKt;
import com.vallaria.yoyobase.utils.RxTimer;
import com.vallaria.yoyobase.utils.ThreadManager;
import com.vallaria.yoyobase.utils.TimeDateUtils;
import com.vallaria.yoyobase.utils.ext.ViewExtKt;
import com.vallaria.yoyodata.YoyoDataUtils;
import com.vallaria.yoyodata.bean.response.Reply;
import com.vallaria.yoyodata.constants.Constant;
import com.vallaria.yoyodata.constants.ReplyCode;
import com.vallaria.yoyodata.event.ErrorEvent;
import com.vallaria.yoyodata.event.EventMessage;
import com.vallaria.yoyodata.event.InitLoadResEvent;
import com.vallaria.yoyodata.event.SoEvent;
import com.vallaria.yoyodata.event.SoInitEvent;
import com.vallaria.yoyodata.sealeds.ProductAiModeSealed;
import com.vallaria.yoyodata.sealeds.StudyDataAddSealed;
import com.vallaria.yoyodata.sp.SpUtilKt;
import com.vallaria.yoyodata.utils.ScBaseConfig;
import com.vallaria.yoyodata.utils.StringExtKt;
import com.vallaria.yoyonet.NetCallback;
import com.vallaria.yoyonet.YoyoNetUtils;
import com.vallaria.yoyonet.bean.info.ErrorInfo;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xcrash.XCrash;

/**
 * <p>
 * 对外提供的AI识别视图
 */

public class MainView extends FrameLayout {
    /**
     * Last weight passed to `checkWeight`, `checkWeightSync`, `forceMatch` or `forceMatchSync`;
     * `receiveWeightCapture` and `matching` read it back through `getCurrentWeight`.
     */
    private int currentWeight = 0;
    /**
     * Debounce flag for `forceMatch`: an accepted call sets it, and `btnReseeTimer` clears it 300
     * ms later, so a second tap inside that window is ignored.
     */
    private boolean btnReseeWatch = false;
    // 定时器
    private final RxTimer btnReseeTimer = new RxTimer();
    /**
     * Drives the 20000 ms periodic image-log upload that both init paths schedule; `onViewDestroy`
     * cancels it.
     */
    private final RxTimer logUploadTimer = new RxTimer();
    /**
     * One-shot 500 ms delay in `loadRes` before the native library status is checked.
     */
    private final RxTimer timer = new RxTimer();
    private final RxTimer nsdTimer = new RxTimer();
    /**
     * Monitor that `initDataSync` waits on; `loadRes` callbacks and `soEvent` notify it after
     * setting `initReply` and `initReleased`.
     */
    private final Object lock = new Object();
    /**
     * Condition for the `lock` wait: `initDataSync` clears it before `loadRes` starts, and each
     * release path sets it before notifying. A release that happens before the wait begins is
     * therefore not lost.
     */
    private boolean initReleased;
    /**
     * Monitor that `checkWeightSync` and `forceMatchSync` wait on; `showResultFromAI` and
     * `showAIFail` notify it only while sync mode is on.
     */
    private final Object aiMatchingLock = new Object();
    /**
     * Latest init outcome, returned by `requestPermissionsSync` and `initDataSync`; the sync
     * release in `loadRes` and `soEvent` write it.
     */
    Reply<?> initReply;
    /**
     * Latest recognition outcome; it is assigned before the listener call and before the notify,
     * so a woken sync caller reads the new value.
     */
    private Reply<MatchingReply> aiMatchingReply;
    private IYoYoAiListener iYoYoAiListener;
    private IYoyoSdkInitListener iYoyoSdkInitListener;
    private IYoyoImageListener iYoyoImageListener;
    private IYoyoSdkMatchImageListener iYoyoSdkMatchImageListener;
    private Context context;
    private Disposable disposable;
    private ServerManager serverManager;
    /**
     * Counts successful `SoInitEvent`s, for the log line only.
     */
    private int count = 0;
    /**
     * Set once `SoInitEvent` reports success; after that `onInitLoadRes` stops reloading and
     * `soEvent` ignores further events.
     */
    private boolean isSoLoadSuccess = false;
    /**
     * Per-capture tag: `matching` sets it to the current epoch milliseconds and `showAIFail` uses
     * it when recognition throws; `resetMd5Params` empties it.
     */
    private String md5 = StringExtKt.empty();
    /**
     * Items from the previous recognition, which `showResultFromAI` merges with the next one.
     * These actions clear it: the weight falling to the minimum, a forced match, or a manual mark.
     */
    private List<YoYoItemInfo> lastTempList = new ArrayList<>();
    /**
     * PLU codes of the first `getAiMatchNumber()` merged items; it is cleared and refilled on each
     * `showResultFromAI` and handed to `MatchingReply`.
     */
    private final List<String> pluList = new ArrayList<>();
    /**
     * Set by the force-match methods and consumed by the next `showResultFromAI`, which reads and
     * clears it; `showAIFail` also clears it.
     */
    private boolean isForceMatch = false;
    /**
     * 是否合并多次识别结果
     */
    public boolean isMergeResult = true;

    /**
     * Each constructor delegates to `init`, so EventBus registration and the icon-match data load
     * already happen when the view is created or inflated.
     */
    public MainView(Context context) {
        super(context);
        init(context);
    }

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * SDK回调方法
     *
     * @param iYoYoAiListener 回调
     */
    public void setiYoYoAiListener(IYoYoAiListener iYoYoAiListener) {
        // This listener receives `onEventActive`, `onEventInit` and `onEventAIMatching`; every
        // call site checks it for null, so an unset listener just drops those reports.
        this.iYoYoAiListener = iYoYoAiListener;
    }

    /**
     * SDK回调方法
     *
     * @param iYoyoSdkInitListener 回调
     */
    @Deprecated
    public void setiYoyoSdkInitListener(IYoyoSdkInitListener iYoyoSdkInitListener) {
        this.iYoyoSdkInitListener = iYoyoSdkInitListener;
    }

    /**
     * SDK回调方法
     *
     * @param iYoyoImageListener 回调
     */
    public void setiYoyoImageListener(IYoyoImageListener iYoyoImageListener) {
        // Receives the icon URL carried by `EventMessageIconInfo` messages in `onSoLoadSuccess`;
        // while it is null those messages are dropped.
        this.iYoyoImageListener = iYoyoImageListener;
    }

    /**
     * SDK上传识别图片回调方法
     *
     * @param iYoyoSdkMatchImageListener 回调
     */
    public void setYoyoSdkMatchImageListener(IYoyoSdkMatchImageListener iYoyoSdkMatchImageListener) {
        // Receives `MatchImageInfo` objects from `EventMessageImageInfo` messages; while it is
        // null, `onSoLoadSuccess` returns early for that message type.
        this.iYoyoSdkMatchImageListener = iYoyoSdkMatchImageListener;
    }

    /**
     * 初始化
     */
    @SuppressLint("CheckResult")
    private void init(Context context) {
        // Kept only until `initData` replaces it with the application context, or `initDataSync`
        // with the context it is given.
        this.context = context;
        // 初始化displayUtils
        MetricsDisplayUtil.initMetricsDisplay(context);
        // 注册事件总线，处理结果
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus refuses to register the same subscriber twice, so the check lets `init` run
            // more than once without failing.
            EventBus.getDefault().register(this);
        }

        // `Constant.scaleImage` is a process-wide setting: 2.0 in landscape, where width is
        // greater than height, and 3.0 otherwise. The last view constructed decides the value.
        if (AppUtilsKt.getScreenWidth() > AppUtilsKt.getScreenHeight()) {
            Constant.scaleImage = 2.0f;
        } else {
            Constant.scaleImage = 3.0f;
        }

        // The data and network modules are set up before any HTTP request below, because the
        // icon-match loaders go through the network module's service.
        initModule(context);

        /*
         * Crash 回调
         */
        XCrash.init(context, new XCrash.InitParameters().setLogDir(PathConstant.INSTANCE.getPathCrash()));

        /*
         * 初始化 OkHttpFinal
         */
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();
        // The HTTP client is set up with the builder's defaults.
        OkHttpFinal.getInstance().init(builder.build());

        // The stored AI mode chooses which icon data to fetch. Snack mode loads the snack set,
        // fresh mode loads the fresh set, and any other value loads both.
        if (SpUtilKt.getAiMode() == ProductAiModeSealed.SnackMode.INSTANCE.getMode()) {
            loadSnackLockData();
        } else if (SpUtilKt.getAiMode() == ProductAiModeSealed.FreshMode.INSTANCE.getMode()) {
            loadFreshLockData();
        } else {
            loadSnackLockData();
            loadFreshLockData();
        }
    }

    private void initModule(Context context) {
        YoyoDataUtils.init(context);
        // The network module calls back into this `NetCallback` for device identity and scale
        // data. Each getter reads `DeviceUtil` or `ScaleDataManager` at call time, so the values
        // stay current.
        YoyoNetUtils.init(context, new NetCallback() {
            @Override
            public String getSerialId() {
                return DeviceUtil.getSerialId();
            }

            @Override
            public String getScaleCode() {
                // The scale code is returned both here and by `getVendorCode`.
                return ScaleDataManager.getInstance().getCode();
            }

            @Override
            public boolean isDebug() {
                return YoyoChildUtils.Companion.newInstance().getYoyoSdkConfig().isDebug();
            }

            @Override
            public String getSystem() {
                return DeviceUtil.getSystem();
            }

            @Override
            public String getPathSku() {
                return PathConstant.INSTANCE.getPathSkuAdd();
            }

            @Override
            public String getPathShortCuts() {
                return PathConstant.INSTANCE.getPathShortCuts();
            }

            @Override
            public void scaleFinish() {
                ScaleDataManager.getInstance().finishScale();
            }

            @Override
            public void deleteScaleData(String json) {
                // The incoming JSON is expected to be an array of strings, which
                // `ScaleDataManager` deletes; a Gson parse error is not caught here.
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                List<String> integers = new Gson().fromJson(json, listType);
                ScaleDataManager.getInstance().deleteScaleData(integers);
            }

            @Override
            public void setScaleData(String json) {
                // The JSON object is parsed as `ScaleDataInfo`, and only its `data_list` is handed
                // to `ScaleDataManager`.
                ScaleDataInfo scaleDataInfo = new Gson().fromJson(json, ScaleDataInfo.class);
                ScaleDataManager.getInstance().setScaleData(scaleDataInfo.getData_list());
            }

            @Override
            public String getVendorKey() {
                return ScaleDataManager.getInstance().getKey();
            }

            @Override
            public String getVendorCode() {
                return ScaleDataManager.getInstance().getCode();
            }
        });
    }

    private void loadSnackLockData() {
        // Fetches the snack icon-match data from the server. If the request fails, it falls back
        // to the bundled `plu_key_word_snack.json` and fills a missing black list from
        // `lock_keywords.json`.
        CommonHttpService.Companion.getInstance().loadSnackIconMatchData(ProductAiModeSealed.SnackMode.INSTANCE.getMode(), new CommonHttpService.IconMatchDataCallback<SnackIconMathDto>() {
            @Override
            public void onSuccess(SnackIconMathDto dto) {
                try {
                    // A null DTO is skipped, so the match data already loaded stays in place.
                    if (null != dto){
                        IconMatchUtils.INSTANCE.updateSnackMatchData(dto);
                    }
                } catch (Exception e) {
                    SLogUtils.e(Log.getStackTraceString(e));
                }
            }

            @Override
            public void onFail(ErrorInfo errorInfo) {
                LogExtKt.logI("加载本地图片>>零食>>获取网络图片失败，从本地加载...");

                try {
                    String json = IconMatchUtils.INSTANCE.readJson("plu_key_word_snack.json", App.INSTANCE);
                    // An empty string from `readJson` means no local copy exists, and nothing is
                    // updated.
                    if (!json.isEmpty()) {
                        LogExtKt.logI("加载本地图片>>零食>>成功>>开始加载数据");

                        SnackIconMathDto dto = GsonUtils.getGson().fromJson(json, SnackIconMathDto.class);
                        if (dto != null) {
                            String strBlack = IconMatchUtils.INSTANCE.readJson("lock_keywords.json", App.INSTANCE);
                            Type listType = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> integers = GsonUtils.getGson().fromJson(strBlack, listType);

                            // A black list already in the DTO is kept; the lock keywords only fill
                            // the gap when the field is null.
                            if (dto.black == null) {
                                dto.black = integers;
                            }
                            // If `match` is null, `requireNonNull` throws and the catch below
                            // skips `updateSnackMatchData`.
                            LogExtKt.logI("加载本地图片>>零食>>data size : " + Objects.requireNonNull(dto.getMatch()).size() + ">>获取成功...");
                            IconMatchUtils.INSTANCE.updateSnackMatchData(dto);
                        }

                    } else {
                        LogExtKt.logI("加载本地图片>>零食>>本地无数据");
                    }
                } catch (Exception e) {
                    SLogUtils.e(Log.getStackTraceString(e));
                }

                // The network error is logged after the fallback, whether or not the fallback
                // succeeded.
                LogExtKt.logI(errorInfo.getMessage());
            }
        });
    }

    private void loadFreshLockData() {
        // Same flow as the snack loader, using the fresh-mode request and the
        // `plu_key_word_fresh.json` fallback file.
        CommonHttpService.Companion.getInstance().loadFreshIconMatchData(ProductAiModeSealed.FreshMode.INSTANCE.getMode(), new CommonHttpService.IconMatchDataCallback<FreshIconMathDto>() {
            @Override
            public void onSuccess(FreshIconMathDto dto) {
                try {
                    // Unlike the snack path there is no null check here. A null DTO throws inside
                    // the try and is only logged, and the size log counts a null match list as 0.
                    LogExtKt.logI("加载本地图片>>生鲜>>获取Icon匹配数据成功，loadIconMatchData : " + (dto.getMatch() == null ? 0 : dto.getMatch().size()));
                    IconMatchUtils.INSTANCE.updateFreshMatchData(dto);
                } catch (Exception e) {
                    SLogUtils.e(Log.getStackTraceString(e));
                }
            }

            @Override
            public void onFail(ErrorInfo errorInfo) {
                LogExtKt.logI("加载本地图片>>生鲜>>获取网络图片失败，从本地加载...");

                try {
                    String json = IconMatchUtils.INSTANCE.readJson("plu_key_word_fresh.json", App.INSTANCE);
                    if (!json.isEmpty()) {
                        LogExtKt.logI("加载本地图片>>生鲜>>成功>>开始加载数据");

                        FreshIconMathDto dto = GsonUtils.getGson().fromJson(json, FreshIconMathDto.class);
                        if (dto != null) {
                            String strBlack = IconMatchUtils.INSTANCE.readJson("lock_keywords.json", App.INSTANCE);
                            Type listType = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> integers = GsonUtils.getGson().fromJson(strBlack, listType);

                            if (dto.black == null) {
                                dto.black = integers;
                            }
                            LogExtKt.logI("加载本地图片>>生鲜>>data size : " + (dto.getMatch() != null ? dto.getMatch().size() : 0) + ">>获取成功...");
                            IconMatchUtils.INSTANCE.updateFreshMatchData(dto);
                        }

                    } else {
                        LogExtKt.logI("加载本地图片>>生鲜>>本地无数据");
                    }
                } catch (Exception e) {
                    SLogUtils.e(Log.getStackTraceString(e));
                }

                LogExtKt.logI(errorInfo.getMessage());
            }
        });
    }

    /**
     * 请求动态权限
     */
    public void requestPermissions(Activity activity) {
        // A finishing activity gets no permission request and no init.
        if (activity.isFinishing()) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Only storage and camera permissions decide the fast path; `READ_PHONE_STATE` is
        // requested as well but is not required here.
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            initData(activity);
        } else {
            // 请求权限
            disposable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
                    .subscribe(b -> {
                        // The grant result is not checked: `initData` runs even after a denial,
                        // and it only logs which permissions are missing.
                        initData(activity);
                    });
        }
    }

    public Reply<?> requestPermissionsSync(Activity activity) throws InterruptedException {
        // On the fast path `initDataSync` runs directly on the calling thread and blocks it until
        // init is released.
        if (!activity.isFinishing()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                initReply = initDataSync(activity);
                initDownLatch.countDown();
            } else {
                // 请求权限
                disposable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
                        .subscribe(b -> {
                            // Runs on the thread where RxPermissions delivers the answer; the
                            // latch is counted down only after the blocking `initDataSync`
                            // returns.
                            initReply = initDataSync(activity);
                            initDownLatch.countDown();
                        });
            }
        }
        // The latch has a count of 1 and is never recreated. After the first release, later calls
        // return at once with the stored initReply. On the main thread, which delivers the
        // permission answer, or for a finishing activity, which requests nothing, it is not awaited
        // and the stored initReply is returned.
        if (!activity.isFinishing() && Looper.myLooper() != Looper.getMainLooper()) {
            initDownLatch.await();
        }
        return initReply;
    }

    /**
     * Shared by every call to `requestPermissionsSync`; a `CountDownLatch` cannot be reset.
     */
    CountDownLatch initDownLatch = new CountDownLatch(1);

    /**
     * 初始化数据
     */
    public void initData(Context context) {

        // From Android 11 onward, a missing all-files access is logged but init still goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                LogExtKt.logE("初始化>>Android 11 及以上，SDK没有完全操作文件的权限，请完成权限申请后再试");
            }
        }

        // Missing runtime permissions are only logged, and init continues.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            LogExtKt.logE("初始化>>Android 10 及以上，SDK权限示申请完成，请完成权限申请后再试");
        }

        // Clears sync mode first, so later `loadRes` callbacks, `soEvent` and recognition results
        // never touch `lock` or `aiMatchingLock` on this path.
        ScBaseConfig.INSTANCE.setSync(false);

        // The application context is stored so the view does not hold the activity passed in.
        this.context = context.getApplicationContext();
        //获取机器码(激活等操作)
        initMachineCode();
        //绑定AIDL获取AI服务
        YoYoAidlUtil.Companion.getInstance().connectYoYoService(context.getApplicationContext());

        YoyoChildUtils.Companion.newInstance().onInitLocalPoint();

        // 初始化 SO 加载模式
        if (YoyoChildUtils.Companion.newInstance().getYoyoSdkConfig().isLoadSoDynamically()) {
            LogExtKt.logI("初始化>>当前SO加载模式：动态");
        } else {
            LogExtKt.logI("初始化>>当前SO加载模式：静态");
        }

        // In dynamic mode the native libraries are copied into private storage before `loadRes`
        // decides whether to download them.
        if (YoyoChildUtils.Companion.newInstance().getYoyoSdkConfig().isLoadSoDynamically()) {
            // 提取SO文件
            SLogUtils.i("so加载>>copy so");
            DownloadUtils.copySo2Private();
        }

        //创建文件
        final boolean status = FileUtils.createOrExistsDir(PathConstant.INSTANCE.getPath() + "skupath");
        // After this, `loadRes` runs on the calling thread, then log cleanup, the local server,
        // the icon config from preferences, a background DB copy and the 20 s log-upload interval
        // follow.
        LogExtKt.logI("初始化>>创建文件status = " + status);
        //数据下载
        loadRes();

        //清理本地识别log
        AiMatchLog.INSTANCE.checkLocalMemoryAndClean();
        //删除本地log
        YoyoFileUtils.INSTANCE.cleanLogFile();
        // 初始化服务
        startServerManager();

        //配置数据
        Constant.confIcon = SpUtilKt.getLocalQiNiuConfigV2();

        //拷贝数据库
        ThreadManager.getExecutorService().execute(() -> AppDatabase.Companion.copyDB(false));

        //定时上传图片
        logUploadTimer.interval(20000L, aLong -> UploadLogManager.INSTANCE.intervalUploadLocalImageLog());
    }

    /**
     * 同步初始化数据
     */
    public Reply<?> initDataSync(Context context) throws InterruptedException {
        // Sync mode is turned on before anything starts, so the `loadRes` and `soEvent` paths that
        // follow will release `lock`.
        ScBaseConfig.INSTANCE.setSync(true);

        // Unlike `initData`, the context is stored as given, not converted to the application
        // context.
        this.context = context;
        //获取机器码(激活等操作)
        initMachineCode();
        //绑定AIDL获取AI服务
        YoYoAidlUtil.Companion.getInstance().connectYoYoService(context);

        YoyoChildUtils.Companion.newInstance().onInitLocalPoint();

        //初始化 SO 加载模式
        if (YoyoChildUtils.Companion.newInstance().getYoyoSdkConfig().isLoadSoDynamically()) {
            LogExtKt.logI("初始化>>同步>>当前SO加载模式：动态");
        } else {
            LogExtKt.logI("初始化>>同步>>当前SO加载模式：静态");
        }

        if (YoyoChildUtils.Companion.newInstance().getYoyoSdkConfig().isLoadSoDynamically()) {
            // 提取SO文件
            SLogUtils.i("初始化>>同步>>so加载>>copy so");
            DownloadUtils.copySo2Private();
        }

        //创建文件
        final boolean status = FileUtils.createOrExistsDir(PathConstant.INSTANCE.getPath() + "skupath");
        LogExtKt.logI("初始化>>同步>>创建文件status = " + status);

        //清理本地识别log
        AiMatchLog.INSTANCE.checkLocalMemoryAndClean();
        //删除本地log
        YoyoFileUtils.INSTANCE.cleanLogFile();
        // 初始化服务
        startServerManager();

        //配置数据
        Constant.confIcon = SpUtilKt.getLocalQiNiuConfigV2();

        //拷贝数据库
        ThreadManager.getExecutorService().execute(() -> AppDatabase.Companion.copyDB(false));

        //定时上传图片
        logUploadTimer.interval(20000L, aLong -> UploadLogManager.INSTANCE.intervalUploadLocalImageLog());

        //数据下载
        initReleased = false;
        // `initReleased` is cleared just before `loadRes` is handed to the executor. A release
        // left over from an earlier run cannot skip the wait, and this thread stays free to block
        // below.
        ThreadManager.getExecutorService().execute(this::loadRes);

        SLogUtils.i("初始化>>同步>>初始化完成，开始获取初始化结果");

        // The thread blocks until soEvent releases it, or loadRes when no SO event follows (the
        // device check failed, or both SO files are ready). soEvent runs on an ASYNC EventBus
        // thread, so it can fire while this thread, even the main thread, is blocked here.
        synchronized (lock) {
            // The loop re-checks the flag after every wake-up, so a spurious wake-up does not
            // return early, and a release that came first skips the wait.
            while (!initReleased) {
                lock.wait();
            }
        }

        SLogUtils.i("初始化>>同步>>初始化完成，初始化结果" + GsonUtils.getGson().toJson(initReply));

        // Returns whichever reply the releasing path stored: a mapped activation error, an SO
        // failure or success.
        return initReply;
    }

    private void initMachineCode() {
        try {
            // `machinecode()` and `activateversion()` are native calls; the machine code is saved
            // to preferences before the query string is processed.
            String machineCode = ActivateUtils.machinecode();
            LogExtKt.logI("machineCode----->:" + machineCode);
            SpUtilKt.setMachineCode(machineCode);
            LogExtKt.logI("activateVersion----->:" + ActivateUtils.activateversion());

            String snquery = ActivateUtils.getsnquery();

            // `getsnquery()` returns `#`-separated entries; empty pieces, such as the one after a
            // trailing `#`, are skipped.
            String[] machineCodes = snquery.split("#");

            List<String> strings = new ArrayList<>();
            for (String str : machineCodes) {
                if (!TextUtils.isEmpty(str)) {
                    // Each entry keeps the text after its first `|`. For example, `a|X#b|Y`
                    // becomes `["X","Y"]`, and a piece with no `|` stays whole because `indexOf`
                    // gives -1 and `substring(0)` keeps everything.
                    str = str.substring(str.indexOf("|") + 1);
                    strings.add(str);
                }
            }
            Gson gson = GsonUtils.getGson();
            String json = gson.toJson(strings);
            SLogUtils.i("机器码>>json = " + json);

            // The collected codes are stored as a JSON array string.
            SpUtilKt.setMachineCodes(json);

        } catch (Exception e) {
            // Any failure, including in the native calls, is only logged, so preferences can be
            // left holding the machine code but not the list.
            SLogUtils.e(Log.getStackTraceString(e));
        }
    }

    /*
     * 开启服务
     */
    public void startServerManager() {
        // A new `ServerManager` replaces the field on each call; `onViewDestroy` stops only the
        // instance held in the field.
        serverManager = new ServerManager(App.INSTANCE);
        serverManager.startServer();
    }

    /**
     * 检查称台重量变化
     * <p>
     * isForceCapture : 是否强制拍照
     */
    public void checkWeight(int weight, boolean is_stable, boolean isForceCapture) {
        try {
            // `weightMonitor` reports an action for this reading, and only action 1 starts a
            // capture.
            int action = WeightUtil.INSTANCE.weightMonitor(weight, is_stable);
            // The weight is stored before the capture decision, because `receiveWeightCapture` and
            // `matching` read it back.
            currentWeight = weight;
            if (weight <= 0) {
                resetMd5Params();
            }

            // At or below the minimum, the merge history is dropped so the next item is not merged
            // with the last. With a minimum of 20, a reading of 20 clears it yet still passes the
            // `< 20` check in `receiveWeightCapture`, while 15 is rejected with an error event.
            if (weight <= SpUtilKt.getAiCheckMinWeight()) {
                lastTempList.clear();
            }

            if (action == 1) {
                receiveWeightCapture(isForceCapture);
            }
        } catch (Exception e) {
            SLogUtils.e(Log.getStackTraceString(e));
        }
    }

    /**
     * 检查称台重量变化
     * <p>
     * isForceCapture : 是否强制拍照
     */
    public Reply<MatchingReply> checkWeightSync(int weight, boolean is_stable, boolean isForceCapture) throws InterruptedException {
        // Same weight handling as `checkWeight`, after which the caller blocks until the next
        // recognition result arrives in sync mode.
        try {
            int action = WeightUtil.INSTANCE.weightMonitor(weight, is_stable);

            currentWeight = weight;
            if (weight <= 0) {
                resetMd5Params();
            }

            if (weight <= SpUtilKt.getAiCheckMinWeight()) {
                lastTempList.clear();
            }

            if (action == 1) {
                receiveWeightCapture(isForceCapture);
            }
        } catch (Exception e) {
            SLogUtils.e(Log.getStackTraceString(e));
        }

        synchronized (aiMatchingLock) {
            // The wait has no condition to check: it returns on the next notify from
            // `showResultFromAI` or `showAIFail`, whichever capture caused it. When this reading
            // starts no capture, the call waits for another one.
            aiMatchingLock.wait();
        }

        SLogUtils.i("识别>>aiMatchingReply -> " + GsonUtils.getGson().toJson(aiMatchingReply));

        // This is the reply written just before the notify that woke this thread.
        return aiMatchingReply;
    }


    /**
     * 强制匹配 手动触发
     * true : 强制识别， false: 严格模式
     * weight 识别时 当前重量
     */
    public void forceMatch(boolean isForce, int weight) {
        try {
            // Flags the next result as forced, so `showResultFromAI` replaces the merge history
            // instead of merging.
            isForceMatch = true;
            currentWeight = weight;
            //将count 置为0，保证count一定重置清零
            WeightUtil.INSTANCE.setRecCount(0);
            AiMatchManager.INSTANCE.setBranchId("");
            lastTempList.clear();
            // Without AI activation an `ErrorEvent` is posted and nothing is captured.
            if (!ScBaseConfig.INSTANCE.isActivateStatusAi()) {
                LogExtKt.logE("识别>>强制识别>>设备未激活");
                EventBus.getDefault().post(new ErrorEvent("设备未激活"));
                return;
            }

            //进行触屏防误操作保护只执行一次，稳定还原300毫秒后，重复上次操作无效
            btnReseeTimer.timer(300L, aLong -> btnReseeWatch = false);

            // The 300 ms reset is scheduled on every call before this check. A second call while
            // the flag is still set returns without capturing.
            if (btnReseeWatch) {
                return;
            } else {
                btnReseeWatch = true;
            }
            // Clears the previous tag and then captures, with `isForce` passed through to
            // `AiMatchManager.matching`.
            resetMd5Params();
            doCapture(isForce);
        } catch (Exception e) {
            SLogUtils.e(Log.getStackTraceString(e));
        }
    }

    public Reply<MatchingReply> forceMatchSync(boolean isForce, int weight) throws InterruptedException {
        // Same steps as `forceMatch`, but the early exits return a reply instead of blocking:
        // `ErrNotActivate` when not activated, `ErrParams` inside the 300 ms window.
        try {
            isForceMatch = true;
            currentWeight = weight;
            //将count 置为0，保证count一定重置清零
            WeightUtil.INSTANCE.setRecCount(0);
            AiMatchManager.INSTANCE.setBranchId("");
            lastTempList.clear();
            if (!ScBaseConfig.INSTANCE.isActivateStatusAi()) {
                LogExtKt.logE("识别>>强制识别>>设备未激活");
                EventBus.getDefault().post(new ErrorEvent("设备未激活"));
                return new Reply<>(ReplyCode.ErrNotActivate, "设备未激活");
            }

            //进行触屏防误操作保护只执行一次，稳定还原300毫秒后，重复上次操作无效
            btnReseeTimer.timer(300L, aLong -> btnReseeWatch = false);
            if (btnReseeWatch) {
                return new Reply<>(ReplyCode.ErrParams, "稳定300毫秒后开始识别");
            } else {
                btnReseeWatch = true;
            }
            resetMd5Params();
            // `doCapture` checks activation again and then runs `matching` on the executor, whose
            // result later notifies `aiMatchingLock`.
            doCapture(isForce);
        } catch (Exception e) {
            SLogUtils.e(Log.getStackTraceString(e));
        }

        LogExtKt.logI("识别>>thread = " + Thread.currentThread());

        // Reached after a capture was started, or after an exception in the block above was
        // logged; in both cases it waits for the next result notify.
        synchronized (aiMatchingLock) {
            aiMatchingLock.wait();
        }

        SLogUtils.i("识别>>aiMatchingReply -> " + GsonUtils.getGson().toJson(aiMatchingReply));

        return aiMatchingReply;
    }

    /**
     * 接受重量触发
     */
    private void receiveWeightCapture(boolean isForce) {
        int weight = getCurrentWeight();
        //未到达触发重量时不进行识别
        if (weight < SpUtilKt.getAiCheckMinWeight()) {
            // A weight below the minimum posts a localized error event instead of capturing; the
            // reason with the weight goes only to the log.
            String reason = "识别>>称重>>当前重量不足以触发识别" + getCurrentWeight();
            LogExtKt.logE(reason);
            EventBus.getDefault().post(new ErrorEvent(App.INSTANCE.getString(R.string.sdk_yoyo_min_weight)));
            return;
        }
        // The force flag from the caller goes straight through to `doCapture`.
        doCapture(isForce);
    }

    /**
     * SO 未加载成功时重新加载资源
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitLoadRes(InitLoadResEvent event) {
        // Posted to retry setup; it reruns the activation check and SO steps only while no
        // successful `SoInitEvent` has arrived yet. It runs on the main thread.
        if (!isSoLoadSuccess) {
            loadRes();
        }
    }

    /**
     * 激活
     * 加载后台配置
     */
    private void loadRes() {
        //清空缓存数据，重新拉取
        SpUtilKt.setQrCodeUniqueId(StringExtKt.empty());
        // The success callback acts only when `activeStatus` is non-null. It loads remote configs,
        // uploads crash logs, schedules the SO check, opens auto sync when enabled, reports
        // activation and creates the WebSocket client.
        Function1<ActivateInfoDto, Unit> unitFunction1 = activateInfoDto -> {
            try {
                LogExtKt.logI("初始化>>加载资源>>active_status = " + activateInfoDto.getActiveStatus());
                if (activateInfoDto.getActiveStatus() != null) {
                    CommonHttpService.Companion.getInstance().loadQiNiuConfig();
                    CommonHttpService.Companion.getInstance().loadQiNiuConfigV2();

                    UploadFileUtilsKt.uploadCrash(PathConstant.INSTANCE.getPathCrash(), null);

                    // After 500 ms, either native library not ready starts `downloadInitSo`, whose
                    // outcome arrives later as an SO event. When both are ready, the sync path is
                    // released here with a success reply; in async mode nothing more is needed.
                    timer.timer(500L, aLong -> {
                        if (!ScBaseConfig.INSTANCE.getLiteEngineSoStatus() || !ScBaseConfig.INSTANCE.getMapRuleSoStatus()) {
                            SLogUtils.i("初始化>>so>>loadRes>>加载so,"+"isSync -> " + ScBaseConfig.INSTANCE.isSync());
                            DownloadUtils.downloadInitSo();
                        } else if (ScBaseConfig.INSTANCE.isSync()) {
                            // no SO download, so no SO event: the sync start is released here
                            synchronized (lock) {
                                initReply = new Reply<>(ReplyCode.Success, "SO加载成功");
                                initReleased = true;
                                lock.notify();
                            }
                        }
                    });

                    //打开自动同步功能
                    if (ScBaseConfig.INSTANCE.isOpenAutoSync()) {
                        CommonUtilsKt.openAutoSync(context);
                    }

                    if (iYoYoAiListener != null) {
                        // The activation reply carries the `ActivateInfoDto` as its data.
                        iYoYoAiListener.onEventActive(new Reply<>(ReplyCode.Success, ViewExtKt.getResString(this, R.string.sdk_yoyo_active_success), activateInfoDto));
                    }

                    JWebSocketManager.INSTANCE.createClient();
                }
            } catch (Exception e) {
                SLogUtils.e(Log.getStackTraceString(e));
            }

            // The Kotlin `Function1` must return `Unit`; null is returned in its place.
            return null;
        };
        // The failure callback first releases a waiting `initDataSync` with the mapped error code.
        // It then reports to the listener only for the five activation-related codes; any other
        // code reaches no listener.
        Function1<ErrorInfo, Unit> unitFunction11 = new Function1<ErrorInfo, Unit>() {
            @Override
            public Unit invoke(ErrorInfo errorInfo) {
                // In sync mode the failed check is the init result, as no SO event follows it.
                if (ScBaseConfig.INSTANCE.isSync()) {
                    synchronized (lock) {
                        initReply = new Reply<>(YoyoChildUtils.replyCodeOf(errorInfo.getCode()), errorInfo.getMessage());
                        initReleased = true;
                        lock.notify();
                    }
                }
                // Each branch passes on the `ReplyCode` that matched, with the server message.
                if (errorInfo.getCode() == ReplyCode.ErrActivateStatusExpire.getCode()) {
                    if (iYoYoAiListener != null) {
                        iYoYoAiListener.onEventActive(new Reply<>(ReplyCode.ErrActivateStatusExpire, errorInfo.getMessage()));
                    }
                } else if (errorInfo.getCode() == ReplyCode.ErrSystemTimeException.getCode()) {
                    if (iYoYoAiListener != null) {
                        iYoYoAiListener.onEventActive(new Reply<>(ReplyCode.ErrSystemTimeException, errorInfo.getMessage()));
                    }
                } else if (errorInfo.getCode() == ReplyCode.ErrNotActivate.getCode()) {
                    if (iYoYoAiListener != null) {
                        iYoYoAiListener.onEventActive(new Reply<>(ReplyCode.ErrNotActivate, errorInfo.getMessage()));
                    }
                } else if (errorInfo.getCode() == ReplyCode.ErrActivateStatusOffLine.getCode()) {
                    if (iYoYoAiListener != null) {
                        iYoYoAiListener.onEventActive(new Reply<>(ReplyCode.ErrActivateStatusOffLine, errorInfo.getMessage()));
                    }
                } else if (errorInfo.getCode() == ReplyCode.ErrRequireOnlineActive.getCode()) {
                    if (iYoYoAiListener != null) {
                        iYoYoAiListener.onEventActive(new Reply<>(ReplyCode.ErrRequireOnlineActive, errorInfo.getMessage()));
                    }
                }

                return null;
            }
        };
        // Activation is checked through `getDeviceInfo`, and its two lambdas forward to the
        // success and failure functions above.
        CommonUtilsKt.getDeviceInfo(activateInfoDto -> unitFunction1.invoke(activateInfoDto), errorInfo -> unitFunction11.invoke(errorInfo), false);
    }

    /**
     * so加载事件
     *
     * @param event message
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void soEvent(SoEvent event) {
        // Null events and events after a successful SO init are ignored. It runs on an EventBus
        // background thread, which is what lets it release a main-thread wait in `initDataSync`.
        if (!isSoLoadSuccess && event != null) {
            if (event.isSuccess()) {
                LogExtKt.logI("初始化>>加载>>开始加载SO>>isServer -> " + ScBaseConfig.INSTANCE.isServiceConnect() + ", isInitJni -> " + DownloadUtils.Companion.isInitJNI());

                // Native engine init starts only when the AIDL service is connected and JNI is not
                // yet initialized; the success reply is set either way.
                if (ScBaseConfig.INSTANCE.isServiceConnect() && !DownloadUtils.Companion.isInitJNI()) {
                    manualInitAiSo();
                }
                initReply = new Reply<>(ReplyCode.Success, "SO加载成功");
            } else {
                LogExtKt.logE("初始化>>加载>>so加载未完成，请联系北辰数码");
                // On failure the listener gets `ErrNotInitSo` through `onEventInit`, and in sync
                // mode the same reply is returned by `initDataSync`.
                Reply reply = new Reply<>(ReplyCode.ErrNotInitSo, "SO加载失败，请联系北辰数码");
                initReply = reply;
                if (iYoYoAiListener != null) {
                    iYoYoAiListener.onEventInit(reply);
                }
            }
            // Both outcomes release initDataSync, which returns the outcome set in initReply.
            if (ScBaseConfig.INSTANCE.isSync()) {
                SLogUtils.i("初始化>>同步>>SO加载完成，结果如下 -> " + GsonUtils.getGson().toJson(initReply));
                synchronized (lock) {
                    initReleased = true;
                    lock.notify();
                }
            }
        }
    }

    public void manualInitAiSo() {
        LogExtKt.logE("初始化>>加载>>so开始加载，正常进行初始化");
        // The native engine setup happens in `downloadMap`; its final result comes back through
        // `SoInitEvent`.
        DownloadUtils.downloadMap();
    }

    /**
     * SO加载完成，进行成功判断
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void soInitEvent(SoInitEvent event) {
        if (event != null) {
            // Success marks the library as loaded, which stops `onInitLoadRes` retries and makes
            // `soEvent` ignore later events.
            if (event.isSuccess()) {
                isSoLoadSuccess = true;

                LogExtKt.logI("初始化>>count = " + (count++) + ">>so初始化成功: isUpdateMainUI " + ScBaseConfig.INSTANCE.isUpdateMainUI() + " = getOneClickLearning = " + SpUtilKt.getOneClickLearning() + " checkSoInheritStatus = " + (YoyoClient.Companion.newInstance().checkSoInheritStatus() == 0));

                // Both branches set `initSuccess` and send the same success reply. The first also
                // stores `OneClickLearning` as true, so it runs only once; later successes take
                // the second branch.
                if (!ScBaseConfig.INSTANCE.isUpdateMainUI() && !SpUtilKt.getOneClickLearning() && YoyoClient.Companion.newInstance().checkSoInheritStatus() == 0) {
                    SLogUtils.i("初始化>>so初始化成功，需要进行一键学习");
                    SpUtilKt.setOneClickLearning(true);
                    ScBaseConfig.INSTANCE.setInitSuccess(true);
                    if (iYoYoAiListener != null) {
                        iYoYoAiListener.onEventInit(new Reply<>(ReplyCode.Success, "SO初始化成功"));
                    }
                } else {
                    SLogUtils.i("初始化>>so初始化成功，不需要一键学习");
                    ScBaseConfig.INSTANCE.setInitSuccess(true);
                    //进行相关回调提示
                    if (iYoYoAiListener != null) {
                        iYoYoAiListener.onEventInit(new Reply<>(ReplyCode.Success, "SO初始化成功"));
                    }
                }

                // With auto sync of learning data off, it returns before the delayed task, so the
                // device version upload is skipped too.
                if (!SpUtilKt.isOpenSyncData()) {
                    SLogUtils.i("自动同步>>未打开学习数据自动同步");
                    return;
                }

                // This timer is held only in a local variable, and `onViewDestroy` does not cancel
                // it.
                RxTimer rxTimer = new RxTimer();
                rxTimer.timer(500L, aLong -> {
                    LogExtKt.logI("初始化>>so初始化>>开始上传设备版本信息，thread = " + Thread.currentThread());

                    //上传设备版本信息
                    updateDeviceVersion();

                    //判断配置
                    String ipAddress = SpUtilKt.getLastAutoSyncIpAddress();
                    //未进行配置时，跳过此次方法
                    if (!ipAddress.isEmpty()) {
                        // The last sync time defaults to `"0"`. The stored JSON maps each address
                        // to its last sync time, and both a missing key and a null value give
                        // `"0"`.
                        String syncTime = "0";
                        String lastSyncJson = SpUtilKt.getAutoSyncIpAddress();
                        Type type = new TypeToken<HashMap<String, String>>() {
                        }.getType();
                        Map<String, String> map = GsonUtils.getGson().fromJson(lastSyncJson, type);
                        if (map.containsKey(ipAddress)) {
                            syncTime = map.get(ipAddress) == null ? "0" : map.get(ipAddress);
                        }

                        SLogUtils.i("自动同步>>开始同步Android端学习数据>>上一次同步时间 -> syncTime = " + syncTime + ",ipAddress = " + ipAddress);

                        StudyDataAddSealed studyDataAddSealed;
                        // The `Replace` import mode is chosen only when the stored type matches
                        // it; any other value means `Merger`.
                        if (SpUtilKt.getAutoSyncImportMode() == StudyDataAddSealed.Replace.INSTANCE.getType()) {
                            studyDataAddSealed = StudyDataAddSealed.Replace.INSTANCE;
                        } else {
                            studyDataAddSealed = StudyDataAddSealed.Merger.INSTANCE;
                        }

                        // An address with a colon is split into host and port and sent as type 0;
                        // for example, `host:8080` gives host `host` and port 8080. Without a
                        // colon the whole string is sent as type 1 with no port.
                        if (ipAddress.contains(":")) {
                            //进行IP地址解析
                            String[] ips = ipAddress.split(":");

                            DataAutoSyncRequest dataAutoSyncRequest = new DataAutoSyncRequest();
                            dataAutoSyncRequest.setType(0);
                            // The stored frequency is parsed with `Integer.parseInt`, which throws
                            // on a non-numeric value inside this timer callback.
                            dataAutoSyncRequest.setFrequency(Integer.parseInt(SpUtilKt.getAutoSyncDataFrequency()));
                            dataAutoSyncRequest.setIpAddress(ips[0]);
                            dataAutoSyncRequest.setPort(Integer.parseInt(ips[1]));
                            dataAutoSyncRequest.setAddMode(studyDataAddSealed);
                            dataAutoSyncRequest.setSyncTime(syncTime);
                            YoYoUtils.startAutoSyncStudyData(dataAutoSyncRequest);
                        } else {
                            DataAutoSyncRequest dataAutoSyncRequest = new DataAutoSyncRequest();
                            dataAutoSyncRequest.setType(1);
                            dataAutoSyncRequest.setFrequency(Integer.parseInt(SpUtilKt.getAutoSyncDataFrequency()));
                            dataAutoSyncRequest.setIpAddress(ipAddress);
                            dataAutoSyncRequest.setAddMode(studyDataAddSealed);
                            dataAutoSyncRequest.setSyncTime(syncTime);

                            YoYoUtils.startAutoSyncStudyData(dataAutoSyncRequest);
                        }

                    } else {
                        SLogUtils.i("自动同步>>请打开自定义拉取后再试");
                    }
                });
            } else {
                LogExtKt.logE("初始化>>so加载未完成，请联系北辰数码");
                if (iYoYoAiListener != null) {
                    iYoYoAiListener.onEventInit(new Reply<>(ReplyCode.ErrNotInitSo, "核心数据验证失败，请联系北辰数码"));
                }
            }
        }
    }

    /**
     * SO加载事件
     *
     * @param message message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSoLoadSuccess(EventMessage message) {
        // Message types are compared against enum ordinals, so the enum order must match what the
        // sender posts.
        if (message.type == EventMessage.EventMessageType.EM_SO_SUCCESS.ordinal()) {
            LogExtKt.logI("初始化>>so加载成功>>导出数据，开始上传。thread = " + Thread.currentThread());

            // `isDayFirst` defaults to true when unset. This handler reads the flag and the last
            // export date but never writes them.
            boolean isDayFirst = SPUtils.getInstance().getBoolean("isDayFirst", true);
            String lastExportDate = SPUtils.getInstance().getString("isDay");
            String nowDate = TimeDateUtils.Companion.getInstance().getDateFormat("yyyyMMdd", new Date().getTime());

            // A different date always exports. On the same date it exports only while `isDayFirst`
            // is still true; for example, a stored date equal to today with the flag false means
            // no export.
            if (!nowDate.equals(lastExportDate)) {
                //说明时间不一致，又是新的一天
                LogExtKt.logI("初始化>>so加载成功>>是不是今天第一次上传，lastExportDate = " + lastExportDate + " , nowDate = " + nowDate);
                CommonUtilsKt.exportStudyData(null, null);
            } else {
                if (isDayFirst) {
                    CommonUtilsKt.exportStudyData(null, null);
                }
                LogExtKt.logI("初始化>>so加载成功>>是不是今天第一次上传，isDayFirst = " + isDayFirst);
            }
        } else if (message.type == EventMessage.EventMessageType.EventMessageIconInfo.ordinal()) {
            // The message text is passed on as the icon URL.
            if (iYoyoImageListener != null) {
                String iconUrl = message.message;
                iYoyoImageListener.onImageInfo(iconUrl);
            }
        } else if (message.type == EventMessage.EventMessageType.EventMessageImageInfo.ordinal()) {
            //上传识别图片数据
            if (iYoyoSdkMatchImageListener == null) {
                return;
            }

            // Objects other than `MatchImageInfo` are dropped without a callback.
            if (message.obj instanceof MatchImageInfo) {
                iYoyoSdkMatchImageListener.onEventImageUpload((MatchImageInfo) message.obj);
            }
        }
    }


    /*
     * 整理AI识别结果并回调
     */
    public void showResultFromAI(Map<String, AIContentBean> map, String recognizeId, String imagePath) {
        // The force flag is copied and cleared right away, so the next result defaults to merge
        // mode unless `forceMatch` runs again.
        boolean isForceMatch = this.isForceMatch;

        this.isForceMatch = false;
        pluList.clear();
        List<YoYoItemInfo> tempList = new ArrayList<>();

        // The stored limit decides how many merged items go into `pluList` and the limited list.
        int limitNumber = SpUtilKt.getAiMatchNumber();

        if (null != map) {
            //追加商品信息明细
            for (Map.Entry<String, AIContentBean> item : map.entrySet()) {
                // `matching` keys the map by SKU code, so each code appears once here.
                YoYoItemInfo itemInfo = new YoYoItemInfo();

                AIContentBean bean = item.getValue();
                itemInfo.itemName = bean.name;
                itemInfo.plu = bean.sku_code;
                itemInfo.simi = bean.simi;
                // A non-numeric price throws here; because `matching` calls this inside its try,
                // that ends as `showAIFail` with the capture tag.
                itemInfo.unitPrice = Integer.parseInt(bean.price);

                tempList.add(itemInfo);
            }
        }

        if (isMergeResult) {

            // A single item or a forced match replaces the history. Otherwise any overlap with the
            // history appends the new codes after the old ones, and no overlap replaces it. For
            // example, history `[A,B]` plus new `[B,C]` gives `[A,B,C]`, while new `[C,D]`
            // replaces it with `[C,D]`.
            if (tempList.size() == 1 || isForceMatch) {
                //强制匹配，结果覆盖上次结果
                lastTempList = tempList;
            } else {

                //剔除上次和本次相同的结果
                List<YoYoItemInfo> filterList = new ArrayList<>();
                // Counts matching pairs between the new and previous lists; any non-zero count
                // means the results overlap.
                int twoTimeSameSize = 0;

                if (tempList.size() > 0) {
                    for (int i = 0; i < tempList.size(); i++) {
                        boolean isSamePlu = false;
                        for (int j = 0; j < lastTempList.size(); j++) {
                            // Items are compared by PLU code alone; the name, similarity and price
                            // of the older entry are the ones kept.
                            if (tempList.get(i).plu.equals(lastTempList.get(j).plu)) {
                                isSamePlu = true;
                                twoTimeSameSize++;
                            }
                        }
                        if (!isSamePlu) {
                            filterList.add(tempList.get(i));
                        }

                    }

                    //合并上次和最新结果
                    if (twoTimeSameSize > 0) {
                        // Only new codes are appended, after the existing entries, so earlier
                        // results keep their place in the order.
                        lastTempList.addAll(lastTempList.size(), filterList);
                    }
                }


                //两次识别结果没有相同项时，用本次结果覆盖
                if (tempList.size() == 0 || twoTimeSameSize == 0) {
                    // This also covers an empty result: an empty `tempList` resets the history to
                    // empty.
                    lastTempList = tempList;
                }
            }
        } else {
            // With merging off, each result simply replaces the history.
            lastTempList = tempList;
        }

        List<AIContentBean> dataAll = new ArrayList<>();
        List<AIContentBean> data = new ArrayList<>();

        // Every merged item goes into `dataAll`, and only the first `limitNumber` go into `data`
        // and `pluList`. With a limit of 3 and 5 items, `data` holds 3 and `dataAll` 5; a limit of
        // 0 leaves `data` and `pluList` empty.
        for (int i = 0; i < lastTempList.size(); i++) {
            AIContentBean bean = new AIContentBean();
            bean.sku_code = lastTempList.get(i).plu;
            bean.name = lastTempList.get(i).itemName;
            bean.simi = lastTempList.get(i).simi;
            bean.price = lastTempList.get(i).unitPrice + "";
            if (limitNumber > i) {
                pluList.add(lastTempList.get(i).plu);
                data.add(bean);
            }
            dataAll.add(bean);
        }


        if (isMergeResult) {
            // The match log is updated with the full merged list only in merge mode.
            AiMatchManager.INSTANCE.updateMatchingLog(recognizeId, dataAll);
        }

        LogExtKt.logI("识别>>imgPath = " + imagePath);

        MatchingReply matchingReply = new MatchingReply(pluList, recognizeId, imagePath);
        matchingReply.setResultList(dataAll);
        matchingReply.setLimitList(data);

        // The reply is stored before the listener call and the notify, so a woken sync caller
        // returns this result.
        aiMatchingReply = new Reply<>(ReplyCode.Success, "Success", matchingReply);

        if (iYoYoAiListener != null) {
            iYoYoAiListener.onEventAIMatching(aiMatchingReply);
        }

        // `notify` wakes a single thread blocked on `aiMatchingLock`; outside sync mode no one is
        // woken.
        if (ScBaseConfig.INSTANCE.isSync()) {
            LogExtKt.logI("识别>>thread = " + Thread.currentThread());
            synchronized (aiMatchingLock) {
                aiMatchingLock.notify();
            }
        }
    }

    /**
     * AI 识别失败
     */
    public void showAIFail(String matchingTag) {
        isForceMatch = false;

        // A failure still carries the tag, which is the image MD5 or the capture's millisecond
        // string, in a `MatchingReply` with no PLU list and an empty image path.
        aiMatchingReply = new Reply<>(ReplyCode.Unknown, "识别失败", new MatchingReply(null, matchingTag, StringExtKt.empty()));

        if (iYoYoAiListener != null) {
            iYoYoAiListener.onEventAIMatching(aiMatchingReply);
        }
        // A waiting `checkWeightSync` or `forceMatchSync` is woken just as on success.
        if (ScBaseConfig.INSTANCE.isSync()) {
            LogExtKt.logI("识别>>thread = " + Thread.currentThread());
            synchronized (aiMatchingLock) {
                aiMatchingLock.notify();
            }
        }
    }

    /*
     * 获取AI当前重量
     * */
    public int getCurrentWeight() {
        return currentWeight;
    }

    /**
     * 上传设备版本信息
     */
    private void updateDeviceVersion() {
        // Only the failure callback is given, and it only logs the message.
        CommonHttpService.Companion.getInstance().updateVersionInfo(errorInfo -> {
            LogExtKt.logE(errorInfo.getMessage());
            return null;
        });
    }

    /**
     * 资源回收
     */
    public void onViewDestroy() {
        // Unregistering stops EventBus from delivering further events to this destroyed view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if(serverManager != null) {
            serverManager.stopServer();
        }

        if (btnReseeTimer != null) {
            btnReseeTimer.cancel();
        }
        if (logUploadTimer != null) {
            logUploadTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (nsdTimer != null) {
            nsdTimer.cancel();
        }

        // Disposes a permission request that is still pending, so its callback cannot start init
        // after destroy.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Auto sync is closed only if it was opened because the setting is on.
        if (ScBaseConfig.INSTANCE.isOpenAutoSync()) {
            CommonUtilsKt.closeAutoSync();
        }
    }

    /**
     * 人为 标记
     */
    public void selectLog(AiMarkRequest aiMarkRequest) {
        // A manual mark resets the merge history, branch id and recognition count, so the next
        // recognition starts fresh. It then sends the mark to `AiMatchManager`; a null request is
        // only logged.
        try {
            if (lastTempList != null) {
                lastTempList.clear();
            }

            AiMatchManager.INSTANCE.setBranchId("");
            WeightUtil.INSTANCE.setRecCount(0);

            if (aiMarkRequest != null) {
                CalRequestBean bean = new CalRequestBean();

                bean.sku_id = aiMarkRequest.plu;
                if (!TextUtils.isEmpty(aiMarkRequest.plu)) {
                    //根据PLU查找商品信息
                    YoYoItemInfo itemInfo = DictionaryUtil.getInstance().findItemInfoByPlu(aiMarkRequest.plu);

                    //名称
                    if (itemInfo != null) {
                        // The SKU name is filled only when the PLU is non-empty and found in the
                        // dictionary; otherwise it stays unset.
                        bean.sku_name = itemInfo.itemName;
                    }
                }

                // The request's `matchingTag`, the tag that the match reply carried, is sent as
                // `image_md5`.
                bean.image_md5 = aiMarkRequest.matchingTag;
                bean.operator = aiMarkRequest.operatorName;

                LogExtKt.logI("标记 type:" + aiMarkRequest.type.getCode());

                bean.choose_result_type = aiMarkRequest.type.getCode();
                // The MD5 list is sent empty and the match type is fixed at 0.
                bean.image_md5s = new ArrayList<>();
                bean.match_type = 0;
                bean.scaleIp = SpUtilKt.getScaleUrl();

                // Enum-valued fields are sent as their codes; a null enum throws, and the outer
                // catch only logs it.
                bean.price_unit = aiMarkRequest.priceUnit.getCode();
                bean.amount = aiMarkRequest.amount;
                bean.sale_weight = aiMarkRequest.weight;
                bean.scale_no = aiMarkRequest.deviceNo;

                bean.bar_code = aiMarkRequest.barCode;
                bean.sale_price = aiMarkRequest.price;
                bean.price = aiMarkRequest.originalPrice;
                bean.price_type = aiMarkRequest.getPriceType().getCode();

                bean.ai_mode = SpUtilKt.getAiMode();
                bean.price_change = aiMarkRequest.priceChange.getCode();

                AiMatchManager.INSTANCE.updateMatchFlag(bean);
            } else {
                LogExtKt.logE("传入数据不能为空");
            }

        } catch (Exception e) {
            SLogUtils.e(Log.getStackTraceString(e));
        }
    }

    /**
     * 触发拍照识别
     */
    public void doCapture(boolean isForce) {
        // Without AI activation no capture runs and no reply is produced.
        if (!ScBaseConfig.INSTANCE.isActivateStatusAi()) {
            LogExtKt.logE("设备未激活");
            return;
        }

        // Recognition runs on the shared executor, so `AiMatchManager.matching` never blocks the
        // caller.
        ThreadManager.getExecutorService().execute(() -> {
            matching(isForce);
        });
    }

    /**
     * 开启线程匹配计算
     */
    private void matching(boolean isForceMatch) {
        // The weight is read once when the worker starts, so later weight updates do not affect
        // this capture.
        int weightNow = getCurrentWeight();
        // The tag is the capture's start time in milliseconds; if anything below throws,
        // `showAIFail` reports it.
        md5 = String.valueOf(System.currentTimeMillis());

        //最终运算结果
        try {
            //调用计算结果
            //重量识别
            AIRawBean result = AiMatchManager.INSTANCE.matching(String.valueOf(weightNow), isForceMatch);

            // A null `result.data` is logged here and then throws at the next field access, which
            // ends in the catch with the millisecond tag.
            if (result.data != null) {
                SLogUtils.i("识别结果>>" + GsonUtils.toJson(result.data.items));
            } else {
                SLogUtils.i("识别结果>>result.data == null");
            }

            //强制匹配不进行过滤
            if (isForceMatch) {

                // In a forced match an empty item list is not a failure. With output present, an
                // empty map goes to `showResultFromAI`, which then replaces the history with an
                // empty list.
                Map<String, AIContentBean> maps = new LinkedHashMap<>();
                if (null != result.data.items && result.data.items.size() > 0) {
                    for (AIContentBean AIContentBean : result.data.items) {
                        // `LinkedHashMap` keeps the engine's order; a repeated SKU code keeps its
                        // first position but takes the later bean.
                        maps.put(AIContentBean.sku_code, AIContentBean);
                    }
                }

                // Without output there is no recognition id, so the result is reported as a
                // failure under the image MD5.
                if (result.data.output != null) {
                    showResultFromAI(maps, String.valueOf(result.data.output.getRecogID()), result.data.filePath);
                } else {
                    showAIFail(result.data.image_md5);
                }
            } else {
                // Outside forced mode, an empty or missing item list is a failure.
                if (null != result.data.items && result.data.items.size() > 0) {

                    Map<String, AIContentBean> maps = new LinkedHashMap<>();

                    for (AIContentBean AIContentBean : result.data.items) {
                        maps.put(AIContentBean.sku_code, AIContentBean);
                    }

                    if (result.data.output != null) {
                        String recogID = String.valueOf(result.data.output.getRecogID());

                        showResultFromAI(maps, recogID, result.data.filePath);
                    } else {
                        showAIFail(result.data.image_md5);
                    }

                } else {
                    showAIFail(result.data.image_md5);
                }
            }
        } catch (Exception e) {
            // The failure is reported first, using this capture's millisecond tag, and then the
            // stack trace is logged.
            showAIFail(md5);
            LogExtKt.logE(Log.getStackTraceString(e));
        }
    }


    public void resetMd5Params(){
        // Only clears the tag; the next `matching` call sets a new one before using it.
        md5 = "";
    }

}
