/*
 * Base fragment that inflates a data-binding layout, obtains a view model and binds it, then turns
 * the view model's UI events into fragment actions: tips, a loading dialog, navigation, finish and
 * back. Setup runs in a fixed order: onCreate calls initParam, onCreateView inflates the binding,
 * and onViewCreated binds the view model, registers the UI callbacks, then calls initData,
 * initViewObservable and registerRxBus. onDestroyView undoes this. It unregisters from Messenger,
 * destroys the view model and unbinds. A shared Handler carries dialog and tip work to the main
 * thread. Protected operations go through showAuthorizeDialog, which reads the cashier's permit
 * and then grants the action, asks for credentials in one of three dialogs, or shows a denial tip.
 */
package com.zaldarel.szpos.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.CasherPermitVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.dialog.AcPinInputDialog;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.ScanDialog;
import com.zaldarel.szpos.dialog.TipDialog;
import com.zaldarel.szpos.tool.APPConstance.NoticeIcon;
import com.zaldarel.szpos.tool.ResultCallback;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.widget.LoadingDialog;
import com.trello.rxlifecycle4.components.support.RxFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基础fragment
 *
 * @param <V> 布局变量
 * @param <VM> viewModel变量
 * */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {

    /**
     * Created in initViewDataBinding and named after the concrete subclass's simple name, so it is
     * null until onViewCreated has run.
     */
    public Logger logger;

    protected V binding;
    protected VM viewModel;
    /**
     * BR id returned by initVariableId; refreshLayout reuses it to set the view model on the
     * binding again.
     */
    private int viewModelId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created here but has no view model yet; initViewDataBinding attaches one
        // in onViewCreated, after the view exists.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down in the reverse order of onViewCreated: Messenger registration first, then the
        // view model, then the binding.
        Messenger.getDefault().unregister(viewModel);
        if (viewModel != null) viewModel.onDestroy();
        if (binding != null) binding.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        registorUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        // Runs last, after observers and subclass hooks are in place.
        viewModel.registerRxBus();
    }

    private void initViewDataBinding() {
        // Handler() binds to the calling thread's looper; because onViewCreated runs on the main
        // thread, every handler.post below runs there too.
        handler = new Handler();
        logger = LoggerFactory.getLogger(getClass().getSimpleName());
        viewModelId = initVariableId();
        viewModel = initViewModel();
        // A subclass that overrides initViewModel supplies its own instance. Otherwise the class
        // reads the second type argument of the generic superclass; for BaseFragment<FooBinding,
        // FooViewModel> it takes FooViewModel. Without a parameterized superclass it falls back to
        // plain BaseViewModel.
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            else modelClass = BaseViewModel.class;
            viewModel = (VM) createViewModel(this, modelClass);
        }
        binding.setVariable(viewModelId, viewModel);
        // Makes LiveData used in layout expressions follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        // Passes the fragment as the Rx lifecycle provider, so the view model can tie its streams
        // to this fragment.
        viewModel.injectLifecycleProvider(this);
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     * */
    protected void registorUIChangeLiveDataCallBack() {
        // Every observer uses the fragment as lifecycle owner, so events are only delivered while
        // it is at least started.
        viewModel.getUC().getShowTipEvent().observe(this, this::showTip);

        //显示dialog
        viewModel.getUC().getShowDialogEvent().observe(this, this::showDialog);
        //关闭dialog
        viewModel.getUC().getDismissDialogEvent().observe(this, aVoid -> dismissDialog());
        //跳入新页面
        viewModel.getUC().getStartActivityEvent().observe(this, params -> {
            // The view model packs the target class and an optional Bundle into a map under
            // ParameterField keys. A null bundle just starts the activity with no extras.
            Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startActivity(clz, bundle);
        });
        //关闭页面
        viewModel.getUC().getFinishEvent().observe(this, aVoid -> getActivity().finish());
        //返回前页
        viewModel.getUC().getOnBackPressedEvent().observe(this, aVoid -> getActivity().onBackPressed());
    }

    /**
     * Assigned only in onViewCreated; the dialog and tip methods below post through it.
     */
    public Handler handler;

    public void showDialog() { this.showDialog("请稍候"); }

    public void showDialog(String title) {
        showDialog(getContext(), title);
    }

    //显示Dialog
    public void showDialog(Context context, String title) {
        // The dismiss is posted before the creation, and the handler runs posts in order, so any
        // earlier loading dialog is closed before the field is pointed at the new one. Exceptions
        // during creation, such as a context that is no longer usable, are swallowed and no dialog
        // appears.
        dismissDialog();
        handler.post(() -> {
            try {
                dialog = new LoadingDialog(context, true);
                dialog.show();
                dialog.setText(title);
            } catch (Exception ignored) {}
        });
    }

    public void dismissDialog() {
        // The null check only decides whether to post. The posted task reads the dialog field
        // when it runs, so a dialog whose creation was posted earlier is also closed.
        if (handler != null) {
            handler.post(() -> {
                try {
                    if ((dialog != null) && dialog.isShowing()) dialog.dismiss();
                } catch (Exception ignored) {}
            });
        }
    }

    /**
     * Unlike the no-argument version, this closes the given dialog at once on the calling thread
     * and does not touch the loading-dialog field.
     */
    public void dismissDialog(BaseDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private LoadingDialog dialog;
    private Consumer onShowListener;
    private Consumer onDismissListener;
    private ObservableEmitter<String> tipEmitter;

    /**
     * Lets a host take over tip display instead of TipDialog. When the chain is subscribed, its
     * emitter is stored. Each showTip then calls onShow and pushes the text. The 2500 ms debounce
     * fires onDismiss once, 2.5 s after the last tip: tips at 0 ms and 1000 ms give a single
     * dismiss at 3500 ms.
     */
    public void obTip(Consumer onShow, Consumer onDismiss) {
        onShowListener = onShow;
        onDismissListener = onDismiss;
        Observable.create((ObservableOnSubscribe<String>) emitter -> setTipEmitter(emitter))
                .debounce(2500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe((o) -> onDismissListener.accept(null));
    }

    public void setTipEmitter(ObservableEmitter<String> emitter) {
        tipEmitter = emitter;
    }

    public boolean isBackPressed() {
        return false;
    }

    public void showTip(String tip) {
        // Uses the view model's current noticeIcon.
        showTip(viewModel.noticeIcon, tip);
    }

    public void showTip(NoticeIcon noticeIcon, String tip) {
        try {
            // Null or empty text is ignored. Once obTip has set a show listener, the tip goes to
            // that listener and the debounce stream, and the icon is not used. Otherwise a
            // TipDialog is posted, with a null icon replaced by NONE. Any Throwable, including one
            // from the listener, is swallowed.
            if (!TextUtils.isEmpty(tip)) {
                if (onShowListener != null) {
                    onShowListener.accept(null);
                    if (tipEmitter != null) {
                        tipEmitter.onNext(tip);
                    }
                } else {
                    final String finalTip = tip;
                    final NoticeIcon finalNoticeIcon = noticeIcon;
                    handler.post(() -> {
                        new TipDialog(getContext(), finalTip, finalNoticeIcon == null ? NoticeIcon.NONE : finalNoticeIcon, false);
                    });
                }
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Always uses a TipDialog, even when obTip listeners are set, and always takes the icon from
     * the view model.
     */
    public void showTipDialog(String tip) {
        try {
            if (!TextUtils.isEmpty(tip)) {
                final String finalTip = tip;
                handler.post(() -> {
                    new TipDialog(getContext(), finalTip, viewModel.noticeIcon, false);
                });
            }
        } catch (Throwable ignored) {}
    }

    public void dismissTip() {
        try {
            // Calls the dismiss listener at once without waiting for the debounce. If obTip was
            // never called, nothing happens.
            if (onDismissListener != null) onDismissListener.accept(null);
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * 隐藏默认软键盘
     * */
    public void hideSoftInput(Activity activity) {
        try {
            View localView = activity.getCurrentFocus();
            // With nothing focused, a new unattached View stands in so there is still a view to
            // read a window token from. Any failure is swallowed.
            if (localView == null) {
                localView = new View(activity);
            }
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(localView.getWindowToken(), 0);
        } catch (Exception ignored) {}
    }

    /**
     * Each reflective call has its own try block, so if the first name is missing the second is
     * still tried. getMethod finds only public methods, and a failed lookup throws and is ignored.
     */
    public void  disableShowSoftInput(EditText view) {
        try {
            Method method;
            method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(view, false);
        } catch (Exception ignored) {}
        try {
            Method method;
            method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(view, false);
        } catch (Exception ignored) {}
    }

    public String getStr(int id) {
        return getResources().getString(id);
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Sets the same view model on the binding again so that its layout expressions are evaluated
     * anew; it does nothing before a view model exists.
     */
    public void refreshLayout() {
        if (viewModel != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }

    /**
     * Show the AUTO Tip Util for the ViewModel
     * */
    public void autoTipForView(String msg) {
        viewModel.autoTipForView(msg);
    }

    /**
     * Both two-argument overloads accept the arguments in either order and forward to the same
     * view-model call.
     */
    public void autoTipForView(NoticeIcon noticeIcon, String msg) {
        viewModel.autoTipForView(msg, noticeIcon);
    }

    public void autoTipForView(String msg, NoticeIcon noticeIcon) {
        viewModel.autoTipForView(msg, noticeIcon);
    }

    /**
     * 初始化Context布局View, 同setContentView
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     * */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel
     *
     * @return BaseViewModel子类
     */
    public VM initViewModel() {
        // Returning null selects the reflective lookup in initViewDataBinding.
        return null;
    }

    public void initData() {  }

    public void initParam() {

    }

    public void initViewObservable() {

    }

    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        // ViewModelProviders scopes the instance to this fragment, so it returns the existing view
        // model of that class if one is already stored.
        return ViewModelProviders.of(fragment).get(cls);
    }

    protected void selectedAll(EditText editText) {
        if (editText != null) {
            // Waits 200 ms before selecting. focusView only queues the focus request, so selectAll
            // runs within this task and the focus request follows on a later message.
            editText.postDelayed(() -> {
                if (editText != null) {
                    try {
                        focusView(editText);
                        editText.selectAll();
                    } catch (Exception ignore) {}
                }
            }, 200);
        }
    }

    public void focusView(View view) {
        if (view != null) {
            view.post(() -> {
                if (view != null) view.requestFocusFromTouch();
            });
        }
    }

    public VM getViewModel() {
        return viewModel;
    }

    /**
     * 检查操作的授权权限
     * */
    public void showAuthorizeDialog(final String actionCode, ResultCallback<AuthCardVO> result) {
        // With no stored cashier the method returns without a tip, and the callback is never
        // called.
        CasherVO cashier = SPUtils.getCasherVO(logger);
        if (cashier == null) {
            return;
        }

        // In the cart's give mode, the giveGoods action skips the permit check, and the callback
        // gets a null card.
        if (actionCode.equals("giveGoods") && SPUtils.getCartInstance().getBoolean("giveMode")) {
            result.call(null, actionCode);
            return;
        }

        CasherPermitVO casherPermit = cashier.getPermit(actionCode);

        // The presence check uses getType, while the switch below uses getAuthType. A missing
        // permit or an empty type ends with the no-permission tip.
        if (casherPermit == null || TextUtils.isEmpty(casherPermit.getType())) {
            logger.debug("执行操作 {} 无权限信息，无法执行", actionCode);
            autoTipForView(getStr(R.string.tip_permit_none));
            return;
        }

        // "0" grants at once with a null card, "1" asks for credentials, and "2" shows the denial
        // tip; any other value, including an unknown one, gets the no-permission tip.
        switch (casherPermit.getAuthType()) {
            case "0":
                logger.debug("无需授权，允许使用");
                result.call(null, actionCode);
                break;
            case "1":
                showAuthInputDialog(actionCode, result);
                break;
            case "2":
                autoTipForView(getStr(R.string.tip_permit_denied));
                break;
            default:
                autoTipForView(getStr(R.string.tip_permit_none));
        }
    }

    private void showAuthInputDialog(final String actionCode, ResultCallback<AuthCardVO> result) {
        // The input method is chosen in this order: an authMethod setting of "password" (any case)
        // gives an account and password dialog; otherwise the authCardInput flag gives numeric
        // card entry; otherwise a scan dialog is used. Cancelling the password dialog does
        // nothing, so the callback is never called.
        String authMethod = viewModel.getDevConfig().getConf("authMethod");
        if ("password".equalsIgnoreCase(authMethod)) {
            AcPinInputDialog dlg = new AcPinInputDialog(getContext()).acAndPswInput(getStr(R.string.title_authorization));
            dlg.setInputListener(new AcPinInputDialog.OnConfirmListener() {
                @Override
                public void doConfirm(AcPinInputDialog acPinInputDialog, String acNo, String psw) {
                    acPinInputDialog.showLoading();
                    checkInputAuthCardByAcPsw(acPinInputDialog, acNo, psw, actionCode, result);
                }
                @Override
                public void doCancel() {
                }
            });
            dlg.show();
            dlg.showAutoTip(getStr(R.string.auth_card_required));
        } else if (SPUtils.getConfigInstance().getBoolean("authCardInput")) {
            NumInputDialog dlg = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(NumInputDialog baseDialog, String msg) {
                    baseDialog.showLoading();
                    checkInputAuthCard(baseDialog, msg, actionCode, result);
                }
            });
            dlg.authCardInput();
            dlg.show();
            dlg.showAutoTip(getStr(R.string.auth_card_required));
        } else {
            ScanDialog dlg = new ScanDialog(getContext(), new ScanDialog.OnConfirmListener() {
                @Override
                public void doConfirm(ScanDialog baseDialog, String acNo) {
                    // An empty scan is ignored and the dialog stays open.
                    if (TextUtils.isEmpty(acNo)) return;
                    baseDialog.showLoading();
                    checkInputAuthCard(baseDialog, acNo, actionCode, result);
                }
            });
            dlg.authCardInput();
            dlg.show();
        }
    }

    private void checkInputAuthCard(final BaseDialog baseDialog, String authCardNo, final String actionCode, final ResultCallback<AuthCardVO> result) {
        // Success needs a non-null card that exists and is active. The card is then logged with
        // its number, the dialog is closed, and the callback gets the card. On failure the dialog
        // stays open and shows the query's error message, or the default no-card text when that
        // message is empty.
        viewModel.queryAuthCard(authCardNo, actionCode, (authCardVO, errMsg) -> {
            if (authCardVO != null
                    && authCardVO.isExists() && authCardVO.isActive()) {
                //记录授权卡鉴权操作日志
                LogVO log = new LogVO();
                log.setType("AO");
                log.setAuthCardNo(authCardVO.getAuthNo());
                viewModel.saveLog(log);

                baseDialog.dismiss();
                result.call(authCardVO, actionCode);
            } else {
                baseDialog.autoTip(TextUtils.isEmpty(errMsg) ? getStr(R.string.auth_card_none) : errMsg);
            }
        });
    }

    private void checkInputAuthCardByAcPsw(final BaseDialog baseDialog, String acNo, String psw, final String actionCode, final ResultCallback<AuthCardVO> result) {
        // Same success rule and logging as checkInputAuthCard, but the card is looked up from an
        // account number and password.
        viewModel.queryAuthCardByAcPsw(acNo, psw, actionCode, (authCardVO, errMsg) -> {
            if (authCardVO != null
                    && authCardVO.isExists() && authCardVO.isActive()) {
                //记录授权卡鉴权操作日志
                LogVO log = new LogVO();
                log.setType("AO");
                log.setAuthCardNo(authCardVO.getAuthNo());
                viewModel.saveLog(log);

                baseDialog.dismiss();
                result.call(authCardVO, actionCode);
            } else {
                baseDialog.autoTip(TextUtils.isEmpty(errMsg) ? getStr(R.string.auth_card_none) : errMsg);
            }
        });
    }
}
