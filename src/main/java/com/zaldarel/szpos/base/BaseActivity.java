/*
 * Base for screens built on DataBinding and a BaseViewModel. onCreate runs fixed hooks in order,
 * binds the view model (created from the generic arguments when initViewModel gives null) and
 * observes its UI events to show tips, masks, authorization dialogs and new pages. Hardware keys
 * flow through dispatchKeyEvent and doAction into empty hooks that subclasses override, while
 * permission checks run from showAuthorizeDialog through an input dialog and checkAuthCard back to
 * doAction with the card. Shared state is the handler, the single loading mask, the pending key
 * task and the shutdown menu, and onDestroy unregisters this page and its view model from
 * Messenger.
 */
package com.zaldarel.szpos.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.activity.more.CameraScanActivity;
import com.zaldarel.szpos.activity.setup.SetUpActivity;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.CasherPermitVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.dialog.AcPinInputDialog;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.ScanDialog;
import com.zaldarel.szpos.dialog.TipDialog;
import com.zaldarel.szpos.service.NetworkDetectingService;
import com.zaldarel.szpos.service.SysSyncService;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.APPConstance.NoticeIcon;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ResultCallback;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.uniservice.SzPrtService;
import com.zaldarel.szpos.utils.ApkTool;
import com.zaldarel.szpos.utils.AppManager;
import com.zaldarel.szpos.widget.LoadingDialog;
import com.zaldarel.szpos.widget.MyToast;
import com.zaldarel.szpos.widget.ShutDownPopupWindow;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基础Activity：建立 DataBinding 与 ViewModel，响应 ViewModel 的界面事件，
 * 把键盘按键转成快捷动作与焦点移动，并提供提示、遮罩、授权、关机菜单等公共功能。
 *
 * @param <V>  布局变量
 * @param <VM> viewModel变量
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {

    //安装新版本的请求码
    private static final int REQUEST_INSTALL_UPGRADE = 1643;
    //快捷键延时确认(毫秒)，期间再有按键则取消
    private static final int KEY_SHORT_DELAY = 200;

    /**
     * Named after the concrete subclass's simple name; null until onCreate.
     */
    public Logger logger;
    /**
     * Created in onCreate on the main thread, so work posted to it, including most dialogs and
     * toasts here, runs on the UI thread.
     */
    public Handler handler;
    public V binding;
    public VM viewModel;
    /**
     * BR id from initVariableId, kept so refreshLayout can bind the view model again.
     */
    private int viewModelId;
    //关机菜单，显示时不为空
    public ShutDownPopupWindow shutdownMenu;

    //为 true 时不按快捷键处理返回
    protected boolean ignoreKeyShort;

    /**
     * The one loading mask; showDialog replaces it, and dismissDialog reads it when its posted
     * task runs.
     */
    private LoadingDialog dialog;
    /**
     * Pending delayed shortcut; non-null only between checkKeyIsShortAction and the task either
     * running or being cancelled.
     */
    private Runnable keyShortTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handler and logger come first because the hooks below, and subclass overrides of them,
        // may post or log.
        handler = new Handler();
        logger = LoggerFactory.getLogger(getClass().getSimpleName());
        Utils.setBaseActivity(this);
        // initParam runs before the content view is set, so anything it changes is in place when
        // the layout is inflated.
        initParam();
        initViewDataBinding(savedInstanceState);
        // Needs viewModel, so it must follow initViewDataBinding; subclass observers in
        // initViewObservable are added after the base ones.
        registorUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        viewModel.registerRxBus();
        // The callback posts onConfigChanged to handler, so it runs on the UI thread whatever
        // thread sends CONFIG_CHANGED.
        Messenger.getDefault().register(this, "CONFIG_CHANGED", () -> handler.post(this::onConfigChanged));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static holder follows the page in front.
        Utils.setBaseActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending shortcut so doAction cannot run on a destroyed page.
        cancelDelayCheckKeyShort();
        hideShutdownMenu();
        // Unregisters this page, the recipient registered here for CONFIG_CHANGED,
        // TOKEN_DEVICE_DISABLE_SHOW_NOTICE and GOT_NEW_UPGRADE.
        Messenger.getDefault().unregister(this);
        if (viewModel != null) {
            Messenger.getDefault().unregister(viewModel);
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
        try {
            // Dismissed directly rather than through dismissDialog, whose post would only run
            // after onDestroy returns; any failure is ignored.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        // setContentView both inflates the layout and returns its generated binding.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = initViewModel();
        // Without an initViewModel result the second type argument of the direct superclass is
        // used; a non-generic superclass gives BaseViewModel.
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // Index 1 is the VM argument; it must be a concrete class for this cast to work.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            // ViewModelProvider scopes the instance to this activity, so an activity recreated
            // after a configuration change gets the same view model back.
            viewModel = (VM) createViewModel(this, modelClass);
        }
        // Setting the variable and then the lifecycle owner lets LiveData used in the layout
        // update only while this page is active.
        binding.setVariable(viewModelId, viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    protected void registorUIChangeLiveDataCallBack() {
        // Each observer is tied to this activity's lifecycle, so events reach it only while it is
        // started, and observation ends when it is destroyed.
        viewModel.getUC().getShowTipEvent().observe(this, this::showTip);
        //显示dialog
        viewModel.getUC().getShowDialogEvent().observe(this, this::showDialog);
        //关闭dialog
        viewModel.getUC().getDismissDialogEvent().observe(this, v -> dismissDialog());
        //授权对话框
        viewModel.getUC().getShowAuthorizeDialogEvent().observe(this, this::showAuthorizeDialog);
        //跳入新页面
        viewModel.getUC().getStartActivityEvent().observe(this, params -> {
            // The view model sends a map keyed by ParameterField; a missing BUNDLE entry gives
            // null, and the page starts with no extras.
            Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startActivity(clz, bundle);
        });
        //跳入容器页面
        viewModel.getUC().getStartContainerActivityEvent().observe(this, params -> {
            // The target class is found by name at run time; an unknown name is handled in
            // startContainerActivity.
            String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startContainerActivity(canonicalName, bundle);
        });
        //关闭界面
        viewModel.getUC().getFinishEvent().observe(this, v -> finish());
        //关闭上一层
        viewModel.getUC().getOnBackPressedEvent().observe(this, v -> onBackPressed());
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    protected abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    protected abstract int initVariableId();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel，null 时按泛型创建
     */
    public VM initViewModel() {
        return null;
    }

    protected void initParam() {
        // Login forces the dark theme after this; every other screen follows the saved setting.
        ThemeMode.darkStatus = 0;
    }

    protected void initData() {
    }

    protected void initViewObservable() {
    }

    /**
     * 配置修改回调（消息 CONFIG_CHANGED），子类按需覆盖
     */
    public void onConfigChanged() {
    }

    public <T extends ViewModel> T createViewModel(RxAppCompatActivity activity, Class<T> cls) {
        return new ViewModelProvider(activity).get(cls);
    }

    public void refreshLayout() {
        // Sets the same view model again so the binding re-reads it; before initViewDataBinding
        // has run, viewModel is null and nothing happens.
        if (viewModel != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }

    //------------------------------------------------------------------ 页面跳转

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle adds no extras rather than failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 按类名跳转页面
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        try {
            // An unknown class name is only logged; no page opens, and no error reaches the
            // caller.
            startActivity(Class.forName(canonicalName), bundle);
        } catch (ClassNotFoundException e) {
            logger.error("页面不存在:{}", canonicalName);
        }
    }

    /**
     * 关闭本页以外的所有页面
     */
    public void finishOther() {
        AppManager.getAppManager().finishAllActivity(this);
    }

    //------------------------------------------------------------------ 提示与遮罩

    public void showDialog() {
        showDialog("请稍候");
    }

    public void showDialog(String title) {
        showDialog(this, title);
    }

    /**
     * 显示遮罩，同时只保留一个
     */
    public void showDialog(Context context, String title) {
        // This dismissal and the creation below are both posts to the same handler, so they run in
        // order: the dismissal task reads the old dialog before the new one is assigned, leaving
        // at most one mask shown.
        dismissDialog();
        handler.post(() -> {
            try {
                // A finishing page gets no new window; any error while showing is swallowed.
                if (isFinishing()) return;
                dialog = new LoadingDialog(context, true);
                dialog.show();
                dialog.setText(title);
            } catch (Exception ignored) {
            }
        });
    }

    public void dismissDialog() {
        // Posted, so it may be called from any thread; dialog is read when the task runs, so it
        // closes whatever mask is current at that point.
        handler.post(() -> {
            try {
                dismissDialog(dialog);
            } catch (Exception ignored) {
            }
        });
    }

    public void dismissDialog(BaseDialog dialog) {
        // Only a dialog that is showing is dismissed, and null is allowed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showTip(String tip) {
        // Uses whatever noticeIcon the view model holds at the time of the call.
        showTip(viewModel.noticeIcon, tip);
    }

    public void showTip(NoticeIcon noticeIcon, String tip) {
        // A null or empty tip shows nothing; a null icon falls back to NoticeIcon.NONE.
        if (TextUtils.isEmpty(tip)) return;
        handler.post(() -> {
            try {
                new TipDialog(this, tip, noticeIcon == null ? NoticeIcon.NONE : noticeIcon, false);
            } catch (Exception ignored) {
            }
        });
    }

    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        // Empty messages are dropped; the toast is built on the UI thread through handler.
        handler.post(() -> new MyToast(this, msg, false, Toast.LENGTH_SHORT));
    }

    /**
     * 单按钮的通知对话框
     */
    public void showNoticeDialog(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        // One-button dialog with no title and no confirm callback; empty messages are dropped.
        handler.post(() -> new ConfirmDialog(this, null, msg, getStr(R.string.sure), null).show());
    }

    public void showNoticeDialog(String title, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        handler.post(() -> new ConfirmDialog(this, title, msg, getStr(R.string.sure), null).show());
    }

    /**
     * 检测网络，结果经消息 NET_CONNECT_CHECK_RESULT 返回
     */
    public void checkNetwork() {
        Messenger.getDefault().sendNoMsg("NET_CONNECT_CHECK");
    }

    public void autoTipForView(String msg) {
        viewModel.autoTipForView(msg);
    }

    /**
     * Both argument orders end in the same view model call.
     */
    public void autoTipForView(NoticeIcon noticeIcon, String msg) {
        viewModel.autoTipForView(msg, noticeIcon);
    }

    public void autoTipForView(String msg, NoticeIcon noticeIcon) {
        viewModel.autoTipForView(msg, noticeIcon);
    }

    public String getStr(int id) {
        return getResources().getString(id);
    }

    public String getResStr(int id) {
        return getResources().getString(id);
    }

    public boolean isPort() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    //------------------------------------------------------------------ 授权

    /**
     * 检查操作权限，通过后执行 doAction(action, 授权卡)
     */
    public void showAuthorizeDialog(final String actionCode) {
        // On success ResultCallback.call hands back the card and the action code, so the second
        // lambda parameter here is actionCode, and doAction(String, AuthCardVO) runs.
        showAuthorizeDialog(actionCode, (authCardVO, action) -> doAction(action, authCardVO));
    }

    /**
     * 检查操作的授权权限
     */
    public void showAuthorizeDialog(final String actionCode, ResultCallback<AuthCardVO> result) {
        // With no saved cashier the request ends silently, with no tip and no callback.
        CasherVO cashier = SPUtils.getCasherVO(logger);
        if (cashier == null) {
            return;
        }

        // In give mode, giveGoods skips the permission check and succeeds with a null card.
        if (actionCode.equals("giveGoods") && SPUtils.getCartInstance().getBoolean("giveMode")) {
            result.call(null, actionCode);
            return;
        }

        CasherPermitVO casherPermit = cashier.getPermit(actionCode);

        // A missing permit and an empty auth type are treated alike: a tip is shown and no
        // callback runs.
        if (casherPermit == null || TextUtils.isEmpty(casherPermit.getAuthType())) {
            logger.debug("执行操作 {} 无权限信息，无法执行", actionCode);
            autoTipForView(getStr(com.zaldarel.szpos.R.string.tip_permit_none));
            return;
        }

        // "0" allows with a null card, "1" asks for authorization, and "2" is denied.
        switch (casherPermit.getAuthType()) {
            case "0":
                logger.debug("无需授权，允许使用");
                result.call(null, actionCode);
                break;
            case "1":
                // For example, auth type "1" with authMethod "password" opens the
                // account-and-password dialog.
                showAuthInputDialog(actionCode, result);
                break;
            case "2":
                autoTipForView(getStr(com.zaldarel.szpos.R.string.tip_permit_denied));
                break;
            default:
                // Any other auth type value gets the same tip as a missing permit.
                autoTipForView(getStr(com.zaldarel.szpos.R.string.tip_permit_none));
        }
    }

    private void showAuthInputDialog(final String actionCode, ResultCallback<AuthCardVO> result) {
        // The input method is chosen in this order: an authMethod of "password" in any letter
        // case, then the authCardInput config flag for typed card numbers, and otherwise the scan
        // dialog.
        String authMethod = viewModel.getDevConfig().getConf("authMethod");
        if ("password".equalsIgnoreCase(authMethod)) {
            AcPinInputDialog dlg = new AcPinInputDialog(this).acAndPswInput(getStr(com.zaldarel.szpos.R.string.title_authorization));
            dlg.setInputListener(new AcPinInputDialog.OnConfirmListener() {
                @Override
                public void doConfirm(AcPinInputDialog acPinInputDialog, String acNo, String psw) {
                    // Loading is shown before the lookup; checkAuthCard either dismisses the
                    // dialog on success or shows a tip in it, so the user can try again.
                    acPinInputDialog.showLoading();
                    checkAuthCard(acPinInputDialog, acNo, psw, actionCode, result);
                }

                // Cancel does nothing here, so result is never called.
                @Override
                public void doCancel() {
                }
            });
            dlg.show();
            dlg.showAutoTip(getStr(com.zaldarel.szpos.R.string.auth_card_required));
        } else if (SPUtils.getConfigInstance().getBoolean("authCardInput")) {
            NumInputDialog dlg = new NumInputDialog(this, new NumInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(NumInputDialog baseDialog, String msg) {
                    baseDialog.showLoading();
                    // A null password makes checkAuthCard look the card up by number; the typed
                    // text is passed as given.
                    checkAuthCard(baseDialog, msg, null, actionCode, result);
                }
            });
            dlg.authCardInput();
            dlg.show();
            dlg.showAutoTip(getStr(com.zaldarel.szpos.R.string.auth_card_required));
        } else {
            ScanDialog dlg = new ScanDialog(this, new ScanDialog.OnConfirmListener() {
                @Override
                public void doConfirm(ScanDialog baseDialog, String acNo) {
                    // An empty scan is ignored, and the dialog stays open for the next one.
                    if (TextUtils.isEmpty(acNo)) return;
                    baseDialog.showLoading();
                    checkAuthCard(baseDialog, acNo, null, actionCode, result);
                }
            });
            dlg.authCardInput();
            dlg.show();
        }
    }

    /**
     * psw 为空时按授权卡号查询，否则按账号密码查询
     */
    private void checkAuthCard(final BaseDialog baseDialog, String acNo, String psw, final String actionCode, final ResultCallback<AuthCardVO> result) {
        ResultCallback<AuthCardVO> callback = (authCardVO, errMsg) -> {
            // A card passes only when it is non-null, exists and is active; in this callback the
            // second argument is an error message, not an action code.
            if (authCardVO != null && authCardVO.isExists() && authCardVO.isActive()) {
                //记录授权卡鉴权操作日志
                LogVO log = new LogVO();
                // The "AO" log with the card number is handed to saveLog before the dialog closes
                // and the callback runs.
                log.setType("AO");
                log.setAuthCardNo(authCardVO.getAuthNo());
                viewModel.saveLog(log);

                baseDialog.dismiss();
                result.call(authCardVO, actionCode);
            } else {
                // Failure keeps the dialog open with the service message, or with the default text
                // when that message is empty.
                baseDialog.autoTip(TextUtils.isEmpty(errMsg) ? getStr(com.zaldarel.szpos.R.string.auth_card_none) : errMsg);
            }
        };
        // Only null selects the card-number lookup; an empty but non-null password from the
        // account dialog still takes the account path.
        if (psw == null) {
            viewModel.queryAuthCard(acNo, actionCode, callback);
        } else {
            viewModel.queryAuthCardByAcPsw(acNo, psw, actionCode, callback);
        }
    }

    //------------------------------------------------------------------ 动作与按键

    /**
     * 快捷键/按钮动作：导航类动作转给按键钩子，其余交给 doAction(action, true)
     */
    public void doAction(String action) {
        // MergeSameAction gives the merged action name, and null means nothing runs. For example,
        // "enter" reaches keySure, while any name other than the five navigation ones goes to
        // doAction(name, true).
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
                doAction(doAction, true);
        }
    }

    /**
     * 执行动作前的检查，子类按需覆盖（需要授权的动作由子类调 showAuthorizeDialog）
     *
     * @param withAuth 是否先做检查
     */
    public void doAction(String code, boolean withAuth) {
        // The base version only logs; the check and the action itself belong to subclasses.
        logger.debug("动作[{}]，预先检查:{}", code, withAuth);
    }

    /**
     * 授权后执行的动作，子类按需覆盖
     *
     * @param authVO 授权信息，无需授权时为 null
     */
    public void doAction(String action, AuthCardVO authVO) {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key-down events drive navigation and key-up events drive bound shortcuts, so one press
        // can do both.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_PAGE_UP:
                    // Page keys are consumed, so views below never see them.
                    pageUp();
                    return true;
                case KeyEvent.KEYCODE_PAGE_DOWN:
                    pageDown();
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up and down run the hook but still fall through to normal dispatch, so the
                    // system focus search moves as well.
                    keyUp();
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    keyDown();
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // If focus moved within focusableViewsLeftRight the event is consumed;
                    // otherwise the hook runs and the key goes on to the views.
                    if (focusChangeLeftRight(true)) {
                        keyLeft();
                        return true;
                    }
                    keyLeft();
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (focusChangeLeftRight(false)) {
                        keyRight();
                        return true;
                    }
                    keyRight();
                    break;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP && KeypadAction.ENABLE) {
            String action = KeypadAction.getKeyBindAction(event.getKeyCode());
            if (!TextUtils.isEmpty(action)) {
                doAction(action);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 延时确认快捷键：KEY_SHORT_DELAY 毫秒内没有新的按键，执行该键绑定的动作
     */
    public void checkKeyIsShortAction(int keyCode) {
        // Cancelling first means only the last key within the delay acts: key A at 0 ms and key B
        // at 150 ms leave only B's action, which runs at 350 ms. If B has no binding, nothing runs
        // at all, since A was already cancelled.
        cancelDelayCheckKeyShort();
        String action = KeypadAction.getKeyBindAction(keyCode);
        if (TextUtils.isEmpty(action)) return;
        keyShortTask = () -> {
            // Cleared before doAction, so a later cancel does nothing and doAction may schedule a
            // new shortcut.
            keyShortTask = null;
            doAction(action);
        };
        handler.postDelayed(keyShortTask, KEY_SHORT_DELAY);
    }

    public void cancelDelayCheckKeyShort() {
        // handler is null only before onCreate; with nothing pending, this does nothing.
        if (keyShortTask != null && handler != null) {
            handler.removeCallbacks(keyShortTask);
            keyShortTask = null;
        }
    }

    /**
     * Empty hooks for subclasses: doAction sends return, enter and clear here, and
     * dispatchKeyEvent sends the arrow and page keys.
     */
    public void keyBack() {
    }

    public void keySure() {
    }

    public void keyClear() {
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

    //------------------------------------------------------------------ 焦点与输入

    /**
     * 左右键循环切换焦点的控件，null 时不处理
     */
    public View[] focusableViewsLeftRight() {
        return null;
    }

    /**
     * 默认焦点控件
     */
    public View defaultFocusView() {
        return null;
    }

    /**
     * 为 true 时输入框获得焦点也不弹出软键盘
     */
    public boolean alwaysHideKeypad() {
        return false;
    }

    /**
     * @return 是否移动了焦点
     */
    private boolean focusChangeLeftRight(boolean left) {
        View[] views = focusableViewsLeftRight();
        if (views == null || views.length == 0) return false;
        // -1 means no listed view holds focus; hasFocus also counts focus held by a child.
        int current = -1;
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null && views[i].hasFocus()) {
                current = i;
                break;
            }
        }
        // Steps over views that cannot take focus; gives up after one full round.
        for (int count = 0; count < views.length; count++) {
            // Wraps at both ends: with three views and focus on index 2, right gives 3 and wraps
            // to 0; with none focused, left gives -2 and wraps to 2, the last view.
            current += left ? -1 : 1;
            if (current < 0) current = views.length - 1;
            if (current > views.length - 1) current = 0;
            // After a full round the loop is back at the starting view, so a lone focusable view
            // is focused again and true is returned.
            if (views[current] != null && views[current].hasFocusable()) {
                focusView(views[current]);
                return true;
            }
        }
        // Reached only when no listed view can take focus.
        return false;
    }

    public void focusDefaultView() {
        View view = defaultFocusView();
        if (view != null) {
            // defaultFocusView is asked again after 100 ms, so the view in place at that point
            // gets focus; a null then is ignored by focusView.
            view.postDelayed(() -> focusView(defaultFocusView()), 100);
        }
    }

    public void focusView(View view) {
        if (view != null) {
            // Posted to the view's own queue, so focus is requested after tasks already queued
            // there.
            view.post(() -> {
                view.requestFocusFromTouch();
                // Focusing an EditText may open the keyboard, so the keyboard is hidden here when
                // alwaysHideKeypad is true.
                if (alwaysHideKeypad()) hideSoftInput(this);
            });
        }
    }

    public void focusViewDelay(View view, long delay) {
        if (view != null) {
            view.postDelayed(() -> focusView(view), delay);
        }
    }

    /**
     * 选中输入框全部内容
     */
    public void selectedAll(EditText editText) {
        if (editText != null) {
            // After 200 ms focusView posts its focus request again, so selectAll runs just before
            // focus is requested.
            editText.postDelayed(() -> {
                try {
                    focusView(editText);
                    editText.selectAll();
                } catch (Exception ignore) {
                }
            }, 200);
        }
    }

    /**
     * 聚焦并选中输入框内容
     */
    public void setSelect(EditText editText) {
        selectedAll(editText);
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

    public void hideSoftInput(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            // With nothing focused, a new unattached View supplies the window token; every error,
            // including a missing service, is swallowed.
            if (view == null) {
                view = new View(activity);
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    public void hideSoftInput(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    public void disableShowSoftInput(EditText view) {
        try {
            // Each method name is tried in its own try block, so a name missing on this platform
            // version does not stop the other from being called with false.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(view, false);
        } catch (Exception ignored) {
        }
        try {
            Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(view, false);
        } catch (Exception ignored) {
        }
    }

    //------------------------------------------------------------------ 扫码

    /**
     * 用摄像头扫码，结果由页面的 onActivityResult 以 IntentIntegrator 默认请求码取回
     */
    public void startCameraScan(String prompt) {
        startCameraScan(IntentIntegrator.REQUEST_CODE, prompt);
    }

    /**
     * 用摄像头扫码，结果按请求码经消息发出（见 onActivityResult）
     */
    public void startCameraScan(int requestCode, String prompt) {
        // CameraScanActivity does the capture with the beep on and orientation free; requestCode
        // comes back in onActivityResult and picks the message.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(CameraScanActivity.class);
        integrator.setPrompt(prompt);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setRequestCode(requestCode);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes with no mapped message are not handled here.
        String token = scanResultToken(requestCode);
        if (token == null) return;
        IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
        // A cancelled or empty scan sends nothing; otherwise the text goes out under the token for
        // the page that asked.
        if (result != null && !TextUtils.isEmpty(result.getContents())) {
            Messenger.getDefault().send(result.getContents(), token);
        }
    }

    /**
     * 扫码请求码对应的结果消息
     */
    private String scanResultToken(int requestCode) {
        switch (requestCode) {
            case APPConstance.CAMERA_SCAN_TYPE.PLU_CODE:
                return "SCAN_CAMERA_FOR_PLU_RESULT";
            case APPConstance.CAMERA_SCAN_TYPE.AUTH_CODE:
                // AUTH_CODE results go out as the pay result message.
                return "SCAN_CAMERA_FOR_PAY_RESULT";
            case APPConstance.CAMERA_SCAN_TYPE.SIGN_VIP_FOR_VIEW:
                return "SCAN_CODE_VIP_CODE_FOR_SIGN_VIEW";
            case APPConstance.CAMERA_SCAN_TYPE.SIGN_VIP_CODE:
                return "SCAN_CODE_VIP_CODE";
            case APPConstance.CAMERA_SCAN_TYPE.SIGN_VIP_FOR_BIND:
                return "SCAN_CODE_VIP_CODE_FOR_BIND";
            case APPConstance.CAMERA_SCAN_TYPE.SIGN_VIP_FOR_QUERY:
                return "SCAN_CODE_VIP_CODE_FOR_QUERY";
            default:
                return null;
        }
    }

    //------------------------------------------------------------------ 关机菜单

    /**
     * 在 anchor 上方显示关机菜单（退出、关机、重启应用）
     */
    public void showPopupWindow(View anchor, Runnable onDismiss) {
        // Any menu already shown is closed first, so at most one exists.
        hideShutdownMenu();
        shutdownMenu = new ShutDownPopupWindow(this);
        shutdownMenu.setClickDataListener(this::showShutdownDialog);
        // The dismiss listener clears the field before running onDismiss, so onDismiss sees
        // shutdownMenu as null.
        shutdownMenu.setOnDismissListener(() -> {
            shutdownMenu = null;
            if (onDismiss != null) onDismiss.run();
        });
        shutdownMenu.showAsDropDown(anchor, 0, 0, Gravity.TOP | Gravity.START);
    }

    public void hideShutdownMenu() {
        if (shutdownMenu != null) {
            // The field is cleared before dismiss, so it is null even when dismiss throws and the
            // error is ignored.
            ShutDownPopupWindow menu = shutdownMenu;
            shutdownMenu = null;
            try {
                menu.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 确认后退出应用、关机或重启应用
     */
    public void showShutdownDialog(APPConstance.DevMenu menu) {
        // Reached from a menu click, so the menu is closed before the confirm dialog opens.
        hideShutdownMenu();
        String title;
        switch (menu) {
            case POWER_OFF:
                title = "确定关机吗？";
                break;
            case REOPEN_APP:
                title = "确定重启应用吗？";
                break;
            // Any other menu value is treated as exit.
            default:
                title = "确定退出应用吗？";
        }
        new ConfirmDialog(this, null, title, getStr(R.string.sure), getStr(R.string.back), () -> {
            logger.info("关机菜单:{}", menu);
            switch (menu) {
                case POWER_OFF:
                    // Each choice stops the three background services and the secondary screen
                    // before acting.
                    stopAppService(true);
                    powerOff();
                    break;
                case REOPEN_APP:
                    stopAppService(true);
                    AppManager.getAppManager().AppRestart(this);
                    break;
                default:
                    stopAppService(true);
                    AppManager.getAppManager().AppExit();
            }
        }).show();
    }

    private void powerOff() {
        try {
            // Asks the system to shut down through an internal intent with confirmation turned off
            // and NEW_TASK set; if starting it throws, the app exits instead.
            Intent intent = new Intent("com.android.internal.intent.action.REQUEST_SHUTDOWN");
            intent.putExtra("android.intent.extra.KEY_CONFIRM", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            logger.error("关机失败", e);
            AppManager.getAppManager().AppExit();
        }
    }

    /**
     * 停止后台服务（网络检测、数据同步、打印）
     *
     * @param stopMini 同时停止副屏
     */
    public void stopAppService(boolean stopMini) {
        // One try covers every stop, so an exception from an earlier call skips the later ones and
        // is only logged.
        try {
            stopService(new Intent(getApplicationContext(), NetworkDetectingService.class));
            stopService(new Intent(getApplicationContext(), SysSyncService.class));
            stopService(new Intent(getApplicationContext(), SzPrtService.class));
            if (stopMini) BaseApp.getInstance().stopMiniService();
        } catch (Exception e) {
            logger.error("停止服务异常", e);
        }
    }

    //------------------------------------------------------------------ 设备状态

    /**
     * 设备不可用通知（PosApp 每 10 秒发一次 TOKEN_DEVICE_DISABLE_SHOW_NOTICE，直到收到处理事件）
     */
    public void regDeviceOffline() {
        Messenger.getDefault().register(this, "TOKEN_DEVICE_DISABLE_SHOW_NOTICE", String.class, posStatus -> {
            // Replying with TOKEN_DEVICE_DISABLE_HANDLE marks the notice as handled; the unbind
            // dialog is then posted with its default message.
            Messenger.getDefault().sendNoMsg("TOKEN_DEVICE_DISABLE_HANDLE");
            handler.post(() -> deviceUnbindSuc(null));
        });
    }

    /**
     * 设备已停用或解绑：清除绑定，提示后回到激活页
     */
    public void deviceUnbindSuc(String msg) {
        // Binding and login state are cleared before the dialog shows, so they stay cleared even
        // if the user never confirms; confirm opens SetUpActivity and closes this page.
        clearDevBind();
        new ConfirmDialog(this, getStr(R.string.unbind_suc),
                TextUtils.isEmpty(msg) ? getStr(R.string.unbind_suc_desc) : msg,
                getStr(R.string.sure), () -> {
            startActivity(SetUpActivity.class);
            finish();
        }).show();
    }

    /**
     * 清除设备激活状态与登录状态
     */
    public void clearDevBind() {
        SPUtils.getInstance().put("configStatus", false);
        clearUserStatus();
    }

    /**
     * 清除收银员登录状态（交班、注销）
     */
    public void clearUserStatus() {
        SPUtils.getInstance().put("temporarily_leave", false);
        SPUtils.getInstance().remove("SAVE_PIN");
        SPUtils.setCashier(null);
    }

    /**
     * 新版本下载完成后询问安装
     */
    public void upgradeInstaller() {
        // The message carries the downloaded package path; the dialog is posted to the UI thread
        // and skipped if this page is finishing.
        Messenger.getDefault().register(this, "GOT_NEW_UPGRADE", String.class, path -> handler.post(() -> {
            if (isFinishing()) return;
            // The version shown comes from config, not from the message.
            String version = SPUtils.getConfigInstance().getString("downloaded_version_name");
            new ConfirmDialog(this, getStr(R.string.install_upgrade),
                    String.format(getStr(R.string.tip_upgrade), version),
                    getStr(R.string.install), getStr(R.string.not_now), () -> {
                logger.info("安装应用:{}", path);
                // Install runs installAppForResult with REQUEST_INSTALL_UPGRADE; "not now" has no
                // callback.
                ApkTool.installAppForResult(this, new File(path), REQUEST_INSTALL_UPGRADE, "com.zaldarel.szpos");
            }).show();
        }));
    }
}
