/*
 * Drives a keypad-friendly transaction search screen on top of TradeSearchViewModel. It restores
 * saved search settings, builds scope tabs, a cashier auto-complete, a date-range picker and a
 * numeric-input dialog, and turns user actions into view-model calls, mostly doSearch(true). The
 * view model holds the search state (keywords, dates, cashier, selected row, list), and the
 * fragment observes its uc live data to open dialogs, end refresh animations or refill the cashier
 * list. dispatchKeyEvent maps hardware keys to a fixed focus route across the fields and the
 * search button, and moves the selected row or loads the next page.
 */
package com.zaldarel.szpos.activity.more.ordersearch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseFragment;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.databinding.FragTradeSearchVasBinding;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.OptsDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.OptsItemVO;
import com.zaldarel.szpos.vo.OrderRefundParamVO;
import com.zaldarel.szpos.vo.OrderSearchIntentVO;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.autoComplete.MyAutoAdapter;
import com.zaldarel.szpos.widget.autoComplete.MyAutoEditView;
import com.zaldarel.szpos.widget.materialcomponents.DatePickerPop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TradeSearchVasFragment extends BaseFragment<FragTradeSearchVasBinding, TradeSearchViewModel> {

    /**
     * Copied into viewModel.hideTitle by hideTitle() during initViewObservable, so setHideTitle
     * only has an effect when it is called before that point.
     */
    private boolean hideTitle = true;

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    private OrderSearchIntentVO intentVO;

    @Override
    public void initParam() {
        super.initParam();
        // Search settings arrive as a JSON string in shared preferences rather than in fragment
        // arguments; when nothing parses to an object, the page falls back to a fresh settings
        // object switched to sales mode.
        String orderSearchParam = SPUtils.getInstance().getString("INTENT_ORDER_SEARCH");
        intentVO = GsonUtil.fromStr(orderSearchParam, OrderSearchIntentVO.class);
        if (intentVO == null) {
            intentVO = new OrderSearchIntentVO();
            intentVO.setSalMode();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.frag_trade_search_vas;
    }

    @Override
    public int initVariableId() {
        return 60;
    }

    private void hideTitle() {
        try {
            viewModel.hideTitle.set(hideTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // The page type must be applied before the isTranOrder check below, because that check
        // decides the list layouts.
        viewModel.setPageType(intentVO);
        binding.setViewModel(viewModel);

        //取消条目更新动画
        binding.orderPaymentListView.setItemAnimator(null);
        // Disabling the item animators stops rows from flashing when the selection highlight moves
        // and items are redrawn.
        binding.orderFeeListView.setItemAnimator(null);

        // Only pages that are not transfer orders get these grids: fees in one column, payments in
        // two.
        if (!viewModel.isTranOrder.get()) {
            binding.orderFeeListView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            binding.orderPaymentListView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        focusView(binding.editPluCode);
        //初始化查询变量字段监听事件
        watchSearch();
    }

    @Override
    public void initViewObservable() {
        hideTitle();
        setEnter();
        viewModel.uc.datepicker.observe(this, v -> showDatePicker());

        // The 350 ms delay lets the refresh header and footer finish their animation before they
        // are closed; both states are ended because the same event serves pull-to-refresh and
        // load-more.
        viewModel.uc.refreshFinish.observe(this, v -> binding.refreshLayout.postDelayed(() -> {
            binding.refreshLayout.finishLoadmore();
            binding.refreshLayout.finishRefreshing();
        }, 350));

        viewModel.uc.loadMoreEnable.observe(this, aBoolean -> binding.refreshLayout.setEnableLoadmore(viewModel.uc.loadMoreEnable.getValue()));

        viewModel.uc.userSelector.observe(this, v -> showCashierSelector());
        viewModel.uc.notifyUserSelector.observe(this, v -> notifyCashierSelector());
        // 给每个输入框添加焦点选中事件高亮边框
        setFocusBg();

        //初始化用户选择
        initAutoCompleteViewCashier();


        // Any non-null change to the date UI value triggers a fresh search, so a date set through
        // setDateLimit is applied without pressing the search button.
        viewModel.tradeSearchDateUI.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.tradeSearchDateUI.get() == null) {
                    return;
                }
                viewModel.doSearch(true);
            }
        });

        viewModel.uc.keyPad.observe(this, aVoid -> {
            // The target field is read once when the event fires. The dialog writes back to 0 =
            // PLU code, 1 = order number, 2 = cashier field, even if tradeSearchPos changes while
            // the dialog is open.
            final int targetType = viewModel.tradeSearchPos.get();
            // The event can fire while showKeypad is false, so the flag gates the dialog;
            // dismissing resets it to false.
            if (viewModel.showKeypad.get()) {
                final NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                    @Override
                    public void doConfirm(final NumInputDialog dialog, String s) {
                        dialog.dismiss();
                        s = s.trim();
                        if (targetType == 0) {
                            viewModel.keyPluCode.set(s);
                        } else if (targetType == 1) {
                            viewModel.keyOrderNo.set(s);
                        } else if (targetType == 2) {
                            // For the cashier, only the text is set, with the cursor at the end;
                            // the cashier filter itself changes only when a drop-down item is
                            // picked or the drop-down closes over empty text.
                            binding.autoCompleteUser.setText(s);
                            if (!TextUtils.isEmpty(s)) {
                                binding.autoCompleteUser.setSelection(s.length());
                            }
                        }
                    }
                });
                dialog.justInput();
                if (targetType == 0) {
                    dialog.setMsg(binding.editPluCode.getHint().toString(), null, viewModel.keyPluCode.get());
                } else if (targetType == 1) {
                    dialog.setMsg(binding.editOrderNo.getHint().toString(), null, viewModel.keyOrderNo.get());
                } else if (targetType == 2) {
                    // The cashier dialog is prefilled with selectedUserCode rather than the text
                    // shown in the field.
                    dialog.setMsg(binding.autoCompleteUser.getHint().toString(), null, viewModel.selectedUserCode.get());
                }
                dialog.setOnDismissListener(dialog1 -> viewModel.showKeypad.set(false));
                dialog.show(true);
                dialog.setSelect();
            }
        });

        viewModel.uc.selectLatest.observe(this, aVoid -> {
            if (LATEST_FOCUS_VIEW != null) {
                focusView(LATEST_FOCUS_VIEW);
            }
        });

        // Tab order is fixed as LOCAL, ONLINE, STORE. ONLINE is skipped unless the page is a
        // transfer-order page, leaving two tabs.
        final LinkedList<String> scopes = new LinkedList<>();
        scopes.add("LOCAL");
        scopes.add("ONLINE");
        scopes.add("STORE");
        //初始化交易类型
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(),R.color.gray_99),
                ThemeMode.bgKeyTipTxtColor());
        binding.tabLayout.removeAllTabs();
        final StringBuilder tip = new StringBuilder();
        for (String scope : scopes) {
            if (!viewModel.isTranOrder.get() && "ONLINE".equals(scope)) {
                continue;
            }
            // Each tab shows the display name from Consts.ReportScope.map and keeps the scope key
            // as its tag, which onTabSelected reads back.
            final String name = Consts.ReportScope.map.get(scope);
            binding.tabLayout.addTab(binding.tabLayout
                    .newTab()
                    .setText(name)
                    .setTag(scope)
            );
            tip.append(name).append("/");
        }
        // The trailing slash is cut off before the key tip is passed on: names "A/", "B/" give the
        // tip "A/B".
        if (tip.length() > 0) {
            viewModel.checkKeyTips(tip.substring(0, tip.length() - 1));
        }

        // The listener is attached only after all tabs are added, so the automatic selection of
        // the first added tab does not call changeMode or start a search.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final String scope = (String) tab.getTag();
                viewModel.changeMode(scope);
                // Switching scope clears the date range before searching, so a range picked under
                // one scope is not carried into another.
                viewModel.setDateLimit(null, null);
                viewModel.doSearch(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewModel.uc.showQuickRefund.observe(this, v -> {
            // When no refund options come back, a warning tip is shown and no dialog opens.
            final List<OptsItemVO> options = viewModel.getRefundOpts(true);
            if (Lists.isEmpty(options)) {
                viewModel.autoTipForView(getStr(R.string.tip_none_refund_opt), APPConstance.NoticeIcon.WARN);
                return;
            }
            new OptsDialog(getContext(), getStr(R.string.refund_type), options, true, (dialog, it) -> {
                // 退款参数
                OrderRefundParamVO refundParamVO = new OrderRefundParamVO();
                try {
                    // Reading the focused order number throws when no row is focused; the refund
                    // parameters are then sent without an order number.
                    refundParamVO.setOrderNo(viewModel.focusItem.get().getOrderNo());
                } catch (Exception ignored) {
                }
                refundParamVO.setRefundType(it.getValue());
                // The chosen refund type and order travel through the message bus under the
                // "REFUND_ORDER_PARAM" token for whichever receiver has registered it.
                Messenger.getDefault().send(refundParamVO, "REFUND_ORDER_PARAM");
            }).show();
        });

        // The first search runs after every observer and the tab listener are in place, so its
        // results and loading events are handled.
        viewModel.doSearch(true);
    }

    /**
     * 显示时间选择器
     */
    private void showDatePicker() {
        String dateStart = viewModel.tradeSearchDateStart.get();
        String dateLimit = viewModel.tradeSearchDateLimit.get();
        // With no start date set yet, both ends default to today, and an existing end date is
        // replaced as well.
        if (TextUtils.isEmpty(dateStart)) {
            dateStart = MyDate.getDate();
            dateLimit = dateStart;
        }
        int transReportDateLimit = BaseApp.getInstance().getDevConfig().getInt("transReportDateLimit", 50);
        // A negative configured limit is treated as 0, which takes the fixed lower bound below
        // instead of a day window.
        transReportDateLimit = transReportDateLimit < 0 ? 0 : transReportDateLimit;

        DatePickerPop datePickerPop = new DatePickerPop(getContext());
        datePickerPop.defaultConfig();
        final Calendar minTime = Calendar.getInstance();
        // When the end date is being picked, the earliest choosable day is the current start date,
        // so the range cannot be reversed.
        if (viewModel.CalendarIsEnd){
            minTime.setTimeInMillis(MyDate.date2timestamp(dateStart));
        }else {
            if (transReportDateLimit == 0) {
                minTime.setTimeInMillis(1609430400000L);
            } else {
                // The window is the configured number of days times 86,400,000 ms (one day). The
                // default of 50 gives 4,320,000,000 ms, subtracted from the current time.
                long daysTick = Calculate.create(transReportDateLimit).mul(86400000).lv();
                minTime.setTimeInMillis(System.currentTimeMillis() - daysTick);
            }
        }
        datePickerPop.setMinDate(minTime);
        datePickerPop.setDateTime(viewModel.CalendarIsEnd ? dateLimit : dateStart);
        datePickerPop.maxDayIsToday();
        datePickerPop.init();
        // Both bounds are captured so the listener writes only the side being edited and keeps the
        // other side as it was when the picker opened.
        final String finalDateLimit = dateLimit;
        final String finalDateStart = dateStart;
        datePickerPop.setOnDateSetListener((p, date, time) -> {
            if (viewModel.CalendarIsEnd){
                // The picked date and time are joined with a space into one string before being
                // stored as the range end.
                viewModel.setDateLimit(finalDateStart,date + " " + time);
            }else {
                viewModel.setDateLimit(date + " " + time, finalDateLimit);
            }
        });
        // The picker drops down under the layout of the bound being edited.
        datePickerPop.showAsDropDown(viewModel.CalendarIsEnd ? binding.lyCalendarLimit : binding.lyCalendarStart);
    }

    /**
     * 绑定单号输入事件
     */
    private void setEnter() {
        setEnter(binding.editPluCode);
        setEnter(binding.editOrderNo);
    }

    /**
     * 绑定单号输入事件
     */
    private void setEnter(final ActionEditTextView editText) {
        // The soft keyboard is suppressed for these fields, so input comes from hardware keys or
        // the keypad dialog.
        disableShowSoftInput(editText);
        editText.addEnterCallback(() -> {
            // Enter starts a fresh search, hides any open keyboard and moves focus to the search
            // button, so a further DPAD key continues from there.
            viewModel.doSearch(true);
            hideSoftInput(getActivity());
            focusView(binding.btnSearch);
        });
    }


    /**
     * 返回列表变化焦点时的view
     */
    private View LATEST_FOCUS_VIEW;
    private TextView textView;
    private void notifyCashierSelector() {
        // Does nothing until initAutoCompleteViewCashier has created the adapter. The list always
        // starts with the "all cashiers" entry, followed by each non-null cashier's code name in
        // view-model order.
        if (autoAdapterCashier != null) {
            final List<String> lists = new LinkedList<>();
            lists.add(getStr(R.string.all_cashier));
            final List<CasherVO> all = viewModel.allCashier.get();
            if (all != null) {
                for (CasherVO user : all) {
                    if (user == null) {
                        continue;
                    }
                    lists.add(user.getCashierCodeName());
                }
            }
            autoAdapterCashier.transList(lists);
        }
    }

    private void showCashierSelector() {
        // The entries are rebuilt before the drop-down opens, so it reflects the latest cashier
        // list.
        notifyCashierSelector();
        binding.autoCompleteUser.showDropDown();
    }

    private MyAutoAdapter<String> autoAdapterCashier;

    private void initAutoCompleteViewCashier() {
        uniAutoCompleteSetting(binding.autoCompleteUser, (parent, view, position, id) -> {
                    try {
                        // The chosen text is read back from the adapter and matched against the
                        // cashiers.
                        String selectTxt = (String) binding.autoCompleteUser.getAdapter().getItem(position);
                        if (!TextUtils.isEmpty(selectTxt)) {
                            // 选择全部收银员
                            if (getStr(R.string.all_cashier).equals(selectTxt)) {
                                viewModel.setUser(null);
                            } else {
                                List<CasherVO> all = viewModel.allCashier.get();
                                for (CasherVO tmp : all) {
                                    if (tmp == null) {
                                        continue;
                                    }
                                    if (selectTxt.equalsIgnoreCase(tmp.getCashierCodeName())) {
                                        viewModel.setUser(tmp);
                                        break;
                                    }
                                }
                            }
                        }
                        hideSoftInput(getActivity());
                    } catch (Exception ignored){

                    }finally {
                        // The resulting cashier name is logged on every pick, including when the
                        // lookup above threw.
                        logger.debug("当前收银员：{}",viewModel.selectedUserName.get());
                    }
                }, () -> {
                    final String text = binding.autoCompleteUser.getText().toString();
                    // Closing the drop-down over an emptied field also clears the filter, so
                    // deleting the text is enough to search all cashiers.
                    if (TextUtils.isEmpty(text)) {
                        viewModel.setUser(null);
                    }
                }
        );
        autoAdapterCashier = new MyAutoAdapter<>(getActivity());
        binding.autoCompleteUser.setAdapter(autoAdapterCashier);
    }

    private void uniAutoCompleteSetting(final MyAutoEditView autoEditView,
                                        final AdapterView.OnItemClickListener onItemClickListener,
                                        final AutoCompleteTextView.OnDismissListener onDismissListener) {
        // A null view is skipped and gets no listeners.
        if (autoEditView == null) {
            return;
        }
        //获取焦点时全选
        RxView.focusChanges(autoEditView).subscribe(b -> {
            if (b) {
                selectedAll(autoEditView);
            }
        });
        autoEditView.setDropDownBackgroundDrawable(ThemeMode.bgPop());
        autoEditView.setOnKeyListener((v, keyCode, event) -> {
            // The listener always returns false, so the key event still reaches the view's normal
            // handling after this check.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // On release of the down key, the drop-down opens only if it is closed and the adapter
                // has entries.
                if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
                    if (!autoEditView.isPopupShowing()) {
                        if (autoEditView.getAdapter().getCount() > 0) {
                            autoEditView.showDropDown();
                        }
                    }
                }
            }
            return false;
        });
        autoEditView.setOnItemClickListener(onItemClickListener);
        autoEditView.setOnDismissListener(onDismissListener);
        // Focus gain selects all existing text so the next input replaces it. This listener also
        // redraws the highlighted border around the cashier field.
        autoEditView.setOnFocusChangeListener((v, hasFocus) -> {
            binding.lyUser.setBackground(ThemeMode.editBg(hasFocus));
            if (hasFocus) {
                selectedAll(autoEditView);
            }
        });
    }

    public void watchSearch() {
        // The TextView is never placed in the layout. It only converts focusOrderNo changes into
        // text changes that RxTextView can debounce.
        textView = new TextView(getContext());
        viewModel.focusOrderNo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Loading is switched on right away, while notifyFocusChanged runs only after 200
                // ms without a further change, so holding an arrow key produces one update instead
                // of one per row.
                viewModel.loading.set(true);
                textView.setText(viewModel.focusOrderNo.get());
            }
        });
        RxTextView.textChanges(textView).debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(charSequence -> viewModel.notifyFocusChanged());
    }

    private boolean isValidateOrderNo(final String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // True only for a non-empty string at least as long as AppLife's current order number. If
        // that number has 12 characters, "12345" fails and a 12-character string passes.
        return s.length() >= AppLife.getInstance().getOrderNo().length();
    }

    private void setFocusBg() {
        // Each date layout swaps its background with its focus state so the focused field is
        // highlighted.
        binding.lyCalendarStart.setOnFocusChangeListener((v, hasFocus) -> v.setBackground(ThemeMode.editBg(hasFocus)));
        binding.lyCalendarLimit.setOnFocusChangeListener((v, hasFocus) -> v.setBackground(ThemeMode.editBg(hasFocus)));
        // setOnFocusChangeListener keeps one listener per view, so the one set later in
        // uniAutoCompleteSetting replaces this one for the cashier field.
        binding.autoCompleteUser.setOnFocusChangeListener((v, hasFocus) -> binding.lyUser.setBackground(ThemeMode.editBg(hasFocus)));
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Navigation acts on key release only. Non-release events for the arrow keys are consumed
        // in the else branch, so the system's own focus search does not run before this handler
        // moves focus.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back and page keys break out of the switch, so they still return false after
                    // being handled.
                    getActivity().onBackPressed();
                    break;
                case KeyEvent.KEYCODE_PAGE_UP:
                    pageScroll(true);
                    break;
                case KeyEvent.KEYCODE_PAGE_DOWN:
                    pageScroll(false);
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // With the selection below the first row, up moves the row selection instead
                    // of field focus, whatever field has focus.
                    if (viewModel.getSelectedPosition() > 0) {
                        viewModel.selectLast();
                        ListViewer.scrollToVisible(binding.orderListView, viewModel.getSelectedPosition());
                        return true;
                    }
                    if (binding.btnSearch.hasFocus()) {
                        focusView(binding.lyCalendarLimit);
                        return true;
                    }
                    if (binding.lyCalendarLimit.hasFocus()) {
                        focusView(binding.lyCalendarStart);
                        return true;
                    }
                    if (binding.lyCalendarStart.hasFocus()) {
                        focusView(binding.editOrderNo);
                        return true;
                    }
                    // Up over an open cashier drop-down is consumed without moving focus, leaving
                    // the drop-down in charge of its own rows.
                    if (binding.autoCompleteUser.hasFocus()) {
                        if (binding.autoCompleteUser.isPopupShowing()) {
                            return true;
                        }
                    }
                    focusView(binding.editPluCode);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    if (binding.editPluCode.hasFocus()) {
                        focusView(binding.autoCompleteUser);    //方向键下---收银员
                        return true;
                    }
                    if (binding.autoCompleteUser.hasFocus()) {   //输入框---查询
                        // Down from the cashier field moves to the search button only when the
                        // drop-down is closed; either way the key is consumed.
                        if (!binding.autoCompleteUser.isPopupShowing()) {
                            focusView(binding.btnSearch);
                        }
                        return true;
                    }
                    if (binding.editOrderNo.hasFocus()) {    //编号----日期
                        focusView(binding.lyCalendarStart);
                        return true;
                    }
                    if (binding.lyCalendarStart.hasFocus()) {  //日期----查询
                        focusView(binding.btnSearch);
                        return true;
                    }
                    // From any other position, down moves focus to the search button and then
                    // steps the row selection.
                    focusView(binding.btnSearch);
                    // 单据滚动到底部 且还需要加载时，加载下一页
                    final int selectedPosition = viewModel.getSelectedPosition();
                    final Boolean loadMoreEn = viewModel.uc.loadMoreEnable.getValue();
                    // At the last row with load-more enabled, the next page is requested instead
                    // of moving. With 20 rows and row 19 selected, a down press loads more.
                    if (selectedPosition == viewModel.getListSize() - 1 && loadMoreEn != null && loadMoreEn) {
                        viewModel.onLoadMoreCommand.execute();
                    } else if (viewModel.getSelectedPosition() < viewModel.listTrade.size()) {
                        viewModel.selectNext();
                        ListViewer.scrollToVisible(binding.orderListView, viewModel.getSelectedPosition());
                    }
                }
                return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (binding.btnSearch.hasFocus()) {
                        focusView(binding.autoCompleteUser);
                        return true;
                    }
                    if (binding.lyCalendarLimit.hasFocus()) {
                        focusView(binding.lyCalendarStart);
                        return true;
                    }
                    if (binding.lyCalendarStart.hasFocus()) {
                        focusView(binding.autoCompleteUser);
                        return true;
                    }
                    focusView(binding.editPluCode);
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (binding.autoCompleteUser.hasFocus()) {
                        focusView(binding.lyCalendarStart);
                        return true;
                    }
                    if (binding.lyCalendarStart.hasFocus()) {
                        focusView(binding.lyCalendarLimit);
                        return true;
                    }
                    focusView(binding.editOrderNo);
                    return true;
                default: {
                    // Other keys are looked up in the keypad binding table. Unbound keys fall
                    // through and return false; any bound key is consumed, even when its action
                    // name matches no case.
                    String keyBind = KeypadAction.getKeyBindAction(keyCode);
                    if (!TextUtils.isEmpty(keyBind)) {
                        switch (keyBind) {
                            case "clear":
                                try {
                                    // "clear" empties only the field that has focus. For the date
                                    // layouts, both ends of the range are cleared.
                                    if (binding.editOrderNo.hasFocus()) {
                                        viewModel.keyOrderNo.set(null);
                                    } else if (binding.editPluCode.hasFocus()) {
                                        viewModel.keyPluCode.set(null);
                                    } else if (binding.autoCompleteUser.hasFocus()) {
                                        viewModel.setUser(null);
                                        binding.autoCompleteUser.setText("");
                                    } else if (binding.lyCalendarStart.hasFocus() || binding.lyCalendarLimit.hasFocus()) {
                                        viewModel.setDateLimit(null, null);
                                    }
                                } catch (Exception ignored) {
                                }
                                break;
                            case "overtypeReceipts":
                                viewModel.printClick.execute();
                                break;
                            case "return":
                                viewModel.backClick.execute();
                                break;
                            case "refund":
                                viewModel.refundClick.execute();
                                break;
                            case "transactionQuery":
                                try {
                                    // Cycles to the next tab and wraps to the first: with 3 tabs
                                    // and tab 2 selected, 3 ≥ 3 gives 0. With no selection the
                                    // position is -1, so tab 0 is chosen.
                                    int targetIndex = binding.tabLayout.getSelectedTabPosition() + 1;
                                    if (targetIndex >= binding.tabLayout.getTabCount()) {
                                        targetIndex = 0;
                                    }
                                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(targetIndex));
                                } catch (Exception ignored) {
                                }
                                break;
                            case "modifyQuantity":
                                // "modifyQuantity" steps focus PLU code → order number → cashier.
                                // From the cashier it runs the calendar command and returns to the
                                // PLU code.
                                if (binding.editPluCode.hasFocus()) {
                                    focusView(binding.editOrderNo);
                                } else if (binding.editOrderNo.hasFocus()) {
                                    focusView(binding.autoCompleteUser);
                                } else if (binding.autoCompleteUser.hasFocus()) {
                                    viewModel.tradeCalendarOnClickCommand.execute();
                                    focusView(binding.editPluCode);
                                } else {
                                    focusView(binding.editPluCode);
                                }
                                break;
                        }
                        return true;
                    }
                }
            }

        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    // Non-release up and down events are consumed unless the cashier drop-down is
                    // open; when it is open they break out and return false, so the drop-down can
                    // move through its entries.
                    final boolean popupShowing = binding.autoCompleteUser.isPopupShowing();
                    if (!popupShowing) {
                        return true;
                    }
                }
                break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    return true;
            }
        }
        return false;
    }

    /***
     * 翻页键
     */
    public void pageScroll(boolean up) {
        // ListViewer returns the row index after the page jump, or -1 when no row was chosen; the
        // selection changes only for a real index.
        final int shiftIndex = ListViewer.pageScroll(binding.orderListView, up);
        if (shiftIndex != -1) {
            viewModel.selectedCartItem(shiftIndex);
        }
    }
}
