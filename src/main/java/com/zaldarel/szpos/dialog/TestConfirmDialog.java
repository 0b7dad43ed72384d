/*
 * A data-bound confirm dialog. The constructors inflate the binding, fill in the title or icon,
 * the text and the button labels, and choose which buttons take left/right focus. Confirm and
 * cancel both go through a BindingCommand that dismisses first and then calls the listener, and
 * dismiss stops every Rx task and reports onDismiss. The int-second constructor confirms on its
 * own when its timer runs out. btnCountdown only fills countdown, which blocks key confirmation
 * until it clears. show starts a fade-in of bgAlpha when bgDark is set.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.TestDialogConfirmBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TestConfirmDialog extends BaseFragDialog {

    /**
     * The layout binding, created lazily by getViewBinding. It stays null unless context was
     * assigned before that call.
     */
    public TestDialogConfirmBinding b;
    private Context context;
    private OnConfirmListener listener;
    private OnKeyEventListener eventListener;
    /**
     * subscribe is the auto-confirm timer from the int-second constructor, and countdownTask is
     * the label countdown from btnCountdown. dismiss disposes both.
     */
    private Disposable subscribe, countdownTask;
    private boolean ignoreBack;
    private Disposable colorfulSubscribe;
    /**
     * Holds cancel before sure when both exist. defaultFocusView takes the last entry, so the sure
     * button gets the first focus.
     */
    private View[] focusViews = null;
    public boolean bgDark = true;
    public ObservableFloat bgAlpha = new ObservableFloat();
    public ObservableBoolean isSelfBtn = new ObservableBoolean(false);//显示自定义按钮

    //构造方法
    public TestConfirmDialog(Context context, String title, CharSequence text, String btnConfirm, String btnCancel, OnConfirmListener listener) {
        this(context, title, text, btnConfirm, btnCancel, false, listener);
    }

    public TestConfirmDialog(Context context, String title, CharSequence text, String btnConfirm, OnConfirmListener listener) {
        this(context, title, text, btnConfirm, null, false, listener);
    }

    /**
     * icoSuc 是否是勾  true 勾 ,false 叉
     */
    public TestConfirmDialog(Context context, boolean icoSuc, String icoStr, CharSequence text, String btnConfirm, String btnCancel, OnConfirmListener listener) {
        this(context, null, icoSuc, icoStr, text, btnConfirm, btnCancel, false, listener);
    }

    public TestConfirmDialog(Context context, String title, Boolean icoSuc, String icoStr, CharSequence text, String btnConfirm, String btnCancel, boolean align_left, OnConfirmListener listener) {
        this.context = context;
        // context must already be set here, or b stays null and the next line throws.
        this.getViewBinding();
        b.setDialog(this);
        // A non-empty title wins and the icon values are never bound. Only a missing title
        // switches the dialog to icon mode.
        if (TextUtils.isEmpty(title)) {
            b.setIcoSuc(icoSuc);
            b.setIcoStr(icoStr);
        } else {
            b.setTitle(title);
        }
        if (align_left) {
            b.dialogTxt.setGravity(Gravity.LEFT);
        }
        b.setText(text);
        b.setBtnConfirm(btnConfirm);
        b.setBtnCancel(btnCancel);
        this.listener = listener;
        // With no cancel label, the sure button is the only focus target.
        if (TextUtils.isEmpty(btnCancel)) {
            focusViews = new View[]{b.dialogBtnSure};
        } else {
            focusViews = new View[]{b.dialogBtnCancel, b.dialogBtnSure};
        }
    }

    public TestConfirmDialog(Context context, String title, CharSequence text, String btnConfirm, String btnCancel, boolean align_left, OnConfirmListener listener) {
        this(context, title, null, null, text, btnConfirm, btnCancel, align_left, listener);
    }



    @Override
    protected ViewDataBinding getViewBinding() {
        // Inflates once, so later calls return the same binding that the constructors filled.
        if (b == null) {
            if (context != null) {
                b = TestDialogConfirmBinding.inflate(LayoutInflater.from(context));
            }
        }
        return b;
    }

    public TestConfirmDialog showSelfBtn() {
        isSelfBtn.set(true);
        return this;
    }

    //设置监听
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    //键盘事件传回
    public TestConfirmDialog setKeyEventListener(OnKeyEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    //设置按钮倒计时
    public TestConfirmDialog btnCountdown(int second) {
        // Disposes any running countdown first, so two timers never write countdown at once.
        stopTask(countdownTask);
        countdown.set(String.valueOf(second));
        if (second >= 1) {
            // intervalRange emits 0..second at once and then every second. For second=3 the values
            // shown are "3","2","1","0", and completion sets null, which lets keySure work again.
            // Errors are swallowed.
            countdownTask = Observable.intervalRange(0, second + 1, 0, 1, TimeUnit.SECONDS)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(aLong -> countdown.set(String.valueOf(second - aLong)), throwable -> {
                    }, () -> countdown.set(null));
        } else {
            // Zero or a negative count clears the label at once, leaving keySure enabled.
            countdown.set(null);
        }
        return this;
    }


    /**
     * second 大于0时倒计时结束后自动确定
     */
    public TestConfirmDialog(Context context, String title, CharSequence text, String btnConfirm, String btnCancel, int second, OnConfirmListener listener) {
        this.context = context;
        this.getViewBinding();

        b.setDialog(this);
        b.setTitle(title);
        b.setText(text);

        b.setBtnConfirm(btnConfirm);
        b.setBtnCancel(btnCancel);

        this.listener = listener;
        // takeWhile(aLong < second) with second=3 shows "(3)","(2)","(1)" at 0, 1 and 2 seconds.
        // The tick at 3 seconds ends the stream, and completion runs sureOnClickCommand as if
        // pressed. This constructor leaves focusViews null.
        if (second > 0) {
            subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeWhile(aLong -> aLong < second)
                    .subscribe(aLong -> {
                        // Built from the original btnConfirm each tick, so the suffixes never pile
                        // up.
                        b.setBtnConfirm(btnConfirm + "(" + (second - aLong) + ")");
                    }, throwable -> {
                    }, () -> {
                        sureOnClickCommand.execute();
                    });
        }
    }



    /**
     * dismiss runs before doConfirm, so the listener sees onDismiss first and every timer is
     * already stopped when doConfirm runs.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
        if (listener != null) {
            listener.doConfirm();
        }
    });

    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
        if (listener != null) {
            listener.doCancel();
        }
    });
    /**
     * Non-null while a btnCountdown is running. keySure ignores the key in that time.
     */
    public ObservableField<String> countdown = new ObservableField<>();


    public TestConfirmDialog redBtn() {
        if (b != null) {
            b.setRedBtn(true);
        }
        return this;
    }

    /**
     * One flag covers outside touches, system cancel and keyBack, which returns early while it is
     * set.
     */
    public TestConfirmDialog disableBack(boolean disable) {
        ignoreBack = disable;
        setCanceledOnTouchOutside(!this.ignoreBack);
        setCancelable(!this.ignoreBack);
        return this;
    }


    @Override
    protected void initViews() {

    }

    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    @Override
    public View defaultFocusView() {
        if (focusViews == null || focusViews.length == 0) {
            return null;
        }
        return focusViews[focusViews.length - 1];
    }

    @Override
    public void keySure() {
        // While the button countdown shows a value, a hardware confirm key does nothing.
        if (!TextUtils.isEmpty(countdown.get())) {
            return;
        }
        super.keySure();
        sureOnClickCommand.execute();
    }

    @Override
    public void dismiss() {
        stopTask(subscribe);
        stopTask(countdownTask);
        stopTask(colorfulSubscribe);
        if (listener != null) {
            listener.onDismiss();
        }
        super.dismiss();
    }

    @Override
    public void show(FragmentActivity activity) {
        super.show(activity);
        colorfulBg();
    }

    @Override
    public void keyBack() {
        // When back is disabled, neither doCancel nor super.keyBack runs.
        if (ignoreBack) {
            return;
        }
        closeOnClickCommand.execute();
        super.keyBack();
    }

    /**
     * doCancel and onDismiss default to no-ops, so callers need to implement only doConfirm.
     */
    public interface OnConfirmListener {
        void doConfirm();

        default void doCancel() {
        }

        default void onDismiss() {

        }

    }

    @Override
    public void onKeyEvent(KeyEvent event) {
        super.onKeyEvent(event);
        if (eventListener != null) {
            eventListener.onKey(this, event);
        }
    }

    public interface OnKeyEventListener {
        void onKey(TestConfirmDialog dialog, KeyEvent event);
    }

    protected void colorfulBg() {
        if (!bgDark) {
            return;
        }
        stopTask(colorfulSubscribe);
        bgAlpha.set(0f);
        // Emits 0..59 every 10 ms after a 50 ms delay, so bgAlpha climbs from 0 to 0.59 between 50
        // ms and 640 ms after show.
        colorfulSubscribe = Observable.intervalRange(0, 60, 50, 10, TimeUnit.MILLISECONDS).subscribe(aLong -> {
            bgAlpha.set(aLong / 100f);
        });
    }
}
