/*
 * Shows a full-screen dialog with a date picker and an hour/minute picker, and reports the chosen
 * moment as text to an OnConfirmListener. The constructor seeds both pickers from the given
 * string, or from MyDate.getDateEN() when it is empty, and the observable timeStr holds that text.
 * A selection on either picker calls notifyTime, which rebuilds timeStr as "yyyy-MM-dd HH:mm:00".
 * Confirming by click or keySure passes timeStr to the listener and dismisses. The optional min
 * sets how far back the date can go.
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
import com.zaldarel.szpos.tool.databinding.DialogDateTimePickerBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.widget.MyDatePicker;
import com.zaldarel.szpos.widget.MyTimePicker;
import com.zaldarel.szpos.widget.MyTimeSecPicker;

import java.text.SimpleDateFormat;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DateTimeDialog extends BaseDialog {

    public ObservableField<String> timeStr = new ObservableField<>();

    /**
     * Formats only the date part that notifyTime reads from the picker.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private OnConfirmListener listener;

    private DialogDateTimePickerBinding binding;
    private View[] focusViews;

    /**
     * Delivers timeStr as it stands. Before any picker change this is the seeded text, such as
     * "yyyy-MM-dd 00:00" with no seconds; only after a change does it end in ":00" seconds.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        if (TextUtils.isEmpty(timeStr.get())) {
            autoTip("请选择时间");
            return;
        }
        if (listener != null) {
            listener.doConfirm(timeStr.get());
        }
        dismiss();
    });


    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
    });

    //最小时间
    private Long min;

    /**
     * min may be null, in which case initView applies the built-in lower bound.
     */
    public DateTimeDialog(Context context, String time, Long min, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        this.listener = listener;
        this.min = min;
        binding = DialogDateTimePickerBinding.inflate(LayoutInflater.from(context));
        binding.setDialog(this);
        setContentView(binding.getRoot());
        focusViews = new View[]{
                binding.btnCancel, binding.btnSure
        };
        initView(time);
    }

    private void initView(String time) {

        // A 10-character date-only value gets " 00:00" appended, so it opens at midnight. Any
        // other value must already carry hours at indexes 11–12 and minutes at 14–15: the direct
        // parse below sits outside any try block, so a bad value throws from the constructor.
        time = TextUtils.isEmpty(time) ? MyDate.getDateEN() : time;
        if (time.length() == 10) {
            time += " 00:00";
        }

        // A null min selects the default lower bound; setMinDate and the other setters can replace
        // it later.
        binding.lyDatepicker.datePicker.setMinDate(null == min ? -2209017600000L : min);
        setItemColor(binding.lyDatepicker.datePicker);
        binding.lyDatepicker.datePicker.setIndicatorText(" 年", " 月", " 日");
        // Also routes this picker's selections to notifyTime.
        setItemColor(binding.lyDatepicker.timePicker);
        binding.lyDatepicker.timePicker.setIndicatorText(" 时", " 分");

        // timeStr starts as the normalized input, not in the "HH:mm:00" form that notifyTime
        // writes.
        timeStr.set(time);
        resetPicker(timeStr.get());
        // Sets the time a second time straight from fixed offsets: for "yyyy-MM-dd 09:30",
        // characters 11–13 give 9 and 14–16 give 30.
        binding.lyDatepicker.timePicker.setTime(Integer.parseInt(time.substring(11, 13)), Integer.parseInt(time.substring(14, 16)));
    }

    /**
     * Subtracts days × 86400000 ms, computed through Calculate, from now; with 7 the minimum
     * becomes now minus 604800000 ms. Zero or a negative value does nothing.
     */
    public void setDaysLimit(long days) {
        if (days > 0) {
            binding.lyDatepicker.datePicker.setMinDate(MyDate.getTimestampMillis() - Calculate.create(days).mul(86400000).lv());
        }
    }

    public void setMinDate(long minDate) {
        binding.lyDatepicker.datePicker.setMinDate(minDate);
    }

    public void setMinDateIs2K() {
        setMinDate(946656000000L);
    }

    public void setMinDateIs19s() {
        setMinDate(-2209017600000L);
    }


    private void setItemColor(MyDatePicker myDatePicker) {
        myDatePicker.setShowCurtainBorder(false);
        myDatePicker.setShowCurtain(true);
        myDatePicker.setBackgroundColor(ThemeMode.getDialogTitleColor());
        myDatePicker.setCurtainColor(ThemeMode.timepickerFocusBg());
        myDatePicker.setIndicatorTextColor(ThemeMode.textColor());
        myDatePicker.setSelectedItemTextColor(ThemeMode.textColor());
        myDatePicker.setTextColor(ThemeMode.textColor());
        // Each date change rebuilds timeStr so it follows the wheels.
        myDatePicker.setOnDateSelectedListener((year, month, dayOfMonth) ->
                notifyTime());
        myDatePicker.setIndicatorTextSize(AutoSizeUtils.dp2px(getContext(), 15));
    }

    private void setItemColor(MyTimePicker myTimePicker) {
        myTimePicker.setShowCurtainBorder(false);
        myTimePicker.setShowCurtain(true);
        myTimePicker.setBackgroundColor(ThemeMode.getDialogTitleColor());
        myTimePicker.setCurtainColor(ThemeMode.timepickerFocusBg());
        myTimePicker.setIndicatorTextColor(ThemeMode.textColor());
        myTimePicker.setSelectedItemTextColor(ThemeMode.textColor());
        myTimePicker.setTextColor(ThemeMode.textColor());

        myTimePicker.setOnTimeSelectedListener((hour, minute) -> notifyTime());
        myTimePicker.setIndicatorTextSize(AutoSizeUtils.dp2px(getContext(), 15));
    }

    /**
     * Seconds reported by this picker type are not used: notifyTime reads only hour and minute
     * from the binding and always writes ":00".
     */
    private void setItemColor(MyTimeSecPicker myTimePicker) {
        myTimePicker.setShowCurtainBorder(false);
        myTimePicker.setShowCurtain(true);
        myTimePicker.setBackgroundColor(ThemeMode.getDialogTitleColor());
        myTimePicker.setCurtainColor(ThemeMode.timepickerFocusBg());
        myTimePicker.setIndicatorTextColor(ThemeMode.textColor());
        myTimePicker.setSelectedItemTextColor(ThemeMode.textColor());
        myTimePicker.setTextColor(ThemeMode.textColor());

        myTimePicker.setOnTimeSelectedListener((hour, minute, second) -> notifyTime());
        myTimePicker.setIndicatorTextSize(AutoSizeUtils.dp2px(getContext(), 15));
    }

    public void setMaxDateIsToday() {
        binding.lyDatepicker.datePicker.setMaxDate(MyDate.getTimestampMillis());
    }

    /**
     * Joins the formatted date with a zero-padded hour and minute: hour 9 and minute 5 give
     * "yyyy-MM-dd 09:05:00". The local min holds the minute and hides the min field. Any exception
     * is swallowed and leaves timeStr unchanged.
     */
    private void notifyTime() {

        try {
            String date = binding.lyDatepicker.datePicker.getDate(formatter);
            int hour = binding.lyDatepicker.timePicker.getHour();
            String hourStr = (hour < 10 ? "0" : "") + hour;
            int min = binding.lyDatepicker.timePicker.getMinute();
            String minStr = (min >= 10 ? "" : "0") + min;
            timeStr.set(date + " " + hourStr + ":" + minStr + ":00");

        } catch (Exception e) {

        }
    }

    @Override
    public void show() {
        // initWindow(true) is called only after super.show(), once the dialog has been shown.
        super.show();
        initWindow(true);
    }

    @Override
    public View defaultFocusView() {
        // binding is set only after the super constructor returns, so a call made earlier gets
        // null.
        if(null == binding){
            return null;
        }
        return binding.btnSure;
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    private void resetPicker(String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }

        try {

            // The date comes from the first ten characters and the time from index 11 on, split by
            // ":". A value with seconds still gives hour and minute, and the extra part is
            // ignored. Failures are printed and leave the pickers as they were.
            String[] dates = time.substring(0, 10).split("-");

            binding.lyDatepicker.datePicker.setDate(Integer.parseInt(dates[0]),
                    Integer.parseInt(dates[1]),
                    Integer.parseInt(dates[2]));

            String[] times = time.substring(11).split(":");
            binding.lyDatepicker.timePicker.setTime(Integer.parseInt(times[0]), Integer.parseInt(times[1]));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hardware keys reuse the click commands, so they get the same empty check and dismissal.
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
