/*
 * Shows a panel for checking and switching between a master and a backup server address. All
 * visible state lives in public observables that the inflated layout binds to. show() inflates a
 * PDA or standard layout and fetches the address list. The test and switch commands each run a
 * device-service call through the RxUtils scheduler and exception transformers, then write the
 * outcome back to the observables. The three Disposable fields track running work so reset() can
 * cancel it before any new load, switch, dismiss or detach. A successful switch reloads the list.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.ServerUrlVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewHostSwitchBinding;
import com.zaldarel.szpos.tool.databinding.ViewHostSwitchPdaBinding;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HostSwitchView extends BaseView {
    /**
     * Starts true, but show() runs reset() and then getList(), so from then on it is true only
     * while a fetch or a switch is running.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    /**
     * The connection-success flags start true and go back to true in reset() and at the start of
     * each test, so a failure shows only after a test returns false or errors.
     */
    public ObservableBoolean hostFirstConnectSuc = new ObservableBoolean(true);
    public ObservableBoolean hostFirstConnectLoading = new ObservableBoolean(false);
    public ObservableField<String> hostFirstConnectResult = new ObservableField<>();
    public ObservableBoolean hostSecondConnectSuc = new ObservableBoolean(true);
    public ObservableBoolean hostSecondConnectLoading = new ObservableBoolean(false);
    public ObservableField<String> hostSecondConnectResult = new ObservableField<>();
    public ObservableField<String> tipMsgStr = new ObservableField<>();
    /**
     * hostFirst takes the first entry marked master in the last fetched list, and hostSecond takes
     * the first entry not marked master. Either stays null if the list has no such entry.
     */
    public ObservableField<ServerUrlVO> hostFirst = new ObservableField<>();
    public ObservableField<ServerUrlVO> hostSecond = new ObservableField<>();
    public BindingCommand switchOnClickCommand = new BindingCommand<>(this::switchHost);
    public BindingCommand closeOnClickCommand = new BindingCommand<>(this::dismiss);
    /**
     * The test commands pass 1 or 2 to testHost, which treats any index other than 1 as the second
     * host.
     */
    public BindingCommand testFirstOnClickCommand = new BindingCommand<>(() -> testHost(1));
    public BindingCommand testSecondOnClickCommand = new BindingCommand<>(() -> testHost(2));
    /**
     * Root of the most recently inflated layout. show() adds it as this view's only child and
     * dismiss() removes it.
     */
    private View contentView;
    private Disposable taskGetList;
    private Disposable taskTestConn;
    private Disposable taskChangeHost;

    public HostSwitchView(final Context context) {
        super(context);
    }

    public HostSwitchView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public HostSwitchView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * reset() runs first so that a callback from an earlier request cannot write into the new
     * layout's state. Because removeView() is posted, the addView posted later by show() runs
     * after the removal.
     */
    private void initView() {
        reset();
        removeView();
        // Both layouts get this view as their dialog variable, so they bind to the same
        // observables and commands.
        if (BaseApp.getInstance().isPda()) {
            ViewHostSwitchPdaBinding binding = ViewHostSwitchPdaBinding.inflate(LayoutInflater.from(getContext()));
            binding.setDialog(this);
            contentView = binding.getRoot();
        } else {
            ViewHostSwitchBinding binding = ViewHostSwitchBinding.inflate(LayoutInflater.from(getContext()));
            binding.setDialog(this);
            contentView = binding.getRoot();
        }
        getList();
    }

    private void getList() {
        reset();
        loading.set(true);
        // Wrapping the call in Single.create defers it until subscription. Keeping the Disposable
        // in taskGetList lets reset() cancel the fetch.
        addTask(taskGetList = Single.create((SingleEmitter<Result<List<ServerUrlVO>>> emitter) -> emitter.onSuccess(Services.getInstance().getDeviceService().getServerUrlList()))
                .compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe(result -> {
                    try {
                        if (result.isSuccess()) {
                            // Both slots are cleared before the scan so that hosts from an earlier
                            // fetch never survive a reload, even one that returns no usable
                            // entries.
                            hostFirst.set(null);
                            hostSecond.set(null);
                            List<ServerUrlVO> listAll = result.getData();
                            if (listAll != null) {
                                logger.debug("通讯地址列表：{}", GsonUtil.toStr(listAll));
                                for (ServerUrlVO item : listAll) {
                                    if (item == null)
                                        continue;
                                    // The scan stops once both slots are filled. For example, with
                                    // the list [backupA, masterB, masterC], backupA fills
                                    // hostSecond, masterB fills hostFirst and masterC is never
                                    // looked at.
                                    if (hostFirst.get() != null && hostSecond.get() != null) {
                                        break;
                                    }

                                    if (item.isMaster()) {
                                        if (hostFirst.get() == null) {
                                            hostFirst.set(item);
                                        }
                                    } else {
                                        if (hostSecond.get() == null) {
                                            hostSecond.set(item);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // loading is cleared on every success path, including a failed Result or an
                    // exception while reading the list.
                    loading.set(false);
                }, e -> {
                    loading.set(false);
                    tipMsgStr.set("获取主备服务地址异常");
                    logger.error("获取主备服务地址异常", e);
                })
        );
    }

    /**
     * Clears the chosen host's earlier result and marks it as loading. The 500 ms delay holds the
     * result back at least that long after the call finishes.
     */
    private void testHost(int index) {
        tipMsgStr.set("");
        if (index == 1) {
            hostFirstConnectSuc.set(true);
            hostFirstConnectLoading.set(true);
            hostFirstConnectResult.set("");
        } else {
            hostSecondConnectSuc.set(true);
            hostSecondConnectLoading.set(true);
            hostSecondConnectResult.set("");
        }

        // index decides which observable's host is passed to serverConnectionTest, and only its
        // isSuccess() value is emitted.
        addTask(taskTestConn = Single.create((SingleEmitter<Boolean> emitter) -> emitter.onSuccess(Services.getInstance().getDeviceService().serverConnectionTest((index == 1 ? hostFirst : hostSecond).get()).isSuccess()))
                .delay(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe(result -> {
                    // Both loading flags are cleared, not just the one for the host under test.
                    hostFirstConnectLoading.set(false);
                    hostSecondConnectLoading.set(false);
                    if (index == 1) {
                        hostFirstConnectSuc.set(result);
                        hostFirstConnectResult.set(getStr(result ? R.string.host_conn_suc : R.string.host_conn_err));
                    } else {
                        hostSecondConnectSuc.set(result);
                        hostSecondConnectResult.set(getStr(result ? R.string.host_conn_suc : R.string.host_conn_err));
                    }
                }, e -> {
                    hostFirstConnectLoading.set(false);
                    hostSecondConnectLoading.set(false);
                    if (index == 1) {
                        hostFirstConnectSuc.set(false);
                        hostFirstConnectResult.set(getStr(R.string.host_conn_err));
                    } else {
                        hostSecondConnectSuc.set(false);
                        hostSecondConnectResult.set(getStr(R.string.host_conn_err));
                    }
                    logger.error("测试连接服务器时异常", e);
                })
        );
    }

    /**
     * Asks the service to make the other host active. reset() and stopTask() cancel any earlier
     * switch first. On success the tip is cleared and the list is fetched again. Otherwise the
     * service's message is shown.
     */
    private void switchHost() {
        reset();
        loading.set(true);
        tipMsgStr.set(getStr(R.string.tip_hold_on));
        stopTask(taskChangeHost);
        addTask(taskChangeHost = Single.create((SingleEmitter<Result> emitter) -> {
                    // The target is whichever host is not in use. If hostFirst reports isUse()
                    // true, the switch goes to hostSecond; otherwise it goes to hostFirst.
                    ServerUrlVO data = hostFirst.get().isUse() ? hostSecond.get() : hostFirst.get();
                    emitter.onSuccess(Services.getInstance().getDeviceService().changeServerUrl(data));
                }).delay(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe(result -> {
                    loading.set(false);
                    if (result.isSuccess()) {
                        tipMsgStr.set("");
                        // getList() runs reset() again, which clears loading and then sets it true
                        // for the reload.
                        getList();
                    } else {
                        tipMsgStr.set(result.getMsg());
                    }
                }, e -> {
                    loading.set(false);
                    tipMsgStr.set("切换服务器时异常");
                    logger.error("切换服务器时异常", e);
                })
        );
    }

    /**
     * Cancels all three tasks and puts every status observable back to its idle value. It is
     * called at the start of each load and switch, and on dismiss and detach.
     */
    private void reset() {
        stopTask(taskChangeHost);
        stopTask(taskTestConn);
        stopTask(taskGetList);
        hostFirstConnectLoading.set(false);
        hostSecondConnectLoading.set(false);
        hostFirstConnectResult.set("");
        hostSecondConnectResult.set("");
        hostFirstConnectSuc.set(true);
        hostSecondConnectSuc.set(true);
        tipMsgStr.set("");
        loading.set(false);
    }

    private void removeView() {
        post(this::removeAllViews);
    }

    /**
     * Returns this so callers can chain, for example view.show().isShowing().
     */
    public HostSwitchView show() {
        initView();
        if (contentView != null) {
            post(() -> addView(contentView));
        }
        return this;
    }

    /**
     * Counts any child as showing. Adding and removing are posted, so the result can lag behind
     * show() and dismiss() until the message queue runs.
     */
    public boolean isShowing() {
        return getChildCount() > 0;
    }

    public void dismiss() {
        reset();
        removeView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels running tasks so their callbacks never update the view after it leaves the
        // window.
        reset();
        super.onDetachedFromWindow();
    }

    public interface OnConfirmListener {
        void doConfirm();

        /**
         * The default is a no-op, so implementers need only doConfirm.
         */
        default void doCancel() {
        }
    }
}
