/*
 * Hosts the cashier home screen and its main, settings, reports and more panels, taken from the
 * data binding. doAction turns authorized action codes into calls on those panels, and it also
 * starts device unbinding and opens the store-affairs web page. The store-business switch is
 * written to SPUtils from device config in onConfigChanged and read back in onResume. Its callback
 * pushes the value to two panels. Key events go to whichever panel the view model currently marks
 * as visible.
 */
package com.zaldarel.szpos.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.login.LoginActivity;
import com.zaldarel.szpos.activity.more.storebusiness.StoreBusinessWebActivity;
import com.zaldarel.szpos.activity.setup.SetUpActivity;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.databinding.ActivityHomeBinding;
import com.zaldarel.szpos.dialog.TestConfirmDialog;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.setup.SetupResult;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.zaldarel.szpos.utils.AppManager;

public class HomeActivity extends BaseActivity<ActivityHomeBinding, HomeViewModel> {
    /**
     * The callback registered in initListener copies every change to homeMainView and homeMore.
     * The value is loaded from the STORE_BUSINESS_ENABLE key in onConfigChanged and again in
     * onResume.
     */
    public ObservableBoolean storeBusinessEnable = new ObservableBoolean(false);
    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    protected void initParam() {
        super.initParam();
    }

    @Override
    protected void initData() {
        Printer.getPrinter().initial(); //打印初始化
    }

    @Override
    protected int initVariableId() {
        return 60;
    }

    @Override
    public HomeViewModel initViewModel() {
        return super.initViewModel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With no cashier stored, the screen goes to login and closes itself. Otherwise
        // AppManager.finishAllActivity is called with this class.
        if (SPUtils.getCasherVO(logger) == null) {
            startActivity(LoginActivity.class);
            finish();
        } else {
            logger.error("无收银员信息，即将关闭所有页面");
            AppManager.getAppManager().finishAllActivity(getClass());
        }
    }

    @Override
    protected void initViewObservable() {
        super.initViewObservable();
        Formatter.init();

        regDeviceOffline(); //注册设备离线监听
        upgradeInstaller(); //更新安装监听
        initListener();
        // Called here so the store-business flag is loaded at startup, after initListener has
        // attached the callback that forwards it to the panels.
        onConfigChanged();

        // The main panel is shown first. The view model's listener on this flag writes the "BH"
        // log when it becomes true.
        viewModel.viewMainShow.set(true);
        binding.homeMainView.initAnim(0);
    }

    private void initListener() {
        storeBusinessEnable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.homeMainView.storeBusinessEnable.set(storeBusinessEnable.get());
                binding.homeMore.storeBusinessEnable.set(storeBusinessEnable.get());
            }
        });
        // askHostChange is fired by the view model's hidden tap gesture on the top area, and here
        // it opens the host switch view.
        viewModel.uc.askHostChange.observe(this, o -> binding.hostSwitchView.show());
        // Lets other code close the home page by sending CLOSE_HOME_PAGE through Messenger.
        Messenger.getDefault().register(HomeActivity.this, "CLOSE_HOME_PAGE", () -> {
            finish();
        });
    }

    /**
     * An empty action code is ignored. The card is stored on the view model before the switch, so
     * the saveLog calls below and the panel-visibility logs in HomeViewModel use this authorizer.
     * A null card is logged as "无". Any code not listed is handed to homeReports.maybeReportClick.
     */
    @Override
    public void doAction(String act, AuthCardVO card) {
        if (TextUtils.isEmpty(act)) {
            return;
        }
        viewModel.authCard = card;
        // When a card is present, its getAuthCasher() is dereferenced with no null check.
        logger.info("执行事件:{}，授权人是:{}", act, card == null ? "无" : card.getAuthCasher().getCasherCode() + "_" + card.getAuthCasher().getCasherName());
        switch (act) {
            case "shouyin"://收银
                binding.homeMainView.startCount();
                break;

            case "unbind"://模块化 更多 解绑设备
                devUnbind();
                break;

            case "phoneQuery"://模块化 报表 显示顾客手机号查询弹框
                binding.homeReports.customerPhoneQueryClick();
                break;

            case "overtypeReceipts"://模块化 更多收银 显示重打弹框
                binding.homeMore.reprint();
                break;

            case "keyBoardConf"://模块化 更多 显示快捷键配置弹框
                binding.homeSetting.shortcutKeyConfigClick();
                break;

            case "daily"://模块化 更多 显示日结弹框
                binding.homeMainView.daily();
                break;

            case "syncData"://模块化 更多 显示数据同步弹框
                binding.homeSetting.synDataClick();
                break;

            case "practiceMode"://模块化 更多 跳转到练习模式界面
                binding.homeMainView.practiceMode();
                break;

            case "vasTransQuery"://模块化 报表 显示增值交易查询界面
                // Both query actions write a log code first: "SQT" here with orderSearch(true),
                // and "TQ" below with orderSearch(false).
                viewModel.saveLog("SQT", viewModel.authCard);
                binding.homeMore.orderSearch(true);
                break;

            case "transactionQuery"://模块化 报表 显示交易查询界面
                viewModel.saveLog("TQ", viewModel.authCard);
                binding.homeMore.orderSearch(false);
                break;

            case "devConf"://模块化 更多 显示常规配置界面
                binding.homeSetting.generalConfigClick();
                break;

            case "updateBizUrl":
                binding.homeSetting.updateHostUrl(); //切换BS地址
                break;

            case "setting"://进入更多界面
                binding.homeMainView.openSetting();
                break;

            case "viewReport"://进入报表界面
                binding.homeReports.openReport();
                break;

            case "transReport"://模块化 报表 点击交易统计按钮，显示交易统计
                binding.homeReports.tradingReportsClick();
                break;

            case "classifyReport"://模块化 报表 点击商品类别统计按钮，显示商品类别统计
                binding.homeReports.clazzReportsClick();
                break;

            case "vasReport"://模块化 报表 点击增值统计按钮，显示增值统计
                binding.homeReports.vasReportsClick();
                break;

            case "salerGuideReport"://模块化 报表 点击导购统计按钮，显示导购统计
                binding.homeReports.shoppingGuideReportsClick();
                break;

            case "casherReport"://模块化 报表 点击收银员统计按钮，显示收银员统计
                binding.homeReports.cashierReportsClick();
                break;

            case "guestReport"://模块化 报表 点击会员统计按钮，显示会员统计
                binding.homeReports.customerAmountReportsClick();
                break;

            case "skuPluReport"://模块化 报表 点击SKU/PLU统计按钮，显示SKU/PLU统计
                binding.homeReports.goodsReportsClick();
                break;

            case "storeAffairs"://店务
                storeBusiness();
                break;

            default:
                binding.homeReports.maybeReportClick(act);
                break;
        }
    }

    /**
     * Builds the store-affairs page URL with platform, orgCode and casherId query parameters and
     * passes it to StoreBusinessWebActivity under INTENT_WEB_URL. It needs a stored cashier, since
     * getCasherId() is called on the result of getCasherVO.
     */
    public void storeBusiness() {
        String path = APPConstance.PATH.PATH_STORE_BS_HTML
                + "?platform=android&orgCode=" + AppLife.getInstance().getOrgCode()
                + "&casherId=" + SPUtils.getCasherVO(logger).getCasherId();
        Bundle data = new Bundle();
        data.putString("INTENT_WEB_URL", path);
        Intent intent = new Intent(this, StoreBusinessWebActivity.class);
        intent.putExtras(data);
        startActivity(intent);
    }

    /**
     * Asks for confirmation first, with a red button and btnCountdown(5) on the confirm button.
     * Only the confirm callback goes on to doUnbind.
     */
    public void devUnbind() {
        new TestConfirmDialog(this, getStr(R.string.dev_unbind)
                , getStr(R.string.desc_dev_unbind)
                , getString(R.string.sure), getString(R.string.back), () -> {
            doUnbind();
        }).redBtn().btnCountdown(5).show(this);
    }

    private void doUnbind() {
        // Writes the "CRU" log with the current authorizer before the progress dialog appears and
        // the unbind request is sent.
        viewModel.saveLog("CRU", viewModel.authCard);

        showDialog(getStr(R.string.dev_unbind_ing));
        viewModel.addSubscribe(
                io.reactivex.rxjava3.core.Observable.<SetupResult>create(emitter -> {
                    // A null result is replaced by an empty SetupResult because RxJava refuses
                    // null values in onNext.
                    SetupResult ret = Services.getInstance().getSetupService().unbind();
                    emitter.onNext(ret == null ? new SetupResult() : ret);
                    emitter.onComplete();
                })
                        .compose(RxUtils.schedulersTransformer()) //线程调度
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(ret -> {
                            showUnbindResult(ret.isOk(), ret.getMsg());
                        }, e -> {
                            // Errors are turned into a readable message, with
                            // unbind_exception_retry as the fallback, and take the same path as a
                            // failed result.
                            showUnbindResult(false, ExceptionHandle.getExceptionMsg(e, getStr(R.string.unbind_exception_retry)));
                            logger.error("解绑异常", e);
                        }));
    }

    /**
     * On success, the local binding is cleared before the progress dialog is dismissed. An empty
     * message falls back to the default success or failure text. Moving to SetUpActivity happens
     * only in onDismiss and only on success. doConfirm is empty, so a failed unbind simply leaves
     * the user on this screen.
     */
    private void showUnbindResult(boolean isOk, String msg) {
        if (isOk) {
            clearDevBind();
        }
        dismissDialog();
        TestConfirmDialog dialog = new TestConfirmDialog(this, isOk
                , getStr(isOk ? R.string.unbind_suc : R.string.unbind_failed)
                , TextUtils.isEmpty(msg) ? getStr(isOk ? R.string.unbind_suc_desc : R.string.unbind_err_retry) : msg
                , getString(R.string.sure), null, new TestConfirmDialog.OnConfirmListener() {
            @Override
            public void doConfirm() {

            }

            @Override
            public void onDismiss() {
                if (isOk) {
                    startActivity(SetUpActivity.class);
                    finish();
                }
            }
        });
        dialog.show(HomeActivity.this);
    }

    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        // Reads device config inside an Rx create block, stores openStoreAffairs under
        // STORE_BUSINESS_ENABLE, then sets the field from that key. This runs the callback that
        // updates both panels. The create block never signals completion.
        viewModel.addSubscribe(io.reactivex.rxjava3.core.Observable.create(emitter -> {
            DevConfVO conf = BaseApp.getInstance().getDevConfig();
            SPUtils.getInstance().put("STORE_BUSINESS_ENABLE", conf.isTrue("openStoreAffairs"));
            storeBusinessEnable.set(SPUtils.getInstance().getBoolean("STORE_BUSINESS_ENABLE", false));
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe());
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkCrashTimes();
        finishOther();
        // Marks the app status as "home" each time the screen comes back to the front.
        AppLife.getInstance().setDevStatus("home");
        // Guarded because binding may not be set yet. The title and bottom bar are reloaded on
        // every resume.
        if (binding != null) {
            binding.title.initData();
            binding.bottomBar.initData();
        }
        // Reads the flag again so a value saved by onConfigChanged while the screen was away
        // applies on return.
        storeBusinessEnable.set(SPUtils.getInstance().getBoolean("STORE_BUSINESS_ENABLE", false));

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (viewModel.viewMainShow.get()) {
                binding.homeMainView.dispatchKeyEvent(event);
                return true;
            } else if (viewModel.viewSettingUpShow.get()) {
                binding.homeSetting.dispatchKeyEvent(event);
                return true;
            } else if (viewModel.viewReportShow.get()) {
                binding.homeReports.dispatchKeyEvent(event);
                return true;
            } else if (viewModel.viewMoreShow.get()) {
                binding.homeMore.dispatchKeyEvent(event);
                return true;
            }
        } catch (Exception e) {
            //分发异常时交给默认处理
        }
        return super.dispatchKeyEvent(event);
    }


    private void checkCrashTimes() {
    }
}
