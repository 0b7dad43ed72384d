/*
 * Drives the off-duty (shift handover) screen. The view model supplies listTrade rows, and each
 * row opens a NumInputDialog for entering an amount. The exit button checks isAllEditTextData and
 * asks for confirmation, then a receipt print count is chosen and doSubmit is called. The result
 * arrives through the shiftResult observable; on success, confirming clears the user, sends
 * CLOSE_HOME_PAGE and opens LoginActivity. dispatchKeyEvent handles D-pad up and down, moving
 * focus between the rows' edit fields and the exit button, and focusedView remembers the last
 * target so onWindowFocusChanged can restore it.
 */
package com.zaldarel.szpos.activity.home.offduty;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.login.LoginActivity;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.data.vo.ShiftVO;
import com.zaldarel.szpos.databinding.ActivityOffDutyBinding;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.filter.MoneyInputFilter;
import com.zaldarel.szpos.viewmodel.offduty.OffDutyItemViewModel;
import com.zaldarel.szpos.viewmodel.offduty.OffDutyViewModel;
import com.zaldarel.szpos.widget.MyEditText;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * <pre>
 *     desc   : 下班
 * </pre>
 */
public class OffDutyActivity extends BaseActivity<ActivityOffDutyBinding, OffDutyViewModel> {
    private static final String TAG = "OffDutyActivity";

    /**
     * Maximum number of digits after the decimal point. editMoneyPoint passes it to the filter and
     * uses it in the tip message.
     */
    private int LENGTH_AFTER_POINT = 2;
    private NumInputDialog numDialog;


    /**
     * Last focused row or exit button. dispatchKeyEvent and focusView set it, and
     * onWindowFocusChanged reads it back so that regaining window focus lands where the user left
     * off. Null means no remembered target.
     */
    public View focusedView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_off_duty;
    }

    @Override
    public int initVariableId() {
        return 60;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    public void initViewObservable() {
        // The exit button does nothing unless the view model reports every row as filled.
        // Confirming the dialog continues into checkPrintTimes.
        ViewTool.clickView(binding.lyExit).subscribe(unit -> {
            if (viewModel.isAllEditTextData()) {
                new ConfirmDialog(OffDutyActivity.this, getResStr(R.string.offduty), getResStr(R.string.hint_offduty_submit), getResStr(R.string.confirm), getResStr(R.string.back),
                        this::checkPrintTimes
                ).show();
            }
        });

        // Receives a row index. Any dialog still open from an earlier row is dismissed first, so
        // only one amount dialog is shown at a time.
        viewModel.uc.showInputDialog.observe(this, index -> {
            //对交班FROM中的金额对话框的弹出进行监听
            dismissDialog(numDialog);
            OffDutyItemViewModel itemViewModel = viewModel.listTrade.get(index);
            // The confirmed text is written straight into the row's inputValue; no check happens
            // here.
            numDialog = new NumInputDialog(this, new NumInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(NumInputDialog dialog, String result) {
                    dialog.dismiss();
                    itemViewModel.inputValue.set(result);
                }
            });

            // For a row whose total fee is negative, the dialog is prefilled with "-" when nothing
            // has been entered yet. For example, a total of -12.50 with empty input shows "-",
            // while an existing "-3" is shown unchanged.
            if (MathUtil.lt(itemViewModel.getTotalFee(), BigDecimal.ZERO)) {
                // 默认全部显示一个 ”-“ 减号
                String value = "-";
                if (StrKit.isNotEmpty(itemViewModel.inputValue.get())) {
                    value = itemViewModel.inputValue.get();
                }
                numDialog.shiftOver(value);
            } else {
                numDialog.shiftOver(itemViewModel.inputValue.get());
            }
            numDialog.show();
            //Dialog弹出后隐藏软键盘
            hideSoftInput(OffDutyActivity.this);

        });

        // On a back request, if any row holds input the user must confirm leaving, and confirming
        // only finishes this screen. Otherwise the home screen is started and this one finished.
        viewModel.uc.back.observe(this, aVoid -> {
            if (isModify()) {
                new ConfirmDialog(OffDutyActivity.this, null, getResStr(R.string.hint_back), getResStr(R.string.confirm), getResStr(R.string.cancel),
                        OffDutyActivity.this::finish
                ).show();
            } else {
                startActivity(HomeActivity.class);
                finish();
            }
        });


        // Runs each time the submit result is set; a null result is ignored. The dialog has no
        // cancel button. Only on success does confirming clear the user and open the login screen
        // with INTENT_OFF_DUTY set to true. On failure, confirming just closes the dialog that
        // showed the message.
        viewModel.shiftResult.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ShiftVO shiftVO = viewModel.shiftResult.get();
                if (shiftVO == null) {
                    return;
                }
                boolean isSuccess = shiftVO.isSuccess();
                String title = getResStr(isSuccess ? R.string.offduty_suc : R.string.offduty_failed);
                String msg = shiftVO.getMsg();
                String okBtn = getResStr(R.string.confirm);
                String cnlBtn = null;

                ConfirmDialog.OnConfirmListener okListener = () -> {
                    if (isSuccess) {
                        clearUserStatus();

                        //清除了账户，关闭首页，退到到登录页
                        Messenger.getDefault().sendNoMsg("CLOSE_HOME_PAGE");
                        Bundle param = new Bundle();
                        param.putBoolean("INTENT_OFF_DUTY", true);
                        startActivity(LoginActivity.class, param);
                    }
                };
                new ConfirmDialog(OffDutyActivity.this, title, msg, okBtn, cnlBtn, okListener
                ).show();
            }
        });

        // Focus starts on the exit button, then the day's order data is requested to fill the
        // rows.
        focusView(binding.lyExit);
        viewModel.queryDailyOrder();
    }

    /**
     * Every row's entered value is checked; if any lookup fails, the page counts as unmodified.
     */
    private boolean isModify() {
        boolean result = false;
        try {
            ObservableList<OffDutyItemViewModel> listTrade = viewModel.listTrade;
            // Returns false for a null or empty list; otherwise the loop stops at the first row
            // with a non-empty value.
            if (listTrade == null || listTrade.size() <= 0) {
                return result;
            }
            for (OffDutyItemViewModel item : listTrade) {
                if (item != null && StrKit.isNotEmpty(item.inputValue.get())) {
                    //有值
                    result = true;
                    break;
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    private void checkPrintTimes() {
        // The print count comes from device config key shiftReceiptPrintCount, and a missing or
        // negative value becomes 1. Zero and 1 go straight to doSubmit unchanged. Above 1, the
        // user is asked for the count, prefilled with the configured value.
        Integer times = viewModel.getDevConfig().getInt("shiftReceiptPrintCount");
        logger.debug("后台配置的打印次数{}", times);
        if (times == null || times < 0) {
            times = 1;
        }
        if (times > 1) {
            NumInputDialog dialog = new NumInputDialog(this, new NumInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(NumInputDialog dialog, String result) {
                    try {
                        // Only whole numbers from 1 to 20 are accepted. Anything else, including
                        // text that makes parseInt throw, keeps the dialog open with a tip and the
                        // text selected. For example, "25" is rejected, while "3" dismisses the
                        // dialog and submits with 3.
                        int intResult = Integer.parseInt(result);
                        if (intResult <= 0 || intResult > 20) {
                            dialog.autoTip(getStr(R.string.tip_shift_print_times));
                            dialog.selectAll(true);
                            return;
                        }
                        dialog.dismiss();
                        showOffDutyDialog(intResult);
                    } catch (Exception e) {
                        dialog.autoTip(getStr(R.string.tip_shift_print_times));
                        dialog.selectAll(true);
                    }
                }
            });
            dialog.setMsg(getStr(R.string.shift_print_times), getStr(R.string.tip_shift_print_times), times + "");
            // Selecting the text on show lets the first keypress replace the prefilled count.
            dialog.setOnShowListener(dialog1 -> dialog.selectAll(true));
            dialog.show();
        } else {
            showOffDutyDialog(times);
        }

    }

    private void showOffDutyDialog(int times) {
        viewModel.doSubmit(times);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {


            // With nothing remembered, focus goes to the first row's edit field if it is visible,
            // otherwise to the exit button; an empty list changes nothing. Exceptions, such as the
            // first row's holder not being laid out yet, are swallowed and leave focus as it is.
            if (focusedView == null) {
                if (viewModel.listTrade.size() > 0) {

                    RecyclerView.ViewHolder holder = binding.orderListView.findViewHolderForAdapterPosition(0);

                    // 首行是否显示
                    MyEditText editText = Objects.requireNonNull(holder).itemView.findViewById(R.id.edit);
                    if (editText.getVisibility() == View.VISIBLE) {
                        View itemView = Objects.requireNonNull(binding.orderListView.findViewHolderForAdapterPosition(0)).itemView;
                        focusView(itemView.findViewById(R.id.edit));
                    } else {
                        focusView(binding.lyExit);
                    }
                }
            } else {
                focusView(focusedView);
            }

        } catch (Exception ex) {

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            int keyCode = event.getKeyCode();
            int action = event.getAction();
            // Only key-up events for the up and down arrows are handled here, and they are
            // consumed by returning true. Every other event falls through to super after the
            // current focus is recorded.
            if (KeyEvent.ACTION_UP == action) {
                // From the exit button, up goes to the last visible row field; otherwise it goes
                // to the nearest visible field above the focused row. mCurrentIndex is then
                // updated from the list's focused child position.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // 上 是位于底部
                    if (getBottomFocused()) {
                        MyEditText lastEditText = findLastEditText();
                        focusView(lastEditText);
                    } else {
                        MyEditText editText = findUpEditText(binding.orderListView.getFocusedChildPosition());
                        if (editText != null) {
                            focusView(editText);
                        }
                    }
                    binding.orderListView.mCurrentIndex = binding.orderListView.getFocusedChildPosition();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

                    // Down from a row moves to the next row's visible field. It moves to the exit
                    // button instead when the list is at its bottom edge or no next field is
                    // found. Down while the exit button has focus keeps focus there.
                    if (!getBottomFocused()) {
                        // 判断是否位于底部边缘
                        if (binding.orderListView.isBottomEdge()) {
                            focusView(binding.lyExit);
                        } else {
                            // 找下一个
                            MyEditText editText = findDownEditText(binding.orderListView.getFocusedChildPosition());
                            if (editText != null && editText.getVisibility() == View.VISIBLE) {
                                focusView(editText);
                                binding.orderListView.mCurrentIndex = binding.orderListView.getFocusedChildPosition();
                            } else {
                                // 没找到，指向退出
                                focusView(binding.lyExit);
                            }
                        }
                    } else {
                        // 位于底部
                        focusView(binding.lyExit);
                    }
                    return true;
                }
            }
            focusedView = findFocusedView();
        } catch (Exception ex) {

        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Prefers the list's focused child over the exit button, and returns null when neither holds
     * focus.
     */
    private View findFocusedView() {
        if (binding.orderListView.getFocusedChild() != null) {
            return binding.orderListView.getFocusedChild();
        } else if (binding.lyExit.hasFocus()) {
            return binding.lyExit;
        }

        return null;
    }


    /**
     * Scans the rows after the given position and returns the first holder's edit view, without
     * checking visibility. A row with no laid-out holder makes requireNonNull throw, and the
     * method then returns null.
     */
    private MyEditText findDownEditText(int focusedChildPosition) {
        MyEditText result = null;
        try {
            if (focusedChildPosition < viewModel.listTrade.size() - 1) {

                for (int i = focusedChildPosition + 1; i < viewModel.listTrade.size(); i++) {
                    View itemView = Objects.requireNonNull(binding.orderListView.findViewHolderForAdapterPosition(i)).itemView;
                    result = itemView.findViewById(R.id.edit);
                    if (result != null) {
                        return result;
                    }
                }
            }
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * Looks upward from the row above the given position and returns the first visible edit field.
     * A position of 0 or less gives null, and any lookup failure is caught and also gives null.
     */
    private MyEditText findUpEditText(int focusedChildPosition) {
        MyEditText result = null;
        try {
            if (focusedChildPosition > 0) {
                for (int i = focusedChildPosition - 1; i < viewModel.listTrade.size(); i--) {
                    View itemView = Objects.requireNonNull(binding.orderListView.findViewHolderForAdapterPosition(i)).itemView;
                    result = itemView.findViewById(R.id.edit);
                    if (result.getVisibility() == View.VISIBLE) {
                        return result;
                    }
                }
            }
        } catch (Exception ex) {

        }
        return null;
    }


    /**
     * @return 最后一个edit
     */
    private MyEditText findLastEditText() {
        // Searches upward like findUpEditText, but starts from the final row, so it returns the
        // lowest visible edit field.
        MyEditText result = null;
        try {
            if (viewModel.listTrade.size() > 0) {
                for (int i = viewModel.listTrade.size() - 1; i < viewModel.listTrade.size(); i--) {
                    View itemView = Objects.requireNonNull(binding.orderListView.findViewHolderForAdapterPosition(i)).itemView;
                    result = itemView.findViewById(R.id.edit);
                    if (result.getVisibility() == View.VISIBLE) {
                        return result;
                    }
                }
            }
        } catch (Exception ex) {

        }
        return null;
    }


    /**
     * "At the bottom" means the exit button holds focus.
     */
    private boolean getBottomFocused() {
        return binding.lyExit.hasFocus();
    }

    @Override
    public void focusView(final View view) {
        if (view != null) {
            // Focus is requested inside a post, so the request waits for the view's message queue.
            // Only a view whose class is exactly MyEditText, not a subclass, gets its cursor moved
            // to the end, is stored in focusedView and gets the money filter.
            view.post(() -> {
                if (view != null) {
                    try {
                        view.requestFocusFromTouch();
                        if (view.getClass() == MyEditText.class) {
                            MyEditText editText = (MyEditText) view;
                            editText.setSelection(editText.length());
                            focusedView = editText;
                            editMoneyPoint();
                        }
                    } catch (Exception e) {
                        // 捕获异常避免崩溃
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the device status as shiftOver each time this screen resumes.
        AppLife.getInstance().setDevStatus("shiftOver");
    }

    private void editMoneyPoint() {
        try {
            // The filter is configured with setIsMinus(true), in line with the "-" prefill for
            // rows whose total is negative.
            MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
            moneyInputFilter.setIsMinus(true);
            InputFilter[] inputFilters = new InputFilter[]{moneyInputFilter};
            // The filter goes on focusedView, which focusView sets to the field it has just
            // focused.
            MyEditText editText = (MyEditText) focusedView;
            // setFilters replaces the field's filter array, so refocusing the same field
            // reinstalls the filter rather than adding another.
            editText.setFilters(inputFilters);

            MoneyInputFilter filter = (MoneyInputFilter) inputFilters[0];
            filter.setPointerLength(LENGTH_AFTER_POINT);
            // On invalid input a tip states the limit; with LENGTH_AFTER_POINT at 2 the formatted
            // text reads "最多2位小数".
            filter.setCallback((valid, value) -> {

                if (!valid) {
                    autoTipForView(String.format("最多%1$s位小数", LENGTH_AFTER_POINT));
                }
            });

        } catch (Exception ex) {

        }

    }

    @Override
    public void keyBack() {
        // The hardware back key is treated as a click on the page's back button.
        binding.lyTradeBack.performClick();
    }

    @Override
    public void keyClear() {
        clearFocusIfEdit();
    }

}
