/*
 * Plays text aloud through an offline speech synthesizer kept in a process-wide singleton. It uses
 * model files that releaseOfflineResource copies from assets into APPConstance.PATH.PATH_AUDIO.
 * init builds and configures the engine, and the engine's listener sets usable once it reports
 * event 2101. speak and speakHigh share lastTimeToneHigh: when the requested tone mode differs
 * from the current one, they release the engine, rebuild it in the other mode and delay playback.
 * playText runs on the schedulers chosen by RxUtils.
 */
package com.zaldarel.szpos.tool;

import android.content.Context;
import android.content.res.AssetManager;
import android.widget.Toast;

import com.tencent.bugly.crashreport.CrashReport;
import com.unisound.client.SpeechSynthesizer;
import com.unisound.client.SpeechSynthesizerListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpeechUtils {
    private static Logger logger = LoggerFactory.getLogger("SpeechUtils");
    private Context context;
    private SpeechSynthesizer mSpeechSynthesizer;
    // tts appkey
    protected String appKey = "YOUR_APP_KEY";
    // tts secret
    protected String secretKey = "YOUR_SECRET_KEY";
    /**
     * Set by init(Context) or lazily by getInstance; unInstall nulls only its engine and keeps the
     * instance itself.
     */
    protected static SpeechUtils speechUtils;
    private static final String BACKEND_FILE_NAME = "backend_female";
    private static final String FRONTEND_FILE_NAME = "frontend_model";
    private static final String BACKEND_FILE_PATH = APPConstance.PATH.PATH_AUDIO + BACKEND_FILE_NAME;
    private static final String FRONTEND_FILE_PATH = APPConstance.PATH.PATH_AUDIO + FRONTEND_FILE_NAME;
    /**
     * -99 means not yet chosen; checkMode replaces it with Integer.MIN_VALUE before the first
     * instance is built, and init passes whatever value it holds as option 2013.
     */
    private static int audioType = -99;
    /**
     * Set only by the listener on event 2101 and never cleared, so it stays true across later
     * rebuilds of the engine.
     */
    private boolean usable = false;
    //音调是否升高，判断上一次读的音与这次读的音是否一致，防止读音连读
    private boolean lastTimeToneHigh = false;

    public SpeechUtils(Context context) {
        this.context = context;
        init(false);
    }

    /**
     * Always builds a new instance and replaces any previous singleton.
     */
    public static void init(Context applicationContext) {
        checkMode();
        speechUtils = new SpeechUtils(applicationContext);
    }

    public static SpeechUtils getInstance() {
        if (null == speechUtils) {
            checkMode();
            // Falls back to Utils.getMyApplication(), which is null until Utils.init or
            // setMyApplication has run.
            speechUtils = new SpeechUtils(Utils.getMyApplication());
        }
        return speechUtils;
    }

    public static void unInstall() {
        // getInstance creates the singleton when none exists, so this may build an engine only to
        // release it.
        SpeechUtils speechUtils = getInstance();
        if (null != speechUtils) {
            if (null != speechUtils.mSpeechSynthesizer) {
                speechUtils.mSpeechSynthesizer.release(2401, null);
                if (null != speechUtils.mSpeechSynthesizer) {
                    speechUtils.mSpeechSynthesizer = null;
                }
            }
        }
    }

    private static void checkMode() {
        if (audioType == -99) {
            audioType = Integer.MIN_VALUE;
        }
    }

    /**
     * Rebuilds the engine from scratch; any exception is logged and swallowed, and usable is left
     * unchanged.
     */
    public void init(boolean lastTimeToneHigh) {
        try {
            this.lastTimeToneHigh = lastTimeToneHigh;
            // 1.创建合成实例
            mSpeechSynthesizer = new SpeechSynthesizer(context, appKey, secretKey);

            mSpeechSynthesizer.setOption(2020, 1);

            // 离线模型文件目录
            mSpeechSynthesizer.setOption(2030, FRONTEND_FILE_PATH);
            mSpeechSynthesizer.setOption(2031, BACKEND_FILE_PATH);
            // The two branches differ only in option 2002: 53 for the high mode and 50 otherwise.
            // Option 2001 is 70 in both.
            if (lastTimeToneHigh) {
                mSpeechSynthesizer.setOption(2001, 70);
                mSpeechSynthesizer.setOption(2002, 53);
            } else {
                mSpeechSynthesizer.setOption(2001, 70);
                mSpeechSynthesizer.setOption(2002, 50);
            }

            mSpeechSynthesizer.setOption(2003, 100);
            mSpeechSynthesizer.setOption(2004, 320);

            mSpeechSynthesizer.setOption(2013, audioType);

            mSpeechSynthesizer.setOption(2022, 0);
            mSpeechSynthesizer.setOption(2023, 500);

            mSpeechSynthesizer.setOption(2024, true);

            mSpeechSynthesizer.setTTSListener(new SpeechSynthesizerListener() {
                @Override
                public void onEvent(int eventType) {
                    // 初始化完成事件
                    if (eventType == 2101) {
                        usable = true;
                    }
                }

                @Override
                public void onError(int i, String s) {
                    logger.error("单次语音合成失败:code={},msg={}", i, s);
                    toast("语音合成失败" + s);
                }
            });

            // A non-zero code only shows a toast through checkResult. usable becomes true later,
            // when the listener receives 2101.
            int result = mSpeechSynthesizer.init(null);
            checkResult(result, "init");
        } catch (Exception e) {
            logger.error("语音合成初始化失败", e);
        }
    }

    public boolean speak(String tts) {
        try {
            // A call made before event 2101 arrives is dropped: the engine is rebuilt and false is
            // returned without playing or queuing the text.
            if (!usable) {
                //如果不可用，则尝试重新初始化一次
                init(false);
                return false;
            }
            logger.debug("语音播报(标准):{}", tts);
            //延迟毫秒数
            int delay = 0;
            // Leaving the high mode rebuilds the engine with the normal tone and waits 800 ms
            // before playText. With no mode change, the delay stays 0.
            if (lastTimeToneHigh) {
                delay = 800;
                unInstall();
                init(false);
            }
            // The true returned below only means playback was scheduled. A non-zero playText code
            // shows a toast, and a thrown error goes to the crash reporter.
            Single.just(1).delay(delay, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.schedulersTransformerSingle())
                    .subscribe((delayStr) -> {
                        logger.info("开始播报：{}", tts);
                        int result = mSpeechSynthesizer.playText(tts);
                        checkResult(result, "speak");
                    }, (err) -> {
                logger.error("语音播报异常", err);
                CrashReport.postCatchedException(err);

            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean speakHigh(String tts) {
        try {
            if (!usable) {
                //如果不可用，则尝试重新初始化一次
                init(false);
                return false;
            }
            logger.debug("语音播报(高音调):{}", tts);
            int delay = 0;
            // Mirrors speak: entering the high mode rebuilds with init(true) and waits 1000 ms,
            // while staying in the high mode plays at once.
            if (!lastTimeToneHigh) {
                delay = 1000;
                unInstall();
                init(true);
            }
            Single.just(1).delay(delay, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.schedulersTransformerSingle())
                    .subscribe((delayStr) -> {
                        logger.info("开始播报：{}", tts);
                        int result = mSpeechSynthesizer.playText(tts);
                        checkResult(result, "speak");
                    }, (err) -> {
                        logger.error("语音播报异常（高）", err);

                        CrashReport.postCatchedException(err);
                    });
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 0 is the only success code; for example, code 5 from speak shows the toast
     * "语音功能失败：[speak->5]".
     */
    private boolean checkResult(int result, String method) {
        if (result == 0) {
            return true;
        } else {
            toast("语音功能失败：[" + method + "->" + result + "]");
            return false;
        }
    }

    /**
     * Nothing runs until it is subscribed. The copy then runs on the io scheduler, and the context
     * is emitted on the main thread. A missing audio directory that cannot be created errors the
     * stream, while a failed copy of one file is only logged.
     */
    public static Observable<Context> releaseOfflineResource(Context context) {
        return Observable.just(context).doOnNext((cont) -> {
            AssetManager am = context.getAssets();
            File targetDirFile = new File(APPConstance.PATH.PATH_AUDIO);
            if (!targetDirFile.exists() && !targetDirFile.mkdirs()) {
                throw new RuntimeException("语音文件，创建失败");
            }
            releaseOfflineResource(am, BACKEND_FILE_NAME, BACKEND_FILE_PATH);
            releaseOfflineResource(am, FRONTEND_FILE_NAME, FRONTEND_FILE_PATH);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 从assets目录中复制离线资源到目标路径
     *
     * @param am         AssetManager
     * @param assetsName String  assets中的资源名
     * @param targetDir  String  复制后路径
     */
    private static void releaseOfflineResource(AssetManager am, String assetsName, String targetDir) {
        // Swallowing the failure here lets the second file still be copied when the first fails.
        try {
            FileUtil.copyFromAssets(am, assetsName, targetDir, true);
        } catch (Exception e) {
            logger.error("语音文件，释放失败", e);
        }
    }

}
