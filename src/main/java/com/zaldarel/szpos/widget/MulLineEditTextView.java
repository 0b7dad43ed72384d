/*
 * Input field for barcode scanners and keyboards that decides when an entry is finished and
 * reports it through EditListener.onEnter. onKeyDown times the gaps between key presses and counts
 * numeric-keypad digits. Once the text has been quiet for 400 ms, the debounced text subscriber
 * combines those counts with how much the text changed since lastValueCode to decide whether a
 * scan just ended and should be submitted automatically, then resets the counters for the next
 * burst. onKeyUp submits on Enter, either at once or after 200 ms. A saved option from 0 to 2,
 * cycled by switchMode, chooses whether a change, an Enter, or both submit.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MulLineEditTextView extends NoKeypadEditTextView {
    private static final String TAG = "MulLineEditView";
    /**
     * Preference key for the submit option; read in the constructor and rewritten by switchMode.
     */
    private static final String PLU_SCAN_SUBMIT_TYPE = "PLU_SCAN_SUBMIT_TYPE";

    public Logger logger = LoggerFactory.getLogger(TAG);

    // 上次敲回车的时间戳，配合 enterInterval 忽略频繁敲回车
    private long lastEnterTime = 0;
    //连续回车的间隔时间 单位毫秒
    private int enterInterval = 0;
    //没输入 允许敲回车
    private boolean enterEnableEmpty = true;
    //延迟回调回车 事件
    private boolean enterDelay = false;

    //支持多选 商品聚合
    private boolean mulEnable = false;
    //敲回车 真的发出回车 还是发出空格
    private boolean enterReplaceToSpace = false;

    public MulLineEditTextView(Context context) {
        this(context, null);
    }

    public MulLineEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MulLineEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the saved option and starts listening to text changes, so both are in place before
        // any input arrives.
        initEditEvent();
    }


    // --------------------------------- vars -------------------------------- \\
    // --------------------------------- initEditEvent 优化自动提交 -------------------------------- \\
    /**
     * 是否根据改变判断结束 【输入完成 / 开始提交】
     */
    private boolean submitByChange = true;
    /**
     * 是否根据回车判断结束
     */
    private boolean submitByEnter = true;
    /**
     * 输入的数字按键次数
     */
    private int numberInputTimes = 0;
    /**
     * 扫码枪两次按键的最大间隔 毫秒
     */
    private final long scanTimeThreshold = 50;
    /**
     * 手动输入两次按键的最小间隔 毫秒
     */
    private final long manualTimeThreshold = 300;
    /**
     * 上次按键的时间戳
     */
    private long lastEventTime = 0;
    /**
     * 上次编辑的值
     */
    private String lastValueCode = "";
    /**
     * 按键间隔超过 manualTimeThreshold 的次数
     */
    private int slowTimes = 0;
    /**
     * 按键间隔小于 scanTimeThreshold 的次数
     */
    private int fastTimes = 0;

    private void initEditEvent() {
        // A missing preference gives 0, which means submit on Enter only.
        setScanSubmitOpt(SPUtils.getConfigInstance().getInt(PLU_SCAN_SUBMIT_TYPE, 0));
        // The subscriber runs on the main thread with the latest text, and only after 400 ms
        // without further changes, so a whole scanner burst arrives as one value.
        RxTextView.textChanges(this)
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe((charSequence) -> {
                    // A burst counts as a scan when it had more than 4 numpad digits, no gap over
                    // 300 ms and at least one gap under 50 ms. For example, 13 digits 10 ms apart
                    // give counts of 13, 0 and 12, while a single 350 ms pause makes slowTimes 1
                    // and rules the burst out.
                    boolean isScanMode = this.numberInputTimes > 4 && slowTimes == 0 && fastTimes > 0;
                    // Counters are reset before anything else so the next burst is measured from
                    // scratch; setting lastEventTime to 0 stops the next burst's first key from
                    // being timed against this one.
                    this.slowTimes = 0;
                    this.fastTimes = 0;
                    this.numberInputTimes = 0;
                    this.lastEventTime = 0;

                    String newVal = charSequence.toString();
                    if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
                        logger.info("文本变化：{}", newVal);
                    }
                    // Called for every settled value, including empty text.
                    if (editListener != null) {
                        this.editListener.onTxtChange(newVal);
                    }
                    if (!TextUtils.isEmpty(charSequence)) {
                        // True when the text grew by more than 4 characters since the last settled
                        // value.
                        boolean longChange = newVal.length() - lastValueCode.length() > 4;
                        if (submitByChange) {
                            // Without a timed scan, text longer than 4 characters still counts if
                            // it grew by more than 4 characters or differs in more than 4
                            // positions; going from "123" to "6901234567890" is a growth of 10,
                            // which qualifies.
                            boolean maybeScan = isScanMode ? true : newVal.length() > 4 && (longChange || countDifferences(lastValueCode, newVal) > 4);
                            if (maybeScan) {
                                if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
                                    logger.info("输入结束，是扫码输入，即将辅助回车");
                                }
                                // Uses a 1000 ms minimum gap instead of enterInterval, so a second
                                // automatic submit within one second of the last Enter is dropped.
                                // The shortcut check below is skipped, but lastValueCode is still
                                // updated.
                                callEnter(1000);
                                lastValueCode = newVal;
                                return;
                            }
                        }
                        //非聚合插入
                        if (KeypadAction.ENABLE && careChar && newVal.length() - lastValueCode.length() == 1) {
                            CharSequence newChar = charSequence.subSequence((charSequence.length() - 1), charSequence.length());
                            String action = KeypadAction.getKeyBindAction(newChar.toString());
                            maybeShortKeyPress(action, true);
                        }
                    }
                    // Stored even for empty text, which becomes the baseline for the next
                    // comparison.
                    lastValueCode = newVal;
                });
    }


    /**
     * 判断字符串 两次输入差异位
     */
    private int countDifferences(String newStr, String oldStr) {
        // Counts mismatched positions over the shorter length, then adds the length difference;
        // "1234" against "1299x" gives 2 + 1 = 3. Swapping the arguments gives the same result.
        int count = 0;
        int minLength = Math.min(newStr.length(), oldStr.length());

        for (int i = 0; i < minLength; i++) {
            if (newStr.charAt(i) != oldStr.charAt(i)) {
                count++;
            }
        }
        count += Math.abs(newStr.length() - oldStr.length());
        if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
            logger.info("两次输入不同个数：{}", count);
        }
        return count;
    }

    private void delayCallEnter() {
        // Cancels any pending delayed Enter first, so at most one is queued.
        delayCallEnterAbort();
        delayCallEnterTask = Observable
                .just(1)
                .delay(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .subscribe((o) -> {
                    // Fires 200 ms later unless a non-Enter key down cancels it first.
                    callEnter();
                }, (throwable -> {
                    logger.error("延迟回车异常", throwable);
                }));

    }

    private Disposable delayCallEnterTask;

    private void delayCallEnterAbort() {
        stopTask(delayCallEnterTask);
    }

    private void stopTask(Disposable task) {
        // Null or already disposed tasks are left alone, so this is harmless to call at any time.
        if (task != null && !task.isDisposed()) {
            task.dispose();
        }
    }

    private void callEnter() {
        // enterInterval is 0 by default, which disables throttling, or 150 after ignoreFastEnter.
        callEnter(this.enterInterval);
    }

    private void callEnter(long minInterval) {
        // Without a listener nothing happens, and lastEnterTime is not updated.
        if (editListener != null) {
            if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
                logger.info("准备提交回车");
            }
            long curTime = System.currentTimeMillis();
            // With a 150 ms gap and the last Enter at 1000, an Enter at 1100 is dropped and
            // lastEnterTime stays 1000, so an Enter at 1160 goes through.
            if (minInterval > 0 && (curTime - lastEnterTime < minInterval)) {
                if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
                    logger.info("忽略重复的频繁回车");
                }
                return;
            }
            lastEnterTime = curTime;
            this.editListener.onEnter();
        }
    }

    public void maybeShortKeyPress(String action, boolean deleteNew) {
        // Does nothing unless an action was found and careChar is on.
        if (action == null || !careChar) {
            return;
        }

        if (deleteNew) {
            // Sends a DEL key down through this view's own dispatch to remove the shortcut
            // character. It passes through onKeyDown like any other key, which also cancels a
            // pending delayed Enter.
            dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        switch (action) {
            case "enter":
                callEnter();
                break;
            case "clear":
                // Setting empty text goes through the text-change subscriber just like typed
                // input.
                setText("");
                break;
            case "return":
                if (editListener != null) {
                    editListener.onBack();
                }
                break;
            default:
                break;
        }
    }

    // --------------------------------- setMulEnable 是否支持聚合二维码 -------------------------------- \\

    public void setMulEnable(boolean b) {
        this.mulEnable = b;
        this.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.edit_filter_all)));
        if (b) {
            //多行
            if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
                logger.info("设置为支持聚合商品二维码");
            }
            // Allows up to 20 lines so multi-line content fits; in this mode onKeyUp delays Enter
            // by 200 ms instead of submitting at once.
            this.setSingleLine(false);
            this.setMaxLines(20);
            this.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
            this.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            //单行
            if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
                logger.info("设置为[不]支持聚合商品二维码");
            }
            // Only in single-line mode can enterReplaceToSpace turn Enter into a space in
            // onKeyDown.
            this.setSingleLine(true);
            this.setMaxLines(1);
            this.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

    }


    // --------------------------------- exp 其他参数 -------------------------------- \\

    public void setEnterDelay(boolean enterDelay) {
        this.enterDelay = enterDelay;
    }

    /**
     * False by default, which turns off all shortcut-character handling.
     */
    private boolean careChar;

    public void setCareChar(boolean careChar) {
        this.careChar = careChar;
    }

    // --------------------------------- EditListener 内容提交监听 -------------------------------- \\
    private EditListener editListener;

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public interface EditListener {
        // 敲了回车
        void onEnter();

        // 内容变化
        void onTxtChange(String newVal);

        // 返回
        void onBack();
    }

    // --------------------------------- enter 用户输入太快了 时间戳校验这次回车是否要发出去 -------------------------------- \\

    public void ignoreFastEnter() {
        // Enter presses closer than 150 ms to the previous submit are dropped by callEnter.
        this.enterInterval = 150;
    }

    public void ignoreFastEnterCancel() {
        this.enterInterval = 0;
    }


    // --------------------------------- scan 输入 -------------------------------- \\

    public void switchMode() {
        int opt = SPUtils.getConfigInstance().getInt(PLU_SCAN_SUBMIT_TYPE, 0);
        opt++;
        // Cycles 0, 1, 2 and back to 0; a stored 2 becomes 3 and wraps to 0.
        opt = opt > 2 ? 0 : opt;
        SPUtils.getConfigInstance().put(PLU_SCAN_SUBMIT_TYPE, opt);
        this.setScanSubmitOpt(opt);
        if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
            logger.info("扫码模式设置为{}", opt);
        }
        // This status text goes through the same text-change listener as real input. It is cleared
        // after 2 s.
        // Stored first, so the status text does not count as a scanned change.
        lastValueCode = "扫码模式：" + opt;
        this.setText(lastValueCode);
        this.postDelayed(() -> {
            // The debounced subscriber sees the cleared text as an empty change, calls onTxtChange
            // and resets lastValueCode to empty.
            setText("");
        }, 2000);
    }

    private void setScanSubmitOpt(int opt) {
        // Any value other than 1 or 2 falls through to the Enter-only branch.
        if (opt == 1) {
            //空闲400毫秒 执行回车
            submitByEnter = false;
            submitByChange = true;
        } else if (opt == 2) {
            //空闲400毫秒 执行回车 或者触发回车按键
            submitByEnter = true;
            submitByChange = true;
        } else {
            //只触发回车按键
            submitByEnter = true;
            submitByChange = false;
        }
    }

    // --------------------------------- override 点击处理 -------------------------------- \\
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
            logger.info("输入框接收到 --- onKeyDown:{}-{}", keyCode, KeypadAction.getKeyNameByAndroidCode(keyCode));
        }

        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
                logger.info("输入框接收到 回车 onKeyDown");
            }
            // Only in single-line mode: the Enter is rebuilt as a space key with the same times,
            // action, repeat count and meta state before being passed on.
            if (!mulEnable && enterReplaceToSpace) {
                keyCode = KeyEvent.KEYCODE_SPACE;
                event = new KeyEvent(event.getDownTime(), event.getEventTime(), event.getAction(),
                        KeyEvent.KEYCODE_SPACE, event.getRepeatCount(), event.getMetaState());
            }
        } else {
            //普通按键 取消回调
            this.delayCallEnterAbort();
            requestFocus();
            // Clear empties the field and is consumed here, so it is neither timed nor passed to
            // the superclass.
            if (keyCode == KeyEvent.KEYCODE_CLEAR) {
                setText("");
                return true;
            }
            // Only numeric-keypad digits count toward scan detection; top-row digit keys do not.
            if ((KeyEvent.KEYCODE_NUMPAD_0 <= keyCode && keyCode <= KeyEvent.KEYCODE_NUMPAD_9)) {
                this.numberInputTimes++;
            }
        }

        // Timing runs only when submitting on change, and it stops after the first slow gap
        // because one slow gap already rules out a scan for this burst. Enter keys are timed too.
        if (submitByChange && slowTimes == 0) {
            // 注册输入速度
            long eventTime = event.getEventTime();
            // The first key of a burst only records its time; gaps between 50 and 300 ms count as
            // neither fast nor slow.
            if (lastEventTime != 0) {
                if (eventTime - lastEventTime > this.manualTimeThreshold) {
                    slowTimes++;
                } else if (eventTime - lastEventTime < this.scanTimeThreshold) {
                    fastTimes++;
                }
            }
            this.lastEventTime = eventTime;
        }
        if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
            logger.info("输入框接收到 --- onKeyDown:{}-{}，继续传递", keyCode, KeypadAction.getKeyNameByAndroidCode(keyCode));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
            logger.info("输入框接收到 --- onKeyUp:{}-{}", keyCode, KeypadAction.getKeyNameByAndroidCode(keyCode));
        }

        // An Enter key up is always consumed, whether or not it submits, so the superclass never
        // sees it.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
                logger.info("输入框接收到 回车 onKeyUp");
            }
            requestFocus();
            if (submitByEnter) {
                if (!mulEnable && !enterDelay) {
                    //单行输入框
                    callEnter();
                } else {
                    // 多行输入框 或延迟回车
                    delayCallEnter();
                }
            }

            // 阻止回车键
            return true;
        }
        if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
            logger.info("输入框接收到 --- onKeyUp:{}-{}，继续传递", keyCode, KeypadAction.getKeyNameByAndroidCode(keyCode));
        }
        return super.onKeyUp(keyCode, event);
    }
}
