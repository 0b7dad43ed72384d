/*
 * Drives the pre-order search screen by binding the layout to PreOrderSearchViewModel and reacting
 * to its UI events. initData binds the view model and starts the debounced watcher on the focused
 * order. initViewObservable registers observers for list refreshes, the keypad dialog, the date
 * picker, the order-status popup and quick refund, and then runs the first search. Searches run
 * again when the date UI changes, when Enter is pressed in an order-number or phone field, or when
 * a date is picked. dispatchKeyEvent maps hardware keys to row selection, paging, a fixed focus
 * chain across the filter fields, and configured shortcut actions.
 */
package com.zaldarel.szpos.activity.more.preorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseFragment;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.databinding.FragTradeSearchPreOrderBinding;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.OptsDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.databinding.PopKeyOptsBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.other.OptsItemViewModel;
import com.zaldarel.szpos.vo.OptsItemVO;
import com.zaldarel.szpos.vo.OrderRefundParamVO;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.materialcomponents.DatePickerPop;
import com.zaldarel.szpos.widget.setting.KeyOptPopWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 预约订单查询 UI
 */

public class PreOrderSearchFragment extends BaseFragment<FragTradeSearchPreOrderBinding, PreOrderSearchViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.frag_trade_search_pre_order;
    }

    @Override
    public int initVariableId() {
        // data binding variable id
        return 60;
    }

    /**
     * Defaults to true and is copied into viewModel.hideTitle only by hideTitle() during
     * initViewObservable, so setHideTitle must be called before that point to have any effect.
     */
    private boolean hideTitle = true;

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    /**
     * Any exception is printed and swallowed, so the title setting can never stop the rest of
     * initViewObservable from registering its observers.
     */
    private void hideTitle() {
        try {
            viewModel.hideTitle.set(hideTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        binding.setViewModel(viewModel);
        // Removing the item animators lets full-list notifyDataSetChanged calls redraw rows
        // without change animations.
        binding.orderPaymentListView.setItemAnimator(null);
        binding.orderFeeListView.setItemAnimator(null);
        focusView(binding.etOrderNo);
        // Must run after the view model is bound, because it attaches a callback to
        // viewModel.focusOrderNo.
        watchSearch();
    }

    @Override
    public void initViewObservable() {
        hideTitle();
        setEnter();
        viewModel.uc.datepicker.observe(this, event -> showDatePicker());

        // Each notify event redraws only its own list, and any exception, such as a missing
        // adapter, is swallowed so one list cannot break the others.
        viewModel.uc.notifyListOrder.observe(this, event -> {
            try {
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
        // Both load-more and refresh indicators are closed after a 350 ms delay on the refresh
        // layout, whichever one was running.
        viewModel.uc.refreshFinish.observe(this, event -> binding.refreshLayout.postDelayed(() -> {
            //结束刷新
            binding.refreshLayout.finishLoadmore();
            binding.refreshLayout.finishRefreshing();
        }, 350));
        viewModel.uc.loadMoreEnable.observe(this, enable -> binding.refreshLayout.setEnableLoadmore(viewModel.uc.loadMoreEnable.getValue()));
        // Pull-to-refresh is turned off, so the layout is used only for load-more paging.
        binding.refreshLayout.setEnableRefresh(false);
        setFocusBg();
        //监听查询条件改变
        viewModel.tradeSearchDateUI.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A null date UI value is skipped, so only a real date-range value triggers a
                // fresh search from page one.
                if (viewModel.tradeSearchDateUI.get() == null) {
                    return;
                }
                viewModel.doSearch(true);
            }
        });
        viewModel.uc.keyPad.observe(this, event -> {
            // The target field is read when the event arrives and captured for the confirm
            // callback. Target 0 and target 1 write the trimmed input back to the view model, and
            // target 2 only pre-fills the dialog with the selected user code.
            final int targetType = viewModel.tradeSearchPos.get();
            if (viewModel.showKeypad.get()) {
                NumInputDialog d = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                    @Override
                    public void doConfirm(NumInputDialog dialog, String inputMsg) {
                        dialog.dismiss();
                        inputMsg = inputMsg.trim();
                        if (targetType == 0) {
                            viewModel.keyTelNo.set(inputMsg);
                        } else if (targetType == 1) {
                            viewModel.keyOrderNo.set(inputMsg);
                        }
                    }
                });
                d.justInput();
                if (targetType == 0) {
                    d.setMsg(binding.etOrderNo.getHint().toString(), null, viewModel.keyTelNo.get());
                } else if (targetType == 1) {
                    d.setMsg(binding.etTel.getHint().toString(), null, viewModel.keyOrderNo.get());
                } else if (targetType == 2) {
                    d.setMsg(binding.tvType.getHint().toString(), null, viewModel.selectedUserCode.get());
                }
                // Resetting showKeypad on dismiss closes the gate at the top of this observer, so
                // the next keypad event opens a dialog only after the view model sets the flag
                // again.
                d.setOnDismissListener(dialogInterface -> viewModel.showKeypad.set(false));
                d.show(true);
                d.setSelect();
            }
        });

        viewModel.uc.selectLatest.observe(this, event -> {
            // LATEST_FOCUS_VIEW is set only by an Enter press in an edit field, so this event does
            // nothing until a search has been submitted that way.
            if (LATEST_FOCUS_VIEW != null) {
                focusView(LATEST_FOCUS_VIEW);
            }
        });

        viewModel.uc.showOrderStatusPop.observe(this, event -> {
            showOrderStatusPop();
        });


        viewModel.uc.showQuickRefund.observe(this, event -> {
            // The refund options are checked before authorization, so a user is warned at once
            // when no refund type is available instead of being asked to authorize for nothing.
            List<OptsItemVO> refundOpts = viewModel.getRefundOpts(true);
            if (Lists.isEmpty(refundOpts)) {
                viewModel.autoTipForView(getStr(R.string.tip_none_refund_opt), APPConstance.NoticeIcon.WARN);
                return;
            }

            showAuthorizeDialog("refund", (authCardVO, outMessage) -> {
                OptsDialog d = new OptsDialog(getContext(), getStr(R.string.refund_type), refundOpts, true, (dialog, vo) -> {
                    OrderRefundParamVO refundParam = new OrderRefundParamVO();
                    // If no row is focused the order number is left unset, and the refund
                    // parameter is still sent with only the chosen refund type.
                    try {
                        refundParam.setOrderNo(viewModel.focusItem.get().getOrderVO().getOrderNo());
                    } catch (Exception e) {
                        //ignore
                    }
                    refundParam.setRefundType(vo.getValue());
                    // The parameter is published on the Messenger bus under the token
                    // REFUND_ORDER_PARAM, and whichever subscriber is registered for that token
                    // performs the refund.
                    Messenger.getDefault().send(refundParam, "REFUND_ORDER_PARAM");
                });
                d.show();
            });
        });

        // Runs after every observer is registered, so the first result set reaches the list-notify
        // and refresh handlers.
        viewModel.doSearch(true);
    }

    /**
     * Holds the most recent popup so the selection listener in showOrderStatusPop can dismiss it.
     */
    private KeyOptPopWindow pop;

    private void showOrderStatusPop() {
        // A LinkedHashMap keeps insertion order, so the all-orders entry with key "0" is listed
        // first, followed by each AptOrderStatus in enum order, each shown as code-description.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("0","0-全部单据");
        for (Consts.AptOrderStatus desc : Consts.AptOrderStatus.values())
            map.put(desc.getCode(), desc.getCode() + "-" + desc.getDescription());
        showPop(binding.tvType, map, 0, vo -> {
            viewModel.selectedType.set(vo.getName());
            pop.dismiss();
        });
    }

    /**
     * Builds a new popup as wide as the anchor view on every call and returns early for a null
     * anchor. An item is pre-focused only when lastSelect is above 0, so the status popup, which
     * passes 0, opens with no row focused.
     */
    private void showPop(View v, LinkedHashMap<String, String> datas, int lastSelect, OptsItemViewModel.OnclickListener listener) {
        if (v == null)
            return;
        PopKeyOptsBinding binding = PopKeyOptsBinding.inflate(LayoutInflater.from(getContext()));
        pop = new KeyOptPopWindow(binding, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, datas, listener);
        binding.setDialog(pop);//绑定Dialog
        if (pop.isShowing()) {
            pop.dismiss();
        }
        pop.showAsDropDown(v);
        if (lastSelect > 0) {
            pop.focusItem(lastSelect);
        }
    }

    private void showDatePicker() {
        String startDate = viewModel.tradeSearchDateStart.get();
        String limitDate = viewModel.tradeSearchDateLimit.get();
        // With no start date, both bounds default to today's date.
        if (TextUtils.isEmpty(startDate)) {
            startDate = MyDate.getDate();
            limitDate = startDate;
        }
        // The allowed look-back in days comes from the device config, defaulting to 50, and a
        // negative value is treated as 0.
        int limit = BaseApp.getInstance().getDevConfig().getInt("transReportDateLimit", 50);
        if (limit < 0)
            limit = 0;
        boolean option = viewModel.CalendarIsEnd;
        DatePickerPop pop = new DatePickerPop(getContext());

        pop.defaultConfig();
        Calendar minCal = Calendar.getInstance();
        // When the end date is being picked, the earliest allowed day is the chosen start date.
        // When the start date is picked, a limit of 0 falls back to a fixed earliest timestamp,
        // and otherwise the minimum is now minus limit days. For example, 50 × 86400000 =
        // 4,320,000,000 ms before the current time.
        if (viewModel.CalendarIsEnd) {
            minCal.setTimeInMillis(MyDate.date2timestamp(startDate));
        } else {
            if (limit == 0) {
                minCal.setTimeInMillis(1609430400000L);//2021-01-01
            } else {
                minCal.setTimeInMillis(System.currentTimeMillis() - Calculate.create(limit).mul(86400000).lv());
            }
        }

        pop.setMinDate(minCal);
        pop.setDateTime(viewModel.CalendarIsEnd ? limitDate : startDate);

        pop.maxDayIsToday();//最大可选结束日期今天
        pop.init();
        // Final copies are needed for the lambda, because startDate and limitDate may be
        // reassigned above.
        String finalStartDate = startDate;
        String finalLimitDate = limitDate;
        pop.setOnDateSetListener((dialog, date, time) -> {
            if (viewModel.CalendarIsEnd) {
                // Only the edited bound is replaced, and the other bound keeps the value captured
                // when the picker opened. A new search then runs from page one.
                viewModel.setDateLimit(finalStartDate, date + " " + time);
            } else {
                viewModel.setDateLimit(date + " " + time, finalLimitDate);
            }
            viewModel.doSearch(true);
        });
        pop.showAsDropDown(viewModel.CalendarIsEnd ? binding.lyCalendarLimit : binding.lyCalendarStart);
    }


    private void setEnter() {
        setEnter(binding.etOrderNo);
        setEnter(binding.etTel);
    }

    /**
     * The last edit field that submitted a search with Enter, used by the selectLatest event to
     * return focus there.
     */
    private View LATEST_FOCUS_VIEW;

    private void setEnter(ActionEditTextView v) {
        // The soft keyboard is suppressed because input is expected from hardware keys or the
        // keypad dialog. Enter remembers this field, searches, hides any open keyboard and moves
        // focus to the search button.
        disableShowSoftInput(v);
        v.addEnterCallback(() -> {
            LATEST_FOCUS_VIEW = v;
            viewModel.doSearch(true);
            hideSoftInput(getActivity());
            focusView(binding.btnSearch);
        });
    }


    private TextView textView;

    /**
     * 使用 RxJava3 防抖查询
     */
    public void watchSearch() {
        // An off-screen TextView is the bridge between the observable field and RxBinding, so
        // changes to focusOrderNo become a text-change stream.
        textView = new TextView(getContext());
        viewModel.focusOrderNo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Loading is shown at once on every focus change, while the detail refresh waits
                // for the debounce.
                viewModel.loading.set(true);
                textView.setText(viewModel.focusOrderNo.get());
            }
        });

        // With a 200 ms debounce on the main thread, moving quickly through several rows calls
        // notifyFocusChanged only once, 200 ms after the last change. RxBinding also emits the
        // initial text when it subscribes, so one call happens shortly after setup.
        RxTextView.textChanges(textView).debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(charSequence -> viewModel.notifyFocusChanged());
    }


    /**
     * 设置焦点控件背景色
     */
    private void setFocusBg() {
        binding.lyCalendarStart.setOnFocusChangeListener((v, hasFocus) -> v.setBackground(ThemeMode.editBg(hasFocus)));
        binding.lyCalendarLimit.setOnFocusChangeListener((v, hasFocus) -> v.setBackground(ThemeMode.editBg(hasFocus)));
        // The type field has focus, but the highlight is drawn on its container lyUser.
        binding.tvType.setOnFocusChangeListener((v, hasFocus) -> binding.lyUser.setBackground(ThemeMode.editBg(hasFocus)));
    }

    /**
     * Only key-up events are handled, and every other action returns true, which consumes it.
     * Back, page up and page down, and keys with no bound action return false after handling,
     * while handled arrows and bound actions return true.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (KeyEvent.ACTION_UP == event.getAction()) {
            Boolean enable;
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    getActivity().onBackPressed();
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Moves the selection up one row. At row 0, focus moves to the order-number
                    // field instead.
                    if (viewModel.getSelectedPosition() > 0) {
                        viewModel.selectLast();
                        ListViewer.scrollToVisible(binding.orderListView, viewModel.getSelectedPosition());
                    } else {
                        focusView(binding.etOrderNo);
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (binding.tvType.hasFocus()) {
                        focusView(binding.btnSearch);
                        return true;
                    }
                    // On the last row, when load-more is enabled, the next page is requested
                    // instead of moving. For example, with 20 rows and row 19 selected, the next
                    // page loads. Otherwise the selection moves down and is scrolled into view.
                    if (viewModel.getSelectedPosition() == viewModel.getListSize() - 1 && (enable = viewModel.uc.loadMoreEnable.getValue()) != null && enable) {
                        viewModel.onLoadMoreCommand.execute();
                        return true;
                    } else if (viewModel.getSelectedPosition() < viewModel.listTrade.size()) {
                        viewModel.selectNext();
                        ListViewer.scrollToVisible(binding.orderListView, viewModel.getSelectedPosition());
                    }
                    return true;
                case KeyEvent.KEYCODE_PAGE_UP:
                    pageScroll(true);
                    break;
                case KeyEvent.KEYCODE_PAGE_DOWN:
                    pageScroll(false);
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left walks the focus chain backwards through search button, end date, start
                    // date, type and phone, and any other focus lands on the order-number field.
                    if (binding.btnSearch.hasFocus()) {
                        focusView(binding.lyCalendarLimit);
                    } else if (binding.lyCalendarLimit.hasFocus()) {
                        focusView(binding.lyCalendarStart);
                    } else if (binding.lyCalendarStart.hasFocus()) {
                        focusView(binding.tvType);
                    } else if (binding.tvType.hasFocus()) {
                        focusView(binding.etTel);
                    } else {
                        focusView(binding.etOrderNo);
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right walks forward from order number to phone, type, start date, end date
                    // and the search button, and from anywhere else it wraps to the order-number
                    // field.
                    if (binding.etOrderNo.hasFocus()) {
                        focusView(binding.etTel);
                    } else if (binding.etTel.hasFocus()) {
                        focusView(binding.tvType);
                    } else if (binding.tvType.hasFocus()) {
                        focusView(binding.lyCalendarStart);
                    } else if (binding.lyCalendarStart.hasFocus()) {
                        focusView(binding.lyCalendarLimit);
                    } else if (binding.lyCalendarLimit.hasFocus()) {
                        focusView(binding.btnSearch);
                    } else {
                        focusView(binding.etOrderNo);
                    }
                    return true;
                default:
                    // Other keys are looked up in the configured keypad bindings, and a key with
                    // no action falls through as unhandled.
                    String action = KeypadAction.getKeyBindAction(keyCode);
                    if (TextUtils.isEmpty(action)) {
                        break;
                    }
                    switch (action) {
                        case "return":
                            viewModel.backClick.execute();
                            break;
                        case "refund":
                            viewModel.refundClick.execute();
                            break;
                        case "modifyQuantity": // 修改数量快捷键
                            // This shortcut steps the focus forward through the text fields. From
                            // the type field it runs the calendar command and sends focus back to
                            // the order-number field.
                            if (binding.etOrderNo.hasFocus()) {
                                focusView(binding.etTel);
                            } else if (binding.etTel.hasFocus()) {
                                focusView(binding.tvType);
                            } else if (binding.tvType.hasFocus()) {
                                viewModel.tradeCalendarOnClickCommand.execute();
                                focusView(binding.etOrderNo);
                            } else {
                                focusView(binding.etOrderNo);
                            }
                            break;
                        case "clear":
                            try {
                                // Clears the value behind the focused filter. Either date field
                                // resets both bounds together through setDateLimit(null, null),
                                // and any exception is ignored.
                                if (binding.etTel.hasFocus()) {
                                    viewModel.keyOrderNo.set(null);
                                } else if (binding.etOrderNo.hasFocus()) {
                                    viewModel.keyTelNo.set(null);
                                } else if (binding.tvType.hasFocus()) {
                                    viewModel.setUser(null);
                                    binding.tvType.setText("");
                                } else if (binding.lyCalendarStart.hasFocus() || binding.lyCalendarLimit.hasFocus()) {
                                    viewModel.setDateLimit(null, null);
                                }
                            } catch (Exception e) {
                                //ignore
                            }
                            break;
                    }
                    return true;
            }
            return false;
        }
        return true;
    }

    //在表格中翻页
    public void pageScroll(boolean up) {
        // ListViewer.pageScroll returns -1 when there is no row to move to, and in that case the
        // selection stays unchanged.
        int pos = ListViewer.pageScroll(binding.orderListView, up);
        if (pos != -1) {
            viewModel.selectedCartItem(pos);
        }
    }

}
