/*
 * Drives the order search screen: it reads a search intent from shared preferences, passes it to
 * the view model, then turns view-model events into UI actions such as the date picker, list
 * refreshes, cashier and machine dropdowns, the numeric keypad, quick refund and the scope tabs.
 * The filter fields (PLU code, order number, VIP number, machine, cashier, start and end date)
 * mostly end in viewModel.doSearch(true), which starts a new search. dispatchKeyEvent adds
 * hardware-key control: the D-pad moves focus across the filter row or the selection in the order
 * list, the page keys scroll, and keypad-bound actions run view-model commands. initData relies on
 * intentVO being set in initParam, and watchSearch debounces changes of the focused order before
 * the view model reloads its details.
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

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseFragment;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevPosVO;
import com.zaldarel.szpos.databinding.FragTradeSearchBinding;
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

/**
 * Fragment bound to FragTradeSearchBinding and TradeSearchViewModel. The view model holds the
 * search state, and this class only relays events and keys to the widgets.
 */
public class TradeSearchFragment extends BaseFragment<FragTradeSearchBinding, TradeSearchViewModel> {

    /**
     * Defaults to true. It is copied into viewModel.hideTitle once, in initViewObservable, so
     * setHideTitle only has an effect if it is called before that.
     */
    private boolean hideTitle = true;

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    private OrderSearchIntentVO intentVO;

    @Override
    public void initParam() {
        super.initParam();
        // Parses the JSON stored under "INTENT_ORDER_SEARCH". When the result is null, a new
        // intent in sale mode is used instead, so intentVO is never null after this method.
        intentVO = GsonUtil.fromStr(SPUtils.getInstance().getString("INTENT_ORDER_SEARCH"), OrderSearchIntentVO.class);
        if (intentVO == null) {
            intentVO = new OrderSearchIntentVO();
            intentVO.setSalMode();
        }
    }

    /**
     * The edit field whose Enter key last started a search. It stays null until the first Enter,
     * and the selectLatest event gives focus back to it.
     */
    private View LATEST_FOCUS_VIEW;

    private void hideTitle() {
        try {
            // Any exception from the view-model field is printed and ignored, so the title is
            // simply left as it was.
            viewModel.hideTitle.set(hideTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.frag_trade_search;
    }

    @Override
    public int initVariableId() {
        return 60;
    }

    @Override
    public void initData() {
        // Gives the view model the intent read in initParam, before the layout is bound to it.
        viewModel.setPageType(intentVO);

        binding.setViewModel(viewModel);
        // Without item animators, the payment and fee lists redraw with no change animation when
        // notifyDataSetChanged runs.
        binding.orderPaymentListView.setItemAnimator(null);
        binding.orderFeeListView.setItemAnimator(null);

        // The PLU code field gets focus first, and from there the D-pad handlers below move focus
        // along the filter row.
        focusView(binding.editPluCode);
        watchSearch();
    }

    @Override
    public void initViewObservable() {
        hideTitle();
        setEnter();
        viewModel.uc.datepicker.observe(this, event -> {
            showDatePicker();
        });
        viewModel.uc.notifyListOrder.observe(this, event -> {
            try {
                // If the list has no adapter yet, the call throws, the exception is swallowed and
                // the refresh is skipped.
                binding.orderListView.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
            }
        });
        viewModel.uc.notifyListPlu.observe(this, event -> {
            try {
                binding.orderProductListView.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
            }
        });
        viewModel.uc.notifyListPay.observe(this, event -> {
            try {
                binding.orderPaymentListView.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
            }
        });
        viewModel.uc.refreshFinish.observe(this, event -> {
            // Stops both the load-more and refresh indicators after a 350 ms delay, not at once.
            binding.refreshLayout.postDelayed(() -> {
                binding.refreshLayout.finishLoadmore();
                binding.refreshLayout.finishRefreshing();
            }, 350);
        });
        viewModel.uc.loadMoreEnable.observe(this, event -> {
            binding.refreshLayout.setEnableLoadmore(viewModel.uc.loadMoreEnable.getValue());
        });
        viewModel.uc.hideMachinePop.observe(this, event -> {
            // Closing the machine popup also moves focus back to the PLU code field.
            focusView(binding.editPluCode);
            binding.autoCompleteMachine.dismissDropDown();
        });
        // Pull-to-refresh is off, so only load-more, switched by loadMoreEnable, can trigger
        // paging from the layout.
        binding.refreshLayout.setEnableRefresh(false);
        viewModel.uc.userSelector.observe(this, event -> {
            showCashierSelector();
        });
        viewModel.uc.machineSelector.observe(this, event -> {
            showMachineSelector();
        });
        viewModel.uc.notifyUserSelector.observe(this, event -> {
            notifyCashierSelector();
        });
        viewModel.uc.notifyMachineSelector.observe(this, event -> {
            notifyMachineSelector();
        });
        setFocusBg();
        initAutoCompleteViewCashier();
        initAutoCompleteViewMachine();
        // Any change of the date UI text starts a new search, except when it is changed to null.
        viewModel.tradeSearchDateUI.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.tradeSearchDateUI.get() == null) {
                    return;
                }
                viewModel.doSearch(true);
            }
        });
        viewModel.uc.keyPad.observe(this, event -> {
            // 0: plu code, 1: order no, 2: cashier, 3: machine, 4: vip no
            final int targetType = viewModel.tradeSearchPos.get();
            // Runs only while showKeypad is true. The dismiss listener below sets it back to
            // false. targetType is captured when the event fires, so the confirmed text goes to
            // the field chosen at that moment.
            if (viewModel.showKeypad.get()) {
                NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                    @Override
                    public void doConfirm(NumInputDialog dialog, String textWithoutUnit) {
                        dialog.dismiss();
                        // The text is trimmed. For the two autocomplete fields it is written into
                        // the widget and the cursor is put at its end, and when the text is empty
                        // the cursor move is skipped.
                        textWithoutUnit = textWithoutUnit.trim();
                        if (targetType == 0) {
                            viewModel.keyPluCode.set(textWithoutUnit);
                        } else if (targetType == 1) {
                            viewModel.keyOrderNo.set(textWithoutUnit);
                        } else if (targetType == 2) {
                            binding.autoCompleteUser.setText(textWithoutUnit);
                            if (!TextUtils.isEmpty(textWithoutUnit)) {
                                binding.autoCompleteUser.setSelection(textWithoutUnit.length());
                            }
                        } else if (targetType == 3) {
                            binding.autoCompleteMachine.setText(textWithoutUnit);
                            if (!TextUtils.isEmpty(textWithoutUnit)) {
                                binding.autoCompleteMachine.setSelection(textWithoutUnit.length());
                            }
                        } else if (targetType == 4) {
                            viewModel.keyVipNo.set(textWithoutUnit);
                        }
                    }
                });

                // Titles the dialog with the target field's hint and fills it with that field's
                // current value. Set-up runs in order, from input mode to message to listeners to
                // show, and setSelect is called only after show.
                dialog.justInput();
                if (targetType == 0) {
                    dialog.setMsg(binding.editPluCode.getHint().toString(), null, viewModel.keyPluCode.get());
                } else if (targetType == 1) {
                    dialog.setMsg(binding.editOrderNo.getHint().toString(), null, viewModel.keyOrderNo.get());
                } else if (targetType == 2) {
                    dialog.setMsg(binding.autoCompleteUser.getHint().toString(), null, viewModel.selectedUserCode.get());
                } else if (targetType == 3) {
                    dialog.setMsg(binding.autoCompleteMachine.getHint().toString(), null, viewModel.selectedMachine.get() == null ? null : viewModel.selectedMachine.get());
                } else if (targetType == 4) {
                    dialog.setMsg(binding.editVipNo.getHint().toString(), null, viewModel.keyVipNo.get());
                }
                dialog.setOnDismissListener(dialog1 -> viewModel.showKeypad.set(false));
                dialog.setCanNullable();
                dialog.show(true);
                dialog.setSelect();
            }

        });
        // Gives focus back to the last field whose Enter key searched. Nothing happens if none has
        // yet.
        viewModel.uc.selectLatest.observe(this, event -> {
            if (LATEST_FOCUS_VIEW != null) {
                focusView(LATEST_FOCUS_VIEW);
            }
        });
        // Unselected tabs use gray, and the selected tab uses the theme's key-tip text color.
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.gray_99), ThemeMode.bgKeyTipTxtColor());
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the scope key stored by addTab. Switching scope clears the date range
                // and searches again from the first page.
                viewModel.changeMode((String) tab.getTag());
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
        viewModel.uc.showQuickRefund.observe(this, event -> {
            // Quick refund runs in steps. If there are no refund options, a warning tip is shown
            // and nothing else happens. Otherwise the user must pass a "refund" authorization,
            // then pick a refund type. The choice is sent through Messenger under
            // "REFUND_ORDER_PARAM" with the focused order's number.
            final List<OptsItemVO> refundOpts = viewModel.getRefundOpts(true);
            if (Lists.isEmpty(refundOpts)) {
                viewModel.autoTipForView(getStr(R.string.tip_none_refund_opt), APPConstance.NoticeIcon.WARN);
                return;
            }
            showAuthorizeDialog("refund", (authVo, authType) -> {
                OptsDialog optsDialog = new OptsDialog(getContext(), getStr(R.string.refund_type), refundOpts, true, (dialog, itemVO) -> {
                    OrderRefundParamVO refundParamVO = new OrderRefundParamVO();
                    try {
                        // When no order is focused, the exception is swallowed and the parameter
                        // is sent without an order number.
                        refundParamVO.setOrderNo(viewModel.focusItem.get().getOrderNo());
                    } catch (Exception e) {
                    }
                    refundParamVO.setRefundType(itemVO.getValue());
                    Messenger.getDefault().send(refundParamVO, "REFUND_ORDER_PARAM");
                });
                optsDialog.show();
            });
        });
        // Rebuilds the tabs whenever showTabs changes. Tags are checked with a substring match in
        // LOCAL, ONLINE, STORE order, and ONLINE is also dropped unless isTranOrder is true. For
        // example, showTabs containing LOCAL, ONLINE and STORE with isTranOrder false gives two
        // tabs, and their display names joined with "/" become the key tip.
        viewModel.showTabs.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                List<String> allTabs = new LinkedList<>();
                allTabs.add("LOCAL");
                allTabs.add("ONLINE");
                allTabs.add("STORE");
                String showTabs = viewModel.showTabs.get();
                // Removing all tabs first keeps repeated callbacks from adding duplicate tabs.
                // Adding the first tab to the empty TabLayout selects it, which runs onTabSelected
                // above.
                binding.tabLayout.removeAllTabs();
                StringBuilder sb = new StringBuilder();
                for (String tag : allTabs) {
                    if (!showTabs.contains(tag)) {
                        continue;
                    }
                    if (!viewModel.isTranOrder.get()) {
                        if ("ONLINE".equals(tag)) {
                            continue;
                        }
                    }
                    String tagName = Consts.ReportScope.map.get(tag);
                    addTab(tag);
                    sb.append(tagName).append("/");
                }
                // Removes the trailing "/" left by the loop. When no tab was added, the key tip is
                // not updated.
                if (sb.length() > 0) {
                    viewModel.checkKeyTips(sb.substring(0, sb.length() - 1));
                }
                viewModel.doSearch(true);
            }
        });
        // Called last, after every observer and callback above is registered, so any event or
        // property change it causes reaches them.
        viewModel.getTab();
    }

    /**
     * The tab text is the display name from Consts.ReportScope.map, while the tag keeps the raw
     * scope key for changeMode.
     */
    private void addTab(String tag) {
        String name = Consts.ReportScope.map.get(tag);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(name).setTag(tag));
    }

    /**
     * Opens a date-time picker for one end of the range, the end when CalendarIsEnd is true and
     * the start otherwise. With no start set, both ends default to today's date. The earliest
     * pickable date is the start itself when editing the end. When editing the start, it is now
     * minus transReportDateLimit days, or a fixed timestamp when that limit is 0. The latest
     * pickable date is today.
     */
    private void showDatePicker() {
        String tradeSearchDateStart = viewModel.tradeSearchDateStart.get();
        String tradeSearchDateLimit = viewModel.tradeSearchDateLimit.get();
        if (TextUtils.isEmpty(tradeSearchDateStart)) {
            tradeSearchDateStart = MyDate.getDate();
            tradeSearchDateLimit = tradeSearchDateStart;
        }
        int dateLimit = BaseApp.getInstance().getDevConfig().getInt("transReportDateLimit", 50);
        // A negative configured limit is treated as 0, which takes the fixed-earliest-date branch
        // below.
        if (dateLimit < 0) {
            dateLimit = 0;
        }

        boolean calendarIsEnd = viewModel.CalendarIsEnd;
        DatePickerPop dayCompetePop = new DatePickerPop(getContext());
        dayCompetePop.defaultConfig();
        Calendar calendar = Calendar.getInstance();
        if (viewModel.CalendarIsEnd) {
            calendar.setTimeInMillis(MyDate.date2timestamp(tradeSearchDateStart));
        } else {
            if (dateLimit == 0) {
                // no limit configured: fixed earliest date
                calendar.setTimeInMillis(1609430400000L);
            } else {
                // The limit in days times 86400000 ms. For example, the default 50 goes back
                // 4,320,000,000 ms from now.
                calendar.setTimeInMillis(System.currentTimeMillis() - Calculate.create(dateLimit).mul(86400000).lv());
            }
        }
        dayCompetePop.setMinDate(calendar);
        // The picker opens on the value of the end being edited.
        dayCompetePop.setDateTime(viewModel.CalendarIsEnd ? tradeSearchDateLimit : tradeSearchDateStart);
        dayCompetePop.maxDayIsToday();
        dayCompetePop.init();
        // Final copies let the listener keep the end that is not being edited, as it was when the
        // picker opened.
        String finalTradeSearchDateStart = tradeSearchDateStart;
        String finalTradeSearchDateLimit = tradeSearchDateLimit;
        dayCompetePop.setOnDateSetListener((datePicker, d, t) -> {
            if (viewModel.CalendarIsEnd) {
                // Only the edited end is replaced, with the picked date and time joined by a
                // space, and a new search starts.
                viewModel.setDateLimit(finalTradeSearchDateStart, d + " " + t);
            } else {
                viewModel.setDateLimit(d + " " + t, finalTradeSearchDateLimit);
            }
            viewModel.doSearch(true);
        });

        // The popup is anchored under whichever calendar field is being edited.
        dayCompetePop.showAsDropDown(viewModel.CalendarIsEnd ? binding.lyCalendarLimit : binding.lyCalendarStart);
    }

    /**
     * Wires Enter handling on the three plain edit fields. The autocomplete fields get their own
     * handling in uniAutoCompleteSetting.
     */
    private void setEnter() {
        setEnter(binding.editPluCode);
        setEnter(binding.editOrderNo);
        setEnter(binding.editVipNo);
    }

    /**
     * The soft keyboard does not open on focus. Enter records the field for selectLatest,
     * searches, hides the keyboard and moves focus to the search button.
     */
    private void setEnter(ActionEditTextView editTextView) {
        disableShowSoftInput(editTextView);
        editTextView.addEnterCallback(() -> {
            LATEST_FOCUS_VIEW = editTextView;
            viewModel.doSearch(true);
            hideSoftInput(getActivity());
            focusView(binding.btnSearch);
        });
    }

    /**
     * Created in initAutoCompleteViewCashier and initAutoCompleteViewMachine. Until then they are
     * null, and both notify methods do nothing.
     */
    private MyAutoAdapter autoAdapterCashier;
    private MyAutoAdapter autoAdapterMachine;

    /**
     * Fills the machine dropdown with each non-null machine's POS number. A null machine list
     * gives an empty dropdown.
     */
    private void notifyMachineSelector() {
        if (autoAdapterMachine != null) {
            List<String> dataList = new LinkedList<>();
            List<DevPosVO> machine = viewModel.allMachine.get();
            if (machine != null) {
                for (DevPosVO s : machine) {
                    if (s == null) {
                        continue;
                    }
                    dataList.add(s.getPosNo());
                }
            }
            autoAdapterMachine.transList(dataList);
        }
    }

    /**
     * The "all cashier" string is always the first entry. The item-click handler in
     * initAutoCompleteViewCashier turns that entry into setUser(null), which clears the cashier
     * filter.
     */
    private void notifyCashierSelector() {
        if (autoAdapterCashier != null) {
            List<String> dataList = new LinkedList<>();
            dataList.add(getStr(R.string.all_cashier));
            List<CasherVO> cashiers = viewModel.allCashier.get();
            if (cashiers != null) {
                for (CasherVO s : cashiers) {
                    if (s == null) {
                        continue;
                    }
                    dataList.add(s.getCashierCodeName());
                }
            }
            autoAdapterCashier.transList(dataList);
        }
    }

    private void showCashierSelector() {
        // The list is rebuilt before showing, so the dropdown reflects the current allCashier.
        notifyCashierSelector();
        this.binding.autoCompleteUser.showDropDown();
    }

    private void initAutoCompleteViewCashier() {
        // On a click, the chosen text is matched to the first cashier whose code-name is equal
        // ignoring case. If none matches, the filter is left unchanged. Exceptions are swallowed,
        // and the finally block always logs the selected user name.
        uniAutoCompleteSetting(this.binding.autoCompleteUser, (parent, view, position, id) -> {
            try {
                String selected = (String) binding.autoCompleteUser.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(selected)) {
                    if (getStr(R.string.all_cashier).equals(selected)) {
                        viewModel.setUser(null);
                    } else {
                        List<CasherVO> cashiers = viewModel.allCashier.get();
                        for (CasherVO cashier : cashiers) {
                            if (cashier == null) {
                                continue;
                            }
                            if (selected.equalsIgnoreCase(cashier.getCashierCodeName())) {
                                viewModel.setUser(cashier);
                                break;
                            }
                        }
                    }
                }
                hideSoftInput(getActivity());
            } catch (Exception e) {
            } finally {
                logger.debug("\u5f53\u524d\u6536\u94f6\u5458\uff1a{}", viewModel.selectedUserName.get());
            }
        }, () -> {
            // clearing the text resets the cashier filter
            String userName = binding.autoCompleteUser.getText().toString();
            if (TextUtils.isEmpty(userName)) {
                viewModel.setUser(null);
            }
        });
        // Created after the listeners are attached. The adapter starts empty and is filled by
        // notifyCashierSelector.
        autoAdapterCashier = new MyAutoAdapter<>(getActivity());
        this.binding.autoCompleteUser.setAdapter(autoAdapterCashier);
    }

    private void initAutoCompleteViewMachine() {
        // A click clears the machine filter only when machineEnable is false. Otherwise this
        // listener writes nothing to the view model and just hides the keyboard.
        uniAutoCompleteSetting(this.binding.autoCompleteMachine, (parent, view, position, id) -> {
            try {
                if (!viewModel.machineEnable.get()) {
                    viewModel.setMachine(null);
                }
                hideSoftInput(getActivity());
            } catch (Exception e) {
            } finally {
                logger.debug("\u5f53\u524d\u673a\u5668\u53f7\uff1a{}", viewModel.selectedMachine.get());
            }
        }, () -> {
            // When the dropdown closes with the field empty, the machine filter is cleared.
            String machineNo = binding.autoCompleteMachine.getText().toString();
            if (TextUtils.isEmpty(machineNo)) {
                viewModel.setMachine(null);
            }
        });
        autoAdapterMachine = new MyAutoAdapter<>(getActivity());
        this.binding.autoCompleteMachine.setAdapter(autoAdapterMachine);
    }


    /**
     * Shared setup for both autocomplete fields, and a null view is ignored. Gaining focus selects
     * all text. Releasing D-pad down while the popup is closed opens it if the adapter has items.
     * The key listener returns false so dispatchKeyEvent still sees the key.
     */
    private void uniAutoCompleteSetting(MyAutoEditView autoView, AdapterView.OnItemClickListener listener, AutoCompleteTextView.OnDismissListener onDismissListener) {
        if (autoView == null) {
            return;
        }
        RxView.focusChanges(autoView).subscribe(hasFocus -> {
            if (hasFocus) {
                selectedAll(autoView);
            }
        });
        autoView.setDropDownBackgroundDrawable(ThemeMode.bgPop());
        autoView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && KeyEvent.KEYCODE_DPAD_DOWN == keyCode && !autoView.isPopupShowing()) {
                if (autoView.getAdapter().getCount() > 0) {
                    autoView.showDropDown();
                }
            }
            return false;
        });
        autoView.setOnItemClickListener(listener);
        autoView.setOnDismissListener(onDismissListener);
        autoView.setOnFocusChangeListener((v, hasFocus) -> {
            // For the cashier field, the surrounding lyUser container shows the focused or
            // unfocused edit background.
            if (autoView == binding.autoCompleteUser) {
                binding.lyUser.setBackground(ThemeMode.editBg(hasFocus));
            }
            if (hasFocus) {
                selectedAll(autoView);
            }
        });
    }

    private void showMachineSelector() {
        notifyMachineSelector();
        this.binding.autoCompleteMachine.showDropDown();
    }

    private TextView oNo;

    /**
     * Each change of focusOrderNo sets loading on and copies the number into a TextView that is
     * never shown. textChanges emits the current text on subscribe and then each change, and the
     * 200 ms debounce means that moving quickly through the list calls notifyFocusChanged once,
     * 200 ms after the last move.
     */
    public void watchSearch() {
        oNo = new TextView(getContext());
        viewModel.focusOrderNo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                viewModel.loading.set(true);
                oNo.setText(viewModel.focusOrderNo.get());
            }
        });
        // debounce focus changes through a hidden TextView
        RxTextView.textChanges(oNo)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    viewModel.notifyFocusChanged();
                });
    }

    private boolean isValidateOrderNo(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            return false;
        }
        String getOrderNo = AppLife.getInstance().getOrderNo();
        return orderNo.length() >= getOrderNo.length();
    }

    /**
     * Each calendar field and the cashier container switch to the focused edit background while
     * focused.
     */
    private void setFocusBg() {
        this.binding.lyCalendarStart.setOnFocusChangeListener((v, hasFocus) -> {
            v.setBackground(ThemeMode.editBg(hasFocus));
        });
        this.binding.lyCalendarLimit.setOnFocusChangeListener((v, hasFocus) -> {
            v.setBackground(ThemeMode.editBg(hasFocus));
        });
        this.binding.autoCompleteUser.setOnFocusChangeListener((v, hasFocus) -> {
            binding.lyUser.setBackground(ThemeMode.editBg(hasFocus));
        });
    }

    /**
     * Returns true when the key is consumed. Key-up events do the work, while key-down events for
     * the arrows are consumed so that default focus moves do not run. The exception is up and down
     * when an autocomplete popup is open, which are left to that popup.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        if (KeyEvent.ACTION_UP == action) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back and the page keys act and then return false, so the event is not marked
                    // as consumed.
                    getActivity().onBackPressed();
                    return false;
                case KeyEvent.KEYCODE_PAGE_UP:
                    pageScroll(true);
                    return false;
                case KeyEvent.KEYCODE_PAGE_DOWN:
                    pageScroll(false);
                    return false;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // In either autocomplete field, down moves to the search button only when its
                    // popup is closed, and otherwise the popup handles the key.
                    if (binding.autoCompleteUser.hasFocus()) {
                        if (!binding.autoCompleteUser.isPopupShowing()) {
                            focusView(binding.btnSearch);
                        }
                        break;
                    }
                    if (binding.autoCompleteMachine.hasFocus()) {
                        if (!binding.autoCompleteMachine.isPopupShowing()) {
                            focusView(binding.btnSearch);
                        }
                        break;
                    }
                    int selectedPosition = viewModel.getSelectedPosition();
                    Boolean loadmore = viewModel.uc.loadMoreEnable.getValue();
                    // At the last row with load-more enabled, the next page is requested instead
                    // of moving. For example, with 20 rows and row 19 selected, it loads more.
                    // Otherwise the selection moves down and the list scrolls to keep it visible.
                    if (selectedPosition == viewModel.getListSize() - 1 && loadmore != null && loadmore) {
                        viewModel.onLoadMoreCommand.execute();
                    } else if (viewModel.getSelectedPosition() < viewModel.listTrade.size()) {
                        viewModel.selectNext();
                        ListViewer.scrollToVisible(binding.orderListView, viewModel.getSelectedPosition());
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Above the first row, focus returns to the PLU code field, unless an
                    // autocomplete popup is open in the focused field.
                    if (viewModel.getSelectedPosition() > 0) {
                        viewModel.selectLast();
                        ListViewer.scrollToVisible(binding.orderListView, viewModel.getSelectedPosition());
                    } else {
                        if (binding.autoCompleteUser.hasFocus()) {
                            if (binding.autoCompleteUser.isPopupShowing()) {
                                break;
                            }
                        }
                        if (binding.autoCompleteMachine.hasFocus()) {
                            if (binding.autoCompleteMachine.isPopupShowing()) {
                                break;
                            }
                        }
                        focusView(binding.editPluCode);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right moves along PLU code, order number, VIP number, machine (or cashier
                    // when the machine field is disabled), cashier, start date, end date, search
                    // button. From any other view, including the search button, it wraps to PLU
                    // code.
                    if (binding.editPluCode.hasFocus()) {
                        focusView(binding.editOrderNo);
                        break;
                    }
                    if (binding.editOrderNo.hasFocus()) {
                        focusView(binding.editVipNo);
                        break;
                    }
                    if (binding.editVipNo.hasFocus()) {
                        focusView(binding.autoCompleteMachine.isEnabled() ? binding.autoCompleteMachine : binding.autoCompleteUser);
                        break;
                    }
                    if (binding.autoCompleteMachine.hasFocus()) {
                        focusView(binding.autoCompleteUser);
                        break;
                    }
                    if (binding.autoCompleteUser.hasFocus()) {
                        focusView(binding.lyCalendarStart);
                        break;
                    }
                    if (binding.lyCalendarStart.hasFocus()) {
                        focusView(binding.lyCalendarLimit);
                        break;
                    }
                    if (binding.lyCalendarLimit.hasFocus()) {
                        focusView(binding.btnSearch);
                        break;
                    }
                    focusView(binding.editPluCode);
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left walks the same row in reverse. From the order number field or any
                    // unlisted view it falls through to PLU code.
                    if (binding.btnSearch.hasFocus()) {
                        focusView(binding.lyCalendarLimit);
                        break;
                    }
                    if (binding.lyCalendarLimit.hasFocus()) {
                        focusView(binding.lyCalendarStart);
                        break;
                    }
                    if (binding.lyCalendarStart.hasFocus()) {
                        focusView(binding.autoCompleteUser);
                        break;
                    }
                    if (binding.autoCompleteUser.hasFocus()) {
                        focusView(binding.autoCompleteMachine.isEnabled() ? binding.autoCompleteMachine : binding.editVipNo);
                        break;
                    }
                    if (binding.autoCompleteMachine.hasFocus()) {
                        focusView(binding.editVipNo);
                        break;
                    }
                    if (binding.editVipNo.hasFocus()) {
                        focusView(binding.editOrderNo);
                        break;
                    }
                    focusView(binding.editPluCode);
                    break;
                default:
                    // Other keys are looked up as keypad-bound action names. Unbound keys return
                    // false so other handlers can still use them.
                    String actName = KeypadAction.getKeyBindAction(keyCode);
                    if (!TextUtils.isEmpty(actName)) {
                        switch (actName) {
                            case "transactionQuery":
                                // cycle to the next tab, wrapping to the first
                                try {
                                    // Wraps to the first tab. For example, with 3 tabs and tab 2
                                    // selected, nextTab is 3, which is not below 3, so tab 0 is
                                    // selected.
                                    int nextTab = binding.tabLayout.getSelectedTabPosition() + 1;
                                    int targetTab = nextTab < binding.tabLayout.getTabCount() ? nextTab : 0;
                                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(targetTab));
                                } catch (Exception e) {
                                }
                                break;
                            case "return":
                                viewModel.backClick.execute();
                                break;
                            case "refund":
                                viewModel.refundClick.execute();
                                break;
                            case "overtypeReceipts":
                                viewModel.printClick.execute();
                                break;
                            case "clear":
                                // clear the field that currently has focus
                                try {
                                    // Only the focused field is cleared. The autocomplete fields
                                    // reset both the view-model filter and their visible text.
                                    // Either calendar field clears the whole date range.
                                    if (binding.editOrderNo.hasFocus()) {
                                        viewModel.keyOrderNo.set(null);
                                    } else if (binding.editPluCode.hasFocus()) {
                                        viewModel.keyPluCode.set(null);
                                    } else if (binding.autoCompleteUser.hasFocus()) {
                                        viewModel.setUser(null);
                                        binding.autoCompleteUser.setText("");
                                    } else if (binding.editVipNo.hasFocus()) {
                                        viewModel.keyVipNo.set(null);
                                    } else if (binding.autoCompleteMachine.hasFocus()) {
                                        viewModel.setMachine(null);
                                        binding.autoCompleteMachine.setText("");
                                    } else if (binding.lyCalendarStart.hasFocus() || binding.lyCalendarLimit.hasFocus()) {
                                        viewModel.setDateLimit(null, null);
                                    }
                                } catch (Exception e) {
                                }
                                break;
                        }
                    } else {
                        return false;
                    }
                    break;
            }
            return true;
        } else {
            // For key-down and other non-up actions, nothing is performed, and only the consume
            // decision is made.
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (binding.autoCompleteUser.isPopupShowing()) {
                        return false;
                    } else if (binding.autoCompleteMachine.isPopupShowing()) {
                        return false;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    return true;
            }
            return false;
        }
    }

    public void pageScroll(boolean up) {
        // ListViewer returns the new position, or -1 when nothing scrolled, in which case the
        // selection is left as it is.
        int scroll = ListViewer.pageScroll(binding.orderListView, up);
        if (scroll != -1) {
            viewModel.selectedCartItem(scroll);
        }
    }

}
