/*
 * Screen for searching point-exchange records by order number, member code and a start/end date
 * range, showing a record list and the product lines of the focused record. The fragment turns the
 * view model's uc events into UI actions: opening the date picker, refreshing lists, opening the
 * numeric keypad and showing the refund dialog. Text entry, the date fields and the search button
 * form a left/right focus ring driven by dispatchKeyEvent, and DPAD up/down move the selection
 * through the record list. Changes to the focused order number pass through a hidden TextView and
 * a 200 ms debounce, so details reload only once the selection settles.
 */
package com.zaldarel.szpos.activity.more.ordersearch.scoretrade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseFragment;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.databinding.FragScoreTradeSearchBinding;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.VipScoreTradeRefundDialog;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.materialcomponents.DatePickerPop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ScoreTradeSearchFragment extends BaseFragment<FragScoreTradeSearchBinding, ScoreTradeSearchViewModel> {

    @Override
    public void initData() {
        binding.setViewModel(viewModel);
        // With no item animator, dataset changes redraw the fee rows without change animations.
        binding.orderFeeListView.setItemAnimator(null);
    }
    /**
     * Never added to the layout; it exists only as a text source for the debounce stream in
     * watchSearch.
     */
    private TextView textView;

    @Override
    public void initViewObservable() {
        setEnter();
        watchSearch();
        viewModel.uc.datepicker.observe(this, u -> {
            showDatePicker();
        });

        // Any exception during the refresh, such as a missing adapter, is swallowed, so the event
        // then does nothing.
        viewModel.uc.notifyListOrder.observe(this, o->{
            try {
                binding.orderListView.getAdapter().notifyDataSetChanged();
            }catch (Exception e){
            }
        });
        viewModel.uc.notifyListPlu.observe(this, o->{
            try {
                binding.orderProductListView.getAdapter().notifyDataSetChanged();
            }catch (Exception e){
            }
        });
        //监听刷新完成事件
        viewModel.uc.refreshFinish.observe(this,o->{
            // Both the load-more and refresh states are closed 350 ms after the event, whichever
            // one was active.
            binding.refreshLayout.postDelayed(() ->{
                binding.refreshLayout.finishLoadmore();
                binding.refreshLayout.finishRefreshing();
            },350);
        });

        // Pull-to-refresh and load-more are both turned off here, so refreshFinish only closes
        // states.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadmore(false);
        setFocusBg();

        // Any change to the date display starts a fresh search, except a change to null, which is
        // ignored.
        viewModel.tradeSearchDateUI.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.tradeSearchDateUI.get() == null){
                    return;
                }
                viewModel.doSearch(true);
            }
        });

        viewModel.uc.keyPad.observe(this,v->{
            // Read when the event fires: 0 targets the order number field and 1 the member code
            // field. Any other value opens the dialog with no message and only searches on
            // confirm.
            int targetType = viewModel.tradeSearchPos.get();

            if (viewModel.showKeypad.get()) {
                NumInputDialog numInputDialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                    @Override
                    public void doConfirm(NumInputDialog dialog, String input) {
                        dialog.dismiss();
                        // The trimmed input replaces the field, and a search runs on every
                        // confirm, even with empty input, which setCanNullable allows.
                        String value = input.trim();
                        if (targetType == 0) {
                            viewModel.keyOrderNo.set(value);
                        } else if (targetType == 1) {
                            viewModel.keyVipCode.set(value);
                        }

                        viewModel.doSearch(true);
                    }
                });

                numInputDialog.justInput();
                if (targetType == 0) {
                    numInputDialog.setMsg(getStr(R.string.score_trade_record), binding.editOrderNo.getHint().toString(), viewModel.keyOrderNo.get());
                } else if (targetType == 1) {
                    numInputDialog.setMsg(getStr(R.string.score_trade_record), binding.editVipCode.getHint().toString(), viewModel.keyVipCode.get());
                }
                // Resetting showKeypad on dismiss matters because the keypad opens only while that
                // flag is true.
                numInputDialog.setOnDismissListener(dialog -> viewModel.showKeypad.set(false));
                numInputDialog.setCanNullable();
                numInputDialog.show(true);
                numInputDialog.setSelect();
            }
        });
        // Returns focus to the last input that ran a search via Enter; nothing happens before the
        // first Enter.
        viewModel.uc.selectLatest.observe(this,v->{
            if (LATEST_FOCUS_VIEW != null) {
                focusView(LATEST_FOCUS_VIEW);
            }
        });
        viewModel.uc.showRefundDialog.observe(this, v->{
            VipScoreTradeRefundDialog dialog = new VipScoreTradeRefundDialog(getContext(), viewModel.focusOrderNo.get());
            dialog.show();
        });

        // The order number field gets focus first, then key tips are checked and an initial search
        // runs.
        focusView(binding.editOrderNo);

        viewModel.checkKeyTips();
        viewModel.doSearch(true);
    }

    /**
     * Opens a month picker for either the start or the end of the range, chosen by
     * viewModel.CalendarIsEnd. When no start date is set, both ends default to today.
     */
    private void showDatePicker() {
        String start = viewModel.tradeSearchDateStart.get();
        String limit = viewModel.tradeSearchDateLimit.get();
        if (TextUtils.isEmpty(start)){
            start = MyDate.getDate();
            limit = start;
        }
        // Device config gives the lookback in days, 50 by default, and a negative value is clamped
        // to 0.
        int dateLimit = BaseApp.getInstance().getDevConfig().getInt("transReportDateLimit", 50);
        if (dateLimit < 0) {
            dateLimit = 0;
        }

        boolean calendarIsEnd = viewModel.CalendarIsEnd;
        DatePickerPop datePickerPopupWindow = new  DatePickerPop(getContext());
        datePickerPopupWindow.defaultConfig();
        Calendar calendar = Calendar.getInstance();
        // The end picker cannot go earlier than the current start. The start picker's minimum is a
        // fixed timestamp when the limit is 0, otherwise now minus the limit; for 50 days that is
        // 50 × 86400000 = 4,320,000,000 ms back.
        if (viewModel.CalendarIsEnd){
            calendar.setTimeInMillis(MyDate.date2timestamp(start));
        }else{
            if (dateLimit == 0){
                calendar.setTimeInMillis(1609430400000L);
            }else{
                // 向前推 dateLimit 天（每天 86400000 毫秒）
                calendar.setTimeInMillis(System.currentTimeMillis()-Calculate.create(dateLimit).mul(86400000).lv());
            }
        }
        datePickerPopupWindow.setMinDate(calendar);

        String defaultDateTime = null;
        if (viewModel.CalendarIsEnd){
            defaultDateTime = limit;
        }else{
            defaultDateTime = start;
        }
        datePickerPopupWindow.setDateTime(defaultDateTime);
        datePickerPopupWindow.maxDayIsToday();
        datePickerPopupWindow.init();
        // start and limit are reassigned above, so final copies are needed for the lambda to
        // capture them.
        String finalFixedStart = start;
        String finalFixedLimit = limit;
        // Only the end being edited changes, set to year + " " + month; the other end keeps the
        // value it had when the picker opened, and a new search follows.
        datePickerPopupWindow.setOnDateSetListener((view, year, month) -> {
            if (viewModel.CalendarIsEnd){
                viewModel.setDateLimit(finalFixedStart, year + " " + month);
            } else {
                viewModel.setDateLimit(year + " " + month, finalFixedLimit);
            }
            viewModel.doSearch(true);
        });
        datePickerPopupWindow.showAsDropDown(viewModel.CalendarIsEnd ? binding.lyCalendarLimit : binding.lyCalendarStart);
    }

    /**
     * Last input that ran a search via Enter, used by the selectLatest event.
     */
    private View LATEST_FOCUS_VIEW;


    private void setEnter() {
        setEnter(binding.editVipCode);
        setEnter(binding.editOrderNo);
    }

    /**
     * Keeps the soft keyboard from opening on focus. On Enter it records the field, searches,
     * hides the keyboard and moves focus to the search button.
     */
    private void setEnter(ActionEditTextView view) {
        disableShowSoftInput(view);
        view.addEnterCallback(() -> {
            LATEST_FOCUS_VIEW = view;
            viewModel.doSearch(true);
            hideSoftInput(getActivity());

            focusView(binding.btnSearch);
        });
    }

    /**
     * Each change of the focused order number sets loading and copies the number into the hidden
     * TextView. The debounce then calls notifyFocusChanged once after 200 ms without change, so
     * for example holding DPAD down reloads details only for the final row.
     */
    public void watchSearch(){
        textView = new TextView(getContext());
        viewModel.focusOrderNo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.loading.set(true);
                textView.setText(viewModel.focusOrderNo.get());
            }
        });

        RxTextView.textChanges(textView).debounce(200,TimeUnit.MILLISECONDS,AndroidSchedulers.mainThread())
                .subscribe((t)->{
                    //选中订单号变化稳定后再刷新订单详情
                    viewModel.notifyFocusChanged();
                });
    }

    /**
     * True only for non-empty text at least as long as the current order number held by AppLife.
     */
    private boolean isValidateOrderNo(String s) {
        if (TextUtils.isEmpty(s)){ return false; }
        if (s.length() >= AppLife.getInstance().getOrderNo().length()) { return true; }
        return false;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.frag_score_trade_search;
    }

    @Override
    public int initVariableId() {
        return 60;
    }


    /**
     * Both date fields swap their background through ThemeMode.editBg whenever they gain or lose
     * focus.
     */
    private void setFocusBg() {

        binding.lyCalendarStart.setOnFocusChangeListener((v,b)->{
            v.setBackground(ThemeMode.editBg(b));
        });

        binding.lyCalendarLimit.setOnFocusChangeListener((v,b)->{
            v.setBackground(ThemeMode.editBg(b));
        });

    }


    /**
     * Acts only on key release. It returns true when it consumes the key. Page and Back keys act
     * but fall through to false.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        if (KeyEvent.ACTION_UP == action) {
            switch (keyCode){
                case KeyEvent.KEYCODE_PAGE_UP:{
                    pageScroll(true);
                    break;
                }
                case KeyEvent.KEYCODE_PAGE_DOWN:{
                    pageScroll(false);
                    break;
                }
                case KeyEvent.KEYCODE_BACK:{
                    getActivity().onBackPressed();
                    break;
                }
                // Moves left around the ring editOrderNo, editVipCode, lyCalendarStart,
                // lyCalendarLimit, btnSearch. From editOrderNo or an unlisted view it wraps to
                // btnSearch.
                case KeyEvent.KEYCODE_DPAD_LEFT:
                {
                    if(binding.btnSearch.hasFocus()){
                        focusView( binding.lyCalendarLimit);

                    }else if(binding.lyCalendarLimit.hasFocus()){
                        focusView( binding.lyCalendarStart);

                    }else if(binding.lyCalendarStart.hasFocus()){
                        focusView( binding.editVipCode);

                    }else if(binding.editVipCode.hasFocus()){
                        focusView(binding.editOrderNo);

                    }else{
                        focusView(binding.btnSearch);
                    }
                    return true;
                }
                // Same ring moving right. From btnSearch or an unlisted view it wraps to
                // editOrderNo.
                case KeyEvent.KEYCODE_DPAD_RIGHT:{

                    if(binding.editOrderNo.hasFocus()){
                        focusView( binding.editVipCode);

                    }else if(binding.editVipCode.hasFocus()){
                        focusView( binding.lyCalendarStart);

                    }else if(binding.lyCalendarStart.hasFocus()){
                        focusView(binding.lyCalendarLimit);

                    }else if(binding.lyCalendarLimit.hasFocus()){
                        focusView(binding.btnSearch);

                    }else{
                        focusView(binding.editOrderNo);
                    }

                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_DOWN:{
                    // The position is read before selectNext, and the list scrolls to that earlier
                    // position.
                    int position = viewModel.getSelectedPosition();
                    if (position < viewModel.listTrade.size()) {
                        viewModel.selectNext();
                        ListViewer.scrollToVisible(binding.orderListView, position);
                    }
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_UP:{
                    // At the first row, or with no selection, focus leaves the list for the member
                    // code field instead.
                    if (viewModel.getSelectedPosition() > 0) {
                        viewModel.selectLast();
                        ListViewer.scrollToVisible(binding.orderListView,viewModel.getSelectedPosition());
                    }else {
                        focusView(binding.editVipCode);
                    }
                    return true;
                }
                default:{
                    // Maps the key to a configured keypad action. Any mapped key is consumed, even
                    // one whose action name has no case here.
                    String action1 = KeypadAction.getKeyBindAction(keyCode);
                    if (!TextUtils.isEmpty(action1)){
                        switch (action1){
                            case "clear": {
                                try {

                                    // Clears only the focused input. On either date field, both
                                    // ends of the range are cleared together, and any exception is
                                    // ignored.
                                    if (binding.editOrderNo.hasFocus()){
                                        viewModel.keyOrderNo.set(null);

                                    } else if(binding.editVipCode.hasFocus()){
                                        viewModel.keyVipCode.set(null);

                                    } else if(binding.lyCalendarStart.hasFocus() || binding.lyCalendarLimit.hasFocus()){
                                        viewModel.setDateLimit(null, null);
                                    }

                                } catch (Exception e) {
                                }
                                break;

                            }

                            case "refund": {
                                viewModel.refundClick.execute();
                                break;
                            }
                            case "return": {
                                viewModel.backClick.execute();
                                break;
                            }

                            case "overtypeReceipts": {
                                viewModel.printClick.execute();
                                break;
                            }
                        }
                        return true;
                    }

                }
            }
        }
        return false;
    }

    /**
     * ListViewer.pageScroll returns -1 when nothing scrolled; otherwise that row becomes the
     * selected item.
     */
    public void pageScroll(boolean isScrollUp){
        int pos = ListViewer.pageScroll(binding.orderListView, isScrollUp);
        if (pos != -1) viewModel.selectedCartItem(pos);
    }

}
