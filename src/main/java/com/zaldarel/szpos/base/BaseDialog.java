/*
 * Base class for full-screen dialogs: show() applies a transparent full-screen window, closes an
 * earlier open dialog of the same class, fades in the backdrop and focuses a default view. A key
 * listener sends bound keypad actions, back, paging and arrow keys to overridable hooks, and can
 * move focus through view arrays supplied by subclasses. Tips, the loading mask and registered Rx
 * tasks are all torn down in dismiss(), which also unregisters Messenger listeners and releases
 * the per-class slot.
 */
package com.zaldarel.szpos.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.tool.APPConstance.NoticeIcon;
import com.zaldarel.szpos.tool.ActionCallback;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.vo.TipVO;
import com.zaldarel.szpos.widget.LoadingDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基础对话框：全屏透明窗口，键盘快捷动作与左右/上下焦点切换，
 * 自动消失的提示（tipMsg/tipMsgIco），遮罩，后台任务管理。
 */
public class BaseDialog extends Dialog {

    public Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * dialog; the tip, mask and auto-dismiss code all post their work here.
     */
    public Handler handler = new Handler();
    public Context context;

    //背景变暗，false 时背景透明
    public boolean bgDark = true;
    //背景透明度，布局读取
    public ObservableFloat bgAlpha = new ObservableFloat(0f);
    //提示语
    public ObservableField<String> tipMsg = new ObservableField<>();
    //提示图标
    public ObservableField<NoticeIcon> tipMsgIco = new ObservableField<>();
    //可关闭时显示的提示，随 cancelable 设置
    public ObservableBoolean showCancelableView = new ObservableBoolean(false);
    //点击关闭
    public BindingCommand dismissOnClickCommand = new BindingCommand(this::dismiss);

    //记录的焦点控件
    public View focusedView;

    /**
     * Disposables added through addTask; dismiss() clears them, so subscriptions do not outlive
     * the window.
     */
    private final CompositeDisposable tasks = new CompositeDisposable();
    //为 true 时允许同类对话框同时显示
    private boolean mulDialog;
    //为 false 时返回键不关闭
    private boolean backCancelable = true;
    //正在显示的对话框，按类区分（未允许多个时）
    private static final java.util.Map<Class<?>, BaseDialog> SHOWING = new java.util.HashMap<>();
    /**
     * The one pending tip-hiding runnable, kept so that a newer tip or dismiss() can cancel it.
     */
    private Runnable hideTipTask;
    private LoadingDialog loadingDialog;
    private Disposable colorfulSubscribe;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.FullScreenDialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Every key event first goes through onKeyAction; returning true consumes it.
        setOnKeyListener((dialog, keyCode, event) -> onKeyAction(keyCode, event));
    }

    //------------------------------------------------------------------ 窗口

    public void initWindow() {
        initWindow(bgDark);
    }

    public void initWindow(boolean dimAmount) {
        // true gives a 0.8 dim behind the window and false gives 0, so no dim.
        initWindow(dimAmount ? 0.8f : 0f);
    }

    public void initWindow(float dimAmount) {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;
        // Clears the decor padding and background so the layout fills the whole screen edge to
        // edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = dimAmount;
        dialogWindow.setAttributes(lp);
        // On PDA devices the status and navigation bars stay visible; on other devices the window
        // goes full screen with transparent system bars.
        if (!BaseApp.getInstance().isPda()) {
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialogWindow.setStatusBarColor(Color.TRANSPARENT);
            dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Keeps the soft keyboard hidden when the window opens, even if an input field takes
        // focus.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 返回键与点击外部是否关闭
     */
    public void cancelable(boolean cancelable) {
        // One flag controls the back key, outside touches and the bound showCancelableView flag.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        showCancelableView.set(cancelable);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Recorded here because keyBack() checks it to decide whether a back or escape key may
        // close the dialog.
        backCancelable = flag;
    }

    @Override
    public void show() {
        try {
            Activity activity = getActivity();
            // A dialog shown for a finishing or destroyed activity is dropped silently; with no
            // activity in the context chain, showing goes ahead.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
            if (!mulDialog) {
                // The new dialog takes the class's slot before the old one is dismissed, so the
                // old one's dismiss() finds that it no longer owns the slot and leaves the new
                // entry in place.
                BaseDialog last = SHOWING.put(getClass(), this);
                if (last != null && last != this && last.isShowing()) last.dismiss();
            }
            // The window is set up before super.show(); the fade and focus need the shown window,
            // so they run after it.
            initWindow();
            super.show();
            colorfulBg();
            focusDefaultView();
        } catch (Exception e) {
            logger.error("显示对话框失败", e);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Cancels the pending tip hide so it cannot run after the dialog is gone; any failure
            // during teardown is swallowed.
            if (hideTipTask != null) handler.removeCallbacks(hideTipTask);
            dismissDialog();
            tasks.clear();
            Messenger.getDefault().unregister(this);
            // Removes the entry only when this instance still owns it, so a newer dialog of the
            // same class keeps its slot.
            if (SHOWING.get(getClass()) == this) SHOWING.remove(getClass());
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * 允许与同类对话框同时显示（默认显示新的会关闭旧的）
     */
    public void allowMulDialog() {
        mulDialog = true;
    }

    /**
     * 结算完成或支付关闭时自动关闭
     */
    public void careOrderDeal() {
        // The message may arrive on any thread, so the dismiss is posted to the handler's thread;
        // the registration is undone in dismiss().
        Messenger.getDefault().register(this, "ORDER_DELA_OR_PAYMENT_CLOSE", () -> handler.post(this::dismiss));
    }

    /**
     * 商品加入购物车后自动关闭
     */
    public void careAddPluToCart() {
        Messenger.getDefault().register(this, "PLU_ADD_TO_CART_DONE", () -> handler.post(this::dismiss));
    }

    /**
     * 背景渐显：约 640 毫秒内透明度由 0 升到 0.59
     */
    private void colorfulBg() {
        if (!bgDark) {
            return;
        }
        stopTask(colorfulSubscribe);
        bgAlpha.set(0f);
        // Emits 0 to 59 every 10 ms after a 50 ms delay; each value divided by 100 becomes the
        // alpha, ending at 0.59 at 50 + 59 × 10 = 640 ms.
        colorfulSubscribe = Observable.intervalRange(0, 60, 50, 10, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> bgAlpha.set(aLong / 100f));
        addTask(colorfulSubscribe);
    }

    private Activity getActivity() {
        Context ctx = getContext();
        // Walks the ContextWrapper chain until an Activity turns up; returns null if the chain
        // ends without one.
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) return (Activity) ctx;
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    //------------------------------------------------------------------ 提示

    public void autoTip(String msg) {
        autoTip(msg, NoticeIcon.NONE);
    }

    /**
     * 显示提示，1.5 秒后自动隐藏
     */
    public void autoTip(String msg, NoticeIcon ico) {
        if (TextUtils.isEmpty(msg)) return;
        // Posted to the handler so callers on any thread can show a tip; null or empty messages
        // are ignored.
        handler.post(() -> {
            tipMsg.set(msg);
            tipMsgIco.set(ico);
            // A new tip restarts the timer: a tip at 0 s and another at 1 s hide together at 2.5
            // s. Hiding clears only the text and leaves the icon set.
            if (hideTipTask != null) handler.removeCallbacks(hideTipTask);
            hideTipTask = () -> tipMsg.set(null);
            handler.postDelayed(hideTipTask, 1500);
        });
    }

    /**
     * 发给自助页面显示的提示
     */
    public void sendTip(String msg) {
        sendTip(new TipVO(msg));
    }

    public void sendTip(TipVO tipVO) {
        if (tipVO == null) return;
        // Does nothing itself beyond sending on the "SHOW_SELF_TIP" channel; whatever listens
        // there shows it.
        Messenger.getDefault().send(tipVO, "SHOW_SELF_TIP");
    }

    public void hideTip() {
        if (hideTipTask != null) handler.removeCallbacks(hideTipTask);
        tipMsg.set(null);
    }

    //------------------------------------------------------------------ 遮罩

    public void showDialog(CharSequence msg) {
        // Both the close and the create are posted to the same handler, so the old mask is
        // dismissed before the new one is built.
        dismissDialog();
        // Creation failures are swallowed, so the caller gets no error if the mask cannot show.
        handler.post(() -> {
            try {
                loadingDialog = new LoadingDialog(getContext(), true);
                loadingDialog.show();
                loadingDialog.setText(msg);
            } catch (Exception ignored) {
            }
        });
    }

    public void dismissDialog() {
        if (handler != null) {
            handler.post(() -> {
                try {
                    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
            });
        }
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //------------------------------------------------------------------ 任务

    public void addTask(Disposable disposable) {
        // Null disposables are ignored; added ones are disposed when the dialog is dismissed.
        if (disposable != null) tasks.add(disposable);
    }

    /**
     * Disposes only a live disposable, so calling it twice or with null is harmless.
     */
    public void stopTask(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void dispose(Disposable disposable) {
        stopTask(disposable);
    }

    //------------------------------------------------------------------ 配置

    public boolean isPort() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public DevConfVO getDevConfig() {
        return BaseApp.getInstance().getDevConfig();
    }

    public boolean isConfTrue(String key) {
        return BaseApp.getInstance().isConfTrue(key);
    }

    /**
     * 是否szcrm
     */
    public boolean isSzCrm() {
        // Comparing from the literal side gives false, not an exception, when the "crmVendor"
        // value is null.
        return "szcrm".equalsIgnoreCase(getDevConfig().getConf("crmVendor"));
    }

    /**
     * 是否powercrm
     */
    public boolean isPowerCrm() {
        return "powercrm".equalsIgnoreCase(getDevConfig().getConf("crmVendor"));
    }

    public String getStr(int id) {
        return getContext().getResources().getString(id);
    }

    public Drawable getDwb(int id) {
        return getContext().getResources().getDrawable(id, null);
    }

    /**
     * 第一个为空时返回第二个
     */
    public String whichOne(String first, String second) {
        // Both null and "" count as empty, so whichOne("", "x") returns "x".
        return TextUtils.isEmpty(first) ? second : first;
    }

    //------------------------------------------------------------------ 焦点与输入

    public View[] focusableViewsLeftRight() {
        // Subclasses override this to enable left/right arrow focus cycling; with null, arrow keys
        // are not consumed.
        return null;
    }

    public View[] focusableViewsUpDown() {
        return null;
    }

    public View defaultFocusView() {
        return null;
    }

    /**
     * 为 true 时输入框获得焦点也不弹出软键盘
     */
    public boolean alwaysHideKeypad() {
        return false;
    }

    public void focusDefaultView() {
        View view = defaultFocusView();
        if (view != null) {
            // defaultFocusView() is called again after the 100 ms delay, so the view it returns
            // then is the one that gets focus.
            view.postDelayed(() -> focusView(defaultFocusView()), 100);
        }
    }

    public void focusView(View view) {
        if (view != null) {
            // requestFocusFromTouch also gives focus in touch mode, where a plain requestFocus can
            // fail for views not focusable in touch mode.
            view.post(() -> view.requestFocusFromTouch());
        }
    }

    public void focusViewDelay(View view) {
        focusViewDelay(view, 100L);
    }

    public void focusViewDelay(View view, long delay) {
        if (view != null) {
            view.postDelayed(() -> focusView(view), delay);
        }
    }

    public void focusViewDelayLong(View view) {
        focusViewDelay(view, 500L);
    }

    public void focusLeft() {
        focusChangeLeftRight(true);
    }

    private void focusChangeLeftRight(boolean left) {
        View[] views = focusableViewsLeftRight();
        if (views == null || views.length == 0) return;
        // -1 means no view in the array has focus; stepping left then wraps to the last view, and
        // stepping right lands on index 0.
        int current = -1;
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null && views[i].hasFocus()) {
                current = i;
                break;
            }
        }
        // Steps over views that cannot take focus; gives up after one full round.
        for (int count = 0; count < views.length; count++) {
            // Example with three views and focus on index 0: left gives -1, which wraps to 2; if
            // view 2 cannot take focus, the next step tries 1.
            current += left ? -1 : 1;
            if (current < 0) current = views.length - 1;
            if (current > views.length - 1) current = 0;
            if (views[current] != null && views[current].hasFocusable()) {
                focusView(views[current]);
                return;
            }
        }
    }

    private void focusChangeUpDown(boolean up) {
        View[] views = focusableViewsUpDown();
        if (views == null || views.length == 0) return;
        int current = -1;
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null && views[i].hasFocus()) {
                current = i;
                break;
            }
        }
        // Unlike the left/right cycle, this takes the next index without checking for null or
        // unfocusable views; with no current focus, up goes to the last view and down to the
        // first.
        int toFocus = current + (up ? -1 : 1);
        if (toFocus < 0) toFocus = views.length - 1;
        if (toFocus > views.length - 1) toFocus = 0;
        focusView(views[toFocus]);
    }

    public void selectedAll(EditText editText) {
        if (editText != null) {
            editText.post(() -> {
                try {
                    editText.requestFocusFromTouch();
                    editText.selectAll();
                } catch (Exception ignore) {
                }
            });
        }
    }

    public void selectedAllDelay(EditText editText, long delay) {
        if (editText != null) {
            editText.postDelayed(() -> selectedAll(editText), delay);
        }
    }

    public void selectedAllDelayMiddle(EditText editText) {
        selectedAllDelay(editText, 300);
    }

    /**
     * 聚焦并全选
     */
    public void setSelect(EditText editText) {
        selectedAll(editText);
    }

    /**
     * 输入框回车时执行 callback
     */
    public void setKeyEnterAction(EditText editText, ActionCallback callback) {
        KeypadAction.actionHelper(editText, callback);
    }

    /**
     * 当前焦点为输入框时清空其内容
     */
    public void clearFocusIfEdit() {
        View view = getCurrentFocus();
        if (view instanceof EditText) {
            ((EditText) view).setText("");
        }
    }

    public void clearFocusIfEdit(EditText editText) {
        if (editText != null && editText.hasFocus()) {
            editText.setText("");
        }
    }

    public void showSoftInput(View view) {
        if (view == null) return;
        view.postDelayed(() -> {
            try {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception ignored) {
            }
        }, 100);
    }

    public void hideSoftInput() {
        View view = getCurrentFocus();
        // With no focused view, the decor view supplies the window token so the keyboard can still
        // be hidden.
        hideSoftInput(view == null && getWindow() != null ? getWindow().getDecorView() : view);
    }

    public void hideSoftInput(View view) {
        if (view == null) return;
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    public void disableShowSoftInput(EditText editText) {
        try {
            // Both method names are tried on their own and each failure is ignored; getMethod
            // finds only public methods, so a missing one just ends that attempt.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception ignored) {
        }
        try {
            Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception ignored) {
        }
    }

    //------------------------------------------------------------------ 按键

    /**
     * 抬起时按绑定动作处理；按下时处理返回、翻页与方向键焦点。
     */
    private boolean onKeyAction(int keyCode, KeyEvent event) {
        // Key-up events run bound keypad actions first; an unbound key-up is not consumed and
        // falls through to return false.
        if (KeyEvent.ACTION_UP == event.getAction()) {
            String action = KeypadAction.getKeyBindAction(keyCode);
            if (!TextUtils.isEmpty(action)) {
                doAction(action);
                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ESCAPE:
                    keyBack();
                    return true;
                case KeyEvent.KEYCODE_PAGE_UP:
                    pageUp();
                    return true;
                case KeyEvent.KEYCODE_PAGE_DOWN:
                    pageDown();
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    focusChangeUpDown(true);
                    keyUp();
                    // The hook runs whatever the focus move does, but the event is consumed only
                    // when the subclass provides a view array, so otherwise the system's own
                    // navigation still runs.
                    return focusableViewsUpDown() != null;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    focusChangeUpDown(false);
                    keyDown();
                    return focusableViewsUpDown() != null;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    focusChangeLeftRight(true);
                    keyLeft();
                    return focusableViewsLeftRight() != null;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    focusChangeLeftRight(false);
                    keyRight();
                    return focusableViewsLeftRight() != null;
            }
        }
        return false;
    }

    public void doAction(String action) {
        // The action name is normalised first; null stops here, and names with no case are
        // ignored. "enter" calls keySure, not keyEnter.
        String doAction = ActionName.MergeSameAction(action);
        if (doAction == null) return;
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

    public void keySure() {
    }

    public void keyEnter() {
    }

    /**
     * 默认关闭对话框（不可取消时不处理）
     */
    public void keyBack() {
        // Governed by the last setCancelable or cancelable call; when not cancelable, back and
        // escape are still consumed but do nothing.
        if (backCancelable) {
            dismiss();
        }
    }

    public void keyClear() {
        // By default the clear action empties the focused field only when it is an EditText.
        clearFocusIfEdit();
    }

    public void keyUp() {
    }

    public void keyDown() {
    }

    public void keyLeft() {
    }

    public void keyRight() {
    }

    public void pageUp() {
    }

    public void pageDown() {
    }
}
