/*
 * Plays the point-of-sale voice prompts: checkout and payment announcements, receipt cues and
 * error cues. Each prompt is either spoken text through SpeechUtils or a prerecorded mp3 clip that
 * init copies from assets into a material folder. The announce methods read two flags lazily from
 * device config through needPlay and, depending on useLocalMp3, build a sentence for play or a
 * list of AudioRes clips for playMp3. A clip list is queued into one ExoPlayer playlist, merged
 * into a single mp3, or chained on MediaPlayer completion; single clips can instead wait in
 * playList, where the self-rescheduling startPlayer loop plays them one at a time. All state is
 * static, so every caller shares one player and one queue; readyPlayer must create the player
 * before use and releasePlayer discards it.
 */
package com.zaldarel.szpos.tool;

import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.audio.MoneyTTSUtil;
import com.zaldarel.szpos.utils.collections.Lists;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members, so the player, the clip queue and the config flags are shared across
 * the whole process.
 */
public class SZAudio {
    /**
     * Each constant's code is the base name of an mp3 in the audio material folder: playback
     * appends ".mp3" to PATH_AUDIO_MATERIAL plus the code, so changing a code means renaming the
     * asset. Digit and unit constants use the "tts_" prefix so that numToAudioRes can find them
     * from a plain string.
     */
    public enum AudioRes {
        /**
         * 提示音
         */
        ad_beep("code_completed_high"),
        ad_dudu_err("query_error"),
        ad_ddd("dingdingding"),
        /**
         * 请拿好小票，欢迎下次光临
         */
        ad_take_receipt("tts_take_receipt"),
        /**
         * 小票打印失败请联系店员
         */
        ad_print_err_staff("tts_print_err_staff"),
        /**
         * 数字0-9
         */
        ad_0("tts_0"),
        ad_1("tts_1"),
        ad_2("tts_2"),
        ad_3("tts_3"),
        ad_4("tts_4"),
        ad_5("tts_5"),
        ad_6("tts_6"),
        ad_7("tts_7"),
        ad_8("tts_8"),
        ad_9("tts_9"),

        /**
         * Unit words and the decimal point; ad_dot's code is tts_dian, so numToAudioRes matches it
         * from the string "dian", not "dot".
         */
        ad_shi("tts_shi"),
        ad_bai("tts_bai"),
        ad_qian("tts_qian"),
        ad_wan("tts_wan"),
        ad_yi("tts_yi"),
        ad_dot("tts_dian"),
        ad_yuan("tts_yuan"),

        /* 设置价格提示音*/
        ad_set_price("tts_set_price"),
        ad_set_price_ddd("tts_set_price_ddd"),
        ad_set_price_noise("tts_set_price_noise"),

        ad_add_err("tts_add_err"),
        ad_add_err_noise("tts_add_err_noise"),

        /*支付失败*/
        ad_pay_failed("tts_zhi_fu_shi_bai"),
        ad_pay_failed_noise("tts_zhi_fu_shi_bai_noise"),


        /*结算播报*/
        ad_shouKuan("tts_shou_kuan"), //收款
        ad_tuiKuan("tts_tui_kuan"), //退款
        ad_zhiFu("tts_zhi_fu"), //支付
        ad_gong("tts_gong"), //共
        ad_liang("tts_liang"), //两
        ad_jianShangPin("tts_jian_shang_pin"), //件商品
        ad_qingZhiFu("tts_qing_zhi_fu"), //请支付
        ad_daiTuiKuan("tts_dai_tui_kuan"), //应退款
        ad_order_deal("tts_order_deal"),  //订单处理成功

        ad_welcome("tts_welcome"), //欢迎光临
        ad_new_msg("tts_new_msg"), //您有新的通知

        /**
         * This code has no tts_ prefix, so it names the file ad_pay_trouble_staff.mp3.
         */
        ad_pay_trouble_staff("ad_pay_trouble_staff"), //支付出现问题请联系店员

        //会员支付播报
        ad_in_bulu("tts_in_bulu"),
        ad_in_cash("tts_in_cash"),
        ad_in_chuzhika("tts_in_chuzhika"),
        ad_in_huamingce("tts_in_huamingce"),
        ad_in_jifen("tts_in_jifen"),
        ad_in_ka("tts_in_ka"),
        ad_in_lingqianbao("tts_in_lingqianbao"),
        ad_in_other_machine("tts_in_other_machine"),
        ad_in_pifa("tts_in_pifa"),
        ad_in_quan("tts_in_quan"),
        ad_in_youhuiquan("tts_in_youhuiquan"),
        ad_in_saoma("tts_in_saoma"),
        ad_in_qiandan("tts_in_qiandan"),

        ad_out_bulu("tts_out_bulu"),
        ad_out_cash("tts_out_cash"),
        ad_out_chuzhika("tts_out_chuzhika"),
        ad_out_huamingce("tts_out_huamingce"),
        ad_out_jifen("tts_out_jifen"),
        ad_out_ka("tts_out_ka"),
        ad_out_lingqianbao("tts_out_lingqianbao"),
        ad_out_other_machine("tts_out_other_machine"),
        ad_out_pifa("tts_out_pifa"),
        ad_out_quan("tts_out_quan"),
        ad_out_saoma("tts_out_saoma"),
        ad_out_qiandan("tts_out_qiandan"),
        ad_out_youhuiquan("tts_out_youhuiquan"),

        /**
         * Coupon clips that playPaid uses on sales for pay codes 06 and 07 (hexiao) and 98
         * (dikou).
         */
        ad_quan_dikou("tts_quan_dikou"),
        ad_quan_hexiao("tts_quan_hexiao");

        /**
         * Assigned only in the constructor.
         */
        private String code;

        public String getCode() {
            return code;
        }

        AudioRes(String code) {
            this.code = code;
        }
    }

    private static Logger logger = LoggerFactory.getLogger(SZAudio.class.getSimpleName());

    /**
     * 使用本地mp3播放
     */
    private static boolean useLocalMp3 = false;
    //使用exoPlayer进行mp3播放，不再进行mp3合并处理
    private static boolean useExoPlayer = false;


    /**
     * Speed factor applied by setNormalPlaybackSpeed; 1f is normal speed.
     */
    private static final float playSpeed = 1f;
    /**
     * Created lazily by readyPlayer when useExoPlayer is false, reused by every MediaPlayer path
     * and set back to null by releasePlayer.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * ExoPlayer counterpart, created by readyPlayer only when useExoPlayer is true.
     */
    private static ExoPlayer exoPlayer;
    /**
     * Null means the flags have not yet been read from config; needPlay fills both and
     * reloadConfig resets them.
     */
    private static Boolean playWhenCheck, playWhenPaid;

    /**
     * On first call, loads the flags from the "audioPlayer" device-config value. For example,
     * "settle,tradeFinishAfter" sets both to true, "settle" alone sets only playWhenCheck, and a
     * missing value sets both to false. Returns true if either kind of announcement is on; later
     * calls reuse the cached values.
     */
    public static boolean needPlay() {
        if (playWhenCheck == null || playWhenPaid == null) {
            String audioPlayer = BaseApp.getInstance().getDevConfig().getConf("audioPlayer");
            if (audioPlayer != null) {
                playWhenCheck = audioPlayer.contains("settle");
                playWhenPaid = audioPlayer.contains("tradeFinishAfter");
            }
            if (playWhenCheck == null) {
                playWhenCheck = false;
            }
            if (playWhenPaid == null) {
                playWhenPaid = false;
            }
        }
        return playWhenCheck || playWhenPaid;
    }

    /**
     * Clears the cached flags and reloads them at once, so a config change takes effect for the
     * next announcement.
     */
    public static void reloadConfig() {
        playWhenCheck = null;
        playWhenPaid = null;
        needPlay();
    }

    /**
     * Speaks text through SpeechUtils inside a Single composed with the RxUtils exception and
     * scheduler transformers. The result is ignored and errors are only logged, so callers get no
     * feedback. Null or empty text is ignored.
     */
    public static void play(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Single.create((SingleOnSubscribe<Integer>) emitter -> {
            SpeechUtils.getInstance().speak(text);
            emitter.onSuccess(1);
        }).compose(RxUtils.exceptionTransformerSingle()).compose(RxUtils.schedulersTransformerSingle())
                .subscribe(r -> {
                }, e -> logger.error("语音播报异常", e));
    }

    /**
     * Same fire-and-forget pattern as play, but calls speakHigh.
     */
    public static void playHigh(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Single.create((SingleOnSubscribe<Integer>) emitter -> {
            SpeechUtils.getInstance().speakHigh(text);
            emitter.onSuccess(1);
        }).compose(RxUtils.exceptionTransformerSingle()).compose(RxUtils.schedulersTransformerSingle())
                .subscribe(r -> {
                }, e -> logger.error("设置音高异常", e));
    }

    /**
     * Re-initialises the speech engine with init(false) through the same fire-and-forget Single as
     * play.
     */
    public static void resetTone() {
        Single.create((SingleOnSubscribe<Integer>) emitter -> {
            SpeechUtils.getInstance().init(false);
            emitter.onSuccess(1);
        }).compose(RxUtils.exceptionTransformerSingle()).compose(RxUtils.schedulersTransformerSingle())
                .subscribe(r -> {
                }, e -> logger.error("重置音高异常", e));
    }

    /**
     * Announces the amount due at checkout when playWhenCheck is on. A null payTotal returns
     * before anything else, so the quantity is not saved either.
     */
    public static void playForCheck(boolean isRefund, int totalQty, BigDecimal deductTotal, BigDecimal payTotal) {
        if (payTotal == null) {
            return;
        }
        try {
            needPlay();
            // Saved before the flag check, so ORDER_QTY_COUNT is updated even when the checkout
            // announcement is off.
            SPUtils.getSelfInstance().put("ORDER_QTY_COUNT", totalQty);
            if (playWhenCheck) {
                // Clip order is ad_gong, the quantity digits, ad_jianShangPin, the pay or refund
                // prompt, the amount digits, then ad_yuan. Here the prompt follows isRefund only,
                // whereas the text branch also looks at the sign of payTotal.
                if (useLocalMp3) {
                    List<AudioRes> reses = new ArrayList<>();
                    reses.add(AudioRes.ad_gong);
                    reses.addAll(numToAudioRes(MoneyTTSUtil.moneyToTxt("" + totalQty)));
                    reses.add(AudioRes.ad_jianShangPin);
                    reses.add(isRefund ? AudioRes.ad_daiTuiKuan : AudioRes.ad_qingZhiFu);
                    // abs() keeps the sign out of the spoken amount; the prompt clip carries the
                    // direction.
                    reses.addAll(numToAudioRes(MoneyTTSUtil.moneyToTxt(Formatter.bdNoZero(payTotal.abs()))));
                    reses.add(AudioRes.ad_yuan);
                    playMp3(reses);
                } else {
                    String deduct = "";
                    // A discount is announced only when this is not a refund and deductTotal is
                    // above zero.
                    if (!isRefund && deductTotal != null && MathUtil.mt(deductTotal, BigDecimal.ZERO)) {
                        deduct = "优惠" + Formatter.bdNoZero(deductTotal) + "元，";
                    }
                    String text = "";
                    // A zero payTotal picks the prompt from isRefund; otherwise the sign decides.
                    // For example, payTotal 5 gives 请支付 even with isRefund true, and -5 gives 应退款
                    // with the amount read as 5.
                    if (MathUtil.eq(payTotal, BigDecimal.ZERO) ? !isRefund : MathUtil.mt(payTotal, BigDecimal.ZERO)) {
                        text = "请支付";
                    } else {
                        text = "应退款";
                    }
                    // The string resource receives three arguments in order: the quantity, the
                    // discount text joined with the prompt, and the absolute amount.
                    text = String.format(Utils.getContext().getString(R.string.audio_pay_or_refund), totalQty, deduct + text, Formatter.bdNoZero(payTotal.abs()));
                    Log.d("szAudio", "结算播报: " + text);
                    play(text);
                }
            }
        } catch (Exception e) {
            logger.error("结算播报异常", e);
        }
    }

    /**
     * Announces a finished payment or refund when playWhenPaid is on. rePrint matters only in the
     * text branch, where it delays the announcement for a sale.
     */
    public static void playPaid(OrderVO order, boolean rePrint, boolean isRefund, BigDecimal deductTotal, BigDecimal payTotal) {
        if (payTotal == null) {
            return;
        }
        try {
            needPlay();
            if (playWhenPaid) {
                if (useLocalMp3) {
                    AudioRes res = null;
                    // Any failure while reading the pay list is swallowed and leaves res null,
                    // which falls back to the generic collect or refund clip below.
                    try {
                        if (order != null) {
                            List<OrderPayVO> payList = order.getPayList();
                            // Only the last entry of the pay list chooses the clip.
                            String payCode = Lists.isNotEmpty(payList) ? payList.get(payList.size() - 1).getPayCode()
                                    : null;
                            if (!TextUtils.isEmpty(payCode)) {
                                // Each listed code maps to an in clip for sales and an out clip
                                // for refunds. Codes 06 and 07 share one pair, and 98 also uses
                                // ad_out_quan for refunds. A code not listed leaves res null.
                                switch (payCode) {
                                    case "01":
                                        res = isRefund ? AudioRes.ad_out_cash : AudioRes.ad_in_cash;
                                        break;
                                    case "02":
                                        res = isRefund ? AudioRes.ad_out_chuzhika : AudioRes.ad_in_chuzhika;
                                        break;
                                    case "03":
                                        res = isRefund ? AudioRes.ad_out_saoma : AudioRes.ad_in_saoma;
                                        break;
                                    case "04":
                                        res = isRefund ? AudioRes.ad_out_youhuiquan : AudioRes.ad_in_youhuiquan;
                                        break;
                                    case "05":
                                        res = isRefund ? AudioRes.ad_out_bulu : AudioRes.ad_in_bulu;
                                        break;
                                    case "06":
                                    case "07":
                                        res = isRefund ? AudioRes.ad_out_quan : AudioRes.ad_quan_hexiao;
                                        break;
                                    case "08":
                                        res = isRefund ? AudioRes.ad_out_lingqianbao : AudioRes.ad_in_lingqianbao;
                                        break;
                                    case "11":
                                        res = isRefund ? AudioRes.ad_out_qiandan : AudioRes.ad_in_qiandan;
                                        break;
                                    case "12":
                                        res = isRefund ? AudioRes.ad_out_huamingce : AudioRes.ad_in_huamingce;
                                        break;
                                    case "13":
                                        res = isRefund ? AudioRes.ad_out_other_machine : AudioRes.ad_in_other_machine;
                                        break;
                                    case "19":
                                        res = isRefund ? AudioRes.ad_out_jifen : AudioRes.ad_in_jifen;
                                        break;
                                    case "20":
                                        res = isRefund ? AudioRes.ad_out_ka : AudioRes.ad_in_ka;
                                        break;
                                    case "98":
                                        res = isRefund ? AudioRes.ad_out_quan : AudioRes.ad_quan_dikou;
                                        break;
                                    case "99":
                                        res = isRefund ? AudioRes.ad_out_pifa : AudioRes.ad_in_pifa;
                                        break;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    List<AudioRes> reses = new ArrayList<>();
                    // For example, pay code 03 on a sale yields ad_in_saoma, then the amount
                    // digits and ad_yuan; an unknown code yields ad_shouKuan in its place.
                    if (res != null) {
                        reses.add(res);
                    } else {
                        reses.add(isRefund ? AudioRes.ad_tuiKuan : AudioRes.ad_shouKuan);
                    }
                    reses.addAll(numToAudioRes(MoneyTTSUtil.moneyToTxt(Formatter.bdNoZero(payTotal.abs()))));
                    reses.add(AudioRes.ad_yuan);
                    playMp3(reses);
                } else {
                    StringBuilder sb = new StringBuilder();
                    // Same sign rule as playForCheck: payTotal -8 with isRefund true gives 退款 plus
                    // the amount 8 and 元, with no discount because refunds skip it.
                    if (MathUtil.eq(payTotal, BigDecimal.ZERO) ? !isRefund : MathUtil.mt(payTotal, BigDecimal.ZERO)) {
                        sb.append("收款");
                    } else {
                        sb.append("退款");
                    }
                    sb.append(Formatter.bdNoZero(payTotal.abs())).append("元");
                    if (!isRefund && deductTotal != null && MathUtil.mt(deductTotal, BigDecimal.ZERO)) {
                        sb.append("，优惠").append(Formatter.bdNoZero(deductTotal)).append("元");
                    }
                    Log.d("szAudio", "交易完成播报: " + sb.toString());
                    // Refunds and first prints are spoken at once; a reprinted sale waits 3
                    // seconds on Single.timer before speaking.
                    if (isRefund || !rePrint) {
                        play(sb.toString());
                    } else {
                        Single.timer(3, TimeUnit.SECONDS).subscribe(l -> play(sb.toString()));
                    }
                }
            }
        } catch (Exception e) {
            logger.error("支付后播报异常", e);
        }
    }

    /**
     * With local mp3 the clip only goes into playList, so it is heard only while the startPlayer
     * loop is running; otherwise the sentence is spoken at once.
     */
    public static void playOrderDeal(boolean printSucc) {
        if (useLocalMp3) {
            playMp3(printSucc ? AudioRes.ad_take_receipt : AudioRes.ad_print_err_staff);
        } else {
            play(printSucc ? "请拿好小票，欢迎下次光临" : "小票打印失败，请联系店员");
        }
    }

    /**
     * Queues the error clip through playMp3(AudioRes), so it too is heard only through the
     * startPlayer loop.
     */
    public static void error() {
        playMp3(AudioRes.ad_dudu_err);
    }

    /**
     * Plays a sequence of clips back to back. Null or empty lists are ignored, and readyPlayer
     * runs first so the selected player exists.
     */
    public static void playMp3(List<AudioRes> audios) {
        if (audios == null || audios.isEmpty()) {
            return;
        }
        try {
            readyPlayer();
            Log.d("szAudio", "play audio: " + audios);
            if (useExoPlayer) {
                //将所有的播放音频一次性添加到播放队列中，
                // 在进行播放时，每播放完一个音频时自动播放下一音频直到播放播放列表中全部播放完成
                try {
                    //先清空播放队列
                    exoPlayer.clearMediaItems();
                    // Clips whose file does not exist are left out, so a missing clip shortens the
                    // sequence instead of stopping it.
                    List<MediaItem> mediaItems = new ArrayList<>();
                    for (AudioRes audio : audios) {
                        String path = APPConstance.PATH.PATH_AUDIO_MATERIAL + audio.getCode() + ".mp3";
                        File file = new File(path);
                        if (file.exists()) {
                            MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(file));
                            mediaItems.add(mediaItem);
                        }
                    }
                    exoPlayer.addMediaItems(mediaItems);
                    // Calling play() after prepare() sets play-when-ready again, so playback
                    // starts once the first item is ready and ExoPlayer moves through the list by
                    // itself.
                    exoPlayer.setPlayWhenReady(false);
                    exoPlayer.prepare();
                    exoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without ExoPlayer, the clips are merged into one file or, if that fails, chained
                // one by one.
                playMp3AfterMerge(audios);
            }
        } catch (Exception e) {
            logger.error("播放mp3异常", e);
        }
    }

    /**
     * Builds the path of every clip, whether or not the file exists, and passes them to
     * Mp3Utils.mergeMp3. A non-null result is played as one file through playMp3(String); a null
     * result or an exception falls through to chained playback from index 0.
     */
    private static void playMp3AfterMerge(List<AudioRes> audios) {
        try {
            List<String> paths = new ArrayList<>();
            for (AudioRes audio : audios) {
                String path = APPConstance.PATH.PATH_AUDIO_MATERIAL + audio.getCode() + ".mp3";
                paths.add(path);
            }
            String mp3 = Mp3Utils.mergeMp3(paths);
            if (mp3 != null) {
                logger.debug("合并后的文件：{}", mp3);
                SZAudio.playMp3(mp3);
                return;
            }
        } catch (Exception e) {
            logger.error("播放mp3异常", e);
        }
        // 合并失败时逐个播放
        playMp3(audios, 0);

    }

    /**
     * Plays the clip at index on the shared MediaPlayer, and its completion listener starts index
     * + 1 until the last entry is reached. If a file is missing, nothing is started and no
     * listener is set, so the chain ends at that clip. reset comes first because the player is
     * reused.
     */
    private static void playMp3(List<AudioRes> audios, int index) {
        try {
            String path = APPConstance.PATH.PATH_AUDIO_MATERIAL + audios.get(index).getCode() + ".mp3";
            File file = new File(path);
            if (file.exists()) {
                mediaPlayer.reset();
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setDataSource(Utils.getContext(), getUri(file));
                mediaPlayer.setOnCompletionListener(mp -> {
                    if (index + 1 < audios.size()) {
                        playMp3(audios, index + 1);
                    }
                });
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (Exception e) {
            logger.error("播放mp3异常", e);
        }
    }

    /**
     * Taken by orderPlay around its append to playList.
     */
    private static Lock lock = new ReentrantLock();
    /**
     * First-in, first-out queue of single clips, filled by orderPlay and playMp3(AudioRes) and
     * drained from the head by startPlayer.
     */
    private static List<AudioRes> playList = new ArrayList<>();
    /**
     * Pending one-second idle retry of startPlayer, kept so the next call can cancel it and only
     * one retry is outstanding.
     */
    private static Disposable taskDelayPlay;


    /**
     * Queues a clip while holding the lock. If the lock cannot be taken within 100 ms, the clip is
     * not queued and nothing is reported; an interruption is only logged.
     */
    public static void orderPlay(AudioRes mp3) {
        if (mp3 == null) {
            return;
        }
        boolean locked = false;
        try {
            if (lock.tryLock(100, TimeUnit.MILLISECONDS)) {
                locked = true;
                playList.add(mp3);
            }
        } catch (Exception e) {
            logger.error("播报异常orderPlay", e);
        } finally {
            if (locked) {
                lock.unlock();
            }
        }
    }

    /**
     * Drives the clip queue. It cancels any pending idle retry, then takes the head of playList
     * and plays it; the completion callback calls startPlayer again for the next clip. An empty
     * queue schedules another check in one second, so once started the loop keeps polling. A null
     * head, a head with an empty code, or any exception falls through to an immediate startPlayer
     * call.
     */
    public static void startPlayer() {
        try {
            stopTask(taskDelayPlay);
            if (playList != null && !playList.isEmpty()) {
                AudioRes mp3 = playList.get(0);
                // Removed before playing, so a clip that fails is not retried.
                playList.remove(0);
                if (mp3 != null && !TextUtils.isEmpty(mp3.getCode())) {
                    playMp3(mp3, (isSucc, result) -> {
                        startPlayer();
                    });
                    return;
                }
            } else {
                taskDelayPlay = Single.timer(1, TimeUnit.SECONDS).subscribe(l -> {
                    startPlayer();
                });
                return;
            }
        } catch (Exception e) {
            logger.error("播放音频异常1", e);
        }
        startPlayer();
    }

    /**
     * Disposes the given task if it is still active; a null or already disposed task is ignored.
     */
    private static void stopTask(Disposable taskDelayPlay) {
        if (taskDelayPlay != null && !taskDelayPlay.isDisposed()) {
            taskDelayPlay.dispose();
        }
    }

    /**
     * From Android 7.0 (API 24) on, builds a content URI through FileProvider with authority appID
     * plus ".fileprovider", which has to match the provider declared for the app; older versions
     * use a file URI. Returns null for a missing file.
     */
    private static Uri getUri(File file) {
        if (!file.exists()) {
            return null;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(Utils.getContext(), BaseApp.getInstance().appID() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Drops queued clips that startPlayer has not yet taken; a clip that is already playing is not
     * stopped.
     */
    public static void clearPlayList() {
        playList.clear();
    }

    /**
     * Appends to playList directly; the clip plays when startPlayer reaches it.
     */
    public static void playMp3(AudioRes mp3) {
        if (mp3 == null) {
            return;
        }
        playList.add(mp3);
    }

    /**
     * Plays one clip and reports through callback, each time with true. On MediaPlayer this
     * happens on completion; it also happens at once when the code is empty, the file is missing
     * or an exception occurs. That way startPlayer's loop can move on in each of these cases.
     */
    public static void playMp3(AudioRes mp3, SimpleCallback callback) {
        try {
            if (mp3 != null && !TextUtils.isEmpty(mp3.getCode())) {
                readyPlayer();
                String path = APPConstance.PATH.PATH_AUDIO_MATERIAL + mp3.getCode() + ".mp3";
                File file = new File(path);
                if (file.exists()) {
                    if (useExoPlayer) {
                        exoPlayer.clearMediaItems();
                        MediaItem mediaItem = MediaItem.fromUri(getUri(file));
                        exoPlayer.addMediaItem(mediaItem);
                        // Play-when-ready is set before prepare, so ExoPlayer starts as soon as
                        // the item is ready.
                        exoPlayer.setPlayWhenReady(true);
                        exoPlayer.prepare();
                    } else {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(Utils.getContext(), getUri(file));
                        mediaPlayer.setOnCompletionListener(mp -> {
                            if (callback != null) {
                                callback.call(true, null);
                            }
                        });
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    }
                } else {
                    if (callback != null) {
                        callback.call(true, null);
                    }
                }
            } else {
                if (callback != null) {
                    callback.call(true, null);
                }
            }
        } catch (Exception e) {
            logger.error("播放音频异常2", e);
            if (callback != null) {
                callback.call(true, null);
            }
        }
    }


    /**
     * Plays a file by path, as used for the merged mp3. A missing file does nothing, and
     * MediaPlayer errors are swallowed without logging.
     */
    public static void playMp3(String audio) {
        readyPlayer();
        try {
            File file = new File(audio);
            if (file.exists()) {
                if (useExoPlayer) {
                    exoPlayer.clearMediaItems();
                    MediaItem mediaItem = MediaItem.fromUri(getUri(file));
                    exoPlayer.addMediaItem(mediaItem);
                    exoPlayer.setPlayWhenReady(true);
                    exoPlayer.prepare();
                } else {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(Utils.getContext(), getUri(file));
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
            logger.error("播放mp3异常2", e);
        }
    }

    /**
     * Registered in readyPlayer and removed in releasePlayer; its callback does nothing.
     */
    private static Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(@Player.State int playbackState) {
        }
    };

    /**
     * Lazily creates only the player chosen by useExoPlayer; a repeat call does nothing while that
     * player exists. The MediaPlayer gets music content-type attributes and full volume on both
     * channels.
     */
    private static void readyPlayer() {
        try {
            if (useExoPlayer) {
                if (exoPlayer == null) {
                    exoPlayer = new ExoPlayer.Builder(Utils.getContext()).build();
                    exoPlayer.addListener(listener);
                }
            } else {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                    mediaPlayer.setVolume(1, 1);
                }
            }
        } catch (Exception e) {
            logger.error("准备播放器异常", e);
        }
    }

    /**
     * Applies playSpeed to the player's playback params. PlaybackParams exist only from API 23, so
     * older devices are left unchanged.
     */
    private static void setNormalPlaybackSpeed(MediaPlayer mp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams pp = mp.getPlaybackParams();
            pp.setSpeed(playSpeed);
            mp.setPlaybackParams(pp);
        }
    }

    /**
     * Stops and releases the active player and sets it to null, so the next readyPlayer builds a
     * fresh one. Only the player that matches useExoPlayer is touched.
     */
    public static void releasePlayer() {
        try {
            if (useExoPlayer) {
                if (exoPlayer != null) {
                    exoPlayer.removeListener(listener);
                    exoPlayer.stop();
                    exoPlayer.release();
                    exoPlayer = null;
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        } catch (Exception e) {
            logger.error("释放播放器异常", e);
        }
    }


    /**
     * Maps each string s to the AudioRes whose code is "tts_" + s by scanning values(): "3" gives
     * ad_3 and "dian" gives ad_dot. Empty strings and strings with no match are skipped. An
     * exception stops the scan but still returns what was collected. A null or empty input returns
     * null, not an empty list.
     */
    private static List<AudioRes> numToAudioRes(List<String> moneyDigit) {
        if (moneyDigit == null || moneyDigit.isEmpty()) {
            return null;
        }
        List<AudioRes> res = new ArrayList<>();
        try {
            for (String digit : moneyDigit) {
                if (TextUtils.isEmpty(digit)) {
                    continue;
                }
                for (AudioRes audio : AudioRes.values()) {
                    if (("tts_" + digit).equals(audio.getCode())) {
                        res.add(audio);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            logger.error("准备播放音源异常", e);
        }
        return res;
    }


    /**
     * Prepares audio at startup. It creates the player, then in an Observable chain wipes the
     * material and temp folders, recreates the material folder and copies every asset under "mp3/"
     * into it. Until the copy finishes, the exists() checks in the clip methods fail and those
     * clips are not played.
     */
    public static void init() {
        readyPlayer();
        Observable.create((ObservableEmitter<Object> emitter) -> {
            FileUtil.deleteAllFilesOfDir(APPConstance.PATH.PATH_AUDIO_MATERIAL, false);    //先删掉原来的所有音频素材
            FileUtil.deleteAllFilesOfDir(APPConstance.PATH.PATH_AUDIO_TEMP, false);    //先删掉原来的临时音频文件
            AssetManager assetManager = Utils.getContext().getAssets();    //获得AssetManager以读取音频素材
            File wavPath = new File(APPConstance.PATH.PATH_AUDIO_MATERIAL);
            //判断音频文件夹是否存在
            if (!wavPath.exists()) {
                boolean b = wavPath.mkdirs();        //创建存放音频素材的文件夹
                if (!b) {
                    // If the folder cannot be created, the chain stops; the error is logged and
                    // posted to the crash reporter.
                    throw new RuntimeException("音频文件夹创建失败");
                }
            }
            String[] mp3s = assetManager.list("mp3");
            if (mp3s != null) {
                for (String mp3 : mp3s) {
                    // A failed copy is printed and skipped, so the remaining files are still
                    // copied.
                    try {
                        FileUtil.copyFromAssets(assetManager, "mp3/" + mp3, APPConstance.PATH.PATH_AUDIO_MATERIAL + mp3, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {
                }, throwable -> {
                    logger.error("释放音频文件异常，{}", throwable.getMessage());
                    CrashReport.postCatchedException(throwable);
                });
        // Speech setup runs on the io scheduler. The offline speech resources are released first,
        // and SpeechUtils.init runs only after that succeeds. The outer Single succeeds at once
        // without waiting for either step.
        Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            SpeechUtils.releaseOfflineResource(Utils.getMyApplication()).subscribe(o -> {
                SpeechUtils.init(Utils.getMyApplication());
            }, throwable -> {
                logger.error("初始化语音失败，{}", throwable.getMessage());
                CrashReport.postCatchedException(throwable);
            });
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io())
                .subscribe(r -> {
                }, e -> {
                    logger.error("初始化语音播报异常", e);
                    CrashReport.postCatchedException(e);
                });
    }
}
