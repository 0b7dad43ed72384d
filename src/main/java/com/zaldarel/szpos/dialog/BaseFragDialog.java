/*
 * Gives dialog fragments a common base. Subclasses supply a data binding and initViews.
 * onCreateView builds the view and then wires a key listener that turns hardware keys into focus
 * moves and overridable hooks such as keySure, keyBack and keyClear. onStart styles the window:
 * size, gravity, dim, fade animation and, off PDA, fullscreen with translucent bars. Dismissal is
 * broadcast through Messenger with the class's simple name, so every live instance of the same
 * dialog class closes together. The hook methods are empty by default; subclasses override those
 * they need.
 */
package com.zaldarel.szpos.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.bus.Messenger;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseFragDialog extends DialogFragment {

    /**
     * The simple class name serves as the logger name, the fragment tag in show(FragmentActivity)
     * and the target of the dismiss broadcast.
     */
    private String TAG = getClass().getSimpleName();

    public Logger logger = LoggerFactory.getLogger(TAG);

    /**
     * getViewBinding runs here, in the superclass constructor, before the subclass's own field
     * initializers. It runs again in onCreateView, whose returned root becomes the dialog content.
     * The three-argument constructor does not call it.
     */
    public BaseFragDialog() {
        getViewBinding();
    }

    protected abstract ViewDataBinding getViewBinding();

    protected abstract void initViews();


    /**
     * The window takes these size and gravity values in initWindow. They default to full screen,
     * centred, unless the three-argument constructor sets them.
     */
    private int DEFAULT_WIDTH = ViewGroup.LayoutParams.MATCH_PARENT;
    private int DEFAULT_HEIGHT = ViewGroup.LayoutParams.MATCH_PARENT;
    private int DEFAULT_GRAVITY = Gravity.CENTER;


    public BaseFragDialog(int width, int height, int gravity) {
        this.DEFAULT_WIDTH = width;
        this.DEFAULT_HEIGHT = height;
        this.DEFAULT_GRAVITY = gravity;
    }


    /**
     * Re-applied on every resume, so back and outside taps never cancel the dialog itself; back
     * and escape are instead routed to keyBack by the key listener in init.
     */
    @Override
    public void onResume() {
        super.onResume();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @SuppressLint("ResourceType")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On non-PDA devices, the title bar is removed before the content is attached.
        if (!BaseApp.getInstance().isPda()) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        View v = getViewBinding().getRoot();
        initViews();
        // init needs getDialog() and its window to exist, so it runs after initViews and before
        // the view is returned.
        init();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindow();
    }

    public void initWindow() {
        initWindow(false);
    }

    /**
     * true maps to a dim amount of 0.8 and false to no dimming.
     */
    public void initWindow(boolean dimAmount) {
        initWindow(dimAmount ? 0.8f : 0f);
    }

    /**
     * Does nothing until the dialog and its window exist. Off PDA, it also forces fullscreen and
     * translucent, transparent status and navigation bars.
     */
    public void initWindow(float dimAmount) {
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = DEFAULT_WIDTH;                       // 宽度
                lp.height = DEFAULT_HEIGHT;                     // 高度
                lp.gravity = DEFAULT_GRAVITY;                   // 位置
                lp.dimAmount = dimAmount;                       // 灰度
                lp.windowAnimations = R.style.fade_in_out;
                dialogWindow.setAttributes(lp);
                if (!BaseApp.getInstance().isPda()) {
                    dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //状态栏
                    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); //底部导航栏
                    dialogWindow.setStatusBarColor(Color.TRANSPARENT);
                    dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
                    dialogWindow.setWindowAnimations(R.style.fade_in_out);
                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                }
            }
        }
    }

    /**
     * 设置dialog是否可撤销 不触摸ui控件,按back键撤销dialog
     */
    @Override
    public void setCancelable(boolean cancelable) {
        if (getDialog() != null) {
            getDialog().setCancelable(cancelable);
        }
    }

    /**
     * 设置dialog以外的区域是否可触摸撤销dialog
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    /**
     * Moves focus cyclically through focusableViewsUpDown. For example, with 3 views and none
     * focused (index -1), down goes to 0 and up goes to -2, which wraps to 2; down from 2 wraps to
     * 0. A null or empty array does nothing, and exceptions are swallowed.
     */
    private void focusChangeUpDown(boolean up) {
        if (focusableViewsUpDown() == null || focusableViewsUpDown().length == 0) {
            return;
        }

        try {
            int currentFocus = -1;
            for (int i = 0; i < focusableViewsUpDown().length; i++) {
                if (focusableViewsUpDown()[i].hasFocus()) {
                    currentFocus = i;
                    break;
                }
            }

            int toFocus = currentFocus + (up ? -1 : 1);
            if (up) {
                if (toFocus < 0) {
                    toFocus = focusableViewsUpDown().length - 1;
                }
            } else {
                if (toFocus > focusableViewsUpDown().length - 1) {
                    toFocus = 0;
                }
            }
            if (toFocus >= 0 && toFocus < focusableViewsUpDown().length) {
                focusView(focusableViewsUpDown()[toFocus]);
            }
        } catch (Exception e) {

        }
    }

    public void focusLeft() {
        focusChangeLeftRight(true);
    }

    /**
     * The array is re-fetched on every access. Unlike up and down, left and right skip views whose
     * hasFocusable() is false by recursing through the helpers below.
     */
    protected void focusChangeLeftRight(boolean left) {
        if (focusableViewsLeftRight() == null || focusableViewsLeftRight().length == 0) {
            return;
        }

        int currentFocus = -1;
        for (int i = 0; i < focusableViewsLeftRight().length; i++) {
            if (focusableViewsLeftRight()[i].hasFocus()) {
                currentFocus = i;
                break;
            }
        }
        logger.debug("现在焦点在{},是往左？{}", currentFocus, left);

        if (left) {
            currentFocus--;
            focusOrLastView(currentFocus, 0);
        } else {
            currentFocus++;
            focusOrNextView(currentFocus, 0);
        }
    }

    /**
     * Walks backwards, wrapping below 0 to the last index. count stops the recursion after length
     * + 1 attempts. For example, with 3 views and none focusable, it tries 3 wrapped positions
     * plus one more and then gives up, so it never loops forever.
     */
    private void focusOrLastView(int tryFocus, int count) {
        if (focusableViewsLeftRight() == null || count > focusableViewsLeftRight().length) {
            return;
        }

        if (tryFocus < 0) {
            tryFocus = focusableViewsLeftRight().length - 1;
        }

        logger.debug("尝试设置焦点在{}", tryFocus);

        if (focusableViewsLeftRight()[tryFocus].hasFocusable()) {
            focusView(focusableViewsLeftRight()[tryFocus]);
            logger.debug("设置焦点在{}", tryFocus);
        } else {
            tryFocus--;
            focusOrLastView(tryFocus, count + 1);
        }
    }

    /**
     * The mirror of focusOrLastView: it walks forwards, wrapping past the end to 0, under the same
     * length + 1 attempt limit.
     */
    private void focusOrNextView(int tryFocus, int count) {
        if (focusableViewsLeftRight() == null || count > focusableViewsLeftRight().length) {
            return;
        }

        if (tryFocus > focusableViewsLeftRight().length - 1) {
            tryFocus = 0;
        }

        logger.debug("尝试设置焦点在{}", tryFocus);

        if (focusableViewsLeftRight()[tryFocus].hasFocusable()) {
            focusView(focusableViewsLeftRight()[tryFocus]);
            logger.debug("设置焦点在{}", tryFocus);
        } else {
            tryFocus++;
            focusOrNextView(tryFocus, count + 1);
        }
    }

    /**
     * requestFocusFromTouch is used so that focus is taken even when the window is in touch mode.
     */
    public void focusView(View view) {
        if (view != null) {
            view.requestFocusFromTouch();
        }
    }

    public void onKeyEvent(KeyEvent event) {

    }

    public void keyDown() {

    }

    public void keyUp() {

    }

    public void keyLeft() {

    }

    public void keyRight() {

    }

    public void keySure() {

    }

    public void pageUp() {

    }

    public void pageDown() {

    }

    public void keyBack() {

    }

    public void keyClear() {

    }

    /**
     * ActionName.MergeSameAction normalizes the bound action name first. A null result, or any
     * name other than the five handled here, is ignored.
     */
    public void doAction(String action) {
        String doAction = ActionName.MergeSameAction(action);
        if (doAction == null)
            return;

        switch (doAction) {
            case "pgup":
                pageUp();
                break;
            case "pgdn":
                pageDown();
                break;

            case "enter":
                keySure();
                break;
            case "return":
                keyBack();
                break;
            case "clear":
                keyClear();
                break;
        }

    }

    public boolean isPort() {
        // Like getDwb and getStr, this needs the fragment to be attached, since getContext() is
        // null otherwise.
        int orientation = getContext().getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public Drawable getDwb(int id) {
        return getContext().getResources().getDrawable(id, null);
    }

    public String getStr(int id) {
        return getContext().getResources().getString(id);
    }

    /**
     * These defaults return null, which turns arrow-key focus navigation off until a subclass
     * supplies views.
     */
    public View[] focusableViewsLeftRight() {
        return null;
    }

    public View[] focusableViewsUpDown() {
        return null;
    }

    public View defaultFocusView() {
        return null;
    }

    /**
     * Tries two reflective setter names in turn. Whichever is missing or fails is ignored, so the
     * call quietly does what the platform allows.
     */
    public void disableShowSoftInput(EditText mEd) {
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus",
                    boolean.class);
            method.setAccessible(true);
            method.invoke(mEd, false);
        } catch (Exception e) {
            // ignore
        }
        try {
            Method method2 = EditText.class.getMethod(
                    "setSoftInputShownOnFocus", boolean.class);
            method2.setAccessible(true);
            method2.invoke(mEd, false);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * When nothing has focus, a new unattached View stands in to supply the window token. Any
     * exception is swallowed.
     */
    public void hideSoftInput(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    public void nextFocusDown() {
        focusChangeUpDown(false);
    }

    /**
     * Focus is requested 100 ms later, posted on the default view itself, and only if the subclass
     * supplies one.
     */
    @CallSuper
    public void focusDefaultView() {
        if (defaultFocusView() != null) {
            defaultFocusView().postDelayed(() -> {
                focusView(defaultFocusView());
            }, 100);
        }
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * Skips showing again while the fragment is resumed. When a window already exists, it is made
     * non-focusable during show, so the system bars can be hidden and the immersive listener
     * installed before focus is restored. The default view is focused in either case, and
     * exceptions are only printed.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {

            if (!isResumed()) {
                if (getDialog() == null || getDialog().getWindow() == null) {
                    super.show(manager, tag);
                } else {
                    Window dialogWindow = getDialog().getWindow();
                    dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    super.show(manager, tag);
                    hideBottomUIMenu();
                    hideBottomEvent();
                    dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
            focusDefaultView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The broadcast goes before super.dismiss, so every registered dialog with the same simple
     * class name, this one included, closes. Exceptions, for example from dismissing an unattached
     * fragment, are swallowed.
     */
    @Override
    public void dismiss() {
        try {
            Messenger.getDefault().send(TAG, "SP_DISMISS_TARGET_DIALOG");
            super.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * 事件监听
     */
    protected void hideBottomEvent() {
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window == null) return;
        //当系统大小标（PDA）或者导航栏（PC）改变时或显示时会回调
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {

                hideBottomUIMenu();
            }
        });
    }

    /**
     * 隐藏Keyboard
     */
    protected void hideBottomUIMenu() {
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        try {
            int uiOptions =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            window.getDecorView().setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
        }
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
        }
    }

    private void init() {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The handler unregisters before calling dismiss, so the broadcast that dismiss sends does
        // not reach this handler again.
        Messenger.getDefault().register(this, "SP_DISMISS_TARGET_DIALOG", String.class, target -> {
            if (TAG.equalsIgnoreCase(target)) {
                Messenger.getDefault().unregister(this);
                dismiss();
            }
        });
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // On key-up, a key bound in KeypadAction runs its action and is consumed. An unbound
            // key goes to onKeyEvent and is then reported as unhandled.
            if (KeyEvent.ACTION_UP == event.getAction()) {
                String action = KeypadAction.getKeyBindAction(keyCode);

                if (!TextUtils.isEmpty(action)) {
                    doAction(action);
                    return true;
                }
                onKeyEvent(event);
            } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Back and escape are consumed on key-down and go to keyBack, so the platform's
                // default cancel never runs.
                if (keyCode == KeyEvent.KEYCODE_BACK||keyCode == KeyEvent.KEYCODE_ESCAPE) { //屏蔽back键的响应
                    keyBack();
                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_PAGE_UP) {
                    doAction("pgup");
                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
                    doAction("pgdn");
                    return true;
                }

                // For the arrow keys, the built-in focus move runs first and the subclass hook
                // second, so the hook already sees the new focus.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        focusChangeUpDown(true);
                        keyUp();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        focusChangeUpDown(false);
                        keyDown();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        focusChangeLeftRight(true);
                        keyLeft();
                        return true;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        focusChangeLeftRight(false);
                        keyRight();
                        return true;
                }
            }

            return false;
        });

        // This lets the root take focus in touch mode, so key events still reach the dialog when
        // no child is focused.
        getViewBinding().getRoot().setFocusableInTouchMode(true);
    }

    /**
     * Null or already-disposed disposables are ignored, so this can be called repeatedly.
     */
    protected void stopTask(Disposable disposable) {
        if (disposable == null || disposable.isDisposed()) return;
        disposable.dispose();
    }

}
