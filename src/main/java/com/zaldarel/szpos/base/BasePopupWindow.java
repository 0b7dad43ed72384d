/*
 * Base popup window for subclass content. It can be shown centred over an Activity or a
 * Presentation, with an optional translucent black mask added as a separate window behind it.
 * Timed tips are set on bindable tipMsg and tipMsgIco fields, and the message is cleared after 1.5
 * s. Rx tasks registered through addTask are disposed when the popup is dismissed, and the mask is
 * removed at the same point. Keyboard helpers hide the soft input and can stop it from opening.
 */
package com.zaldarel.szpos.base;

import android.app.Activity;
import android.app.Presentation;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.tool.APPConstance.NoticeIcon;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * PopupWindow基类
 * */
public abstract class BasePopupWindow extends PopupWindow {
    public Context context;
    private WindowManager windowManager;
    private View bgView;
    /** 提示信息 */
    public ObservableField<String> tipMsg = new ObservableField<>();

    /** 提示图标 */
    public ObservableField<NoticeIcon> tipMsgIco = new ObservableField<>();

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getContentView is abstract and is called from this constructor, so it runs before the
        // subclass's field initializers and constructor body.
        View view = getContentView();
        view.setFocusableInTouchMode(true);
        setContentView(view);
        initWindow();
    }

    private void initWindow() {
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside touch is on and a background drawable is set, which PopupWindow needs before
        // touches outside it will dismiss it. It is not focusable, so the window behind keeps
        // receiving key input.
        setOutsideTouchable(true);
        setFocusable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.none));
    }

    @Override
    public abstract View getContentView();

    protected void autoTip(String tip) {
        autoTip(tip, NoticeIcon.NONE);
    }

    protected void autoTip(String tip, NoticeIcon noticeIcon) {
        tipMsg.set(tip);
        tipMsgIco.set(noticeIcon);
        // Only tipMsg is cleared after the delay; the icon stays. Each call starts its own timer
        // and none is cancelled, so a tip at 0 ms and another at 1000 ms are both cleared at 1500
        // ms.
        addTask(Single.just("delay")
                .delay(1500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe((event) -> {
                    tipMsg.set(null);
                }, (e) -> {
                    tipMsg.set(null);
                })
        );
    }

    protected void addTask(Disposable task) {
        // Tasks that are already disposed are not stored. The list is created lazily and is never
        // pruned, so tasks build up until dismiss disposes them.
        if (task != null && !task.isDisposed()) {
            if (taskList == null) taskList = new LinkedList<>();
            taskList.add(task);
        }
    }

    public void showCenter (Activity parent) {
        // The default mask is black at 50% opacity.
        showCenter(parent, 0.5f);
    }

    public void showCenter (Presentation parent) {
        showCenter(parent, 0.5f);
    }

    public void showCenter (Activity parent, float alpha) {
        try {
            // The mask window takes the token of the view that currently has focus. If nothing has
            // focus, the exception is caught and printed, and neither the mask nor the popup is
            // shown.
            addMask(parent.getCurrentFocus().getWindowToken(), alpha);
            showAtLocation(parent.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCenter (Presentation parent, float alpha) {
        try {
            addMask(parent.getCurrentFocus().getWindowToken(), alpha);
            showAtLocation(parent.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addMask(IBinder token, float alpha) {
        // Any earlier mask is removed first, so at most one mask window exists. An alpha of zero
        // or less shows the popup with no mask, and values above 1 are capped at 1.
        removeMask();
        if (alpha <= 0) return;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.FIRST_SUB_WINDOW;
        layoutParams.token = token;
        bgView = new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        bgView.setAlpha(Math.min(alpha, 1));
        bgView.setFitsSystemWindows(false);
        // The back key on the mask removes only the mask; the popup stays open.
        bgView.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                removeMask();
                return true;
            }
            return false;
        });
        windowManager.addView(bgView, layoutParams);
    }

    private void removeMask() {
        if (bgView != null) {
            bgView.setVisibility(View.GONE);
            // removeViewImmediate takes the view off the window manager at once, and clearing the
            // field makes later calls do nothing.
            windowManager.removeViewImmediate(bgView);
            bgView = null;
        }
    }

    public void hideSoftInputWhenInput(EditText et) {
        hideSoftInput(et);
        disableSoftInput(et);
    }

    private void disableSoftInput(EditText et) {
        if (et != null) {
            et.setShowSoftInputOnFocus(false);
        }
    }

    public void hideSoftInput(View view) {
        if (view != null) {
            try {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm.isAcceptingText()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void dismiss() {
        // Tasks are disposed and the mask is removed before the window closes. The list is kept,
        // and tasks already disposed are skipped on later calls.
        stopTask(taskList);
        removeMask();
        super.dismiss();
    }

    private List<Disposable> taskList;

    public void stopTask(Disposable task) {
        if (task != null && !task.isDisposed()) {
            task.dispose();
        }
    }

    public void stopTask(List<Disposable> task) {
        if (task != null) {
            for (Disposable disposable : task) {
                stopTask(disposable);
            }
        }
    }

    public boolean isPort() {
        // Reads the orientation from the content view's resources.
        return getContentView().getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public String getStr(int id) {
        return getContentView().getResources().getString(id);
    }
}
