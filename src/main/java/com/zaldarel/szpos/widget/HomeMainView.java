/*
 * The home screen's main menu panel, which must be placed inside a HomeActivity because the
 * constructor casts its context to one. It inflates its layout once and binds itself as the
 * layout's page. It wires click streams and bus listeners, and loads the latest notice and the
 * unread count in the background. Most buttons ask HomeActivity for an authorization dialog or
 * swap to a sibling panel by flipping the activity's view-model flags and running show/hide
 * animations. The handover path runs: paused-order check, PIN check, print-count choice, shift
 * submission, receipt printing, then a log entry. Keypad actions on key release reach the same
 * handlers.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.counter.CashierActivity;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.home.offduty.OffDutyActivity;
import com.zaldarel.szpos.activity.login.LoginActivity;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.ShiftVO;
import com.zaldarel.szpos.data.vo.StoreNoticeVO;
import com.zaldarel.szpos.databinding.ViewHomeMainBinding;
import com.zaldarel.szpos.dialog.AcPinInputDialog;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.MsgDialog;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.anim.AnimTool;
import com.zaldarel.szpos.utils.collections.Lists;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页主菜单
 */
public class HomeMainView extends BaseView {
    private static final String TAG = "HomeMainView";
    private ViewHomeMainBinding binding;
    /**
     * Blink flag for the new-message indicator; showMsgNotice toggles it every 500 ms while unread
     * notices exist.
     */
    public ObservableBoolean gotNewMsg = new ObservableBoolean(false);
    /**
     * Read from preferences at init; when true, the practice-mode button opens store affairs
     * instead of practice mode.
     */
    public ObservableBoolean storeBusinessEnable = new ObservableBoolean(false);  //商家业务是否有可用的
    /**
     * Holds the first notice returned by the store service, or null when there is none or loading
     * failed.
     */
    public ObservableField<StoreNoticeVO> latestNotice = new ObservableField<>();
    /**
     * Animated buttons, built on the first initAnim call and reused afterwards.
     */
    private View[] homeViews;
    private HomeActivity homeActivity;
    /**
     * Current blink subscription; it is stopped before each restart so that a single task drives
     * gotNewMsg.
     */
    private Disposable newMsgAnimTask;

    public HomeMainView(Context context) {
        this(context, null);
    }

    public HomeMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // Throws ClassCastException if the view is inflated with any context other than a
        // HomeActivity.
        homeActivity = (HomeActivity) getContext();
        init();
    }

    public void init() {
        if (binding != null) {
            // init is public and also runs from the constructor; this guard stops a second call
            // from inflating again and subscribing every click handler twice.
            return;//保证只创建一次
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_home_main, this, true);
        binding.setPage(this);
        // The preference is read before the clicks are wired, so the first practice-mode tap
        // already routes correctly.
        storeBusinessEnable.set(SPUtils.getInstance().getBoolean("STORE_BUSINESS_ENABLE", false));
        initViewClick();
        initListener();
        initNotice();
    }

    private void initNotice() {
        showLatestNotice();
        countNewNotice();
    }

    /**
     * 计算总共未读消息
     */
    private void countNewNotice() {
        // A null count from the service is emitted as 0 and a failure also clears the indicator,
        // so only a positive count starts the blink.
        Observable.create(emitter -> {
            @Nullable Integer content = Services.getInstance().getStoreService().getCountUnReadNoitce();
            if (content == null) {
                emitter.onNext(0);
            } else {
                emitter.onNext(content);
            }
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> showMsgNotice(((Integer) o) > 0),
                        e -> showMsgNotice(false));
    }

    /**
     * 显示最新的消息
     */
    private void showLatestNotice() {
        Observable.create(emitter -> {
            // A null list is replaced with an empty one so the subscriber can test isEmpty without
            // a null check.
            List<StoreNoticeVO> content = Services.getInstance().getStoreService()
                    .getNoticeList(1, 1);
            if (content == null) {
                content = new ArrayList<>();
            }
            emitter.onNext(content);
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    List<StoreNoticeVO> content = (List<StoreNoticeVO>) o;
                    this.latestNotice.set(content.isEmpty() ? null : content.get(0));
                }, e -> this.latestNotice.set(null));
    }

    private void initListener() {
        // Other screens can post an unread count on this channel; it feeds the same indicator
        // logic as countNewNotice.
        Messenger.getDefault().register(this, "COUNT_NEW_MSG_RESULT", Integer.class,
                o -> showMsgNotice(o > 0));

        Messenger.getDefault().register(this, "HOME_SHOW_LATEST_MSG", () -> {
            showLatestNotice();
        });
    }

    /**
     * Expects init to have run, since the array is filled from binding fields. VISIBLE animates
     * the buttons in and any other value animates them out.
     */
    public void initAnim(int visibility) {
        if (homeViews == null) {
            homeViews = new View[]{
                    binding.offDuty, binding.temporarilyLeave, binding.saleCashier,
                    binding.practiceMode, binding.reportForms, binding.notice,
                    binding.settingUp, binding.more
            };
        }
        if (visibility == VISIBLE) {
            AnimTool.getIns().showView(homeViews, null);
        } else {
            AnimTool.getIns().hideView(homeViews, null);
        }
        binding.practiceMode.setFocusable(true);
    }

    private void initViewClick() {
        // One button serves two entries, chosen by storeBusinessEnable at click time rather than
        // at wiring time.
        ViewTool.clickView(binding.practiceMode.getSonView()).subscribe(o -> {
            if (storeBusinessEnable.get()) {
                storeBusinessClick();
            } else {
                practiceModeClick();
            }
        });
        ViewTool.clickView(binding.offDuty.getSonView()).subscribe(o -> offdutyClick());
        ViewTool.clickView(binding.dutyReprint).subscribe(o -> offdutyReprintClick());
        ViewTool.clickView(binding.logOut).subscribe(o -> logout());
        ViewTool.clickView(binding.more.getSonView()).subscribe(o -> moreClick());  //更多
        ViewTool.clickView(binding.notice).subscribe(o -> noticeClick());//通知
        ViewTool.clickView(binding.saleCashier.getSonView()).subscribe(o -> saleCashierClick());     //销售收银
        // These three containers listen on their first child instead of getSonView.
        ViewTool.clickView(binding.reportForms.getChildAt(0)).subscribe(o -> reportFormsClick());    //统计报表
        ViewTool.clickView(binding.settingUp.getChildAt(0)).subscribe(o -> setUpClick());          //选项设置
        ViewTool.clickView(binding.temporarilyLeave.getChildAt(0)).subscribe(o -> temporarilyLeave());          //暂时离开
    }

    /**
     * 收银
     */
    public void startCount() {
        homeActivity.startActivity(CashierActivity.class);
        // Finishing the home activity removes it from the back stack, so leaving the cashier does
        // not return here.
        homeActivity.finish();
    }

    /**
     * 暂时离开
     */
    public void temporarilyLeave() {
        // Marks a short leave, logs it as "SL" and stores a preference flag before going to the
        // login screen.
        AppLife.getInstance().setDevStatus("shortLeave");
        homeActivity.viewModel.saveLog("SL");
        SPUtils.getInstance().put("temporarily_leave", true);
        homeActivity.startActivity(LoginActivity.class);
        homeActivity.finish();
    }

    /**
     * 显示交班结果
     *
     * @param prtTimes
     */
    private void showOffDutyDialog(int prtTimes) {
        // Submits the shift record off the UI chain and reports the outcome in a confirm dialog;
        // prtTimes comes from checkPrintTimes.
        Single<ShiftVO> stringSingle = Single.create(emitter -> {
            ShiftVO offDutyResultVO = Services.getInstance().getUserService()
                    .submitShiftRecord(null);
            emitter.onSuccess(offDutyResultVO);
        });
        homeActivity.viewModel.addSubscribe(stringSingle
                .compose(RxUtils.exceptionTransformerSingle())
                .compose(RxUtils.schedulersTransformerSingle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // User status is cleared only when the server accepted the handover; a
                        // failed handover leaves the user signed in.
                        homeActivity.clearUserStatus(); //清除用户状态
                    }
                    final ConfirmDialog dialog = new ConfirmDialog(getContext(),
                            getStr(result.isSuccess() ? R.string.offduty_suc : R.string.offduty_failed),
                            result.getMsg(), getStr(R.string.sure), null, new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void doConfirm() {
                            // Only a successful handover leads to login with INTENT_OFF_DUTY set;
                            // on failure the confirm button just closes the dialog.
                            if (result.isSuccess()) {
                                Bundle bundle = new Bundle();                               //交班成功之后传递交班标识
                                bundle.putBoolean("INTENT_OFF_DUTY", true);
                                homeActivity.startActivity(LoginActivity.class, bundle);
                                homeActivity.finish();
                            }
                        }
                    });
                    dialog.show();
                    // Printing starts as soon as the dialog is shown, whether or not the handover
                    // succeeded; prt prints nothing for an empty receipt.
                    prt(result.getReceiptLines(), prtTimes);                                //打印小票
                    //上报交班信息
                    LogVO shiftLog = new LogVO();
                    // The handover is logged as "SO" with the server message in both the success
                    // and the failure case.
                    shiftLog.setType("SO");
                    shiftLog.setRemark(result.getMsg());
                    homeActivity.viewModel.saveLog(shiftLog);
                }, e -> {
                    logger.error("首页交班异常", e);
                    homeActivity.autoTipForView(APPConstance.NoticeIcon.ERR, getStr(R.string.offduty_failed));
                }));
    }

    /**
     * 打印小票
     *
     * @param receipt
     * @param times
     */
    private void prt(List<String> receipt, int times) {
        // Prints one copy per call and recurses from the printer callback with times - 1, so
        // copies never overlap. For example, times 3 prints three copies and the call with 0 ends.
        // The first failure stops the chain and shows the printer message.
        if (!Lists.isEmpty(receipt) && times > 0) {
            SZPrinter.printStr(receipt, false, (success, message) -> {
                if (success) {
                    prt(receipt, times - 1);
                } else {
                    homeActivity.autoTipForView(APPConstance.NoticeIcon.WARN, message);
                }
            });
        }
    }

    /**
     * 日结
     */
    public void daily() {
        NumInputDialog numInputDialog = new NumInputDialog(homeActivity, new NumInputDialog.SimpleDialogResult() {
            @Override
            public void doCancel() {

            }

            @Override
            public void doConfirm(String numStr) {

            }
        });
        numInputDialog.setMsg(getStr(R.string.auth_card));
        numInputDialog.show();
    }

    /**
     * 练习模式
     */
    public void practiceMode() {
        // The log and the train-mode switch happen before the cart scene change, and home is
        // finished before the cashier starts with a plain Intent.
        saveLog("PM");//保存练习模式操作日志
        AppLife.getInstance().setTrainMode(true);
        //更换为练习模式的购物车场景
        BaseApp.getInstance().cartSceneChanged("practiceMode");
        homeActivity.finish(); //关闭当前页面
        Intent intent = new Intent(getContext(), CashierActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * 交班小票重打
     */
    public void offdutyReprintClick() {
        // Loads the last shift receipt and asks how many copies to reprint. An empty or null
        // receipt gives an error tip and no dialog.
        Observable.create(emitter -> {
            List<String> lines = Services.getInstance()
                    .getReceiptesService().lastShiftReceipt();
            if (lines == null) {
                lines = new ArrayList<>();
            }
            emitter.onNext(lines);
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    final List<String> strList = (List<String>) o;
                    if (strList.isEmpty()) {
                        homeActivity.autoTipForView(APPConstance.NoticeIcon.ERR, getStr(R.string.tip_no_content_cant_print));
                    } else {
                        Integer prt = getDevConfig().getInt("shiftReceiptPrintCount");
                        logger.debug("后台配置的打印次数{}", prt);
                        // A missing or negative configured count becomes 1. Zero is kept, so the
                        // dialog can open prefilled with "0", which confirm then rejects.
                        if (prt == null || prt < 0) {
                            prt = 1;
                        }
                        Integer finalPrt = prt;
                        // Unlike checkPrintTimes, this dialog always appears, even when the
                        // configured count is 1.
                        NumInputDialog numInputDialog = new NumInputDialog(homeActivity, new NumInputDialog.SimpleDialogResult() {
                            @Override
                            public void doConfirm(NumInputDialog dialog, String numStr) {
                                try {
                                    final int time = Integer.parseInt(numStr);
                                    // Accepts 1 to 20 copies. Text that is not a number throws and
                                    // is swallowed, so it falls through to the same tip and
                                    // reselection as an out-of-range value.
                                    if (time > 0 && time <= 20) {
                                        dialog.dismiss();
                                        logger.info("开始重打交班小票{}次", time);
                                        prt(strList, time); //开始重打小票
                                        return;
                                    }
                                } catch (Exception e) {
                                }
                                dialog.autoTip(getStr(R.string.tip_shift_print_times));
                                dialog.selectAll(true);
                            }
                        });
                        numInputDialog.setMsg(getStr(R.string.shift_print_times),
                                getStr(R.string.tip_shift_print_times), "" + finalPrt);
                        numInputDialog.setOnShowListener(dialogInterface -> numInputDialog.selectAll(true));
                        numInputDialog.show();
                    }
                }, e -> {
                    logger.error("重打交班小票异常", e);
                    homeActivity.autoTipForView(APPConstance.NoticeIcon.ERR, getStr(R.string.got_failed_retry));
                });
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Sets the device status to "sign", clears the user, logs "LOT" and opens login. The
        // cashier is cleared after login is started but before this activity finishes.
        AppLife.getInstance().setDevStatus("sign");
        homeActivity.clearUserStatus();//清除用户状态
        homeActivity.viewModel.saveLog("LOT");//标记日志
        //注销时跳回登录界面
        homeActivity.startActivity(LoginActivity.class);
        AppLife.getInstance().setCasherVO(null);
        homeActivity.finish();
    }

    /**
     * 强制认证交班
     */
    private void offdutyClick() {
        Observable.create(emitter -> {
            // Paused orders are counted only when the device config enables
            // isShiftRecordPauseOrder; otherwise the count is taken as 0 and the handover goes
            // ahead.
            boolean isShiftRecordPauseOrder = getDevConfig().isTrue("isShiftRecordPauseOrder");
            int pauseCount = 0;
            if (isShiftRecordPauseOrder) {
                Integer _pauseCount = Services.getInstance().getPauseOrderService().getPauseCount();
                pauseCount = _pauseCount == null ? 0 : _pauseCount;
                emitter.onNext(pauseCount);
            } else {
                emitter.onNext(0);
            }
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    // Any paused order blocks the handover with an error tip before the PIN is
                    // asked.
                    if (((Integer) o) > 0) {
                        homeActivity.autoTipForView(APPConstance.NoticeIcon.ERR, getStr(R.string.off_duty_disable));
                    } else {
                        new AcPinInputDialog(getContext()).justPswInput(getStr(R.string.off_duty))
                                .setCheckPswListener(rs -> {
                                    if (rs) {
                                        // After a correct PIN, shiftRecordIsPay sends the user to
                                        // the separate OffDutyActivity. Otherwise the print count
                                        // is chosen here and the shift is submitted from this
                                        // view.
                                        if (isConfTrue("shiftRecordIsPay")) {
                                            homeActivity.startActivity(OffDutyActivity.class);
                                        } else {
                                            checkPrintTimes(printTimes -> showOffDutyDialog(printTimes));
                                        }
                                    }
                                }).show();
                    }
                }, e -> {
                    // Errors in the paused-order check are only logged, so the user sees no tip
                    // and no PIN dialog.
                    logger.error("交班时验证存单异常", e);
                });
    }

    /**
     * 弹窗输入打印次数
     *
     * @param callback
     */
    private void checkPrintTimes(ValueCallback<Integer> callback) {
        // Resolves the number of handover receipt copies and passes it to callback. A null or
        // negative config becomes 1.
        Integer printTimes = getDevConfig().getInt("shiftReceiptPrintCount");
        logger.debug("后台配置的打印次数{}", printTimes);
        if (printTimes == null || printTimes < 0) {
            printTimes = 1;
        }
        // The user is asked only when the configured count is above 1. A count of 0 or 1 goes
        // straight through: 0 means showOffDutyDialog prints nothing, and 1 prints one copy.
        if (printTimes > 1) {
            NumInputDialog numInputDialog = new NumInputDialog(homeActivity, new NumInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(NumInputDialog dialog, String numStr) {
                    try {
                        final int time = Integer.parseInt(numStr);
                        // The dialog closes only for a value from 1 to 20; any other input keeps
                        // it open with a tip and the text selected.
                        if (time > 0 && time <= 20) {
                            dialog.dismiss();
                            callback.onReceiveValue(time);
                            return;
                        }
                    } catch (Exception e) {
                    }
                    dialog.autoTip(getStr(R.string.tip_shift_print_times));
                    dialog.selectAll(true);
                }
            });
            numInputDialog.setMsg(getStr(R.string.shift_print_times),
                    getStr(R.string.tip_shift_print_times), "" + printTimes);
            numInputDialog.setOnShowListener(dialogInterface -> {
                numInputDialog.selectAll(true);
            });
            numInputDialog.show();
        } else {
            callback.onReceiveValue(printTimes);
        }
    }

    /**
     * 更多点击
     */
    private void moreClick() {
        // The flags and animations swap the main panel out and the "more" panel in; backClick in
        // HomeMoreView reverses these four steps.
        homeActivity.viewModel.viewMainShow.set(false);
        homeActivity.viewModel.viewMoreShow.set(true);
        homeActivity.binding.homeMore.initAnim(VISIBLE);
        homeActivity.binding.homeMainView.initAnim(GONE);
    }

    /**
     * 消息查看
     */
    private void noticeClick() {
        // Opening the messages stops the blink task and leaves gotNewMsg as it was at that moment.
        stopTask(newMsgAnimTask);
        new MsgDialog(getContext());
    }

    /**
     * 销售收银
     */
    private void saleCashierClick() {
        // Each entry passes a permission key to HomeActivity, which runs the authorization dialog.
        homeActivity.showAuthorizeDialog("shouyin");
    }

    /**
     * 统计报表
     */
    private void reportFormsClick() {
        homeActivity.showAuthorizeDialog("viewReport");
    }

    /**
     * 选项设置
     */
    private void setUpClick() {
        homeActivity.showAuthorizeDialog("setting");
    }

    /**
     * 练习模式
     */
    public void practiceModeClick() {
        homeActivity.showAuthorizeDialog("practiceMode");
    }

    /**
     * 商家事务
     */
    public void storeBusinessClick() {
        homeActivity.showAuthorizeDialog("storeAffairs");
    }

    public void openSetting() {
        // Same swap as moreClick, but toward the settings panel.
        homeActivity.viewModel.viewMainShow.set(false);
        homeActivity.viewModel.viewSettingUpShow.set(true);
        homeActivity.binding.homeSetting.initAnim(VISIBLE);
        homeActivity.binding.homeMainView.initAnim(GONE);
    }

    /**
     * 展示消息通知提示
     *
     * @param show
     */
    private void showMsgNotice(boolean show) {
        // Any running blink task is stopped first, so repeated calls never stack intervals.
        stopTask(newMsgAnimTask);
        gotNewMsg.set(show);
        if (gotNewMsg.get()) {
            // The first tick comes after 1 ms and then one every 500 ms on the io scheduler; each
            // tick flips the flag.
            newMsgAnimTask = Observable.interval(1, 500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(s -> {
                        gotNewMsg.set(!gotNewMsg.get());
                        // After tick 1000, about 500 seconds in, the method calls itself, which
                        // stops this task, sets the flag back to show and starts a fresh interval.
                        if (s > 1000) {
                            showMsgNotice(show); //重新显示提示
                        }
                    }, e -> {
                        gotNewMsg.set(show);
                    });
        }
    }


    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Showing the panel reloads the unread count, which may restart the blink; hiding it stops
        // the blink.
        if (visibility == VISIBLE) {
            countNewNotice();
        } else {
            stopTask(newMsgAnimTask);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key releases are handled. ignoreLeftRight turns the key code into a keypad action
        // number, and each matched number consumes the event.
        if (KeyEvent.ACTION_UP == event.getAction()) {
            switch (KeypadAction.ignoreLeftRight(event.getKeyCode())) {
                case 8:
                    binding.offDuty.performClick();
                    return true;
                case 9:
                    binding.temporarilyLeave.performClick();
                    return true;
                case 10:
                    binding.practiceMode.performClick();
                    return true;
                case 15:
                    // Reprint and sales cashier call their handlers directly instead of clicking a
                    // view.
                    offdutyReprintClick();
                    return true;
                case 7:
                    saleCashierClick();
                    return true;
                case 11:
                    binding.reportForms.performClick();
                    return true;
                case 16:
                    binding.logOut.performClick();
                    return true;
                case 12:
                    binding.notice.performClick();
                    return true;
                case 13:
                    binding.settingUp.performClick();
                    return true;
                case 14:
                    binding.more.performClick();
                    return true;
                default:
                    break;
            }
        }
        // Key presses and unmatched actions fall through to the default dispatch.
        return super.dispatchKeyEvent(event);
    }

}
