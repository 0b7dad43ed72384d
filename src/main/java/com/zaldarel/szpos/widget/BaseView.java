/*
 * Supplies shared helpers for custom frame layouts: timed tips through observable fields, RxJava
 * task tracking, focus and soft-keyboard control, config and log access through the application
 * instance, and key handling. Keys travel two routes: onKeyDown maps navigation keys straight to
 * overridable hooks, while onKeyUp looks up a bound action name and routes it through doAction to
 * the same hooks or to otherAction. Each instance registers for CONFIG_CHANGED during construction
 * and unregisters when detached from its window.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.tool.APPConstance.NoticeIcon;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.vo.TipVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 自定义组件基类：提示（tipMsg/tipMsgIco）、后台任务、焦点与配置读取，
 * 收到 CONFIG_CHANGED 时回调 onConfigChanged。
 */
public class BaseView extends FrameLayout {

    public Context context;
    public Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());
    /**
     * Created without a looper argument, the handler binds to the looper of the thread that
     * constructs the view; tip updates and config callbacks are posted to it.
     */
    public Handler handler = new Handler();

    //提示语
    public ObservableField<String> tipMsg = new ObservableField<>();
    //提示图标
    public ObservableField<NoticeIcon> tipMsgIco = new ObservableField<>();
    //背景透明度
    public ObservableFloat bgAlpha = new ObservableFloat(0f);
    //无点击处理器（拦截点击）
    public BindingCommand noneClickCommand = new BindingCommand(() -> {
    });

    /**
     * Collects the disposables given to addTask so that stopTask() can cancel them together.
     */
    private final CompositeDisposable tasks = new CompositeDisposable();
    /**
     * The pending hide action for the current tip, kept so that a newer tip or detaching from the
     * window can cancel it.
     */
    private Runnable hideTipTask;
    /**
     * The running fade-in subscription; it is disposed before a new fade starts so two timers
     * never drive bgAlpha at once.
     */
    private Disposable colorfulSubscribe;

    public BaseView(Context context) {
        super(context);
        init(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The registration is keyed to this instance and removed in onDetachedFromWindow; posting
        // to handler makes onConfigChanged run on the handler's looper rather than inside the send
        // call.
        Messenger.getDefault().register(this, "CONFIG_CHANGED", () -> handler.post(this::onConfigChanged));
    }

    /**
     * 配置修改回调，子类按需覆盖
     */
    public void onConfigChanged() {
    }

    /**
     * 离开窗口时停止提示计时并移除消息登记
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending hide so that it does not run after the view has left the window.
        if (hideTipTask != null) handler.removeCallbacks(hideTipTask);
        Messenger.getDefault().unregister(this);
    }

    //------------------------------------------------------------------ 提示

    /**
     * 显示提示，1.5 秒后自动隐藏
     */
    public void autoTip(String msg) {
        autoTip(msg, NoticeIcon.NONE);
    }

    public void autoTip(String msg, NoticeIcon ico) {
        // Null or empty messages are ignored, so this method cannot be used to clear a tip.
        if (TextUtils.isEmpty(msg)) return;
        // The handler's post is thread-safe, so callers may be on any thread while the field
        // updates and the timer run on the handler's looper.
        handler.post(() -> {
            tipMsg.set(msg);
            tipMsgIco.set(ico);
            // Each new tip cancels the previous hide, restarting the 1.5 s timer: a second tip at
            // 1.0 s stays until 2.5 s. Only tipMsg is cleared; tipMsgIco keeps its last value.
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
        // Broadcasts the tip under "SHOW_SELF_TIP" instead of showing it here; any receiver
        // registered for that name decides how to display it.
        Messenger.getDefault().send(tipVO, "SHOW_SELF_TIP");
    }

    public void dismissDialog(BaseDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 背景渐显：约 640 毫秒内透明度由 0 升到 0.59
     */
    public void colorfulBg() {
        stopTask(colorfulSubscribe);
        bgAlpha.set(0f);
        // intervalRange emits 0 to 59, the first after 50 ms and one every 10 ms after that, so
        // alpha reaches 59 / 100 = 0.59 at 50 + 59 * 10 = 640 ms.
        colorfulSubscribe = Observable.intervalRange(0, 60, 50, 10, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> bgAlpha.set(aLong / 100f));
        // Also tracked in tasks, so stopTask() ends a fade that is still running.
        addTask(colorfulSubscribe);
    }

    //------------------------------------------------------------------ 任务

    public void addTask(Disposable disposable) {
        if (disposable != null) tasks.add(disposable);
    }

    public void stopTask(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void stopTask(List<Disposable> disposables) {
        if (disposables == null) return;
        for (Disposable disposable : disposables) {
            stopTask(disposable);
        }
    }

    /**
     * 停止 addTask 加入的全部任务
     */
    public void stopTask() {
        // clear() disposes every tracked task but leaves the container usable, unlike dispose(),
        // so addTask keeps working afterwards.
        tasks.clear();
    }

    //------------------------------------------------------------------ 配置与日志

    public String getStr(int id) {
        return getResources().getString(id);
    }

    public boolean isPort() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public DevConfVO getDevConfig() {
        return BaseApp.getInstance().getDevConfig();
    }

    public boolean isConfTrue(String key) {
        return BaseApp.getInstance().isConfTrue(key);
    }

    public void saveLog(String msg) {
        BaseApp.getInstance().saveLog(msg, null);
    }

    public void saveLog(LogVO logVO) {
        BaseApp.getInstance().saveLog(logVO, null);
    }

    //------------------------------------------------------------------ 焦点与输入

    public void focusView(View view) {
        if (view != null) {
            // Posting defers the request until the view's queued work has run;
            // requestFocusFromTouch takes focus even while in touch mode.
            view.post(() -> view.requestFocusFromTouch());
        }
    }

    public void focusViewDelay(View view) {
        focusViewDelay(view, 100);
    }

    public void focusViewDelay(View view, long delay) {
        if (view != null) {
            // After the delay, focusView posts again, so focus lands after the delay plus one more
            // message-queue pass.
            view.postDelayed(() -> focusView(view), delay);
        }
    }

    public void selectedAll(EditText editText) {
        if (editText != null) {
            editText.post(() -> {
                // Any exception from focusing or selecting is swallowed, so the posted action
                // cannot fail; the field is simply left as it was.
                try {
                    editText.requestFocusFromTouch();
                    editText.selectAll();
                } catch (Exception ignore) {
                }
            });
        }
    }

    public void selectedAllDelayShort(EditText editText) {
        if (editText != null) {
            editText.postDelayed(() -> selectedAll(editText), 100);
        }
    }

    /**
     * 输入类型置空，输入框不再唤起软键盘（硬件键盘与扫码仍可输入）
     */
    public void disableSoftInputTypeNull(EditText editText) {
        if (editText != null) {
            editText.setInputType(InputType.TYPE_NULL);
        }
    }

    /**
     * 清空输入框内容
     */
    public void clearFocusView(EditText editText) {
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * 当前焦点为输入框时清空其内容
     */
    public void clearFocusIfEdit() {
        // findFocus searches only this view's subtree, so a focused field elsewhere is left
        // untouched.
        View view = findFocus();
        if (view instanceof EditText) {
            ((EditText) view).setText("");
        }
    }

    /**
     * Each method name is looked up reflectively and invoked with false; lookup or invocation
     * failures are swallowed, so a name EditText does not have is simply skipped.
     */
    public void disableShowSoftInput(EditText editText) {
        try {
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

    public View[] focusableViewsUpDown() {
        // Subclasses return the views that up and down keys cycle through; the default null turns
        // that cycling off.
        return null;
    }

    /**
     * 为 true 时输入框获得焦点也不弹出软键盘
     */
    public boolean alwaysHideKeypad() {
        return false;
    }

    /**
     * 屏幕按键：按下一次按键码，经 dispatchKeyEvent 交给子类指定的输入框
     */
    public void touchBtn(int keyCode) {
        // Only an ACTION_DOWN event is dispatched and no matching ACTION_UP is sent, so key-up
        // action bindings handled in onKeyUp are not triggered this way.
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /**
     * 按下：返回、翻页、方向键（上下在 focusableViewsUpDown 中循环焦点）
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled keys return true to consume the event; any other key goes to the FrameLayout
        // default.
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
                // The focus move is posted, so keyUp and keyDown run before the next view actually
                // gains focus.
                focusChangeUpDown(true);
                keyUp();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                focusChangeUpDown(false);
                keyDown();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                keyLeft();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                keyRight();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 抬起：按键绑定的动作交给 doAction
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A key with no bound action falls through to the default; a key that onKeyDown consumed
        // can still trigger its bound action here on release.
        String action = KeypadAction.getKeyBindAction(keyCode);
        if (!TextUtils.isEmpty(action)) {
            doAction(action);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Uses the first view whose subtree holds focus and steps one place, wrapping at both ends:
     * with three views, up from index 0 goes to 2 and down from 2 goes to 0. With nothing focused,
     * current is -1, so down lands on 0 and up on the last view; a null entry makes focusView do
     * nothing.
     */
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
        int toFocus = current + (up ? -1 : 1);
        if (toFocus < 0) toFocus = views.length - 1;
        if (toFocus > views.length - 1) toFocus = 0;
        focusView(views[toFocus]);
    }

    /**
     * 导航类动作转给按键钩子，其余交给 otherAction
     */
    public void doAction(String action) {
        // Action names pass through ActionName.MergeSameAction first; a null result drops the
        // action.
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
            default:
                // Any name that is not a navigation action reaches otherAction in its merged form.
                otherAction(doAction);
        }
    }

    /**
     * 其他快捷动作，子类按需覆盖
     */
    public void otherAction(String key) {
    }

    public void onBackPressed() {
        // A back press uses the same hook as the back and escape keys and the "return" action.
        keyBack();
    }

    public void keyBack() {
    }

    public void keySure() {
    }

    public void keyClear() {
        // The default empties the focused field in this view; an override replaces that unless it
        // calls super.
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
