/*
 * Title bar showing the store and terminal name plus an order countdown. The countdown is an Rx
 * interval of countMax + 2 one-second ticks that writes the remaining seconds into countDown,
 * calls ticktock on each tick and onTimesUp when it completes. A second, debounced stream lets
 * startCountdownDelay start the countdown after 10 seconds with no further calls, while
 * cancelCountdown stops the running countdown and drops a pending delayed start. Running countdown
 * disposables live in timerList, which is emptied before a new one is added. Only the two-argument
 * constructor builds the layout and the debounced stream whose emitter the delay and cancel
 * methods need.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewSelfTitleBinding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SelfTitleView extends BaseView {

    private Long countMax;
    /**
     * Used only to tell instances apart in log lines; the suffix is a random number from 0 to 499.
     */
    private String pageNick = this.getClass().getSimpleName() + new Random().nextInt(500);
    public List<Disposable> timerList = new LinkedList<>();

    private Disposable delayStartTask;
    private ObservableEmitter<Boolean> delayStartTimerEmitter;

    public interface OnClickCallback {
        void onTimesUp();

        void ticktock();

        void onBackClick();
    }

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> countDown = new ObservableField<>();
    public ObservableBoolean showBack = new ObservableBoolean(true);
    private OnClickCallback callback;

    public SelfTitleView(Context context) {
        super(context);
    }

    public SelfTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initTimer();
    }

    private void initView() {
        this.removeAllViews();
        ViewSelfTitleBinding ui = ViewSelfTitleBinding.inflate(LayoutInflater.from(getContext()));
        this.addView(ui.getRoot());
        ui.setTitleView(this);
        // Built from saved settings as "org code-org name/POS number" followed by the word for
        // cash register.
        title.set(SPUtils.getSelfInstance().getString("INFO_ORG_CODE")+"-"+SPUtils.getSelfInstance().getString("INFO_ORG_NAME")+"/"+
                SPUtils.getSelfInstance().getString("INFO_POS_NO")+"收款机");
    }

    /**
     * Stops the countdown and any pending delayed start before the callback runs.
     */
    public BindingCommand backClick = new BindingCommand(() -> {
        //处理确定事件
        cancelCountdown();
        if (callback != null) {
            callback.onBackClick();
        }
    });

    //////////////////////////////////
    //////////  外部调用
    /////////////////////////////////////////////////
    public void startTimer(OnClickCallback callback) {
        setCallback(callback);
        setShowBack(true);
        startCountdown();
    }

    public void cancelCountdown() {
        clearTimerList();
        // Emitting false makes false the latest value inside the debounce window, so a pending
        // true is replaced and never starts a countdown.
        delayStartTimerEmitter.onNext(false);
    }

    public void startCountdownDelay() {
        clearTimerList();
        logger.debug("顶部倒计时 延迟");
        // Each call restarts the 10-second debounce window, so the countdown starts 10 seconds
        // after the last of a series of calls unless a cancel comes in between.
        delayStartTimerEmitter.onNext(true);
    }

    /**
     * 延迟触发 订单超时
     */
    private void initTimer() {
        // create hands over the emitter as soon as it is subscribed, which happens within this
        // statement, so the field is set once this branch ends.
        if (delayStartTimerEmitter == null) {
            //设置订单最大时间(S)
            countMax = (long) SPUtils.getSelfInstance().getInt("CANCEL_ORDER_COUNTDOWN", 10);
            // debounce with a time unit runs on RxJava's computation scheduler by default, so the
            // delayed startCountdown is called from that thread.
            delayStartTask = Observable.<Boolean>create(emitter -> delayStartTimerEmitter = emitter)
                    .debounce(10000L, TimeUnit.MILLISECONDS)
                    .subscribe(b -> {
                        // false only drops a delayed start still waiting; a countdown started
                        // since then keeps running.
                        if (b) {
                            startCountdown();
                        }
                    }, thr -> {
                        logger.error("计算顶部栏倒计时异常", thr);
                        clearTimerList();
                    });
        } else {
            //顶部栏倒计时 延迟 中断
            delayStartTimerEmitter.onNext(false);
        }
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        //开启订单等待自动取消倒计时
        if (countMax != null && countMax > 0) {
            // The two extra ticks let the count pass zero: with countMax 10 the interval emits 0
            // to 11, num runs from 10 down to -1, and only then does completion call onTimesUp.
            int waitingTime = 2;
            Disposable d = Observable.intervalRange(0L, countMax + waitingTime, 0L, 1L, TimeUnit.SECONDS)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(d1 -> logger.info("顶部倒计时开始,共{}s", countMax))
                    .subscribe(aLong -> {
                        Long num = countMax - aLong;
                        countDown.set(String.valueOf(num));
                        // Logs every tenth second and each of the last few values, including the
                        // negative ones.
                        if (num % 10 == 0 || num <= 3) {
                            logger.debug("顶部倒计时 {} 剩余 {}", pageNick, num);
                        }
                        if (callback != null) {
                            //规律的通知页面处理
                            callback.ticktock();
                        }
                    }, throwable -> {
                    }, () -> {
                        logger.debug("顶部倒计时 {} 已到", pageNick);
                        // On completion the list is emptied and the shown number cleared before
                        // onTimesUp runs.
                        clearTimerList();
                        if (callback != null) {
                            callback.onTimesUp();
                        }
                    });
            // Disposes any earlier countdown so that timerList holds only the one just started.
            clearTimerList();
            timerList.add(d);
        }
    }

    ///////////////////////////////
    ////////  数据封装
    ///////////////////////////////
    public void setShowBack(boolean show) {
        showBack.set(show);
    }

    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    private void clearTimerList() {
        if (!timerList.isEmpty()) {
            logger.debug("清空倒计时任务{}条", timerList.size());
            stopTask(timerList);
            timerList.clear();
        }
        // Clearing the field hides the number even when no task was running.
        countDown.set(null);
    }

    public void onDestroy() {
        //页面销毁 停止倒计时
        setCallback(null);
        clearTimerList();
        // After this the emitter belongs to a disposed stream, so later delay or cancel calls are
        // dropped silently.
        stopTask(delayStartTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching ends both the countdown and the delay stream; attaching again does not rebuild
        // them, since initTimer runs only from the constructor.
        this.onDestroy();
        super.onDetachedFromWindow();
    }
}
