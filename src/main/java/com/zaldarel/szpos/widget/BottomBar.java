/*
 * Inflates the status bar layout with data binding, sets itself as the layout's variable, and
 * fills observable fields that the layout displays. initData runs from the constructor. It sets
 * the theme flag, app version, channel, company name and cashier status directly, then reads the
 * core and database versions from SystemMapper in an Rx task using RxUtils' transformers and
 * applies them when that task emits. The cashier line is read from shared preferences by
 * checkUserStatus and reset by clearUserStatus.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.databinding.ViewBottomBarBinding;

import io.reactivex.rxjava3.core.Observable;

/**
 * 底部状态栏：程序、核心、数据库版本，渠道，公司名，暂离的收银员，时钟。
 */
public class BottomBar extends BaseView {

    public ObservableField<String> verAPP = new ObservableField<>();
    public ObservableField<String> verCore = new ObservableField<>();
    public ObservableField<String> verDB = new ObservableField<>();
    public ObservableField<String> appChannel = new ObservableField<>();
    public ObservableField<String> company = new ObservableField<>();
    //暂离的收银员，空时不显示
    public ObservableField<String> userStatus = new ObservableField<>();
    //浅色主题用深色文字
    public ObservableBoolean darkTxtColor = new ObservableBoolean();
    public ObservableBoolean showTimer = new ObservableBoolean(true);

    private ViewBottomBarBinding binding;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_bottom_bar, this, true);
        binding.setView(this);
        initData();
    }

    /**
     * 刷新版本、渠道、公司名与收银员状态
     */
    public void initData() {
        // Dark text is used only when dark mode is off.
        darkTxtColor.set(!ThemeMode.darkMode());
        verAPP.set(BaseApp.getInstance().versionName());
        // A channel stored in preferences under APP_CHANNEL overrides the app's built-in channel.
        appChannel.set(SPUtils.getInstance().getString("APP_CHANNEL", BaseApp.getInstance().appChannel()));
        // A failure to read the company name is only logged; company keeps its previous value and
        // the rest of initData still runs.
        try {
            company.set(getDevConfig().getConf("posCompanyName"));
        } catch (Exception e) {
            logger.error("读取公司名失败", e);
        }
        checkUserStatus();
        // Registered with addTask so stopTask() cancels it; both versions arrive in one emitted
        // array, core version first and database version second.
        addTask(Observable.create(emitter -> {
            SystemMapper mapper = AppLife.getInstance().getMapper(SystemMapper.class);
            emitter.onNext(new String[]{mapper.getValue("szpos.core.version"), mapper.getValue("database.version")});
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    String[] versions = (String[]) o;
                    verCore.set(versions[0]);
                    verDB.set(versions[1]);
                }, e -> logger.error("读取版本号失败", e)));
    }

    /**
     * 有收银员暂离时显示其账号与姓名
     */
    public void checkUserStatus() {
        if (SPUtils.getInstance().getBoolean("temporarily_leave")) {
            String account = SPUtils.getInstance().getString("save_account");
            String name = SPUtils.getInstance().getString("cashier_name");
            // Shows only the account when no cashier name is stored, otherwise the account and
            // name separated by a space.
            userStatus.set(TextUtils.isEmpty(name) ? account : account + " " + name);
        } else {
            userStatus.set(null);
        }
    }

    /**
     * 清除暂离状态
     */
    public void clearUserStatus() {
        // Writing false to preferences makes later checkUserStatus calls also report that no one
        // is away.
        SPUtils.getInstance().put("temporarily_leave", false);
        userStatus.set(null);
    }
}
