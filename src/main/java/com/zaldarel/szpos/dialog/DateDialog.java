/*
 * Shows a full-screen date picker dialog and hands the confirmed date, as a "yyyy-MM-dd" string,
 * to an OnConfirmListener. The constructor inflates the binding, styles the picker, then seeds it
 * from the given date, or from MyDate.getDateEN() when that date is empty or malformed. The
 * observable start field holds the current text. Confirming, by the click command or keySure,
 * reads the picker's year, month and day, rebuilds the string, stores it in start, passes it to
 * the listener and dismisses. The min/max setters can narrow the selectable range after
 * construction.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogDatepickerBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.ToastUtils;
import com.zaldarel.szpos.widget.MyDatePicker;

import java.util.regex.Pattern;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DateDialog extends BaseDialog {


    public ObservableField<String> start = new ObservableField<>();

    private OnConfirmListener listener;

    private DialogDatepickerBinding binding;
    private View[] focusViews;

    /**
     * Stays open while start is empty. The picker is read only when a listener exists, so without
     * one start keeps its seeded value; once start is non-empty the dialog is dismissed either
     * way.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        if (TextUtils.isEmpty(start.get())) {
            ToastUtils.showShortSafe("请选择日期");
            return;
        }
        if(listener!= null){
            String dateStr = getDateStr(binding.lyDatepicker.datePicker.getYear(),
                    binding.lyDatepicker.datePicker.getMonth(),
                    binding.lyDatepicker.datePicker.getDay());
            start.set(dateStr);
            listener.doConfirm(start.get());
        }
        dismiss();
    });

    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
    });

    /**
     * Matches only the whole-string shape of four, two and two digits joined by hyphens, so a
     * one-digit month or a trailing time part fails. Digits are not range-checked, so month 13 or
     * day 40 still passes.
     */
    private boolean isDateMatch(String dateTime){
        final String isoExpr = "\\d{4}-\\d{2}-\\d{2}";
        Pattern p = Pattern.compile(isoExpr);
        return p.matcher(dateTime).matches();
    }

    public DateDialog(Context context,String dateStr, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        this.listener = listener;
        binding = DialogDatepickerBinding.inflate(LayoutInflater.from(context));
        binding.setDialog(this);
        setContentView(binding.getRoot());
        // Order used when focus moves left or right between the two buttons.
        focusViews = new View[]{
                binding.btnCancel, binding.btnSure
        };

        // The landscape labels get a leading full-width space to set them apart from the numbers.
        if(isPort()){
            binding.lyDatepicker.datePicker.setIndicatorText("年","月","日");
        }else{
            binding.lyDatepicker.datePicker.setIndicatorText("　年","　月","　日");
        }

        binding.lyDatepicker.datePicker.setIndicatorTextColor(ThemeMode.textColor());

        // 15 dp converted to pixels for the current screen.
        int indicatorTextSize = AutoSizeUtils.dp2px(context, 15);
        binding.lyDatepicker.datePicker.setIndicatorTextSize(indicatorTextSize);

        initView(dateStr);
    }

    private void initView(String dateStr){
        // An empty or non-matching input falls back to MyDate.getDateEN(), and the first ten
        // characters are kept, which for a matching input is the whole string. The minimum date is
        // set before the date is applied to the picker.
        dateStr = TextUtils.isEmpty(dateStr) || !isDateMatch(dateStr) ? MyDate.getDateEN() : dateStr;
        setMinDateIs19s();
        setItemColor(binding.lyDatepicker.datePicker);
        start.set(dateStr.substring(0,10));
        resetPicker(start.get());
    }

    /**
     * Lets the user go back only the given number of days: days × 86400000 ms, computed through
     * Calculate, is subtracted from the current timestamp. With 7 the minimum becomes now minus
     * 604800000 ms. Zero or a negative value leaves the current minimum as it is.
     */
    public void setDaysLimit(long days){
        if(days>0){
            binding.lyDatepicker.datePicker.setMinDate(MyDate.getTimestampMillis()- Calculate.create(days).mul(86400000).lv());
        }
    }

    public void setMinDate(long minDate){
        binding.lyDatepicker.datePicker.setMinDate(minDate);
    }

    public void setMinDateIs2K(){
        setMinDate(946656000000L);
    }

    public void setMinDateIs19s(){
        setMinDate(-2209017600000L);
    }

    /**
     * The upper bound is fixed at the moment of this call; it does not advance while the dialog
     * stays open.
     */
    public void setMaxDateIsToday() {
        binding.lyDatepicker.datePicker.setMaxDate(MyDate.getTimestampMillis());
    }

    private void setItemColor(MyDatePicker myDatePicker) {
        myDatePicker.setShowCurtainBorder(false);
        myDatePicker.setShowCurtain(true);
        myDatePicker.setBackgroundColor(ThemeMode.getDialogTitleColor());
        myDatePicker.setCurtainColor(ThemeMode.timepickerFocusBg());
        myDatePicker.setIndicatorTextColor(ThemeMode.textColor());
        myDatePicker.setSelectedItemTextColor(ThemeMode.textColor());
        myDatePicker.setTextColor(ThemeMode.textColor());

    }

    @Override
    public View defaultFocusView() {
        // binding is assigned only after the super constructor returns, so a call made during base
        // construction gets null.
        if(null == binding){
            return null;
        }
        return binding.btnSure;
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    private void resetPicker(String time){
        if(TextUtils.isEmpty(time)){
            return;
        }
        try {

            // Expects "yyyy-MM-dd". A parse or index failure is printed and the picker keeps its
            // previous date.
            String[] dates = time.split("-");
            binding.lyDatepicker.datePicker.setDate(Integer.parseInt(dates[0]),
                    Integer.parseInt(dates[1]),
                    Integer.parseInt(dates[2]));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pads month and day to two digits, so month 3 and day 7 become "-03-07" and month 11 with day
     * 25 stays "-11-25". The year is not padded.
     */
    private String getDateStr(int year,int month,int day){
        return year +"-"+ (month < 10 ? "0":"") + month +"-" + (day >= 10 ? "":"0") + day;
    }

    /**
     * Hardware confirm and back keys reuse the click commands, so they get the same empty check
     * and dismissal.
     */
    @Override
    public void keySure() {
        sureOnClickCommand.execute();
    }

    @Override
    public void keyBack() {
        closeOnClickCommand.execute();
    }

    public interface OnConfirmListener {
        void doConfirm(String resultStr);
        void reset();
    }
}
