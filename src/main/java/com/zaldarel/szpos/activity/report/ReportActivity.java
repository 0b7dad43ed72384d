/*
 * Drives a transaction-query screen: the launching intent's card, page type and title go into the
 * view model, and that page type then decides which pop-up lists, auto-complete selectors, date or
 * time pickers and keypad routes are wired to view-model events. Scope tabs come from the page
 * type narrowed by the device's queryOrderScope setting; picking a tab changes the view model's
 * mode and reruns the search. Every filter choice is written back into the view model, which runs
 * the queries. Key-up events are mapped through KeypadAction bindings to tab cycling, return,
 * print and clearing the focused field. initViewObservable reads the page type that initData
 * stores.
 */
package com.zaldarel.szpos.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.ClassifyVO;
import com.zaldarel.szpos.data.vo.SysCustomTypeVO;
import com.zaldarel.szpos.databinding.ActivityReportBinding;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.databinding.PopKeyOptsBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.viewmodel.other.OptsItemViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.autoComplete.MyAutoAdapter;
import com.zaldarel.szpos.widget.autoComplete.MyAutoEditView;
import com.zaldarel.szpos.widget.materialcomponents.DatePickerPop;
import com.zaldarel.szpos.widget.materialcomponents.TimePickerPop;
import com.zaldarel.szpos.widget.setting.KeyOptPopWindow;

import java.io.Serializable;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 交易类查询-页面
 */
public class ReportActivity extends BaseActivity<ActivityReportBinding, ReportViewModel> {
    /**
     * Holds the most recently shown option pop so the selection callbacks in showClazzPop and
     * showReasonPop can dismiss it; each showPop call replaces it.
     */
    private KeyOptPopWindow pop;
    /** 选择员工 自动提示填写框的适配器 */
    private MyAutoAdapter autoAdapterCashier;
    /** 选择品类 自动提示填写框的适配器 */
    private MyAutoAdapter autoAdapterClazz;

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    protected int initVariableId() {
        return 60;
    }

    /**
     * 接收页面初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();

        // Each key is read only when present, so a missing extra leaves the view model's default
        // for that value untouched.
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            // 接收授权卡信息
            if (extras.containsKey("INTENT_REPORT_AUTHCARD")) {
                Serializable ser = extras.getSerializable("INTENT_REPORT_AUTHCARD");
                if (ser != null) {
                    // The serializable extra is cast straight to AuthCardVO, so it must have been
                    // put in the intent as that type.
                    viewModel.authCardVO = (AuthCardVO) ser;
                }
            }

            // 接收 页面类型
            if (extras.containsKey("INTENT_REPORT_TYPE")) {
                // The page type stored here is what initViewObservable and initTabs switch on, so
                // it has to be set before those run.
                viewModel.setPageType(extras.getInt("INTENT_REPORT_TYPE"));
            }

            // 接收 页面标题
            if (extras.containsKey("INTENT_WEB_TITLE")) {
                viewModel.title.set(extras.getString("INTENT_WEB_TITLE"));
            }

        }

    }

    /**
     * 焦点默认显示在哪个view上
     */
    @Override
    public void focusDefaultView() {
        super.focusDefaultView();
        try {
            // Any drop-down list left open by the auto-complete fields is closed when default
            // focus is applied; exceptions from the views are dropped.
            binding.autoCompleteUser.dismissDropDown();
            binding.autoCompleteClazz.dismissDropDown();
        } catch (Exception ignored) { }
    }

    /**
     * Single access point for the search-key field, used for soft-input blocking, key callbacks
     * and focus moves.
     */
    private ActionEditTextView getInputKeyEdit() {
        return binding.edit;
    }

    /**
     * 设置请求监听
     */
    @Override
    protected void initViewObservable() {
        super.initViewObservable();

        // Observers are registered only for the page type in use, so events for the category or
        // reason pickers are ignored on other pages.
        switch (viewModel.pageType.get()) {
            case 5: {
                viewModel.uc.showParentClazzPop.observe(this, o -> showClazzPop());
                viewModel.uc.sonClazzSelector.observe(this, o -> showSonClazzSelector());
                // A new parent category means the sub-category list is rebuilt and the typed
                // sub-category text and its drop-down are cleared, so a sub-category of the old
                // parent cannot stay in the field.
                viewModel.uc.notifySonClazzSelector.observe(this, o -> {
                    notifySonClazzSelector();
                    // 用户选择父类后，将子类的选择页也重置了
                    binding.autoCompleteClazz.setText("");
                    binding.autoCompleteClazz.dismissDropDown();
                });
                initAutoCompleteViewClazz();
                break;
            }

            case 7: {
                viewModel.uc.showReasonPop.observe(this, o -> showReasonPop());
                break;
            }
        }
        // The cashier auto-complete, date picker and cashier events are wired for every page type.
        initAutoCompleteViewCashier();
        viewModel.uc.dateRangePicker.observe(this, v -> showDateRangePicker());
        viewModel.uc.userSelector.observe(this, v -> showCashierSelector());
        viewModel.uc.notifyUserSelector.observe(this, o -> {
            notifyCashierSelector();
        });

        // Tabs are built before the first search below, so the first tab's mode is already set in
        // the view model when doSearch runs.
        initTabs();
        initBg();

        // The keypad dialog serves three fields; viewModel.keypadShowType picks both the text
        // preloaded into the dialog and where the confirmed result is written.
        viewModel.uc.keyPad.observe(this, o -> {
            NumInputDialog dialog = new NumInputDialog(this, new NumInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(NumInputDialog dialog, String result) {
                    dialog.dismiss();
                    // A Code result goes into the search key and the field is selected; SonClazz
                    // and User results are typed into the auto-complete fields with the cursor
                    // moved to the end, so filtering works on the full text.
                    switch (viewModel.keypadShowType) {
                        case Code:
                            viewModel.searchKey.set(result);
                            setSelect(binding.edit);
                            break;

                        case SonClazz:
                            binding.autoCompleteClazz.setText(result);
                            if (!TextUtils.isEmpty(result)) {
                                binding.autoCompleteClazz.setSelection(result.length());
                            }
                            break;

                        case User:
                            binding.autoCompleteUser.setText(result);
                            if (!TextUtils.isEmpty(result)) {
                                binding.autoCompleteUser.setSelection(result.length());
                            }
                            break;
                    }

                }
            });
            // The dialog is preloaded with the page title, the target field's hint and its current
            // text, so the user edits the existing value instead of starting from blank.
            switch (viewModel.keypadShowType) {
                case Code:
                    dialog.setMsg(viewModel.title.get(), viewModel.editHint.get(), viewModel.searchKey.get());
                    break;

                case SonClazz:
                    dialog.setMsg(viewModel.title.get(), binding.autoCompleteClazz.getHint().toString(),
                            binding.autoCompleteClazz.getText().toString());
                    break;

                case User:
                    dialog.setMsg(viewModel.title.get(), binding.autoCompleteUser.getHint().toString(),
                            binding.autoCompleteUser.getText().toString());
                    break;
            }

            dialog.justInput();
            dialog.show();
        });


        // The search field does not raise the soft keyboard; text arrives through the keypad
        // dialog or hardware keys, and Enter runs the search while Back leaves the page.
        disableShowSoftInput(getInputKeyEdit());
        getInputKeyEdit().addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() { // 输入框执行键盘上的enter
                doSearch();
            }

            @Override
            public void back() { // 输入框执行键盘上的 返回
                keyBack();
            }
        });

        // 刷新列表没有数据时，设置焦点
        viewModel.gotNoResult.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 延迟将焦点移到输入框并全选内容
                getInputKeyEdit().postDelayed(() -> {
                    focusView(getInputKeyEdit());
                    getInputKeyEdit().selectAll();
                }, 200);
            }
        });

        // Page type 7 waits for the user to start a search; every other page queries at once with
        // the default filters.
        if (7 != viewModel.pageType.get()) { // 页面类型 7 以外，默认进行数据查询
            doSearch();
        }

        // Initial focus is placed by page type after a 500 ms delay: the cashier field for 0 and
        // 3, the start-date box for 2, 4 and 6, the category box for 5, and the search field
        // otherwise.
        switch (viewModel.pageType.get()) {
            case 0:
            case 3:
                focusViewDelay(binding.autoCompleteUser, 500);
                break;

            case 2:
            case 4:
            case 6: {
                focusViewDelay(binding.lyCalendarStart, 500);
                break;
            }

            case 5: {
                focusViewDelay(binding.lyTvClazz, 500);    // 焦点在 品类选择框
                break;
            }

            default:
                focusViewDelay(getInputKeyEdit(), 500);    // 焦点在 输入框
                break;
        }
    }

    private void initBg() {
        // Each input box swaps its background between the focused and unfocused theme drawables,
        // so the focused filter is visible when navigating with keys.
        binding.edit.setOnFocusChangeListener((view, isFocus) -> {
            view.setBackground(ThemeMode.editBg(isFocus));
        });

        binding.lyTvClazz.setOnFocusChangeListener((view, isFocus) -> {
            view.setBackground(ThemeMode.editBg(isFocus));
        });
        binding.autoCompleteClazz.setOnFocusChangeListener((view, isFocus) -> {
            view.setBackground(ThemeMode.editBg(isFocus));
        });
        binding.autoCompleteUser.setOnFocusChangeListener((view, isFocus) -> {
            view.setBackground(ThemeMode.editBg(isFocus));
        });
        binding.lyCalendarStart.setOnFocusChangeListener((view, isFocus) -> {
            view.setBackground(ThemeMode.editBg(isFocus));
        });
        binding.lyCalendarLimit.setOnFocusChangeListener((view, isFocus) -> {
            view.setBackground(ThemeMode.editBg(isFocus));
        });
        binding.lyTvReason.setOnFocusChangeListener((view, isFocus) -> {
            view.setBackground(ThemeMode.editBg(isFocus));
        });
    }

    private void showClazzPop() {
        List<ClassifyVO> data = viewModel.allClazzLevel.get();
        // A null list means categories are not loaded yet, so a load is started and the user is
        // told to wait; an empty list means the load returned nothing.
        if (data == null) {
            viewModel.autoTipForView(getStr(R.string.query_clazz_ing));
            viewModel.queryClzLevelList();
            return;
        }

        if (data.isEmpty()) {
            viewModel.autoTipForView(getStr(R.string.no_clazz_to_show));
            return;
        }

        // The pop opens on the row whose code matches the current parent category; with no
        // selection, no match or an exception from the lookup, row 0 is used.
        int focus = 0;
        try {
            if (viewModel.selectedParentClazz.get() != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getClsCode().equals(viewModel.selectedParentClazz.get().getCode())) {
                        focus = i;
                        break;
                    }
                }
            }
        } catch (Exception ignored) { }

        // LinkedHashMap keeps the list order, so row indexes in the pop match the indexes searched
        // above; duplicate codes collapse into one row.
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        for (ClassifyVO vo : data) {
            dataMap.put(vo.getClsCode(), vo.getClsName());
        }

        // The chosen code and name pair goes to the view model and the pop is closed.
        showPop(binding.tvClazz, dataMap, focus, twoTuple -> {
            viewModel.selectedParentClazz(twoTuple);
            pop.dismiss();
        });
    }

    /**
     * 选择流水异常原因
     */
    private void showReasonPop() {
        List<SysCustomTypeVO> data = viewModel.allReason.get();
        // Unlike the category list, an empty reason list is treated like a missing one and
        // triggers another fetch.
        if (data == null || data.isEmpty()) {
            viewModel.autoTipForView(getStr(R.string.tip_hold_on));
            viewModel.getReason();
            return;
        }

        int focus = 0;
        try {
            if (viewModel.selectedReason.get() != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getCustomCode().equals(viewModel.selectedReason.get().getCode())) {
                        focus = i;
                        break;
                    }
                }
            }
        } catch (Exception ignored) { }

        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        for (SysCustomTypeVO vo : data) {
            dataMap.put(vo.getCustomCode(), vo.getCustomName());
        }

        showPop(binding.tvReason, dataMap, focus, twoTuple -> {
            viewModel.selectedReason(twoTuple);
            pop.dismiss();
        });
    }

    /**
     * Nothing is shown when the anchor view is null. The pop is as wide as its anchor and drops
     * down below it.
     */
    private void showPop(View view, LinkedHashMap<String, String> map, int focus, OptsItemViewModel.OnclickListener listener) {
        if (view == null) { return; }
        PopKeyOptsBinding binding = PopKeyOptsBinding.inflate(LayoutInflater.from(this));
        pop = new KeyOptPopWindow(binding, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, map, listener);
        binding.setDialog(pop);
        if (pop.isShowing()) pop.dismiss();
        pop.showAsDropDown(view);

        // Row 0 is already the first row, so an explicit focus move is made only for a later row.
        if (focus > 0) {
            pop.focusItem(focus);
        }
    }

    /**
     * 显示时间选择面板
     */
    private void showDateRangePicker() {
        String startTime = viewModel.tradeSearchDateStart.get();
        String latestTime = viewModel.tradeSearchDateLimit.get();
        // With no start value yet, both start and limit default to the current date from MyDate.
        if (TextUtils.isEmpty(startTime)) {
            startTime = MyDate.getDate();
            latestTime = startTime;
        }

        // When only one day is queried and the end is being edited, only the time is picked and
        // the day is copied from the start value.
        if (viewModel.CalendarIsSingleDay
                && viewModel.CalendarIsEnd) { // 只显示时间选择
            final TimePickerPop time = new TimePickerPop(this);
            // 以最后选择的时间为基础
            time.setDateTime(latestTime);
            final String finalStart = startTime;
            time.setTimeSetListener(new TimePickerPop.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePickerPop datePicker, String time) {
                    // The limit keeps the first 11 characters of the start value and appends the
                    // chosen time, so start and limit fall on the same day.
                    viewModel.setDateLimit(finalStart, finalStart.substring(0, 11) + time);
                }
            });
            time.showAsDropDown(binding.lyCalendarLimit);
        } else { // 日期选择器
            // transReportDateLimit (default 7) is how many days back a start date may go; negative
            // settings are clamped to 0, which allows only today.
            int days = BaseApp.getInstance().getDevConfig().getInt("transReportDateLimit", 7);
            if (days < 0) { days = 0; }
            final DatePickerPop date = new DatePickerPop(this);
            date.defaultConfig();
            Calendar calendar = Calendar.getInstance();
            // An end date may not be earlier than the start date, so the start becomes the
            // minimum.
            if (viewModel.CalendarIsEnd) {    // 查询终止日期
                calendar.setTimeInMillis(MyDate.date2timestamp(viewModel.tradeSearchDateStart.get()));
            } else {                         // 查询起始日期，最早为 days 天前
                // 86400000 is the number of milliseconds in a day; with the default 7 days the
                // minimum is 604800000 ms before now.
                calendar.setTimeInMillis(System.currentTimeMillis() - Calculate.create(days).mul(86400000).lv());
            }
            date.setMinDate(calendar);
            // The picker opens on the value being edited: the limit for the end, the start
            // otherwise.
            date.setDateTime((viewModel.CalendarIsEnd ? viewModel.tradeSearchDateLimit : viewModel.tradeSearchDateStart).get());
            date.maxDayIsToday();

            // For a single-day end, minimum and maximum are both the start day, so only that day
            // can be chosen; the start day is preselected and the time picker is opened.
            if (viewModel.CalendarIsSingleDay
                    && viewModel.CalendarIsEnd) { // 只选择日期，然后让他自己去选择时间
                Calendar endCal = Calendar.getInstance();
                endCal.setTimeInMillis(MyDate.date2timestamp(viewModel.tradeSearchDateStart.get()));
                final Calendar finalEndCal = endCal;
                date.setMaxDate(finalEndCal); // 终止日期的选择不应该大于起始日期
                date.selectDay(finalEndCal);  // 自动选中查询起始日期
                date.showTimePicker();
            }

            date.init();

            // Three outcomes: editing the end keeps the start and sets the limit; a single-day
            // start sets the start to the day plus time and the limit to the bare day; otherwise
            // the start changes and the existing limit is kept.
            date.setOnDateSetListener((datePicker, day, time) -> {
                if (viewModel.CalendarIsEnd) {
                    viewModel.setDateLimit(viewModel.tradeSearchDateStart.get(), day + " " + time);
                } else if (viewModel.CalendarIsSingleDay) {
                    viewModel.setDateLimit(day + " " + time, day);
                } else {
                    viewModel.setDateLimit(day + " " + time, viewModel.tradeSearchDateLimit.get());
                }
            });

            date.showAsDropDown(viewModel.CalendarIsEnd ? binding.lyCalendarLimit : binding.lyCalendarStart);
        }
    }

    /**
     * 此处展示各个页面的交易类型tab
     *
     * 注意tab的显示依赖参数：后台配置，页面定义显示范围
     */
    private void initTabs() {
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray_99), ThemeMode.bgKeyTipTxtColor()); // 未选中 灰色，选中的是 主题色

        binding.tabLayout.removeAllTabs();
        LinkedList<String> scope = new LinkedList<>();
        // Each page type has its own default list of scope keys; an unlisted page type gets no
        // tabs, so no mode change or key tip is made below.
        switch (viewModel.pageType.get()) { // 首先要根据不同查询条件的默认tab设置对应的选项
            case 0:
            case 2: {
                scope.add("LOCAL");
                scope.add("STORE");
                break;
            }

            case 1:
            case 3:
            case 4: {
                scope.add("LOCAL");
                scope.add("ONLINE");
                scope.add("STORE");
                break;
            }

            case 5:
            case 6: {
                scope.add("STORE");
                break;
            }

            case 7: {
                scope.add("LOCAL");
                break;
            }

            default:
                break;
        }

        String queryOrderScope = viewModel.getDevConfig().getConf("queryOrderScope");
        // contains() is a substring test on the setting string; only ONLINE and STORE can be
        // removed, so LOCAL stays whenever the page lists it.
        if (!TextUtils.isEmpty(queryOrderScope)) { // 取配置与scope的交集
            if (!queryOrderScope.contains("ONLINE")) { scope.remove("ONLINE"); }
            if (!queryOrderScope.contains("STORE")) { scope.remove("STORE"); }
        }
        logger.debug("根据后台配置：{}，处理后还要显示：{}", queryOrderScope, GsonUtil.toStr(scope));

        StringBuilder builder = new StringBuilder();
        for (String s : scope) {
            // Scope keys with no display word in Consts.ReportScope.map get no tab and are left
            // out of the key tip.
            String word = Consts.ReportScope.map.get(s);
            if (!TextUtils.isEmpty(word)) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(word).setTag(s));
                builder.append(word).append("/");
            }
        }

        if (builder.length() > 0) {
            // The trailing slash is cut off, so two tabs named A and B give the tip text "A/B".
            viewModel.checkKeyTips(builder.substring(0, builder.length() - 1));
        }

        // The listener is added after the tabs, so the automatic selection of the first tab does
        // not reach it; the mode for that tab is set explicitly at the end instead.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's tag is its scope key, and switching tabs changes the query mode and
                // searches again.
                viewModel.changeMode((String) tab.getTag());
                doSearch();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        if (binding.tabLayout.getTabCount() > 0) {
            viewModel.changeMode((String) binding.tabLayout.getTabAt(0).getTag());
        }
    }

    /**
     * 查询数据
     */
    private void doSearch() {
        // Always passes true to the view model's search.
        viewModel.doSearch(true);
    }

    /**
     * 刷新展示数据
     */
    private void notifyCashierSelector() {
        // Before initAutoCompleteViewCashier has created the adapter this does nothing. The list
        // starts with the all-cashiers label, followed by one code-name label per non-null
        // cashier.
        if (autoAdapterCashier != null) {
            List<String> data = new LinkedList<>();

            data.add(getStr(R.string.all_cashier));

            List<CasherVO> source = viewModel.allCashier.get();
            if (source != null) {
                for (CasherVO obj : source) {
                    if (obj == null) { continue; }
                    data.add(obj.getCashierCodeName());
                }
            }

            autoAdapterCashier.transList(data);
        }
    }

    /**
     * 显示自动提示输入框
     */
    private void showCashierSelector() {
        notifyCashierSelector();

        // 自动显示下拉框
        binding.autoCompleteUser.showDropDown();
    }

    /**
     * 自动提示输入框 配置
     */
    private void initAutoCompleteViewCashier() {
        uniAutoCompleteSetting(binding.autoCompleteUser, (parent, view, position, id) -> { // 事件监听
            try {
                // The clicked label is matched back to a cashier case-insensitively, and the first
                // match wins; the all-cashiers label clears the cashier filter by passing null.
                String target = (String) binding.autoCompleteUser.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(target)) {
                    if (!getStr(R.string.all_cashier).equals(target)) {
                        for (CasherVO obj : viewModel.allCashier.get()) {
                            if (obj == null) { continue; }
                            if (target.equalsIgnoreCase(obj.getCashierCodeName())) {
                                viewModel.setUser(obj);
                                break;
                            }
                        }
                    } else {
                        viewModel.setUser(null);
                    }
                }

                // Any exception from the lookup is dropped and leaves the current cashier
                // unchanged; the selected name is logged either way.
                hideSoftInput(this);
            } catch (Exception ignored) {
            } finally {
                logger.debug("当前收银员：{}", viewModel.selectedUserName.get());
            }
        }, () -> {
            // When the drop-down closes over an empty field, the cashier filter is cleared, so
            // deleting the text means all cashiers.
            if (TextUtils.isEmpty(binding.autoCompleteUser.getText().toString())) {
                viewModel.setUser(null);
            }
        });

        // The adapter starts empty; notifyCashierSelector fills it when the view model signals new
        // cashier data or the selector is opened.
        autoAdapterCashier = new MyAutoAdapter<>(this);
        binding.autoCompleteUser.setAdapter(autoAdapterCashier);
    }

    /**
     * 刷新展示数据
     */
    private void notifySonClazzSelector() {
        if (autoAdapterClazz != null) {
            List<String> data = new LinkedList<>();

            // The first entry is the all-sub-categories label; the other entries use the same
            // code-name text that the click handler matches against.
            data.add(getStr(R.string.all_son_clazz));

            List<ClassifyVO> source = viewModel.allSonClazzByLevel.get();
            if (source != null) {
                for (ClassifyVO obj : source) {
                    if (obj == null) { continue; }
                    data.add(getClazzCodeAndName(obj));
                }
            }

            autoAdapterClazz.transList(data);
        }
    }

    /**
     * 显示自动提示输入框
     */
    private void showSonClazzSelector() {
        notifySonClazzSelector();

        // 自动显示下拉框
        binding.autoCompleteClazz.showDropDown();
    }

    /**
     * 自动提示输入框 配置
     */
    private void initAutoCompleteViewClazz() {
        uniAutoCompleteSetting(binding.autoCompleteClazz, (parent, view, position, id) -> { // 事件监听
            try {
                String target = (String) binding.autoCompleteClazz.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(target)) {
                    if (!getStr(R.string.all_son_clazz).equals(target)) {
                        // The clicked text is compared with getClazzCodeAndName of each
                        // sub-category, so labels and matching stay in step; the all label clears
                        // the selection.
                        for (ClassifyVO obj : viewModel.allSonClazzByLevel.get()) {
                            if (obj == null) { continue; }
                            if (target.equalsIgnoreCase(getClazzCodeAndName(obj))) {
                                viewModel.selectedSonClazz.set(obj);
                                break;
                            }
                        }
                    } else {
                        viewModel.selectedSonClazz.set(null);
                    }
                }

                hideSoftInput(this);
            } catch (Exception ignored) {
            } finally {
                logger.debug("当前品类：{}", viewModel.selectedSonClazz.get());
            }
        }, () -> {
            // Closing the drop-down with an empty field clears the sub-category selection.
            if (TextUtils.isEmpty(binding.autoCompleteClazz.getText().toString())) {
                viewModel.selectedSonClazz.set(null);
            }
        });

        autoAdapterClazz = new MyAutoAdapter<>(this);
        binding.autoCompleteClazz.setAdapter(autoAdapterClazz);
    }

    /**
     * 自动提示输入框 统一设置
     */
    private void uniAutoCompleteSetting(MyAutoEditView editView,
                                        AdapterView.OnItemClickListener clickListener,
                                        AutoCompleteTextView.OnDismissListener dismissListener) {
        if (editView == null) { return; }

        // Gaining focus selects all of the field's text, so a new entry overwrites the old one.
        RxView.focusChanges(editView).subscribe(isFocus -> {
            if (isFocus) {
                selectedAll(editView);
            }
        });

        editView.setDropDownBackgroundDrawable(ThemeMode.bgPop());

        // 自动显示下拉框
        editView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only key-up events are acted on, and false is returned in every case, so the key
                // still reaches the view's normal handling.
                if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }

                // Down arrow opens the suggestion list when it is closed and the adapter has at
                // least one item.
                if (KeyEvent.KEYCODE_DPAD_DOWN == i) {
                    if (!editView.isPopupShowing() && editView.getAdapter().getCount() > 0) {
                        editView.showDropDown();
                    }
                }

                return false;
            }
        });

        editView.setOnItemClickListener(clickListener);
        editView.setOnDismissListener(dismissListener);

        editView.setOnFocusChangeListener((view, b) -> {

        });
    }

    /**
     * Builds the label as code, a hyphen, then name; a null category gives null.
     */
    private String getClazzCodeAndName(ClassifyVO obj) {
        if (obj == null) { return null; }
        return obj.getClsCode() + "-" + obj.getClsName();
    }

    /**
     * 页面日期选择
     */
    private void showDatePicker() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-up events are handled here; key-down events go straight to the default
        // dispatch.
        if (KeyEvent.ACTION_UP == event.getAction()) {
            int code = event.getKeyCode();

            switch (code) {
                case KeyEvent.KEYCODE_BACK: { // 退出
                    // Back runs the page's exit logic and is still passed on to the default
                    // dispatch.
                    keyBack();
                    return super.dispatchKeyEvent(event);
                }

                default:
                    break;
            }

            // 根据功能配置执行对应功能
            String action = KeypadAction.getKeyBindAction(code);
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "transactionQuery": {
                        try {
                            // Moves to the next tab and wraps to the first: with 3 tabs and the
                            // last one selected, index 3 reaches the count and becomes 0. With no
                            // tab selected the position is -1, so the first tab is chosen.
                            int index = binding.tabLayout.getSelectedTabPosition() + 1;
                            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(
                                    index >= binding.tabLayout.getTabCount() ? 0 : index));
                        } catch (Exception ignored) { }
                        break;
                    }

                    case "return": {
                        viewModel.backClick.execute();
                        break;
                    }

                    case "overtypeReceipts": {
                        viewModel.print.execute();
                        break;
                    }

                    case "clear": {
                        // Clears only the filter whose field has focus; for the auto-complete
                        // fields the typed text is emptied as well as the selection.
                        try {
                            if (binding.edit.hasFocus()) {
                                viewModel.searchKey.set(null);
                            } else if (binding.lyTvClazz.hasFocus()) {
                                viewModel.selectedParentClazz(null);
                            } else if (binding.autoCompleteClazz.hasFocus()) {
                                viewModel.selectedSonClazz.set(null);
                                binding.autoCompleteClazz.setText("");
                            } else if (binding.autoCompleteUser.hasFocus()) {
                                viewModel.setUser(null);
                                binding.autoCompleteUser.setText("");
                            }
                        } catch (Exception ignored) { }
                        break;
                    }

                    default: break;
                }

                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 记录设备当前所在页面
        AppLife.getInstance().setDevStatus("report");
    }

    @Override
    public void keyBack() {
        super.keyBack();
        // After the base class handles back, the view model's back command runs too, so every exit
        // path goes through it.
        viewModel.backClick.execute();
    }
}
