/*
 * A confirm/cancel dialog whose title, text, icon caption and button labels are pushed into
 * DialogConfirmBinding by the constructors. The two buttons run sureOnClickCommand and
 * closeOnClickCommand. Each command dismisses the dialog first and then calls the listener. show()
 * builds focusViews from whichever buttons have labels, and the BaseDialog key overrides use that
 * list: keySure confirms and keyBack cancels. Two optional timers exist. The countdown constructor
 * auto-confirms when its time runs out. btnCountdown fills the countdown field and blocks keySure
 * until it ends. dismiss() disposes both timers.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogConfirmBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ConfirmDialog extends BaseDialog {
    private Context context;
    private OnConfirmListener listener;
    private Disposable subscribe;
    private boolean focusNegativeBtn;//为true时默认焦点落在“取消”
    public DialogConfirmBinding b;
    private View[] focusViews = null;
    /**
     * Read once at construction, so later changes to the app's PDA flag are not reflected.
     */
    public ObservableBoolean isPda = new ObservableBoolean(BaseApp.getInstance().isPda());
    /**
     * Non-empty only while btnCountdown is running; keySure ignores the confirm key during that
     * time.
     */
    public ObservableField<String> countdown = new ObservableField<>();

    public interface OnConfirmListener {
        /**
         * Empty by default, so a listener only has to implement doConfirm.
         */
        default void doCancel() {

        }

        void doConfirm();
    }

    public ConfirmDialog(Context context, String title, CharSequence content, String btnConfirm, OnConfirmListener listener) {
        this(context, title, content, btnConfirm, null, false, false, listener);
    }

    public ConfirmDialog(Context context, String title, CharSequence content, String btnConfirm, String cancelBtn, OnConfirmListener listener) {
        this(context, title, content, btnConfirm, cancelBtn, false, false, listener);
    }

    public ConfirmDialog(Context context, String title, CharSequence content, String btnConfirm, boolean redSure, OnConfirmListener listener) {
        this(context, title, content, btnConfirm, null, false, redSure, listener);
    }

    public ConfirmDialog(Context context, String title, CharSequence content, String btnConfirm, String cancelBtn, boolean redSure, OnConfirmListener listener) {
        this(context, title, content, btnConfirm, cancelBtn, false, redSure, listener);
    }

    /**
     * Uses the FullScreenDialog style rather than the app theme, and never sets redBtn. The
     * timer's completion handler calls sureOnClickCommand. That field initializer has already run
     * by the time this body executes.
     */
    public ConfirmDialog(Context context, String title, CharSequence content, String btnConfirm, String cancelBtn, int countdown, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        b = DialogConfirmBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        b.setTitle(title);
        b.setText(content);
        b.setBtnConfirm(btnConfirm);
        b.setBtnCancel(cancelBtn);
        this.listener = listener;
        // With countdown 3, ticks 0, 1 and 2 label the button "(3)", "(2)" and "(1)". Tick 3 fails
        // takeWhile, and the completion then confirms. Errors are swallowed, so a failed timer
        // simply never auto-confirms.
        if (countdown > 0) {
            // 每秒刷新一次按钮上的剩余秒数，倒计时结束后自动确认
            subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeWhile(d -> d < countdown)
                    .subscribe(d -> b.setBtnConfirm(btnConfirm + "(" + (countdown - d) + ")"), e -> {
                    }, () -> sureOnClickCommand.execute());
        }
    }

    /**
     * false:居中
     * true:居左
     */
    public ConfirmDialog(Context context, String title, CharSequence content, String btnConfirm, String cancelBtn
            , boolean gravityLeft, boolean redBtn, OnConfirmListener listener) {
        // Passes title into the img slot with imgOk null, so the target constructor takes its
        // else-branch and img becomes the title.
        this(context, title, null, null, content, btnConfirm, cancelBtn, gravityLeft, redBtn, listener);
    }

    public ConfirmDialog(Context context, boolean suc, String title, CharSequence content, String btnConfirm, String cancelBtn
            , OnConfirmListener listener) {
        // Passes suc as imgOk. On a PDA with a non-empty title, the title is shown as the title
        // and content becomes the icon caption. Otherwise the title becomes the icon caption, the
        // content stays as body text, and the title slot gets null.
        this(context, null, suc, title, content, btnConfirm, cancelBtn, false, false, listener);
    }

    public ConfirmDialog(Context context, String img, Boolean imgOk, String title, CharSequence content, String btnConfirm, String cancelBtn
            , boolean gravityLeft, boolean redBtn, OnConfirmListener listener) {
        super(context, BaseApp.getInstance().themeId());
        this.context = context;
        b = DialogConfirmBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);

        // All four conditions must hold for the PDA layout. A null imgOk, as in the 8-argument
        // path, always falls to the else-branch.
        if (imgOk != null && TextUtils.isEmpty(img) && !TextUtils.isEmpty(title) && BaseApp.getInstance().isPda()) {
            b.setTitle(title);
            b.setIcoStr(content == null ? null : content.toString());
            b.setText(null);
        } else {
            b.setTitle(img);
            b.setIcoStr(title);
            b.setText(content);
        }
        b.setIcoSuc(imgOk);

        if (gravityLeft) b.dialogTxt.setGravity(Gravity.LEFT);

        b.setBtnConfirm(btnConfirm);
        b.setRedBtn(redBtn);
        b.setBtnCancel(cancelBtn);
        this.listener = listener;
    }

    /**
     * Disposes any running countdown before starting a new one, so repeated calls never leave two
     * timers writing the field. Returns this so calls can be chained.
     */
    public ConfirmDialog btnCountdown(int countdown) {
        stopTask(countdownTask);
        this.countdown.set(String.valueOf(countdown));
        if (countdown >= 1) {
            // intervalRange emits 0..countdown. For 3, the field shows 3, 2, 1, 0 one second
            // apart, and completion then clears it to null.
            countdownTask = Observable.intervalRange(0, countdown + 1, 0, 1, TimeUnit.SECONDS)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(d -> {
                        this.countdown.set(String.valueOf(countdown - d));
                    }, e -> {
                    }, () -> this.countdown.set(null));
        } else {
            // Zero or a negative value clears the field at once, so keySure is never blocked.
            this.countdown.set(null);
        }
        return this;
    }

    private Disposable countdownTask;

    /**
     * show() reads the red flag when it builds focusViews, so this must be called before show()
     * for focus to land on the red button.
     */
    public ConfirmDialog redBtn() {
        if (b != null) b.setRedBtn(true);
        return this;
    }

    /**
     * Only affects defaultFocusView, and only when a cancel button exists in focusViews.
     */
    public ConfirmDialog focusNegativeBtn() {
        focusNegativeBtn = true;
        return this;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * dismiss() runs first and stops both timers, so an auto-confirm cannot fire again after a
     * manual click. The listener then runs with the dialog already closed.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        dismiss();
        if (listener != null)
            listener.doConfirm();
    });

    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        dismiss();
        if (listener != null)
            listener.doCancel();
    });

    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    @Override
    public View defaultFocusView() {
        if (focusViews != null && focusViews.length != 0) {
            try {
                if (focusNegativeBtn)
                    for (View view : focusViews) {
                        if (view == b.dialogBtnCancel)
                            return view;
                    }
            } catch (Exception ignored) {
            }
            // show() puts cancel first and confirm last, so the last entry is always the confirm
            // view. With no cancel label, it is the only entry.
            return focusViews[focusViews.length - 1];//默认焦点落在最右边的“确定”
        }
        return null;
    }

    @Override
    public void keySure() {
        // Only the btnCountdown field is checked. The constructor's auto-confirm countdown does
        // not block the key.
        if (!TextUtils.isEmpty(countdown.get())) return;
        super.keySure();
        try {

            sureOnClickCommand.execute();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void show() {
        if (b != null)
            try {
                // An empty cancel label leaves cancel out of left/right focus navigation.
                if (TextUtils.isEmpty(b.getBtnCancel())) {
                    focusViews = new View[]{(b.getRedBtn() ? b.dialogBtnSureRed : b.dialogBtnSure)};
                } else {
                    focusViews = new View[]{b.dialogBtnCancel, (b.getRedBtn() ? b.dialogBtnSureRed : b.dialogBtnSure)};
                }
            } catch (Exception ignored) {
            }
        super.show();
    }

    @Override
    public void dismiss() {
        // Both timers are stopped here, so neither updates the binding nor auto-confirms once the
        // dialog is closed.
        stopTask(subscribe);

        stopTask(countdownTask);
        super.dismiss();
    }

    @Override
    public void keyBack() {
        // The back key behaves like pressing cancel: the dialog closes, then doCancel is called.
        closeOnClickCommand.execute();
    }
}
