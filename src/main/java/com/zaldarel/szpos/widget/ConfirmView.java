/*
 * A confirmation prompt hosted inside this view. Every ask overload leads to one of two full ask
 * methods that reset the view, inflate a fresh ViewConfirmBinding, fill in the title or result
 * icon, message and button texts, and store the listener. show then posts the inflated root into
 * this view. Confirm and cancel go through the two BindingCommands, which dismiss the prompt by
 * removing the children and then call the listener. While no ask has run, binding is null, and
 * show, redBtn, gravityLeft, doEnter, darkBg and doCancel do nothing.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewConfirmBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @description: 询问确认弹框
 */
public class ConfirmView extends BaseView {
    /**
     * Null until the first ask; each ask replaces it with a newly inflated binding.
     */
    private ViewConfirmBinding binding;
    private OnConfirmListener listener;
    /**
     * Read once from the app instance when the view is constructed.
     */
    public ObservableBoolean isPda = new ObservableBoolean(BaseApp.getInstance().isPda());

    public ConfirmView(Context context) {
        super(context);
    }

    public ConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * reset and show both post to the same message queue, so the old root is removed before the
     * new root is added.
     */
    private void initView() {
        reset();
        binding = ViewConfirmBinding.inflate(LayoutInflater.from(getContext()));
        binding.setDialog(this);
    }

    /**
     * Both confirm buttons are disabled first so that a repeated tap on the same prompt does
     * nothing. The catch covers a binding that is still null. The removal is posted before the
     * listener runs, so a listener that calls ask and show again gets its new root added after the
     * old one is gone.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        try {
            binding.dialogBtnSure.setEnabled(false);
            binding.dialogBtnSureRed.setEnabled(false);
        } catch (Exception ignore) {
        }
        dismiss();
        if (listener != null) listener.doConfirm();
    });

    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        dismiss();
        if (listener != null) listener.doCancel();
    });

    /**
     * Passes a null title, so the full ask shows the result icon and result text instead.
     */
    public ConfirmView ask(boolean result, String resultTxt, CharSequence msg, String confirm, String cancel, OnConfirmListener onConfirm) {
        return ask(null, result, resultTxt, msg, confirm, cancel, false, false, onConfirm);
    }

    public ConfirmView ask(String title, CharSequence msg, String confirm, String cancel, boolean ok, OnConfirmListener onConfirm) {
        return ask(title, msg, confirm, cancel, false, ok, onConfirm);
    }

    /**
     * Passes a null cancel text, so doCancel does nothing for this prompt.
     */
    public ConfirmView ask(String title, CharSequence msg, String confirm, boolean ok, OnConfirmListener onConfirm) {
        return ask(title, msg, confirm, null, false, ok, onConfirm);
    }

    public ConfirmView ask(CharSequence msg, String confirm, String cancel, OnConfirmListener onConfirm) {
        return ask((String) null, msg, confirm, cancel, false, false, onConfirm);
    }

    public ConfirmView ask(String title, CharSequence msg, String confirm, String cancel, OnConfirmListener onConfirm) {
        return ask(title, msg, confirm, cancel, false, false, onConfirm);
    }

    public ConfirmView ask(String title, CharSequence msg, String confirm, String cancel, boolean gravityLeft, boolean ok, OnConfirmListener onConfirm) {
        return ask(title, null, null, msg, confirm, cancel, gravityLeft, ok, onConfirm);
    }

    /**
     * @param title      提示标题
     * @param result     结果图标，标题为空时使用
     * @param resultTxt  结果文案，标题为空时使用
     * @param msg        提示文本
     * @param confirm    确认按钮文本，可以为空
     * @param cancel     取消按钮文本，可以为空
     * @param gravityLeft 对话框里文字居左
     * @param ok         确定按钮是否是红色
     */
    public ConfirmView ask(String title, Boolean result, String resultTxt, CharSequence msg, String confirm, String cancel, boolean gravityLeft, boolean ok, OnConfirmListener onConfirm) {
        initView();
        // A title hides the result icon path; for example ask("Tip", ...) sets only the title and
        // leaves the icon fields unset.
        if (TextUtils.isEmpty(title)) {
            binding.setIcoSuc(result);
            binding.setIcoStr(resultTxt);
        } else {
            binding.setTitle(title);
        }
        // Gravity is set directly, without post, because the binding was just inflated and is not
        // attached yet.
        if (gravityLeft) binding.dialogTxt.setGravity(Gravity.LEFT);
        binding.setText(msg);
        binding.setBtnConfirm(confirm);
        binding.setRedBtn(ok);
        binding.setBtnCancel(cancel);
        binding.setDarkBg(true);
        listener = onConfirm;
        return this;
    }

    /**
     * 倒计时结束后自动确认
     */
    private Disposable subscribe;

    /**
     * Auto-confirm variant. It does not set the red button or the dark background. The interval
     * emits 0, 1, 2 and so on, starting at once and then every second. For countdownSubmit = 3 the
     * button reads (3), (2) and (1) at 0 s, 1 s and 2 s. At 3 s the value 3 fails takeWhile, the
     * stream completes and onConfirm.doConfirm is called directly, without going through
     * sureOnClickCommand, so this path does not dismiss the prompt. A value of 0 or less starts no
     * timer.
     */
    public ConfirmView ask(String title, CharSequence msg, String confirm, String cancel, int countdownSubmit, OnConfirmListener onConfirm) {
        initView();
        binding.setTitle(title);
        binding.setText(msg);
        binding.setBtnConfirm(confirm);
        binding.setBtnCancel(cancel);
        listener = onConfirm;
        if (countdownSubmit > 0) {
            subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeWhile(v -> v < countdownSubmit)
                    .subscribe(cd -> binding.setBtnConfirm(confirm + "(" + (countdownSubmit - cd) + ")")
                            , e -> {
                            }
                            , () -> {
                                if (null != onConfirm) onConfirm.doConfirm();
                            });
        }
        return this;
    }

    /**
     * 确认按钮倒计时
     *
     * @param counter 倒计时秒数
     */
    public ObservableField<String> countdown = new ObservableField<>();
    /**
     * Held apart from the auto-confirm timer. reset does not dispose it; only the next
     * btnCountdown call stops it.
     */
    private Disposable countdownTask;

    /**
     * intervalRange emits 0 through counter. For counter = 3 the text goes 3, 2, 1, 0 a second
     * apart, then becomes null on completion. A counter below 1 clears the text immediately.
     */
    public ConfirmView btnCountdown(int counter) {
        stopTask(countdownTask);
        countdown.set(String.valueOf(counter));
        if (counter >= 1) {
            countdownTask = Observable.intervalRange(0, counter + 1, 0, 1, TimeUnit.SECONDS)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(f -> countdown.set(String.valueOf(counter - f))
                            , e -> {
                            }
                            , () -> countdown.set(null));
        } else {
            countdown.set(null);
        }
        return this;
    }

    public ConfirmView redBtn() {
        if (null != binding) binding.setRedBtn(true);
        return this;
    }

    /**
     * The removal is posted while the timer is disposed at once, so the children are still present
     * until the queue runs.
     */
    public void reset() {
        post(() -> removeAllViews());
        stopTask(subscribe);
    }

    /**
     * Each call posts another addView of the same root.
     */
    public ConfirmView show() {
        if (null != binding) {
            post(() -> addView(binding.getRoot()));
        }
        return this;
    }

    public ConfirmView gravityLeft() {
        if (null != binding) {
            post(() -> binding.dialogTxt.setGravity(Gravity.LEFT));
        }
        return this;
    }

    /**
     * Follows the same path as a tap on the confirm button.
     */
    public void doEnter() {
        if (null != binding) {
            sureOnClickCommand.execute();
        }
    }

    public void darkBg() {
        if (null != binding) {
            binding.setDarkBg(true);
        }
    }

    /**
     * Does nothing when the prompt has no cancel text, so prompts with no cancel button cannot be
     * cancelled this way.
     */
    public void doCancel() {
        if (null != binding) {
            if (!TextUtils.isEmpty(binding.getBtnCancel())) {
                closeOnClickCommand.execute();
            }
        }

    }

    /**
     * Because adding and removing are both posted, this stays false right after show and true
     * right after dismiss until the queue runs.
     */
    public boolean isShowing() {
        return getChildCount() > 0;
    }

    public void dismiss() {
        reset();
    }

    public interface OnConfirmListener {
        void doConfirm();

        /**
         * A default lets callers implement only doConfirm.
         */
        default void doCancel() {
            //默认啥也不做
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the auto-confirm timer when the view leaves the window.
        reset();
        super.onDetachedFromWindow();
    }
}
