/*
 * Base class for screens shown on a secondary display as an Android Presentation, pairing a
 * data-binding layout with a view model. onCreate inflates the layout from getLayout and takes the
 * lifecycle owner from SecDisplayManager. It then calls setViewModel, then initData, and
 * subscribes to the view model's tip, show-dialog and dismiss-dialog events. onDetachedFromWindow
 * removes those observers and tears down the binding and view model. Tips either construct a
 * TipDialog or, once obTip has set listeners, feed a debounced stream that reports when tips stop
 * arriving. The remaining helpers steer the soft keyboard through window flags, focus and
 * reflection.
 */
package com.zaldarel.szpos.selfhelp.ui;

import android.app.Presentation;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.dialog.TipDialog;
import com.zaldarel.szpos.selfhelp.SecDisplayManager;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.ActionCallback;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.vo.TipVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * VB is the binding generated for getLayout and VM the view model a subclass assigns in
 * setViewModel. viewModel must be non-null once setViewModel returns, because onCreate reads its
 * UC events without a check.
 */
public abstract class BaseUI<VB extends ViewDataBinding, VM extends BaseViewModel> extends Presentation {
    public Logger logger = LoggerFactory.getLogger(this.getClass().getSimpleName());
    public VB binding;
    public VM viewModel;
    /**
     * Created lazily on the first direct tip with the no-argument Handler constructor, which binds
     * to the calling thread's looper. Any failure there ends in showTip's catch.
     */
    private Handler handler;
    private Consumer onShowListener;
    private Consumer onDismissListener;

    /**
     * Assigned when the Observable built in obTip is subscribed. It stays null until obTip runs,
     * and until then showTip emits nothing.
     */
    private ObservableEmitter<String> tipEmitter;
    /**
     * The same owner is used to observe and, in onDetachedFromWindow, to remove observers, so both
     * sides match.
     */
    protected LifecycleOwner owner;
    public BaseUI(Context context, Display display) {
        super(context, display);
    }

    protected abstract int getLayout();

    protected abstract void initData();

    protected abstract void setViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A null parent with attachToRoot false gives a detached root, which setContentView
        // installs.
        binding = DataBindingUtil.inflate(inflater, getLayout(), null, false);
        owner = SecDisplayManager.getInstance().getLifecycleOwner();
        setContentView(binding.getRoot());
        // setViewModel runs before initData and before the observers below, so both can already
        // use viewModel.
        setViewModel();
        initData();
        // Android 8.0 至 11 需使用悬浮窗类型；12 起 Presentation 建在 TYPE_PRESENTATION 的窗口上下文上，
        // 改成别的类型会被 WindowManager 拒绝（页面显示不出来），保持其自带类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            // This branch is for versions below Android 8.0, where TYPE_APPLICATION_OVERLAY does
            // not exist.
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        // Tips from the view model always use NoticeIcon.NONE. The observers are tied to owner
        // rather than to this presentation, so they are removed by hand on detach.
        viewModel.getUC().getShowTipEvent()
                .observe(owner, msg ->
                        showTip(APPConstance.NoticeIcon.NONE,msg)
                );
        viewModel.getUC().getShowDialogEvent()
                .observe(owner, msg ->
                        showDialog(msg)
                );
        viewModel.getUC().getDismissDialogEvent()
                .observe(owner, msg ->
                        dismissDialog()
                );
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public String getStr(int id) {
        return getContext().getString(id);
    }

    /**
     * A null tip is dropped. Any other is sent through Messenger under the SHOW_SELF_TIP token.
     */
    protected void sendTip(TipVO tipVO) {
        if (tipVO == null) {
            return;
        }
        Messenger.getDefault().send(tipVO, "SHOW_SELF_TIP");
    }

    @Deprecated
    public void showTip(APPConstance.NoticeIcon icon, String msg){
        try{
            if (!TextUtils.isEmpty(msg)) {
                // 设置了监听则通知并交给防抖流处理，否则直接弹出提示框
                if (onShowListener != null) {
                    onShowListener.accept(null);
                    if(tipEmitter != null){
                        tipEmitter.onNext(msg);
                    }
                } else {
                    if(handler == null){
                        handler = new Handler();
                    }
                    // Posting defers dialog construction to the handler's looper instead of
                    // running inside the caller.
                    handler.post(()->{
                        new TipDialog(getContext(), msg, icon == null ? APPConstance.NoticeIcon.NONE : icon, false);
                    });

                }
            }
        }catch (Throwable throwable){

        }

    }

    public void showTip(String msg, APPConstance.NoticeIcon icon, boolean cancelable, boolean canceledOnTouchOutside) {
    }

    /**
     * Each call replaces both listeners and starts a new subscription. tipEmitter then points at
     * the newest stream. debounce passes a message only after 2500 ms with no newer one, and that
     * triggers the dismiss listener.
     */
    public void obTip(Consumer onShowListener, Consumer onDismissListener) {
        this.onShowListener = onShowListener;
        this.onDismissListener = onDismissListener;
        Observable.create(this::setTipEmitter)
                .debounce(2500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(t1 -> {
                    // This reads the field, not the argument, so a later obTip call changes which
                    // dismiss listener this stream invokes.
                    this.onDismissListener.accept(null);
                });
    }

    /**
     * Used as the ObservableOnSubscribe in obTip, so it runs once per subscription.
     */
    public void setTipEmitter(ObservableEmitter<String> emitter) {
        this.tipEmitter = emitter;
    }

    public void showDialog(){
        showDialog("请稍候");
    }
    /**
     * The dialog text lives in the view model, and dismissDialog clears it by passing null to the
     * same setter. Before setViewModel assigns viewModel, both calls do nothing.
     */
    public void showDialog(String msg){
        if(viewModel != null){
            viewModel.setDialogMsgForView(msg);
        }
    }
    public void dismissDialog(){
        if(viewModel != null){
            viewModel.setDialogMsgForView(null);
        }
    }

    /**
     * Null and already-disposed handles are skipped, so this can be called repeatedly on the same
     * handle.
     */
    public void stopTask(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setKeyEnterAction(EditText requestView, ActionCallback callback) {
        KeypadAction.actionHelper(requestView, callback);
    }

    /**
     * 销毁时调用
     */
    @Override
    public void onDetachedFromWindow() {
        // The dialog text is cleared first, while viewModel is still alive, and both this object
        // and viewModel are unregistered from Messenger.
        dismissDialog();
        Messenger.getDefault().unregister(this);

        Messenger.getDefault().unregister(viewModel);
        // The observers were registered against owner rather than this presentation, so without
        // removeObservers they would stay attached to it.
        if (this.viewModel != null) {
            this.viewModel.getUC().getShowTipEvent().removeObservers(owner);
            this.viewModel.getUC().getShowDialogEvent().removeObservers(owner);
            this.viewModel.getUC().getDismissDialogEvent().removeObservers(owner);
            this.viewModel.onDestroy();
        }
        if (this.binding != null) {
            this.binding.unbind();
        }
        // The parent call comes last, after all cleanup.
        super.onDetachedFromWindow();
    }

    /**
     * Two method names are tried by reflection. Each attempt has its own catch, so a missing
     * method is ignored and the other is still tried.
     */
    public void disableShowSoftInput( EditText editText) {
        if(editText == null){
            return;
        }
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
        try {
            Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    /**
     * TYPE_NULL stops the field from requesting a keyboard at all, while disableSoftInput only
     * stops it from appearing on focus.
     */
    public void disableSoftInputTypeNull(EditText editText){
        hideSoftInput();
        if(editText != null){
            editText.setInputType(InputType.TYPE_NULL);
        }
    }


    public void hideSoftInputWhenInput(EditText editText){
        hideSoftInput(editText);
        disableSoftInput(editText);
    }

    /**
     * 禁止获取焦点时弹出软键盘
     * @param field
     */
    private void disableSoftInput(EditText field) {
        if (field != null) {
            field.setShowSoftInputOnFocus(false);
        }
    }

    public void hideSoftInput(View et) {
        if(et != null){
            try {
                InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The token-based hide runs only while the input method is accepting text. A
                // failure there is logged and the window step below still runs.
                if (imm.isAcceptingText()) {
                    imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                }
            } catch (Exception e) {
                logger.error("隐藏软键盘异常", e);
            }
        }

        try {
            Window window = getWindow();
            // Both flags are cleared before the mode is set, so the window is focusable and can
            // interact with the input method while ALWAYS_HIDDEN applies.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            logger.error("隐藏软键盘异常", e);
        }
    }

    /**
     * Window-only form of hideSoftInput(View): the same flags and mode, with no token-based hide.
     */
    public void hideSoftInput() {
        try {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            logger.error("隐藏软键盘异常", e);
        }
    }

    public void showSoftInput(EditText editText) {
        if (editText != null) {
            // The request is posted to the view's queue so focus is requested later on the UI
            // thread. If requestFocus returns false, no keyboard call is made.
            editText.post(() -> {
                // 尝试获取焦点，获取获取焦点成功就显示软键盘
                if (editText.requestFocus()) {
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 只是显示
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                    // 显示/隐藏 切换，前提是之前是隐藏的状态，存在切换的可能
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                }
            });
        } else {
            // With no field, only the window mode is set to always visible. Only
            // FLAG_ALT_FOCUSABLE_IM is cleared here, unlike in the hide paths.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    protected boolean isPort(){
        // Landscape and other orientations return false.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

}
